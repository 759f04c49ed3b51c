/*
 * Builds one user's copy-trading view from a database item, keeping decoded orders and positions
 * in separate exchange (ex) and futures (ft) lists, split into last orders, last positions and
 * open positions. initWithDBItem fills these lists, keeping only entries whose info item is
 * available and, for a master, only those open within the allowed days, then sorts each list in
 * descending date order. updateStats refreshes one mode's open positions from tickers and writes
 * open profit and ROE into the stats object from getUserStatsByMode. markIgnoredPositions flags
 * positions by id, and the getActive and has queries skip flagged positions, so flag them before
 * querying.
 */
package com.zalvelio.forbittrex.modules.ralvovo.domain.model

import com.zalvelio.forbittrex.modules.trading.domain.model.generic.ExchangeInfoItem
import app.util.MarketFormatUtils
import com.zalvelio.forbittrex.modules.ralvovo.domain.model.db.CTMEDBUserItem
import com.zalvelio.forbittrex.modules.scalping.domain.model.db.SCDBGenericItem
import com.zalvelio.forbittrex.modules.scalping.domain.model.db.SCDBGenericPositionItem
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTAllTickersItem
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTOrderDetailItem
class CTMEUserItem {
        /**
         * Set only by initWithDBItem. When true, orders and open positions are filtered by open
         * days, and getUserStatsByMode starts from a new stats object instead of the stored one.
         */
        var isMaster = false
            private set
        /**
         * Copied into every stats object returned by getUserStatsByMode.
         */
        var isPremium: Boolean = false
        /** How the copy is connected: true = P2P, false = WebSocket, null = not known. */
        var connectionType: Boolean? = null
        /**
         * Replaced by initWithDBItem; its exSrc is passed to every decode call, and its identity
         * fields are copied into stats.
         */
        var data = CTMEUserDataItem()
            private set
        /**
         * The ex lists serve the mode string "EXCHANGE" and the ft lists serve "FUTURES". These
         * lists are only appended to, so they must be emptied before any reload.
         */
        val exLastOrders = ArrayList<KTOrderDetailItem>()
        val ftLastOrders = ArrayList<KTOrderDetailItem>()
        val exLastPositions = ArrayList<CTMEPositionItem>()
        val ftLastPositions = ArrayList<CTMEPositionItem>()
        /**
         * Open positions are kept apart from last positions; only open ones are repriced by
         * updateStats.
         */
        val exOpenPositions = ArrayList<CTMEPositionItem>()
        val ftOpenPositions = ArrayList<CTMEPositionItem>()

