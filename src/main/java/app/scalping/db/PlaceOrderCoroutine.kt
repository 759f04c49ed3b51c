/*
 * Calls enrichItem on the shared OrdersRepository instance with the exchange info, then wraps that
 * info in a new SCOpenSessionItem flagged true and passes it to the controller's openSession.
 */
package app.scalping.db

import com.zalvelio.forbittrex.modules.scalping.domain.model.SCOpenSessionItem
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.ExchangeInfoItem
import com.zalvelio.forbittrex.modules.trading.domain.repository.OrdersRepository

class PlaceOrderCoroutine(private val exchangeInfo: ExchangeInfoItem, private val controller: PeriodicSyncController){

    suspend fun run(){

        OrdersRepository.getInstance().enrichItem(exchangeInfo)

        val item = SCOpenSessionItem(exchangeInfo, true)

        controller.openSession(item)
    }
}
