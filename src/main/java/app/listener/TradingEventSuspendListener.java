package app.listener;

import com.zalvelio.forbittrex.modules.common.domain.model.GenericError;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTMarketBalanceItem;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTOrderDetailItem;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTPositionInfoItem;

import kotlin.coroutines.Continuation;

/**
 * Trading event listener whose order callbacks are Kotlin suspend functions, returning a result or
 * a suspension marker through the continuation.
 */
public interface TradingEventSuspendListener {
    Object onOrderSuspended(KTOrderDetailItem kTOrderDetailItem, Continuation continuation);

    void onSymbol(String str);

    void onError(GenericError genericError);

    void onPositionUpdated(KTPositionInfoItem kTPositionInfoItem, boolean z);

    void onSymbolToggled(String str, boolean z);

    void onBalanceUpdated(KTMarketBalanceItem kTMarketBalanceItem);

    Object onOrderResumed(KTOrderDetailItem kTOrderDetailItem, Continuation continuation);

    Object onOrderQueued(KTOrderDetailItem kTOrderDetailItem, Continuation continuation);

    Object onOrderSettled(KTOrderDetailItem kTOrderDetailItem, Continuation continuation);

    Object onOrderVoided(KTOrderDetailItem kTOrderDetailItem, Continuation continuation);

    // Calls onPositionUpdated with the flag defaulting to false when bit 2 of the mask is set
    abstract class Defaults {
        /**
         * Bit 2 of the mask means the caller omitted the flag, so false is passed in its place; a
         * mask of 3 passes false, a mask of 1 passes z.
         */
        public static void onPositionUpdatedDefault(TradingEventSuspendListener tradingEventSuspendListener, KTPositionInfoItem kTPositionInfoItem, boolean z, int i, Object obj) {
            // A non-null final argument signals a super call with defaults, which this helper
            // refuses with an exception.
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: onPositionUpdated");
            }
            tradingEventSuspendListener.onPositionUpdated(kTPositionInfoItem, (i & 2) != 0 ? false : z);
        }
    }
}
