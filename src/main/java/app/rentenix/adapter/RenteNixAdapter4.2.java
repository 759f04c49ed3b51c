package app.rentenix.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.format.DateFormat;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.PopupMenu;
import androidx.appcompat.widget.SwitchCompat;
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
import app.util.TradingConstants;
import app.core.UserPrefs;

public class RenteNixAdapter4 extends ActiveBotAdapter {
    private ArrayList items;
    private Context context;
    private boolean loaderShown;
    private boolean keepLoader;
    private SimpleDateFormat dateFormat;
    private DecimalFormat amountFormat;
    DecimalFormat amountFormat2;
    private DecimalFormat priceFormat;
    private DecimalFormat priceFormat2;
    private boolean compactMode;
    private boolean repeatEnabled;
    private boolean notificationsEnabled;
    private PopupWindow popupWindow;
    private ActiveBotAdapter.ActiveBotListener listener;

    /**
     * Binds one bot card. Every view the card can show is set to VISIBLE or GONE on each call,
     * because the holder is recycled and would otherwise keep the state of the bot it showed last.
     * A null item leaves the holder untouched.
     */
    private void bindItem(BotViewHolder holder, RenteNixItem item, int position)
    {
        if (item != null)
        {
            // Labels are read once per bind and uppercased here, so the span offsets below are
            // measured against these exact strings. If you change the casing or wording in one
            // place, change it in every place that measures it.
            String ifString = context.getString(R.string.if_label).toUpperCase();

            String atString = context.getString(R.string.at).toUpperCase();

            String buyPriceString = context.getString(R.string.buy_price).toUpperCase();

            String sellPriceString = context.getString(R.string.sell_price).toUpperCase();

            context.getString(R.string.stop_price).toUpperCase();

            context.getString(R.string.price).toUpperCase();

            String bidString = context.getString(R.string.bid).toUpperCase();

            String askString = context.getString(R.string.ask).toUpperCase();

            String unitsString = context.getString(R.string.units).toUpperCase();

            String stopString = context.getString(R.string.stop).toUpperCase();

            String pendingString = context.getString(R.string.pending).toUpperCase();

            String totalString = context.getString(R.string.total_text).toUpperCase();

            String topBidTitle = context.getString(R.string.top_bid);

            String lowAskTitle = context.getString(R.string.low_ask);

            // Error takes priority over paused, and paused over running. A bot that has an error
            // and is also paused shows red.
            int textStatusColor = ContextCompat.getColor(context, R.color.positive_green);
            if (item.hasError()) {
                textStatusColor = ContextCompat.getColor(context,R.color.negative_red);
            } else if (item.isPaused()) {
                textStatusColor = ContextCompat.getColor(context,R.color.paused_yellow);
            }

            holder.titleText.setTextColor(textStatusColor);

            //SOURCE SIGNAL DATA
            LinkGroup linkGroup = item.getLinkGroup();
            // The popup and the click listener are created only when a link group exists. The else
            // branch hides the icon, so a recycled holder does not keep showing the previous bot's
            // signal.
            if (linkGroup != null) {
                holder.signalContainer.setVisibility(View.VISIBLE);
                holder.signalIcon.setVisibility(View.VISIBLE);

                Glide.with(context)
                        .load(linkGroup.getImageUrl())
                        .apply(RequestOptions.circleCropTransform())
                        .into(holder.signalIcon);

                holder.signalIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A new PopupWindow is built on every tap and is not stored in the
                        // adapter's popupWindow field. Closing it relies on the outside-touch
                        // setting below.
                        PopupWindow popupWindow = new PopupWindow(contextOf(RenteNixAdapter4.this));
                        LayoutInflater inflater = (LayoutInflater) contextOf(RenteNixAdapter4.this).getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                        View popupView = inflater.inflate(R.layout.popup_content, null);
                        popupWindow.setContentView(popupView);

                        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
                        popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
                        // Outside-touch dismissal only takes effect on some platform levels when a
                        // background drawable is set. That is why setBackgroundDrawable is called
                        // before the popup is shown.
                        popupWindow.setOutsideTouchable(true);
                        popupWindow.setFocusable(true);

                        // linkGroup is captured from this bind. If the holder is rebound to
                        // another bot, the new bind replaces this listener.
                        String signalName = linkGroup.getName();
                        String info = String.format(contextOf(RenteNixAdapter4.this).getString(R.string.bot_signal_created_info_text), signalName);

                        TextView infoTextView = popupView.findViewById(butterknife.R.id.info);
                        infoTextView.setText(info);

                        popupWindow.setBackgroundDrawable(new BitmapDrawable());
                        popupWindow.showAsDropDown(holder.signalIcon);
                    }
                });
            } else {
                // INVISIBLE keeps the container's space in the layout, while the icon itself is
                // GONE. This keeps neighbouring views from shifting between bots with and without
                // a signal.
                holder.signalContainer.setVisibility(View.INVISIBLE);
                holder.signalIcon.setVisibility(View.GONE);
            }

            //ACCOUNT DATA
            String accountName = item.getAccountName();
            if(accountName != null && !accountName.isEmpty()){
                // Names longer than 15 characters are cut to 14 characters plus a dot, so the
                // result is still 15 characters. Example: a 20-character name becomes its first 14
                // characters followed by ".". A name of exactly 15 characters is left as is.
                if (accountName.length() > 15){
                    accountName = accountName.substring(0, 14) + ".";
                }
                holder.accountNameText.setText(accountName);
                holder.accountContainer.setVisibility(View.VISIBLE);
            } else {
                holder.accountContainer.setVisibility(View.GONE);
            }
            if (item.isFlagged()) {
                holder.flagIcon.setVisibility(View.VISIBLE);
            } else {
                holder.flagIcon.setVisibility(View.GONE);
            }

            //ACCOUNT TYPE
            if (item.getAccountType() != null && ExchangeFuturesList.ACCOUNT_TYPES.length > 1) {
                if(item.getAccountType().equalsIgnoreCase("EXCHANGE")) {
                    holder.exchangeBadge.setVisibility(View.VISIBLE);
                    holder.marginBadge.setVisibility(View.GONE);
                    holder.futuresBadge.setVisibility(View.GONE);
                } else if (item.getAccountType().equalsIgnoreCase("MARGIN")) {
                    holder.exchangeBadge.setVisibility(View.GONE);
                    holder.marginBadge.setVisibility(View.VISIBLE);
                    holder.marginText.setText(context.getString(R.string.margin));
                    holder.futuresBadge.setVisibility(View.GONE);
                } else if (item.getAccountType().equalsIgnoreCase("MARGIN_ISO")) {
                    holder.exchangeBadge.setVisibility(View.GONE);
                    holder.marginBadge.setVisibility(View.VISIBLE);
                    holder.marginText.setText(context.getString(R.string.margin_iso));
                    holder.futuresBadge.setVisibility(View.GONE);
                } else if (item.getAccountType().equalsIgnoreCase("FUTURES")) {
                    holder.exchangeBadge.setVisibility(View.GONE);
                    holder.marginBadge.setVisibility(View.GONE);
                    holder.futuresBadge.setVisibility(View.VISIBLE);
                    holder.futuresText.setText(context.getString(R.string.futures));
                } else if (item.getAccountType().equalsIgnoreCase("FUT_COIN_M")) {
                    holder.exchangeBadge.setVisibility(View.GONE);
                    holder.marginBadge.setVisibility(View.GONE);
                    holder.futuresBadge.setVisibility(View.VISIBLE);
                    holder.futuresText.setText(context.getString(R.string.futures_coin_m_short));
                } else {
                    holder.exchangeBadge.setVisibility(View.GONE);
                    holder.marginBadge.setVisibility(View.GONE);
                    holder.futuresBadge.setVisibility(View.GONE);
                }
            } else {
                holder.exchangeBadge.setVisibility(View.GONE);
                holder.marginBadge.setVisibility(View.GONE);
                holder.futuresBadge.setVisibility(View.GONE);
            }


            String currencyBase = item.getBaseCurrency();
            String currencyCounter = item.getQuoteCurrency();

            // The ask/bid containers are switched only when the current index points inside the
            // operation list. If it does not, or the list is null, their visibility is left as the
            // recycled holder had it.
            int currentOp = item.getCurrentOperationIndex();
            if (item.getOperations() != null && item.getOperations().size() > currentOp) {
                RenteNixOperationItem op = (RenteNixOperationItem) item.getOperations().get(currentOp);
                // A buy-side operation shows the ask price, and a sell-side operation shows the
                // bid price.
                if (op.isBuySide()) {
                    holder.askContainer.setVisibility(View.VISIBLE);
                    holder.bidContainer.setVisibility(View.GONE);
                } else {
                    holder.askContainer.setVisibility(View.GONE);
                    holder.bidContainer.setVisibility(View.VISIBLE);
                }
            }

            bindChart(item,holder);

            // A target type of -1 means there is no first target. Types 0, 3 and 5 use the green
            // buy titles, and types 1, 2 and 4 use the red sell titles. Any other value gets an
            // empty title, shown as just ":", and keeps the recycled colour because color stays 0.
            if(item.getFirstTargetType()!=-1) {

                holder.firstTargetContainer.setVisibility(View.VISIBLE);
                String titleString = "";
                int color = 0;
                if (item.getFirstTargetType()==0) {
                    titleString = context.getString(R.string.buy_title_initial);
                    color = ContextCompat.getColor(context, R.color.positive_green);
                } else if (item.getFirstTargetType()==1) {
                    titleString = context.getString(R.string.sell_title_initial);
                    color = ContextCompat.getColor(context,R.color.negative_red);
                }
                else if (item.getFirstTargetType()==3) {
                    titleString = context.getString(R.string.buy_stop_title_initial);
                    color = ContextCompat.getColor(context, R.color.positive_green);
                }
                else if (item.getFirstTargetType()==2) {
                    titleString = context.getString(R.string.stop_loss_title_initial);
                    color = ContextCompat.getColor(context,R.color.negative_red);
                } else if (item.getFirstTargetType()==5) {
                    titleString = context.getString(R.string.trailing_buy_title_initial);
                    color = ContextCompat.getColor(context, R.color.positive_green);
                }
                else if (item.getFirstTargetType()==4) {
                    titleString = context.getString(R.string.trailing_sell_title_initial);
                    color = ContextCompat.getColor(context,R.color.negative_red);

                }

                titleString = titleString + ":";
                holder.firstTargetTitle.setText(titleString);
                // A color of 0 means no case matched. In that case the title keeps its previous
                // text colour instead of being set to transparent.
                if(color != 0) {
                    holder.firstTargetTitle.setTextColor(color);
                }

                // A status of -1 means the bot is still initializing. In that state, and while
                // either ask or bid is not positive, the distance shows "-" because no meaningful
                // distance can be computed yet.
                boolean isInitializing = (item.getStatus() == -1);

                if (item.getAskPrice() > 0 && item.getBidPrice()>0 && !isInitializing) {
                    double trailing = item.getFirstTargetDistance();
                    String trailingString = "";
                    // Zero counts as upward. The value is always printed as an absolute value with
                    // two decimals in the US locale, so the separator is a dot on every device.
                    // Example: -0.456 is shown as the down marker followed by "0.46".
                    if (trailing >= 0) {
                        trailingString = "\u25B2"+String.format(TradingConstants.LocaleConstants.US_LOCALE,"%.2f", Math.abs(trailing));
                    } else {
                        trailingString = "\u25BC"+String.format(TradingConstants.LocaleConstants.US_LOCALE,"%.2f",  Math.abs(trailing));
                    }
                    holder.firstTargetDistance.setText(trailingString);
                    // The near icon appears when the target is less than 1 unit of distance away
                    // in either direction. Exactly 1.00 does not count as near.
                    if (Math.abs(trailing) < 1){
                        holder.firstTargetNearIcon.setVisibility(View.VISIBLE);
                    }else{
                        holder.firstTargetNearIcon.setVisibility(View.GONE);
                    }
                } else {
                    holder.firstTargetDistance.setText("-");
                    holder.firstTargetNearIcon.setVisibility(View.GONE);
                }

            } else {
                holder.firstTargetContainer.setVisibility(View.GONE);
            }

            // This mirrors the first-target block, using the same type-to-title and type-to-colour
            // mapping.
            if (item.getSecondTargetType() != -1) {
                holder.secondTargetContainer.setVisibility(View.VISIBLE);
                String titleString = "";
                int color = 0;
                if (item.getSecondTargetType()==0) {
                    titleString = context.getString(R.string.buy_title_initial);
                    color = ContextCompat.getColor(context, R.color.positive_green);
                } else if (item.getSecondTargetType()==1) {
                    titleString = context.getString(R.string.sell_title_initial);
                    color = ContextCompat.getColor(context,R.color.negative_red);
                }
                else if (item.getSecondTargetType()==3) {
                    titleString = context.getString(R.string.buy_stop_title_initial);
                    color = ContextCompat.getColor(context, R.color.positive_green);
                }
                else if (item.getSecondTargetType()==2) {
                    titleString = context.getString(R.string.stop_loss_title_initial);
                    color = ContextCompat.getColor(context,R.color.negative_red);
                } else if (item.getSecondTargetType()==5) {
                    titleString = context.getString(R.string.trailing_buy_title_initial);
                    color = ContextCompat.getColor(context, R.color.positive_green);
                }
                else if (item.getSecondTargetType()==4) {
                    titleString = context.getString(R.string.trailing_sell_title_initial);
                    color = ContextCompat.getColor(context,R.color.negative_red);

                }
                titleString = titleString + ":";
                holder.secondTargetTitle.setText(titleString);

                if(color != 0) {
                    holder.secondTargetTitle.setTextColor(color);
                }

                boolean isInitializing = (item.getStatus() == -1);
                if (item.getAskPrice() > 0 && item.getBidPrice()>0 && !isInitializing) {
                    double stop = item.getSecondTargetDistance();
                    String stopDistanceString = "";
                    if (stop >= 0) {
                        stopDistanceString = "\u25B2"+String.format(TradingConstants.LocaleConstants.US_LOCALE,"%.2f", Math.abs(stop));
                    } else {
                        stopDistanceString = "\u25BC"+String.format(TradingConstants.LocaleConstants.US_LOCALE,"%.2f", Math.abs(stop));
                    }
                    holder.secondTargetDistance.setText(stopDistanceString);
                    if (Math.abs(stop) < 1) {
                        holder.secondTargetNearIcon.setVisibility(View.VISIBLE);
                    } else {
                        holder.secondTargetNearIcon.setVisibility(View.GONE);
                    }
                } else {
                    // Unlike the first target, this branch does not reset secondTargetNearIcon. A
                    // recycled holder may keep the icon's previous visibility here.
                    holder.secondTargetDistance.setText("-");
                }

            } else {
                holder.secondTargetContainer.setVisibility(View.GONE);
            }

            // Profit is shown only when the item allows it and at least one of the base or quote
            // profits is positive. A bot with only losses on both sides hides the whole block.
            if (item.isProfitShown() && (item.getBaseProfit() > 0 || item.getQuoteProfit() > 0)) {
                holder.profitContainer.setVisibility(View.VISIBLE);
                double rate = item.getProfitPercent();
                // The bar length is |rate| × 10, clamped to the range [5, 100]. Examples: 3% gives
                // 30; 0.2% gives 2, which is raised to 5 so the bar stays visible; 25% gives 250,
                // which is capped at 100.
                double r = (Math.abs(rate)) / 10;
                r = r * 100;
                r = Math.max(r, 5);
                r = Math.min(r, 100);

                String chartTitle;
                if (rate >= 0) {
                    holder.lossTextBar.setVisibility(View.GONE);
                    holder.lossBar.setVisibility(View.GONE);
                    holder.profitBar.setVisibility(View.VISIBLE); holder.profitTextBar.setVisibility(View.VISIBLE);
                    chartTitle = context.getString(R.string.profit);
                    holder.profitBar.setProgress((float)r); holder.profitTextBar.setProgress((float)r);
                    // At 100% or more the bar maximum shrinks from 180 to 170, so a capped bar of
                    // 100 fills a larger share of the track.
                    if (rate >= 100) {
                        holder.profitBar.setMax(170); holder.profitTextBar.setMax(170);
                    } else if (rate >= 1000) {
                        holder.lossBar.setMax(190); holder.lossTextBar.setMax(190);
                    } else {
                        holder.profitBar.setMax(180); holder.profitTextBar.setMax(180);
                    }
                    // The plus sign is added by hand for gains. For losses, the minus sign comes
                    // from the formatted value itself.
                    String rateStr = "+" + String.format(TradingConstants.LocaleConstants.US_LOCALE,"%.2f",rate) + "%";
                    holder.profitTextBar.setProgressText(rateStr);
                } else {
                    holder.lossTextBar.setVisibility(View.VISIBLE); holder.lossBar.setVisibility(View.VISIBLE);
                    holder.profitBar.setVisibility(View.GONE); holder.profitTextBar.setVisibility(View.GONE);
                    chartTitle = context.getString(R.string.loss);
                    holder.lossBar.setProgress((float)r); holder.lossTextBar.setProgress((float)r);
                    // At -100% or below, the loss bar maximum drops to 170, matching the profit
                    // side.
                    if (rate <= -100) {
                        holder.lossBar.setMax(170); holder.lossTextBar.setMax(170);
                    } else if (rate <= -1000) {
                        holder.lossBar.setMax(190); holder.lossTextBar.setMax(190);
                    } else {
                        holder.lossBar.setMax(180); holder.lossTextBar.setMax(180);
                    }
                    String rateStr = String.format(TradingConstants.LocaleConstants.US_LOCALE,"%.2f",rate) + "%";
                    holder.lossTextBar.setProgressText(rateStr);
                }
                holder.profitTitle.setText(chartTitle);
            } else {

                holder.profitContainer.setVisibility(View.GONE);
            }

            //HEADER DATA
            int opNumber = item.getCurrentOperationIndex() + 1;

            // iconName stays empty when the base currency is null. An empty name still goes
            // through the night-mode checks and the icon path builder.
            String iconName = "";
            if (item.getBaseCurrency() != null) {
                iconName = item.getBaseCurrency();
                if(ExchangeFuturesList.EMPTY_LIST.length > 0){
                    iconName = MarketFormatUtils.removeCurrencyCodes(iconName);
                }
                // This removes the quote currency when it ends the base name. replace removes
                // every occurrence, not only the trailing one. getQuoteCurrency must not be null
                // here, or endsWith throws.
                if (iconName.endsWith(item.getQuoteCurrency())) {
                    iconName = iconName.replace(item.getQuoteCurrency(),"");
                }
                if (iconName.contains("(")&& iconName.contains(")")){
                    iconName = MarketFormatUtils.stripParenthetical(iconName);
                }
                // XBT is mapped to BTC before lowercasing, so both codes share one icon.
                iconName = iconName.replace("XBT","BTC");
                iconName = iconName.toLowerCase();
                if(iconName!=null && !iconName.isEmpty()) {
                    char firstChar = iconName.charAt(0);
                    // A leading underscore is added when the name starts with a digit, because
                    // Android resource names cannot begin with a digit. Example: "1inch" becomes
                    // "_1inch".
                    if (Character.isDigit(firstChar)) {
                        iconName = "_" + iconName;
                    }
                }
            }
            // In night mode, EUR and USD switch to white icon variants. The check runs after
            // lowercasing, which is why the comparison ignores case.
            if (iconName.equalsIgnoreCase("EUR") && UserPrefs.getInstanceWithContext(context).isNightModeEnabled()) {
                iconName = "eur_w";
            } else if (iconName.equalsIgnoreCase("USD") && UserPrefs.getInstanceWithContext(context).isNightModeEnabled()) {
                iconName = "usd_w";
            }
            String imgUrl = MarketFormatUtils.buildCoinIconPath(iconName,context);

            Glide.with(context).
                    load(imgUrl).
                    listener(new RequestListener(){

                        @Override
                        public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                            return handleResourceReady((Drawable) resource, model, target, dataSource, isFirstResource);
                        }

                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
                            holder.coinIcon.setVisibility(View.GONE);
                            return false;
                        }

                        public boolean handleResourceReady(Drawable resource, Object model, Target target, DataSource dataSource, boolean isFirstResource){
                            holder.coinIcon.setVisibility(View.VISIBLE);
                            return false;
                        }
                    }).into(holder.coinIcon);
            holder.baseCurrencyText.setText(currencyBase);
            holder.quoteCurrencyText.setText(currencyCounter);

            String startingDateString = context.getString(R.string.start) + " ";
            // The start timestamp is in seconds. The cast to long happens before the
            // multiplication by 1000, so fractional seconds are dropped. Example: 1700000000.9
            // becomes 1700000000000 ms.
            double startingDateMilliseconds = item.getStartTimestamp();
            if (startingDateMilliseconds > 0) {
                // Locale.ENGLISH fixes the calendar rules. The HH:mm and dd/MM/yyyy patterns give
                // a 24-hour time on the first line and the date on the second.
                Calendar calendar = Calendar.getInstance(Locale.ENGLISH);
                calendar.setTimeInMillis((long) startingDateMilliseconds * 1000);
                String hourString = DateFormat.format("HH:mm", calendar).toString();
                startingDateString = startingDateString + hourString + "\n";
                String dateString = DateFormat.format("dd/MM/yyyy", calendar).toString();
                startingDateString = startingDateString + dateString;
                holder.startDateText.setText(startingDateString);
                holder.startDateText.setVisibility(View.VISIBLE);
            } else {
                holder.startDateText.setVisibility(View.GONE);
            }

            //SHOW OPERATIONS
            ArrayList<RenteNixOperationItem> ops = item.getOperations();

            // All three containers are cleared before rows are added, because a recycled holder
            // still holds the previous bot's operation rows and circles.
            holder.allOperationsContainer.removeAllViews();
            holder.currentOperationContainer.removeAllViews();
            holder.operationTypesContainer.removeAllViews();

            // i tracks the operation's position so it can be compared with the current operation
            // index. It must be incremented once at the end of every loop pass.
            int i=0;
            for (RenteNixOperationItem op : ops) {

                LayoutInflater opInflater = LayoutInflater.from(context);
                View opLayout =  opInflater.inflate(R.layout.trading_bot_item_new_row_op_v2_rd_layout, null);

                TextView opTitleIndex =  opLayout.findViewById(R.id.opTitleIndex);

                TextView opTitle = opLayout.findViewById(R.id.opTitle);
                TextView opStatus = opLayout.findViewById(R.id.opStatus);
                TextView trailingOpStatus = opLayout.findViewById(R.id.trailingOpStatus);

                View leverageView = opLayout.findViewById(R.id.leverageView);
                TextView leverageValue = opLayout.findViewById(R.id.leverageValue);

                View finishedDateView = opLayout.findViewById(R.id.finishedDateView);
                TextView finishedDate = opLayout.findViewById(R.id.finishedDate);
                ImageView statusIcon = opLayout.findViewById(R.id.statusIcon);

                TextView typeLabel = opLayout.findViewById(R.id.typeLabel);

                View opResultContainer = opLayout.findViewById(R.id.opResultContainer);
                TextView opResult =  opLayout.findViewById(R.id.opResult);
                boolean isBuy = false;
                // Types 0, 3 and 5 are treated as buys and everything else as sells. This decides
                // the title colour, the ASK/BID label and the "bought"/"sold" wording.
                if (op.getType() == 0 || op.getType() == 3 || op.getType() == 5) {
                    isBuy = true;
                }

                String closeInfo = "";
                if (op.isClose()) closeInfo = " (" + context.getString(R.string.close_short).toUpperCase() + ")";

                String moveStopInfo = "";
                if (op.isMoveStop()) moveStopInfo = " (" + context.getString(R.string.move_short).toUpperCase() + ")";

                String opTitleString = "";
                String trailingEarlyOrdersInfo = "";
                // The title includes the close marker, and for stop types also the move marker.
                // Several span offsets below assume the title starts with the plain title string,
                // followed immediately by closeInfo.
                if (op.getType() == 0) {
                    opTitleString = context.getString(R.string.trading_bot_buy_title) + closeInfo;
                    context.getString(R.string.trading_bot_buy_title);
                } else if (op.getType() == 1) {
                    opTitleString = context.getString(R.string.trading_bot_sell_title) + closeInfo;
                    context.getString(R.string.trading_bot_sell_title);
                } else if (op.getType() == 2) {
                    opTitleString = context.getString(R.string.trading_bot_stoploss_title) + closeInfo + moveStopInfo;
                    context.getString(R.string.trading_bot_sell_title);
                } else if (op.getType() == 3) {
                    opTitleString = context.getString(R.string.trading_bot_buystop_title) + closeInfo + moveStopInfo;
                    context.getString(R.string.trading_bot_buy_title);
                } else if (op.getType() == 4) {

                    if (op.hasEarlyOrders()) trailingEarlyOrdersInfo = " (" + context.getString(R.string.trading_bot_early_orders_short_title) + ")";

                    String trailingConcurrentOpInfo = "";
                    // Concurrency is marked only when getConcurrent equals "T", ignoring case.
                    // Comparing from the literal side means a null value is treated as not
                    // concurrent instead of throwing.
                    if (("T").equalsIgnoreCase(op.getConcurrent())) trailingConcurrentOpInfo = " (" + context.getString(R.string.trading_bot_concurrent_operation_short_title) + ")";

                    opTitleString = context.getString(R.string.trading_bot_trailing_sell_short_title) + closeInfo + trailingEarlyOrdersInfo + trailingConcurrentOpInfo + "\n" + context.getString(R.string.trading_bot_trigger_price_title);
                    context.getString(R.string.trading_bot_trailing_sell_title);
                }else if (op.getType() == 5) {

                    if (op.hasEarlyOrders()) trailingEarlyOrdersInfo = " (" + context.getString(R.string.trading_bot_early_orders_short_title) + ")";

                    String trailingConcurrentOpInfo = "";
                    if (("T").equalsIgnoreCase(op.getConcurrent())) trailingConcurrentOpInfo = " (" + context.getString(R.string.trading_bot_concurrent_operation_short_title) + ")";

                    opTitleString = context.getString(R.string.trading_bot_trailing_buy_short_title) + closeInfo + trailingEarlyOrdersInfo + trailingConcurrentOpInfo + "\n" + context.getString(R.string.trading_bot_trigger_price_title);
                    context.getString(R.string.trading_bot_trailing_buy_title);
                }

                // This is the letter badge. The current operation always uses the "current"
                // background. Other operations use filled for "F", discarded for "D", and a plain
                // background otherwise. getStatus must not be null here.
                if (op.getType() == 0) {
                    typeLabel.setText(context.getString(R.string.buy_title_initial));
                    if (i == item.getCurrentOperationIndex()) {
                        typeLabel.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_op_type_buy_current_background));
                    } else {
                        if (op.getStatus().equalsIgnoreCase("F")) {
                            typeLabel.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_op_type_buy_filled_background));
                        } else if (op.getStatus().equalsIgnoreCase("D")) {
                            typeLabel.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_op_type_buy_discarded_background));
                        } else {
                            typeLabel.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_op_type_buy_background));
                        }
                    }
                } else if (op.getType() == 3) {
                    typeLabel.setText(context.getString(R.string.buy_stop_title_initial));
                    if (i == item.getCurrentOperationIndex()) {
                        typeLabel.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_op_type_buy_current_background));
                    } else {
                        if (op.getStatus().equalsIgnoreCase("F")) {
                            typeLabel.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_op_type_buy_filled_background));
                        } else if (op.getStatus().equalsIgnoreCase("D")) {
                            typeLabel.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_op_type_buy_discarded_background));
                        } else {
                            typeLabel.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_op_type_buy_background));
                        }
                    }
                } else if (op.getType() == 5) {
                    typeLabel.setText(context.getString(R.string.trailing_buy_title_initial));
                    if (i == item.getCurrentOperationIndex()) {
                        typeLabel.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_op_type_buy_current_background));
                    } else {
                        if (op.getStatus().equalsIgnoreCase("F")) {
                            typeLabel.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_op_type_buy_filled_background));
                        } else if (op.getStatus().equalsIgnoreCase("D")) {
                            typeLabel.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_op_type_buy_discarded_background));
                        } else {
                            typeLabel.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_op_type_buy_background));
                        }
                    }
                } else if (op.getType() == 1) {
                    typeLabel.setText(context.getString(R.string.sell_title_initial));
                    if (i == item.getCurrentOperationIndex()) {
                        typeLabel.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_op_type_sell_current_background));
                    } else {
                        if (op.getStatus().equalsIgnoreCase("F")) {
                            typeLabel.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_op_type_sell_filled_background));
                        } else if (op.getStatus().equalsIgnoreCase("D")) {
                            typeLabel.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_op_type_sell_discarded_background));
                        } else {
                            typeLabel.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_op_type_sell_background));
                        }
                    }
                } else if (op.getType() == 2) {
                    typeLabel.setText(context.getString(R.string.stop_loss_title_initial));
                    if (i == item.getCurrentOperationIndex()) {
                        typeLabel.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_op_type_sell_current_background));
                    } else {
                        if (op.getStatus().equalsIgnoreCase("F")) {
                            typeLabel.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_op_type_sell_filled_background));
                        } else if (op.getStatus().equalsIgnoreCase("D")) {
                            typeLabel.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_op_type_sell_discarded_background));
                        } else {
                            typeLabel.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_op_type_sell_background));
                        }
                    }
                } else if (op.getType() == 4) {
                    typeLabel.setText(context.getString(R.string.trailing_sell_title_initial));
                    if (i == item.getCurrentOperationIndex()) {
                        typeLabel.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_op_type_sell_current_background));
                    } else {
                        if (op.getStatus().equalsIgnoreCase("F")) {
                            typeLabel.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_op_type_sell_filled_background));
                        } else if (op.getStatus().equalsIgnoreCase("D")) {
                            typeLabel.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_op_type_sell_discarded_background));
                        } else {
                            typeLabel.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_op_type_sell_background));
                        }
                    }
                } else {
                    // An unknown operation type hides the badge. Nothing in this row sets it back
                    // to VISIBLE, which is safe only because each row is newly inflated.
                    typeLabel.setText("");
                    typeLabel.setVisibility(View.GONE);
                }

                // If no quantity is set yet, the requested quantity is shown instead.
                double quantity = op.getQuantity();
                if (quantity == 0) {
                    quantity = op.getRequestedQuantity();
                }
                double total = op.getTotal();
                // Values go through BigDecimal at scale 10 with HALF_DOWN before formatting, which
                // limits them to ten decimals. Example: 0.123456789049 becomes 0.1234567890 before
                // priceFormat is applied.
                String quantityString = priceFormat.format(new BigDecimal(quantity).setScale(10, RoundingMode.HALF_DOWN));
                String totalString2 = priceFormat.format(new BigDecimal(total).setScale(10, RoundingMode.HALF_DOWN));

                double price = op.getPrice();
                double trigger = op.getTriggerPrice();

                // A relative quantity that has not been resolved yet is shown as a share of a
                // source operation. Example: source index 1 at 50% is shown as "(50% OP2)",
                // because the index is converted to one-based.
                if (op.isRelativeQuantity()) {
                    double tmpQuantity  = op.getQuantity();
                    if (tmpQuantity == 0) {
                        int opIndex = op.getSourceOperationIndex()+1;
                        quantityString = "(" + op.getSourcePercent() + "% " + "OP" + opIndex + ")";
                    } else {
                        quantityString = priceFormat.format(new BigDecimal(tmpQuantity).setScale(10, RoundingMode.HALF_DOWN));
                    }
                } else if (op.getType() == 2 || op.getType() == 3) {
                    quantityString = priceFormat.format(new BigDecimal(op.getQuantity()).setScale(10, RoundingMode.HALF_DOWN));
                }


                String priceString = MarketFormatUtils.formatFullAmount(price);

                // An auto price is shown as reference + percent + suffix. When a resolved price
                // exists, it comes first and the auto part goes in parentheses with the value
                // suffix instead. Example: "1.5 (BID-2%X)", where X is the suffix.
                if (op.isAutoPrice()) {
                    String autoOperationSuffix = op.getAutoSuffix();
                    String pricePrefix = "";
                    if (price > 0) {
                        pricePrefix = priceString + " (";
                        autoOperationSuffix = op.getAutoValueSuffix();
                    }
                    priceString = pricePrefix + op.getPriceReference() + op.getPricePercent() + "%" + autoOperationSuffix;
                    if (price > 0) {
                        priceString = priceString + ")";
                    }
                }

                String triggerString = MarketFormatUtils.formatFullAmount(trigger);

                // The trigger uses the same rule as the price, with its own reference and percent.
                if (op.isAutoPrice()) {
                    String autoOperationSuffix = op.getAutoSuffix();
                    String triggerPrefix = "";
                    if (trigger > 0) {
                        triggerPrefix = triggerString + " (";
                        autoOperationSuffix = op.getAutoValueSuffix();
                    }
                    triggerString = triggerPrefix + op.getTriggerReference() + op.getTriggerPercent() + "%" + autoOperationSuffix;
                    if (trigger > 0) {
                        triggerString = triggerString + ")";
                    }
                }

                opTitleIndex.setText(String.valueOf((i + 1)).toUpperCase() + ". ");

                String limitAmount = MarketFormatUtils.formatFullAmount(op.getLimitAmount());
                String filledPrice = MarketFormatUtils.formatFullAmount(op.getFilledPrice());
                String cinLabel;
                if (isBuy) {
                    cinLabel = context.getString(R.string.ask).toUpperCase();
                } else {
                    cinLabel = context.getString(R.string.bid).toUpperCase();
                }

                // This builds the main row text first and applies spans afterwards. Every offset
                // is the length of the exact prefix that was appended, so any change to the
                // separators in the append calls must be repeated in the matching length
                // calculation.
                SpannableStringBuilder ssbT = new SpannableStringBuilder("");

                if (op.isRelativeQuantity()) {
                    ssbT.append(opTitleString + " " + quantityString + "\n" + ifString + " " + cinLabel + " " + op.getCondition() + " " + triggerString);
                } else {
                    // For non-relative RANGE conditions, the trigger moves to its own line. The
                    // newline becomes part of triggerString, so the bold span below also covers
                    // it.
                    if (op.getCondition().equalsIgnoreCase("RANGE")) {
                        triggerString = "\n" + triggerString;
                    }
                    ssbT.append(opTitleString + " " + quantityString + " " + ifString + " " + cinLabel + " " + op.getCondition() + " " + triggerString);
                }



                if (isBuy) {
                    ssbT.setSpan(new ForegroundColorSpan(MarketFormatUtils.resolveThemeColor(context, R.attr.positiveGreen)), 0, opTitleString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else {
                    ssbT.setSpan(new ForegroundColorSpan(MarketFormatUtils.resolveThemeColor(context, R.attr.negativeRed)), 0, opTitleString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }

                // The quantity is bolded from just after "title " to the end of quantityString.
                // Example: a title of length 8 and a quantity "1.5" give the span [9, 12).
                int startFillBold = new String(opTitleString+" ").length();
                int endFillBold = startFillBold + quantityString.length();
                ssbT.setSpan(new StyleSpan(Typeface.BOLD), startFillBold, endFillBold, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                // The ASK/BID label starts after "title quantity IF ". The separator before IF is
                // a newline for relative quantities and a space otherwise, matching the two append
                // forms above.
                int startTypeColor;
                if (op.isRelativeQuantity()) {
                    startTypeColor = new String(opTitleString + " " + quantityString + "\n" + ifString + " ").length();
                } else {
                    startTypeColor = new String(opTitleString + " " + quantityString + " " + ifString + " ").length();
                }

                ssbT.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context,R.color.colorPrimary)), startTypeColor, startTypeColor + cinLabel.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


                int startTriggerBold;
                if (op.isRelativeQuantity()) {
                    startTriggerBold = new String(opTitleString + " " + quantityString + "\n" + ifString + " " + cinLabel + " " + op.getCondition() + " ").length();
                } else {
                    startTriggerBold = new String(opTitleString + " " + quantityString + " " + ifString + " " + cinLabel + " " + op.getCondition() + " ").length();
                }
                ssbT.setSpan(new StyleSpan(Typeface.BOLD), startTriggerBold, startTriggerBold + triggerString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                // A RANGE condition appends " - top" at the current end, which comes after the
                // trigger, and bolds the whole appended piece, including the dash.
                if (op.getCondition().equalsIgnoreCase("RANGE")){
                    double topRange = op.getRangeTop();
                    String topRangeString = MarketFormatUtils.formatFullAmount(topRange);

                    int startingBoldIndex = ssbT.length();
                    String change = " - " + topRangeString;
                    int endTypeColor = new String(change).length() + startingBoldIndex;
                    ssbT.append(change);
                    ssbT.setSpan(new StyleSpan(Typeface.BOLD), startingBoldIndex, endTypeColor, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                }

                // For type 0 this recolours and bolds only the plain buy title. The close marker
                // right after it is then recoloured primary. These offsets depend on opTitleString
                // starting with exactly that title.
                if (op.getType() == 0) {
                    int startBold = context.getString(R.string.trading_bot_buy_title).length();
                    ssbT.setSpan(new ForegroundColorSpan(MarketFormatUtils.resolveThemeColor(context, R.attr.positiveGreen)), 0, startBold, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    ssbT.setSpan(new StyleSpan(Typeface.BOLD), 0, startBold, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    if (!closeInfo.isEmpty()) {
                        //CLOSE COLOR
                        int startCloseColor = context.getString(R.string.trading_bot_buy_title).length();
                        ssbT.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorPrimary)), startCloseColor, startCloseColor + closeInfo.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }

                    // The price line is added after all offset-based spans of the first part, so
                    // it does not move them.
                    String changeType = "\n" + buyPriceString + ": ";
                    String change = changeType + priceString;
                    ssbT.append(change);

                } else if (op.getType() == 1) {
                    int startBold = context.getString(R.string.trading_bot_sell_title).length();
                    ssbT.setSpan(new ForegroundColorSpan(MarketFormatUtils.resolveThemeColor(context, R.attr.negativeRed)), 0, startBold, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    ssbT.setSpan(new StyleSpan(Typeface.BOLD), 0, startBold, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    if (!closeInfo.isEmpty()) {
                        //CLOSE COLOR
                        int startCloseColor = context.getString(R.string.trading_bot_sell_title).length();
                        ssbT.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorPrimary)), startCloseColor, startCloseColor + closeInfo.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }

                    String changeType = "\n" + sellPriceString + ": ";
                    String change = changeType + priceString;
                    ssbT.append(change);

                } else if (op.getType() == 2) {


                    //CHANGE
                    if (op.getLimitAmount() > 0) {
                        int startBold = context.getString(R.string.trading_bot_stoploss_title).length();
                        ssbT.setSpan(new ForegroundColorSpan(MarketFormatUtils.resolveThemeColor(context, R.attr.negativeRed)), 0, startBold, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                        ssbT.setSpan(new StyleSpan(Typeface.BOLD), 0, startBold, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                        if (!closeInfo.isEmpty()) {
                            //CLOSE COLOR
                            int startCloseColor = context.getString(R.string.trading_bot_stoploss_title).length();
                            ssbT.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorPrimary)), startCloseColor, startCloseColor + closeInfo.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }

                        // startChange is measured from the length before the append, plus the
                        // prefix, so it points at BID inside the new line. ssbT.length() must be
                        // read before append is called.
                        int startChange = ssbT.length() + new String("\n" + sellPriceString + ": ").length();
                        int endChange = startChange + new String(bidString).length();
                        double multiplier = op.getMultiplier();
                        String change = "\n" + sellPriceString + ": " + bidString + " * " + multiplier + " = " + limitAmount;
                        ssbT.append(change);
                        ssbT.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorPrimary)), startChange, endChange, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                        int start = endChange + new String(" * ").length();
                        // The bold covers the multiplier exactly as Java prints the double.
                        // Example: 1.02 prints as "1.02", a span of 4 characters, and 1.0 prints
                        // as "1.0", a span of 3.
                        int end = start + String.valueOf(op.getMultiplier()).length();
                        ssbT.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                        int start3 = end + new String(" = ").length();
                        int end3 = start3 + String.valueOf(limitAmount).length();
                        ssbT.setSpan(new StyleSpan(Typeface.BOLD), start3, end3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


                    } else {

                        int startBold = context.getString(R.string.trading_bot_stoploss_title).length();
                        ssbT.setSpan(new ForegroundColorSpan(MarketFormatUtils.resolveThemeColor(context, R.attr.negativeRed)), 0, startBold, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                        ssbT.setSpan(new StyleSpan(Typeface.BOLD), 0, startBold, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                        if (!closeInfo.isEmpty()) {
                            //CLOSE COLOR
                            int startCloseColor = context.getString(R.string.trading_bot_stoploss_title).length();
                            ssbT.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorPrimary)), startCloseColor, startCloseColor + closeInfo.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }

                        int startChange = ssbT.length() + new String("\n" + sellPriceString + ": ").length();
                        int endChange = startChange + new String(bidString).length();
                        String change = "\n" + sellPriceString + ": " + bidString + " * " + op.getMultiplier();
                        ssbT.append(change);
                        ssbT.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorPrimary)), startChange, endChange, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                        int start = endChange + new String(" * ").length();
                        int end = start + String.valueOf(op.getMultiplier()).length();
                        ssbT.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }

                } else if (op.getType() == 3) {

                    //CHANGE
                    if (op.getLimitAmount() > 0) {
                        int startBold = context.getString(R.string.trading_bot_buystop_title).length();
                        ssbT.setSpan(new ForegroundColorSpan(MarketFormatUtils.resolveThemeColor(context, R.attr.positiveGreen)), 0, startBold, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                        ssbT.setSpan(new StyleSpan(Typeface.BOLD), 0, startBold, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                        if (!closeInfo.isEmpty()) {
                            //CLOSE COLOR
                            int startCloseColor = context.getString(R.string.trading_bot_buystop_title).length();
                            ssbT.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorPrimary)), startCloseColor, startCloseColor + closeInfo.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }

                        int startTriggerChange = ssbT.length() + new String("\n" + buyPriceString + ": ").length();
                        int endTriggerChange = startTriggerChange + new String(askString).length();
                        String change = "\n" + buyPriceString + ": " + askString + " * " + op.getMultiplier() + " = " + limitAmount;
                        ssbT.append(change);
                        ssbT.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorPrimary)), startTriggerChange, endTriggerChange, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                        int start2 = endTriggerChange + new String(" * ").length();
                        int end = start2 + String.valueOf(op.getMultiplier()).length();
                        ssbT.setSpan(new StyleSpan(Typeface.BOLD), start2, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                        int start3 = end + new String(" = ").length();
                        int end3 = start3 + String.valueOf(limitAmount).length();
                        ssbT.setSpan(new StyleSpan(Typeface.BOLD), start3, end3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


                    } else {

                        int startBold = context.getString(R.string.trading_bot_buystop_title).length();
                        ssbT.setSpan(new ForegroundColorSpan(MarketFormatUtils.resolveThemeColor(context, R.attr.positiveGreen)), 0, startBold, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                        ssbT.setSpan(new StyleSpan(Typeface.BOLD), 0, startBold, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                        if (!closeInfo.isEmpty()) {
                            //CLOSE COLOR
                            int startCloseColor = context.getString(R.string.trading_bot_buystop_title).length();
                            ssbT.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorPrimary)), startCloseColor, startCloseColor + closeInfo.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }

                        int startChange = ssbT.length() + new String("\n" + buyPriceString + ": ").length();
                        int endChange = startChange + new String(askString).length();
                        String change = "\n" + buyPriceString + ": " + askString + " * " + op.getMultiplier();
                        ssbT.append(change);
                        ssbT.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorPrimary)), startChange, endChange, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                        int start = endChange + new String(" * ").length();
                        int end = start + String.valueOf(op.getMultiplier()).length();
                        ssbT.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }

                } else if (op.getType() == 4) {
                    // Trailing types replace everything built above with a shorter "title
                    // condition trigger" header. The quantity and IF/label parts are not used for
                    // them.
                    ssbT.clear();

                    ssbT.append(opTitleString + " " + op.getCondition() + " " + triggerString);

                    int startBold = context.getString(R.string.trading_bot_trailing_sell_short_title).length();
                    ssbT.setSpan(new ForegroundColorSpan(MarketFormatUtils.resolveThemeColor(context, R.attr.negativeRed)), 0, startBold, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    ssbT.setSpan(new StyleSpan(Typeface.BOLD), 0, startBold, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    // startBold is moved past the close marker, so the early-orders marker span
                    // starts exactly where that marker begins in the title.
                    if (!closeInfo.isEmpty()) {
                        //CLOSE COLOR
                        int startCloseColor = startBold;
                        startBold = startBold + closeInfo.length();
                        ssbT.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorPrimary)), startCloseColor, startBold, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }

                    if (op.hasEarlyOrders()) {
                        ssbT.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorPrimary)), startBold, startBold + trailingEarlyOrdersInfo.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }

                    int startTrailingTrigger = new String(opTitleString + " " + op.getCondition() + " ").length();
                    int endTrailingTrigger = startTrailingTrigger + triggerString.length();
                    ssbT.setSpan(new StyleSpan(Typeface.BOLD), startTrailingTrigger, endTrailingTrigger, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    // A trailing sell with a limit shows either a plain limit (with early orders)
                    // or "BID * multiplier = limit". Then comes a stop line showing the trailing
                    // percent and the units.
                    if (op.getLimitAmount() > 0) {


                        if (op.hasEarlyOrders()) {
                            //SALE
                            String changeType = "\n" + sellPriceString + ": ";
                            // This offset is taken from endTrailingTrigger, not from the current
                            // length. It lines up only while nothing has been appended after the
                            // trigger, such as the RANGE tail.
                            int startLimit = endTrailingTrigger + new String(changeType).length();
                            String change = changeType + limitAmount;
                            ssbT.append(change);
                            ssbT.setSpan(new StyleSpan(Typeface.BOLD), startLimit, startLimit + limitAmount.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                        } else {
                            int startChange = ssbT.length() + new String("\n" + sellPriceString + ": ").length();
                            int endChange = startChange + new String(bidString).length();
                            String change = "\n" + sellPriceString + ": " + bidString + " * " + op.getMultiplier() + " = " + limitAmount;
                            ssbT.append(change);
                            ssbT.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorPrimary)), startChange, endChange, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                            int start = endChange + new String(" * ").length();
                            int end = start + String.valueOf(op.getMultiplier()).length();
                            ssbT.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                            int start3 = end + new String(" = ").length();
                            int end3 = start3 + String.valueOf(limitAmount).length();
                            ssbT.setSpan(new StyleSpan(Typeface.BOLD), start3, end3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                        }

                        // The stop line's bold spans cover the trailing percent with its "%" sign,
                        // and then the quantity after " / UNITS: ".
                        int startBoldStop = ssbT.length() + new String("\n▼" + stopString + ": ").length();
                        int endBoldStop = startBoldStop + new String(op.getTrailingPercent() + "%").length();
                        ssbT.append("\n▼" + stopString + ": " + op.getTrailingPercent() + "% / " + unitsString + ": " + quantityString);
                        ssbT.setSpan(new StyleSpan(Typeface.BOLD), startBoldStop, endBoldStop, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                        int start3 = endBoldStop + new String(" / " + unitsString + ": ").length();
                        int end3 = start3 + quantityString.length();
                        ssbT.setSpan(new StyleSpan(Typeface.BOLD), start3, end3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


                    } else {

                        if (op.hasEarlyOrders()) {
                            //SALE
                            int startPending = ssbT.length() + new String("\n" + sellPriceString + ": ").length();
                            int endPending = startPending + new String(pendingString).length();
                            ssbT.append("\n" + sellPriceString + ": " + pendingString);
                            ssbT.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorPrimary)), startPending, endPending, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                        } else {
                            // This prefix ends in ":\n", while the appended text uses ": ". Both
                            // have the same length, so the span still starts at BID.
                            int startChange = ssbT.length() + new String("\n" + sellPriceString + ":\n").length();
                            int endChange = startChange + new String(bidString).length();
                            String change = "\n" + sellPriceString + ": " + bidString + " * " + op.getMultiplier();
                            ssbT.append(change);
                            ssbT.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorPrimary)), startChange, endChange, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                            int start = endChange + new String(" * ").length();
                            int end = start + String.valueOf(op.getMultiplier()).length();
                            ssbT.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                        }

                        int startBoldStop = ssbT.length() + new String("\n▼" + stopString + ": ").length();
                        int endBoldStop = startBoldStop + new String(op.getTrailingPercent() + "%").length();
                        ssbT.append("\n▼" + stopString + ": " + op.getTrailingPercent() + "% / " + unitsString + ": " + quantityString);
                        ssbT.setSpan(new StyleSpan(Typeface.BOLD), startBoldStop, endBoldStop, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                        int start3 = endBoldStop + new String(" / " + unitsString + ": ").length();
                        int end3 = start3 + quantityString.length();
                        ssbT.setSpan(new StyleSpan(Typeface.BOLD), start3, end3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }else if (op.getType() == 5) {
                    ssbT.clear();

                    ssbT.append(opTitleString + " " + op.getCondition() + " " + triggerString);

                    int startBold = context.getString(R.string.trading_bot_trailing_buy_short_title).length();
                    ssbT.setSpan(new ForegroundColorSpan(MarketFormatUtils.resolveThemeColor(context, R.attr.positiveGreen)), 0, startBold, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    ssbT.setSpan(new StyleSpan(Typeface.BOLD), 0, startBold, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    if (!closeInfo.isEmpty()) {
                        //CLOSE COLOR
                        int startCloseColor = startBold;
                        startBold = startBold + closeInfo.length();
                        ssbT.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorPrimary)), startCloseColor, startBold, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }

                    if (op.hasEarlyOrders()) {
                        ssbT.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorPrimary)), startBold, startBold + trailingEarlyOrdersInfo.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }

                    int startTrailingTrigger = new String(opTitleString + " " + op.getCondition() + " ").length();
                    int endTrailingTrigger = startTrailingTrigger + triggerString.length();
                    ssbT.setSpan(new StyleSpan(Typeface.BOLD), startTrailingTrigger, endTrailingTrigger, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


                    if (op.getLimitAmount() > 0) {

                        if (op.hasEarlyOrders()) {
                            //PURCHASE
                            String changeType = "\n" + buyPriceString + ": ";
                            int startLimit = endTrailingTrigger + new String(changeType).length();
                            String change = changeType + limitAmount;
                            ssbT.append(change);
                            ssbT.setSpan(new StyleSpan(Typeface.BOLD), startLimit, startLimit + limitAmount.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                        } else {
                            int startChange = ssbT.length() + new String("\n" + buyPriceString + ": ").length();
                            int endChange = startChange + new String(askString).length();
                            String change = "\n" + buyPriceString + ": " + askString + " * " + op.getMultiplier() + " = " + limitAmount;
                            ssbT.append(change);
                            ssbT.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorPrimary)), startChange, endChange, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                            int start = endChange + new String(" * ").length();
                            int end = start + String.valueOf(op.getMultiplier()).length();
                            ssbT.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                            int start3 = end + new String(" = ").length();
                            int end3 = start3 + String.valueOf(limitAmount).length();
                            ssbT.setSpan(new StyleSpan(Typeface.BOLD), start3, end3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                        }
                        // In "FT" trailing mode, the trailing-buy stop line shows the total
                        // instead of the units. Any other mode shows the quantity. getTrailingMode
                        // must not be null here.
                        if (!op.getTrailingMode().equalsIgnoreCase("FT")) {

                            int startBoldStop = ssbT.length() + new String("\n▲" + stopString + ": ").length();
                            int endBoldStop = startBoldStop + new String(op.getTrailingPercent() + "%").length();
                            ssbT.append("\n▲" + stopString + ": " + op.getTrailingPercent() + "% / " + unitsString + ": " + quantityString);
                            ssbT.setSpan(new StyleSpan(Typeface.BOLD), startBoldStop, endBoldStop, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                            int start5 = endBoldStop + new String(" / " + unitsString + ": ").length();
                            int end5 = start5 + quantityString.length();
                            ssbT.setSpan(new StyleSpan(Typeface.BOLD), start5, end5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        } else {

                            int startBoldStop = ssbT.length() + new String("\n▲" + stopString + ": ").length();
                            int endBoldStop = startBoldStop + new String(op.getTrailingPercent() + "%").length();
                            ssbT.append("\n▲" + stopString + ": " + op.getTrailingPercent() + "% / " + totalString + ": " + totalString2);
                            ssbT.setSpan(new StyleSpan(Typeface.BOLD), startBoldStop, endBoldStop, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                            int start5 = endBoldStop + new String(" / " + totalString + ": ").length();
                            int end5 = start5 + totalString2.length();
                            ssbT.setSpan(new StyleSpan(Typeface.BOLD), start5, end5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }

                    } else {

                        if (op.hasEarlyOrders()) {
                            //PURCHASE
                            int startPending = ssbT.length() + new String("\n" + buyPriceString + ": ").length();
                            int endPending = startPending + new String(pendingString).length();
                            ssbT.append("\n" + buyPriceString + ": " + pendingString);
                            ssbT.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorPrimary)), startPending, endPending, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                        } else {
                            int startChange = ssbT.length() + new String("\n" + buyPriceString + ":\n").length();
                            int endChange = startChange + new String(askString).length();
                            String change = "\n" + buyPriceString + ": " + askString + " * " + op.getMultiplier();
                            ssbT.append(change);
                            ssbT.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorPrimary)), startChange, endChange, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                            int start = endChange + new String(" * ").length();
                            int end = start + String.valueOf(op.getMultiplier()).length();
                            ssbT.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                        }

                        if (!op.getTrailingMode().equalsIgnoreCase("FT")) {

                            int startBoldStop = ssbT.length() + new String("\n▲" + stopString + ": ").length();
                            int endBoldStop = startBoldStop + new String(op.getTrailingPercent() + "%").length();
                            ssbT.append("\n▲" + stopString + ": " + op.getTrailingPercent() + "% / " + unitsString + ": " + quantityString);
                            ssbT.setSpan(new StyleSpan(Typeface.BOLD), startBoldStop, endBoldStop, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                            int start5 = endBoldStop + new String(" / " + unitsString + ": ").length();
                            int end5 = start5 + quantityString.length();
                            ssbT.setSpan(new StyleSpan(Typeface.BOLD), start5, end5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        } else {

                            int startBoldStop = ssbT.length() + new String("\n▲" + stopString + ": ").length();
                            int endBoldStop = startBoldStop + new String(op.getTrailingPercent() + "%").length();
                            ssbT.append("\n▲" + stopString + ": " + op.getTrailingPercent() + "% / " + totalString + ": " + totalString2);
                            ssbT.setSpan(new StyleSpan(Typeface.BOLD), startBoldStop, endBoldStop, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                            int start5 = endBoldStop + new String(" / " + totalString + ": ").length();
                            int end5 = start5 + totalString2.length();
                            ssbT.setSpan(new StyleSpan(Typeface.BOLD), start5, end5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                    }
                }

                opTitle.setText(ssbT);

                // The leverage badge appears only when the value parses as a number greater than
                // 0. Null, empty, "0", negative or unparsable values hide it. The catch covers the
                // parse failure.
                if (leverageView != null) {
                    String leverage = op.getLeverage();
                    if (leverage == null || leverage.isEmpty() || leverage.equalsIgnoreCase("0")) {
                        leverageView.setVisibility(View.GONE);
                    } else {
                        try {
                            if (Double.valueOf(leverage) > 0) {
                                leverageView.setVisibility(View.VISIBLE);
                                leverageValue.setText(leverage);
                            } else {
                                leverageView.setVisibility(View.GONE);
                            }
                        }catch (Exception e){
                            leverageView.setVisibility(View.GONE);
                        }
                    }
                }

                // A trailing price of 0 on the operation falls back to the bot's current trailing
                // price for the status info.
                double trailingPrice = op.getTrailingPrice();
                if (trailingPrice == 0) {
                    trailingPrice = item.getCurrentTrailingPrice();
                }

                // Only this status chain guards against null. The badge, icon and result checks
                // elsewhere call getStatus directly.
                String orderStatus = op.getStatus();
                if (orderStatus == null) {
                    orderStatus = "";
                }

                String statusText = "";
                String opStatusInfo = "";
                // An initializing bot shows "initializing" on every row, whatever each operation's
                // own status is.
                if (item.getStatus() == -1) {
                    statusText = context.getString(R.string.trading_bot_status_initializing);
                } else if (orderStatus.equalsIgnoreCase("W")) {
                    statusText = context.getString(R.string.trading_bot_status_waiting);
                } else if (orderStatus.equalsIgnoreCase("F")) {
                    if (op.getType() == 4) {
                        String salePriceString = MarketFormatUtils.formatFullAmount(trailingPrice);
                        opStatusInfo = topBidTitle + ": " + salePriceString;
                        statusText = context.getString(R.string.trading_bot_status_filled);
                    } else if (op.getType() == 5) {
                        String purchasePriceString = MarketFormatUtils.formatFullAmount(trailingPrice);
                        opStatusInfo = lowAskTitle + ": " + purchasePriceString;
                        statusText = context.getString(R.string.trading_bot_status_filled);
                    } else {
                        statusText = context.getString(R.string.trading_bot_status_filled);
                    }
                } else if (orderStatus.equalsIgnoreCase("P")) {
                    if (op.getType() == 4) {
                        String salePriceString = MarketFormatUtils.formatFullAmount(trailingPrice);
                        opStatusInfo = topBidTitle + ": " + salePriceString;
                        context.getString(R.string.trading_bot_status_stop_sell_placed_not_filled);
                    } else if (op.getType() == 5) {
                        String purchasePriceString = MarketFormatUtils.formatFullAmount(trailingPrice);
                        opStatusInfo = lowAskTitle + ": " + purchasePriceString;
                        context.getString(R.string.trading_bot_status_stop_buy_placed_not_filled);
                    } else {
                        context.getString(R.string.trading_bot_status_placed_not_filled);
                        opStatusInfo = "";
                    }
                    statusText = context.getString(R.string.trading_bot_status_placed);
                } else if (orderStatus.equalsIgnoreCase("D")) {
                    statusText = context.getString(R.string.trading_bot_status_discarded);
                } else if (orderStatus.equalsIgnoreCase("E")) {
                    statusText = context.getString(R.string.trading_bot_status_error) + ": " + item.getErrorMessage();
                } else if (orderStatus.equalsIgnoreCase("C")) {
                    statusText = context.getString(R.string.trading_bot_status_canceled);
                } else if (orderStatus.equalsIgnoreCase("T")) {
                    // For status "T", only trailing types 4 and 5 set any text. Other types with
                    // status "T" show an empty status.
                    if (op.getType() == 4) {
                        String salePriceString = MarketFormatUtils.formatFullAmount(trailingPrice);
                        double currentBidPrice = item.getBidPrice();
                        double trailingFactor = 0.0;
                        // The trailing distance, as a percentage, is computed only when both
                        // prices are positive and the market has moved past the trailing price.
                        // Example: bid 95 with trailing 100 gives (1 − 0.95) × 100 = 5, then
                        // negated to −5. The formatted result is not used in what is shown.
                        if (currentBidPrice < trailingPrice && trailingPrice > 0 && currentBidPrice > 0) {
                            trailingFactor = (1 - (currentBidPrice / trailingPrice));
                            trailingFactor = trailingFactor * 100;
                            trailingFactor = trailingFactor * -1;
                        }
                        DecimalFormat formatter = (DecimalFormat) NumberFormat.getNumberInstance(TradingConstants.LocaleConstants.US_LOCALE);
                        formatter.setRoundingMode(RoundingMode.DOWN);
                        formatter.applyPattern("0.00");
                        formatter.format(trailingFactor).replace("-", "");
                        opStatusInfo = topBidTitle + ": " + salePriceString;
                        statusText = context.getString(R.string.trading_bot_status_trailing);
                    } else if (op.getType() == 5) {
                        String purchasePriceString = MarketFormatUtils.formatFullAmount(trailingPrice);
                        double currentAskPrice = item.getAskPrice();
                        double trailingFactor = 0.0;
                        if (currentAskPrice > trailingPrice && trailingPrice > 0 && currentAskPrice > 0) {
                            trailingFactor = (1 - (currentAskPrice / trailingPrice));
                            trailingFactor = trailingFactor * 100;
                            trailingFactor = trailingFactor * -1;
                        }
                        DecimalFormat formatter = (DecimalFormat) NumberFormat.getNumberInstance(TradingConstants.LocaleConstants.US_LOCALE);
                        formatter.setRoundingMode(RoundingMode.DOWN);
                        formatter.applyPattern("0.00");
                        formatter.format(trailingFactor).replace("-", "");
                        opStatusInfo = lowAskTitle + ": " + purchasePriceString;
                        statusText = context.getString(R.string.trading_bot_status_trailing);
                    }
                }

                opStatus.setText(statusText);

                // The info line is hidden whenever it is empty, so rows that are not trailing show
                // a single status line.
                if (opStatusInfo != null && !opStatusInfo.isEmpty()){
                    trailingOpStatus.setText(opStatusInfo);
                    trailingOpStatus.setVisibility(View.VISIBLE);
                }else{
                    trailingOpStatus.setVisibility(View.GONE);
                }

                // "F" gets a green tick, and "D", "E" or "C" a red cross. The current operation in
                // any other status gets an arrow. Any remaining row keeps its space with an
                // invisible icon, so texts stay aligned.
                if (op.getStatus().equalsIgnoreCase("F")) {
                    Drawable img =  ContextCompat.getDrawable(context,R.drawable.green_tick2);
                    statusIcon.setImageDrawable(img);
                    ImageViewCompat.setImageTintList(statusIcon,
                            ColorStateList.valueOf(MarketFormatUtils.resolveThemeColor(context, R.attr.positiveGreen)));
                    statusIcon.setVisibility(View.VISIBLE);

                } else if (op.getStatus().equalsIgnoreCase("D") || op.getStatus().equalsIgnoreCase("E") || op.getStatus().equalsIgnoreCase("C")) {
                    statusIcon.setImageDrawable(ContextCompat.getDrawable(context,R.drawable.red_cross2));
                    ImageViewCompat.setImageTintList(statusIcon,
                            ColorStateList.valueOf(MarketFormatUtils.resolveThemeColor(context, R.attr.negativeRed)));
                    statusIcon.setVisibility(View.VISIBLE);
                } else {

                    if (i == item.getCurrentOperationIndex()) {
                        statusIcon.setImageDrawable(ContextCompat.getDrawable(context,com.caldroid.R.drawable.right_arrow));
                        ImageViewCompat.setImageTintList(statusIcon,
                                ColorStateList.valueOf(MarketFormatUtils.resolveThemeColor(context, R.attr.textPrimaryColor)));
                        statusIcon.setVisibility(View.VISIBLE);
                    } else {
                        statusIcon.setVisibility(View.INVISIBLE);
                    }
                }

                // Filled rows show "bought/sold quantity AT filled price". The quantity and the
                // price are bolded, with offsets measured the same way as in the main text.
                if (op.getStatus().equalsIgnoreCase("F")) {
                    String filledPriceString = priceFormat2.format(op.getQuantity());
                    SpannableStringBuilder ssbResult = new SpannableStringBuilder("");


                    String typeString;
                    if (isBuy) {
                        typeString = context.getString(R.string.trading_bot_bought_title);
                    } else {
                        typeString = context.getString(R.string.trading_bot_sold_title);
                    }

                    ssbResult.append(typeString + " "+filledPriceString+" "+atString+" "+filledPrice);
                    if (isBuy) {
                        ssbResult.setSpan(new ForegroundColorSpan(MarketFormatUtils.resolveThemeColor(context, R.attr.positiveGreen)), 0, typeString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    } else {
                        ssbResult.setSpan(new ForegroundColorSpan(MarketFormatUtils.resolveThemeColor(context, R.attr.negativeRed)), 0, typeString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }

                    int endResultBold = new String(typeString+" ").length() + filledPriceString.length();
                    ssbResult.setSpan(new StyleSpan(Typeface.BOLD), new String(typeString+" ").length(), endResultBold, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    int startfillBold = new String(typeString+" "+filledPriceString+" "+atString+" ").length();
                    ssbResult.setSpan(new StyleSpan(Typeface.BOLD), startfillBold, startfillBold + filledPrice.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    opResult.setText(ssbResult);
                    opResultContainer.setVisibility(View.VISIBLE);
                } else {
                    opResultContainer.setVisibility(View.GONE);
                }

                double finishDateDouble = op.getFinishedTimestamp();
                // The finish time is shown only for filled operations with a positive timestamp in
                // seconds. It is cut to whole seconds like the start date, and shown without the
                // year.
                if (finishDateDouble > 0 && op.getStatus().equalsIgnoreCase("F")) {
                    Calendar calendar = Calendar.getInstance(Locale.ENGLISH);
                    calendar.setTimeInMillis((long) finishDateDouble * 1000);
                    String hourString = DateFormat.format("HH:mm", calendar).toString();
                    String dateString = DateFormat.format("dd/MM", calendar).toString();
                    finishedDate.setText(hourString+" "+dateString);
                    finishedDateView.setVisibility(View.VISIBLE);
                } else {
                    finishedDateView.setVisibility(View.GONE);
                }

                // Expanded bots show every row. Collapsed bots show only the current operation's
                // row, plus a circle badge for every operation.
                if (item.isExpanded()) {
                    holder.allOperationsContainer.addView(opLayout);
                } else {
                    if (i == item.getCurrentOperationIndex()) {
                        holder.currentOperationContainer.addView(opLayout);
                    }
                }

                if (!item.isExpanded()) {
                    // The circle badges use the same type and status rules as the row badge, so
                    // the collapsed strip matches the expanded rows.
                    View circleOpLayout = LayoutInflater.from(context).inflate(R.layout.layout_circle_op_type_v2, null);
                    TextView circleTypeLabel = circleOpLayout.findViewById(R.id.typeLabel);
                    if (op.getType() == 0) {
                        circleTypeLabel.setText(context.getString(R.string.buy_title_initial));

                        if (i == item.getCurrentOperationIndex()) {
                            circleTypeLabel.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_op_type_buy_current_background));
                        } else {
                            if (op.getStatus().equalsIgnoreCase("F")) {
                                circleTypeLabel.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_op_type_buy_filled_background));
                            } else if (op.getStatus().equalsIgnoreCase("D")) {
                                circleTypeLabel.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_op_type_buy_discarded_background));
                            } else {
                                circleTypeLabel.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_op_type_buy_background));
                            }
                        }
                    } else if (op.getType() == 3) {
                        circleTypeLabel.setText(context.getString(R.string.buy_stop_title_initial));

                        if (i == item.getCurrentOperationIndex()) {
                            circleTypeLabel.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_op_type_buy_current_background));
                        } else {
                            if (op.getStatus().equalsIgnoreCase("F")) {
                                circleTypeLabel.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_op_type_buy_filled_background));
                            } else if (op.getStatus().equalsIgnoreCase("D")) {
                                circleTypeLabel.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_op_type_buy_discarded_background));
                            } else {
                                circleTypeLabel.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_op_type_buy_background));
                            }
                        }
                    } else if (op.getType() == 5) {
                        circleTypeLabel.setText(context.getString(R.string.trailing_buy_title_initial));

                        if (i == item.getCurrentOperationIndex()) {
                            circleTypeLabel.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_op_type_buy_current_background));
                        } else {
                            if (op.getStatus().equalsIgnoreCase("F")) {
                                circleTypeLabel.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_op_type_buy_filled_background));
                            } else if (op.getStatus().equalsIgnoreCase("D")) {
                                circleTypeLabel.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_op_type_buy_discarded_background));
                            } else {
                                circleTypeLabel.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_op_type_buy_background));
                            }
                        }
                    } else if (op.getType() == 1) {
                        circleTypeLabel.setText(context.getString(R.string.sell_title_initial));

                        if (i == item.getCurrentOperationIndex()) {
                            circleTypeLabel.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_op_type_sell_current_background));
                        } else {
                            if (op.getStatus().equalsIgnoreCase("F")) {
                                circleTypeLabel.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_op_type_sell_filled_background));
                            } else if (op.getStatus().equalsIgnoreCase("D")) {
                                circleTypeLabel.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_op_type_sell_discarded_background));
                            } else {
                                circleTypeLabel.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_op_type_sell_background));
                            }
                        }
                    } else if (op.getType() == 2) {
                        circleTypeLabel.setText(context.getString(R.string.stop_loss_title_initial));

                        if (i == item.getCurrentOperationIndex()) {
                            circleTypeLabel.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_op_type_sell_current_background));
                        } else {
                            if (op.getStatus().equalsIgnoreCase("F")) {
                                circleTypeLabel.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_op_type_sell_filled_background));
                            } else if (op.getStatus().equalsIgnoreCase("D")) {
                                circleTypeLabel.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_op_type_sell_discarded_background));
                            } else {
                                circleTypeLabel.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_op_type_sell_background));
                            }
                        }
                    } else if (op.getType() == 4) {
                        circleTypeLabel.setText(context.getString(R.string.trailing_sell_title_initial));

                        if (i == item.getCurrentOperationIndex()) {
                            circleTypeLabel.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_op_type_sell_current_background));
                        } else {
                            if (op.getStatus().equalsIgnoreCase("F")) {
                                circleTypeLabel.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_op_type_sell_filled_background));
                            } else if (op.getStatus().equalsIgnoreCase("D")) {
                                circleTypeLabel.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_op_type_sell_discarded_background));
                            } else {
                                circleTypeLabel.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_op_type_sell_background));
                            }
                        }
                    } else {
                        circleTypeLabel.setText("");
                        circleTypeLabel.setVisibility(View.GONE);
                    }

                    holder.operationTypesContainer.addView(circleOpLayout);
                }

                i++;
            }

            SpannableStringBuilder ssb = new SpannableStringBuilder("");
            SpannableStringBuilder ssbTotal = new SpannableStringBuilder("");

            // Statuses -1 and 0 both read "waiting at op N". Statuses 1 to 4 also compute a net
            // total. Status 5 shows only the finished-by-user text and no total.
            switch (item.getStatus()) {
                case -1: {
                    ssb.append(context.getString(R.string.waiting_at_op) + " " + opNumber);
                    break;
                }

                case 0: {
                    ssb.append(context.getString(R.string.waiting_at_op) + " " + opNumber);
                    break;
                }

                case 1: {
                    ssb.append(context.getString(R.string.error_at_op) + " " + opNumber);

                    int endFailedChange = ssb.toString().length();
                    ssb.setSpan(new ForegroundColorSpan(MarketFormatUtils.resolveThemeColor(context, R.attr.negativeRed)), 0, endFailedChange, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


                    //TOTAL
                    double finished = 0;
                    // The net total sums filled operations only. Buys subtract price × quantity,
                    // and sells add it. Example: buy 2 at 10, then sell 2 at 12, gives −20 + 24 =
                    // 4 in the quote currency.
                    for (RenteNixOperationItem op : ops) {
                        if (op.getStatus().equalsIgnoreCase("F")) {
                            double price = op.getFilledPrice();
                            double filledQuantity = op.getQuantity();

                            // For coin-margined futures, each fill is converted as quantity ×
                            // contract size ÷ price. Fills with a non-positive price are skipped
                            // to avoid dividing by zero. Example: 10 contracts of size 100 at
                            // price 50000 give 0.02. getAccountType must not be null here.
                            if (item.getAccountType().equalsIgnoreCase("FUT_COIN_M")) {
                                if (price > 0){
                                    if (op.getType() == 0 || op.getType() == 3 || op.getType() == 5) {//withdraw
                                        finished = finished - (filledQuantity * item.getContractSize()/ price);
                                    } else if (op.getType() == 1 || op.getType() == 2 || op.getType() == 4) {//deposit
                                        finished = finished + (filledQuantity * item.getContractSize() / price);
                                    }
                                }
                            } else {
                                if (op.getType() == 0 || op.getType() == 3 || op.getType() == 5) {//withdraw
                                    finished = finished - (price * filledQuantity);
                                } else if (op.getType() == 1 || op.getType() == 2 || op.getType() == 4) {//deposit
                                    finished = finished + (price * filledQuantity);
                                }
                            }
                        }
                    }

                    String finished2s = MarketFormatUtils.formatFullAmount(finished) + " " + currencyCounter;
                    ssbTotal.append(finished2s);

                    int endTotalBold = finished2s.length();
                    ssbTotal.setSpan(new StyleSpan(Typeface.BOLD), 0, endTotalBold, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    break;
                }

                case 2: {
                    ssb.append(context.getString(R.string.canceled_at_op) + " " + opNumber);

                    int endFailedChange = ssb.toString().length();
                    ssb.setSpan(new ForegroundColorSpan(MarketFormatUtils.resolveThemeColor(context, R.attr.negativeRed)), 0, endFailedChange, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


                    //TOTAL
                    double totalC = 0;
                    for (RenteNixOperationItem op : ops) {
                        if (op.getStatus().equalsIgnoreCase("F")) {

                            boolean isTotalBuy = false;
                            if (op.getType() == 0 || op.getType() == 3 || op.getType() == 5) {
                                isTotalBuy = true;
                            }

                            double price = op.getFilledPrice();
                            double cAmount = op.getQuantity();

                            // In the canceled case, the price > 0 guard applies to every account
                            // type. A fill without a price adds nothing to the total.
                            if (price > 0) {
                                if (item.getAccountType().equalsIgnoreCase("FUT_COIN_M")) {
                                    if (isTotalBuy) {
                                        totalC = totalC - (cAmount * item.getContractSize()/ price);
                                    } else {
                                        totalC = totalC + (cAmount * item.getContractSize() / price);
                                    }
                                } else {
                                    if (isTotalBuy) {
                                        totalC = totalC - (price * cAmount);
                                    } else {
                                        totalC = totalC + (price * cAmount);
                                    }
                                }
                            }
                        }
                    }
                    String totalStringo = MarketFormatUtils.formatFullAmount(totalC) + " " + currencyCounter;
                    ssbTotal.append(totalStringo);
                    int endTotalBold = totalStringo.length();
                    ssbTotal.setSpan(new StyleSpan(Typeface.BOLD), 0, endTotalBold, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    break;
                }

                case 3: {
                    ssb.append(context.getString(R.string.completed_with_stop_order));

                    int endFailedChange = ssb.toString().length();
                    ssb.setSpan(new ForegroundColorSpan(MarketFormatUtils.resolveThemeColor(context, R.attr.negativeRed)), 0, endFailedChange, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


                    //TOTAL
                    double finished = 0;
                    for (RenteNixOperationItem op : ops) {
                        if (op.getStatus().equalsIgnoreCase("F")) {
                            double price = op.getFilledPrice();
                            double filledQuantity = op.getQuantity();

                            if (item.getAccountType().equalsIgnoreCase("FUT_COIN_M")) {
                                if (price > 0){
                                    if (op.getType() == 0 || op.getType() == 3 || op.getType() == 5) {//withdraw
                                        finished = finished - (filledQuantity * item.getContractSize()/ price);
                                    } else if (op.getType() == 1 || op.getType() == 2 || op.getType() == 4) {//deposit
                                        finished = finished + (filledQuantity * item.getContractSize() / price);
                                    }
                                }
                            } else {
                                if (op.getType() == 0 || op.getType() == 3 || op.getType() == 5) {//withdraw
                                    finished = finished - (price * filledQuantity);
                                } else if (op.getType() == 1 || op.getType() == 2 || op.getType() == 4) {//deposit
                                    finished = finished + (price * filledQuantity);
                                }
                            }
                        }
                    }

                    String finished3s = MarketFormatUtils.formatFullAmount(finished) + " " + currencyCounter;
                    ssbTotal.append(finished3s);


                    int endTotalBold = finished3s.length();
                    ssbTotal.setSpan(new StyleSpan(Typeface.BOLD), 0, endTotalBold, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    break;
                }

                case 4: {
                    ssb.append(context.getString(R.string.completed_successfully));

                    int endSuccessChange = ssb.toString().length();
                    ssb.setSpan(new ForegroundColorSpan(MarketFormatUtils.resolveThemeColor(context, R.attr.positiveGreen)), 0, endSuccessChange, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


                    //TOTAL
                    double finished = 0;
                    for (RenteNixOperationItem op : ops) {
                        if (op.getStatus().equalsIgnoreCase("F")) {
                            double price = op.getFilledPrice();
                            double filledQuantity = op.getQuantity();

                            if (item.getAccountType().equalsIgnoreCase("FUT_COIN_M")) {
                                if (price > 0){
                                    if (op.getType() == 0 || op.getType() == 3 || op.getType() == 5) {//withdraw
                                        finished = finished - (filledQuantity * item.getContractSize()/ price);
                                    } else if (op.getType() == 1 || op.getType() == 2 || op.getType() == 4) {//deposit
                                        finished = finished + (filledQuantity * item.getContractSize() / price);
                                    }
                                }
                            } else {
                                if (op.getType() == 0 || op.getType() == 3 || op.getType() == 5) {//withdraw
                                    finished = finished - (price * filledQuantity);
                                } else if (op.getType() == 1 || op.getType() == 2 || op.getType() == 4) {//deposit
                                    finished = finished + (price * filledQuantity);
                                }
                            }
                        }
                    }

                    String finished4s = MarketFormatUtils.formatFullAmount(finished) + " " + currencyCounter;
                    ssbTotal.append(finished4s);

                    int endTotalBold = finished4s.length();
                    ssbTotal.setSpan(new StyleSpan(Typeface.BOLD), 0, endTotalBold, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    break;
                }

                case 5: {
                    ssb.append(context.getString(R.string.finished_by_user));

                    int endFailedChange = ssb.toString().length();
                    ssb.setSpan(new ForegroundColorSpan(MarketFormatUtils.resolveThemeColor(context, R.attr.negativeRed)), 0, endFailedChange, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    break;
                }
            }

            // Paused overrides the status text but keeps any total already built. The override
            // also drops the colour span, because clear removes spans.
            if (item.isPaused()) {
                ssb.clear();
                ssb.append(context.getString(R.string.paused_by_user));
            }

            // The total row is shown only when one of the total-producing statuses appended text.
            if (!ssbTotal.toString().isEmpty()) {
                holder.totalText.setText(ssbTotal);
                holder.totalContainer.setVisibility(View.VISIBLE);
            } else {
                holder.totalContainer.setVisibility(View.GONE);
            }
            holder.statusText.setText(ssb);


            // A price of 0 leaves the previous text in place instead of showing 0.
            if (item.getAskPrice() != 0) holder.askPriceText.setText(MarketFormatUtils.formatFullAmount(item.getAskPrice()));
            if (item.getBidPrice() != 0) holder.bidPriceText.setText(MarketFormatUtils.formatFullAmount(item.getBidPrice()));


            holder.mainContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listenerOf(RenteNixAdapter4.this) != null) {
                        listenerOf(RenteNixAdapter4.this).onBotClick(item);
                    }
                }
            });
            holder.detailsButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listenerOf(RenteNixAdapter4.this) != null) {
                        listenerOf(RenteNixAdapter4.this).onBotClick(item);
                    }
                }
            });

            // The menu button is only hidden here, never shown again. A recycled holder that once
            // held a finished bot keeps it hidden.
            if (item.isFinished()) {
                holder.menuButton.setVisibility(View.GONE);
            }
            holder.menuButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listenerOf(RenteNixAdapter4.this) != null) {
                        // The theme wrapper applies the popup menu style. The menu is built only
                        // when a listener exists, because every action is forwarded to it.
                        Context wrapper = new ContextThemeWrapper(contextOf(RenteNixAdapter4.this), R.style.PopupMenuStyle);
                        PopupMenu popup = new PopupMenu(wrapper, holder.menuButton);//Creating the instance of PopupMenu
                        popup.inflate(R.menu.trading_bot_running_item_menu);//Inflating the Popup using xml file

                        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {

                            @Override
                            public boolean onMenuItemClick(MenuItem item2) {
                                switch (item2.getItemId()) {
                                    case R.id.pause:
                                        if (listenerOf(RenteNixAdapter4.this) != null) {
                                            listenerOf(RenteNixAdapter4.this).onPauseBot(item);
                                        }
                                        break;
                                    case R.id.cont:
                                        if (listenerOf(RenteNixAdapter4.this) != null) {
                                            listenerOf(RenteNixAdapter4.this).onResumeBot(item);
                                        }
                                        break;

                                    case R.id.edit:
                                        if (listenerOf(RenteNixAdapter4.this) != null) {
                                            listenerOf(RenteNixAdapter4.this).onEditBot(item);
                                        }
                                        break;
                                    case R.id.finish:
                                        if (listenerOf(RenteNixAdapter4.this) != null) {
                                            listenerOf(RenteNixAdapter4.this).onFinishBot(item);
                                        }
                                        break;
                                    case R.id.recreate:
                                        if (listenerOf(RenteNixAdapter4.this) != null) {
                                            listenerOf(RenteNixAdapter4.this).onRecreateBot(item);
                                        }
                                        break;
                                    default:
                                        break;
                                }

                                return true;
                            }
                        });

                        Menu menuOpts = popup.getMenu();
                        if (menuOpts != null) {
                            // Finished bots keep only recreate. Paused bots offer continue instead
                            // of pause. Linked bots always lose recreate, and edit depends on
                            // isEditable, which overrides the earlier state rules.
                            if (item.isFinished()) {
                                menuOpts.findItem(R.id.pause).setVisible(false);
                                menuOpts.findItem(R.id.cont).setVisible(false);
                                menuOpts.findItem(R.id.edit).setVisible(false);
                                menuOpts.findItem(R.id.finish).setVisible(false);
                            } else if (item.isPaused()) {
                                menuOpts.findItem(R.id.pause).setVisible(false);
                                menuOpts.findItem(R.id.cont).setVisible(true);
                                menuOpts.findItem(R.id.edit).setVisible(true);
                                menuOpts.findItem(R.id.finish).setVisible(true);
                            } else {
                                menuOpts.findItem(R.id.pause).setVisible(true);
                                menuOpts.findItem(R.id.cont).setVisible(false);
                                menuOpts.findItem(R.id.edit).setVisible(true);
                                menuOpts.findItem(R.id.finish).setVisible(true);
                            }

                            if (item.isLinkedBot()) {
                                if (item.isEditable()) {
                                    menuOpts.findItem(R.id.edit).setVisible(true);
                                } else {
                                    menuOpts.findItem(R.id.edit).setVisible(false);
                                }

                                menuOpts.findItem(R.id.recreate).setVisible(false);
                            }
                            popup.show();//showing popup menu
                        }
                    }
                }
            });

            // Repeat, notification and previous-results controls exist only when repeat is enabled
            // for the adapter. Finished bots hide the repeat and notification buttons but can
            // still show previous results.
            if (repeatEnabled) {
                if (!item.isFinished()) {

                    holder.repeatButton.setVisibility(View.VISIBLE);
                    if (item.isRepeatActive()) {
                        holder.repeatButton.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_repeat_on));
                    } else {
                        holder.repeatButton.setImageDrawable(ContextCompat.getDrawable(context,R.drawable.ic_repeat_off));
                    }

                    // With a loss-cycle limit, the bottom padding grows to 1.4× the top padding to
                    // make room for the counter. Example: a top padding of 10 px gives a bottom
                    // padding of 14. The counter reads "lossCycles/maxLossCycles".
                    int bottomPadding = holder.repeatButton.getPaddingTop();
                    if (item.isRepeatActive() && item.hasLossCycleLimit() && !item.isLinkedBot())
                    {
                        holder.repeatCountText.setVisibility(View.VISIBLE);

                        String textValue = item.getLossCycles() + "/" + item.getMaxLossCycles();
                        holder.repeatCountText.setText(textValue);

                        bottomPadding = (int)(holder.repeatButton.getPaddingTop() * 1.4);
                    } else {

                        holder.repeatCountText.setVisibility(View.GONE);
                    }

                    holder.repeatButton.setPadding(holder.repeatButton.getPaddingLeft(), holder.repeatButton.getPaddingTop(), holder.repeatButton.getPaddingRight(), bottomPadding);

                    holder.repeatButton.setOnLongClickListener(new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View v) {
                            // A long press opens the repeat options only while repeat is active,
                            // and returns false otherwise so the normal click can still happen.
                            // The context must be an Activity for the cast.
                            if (item.isRepeatActive() && isRepeatEnabled(RenteNixAdapter4.this)) {
                                Activity activity = (Activity)contextOf(RenteNixAdapter4.this);
                                // ADJUST_NOTHING keeps the window from resizing when the keyboard
                                // opens for the max-loss field. Without it, the card could move
                                // under the anchored popup.
                                activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
                                // This popup is stored in the adapter's field, unlike the signal
                                // popup, so other adapter code can reach it.
                                setPopupWindow(RenteNixAdapter4.this, new PopupWindow(contextOf(RenteNixAdapter4.this)));
                                LayoutInflater inflater = (LayoutInflater) contextOf(RenteNixAdapter4.this).getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                                View popupView = inflater.inflate(R.layout.trading_bot_repeat_popup_options, null);

                                popupWindowOf(RenteNixAdapter4.this).setContentView(popupView);
                                popupWindowOf(RenteNixAdapter4.this).setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
                                popupWindowOf(RenteNixAdapter4.this).setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
                                popupWindowOf(RenteNixAdapter4.this).setOutsideTouchable(true);
                                popupWindowOf(RenteNixAdapter4.this).setFocusable(true);

                                TextView closeButton = (TextView) popupView.findViewById(R.id.closeButton);
                                TextView saveButton = (TextView) popupView.findViewById(R.id.saveButton);
                                EditText maxLossEditText = (EditText) popupView.findViewById(R.id.tbRepeatMaxLossCyclesEditText);
                                SwitchCompat enableLossSwitch = (SwitchCompat)popupView.findViewById(R.id.tbRepeatWithLossSwitch);
                                AppCompatCheckBox consecutiveCheckBox = (AppCompatCheckBox)popupView.findViewById(R.id.tbRepeatMaxLossCyclesConsecutiveCheckBox);


                                maxLossEditText.setText(String.valueOf(item.getMaxLossCycles()));
                                if (item.isRepeatWithLoss()) {
                                    enableLossSwitch.setChecked(true);
                                } else {
                                    enableLossSwitch.setChecked(false);
                                }
                                if (item.isMaxLossCyclesConsecutive()) {
                                    consecutiveCheckBox.setChecked(true);
                                } else {
                                    consecutiveCheckBox.setChecked(false);
                                }

                                closeButton.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v){
                                        RenteNixAdapter4.this.startLoading();
                                    }
                                });

                                saveButton.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v){
                                        if (listenerOf(RenteNixAdapter4.this) != null) {
                                            boolean enableMaxLoss = enableLossSwitch.isChecked();
                                            String maxLossValue = maxLossEditText.getText().toString();
                                            boolean consecutive = consecutiveCheckBox.isChecked();
                                            // maxLossValue is passed on as raw text. Parsing and
                                            // checking it are left to the listener.
                                            listenerOf(RenteNixAdapter4.this).onRepeatOptionsSaved(item,enableMaxLoss,maxLossValue, consecutive);
                                        }
                                    }
                                });


                                popupWindowOf(RenteNixAdapter4.this).setBackgroundDrawable(new BitmapDrawable());
                                // The popup is moved 200 px up from the button's bottom edge so it
                                // overlaps the card instead of falling below it.
                                popupWindowOf(RenteNixAdapter4.this).showAsDropDown(holder.repeatButton, 0, -200);

                                return true;
                            } else {
                                return false;
                            }
                        }
                    });

                    holder.repeatButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // The item is changed before the listener is notified, so the button
                            // reflects the new state at once. This recalculation of the padding
                            // does not exclude linked bots, unlike the one done at bind time.
                            boolean enableRepeat = !item.isRepeatActive();
                            item.setRepeatActive(enableRepeat);

                            if (enableRepeat) {
                                holder.repeatButton.setImageDrawable(ContextCompat.getDrawable(contextOf(RenteNixAdapter4.this), R.drawable.ic_repeat_on));
                            } else {
                                holder.repeatButton.setImageDrawable(ContextCompat.getDrawable(contextOf(RenteNixAdapter4.this),R.drawable.ic_repeat_off));
                            }

                            int bottomPadding = holder.repeatButton.getPaddingTop();
                            if (item.isRepeatActive() && item.hasLossCycleLimit())
                            {
                                holder.repeatCountText.setVisibility(View.VISIBLE);

                                String textValue = item.getLossCycles() + "/" + item.getMaxLossCycles();
                                holder.repeatCountText.setText(textValue);

                                bottomPadding = (int)(holder.repeatButton.getPaddingTop() * 1.4);
                            } else {

                                holder.repeatCountText.setVisibility(View.GONE);
                            }

                            holder.repeatButton.setPadding(holder.repeatButton.getPaddingLeft(), holder.repeatButton.getPaddingTop(), holder.repeatButton.getPaddingRight(), bottomPadding);

                            if (listenerOf(RenteNixAdapter4.this) != null) {
                                listenerOf(RenteNixAdapter4.this).onRepeatToggled(item);
                            }
                        }
                    });



                    holder.notificationsButton.setVisibility(View.VISIBLE);
                    // Linked bots without an extra action hide the notifications button.
                    if (item.isLinkedBot() && !item.hasExtraAction()) {
                        holder.notificationsButton.setVisibility(View.GONE);
                    }
                    if (item.isNotificationsEnabled()) {
                        holder.notificationsButton.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.icn_notifications_on));
                    } else {
                        holder.notificationsButton.setImageDrawable(ContextCompat.getDrawable(context,R.drawable.icn_notifications_off));
                    }

                    holder.notificationsButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            boolean enableNotification = !item.isNotificationsEnabled();
                            item.setNotificationsEnabled(enableNotification);

                            if (enableNotification) {
                                holder.notificationsButton.setImageDrawable(ContextCompat.getDrawable(contextOf(RenteNixAdapter4.this), R.drawable.icn_notifications_on));
                            } else {
                                holder.notificationsButton.setImageDrawable(ContextCompat.getDrawable(contextOf(RenteNixAdapter4.this),R.drawable.icn_notifications_off));
                            }

                            if (listenerOf(RenteNixAdapter4.this) != null) {
                                listenerOf(RenteNixAdapter4.this).onNotificationsToggled(item);
                            }
                        }
                    });

                } else {
                    holder.repeatButton.setVisibility(View.GONE);
                    holder.repeatCountText.setVisibility(View.GONE);
                    holder.notificationsButton.setVisibility(View.GONE);
                }

                if (item.getPreviousResults() != null && !item.getPreviousResults().isEmpty()){
                    // The number of completed runs is the number of "#"-separated entries.
                    // Example: "a#b#c" gives 3. The empty check above means the count is never 0.
                    String[] array = item.getPreviousResults().split("#");
                    int repeatValue = array.length;
                    double sum = item.getPreviousTotalProfit();
                    MarketFormatUtils.isFuturesMarket(item.getAccountType());
                    holder.previousResultsContainer.setVisibility(View.VISIBLE);
                    SpannableStringBuilder ssbLastProfits = new SpannableStringBuilder("");
                    ssbLastProfits.append(context.getString(R.string.previously_completed)+" "+repeatValue+" "+context.getString(R.string.times).toLowerCase());

                    // The count is coloured primary between the label and " times". The total
                    // profit is bolded together with its currency suffix.
                    int startFillBold = new String(context.getString(R.string.previously_completed)+" ").length();
                    int endFillBold = new String(String.valueOf(repeatValue)).length() + startFillBold;
                    ssbLastProfits.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context,R.color.colorPrimary)), startFillBold, endFillBold, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    holder.previousCompletedText.setText(ssbLastProfits);

                    SpannableStringBuilder ssbLastRP = new SpannableStringBuilder("");
                    String profitToShow = MarketFormatUtils.formatFullAmount(sum)+" "+currencyCounter;
                    ssbLastRP.append(context.getString(R.string.previously_total_profit)+" "+profitToShow);
                    startFillBold = new String(context.getString(R.string.previously_total_profit)+" ").length();
                    endFillBold = profitToShow.length() + startFillBold;
                    ssbLastRP.setSpan(new StyleSpan(Typeface.BOLD), startFillBold, endFillBold, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    holder.previousProfitText.setText(ssbLastRP);

                    holder.previousResultsButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (listenerOf(RenteNixAdapter4.this) != null) {
                                listenerOf(RenteNixAdapter4.this).onPreviousResultsClick(item);
                            }
                        }
                    });

                } else {
                    holder.previousResultsContainer.setVisibility(View.GONE);
                }


            } else {
                //IF NOT REPEAT ENABLED
                holder.repeatButton.setVisibility(View.GONE);
                holder.notificationsButton.setVisibility(View.GONE);
                holder.previousResultsContainer.setVisibility(View.GONE);
            }

            // getOperations is assumed to be non-null here. A single operation always shows the
            // full list without an expand button, whatever the stored expanded flag says.
            int opSize = item.getOperations().size();
            if (opSize == 1) {
                holder.expandButton.setVisibility(View.GONE);
                holder.allOperationsContainer.setVisibility(View.VISIBLE);
                holder.collapsedContainer.setVisibility(View.GONE);
            } else {

                holder.expandButton.setVisibility(View.VISIBLE);

                if (item.isExpanded()) {
                    holder.expandButton.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_contract));
                    holder.allOperationsContainer.setVisibility(View.VISIBLE);
                    holder.collapsedContainer.setVisibility(View.GONE);
                } else {
                    holder.expandButton.setImageDrawable(ContextCompat.getDrawable(context,R.drawable.ic_expand));
                    holder.allOperationsContainer.setVisibility(View.GONE);
                    holder.collapsedContainer.setVisibility(View.VISIBLE);
                }
                holder.expandButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The expanded flag is stored on the item, and the listener is expected to
                        // rebind. The rows built for the old state stay until that happens.
                        boolean showAllOps = !item.isExpanded();
                        item.setExpanded(showAllOps);
                        if (showAllOps) {
                            holder.expandButton.setImageDrawable(ContextCompat.getDrawable(contextOf(RenteNixAdapter4.this), R.drawable.ic_contract));
                        } else {
                            holder.expandButton.setImageDrawable(ContextCompat.getDrawable(contextOf(RenteNixAdapter4.this),R.drawable.ic_expand));
                        }
                        if (listenerOf(RenteNixAdapter4.this) != null) {
                            listenerOf(RenteNixAdapter4.this).onExpandToggled(item);
                        }
                    }
                });
            }

            if (item.hasExtraAction()) {
                holder.extraActionContainer.setVisibility(View.VISIBLE);

                holder.extraActionButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listenerOf(RenteNixAdapter4.this) != null) {
                            listenerOf(RenteNixAdapter4.this).onExtraActionClick(item);
                        }
                    }
                });
            } else {
                holder.extraActionContainer.setVisibility(View.GONE);
            }


        }
    }
}
