package com.zalvelio.forbittrex.modules.trading.domain.repository;

import android.content.Context;

import androidx.core.util.Pair;
import com.google.gson.JsonSyntaxException;
import com.zalvelio.forbittrex.modules.common.domain.model.GenericError;
import com.zalvelio.forbittrex.modules.trading.domain.model.bybit.BYBCancelOrderResponse;
import com.zalvelio.forbittrex.modules.trading.domain.model.bybit.BYBOrderHistoryResponse;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.CancelOrderResponse;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.ExchangeInfoItem;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.OrderBookResponse;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.OrderHistoryResponse;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.WebSocket;
import org.json.JSONException;
import org.json.JSONObject;
import retrofit2.adapter.rxjava.HttpException;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;

import app.core.AppSettings;
import app.util.MarketFormatUtils;
import app.util.TradingConstants;

public class OrdersRepository {

	private static OrdersRepository instance;
	private Map tickerMap;
	private ArrayList currencyList;
	private HashMap cachedItemsByKey;
	private Subscription orderSubscription;
	private Subscription balanceSubscription;
	private Subscription balanceSubscription2;
	private Subscription ordersSubscription;
	private WebSocket orderSocket;
	private WebSocket privateSocket;
	private WebSocket privateSocket2;
	private WebSocket marketSocket;
	private HashMap orderIndex;
	private Timer reconnectTimer;
	private ArrayList listeners;
	private HashMap cache;
	private boolean exchangeInfoLoaded;
	private Map futuresInfo;
	private Map exchangeInfo;
	private ArrayList orderBookListeners;
	private Context context = null;
	/**
	 * SimpleDateFormat instances are not thread-safe, so these shared fields must not be used from
	 * several threads at once.
	 */
	private SimpleDateFormat isoMillisFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
	private SimpleDateFormat isoSecondsFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
	private SimpleDateFormat monthDayFormat = new SimpleDateFormat("MMdd");
	private SimpleDateFormat displayDateFormat = new SimpleDateFormat("MMM dd");
	/**
	 * The US locale fixes the decimal separator as "." whatever the device locale.
	 */
	DecimalFormat decimalFormat = (DecimalFormat) NumberFormat.getNumberInstance(TradingConstants.LocaleConstants.US_LOCALE);
	private boolean initialized = false;
	private boolean isRunning = false;
	boolean busy = false;
	private boolean enabled = true;
	private BybitApiService defaultClient;
	private BybitApiService spotClient;
	private BybitApiService futuresClient;

	public interface OrderBookListener {
		void onOrderBook(OrderBookResponse orderBookResponse, GenericError genericError);
	}

	public void removeOrderBookListener(OrderBookListener orderBookListener) {
		ArrayList arrayList = this.orderBookListeners;
		if (arrayList != null) {
			arrayList.remove(orderBookListener);
			// Removing the last order book listener stops the stream; adding one again must
			// restart it elsewhere.
			if (this.orderBookListeners.size() == 0) {
				this.stopOrderBookStream();
			}
		}
	}

	public Observable authenticateWithKeys(String identifier, int type) {
		String apiKey = "";
		String secretKey = "";
		boolean success = false;
		try {
			JSONObject jSONObject = new JSONObject(identifier);
			boolean qrWeb = false;
			// A "comment" of "qr_web" means the keys need the transform below before use.
			if (identifier.contains("comment")) {
				String comment = jSONObject.getString("comment");
				if (comment != null && comment.equalsIgnoreCase("qr_web")) {
					qrWeb = true;
				}
			}
			if (identifier.contains("apiKey") && identifier.contains("secretKey")) {
				apiKey = jSONObject.getString("apiKey");
				secretKey = jSONObject.getString("secretKey");
				// Keys scanned from the web QR code come rotated and reversed
				if (qrWeb) {
					// The key must be at least 6 characters (the secret at least 8) or substring
					// throws; that exception is not a JSONException, so it is not caught here.
					apiKey = apiKey.substring(apiKey.length() - 6) + apiKey.substring(0, apiKey.length() - 6);
					StringBuffer apiKeyBuffer = new StringBuffer(apiKey);
					apiKeyBuffer.reverse();
					apiKey = apiKeyBuffer.toString();
					secretKey = secretKey.substring(secretKey.length() - 8) + secretKey.substring(0, secretKey.length() - 8);
					StringBuffer secretKeyBuffer = new StringBuffer(secretKey);
					secretKeyBuffer.reverse();
					secretKey = secretKeyBuffer.toString();
				}
				success = true;
			}
		} catch (JSONException e2) {
			e2.printStackTrace();
		}
		// The failure stream emits one error pair and never completes.
		if (!success) {
			return Observable.create(new Observable.OnSubscribe() {
				public void subscribe(Subscriber subscriber) {
					subscriber.onNext(new Pair<>(null, new GenericError()));
				}

				@Override
				public void call(Object obj) {
					subscribe((Subscriber) obj);
				}
			});
		}
		// Keys are stored before the remote call, so they persist even if that call fails.
		AppSettings.getInstance(context).setApiKey(apiKey, type);
		AppSettings.getInstance(context).setSecretKey(secretKey, type);
		return this.fetchKlineData(apiKey, secretKey, null, type);
	}

