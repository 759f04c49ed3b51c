/*
 * Binds one RecyclerView row per trading-bot item, showing its market and account badges, an
 * ordered list of operation rows, and a summary of how the bot ended with its net balance. The
 * constructor copies the caller's list into the adapter's own list and prepares US-locale number
 * formats. setItems and removeItem later act on that list and notify the RecyclerView.
 * onCreateViewHolder inflates the row layout into a RenteNixViewHolder, and onBindViewHolder fills
 * it, rebuilding the operation rows from scratch on every bind with styled text assembled in
 * SpannableStringBuilder objects. Taps on the row, the options menu, the aggregate icon and the
 * broker link go to the RenteNixListener set through setListener.
 */
package app.rentenix.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.PopupMenu;
import androidx.core.content.ContextCompat;
import androidx.core.widget.ImageViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zalvelio.forbittrex.R;
import com.zalvelio.forbittrex.modules.bots.domain.model.RenteNixItem;
import com.zalvelio.forbittrex.modules.bots.domain.model.RenteNixOperationItem;
import com.zalvelio.forbittrex.modules.markets.domain.model.LinkGroup;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Iterator;

import app.core.UserPrefs;
import app.util.ExchangeFuturesList;
import app.util.MarketFormatUtils;
import app.util.TradingConstants;

/**
 * Subclass of RenteNixAdapter that keeps its own item list and listener and supplies the full bind
 * logic for the trading_bot_item_new_row_rd layout. The list is a raw ArrayList and each element
 * is cast to RenteNixItem when used, so an element of another type throws ClassCastException at
 * bind or removal time.
 */
public class RenteNixAdapter3 extends RenteNixAdapter{
    private Context          context;
    /**
     * Adapter-owned list, created in the constructor and never reassigned afterwards, so the null
     * checks on it in setItems, removeItem and getItemCount always see a list.
     */
    private ArrayList items;
    private DecimalFormat rateFormat;
    /**
     * Formatters built once in the constructor. Each one uses RoundingMode.DOWN, so extra digits
     * are cut off toward zero instead of being rounded.
     */
    private DecimalFormat twoDecimalFormat, eightDecimalFormat, amountFormat, threeDecimalFormat;
    /**
     * Receiver for row actions. Every click handler checks it for null at tap time, so taps made
     * before setListener is called do nothing.
     */
    private RenteNixListener listener;
    DecimalFormat df;
    private SimpleDateFormat dateFormat;
    /**
     * Fixed at construction. When false, the aggregate summary block of every row is hidden,
     * whatever aggregate data the item carries.
     */
    private boolean showAggregate;

    /**
     * onList may be null, which gives an empty adapter. Otherwise its elements are added to a new
     * list, so later adds or removals on the caller's list are not seen until setItems is called.
     */
    public RenteNixAdapter3(Context ctx, ArrayList onList, boolean showAggregate) {
        // Every formatter here starts from the US locale, so the decimal separator is a dot
        // whatever the device language is.
        df = (DecimalFormat) DecimalFormat.getNumberInstance(TradingConstants.LocaleConstants.US_LOCALE);
        dateFormat = new SimpleDateFormat("dd-MM-yy HH:mm");
        this.context = ctx;
        this.items = new ArrayList();
        // The pattern 0.00000000 always prints exactly eight decimals, truncated: 0.123456789
        // becomes 0.12345678 and 1 becomes 1.00000000.
        eightDecimalFormat = (DecimalFormat) DecimalFormat.getNumberInstance(TradingConstants.LocaleConstants.US_LOCALE);
        eightDecimalFormat.setRoundingMode(RoundingMode.DOWN);
        eightDecimalFormat.applyPattern("0.00000000");

        this.twoDecimalFormat = (DecimalFormat) DecimalFormat.getNumberInstance(TradingConstants.LocaleConstants.US_LOCALE);
        this.twoDecimalFormat.setRoundingMode(RoundingMode.DOWN);
        this.twoDecimalFormat.applyPattern("0.00");

        this.threeDecimalFormat = (DecimalFormat) DecimalFormat.getNumberInstance(TradingConstants.LocaleConstants.US_LOCALE);
        this.threeDecimalFormat.setRoundingMode(RoundingMode.DOWN);
        // The pattern 0.00# prints two or three decimals: 1.5 gives 1.50 and 1.2349 gives 1.234,
        // because of DOWN rounding.
        this.threeDecimalFormat.applyPattern("0.00#");

        this.amountFormat = (DecimalFormat) DecimalFormat.getNumberInstance(TradingConstants.LocaleConstants.US_LOCALE);
        this.amountFormat.setRoundingMode(RoundingMode.DOWN);
        // The pattern 0.00#### prints two to six decimals, truncated: 1.23456789 gives 1.234567
        // and 2 gives 2.00. onBindViewHolder uses it for the filled units on the result line.
        this.amountFormat.applyPattern("0.00####");

        this.rateFormat = (DecimalFormat) DecimalFormat.getNumberInstance(TradingConstants.LocaleConstants.US_LOCALE);
        this.rateFormat.setRoundingMode(RoundingMode.DOWN);
        // Same two-to-six-decimal truncating pattern as amountFormat. It formats the units and
        // totals shown in each operation headline.
        this.rateFormat.applyPattern("0.00####");

        this.df.setRoundingMode(RoundingMode.DOWN);
        // The pattern 0.00###### gives two to eight decimals, truncated.
        this.df.applyPattern("0.00######");

        // A null source list is skipped, leaving the new list empty.
        if (onList != null)
            this.items.addAll(onList);

        // Stored last. Only onBindViewHolder reads it, to decide whether the aggregate block can
        // appear.
        this.showAggregate = showAggregate;
    }

    @Override
    public void setListener(RenteNixListener listener) {
        // Replaces any previous listener. The handlers read this field when a tap happens, not
        // when the row is bound, so a new listener takes effect at once on rows that are already
        // showing.
        this.listener = listener;
    }

    @Override
    public void removeItem(RenteNixItem item) {
        int pos = 0;
        if (items != null) {
            for (Iterator i = items.iterator(); i.hasNext(); ) {
                RenteNixItem lv = (RenteNixItem) i.next();
                // The comparison uses ==, so an equal but distinct item object does not match, and
                // pos keeps counting.
                if (lv == item)
                    break;
                pos++;
            }
        }

        notifyItemChanged(pos);
    }

    @Override
    public void setItems(ArrayList items) {
        if (this.items != null) {
            this.items.clear();
            this.items.addAll(items);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        // Returns 0 only when the list is null, and the constructor never leaves it null.
        if (this.items != null)
            return this.items.size();
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast is unchecked. position comes from the RecyclerView and lies below getItemCount.
        final RenteNixItem item = (RenteNixItem) items.get(position);
        RenteNixViewHolder holder = (RenteNixViewHolder) viewHolder;

        // A null element skips all binding, so the recycled row keeps the previous item's content.
        if (item != null) {
            // The labels are uppercased with the device default locale, so their exact text
            // depends on the device language and the resources.
            String ifTxt = context.getString(R.string.if_label).toUpperCase();
            String atTxt = context.getString(R.string.at).toUpperCase();
            String buyPrice = context.getString(R.string.buy_price).toUpperCase();
            String sellPrice = context.getString(R.string.sell_price).toUpperCase();
            String stopPrice = context.getString(R.string.stop_price).toUpperCase();
            String price = context.getString(R.string.price).toUpperCase();
            String bid = context.getString(R.string.bid).toUpperCase();
            String ask = context.getString(R.string.ask).toUpperCase();
            String units = context.getString(R.string.units).toUpperCase();
            // amount holds the uppercased stop label. It prefixes the offset percentage on the
            // trailing lines that start with a triangle marker.
            String amount = context.getString(R.string.stop).toUpperCase();
            String quantity = context.getString(R.string.pending).toUpperCase();
            String total = context.getString(R.string.total_text).toUpperCase();
            String topBidStr = context.getString(R.string.top_bid).toUpperCase();
            String lowAskStr = context.getString(R.string.low_ask).toUpperCase();
            // Not uppercased, unlike the labels above. It prefixes the balance line in the status
            // summary.
            String resultText = context.getString(R.string.balance);

            // The virtual marker is set both ways on every bind, so a recycled row never keeps the
            // previous item's marker.
            if (item.isVirtual())
                holder.virtualView.setVisibility(View.VISIBLE);
            else
                holder.virtualView.setVisibility(View.GONE);

            // Account badges appear only when the item has an account type and
            // ExchangeFuturesList.ACCOUNT_TYPES holds more than one entry; otherwise all three
            // badges are hidden. Matching ignores case, so "margin" selects the margin badge just
            // as "MARGIN" does.
            if (item.getAccountType() != null && ExchangeFuturesList.ACCOUNT_TYPES.length > 1) {
                // Spot accounts show only the spot badge; the margin and futures badges are hidden
                // so none stays from a recycled row.
                if (item.getAccountType().equalsIgnoreCase("EXCHANGE")) {
                    holder.spotView.setVisibility(View.VISIBLE);
                    holder.marginView.setVisibility(View.GONE);
                    holder.futuresView.setVisibility(View.GONE);
                } else if (item.getAccountType().equalsIgnoreCase("MARGIN")) {
                    holder.spotView.setVisibility(View.GONE);
                    holder.marginView.setVisibility(View.VISIBLE);
                    holder.marginLabel.setText(context.getString(R.string.margin));
                    holder.futuresView.setVisibility(View.GONE);
                } else if (item.getAccountType().equalsIgnoreCase("MARGIN_ISO")) {
                    holder.spotView.setVisibility(View.GONE);
                    holder.marginView.setVisibility(View.VISIBLE);
                    holder.marginLabel.setText(context.getString(R.string.margin_iso));
                    holder.futuresView.setVisibility(View.GONE);
                } else if (item.getAccountType().equalsIgnoreCase("FUTURES")) {
                    holder.spotView.setVisibility(View.GONE);
                    holder.marginView.setVisibility(View.GONE);
                    holder.futuresView.setVisibility(View.VISIBLE);
                    holder.futuresLabel.setText(context.getString(R.string.futures));
                } else if (item.getAccountType().equalsIgnoreCase("FUT_COIN_M")) {
                    holder.spotView.setVisibility(View.GONE);
                    holder.marginView.setVisibility(View.GONE);
                    holder.futuresView.setVisibility(View.VISIBLE);
                    holder.futuresLabel.setText(context.getString(R.string.futures_coin_m_short));
                } else {
                    holder.spotView.setVisibility(View.GONE);
                    holder.marginView.setVisibility(View.GONE);
                    holder.futuresView.setVisibility(View.GONE);
                }
            } else {
                holder.spotView.setVisibility(View.GONE);
                holder.marginView.setVisibility(View.GONE);
                holder.futuresView.setVisibility(View.GONE);
            }

            // Kept final so the click handler below can still read it after bind returns.
            final LinkGroup linkGroup = item.getLinkGroup();
            if (linkGroup != null) {
                holder.linkGroupView.setVisibility(View.VISIBLE);
                holder.linkGroupImage.setVisibility(View.VISIBLE);
                // Loads the group's icon cropped to a circle. Glide ties the request to the target
                // view, so a later load into the same recycled view replaces this one.
                Glide.with(context)
                        .load(linkGroup.getIcon())
                        .apply(RequestOptions.circleCropTransform())
                        .into(holder.linkGroupImage);
                // Each tap builds a new PopupWindow anchored below the icon. Its info text is the
                // created-by message filled with the group name.
                holder.linkGroupImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        PopupWindow popupWindow = new PopupWindow(context);
                        LayoutInflater layoutInflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                        View customView = layoutInflater.inflate(R.layout.popup_content, null);
                        popupWindow.setContentView(customView);
                        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
                        popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
                        // With outside touches enabled and the window focusable, a tap outside the
                        // popup or the back key closes it.
                        popupWindow.setOutsideTouchable(true);
                        popupWindow.setFocusable(true);
                        String linkGroupName = linkGroup.getName();
                        // String.format puts the group name into the resource's placeholder,
                        // formatting with the device default locale.
                        String timeStr = String.format(context.getString(R.string.bot_signal_created_info_text), linkGroupName);
                        TextView infoLabel = (TextView)customView.findViewById(R.id.info);
                        infoLabel.setText(timeStr);
                        popupWindow.setBackgroundDrawable(new BitmapDrawable());
                        popupWindow.showAsDropDown(holder.linkGroupImage);
                    }
                });
            } else {
                // INVISIBLE keeps the group area's space in the layout while hiding it; the image
                // inside is GONE.
                holder.linkGroupView.setVisibility(View.INVISIBLE);
                holder.linkGroupImage.setVisibility(View.GONE);
            }
            // The market and trading-market labels show these raw values. The icon name is derived
            // from the market separately below.
            String currencySymbol = item.getMarket();
            String tradingMarket = item.getTradingMarket();
            String icon = "";

