/*
 * Shows a ranked list of trading bots in a RecyclerView, one row per RenteNixItem. Each row holds
 * the rank, account badges, coin icon and market, an end or start time, a numbered list of
 * operations with styled instructions and statuses, a run summary with net result, the current ask
 * and bid, an exchange logo and a box for previous runs. The adapter keeps its own list, which
 * replaceItems refills and refreshItem redraws a row of; RecyclerView calls onCreateViewHolder,
 * then onBindViewHolder, which hands each item to bindRow. bindRow rewrites the row on every bind
 * and empties the operation container first, so operation rows from a previously bound bot never
 * remain. Clicks go to an optional RenteNixClickListener that is read only when a click happens.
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
import android.view.WindowManager;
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
import app.util.TradingConstants.LocaleConstants;
import app.util.MarketFormatUtils;

/**
 * Uses the raw RecyclerView.Adapter and a raw ArrayList, so the element type is enforced only by
 * the casts in onBindViewHolder and refreshItem.
 */
public class RenteNixTopProfitAdapter extends RecyclerView.Adapter {

    /**
     * Created in the constructor and never reassigned; replaceItems clears and refills this same
     * list object.
     */
    private ArrayList items;
    /**
     * Optional. Every click handler reads this field when the click happens and does nothing while
     * it is null, so setListener may be called before or after rows are bound.
     */
    private RenteNixClickListener listener;

    /**
     * All formatters use the US locale, so the decimal separator is always ".", and
     * RoundingMode.DOWN, so extra digits are cut rather than rounded. This pattern always prints
     * eight decimals, e.g. 0.5 gives 0.50000000 and 1.123456789 gives 1.12345678.
     */
    private DecimalFormat fixedEightDecimalFormat;

    /**
     * "0" digits are mandatory and "#" digits optional, so twoDecimalFormat always prints two
     * decimals (2.999 gives 2.99) and threeDecimalFormat two or three (2.5 gives 2.50, 2.3456
     * gives 2.345).
     */
    private DecimalFormat twoDecimalFormat;
    private DecimalFormat threeDecimalFormat;
    /**
     * sixDecimalFormat prints two to six decimals and formats executed units in the filled-result
     * line, e.g. 0.123456789 gives 0.123456 and 3 gives 3.00. fourDecimalFormat prints two to four
     * decimals and formats units and total amounts in the operation text.
     */
    private DecimalFormat sixDecimalFormat;
    private DecimalFormat fourDecimalFormat;

    /**
     * Initialised at declaration but only configured in the constructor: truncating, with two to
     * eight decimals, e.g. 0.1234567891 gives 0.12345678.
     */
    DecimalFormat flexEightDecimalFormat = (DecimalFormat) NumberFormat.getNumberInstance(LocaleConstants.US_LOCALE);
    private Context context;

    private boolean compactMode;
    private SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yy HH:mm");
    /**
     * When false, a bot whose details are not available gets the details_not_available text in the
     * empty view; when true, the empty view keeps the text its layout defines.
     */
    private boolean showDetailsHint;

    /**
     * Configures every formatter before copying the items. A null or empty items argument leaves
     * an empty list, so getItemCount returns 0. Only the elements are copied, so later changes to
     * the caller's list reach the adapter only through replaceItems.
     */
    public RenteNixTopProfitAdapter(Context context, ArrayList items, boolean compactMode, boolean showDetailsHint) {
        this.context = context;
        this.items = new ArrayList<>();
        fixedEightDecimalFormat = (DecimalFormat) NumberFormat.getNumberInstance(LocaleConstants.US_LOCALE);
        // Each formatter needs its own rounding mode and pattern; with DOWN, 0.129 under "0.00"
        // prints 0.12, not 0.13.
        fixedEightDecimalFormat.setRoundingMode(RoundingMode.DOWN);
        fixedEightDecimalFormat.applyPattern("0.00000000");

        twoDecimalFormat = (DecimalFormat) NumberFormat.getNumberInstance(LocaleConstants.US_LOCALE);
        twoDecimalFormat.setRoundingMode(RoundingMode.DOWN);
        twoDecimalFormat.applyPattern("0.00");

        threeDecimalFormat = (DecimalFormat) NumberFormat.getNumberInstance(LocaleConstants.US_LOCALE);
        threeDecimalFormat.setRoundingMode(RoundingMode.DOWN);
        threeDecimalFormat.applyPattern("0.00#");

        sixDecimalFormat = (DecimalFormat) NumberFormat.getNumberInstance(LocaleConstants.US_LOCALE);
        sixDecimalFormat.setRoundingMode(RoundingMode.DOWN);
        sixDecimalFormat.applyPattern("0.00####");

        fourDecimalFormat = (DecimalFormat) NumberFormat.getNumberInstance(LocaleConstants.US_LOCALE);
        fourDecimalFormat.setRoundingMode(RoundingMode.DOWN);
        fourDecimalFormat.applyPattern("0.00##");

        flexEightDecimalFormat.setRoundingMode(RoundingMode.DOWN);
        flexEightDecimalFormat.applyPattern("0.00######");

        if (items != null && !items.isEmpty())
            this.items.addAll(items);

        this.compactMode = compactMode;
        this.showDetailsHint = showDetailsHint;
    }

    /**
     * Replaces any earlier listener; rows already bound pick up the new one on their next click
     * because handlers read the field then.
     */
    public void setListener(RenteNixClickListener listener) {
        this.listener = listener;
    }

    /**
     * Finds the row of an item and asks RecyclerView to rebind only that row, which runs bindRow
     * again with the item's current data.
     */
    public void refreshItem(RenteNixItem item) {
        int position = 0;

        if (items != null) {
            Iterator iterator = items.iterator();
            // Compares references with !=, not equals, so only the exact instance held in the list
            // matches; an equal copy does not. The counter stops at the first match, e.g. an item
            // held third leaves position at 2.
            while (iterator.hasNext() && (RenteNixItem) iterator.next() != item) {
                position++;
            }
        }

        // notifyItemChanged makes RecyclerView call onBindViewHolder again for this position.
        notifyItemChanged(position);
    }