	public BybitApiService getActiveListener() {
		// The futures client takes priority whenever it has been set.
		return futuresClient != null ? this.futuresClient : this.defaultClient;
	}

	public Observable cancelOrder(String str, String str2, String str3, boolean z, String str4) {
		return cancelOrderRequest(str, str2, str3, z, str4, AppSettings.getInstance(context).getApiKey(), AppSettings.getInstance(context).getSecretKey(), null, null);
	}

	public Observable placeOrder(String baseCurrency, String quoteCurrency, String orderData, boolean conditional, String orderType, String quantity, String price, String stopPrice, String accountId) {
		// Only the first four arguments reach the subscribe logic; the rest are not used here.
		return Observable.create(new PlaceOrderOnSubscribe(this, baseCurrency, quoteCurrency, orderData));
	}

	public Observable authenticateWithPassphrase(String str, int i) {
		String apiKey = "";
		String secretKey = "";
		String passphrase = "";
		boolean success = false;
		try {
			JSONObject jSONObject = new JSONObject(str);
			boolean qrWeb = false;
			if (str.contains("comment")) {
				String string = jSONObject.getString("comment");
				if (string != null && string.equalsIgnoreCase("qr_web")) {
					qrWeb = true;
				}
			}
			if (str.contains("apiKey") && str.contains("secretKey")) {
				apiKey = jSONObject.getString("apiKey");
				secretKey = jSONObject.getString("secretKey");
				// Keys scanned from the web QR code come rotated and reversed
				if (qrWeb) {
					apiKey = apiKey.substring(apiKey.length() - 6) + apiKey.substring(0, apiKey.length() - 6);
					StringBuffer apiKeyBuffer = new StringBuffer(apiKey);
					apiKeyBuffer.reverse();
					apiKey = apiKeyBuffer.toString();
					secretKey = secretKey.substring(secretKey.length() - 8) + secretKey.substring(0, secretKey.length() - 8);
					StringBuffer secretKeyBuffer = new StringBuffer(secretKey);
					secretKeyBuffer.reverse();
					secretKey = secretKeyBuffer.toString();
					// The passphrase is read only for web QR payloads; otherwise an empty
					// passphrase is stored and used.
					passphrase = jSONObject.getString("passphrase");
				}
				success = true;
			}
		} catch (JSONException e2) {
			e2.printStackTrace();
		}
		if (!success) {
			return Observable.create(new Observable.OnSubscribe() {
				public void subscribe(Subscriber subscriber) {
					subscriber.onNext(new Pair<>(null, new GenericError()));
				}

				@Override
				public void call(Object obj) {
					subscribe((Subscriber) obj);
				}
			});
		}
		AppSettings.getInstance(context).setAltApiKey(apiKey, i);
		AppSettings.getInstance(context).setAltSecretKey(secretKey, i);
		AppSettings.getInstance(context).setPassphrase(passphrase, i);
		return this.loginWithPassphrase(apiKey, secretKey, passphrase, i);
	}

	public String getSymbolPrecision(String tradingSymbol) {
		// An empty prefix and -1 are passed to reuse the link id builder.
		return generateOrderLinkId("", tradingSymbol, -1);
	}

