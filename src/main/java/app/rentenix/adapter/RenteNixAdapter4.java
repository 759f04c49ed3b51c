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
import app.util.LocaleConstants;

public class RenteNixAdapter4 extends ActiveBotAdapter
{
    private ArrayList items;
    private Context context;

    DecimalFormat amountFormat2 = (DecimalFormat) NumberFormat.getNumberInstance(LocaleConstants.US_LOCALE);
    private DecimalFormat priceFormat8;
    private DecimalFormat priceFormat;
    private DecimalFormat priceFormatShort;
    private DecimalFormat priceFormat2;
    private DecimalFormat amountFormat;
    private SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yy HH:mm");
    private ActiveBotListener listener;
    private PopupWindow popupWindow;
    private boolean repeatEnabled;
    private boolean notificationsEnabled;
    private boolean keepLoader = false;
    private boolean loaderShown = false;
    private boolean compactMode = false;

    public RenteNixAdapter4(Context context, ArrayList items, boolean repeatEnabled, boolean notificationsEnabled)
    {
        this.context = context;

        this.items = new ArrayList<>();
        priceFormat8 = (DecimalFormat) NumberFormat.getNumberInstance(LocaleConstants.US_LOCALE);
        priceFormat8.setRoundingMode(RoundingMode.DOWN);
        priceFormat8.applyPattern("0.00000000");

        priceFormat = (DecimalFormat) NumberFormat.getNumberInstance(LocaleConstants.US_LOCALE);
        priceFormat.setRoundingMode(RoundingMode.DOWN);
        priceFormat.applyPattern("0.00");

        priceFormatShort = (DecimalFormat) NumberFormat.getNumberInstance(LocaleConstants.US_LOCALE);
        priceFormatShort.setRoundingMode(RoundingMode.DOWN);
        priceFormatShort.applyPattern("0.00#");

        amountFormat = (DecimalFormat) NumberFormat.getNumberInstance(LocaleConstants.US_LOCALE);
        amountFormat.setRoundingMode(RoundingMode.DOWN);
        amountFormat.applyPattern("0.00####");

        priceFormat2 = (DecimalFormat) NumberFormat.getNumberInstance(LocaleConstants.US_LOCALE);
        priceFormat2.setRoundingMode(RoundingMode.DOWN);
        priceFormat2.applyPattern("0.00####");

        amountFormat2.setRoundingMode(RoundingMode.DOWN);
        amountFormat2.applyPattern("0.00######");
        if (items != null)
        {
            this.items.addAll(items);
        }
        this.repeatEnabled = repeatEnabled;
        this.notificationsEnabled = notificationsEnabled;
    }

