/*
 * Binds a list of trading bot entries to RecyclerView rows. Each row shows the bot's rank, account
 * badges, coin icon, start time, one sub-row per operation, and a summary line with the realized
 * profit. The constructor copies the given entries and builds fixed-pattern number formats.
 * replaceItems and refreshItem change that list and notify the RecyclerView, which then calls
 * onCreateViewHolder and onBindViewHolder. bindRenteNixItem does all the drawing: it builds styled
 * text whose span offsets are measured from the same pieces it appends, and it sums filled
 * operations into a profit figure. Taps go to an optional RenteNixActionListener set through
 * setListener.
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
import java.util.Locale;

import app.core.UserPrefs;
import app.util.TradingConstants.LocaleConstants;
import app.util.ExchangeFuturesList;
import app.util.MarketFormatUtils;

/**
 * RecyclerView adapter with a single view type. Because it extends the raw RecyclerView.Adapter,
 * onBindViewHolder receives a plain ViewHolder and casts it to RenteNixViewHolder before binding.
 */
public class RenteNixTopActiveAdapter extends RecyclerView.Adapter {
    /**
     * Receiver of row, copy and aggregate taps. It stays null until setListener is called, and
     * every click handler checks for null, so taps before that do nothing.
     */
    private RenteNixTopActiveAdapter.RenteNixActionListener listener;
    /**
     * Used during binding for string resources, drawables, theme attribute colors, Glide loads,
     * inflation of operation rows and popup windows.
     */
    private Context context;
    /**
     * The adapter's own list, created in the constructor and only refilled in place, so the
     * positions given to the RecyclerView always index into this object.
     */
    private ArrayList<RenteNixItem> items;
    private boolean compact;

    /**
     * Copies the given entries into a fresh list, so later edits to the caller's list do not reach
     * the adapter until replaceItems is called. A null or empty argument leaves the adapter with
     * zero rows.
     */
    public RenteNixTopActiveAdapter(Context context, ArrayList<RenteNixItem> items, boolean compact) {
        this.context = context;
        this.items = new ArrayList<RenteNixItem>();

        // Every format built here uses the locale in LocaleConstants.US_LOCALE and
        // RoundingMode.DOWN, so digits beyond the pattern are cut off toward zero instead of
        // rounded; for example 1.23456789 under pattern 0.00## prints as 1.2345, not 1.2346.
        eightDecimalFormat = (DecimalFormat) NumberFormat.getNumberInstance(LocaleConstants.US_LOCALE);
        eightDecimalFormat.setRoundingMode(RoundingMode.DOWN);
        eightDecimalFormat.applyPattern("0.00000000");

        twoDecimalFormat = (DecimalFormat) NumberFormat.getNumberInstance(LocaleConstants.US_LOCALE);
        twoDecimalFormat.setRoundingMode(RoundingMode.DOWN);
        twoDecimalFormat.applyPattern("0.00");

        threeDecimalFormat = (DecimalFormat) NumberFormat.getNumberInstance(LocaleConstants.US_LOCALE);
        threeDecimalFormat.setRoundingMode(RoundingMode.DOWN);
        // Pattern 0.00# keeps two to three decimals: 1.2 prints as 1.20 and 1.23456 as 1.234. It
        // formats the filled units in the result line of filled operations.
        threeDecimalFormat.applyPattern("0.00#");

        sixDecimalFormat = (DecimalFormat) NumberFormat.getNumberInstance(LocaleConstants.US_LOCALE);
        sixDecimalFormat.setRoundingMode(RoundingMode.DOWN);
        sixDecimalFormat.applyPattern("0.00####");

        fourDecimalFormat = (DecimalFormat) NumberFormat.getNumberInstance(LocaleConstants.US_LOCALE);
        fourDecimalFormat.setRoundingMode(RoundingMode.DOWN);
        // Pattern 0.00## keeps two to four decimals: 2 prints as 2.00 and 0.123456 as 0.1234. It
        // formats the units and totals shown in the operation rows.
        fourDecimalFormat.applyPattern("0.00##");

        trimmedEightFormat = (DecimalFormat) NumberFormat.getNumberInstance(LocaleConstants.US_LOCALE);
        trimmedEightFormat.setRoundingMode(RoundingMode.DOWN);
        trimmedEightFormat.applyPattern("0.00######");


        // Only a non-null, non-empty list is copied; skipping null here keeps addAll from
        // receiving it.
        if (items != null && !items.isEmpty()) {
            this.items.addAll(items);
        }
        this.compact = compact;
    }


    /**
     * The click handlers read this field when a tap happens, not when they are created, so a new
     * listener also takes effect on rows that are already bound.
     */
    public void setListener(RenteNixTopActiveAdapter.RenteNixActionListener listener) {
        this.listener = listener;
    }


    /**
     * Finds the entry by reference identity (==), not by equals, so only the very instance held in
     * the list is matched; the counted position is then re-bound through notifyItemChanged. With
     * items [a, b, c] and argument b, the loop stops at index 1.
     */
    public void refreshItem(RenteNixItem item) {
        int index = 0;
        if (items != null) {
            for (RenteNixItem itemInList : items) {
                if (itemInList == item) {
                    break;
                } else {
                    index++;
                }
            }
        }
        notifyItemChanged(index);
    }

    /**
     * Clears and refills the existing list instead of swapping it, then redraws every row with
     * notifyDataSetChanged. The argument must be non-null, since addAll is called on it directly.
     */
    public void replaceItems(ArrayList<RenteNixItem> items) {
        if (this.items != null) {
            this.items.clear();
            this.items.addAll(items);
            notifyDataSetChanged();
        }
    }

    /**
     * Reports the size of the adapter's own list, or 0 rows when there is no list.
     */
    @Override
    public int getItemCount() {
        if (items != null) {
            return items.size();
        } else {
            return 0;
        }
    }

    private DecimalFormat eightDecimalFormat;
    private DecimalFormat twoDecimalFormat;
    private DecimalFormat threeDecimalFormat;
    private DecimalFormat sixDecimalFormat;
    private DecimalFormat fourDecimalFormat;
    DecimalFormat trimmedEightFormat;
    private SimpleDateFormat dateTimeFormat = new SimpleDateFormat("dd-MM-yy HH:mm");