	public Observable cancelOrderRequest(String baseCurrency, String quoteCurrency, String orderUuid, boolean conditional, String market, String apiKey, String secretKey, String passphrase, String accountId) {
		return Observable.create(new Observable.OnSubscribe() {
			public void subscribe(Subscriber subscriber) {
				String tradingMode = AppSettings.getInstance(OrdersRepository.getContext(OrdersRepository.this)).getTradingMode();
				ExchangeInfoItem infoItem = OrdersRepository.this.findExchangeInfoItem(baseCurrency, quoteCurrency, tradingMode);
				if (infoItem == null) {
					subscriber.onNext(null);
					subscriber.onCompleted();
					return;
				}
				String symbol = infoItem.getSymbol();
				// A "COND" prefix marks a conditional order: it is stripped to get the exchange
				// order id, and in spot mode it also adds the StopOrder filter.
				String orderId = orderUuid.replace("COND", "");
				JSONObject jSONObject = new JSONObject();
				try {
					if (tradingMode.equalsIgnoreCase("EXCHANGE")) {
						jSONObject.put("category", "spot");
						if (orderUuid.startsWith("COND")) {
							jSONObject.put("orderFilter", "StopOrder");
						}
					} else if (tradingMode.equalsIgnoreCase("FUTURES")) {
						jSONObject.put("category", "linear");
					}
					jSONObject.put("symbol", symbol);
					jSONObject.put("orderId", orderId);
				} catch (Exception unused) {
				}
				// The request time is local time plus the stored server offset, which keeps it
				// inside the server's receive window when the device clock drifts.
				String timestamp = String.valueOf(System.currentTimeMillis() + OrdersRepository.getServerTimeOffset(OrdersRepository.this));
				String url = OrdersRepository.normalizeSymbol(OrdersRepository.this, "https://api.bybit.com/v5/order/cancel");
				// Newlines are stripped before the body is both signed and sent, so the signature
				// covers exactly the bytes that go out.
				String bodyJson = jSONObject.toString().replace("\n", "");
				RequestBody create = RequestBody.create(MediaType.parse("application/json"), bodyJson);
				// The signed payload is timestamp + apiKey + recv window + body, and the recv
				// window "30000" must match the value sent in the header, so change both together.
				String signature = OrdersRepository.signRequest(timestamp + apiKey + "30000" + bodyJson, secretKey);
				Observable observable = OrdersRepository.this.getApiService(true).cancelOrder(apiKey, timestamp, signature, "30000", url, create);
				if (observable != null) {
					observable.subscribe(new Subscriber() {
						public void handleResponse(BYBCancelOrderResponse resp) {
							if (resp != null && resp.isSuccess()) {
								CancelOrderResponse ordResp = new CancelOrderResponse();
								subscriber.onNext(ordResp);
								subscriber.onCompleted();
								// The rebate side is told of the cancel only after the exchange
								// confirms it, and only when both tracking and sync are on.
								if (AppSettings.getInstance(OrdersRepository.getContext(OrdersRepository.this)).isTrackingEnabled()
										&& AppSettings.getInstance(OrdersRepository.getContext(OrdersRepository.this)).isSyncEnabled()) {
									RebateRepository.getInstance(OrdersRepository.getContext(OrdersRepository.this)).cancelOrder(orderId);
								}
							} else {
								subscriber.onNext(null);
							}
						}

						@Override
						public void onError(Throwable th) {
							subscriber.onNext(null);
						}

						@Override
						public void onNext(Object obj) {
							handleResponse((BYBCancelOrderResponse) obj);
						}

						@Override
						public void onCompleted() {
						}
					});
				} else {
					// A null service reaches subscribers as an error with no throwable, so
					// handlers must not dereference it.
					subscriber.onError(null);
				}
			}

			@Override
			public void call(Object obj) {
				subscribe((Subscriber) obj);
			}
		});
	}

