/*
 * Feeds a RecyclerView list of open trading orders, turning each OpenOrderResponse into a row with
 * a side badge, coin icons, an order-type title, prices, totals, fill percent, take-profit and
 * stop-loss, and a live price offset. The caller's list is the backing store. The adapter changes
 * it in place through its add, remove and setOrders methods, and may add a trailing loading
 * placeholder row. onCreateViewHolder picks the full or reduced row layout and bindOrderRow fills
 * it. updateOpOffset can be called later to refresh only the live price and offset of a bound row.
 * User actions (row tap, cancel, edit, TP/SL edit, notification toggle, broker tap) go to the
 * single OrderActionListener given to setListener, and do nothing while none is set.
 */
package app.balance;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zalvelio.forbittrex.R;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.ExchangeInfoItem;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.OpenOrderResponse;

import app.core.UserPrefs;
import app.util.ExchangeFuturesList;
import app.util.MarketFormatUtils;
import app.util.TradingConstants;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Uses the raw RecyclerView.Adapter type, so onBindViewHolder casts each holder to the class that
 * onCreateViewHolder built for the same view type: 0 for an order row, 1 for the loading
 * placeholder.
 */
public class OpenOrderAdapter extends RecyclerView.Adapter {

    /**
     * Receives every user action from the rows; each click handler reads and null-checks this
     * field when clicked, so it can be set or replaced after rows are bound.
     */
    private OrderActionListener listener;
    private Context context;
    /**
     * The constructor keeps a reference to the caller's list, so addOrder, removeOrder, setOrders
     * and the loading-row methods all change the caller's list before notifying the RecyclerView.
     */
    private ArrayList<OpenOrderResponse> orders2;
    /**
     * Parses order open times written with milliseconds and no zone suffix, in the device's
     * default time zone; text whose start doesn't match throws ParseException, which bindOrderRow
     * turns into an empty date.
     */
    private SimpleDateFormat isoFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS");
    /**
     * Display form: day, month and two-digit year, then a 24-hour time with seconds.
     */
    private SimpleDateFormat displayFormat = new SimpleDateFormat("dd-MM-yy HH:mm:ss");
    /**
     * Formats the filled percentage. The constructor gives it two fixed decimals truncated toward
     * zero, and the US locale keeps a dot as the decimal mark, so 66.666 becomes 66.66.
     */
    DecimalFormat priceFormat = (DecimalFormat) NumberFormat.getNumberInstance(TradingConstants.LocaleConstants.US_LOCALE);
    /**
     * Formats trailing-stop peg offsets with up to ten decimals, no trailing zeros and truncation,
     * so 2.25 prints as 2.25 and 3.0 prints as 3.
     */
    DecimalFormat quantityFormat = (DecimalFormat) NumberFormat.getNumberInstance(TradingConstants.LocaleConstants.US_LOCALE);
    /**
     * When true, the last row of orders2 is the loading placeholder (view type 1); addLoadingRow2
     * sets it and removeLoadingRow2 clears it.
     */
    private boolean loadingShown = false;
    /**
     * Chooses the reduced row layout in onCreateViewHolder, and on editable rows it also shows the
     * short cancel button and the edit icon.
     */
    private boolean reducedLayout2;
    private boolean enabled = false;
    /**
     * When true, every row hides its edit and TP/SL edit controls; setOrders can change it later.
     */
    private boolean readOnly ;

    /**
     * The list may be null, in which case getItemCount reports zero and setOrders only updates
     * readOnly. Both formatters get their patterns here, so they are ready before the first bind.
     */
    public OpenOrderAdapter(Context applicationContext, ArrayList orders2, boolean simplifiedLayout, boolean readOnly ){
        context = applicationContext;
        this.orders2 = orders2;
        this.reducedLayout2 = simplifiedLayout;
        this.readOnly = readOnly;

        // DOWN truncates instead of rounding, so a fill of 99.999 percent shows as 99.99% rather
        // than 100.00%.
        this.priceFormat.setRoundingMode(RoundingMode.DOWN);
        this.priceFormat.applyPattern("0.00");
        this.quantityFormat.setRoundingMode(RoundingMode.DOWN);
        this.quantityFormat.applyPattern("#######0.##########");
    }

    /**
     * Appends and notifies only the new last index, so the views of existing rows are kept.
     */
    public void addOrder(OpenOrderResponse order) {
        this.orders2.add(order);
        notifyItemInserted(this.orders2.size() - 1);
    }

    /**
     * Each order is appended and notified one at a time, in list order; an empty list changes
     * nothing.
     */
    public void addOrders2(List<OpenOrderResponse> orders) {
        for (OpenOrderResponse result : orders) {
            addOrder(result);
        }
    }

    /**
     * Sets the flag before appending, so when the new row binds getItemViewType already reports
     * type 1 for it. While the flag is set the last row is treated as the placeholder, so orders
     * added later would take that role; add them after removeLoadingRow2.
     */
    public void addLoadingRow2() {
        loadingShown = true;
        // An empty OpenOrderResponse fills the slot; bindLoadingRow never reads it.
        addOrder(new OpenOrderResponse());
    }

    /**
     * The position must be within the list, since ArrayList.get throws otherwise.
     */
    public OpenOrderResponse getOrder2(int position) {

        return orders2.get(position);
    }