        /**
         * Appends to the existing lists without clearing them, so a second call without
         * clearAllItems duplicates entries. getInfoItem is passed on to every decoder, and the
         * method returns this for chaining.
         */
        fun initWithDBItem(item: CTMEDBUserItem, isMaster: Boolean, maxValidOpenDays:Int, getInfoItem: (String, String, String) -> ExchangeInfoItem?): CTMEUserItem {
            this.data = CTMEUserDataItem().initWithDBItem(item.data)
            this.isMaster = isMaster
            val exSrc = this.data.exSrc

            if (item.exLastOrders.isNotEmpty()) {
                // Each entry is split into an id and an encoded value; entries that fail to decode
                // give null and are skipped.
                item.exLastOrders.forEach { (odId, odValue) ->
                    SCDBGenericItem.decodeOrderWithLookup(odId, odValue, getInfoItem, true, exSrc)?.let { order ->
                        if (!order.infoItem.isNotAvailable) {
                            // Non-masters keep every available order; masters keep only orders for
                            // which isOpenWithinDays(maxValidOpenDays) holds.
                            if (!isMaster || (isMaster && order.isOpenWithinDays(maxValidOpenDays))) {
                                // The total is recalculated on each kept order before it is
                                // stored.
                                order.recalculateTotal()
                                this.exLastOrders.add(order)
                            }
                        }
                    }
                }

                // Orders are sorted by finishDate, latest first, and ties are broken by startDate,
                // latest first. For example, two orders sharing a finishDate are ordered with the
                // later startDate ahead.
                this.exLastOrders.sortWith(compareByDescending<KTOrderDetailItem> { it.finishDate }.thenByDescending { it.startDate })
            }

            if (item.ftLastOrders.isNotEmpty()) {
                item.ftLastOrders.forEach { (odId, odValue) ->
                    SCDBGenericItem.decodeOrderWithLookup(odId, odValue, getInfoItem, true, exSrc)?.let { order ->
                        if (!order.infoItem.isNotAvailable) {
                            if (!isMaster || (isMaster && order.isOpenWithinDays(maxValidOpenDays))) {
                                order.recalculateTotal()
                                this.ftLastOrders.add(order)
                            }
                        }
                    }
                }

                this.ftLastOrders.sortWith(compareByDescending<KTOrderDetailItem> { it.finishDate }.thenByDescending { it.startDate })
            }

            // Last positions are filtered only by availability here; isMaster goes to
            // parsePosition, but no day limit is applied in this method.
            if (item.exLastPositions.isNotEmpty()) {
                item.exLastPositions.forEach { (pId, pValue) ->
                    SCDBGenericPositionItem.parsePosition(pId, pValue, getInfoItem, exSrc, isMaster)?.let { position ->
                        if (!position.getInfoItem().isNotAvailable) {
                            this.exLastPositions.add(position)
                        }
                    }
                }

                // Last positions are ordered by close date, latest first.
                this.exLastPositions.sortWith(compareByDescending<CTMEPositionItem> { it.getCloseDate() })
            }

            if (item.ftLastPositions.isNotEmpty()) {
                item.ftLastPositions.forEach { (pId, pValue) ->
                    SCDBGenericPositionItem.parsePosition(pId, pValue, getInfoItem, exSrc, isMaster)?.let { position ->
                        if (!position.getInfoItem().isNotAvailable) {
                            this.ftLastPositions.add(position)
                        }
                    }
                }

                this.ftLastPositions.sortWith(compareByDescending<CTMEPositionItem> { it.getCloseDate() })
            }


            if (item.exOpenPositions.isNotEmpty()) {
                item.exOpenPositions.forEach { (pId, pValue) ->
                    SCDBGenericPositionItem.parsePosition(pId, pValue, getInfoItem, exSrc, isMaster)?.let { position ->
                        if (!position.getInfoItem().isNotAvailable) {
                            // This is the same master-only day filter as for orders, but it uses
                            // the position's isOpenWithinValidDays.
                            if (!isMaster || (isMaster && position.isOpenWithinValidDays(maxValidOpenDays))) {
                                this.exOpenPositions.add(position)
                            }
                        }
                    }
                }

                // Open positions are ordered by open date, latest first.
                this.exOpenPositions.sortWith(compareByDescending<CTMEPositionItem> { it.getOpenDate() })
            }

            if (item.ftOpenPositions.isNotEmpty()) {
                item.ftOpenPositions.forEach { (pId, pValue) ->
                    SCDBGenericPositionItem.parsePosition(pId, pValue, getInfoItem, exSrc, isMaster)?.let { position ->
                        if (!position.getInfoItem().isNotAvailable) {
                            if (!isMaster || (isMaster && position.isOpenWithinValidDays(maxValidOpenDays))) {
                                this.ftOpenPositions.add(position)
                            }
                        }
                    }
                }

                this.ftOpenPositions.sortWith(compareByDescending<CTMEPositionItem> { it.getOpenDate() })
            }

            return this
        }

