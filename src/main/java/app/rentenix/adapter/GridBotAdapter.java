/*
 * Shows grid trading bots in a RecyclerView, one card each, and passes the card's taps on to a
 * GridBotActionListener. The adapter keeps the list given to its constructor by reference.
 * onBindViewHolder casts each element to GridBotItem, and bindRow fills the cached views of a
 * GridBotViewHolder: coin icon, last price and whether it lies inside the bot's price range,
 * profit and investment figures, running time and a coloured status line. The notification toggle
 * flips the flag on the item itself before it informs the listener, and refreshItem rebinds the
 * card of a given item. The stop and delete menu is built only when a listener is set.
 */
package app.rentenix.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.format.DateFormat;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.PopupMenu;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zalvelio.forbittrex.R;
import com.zalvelio.forbittrex.modules.bots.domain.model.GridBotItem;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import app.core.UserPrefs;
import app.util.MarketFormatUtils;
import app.util.TradingConstants;

public class GridBotAdapter extends RecyclerView.Adapter {

    /**
     * Used for Glide, the user preferences, resources and the popup menu's themed context.
     */
    private Context context;

    /**
     * The same list object the caller passed in, not a copy; it may be null, which getItemCount
     * treats as empty.
     */
    private ArrayList items;

    /**
     * Optional; each click handler checks it at click time, so taps before setListener do nothing.
     */
    private GridBotActionListener listener;

    /**
     * Once the constructor configures it, this format truncates and keeps two to eight decimals,
     * so 0.123456789 shows as 0.12345678.
     */
    DecimalFormat detailFormat = (DecimalFormat) NumberFormat.getNumberInstance(TradingConstants.LocaleConstants.US_LOCALE);

    private DecimalFormat eightDigitFormat;
    private DecimalFormat twoDigitFormat;
    private DecimalFormat threeDigitFormat;
    private DecimalFormat fourDigitFormat;

    private SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yy HH:mm");

    public GridBotAdapter(Context context, ArrayList itemMarket) {
        super();
        this.context = context;

        items = new ArrayList();

        // Each format uses US symbols and RoundingMode.DOWN, so digits beyond the pattern are cut,
        // not rounded: for 1.23999, twoDigitFormat gives 1.23, threeDigitFormat 1.239,
        // fourDigitFormat 1.2399 and eightDigitFormat 1.23999000.
        this.eightDigitFormat = (DecimalFormat) NumberFormat.getNumberInstance(TradingConstants.LocaleConstants.US_LOCALE);
        this.eightDigitFormat.setRoundingMode(RoundingMode.DOWN);
        this.eightDigitFormat.applyPattern("0.00000000");

        this.twoDigitFormat = (DecimalFormat) NumberFormat.getNumberInstance(TradingConstants.LocaleConstants.US_LOCALE);
        this.twoDigitFormat.setRoundingMode(RoundingMode.DOWN);
        this.twoDigitFormat.applyPattern("0.00");

        this.threeDigitFormat = (DecimalFormat) NumberFormat.getNumberInstance(TradingConstants.LocaleConstants.US_LOCALE);
        this.threeDigitFormat.setRoundingMode(RoundingMode.DOWN);
        this.threeDigitFormat.applyPattern("0.00#");

        this.fourDigitFormat = (DecimalFormat) NumberFormat.getNumberInstance(TradingConstants.LocaleConstants.US_LOCALE);
        this.fourDigitFormat.setRoundingMode(RoundingMode.DOWN);
        this.fourDigitFormat.applyPattern("0.00##");

        this.detailFormat.setRoundingMode(RoundingMode.DOWN);
        this.detailFormat.applyPattern("0.00######");

        // Replaces the empty list created above with the caller's own list, so additions or
        // removals the caller makes show up after the matching notify call.
        this.items = itemMarket;
    }

