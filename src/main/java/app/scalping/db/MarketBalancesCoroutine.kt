/*
 * Loads market balances through the controller and hands the result straight back to its
 * onMarketBalancesLoaded, once per awaited run call.
 */
package app.scalping.db

import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTMarketBalancesItem

class MarketBalancesCoroutine(private val savedController: PeriodicSyncController, private val marketBalances: KTMarketBalancesItem){

    suspend fun run(){
        val result = savedController.loadMarketBalances(marketBalances)
        savedController.onMarketBalancesLoaded(result)
    }
}
