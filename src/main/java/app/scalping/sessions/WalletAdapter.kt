/*
 * Lists the coin balances of a wallet as RecyclerView rows. Each row shows a coin icon, code and
 * name, plus the total and available amounts with their fiat values under the user's fiat symbol.
 * The adapter reads from the wallet built by KTWalletItem().copyFrom(walletItem) at construction,
 * not from walletItem itself. onCreateViewHolder inflates sc_wallet_row into a WalletViewHolder
 * that looks up its views once, and onBindViewHolder fills those views through bindBalance.
 */
package app.scalping.sessions

import android.content.Context
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.zalvelio.forbittrex.R
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTMarketBalanceItem
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTWalletItem
import app.util.MarketFormatUtils

class WalletAdapter(
    private val context: Context,
    walletItem: KTWalletItem
) : androidx.recyclerview.widget.RecyclerView.Adapter<androidx.recyclerview.widget.RecyclerView.ViewHolder>() {

    /**
     * Built once at construction; both the balances and the fiat symbol are read from this object.
     */
    private val wallet = KTWalletItem().copyFrom(walletItem)

    override fun getItemCount(): Int {
        return balances.size
    }

    /**
     * This is a custom getter with no backing field, so getItemCount and bindBalance each read
     * wallet.items afresh.
     */
    private val balances: ArrayList<KTMarketBalanceItem>
        get() = wallet.items

    fun bindBalance(itemViewHolder: WalletViewHolder, position: Int) {
        val balance = balances[position]
        val fiatLabelSymbol = wallet.userFiatInfo.symbol
        val iconUrl = MarketFormatUtils.buildCoinIconPath(balance.coinIcon, context)

        // With no icon path, the view is made INVISIBLE rather than GONE, so the row keeps the
        // icon's space.
        if (!iconUrl.isNullOrEmpty()) {
            // The placeholder and the error image are the same logo, and circleCrop crops the
            // loaded image to a circle. The options are applied as defaults on the RequestManager
            // returned by Glide.with(context).
            Glide.with(context)
                .applyDefaultRequestOptions(
                    RequestOptions()
                        .placeholder(R.drawable.logo_transparent_120)
                        .error(R.drawable.logo_transparent_120)
                        .circleCrop()
                )
                .load(iconUrl)
                .into(itemViewHolder.currencyIcon)
            // Holders are recycled, so visibility is set in both branches. A row reused from a
            // coin without an icon is made visible again here.
            itemViewHolder.currencyIcon.visibility = android.view.View.VISIBLE
        } else {
            itemViewHolder.currencyIcon.visibility = android.view.View.INVISIBLE
        }

        itemViewHolder.title.text = balance.coin
        itemViewHolder.name.text = balance.coinName
        // The total and available amounts use the same formatter with the coin code and fiat
        // price, while their fiat values go through formatTwoDecimals. Both fiat labels share the
        // symbol read once above.
        itemViewHolder.balance.text = MarketFormatUtils.formatCurrencyAmount(
            balance.coin,
            balance.balance,
            balance.fiatPrice,
            true
        )
        itemViewHolder.balanceFiat.text = MarketFormatUtils.formatTwoDecimals(balance.balanceFiatValue)
        itemViewHolder.balanceFiatSymbol.text = fiatLabelSymbol
        itemViewHolder.available.text = MarketFormatUtils.formatCurrencyAmount(
            balance.coin,
            balance.available,
            balance.fiatPrice,
            true
        )
        itemViewHolder.availableFiat.text = MarketFormatUtils.formatTwoDecimals(balance.availableFiatValue)
        itemViewHolder.availableFiatSymbol.text = fiatLabelSymbol
    }

    override fun onBindViewHolder(viewHolder: androidx.recyclerview.widget.RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only creates WalletViewHolder instances.
        bindBalance(viewHolder as WalletViewHolder, position)
    }

    override fun onCreateViewHolder(
        parent: android.view.ViewGroup,
        viewType: Int
    ): androidx.recyclerview.widget.RecyclerView.ViewHolder {
        return WalletViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.sc_wallet_row,
                parent,
                false
            )
        )
    }

    /**
     * Every child view is looked up once when the holder is created, so rebinding only sets text,
     * images and visibility.
     */
    class WalletViewHolder(itemLayoutView: android.view.View) :
        androidx.recyclerview.widget.RecyclerView.ViewHolder(itemLayoutView) {
        private val containerView: android.view.ViewGroup = itemLayoutView.findViewById(R.id.containerView)
        val currencyIcon: ImageView = itemLayoutView.findViewById(R.id.currencyIcon)
        val title: TextView = itemLayoutView.findViewById(butterknife.R.id.title)
        val name: TextView = itemLayoutView.findViewById(R.id.name)
        val balance: TextView = itemLayoutView.findViewById(R.id.balance)
        val balanceFiat: TextView = itemLayoutView.findViewById(R.id.balanceFiat)
        val balanceFiatSymbol: TextView = itemLayoutView.findViewById(R.id.balanceFiatSymbol)
        val available: TextView = itemLayoutView.findViewById(R.id.available)
        val availableFiat: TextView = itemLayoutView.findViewById(R.id.availableFiat)
        val availableFiatSymbol: TextView = itemLayoutView.findViewById(R.id.availableFiatSymbol)
    }
}