    /*
     * Replaces all elements of the dataset with the given ones
     */
    public void replaceItems(ArrayList items) {
        // Keeps the adapter's own list object instead of storing the argument, so the adapter
        // never shares the caller's list. notifyDataSetChanged then rebinds every visible row,
        // since no finer change information is computed.
        if (this.items != null) {
            this.items.clear();
            this.items.addAll(items);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        // Counts the adapter's own list, so it reflects the last constructor call or replaceItems,
        // not the caller's list.
        return items != null ? items.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Every item must be a RenteNixItem, and every holder must come from onCreateViewHolder.
        RenteNixItem bot = (RenteNixItem) items.get(position);
        bindRow((RenteNixItemViewHolder) viewHolder, bot, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // There is only one view type, so viewType is ignored and every row uses this layout.
        // attachToRoot is false because RecyclerView attaches the row itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.trading_bot_top_profit_item_row_rd, parent, false);
        return new RenteNixItemViewHolder(v);
    }

    /**
     * Looks up every child view once, when the row is created, so binding does not search the view
     * tree again. The fields are public so bindRow can fill them, and bindRow uses them without
     * null checks, so the row layout must contain every one of these ids.
     */
    public static class RenteNixItemViewHolder extends RecyclerView.ViewHolder {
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

        public RenteNixItemViewHolder(View v) {
            super(v);
            spotView = v.findViewById(R.id.spotView);
            marginView = v.findViewById(R.id.marginView);
            marginLabel = v.findViewById(R.id.marginLabel);
            futuresView = v.findViewById(R.id.futuresView);
            futuresLabel = v.findViewById(R.id.futuresLabel);
            virtualView = v.findViewById(R.id.virtualView);
            linkGroupView = v.findViewById(R.id.linkGroupView);
            linkGroupImage = v.findViewById(R.id.linkGroupImage);

            askValueLabel = v.findViewById(R.id.askValueLabel);
            bidValueLabel = v.findViewById(R.id.bidValueLabel);

            dateLabel = v.findViewById(R.id.date);

            containerView = v.findViewById(R.id.containerView);
            colorView = v.findViewById(R.id.colorView);
            currencyView = v.findViewById(R.id.currency_view);
            currencyIcon = v.findViewById(R.id.currency_icon);

            currencySymbol = v.findViewById(R.id.currencySymbol);
            tradingMarket = v.findViewById(R.id.tradingMarket);

            copyButton = v.findViewById(R.id.copyButton);

            opView = v.findViewById(R.id.op_view);
            resumeView = v.findViewById(R.id.resumeView);
            resumeStatusText = v.findViewById(R.id.resumeStatusText);
            resultStatusText = v.findViewById(R.id.resultStatusText);
            resumeAggregateView = v.findViewById(R.id.resumeAggregateView);
            aggregateCountText = v.findViewById(R.id.aggregateCountText);
            aggregateProfitText = v.findViewById(R.id.aggregateProfitText);
            aggregateInfoIcon = v.findViewById(R.id.aggregateInfoIcon);

            noDetailsView = v.findViewById(R.id.no_details_view);
            emptyText = v.findViewById(R.id.empty_text);
            rankValue = v.findViewById(R.id.rankValue);
            exchangeLogo = v.findViewById(R.id.exchangeLogo);
        }
    };

    /**
     * Fills a row from one bot in a fixed order: header badges, link group, coin and market, date,
     * operation list, run summary and net result, ask and bid, click handlers, exchange logo,
     * copy-button colour and the previous-runs box. With a null bot nothing is changed, so the
     * holder keeps its previous content.
     */
    private void bindRow(RenteNixItemViewHolder myViewHolder, RenteNixItem bot, int position) {
        if (bot != null) {
            //Labels
            String preText = context.getString(R.string.if_label).toUpperCase();

            // Uppercased labels shared by all operation rows below; they are fetched once per bind
            // rather than once per operation.
            String atText = context.getString(R.string.at).toUpperCase();
            String buyText = context.getString(R.string.buy_price).toUpperCase();
            String sellText = context.getString(R.string.sell_price).toUpperCase();

            String stopPriceText = context.getString(R.string.stop_price).toUpperCase();

            String checkOrderText = context.getString(R.string.price).toUpperCase();

            String bidText = context.getString(R.string.bid).toUpperCase();
            String askText = context.getString(R.string.ask).toUpperCase();
            String unitsText = context.getString(R.string.units).toUpperCase();

            String stopText = context.getString(R.string.stop).toUpperCase();
            String pendingText = context.getString(R.string.pending).toUpperCase();

            String totalText = context.getString(R.string.total_text).toUpperCase();
            String bidInfoText = context.getString(R.string.top_bid).toUpperCase();
            String askInfoText = context.getString(R.string.low_ask).toUpperCase();

            String manualText = context.getString(R.string.balance);

            // The rank is shown with a leading "#", e.g. rank 3 gives "#3".
            String spotText = "#" + String.valueOf(bot.getRank());
            myViewHolder.rankValue.setText(spotText);

            // Virtual bots show an extra marker. The marker is hidden explicitly otherwise,
            // because a recycled holder may still show it from an earlier bot.
            if (bot.isVirtual()) {
                myViewHolder.virtualView.setVisibility(View.VISIBLE);
            } else {
                myViewHolder.virtualView.setVisibility(View.GONE);
            }

            // Badges appear only when ExchangeFuturesList offers more than one account type.
            // Matching ignores case: MARGIN and MARGIN_ISO share the margin badge with different
            // text, FUTURES and FUT_COIN_M share the futures badge, and an unknown or null type
            // hides all three.
            if (bot.getAccountType() != null && ExchangeFuturesList.ACCOUNT_TYPES.length > 1) {
                if (bot.getAccountType().equalsIgnoreCase("EXCHANGE")) {
                    myViewHolder.spotView.setVisibility(View.VISIBLE);
                    myViewHolder.marginView.setVisibility(View.GONE);
                    myViewHolder.futuresView.setVisibility(View.GONE);
                } else if (bot.getAccountType().equalsIgnoreCase("MARGIN")) {
                    myViewHolder.spotView.setVisibility(View.GONE);
                    myViewHolder.marginView.setVisibility(View.VISIBLE);
                    myViewHolder.marginLabel.setText(context.getString(R.string.margin));
                    myViewHolder.futuresView.setVisibility(View.GONE);
                } else if (bot.getAccountType().equalsIgnoreCase("MARGIN_ISO")) {
                    myViewHolder.spotView.setVisibility(View.GONE);
                    myViewHolder.marginView.setVisibility(View.VISIBLE);
                    myViewHolder.marginLabel.setText(context.getString(R.string.margin_iso));
                    myViewHolder.futuresView.setVisibility(View.GONE);
                } else if (bot.getAccountType().equalsIgnoreCase("FUTURES")) {
                    myViewHolder.spotView.setVisibility(View.GONE);
                    myViewHolder.marginView.setVisibility(View.GONE);
                    myViewHolder.futuresView.setVisibility(View.VISIBLE);
                    myViewHolder.futuresLabel.setText(context.getString(R.string.futures));
                } else if (bot.getAccountType().equalsIgnoreCase("FUT_COIN_M")) {
                    myViewHolder.spotView.setVisibility(View.GONE);
                    myViewHolder.marginView.setVisibility(View.GONE);
                    myViewHolder.futuresView.setVisibility(View.VISIBLE);
                    myViewHolder.futuresLabel.setText(context.getString(R.string.futures_coin_m_short));
                } else {
                    myViewHolder.spotView.setVisibility(View.GONE);
                    myViewHolder.marginView.setVisibility(View.GONE);
                    myViewHolder.futuresView.setVisibility(View.GONE);
                }
            } else {
                myViewHolder.spotView.setVisibility(View.GONE);
                myViewHolder.marginView.setVisibility(View.GONE);
                myViewHolder.futuresView.setVisibility(View.GONE);
            }

            // A bot tied to a link group shows the group's round icon, and tapping the icon
            // explains where the bot came from.
            LinkGroup linkGroup = bot.getLinkGroup();
            if (linkGroup != null) {
                myViewHolder.linkGroupView.setVisibility(View.VISIBLE);
                myViewHolder.linkGroupImage.setVisibility(View.VISIBLE);

                // Glide loads the group icon cropped to a circle. Because the target is the
                // holder's ImageView, a later load into the same recycled view replaces this one.
                Glide.with(context)
                        .load(linkGroup.getIcon()).apply(RequestOptions.circleCropTransform())
                        .into(myViewHolder.linkGroupImage);

                // The handler captures this bind's linkGroup and builds a new popup on every tap.
                // The popup is focusable and closes on outside touches.
                myViewHolder.linkGroupImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        PopupWindow popup = new PopupWindow(context);
                        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                        View popupView = layoutInflater.inflate(R.layout.popup_content, null);
                        popup.setContentView(popupView);

                        // Set content width and height
                        popup.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
                        popup.setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
                        // Closes the popup window when touch outside of it - when looses focus
                        popup.setOutsideTouchable(true);
                        popup.setFocusable(true);
                        // Show anchored to button

                        String linkGroupName = linkGroup.getName();
                        // String.format fills the group name into the resource string using the
                        // default locale.
                        String finalText = String.format(context.getString(R.string.bot_signal_created_info_text), linkGroupName);

                        TextView info = popupView.findViewById(R.id.info);
                        info.setText(finalText);
                        popup.setBackgroundDrawable(new BitmapDrawable());
                        // Sets a background drawable before showing, then shows the popup below
                        // the tapped icon.
                        popup.showAsDropDown(myViewHolder.linkGroupImage);
                    }
                });
            } else {
                // INVISIBLE keeps the container's space, so neighbouring views do not shift, while
                // the image itself is removed from layout.
                myViewHolder.linkGroupView.setVisibility(View.INVISIBLE);
                myViewHolder.linkGroupImage.setVisibility(View.GONE);
            }


            String coinName = bot.getCoinName();
            String tradingName = bot.getTradingName();
            String currencyLow = coinName.toLowerCase();
            // Prefixes an underscore when the lowercased coin name starts with a digit, e.g.
            // "1inch" becomes "_1inch", because Android resource names cannot start with a digit.
            if (currencyLow != null && !currencyLow.isEmpty() && Character.isDigit(currencyLow.charAt(0)))
                currencyLow = "_" + currencyLow;

            //Refresh wallet currency icons by night mode
            if (currencyLow.equalsIgnoreCase("EUR") && UserPrefs.getInstanceWithContext(context).isNightModeEnabled())
                currencyLow = "eur_w";
            else if (currencyLow.equalsIgnoreCase("USD") && UserPrefs.getInstanceWithContext(context).isNightModeEnabled())
                currencyLow = "usd_w";

            // The adjusted name, which becomes "eur_w" or "usd_w" for EUR and USD in night mode,
            // is turned into an icon path by buildCoinIconPath, and Glide loads that path into the
            // coin icon.
            String mRes = MarketFormatUtils.buildCoinIconPath(currencyLow, context);
            Glide.with(context).load(mRes).into(myViewHolder.currencyIcon);

            myViewHolder.currencySymbol.setText(coinName);

            //Market name
            myViewHolder.tradingMarket.setText(tradingName);

            //Date
            String label = context.getString(R.string.end).toUpperCase() + ". ";
            // Times are in seconds. A finished time of 0 means the bot has not ended, so the
            // creation time is shown instead, labelled START rather than END.
            double timeInSeconds = bot.getFinishedDate();
            if (timeInSeconds == 0) {
                timeInSeconds = bot.getCreationDate();
                label = context.getString(R.string.start).toUpperCase() + ". ";
            }
            // When both times are 0 or negative, the date label is hidden.
            if (timeInSeconds > 0) {
                Calendar cal = Calendar.getInstance(Locale.ENGLISH);
                // The (long) cast applies to timeInSeconds before the multiply, so fractional
                // seconds are dropped, e.g. 12.7 gives 12000 ms. The text becomes "END. HH:mm" (or
                // START) on the first line and the date on the second, in the device's default
                // time zone.
                cal.setTimeInMillis((long) timeInSeconds * 1000);
                String time = label + DateFormat.format("HH:mm", cal).toString();
                String date = DateFormat.format("dd/MM/yyyy", cal).toString();
                myViewHolder.dateLabel.setText(time + "\n" + date);
                myViewHolder.dateLabel.setVisibility(View.VISIBLE);
            } else {
                myViewHolder.dateLabel.setVisibility(View.GONE);
            }


            ArrayList<RenteNixOperationItem> ops = bot.getOperationItems();

            // A recycled holder still contains the operation rows of the bot it showed before, so
            // they are removed before anything is added.
            myViewHolder.opView.removeAllViews();

            // When details are available, the empty view is hidden and one freshly inflated row
            // per operation is appended, in list order.
            if (bot.isShowDetailsAvailable()) {
                myViewHolder.noDetailsView.setVisibility(View.GONE);

                int i = 0;
                // i counts only the rows actually added. It supplies the displayed number and is
                // compared with the bot's current operation index to place the arrow icon.
                for (RenteNixOperationItem op : ops) {

                    // An operation that fails to render is skipped and does not take a number
                    try {
                        LayoutInflater inflater = LayoutInflater.from(context);
                        View opTextContainer;
                        // A new row is inflated for every operation with no parent, so changes
                        // made to its views, such as hiding typeLabel for an unknown type, affect
                        // only this operation.
                        opTextContainer = inflater.inflate(R.layout.trading_bot_item_new_row_op_rd_layout, null);
                        TextView indexTitle = opTextContainer.findViewById(R.id.opTitleIndex);
                        TextView opTitle = opTextContainer.findViewById(R.id.opTitle);
                        TextView opStatus = opTextContainer.findViewById(R.id.opStatus);
                        TextView opTrailingStatus = opTextContainer.findViewById(R.id.trailingOpStatus);
                        ImageView statusIcon = opTextContainer.findViewById(R.id.statusIcon);

                        TextView typeLabel = opTextContainer.findViewById(R.id.typeLabel);
                        View opResultContainer = opTextContainer.findViewById(R.id.opResultContainer);
                        TextView opResult = opTextContainer.findViewById(R.id.opResult);

                        // Buy side: buy (0), buy stop (3) and trailing buy (5)
                        boolean isBuy;
                        if (op.getType() == 0 || op.getType() == 3 || op.getType() == 5) {
                            isBuy = true;
                        } else {
                            isBuy = false;
                        }

                        final String opTitleText;

                        // Titles by type code: 0 buy, 1 sell, 2 stop-loss plus sell, 3 buy-stop
                        // plus buy, 5 trailing-buy short title plus trigger-price title, and 4
                        // trailing-sell likewise. Any other code gets an empty title. Two-part
                        // titles are joined with "\n", which the colour spans for types 4 and 5
                        // depend on.
                        switch (op.getType()) {
                            case 0:
                                opTitleText = context.getString(R.string.trading_bot_buy_title);
                                context.getString(R.string.trading_bot_buy_title);
                                break;
                            case 1:
                                opTitleText = context.getString(R.string.trading_bot_sell_title);
                                context.getString(R.string.trading_bot_sell_title);
                                break;
                            case 2:
                                opTitleText = context.getString(R.string.trading_bot_stoploss_title) + "\n" + context.getString(R.string.trading_bot_sell_title);
                                context.getString(R.string.trading_bot_sell_title);
                                break;
                            case 3:
                                opTitleText = context.getString(R.string.trading_bot_buystop_title) + "\n" + context.getString(R.string.trading_bot_buy_title);
                                context.getString(R.string.trading_bot_buy_title);
                                break;
                            case 5:
                                opTitleText = context.getString(R.string.trading_bot_trailing_buy_short_title) + "\n" + context.getString(R.string.trading_bot_trigger_price_title);
                                context.getString(R.string.trading_bot_trailing_buy_title);
                                break;
                            case 4:
                                opTitleText = context.getString(R.string.trading_bot_trailing_sell_short_title) + "\n" + context.getString(R.string.trading_bot_trigger_price_title);
                                context.getString(R.string.trading_bot_trailing_sell_title);
                                break;
                            default:
                                opTitleText = "";
                                break;
                        }

                        // The one-letter badge uses the buy background for types 0, 3 and 5 and
                        // the sell background for 1, 2 and 4, matching the isBuy split.
                        switch (op.getType()) {
                            case 0:
                                typeLabel.setText(context.getString(R.string.buy_title_initial));
                                typeLabel.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_op_type_buy_background));
                                break;
                            case 1:
                                typeLabel.setText(context.getString(R.string.sell_title_initial));
                                typeLabel.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_op_type_sell_background));
                                break;
                            case 2:
                                typeLabel.setText(context.getString(R.string.stop_loss_title_initial));
                                typeLabel.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_op_type_sell_background));
                                break;
                            case 3:
                                typeLabel.setText(context.getString(R.string.buy_stop_title_initial));
                                typeLabel.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_op_type_buy_background));
                                break;
                            case 5:
                                typeLabel.setText(context.getString(R.string.trailing_buy_title_initial));
                                typeLabel.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_op_type_buy_background));
                                break;
                            case 4:
                                typeLabel.setText(context.getString(R.string.trailing_sell_title_initial));
                                typeLabel.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_op_type_sell_background));
                                break;
                            default:
                                typeLabel.setText("");
                                typeLabel.setVisibility(View.GONE);
                                break;
                        }

                        double amount = op.getTotalAmount();
                        // new BigDecimal(double) holds the exact binary value, so it is first
                        // rounded to 10 places and only then truncated by fourDecimalFormat. For
                        // example, 0.3 is stored just below 0.3, and the DOWN formatter alone
                        // would print 0.2999; after setScale, 0.3000000000 prints 0.30. Larger
                        // values are cut to four places, e.g. 1.23456789 gives 1.2345.
                        String priceText = fourDecimalFormat.format(new BigDecimal(op.getUnits()).setScale(10, RoundingMode.HALF_DOWN));
                        String amountText = fourDecimalFormat.format(new BigDecimal(amount).setScale(10, RoundingMode.HALF_DOWN));

                        double totalPriceG = op.getPrice();
                        double totalFGTotal = op.getTriggerPrice();

                        // Units taken from another operation: while nothing has executed, the text
                        // shows the share and the source, e.g. percent P and unitsOpIndex 1 give
                        // "(P% OP2)" because the index is shown 1-based. Once units have executed,
                        // the executed units replace it. Stop-loss (2) and buy-stop (3) otherwise
                        // always show executed units rather than configured ones.
                        if (op.isUnitsFromOp()) {
                            if (op.getExecutedUnits() == 0.0) {
                                int opNumToUse = op.getUnitsOpIndex() + 1;
                                priceText = "(" + op.getUnitsPercent() + "% OP" + opNumToUse + ")";
                            } else {
                                double priceD = op.getExecutedUnits();
                                priceText = fourDecimalFormat.format(new BigDecimal(priceD).setScale(10, RoundingMode.HALF_DOWN));
                            }
                        } else if (op.getType() == 2 || op.getType() == 3) {
                            double priceD = op.getExecutedUnits();
                            priceText = fourDecimalFormat.format(new BigDecimal(priceD).setScale(10, RoundingMode.HALF_DOWN));
                        }

                        // totalPrice is the configured order price as formatted by
                        // formatFullAmount; for dynamic prices it is rewritten below as an offset
                        // from a reference.
                        String totalPrice = MarketFormatUtils.formatFullAmount(totalPriceG);

                        // Dynamic prices are written as sign, offset, "%" and a reference text.
                        // When a concrete price exists (greater than 0), it comes first, the
                        // offset goes in parentheses and the short reference text is used, e.g.
                        // price text "100.5" gives "100.5 (" + sign + offset + "%" + short
                        // reference + ")". With no price, the long reference text follows the
                        // offset and no parentheses are added.
                        if (op.isDynamicPrices()) {
                            String modifierOff = op.getReferenceText();
                            String priceD = "";
                            if (totalPriceG > 0) {
                                priceD = totalPrice + " (";
                                modifierOff = op.getReferenceShortText();
                            }
                            totalPrice = priceD + op.getDynPriceSign() + op.getDynPriceOffset() + "%" + modifierOff;
                            if (totalPriceG > 0) {
                                totalPrice = totalPrice + ")";
                            }
                        }

                        String totalPriceFEUR = MarketFormatUtils.formatFullAmount(totalFGTotal);

                        // The same rule applies to the trigger price, with the trigger's own sign
                        // and offset but the same reference texts.
                        if (op.isDynamicPrices()) {
                            String modifierOff = op.getReferenceText();
                            String priceD = "";
                            if (totalFGTotal > 0) {
                                priceD = totalPriceFEUR + " (";
                                modifierOff = op.getReferenceShortText();
                            }
                            totalPriceFEUR = priceD + op.getDynTriggerPriceSign() + op.getDynTriggerPriceOffset() + "%" + modifierOff;
                            if (totalFGTotal > 0) {
                                totalPriceFEUR = totalPriceFEUR + ")";
                            }
                        }


                        // opNumber is written back into i at the end of the try, so the next
                        // successfully built row continues the numbering from here.
                        int opNumber = i + 1;
                        indexTitle.setText(String.valueOf(opNumber).toUpperCase() + ". ");

                        String result;
                        String priceFText;
                        // result is the configured price and priceFText the executed price. The
                        // first feeds the "= result" part of the stop and trailing lines, the
                        // second the filled-result line.
                        result = MarketFormatUtils.formatFullAmount(op.getPrice());
                        priceFText = MarketFormatUtils.formatFullAmount(op.getExecutedPrice());
                        String bidOrAskString;

                        // Buy-side operations are described against the ask and sell-side
                        // operations against the bid.
                        if (isBuy) {
                            bidOrAskString = context.getString(R.string.ask).toUpperCase();
                        } else {
                            bidOrAskString = context.getString(R.string.bid).toUpperCase();
                        }

                        SpannableStringBuilder spannedItem = new SpannableStringBuilder("");

                        // For a RANGE condition, the trigger text starts on its own line, and the
                        // top of the range is appended after it further down.
                        if (op.getCondition().equalsIgnoreCase("RANGE")) {
                            totalPriceFEUR = "\n" + totalPriceFEUR;
                        }

                        // Base sentence: title, units, IF label, ASK or BID, condition and
                        // trigger. Every span offset below is the length of a prefix of this exact
                        // string, so changing any piece or separator here means changing the
                        // matching offset computation in the same way.
                        spannedItem.append(opTitleText + " " + priceText + " " + preText + " " + bidOrAskString + " " + op.getCondition() + " " + totalPriceFEUR);

                        int startIndex;
                        int endIndex;

                        // Only the title, from 0 to opTitleText.length(), is coloured: the theme's
                        // positive green for buy-side, negative red for sell-side.
                        if (isBuy) {
                            startIndex = 0;
                            endIndex = opTitleText.length();
                            int colorBid = MarketFormatUtils.resolveThemeColor(context, R.attr.positiveGreen);
                            spannedItem.setSpan(new ForegroundColorSpan(colorBid), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        } else {
                            startIndex = 0;
                            endIndex = opTitleText.length();
                            int colorAsk = MarketFormatUtils.resolveThemeColor(context, R.attr.negativeRed);
                            spannedItem.setSpan(new ForegroundColorSpan(colorAsk), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }

                        // Offsets are rebuilt from the same pieces, e.g. a title of length 3 puts
                        // the bold units from 4 up to 4 plus the units length, after the single
                        // space.
                        startIndex = new String(opTitleText + " ").length();
                        endIndex = startIndex + priceText.length();
                        spannedItem.setSpan(new StyleSpan(Typeface.BOLD), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                        // The ASK or BID word starts after the title, units and IF label with
                        // their spaces, and gets the primary colour.
                        startIndex = new String(opTitleText + " " + priceText + " " + preText + " ").length();
                        endIndex = startIndex + bidOrAskString.length();
                        spannedItem.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorPrimary)), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                        // The trigger text is bold to its end, including any leading newline added
                        // for RANGE.
                        startIndex = new String(opTitleText + " " + priceText + " " + preText + " " + bidOrAskString + " " + op.getCondition() + " ").length();
                        endIndex = startIndex + totalPriceFEUR.length();
                        spannedItem.setSpan(new StyleSpan(Typeface.BOLD), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                        // startIndex is taken before the append, so it points at the start of " -
                        // top"; the whole appended piece, dash included, is bold.
                        if (op.getCondition().equalsIgnoreCase("RANGE")) {
                            String topRangeText = MarketFormatUtils.formatFullAmount(op.getRangeTop());
                            startIndex = spannedItem.length();
                            endIndex = startIndex + new String(" - " + topRangeText).length();
                            spannedItem.append(" - " + topRangeText);
                            spannedItem.setSpan(new StyleSpan(Typeface.BOLD), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }

                        // Each type then adds a second line. For buy (0) and sell (1), the start
                        // is computed before the append as the current length plus the label
                        // prefix, so it lands on the first character of totalPrice once appended.
                        if (op.getType() == 0) {

                            startIndex = spannedItem.length() + new String("\n" + buyText + ": ").length();
                            endIndex = startIndex + totalPrice.length();
                            spannedItem.append("\n" + buyText + ": " + totalPrice);
                            spannedItem.setSpan(new StyleSpan(Typeface.BOLD), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                        } else if (op.getType() == 1) {

                            startIndex = spannedItem.length() + new String("\n" + sellText + ": ").length();
                            endIndex = startIndex + totalPrice.length();
                            spannedItem.append("\n" + sellText + ": " + totalPrice);
                            spannedItem.setSpan(new StyleSpan(Typeface.BOLD), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                        } else if (op.getType() == 2) {

                            // Stop-loss (2): the check line reads PRICE: BID * multiplier,
                            // followed by "= result" when a configured price exists. BID is
                            // coloured and the multiplier and result are bold; each next start is
                            // the previous end plus the separator length, e.g. BID ending at 20
                            // puts the multiplier at 23, after " * ".
                            if (op.getPrice() > 0) {
                                startIndex = spannedItem.length() + new String("\n" + checkOrderText + ": ").length();
                                endIndex = startIndex + new String(bidText).length();
                                spannedItem.append("\n" + checkOrderText + ": " + bidText + " * " + op.getMultiplier() + " = " + result);

                                spannedItem.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorPrimary)), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                                startIndex = endIndex + new String(" * ").length();
                                endIndex = startIndex + String.valueOf(op.getMultiplier()).length();
                                spannedItem.setSpan(new StyleSpan(Typeface.BOLD), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                                startIndex = endIndex + new String(" = ").length();
                                endIndex = startIndex + String.valueOf(result).length();
                                spannedItem.setSpan(new StyleSpan(Typeface.BOLD), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            } else {
                                startIndex = spannedItem.length() + new String("\n" + checkOrderText + ": ").length();
                                endIndex = startIndex + new String(bidText).length();
                                spannedItem.append("\n" + checkOrderText + ": " + bidText + " * " + op.getMultiplier());

                                spannedItem.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorPrimary)), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                                startIndex = endIndex + new String(" * ").length();
                                endIndex = startIndex + String.valueOf(op.getMultiplier()).length();
                                spannedItem.setSpan(new StyleSpan(Typeface.BOLD), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            }

                        } else if (op.getType() == 3) {

                            // Buy-stop (3) builds the same check line as stop-loss, with ASK in
                            // place of BID.
                            if (op.getPrice() > 0) {
                                startIndex = spannedItem.length() + new String("\n" + checkOrderText + ": ").length();
                                endIndex = startIndex + new String(askText).length();
                                spannedItem.append("\n" + checkOrderText + ": " + askText + " * " + op.getMultiplier() + " = " + result);

                                spannedItem.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorPrimary)), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                                startIndex = endIndex + new String(" * ").length();
                                endIndex = startIndex + String.valueOf(op.getMultiplier()).length();
                                spannedItem.setSpan(new StyleSpan(Typeface.BOLD), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                                startIndex = endIndex + new String(" = ").length();
                                endIndex = startIndex + String.valueOf(result).length();
                                spannedItem.setSpan(new StyleSpan(Typeface.BOLD), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            } else {
                                startIndex = spannedItem.length() + new String("\n" + checkOrderText + ": ").length();
                                endIndex = startIndex + new String(askText).length();
                                spannedItem.append("\n" + checkOrderText + ": " + askText + " * " + op.getMultiplier());

                                spannedItem.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorPrimary)), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                                startIndex = endIndex + new String(" * ").length();
                                endIndex = startIndex + String.valueOf(op.getMultiplier()).length();
                                spannedItem.setSpan(new StyleSpan(Typeface.BOLD), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            }

                        } else if (op.getType() == 4) {

                            // Trailing sell (4) discards the base sentence and starts again with
                            // title, condition and trigger, because BID and the units are shown on
                            // the lines added after it.
                            spannedItem.clear();
                            spannedItem.append(opTitleText + " " + op.getCondition() + " " + totalPriceFEUR);

                            startIndex = 0;
                            // Only the short title before the "\n" in opTitleText is coloured, so
                            // the end is the length of that resource string rather than of the
                            // whole title.
                            endIndex = context.getString(R.string.trading_bot_trailing_sell_short_title).length();
                            int colorAsk = MarketFormatUtils.resolveThemeColor(context, R.attr.negativeRed);
                            spannedItem.setSpan(new ForegroundColorSpan(colorAsk), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                            startIndex = new String(opTitleText + " " + op.getCondition() + " ").length();
                            endIndex = startIndex + totalPriceFEUR.length();
                            spannedItem.setSpan(new StyleSpan(Typeface.BOLD), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                            // With a configured price, BID goes on its own line after the sell
                            // label, then a ▼ line shows the stop percent and the units from
                            // priceText, both bold.
                            if (op.getPrice() > 0) {
                                startIndex = spannedItem.length() + new String("\n" + sellText + ":\n").length();
                                endIndex = startIndex + new String(bidText).length();
                                spannedItem.append("\n" + sellText + ":\n" + bidText + " * " + op.getMultiplier() + " = " + result);

                                spannedItem.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorPrimary)), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                                startIndex = endIndex + new String(" * ").length();
                                endIndex = startIndex + String.valueOf(op.getMultiplier()).length();
                                spannedItem.setSpan(new StyleSpan(Typeface.BOLD), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                                startIndex = endIndex + new String(" = ").length();
                                endIndex = startIndex + String.valueOf(result).length();
                                spannedItem.setSpan(new StyleSpan(Typeface.BOLD), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                                startIndex = spannedItem.length() + new String("\n\u25BC" + stopText + ": ").length();
                                endIndex = startIndex + new String(op.getStopPercent() + "%").length();
                                spannedItem.append("\n\u25BC" + stopText + ": " + op.getStopPercent() + "% / " + unitsText + ": " + priceText);
                                spannedItem.setSpan(new StyleSpan(Typeface.BOLD), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                                startIndex = endIndex + new String(" / " + unitsText + ": ").length();
                                endIndex = startIndex + priceText.length();
                                spannedItem.setSpan(new StyleSpan(Typeface.BOLD), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                            } else {
                                // The start is measured with ":\n" while the appended text uses ":
                                // "; both separators are two characters long, so the offsets still
                                // match and only the line break differs.
                                startIndex = spannedItem.length() + new String("\n" + sellText + ":\n").length();
                                endIndex = startIndex + new String(bidText).length();
                                spannedItem.append("\n" + sellText + ": " + bidText + " * " + op.getMultiplier());

                                spannedItem.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorPrimary)), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                                startIndex = endIndex + new String(" * ").length();
                                endIndex = startIndex + String.valueOf(op.getMultiplier()).length();
                                spannedItem.setSpan(new StyleSpan(Typeface.BOLD), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                                startIndex = spannedItem.length() + new String("\n\u25BC" + stopText + ": ").length();
                                endIndex = startIndex + new String(op.getStopPercent() + "%").length();
                                spannedItem.append("\n\u25BC" + stopText + ": " + op.getStopPercent() + "% / " + unitsText + ": " + priceText);
                                spannedItem.setSpan(new StyleSpan(Typeface.BOLD), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                                startIndex = endIndex + new String(" / " + unitsText + ": ").length();
                                endIndex = startIndex + priceText.length();
                                spannedItem.setSpan(new StyleSpan(Typeface.BOLD), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                            }

                        } else if (op.getType() == 5) {

                            // Trailing buy (5) is built like trailing sell, with the green colour,
                            // ASK and a ▲ marker on the stop line.
                            spannedItem.clear();
                            spannedItem.append(opTitleText + " " + op.getCondition() + " " + totalPriceFEUR);

                            startIndex = 0;
                            endIndex = context.getString(R.string.trading_bot_trailing_buy_short_title).length();
                            int colorBid = MarketFormatUtils.resolveThemeColor(context, R.attr.positiveGreen);
                            spannedItem.setSpan(new ForegroundColorSpan(colorBid), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                            startIndex = new String(opTitleText + " " + op.getCondition() + " ").length();
                            endIndex = startIndex + totalPriceFEUR.length();
                            spannedItem.setSpan(new StyleSpan(Typeface.BOLD), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                            if (op.getPrice() > 0) {

                                startIndex = spannedItem.length() + new String("\n" + buyText + ":\n").length();
                                endIndex = startIndex + new String(askText).length();
                                spannedItem.append("\n" + buyText + ":\n" + askText + " * " + op.getMultiplier() + " = " + result);

                                spannedItem.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorPrimary)), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                                startIndex = endIndex + new String(" * ").length();
                                endIndex = startIndex + String.valueOf(op.getMultiplier()).length();
                                spannedItem.setSpan(new StyleSpan(Typeface.BOLD), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                                startIndex = endIndex + new String(" = ").length();
                                endIndex = startIndex + String.valueOf(result).length();
                                spannedItem.setSpan(new StyleSpan(Typeface.BOLD), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                                // A stop order type of "FT" (ignoring case) shows TOTAL with
                                // amountText, the formatted total amount; any other value shows
                                // UNITS with priceText.
                                if (op.getStopOrderType().equalsIgnoreCase("FT")) {
                                    startIndex = spannedItem.length() + new String("\n\u25B2" + stopText + ": ").length();
                                    endIndex = startIndex + new String(op.getStopPercent() + "%").length();
                                    spannedItem.append("\n\u25B2" + stopText + ": " + op.getStopPercent() + "% / " + totalText + ": " + amountText);
                                    spannedItem.setSpan(new StyleSpan(Typeface.BOLD), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                                    startIndex = endIndex + new String(" / " + totalText + ": ").length();
                                    endIndex = startIndex + amountText.length();
                                    spannedItem.setSpan(new StyleSpan(Typeface.BOLD), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                                } else {
                                    startIndex = spannedItem.length() + new String("\n\u25B2" + stopText + ": ").length();
                                    endIndex = startIndex + new String(op.getStopPercent() + "%").length();
                                    spannedItem.append("\n\u25B2" + stopText + ": " + op.getStopPercent() + "% / " + unitsText + ": " + priceText);
                                    spannedItem.setSpan(new StyleSpan(Typeface.BOLD), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                                    startIndex = endIndex + new String(" / " + unitsText + ": ").length();
                                    endIndex = startIndex + priceText.length();
                                    spannedItem.setSpan(new StyleSpan(Typeface.BOLD), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                }

                            } else {

                                // As for type 4, ":\n" and ": " have equal length, so the offsets
                                // computed with one stay right for text appended with the other.
                                startIndex = spannedItem.length() + new String("\n" + buyText + ":\n").length();
                                endIndex = startIndex + new String(askText).length();
                                spannedItem.append("\n" + buyText + ": " + askText + " * " + op.getMultiplier());

                                spannedItem.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorPrimary)), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                                startIndex = endIndex + new String(" * ").length();
                                endIndex = startIndex + String.valueOf(op.getMultiplier()).length();
                                spannedItem.setSpan(new StyleSpan(Typeface.BOLD), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                                if (op.getStopOrderType().equalsIgnoreCase("FT")) {
                                    startIndex = spannedItem.length() + new String("\n\u25B2" + stopText + ": ").length();
                                    endIndex = startIndex + new String(op.getStopPercent() + "%").length();
                                    spannedItem.append("\n\u25B2" + stopText + ": " + op.getStopPercent() + "% / " + totalText + ": " + amountText);
                                    spannedItem.setSpan(new StyleSpan(Typeface.BOLD), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                                    startIndex = endIndex + new String(" / " + totalText + ": ").length();
                                    endIndex = startIndex + amountText.length();
                                    spannedItem.setSpan(new StyleSpan(Typeface.BOLD), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                                } else {
                                    startIndex = spannedItem.length() + new String("\n\u25B2" + stopText + ": ").length();
                                    endIndex = startIndex + new String(op.getStopPercent() + "%").length();
                                    spannedItem.append("\n\u25B2" + stopText + ": " + op.getStopPercent() + "% / " + unitsText + ": " + priceText);
                                    spannedItem.setSpan(new StyleSpan(Typeface.BOLD), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                                    startIndex = endIndex + new String(" / " + unitsText + ": ").length();
                                    endIndex = startIndex + priceText.length();
                                    spannedItem.setSpan(new StyleSpan(Typeface.BOLD), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                }
                            }
                        }

                        // Types outside 0 to 5 keep the base sentence with an empty title.
                        opTitle.setText(spannedItem);

                        //Status
                        String opStatusCode = op.getStatus();
                        // A null status code becomes empty, so the comparisons below cannot throw
                        // on it; an empty code matches no branch and gets no status text unless
                        // the bot is initializing.
                        if (opStatusCode == null) {
                            opStatusCode = "";
                        }
                        // A status price of 0 falls back to the bot's last price for the trailing
                        // and status lines.
                        double statusPrice = op.getStatusPrice();
                        if (statusPrice == 0.0) {
                            statusPrice = bot.getLast();
                        }

                        String statusText;
                        String trailingText;
                        // Bot status -1 overrides every operation's code with the initializing
                        // text. Codes W, F, P, D, E and C map to waiting, filled, placed,
                        // discarded, error and cancelled; for trailing types 4 and 5, F and P also
                        // show the status price beside the top-bid or low-ask label.
                        if (bot.getStatus() == -1) {
                            statusText = context.getString(R.string.trading_bot_status_initializing);
                            trailingText = "";
                        } else if (opStatusCode.equalsIgnoreCase("W")) {
                            statusText = context.getString(R.string.trading_bot_status_waiting);
                            trailingText = "";
                        } else if (opStatusCode.equalsIgnoreCase("F")) {
                            if (op.getType() == 4) {
                                trailingText = bidInfoText + ": " + MarketFormatUtils.formatFullAmount(statusPrice);
                                statusText = "" + context.getString(R.string.trading_bot_status_filled);
                            } else if (op.getType() == 5) {
                                trailingText = askInfoText + ": " + MarketFormatUtils.formatFullAmount(statusPrice);
                                statusText = "" + context.getString(R.string.trading_bot_status_filled);
                            } else {
                                statusText = context.getString(R.string.trading_bot_status_filled);
                                trailingText = "";
                            }
                        } else if (opStatusCode.equalsIgnoreCase("P")) {
                            if (op.getType() == 4) {
                                trailingText = bidInfoText + ": " + MarketFormatUtils.formatFullAmount(statusPrice);
                                statusText = "" + context.getString(R.string.trading_bot_status_stop_sell_placed_not_filled);
                            } else if (op.getType() == 5) {
                                trailingText = askInfoText + ": " + MarketFormatUtils.formatFullAmount(statusPrice);
                                statusText = "" + context.getString(R.string.trading_bot_status_stop_buy_placed_not_filled);
                            } else {
                                statusText = context.getString(R.string.trading_bot_status_placed_not_filled);
                                trailingText = "";
                            }
                        } else if (opStatusCode.equalsIgnoreCase("D")) {
                            statusText = context.getString(R.string.trading_bot_status_discarded);
                            trailingText = "";
                        } else if (opStatusCode.equalsIgnoreCase("E")) {
                            // The error text appends the bot's message, not the operation's, so
                            // every errored operation of one bot shows the same message.
                            statusText = context.getString(R.string.trading_bot_status_error) + ": " + bot.getErrorMessage();
                            trailingText = "";
                        } else if (opStatusCode.equalsIgnoreCase("C")) {
                            statusText = context.getString(R.string.trading_bot_status_canceled);
                            trailingText = "";
                        } else if (opStatusCode.equalsIgnoreCase("T") && op.getType() == 4) {
                            // Distance of the top bid below the trailing reference price
                            String statusPriceText = MarketFormatUtils.formatFullAmount(statusPrice);
                            double referencePrice = bot.getBidValue();
                            // Trailing sell: the percentage by which the top bid sits below the
                            // status price, computed only when the bid is lower and both are
                            // positive, else 0. E.g. status 100 and bid 98 give -(1 - 0.98) × 100
                            // ≈ -2.0000000000000018, which the DOWN-rounded "0.00" format prints
                            // as -2.00; removing the minus gives ▼2.00%.
                            double distancePercent = referencePrice < statusPrice && statusPrice > 0.0 && referencePrice > 0.0
                                    ? -(1.0 - referencePrice / statusPrice) * 100.0 : 0.0;
                            DecimalFormat percentFormat = (DecimalFormat) NumberFormat.getNumberInstance(LocaleConstants.US_LOCALE);
                            percentFormat.setRoundingMode(RoundingMode.DOWN);
                            percentFormat.applyPattern("0.00");
                            trailingText = bidInfoText + ": " + statusPriceText + " \u25BC" + percentFormat.format(distancePercent).replace("-", "") + "%";
                            statusText = "" + context.getString(R.string.trading_bot_status_trailing);
                        } else if (opStatusCode.equalsIgnoreCase("T") && op.getType() == 5) {
                            // Distance of the low ask above the trailing reference price
                            String statusPriceText = MarketFormatUtils.formatFullAmount(statusPrice);
                            double referencePrice = bot.getAskValue();
                            // Trailing buy: the percentage by which the low ask sits above the
                            // status price, computed only when the ask is higher and both are
                            // positive. E.g. status 100 and ask 103 give about 3.0000000000000027,
                            // printed as 3.00 after truncation and shown as ▲3.00%.
                            double distancePercent = referencePrice > statusPrice && statusPrice > 0.0 && referencePrice > 0.0
                                    ? -(1.0 - referencePrice / statusPrice) * 100.0 : 0.0;
                            DecimalFormat percentFormat = (DecimalFormat) NumberFormat.getNumberInstance(LocaleConstants.US_LOCALE);
                            percentFormat.setRoundingMode(RoundingMode.DOWN);
                            percentFormat.applyPattern("0.00");
                            trailingText = askInfoText + ": " + statusPriceText + " \u25B2" + percentFormat.format(distancePercent).replace("-", "") + "%";
                            statusText = "" + context.getString(R.string.trading_bot_status_trailing);
                        } else {
                            trailingText = "";
                            statusText = "";
                        }

                        opStatus.setText(statusText);

                        // The second status line is shown only when there is text for it, which
                        // here means trailing types that are filled, placed or trailing.
                        if (trailingText != null && !trailingText.isEmpty()) {
                            opTrailingStatus.setText(trailingText);
                            opTrailingStatus.setVisibility(View.VISIBLE);
                        } else {
                            opTrailingStatus.setVisibility(View.GONE);
                        }

                        // Icon choice: a green tick for filled; a red cross for discarded, error
                        // or cancelled; an arrow for the operation whose rendered position i
                        // equals the bot's current index; otherwise INVISIBLE, so the text beside
                        // it stays aligned.
                        if (op.getStatus().equalsIgnoreCase("F")) {
                            statusIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.green_tick2));
                            ImageViewCompat.setImageTintList(statusIcon, ColorStateList.valueOf(MarketFormatUtils.resolveThemeColor(context, R.attr.positiveGreen)));
                            statusIcon.setVisibility(View.VISIBLE);
                        } else if (op.getStatus().equalsIgnoreCase("D") || op.getStatus().equalsIgnoreCase("E") || op.getStatus().equalsIgnoreCase("C")) {
                            statusIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.red_cross2));
                            ImageViewCompat.setImageTintList(statusIcon, ColorStateList.valueOf(MarketFormatUtils.resolveThemeColor(context, R.attr.negativeRed)));
                            statusIcon.setVisibility(View.VISIBLE);
                        } else if (i == bot.getCurrentOpIndex()) {
                            statusIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.right_arrow));
                            ImageViewCompat.setImageTintList(statusIcon, ColorStateList.valueOf(MarketFormatUtils.resolveThemeColor(context, R.attr.textPrimaryColor)));
                            statusIcon.setVisibility(View.VISIBLE);
                        } else {
                            statusIcon.setVisibility(View.INVISIBLE);
                        }

                        //Executed result
                        if (op.getStatus().equalsIgnoreCase("F")) {
                            // Filled result line: bought or sold title, executed units (two to six
                            // decimals, truncated), AT and the executed price. The title is
                            // coloured by side, and both numbers are bold at offsets built from
                            // the same pieces as the text.
                            String executedUnitsText = sixDecimalFormat.format(op.getExecutedUnits());
                            SpannableStringBuilder resultItem = new SpannableStringBuilder("");
                            String doneTitle;
                            if (isBuy) {
                                doneTitle = context.getString(R.string.trading_bot_bought_title);
                            } else {
                                doneTitle = context.getString(R.string.trading_bot_sold_title);
                            }

                            resultItem.append(doneTitle + " " + executedUnitsText + " " + atText + " " + priceFText);

                            if (isBuy) {
                                int colorBid = MarketFormatUtils.resolveThemeColor(context, R.attr.positiveGreen);
                                resultItem.setSpan(new ForegroundColorSpan(colorBid), 0, doneTitle.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            } else {
                                int colorAsk = MarketFormatUtils.resolveThemeColor(context, R.attr.negativeRed);
                                resultItem.setSpan(new ForegroundColorSpan(colorAsk), 0, doneTitle.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            }

                            startIndex = new String(doneTitle + " ").length();
                            endIndex = startIndex + executedUnitsText.length();
                            resultItem.setSpan(new StyleSpan(Typeface.BOLD), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                            startIndex = new String(doneTitle + " " + executedUnitsText + " " + atText + " ").length();
                            endIndex = startIndex + priceFText.length();
                            resultItem.setSpan(new StyleSpan(Typeface.BOLD), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                            opResult.setText(resultItem);
                            opResultContainer.setVisibility(View.VISIBLE);
                        } else {
                            opResultContainer.setVisibility(View.GONE);
                        }

                        // The row is added only after all of its text is built, so an exception
                        // anywhere above leaves no partial row in the container.
                        myViewHolder.opView.addView(opTextContainer);
                        i = opNumber;

                    } catch (Exception ignored) {
                    }

                }

            } else {
                // Without details, no operation rows are added, because the container was already
                // emptied, and the empty view is shown instead.
                myViewHolder.noDetailsView.setVisibility(View.VISIBLE);
                if (!showDetailsHint) {
                    myViewHolder.emptyText.setText(context.getString(R.string.details_not_available));
                }
            }


            SpannableStringBuilder spannedItem = new SpannableStringBuilder("");
            SpannableStringBuilder spannedTotalProfitItem = new SpannableStringBuilder("");

            int startIndex;
            int endIndex;
            // The summary names the current operation 1-based, e.g. index 2 reads as operation 3.
            int currentOp = bot.getCurrentOpIndex() + 1;

            // Bot status codes: -1 and 0 waiting, 1 error, 2 cancelled, 3 completed by a stop
            // order, 4 completed, 5 finished by the user. Only 1 to 5 compute a net result, so
            // only they show the result line; any other code leaves both texts empty.
            switch (bot.getStatus()) {
                case -1: {
                    spannedItem.append(context.getString(R.string.waiting_at_op) + " " + currentOp);
                    break;
                }
                case 0: {
                    spannedItem.append(context.getString(R.string.waiting_at_op) + " " + currentOp);
                    break;
                }
                case 1: {
                    spannedItem.append(context.getString(R.string.error_at_op) + " " + currentOp);

                    int colorAsk = MarketFormatUtils.resolveThemeColor(context, R.attr.negativeRed);
                    spannedItem.setSpan(new ForegroundColorSpan(colorAsk), 0, spannedItem.toString().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    //Calculate net result of the filled operations
                    double totalUnits = 0;
                    // Net result of filled operations: buy-side types 0, 3 and 5 subtract executed
                    // price × units, and sell-side types 1, 2 and 4 add it. E.g. buying 2 at 100
                    // and selling 2 at 110 gives -200 + 220 = 20, labelled with tradingName.
                    for (RenteNixOperationItem op : ops) {
                        if ("F".equalsIgnoreCase(op.getStatus())) {
                            double price = op.getExecutedPrice(), units = op.getExecutedUnits();

                            // Coin-margined futures count value in the coin: units × contract size
                            // ÷ price. E.g. with contract size 100, 5 bought at 20000 (-0.025) and
                            // 5 sold at 21000 (+0.0238…) net about -0.0012 coin. A price of 0 is
                            // skipped, so there is no division by zero.
                            if ("FUT_COIN_M".equalsIgnoreCase(bot.getAccountType())) {
                                if (price > 0) {
                                    if (op.getType() == 0 || op.getType() == 3 || op.getType() == 5) {
                                        totalUnits -= units * bot.getContractSize() / price;
                                    } else if (op.getType() == 1 || op.getType() == 2 || op.getType() == 4) {
                                        totalUnits += units * bot.getContractSize() / price;
                                    }
                                }
                            } else {
                                if (op.getType() == 0 || op.getType() == 3 || op.getType() == 5) {
                                    totalUnits -= (price * units);
                                } else if (op.getType() == 1 || op.getType() == 2 || op.getType() == 4) {
                                    totalUnits += (price * units);
                                }
                            }
                        }
                    }
                    String labelDecimals;

                    // The coin-margined label uses the coin name passed through
                    // stripParenthetical; other accounts use the market's trading name.
                    // formatAmountPadded is given 2 as its second argument.
                    if ("FUT_COIN_M".equalsIgnoreCase(bot.getAccountType())) {
                        labelDecimals = MarketFormatUtils.formatAmountPadded(totalUnits, 2) + " " + MarketFormatUtils.stripParenthetical(coinName);
                    } else {
                        labelDecimals = MarketFormatUtils.formatAmountPadded(totalUnits, 2) + " " + tradingName;
                    }

                    spannedTotalProfitItem.append(labelDecimals);
                    // The whole label is bold, from 0 to its length.
                    int labelIndex = labelDecimals.length();
                    spannedTotalProfitItem.setSpan(new StyleSpan(Typeface.BOLD), 0, labelIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    break;
                }
                case 2: {
                    // Cancelled bots get the same red status text and the same filled-only net
                    // result as the error case.
                    spannedItem.append(context.getString(R.string.canceled_at_op) + " " + currentOp);
                    int colorAskUser = MarketFormatUtils.resolveThemeColor(context, R.attr.negativeRed);
                    spannedItem.setSpan(new ForegroundColorSpan(colorAskUser), 0, spannedItem.toString().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    //Calculate net result of the filled operations
                    double totalUnits = 0;
                    for (RenteNixOperationItem op : ops) {
                        if ("F".equalsIgnoreCase(op.getStatus())) {
                            double price = op.getExecutedPrice(), units = op.getExecutedUnits();

                            if ("FUT_COIN_M".equalsIgnoreCase(bot.getAccountType())) {
                                if (price > 0) {
                                    if (op.getType() == 0 || op.getType() == 3 || op.getType() == 5) {
                                        totalUnits -= units * bot.getContractSize() / price;
                                    } else if (op.getType() == 1 || op.getType() == 2 || op.getType() == 4) {
                                        totalUnits += units * bot.getContractSize() / price;
                                    }
                                }
                            } else {
                                if (op.getType() == 0 || op.getType() == 3 || op.getType() == 5) {
                                    totalUnits -= (price * units);
                                } else if (op.getType() == 1 || op.getType() == 2 || op.getType() == 4) {
                                    totalUnits += (price * units);
                                }
                            }
                        }
                    }

                    String labelDecimals;

                    if ("FUT_COIN_M".equalsIgnoreCase(bot.getAccountType())) {
                        labelDecimals = MarketFormatUtils.formatAmountPadded(totalUnits, 2) + " " + MarketFormatUtils.stripParenthetical(coinName);
                    } else {
                        labelDecimals = MarketFormatUtils.formatAmountPadded(totalUnits, 2) + " " + tradingName;
                    }

                    spannedTotalProfitItem.append(labelDecimals);
                    int labelIndex = labelDecimals.length();
                    spannedTotalProfitItem.setSpan(new StyleSpan(Typeface.BOLD), 0, labelIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    break;
                }
                case 3: {
                    // Completion by stop order is shown in red with the same filled-only net
                    // result.
                    spannedItem.append(context.getString(R.string.completed_with_stop_order));
                    int colorAskStop = MarketFormatUtils.resolveThemeColor(context, R.attr.negativeRed);
                    spannedItem.setSpan(new ForegroundColorSpan(colorAskStop), 0, spannedItem.toString().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    //Calculate net result of the filled operations
                    double totalUnits = 0;
                    for (RenteNixOperationItem op : ops) {
                        if ("F".equalsIgnoreCase(op.getStatus())) {
                            double price = op.getExecutedPrice(), units = op.getExecutedUnits();

                            if ("FUT_COIN_M".equalsIgnoreCase(bot.getAccountType())) {
                                if (price > 0) {
                                    if (op.getType() == 0 || op.getType() == 3 || op.getType() == 5) {
                                        totalUnits -= units * bot.getContractSize() / price;
                                    } else if (op.getType() == 1 || op.getType() == 2 || op.getType() == 4) {
                                        totalUnits += units * bot.getContractSize() / price;
                                    }
                                }
                            } else {
                                if (op.getType() == 0 || op.getType() == 3 || op.getType() == 5) {
                                    totalUnits -= (price * units);
                                } else if (op.getType() == 1 || op.getType() == 2 || op.getType() == 4) {
                                    totalUnits += (price * units);
                                }
                            }
                        }
                    }

                    String labelDecimals;

                    if ("FUT_COIN_M".equalsIgnoreCase(bot.getAccountType())) {
                        labelDecimals = MarketFormatUtils.formatAmountPadded(totalUnits, 2) + " " + MarketFormatUtils.stripParenthetical(coinName);
                    } else {
                        labelDecimals = MarketFormatUtils.formatAmountPadded(totalUnits, 2) + " " + tradingName;
                    }

                    spannedTotalProfitItem.append(labelDecimals);
                    int labelIndex = labelDecimals.length();
                    spannedTotalProfitItem.setSpan(new StyleSpan(Typeface.BOLD), 0, labelIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    break;
                }
                case 4: {
                    // Successful completion is the only summary shown in green; its net result is
                    // calculated as in the other cases.
                    spannedItem.append(context.getString(R.string.completed_successfully));
                    int colorBid = MarketFormatUtils.resolveThemeColor(context, R.attr.positiveGreen);
                    spannedItem.setSpan(new ForegroundColorSpan(colorBid), 0, spannedItem.toString().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    //Calculate net result of the filled operations
                    double totalUnits = 0;
                    for (RenteNixOperationItem op : ops) {
                        if ("F".equalsIgnoreCase(op.getStatus())) {
                            double price = op.getExecutedPrice(), units = op.getExecutedUnits();

                            if ("FUT_COIN_M".equalsIgnoreCase(bot.getAccountType())) {
                                if (price > 0) {
                                    if (op.getType() == 0 || op.getType() == 3 || op.getType() == 5) {
                                        totalUnits -= units * bot.getContractSize() / price;
                                    } else if (op.getType() == 1 || op.getType() == 2 || op.getType() == 4) {
                                        totalUnits += units * bot.getContractSize() / price;
                                    }
                                }
                            } else {
                                if (op.getType() == 0 || op.getType() == 3 || op.getType() == 5) {
                                    totalUnits -= (price * units);
                                } else if (op.getType() == 1 || op.getType() == 2 || op.getType() == 4) {
                                    totalUnits += (price * units);
                                }
                            }
                        }
                    }

                    String labelDecimals;

                    if ("FUT_COIN_M".equalsIgnoreCase(bot.getAccountType())) {
                        labelDecimals = MarketFormatUtils.formatAmountPadded(totalUnits, 2) + " " + MarketFormatUtils.stripParenthetical(coinName);
                    } else {
                        labelDecimals = MarketFormatUtils.formatAmountPadded(totalUnits, 2) + " " + tradingName;
                    }

                    spannedTotalProfitItem.append(labelDecimals);
                    int labelIndex = labelDecimals.length();
                    spannedTotalProfitItem.setSpan(new StyleSpan(Typeface.BOLD), 0, labelIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    break;
                }
                case 5: {
                    spannedItem.append(context.getString(R.string.finished_by_user));
                    int colorAskUser = MarketFormatUtils.resolveThemeColor(context, R.attr.negativeRed);
                    spannedItem.setSpan(new ForegroundColorSpan(colorAskUser), 0, spannedItem.toString().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    //Calculate net result of all the operations
                    double totalUnits = 0;
                    // Unlike the other cases, every operation is summed here whatever its status,
                    // so an operation that is not filled but carries executed price and units also
                    // counts.
                    for (RenteNixOperationItem op : ops) {
                        double price = op.getExecutedPrice(), units = op.getExecutedUnits();

                        if ("FUT_COIN_M".equalsIgnoreCase(bot.getAccountType())) {
                            if (price > 0) {
                                if (op.getType() == 0 || op.getType() == 3 || op.getType() == 5) {
                                    totalUnits -= units * bot.getContractSize() / price;
                                } else if (op.getType() == 1 || op.getType() == 2 || op.getType() == 4) {
                                    totalUnits += units * bot.getContractSize() / price;
                                }
                            }
                        } else {
                            if (op.getType() == 0 || op.getType() == 3 || op.getType() == 5) {
                                totalUnits -= (price * units);
                            } else if (op.getType() == 1 || op.getType() == 2 || op.getType() == 4) {
                                totalUnits += (price * units);
                            }
                        }
                    }

                    String labelDecimals;

                    if ("FUT_COIN_M".equalsIgnoreCase(bot.getAccountType())) {
                        labelDecimals = MarketFormatUtils.formatAmountPadded(totalUnits, 2) + " " + MarketFormatUtils.stripParenthetical(coinName);
                    } else {
                        labelDecimals = MarketFormatUtils.formatAmountPadded(totalUnits, 2) + " " + tradingName;
                    }

                    spannedTotalProfitItem.append(labelDecimals);
                    int labelIndex = labelDecimals.length();
                    spannedTotalProfitItem.setSpan(new StyleSpan(Typeface.BOLD), 0, labelIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    break;
                }
                default:
                    break;
            }

            // Paused replaces the status text but keeps any net result computed above.
            if (bot.isPaused()) {
                spannedItem.clear();
                spannedItem.append(context.getString(R.string.paused_by_user));
            }

            // The result line is hidden when no net result was built, i.e. for bot statuses other
            // than 1 to 5.
            if(!spannedTotalProfitItem.toString().isEmpty()){
                myViewHolder.resultStatusText.setText(spannedTotalProfitItem);
                myViewHolder.resultStatusText.setVisibility(View.VISIBLE);
            }else{
                myViewHolder.resultStatusText.setVisibility(View.GONE);
            }
            // The status text is set even when empty, so a recycled row never keeps an earlier
            // bot's summary.
            myViewHolder.resumeStatusText.setText(spannedItem);

            // A zero ask clears the label's text.
            if (bot.getAskValue() != 0) {
                myViewHolder.askValueLabel.setText(MarketFormatUtils.formatFullAmount(bot.getAskValue()));
            } else {
                myViewHolder.askValueLabel.setText("");
            }

            // A zero bid clears the label's text.
            if (bot.getBidValue() != 0) {
                myViewHolder.bidValueLabel.setText(MarketFormatUtils.formatFullAmount(bot.getBidValue()));
            } else {
                myViewHolder.bidValueLabel.setText("");
            }

            // Both the coin area and the whole container report item clicks. Each handler captures
            // this bind's bot, so a recycled row reports the bot it was last bound to.
            myViewHolder.currencyView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemClick(bot);
                    }
                }
            });

            myViewHolder.containerView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemClick(bot);
                    }
                }
            });

            // The copy callback fires whether or not the bot is available on the exchange; that
            // flag only changes the button's text colour below.
            myViewHolder.copyButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onCopyClick(bot);
                    }
                }
            });


            // No logo is shown for a missing or empty exchange code or for BYB, compared ignoring
            // case.
            if (bot.getExchange() != null && !bot.getExchange().isEmpty() && !bot.getExchange().equalsIgnoreCase("BYB")) {

                try {
                    // exchangeDisplayName supplies the name used in the popup; a null or empty
                    // name hides the logo.
                    final String exchangeName = MarketFormatUtils.exchangeDisplayName(bot.getExchange());
                    if (exchangeName != null && !exchangeName.isEmpty()) {
                        myViewHolder.exchangeLogo.setVisibility(View.VISIBLE);
                        // The drawable is looked up by name at runtime: logo_transparent_ plus the
                        // lowercased exchange code, e.g. code XYZ gives logo_transparent_xyz.
                        // getIdentifier returns 0 when no drawable has that name.
                        final String fileNameWithoutExtension = "logo_transparent_" + bot.getExchange().toLowerCase();
                        final int resourceIdImage = context.getResources().getIdentifier(fileNameWithoutExtension, "drawable", context.getPackageName());
                        myViewHolder.exchangeLogo.setImageResource(resourceIdImage);

                        // Tapping the logo builds a new popup with the creation-info text
                        // formatted with the display name and shows it below the logo.
                        myViewHolder.exchangeLogo.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                PopupWindow popup = new PopupWindow(context);
                                LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                                View popupView = layoutInflater.inflate(R.layout.popup_content, null);
                                popup.setContentView(popupView);

                                // Set content width and height
                                popup.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
                                popup.setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
                                // Closes the popup window when touch outside of it - when looses focus
                                popup.setOutsideTouchable(true);
                                popup.setFocusable(true);
                                // Show anchored to button
                                String finalText = String.format(context.getString(R.string.bot_exchange_creation_info_text), exchangeName);

                                TextView info = popupView.findViewById(R.id.info);
                                info.setText(finalText);
                                popup.setBackgroundDrawable(new BitmapDrawable());
                                popup.showAsDropDown(myViewHolder.exchangeLogo);
                            }
                        });

                    } else {
                        myViewHolder.exchangeLogo.setVisibility(View.GONE);
                    }
                } catch (Exception ex) {
                    // Any exception while naming or loading the logo hides it instead of breaking
                    // the rest of the bind.
                    myViewHolder.exchangeLogo.setVisibility(View.GONE);
                }

            } else {
                myViewHolder.exchangeLogo.setVisibility(View.GONE);
            }

            // Only the text colour reflects availability: primary when available, the disabled
            // colour otherwise.
            if(bot.isAvailableOnExchange()){
                myViewHolder.copyButton.setTextColor(MarketFormatUtils.resolveThemeColor(context, R.attr.textPrimaryColor));
            }else{
                myViewHolder.copyButton.setTextColor(MarketFormatUtils.resolveThemeColor(context, R.attr.disabledButtonTextColor));
            }

            if (bot.getAggregateUuids() != null && !bot.getAggregateUuids().isEmpty()) {
                // Previous runs come as a "#"-separated string, and their count is the number of
                // pieces, e.g. "a#b#c" gives 3; String.split drops trailing empty pieces, so
                // "a#b#" gives 2.
                String[] aggregateBotsUuidStr = bot.getAggregateUuids().split("#");
                int timesExecuted = aggregateBotsUuidStr.length;

                double totalProfit = bot.getAggregateProfit();

                MarketFormatUtils.isFuturesMarket(bot.getAccountType());

                // The box is shown here and hidden in the else branch, so a recycled row never
                // keeps an earlier bot's box.
                myViewHolder.resumeAggregateView.setVisibility(View.VISIBLE);

                SpannableStringBuilder spannedBox = new SpannableStringBuilder("");
                spannedBox.append(context.getString(R.string.previously_completed) + " " + timesExecuted + " " + context.getString(R.string.times).toLowerCase());
                // The run count is coloured; it starts after the label and one space and ends
                // after the count's digits.
                startIndex = new String(context.getString(R.string.previously_completed) + " ").length();
                endIndex = startIndex + String.valueOf(timesExecuted).length();
                spannedBox.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorPrimary)), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                myViewHolder.aggregateCountText.setText(spannedBox);

                SpannableStringBuilder spannedBox2 = new SpannableStringBuilder("");
                String totalCurrText;
                // The aggregate profit, formatted by formatFullAmount and followed by tradingName,
                // is bold after its label.
                totalCurrText = MarketFormatUtils.formatFullAmount(totalProfit) + " " + tradingName;

                spannedBox2.append(context.getString(R.string.previously_total_profit) + " " + totalCurrText);
                startIndex = new String(context.getString(R.string.previously_total_profit) + " ").length();
                endIndex = startIndex + totalCurrText.length();
                spannedBox2.setSpan(new StyleSpan(Typeface.BOLD), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                myViewHolder.aggregateProfitText.setText(spannedBox2);
                // Set only while the box is shown; the handler captures this bind's bot and passes
                // it to onAggregateClick.
                myViewHolder.aggregateInfoIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onAggregateClick(bot);
                        }
                    }
                });

            } else {
                myViewHolder.resumeAggregateView.setVisibility(View.GONE);
            }

        }
    }

    /**
     * Receives the three row actions; each callback gets the bot the row was bound to when its
     * handler was set.
     */
    public interface RenteNixClickListener {
        /**
         * Called for taps on the coin area or the row container.
         */
        void onItemClick(RenteNixItem item);

        /**
         * Called for taps on the copy button, even when the bot is not available on the exchange.
         */
        void onCopyClick(RenteNixItem item);

        /**
         * Called for taps on the info icon of the previous-runs box, which is shown only for bots
         * with previous runs.
         */
        void onAggregateClick(RenteNixItem item);
    }
}