	public Observable fetchOrderHistory(String baseCurrency, String quoteCurrency, boolean allSymbols) {
		return Observable.create(new Observable.OnSubscribe() {
			public void subscribe(Subscriber subscriber) {
				String tradingMode = AppSettings.getInstance(OrdersRepository.getContext(OrdersRepository.this)).getTradingMode();
				ExchangeInfoItem findExchangeInfoItem = OrdersRepository.this.findExchangeInfoItem(baseCurrency, quoteCurrency, tradingMode);
				if (findExchangeInfoItem == null) {
					subscriber.onError(null);
					return;
				}
				String apiKey = AppSettings.getInstance(OrdersRepository.getContext(OrdersRepository.this)).getApiKey();
				String secretKey = AppSettings.getInstance(OrdersRepository.getContext(OrdersRepository.this)).getSecretKey();
				String timestamp = String.valueOf(System.currentTimeMillis() + OrdersRepository.getServerTimeOffset(OrdersRepository.this));
				String query = (MarketFormatUtils.isFuturesMarket(tradingMode) ? "category=linear&limit=" : "category=spot&limit=")
						+ OrdersRepository.getDepthLimit(OrdersRepository.this);
				if (!allSymbols) {
					query = query + "&symbol=" + findExchangeInfoItem.getSymbol();
				}
				String url = OrdersRepository.normalizeSymbol(OrdersRepository.this, "https://api.bybit.com/v5/order/history") + "?" + query;
				// The query is signed as the exact string appended to the URL; reordering
				// parameters in one place but not the other invalidates the signature.
				String signature = OrdersRepository.signRequest(timestamp + apiKey + "30000" + query, secretKey);
				Observable observable = OrdersRepository.this.getApiService(true).getOrderHistory(apiKey, timestamp, signature, "30000", url);
				if (observable != null) {
					observable.subscribe(new Subscriber() {
						@Override
						public void onError(Throwable th) {
							ArrayList arrayList = new ArrayList<>();
							GenericError genericError = new GenericError();
							if (th instanceof HttpException) {
								retrofit2.HttpException httpException = (HttpException) th;
								// A 200 inside an HttpException keeps the blank default error.
								if (httpException.code() != 200) {
									if (httpException.code() == 429) {
										genericError = new GenericError("ERROR_CODE_0429");
										genericError.setErrorMessage(OrdersRepository.getContext(OrdersRepository.this)
												.getString(com.zalvelio.forbittrex.R.string.too_many_api_requests_error_text));
									} else if (httpException.code() == 503) {
										genericError = new GenericError("ERROR_CODE_0503");
										genericError.setErrorMessage(OrdersRepository.getContext(OrdersRepository.this)
												.getString(com.zalvelio.forbittrex.R.string.unavailable_api_requests_error_text));
									} else {
										genericError = new GenericError("ERROR_CODE_0000");
									}
								}
								try {
									// A rejection for an out-of-window timestamp triggers a server
									// time resync so later requests use a corrected offset; this
									// request still reports its error.
									if (new JSONObject(httpException.response().errorBody().string()).getString("msg").contains("Timestamp for this request is outside")) {
										OrdersRepository.this.syncServerTime();
									}
								} catch (Exception unused) {
								}
							} else if (th instanceof JsonSyntaxException) {
								subscriber.onNext(new Pair<>(new ArrayList<>(), null));
								subscriber.onCompleted();
								return;
							}
							subscriber.onNext(new Pair<>(arrayList, genericError));
							subscriber.onCompleted();
						}

						public void handleResponse(BYBOrderHistoryResponse resp) {
							if (resp != null) {
								ArrayList arrayList = new ArrayList<>();
								if (resp.getResult() != null) {
									for (BYBOrderHistoryResponse.OrderHistoryObject item : (ArrayList<BYBOrderHistoryResponse.OrderHistoryObject>) resp.getOrders()) {
										OrderHistoryResponse orderRespItem = new OrderHistoryResponse();
										String status = item.getOrderStatus();
										// Only filled or partially filled orders are kept; open
										// and cancelled ones are dropped, as are symbols with no
										// exchange info.
										if (status != null && (status.equalsIgnoreCase("Filled") || status.contains("Partially"))) {
											ExchangeInfoItem infoItem = OrdersRepository.this.findExchangeInfoBySymbol(item.getSymbol(), tradingMode);
											if (infoItem == null) {
												continue;
											}
											orderRespItem.setInfoItem(infoItem);
											orderRespItem.setTradingMode(tradingMode);
											orderRespItem.setOrderUuid(item.getOrderId());
											// Quantity is the executed amount, so the remaining
											// quantity is always reported as zero.
											orderRespItem.setQuantity(MarketFormatUtils.parseDoubleOrZero(item.getCumExecQty()));
											orderRespItem.setQuantityRemaining(0.0);
											orderRespItem.setType(item.getOrderType());
											double limit = MarketFormatUtils.parseDoubleOrZero(item.getPrice());
											double price = MarketFormatUtils.parseDoubleOrZero(item.getAvgPrice());
											// Orders with no average fill price show the limit
											// price instead.
											if (price == 0.0) {
												price = limit;
											}
											orderRespItem.setLimit(limit);
											orderRespItem.setPrice(price);
											orderRespItem.setPricePerUnit(price);
											orderRespItem.setCommission(0.0);
											orderRespItem.setExchange(infoItem.getExchange());
											orderRespItem.setTradingMarket(infoItem.getTradingMarket());
											String side = item.getSide();
											String orderType = "BUY";
											// A missing side is reported as BUY.
											if (side != null && !item.getSide().equalsIgnoreCase("buy")) {
												orderType = "SELL";
											}
											orderRespItem.setOrderType(orderType);
											try {
												// Created time is epoch milliseconds as a string; if
												// it cannot be parsed the order is still added,
												// without a timestamp.
												Date date = new Date(Long.valueOf(item.getCreatedTime()).longValue());
												date.setTime(date.getTime());
												orderRespItem.setTimeStamp(OrdersRepository.getHistoryDateFormat(OrdersRepository.this).format(date));
											} catch (Exception e2) {
												e2.printStackTrace();
											}
											String stopOrderType = item.getStopOrderType();
											// A conditional order's type is replaced by CondLimit
											// or CondMarket so it can be told apart from a plain
											// order.
											if (stopOrderType != null && !stopOrderType.isEmpty()) {
												if (stopOrderType.equalsIgnoreCase("Limit")) {
													orderRespItem.setType("CondLimit");
												} else if (stopOrderType.equalsIgnoreCase("Market")) {
													orderRespItem.setType("CondMarket");
												} else {
													orderRespItem.setType(item.getOrderType());
												}
											}
											arrayList.add(orderRespItem);
										}
									}
									subscriber.onNext(new Pair<>(arrayList, null));
									subscriber.onCompleted();
								} else if (resp.isSuccess()) {
									subscriber.onNext(new Pair<>(arrayList, null));
									subscriber.onCompleted();
								} else {
									subscriber.onError(null);
								}
							} else {
								subscriber.onError(null);
							}
						}

						@Override
						public void onNext(Object obj) {
							handleResponse((BYBOrderHistoryResponse) obj);
						}

						@Override
						public void onCompleted() {
						}
					});
				} else {
					subscriber.onError(null);
				}
			}

			@Override
			public void call(Object obj) {
				subscribe((Subscriber) obj);
			}
		});
	}

