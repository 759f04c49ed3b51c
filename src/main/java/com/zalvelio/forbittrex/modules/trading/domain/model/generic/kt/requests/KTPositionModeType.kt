/*
 * Wraps a PositionMode with a full and a short label and a 0/1 index. Companion helpers build an
 * instance from an index, list the full labels in index order and map modes to their labels.
 */
package com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.requests

import app.util.TradingConstants.PositionMode
import com.zalvelio.forbittrex.R
import com.zalvelio.forbittrex.modules.main.presentation.Application

class KTPositionModeType(val type: PositionMode) {
    companion object {
        /**
         * 0 gives ONE_WAY, and any other value, e.g. 1 or -1, gives HEDGE. The index property maps
         * back, so create(i).index equals i for 0 and 1.
         */
        fun create(index: Int): KTPositionModeType {
            if (index == 0) {
                return KTPositionModeType(PositionMode.ONE_WAY)
            }

            return KTPositionModeType(PositionMode.HEDGE)
        }

        fun getTypeLabel(item: PositionMode): String {
            val result: String
            when (item) {
                PositionMode.ONE_WAY -> result = Application.getStoredContext().getString(R.string.one_sided)
                PositionMode.HEDGE -> result = Application.getStoredContext().getString(R.string.hedge)
            }

            return result
        }

        fun getLabels(): ArrayList<String> {
            val result = ArrayList<String>()
            result.add(getTypeLabel(PositionMode.ONE_WAY))
            result.add(getTypeLabel(PositionMode.HEDGE))

            return result
        }

        fun getShortTypeLabel(item: PositionMode): String {
            val result: String
            when (item) {
                // ONE_WAY uses hard-coded text instead of a string resource, so it is not
                // localised. HEDGE reuses the full hedge label.
                PositionMode.ONE_WAY -> result = "One-S"
                PositionMode.HEDGE -> result = Application.getStoredContext().getString(R.string.hedge)
            }

            return result
        }
    }

    val index: Int
        get() {
            return if (type == PositionMode.ONE_WAY) {
                0
            } else {
                1
            }
        }

    /**
     * Both labels are fixed at construction from type, which is itself immutable.
     */
    private var label: String = getTypeLabel(type)
    var shortLabel: String = getShortTypeLabel(type)
        private set
}
