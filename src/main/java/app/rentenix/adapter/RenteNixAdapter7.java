/*
 * Binds each trading bot record into a recycled RecyclerView row. onCreateViewHolder inflates one
 * fixed layout, and RenteNixViewHolder caches its child views. onBindViewHolder casts the item at
 * the position and hands it to bindItem. bindItem fills the header, then builds one freshly
 * inflated sub-row per operation with a styled description, status and fill result, then adds a
 * summary of bot status, realised result and aggregate history. The adapter keeps its own copy of
 * the list, replaced through setItems or redrawn one row at a time through refreshItem; taps go to
 * a RenteNixActionListener that each click handler reads at click time.
 */
package app.rentenix.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.format.DateFormat;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.Locale;

import app.core.UserPrefs;
import app.util.ExchangeFuturesList;
import app.util.MarketFormatUtils;
import app.util.TradingConstants;

/**
 * Adapter for the list of trading bots. Each row shows the bot's header (rank, market type,
 * currency, start time, exchange), one inflated sub-row per operation, and a summary of the bot's
 * status and result. Items are cast to RenteNixItem when bound, so the list must hold only
 * RenteNixItem instances.
 */
public class RenteNixAdapter7 extends RecyclerView.Adapter {

    /**
     * Used for every string, color, drawable and inflater lookup during binding, and captured by
     * the popup and Glide calls, so it must stay valid for as long as rows are bound.
     */
    private Context context;
    /**
     * The adapter's own list, filled by copying in the constructor and in setItems; the caller's
     * list object is never stored, so adding to or removing from it shows only after setItems.
     * Elements are cast to RenteNixItem when bound.
     */
    private ArrayList items;
    /**
     * May stay null; every click handler checks it at click time, so taps before setListener is
     * called are ignored instead of failing.
     */
    private RenteNixActionListener listener;

    /**
     * Callbacks for taps on a row: onItemClick for the currency area or the whole row, onCopyClick
     * for the copy button, and onAggregateInfoClick for the info icon, which gets a handler only
     * when the item has an aggregate history.
     */
    public interface RenteNixActionListener {
        void onItemClick(RenteNixItem item);
        void onCopyClick(RenteNixItem item);
        void onAggregateInfoClick(RenteNixItem item);
    }
    private boolean showHeader;

    /**
     * Read only when an item has no operation details: when false, the empty-state text is
     * replaced with a fixed message.
     */
    private boolean showDetails;

    private SimpleDateFormat dateFormat;
    /**
     * Each DecimalFormat below uses the US locale, so the decimal separator is a dot whatever the
     * device locale. Each also uses RoundingMode.DOWN, so digits beyond the pattern are truncated
     * toward zero rather than rounded; under 0.00##, 1.23456 becomes 1.2345. In a pattern, 0 is a
     * mandatory digit and # an optional one.
     */
    private DecimalFormat btcFormat;
    private DecimalFormat twoDecimalFormat;
    private DecimalFormat threeDecimalFormat;
    private DecimalFormat sixDecimalFormat;
    private DecimalFormat fourDecimalFormat;

    /**
     * Copies the given items instead of keeping the caller's list; a null or empty argument leaves
     * the list empty rather than null. The formats are built once here, not per bind, because
     * bindItem runs for every row that scrolls into view.
     */
    public RenteNixAdapter7(Context context, ArrayList items, boolean showHeader, boolean showDetails) {
        dateFormat = new SimpleDateFormat("dd-MM-yy HH:mm");
        this.context = context;
        this.items = new ArrayList();

        // getNumberInstance is declared to return a NumberFormat; the cast to DecimalFormat is
        // what makes setRoundingMode plus applyPattern usable, and relies on the US locale
        // yielding a DecimalFormat.
        btcFormat = (DecimalFormat) DecimalFormat.getNumberInstance(TradingConstants.LocaleConstants.US_LOCALE);
        btcFormat.setRoundingMode(RoundingMode.DOWN);
        btcFormat.applyPattern("0.00000000");

        twoDecimalFormat = (DecimalFormat) DecimalFormat.getNumberInstance(TradingConstants.LocaleConstants.US_LOCALE);
        twoDecimalFormat.setRoundingMode(RoundingMode.DOWN);
        twoDecimalFormat.applyPattern("0.00");

        threeDecimalFormat = (DecimalFormat) DecimalFormat.getNumberInstance(TradingConstants.LocaleConstants.US_LOCALE);
        threeDecimalFormat.setRoundingMode(RoundingMode.DOWN);
        // Two fixed decimals and a third only when it is non-zero after truncation: 2.5 prints
        // 2.50 and 2.5678 prints 2.567.
        threeDecimalFormat.applyPattern("0.00#");

        sixDecimalFormat = (DecimalFormat) DecimalFormat.getNumberInstance(TradingConstants.LocaleConstants.US_LOCALE);
        sixDecimalFormat.setRoundingMode(RoundingMode.DOWN);
        // Two fixed and up to four optional decimals: 0.1234567 prints 0.123456 and 3 prints 3.00.
        // Used for the filled amount in an operation's result line.
        sixDecimalFormat.applyPattern("0.00####");

        fourDecimalFormat = (DecimalFormat)DecimalFormat.getNumberInstance(TradingConstants.LocaleConstants.US_LOCALE);
        fourDecimalFormat.setRoundingMode(RoundingMode.DOWN);
        // Used for operation amounts and totals after they are rounded to ten decimals with
        // BigDecimal: 12.3456789 prints 12.3456.
        fourDecimalFormat.applyPattern("0.00##");

        // The field is declared near the end of the class but has no initializer, so assigning it
        // here is all that sets it; up to eight decimals, truncated.
        amountFormat = (DecimalFormat)NumberFormat.getNumberInstance(TradingConstants.LocaleConstants.US_LOCALE);
        amountFormat.setRoundingMode(RoundingMode.DOWN);
        amountFormat.applyPattern("0.00######");

        // Only a non-empty list is copied; this.items was created above, so it is never null after
        // construction.
        if (items != null && !items.isEmpty()) {
            this.items.addAll(items);
        }

        this.showHeader = showHeader;
        this.showDetails = showDetails;
    }

    /**
     * Replaces the listener for every row at once; no rebind is needed because each handler reads
     * the field when tapped.
     */
    public void setListener(RenteNixActionListener listener) {
        this.listener = listener;
    }

    /**
     * Finds the position by reference identity (==), not equals, so the caller must pass the very
     * instance held in the list. It then asks RecyclerView to rebind just that row, so the row
     * reflects the object's current fields.
     */
    public void refreshItem(RenteNixItem item) {
        int index = 0;
        if (items != null) {
            for (Object current : items) {
                if ((RenteNixItem) current == item) break;
                index++;
            }
        }
        notifyItemChanged(index);
    }

