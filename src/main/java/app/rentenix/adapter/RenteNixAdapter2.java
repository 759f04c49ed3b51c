/*
 * Shows a list of trading bot items in a RecyclerView, one row per RenteNixItem, with a nested
 * sub-row for each of the item's operations. Items enter through the constructor or setItems,
 * which copy references into the adapter's own list. onCreateViewHolder inflates a row whose child
 * views RenteNixViewHolder caches, and onBindViewHolder casts the list element and hands both to
 * bindItem. bindItem fills the header badges, icons and date, rebuilds the operation sub-rows as
 * spanned text, then derives a status line and a profit total from the operations, followed by
 * prices, the exchange logo and an aggregate summary. The decimal formatters are built once in the
 * constructor and shared by every bind, and taps go to the RenteNixItemListener given to
 * setListener, which is read at the moment of the tap.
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
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import app.core.UserPrefs;
import app.util.ExchangeFuturesList;
import app.util.MarketFormatUtils;
import app.util.TradingConstants;

/**
 * Extends the raw RecyclerView.Adapter, so holder types are not checked at compile time.
 * onBindViewHolder and bindItem cast to RenteNixViewHolder, and that cast holds because
 * onCreateViewHolder creates no other holder type whatever viewType it receives.
 */
public class RenteNixAdapter2 extends RecyclerView.Adapter {

    /**
     * The adapter's own raw list. The constructor and setItems copy element references into it, so
     * later changes to the caller's list do not change what is shown until setItems is called
     * again. The constructor creates it, and nothing shown reassigns it.
     */
    private ArrayList items;
    private Context context;
    /**
     * The anonymous click listeners in bindItem read this field when a tap happens, not when the
     * row is bound. Calling setListener after rows are on screen therefore still affects their
     * clicks, and a null listener makes every tap do nothing.
     */
    private RenteNixItemListener listener;

    private boolean compact;
    /**
     * Every formatter here uses the same locale constant, so the decimal separator does not follow
     * the device locale. Each one uses RoundingMode.DOWN, so extra digits are cut off rather than
     * rounded. This pattern keeps two to eight decimals, so 1.5 prints as 1.50 and 0.123456789
     * prints as 0.12345678.
     */
    DecimalFormat upToEightDecimalFormat = (DecimalFormat) DecimalFormat.getNumberInstance(TradingConstants.LocaleConstants.US_LOCALE);
    private DecimalFormat eightDecimalFormat;
    private DecimalFormat twoDecimalFormat;
    /**
     * The pattern "0.00#" keeps two or three decimals, so 2 prints as 2.00 and 1.23456 is cut to
     * 1.234.
     */
    private DecimalFormat upToThreeDecimalFormat;
    /**
     * The pattern "0.00####" keeps two to six decimals. bindItem uses it for the filled units in
     * an operation's results box, where 0.1234567 prints as 0.123456.
     */
    private DecimalFormat upToSixDecimalFormat;
    /**
     * The pattern "0.00##" keeps two to four decimals. bindItem uses it for the units and total in
     * operation titles, so 0.123456 becomes 0.1234 and 3 becomes 3.00.
     */
    private DecimalFormat upToFourDecimalFormat;
    private SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yy HH:mm");



    /**
     * The context is held for the adapter's whole lifetime. bindItem uses it for every string,
     * drawable, theme color, preference lookup, Glide request and inflation, and the popups use it
     * as well.
     */
    public RenteNixAdapter2(Context context, ArrayList items, boolean compact) {
        this.context = context;
        this.items = new ArrayList();
        // Each formatter is set up the same way: rounding mode first, then the pattern. The
        // pattern fixes the minimum and maximum number of fraction digits, and the mode controls
        // what happens to the digits beyond that maximum.
        eightDecimalFormat = (DecimalFormat) DecimalFormat.getNumberInstance(TradingConstants.LocaleConstants.US_LOCALE);
        eightDecimalFormat.setRoundingMode(RoundingMode.DOWN);
        eightDecimalFormat.applyPattern("0.00000000");
        twoDecimalFormat = (DecimalFormat) DecimalFormat.getNumberInstance(TradingConstants.LocaleConstants.US_LOCALE);
        twoDecimalFormat.setRoundingMode(RoundingMode.DOWN);
        twoDecimalFormat.applyPattern("0.00");
        upToThreeDecimalFormat = (DecimalFormat) DecimalFormat.getNumberInstance(TradingConstants.LocaleConstants.US_LOCALE);
        upToThreeDecimalFormat.setRoundingMode(RoundingMode.DOWN);
        upToThreeDecimalFormat.applyPattern("0.00#");
        upToSixDecimalFormat = (DecimalFormat) DecimalFormat.getNumberInstance(TradingConstants.LocaleConstants.US_LOCALE);
        upToSixDecimalFormat.setRoundingMode(RoundingMode.DOWN);
        upToSixDecimalFormat.applyPattern("0.00####");
        upToFourDecimalFormat = (DecimalFormat) DecimalFormat.getNumberInstance(TradingConstants.LocaleConstants.US_LOCALE);
        upToFourDecimalFormat.setRoundingMode(RoundingMode.DOWN);
        upToFourDecimalFormat.applyPattern("0.00##");
        upToEightDecimalFormat.setRoundingMode(RoundingMode.DOWN);
        upToEightDecimalFormat.applyPattern("0.00######");



        // A null or empty argument leaves the list empty without throwing. Otherwise addAll copies
        // the element references, so the items themselves are shared with the caller and
        // refreshItem can find them by identity.
        if ((items != null) && (!items.isEmpty())) {
            this.items.addAll(items);
        }
        this.compact = compact;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View row = null;
        row = LayoutInflater.from(parent.getContext()).inflate(R.layout.trading_bot_top_profit_item_row_rd, parent, false);

        return new RenteNixViewHolder(row);
    }

    /**
     * Looks up each fixed child view of a row once, when the row is inflated, so repeated binds of
     * a recycled holder do no findViewById calls for these views. The per-operation sub-rows are
     * not cached here, because bindItem inflates them anew on each bind.
     */
    public static class RenteNixViewHolder extends RecyclerView.ViewHolder {
        public ImageView currencyIcon;
        public ImageView exchangeLogo;
        public TextView askValueLabel, bidValueLabel;
        public TextView currencySymbol;
        public TextView dateLabel;
        public TextView tradingMarket;
        public TextView copyButton;
        public ImageView aggregateInfoIcon;
        public TextView aggregateCountText;
        public TextView aggregateProfitText;
        public View currencyView;
        public View linkGroupView;
        public View spotView;
        public View marginView;
        public View futuresView;
        public View virtualView;
        public View containerView;
        public TextView marginLabel;
        public TextView futuresLabel;
        public ImageView linkGroupImage;
        public View colorView, resumeView, resumeAggregateView;
        public RelativeLayout noDetailsView;
        public TextView emptyText;
        public TextView resumeStatusText;
        public TextView resultStatusText;
        public LinearLayout opView;
        public TextView rankValue;


        /**
         * A lookup that finds no view leaves its field null. bindItem dereferences most of these
         * fields directly, so the ids it uses must exist in the row layout.
         */
        public RenteNixViewHolder(View itemView) {
            super(itemView);
            spotView = itemView.findViewById(R.id.spotView);
            marginView = itemView.findViewById(R.id.marginView);
            marginLabel = itemView.findViewById(R.id.marginLabel);
            futuresView = itemView.findViewById(R.id.futuresView);
            futuresLabel = itemView.findViewById(R.id.futuresLabel);
            virtualView = itemView.findViewById(R.id.virtualView);
            linkGroupView = itemView.findViewById(R.id.linkGroupView);
            linkGroupImage = itemView.findViewById(R.id.linkGroupImage);
            askValueLabel = itemView.findViewById(R.id.askValueLabel);
            bidValueLabel = itemView.findViewById(R.id.bidValueLabel);
            dateLabel = itemView.findViewById(github.nisrulz.qreader.R.id.date);
            containerView = itemView.findViewById(R.id.containerView);
            colorView = itemView.findViewById(R.id.colorView);
            currencyView = itemView.findViewById(R.id.currency_view);
            currencyIcon = itemView.findViewById(R.id.currency_icon);
            currencySymbol = itemView.findViewById(R.id.currencySymbol);
            tradingMarket = itemView.findViewById(R.id.tradingMarket);
            copyButton = itemView.findViewById(R.id.copyButton);
            opView = itemView.findViewById(R.id.op_view);
            resumeView = itemView.findViewById(R.id.resumeView);
            resumeStatusText = itemView.findViewById(R.id.resumeStatusText);
            resultStatusText = itemView.findViewById(R.id.resultStatusText);
            resumeAggregateView = itemView.findViewById(R.id.resumeAggregateView);
            aggregateCountText = itemView.findViewById(R.id.aggregateCountText);
            aggregateProfitText = itemView.findViewById(R.id.aggregateProfitText);
            aggregateInfoIcon = itemView.findViewById(R.id.aggregateInfoIcon);
            noDetailsView = itemView.findViewById(R.id.no_details_view);
            emptyText = itemView.findViewById(R.id.empty_text);
            rankValue = itemView.findViewById(R.id.rankValue);
            exchangeLogo = itemView.findViewById(R.id.exchangeLogo);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The list is raw, so the cast assumes every element is a RenteNixItem. Anything else
        // throws ClassCastException here.
        RenteNixItem item = (RenteNixItem) items.get(position);
        if (item != null) {
            bindItem((RenteNixViewHolder) holder, item, position);
        }
    }