    /**
     * Fills one card from item; a null item leaves the card as it was last bound. Every click
     * handler is replaced on each bind and captures this item, so a recycled card always reports
     * the bot it currently shows.
     */
    private void bindRow(final GridBotViewHolder holder, final GridBotItem item, int position) {

        if (item != null) {
            final String currency = item.getMarket();
            final String tradingMarket = item.getTradingMarket();

            // The icon name starts as the lowercased market; a leading digit gets an underscore
            // prefix, so 1inch becomes _1inch.
            String icon_url = currency.toLowerCase();
            if (icon_url != null && !icon_url.isEmpty() && Character.isDigit(icon_url.charAt(0)))
                icon_url = "_" + icon_url;

            // In night mode EUR and USD switch to their eur_w and usd_w variants; the string
            // buildCoinIconPath returns is what Glide loads.
            if (icon_url.equalsIgnoreCase("EUR") && UserPrefs.getInstanceWithContext(context).isNightModeEnabled())
                icon_url = "eur_w";
            else if (icon_url.equalsIgnoreCase("USD") && UserPrefs.getInstanceWithContext(context).isNightModeEnabled())
                icon_url = "usd_w";

            icon_url = MarketFormatUtils.buildCoinIconPath(icon_url, context);

            //Load icons
            Glide.with(context).load(icon_url).into(holder.currencyIcon);

            //Setup currency
            holder.currencySymbol.setText(currency);

            //Setup trading market
            holder.tradingMarket.setText(tradingMarket);

            //Date
            Calendar cal = Calendar.getInstance(Locale.ENGLISH);
            // The cast applies before the multiplication, so the seconds value is truncated to a
            // whole number and multiplied in long arithmetic, which keeps the product from
            // overflowing int.
            cal.setTimeInMillis((long) item.getCreationDate() * 1000); // convert seconds to milliseconds
            String timeString = DateFormat.format("HH:mm", cal).toString();
            String dateString = DateFormat.format("dd/MM/yyyy", cal).toString();

            // Show time and date
            String dateValue = timeString + "\n" + dateString;
            holder.dateText.setText(dateValue);

            double lastPrice = item.getLast();
            // A last price of exactly 0 counts as unknown: a dash is shown and the in-channel
            // label and value are hidden. Both branches set the visibilities because the holder
            // may be recycled.
            if (lastPrice != 0) {
                String lastPriceString = MarketFormatUtils.formatFullAmount(item.getLast());
                holder.lastValue.setText(lastPriceString);

                // The range check includes both ends: with min 10 and max 20, a last price of 20
                // gives YES in green and 20.5 gives NO in red.
                if ((item.getMinPrice() <= lastPrice) && (item.getMaxPrice() >= lastPrice)) {
                    holder.inChannelValue.setText("YES");
                    holder.inChannelValue.setTextColor(MarketFormatUtils.resolveThemeColor(context, R.attr.positiveGreen));
                } else {
                    holder.inChannelValue.setText("NO");
                    holder.inChannelValue.setTextColor(MarketFormatUtils.resolveThemeColor(context, R.attr.negativeRed));
                }

                holder.inChannelLabel.setVisibility(View.VISIBLE);
                holder.inChannelValue.setVisibility(View.VISIBLE);
            } else {
                holder.lastValue.setText("-");
                holder.inChannelLabel.setVisibility(View.GONE);
                holder.inChannelValue.setVisibility(View.GONE);
            }

            String completedString = String.valueOf(item.getCompletedSells());
            holder.completedValue.setText(completedString);

            // The second argument is the reciprocal of the max price, so a max of 250 passes
            // 0.004; the trading market symbol follows the amount.
            String totalProfitString = MarketFormatUtils.formatByMagnitude(item.getGridProfit(), 1.0 / item.getMaxPrice(), false, 8) + " " + item.getTradingMarket();
            holder.totalProfitValue.setText(totalProfitString);

            String profitString = MarketFormatUtils.formatAmountRounded(item.getProfitPercent(), true, false, 2);
            holder.profitValue.setText(profitString);

            String maxPriceString = MarketFormatUtils.formatAmountNoGroup(item.getMaxPrice(), true);
            holder.maxPriceValue.setText(maxPriceString);

            String minPriceString = MarketFormatUtils.formatAmountNoGroup(item.getMinPrice(), true);
            holder.minPriceValue.setText(minPriceString);

            // Investment uses the same reciprocal of the max price, with 5 as the last argument.
            String investString = MarketFormatUtils.formatByMagnitude(item.getTotalInvest(), 1.0 / item.getMaxPrice(), false, 5) + " " + item.getTradingMarket();
            holder.investValue.setText(investString);

            // Only a positive stop loss price is shown; 0 or below prints a dash.
            if (item.getStopLoss() > 0) {
                String slPriceString = MarketFormatUtils.formatAmountNoGroup(item.getStopLoss(), true);
                holder.stopLossValue.setText(slPriceString);
            } else {
                holder.stopLossValue.setText("-");
            }

            String nGridsString = String.valueOf(item.getNumberOfGrids());
            holder.gridCountValue.setText(nGridsString);

            // Unlike the amounts above, this passes the max price itself, not its reciprocal, and
            // labels the quantity with the market symbol instead of the trading market.
            String amountPerGridString = MarketFormatUtils.formatByMagnitude(item.getGridQty(), item.getMaxPrice(), false, 5) + " " + item.getMarket();
            holder.amountPerGridValue.setText(amountPerGridString);

            // Lifetime runs from creation to the finished date when that date is non-zero,
            // otherwise to the current time; both are in seconds and are truncated to int.
            double creationTime = item.getCreationDate();
            double liquidationTime = item.getFinishedDate();
            int elapsedSinceCreation = (int) (System.currentTimeMillis() / 1000 - creationTime);
            int lifetimeInSeconds;

            if (liquidationTime != 0) {
                lifetimeInSeconds = (int) (liquidationTime - creationTime);
            } else {
                lifetimeInSeconds = elapsedSinceCreation;
            }

            // Get total minutes
            int durationInMinutes = lifetimeInSeconds / 60;

            // Extract minutes and hours
            int minutes = durationInMinutes % 60;
            int totalHours = durationInMinutes / 60;
            int hours = totalHours % 24;
            int days = totalHours / 24;

            // Format output
            String durationStr = minutes + "m";
            // Leading zero units are dropped: 93784 seconds gives 1563 minutes, that is 3 m, 26
            // total hours, 2 h and 1 d, shown as 1d 2h 3m, while 3000 seconds gives only 50m.
            // Hours appear whenever days do, even at 0h.
            if (days > 0) {
                durationStr = days + "d " + hours + "h " + durationStr;
            } else if (totalHours > 0) {
                durationStr = hours + "h " + durationStr;
            }

            String resumDateString =  "Running time: " + durationStr;
            holder.resumeStatusText.setText(resumDateString);

            // Status codes: -1 initializing, 1 error, 3 stop loss filled, anything else running
            int botStatus = item.getStatus();
            // The prefix keeps the default colour. In each coloured branch, start is the builder's
            // length after the 8-character prefix and end adds the length of the appended text, so
            // the span covers exactly the status text; SPAN_EXCLUSIVE_EXCLUSIVE keeps text
            // inserted at either edge from taking the colour.
            SpannableStringBuilder wordtoSpan = new SpannableStringBuilder("");
            String prefix = "Status: ";
            wordtoSpan.append(prefix);
            // Initializing is appended with no span, so it shows in the default text colour.
            if(botStatus == -1) {
                wordtoSpan.append(context.getString(R.string.trading_bot_status_initializing));
            } else if(botStatus == 1) {
                // The error label, a hyphen and the item's error message are all coloured red.
                String prepareString = context.getString(R.string.trading_bot_status_error) + "- " + item.getErrorMessage();

                int start = wordtoSpan.toString().length();
                int end = start + prepareString.length();

                wordtoSpan.append(prepareString);
                wordtoSpan.setSpan(new ForegroundColorSpan(MarketFormatUtils.resolveThemeColor(context, R.attr.negativeRed)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else if(botStatus == 3){
                // A filled stop loss shows three lines: the label, the quantity formatted against
                // the filled price with the market symbol, and the filled price.
                String prepareString = context.getString(R.string.stop_loss) + "\n";

                prepareString += context.getString(R.string.amount) + ": " +
                        MarketFormatUtils.formatByMagnitude(item.getStopLossQty(), item.getStopLossFilledPrice(), false, 5) + " " + item.getMarket() + "\n";
                prepareString += "Filled price: " + MarketFormatUtils.formatFullAmount(item.getStopLossFilledPrice());

                int start = wordtoSpan.toString().length();
                int end = start + prepareString.length();

                wordtoSpan.append(prepareString);
                wordtoSpan.setSpan(new ForegroundColorSpan(MarketFormatUtils.resolveThemeColor(context, R.attr.negativeRed)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }else {
                String prepareString = context.getString(R.string.running);

                int start = wordtoSpan.toString().length();
                int end = start + prepareString.length();

                wordtoSpan.append(prepareString);
                wordtoSpan.setSpan(new ForegroundColorSpan(MarketFormatUtils.resolveThemeColor(context, R.attr.positiveGreen)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            holder.resultStatusText.setText(wordtoSpan);

            //Setup actions
            holder.shareIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(listener != null)
                        listener.onShareClick(item);
                }
            });

            holder.detailInfoIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(listener != null)
                        listener.onDetailClick(item);
                }
            });

            // Made visible on every bind, then given the icon that matches the item's current
            // flag.
            holder.notifIcon.setVisibility(View.VISIBLE);

            if(item.isNotifEnabled()){
                holder.notifIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.icn_notifications_on));
            } else {
                holder.notifIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.icn_notifications_off));
            }

