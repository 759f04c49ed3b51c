package app.trading.presenter;

import android.content.Context;
import android.os.CountDownTimer;
import app.base2.BasePresenter;
import app.billing.BillingController;
import app.callbacks2.BooleanCallback;
import app.callbacks2.SellOrderCallback;
import app.callbacks2.TickerCallback2;
import app.chart.presenter.ChartIndicatorPresenter;
import com.zalvelio.forbittrex.R;
import com.zalvelio.forbittrex.modules.common.domain.model.GenericError;
import com.zalvelio.forbittrex.modules.favorites.domain.model.FavoriteItem;
import com.zalvelio.forbittrex.modules.main.presentation.ui.activity.MainRDActivity;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.BrokerTradeResult;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.ExchangeInfoItem;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.MarketSummaryItem;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.SellOrderResponse;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.TickerResponse;
import com.zalvelio.forbittrex.modules.trading.domain.repository.OrdersRepository;
import favorites.FavoritesInteractor;
import app.util.ExchangeFuturesList;
import app.util.MarketFormatUtils;
import app.util.TimeInForceList;
import app.util.TradingConstants;
import app.chart.service.OrdersInteractor;
import app.account.ui.MarketDataListener;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Timer;

public class OrderFormPresenter extends BasePresenter {

    private double lastPrice = 0;
    private String orderType = "Limit";
    private String executionMode = "NORMAL";
    private ExchangeInfoItem exchangeInfo;
    private double entryPrice = 0.00;
    private double bidPriceRaw = 0;
    private double askPriceRaw = 0;
    private double indexPrice = 0;
    private double triggerPrice = 0;
    private double marketPrice = 0;
    private double askPrice2 = 0;
    private double bidPrice2 = 0;
    private double trailingOffsetPrice  = 0;
    private double amountLeft = 0;
    private double executedAmount = 0;
    private String amountSource = "LAST_PRICE";
    private String triggerType = "LAST_PRICE";
    private double callPrice = 0;
    private double amount = 0;
    private double currentPrice = 0;
    private String errorMessage;
    private boolean isAutoFill = false;
    private boolean canPlace;
    boolean active;
    private boolean confirmedFlag;
    private boolean autoRefresh;
    private boolean confirmed = false;
    private boolean isSubmitted = false;
    private String priceText;
    private String amountText;
    private boolean flagB1;
    private OrdersRepository.OrderBookCallback orderBookCallback;
    private OrdersInteractor tradeApi;
    private FavoritesInteractor userSession;
    private ChartIndicatorPresenter chartSource;
    private BillingController settingsStore;
    private ArrayList fills;
    private String chartSymbol;
    private String candleSmaOne;
    private TradingConstants.PriceAdjustment actionType;
    private int positionsPage;
    private MarketDataListener view;
    private String symbol = "";
    private String fiatCurrency = "USD";
    private String chartType;
    private ArrayList alertRows;
    private ArrayList chartHistory;
    private ArrayList chartIndicators;
    private ArrayList historyRows;
    private ArrayList balanceRows;
    private ArrayList indicatorNames;
    private ArrayList leverageOptions;
    private String marketType;
    private ArrayList orderTypeLabels;
    private ArrayList orderTypeKeys;
    HashMap orderParams;
    DecimalFormat priceFormat;
    DecimalFormat priceFormat2;
    DecimalFormat amountFormat;
    DecimalFormat percentFormat;
    DecimalFormat totalFormat;
    private Timer refreshTimer2;
    private boolean chartReady;
    private CountDownTimer countDownTimer;
    private boolean confirmReturn;
    private boolean limitReturn;

    protected MainRDActivity activity;
    protected Context context;

