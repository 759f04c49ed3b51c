/*
 * Feeds a RecyclerView of trading-bot cards from its own list of RenteNixItem entries. Each row's
 * view type is full, compact or loading, chosen from the entry and from the loaderShown and
 * keepLoader flags. onBindViewHolder sends bot rows to the private bindItem, which resets every
 * part of the card, inflates one styled text row per operation, totals the filled operations into
 * a result line, and then calls bindChart to draw the price history with limit lines. The public
 * bindItem overload is a lighter refresh for a holder already on screen: it updates ask, bid, the
 * two offsets and the profit bar, and can fade changed text. clearItems and stopLoading work as a
 * pair around paging: the first appends an empty item and sets loaderShown, and the second clears
 * the flag and removes the last entry.
 */
package app.rentenix.adapter;

import static app.util.MarketFormatUtils.buildCoinIconPath;
import static app.util.MarketFormatUtils.formatAmountPadded;
import static app.util.MarketFormatUtils.formatFullAmount;
import static app.util.MarketFormatUtils.isFuturesAccount;
import static app.util.MarketFormatUtils.removeCurrencyCodes;
import static app.util.MarketFormatUtils.resolveThemeColor;
import static app.util.MarketFormatUtils.stripParenthetical;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.format.DateFormat;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.PopupMenu;
import androidx.core.content.ContextCompat;
import androidx.core.widget.ImageViewCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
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
import java.util.Locale;

import app.util.ExchangeFuturesList;
import app.util.MarketFormatUtils;
import app.util.TradingConstants.LocaleConstants;
import android.app.Activity;
import android.text.Spannable;
import android.view.Menu;
import android.view.WindowManager;
import android.widget.EditText;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.SwitchCompat;
import app.util.TradingConstants;
import android.widget.ProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import java.util.List;
import android.graphics.Color;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import com.akexorcist.roundcornerprogressbar.TextRoundCornerProgressBar;
import com.andrognito.patternlockview.utils.ResourceUtils;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.Utils;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.ChartHistoryTickerItem;

public class RenteNixAdapter4 extends ActiveBotAdapter
{
    /**
     * Raw list of RenteNixItem entries, which may include null entries. Every read casts an
     * element back to RenteNixItem, so anything else placed here fails at bind time. The
     * constructor fills a new list, so later changes to the caller's list do not reach the
     * adapter.
     */
    private ArrayList items;
    /**
     * Used for strings, colours, inflation and Glide requests. startLoading casts it to Activity,
     * so a non-Activity context only works while no popup exists.
     */
    private Context context;

    /**
     * The constructor sets this to US locale with truncation and the pattern 0.00######, so
     * 1.234567891 formats as 1.23456789.
     */
    DecimalFormat amountFormat2 = (DecimalFormat) NumberFormat.getNumberInstance(LocaleConstants.US_LOCALE);
    private DecimalFormat priceFormat8;
    private DecimalFormat priceFormat;
    private DecimalFormat priceFormatShort;
    private DecimalFormat priceFormat2;
    private DecimalFormat amountFormat;
    private SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yy HH:mm");
    /**
     * Stays null until setListener is called. Every listener call below is guarded by a null
     * check, so clicks before that point do nothing.
     */
    private ActiveBotListener listener;
    private PopupWindow popupWindow;
    /**
     * Read in bindItem to decide whether the summary of earlier repeats is shown.
     */
    private boolean repeatEnabled;
    private boolean notificationsEnabled;
    /**
     * When true, the last row renders as a real item even while loaderShown is set. updateItems
     * sets it and setItems resets it.
     */
    private boolean keepLoader = false;
    /**
     * Marks the last row as the loading row. clearItems sets it and stopLoading clears it.
     */
    private boolean loaderShown = false;
    private boolean compactMode = false;

    /**
     * Every formatter is built with the US locale, so the decimal separator is a dot on any
     * device. RoundingMode.DOWN truncates toward zero instead of rounding, so 0.129 with pattern
     * 0.00 gives 0.12, not 0.13.
     */
    public RenteNixAdapter4(Context context, ArrayList items, boolean repeatEnabled, boolean notificationsEnabled)
    {
        this.context = context;

        // A fresh list is created even for null input, and no shown code reassigns items
        // afterwards, so it is non-null from here on.
        this.items = new ArrayList<>();
        priceFormat8 = (DecimalFormat) NumberFormat.getNumberInstance(LocaleConstants.US_LOCALE);
        // Eight fixed decimals, truncated: 1.999999999 becomes 1.99999999.
        priceFormat8.setRoundingMode(RoundingMode.DOWN);
        priceFormat8.applyPattern("0.00000000");

        priceFormat = (DecimalFormat) NumberFormat.getNumberInstance(LocaleConstants.US_LOCALE);
        priceFormat.setRoundingMode(RoundingMode.DOWN);
        priceFormat.applyPattern("0.00");

        priceFormatShort = (DecimalFormat) NumberFormat.getNumberInstance(LocaleConstants.US_LOCALE);
        priceFormatShort.setRoundingMode(RoundingMode.DOWN);
        // Two required decimals and one optional: 1.5 gives 1.50 and 1.2345 gives 1.234.
        priceFormatShort.applyPattern("0.00#");

        amountFormat = (DecimalFormat) NumberFormat.getNumberInstance(LocaleConstants.US_LOCALE);
        amountFormat.setRoundingMode(RoundingMode.DOWN);
        // Keeps between two and six decimals: 0.1 gives 0.10 and 0.12345678 gives 0.123456. Used
        // for the filled units in the result line of an operation.
        amountFormat.applyPattern("0.00####");

        priceFormat2 = (DecimalFormat) NumberFormat.getNumberInstance(LocaleConstants.US_LOCALE);
        priceFormat2.setRoundingMode(RoundingMode.DOWN);
        // Same pattern as amountFormat. It formats the operation amount and total in each
        // operation title.
        priceFormat2.applyPattern("0.00####");

        amountFormat2.setRoundingMode(RoundingMode.DOWN);
        amountFormat2.applyPattern("0.00######");
        // A null list leaves the adapter empty rather than throwing.
        if (items != null)
        {
            this.items.addAll(items);
        }
        this.repeatEnabled = repeatEnabled;
        this.notificationsEnabled = notificationsEnabled;
    }

