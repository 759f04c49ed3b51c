/*
 * Maps a marketplace ranking type to a localized label, read through the application context and
 * stored privately when an instance is built.
 */
package com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.requests

import com.zalvelio.forbittrex.R
import com.zalvelio.forbittrex.modules.main.presentation.Application
import app.util.TradingConstants

class KTCTSGMarketplaceType(private val type: TradingConstants.MarketplaceRankingType) {
    private val label: String = labelOf(type)

    companion object {
        fun labelOf(item: TradingConstants.MarketplaceRankingType): String {
            // Uses the same string resources as the ranking labels. Each branch calls getString
            // anew, so the result follows the context's current language.
            return when (item) {
                TradingConstants.MarketplaceRankingType.CTSG_MARKETPLACE_TOP_PROFIT -> Application.getContext().getString(R.string.top_profit)
                TradingConstants.MarketplaceRankingType.CTSG_MARKETPLACE_TOP_ROE -> Application.getContext().getString(R.string.top_roe)
                // Removes every colon from the win-rate text.
                TradingConstants.MarketplaceRankingType.CTSG_MARKETPLACE_WIN_RATE -> Application.getContext().getString(R.string.win_rate_colon).replace(":", "")
                TradingConstants.MarketplaceRankingType.CTSG_MARKETPLACE_NUM_POSITIONS -> Application.getContext().getString(R.string.positions)
            }
        }
    }
}
