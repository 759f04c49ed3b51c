package uistate;

import app.billing.TradingMarkets;

/**
 * The market-search settings source that the DI graph hands to both search presenters
 * (ScalpingSearchMarketPresenter and TradingSearchMarketPresenter): the sorted trading markets
 * of a trading mode and the last searched market, as kept by {@link TradingMarkets}.
 */
public class SearchMarketUiStateProcessor extends TradingMarkets {
}
