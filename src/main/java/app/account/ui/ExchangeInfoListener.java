/*
 * The exchange-info hooks default to empty bodies, and every order, position and market display
 * method must be implemented. onExchangeInfoChanged takes exchange, currency and info in that
 * order. showMarketInfo takes currency, base and info, so arguments cannot be forwarded
 * positionally between them.
 */
package app.account.ui;

import com.zalvelio.forbittrex.modules.trading.domain.model.generic.ExchangeInfoItem;

public interface ExchangeInfoListener {
    default void onInfoLoaded() { }
    default void onInfoRefresh() { }
    default void onInfoError() { }
    default void onInfoClear() { }
    default void onExchangeInfoChanged(String exchange, String currency, ExchangeInfoItem info) { }
    default void onInfoReset() { }

    void showOpenOrders();
    void showClosedOrders();
    void hideSelectMarketView();
    void showPositions();
    void hidePositionsView();
    void showMarketInfo(String currency, String base, ExchangeInfoItem info);
}
