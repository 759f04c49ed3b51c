/*
 * Shows recent trades in a RecyclerView, one row per trade with price, amount and time. updateData
 * replaces the whole list and, when info is given, the exchange info whose price and quantity
 * precisions bindItem uses to format numbers; a null info keeps the earlier precisions. Rows are
 * then bound by position from items.
 */
package app.scalping.sessions

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.util.MarketFormatUtils
import com.zalvelio.forbittrex.R
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.ExchangeInfoItem
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTLastTradeItem
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTLastTradesList
import java.text.SimpleDateFormat

class LastTradesAdapter(private val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Held as Any and cast to KTLastTradeItem in bindItem, so an element of any other type fails
     * with ClassCastException only when its row is bound.
     */
    private val items = ArrayList<Any>()
    private val timeFormat = SimpleDateFormat("HH:mm:ss")
    /**
     * Starts as a default instance, so rows bound before any non-null info arrives use its default
     * precisions.
     */
    private var exchangeInfo: ExchangeInfoItem = ExchangeInfoItem()

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemLayoutView = LayoutInflater.from(viewGroup.context).inflate(R.layout.sc_last_trade_item_row, viewGroup, false)
        return LastTradeViewHolder(itemLayoutView)
    }

    class LastTradeViewHolder(itemLayoutView: View) : RecyclerView.ViewHolder(itemLayoutView) {
        val price: TextView = itemLayoutView.findViewById(R.id.price)
        /**
         * Captured when the holder is created, so a recycled row that was tinted green or red can
         * be reset when its new trade has no known side.
         */
        val defaultPriceColors: ColorStateList = price.textColors
        val amount: TextView = itemLayoutView.findViewById(R.id.amount)
        val time: TextView = itemLayoutView.findViewById(R.id.time)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val holder = viewHolder as LastTradeViewHolder
        bindItem(holder, position)
    }

    fun bindItem(holder: LastTradeViewHolder, position: Int) {
        val item = items[position] as KTLastTradeItem

        val precision = exchangeInfo.pricePrecision
        holder.price.text = MarketFormatUtils.formatPlainDecimals(item.getPrice().toDouble(), precision)
        // The price is only coloured when the trade side is known
        if (item.isBuySellAvailable()) {
            if (item.isBuy())
                holder.price.setTextColor(MarketFormatUtils.resolveThemeColor(context, R.attr.positiveGreen))
            else
                holder.price.setTextColor(MarketFormatUtils.resolveThemeColor(context, R.attr.negativeRed))
        } else {
            // Without this reset a recycled view would keep the previous trade's buy or sell
            // colour.
            holder.price.setTextColor(holder.defaultPriceColors)
        }

        val amountPrecision = exchangeInfo.quantityPrecision
        holder.amount.text = MarketFormatUtils.formatPlainDecimals(item.getAmount().toDouble(), amountPrecision)
        // SimpleDateFormat built with only a pattern uses the device's default time zone and
        // locale.
        holder.time.text = timeFormat.format(item.getTime())
    }

    override fun getItemCount(): Int {
        return items.size
    }

    fun updateData(data: KTLastTradesList, info: ExchangeInfoItem?) {
        info?.let {
            exchangeInfo = it
        }
        items.clear()
        items.addAll(data.getItems())
        // Every row is rebound because the list is replaced wholesale with no per-item diff.
        notifyDataSetChanged()
    }
}
