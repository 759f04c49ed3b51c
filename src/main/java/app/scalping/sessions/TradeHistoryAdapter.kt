/*
 * Shows the partial trades of one order as RecyclerView rows. onCreateViewHolder inflates
 * sc_trade_row into a TradeViewHolder, and onBindViewHolder casts the holder back and hands
 * OrderDetailViews.renderTrade the row, the context, the whole order and the trade at that
 * position. The row count comes from order.partialTrades, while each bound row reads from
 * order.tradesCopy.
 */
package app.scalping.sessions

import android.content.Context
import android.view.LayoutInflater
import com.zalvelio.forbittrex.R
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTOrderDetailItem
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTPartialTradeDetailItem
import app.util.OrderDetailViews
import java.util.concurrent.CopyOnWriteArrayList

class TradeHistoryAdapter(
    private val context: Context,
    private val order: KTOrderDetailItem
) : androidx.recyclerview.widget.RecyclerView.Adapter<androidx.recyclerview.widget.RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return order.partialTrades.size
    }

    /**
     * There is no backing field, so every read goes back to order.tradesCopy and each bind sees
     * the list the order holds at that moment.
     */
    private val trades: CopyOnWriteArrayList<KTPartialTradeDetailItem>
        get() = order.tradesCopy

    fun bindTrade(viewHolder: TradeViewHolder, position: Int) {
        val trade = trades[position]
        OrderDetailViews.renderTrade(
            viewHolder.rowView,
            context,
            order,
            trade
        )
    }

    override fun onBindViewHolder(viewHolder: androidx.recyclerview.widget.RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only creates TradeViewHolder instances.
        bindTrade(viewHolder as TradeViewHolder, position)
    }

    override fun onCreateViewHolder(
        parent: android.view.ViewGroup,
        viewType: Int
    ): androidx.recyclerview.widget.RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself; parent is still
        // passed so the row's layout params are resolved against it.
        return TradeViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.sc_trade_row,
                parent,
                false
            )
        )
    }

    class TradeViewHolder(itemLayoutView: android.view.View) :
        androidx.recyclerview.widget.RecyclerView.ViewHolder(itemLayoutView) {
        val rowView: android.view.View = itemLayoutView
    }
}