        // Refreshes open positions from the tickers and recomputes the mode's open profit stats
        fun updateStats(allTickers: KTAllTickersItem, tradingMode: String) {

            // Any mode string other than "EXCHANGE" or "FUTURES" leaves every position and stat
            // untouched.
            if (tradingMode == "EXCHANGE") {
                // These totals cover only open positions that have a live price and are not
                // ignored.
                var tPlProfit = 0.0
                var tlVolume = 0.0

                exOpenPositions.forEach { position ->
                    if (position.getInfoItem().hasLivePrice()) {
                        if (!position.isIgnored()) {
                            // The first ticker is keyed by the symbol and the second by
                            // the fiat quote symbol, each joined with the mode name.
                            position.updateFromTickers(
                                allTickers.getTicker(MarketFormatUtils.joinWithUnderscore(position.getInfoItem().symbol, "EXCHANGE")),
                                allTickers.getTicker(MarketFormatUtils.joinWithUnderscore(position.getInfoItem().fiatQuoteSymbol, "EXCHANGE"))
                            )

                            // The ignored flag is checked again after the update, so only
                            // positions still not ignored at this point add to the totals.
                            if (!position.isIgnored()) {
                                tPlProfit += MarketFormatUtils.toDoubleOrZero(position.getGrossProfitFiat())
                                tlVolume += MarketFormatUtils.toDoubleOrZero(position.getTotalVolumeFiat())
                            }
                        }
                    }
                }

                val mStats = this.getUserStatsByMode(tradingMode)
                // Open profit replaces the previous value rather than adding to it, so repeated
                // calls do not accumulate.
                mStats.gOPF = tPlProfit
                // Net profit is open plus closed profit. For example, a gOPF of 50 with an nCPF of
                // 30 gives an nPF of 80.
                mStats.nPF = mStats.gOPF + mStats.nCPF
                // ROE divides net profit by the stored oVF plus the current open volume. For
                // example, an nPF of 80 over 900 + 100 gives 0.08.
                mStats.nROE = MarketFormatUtils.safeDivide(mStats.nPF, mStats.oVF + tlVolume)

            } else if (tradingMode == "FUTURES") {
                var tPlProfit = 0.0
                var tlVolume = 0.0

                ftOpenPositions.forEach { position ->
                    if (position.getInfoItem().hasLivePrice()) {
                        if (!position.isIgnored()) {
                            position.updateFromTickers(
                                allTickers.getTicker(MarketFormatUtils.joinWithUnderscore(position.getInfoItem().symbol, "FUTURES")),
                                allTickers.getTicker(MarketFormatUtils.joinWithUnderscore(position.getInfoItem().fiatQuoteSymbol, "FUTURES"))
                            )

                            if (!position.isIgnored()) {
                                tPlProfit += MarketFormatUtils.toDoubleOrZero(position.getGrossProfitFiat())
                                tlVolume += MarketFormatUtils.toDoubleOrZero(position.getTotalVolumeFiat())
                            }
                        }
                    }
                }

                val mStats = this.getUserStatsByMode(tradingMode)
                mStats.gOPF = tPlProfit
                mStats.nPF = mStats.gOPF + mStats.nCPF
                mStats.nROE = MarketFormatUtils.safeDivide(mStats.nPF, mStats.oVF + tlVolume)
            }
        }

        /**
         * Known modes return the live lists, so a caller's changes alter this item; an unknown
         * mode returns a new empty list.
         */
        fun getLastOrdersByMode(tradingMode: String): ArrayList<KTOrderDetailItem> {
            return when (tradingMode) {
                "EXCHANGE" -> exLastOrders
                "FUTURES" -> ftLastOrders
                else -> arrayListOf()
            }
        }

        /**
         * Returns a new list of non-ignored last positions in their stored order; an unknown mode
         * gives an empty list.
         */
        fun getActiveLastPositionsByMode(tradingMode: String): ArrayList<CTMEPositionItem> {
            return ArrayList<CTMEPositionItem>().also { mArray ->
                when (tradingMode) {
                    "EXCHANGE" -> {
                        this.exLastPositions.forEach {
                            if (!it.isIgnored()) mArray.add(it)
                        }
                    }
                    "FUTURES" -> {
                        this.ftLastPositions.forEach {
                            if (!it.isIgnored()) mArray.add(it)
                        }
                    }
                }
            }
        }