    private void bindItem(BotViewHolder holder, RenteNixItem item, int position)
    {
        if (item == null) return;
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
        String topBidText = context.getString(R.string.top_bid);
        String lowAskText = context.getString(R.string.low_ask);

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
                holder.spotView.setVisibility(View.GONE);
                holder.marginView.setVisibility(View.GONE);
                holder.futuresView.setVisibility(View.GONE);
            }
        }
        else
        {
            holder.spotView.setVisibility(View.GONE);
            holder.marginView.setVisibility(View.GONE);
            holder.futuresView.setVisibility(View.GONE);
        }

        //Check if the item is linked to a group
        LinkGroup linkGroup = item.getLinkGroup();
        if (linkGroup != null)
        {
            holder.linkGroupView.setVisibility(View.VISIBLE);
            holder.linkGroupImage.setVisibility(View.VISIBLE);

            Glide.with(context)
                    .load(linkGroup.getImageUrl())
                    .apply(RequestOptions.circleCropTransform())
                    .into(holder.linkGroupImage);

            holder.linkGroupImage.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    PopupWindow popup = new PopupWindow(context);
                    LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    View popupview = layoutInflater.inflate(R.layout.popup_content, null);
                    popup.setContentView(popupview);
                    popup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
                    popup.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
                    popup.setOutsideTouchable(true);
                    popup.setFocusable(true);
                    String groupName = linkGroup.getName();
                    String infoText = String.format(context.getString(R.string.bot_signal_created_info_text), groupName);
                    TextView infoTextView = (TextView) popupview.findViewById(butterknife.R.id.info);
                    infoTextView.setText(infoText);
                    popup.setBackgroundDrawable(new BitmapDrawable());
                    popup.showAsDropDown(holder.linkGroupImage);
                }
            });
        }
        else
        {
            holder.linkGroupView.setVisibility(View.INVISIBLE);
            holder.linkGroupImage.setVisibility(View.GONE);
        }

        //Show the account label if present
        String accountLabel = item.getAccountLabel();
        if (accountLabel != null && !accountLabel.isEmpty())
        {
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
            holder.profitChartView.setVisibility(View.VISIBLE);

            double profitLoss = item.getProfitPercent();

            double p1 = Math.max((Math.abs(profitLoss) / 10) * 100F, 5);
            double p = Math.min(100, p1);

            String profitLossLabel;
            if (profitLoss >= 0)
            {
                holder.lossProgressBarAux.setVisibility(View.GONE);
                holder.lossProgressBar.setVisibility(View.GONE);
                holder.profitProgressBar.setVisibility(View.VISIBLE);
                holder.profitProgressBarAux.setVisibility(View.VISIBLE);

                profitLossLabel = context.getString(R.string.profit);
                holder.profitProgressBar.setProgress((float) p);
                holder.profitProgressBarAux.setProgress((float) p);

                if (profitLoss >= 100)
                {
                    holder.profitProgressBar.setMax(170F);
                    holder.profitProgressBarAux.setMax(170F);
                }
                else if (profitLoss >= 1000)
                {
                    holder.lossProgressBar.setMax(190F);
                    holder.lossProgressBarAux.setMax(190F);
                }
                else
                {
                    holder.profitProgressBar.setMax(180F);
                    holder.profitProgressBarAux.setMax(180F);
                }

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
                holder.lossProgressBar.setProgress((float) p);
                holder.lossProgressBarAux.setProgress((float) p);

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

                String profitLossText = String.format(LocaleConstants.US_LOCALE, "%.2f", profitLoss) + "%";
                holder.lossProgressBarAux.setProgressText(profitLossText);
            }

            holder.profitLossLabel.setText(profitLossLabel);
        }
        else
        {
            holder.profitChartView.setVisibility(View.GONE);
        }

        String icon = "";
        //Check if we can show the icon for this market
        String currencySymbol = item.getCurrency();
        String marketSymbol = item.getMarket();
        if (item.getCurrency() != null)
        {
            icon = item.getCurrency();
            if (ExchangeFuturesList.EMPTY_LIST.length > 0)
            {
                icon = removeCurrencyCodes(icon);
            }
            if (icon.endsWith(item.getMarket()))
            {
                icon = icon.replace(item.getMarket(), "");
            }
            if (icon.contains("(") && icon.contains(")"))
            {
                icon = stripParenthetical(icon);
            }
            icon = icon.replace("XBT", "BTC").toLowerCase();
            //For names that start with numbers, we need to add _ at the beginning of the name
            if (icon != null && !icon.isEmpty() && Character.isDigit(icon.charAt(0)))
            {
                icon = "_" + icon;
            }
        }

        if (icon.equalsIgnoreCase("EUR") && UserPrefs.getInstanceWithContext(context).isNightModeEnabled())
        {
            icon = "eur_w";
        }
        else if (icon.equalsIgnoreCase("USD") && UserPrefs.getInstanceWithContext(context).isNightModeEnabled())
        {
            icon = "usd_w";
        }

        String imageUrl = buildCoinIconPath(icon, context);
        Glide.with(context).load(imageUrl).listener(new RequestListener<Drawable>()
        {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource)
            {
                holder.currencyIcon.setVisibility(View.GONE);
                return false;
            }

            public boolean onResourceLoaded(Drawable drawable, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource)
            {
                holder.currencyIcon.setVisibility(View.VISIBLE);
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable drawable, Object obj, Target<Drawable> target, DataSource dataSource, boolean isFromMemoryCache)
            {
                return onResourceLoaded(drawable, obj, target, dataSource, isFromMemoryCache);
            }
        }).into(holder.currencyIcon);

        holder.currencySymbol.setText(currencySymbol);
        holder.tradingMarket.setText(marketSymbol);
        String trailingMessage = context.getString(R.string.end) + " ";

        double endDate = item.getEndDate();
        if (endDate > 0)
        {
            Calendar calendar = Calendar.getInstance(Locale.ENGLISH);
            calendar.setTimeInMillis((long) endDate * 1000L);
            String date = trailingMessage + DateFormat.format("HH:mm", calendar).toString();
            String date2 = DateFormat.format("dd/MM/yy", calendar).toString();
            holder.dateText.setText(date + "\n" + date2);
            holder.dateText.setVisibility(View.VISIBLE);
        }
        else
        {
            holder.dateText.setVisibility(View.GONE);
        }

        ArrayList<RenteNixOperationItem> operationList = item.getOperations();
        holder.opView.removeAllViews();
        int opIndex = 0;
        for (RenteNixOperationItem op : operationList)
        {
            //Create the operation item from the layout
            View newItem = LayoutInflater.from(context).inflate(R.layout.trading_bot_item_new_row_op_v2_rd_layout, null);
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

            boolean opIsBuyType = (op.getType() == 0 ||
                    op.getType() == 3 ||
                    op.getType() == 5);
            String closeText = "";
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
                    if ("T".equalsIgnoreCase(op.getExecutionMode()))
                    {
                        tradType = " (" + context.getString(R.string.trading_bot_concurrent_operation_short_title) + ")";
                    }
                    text = trailingSellShortString + closeText + tradType + "\n" + triggerPriceString;
                    break;
                case 5:
                    String tradType2 = "";
                    if ("T".equalsIgnoreCase(op.getExecutionMode()))
                    {
                        tradType2 = " (" + context.getString(R.string.trading_bot_concurrent_operation_short_title) + ")";
                    }
                    text = trailingBuyShortString + closeText + tradType2 + "\n" + triggerPriceString;
                    extraString = context.getString(R.string.trading_bot_trailing_buy_title);
                    break;
            }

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
                typeLabel.setText("");
                typeLabel.setVisibility(View.GONE);
            }

            double expectedAmount = op.getUnits();
            if (expectedAmount == 0)
            {
                expectedAmount = op.getEstimatedUnits();
            }

            double expectedTotal = op.getTotal();

            String expectedText = priceFormat2.format(new BigDecimal(expectedAmount).setScale(10, RoundingMode.HALF_DOWN));
            String expectedTotalText = priceFormat2.format(new BigDecimal(expectedTotal).setScale(10, RoundingMode.HALF_DOWN));
            double limitPrice = op.getLimitPrice();
            double triggerPrice = op.getTriggerPrice();

            if (op.isPercentOfOperation())
            {
                //Determine if we use units or the % value
                double units = op.getUnits();
                if (units == 0)
                {
                    //Use the % value
                    expectedText = "(" + op.getPercent() + "% OP" + (op.getReferenceOperationIndex() + 1) + ")";
                }
                else
                {
                    expectedText = priceFormat2.format(new BigDecimal(units).setScale(10, RoundingMode.HALF_DOWN));
                }
            }
            else if (op.getType() == 2 || op.getType() == 3)
            {
                double units = op.getUnits();
                expectedText = priceFormat2.format(new BigDecimal(units).setScale(10, RoundingMode.HALF_DOWN));
            }

            String limitPriceText = formatFullAmount(limitPrice);

            if (op.isRelativePrice())
            {
                String suffix = op.getRelativeSuffix();
                String prefix = "";
                if (limitPrice > 0)
                {
                    prefix = limitPriceText + " (";
                    suffix = op.getRelativeSuffixWithPrice();
                }

                limitPriceText = prefix + op.getLimitPercentSign() + op.getLimitPercent() + "%" + suffix;
                if (limitPrice > 0)
                {
                    limitPriceText = limitPriceText + ")";
                }
            }

            String priceTriggerText = formatFullAmount(triggerPrice);
            if (op.isRelativePrice())
            {
                String suffix = op.getRelativeSuffix();
                String prefix = "";
                if (triggerPrice > 0)
                {
                    prefix = priceTriggerText + " (";
                    suffix = op.getRelativeSuffixWithPrice();
                }

                priceTriggerText = prefix + op.getTriggerPercentSign() + op.getTriggerPercent() + "%" + suffix;
                if (triggerPrice > 0)
                {
                    priceTriggerText = priceTriggerText + ")";
                }
            }

            opIndex++;
            opTitleIndex.setText(String.valueOf(opIndex).toUpperCase() + ". ");
            String expectedPriceText = formatFullAmount(op.getStopLimitPrice());
            String avgPriceText = formatFullAmount(op.getAveragePrice());

            String typeText = opIsBuyType ? askText : bidText;
            //Set the operation details
            SpannableStringBuilder values1 = new SpannableStringBuilder("");

            String opTitleText = op.getCondition().equalsIgnoreCase("RANGE") ? "\n" + priceTriggerText : priceTriggerText;

            values1.append(text + " " + expectedText + " " + ifText + " " + typeText + " " + op.getCondition() + " " + opTitleText);

            if (opIsBuyType)
            {
                //Set the green color if is a buy type
                int start = 0;
                int end = text.length();
                values1.setSpan(new ForegroundColorSpan(resolveThemeColor(context, R.attr.positiveGreen)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            else
            {
                //Set the red color if is a sell type
                int start = 0;
                int end = text.length();
                values1.setSpan(new ForegroundColorSpan(resolveThemeColor(context, R.attr.negativeRed)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            int startIndex = new String(text + " ").length();
            int endIndex = startIndex + expectedText.length();
            //Set bold to the amount
            values1.setSpan(new StyleSpan(Typeface.BOLD), startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            int startIndex1 = new String(text + " " + expectedText + " " + ifText + " ").length();
            int endIndex1 = startIndex1 + typeText.length();
            //Set color for the bid/ask text
            values1.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorPrimary)), startIndex1, endIndex1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            int startIndex2 = new String(text + " " + expectedText + " " + ifText + " " + typeText + " " + op.getCondition() + " ").length();
            int endIndex2 = startIndex2 + opTitleText.length();
            //Set bold to the trigger price
            values1.setSpan(new StyleSpan(Typeface.BOLD), startIndex2, endIndex2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            //Set the range second price bold
            if (op.getCondition().equalsIgnoreCase("RANGE"))
            {
                String value1 = formatFullAmount(op.getRangeEndPrice());
                String text1 = " - " + value1;
                int st = values1.length();
                int en = st + text1.length();
                values1.append(text1);
                //Set bold to the range end price
                values1.setSpan(new StyleSpan(Typeface.BOLD), st, en, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            //Set the color of the text
            if (op.getType() == 0)//buy
            {
                String tmpValue = context.getString(R.string.trading_bot_buy_title);
                //First value
                int h_e = tmpValue.length();
                values1.setSpan(new ForegroundColorSpan(resolveThemeColor(context, R.attr.positiveGreen)), 0, h_e, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                values1.setSpan(new StyleSpan(Typeface.BOLD), 0, h_e, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                //Second value
                if (!closeText.isEmpty())
                {
                    int h_s1 = context.getString(R.string.trading_bot_buy_title).length();
                    int h_e1 = h_s1 + closeText.length();
                    values1.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorPrimary)), h_s1, h_e1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }

                values1.append("\n" + buyPriceText + ": " + limitPriceText);
            }
            else if (op.getType() == 1)//sell
            {
                String tmpValue = context.getString(R.string.trading_bot_sell_title);
                //First value
                int h_e = tmpValue.length();
                values1.setSpan(new ForegroundColorSpan(resolveThemeColor(context, R.attr.negativeRed)), 0, h_e, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                values1.setSpan(new StyleSpan(Typeface.BOLD), 0, h_e, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                //Second value
                if (!closeText.isEmpty())
                {
                    int h_s1 = context.getString(R.string.trading_bot_sell_title).length();
                    int h_e1 = h_s1 + closeText.length();
                    values1.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorPrimary)), h_s1, h_e1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                values1.append("\n" + sellPriceText + ": " + limitPriceText);
            }
            else if (op.getType() == 2)//stop loss
            {
                boolean isStopLimit = op.getStopLimitPrice() > 0;
                if (!isStopLimit)
                {
                    String tmpValue = context.getString(R.string.trading_bot_stoploss_title);
                    //First value
                    int h_e = tmpValue.length();
                    values1.setSpan(new ForegroundColorSpan(resolveThemeColor(context, R.attr.negativeRed)), 0, h_e, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    values1.setSpan(new StyleSpan(Typeface.BOLD), 0, h_e, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    //Second value
                    if (!closeText.isEmpty())
                    {
                        int h_s1 = context.getString(R.string.trading_bot_stoploss_title).length();
                        int h_e1 = h_s1 + closeText.length();
                        values1.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorPrimary)), h_s1, h_e1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    int s_s = values1.length() + new String("\n" + priceText + ": ").length();
                    int s_e = s_s + new String(bidText).length();

                    values1.append("\n" + priceText + ": " + bidText + " * " + op.getMultiplier());
                    //Second value
                    values1.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorPrimary)), s_s, s_e, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    //Third value
                    int t_s = s_e + new String(" * ").length();
                    int t_e = t_s + String.valueOf(op.getMultiplier()).length();
                    values1.setSpan(new StyleSpan(Typeface.BOLD), t_s, t_e, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                else
                {
                    String tmpValue = context.getString(R.string.trading_bot_stoploss_title);
                    //First value
                    int h_e = tmpValue.length();
                    values1.setSpan(new ForegroundColorSpan(resolveThemeColor(context, R.attr.negativeRed)), 0, h_e, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    values1.setSpan(new StyleSpan(Typeface.BOLD), 0, h_e, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    //Second value
                    if (!closeText.isEmpty())
                    {
                        int h_s1 = context.getString(R.string.trading_bot_stoploss_title).length();
                        int h_e1 = h_s1 + closeText.length();
                        values1.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorPrimary)), h_s1, h_e1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    int s_s = values1.length() + new String("\n" + priceText + ": ").length();
                    int s_e = s_s + new String(bidText).length();

                    values1.append("\n" + priceText + ": " + bidText + " * " + op.getMultiplier() + " = " + expectedPriceText);
                    //Second value
                    values1.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorPrimary)), s_s, s_e, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    //Third value
                    int t_s = s_e + new String(" * ").length();
                    int t_e = t_s + String.valueOf(op.getMultiplier()).length();
                    values1.setSpan(new StyleSpan(Typeface.BOLD), t_s, t_e, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    //Fourth value
                    int t_s_2 = t_e + new String(" = ").length();
                    int t_e_2 = t_s_2 + String.valueOf(expectedPriceText).length();
                    values1.setSpan(new StyleSpan(Typeface.BOLD), t_s_2, t_e_2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
            else if (op.getType() == 3)//buy stop
            {
                boolean isStopLimit = op.getStopLimitPrice() > 0;
                if (!isStopLimit)
                {
                    String tmpValue = context.getString(R.string.trading_bot_buystop_title);
                    //First value
                    int h_e = tmpValue.length();
                    values1.setSpan(new ForegroundColorSpan(resolveThemeColor(context, R.attr.positiveGreen)), 0, h_e, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    values1.setSpan(new StyleSpan(Typeface.BOLD), 0, h_e, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    //Second value
                    if (!closeText.isEmpty())
                    {
                        int h_s1 = context.getString(R.string.trading_bot_buystop_title).length();
                        int h_e1 = h_s1 + closeText.length();
                        values1.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorPrimary)), h_s1, h_e1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    int s_s = values1.length() + new String("\n" + priceText + ": ").length();
                    int s_e = s_s + new String(askText).length();

                    values1.append("\n" + priceText + ": " + askText + " * " + op.getMultiplier());
                    //Second value
                    values1.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorPrimary)), s_s, s_e, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    //Third value
                    int t_s = s_e + new String(" * ").length();
                    int t_e = t_s + String.valueOf(op.getMultiplier()).length();
                    values1.setSpan(new StyleSpan(Typeface.BOLD), t_s, t_e, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                else
                {
                    String tmpValue = context.getString(R.string.trading_bot_buystop_title);
                    //First value
                    int h_e = tmpValue.length();
                    values1.setSpan(new ForegroundColorSpan(resolveThemeColor(context, R.attr.positiveGreen)), 0, h_e, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    values1.setSpan(new StyleSpan(Typeface.BOLD), 0, h_e, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    //Second value
                    if (!closeText.isEmpty())
                    {
                        int h_s1 = context.getString(R.string.trading_bot_buystop_title).length();
                        int h_e1 = h_s1 + closeText.length();
                        values1.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorPrimary)), h_s1, h_e1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    int s_s = values1.length() + new String("\n" + priceText + ": ").length();
                    int s_e = s_s + new String(askText).length();

                    values1.append("\n" + priceText + ": " + askText + " * " + op.getMultiplier() + " = " + expectedPriceText);
                    //Second value
                    values1.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorPrimary)), s_s, s_e, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    //Third value
                    int t_s = s_e + new String(" * ").length();
                    int t_e = t_s + String.valueOf(op.getMultiplier()).length();
                    values1.setSpan(new StyleSpan(Typeface.BOLD), t_s, t_e, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    //Fourth value
                    int t_s_2 = t_e + new String(" = ").length();
                    int t_e_2 = t_s_2 + String.valueOf(expectedPriceText).length();
                    values1.setSpan(new StyleSpan(Typeface.BOLD), t_s_2, t_e_2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
            else if (op.getType() == 4)//trailing sell
            {
                values1.clear();
                values1.append(text + " " + op.getCondition() + " " + opTitleText);

                String tmpValue = context.getString(R.string.trading_bot_trailing_sell_short_title);
                //First value
                int h_e = tmpValue.length();
                values1.setSpan(new ForegroundColorSpan(resolveThemeColor(context, R.attr.negativeRed)), 0, h_e, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                values1.setSpan(new StyleSpan(Typeface.BOLD), 0, h_e, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                //Second value
                if (!closeText.isEmpty())
                {
                    int h_e1 = h_e + closeText.length();
                    values1.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorPrimary)), h_e, h_e1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                //Third value
                int s1 = new String(text + " " + op.getCondition() + " ").length();
                int e1 = s1 + opTitleText.length();
                values1.setSpan(new StyleSpan(Typeface.BOLD), s1, e1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                if (op.getStopLimitPrice() > 0)//if is limit trailing
                {
                    int s_s = values1.length() + new String("\n" + sellPriceText + ": ").length();
                    int s_e = s_s + new String(bidText).length();

                    values1.append("\n" + sellPriceText + ": " + bidText + " * " + op.getMultiplier() + " = " + expectedPriceText);
                    //Second value
                    values1.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorPrimary)), s_s, s_e, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    //Third value
                    int t_s = s_e + new String(" * ").length();
                    int t_e = t_s + String.valueOf(op.getMultiplier()).length();
                    values1.setSpan(new StyleSpan(Typeface.BOLD), t_s, t_e, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    //Fourth value
                    int t_s2 = t_e + new String(" = ").length();
                    int t_e2 = t_s2 + String.valueOf(expectedPriceText).length();
                    values1.setSpan(new StyleSpan(Typeface.BOLD), t_s2, t_e2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                    //Stop price values
                    //Fifth value
                    int t_s4 = values1.length() + new String("\n" + "▼" + stopText + ": ").length();
                    int t_e4 = t_s4 + new String(op.getTrailingPercent() + "%").length();
                    values1.append("\n" + "▼" + stopText + ": " + op.getTrailingPercent() + "%" + " / " + unitsText + ": " + expectedText);
                    values1.setSpan(new StyleSpan(Typeface.BOLD), t_s4, t_e4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    //Sixth value
                    int t_s5 = t_e4 + new String(" / " + unitsText + ": ").length();
                    int t_e5 = t_s5 + expectedText.length();
                    values1.setSpan(new StyleSpan(Typeface.BOLD), t_s5, t_e5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                else
                {
                    int s_s = values1.length() + new String("\n" + sellPriceText + ": ").length();
                    int s_e = s_s + new String(bidText).length();

                    values1.append("\n" + sellPriceText + ": " + bidText + " * " + op.getMultiplier());
                    //Second value
                    values1.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorPrimary)), s_s, s_e, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    //Third value
                    int t_s = s_e + new String(" * ").length();
                    int t_e = t_s + String.valueOf(op.getMultiplier()).length();
                    values1.setSpan(new StyleSpan(Typeface.BOLD), t_s, t_e, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                    //Stop price values
                    //Fourth value
                    int t_s3 = t_e + new String("\n" + "▼" + stopText + ": ").length();
                    int t_e3 = t_s3 + new String(op.getTrailingPercent() + "%").length();
                    values1.append("\n" + "▼" + stopText + ": " + op.getTrailingPercent() + "%" + " / " + unitsText + ": " + expectedText);
                    values1.setSpan(new StyleSpan(Typeface.BOLD), t_s3, t_e3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    //Fifth value
                    int t_s5 = t_e3 + new String(" / " + unitsText + ": ").length();
                    int t_e5 = t_s5 + expectedText.length();
                    values1.setSpan(new StyleSpan(Typeface.BOLD), t_s5, t_e5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
            else if (op.getType() == 5)//trailing buy
            {
                values1.clear();
                values1.append(text + " " + op.getCondition() + " " + opTitleText);

                String tmpValue = context.getString(R.string.trading_bot_trailing_buy_short_title);
                //First value
                int h_e = tmpValue.length();
                values1.setSpan(new ForegroundColorSpan(resolveThemeColor(context, R.attr.positiveGreen)), 0, h_e, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                values1.setSpan(new StyleSpan(Typeface.BOLD), 0, h_e, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                //Second value
                if (!closeText.isEmpty())
                {
                    int h_e1 = h_e + closeText.length();
                    values1.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorPrimary)), h_e, h_e1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                //Third value
                int s1 = new String(text + " " + op.getCondition() + " ").length();
                int e1 = s1 + opTitleText.length();
                values1.setSpan(new StyleSpan(Typeface.BOLD), s1, e1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                if (op.getStopLimitPrice() > 0)//if is limit trailing
                {
                    int s_s = values1.length() + new String("\n" + buyPriceText + ": ").length();
                    int s_e = s_s + new String(bidText).length();

                    values1.append("\n" + buyPriceText + ": " + askText + " * " + op.getMultiplier() + " = " + expectedPriceText);
                    //Second value
                    values1.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorPrimary)), s_s, s_e, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    //Third value
                    int t_s = s_e + new String(" * ").length();
                    int t_e = t_s + String.valueOf(op.getMultiplier()).length();
                    values1.setSpan(new StyleSpan(Typeface.BOLD), t_s, t_e, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    //Fourth value
                    int t_s2 = t_e + new String(" = ").length();
                    int t_e2 = t_s2 + String.valueOf(expectedPriceText).length();
                    values1.setSpan(new StyleSpan(Typeface.BOLD), t_s2, t_e2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                    //Stop price values
                    //Fifth value
                    if (op.getTrailingMode().equalsIgnoreCase("FT"))
                    {
                        int t_s3 = t_e2 + new String("\n" + "▲" + stopText + ": ").length();
                        int t_e3 = t_s3 + new String(op.getTrailingPercent() + "%").length();
                        values1.append("\n" + "▲" + stopText + ": " + op.getTrailingPercent() + "%" + " / " + totalText + ": " + expectedTotalText);
                        values1.setSpan(new StyleSpan(Typeface.BOLD), t_s3, t_e3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                        //Sixth value
                        int t_s5 = t_e3 + new String(" / " + totalText + ": ").length();
                        int t_e5 = t_s5 + expectedTotalText.length();
                        values1.setSpan(new StyleSpan(Typeface.BOLD), t_s5, t_e5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                    }
                    else
                    {
                        int t_s3 = t_e2 + new String("\n" + "▲" + stopText + ": ").length();
                        int t_e3 = t_s3 + new String(op.getTrailingPercent() + "%").length();
                        values1.append("\n" + "▲" + stopText + ": " + op.getTrailingPercent() + "%" + " / " + unitsText + ": " + expectedText);
                        values1.setSpan(new StyleSpan(Typeface.BOLD), t_s3, t_e3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                        //Sixth value
                        int t_s5 = t_e3 + new String(" / " + unitsText + ": ").length();
                        int t_e5 = t_s5 + expectedText.length();
                        values1.setSpan(new StyleSpan(Typeface.BOLD), t_s5, t_e5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }

                }
                else
                {
                    int s_s = values1.length() + new String("\n" + buyPriceText + ":\n").length();
                    int s_e = s_s + new String(askText).length();

                    values1.append("\n" + buyPriceText + ": " + askText + " * " + op.getMultiplier());
                    //Second value
                    values1.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorPrimary)), s_s, s_e, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    //Third value
                    int t_s = s_e + new String(" * ").length();
                    int t_e = t_s + String.valueOf(op.getMultiplier()).length();
                    values1.setSpan(new StyleSpan(Typeface.BOLD), t_s, t_e, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                    //Stop price values
                    //Fourth value
                    if (op.getTrailingMode().equalsIgnoreCase("FT"))
                    {
                        int t_s3 = t_e + new String("\n" + "▲" + stopText + ": ").length();
                        int t_e3 = t_s3 + new String(op.getTrailingPercent() + "%").length();
                        values1.append("\n" + "▲" + stopText + ": " + op.getTrailingPercent() + "%" + " / " + totalText + ": " + expectedTotalText);
                        values1.setSpan(new StyleSpan(Typeface.BOLD), t_s3, t_e3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                        //Fifth value
                        int t_s5 = t_e3 + new String(" / " + totalText + ": ").length();
                        int t_e5 = t_s5 + expectedTotalText.length();
                        values1.setSpan(new StyleSpan(Typeface.BOLD), t_s5, t_e5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                    }
                    else
                    {
                        int t_s3 = t_e + new String("\n" + "▲" + stopText + ": ").length();
                        int t_e3 = t_s3 + new String(op.getTrailingPercent() + "%").length();
                        values1.append("\n" + "▲" + stopText + ": " + op.getTrailingPercent() + "%" + " / " + unitsText + ": " + expectedText);
                        values1.setSpan(new StyleSpan(Typeface.BOLD), t_s3, t_e3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                        //Fifth value
                        int t_s5 = t_e3 + new String(" / " + unitsText + ": ").length();
                        int t_e5 = t_s5 + expectedText.length();
                        values1.setSpan(new StyleSpan(Typeface.BOLD), t_s5, t_e5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }
            }

            opTitle.setText(values1);

            //Set the leverage value
            if (leverageView != null)
            {
                String opLeverage = op.getLeverage();
                if (opLeverage != null && !opLeverage.isEmpty() && !opLeverage.equalsIgnoreCase("0"))
                {
                    try
                    {
                        Double dLeverage = Double.valueOf(opLeverage);
                        if (dLeverage > 0)
                        {
                            leverageView.setVisibility(View.VISIBLE);
                            leverage.setText(opLeverage);
                        }
                        else
                        {
                            leverageView.setVisibility(View.GONE);
                        }
                    }
                    catch (Exception ex)
                    {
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
            String trailingStatus = "";
            String status = op.getStatus();
            if (status == null) status = "";
            double value1 = op.getTrailingReferencePrice();
            if (value1 == 0)
            {
                value1 = item.getReferencePrice();
            }

            //Text according the bot status
            if (item.getStatus() == -1)
            {
                opStatusText = context.getString(R.string.trading_bot_status_initializing);
            }
            else
            {
                //Text according the operation status
                if (status.equalsIgnoreCase("F"))
                {
                    if (op.getType() == 4)
                    {
                        trailingStatus = topBidText + ": " + formatFullAmount(value1);
                        opStatusText = "" + context.getString(R.string.trading_bot_status_filled);
                    }
                    else if (op.getType() == 5)
                    {
                        trailingStatus = lowAskText + ": " + formatFullAmount(value1);
                        opStatusText = "" + context.getString(R.string.trading_bot_status_filled);
                    }
                    else
                    {
                        opStatusText = context.getString(R.string.trading_bot_status_filled);
                    }
                }
                else if (status.equalsIgnoreCase("P"))
                {
                    if (op.getType() == 4)
                    {
                        trailingStatus = topBidText + ": " + formatFullAmount(value1);
                        opStatusText = "" + context.getString(R.string.trading_bot_status_stop_sell_placed_not_filled);
                    }
                    else if (op.getType() == 5)
                    {
                        trailingStatus = lowAskText + ": " + formatFullAmount(value1);
                        opStatusText = "" + context.getString(R.string.trading_bot_status_stop_buy_placed_not_filled);
                    }
                    else
                    {
                        opStatusText = context.getString(R.string.trading_bot_status_placed_not_filled);
                    }
                    opStatusText = context.getString(R.string.trading_bot_status_placed);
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
                    opStatusText = context.getString(R.string.trading_bot_status_error);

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
                        String angle = "▼";

                        String topPrice = formatFullAmount(value1);
                        double currentPrice = item.getBidPrice();

                        double percChange = 0;
                        if (currentPrice < value1 && value1 > 0 && currentPrice > 0)
                        {
                            percChange = -(1 - (currentPrice / value1)) * 100F;
                        }
                        DecimalFormat perFormat = (DecimalFormat) NumberFormat.getNumberInstance(LocaleConstants.US_LOCALE);
                        perFormat.setRoundingMode(RoundingMode.DOWN);
                        perFormat.applyPattern("0.00");
                        String perc = perFormat.format(percChange).replace("-", "");
                        trailingStatus = topBidText + ": " + topPrice + " " + angle + perc + "%";
                        opStatusText = "" + context.getString(R.string.trading_bot_status_trailing);
                    }
                    else if (op.getType() == 5)
                    {
                        String angle = "▲";

                        String topPrice = formatFullAmount(value1);
                        double currentPrice = item.getAskPrice();

                        double percChange = 0;
                        if (currentPrice > value1 && value1 > 0 && currentPrice > 0)
                        {
                            percChange = -(1 - (currentPrice / value1)) * 100F;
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

            opStatus.setText(opStatusText);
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
            if (op.getStatus().equalsIgnoreCase("F"))
            {
                //Set the green tick
                opIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.green_tick2));
                ImageViewCompat.setImageTintList(opIcon, ColorStateList.valueOf(resolveThemeColor(context, R.attr.positiveGreen)));
                opIcon.setVisibility(View.VISIBLE);
            }
            else if (op.getStatus().equalsIgnoreCase("D") ||
                    op.getStatus().equalsIgnoreCase("E") ||
                    op.getStatus().equalsIgnoreCase("C"))
            {
                //Set the red cross
                opIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.red_cross2));
                ImageViewCompat.setImageTintList(opIcon, ColorStateList.valueOf(resolveThemeColor(context, R.attr.negativeRed)));
                opIcon.setVisibility(View.VISIBLE);
            }
            else
            {
                if (opIndex - 1 == item.getCurrentOperationIndex())
                {
                    //Set the right arrow only if the operation is the current operation
                    opIcon.setImageDrawable(ContextCompat.getDrawable(context, com.caldroid.R.drawable.right_arrow));
                    ImageViewCompat.setImageTintList(opIcon, ColorStateList.valueOf(resolveThemeColor(context, R.attr.textPrimaryColor)));
                    opIcon.setVisibility(View.VISIBLE);
                }
                else
                {
                    opIcon.setVisibility(View.INVISIBLE);
                }
            }

            //Check if the op was completed
            if (op.getStatus().equalsIgnoreCase("F"))
            {
                //Show the filled amount and price
                String op1Text = amountFormat.format(op.getUnits());

                SpannableStringBuilder values11 = new SpannableStringBuilder("");
                String completeText = "";
                if (opIsBuyType)
                {
                    completeText = context.getString(R.string.trading_bot_bought_title);
                }
                else
                {
                    completeText = context.getString(R.string.trading_bot_sold_title);
                }
                values11.append(completeText + " " + op1Text + " " + atText + " " + avgPriceText);

                if (opIsBuyType)
                {
                    //Set the green color for the first text
                    int start = 0;
                    int end = completeText.length();
                    values11.setSpan(new ForegroundColorSpan(resolveThemeColor(context, R.attr.positiveGreen)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                else
                {
                    //Set the red color for the first text
                    int start = 0;
                    int end = completeText.length();
                    values11.setSpan(new ForegroundColorSpan(resolveThemeColor(context, R.attr.negativeRed)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }

                int startIndex11 = new String(completeText + " ").length();
                int endIndex11 = startIndex11 + op1Text.length();
                //Set bold to the first value
                values11.setSpan(new StyleSpan(Typeface.BOLD), startIndex11, endIndex11, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                //Third value
                int startIndex12 = new String(completeText + " " + op1Text + " " + atText + " ").length();
                int endIndex12 = startIndex12 + avgPriceText.length();
                //Set bold to the average price
                values11.setSpan(new StyleSpan(Typeface.BOLD), startIndex12, endIndex12, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                opResultText.setText(values11);
                opResultContainer.setVisibility(View.VISIBLE);
            }
            else
            {
                opResultContainer.setVisibility(View.GONE);
            }
            //Check if the op was canceled with error
            if (op.getStatus().equalsIgnoreCase("E"))
            {
                opErrorText.setVisibility(View.VISIBLE);
            }
            else
            {
                opErrorText.setVisibility(View.GONE);
            }

            //Check if we can show the finished date
            double finishedMillis = op.getFinishedDate();
            if (finishedMillis > 0 && op.getStatus().equalsIgnoreCase("F"))
            {
                Calendar calendar = Calendar.getInstance(Locale.ENGLISH);
                calendar.setTimeInMillis((long) finishedMillis * 1000L);
                String date = DateFormat.format("HH:mm", calendar).toString();
                String date2 = DateFormat.format("dd/MM", calendar).toString();
                String finalText = date + " " + date2;
                finishedDate.setText(finalText);
                finishedDateView.setVisibility(View.VISIBLE);
            }
            else
            {
                finishedDateView.setVisibility(View.GONE);
            }

            //Add the view to the op view
            holder.opView.addView(newItem);
        }

        //Set the bot status
        int botStatusColor = 0;
        SpannableStringBuilder stText = new SpannableStringBuilder("");
        SpannableStringBuilder stException = new SpannableStringBuilder("");

        int selOp = item.getCurrentOperationIndex() + 1;

        //Text according the bot state
        switch (item.getStatus())
        {
            case -1:
                stText.append(context.getString(R.string.waiting_at_op) + " " + selOp);

                botStatusColor = 0;
                break;
            case 0:
                stText.append(context.getString(R.string.waiting_at_op) + " " + selOp);

                botStatusColor = 0;
                break;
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

        if (botStatusColor > 0)
        {
            //Set the color to the text
            int start = 0;
            int end = stText.toString().length();
            stText.setSpan(new ForegroundColorSpan(resolveThemeColor(context, botStatusColor)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        //Set the operations results
        int start = 0;
        int end = stText.toString().length();

        double currentTotal = 0;
        for (RenteNixOperationItem op : operationList)
        {
            boolean opIsBuyType = (op.getType() == 0 ||
                    op.getType() == 3 ||
                    op.getType() == 5);

            if (op.getStatus().equalsIgnoreCase("F"))
            {
                double amount = op.getAveragePrice();
                double units = op.getUnits();
                if (amount > 0)
                {
                    double opTotal;
                    if (item.getAccountType().equalsIgnoreCase("FUT_COIN_M"))
                    {
                        opTotal = (units * item.getContractValue()) / amount;
                    }
                    else
                    {
                        isFuturesAccount(item.getAccountType());
                        opTotal = (units * amount);
                    }

                    if (opIsBuyType)
                    {
                        opTotal = -opTotal;
                    }
                    currentTotal += opTotal;
                }
            }
        }
        String resultText = "";
        if (item.getAccountType().equalsIgnoreCase("FUT_COIN_M"))
        {
            resultText = (formatAmountPadded(currentTotal, 2) + " " + stripParenthetical(currencySymbol));
        }
        else
        {
            isFuturesAccount(item.getAccountType());
            resultText = (formatAmountPadded(currentTotal, 2) + " " + marketSymbol);
        }

        stException.append(resultText);
        start = 0;
        end = resultText.length();
        stException.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        if (item.isPausedByUser())
        {
            stText.clear();
            stText.append(context.getString(R.string.paused_by_user));
        }

        if (!stException.toString().isEmpty())
        {
            holder.resultStatusText.setText(stException);
            holder.resultStatusView.setVisibility(View.VISIBLE);
        }
        else
        {
            holder.resultStatusView.setVisibility(View.GONE);
        }

        holder.resumeStatusText.setText(stText);
        holder.activeActionsView.setVisibility(View.GONE);
        holder.activeInfoView.setVisibility(View.GONE);

        //Show the chart view
        holder.chartContainerView.setVisibility(View.VISIBLE);

        bindChart(item, holder);
        //Hide the price offset info
        holder.offsetView.setVisibility(View.GONE);

        if (item.getLastValue() != 0)
        {
            holder.lastValueLabel.setText(MarketFormatUtils.formatFullAmount(item.getLastValue()));
        }
        else
        {
            holder.lastValueLabel.setText("-");
        }
        holder.currencyView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                if (listener != null)
                {
                    listener.onDetailsClick(item);
                }
            }
        });
        holder.containerView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                if (listener != null)
                {
                    listener.onDetailsClick(item);
                }
            }
        });
        holder.optionsIcon.setVisibility(View.GONE);
        holder.optionsIcon.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                if (listener != null)
                {
                    Context wrapper = new ContextThemeWrapper(context, R.style.PopupMenuStyle);
                    PopupMenu popup = new PopupMenu(wrapper, holder.optionsIcon);
                    popup.inflate(R.menu.trading_bot_finished_item_menu);
                    popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener()
                    {
                        @Override
                        public boolean onMenuItemClick(MenuItem item1)
                        {
                            switch (item1.getItemId())
                            {
                                case R.id.delete:
                                {
                                    if (listener != null)
                                    {
                                        listener.onDeleteClick(item);
                                    }
                                }
                                break;
                                case R.id.recreate:
                                {
                                    if (listener != null)
                                    {
                                        listener.onRecreateClick(item);
                                    }
                                }
                                break;
                                case R.id.restart:
                                {
                                    if (listener != null)
                                    {
                                        listener.onRestartClick(item);
                                    }
                                }
                                break;
                            }
                            return true;
                        }
                    });
                    if (popup.getMenu() != null)
                    {
                        popup.show();
                    }
                }
            }
        });

        //Show the summary of previous repeats if enabled
        holder.repeatIcon.setVisibility(View.GONE);
        holder.notifIcon.setVisibility(View.GONE);
        if (repeatEnabled)
        {
            if (item.getRepeatHistory() != null && !item.getRepeatHistory().isEmpty())
            {
                String[] times2 = item.getRepeatHistory().split("#");
                int completed2 = times2.length;
                double accProfit = item.getAccumulatedProfit();
                isFuturesAccount(item.getAccountType());

                holder.resumeAggregateView.setVisibility(View.VISIBLE);
                //Set the repeat count
                SpannableStringBuilder stSummary = new SpannableStringBuilder("");

                stSummary.append(context.getString(R.string.previously_completed) + " " + completed2 + " " + context.getString(R.string.times).toLowerCase());
                //First value
                int st2 = new String(context.getString(R.string.previously_completed) + " ").length();
                int en3 = st2 + String.valueOf(completed2).length();
                stSummary.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorPrimary)), st2, en3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                holder.aggregateCountText.setText(stSummary);

                //Set the profit value
                stSummary = new SpannableStringBuilder("");

                String totalProfitText2 = MarketFormatUtils.formatFullAmount(accProfit) + " " + marketSymbol;
                String totalMessage2 = context.getString(R.string.previously_total_profit);

                stSummary.append(totalMessage2 + " " + totalProfitText2);

                //First value
                st2 = new String(totalMessage2 + " ").length();
                en3 = st2 + totalProfitText2.length();
                stSummary.setSpan(new StyleSpan(Typeface.BOLD), st2, en3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                holder.aggregateProfitText.setText(stSummary);

                //Set the click listener
                holder.aggregateInfoIcon.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View view)
                    {
                        if (listener != null)
                        {
                            listener.onStatsClick(item);
                        }
                    }
                });
            }
            else
            {
                holder.resumeAggregateView.setVisibility(View.GONE);
            }
        }
        else
        {
            holder.repeatIcon.setVisibility(View.GONE);
            holder.notifIcon.setVisibility(View.GONE);

            holder.resumeAggregateView.setVisibility(View.GONE);
        }

        //Show/hide the link to the broker bots
        if (item.isBroker())
        {
            holder.brokerView.setVisibility(View.VISIBLE);
            holder.seeBrokerBots.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    if (listener != null)
                    {
                        listener.onBrokerClick(item);
                    }
                }
            });
        }
        else
        {
            holder.brokerView.setVisibility(View.GONE);
        }
    }

}