    // Builds the sell confirmation text for the current order type, appends the enabled
    // order options and shows it in the view.
    private void showSellConfirmation() {
        String cAlertsView = settingsStore.getCurrencySymbol(fiatCurrency);
        boolean fiat = canTrade();
        String s;
        try {

            // When canTrade() is true the currency symbol is blanked, so the amounts in the text
            // appear without it.
            if (fiat == true) {
                cAlertsView = "";
            }

            // new BigDecimal(double) keeps the full binary expansion of the double, so it is
            // rounded to 10 places before formatting. For example, 0.1 becomes 0.1000000000, and
            // priceFormat2 then decides the digits shown.
            String sPrice = priceFormat2.format(new BigDecimal(callPrice).setScale(10, RoundingMode.HALF_DOWN));
            String sPrice2 = priceFormat2.format(new BigDecimal(askPrice2).setScale(10, RoundingMode.HALF_DOWN));
            String sPrice3 = priceFormat2.format(new BigDecimal(bidPrice2).setScale(10, RoundingMode.HALF_DOWN));
            String sPrice4 = priceFormat2.format(new BigDecimal(trailingOffsetPrice).setScale(10, RoundingMode.HALF_DOWN));
            String sPrice5 = priceFormat2.format(new BigDecimal(amountLeft).setScale(10, RoundingMode.HALF_DOWN));
            String sPrice6 = priceFormat2.format(new BigDecimal(triggerPrice).setScale(10, RoundingMode.HALF_DOWN));
            String sPrice7 = MarketFormatUtils.formatByMagnitude(amount, callPrice,false, 8);

            String sCurrentPrice = priceFormat2.format(new BigDecimal(currentPrice).setScale(10, RoundingMode.HALF_DOWN));

            // The leading space lets the total clause be appended directly after the sentence in
            // the templates that use it.
            sPrice7 = " " + String.format(context.getString(R.string.for_a_total_of_text), sPrice7, cAlertsView);

            boolean fIsTaker = isBestBidOfferEnabled();

            String sxSymbol = symbol;
            // Contract pairs show a contracts label instead of a quantity unit. Other pairs use
            // the exchange's quantity unit, or fall back to the symbol when exchange info is
            // missing.
            if (isContractPair() == true) {
                sxSymbol = "(" + context.getString(R.string.contracts) + ")";
            } else {
                if (exchangeInfo != null) {
                    sxSymbol = exchangeInfo.getQuantityUnit();
                }
            }

            // The branch order matters. Limit is tested first, so a Limit order keeps its limit
            // text even with best bid/offer on. For every later type, best bid/offer switches the
            // text to the market wording.
            if (orderType.equalsIgnoreCase("Limit")) {
                s = String.format(context.getString(R.string.order_type_sell_limit_confirmation_text), sCurrentPrice, sxSymbol, sPrice, cAlertsView, sPrice7);
            } else if (orderType.equalsIgnoreCase("Market") || fIsTaker) {
                s = String.format(context.getString(R.string.order_type_sell_market_confirmation_text), sCurrentPrice, sxSymbol, sPrice7);
            } else if (orderType.equalsIgnoreCase("StopLoss")) {
                s = String.format(context.getString(R.string.order_type_sell_stop_loss_confirmation_text), sCurrentPrice, sxSymbol, sPrice, cAlertsView, sPrice7);
            } else if (orderType.equalsIgnoreCase("TakeProfit")) {
                s = String.format(context.getString(R.string.order_type_sell_take_profit_confirmation_text), sCurrentPrice, sxSymbol, sPrice, cAlertsView, sPrice7);
            } else if (orderType.equalsIgnoreCase("SETTLE-POSITION")) {
                s = String.format(context.getString(R.string.order_type_sell_settle_confirmation_text), sCurrentPrice, sxSymbol, sPrice, cAlertsView, sPrice7);
            } else if (orderType.equalsIgnoreCase("CondLimit")) {
                String sTriggerPrice3 = priceFormat2.format(new BigDecimal(triggerPrice).setScale(10, RoundingMode.HALF_DOWN));
                s = String.format(context.getString(R.string.order_type_sell_conditional_limit_confirmation_text), sCurrentPrice, sxSymbol, sPrice, cAlertsView, sTriggerPrice3);
            } else if (orderType.equalsIgnoreCase("CondMarket")) {
                String sTriggerPrice3 = priceFormat2.format(new BigDecimal(triggerPrice).setScale(10, RoundingMode.HALF_DOWN));
                s = String.format(context.getString(R.string.order_type_sell_conditional_market_confirmation_text), sCurrentPrice, sxSymbol, sTriggerPrice3);
            } else if (orderType.equalsIgnoreCase("STOP_LOSS_LIMIT")) {
                s = String.format(context.getString(R.string.order_type_sell_stop_loss_limit_confirmation_text), sCurrentPrice, sxSymbol, sPrice, sPrice2);
            } else if (orderType.equalsIgnoreCase("TAKE_PROFIT_LIMIT")) {
                s = String.format(context.getString(R.string.order_type_sell_take_profit_limit_confirmation_text), sCurrentPrice, sxSymbol, sPrice, sPrice2);
            } else if (orderType.equalsIgnoreCase("TrailingStop")) {
                s = String.format(context.getString(R.string.order_type_sell_trailing_stop_confirmation_text), sCurrentPrice, sxSymbol, sPrice4);
            } else if (orderType.equalsIgnoreCase("OCO")) {
                s = String.format(context.getString(R.string.order_type_sell_oco_limit_confirmation_text), sCurrentPrice, sxSymbol, sPrice, sPrice2, sPrice3);
            } else {
                s = "";
            }

            //INCLUDE any additional parameters

            String orderParms = "";

            // An option is listed only when its value is the string "true" in any case. A
            // non-String or null value throws here and is handled by the catch below.
            if (orderParams != null) {

                if (orderParams.containsKey("CLOSE")) {

                    if (((String) orderParams.get("CLOSE")).equalsIgnoreCase("true")) {
                        orderParms = orderParms + "- " + context.getString(R.string.close).replace("\n", " ") + "\n";
                    }

                }

                if (orderParams.containsKey("POST_ONLY")) {

                    if (((String) orderParams.get("POST_ONLY")).equalsIgnoreCase("true")) {
                        orderParms = orderParms + "- " + context.getString(R.string.post_only_text).replace("\n", " ") + "\n";
                    }

                }

                if (orderParams.containsKey("REDUCE_ONLY")) {

                    if (((String) orderParams.get("REDUCE_ONLY")).equalsIgnoreCase("true")) {
                        orderParms = orderParms + "- " + context.getString(R.string.reduce_only_text).replace("\n", " ") + "\n";
                    }

                }

                if (orderParams.containsKey("HIDDEN")) {

                    if (((String) orderParams.get("HIDDEN")).equalsIgnoreCase("true")) {
                        orderParms = orderParms + "- " + context.getString(R.string.hidden_text).replace("\n", " ") + "\n";
                    }

                }

                if (orderParams.containsKey("CLOSE_ON_TRIGGER")) {

                    if (((String) orderParams.get("CLOSE_ON_TRIGGER")).equalsIgnoreCase("true")) {
                        orderParms = orderParms + "- " + context.getString(R.string.close_on_trigger_text).replace("\n", " ") + "\n";
                    }

                }

                if (orderParams.containsKey("BEST_BID_OFFER")) {

                    if (((String) orderParams.get("BEST_BID_OFFER")).equalsIgnoreCase("true")) {
                        orderParms = orderParms + "- " + context.getString(R.string.best_bid_offer_text).replace("\n", " ") + "\n";
                    }

                }

                // The trigger type is listed only on futures markets, only for the stop,
                // take-profit and trailing order types, and only for the three known values. Any
                // other value adds no line.
                if (orderParams.containsKey("TRIGGER_TYPE")) {

                    if (MarketFormatUtils.isFuturesMarket(marketType) == true) {

                        String sTriggerType = (String) orderParams.get("TRIGGER_TYPE");

                        if (sTriggerType != null) {

                            if (isFuturesOrCoinM(marketType) == true) {

                                if ((orderType.equalsIgnoreCase("StopLoss") || orderType.equalsIgnoreCase("TakeProfit") ||
                                        orderType.equalsIgnoreCase("STOP_LOSS_LIMIT") || orderType.equalsIgnoreCase("TAKE_PROFIT_LIMIT") ||
                                        orderType.equalsIgnoreCase("TrailingStop")) == true) {

                                    //SHOW TRIGGERTYPE ONLY IF WE ARE USING ONE OF THESE ORDER TYPES
                                    if (sTriggerType.equalsIgnoreCase("LAST_PRICE")) {
                                        orderParms = orderParms + "- " + context.getString(R.string.trigger_colon) + " " + context.getString(R.string.trigger_type_last_title).replace("\n", " ") + "\n";
                                    } else if (sTriggerType.equalsIgnoreCase("INDEX_PRICE")) {
                                        orderParms = orderParms + "- " + context.getString(R.string.trigger_colon) + " " + context.getString(R.string.trigger_type_index_title).replace("\n", " ") + "\n";
                                    } else if (sTriggerType.equalsIgnoreCase("MARK_PRICE")) {
                                        orderParms = orderParms + "- " + context.getString(R.string.trigger_colon) + " " + context.getString(R.string.trigger_type_mark_title).replace("\n", " ") + "\n";
                                    }

                                }

                            }

                        }

                    }

                }

            }

            // The options section is appended only when at least one option line was produced.
            if (orderParms.isEmpty() == false) {
                s = s + "\n\n" + context.getString(R.string.options) + ":\n" + orderParms;
            }

        } catch (Exception e) {
            // Any failure while building the text falls back to the generic sell confirmation, so
            // the dialog is always shown.
            s = context.getString(R.string.order_type_sell_generic_confirmation_text);
        }

        view.showOrderConfirmation(s);

    }

