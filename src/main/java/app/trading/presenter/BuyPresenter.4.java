package app.trading.presenter;

import android.content.Context;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import affiliate3.AmountSummary;
import app.account.ui.TradingCallback;
import app.base2.BasePresenter;
import app.billing.BillingController;
import app.callbacks2.TickerCallback2;
import app.chart.presenter.ChartIndicatorPresenter;
import app.chart.service.OrdersInteractor;
import app.chart.service.OrdersInteractor2;
import app.navigation.Navigator;
import app.util.AnalyticsEvents;
import app.util.MarketFormatUtils;
import app.util.OrderTypeList;
import com.zalvelio.forbittrex.R;
import com.zalvelio.forbittrex.modules.common.domain.model.GenericError;
import com.zalvelio.forbittrex.modules.main.presentation.ui.activity.MainRDActivity;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.ChartHistoryTickerItem;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.ExchangeInfoItem;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.TickerResponse;
import com.zalvelio.forbittrex.modules.trading.domain.repository.OrdersRepository;
import currencies.data.CurrencyDataManager;
import favorites.FavoritesInteractor;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

public class BuyPresenter extends BasePresenter {

	private ArrayList marketTypes;
	HashMap orderParams;

	private int maxQuantity;

	private double amountValue;

	private double highValue = 0.0;

	private String intervalLabel;
	private ArrayList chartHistory;
	private String symbol = "";
	private String pair = "";
	private String marketType;
	private String quoteCurrency = "USD";

	private double askPrice = 0.0;
	private double bidPrice = 0.0;
	private double askPrice2 = 0.0;
	private double trailingOffset = 0.0;
	private double indexPrice = 0.0;
	private double takeProfitPrice = 0.0;

	private ExchangeInfoItem exchangeInfo;

	private double feeRate = 0.0;
	private String priceSource = "LAST_PRICE";
	private String priceSource2 = "LAST_PRICE";

	private Timer refreshTimer;
	private Timer pollTimer;

	private ArrayList closedOrderItems;
	private CountDownTimer refreshTimer2;
	private CountDownTimer orderCountdown;
	private ArrayList amountItems;
	private ArrayList markItems;
	private ArrayList leverageOptions;

	private String triggerType = "LAST_PRICE";

	private double conditionalPrice = 0.0;
	private boolean busy;
	private double availableBase = 0.0;
	private double availableQuote = 0.0;
	private boolean amountChanged = false;
	private boolean fixedPrice;

	private double bestAsk = 0.0;

	private double basePrice = 0.0;

	private String chartType;

	private boolean isLoading = false;

	private String orderType = "Limit";
	private boolean initialized;

	private String activeSubTab;

	private String marginType = "NORMAL";

	private boolean confirming;

	private String cancelOrderId;

	private String cancelSymbol;

	private boolean hidden;

	private boolean hasPendingOrder;
	private ArrayList historyItems;
	private ArrayList feeItems;
	private ArrayList distanceOptions;

	protected Context context;

	protected MainRDActivity activity;
	DecimalFormat amountFormat;
	DecimalFormat amountFormat2;
	DecimalFormat percentFormat;
	DecimalFormat percentFormat2;

	boolean destroyed;
	private double netValue = 0.0;

	boolean chartEnabled;

	private boolean hasLeverage = false;

	private ArrayList openOrderList;

	private boolean autoTriggerSet;

	private double heldAmount = 0.0;

	private boolean initPending;

	private boolean isEnabledB;

	private boolean hasAccount;

	String accountId;

	private boolean fetchingOrders;

	private String cancelledOrderId;

	private BillingController settings;
	private TradingCallback view;
	private OrdersInteractor tradeService;
	private ChartIndicatorPresenter balanceRepo;
	private OrdersInteractor2 accountApi;
	private CurrencyDataManager chartRepository;
	private FavoritesInteractor exchangeRepository;
	private OrdersRepository.OrderBookListener orderBookCallback;