        /**
         * Works like the last-positions query but draws on the open lists.
         */
        fun getActiveOpenPositionsByMode(tradingMode: String): ArrayList<CTMEPositionItem> {
            return ArrayList<CTMEPositionItem>().also { mArray ->
                when (tradingMode) {
                    "EXCHANGE" -> {
                        this.exOpenPositions.forEach {
                            if (!it.isIgnored()) mArray.add(it)
                        }
                    }
                    "FUTURES" -> {
                        this.ftOpenPositions.forEach {
                            if (!it.isIgnored()) mArray.add(it)
                        }
                    }
                }
            }
        }

        /**
         * A non-master gets the stats held in data for the mode. A master, or an unknown mode,
         * gets a new CTMELiteUserStatsItem. In every case the identity fields, the tradingMode
         * argument and isPremium are written onto the returned object.
         */
        fun getUserStatsByMode(tradingMode: String): CTMELiteUserStatsItem {
            return ((if (!isMaster) {
                when (tradingMode) {
                    "EXCHANGE" -> this.data.getExStats()
                    "FUTURES" -> this.data.getFtStats()
                    else -> null
                }
            } else null) ?: CTMELiteUserStatsItem()).also { stats ->
                stats.userId = this.data.userId
                stats.k5Label = this.data.k5Label
                stats.alias = this.data.alias
                stats.tradingMode = tradingMode
                stats.isPrivate = this.data.isPrivate
                stats.isHidden = this.data.isHidden
                stats.exSrc = this.data.exSrc
                stats.isPremium = this.isPremium
            }
        }

        /**
         * Each has* call builds a new filtered list, so ignored positions count as absent.
         */
        fun hasLastPositionsByMode(tradingMode: String) = getActiveLastPositionsByMode(tradingMode).isNotEmpty()
        fun hasOpenPositionsByMode(tradingMode: String) = getActiveOpenPositionsByMode(tradingMode).isNotEmpty()
        fun hasLastOrdersByMode(tradingMode: String) = getLastOrdersByMode(tradingMode).isNotEmpty()
        /**
         * Open positions are checked first, and last positions only if no open ones exist.
         */
        fun hasAnyPositionsByMode(tradingMode: String) = hasOpenPositionsByMode(tradingMode) || hasLastPositionsByMode(tradingMode)

        /**
         * Empties all six lists and the stats in data; isMaster, isPremium, connectionType and the
         * identity fields in data are kept.
         */
        fun clearAllItems() {
            exLastOrders.clear()
            ftLastOrders.clear()

            exLastPositions.clear()
            ftLastPositions.clear()

            exOpenPositions.clear()
            ftOpenPositions.clear()

            data.clearStats()
        }

        /**
         * Ids are matched by list lookup on every position in all four lists. Flags are only ever
         * set to true here, so an id dropped from ignoredPositions stays ignored until the
         * positions are reloaded.
         */
        fun markIgnoredPositions(ignoredPositions: ArrayList<String>) {
            exLastPositions.forEach {
                if (ignoredPositions.contains(it.getPositionId())) it.setIgnored(true)
            }
            ftLastPositions.forEach {
                if (ignoredPositions.contains(it.getPositionId())) it.setIgnored(true)
            }
            exOpenPositions.forEach {
                if (ignoredPositions.contains(it.getPositionId())) it.setIgnored(true)
            }
            ftOpenPositions.forEach {
                if (ignoredPositions.contains(it.getPositionId())) it.setIgnored(true)
            }
        }

        /**
         * The new label reaches stats only on the next getUserStatsByMode call.
         */
        fun updateK5Label(k5Label: String) {
            this.data.k5Label = k5Label
        }
    }
