/*
 * Listener for trading events covering symbol changes, errors, position and balance updates, and
 * the order lifecycle. Every order method also takes a resume boolean. onOrdersLoaded hands over
 * closed and new orders as two separate untyped lists.
 */
package app.listener;

import com.zalvelio.forbittrex.modules.common.domain.model.GenericError;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTMarketBalanceItem;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTOrderDetailItem;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTPositionInfoItem;

import java.util.ArrayList;

public interface TradingEventListener {
    void onSymbol(String symbol);

    void onError(GenericError error);

    void onPositionUpdated(KTPositionInfoItem position, boolean isReduceOnly);

    void onSymbolToggled(String symbol, boolean isEnabled);

    void onBalanceUpdated(KTMarketBalanceItem balance);

    void onOrderOpened(KTOrderDetailItem order, boolean resume);

    void onOrdersLoaded(ArrayList closedOrders, ArrayList newOrders, boolean resume);

    void onOrderCancelled(KTOrderDetailItem order, boolean resume);

    /**
     * Receives both the previous and the replacing order, so the receiver can swap one for the
     * other.
     */
    void onOrderReplaced(KTOrderDetailItem oldOrder, KTOrderDetailItem newOrder, boolean resume);

    void onOrderFilled(KTOrderDetailItem order, boolean resume);
}