	private void showLatestVolume() {
		if(chartHistory != null && !chartHistory.isEmpty()) {
			showVolumeAt(chartHistory.size() - 1);
		}
	}

	/**
	 * An index at or past the end is ignored, and a negative index is not guarded.
	 */
	private void showVolumeAt(int index) {
		if(chartHistory != null && chartHistory.size() > index) {
			ChartHistoryTickerItem ticker = (ChartHistoryTickerItem)chartHistory.get(index);
			String volumeValue = MarketFormatUtils.formatFullAmount(ticker.getVolume());
			String text = "VOL:" + volumeValue;
			view.setVolumeText(text);
		}
	}

	private void resetAndRefresh() {
		subscribeOrderBook();
		setBusy(true);
	}

	private void refreshAndStartPolling() {
		releaseOrderSubscription();
		setBusy(true);
		if(!isTimerRunning()) {
			startRefreshTimer();
		}
	}

	private void updateEstimatedTotal() {
		double balance;
		String currency;
		if(canSubmitOrder()) {
			if(marketType.equalsIgnoreCase("FUT_COIN_M")) {
				balance = availableBase;
				// The !(x > 0) form also maps NaN to zero, not just negative balances.
				if(!(balance > 0.0D)) {
					balance = 0.0D;
				}
				currency = MarketFormatUtils.stripParenthetical(pair);
			} else {
				balance = availableQuote;
				currency = "BTC";
			}
		} else if(tradeService.isOrderOpen(quoteCurrency, pair, marketType)) {
			balance = availableQuote;
			if(!(balance > 0.0D)) {
				balance = 0.0D;
			}
			currency = MarketFormatUtils.stripParenthetical(quoteCurrency);
		} else {
			balance = availableBase;
			if(!(balance > 0.0D)) {
				balance = 0.0D;
			}
			currency = MarketFormatUtils.stripParenthetical(pair);
		}

		// A zero or negative amountValue leaves the raw balance as the shown total. Only a
		// positive product enables the trigger.
		if(amountValue > 0.0D) {
			balance *= amountValue;
			if(balance > 0.0D) {
				maybeEnableTrigger();
			}
		}

		view.setEstimatedTotal(balance, currency);
		view.refreshTotalDisplay();
	}

	private void refreshFormFields() {
		view.resetFormFields();
		view.refreshBalanceDisplay();
	}

	private void showNotLoggedIn() {
		String message = this.context.getString(R.string.broker_user_not_logged_message);
		view.showMessage(message);
	}

