/*
 * Binds trading-bot cards in a RecyclerView: each RenteNixItem becomes one card with account
 * badges, a coin icon, a start time, one formatted line per operation, an overall status with a
 * computed balance, and action icons. onCreateViewHolder inflates the card and BotItemViewHolder
 * caches its child views. onBindViewHolder casts the list entry and passes it to the private
 * bindItem, which rebuilds every dynamic part of the card on each bind, including freshly inflated
 * operation rows. The public bindItem overload only refreshes the ask and bid labels, optionally
 * with a fade, so price ticks do not need a full rebind. Taps, popup menu choices and the repeat,
 * notification and expand toggles go to the BotGridListener set through setListener, which is read
 * at click time; the toggles also change the item in place.
 */
package app.rentenix.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.format.DateFormat;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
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

import app.core.UserPrefs;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.Locale;

import app.util.ExchangeFuturesList;
import app.util.TradingConstants.LocaleConstants;
import app.util.MarketFormatUtils;

/**
 * Overrides BotGridAdapter's hooks (setListener, removeItem, the public bindItem, setItems) so
 * callers can push data and price updates without knowing this card layout. The adapter keeps no
 * per-row view state of its own. The only per-item state that changes after binding is on the
 * items themselves: the expanded, repeat and notification flags, which the click handlers flip
 * directly.
 */
public class RenteNixAdapter5 extends BotGridAdapter {

    //REGION VARS
    private Context context;
    /**
     * Raw-typed list owned by the adapter. Entries are cast to RenteNixItem on bind and in
     * removeItem, so any other element type fails with ClassCastException at that point.
     */
    private ArrayList items;
    /**
     * Target of every user action from the cards. It may be null; each handler checks it before
     * calling.
     */
    private BotGridListener listener;
    /**
     * Fixed in the constructor. When false, bindItem hides the repeat icon, the notification icon
     * and the previous-runs view on every row.
     */
    private boolean showActions;

    /**
     * Of these, valueFormat formats units and totals in the operation text and quantityFormat
     * formats filled units in the result line. All are US-locale number formats, so the decimal
     * separator is always a dot whatever the device locale.
     */
    private DecimalFormat valueFormat, percentFormat, priceFormat, coinFormat, quantityFormat;
    DecimalFormat amountFormat = (DecimalFormat) NumberFormat.getNumberInstance(LocaleConstants.US_LOCALE);
    private SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yy HH:mm");
    //endregion

    //REGION CONSTRUCTOR
    public RenteNixAdapter5(Context context, ArrayList items, boolean showActions) {
        this.context = context;
        // The caller's elements are copied into a new list, so later changes to the caller's list
        // do not show until setItems is called. Because of this line, items is never null
        // afterwards.
        this.items = new ArrayList();

        coinFormat = (DecimalFormat) NumberFormat.getNumberInstance(LocaleConstants.US_LOCALE);
        coinFormat.setRoundingMode(RoundingMode.DOWN);
        coinFormat.applyPattern("0.00000000");

        priceFormat = (DecimalFormat) NumberFormat.getNumberInstance(LocaleConstants.US_LOCALE);
        priceFormat.setRoundingMode(RoundingMode.DOWN);
        priceFormat.applyPattern("0.00");

        percentFormat = (DecimalFormat) NumberFormat.getNumberInstance(LocaleConstants.US_LOCALE);
        percentFormat.setRoundingMode(RoundingMode.DOWN);
        percentFormat.applyPattern("0.00#");

        // Pattern 0.00#### with RoundingMode.DOWN always truncates and never rounds up. It keeps
        // at least two and at most six decimals: 1.2345678 prints as 1.234567 and 3 prints as
        // 3.00.
        quantityFormat = (DecimalFormat) NumberFormat.getNumberInstance(LocaleConstants.US_LOCALE);
        quantityFormat.setRoundingMode(RoundingMode.DOWN);
        quantityFormat.applyPattern("0.00####");

        valueFormat = (DecimalFormat) NumberFormat.getNumberInstance(LocaleConstants.US_LOCALE);
        // Same truncating six-decimal pattern as quantityFormat. It is used for the units and
        // total text in each operation line.
        valueFormat.setRoundingMode(RoundingMode.DOWN);
        valueFormat.applyPattern("0.00####");

        amountFormat.setRoundingMode(RoundingMode.DOWN);
        amountFormat.applyPattern("0.00######");

        // A null argument leaves the adapter with an empty list instead of failing.
        if (items != null) {
            this.items.addAll(items);
        }

        this.showActions = showActions;
    }
    //endregion

    static Context getContext(RenteNixAdapter5 adapter) {
        // Static accessors used by the anonymous click handlers. They read the field when called,
        // so a listener set after a row was bound still receives that row's taps.
        return adapter.context;
    }

    static BotGridListener getListener(RenteNixAdapter5 adapter) {
        return adapter.listener;
    }