    static void setFlagB1(OrderFormPresenter orderFormPresenter, boolean b) {
        orderFormPresenter.flagB1 = b;
    }

    private void applyFavoriteItem() {

        // The favorite item supplies the market type and unit. Its own pair name is used only when
        // exchange info cannot be loaded.
        FavoriteItem favItem = settingsStore.getFavoriteItem(marketType);

        if (favItem != null) {

            String sMarketType = favItem.getMarketType();
            String sMarketUnit = favItem.getMarketUnit();
            exchangeInfo = tradeApi.getExchangeInfo(sMarketType, sMarketUnit, marketType);

            //update pair name
            String sPair3 = "";

            if (exchangeInfo != null) {
                sPair3 = exchangeInfo.getPairName();
            } else {

                //but just in case we could not load exchange info
                sPair3 = favItem.getPairName();

            }

            setPairInfo(sMarketType, sMarketUnit, sPair3);

        }

    }

    //send order to the broker via the trading service
    private void placeSellOrder() {

        // The price is read once, before the asynchronous call, so later ticker updates do not
        // change the order that is sent.
        double price9 = currentPrice;

        try {
            // The amount is rounded to 10 places and stored as NOTIONAL. If formatting throws,
            // orderParams keeps whatever NOTIONAL it already held.
            String notional = amountFormat.format(new BigDecimal(amount).setScale(10, RoundingMode.HALF_DOWN));
            orderParams.put("NOTIONAL", notional);
        } catch (Exception e) {

        }

        boolean loginRequired = settingsStore.isLoginRequired();
        boolean demoMode = settingsStore.isDemoMode();

        // Trading requires login unless demo mode is on. The progress indicator is hidden and the
        // buttons are re-enabled here, because no callback will do it.
        if (loginRequired && !demoMode) {
            view.hideProgress();
            view.enableOrderButtons();
            showNotLoggedIn();
        } else {

            // autoRefresh is set before the request. An error clears it again, which stops the
            // balance refresh after ticker updates.
            autoRefresh = true;

            tradeApi.placeTrade(fiatCurrency, symbol, price9, callPrice, false, orderType, chartSymbol,  orderParams, new SellOrderCallback() {

                @Override
                public void onResult(SellOrderResponse item, GenericError error) {

                    if (getChartView(OrderFormPresenter.this) != null) {
                        if (error == null) {

                            String sUuid = null;

                            if (item != null) {
                                sUuid = item.getUuid();
                            }

                            // handleOrderResponse runs only when isMarketTradable returns false
                            // for the returned uuid. A null item passes a null uuid.
                            boolean tradable = getTradingService(OrderFormPresenter.this).isMarketTradable(sUuid, getExchangeName(OrderFormPresenter.this));

                            if (tradable == false) {
                                OrderFormPresenter.this.handleOrderResponse(item);
                            }

                        } else {

                            // These three codes also record the message as the last error code, in
                            // addition to showing it.
                            if (    (error.getCode().equalsIgnoreCase("ERROR_CODE_0429")) ||
                                    (error.getCode().equalsIgnoreCase("ERROR_CODE_0503")) ||
                                    (error.getCode().equalsIgnoreCase("ERROR_CODE_5000"))) {
                                setLastErrorCode(OrderFormPresenter.this, error.getMessage());
                            }

                            String errorText = error.getMessage();

                            // An empty message falls back to the generic error. Two known server
                            // messages are replaced with localized text, and all others are shown
                            // as received.
                            if (errorText == null || errorText.isEmpty()) {
                                errorText = context.getString(R.string.generic_error);
                            } else {
                                if (errorText.equalsIgnoreCase("APIKEY_INVALID")) {
                                    errorText = context.getString(R.string.invalid_api_keys_error);
                                } else {
                                    if (errorText.equalsIgnoreCase("DUST_TRADE_DISALLOWED_MIN_VALUE_50K_SAT")) {
                                        errorText = context.getString(R.string.min_transaction_50k_sat_error);
                                    }
                                }
                            }

                            getChartView(OrderFormPresenter.this).showError(errorText, false, false);

                            setAutoRefresh(OrderFormPresenter.this, false);

                        }

                    }

                }

                @Override
                public void onBrokerResult(BrokerTradeResult result) {

                    // Unlike onResult, this callback does not check whether the view is still
                    // attached.
                    getChartView(OrderFormPresenter.this).hideProgress();
                    getChartView(OrderFormPresenter.this).enableOrderButtons();
                    getChartView(OrderFormPresenter.this).showBrokerTradeResult(result);

                    // Only a completed broker trade refreshes the pair, the chart and the form,
                    // and notifies completion. An incomplete result only shows its status.
                    if (result.isCompleted()) {

                        applyPairName(OrderFormPresenter.this, getPair(OrderFormPresenter.this));
                        refreshChartData(OrderFormPresenter.this);
                        resetForm(OrderFormPresenter.this);
                        notifyOrderCompleted(OrderFormPresenter.this);
                    }

                }

            });


        }

    }

