/*
 * Declares the full set of callbacks for a live market screen. It spans lifecycle, connection and
 * session, candles and indicators, order book and depth, trades and streams, quotes, alerts,
 * orders and layout. None of the methods has a default body, so any implementer must define every
 * one, even as an empty method. Many take untyped ArrayList or HashMap values, leaving element
 * types to agreement between caller and implementer. Only isConnected and getItemCount return a
 * value.
 */
package app.account.ui;

import com.zalvelio.forbittrex.modules.trading.domain.model.generic.BrokerTradeResult;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.ChartHistoryTickerItem;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.ExchangeInfoItem;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.OrderBookResponse;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.OrderDetailResponse;

import java.util.ArrayList;
import java.util.HashMap;

public interface MarketDataListener {
    /**
     * Lifecycle notifications, with no data attached.
     */
    void onAttach();
    void onDetach();
    void onResume();
    void onPause();
    void onStart();
    void onStop();
    void onClear();
    void onReset();
    void onReload();
    void onRefresh();
    void onRelease();

    /**
     * Connection events. isConnected is the only query in this group, so a caller can read link
     * state without waiting for an event.
     */
    void onConnect();
    void onDisconnect();
    void onReconnectDone();
    void onSleep();
    void onWake();
    void onIdle();
    void onReconnect();
    void onTimeout();
    void onRetryConnect();
    void onSync();
    void onSyncChanged(boolean isSynced);
    boolean isConnected();
    void onHeartbeat();
    void onPing();
    void onLatency(double value);
    /**
     * Carries a latency value with a seconds count, a flag for whether the value is in
     * milliseconds, and a unit string. An implementer should read the flag rather than assume one
     * unit.
     */
    void onLatencyChanged(double value, int seconds, boolean isMs, String unit);
    void onServerNote(String text);

    /**
     * Session and authentication events. onAuthChanged passes a symbol and an id.
     */
    void onSessionStart();
    void onSessionEnd();
    void onSessionExpired();
    void onAuthStart();
    void onAuthDone();
    void onAuthError();
    void onAuthChanged(String symbol, String id);
    void onCredentialsReset();

    /**
     * Market and feed events. Separate symbol callbacks exist for the chart, book, ticker, quote
     * and ladder, so each view can be told its own symbol.
     */
    void onMarketOpen();
    void onMarketClose();
    void onMarketHalt();
    void onMarketRefresh();
    void onMarketSelected(String symbol);
    void onSymbolLoaded(String symbol);
    void onChartSymbol(String symbol);
    void onBookSymbol(String symbol);
    void onTickerSymbol(String symbol);
    void onQuoteSymbol(String symbol);
    void onLadderSymbol(String symbol);
    void onFeedStart();
    void onFeedStop();
    void onFeedRefresh();
    void onFeedError();
    void onFeedReset();
    void onTimeframeChanged(String tf);
    void onChartRedraw();

    /**
     * Loaded and updated candles share one signature, so the method name is the only thing that
     * tells a full load from an incremental update.
     */
    void onCandlesLoaded(ArrayList candles, int count, String symbol, String timeframe, String id);
    void onCandlesUpdated(ArrayList candles, int count, String symbol, String timeframe, String id);
    void onCandlesRefresh();
    /**
     * Passes a count with two ticker items rather than a list.
     */
    void onCandlePair(int count, ChartHistoryTickerItem first, ChartHistoryTickerItem second);
    /**
     * Metric, indicator and volume updates each pair a value with a seconds count. Some variants
     * add a rounded or milliseconds flag and a unit string, so an implementer must honour
     * whichever flags its variant carries.
     */
    void onMetricUpdated(double value, int seconds, boolean isMs);
    void onMetricStop();
    void onIndicatorUpdate(double value, int seconds);
    void onIndicatorChanged(double value, int seconds, boolean rounded, String unit);
    void onIndicatorStart();
    void onIndicatorStop();
    void onIndicatorName(String unit);
    void onVolumeStart();
    void onVolumeStop();
    void onVolumeChanged(double value, int seconds);
    void onVolumeUpdated(double value, int seconds, boolean rounded);
    void onChartLoaded();
    void onChartLoading();
    void onChartClear();
    void onChartRefresh();
    void onCrosshairStart();
    void onCrosshairStop();
    void onCrosshairChanged(boolean crosshairEnabled);