    /**
     * Rebuilds one card from the item: link group, account and type badges, coin icon, start date,
     * every operation row, the overall status and balance, prices and the action icons. Views
     * whose visibility depends on the item are set in both branches because holders are recycled
     * and would otherwise keep the previous item's state. A null item returns early and leaves the
     * recycled views unchanged.
     */
    private void bindItem(final BotItemViewHolder viewHolder, final RenteNixItem item, int index) {
        if (item == null)
            return;

        // Labels are fetched and upper-cased once per bind and reused in the operation texts
        // below. balanceLabel is the only one that keeps its resource casing.
        String ifLabel = context.getString(R.string.if_label).toUpperCase();
        String atLabel = context.getString(R.string.at).toUpperCase();

        String buyPriceLabel = context.getString(R.string.buy_price).toUpperCase();
        String sellPriceLabel = context.getString(R.string.sell_price).toUpperCase();
        context.getString(R.string.stop_price).toUpperCase();
        String priceLabel = context.getString(R.string.price).toUpperCase();

        String bidLabel = context.getString(R.string.bid).toUpperCase();
        String askLabel = context.getString(R.string.ask).toUpperCase();
        String unitsLabel = context.getString(R.string.units).toUpperCase();
        String stopLabel = context.getString(R.string.stop).toUpperCase();
        String pendingLabel = context.getString(R.string.pending).toUpperCase();
        String totalLabel = context.getString(R.string.total_text).toUpperCase();

        String topBitLabel = context.getString(R.string.top_bid).toUpperCase();
        String lowAskLabel = context.getString(R.string.low_ask).toUpperCase();
        String balanceLabel = context.getString(R.string.balance);

        //REGION LINK GROUP
        LinkGroup linkGroup = item.getLinkGroup();

        // With a link group, both the group area and its icon become visible, and tapping the icon
        // opens a popup naming the group. Without one, the else branch hides them.
        if (linkGroup != null) {

            viewHolder.linkGroupView.setVisibility(View.VISIBLE);
            viewHolder.linkGroupImage.setVisibility(View.VISIBLE);

            // Glide ties the load to the context and applies a circle crop to the group icon.
            Glide.with(context).load(linkGroup.getIcon()).apply(RequestOptions.circleCropTransform()).into(viewHolder.linkGroupImage);

            viewHolder.linkGroupImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A new PopupWindow is created on every tap. It is sized to its content and
                    // anchored below the group icon.
                    PopupWindow popupWindow = new PopupWindow(context);

                    LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    View layout = inflater.inflate(R.layout.popup_content, null);
                    popupWindow.setContentView(layout);

                    popupWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
                    popupWindow.setWidth(WindowManager.LayoutParams.WRAP_CONTENT);

                    // Outside-touchable and focusable, together with the background drawable set
                    // below, let a touch outside the popup or the back key dismiss it.
                    popupWindow.setOutsideTouchable(true);
                    popupWindow.setFocusable(true);

                    String linkGroupName = linkGroup.getName();
                    // The group name is substituted into the localized template with
                    // String.format. The template's placeholder must therefore accept a string
                    // argument.
                    String signalAlertInfoText = String.format(getContext(RenteNixAdapter5.this).getString(R.string.bot_signal_created_info_text), linkGroupName);
                    TextView infoText = (TextView) layout.findViewById(R.id.info);
                    infoText.setText(signalAlertInfoText);
                    popupWindow.setBackgroundDrawable(new BitmapDrawable());
                    popupWindow.showAsDropDown(viewHolder.linkGroupImage);
                }
            });
        } else {
            // The group area is INVISIBLE, so it keeps its space in the layout, while the image
            // itself is GONE.
            viewHolder.linkGroupView.setVisibility(View.INVISIBLE);
            viewHolder.linkGroupImage.setVisibility(View.GONE);
        }
        //endregion

        String accountAlias = item.getAccountAlias();

        // Aliases longer than 15 characters are cut to their first 14 characters plus a dot, so
        // the label never exceeds 15 characters. A 20-character alias shows 14 characters and ".".
        // A null or empty alias hides the account area.
        if (accountAlias != null && !accountAlias.isEmpty()) {
            //Set account view
            if (accountAlias.length() > 15) {
                accountAlias = accountAlias.substring(0, 14) + ".";
            }

            viewHolder.accountLabel.setText(accountAlias);

            viewHolder.accountView.setVisibility(View.VISIBLE);
        } else {
            viewHolder.accountView.setVisibility(View.GONE);
        }

        //REGION VIRTUAL
        if (item.isVirtual()) {
            viewHolder.virtualView.setVisibility(View.VISIBLE);
        } else {
            viewHolder.virtualView.setVisibility(View.GONE);
        }
        //endregion

        //REGION ACCOUNT TYPE
        if (item.getAccountType() != null && ExchangeFuturesList.ACCOUNT_TYPES.length > 1) {
            // Badges appear only when the item has an account type and
            // ExchangeFuturesList.ACCOUNT_TYPES has more than one entry. Matching ignores case.
            // EXCHANGE shows the spot badge. MARGIN and MARGIN_ISO share the margin badge with
            // different text. FUTURES and FUT_COIN_M share the futures badge. Any other value
            // hides all three badges.
            if (item.getAccountType().equalsIgnoreCase("EXCHANGE")) {
                viewHolder.spotView.setVisibility(View.VISIBLE);
                viewHolder.marginView.setVisibility(View.GONE);
                viewHolder.futuresView.setVisibility(View.GONE);
            } else if (item.getAccountType().equalsIgnoreCase("MARGIN")) {
                viewHolder.spotView.setVisibility(View.GONE);
                viewHolder.marginView.setVisibility(View.VISIBLE);
                viewHolder.marginLabel.setText(context.getString(R.string.margin));
                viewHolder.futuresView.setVisibility(View.GONE);
            } else if (item.getAccountType().equalsIgnoreCase("MARGIN_ISO")) {
                viewHolder.spotView.setVisibility(View.GONE);
                viewHolder.marginView.setVisibility(View.VISIBLE);
                viewHolder.marginLabel.setText(context.getString(R.string.margin_iso));
                viewHolder.futuresView.setVisibility(View.GONE);
            } else if (item.getAccountType().equalsIgnoreCase("FUTURES")) {
                viewHolder.spotView.setVisibility(View.GONE);
                viewHolder.marginView.setVisibility(View.GONE);
                viewHolder.futuresView.setVisibility(View.VISIBLE);
                viewHolder.futuresLabel.setText(context.getString(R.string.futures));
            } else if (item.getAccountType().equalsIgnoreCase("FUT_COIN_M")) {
                viewHolder.spotView.setVisibility(View.GONE);
                viewHolder.marginView.setVisibility(View.GONE);
                viewHolder.futuresView.setVisibility(View.VISIBLE);
                viewHolder.futuresLabel.setText(context.getString(R.string.futures_coin_m_short));
            } else {
                viewHolder.spotView.setVisibility(View.GONE);
                viewHolder.marginView.setVisibility(View.GONE);
                viewHolder.futuresView.setVisibility(View.GONE);
            }
        } else {
            viewHolder.spotView.setVisibility(View.GONE);
            viewHolder.marginView.setVisibility(View.GONE);
            viewHolder.futuresView.setVisibility(View.GONE);
        }
        //endregion

        //REGION COIN ICONS
        String marketName = item.getMarketName();
        String baseName = item.getBaseName();

        // The icon name is derived from the market name in order: currency codes removed when
        // EMPTY_LIST is non-empty, the base name removed when the market ends with it,
        // parenthetical text stripped, XBT mapped to BTC, then lower-cased. Market ETHBTC with
        // base BTC gives "eth". A null market name leaves coinName empty.
        String coinName = "";
        if (item.getMarketName() != null) {
            coinName = item.getMarketName();

            if (ExchangeFuturesList.EMPTY_LIST.length > 0) {
                coinName = MarketFormatUtils.removeCurrencyCodes(coinName);
            }

            // String.replace removes every occurrence of the base name in the string, not only the
            // trailing one.
            if (coinName.endsWith(item.getBaseName())) {
                coinName = coinName.replace(item.getBaseName(), "");
            }

            if (coinName.contains("(") && coinName.contains(")")) {
                coinName = MarketFormatUtils.stripParenthetical(coinName);
            }

            coinName = coinName.replace("XBT", "BTC");
            coinName = coinName.toLowerCase();

            // Names that start with a digit get an underscore prefix, so "2abc" becomes "_2abc".
            if (coinName != null && !coinName.isEmpty() && Character.isDigit(coinName.charAt(0))) {
                coinName = "_" + coinName;
            }
        }

        // In night mode the EUR and USD icons switch to their _w variants. coinName is already
        // lower case at this point, so the case-insensitive comparison matches "eur" and "usd".
        if (coinName.equalsIgnoreCase("EUR") && UserPrefs.getInstanceWithContext(context).isNightModeEnabled()) {
            coinName = "eur_w";
        } else if (coinName.equalsIgnoreCase("USD") && UserPrefs.getInstanceWithContext(context).isNightModeEnabled()) {
            coinName = "usd_w";
        }

        String urlLink = MarketFormatUtils.buildCoinIconPath(coinName, context);

        Glide.with(context).load(urlLink).into(viewHolder.currencyIcon);

        // The symbol and market labels show the raw market and base names, not the derived icon
        // name.
        viewHolder.currencySymbol.setText(marketName);
        viewHolder.tradingMarket.setText(baseName);
        //endregion

        //REGION DATE
        String dateString = context.getString(R.string.start).toUpperCase() + " ";
        double orderDate = item.getCreationDate();
        // The creation date is read as seconds. The cast applies to orderDate before the
        // multiplication, so 1.5 becomes 1 and then 1000 ms. A value of zero or less hides the
        // date label.
        if (orderDate > 0) {
            final Calendar cal = Calendar.getInstance(Locale.ENGLISH);
            cal.setTimeInMillis((long) orderDate * 1000);

            // The text is the upper-cased start label and a space, the HH:mm time, a line break,
            // then the dd/MM/yyyy date. The Calendar uses the device's default time zone.
            dateString += DateFormat.format("HH:mm", cal).toString();
            dateString += "\n" + DateFormat.format("dd/MM/yyyy", cal).toString();

            viewHolder.dateLabel.setText(dateString);

            viewHolder.dateLabel.setVisibility(View.VISIBLE);
        } else {
            viewHolder.dateLabel.setVisibility(View.GONE);
        }
        //endregion

        //REGION SET OP VIEW
        final ArrayList ops = item.getOperationItems();
        // All three containers are emptied before rows are appended in the loop. Without this, a
        // recycled holder would also show the previous item's rows and circles.
        viewHolder.opView.removeAllViews();
        viewHolder.currentOpView.removeAllViews();
        viewHolder.currentOpResumeView.removeAllViews();

        int opIndex = 0;

        RenteNixOperationItem row;
        // opIndex advances in the loop header. The first row is therefore 0, and each row's index
        // lines up with item.getCurrentOpIndex().
        for (Iterator opIterator = ops.iterator(); opIterator.hasNext(); ++opIndex) {
            row = (RenteNixOperationItem) opIterator.next();

            LayoutInflater inflater = LayoutInflater.from(context);
            // Each row is freshly inflated, so its views start in their XML state and need none of
            // the resets a recycled holder needs. Inflating without a parent drops the XML root's
            // layout params, so the container's default params apply when the row is added.
            View line = inflater.inflate(R.layout.trading_bot_item_new_row_op_rd_layout, null);

            TextView opTitleIndex = (TextView) line.findViewById(R.id.opTitleIndex);
            TextView opTitle = (TextView) line.findViewById(R.id.opTitle);
            TextView opStatus = (TextView) line.findViewById(R.id.opStatus);
            TextView trailingOpStatus = (TextView) line.findViewById(R.id.trailingOpStatus);
            View leverageView = line.findViewById(R.id.leverageView);
            TextView leverageValue = (TextView) line.findViewById(R.id.leverageValue);
            ImageView statusIcon = (ImageView) line.findViewById(R.id.statusIcon);
            TextView typeLabel = (TextView) line.findViewById(R.id.typeLabel);
            View opResultContainer = line.findViewById(R.id.opResultContainer);
            TextView opResult = (TextView) line.findViewById(R.id.opResult);

            // Types: 0 buy, 1 sell, 2 stop loss, 3 buy stop, 4 trailing sell, 5 trailing buy
            boolean isBuy = false;
            // Buy-side types 0, 3 and 5 decide three things below: the title colour, whether the
            // row compares against ASK or BID, and the bought or sold wording.
            if (row.getType() == 0 || row.getType() == 3 || row.getType() == 5) {
                isBuy = true;
            }

            String boughtsoldtxt = "";

            String strOpTitle = "";
            String opEarlyOrdersShortText = "";
            String opConcurrentOperationShortText = "";

            // The title has one or two lines. Stop types and trailing types add a second line, and
            // trailing types can append early-order and concurrent suffixes to the first line. The
            // boughtsoldtxt value set here is replaced before it is used in the filled-result
            // block.
            switch (row.getType()) {
                case 0:
                    strOpTitle = context.getString(R.string.trading_bot_buy_title);
                    boughtsoldtxt = context.getString(R.string.trading_bot_buy_title);
                    break;
                case 3:
                    strOpTitle = context.getString(R.string.trading_bot_buystop_title) + "\n" + context.getString(R.string.trading_bot_buy_title);
                    boughtsoldtxt = context.getString(R.string.trading_bot_buy_title);
                    break;
                case 1:
                    strOpTitle = context.getString(R.string.trading_bot_sell_title);
                    boughtsoldtxt = context.getString(R.string.trading_bot_sell_title);
                    break;
                case 2:
                    strOpTitle = context.getString(R.string.trading_bot_stoploss_title) + "\n" + context.getString(R.string.trading_bot_sell_title);
                    boughtsoldtxt = context.getString(R.string.trading_bot_sell_title);
                    break;
                case 4:
                    if (row.isEarlyStopLimitOrders()) {
                        opEarlyOrdersShortText = " (" + context.getString(R.string.trading_bot_early_orders_short_title) + ")";
                    }
                    // Calling equalsIgnoreCase on the literal "T" lets a null concurrent flag
                    // count as not concurrent instead of throwing.
                    if ("T".equalsIgnoreCase(row.getConcurrent())) {
                        opConcurrentOperationShortText = " (" + context.getString(R.string.trading_bot_concurrent_operation_short_title) + ")";
                    }

                    strOpTitle = context.getString(R.string.trading_bot_trailing_sell_title) + opEarlyOrdersShortText + opConcurrentOperationShortText + "\n" + context.getString(R.string.trading_bot_trigger_price_title);
                    boughtsoldtxt = context.getString(R.string.trading_bot_trailing_sell_title);
                    break;
                case 5:
                    if (row.isEarlyStopLimitOrders()) {
                        opEarlyOrdersShortText = " (" + context.getString(R.string.trading_bot_early_orders_short_title) + ")";
                    }
                    if ("T".equalsIgnoreCase(row.getConcurrent())) {
                        opConcurrentOperationShortText = " (" + context.getString(R.string.trading_bot_concurrent_operation_short_title) + ")";
                    }

                    strOpTitle = context.getString(R.string.trading_bot_trailing_buy_title) + opEarlyOrdersShortText + opConcurrentOperationShortText + "\n" + context.getString(R.string.trading_bot_trigger_price_title);
                    boughtsoldtxt = context.getString(R.string.trading_bot_trailing_buy_title);
                    break;
            }

            // Badge letter and background. The current operation gets the highlighted background
            // whatever its status. Otherwise F and D select their own backgrounds and any other
            // status the plain one. Buy types use the buy backgrounds and sell types the sell
            // ones; an unknown type hides the badge. getStatus() must be non-null here.
            if (row.getType() == 0) {
                typeLabel.setText(context.getString(R.string.buy_title_initial));

                if (opIndex == item.getCurrentOpIndex()) {
                    typeLabel.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_op_type_buy_current_background));
                } else if (row.getStatus().equalsIgnoreCase("F")) {
                    typeLabel.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_op_type_buy_filled_background));
                } else if (row.getStatus().equalsIgnoreCase("D")) {
                    typeLabel.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_op_type_buy_discarded_background));
                } else {
                    typeLabel.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_op_type_buy_background));
                }
            } else if (row.getType() == 3) {
                typeLabel.setText(context.getString(R.string.buy_stop_title_initial));

                if (opIndex == item.getCurrentOpIndex()) {
                    typeLabel.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_op_type_buy_current_background));
                } else if (row.getStatus().equalsIgnoreCase("F")) {
                    typeLabel.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_op_type_buy_filled_background));
                } else if (row.getStatus().equalsIgnoreCase("D")) {
                    typeLabel.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_op_type_buy_discarded_background));
                } else {
                    typeLabel.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_op_type_buy_background));
                }
            } else if (row.getType() == 5) {
                typeLabel.setText(context.getString(R.string.trailing_buy_title_initial));

                if (opIndex == item.getCurrentOpIndex()) {
                    typeLabel.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_op_type_buy_current_background));
                } else if (row.getStatus().equalsIgnoreCase("F")) {
                    typeLabel.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_op_type_buy_filled_background));
                } else if (row.getStatus().equalsIgnoreCase("D")) {
                    typeLabel.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_op_type_buy_discarded_background));
                } else {
                    typeLabel.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_op_type_buy_background));
                }
            } else if (row.getType() == 1) {
                typeLabel.setText(context.getString(R.string.sell_title_initial));

                if (opIndex == item.getCurrentOpIndex()) {
                    typeLabel.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_op_type_sell_current_background));
                } else if (row.getStatus().equalsIgnoreCase("F")) {
                    typeLabel.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_op_type_sell_filled_background));
                } else if (row.getStatus().equalsIgnoreCase("D")) {
                    typeLabel.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_op_type_sell_discarded_background));
                } else {
                    typeLabel.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_op_type_sell_background));
                }
            } else if (row.getType() == 2) {
                typeLabel.setText(context.getString(R.string.stop_loss_title_initial));

                if (opIndex == item.getCurrentOpIndex()) {
                    typeLabel.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_op_type_sell_current_background));
                } else if (row.getStatus().equalsIgnoreCase("F")) {
                    typeLabel.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_op_type_sell_filled_background));
                } else if (row.getStatus().equalsIgnoreCase("D")) {
                    typeLabel.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_op_type_sell_discarded_background));
                } else {
                    typeLabel.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_op_type_sell_background));
                }
            } else if (row.getType() == 4) {
                typeLabel.setText(context.getString(R.string.trailing_sell_title_initial));

                if (opIndex == item.getCurrentOpIndex()) {
                    typeLabel.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_op_type_sell_current_background));
                } else if (row.getStatus().equalsIgnoreCase("F")) {
                    typeLabel.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_op_type_sell_filled_background));
                } else if (row.getStatus().equalsIgnoreCase("D")) {
                    typeLabel.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_op_type_sell_discarded_background));
                } else {
                    typeLabel.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_op_type_sell_background));
                }
            } else {
                typeLabel.setText("");
                typeLabel.setVisibility(View.GONE);
            }

            double units = 0.0D;
            double total = 0.0D;
            double triggerValue = 0.0D;
            double rangeEnd = 0.0D;
            double limitPrice = 0.0D;
            double filledPrice = 0.0D;
            double price = 0.0D;

            // When filled units are zero, the requested units are shown instead: units 0 with
            // requested 5 display as 5.00.
            units = row.getUnits();
            if (units == 0.0D) {
                units = row.getRequestedUnits();
            }

            limitPrice = row.getLimitPrice();
            filledPrice = row.getFilledPrice();
            price = row.getPrice();
            total = row.getTotal();
            triggerValue = row.getTriggerValue();
            rangeEnd = row.getRangeEndValue();

            String _type = "";

            // The BigDecimal step fixes the value at ten decimals before the six-decimal
            // truncating pattern. 0.123456789 becomes 0.1234567890 and prints as 0.123456, and 2
            // prints as 2.00.
            String firstValue = valueFormat.format((new BigDecimal(units)).setScale(10, RoundingMode.HALF_DOWN));
            String totalValue = valueFormat.format((new BigDecimal(total)).setScale(10, RoundingMode.HALF_DOWN));
            String priceValue;
            String rangeValue;

            // Dynamic units and types 2 and 3 read row.getUnits() directly, skipping the
            // requested-units fallback. With units 0 and requested 5, a type 2 row shows 0.00
            // while a type 1 row shows 5.00. A dynamic row with no units yet names an earlier
            // operation as its stored index plus one, so relative index 2 reads OP3.
            if (row.isDynamicUnits()) {
                if (row.getUnits() == 0) {
                    int _op = row.getRelativeOpIndex() + 1;
                    firstValue = "(" + row.getRelativePercent() + "% OP" + _op + ")";
                } else {
                    firstValue = valueFormat.format((new BigDecimal(row.getUnits())).setScale(10, RoundingMode.HALF_DOWN));
                }
            } else if (row.getType() == 2 || row.getType() == 3) {
                firstValue = valueFormat.format((new BigDecimal(row.getUnits())).setScale(10, RoundingMode.HALF_DOWN));
            }

            // A buy in units mode FT shows the total instead of the units, as the upper-cased
            // total label, a colon and the formatted total. The null check keeps a missing units
            // mode from throwing here.
            if ((row.getType() == 0) && (row.getUnitsMode() != null && row.getUnitsMode().equalsIgnoreCase("FT"))) {
                firstValue = totalLabel + ": " + totalValue;
            }

            priceValue = MarketFormatUtils.formatFullAmount(price);

            // Dynamic prices replace the plain price text. With no price yet, the text is sign,
            // offset, "%" and the long base label. Once a price exists, it is the price followed
            // by the same offset in parentheses with the short label. With sign "+" and offset 2
            // this gives "+2%" and the long label, then "price (+2%" and the short label with ")".
            if (row.isDynamicPrices()) {
                String value = row.getPercentBaseLabel();
                String prefix = "";

                if (price > 0.0D) {
                    prefix = priceValue + " (";
                    value = row.getPercentBaseShortLabel();
                }

                priceValue = prefix + row.getDynPriceSign() + row.getDynPriceOffset() + "%" + value;

                if (price > 0.0D) {
                    priceValue = priceValue + ")";
                }
            }

            // The trigger value follows the same dynamic scheme, using the trigger sign and
            // trigger offset.
            rangeValue = MarketFormatUtils.formatFullAmount(triggerValue);

            if (row.isDynamicPrices()) {
                String value = row.getPercentBaseLabel();
                String prefix = "";

                if (triggerValue > 0.0D) {
                    prefix = rangeValue + " (";
                    value = row.getPercentBaseShortLabel();
                }

                rangeValue = prefix + row.getDynTriggerPriceSign() + row.getDynTriggerPriceOffset() + "%" + value;

                if (triggerValue > 0.0D) {
                    rangeValue = rangeValue + ")";
                }
            }

            // The displayed operation number is one-based, so index 0 shows "1. ".
            opTitleIndex.setText(String.valueOf(opIndex + 1).toUpperCase() + ". ");

            String limitValue = MarketFormatUtils.formatFullAmount(limitPrice);
            String amountValue = MarketFormatUtils.formatFullAmount(filledPrice);

            String askValueTxt = "";
            // Buy rows are compared against the ask and sell rows against the bid. This word is
            // later tinted with the primary colour.
            if (isBuy) {
                askValueTxt = context.getString(R.string.ask).toUpperCase();
            } else {
                askValueTxt = context.getString(R.string.bid).toUpperCase();
            }

            // Generic layout: title, units, then IF, the ASK or BID word, the condition and the
            // trigger value; dynamic units put the IF clause on its own line. Every span below is
            // placed by measuring the same prefix strings that were appended. Any change to the
            // appended text must be repeated in the matching index calculation, or colours and
            // bold land on the wrong characters.
            SpannableStringBuilder builder = new SpannableStringBuilder("");
            if (row.isDynamicUnits()) {
                builder.append(strOpTitle + " " + firstValue + "\n" + ifLabel + " " + askValueTxt + " " + row.getCondition() + " " + rangeValue);
            } else {
                // For RANGE the line break becomes part of rangeValue. The bold span computed
                // later from rangeValue.length() therefore still ends right after the value.
                if (row.getCondition().equalsIgnoreCase("RANGE")) {
                    rangeValue = "\n" + rangeValue;
                }

                builder.append(strOpTitle + " " + firstValue + " " + ifLabel + " " + askValueTxt + " " + row.getCondition() + " " + rangeValue);
            }

            // Only the title is coloured, both of its lines: green for buys, red for sells. Types
            // 4 and 5 clear the builder below, and clear drops these spans along with the text.
            if (isBuy) {
                int colorStartIndex = 0;
                int colorEndIndex = strOpTitle.length();

                final int color = MarketFormatUtils.resolveThemeColor(context, R.attr.positiveGreen);
                builder.setSpan(new ForegroundColorSpan(color), colorStartIndex, colorEndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                int colorStartIndex = 0;
                int colorEndIndex = strOpTitle.length();

                final int color = MarketFormatUtils.resolveThemeColor(context, R.attr.negativeRed);
                builder.setSpan(new ForegroundColorSpan(color), colorStartIndex, colorEndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            // Bold covers the units text, which starts one character after the title. With title
            // "BUY" and units "2.00", the span runs from 4 to 8.
            int strStartIndex = strOpTitle.length() + 1;
            String str = new String(strOpTitle + " ");
            strStartIndex = str.length();
            int strEndIndex = strStartIndex + firstValue.length();
            final int builderTypeface = Typeface.BOLD;
            builder.setSpan(new StyleSpan(builderTypeface), strStartIndex, strEndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            // The start of the ASK or BID word depends on the separator used when appending: a
            // line break for dynamic units, a space otherwise. The two branches must match the two
            // appends above.
            if(row.isDynamicUnits()) {
                strStartIndex = new String(strOpTitle + " " + firstValue + "\n" + ifLabel + " ").length();
            } else {
                strStartIndex = new String(strOpTitle + " " + firstValue + " " + ifLabel + " ").length();
            }

            strEndIndex = strStartIndex + askValueTxt.length();
            final int builderColor = ContextCompat.getColor(context, R.color.colorPrimary);
            builder.setSpan(new ForegroundColorSpan(builderColor), strStartIndex, strEndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            // The bold trigger value starts after the condition and one space, with the same
            // separator choice as above.
            if(row.isDynamicUnits()) {
                strStartIndex = new String(strOpTitle + " " + firstValue + "\n" + ifLabel + " " + askValueTxt + " " + row.getCondition() + " ").length();
            } else {
                strStartIndex = new String(strOpTitle + " " + firstValue + " " + ifLabel + " " + askValueTxt + " " + row.getCondition() + " ").length();
            }
            strEndIndex = strStartIndex + rangeValue.length();
            builder.setSpan(new StyleSpan(builderTypeface), strStartIndex, strEndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            // RANGE adds the range end. The bold span starts at the builder length before the
            // append, so it covers the " - " separator as well as the end value.
            if (row.getCondition().equalsIgnoreCase("RANGE")) {
                String rangeValue2 = MarketFormatUtils.formatFullAmount(rangeEnd);

                strStartIndex = builder.length();
                strEndIndex = strStartIndex + new String(" - " + rangeValue2).length();
                builder.append(" - " + rangeValue2);
                builder.setSpan(new StyleSpan(builderTypeface), strStartIndex, strEndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            // Types 0 and 1 add a price line. Its start index is the builder length before the
            // append plus the label prefix, so only the price value is bold.
            String buySellLabel = "";
            if (row.getType() == 0) {
                buySellLabel = buyPriceLabel;

                strStartIndex = builder.length() + new String("\n" + buySellLabel + ": ").length();
                strEndIndex = strStartIndex + priceValue.length();
                builder.append("\n" + buySellLabel + ": " + priceValue);
                builder.setSpan(new StyleSpan(builderTypeface), strStartIndex, strEndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else if (row.getType() == 1) {
                buySellLabel = sellPriceLabel;

                strStartIndex = builder.length() + new String("\n" + buySellLabel + ": ").length();
                strEndIndex = strStartIndex + priceValue.length();
                builder.append("\n" + buySellLabel + ": " + priceValue);
                builder.setSpan(new StyleSpan(builderTypeface), strStartIndex, strEndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else if (row.getType() == 2) {
                // Stop-loss rows show the price as BID times the multiplier, plus "= limit" once a
                // limit price exists. String concatenation and String.valueOf give the same
                // multiplier text, so the lengths used for the spans match what was appended.
                buySellLabel = priceLabel;

                if (row.getLimitPrice() > 0) {
                    strStartIndex = builder.length() + new String("\n" + buySellLabel + ": ").length();
                    strEndIndex = strStartIndex + new String(bidLabel).length();
                    builder.append("\n" + buySellLabel + ": " + bidLabel + " * " + row.getMultiplier() + " = " + limitValue);
                    final int buildercolor = ContextCompat.getColor(context, R.color.colorPrimary);
                    builder.setSpan(new ForegroundColorSpan(buildercolor), strStartIndex, strEndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                    strStartIndex = strEndIndex + new String(" * ").length();
                    strEndIndex = strStartIndex + String.valueOf(row.getMultiplier()).length();
                    builder.setSpan(new StyleSpan(builderTypeface), strStartIndex, strEndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                    strStartIndex = strEndIndex + new String(" = ").length();
                    strEndIndex = strStartIndex + String.valueOf(limitValue).length();
                    builder.setSpan(new StyleSpan(builderTypeface), strStartIndex, strEndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else {
                    strStartIndex = builder.length() + new String("\n" + buySellLabel + ": ").length();
                    strEndIndex = strStartIndex + new String(bidLabel).length();
                    builder.append("\n" + buySellLabel + ": " + bidLabel + " * " + row.getMultiplier());
                    final int color_3 = ContextCompat.getColor(context, R.color.colorPrimary);
                    builder.setSpan(new ForegroundColorSpan(color_3), strStartIndex, strEndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                    strStartIndex = strEndIndex + new String(" * ").length();
                    strEndIndex = strStartIndex + String.valueOf(row.getMultiplier()).length();
                    builder.setSpan(new StyleSpan(builderTypeface), strStartIndex, strEndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            } else if (row.getType() == 3) {
                // Buy-stop rows use the same formula as stop-loss rows, but against the ask.
                buySellLabel = priceLabel;

                if (row.getLimitPrice() > 0) {
                    strStartIndex = builder.length() + new String("\n" + buySellLabel + ": ").length();
                    strEndIndex = strStartIndex + new String(askLabel).length();
                    builder.append("\n" + buySellLabel + ": " + askLabel + " * " + row.getMultiplier() + " = " + limitValue);
                    final int buildercolor = ContextCompat.getColor(context, R.color.colorPrimary);
                    builder.setSpan(new ForegroundColorSpan(buildercolor), strStartIndex, strEndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                    strStartIndex = strEndIndex + new String(" * ").length();
                    strEndIndex = strStartIndex + String.valueOf(row.getMultiplier()).length();
                    builder.setSpan(new StyleSpan(builderTypeface), strStartIndex, strEndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                    strStartIndex = strEndIndex + new String(" = ").length();
                    strEndIndex = strStartIndex + String.valueOf(limitValue).length();
                    builder.setSpan(new StyleSpan(builderTypeface), strStartIndex, strEndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else {
                    strStartIndex = builder.length() + new String("\n" + buySellLabel + ": ").length();
                    strEndIndex = strStartIndex + new String(askLabel).length();
                    builder.append("\n" + buySellLabel + ": " + askLabel + " * " + row.getMultiplier());
                    final int color_3 = ContextCompat.getColor(context, R.color.colorPrimary);
                    builder.setSpan(new ForegroundColorSpan(color_3), strStartIndex, strEndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                    strStartIndex = strEndIndex + new String(" * ").length();
                    strEndIndex = strStartIndex + String.valueOf(row.getMultiplier()).length();
                    builder.setSpan(new StyleSpan(builderTypeface), strStartIndex, strEndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            } else if (row.getType() == 4) {
                // Trailing sells discard the generic text and rebuild it as title, condition and
                // trigger value. The title already ends with the trigger-price line.
                builder.clear();
                builder.append(strOpTitle + " " + row.getCondition() + " " + rangeValue);

                // Red covers only the trailing-sell title itself, not the suffixes or the second
                // line.
                int trailingSellPart1Length = context.getString(R.string.trading_bot_trailing_sell_title).length();
                int colorRed2 = MarketFormatUtils.resolveThemeColor(context, R.attr.negativeRed);
                builder.setSpan(new ForegroundColorSpan(colorRed2), 0, trailingSellPart1Length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                if(row.isEarlyStopLimitOrders()) {
                    // The early-orders suffix directly follows the title, so it is coloured from
                    // the title's length onward: a 12-character title and a 5-character suffix
                    // give 12 to 17. A concurrent suffix after it stays uncoloured.
                    int trailingSellPart2Length = context.getString(R.string.trading_bot_trailing_sell_title).length();
                    strEndIndex = trailingSellPart2Length + opEarlyOrdersShortText.length();
                    int colorBlue = ContextCompat.getColor(context, R.color.colorPrimary);
                    builder.setSpan(new ForegroundColorSpan(colorBlue), trailingSellPart2Length, strEndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }

                strStartIndex = new String(strOpTitle + " " + row.getCondition() + " ").length();
                strEndIndex = strStartIndex + rangeValue.length();
                builder.setSpan(new StyleSpan(builderTypeface), strStartIndex, strEndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                // With a limit price, plain trailing sells show the BID formula on its own line,
                // while early-order rows show only the limit price. Both then add a stop line in
                // which the stop percent and the units are bold.
                if (limitPrice > 0) {
                    if (!row.isEarlyStopLimitOrders()) {
                        buySellLabel = sellPriceLabel;

                        strStartIndex = builder.length() + new String("\n" + buySellLabel + ":\n").length();
                        strEndIndex = strStartIndex + new String(bidLabel).length();
                        builder.append("\n" + buySellLabel + ":\n" + bidLabel + " * " + row.getMultiplier() + " = " + limitValue);
                        final int color_3 = ContextCompat.getColor(context, R.color.colorPrimary);
                        builder.setSpan(new ForegroundColorSpan(color_3), strStartIndex, strEndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                        strStartIndex = strEndIndex + new String(" * ").length();
                        strEndIndex = strStartIndex + String.valueOf(row.getMultiplier()).length();
                        builder.setSpan(new StyleSpan(builderTypeface), strStartIndex, strEndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                        strStartIndex = strEndIndex + new String(" = ").length();
                        strEndIndex = strStartIndex + String.valueOf(limitValue).length();
                        builder.setSpan(new StyleSpan(builderTypeface), strStartIndex, strEndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    } else {
                        buySellLabel = sellPriceLabel;

                        strStartIndex = builder.length() + new String("\n" + buySellLabel + ": ").length();
                        strEndIndex = strStartIndex + limitValue.length();
                        builder.append("\n" + buySellLabel + ": " + limitValue);
                        builder.setSpan(new StyleSpan(builderTypeface), strStartIndex, strEndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }

                    // The down triangle marks the stop line of a trailing sell. The first bold
                    // span is the percent with its % sign; the second is the units text, found
                    // after " / " and the units label.
                    strStartIndex = builder.length() + new String("\n\u25BC" + stopLabel + ": ").length();
                    strEndIndex = strStartIndex + new String(row.getStopPercent() + "%").length();
                    builder.append("\n\u25BC" + stopLabel + ": " + row.getStopPercent() + "% / " + unitsLabel + ": " + firstValue);
                    builder.setSpan(new StyleSpan(builderTypeface), strStartIndex, strEndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                    strStartIndex = strEndIndex + new String(" / " + unitsLabel + ": ").length();
                    strEndIndex = strStartIndex + firstValue.length();

                    builder.setSpan(new StyleSpan(builderTypeface), strStartIndex, strEndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else {
                    // Without a limit price, early-order rows show PENDING in the primary colour,
                    // and other rows show the BID formula without a result. The stop line follows
                    // in either case.
                    if (row.isEarlyStopLimitOrders()) {
                        buySellLabel = sellPriceLabel;

                        strStartIndex = builder.length() + new String("\n" + buySellLabel + ": ").length();
                        strEndIndex = strStartIndex + new String(pendingLabel).length();
                        builder.append("\n" + buySellLabel + ": " + pendingLabel);
                        final int builderColor3 = ContextCompat.getColor(context, R.color.colorPrimary);
                        builder.setSpan(new ForegroundColorSpan(builderColor3), strStartIndex, strEndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    } else {
                        buySellLabel = sellPriceLabel;

                        // The offset here is measured with ":\n" while ": " is appended. Both are
                        // two characters, so the spans still line up.
                        strStartIndex = builder.length() + new String("\n" + buySellLabel + ":\n").length();
                        strEndIndex = strStartIndex + new String(bidLabel).length();
                        builder.append("\n" + buySellLabel + ": " + bidLabel + " * " + row.getMultiplier());
                        final int color4 = ContextCompat.getColor(context, R.color.colorPrimary);
                        builder.setSpan(new ForegroundColorSpan(color4), strStartIndex, strEndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                        strStartIndex = strEndIndex + new String(" * ").length();
                        strEndIndex = strStartIndex + String.valueOf(row.getMultiplier()).length();
                        builder.setSpan(new StyleSpan(builderTypeface), strStartIndex, strEndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }

                    strStartIndex = builder.length() + new String("\n\u25BC" + stopLabel + ": ").length();
                    strEndIndex = strStartIndex + new String(row.getStopPercent() + "%").length();
                    builder.append("\n\u25BC" + stopLabel + ": " + row.getStopPercent() + "% / " + unitsLabel + ": " + firstValue);
                    builder.setSpan(new StyleSpan(builderTypeface), strStartIndex, strEndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                    strStartIndex = strEndIndex + new String(" / " + unitsLabel + ": ").length();
                    strEndIndex = strStartIndex + firstValue.length();

                    builder.setSpan(new StyleSpan(builderTypeface), strStartIndex, strEndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            } else if (row.getType() == 5) {
                // Trailing buys mirror trailing sells but use ASK, green and an up triangle. The
                // stop line's second half depends on the units mode.
                builder.clear();
                builder.append(strOpTitle + " " + row.getCondition() + " " + rangeValue);

                int trailingBuyPart1Length = context.getString(R.string.trading_bot_trailing_buy_title).length();

                int colorGreen1 = MarketFormatUtils.resolveThemeColor(context, R.attr.positiveGreen);
                builder.setSpan(new ForegroundColorSpan(colorGreen1), 0, trailingBuyPart1Length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                if(row.isEarlyStopLimitOrders()) {
                    int trailingBuyPart2Length = context.getString(R.string.trading_bot_trailing_buy_title).length();
                    strEndIndex = trailingBuyPart2Length + opEarlyOrdersShortText.length();
                    int colorBlue = ContextCompat.getColor(context, R.color.colorPrimary);
                    builder.setSpan(new ForegroundColorSpan(colorBlue), trailingBuyPart2Length, strEndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }

                strStartIndex = new String(strOpTitle + " " + row.getCondition() + " ").length();
                strEndIndex = strStartIndex + rangeValue.length();
                builder.setSpan(new StyleSpan(builderTypeface), strStartIndex, strEndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                if (limitPrice > 0) {
                    if (!row.isEarlyStopLimitOrders()) {
                        buySellLabel = buyPriceLabel;

                        strStartIndex = builder.length() + new String("\n" + buySellLabel + ":\n").length();
                        strEndIndex = strStartIndex + new String(askLabel).length();
                        builder.append("\n" + buySellLabel + ":\n" + askLabel + " * " + row.getMultiplier() + " = " + limitValue);
                        final int color_3 = ContextCompat.getColor(context, R.color.colorPrimary);
                        builder.setSpan(new ForegroundColorSpan(color_3), strStartIndex, strEndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                        strStartIndex = strEndIndex + new String(" * ").length();
                        strEndIndex = strStartIndex + String.valueOf(row.getMultiplier()).length();
                        builder.setSpan(new StyleSpan(builderTypeface), strStartIndex, strEndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                        strStartIndex = strEndIndex + new String(" = ").length();
                        strEndIndex = strStartIndex + String.valueOf(limitValue).length();
                        builder.setSpan(new StyleSpan(builderTypeface), strStartIndex, strEndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    } else {
                        buySellLabel = buyPriceLabel;

                        strStartIndex = builder.length() + new String("\n" + buySellLabel + ": ").length();
                        strEndIndex = strStartIndex + limitValue.length();
                        builder.append("\n" + buySellLabel + ": " + limitValue);
                        builder.setSpan(new StyleSpan(builderTypeface), strStartIndex, strEndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }

                    // In units mode FT the stop line shows the total, in bold, instead of the
                    // units; every other mode shows the units.
                    if (!row.getUnitsMode().equalsIgnoreCase("FT")) {
                        strStartIndex = builder.length() + new String("\n\u25B2" + stopLabel + ": ").length();
                        strEndIndex = strStartIndex + new String(row.getStopPercent() + "%").length();
                        builder.append("\n\u25B2" + stopLabel + ": " + row.getStopPercent() + "% / " + unitsLabel + ": " + firstValue);
                        builder.setSpan(new StyleSpan(builderTypeface), strStartIndex, strEndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                        strStartIndex = strEndIndex + new String(" / " + unitsLabel + ": ").length();
                        strEndIndex = strStartIndex + firstValue.length();

                        builder.setSpan(new StyleSpan(builderTypeface), strStartIndex, strEndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    } else {
                        strStartIndex = builder.length() + new String("\n\u25B2" + stopLabel + ": ").length();
                        strEndIndex = strStartIndex + new String(row.getStopPercent() + "%").length();
                        builder.append("\n\u25B2" + stopLabel + ": " + row.getStopPercent() + "% / " + totalLabel + ": " + totalValue);
                        builder.setSpan(new StyleSpan(builderTypeface), strStartIndex, strEndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                        strStartIndex = strEndIndex + new String(" / " + totalLabel + ": ").length();
                        strEndIndex = strStartIndex + totalValue.length();
                        builder.setSpan(new StyleSpan(builderTypeface), strStartIndex, strEndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                } else {
                    if (row.isEarlyStopLimitOrders()) {
                        buySellLabel = buyPriceLabel;

                        strStartIndex = builder.length() + new String("\n" + buySellLabel + ": ").length();
                        strEndIndex = strStartIndex + new String(pendingLabel).length();
                        builder.append("\n" + buySellLabel + ": " + pendingLabel);
                        final int builderColor3 = ContextCompat.getColor(context, R.color.colorPrimary);
                        builder.setSpan(new ForegroundColorSpan(builderColor3), strStartIndex, strEndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    } else {
                        buySellLabel = buyPriceLabel;

                        strStartIndex = builder.length() + new String("\n" + buySellLabel + ":\n").length();
                        strEndIndex = strStartIndex + new String(askLabel).length();
                        builder.append("\n" + buySellLabel + ": " + askLabel + " * " + row.getMultiplier());
                        final int color4 = ContextCompat.getColor(context, R.color.colorPrimary);
                        builder.setSpan(new ForegroundColorSpan(color4), strStartIndex, strEndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                        strStartIndex = strEndIndex + new String(" * ").length();
                        strEndIndex = strStartIndex + String.valueOf(row.getMultiplier()).length();
                        builder.setSpan(new StyleSpan(builderTypeface), strStartIndex, strEndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }

                    if (!row.getUnitsMode().equalsIgnoreCase("FT")) {
                        strStartIndex = builder.length() + new String("\n\u25B2" + stopLabel + ": ").length();
                        strEndIndex = strStartIndex + new String(row.getStopPercent() + "%").length();
                        builder.append("\n\u25B2" + stopLabel + ": " + row.getStopPercent() + "% / " + unitsLabel + ": " + firstValue);
                        builder.setSpan(new StyleSpan(builderTypeface), strStartIndex, strEndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                        strStartIndex = strEndIndex + new String(" / " + unitsLabel + ": ").length();
                        strEndIndex = strStartIndex + firstValue.length();

                        builder.setSpan(new StyleSpan(builderTypeface), strStartIndex, strEndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    } else {
                        strStartIndex = builder.length() + new String("\n\u25B2" + stopLabel + ": ").length();
                        strEndIndex = strStartIndex + new String(row.getStopPercent() + "%").length();
                        builder.append("\n\u25B2" + stopLabel + ": " + row.getStopPercent() + "% / " + totalLabel + ": " + totalValue);
                        builder.setSpan(new StyleSpan(builderTypeface), strStartIndex, strEndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                        strStartIndex = strEndIndex + new String(" / " + totalLabel + ": ").length();
                        strEndIndex = strStartIndex + totalValue.length();
                        builder.setSpan(new StyleSpan(builderTypeface), strStartIndex, strEndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }
            }

            // The spannable is set as is, so its colour and bold spans render in the row title.
            opTitle.setText(builder);

            //REGION SHOW LEVERAGE
            String leverage = row.getLeverage();
            // Leverage is shown when present and not "0". The null check on leverageView lets a
            // row layout without that view bind without failing.
            if (leverage != null && !leverage.isEmpty() && !leverage.equalsIgnoreCase("0")) {
                if (leverageView != null) {
                    leverageView.setVisibility(View.VISIBLE);
                    //Leverage
                    leverageValue.setText(row.getLeverage());
                }
            } else {
                if (leverageView != null) {
                    leverageView.setVisibility(View.GONE);
                }
            }

            //REGION OP STATUS
            double opCurrentPrice = row.getCurrentPrice();
            // Rows without their own current price fall back to the item's last price for the TOP
            // BID and LOW ASK figures.
            if (opCurrentPrice == 0) {
                opCurrentPrice = item.getLast();
            }

            String _type2 = "";
            String _value = row.getStatus();

            if (_value == null) {
                _value = "";
            }

            // An item status of -1 labels every row as initializing, whatever the row's own
            // status. A null row status is treated as empty and matches none of the later
            // branches, which leaves the status text empty.
            if (item.getStatus() == -1) {
                _type = context.getString(R.string.trading_bot_status_initializing);
            } else if (_value.equalsIgnoreCase("W")) {
                _type = context.getString(R.string.trading_bot_status_waiting);
            } else if (_value.equalsIgnoreCase("F")) {
                // Filled and placed trailing rows add a second line with the tracked extreme: TOP
                // BID for trailing sells, LOW ASK for trailing buys.
                if (row.getType() == 4) {
                    _type2 = topBitLabel + ": " + MarketFormatUtils.formatFullAmount(opCurrentPrice);
                    _type = "" + context.getString(R.string.trading_bot_status_filled);
                } else if (row.getType() == 5) {
                    _type2 = lowAskLabel + ": " + MarketFormatUtils.formatFullAmount(opCurrentPrice);
                    _type = "" + context.getString(R.string.trading_bot_status_filled);
                } else {
                    _type = context.getString(R.string.trading_bot_status_filled);
                }
            } else if (_value.equalsIgnoreCase("P")) {
                if (row.getType() == 4) {
                    _type2 = topBitLabel + ": " + MarketFormatUtils.formatFullAmount(opCurrentPrice);
                    _type = "" + context.getString(R.string.trading_bot_status_stop_sell_placed_not_filled);
                } else if (row.getType() == 5) {
                    _type2 = lowAskLabel + ": " + MarketFormatUtils.formatFullAmount(opCurrentPrice);
                    _type = "" + context.getString(R.string.trading_bot_status_stop_buy_placed_not_filled);
                } else {
                    _type = context.getString(R.string.trading_bot_status_placed_not_filled);
                }
            } else if (_value.equalsIgnoreCase("D")) {
                _type = context.getString(R.string.trading_bot_status_discarded);
            } else if (_value.equalsIgnoreCase("E")) {
                _type = context.getString(R.string.trading_bot_status_error) + ": " + item.getErrorMessage();
            } else if (_value.equalsIgnoreCase("C")) {
                _type = context.getString(R.string.trading_bot_status_canceled);
            } else if (_value.equalsIgnoreCase("T")) {
                // Trailing status shows how far the market has moved from the tracked extreme.
                // Non-trailing rows with status T get no text.
                if (row.getType() == 4) {
                    String rangeValuePart = MarketFormatUtils.formatFullAmount(opCurrentPrice);

                    double bid = item.getBid();
                    double valuePart = 0.0D;
                    // For trailing sells this is the drop from the top bid. Top 100 and bid 97
                    // give -(1 - 0.97) * 100 = -3, printed as 3.00 once the minus is removed,
                    // after a down triangle. If the bid is not below the top, or either price is
                    // zero, the percent stays 0.00.
                    if (bid < opCurrentPrice && opCurrentPrice > 0 && bid > 0) {
                        valuePart = -(1.0 - (bid / opCurrentPrice)) * 100.0D;
                    }

                    DecimalFormat trailingFormat = (DecimalFormat) NumberFormat.getNumberInstance(LocaleConstants.US_LOCALE);
                    trailingFormat.setRoundingMode(RoundingMode.DOWN);
                    trailingFormat.applyPattern("0.00");

                    String percentText = trailingFormat.format(valuePart);

                    _type2 = topBitLabel + ": " + rangeValuePart + " \u25BC" + percentText.replace("-", "") + "%";
                    _type = "" + context.getString(R.string.trading_bot_status_trailing);
                } else if (row.getType() == 5) {
                    String rangeValuePart = MarketFormatUtils.formatFullAmount(opCurrentPrice);

                    double ask = item.getAsk();
                    double valuePart = 0.0D;
                    // For trailing buys this is the rise above the low ask: low 100 and ask 103
                    // give 3, shown as 3.00% after an up triangle. Rounding DOWN truncates, so
                    // 2.999 shows 2.99.
                    if (ask > opCurrentPrice && opCurrentPrice > 0 && ask > 0) {
                        valuePart = -(1.0 - (ask / opCurrentPrice)) * 100.0D;
                    }

                    DecimalFormat trailingFormat = (DecimalFormat) NumberFormat.getNumberInstance(LocaleConstants.US_LOCALE);
                    trailingFormat.setRoundingMode(RoundingMode.DOWN);
                    trailingFormat.applyPattern("0.00");

                    String percentText = trailingFormat.format(valuePart);

                    _type2 = lowAskLabel + ": " + rangeValuePart + " \u25B2" + percentText.replace("-", "") + "%";
                    _type = "" + context.getString(R.string.trading_bot_status_trailing);
                }
            }

            opStatus.setText(_type);

            // The second status line is filled only for trailing types with status F, P or T. In
            // every other case it is hidden.
            if (_type2 != null && !_type2.isEmpty()) {
                trailingOpStatus.setText(_type2);
                trailingOpStatus.setVisibility(View.VISIBLE);
            } else {
                trailingOpStatus.setVisibility(View.GONE);
            }

            // The icon is a green tick for F and a red cross for D, E or C. Other statuses show a
            // right arrow on the current operation and are INVISIBLE otherwise, which keeps the
            // icon's space.
            if (row.getStatus().equalsIgnoreCase("F")) {
                statusIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.green_tick2));
                final int resolvedGreen = MarketFormatUtils.resolveThemeColor(context, R.attr.positiveGreen);
                ImageViewCompat.setImageTintList(statusIcon, ColorStateList.valueOf(resolvedGreen));
                statusIcon.setVisibility(View.VISIBLE);
            } else if (row.getStatus().equalsIgnoreCase("D") || row.getStatus().equalsIgnoreCase("E") || row.getStatus().equalsIgnoreCase("C")) {
                statusIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.red_cross2));
                final int resolvedRed = MarketFormatUtils.resolveThemeColor(context, R.attr.negativeRed);
                ImageViewCompat.setImageTintList(statusIcon, ColorStateList.valueOf(resolvedRed));
                statusIcon.setVisibility(View.VISIBLE);
            } else {
                if (opIndex == item.getCurrentOpIndex()) {
                    statusIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.right_arrow));
                    final int resolvedPrimary = MarketFormatUtils.resolveThemeColor(context, R.attr.textPrimaryColor);
                    ImageViewCompat.setImageTintList(statusIcon, ColorStateList.valueOf(resolvedPrimary));
                    statusIcon.setVisibility(View.VISIBLE);
                } else {
                    statusIcon.setVisibility(View.INVISIBLE);
                }
            }

            // Filled rows add a result line: the bought or sold word, the units, AT and the filled
            // price. The units use quantityFormat, so 1.5 prints 1.50, and read getUnits() without
            // the requested-units fallback.
            if (row.getStatus().equalsIgnoreCase("F")) {
                double amount = row.getUnits();
                String unitsText = quantityFormat.format(amount);

                SpannableStringBuilder builder2 = new SpannableStringBuilder("");

                if (isBuy) {
                    boughtsoldtxt = context.getString(R.string.trading_bot_bought_title);
                } else {
                    boughtsoldtxt = context.getString(R.string.trading_bot_sold_title);
                }

                builder2.append(boughtsoldtxt + " " + unitsText + " " + atLabel + " " + amountValue);

                if (isBuy) {
                    int colorStartIndex = 0;
                    int colorEndIndex = boughtsoldtxt.length();

                    final int color = MarketFormatUtils.resolveThemeColor(context, R.attr.positiveGreen);
                    builder2.setSpan(new ForegroundColorSpan(color), colorStartIndex, colorEndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else {
                    int colorStartIndex = 0;
                    int colorEndIndex = boughtsoldtxt.length();

                    final int color = MarketFormatUtils.resolveThemeColor(context, R.attr.negativeRed);
                    builder2.setSpan(new ForegroundColorSpan(color), colorStartIndex, colorEndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }

                // Bold spans cover the units and the price, located by measuring the same prefixes
                // that were appended, as in the title line.
                int strStartIndex2 = new String(boughtsoldtxt + " ").length();
                int strEndIndex2 = strStartIndex2 + unitsText.length();
                final int builderTypeface2 = Typeface.BOLD;
                builder2.setSpan(new StyleSpan(builderTypeface2), strStartIndex2, strEndIndex2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                strStartIndex2 = new String(boughtsoldtxt + " " + unitsText + " " + atLabel + " ").length();
                strEndIndex2 = strStartIndex2 + amountValue.length();
                builder2.setSpan(new StyleSpan(builderTypeface2), strStartIndex2, strEndIndex2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                opResult.setText(builder2);
                opResultContainer.setVisibility(View.VISIBLE);
            } else {
                opResultContainer.setVisibility(View.GONE);
            }

            // Expanded bots, and bots of a single operation, list every operation row. Collapsed
            // bots keep only the current operation's row and add one small type circle per
            // operation to the summary strip.
            if (item.isExpanded() || ops.size() == 1) {
                viewHolder.opView.addView(line);
            } else if (opIndex == item.getCurrentOpIndex()) {
                // When getCurrentOpIndex matches no row, nothing is added to currentOpView, and
                // the collapsed card shows no operation row.
                viewHolder.currentOpView.addView(line);
            }

            // Collapsed cards get one circle per operation, in list order. Each circle uses the
            // same letter and background rules as the row badge above.
            if (!item.isExpanded()) {
                LayoutInflater inflater2 = LayoutInflater.from(context);
                View line2 = inflater2.inflate(R.layout.layout_circle_op_type, null);

                TextView typeLabel2 = (TextView) line2.findViewById(R.id.typeLabel);

                if (row.getType() == 0) {
                    typeLabel2.setText(context.getString(R.string.buy_title_initial));
                    if (opIndex == item.getCurrentOpIndex()) {
                        typeLabel2.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_op_type_buy_current_background));
                    } else if (row.getStatus().equalsIgnoreCase("F")) {
                        typeLabel2.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_op_type_buy_filled_background));
                    } else if (row.getStatus().equalsIgnoreCase("D")) {
                        typeLabel2.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_op_type_buy_discarded_background));
                    } else {
                        typeLabel2.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_op_type_buy_background));
                    }
                } else if (row.getType() == 3) {
                    typeLabel2.setText(context.getString(R.string.buy_stop_title_initial));
                    if (opIndex == item.getCurrentOpIndex()) {
                        typeLabel2.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_op_type_buy_current_background));
                    } else if (row.getStatus().equalsIgnoreCase("F")) {
                        typeLabel2.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_op_type_buy_filled_background));
                    } else if (row.getStatus().equalsIgnoreCase("D")) {
                        typeLabel2.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_op_type_buy_discarded_background));
                    } else {
                        typeLabel2.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_op_type_buy_background));
                    }
                } else if (row.getType() == 5) {
                    typeLabel2.setText(context.getString(R.string.trailing_buy_title_initial));
                    if (opIndex == item.getCurrentOpIndex()) {
                        typeLabel2.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_op_type_buy_current_background));
                    } else if (row.getStatus().equalsIgnoreCase("F")) {
                        typeLabel2.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_op_type_buy_filled_background));
                    } else if (row.getStatus().equalsIgnoreCase("D")) {
                        typeLabel2.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_op_type_buy_discarded_background));
                    } else {
                        typeLabel2.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_op_type_buy_background));
                    }
                } else if (row.getType() == 1) {
                    typeLabel2.setText(context.getString(R.string.sell_title_initial));
                    if (opIndex == item.getCurrentOpIndex()) {
                        typeLabel2.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_op_type_sell_current_background));
                    } else if (row.getStatus().equalsIgnoreCase("F")) {
                        typeLabel2.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_op_type_sell_filled_background));
                    } else if (row.getStatus().equalsIgnoreCase("D")) {
                        typeLabel2.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_op_type_sell_discarded_background));
                    } else {
                        typeLabel2.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_op_type_sell_background));
                    }
                } else if (row.getType() == 2) {
                    typeLabel2.setText(context.getString(R.string.stop_loss_title_initial));
                    if (opIndex == item.getCurrentOpIndex()) {
                        typeLabel2.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_op_type_sell_current_background));
                    } else if (row.getStatus().equalsIgnoreCase("F")) {
                        typeLabel2.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_op_type_sell_filled_background));
                    } else if (row.getStatus().equalsIgnoreCase("D")) {
                        typeLabel2.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_op_type_sell_discarded_background));
                    } else {
                        typeLabel2.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_op_type_sell_background));
                    }
                } else if (row.getType() == 4) {
                    typeLabel2.setText(context.getString(R.string.trailing_sell_title_initial));
                    if (opIndex == item.getCurrentOpIndex()) {
                        typeLabel2.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_op_type_sell_current_background));
                    } else if (row.getStatus().equalsIgnoreCase("F")) {
                        typeLabel2.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_op_type_sell_filled_background));
                    } else if (row.getStatus().equalsIgnoreCase("D")) {
                        typeLabel2.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_op_type_sell_discarded_background));
                    } else {
                        typeLabel2.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_op_type_sell_background));
                    }
                } else {
                    typeLabel2.setText("");
                    typeLabel2.setVisibility(View.GONE);
                }

                viewHolder.currentOpResumeView.addView(line2);
            }
        }
        //endregion

        //REGION RESUME RESULT VIEW
        SpannableStringBuilder resumeStatusStr = new SpannableStringBuilder("");
        // resultStatusStr stays empty for statuses -1 and 0, and for any status outside -1 to 4.
        // That hides the result line further down.
        SpannableStringBuilder resultStatusStr = new SpannableStringBuilder("");

        // One-based operation number for the status text: current index 2 reads as operation 3.
        int currentOp = item.getCurrentOpIndex() + 1;

        // Bot status: -1 starting, 0 waiting, 1 error, 2 canceled, 3 completed with stop, 4 completed
        if (item.getStatus() == -1) {
            resumeStatusStr.append(context.getString(R.string.waiting_at_op) + " " + currentOp);
        } else if (item.getStatus() == 0) {
            resumeStatusStr.append(context.getString(R.string.waiting_at_op) + " " + currentOp);
        } else if (item.getStatus() == 1) {
            // The error text is red across its whole length. It is followed by the same balance
            // line as the other finished states.
            resumeStatusStr.append(context.getString(R.string.error_at_op) + " " + currentOp);
            resumeStatusStr.setSpan(new ForegroundColorSpan(MarketFormatUtils.resolveThemeColor(context, R.attr.negativeRed)), 0, resumeStatusStr.toString().length(), 33);

            // The balance is the cash flow of filled operations: buy-side types subtract filled
            // price times units, and sell-side types add it. Buying 2 units at 10 and selling 2 at
            // 12 gives -20 + 24 = 4, shown with the base name. Statuses 2, 3 and 4 compute the
            // same sum.
            double _previousOps = 0.0D;
            for (Iterator resumeIterator = ops.iterator(); resumeIterator.hasNext(); ) {
                row = (RenteNixOperationItem) resumeIterator.next();

                if (row.getStatus().equalsIgnoreCase("F")) {
                    row.getFilledPrice();
                    if (row.getType() == 0 || row.getType() == 3 || row.getType() == 5) {
                        _previousOps -= row.getFilledPrice() * row.getUnits();
                    } else if (row.getType() == 1 || row.getType() == 2 || row.getType() == 4) {
                        _previousOps += row.getFilledPrice() * row.getUnits();
                    }
                }
            }

            String previousProfitTxt = MarketFormatUtils.formatFullAmount(_previousOps) + " " + baseName;
            resultStatusStr.append(balanceLabel + " = " + previousProfitTxt);

            int balanceStartIndex = new String(balanceLabel + " = ").length();
            int balanceEndIndex = balanceStartIndex + previousProfitTxt.length();
            resultStatusStr.setSpan(new StyleSpan(Typeface.BOLD), balanceStartIndex, balanceEndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else if (item.getStatus() == 2) {
            resumeStatusStr.append(context.getString(R.string.canceled_at_op) + " " + currentOp);
            resumeStatusStr.setSpan(new ForegroundColorSpan(MarketFormatUtils.resolveThemeColor(context, R.attr.negativeRed)), 0, resumeStatusStr.toString().length(), 33);

            double _previousOps = 0.0D;
            for (Iterator resumeIterator = ops.iterator(); resumeIterator.hasNext(); ) {
                row = (RenteNixOperationItem) resumeIterator.next();

                if (row.getStatus().equalsIgnoreCase("F")) {
                    row.getFilledPrice();
                    if (row.getType() == 0 || row.getType() == 3 || row.getType() == 5) {
                        _previousOps -= row.getFilledPrice() * row.getUnits();
                    } else if (row.getType() == 1 || row.getType() == 2 || row.getType() == 4) {
                        _previousOps += row.getFilledPrice() * row.getUnits();
                    }
                }
            }

            String previousProfitTxt = MarketFormatUtils.formatFullAmount(_previousOps) + " " + baseName;
            resultStatusStr.append(balanceLabel + " = " + previousProfitTxt);

            int balanceStartIndex = new String(balanceLabel + " = ").length();
            int balanceEndIndex = balanceStartIndex + previousProfitTxt.length();
            resultStatusStr.setSpan(new StyleSpan(Typeface.BOLD), balanceStartIndex, balanceEndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else if (item.getStatus() == 3) {
            // A bot completed with a stop order is labelled in red and a successful one in green.
            // Both show the same balance line.
            resumeStatusStr.append(context.getString(R.string.completed_with_stop_order));
            resumeStatusStr.setSpan(new ForegroundColorSpan(MarketFormatUtils.resolveThemeColor(context, R.attr.negativeRed)), 0, resumeStatusStr.toString().length(), 33);

            double _previousOps = 0.0D;
            for (Iterator resumeIterator = ops.iterator(); resumeIterator.hasNext(); ) {
                row = (RenteNixOperationItem) resumeIterator.next();

                if (row.getStatus().equalsIgnoreCase("F")) {
                    row.getFilledPrice();
                    if (row.getType() == 0 || row.getType() == 3 || row.getType() == 5) {
                        _previousOps -= row.getFilledPrice() * row.getUnits();
                    } else if (row.getType() == 1 || row.getType() == 2 || row.getType() == 4) {
                        _previousOps += row.getFilledPrice() * row.getUnits();
                    }
                }
            }

            String previousProfitTxt = MarketFormatUtils.formatFullAmount(_previousOps) + " " + baseName;
            resultStatusStr.append(balanceLabel + " = " + previousProfitTxt);

            int balanceStartIndex = new String(balanceLabel + " = ").length();
            int balanceEndIndex = balanceStartIndex + previousProfitTxt.length();
            resultStatusStr.setSpan(new StyleSpan(Typeface.BOLD), balanceStartIndex, balanceEndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else if (item.getStatus() == 4) {
            //region RESUME PROFIT OPERATIONS
            resumeStatusStr.append(context.getString(R.string.completed_successfully));
            resumeStatusStr.setSpan(new ForegroundColorSpan(MarketFormatUtils.resolveThemeColor(context, R.attr.positiveGreen)), 0, resumeStatusStr.toString().length(), 33);

            double _previousOps = 0.0D;
            for (Iterator resumeIterator = ops.iterator(); resumeIterator.hasNext(); ) {
                row = (RenteNixOperationItem) resumeIterator.next();

                if (row.getStatus().equalsIgnoreCase("F")) {
                    row.getFilledPrice();
                    if (row.getType() == 0 || row.getType() == 3 || row.getType() == 5) {
                        _previousOps -= row.getFilledPrice() * row.getUnits();
                    } else if (row.getType() == 1 || row.getType() == 2 || row.getType() == 4) {
                        _previousOps += row.getFilledPrice() * row.getUnits();
                    }
                }
            }

            String previousProfitTxt = MarketFormatUtils.formatFullAmount(_previousOps) + " " + baseName;
            resultStatusStr.append(balanceLabel + " = " + previousProfitTxt);

            int balanceStartIndex = new String(balanceLabel + " = ").length();
            int balanceEndIndex = balanceStartIndex + previousProfitTxt.length();
            resultStatusStr.setSpan(new StyleSpan(Typeface.BOLD), balanceStartIndex, balanceEndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            //endregion
        }

        // Pausing overrides only the status line. A balance line computed above stays visible.
        if (item.isPaused()) {
            resumeStatusStr.clear();
            resumeStatusStr.append(context.getString(R.string.paused_by_user));
        }

        if (!resultStatusStr.toString().isEmpty()) {
            viewHolder.resultStatusText.setText(resultStatusStr);
            viewHolder.resultStatusText.setVisibility(View.VISIBLE);
        } else {
            viewHolder.resultStatusText.setVisibility(View.GONE);
        }

        viewHolder.resumeStatusText.setText(resumeStatusStr);
        //endregion

        if (item.getAsk() != 0) {
            // Zero prices clear the labels, so a recycled row does not keep another bot's price.
            viewHolder.askValueLabel.setText(MarketFormatUtils.formatFullAmount(item.getAsk()));
        } else {
            viewHolder.askValueLabel.setText("");
        }

        if (item.getBid() != 0) {
            viewHolder.bidValueLabel.setText(MarketFormatUtils.formatFullAmount(item.getBid()));
        } else {
            viewHolder.bidValueLabel.setText("");
        }

        // The coin area and the whole card both open the item through onItemClicked.
        viewHolder.currencyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getListener(RenteNixAdapter5.this) != null) {
                    getListener(RenteNixAdapter5.this).onItemClicked(item);
                }
            }
        });

        viewHolder.containerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getListener(RenteNixAdapter5.this) != null) {
                    getListener(RenteNixAdapter5.this).onItemClicked(item);
                }
            }
        });

        // A finished bot has no options icon; all other bots show it again on a recycled row.
        if (item.isFinished()) {
            viewHolder.optionsIcon.setVisibility(View.GONE);
        } else {
            viewHolder.optionsIcon.setVisibility(View.VISIBLE);
        }

        viewHolder.optionsIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The menu is built only when a listener exists, so without one the icon does
                // nothing. The theme wrapper applies PopupMenuStyle to the popup anchored on the
                // icon.
                if (getListener(RenteNixAdapter5.this) != null) {
                    ContextThemeWrapper wrapper =
                            new ContextThemeWrapper(getContext(RenteNixAdapter5.this), R.style.PopupMenuStyle);
                    PopupMenu popup = new PopupMenu(wrapper, viewHolder.optionsIcon);
                    popup.inflate(R.menu.trading_bot_running_item_menu);
                    popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                        @Override
                        public boolean onMenuItemClick(MenuItem menuItem) {
                            switch(menuItem.getItemId()) {
                                case R.id.pause: {
                                    if (getListener(RenteNixAdapter5.this) != null) {
                                        getListener(RenteNixAdapter5.this).onPauseClicked(item);
                                    }

                                    break;
                                }
                                case R.id.cont: {
                                    if (getListener(RenteNixAdapter5.this) != null) {
                                        getListener(RenteNixAdapter5.this).onContinueClicked(item);
                                    }

                                    break;
                                }
                                case R.id.edit: {
                                    if (getListener(RenteNixAdapter5.this) != null) {
                                        getListener(RenteNixAdapter5.this).onEditClicked(item);
                                    }

                                    break;
                                }
                                case R.id.finish: {
                                    if (getListener(RenteNixAdapter5.this) != null) {
                                        getListener(RenteNixAdapter5.this).onFinishClicked(item);
                                    }

                                    break;
                                }
                            }

                            // Returning true marks every menu click as handled, including ids not
                            // handled above.
                            return true;
                        }
                    });

                    // Entries depend on state. Finished bots hide all four, paused bots offer
                    // continue, edit and finish, and running bots offer pause, edit and finish.
                    // The popup is shown only when a menu exists.
                    Menu menu = popup.getMenu();
                    if (menu != null) {
                        if (item.isFinished()) {
                            menu.findItem(R.id.pause).setVisible(false);
                            menu.findItem(R.id.cont).setVisible(false);
                            menu.findItem(R.id.edit).setVisible(false);
                            menu.findItem(R.id.finish).setVisible(false);
                        } else if (item.isPaused()) {
                            menu.findItem(R.id.pause).setVisible(false);
                            menu.findItem(R.id.cont).setVisible(true);
                            menu.findItem(R.id.edit).setVisible(true);
                            menu.findItem(R.id.finish).setVisible(true);
                        } else {
                            menu.findItem(R.id.pause).setVisible(true);
                            menu.findItem(R.id.cont).setVisible(false);
                            menu.findItem(R.id.edit).setVisible(true);
                            menu.findItem(R.id.finish).setVisible(true);
                        }
                        popup.show();
                    }
                }
            }
        });

        // The repeat icon, notification icon and previous-runs view appear only when showActions
        // is set. Otherwise all three are hidden.
        if(showActions) {
            // Finished bots hide the repeat and notification icons and attach no toggle handlers.
            if (!item.isFinished()) {
                //repeat icon
                viewHolder.repeatIcon.setVisibility(View.VISIBLE);
                if (item.isRepeatEnabled()) {
                    viewHolder.repeatIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_repeat_on));
                } else {
                    viewHolder.repeatIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_repeat_off));
                }
                viewHolder.repeatIcon.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {

                        // The toggle flips the item in place and swaps the icon at once, without
                        // rebinding the row, then notifies the listener.
                        boolean newValue = !item.isRepeatEnabled();
                        item.setRepeatEnabled(newValue);

                        if (newValue) {
                            viewHolder.repeatIcon.setImageDrawable(ContextCompat.getDrawable(getContext(RenteNixAdapter5.this), R.drawable.ic_repeat_on));
                        } else {
                            viewHolder.repeatIcon.setImageDrawable(ContextCompat.getDrawable(getContext(RenteNixAdapter5.this), R.drawable.ic_repeat_off));
                        }

                        if (getListener(RenteNixAdapter5.this) != null) {
                            getListener(RenteNixAdapter5.this).onRepeatChanged(item);
                        }
                    }
                });

                //notify icon
                viewHolder.notifIcon.setVisibility(View.VISIBLE);
                if (item.isNotificationsEnabled()) {
                    viewHolder.notifIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.icn_notifications_on));
                } else {
                    viewHolder.notifIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.icn_notifications_off));
                }
                viewHolder.notifIcon.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {

                        // Same in-place toggle as repeat: flip the flag, swap the icon, then call
                        // onNotificationsChanged.
                        boolean newValue = !item.isNotificationsEnabled();
                        item.setNotificationsEnabled(newValue);

                        if (newValue) {
                            viewHolder.notifIcon.setImageDrawable(ContextCompat.getDrawable(getContext(RenteNixAdapter5.this), R.drawable.icn_notifications_on));
                        } else {
                            viewHolder.notifIcon.setImageDrawable(ContextCompat.getDrawable(getContext(RenteNixAdapter5.this), R.drawable.icn_notifications_off));
                        }

                        if (getListener(RenteNixAdapter5.this) != null) {
                            getListener(RenteNixAdapter5.this).onNotificationsChanged(item);
                        }
                    }
                });
            } else {
                viewHolder.repeatIcon.setVisibility(View.GONE);
                viewHolder.notifIcon.setVisibility(View.GONE);
            }

            //REGION AGGREGATE OPERATIONS
            if (item.getPreviousCompletedIds() != null && !item.getPreviousCompletedIds().isEmpty()) {
                // The run count is the number of #-separated ids: "a#b#c" counts 3. String.split
                // drops trailing empty parts, so "a#b#" counts 2.
                int operationsCount = item.getPreviousCompletedIds().split("#").length;
                double totalProfit = item.getAggregateProfit();

                MarketFormatUtils.isFuturesMarket(item.getAccountType());

                viewHolder.resumeAggregateView.setVisibility(View.VISIBLE);

                //Aggregate info counter text
                SpannableStringBuilder resumeCounterStr = new SpannableStringBuilder("");
                resumeCounterStr.append(context.getString(R.string.previously_completed) + " " + operationsCount + " " + context.getString(R.string.times).toLowerCase());

                // The count is tinted with the primary colour. Its start is the length of the
                // label plus one space.
                int strStartIndex = new String(context.getString(R.string.previously_completed) + " ").length();
                int strEndIndex = strStartIndex + String.valueOf(operationsCount).length();
                final int botTitleColor = ContextCompat.getColor(context, R.color.colorPrimary);
                resumeCounterStr.setSpan(new ForegroundColorSpan(botTitleColor), strStartIndex, strEndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                viewHolder.aggregateCountText.setText(resumeCounterStr);

                //Aggregate info profit text
                SpannableStringBuilder resumeProfitStr = new SpannableStringBuilder("");
                // The aggregate profit is formatted, followed by the base name and shown in bold
                // after its label.
                String strProfitPrev = MarketFormatUtils.formatFullAmount(totalProfit) + " " + baseName;
                resumeProfitStr.append(context.getString(R.string.previously_total_profit) + " " + strProfitPrev);
                strStartIndex = new String(context.getString(R.string.previously_total_profit) + " ").length();
                strEndIndex = strStartIndex + strProfitPrev.length();
                final int _typeface = Typeface.BOLD;
                resumeProfitStr.setSpan(new StyleSpan(_typeface), strStartIndex, strEndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                viewHolder.aggregateProfitText.setText(resumeProfitStr);

                //Aggregate info icon
                viewHolder.aggregateInfoIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (getListener(RenteNixAdapter5.this) != null) {
                            getListener(RenteNixAdapter5.this).onPreviousRunsInfoClicked(item);
                        }
                    }
                });
            } else {
                viewHolder.resumeAggregateView.setVisibility(View.GONE);
            }
            //endregion
        } else {
            viewHolder.repeatIcon.setVisibility(View.GONE);
            viewHolder.notifIcon.setVisibility(View.GONE);
            viewHolder.resumeAggregateView.setVisibility(View.GONE);
        }

        // A single-operation bot has no expand icon and always shows opView. This matches the
        // loop, where a single operation always goes straight into opView.
        if (item.getOperationItems().size() == 1) {
            viewHolder.expandIcon.setVisibility(View.GONE);
            viewHolder.opView.setVisibility(View.VISIBLE);
            viewHolder.currentOpViewContainer.setVisibility(View.GONE);
        } else {
            viewHolder.expandIcon.setVisibility(View.VISIBLE);

            // Expanded cards show the full list; collapsed cards show the current-operation
            // container with its summary circles.
            if (item.isExpanded()) {
                viewHolder.expandIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_contract));
                viewHolder.opView.setVisibility(View.VISIBLE);
                viewHolder.currentOpViewContainer.setVisibility(View.GONE);
            } else {
                viewHolder.expandIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_expand));
                viewHolder.opView.setVisibility(View.GONE);
                viewHolder.currentOpViewContainer.setVisibility(View.VISIBLE);
            }

            viewHolder.expandIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only the flag and the icon change here. Which rows fill opView and which
                    // container is visible are set in bindItem, so they follow on the next bind of
                    // this item.
                    boolean expand = !item.isExpanded();
                    item.setExpanded(expand);

                    if (expand) {
                        viewHolder.expandIcon.setImageDrawable(ContextCompat.getDrawable(getContext(RenteNixAdapter5.this), R.drawable.ic_contract));
                    } else {
                        viewHolder.expandIcon.setImageDrawable(ContextCompat.getDrawable(getContext(RenteNixAdapter5.this), R.drawable.ic_expand));
                    }

                    if (getListener(RenteNixAdapter5.this) != null) {
                        getListener(RenteNixAdapter5.this).onExpandChanged(item);
                    }
                }
            });
        }
    }

    //REGION METHODS
    @Override
    public void setListener(BotGridListener listener) {
        // Stored for the click handlers, which read it when tapped rather than when bound.
        this.listener = listener;
    }

    @Override
    public void removeItem(RenteNixItem renteNixItem) {
        // Finds the item by reference identity, counting the entries before it, and asks the
        // RecyclerView to rebind that position. equals() is not used, so an equal but distinct
        // object is not matched.
        int part2index = 0;
        if (this.items != null) {
            Iterator iterator = this.items.iterator();

            while (iterator.hasNext()) {
                RenteNixItem item = (RenteNixItem) iterator.next();
                if (item == renteNixItem) {
                    break;
                }

                ++part2index;
            }
        }

        notifyItemChanged(part2index);
    }

    @Override
    public void bindItem(final RenteNixItem item, RecyclerView.ViewHolder viewHolder, boolean showAnimations) {
        // Lightweight update for price ticks: only the ask and bid labels change. A zero price
        // leaves its label as it was, unlike the full bind, which clears it. Holders of another
        // type and null items are ignored.
        if (viewHolder != null && viewHolder instanceof BotItemViewHolder) {
            if (item != null) {
                final BotItemViewHolder myDollarViewHolder = (BotItemViewHolder) viewHolder;

                double value1 = item.getAsk();
                double value2 = item.getBid();

                if (value1 != 0) {
                    final String strValue1 = MarketFormatUtils.formatFullAmount(value1);

                    if (myDollarViewHolder.askValueLabel != null) {
                        // With animations, the label fades out over 200 ms, takes the new text
                        // when the fade ends, then fades back in over 200 ms, 400 ms in total. The
                        // text is formatted before the animation starts.
                        if (showAnimations) {
                            myDollarViewHolder.askValueLabel.animate().alpha(0.0f).setDuration(200).withEndAction(new Runnable() {
                                @Override
                                public void run() {
                                    if (myDollarViewHolder.askValueLabel != null) {
                                        myDollarViewHolder.askValueLabel.setText(strValue1);
                                        myDollarViewHolder.askValueLabel.animate().setDuration(200).alpha(1.0f).start();
                                    }
                                }
                            }).start();
                        } else {
                            myDollarViewHolder.askValueLabel.setText(strValue1);
                        }
                    }
                }

                // The bid follows the same rules as the ask: skipped when zero, otherwise set
                // directly or through the same fade.
                if (value2 != 0) {
                    final String strValue2 = MarketFormatUtils.formatFullAmount(value2);

                    if (myDollarViewHolder.bidValueLabel != null) {
                        if (showAnimations) {
                            myDollarViewHolder.bidValueLabel.animate().alpha(0.0f).setDuration(200).withEndAction(new Runnable() {
                                @Override
                                public void run() {
                                    if (myDollarViewHolder.bidValueLabel != null) {
                                        myDollarViewHolder.bidValueLabel.setText(strValue2);
                                        myDollarViewHolder.bidValueLabel.animate().setDuration(200).alpha(1.0f).start();
                                    }
                                }
                            }).start();
                        } else {
                            myDollarViewHolder.bidValueLabel.setText(strValue2);
                        }
                    }
                }
            }
        }
    }
    //endregion

    //REGION GETTERS & SETTERS
    @Override
    public int getItemCount() {
        // Items is never null after construction, so the null branch returning 0 only guards the
        // field.
        return items != null ? items.size() : 0;
    }

    @Override
    public void setItems(ArrayList items) {
        // The constructor always creates the list, so this replaces the contents and redraws every
        // row. A null argument makes ArrayList.addAll throw NullPointerException after the list
        // has already been cleared.
        if (this.items != null) {
            this.items.clear();
            this.items.addAll(items);

            this.notifyDataSetChanged();
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int i) {
        // Items are cast to RenteNixItem; the list is expected to hold only those.
        RenteNixItem item = (RenteNixItem) this.items.get(i);

        // The cast requires holders created by onCreateViewHolder below; a holder of another type
        // throws ClassCastException.
        bindItem((BotItemViewHolder) viewHolder, item, i);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        // attachToRoot is false because RecyclerView attaches the view itself. Passing the parent
        // still applies the root's XML layout params.
        View view = inflater.inflate(R.layout.trading_bot_item_new_row_rd, viewGroup, false);

        return new RenteNixAdapter5.BotItemViewHolder(view);
    }
    //endregion

    //REGION CLASSES
    public static class BotItemViewHolder extends RecyclerView.ViewHolder {
        /**
         * Holds the card's child views, looked up once per holder so every bind reuses them. The
         * fields are public so both bind methods can reach them directly.
         */
        public View spotView;
        public View marginView;
        public TextView marginLabel;
        public View futuresView;
        public TextView futuresLabel;
        public View accountView;
        public TextView accountLabel;
        public View virtualView;
        public View linkGroupView;
        public ImageView linkGroupImage;
        public View containerView;
        public View colorView;
        public View currencyView;
        public ImageView currencyIcon;
        public TextView currencySymbol;
        public TextView tradingMarket;
        public TextView dateLabel;
        public ImageView expandIcon;
        public ImageView repeatIcon;
        public ImageView notifIcon;
        public TextView optionsIcon;
        public LinearLayout opView;
        public RelativeLayout currentOpViewContainer;
        public RelativeLayout currentOpView;
        public LinearLayout currentOpResumeView;
        public TextView askValueLabel;
        public TextView bidValueLabel;
        public View resumeView;
        public TextView resumeStatusText;
        public TextView resultStatusText;
        public View resumeAggregateView;
        public TextView aggregateCountText;
        public TextView aggregateProfitText;
        public ImageView aggregateInfoIcon;

        public BotItemViewHolder(View view) {
            super(view);

            // Each field is looked up by id in the card layout. Some ids differ from the field
            // names, such as date for dateLabel and op_view for opView.
            this.accountView = view.findViewById(R.id.accountView);
            this.accountLabel = view.findViewById(R.id.accountLabel);
            this.spotView = view.findViewById(R.id.spotView);
            this.marginView = view.findViewById(R.id.marginView);
            this.marginLabel = view.findViewById(R.id.marginLabel);
            this.futuresView = view.findViewById(R.id.futuresView);
            this.futuresLabel = view.findViewById(R.id.futuresLabel);
            this.virtualView = view.findViewById(R.id.virtualView);
            this.linkGroupView = view.findViewById(R.id.linkGroupView);
            this.linkGroupImage = view.findViewById(R.id.linkGroupImage);
            this.askValueLabel = view.findViewById(R.id.askValueLabel);
            this.bidValueLabel = view.findViewById(R.id.bidValueLabel);
            this.dateLabel = view.findViewById(R.id.date);
            this.containerView = view.findViewById(R.id.containerView);
            this.colorView = view.findViewById(R.id.colorView);
            this.currencyView = view.findViewById(R.id.currency_view);
            this.currencyIcon = view.findViewById(R.id.currency_icon);
            this.currencySymbol = view.findViewById(R.id.currencySymbol);
            this.tradingMarket = view.findViewById(R.id.tradingMarket);
            this.expandIcon = view.findViewById(R.id.expandIcon);
            this.repeatIcon = view.findViewById(R.id.repeatIcon);
            this.notifIcon = view.findViewById(R.id.notifIcon);
            this.optionsIcon = view.findViewById(R.id.optionsIcon);
            this.opView = view.findViewById(R.id.op_view);
            this.currentOpViewContainer = view.findViewById(R.id.current_op_view_container);
            this.currentOpView = view.findViewById(R.id.current_op_view);
            this.currentOpResumeView = view.findViewById(R.id.current_op_resume_view);
            this.resumeView = view.findViewById(R.id.resumeView);
            this.resumeStatusText = view.findViewById(R.id.resumeStatusText);
            this.resultStatusText = view.findViewById(R.id.resultStatusText);
            this.resumeAggregateView = view.findViewById(R.id.resumeAggregateView);
            this.aggregateCountText = view.findViewById(R.id.aggregateCountText);
            this.aggregateProfitText = view.findViewById(R.id.aggregateProfitText);
            this.aggregateInfoIcon = view.findViewById(R.id.aggregateInfoIcon);
        }
    }
    //endregion
}