    @Override
    public int getItemCount() {
        if (items != null) return items.size();
        else return 0;
    }

    /**
     * Callbacks for taps on a row. onItemClick fires from both the currency area and the row
     * container. onCopyClick fires from the copy button whether or not the item is available on
     * the exchange, because only the button's color reflects that. onAggregateClick fires from the
     * aggregate info icon, which can only be tapped when that summary is visible.
     */
    public interface RenteNixItemListener {
        void onItemClick(RenteNixItem item);
        void onCopyClick(RenteNixItem item);
        void onAggregateClick(RenteNixItem item);
    }

    /**
     * Can be called at any time, including with null. Rows already bound pick up the new value on
     * their next tap without being rebound.
     */
    public void setListener(RenteNixItemListener listener) {
        this.listener = listener;
    }

    /**
     * Finds the row by reference identity (==), not by equals(), so only the very instance stored
     * in the list is matched; an equal copy of it is not. notifyItemChanged then makes
     * RecyclerView call onBindViewHolder again for that position, which re-runs bindItem and
     * redraws the row from the item's current state.
     */
    public void refreshItem(RenteNixItem item) {
        int index = 0;
        if (items != null) {
            for (Object itemFromAdapter : items) {
                if (itemFromAdapter == item) break;
                index++;
            }

        }
        this.notifyItemChanged(index);

    }
    /**
     * Replaces the contents in place: clear, then addAll, then notifyDataSetChanged, so every
     * visible row is rebound. The argument must not be null, because ArrayList.addAll throws
     * NullPointerException for null. An empty list simply empties the adapter.
     */
    public void setItems(ArrayList items) {
        if (this.items != null){
            this.items.clear();
            this.items.addAll(items);
            notifyDataSetChanged();
        }

    }

