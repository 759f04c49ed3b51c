/*
 * Shows closed order records as RecyclerView rows, with an optional loading row at the end while
 * more pages arrive. Orders are appended through addOrder or addOrders, and each append notifies
 * an insertion at the end. addLoadingRow appends an empty placeholder order and sets
 * showLoadingRow, so getItemViewType reports type 1 for the last position and onCreateViewHolder
 * and onBindViewHolder pick the loading holder. removeLoadingRow clears the flag and drops the
 * last item, so it belongs after addLoadingRow and before further orders are appended. Row taps,
 * the options popup menu and the broker container all report to one OrderActionListener, and each
 * callback is skipped while none is set.
 */
package app.balance;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.PopupMenu;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zalvelio.forbittrex.R;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.ExchangeInfoItem;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.OrderHistoryResponse;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.core.UserPrefs;
import app.util.ExchangeFuturesList;
import app.util.MarketFormatUtils;
import app.util.TradingConstants;

public class ClosedOrdersAdapter extends RecyclerView.Adapter{
    /**
     * Holds the list passed to the constructor by reference, so it is the caller's list object;
     * items are cast to OrderHistoryResponse when read.
     */
    private ArrayList orders;
    private Context context;
    private OrderActionListener listener;
    /**
     * Chooses between the reduced and the full order row layout in onCreateViewHolder.
     */
    private boolean reducedLayout;

    /**
     * Parses order timestamps with millisecond precision; a timestamp in any other shape leaves
     * the row's date blank.
     */
    private SimpleDateFormat isoDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS");
    private SimpleDateFormat displayDateFormat = new SimpleDateFormat("dd-MM-yy HH:mm:ss");
    /**
     * The constructor sets this to pattern "0.00" with rounding toward zero.
     */
    DecimalFormat formatUS = (DecimalFormat) NumberFormat.getNumberInstance(TradingConstants.LocaleConstants.US_LOCALE);

    /**
     * When true, the last list position is treated as the loading row rather than an order.
     */
    private boolean showLoadingRow = false;
    private boolean refreshing = false;

    public ClosedOrdersAdapter(Context context, ArrayList myDataset, boolean reducedLayout){
        this.context = context;
        this.orders = myDataset;
        this.reducedLayout = reducedLayout;
        // RoundingMode.DOWN truncates, so 1.239 formats as "1.23", not "1.24".
        formatUS.setRoundingMode(RoundingMode.DOWN);
        formatUS.applyPattern("0.00");
    }

    public void addOrder(OrderHistoryResponse order) {
        orders.add(order);
        // The new item is always the last one, so a list that grew from 3 to 4 items notifies
        // position 3.
        notifyItemInserted(orders.size() - 1);
    }

    /**
     * Sends one insertion notification per order rather than a single range notification.
     */
    public void addOrders(List<OrderHistoryResponse> orderHistoryResponses){
        for (OrderHistoryResponse order : orderHistoryResponses){
            addOrder(order);
        }
    }

    /**
     * The flag is set before the placeholder is added so that the view type asked for the new last
     * position is already 1.
     */
    public void addLoadingRow(){
        showLoadingRow = true;
        addOrder(new OrderHistoryResponse());
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows instead of throwing.
        return orders != null ? orders.size() : 0;
    }


    @Override
    public int getItemViewType(int position){
        // Only the last position, and only while the flag is set, is a loading row; with 5 items
        // and the flag on, position 4 is type 1 and positions 0 to 3 are type 0.
        return (position == orders.size() - 1 && showLoadingRow) ? 1 : 0;
    }