    /**
     * Trade and stream events. onStreamOpened gives the id, channel, heartbeat in milliseconds, a
     * live flag and a detail flag.
     */
    void onTradesStart();
    void onTradesStop();
    void onTradesReceived(ArrayList trades);
    void onStreamOpened(String id, String channel, int beatMs, boolean isLive, boolean detailed);
    void onStreamClosed();
    void onStreamError();
    void onStreamReset();
    void onStreamRetry();
    void onSnapshotStart();
    void onSnapshotUpdate(double value, int seconds, boolean rounded, String unit);
    void onSnapshotStop();
    /**
     * A snapshot delivers bids, asks, trades and history as four separate untyped lists in one
     * call.
     */
    void onSnapshot(ArrayList bids, ArrayList asks, ArrayList trades, ArrayList history);
    /**
     * Unlike the snapshot, the order book arrives as one typed response object.
     */
    void onOrderBook(OrderBookResponse orderBook);
    void onBookRefresh();
    void onBookStart();
    void onBookStop();
    void onBookClear();
    void onBookReset();
    void onBookReady();
    void onBookSideChanged(boolean isBuy);
    void onOrderBookReset();
    void onOrderBookError();
    void onOrderBookEmpty();

    /**
     * Ladder, subscription, channel and tag events. onTags pairs a title with an untyped tag list.
     */
    void onLadderStart();
    void onLadderStop();
    void onLadderRefresh();

    void onSubscribe();
    void onTopic(String topic);
    void onChannel(String channel);
    void onChannelClosed();
    void onTags(String title, ArrayList tags);

    /**
     * Poll controls. onPollResults passes the result count separately from the list.
     */
    void onPollEnabled(boolean enabled);
    void onPollStart();
    void onPollStop();
    void onPollRefresh();
    void onPollStatus(String status);
    void onPollResults(ArrayList results, int count);
    void onPollReset();

    /**
     * Price, mark and tick events. Prices are doubles, and onMarkUpdated pairs its value with a
     * mark string.
     */
    void onLastPrice(double lastPrice);
    void onPriceTick(double price);
    void onPriceFeedStart();
    void onMarkStart();
    void onMarkStop();
    void onMarkUpdated(double value, String mark);
    void onMarkCleared();
    void onTickStart();
    void onTick();
    void onTickEnd();
    void onTickReset();
    void onTickEnabled(boolean enabled);
    void onTickRefresh();
    void onTickSize(double tickSize);
    void onTargetPrice(double targetPrice);
    /**
     * Passes range data and market prices as two lists with symbol, timeframe, an int type and a
     * candle count.
     */
    void onRangeData(ArrayList rangeData, ArrayList marketPrices, String symbol, String timeframe, int type, int candles);
    /**
     * Gives the range as its minimum and maximum, with no symbol attached.
     */
    void onRangeChanged(double min, double max);

    /**
     * Depth events. onLevelsLoaded passes the levels, a combined bid-and-ask list and an all flag.
     */
    void onDepthStart();
    void onDepthStop();
    void onDepthChanged(double value);
    void onDepthClear();
    void onDepthRefresh();
    void onLevelsLoaded(ArrayList levels, ArrayList bidsAsks, boolean isAll);

    void onLayoutStart();
    void onLayoutStop();
    /**
     * The column count and title array arrive separately, so an implementer should check the
     * array's length rather than rely on the count.
     */
    void onColumnsChanged(int columnCount, String[] columnTitles);
    void onSelectionStart();
    void onSelectionStop();
    void onSelectionChanged(String selectedRow);
    void onItemsPaged(ArrayList items, int page);
    /**
     * The scale here is a float, while other scale and offset values in this interface are
     * doubles.
     */
    void onScaleChanged(float scale);
    void onZoomIn();
    void onZoomOut();
    void onPanOffset(double offset);

    /**
     * State, filter, sort and visibility events. onSortChanged passes the sorted list with an int
     * direction.
     */
    void onStateStart();
    void onStateStop();
    void onStateReset();
    void onStateChanged(String value, String state);
    void onFilterStart();
    void onFilterClear();
    void onSortStart();
    void onSortChanged(ArrayList sortedItems, int direction);
    void onNoteChanged(String note);
    void onVisibleChanged(boolean isVisible);
    /**
     * Balance events carry a single double or a count, not a list of balances.
     */
    void onBalanceStart();
    void onBalanceStop();
    void onBalanceChanged(double balance);
    void onBalanceCount(int count);
    void onBalanceRefresh();