	// Shows or hides the order form sections that apply to the given order type.
	private void applyOrderType(String type) {
		// hasLimitFields becomes true when a price field or post-only option applies. For
		// reduce-only markets it alone decides whether the options row is shown.
		boolean hasLimitFields = false;
		view.setOrderFieldsEnabled(false);
		boolean futures = isFuturesType(marketType);
		boolean showOptions = true;
		if(!futures) {
			view.hidePriceField();
		} else if(!type.equalsIgnoreCase("Limit") && !type.equalsIgnoreCase("STOP_LOSS_LIMIT")
				&& !type.equalsIgnoreCase("TAKE_PROFIT_LIMIT") && !type.equalsIgnoreCase("CondLimit")) {
			view.hidePriceField();
		} else {
			view.showPriceField();
			hasLimitFields = true;
		}

		if(isFuturesType(marketType)) {
			if(exchangeInfo != null && exchangeInfo.isLimitOptionDisabled()) {
				view.hideLimitOptions();
			} else if(type.equalsIgnoreCase("Limit")) {
				view.showLimitOptions();
			} else {
				view.hideLimitOptions();
			}
		} else {
			view.hideLimitOptions();
		}

		view.updateTypeSelector();
		view.updateAmountSection();
		view.updateTotalSection();
		if(isFuturesType(marketType)) {
			if(!type.equalsIgnoreCase("Limit") && !type.equalsIgnoreCase("STOP_LOSS_LIMIT")
					&& !type.equalsIgnoreCase("TAKE_PROFIT_LIMIT")) {
				view.hidePostOnlyOption();
			} else {
				view.showPostOnlyOption();
				hasLimitFields = true;
			}
		} else {
			view.hidePostOnlyOption();
		}

		if(isFuturesType(marketType)) {
			// For futures, reduce-only is offered only when exchange info marks the market as
			// inverse or linear. Spot markets always show it.
			if(exchangeInfo == null || !exchangeInfo.isInverse() && !exchangeInfo.isLinear()) {
				view.hideReduceOnlyOption();
			} else {
				view.showReduceOnlyOption();
				showOptions = hasLimitFields;
			}
		} else {
			view.showReduceOnlyOption();
			showOptions = hasLimitFields;
		}

		view.hideStopFields();
		if(showOptions) {
			view.showOptionsRow();
		} else {
			view.hideOptionsRow();
		}

		if(isFuturesType(marketType) && (type.equalsIgnoreCase("StopLoss") || type.equalsIgnoreCase("TakeProfit")
				|| type.equalsIgnoreCase("STOP_LOSS_LIMIT") || type.equalsIgnoreCase("TAKE_PROFIT_LIMIT")
				|| type.equalsIgnoreCase("TrailingStop"))) {
			view.showStopHint();
		} else {
			view.hideStopHint();
		}
	}

	private void showCancelFailedMessage() {
		String message = context.getString(R.string.order_could_not_cancel_error);
		view.showToast(message);
	}

	private void refreshOrderData() {
		releaseOrderSubscription();
		setBusy(true);
	}

	/**
	 * Despite the name, this shows no toast; it only logs the message through the activity, and
	 * only when one is attached.
	 */
	private void displayToast(String message) {
		if(activity != null) {
			activity.logScreen(message);
		}

	}

	private void refreshOrderDataQuietly() {
		releaseOrderSubscription();
		setBusy(false);
	}

	private void startPolling() {
		if(destroyed) {
			return;
		}

		cancelPolling();
		this.pollTimer = new Timer();
		// Fires immediately and then every 75 ms on a background Timer thread; the work is posted
		// to the main looper because it touches presenter state and listeners.
		this.pollTimer.schedule(new TimerTask() {
			@Override
			public void run() {
				// The null check makes a tick that was already queued when cancelPolling cleared
				// pollTimer do nothing.
				if(getPollTimer(BuyPresenter.this) != null) {
					(new Handler(Looper.getMainLooper())).post(new Runnable() {
						@Override
						public void run() {
							BuyPresenter pres = BuyPresenter.this;
							attachTradeListener(pres, getTradeListener(pres));
						}
					});
				}

			}
		}, 0L, 75L);
	}

	private void updateSummaryView() {
		view.dismissLoading();
	}

	private void startCountdown() {
		cancelCountdown();
		// Ticks every 10 ms for 6 seconds; cancelCountdown runs first so two countdowns never
		// drive the same progress bar.
		this.refreshTimer2 = new CountDownTimer(6000L, 10L) {
			@Override
			public void onFinish() {
				getView(BuyPresenter.this).onCountdownFinished();
			}

			@Override
			public void onTick(long elapsed) {
				// onTick receives the time remaining, not the time elapsed, so progress climbs
				// from 0 toward 10000 over the 6000 ms window; for example 1500 ms left gives
				// (6000-1500)*10000/6000 = 7500.
				int progress = (int)((double) ((6000L - elapsed) * 10000.0F / 6000.0F));
				getView(BuyPresenter.this).setCountdownProgress(progress);
			}
		};
		this.refreshTimer2.start();
	}

	private void setAmountByPercent(double percent, boolean flag) {
		double amount = availableQuote * percent / 100.0D;
		applyOrderPrice(amount, true, flag);
	}

