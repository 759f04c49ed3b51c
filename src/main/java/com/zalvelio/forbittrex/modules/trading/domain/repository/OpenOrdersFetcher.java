/*
 * Builds a signed open-orders request for the account stored in AppSettings and subscribes an
 * OpenOrdersSubscriber. That subscriber converts the page and, when the page is full, calls
 * fetchOpenOrders again on this same fetcher. The params map and orders list are shared across
 * those calls. Params carries the page cursor and the request count from page to page. Orders
 * collects every converted order until the subscriber emits it.
 */
package com.zalvelio.forbittrex.modules.trading.domain.repository;

import androidx.core.util.Pair;

import com.zalvelio.forbittrex.modules.common.domain.model.GenericError;
import com.zalvelio.forbittrex.modules.trading.domain.model.bybit.BYBOpenOrdersResponse;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.ExchangeInfoItem;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.OpenOrderResponse;

import java.util.ArrayList;
import java.util.HashMap;

import app.core.AppSettings;

import rx.Observable;
import rx.Subscriber;

import app.util.MarketFormatUtils;

/**
 * Fetches the real-time open orders from /v5/order/realtime.
 *
 * <p>For futures with {@code allSymbols} set, all linear orders are requested,
 * optionally filtered by the {@code settleCoin} entry of {@code params}.
 * Otherwise the spot or linear category is queried, restricted to the symbol
 * unless {@code allSymbols} is set. A {@code nextPageCursor} entry in
 * {@code params} continues a paginated request.</p>
 */
class OpenOrdersFetcher implements Observable.OnSubscribe {

    final OrdersRepository repository;
    final String exchangeType;
    final String symbol;
    /**
     * Read here for settleCoin and nextPageCursor, and written by OpenOrdersSubscriber between
     * pages.
     */
    final HashMap params;
    final boolean allSymbols;
    /**
     * Accumulator shared by all pages of one fetch. The subscriber appends to it, sorts it and
     * emits it as the final result.
     */
    final ArrayList orders;

    OpenOrdersFetcher(OrdersRepository repository, String exchangeType, String symbol, HashMap params, boolean allSymbols, ArrayList orders) {
        this.repository = repository;
        this.exchangeType = exchangeType;
        this.symbol = symbol;
        this.params = params;
        this.allSymbols = allSymbols;
        this.orders = orders;
    }

    @Override
    public void call(Object subscriber) {
        // Unchecked cast: the caller's subscriber is expected to take (orders, error) pairs.
        fetchOpenOrders((Subscriber<Pair<ArrayList<OpenOrderResponse>, GenericError>>) subscriber);
    }


    public void fetchOpenOrders(final Subscriber<Pair<ArrayList<OpenOrderResponse>, GenericError>> s) {
        // The category is read from settings on every call, including each later page, and decides
        // both the lookup and the query category.
        String tradingMode = AppSettings.getInstance(OrdersRepository.getContext(repository)).getMarketCategory();

        ExchangeInfoItem infoItem = repository.findExchangeInfo(exchangeType, symbol, tradingMode);
        // An unknown symbol is signalled with onError(null), not with a (null, error) pair.
        if (infoItem == null) {
            s.onError(null);
            return;
        }

        String apiKey = AppSettings.getInstance(OrdersRepository.getContext(repository)).getApiKey();
        String apiSecret = AppSettings.getInstance(OrdersRepository.getContext(repository)).getApiSecret();
        // The server time offset is applied, and this one timestamp is both sent and signed.
        String timestamp = String.valueOf(System.currentTimeMillis() + OrdersRepository.getTimeOffset(repository));
        String sUrl;
        String recvWindow = "30000";
        String getParams;
        String signWord;
        Observable<BYBOpenOrdersResponse> rxObservable;

        HashMap params = this.params;
        // Local fallback only; the empty map is not stored back into the field.
        if (params == null)
            params = new HashMap();

        // The query string is built once and used twice: as the URL suffix and at the end of the
        // signed payload. Both must therefore see the same parameters in the same order.
        if (MarketFormatUtils.isFuturesMarket(tradingMode) && allSymbols) { //Load all orders for all contracts
            getParams = "category=linear&limit=" + OrdersRepository.getDepthLimit(repository);
            if (params.containsKey("settleCoin")) {
                getParams += "&settleCoin=" + (String) params.get("settleCoin");
            }
            if (params.containsKey("nextPageCursor")) {
                getParams += "&cursor=" + (String) params.get("nextPageCursor");
            }
            sUrl = OrdersRepository.normalizeSymbol(repository, "https://api.bybit.com/v5/order/realtime") + "?" + getParams;
            // Payload is timestamp + apiKey + recvWindow + getParams. For example, a query of
            // "category=linear&limit=N&cursor=C" is appended verbatim; changing getParams after
            // this line would make URL and signature disagree.
            signWord = OrdersRepository.signRequest((timestamp + apiKey + recvWindow + getParams), apiSecret);

            rxObservable = repository.selectApiFor(true).fetchRealtimeOrders(
                    apiKey, timestamp, signWord, recvWindow, sUrl);
        } else { // Load all orders for one symbol or all symbols for both modes.
            getParams = MarketFormatUtils.isFuturesMarket(tradingMode) ? "category=linear" : "category=spot";
            getParams += "&limit=" + OrdersRepository.getDepthLimit(repository);
            // Without allSymbols the exchange symbol code restricts the result; spot with
            // allSymbols lists orders for every spot symbol.
            if (!allSymbols) {
                getParams += "&symbol=" + infoItem.getSymbolCode();
            }
            if (params.containsKey("nextPageCursor")) {
                getParams += "&cursor=" + (String) params.get("nextPageCursor");
            }

            sUrl = OrdersRepository.normalizeSymbol(repository, "https://api.bybit.com/v5/order/realtime") + "?" + getParams;
            signWord = OrdersRepository.signRequest((timestamp + apiKey + recvWindow + getParams), apiSecret);

            rxObservable = repository.selectApiFor(true).fetchRealtimeOrders(
                    apiKey, timestamp, signWord, recvWindow, sUrl);
        }

        // The subscriber receives this fetcher so it can reach params, orders and the repository,
        // and re-enter fetchOpenOrders for the next page.
        rxObservable.subscribe(new OpenOrdersSubscriber(this, s, tradingMode));
    }
}
