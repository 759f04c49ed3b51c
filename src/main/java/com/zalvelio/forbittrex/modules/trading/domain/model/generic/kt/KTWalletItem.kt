/*
 * Keeps a wallet's balance items and its fiat info. getSortedItems sorts a copy, so the stored
 * list keeps its insertion order.
 */
package com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt

class KTWalletItem(
    val items: java.util.ArrayList<KTMarketBalanceItem> = java.util.ArrayList(),
    var userFiatInfo: KTUserFiatInfo = KTUserFiatInfo()
) {
    fun addItem(item: KTMarketBalanceItem) {
        this.items.add(item)
    }

    fun getSortedItems(): java.util.ArrayList<KTMarketBalanceItem> {
        val result = java.util.ArrayList(items)
        sortWallet(result)
        return result
    }

    fun hasItems(): Boolean {
        return items.isNotEmpty()
    }

    /**
     * This is a shallow copy: it shares the other wallet's item references and its fiat info
     * object, then returns this.
     */
    fun copyFrom(item: KTWalletItem): KTWalletItem {
        this.items.clear()
        this.items.addAll(item.items)
        this.userFiatInfo = item.userFiatInfo
        return this
    }

    // Sorts descending by available value, then balance value, then coin name.
    fun sortWallet(list: java.util.ArrayList<KTMarketBalanceItem>) {
        list.sortWith(
            compareBy<KTMarketBalanceItem> { it.available * it.fiatPrice }
                .thenBy { it.balance * it.fiatPrice }
                .thenBy { it.coinName }
        )
        // Reversing the ascending sort makes every key descending, coin name included, so an item
        // worth 30 comes before one worth 20.
        list.reverse()
    }
}