	// Fills the four percent shortcut lists with "+" or "-" steps depending on the order type.
	private void applyPercentOptions(String percent) {
		// A null percent hides all shortcut lists, the same as for an order type without options.
		if(percent != null) {
			boolean showOptions = true;
			boolean amountPlus;
			boolean historyPlus;
			boolean distancePlus;
			boolean feePlus;
			// Each flag picks "+" or "-" for one of the four 1/2/3/5/10% lists. Market and unknown
			// types hide the selector entirely.
			if(orderType.equalsIgnoreCase("Limit")) {
				amountPlus = false;
				historyPlus = false;
				distancePlus = false;
				feePlus = false;
			} else if(orderType.equalsIgnoreCase("Market")) {
				showOptions = false;
				amountPlus = false;
				historyPlus = false;
				distancePlus = false;
				feePlus = false;
			} else if(orderType.equalsIgnoreCase("StopLoss")) {
				amountPlus = true;
				historyPlus = true;
				distancePlus = true;
				feePlus = true;
			} else if(orderType.equalsIgnoreCase("TakeProfit") || orderType.equalsIgnoreCase("SETTLE-POSITION")) {
				amountPlus = false;
				historyPlus = false;
				distancePlus = false;
				feePlus = false;
			} else if(orderType.equalsIgnoreCase("CondLimit")) {
				amountPlus = true;
				historyPlus = false;
				distancePlus = false;
				feePlus = false;
			} else if(orderType.equalsIgnoreCase("CondMarket")) {
				amountPlus = false;
				historyPlus = false;
				distancePlus = false;
				feePlus = false;
			} else if(orderType.equalsIgnoreCase("STOP_LOSS_LIMIT")) {
				amountPlus = true;
				historyPlus = true;
				distancePlus = true;
				feePlus = true;
			} else if(orderType.equalsIgnoreCase("TAKE_PROFIT_LIMIT")) {
				amountPlus = false;
				historyPlus = false;
				distancePlus = false;
				feePlus = false;
			} else if(!orderType.equalsIgnoreCase("TrailingStop") && orderType.equalsIgnoreCase("OCO")) {
				amountPlus = false;
				historyPlus = true;
				distancePlus = true;
				feePlus = true;
			} else {
				showOptions = false;
				amountPlus = false;
				historyPlus = false;
				distancePlus = false;
				feePlus = false;
			}

			if(showOptions) {
				String sign;
				if(amountPlus) {
					sign = "+";
				} else {
					sign = "-";
				}

				amountItems.clear();
				amountItems.add(sign + "1%");
				amountItems.add(sign + "2%");
				amountItems.add(sign + "3%");
				amountItems.add(sign + "5%");
				amountItems.add(sign + "10%");
				String amountSign;
				if(historyPlus) {
					amountSign = "+";
				} else {
					amountSign = "-";
				}

				historyItems.clear();
				historyItems.add(amountSign + "1%");
				historyItems.add(amountSign + "2%");
				historyItems.add(amountSign + "3%");
				historyItems.add(amountSign + "5%");
				historyItems.add(amountSign + "10%");
				String distanceSign;
				if(distancePlus) {
					distanceSign = "+";
				} else {
					distanceSign = "-";
				}

				distanceOptions.clear();
				distanceOptions.add(distanceSign + "1%");
				distanceOptions.add(distanceSign + "2%");
				distanceOptions.add(distanceSign + "3%");
				distanceOptions.add(distanceSign + "5%");
				distanceOptions.add(distanceSign + "10%");
				String feeSign = "-";
				if(feePlus) {
					feeSign = "+";
				}

				feeItems.clear();
				feeItems.add(feeSign + "1%");
				feeItems.add(feeSign + "2%");
				feeItems.add(feeSign + "3%");
				feeItems.add(feeSign + "5%");
				feeItems.add(feeSign + "10%");
				view.setOptionLists(amountItems, historyItems, distanceOptions, feeItems);
				view.refreshPercentItems();
				view.showPercentOptions();
				view.showPercentSelector();
				view.clearPercentSelection();
			} else {
				view.hidePercentSelector();
				view.hideFeeOptions();
				view.clearPercentItems();
				view.showNoPercentOptions();
			}
		} else {
			view.hidePercentSelector();
			view.hideFeeOptions();
			view.clearPercentItems();
			view.showNoPercentOptions();
		}

	}

