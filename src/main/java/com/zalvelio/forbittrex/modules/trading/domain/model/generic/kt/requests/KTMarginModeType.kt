/*
 * Wraps a margin isolation value with localized labels, mapping ISOLATED to index 0 and CROSS to
 * index 1. Labels come from string resources through the stored application context, so that
 * context must be ready before any instance is built or any label function is called.
 */
package com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.requests

import com.zalvelio.forbittrex.R
import com.zalvelio.forbittrex.modules.main.presentation.Application
import app.util.MarketFormatUtils
import app.util.TradingConstants

class KTMarginModeType(val type: TradingConstants.MarginIsolation) {

    /**
     * Computed once at construction, so a later locale change does not update it.
     */
    val label = labelFor(type)
    // Shorter version of the label.
    val shortLabel = shortLabelFor(type)


    companion object {

        // Only 0 gives ISOLATED; any other value, such as 1, -1 or 7, gives CROSS.
        fun fromIndex(index: Int) : KTMarginModeType {
            return if (index == 0) {
                KTMarginModeType(TradingConstants.MarginIsolation.ISOLATED)
            } else
                KTMarginModeType(TradingConstants.MarginIsolation.CROSS)
        }

        fun labelFor(item: TradingConstants.MarginIsolation) : String {
            return when (item) {
                TradingConstants.MarginIsolation.ISOLATED -> {
                    Application.getStoredContext().getString(R.string.isolated)
                }
                TradingConstants.MarginIsolation.CROSS -> {
                    Application.getStoredContext().getString(R.string.cross)
                }
            }
        }

        // The order matches fromIndex: position 0 is the isolated label and position 1 is the
        // cross label.
        fun getLabels(): ArrayList<String> {
            val labels = ArrayList<String>()
            labels.add(labelFor(TradingConstants.MarginIsolation.ISOLATED))
            labels.add(labelFor(TradingConstants.MarginIsolation.CROSS))
            return labels
        }

        // Strips every dot, capitalizes the first character and appends one dot, so a resource
        // value "iso." becomes "Iso.".
        fun shortLabelFor(item: TradingConstants.MarginIsolation) : String {
            return when (item) {
                TradingConstants.MarginIsolation.ISOLATED -> {
                    MarketFormatUtils.capitalizeFirst(Application.getStoredContext().
                        getString(R.string.isolated_reduced_upper).replace(".", ""))+"."
                }
                TradingConstants.MarginIsolation.CROSS -> {
                    MarketFormatUtils.capitalizeFirst(Application.getStoredContext().
                        getString(R.string.cross_reduced_upper).replace(".", ""))+"."
                }
            }
        }
    }




    /**
     * Inverse of fromIndex, so fromIndex(getModeIndex()) gives back the same type.
     */
    fun getModeIndex() : Int {
        return if (type == TradingConstants.MarginIsolation.ISOLATED) {
            0
        } else 1
    }
}
