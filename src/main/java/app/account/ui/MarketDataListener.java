package app.account.ui;

import com.zalvelio.forbittrex.modules.trading.domain.model.generic.BrokerTradeResult;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.ChartHistoryTickerItem;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.ExchangeInfoItem;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.OrderBookResponse;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.OrderDetailResponse;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Broad callback contract for market data screens covering connection, chart, book, quotes, orders
 * and balances.
 */
public interface MarketDataListener {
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
     * Connection lifecycle callbacks; reconnect and retry are separate so a retry can follow a
     * timeout without a prior disconnect.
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
    /**
     * Polled by the sender to decide whether stream callbacks can be delivered.
     */
    boolean isConnected();
    void onHeartbeat();
    void onPing();
    void onLatency(double value);
    /**
     * isMs and unit tell the receiver how to render the value, since seconds and milliseconds
     * share this callback.
     */
    void onLatencyChanged(double value, int seconds, boolean isMs, String unit);
    void onServerNote(String text);

    void onSessionStart();
    void onSessionEnd();
    void onSessionExpired();
    void onAuthStart();
    void onAuthDone();
    void onAuthError();
    /**
     * Both arguments are plain strings naming what the auth change applies to.
     */
    void onAuthChanged(String symbol, String id);
    void onCredentialsReset();

    void onMarketOpen();
    void onMarketClose();
    void onMarketHalt();
    void onMarketRefresh();
    void onMarketSelected(String symbol);
    void onSymbolLoaded(String symbol);
    /**
     * Separate symbol callbacks let each panel switch market independently.
     */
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
     * Count, symbol, timeframe and id let the receiver drop candles for a chart it no longer
     * shows.
     */
    void onCandlesLoaded(ArrayList candles, int count, String symbol, String timeframe, String id);
    /**
     * Same arguments as the loaded call, but applied to data already present.
     */
    void onCandlesUpdated(ArrayList candles, int count, String symbol, String timeframe, String id);
    void onCandlesRefresh();
    /**
     * Gives the first and second candle together with the count so the receiver can compute
     * spacing or change.
     */
    void onCandlePair(int count, ChartHistoryTickerItem first, ChartHistoryTickerItem second);
    /**
     * The seconds and isMs arguments describe the time base of the metric value.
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

    void onTradesStart();
    void onTradesStop();
    void onTradesReceived(ArrayList trades);
    /**
     * beatMs is a heartbeat interval in milliseconds; isLive and detailed choose the stream mode.
     */
    void onStreamOpened(String id, String channel, int beatMs, boolean isLive, boolean detailed);
    void onStreamClosed();
    void onStreamError();
    void onStreamReset();
    void onStreamRetry();
    void onSnapshotStart();
    void onSnapshotUpdate(double value, int seconds, boolean rounded, String unit);
    void onSnapshotStop();
    /**
     * Delivers a full snapshot in one call so bids, asks, trades and history stay consistent with
     * each other.
     */
    void onSnapshot(ArrayList bids, ArrayList asks, ArrayList trades, ArrayList history);
    void onOrderBook(OrderBookResponse orderBook);
    void onBookRefresh();
    void onBookStart();
    void onBookStop();
    void onBookClear();
    void onBookReset();
    void onBookReady();
    /**
     * true selects the buy side of the book, false the sell side.
     */
    void onBookSideChanged(boolean isBuy);
    void onOrderBookReset();
    void onOrderBookError();
    void onOrderBookEmpty();

    void onLadderStart();
    void onLadderStop();
    void onLadderRefresh();

    void onSubscribe();
    void onTopic(String topic);
    void onChannel(String channel);
    void onChannelClosed();
    void onTags(String title, ArrayList tags);

    void onPollEnabled(boolean enabled);
    void onPollStart();
    void onPollStop();
    void onPollRefresh();
    void onPollStatus(String status);
    void onPollResults(ArrayList results, int count);
    void onPollReset();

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
     * Type and candles describe the range request so the receiver can match the reply to its
     * query.
     */
    void onRangeData(ArrayList rangeData, ArrayList marketPrices, String symbol, String timeframe, int type, int candles);
    void onRangeChanged(double min, double max);

