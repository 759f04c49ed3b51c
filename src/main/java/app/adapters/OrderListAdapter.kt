/*
 * Shows a list of orders in RecyclerView rows, taking either open or closed orders from
 * OrderFormState according to the openOrdersOnly flag fixed at construction. setViewData stores
 * the state and redraws all rows. It must be called before the item count is read, because the
 * state field is lateinit. Each bind hands the row's root view to
 * OrderDetailViews.showOrderDetails, which fills the row and reports taps through a listener that
 * forwards to the currently registered OrderActionListener.
 */
package app.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.trading.viewdata.OrderFormState
import com.zalvelio.forbittrex.R
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTOrderDetailItem
import app.util.OrderDetailViews

/**
 * Binds order list data using the order row layout.
 */
class OrderListAdapter(
    private val context: Context,
    private val openOrdersOnly: Boolean = true,
    private val showActions: Boolean = false
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Callbacks the host implements to react to taps and order actions raised from a row.
     */
    interface OrderActionListener {
        fun onOrderTapped(order: KTOrderDetailItem)

        fun onOrderCancelled(order: KTOrderDetailItem)

        fun onOrderEdited(order: KTOrderDetailItem)

        fun onOrderRemoved(order: KTOrderDetailItem)
    }

    class OrderViewHolder(itemLayoutView: View) : RecyclerView.ViewHolder(itemLayoutView) {
        val rowView: View = itemLayoutView
    }

    /**
     * Stays null until setOrderActionListener is called. While it is null, the safe calls below
     * drop every row event.
     */
    private var positionAdapter: OrderActionListener? = null

    private lateinit var mViewData: OrderFormState

    fun setOrderActionListener(listener: OrderActionListener?) {
        positionAdapter = listener
    }

    fun setViewData(viewData: OrderFormState) {
        mViewData = viewData
        notifyDataSetChanged()
    }

    /**
     * Rebuilt from the state on every read, so getItemCount and each bind copy the open or closed
     * list anew.
     */
    private val mOrders: ArrayList<KTOrderDetailItem>
        get() {
            return if (openOrdersOnly) {
                ArrayList(mViewData.orders.getOpenOrders())
            } else {
                ArrayList(mViewData.orders.getClosedOrders())
            }
        }

    fun bindOrder(
        holder: OrderViewHolder,
        position: Int
    ) {
        if (mOrders == null) {
            return
        }
        val item = mOrders[position]
        val rowView = holder.rowView
        // A new row listener is created on each bind. It looks up positionAdapter only when an
        // event fires, so a listener registered after binding still receives events. showActions
        // is passed through unchanged.
        OrderDetailViews.showOrderDetails(
            rowView,
            context,
            item,
            null,
            object : OrderDetailViews.OrderDetailBinder.OrderActionListener {
                override fun onOrderClick(order: KTOrderDetailItem) {
                    positionAdapter?.onOrderTapped(order)
                }

                override fun onEditRequested(order: KTOrderDetailItem) {
                    positionAdapter?.onOrderCancelled(order)
                }

                override fun onCancelRequested(order: KTOrderDetailItem) {
                    positionAdapter?.onOrderEdited(order)
                }

                override fun onCancelClick(order: KTOrderDetailItem) {
                    positionAdapter?.onOrderRemoved(order)
                }
            },
            showActions
        )
    }

    override fun getItemCount(): Int {
        return mOrders.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindOrder(holder as OrderViewHolder, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater
            .from(parent.context)
            .inflate(R.layout.tr_order_row, parent, false)
        // The holder keeps only the row root; all child lookups and binding happen inside
        // OrderDetailViews on each bind.
        return OrderViewHolder(view)
    }
}