    /**
     * Clears and refills the internal list in place, then redraws everything with
     * notifyDataSetChanged, since no per-item change information is worked out. The element
     * objects are shared with the caller, so changing one element and calling refreshItem is
     * enough to update a single row.
     */
    public void setItems(ArrayList items) {
        if (this.items != null) {
            this.items.clear();
            this.items.addAll(items);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {

        // Guards a null list; the constructor always creates it, so in practice this returns the
        // list size, and 0 for an empty list.
        if (items != null) {
            return items.size();
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every holder comes from onCreateViewHolder, so the holder cast holds; the item cast
        // throws ClassCastException if the list holds any other type.
        RenteNixItem item = (RenteNixItem)items.get(position);
        bindItem((RenteNixViewHolder)holder, item, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // viewType is ignored, so every row uses this layout. Passing parent with attachToRoot
        // false gives the root proper layout params while leaving it to RecyclerView to attach the
        // view.
        View view =  LayoutInflater.from(parent.getContext()).inflate(R.layout.trading_bot_top_active_item_row_rd, parent, false);

        return new RenteNixViewHolder(view);
    }

    /**
     * Fills every part of a possibly recycled holder, so each holder view it touches is set on
     * every path, either shown with new content or hidden. Skipping a path would leak a previous
     * item's state into this row. The work runs in four stages: header badges and labels,
     * operation sub-rows in opView, the bot-level status and realised result, then click handlers,
     * exchange logo and aggregate history.
     */
    private void bindItem(RenteNixViewHolder holder, RenteNixItem item, int fullIndex) {
        if (item == null) return;

        // Labels are localised, then upper-cased with the default locale, once per bind; they are
        // reused by every operation row below.
        String ifText = context.getString(R.string.if_label).toUpperCase();
        String atText = context.getString(R.string.at).toUpperCase();
        String buyPriceText = context.getString(R.string.buy_price).toUpperCase();
        String sellPriceText = context.getString(R.string.sell_price).toUpperCase();
        String stopPriceText = context.getString(R.string.stop_price).toUpperCase();
        String priceText = context.getString(R.string.price).toUpperCase();
        String bidText = context.getString(R.string.bid).toUpperCase();
        String askText = context.getString(R.string.ask).toUpperCase();
        String amountText = context.getString(R.string.units).toUpperCase();
        String stopText = context.getString(R.string.stop).toUpperCase();
        String pendingText = context.getString(R.string.pending).toUpperCase();
        String totalText = context.getString(R.string.total_text).toUpperCase();
        String topBidText = context.getString(R.string.top_bid).toUpperCase();
        String lowAskText = context.getString(R.string.low_ask).toUpperCase();
        String balanceText = context.getString(R.string.balance);

        // The rank is shown with a leading hash, so rank 3 reads #3.
        holder.rankValue.setText("#" + String.valueOf(item.getRank()));

        if (item.isVirtual()) {
            holder.virtualView.setVisibility(View.VISIBLE);
        } else {
            holder.virtualView.setVisibility(View.GONE);
        }

        // Badges appear only when a market type is present and ExchangeFuturesList.ACCOUNT_TYPES
        // has more than one entry; with a single account type no badge is shown. Each branch sets
        // all three badge views because the holder may still show another item's badge. Matching
        // ignores case, and any unlisted value hides all three.
        if (item.getMarketType() != null) {
            if (ExchangeFuturesList.ACCOUNT_TYPES.length > 1) {
                if (item.getMarketType().equalsIgnoreCase("EXCHANGE")) {
                    holder.spotView.setVisibility(View.VISIBLE);
                    holder.marginView.setVisibility(View.GONE);
                    holder.futuresView.setVisibility(View.GONE);
                } else if (item.getMarketType().equalsIgnoreCase("MARGIN")) {
                    holder.spotView.setVisibility(View.GONE);
                    holder.marginView.setVisibility(View.VISIBLE);
                    holder.marginLabel.setText(context.getString(R.string.margin));
                    holder.futuresView.setVisibility(View.GONE);
                } else if (item.getMarketType().equalsIgnoreCase("MARGIN_ISO")) {
                    holder.spotView.setVisibility(View.GONE);
                    holder.marginView.setVisibility(View.VISIBLE);
                    holder.marginLabel.setText(context.getString(R.string.margin_iso));
                    holder.futuresView.setVisibility(View.GONE);
                } else if (item.getMarketType().equalsIgnoreCase("FUTURES")) {
                    holder.spotView.setVisibility(View.GONE);
                    holder.marginView.setVisibility(View.GONE);
                    holder.futuresView.setVisibility(View.VISIBLE);
                    holder.futuresLabel.setText(context.getString(R.string.futures));
                } else if (item.getMarketType().equalsIgnoreCase("FUT_COIN_M")) {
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
        } else {
            holder.spotView.setVisibility(View.GONE);
            holder.marginView.setVisibility(View.GONE);
            holder.futuresView.setVisibility(View.GONE);
        }

        // When the item belongs to a link group, its icon is loaded circle-cropped and tapping it
        // opens a popup naming the group. Otherwise the container is made INVISIBLE, keeping its
        // space in the layout, while the image itself is GONE.
        final LinkGroup linkGroup = item.getLinkGroup();

        if (linkGroup != null) {
            holder.linkGroupView.setVisibility(View.VISIBLE);
            holder.linkGroupImage.setVisibility(View.VISIBLE);
            Glide.with(context).load(linkGroup.getIcon()).apply(RequestOptions.circleCropTransform()).into(holder.linkGroupImage);
            holder.linkGroupImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A new PopupWindow is built on each tap. Being outside-touchable and
                    // focusable lets a tap outside it, or the back key, dismiss it, and
                    // showAsDropDown anchors it below the tapped icon.
                    final PopupWindow popupWindow = new PopupWindow(context);

                    // inflate the custom popup layout
                    LayoutInflater inflater = (LayoutInflater)
                            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    View customView = inflater.inflate(R.layout.popup_content, null);

                    popupWindow.setContentView(customView);
                    popupWindow.setHeight(RelativeLayout.LayoutParams.WRAP_CONTENT);
                    popupWindow.setWidth(RelativeLayout.LayoutParams.WRAP_CONTENT);

                    popupWindow.setOutsideTouchable(true);
                    popupWindow.setFocusable(true);

                    String messageStr = linkGroup.getName();
                    // The group name fills the format argument of the bot_signal_created_info_text
                    // string resource.
                    messageStr = String.format(context.getString(R.string.bot_signal_created_info_text), messageStr);

                    // The info id comes from butterknife's R class rather than the app's; ids with
                    // the same name share one value across the merged R classes, so this finds the
                    // info view in popup_content.
                    TextView messageText = (TextView)customView.findViewById(butterknife.R.id.info);
                    messageText.setText(messageStr);
                    popupWindow.setBackgroundDrawable(new BitmapDrawable());
                    popupWindow.showAsDropDown(holder.linkGroupImage);
                }
            });
        } else {
            holder.linkGroupView.setVisibility(View.INVISIBLE);
            holder.linkGroupImage.setVisibility(View.GONE);
        }

        // getCurrency is dereferenced by toLowerCase just below, so an item must carry a non-null
        // currency to bind.
        final String currencySymbol = item.getCurrency();
        final String tradingMarket = item.getMarketName();

        String currencyIconCode = currencySymbol.toLowerCase();

        // Icon names that start with a digit get an underscore prefix, so 1abc becomes _1abc and
        // the name never begins with a digit.
        if (currencyIconCode != null && !currencyIconCode.isEmpty()) {
            if (Character.isDigit(currencyIconCode.charAt(0))) {
                currencyIconCode = "_" + currencyIconCode;
            }
        }

        // With night mode on, euro and dollar switch to white icon variants; the code is already
        // lower-cased at this point, so the match is really against eur and usd.
        if ((currencyIconCode.equalsIgnoreCase("EUR")) && (UserPrefs.getInstanceWithContext(context).isNightModeEnabled())) {
            currencyIconCode = "eur_w";
        } else if ((currencyIconCode.equalsIgnoreCase("USD")) && (UserPrefs.getInstanceWithContext(context).isNightModeEnabled())) {
            currencyIconCode = "usd_w";
        }

        // The path built from the icon code goes to Glide, which loads it asynchronously into the
        // recycled ImageView and replaces any load still pending for that view.
        String currencyIconURL = MarketFormatUtils.buildCoinIconPath(currencyIconCode, context);

        Glide.with(context).load(currencyIconURL).into(holder.currencyIcon);

        holder.currencySymbol.setText(currencySymbol);
        holder.tradingMarket.setText(tradingMarket);

        String startLabel = context.getString(R.string.start).toUpperCase() + " ";

        // The creation date is read as seconds since the epoch: it is cast to long, then
        // multiplied by 1000 to give milliseconds, so 1,500 becomes 1,500,000 ms. The label shows
        // the start word and time on the first line and the date on the second; a value of zero or
        // below hides it.
        if (item.getCreationDate() > 0) {
            double timestamp = item.getCreationDate();
            Calendar calendar = Calendar.getInstance(Locale.ENGLISH);
            calendar.setTimeInMillis((long) timestamp * 1000L);
            String time = DateFormat.format("HH:mm", calendar).toString();
            time += "\n";
            String date = DateFormat.format("dd/MM/yyyy", calendar).toString();
            time = startLabel + time;
            time += date;
            holder.dateLabel.setText(time);
            holder.dateLabel.setVisibility(View.VISIBLE);
        } else {
            holder.dateLabel.setVisibility(View.GONE);
        }

        // Iterated here when hasOperationDetails is true, and again in the summary for statuses 1
        // to 4, so those paths need the list to be non-null.
        final ArrayList operations = item.getOperationItems();

        // The recycled holder may still carry sub-rows from another item, so they are removed
        // before new ones are added. Each sub-row below is freshly inflated, so its views start
        // from layout defaults and need no resetting.
        holder.opView.removeAllViews();

        if (item.hasOperationDetails()) {
            holder.noDetailsView.setVisibility(View.GONE);

            // Zero-based index of the operation being drawn, advanced by the for-loop update. It
            // is compared with getCurrentOperationIndex to mark the active operation and is shown
            // one-based as the row number.
            int currentOpPosition = 0;

            for (Iterator i = operations.iterator(); i.hasNext(); currentOpPosition++) {
                RenteNixOperationItem op = (RenteNixOperationItem)i.next();

                // Inflated with no parent, and attached by addView at the end of the loop.
                final View rowView2 = LayoutInflater.from(context).inflate(R.layout.trading_bot_item_new_row_op_rd_layout, null);
                TextView opTitleIndex = (TextView) rowView2.findViewById(R.id.opTitleIndex);
                TextView opTitle = (TextView) rowView2.findViewById(R.id.opTitle);
                TextView opStatus = (TextView) rowView2.findViewById(R.id.opStatus);
                TextView trailingOpStatus = (TextView) rowView2.findViewById(R.id.trailingOpStatus);
                ImageView statusIcon = (ImageView) rowView2.findViewById(R.id.statusIcon);

                final TextView typeLabel = (TextView) rowView2.findViewById(R.id.typeLabel);
                final View resultContainer = rowView2.findViewById(R.id.opResultContainer);
                TextView resultView = (TextView) rowView2.findViewById(R.id.opResult);

                // operation types: 0 buy, 1 sell, 2 stop loss, 3 buy stop, 4 trailing sell, 5 trailing buy
                boolean isBuyOp = false;
                // Buy, buy-stop and trailing buy count as buys. This flag picks green or red for
                // the heading and result, ASK or BID in the condition, and bought or sold in the
                // result line.
                if (op.getType() == 0 || op.getType() == 3 || op.getType() == 5) {
                    isBuyOp = true;
                }

                String opTypeString = "";
                String opName = "";

                // opTypeString is the heading shown in the description and may span two lines,
                // such as the stop-loss title followed by the sell title; its full length is used
                // for the color span below. An unknown type leaves it empty.
                switch (op.getType()) {
                    case 0:
                        opTypeString = context.getString(R.string.trading_bot_buy_title);
                        opName = context.getString(R.string.trading_bot_buy_title);
                        break;
                    case 1:
                        opTypeString = context.getString(R.string.trading_bot_sell_title);
                        opName = context.getString(R.string.trading_bot_sell_title);
                        break;
                    case 2:
                        opTypeString = context.getString(R.string.trading_bot_stoploss_title) + "\n" + context.getString(R.string.trading_bot_sell_title);
                        opName = context.getString(R.string.trading_bot_sell_title);
                        break;
                    case 3:
                        opTypeString = context.getString(R.string.trading_bot_buystop_title) + "\n" + context.getString(R.string.trading_bot_buy_title);
                        opName = context.getString(R.string.trading_bot_buy_title);
                        break;
                    case 4:
                        opTypeString = context.getString(R.string.trading_bot_trailing_sell_short_title) + "\n" + context.getString(R.string.trading_bot_trigger_price_title);
                        opName = context.getString(R.string.trading_bot_trailing_sell_title);
                        break;
                    case 5:
                        opTypeString = context.getString(R.string.trading_bot_trailing_buy_short_title) + "\n" + context.getString(R.string.trading_bot_trigger_price_title);
                        opName = context.getString(R.string.trading_bot_trailing_buy_title);
                        break;
                    default:
                        break;
                }

                // The type badge background is chosen in priority order: the bot's current
                // operation, then status F, then status D, then the plain background. Buy-side
                // types use the buy drawables and sell-side types the sell drawables; an unknown
                // type hides the badge.
                if (op.getType() == 0) {
                    typeLabel.setText(context.getString(R.string.buy_title_initial));

                    if (currentOpPosition == item.getCurrentOperationIndex()) {
                        typeLabel.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_op_type_buy_current_background));
                    } else if ("F".equalsIgnoreCase(op.getStatus())) {
                        typeLabel.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_op_type_buy_filled_background));
                    } else if ("D".equalsIgnoreCase(op.getStatus())) {
                        typeLabel.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_op_type_buy_discarded_background));
                    } else {
                        typeLabel.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_op_type_buy_background));
                    }
                } else if (op.getType() == 3) {
                    typeLabel.setText(context.getString(R.string.buy_stop_title_initial));

                    if (currentOpPosition == item.getCurrentOperationIndex()) {
                        typeLabel.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_op_type_buy_current_background));
                    } else if ("F".equalsIgnoreCase(op.getStatus())) {
                        typeLabel.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_op_type_buy_filled_background));
                    } else if ("D".equalsIgnoreCase(op.getStatus())) {
                        typeLabel.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_op_type_buy_discarded_background));
                    } else {
                        typeLabel.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_op_type_buy_background));
                    }
                } else if (op.getType() == 5) {
                    typeLabel.setText(context.getString(R.string.trailing_buy_title_initial));

                    if (currentOpPosition == item.getCurrentOperationIndex()) {
                        typeLabel.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_op_type_buy_current_background));
                    } else if ("F".equalsIgnoreCase(op.getStatus())) {
                        typeLabel.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_op_type_buy_filled_background));
                    } else if ("D".equalsIgnoreCase(op.getStatus())) {
                        typeLabel.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_op_type_buy_discarded_background));
                    } else {
                        typeLabel.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_op_type_buy_background));
                    }
                } else if (op.getType() == 1) {
                    typeLabel.setText(context.getString(R.string.sell_title_initial));

                    if (currentOpPosition == item.getCurrentOperationIndex()) {
                        typeLabel.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_op_type_sell_current_background));
                    } else if ("F".equalsIgnoreCase(op.getStatus())) {
                        typeLabel.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_op_type_sell_filled_background));
                    } else if ("D".equalsIgnoreCase(op.getStatus())) {
                        typeLabel.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_op_type_sell_discarded_background));
                    } else {
                        typeLabel.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_op_type_sell_background));
                    }

                } else if (op.getType() == 2) {
                    typeLabel.setText(context.getString(R.string.stop_loss_title_initial));

                    if (currentOpPosition == item.getCurrentOperationIndex()) {
                        typeLabel.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_op_type_sell_current_background));
                    } else if ("F".equalsIgnoreCase(op.getStatus())) {
                        typeLabel.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_op_type_sell_filled_background));
                    } else if ("D".equalsIgnoreCase(op.getStatus())) {
                        typeLabel.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_op_type_sell_discarded_background));
                    } else {
                        typeLabel.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_op_type_sell_background));
                    }

                } else if (op.getType() == 4) {
                    typeLabel.setText(context.getString(R.string.trailing_sell_title_initial));

                    if (currentOpPosition == item.getCurrentOperationIndex()) {
                        typeLabel.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_op_type_sell_current_background));
                    } else if ("F".equalsIgnoreCase(op.getStatus())) {
                        typeLabel.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_op_type_sell_filled_background));
                    } else if ("D".equalsIgnoreCase(op.getStatus())) {
                        typeLabel.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_op_type_sell_discarded_background));
                    } else {
                        typeLabel.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_op_type_sell_background));
                    }
                } else {
                    typeLabel.setText("");
                    typeLabel.setVisibility(View.GONE);
                }

                // A non-zero filled amount wins; otherwise the ordered amount is shown.
                double amount = op.getFilledAmount();
                if (amount == 0) {
                    amount = op.getAmount();
                }
                double total = op.getTotal();

                // Each double becomes an exact BigDecimal rounded to ten decimals before the
                // truncating format runs, so a binary tail is not cut off. The double 0.3 is
                // really 0.29999999999999998..., which rounds to 0.3000000000 and then prints 0.30
                // instead of 0.29.
                String amountStr = fourDecimalFormat.format(new BigDecimal(amount).setScale(10, RoundingMode.HALF_DOWN));
                String totalStr = fourDecimalFormat.format(new BigDecimal(total).setScale(10, RoundingMode.HALF_DOWN));
                double opPrice = op.getPrice();
                double opStopPrice = op.getStopPrice();

                // Dynamic units show a percentage. While unfilled, the text names the source
                // operation one-based, so 25 with origin index 1 gives (25% OP2); once filled, the
                // real filled amount replaces it. Without dynamic units, stop-loss and buy-stop
                // rows always show the filled amount, which prints 0.00 before they fill.
                if (op.isDynamicUnits()) {
                    amountStr = op.getAmountPercent() + "%";
                    double opFilledAmount = op.getFilledAmount();
                    if (opFilledAmount == 0) {
                        int origin_op_index = op.getOriginOperationIndex() + 1;
                        amountStr = "(" + amountStr + " OP" + origin_op_index + ")";
                    } else {
                        amountStr = fourDecimalFormat.format(new BigDecimal(opFilledAmount).setScale(10, RoundingMode.HALF_DOWN));
                    }
                } else if (op.getType() == 2 || op.getType() == 3) {
                    double opFilledAmount = op.getFilledAmount();
                    amountStr = fourDecimalFormat.format(new BigDecimal(opFilledAmount).setScale(10, RoundingMode.HALF_DOWN));
                }

                String priceStr = MarketFormatUtils.formatFullAmount(opPrice);

                // For dynamic prices, a known price is kept and followed by the rule in brackets
                // with the short reference label, for example 100.5 (+2%REF). A zero price shows
                // only the rule with the long label, for example +2%REFERENCE. The stop price
                // below is built the same way from its own prefix and percent.
                if (op.isDynamicPrices()) {
                    String referenceStr = op.getReferenceLabel();
                    String openStr = "";
                    if (opPrice > 0) {
                        openStr = priceStr + " (";
                        referenceStr = op.getReferenceShortLabel();
                    }

                    priceStr = openStr + op.getPricePrefix() + op.getDynPriceOffset() + "%" + referenceStr;

                    if (opPrice > 0) {
                        priceStr += ")";
                    }
                }

                String stopPriceStr = MarketFormatUtils.formatFullAmount(opStopPrice);

                if (op.isDynamicPrices()) {
                    String referenceStr = op.getReferenceLabel();
                    String openStr = "";
                    if (opStopPrice > 0) {
                        openStr = stopPriceStr + " (";
                        referenceStr = op.getReferenceShortLabel();
                    }

                    stopPriceStr = openStr + op.getStopPricePrefix() + op.getStopPricePercent() + "%" + referenceStr;
                    if (opStopPrice > 0) {
                        stopPriceStr += ")";
                    }
                }

                // The row number is one-based, so index 0 reads as 1. followed by a space.
                opTitleIndex.setText(String.valueOf(currentOpPosition + 1).toUpperCase() + ". ");
                // trailingStr is the operation's own price, shown after the equals sign in the
                // multiplier lines below; filledOperationPriceStr appears only in the result line
                // of filled operations.
                String trailingStr = MarketFormatUtils.formatFullAmount(op.getPrice());

                String filledOperationPriceStr = MarketFormatUtils.formatFullAmount(op.getFilledPrice());

                String midText = "";

                // Buys trigger on the ask and sells on the bid, so the condition reads IF ASK or
                // IF BID, followed by the condition and the trigger price.
                if (isBuyOp)
                    midText = context.getString(R.string.ask).toUpperCase();
                else
                    midText = context.getString(R.string.bid).toUpperCase();

                SpannableStringBuilder descriptionBuilder = new SpannableStringBuilder("");

                // With dynamic units, IF starts a new line. Without them, a RANGE condition
                // instead pushes the trigger price onto its own line. Every span offset below is
                // found by rebuilding the same prefix strings, so any change to this text must be
                // matched in those prefixes, or the spans will cover the wrong characters.
                if (op.isDynamicUnits()) {
                    String opText = opTypeString + " " + amountStr + "\n" + ifText + " " + midText + " " + op.getCondition() + " " + stopPriceStr;
                    descriptionBuilder.append(opText);
                } else {
                    if (op.getCondition().equalsIgnoreCase("RANGE")) {
                        stopPriceStr = "\n" + stopPriceStr;
                    }

                    String opText = opTypeString + " " + amountStr + " " + ifText + " " + midText + " " + op.getCondition() + " " + stopPriceStr;
                    descriptionBuilder.append(opText);
                }

                // The color covers the whole heading, both lines when it has two.
                if (isBuyOp) {
                    descriptionBuilder.setSpan(new ForegroundColorSpan(MarketFormatUtils.resolveThemeColor(context, R.attr.positiveGreen)), 0, opTypeString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else {
                    descriptionBuilder.setSpan(new ForegroundColorSpan(MarketFormatUtils.resolveThemeColor(context, R.attr.negativeRed)), 0, opTypeString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }

                String startStr = new String(opTypeString + " ");
                // The amount starts right after the heading and one space: with a 3-character
                // heading and amount 1.50, the bold span runs from 4 to 8.
                descriptionBuilder.setSpan(new StyleSpan(Typeface.BOLD), startStr.length(), startStr.length() + amountStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                if (op.isDynamicUnits()) {
                    startStr = new String(opTypeString + " " + amountStr + "\n" + ifText + " ");
                } else {
                    startStr = new String(opTypeString + " " + amountStr + " " + ifText + " ");
                }

                // startStr is rebuilt to end just before the side word, so the primary color
                // covers only ASK or BID.
                descriptionBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorPrimary)), startStr.length(), startStr.length() + midText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                String prefixString;

                if (op.isDynamicUnits()) {
                    prefixString = new String(opTypeString + " " + amountStr + "\n" + ifText + " " + midText + " " + op.getCondition() + " ");
                } else {
                    prefixString = new String(opTypeString + " " + amountStr + " " + ifText + " " + midText + " " + op.getCondition() + " ");
                }
                int triggerPriceS = prefixString.length();
                // The trigger price is bolded from the end of the prefix; for RANGE without
                // dynamic units, stopPriceStr already begins with the inserted newline, so the
                // span includes that newline.
                descriptionBuilder.setSpan(new StyleSpan(Typeface.BOLD), triggerPriceS, triggerPriceS + stopPriceStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                // A RANGE condition appends the top of the range after a dash and bolds the dash
                // and top price together; topPriceS is the length before the append, so it marks
                // where the new text starts.
                if (op.getCondition().equalsIgnoreCase("RANGE")) {
                    String opTopPriceStr = MarketFormatUtils.formatFullAmount(op.getTopPrice());

                    int topPriceS = descriptionBuilder.length();
                    descriptionBuilder.append(" - " + opTopPriceStr);

                    String prefix = new String(" - " + opTopPriceStr);
                    descriptionBuilder.setSpan(new StyleSpan(Typeface.BOLD), topPriceS, topPriceS + prefix.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }

                // For plain buy and sell, a price line is appended. Its start is taken as the
                // current length plus the label prefix, measured before appending, so the bold
                // span lands on the price itself.
                if (op.getType() == 0) {
                    prefixString = new String("\n" + buyPriceText + ": ");
                    int m1 = prefixString.length();
                    int buyTS = descriptionBuilder.length() + m1;
                    descriptionBuilder.append("\n" + buyPriceText + ": " + priceStr);
                    descriptionBuilder.setSpan(new StyleSpan(Typeface.BOLD), buyTS, buyTS + priceStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else if (op.getType() == 1) {
                    prefixString = new String("\n" + sellPriceText + ": ");
                    int m1 = prefixString.length();
                    int buyTS = descriptionBuilder.length() + m1;
                    descriptionBuilder.append("\n" + sellPriceText + ": " + priceStr);
                    descriptionBuilder.setSpan(new StyleSpan(Typeface.BOLD), buyTS, buyTS + priceStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else if (op.getType() == 2) {

                    // Stop-loss and buy-stop rows show the price as the side times the multiplier,
                    // plus the result when a price is known. Offsets are chained left to right.
                    // With the builder at 40 characters and a 5-character price label, the prefix
                    // is 8 long, so BID runs 48 to 51. The multiplier starts at 54 after ' * ',
                    // and with a 4-character multiplier the result starts at 61 after ' = '.
                    if (op.getPrice() > 0) {
                        prefixString = new String("\n" + priceText + ": ");
                        int m1 = prefixString.length();
                        int sellTS = descriptionBuilder.length() + m1;

                        String bidPriceStr = bidText;

                        String endStr = new String(bidPriceStr);
                        int bidTS = sellTS + endStr.length();
                        descriptionBuilder.append("\n" + priceText + ": " + bidPriceStr + " * " + op.getMultiplier() + " = " + trailingStr);

                        descriptionBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorPrimary)), sellTS, bidTS, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                        prefixString = new String(" * ");
                        int m2 = prefixString.length();
                        int numS = bidTS + m2;

                        prefixString = String.valueOf(op.getMultiplier());
                        int m3 = prefixString.length();
                        int num2S = numS + m3;
                        descriptionBuilder.setSpan(new StyleSpan(Typeface.BOLD), numS, num2S, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        prefixString = new String(" = ");
                        m1 = prefixString.length();
                        int totalS = num2S + m1;
                        String totalPriceStr = String.valueOf(trailingStr);
                        descriptionBuilder.setSpan(new StyleSpan(Typeface.BOLD), totalS, totalS + totalPriceStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    } else {
                        prefixString = new String("\n" + priceText + ": ");
                        int m1 = prefixString.length();
                        int buyTS = descriptionBuilder.length() + m1;

                        String bidPriceStr = bidText;
                        String priceStr1 = bidPriceStr;

                        String perStr = new String(priceStr1);
                        int priceTS = buyTS + perStr.length();
                        descriptionBuilder.append("\n" + priceText + ": " + bidPriceStr + " * " + op.getMultiplier());

                        descriptionBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorPrimary)), buyTS, priceTS, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        prefixString = new String(" * ");
                        int sm1 = prefixString.length();
                        int sm2 = priceTS + sm1;
                        prefixString = String.valueOf(op.getMultiplier());
                        sm1 = prefixString.length();
                        int m4 = sm2 + sm1;
                        descriptionBuilder.setSpan(new StyleSpan(Typeface.BOLD), sm2, m4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                } else if (op.getType() == 3) {
                    // Same layout as stop-loss, with ASK as the side because buy-stop is a buy.
                    if (op.getPrice() > 0) {
                        prefixString = new String("\n" + priceText + ": ");
                        int m1 = prefixString.length();
                        int sellTS = descriptionBuilder.length() + m1;

                        String bidPriceStr = askText;

                        String endStr = new String(bidPriceStr);
                        int bidTS = sellTS + endStr.length();
                        descriptionBuilder.append("\n" + priceText + ": " + bidPriceStr + " * " + op.getMultiplier() + " = " + trailingStr);

                        descriptionBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorPrimary)), sellTS, bidTS, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                        prefixString = new String(" * ");
                        int m2 = prefixString.length();
                        int numS = bidTS + m2;

                        prefixString = String.valueOf(op.getMultiplier());
                        int m3 = prefixString.length();
                        int num2S = numS + m3;
                        descriptionBuilder.setSpan(new StyleSpan(Typeface.BOLD), numS, num2S, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        prefixString = new String(" = ");
                        m1 = prefixString.length();
                        int totalS = num2S + m1;
                        String totalPriceStr = String.valueOf(trailingStr);
                        descriptionBuilder.setSpan(new StyleSpan(Typeface.BOLD), totalS, totalS + totalPriceStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    } else {
                        prefixString = new String("\n" + priceText + ": ");
                        int m1 = prefixString.length();
                        int buyTS = descriptionBuilder.length() + m1;

                        String bidPriceStr = askText;
                        String priceStr1 = bidPriceStr;

                        String perStr = new String(priceStr1);
                        int priceTS = buyTS + perStr.length();
                        descriptionBuilder.append("\n" + priceText + ": " + bidPriceStr + " * " + op.getMultiplier());

                        descriptionBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorPrimary)), buyTS, priceTS, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        prefixString = new String(" * ");
                        int sm1 = prefixString.length();
                        int sm2 = priceTS + sm1;
                        prefixString = String.valueOf(op.getMultiplier());
                        sm1 = prefixString.length();
                        int m4 = sm2 + sm1;
                        descriptionBuilder.setSpan(new StyleSpan(Typeface.BOLD), sm2, m4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                } else if (op.getType() == 4) {
                    // Trailing sell discards the generic description built above and starts again
                    // with heading, condition and trigger. The red color covers only the short
                    // trailing-sell title, which is the heading's first line.
                    descriptionBuilder.clear();
                    String opText = opTypeString + " " + op.getCondition() + " " + stopPriceStr;
                    descriptionBuilder.append(opText);

                    int t1S = context.getString(R.string.trading_bot_trailing_sell_short_title).length();

                    descriptionBuilder.setSpan(new ForegroundColorSpan(MarketFormatUtils.resolveThemeColor(context, R.attr.negativeRed)), 0, t1S, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    if (op.isPendingPrice()) {
                        int t2S = context.getString(R.string.trading_bot_trailing_sell_short_title).length();
                        int t2E = t2S;

                        descriptionBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorPrimary)), t2S, t2E, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }

                    // At this point the builder holds exactly this prefix followed by
                    // stopPriceStr, so stopE equals its length. The pending branch below relies on
                    // that when it offsets from stopE rather than from length().
                    prefixString = new String(opTypeString + " " + op.getCondition() + " ");

                    int m1 = prefixString.length();
                    int stopS = m1;
                    int stopE = stopS + stopPriceStr.length();
                    descriptionBuilder.setSpan(new StyleSpan(Typeface.BOLD), stopS, stopE, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    // With a known price and a pending flag, the price is shown directly.
                    // Otherwise the sell price is shown as BID times the multiplier, with its
                    // result when a price is known. When there is no price and the flag is set, it
                    // shows PENDING in the primary color.
                    if (op.getPrice() > 0) {
                        if (op.isPendingPrice()) {
                            prefixString = new String("\n" + sellPriceText + ": ");
                            int m2 = prefixString.length();
                            int priceS = stopE + m2;
                            int priceE = priceS + trailingStr.length();
                            descriptionBuilder.append("\n" + sellPriceText + ": " + trailingStr);

                            descriptionBuilder.setSpan(new StyleSpan(Typeface.BOLD), priceS, priceE, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        } else {
                            // The label prefix here ends in a newline, so the formula starts on
                            // its own line; the offset uses that prefix length, which matches the
                            // appended text.
                            prefixString = new String("\n" + sellPriceText + ":\n");
                            m1 = prefixString.length();
                            int sellTS = descriptionBuilder.length() + m1;

                            String bidPriceStr = bidText;

                            String endStr = new String(bidPriceStr);

                            int bidTS = sellTS + endStr.length();
                            descriptionBuilder.append("\n" + sellPriceText + ":\n" + bidPriceStr + " * " + op.getMultiplier() + " = " + trailingStr);

                            descriptionBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorPrimary)), sellTS, bidTS, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                            prefixString = new String(" * ");
                            int m2 = prefixString.length();
                            int numS = bidTS + m2;

                            prefixString = String.valueOf(op.getMultiplier());
                            int m3 = prefixString.length();
                            int num2S = numS + m3;

                            descriptionBuilder.setSpan(new StyleSpan(Typeface.BOLD), numS, num2S, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                            prefixString = new String(" = ");
                            m1 = prefixString.length();
                            int totalS = num2S + m1;
                            String totalPriceStr = String.valueOf(trailingStr);
                            descriptionBuilder.setSpan(new StyleSpan(Typeface.BOLD), totalS, totalS + totalPriceStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }

                        // The last line gives the trailing stop percent and the amount. The prefix
                        // with the down triangle is measured first, then the percent with its %
                        // sign is bolded. The amount is bolded after the units separator, which
                        // lines up with the '% / ' text appended after the percent.
                        prefixString = new String("\n" + "\u25BC" + stopText + ": ");
                        int m2 = prefixString.length();
                        int stopS2 = descriptionBuilder.length() + m2;
                        int stopE2 = stopS2 + String.valueOf(op.getStopPercent()+ "%").length();
                        descriptionBuilder.append("\n" + "\u25BC" + stopText + ": " + op.getStopPercent() + "% / " + amountText + ": " + amountStr);
                        descriptionBuilder.setSpan(new StyleSpan(Typeface.BOLD), stopS2, stopE2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        String prefixStr = new String(" / " + amountText + ": ");
                        int suffixS1 = stopE2 + prefixStr.length();
                        int suffixE1 = suffixS1 + amountStr.length();
                        descriptionBuilder.setSpan(new StyleSpan(Typeface.BOLD), suffixS1, suffixE1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    } else {
                        if (op.isPendingPrice()) {
                            prefixString = new String("\n" + sellPriceText + ": ");
                            int sellTS2 = descriptionBuilder.length() + prefixString.length();

                            String pendingPriceStr = pendingText;
                            int pendingTS = sellTS2 + pendingPriceStr.length();
                            descriptionBuilder.append("\n" + sellPriceText + ": " + pendingPriceStr);

                            descriptionBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorPrimary)), sellTS2, pendingTS, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        } else {
                            // The measured prefix here ends in ':\n' while the appended text uses
                            // ': '; both are two characters, so the offsets still match the
                            // appended text.
                            prefixString = new String("\n" + sellPriceText + ":\n");
                            m1 = prefixString.length();
                            int sellTS = descriptionBuilder.length() + m1;

                            String bidPriceStr = bidText;

                            String endStr = new String(bidPriceStr);
                            int bidTS = sellTS + endStr.length();
                            descriptionBuilder.append("\n" + sellPriceText + ": " + bidPriceStr + " * " + op.getMultiplier());
                            descriptionBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorPrimary)), sellTS, bidTS, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                            prefixString = new String(" * ");
                            int m2 = prefixString.length();
                            int numS = bidTS + m2;

                            prefixString = String.valueOf(op.getMultiplier());
                            int m3 = prefixString.length();
                            int num2S = numS + m3;
                            descriptionBuilder.setSpan(new StyleSpan(Typeface.BOLD), numS, num2S, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }

                        prefixString = new String("\n" + "\u25BC" + stopText + ": ");
                        int m2 = prefixString.length();
                        int stopS2 = descriptionBuilder.length() + m2;
                        int stopE2 = stopS2 + String.valueOf(op.getStopPercent()+ "%").length();
                        descriptionBuilder.append("\n" + "\u25BC" + stopText + ": " + op.getStopPercent() + "% / " + amountText + ": " + amountStr);
                        descriptionBuilder.setSpan(new StyleSpan(Typeface.BOLD), stopS2, stopE2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        String prefixStr = new String(" / " + amountText + ": ");
                        int suffixS1 = stopE2 + prefixStr.length();
                        int suffixE1 = suffixS1 + amountStr.length();
                        descriptionBuilder.setSpan(new StyleSpan(Typeface.BOLD), suffixS1, suffixE1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                } else if (op.getType() == 5) {
                    // Trailing buy mirrors trailing sell, with green for the heading, the buy
                    // price label, ASK as the side and an up triangle on the stop line.
                    descriptionBuilder.clear();
                    String opText = opTypeString + " " + op.getCondition() + " " + stopPriceStr;
                    descriptionBuilder.append(opText);

                    int t1S = context.getString(R.string.trading_bot_trailing_buy_short_title).length();

                    descriptionBuilder.setSpan(new ForegroundColorSpan(MarketFormatUtils.resolveThemeColor(context, R.attr.positiveGreen)), 0, t1S, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    if (op.isPendingPrice()) {
                        int t2S = context.getString(R.string.trading_bot_trailing_buy_short_title).length();
                        int t2E = t2S;

                        descriptionBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorPrimary)), t2S, t2E, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }

                    prefixString = new String(opTypeString + " " + op.getCondition() + " ");

                    int m1 = prefixString.length();
                    int stopS = m1;
                    int stopE = stopS + stopPriceStr.length();
                    descriptionBuilder.setSpan(new StyleSpan(Typeface.BOLD), stopS, stopE, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    if (op.getPrice() > 0) {
                        if (op.isPendingPrice()) {
                            prefixString = new String("\n" + buyPriceText + ": ");
                            int m2 = prefixString.length();
                            int priceS = stopE + m2;
                            int priceE = priceS + trailingStr.length();
                            descriptionBuilder.append("\n" + buyPriceText + ": " + trailingStr);

                            descriptionBuilder.setSpan(new StyleSpan(Typeface.BOLD), priceS, priceE, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        } else {
                            prefixString = new String("\n" + buyPriceText + ":\n");
                            m1 = prefixString.length();
                            int sellTS = descriptionBuilder.length() + m1;

                            String bidPriceStr = askText;

                            String endStr = new String(bidPriceStr);
                            int bidTS = sellTS + endStr.length();
                            descriptionBuilder.append("\n" + buyPriceText + ":\n" + bidPriceStr + " * " + op.getMultiplier() + " = " + trailingStr);

                            descriptionBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorPrimary)), sellTS, bidTS, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                            prefixString = new String(" * ");
                            int m2 = prefixString.length();
                            int numS = bidTS + m2;

                            prefixString = String.valueOf(op.getMultiplier());
                            int m3 = prefixString.length();
                            int num2S = numS + m3;

                            descriptionBuilder.setSpan(new StyleSpan(Typeface.BOLD), numS, num2S, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                            prefixString = new String(" = ");
                            m1 = prefixString.length();
                            int totalS = num2S + m1;
                            String totalPriceStr = String.valueOf(trailingStr);
                            descriptionBuilder.setSpan(new StyleSpan(Typeface.BOLD), totalS, totalS + totalPriceStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }

                        // Amount mode FT shows the total instead of the amount on the stop line;
                        // getAmountMode is dereferenced, so it must be non-null for trailing buys
                        // that reach this point.
                        if (op.getAmountMode().equalsIgnoreCase("FT")) {
                            prefixString = new String("\n" + "\u25B2" + stopText + ": ");
                            int m2 = prefixString.length();
                            int stopS2 = descriptionBuilder.length() + m2;
                            int stopE2 = stopS2 + String.valueOf(op.getStopPercent()+ "%").length();
                            descriptionBuilder.append("\n" + "\u25B2" + stopText + ": " + op.getStopPercent() + "% / " + totalText + ": " + totalStr);
                            descriptionBuilder.setSpan(new StyleSpan(Typeface.BOLD), stopS2, stopE2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            String prefixStr = new String(" / " + totalText + ": ");
                            int suffixS1 = stopE2 + prefixStr.length();
                            int suffixE1 = suffixS1 + totalStr.length();
                            descriptionBuilder.setSpan(new StyleSpan(Typeface.BOLD), suffixS1, suffixE1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        } else {
                            prefixString = new String("\n" + "\u25B2" + stopText + ": ");
                            int m2 = prefixString.length();
                            int stopS2 = descriptionBuilder.length() + m2;
                            int stopE2 = stopS2 + String.valueOf(op.getStopPercent()+ "%").length();
                            descriptionBuilder.append("\n" + "\u25B2" + stopText + ": " + op.getStopPercent() + "% / " + amountText + ": " + amountStr);
                            descriptionBuilder.setSpan(new StyleSpan(Typeface.BOLD), stopS2, stopE2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            String prefixStr = new String(" / " + amountText + ": ");
                            int suffixS1 = stopE2 + prefixStr.length();
                            int suffixE1 = suffixS1 + amountStr.length();
                            descriptionBuilder.setSpan(new StyleSpan(Typeface.BOLD), suffixS1, suffixE1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                    } else {
                        if (op.isPendingPrice()) {
                            prefixString = new String("\n" + buyPriceText + ": ");
                            int m2 = prefixString.length();
                            int buyS = descriptionBuilder.length() + m2;

                            String pendingPriceStr = pendingText;
                            int pendingTS = buyS + pendingPriceStr.length();
                            descriptionBuilder.append("\n" + buyPriceText + ": " + pendingPriceStr);

                            descriptionBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorPrimary)), buyS, pendingTS, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        } else {
                            prefixString = new String("\n" + buyPriceText + ":\n");
                            m1 = prefixString.length();
                            int buyTS = descriptionBuilder.length() + m1;

                            String askPriceStr = askText;

                            String perStr = new String(askPriceStr);
                            int askTS = buyTS + perStr.length();
                            descriptionBuilder.append("\n" + buyPriceText + ": " + askPriceStr + " * " + op.getMultiplier());
                            descriptionBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorPrimary)), buyTS, askTS, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                            prefixString = new String(" * ");
                            int sm1 = prefixString.length();
                            int sm2 = askTS + sm1;
                            prefixString = String.valueOf(op.getMultiplier());
                            sm1 = prefixString.length();
                            int m4 = sm2 + sm1;
                            descriptionBuilder.setSpan(new StyleSpan(Typeface.BOLD), sm2, m4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }

                        if (op.getAmountMode().equalsIgnoreCase("FT")) {
                            prefixString = new String("\n" + "\u25B2" + stopText + ": ");
                            int m2 = prefixString.length();
                            int stopS2 = descriptionBuilder.length() + m2;
                            int stopE2 = stopS2 + String.valueOf(op.getStopPercent()+ "%").length();
                            descriptionBuilder.append("\n" + "\u25B2" + stopText + ": " + op.getStopPercent() + "% / " + totalText + ": " + totalStr);
                            descriptionBuilder.setSpan(new StyleSpan(Typeface.BOLD), stopS2, stopE2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            String prefixStr = new String(" / " + totalText + ": ");
                            int suffixS1 = stopE2 + prefixStr.length();
                            int suffixE1 = suffixS1 + totalStr.length();
                            descriptionBuilder.setSpan(new StyleSpan(Typeface.BOLD), suffixS1, suffixE1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        } else {
                            prefixString = new String("\n" + "\u25B2" + stopText + ": ");
                            int m2 = prefixString.length();
                            int stopS2 = descriptionBuilder.length() + m2;
                            int stopE2 = stopS2 + String.valueOf(op.getStopPercent()+ "%").length();
                            descriptionBuilder.append("\n" + "\u25B2" + stopText + ": " + op.getStopPercent() + "% / " + amountText + ": " + amountStr);
                            descriptionBuilder.setSpan(new StyleSpan(Typeface.BOLD), stopS2, stopE2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            String prefixStr = new String(" / " + amountText + ": ");
                            int suffixS1 = stopE2 + prefixStr.length();
                            int suffixE1 = suffixS1 + amountStr.length();
                            descriptionBuilder.setSpan(new StyleSpan(Typeface.BOLD), suffixS1, suffixE1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                    }
                }

                // The finished description, spans included, is set on the row's title.
                opTitle.setText(descriptionBuilder);

                // A trailing price of zero falls back to the bot's last price, giving the status
                // line a reference figure.
                double trailingPrice = op.getTrailingPrice();

                if (trailingPrice == 0) {
                    trailingPrice = item.getLastPrice();
                }

                // A null status becomes empty so the comparisons below cannot throw; an empty or
                // unknown status leaves the status text empty.
                String opS = op.getStatus();
                if (opS == null) opS = "";

                String stext = "";
                String trailingS = "";

                // -1: bot still initializing
                if (item.getStatus() == -1) {
                    stext = context.getString(R.string.trading_bot_status_initializing);
                } else {
                    // Status codes match case-insensitively. Only trailing types 4 and 5 add a
                    // second line with the top bid or low ask; under T, all other types leave both
                    // texts empty.
                    if (opS.equalsIgnoreCase("W")) {
                        stext = context.getString(R.string.trading_bot_status_waiting);
                    } else if (opS.equalsIgnoreCase("F")) {
                        if (op.getType() == 4) {
                            trailingS = topBidText + ": " + MarketFormatUtils.formatFullAmount(trailingPrice);
                            stext = "" + context.getString(R.string.trading_bot_status_filled);
                        } else if (op.getType() == 5) {
                            trailingS = lowAskText + ": " + MarketFormatUtils.formatFullAmount(trailingPrice);
                            stext = "" + context.getString(R.string.trading_bot_status_filled);
                        } else {
                            stext = context.getString(R.string.trading_bot_status_filled);
                        }
                    } else if (opS.equalsIgnoreCase("P")) {
                        if (op.getType() == 4) {
                            String topPrice = MarketFormatUtils.formatFullAmount(trailingPrice);
                            trailingS = topBidText + ": " + topPrice;
                            stext = "" + context.getString(R.string.trading_bot_status_stop_sell_placed_not_filled);
                        } else if (op.getType() == 5) {
                            String opMinPriceStr = MarketFormatUtils.formatFullAmount(trailingPrice);
                            trailingS = lowAskText + ": " + opMinPriceStr;
                            stext = "" + context.getString(R.string.trading_bot_status_stop_buy_placed_not_filled);
                        } else {
                            stext = context.getString(R.string.trading_bot_status_placed_not_filled);
                        }
                    } else if (opS.equalsIgnoreCase("D")) {
                        stext = context.getString(R.string.trading_bot_status_discarded);
                    } else if (opS.equalsIgnoreCase("E")) {
                        stext = context.getString(R.string.trading_bot_status_error) + ": " + item.getErrorMessage();
                    } else if (opS.equalsIgnoreCase("C")) {
                        stext = context.getString(R.string.trading_bot_status_canceled);
                    } else if (opS.equalsIgnoreCase("T")) {
                        // The distance from the trailing extreme is shown as a positive percent.
                        // For a trailing sell with top 100 and bid 95, 95 / 100 is 0.95, giving 5,
                        // negated to -5, printed -5.00 and stripped to 5.00. If the bid is not
                        // below the top, or either value is zero, it stays 0.00.
                        if (op.getType() == 4) {
                            String topPriceStr = MarketFormatUtils.formatFullAmount(trailingPrice);

                            double stopPercent = 0;
                            double bidPrice = item.getBidValue();
                            double trailingTopPrice = trailingPrice;
                            if (bidPrice < trailingTopPrice && trailingTopPrice > 0 && bidPrice > 0) {
                                double minTrailing = bidPrice / trailingTopPrice;
                                stopPercent = (1 - minTrailing) * 100;
                                stopPercent = -stopPercent;
                            }

                            // A fresh formatter is built for each such row, with the same
                            // US-locale, truncating, two-decimal setup as twoDecimalFormat.
                            DecimalFormat formatter = (DecimalFormat) DecimalFormat.getNumberInstance(TradingConstants.LocaleConstants.US_LOCALE);
                            formatter.setRoundingMode(RoundingMode.DOWN);
                            formatter.applyPattern("0.00");

                            String percentStr = formatter.format(stopPercent);

                            percentStr = percentStr.replace("-", "");

                            stext = "" + context.getString(R.string.trading_bot_status_trailing);
                            trailingS = topBidText + ": " + topPriceStr + " " + "\u25BC" + percentStr + "%";
                        } else if (op.getType() == 5) {
                            // For a trailing buy, the ask sits above the low. An ask of 103 over a
                            // low of 100 gives 1.03, so (1 - 1.03) * 100 is -3, negated to 3 and
                            // printed 3.00. The minus sign is stripped either way, so the printed
                            // figure is never negative.
                            String topPriceStr = MarketFormatUtils.formatFullAmount(trailingPrice);

                            double stopPercent = 0;
                            double askPrice = item.getAskValue();
                            double trailingTopPrice = trailingPrice;
                            if (askPrice > trailingTopPrice && trailingTopPrice > 0 && askPrice > 0) {
                                double minTrailing = askPrice / trailingTopPrice;
                                stopPercent = (1 - minTrailing) * 100;
                                stopPercent = -stopPercent;
                            }

                            DecimalFormat formatter = (DecimalFormat) DecimalFormat.getNumberInstance(TradingConstants.LocaleConstants.US_LOCALE);
                            formatter.setRoundingMode(RoundingMode.DOWN);
                            formatter.applyPattern("0.00");

                            String percentStr = formatter.format(stopPercent);

                            percentStr = percentStr.replace("-", "");

                            stext = "" + context.getString(R.string.trading_bot_status_trailing);
                            trailingS = lowAskText + ": " + topPriceStr + " " + "\u25B2" + percentStr + "%";
                        }
                    }
                }

                opStatus.setText(stext);

                // The second status line is shown only when a trailing figure was built.
                if (trailingS != null && !trailingS.isEmpty()) {
                    trailingOpStatus.setText(trailingS);
                    trailingOpStatus.setVisibility(View.VISIBLE);
                } else {
                    trailingOpStatus.setVisibility(View.GONE);
                }

                // Status F shows a green tick, and D, E or C a red cross. Any other status shows
                // an arrow on the bot's current operation; elsewhere the icon is hidden with
                // INVISIBLE, which keeps its space.
                if ("F".equalsIgnoreCase(op.getStatus())) {
                    statusIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.green_tick2));
                    ImageViewCompat.setImageTintList(statusIcon, ColorStateList.valueOf(MarketFormatUtils.resolveThemeColor(context, R.attr.positiveGreen)));
                    statusIcon.setVisibility(View.VISIBLE);
                } else if ("D".equalsIgnoreCase(op.getStatus()) || "E".equalsIgnoreCase(op.getStatus()) || "C".equalsIgnoreCase(op.getStatus())) {
                    statusIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.red_cross2));
                    ImageViewCompat.setImageTintList(statusIcon, ColorStateList.valueOf(MarketFormatUtils.resolveThemeColor(context, R.attr.negativeRed)));
                    statusIcon.setVisibility(View.VISIBLE);
                } else {
                    if (currentOpPosition == item.getCurrentOperationIndex()) {
                        statusIcon.setImageDrawable(ContextCompat.getDrawable(context, com.caldroid.R.drawable.right_arrow));
                        ImageViewCompat.setImageTintList(statusIcon, ColorStateList.valueOf(MarketFormatUtils.resolveThemeColor(context, R.attr.textPrimaryColor)));
                        statusIcon.setVisibility(View.VISIBLE);
                    } else {
                        statusIcon.setVisibility(View.INVISIBLE);
                    }
                }

                // Only filled operations get a result line: bought or sold, the filled amount, the
                // at word and the filled price. The amount is formatted straight from the double,
                // without the ten-decimal BigDecimal step used above, and both figures are bolded
                // from rebuilt prefix lengths.
                if ("F".equalsIgnoreCase(op.getStatus())) {
                    String filledAmountStr = sixDecimalFormat.format(op.getFilledAmount());
                    SpannableStringBuilder descriptionBuilder2 = new SpannableStringBuilder("");

                    String opDesc = "";

                    if (isBuyOp) {
                        opDesc = context.getString(R.string.trading_bot_bought_title);
                    } else {
                        opDesc = context.getString(R.string.trading_bot_sold_title);
                    }

                    String resultStr = opDesc + " " + filledAmountStr + " " + atText + " " + filledOperationPriceStr;
                    descriptionBuilder2.append(resultStr);

                    if (isBuyOp) {
                        descriptionBuilder2.setSpan(new ForegroundColorSpan(MarketFormatUtils.resolveThemeColor(context, R.attr.positiveGreen)), 0, opDesc.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    } else {
                        descriptionBuilder2.setSpan(new ForegroundColorSpan(MarketFormatUtils.resolveThemeColor(context, R.attr.negativeRed)), 0, opDesc.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }

                    prefixString = new String(opDesc + " ");
                    int dm1 = prefixString.length();
                    int opResultS = dm1;
                    int opResultE = opResultS + filledAmountStr.length();
                    descriptionBuilder2.setSpan(new StyleSpan(Typeface.BOLD), opResultS, opResultE, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // The prefix includes the space after atText, so this bold span covers exactly
                    // the price.
                    prefixString = new String(opDesc + " " + filledAmountStr + " " + atText + " ");
                    dm1 = prefixString.length();
                    int rS2 = dm1;
                    int rE2 = rS2 + filledOperationPriceStr.length();
                    descriptionBuilder2.setSpan(new StyleSpan(Typeface.BOLD), rS2, rE2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    resultView.setText(descriptionBuilder2);
                    resultContainer.setVisibility(View.VISIBLE);
                } else {
                    resultContainer.setVisibility(View.GONE);
                }

                // The row is added only after all its views are set.
                holder.opView.addView(rowView2);
            }

        } else {
            // With no operation details, an empty-state view takes the place of the rows. When
            // showDetails is false its text is overwritten with a fixed English message; otherwise
            // emptyText is left as it is.
            holder.noDetailsView.setVisibility(View.VISIBLE);
            if (showDetails == false) {
                holder.emptyText.setText("Details not available");
            }
        }

        // descriptionBuilder2 holds the status line and descriptionBuilder3 the realised result.
        // For statuses -1 and 0 the result stays empty and its view is hidden; a status outside -1
        // to 4 leaves both empty.
        SpannableStringBuilder descriptionBuilder2 = new SpannableStringBuilder("");
        SpannableStringBuilder descriptionBuilder3 = new SpannableStringBuilder("");

        // One-based, so a current index of 2 reads as operation 3.
        int currentOpPosition = item.getCurrentOperationIndex() + 1;

        int botStatus = item.getStatus();

        // infoDescStr, allOpBenefit, allOperationDesc and allOpS are declared in case 1 and only
        // assigned in cases 2 to 4. Java scopes them to the whole switch block, so wrapping case 1
        // in braces or moving those declarations would stop the later cases from compiling.
        switch (botStatus) {
            case -1:
                descriptionBuilder2.append(context.getString(R.string.waiting_at_op) + " " + currentOpPosition);
                break;
            case 0:
                descriptionBuilder2.append(context.getString(R.string.waiting_at_op) + " " + currentOpPosition);
                break;
            case 1:
                descriptionBuilder2.append(context.getString(R.string.error_at_op) + " " + currentOpPosition);
                String infoDescStr = descriptionBuilder2.toString();
                descriptionBuilder2.setSpan(new ForegroundColorSpan(MarketFormatUtils.resolveThemeColor(context, R.attr.negativeRed)), 0, infoDescStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                // The realised result sums every filled operation in the quote currency named by
                // tradingMarket: buys subtract price times amount and sells add it. Buying 2 at
                // 100 and then selling 2 at 110 gives -200 + 220 = 20. Unfilled operations and
                // unknown types add nothing.
                double allOpBenefit = 0;

                for (Iterator i = operations.iterator(); i.hasNext();) {
                    RenteNixOperationItem op = (RenteNixOperationItem) i.next();

                    if ("F".equalsIgnoreCase(op.getStatus())) {
                        double opPrice = op.getFilledPrice();
                        double opAmount = op.getFilledAmount();

                        // Coin-margined futures convert contracts to coin: amount * contractValue
                        // / price. For example, 10 * 100 / 50000 = 0.02. A price of 0 or below is
                        // skipped to avoid dividing by it. A null market type counts as not coin-margined.
                        if ("FUT_COIN_M".equalsIgnoreCase(item.getMarketType())) {
                            if (opPrice > 0) {
                                if (op.getType() == 0 || op.getType() == 3 || op.getType() == 5) {
                                    allOpBenefit = allOpBenefit - (opAmount * item.getContractValue() / opPrice);
                                } else if (op.getType() == 1 || op.getType() == 2 || op.getType() == 4) {
                                    allOpBenefit = allOpBenefit + (opAmount * item.getContractValue() / opPrice);
                                }
                            }
                        } else {
                            if (op.getType() == 0 || op.getType() == 3 || op.getType() == 5) {
                                allOpBenefit = allOpBenefit - (opPrice * opAmount);
                            } else if (op.getType() == 1 || op.getType() == 2 || op.getType() == 4) {
                                allOpBenefit = allOpBenefit + (opPrice * opAmount);
                            }
                        }
                    }
                }

                String allOperationDesc = MarketFormatUtils.formatFullAmount(allOpBenefit) + " " + tradingMarket;
                descriptionBuilder3.append(allOperationDesc);
                // The builder is new, so allOpS is 0 and the whole figure, amount and market
                // together, is bold.
                int allOpS = descriptionBuilder3.length() - allOperationDesc.length();
                descriptionBuilder3.setSpan(new StyleSpan(Typeface.BOLD), allOpS, allOpS + allOperationDesc.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                break;
            case 2:
                descriptionBuilder2.append(context.getString(R.string.canceled_at_op) + " " + currentOpPosition);
                infoDescStr = descriptionBuilder2.toString();
                descriptionBuilder2.setSpan(new ForegroundColorSpan(MarketFormatUtils.resolveThemeColor(context, R.attr.negativeRed)), 0, infoDescStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                allOpBenefit = 0;

                for (Iterator i = operations.iterator(); i.hasNext();) {
                    RenteNixOperationItem op = (RenteNixOperationItem) i.next();

                    if ("F".equalsIgnoreCase(op.getStatus())) {
                        double opPrice = op.getFilledPrice();
                        double opAmount = op.getFilledAmount();

                        if ("FUT_COIN_M".equalsIgnoreCase(item.getMarketType())) {
                            if (opPrice > 0) {
                                if (op.getType() == 0 || op.getType() == 3 || op.getType() == 5) {
                                    allOpBenefit = allOpBenefit - (opAmount * item.getContractValue() / opPrice);
                                } else if (op.getType() == 1 || op.getType() == 2 || op.getType() == 4) {
                                    allOpBenefit = allOpBenefit + (opAmount * item.getContractValue() / opPrice);
                                }
                            }
                        } else {
                            if (op.getType() == 0 || op.getType() == 3 || op.getType() == 5) {
                                allOpBenefit = allOpBenefit - (opPrice * opAmount);
                            } else if (op.getType() == 1 || op.getType() == 2 || op.getType() == 4) {
                                allOpBenefit = allOpBenefit + (opPrice * opAmount);
                            }
                        }
                    }
                }

                allOperationDesc = MarketFormatUtils.formatFullAmount(allOpBenefit) + " " + tradingMarket;
                descriptionBuilder3.append(allOperationDesc);
                allOpS = descriptionBuilder3.length() - allOperationDesc.length();
                descriptionBuilder3.setSpan(new StyleSpan(Typeface.BOLD), allOpS, allOpS + allOperationDesc.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                break;
            // Statuses 3 and 4 use fixed completion messages with no operation number, red for
            // completion by a stop order and green for success; their result is summed the same
            // way as for statuses 1 and 2.
            case 3:
                descriptionBuilder2.append(context.getString(R.string.completed_with_stop_order));
                infoDescStr = descriptionBuilder2.toString();
                descriptionBuilder2.setSpan(new ForegroundColorSpan(MarketFormatUtils.resolveThemeColor(context, R.attr.negativeRed)), 0, infoDescStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                allOpBenefit = 0;

                for (Iterator i = operations.iterator(); i.hasNext();) {
                    RenteNixOperationItem op = (RenteNixOperationItem) i.next();

                    if ("F".equalsIgnoreCase(op.getStatus())) {
                        double opPrice = op.getFilledPrice();
                        double opAmount = op.getFilledAmount();

                        if ("FUT_COIN_M".equalsIgnoreCase(item.getMarketType())) {
                            if (opPrice > 0) {
                                if (op.getType() == 0 || op.getType() == 3 || op.getType() == 5) {
                                    allOpBenefit = allOpBenefit - (opAmount * item.getContractValue() / opPrice);
                                } else if (op.getType() == 1 || op.getType() == 2 || op.getType() == 4) {
                                    allOpBenefit = allOpBenefit + (opAmount * item.getContractValue() / opPrice);
                                }
                            }
                        } else {
                            if (op.getType() == 0 || op.getType() == 3 || op.getType() == 5) {
                                allOpBenefit = allOpBenefit - (opPrice * opAmount);
                            } else if (op.getType() == 1 || op.getType() == 2 || op.getType() == 4) {
                                allOpBenefit = allOpBenefit + (opPrice * opAmount);
                            }
                        }
                    }
                }

                allOperationDesc = MarketFormatUtils.formatFullAmount(allOpBenefit) + " " + tradingMarket;
                descriptionBuilder3.append(allOperationDesc);
                allOpS = descriptionBuilder3.length() - allOperationDesc.length();
                descriptionBuilder3.setSpan(new StyleSpan(Typeface.BOLD), allOpS, allOpS + allOperationDesc.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                break;
            case 4:
                descriptionBuilder2.append(context.getString(R.string.completed_successfully));
                infoDescStr = descriptionBuilder2.toString();
                descriptionBuilder2.setSpan(new ForegroundColorSpan(MarketFormatUtils.resolveThemeColor(context, R.attr.positiveGreen)), 0, infoDescStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                allOpBenefit = 0;

                for (Iterator i = operations.iterator(); i.hasNext();) {
                    RenteNixOperationItem op = (RenteNixOperationItem) i.next();

                    if ("F".equalsIgnoreCase(op.getStatus())) {
                        double opPrice = op.getFilledPrice();
                        double opAmount = op.getFilledAmount();

                        if ("FUT_COIN_M".equalsIgnoreCase(item.getMarketType())) {
                            if (opPrice > 0) {
                                if (op.getType() == 0 || op.getType() == 3 || op.getType() == 5) {
                                    allOpBenefit = allOpBenefit - (opAmount * item.getContractValue() / opPrice);
                                } else if (op.getType() == 1 || op.getType() == 2 || op.getType() == 4) {
                                    allOpBenefit = allOpBenefit + (opAmount * item.getContractValue() / opPrice);
                                }
                            }
                        } else {
                            if (op.getType() == 0 || op.getType() == 3 || op.getType() == 5) {
                                allOpBenefit = allOpBenefit - (opPrice * opAmount);
                            } else if (op.getType() == 1 || op.getType() == 2 || op.getType() == 4) {
                                allOpBenefit = allOpBenefit + (opPrice * opAmount);
                            }
                        }
                    }
                }

                allOperationDesc = MarketFormatUtils.formatFullAmount(allOpBenefit) + " " + tradingMarket;
                descriptionBuilder3.append(allOperationDesc);
                allOpS = descriptionBuilder3.length() - allOperationDesc.length();
                descriptionBuilder3.setSpan(new StyleSpan(Typeface.BOLD), allOpS, allOpS + allOperationDesc.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                break;
        }

        // A paused bot replaces the status line with the paused message but keeps the result line
        // computed above.
        if (item.isPaused()) {
            descriptionBuilder2.clear();
            descriptionBuilder2.append(context.getString(R.string.paused_by_user));
        }

        // The result view is shown only when a result was built.
        if (!descriptionBuilder3.toString().isEmpty()) {
            holder.resultStatusText.setText(descriptionBuilder3);
            holder.resultStatusText.setVisibility(View.VISIBLE);
        } else {
            holder.resultStatusText.setVisibility(View.GONE);
        }

        holder.resumeStatusText.setText(descriptionBuilder2);

        // A zero ask or bid clears the label.
        if (item.getAskValue() != 0) {
            holder.askValueLabel.setText(MarketFormatUtils.formatFullAmount(item.getAskValue()));
        } else {
            holder.askValueLabel.setText("");
        }
        if (item.getBidValue() != 0) {
            holder.bidValueLabel.setText(MarketFormatUtils.formatFullAmount(item.getBidValue()));
        } else {
            holder.bidValueLabel.setText("");
        }

        // Handlers are set on every bind, so a recycled row calls back with the item it now shows
        // rather than an earlier one.
        holder.currencyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onItemClick(item);
            }
        });
        holder.containerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onItemClick(item);
            }
        });

        holder.copyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onCopyClick(item);
            }
        });

        // A logo shows only for a non-empty exchange code other than BYB that maps to a non-empty
        // display name. The drawable is looked up by name, logo_transparent_ plus the lower-cased
        // code, and any exception on the way hides the logo instead of failing the bind.
        if (item.getExchangeCode() != null && !item.getExchangeCode().isEmpty() && !item.getExchangeCode().equalsIgnoreCase("BYB")) {
            try {
                final String exchangeName = MarketFormatUtils.exchangeDisplayName(item.getExchangeCode());

                if (exchangeName != null && !exchangeName.isEmpty()) {
                    holder.exchangeLogo.setVisibility(View.VISIBLE);
                    String resourceName = "logo_transparent_" + item.getExchangeCode().toLowerCase();

                    // getIdentifier returns 0 when no drawable has that name.
                    int resId = context.getResources().getIdentifier(resourceName, "drawable", context.getPackageName());
                    holder.exchangeLogo.setImageResource(resId);

                    holder.exchangeLogo.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            final PopupWindow popupWindow = new PopupWindow(context);

                            // inflate the custom popup layout
                            LayoutInflater inflater = (LayoutInflater)
                                    context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                            View customView = inflater.inflate(R.layout.popup_content, null);

                            popupWindow.setContentView(customView);
                            popupWindow.setHeight(RelativeLayout.LayoutParams.WRAP_CONTENT);
                            popupWindow.setWidth(RelativeLayout.LayoutParams.WRAP_CONTENT);

                            popupWindow.setOutsideTouchable(true);
                            popupWindow.setFocusable(true);

                            // The exchange's display name fills the format argument of the
                            // bot_exchange_creation_info_text string resource.
                            String messageStr = String.format(context.getString(R.string.bot_exchange_creation_info_text), exchangeName);

                            TextView messageText = (TextView)customView.findViewById(butterknife.R.id.info);
                            messageText.setText(messageStr);
                            popupWindow.setBackgroundDrawable(new BitmapDrawable());
                            popupWindow.showAsDropDown(holder.exchangeLogo);
                        }
                    });
                } else {
                    holder.exchangeLogo.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                holder.exchangeLogo.setVisibility(View.GONE);
            }
        } else {
            holder.exchangeLogo.setVisibility(View.GONE);
        }

        // The copy button takes the disabled text color when the bot is not available on its
        // exchange; its click handler was set above and calls the listener either way.
        if (item.isAvailableOnExchange()) {
            holder.copyButton.setTextColor(MarketFormatUtils.resolveThemeColor(context, R.attr.textPrimaryColor));
        } else {
            holder.copyButton.setTextColor(MarketFormatUtils.resolveThemeColor(context, R.attr.disabledButtonTextColor));
        }

        // The aggregate string holds one entry per past completion, separated by #, so a#b#c
        // counts 3. String.split drops trailing empty entries, so a#b# counts 2, and a non-empty
        // string without # counts 1.
        if (item.getOperationsAggregate() != null && !item.getOperationsAggregate().isEmpty()) {
            String completionHistory[] = item.getOperationsAggregate().split("#");

            int completionNumber = completionHistory.length;
            double previousProfit = item.getAggregateProfit();

            MarketFormatUtils.isFuturesMarket(item.getMarketType());

            holder.resumeAggregateView.setVisibility(View.VISIBLE);

            SpannableStringBuilder spannableBuilder2 = new SpannableStringBuilder("");

            // The line reads previously completed, then N, then times, with N in the primary
            // color. pS is the length of the label plus its space, so with a 20-character label
            // and N = 3 the colored span is 21 to 22.
            spannableBuilder2.append(context.getString(R.string.previously_completed) + " " + completionNumber + " " + context.getString(R.string.times).toLowerCase());
            int pS = new String(context.getString(R.string.previously_completed) + " ").length();
            String numStr = String.valueOf(completionNumber);
            int pE = pS + numStr.length();

            spannableBuilder2.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorPrimary)), pS, pE, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            holder.aggregateCountText.setText(spannableBuilder2);

            spannableBuilder2 = new SpannableStringBuilder("");
            String previousProfitStr = MarketFormatUtils.formatFullAmount(previousProfit) + " " + tradingMarket;

            // The previous total profit and the market name are bolded together after the label.
            spannableBuilder2.append(context.getString(R.string.previously_total_profit) + " " + previousProfitStr);
            pS = new String(context.getString(R.string.previously_total_profit) + " ").length();
            pE = pS + previousProfitStr.length();

            spannableBuilder2.setSpan(new StyleSpan(Typeface.BOLD), pS, pE, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            holder.aggregateProfitText.setText(spannableBuilder2);

            // This handler is attached only when aggregates exist; otherwise the whole aggregate
            // container is hidden.
            holder.aggregateInfoIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) listener.onAggregateInfoClick(item);
                }
            });
        } else {
            holder.resumeAggregateView.setVisibility(View.GONE);
        }
    }

    /**
     * Set in the constructor rather than here: up to eight decimals, truncated, with the US
     * locale.
     */
    DecimalFormat amountFormat;

    /**
     * Looks up every child view once per created row, so binding avoids repeated findViewById
     * calls. The fields are public and read directly by bindItem.
     */
    public static class RenteNixViewHolder extends RecyclerView.ViewHolder {

        public View spotView;
        public View marginView;
        public TextView marginLabel;
        public View futuresView;
        public TextView futuresLabel;
        public View virtualView;

        public View linkGroupView;
        public ImageView linkGroupImage;

        public TextView askValueLabel;
        public TextView bidValueLabel;
        public TextView dateLabel;

        public View containerView;
        public View colorView;
        public View currencyView;
        public ImageView currencyIcon;
        public TextView currencySymbol;
        public TextView tradingMarket;
        public TextView copyButton;
        public LinearLayout opView;

        public View resumeView;
        public TextView resumeStatusText;
        public TextView resultStatusText;

        public View resumeAggregateView;
        public TextView aggregateCountText;
        public TextView aggregateProfitText;
        public ImageView aggregateInfoIcon;

        public RelativeLayout noDetailsView;
        public TextView emptyText;

        public TextView rankValue;
        public ImageView exchangeLogo;

        /**
         * Runs once per inflated row from onCreateViewHolder; the casts below assume the row
         * layout uses these view types for these ids.
         */
        public RenteNixViewHolder(View itemView) {
            super(itemView);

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
            // The date label's id comes from the github.nisrulz.qreader R class rather than the
            // app's; ids with the same name share one value across the merged R classes, so this
            // finds the view named date in the row layout.
            dateLabel = (TextView) itemView.findViewById(github.nisrulz.qreader.R.id.date);
            containerView = itemView.findViewById(R.id.containerView);
            colorView = itemView.findViewById(R.id.colorView);
            currencyView = itemView.findViewById(R.id.currency_view);
            currencyIcon = (ImageView) itemView.findViewById(R.id.currency_icon);
            currencySymbol = (TextView) itemView.findViewById(R.id.currencySymbol);
            tradingMarket = (TextView) itemView.findViewById(R.id.tradingMarket);
            copyButton = (TextView) itemView.findViewById(R.id.copyButton);
            // Cast to LinearLayout because bindItem adds operation sub-rows to it with addView and
            // clears it with removeAllViews.
            opView = (LinearLayout) itemView.findViewById(R.id.op_view);
            resumeView = itemView.findViewById(R.id.resumeView);
            resumeStatusText = (TextView) itemView.findViewById(R.id.resumeStatusText);
            resultStatusText = (TextView) itemView.findViewById(R.id.resultStatusText);
            resumeAggregateView = itemView.findViewById(R.id.resumeAggregateView);
            aggregateCountText = (TextView) itemView.findViewById(R.id.aggregateCountText);
            aggregateProfitText = (TextView) itemView.findViewById(R.id.aggregateProfitText);
            aggregateInfoIcon = (ImageView) itemView.findViewById(R.id.aggregateInfoIcon);
            // Cast to RelativeLayout, so the row layout must declare no_details_view with that
            // type or this cast throws when the holder is created.
            noDetailsView = (RelativeLayout) itemView.findViewById(R.id.no_details_view);
            emptyText = (TextView) itemView.findViewById(R.id.empty_text);
            rankValue = (TextView) itemView.findViewById(R.id.rankValue);
            exchangeLogo = (ImageView) itemView.findViewById(R.id.exchangeLogo);
        }
    }
}