    @Override
    public int getItemCount() {
        // A null list reports zero rows.
        if (this.orders2 != null)
            return this.orders2.size();
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Example: with five rows and loadingShown true, position 4 is type 1 and positions 0 to 3
        // are type 0; with the flag false every row is type 0.
        return (position == orders2.size() - 1 && loadingShown) ? 1 : 0;
    }




    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Each cast matches the holder that onCreateViewHolder built for the same type; any other
        // type value binds nothing.
        switch (getItemViewType(position)) {
            case 0:
                bindOrderRow((OpenOrderViewHolder) holder, position);
                break;
            case 1:
                bindLoadingRow((LoadingViewHolder) holder, position);
                break;
        }


    }

    /**
     * Fills every part of an order row from the order at position. Rows are recycled, so each
     * branch sets visibility and text on the views it touches. Later sections overwrite earlier
     * ones (the leverage block replaces the side label, isTotalNotAvailable hides btcView, the
     * final updateOpOffset call redoes the offset), so the order of the sections matters.
     */
    void bindOrderRow(final OpenOrderViewHolder holder, final int position) {

        final OpenOrderResponse order = orders2.get(position);

        ExchangeInfoItem item = order.getInfoItem();

        // A null order type counts as buy; matching is done on the lowercased text.
        String[] orderType = {order.getOrderType() != null ?
                order.getOrderType().toLowerCase() :  "buy"};

        // A type containing buy or bid is a buy, e.g. LIMIT_BID lowercases to limit_bid and
        // matches; every other value, including one the code doesn't recognise, is a sell.
        final boolean isBuy = orderType[0].contains("buy") || orderType[0].contains("bid");

        String tradingMode = order.getTradingMode();

        // A client order id ending in BCK marks a broker order, alongside order.isBrokerOrder();
        // either one hides the edit controls further down.
        boolean isBroker =  order.getClientOrderId() != null && order.getClientOrderId().endsWith("BCK");

        // The badge text set here is replaced by the short form when the order has a leverage
        // value; the background stays.
        if (isBuy) {
            String typeLabel = context.getString(R.string.buy).toUpperCase();
            holder.typeLabel.setText(typeLabel);
            holder.typeLabel.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_positive_button));
        } else {
            holder.typeLabel.setText(context.getString(R.string.sell).toUpperCase());
            holder.typeLabel.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_negative_button));
        }

        // settleIcon can be null, hence the checks; it's shown only when the item has a settle
        // currency and a non-empty icon path can be built for it.
        if (item != null && item.hasSettleCurrency() && holder.settleIcon != null) {
            String uriPath = MarketFormatUtils.buildCoinIconPath(item.getSettleCurrency(),context);
            if (uriPath != null && !uriPath.isEmpty()) {
                Glide.with(context)
                        .load(uriPath)
                        .into(holder.settleIcon);
                holder.settleIcon.setVisibility(View.VISIBLE);
            } else {
                holder.settleIcon.setVisibility(View.GONE);
            }
        } else if (holder.settleIcon != null) {
            holder.settleIcon.setVisibility(View.GONE);
        }

        // Icon name: the item's coin icon when present, otherwise derived from the exchange
        // string; with neither, it stays empty.
        String currencyAbbr = "";
        if (item != null && item.getCoinIcon() != null) {
            currencyAbbr = item.getCoinIcon();
        } else if (order.getExchange() != null) {
            currencyAbbr = order.getExchange();
            // removeCurrencyCodes runs only when ExchangeFuturesList.EMPTY_LIST has entries.
            if (ExchangeFuturesList.EMPTY_LIST.length > 0)
                currencyAbbr = MarketFormatUtils.removeCurrencyCodes(currencyAbbr);

            // Strips the trading market suffix, e.g. exchange ETHBTC with market BTC leaves ETH,
            // which becomes eth two steps later.
            if(currencyAbbr.endsWith(order.getTradingMarket()))
                currencyAbbr = currencyAbbr.substring(0, currencyAbbr.length() - order.getTradingMarket().length());
            // XBT is rewritten to BTC before lowercasing, so XBTUSD with market USD ends as btc.
            currencyAbbr = currencyAbbr.replace("XBT", "BTC");
            currencyAbbr = currencyAbbr.toLowerCase();
            // An empty result stays empty; a name starting with a digit gets an underscore prefix,
            // so 1inch becomes _1inch.
            if(currencyAbbr == null || currencyAbbr.isEmpty())
                currencyAbbr = "";
            else if(Character.isDigit(currencyAbbr.charAt(0)))
                currencyAbbr = "_" + currencyAbbr;
            // Text in parentheses is removed by stripParenthetical, and only when both brackets
            // appear.
            if (currencyAbbr.contains("(") && currencyAbbr.contains(")")) {
                currencyAbbr = MarketFormatUtils.stripParenthetical(currencyAbbr);
            }
        }
        // In night mode, EUR and USD use the eur_w and usd_w icons; the test ignores case, so an
        // item icon of eur also matches.
        if(currencyAbbr.equalsIgnoreCase("EUR") && UserPrefs.getInstanceWithContext(context).isNightModeEnabled())
            currencyAbbr = "eur_w";
        else if(currencyAbbr.equalsIgnoreCase("USD") && UserPrefs.getInstanceWithContext(context).isNightModeEnabled())
            currencyAbbr = "usd_w";

        // A null or empty path hides the icon instead of loading it.
        String uriPath = MarketFormatUtils.buildCoinIconPath(currencyAbbr,context);
        if (uriPath != null && !uriPath.isEmpty()) {
            Glide.with(context)
                    .load(uriPath)
                    .into(holder.currencyIcon);
            holder.currencyIcon.setVisibility(View.VISIBLE);
        } else {
            holder.currencyIcon.setVisibility(View.GONE);
        }

        // Inverse items show the pair name with the market tag, or an empty tag. Other items
        // without a tag show base and quote separately, e.g. ETH beside USDT; with a tag they show
        // the joined ETHUSDT beside the tag. Without an item, the exchange string in upper case
        // and the trading market are shown.
        String currSymbol;
        String marketCurrSign;
        if (item != null) {
            if(item.isInverse()){
                currSymbol = item.getPairName();
                marketCurrSign = item.getMarketTag();
                if(marketCurrSign == null || marketCurrSign.isEmpty())
                    marketCurrSign = "";
            } else {
                marketCurrSign = item.getMarketTag();
                if(marketCurrSign == null || marketCurrSign.isEmpty()) {
                    marketCurrSign = item.getQuoteCurrency();
                    currSymbol = item.getBaseCurrency();
                } else
                    currSymbol = item.getBaseCurrency() + item.getQuoteCurrency();;
            }
        } else {
            marketCurrSign = order.getTradingMarket();
            currSymbol = order.getExchange().toUpperCase();
        }
        holder.currencySymbol.setText(currSymbol);
        holder.tradingMarket.setText(marketCurrSign);

        String priceFormatted;
        // The limit price is formatted with 8 and 2 passed to formatAmountFull; several stop
        // branches below replace this text with the localized market word.
        int decimalPlaces = 8;
        String priceStr = context.getString(R.string.price);

        priceFormatted = MarketFormatUtils.formatAmountFull(order.getLimit(), false, false, decimalPlaces, 2);

        String openDate;
        // A missing or empty open time, or one that fails to parse, shows an empty date; the stack
        // trace is printed and binding goes on.
        try {

            if(order.getOpened() != null && !order.getOpened().isEmpty()) {

                Date date = isoFormat.parse(order.getOpened());
                String finalDate = displayFormat.format(date);
                openDate = finalDate;
            } else
                openDate = "";
        } catch (Exception e) {
            openDate = "";
            e.printStackTrace();
        }

        holder.orderDateLabel.setText(openDate);

        // Test order matters because the last three tests also accept substrings: LimitTPSL is
        // tested before Limit, and CondLimit and CondMarket are caught by exact name first. The
        // substring tests are case-sensitive, so PostOnlyLimit gets the limit title while
        // STOP_LIMIT matches nothing and hides the label.
        String orderTypeStr = order.getType();
        if (orderTypeStr != null && !orderTypeStr.isEmpty()) {
            holder.orderTypeLabel.setVisibility(View.VISIBLE);
            String typeTitle;
            if (orderTypeStr.equalsIgnoreCase("TrailingStop")) {
                typeTitle = context.getString(R.string.order_type_trailing_stop_title);
            } else if (orderTypeStr.equalsIgnoreCase("StopLoss")) {
                typeTitle = context.getString(R.string.order_type_stop_market_title);
            } else if (orderTypeStr.equalsIgnoreCase("TakeProfit")) {
                typeTitle = context.getString(R.string.order_type_take_profit_market_title);
            } else if (orderTypeStr.equalsIgnoreCase("SETTLE-POSITION")) {
                typeTitle = context.getString(R.string.order_type_settle_position_title);
            } else if (orderTypeStr.equalsIgnoreCase("CondLimit")) {
                typeTitle = context.getString(R.string.order_type_conditional_limit_title);
            } else if (orderTypeStr.equalsIgnoreCase("CondMarket")) {
                typeTitle = context.getString(R.string.order_type_conditional_market_title);
            } else if (orderTypeStr.equalsIgnoreCase("STOP_LOSS_LIMIT")) {
                typeTitle = context.getString(R.string.order_type_stop_limit_title);
            } else if (orderTypeStr.equalsIgnoreCase("TAKE_PROFIT_LIMIT")) {
                typeTitle = context.getString(R.string.order_type_take_profit_limit_title);
            } else if (orderTypeStr.equalsIgnoreCase("LimitTPSL") || orderTypeStr.contains("LimitTPSL")) {
                typeTitle = context.getString(R.string.order_type_limit_tpsl_title);
            } else if (orderTypeStr.equalsIgnoreCase("Limit") || orderTypeStr.contains("Limit")) {
                typeTitle = context.getString(R.string.order_type_limit_title);
            } else if (orderTypeStr.equalsIgnoreCase("Market") || orderTypeStr.contains("Market")) {
                typeTitle = context.getString(R.string.order_type_market_title);
            } else {
                // The label is hidden, but text is still written below, so an unknown OCO order
                // sets (OCO) on a hidden view.
                holder.orderTypeLabel.setVisibility(View.GONE);
                typeTitle = "";
            }
            typeTitle = typeTitle.toUpperCase();
            // OCO orders get a suffix, e.g. LIMIT becomes LIMIT (OCO).
            typeTitle = order.isOcoOrder() ? typeTitle + " (OCO)" : typeTitle;
            holder.orderTypeLabel.setText(typeTitle.toUpperCase());
        } else {
            holder.orderTypeLabel.setVisibility(View.GONE);;
            holder.orderTypeLabel.setText("");
        }

        // These flags decide which shared sections run after the type branches: the price label
        // and value, the stop value and sign, and the live offset. All start true, and only the v3
        // and v4 trailing-stop variants turn them off.
        boolean showStopDetails = true;
        boolean showPriceDetails = true;
        boolean showCurrentPrice = true;
        // With a null order type none of the stop, trigger or btc views are touched here.
        if (orderTypeStr != null) {
            // Stop orders show their trigger type when present; each stop type then sets the stop
            // view, the trigger status and btcView.
            if (order.isStopOrder()) {
                String triggerType = order.getTriggerType();
                if (triggerType != null && !triggerType.isEmpty()) {
                    holder.triggerType.setText(triggerType);
                    holder.triggerType.setVisibility(View.VISIBLE);
                } else {
                    holder.triggerType.setVisibility(View.GONE);
                }
                // Limit-style stop-loss and take-profit orders keep the limit price and show the
                // trigger status in brackets, so a status S appears as (S); an empty status hides
                // it.
                if (orderTypeStr.equalsIgnoreCase("STOP_LOSS_LIMIT")) {
                    holder.stopView.setVisibility(View.VISIBLE);
                    String triggerStatus = order.getTriggerStatus();
                    if (triggerStatus != null && !triggerStatus.isEmpty()) {
                        triggerStatus = "(" + triggerStatus + ")";
                        holder.triggerStatus.setText(triggerStatus);
                        holder.triggerStatus.setVisibility(View.VISIBLE);
                    } else {
                        holder.triggerStatus.setVisibility(View.GONE);
                    }
                } else if (orderTypeStr.equalsIgnoreCase("TAKE_PROFIT_LIMIT")) {
                    holder.stopView.setVisibility(View.VISIBLE);
                    String triggerStatus = order.getTriggerStatus();
                    if (triggerStatus != null && !triggerStatus.isEmpty()) {
                        triggerStatus = "(" + triggerStatus + ")";
                        holder.triggerStatus.setText(triggerStatus);
                        holder.triggerStatus.setVisibility(View.VISIBLE);
                    } else {
                        holder.triggerStatus.setVisibility(View.GONE);
                    }
                } else if (orderTypeStr.equalsIgnoreCase("StopLoss")) {
                    // Market stop-loss and take-profit orders have no limit price, so the price
                    // value becomes the market word and the total row is hidden.
                    holder.stopView.setVisibility(View.VISIBLE);
                    priceFormatted = context.getString(R.string.market);
                    String triggerStatus = order.getTriggerStatus();
                    if (triggerStatus != null && !triggerStatus.isEmpty()) {
                        triggerStatus = "(" + triggerStatus + ")";
                        holder.triggerStatus.setText(triggerStatus);
                        holder.triggerStatus.setVisibility(View.VISIBLE);
                    } else {
                        holder.triggerStatus.setVisibility(View.GONE);
                    }
                    showPriceDetails = true;
                    holder.btcView.setVisibility(View.GONE);
                } else if (orderTypeStr.equalsIgnoreCase("TakeProfit")) {
                    showStopDetails = true;
                    holder.stopView.setVisibility(View.VISIBLE);
                    showPriceDetails = true;
                    priceFormatted = context.getString(R.string.market);
                    String triggerStatus = order.getTriggerStatus();
                    if (triggerStatus != null && !triggerStatus.isEmpty()) {
                        triggerStatus = "(" + triggerStatus + ")";
                        holder.triggerStatus.setText(triggerStatus);
                        holder.triggerStatus.setVisibility(View.VISIBLE);
                    } else {
                        holder.triggerStatus.setVisibility(View.GONE);
                    }
                    holder.btcView.setVisibility(View.GONE);
                } else if (orderTypeStr.equalsIgnoreCase("TrailingStop")) {
                    showPriceDetails = true;
                    // tpTriggerBy selects the trailing-stop variant. v3 and v4 fill the stop and
                    // price rows here and turn the shared sections off so they aren't overwritten.
                    // v3 labels the stop row delta, shows the peg offset with a percent sign (1.5
                    // shows as 1.5%) and puts the limit price in the price value.
                    if("v3".equalsIgnoreCase(order.getTpTriggerBy())) {
                        showStopDetails = false;
                        showPriceDetails = false;
                        showCurrentPrice = false;
                        holder.stopView.setVisibility(View.VISIBLE);
                        holder.stopLabel.setText(context.getString(R.string.delta_colon));;
                        String stopPriceStr = quantityFormat.format(order.getPegOffsetValue()) + "%";
                        holder.stopValueLabel.setText(stopPriceStr);
                        holder.priceValueLabel.setText(priceFormatted);
                    } else if ("v4".equalsIgnoreCase(order.getTpTriggerBy())) {
                        // v4 shows the same delta and puts the trigger price, with 10 and 2 passed
                        // to formatAmountFull, under the trigger label in the price row.
                        showStopDetails = false;
                        showPriceDetails = false;
                        showCurrentPrice = false;
                        holder.stopView.setVisibility(View.VISIBLE);
                        holder.stopLabel.setText(context.getString(R.string.delta_colon));;
                        String stopPriceStr = quantityFormat.format(order.getPegOffsetValue()) + "%";
                        holder.stopValueLabel.setText(stopPriceStr);
                        stopPriceStr = MarketFormatUtils.formatAmountFull(order.getTriggerPrice(), false, false, 10, 2);
                        holder.priceLabel.setText(context.getString(R.string.trigger_colon));
                        holder.priceValueLabel.setText(stopPriceStr);
                    } else {
                        // Other trailing stops show the market word as the price and put the
                        // offset in the trigger status, e.g. 2.25 becomes (2.25% TR); their stop
                        // value still comes from stopPrice in the shared section below.
                        holder.stopView.setVisibility(View.VISIBLE);
                        priceFormatted = context.getString(R.string.market);
                        String stopPriceStr = quantityFormat.format(order.getPegOffsetValue());
                        if (stopPriceStr != null && !stopPriceStr.isEmpty()) {
                            stopPriceStr = "(" + stopPriceStr + "% TR)";
                            holder.triggerStatus.setText(stopPriceStr);
                            holder.triggerStatus.setVisibility(View.VISIBLE);
                        } else {
                            holder.triggerStatus.setVisibility(View.GONE);
                        }
                    }
                    holder.btcView.setVisibility(View.GONE);
                } else if (orderTypeStr.equalsIgnoreCase("CondLimit")) {
                    // Conditional orders relabel the stop row as the trigger price; CondMarket
                    // also shows the market word in place of a limit price.
                    showStopDetails = true;
                    showCurrentPrice = true;
                    holder.stopView.setVisibility(View.VISIBLE);
                    holder.stopLabel.setText(context.getString(R.string.trigger_price_text));
                    holder.btcView.setVisibility(View.GONE);
                } else if (orderTypeStr.equalsIgnoreCase("CondMarket")) {
                    showStopDetails = true;
                    showCurrentPrice = true;
                    holder.stopView.setVisibility(View.VISIBLE);
                    holder.stopLabel.setText(context.getString(R.string.trigger_price_text));
                    priceFormatted = context.getString(R.string.market);
                    holder.btcView.setVisibility(View.GONE);
                } else {
                    // Any other stop type hides the stop, trigger and total views.
                    showCurrentPrice = true;
                    holder.stopView.setVisibility(View.GONE);
                    holder.triggerType.setVisibility(View.GONE);
                    holder.triggerStatus.setVisibility(View.GONE);
                    holder.btcView.setVisibility(View.GONE);
                }
            } else {
                // Orders that aren't stop orders hide every stop view and show the total row.
                holder.stopView.setVisibility(View.GONE);
                holder.triggerType.setVisibility(View.GONE);
                holder.triggerStatus.setVisibility(View.GONE);
                holder.btcView.setVisibility(View.VISIBLE);
            }
        }

        // Skipped only for the v3 and v4 trailing variants, which have already filled the price
        // row.
        if (showPriceDetails) {
            holder.priceLabel.setText(priceStr + ":");
            holder.priceValueLabel.setText(priceFormatted);
        }

        if (showStopDetails) {
            // The stop price is formatted with 10 and 2 passed to formatAmountFull, and the sign
            // text comes from the order.
            String stopPriceFmt = MarketFormatUtils.formatAmountFull(order.getStopPrice(), false, false, 10, 2);
            holder.stopValueLabel.setText(stopPriceFmt);
            holder.stopSignLabel.setText(order.getStopSign());
        }

        // Total row, first match wins: a custom total with its own market name and decimals, then
        // margin when above zero, then limit times quantity. Only the custom total sets btcView
        // visible here.
        if(order.isCustomTotal()) {
            holder.tradingMarketLabel.setText(order.getCustomTotalMarket()+ ":");
            String total = MarketFormatUtils.formatAmountDecimals(order.getCustomTotalValue(), order.getCustomTotalMaxDecimals());
            holder.tradingMarketValue.setText(total);
            holder.btcView.setVisibility(View.VISIBLE);
        } else if (order.getMargin() > 0) {
            double margin = order.getMargin();
            holder.tradingMarketLabel.setText(context.getString(R.string.margin_colon));
            String margin2 = MarketFormatUtils.formatAmountRounded(margin, true, false, 2);
            // The trading market is uppercased and appended after a space to the margin text.
            margin2 = margin2 + " "+order.getTradingMarket().toUpperCase() ;
            holder.tradingMarketValue.setText(margin2);
        } else {
            // Example: limit 0.05 and quantity 20 give 1.0, and a trading market of usd_t is
            // labelled USDT: once uppercased with the underscore removed.
            double total = order.getLimit() * order.getQuantity();
            holder.tradingMarketLabel.setText(order.getTradingMarket().toUpperCase().replace("_", "") + ":");
            String total2 = MarketFormatUtils.formatAmountNoGroup(total, false);
            holder.tradingMarketValue.setText(total2);
        }

        // Comes after the total row, so it overrides the btcView visibility set by the stop
        // branches and by the custom total.
        if(order.isTotalNotAvailable())
            holder.btcView.setVisibility(View.GONE);

        double takeProfit = order.getTakeProfitPrice();
        double stopLoss = order.getStopLossPrice();
        // Futures orders always show the TP/SL row, with a dash for a zero price. Other orders
        // show it only when either price is above zero, and never show the TP/SL edit icon.
        boolean isFuturesMode = MarketFormatUtils.isFuturesMarket(tradingMode);
        if (isFuturesMode) {
            holder.takeStopView.setVisibility(View.VISIBLE);
            if (takeProfit == 0) {
                holder.takeProfitPrice.setText("-");
            } else {
                String takeProfitStr = MarketFormatUtils.formatFullAmount(takeProfit);
                holder.takeProfitPrice.setText(takeProfitStr);
            }
            if (stopLoss == 0) {
                holder.stopLossPrice.setText("-");
            } else {
                String stopLossStr = MarketFormatUtils.formatFullAmount(stopLoss);
                holder.stopLossPrice.setText(stopLossStr);
            }

            // Broker orders, BCK client ids and read-only adapters get no TP/SL edit icon.
            if (order.isBrokerOrder() || readOnly || isBroker){
                holder.editTpslIcon.setVisibility(View.GONE);
            } else {
                holder.editTpslIcon.setVisibility(View.VISIBLE);
                holder.editTpslIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener !=null)
                            listener.onEditTpsl(order);
                    }
                });
            }
        } else {
            if (takeProfit > 0 || stopLoss > 0) {
                holder.takeStopView.setVisibility(View.VISIBLE);
                if (takeProfit == 0) {
                    holder.takeProfitPrice.setText("-");
                } else {
                    String takeProfitStr = MarketFormatUtils.formatFullAmount(takeProfit);
                    holder.takeProfitPrice.setText(takeProfitStr);
                }
                if (stopLoss == 0) {
                    holder.stopLossPrice.setText("-");
                } else {
                    String stopLossStr = MarketFormatUtils.formatFullAmount(stopLoss);
                    holder.stopLossPrice.setText(stopLossStr);
                }
                holder.editTpslIcon.setVisibility(View.GONE);
            } else {
                holder.takeStopView.setVisibility(View.GONE);
            }
        }

        // Current price label/values
        holder.currentPriceView.setVisibility(View.VISIBLE);
        // Futures orders and stop orders that haven't reached their stop use the last-price label;
        // otherwise a buy is compared with ask and a sell with bid. This uses order.isBuy(), not
        // the isBuy parsed from the type string above.
        String currentPriceLabText;
        if (tradingMode != null && MarketFormatUtils.isFuturesMarket(tradingMode)) {
            currentPriceLabText = context.getString(R.string.last_colon);
        } else if (order.isStopOrder() && !order.isStopReached()) {
            currentPriceLabText = context.getString(R.string.last_colon);
        } else {
            currentPriceLabText = order.isBuy()
                    ? context.getString(R.string.ask_colon)
                    : context.getString(R.string.bid_colon);
        }
        holder.currentPriceLabel.setText(currentPriceLabText);

        // A market price of zero or below shows a dash.
        String currPriceText = "-";
        if (order.getCurrentMarketPrice() > 0) {
            currPriceText = MarketFormatUtils.formatAmountFull(order.getCurrentMarketPrice(), false, false, 8, 2);
        }
        holder.currentPrice.setText(currPriceText);

        // The offset is shown as an arrow and the absolute value to two decimals, coloured by
        // size: above 10 red, above 5 up to 10 yellow, 5 or below green, mirrored for negatives.
        // Example: 7.3 shows ▲7.30 in yellow, -12 shows ▼12.00 in red, exactly 5 stays green.
        if(showCurrentPrice){
            double currentOpOffset = order.getCurrentOpOffset();
            String offsetSymbol = currentOpOffset >= 0 ? "▲" : "▼";
            String currentOpOffsetFormatted = String.format(TradingConstants.LocaleConstants.US_LOCALE, "%.2f", Math.abs(currentOpOffset));
            String offsetStr = offsetSymbol + currentOpOffsetFormatted ;
            holder.currentOpOffset.setText(offsetStr);
            if (currentOpOffset >= 0) {
                if (currentOpOffset > 10) {
                    holder.currentOpOffset.setTextColor(MarketFormatUtils.resolveThemeColor(context, R.attr.negativeRed));
                    holder.currentOpOffsetPerc.setTextColor(MarketFormatUtils.resolveThemeColor(context, R.attr.negativeRed));
                } else if (currentOpOffset > 5) {
                    holder.currentOpOffset.setTextColor(ContextCompat.getColor(context, R.color.paused_yellow));
                    holder.currentOpOffsetPerc.setTextColor(ContextCompat.getColor(context, R.color.paused_yellow));
                } else {
                    holder.currentOpOffset.setTextColor(MarketFormatUtils.resolveThemeColor(context, R.attr.positiveGreen));
                    holder.currentOpOffsetPerc.setTextColor(MarketFormatUtils.resolveThemeColor(context, R.attr.positiveGreen));
                }
            } else {
                if (currentOpOffset < -10) {
                    holder.currentOpOffset.setTextColor(MarketFormatUtils.resolveThemeColor(context, R.attr.negativeRed));
                    holder.currentOpOffsetPerc.setTextColor(MarketFormatUtils.resolveThemeColor(context, R.attr.negativeRed));
                } else if (currentOpOffset < -5) {
                    holder.currentOpOffset.setTextColor(ContextCompat.getColor(context, R.color.paused_yellow));
                    holder.currentOpOffsetPerc.setTextColor(ContextCompat.getColor(context, R.color.paused_yellow));
                } else {
                    holder.currentOpOffset.setTextColor(MarketFormatUtils.resolveThemeColor(context, R.attr.positiveGreen));
                    holder.currentOpOffsetPerc.setTextColor(MarketFormatUtils.resolveThemeColor(context, R.attr.positiveGreen));
                }
            }
        }else{
            // The v3 and v4 trailing variants get empty offset fields.
            holder.currentOpOffset.setText("");
            holder.currentOpOffsetPerc.setText("");
        }

        // Non-editable, broker or read-only rows show only the full cancel button. The other
        // branch gives the buttons back as the row layout shows them: the full layout hides the
        // short cancel button and the edit icon, the reduced layout shows them.
        if (order.isBrokerOrder() || readOnly || isBroker || !order.isOrderEditable()) {
            holder.cancelButton.setVisibility(View.VISIBLE);
            holder.shortCancelButton.setVisibility(View.GONE);
            holder.editIcon.setVisibility(View.GONE);
            holder.editButton.setVisibility(View.GONE);
        } else {
            holder.cancelButton.setVisibility(View.VISIBLE);
            holder.shortCancelButton.setVisibility(reducedLayout2 ? View.VISIBLE : View.GONE);
            holder.editIcon.setVisibility(reducedLayout2 ? View.VISIBLE : View.GONE);
            holder.editButton.setVisibility(View.VISIBLE);
            // The click passes the order object captured at bind time to the listener.
            holder.editButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener !=null)
                        listener.onEditOrder(order);
                }
            });
        }

        // Close-position orders show the localized word for all instead of a number; other orders
        // pass the quantity and 8 to formatFixedDigits.
        String qty = order.isClosePosition()
                ? context.getString(R.string.all)
                : MarketFormatUtils.formatFixedDigits(order.getQuantity(), 8, false);
        holder.qtyValue.setText(qty);
        // The label says total instead of quantity when the order's units are a total.
        if (order.isUnitsAreTotal()) {
            holder.qtyLabel.setText(R.string.total_colon);
        } else {
            holder.qtyLabel.setText(R.string.quantity_short_colon);
        }

        // The filled share is 1 minus remaining over quantity, e.g. quantity 10 with 2.5 remaining
        // gives 0.75, shown as 75.00%; a quantity of zero or below shows 0.00%.
        double filled = order.getQuantity() > 0
                ? 1 - (order.getQuantityRemaining() / order.getQuantity())
                : 0;
        double filledPerc = filled * 100d;
        holder.filledValue.setText(priceFormat.format(filledPerc) + "%");

        String leverageStr = order.getLeverage();
        // A leverage value shows the leverage row and swaps the side badge text for its short
        // form, replacing the text set at the top; the background colour stays.
        if (leverageStr != null && !leverageStr.isEmpty()) {
            holder.leverageValue.setText(order.getLeverage());
            holder.leverageView.setVisibility(View.VISIBLE);

            if (isBuy)
                holder.typeLabel.setText(context.getString(R.string.buy_short).toUpperCase());
            else
                holder.typeLabel.setText(context.getString(R.string.sell_short).toUpperCase());
        } else {
            holder.leverageView.setVisibility(View.GONE);
        }


        // Virtual orders get no notification toggle.
        if(order.isVirtual()) {
            holder.notifIcon.setVisibility(View.GONE);
        } else {
            holder.notifIcon.setVisibility(View.VISIBLE);

            if (order.isNotifEnabled())
                holder.notifIcon.setImageDrawable(ContextCompat.getDrawable(context,R.drawable.icn_notifications_on));
            else
                holder.notifIcon.setImageDrawable(ContextCompat.getDrawable(context,R.drawable.icn_notifications_off));

            // A tap flips the order's flag and the icon at once, then reports the order to the
            // listener; with no listener set, the tap changes nothing.
            holder.notifIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        boolean enabled = !order.isNotifEnabled() ;
                        order.setNotifEnabled(enabled);
                        if (enabled)
                            holder.notifIcon.setImageDrawable(ContextCompat.getDrawable(context,R.drawable.icn_notifications_on));
                        else
                            holder.notifIcon.setImageDrawable(ContextCompat.getDrawable(context,R.drawable.icn_notifications_off));

                        listener.onNotifToggle(order);
                    }
                }
            });
        }

        // brokerContainer can be null. It's shown only for isBrokerOrder(), not for BCK client
        // ids, and its click passes the position the row was bound at.
        if (holder.brokerContainer != null) {
            if(order.isBrokerOrder())
                holder.brokerContainer.setVisibility(View.VISIBLE);
            else
                holder.brokerContainer.setVisibility(View.GONE);

            holder.brokerContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null)
                        listener.onBrokerOrderClick(order, position);

                }
            });
        }

        // A tap anywhere on the row reports the bound order.
        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null  )
                    listener.onRowClick(order);
            }
        });

        // Refreshes the price and offset through updateOpOffset when there is a live price. With
        // no price, or for the v3 and v4 trailing variants, the offset texts are cleared instead,
        // replacing what the block above wrote.
        if( order.getCurrentMarketPrice() > 0  && showCurrentPrice){
            updateOpOffset(order, holder, false);
        } else {
            holder.currentOpOffset.setText("");
            holder.currentOpOffsetPerc.setText("");
        }
    }

    /**
     * Shows the loading container and plays the loading GIF through Glide; the position isn't
     * read.
     */
    void bindLoadingRow(LoadingViewHolder holder, int position) {

        if (holder != null) {
            holder.loadingView.setVisibility(View.VISIBLE);
            Glide.with(context).asGif().load(R.raw.loading).into(holder.loadingImage);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        LayoutInflater inflater;
        switch (viewType) {
            case 0:
                View rowView = null;
                if (reducedLayout2) {
                    rowView = LayoutInflater.from(parent.getContext()).inflate(R.layout.open_order_reduced_rd_row, null);
                } else
                    rowView = LayoutInflater.from(parent.getContext()).inflate(R.layout.open_order_rd_row, null);

                // The cancel callback looks up the order by adapter position when clicked and
                // ignores any position outside the list, including the -1 that getAdapterPosition
                // returns for a holder that is no longer bound.
                viewHolder = new OpenOrderViewHolder(rowView, new OpenOrderViewHolder.CancelListener() {
                    @Override
                    public void onCancel(int position) {
                        if (orders2 != null && orders2.size() > position && position >= 0) {
                            final OpenOrderResponse order = orders2.get(position);
                            if (listener != null)
                                listener.onCancelOrder(order);
                        }
                    }
                });
                break;
            case 1:
                inflater = LayoutInflater.from(parent.getContext());
                View view = inflater.inflate(R.layout.paged_loading_row, null);
                viewHolder = new LoadingViewHolder(view);
                break;
        }
        // A view type other than 0 or 1 returns null.
        return viewHolder;
    }

    /**
     * Rewrites only the current price and the coloured offset of one row, so live prices can be
     * refreshed without a full rebind; colours use the same bands as bindOrderRow. The holder is
     * cast without a check, so it must be an order row; a null holder or order does nothing.
     */
    public void updateOpOffset(OpenOrderResponse order, RecyclerView.ViewHolder genericHolder, boolean flash) {
        if (genericHolder == null || order == null)
            return;

        OpenOrderViewHolder holder = (OpenOrderViewHolder) genericHolder;

        String currPriceText = "-";
        if (order.getCurrentMarketPrice() > 0) {
            currPriceText = MarketFormatUtils.formatAmountFull(order.getCurrentMarketPrice(), false, false, 8, 2);
        }
        holder.currentPrice.setText(currPriceText);

        double currentOpOffset = order.getCurrentOpOffset();
        String offsetSymbol = currentOpOffset >= 0 ? "▲" : "▼";
        String currentOpOffsetFormatted = String.format(TradingConstants.LocaleConstants.US_LOCALE, "%.2f", Math.abs(currentOpOffset));
        String offsetStr = offsetSymbol + currentOpOffsetFormatted ;
        holder.currentOpOffset.setText(offsetStr);

        if (currentOpOffset >= 0) {
            if (currentOpOffset > 10) {
                holder.currentOpOffset.setTextColor(MarketFormatUtils.resolveThemeColor(context, R.attr.negativeRed));
                holder.currentOpOffsetPerc.setTextColor(MarketFormatUtils.resolveThemeColor(context, R.attr.negativeRed));
            } else if (currentOpOffset > 5) {
                holder.currentOpOffset.setTextColor(ContextCompat.getColor(context, R.color.paused_yellow));
                holder.currentOpOffsetPerc.setTextColor(ContextCompat.getColor(context, R.color.paused_yellow));
            } else {
                holder.currentOpOffset.setTextColor(MarketFormatUtils.resolveThemeColor(context, R.attr.positiveGreen));
                holder.currentOpOffsetPerc.setTextColor(MarketFormatUtils.resolveThemeColor(context, R.attr.positiveGreen));
            }
        } else {
            if (currentOpOffset < -10) {
                holder.currentOpOffset.setTextColor(MarketFormatUtils.resolveThemeColor(context, R.attr.negativeRed));
                holder.currentOpOffsetPerc.setTextColor(MarketFormatUtils.resolveThemeColor(context, R.attr.negativeRed));
            } else if (currentOpOffset < -5) {
                holder.currentOpOffset.setTextColor(ContextCompat.getColor(context, R.color.paused_yellow));
                holder.currentOpOffsetPerc.setTextColor(ContextCompat.getColor(context, R.color.paused_yellow));
            } else {
                holder.currentOpOffset.setTextColor(MarketFormatUtils.resolveThemeColor(context, R.attr.positiveGreen));
                holder.currentOpOffsetPerc.setTextColor(MarketFormatUtils.resolveThemeColor(context, R.attr.positiveGreen));
            }
        }
        // For the v3 and v4 trailing variants the offset text is cleared after being written, so
        // only its colour changes.
        if("v3".equalsIgnoreCase(order.getTpTriggerBy())) {
            holder.currentOpOffset.setText("");
        } else if ("v4".equalsIgnoreCase(order.getTpTriggerBy())) {
            holder.currentOpOffset.setText("");
        }
    }


    /**
     * Holds the placeholder row's container and the image that plays the loading GIF.
     */
    public static class LoadingViewHolder extends RecyclerView.ViewHolder {
        View loadingView;
        ImageView loadingImage;

        public LoadingViewHolder(View itemView) {
            super(itemView);

            loadingView = itemView.findViewById(R.id.loadingView);
            loadingImage = itemView.findViewById(R.id.loadingImage);
        }
    }

    /**
     * Looks up each view once per inflation. settleIcon and brokerContainer may be null and the
     * adapter checks them; the other views are used without checks, so both order row layouts must
     * provide them.
     */
    public static class OpenOrderViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public View container;
        public TextView typeLabel;
        public TextView orderTypeLabel;
        public TextView orderDateLabel;
        public TextView currencySymbol;
        public ImageView settleIcon;
        public ImageView currencyIcon;
        public View btcView;
        public TextView tradingMarket;
        public TextView cancelButton;
        public View stopView;
        public TextView stopLabel;
        public TextView stopSignLabel;
        public TextView stopValueLabel;
        public TextView triggerType;
        public TextView triggerStatus;
        public ImageView stopInfoButton;
        public TextView priceLabel;
        public TextView priceValueLabel;
        public TextView tradingMarketLabel;
        public TextView tradingMarketValue;
        public TextView qtyLabel;
        public TextView qtyValue;
        public TextView filledValue;
        public View leverageView;
        public TextView leverageValue;

        public View takeStopView;
        public TextView takeProfitPrice;
        public TextView stopLossPrice;
        public ImageView editTpslIcon;

        public View currentPriceView;
        public TextView currentPriceLabel;
        public TextView currentPrice;
        public TextView currentOpOffset;
        public TextView currentOpOffsetPerc;

        public ImageView editIcon;
        public TextView editButton;
        public ImageView shortCancelButton;
        public ViewGroup brokerContainer;
        public ImageView notifIcon;
        /**
         * Receives the position of a cancel tap; set once in the constructor.
         */
        private CancelListener cancelListener;

        public OpenOrderViewHolder(View itemView, CancelListener listener) {
            super(itemView);

            container = itemView.findViewById(R.id.containerView);
            typeLabel = itemView.findViewById(R.id.typeLabel);
            orderTypeLabel = itemView.findViewById(R.id.orderTypeLabel);
            orderDateLabel = itemView.findViewById(R.id.orderDateLabel);
            currencySymbol = itemView.findViewById(R.id.currencySymbol);
            settleIcon = itemView.findViewById(R.id.currency_settle_icon);
            currencyIcon = itemView.findViewById(R.id.currency_icon);
            btcView = itemView.findViewById(R.id.btcView);
            tradingMarket = itemView.findViewById(R.id.tradingMarket);
            cancelButton = itemView.findViewById(R.id.cancelButton);
            stopView = itemView.findViewById(R.id.stopView);
            stopLabel = itemView.findViewById(R.id.stopLabel);
            stopSignLabel = itemView.findViewById(R.id.stopSignLabel);
            stopValueLabel = itemView.findViewById(R.id.stopValueLabel);
            triggerType = itemView.findViewById(R.id.triggerType);
            triggerStatus = itemView.findViewById(R.id.triggerStatus);
            stopInfoButton = itemView.findViewById(R.id.stopInfoButton);
            priceLabel = itemView.findViewById(R.id.priceLabel);
            priceValueLabel = itemView.findViewById(R.id.priceValueLabel);
            tradingMarketLabel = itemView.findViewById(R.id.tradingMarketLabel);
            tradingMarketValue = itemView.findViewById(R.id.tradingMarketValueLabel);
            qtyLabel = itemView.findViewById(R.id.qtyLabel);
            qtyValue = itemView.findViewById(R.id.qtyValueLabel);
            filledValue = itemView.findViewById(R.id.filledValueLabel);
            leverageView = itemView.findViewById(R.id.leverageView);
            leverageValue = itemView.findViewById(R.id.leverageValueLabel);

            takeStopView = itemView.findViewById(R.id.takeStopView);
            takeProfitPrice = itemView.findViewById(R.id.takeProfitPriceValue);
            stopLossPrice = itemView.findViewById(R.id.stopLossPriceValue);
            editTpslIcon = itemView.findViewById(R.id.editTPSLIcon);

            currentPriceView = itemView.findViewById(R.id.currentPriceView);
            currentPriceLabel = itemView.findViewById(R.id.currentPriceLabel);
            currentPrice = itemView.findViewById(R.id.currentPriceValue);
            currentOpOffset = itemView.findViewById(R.id.currentOpOffsetValue);
            currentOpOffsetPerc = itemView.findViewById(R.id.currentOpOffsetValuePerc);

            // editIcon is bound to the editButton id and editButton to editButton2; the adapter
            // only toggles editIcon's visibility and gives it no click handler.
            editIcon = itemView.findViewById(R.id.editButton);
            editButton = itemView.findViewById(R.id.editButton2);
            shortCancelButton = itemView.findViewById(R.id.shortCancelButton);
            brokerContainer = itemView.findViewById(R.id.brokerContainer);
            notifIcon = itemView.findViewById(R.id.notifIcon);

            cancelListener = listener;

            // Both cancel buttons share this holder's onClick, so the full and short buttons
            // behave the same.
            cancelButton.setOnClickListener(this);
            shortCancelButton.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (cancelListener != null)
                cancelListener.onCancel(getAdapterPosition());

        }

        /**
         * Implemented in onCreateViewHolder to map a tapped position back to an order.
         */
        public interface CancelListener {
            void onCancel(int position);
        }


    }

    /**
     * Can be called before or after binding, since handlers read the field when clicked; passing
     * null turns every row action off.
     */
    public void setListener(OrderActionListener listener) {
        this.listener = listener;
    }

    /**
     * Each callback gets the order object held in the list. onNotifToggle fires after the adapter
     * has already flipped the order's notification flag and icon.
     */
    public interface OrderActionListener {
        void onRowClick(OpenOrderResponse order);
        void onBrokerOrderClick(OpenOrderResponse order, int position);
        void onCancelOrder(OpenOrderResponse order);
        void onEditOrder(OpenOrderResponse order);
        void onEditTpsl(OpenOrderResponse order);
        void onNotifToggle(OpenOrderResponse order);
    }

    /**
     * Shows spanStr in a wrap-content popup anchored below the row's broker container; the popup
     * is focusable and outside-touchable, so a tap elsewhere closes it. The holder must be an
     * order row; a null holder shows nothing.
     */
    public void showInfoPopup2(RecyclerView.ViewHolder viewHolder, String spanStr){

        if (viewHolder != null ) {
            final OpenOrderViewHolder holder = (OpenOrderViewHolder) viewHolder;

            PopupWindow pw = new PopupWindow(context);
            final View root = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                    .inflate(R.layout.popup_content_rd, null);
            pw.setContentView(root);
            pw.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
            pw.setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
            pw.setOutsideTouchable(true);
            pw.setFocusable(true);
            TextView infoTextView = root.findViewById(butterknife.R.id.info);
            infoTextView.setText(spanStr);
            pw.setBackgroundDrawable(new BitmapDrawable());
            pw.showAsDropDown(holder.brokerContainer);

        }

    }

    /**
     * Removes the first order whose uuid equals orderUUID ignoring case, then redraws the whole
     * list; a null uuid or no match leaves the list as is. Every order checked before the match
     * must have a non-null uuid.
     */
    public void removeOrder(String orderUUID) {
        if (orderUUID != null) {
            for (int i = 0; i < orders2.size(); i++) {

                if (orders2.get(i).getOrderUuid().equalsIgnoreCase(orderUUID)) {
                    orders2.remove(i);
                    notifyDataSetChanged();
                    break;
                }
            }
        }
    }

    public void removeLoadingRow2() {

        // Clears the flag before removing, so getItemViewType no longer treats the new last row as
        // the placeholder.
        loadingShown = false;

        // Takes the last row to be the placeholder added by addLoadingRow2; the list must not be
        // empty.
        int position2 = orders2.size() - 1;
        OpenOrderResponse item = getOrder2(position2);

        // getOrder2 returns the element itself, so this only skips a null entry.
        if (item != null) {

            orders2.remove(position2);
            notifyItemRemoved(position2);
        }

    }

    /**
     * Replaces the contents of the same list instance, so the caller's list changes too, and
     * redraws every row; a null orders argument empties the list. readOnly is updated even when
     * the list is null, and loadingShown is left as it is.
     */
    public void setOrders(ArrayList orders, boolean readOnly) {
        this.readOnly = readOnly;
        if (orders2 != null) {
            orders2.clear();
            if (orders != null) {
                orders2.addAll(orders);
            }
            this.notifyDataSetChanged();
        }
    }

    /**
     * Turns notifications off on every order in memory and redraws the rows; the listener is not
     * called.
     */
    public void resetAllNotified() {
        if (orders2 != null) {
            for (int i = 0; i < orders2.size(); i++) {
                OpenOrderResponse order =orders2.get(i);
                order.setNotifEnabled(false);
                notifyDataSetChanged();
            }
        }
    }

    /**
     * Matches by object identity, not equals, so only the same instance held in the list is reset,
     * and only its row is redrawn.
     */
    public void resetNotified(OpenOrderResponse orderResponse ){
        if (orders2 != null) {
            for (int i = 0; i < orders2.size(); i++) {
                if(orderResponse == orders2.get(i)) {
                    orderResponse.setNotifEnabled(false);
                    notifyItemChanged(i);
                    break;
                }
            }
        }
    }


}
