/*
 * Shows each open position as an open_position_rd_v2_row with size, entry, mark and liquidation
 * prices, value, unrealised and realised PnL, margin, closing-order state, a close-price field and
 * a take-profit/stop-loss/trail line. Each row action, whether a row tap, margin tap, close,
 * market close, cancel, close-price edit or footer edit, goes to an ActionListener that is looked
 * up at the moment of the event. RecyclerView inflates rows in onCreateViewHolder and binds them
 * through onBindViewHolder into bindPosition. bindPosition also records in boundHolders which
 * holder shows which adapter position, so updateClosePrice can later write a price into that row's
 * close field without a rebind.
 */
package app.balance;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalvelio.forbittrex.R;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.OpenPositionResponse;
import com.zalvelio.forbittrex.modules.trading.domain.repository.OrdersRepository;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;

import app.util.MarketFormatUtils;
import app.util.TradingConstants;

public class OpenPositionV2Adapter extends RecyclerView.Adapter {

    //region Local attributes
    private Context context;
    /**
     * Held by reference; bindPosition reads it by index, and updateClosePrice walks it comparing
     * elements by identity.
     */
    private ArrayList positions;
    /**
     * Maps adapter position to the holder last bound there; entries are overwritten on rebind and
     * removed when their holder is rebound at another position.
     */
    private HashMap boundHolders;
    /**
     * May be null; every handler checks it before calling.
     */
    private ActionListener listener;
    /**
     * Parses the opened timestamp, including milliseconds, in the default time zone.
     */
    private SimpleDateFormat isoDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS");
    private SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yy HH:mm:ss");
    /**
     * US locale, HALF_DOWN rounding, pattern with up to 10 optional fraction digits and no
     * grouping. Trailing zeros are dropped and values below 1 print without a leading zero: 0.25
     * gives ".25" and 3.0 gives "3".
     */
    DecimalFormat priceFormat;
    DecimalFormat shortFormat;
    //endregion

    //region Nested classes

    public static class OpenPositionV2ViewHolder extends RecyclerView.ViewHolder {

        public View containerView;

        public View typeIndicator;
        public TextView symbol;
        public TextView sizeValue;
        public TextView entryValue;
        public TextView markValue;
        public TextView liquidationValue;
        public TextView valueValue;
        public TextView unrealisedPnlValue;
        public TextView realisedPnlValue;

        public View marginView;
        public ImageView editIcon;
        public TextView marginValue;
        public TextView marginValueCross;

        public View transferView;

        public EditText closeValue;
        public TextView closeButton;
        public TextView marketButton;

        public View closingOrderView;
        public TextView closingOrderText;
        public TextView cancelButton;

        public ViewGroup takeStopTrailView;
        public TextView takeStopTrailValue;
        public ImageView takeStopTrailValueEdit;

        public OpenPositionV2ViewHolder(View itemView) {
            super(itemView);

            containerView = itemView.findViewById(R.id.containerView);
            typeIndicator = itemView.findViewById(R.id.typeIndicator);
            symbol = itemView.findViewById(R.id.symbol);
            sizeValue = itemView.findViewById(R.id.sizeValue);
            entryValue = itemView.findViewById(R.id.entryValue);
            markValue = itemView.findViewById(R.id.markValue);
            liquidationValue = itemView.findViewById(R.id.liquidationValue);
            valueValue = itemView.findViewById(R.id.valueValue);
            unrealisedPnlValue = itemView.findViewById(R.id.unrealisedPNLValue);
            realisedPnlValue = itemView.findViewById(R.id.realisedPNLValue);

            marginView = itemView.findViewById(R.id.marginView);
            editIcon = itemView.findViewById(R.id.editIcon);
            marginValue = itemView.findViewById(R.id.marginValue);
            marginValueCross = itemView.findViewById(R.id.marginValueCross);

            transferView = itemView.findViewById(R.id.transferView);
            closeValue = itemView.findViewById(R.id.closeValue);
            closeButton = itemView.findViewById(R.id.closeButton);
            marketButton = itemView.findViewById(R.id.marketButton);

            closingOrderView = itemView.findViewById(R.id.closingOrderView);
            closingOrderText = itemView.findViewById(R.id.closingOrderText);
            cancelButton = itemView.findViewById(R.id.cancelButton);

            takeStopTrailView = itemView.findViewById(R.id.takeStopTrailView);
            takeStopTrailValue = itemView.findViewById(R.id.takeStopTrailValue);
            takeStopTrailValueEdit = itemView.findViewById(R.id.takeStopTrailValueEdit);
        }
    }