    void onDepthStart();
    void onDepthStop();
    void onDepthChanged(double value);
    void onDepthClear();
    void onDepthRefresh();
    /**
     * isAll marks a complete level set instead of a partial update.
     */
    void onLevelsLoaded(ArrayList levels, ArrayList bidsAsks, boolean isAll);

    void onLayoutStart();
    void onLayoutStop();
    /**
     * columnTitles is expected to hold columnCount entries.
     */
    void onColumnsChanged(int columnCount, String[] columnTitles);
    void onSelectionStart();
    void onSelectionStop();
    void onSelectionChanged(String selectedRow);
    void onItemsPaged(ArrayList items, int page);
    void onScaleChanged(float scale);
    void onZoomIn();
    void onZoomOut();
    void onPanOffset(double offset);

    void onStateStart();
    void onStateStop();
    void onStateReset();
    void onStateChanged(String value, String state);
    void onFilterStart();
    void onFilterClear();
    void onSortStart();
    /**
     * The sign or value of direction selects ascending or descending order.
     */
    void onSortChanged(ArrayList sortedItems, int direction);
    void onNoteChanged(String note);
    void onVisibleChanged(boolean isVisible);
    void onBalanceStart();
    void onBalanceStop();
    void onBalanceChanged(double balance);
    void onBalanceCount(int count);
    void onBalanceRefresh();

    void onOrderDetail(OrderDetailResponse order, String symbol);
    void onOrderUpdated(OrderDetailResponse order, boolean isUpdate);
    /**
     * createOrder and addPair tell the receiver whether to place the order and whether to add the
     * pair to its list.
     */
    void onOrderPlaced(double price, double quantity, String symbol, String pair, String orderType, String side, String message, boolean createOrder, boolean addPair);
    void onOrderCancelled();
    void onOrderEdited();
    void onPositionStart();
    void onPositionStop();
    void onPositionChanged(boolean isUpdate);
    void onTradeResult(BrokerTradeResult result);

    void onPairsLoaded(ArrayList pairs);
    void onPairSelected(String symbol);
    void onUnpair();

    void onHistoryIndex(int index);
    void onHistoryLoaded(ArrayList history, int count);
    void onHistoryPage(ArrayList page, int totalPages);
    void onMarkerStart();
    void onMarkerPosition(int position);
    void onMarkerStop();
    void onCountChanged(int count);
    /**
     * Raw map, so key and value types are agreed only by convention.
     */
    void onMarketMap(HashMap marketInfo);
    void onMarkPriceUpdated(double markPrice, String symbol);

    void onDataLoaded(ArrayList data, String source);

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
     * Popup and sound flags choose how the alert is presented.
     */
    void onAlertChanged(String message, boolean popupEnabled, boolean soundEnabled);
    void onQuoteAlert(double changePercent);

    /**
     * Two exchange info callbacks take the same data in a different argument order; callers must
     * match each signature.
     */
    void onExchangeInfo(String baseAsset, String quoteAsset, ExchangeInfoItem exchangeInfo);
    void onExchangeInfoLoaded(ExchangeInfoItem exchangeInfo, String baseAsset, String quoteAsset);
    void onMarketUpdate(String baseAsset, String quoteAsset, String status);

    void onSave();
    void onSaveDone();
    void onSaveError();

    void onReplay();
    void onTradesFiltered(ArrayList trades, String filterType, boolean isFeed);
    void onOrdersFiltered(ArrayList orders, String filterType, boolean isFeed);

    void onSourceChanged(String source);
    void onAutoScaleChanged(boolean autoScale);
    void onSeriesSelected(String seriesId);
    void onZoomReset();
    void onPanStart();
    void onPanEnd();
    void onPanStop();
    void onBoundsReset();

    /**
     * All three parts arrive as strings and are parsed by the receiver.
     */
    void onEventReceived(String messages, String subscription, String data);

    void onTapReady();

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

    void onLoadingShown();
    void onLoadingHidden();
    void onContentShown();
    void onContentHidden();
    void onNotificationsChanged(boolean enabled);
    void onLimitPriceUpdated(double price, String symbol);
    void onItemsLoaded(ArrayList items);
    /**
     * append adds rows to the current list rather than replacing it.
     */
    void onRowsLoaded(ArrayList rows, boolean append);
    /**
     * Queried by the sender; should return the count currently held without changing state.
     */
    int getItemCount();