    private void syncFavoriteFlag() {
        // Without exchange info, the favorite state is neither read nor shown.
        if (exchangeInfo != null) {
            boolean favorite = userSession.isFavorite(exchangeInfo, marketType);
            exchangeInfo.setFavorite(favorite);
            view.showFavorite(favorite);
        }
    }

    static void setConfirmedFlag(OrderFormPresenter orderFormPresenter, boolean b) {
        orderFormPresenter.confirmedFlag = b;
    }

    private void applyMarketSummary() {

        MarketSummaryItem favItem = settingsStore.getMarketSummary(marketType);

        if (favItem != null) {

            String sMarketType = favItem.getMarketType();
            String sMarketUnit = favItem.getMarketUnit();
            exchangeInfo = tradeApi.getExchangeInfo(sMarketType, sMarketUnit, marketType);

            //update pair name
            String sPair3 = "";

            // Unlike applyFavoriteItem, a missing exchange info leaves the pair name empty here.
            if (exchangeInfo != null) {
                sPair3 = exchangeInfo.getPairName();
            }
            setPairInfo(sMarketType, sMarketUnit, sPair3);

        }

    }

    private void refreshTicker() {
        fetchTicker2(symbol);

    }

    private void updateAllOrders() {
        // -1 is passed as the list position for a full refresh.
        updateOrderList(-1);
    }