    /**
     * Caches every view of the trading_bot_top_active_item_row_rd layout once per holder, so
     * binding can update them without repeated lookups. The same holder is reused for different
     * entries while scrolling, which is why binding sets visibility, text and listeners explicitly
     * in both branches of each choice.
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
        public TextView currencySymbolLabel;
        public TextView tradingMarketLabel;
        public TextView copyButton;
        public LinearLayout operationsContainer;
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
            dateLabel = (TextView) itemView.findViewById(R.id.date);
            containerView = itemView.findViewById(R.id.containerView);
            colorView = itemView.findViewById(R.id.colorView);
            currencyView = itemView.findViewById(R.id.currency_view);
            currencyIcon = (ImageView) itemView.findViewById(R.id.currency_icon);
            currencySymbolLabel = (TextView) itemView.findViewById(R.id.currencySymbol);
            tradingMarketLabel = (TextView) itemView.findViewById(R.id.tradingMarket);
            copyButton = (TextView) itemView.findViewById(R.id.copyButton);
            // Container that receives one freshly inflated sub-row per operation on each bind.
            operationsContainer = (LinearLayout) itemView.findViewById(R.id.op_view);
            resumeView = itemView.findViewById(R.id.resumeView);
            resumeStatusText = (TextView) itemView.findViewById(R.id.resumeStatusText);
            resultStatusText = (TextView) itemView.findViewById(R.id.resultStatusText);
            resumeAggregateView = itemView.findViewById(R.id.resumeAggregateView);
            aggregateCountText = (TextView) itemView.findViewById(R.id.aggregateCountText);
            aggregateProfitText = (TextView) itemView.findViewById(R.id.aggregateProfitText);
            aggregateInfoIcon = (ImageView) itemView.findViewById(R.id.aggregateInfoIcon);
            noDetailsView = (RelativeLayout) itemView.findViewById(R.id.no_details_view);
            emptyText = (TextView) itemView.findViewById(R.id.empty_text);
            rankValue = (TextView) itemView.findViewById(R.id.rankValue);
            exchangeLogo = (ImageView) itemView.findViewById(R.id.exchangeLogo);
        }
    }

    /**
     * Fills one holder from one entry in a fixed order: header badges and icons, operation rows,
     * summary headline and profit, ask and bid, click handlers, exchange logo, and the
     * previous-runs aggregate. A null entry leaves the holder as the previous bind left it.
     */
    private void bindRenteNixItem(final RenteNixTopActiveAdapter.RenteNixViewHolder holder, final RenteNixItem item, final int index) {

        if (item != null) {

            // The labels are read from resources and upper-cased once per bind. Their lengths feed
            // the span offsets computed below, so those offsets follow whatever text the current
            // translation supplies.
            String ifLabel = context.getString(R.string.if_label).toUpperCase();
            String atLabel = context.getString(R.string.at).toUpperCase();

            String buyPriceLabel = context.getString(R.string.buy_price).toUpperCase();
            String sellPriceLabel = context.getString(R.string.sell_price).toUpperCase();
            String stopPriceLabel = context.getString(R.string.stop_price).toUpperCase();
            String priceLabel = context.getString(R.string.price).toUpperCase();
            String bidLabel = context.getString(R.string.bid).toUpperCase();
            String askLabel = context.getString(R.string.ask).toUpperCase();
            String unitsLabel = context.getString(R.string.units).toUpperCase();
            String stopLabel = context.getString(R.string.stop).toUpperCase();
            String pendingLabel = context.getString(R.string.pending).toUpperCase();
            String totalLabel = context.getString(R.string.total_text).toUpperCase();
            String maxBidLabel = context.getString(R.string.top_bid).toUpperCase();
            String minAskLabel = context.getString(R.string.low_ask).toUpperCase();
            String balanceLabel = context.getString(R.string.balance);


            // The rank is shown with a leading hash; rank 7 becomes #7.
            String botItemId = "#" + String.valueOf(item.getRank());
            holder.rankValue.setText(botItemId);

            // Both branches set visibility because a recycled holder may still show the badge from
            // an earlier entry.
            if(item.isVirtual()) {
                holder.virtualView.setVisibility(View.VISIBLE);
            }else {
                holder.virtualView.setVisibility(View.GONE);
            }

            // Account badges appear only when the entry has an account type and
            // ExchangeFuturesList.ACCOUNT_TYPES holds more than one entry. The match ignores case,
            // so margin and MARGIN select the same badge. At most one of the spot, margin and
            // futures views is made visible; an unrecognized type shows none.
            if(item.getAccountType() != null && ExchangeFuturesList.ACCOUNT_TYPES.length > 1) {
                if(item.getAccountType().equalsIgnoreCase("EXCHANGE")) {
                    holder.spotView.setVisibility(View.VISIBLE);
                    holder.marginView.setVisibility(View.GONE);
                    holder.futuresView.setVisibility(View.GONE);

                } else if(item.getAccountType().equalsIgnoreCase("MARGIN")) {
                    holder.spotView.setVisibility(View.GONE);
                    holder.marginView.setVisibility(View.VISIBLE);
                    // MARGIN and MARGIN_ISO share one badge view and differ only in the label text
                    // set on it.
                    holder.marginLabel.setText(context.getString(R.string.margin));
                    holder.futuresView.setVisibility(View.GONE);
                } else if(item.getAccountType().equalsIgnoreCase("MARGIN_ISO")) {
                    holder.spotView.setVisibility(View.GONE);
                    holder.marginView.setVisibility(View.VISIBLE);
                    holder.marginLabel.setText(context.getString(R.string.margin_iso));
                    holder.futuresView.setVisibility(View.GONE);
                } else if(item.getAccountType().equalsIgnoreCase("FUTURES")) {
                    holder.spotView.setVisibility(View.GONE);
                    holder.marginView.setVisibility(View.GONE);
                    holder.futuresView.setVisibility(View.VISIBLE);
                    // FUTURES and FUT_COIN_M share the futures badge and differ only in its label
                    // text.
                    holder.futuresLabel.setText(context.getString(R.string.futures));
                } else if(item.getAccountType().equalsIgnoreCase("FUT_COIN_M")) {
                    holder.spotView.setVisibility(View.GONE);
                    holder.marginView.setVisibility(View.GONE);
                    holder.futuresView.setVisibility(View.VISIBLE);
                    holder.futuresLabel.setText(context.getString(R.string.futures_coin_m_short));
                } else {
                    holder.spotView.setVisibility(View.GONE);
                    holder.marginView.setVisibility(View.GONE);
                    holder.futuresView.setVisibility(View.GONE);
                }
            }else {
                holder.spotView.setVisibility(View.GONE);
                holder.marginView.setVisibility(View.GONE);
                holder.futuresView.setVisibility(View.GONE);
            }

            // A non-null link group shows its icon, cropped to a circle by Glide, and a tap on
            // that icon opens a popup naming the group.
            final LinkGroup linkGroup = item.getLinkGroup();

            if(linkGroup != null) {
                holder.linkGroupView.setVisibility(View.VISIBLE);
                holder.linkGroupImage.setVisibility(View.VISIBLE);
                Glide.with(context)
                        .load(linkGroup.getIcon())
                        .apply(RequestOptions.circleCropTransform())
                        .into(holder.linkGroupImage);

                // The listener is created on each bind and captures this entry's linkGroup, so a
                // recycled holder opens the popup for the entry it currently shows.
                holder.linkGroupImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // A new popup is built from popup_content on every tap and sized to its
                        // content. Being outside-touchable and focusable lets a touch outside it
                        // close it.
                        final PopupWindow popup = new PopupWindow(context);
                        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                        View popupView = inflater.inflate(R.layout.popup_content, null);
                        popup.setContentView(popupView);
                        popup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
                        popup.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
                        popup.setOutsideTouchable(true);
                        popup.setFocusable(true);
                        String groupName = linkGroup.getName();

                        // The group name fills the format placeholder of
                        // bot_signal_created_info_text through String.format.
                        String infoText = String.format(context.getString(R.string.bot_signal_created_info_text), groupName);

                        TextView fiatLabel = (TextView)popupView.findViewById(R.id.info);
                        fiatLabel.setText(infoText);
                        popup.setBackgroundDrawable(new BitmapDrawable());
                        // The popup is anchored below the tapped group icon.
                        popup.showAsDropDown(holder.linkGroupImage);
                    }
                });
            }else {
                // INVISIBLE keeps the link group slot's space in the header while the image itself
                // is removed with GONE. Any listener left from an earlier bind cannot fire because
                // the image is not shown.
                holder.linkGroupView.setVisibility(View.INVISIBLE);
                holder.linkGroupImage.setVisibility(View.GONE);
            }

            // getTradingMarket and getMarket must be non-null, since both are lowercased or
            // uppercased below without a null check.
            String tradingCurrency = item.getTradingMarket();
            String mainCoin = item.getMarket();

            // tmpCoin is the icon key: the trading market in lowercase, with an underscore
            // prefixed when it starts with a digit, so 1inch becomes _1inch.
            String tmpCoin = tradingCurrency.toLowerCase();
            if (tmpCoin != null && !tmpCoin.isEmpty() && Character.isDigit(tmpCoin.charAt(0))) {
                tmpCoin = "_" + tmpCoin;
            }

            // In night mode the eur and usd keys switch to the eur_w and usd_w variants; the
            // comparison ignores case, although tmpCoin is already lowercase here.
            if (tmpCoin.equalsIgnoreCase("EUR") && UserPrefs.getInstanceWithContext(context).isNightModeEnabled()) {
                tmpCoin = "eur_w";
            } else if (tmpCoin.equalsIgnoreCase("USD") && UserPrefs.getInstanceWithContext(context).isNightModeEnabled()) {
                tmpCoin = "usd_w";
            }

            // buildCoinIconPath turns the key into a path that Glide then loads into the currency
            // icon.
            String iconPath = MarketFormatUtils.buildCoinIconPath(tmpCoin, context);

            Glide.with(context).load(iconPath).into(holder.currencyIcon);


            // Both market strings are shown in upper case; mainCoin is reused later as the unit
            // written after every profit amount.
            holder.currencySymbolLabel.setText(tradingCurrency.toUpperCase());
            holder.tradingMarketLabel.setText(mainCoin.toUpperCase());

            String startDateLabel = context.getString(R.string.start).toUpperCase() + " ";

            // The creation date is a count of seconds; a value of 0 or below hides the date label
            // altogether.
            double startDate = item.getCreationDate();

            if (startDate > 0) {
                Calendar startCalendar = Calendar.getInstance(Locale.ENGLISH);
                // The cast applies before the multiplication, so fractional seconds are dropped:
                // 12.9 becomes 12 and then 12000 ms. Multiplying a long keeps epoch values from
                // overflowing int.
                startCalendar.setTimeInMillis((long) startDate * 1000);
                // Time and day are formatted separately: the time as HH:mm follows the START label
                // on the first line, and the day as dd/MM/yyyy sits on the second.
                String startDateText = "" + DateFormat.format("HH:mm", startCalendar).toString();
                String startDateText2 = "" + DateFormat.format("dd/MM/yyyy", startCalendar).toString();
                holder.dateLabel.setText(startDateLabel + startDateText + "\n" + startDateText2);
                holder.dateLabel.setVisibility(View.VISIBLE);
            } else {
                holder.dateLabel.setVisibility(View.GONE);
            }

            // Operation rows are rebuilt from scratch on every bind. removeAllViews is needed
            // because a recycled holder would otherwise keep the previous entry's rows and stack
            // the new ones under them.
            final ArrayList<RenteNixOperationItem> operations = item.getOperationItems();
            holder.operationsContainer.removeAllViews();

            // When details are unavailable, no operation rows are inflated and the no-details view
            // is shown instead. The operations list is still read further down for the profit sum.
            if(item.isShowDetailsAvailable()) {
                holder.noDetailsView.setVisibility(View.GONE);
                // opCount is the zero-based position of the operation being drawn. It is compared
                // with item.getCurrentOp() to mark the current step, and it is shown one-based as
                // the row index.
                int opCount = 0;

                for (final RenteNixOperationItem operation : operations) {

                    // Each operation gets a freshly inflated row, so every view in it starts from
                    // the layout defaults rather than from an earlier bind.
                    View v = LayoutInflater.from(context).inflate(R.layout.trading_bot_item_new_row_op_rd_layout, null);

                    final TextView opTitleIndex = (TextView) v.findViewById(R.id.opTitleIndex);

                    final TextView opTitle = (TextView) v.findViewById(R.id.opTitle);
                    final TextView opStatus = (TextView) v.findViewById(R.id.opStatus);
                    final TextView trailingOpStatus = (TextView) v.findViewById(R.id.trailingOpStatus);
                    final ImageView statusIcon = (ImageView) v.findViewById(R.id.statusIcon);
                    final TextView typeLabel = (TextView) v.findViewById(R.id.typeLabel);
                    final View opResultView = v.findViewById(R.id.opResultContainer);
                    final TextView opResult = (TextView) v.findViewById(R.id.opResult);

                    // Operation types: 0 buy, 1 sell, 2 stop loss, 3 buy stop, 4 trailing sell, 5 trailing buy
                    boolean isBuy = false;
                    // Types 0, 3 and 5 count as buys. Every other type, unknown values included,
                    // is treated as a sell for colors and for comparing against the bid.
                    if (operation.getOperationType() == 0 || operation.getOperationType() == 3 || operation.getOperationType() == 5) {
                        isBuy = true;
                    }


                    // Types 2 to 5 get a two-line title: the kind of order on the first line and
                    // the action or trigger on the second. An unknown type leaves the title empty.
                    String opTitleText = "";

                    if (operation.getOperationType() == 0) {
                        opTitleText = context.getString(R.string.trading_bot_buy_title);
                        String type = context.getString(R.string.trading_bot_buy_title);
                    } else if (operation.getOperationType() == 1) {
                        opTitleText = context.getString(R.string.trading_bot_sell_title);
                        String type = context.getString(R.string.trading_bot_sell_title);
                    } else if (operation.getOperationType() == 2) {
                        opTitleText = context.getString(R.string.trading_bot_stoploss_title) + "\n" + context.getString(R.string.trading_bot_sell_title);
                        String type = context.getString(R.string.trading_bot_sell_title);
                    } else if (operation.getOperationType() == 3) {
                        opTitleText = context.getString(R.string.trading_bot_buystop_title) + "\n" + context.getString(R.string.trading_bot_buy_title);
                        String type = context.getString(R.string.trading_bot_buy_title);
                    } else if (operation.getOperationType() == 4) {
                        opTitleText = context.getString(R.string.trading_bot_trailing_sell_short_title) + "\n" + context.getString(R.string.trading_bot_trigger_price_title);
                        String type = context.getString(R.string.trading_bot_trailing_sell_title);
                    } else if (operation.getOperationType() == 5) {
                        opTitleText = context.getString(R.string.trading_bot_trailing_buy_short_title) + "\n" + context.getString(R.string.trading_bot_trigger_price_title);
                        String type = context.getString(R.string.trading_bot_trailing_buy_title);
                    }


                    // The one-letter type badge picks its background by checking, in order: the
                    // current step first, then filled status F, then discarded status D, otherwise
                    // the plain background. Buy types use the buy set of drawables and sell types
                    // the sell set.
                    if (operation.getOperationType() == 0) {

                        typeLabel.setText(context.getString(R.string.buy_title_initial));

                        if (opCount == item.getCurrentOp()) {
                            typeLabel.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_op_type_buy_current_background));
                        } else {
                            if ("F".equalsIgnoreCase(operation.getStatusId())) {
                                typeLabel.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_op_type_buy_filled_background));
                            } else if ("D".equalsIgnoreCase(operation.getStatusId())) {
                                typeLabel.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_op_type_buy_discarded_background));
                            } else {
                                typeLabel.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_op_type_buy_background));
                            }
                        }

                    } else if (operation.getOperationType() == 3) {

                        typeLabel.setText(context.getString(R.string.buy_stop_title_initial));

                        if (opCount == item.getCurrentOp()) {
                            typeLabel.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_op_type_buy_current_background));
                        } else {
                            if ("F".equalsIgnoreCase(operation.getStatusId())) {
                                typeLabel.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_op_type_buy_filled_background));
                            } else if ("D".equalsIgnoreCase(operation.getStatusId())) {
                                typeLabel.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_op_type_buy_discarded_background));
                            } else {
                                typeLabel.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_op_type_buy_background));
                            }
                        }

                    } else if (operation.getOperationType() == 5) {

                        typeLabel.setText(context.getString(R.string.trailing_buy_title_initial));

                        if (opCount == item.getCurrentOp()) {
                            typeLabel.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_op_type_buy_current_background));
                        } else {
                            if ("F".equalsIgnoreCase(operation.getStatusId())) {
                                typeLabel.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_op_type_buy_filled_background));
                            } else if ("D".equalsIgnoreCase(operation.getStatusId())) {
                                typeLabel.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_op_type_buy_discarded_background));
                            } else {
                                typeLabel.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_op_type_buy_background));
                            }
                        }

                    } else if (operation.getOperationType() == 1) {

                        typeLabel.setText(context.getString(R.string.sell_title_initial));

                        if (opCount == item.getCurrentOp()) {
                            typeLabel.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_op_type_sell_current_background));
                        } else {
                            if ("F".equalsIgnoreCase(operation.getStatusId())) {
                                typeLabel.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_op_type_sell_filled_background));
                            } else if ("D".equalsIgnoreCase(operation.getStatusId())) {
                                typeLabel.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_op_type_sell_discarded_background));
                            } else {
                                typeLabel.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_op_type_sell_background));
                            }
                        }

                    } else if (operation.getOperationType() == 2) {

                        typeLabel.setText(context.getString(R.string.stop_loss_title_initial));

                        if (opCount == item.getCurrentOp()) {
                            typeLabel.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_op_type_sell_current_background));
                        } else {
                            if ("F".equalsIgnoreCase(operation.getStatusId())) {
                                typeLabel.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_op_type_sell_filled_background));
                            } else if ("D".equalsIgnoreCase(operation.getStatusId())) {
                                typeLabel.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_op_type_sell_discarded_background));
                            } else {
                                typeLabel.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_op_type_sell_background));
                            }
                        }

                    } else if (operation.getOperationType() == 4) {

                        typeLabel.setText(context.getString(R.string.trailing_sell_title_initial));

                        if (opCount == item.getCurrentOp()) {
                            typeLabel.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_op_type_sell_current_background));
                        } else {
                            if ("F".equalsIgnoreCase(operation.getStatusId())) {
                                typeLabel.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_op_type_sell_filled_background));
                            } else if ("D".equalsIgnoreCase(operation.getStatusId())) {
                                typeLabel.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_op_type_sell_discarded_background));
                            } else {
                                typeLabel.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_op_type_sell_background));
                            }
                        }

                    } else {
                        // An unknown operation type hides the badge entirely.
                        typeLabel.setText("");
                        typeLabel.setVisibility(View.GONE);
                    }


                    // The units shown default to the filled units and fall back to the ordered
                    // units while nothing is filled; filled 0 and ordered 1.5 shows 1.50.
                    double op_units = operation.getStatusFilledUnits();

                    if(op_units == 0) {
                        op_units = operation.getUnits();
                    }

                    double op_total = operation.getTotal();

                    String priceText = "";
                    String buyOrSell = "";

                    // Each double becomes a BigDecimal rounded half-down to ten decimals, which
                    // the 0.00## pattern then truncates; 0.123456 prints as 0.1234.
                    String op_units_formatted = fourDecimalFormat.format(new BigDecimal(op_units).setScale(10,
                            RoundingMode.HALF_DOWN));
                    String op_total_formatted = fourDecimalFormat.format(new BigDecimal(op_total).setScale(10,
                            RoundingMode.HALF_DOWN));

                    double price = operation.getPrice();
                    double triggerPrice = operation.getTriggerPrice();

                    // Units still to be calculated are a percentage of another operation's units.
                    // While nothing is filled, the text names that share; for example 50 percent
                    // with reference 1 reads (50% OP2), because the reference is zero-based and
                    // shown one-based. Once something is filled, the filled units replace it.
                    if (operation.isUnitsStillToBeCalculated()) {
                        if(operation.getStatusFilledUnits() == 0) {
                            int equivStop = operation.getDynUnitsReference() + 1;
                            op_units_formatted = "(" + operation.getDynUnitsPerc() + "% OP" + equivStop + ")";
                        }else {
                            op_units_formatted = fourDecimalFormat.format(new BigDecimal(operation.getStatusFilledUnits()).setScale(10,
                                    RoundingMode.HALF_DOWN));
                        }
                    } else if(operation.getOperationType() == 2 || operation.getOperationType() == 3) {
                        // For stop loss (2) and buy stop (3), the filled units replace the ordered
                        // units chosen above.
                        op_units_formatted = fourDecimalFormat.format(new BigDecimal(operation.getStatusFilledUnits()).setScale(10,
                                RoundingMode.HALF_DOWN));
                    }

                    // With dynamic prices and no fixed price, the text becomes sign, offset, % and
                    // the reference name; sign +, offset 2 and reference R read +2%R. When a fixed
                    // price above 0 exists, the formatted price comes first and the reference id
                    // goes in brackets, reading like P (+2%I).
                    priceText = MarketFormatUtils.formatFullAmount(price);

                    if (operation.isDynamicPrices()) {
                        String ref = operation.getDynPriceReference();
                        String spacer = "";
                        if(price > 0) {
                            spacer = priceText + " (";
                            ref = operation.getDynPriceReferenceId();
                        }
                        priceText = spacer + operation.getDynPriceSign() + operation.getDynPriceOffset() + "%" + ref;
                        if(price > 0) {
                            priceText = priceText + ")";
                        }
                    }

                    // The trigger price text follows the same pattern but takes its own sign and
                    // offset, and it checks triggerPrice instead of price.
                    String triggerPriceText = MarketFormatUtils.formatFullAmount(triggerPrice);

                    if (operation.isDynamicPrices()) {
                        String ref = operation.getDynPriceReference();
                        String spacer = "";
                        if(triggerPrice > 0) {
                            spacer = triggerPriceText + " (";
                            ref = operation.getDynPriceReferenceId();
                        }
                        triggerPriceText = spacer + operation.getDynTriggerPriceSign() + operation.getDynTriggerPriceOffset() + "%" + ref;
                        if(triggerPrice > 0) {
                            triggerPriceText = triggerPriceText + ")";
                        }
                    }

                    // The row index is shown one-based with a dot; opCount 0 gives "1. ".
                    int opIndex = (opCount + 1);

                    String indexText = String.valueOf(opIndex).toUpperCase();
                    opTitleIndex.setText(indexText + ". ");

                    String limitPriceText = MarketFormatUtils.formatFullAmount(operation.getStatusLimitPrice());
                    String filledPriceText = MarketFormatUtils.formatFullAmount(operation.getStatusFilledPrice());

                    // Buys are compared against the ask and sells against the bid, so the
                    // condition reads IF ASK or IF BID, then the comparator and the trigger price.
                    if (isBuy) {
                        buyOrSell = context.getString(R.string.ask).toUpperCase();
                    } else {
                        buyOrSell = context.getString(R.string.bid).toUpperCase();
                    }

                    SpannableStringBuilder ssb = new SpannableStringBuilder("");

                    // When units are still to be calculated, the condition starts on its own line.
                    // For RANGE comparisons the trigger text gets a leading newline, so the range
                    // bounds start on a new line.
                    if(operation.isUnitsStillToBeCalculated()) {
                        ssb.append(opTitleText + " " + op_units_formatted + "\n" + ifLabel + " " + buyOrSell + " " + operation.getComparatorSymbol() + " " + triggerPriceText);
                    }else {
                        if (operation.getComparatorSymbol().equalsIgnoreCase("RANGE")) {
                            triggerPriceText = "\n" + triggerPriceText;
                        }
                        ssb.append(opTitleText + " " + op_units_formatted + " " + ifLabel + " " + buyOrSell + " " + operation.getComparatorSymbol() + " " + triggerPriceText);
                    }

                    // The title is colored green for buys and red for sells. The span covers only
                    // opTitleText, both lines of it when it has two.
                    if (isBuy) {
                        ssb.setSpan(new ForegroundColorSpan(MarketFormatUtils.resolveThemeColor(context, R.attr.positiveGreen)), 0, opTitleText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    } else {
                        ssb.setSpan(new ForegroundColorSpan(MarketFormatUtils.resolveThemeColor(context, R.attr.negativeRed)), 0, opTitleText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }

                    // Span offsets are lengths of the exact pieces appended above. With a title of
                    // length 3 and units 1.50, the bold units span runs from 4 to 8. Any change to
                    // the appended text must be mirrored in these measurements, or the spans land
                    // on the wrong characters.
                    int titleStartPos = new String(opTitleText + " ").length();

                    ssb.setSpan(new StyleSpan(Typeface.BOLD), titleStartPos, titleStartPos + op_units_formatted.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    // Start of the ASK or BID word: the same prefix as was appended, with a
                    // newline or a space before the IF label to match the branch taken above.
                    int startPosBid = 0;
                    if(operation.isUnitsStillToBeCalculated()) {
                        startPosBid = new String(opTitleText + " " + op_units_formatted + "\n" + ifLabel + " ").length();
                    }else {
                        startPosBid = new String(opTitleText + " " + op_units_formatted + " " + ifLabel + " ").length();
                    }

                    ssb.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorPrimary)), startPosBid, startPosBid + buyOrSell.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    // Start of the trigger price, after the comparator and one space. The bold
                    // span covers the whole trigger text, including its leading newline in the
                    // RANGE case.
                    int startPosPrice = 0;
                    if(operation.isUnitsStillToBeCalculated()) {
                        startPosPrice = new String(opTitleText + " " + op_units_formatted + "\n" + ifLabel + " " + buyOrSell + " " + operation.getComparatorSymbol() + " ").length();
                    }else {
                        startPosPrice = new String(opTitleText + " " + op_units_formatted + " " + ifLabel + " " + buyOrSell + " " + operation.getComparatorSymbol() + " ").length();
                    }

                    ssb.setSpan(new StyleSpan(Typeface.BOLD), startPosPrice, startPosPrice + triggerPriceText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


                    // RANGE comparisons append the top bound after a dash and make it bold, so a
                    // trigger of 10 and a top of 12 reads 10 - 12 with the formatted values.
                    if (operation.getComparatorSymbol().equalsIgnoreCase("RANGE")) {
                        String price2Text = MarketFormatUtils.formatFullAmount(operation.getTopRangePrice());
                        int startPosition = ssb.length();
                        int endPosition = startPosition + new String(" - " + price2Text).length();
                        ssb.append(" - " + price2Text);
                        ssb.setSpan(new StyleSpan(Typeface.BOLD), startPosition, endPosition, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }

                    int startPosition;
                    int endPosition;

                    // Plain buy and sell add a line with the price in bold. With dynamic prices
                    // that line shows the composed priceText rather than a bare number.
                    if (operation.getOperationType() == 0) {

                        startPosition = ssb.length() + new String("\n" + buyPriceLabel + ": ").length();
                        endPosition = startPosition + priceText.length();
                        ssb.append("\n" + buyPriceLabel + ": " + priceText);
                        ssb.setSpan(new StyleSpan(Typeface.BOLD), startPosition, endPosition, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    } else if (operation.getOperationType() == 1) {
                        startPosition = ssb.length() + new String("\n" + sellPriceLabel + ": ").length();
                        endPosition = startPosition + priceText.length();
                        ssb.append("\n" + sellPriceLabel + ": " + priceText);
                        ssb.setSpan(new StyleSpan(Typeface.BOLD), startPosition, endPosition, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    } else if (operation.getOperationType() == 2) {

                        // Stop loss shows its price as BID times the multiplier, plus the
                        // resulting limit when statusLimitPrice is above 0. Offsets step through
                        // the appended text: the highlighted BID word, then 3 characters of " * ",
                        // then the multiplier as String.valueOf prints it, then 3 characters of "
                        // = " and the limit.
                        if (operation.getStatusLimitPrice() > 0) {
                            startPosition = ssb.length() + new String("\n" + priceLabel + ": ").length();
                            endPosition = startPosition + bidLabel.length();
                            ssb.append("\n" + priceLabel + ": " + bidLabel + " * " + operation.getMultiplier() + " = " + limitPriceText);
                            ssb.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorPrimary)), startPosition, endPosition, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            startPosition = endPosition + new String(" * ").length();
                            endPosition = startPosition + String.valueOf(operation.getMultiplier()).length();
                            ssb.setSpan(new StyleSpan(Typeface.BOLD), startPosition, endPosition, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            startPosition = endPosition + new String(" = ").length();
                            endPosition = startPosition + String.valueOf(limitPriceText).length();
                            ssb.setSpan(new StyleSpan(Typeface.BOLD), startPosition, endPosition, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        } else {
                            startPosition = ssb.length() + new String("\n" + priceLabel + ": ").length();
                            endPosition = startPosition + bidLabel.length();
                            ssb.append("\n" + priceLabel + ": " + bidLabel + " * " + operation.getMultiplier());
                            ssb.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorPrimary)), startPosition, endPosition, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            startPosition = endPosition + new String(" * ").length();
                            endPosition = startPosition + String.valueOf(operation.getMultiplier()).length();
                            ssb.setSpan(new StyleSpan(Typeface.BOLD), startPosition, endPosition, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }

                    } else if (operation.getOperationType() == 3) {

                        // Buy stop repeats the stop loss layout with ASK in place of BID.
                        if (operation.getStatusLimitPrice() > 0) {
                            startPosition = ssb.length() + new String("\n" + priceLabel + ": ").length();
                            endPosition = startPosition + askLabel.length();
                            ssb.append("\n" + priceLabel + ": " + askLabel + " * " + operation.getMultiplier() + " = " + limitPriceText);
                            ssb.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorPrimary)), startPosition, endPosition, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            startPosition = endPosition + new String(" * ").length();
                            endPosition = startPosition + String.valueOf(operation.getMultiplier()).length();
                            ssb.setSpan(new StyleSpan(Typeface.BOLD), startPosition, endPosition, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            startPosition = endPosition + new String(" = ").length();
                            endPosition = startPosition + String.valueOf(limitPriceText).length();
                            ssb.setSpan(new StyleSpan(Typeface.BOLD), startPosition, endPosition, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        } else {
                            startPosition = ssb.length() + new String("\n" + priceLabel + ": ").length();
                            endPosition = startPosition + askLabel.length();
                            ssb.append("\n" + priceLabel + ": " + askLabel + " * " + operation.getMultiplier());
                            ssb.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorPrimary)), startPosition, endPosition, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            startPosition = endPosition + new String(" * ").length();
                            endPosition = startPosition + String.valueOf(operation.getMultiplier()).length();
                            ssb.setSpan(new StyleSpan(Typeface.BOLD), startPosition, endPosition, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                    } else if (operation.getOperationType() == 4) {

                        // Trailing sell discards the text built above and restarts as title,
                        // comparator and trigger price. The red span covers only the first title
                        // line, whose length is taken from the short-title string.
                        ssb.clear();
                        ssb.append(opTitleText + " " + operation.getComparatorSymbol() + " " + triggerPriceText);

                        int textLength = context.getString(R.string.trading_bot_trailing_sell_short_title).length();
                        ssb.setSpan(new ForegroundColorSpan(MarketFormatUtils.resolveThemeColor(context, R.attr.negativeRed)), 0, textLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                        if (operation.isEarlyStopLimitOrders()) {
                            textLength = context.getString(R.string.trading_bot_trailing_sell_short_title).length();
                            ssb.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorPrimary)), textLength, textLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }

                        int startIndex = new String(opTitleText + " " + operation.getComparatorSymbol() + " ").length();

                        int endIndex = startIndex + triggerPriceText.length();

                        ssb.setSpan(new StyleSpan(Typeface.BOLD), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                        // A limit price above 0 is shown directly when early stop-limit orders are
                        // on. Otherwise it appears as BID times multiplier equals the limit, on
                        // its own line.
                        if (operation.getStatusLimitPrice() > 0) {

                            if (operation.isEarlyStopLimitOrders()) {
                                // startIndex continues from the end of the trigger span. That end
                                // equals the current text length, because the trigger price is the
                                // last piece appended.
                                startIndex = endIndex + new String("\n" + sellPriceLabel + ": ").length();
                                endIndex = startIndex + limitPriceText.length();
                                ssb.append("\n" + sellPriceLabel + ": " + limitPriceText);

                                ssb.setSpan(new StyleSpan(Typeface.BOLD), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                            } else {

                                startIndex = ssb.length() + new String("\n" + sellPriceLabel + ":\n").length();
                                endIndex = startIndex + bidLabel.length();

                                ssb.append("\n" + sellPriceLabel + ":\n" + bidLabel + " * " + operation.getMultiplier() + " = " + limitPriceText);
                                ssb.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorPrimary)), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                                startIndex = endIndex + new String(" * ").length();
                                endIndex = startIndex + String.valueOf(operation.getMultiplier()).length();

                                ssb.setSpan(new StyleSpan(Typeface.BOLD), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                startIndex = endIndex + new String(" = ").length();
                                endIndex = startIndex + String.valueOf(limitPriceText).length();

                                ssb.setSpan(new StyleSpan(Typeface.BOLD), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                            }

                            // The stop line shows the trailing offset after a down triangle, then
                            // the units, both bold, reading like ▼STOP: 1.5% / UNITS: 2.00.
                            startIndex = ssb.length() + new String("\n" + "\u25BC" + stopLabel + ": ").length();
                            endIndex = startIndex + new String(operation.getStopOffset() + "%").length();

                            ssb.append("\n" + "\u25BC" + stopLabel + ": " + operation.getStopOffset() + "% / " + unitsLabel + ": " + op_units_formatted);

                            ssb.setSpan(new StyleSpan(Typeface.BOLD), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            startIndex = endIndex + new String(" / " + unitsLabel + ": ").length();
                            endIndex = startIndex + op_units_formatted.length();

                            ssb.setSpan(new StyleSpan(Typeface.BOLD), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                        } else {
                            // Without a limit price, early stop-limit orders show the highlighted
                            // pending label; otherwise the BID times multiplier formula is shown
                            // without its = part.
                            if (operation.isEarlyStopLimitOrders()) {

                                startIndex = ssb.length() + new String("\n" + sellPriceLabel + ": ").length();
                                endIndex = startIndex + pendingLabel.length();

                                ssb.append("\n" + sellPriceLabel + ": " + pendingLabel);
                                ssb.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorPrimary)), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                            } else {
                                startIndex = ssb.length() + new String("\n" + sellPriceLabel + ":\n").length();
                                endIndex = startIndex + bidLabel.length();
                                ssb.append("\n" + sellPriceLabel + ": " + bidLabel + " * " + operation.getMultiplier());
                                ssb.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorPrimary)), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                startIndex = endIndex + new String(" * ").length();
                                endIndex = startIndex + String.valueOf(operation.getMultiplier()).length();

                                ssb.setSpan(new StyleSpan(Typeface.BOLD), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            }

                            startIndex = ssb.length() + new String("\n" + "\u25BC" + stopLabel + ": ").length();
                            endIndex = startIndex + new String(operation.getStopOffset() + "%").length();

                            ssb.append("\n" + "\u25BC" + stopLabel + ": " + operation.getStopOffset() + "% / " + unitsLabel + ": " + op_units_formatted);

                            ssb.setSpan(new StyleSpan(Typeface.BOLD), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            startIndex = endIndex + new String(" / " + unitsLabel + ": ").length();
                            endIndex = startIndex + op_units_formatted.length();

                            ssb.setSpan(new StyleSpan(Typeface.BOLD), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                    } else if (operation.getOperationType() == 5) {

                        // Trailing buy mirrors trailing sell: green title, ASK instead of BID, and
                        // an up triangle on the stop line.
                        ssb.clear();
                        ssb.append(opTitleText + " " + operation.getComparatorSymbol() + " " + triggerPriceText);

                        int textLength = context.getString(R.string.trading_bot_trailing_buy_short_title).length();
                        ssb.setSpan(new ForegroundColorSpan(MarketFormatUtils.resolveThemeColor(context, R.attr.positiveGreen)), 0, textLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                        if (operation.isEarlyStopLimitOrders()) {
                            textLength = context.getString(R.string.trading_bot_trailing_buy_short_title).length();
                            ssb.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorPrimary)), textLength, textLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }

                        int startIndex = new String(opTitleText + " " + operation.getComparatorSymbol() + " ").length();

                        int endIndex = startIndex + triggerPriceText.length();

                        ssb.setSpan(new StyleSpan(Typeface.BOLD), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                        if (operation.getStatusLimitPrice() > 0) {

                            if (operation.isEarlyStopLimitOrders()) {
                                startIndex = endIndex + new String("\n" + buyPriceLabel + ": ").length();
                                endIndex = startIndex + limitPriceText.length();
                                ssb.append("\n" + buyPriceLabel + ": " + limitPriceText);

                                ssb.setSpan(new StyleSpan(Typeface.BOLD), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                            } else {

                                startIndex = ssb.length() + new String("\n" + buyPriceLabel + ":\n").length();
                                endIndex = startIndex + askLabel.length();

                                ssb.append("\n" + buyPriceLabel + ":\n" + askLabel + " * " + operation.getMultiplier() + " = " + limitPriceText);
                                ssb.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorPrimary)), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                                startIndex = endIndex + new String(" * ").length();
                                endIndex = startIndex + String.valueOf(operation.getMultiplier()).length();

                                ssb.setSpan(new StyleSpan(Typeface.BOLD), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                startIndex = endIndex + new String(" = ").length();
                                endIndex = startIndex + String.valueOf(limitPriceText).length();

                                ssb.setSpan(new StyleSpan(Typeface.BOLD), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                            }

                            // With custom modifier FT, the stop line shows the operation total
                            // instead of the units. getCustomModifier must be non-null here.
                            if (operation.getCustomModifier().equalsIgnoreCase("FT")) {
                                startIndex = ssb.length() + new String("\n" + "\u25B2" + stopLabel + ": ").length();
                                endIndex = startIndex + new String(operation.getStopOffset() + "%").length();

                                ssb.append("\n" + "\u25B2" + stopLabel + ": " + operation.getStopOffset() + "% / " + totalLabel + ": " + op_total_formatted);

                                ssb.setSpan(new StyleSpan(Typeface.BOLD), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                startIndex = endIndex + new String(" / " + totalLabel + ": ").length();
                                endIndex = startIndex + op_total_formatted.length();

                                ssb.setSpan(new StyleSpan(Typeface.BOLD), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            } else {
                                startIndex = ssb.length() + new String("\n" + "\u25B2" + stopLabel + ": ").length();
                                endIndex = startIndex + new String(operation.getStopOffset() + "%").length();

                                ssb.append("\n" + "\u25B2" + stopLabel + ": " + operation.getStopOffset() + "% / " + unitsLabel + ": " + op_units_formatted);

                                ssb.setSpan(new StyleSpan(Typeface.BOLD), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                startIndex = endIndex + new String(" / " + unitsLabel + ": ").length();
                                endIndex = startIndex + op_units_formatted.length();

                                ssb.setSpan(new StyleSpan(Typeface.BOLD), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            }

                        } else {
                            if (operation.isEarlyStopLimitOrders()) {

                                startIndex = ssb.length() + new String("\n" + buyPriceLabel + ": ").length();
                                endIndex = startIndex + pendingLabel.length();

                                ssb.append("\n" + buyPriceLabel + ": " + pendingLabel);
                                ssb.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorPrimary)), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                            } else {
                                startIndex = ssb.length() + new String("\n" + buyPriceLabel + ":\n").length();
                                endIndex = startIndex + askLabel.length();
                                ssb.append("\n" + buyPriceLabel + ": " + askLabel + " * " + operation.getMultiplier());
                                ssb.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorPrimary)), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                startIndex = endIndex + new String(" * ").length();
                                endIndex = startIndex + String.valueOf(operation.getMultiplier()).length();

                                ssb.setSpan(new StyleSpan(Typeface.BOLD), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            }

                            if (operation.getCustomModifier().equalsIgnoreCase("FT")) {
                                startIndex = ssb.length() + new String("\n" + "\u25B2" + stopLabel + ": ").length();
                                endIndex = startIndex + new String(operation.getStopOffset() + "%").length();

                                ssb.append("\n" + "\u25B2" + stopLabel + ": " + operation.getStopOffset() + "% / " + totalLabel + ": " + op_total_formatted);

                                ssb.setSpan(new StyleSpan(Typeface.BOLD), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                startIndex = endIndex + new String(" / " + totalLabel + ": ").length();
                                endIndex = startIndex + op_total_formatted.length();

                                ssb.setSpan(new StyleSpan(Typeface.BOLD), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            } else {
                                startIndex = ssb.length() + new String("\n" + "\u25B2" + stopLabel + ": ").length();
                                endIndex = startIndex + new String(operation.getStopOffset() + "%").length();

                                ssb.append("\n" + "\u25B2" + stopLabel + ": " + operation.getStopOffset() + "% / " + unitsLabel + ": " + op_units_formatted);

                                ssb.setSpan(new StyleSpan(Typeface.BOLD), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                startIndex = endIndex + new String(" / " + unitsLabel + ": ").length();
                                endIndex = startIndex + op_units_formatted.length();

                                ssb.setSpan(new StyleSpan(Typeface.BOLD), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            }
                        }
                    }

                    // opTitle receives the whole builder, spans included.
                    opTitle.setText(ssb);

                    // A null status id becomes empty so the equalsIgnoreCase checks below can run.
                    // An empty or unmatched id leaves both status lines blank.
                    String tmpStatusId = operation.getStatusId();

                    if (tmpStatusId == null) {
                        tmpStatusId = "";
                    }

                    // The trailing reference price is the operation's tracked extreme, or the
                    // entry's last price when that is 0.
                    double tmpLastPrice = operation.getStatusTrailingTop();
                    if (tmpLastPrice == 0) {
                        tmpLastPrice = item.getLastPrice();
                    }

                    String status = "";

                    String trailingText = "";

                    // Bot status -1 gives every operation the initializing text, whatever its own
                    // status id.
                    if (item.getStatus() == -1) {
                        status = context.getString(R.string.trading_bot_status_initializing);
                    } else if (tmpStatusId.equalsIgnoreCase("W")) {
                        status = context.getString(R.string.trading_bot_status_waiting);
                    } else if (tmpStatusId.equalsIgnoreCase("F")) {
                        // Filled trailing orders also show the tracked price, under maxBidLabel
                        // for a trailing sell or minAskLabel for a trailing buy.
                        if (operation.getOperationType() == 4) {
                            status = status + context.getString(R.string.trading_bot_status_filled);
                            trailingText = maxBidLabel + ": " + MarketFormatUtils.formatFullAmount(tmpLastPrice);
                        } else if (operation.getOperationType() == 5) {
                            status = status + context.getString(R.string.trading_bot_status_filled);
                            trailingText = minAskLabel + ": " + MarketFormatUtils.formatFullAmount(tmpLastPrice);
                        } else {
                            status = context.getString(R.string.trading_bot_status_filled);
                        }
                    } else if (tmpStatusId.equalsIgnoreCase("P")) {
                        if (operation.getOperationType() == 4) {
                            status = status + context.getString(R.string.trading_bot_status_stop_sell_placed_not_filled);
                            trailingText = maxBidLabel + ": " + MarketFormatUtils.formatFullAmount(tmpLastPrice);
                        } else if (operation.getOperationType() == 5) {
                            status = status + context.getString(R.string.trading_bot_status_stop_buy_placed_not_filled);
                            trailingText = minAskLabel + ": " + MarketFormatUtils.formatFullAmount(tmpLastPrice);
                        } else {
                            status = context.getString(R.string.trading_bot_status_placed_not_filled);
                        }
                    } else if (tmpStatusId.equalsIgnoreCase("D")) {
                        status = context.getString(R.string.trading_bot_status_discarded);
                    } else if (tmpStatusId.equalsIgnoreCase("E")) {
                        // The error status appends the entry-level error message, so every errored
                        // row of one entry shows the same message.
                        status = context.getString(R.string.trading_bot_status_error) + ": " + item.getErrorMessage();
                    } else if (tmpStatusId.equalsIgnoreCase("C")) {
                        status = context.getString(R.string.trading_bot_status_canceled);
                    } else if (tmpStatusId.equalsIgnoreCase("T")) {
                        // While trailing, the row shows how far the current price has moved from
                        // the tracked extreme. For a trailing sell, a top of 100 and a bid of 95
                        // give -(1 - 0.95) * 100 = -5, shown as ▼5.00% once the minus sign is
                        // stripped. The change stays 0 unless the bid is below the top and both
                        // are positive.
                        if (operation.getOperationType() == 4) {

                            String priceFormatted = MarketFormatUtils.formatFullAmount(tmpLastPrice);

                            double bid = item.getBid();
                            double priceVariation = 0;
                            if (bid < tmpLastPrice && tmpLastPrice > 0 && bid > 0) {
                                priceVariation = -(1 - (bid / tmpLastPrice)) * 100;
                            }

                            // This local format, also 0.00 with rounding DOWN, truncates the
                            // percentage, so 5.678 prints as 5.67.
                            DecimalFormat twoDecimalFormat = (DecimalFormat) NumberFormat.getNumberInstance(LocaleConstants.US_LOCALE);
                            twoDecimalFormat.setRoundingMode(RoundingMode.DOWN);
                            twoDecimalFormat.applyPattern("0.00");

                            trailingText = maxBidLabel + ": " + priceFormatted + " \u25BC" + twoDecimalFormat.format(priceVariation).replace("-", "") + "%";

                            status = context.getString(R.string.trading_bot_status_trailing);

                        } else if (operation.getOperationType() == 5) {

                            String priceFormatted = MarketFormatUtils.formatFullAmount(tmpLastPrice);

                            double ask = item.getAsk();
                            double priceVariation = 0;
                            // For a trailing buy, a tracked price of 100 and an ask of 105 give
                            // -(1 - 1.05) * 100 = 5, shown as ▲5.00%. The change stays 0 unless
                            // the ask is above the tracked price and both are positive.
                            if (ask > tmpLastPrice && tmpLastPrice > 0 && ask > 0) {
                                priceVariation = -(1 - (ask / tmpLastPrice)) * 100;
                            }

                            DecimalFormat twoDecimalFormat = (DecimalFormat) NumberFormat.getNumberInstance(LocaleConstants.US_LOCALE);
                            twoDecimalFormat.setRoundingMode(RoundingMode.DOWN);
                            twoDecimalFormat.applyPattern("0.00");

                            trailingText = minAskLabel + ": " + priceFormatted + " \u25B2" + twoDecimalFormat.format(priceVariation).replace("-", "") + "%";

                            status = context.getString(R.string.trading_bot_status_trailing);

                        }
                    }

                    opStatus.setText(status);

                    // The trailing line is hidden when empty, so only trailing orders whose status
                    // is F, P or T show it.
                    if (trailingText != null && !trailingText.isEmpty()) {
                        trailingOpStatus.setText(trailingText);
                        trailingOpStatus.setVisibility(View.VISIBLE);
                    } else {
                        trailingOpStatus.setVisibility(View.GONE);
                    }

                    // Filled rows get a green tick, discarded, errored or canceled rows get a red
                    // cross, and the current step gets an arrow in the primary text color. Other
                    // rows use INVISIBLE rather than GONE, so the icon keeps its space and the row
                    // text stays aligned.
                    if (tmpStatusId.equalsIgnoreCase("F")) {

                        statusIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.green_tick2));
                        ImageViewCompat.setImageTintList(statusIcon, ColorStateList.valueOf(MarketFormatUtils.resolveThemeColor(context, R.attr.positiveGreen)));
                        statusIcon.setVisibility(View.VISIBLE);

                    } else if (tmpStatusId.equalsIgnoreCase("D") ||
                            tmpStatusId.equalsIgnoreCase("E") || tmpStatusId.equalsIgnoreCase("C")) {
                        statusIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.red_cross2));
                        ImageViewCompat.setImageTintList(statusIcon, ColorStateList.valueOf(MarketFormatUtils.resolveThemeColor(context, R.attr.negativeRed)));
                        statusIcon.setVisibility(View.VISIBLE);
                    } else {
                        if (opCount == item.getCurrentOp()) {
                            statusIcon.setImageDrawable(ContextCompat.getDrawable(context, com.caldroid.R.drawable.right_arrow));
                            ImageViewCompat.setImageTintList(statusIcon, ColorStateList.valueOf(MarketFormatUtils.resolveThemeColor(context, R.attr.textPrimaryColor)));
                            statusIcon.setVisibility(View.VISIBLE);
                        } else {
                            statusIcon.setVisibility(View.INVISIBLE);
                        }
                    }

                    // Filled rows add a result line such as BOUGHT 1.234 AT price. The verb is
                    // green or red, the units and price are bold, and the units come from the
                    // 0.00# format applied to the raw double.
                    if (tmpStatusId.equalsIgnoreCase("F")) {

                        String filledUnits = threeDecimalFormat.format(operation.getStatusFilledUnits());

                        SpannableStringBuilder opResultBuilder = new SpannableStringBuilder("");

                        String buySellText = "";

                        if (isBuy) {
                            buySellText = context.getString(R.string.trading_bot_bought_title);
                        } else {
                            buySellText = context.getString(R.string.trading_bot_sold_title);
                        }

                        opResultBuilder.append(buySellText + " " + filledUnits + " AT " + filledPriceText);
                        if (isBuy) {
                            opResultBuilder.setSpan(new ForegroundColorSpan(MarketFormatUtils.resolveThemeColor(context, R.attr.positiveGreen)), 0, buySellText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        } else {
                            opResultBuilder.setSpan(new ForegroundColorSpan(MarketFormatUtils.resolveThemeColor(context, R.attr.negativeRed)), 0, buySellText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }

                        // pos is where the units start, one space after the verb. pos2 is where
                        // the filled price starts, after the literal " AT ".
                        int pos = (buySellText + " ").length();

                        opResultBuilder.setSpan(new StyleSpan(Typeface.BOLD), pos, pos + filledUnits.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                        int pos2 = new String(buySellText + " " + filledUnits + " AT ").length();

                        opResultBuilder.setSpan(new StyleSpan(Typeface.BOLD), pos2, pos2 + filledPriceText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                        opResult.setText(opResultBuilder);

                        opResultView.setVisibility(View.VISIBLE);
                    } else {
                        opResultView.setVisibility(View.GONE);
                    }

                    // opCount advances only after the row is attached, so rows of unknown type
                    // still count toward the index and the current-step match.
                    holder.operationsContainer.addView(v);

                    opCount++;
                }
            }else {
                holder.noDetailsView.setVisibility(View.VISIBLE);
            }

            SpannableStringBuilder builder = new SpannableStringBuilder("");

            int startPosition = 0;
            int endPosition = 0;

            SpannableStringBuilder resultStatusBuilder = new SpannableStringBuilder("");

            // opNumber turns the zero-based current step into the one-based number shown in the
            // headline; current step 2 reads as 3.
            int opNumber = item.getCurrentOp() + 1;
            double profit = 0;

            // Bot status: -1 initializing, 0 waiting, 1 error, 2 canceled, 3 completed with stop, 4 completed
            switch (item.getStatus()) {
                // Waiting and initializing share the waiting headline. No profit is summed for
                // them, so the result line stays hidden.
                case -1:
                case 0:

                    builder.append(context.getString(R.string.waiting_at_op) + " " + opNumber);
                    break;
                // The completed, completed-with-stop, error and canceled cases all sum filled
                // operations the same way. They differ only in the headline text and its color.
                case 4:

                    builder.append(context.getString(R.string.completed_successfully));

                    startPosition = 0;
                    endPosition = builder.toString().length();
                    builder.setSpan(new ForegroundColorSpan(MarketFormatUtils.resolveThemeColor(context, R.attr.positiveGreen)), startPosition, endPosition, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


                    // Realized profit counts only operations with status F: buys subtract their
                    // value and sells add it. Outside FUT_COIN_M the value is price times units,
                    // so buying 2 at 100 and selling 2 at 110 gives -200 + 220 = 20. Unknown
                    // operation types add nothing.
                    for (RenteNixOperationItem operation : operations) {
                        if ("F".equalsIgnoreCase(operation.getStatusId())) {
                            double opPrice = operation.getStatusFilledPrice();
                            double opUnits = operation.getStatusFilledUnits();

                            // For FUT_COIN_M the value is units times contract size divided by
                            // price. With contract size 100, buying 10 at 50 costs 20 and selling
                            // 10 at 40 returns 25, a profit of 5. Operations with price 0 are
                            // skipped, which also avoids dividing by zero.
                            if ("FUT_COIN_M".equalsIgnoreCase(item.getAccountType())) {

                                if (opPrice > 0) {
                                    if (operation.getOperationType() == 0 || operation.getOperationType() == 3 || operation.getOperationType() == 5) {
                                        // BUY
                                        double curTotal = (opUnits * item.getContractSize()) / opPrice;

                                        profit = profit - curTotal;
                                    } else if (operation.getOperationType() == 1 || operation.getOperationType() == 2 || operation.getOperationType() == 4) {
                                        // SELL
                                        double curTotal = (opUnits * item.getContractSize()) / opPrice;

                                        profit = profit + curTotal;
                                    }
                                }
                            } else {
                                if (operation.getOperationType() == 0 || operation.getOperationType() == 3 || operation.getOperationType() == 5) {
                                    // BUY
                                    double curTotal = opPrice * opUnits;

                                    profit = profit - curTotal;
                                } else if (operation.getOperationType() == 1 || operation.getOperationType() == 2 || operation.getOperationType() == 4) {
                                    // SELL
                                    double curTotal = opPrice * opUnits;

                                    profit = profit + curTotal;
                                }
                            }
                        }
                    }

                    // The sum starts at 0 on every bind and is shown in bold, followed by the
                    // market symbol.
                    String profitString = MarketFormatUtils.formatFullAmount(profit) + " " + mainCoin;

                    resultStatusBuilder.append(profitString);

                    startPosition = 0;
                    endPosition = profitString.length();

                    resultStatusBuilder.setSpan(new StyleSpan(Typeface.BOLD), startPosition, endPosition, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    break;
                case 3:
                    // Same sum as the completed case, under a red headline.
                    builder.append(context.getString(R.string.completed_with_stop_order));

                    startPosition = 0;
                    endPosition = builder.toString().length();
                    builder.setSpan(new ForegroundColorSpan(MarketFormatUtils.resolveThemeColor(context, R.attr.negativeRed)), startPosition, endPosition, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    for (RenteNixOperationItem operation : operations) {
                        if ("F".equalsIgnoreCase(operation.getStatusId())) {
                            double opPrice = operation.getStatusFilledPrice();
                            double opUnits = operation.getStatusFilledUnits();

                            if ("FUT_COIN_M".equalsIgnoreCase(item.getAccountType())) {

                                if (opPrice > 0) {
                                    if (operation.getOperationType() == 0 || operation.getOperationType() == 3 || operation.getOperationType() == 5) {
                                        // BUY
                                        double curTotal = (opUnits * item.getContractSize()) / opPrice;

                                        profit = profit - curTotal;
                                    } else if (operation.getOperationType() == 1 || operation.getOperationType() == 2 || operation.getOperationType() == 4) {
                                        // SELL
                                        double curTotal = (opUnits * item.getContractSize()) / opPrice;

                                        profit = profit + curTotal;
                                    }
                                }
                            } else {
                                if (operation.getOperationType() == 0 || operation.getOperationType() == 3 || operation.getOperationType() == 5) {
                                    // BUY
                                    double curTotal = opPrice * opUnits;

                                    profit = profit - curTotal;
                                } else if (operation.getOperationType() == 1 || operation.getOperationType() == 2 || operation.getOperationType() == 4) {
                                    // SELL
                                    double curTotal = opPrice * opUnits;

                                    profit = profit + curTotal;
                                }
                            }
                        }
                    }

                    String profitString3 = MarketFormatUtils.formatFullAmount(profit) + " " + mainCoin;

                    resultStatusBuilder.append(profitString3);

                    startPosition = 0;
                    endPosition = profitString3.length();

                    resultStatusBuilder.setSpan(new StyleSpan(Typeface.BOLD), startPosition, endPosition, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    break;
                case 1:
                    // The error headline names the one-based step in red and is followed by the
                    // same realized sum.
                    builder.append(context.getString(R.string.error_at_op) + " " + opNumber);

                    startPosition = 0;
                    endPosition = builder.toString().length();
                    builder.setSpan(new ForegroundColorSpan(MarketFormatUtils.resolveThemeColor(context, R.attr.negativeRed)), startPosition, endPosition, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    for (RenteNixOperationItem operation : operations) {
                        if ("F".equalsIgnoreCase(operation.getStatusId())) {
                            double opPrice = operation.getStatusFilledPrice();
                            double opUnits = operation.getStatusFilledUnits();

                            if ("FUT_COIN_M".equalsIgnoreCase(item.getAccountType())) {

                                if (opPrice > 0) {
                                    if (operation.getOperationType() == 0 || operation.getOperationType() == 3 || operation.getOperationType() == 5) {
                                        // BUY
                                        double curTotal = (opUnits * item.getContractSize()) / opPrice;

                                        profit = profit - curTotal;
                                    } else if (operation.getOperationType() == 1 || operation.getOperationType() == 2 || operation.getOperationType() == 4) {
                                        // SELL
                                        double curTotal = (opUnits * item.getContractSize()) / opPrice;

                                        profit = profit + curTotal;
                                    }
                                }
                            } else {
                                if (operation.getOperationType() == 0 || operation.getOperationType() == 3 || operation.getOperationType() == 5) {
                                    // BUY
                                    double curTotal = opPrice * opUnits;

                                    profit = profit - curTotal;
                                } else if (operation.getOperationType() == 1 || operation.getOperationType() == 2 || operation.getOperationType() == 4) {
                                    // SELL
                                    double curTotal = opPrice * opUnits;

                                    profit = profit + curTotal;
                                }
                            }
                        }
                    }

                    String profitString2 = MarketFormatUtils.formatFullAmount(profit) + " " + mainCoin;

                    resultStatusBuilder.append(profitString2);

                    startPosition = 0;
                    endPosition = profitString2.length();

                    resultStatusBuilder.setSpan(new StyleSpan(Typeface.BOLD), startPosition, endPosition, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    break;
                case 2:
                    // The canceled headline, like the error one, names the step and shows the sum
                    // realized so far.
                    builder.append(context.getString(R.string.canceled_at_op) + " " + opNumber);

                    startPosition = 0;
                    endPosition = builder.toString().length();
                    builder.setSpan(new ForegroundColorSpan(MarketFormatUtils.resolveThemeColor(context, R.attr.negativeRed)), startPosition, endPosition, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    for (RenteNixOperationItem operation: operations) {
                        if("F".equalsIgnoreCase(operation.getStatusId())) {
                            double opPrice = operation.getStatusFilledPrice();
                            double opUnits = operation.getStatusFilledUnits();

                            if("FUT_COIN_M".equalsIgnoreCase(item.getAccountType())) {

                                if(opPrice > 0) {
                                    if(operation.getOperationType() == 0 || operation.getOperationType() == 3 || operation.getOperationType() == 5) {
                                        // BUY
                                        double curTotal = (opUnits * item.getContractSize()) / opPrice;

                                        profit = profit - curTotal;
                                    }else if(operation.getOperationType() == 1 || operation.getOperationType() == 2 || operation.getOperationType() == 4) {
                                        // SELL
                                        double curTotal = (opUnits * item.getContractSize()) / opPrice;

                                        profit = profit + curTotal;
                                    }
                                }
                            } else {
                                if(operation.getOperationType() == 0 || operation.getOperationType() == 3 || operation.getOperationType() == 5) {
                                    // BUY
                                    double curTotal = opPrice * opUnits;

                                    profit = profit - curTotal;
                                }else if(operation.getOperationType() == 1 || operation.getOperationType() == 2 || operation.getOperationType() == 4) {
                                    // SELL
                                    double curTotal = opPrice * opUnits;

                                    profit = profit + curTotal;
                                }
                            }
                        }
                    }

                    String profitString4 = MarketFormatUtils.formatFullAmount(profit) + " " + mainCoin;

                    resultStatusBuilder.append(profitString4);

                    startPosition = 0;
                    endPosition = profitString4.length();

                    resultStatusBuilder.setSpan(new StyleSpan(Typeface.BOLD), startPosition, endPosition, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    break;
                // Any other status leaves both the headline and the result line empty.
                default:
                    break;
            }

            // Pausing replaces only the headline text, not the result line, so a paused bot with a
            // computed sum still shows it.
            if (item.isPaused()) {
                builder.clear();
                builder.append(context.getString(R.string.paused_by_user));
            }

            // The result line is visible only when a profit string was built, which happens for
            // statuses 1 to 4.
            if(!resultStatusBuilder.toString().isEmpty()) {
                holder.resultStatusText.setText(resultStatusBuilder);
                holder.resultStatusText.setVisibility(View.VISIBLE);
            }else {
                holder.resultStatusText.setVisibility(View.GONE);
            }

            holder.resumeStatusText.setText(builder);

            // An ask or bid of 0 clears the label.
            if(item.getAsk() != 0) {
                holder.askValueLabel.setText(MarketFormatUtils.formatFullAmount(item.getAsk()));
            } else {
                holder.askValueLabel.setText("");
            }

            if(item.getBid() != 0) {
                holder.bidValueLabel.setText(MarketFormatUtils.formatFullAmount(item.getBid()));
            } else {
                holder.bidValueLabel.setText("");
            }

            // Click handlers are reassigned on every bind so they capture the entry this holder
            // now shows. The copy button reports its entry whatever its text color.
            holder.copyButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onCopyClick(item);
                    }
                }
            });

            // The container and the currency area both trigger the same item callback.
            holder.containerView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onItemClick(item);
                    }
                }
            });

            holder.currencyView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onItemClick(item);
                    }
                }
            });

            // A logo is shown for any non-empty exchange code except BYB, and only when
            // exchangeDisplayName yields a non-empty name. The drawable is looked up by name:
            // logo_transparent_ plus the lowercased code, so code ABC gives logo_transparent_abc.
            // Any exception in this block hides the logo instead of breaking the bind.
            if(item.getExchange() != null && !item.getExchange().isEmpty() && !item.getExchange().equalsIgnoreCase("BYB")) {
               try  {
                   String exchangeName = MarketFormatUtils.exchangeDisplayName(item.getExchange());
                    if(exchangeName != null && !exchangeName.isEmpty()) {
                        holder.exchangeLogo.setVisibility(View.VISIBLE);

                        String res = "logo_transparent_" + item.getExchange().toLowerCase();
                        // getIdentifier returns 0 when no drawable of that name exists in the
                        // package.
                        int id = context.getResources().getIdentifier(res, "drawable", context.getPackageName());
                        holder.exchangeLogo.setImageResource(id);

                        // The popup fills bot_exchange_creation_info_text with the display name
                        // captured at bind time.
                        holder.exchangeLogo.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                final PopupWindow popup = new PopupWindow(context);
                                LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                                View popupView = inflater.inflate(R.layout.popup_content, null);
                                popup.setContentView(popupView);
                                popup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
                                popup.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
                                popup.setOutsideTouchable(true);
                                popup.setFocusable(true);

                                String infoText = String.format(context.getString(R.string.bot_exchange_creation_info_text), exchangeName);

                                TextView fiatLabel = (TextView)popupView.findViewById(R.id.info);
                                fiatLabel.setText(infoText);
                                popup.setBackgroundDrawable(new BitmapDrawable());
                                popup.showAsDropDown(holder.exchangeLogo);
                            }
                        });
                    }else {
                        holder.exchangeLogo.setVisibility(View.GONE);
                    }
                }catch (Exception e) {
                    holder.exchangeLogo.setVisibility(View.GONE);
                }
            }else {
                holder.exchangeLogo.setVisibility(View.GONE);
            }

            // Availability on the exchange only changes the copy button's text color; taps are
            // forwarded either way.
            if(item.isAvailableOnExchange()) {
                holder.copyButton.setTextColor(MarketFormatUtils.resolveThemeColor(context, R.attr.textPrimaryColor));
            }else {
                holder.copyButton.setTextColor(MarketFormatUtils.resolveThemeColor(context, R.attr.disabledButtonTextColor));
            }

            // Previous runs are stored as one string separated by #, and the count is the number
            // of parts: a#b#c gives 3. String.split drops trailing empty parts, so a#b# gives 2.
            if(item.getOperationsAggregate() != null && !item.getOperationsAggregate().isEmpty()) {
                int times = item.getOperationsAggregate().split("#").length;
                double aggregateProfit = item.getAggregateProfit();
                MarketFormatUtils.isFuturesMarket(item.getAccountType());

                holder.resumeAggregateView.setVisibility(View.VISIBLE);

                SpannableStringBuilder aggregateSsb = new SpannableStringBuilder("");
                // The count is highlighted in the primary color; its span starts one space after
                // the previously_completed text.
                aggregateSsb.append(context.getString(R.string.previously_completed) + " " + times + " " + context.getString(R.string.times).toLowerCase());
                int start = new String(context.getString(R.string.previously_completed) + " ").length();
                int end = start + String.valueOf(times).length();
                aggregateSsb.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorPrimary)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                holder.aggregateCountText.setText(aggregateSsb);

                SpannableStringBuilder aggregateSsb2 = new SpannableStringBuilder("");
                // The aggregate profit is read from the entry, not summed here, and is shown in
                // bold followed by the market symbol.
                String profitAgregated = MarketFormatUtils.formatFullAmount(aggregateProfit) + " " + mainCoin;
                aggregateSsb2.append(context.getString(R.string.previously_total_profit) + " " + profitAgregated);

                start = new String(context.getString(R.string.previously_total_profit) + " ").length();
                end = start + profitAgregated.length();
                aggregateSsb2.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                holder.aggregateProfitText.setText(aggregateSsb2);

                // This listener is set only when aggregates exist. Otherwise the whole aggregate
                // view is GONE, so a listener left from an earlier bind cannot be tapped.
                holder.aggregateInfoIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (listener != null) {
                            listener.onAggregateClick(item);
                        }
                    }
                });
            }else {
                holder.resumeAggregateView.setVisibility(View.GONE);
            }

        }

    }

    /**
     * RecyclerView calls this for each position it displays. The method looks up the entry in the
     * adapter's list and leaves all drawing to bindRenteNixItem.
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // The position must be within the current list. The item at that position is bound as a
        // RenteNixViewHolder.
        final RenteNixItem item = items.get(position);
        bindRenteNixItem((RenteNixTopActiveAdapter.RenteNixViewHolder) holder, item, position);
    }

    /**
     * Every row uses the same layout. It is inflated against the parent for layout parameters but
     * not attached, since RecyclerView attaches rows itself.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RenteNixTopActiveAdapter.RenteNixViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.trading_bot_top_active_item_row_rd, parent, false));
    }

    /**
     * Tap callbacks: onItemClick for the container and currency area, onCopyClick for the copy
     * button, and onAggregateClick for the aggregate info icon. Each receives the entry that was
     * bound when its handler was set.
     */
    public interface RenteNixActionListener{
        void onItemClick(RenteNixItem item);
        void onCopyClick(RenteNixItem item);
        void onAggregateClick(RenteNixItem item);
    }

}
