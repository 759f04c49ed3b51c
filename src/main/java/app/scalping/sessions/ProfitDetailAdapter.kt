/*
 * Lists the trade rows of a profit breakdown, one row per buy, sell or fee, each showing amount,
 * price, quote value and fiat value. For paged loading, a loading row can be appended at the end.
 * Rows live in items: showLoading appends an empty TradeRow and sets loadingShown, getItemViewType
 * reports that last entry as the loading type, and hideLoading removes it again. The row's
 * OrderSide decides the label, the colours and the sign before the values, and fee rows hide their
 * price fields.
 */
package app.scalping.sessions

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.chart2.OrderSide
import app.chart2.TradeRow
import app.util.MarketFormatUtils
import app.util.StringResolver
import com.zalvelio.forbittrex.R

/**
 * fiatSymbol is shown as the currency of every row's fiat value, while the quote value uses the
 * row's own priceCurrency.
 */
class ProfitDetailAdapter(private val context: Context, private val fiatSymbol : String) : RecyclerView.Adapter<RecyclerView.ViewHolder>(){
    /**
     * These view type ids are returned by getItemViewType and switched on in onBindViewHolder and
     * onCreateViewHolder, so the two values must stay distinct.
     */
    private var TYPE_ITEM = 0
private val TYPE_LOADING = 1
    /**
     * This flag is true exactly while the last entry of items is the empty row added by
     * showLoading.
     */
    private var loadingShown = false
    private val items: ArrayList<TradeRow> = ArrayList()
    fun bindItem(holder: ProfitDetailViewHolder, position: Int) {
        val r = items[position]

        // This sign goes before both values. BUY and FEE keep the default "-", SELL overwrites it
        // with "+", and any other side clears it. For a SELL with formattedFiatValue "12.50", the
        // fiat text becomes "+12.50".
        var prefix = "-"

        // Buy rows get a green label and red values, and sell rows get the reverse. Fee rows use
        // an alternate text colour for the label and red values. Any other side sets no colours
        // and only clears the prefix.
        when(r.type){
            OrderSide.BUY -> {
                holder.entryType.text = StringResolver.getString(R.string.buy_short)
                holder.entryType.setTextColor(MarketFormatUtils.resolveThemeColor(context, R.attr.positiveGreen))
                holder.fiatValueOpenParth.setTextColor(MarketFormatUtils.resolveThemeColor(context, R.attr.negativeRed))
                holder.fiatValue.setTextColor(MarketFormatUtils.resolveThemeColor(context, R.attr.negativeRed))
                holder.fiatCurrency.setTextColor(MarketFormatUtils.resolveThemeColor(context, R.attr.negativeRed))
                holder.fiatValueCloseParth.setTextColor(MarketFormatUtils.resolveThemeColor(context, R.attr.negativeRed))
                holder.quoteValue.setTextColor(MarketFormatUtils.resolveThemeColor(context, R.attr.negativeRed))
                holder.quoteCurrency.setTextColor(MarketFormatUtils.resolveThemeColor(context, R.attr.negativeRed))
            }
            OrderSide.SELL -> {
                holder.entryType.text = StringResolver.getString(R.string.sell_short)
                holder.entryType.setTextColor(MarketFormatUtils.resolveThemeColor(context, R.attr.negativeRed))
                holder.fiatValueOpenParth.setTextColor(MarketFormatUtils.resolveThemeColor(context, R.attr.positiveGreen))
                holder.fiatValue.setTextColor(MarketFormatUtils.resolveThemeColor(context, R.attr.positiveGreen))
                holder.fiatCurrency.setTextColor(MarketFormatUtils.resolveThemeColor(context, R.attr.positiveGreen))
                holder.fiatValueCloseParth.setTextColor(MarketFormatUtils.resolveThemeColor(context, R.attr.positiveGreen))
                holder.quoteValue.setTextColor(MarketFormatUtils.resolveThemeColor(context, R.attr.positiveGreen))
                holder.quoteCurrency.setTextColor(MarketFormatUtils.resolveThemeColor(context, R.attr.positiveGreen))
                prefix = "+"
            }
            OrderSide.FEE -> {
                holder.entryType.text = StringResolver.getString(R.string.fee)
                holder.entryType.setTextColor(MarketFormatUtils.resolveThemeColor(context, R.attr.textPrimaryAlt1Color))
                holder.fiatValueOpenParth.setTextColor(MarketFormatUtils.resolveThemeColor(context, R.attr.negativeRed))
                holder.fiatValue.setTextColor(MarketFormatUtils.resolveThemeColor(context, R.attr.negativeRed))
                holder.fiatCurrency.setTextColor(MarketFormatUtils.resolveThemeColor(context, R.attr.negativeRed))
                holder.fiatValueCloseParth.setTextColor(MarketFormatUtils.resolveThemeColor(context, R.attr.negativeRed))
                holder.quoteValue.setTextColor(MarketFormatUtils.resolveThemeColor(context, R.attr.negativeRed))
                holder.quoteCurrency.setTextColor(MarketFormatUtils.resolveThemeColor(context, R.attr.negativeRed))
            }
            else -> {
                prefix = ""
            }
        }

        // Fee rows have no price, so the price label and fields are hidden. The VISIBLE branch is
        // still needed because a recycled holder may last have shown a fee row.
        if (r.type != OrderSide.FEE) {
            holder.positionAt.visibility=View.VISIBLE
            holder.entryPrice.visibility=View.VISIBLE
            holder.entryPriceCurrency.visibility=View.VISIBLE
            holder.entryPrice.text = r.price
            holder.entryPriceCurrency.text = r.priceCurrency
        } else {
            holder.positionAt.visibility=View.GONE
            holder.entryPrice.visibility=View.GONE
            holder.entryPriceCurrency.visibility=View.GONE

        }

        holder.entryAmount.text = r.amount
        holder.entryAmountCurrency.text = r.amountCurrency

        holder.quoteValue.text = prefix + r.formattedQuoteValue
        // The quote value is labelled with the price currency, not the amount currency.
        holder.quoteCurrency.text = r.priceCurrency

        holder.fiatValue.text = prefix + r.formattedFiatValue
        holder.fiatCurrency.text = fiatSymbol
    }