    static void setEntryPrice(OrderFormPresenter orderFormPresenter, double v) {
        orderFormPresenter.entryPrice = v;
    }


    private void fetchTicker2(String symbol) {

        tradeApi.getTicker(fiatCurrency, symbol, true, marketType, new TickerCallback2() {

            @Override
            public void onTicker(TickerResponse item, GenericError error) {

                // The callback can arrive after the view is detached. In that case nothing is
                // updated.
                if (getChartView(OrderFormPresenter.this) != null) {

                    // A ticker error is dropped silently, and the form keeps its previous prices.
                    if (error != null) {
                        return;
                    }

                    double bid, ask, bidRaw, askRaw, last;

                    if (item != null) {

                        bid = item.getBid();
                        ask = item.getAsk();
                        bidRaw = item.getBidRaw();
                        askRaw = item.getAskRaw();
                        last = item.getLast();

                        // a NaN value skips this update
                        if (Double.isNaN(bid) && !Double.isInfinite(bid)) {
                            return;
                        } else if (Double.isNaN(ask) && !Double.isInfinite(ask)) {
                            return;
                        } else if (Double.isNaN(bidRaw) && !Double.isInfinite(bidRaw)) {
                            return;
                        } else if (Double.isNaN(askRaw) && !Double.isInfinite(askRaw)) {
                            return;
                        } else if (Double.isNaN(last) && !Double.isInfinite(last)) {
                            return;
                        }

                        setBidPrice(OrderFormPresenter.this, bid);
                        setAskPrice(OrderFormPresenter.this, ask);
                        setBidPriceRaw(OrderFormPresenter.this, bidRaw);
                        setAskPriceRaw(OrderFormPresenter.this, askRaw);
                        setLastPrice(OrderFormPresenter.this, last);

                        // Prices are reapplied only when a ticker item was received.
                        applyPrices(OrderFormPresenter.this, getLastPrice(OrderFormPresenter.this),
                                getAvailable(OrderFormPresenter.this), getBalance(OrderFormPresenter.this));

                    } else {
                        // A null ticker leaves the stored prices untouched. Only these locals are
                        // zeroed, and updateAllPrices below still receives the zeros.
                        bidRaw = 0;
                        bid = 0;
                        ask = 0;
                        askRaw = 0;
                        last = 0;
                    }

                    boolean marketPriceMode = isMarketPriceMode(OrderFormPresenter.this);

                    // In Market order type or market-price mode, the price field shows the balance
                    // formatted with percentFormat and parsed back with Double.valueOf.
                    // percentFormat's output must therefore be a plain parseable number, with no
                    // grouping separator or locale decimal comma, or Double.valueOf throws.
                    if (getOrderType(OrderFormPresenter.this).equalsIgnoreCase("Market") || marketPriceMode) {

                        BigDecimal percentage = new BigDecimal(getBalance(OrderFormPresenter.this)).setScale(10, RoundingMode.HALF_DOWN);
                        String sPrice = percentFormat.format(percentage);

                        setFormattedPrice(OrderFormPresenter.this, Double.valueOf(sPrice));

                        getChartView(OrderFormPresenter.this).showMaxQuantity(getMaxQuantity(OrderFormPresenter.this));

                        OrderFormPresenter.this.setPriceText(sPrice);

                    }


                    updateAllPrices(OrderFormPresenter.this, bidRaw, bid, ask, askRaw, last);

                    // Balances are refreshed after a ticker only while autoRefresh is set.
                    if (isAutoRefreshEnabled(OrderFormPresenter.this) == true) {
                        refreshBalances(OrderFormPresenter.this);
                    }

                }

            }

        });


    }

