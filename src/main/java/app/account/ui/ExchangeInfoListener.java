package app.account.ui;

import com.zalvelio.forbittrex.modules.trading.domain.model.generic.ExchangeInfoItem;

/**
 * Callback contract for exchange metadata of one market.
 */
public interface ExchangeInfoListener {
    void onInfoLoaded();
    void onInfoRefresh();
    void onInfoError();
    void onInfoClear();
    /**
     * Exchange and currency identify which market the info item describes.
     */
    void onExchangeInfoChanged(String exchange, String currency, ExchangeInfoItem info);
    void onInfoReset();
}
