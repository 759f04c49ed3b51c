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
    Object onOrderSuspended(KTOrderDetailItem item, Continuation continuation);

    void onSymbol(String value);

    void onError(GenericError error);

    void onPositionUpdated(KTPositionInfoItem item, boolean flag);

    void onSymbolToggled(String tradingMode, boolean enabled);

    void onBalanceUpdated(KTMarketBalanceItem item);

    Object onOrderResumed(KTOrderDetailItem item, Continuation continuation);

    Object onOrderQueued(KTOrderDetailItem item, Continuation continuation);

    Object onOrderSettled(KTOrderDetailItem item, Continuation continuation);

    Object onOrderVoided(KTOrderDetailItem item, Continuation continuation);

    // Calls onPositionUpdated with the flag defaulting to false when bit 2 of the mask is set
    abstract class Defaults {
        /**
         * Bit 2 of the mask means the caller omitted the flag, so false is passed in its place; a
         * mask of 3 passes false, a mask of 1 passes flag.
         */
        public static void onPositionUpdatedDefault(TradingEventSuspendListener listener, KTPositionInfoItem item, boolean flag, int mask, Object superMarker) {
            // A non-null final argument signals a super call with defaults, which this helper
            // refuses with an exception.
            if (superMarker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: onPositionUpdated");
            }
            listener.onPositionUpdated(item, (mask & 2) != 0 ? false : flag);
        }
    }
}
