package app.listener;

import com.zalvelio.forbittrex.modules.common.domain.model.GenericError;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTMarketBalanceItem;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTOrderDetailItem;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTPositionInfoItem;

import java.util.ArrayList;

/**
 * Receives trading events for a symbol: position, balance and order changes; each order event
 * carries a boolean flag passed by the sender.
 */
public interface TradingEventListener {
    void onSymbol(String str);

    void onError(GenericError genericError);

    void onPositionUpdated(KTPositionInfoItem kTPositionInfoItem, boolean z);

    void onSymbolToggled(String str, boolean z);

    void onBalanceUpdated(KTMarketBalanceItem kTMarketBalanceItem);

    void onOrderOpened(KTOrderDetailItem kTOrderDetailItem, boolean z);

    void onOrdersLoaded(ArrayList arrayList, ArrayList arrayList2, boolean z);

    void onOrderCancelled(KTOrderDetailItem kTOrderDetailItem, boolean z);

    /**
     * Receives both order items of a replacement in one call.
     */
    void onOrderReplaced(KTOrderDetailItem kTOrderDetailItem, KTOrderDetailItem kTOrderDetailItem2, boolean z);

    void onOrderFilled(KTOrderDetailItem kTOrderDetailItem, boolean z);
}
