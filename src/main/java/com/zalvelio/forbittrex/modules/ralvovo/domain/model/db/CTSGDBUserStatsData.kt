/*
 * Holds eight Double figures, pnl and numSig for the 15D, 1M, 3M and 6M fields, and fills them
 * from a stats string of key=value pairs joined by '&'.
 */
package com.zalvelio.forbittrex.modules.ralvovo.domain.model.db

import androidx.annotation.Keep
import com.google.firebase.firestore.Exclude
import app.util.MarketFormatUtils

/**
 * CTSGDBUserItem builds a fresh instance each time its stats value is set and parses the new
 * string into it.
 */
@Keep
class CTSGDBUserStatsData(
        var pnl15D: Double = 0.0,
        var pnl1M: Double = 0.0,
        var pnl3M: Double = 0.0,
        var pnl6M: Double = 0.0,
        var numSig15D: Double = 0.0,
        var numSig1M: Double = 0.0,
        var numSig3M: Double = 0.0,
        var numSig6M: Double = 0.0) {

    /**
     * Exclude on each key getter keeps Firestore from writing these constants out as fields beside
     * the figures.
     */
    @get:Exclude
    val DB_PNL_15D_KEY: String = "pnl15d"

    @get:Exclude
    val DB_PNL_1M_KEY: String = "pnl1m"

    @get:Exclude
    val DB_PNL_3M_KEY: String = "pnl3m"

    @get:Exclude
    val DB_PNL_6M_KEY: String = "pnl6m"

    @get:Exclude
    val DB_NUM_SIG_15D_KEY: String = "nSg15d"

    @get:Exclude
    val DB_NUM_SIG_1M_KEY: String = "nSg1m"

    @get:Exclude
    val DB_NUM_SIG_3M_KEY: String = "nSg3m"

    @get:Exclude
    val DB_NUM_SIG_6M_KEY: String = "nSg6m"


    /**
     * Mutates and returns this instance, so construction and parsing fit in one expression; e.g.
     * "pnl1m=12.5&nSg1m=3" sets pnl1M and numSig1M from "12.5" and "3", leaving other fields
     * unchanged.
     */
    fun initializeStatsDataFromDBString(stats: String?): CTSGDBUserStatsData{
        // A null string leaves every figure as it was, which is zero on a fresh instance.
        if (stats == null){
            return this
        }

        // An empty string yields one empty piece, which fails the size check, so nothing changes.
        val statsTempArray = stats.split("&")
        for(data in statsTempArray) {

            val pairArr = data.split("=")

            // Pieces like "pnl1m" (size 1) or "a=b=c" (size 3) are skipped; "pnl1m=" has size 2
            // and passes an empty value on.
            if (pairArr.size != 2) {
                continue
            }

            val key = pairArr[0]
            val value = pairArr[1]

            // Keys match exactly and case-sensitively; unknown keys are ignored, and a repeated
            // key overwrites, so its last occurrence wins.
            if (key == DB_PNL_15D_KEY) {
                this.pnl15D = MarketFormatUtils.parseDoubleOrZero(value)

            } else if (key == DB_PNL_1M_KEY) {
                this.pnl1M = MarketFormatUtils.parseDoubleOrZero(value)

            } else if (key == DB_PNL_3M_KEY) {
                this.pnl3M = MarketFormatUtils.parseDoubleOrZero(value)

            } else if (key == DB_PNL_6M_KEY) {
                this.pnl6M = MarketFormatUtils.parseDoubleOrZero(value)

            } else if (key == DB_NUM_SIG_15D_KEY) {
                this.numSig15D = MarketFormatUtils.parseDoubleOrZero(value)

            } else if (key == DB_NUM_SIG_1M_KEY) {
                this.numSig1M = MarketFormatUtils.parseDoubleOrZero(value)

            } else if (key == DB_NUM_SIG_3M_KEY) {
                this.numSig3M = MarketFormatUtils.parseDoubleOrZero(value)

            } else if (key == DB_NUM_SIG_6M_KEY) {
                this.numSig6M = MarketFormatUtils.parseDoubleOrZero(value)
            }
        }
        return this
    }
}
