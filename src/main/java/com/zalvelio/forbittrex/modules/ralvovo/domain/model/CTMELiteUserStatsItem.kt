/*
 * Flattens one trading mode of a full CTMEUserStatsItem into a single set of fields, so readers
 * use gROE, nPos and the rest without choosing between exchange and futures variants. copyFrom
 * copies the identity fields as they are and picks the ex-prefixed or ft-prefixed figures based on
 * the mode string it is given.
 */
package com.zalvelio.forbittrex.modules.ralvovo.domain.model

class CTMELiteUserStatsItem {
    var index = 0
    var k5Label = ""
    var userId = ""
    var alias = ""
    var exSrc = ""
    var tradingMode = ""
    var isPrivate = false
    var isHidden = false
    var premiumCode = ""
    var isPremium = false

    var gROE = 0.0
    var nROE = 0.0
    var gPF = 0.0
    var gOPF = 0.0
    var nPF = 0.0
    var nCPF = 0.0
    var oVF = 0.0
    var gVF = 0.0
    var fFt = 0.0
    var nOr = 0
    var nPos = 0
    var wR = 0.0

    /**
     * Running profit figures of the mode, recomputed from the open positions by
     * CTBkUserInfoItem.refreshStats.
     */
    var realizedPnl = 0.0
    var unrealizedPnl = 0.0
    var totalPnl = 0.0
    var invested = 0.0
    var roi = 0.0

    /**
     * Based on nPos for the chosen mode, so an item that was never filled reports false.
     */
    fun hasPositions(): Boolean = nPos > 0

    /**
     * A null source changes nothing, tradingMode included. realizedPnl through roi are never set
     * here.
     */
    fun copyFrom(fromItem: CTMEUserStatsItem?, tradingMode: String): CTMELiteUserStatsItem {
        fromItem?.let {
            index = it.index
            k5Label = it.k5Label
            userId = it.userId
            alias = it.alias
            exSrc = it.exSrc
            this.tradingMode = tradingMode
            isPrivate = it.isPrivate
            isHidden = it.isHidden
            premiumCode = it.premiumCode
            isPremium = it.isPremiumUser

            // The mode is stored as given, but only exact "EXCHANGE" or "FUTURES" load figures.
            // Any other string, for example "exchange" in lower case, leaves the stat fields at
            // their previous values, which are zero on a new item.
            if (tradingMode == "EXCHANGE") {
                gROE = it.exGROE
                nROE = it.exNROE
                gPF = it.exGPF
                gOPF = it.exGOPF
                nPF = it.exNPF
                nCPF = it.exNCPF
                oVF = it.exOVF
                gVF = it.exGVF
                fFt = it.exFFt
                nOr = it.exNOr
                nPos = it.exNPos
                wR = it.exWR
            } else if (tradingMode == "FUTURES") {
                gROE = it.ftGROE
                nROE = it.ftNROE
                gPF = it.ftGPF
                gOPF = it.ftGOPF
                nPF = it.ftNPF
                nCPF = it.ftNCPF
                oVF = it.ftOVF
                gVF = it.ftGVF
                fFt = it.ftFFt
                nOr = it.ftNOr
                nPos = it.ftNPos
                wR = it.ftWR
            }
        }
        return this
    }
}
