/*
 * Displays order rows taken from an OrderEntryViewModel and forwards four row actions to an
 * outside listener. The two constructor flags choose which list of the view model is shown. The
 * work of binding each row is handed to OrderDetailViews.bind, together with an anonymous listener
 * that relays every action. setViewData must run before the RecyclerView asks for the item count,
 * because orders reads the lateinit view model.
 */
package app.scalping.sessions

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.chart2.OrderEntryViewModel
import app.util.OrderDetailViews
import com.zalvelio.forbittrex.R
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTOrderDetailItem

class OrderDetailAdapter(private val context: Context, private val grouped: Boolean,
                         private val detailed: Boolean) : RecyclerView.Adapter<RecyclerView.ViewHolder>(){

    private lateinit var mViewData: OrderEntryViewModel
    private var listener: OrderActionListener? = null

    class OrderViewHolder(itemLayoutView: View) : RecyclerView.ViewHolder(itemLayoutView) {
        var view: View = itemLayoutView
    }

    /**
     * A fresh copy is built on every read, so getItemCount and bindItem each see the view model's
     * current contents. Grouped and detailed together pick openOrders.groupedDetailed(), grouped
     * alone picks session.grouped(), detailed alone picks openOrders.detailed(), and neither picks
     * session.flat().
     */
    private val orders: ArrayList<KTOrderDetailItem>
        get(){
            return if(grouped){
                    if(detailed) ArrayList(mViewData.openOrders.groupedDetailed())
                    else ArrayList(mViewData.session.grouped())
                }
                else{
                    if(detailed) ArrayList(mViewData.openOrders.detailed())
                    else ArrayList(mViewData.session.flat())
                }
        }

    fun bindItem(holder: OrderViewHolder, position: Int) {
        val item = orders[position]

        // The relay reads listener when the action fires, so a listener set or cleared after
        // binding still takes effect. With no listener set, actions are dropped.
        OrderDetailViews.bind(holder.view, context, item, mViewData, object : OrderDetailViews.OrderDetailBinder.OrderActionListener{
                override fun onPrimaryAction(order: KTOrderDetailItem){
                    listener?.onPrimaryAction(order)
                }

                override fun onSecondaryAction(order: KTOrderDetailItem){
                    listener?.onSecondaryAction(order)
                }

                override fun onTertiaryAction(order: KTOrderDetailItem){
                    listener?.onTertiaryAction(order)
                }

                override fun onQuaternaryAction(order: KTOrderDetailItem){
                    listener?.onQuaternaryAction(order)
                }

            })
    }

    fun setListener(listener: OrderActionListener?) {
        this.listener = listener
    }

    /**
     * Replacing the view model changes what orders returns, so the whole list is redrawn.
     */
    fun setViewData(viewData : OrderEntryViewModel){
        this.mViewData = viewData
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return orders.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindItem(holder as OrderViewHolder, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemLayoutView = LayoutInflater.from(parent.context).inflate(R.layout.sc_order_row, parent, false)
        return OrderViewHolder(itemLayoutView)
    }

    interface OrderActionListener{
        fun onPrimaryAction(order: KTOrderDetailItem)
        fun onSecondaryAction(order: KTOrderDetailItem)
        fun onTertiaryAction(order: KTOrderDetailItem)
        fun onQuaternaryAction(order: KTOrderDetailItem)
    }
}