    void showErrorMessage(String string);
    void showOrders(ArrayList openOrders, int ordersPage, String activeSubTab, String quoteCurrency, String symbol);
    void showPositions(ArrayList openPositions, int positionsPage, String activeSubTab, String quoteCurrency, String symbol);
    void selectChartTab(String chartType, String activeSubTab);
    void setOrderTypes(ArrayList orderTypeLabels, int selected);
    void showTrades(ArrayList trades);
    void showChartLoading(boolean visible);
    void setChartData(ArrayList chartSourceEntries, String chartType, boolean boolean3);
    void setVolumeData(ArrayList chartSourceEntries, boolean boolean2);
    void onChartReady();
    void showBalance(double value, String stripped);
    void updatePrice(double value1);
    void setupChart(String chartType, String activeSubTab, int chartDepth, boolean reduceOnly, boolean isFutures);
    void showSmaOne();
    void hideSmaOne();
    void showSmaTwo();
    void hideSmaTwo();
    void invalidateChart();
    void showCost(double cost, String currency);
    void setAmountPercent(float percent);
    void updateOrderSummary();
    void showOrderBook(OrderBookResponse response);
    void showOrderConfirmation(String s);
    void hideProgress();
    void enableOrderButtons();
    void showError(String errorText, boolean boolean2, boolean boolean3);
    void showBrokerTradeResult(BrokerTradeResult result);
    void showFavorite(boolean favorite);
    void showOrderList(ArrayList rows, int i);
    void prepareMarketView();
    void resetInputs();
    void showMarket(String fiatCurrency, String symbol, ExchangeInfoItem exchangeInfo);
    void showCoinInfo(ExchangeInfoItem exchangeInfo, String cSymbolX, String cAlertsView);
    void showMarginDisabled();
    void showMarginLoading();
    void hideMarginLoading();
    void showMarginEnabled();
    void onMarketLoaded();
    void selectLeverageOption(int i);
    void setPostOnlyChecked(boolean value1);
    void setReduceOnlyChecked(boolean value1);
    void setCloseChecked(boolean value1);
    void selectTimeInForce(int iTimeWeight);
    void showPrice(double newPrice, int orderTypeIndex, boolean hasPosition2, String newPriceUsd);
    void showBidPrice(double bidPrice, int orderTypeIndex, boolean hasPosition2, String bidUsd);
    void showAskPrice(double askPrice, int orderTypeIndex, boolean hasPosition2, String askUsd);
    void showAmount(double amount, int orderTypeIndex, boolean hasPosition2);
    void showTotal(double total, int orderTypeIndex, boolean hasPosition2);
    void setSymbolName(String display);
    void setQuoteCurrency(String quoteCurrency);
    void setFiatCurrencyLabel(String availableBalance);
    void setTotalValue(double double1, String quoteCurrency);
    void setTakeProfitPrice(double double1, int int2);
    void setStopLossPrice(double double1, int int2);
    void setSellButtonLabel(String label, String labelPrice);
    void showOrderStatusMessage(String message, boolean boolean2, boolean boolean3);
    void setBestBidOfferEnabled(boolean value1);
    void setAlertOptions(ArrayList alertRows, int int2);
    void setCostLabel(String string);
    void setPairInfo(String string1, String quoteCurrency, String symbol);
    void clearPriceInput();
    void clearAmountInput();
    void setTotalCurrencyLabel(String availableBalance);
    void clearTriggerInput();
    void clearTrailingInput();
    void hideOrderStatus();
    void hideOrderBook();
    void hideTrades();
    void hideDepthChart();
    void hideOpenOrders();
    void showCustomName(String customName);
    void hideCustomName();
    void showChartPoints(ArrayList chartPoints, int index);
    void setVolumeLabel(String volumeText);
    void refreshBalanceView();
    void refreshPositionView();
    void setAvailableAmount(double amount, String currency);
    void refreshAvailableAmount();
    void showPriceInput();
    void hidePriceInput();
    void hideLimitOptions();
    void showLimitOptions();
    void hideStopPriceInput();
    void hideTrailingInput();
    void hideConditionalInput();
    void showTimeInForce();
    void hideTimeInForce();
    void hideOrderFlagsSection();
    void showOrderFlagsSection();
    void updateOrderForm();
    void showOrderOptionsPanel();
    void hideOrderOptionsPanel();
    void showTriggerPriceSection();
    void hideTriggerPriceSection();
    void showNotLoggedInMessage(String message);
    void showError(String message);
    void clearForm();
    void setPercentShortcuts(ArrayList leverageOptions, ArrayList historyRows, ArrayList balanceRows, ArrayList priceOptions);
    void showPriceShortcuts();
    void showStopShortcuts();
    void showTakeProfitShortcuts();
    void showStopLossShortcuts();
    void hidePriceShortcuts();
    void hideStopShortcuts();
    void hideTakeProfitShortcuts();
    void hideStopLossShortcuts();
    void setCancelProgress(int value1);
    void hideCancelProgress();
    void showSummary(String string);
    void setOrderStatusProgress(int value1);
    void hideOrderStatusProgress();
    void setOrderBookItems(ArrayList orderBook);
    void setOrderTypeOptions(ArrayList orderTypeLabels, int int2);
    void clearOrderInputs();
    void setTriggerTypeOptions(ArrayList pendingList, int arrayIndex);
    void resetPriceInputs();
    void resetAmountInputs();
    void resetTotalInput();
    void showFuturesOptions();
    void hideFuturesOptions();
    void setOrderParams(HashMap orderParams);
    void refreshBalanceViews();
    void updateOrderButtons();
    void showFuturesPrices(double feeRate, double executedAmount);
    void hideFuturesPrices();
    void setOrderMarkers(Object object);
    void setTrailingOffset(double trailingOffsetPrice);
    void hideOrderDialog();
    void showHintDialog(String errorMessage);
    void showInfoDialog(String apiKeyHint);
    void closeOrderDialog();
    void showCancelOrderDialog(OrderDetailResponse orderItem, String message);
    void clearIndicators();
    void showChartData(ArrayList output, String chartType, boolean boolean3);
    void showVolumeData(ArrayList output, boolean boolean2);
    void disablePriceInput();
    void hidePriceSteppers();
    void enablePriceInput();
    void showPriceSteppers();
    void setFavoriteChecked(boolean isFavorite);
    void stopChartUpdates();
    void closeScreen();
    void setOrderPanelVisible(boolean value1);
    void showLeverageDialog(ArrayList leverageOptions, String leverageText);
    void onPriceChanged();
    void onTakeProfitChanged();
    void showProgress();
    void showErrorDialog(String string);
    void onMarginAccountCreated();
    void onSellPriceChanged();
    void setLeverageText(String shownLeverage);
    void onStopOcoPriceChanged();
    void getVisibleItemCount();
    void clearPrimaryIndicator();
    void setIndicatorData(ArrayList<Object> arrayList1, String chartType);
    void onIntervalChanged();
    void onStopPriceTextChanged();
    void showGtcOptions();
    void hideGtcOptions();
    void showOrdersLoading();
    void onTriggerPriceChanged();
    void refreshVolumeIndicator();
    void onStopPriceChanged();
    void refreshChart();
    void refreshIndicators();
    void showLimitInputs();
    void hideTriggerRow();
    void hideTotalRow();
    void hideStopRow();
    void hideLimitRow();
    void setPriceHint(String string);
    void hideLeverageRow();
    void hideFeeRow();
    void hideTakeProfitRow();
    void hideExecutionRows();
    void hideOrderOptions();
    void hideTrailingDetails();
    void showMarketInputs();
    void setMarketPrice(double basePrice);
    void showMarketPriceRow();
    void hideMarginRow();
    void showTriggerRow();
    void setOperator(String string);
    void showStopRow();
    void showConditionRow();
    void showTrailingRow();
    void showTrailingHint();
    void showTrailingAmounts();
    void showOcoRow();
    void refreshLayout();
    void hideMarginMessage();
    void hidePositionModeMessage();
    void showLeverageLoading();
    void hideLeverageLoading();
    void showLeverageError(String errorMsg);
    void onLeverageSaved();
    void showLeverageValue(String displayLeverage);
    void showNoChartMessage();
    void refreshTotals();
    void showMarginTypeLoading();
    void hideMarginTypeLoading();
    void showMarginTypeError(String errorMsg);
    void showNotionalValue(double estimatedCost, String displayCurrency);
    void setPercentBar(float pctValue);
    void refreshExecutedDisplay();
    void showPositionModeLoading();
    void hidePositionModeLoading();
    void showPositionModeError(String errorMsg);
    void showPositionModeValue(String displayMode);
    void refreshFeeTotal();
    void setLeverageDisplay(String leverageValue);
    void showOrderMessage(String notice, boolean boolean2, boolean boolean3);
    void refreshPnlDisplay();
    void refreshUnrealizedPnl();
    void setCandleSmas(String candleSmaOne, String amountText, String candleSmaThree);
    boolean isViewBusy();
    void updateAmountFields();
    void showInvalidMarket();
    void setHeaderInfo(String string1, String marketLabel, ExchangeInfoItem exchangeInfo);
    void showFuturesPanel();
    void showSpotPanel();
    void resetFields();
    void showFuturesFields();
    void showSpotFields();
    void setFilledFilterEnabled(boolean value1);
    void setMarginVisible(boolean value1);
    void setSecondaryVisible(boolean value1);
    void setStopVisible(boolean value1);
    void setTrailingVisible(boolean value1);
    void setHedgeVisible(boolean value1);
    void showLeverageControls();
    void showMarginControls();
    void showPositionControls();
    void showSpotControls();
    void updateFuturesLimits(double feeRate, double executedAmount);
    void updateSpotLimits();
    void refreshBalance();
    void showHelpDialog();
    void showTradingDisabledMessage();
    void setBestBid(int value1);
    void setPriceDisplay(int int1, String availableBalance);
    void showSlTriggerType(String amountSource);
    void prepareOrderSubmit();
    void showOrderProgress(String string1, boolean boolean2, boolean boolean3);
    void setAmountValue(int value1);
    void resetDisplay();
    void showLimitPanel();
    void hideLimitPanel();
    void setSlTriggerValue(double executedAmount, int countDecimals);
    void setSlPriceDisplay(double executedAmount);
    void setSlPercentText(String percentText);
    void showSubmitting();
    void onDataChanged();
    void setRangeFilter(double feeRate, double executedAmount, String string3, String string4, String string5, String string6, String string7, boolean boolean8, boolean boolean9);
    void showHidden();
    void hideHidden();
    void setChartIntervals(int chartDepth, String[] labels);
    void showTimeSelector();
    void hideTimeSelector();
    void setOcoPriceDisplay(double bidPrice2);
    void showBtcHint();
    void refreshMarketData();
    void showTpTriggerType(String priceSource);
    void showTakeProfitPanel();
    void hideTakeProfitPanel();
    void clearViews();
    void setTpPriceDisplay(double askPrice2);
    void showTrailing();
    void hideTrailing();
    void showPositions();
    void hidePositions();
    void setOrdersFor(String exchangeName, ArrayList orders);
    void showMarkers();
    void hideMarkers();
    void showLeverage(String price0);
    void clearLeverageError();
    void showChartItem(int index, ChartHistoryTickerItem pos, ChartHistoryTickerItem month0);
    void refreshContent();
    void showSellPricePercent(String string);
    void showAmount(double amount);
    void showTotal(double amountLeft, String availableBalance);
    void resetForm();
    void showTakeProfitPercent(String string);
    void showEditPanel();
    void showTakeProfitPrice(double feeRate, int requestLen0);
    void updateTakeProfitPrice(double feeRate);
    void notifyInputChanged();
    void showTrailingOffsetPrice(double trailingOffsetPrice);
    void showOrderResult(OrderDetailResponse response, boolean boolean2);
    void hideEditPanel();
    void refreshOrderTypes();
    void showMarginModeControls();
    void showReduceOnlyControls();
    void hideFuturesControls();
    void showConfirmation();
    void showOrderTypeInfo(String info);
    void showTriggerPrice(double triggerPrice);
    void showOptions();
    void startRefresh();
    void showValue(double currentPrice);
    void showMargin(double allocatedMargin, String name);
    void setPercentSlider(float percentage);
    void dismiss();
    void showPostOnlyEnabled();
    void showPostOnlyDisabled();
}
