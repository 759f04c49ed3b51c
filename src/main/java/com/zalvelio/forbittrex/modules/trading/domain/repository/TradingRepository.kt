package com.zalvelio.forbittrex.modules.trading.domain.repository

import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTAllTickersItem
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTClosedPositionDetailItem
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTOrderDetailItem
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.requests.KTAllTickersRequest
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.requests.KTGetPositionInfoRequest
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import app.util.MarketFormatUtils

class TradingRepository {

    private suspend fun mergeAllTickers(
        item: KTAllTickersItem,
        request: KTAllTickersRequest
    ) = coroutineScope {
        // Both loads run at once. Inside coroutineScope, if either throws, the other is cancelled
        // and the exception propagates, so item is changed only after both results arrive.
        val requestDef = async { loadAllTickersByRequest(request, isKT_TEST()) }
        val itemDef = async { loadAllTickersItem(item, isKT_TEST()) }

        val requestItem = requestDef.await()
        val otherItem = itemDef.await()

        // Plain tickers are put first. Futures tickers then go in under their futures market
        // identifier, so they are kept under keys of their own.
        requestItem.items.forEach { (symbol, ticker) ->
            item.putTicker(symbol, ticker)
        }
        // Futures tickers are stored under their futures market identifier
        otherItem.tickers.forEach { (symbol, ticker) ->
            item.updateTicker(MarketFormatUtils.getMarketIdentifier(symbol, "FUTURES"), ticker)
        }
    }

    private suspend fun positionInfoFetch(request: KTGetPositionInfoRequest) =
        getPositionInfo(request)

    private suspend fun positionInfoRequestFetch(request: KTGetPositionInfoRequest) =
        getPositionInfoFutures(request)

    class OrderDetailComparator : Comparator<KTOrderDetailItem> {
        override fun compare(
            o1: KTOrderDetailItem,
            o2: KTOrderDetailItem
        ): Int {
            // compareValues puts a null updateDate before any non-null one, so undated orders come
            // first in ascending order.
            return compareValues(o1.updateDate, o2.updateDate)
        }
    }

    class ThenOrderDetailComparator(private val comparator: Comparator<KTOrderDetailItem>) :
        Comparator<KTOrderDetailItem> {

        override fun compare(o1: KTOrderDetailItem, o2: KTOrderDetailItem): Int {
            // startDate only breaks ties. It applies just when the wrapped comparator returns 0,
            // such as for equal updateDates.
            val result = comparator.compare(o1, o2)
            if (result == 0) return compareValues(o1.startDate, o2.startDate)
            return result
        }
    }

    class ClosedPositionDetailComparator : Comparator<KTClosedPositionDetailItem> {
        override fun compare(
            o1: KTClosedPositionDetailItem,
            o2: KTClosedPositionDetailItem
        ): Int {
            // A null updateDate sorts before any dated position.
            return compareValues(o1.updateDate, o2.updateDate)
        }
    }

    class ThenClosedPositionDetailComparator(private val comparator: Comparator<KTClosedPositionDetailItem>) :
        Comparator<KTClosedPositionDetailItem> {

        override fun compare(
            o1: KTClosedPositionDetailItem,
            o2: KTClosedPositionDetailItem
        ): Int {
            // Same tie-break as ThenOrderDetailComparator.
            val result = comparator.compare(o1, o2)
            if (result == 0) return compareValues(o1.startDate, o2.startDate)
            return result
        }
    }
}