    /**
     * Fills one row from one item. The order matters in a few places: ops are read before both the
     * per-operation loop and the profit totals, opNumber is counted inside the loop and later
     * compared with getCurrentOp(), and the paused text overrides the switch result at the end.
     */
    private void bindItem(RenteNixViewHolder bindingForm, RenteNixItem item, int position) {

        if (item == null) return;

        // These labels are read from resources on every bind and upper-cased with the device's
        // default locale. Most of them are used only when composing the operation titles and
        // status lines further down.
        String ifString =  context.getString(R.string.if_label).toUpperCase();
        String at =  context.getString(R.string.at).toUpperCase();
        String buyPrice =  context.getString(R.string.buy_price).toUpperCase();
        String sellPrice =  context.getString(R.string.sell_price).toUpperCase();
        String stopPrice =  context.getString(R.string.stop_price).toUpperCase();
        String priceString =  context.getString(R.string.price).toUpperCase();
        String bidString =  context.getString(R.string.bid).toUpperCase();
        String askString =  context.getString(R.string.ask).toUpperCase();
        String unitsString =  context.getString(R.string.units).toUpperCase();
        String stopString =  context.getString(R.string.stop).toUpperCase();
        String pending =  context.getString(R.string.pending).toUpperCase();
        String total =  context.getString(R.string.total_text).toUpperCase();

        String topBidString =  context.getString(R.string.top_bid).toUpperCase();
        String lowAskString =  context.getString(R.string.low_ask).toUpperCase();
        String balance =  context.getString(R.string.balance);


        // Prefixes the rank with a hash sign, so a rank of 3 shows as #3.
        String rank = "#"+String.valueOf(item.getRank());
        bindingForm.rankValue.setText(rank);

        // Both branches set the visibility because the holder is recycled. Setting only VISIBLE
        // would leave the badge showing on a later row bound to a non-virtual item.
        if (item.isVirtual()) bindingForm.virtualView.setVisibility(View.VISIBLE);
        else bindingForm.virtualView.setVisibility(View.GONE);


        // Badges appear only when getAccountType() is non-null and ACCOUNT_TYPES has more than one entry.
        // Otherwise all three badge views are hidden. The string match ignores case, and any
        // unknown value also hides all three.
        if (!((item.getAccountType() == null) || (ExchangeFuturesList.ACCOUNT_TYPES.length <= 1))) {
            // MARGIN and MARGIN_ISO share marginView and differ only in the label text. FUTURES
            // and FUT_COIN_M share futuresView in the same way. Every branch sets all three badge
            // views, so a recycled row never keeps a badge from its previous item.
            if (item.getAccountType().equalsIgnoreCase("EXCHANGE")) {
                bindingForm.spotView.setVisibility(View.VISIBLE);
                bindingForm.marginView.setVisibility(View.GONE);
                bindingForm.futuresView.setVisibility(View.GONE);
            }else if (item.getAccountType().equalsIgnoreCase("MARGIN")) {
                bindingForm.spotView.setVisibility(View.GONE);
                bindingForm.marginView.setVisibility(View.VISIBLE);
                bindingForm.marginLabel.setText(context.getString(R.string.margin));
                bindingForm.futuresView.setVisibility(View.GONE);
            }else if (item.getAccountType().equalsIgnoreCase("MARGIN_ISO")) {
                bindingForm.spotView.setVisibility(View.GONE);
                bindingForm.marginView.setVisibility(View.VISIBLE);
                bindingForm.marginLabel.setText(context.getString(R.string.margin_iso));
                bindingForm.futuresView.setVisibility(View.GONE);
            }else if (item.getAccountType().equalsIgnoreCase("FUTURES")) {
                bindingForm.spotView.setVisibility(View.GONE);
                bindingForm.marginView.setVisibility(View.GONE);
                bindingForm.futuresView.setVisibility(View.VISIBLE);
                bindingForm.futuresLabel.setText(context.getString(R.string.futures));
            }else if (item.getAccountType().equalsIgnoreCase("FUT_COIN_M")) {
                bindingForm.spotView.setVisibility(View.GONE);
                bindingForm.marginView.setVisibility(View.GONE);
                bindingForm.futuresView.setVisibility(View.VISIBLE);
                bindingForm.futuresLabel.setText(context.getString(R.string.futures_coin_m_short));
            }else {
                bindingForm.spotView.setVisibility(View.GONE);
                bindingForm.marginView.setVisibility(View.GONE);
                bindingForm.futuresView.setVisibility(View.GONE);
            }
        } else {
            bindingForm.spotView.setVisibility(View.GONE);
            bindingForm.marginView.setVisibility(View.GONE);
            bindingForm.futuresView.setVisibility(View.GONE);
        }

        // With a link group, the row shows its icon and a tap on the icon opens an info popup.
        // Without one, the container is made INVISIBLE, which keeps its space in the row, while
        // the image itself is GONE.
        LinkGroup linkGroup = item.getLinkGroup();
        if (linkGroup != null) {
            bindingForm.linkGroupView.setVisibility(View.VISIBLE);
            bindingForm.linkGroupImage.setVisibility(View.VISIBLE);
            // Glide loads the group icon asynchronously and applies a circle crop before placing
            // it into linkGroupImage. Binding the holder again replaces the pending request for
            // that view.
            Glide.with(context).load(linkGroup.getIcon()).apply(RequestOptions.circleCropTransform()).into(bindingForm.linkGroupImage);
            bindingForm.linkGroupImage.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // A new PopupWindow and content view are built on every tap, so
                            // nothing is kept between taps. The popup is focusable and wraps its
                            // content in both directions.
                            PopupWindow popupWindow = new PopupWindow(context);
                            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                            View popupView = inflater.inflate(R.layout.popup_content, null);

                            popupWindow.setContentView(popupView);
                            popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
                            popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
                            popupWindow.setOutsideTouchable(true);
                            popupWindow.setFocusable(true);
                            String linkGroupName = linkGroup.getName();
                            // The link group's name is substituted into the
                            // bot_signal_created_info_text resource with String.format, so that
                            // string must contain exactly one format placeholder for the name.
                            String info = String.format(context.getString(R.string.bot_signal_created_info_text), linkGroupName);
                            TextView infoTextView = popupView.findViewById(butterknife.R.id.info);
                            infoTextView.setText(info);
                            popupWindow.setBackgroundDrawable(new BitmapDrawable());

                            // showAsDropDown anchors the popup under the tapped group icon.
                            popupWindow.showAsDropDown(bindingForm.linkGroupImage);
                        }
                    }
            );
        } else {
            // The click listener from an earlier bind stays attached to the image, but a GONE view
            // receives no taps, so it cannot fire.
            bindingForm.linkGroupView.setVisibility(View.INVISIBLE);
            bindingForm.linkGroupImage.setVisibility(View.GONE);
        }

        String futuresCurrency = item.getFuturesCurrency();
        String currency = item.getCurrency();
        // futuresCurrency is lower-cased and used as the icon name. The null and empty checks on the next line
        // come after this call.
        String currencyFolder = futuresCurrency.toLowerCase();

        String exname = "";

        // A name starting with a digit gets a leading underscore before it is turned into an icon
        // path. For example, a name beginning with "1" becomes "_1" followed by the rest of the
        // name.
        if ((currencyFolder != null) && (!currencyFolder.isEmpty()) && Character.isDigit(currencyFolder.charAt(0))) {
            currencyFolder = "_" + currencyFolder;
        }
        // In night mode, the EUR and USD icon names are swapped for the "eur_w" and "usd_w"
        // variants. These checks run after the underscore step, which cannot affect them because
        // neither name starts with a digit.
        if (currencyFolder.equalsIgnoreCase("EUR") && UserPrefs.getInstanceWithContext(context).isNightModeEnabled())
            currencyFolder = "eur_w";
        else if (currencyFolder.equalsIgnoreCase("USD") && UserPrefs.getInstanceWithContext(context).isNightModeEnabled())
            currencyFolder = "usd_w";

        // MarketFormatUtils turns the adjusted name into the path or URL that Glide loads
        // asynchronously into currencyIcon.
        exname = MarketFormatUtils.buildCoinIconPath(currencyFolder,context);

        Glide.with(context).load(exname).into(bindingForm.currencyIcon);

        // currencySymbol shows futuresCurrency as received, while the icon uses the adjusted
        // lower-case name. tradingMarket shows currency, which the profit lines later use as their
        // unit for non-COIN-M accounts.
        bindingForm.currencySymbol.setText(futuresCurrency);
        bindingForm.tradingMarket.setText(currency);

        // Fecha de operación
        String dateAsString = context.getString(R.string.end).toUpperCase()+". ";        //TEXTO DE ENTRADA/SALIDA. Si encontramos fecha de salida lo mostramos, si no... se muestra fecha de entrada. Ajustamos la etiqueta.
        // getFinishedDate() is preferred. When it is exactly 0, the code falls back to getCreationDate() and the label changes
        // from END to START. If both are 0 or negative, the date line is hidden.
        double dateSellTimestamp = item.getFinishedDate();
        if (dateSellTimestamp == 0) {
            dateSellTimestamp = item.getCreationDate();
            dateAsString = context.getString(R.string.start).toUpperCase()+". ";
        }
        if (dateSellTimestamp > 0) {
            Calendar calendar = Calendar.getInstance(Locale.ENGLISH);
            // The cast to long happens before the multiplication, so fractional seconds are
            // dropped: 1700000000.7 becomes 1700000000000 ms. Calendar.getInstance uses the
            // device's default time zone, so the shown time follows the device.
            calendar.setTimeInMillis((long)dateSellTimestamp * 1000);
            // The label is built as the START or END prefix, then the time as HH:mm, then a
            // newline and the day as dd/MM/yyyy, so the date field always takes two lines.
            dateAsString += DateFormat.format("HH:mm", calendar).toString();
            String date = DateFormat.format("dd/MM/yyyy", calendar).toString();
            dateAsString += "\n" + date;

            bindingForm.dateLabel.setText(dateAsString);
            bindingForm.dateLabel.setVisibility(View.VISIBLE);
        }
        else {
            bindingForm.dateLabel.setVisibility(View.GONE);
        }

        //OPERACIONES
        // Operation types: 0 buy, 1 sell, 2 stop loss, 3 buy stop, 4 trailing sell, 5 trailing buy
        ArrayList<RenteNixOperationItem> ops = item.getOperationItems();

        // The container is emptied first because the holder is recycled. Without this, the
        // sub-rows of whatever item was bound here before would stay above the new ones, and the
        // row would keep growing on each rebind.
        bindingForm.opView.removeAllViews();
        // Operation rows are built only when isShowDetailsAvailable() is true. Otherwise the "no details" view is
        // shown and opView stays empty.
        if (item.isShowDetailsAvailable()) {
            bindingForm.noDetailsView.setVisibility(View.GONE);
            int opNumber = 0;
            // Each operation gets its own freshly inflated sub-row. Text and visibility changes
            // made inside this loop never carry over to another operation or to another bind.
            for (RenteNixOperationItem op : ops) {

                View opView;
                boolean buyOp = true;

                // Inflating with a null root drops the layout's root layout_* attributes. The
                // sub-row gets opView's default layout parameters when it is added at the end of
                // the loop.
                opView = LayoutInflater.from(context).inflate(R.layout.trading_bot_item_new_row_op_rd_layout, null);
                TextView opTitleIndex = opView.findViewById(R.id.opTitleIndex);
                TextView opTitleView = opView.findViewById(R.id.opTitle);
                TextView opStatusView = opView.findViewById(R.id.opStatus);
                TextView trailingOpStatusView = opView.findViewById(R.id.trailingOpStatus);
                ImageView opStatusIconView = opView.findViewById(R.id.statusIcon);
                TextView typeLabel = opView.findViewById(R.id.typeLabel);
                View opResultContainer = opView.findViewById(R.id.opResultContainer);
                TextView opResultView = opView.findViewById(R.id.opResult);



                // Types 0, 3 and 5 count as buys, and every other value, including unknown ones,
                // counts as a sell. buyOp decides the title color, whether ASK or BID is quoted,
                // and whether the results box says bought or sold. The profit sums below use their
                // own type checks instead.
                if (op.getOperationType() == 0 || op.getOperationType() == 3 || op.getOperationType() == 5) {       //OP. BUY
                    buyOp = true;
                } else buyOp = false;


                String starOpStr = "";
                String opTitleStr = "";

                // Types 2 to 5 get two-line titles joined by a newline. An unknown type leaves
                // opTitleStr empty, so the composed title then starts with a space and has a
                // zero-length color span.
                switch (op.getOperationType()) {
                    case 0:
                        opTitleStr = context.getString(R.string.trading_bot_buy_title);
                        starOpStr = context.getString(R.string.trading_bot_buy_title);
                        break;
                    case 1:
                        opTitleStr = context.getString(R.string.trading_bot_sell_title);
                        starOpStr = context.getString(R.string.trading_bot_sell_title);
                        break;
                    case 2:
                        opTitleStr = context.getString(R.string.trading_bot_stoploss_title) + "\n" + context.getString(R.string.trading_bot_sell_title);
                        starOpStr = context.getString(R.string.trading_bot_sell_title);
                        break;
                    case 3:
                        opTitleStr = context.getString(R.string.trading_bot_buystop_title)+ "\n" + context.getString(R.string.trading_bot_buy_title);
                        starOpStr = context.getString(R.string.trading_bot_buy_title);
                        break;
                    case 4:
                        opTitleStr = context.getString(R.string.trading_bot_trailing_sell_short_title) + "\n" + context.getString(R.string.trading_bot_trigger_price_title);
                        starOpStr = context.getString(R.string.trading_bot_trailing_sell_title);
                        break;
                    case 5:
                        opTitleStr = context.getString(R.string.trading_bot_trailing_buy_short_title)+ "\n" + context.getString(R.string.trading_bot_trigger_price_title);
                        starOpStr = context.getString(R.string.trading_bot_trailing_buy_title);
                        break;
                }

                // The short type label uses the buy background for types 0, 3 and 5 and the sell
                // background for types 1, 2 and 4. Any other type hides the label, which is safe
                // because the sub-row is inflated fresh for each operation.
                if (op.getOperationType() == 0) {
                    typeLabel.setText(context.getString(R.string.buy_title_initial));
                    typeLabel.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_op_type_buy_background));
                } else if (op.getOperationType() == 3) {
                    typeLabel.setText(context.getString(R.string.buy_stop_title_initial));
                    typeLabel.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_op_type_buy_background));
                } else if (op.getOperationType() == 5) {
                    typeLabel.setText(context.getString(R.string.trailing_buy_title_initial));
                    typeLabel.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_op_type_buy_background));
                } else if (op.getOperationType() == 1) {
                    typeLabel.setText(context.getString(R.string.sell_title_initial));
                    typeLabel.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_op_type_sell_background));
                } else if (op.getOperationType() == 2) {
                    typeLabel.setText(context.getString(R.string.stop_loss_title_initial));
                    typeLabel.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_op_type_sell_background));
                } else if (op.getOperationType() == 4) {
                    typeLabel.setText(context.getString(R.string.trailing_sell_title_initial));
                    typeLabel.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_op_type_sell_background));
                } else {
                    typeLabel.setText("");
                    typeLabel.setVisibility(View.GONE);
                }

                String spoUnits = "";
                String spoTotal = "";
                String spoTrigger = "";

                // Filled units are preferred, and the planned units are used only when the filled
                // value is exactly 0. The total is taken as it is, with no such fallback.
                double unitsFromOpAsDouble = op.getStatusFilledUnits();
                if (unitsFromOpAsDouble == 0) unitsFromOpAsDouble = op.getUnits();

                double totalPriceFromOpAsDouble = op.getTotal();
                // Going through BigDecimal with setScale(10, HALF_DOWN) first removes the binary
                // tail of the double before the DOWN truncation. For example, new BigDecimal(0.29)
                // is 0.28999999999999998..., which rounds to 0.2900000000 and prints as 0.29
                // instead of being cut to 0.2899.
                spoUnits = upToFourDecimalFormat.format(new BigDecimal(unitsFromOpAsDouble).setScale(10, RoundingMode.HALF_DOWN));
                spoTotal = upToFourDecimalFormat.format(new BigDecimal(totalPriceFromOpAsDouble).setScale(10, RoundingMode.HALF_DOWN));
                double limitPriceFromOpAsDouble = op.getPrice();
                double triggerPriceFromOpAsDouble = op.getTriggerPrice();



                // When units are still to be calculated and nothing has filled yet, the units show
                // as a percentage of another operation's units instead of a number. That
                // operation's zero-based reference gets 1 added, so a percentage of 50 with
                // reference 0 shows as "(50% OP1)". Once units have filled, the real filled amount
                // replaces that text.
                if (op.isUnitsStillToBeCalculated()) {
                    double filledUnits = op.getStatusFilledUnits();
                    if (filledUnits == 0) {
                        int opIndex = op.getDynUnitsReference() + 1 ;
                        spoUnits = "(" + op.getDynUnitsPerc() + "% OP" + opIndex +")";
                    } else {
                        spoUnits = upToFourDecimalFormat.format(new BigDecimal(filledUnits).setScale(10, RoundingMode.HALF_DOWN));
                    }
                } else if (op.getOperationType() == 2 || op.getOperationType() == 3) {
                    spoUnits = upToFourDecimalFormat.format(new BigDecimal(op.getStatusFilledUnits()).setScale(10, RoundingMode.HALF_DOWN));
                }



                // For dynamic prices with a positive limit, the formatted price is followed by the
                // sign, the offset, "%" and getDynPriceReferenceId() in parentheses. With a limit
                // of 0 or less, the price text is dropped and only the sign, offset, "%" and
                // getDynPriceReference() remain.
                String tempPrice = MarketFormatUtils.formatFullAmount(limitPriceFromOpAsDouble);
                if (op.isDynamicPrices()) {
                    String refOp = op.getDynPriceReference();
                    if (limitPriceFromOpAsDouble > 0) {
                        tempPrice += " (";
                        refOp = op.getDynPriceReferenceId();
                    } else tempPrice = "";
                    tempPrice += op.getDynPriceSign() + op.getDynPriceOffset() + "%" + refOp;
                    if (limitPriceFromOpAsDouble > 0) tempPrice += ")";
                }
                String spoPrice = tempPrice;


                // tempPrice is reused for the trigger and built the same way as the limit price.
                // The trigger has its own sign and offset, but the same two reference getters,
                // chosen by whether the trigger price is positive.
                tempPrice = MarketFormatUtils.formatFullAmount(triggerPriceFromOpAsDouble);
                if (op.isDynamicPrices()) {
                    String refOp = op.getDynPriceReference();
                    if (triggerPriceFromOpAsDouble > 0) {
                        tempPrice += " (";
                        refOp = op.getDynPriceReferenceId();
                    } else tempPrice = "";
                    tempPrice += op.getDynTriggerPriceSign() + op.getDynTriggerPriceOffset() + "%" + refOp;
                    if (triggerPriceFromOpAsDouble > 0) tempPrice += ")";
                }
                spoTrigger = tempPrice;


                // Incremented before display, so rows are numbered from 1. Later, opNumber - 1
                // gives the zero-based position that is compared with getCurrentOp().
                opNumber++;
                opTitleIndex.setText(String.valueOf(opNumber).toUpperCase() + ". ");


                // purchasePriceStr holds the formatted getStatusLimitPrice() and appears after "="
                // in the stop and trailing lines. purchaseUnitsStr holds the formatted
                // getStatusFilledPrice() and appears after the "at" label in the results box.
                String purchasePriceStr = MarketFormatUtils.formatFullAmount(op.getStatusLimitPrice());
                String purchaseUnitsStr = MarketFormatUtils.formatFullAmount(op.getStatusFilledPrice());
                String marketString = null;
                // Buys are described against the ask label and sells against the bid label. The
                // same marketString is later measured to place its color span, so the two must
                // stay the same string.
                if (buyOp) marketString = askString;
                else marketString = bidString;
                SpannableStringBuilder spannableTitleBuilder = new SpannableStringBuilder("");
                // For a RANGE comparator, the trigger moves to a new line, and the top of the
                // range is appended after the spans below are set.
                if (op.getComparatorSymbol().equalsIgnoreCase("RANGE"))
                    spoTrigger = "\n" + spoTrigger;


                // The shared title line has the form: title, units, the if label, the ASK or BID
                // label, the comparator, then the trigger. Types 0 to 3 keep this line and add to
                // it, while types 4 and 5 clear it and rebuild their own.
                spannableTitleBuilder.append(opTitleStr + " " + spoUnits  + " " + ifString + " " + marketString + " " + op.getComparatorSymbol() + " " + spoTrigger);
                // The color span covers only opTitleStr, green for buys and red for sells. For
                // two-line titles it therefore colors both lines.
                if (buyOp) {
                    int start = opTitleStr.length();
                    spannableTitleBuilder.setSpan(new ForegroundColorSpan(MarketFormatUtils.resolveThemeColor(context, R.attr.positiveGreen)), 0, start, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else {
                    int start = opTitleStr.length();
                    spannableTitleBuilder.setSpan(new ForegroundColorSpan(MarketFormatUtils.resolveThemeColor(context, R.attr.negativeRed)), 0, start, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }


                // Span offsets are found by rebuilding the same prefix strings that were appended
                // and measuring their lengths. If the appended text changes and these prefixes do
                // not, every bold and color span shifts onto the wrong characters.
                int start = new String(opTitleStr + " ").length();
                int end = start + spoUnits.length();
                // 33 is the value of Spannable.SPAN_EXCLUSIVE_INCLUSIVE. A span with this flag
                // that ends at the builder's current end grows over any text appended later,
                // unlike SPAN_EXCLUSIVE_EXCLUSIVE.
                spannableTitleBuilder.setSpan(new StyleSpan(Typeface.BOLD), start, end, 33);
                start = new String(opTitleStr + " " + spoUnits  + " " + ifString + " ").length();
                end = start + marketString.length();
                spannableTitleBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorPrimary)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                start = new String(opTitleStr + " " + spoUnits  + " " + ifString + " " + marketString + " " + op.getComparatorSymbol() + " ").length();
                end = start + spoTrigger.length();
                spannableTitleBuilder.setSpan(new StyleSpan(Typeface.BOLD), start, end, 33);
                // The top range price is appended as " - " plus the formatted value, and that
                // whole addition, separator included, is set in bold.
                if (op.getComparatorSymbol().equalsIgnoreCase("RANGE")) {
                    double topRangePrice = op.getTopRangePrice();
                    tempPrice = MarketFormatUtils.formatFullAmount(topRangePrice);
                    start = spannableTitleBuilder.length();
                    end = start + new String(" - " + tempPrice).length();
                    spannableTitleBuilder.append(" - " + tempPrice);
                    spannableTitleBuilder.setSpan(new StyleSpan(Typeface.BOLD), start, end, 33);
                }


                String comma = "";

                // Type 0 adds a line with the buy price label and spoPrice, and type 1 does the
                // same with the sell price label. In both, start is moved past the label so that
                // only the price is bold.
                if (op.getOperationType() == 0) {

                    start = spannableTitleBuilder.length();
                    comma = "\n" + buyPrice + ": ";
                    start += new String(comma).length();
                    end =  start + spoPrice.length();
                    spannableTitleBuilder.append(comma + spoPrice);
                    spannableTitleBuilder.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                } else if  (op.getOperationType() == 1) {
                    start = spannableTitleBuilder.length();
                    comma = "\n" + sellPrice + ": ";
                    start += new String(comma).length();
                    end =  start + spoPrice.length();
                    spannableTitleBuilder.append(comma + spoPrice);
                    spannableTitleBuilder.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                } else if  (op.getOperationType() == 2) {
                    // A positive status limit price shows as the bid label, times the multiplier,
                    // equals the formatted limit. Without one, the line stops after the
                    // multiplier. In both forms the bid label is colored and the multiplier is
                    // bold.
                    if (op.getStatusLimitPrice() > 0) {                     //SI EL LIMITE ES > 0. LIMIT-STOP-LOSS
                        start = spannableTitleBuilder.length();
                        comma = "\n" + priceString + ": ";
                        start += new String(comma).length();
                        end =  start + bidString.length();
                        spannableTitleBuilder.append(comma + bidString + " * " + op.getMultiplier() + " = " + purchasePriceStr);
                        spannableTitleBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorPrimary)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        start = end + new String(" * ").length();
                        end = start + String.valueOf(op.getMultiplier()).length();
                        spannableTitleBuilder.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        start = end + new String(" = ").length();
                        end = start + String.valueOf(purchasePriceStr).length();
                        spannableTitleBuilder.setSpan(new StyleSpan(Typeface.BOLD), start, end, 33);
                    } else {                                            //SI NO HAY LIMITE STOP-MARKET
                        start = spannableTitleBuilder.length();
                        comma = "\n" + priceString + ": ";
                        start += new String(comma).length();
                        end =  start + bidString.length();
                        spannableTitleBuilder.append(comma + bidString + " * " + op.getMultiplier());
                        spannableTitleBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorPrimary)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        start = end + new String(" * ").length();
                        end = start + String.valueOf(op.getMultiplier()).length();
                        spannableTitleBuilder.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }


                } else if  (op.getOperationType() == 3) {
                    if (op.getStatusLimitPrice() > 0) {                     //SI EL LIMITE ES > 0. LIMIT-STOP-BUY
                        start = spannableTitleBuilder.length();
                        comma = "\n" + priceString + ": ";
                        start += new String(comma).length();
                        end =  start + askString.length();
                        spannableTitleBuilder.append(comma + askString + " * " + op.getMultiplier() + " = " + purchasePriceStr);
                        spannableTitleBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorPrimary)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        start = end + new String(" * ").length();
                        end = start + String.valueOf(op.getMultiplier()).length();
                        spannableTitleBuilder.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        start = end + new String(" = ").length();
                        end = start + String.valueOf(purchasePriceStr).length();
                        spannableTitleBuilder.setSpan(new StyleSpan(Typeface.BOLD), start, end, 33);
                    } else {                                            //SI NO HAY LIMITE STOP-MARKET
                        start = spannableTitleBuilder.length();
                        comma = "\n" + priceString + ": ";
                        start += new String(comma).length();
                        end =  start + askString.length();
                        spannableTitleBuilder.append(comma + askString + " * " + op.getMultiplier());
                        spannableTitleBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorPrimary)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        start = end + new String(" * ").length();
                        end = start + String.valueOf(op.getMultiplier()).length();
                        spannableTitleBuilder.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }else if  (op.getOperationType() == 4) {

                    // Type 4 discards the shared title and rebuilds it as the title, the
                    // comparator and the trigger, with no units or market side. The units appear
                    // instead on the stop line further down.
                    spannableTitleBuilder.clear();
                    spannableTitleBuilder.append(opTitleStr + " " + op.getComparatorSymbol() + " " + spoTrigger);
                    // Only the length of the short trailing sell title is colored red, so the
                    // second title line stays uncolored.
                    int opitlen = context.getString(R.string.trading_bot_trailing_sell_short_title).length();
                    spannableTitleBuilder.setSpan(new ForegroundColorSpan(MarketFormatUtils.resolveThemeColor(context, R.attr.negativeRed)), 0, opitlen, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    start = new String(opTitleStr + " " + op.getComparatorSymbol() + " ").length();
                    end = start + spoTrigger.length();
                    spannableTitleBuilder.setSpan(new StyleSpan(Typeface.BOLD), start, end, 33);


                    // The limit case adds the sell price label, a line break, then the bid label
                    // times the multiplier equals the limit. It then adds a stop line, marked with
                    // a down arrow, giving the stop offset percentage and the units, both bold.
                    if (op.getStatusLimitPrice() > 0) {                     //SI EL LIMITE ES > 0. LIMIT-TRAILING-STOP
                        start = spannableTitleBuilder.length();
                        comma = "\n" + sellPrice + ":\n";
                        start += new String(comma).length();
                        end =  start + bidString.length();
                        spannableTitleBuilder.append(comma + bidString + " * " + op.getMultiplier() + " = " + purchasePriceStr);
                        spannableTitleBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorPrimary)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        start = end + new String(" * ").length();
                        end = start + String.valueOf(op.getMultiplier()).length();
                        spannableTitleBuilder.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        start = end + new String(" = ").length();
                        end = start + String.valueOf(purchasePriceStr).length();
                        spannableTitleBuilder.setSpan(new StyleSpan(Typeface.BOLD), start, end, 33);
                        start = spannableTitleBuilder.length() ;
                        comma = "\n▼" + stopString + ": ";
                        start += new String(comma).length();
                        end =  start + new String(op.getStopOffset() + "%").length();
                        spannableTitleBuilder.append(comma + op.getStopOffset() + "% / " + unitsString + ": " + spoUnits);
                        spannableTitleBuilder.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        start = end + new String(" / " + unitsString + ": ").length();
                        end = start + String.valueOf(spoUnits).length();
                        spannableTitleBuilder.setSpan(new StyleSpan(Typeface.BOLD), start, end, 33);
                    } else {
                        start = spannableTitleBuilder.length();
                        comma = "\n" + sellPrice + ":\n";
                        start += new String(comma).length();
                        end =  start + bidString.length();
                        spannableTitleBuilder.append("\n" + sellPrice + ": " + bidString + " * " + op.getMultiplier());
                        spannableTitleBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorPrimary)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        start = end + new String(" * ").length();
                        end = start + String.valueOf(op.getMultiplier()).length();
                        spannableTitleBuilder.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        start = spannableTitleBuilder.length();
                        comma = "\n▼" + stopString + ": ";
                        start += new String(comma).length();
                        end =  start + new String(op.getStopOffset() + "%").length();
                        spannableTitleBuilder.append(comma + op.getStopOffset() + "% / " + unitsString + ": " + spoUnits);
                        spannableTitleBuilder.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        start = end + new String(" / " + unitsString + ": ").length();
                        end = start + String.valueOf(spoUnits).length();
                        spannableTitleBuilder.setSpan(new StyleSpan(Typeface.BOLD), start, end, 33);

                    }
                } else if  (op.getOperationType() == 5) {
                    spannableTitleBuilder.clear();
                    spannableTitleBuilder.append(opTitleStr + " " + op.getComparatorSymbol() + " " + spoTrigger);
                    int opitlen = context.getString(R.string.trading_bot_trailing_buy_short_title).length();
                    spannableTitleBuilder.setSpan(new ForegroundColorSpan(MarketFormatUtils.resolveThemeColor(context, R.attr.positiveGreen)), 0, opitlen, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    start = new String(opTitleStr + " " + op.getComparatorSymbol() + " ").length();
                    end = start + spoTrigger.length();
                    spannableTitleBuilder.setSpan(new StyleSpan(Typeface.BOLD), start, end, 33);
                    if (op.getStatusLimitPrice() > 0) {                     //SI EL LIMITE ES > 0. LIMIT-TRAILING-STOP
                        start = spannableTitleBuilder.length();
                        comma = "\n" + buyPrice + ":\n";
                        start += new String(comma).length();
                        end =  start + bidString.length();
                        spannableTitleBuilder.append(comma + askString + " * " + op.getMultiplier() + " = " + purchasePriceStr);
                        spannableTitleBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorPrimary)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        start = end + new String(" * ").length();
                        end = start + String.valueOf(op.getMultiplier()).length();
                        spannableTitleBuilder.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        start = end + new String(" = ").length();
                        end = start + String.valueOf(purchasePriceStr).length();
                        spannableTitleBuilder.setSpan(new StyleSpan(Typeface.BOLD), start, end, 33);
                        // The same FT check appears again in the no-limit branch below, so both
                        // branches choose between total and units in the same way.
                        if (op.getUnitsMode().equalsIgnoreCase("FT")) {
                            start = spannableTitleBuilder.length();
                            comma = "\n▲" + stopString + ": ";
                            start += new String(comma).length();
                            end =  start + new String(op.getStopOffset() + "%").length();
                            spannableTitleBuilder.append(comma + op.getStopOffset() + "% / " + total + ": " + spoTotal);
                            spannableTitleBuilder.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            start = end + new String(" / " + total + ": ").length();
                            end = start + String.valueOf(spoTotal).length();
                            spannableTitleBuilder.setSpan(new StyleSpan(Typeface.BOLD), start, end, 33);
                        } else {
                            start = spannableTitleBuilder.length();
                            comma = "\n▲" + stopString + ": ";
                            start += new String(comma).length();
                            end =  start + new String(op.getStopOffset() + "%").length();
                            spannableTitleBuilder.append(comma + op.getStopOffset() + "% / " + unitsString + ": " + spoUnits);
                            spannableTitleBuilder.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            start = end + new String(" / " + unitsString + ": ").length();
                            end = start + String.valueOf(spoUnits).length();
                            spannableTitleBuilder.setSpan(new StyleSpan(Typeface.BOLD), start, end, 33);
                        }
                    } else {
                        start = spannableTitleBuilder.length();
                        comma = "\n" + buyPrice + ":\n";
                        start += new String(comma).length();
                        end =  start + askString.length();
                        spannableTitleBuilder.append("\n" + buyPrice + ": " + askString + " * " + op.getMultiplier());
                        spannableTitleBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorPrimary)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        start = end + new String(" * ").length();
                        end = start + String.valueOf(op.getMultiplier()).length();
                        spannableTitleBuilder.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        if (op.getUnitsMode().equalsIgnoreCase("FT")) {
                            start = spannableTitleBuilder.length();
                            comma = "\n▲" + stopString + ": ";
                            start += new String(comma).length();
                            end =  start + new String(op.getStopOffset() + "%").length();
                            spannableTitleBuilder.append(comma + op.getStopOffset() + "% / " + total + ": " + spoTotal);
                            spannableTitleBuilder.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            start = end + new String(" / " + total + ": ").length();
                            end = start + String.valueOf(spoTotal).length();
                            spannableTitleBuilder.setSpan(new StyleSpan(Typeface.BOLD), start, end, 33);


                        } else {
                            start = spannableTitleBuilder.length();
                            comma = "\n▲" + stopString + ": ";
                            start += new String(comma).length();
                            end =  start + new String(op.getStopOffset() + "%").length();
                            spannableTitleBuilder.append(comma + op.getStopOffset() + "% / " + unitsString + ": " + spoUnits);
                            spannableTitleBuilder.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            start = end + new String(" / " + unitsString + ": ").length();
                            end = start + String.valueOf(spoUnits).length();
                            spannableTitleBuilder.setSpan(new StyleSpan(Typeface.BOLD), start, end, 33);
                        }


                    }
                }


                opTitleView.setText(spannableTitleBuilder);

                //Estado de las operaciones
                String opStatus = op.getStatusId();
                if (opStatus == null) opStatus = "";

                String opSubMessageStr = "";
                String opStatusStr = "";

                // Starts from getStatusTrailingTop(). When that is exactly 0, item.getTrailingTop() is used
                // instead.
                double opTrailingValue = op.getStatusTrailingTop();



                if (opTrailingValue == 0) {
                    opTrailingValue = item.getTrailingTop();  // Si no hay valor, usar estándar
                }

                // When getCurrentOpType() is -1, the row shows "initializing" whatever the operation's own
                // status is.
                if (item.getCurrentOpType() == -1) {
                    opStatusStr = context.getString(R.string.trading_bot_status_initializing);
                } else if (opStatus.equalsIgnoreCase("W")) {
                    opStatusStr = context.getString(R.string.trading_bot_status_waiting);
                } else if (opStatus.equalsIgnoreCase("F")) {

                    // For filled trailing operations (types 4 and 5), a second line quotes the
                    // trailing value as the top bid or the low ask. Appending to the empty
                    // opStatusStr has the same effect as assigning it.
                    if (op.getOperationType() == 4) {
                        opSubMessageStr = topBidString + ": " + MarketFormatUtils.formatFullAmount(opTrailingValue);
                        opStatusStr += context.getString(R.string.trading_bot_status_filled);
                    } else if (op.getOperationType() == 5) {
                        opSubMessageStr = lowAskString + ": " + MarketFormatUtils.formatFullAmount(opTrailingValue);
                        opStatusStr += context.getString(R.string.trading_bot_status_filled);
                    } else {
                        opStatusStr = context.getString(R.string.trading_bot_status_filled);

                    }
                } else if (opStatus.equalsIgnoreCase("P")) {

                    if (op.getOperationType() == 4) {
                        opSubMessageStr =  topBidString + ": " + MarketFormatUtils.formatFullAmount(opTrailingValue);
                        opStatusStr += context.getString(R.string.trading_bot_status_stop_sell_placed_not_filled);
                    } else if (op.getOperationType() == 5) {
                        opSubMessageStr = lowAskString + ": " + MarketFormatUtils.formatFullAmount(opTrailingValue);
                        opStatusStr += context.getString(R.string.trading_bot_status_stop_buy_placed_not_filled);
                    } else {
                        opStatusStr = context.getString(R.string.trading_bot_status_placed_not_filled);
                    }
                } else if (opStatus.equalsIgnoreCase("D")) {
                    opStatusStr = context.getString(R.string.trading_bot_status_discarded);
                } else if (opStatus.equalsIgnoreCase("E")) {
                    // The error text comes from the item, not the operation, so every operation
                    // with an E status in the same item shows the same message.
                    opStatusStr = context.getString(R.string.trading_bot_status_error) + ": " + item.getErrorMessage();
                } else if (opStatus.equalsIgnoreCase("C")) {
                    opStatusStr = context.getString(R.string.trading_bot_status_canceled);
                } else if (opStatus.equalsIgnoreCase("T")) {

                    // For trailing sells, the drop from the top bid is -(1 - bid / top) * 100,
                    // shown without its sign. With a top of 100 and a bid of 95, that gives -5.00,
                    // which prints as "▼5.00%". When the bid is not below the top, or either value
                    // is 0 or less, the result stays 0.00.
                    if (op.getOperationType() == 4) {
                        String topBidStr = MarketFormatUtils.formatFullAmount(opTrailingValue);
                        double minBidPrice = item.getBid();
                        double topBidFloat = opTrailingValue;
                        double trailingP = 0.0;
                        if (minBidPrice < topBidFloat && topBidFloat > 0 && minBidPrice > 0)
                            trailingP = -(1 - (minBidPrice/topBidFloat)) * 100;
                        // A new formatter is built on each call, with the same settings as
                        // twoDecimalFormat: two decimals, cut off with DOWN.
                        DecimalFormat df = ((DecimalFormat)DecimalFormat.getNumberInstance(TradingConstants.LocaleConstants.US_LOCALE));
                        df.setRoundingMode(RoundingMode.DOWN);
                        df.applyPattern("0.00");
                        opSubMessageStr = topBidString + ": " +  topBidStr + " ▼" + df.format(trailingP).replace("-","") + "%";
                        opStatusStr += context.getString(R.string.trading_bot_status_trailing);
                    } else if (op.getOperationType() == 5) {
                        String lowAskStr = MarketFormatUtils.formatFullAmount(opTrailingValue);
                        double maxAskPrice = item.getAsk();
                        double lowAskFloat = opTrailingValue;
                        double trailingP = 0.0;
                        if (maxAskPrice > lowAskFloat && lowAskFloat > 0 && maxAskPrice > 0)
                            trailingP = -(1 - (maxAskPrice/lowAskFloat)) * 100;
                        DecimalFormat df = ((DecimalFormat)DecimalFormat.getNumberInstance(TradingConstants.LocaleConstants.US_LOCALE));
                        df.setRoundingMode(RoundingMode.DOWN);
                        df.applyPattern("0.00");
                        opSubMessageStr = lowAskString + ": " +  lowAskStr + " ▲" + df.format(trailingP).replace("-","") + "%";
                        opStatusStr += context.getString(R.string.trading_bot_status_trailing);
                    } else {
                        opStatusStr = "";
                    }
                } else {
                    opStatusStr = "";
                }
                opStatusView.setText(opStatusStr);
                // The second line is shown only when one of the trailing branches produced text.
                // For every other status and type, the view is hidden.
                if (opSubMessageStr != null && !opSubMessageStr.isEmpty()) {
                    trailingOpStatusView.setText(opSubMessageStr);
                    trailingOpStatusView.setVisibility(View.VISIBLE);
                } else {
                    trailingOpStatusView.setVisibility(View.GONE);
                }

                //STATUS ICON
                if (op.getStatusId().equalsIgnoreCase("F")) {
                    opStatusIconView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.green_tick2));
                    ImageViewCompat.setImageTintList(opStatusIconView, ColorStateList.valueOf(MarketFormatUtils.resolveThemeColor(context, R.attr.positiveGreen)));
                    opStatusIconView.setVisibility(View.VISIBLE);
                } else if (op.getStatusId().equalsIgnoreCase("D") || op.getStatusId().equalsIgnoreCase("E") || op.getStatusId().equalsIgnoreCase("C")) {
                    opStatusIconView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.red_cross2));
                    ImageViewCompat.setImageTintList(opStatusIconView, ColorStateList.valueOf(MarketFormatUtils.resolveThemeColor(context, R.attr.negativeRed)));
                    opStatusIconView.setVisibility(View.VISIBLE);
                } else {

                    // Any other status gets an arrow only on the row whose zero-based position
                    // matches the item's current operation. The other rows use INVISIBLE rather
                    // than GONE, which keeps the icon's space in the layout.
                    if (opNumber - 1 == item.getCurrentOp()) {
                        opStatusIconView.setImageDrawable(ContextCompat.getDrawable(context, com.caldroid.R.drawable.right_arrow));
                        ImageViewCompat.setImageTintList(opStatusIconView, ColorStateList.valueOf(MarketFormatUtils.resolveThemeColor(context, R.attr.textPrimaryColor)));
                        opStatusIconView.setVisibility(View.VISIBLE);
                    } else opStatusIconView.setVisibility(View.INVISIBLE);

                }


                //RESULTS BOX
                if (op.getStatusId().equalsIgnoreCase("F")) {
                    String unitsString2 = upToSixDecimalFormat.format(op.getStatusFilledUnits());
                    SpannableStringBuilder spannableBuilder = new SpannableStringBuilder("");
                    String boughtTitle;
                    if (buyOp) boughtTitle = context.getString(R.string.trading_bot_bought_title);
                    else boughtTitle = context.getString(R.string.trading_bot_sold_title);
                    spannableBuilder.append(boughtTitle + " " + unitsString2 + " " + at + " " + purchaseUnitsStr);
                    if (buyOp) {
                        int startS = boughtTitle.length();
                        spannableBuilder.setSpan(new ForegroundColorSpan(MarketFormatUtils.resolveThemeColor(context, R.attr.positiveGreen)), 0, startS, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    } else {
                        int startS = boughtTitle.length();
                        spannableBuilder.setSpan(new ForegroundColorSpan(MarketFormatUtils.resolveThemeColor(context, R.attr.negativeRed)), 0, startS, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    int startD = new String(boughtTitle + " ").length();
                    int endD = startD + unitsString2.length();
                    spannableBuilder.setSpan(new StyleSpan(Typeface.BOLD), startD, endD, 33);
                    startD = new String(boughtTitle + " " + unitsString2 + " " + at + " ").length();
                    endD = startD + purchaseUnitsStr.length();
                    spannableBuilder.setSpan(new StyleSpan(Typeface.BOLD), startD, endD, 33);
                    opResultView.setText(spannableBuilder);
                    opResultContainer.setVisibility(View.VISIBLE);

                } else opResultContainer.setVisibility(View.GONE);


                // The sub-row is added only after all its text is set. Its order in the container
                // follows the order of getOperationItems().
                bindingForm.opView.addView(opView);

            }
        } else {
            bindingForm.noDetailsView.setVisibility(View.VISIBLE);

        }

        // Estado de la operación
        SpannableStringBuilder spanStatus = new SpannableStringBuilder("");
        SpannableStringBuilder spanResultStatus = new SpannableStringBuilder("");
        String statusStr = "";
        // getCurrentOp() is zero-based, and the status line adds one, so 0 shows as "op 1".
        int opIndex = item.getCurrentOp() + 1;     //Se añade uno al índice de operarión por parte de usuario

        switch (item.getCurrentOpType() ){

            // Cases -1 and 0 show the same waiting text with the one-based operation number and
            // compute no profit, so the result line stays hidden for them.
            case -1:
                statusStr = context.getString(R.string.waiting_at_op) +" "+ opIndex;
                spanStatus.append(statusStr);
                break;
            case 0:
                statusStr = context.getString(R.string.waiting_at_op) +" "+ opIndex;
                spanStatus.append(statusStr);
                break;
            // start, profitLimit and totProfit are declared in case 1 but used by later cases too.
            // Java scopes them to the whole switch block, and each later case assigns them before
            // reading them. Wrapping case 1 in braces or moving it would break the cases after it.
            case 1:

                statusStr = context.getString(R.string.error_at_op) +" "+ opIndex ;
                spanStatus.append(statusStr);
                int start = spanStatus.toString().length();
                spanStatus.setSpan(new ForegroundColorSpan(MarketFormatUtils.resolveThemeColor(context, R.attr.negativeRed)), 0, start, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                // Buys subtract price * units and sells add it, counting only filled operations.
                // For example, buying 2 at 10 and selling 2 at 12 gives -20 + 24 = 4.00, labelled
                // with currency.
                double profitLimit = 0.0d;
                // Only operations with status F count toward the sum. Unfilled, discarded or
                // failed operations add nothing.
                for (RenteNixOperationItem iop : ops) {

                    if (iop.getStatusId().equalsIgnoreCase("F")) {

                        double limitPriceFromOp = iop.getStatusFilledPrice();
                        double insertedUnitsFromOp = iop.getStatusFilledUnits();
                        // For FUT_COIN_M, each amount is units * getContractValue() / price and is labelled with
                        // futuresCurrency without its parenthetical part. For example, 10 * 100 / 50000 =
                        // 0.02. A price of 0 or less is skipped, which avoids dividing by zero.
                        if (item.getAccountType().equalsIgnoreCase("FUT_COIN_M")) {
                            if (limitPriceFromOp > 0) {
                                if (iop.getOperationType() == 0 || iop.getOperationType() == 3 || iop.getOperationType() == 5) {
                                    profitLimit -= (insertedUnitsFromOp * item.getContractValue()) / limitPriceFromOp;
                                } else if (iop.getOperationType() == 1 || iop.getOperationType() == 2 || iop.getOperationType() == 4) {
                                    profitLimit += (insertedUnitsFromOp * item.getContractValue()) / limitPriceFromOp;
                                }
                            }
                        } else {
                            if (iop.getOperationType() == 0 || iop.getOperationType() == 3 || iop.getOperationType() == 5) {
                                profitLimit -= (limitPriceFromOp * insertedUnitsFromOp);
                            } else if (iop.getOperationType() == 1 || iop.getOperationType() == 2 || iop.getOperationType() == 4) {
                                profitLimit = profitLimit + (limitPriceFromOp * insertedUnitsFromOp);
                            }
                        }
                    }


                }
                // formatAmountPadded is called with 2. For COIN-M accounts the unit is
                // futuresCurrency with its parenthetical part removed; for other accounts it is
                // currency.
                String totProfit = null;
                if (item.getAccountType().equalsIgnoreCase("FUT_COIN_M")) totProfit = MarketFormatUtils.formatAmountPadded(profitLimit,2) + " " + MarketFormatUtils.stripParenthetical(futuresCurrency);
                else totProfit = MarketFormatUtils.formatAmountPadded(profitLimit,2) + " " + currency;
                spanResultStatus.append(totProfit);
                int start3 = totProfit.length();
                spanResultStatus.setSpan(new StyleSpan(Typeface.BOLD), 0, start3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                break;
            case 2:

                // The canceled case repeats the case 1 sum exactly and differs only in the red
                // status text.
                statusStr = context.getString(R.string.canceled_at_op) +" "+ opIndex ;
                spanStatus.append(statusStr);
                start = spanStatus.toString().length();
                spanStatus.setSpan(new ForegroundColorSpan(MarketFormatUtils.resolveThemeColor(context, R.attr.negativeRed)), 0, start, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                profitLimit = 0.0d;
                for (RenteNixOperationItem iop : ops) {

                    if (iop.getStatusId().equalsIgnoreCase("F")) {

                        double limitPriceFromOp = iop.getStatusFilledPrice();
                        double insertedUnitsFromOp = iop.getStatusFilledUnits();
                        if (item.getAccountType().equalsIgnoreCase("FUT_COIN_M")) {
                            if (limitPriceFromOp > 0) {
                                if (iop.getOperationType() == 0 || iop.getOperationType() == 3 || iop.getOperationType() == 5) {
                                    profitLimit -= (insertedUnitsFromOp * item.getContractValue()) / limitPriceFromOp;
                                } else if (iop.getOperationType() == 1 || iop.getOperationType() == 2 || iop.getOperationType() == 4) {
                                    profitLimit += (insertedUnitsFromOp * item.getContractValue()) / limitPriceFromOp;
                                }
                            }
                        } else {
                            if (iop.getOperationType() == 0 || iop.getOperationType() == 3 || iop.getOperationType() == 5) {
                                profitLimit -= (limitPriceFromOp * insertedUnitsFromOp);
                            } else if (iop.getOperationType() == 1 || iop.getOperationType() == 2 || iop.getOperationType() == 4) {
                                profitLimit = profitLimit + (limitPriceFromOp * insertedUnitsFromOp);
                            }
                        }
                    }


                }


                if (item.getAccountType().equalsIgnoreCase("FUT_COIN_M")) totProfit = MarketFormatUtils.formatAmountPadded(profitLimit,2) + " " + MarketFormatUtils.stripParenthetical(futuresCurrency);
                else totProfit = MarketFormatUtils.formatAmountPadded(profitLimit,2) + " " + currency;
                spanResultStatus.append(totProfit);
                start3 = totProfit.length();
                spanResultStatus.setSpan(new StyleSpan(Typeface.BOLD), 0, start3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                break;

            // The completed-with-stop text has no operation number. It is red, and the profit sum
            // works as in case 1.
            case 3:

                String statusStr3 = context.getString(R.string.completed_with_stop_order);
                spanStatus.append(statusStr3);
                start = spanStatus.toString().length();
                spanStatus.setSpan(new ForegroundColorSpan(MarketFormatUtils.resolveThemeColor(context, R.attr.negativeRed)), 0, start, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                profitLimit = 0.0d;
                for (RenteNixOperationItem iop : ops) {

                    if (iop.getStatusId().equalsIgnoreCase("F")) {
                        double limitPriceFromOp = iop.getStatusFilledPrice();
                        double insertedUnitsFromOp = iop.getStatusFilledUnits();
                        if (item.getAccountType().equalsIgnoreCase("FUT_COIN_M")) {
                            if (limitPriceFromOp > 0) {
                                if (iop.getOperationType() == 0 || iop.getOperationType() == 3 || iop.getOperationType() == 5) {
                                    profitLimit -= (insertedUnitsFromOp * item.getContractValue()) / limitPriceFromOp;
                                } else if (iop.getOperationType() == 1 || iop.getOperationType() == 2 || iop.getOperationType() == 4) {
                                    profitLimit += (insertedUnitsFromOp * item.getContractValue()) / limitPriceFromOp;
                                }
                            }
                        } else {
                            if (iop.getOperationType() == 0 || iop.getOperationType() == 3 || iop.getOperationType() == 5) {
                                profitLimit -= (limitPriceFromOp * insertedUnitsFromOp);
                            } else if (iop.getOperationType() == 1 || iop.getOperationType() == 2 || iop.getOperationType() == 4) {
                                profitLimit = profitLimit + (limitPriceFromOp * insertedUnitsFromOp);
                            }
                        }
                    }


                }
                if (item.getAccountType().equalsIgnoreCase("FUT_COIN_M")) totProfit = MarketFormatUtils.formatAmountPadded(profitLimit,2) + " " + MarketFormatUtils.stripParenthetical(futuresCurrency);
                else totProfit = MarketFormatUtils.formatAmountPadded(profitLimit,2) + " " + currency;
                spanResultStatus.append(totProfit);
                start3 = totProfit.length();
                spanResultStatus.setSpan(new StyleSpan(Typeface.BOLD), 0, start3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                break;

            // The only case whose status text is green; the profit sum works as in case 1.
            case 4:

                String statusStr4 = context.getString(R.string.completed_successfully);
                spanStatus.append(statusStr4);
                start = spanStatus.toString().length();
                spanStatus.setSpan(new ForegroundColorSpan(MarketFormatUtils.resolveThemeColor(context, R.attr.positiveGreen)), 0, start, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                profitLimit = 0.0d;
                for (RenteNixOperationItem iop : ops) {

                    if (iop.getStatusId().equalsIgnoreCase("F")) {

                        double limitPriceFromOp = iop.getStatusFilledPrice();
                        double insertedUnitsFromOp = iop.getStatusFilledUnits();
                        if (item.getAccountType().equalsIgnoreCase("FUT_COIN_M")) {
                            if (limitPriceFromOp > 0) {
                                if (iop.getOperationType() == 0 || iop.getOperationType() == 3 || iop.getOperationType() == 5) {
                                    profitLimit -= (insertedUnitsFromOp * item.getContractValue()) / limitPriceFromOp;
                                } else if (iop.getOperationType() == 1 || iop.getOperationType() == 2 || iop.getOperationType() == 4) {
                                    profitLimit += (insertedUnitsFromOp * item.getContractValue()) / limitPriceFromOp;
                                }
                            }
                        } else {
                            if (iop.getOperationType() == 0 || iop.getOperationType() == 3 || iop.getOperationType() == 5) {
                                profitLimit -= (limitPriceFromOp * insertedUnitsFromOp);
                            } else if (iop.getOperationType() == 1 || iop.getOperationType() == 2 || iop.getOperationType() == 4) {
                                profitLimit = profitLimit + (limitPriceFromOp * insertedUnitsFromOp);
                            }
                        }
                    }


                }
                if (item.getAccountType().equalsIgnoreCase("FUT_COIN_M")) totProfit = MarketFormatUtils.formatAmountPadded(profitLimit,2) + " " + MarketFormatUtils.stripParenthetical(futuresCurrency);
                else totProfit = MarketFormatUtils.formatAmountPadded(profitLimit,2) + " " + currency;
                spanResultStatus.append(totProfit);
                start3 = totProfit.length();
                spanResultStatus.setSpan(new StyleSpan(Typeface.BOLD), 0, start3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                break;
            case 5:

                statusStr = context.getString(R.string.finished_by_user);
                spanStatus.append(statusStr);
                start = spanStatus.toString().length();
                spanStatus.setSpan(new ForegroundColorSpan(MarketFormatUtils.resolveThemeColor(context, R.attr.negativeRed)), 0, start, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                profitLimit = 0.0d;
                // Unlike cases 1 to 4, this loop does not check for status F, so the filled price
                // and filled units of every operation are added or subtracted.
                for (RenteNixOperationItem iop : ops) {


                    double limitPriceFromOp = iop.getStatusFilledPrice();
                    double insertedUnitsFromOp = iop.getStatusFilledUnits();
                    if (item.getAccountType().equalsIgnoreCase("FUT_COIN_M")) {
                        if (limitPriceFromOp > 0) {
                            if (iop.getOperationType() == 0 || iop.getOperationType() == 3 || iop.getOperationType() == 5) {
                                profitLimit -= (insertedUnitsFromOp * item.getContractValue()) / limitPriceFromOp;
                            } else if (iop.getOperationType() == 1 || iop.getOperationType() == 2 || iop.getOperationType() == 4) {
                                profitLimit += (insertedUnitsFromOp * item.getContractValue()) / limitPriceFromOp;
                            }
                        }
                    } else {
                        if (iop.getOperationType() == 0 || iop.getOperationType() == 3 || iop.getOperationType() == 5) {
                            profitLimit -= (limitPriceFromOp * insertedUnitsFromOp);
                        } else if (iop.getOperationType() == 1 || iop.getOperationType() == 2 || iop.getOperationType() == 4) {
                            profitLimit = profitLimit + (limitPriceFromOp * insertedUnitsFromOp);
                        }
                    }


                }
                if (item.getAccountType().equalsIgnoreCase("FUT_COIN_M")) totProfit = MarketFormatUtils.formatAmountPadded(profitLimit,2) + " " + MarketFormatUtils.stripParenthetical(futuresCurrency);
                else totProfit = MarketFormatUtils.formatAmountPadded(profitLimit,2) + " " + currency;
                spanResultStatus.append(totProfit);
                start3 = totProfit.length();
                spanResultStatus.setSpan(new StyleSpan(Typeface.BOLD), 0, start3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                break;
        }

        // When isPaused() is true, the status line is replaced by the paused text after the switch. The
        // profit line computed there is still shown.
        if (item.isPaused()) {
            spanStatus.clear();
            spanStatus.append(context.getString(R.string.paused_by_user));
        }
        // The result line appears only when one of cases 1 to 5 produced a total, and is hidden
        // otherwise.
        if(!spanResultStatus.toString().isEmpty()){
            bindingForm.resultStatusText.setText(spanResultStatus);
            bindingForm.resultStatusText.setVisibility(View.VISIBLE);
        } else {
            bindingForm.resultStatusText.setVisibility(View.GONE);
        }
        // Set even when the text is empty, so a recycled row never shows the status of its
        // previous item.
        bindingForm.resumeStatusText.setText(spanStatus);


        // Prices equal to 0 are skipped and the label is left as it is. Any other value, including
        // a negative one, goes through formatFullAmount.
        if (item.getAsk() != 0f) {
            String strAsk = MarketFormatUtils.formatFullAmount(item.getAsk());
            bindingForm.askValueLabel.setText(strAsk);
        }
        if (item.getBid() != 0f) {
            String strBid = MarketFormatUtils.formatFullAmount(item.getBid());
            bindingForm.bidValueLabel.setText(strBid);
        }


        // These listeners are replaced on every bind and capture this bind's item. A tap therefore
        // always reports the item currently shown in the row.
        bindingForm.currencyView.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (listener != null) listener.onItemClick(item);
                    }
                }
        );

        bindingForm.containerView.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (listener != null) listener.onItemClick(item);
                    }
                }
        );

        // The copy listener is attached whatever isAvailableOnExchange() returns. Availability
        // only changes the text color further down.
        bindingForm.copyButton.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (listener != null) listener.onCopyClick(item);
                    }
                }
        );

        // No logo is shown for a null, empty or "BYB" value of getExchange().
        if (item.getExchange() == null || item.getExchange().isEmpty() || item.getExchange().equalsIgnoreCase("BYB")) {
            bindingForm.exchangeLogo.setVisibility(View.GONE);
        } else {
            // Any exception raised while resolving the name or the logo hides the logo, instead of
            // stopping the bind part way through.
            try {
                String exchangeName = MarketFormatUtils.exchangeDisplayName(item.getExchange());
                // An exchange code that MarketFormatUtils cannot turn into a non-empty display
                // name also hides the logo.
                if ((exchangeName == null) || (exchangeName.isEmpty())) bindingForm.exchangeLogo.setVisibility(View.GONE);
                else {
                    bindingForm.exchangeLogo.setVisibility(View.VISIBLE);

                    // The drawable is looked up by name, "logo_transparent_" plus the lower-cased
                    // getExchange(). getIdentifier returns 0 when no such drawable exists.
                    String logoName = "logo_transparent_" + item.getExchange().toLowerCase();
                    int imageResourceId = context.getResources().getIdentifier(logoName, "drawable", context.getPackageName());
                    bindingForm.exchangeLogo.setImageResource(imageResourceId);
                    bindingForm.exchangeLogo.setOnClickListener(
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    PopupWindow popupWindow = new PopupWindow(context);
                                    LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                                    View popupView = inflater.inflate(R.layout.popup_content, null);

                                    popupWindow.setContentView(popupView);
                                    popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
                                    popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
                                    popupWindow.setOutsideTouchable(true);
                                    popupWindow.setFocusable(true);
                                    // The popup shows the display name, not the raw exchange code,
                                    // substituted into bot_exchange_creation_info_text.
                                    String info = String.format(context.getString(R.string.bot_exchange_creation_info_text), exchangeName);
                                    TextView infoTextView = popupView.findViewById(butterknife.R.id.info);
                                    infoTextView.setText(info);
                                    popupWindow.setBackgroundDrawable(new BitmapDrawable());
                                    popupWindow.showAsDropDown(bindingForm.exchangeLogo);
                                }
                            }
                    );
                }

            } catch (Exception e) {
                bindingForm.exchangeLogo.setVisibility(View.GONE);
            }
        }




        // Si el bot es libre de ser copiado
        if (item.isAvailableOnExchange()) {
            bindingForm.copyButton.setTextColor(MarketFormatUtils.resolveThemeColor(context, R.attr.textPrimaryColor));
        } else {
            bindingForm.copyButton.setTextColor(MarketFormatUtils.resolveThemeColor(context, R.attr.disabledButtonTextColor));
        }

        //PREVIOUSLY COMPLETED AND ERROR RESUME VIEW
        if (item.getOperationsAggregate() == null || item.getOperationsAggregate().isEmpty()) {
            bindingForm.resumeAggregateView.setVisibility(View.GONE);
        } else {

            // The count is the number of parts between "#" separators, so "a#b#c" counts 3.
            // String.split drops trailing empty parts, so "a#b#" counts 2.
            int completedTimes = item.getOperationsAggregate().split("#").length;

            // getAggregateProfit() is shown with formatFullAmount and always labelled with currency, unlike the
            // status profit, which switches to futuresCurrency for FUT_COIN_M.
            double totalProfit = item.getAggregateProfit();

            MarketFormatUtils.isFuturesMarket(item.getAccountType());

            bindingForm.resumeAggregateView.setVisibility(View.VISIBLE);
            SpannableStringBuilder spannableBuilderAggregate = new SpannableStringBuilder("");
            // Builds a line of the form: previously completed label, the count, then the times
            // label lower-cased with the default locale.
            spannableBuilderAggregate.append(context.getString(R.string.previously_completed) +" " + completedTimes + " " + context.getString(R.string.times).toLowerCase());
            int start = new String(context.getString(R.string.previously_completed) +" ").length();
            int end = start + String.valueOf(completedTimes).length();
            // Only the digits of the count take the primary color, placed by measuring the label
            // plus its trailing space.
            spannableBuilderAggregate.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorPrimary)), start, end, 33);
            bindingForm.aggregateCountText.setText(spannableBuilderAggregate);
            SpannableStringBuilder spannableBuilderAggregate2 = new SpannableStringBuilder("");
            // The amount and its currency are bold. The label before them is measured the same way
            // as on the count line.
            String amountBalanceStr = MarketFormatUtils.formatFullAmount(totalProfit) + " " + currency;
            spannableBuilderAggregate2.append(context.getString(R.string.previously_total_profit) +" " + amountBalanceStr);
            start = new String(context.getString(R.string.previously_total_profit) +" ").length();
            end = start + amountBalanceStr.length();
            spannableBuilderAggregate2.setSpan(new StyleSpan(Typeface.BOLD), start, end, 33);
            bindingForm.aggregateProfitText.setText(spannableBuilderAggregate2);

            // Like the other row listeners, this one is replaced on each bind where the summary is
            // shown and captures that bind's item.
            bindingForm.aggregateInfoIcon.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (listener != null) listener.onAggregateClick(item);
                        }
                    }
            );

        }

    }


}