            holder.notifIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The flag is flipped on the item itself and the icon is swapped at once, so
                    // the card shows the new state without a rebind and a later rebind reads the
                    // same flag; the listener is informed afterwards, only if one is set.
                    boolean enableNotifications = !item.isNotifEnabled();
                    item.setNotifEnabled(enableNotifications);

                    if(enableNotifications){
                        holder.notifIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.icn_notifications_on));
                    } else {
                        holder.notifIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.icn_notifications_off));
                    }

                    if(listener != null)
                        listener.onNotificationToggle(item);
                }
            });

            // Tapping the currency area and tapping the whole container both report onItemClick.
            holder.currencyView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(listener != null)
                        listener.onItemClick(item);
                }
            });

            holder.containerView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                   if(listener != null)
                       listener.onItemClick(item);
                }
            });

            holder.optionsIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    if(listener != null){
                        // The themed context gives the menu the PopupMenuStyle look; the popup is
                        // anchored to the options icon.
                        Context popupContext = new ContextThemeWrapper(GridBotAdapter.this.context, R.style.PopupMenuStyle);
                        PopupMenu popup = new PopupMenu(popupContext, holder.optionsIcon);
                        popup.inflate(R.menu.grid_bot_item_menu);

                        // Only the delete and stop entries trigger callbacks, and returning true
                        // consumes the click for any entry.
                        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                            @Override
                            public boolean onMenuItemClick(MenuItem menuItem) {
                                int itemId = menuItem.getItemId();
                                if (itemId == R.id.delete) {
                                    if(listener != null)
                                        listener.onDeleteClick(item);
                                } else if (itemId == R.id.stop) {
                                    if(listener != null)
                                        listener.onStopClick(item);
                                }

                                return true;
                            }
                        });

                        Menu menu = popup.getMenu();
                        // The popup is shown only when the menu is non-null. Delete is made
                        // visible in both branches, so only the stop entry depends on isFinished.
                        if (menu != null) {
                            // A stopped bot can only be deleted
                            if (item.isFinished()) {
                                MenuItem menuItem = menu.findItem(R.id.stop);
                                menuItem.setVisible(false);

                                MenuItem menuDelete = menu.findItem(R.id.delete);
                                menuDelete.setVisible(true);
                            } else {
                                MenuItem menuItem = menu.findItem(R.id.stop);
                                menuItem.setVisible(true);

                                MenuItem menuDelete = menu.findItem(R.id.delete);
                                menuDelete.setVisible(true);
                            }

                            popup.show();
                        }
                    }
                }
            });
        }
    }

    public void setListener(GridBotActionListener listener) {
        this.listener = listener;
    }

    /**
     * Finds the position by identity, comparing each element to selectedItem with ==, so an equal
     * but distinct object does not match; the card at that position is then rebound.
     */
    public void refreshItem(GridBotItem selectedItem) {
        int index = 0;

        if (items != null) {
            for (Object o : items) {
                GridBotItem item = (GridBotItem) o;

                if (item == selectedItem)
                    break;

                index++;
            }
        }

        this.notifyItemChanged(index);
    }

    @Override
    public int getItemCount() {

        if (items != null) {
            return items.size();
        }

        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The casts assume the holder came from onCreateViewHolder below and that the element is a
        // GridBotItem.
        final GridBotItem item = (GridBotItem) items.get(position);
        bindRow((GridBotViewHolder) holder, item, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the card itself; passing parent lets
        // its layout params be built against it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.grid_bot_item_new_row_rd, parent, false);
        return new GridBotViewHolder(view);
    }

    /**
     * Caches every card view once per holder so bindRow only writes values into them.
     */
    public static class GridBotViewHolder extends RecyclerView.ViewHolder {
        public TextView lastValue;
        public TextView inChannelLabel;
        public TextView inChannelValue;
        public TextView dateText;
        public View containerView;
        public View colorView;
        public View currencyView;
        public ImageView currencyIcon;
        public TextView currencySymbol;
        public TextView tradingMarket;

        public TextView completedValue;
        public TextView totalProfitValue;
        public TextView profitValue;
        public TextView maxPriceValue;
        public TextView minPriceValue;
        public TextView investValue;
        public TextView stopLossValue;
        public TextView gridCountValue;
        public TextView amountPerGridValue;

        public ImageView shareIcon;
        public ImageView detailInfoIcon;
        public ImageView notifIcon;

        public TextView optionsIcon;
        public LinearLayout opView;

        public View resumeView;
        public TextView resumeStatusText;
        public TextView resultStatusText;

        public GridBotViewHolder(View view) {
            super(view);

            this.lastValue = (TextView) view.findViewById(R.id.lastValueLabel);
            this.inChannelLabel = (TextView) view.findViewById(R.id.inChannelLabel);
            this.inChannelValue = (TextView) view.findViewById(R.id.inChannelValueLabel);
            this.dateText = (TextView) view.findViewById(R.id.date);
            this.containerView = view.findViewById(R.id.containerView);
            this.colorView = view.findViewById(R.id.colorView);
            this.currencyView = view.findViewById(R.id.currency_view);
            this.currencyIcon = (ImageView) view.findViewById(R.id.currency_icon);
            this.currencySymbol = (TextView) view.findViewById(R.id.currencySymbol);
            this.tradingMarket = (TextView) view.findViewById(R.id.tradingMarket);

            this.completedValue = (TextView) view.findViewById(R.id.completedValue);
            this.totalProfitValue = (TextView) view.findViewById(R.id.totalProfitLabelValue);
            this.profitValue = (TextView) view.findViewById(R.id.profitValue);
            this.maxPriceValue = (TextView) view.findViewById(R.id.maxPriceValue);
            this.minPriceValue = (TextView) view.findViewById(R.id.minPriceValue);
            this.investValue = (TextView) view.findViewById(R.id.investValue);
            this.stopLossValue = (TextView) view.findViewById(R.id.stopLossValue);
            this.gridCountValue = (TextView) view.findViewById(R.id.nGridsValue);
            this.amountPerGridValue= (TextView) view.findViewById(R.id.amountPerGridValue);

            this.shareIcon = (ImageView) view.findViewById(R.id.shareIcon);
            this.detailInfoIcon = (ImageView) view.findViewById(R.id.detailInfoIcon);
            this.notifIcon = (ImageView) view.findViewById(R.id.notifIcon);

            this.optionsIcon = (TextView) view.findViewById(R.id.optionsIcon);
            this.opView = (LinearLayout) view.findViewById(R.id.op_view);

            this.resumeView = view.findViewById(R.id.resumeView);
            this.resumeStatusText = (TextView) view.findViewById(R.id.resumeStatusText);
            this.resultStatusText = (TextView) view.findViewById(R.id.resultStatusText);
        }
    }

    /**
     * Callbacks for a card's actions; each receives the GridBotItem captured when the card was
     * last bound, and onNotificationToggle fires after the item's flag has already been flipped.
     */
    public interface GridBotActionListener {
        void onShareClick(GridBotItem item);
        void onDetailClick(GridBotItem item);
        void onNotificationToggle(GridBotItem item);
        void onItemClick(GridBotItem item);
        void onDeleteClick(GridBotItem item);
        void onStopClick(GridBotItem item);
    }
}