	private void startOrderCountdown() {
		cancelDebounceTimer();
		// Stored in orderCountdown, but the cancel call before it goes through cancelDebounceTimer
		// rather than cancelCountdown.
		this.orderCountdown = new CountDownTimer(6000L, 10L) {
			@Override
			public void onFinish() {
				getView(BuyPresenter.this).onOrderCountdownFinished();
				getView(BuyPresenter.this).refreshOrderList();
			}

			@Override
			public void onTick(long elapsed) {
				// Same scale as the other countdown: 0 at start, 10000 at finish, with 3000 ms
				// remaining giving 5000.
				int progress = (int)((double) ((6000L - elapsed) * 10000.0F / 6000.0F));
				getView(BuyPresenter.this).setOrderCountdownProgress(progress);
			}
		};
		this.orderCountdown.start();
	}

	private void notifyViewAttached() {
		if (this.view != null) {
			this.view.notifyAttached();
		}
	}

	private void startRefreshTimer() {
		if(destroyed) {
			return;
		}

		stopRefreshTimer();
		// If settings are not ready yet, the first ticker load is skipped here and the timer task
		// retries reloadTicker on each tick until they are.
		if(settings.isReady()) {
			loadTicker();
			fetchTicker();
		}

		this.refreshTimer = new Timer();
		// Runs at once, then every 3 seconds. Orders reload only for candle_stick charts or while
		// the open-order list has not arrived yet.
		this.refreshTimer.schedule(new TimerTask() {
			@Override
			public void run() {
				if(getRefreshTimer(BuyPresenter.this) != null) {
					if(!getSettingsRepository(BuyPresenter.this).isReady()) {
						reloadTicker(BuyPresenter.this);
					}

					if(chartType.equalsIgnoreCase("candle_stick") || getOpenOrderList(BuyPresenter.this) == null) {
						BuyPresenter pres = BuyPresenter.this;
						// busy is read here from the Timer thread with no synchronisation, so the
						// value can be stale next to main-thread writes.
						reloadOrders(pres, busy);
						if(!busy) {
							setBusyState(BuyPresenter.this, true);
						}
					}

				}
			}
		}, 0L, 3000L);
	}

	private void showPendingNotice() {
		if(this.settings.hasActiveSession()) {
			AmountSummary pending = this.settings.getAmountSummary();
			if(pending != null) {
				view.setAvailableBalanceText(pending.formatSignedTotal());
			}
		}

	}

