/*
 * Keeps a list of lite sessions ordered by updateDate, newest first, and totals their profit. The
 * order is applied at construction and again after every removal or replacement. Sessions are
 * matched by id. recalculateProfits refreshes each session's trades and fiat view with
 * userFiatInfo before summing, so userFiatInfo should be set before it is called.
 */
package com.zalvelio.forbittrex.modules.scalping.domain.model

import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTUserFiatInfo

class SCLiteOpenSessionsItem(val items: ArrayList<SCLiteOpenSessionItem> = ArrayList<SCLiteOpenSessionItem>()) {

    /**
     * These three totals are written only by recalculateProfits, so they stay 0.0 until it first
     * runs.
     */
    var totalProfitUSDT = 0.0
        private set
    var totalProfitSpotUSDT = 0.0
        private set
    var totalProfitFuturesUSDT = 0.0
        private set
    var userFiatInfo = KTUserFiatInfo()

    init {
        sortByLastUpdated(items)
    }

    fun containsSession(sessionId: String): Boolean {
        // The search runs over a copy, so the loop reads a snapshot rather than the live list.
        val itemsCopy = ArrayList<SCLiteOpenSessionItem>(this.items)
        itemsCopy.forEach {
            if (it.id == sessionId) {
                return true
            }
        }
        return false
    }

    fun getItemsCopy(): ArrayList<SCLiteOpenSessionItem> {
        return ArrayList<SCLiteOpenSessionItem>(items)
    }

    fun hasFuturesOpen(): Boolean {
        items.forEach {
            if (it.infoItem.isFutures()) {
                return true
            }
        }
        return false
    }

    /**
     * Only "EXCHANGE" and "FUTURES" are recognised, and any other mode returns false.
     */
    fun hasOpenForMode(tradingMode: String): Boolean {
        return if (tradingMode == "EXCHANGE") {
            hasSpotOpen()
        } else if (tradingMode == "FUTURES") {
            hasFuturesOpen()
        } else {
            false
        }
    }

    fun hasSpotOpen(): Boolean {
        items.forEach {
            if (it.infoItem.isExchangeMode()) {
                return true
            }
        }
        return false
    }

    fun isEmpty(): Boolean {
        return items.isEmpty()
    }

    fun recalculateProfits() {
        // Every session is refreshed from its own trades before the totals are summed, so each
        // value reflects the current userFiatInfo.
        val sessions = ArrayList<SCLiteOpenSessionItem>(items)
        sessions.forEach {
            it.updatePositionTrades()
            it.updateWithFiatInfo(userFiatInfo)
        }

        var totalProfitUSDT = 0.0
        var totalProfitSpotUSDT = 0.0
        var totalProfitFuturesUSDT = 0.0
        val sessionsCopy = ArrayList<SCLiteOpenSessionItem>(items)

        // Every session adds to the overall total, and any session for which isFutures is false
        // counts as spot.
        sessionsCopy.forEach {
            val value = it.positionViewData.getTotalValueFiat()
            totalProfitUSDT += value
            if (it.isFutures()) {
                totalProfitFuturesUSDT += it.positionViewData.getTotalValueFiat()
            } else {
                totalProfitSpotUSDT += it.positionViewData.getTotalValueFiat()
            }
        }
        this.totalProfitUSDT = totalProfitUSDT
        this.totalProfitSpotUSDT = totalProfitSpotUSDT
        this.totalProfitFuturesUSDT = totalProfitFuturesUSDT
    }

    fun removeSession(session: SCLiteOpenSessionItem) {
        val itemsCopy = ArrayList<SCLiteOpenSessionItem>(items)
        itemsCopy.find {it.id == session.id}?.let{
            items.remove(it)
        }
        sortByLastUpdated(items)
    }

    /**
     * A descending sort on the nullable updateDate puts sessions with a null date last. An
     * exception thrown while sorting is caught and ignored. Lists with fewer than two items are
     * not sorted.
     */
    fun sortByLastUpdated(list: ArrayList<SCLiteOpenSessionItem>) {
        try {
            if (list.size > 1) {
                list.sortByDescending {
                    it.updateDate
                }
            }
        } catch (e: Exception) {

        }
    }

    /**
     * Any session with the same id is removed and the new one is appended, so an unknown id simply
     * adds the session. The re-sort then places it by its updateDate.
     */
    fun replaceSession(session: SCLiteOpenSessionItem) {
        val itemsCopy = ArrayList<SCLiteOpenSessionItem>(items)
        itemsCopy.find {it.id == session.id}?.let {
            items.remove(it)
        }
        items.add(session)
        sortByLastUpdated(items)
    }
}