    private void updateOrderList(int i) {

        // The order list is shown only once fills exist, and only when the chart source returns
        // rows.
        if (fills != null) {

            ArrayList rows = chartSource.getOrderRows(true, candleSmaOne);
            if (rows != null) {
                view.showOrderList(rows, i);
            }

        }
    }

    static void setBidPriceRaw(OrderFormPresenter orderFormPresenter, double v) {
        orderFormPresenter.bidPriceRaw = v;
    }

    static void setAskPriceRaw(OrderFormPresenter orderFormPresenter, double v) {
        orderFormPresenter.askPriceRaw = v;
    }

    static void setAutoRefresh(OrderFormPresenter orderFormPresenter, boolean b) {
        orderFormPresenter.autoRefresh = b;
    }

    private void loadMarket(String pairSymbol, boolean forceReload) {
        boolean exists;

        // Exchange info that is already loaded counts as the market existing, without asking the
        // trading service.
        if (exchangeInfo != null) {
            exists = true;
        } else {
            exists = tradeApi.hasExchangeInfo(fiatCurrency, pairSymbol);
        }

        // The submitted flag is reset even when no view is attached.
        isSubmitted = false;

        if (view == null) {
            return;
        }

        if (exists == false) {

            // For an unknown market, the chart load is finished only if the form was not
            // confirmed, and auto-fill is turned off.
            if (this.confirmed == false) {
                finishChartLoad(forceReload);

            }
            isAutoFill = false;

        } else {

            confirmed = false;
            view.prepareMarketView();

            view.resetInputs();

            view.showMarket(fiatCurrency, symbol, exchangeInfo);

            String cSymbol = symbol;

            if (ExchangeFuturesList.EMPTY_LIST.length > 0) {
                cSymbol = MarketFormatUtils.removeCurrencyCodes(cSymbol);
            }

            String cSymbolX = "";

            // A trailing fiat code is removed to get the coin name. For example, "BTCUSD" with USD
            // gives "BTC". replace removes every occurrence, not only the suffix.
            if (cSymbol.endsWith(fiatCurrency)) {

                cSymbolX = cSymbol.replace(fiatCurrency, "");

            } else {
                cSymbolX = cSymbol;
            }

            // XBT is shown as BTC for the coin display name.
            cSymbolX = cSymbolX.replace("XBT", "BTC");
            cSymbolX = MarketFormatUtils.stripParenthetical(cSymbolX);

            String cAlertsView = settingsStore.getCoinDisplayName(cSymbolX);
            view.showCoinInfo(exchangeInfo, cSymbolX, cAlertsView);

            if (isFuturesType() == true) {
                refreshPositionView();
            }

            loadOrderTypes(fiatCurrency, symbol, marketType);

            // Isolated margin starts out shown as disabled and loading, until the asynchronous
            // check reports whether it is available.
            if (marketType.equalsIgnoreCase("MARGIN_ISO")) {

                view.showMarginDisabled();
                view.showMarginLoading();

                tradeApi.checkIsolatedMargin(fiatCurrency, symbol, new BooleanCallback() {

                    @Override
                    public void onResult(boolean result) {

                        getChartView(OrderFormPresenter.this).hideMarginLoading();

                        if (result == true) {
                            getChartView(OrderFormPresenter.this).showMarginEnabled();
                        } else {
                            getChartView(OrderFormPresenter.this).showMarginDisabled();
                        }

                    }

                });

            }

            active = true;
            flagB1 = false;

            refreshTradeLimits();

            // Open-order markers are loaded only on candlestick charts, and only when chart orders
            // are enabled.
            if (settingsStore.isChartOrdersEnabled() == true && chartType.equalsIgnoreCase("candle_stick")) {
                loadOpenOrderMarkers();
            }

            //open depth stream if needed
            if (chartType.equalsIgnoreCase("depth")) {
                startDepthStream();
            }

            fetchTicker(symbol);

            boolean fIsolated = isIsolatedMargin(marketType);

            if (fIsolated == true) {
                fetchLastPrice();
            }

            // Auto-fill is enabled only after the market has fully loaded.
            isAutoFill = true;

            //invoke on load actions
            view.onMarketLoaded();

            // Automatic cancellation is scheduled only once a positive last price is known.
            if (lastPrice > 0) {
                scheduleAutoCancel();
            }

        }

    }