	private void fetchTicker() {
		tradeService.loadTickerForOrder(quoteCurrency, pair, marketType, new TickerCallback2() {
			@Override
			public void onTicker(TickerResponse ticker, GenericError error) {
				if(getView(BuyPresenter.this) != null) {
					// Any error ends the callback here, so the else branch that zeroes the five
					// prices runs only when the ticker is null without an error.
					if(error != null) {
						return;
					}
					double index;
					double mark;
					double ask;
					double last;
					double bid;
					if(error == null && ticker != null) {
						bid = ticker.getBid();
						ask = ticker.getAsk();
						last = ticker.getLast();
						mark = ticker.getMark();
						index = ticker.getIndex();
						// Returns only when the value is NaN; the isInfinite half never changes
						// the result, so infinite bid, ask, last, mark or index values pass
						// through and are stored.
						if(Double.isNaN(bid) && !Double.isInfinite(bid)) {
							return;
						}
						if(Double.isNaN(ask) && !Double.isInfinite(ask)) {
							return;
						}
						if(Double.isNaN(last) && !Double.isInfinite(last)) {
							return;
						}
						if(Double.isNaN(mark) && !Double.isInfinite(mark)) {
							return;
						}
						if(Double.isNaN(index) && !Double.isInfinite(index)) {
							return;
						}
						setNetValue(BuyPresenter.this, bid);
						setSpread(BuyPresenter.this, ask);
						setBestBid(BuyPresenter.this, last);
						setVolumeValue(BuyPresenter.this, mark);
						setHighValue(BuyPresenter.this, index);
						BuyPresenter pres = BuyPresenter.this;
						applyTicker(pres, netValue, getFormattedPrice(BuyPresenter.this), getReferencePrice(BuyPresenter.this));
					} else {
						// With a null ticker every price is zero, yet the market/margin branch and
						// updateAmounts below still run with these zeros.
						last = 0.0D;
						bid = 0.0D;
						ask = 0.0D;
						mark = 0.0D;
						index = 0.0D;
					}

					boolean margin = hasMargin(BuyPresenter.this);
					if(orderType.equalsIgnoreCase("Market") || margin) {
						// The scale-10 HALF_DOWN step fixes the binary double expansion to ten
						// places before DecimalFormat, so the value stored via setTotal matches
						// the text shown.
						BigDecimal price = (new BigDecimal(getFormattedPrice(BuyPresenter.this))).setScale(10, RoundingMode.HALF_DOWN);
						String amount = percentFormat.format(price);
						setTotal(BuyPresenter.this, Double.valueOf(amount));
						getView(BuyPresenter.this).setPositionSize(getPositionSize(BuyPresenter.this));
						setPriceText(amount);
					}

					updateAmounts(last, bid, ask, mark, index);
					// Once an order counts as placed, periodic refresh stops; it resumes only when
					// startRefreshTimer is called again.
					if(isOrderPlaced(BuyPresenter.this)) {
						stopRefreshTimer();
					}

				}
			}
		});
	}

	private void loadOrderForm() {
		hasAccount = settings.isLoggedIn();
		pair = "";
		isLoading = false;
		view.setMarketTypes(marketTypes);
		view.setClosedOrders(closedOrderItems, 0);
		view.clearOrderInputs();
		view.setLeverageOptions(leverageOptions, 0);

		int selectedIndex;
		if(isFuturesType(marketType)) {
			String trigger = settings.getTriggerType();
			orderParams.put("TRIGGER_TYPE", trigger);
			String[] triggerOptions = OrderTypeList.TRIGGER_PRICE_TYPES;
			int optionCount = triggerOptions.length;
			selectedIndex = 0;

			// selectedIndex ends equal to the array length when nothing matches, which the check
			// below maps back to index 0.
			for(int position = 0; position < optionCount; ++position) {
				String option = triggerOptions[position];
				if(option.equalsIgnoreCase(trigger)) {
					break;
				}

				++selectedIndex;
			}

			// fall back to the first option when the saved trigger type is not in the list
			if(selectedIndex >= OrderTypeList.TRIGGER_PRICE_TYPES.length) {
				selectedIndex = 0;
			}

			view.setMarkItemsSelection(markItems, selectedIndex);
		}

		view.hideStopFields();
		view.showLeverageSelector();
		view.resetOrderSummary();
		if(isFuturesType(marketType)) {
			view.showTriggerOptions();
		} else {
			view.hideTriggerOptions();
		}

		view.setOrderParams(orderParams);
		applyOrderType(orderType);
		view.refreshPriceSection();
		view.showOrderTabs();
		if(marketType.equalsIgnoreCase("FUTURES")) {
			view.setPositionValues(takeProfitPrice, feeRate);
		} else {
			view.showSpotMode();
		}
	}

	private void cancelPolling() {
		if(pollTimer != null) {
			pollTimer.cancel();
			pollTimer = null;
		}

	}