    /**
     * Unchecked cast of the raw list item; a position outside the list throws
     * IndexOutOfBoundsException.
     */
    public OrderHistoryResponse getOrder(int position){
        return (OrderHistoryResponse) orders.get(position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The view types here must match the ones onCreateViewHolder builds, or the holder cast
        // fails.
        switch (getItemViewType(position)){
            case 0:
                bindOrderRow((OrderViewHolder) holder, position);
                break;
            case 1:
                bindLoadingRow((LoadingViewHolder) holder, position);
                break;
        }
    }

    /**
     * Rows are recycled, so every view is set on each branch, both shown and hidden, to keep a
     * previous order's state from lingering.
     */
    void bindOrderRow(OrderViewHolder viewHolder, int position){
        final int pos = position;
        final OrderViewHolder holder = viewHolder;

        final OrderHistoryResponse order = (OrderHistoryResponse) orders.get(position);
        // May be null; the branches below then fall back to fields on the order itself.
        final ExchangeInfoItem infoItem = order.getInfoItem();

        // Case-insensitive substring test, so "LIMIT_BUY" and "bid" count as buy, while a null
        // type or anything else, such as "ASK", is shown as sell.
        boolean isBuy = (order.getOrderType() != null && (order.getOrderType().toLowerCase().contains("buy") || (order.getOrderType().toLowerCase().contains("bid"))));

        if (isBuy){
            holder.typeLabel.setText(context.getString(R.string.buy).toUpperCase());
            holder.typeLabel.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_positive_button));
        }else {
            holder.typeLabel.setText(context.getString(R.string.sell).toUpperCase());
            holder.typeLabel.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_negative_button));
        }

        // settlement currency icon
        if (infoItem != null && infoItem.hasSettleCurrency() && holder.settleIcon != null){
            // The settle currency is turned into an icon path the same way as the main coin icon
            // further down.
            String settleIconUrl = MarketFormatUtils.buildCoinIconPath(infoItem.getSettleCurrency(), context);
            if (settleIconUrl != null && !settleIconUrl.isEmpty()){
                Glide.with(context).load(settleIconUrl).into(holder.settleIcon);
                holder.settleIcon.setVisibility(View.VISIBLE);
            }else {
                holder.settleIcon.setVisibility(View.GONE);
            }
        }else{
            // This runs when settleIcon is null as well, so a layout without currency_settle_icon
            // is skipped here.
            if (holder.settleIcon != null) {
                holder.settleIcon.setVisibility(View.GONE);
            }
        }

        // currency icon
        String coinUrl = "";
        // The icon name comes from the info item when it has one, otherwise from the exchange
        // string; with neither it stays empty.
        if(infoItem != null && infoItem.getCoinIcon() != null){
            coinUrl = infoItem.getCoinIcon();
        }else if (order.getExchange() != null){
            String exchange = order.getExchange();
            // validación simple para el currency icon, convertir a BTC, RemoveCurrencyCodes, agregar underscore
            if (ExchangeFuturesList.EMPTY_LIST.length > 0) {
                // Currency codes are removed from the exchange only while that list holds any
                // entries.
                exchange = MarketFormatUtils.removeCurrencyCodes(exchange);
            }
            // Removes the trading market from the exchange only when it is a suffix, then maps XBT
            // to BTC and lowercases the result. For example "XBTUSD" with market "USD" gives
            // "btc". This throws if getTradingMarket() is null. Only the trailing occurrence of
            // the market is removed.
            coinUrl = ( exchange.endsWith(order.getTradingMarket()) ? exchange.substring(0, exchange.length() - order.getTradingMarket().length()): exchange).replace("XBT", "BTC").toLowerCase();
            // Si empieza con un dígito, añadir guion bajo al inicio
            if (coinUrl != null && !coinUrl.isEmpty() && Character.isDigit(coinUrl.charAt(0))) {
                coinUrl = "_" + coinUrl;
            }
            // Si tiene paréntesis
            if (coinUrl.contains("(") && coinUrl.contains(")")) {
                coinUrl = MarketFormatUtils.stripParenthetical(coinUrl);
            }
        }

        // In night mode the plain EUR and USD icon names are swapped for their "_w" variants; the
        // match ignores case, so the lowercased derived names also match.
        if(coinUrl.equalsIgnoreCase("EUR") && UserPrefs.getInstanceWithContext(context).isNightModeEnabled()){
            coinUrl = "eur_w";
        }else if(coinUrl.equalsIgnoreCase("USD") && UserPrefs.getInstanceWithContext(context).isNightModeEnabled()){
            coinUrl = "usd_w";
        }

        // A null or empty path hides the icon instead of loading nothing into it.
        String newCoinUrl = MarketFormatUtils.buildCoinIconPath(coinUrl, context);

        if (newCoinUrl != null && !newCoinUrl.isEmpty()){
            Glide.with(context).load(newCoinUrl).into(holder.currencyIcon);
            holder.currencyIcon.setVisibility(View.VISIBLE);
        }else {
            holder.currencyIcon.setVisibility(View.GONE);
        }

        // currency symbol
        String symbolText = "";
        String orderTM = "";

        // Three cases choose symbol and market: title-is-symbol shows the pair name with the
        // market tag; a market tag shows base plus quote as one symbol beside the tag; otherwise
        // base and quote go apart, so base "ETH" and quote "USDT" give "ETH" and "USDT".
        if (infoItem != null) {
            if (infoItem.isTitleIsSymbol()) {
                symbolText = infoItem.getPairName();
                orderTM = infoItem.getMarketTag();
                // A missing tag becomes an empty string so the market view is cleared rather than
                // left with a recycled value.
                if (orderTM == null || orderTM.isEmpty()) {
                    orderTM = "";
                }
            } else {
                orderTM = infoItem.getMarketTag();
                if (orderTM != null && !orderTM.isEmpty()) {
                    symbolText = infoItem.getBaseCurrency() + infoItem.getQuoteCurrency();
                } else {
                    orderTM = infoItem.getQuoteCurrency();
                    symbolText = infoItem.getBaseCurrency();
                }
            }
        } else {
            // Without an info item the exchange is required here, since it is uppercased directly.
            orderTM = order.getTradingMarket();
            String exchange = order.getExchange();
            symbolText = exchange.toUpperCase();
        }

        holder.currencySymbol.setText(symbolText);
        holder.tradingMarket.setText(orderTM);

        // date
        String orderDate = "";
        // A null or unparseable timestamp is caught here and the date label is set to an empty
        // string.
        try{
            Date date = isoDateFormat.parse(order.getTimeStamp());
            orderDate = displayDateFormat.format(date);
        }catch (Exception ex){
            ex.printStackTrace();
        }
        holder.orderDateLabel.setText(orderDate);

        // order type label
        String rawOrderType = order.getType();
        // Branch order matters: "CondLimit" and "LimitTPSL" also contain "Limit", so they are
        // tested before the general Limit check; the contains tests are case-sensitive, so
        // "StopLimit" maps to the limit title but "stoplimit" hides the label.
        if (rawOrderType != null && !rawOrderType.isEmpty()){
            holder.orderTypeLabel.setVisibility(View.VISIBLE);
            String orderTypeText = "";
            if (rawOrderType.equalsIgnoreCase("StopLoss")){
                // stop loss
                orderTypeText = context.getString(R.string.order_type_stop_market_title);
            }else if (rawOrderType.equalsIgnoreCase("TakeProfit")){
                // take profit
                orderTypeText = context.getString(R.string.order_type_take_profit_market_title);
            }else if (rawOrderType.equalsIgnoreCase("SETTLE-POSITION")){
                // settle position
                orderTypeText = context.getString(R.string.order_type_settle_position_title);
            }else if (rawOrderType.equalsIgnoreCase("CondLimit")){
                orderTypeText = context.getString(R.string.order_type_conditional_limit_title);
            }else if (rawOrderType.equalsIgnoreCase("CondMarket")){
                orderTypeText = context.getString(R.string.order_type_conditional_market_title);
            }else if(rawOrderType.equalsIgnoreCase("STOP_LOSS_LIMIT")){
                orderTypeText = context.getString(R.string.order_type_stop_limit_title);
            }else if(rawOrderType.equalsIgnoreCase("TAKE_PROFIT_LIMIT")){
                orderTypeText = context.getString(R.string.order_type_take_profit_limit_title);
            }else if(rawOrderType.equalsIgnoreCase("LimitTPSL") || rawOrderType.contains("LimitTPSL")){
                orderTypeText = context.getString(R.string.order_type_limit_tpsl_title);
            }else if(rawOrderType.equalsIgnoreCase("Limit") || rawOrderType.contains("Limit")){
                orderTypeText = context.getString(R.string.order_type_limit_title);
            }else if (rawOrderType.equalsIgnoreCase("Market") || rawOrderType.contains("Market")){
                orderTypeText = context.getString(R.string.order_type_market_title);
            }else{
                // Unrecognised types hide the label, and the empty text is still set below.
                holder.orderTypeLabel.setVisibility(View.GONE);
                orderTypeText = "";
            }
            holder.orderTypeLabel.setText(orderTypeText.toUpperCase());
        }else{
            holder.orderTypeLabel.setVisibility(View.GONE);
            holder.orderTypeLabel.setText("");
        }

        // price
        String priceString = MarketFormatUtils.formatAmountFull(order.getPrice(), false, false, 8, 2);
        holder.priceValue.setText(priceString);

        // sales value
        if (order.isCustomTotal()) {
            holder.tradingMarketLabel.setText(order.getCustomTotalMarket()+":");
            holder.tradingMarketValue.setText(MarketFormatUtils.formatAmountDecimals(order.getCustomTotalValue(), order.getCustomTotalMaxDecimals()));
        }else if (order.getContractSize() > 0) {
            // Para contratos: base = quantity * contractSize / price
            String base = MarketFormatUtils.stripParenthetical(order.getExchange());
            holder.tradingMarketLabel.setText(base+":");
            // For contracts, base = quantity × contractSize / price. For example, 100 contracts ×
            // 1 ÷ 50000 gives 0.002. A price of 0 gives Infinity or NaN, which also shows as "-".
            double baseValue = (order.getQuantity() * order.getContractSize()) / order.getPrice();
            if (baseValue == 0 || Double.isNaN(baseValue) || Double.isInfinite(baseValue)) {
                holder.tradingMarketValue.setText("-");
            } else {
                holder.tradingMarketValue.setText(MarketFormatUtils.formatAmountDecimals(baseValue, 6));
            }
        }else {
            // Lógica normal
            double partialPrice = order.getPrice() * order.getQuantity();
            // The market is uppercased with underscores removed, so "btc_usd" is labelled
            // "BTCUSD:"; the trading market must be non-null here.
            holder.tradingMarketLabel.setText(order.getTradingMarket().toUpperCase().replace("_", "")+":");
            holder.tradingMarketValue.setText(MarketFormatUtils.formatAmountNoGroup(partialPrice, false));
        }

        // always show BTC view
        holder.btcView.setVisibility(View.VISIBLE);

        // quantity
        String qtyValue = MarketFormatUtils.formatFixedDigits(order.getQuantity(), 8, false);
        holder.qtyValue.setText(qtyValue);

        // set Leverage
        String leverageString = order.getLeverage();
        // A null or empty leverage hides the whole leverage view.
        if (leverageString == null || leverageString.isEmpty()){
            holder.leverageView.setVisibility(View.GONE);
        }else{
            holder.leverageValue.setText(order.getLeverage());
            holder.leverageView.setVisibility(View.VISIBLE);
        }

        // options icon (buy orders & simulated orders, not broker orders)
        if ((isBuy || order.isVirtual()) && !order.isBrokerOrder()){
            holder.optionsIcon.setVisibility(View.VISIBLE);
            holder.optionsIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is read at tap time, so one set after binding still receives
                    // the tap.
                    if (listener == null){
                        return;
                    }

                    ContextThemeWrapper contextThemeWrapper = new ContextThemeWrapper(context, R.style
                            .PopupMenuStyle);
                    PopupMenu popup = null;
                    popup = new PopupMenu(contextThemeWrapper, holder.optionsIcon); //context, view
                    // The menu holds both actions; which one is visible is chosen after inflation.
                    popup.inflate(R.menu.closed_orders_item_menu);
                    popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                        @Override
                        public boolean onMenuItemClick(MenuItem item) {
                            switch (item.getItemId()) {
                                case R.id.add_hodl:
                                    if (listener != null) {
                                        listener.onAddHodl(order);
                                    }
                                    break;
                                case R.id.delete:
                                	if (listener != null){
                                		listener.onDelete(order);
                                	}
                                    break;
                            }
                            // Returning true marks the click as consumed.
                            return true;
                        }
                    });

                    Menu menu = popup.getMenu();
                    if (menu != null){
                        // Virtual orders offer only delete; real orders offer only add_hodl.
                        if (order.isVirtual()){
                            menu.findItem(R.id.delete).setVisible(true);
                            menu.findItem(R.id.add_hodl).setVisible(false);
                        }else{
                            menu.findItem(R.id.delete).setVisible(false);
                            menu.findItem(R.id.add_hodl).setVisible(true);
                        }
                        // The popup appears only when a menu was obtained.
                        popup.show();
                    }
                }
            });
        }else{
            holder.optionsIcon.setVisibility(View.GONE);
        }

        // show broker container on demand
        if (holder.brokerContainer != null){
            if (order.isBrokerOrder()){
                holder.brokerContainer.setVisibility(View.VISIBLE);
            }else{
                holder.brokerContainer.setVisibility(View.GONE);
            }

            // Passes the adapter position captured when this row was bound.
            holder.brokerContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null){
                        listener.onBrokerClick(order, pos);
                    }
                }
            });

        }

        // general tap
        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null){
                    listener.onItemClick(order);
                }
            }
        });
    }

    /**
     * Plays the animated loading GIF from a raw resource into the placeholder row.
     */
    void bindLoadingRow(LoadingViewHolder viewHolder, int position){
        if (viewHolder != null) {
            viewHolder.loadingView.setVisibility(View.VISIBLE);
            Glide.with(context).asGif().load(R.raw.loading).into(viewHolder.loadingImage);
        }
    }

    /**
     * Removes the last item, whatever it holds, so the list must be non-empty; on an empty list
     * getOrder(-1) throws.
     */
    public void removeLoadingRow(){
        showLoadingRow = false;
        int lastPosition = orders.size() - 1;
        if (getOrder(lastPosition) != null){
            orders.remove(lastPosition);
            notifyItemRemoved(lastPosition);
        }
    }

    /**
     * Replaces any earlier listener; passing null silences every callback.
     */
    public void setListener(OrderActionListener listener){
        this.listener = listener;
    }

    /**
     * Unknown view types return null. Inflating with a null parent means the row root's layout_
     * attributes from XML are not applied.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        switch (viewType){
            case 0:
                View v1 = reducedLayout ? LayoutInflater.from(parent.getContext()).inflate(R.layout.closed_order_reduced_rd_row, null) : LayoutInflater.from(parent.getContext()).inflate(R.layout.closed_order_rd_row, null);
                viewHolder = new OrderViewHolder(v1);
                break;
            case 1:
                View v2 = LayoutInflater.from(parent.getContext()).inflate(R.layout.paged_loading_row, null);
                viewHolder = new LoadingViewHolder(v2);
                break;
        }

        return viewHolder;
    }

    /**
     * Looks up each view once per holder; views missing from the chosen layout stay null, and bind
     * checks settleIcon and brokerContainer for that.
     */
    public static class OrderViewHolder extends RecyclerView.ViewHolder {
        public View container;
        public TextView typeLabel;
        public TextView orderTypeLabel;
        public TextView orderDateLabel;
        public TextView currencySymbol;
        public ImageView settleIcon;
        public ImageView currencyIcon;
        public View btcView;
        public TextView tradingMarket;
        public TextView priceValue;
        public TextView tradingMarketLabel;
        public TextView tradingMarketValue;
        public TextView qtyValue;
        public View leverageView;
        public TextView leverageValue;
        public TextView optionsIcon;
        public ViewGroup brokerContainer;

        public OrderViewHolder(View v) {
            super(v);
            container = v.findViewById(R.id.containerView);
            typeLabel = (TextView) v.findViewById(R.id.typeLabel);
            orderTypeLabel = (TextView) v.findViewById(R.id.orderTypeLabel);
            orderDateLabel = (TextView) v.findViewById(R.id.orderDateLabel);
            currencySymbol = (TextView) v.findViewById(R.id.currencySymbol);
            settleIcon = (ImageView) v.findViewById(R.id.currency_settle_icon);
            currencyIcon = (ImageView) v.findViewById(R.id.currency_icon);
            btcView = v.findViewById(R.id.btcView);
            tradingMarket = (TextView) v.findViewById(R.id.tradingMarket);
            priceValue = (TextView) v.findViewById(R.id.priceValueLabel);
            tradingMarketLabel = (TextView) v.findViewById(R.id.tradingMarketLabel);
            tradingMarketValue = (TextView) v.findViewById(R.id.tradingMarketValueLabel);
            qtyValue = (TextView) v.findViewById(R.id.qtyValueLabel);
            leverageView = v.findViewById(R.id.leverageView);
            leverageValue = (TextView) v.findViewById(R.id.leverageValueLabel);
            optionsIcon = (TextView) v.findViewById(R.id.optionsIcon);
            brokerContainer = (ViewGroup) v.findViewById(R.id.brokerContainer);
        }
    }

    /**
     * Holds the loading container and the image the GIF plays in.
     */
    public static class LoadingViewHolder extends RecyclerView.ViewHolder {
        View loadingView;
        ImageView loadingImage;

        public LoadingViewHolder(View v) {
            super(v);
            loadingView = v.findViewById(R.id.loadingView);
            loadingImage = (ImageView) v.findViewById(R.id.loadingImage);
        }
    }

    /**
     * The holder must be an OrderViewHolder; the popup wraps its content and is anchored below the
     * broker container, and being focusable and touchable outside lets a tap elsewhere dismiss it.
     */
    public void showInfoPopup(RecyclerView.ViewHolder holder, String text){
        if(holder != null){
            OrderViewHolder uholder = (OrderViewHolder) holder;
            final PopupWindow pw = new PopupWindow(context);
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View container = inflater.inflate(R.layout.popup_content_rd, null);
            pw.setContentView(container);
            pw.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
            pw.setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
            pw.setOutsideTouchable(true);
            pw.setFocusable(true);
            
            TextView infoText = (TextView) container.findViewById(butterknife.R.id.info);
            infoText.setText(text);
            
            pw.setBackgroundDrawable(new BitmapDrawable());
            pw.showAsDropDown(uholder.brokerContainer);
        }
    }

    /**
     * Callbacks the host implements; onBrokerClick also gets the position captured at bind time.
     */
    public interface OrderActionListener{
        void onItemClick(OrderHistoryResponse order);
        void onAddHodl(OrderHistoryResponse order);
        void onDelete(OrderHistoryResponse order);
        void onBrokerClick(OrderHistoryResponse order, int position);
    }
}