            // Derives a lowercase icon name from the market symbol. Example, when the
            // currency-code removal step does not apply: market XBTUSD with trading market USD
            // loses the USD suffix, XBT becomes BTC, and lowercasing gives btc. With a null market
            // the name stays empty and goes to buildCoinIconPath as is.
            if (item.getMarket() != null) {
                icon = item.getMarket();
                // removeCurrencyCodes runs only while ExchangeFuturesList.EMPTY_LIST has at least
                // one entry.
                if (ExchangeFuturesList.EMPTY_LIST.length > 0) {
                    icon = MarketFormatUtils.removeCurrencyCodes(icon);
                }
                // The suffix check is case-sensitive and runs before lowercasing. For example,
                // ETHBTC with trading market BTC becomes ETH, while ETHbtc would keep its suffix.
                if (icon.endsWith(item.getTradingMarket())) {
                    icon = icon.substring(0, icon.length() - item.getTradingMarket().length());
                }
                // Only text that contains both an opening and a closing parenthesis goes to
                // stripParenthetical.
                if (icon.contains("(") && icon.contains(")")) {
                    icon = MarketFormatUtils.stripParenthetical(icon);
                }
                // The replacement is case-sensitive and runs before lowercasing, so only uppercase
                // XBT becomes BTC.
                icon = icon.replace("XBT", "BTC");
                icon = icon.toLowerCase();
                // A name that starts with a digit gets a leading underscore, so 1inch becomes
                // _1inch. An empty name is left as is because of the isEmpty check.
                if (icon != null && !icon.isEmpty() && Character.isDigit(icon.charAt(0))) {
                    icon = "_" + icon;
                }
            }

            // In night mode the EUR and USD icons switch to their _w names. The comparison ignores
            // case, so the lowercased eur still matches. An empty name from a null market matches
            // neither.
            if (icon.equalsIgnoreCase("EUR") && UserPrefs.getInstanceWithContext(context).isNightModeEnabled())
                icon = "eur_w";
            else if (icon.equalsIgnoreCase("USD") && UserPrefs.getInstanceWithContext(context).isNightModeEnabled())
                icon = "usd_w";
            // buildCoinIconPath turns the derived name into the value that Glide loads into the
            // currency icon.
            icon = MarketFormatUtils.buildCoinIconPath(icon, context);

            Glide.with(context)
                    .load(icon)
                    .into(holder.currencyIcon);

            holder.currencySymbolLabel.setText(currencySymbol);
            holder.tradingMarketLabel.setText(tradingMarket);

            // End-date line. The finished date is in seconds, and a value of zero or below hides
            // the line.
            String endTxt = context.getString(R.string.end).toUpperCase() + ". ";
            double finishDate = item.getFinishedDate();
            if (finishDate > 0.0) {
                java.util.Calendar cal = java.util.Calendar.getInstance(java.util.Locale.ENGLISH);
                // The cast applies to finishDate before the multiplication, so fractional seconds
                // are dropped and the result is in milliseconds: 12.9 becomes 12000.
                cal.setTimeInMillis((long) finishDate * 1000);
                // The calendar gets no explicit time zone, so the time and date use the device's
                // default zone. The text reads "END. HH:mm" with the date on the next line.
                String time = android.text.format.DateFormat.format("HH:mm", cal).toString();
                String date = android.text.format.DateFormat.format("dd/MM/yyyy", cal).toString();
                holder.dateLabel.setText(endTxt + time + "\n" + date);
                holder.dateLabel.setVisibility(View.VISIBLE);
            } else {
                holder.dateLabel.setVisibility(View.GONE);
            }