    //endregion

    //region Constructor

    public OpenPositionV2Adapter(Context context, ArrayList positions) {
        this.priceFormat = (DecimalFormat) NumberFormat.getNumberInstance(TradingConstants.LocaleConstants.US_LOCALE);
        this.shortFormat = (DecimalFormat) NumberFormat.getNumberInstance(TradingConstants.LocaleConstants.US_LOCALE);

        this.context = context;
        this.positions = positions;
        // Created once here and only emptied entry by entry afterwards.
        this.boundHolders = new HashMap();

        this.priceFormat.setRoundingMode(RoundingMode.HALF_DOWN);
        this.priceFormat.applyPattern("########.##########");

        this.shortFormat.setRoundingMode(RoundingMode.DOWN);
        this.shortFormat.applyPattern("0.00");
    }


    //endregion

    //region Helpers

    private int getDecimalPlaces(String symbol) {
        // Returns 4 for "BTC" (any case) and 2 for every other symbol; the symbol must be
        // non-null.
        int decimalPlaces = 2; //default decimal places

        //If symbol is btc use four digits
        if (symbol.equalsIgnoreCase("BTC")) {
            decimalPlaces = 4;
        }

        return decimalPlaces;
    }

    //endregion

    //region Binders
    public void bindPosition(final OpenPositionV2ViewHolder holder, int position) {

        // Throws ClassCastException if the list holds anything other than OpenPositionResponse.
        final OpenPositionResponse openPosition = (OpenPositionResponse) positions.get(position);

        // Symbol
        String symbol = openPosition.getSymbol();
        String tradingMarket = openPosition.getTradingMarket();
        // The symbol must be non-null. When it ends with the trading market, a line break goes
        // before the market: "ABCUSD" with market "USD" shows as "ABC", then "USD" on the next
        // line.
        if (tradingMarket != null && symbol.endsWith(tradingMarket)) {
            symbol = symbol.replace(tradingMarket, "\n" + tradingMarket);
        }
        holder.symbol.setText(symbol);

        // Size value
        String sizeQuantity = priceFormat.format(new BigDecimal(openPosition.getQuantity()).setScale(1, RoundingMode.HALF_DOWN));
        holder.sizeValue.setText(sizeQuantity);
        // A positive quantity colours the size and the side strip green; zero or a negative
        // quantity makes both red.
        if (openPosition.getQuantity() > 0) {
            holder.sizeValue.setTextColor(MarketFormatUtils.resolveThemeColor(context, R.attr.positiveGreen));
            holder.typeIndicator.setBackgroundColor(MarketFormatUtils.resolveThemeColor(context, R.attr.positiveGreen));
        }
        else {
            holder.sizeValue.setTextColor(MarketFormatUtils.resolveThemeColor(context, R.attr.negativeRed));
            holder.typeIndicator.setBackgroundColor(MarketFormatUtils.resolveThemeColor(context, R.attr.negativeRed));
        }

        // This precision is applied to the entry and mark prices, not to the size.
        int decimalPlaces = OrdersRepository.getInstance(context).getQuantityPrecision(openPosition.getTradingMarket(), openPosition.getSymbol(), 0d, "EXCHANGE");
        // PnL and margin amounts always use 4 places, because the argument is fixed.
        int pnlDecimalPlaces = getDecimalPlaces("BTC");
        // The value uses 4 places when the exchange is BTC and 2 otherwise; the exchange must be
        // non-null, here and for toUpperCase below.
        int valueDecimalPlaces = getDecimalPlaces(openPosition.getExchange());

        // Value
        String value = priceFormat.format(new BigDecimal(openPosition.getValue()).setScale(valueDecimalPlaces, RoundingMode.FLOOR));
        value += " " + openPosition.getExchange().toUpperCase();
        holder.valueValue.setText(value);

        // Entry
        String entry = MarketFormatUtils.formatAmountDecimals(openPosition.getLimit(), decimalPlaces);
        holder.entryValue.setText(entry);

        // Mark
        String mark = MarketFormatUtils.formatAmountDecimals(openPosition.getMarkPrice(), decimalPlaces);
        holder.markValue.setText(mark);

        // Liquidation
        String liquidation = MarketFormatUtils.formatAmountPadded(openPosition.getLiquidationPrice(), 2);
        holder.liquidationValue.setText(liquidation);

        // Unrealised PNL
        String unrealisedPNL = MarketFormatUtils.formatAmountDecimals(openPosition.getUnrealisedPnl(), pnlDecimalPlaces);
        unrealisedPNL += " " + openPosition.getRealisedPnlMarket();
        unrealisedPNL += " (" + String.format(TradingConstants.LocaleConstants.US_LOCALE, "%.2f", openPosition.getUnrealisedRoePcnt()) + "%)";

        // The colour follows the sign of the raw value; only an exact zero gets the primary text
        // colour.
        if (openPosition.getUnrealisedPnl() > 0) {
            holder.unrealisedPnlValue.setTextColor(MarketFormatUtils.resolveThemeColor(context, R.attr.positiveGreen));
        }
        else if (openPosition.getUnrealisedPnl() < 0) {
            holder.unrealisedPnlValue.setTextColor(MarketFormatUtils.resolveThemeColor(context, R.attr.negativeRed));
        }
        else {
            holder.unrealisedPnlValue.setTextColor(MarketFormatUtils.resolveThemeColor(context, R.attr.textPrimaryColor));
        }

        holder.unrealisedPnlValue.setText(unrealisedPNL);

        // Realised PNL
        String realisedPnlAmount = MarketFormatUtils.formatAmountDecimals(openPosition.getRealisedPnl(),pnlDecimalPlaces);
        String realisedPnl = realisedPnlAmount + " " + openPosition.getRealisedPnlMarket();
        holder.realisedPnlValue.setText(realisedPnl);
        // Compares the formatted text with "0" to choose the neutral colour; any other text is
        // coloured by the sign of the raw value.
        if (realisedPnlAmount.equalsIgnoreCase("0")) {
            holder.realisedPnlValue.setTextColor(MarketFormatUtils.resolveThemeColor(context, R.attr.textPrimaryColor));
        } else if (openPosition.getRealisedPnl() > 0) {
            holder.realisedPnlValue.setTextColor(MarketFormatUtils.resolveThemeColor(context, R.attr.positiveGreen));
        }
        else if (openPosition.getRealisedPnl() < 0) {
            holder.realisedPnlValue.setTextColor(MarketFormatUtils.resolveThemeColor(context, R.attr.negativeRed));
        }

        // Margin
        String margin = MarketFormatUtils.formatAmountDecimals(openPosition.getPosMargin(), pnlDecimalPlaces);
        margin += " " + openPosition.getRealisedPnlMarket();

        // Margin cross
        if (openPosition.isCrossMargin()) {
            holder.marginValueCross.setVisibility(View.VISIBLE);
            holder.marginValueCross.setText("(CROSS)");
            holder.editIcon.setVisibility(View.GONE);
            holder.marginView.setOnClickListener(null);
        }
        else {
            holder.marginValueCross.setVisibility(View.GONE);
            holder.editIcon.setVisibility(View.VISIBLE);

            // getLeverage is parsed as a BigDecimal, so it must be a numeric string here: "10"
            // gives "(10x)" and "2.5" gives "(2.5x)". A non-numeric string throws
            // NumberFormatException.
            String leverageStr = "(" + priceFormat.format(new BigDecimal(openPosition.getLeverage()).setScale(2, RoundingMode.HALF_DOWN)) + "x)";
            margin += " " + leverageStr;

            // Only the isolated-margin branch sets this listener; in cross mode it is cleared.
            holder.marginView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getListener(OpenPositionV2Adapter.this) != null) {
                        // Tapping the margin area reports onMarketCloseRequested for this
                        // position.
                        getListener(OpenPositionV2Adapter.this).onMarketCloseRequested(openPosition);
                    }
                }
            });
        }

        holder.marginValue.setText(margin);

        // Transfer
        if (openPosition.getCloseOrderId() == null || openPosition.getCloseOrderId().isEmpty()) {
            holder.closingOrderView.setVisibility(View.GONE);
            holder.transferView.setVisibility(View.VISIBLE);
        }
        else {
            holder.closingOrderView.setVisibility(View.VISIBLE);

            // The close-order price is rounded to 10 places and then formatted without trailing
            // zeros before it goes into the close_position_action_label format.
            String markPrice = priceFormat.format(new BigDecimal(openPosition.getCloseOrderPrice()).setScale(10, RoundingMode.HALF_DOWN));
            String closingOrderText = String.format(context.getString(R.string.close_position_action_label), markPrice);

            holder.closingOrderText.setText(closingOrderText);
            holder.transferView.setVisibility(View.GONE);
        }

        // Content
        holder.containerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getListener(OpenPositionV2Adapter.this) != null) {
                    getListener(OpenPositionV2Adapter.this).onPositionClick(openPosition);
                }
            }
        });

        // Close
        holder.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getListener(OpenPositionV2Adapter.this) != null) {
                    // Sends the typed text as it stands when clicked, unparsed, with market set to
                    // false.
                    String closePrice = holder.closeValue.getText().toString();
                    getListener(OpenPositionV2Adapter.this).onCloseRequested(openPosition, closePrice, false);
                }
            }
        });

        // Market
        holder.marketButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getListener(OpenPositionV2Adapter.this) != null) {
                    // A market close sends an empty price with market set to true.
                    getListener(OpenPositionV2Adapter.this).onCloseRequested(openPosition, "", true);
                }
            }
        });

        // Cancel
        holder.cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getListener(OpenPositionV2Adapter.this) != null) {
                    getListener(OpenPositionV2Adapter.this).onCancelRequested(openPosition);
                }
            }
        });

        // Close value
        // Cleared on each bind, or a recycled row would keep the price typed for its former position.
        holder.closeValue.setText("");
        // On Done the field loses focus and the keyboard is hidden. The focus loss fires the
        // listener below, which reports the text through onCloseValueChanged. Other IME actions
        // return false and keep their default handling.
        holder.closeValue.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    holder.closeValue.clearFocus();
                    MarketFormatUtils.hideKeyboard(getContext(OpenPositionV2Adapter.this), holder.closeValue);
                    handled = true;
                }
                return handled;
            }
        });
        // The text is reported only when the field loses focus, not on each keystroke.
        holder.closeValue.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    if (getListener(OpenPositionV2Adapter.this) != null) {
                        getListener(OpenPositionV2Adapter.this).onCloseValueChanged(openPosition, holder.closeValue.getText().toString());
                    }
                }
            }
        });

        // Take, Stop and Trail
        String takeProfit = openPosition.getTakeProfit() > 0 ? priceFormat.format(new BigDecimal(openPosition.getTakeProfit()).setScale(10, RoundingMode.HALF_DOWN)) : "-";
        String stopLoss = openPosition.getStopLoss() > 0 ? priceFormat.format(new BigDecimal(openPosition.getStopLoss()).setScale(10, RoundingMode.HALF_DOWN)) : "-";
        String trailingStop = openPosition.getTrailingStop() > 0 ? priceFormat.format(new BigDecimal(openPosition.getTrailingStop()).setScale(10, RoundingMode.HALF_DOWN)) : "-";

        // Span offsets are tracked by hand as the text grows. With take "1.5" and stop "2", green
        // covers [0,3). Then " / 2" is appended, red starts at 3 + 3 = 6 to skip the separator and
        // covers [6,7), and the full text is "1.5 / 2 (-)".
        int startIndex = 0;
        int endIndex = 0;
        SpannableStringBuilder spanStr = new SpannableStringBuilder("");

        // Take
        String takeProfitText = takeProfit;
        int takeProfitTextLength = takeProfitText.length();
        endIndex += takeProfitTextLength;
        spanStr.append(takeProfitText);
        spanStr.setSpan(new ForegroundColorSpan(MarketFormatUtils.resolveThemeColor(context, R.attr.positiveGreen)), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Stop
        String stopLossText = " / " + stopLoss;
        // 3 is the length of the " / " separator that comes before the stop value.
        startIndex = endIndex + 3;
        endIndex = startIndex + stopLoss.length();
        spanStr.append(stopLossText);
        spanStr.setSpan(new ForegroundColorSpan(MarketFormatUtils.resolveThemeColor(context, R.attr.negativeRed)), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Trail
        String trailText = " (" + trailingStop + ")";
        // The trail part stays uncoloured.
        spanStr.append(trailText);

        holder.takeStopTrailValue.setText(spanStr);

        holder.takeStopTrailValueEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getListener(OpenPositionV2Adapter.this) != null) {
                    getListener(OpenPositionV2Adapter.this).onFooterClick(openPosition);
                }
            }
        });
        // Always visible, so a recycled row never stays hidden.
        holder.takeStopTrailView.setVisibility(View.VISIBLE);

        // Drops the mapping this holder had at any earlier position before registering it under
        // the current one, so each holder appears under one key at most. put then replaces
        // whatever holder was recorded for this position.
        boundHolders.values().remove(holder);
        boundHolders.put(position, holder);
    }

    //endregion

    //region Implementations

    @Override
    public OpenPositionV2ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With a null root the row's own layout width and height from the XML are not applied;
        // RecyclerView gives the view its layout manager's default params.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.open_position_rd_v2_row, null);
        OpenPositionV2ViewHolder vh = new OpenPositionV2ViewHolder(v);
        return vh;
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return (positions == null) ? 0 : positions.size();
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder creates only OpenPositionV2ViewHolder.
        OpenPositionV2ViewHolder rdViewHolder = (OpenPositionV2ViewHolder) holder;
        bindPosition(rdViewHolder, position);
    }
    //endregion

    //region Setters / Getters

    public void setListener(ActionListener listener) {
        this.listener = listener;
    }

    static ActionListener getListener(OpenPositionV2Adapter adapter) {
        return adapter.listener;
    }

    /**
     * Lets the editor-action handler reach the context needed to hide the keyboard.
     */
    static Context getContext(OpenPositionV2Adapter adapter) {
        return adapter.context;
    }

    /**
     * Finds the position by identity (==), not equals, and uses its list index as the key into
     * boundHolders. This requires the list order to still match the adapter positions used at bind
     * time. Only the first match is handled, then the loop stops.
     */
    public void updateClosePrice(OpenPositionResponse position, double price) {
        if (boundHolders != null && positions != null) {
            int i = 0;
            // An unchecked cast: an element of another type throws ClassCastException during the
            // loop.
            for (OpenPositionResponse openPosition : (ArrayList<OpenPositionResponse>) positions) {
                if (openPosition == position) {

                    // The holder may be absent if the row was never bound, in which case nothing
                    // is written.
                    OpenPositionV2ViewHolder holder = (OpenPositionV2ViewHolder) boundHolders.get(i);
                    if (holder != null && holder.closeValue != null) {
                        // A price of exactly zero clears the field instead of writing "0".
                        if (price == 0) {
                            holder.closeValue.setText("");
                        }
                        else {
                            try {
                                // The price is rounded to 10 places with HALF_DOWN, then truncated
                                // to at most 8 decimals with a leading zero: 0.123456789 gives
                                // "0.12345678".
                                BigDecimal bigPrice = new BigDecimal(price).setScale(10, RoundingMode.HALF_DOWN);

                                DecimalFormat usFormat = (DecimalFormat) NumberFormat.getNumberInstance(TradingConstants.LocaleConstants.US_LOCALE);

                                usFormat.setRoundingMode(RoundingMode.DOWN);
                                usFormat.applyPattern("0.########");

                                // setText does not trigger the focus listener, so writing the
                                // field here does not call onCloseValueChanged.
                                holder.closeValue.setText(usFormat.format(bigPrice));
                            }
                            catch(Exception ignored) {}
                        }
                    }

                    break;
                }

                i++;
            }
        }
    }

    //endregion

    public interface ActionListener {
        /**
         * price is the raw text from the close field, or empty when market is true.
         */
        void onCloseRequested(OpenPositionResponse position, String price, boolean market);
        void onMarketCloseRequested(OpenPositionResponse position);
        void onCancelRequested(OpenPositionResponse position);
        void onFooterClick(OpenPositionResponse position);
        /**
         * Called with the field's text each time it loses focus.
         */
        void onCloseValueChanged(OpenPositionResponse position, String text);
        void onPositionClick(OpenPositionResponse position);
    }

}
