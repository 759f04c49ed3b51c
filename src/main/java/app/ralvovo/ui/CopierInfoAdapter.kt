/*
 * Shows a list of copier entries in a RecyclerView and passes card and config taps back to a
 * CopierInfoListener. Each row is drawn through CopierCardBinder. setItems replaces the adapter's
 * own list and redraws every row. onCreateViewHolder inflates a row for a view type, and
 * onBindViewHolder picks the binder from the position's view type. setListener can be called
 * before or after items arrive, because the listener field is read only when a tap happens.
 */
package app.ralvovo.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView
import com.zalvelio.forbittrex.R
import com.zalvelio.forbittrex.modules.ralvovo.domain.model.CTSGCopierInfoItem
import app.util.CopierCardBinder

class CopierInfoAdapter constructor(private var context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var contentViewType: Int = 0
    private val loadingViewType: Int = 1

    /**
     * Holds its own copy of the entries, so later changes to the list passed to setItems do not
     * reach the adapter until setItems is called again.
     */
    private val items: ArrayList<CTSGCopierInfoItem> = ArrayList()
    private var listener: CopierInfoListener? = null

    fun setListener(listener: CopierInfoListener?) {
        this.listener = listener
    }

    fun setItems(items: ArrayList<CTSGCopierInfoItem>) {
        this.items.clear()

        this.items.addAll(items)

        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // getItemViewType is not overridden here, so the adapter's default of 0 is returned; that
        // equals contentViewType and selects the copier row.
        val viewType = getItemViewType(position)
        if (viewType == contentViewType) {
            bindCopierHolder(holder as CopierInfoViewHolder, position)
        } else if (viewType == loadingViewType) {
            bindLoadingHolder(holder as CopierLoadingViewHolder, position)
        }
    }

    fun bindCopierHolder(holder: CopierInfoViewHolder, position: Int) {
        val item = items[position]

        val view = holder.layoutView

        CopierCardBinder.bind(
            view,
            context,
            item,
            false,
            object : CopierCardBinder.Companion.CopierCardListener {
                // A tap on the card is reported as onEdit and a tap on the config control as
                // onDelete, each with this row's item.
                override fun onCardClicked(item: CTSGCopierInfoItem) {
                    listener?.onEdit(item)
                }

                override fun onConfigClicked(item: CTSGCopierInfoItem) {
                    listener?.onDelete(item)
                }
            }
        )
    }

    fun bindLoadingHolder(holder: CopierLoadingViewHolder?, position: Int) {

    }

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): RecyclerView.ViewHolder {
        var viewHolder: RecyclerView.ViewHolder? = null

        if (i == contentViewType) {
            val v = LayoutInflater.from(parent.context)
                .inflate(R.layout.ctsg_copier_info_row2, parent, false)

            viewHolder = CopierInfoViewHolder(v)
        } else if (i == loadingViewType) {
            val v = LayoutInflater.from(parent.context).inflate(R.layout.paged_loading_row_v3, null)

            viewHolder = CopierLoadingViewHolder(v)
        }

        // A view type matching neither constant leaves viewHolder null, and the !! then throws.
        return viewHolder!!
    }


    class CopierLoadingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private var progressBar: ProgressBar

        init {
            progressBar = itemView.findViewById(R.id.loadingView)
        }
    }

    class CopierInfoViewHolder constructor(itemLayoutView: View) :
            RecyclerView.ViewHolder(itemLayoutView) {

        val layoutView: View = itemLayoutView

    }

    interface CopierInfoListener {
        fun onEdit(item: CTSGCopierInfoItem)

        fun onDelete(item: CTSGCopierInfoItem)
    }
}