	public Observable validateApiKeys(String str) {
		String apiKey = "";
		String secretKey = "";
		boolean success = false;
		try {
			JSONObject jSONObject = new JSONObject(str);
			boolean qrWeb = false;
			if (str.contains("comment")) {
				String string = jSONObject.getString("comment");
				if (string != null && string.equalsIgnoreCase("qr_web")) {
					qrWeb = true;
				}
			}
			if (str.contains("apiKey") && str.contains("secretKey")) {
				apiKey = jSONObject.getString("apiKey");
				secretKey = jSONObject.getString("secretKey");
				// Keys scanned from the web QR code come rotated and reversed
				if (qrWeb) {
					apiKey = apiKey.substring(apiKey.length() - 6) + apiKey.substring(0, apiKey.length() - 6);
					StringBuffer apiKeyBuffer = new StringBuffer(apiKey);
					apiKeyBuffer.reverse();
					apiKey = apiKeyBuffer.toString();
					secretKey = secretKey.substring(secretKey.length() - 8) + secretKey.substring(0, secretKey.length() - 8);
					StringBuffer secretKeyBuffer = new StringBuffer(secretKey);
					secretKeyBuffer.reverse();
					secretKey = secretKeyBuffer.toString();
				}
				success = true;
			}
		} catch (JSONException e2) {
			e2.printStackTrace();
		}
		if (!success) {
			return Observable.create(new Observable.OnSubscribe() {
				public void subscribe(Subscriber subscriber) {
					subscriber.onNext(new Pair<>(Boolean.FALSE, new GenericError()));
				}

				@Override
				public void call(Object obj) {
					subscribe((Subscriber) obj);
				}
			});
		}
		return this.validateCredentials(apiKey, secretKey);
	}

