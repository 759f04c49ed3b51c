package positions;

import android.content.Context;

import com.zalvelio.forbittrex.modules.common.domain.model.GenericError;

import java.util.ArrayList;

import app.callbacks2.ArrayListResultCallback4;
import app.chart.service.OrdersInteractor2;
import callbacks2.ListErrorCallback;
import rx.Scheduler;

/**
 * Loads the open positions of the selected account for the main screen, through the same
 * interactor the positions list uses, with no symbol or currency filter.
 */
public class PositionsInteractor {

    private final OrdersInteractor2 ordersInteractor;

    public PositionsInteractor(Scheduler observeScheduler, Scheduler subscribeScheduler, Context context) {
        this.ordersInteractor = new OrdersInteractor2(observeScheduler, subscribeScheduler, context);
    }

    public void loadPositions(final ListErrorCallback callback) {
        ordersInteractor.getTradeHistoryDefault(null, null, false, new ArrayListResultCallback4() {
            @Override
            public void onResult(ArrayList items, GenericError error) {
                if (callback != null) {
                    callback.onItemsError(items, error);
                }
            }
        });
    }
}