    /**
     * Binds one bot card. Every view the card can show is set to VISIBLE or GONE on each call,
     * because the holder is recycled and would otherwise keep the state of the bot it showed last.
     * A null item leaves the holder untouched.
     */
    private void bindItem(BotViewHolder holder, RenteNixItem item, int position)
    {
        if (item == null) return;
        // Labels are loaded and upper-cased once per bind and then shared by all operation rows.
        // toUpperCase uses the device locale.
        String ifText = context.getString(R.string.if_label).toUpperCase();
        String atText = context.getString(R.string.at).toUpperCase();
        String buyPriceText = context.getString(R.string.buy_price).toUpperCase();
        String sellPriceText = context.getString(R.string.sell_price).toUpperCase();
        context.getString(R.string.stop_price).toUpperCase();
        String priceText = context.getString(R.string.price).toUpperCase();
        String bidText = context.getString(R.string.bid).toUpperCase();
        String askText = context.getString(R.string.ask).toUpperCase();
        String unitsText = context.getString(R.string.units).toUpperCase();
        String stopText = context.getString(R.string.stop).toUpperCase();
        context.getString(R.string.pending).toUpperCase();
        String totalText = context.getString(R.string.total_text).toUpperCase();
        // The top-bid and low-ask labels keep their resource case, unlike the upper-cased labels
        // above.
        String topBidText = context.getString(R.string.top_bid);
        String lowAskText = context.getString(R.string.low_ask);

        // Only bot status 4 turns the indicator green. Any other status, including -1 and 0,
        // leaves it red.
        int defaultColor = ContextCompat.getColor(context, R.color.negative_red);
        if (item.getStatus() == 4)
        {
            defaultColor = ContextCompat.getColor(context, R.color.positive_green);
        }
        holder.statusIndicator.setTextColor(defaultColor);

        //Show/hide the virtual icon
        if (item.isVirtual())
        {
            holder.virtualView.setVisibility(View.VISIBLE);
        }
        else
        {
            holder.virtualView.setVisibility(View.GONE);
        }

        //Check if there are different account types
        if (item.getAccountType() != null && ExchangeFuturesList.ACCOUNT_TYPES.length > 1)
        {
            // These checks run only when the item has an account type and
            // ExchangeFuturesList.ACCOUNT_TYPES has more than one entry. Matching ignores case, so
            // margin_iso selects the same badge as MARGIN_ISO. The two margin kinds share
            // marginView and differ only in its label, and the two futures kinds share futuresView
            // the same way.
            if (item.getAccountType().equalsIgnoreCase("EXCHANGE"))
            {
                holder.spotView.setVisibility(View.VISIBLE);
                holder.marginView.setVisibility(View.GONE);
                holder.futuresView.setVisibility(View.GONE);
            }
            else if (item.getAccountType().equalsIgnoreCase("MARGIN"))
            {
                holder.spotView.setVisibility(View.GONE);
                holder.marginView.setVisibility(View.VISIBLE);
                holder.marginLabel.setText(context.getString(R.string.margin));
                holder.futuresView.setVisibility(View.GONE);
            }
            else if (item.getAccountType().equalsIgnoreCase("MARGIN_ISO"))
            {
                holder.spotView.setVisibility(View.GONE);
                holder.marginView.setVisibility(View.VISIBLE);
                holder.marginLabel.setText(context.getString(R.string.margin_iso));
                holder.futuresView.setVisibility(View.GONE);
            }
            else if (item.getAccountType().equalsIgnoreCase("FUTURES"))
            {
                holder.spotView.setVisibility(View.GONE);
                holder.marginView.setVisibility(View.GONE);
                holder.futuresView.setVisibility(View.VISIBLE);
                holder.futuresLabel.setText(context.getString(R.string.futures));
            }
            else if (item.getAccountType().equalsIgnoreCase("FUT_COIN_M"))
            {
                holder.spotView.setVisibility(View.GONE);
                holder.marginView.setVisibility(View.GONE);
                holder.futuresView.setVisibility(View.VISIBLE);
                holder.futuresLabel.setText(context.getString(R.string.futures_coin_m_short));
            }
            else
            {
                // Any other account type string hides all three badges, so a recycled card keeps
                // no badge from its previous bot.
                holder.spotView.setVisibility(View.GONE);
                holder.marginView.setVisibility(View.GONE);
                holder.futuresView.setVisibility(View.GONE);
            }
        }
        else
        {
            // Also used when the account type is null or only one account type exists.
            holder.spotView.setVisibility(View.GONE);
            holder.marginView.setVisibility(View.GONE);
            holder.futuresView.setVisibility(View.GONE);
        }

        //Check if the item is linked to a group
        LinkGroup linkGroup = item.getLinkGroup();
        // The group badge and the click handler are set only when the item carries a link group.
        if (linkGroup != null)
        {
            holder.linkGroupView.setVisibility(View.VISIBLE);
            holder.linkGroupImage.setVisibility(View.VISIBLE);

            // Glide binds the request to the ImageView, so a later bind of this holder replaces
            // this request instead of adding to it.
            Glide.with(context)
                    .load(linkGroup.getIcon())
                    .apply(RequestOptions.circleCropTransform())
                    .into(holder.linkGroupImage);

            // The listener is replaced on every bind and captures this item's linkGroup, so the
            // popup always names the group of the bot now shown.
            holder.linkGroupImage.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    // A new popup window is built on each tap and shown below the group image.
                    PopupWindow popup = new PopupWindow(context);
                    LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    View popupview = layoutInflater.inflate(R.layout.popup_content, null);
                    popup.setContentView(popupview);
                    popup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
                    popup.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
                    // Outside-touchable plus focusable lets a tap outside the popup, or the back
                    // key, dismiss it.
                    popup.setOutsideTouchable(true);
                    popup.setFocusable(true);
                    String groupName = linkGroup.getName();
                    // Inserts the group name into the localized template with String.format, which
                    // uses the device locale.
                    String infoText = String.format(context.getString(R.string.bot_signal_created_info_text), groupName);
                    TextView infoTextView = (TextView) popupview.findViewById(butterknife.R.id.info);
                    infoTextView.setText(infoText);
                    // An empty background drawable is set because some platform versions dismiss a
                    // popup on an outside touch only when it has a background.
                    popup.setBackgroundDrawable(new BitmapDrawable());
                    popup.showAsDropDown(holder.linkGroupImage);
                }
            });
        }
        else
        {
            // INVISIBLE keeps the group area's space so the rest of the header does not shift,
            // while the image itself is removed from layout.
            holder.linkGroupView.setVisibility(View.INVISIBLE);
            holder.linkGroupImage.setVisibility(View.GONE);
        }

        //Show the account label if present
        String accountLabel = item.getAccountLabel();
        // A null or empty label hides the account area.
        if (accountLabel != null && !accountLabel.isEmpty())
        {
            // Labels longer than 15 characters are cut to 14 plus a dot. A 16-character label
            // becomes 14 characters and a dot, 15 in all. A label of exactly 15 is kept whole.
            if (accountLabel.length() > 15)
            {
                accountLabel = accountLabel.substring(0, 14) + ".";
            }
            holder.accountLabel.setText(accountLabel);
            holder.accountView.setVisibility(View.VISIBLE);
        }
        else
        {
            holder.accountView.setVisibility(View.GONE);
        }

        //Show the profit or loss value
        if (item.hasProfitInfo() && (item.getBoughtTotal() > 0 || item.getSoldTotal() > 0) && item.getPendingTotal() == 0)
        {
            // This branch runs only when the item has profit info, some amount was bought or sold,
            // and nothing is pending.
            holder.profitChartView.setVisibility(View.VISIBLE);

            double profitLoss = item.getProfitPercent();

            // 10% profit or loss maps to full progress, with a minimum of 5. A 3.4% move gives 34.
            // A 0.2% move gives 2, which is raised to 5. A -25% move gives 250, which the next
            // step caps at 100.
            double scaledProgress = Math.max((Math.abs(profitLoss) / 10) * 100F, 5);
            double progress = Math.min(100, scaledProgress);

            String profitLossLabel;
            // Zero counts as profit and is shown as +0.00% on the green bars.
            if (profitLoss >= 0)
            {
                holder.lossProgressBarAux.setVisibility(View.GONE);
                holder.lossProgressBar.setVisibility(View.GONE);
                holder.profitProgressBar.setVisibility(View.VISIBLE);
                holder.profitProgressBarAux.setVisibility(View.VISIBLE);

                profitLossLabel = context.getString(R.string.profit);
                holder.profitProgressBar.setProgress((float) progress);
                holder.profitProgressBarAux.setProgress((float) progress);

                // The bar's maximum depends on the size of the profit: 1000 or more uses 190, from
                // 100 up to 1000 uses 170, and anything below uses 180.
                if (profitLoss >= 1000)
                {
                    holder.profitProgressBar.setMax(190F);
                    holder.profitProgressBarAux.setMax(190F);
                }
                else if (profitLoss >= 100)
                {
                    holder.profitProgressBar.setMax(170F);
                    holder.profitProgressBarAux.setMax(170F);
                }
                else
                {
                    holder.profitProgressBar.setMax(180F);
                    holder.profitProgressBarAux.setMax(180F);
                }

                // The plus sign is added by hand and the value is given two decimals in the US
                // locale, so 12.3 shows as +12.30%. Only the aux bar carries the text.
                String profitLossText = "+" + String.format(LocaleConstants.US_LOCALE, "%.2f", profitLoss) + "%";
                holder.profitProgressBarAux.setProgressText(profitLossText);
            }
            else
            {
                holder.lossProgressBarAux.setVisibility(View.VISIBLE);
                holder.lossProgressBar.setVisibility(View.VISIBLE);
                holder.profitProgressBar.setVisibility(View.GONE);
                holder.profitProgressBarAux.setVisibility(View.GONE);

                profitLossLabel = context.getString(R.string.loss);
                holder.lossProgressBar.setProgress((float) progress);
                holder.lossProgressBarAux.setProgress((float) progress);

                if (profitLoss <= -100)
                {
                    holder.lossProgressBar.setMax(170F);
                    holder.lossProgressBarAux.setMax(170F);
                }
                else if (profitLoss <= -1000)
                {
                    holder.lossProgressBar.setMax(190F);
                    holder.lossProgressBarAux.setMax(190F);
                }
                else
                {
                    holder.lossProgressBar.setMax(180F);
                    holder.lossProgressBarAux.setMax(180F);
                }

                // A negative value brings its own minus sign, so -4.5 shows as -4.50%.
                String profitLossText = String.format(LocaleConstants.US_LOCALE, "%.2f", profitLoss) + "%";
                holder.lossProgressBarAux.setProgressText(profitLossText);
            }

            holder.profitLossLabel.setText(profitLossLabel);
        }
        else
        {
            holder.profitChartView.setVisibility(View.GONE);
        }

        // Starts empty, so an item with no market still builds an icon path, from an empty name.
        String icon = "";
        //Check if we can show the icon for this market
        String currencySymbol = item.getMarket();
        // currencySymbol and marketSymbol hold the raw values. Only the icon name below is derived
        // from them.
        String marketSymbol = item.getTradingMarket();
        if (item.getMarket() != null)
        {
            icon = item.getMarket();
            if (ExchangeFuturesList.EMPTY_LIST.length > 0)
            {
                icon = removeCurrencyCodes(icon);
            }
            // Drops the trading-market suffix from the name. A market ETHBTC with trading market
            // BTC leaves ETH.
            if (icon.endsWith(item.getTradingMarket()))
            {
                icon = icon.substring(0, icon.length() - item.getTradingMarket().length());
            }
            // Parenthetical text is stripped only when both an opening and a closing parenthesis
            // are present.
            if (icon.contains("(") && icon.contains(")"))
            {
                icon = stripParenthetical(icon);
            }
            // The replacement is case-sensitive and runs before lowercasing, so XBT becomes btc
            // and ETH becomes eth.
            icon = icon.replace("XBT", "BTC").toLowerCase();
            //For names that start with numbers, we need to add _ at the beginning of the name
            if (icon != null && !icon.isEmpty() && Character.isDigit(icon.charAt(0)))
            {
                // A name that starts with a digit gets a leading underscore, so 1inch becomes
                // _1inch.
                icon = "_" + icon;
            }
        }

        // In night mode the euro and dollar icons switch to the names eur_w and usd_w. The icon is
        // already lowercase here, so the case-insensitive check matches eur.
        if (icon.equalsIgnoreCase("EUR") && UserPrefs.getInstanceWithContext(context).isNightModeEnabled())
        {
            icon = "eur_w";
        }
        else if (icon.equalsIgnoreCase("USD") && UserPrefs.getInstanceWithContext(context).isNightModeEnabled())
        {
            icon = "usd_w";
        }

        // The path comes from the derived name. The Glide listener below only toggles the icon's
        // visibility and leaves the image itself to Glide.
        String imageUrl = buildCoinIconPath(icon, context);
        // Both callbacks return false, so Glide still delivers the result or the error to the
        // target as usual.
        Glide.with(context).load(imageUrl).listener(new RequestListener<Drawable>()
        {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource)
            {
                // Hides the icon when no image exists for the name.
                holder.currencyIcon.setVisibility(View.GONE);
                return false;
            }

            // Not a Glide override. It is a helper that onResourceReady forwards to, and it shows
            // the icon again in case a failed load for the holder's previous bot had hidden it.
            public boolean onResourceLoaded(Drawable drawable, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource)
            {
                holder.currencyIcon.setVisibility(View.VISIBLE);
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable drawable, Object obj, Target<Drawable> target, DataSource dataSource, boolean isFromMemoryCache)
            {
                // The last argument is passed through as the helper's isFirstResource parameter.
                // The helper ignores it.
                return onResourceLoaded(drawable, obj, target, dataSource, isFromMemoryCache);
            }
        }).into(holder.currencyIcon);

        holder.currencySymbol.setText(currencySymbol);
        holder.tradingMarket.setText(marketSymbol);
        // Prefix for the first line of the end date, for example "End 14:05".
        String trailingMessage = context.getString(R.string.end) + " ";

        // The finished date is in seconds. Zero or less hides the date.
        double endDate = item.getFinishedDate();
        if (endDate > 0)
        {
            Calendar calendar = Calendar.getInstance(Locale.ENGLISH);
            // The cast binds before the multiplication, so fractional seconds are dropped: 90.5
            // becomes 90000 ms.
            calendar.setTimeInMillis((long) endDate * 1000L);
            // Formats in the default time zone. The result is two lines: the end prefix with the
            // time, then day/month/year.
            String date = trailingMessage + DateFormat.format("HH:mm", calendar).toString();
            String date2 = DateFormat.format("dd/MM/yy", calendar).toString();
            holder.date.setText(date + "\n" + date2);
            holder.date.setVisibility(View.VISIBLE);
        }
        else
        {
            // Hides the date so a recycled card does not show the previous bot's end time.
            holder.date.setVisibility(View.GONE);
        }

        // One row is inflated per operation, in list order. The numbering and the
        // current-operation arrow rely on that order.
        ArrayList<RenteNixOperationItem> operationList = item.getOperationItems();
        // Rows from the holder's previous bind are removed first. Otherwise the operation lists of
        // different bots would stack up.
        holder.opView.removeAllViews();
        // Incremented before each row's title is set, so titles count from 1. The icon check later
        // compares opIndex - 1 with the item's zero-based current operation index.
        int opIndex = 0;
        for (RenteNixOperationItem op : operationList)
        {
            //Create the operation item from the layout
            View newItem = LayoutInflater.from(context).inflate(R.layout.trading_bot_item_new_row_op_v2_rd_layout, null);
            // Each row is a freshly inflated view, so a view hidden in one row never affects
            // another row or a later bind.
            TextView opTitleIndex = (TextView) newItem.findViewById(R.id.opTitleIndex);
            TextView opTitle = (TextView) newItem.findViewById(R.id.opTitle);
            TextView opStatus = (TextView) newItem.findViewById(R.id.opStatus);
            TextView trailingOpStatus = (TextView) newItem.findViewById(R.id.trailingOpStatus);
            View leverageView = newItem.findViewById(R.id.leverageView);
            TextView leverage = (TextView) newItem.findViewById(R.id.leverageValue);
            View finishedDateView = newItem.findViewById(R.id.finishedDateView);
            TextView finishedDate = (TextView) newItem.findViewById(R.id.finishedDate);
            ImageView opIcon = (ImageView) newItem.findViewById(R.id.statusIcon);
            TextView typeLabel = (TextView) newItem.findViewById(R.id.typeLabel);
            View opResultContainer = newItem.findViewById(R.id.opResultContainer);
            TextView opResultText = (TextView) newItem.findViewById(R.id.opResult);
            TextView opErrorText = (TextView) newItem.findViewById(R.id.opError);

            // Types 0, 3 and 5 are the buy side. Types 1, 2 and 4, and any unknown type, take the
            // sell colours and compare against the bid.
            boolean opIsBuyType = (op.getType() == 0 ||
                    op.getType() == 3 ||
                    op.getType() == 5);
            // When the operation is a close, a marker such as " (CLOSE)" is appended to the title.
            // Its span offsets below start right after the plain title.
            String closeText = "";
            // The short label is upper-cased with the device locale.
            if (op.isClose())//if is closed
            {
                closeText = " (" + context.getString(R.string.close_short).toUpperCase() + ")";
            }

            String buyString = context.getString(R.string.trading_bot_buy_title) + closeText;
            String sellString = context.getString(R.string.trading_bot_sell_title) + closeText;
            String buyStopString = context.getString(R.string.trading_bot_buystop_title) + closeText;
            String stopLossString = context.getString(R.string.trading_bot_stoploss_title) + closeText;
            String trailingBuyShortString = context.getString(R.string.trading_bot_trailing_buy_short_title);
            String trailingSellString = context.getString(R.string.trading_bot_trailing_sell_title);
            String trailingSellShortString = context.getString(R.string.trading_bot_trailing_sell_short_title);
            String triggerPriceString = context.getString(R.string.trading_bot_trigger_price_title);
            String extraString = "";

            //Set operation type
            String text = "";
            // Picks the title for the type. A type outside 0 to 5 leaves the title empty, and the
            // spans below then cover an empty head.
            switch (op.getType())
            {
                case 0:
                    text = buyString;
                    extraString = context.getString(R.string.trading_bot_buy_title);
                    break;
                case 1:
                    text = sellString;
                    extraString = context.getString(R.string.trading_bot_sell_title);
                    break;
                case 2:
                    text = stopLossString;
                    extraString = context.getString(R.string.trading_bot_sell_title);
                    break;
                case 3:
                    text = buyStopString;
                    extraString = context.getString(R.string.trading_bot_buy_title);
                    break;
                case 4:
                    text = trailingSellString;
                    extraString = context.getString(R.string.trading_bot_trailing_sell_title);
                    String tradType = "";
                    // A T concurrent-operation flag, in any case, adds a short concurrent marker
                    // after the title.
                    if ("T".equalsIgnoreCase(op.getConcurrentOperation()))
                    {
                        tradType = " (" + context.getString(R.string.trading_bot_concurrent_operation_short_title) + ")";
                    }
                    // Trailing titles span two lines: the short title, the close marker, the
                    // concurrent marker, then the trigger label on the next line.
                    text = trailingSellShortString + closeText + tradType + "\n" + triggerPriceString;
                    break;
                case 5:
                    String tradType2 = "";
                    if ("T".equalsIgnoreCase(op.getConcurrentOperation()))
                    {
                        tradType2 = " (" + context.getString(R.string.trading_bot_concurrent_operation_short_title) + ")";
                    }
                    // The trailing buy title is built in the same order as the trailing sell
                    // title.
                    text = trailingBuyShortString + closeText + tradType2 + "\n" + triggerPriceString;
                    extraString = context.getString(R.string.trading_bot_trailing_buy_title);
                    break;
            }

            // The one-letter type badge uses the buy background for types 0, 3 and 5 and the sell
            // background for 1, 2 and 4.
            if (op.getType() == 0)
            {
                typeLabel.setText(context.getString(R.string.buy_title_initial));
                typeLabel.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_op_type_buy_background));
            }
            else if (op.getType() == 3)
            {
                typeLabel.setText(context.getString(R.string.buy_stop_title_initial));
                typeLabel.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_op_type_buy_background));
            }
            else if (op.getType() == 5)
            {
                typeLabel.setText(context.getString(R.string.trailing_buy_title_initial));
                typeLabel.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_op_type_buy_background));
            }
            else if (op.getType() == 1)
            {
                typeLabel.setText(context.getString(R.string.sell_title_initial));
                typeLabel.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_op_type_sell_background));
            }
            else if (op.getType() == 2)
            {
                typeLabel.setText(context.getString(R.string.stop_loss_title_initial));
                typeLabel.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_op_type_sell_background));
            }
            else if (op.getType() == 4)
            {
                typeLabel.setText(context.getString(R.string.trailing_sell_title_initial));
                typeLabel.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_op_type_sell_background));
            }
            else
            {
                // An unknown type hides the badge. The row is new on each bind, so the badge never
                // needs to be made visible again.
                typeLabel.setText("");
                typeLabel.setVisibility(View.GONE);
            }

            // Zero units means the amount is not yet known, so the estimated units are shown
            // instead.
            double expectedAmount = op.getUnits();
            if (expectedAmount == 0)
            {
                expectedAmount = op.getEstimatedUnits();
            }

            // Shown only in trailing-buy rows whose trailing mode is FT.
            double expectedTotal = op.getTotal();

            // new BigDecimal(double) carries the exact binary value, so the amount is first
            // rounded to 10 places before the truncating format. Without that, 0.3, stored as
            // 0.29999999999999998…, would truncate to 0.299999 instead of 0.30.
            String expectedText = priceFormat2.format(new BigDecimal(expectedAmount).setScale(10, RoundingMode.HALF_DOWN));
            String expectedTotalText = priceFormat2.format(new BigDecimal(expectedTotal).setScale(10, RoundingMode.HALF_DOWN));
            double limitPrice = op.getLimitPrice();
            double triggerPrice = op.getTriggerPrice();

            // Percent-of-operation amounts show as a percentage of another operation until real
            // units exist. The reference index is zero-based, so index 1 prints as OP2.
            if (op.isPercentOfOperation())
            {
                //Determine if we use units or the % value
                double units = op.getUnits();
                // Zero units is read as no fill yet, so the percentage text is used.
                if (units == 0)
                {
                    //Use the % value
                    expectedText = "(" + op.getPercent() + "% OP" + (op.getReferenceOperationIndex() + 1) + ")";
                }
                else
                {
                    // Once units are known, the same exact-then-truncate formatting as above is
                    // used.
                    expectedText = priceFormat2.format(new BigDecimal(units).setScale(10, RoundingMode.HALF_DOWN));
                }
            }
            else if (op.getType() == 2 || op.getType() == 3)
            {
                // Stop-loss and buy-stop rows always show the units and do not fall back to
                // estimated units, so zero shows as 0.00.
                double units = op.getUnits();
                expectedText = priceFormat2.format(new BigDecimal(units).setScale(10, RoundingMode.HALF_DOWN));
            }

            // Without dynamic prices this is just the limit price formatted in full.
            String limitPriceText = formatFullAmount(limitPrice);

            // Dynamic prices are written as a signed percentage with a relative suffix. With no
            // limit price the text is sign, percent, % and suffix. With a price it becomes the
            // price followed by the same text and the price-aware suffix in parentheses.
            if (op.isDynamicPrices())
            {
                String suffix = op.getRelativeSuffix();
                String prefix = "";
                // The price-aware suffix is used only when a concrete limit price exists.
                if (limitPrice > 0)
                {
                    prefix = limitPriceText + " (";
                    suffix = op.getRelativeSuffixWithPrice();
                }

                // The closing parenthesis is added only in the price case, so the parentheses stay
                // balanced.
                limitPriceText = prefix + op.getLimitPercentSign() + op.getLimitPercent() + "%" + suffix;
                if (limitPrice > 0)
                {
                    limitPriceText = limitPriceText + ")";
                }
            }

            // The trigger text follows the same two forms as the limit text, built from the
            // dynamic trigger offset instead of the limit percent.
            String priceTriggerText = formatFullAmount(triggerPrice);
            if (op.isDynamicPrices())
            {
                String suffix = op.getRelativeSuffix();
                String prefix = "";
                if (triggerPrice > 0)
                {
                    prefix = priceTriggerText + " (";
                    suffix = op.getRelativeSuffixWithPrice();
                }

                // For example, with trigger price 0 this gives sign, offset, % and suffix with no
                // parentheses.
                priceTriggerText = prefix + op.getTriggerPercentSign() + op.getDynTriggerPriceOffset() + "%" + suffix;
                if (triggerPrice > 0)
                {
                    priceTriggerText = priceTriggerText + ")";
                }
            }

            // Incremented before use, so the first row is numbered 1.
            opIndex++;
            // Written as "1. ", "2. " and so on into a separate index view.
            opTitleIndex.setText(String.valueOf(opIndex).toUpperCase() + ". ");
            // The stop price text appears after " = " in stop-limit and limit-trailing rows. The
            // average price text appears in the filled-result line.
            String expectedPriceText = formatFullAmount(op.getStopPrice());
            String avgPriceText = formatFullAmount(op.getAveragePrice());

            // Buy-side operations are checked against the ask and sell-side ones against the bid.
            String typeText = opIsBuyType ? askText : bidText;
            //Set the operation details
            SpannableStringBuilder opTitleBuilder = new SpannableStringBuilder("");

            // For a RANGE condition the trigger moves to its own line so that the range end
            // appended below follows it.
            String opTitleText = op.getCondition().equalsIgnoreCase("RANGE") ? "\n" + priceTriggerText : priceTriggerText;

            // Every span offset below is computed from the lengths of these same pieces, so a
            // change to this string must be mirrored in those offsets. Example: "Buy 0.50 IF ASK X
            // 100", where X is the condition, bolds positions 4 to 8 for the amount, colours 12 to
            // 15 for ASK and bolds from 18 for the trigger.
            opTitleBuilder.append(text + " " + expectedText + " " + ifText + " " + typeText + " " + op.getCondition() + " " + opTitleText);

            // Colours the whole title head, close marker included. The per-type code below
            // recolours the marker.
            if (opIsBuyType)
            {
                //Set the green color if is a buy type
                int start = 0;
                int end = text.length();
                opTitleBuilder.setSpan(new ForegroundColorSpan(resolveThemeColor(context, R.attr.positiveGreen)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            else
            {
                //Set the red color if is a sell type
                int start = 0;
                int end = text.length();
                opTitleBuilder.setSpan(new ForegroundColorSpan(resolveThemeColor(context, R.attr.negativeRed)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            // The amount starts one character after the title. With the title Buy it spans 4 to 8
            // for 0.50.
            int startIndex = new String(text + " ").length();
            int endIndex = startIndex + expectedText.length();
            //Set bold to the amount
            opTitleBuilder.setSpan(new StyleSpan(Typeface.BOLD), startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            // Start is the combined length of title, amount and IF label with their spaces. In the
            // example above that is 12.
            int startIndex1 = new String(text + " " + expectedText + " " + ifText + " ").length();
            int endIndex1 = startIndex1 + typeText.length();
            //Set color for the bid/ask text
            opTitleBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorPrimary)), startIndex1, endIndex1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            // Everything up to the condition and its trailing space is skipped, so only the
            // trigger text is bolded.
            int startIndex2 = new String(text + " " + expectedText + " " + ifText + " " + typeText + " " + op.getCondition() + " ").length();
            int endIndex2 = startIndex2 + opTitleText.length();
            //Set bold to the trigger price
            opTitleBuilder.setSpan(new StyleSpan(Typeface.BOLD), startIndex2, endIndex2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            //Set the range second price bold
            if (op.getCondition().equalsIgnoreCase("RANGE"))
            {
                // The range end is appended last and bolded from the builder's current length, so
                // earlier offsets stay valid.
                String rangeEndText = formatFullAmount(op.getRangeEndPrice());
                String rangeText = " - " + rangeEndText;
                // The offsets are taken before the append, so st points at the first character of
                // " - " plus the end price.
                int st = opTitleBuilder.length();
                int en = st + rangeText.length();
                opTitleBuilder.append(rangeText);
                //Set bold to the range end price
                opTitleBuilder.setSpan(new StyleSpan(Typeface.BOLD), st, en, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            //Set the color of the text
            if (op.getType() == 0)//buy
            {
                // For plain buys the head is recoloured and bolded over the base title only. A
                // close marker after it then gets the primary colour.
                String tmpValue = context.getString(R.string.trading_bot_buy_title);
                //First value
                int h_e = tmpValue.length();
                opTitleBuilder.setSpan(new ForegroundColorSpan(resolveThemeColor(context, R.attr.positiveGreen)), 0, h_e, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                opTitleBuilder.setSpan(new StyleSpan(Typeface.BOLD), 0, h_e, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                //Second value
                if (!closeText.isEmpty())
                {
                    // The marker starts right after the base title, which matches how buyString
                    // was built.
                    int h_s1 = context.getString(R.string.trading_bot_buy_title).length();
                    int h_e1 = h_s1 + closeText.length();
                    opTitleBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorPrimary)), h_s1, h_e1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }

                // The limit text goes on a new line after the title spans are set, so it stays
                // unstyled.
                opTitleBuilder.append("\n" + buyPriceText + ": " + limitPriceText);
            }
            else if (op.getType() == 1)//sell
            {
                // Sell rows mirror buy rows with the red colour and the sell price label.
                String tmpValue = context.getString(R.string.trading_bot_sell_title);
                //First value
                int h_e = tmpValue.length();
                opTitleBuilder.setSpan(new ForegroundColorSpan(resolveThemeColor(context, R.attr.negativeRed)), 0, h_e, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                opTitleBuilder.setSpan(new StyleSpan(Typeface.BOLD), 0, h_e, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                //Second value
                if (!closeText.isEmpty())
                {
                    int h_s1 = context.getString(R.string.trading_bot_sell_title).length();
                    int h_e1 = h_s1 + closeText.length();
                    opTitleBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorPrimary)), h_s1, h_e1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                // Adds the sell price line. Like the buy line, it is plain text.
                opTitleBuilder.append("\n" + sellPriceText + ": " + limitPriceText);
            }
            else if (op.getType() == 2)//stop loss
            {
                // A positive stop price marks a stop-limit, which adds " = " and the computed stop
                // price to the price line.
                boolean isStopLimit = op.getStopPrice() > 0;
                if (!isStopLimit)
                {
                    String tmpValue = context.getString(R.string.trading_bot_stoploss_title);
                    //First value
                    int h_e = tmpValue.length();
                    opTitleBuilder.setSpan(new ForegroundColorSpan(resolveThemeColor(context, R.attr.negativeRed)), 0, h_e, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    opTitleBuilder.setSpan(new StyleSpan(Typeface.BOLD), 0, h_e, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    //Second value
                    if (!closeText.isEmpty())
                    {
                        int h_s1 = context.getString(R.string.trading_bot_stoploss_title).length();
                        int h_e1 = h_s1 + closeText.length();
                        opTitleBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorPrimary)), h_s1, h_e1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    // Offsets are computed before the append from the current length. With a
                    // builder length of 40 and the label PRICE, the bid label starts at 40 + 8 =
                    // 48.
                    int s_s = opTitleBuilder.length() + new String("\n" + priceText + ": ").length();
                    int s_e = s_s + new String(bidText).length();

                    // Shows the price formula as the bid label times the multiplier.
                    opTitleBuilder.append("\n" + priceText + ": " + bidText + " * " + op.getMultiplier());
                    //Second value
                    opTitleBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorPrimary)), s_s, s_e, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    //Third value
                    int t_s = s_e + new String(" * ").length();
                    // The multiplier's text width comes from String.valueOf, which must match how
                    // the append above printed it.
                    int t_e = t_s + String.valueOf(op.getMultiplier()).length();
                    opTitleBuilder.setSpan(new StyleSpan(Typeface.BOLD), t_s, t_e, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                else
                {
                    String tmpValue = context.getString(R.string.trading_bot_stoploss_title);
                    //First value
                    int h_e = tmpValue.length();
                    opTitleBuilder.setSpan(new ForegroundColorSpan(resolveThemeColor(context, R.attr.negativeRed)), 0, h_e, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    opTitleBuilder.setSpan(new StyleSpan(Typeface.BOLD), 0, h_e, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    //Second value
                    if (!closeText.isEmpty())
                    {
                        int h_s1 = context.getString(R.string.trading_bot_stoploss_title).length();
                        int h_e1 = h_s1 + closeText.length();
                        opTitleBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorPrimary)), h_s1, h_e1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    int s_s = opTitleBuilder.length() + new String("\n" + priceText + ": ").length();
                    int s_e = s_s + new String(bidText).length();

                    // Stop-limit form: the same formula followed by " = " and the stop price.
                    opTitleBuilder.append("\n" + priceText + ": " + bidText + " * " + op.getMultiplier() + " = " + expectedPriceText);
                    //Second value
                    opTitleBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorPrimary)), s_s, s_e, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    //Third value
                    int t_s = s_e + new String(" * ").length();
                    int t_e = t_s + String.valueOf(op.getMultiplier()).length();
                    opTitleBuilder.setSpan(new StyleSpan(Typeface.BOLD), t_s, t_e, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    //Fourth value
                    int t_s_2 = t_e + new String(" = ").length();
                    // The bolded result starts three characters after the multiplier, skipping " =
                    // ".
                    int t_e_2 = t_s_2 + String.valueOf(expectedPriceText).length();
                    opTitleBuilder.setSpan(new StyleSpan(Typeface.BOLD), t_s_2, t_e_2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
            else if (op.getType() == 3)//buy stop
            {
                // Buy stops mirror stop losses but compare against the ask and use the green
                // colour.
                boolean isStopLimit = op.getStopPrice() > 0;
                if (!isStopLimit)
                {
                    String tmpValue = context.getString(R.string.trading_bot_buystop_title);
                    //First value
                    int h_e = tmpValue.length();
                    opTitleBuilder.setSpan(new ForegroundColorSpan(resolveThemeColor(context, R.attr.positiveGreen)), 0, h_e, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    opTitleBuilder.setSpan(new StyleSpan(Typeface.BOLD), 0, h_e, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    //Second value
                    if (!closeText.isEmpty())
                    {
                        int h_s1 = context.getString(R.string.trading_bot_buystop_title).length();
                        int h_e1 = h_s1 + closeText.length();
                        opTitleBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorPrimary)), h_s1, h_e1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    int s_s = opTitleBuilder.length() + new String("\n" + priceText + ": ").length();
                    int s_e = s_s + new String(askText).length();

                    // Same formula as the stop loss, with the ask label.
                    opTitleBuilder.append("\n" + priceText + ": " + askText + " * " + op.getMultiplier());
                    //Second value
                    opTitleBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorPrimary)), s_s, s_e, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    //Third value
                    int t_s = s_e + new String(" * ").length();
                    int t_e = t_s + String.valueOf(op.getMultiplier()).length();
                    opTitleBuilder.setSpan(new StyleSpan(Typeface.BOLD), t_s, t_e, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                else
                {
                    String tmpValue = context.getString(R.string.trading_bot_buystop_title);
                    //First value
                    int h_e = tmpValue.length();
                    opTitleBuilder.setSpan(new ForegroundColorSpan(resolveThemeColor(context, R.attr.positiveGreen)), 0, h_e, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    opTitleBuilder.setSpan(new StyleSpan(Typeface.BOLD), 0, h_e, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    //Second value
                    if (!closeText.isEmpty())
                    {
                        int h_s1 = context.getString(R.string.trading_bot_buystop_title).length();
                        int h_e1 = h_s1 + closeText.length();
                        opTitleBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorPrimary)), h_s1, h_e1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    int s_s = opTitleBuilder.length() + new String("\n" + priceText + ": ").length();
                    int s_e = s_s + new String(askText).length();

                    opTitleBuilder.append("\n" + priceText + ": " + askText + " * " + op.getMultiplier() + " = " + expectedPriceText);
                    //Second value
                    opTitleBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorPrimary)), s_s, s_e, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    //Third value
                    int t_s = s_e + new String(" * ").length();
                    int t_e = t_s + String.valueOf(op.getMultiplier()).length();
                    opTitleBuilder.setSpan(new StyleSpan(Typeface.BOLD), t_s, t_e, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    //Fourth value
                    int t_s_2 = t_e + new String(" = ").length();
                    int t_e_2 = t_s_2 + String.valueOf(expectedPriceText).length();
                    opTitleBuilder.setSpan(new StyleSpan(Typeface.BOLD), t_s_2, t_e_2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
            else if (op.getType() == 4)//trailing sell
            {
                // Trailing rows replace the title built above with a shorter one that has no
                // amount and no bid/ask part, because the amount moves to the stop line.
                opTitleBuilder.clear();
                // New layout: title, condition, trigger.
                opTitleBuilder.append(text + " " + op.getCondition() + " " + opTitleText);

                String tmpValue = context.getString(R.string.trading_bot_trailing_sell_short_title);
                //First value
                int h_e = tmpValue.length();
                opTitleBuilder.setSpan(new ForegroundColorSpan(resolveThemeColor(context, R.attr.negativeRed)), 0, h_e, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                opTitleBuilder.setSpan(new StyleSpan(Typeface.BOLD), 0, h_e, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                //Second value
                if (!closeText.isEmpty())
                {
                    // The title begins with the short trailing title, so the close marker starts
                    // exactly at its length.
                    int h_e1 = h_e + closeText.length();
                    opTitleBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorPrimary)), h_e, h_e1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                //Third value
                int s1 = new String(text + " " + op.getCondition() + " ").length();
                int e1 = s1 + opTitleText.length();
                opTitleBuilder.setSpan(new StyleSpan(Typeface.BOLD), s1, e1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                // A positive stop price marks a limit trailing order, whose sell-price line adds "
                // = " and the stop price.
                if (op.getStopPrice() > 0)//if is limit trailing
                {
                    int s_s = opTitleBuilder.length() + new String("\n" + sellPriceText + ": ").length();
                    int s_e = s_s + new String(bidText).length();

                    opTitleBuilder.append("\n" + sellPriceText + ": " + bidText + " * " + op.getMultiplier() + " = " + expectedPriceText);
                    //Second value
                    opTitleBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorPrimary)), s_s, s_e, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    //Third value
                    int t_s = s_e + new String(" * ").length();
                    int t_e = t_s + String.valueOf(op.getMultiplier()).length();
                    opTitleBuilder.setSpan(new StyleSpan(Typeface.BOLD), t_s, t_e, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    //Fourth value
                    int t_s2 = t_e + new String(" = ").length();
                    int t_e2 = t_s2 + String.valueOf(expectedPriceText).length();
                    opTitleBuilder.setSpan(new StyleSpan(Typeface.BOLD), t_s2, t_e2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                    //Stop price values
                    //Fifth value
                    int t_s4 = opTitleBuilder.length() + new String("\n" + "▼" + stopText + ": ").length();
                    int t_e4 = t_s4 + new String(op.getTrailingPercent() + "%").length();
                    // The trailing percent and the units share one line under a down arrow.
                    opTitleBuilder.append("\n" + "▼" + stopText + ": " + op.getTrailingPercent() + "%" + " / " + unitsText + ": " + expectedText);
                    opTitleBuilder.setSpan(new StyleSpan(Typeface.BOLD), t_s4, t_e4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    //Sixth value
                    int t_s5 = t_e4 + new String(" / " + unitsText + ": ").length();
                    int t_e5 = t_s5 + expectedText.length();
                    opTitleBuilder.setSpan(new StyleSpan(Typeface.BOLD), t_s5, t_e5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                else
                {
                    // Without a stop price the sell-price line has no " = " part.
                    int s_s = opTitleBuilder.length() + new String("\n" + sellPriceText + ": ").length();
                    int s_e = s_s + new String(bidText).length();

                    opTitleBuilder.append("\n" + sellPriceText + ": " + bidText + " * " + op.getMultiplier());
                    //Second value
                    opTitleBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorPrimary)), s_s, s_e, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    //Third value
                    int t_s = s_e + new String(" * ").length();
                    int t_e = t_s + String.valueOf(op.getMultiplier()).length();
                    opTitleBuilder.setSpan(new StyleSpan(Typeface.BOLD), t_s, t_e, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                    //Stop price values
                    //Fourth value
                    int t_s3 = t_e + new String("\n" + "▼" + stopText + ": ").length();
                    // Starts after the multiplier's end plus the newline, the arrow, the stop
                    // label and ": ".
                    int t_e3 = t_s3 + new String(op.getTrailingPercent() + "%").length();
                    opTitleBuilder.append("\n" + "▼" + stopText + ": " + op.getTrailingPercent() + "%" + " / " + unitsText + ": " + expectedText);
                    opTitleBuilder.setSpan(new StyleSpan(Typeface.BOLD), t_s3, t_e3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    //Fifth value
                    int t_s5 = t_e3 + new String(" / " + unitsText + ": ").length();
                    int t_e5 = t_s5 + expectedText.length();
                    opTitleBuilder.setSpan(new StyleSpan(Typeface.BOLD), t_s5, t_e5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
            else if (op.getType() == 5)//trailing buy
            {
                // Trailing buys rebuild the title the same way as trailing sells, in green.
                opTitleBuilder.clear();
                opTitleBuilder.append(text + " " + op.getCondition() + " " + opTitleText);

                String tmpValue = context.getString(R.string.trading_bot_trailing_buy_short_title);
                //First value
                int h_e = tmpValue.length();
                opTitleBuilder.setSpan(new ForegroundColorSpan(resolveThemeColor(context, R.attr.positiveGreen)), 0, h_e, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                opTitleBuilder.setSpan(new StyleSpan(Typeface.BOLD), 0, h_e, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                //Second value
                if (!closeText.isEmpty())
                {
                    int h_e1 = h_e + closeText.length();
                    opTitleBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorPrimary)), h_e, h_e1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                //Third value
                int s1 = new String(text + " " + op.getCondition() + " ").length();
                int e1 = s1 + opTitleText.length();
                opTitleBuilder.setSpan(new StyleSpan(Typeface.BOLD), s1, e1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                if (op.getStopPrice() > 0)//if is limit trailing
                {
                    int s_s = opTitleBuilder.length() + new String("\n" + buyPriceText + ": ").length();
                    int s_e = s_s + new String(askText).length();

                    opTitleBuilder.append("\n" + buyPriceText + ": " + askText + " * " + op.getMultiplier() + " = " + expectedPriceText);
                    //Second value
                    opTitleBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorPrimary)), s_s, s_e, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    //Third value
                    int t_s = s_e + new String(" * ").length();
                    int t_e = t_s + String.valueOf(op.getMultiplier()).length();
                    opTitleBuilder.setSpan(new StyleSpan(Typeface.BOLD), t_s, t_e, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    //Fourth value
                    int t_s2 = t_e + new String(" = ").length();
                    int t_e2 = t_s2 + String.valueOf(expectedPriceText).length();
                    opTitleBuilder.setSpan(new StyleSpan(Typeface.BOLD), t_s2, t_e2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                    //Stop price values
                    //Fifth value
                    if (op.getTrailingMode().equalsIgnoreCase("FT"))
                    {
                        // FT mode shows the total instead of the units after the trailing percent.
                        int t_s3 = t_e2 + new String("\n" + "▲" + stopText + ": ").length();
                        int t_e3 = t_s3 + new String(op.getTrailingPercent() + "%").length();
                        // For example "\n▲STOP: 2% / TOTAL: 150.00".
                        opTitleBuilder.append("\n" + "▲" + stopText + ": " + op.getTrailingPercent() + "%" + " / " + totalText + ": " + expectedTotalText);
                        opTitleBuilder.setSpan(new StyleSpan(Typeface.BOLD), t_s3, t_e3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                        //Sixth value
                        int t_s5 = t_e3 + new String(" / " + totalText + ": ").length();
                        int t_e5 = t_s5 + expectedTotalText.length();
                        opTitleBuilder.setSpan(new StyleSpan(Typeface.BOLD), t_s5, t_e5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                    }
                    else
                    {
                        int t_s3 = t_e2 + new String("\n" + "▲" + stopText + ": ").length();
                        int t_e3 = t_s3 + new String(op.getTrailingPercent() + "%").length();
                        opTitleBuilder.append("\n" + "▲" + stopText + ": " + op.getTrailingPercent() + "%" + " / " + unitsText + ": " + expectedText);
                        opTitleBuilder.setSpan(new StyleSpan(Typeface.BOLD), t_s3, t_e3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                        //Sixth value
                        int t_s5 = t_e3 + new String(" / " + unitsText + ": ").length();
                        int t_e5 = t_s5 + expectedText.length();
                        opTitleBuilder.setSpan(new StyleSpan(Typeface.BOLD), t_s5, t_e5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }

                }
                else
                {
                    // ":\n" has the same length as ": ", so the offset matches the text appended
                    // below.
                    int s_s = opTitleBuilder.length() + new String("\n" + buyPriceText + ":\n").length();
                    int s_e = s_s + new String(askText).length();

                    opTitleBuilder.append("\n" + buyPriceText + ": " + askText + " * " + op.getMultiplier());
                    //Second value
                    opTitleBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorPrimary)), s_s, s_e, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    //Third value
                    int t_s = s_e + new String(" * ").length();
                    int t_e = t_s + String.valueOf(op.getMultiplier()).length();
                    opTitleBuilder.setSpan(new StyleSpan(Typeface.BOLD), t_s, t_e, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                    //Stop price values
                    //Fourth value
                    if (op.getTrailingMode().equalsIgnoreCase("FT"))
                    {
                        // Same FT choice as the limit case, with offsets measured from the
                        // multiplier's end.
                        int t_s3 = t_e + new String("\n" + "▲" + stopText + ": ").length();
                        int t_e3 = t_s3 + new String(op.getTrailingPercent() + "%").length();
                        opTitleBuilder.append("\n" + "▲" + stopText + ": " + op.getTrailingPercent() + "%" + " / " + totalText + ": " + expectedTotalText);
                        opTitleBuilder.setSpan(new StyleSpan(Typeface.BOLD), t_s3, t_e3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                        //Fifth value
                        int t_s5 = t_e3 + new String(" / " + totalText + ": ").length();
                        int t_e5 = t_s5 + expectedTotalText.length();
                        opTitleBuilder.setSpan(new StyleSpan(Typeface.BOLD), t_s5, t_e5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                    }
                    else
                    {
                        int t_s3 = t_e + new String("\n" + "▲" + stopText + ": ").length();
                        int t_e3 = t_s3 + new String(op.getTrailingPercent() + "%").length();
                        opTitleBuilder.append("\n" + "▲" + stopText + ": " + op.getTrailingPercent() + "%" + " / " + unitsText + ": " + expectedText);
                        opTitleBuilder.setSpan(new StyleSpan(Typeface.BOLD), t_s3, t_e3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                        //Fifth value
                        int t_s5 = t_e3 + new String(" / " + unitsText + ": ").length();
                        int t_e5 = t_s5 + expectedText.length();
                        opTitleBuilder.setSpan(new StyleSpan(Typeface.BOLD), t_s5, t_e5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }
            }

            // The built text keeps its spans when set on the row's title view.
            opTitle.setText(opTitleBuilder);

            //Set the leverage value
            if (leverageView != null)
            {
                // The leverage is a string. It is shown only when it parses as a number above
                // zero.
                String opLeverage = op.getLeverage();
                // "0" is rejected before parsing. Other zero forms such as "0.0" are rejected by
                // the greater-than-zero check.
                if (opLeverage != null && !opLeverage.isEmpty() && !opLeverage.equalsIgnoreCase("0"))
                {
                    try
                    {
                        // Unparseable text such as x5 throws here and the catch hides the view.
                        Double dLeverage = Double.valueOf(opLeverage);
                        if (dLeverage > 0)
                        {
                            leverageView.setVisibility(View.VISIBLE);
                            // Shows the original string, so 10 stays 10 rather than 10.0.
                            leverage.setText(opLeverage);
                        }
                        else
                        {
                            leverageView.setVisibility(View.GONE);
                        }
                    }
                    catch (Exception ex)
                    {
                        // Parsing failures only hide the leverage. The rest of the row still
                        // binds.
                        leverageView.setVisibility(View.GONE);
                    }
                }
                else
                {
                    leverageView.setVisibility(View.GONE);
                }
            }

            //Set the operation status
            String opStatusText = "";
            // Stays empty unless a trailing type is filled, placed or trailing. An empty value
            // hides the second status line.
            String trailingStatus = "";
            String status = op.getStatus();
            // A null status becomes empty, so the equality checks below are safe and no status
            // text or icon is shown for it.
            if (status == null) status = "";
            // The operation's own trailing reference wins. When it is zero, the bot-level
            // reference price is used.
            double trailingReference = op.getTrailingReferencePrice();
            if (trailingReference == 0)
            {
                trailingReference = item.getReferencePrice();
            }

            //Text according the bot status
            if (item.getStatus() == -1)
            {
                // While the bot is initializing, every row shows this text and the operation
                // statuses are ignored.
                opStatusText = context.getString(R.string.trading_bot_status_initializing);
            }
            else
            {
                //Text according the operation status
                if (status.equalsIgnoreCase("F"))
                {
                    // Filled trailing rows also show the reference price as top bid for sells and
                    // low ask for buys.
                    if (op.getType() == 4)
                    {
                        trailingStatus = topBidText + ": " + formatFullAmount(trailingReference);
                        opStatusText = "" + context.getString(R.string.trading_bot_status_filled);
                    }
                    else if (op.getType() == 5)
                    {
                        trailingStatus = lowAskText + ": " + formatFullAmount(trailingReference);
                        opStatusText = "" + context.getString(R.string.trading_bot_status_filled);
                    }
                    else
                    {
                        opStatusText = context.getString(R.string.trading_bot_status_filled);
                    }
                }
                else if (status.equalsIgnoreCase("P"))
                {
                    // Placed trailing rows use their own stop-sell or stop-buy text plus the
                    // reference line.
                    if (op.getType() == 4)
                    {
                        trailingStatus = topBidText + ": " + formatFullAmount(trailingReference);
                        opStatusText = "" + context.getString(R.string.trading_bot_status_stop_sell_placed_not_filled);
                    }
                    else if (op.getType() == 5)
                    {
                        trailingStatus = lowAskText + ": " + formatFullAmount(trailingReference);
                        opStatusText = "" + context.getString(R.string.trading_bot_status_stop_buy_placed_not_filled);
                    }
                    else
                    {
                        opStatusText = context.getString(R.string.trading_bot_status_placed_not_filled);
                    }
                }
                else if (status.equalsIgnoreCase("W"))
                {
                    opStatusText = context.getString(R.string.trading_bot_status_waiting);
                }
                else if (status.equalsIgnoreCase("D"))
                {
                    opStatusText = context.getString(R.string.trading_bot_status_discarded);
                }
                else if (status.equalsIgnoreCase("E"))
                {
                    // Only the text is set here. The error view's visibility is decided later from
                    // the same E status.
                    opStatusText = context.getString(R.string.trading_bot_status_error);

                    // The message comes from the bot item, not the operation, so rows in error all
                    // show the bot's error.
                    String errorTitle = context.getString(R.string.trading_bot_status_error);
                    String errorMessage = item.getErrorMessage();
                    opErrorText.setText(errorTitle + ": " + errorMessage);
                }
                else if (status.equalsIgnoreCase("C"))
                {
                    opStatusText = context.getString(R.string.trading_bot_status_canceled);
                }
                else if (status.equalsIgnoreCase("T"))
                {
                    if (op.getType() == 4)
                    {
                        // Status T without a trailing type leaves the status text empty.
                        String angle = "▼";

                        String topPrice = formatFullAmount(trailingReference);
                        // Trailing sells measure the current bid against the top reference.
                        double currentPrice = item.getBidPrice();

                        double percChange = 0;
                        // The drop is computed only when the bid is below a positive reference.
                        // With reference 100 and bid 97 it is -3.00, shown as ▼3.00%. A bid at or
                        // above the reference shows 0.00%.
                        if (currentPrice < trailingReference && trailingReference > 0 && currentPrice > 0)
                        {
                            percChange = -(1 - (currentPrice / trailingReference)) * 100F;
                        }
                        // A new truncating two-decimal formatter is built on each pass.
                        DecimalFormat perFormat = (DecimalFormat) NumberFormat.getNumberInstance(LocaleConstants.US_LOCALE);
                        perFormat.setRoundingMode(RoundingMode.DOWN);
                        perFormat.applyPattern("0.00");
                        // The minus sign is removed after formatting, so the arrow alone shows the
                        // direction.
                        String perc = perFormat.format(percChange).replace("-", "");
                        // For example "Top bid: 100.0 ▼3.00%", depending on formatFullAmount.
                        trailingStatus = topBidText + ": " + topPrice + " " + angle + perc + "%";
                        opStatusText = "" + context.getString(R.string.trading_bot_status_trailing);
                    }
                    else if (op.getType() == 5)
                    {
                        // Trailing buys measure the ask against the low reference with an up
                        // arrow.
                        String angle = "▲";

                        String topPrice = formatFullAmount(trailingReference);
                        // Trailing buys use the ask price where trailing sells use the bid.
                        double currentPrice = item.getAskPrice();

                        double percChange = 0;
                        // Computed only when the ask is above the reference. With reference 100
                        // and ask 104 the result is 4.00, already positive.
                        if (currentPrice > trailingReference && trailingReference > 0 && currentPrice > 0)
                        {
                            percChange = -(1 - (currentPrice / trailingReference)) * 100F;
                        }
                        DecimalFormat perFormat = (DecimalFormat) NumberFormat.getNumberInstance(LocaleConstants.US_LOCALE);
                        perFormat.setRoundingMode(RoundingMode.DOWN);
                        perFormat.applyPattern("0.00");
                        String perc = perFormat.format(percChange).replace("-", "");
                        trailingStatus = lowAskText + ": " + topPrice + " " + angle + perc + "%";
                        opStatusText = "" + context.getString(R.string.trading_bot_status_trailing);
                    }
                }
            }

            // An empty string clears the status text left from the holder's earlier row content.
            opStatus.setText(opStatusText);
            // The trailing line shows only when a trailing status was built above.
            if (trailingStatus != null && !trailingStatus.isEmpty())
            {
                trailingOpStatus.setText(trailingStatus);
                trailingOpStatus.setVisibility(View.VISIBLE);
            }
            else
            {
                trailingOpStatus.setVisibility(View.GONE);
            }

            //Set the icon image
            if (status.equalsIgnoreCase("F"))
            {
                //Set the green tick
                opIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.green_tick2));
                // Filled operations show a tick tinted with the theme's positive colour.
                ImageViewCompat.setImageTintList(opIcon, ColorStateList.valueOf(resolveThemeColor(context, R.attr.positiveGreen)));
                opIcon.setVisibility(View.VISIBLE);
            }
            else if (status.equalsIgnoreCase("D") ||
                    status.equalsIgnoreCase("E") ||
                    status.equalsIgnoreCase("C"))
            {
                //Set the red cross
                opIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.red_cross2));
                // Discarded, error and canceled statuses share the red cross.
                ImageViewCompat.setImageTintList(opIcon, ColorStateList.valueOf(resolveThemeColor(context, R.attr.negativeRed)));
                opIcon.setVisibility(View.VISIBLE);
            }
            else
            {
                // Any other status shows an arrow only on the bot's current operation. opIndex was
                // already incremented for this row, hence the minus one.
                if (opIndex - 1 == item.getCurrentOperationIndex())
                {
                    //Set the right arrow only if the operation is the current operation
                    opIcon.setImageDrawable(ContextCompat.getDrawable(context, com.caldroid.R.drawable.right_arrow));
                    ImageViewCompat.setImageTintList(opIcon, ColorStateList.valueOf(resolveThemeColor(context, R.attr.textPrimaryColor)));
                    opIcon.setVisibility(View.VISIBLE);
                }
                else
                {
                    // INVISIBLE keeps the icon's space so the row text stays aligned with rows
                    // that do show an icon.
                    opIcon.setVisibility(View.INVISIBLE);
                }
            }

            //Check if the op was completed
            if (status.equalsIgnoreCase("F"))
            {
                //Show the filled amount and price
                String op1Text = amountFormat.format(op.getUnits());

                // The filled line reads as bought or sold, then the units, the at label and the
                // average price.
                SpannableStringBuilder opResultBuilder = new SpannableStringBuilder("");
                String completeText = "";
                // The verb follows the buy or sell side of the operation.
                if (opIsBuyType)
                {
                    completeText = context.getString(R.string.trading_bot_bought_title);
                }
                else
                {
                    completeText = context.getString(R.string.trading_bot_sold_title);
                }
                // For example "Bought 0.50 AT 100.0", where the units use amountFormat, so 0.5
                // shows as 0.50.
                opResultBuilder.append(completeText + " " + op1Text + " " + atText + " " + avgPriceText);

                if (opIsBuyType)
                {
                    //Set the green color for the first text
                    int start = 0;
                    int end = completeText.length();
                    opResultBuilder.setSpan(new ForegroundColorSpan(resolveThemeColor(context, R.attr.positiveGreen)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                else
                {
                    //Set the red color for the first text
                    int start = 0;
                    int end = completeText.length();
                    opResultBuilder.setSpan(new ForegroundColorSpan(resolveThemeColor(context, R.attr.negativeRed)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }

                // The bolded units start one character after the verb.
                int startIndex11 = new String(completeText + " ").length();
                int endIndex11 = startIndex11 + op1Text.length();
                //Set bold to the first value
                opResultBuilder.setSpan(new StyleSpan(Typeface.BOLD), startIndex11, endIndex11, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                //Third value
                int startIndex12 = new String(completeText + " " + op1Text + " " + atText + " ").length();
                int endIndex12 = startIndex12 + avgPriceText.length();
                //Set bold to the average price
                opResultBuilder.setSpan(new StyleSpan(Typeface.BOLD), startIndex12, endIndex12, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                opResultText.setText(opResultBuilder);
                opResultContainer.setVisibility(View.VISIBLE);
            }
            else
            {
                opResultContainer.setVisibility(View.GONE);
            }
            //Check if the op was canceled with error
            if (status.equalsIgnoreCase("E"))
            {
                // Shown only for status E. The text was set in the status branch above.
                opErrorText.setVisibility(View.VISIBLE);
            }
            else
            {
                opErrorText.setVisibility(View.GONE);
            }

            //Check if we can show the finished date
            double finishedMillis = op.getFinishedDate();
            // The finished time shows only for filled operations with a positive timestamp, in
            // seconds.
            if (finishedMillis > 0 && status.equalsIgnoreCase("F"))
            {
                Calendar calendar = Calendar.getInstance(Locale.ENGLISH);
                // The cast drops fractional seconds before scaling to milliseconds.
                calendar.setTimeInMillis((long) finishedMillis * 1000L);
                String date = DateFormat.format("HH:mm", calendar).toString();
                String date2 = DateFormat.format("dd/MM", calendar).toString();
                // For example "14:05 03/07". No year is shown, unlike the bot's end date.
                String finalText = date + " " + date2;
                finishedDate.setText(finalText);
                finishedDateView.setVisibility(View.VISIBLE);
            }
            else
            {
                // Hidden for every other status, so only filled operations carry a time.
                finishedDateView.setVisibility(View.GONE);
            }

            //Add the view to the op view
            holder.opView.addView(newItem);
        }

        //Set the bot status
        int botStatusColor = 0;
        // Bot status line. It is coloured only when a status colour attribute was chosen.
        SpannableStringBuilder stText = new SpannableStringBuilder("");
        // Holds the net result of the filled operations.
        SpannableStringBuilder stException = new SpannableStringBuilder("");

        // The current index is zero-based, so index 2 prints as operation 3.
        int selOp = item.getCurrentOperationIndex() + 1;

        //Text according the bot state
        switch (item.getStatus())
        {
            // Initializing and waiting bots share the same text and stay uncoloured.
            case -1:
                stText.append(context.getString(R.string.waiting_at_op) + " " + selOp);

                botStatusColor = 0;
                break;
            // Same text as -1.
            case 0:
                stText.append(context.getString(R.string.waiting_at_op) + " " + selOp);

                botStatusColor = 0;
                break;
            // Status 4 is the only success case and the only green one.
            case 4:
                stText.append(context.getString(R.string.completed_successfully));

                botStatusColor = R.attr.positiveGreen;
                break;
            case 1:
                stText.append(context.getString(R.string.error_at_op) + " " + selOp);

                botStatusColor = R.attr.negativeRed;
                break;
            case 5:
                stText.append(context.getString(R.string.finished_by_user));

                botStatusColor = R.attr.negativeRed;
                break;
            case 3:
                stText.append(context.getString(R.string.completed_with_stop_order));

                botStatusColor = R.attr.negativeRed;
                break;
            case 2:
                stText.append(context.getString(R.string.canceled_at_op) + " " + selOp);

                botStatusColor = R.attr.negativeRed;
                break;
        }

        // Theme attribute ids are positive, so zero means no colour. A status outside these cases
        // leaves the text empty and uncoloured.
        if (botStatusColor > 0)
        {
            //Set the color to the text
            int start = 0;
            // The colour covers the whole status text.
            int end = stText.toString().length();
            stText.setSpan(new ForegroundColorSpan(resolveThemeColor(context, botStatusColor)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        //Set the operations results
        int start = 0;
        int end = stText.toString().length();

        // Net result of the filled operations: sells add their value and buys subtract it. Buy 2
        // at 10 and sell 2 at 12 gives -20 + 24 = 4.
        double currentTotal = 0;
        // A second pass over the same operations, separate from the row-building loop.
        for (RenteNixOperationItem op : operationList)
        {
            boolean opIsBuyType = (op.getType() == 0 ||
                    op.getType() == 3 ||
                    op.getType() == 5);

            // Only filled operations count. Status is compared null-safely here.
            if ("F".equalsIgnoreCase(op.getStatus()))
            {
                double amount = op.getAveragePrice();
                double units = op.getUnits();
                // Operations with a zero average price are skipped, which also keeps the
                // coin-margined division below from dividing by zero.
                if (amount > 0)
                {
                    double opTotal;
                    // Coin-margined futures value a fill in the base coin: 100 contracts times a
                    // contract value of 10, divided by a price of 50000, gives 0.02.
                    if ("FUT_COIN_M".equalsIgnoreCase(item.getAccountType()))
                    {
                        // The contract value comes from the bot item and is the same for every
                        // operation.
                        opTotal = (units * item.getContractValue()) / amount;
                    }
                    else
                    {
                        isFuturesAccount(item.getAccountType());
                        // Every other account type values a fill as units times price.
                        opTotal = (units * amount);
                    }

                    // Buys are subtracted, so a bot that only bought shows a negative result.
                    if (opIsBuyType)
                    {
                        opTotal = -opTotal;
                    }
                    // The total keeps double precision until it is formatted below.
                    currentTotal += opTotal;
                }
            }
        }
        // Built from the total formatted with formatAmountPadded and a unit.
        String resultText = "";
        // Coin-margined bots report the result in the base currency, taken from the market symbol
        // with any parenthetical stripped. Other bots report it in the trading market.
        if ("FUT_COIN_M".equalsIgnoreCase(item.getAccountType()))
        {
            // Uses the same stripping as the icon name.
            resultText = (formatAmountPadded(currentTotal, 2) + " " + stripParenthetical(currencySymbol));
        }
        else
        {
            isFuturesAccount(item.getAccountType());
            // The unit is the trading market as shown in the card header.
            resultText = (formatAmountPadded(currentTotal, 2) + " " + marketSymbol);
        }

        // The result line is bolded in full.
        stException.append(resultText);
        start = 0;
        end = resultText.length();
        // The span covers exactly the appended result, which starts at 0.
        stException.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // A paused bot shows the paused text whatever its status case above, while the result line
        // stays.
        if (item.isPaused())
        {
            // The status text built above is discarded.
            stText.clear();
            stText.append(context.getString(R.string.paused_by_user));
        }

        // Decides whether the result view is shown.
        if (!stException.toString().isEmpty())
        {
            holder.resultStatusText.setText(stException);
            holder.resultStatusView.setVisibility(View.VISIBLE);
        }
        else
        {
            holder.resultStatusView.setVisibility(View.GONE);
        }

        // Set after the paused override, so the paused text wins.
        holder.resumeStatusText.setText(stText);
        // Both current-operation panels stay hidden for every bot shown by this adapter.
        holder.currentOpViewContainer.setVisibility(View.GONE);
        holder.currentOpResumeView.setVisibility(View.GONE);

        //Show the chart view
        holder.profitChartView.setVisibility(View.VISIBLE);

        // The chart is drawn after the texts. bindChart handles a missing history on its own.
        bindChart(item, holder);
        //Hide the price offset info
        holder.offsetView.setVisibility(View.GONE);

        // Zero is treated as no value and shown as a dash.
        if (item.getLastValue() != 0)
        {
            holder.lastValueLabel.setText(MarketFormatUtils.formatFullAmount(item.getLastValue()));
        }
        else
        {
            holder.lastValueLabel.setText("-");
        }
        // Taps on the currency area and on the whole card both open statistics for this item.
        holder.currencyView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                if (listener != null)
                {
                    listener.onStatisticsClicked(item);
                }
            }
        });
        // Both handlers are replaced on every bind so they always refer to the item now shown.
        holder.containerView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                if (listener != null)
                {
                    listener.onStatisticsClicked(item);
                }
            }
        });
        // The options icon is hidden, while its handler below is still attached.
        holder.optionsIcon.setVisibility(View.GONE);
        // On tap, a themed popup menu is built and its choices are mapped to listener callbacks.
        holder.optionsIcon.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                if (listener != null)
                {
                    // The theme wrapper gives the popup menu the app's popup style.
                    Context wrapper = new ContextThemeWrapper(context, R.style.PopupMenuStyle);
                    // The menu is anchored to the options icon.
                    PopupMenu popup = new PopupMenu(wrapper, holder.optionsIcon);
                    // Uses the menu of finished-bot actions.
                    popup.inflate(R.menu.trading_bot_finished_item_menu);
                    popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener()
                    {
                        @Override
                        public boolean onMenuItemClick(MenuItem item1)
                        {
                            // Delete maps to onDeleteClicked, recreate to onStartClicked and
                            // restart to onLaunchClicked. Other ids do nothing.
                            switch (item1.getItemId())
                            {
                                case R.id.delete:
                                {
                                    if (listener != null)
                                    {
                                        listener.onDeleteClicked(item);
                                    }
                                }
                                break;
                                case R.id.recreate:
                                {
                                    if (listener != null)
                                    {
                                        listener.onStartClicked(item);
                                    }
                                }
                                break;
                                case R.id.restart:
                                {
                                    if (listener != null)
                                    {
                                        listener.onLaunchClicked(item);
                                    }
                                }
                                break;
                            }
                            // Returns true for any id, so the click is always reported as handled.
                            return true;
                        }
                    });
                    // The menu is shown only when it has a Menu object.
                    if (popup.getMenu() != null)
                    {
                        popup.show();
                    }
                }
            }
        });

        //Show the summary of previous repeats if enabled
        holder.repeatIcon.setVisibility(View.GONE);
        // The repeat and notification icons end up hidden on every path.
        holder.notifIcon.setVisibility(View.GONE);
        // The aggregate summary needs both the adapter-wide repeat setting and a non-empty
        // aggregate string on the item.
        if (repeatEnabled)
        {
            // Null and empty both hide the summary.
            if (item.getOperationsAggregate() != null && !item.getOperationsAggregate().isEmpty())
            {
                // Each '#'-separated part counts as one earlier run, so a#b#c gives 3. split drops
                // trailing empty parts, so a#b# gives 2.
                String[] times2 = item.getOperationsAggregate().split("#");
                // A string of only separators yields no parts and a count of 0.
                int completed2 = times2.length;
                // The accumulated profit is shown as is, in the trading market's unit.
                double accProfit = item.getAggregateProfit();
                isFuturesAccount(item.getAccountType());

                // Made visible before the texts are filled in.
                holder.resumeAggregateView.setVisibility(View.VISIBLE);
                //Set the repeat count
                SpannableStringBuilder stSummary = new SpannableStringBuilder("");

                // For example "Previously completed 3 times", with the times word lowercased.
                stSummary.append(context.getString(R.string.previously_completed) + " " + completed2 + " " + context.getString(R.string.times).toLowerCase());
                //First value
                int st2 = new String(context.getString(R.string.previously_completed) + " ").length();
                // The count is coloured starting one character after the label.
                int en3 = st2 + String.valueOf(completed2).length();
                stSummary.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorPrimary)), st2, en3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                holder.aggregateCountText.setText(stSummary);

                //Set the profit value
                stSummary = new SpannableStringBuilder("");

                // formatFullAmount followed by the trading market symbol.
                String totalProfitText2 = MarketFormatUtils.formatFullAmount(accProfit) + " " + marketSymbol;
                String totalMessage2 = context.getString(R.string.previously_total_profit);

                // The profit value after the label is bolded below.
                stSummary.append(totalMessage2 + " " + totalProfitText2);

                //First value
                st2 = new String(totalMessage2 + " ").length();
                en3 = st2 + totalProfitText2.length();
                stSummary.setSpan(new StyleSpan(Typeface.BOLD), st2, en3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                // The info icon handler is set only when the summary is visible.
                holder.aggregateProfitText.setText(stSummary);

                //Set the click listener
                holder.aggregateInfoIcon.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View view)
                    {
                        if (listener != null)
                        {
                            listener.onItemSelected(item);
                        }
                    }
                });
            }
            else
            {
                // Hidden when there is no aggregate data even though repeats are enabled.
                holder.resumeAggregateView.setVisibility(View.GONE);
            }
        }
        else
        {
            // Clears the repeat views for a recycled holder when repeats are disabled.
            holder.repeatIcon.setVisibility(View.GONE);
            holder.notifIcon.setVisibility(View.GONE);

            holder.resumeAggregateView.setVisibility(View.GONE);
        }

        //Show/hide the link to the broker bots
        if (item.isBroker())
        {
            // Broker bots get a link that opens their child bots through onItemOpened.
            holder.brokerView.setVisibility(View.VISIBLE);
            // Set on every bind, so the link opens the bot now shown.
            holder.seeBrokerBots.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    if (listener != null)
                    {
                        listener.onItemOpened(item);
                    }
                }
            });
        }
        else
        {
            // Hidden for non-broker bots so a recycled card drops the link.
            holder.brokerView.setVisibility(View.GONE);
        }
    }

    /**
     * Each element is cast while iterating. A non-RenteNixItem element throws a ClassCastException
     * after the earlier elements were already added and notified.
     */
    @Override
    public void addItems(List botItems) {
        // Each item is appended and notified one at a time, so a large batch sends one insert
        // notification per item.
        for (Object item : botItems)
            addItem((RenteNixItem) item);

    }

    /**
     * The list grows by one empty RenteNixItem that renders as the loading row. No entries are
     * removed.
     */
    @Override
    public void clearItems() {
        // The flag is set before the row is appended, so when the new last row is bound it already
        // resolves to the loading view type.
        loaderShown = true;
        // empty item used as the loading row
        addItem(new RenteNixItem());
    }

    /**
     * Dismisses the popup when one exists. The loading row itself is managed by clearItems and
     * stopLoading.
     */
    @Override
    public void startLoading() {
        // The soft input mode is reset only when a popup exists. The cast requires context to be
        // an Activity.
        if (popupWindow != null) {
            // Dismissed before the soft input mode is changed.
            popupWindow.dismiss();

            ((Activity) context).getWindow().setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
            );
        }
    }


    /**
     * Undoes clearItems: clears the flag, then removes the appended last entry.
     */
    @Override
    public void stopLoading() {
        try {
            // This is cleared first, so the last row stops rendering as a loader even if the
            // removal below fails.
            loaderShown = false;
            // On an empty list pos is -1 and getItem throws. The empty catch swallows that, so the
            // only effect is clearing loaderShown.
            int pos = items.size() - 1;
            // Only a non-null last entry is removed. A null loader entry stays in the list, but
            // with loaderShown cleared it still maps to view type 2 because it is null.
            if (getItem(pos) != null) {
                // pos is an int, so the index-based remove is chosen, not remove(Object).
                items.remove(pos);
                // Notifies only the single removed position.
                notifyItemRemoved(pos);
            }
        } catch (Exception ex) {

        }
    }

    /**
     * Replaces any previous listener. Passing null turns all callbacks off, because every handler
     * checks for null.
     */
    @Override
    public void setListener(ActiveBotListener listener) {
        // The stored listener is read at click time, so cards bound earlier use the new listener
        // too.
        this.listener = listener;
    }

    /**
     * Used to refresh one bot's card after its data changed in place.
     */
    @Override
    public void removeItem(RenteNixItem item) {

        // Matching is by identity (==), not equals. If no entry is the same instance, position
        // ends equal to the list size.
        int position = 0;

        // The list is scanned in order and the first identical instance wins.
        if (items != null) {
            for (Object tsItem : items) {
                // A cast of a null entry yields null, so a null item matches the first null entry.
                if ((RenteNixItem) tsItem == item)
                    break;
                position += 1;
            }
        }

        // The list is not modified here; the row at position is only rebound. A missing item
        // changes nothing.
        if (items != null && position < items.size()) {
            // Triggers a full rebind of that row through onBindViewHolder.
            notifyItemChanged(position);
        }


    }

    /**
     * Lighter refresh for a visible holder. Only prices, offsets and the profit bar change, and
     * animate chooses between fades and direct sets.
     */
    @Override
    public void bindItem(RenteNixItem item, RecyclerView.ViewHolder holder, boolean animate) {

        // Loading rows and null items are ignored, so this can be called for any visible holder.
        if (holder == null || !(holder instanceof BotViewHolder) || item == null)
            return;


        // Read once, so both the label update and the offset block below use the same prices.
        double ask = item.getAskPrice();
        double bid = item.getBidPrice();

        // Safe because the instanceof check above returned early for other holder types.
        final RenteNixAdapter4.BotViewHolder vh = (BotViewHolder) holder;

        // A zero price is treated as missing and the previously shown text is kept.
        if (ask != 0) {
            // Formatted the same way as the last value in the full bind.
            final String askText = MarketFormatUtils.formatFullAmount(ask);
            // Comparing with the current text skips the fade when nothing changed, which stops
            // every refresh from blinking.
            if (!askText.equalsIgnoreCase(vh.askValueLabel.getText().toString())) {
                // Checked after the text comparison above, which already reads the label.
                if (vh.askValueLabel != null) {
                    if (animate) {
                        // The text is faded out over 200 ms, replaced when the fade ends, then
                        // faded back in, about 400 ms in all. The holder may have been recycled by
                        // the time the end action runs.
                        vh.askValueLabel.animate().alpha(0f).setDuration(200).withEndAction(new Runnable() {
                            @Override
                            public void run() {
                                if (vh.askValueLabel != null) {
                                    vh.askValueLabel.setText(askText);
                                    vh.askValueLabel.animate().setDuration(200).alpha(1f).start();
                                }
                            }
                        }).start();
                    } else
                        vh.askValueLabel.setText(askText);
                }
            }
        }

        // Bid is updated like ask, including the zero check and the optional fade.
        if (bid != 0) {
            // Compared with the label's current text so an unchanged bid is not faded.
            final String bidText = MarketFormatUtils.formatFullAmount(bid);
            if (!bidText.equalsIgnoreCase(vh.bidValueLabel.getText().toString())) {
                if (vh.bidValueLabel != null) {
                    if (animate) {
                        // 200 ms out, text swap, then 200 ms back in.
                        vh.bidValueLabel.animate().alpha(0f).setDuration(200).withEndAction(new Runnable() {
                            @Override
                            public void run() {
                                if (vh.bidValueLabel != null) {
                                    vh.bidValueLabel.setText(bidText);
                                    vh.bidValueLabel.animate().setDuration(200).alpha(1f).start();
                                }
                            }
                        }).start();
                    } else
                        vh.bidValueLabel.setText(bidText);
                }
            }
        }

        // Up and down triangles that carry the sign of each offset.
        final String arrowUp = "\u25B2";
        final String arrowDown = "\u25BC";

        // Any failure in the offset or profit section is swallowed. Prices set above remain shown.
        try {


            // With state -1 the offset and profit block is skipped entirely, so those views keep
            // whatever they showed before.
            boolean extraOrSold = item.getState() == -1;

            // Boxed Double. It is compared and passed to Math.abs through unboxing.
            Double askOffsetPrice = 0d;
            // Built as the arrow plus the absolute value with two decimals.
            String askOffsetText = "";
            // Both prices must be positive, so a single missing side also skips the block.
            if (ask > 0 && bid > 0 && !extraOrSold) {
                //Calcular offSet para ASK
                askOffsetPrice = item.getAskOffset();
                // The arrow carries the sign and the number is absolute. For example, -0.5 becomes
                // ▼0.50 and 2 becomes ▲2.00.
                askOffsetText = askOffsetPrice >= 0 ? arrowUp
                        : arrowDown;
                // US locale so the decimal separator is always a dot.
                askOffsetText += String.format(LocaleConstants.US_LOCALE, "%.2f", Math.abs(askOffsetPrice));

                // The hint shows only for magnitudes under 1, e.g. 0.99 shows it and 1.00 hides
                // it.
                if (Math.abs(askOffsetPrice) < 1) {
                    vh.currentOpOffsetWarning.setVisibility(View.VISIBLE);

                } else {
                    vh.currentOpOffsetWarning.setVisibility(View.GONE);
                }

                // Compared case-insensitively with the current text, so an unchanged offset is not
                // faded again.
                if (vh.currentOpOffsetValue != null && !vh.currentOpOffsetValue.getText().toString().equalsIgnoreCase(askOffsetText)) {
                    // Copied to a final local so the end-action Runnable can capture it.
                    final String finalAskOffsetText = askOffsetText;
                    if (animate) {
                        vh.currentOpOffsetValue.animate().alpha(0f).setDuration(200).withEndAction(new Runnable() {
                            @Override
                            public void run() {
                                if (vh.currentOpOffsetValue != null) {
                                    vh.currentOpOffsetValue.setText(finalAskOffsetText);
                                    vh.currentOpOffsetValue.animate().setDuration(200).alpha(1f).start();
                                }
                            }
                        }).start();
                    } else
                        vh.currentOpOffsetValue.setText(finalAskOffsetText);
                }


                //Calcular offSet para STOP_LOSS
                Double slOffsetPrice = item.getStopLossOffset();

                // The stop-loss offset uses the same arrow rule: -0.25 gives ▼0.25.
                String slOffsetText = slOffsetPrice >= 0 ? arrowUp
                        : arrowDown;
                // Absolute value with two decimals, US locale.
                slOffsetText += String.format(LocaleConstants.US_LOCALE, "%.2f", Math.abs(slOffsetPrice));

                // Same threshold as the ask offset: magnitudes under 1 show the warning.
                if (Math.abs(slOffsetPrice) < 1) {
                    vh.currentOpStopOffsetWarning.setVisibility(View.VISIBLE);

                } else {
                    vh.currentOpStopOffsetWarning.setVisibility(View.GONE);
                }

                // Updates and fades only when the text differs.
                if (vh.currentOpStopOffsetValue != null && !vh.currentOpStopOffsetValue.getText().toString().equalsIgnoreCase(slOffsetText)) {
                    final String finalStOffsetText = slOffsetText;
                    if (animate) {
                        vh.currentOpStopOffsetValue.animate().alpha(0f).setDuration(200).withEndAction(new Runnable() {
                            @Override
                            public void run() {
                                if (vh.currentOpStopOffsetValue != null) {
                                    vh.currentOpStopOffsetValue.setText(finalStOffsetText);
                                    vh.currentOpStopOffsetValue.animate().setDuration(200).alpha(1f).start();
                                }
                            }
                        }).start();

                    } else
                        vh.currentOpStopOffsetValue.setText(finalStOffsetText);
                }

                // Unboxed for the comparisons below, so a null profit throws and the catch ends
                // the refresh.
                Double profit = item.getProfitPercent();
                String profitLabel;
                String progressText;

                // bar length: 10% profit or loss fills it, never below 5
                Double width = Math.abs(profit) / 10 * 100;

                // For example profit 3.4 gives 34, 0.2 gives 2 raised to 5, and -25 gives 250
                // capped at 100.
                width = Math.min(100, Math.max(width, 5));


                // Zero is treated as profit, as in the full bind.
                if (profit >= 0) {

                    vh.lossProgressBar.setVisibility(View.GONE);
                    vh.lossProgressBarAux.setVisibility(View.GONE);
                    vh.profitProgressBarAux.setVisibility(View.VISIBLE);
                    vh.profitProgressBar.setVisibility(View.VISIBLE);
                    profitLabel = context.getString(R.string.profit);
                    vh.profitProgressBarAux.setProgress(width.floatValue());
                    vh.profitProgressBar.setProgress(width.floatValue());

                    // Max is always above 100 while progress is at most 100, so the bar never
                    // fills. With max 180, full progress covers about 56% of the bar.
                    if (profit >= 100) {
                        vh.profitProgressBarAux.setMax(170);
                        vh.profitProgressBar.setMax(170);
                    } else if (profit >= 1000) {
                        vh.lossProgressBarAux.setMax(190);
                        vh.lossProgressBar.setMax(190);
                    } else {
                        vh.profitProgressBarAux.setMax(180);
                        vh.profitProgressBar.setMax(180);
                    }


                    // The plus sign is added by hand. Negative values get their minus from the
                    // format below.
                    progressText = "+" + String.format(LocaleConstants.US_LOCALE, "%.2f", profit) + "%";

                    // The text is set on the main profit bar here.
                    vh.profitProgressBar.setProgressText(progressText);
                } else {

                    // Loss bars replace the profit bars for negative values.
                    vh.lossProgressBar.setVisibility(View.VISIBLE);
                    vh.lossProgressBarAux.setVisibility(View.VISIBLE);
                    vh.profitProgressBarAux.setVisibility(View.GONE);
                    vh.profitProgressBar.setVisibility(View.GONE);
                    profitLabel = context.getString(R.string.loss);
                    vh.lossProgressBarAux.setProgress(width.floatValue());
                    vh.lossProgressBar.setProgress(width.floatValue());

                    if (profit <= -100) {
                        vh.lossProgressBarAux.setMax(170);
                        vh.lossProgressBar.setMax(170);
                    } else if (profit <= -1000) {
                        vh.lossProgressBarAux.setMax(190);
                        vh.lossProgressBar.setMax(190);
                    } else {
                        vh.lossProgressBarAux.setMax(180);
                        vh.lossProgressBar.setMax(180);
                    }


                    // Negative values keep their minus: -3.4 gives -3.40%.
                    progressText = String.format(LocaleConstants.US_LOCALE, "%.2f", profit) + "%";

                    vh.lossProgressBar.setProgressText(progressText);

                }

                // The label switches between the profit and loss strings.
                vh.profitLossLabel.setText(profitLabel);


            }
        } catch (Exception ex) {
        }

    }

    /**
     * Includes the loading row when one was appended.
     */
    @Override
    public int getItemCount() {
        // The adapter's list is never reassigned, but the null check keeps the count at 0
        // regardless.
        if (items != null)
            return items.size();
        return 0;
    }

    // 0 = full bot row, 1 = compact bot row, 2 = loading row
    @Override
    public int getItemViewType(int position) {
        // The last row is the loading row only while loaderShown is set and keepLoader is not. Any
        // null entry also renders as the loading row, whatever its position.
        if ((position != items.size() - 1 || !loaderShown) || keepLoader) {
            // For example, with 5 items, loaderShown set and keepLoader unset, position 4 is the
            // loading row and positions 0 to 3 are typed by their content.
            RenteNixItem item = (RenteNixItem) items.get(position);
            if (item != null) {
                // The compact flag picks the view type only. Both types share a layout and
                // binding.
                if (item.isCompact())
                    return 1;
                else
                    return 0;
            }
        }
        // Reached for the loading position and for any null entry.
        return 2;
    }

    /**
     * Full replacement: the list is cleared, refilled and every row is rebound.
     */
    @Override
    public void setItems(ArrayList botItems) {
        // Nothing happens while items is null. keepLoader is reset, so the last row can become the
        // loader again.
        if (items != null) {
            keepLoader = false;
            items.clear();
            // A null botItems throws after the clear, leaving the adapter empty.
            items.addAll(botItems);
            notifyDataSetChanged();
        }
    }

    /**
     * Same replacement as setItems, but the caller decides whether the last row is kept as a real
     * item.
     */
    @Override
    public void updateItems(ArrayList botItems, boolean keepLast) {
        if (items != null) {
            // With keepLast true, the last row renders as a real item even while loaderShown is
            // set.
            keepLoader = keepLast;
            // Cleared before refilling, so the list never holds old and new entries together.
            items.clear();
            items.addAll(botItems);
            notifyDataSetChanged();
        }
    }

    /**
     * Appends an item, which may be a placeholder, and notifies its insertion.
     */
    public void addItem(RenteNixItem item) {
        items.add(item);
        // The new item's index: with 3 entries before the call it is 3.
        notifyItemInserted(items.size() - 1);
    }

    /**
     * Full bind for a newly shown or rebound row.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder vh, int position) {

        // The type is recomputed here and must match the one used in onCreateViewHolder, or the
        // holder cast fails.
        switch (this.getItemViewType(position)) {
            // The full row binds through the private bindItem.
            case 0:
                RenteNixItem item = (RenteNixItem) items.get(position);
                bindItem((BotViewHolder) vh, item, position);
                break;
            case 1:
                item = (RenteNixItem) items.get(position);
                bindItem((BotViewHolder) vh, item, position);
                break;
            // The loading row needs no data. The holder is cast to match the view type from
            // getItemViewType.
            case 2:
                bindLoadingHolder((LoadingViewHolder) vh, position);
                break;
        }
    }


    /**
     * Intentionally binds nothing. The loading layout shows its progress bar by itself.
     */
    void bindLoadingHolder(LoadingViewHolder holder, int position) {
    }

    /**
     * View types follow getItemViewType: 0 and 1 create a bot holder and 2 a loading holder.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Stays null for any view type other than 0, 1 or 2.
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            // Full and compact rows share one layout and holder. They differ only in which bind
            // method is used.
            case 1:
            case 0:
                View v;

                // Inflated with the parent for layout params, but not attached, as RecyclerView
                // requires.
                v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.trading_bot_item_new_row_v2_rd,
                        viewGroup, false);
                holder = new RenteNixAdapter4.BotViewHolder(v);
                break;
            case 2:
                // Inflated without a parent, so the root layout params from the XML are not
                // applied.
                v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.paged_loading_row_v2,
                        null);
                holder = new LoadingViewHolder(v);
                break;
        }
        // Returned as built for the matched type.
        return holder;
    }

    /**
     * Used by stopLoading to check whether the last entry is a real item before removing it.
     */
    public RenteNixItem getItem(int position) {
        // Throws for an out-of-range position. A null entry is returned as null.
        return (RenteNixItem) items.get(position);
    }

    /**
     * Fills the row's price chart from the bot's chart history and overlays the limit price and,
     * when set, the top band as limit lines on the right axis. Nothing happens when the holder or
     * the item is null; a null history hides the chart but keeps its space, since INVISIBLE is
     * used rather than GONE.
     */
    public void bindChart(RenteNixItem item, final RecyclerView.ViewHolder holder) {
        if (holder != null && item != null) {

            // Cast without a check. The only caller in this adapter passes a BotViewHolder.
            BotViewHolder botViewHolder = (BotViewHolder) holder;
            // Ticks are drawn in list order, from index 0 to the last.
            ArrayList<ChartHistoryTickerItem> ticks = item.getChartHistory();

            // A null history hides the chart. An empty list still takes the data path below.
            if (ticks != null) {
                //If we have chart data

                LineChart chart = botViewHolder.priceChart;

                int i = 0;
                // One Entry per tick, in the same order as the ticks.
                ArrayList<Entry> values = new ArrayList<>();


                // min and max are tracked over all closes, e.g. closes 10, 12, 9 give min 9 and
                // max 12; with an empty history they stay at 999999 and 0. Neither value is read
                // after the loop.
                float min=999999;
                float max=0;
                // Entries use the tick's position as x, so the line is evenly spaced regardless of
                // the ticks' times; x runs from 0 to size-1.
                for (ChartHistoryTickerItem tickerItem:ticks) {
                    // Closes are narrowed to float, which keeps about seven significant digits.
                    float val = (float) (tickerItem.getClose());
                    values.add(new Entry(i, val));
                    i++;

                    if (val<min) {
                        min = val;
                    }
                    if (val>max) {
                        max = val;
                    }
                }
                // The loading text is hidden as soon as any history exists, even an empty one;
                // with an empty list the no-data text is also blank, so the chart area shows
                // nothing.
                botViewHolder.chartLoadingText.setVisibility(View.GONE);
                chart.setNoDataText("");
                // Either taken from the chart's existing data or created below, and restyled
                // afterwards.
                LineDataSet set1;

                // A recycled holder whose chart already has a dataset gets its values swapped in
                // place, keeping the styling set up on first bind. Both notify calls are needed,
                // the first to recompute the data's min/max and the second to let the chart
                // rebuild its axes.
                if (chart.getData() != null &&
                        chart.getData().getDataSetCount() > 0) {
                    // Assumes the first dataset is a LineDataSet, which holds because only
                    // LineDataSets are added here.
                    set1 = (LineDataSet) chart.getData().getDataSetByIndex(0);
                    set1.setValues(values);
                    chart.getData().notifyDataChanged();
                    chart.notifyDataSetChanged();

                } else {
                    // create a dataset
                    set1 = new LineDataSet(values, "");

                    // Icons, circles and value labels are all off, so only the line and its fill
                    // are drawn.
                    set1.setDrawIcons(false);

                    // Thin one-pixel-density line.
                    set1.setLineWidth(1f);
                    set1.setDrawCircleHole(false);

                    // No point markers, so dense histories stay readable.
                    set1.setDrawCircles(false);
                    set1.setDrawValues(false);
                    // The fill under the line is set per bind below from the trend.
                    set1.setDrawFilled(true);

                    // Zero offsets let the line fill the whole view edge to edge; with labels,
                    // legend and description turned off below, nothing needs that margin.
                    chart.setViewPortOffsets(0f, 0f, 0f, 0f);

                    // A null description leaves no description text in the corner.
                    chart.setDescription(null);

                    // All axis labels are hidden, which matches the zero viewport offsets above.
                    chart.getAxisLeft().setDrawLabels(false);
                    chart.getAxisRight().setDrawLabels(false);
                    chart.getXAxis().setDrawLabels(false);


                    // With a single unnamed dataset, the legend is hidden.
                    chart.getLegend().setEnabled(false);


                    chart.setDrawGridBackground(false);
                    // Touch, drag, scale and zoom are all off so the chart is display-only and
                    // does not take gestures from the scrolling list.
                    chart.setTouchEnabled(false);
                    // The left axis stays enabled with a transparent line, so it still drives the
                    // vertical scaling while drawing nothing visible.
                    chart.getAxisLeft().setEnabled(true);
                    chart.getAxisLeft().setAxisLineColor(Color.TRANSPARENT);
                    // Axis lines and grid lines are off, so only the price line, its fill and the
                    // limit lines remain.
                    chart.getXAxis().setDrawAxisLine(false);

                    chart.getAxisLeft().setDrawGridLines(false);
                    chart.getXAxis().setDrawGridLines(false);
                    chart.getAxisRight().setDrawGridLines(false);




                    // Drag and scale are disabled even though touch is already off.
                    chart.setDragEnabled(false);
                    chart.setScaleEnabled(false);

                    chart.setPinchZoom(false);
                    chart.setDoubleTapToZoomEnabled(false);


                    // The list holds the single dataset that LineData wraps.
                    ArrayList<ILineDataSet> dataSets = new ArrayList<>();
                    dataSets.add(set1); // add the datasets

                    // create a data object with the datasets
                    LineData data = new LineData(dataSets);

                    // set data
                    chart.setData(data);
                }



                // the price has fallen when the last close is not at or above the first one
                boolean fallen = false;
                // A single tick or none leaves the trend as rising.
                if (ticks.size() > 1) {
                    ChartHistoryTickerItem firstItem = ticks.get(0);
                    ChartHistoryTickerItem lastItem = ticks.get(ticks.size()-1);

                    // The first tick's close stands for the opening price.
                    double openPrice = firstItem.getClose();
                    double lastPrice = lastItem.getClose();

                    // Written as a negated >= so that a NaN close on either end counts as fallen;
                    // equal first and last closes count as not fallen. With one tick or none,
                    // fallen stays false and the rising colours are used.
                    if (!(lastPrice >= openPrice)) {
                        fallen = true;
                    }
                }

                // Colour and fill are set on every bind, not only when the dataset is created,
                // because a reused dataset may still carry the colours of the previous bot's
                // trend.
                if (fallen) {
                    // Falling prices use the ask-side colours of the order book.
                    set1.setColor(ContextCompat.getColor(context, R.color.orderbook_ask_line));

                    // Below API 18 a flat fill colour stands in for the gradient drawable.
                    if (Utils.getSDKInt() >= 18) {
                        // fill drawable only supported on api level 18 and above
                        Drawable drawable = ContextCompat.getDrawable(context, R.drawable.fade_orderbook_asks);
                        set1.setFillDrawable(drawable);
                    }
                    else {
                        set1.setFillColor(ContextCompat.getColor(context, R.color.orderbook_ask_line));
                    }
                }
                else {
                    // Rising or flat prices use the bid-side colours.
                    set1.setColor(ContextCompat.getColor(context, R.color.orderbook_bid_line));

                    // SDK 18 or newer gets the gradient drawable. Older versions get a flat fill
                    // colour.
                    if (Utils.getSDKInt() >= 18) {
                        // fill drawable only supported on api level 18 and above
                        Drawable drawable = ContextCompat.getDrawable(context, R.drawable.fade_orderbook_bids);
                        set1.setFillDrawable(drawable);
                    }
                    else {
                        set1.setFillColor(ContextCompat.getColor(context, R.color.orderbook_bid_line));
                    }
                }


                // Limit lines sit on the right axis, whose labels are hidden above.
                AxisBase rightYAxis = chart.getAxisRight();
                // Limit lines are cleared first because a recycled holder keeps the lines of the
                // bot it showed before; without this they would pile up on each bind.
                rightYAxis.removeAllLimitLines();

                // The whole limit-line step sits in a catch-all: if the operations list is null,
                // the current operation index is out of range, or the element is not a
                // RenteNixOperationItem, no limit lines are drawn and invalidate() is skipped,
                // but the chart itself still becomes visible.
                try {
                    // Looks up the current operation only to choose the colour of the limit lines.
                    RenteNixOperationItem currentOp = item.getOperationItems().get(item.getCurrentOperationIndex());

                    // The limit line uses the item's limit price; its colour follows whether the
                    // current operation is positive.
                    float limitPrice = (float) item.getLimitPrice();


                    // Drawn at the item's limit price, converted to float like the chart values.
                    LimitLine limitLine = new LimitLine(limitPrice);

                    // The positive flag of the current operation chooses green, otherwise red.
                    if (currentOp.isPositive()) {
                        limitLine.setLineColor(ResourceUtils.getColor(context, R.color.positive_green));
                    }
                    else {
                        limitLine.setLineColor(ResourceUtils.getColor(context, R.color.negative_red));
                    }

                    // Same width as the price line.
                    limitLine.setLineWidth(1f);
                    rightYAxis.addLimitLine(limitLine);

                    // second limit line for the top band, when one is set
                    float topBand = (float) item.getTopBand();
                    // A top band of zero or less is taken as unset, and no second line is added.
                    if (topBand>0) {
                        // The top band line takes the same colour and width as the limit line.
                        LimitLine topBandLL = new LimitLine(topBand);

                        if (currentOp.isPositive()) {
                            topBandLL.setLineColor(ResourceUtils.getColor(context, R.color.positive_green));
                        }
                        else {
                            topBandLL.setLineColor(ResourceUtils.getColor(context, R.color.negative_red));
                        }

                        topBandLL.setLineWidth(1f);
                        rightYAxis.addLimitLine(topBandLL);
                    }

                    // Redraws so the new limit lines show; the data path above does not call
                    // invalidate itself.
                    chart.invalidate();
                }
                catch (Exception e) {

                }

                // Shown after data and limit lines are applied, so a recycled invisible chart
                // becomes visible again.
                botViewHolder.priceChart.setVisibility(View.VISIBLE);

            } else {
                botViewHolder.priceChart.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Holds the views of one bot row, looked up once per inflated view so binding does not search
     * the layout again.
     */
    public static class BotViewHolder extends RecyclerView.ViewHolder {
        /**
         * Coloured green or red by bot status in bindItem.
         */
        public TextView statusIndicator;
        public View offsetView;
        public View currentOpOffsetView;
        public TextView currentOpOffsetLabel;
        public TextView currentOpOffsetValue;
        public TextView currentOpOffsetWarning;
        public View currentOpStopOffsetView;
        public TextView currentOpStopOffsetLabel;
        public TextView currentOpStopOffsetValue;
        public TextView currentOpStopOffsetWarning;
        public View accountView;
        public TextView accountLabel;
        public View spotView;
        public View marginView;
        public TextView marginLabel;
        public View futuresView;
        public TextView futuresLabel;
        public View virtualView;
        public View linkGroupView;
        public ImageView linkGroupImage;
        public View askView;
        public TextView askValueLabel;
        public View bidView;
        public TextView bidValueLabel;
        public View lastView;
        public TextView lastValueLabel;
        /**
         * Package-private, unlike the other views; bindChart reads it within this adapter.
         */
        LineChart priceChart;
        public TextView chartLoadingText;
        public TextView date;
        public View profitChartView;
        public TextRoundCornerProgressBar lossProgressBarAux;
        public TextRoundCornerProgressBar lossProgressBar;
        public TextView profitLossLabel;
        public TextRoundCornerProgressBar profitProgressBar;
        public TextRoundCornerProgressBar profitProgressBarAux;
        public View containerView;
        public View colorView;
        public View currencyView;
        public ImageView currencyIcon;
        public TextView currencySymbol;
        public TextView tradingMarket;
        public ImageView expandIcon;
        public ImageView repeatIcon;
        public TextView repeatLossCycles;
        public ImageView notifIcon;
        public TextView optionsIcon;
        /**
         * Container that receives one inflated row per operation on each bind.
         */
        public LinearLayout opView;
        public RelativeLayout currentOpViewContainer;
        public RelativeLayout currentOpView;
        public LinearLayout currentOpResumeView;
        public View resumeView;
        public TextView resumeStatusText;
        public View resultStatusView;
        public TextView resultStatusText;
        public View resumeAggregateView;
        public TextView aggregateCountText;
        public TextView aggregateProfitText;
        public ImageView aggregateInfoIcon;
        public ViewGroup brokerView;
        public TextView seeBrokerBots;

        /**
         * Each view is found once here and reused for every later bind of this holder.
         */
        public BotViewHolder(View view) {
            super(view);
            // A view id missing from the layout gives null. Several bind paths check views for
            // null before using them.
            this.statusIndicator = (TextView) view.findViewById(R.id.statusIndicator);
            this.offsetView = view.findViewById(R.id.offsetView);
            this.currentOpOffsetView = view.findViewById(R.id.currentOpOffsetView);
            this.currentOpOffsetLabel = (TextView) view.findViewById(R.id.currentOpOffsetLabel);
            this.currentOpOffsetValue = (TextView) view.findViewById(R.id.currentOpOffsetValue);
            this.currentOpOffsetWarning = (TextView) view.findViewById(R.id.currentOpOffsetWarning);
            this.currentOpStopOffsetView = view.findViewById(R.id.currentOpStopOffsetView);
            this.currentOpStopOffsetLabel = (TextView) view.findViewById(R.id.currentOpStopOffsetLabel);
            this.currentOpStopOffsetValue = (TextView) view.findViewById(R.id.currentOpStopOffsetValue);
            this.currentOpStopOffsetWarning = (TextView) view.findViewById(R.id.currentOpStopOffsetWarning);
            this.accountView = view.findViewById(R.id.accountView);
            this.accountLabel = (TextView) view.findViewById(R.id.accountLabel);
            this.spotView = view.findViewById(R.id.spotView);
            this.marginView = view.findViewById(R.id.marginView);
            this.marginLabel = (TextView) view.findViewById(R.id.marginLabel);
            this.futuresView = view.findViewById(R.id.futuresView);
            this.futuresLabel = (TextView) view.findViewById(R.id.futuresLabel);
            this.virtualView = view.findViewById(R.id.virtualView);
            this.linkGroupView = view.findViewById(R.id.linkGroupView);
            this.linkGroupImage = (ImageView) view.findViewById(R.id.linkGroupImage);
            this.askView = view.findViewById(R.id.askView);
            this.askValueLabel = (TextView) view.findViewById(R.id.askValueLabel);
            this.bidView = view.findViewById(R.id.bidView);
            this.bidValueLabel = (TextView) view.findViewById(R.id.bidValueLabel);
            this.lastView = view.findViewById(R.id.lastView);
            this.lastValueLabel = (TextView) view.findViewById(R.id.lastValueLabel);
            // Looked up by id and cast to LineChart; bindChart relies on this field to draw the
            // price history.
            this.priceChart = (LineChart) view.findViewById(R.id.priceChart);
            this.chartLoadingText = (TextView) view.findViewById(R.id.chartLoadingText);
            this.date = (TextView) view.findViewById(github.nisrulz.qreader.R.id.date);
            this.profitChartView = view.findViewById(R.id.profitChartView);
            this.lossProgressBarAux = (TextRoundCornerProgressBar) view.findViewById(R.id.lossProgressBarAux);
            this.lossProgressBar = (TextRoundCornerProgressBar) view.findViewById(R.id.lossProgressBar);
            this.profitLossLabel = (TextView) view.findViewById(R.id.profitLossLabel);
            this.profitProgressBar = (TextRoundCornerProgressBar) view.findViewById(R.id.profitProgressBar);
            this.profitProgressBarAux = (TextRoundCornerProgressBar) view.findViewById(R.id.profitProgressBarAux);
            this.containerView = view.findViewById(R.id.containerView);
            this.colorView = view.findViewById(R.id.colorView);
            this.currencyView = view.findViewById(R.id.currency_view);
            this.currencyIcon = (ImageView) view.findViewById(R.id.currency_icon);
            this.currencySymbol = (TextView) view.findViewById(R.id.currencySymbol);
            this.tradingMarket = (TextView) view.findViewById(R.id.tradingMarket);
            this.expandIcon = (ImageView) view.findViewById(R.id.expandIcon);
            this.repeatIcon = (ImageView) view.findViewById(R.id.repeatIcon);
            this.repeatLossCycles = (TextView) view.findViewById(R.id.repeatLossCycles);
            this.notifIcon = (ImageView) view.findViewById(R.id.notifIcon);
            this.optionsIcon = (TextView) view.findViewById(R.id.optionsIcon);
            this.opView = (LinearLayout) view.findViewById(R.id.op_view);
            this.currentOpViewContainer = (RelativeLayout) view.findViewById(R.id.current_op_view_container);
            this.currentOpView = (RelativeLayout) view.findViewById(R.id.current_op_view);
            this.currentOpResumeView = (LinearLayout) view.findViewById(R.id.current_op_resume_view);
            this.resumeView = view.findViewById(R.id.resumeView);
            this.resumeStatusText = (TextView) view.findViewById(R.id.resumeStatusText);
            this.resultStatusView = view.findViewById(R.id.resultStatusView);
            this.resultStatusText = (TextView) view.findViewById(R.id.resultStatusText);
            this.resumeAggregateView = view.findViewById(R.id.resumeAggregateView);
            this.aggregateCountText = (TextView) view.findViewById(R.id.aggregateCountText);
            this.aggregateProfitText = (TextView) view.findViewById(R.id.aggregateProfitText);
            this.aggregateInfoIcon = (ImageView) view.findViewById(R.id.aggregateInfoIcon);
            this.brokerView = (ViewGroup) view.findViewById(R.id.brokerView);
            this.seeBrokerBots = (TextView) view.findViewById(R.id.seeBrokerBots);
        }
    }

    /**
     * Holder for the progress row shown while more items load.
     */
    public static class LoadingViewHolder extends RecyclerView.ViewHolder {
        /**
         * The progress bar from the loading layout. The bind method for this holder sets nothing
         * on it.
         */
        ProgressBar loadingView;

        /**
         * Looked up once when the loading row is created.
         */
        public LoadingViewHolder(View view) {
            super(view);
            this.loadingView = (ProgressBar) view.findViewById(R.id.loadingView);
        }
    }
}