    /**
     * Nothing is bound here: the loading row's empty TradeRow carries no data for it.
     */
    fun bindLoading(holder: LoadingViewHolder, position: Int) {

    }

    fun addItem(r: TradeRow) {
        items.add(r)
        // Only the new last position is notified, so existing rows are not rebound.
        notifyItemInserted(items.size - 1)
    }

    /**
     * This removes the last entry and relies on the loading row still being last. When no loading
     * row is shown, it does nothing.
     */
    fun hideLoading() {
        if (loadingShown) {
            loadingShown = false
            // With 20 trade rows plus the loading row, loc is 20, which is the loading row's
            // index.
            val loc = items.size-1
            items.removeAt(loc)
            notifyItemRemoved(loc)
        }
    }

    /**
     * Replaces all rows. The placeholder goes with the old rows, so loadingShown is cleared with it.
     */
    fun setItems(data: ArrayList<TradeRow>) {
        loadingShown = false
        items.clear()
        items.addAll(data)
        notifyDataSetChanged()
    }

    /**
     * Each row is inserted and notified one at a time through addItem.
     */
    fun addItems(data: List<TradeRow>) {
        for (item in data) {
            addItem(item)
        }
    }

    /**
     * The guard keeps at most one loading row, so a second call while one is shown adds nothing.
     */
    fun showLoading() {
        if (!loadingShown) {
            loadingShown = true
            // The empty TradeRow makes the loading row part of items, so getItemCount and every
            // position include it.
            addItem(TradeRow())
        }
    }

    /**
     * Holds the twelve text views of one trade row, looked up once when the holder is created.
     */
    class ProfitDetailViewHolder(itemLayoutView: View) : RecyclerView.ViewHolder(itemLayoutView) {
        val entryType: TextView = itemLayoutView.findViewById(R.id.entryType)
        val positionAt: TextView = itemLayoutView.findViewById(R.id.positionAt)
        val entryAmount: TextView = itemLayoutView.findViewById(R.id.entryAmount)
        val entryAmountCurrency: TextView = itemLayoutView.findViewById(R.id.entryAmountCurrency)
        val entryPrice: TextView = itemLayoutView.findViewById(R.id.entryPrice)
        val entryPriceCurrency: TextView = itemLayoutView.findViewById(R.id.entryPriceCurrency)
        val fiatValueOpenParth: TextView = itemLayoutView.findViewById(R.id.fiatValueOpenParth)
        val fiatValue: TextView = itemLayoutView.findViewById(R.id.fiatValue)
        val fiatCurrency: TextView = itemLayoutView.findViewById(R.id.fiatCurrency)
        val fiatValueCloseParth: TextView = itemLayoutView.findViewById(R.id.fiatValueCloseParth)
        val quoteValue: TextView = itemLayoutView.findViewById(R.id.quoteValue)
        val quoteCurrency: TextView = itemLayoutView.findViewById(R.id.quoteCurrency)
    }

    class LoadingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var progressBar: ProgressBar = itemView.findViewById(R.id.loadingView)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * While loadingShown is set, the last row is the placeholder that showLoading added.
     */
    override fun getItemViewType(position: Int): Int {
        // Example: with 5 entries and loadingShown set, position 4 is TYPE_LOADING and positions 0
        // to 3 are TYPE_ITEM.
        return if (loadingShown && position == items.size - 1) TYPE_LOADING else TYPE_ITEM
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // This switches on the same view type the holder was created for, so each cast matches the
        // holder built in onCreateViewHolder.
        when (getItemViewType(position)) {
            TYPE_ITEM -> {
                bindItem(holder as ProfitDetailViewHolder, position)
            }
            TYPE_LOADING -> {
                bindLoading(holder as LoadingViewHolder, position)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        var holder: RecyclerView.ViewHolder? = null
        val inflater: LayoutInflater = LayoutInflater.from(parent.context)
        // Each view type inflates its own layout. A type that is neither leaves holder null and
        // ends in a NullPointerException.
        if (viewType == TYPE_ITEM) {
            val view: View = inflater.inflate(R.layout.sc_profit_detail_info_row_view, parent, false)
            holder = ProfitDetailViewHolder(view)
        }
        else if (viewType == TYPE_LOADING) {
            val view: View = inflater.inflate(R.layout.paged_loading_row_v3, null)
            holder = LoadingViewHolder(view)
        }

        if(holder == null){
            throw NullPointerException()
        }else {
            return holder
        }

    }

}
