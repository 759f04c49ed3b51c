/*
 * Callback contract a trading session uses to report errors, status text, balance changes,
 * position info and notices. It also reports each order's open, fill, close and cancel events
 * together with the session the order belongs to. The isFutures flag on several callbacks tells
 * the implementer whether the event concerns futures.
 */
package app.listener

import com.zalvelio.forbittrex.modules.common.domain.model.GenericError
import com.zalvelio.forbittrex.modules.scalping.domain.model.SCLiteOpenSessionItem
import com.zalvelio.forbittrex.modules.scalping.domain.model.SCOpenSessionItem
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTMarketBalanceItem
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTOrderDetailItem
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTPositionInfoItem

interface SessionListener {
    fun onSessionError(error: GenericError)
    fun onStatus(status: String)
    fun onBalanceUpdated(balance: KTMarketBalanceItem)
    fun onPositionInfo(item: KTPositionInfoItem, isFutures: Boolean)
    fun onNotice(message: String, isFutures: Boolean)

    /**
     * The only method with a default empty body, so implementers may leave it out.
     */
    fun onLiteSessionOpened(item: SCLiteOpenSessionItem) {}
    fun onOrderOpened(order: KTOrderDetailItem, session: SCOpenSessionItem, isFutures: Boolean)
    fun onOrderFilled(order: KTOrderDetailItem, session: SCOpenSessionItem, isFutures: Boolean)
    fun onOrderClosed(order: KTOrderDetailItem, session: SCOpenSessionItem, isFutures: Boolean)
    fun onOrderCancelled(order: KTOrderDetailItem, session: SCOpenSessionItem, isFutures: Boolean)
    fun onSessionClosed()
}