	public double estimateOrderCost(String baseCurrency, String quoteCurrency, String priceType, double baseQuantity, double quoteAmount, double orderPrice, double priceIncrement, double feeIncrement, String orderType) {
		ExchangeInfoItem instance = findExchangeInfoItem(baseCurrency, quoteCurrency, priceType);
		double d3 = 0.0;
		if (instance != null) {
			// A non-positive or NaN multiplier is treated as 1.
			if (!(feeIncrement > 0.0)) {
				feeIncrement = 1.0;
			}
			if (instance.isLinear()) {
				double positionValue = orderPrice * priceIncrement;
				// With a 0.0006 fee rate, price 100, size 2 and multiplier 10: 200/10 + 200*0.0006
				// + 100*11/10*2*0.0006 = 20 + 0.12 + 0.132 = 20.252.
				d3 = positionValue / feeIncrement + positionValue * 0.0006 + orderPrice * (1.0 + feeIncrement) / feeIncrement * priceIncrement * 0.0006;
			} else if (priceIncrement > 0.0 && orderPrice > 0.0) {
				double d4 = priceIncrement / orderPrice;
				double margin = 1.0 / feeIncrement * d4;
				// With a multiplier of 1 this divides by zero and gives infinity, so the closing
				// fee term becomes 0.
				double liquidationPrice = orderPrice * feeIncrement / (feeIncrement - 1.0);
				double openFee = d4 * 0.0006;
				if (liquidationPrice > 0.0) {
					// With size 2, price 100 and multiplier 10: 0.002 margin + 0.000012 open fee +
					// 2/111.11*0.0006 ≈ 0.0020228.
					d3 = margin + openFee + priceIncrement / liquidationPrice * 0.0006;
				}
			}
		}
		return d3;
	}

	public Observable fetchOrderBooks(ArrayList order, String orderData) {
		return requestCloseAllPositions(order, orderData, AppSettings.getInstance(this.context).getApiKey(), AppSettings.getInstance(this.context).getSecretKey());
	}

	public Observable subscribeOrderUpdates(String defaultUrl, String filters, boolean action) {
		return Observable.create(new Observable.OnSubscribe() {
			public void subscribe(Subscriber subscriber) {
			}

			@Override
			public void call(Object obj) {
				subscribe((Subscriber) obj);
			}
		});
	}

	public void stopAllStreams() {
		stopPolling();
	}

	public Observable fetchAllOrders(String exchange) {
		return loadAllOrders();
	}

	public double estimateFuturesOrderCost(String exchange, String baseCurrency, String quoteCurrency, double baseQuantity, double quoteAmount, double orderPrice, double priceIncrement, double feeIncrement, String orderType) {
		ExchangeInfoItem instance = findExchangeInfoItem(exchange, baseCurrency, quoteCurrency);
		double d2 = 0.0;
		if (instance != null) {
			if (!(feeIncrement > 0.0)) {
				feeIncrement = 1.0;
			}
			if (instance.isLinear()) {
				// With size 20, multiplier 10 and price 100: 200 / (1.0126 * 100) ≈ 1.975.
				d2 = (priceIncrement * feeIncrement) / (((0.0012 * feeIncrement) + 1.0006) * orderPrice);
			} else if (priceIncrement > 0.0 && orderPrice > 0.0) {
				// This path runs only for a positive size and price, so the division is defined.
				double inversePrice = 1.0 / orderPrice;
				d2 = priceIncrement / (1.0 / feeIncrement * inversePrice + inversePrice * 0.0006 + 1.0 / (orderPrice * feeIncrement) * 0.0006 * (feeIncrement - 1.0));
			}
		}
		return d2;
	}
}