	private void cancelCountdown() {
		if(refreshTimer2 != null) {
			refreshTimer2.cancel();
			refreshTimer2 = null;
		}

	}

	public void shareLink() {
		String link = settings.getShareLink();
		Navigator.openUrl(activity, link);
	}

	public void clearOrderFields() {
		view.resetInputs();
	}

	public void resetOrderView() {
		showOpenOrders();
		view.refreshOrderList();
	}

	public void setTriggerPrice(String price) {
		if(price != null) {
			double priceValue = 0.0D;
			try {
				// Unparseable text is treated as 0.0, and a zero trigger price still gets written
				// into orderParams.
				priceValue = Double.parseDouble(price);
			} catch (NumberFormatException ignored) {
			}

			askPrice = priceValue;

			try {
				// Snaps the trigger price down to a whole multiple of the minimum size. For
				// example, a minimum of 5 and a price of 1234.7 give 1230.
				int minTick = tradeService.getMinOrderSize(quoteCurrency, pair, priceValue);
				if(minTick > 0) {
					BigDecimal minTickSize = new BigDecimal(minTick);
					// Both operands get scale 10 before the division, so divideToIntegralValue
					// sees matching precision and no long binary double tail.
					BigDecimal roundedTick = minTickSize.setScale(10, RoundingMode.HALF_DOWN);
					BigDecimal priceDecimal = new BigDecimal(askPrice);
					BigDecimal roundedPrice = priceDecimal.setScale(10, RoundingMode.HALF_DOWN);
					BigDecimal adjustedPrice = roundedPrice.divideToIntegralValue(roundedTick);
					adjustedPrice = adjustedPrice.multiply(roundedTick);
					askPrice = adjustedPrice.doubleValue();
				}

				// The rounding order is snap to the minimum size, then trim to the price scale,
				// then roundLastDigitUp. Changing the order changes the final digit.
				int scale = tradeService.calculateLastPrice(quoteCurrency, pair, askPrice, marketType);
				String formattedValue = MarketFormatUtils.formatAmountDecimals(askPrice, scale);
				askPrice = Double.valueOf(formattedValue);
				int orderCount = tradeService.getOrderCount(quoteCurrency, pair);
				askPrice = MarketFormatUtils.roundLastDigitUp(askPrice, orderCount, scale);
				view.setTriggerPriceValue(askPrice);
			} catch (Exception exception) {
				exception.printStackTrace();
			}

			BigDecimal finalPrice = (new BigDecimal(askPrice)).setScale(10, RoundingMode.HALF_DOWN);
			String priceString = amountFormat2.format(finalPrice);
			orderParams.put("TRIGGER_PRICE", priceString);
		}

	}

	public void clearSession() {
		settings.disposeResources();
		tradeService.dispose();
	}

	public void openOrderSummary() {
		view.openOrderBook();
	}

	public void refreshAfterChange() {
		if(hasLeverage) {
			stopRefreshTimer();
		}

		releaseOrderSubscription();
		setBusy(true);
	}

	public void setOrderAmount(double amount, boolean flag) {
		applyOrderAmount(amount, flag, true);
	}

	public void showLoading() {
		view.showRefreshing();
	}

	public void setPostOnly(boolean enabled) {
		if(enabled) {
			orderParams.put("POST_ONLY", "true");
			view.setPostOnlyOn();
		} else {
			orderParams.put("POST_ONLY", "false");
			view.setPostOnlyOff();
		}

	}