    static void setChartSymbol(OrderFormPresenter orderFormPresenter, String s) {
        orderFormPresenter.chartSymbol = s;
    }

    private void selectLeverage(double leverage) {

        if (leverageOptions != null) {

            // The label is built to match the leverage option strings. For example, 5 gives
            // priceFormat's rendering of 5.00 followed by "x", and 0 gives "CR.". The first
            // case-insensitive match is selected. When nothing matches, the selection stays as it
            // is.
            String sLongName = priceFormat.format(new BigDecimal(leverage).setScale(2, RoundingMode.HALF_DOWN));
            sLongName = sLongName + "x";

            if (leverage == 0) {
                sLongName = "CR.";
            }

            int i = 0;

            for (String sItem : (ArrayList<String>) leverageOptions) {

                if (sItem.equalsIgnoreCase(sLongName)) {
                    view.selectLeverageOption(i);
                    break;
                }

                i = i + 1;
            }

        }

    }

    private void resetOrderOptions() {

        // Clearing drops every option, including NOTIONAL and TRIGGER_TYPE. The defaults are then
        // set again, both in orderParams and in the view.
        orderParams.clear();

        orderParams.put("POST_ONLY","false");
        view.setPostOnlyChecked(false);

        orderParams.put("REDUCE_ONLY","false");
        view.setReduceOnlyChecked(false);
        view.setCloseChecked(false);

        orderParams.put("ORDER_EXECUTION","GTC");

        // This finds the index of GTC in TIF_CODES. If GTC is absent, the loop ends with the index
        // equal to the array length.
        int iTimeWeight = 0;
        for (String cAttr : TimeInForceList.TIF_CODES) {

            if (cAttr.equalsIgnoreCase("GTC")) {
                break;
            }

            iTimeWeight = iTimeWeight + 1;
        }

        if (iTimeWeight > TimeInForceList.TIF_CODES.length) {
            iTimeWeight = 0;
        }

        view.selectTimeInForce(iTimeWeight);

        // A default trigger type is stored only for futures or coin-margined markets. Other
        // markets have no TRIGGER_TYPE after a reset.
        if (isFuturesOrCoinM(marketType) == true) {
            String s9 = settingsStore.getDefaultTriggerType();
            orderParams.put("TRIGGER_TYPE", s9);
        }

    }

    static void setPriceError(OrderFormPresenter orderFormPresenter, String s) {
        orderFormPresenter.errorMessage = s;
    }

    private void initStatusFilters() {
        // The first filter list offers open and closed. The second offers only open.
        chartIndicators = new ArrayList();
        chartIndicators.add(context.getString(R.string.open));
        chartIndicators.add(context.getString(R.string.closed));

        indicatorNames = new ArrayList();
        indicatorNames.add(context.getString(R.string.open));

    }

}