    /**
     * Order and position events. onOrderDetail and onOrderUpdated take a typed order response.
     */
    void onOrderDetail(OrderDetailResponse order, String symbol);
    void onOrderUpdated(OrderDetailResponse order, boolean isUpdate);
    /**
     * Bundles price, quantity, symbol, pair, order type, side, message and two creation flags into
     * one call. The argument order must match exactly, because many of these parameters share the
     * same type.
     */
    void onOrderPlaced(double price, double quantity, String symbol, String pair, String orderType, String side, String message, boolean createOrder, boolean addPair);
    void onOrderCancelled();
    void onOrderEdited();
    void onPositionStart();
    void onPositionStop();
    void onPositionChanged(boolean isUpdate);
    void onTradeResult(BrokerTradeResult result);

    /**
     * Pair events. onPairSelected takes only a symbol.
     */
    void onPairsLoaded(ArrayList pairs);
    void onPairSelected(String symbol);
    void onUnpair();

    /**
     * History and marker events. onHistoryLoaded passes a count, and onHistoryPage passes a total
     * page count.
     */
    void onHistoryIndex(int index);
    void onHistoryLoaded(ArrayList history, int count);
    void onHistoryPage(ArrayList page, int totalPages);
    void onMarkerStart();
    void onMarkerPosition(int position);
    void onMarkerStop();
    void onCountChanged(int count);
    /**
     * Market info arrives as an untyped HashMap.
     */
    void onMarketMap(HashMap marketInfo);
    void onMarkPriceUpdated(double markPrice, String symbol);

    void onDataLoaded(ArrayList data, String source);

    /**
     * Message, status, label and error events, each passing plain strings or nothing.
     */
    void onMessage(String message);
    void onStatus(String status);
    void onStatusStart();
    void onStatusChanged(String status);
    void onStatusStop();
    void onQuoteStatus(String status);
    void onLabelChanged(String label);
    void onTooltipShow();
    void onError(String message);
    void onErrorCleared();
    void onAlertStart();
    void onAlertStop();
    void onAlertText(String message);
    /**
     * Carries the alert text along with separate popup and sound flags.
     */
    void onAlertChanged(String message, boolean popupEnabled, boolean soundEnabled);
    void onQuoteAlert(double changePercent);

    /**
     * onExchangeInfo takes base, quote and then info, while onExchangeInfoLoaded takes info, base
     * and then quote. Arguments cannot be forwarded between them in the same order.
     */
    void onExchangeInfo(String baseAsset, String quoteAsset, ExchangeInfoItem exchangeInfo);
    void onExchangeInfoLoaded(ExchangeInfoItem exchangeInfo, String baseAsset, String quoteAsset);
    void onMarketUpdate(String baseAsset, String quoteAsset, String status);

    /**
     * Save outcomes are split into done and error callbacks, with no payload.
     */
    void onSave();
    void onSaveDone();
    void onSaveError();

    void onReplay();
    /**
     * Trades and orders are filtered through parallel signatures, each with a filter type and a
     * feed flag.
     */
    void onTradesFiltered(ArrayList trades, String filterType, boolean isFeed);
    void onOrdersFiltered(ArrayList orders, String filterType, boolean isFeed);

    /**
     * Chart view controls for source, auto-scale, series selection, zoom, pan and bounds.
     */
    void onSourceChanged(String source);
    void onAutoScaleChanged(boolean autoScale);
    void onSeriesSelected(String seriesId);
    void onZoomReset();
    void onPanStart();
    void onPanEnd();
    void onPanStop();
    void onBoundsReset();

    /**
     * Passes three strings named messages, subscription and data, in that order.
     */
    void onEventReceived(String messages, String subscription, String data);

    void onTapReady();

    /**
     * Quote events. onQuoteUpdate pairs a quote with its symbol, and onQuoteChanged passes the
     * quote alone.
     */
    void onQuoteUpdate(double quote, String symbol);
    void onQuotesLoaded(ArrayList quotes, String symbol);
    void onQuoteChanged(double quote);
    void onQuotesRefresh();
    void onQuotesStart();
    void onQuotesStop();
    void onQuoteReset();
    void onQuoteClear();

    void onHistoryStart();
    void onHistoryStop();

    /**
     * Loading and content visibility, notifications, limit price and item or row loading.
     * onRowsLoaded's append flag separates adding rows from replacing them.
     */
    void onLoadingShown();
    void onLoadingHidden();
    void onContentShown();
    void onContentHidden();
    void onNotificationsChanged(boolean enabled);
    void onLimitPriceUpdated(double price, String symbol);
    void onItemsLoaded(ArrayList items);
    void onRowsLoaded(ArrayList rows, boolean append);
    /**
     * The only method returning an int, so a caller can ask for the implementer's item count
     * directly.
     */
    int getItemCount();
}