	public void applyOrderAmount(double amount, boolean flag, boolean percentFlag) {
		// The amount is cut to the pair's amount decimals first. For futures it is then floored to
		// a multiple of the tick size; for example, a tick of 0.001 turns 0.0127 into 0.012.
		double stopPrice = Double.valueOf(MarketFormatUtils.formatAmountDecimals(amount, tradeService.getAmountDecimals(quoteCurrency, pair, bestAsk, marketType)));
		if(isFuturesType(marketType)) {
			double tickSize = tradeService.parseMarketPrice(quoteCurrency, pair, marketType);
			if(tickSize > 0.0D) {
				BigDecimal tickDecimal = (new BigDecimal(tickSize)).setScale(10, RoundingMode.HALF_DOWN);
				BigDecimal amountDecimal = (new BigDecimal(stopPrice)).setScale(10, RoundingMode.HALF_DOWN);
				amountDecimal = amountDecimal.divideToIntegralValue(tickDecimal).multiply(tickDecimal);
				stopPrice = amountDecimal.doubleValue();
			}
		}

		heldAmount = stopPrice;
		view.setTotalValue(stopPrice);
		if(flag) {
			double conditionalVal = calculateValue(conditionalPrice, heldAmount);
			setStopPriceValue(conditionalVal, false);
		}

		if(isFuturesType(marketType)) {
			stopPrice = calculateStopPrice(heldAmount, conditionalPrice, amountValue);
			String unit = quoteCurrency;
			if(exchangeInfo != null && (exchangeInfo.isLinear() || exchangeInfo.isInverse())) {
				unit = exchangeInfo.getSettlementCurrency();
			}

			view.setAmountWithUnit(stopPrice, unit);
			// percent is the share of available balance, for example 25 of 200 available gives
			// 12.5. It stays 0 when the balance is zero or negative, which avoids dividing by
			// zero.
			if(percentFlag) {
				float percent = 0.0F;
				double available = availableQuote;
				if(tradeService.isOrderOpen(quoteCurrency, pair, marketType)) {
					available = availableBase;
				}

				if(available > 0.0D) {
					percent = (float)(stopPrice / available * 100.0D);
				}

				// isEnabledB is cleared around the programmatic slider update, so a slider
				// listener that checks it can ignore this change instead of feeding it back as
				// user input.
				isEnabledB = false;
				view.setPercentSlider(percent);
				isEnabledB = true;
			}
		}

	}

	public void refreshQuote() {
		createIsolatedAccount(quoteCurrency, pair);
	}

	public void toggleFavorite() {
		if(exchangeInfo != null) {
			// Favorite state is flipped locally and in the view before the repository call, and
			// nothing here rolls it back.
			boolean favorite = !exchangeInfo.isFavorite();
			exchangeInfo.setFavorite(favorite);
			view.setFavoriteState(favorite);
			if(favorite) {
				(exchangeRepository).addFavorite(exchangeInfo, marketType);
			} else {
				(exchangeRepository).removeExchangeFavorite(exchangeInfo, marketType);
			}
		}

	}

	public void openPriceAlerts() {
		if(settings.isSignedIn()) {
			if(settings.canUsePriceAlerts()) {
				Navigator.openPriceAlerts(activity);
			} else {
				String message = context.getString(R.string.price_alerts_not_available_error_text);
				view.showToast(message);
			}
		} else {
			String message = context.getString(R.string.price_alerts_user_not_logged_message);
			view.showToast(message);
		}

		AnalyticsEvents.logSimpleEvent(context, "price_alerts_icon");
	}

	public void setAmountFromText(String amount) {
		if(amount != null) {
			try {
				double parsed = Double.parseDouble(amount);
				// parseDouble accepts "NaN" and "Infinity", so those values are rejected here and
				// clear the take-profit price, as unparseable text does.
				if(!Double.isNaN(parsed) && !Double.isInfinite(parsed)) {
					confirming = false;
					setOrderAmount(parsed, true);
				} else {
					clearTpPrice();
				}
			} catch (NumberFormatException exception) {
				clearTpPrice();
			}

		}
	}

	public void openFavoriteMenu() {
		AnalyticsEvents.logSimpleEvent(context, "favorite_menu_item_clicked");
		Navigator.openFavorites(activity, 2001);
	}
}