            // Operation types: 0 buy, 1 sell, 2 stop loss, 3 buy on stop, 4 trailing sell, 5 trailing buy
            ArrayList<RenteNixOperationItem> opItems = item.getOperationItems();
            // Operation rows are rebuilt on every bind. The old rows of a recycled holder are
            // removed first; otherwise rows from earlier items would pile up under this one.
            holder.opView.removeAllViews();
            int k = 0;
            // getOperationItems must return a non-null list. k is the zero-based index of each
            // operation: it is shown as k + 1 and compared with the item's current operation index
            // for the arrow icon.
            for (RenteNixOperationItem op : opItems) {
                LayoutInflater inflater = LayoutInflater.from(context);
                // Inflating with a null parent ignores the layout_ attributes on the row's root,
                // so op_view's default layout params apply when the row is added at the end of the
                // loop.
                View opRow = inflater.inflate(R.layout.trading_bot_item_new_row_op_rd_layout, null);

                TextView opTitleIndexLabel = (TextView) opRow.findViewById(R.id.opTitleIndex);
                TextView opTitleLabel = (TextView) opRow.findViewById(R.id.opTitle);
                TextView opStatusLabel = (TextView) opRow.findViewById(R.id.opStatus);
                TextView opTrailingStatusLabel = (TextView) opRow.findViewById(R.id.trailingOpStatus);
                View leverageView = opRow.findViewById(R.id.leverageView);
                TextView leverageValue = (TextView) opRow.findViewById(R.id.leverageValue);
                ImageView statusIcon = (ImageView) opRow.findViewById(R.id.statusIcon);
                TextView typeLabel = (TextView) opRow.findViewById(R.id.typeLabel);
                View resultView = opRow.findViewById(R.id.opResultContainer);
                TextView opResultLabel = (TextView) opRow.findViewById(R.id.opResult);
                boolean isBuyOp = false;
                // The buy-side types are 0, 3 and 5. Every other value, including unknown ones, is
                // treated as sell-side for colors, for the BID/ASK label and for the bought/sold
                // result text.
                if (op.getOperationType() == 0 || op.getOperationType() == 3 || op.getOperationType() == 5) {
                    isBuyOp = true;
                } else {
                    isBuyOp = false;
                }
                String opTxt = "";
                // opTxt becomes the row's headline. Stop-loss and buy-stop add a second line with
                // the plain sell or buy title. An unknown type leaves opTxt empty.
                switch (op.getOperationType()) {

                    case 0:
                        opTxt = context.getString(R.string.trading_bot_buy_title);
                        String buyTitle = context.getString(R.string.trading_bot_buy_title);
                        break;

                    case 1:
                        opTxt = context.getString(R.string.trading_bot_sell_title);
                        String sellTitle = context.getString(R.string.trading_bot_sell_title);
                        break;

                    case 2:
                        opTxt = context.getString(R.string.trading_bot_stoploss_title) + "\n" + context.getString(R.string.trading_bot_sell_title);
                        String stopLoss = context.getString(R.string.trading_bot_sell_title);
                        break;

                    case 3:
                        opTxt = context.getString(R.string.trading_bot_buystop_title) + "\n" + context.getString(R.string.trading_bot_buy_title);
                        String buyOnStop = context.getString(R.string.trading_bot_buy_title);
                        break;
                    case 4:
                        String concurrentTxt = "";
                        // Trailing types add a concurrent marker in parentheses when the
                        // operation's concurrent flag is "T", ignoring case, and then a second
                        // line with the trigger-price title.
                        if ("T".equalsIgnoreCase(op.getConcurrentOperation()))
                            concurrentTxt = " (" + context.getString(R.string.trading_bot_concurrent_operation_short_title) + ")";
                        opTxt = context.getString(R.string.trading_bot_trailing_sell_title) + concurrentTxt + "\n" + context.getString(R.string.trading_bot_trigger_price_title);
                        String trailingStopLoss = context.getString(R.string.trading_bot_trailing_sell_title);
                        break;
                    case 5:
                        String concurrentBTxt = "";
                        if ("T".equalsIgnoreCase(op.getConcurrentOperation()))
                            concurrentBTxt = " (" + context.getString(R.string.trading_bot_concurrent_operation_short_title) + ")";
                        opTxt = context.getString(R.string.trading_bot_trailing_buy_title) + concurrentBTxt + "\n" + context.getString(R.string.trading_bot_trigger_price_title);
                        String trailingBuy = context.getString(R.string.trading_bot_trailing_buy_title);
                        break;
                }

                // Short type badge. Buy-side types get the buy background and types 1, 2 and 4 the
                // sell background. Any other type gets empty text and a hidden badge.
                if (op.getOperationType() == 0) {
                    typeLabel.setText(context.getString(R.string.buy_title_initial));
                    typeLabel.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_op_type_buy_background));
                } else {
                    if (op.getOperationType() == 3) {
                        typeLabel.setText(context.getString(R.string.buy_stop_title_initial));
                        typeLabel.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_op_type_buy_background));
                    } else {
                        if (op.getOperationType() == 5) {
                            typeLabel.setText(context.getString(R.string.trailing_buy_title_initial));
                            typeLabel.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_op_type_buy_background));
                        } else if (op.getOperationType() == 1) {
                            typeLabel.setText(context.getString(R.string.sell_title_initial));
                            typeLabel.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_op_type_sell_background));
                        } else {
                            if (op.getOperationType() == 2) {
                                typeLabel.setText(context.getString(R.string.stop_loss_title_initial));
                                typeLabel.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_op_type_sell_background));
                            } else {
                                if (op.getOperationType() == 4) {
                                    typeLabel.setText(context.getString(R.string.trailing_sell_title_initial));
                                    typeLabel.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_op_type_sell_background));
                                } else {
                                    typeLabel.setText("");
                                    typeLabel.setVisibility(View.GONE);
                                }
                            }
                        }
                    }
                }

                // Uses the filled units once some have been filled, otherwise the planned units.
                // For example, 2.5 planned with nothing filled shows 2.50.
                double opUnits = op.getStatusFilledUnits();
                if (opUnits == 0.0)
                    opUnits = op.getUnits();
                double totalAmount = op.getTotal();
                // The value passes through BigDecimal at scale 10 with HALF_DOWN first, then
                // rateFormat cuts it to at most six decimals: 0.123456789 prints as 0.123456.
                String unitsStr = rateFormat.format(new BigDecimal(opUnits).setScale(10, RoundingMode.HALF_DOWN));
                String totalStr = rateFormat.format(new BigDecimal(totalAmount).setScale(10, RoundingMode.HALF_DOWN));
                double priceAmount = op.getPrice();
                double triggerPriceAmount = op.getTriggerPrice();
                // Units decided at run time. Until something is filled, the text shows the rule
                // instead of a number, as a percentage of another operation's units. The reference
                // is zero-based, so reference 1 appears as OP2.
                if (op.isUnitsStillToBeCalculated()) {
                    double fu = op.getStatusFilledUnits();
                    if (fu == 0.0) {
                        int opIndex = op.getDynUnitsReference() + 1;
                        unitsStr = "(" + String.valueOf(op.getDynUnitsPerc()) + "% OP" + opIndex + ")";
                    } else {
                        unitsStr = rateFormat.format(new BigDecimal(fu).setScale(10, RoundingMode.HALF_DOWN));
                    }
                } else {
                    // For fixed-unit stop-loss and buy-stop operations, only the filled units are
                    // shown, so one that has not been filled yet shows 0.00.
                    if (op.getOperationType() == 2 || op.getOperationType() == 3) {
                        unitsStr = rateFormat.format(new BigDecimal(op.getStatusFilledUnits()).setScale(10, RoundingMode.HALF_DOWN));
                    }
                }
                // With dynamic prices, the text shows the offset rule. If a concrete price already
                // exists, the formatted price comes first and the rule follows in parentheses, as
                // price (sign offset % reference-id); with no price, the bare rule uses
                // getDynPriceReference instead of the id.
                String priceStr = MarketFormatUtils.formatFullAmount(priceAmount);
                if (op.isDynamicPrices()) {
                    String referencedOpStr = op.getDynPriceReference();
                    String pricePrefix = "";
                    if (priceAmount > 0) {
                        pricePrefix = priceStr + " (";
                        referencedOpStr = op.getDynPriceReferenceId();
                    }
                    priceStr = pricePrefix + op.getDynPriceSign() + op.getDynPriceOffset() + "%" + referencedOpStr;
                    if (priceAmount > 0)
                        priceStr += ")";
                }
                // The trigger price follows the same dynamic rule, with the trigger's own sign and
                // offset but the same two reference getters as the price.
                String triggerPriceStr = MarketFormatUtils.formatFullAmount(triggerPriceAmount);
                if (op.isDynamicPrices()) {
                    String referencedOpStr2 = op.getDynPriceReference();
                    String triggerPrefix = "";
                    if (triggerPriceAmount > 0) {
                        triggerPrefix = triggerPriceStr + " (";
                        referencedOpStr2 = op.getDynPriceReferenceId();
                    }
                    triggerPriceStr = triggerPrefix + op.getDynTriggerPriceSign() + op.getDynTriggerPriceOffset() + "%" + referencedOpStr2;
                    if (triggerPriceAmount > 0)
                        triggerPriceStr += ")";
                }
                // String.valueOf(k + 1) holds digits only, so uppercasing changes nothing. The
                // first operation shows "1. ".
                opTitleIndexLabel.setText(String.valueOf(k + 1).toUpperCase() + ". ");
                // Limit and filled prices from the operation's status. The limit is used in the
                // stop formulas and the filled price in the result line.
                String priceStr2 = MarketFormatUtils.formatFullAmount(op.getStatusLimitPrice());
                String filledPrice2 = MarketFormatUtils.formatFullAmount(op.getStatusFilledPrice());
                // Buy-side operations are compared with the ask, all others with the bid.
                String stringBT = bid;
                if (isBuyOp)
                    stringBT = ask;
                SpannableStringBuilder opTitleBuilder = new SpannableStringBuilder("");
                int i = 0;
                // A RANGE comparator moves the trigger onto its own line; the top of the range is
                // appended after it further down.
                if (op.getComparatorSymbol().equalsIgnoreCase("RANGE"))
                    triggerPriceStr = "\n" + triggerPriceStr;
                // Headline layout: opTxt, units, IF label, BID or ASK label, comparator, trigger,
                // separated by single spaces. Each span below finds its start by measuring the
                // same pieces again, so any change to this text needs matching changes to those
                // offsets, or setSpan may throw IndexOutOfBoundsException or style the wrong
                // characters.
                opTitleBuilder.append(opTxt + " " + unitsStr + " " + ifTxt + " " + stringBT + " " + op.getComparatorSymbol() + " " + triggerPriceStr);
                // Colors the opTxt part green or red by side. i is still 0 here, so the span runs
                // from 0 to opTxt's length and also covers any second line of opTxt.
                if (isBuyOp) {
                    //Apply green color
                    int ecolor = MarketFormatUtils.resolveThemeColor(context, R.attr.positiveGreen);
                    int length = opTxt.length();
                    opTitleBuilder.setSpan(new ForegroundColorSpan(ecolor), i, i + length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else {
                    //Apply red color
                    int ecolor = MarketFormatUtils.resolveThemeColor(context, R.attr.negativeRed);
                    int length = opTxt.length();
                    opTitleBuilder.setSpan(new ForegroundColorSpan(ecolor), i, i + length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                // The bold units start after opTxt and one space. For example, a 3-character opTxt
                // and units 0.50 make characters 4 to 8 bold.
                String whites1 = new String(opTxt + " ");
                i = whites1.length();
                opTitleBuilder.setSpan(new StyleSpan(Typeface.BOLD), i, i + unitsStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                // The BID or ASK label starts after opTxt, the units and the IF label with their
                // spaces, and is tinted with the primary color.
                String whites2 = new String(opTxt + " " + unitsStr + " " + ifTxt + " ");
                i = whites2.length();
                int byteLength = stringBT.length();
                opTitleBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorPrimary)), i, i + byteLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                // The bold trigger starts after everything up to the comparator and its trailing
                // space. For RANGE, its leading newline falls inside the bold span.
                String whites7 = new String(opTxt + " " + unitsStr + " " + ifTxt + " " + stringBT + " " + op.getComparatorSymbol() + " ");
                i = whites7.length();
                opTitleBuilder.setSpan(new StyleSpan(Typeface.BOLD), i, i + triggerPriceStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                // The range tail " - top" is appended at the current end and made bold together
                // with its separator. If the builder holds 30 characters and the top formats to 4
                // characters, characters 30 to 37 are bold.
                if (op.getComparatorSymbol().equalsIgnoreCase("RANGE")) {
                    String topRangePriceStr = MarketFormatUtils.formatFullAmount(op.getTopRangePrice());
                    i = opTitleBuilder.length();
                    String separator = " - ";
                    String rangeText = separator + topRangePriceStr;
                    int rangeLength = new String(rangeText).length();
                    opTitleBuilder.append(separator + topRangePriceStr);
                    opTitleBuilder.setSpan(new StyleSpan(Typeface.BOLD), i, i + rangeLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                // The second part depends on the type. Buy and sell show their price. The stop
                // types show the BID or ASK times multiplier formula, plus the limit result when
                // one is set. The trailing types replace the whole text.
                if (op.getOperationType() == 0) {
                    String linePrefix = "\n" + buyPrice + ": ";
                    int lineStart = opTitleBuilder.length();
                    int prefixLength = new String(linePrefix).length();
                    // i skips the newline and the label, so only priceStr is bold. For example, a
                    // start of 40 and a 12-character prefix bold from 52.
                    i = lineStart + prefixLength;
                    opTitleBuilder.append("\n" + buyPrice + ": " + priceStr);
                    opTitleBuilder.setSpan(new StyleSpan(Typeface.BOLD), i, i + priceStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else {
                    if (op.getOperationType() == 1) {
                        String linePrefix = "\n" + sellPrice + ": ";
                        int lineStart = opTitleBuilder.length();
                        int prefixLength = new String(linePrefix).length();
                        i = lineStart + prefixLength;
                        opTitleBuilder.append("\n" + sellPrice + ": " + priceStr);
                        opTitleBuilder.setSpan(new StyleSpan(Typeface.BOLD), i, i + priceStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    } else {
                        if (op.getOperationType() == 2) {
                            // Stop-loss with a known limit price reads PRICE: BID * m = limit;
                            // without a limit, the "= limit" part is left out.
                            if (op.getStatusLimitPrice() > 0) {
                                String linePrefix = "\n" + price + ": ";
                                int lineStart = opTitleBuilder.length();
                                int prefixLength = new String(linePrefix).length();
                                i = lineStart + prefixLength;
                                String s = bid;
                                // The multiplier is turned into text by string concatenation, and
                                // multiplierText below uses the same conversion, so the measured
                                // length matches the appended text.
                                opTitleBuilder.append("\n" + price + ": " + bid + " * " + op.getMultiplier() + " = " + priceStr2);

                                opTitleBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorPrimary)), i, i + s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                String multiplierText = ""+op.getMultiplier();
                                String fullMultiplierTxt = new String(" * ");
                                // The offsets walk the appended text piece by piece. With i at 50
                                // and a 3-character label, characters 50 to 53 are tinted, i moves
                                // to 56 past " * ", a multiplier like 0.99 is bold from 56 to 60,
                                // and i moves to 63 past " = " for the bold limit.
                                i += s.length() + fullMultiplierTxt.length();
                                opTitleBuilder.setSpan(new StyleSpan(Typeface.BOLD), i, i + multiplierText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                String equalsText = new String(" = ");
                                i+=multiplierText.length() + equalsText.length();
                                multiplierText = ""+priceStr2;
                                opTitleBuilder.setSpan(new StyleSpan(Typeface.BOLD), i, i + multiplierText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            } else {
                                String linePrefix = "\n" + price + ": ";
                                int lineStart = opTitleBuilder.length();
                                int prefixLength = new String(linePrefix).length();
                                i = lineStart + prefixLength;
                                String s = bid;
                                // Without a limit price, only the label tint and the bold
                                // multiplier are applied, and the line ends after the multiplier.
                                opTitleBuilder.append("\n" + price + ": " + bid + " * " + op.getMultiplier());

                                opTitleBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorPrimary)), i, i + s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                String multiplierText = ""+op.getMultiplier();
                                String fullMultiplierTxt = new String(" * ");
                                i += s.length() + fullMultiplierTxt.length();
                                opTitleBuilder.setSpan(new StyleSpan(Typeface.BOLD), i, i + multiplierText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            }
                        } else {
                            if (op.getOperationType() == 3) {
                                // Buy-stop mirrors stop-loss but multiplies the ask, with the same
                                // offset arithmetic.
                                if (op.getStatusLimitPrice() > 0) {
                                    String linePrefix = "\n" + price + ": ";
                                    int lineStart = opTitleBuilder.length();
                                    int prefixLength = new String(linePrefix).length();
                                    i = lineStart + prefixLength;
                                    String s = ask;
                                    opTitleBuilder.append("\n" + price + ": " + ask + " * " + op.getMultiplier() + " = " + priceStr2);

                                    opTitleBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorPrimary)), i, i + s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    String multiplierText = ""+op.getMultiplier();
                                    String fullMultiplierTxt = new String(" * ");
                                    i += s.length() + fullMultiplierTxt.length();
                                    opTitleBuilder.setSpan(new StyleSpan(Typeface.BOLD), i, i + multiplierText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    String equalsText = new String(" = ");
                                    i+=multiplierText.length() + equalsText.length();
                                    multiplierText = ""+priceStr2;
                                    opTitleBuilder.setSpan(new StyleSpan(Typeface.BOLD), i, i + multiplierText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                } else {
                                    String linePrefix = "\n" + price + ": ";
                                    int lineStart = opTitleBuilder.length();
                                    int prefixLength = new String(linePrefix).length();
                                    i = lineStart + prefixLength;
                                    String s = ask;
                                    opTitleBuilder.append("\n" + price + ": " + ask + " * " + op.getMultiplier());

                                    opTitleBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorPrimary)), i, i + s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    String multiplierText = ""+op.getMultiplier();
                                    String fullMultiplierTxt = new String(" * ");
                                    i += s.length() + fullMultiplierTxt.length();
                                    opTitleBuilder.setSpan(new StyleSpan(Typeface.BOLD), i, i + multiplierText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                }
                            } else if (op.getOperationType() == 4) {
                                // Trailing sell discards the headline built above and uses opTxt,
                                // comparator and trigger only, with no units or IF part; the units
                                // move to the stop line added later.
                                opTitleBuilder.clear();
                                opTitleBuilder.append(opTxt + " " + op.getComparatorSymbol() + " " + triggerPriceStr);
                                //Apply red color
                                int ecolor2 = MarketFormatUtils.resolveThemeColor(context, R.attr.negativeRed);
                                // The red color covers only the length of the plain trailing-sell
                                // title, so a concurrent marker appended to opTxt stays uncolored.
                                String realTxt = context.getString(R.string.trading_bot_trailing_sell_title);
                                int length2 = realTxt.length();
                                opTitleBuilder.setSpan(new ForegroundColorSpan(ecolor2), 0, 0 + length2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                String whites3 = new String(opTxt + " " + op.getComparatorSymbol() + " ");
                                int byteLength3 = whites3.length();
                                i = byteLength3;
                                // The bold trigger starts right after opTxt, the comparator and
                                // their two spaces, measured on the rebuilt text.
                                opTitleBuilder.setSpan(new StyleSpan(Typeface.BOLD), i, i + triggerPriceStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                if (op.getStatusLimitPrice() > 0) {
                                    // With a limit price, the label and the formula sit on
                                    // separate lines: SELL PRICE:, a newline, then BID * m =
                                    // limit.
                                    String linePrefix = "\n" + sellPrice + ":\n";
                                    int lineStart = opTitleBuilder.length();
                                    int prefixLength = new String(linePrefix).length();
                                    i = lineStart + prefixLength;
                                    String s = bid;
                                    opTitleBuilder.append("\n" + sellPrice + ":\n" + bid + " * " + op.getMultiplier() + " = " + priceStr2);

                                    opTitleBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorPrimary)), i, i + s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    String multiplierText = ""+op.getMultiplier();
                                    String fullMultiplierTxt = new String(" * ");
                                    i += s.length() + fullMultiplierTxt.length();
                                    opTitleBuilder.setSpan(new StyleSpan(Typeface.BOLD), i, i + multiplierText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    String equalsText = new String(" = ");
                                    i+=multiplierText.length() + equalsText.length();
                                    multiplierText = ""+priceStr2;
                                    opTitleBuilder.setSpan(new StyleSpan(Typeface.BOLD), i, i + multiplierText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                                    // Stop line ▼STOP: offset% / UNITS: units, with the offset and
                                    // the units in bold. ▼ is one UTF-16 char, so String.length
                                    // counts it as one: with a STOP label the prefix "\n▼STOP: "
                                    // is 8 characters, and a builder at 60 puts the offset at 68.
                                    String iniText = "\n▼" + amount + ": ";
                                    i = opTitleBuilder.length();
                                    String ss = new String(iniText);
                                    byteLength = ss.length();
                                    i = i + byteLength;
                                    opTitleBuilder.append("\n▼" + amount + ": " + op.getStopOffset() + "% / " + units + ": " + unitsStr);

                                    // The offset text is built exactly as it was appended, from
                                    // getStopOffset plus "%", so the bold span covers the whole
                                    // offset and nothing more.
                                    String byteStopLoss = op.getStopOffset() + "%";
                                    String realOp = new String(byteStopLoss);
                                    int length = realOp.length();
                                    opTitleBuilder.setSpan(new StyleSpan(Typeface.BOLD), i, i + length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    String whites = new String(" / " + units + ": ");
                                    int byteLength2 = whites.length();
                                    // The units begin after the offset and " / UNITS: ". For
                                    // offset 2.5% starting at 68, they start at 72 plus that
                                    // separator's length.
                                    i = i + length + byteLength2;
                                    opTitleBuilder.setSpan(new StyleSpan(Typeface.BOLD), i, i + unitsStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                } else {
                                    // The offset is measured with ":\n" while the appended text
                                    // uses ": ". Both are one character, so every later offset
                                    // still lines up.
                                    String linePrefix = "\n" + sellPrice + ":\n";
                                    int lineStart = opTitleBuilder.length();
                                    int prefixLength = new String(linePrefix).length();
                                    i = lineStart + prefixLength;
                                    String s = bid;
                                    opTitleBuilder.append("\n" + sellPrice + ": " + bid + " * " + op.getMultiplier());

                                    opTitleBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorPrimary)), i, i + s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    String multiplierText = ""+op.getMultiplier();
                                    String fullMultiplierTxt = new String(" * ");
                                    i += s.length() + fullMultiplierTxt.length();
                                    opTitleBuilder.setSpan(new StyleSpan(Typeface.BOLD), i, i + multiplierText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                                    String iniText = "\n▼" + amount + ": ";
                                    i = opTitleBuilder.length();
                                    String ss = new String(iniText);
                                    byteLength = ss.length();
                                    i = i + byteLength;
                                    opTitleBuilder.append("\n▼" + amount + ": " + op.getStopOffset() + "% / " + units + ": " + unitsStr);

                                    String byteStopLoss = op.getStopOffset() + "%";
                                    String realOp = new String(byteStopLoss);
                                    int length = realOp.length();
                                    opTitleBuilder.setSpan(new StyleSpan(Typeface.BOLD), i, i + length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    String whites = new String(" / " + units + ": ");
                                    int byteLength2 = whites.length();
                                    i = i + length + byteLength2;
                                    opTitleBuilder.setSpan(new StyleSpan(Typeface.BOLD), i, i + unitsStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                }
                            } else if (op.getOperationType() == 5) {
                                // Trailing buy mirrors trailing sell: green title, ask-based
                                // formula and a ▲ marker on the offset line.
                                opTitleBuilder.clear();
                                opTitleBuilder.append(opTxt + " " + op.getComparatorSymbol() + " " + triggerPriceStr);
                                //Apply green color
                                int ecolor2 = MarketFormatUtils.resolveThemeColor(context, R.attr.positiveGreen);
                                // The green color covers only the plain trailing-buy title length,
                                // so the concurrent marker and the trigger title in opTxt stay
                                // uncolored.
                                String realTxt = context.getString(R.string.trading_bot_trailing_buy_title);
                                int length2 = realTxt.length();
                                opTitleBuilder.setSpan(new ForegroundColorSpan(ecolor2), 0, 0 + length2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                String whites3 = new String(opTxt + " " + op.getComparatorSymbol() + " ");
                                int byteLength3 = whites3.length();
                                i = byteLength3;
                                opTitleBuilder.setSpan(new StyleSpan(Typeface.BOLD), i, i + triggerPriceStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                if (op.getStatusLimitPrice() > 0) {
                                    String linePrefix = "\n" + buyPrice + ":\n";
                                    int lineStart = opTitleBuilder.length();
                                    int prefixLength = new String(linePrefix).length();
                                    i = lineStart + prefixLength;
                                    String s = ask;
                                    opTitleBuilder.append("\n" + buyPrice + ":\n" + ask + " * " + op.getMultiplier() + " = " + priceStr2);

                                    opTitleBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorPrimary)), i, i + s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    String multiplierText = ""+op.getMultiplier();
                                    String fullMultiplierTxt = new String(" * ");
                                    i += s.length() + fullMultiplierTxt.length();
                                    opTitleBuilder.setSpan(new StyleSpan(Typeface.BOLD), i, i + multiplierText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    String equalsText = new String(" = ");
                                    i+=multiplierText.length() + equalsText.length();
                                    multiplierText = ""+priceStr2;
                                    opTitleBuilder.setSpan(new StyleSpan(Typeface.BOLD), i, i + multiplierText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    // A custom modifier "FT", ignoring case, shows the total
                                    // amount instead of the units after the offset;
                                    // getCustomModifier must not return null here.
                                    if (op.getCustomModifier().equalsIgnoreCase("FT")) {
                                        String iniText = "\n▲" + amount + ": ";
                                        i = opTitleBuilder.length();
                                        String ss = new String(iniText);
                                        byteLength = ss.length();
                                        i = i + byteLength;
                                        opTitleBuilder.append("\n▲" + amount + ": " + op.getStopOffset() + "% / " + total + ": " + totalStr);

                                        String byteStopLoss = op.getStopOffset() + "%";
                                        String realOp = new String(byteStopLoss);
                                        int length = realOp.length();
                                        opTitleBuilder.setSpan(new StyleSpan(Typeface.BOLD), i, i + length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                        String whites = new String(" / " + total + ": ");
                                        int byteLength2 = whites.length();
                                        i = i + length + byteLength2;
                                        opTitleBuilder.setSpan(new StyleSpan(Typeface.BOLD), i, i + totalStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                                    } else {
                                        String iniText = "\n▲" + amount + ": ";
                                        i = opTitleBuilder.length();
                                        String ss = new String(iniText);
                                        byteLength = ss.length();
                                        i = i + byteLength;
                                        opTitleBuilder.append("\n▲" + amount + ": " + op.getStopOffset() + "% / " + units + ": " + unitsStr);

                                        String byteStopLoss = op.getStopOffset() + "%";
                                        String realOp = new String(byteStopLoss);
                                        int length = realOp.length();
                                        opTitleBuilder.setSpan(new StyleSpan(Typeface.BOLD), i, i + length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                        String whites = new String(" / " + units + ": ");
                                        int byteLength2 = whites.length();
                                        i = i + length + byteLength2;
                                        opTitleBuilder.setSpan(new StyleSpan(Typeface.BOLD), i, i + unitsStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    }
                                } else {
                                    // Same one-character substitution as the trailing-sell branch:
                                    // measured with ":\n", appended with ": ".
                                    String linePrefix = "\n" + buyPrice + ":\n";
                                    int lineStart = opTitleBuilder.length();
                                    int prefixLength = new String(linePrefix).length();
                                    i = lineStart + prefixLength;
                                    String s = ask;
                                    opTitleBuilder.append("\n" + buyPrice + ": " + ask + " * " + op.getMultiplier());

                                    opTitleBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorPrimary)), i, i + s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    String multiplierText = ""+op.getMultiplier();
                                    String fullMultiplierTxt = new String(" * ");
                                    i += s.length() + fullMultiplierTxt.length();
                                    opTitleBuilder.setSpan(new StyleSpan(Typeface.BOLD), i, i + multiplierText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                                    if (op.getCustomModifier().equalsIgnoreCase("FT")) {
                                        String iniText = "\n▲" + amount + ": ";
                                        i = opTitleBuilder.length();
                                        String ss = new String(iniText);
                                        byteLength = ss.length();
                                        i = i + byteLength;
                                        opTitleBuilder.append("\n▲" + amount + ": " + op.getStopOffset() + "% / " + total + ": " + totalStr);

                                        String byteStopLoss = op.getStopOffset() + "%";
                                        String realOp = new String(byteStopLoss);
                                        int length = realOp.length();
                                        opTitleBuilder.setSpan(new StyleSpan(Typeface.BOLD), i, i + length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                        String whites = new String(" / " + total + ": ");
                                        int byteLength2 = whites.length();
                                        i = i + length + byteLength2;
                                        opTitleBuilder.setSpan(new StyleSpan(Typeface.BOLD), i, i + totalStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                                    } else {
                                        String iniText = "\n▲" + amount + ": ";
                                        i = opTitleBuilder.length();
                                        String ss = new String(iniText);
                                        byteLength = ss.length();
                                        i = i + byteLength;
                                        opTitleBuilder.append("\n▲" + amount + ": " + op.getStopOffset() + "% / " + units + ": " + unitsStr);

                                        String byteStopLoss = op.getStopOffset() + "%";
                                        String realOp = new String(byteStopLoss);
                                        int length = realOp.length();
                                        opTitleBuilder.setSpan(new StyleSpan(Typeface.BOLD), i, i + length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                        String whites = new String(" / " + units + ": ");
                                        int byteLength2 = whites.length();
                                        i = i + length + byteLength2;
                                        opTitleBuilder.setSpan(new StyleSpan(Typeface.BOLD), i, i + unitsStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    }
                                }
                            }
                        }
                    }
                }
                // The finished SpannableStringBuilder is set as the headline, so all color and
                // bold spans show in the row.
                opTitleLabel.setText(opTitleBuilder);

                // The leverage badge shows only for a non-empty value other than "0". leverageView
                // comes from findViewById and may be null, so both branches check it.
                String leverageStr = op.getLeverage();
                //Show leverage only when set and not zero
                if (leverageStr != null && !leverageStr.isEmpty() && !leverageStr.equalsIgnoreCase("0")) {
                    if (leverageView != null) {
                        leverageView.setVisibility(View.VISIBLE);
                        leverageValue.setText(op.getLeverage());
                    }
                } else if (leverageView != null) {
                    leverageView.setVisibility(View.GONE);
                }

                // A null status id is treated as empty, which matches none of the codes below and
                // leaves the status text empty.
                String idOperation = op.getStatusId();
                if (idOperation == null) {
                    idOperation = "";
                }
                String statusOpTxt = "";
                String trailingStatusStr = "";
                // Reference for the trailing displays: the trailing top or low from status, or the
                // item's reference price while that value is 0.
                double price2 = op.getStatusTrailingTop();
                if (price2 == 0)
                    price2 = item.getReferencePrice();
                // An item status of -1 replaces every operation's status with the initializing
                // text.
                if (item.getStatus() == -1) {
                    statusOpTxt = context.getString(R.string.trading_bot_status_initializing);
                } else {
                    //Check operation status
                    if (idOperation.equalsIgnoreCase("W")) {
                        // Status codes: W waiting, F filled, P placed but not filled, E error with
                        // the item's error message, D discarded, C canceled, T trailing. The
                        // trailing types 4 and 5 also fill a second line with the top bid or the
                        // low ask.
                        statusOpTxt = context.getString(R.string.trading_bot_status_waiting);
                    } else if (idOperation.equalsIgnoreCase("F")) {
                        if (op.getOperationType() == 4) {
                            statusOpTxt += context.getString(R.string.trading_bot_status_filled);
                            String topBidValue = MarketFormatUtils.formatFullAmount(price2);
                            trailingStatusStr = topBidStr + ": " + topBidValue;
                        } else if (op.getOperationType() == 5) {
                            statusOpTxt += context.getString(R.string.trading_bot_status_filled);
                            String lowAskValue = MarketFormatUtils.formatFullAmount(price2);
                            trailingStatusStr = lowAskStr + ": " + lowAskValue;
                        } else {
                            statusOpTxt += context.getString(R.string.trading_bot_status_filled);
                        }
                    } else if (idOperation.equalsIgnoreCase("P")) {
                        if (op.getOperationType() == 4) {
                            statusOpTxt += context.getString(R.string.trading_bot_status_stop_sell_placed_not_filled);
                            String trailingTopMax = MarketFormatUtils.formatFullAmount(price2);
                            trailingStatusStr = topBidStr + ": " + trailingTopMax;
                        } else {
                            if (op.getOperationType() == 5) {
                                statusOpTxt += context.getString(R.string.trading_bot_status_stop_buy_placed_not_filled);
                                String trailingTopMax = MarketFormatUtils.formatFullAmount(price2);
                                trailingStatusStr = lowAskStr + ": " + trailingTopMax;
                            } else {
                                statusOpTxt += context.getString(R.string.trading_bot_status_placed_not_filled);
                            }
                        }
                    } else if (idOperation.equalsIgnoreCase("E")) {
                        // The error text appends the item-level error message, so every operation
                        // in error on this item shows the same message.
                        statusOpTxt += context.getString(R.string.trading_bot_status_error) + ": " + item.getErrorMessage();
                    } else if (idOperation.equalsIgnoreCase("D")) {
                        statusOpTxt = context.getString(R.string.trading_bot_status_discarded);
                    } else if (idOperation.equalsIgnoreCase("C")) {
                        statusOpTxt = context.getString(R.string.trading_bot_status_canceled);
                    } else if (idOperation.equalsIgnoreCase("T")) {
                        if (op.getOperationType() == 4) {
                            statusOpTxt += context.getString(R.string.trading_bot_status_trailing);
                            double sellOnStopTop = price2;
                            String trailingTopValue = MarketFormatUtils.formatFullAmount(sellOnStopTop);
                            // Drop from the top, computed only when the bid is below a positive
                            // top. Example: top 100 and bid 95 give -(1 - 0.95) * 100 = -5,
                            // printed as 5.00 once the minus is removed, so the line ends with
                            // ▼5.00%. In any other case it shows 0.00.
                            double currentB = item.getBid();
                            double opPrice = 0.0;
                            if (currentB < sellOnStopTop && sellOnStopTop > 0.0 && currentB > 0.0) {
                                opPrice = -(1 - currentB / sellOnStopTop) * 100.0;
                            }
                            // A new formatter on every bind. It keeps two decimals, truncated, so
                            // 4.999 shows 4.99.
                            DecimalFormat percentFormat = (DecimalFormat) DecimalFormat.getNumberInstance(TradingConstants.LocaleConstants.US_LOCALE);
                            percentFormat.setRoundingMode(RoundingMode.DOWN);
                            percentFormat.applyPattern("0.00");
                            String opPriceStr = percentFormat.format(opPrice).replace("-", "");
                            trailingStatusStr = topBidStr + ": " + trailingTopValue + " ▼" + opPriceStr + "%";
                        } else if (op.getOperationType() == 5) {
                            statusOpTxt += context.getString(R.string.trading_bot_status_trailing);
                            double buyOnStopTop = price2;
                            String trailingTopValue = MarketFormatUtils.formatFullAmount(buyOnStopTop);
                            double currentA = item.getAsk();
                            double opPrice = 0.0;
                            // Rise from the low: ask 104 over a low of 100 gives -(1 - 1.04) * 100
                            // = 4, shown as ▲4.00%. The condition requires the ask to be above the
                            // low, so the value is already non-negative before the minus is
                            // removed.
                            if (currentA > buyOnStopTop && buyOnStopTop > 0.0 && currentA > 0.0) {
                                opPrice = -(1 - currentA / buyOnStopTop) * 100.0;
                            }
                            DecimalFormat percentFormat = (DecimalFormat) DecimalFormat.getNumberInstance(TradingConstants.LocaleConstants.US_LOCALE);
                            percentFormat.setRoundingMode(RoundingMode.DOWN);
                            percentFormat.applyPattern("0.00");
                            String opPriceStr = percentFormat.format(opPrice).replace("-", "");
                            trailingStatusStr = lowAskStr + ": " + trailingTopValue + " ▲" + opPriceStr + "%";
                        }
                    }
                }
                opStatusLabel.setText(statusOpTxt);
                // An empty trailing text hides the second status line, so rows without trailing
                // data take no extra space.
                if (trailingStatusStr == null || trailingStatusStr.isEmpty()) {
                    opTrailingStatusLabel.setVisibility(View.GONE);
                } else {
                    opTrailingStatusLabel.setText(trailingStatusStr);
                    opTrailingStatusLabel.setVisibility(View.VISIBLE);
                }
                // Status icon: a green tick for filled; a red cross for discarded, error or
                // canceled; otherwise an arrow on the operation the item is currently at.
                if (idOperation.equalsIgnoreCase("F")) {
                    statusIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.green_tick2));
                    ImageViewCompat.setImageTintList(statusIcon, ColorStateList.valueOf(MarketFormatUtils.resolveThemeColor(context, R.attr.positiveGreen)));
                    statusIcon.setVisibility(View.VISIBLE);
                } else if (idOperation.equalsIgnoreCase("D") || idOperation.equalsIgnoreCase("E") || idOperation.equalsIgnoreCase("C")) {
                    statusIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.red_cross2));
                    ImageViewCompat.setImageTintList(statusIcon, ColorStateList.valueOf(MarketFormatUtils.resolveThemeColor(context, R.attr.negativeRed)));
                    statusIcon.setVisibility(View.VISIBLE);
                } else {
                    // getCurrentOpIndex is zero-based like k, so the arrow marks that operation.
                    // The others are made INVISIBLE, which keeps the icon's space.
                    if (k == item.getCurrentOpIndex()) {
                        statusIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.right_arrow));
                        ImageViewCompat.setImageTintList(statusIcon, ColorStateList.valueOf(MarketFormatUtils.resolveThemeColor(context, R.attr.textPrimaryColor)));
                        statusIcon.setVisibility(View.VISIBLE);
                    } else {
                        statusIcon.setVisibility(View.INVISIBLE);
                    }

                }

                // Only filled operations get a result line, reading BOUGHT or SOLD, units, AT,
                // price.
                if (idOperation.equalsIgnoreCase("F")) {
                    // amountFormat cuts to six decimals, so 1.23456789 shows 1.234567. This line
                    // always uses the filled units, even when the headline showed planned units.
                    String filledUnitsStr = amountFormat.format(op.getStatusFilledUnits());
                    SpannableStringBuilder opResultBuilder = new SpannableStringBuilder("");
                    String soldBoughtStr;
                    if (isBuyOp)
                        soldBoughtStr = context.getString(R.string.trading_bot_bought_title);
                    else
                        soldBoughtStr = context.getString(R.string.trading_bot_sold_title);
                    opResultBuilder.append(soldBoughtStr + " " + filledUnitsStr + " " + atTxt + " " + filledPrice2);
                    if (isBuyOp) {
                        //Apply green color
                        int ecolor = MarketFormatUtils.resolveThemeColor(context, R.attr.positiveGreen);
                        int length = soldBoughtStr.length();
                        opResultBuilder.setSpan(new ForegroundColorSpan(ecolor), 0, 0 + length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    } else {
                        //Apply red color
                        int ecolor = MarketFormatUtils.resolveThemeColor(context, R.attr.negativeRed);
                        int length = soldBoughtStr.length();
                        opResultBuilder.setSpan(new ForegroundColorSpan(ecolor), 0, 0 + length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    // The bold units start after the verb and a space. The bold price starts after
                    // the verb, the units, the AT label and their spaces.
                    whites1 = new String(soldBoughtStr + " ");
                    i = whites1.length();
                    opResultBuilder.setSpan(new StyleSpan(Typeface.BOLD), i, i + filledUnitsStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    whites2 = new String(soldBoughtStr + " " + filledUnitsStr + " " + atTxt + " ");
                    int byteLength2 = whites2.length();
                    i = byteLength2;
                    opResultBuilder.setSpan(new StyleSpan(Typeface.BOLD), i, i + filledPrice2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    opResultLabel.setText(opResultBuilder);
                    resultView.setVisibility(View.VISIBLE);
                } else {
                    resultView.setVisibility(View.GONE);
                }

                // The account name is set on the item-level views inside the per-operation loop,
                // so it runs once for each operation with the same result. A name longer than 15
                // characters is cut to its first 14 plus ".", so a 20-character name becomes 15
                // characters.
                String botName = item.getAccountName();
                if (botName != null && !botName.isEmpty()) {
                    if (botName.length() > 15)
                        botName = botName.substring(0, 14) + ".";
                    holder.accountLabel.setText(botName);
                    holder.accountView.setVisibility(View.VISIBLE);
                } else {
                    holder.accountView.setVisibility(View.GONE);
                }
                // Rows are appended in list order, so the on-screen order and the numbers k + 1
                // follow getOperationItems.
                holder.opView.addView(opRow);
                k++;
            }

            // resultSpan holds the status summary. resultSpan2 holds the balance line and is
            // filled only for the finished statuses 1 to 5.
            SpannableStringBuilder resultSpan = new SpannableStringBuilder("");
            SpannableStringBuilder resultSpan2 = new SpannableStringBuilder("");

            // One-based number of the current operation, used in the waiting, error and canceled
            // texts.
            int gridOpPos = item.getCurrentOpIndex() + 1;
            // Item status: 1 error, 2 canceled, 3 completed by a stop order, 4 completed
            // successfully, 5 finished by the user, 0 and -1 waiting. Any other value leaves both
            // summaries empty.
            switch (item.getStatus()) {
                case 1:
                    resultSpan.append(context.getString(R.string.error_at_op) + " " + gridOpPos);
                    String whites = resultSpan.toString();
                    int ecolor = MarketFormatUtils.resolveThemeColor(context, R.attr.negativeRed);
                    int length = whites.length();
                    resultSpan.setSpan(new ForegroundColorSpan(ecolor), 0, 0 + length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    // Net balance in the trading market. Filled buy-side operations subtract
                    // filled price times filled units, and sell-side ones add it. For example,
                    // buying 2 at 10 and then selling 2 at 12 gives -20 + 24 = 4. Types outside 0
                    // to 5 are ignored.
                    double resultNet = 0.0;
                    for (RenteNixOperationItem botOp : opItems) {
                        if ("F".equalsIgnoreCase(botOp.getStatusId())) {
                            double sOp = botOp.getStatusFilledPrice();
                            if (botOp.getOperationType() == 0 || botOp.getOperationType() == 3 || botOp.getOperationType() == 5) {
                                resultNet -= sOp * botOp.getStatusFilledUnits();
                            } else if (botOp.getOperationType() == 1 || botOp.getOperationType() == 2 || botOp.getOperationType() == 4) {
                                resultNet += sOp * botOp.getStatusFilledUnits();
                            }
                        }
                    }
                    // The balance is formatted with the market code appended, and only the value
                    // and code after "BALANCE = " are bold.
                    String resultStr = MarketFormatUtils.formatFullAmount(resultNet) + " " + tradingMarket;
                    resultSpan2.append(resultText + " = " + resultStr);
                    String resultPrefix = new String(resultText + " = ");
                    int resultPrefixLength = resultPrefix.length();
                    int i = resultPrefixLength;
                    resultSpan2.setSpan(new StyleSpan(Typeface.BOLD), i, i + resultStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    break;
                case 2:
                    resultSpan.append(context.getString(R.string.canceled_at_op) + " " + gridOpPos);
                    whites = resultSpan.toString();
                    ecolor = MarketFormatUtils.resolveThemeColor(context, R.attr.negativeRed);
                    length = whites.length();
                    resultSpan.setSpan(new ForegroundColorSpan(ecolor), 0, 0 + length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    resultNet = 0.0;
                    for (RenteNixOperationItem botOp : opItems) {
                        if ("F".equalsIgnoreCase(botOp.getStatusId())) {
                            double sOp = botOp.getStatusFilledPrice();
                            if (botOp.getOperationType() == 0 || botOp.getOperationType() == 3 || botOp.getOperationType() == 5) {
                                resultNet -= sOp * botOp.getStatusFilledUnits();
                            } else if (botOp.getOperationType() == 1 || botOp.getOperationType() == 2 || botOp.getOperationType() == 4) {
                                resultNet += sOp * botOp.getStatusFilledUnits();
                            }
                        }
                    }
                    resultStr = MarketFormatUtils.formatFullAmount(resultNet) + " " + tradingMarket;
                    resultSpan2.append(resultText + " = " + resultStr);
                    resultPrefix = new String(resultText + " = ");
                    resultPrefixLength = resultPrefix.length();
                    i = resultPrefixLength;
                    resultSpan2.setSpan(new StyleSpan(Typeface.BOLD), i, i + resultStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    break;
                case 4:
                    resultSpan.append(context.getString(R.string.completed_successfully));
                    whites = resultSpan.toString();
                    ecolor = MarketFormatUtils.resolveThemeColor(context, R.attr.positiveGreen);
                    length = whites.length();
                    resultSpan.setSpan(new ForegroundColorSpan(ecolor), 0, 0 + length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    resultNet = 0.0;
                    for (RenteNixOperationItem botOp : opItems) {
                        if ("F".equalsIgnoreCase(botOp.getStatusId())) {
                            double sOp = botOp.getStatusFilledPrice();
                            if (botOp.getOperationType() == 0 || botOp.getOperationType() == 3 || botOp.getOperationType() == 5) {
                                resultNet -= sOp * botOp.getStatusFilledUnits();
                            } else if (botOp.getOperationType() == 1 || botOp.getOperationType() == 2 || botOp.getOperationType() == 4) {
                                resultNet += sOp * botOp.getStatusFilledUnits();
                            }
                        }
                    }
                    resultStr = MarketFormatUtils.formatFullAmount(resultNet) + " " + tradingMarket;
                    resultSpan2.append(resultText + " = " + resultStr);
                    resultPrefix = new String(resultText + " = ");
                    resultPrefixLength = resultPrefix.length();
                    i = resultPrefixLength;
                    resultSpan2.setSpan(new StyleSpan(Typeface.BOLD), i, i + resultStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    break;
                case 3:
                    resultSpan.append(context.getString(R.string.completed_with_stop_order));
                    whites = resultSpan.toString();
                    ecolor = MarketFormatUtils.resolveThemeColor(context, R.attr.negativeRed);
                    length = whites.length();
                    resultSpan.setSpan(new ForegroundColorSpan(ecolor), 0, 0 + length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    resultNet = 0.0;
                    for (RenteNixOperationItem botOp : opItems) {
                        if ("F".equalsIgnoreCase(botOp.getStatusId())) {
                            double sOp = botOp.getStatusFilledPrice();
                            if (botOp.getOperationType() == 0 || botOp.getOperationType() == 3 || botOp.getOperationType() == 5) {
                                resultNet -= sOp * botOp.getStatusFilledUnits();
                            } else if (botOp.getOperationType() == 1 || botOp.getOperationType() == 2 || botOp.getOperationType() == 4) {
                                resultNet += sOp * botOp.getStatusFilledUnits();
                            }
                        }
                    }
                    resultStr = MarketFormatUtils.formatFullAmount(resultNet) + " " + tradingMarket;
                    resultSpan2.append(resultText + " = " + resultStr);
                    resultPrefix = new String(resultText + " = ");
                    resultPrefixLength = resultPrefix.length();
                    i = resultPrefixLength;
                    resultSpan2.setSpan(new StyleSpan(Typeface.BOLD), i, i + resultStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    break;
                case 5:
                    resultSpan.append(context.getString(R.string.finished_by_user));
                    whites = resultSpan.toString();
                    ecolor = MarketFormatUtils.resolveThemeColor(context, R.attr.negativeRed);
                    length = whites.length();
                    resultSpan.setSpan(new ForegroundColorSpan(ecolor), 0, 0 + length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    resultNet = 0.0;
                    // Unlike the other finished cases, this loop does not check for status F. Each
                    // operation adds or subtracts its filled price times its filled units.
                    for (RenteNixOperationItem botOp : opItems) {
                        double sOp = botOp.getStatusFilledPrice();
                        if (botOp.getOperationType() == 0 || botOp.getOperationType() == 3 || botOp.getOperationType() == 5) {
                            resultNet -= sOp * botOp.getStatusFilledUnits();
                        } else if (botOp.getOperationType() == 1 || botOp.getOperationType() == 2 || botOp.getOperationType() == 4) {
                            resultNet += sOp * botOp.getStatusFilledUnits();
                        }
                    }
                    resultStr = MarketFormatUtils.formatFullAmount(resultNet) + " " + tradingMarket;
                    resultSpan2.append(resultText + " = " + resultStr);
                    resultPrefix = new String(resultText + " = ");
                    resultPrefixLength = resultPrefix.length();
                    i = resultPrefixLength;
                    resultSpan2.setSpan(new StyleSpan(Typeface.BOLD), i, i + resultStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    break;
                case 0:
                    // Waiting statuses show only the current operation number and produce no
                    // balance line.
                    resultSpan.append(context.getString(R.string.waiting_at_op) + " " + gridOpPos);
                    break;
                case -1:
                    resultSpan.append(context.getString(R.string.waiting_at_op) + " " + gridOpPos);
                    break;
            }
            // Pausing replaces the summary text and drops its colors, but leaves the balance line
            // as it is.
            if (item.isPaused()) {
                resultSpan.clear();
                resultSpan.append(context.getString(R.string.paused_by_user));
            }
            // The balance line is shown only when one of the finished cases built it.
            if (!resultSpan2.toString().isEmpty()) {
                holder.resultStatusText.setText(resultSpan2);
                holder.resultStatusText.setVisibility(View.VISIBLE);
            } else {
                holder.resultStatusText.setVisibility(View.GONE);
            }
            holder.resumeStatusText.setText(resultSpan);

            // A quote of zero leaves the label's current text unchanged.
            if (item.getAsk() != 0.0) {
                String askValueStr = MarketFormatUtils.formatFullAmount(item.getAsk());
                holder.askValueLabel.setText(askValueStr);
            }
            if (item.getBid() != 0.0) {
                String bidValueStr = MarketFormatUtils.formatFullAmount(item.getBid());
                holder.bidValueLabel.setText(bidValueStr);
            }

            // Assign click listeners

            holder.currencyView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null)
                        listener.onStop(item);
                }
            });

            // Both the currency area and the row container report onStop with this item.
            holder.containerView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null)
                        listener.onStop(item);
                }
            });

            // The options icon is hidden only when options are disabled and the item is not a
            // broker. Broker items always keep it.
            if (item.isOptionsDisabled() && !item.isBroker()) {
                holder.optionsIcon.setVisibility(View.GONE);
            } else {
                holder.optionsIcon.setVisibility(View.VISIBLE);
            }
            // Each tap builds the menu anew, themed with PopupMenuStyle. Nothing happens without a
            // listener.
            holder.optionsIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        ContextThemeWrapper wrapper = new ContextThemeWrapper(context, R.style.PopupMenuStyle);
                        PopupMenu popup = new PopupMenu(wrapper, holder.optionsIcon);
                        popup.inflate(R.menu.trading_bot_finished_item_menu);
                        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                            @Override
                            public boolean onMenuItemClick(MenuItem menuItem) {
                                // Menu ids map to callbacks like this: restart to onDetails,
                                // delete to onDuplicate, recreate to onDelete. The method returns
                                // true for every click, so each one counts as handled.
                                switch (menuItem.getItemId()) {
                                    case R.id.restart:
                                        if (listener != null)
                                            listener.onDetails(item);
                                        break;
                                    case R.id.delete:
                                        if (listener != null)
                                            listener.onDuplicate(item);
                                        break;
                                    case R.id.recreate:
                                        if (listener != null)
                                            listener.onDelete(item);
                                        break;
                                }
                                return true;
                            }
                        });
                        Menu menu = popup.getMenu();

                        if (menu != null) {
                            // When restart is disabled, the restart entry is hidden and recreate
                            // stays visible only for broker items. Otherwise every entry keeps its
                            // state from the menu resource.
                            if (item.isRestartDisabled()) {
                                if (item.isBroker())
                                    menu.findItem(R.id.recreate).setVisible(true);
                                else
                                    menu.findItem(R.id.recreate).setVisible(false);
                                menu.findItem(R.id.restart).setVisible(false);
                            }
                            popup.show();
                        }

                    }
                }
            });

            // The repeat and notification icons are always hidden in these rows.
            holder.repeatIcon.setVisibility(View.GONE);
            holder.notifIcon.setVisibility(View.GONE);

            // The aggregate block needs both the adapter flag and a non-empty aggregate string;
            // otherwise it is hidden.
            if (showAggregate) {
                if (item.getOperationsAggregate() != null && !item.getOperationsAggregate().isEmpty()) {
                    // Counts the "#"-separated entries. split drops trailing empty strings, so
                    // "a#b#c" gives 3 and "a#b#" gives 2.
                    int nrResults = item.getOperationsAggregate().split("#").length;
                    double profitTotal = item.getAggregateProfit();
                    boolean isFuturesMarket = MarketFormatUtils.isFuturesMarket(item.getAccountType());
                    holder.resumeAggregateView.setVisibility(View.VISIBLE);

                    SpannableStringBuilder aggregateCountBuilder = new SpannableStringBuilder("");
                    // Count text: prefix, n, then "times" in lowercase. n is tinted with the
                    // primary color, starting right after the prefix and its space; a 20-character
                    // prefix puts n at 21.
                    aggregateCountBuilder.append(context.getString(R.string.previously_completed) + " " + nrResults + " " + context.getString(R.string.times).toLowerCase());
                    String countPrefix = context.getString(R.string.previously_completed) + " ";
                    int countPrefixLength = countPrefix.length();
                    String realOp = String.valueOf(nrResults);
                    int i0 = countPrefixLength;
                    int length = realOp.length();
                    aggregateCountBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorPrimary)), i0, i0 + length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    holder.aggregateCountText.setText(aggregateCountBuilder);

                    SpannableStringBuilder aggregateProfitBuilder = new SpannableStringBuilder("");
                    // The aggregate profit is formatted with the trading market appended, and only
                    // that value is bold.
                    String profitStr = MarketFormatUtils.formatFullAmount(profitTotal);
                    profitStr = profitStr + " " + tradingMarket;
                    aggregateProfitBuilder.append(context.getString(R.string.previously_total_profit) + " " + profitStr);
                    String whites = context.getString(R.string.previously_total_profit) + " ";
                    int byteLength = whites.length();
                    int i = byteLength;
                    aggregateProfitBuilder.setSpan(new StyleSpan(Typeface.BOLD), i, i + profitStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    holder.aggregateProfitText.setText(aggregateProfitBuilder);

                    // The aggregate info icon calls onStart with this item. It is set only when
                    // the aggregate block is shown.
                    holder.aggregateInfoIcon.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (listener != null)
                                listener.onStart(item);
                        }
                    });
                } else {
                    holder.resumeAggregateView.setVisibility(View.GONE);
                }
            } else {
                // Repeats the hiding done above and also hides the aggregate block when the
                // adapter was built with showAggregate false.
                holder.repeatIcon.setVisibility(View.GONE);
                holder.notifIcon.setVisibility(View.GONE);
                holder.resumeAggregateView.setVisibility(View.GONE);
            }

            // Broker items show the broker area, whose link calls onEdit. Other items hide it.
            if (item.isBroker()) {
                holder.brokerView.setVisibility(View.VISIBLE);
                holder.seeBrokerBots.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (listener != null)
                            listener.onEdit(item);
                    }
                });
            } else {
                holder.brokerView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with the parent but not attached, so the row root's layout params are resolved
        // against the RecyclerView, which attaches the view itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.trading_bot_item_new_row_rd, parent, false);
        return new RenteNixViewHolder(view);
    }

    /**
     * Holds the view references of one inflated row, looked up once when the holder is created, so
     * that each bind works on these fields instead of searching the view tree again.
     */
    public static class RenteNixViewHolder extends RecyclerView.ViewHolder {
        public View accountView;
        public TextView accountLabel;
        public View containerView;
        public View spotView;
        public View marginView;
        public TextView marginLabel;
        public View futuresView;
        public TextView futuresLabel;
        public View virtualView;
        public View linkGroupView;
        public ImageView linkGroupImage;
        public View currencyView;
        public ImageView currencyIcon;
        public View colorView;
        public TextView currencySymbolLabel;
        public TextView tradingMarketLabel;
        public LinearLayout opView;
        public TextView optionsIcon;
        public View resumeView;
        public TextView resumeStatusText;
        public TextView resultStatusText;
        public View resumeAggregateView;
        public TextView aggregateCountText;
        public TextView aggregateProfitText;
        public TextView askValueLabel;
        public TextView bidValueLabel;
        public ViewGroup brokerView;
        public TextView seeBrokerBots;
        public TextView dateLabel;

        public ImageView aggregateInfoIcon;
        public ImageView repeatIcon;
        public ImageView notifIcon;

        /**
         * The casts expect the layout's widget types; a mismatch throws ClassCastException when
         * the holder is created. An id missing from the layout leaves its field null.
         */
        public RenteNixViewHolder(View itemView) {
            super(itemView);
            accountView = itemView.findViewById(R.id.accountView);
            accountLabel = (TextView) itemView.findViewById(R.id.accountLabel);
            spotView = itemView.findViewById(R.id.spotView);
            marginView = itemView.findViewById(R.id.marginView);
            marginLabel = (TextView) itemView.findViewById(R.id.marginLabel);
            futuresView = itemView.findViewById(R.id.futuresView);
            futuresLabel = (TextView) itemView.findViewById(R.id.futuresLabel);
            virtualView = itemView.findViewById(R.id.virtualView);
            linkGroupView = itemView.findViewById(R.id.linkGroupView);
            linkGroupImage = (ImageView) itemView.findViewById(R.id.linkGroupImage);
            askValueLabel = (TextView) itemView.findViewById(R.id.askValueLabel);
            bidValueLabel = (TextView) itemView.findViewById(R.id.bidValueLabel);
            dateLabel = (TextView) itemView.findViewById(R.id.date);
            containerView = itemView.findViewById(R.id.containerView);
            colorView = itemView.findViewById(R.id.colorView);
            currencyView = itemView.findViewById(R.id.currency_view);
            currencyIcon = (ImageView) itemView.findViewById(R.id.currency_icon);
            currencySymbolLabel = (TextView) itemView.findViewById(R.id.currencySymbol);
            tradingMarketLabel = (TextView) itemView.findViewById(R.id.tradingMarket);
            repeatIcon = (ImageView) itemView.findViewById(R.id.repeatIcon);
            notifIcon = (ImageView) itemView.findViewById(R.id.notifIcon);
            optionsIcon = (TextView) itemView.findViewById(R.id.optionsIcon);
            opView = (LinearLayout) itemView.findViewById(R.id.op_view);
            resumeView = itemView.findViewById(R.id.resumeView);
            resumeStatusText = (TextView) itemView.findViewById(R.id.resumeStatusText);
            resultStatusText = (TextView) itemView.findViewById(R.id.resultStatusText);
            resumeAggregateView = itemView.findViewById(R.id.resumeAggregateView);
            aggregateCountText = (TextView) itemView.findViewById(R.id.aggregateCountText);
            aggregateProfitText = (TextView) itemView.findViewById(R.id.aggregateProfitText);
            aggregateInfoIcon = (ImageView) itemView.findViewById(R.id.aggregateInfoIcon);
            brokerView = (ViewGroup) itemView.findViewById(R.id.brokerView);
            seeBrokerBots = (TextView) itemView.findViewById(R.id.seeBrokerBots);
        }
    }
}
