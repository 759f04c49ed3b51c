package history;

import android.content.Context;

import androidx.core.util.Pair;

import com.zalvelio.forbittrex.modules.common.domain.model.GenericError;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.OrderHistoryResponse;
import com.zalvelio.forbittrex.modules.trading.domain.repository.OrdersRepository;

import app.base.SchedulerPair;
import app.common.callbacks.ListErrorCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import rx.Scheduler;
import rx.Subscriber;
import rx.subscriptions.CompositeSubscription;

/**
 * Loads the filled order history of one market through OrdersRepository and keeps the last result,
 * so the buy and sell sides can be listed from it without another request.
 */
public class OrderHistoryInteractor extends SchedulerPair {

    private CompositeSubscription subscriptions = new CompositeSubscription();
    private Context context;
    private ArrayList orders;
    private boolean loading;

    public OrderHistoryInteractor(Scheduler subscribeScheduler, Scheduler observeScheduler, Context context) {
        super(subscribeScheduler, observeScheduler);
        this.context = context;
    }

    /**
     * Fetches the order history of the pair; the request id and market type only identify the
     * request for the caller, the repository reads the trading mode from the settings.
     */
    public void loadOrders(String quoteCurrency, String pair, String requestId, String marketType, final ListErrorCallback listErrorCallback) {
        loading = true;
        subscriptions.add(OrdersRepository.getInstance(context).fetchClosedOrders(quoteCurrency, pair, false).subscribeOn(subscribeScheduler).observeOn(observeScheduler).subscribe(new Subscriber<Object>() {
            public void onCompleted() {
            }

            public void onError(Throwable error) {
                loading = false;
                if (listErrorCallback != null) {
                    listErrorCallback.onResult(null, new GenericError());
                }
            }

            public void onNext(Object result) {
                Pair pair = (Pair) result;
                ArrayList list = pair != null ? (ArrayList) pair.first : null;
                GenericError error = pair != null ? (GenericError) pair.second : new GenericError();
                orders = list;
                if (listErrorCallback != null) {
                    listErrorCallback.onResult(list, error);
                }
            }
        }));
    }

    public void finishLoading() {
        loading = false;
    }

    /**
     * The loaded orders of one side; sortKey "price" orders them by price, "quantity" by quantity,
     * anything else keeps the newest first.
     */
    public ArrayList getOrders(boolean buy, String sortKey) {
        if (orders == null) {
            return null;
        }
        ArrayList<OrderHistoryResponse> list = new ArrayList<>();
        for (Object item : orders) {
            if (item instanceof OrderHistoryResponse && ((OrderHistoryResponse) item).isBuy() == buy) {
                list.add((OrderHistoryResponse) item);
            }
        }
        Comparator<OrderHistoryResponse> comparator;
        if ("price".equalsIgnoreCase(sortKey)) {
            comparator = (a, b) -> Double.compare(b.getPrice(), a.getPrice());
        } else if ("quantity".equalsIgnoreCase(sortKey)) {
            comparator = (a, b) -> Double.compare(b.getQuantity(), a.getQuantity());
        } else {
            comparator = (a, b) -> Long.compare(b.getCreationTS(), a.getCreationTS());
        }
        Collections.sort(list, comparator);
        return list;
    }
}
