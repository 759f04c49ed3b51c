/*
 * Renders trading bots as rows of a RecyclerView, with the market, account badges, a close-price
 * line chart with trigger and stop lines, a styled description for each operation, a status
 * summary with a net result, and repeat, notification and expand controls. The host fills the list
 * through setItems, updateItems and addItems, and pages with clearItems, which appends an empty
 * placeholder, and stopLoading, which removes the last element. A full bind runs onBindViewHolder,
 * then bindBotItem, which calls bindChart. bindItem is a lighter path on an already bound holder
 * that refreshes only prices, offsets and profit bars. User actions go to the BotGridListener, and
 * the toggles also change the RenteNixItem in place so that the next bind shows the new state.
 */
package app.rentenix.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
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
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.PopupMenu;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;
import androidx.core.widget.ImageViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.akexorcist.roundcornerprogressbar.TextRoundCornerProgressBar;
import com.andrognito.patternlockview.utils.ResourceUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.Utils;
import com.zalvelio.forbittrex.R;
import com.zalvelio.forbittrex.modules.bots.domain.model.RenteNixItem;
import com.zalvelio.forbittrex.modules.bots.domain.model.RenteNixOperationItem;
import com.zalvelio.forbittrex.modules.markets.domain.model.LinkGroup;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.ChartHistoryTickerItem;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.ExchangeInfoItem;

import app.core.UserPrefs;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import app.util.ExchangeFuturesList;
import app.util.MarketFormatUtils;
import app.util.TradingConstants;

/**
 * Adapter for the bot list. Rows are view type 0 (one bot with its operations, chart and status)
 * or type 1 (the paging spinner shown as the last row while hasLoadingItem is set and isLastPage
 * is not). Every view is rebuilt from RenteNixItem on bind, so a state shown in a row must be
 * reset in each branch. Otherwise a recycled row keeps visibility, colours or listeners from the
 * bot it showed before.
 */
public class RenteNixAdapter6 extends BotGridAdapter {

    /**
     * Used for resources, colours, inflaters and Glide. It is also cast to Activity when the
     * repeat popup opens and when clearSelection closes it, so the adapter must be built with an
     * Activity context or those casts throw ClassCastException.
     */
    private Context context;

    /**
     * The adapter's own list. The constructor, setItems and updateItems copy elements into it, so
     * later changes to a caller's list are not seen until one of those is called again. The paging
     * placeholder from clearItems is stored here as an ordinary element and is counted by
     * getItemCount.
     */
    private ArrayList<RenteNixItem> items;

    private DecimalFormat btcFormat;
    private DecimalFormat amountFormat;
    /**
     * Formats operation amounts with at least two and at most six decimals and truncates with
     * RoundingMode.DOWN instead of rounding: 2 prints as "2.00" and 0.1234567 as "0.123456", never
     * "0.123457".
     */
    private DecimalFormat priceFormat;
    private DecimalFormat twoDecimalFormat;
    /**
     * Same pattern and truncation as priceFormat. It is used only for the filled amount in the
     * result line of a filled operation, so 1.23456789 shows as "1.234567".
     */
    private DecimalFormat quantityFormat;
    DecimalFormat numberFormat = (DecimalFormat) NumberFormat.getNumberInstance(TradingConstants.LocaleConstants.US_LOCALE);
    private SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yy HH:mm");

    /**
     * When false, bindBotItem hides the repeat icon, the notification icon and the previous-runs
     * block on every row, whatever the bot's own repeat or notification settings are.
     */
    private boolean showRepeatOptions;

    /**
     * Controls only the long-press editor on the repeat icon. A plain tap on the icon still
     * toggles repeat on and off when this is false.
     */
    private boolean canEditRepeat;

    /**
     * Set by updateItems and reset by setItems. While true, getItemViewType never reports the
     * spinner type, even if the placeholder from clearItems is still the last element.
     */
    private boolean isLastPage = false;
    /**
     * Raised by clearItems when it appends the placeholder and lowered by stopLoading and
     * setItems. getItemViewType reads it to decide whether the last position is the spinner row.
     */
    private boolean hasLoadingItem = false;
    private boolean isRefreshing = false;

    /**
     * May be null. Every forwarding call in this class checks it first, so taps, toggles and menu
     * choices before setListener is called reach no one, although the toggles still change the
     * item.
     */
    private BotGridListener listener;

    /**
     * Holds only the repeat-options popup opened by a long press, so that clearSelection can
     * dismiss it. The link-group info popup is a local in its click handler and is not tracked
     * here. Each new long press replaces the reference, and the field is not cleared after
     * dismissal.
     */
    private PopupWindow popup;

    /**
     * All formatters are bound to the US locale, so the decimal separator is always '.' whatever
     * the device locale. All of them truncate with RoundingMode.DOWN, so 1.239 with pattern "0.00"
     * gives "1.23". The incoming list is copied into a fresh ArrayList, and the caller keeps
     * ownership of its own list.
     */
    public RenteNixAdapter6(Context context, ArrayList<RenteNixItem> items, boolean showRepeatOptions, boolean canEditRepeat) {
        this.context = context;
        this.items = new ArrayList<>();
        // Each format is a separate instance from NumberFormat.getNumberInstance, so changing one
        // pattern or rounding mode does not affect the others.
        btcFormat = (DecimalFormat) NumberFormat.getNumberInstance(TradingConstants.LocaleConstants.US_LOCALE);
        btcFormat.setRoundingMode(RoundingMode.DOWN);
        btcFormat.applyPattern("0.00000000");
        twoDecimalFormat = (DecimalFormat) NumberFormat.getNumberInstance(TradingConstants.LocaleConstants.US_LOCALE);
        twoDecimalFormat.setRoundingMode(RoundingMode.DOWN);
        twoDecimalFormat.applyPattern("0.00");
        amountFormat = (DecimalFormat) NumberFormat.getNumberInstance(TradingConstants.LocaleConstants.US_LOCALE);
        amountFormat.setRoundingMode(RoundingMode.DOWN);
        amountFormat.applyPattern("0.00#");
        quantityFormat = (DecimalFormat) NumberFormat.getNumberInstance(TradingConstants.LocaleConstants.US_LOCALE);
        quantityFormat.setRoundingMode(RoundingMode.DOWN);
        quantityFormat.applyPattern("0.00####");
        priceFormat = (DecimalFormat) NumberFormat.getNumberInstance(TradingConstants.LocaleConstants.US_LOCALE);
        priceFormat.setRoundingMode(RoundingMode.DOWN);
        priceFormat.applyPattern("0.00####");
        numberFormat.setRoundingMode(RoundingMode.DOWN);
        numberFormat.applyPattern("0.00######");
        this.items.addAll(items);
        this.showRepeatOptions = showRepeatOptions;
        this.canEditRepeat = canEditRepeat;
    }

    /**
     * Goes through addItem one element at a time, so a list of n items triggers n separate
     * notifyItemInserted calls, each at the then-last index, rather than one range notification.
     */
    @Override
    public void addItems(List<RenteNixItem> items) {
        for (RenteNixItem item : items) {
            addItem(item);
        }
    }

    /**
     * Clears nothing: it appends an empty RenteNixItem as a placeholder and raises hasLoadingItem.
     * The new last position then reports view type 1, so a spinner row shows while the next page
     * loads, unless isLastPage is set. stopLoading later removes that last element, so calls to
     * the two must be paired.
     */
    @Override
    public void clearItems() {
        hasLoadingItem = true;
        addItem(new RenteNixItem());
    }

    /**
     * Acts only once a repeat popup has been opened at least once. The reference stays after
     * dismissal, so a second call dismisses an already closed popup and sets the soft input mode
     * again. ADJUST_PAN undoes the ADJUST_NOTHING set when the popup opened.
     */
    @Override
    public void clearSelection() {
        if (popup != null) {
            popup.dismiss();

            // Restore the soft input mode of the hosting activity
            ((Activity) context).getWindow().setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        }
    }

    /**
     * Removes the last element, which is expected to be the placeholder from clearItems, and
     * notifies its removal. On an empty list the index is -1, getItem throws, and the empty catch
     * swallows it, so the only change left is hasLoadingItem being false.
     */
    @Override
    public void stopLoading() {
        try {
            hasLoadingItem = false;
            int lastIndex = items.size() - 1;
            RenteNixItem currentItem = getItem(lastIndex);
            if (currentItem != null) {
                items.remove(lastIndex);
                notifyItemRemoved(lastIndex);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Replacing the listener takes effect at once for handlers already attached to bound rows,
     * because they read this field when they run rather than capturing it at bind time.
     */
    @Override
    public void setListener(BotGridListener listener) {
        this.listener = listener;
    }

    /**
     * Finds the index by reference (==), so an equal but separate object does not match. The row
     * at the index found is then notified as changed, which makes the RecyclerView bind it again.
     */
    @Override
    public void removeItem(RenteNixItem itemToRemove) {
        int position = 0;
        if (items != null) {
            for (RenteNixItem item : items) {
                if (item == itemToRemove) {
                    break;
                }
                position++;
            }
        }

        notifyItemChanged(position);
    }

    /**
     * Light refresh for a holder that bindBotItem has already bound. It changes only the ask and
     * bid labels, the two offset values and their warnings, and the profit and loss bars, and
     * leaves operations, chart, badges and menus as they are. With shouldAnimate set, each changed
     * label fades out over 200 ms, takes its new text in the end action, then fades back in over
     * 200 ms.
     */
    @Override
    public void bindItem(RenteNixItem item, RecyclerView.ViewHolder holder, boolean shouldAnimate) {
        // A null item, a null holder or a spinner holder is ignored, so calling this for the
        // placeholder position does nothing.
        if (holder != null && holder instanceof BotItemViewHolder && item != null) {
            final BotItemViewHolder botHolder = (BotItemViewHolder) holder;

            double askValue = item.getAsk();
            double bidValue = item.getBid();

            // A zero ask leaves the previous text in place on this path, while bindBotItem clears
            // the label when the ask is zero.
            if (askValue != 0) {
                final String formattedAskValue = MarketFormatUtils.formatFullAmount(askValue);
                // The formatted strings are compared, not the doubles, so a change smaller than
                // the formatted precision does not restart the fade. Repeated ticks at the same
                // displayed price cause no flicker.
                if (!formattedAskValue.equalsIgnoreCase(botHolder.askValueLabel.getText().toString())) {
                    if (botHolder.askValueLabel != null) {
                        if (shouldAnimate) {
                            // The text is swapped in withEndAction, after the fade-out has
                            // finished, so the label is fully transparent when its value changes
                            // and only the new value fades back in.
                            botHolder.askValueLabel.animate().alpha(0.0f).setDuration(200).withEndAction(new Runnable() {
                                @Override
                                public void run() {
                                    if (botHolder.askValueLabel != null) {
                                        botHolder.askValueLabel.setText(formattedAskValue);
                                        botHolder.askValueLabel.animate().setDuration(200).alpha(1.0f).start();
                                    }
                                }
                            }).start();
                        } else {
                            botHolder.askValueLabel.setText(formattedAskValue);
                        }
                    }
                }
            }

            // The bid label uses the same zero rule, text comparison and fade-and-swap timing as
            // the ask label above.
            if (bidValue != 0) {
                final String formattedBidValue = MarketFormatUtils.formatFullAmount(bidValue);
                if (!formattedBidValue.equalsIgnoreCase(botHolder.bidValueLabel.getText().toString())) {
                    if (botHolder.bidValueLabel != null) {
                        if (shouldAnimate) {
                            botHolder.bidValueLabel.animate().alpha(0.0f).setDuration(200).withEndAction(new Runnable() {
                                @Override
                                public void run() {
                                    if (botHolder.bidValueLabel != null) {
                                        botHolder.bidValueLabel.setText(formattedBidValue);
                                        botHolder.bidValueLabel.animate().setDuration(200).alpha(1.0f).start();
                                    }
                                }
                            }).start();
                        } else {
                            botHolder.bidValueLabel.setText(formattedBidValue);
                        }
                    }
                }
            }

            // Everything below runs inside a catch-all. A failure part-way through leaves the
            // views updated so far and the rest unchanged, and the caller is not told.
            try {
                // Status -1 is the state bindBotItem labels as initializing. In that state, or
                // without both a positive ask and a positive bid, this path refreshes neither the
                // offsets nor the profit bars.
                boolean removeArrow = item.getStatus() == -1;
                if (askValue > 0 && bidValue > 0 && !removeArrow) {
                    double currentOffset = item.getCurrentOpOffset();
                    String currentOperationOffsetString = "";
                    // The offset text is an arrow followed by the magnitude to two decimals, and
                    // zero counts as up: -0.734 gives "▼0.73" and 2.5 gives "▲2.50". String.format
                    // rounds, so it can differ by one in the last digit from the truncating
                    // DecimalFormat fields.
                    if (currentOffset >= 0) {
                        currentOperationOffsetString += "\u25B2";
                    } else {
                        currentOperationOffsetString += "\u25BC";
                    }
                    currentOperationOffsetString += String.format(TradingConstants.LocaleConstants.US_LOCALE, "%.2f", Math.abs(currentOffset));

                    // The warning shows when the offset's magnitude is below 1.0: -0.734 shows it,
                    // while -1.0 and 1.0 hide it. Both branches set the visibility, so a recycled
                    // row cannot keep a stale warning.
                    if (Math.abs(currentOffset) < 1.0) {
                        botHolder.currentOpOffsetWarning.setVisibility(View.VISIBLE);
                    } else {
                        botHolder.currentOpOffsetWarning.setVisibility(View.GONE);
                    }
                    // As with the prices, the value is compared as text before any fade starts, so
                    // an unchanged offset is not animated.
                    if (botHolder.currentOpOffsetValue != null && !botHolder.currentOpOffsetValue.getText().toString().equalsIgnoreCase(currentOperationOffsetString)) {
                        if (shouldAnimate) {
                            final String finalCurrentOperationOffsetString = currentOperationOffsetString;
                            botHolder.currentOpOffsetValue.animate().alpha(0.0f).setDuration(200).withEndAction(new Runnable() {
                                @Override
                                public void run() {
                                    if (botHolder.currentOpOffsetValue != null) {
                                        botHolder.currentOpOffsetValue.setText(finalCurrentOperationOffsetString);
                                        botHolder.currentOpOffsetValue.animate().setDuration(200).alpha(1.0f).start();
                                    }
                                }
                            }).start();
                        } else {
                            botHolder.currentOpOffsetValue.setText(currentOperationOffsetString);
                        }
                    }
                    // The stop offset follows the same arrow, two-decimal, below-1.0 warning and
                    // fade rules as the operation offset above.
                    double currentStopOffset = item.getCurrentStopOpOffset();
                    String currentOperationStopOffsetString = "";
                    if (currentStopOffset >= 0) {
                        currentOperationStopOffsetString += "\u25B2";
                    } else {
                        currentOperationStopOffsetString += "\u25BC";
                    }
                    currentOperationStopOffsetString += String.format(TradingConstants.LocaleConstants.US_LOCALE, "%.2f", Math.abs(currentStopOffset));

                    if (Math.abs(currentStopOffset) < 1.0) {
                        botHolder.currentOpStopOffsetWarning.setVisibility(View.VISIBLE);
                    } else {
                        botHolder.currentOpStopOffsetWarning.setVisibility(View.GONE);
                    }
                    if (botHolder.currentOpStopOffsetValue != null && !botHolder.currentOpStopOffsetValue.getText().toString().equalsIgnoreCase(currentOperationStopOffsetString)) {
                        if (shouldAnimate) {
                            final String finalCurrentOperationStopOffsetString = currentOperationStopOffsetString;
                            botHolder.currentOpStopOffsetValue.animate().alpha(0.0f).setDuration(200).withEndAction(new Runnable() {
                                @Override
                                public void run() {
                                    if (botHolder.currentOpStopOffsetValue != null) {
                                        botHolder.currentOpStopOffsetValue.setText(finalCurrentOperationStopOffsetString);
                                        botHolder.currentOpStopOffsetValue.animate().setDuration(200).alpha(1.0f).start();
                                    }
                                }
                            }).start();
                        } else {
                            botHolder.currentOpStopOffsetValue.setText(currentOperationStopOffsetString);
                        }
                    }

                    // Bar length is the absolute profit times 10, clamped to 5..100: 2.5 becomes
                    // 25; 0.3 becomes 3 and is raised to 5, so a tiny result is still visible; 12
                    // becomes 120 and is capped at 100.
                    double totalProfit = item.getProfitPercentage();

                    double percentage = (Math.abs(totalProfit) / 10.0) * 100;

                    double minimumValue = 5;
                    percentage = Math.max(percentage, minimumValue);

                    percentage = Math.min(100, percentage);

                    float progress = (float) percentage;

                    String title = "";
                    String titleValue = "";
                    // Zero counts as profit. Only the pair of bars for the current sign is
                    // visible, and the other pair is set GONE, so a row whose result changes sign
                    // does not show both.
                    if (totalProfit >= 0) {
                        botHolder.lossProgressBarAux.setVisibility(View.GONE);
                        botHolder.lossProgressBar.setVisibility(View.GONE);

                        botHolder.profitProgressBar.setVisibility(View.VISIBLE);
                        botHolder.profitProgressBarAux.setVisibility(View.VISIBLE);

                        title = context.getString(R.string.profit);

                        botHolder.profitProgressBar.setProgress(progress);
                        botHolder.profitProgressBarAux.setProgress(progress);

                        // The profit bars get a max of 190 at 1000 or more, 170 from 100 up to
                        // below 1000, and 180 below 100. Progress is capped at 100, so the bar
                        // never reaches any of these maxima.
                        if (totalProfit >= 1000) {
                            botHolder.profitProgressBar.setMax(190);
                            botHolder.profitProgressBarAux.setMax(190);
                        } else {
                            if (totalProfit >= 100) {
                                botHolder.profitProgressBar.setMax(170);
                                botHolder.profitProgressBarAux.setMax(170);
                            } else {
                                botHolder.profitProgressBar.setMax(180);
                                botHolder.profitProgressBarAux.setMax(180);
                            }
                        }

                        // Positive values get an explicit plus sign, while negative ones already
                        // carry a minus from String.format: 3.456 shows "+3.46%" and -3.456 shows
                        // "-3.46%".
                        titleValue = "+" + String.format(TradingConstants.LocaleConstants.US_LOCALE, "%.2f", totalProfit) + "%";

                        botHolder.profitProgressBarAux.setProgressText(titleValue);
                    } else {
                        botHolder.lossProgressBarAux.setVisibility(View.VISIBLE);
                        botHolder.lossProgressBar.setVisibility(View.VISIBLE);

                        botHolder.profitProgressBar.setVisibility(View.GONE);
                        botHolder.profitProgressBarAux.setVisibility(View.GONE);

                        title = context.getString(R.string.loss);

                        botHolder.lossProgressBar.setProgress(progress);
                        botHolder.lossProgressBarAux.setProgress(progress);

                        if (totalProfit <= -100) {
                            botHolder.lossProgressBar.setMax(170);
                            botHolder.lossProgressBarAux.setMax(170);
                        } else {
                            if (totalProfit <= -1000) {
                                botHolder.lossProgressBar.setMax(190);
                                botHolder.lossProgressBarAux.setMax(190);
                            } else {
                                botHolder.lossProgressBar.setMax(180);
                                botHolder.lossProgressBarAux.setMax(180);
                            }
                        }

                        titleValue = String.format(TradingConstants.LocaleConstants.US_LOCALE, "%.2f", totalProfit) + "%";

                        botHolder.lossProgressBarAux.setProgressText(titleValue);
                    }
                    // The heading above the bars reads profit or loss according to the sign, with
                    // zero shown as profit.
                    botHolder.profitLossLabel.setText(title);
                }
            } catch (Exception e) {

            }
        }
    }

    /**
     * Nothing to bind: the spinner layout shows its progress bar as inflated, so both the holder
     * and the position go unused.
     */
    void bindLoadingRow(LoadingViewHolder holder, final int position) {

    }

    /**
     * Includes the paging placeholder, because it is an ordinary element of items.
     */
    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    /**
     * Only the last position can be the spinner, and only while hasLoadingItem is set and
     * isLastPage is not. With 5 elements, position 4 is type 1 during a page load and type 0
     * otherwise.
     */
    @Override
    public int getItemViewType(int position) {
        // 1 is the loading row, 0 a bot row
        return (position == items.size() - 1) && hasLoadingItem && !isLastPage ? 1 : 0;
    }

    /**
     * Copies the given elements into the adapter's own list and redraws every row with
     * notifyDataSetChanged. A null argument makes addAll throw after the clear, leaving the list
     * empty.
     */
    @Override
    public void setItems(ArrayList<RenteNixItem> items) {
        if (this.items != null) {
            // A full replace resets paging, and drops the loading row with the old items;
            // updateItems sets the last-page flag explicitly.
            this.isLastPage = false;
            this.hasLoadingItem = false;
            this.items.clear();
            this.items.addAll(items);
            notifyDataSetChanged();
        }
    }

    /**
     * Unlike setItems, it leaves hasLoadingItem as it is and takes the last-page flag from the
     * caller. Passing true stops the last position from being treated as the spinner, even if the
     * placeholder flag is still raised.
     */
    @Override
    public void updateItems(ArrayList<RenteNixItem> items, boolean isLastPage) {
        if (this.items != null) {
            this.isLastPage = isLastPage;
            this.items.clear();
            this.items.addAll(items);
            notifyDataSetChanged();
        }
    }

    /**
     * Appends and notifies an insert at the new last index, so the RecyclerView adds just that row
     * without rebinding the others.
     */
    public void addItem(RenteNixItem item) {
        items.add(item);
        notifyItemInserted(items.size() - 1);
    }

    /**
     * Dispatches on the same view-type rule as getItemViewType. A type 0 row gets the full
     * bindBotItem pass, which rebuilds every part of the row from its item.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        switch (viewType) {
            case 0:
                RenteNixItem botItem = items.get(position);
                BotItemViewHolder botItemHolder = (BotItemViewHolder) holder;
                bindBotItem(botItemHolder, botItem, position);
                break;
            case 1:
                LoadingViewHolder loadingHolder = (LoadingViewHolder) holder;
                bindLoadingRow(loadingHolder, position);
                break;
        }
    }

    /**
     * Bot rows are inflated against the parent without being attached, so their root layout params
     * come from the RecyclerView. Any view type other than 0 or 1 returns null.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;

        switch (viewType) {
            case 0:
                View v1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.trading_bot_item_new_row_v2_rd, parent, false);
                viewHolder = new BotItemViewHolder(v1);
                break;
            case 1:
                // The spinner row is inflated with no parent, so the layout params declared on its
                // root in XML are not applied, and the RecyclerView gives it default params.
                View v2 = LayoutInflater.from(parent.getContext()).inflate(R.layout.paged_loading_row_v2, null);
                viewHolder = new LoadingViewHolder(v2);
                break;
        }

        return viewHolder;
    }

    /**
     * No bounds check: an index outside 0..size-1 throws IndexOutOfBoundsException, which is what
     * stopLoading catches on an empty list.
     */
    public RenteNixItem getItem(int position) {
        return items.get(position);
    }

    /**
     * Plots each close price at x = 0, 1, 2 and so on in list order, colours the line by
     * direction, and draws the trigger and stop prices as limit lines on the right axis. A null
     * history hides the chart with INVISIBLE, which keeps its space. An empty history still
     * reaches the data set with no entries and is shown.
     */
    public void bindChart(RenteNixItem item, RecyclerView.ViewHolder holder) {
        if (holder != null && item != null && holder instanceof BotItemViewHolder) {
            BotItemViewHolder chartsHolder = (BotItemViewHolder) holder;
            ArrayList<ChartHistoryTickerItem> chartHistory = item.getChartHistory();
            if (chartHistory != null) {
                LineChart lineChart = chartsHolder.priceChart;

                //Get data
                float min = 999999;
                float max = 0;
                // x is the position in the history, not a timestamp, so unevenly spaced samples
                // are drawn evenly spaced.
                float xIndex = 0;

                ArrayList<Entry> values = new ArrayList<>();
                for (ChartHistoryTickerItem historyItem : chartHistory) {
                    float val = (float) historyItem.getClose();
                    Entry value = new Entry(xIndex, val);
                    values.add(value);
                    xIndex++;
                    if (val < min) {
                        min = val;
                    }
                    if (val > max) {
                        max = val;
                    }
                }

                //Charts library
                chartsHolder.chartLoadingText.setVisibility(View.GONE);
                // Hides the loading text and blanks the chart's own no-data message, so a chart
                // with no entries shows nothing instead of the library's default text.
                lineChart.setNoDataText("");

                LineDataSet set1;

                // reuse the existing dataset or create a new one
                if (lineChart.getData() != null && lineChart.getData().getDataSetCount() > 0) {
                    set1 = (LineDataSet) lineChart.getData().getDataSetByIndex(0);
                    set1.setValues(values);
                    lineChart.getData().notifyDataChanged();
                    lineChart.notifyDataSetChanged();
                } else {
                    // Created only on the first bind of this chart view. The label is empty
                    // because the legend is disabled below.
                    set1 = new LineDataSet(values, "");

                    set1.setDrawIcons(false);

                    set1.setLineWidth(1f);
                    set1.setDrawCircleHole(false);
                    set1.setDrawCircles(false);
                    set1.setDrawValues(false);

                    set1.setDrawFilled(true);

                    // Zero viewport offsets and hidden labels, grid and legend make the chart a
                    // bare line filling its view. Touch, drag and every kind of zoom are off, so
                    // the chart takes no gestures of its own.
                    lineChart.setViewPortOffsets(0f, 0f, 0f, 0f);
                    lineChart.setDescription(null);

                    lineChart.getAxisLeft().setDrawLabels(false);
                    lineChart.getAxisRight().setDrawLabels(false);
                    lineChart.getXAxis().setDrawLabels(false);

                    lineChart.getLegend().setEnabled(false);
                    lineChart.setDrawGridBackground(false);
                    lineChart.setTouchEnabled(false);

                    lineChart.getAxisLeft().setEnabled(true);
                    lineChart.getAxisLeft().setAxisLineColor(Color.TRANSPARENT);
                    lineChart.getXAxis().setDrawAxisLine(false);

                    lineChart.getAxisLeft().setDrawGridLines(false);
                    lineChart.getXAxis().setDrawGridLines(false);
                    lineChart.getAxisRight().setDrawGridLines(false);

                    //Disable drag and pinch zoom
                    lineChart.setDragEnabled(false);
                    lineChart.setScaleEnabled(false);
                    lineChart.setPinchZoom(false);
                    lineChart.setDoubleTapToZoomEnabled(false);

                    // The chart holds exactly one data set, which is why the reuse branch above
                    // can fetch it with index 0.
                    ArrayList<ILineDataSet> dataSets = new ArrayList<>();
                    dataSets.add(set1); // add the datasets

                    // create a data object with the datasets
                    LineData data = new LineData(dataSets);

                    // set data
                    lineChart.setData(data);
                }

                // The line is green when the last close is at or above the first, red otherwise,
                // and a one-point or zero-point history stays green. Closes 10, 12, 9 give red
                // because 9 < 10, while 10, 8, 10 stay green.
                boolean greenChart = true;
                if (chartHistory.size() > 1) {
                    double firstValue = chartHistory.get(0).getClose();
                    double lastValue = chartHistory.get(chartHistory.size() - 1).getClose();
                    if (!(lastValue >= firstValue)) {
                        greenChart = false;
                    }
                }

                if (greenChart) {
                    set1.setColor(ContextCompat.getColor(context, R.color.orderbook_bid_line));
                    // On API 18 and above a fade drawable fills the area under the line. Older
                    // versions get a flat fill in the line's own colour.
                    if (Utils.getSDKInt() >= 18) {
                        set1.setFillDrawable(ContextCompat.getDrawable(context, R.drawable.fade_orderbook_bids));
                    } else {
                        set1.setFillColor(ContextCompat.getColor(context, R.color.orderbook_bid_line));
                    }
                } else {
                    set1.setColor(ContextCompat.getColor(context, R.color.orderbook_ask_line));
                    if (Utils.getSDKInt() >= 18) {
                        set1.setFillDrawable(ContextCompat.getDrawable(context, R.drawable.fade_orderbook_asks));
                    } else {
                        set1.setFillColor(ContextCompat.getColor(context, R.color.orderbook_ask_line));
                    }
                }

                AxisBase yAxis = lineChart.getAxisRight();
                // Limit lines are removed first because a recycled chart keeps the previous bot's
                // lines, and the lines are added again on every bind.
                yAxis.removeAllLimitLines();

                try {
                    // The trigger line takes its colour from the current operation's side: green
                    // for buy side, red otherwise. If the operation index is out of range or the
                    // list is null, the catch skips both lines.
                    int currentOp = item.getCurrentOperationIndex();

                    RenteNixOperationItem operation = item.getOperationItems().get(currentOp);

                    float triggerPrice = (float) item.getTriggerPrice();

                    LimitLine upper_limit = new LimitLine(triggerPrice);

                    if (operation.isBuySide()) {
                        upper_limit.setLineColor(ResourceUtils.getColor(context, R.color.positive_green));
                    } else {
                        upper_limit.setLineColor(ResourceUtils.getColor(context, R.color.negative_red));
                    }

                    upper_limit.setLineWidth(1f);

                    yAxis.addLimitLine(upper_limit);

                    float stopPrice = (float) item.getStopPrice();

                    // A stop price of zero or below means no stop line. When one is drawn it uses
                    // the same side colour as the trigger line.
                    if (stopPrice > 0) {
                        LimitLine lower_limit = new LimitLine(stopPrice);

                        if (operation.isBuySide()) {
                            lower_limit.setLineColor(ResourceUtils.getColor(context, R.color.positive_green));
                        } else {
                            lower_limit.setLineColor(ResourceUtils.getColor(context, R.color.negative_red));
                        }

                        lower_limit.setLineWidth(1f);

                        yAxis.addLimitLine(lower_limit);
                    }

                    lineChart.invalidate();
                } catch (Exception e) {
                }

                // Reached whenever a history exists, even if the limit lines could not be drawn.
                chartsHolder.priceChart.setVisibility(View.VISIBLE);
            } else {
                chartsHolder.priceChart.setVisibility(View.INVISIBLE);
            }

        }
    }

    // Operation types: 0 buy, 1 sell, 2 stop loss, 3 buy stop, 4 trailing sell, 5 trailing buy
    private void bindBotItem(final BotItemViewHolder botHolder, final RenteNixItem item, int position) {
        // Full bind of one bot row. Every section sets visibility in both branches because rows
        // are recycled. The per-operation views are inflated anew on each bind, after their three
        // containers are emptied, so they carry nothing over from an earlier bot. Work runs in
        // this order: status colour, badges, side of the price shown, chart, offsets, profit bars,
        // icons and symbol, start date, operation rows, summary, and then click handlers.
        if (item != null) {

            final ExchangeInfoItem exchange = item.getExchangeInfo();

            // Labels are upper-cased with the device's default locale and joined into the
            // operation descriptions below.
            String if_label = context.getString(R.string.if_label).toUpperCase();
            String at_label = context.getString(R.string.at).toUpperCase();
            String buy_price_initial = context.getString(R.string.buy_price).toUpperCase();
            String sell_price_initial = context.getString(R.string.sell_price).toUpperCase();
            String stop_price = context.getString(R.string.stop_price).toUpperCase();
            String price_label = context.getString(R.string.price).toUpperCase();
            String bid_label = context.getString(R.string.bid).toUpperCase();
            String ask_label = context.getString(R.string.ask).toUpperCase();
            String unit_label = context.getString(R.string.units).toUpperCase();
            String stop_label = context.getString(R.string.stop).toUpperCase();
            String pending_label = context.getString(R.string.pending).toUpperCase();
            String total_label = context.getString(R.string.total_text).toUpperCase();

            // The top-bid and low-ask labels are kept in their resource case. They prefix the
            // extra status line of trailing operations.
            String top_bid = context.getString(R.string.top_bid);
            String low_ask = context.getString(R.string.low_ask);

            // Failure outranks pause: a bot that is both failed and paused is red, paused alone is
            // yellow, and only a bot that is neither is green.
            int statusColor = ContextCompat.getColor(context, R.color.positive_green);

            if (item.isFailed()) {
                statusColor = ContextCompat.getColor(context, R.color.negative_red);
            } else {
                if (item.isPaused()) {
                    statusColor = ContextCompat.getColor(context, R.color.paused_yellow);
                }
            }

            botHolder.statusIndicator.setTextColor(statusColor);

            final LinkGroup linkGroup = item.getLinkGroup();

            // Glide loads the group icon cropped to a circle. Each tap on it builds a fresh
            // PopupWindow holding the group's name formatted into the info text, anchored below
            // the icon.
            if (linkGroup != null) {
                botHolder.linkGroupView.setVisibility(View.VISIBLE);
                botHolder.linkGroupImage.setVisibility(View.VISIBLE);
                Glide.with(context).load(linkGroup.getIcon()).apply(RequestOptions.circleCropTransform()).into(botHolder.linkGroupImage);

                botHolder.linkGroupImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // This popup is a local, not the popup field, so clearSelection does not
                        // dismiss it. It is focusable and outside-touchable, so a touch outside
                        // closes it.
                        PopupWindow popup = new PopupWindow(context);
                        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                        View popupLayout = inflater.inflate(R.layout.popup_content, null);
                        popup.setContentView(popupLayout);
                        popup.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
                        popup.setWidth(LinearLayout.LayoutParams.WRAP_CONTENT);
                        popup.setOutsideTouchable(true);
                        popup.setFocusable(true);

                        String signalName = linkGroup.getName();

                        String infoText = context.getString(R.string.bot_signal_created_info_text);

                        infoText = String.format(infoText, signalName);

                        TextView infoField = (TextView) popupLayout.findViewById(butterknife.R.id.info);
                        infoField.setText(infoText);

                        popup.setBackgroundDrawable(new BitmapDrawable());

                        popup.showAsDropDown(botHolder.linkGroupImage);
                    }
                });
            } else {
                // Without a link group the frame becomes INVISIBLE and keeps its space, while the
                // image becomes GONE.
                botHolder.linkGroupView.setVisibility(View.INVISIBLE);
                botHolder.linkGroupImage.setVisibility(View.GONE);
            }

            // Names longer than 15 characters are cut to their first 14 plus a dot, 15 in all:
            // "my-trading-account" becomes "my-trading-acc.". A null or empty name hides the
            // account view.
            String account = item.getAccount();
            if (account != null && !account.isEmpty()) {
                if (account.length() > 15) {
                    account = account.substring(0, 14) + ".";
                }

                botHolder.accountLabel.setText(account);
                botHolder.accountView.setVisibility(View.VISIBLE);
            } else {
                botHolder.accountView.setVisibility(View.GONE);
            }

            // The subaccount uses the same 15-character truncation and hiding rules as the
            // account.
            String subaccount = item.getSubaccount();
            if (subaccount != null && !subaccount.isEmpty()) {

                if (subaccount.length() > 15) {
                    subaccount = subaccount.substring(0, 14) + ".";
                }

                botHolder.subaccountLabel.setText(subaccount);
                botHolder.subaccountView.setVisibility(View.VISIBLE);
            } else {
                botHolder.subaccountView.setVisibility(View.GONE);
            }

            // The virtual badge is set in both branches, so a recycled row never keeps the badge
            // from a virtual bot.
            if (item.isVirtual()) {
                botHolder.virtualView.setVisibility(View.VISIBLE);
            } else {
                botHolder.virtualView.setVisibility(View.GONE);
            }

            // Market badges appear only when the account type is set and more than one account
            // type is configured, and the comparison ignores case. EXCHANGE shows the spot badge.
            // MARGIN and MARGIN_ISO share the margin badge with different text. FUTURES and
            // FUT_COIN_M share the futures badge with different text. Any other value hides all
            // three.
            if (item.getAccountType() != null && ExchangeFuturesList.ACCOUNT_TYPES.length > 1) {
                if (item.getAccountType().equalsIgnoreCase("EXCHANGE")) {
                    botHolder.spotView.setVisibility(View.VISIBLE);
                    botHolder.marginView.setVisibility(View.GONE);
                    botHolder.futuresView.setVisibility(View.GONE);
                } else {
                    if (item.getAccountType().equalsIgnoreCase("MARGIN")) {
                        botHolder.spotView.setVisibility(View.GONE);
                        botHolder.marginView.setVisibility(View.VISIBLE);
                        botHolder.marginLabel.setText(context.getString(R.string.margin));
                        botHolder.futuresView.setVisibility(View.GONE);
                    } else {
                        if (item.getAccountType().equalsIgnoreCase("MARGIN_ISO")) {
                            botHolder.spotView.setVisibility(View.GONE);
                            botHolder.marginView.setVisibility(View.VISIBLE);
                            botHolder.marginLabel.setText(context.getString(R.string.margin_iso));
                            botHolder.futuresView.setVisibility(View.GONE);
                        } else {
                            if (item.getAccountType().equalsIgnoreCase("FUTURES")) {
                                botHolder.spotView.setVisibility(View.GONE);
                                botHolder.marginView.setVisibility(View.GONE);
                                botHolder.futuresView.setVisibility(View.VISIBLE);
                                botHolder.futuresLabel.setText(context.getString(R.string.futures));

                            } else {
                                if (item.getAccountType().equalsIgnoreCase("FUT_COIN_M")) {
                                    botHolder.spotView.setVisibility(View.GONE);
                                    botHolder.marginView.setVisibility(View.GONE);
                                    botHolder.futuresView.setVisibility(View.VISIBLE);
                                    botHolder.futuresLabel.setText(context.getString(R.string.futures_coin_m_short));
                                } else {
                                    botHolder.spotView.setVisibility(View.GONE);
                                    botHolder.marginView.setVisibility(View.GONE);
                                    botHolder.futuresView.setVisibility(View.GONE);
                                }
                            }
                        }
                    }
                }
            } else {
                botHolder.spotView.setVisibility(View.GONE);
                botHolder.marginView.setVisibility(View.GONE);
                botHolder.futuresView.setVisibility(View.GONE);
            }

            String baseSymbol = item.getBaseSymbol();
            String quoteSymbol = item.getQuoteSymbol();

            // The zero-based index of the current operation in the bot's operation list.
            int currentOperation = item.getCurrentOperationIndex();

            // The current operation's side picks the price shown: buy side shows the ask,
            // otherwise the bid. When the index is past the end of the list, neither view's
            // visibility is touched here.
            if (item.getOperations() != null && item.getOperationItems().size() > currentOperation) {
                RenteNixOperationItem op = item.getOperationItems().get(currentOperation);
                if (op.isBuySide()) {
                    botHolder.askView.setVisibility(View.VISIBLE);
                    botHolder.bidView.setVisibility(View.GONE);
                } else {
                    botHolder.askView.setVisibility(View.GONE);
                    botHolder.bidView.setVisibility(View.VISIBLE);
                }
            }

            // The chart reads the history, the current operation and the trigger and stop prices
            // from the item; bindChart covers the null-history and out-of-range cases.
            bindChart(item, botHolder);

            int currentOpType = item.getCurrentOpType();
            // A type of -1 means there is no current operation offset, and the whole row is
            // hidden. Otherwise the label is the type's initial plus ':', green for buy types 0, 3
            // and 5 and red for sell types 1, 2 and 4.
            if (currentOpType != -1) {
                botHolder.currentOpOffsetView.setVisibility(View.VISIBLE);

                String currentOpStrIntial = "";

                int typeOpColor = 0;

                int traidingBotOpType = currentOpType;

                if (traidingBotOpType == 0) {
                    currentOpStrIntial = context.getString(R.string.buy_title_initial);
                    typeOpColor = ContextCompat.getColor(context, R.color.positive_green);
                } else if (traidingBotOpType == 1) {
                    currentOpStrIntial = context.getString(R.string.sell_title_initial);
                    typeOpColor = ContextCompat.getColor(context, R.color.negative_red);
                } else if (traidingBotOpType == 3) {
                    currentOpStrIntial = context.getString(R.string.buy_stop_title_initial);
                    typeOpColor = ContextCompat.getColor(context, R.color.positive_green);
                } else if (traidingBotOpType == 2) {
                    currentOpStrIntial = context.getString(R.string.stop_loss_title_initial);
                    typeOpColor = ContextCompat.getColor(context, R.color.negative_red);
                } else if (traidingBotOpType == 5) {
                    currentOpStrIntial = context.getString(R.string.trailing_buy_title_initial);
                    typeOpColor = ContextCompat.getColor(context, R.color.positive_green);
                } else if (traidingBotOpType == 4) {
                    currentOpStrIntial = context.getString(R.string.trailing_sell_title_initial);
                    typeOpColor = ContextCompat.getColor(context, R.color.negative_red);
                }

                currentOpStrIntial += ":";

                botHolder.currentOpOffsetLabel.setText(currentOpStrIntial);

                // A colour of 0 means no type matched, and setTextColor is then skipped.
                if (typeOpColor != 0) {
                    botHolder.currentOpOffsetLabel.setTextColor(typeOpColor);
                }

                boolean removeArrow = item.getStatus() == -1;
                // Same rule as bindItem: without both a positive ask and a positive bid, or while
                // status is -1, the value reads "-" and the warning is hidden.
                if (item.getAsk() > 0 && item.getBid() > 0 && !removeArrow) {
                    double currentOffset = item.getCurrentOpOffset();
                    String currentOperationOffsetString = "";
                    if (currentOffset >= 0) {
                        currentOperationOffsetString += "\u25B2";
                    } else {
                        currentOperationOffsetString += "\u25BC";
                    }
                    currentOperationOffsetString += String.format(TradingConstants.LocaleConstants.US_LOCALE, "%.2f", Math.abs(currentOffset));

                    botHolder.currentOpOffsetValue.setText(currentOperationOffsetString);
                    if (Math.abs(currentOffset) < 1.0) {
                        botHolder.currentOpOffsetWarning.setVisibility(View.VISIBLE);
                    } else {
                        botHolder.currentOpOffsetWarning.setVisibility(View.GONE);
                    }
                } else {
                    botHolder.currentOpOffsetValue.setText("-");
                    botHolder.currentOpOffsetWarning.setVisibility(View.GONE);
                }
            } else {
                botHolder.currentOpOffsetView.setVisibility(View.GONE);
            }


            int currentStopOpType = item.getCurrentStopOpType();
            // The stop offset row uses the same type-to-initial and colour mapping and the same
            // value formatting as the operation offset row, read from the stop type and stop
            // offset.
            if (currentStopOpType != -1) {
                botHolder.currentOpStopOffsetView.setVisibility(View.VISIBLE);

                String currentOpStrIntial = "";

                int typeOpColor = 0;

                int traidingBotOpType = currentStopOpType;

                if (traidingBotOpType == 0) {
                    currentOpStrIntial = context.getString(R.string.buy_title_initial);
                    typeOpColor = ContextCompat.getColor(context, R.color.positive_green);
                } else if (traidingBotOpType == 1) {
                    currentOpStrIntial = context.getString(R.string.sell_title_initial);
                    typeOpColor = ContextCompat.getColor(context, R.color.negative_red);
                } else if (traidingBotOpType == 3) {
                    currentOpStrIntial = context.getString(R.string.buy_stop_title_initial);
                    typeOpColor = ContextCompat.getColor(context, R.color.positive_green);
                } else if (traidingBotOpType == 2) {
                    currentOpStrIntial = context.getString(R.string.stop_loss_title_initial);
                    typeOpColor = ContextCompat.getColor(context, R.color.negative_red);
                } else if (traidingBotOpType == 5) {
                    currentOpStrIntial = context.getString(R.string.trailing_buy_title_initial);
                    typeOpColor = ContextCompat.getColor(context, R.color.positive_green);
                } else if (traidingBotOpType == 4) {
                    currentOpStrIntial = context.getString(R.string.trailing_sell_title_initial);
                    typeOpColor = ContextCompat.getColor(context, R.color.negative_red);
                }

                currentOpStrIntial += ":";

                botHolder.currentOpStopOffsetLabel.setText(currentOpStrIntial);

                if (typeOpColor != 0) {
                    botHolder.currentOpStopOffsetLabel.setTextColor(typeOpColor);
                }

                boolean removeArrow = item.getStatus() == -1;
                if (item.getAsk() > 0 && item.getBid() > 0 && !removeArrow) {
                    double currentOffset = item.getCurrentStopOpOffset();
                    String currentOperationOffsetString = "";
                    if (currentOffset >= 0) {
                        currentOperationOffsetString += "\u25B2";
                    } else {
                        currentOperationOffsetString += "\u25BC";
                    }
                    currentOperationOffsetString += String.format(TradingConstants.LocaleConstants.US_LOCALE, "%.2f", Math.abs(currentOffset));

                    botHolder.currentOpStopOffsetValue.setText(currentOperationOffsetString);
                    if (Math.abs(currentOffset) < 1.0) {
                        botHolder.currentOpStopOffsetWarning.setVisibility(View.VISIBLE);
                    } else {
                        botHolder.currentOpStopOffsetWarning.setVisibility(View.GONE);
                    }
                } else {
                    botHolder.currentOpStopOffsetValue.setText("-");
                    botHolder.currentOpStopOffsetWarning.setVisibility(View.GONE);
                }

            } else {
                botHolder.currentOpStopOffsetView.setVisibility(View.GONE);
            }

            // The bars appear only when profit info exists and something has been bought or sold.
            // Their scaling, clamping to 5..100, colours and maximum values follow the same rules
            // as in bindItem.
            if (item.hasProfitInfo() && (item.getTotalBuy() > 0 || item.getTotalSell() > 0)) {
                botHolder.profitChartView.setVisibility(View.VISIBLE);

                double totalProfit = item.getProfitPercentage();

                double percentage = (Math.abs(totalProfit) / 10.0) * 100;

                double minimumValue = 5;
                percentage = Math.max(percentage, minimumValue);

                percentage = Math.min(100, percentage);

                float progress = (float) percentage;

                String title = "";
                String titleValue = "";
                if (totalProfit >= 0) {
                    botHolder.lossProgressBarAux.setVisibility(View.GONE);
                    botHolder.lossProgressBar.setVisibility(View.GONE);

                    botHolder.profitProgressBar.setVisibility(View.VISIBLE);
                    botHolder.profitProgressBarAux.setVisibility(View.VISIBLE);

                    title = context.getString(R.string.profit);

                    botHolder.profitProgressBar.setProgress(progress);
                    botHolder.profitProgressBarAux.setProgress(progress);

                    if (totalProfit >= 1000) {
                        botHolder.profitProgressBar.setMax(190);
                        botHolder.profitProgressBarAux.setMax(190);
                    } else {
                        if (totalProfit >= 100) {
                            botHolder.profitProgressBar.setMax(170);
                            botHolder.profitProgressBarAux.setMax(170);
                        } else {
                            botHolder.profitProgressBar.setMax(180);
                            botHolder.profitProgressBarAux.setMax(180);
                        }
                    }

                    titleValue = "+" + String.format(TradingConstants.LocaleConstants.US_LOCALE, "%.2f", totalProfit) + "%";

                    botHolder.profitProgressBarAux.setProgressText(titleValue);
                } else {
                    botHolder.lossProgressBarAux.setVisibility(View.VISIBLE);
                    botHolder.lossProgressBar.setVisibility(View.VISIBLE);

                    botHolder.profitProgressBar.setVisibility(View.GONE);
                    botHolder.profitProgressBarAux.setVisibility(View.GONE);

                    title = context.getString(R.string.loss);

                    botHolder.lossProgressBar.setProgress(progress);
                    botHolder.lossProgressBarAux.setProgress(progress);

                    if (totalProfit <= -100) {
                        botHolder.lossProgressBar.setMax(170);
                        botHolder.lossProgressBarAux.setMax(170);
                    } else {
                        if (totalProfit <= -1000) {
                            botHolder.lossProgressBar.setMax(190);
                            botHolder.lossProgressBarAux.setMax(190);
                        } else {
                            botHolder.lossProgressBar.setMax(180);
                            botHolder.lossProgressBarAux.setMax(180);
                        }
                    }

                    titleValue = String.format(TradingConstants.LocaleConstants.US_LOCALE, "%.2f", totalProfit) + "%";

                    botHolder.lossProgressBarAux.setProgressText(titleValue);
                }
                botHolder.profitLossLabel.setText(title);
            } else {
                botHolder.profitChartView.setVisibility(View.GONE);
            }

            // The one-based number of the current operation, used in the waiting, error and
            // canceled summaries: index 0 is shown as 1.
            int op = item.getCurrentOp() + 1;

            // The settle-currency icon needs an exchange that reports a settle currency and a
            // non-empty icon path. In every other case it is GONE.
            if (exchange != null && exchange.hasSettleCurrency()) {
                String currencySettleIconPath = MarketFormatUtils.buildCoinIconPath(exchange.getSettleCurrency(), context);
                if (currencySettleIconPath != null && !currencySettleIconPath.isEmpty()) {
                    Glide.with(context).load(currencySettleIconPath).into(botHolder.currencySettleIcon);
                    botHolder.currencySettleIcon.setVisibility(View.VISIBLE);
                } else {
                    botHolder.currencySettleIcon.setVisibility(View.GONE);
                }
            } else {
                botHolder.currencySettleIcon.setVisibility(View.GONE);
            }

            String baseCurrency = "";
            // Turns the base symbol into an icon key: an optional code removal, then the quote
            // symbol is stripped when the symbol ends with it, a parenthetical is stripped, XBT
            // becomes BTC, and the result is lower-cased. Skipping the optional step, base
            // "XBTUSD" with quote "USD" becomes "XBT", then "BTC", then "btc". A null base symbol
            // leaves the key empty.
            if (item.getBaseSymbol() != null) {
                String currencyCode = item.getBaseSymbol();

                // The code removal runs only when ExchangeFuturesList.EMPTY_LIST has elements.
                if (ExchangeFuturesList.EMPTY_LIST.length > 0) {
                    currencyCode = MarketFormatUtils.removeCurrencyCodes(currencyCode);
                }

                if (currencyCode.endsWith(item.getQuoteSymbol())) {
                    // String.replace removes every occurrence of the quote symbol, not only the
                    // trailing one that passed the endsWith check.
                    currencyCode = currencyCode.replace(item.getQuoteSymbol(), "");
                }

                if (currencyCode.contains("(") && currencyCode.contains(")")) {
                    currencyCode = MarketFormatUtils.stripParenthetical(currencyCode);
                }

                // The replacement happens before lower-casing, so only the upper-case form XBT is
                // mapped.
                currencyCode = currencyCode.replace("XBT", "BTC");

                baseCurrency = currencyCode.toLowerCase();

                // A key starting with a digit gets an underscore prefix: "1inch" becomes "_1inch".
                if (baseCurrency != null && !baseCurrency.isEmpty() && Character.isDigit(baseCurrency.charAt(0))) {
                    baseCurrency = "_" + baseCurrency;
                }
            }

            // In night mode the EUR and USD keys change to "eur_w" and "usd_w". The key is already
            // lower case, and equalsIgnoreCase matches it.
            if (baseCurrency.equalsIgnoreCase("EUR") && UserPrefs.getInstanceWithContext(context).isNightModeEnabled()) {
                baseCurrency = "eur_w";
            } else {
                if (baseCurrency.equalsIgnoreCase("USD") && UserPrefs.getInstanceWithContext(context).isNightModeEnabled()) {
                    baseCurrency = "usd_w";
                }
            }

            String fixedCoinIconPath = MarketFormatUtils.buildCoinIconPath(baseCurrency, context);
            // Both callbacks return false, so Glide still applies its own result to the target.
            // The listener only toggles visibility, hiding the icon when the load fails and
            // showing it once the image is ready.
            Glide.with(context).load(fixedCoinIconPath).listener(new RequestListener() {
                @Override
                public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResources) {
                    botHolder.currencyIcon.setVisibility(View.GONE);
                    return false;
                }

                @Override
                public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                    Drawable myDrawable = (Drawable) resource;
                    botHolder.currencyIcon.setVisibility(View.VISIBLE);
                    return false;
                }
            }).into(botHolder.currencyIcon);

            // A custom symbol replaces the base/quote pair, the quote text is cleared and the
            // separator hidden. Without a custom symbol, or without exchange info, base and quote
            // are shown with the separator.
            if (exchange != null) {
                if (exchange.hasCustomSymbol()) {
                    botHolder.currencySymbol.setText(exchange.getCustomSymbol());
                    botHolder.tradingMarket.setText("");
                    botHolder.currencySeparator.setVisibility(View.GONE);
                } else {
                    botHolder.currencySymbol.setText(baseSymbol);
                    botHolder.tradingMarket.setText(quoteSymbol);
                    botHolder.currencySeparator.setVisibility(View.VISIBLE);
                }
            } else {
                botHolder.currencySymbol.setText(baseSymbol);
                botHolder.tradingMarket.setText(quoteSymbol);
                botHolder.currencySeparator.setVisibility(View.VISIBLE);
            }

            String startText = context.getString(R.string.start) + " ";
            double startTime = item.getCreationDate();

            // The creation date is in seconds and is multiplied by 1000 for Calendar, so 90
            // becomes 90000 ms. The label shows the start text with HH:mm, then dd/MM/yyyy on a
            // second line, in the device's time zone. A zero or negative time hides the label.
            if (startTime > 0) {
                Calendar c = Calendar.getInstance(Locale.ENGLISH);
                long millis = ((long) startTime) * 1000;
                c.setTimeInMillis(millis);
                startText += DateFormat.format("HH:mm", c).toString();
                String formattedDate = DateFormat.format("dd/MM/yyyy", c).toString();
                String currentOpText = startText;
                startText = currentOpText + "\n" + formattedDate;
                botHolder.dateText.setText(startText);
                botHolder.dateText.setVisibility(View.VISIBLE);
            } else {
                botHolder.dateText.setVisibility(View.GONE);
            }

            // The list is iterated with no null check, so every bot must carry an operation list,
            // even an empty one.
            ArrayList<RenteNixOperationItem> operations = item.getOperationItems();
            int i = 0;

            // The three containers are emptied before the loop. Otherwise a recycled row would
            // keep the previous bot's operation views and add the new ones after them.
            botHolder.opView.removeAllViews();
            botHolder.currentOpView.removeAllViews();
            botHolder.currentOpResumeView.removeAllViews();

            // i counts operations from 0 and is compared with the current operation to choose
            // highlighting and placement. It must advance exactly once per operation, which the
            // i++ at the end of the loop body does.
            for (RenteNixOperationItem operationItem : operations) {

                LayoutInflater inflater = LayoutInflater.from(context);
                // Inflated with no parent, so the root's XML layout params are not applied, and
                // the container gives the view default params when it is added.
                View v = inflater.inflate(R.layout.trading_bot_item_new_row_op_v2_rd_layout, null);

                TextView opTitleIndex = (TextView) v.findViewById(R.id.opTitleIndex);

                TextView opTitle = (TextView) v.findViewById(R.id.opTitle);
                TextView opStatus = (TextView) v.findViewById(R.id.opStatus);
                TextView trailingOpStatus = (TextView) v.findViewById(R.id.trailingOpStatus);

                View leverageView = v.findViewById(R.id.leverageView);
                TextView leverageValue = (TextView) v.findViewById(R.id.leverageValue);

                View finishedDateView = v.findViewById(R.id.finishedDateView);
                TextView finishedDate = (TextView) v.findViewById(R.id.finishedDate);

                ImageView statusIcon = (ImageView) v.findViewById(R.id.statusIcon);

                TextView typeLabel = (TextView) v.findViewById(R.id.typeLabel);

                View opResultContainer = v.findViewById(R.id.opResultContainer);

                TextView opResult = (TextView) v.findViewById(R.id.opResult);

                // Buy means types 0, 3 and 5. Every other type, unknown ones included, is treated
                // as a sell for colours and for the ask or bid wording.
                boolean isBuy = false;
                if (operationItem.getType() == 0 || operationItem.getType() == 3) {
                    isBuy = true;
                } else {
                    if (operationItem.getType() == 5) {
                        isBuy = true;
                    }
                }

                String opTitleWhole = "";
                String typeStr = "";

                String typeShortLabel = "";

                // Title suffixes: the close marker is added for every type, while the
                // move-reference marker appears only in the titles of types 2 and 3.
                if (operationItem.isClose()) {
                    typeShortLabel = " (" + context.getString(R.string.close_short).toUpperCase() + ")";
                }

                String typeShortReferenceLabel = "";

                if (operationItem.isMoveReference()) {
                    typeShortReferenceLabel = " (" + context.getString(R.string.move_short).toUpperCase() + ")";
                }

                String orderOption = "";
                String concurrentOption = "";

                // opTitleWhole is the heading at the start of the description. Trailing types 4
                // and 5 use a short title, an early-orders suffix when early stop-limit orders are
                // on, a concurrent suffix when the flag is "T" in any case, and a second line with
                // the trigger-price title.
                if (operationItem.getType() == 0) {
                    opTitleWhole = context.getString(R.string.trading_bot_buy_title) + typeShortLabel;
                    typeStr = context.getString(R.string.trading_bot_buy_title);
                } else if (operationItem.getType() == 1) {
                    opTitleWhole = context.getString(R.string.trading_bot_sell_title) + typeShortLabel;
                    typeStr = context.getString(R.string.trading_bot_sell_title);
                } else if (operationItem.getType() == 2) {
                    opTitleWhole = context.getString(R.string.trading_bot_stoploss_title) + typeShortLabel + typeShortReferenceLabel;
                    typeStr = context.getString(R.string.trading_bot_sell_title);
                } else if (operationItem.getType() == 3) {
                    opTitleWhole = context.getString(R.string.trading_bot_buystop_title) + typeShortLabel + typeShortReferenceLabel;
                    typeStr = context.getString(R.string.trading_bot_buy_title);
                } else if (operationItem.getType() == 4) {
                    // orderOption and concurrentOption stay empty for types other than 4 and 5,
                    // which keeps the later offset arithmetic of those blocks aligned with the
                    // heading text.
                    if (operationItem.isEarlyStopLimitOrders()) {
                        orderOption = " (" + context.getString(R.string.trading_bot_early_orders_short_title) + ")";
                    }
                    if ("T".equalsIgnoreCase(operationItem.getConcurrentFlag())) {
                        concurrentOption = " (" + context.getString(R.string.trading_bot_concurrent_operation_short_title) + ")";
                    }
                    opTitleWhole = context.getString(R.string.trading_bot_trailing_sell_short_title) + typeShortLabel + orderOption + concurrentOption + "\n" + context.getString(R.string.trading_bot_trigger_price_title);
                    typeStr = context.getString(R.string.trading_bot_trailing_sell_title);
                } else if (operationItem.getType() == 5) {
                    if (operationItem.isEarlyStopLimitOrders()) {
                        orderOption = " (" + context.getString(R.string.trading_bot_early_orders_short_title) + ")";
                    }
                    if ("T".equalsIgnoreCase(operationItem.getConcurrentFlag())) {
                        concurrentOption = " (" + context.getString(R.string.trading_bot_concurrent_operation_short_title) + ")";
                    }
                    opTitleWhole = context.getString(R.string.trading_bot_trailing_buy_short_title) + typeShortLabel + orderOption + concurrentOption + "\n" + context.getString(R.string.trading_bot_trigger_price_title);
                    typeStr = context.getString(R.string.trading_bot_trailing_buy_title);
                }

                // Small type badge: the type's initial letter, with its background chosen in this
                // order: current operation, then filled ("F"), then discarded ("D"), else the
                // default. A current operation is highlighted even when filled. Buy types use buy
                // backgrounds and sell types sell ones, and an unknown type hides the badge, which
                // cannot leak because the view is freshly inflated.
                if (operationItem.getType() == 0) {
                    typeLabel.setText(context.getString(R.string.buy_title_initial));

                    if (i == item.getCurrentOp()) {
                        typeLabel.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_op_type_buy_current_background));
                    } else if (operationItem.getStatus().equalsIgnoreCase("F")) {
                        typeLabel.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_op_type_buy_filled_background));
                    } else if (operationItem.getStatus().equalsIgnoreCase("D")) {
                        typeLabel.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_op_type_buy_discarded_background));
                    } else {
                        typeLabel.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_op_type_buy_background));
                    }
                } else if (operationItem.getType() == 3) {
                    typeLabel.setText(context.getString(R.string.buy_stop_title_initial));
                    if (i == item.getCurrentOp()) {
                        typeLabel.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_op_type_buy_current_background));
                    } else if (operationItem.getStatus().equalsIgnoreCase("F")) {
                        typeLabel.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_op_type_buy_filled_background));
                    } else if (operationItem.getStatus().equalsIgnoreCase("D")) {
                        typeLabel.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_op_type_buy_discarded_background));
                    } else {
                        typeLabel.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_op_type_buy_background));
                    }
                } else if (operationItem.getType() == 5) {
                    typeLabel.setText(context.getString(R.string.trailing_buy_title_initial));
                    if (i == item.getCurrentOp()) {
                        typeLabel.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_op_type_buy_current_background));
                    } else if (operationItem.getStatus().equalsIgnoreCase("F")) {
                        typeLabel.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_op_type_buy_filled_background));
                    } else if (operationItem.getStatus().equalsIgnoreCase("D")) {
                        typeLabel.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_op_type_buy_discarded_background));
                    } else {
                        typeLabel.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_op_type_buy_background));
                    }
                } else if (operationItem.getType() == 1) {
                    typeLabel.setText(context.getString(R.string.sell_title_initial));
                    if (i == item.getCurrentOp()) {
                        typeLabel.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_op_type_sell_current_background));
                    } else if (operationItem.getStatus().equalsIgnoreCase("F")) {
                        typeLabel.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_op_type_sell_filled_background));
                    } else if (operationItem.getStatus().equalsIgnoreCase("D")) {
                        typeLabel.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_op_type_sell_discarded_background));
                    } else {
                        typeLabel.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_op_type_sell_background));
                    }
                } else if (operationItem.getType() == 2) {
                    typeLabel.setText(context.getString(R.string.stop_loss_title_initial));
                    if (i == item.getCurrentOp()) {
                        typeLabel.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_op_type_sell_current_background));
                    } else if (operationItem.getStatus().equalsIgnoreCase("F")) {
                        typeLabel.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_op_type_sell_filled_background));
                    } else if (operationItem.getStatus().equalsIgnoreCase("D")) {
                        typeLabel.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_op_type_sell_discarded_background));
                    } else {
                        typeLabel.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_op_type_sell_background));
                    }
                } else if (operationItem.getType() == 4) {
                    typeLabel.setText(context.getString(R.string.trailing_sell_title_initial));
                    if (i == item.getCurrentOp()) {
                        typeLabel.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_op_type_sell_current_background));
                    } else if (operationItem.getStatus().equalsIgnoreCase("F")) {
                        typeLabel.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_op_type_sell_filled_background));
                    } else if (operationItem.getStatus().equalsIgnoreCase("D")) {
                        typeLabel.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_op_type_sell_discarded_background));
                    } else {
                        typeLabel.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_op_type_sell_background));
                    }
                } else {
                    typeLabel.setText("");
                    typeLabel.setVisibility(View.GONE);
                }

                // A zero amount falls back to the planned amount for display. Both the amount and
                // the total go through a BigDecimal of scale 10 (HALF_DOWN) and then priceFormat,
                // which truncates to six decimals: 0.123456789 shows as "0.123456" and 2 as
                // "2.00".
                double amount = operationItem.getAmount();
                if (amount == 0) {
                    amount = operationItem.getPlannedAmount();
                }
                double totalAmount = operationItem.getTotalAmount();

                // BigDecimal(double) keeps the exact binary value. setScale(10) cuts it to ten
                // places before the six-decimal truncation of priceFormat is applied.
                String formattedAmountItem = priceFormat.format(new BigDecimal(amount).setScale(10, RoundingMode.HALF_DOWN));
                String formattedTotalAmount = priceFormat.format(new BigDecimal(totalAmount).setScale(10, RoundingMode.HALF_DOWN));

                double priceValue = operationItem.getPriceValue();
                double referenceValue = operationItem.getReferenceValue();

                // With dynamic units, a zero amount is shown as a share of another operation:
                // percentage p with reference operation 1 reads "(p% OP2)", because the reference
                // is zero-based. Without dynamic units, stop types 2 and 3 always show the actual
                // amount, even when it is zero, never the planned one.
                if (operationItem.isDynamicUnits()) {
                    amount = operationItem.getAmount();
                    if (amount == 0) {
                        int referenceOperation = operationItem.getAmountReferenceOperation() + 1;
                        formattedAmountItem = "(" + operationItem.getAmountPercentage() + "% OP" + referenceOperation + ")";
                    } else {
                        formattedAmountItem = priceFormat.format(new BigDecimal(amount).setScale(10, RoundingMode.HALF_DOWN));
                    }
                } else {
                    if (operationItem.getType() == 2 || operationItem.getType() == 3) {

                        amount = operationItem.getAmount();
                        formattedAmountItem = priceFormat.format(new BigDecimal(amount).setScale(10, RoundingMode.HALF_DOWN));
                    }
                }

                // A buy whose amount type is "FT" shows the total amount, prefixed by the total
                // label, instead of units.
                if (operationItem.getType() == 0) {
                    if (operationItem.getAmountType() != null && operationItem.getAmountType().equalsIgnoreCase("FT")) {
                        formattedAmountItem = total_label + ": " + formattedTotalAmount;
                    }
                }

                String formattedPriceValue = "";

                // Dynamic prices read as sign, percentage, '%' and a suffix. When a concrete price
                // is already known it comes first and the percentage moves into brackets with the
                // value suffix, as "<price> (<sign><pct>%<suffix>)". A zero price shows only the
                // percentage part. The reference value below follows the same rule.
                if (operationItem.isDynamicPrices()) {

                    String abrevString = operationItem.getPercentageSuffix();

                    String auxString = "";
                    if (priceValue > 0.0) {
                        auxString += MarketFormatUtils.formatFullAmount(priceValue) + " (";

                        abrevString = operationItem.getPercentageValueSuffix();
                    }
                    auxString = auxString + operationItem.getDynPriceSign() + operationItem.getPricePercentage() + "%" + abrevString;

                    if (priceValue > 0.0) {
                        auxString += ")";
                    }
                    formattedPriceValue = auxString;
                } else {
                    formattedPriceValue = MarketFormatUtils.formatFullAmount(priceValue);
                }

                String formattedReferenceValue = "";

                if (operationItem.isDynamicPrices()) {

                    String abrevString = operationItem.getPercentageSuffix();

                    String auxString = "";
                    if (referenceValue > 0.0) {
                        auxString += MarketFormatUtils.formatFullAmount(referenceValue) + " (";

                        abrevString = operationItem.getPercentageValueSuffix();
                    }
                    auxString = auxString + operationItem.getReferenceSign() + operationItem.getReferencePercentage() + "%" + abrevString;

                    if (referenceValue > 0.0) {
                        auxString += ")";
                    }
                    formattedReferenceValue = auxString;
                } else {
                    formattedReferenceValue = MarketFormatUtils.formatFullAmount(referenceValue);
                }

                // The shown index is one-based, so the first operation reads "1. ".
                opTitleIndex.setText(String.valueOf(i + 1).toUpperCase() + ". ");

                // formattedBidValue holds the operation's stop price and formattedAskValue its
                // filled price. The first is reused in the stop and trailing price lines, the
                // second in the filled result line.
                String formattedBidValue = MarketFormatUtils.formatFullAmount(operationItem.getStopPrice());
                String formattedAskValue = MarketFormatUtils.formatFullAmount(operationItem.getFilledPrice());

                String currentPriceString = "";
                if (isBuy) {
                    currentPriceString = context.getString(R.string.ask).toUpperCase();
                } else {
                    currentPriceString = context.getString(R.string.bid).toUpperCase();
                }

                // Builds the description and styles it by character ranges. Every range is
                // computed from the lengths of the same pieces that are appended, so any change to
                // the wording, spacing or order of the appended strings must be matched in the
                // offset arithmetic, or colours and bold land on the wrong characters.
                SpannableStringBuilder span = new SpannableStringBuilder("");

                if (operationItem.isDynamicUnits()) {
                    // Dynamic units break the line before the condition. The other form stays on
                    // one line, except that a RANGE condition moves the reference value to its own
                    // line.
                    span.append(opTitleWhole + " " + formattedAmountItem + "\n" + if_label + " " + currentPriceString + " " + operationItem.getCondition() + " " + formattedReferenceValue);
                } else {
                    if (operationItem.getCondition().equalsIgnoreCase("RANGE")) {
                        formattedReferenceValue = "\n" + formattedReferenceValue;
                    }
                    span.append(opTitleWhole + " " + formattedAmountItem + " " + if_label + " " + currentPriceString + " " + operationItem.getCondition() + " " + formattedReferenceValue);
                }

                // The whole heading, suffixes included, is first coloured by side. The type blocks
                // below add further spans over parts of it: bold on the base title and the primary
                // colour on the suffixes.
                if (isBuy) {
                    span.setSpan(new ForegroundColorSpan(MarketFormatUtils.resolveThemeColor(context, R.attr.positiveGreen)), 0, opTitleWhole.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else {
                    span.setSpan(new ForegroundColorSpan(MarketFormatUtils.resolveThemeColor(context, R.attr.negativeRed)), 0, opTitleWhole.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }

                // Worked offsets: with heading "Buy" and amount "2.00", bold covers 4 to 8. The
                // ask or bid word then starts after heading, space, amount, a space or newline,
                // the if label and another space.
                int initialPosition = new String(opTitleWhole + " ").length();
                int finalPosition = initialPosition + formattedAmountItem.length();
                span.setSpan(new StyleSpan(Typeface.BOLD), initialPosition, finalPosition, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                if (operationItem.isDynamicUnits()) {
                    initialPosition = new String(opTitleWhole + " " + formattedAmountItem + "\n" + if_label + " ").length();
                } else {
                    initialPosition = new String(opTitleWhole + " " + formattedAmountItem + " " + if_label + " ").length();
                }
                finalPosition = initialPosition + currentPriceString.length();
                span.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorPrimary)), initialPosition, finalPosition, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                if (operationItem.isDynamicUnits()) {
                    initialPosition = new String(opTitleWhole + " " + formattedAmountItem + "\n" + if_label + " " + currentPriceString + " " + operationItem.getCondition() + " ").length();
                } else {
                    initialPosition = new String(opTitleWhole + " " + formattedAmountItem + " " + if_label + " " + currentPriceString + " " + operationItem.getCondition() + " ").length();
                }
                finalPosition = initialPosition + formattedReferenceValue.length();
                span.setSpan(new StyleSpan(Typeface.BOLD), initialPosition, finalPosition, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                // RANGE appends " - <end value>" in bold. Its start is the span's length just
                // before the append, so it is right whatever text came before.
                if (operationItem.getCondition().equalsIgnoreCase("RANGE")) {
                    String formattedReferenceValue2 = MarketFormatUtils.formatFullAmount(operationItem.getRangeEndValue());
                    initialPosition = span.length();
                    finalPosition = initialPosition + new String(" - " + formattedReferenceValue2).length();
                    String currentOperationDescriptionString = "";

                    currentOperationDescriptionString += " - " + formattedReferenceValue2;

                    span.append(currentOperationDescriptionString);

                    span.setSpan(new StyleSpan(Typeface.BOLD), initialPosition, finalPosition, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }

                // For types 0 and 1 the base title without suffixes is made bold and coloured, the
                // close suffix right after it gets the primary colour, and a second line with the
                // buy or sell price label and the price value formatted above is appended.
                if (operationItem.getType() == 0) {
                    int titleSize = context.getString(R.string.trading_bot_buy_title).length();
                    span.setSpan(new ForegroundColorSpan(MarketFormatUtils.resolveThemeColor(context, R.attr.positiveGreen)), 0, titleSize, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    span.setSpan(new StyleSpan(Typeface.BOLD), 0, titleSize, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    int typeSize = titleSize;

                    if (!typeShortLabel.isEmpty()) {
                        typeSize = context.getString(R.string.trading_bot_buy_title).length();
                        int finalTypeSize = typeSize + typeShortLabel.length();
                        span.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorPrimary)), typeSize, finalTypeSize, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }

                    span.append("\n" + buy_price_initial + ": " + formattedPriceValue);
                } else {
                    if (operationItem.getType() == 1) {
                        int titleSize = context.getString(R.string.trading_bot_sell_title).length();
                        span.setSpan(new ForegroundColorSpan(MarketFormatUtils.resolveThemeColor(context, R.attr.negativeRed)), 0, titleSize, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        span.setSpan(new StyleSpan(Typeface.BOLD), 0, titleSize, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        int typeSize = titleSize;

                        if (!typeShortLabel.isEmpty()) {
                            typeSize = context.getString(R.string.trading_bot_sell_title).length();
                            int finalTypeSize = typeSize + typeShortLabel.length();
                            span.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorPrimary)), typeSize, finalTypeSize, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }

                        span.append("\n" + sell_price_initial + ": " + formattedPriceValue);
                    } else {
                        // Stop types 2 and 3 show the price as a formula: the bid (type 2) or ask
                        // (type 3) label times the multiplier, followed by " = " and the stop
                        // price once one exists. Offsets walk the appended text piece by piece:
                        // label, " * ", multiplier, " = ", value.
                        if (operationItem.getType() == 2) {

                            if (operationItem.getStopPrice() > 0) {
                                int titleSize = context.getString(R.string.trading_bot_stoploss_title).length();
                                span.setSpan(new ForegroundColorSpan(MarketFormatUtils.resolveThemeColor(context, R.attr.negativeRed)), 0, titleSize, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                span.setSpan(new StyleSpan(Typeface.BOLD), 0, titleSize, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                int typeSize = titleSize;

                                if (!typeShortLabel.isEmpty()) {
                                    typeSize = context.getString(R.string.trading_bot_stoploss_title).length();
                                    int finalTypeSize = typeSize + typeShortLabel.length();
                                    span.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorPrimary)), typeSize, finalTypeSize, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                }

                                initialPosition = span.length();
                                finalPosition = initialPosition + new String("\n" + sell_price_initial + ": ").length();
                                initialPosition = finalPosition;
                                finalPosition = initialPosition + bid_label.length();

                                // stopLoss holds the multiplier. Concatenating the double gives
                                // the same text as String.valueOf, so the offset arithmetic below
                                // can use String.valueOf to measure it: 0.95 is 4 characters.
                                double stopLoss = operationItem.getMultiplier();
                                span.append("\n" + sell_price_initial + ": " + bid_label + " * " + stopLoss + " = " + formattedBidValue);
                                span.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorPrimary)), initialPosition, finalPosition, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                initialPosition = finalPosition;
                                finalPosition = initialPosition + new String(" * ").length();
                                initialPosition = finalPosition;
                                finalPosition = initialPosition + String.valueOf(operationItem.getMultiplier()).length();
                                span.setSpan(new StyleSpan(Typeface.BOLD), initialPosition, finalPosition, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                initialPosition = finalPosition;
                                finalPosition = initialPosition + new String(" = ").length();
                                initialPosition = finalPosition;
                                finalPosition = initialPosition + String.valueOf(formattedBidValue).length();
                                span.setSpan(new StyleSpan(Typeface.BOLD), initialPosition, finalPosition, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            } else {
                                int titleSize = context.getString(R.string.trading_bot_stoploss_title).length();
                                span.setSpan(new ForegroundColorSpan(MarketFormatUtils.resolveThemeColor(context, R.attr.negativeRed)), 0, titleSize, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                span.setSpan(new StyleSpan(Typeface.BOLD), 0, titleSize, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                int typeSize = titleSize;

                                if (!typeShortLabel.isEmpty()) {
                                    typeSize = context.getString(R.string.trading_bot_stoploss_title).length();
                                    int finalTypeSize = typeSize + typeShortLabel.length();
                                    span.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorPrimary)), typeSize, finalTypeSize, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                }

                                initialPosition = span.length();
                                finalPosition = initialPosition + new String("\n" + sell_price_initial + ": ").length();
                                initialPosition = finalPosition;
                                finalPosition = initialPosition + bid_label.length();

                                span.append("\n" + sell_price_initial + ": " + bid_label + " * " + operationItem.getMultiplier());
                                span.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorPrimary)), initialPosition, finalPosition, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                initialPosition = finalPosition;
                                finalPosition = initialPosition + new String(" * ").length();
                                initialPosition = finalPosition;
                                finalPosition = initialPosition + String.valueOf(operationItem.getMultiplier()).length();
                                span.setSpan(new StyleSpan(Typeface.BOLD), initialPosition, finalPosition, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            }

                        } else if (operationItem.getType() == 3) {

                            // The buy stop mirrors the stop-loss layout with the buy price label
                            // and the ask label, and the value after " = " is still the
                            // operation's stop price.
                            if (operationItem.getStopPrice() > 0) {
                                int titleSize = context.getString(R.string.trading_bot_buystop_title).length();
                                span.setSpan(new ForegroundColorSpan(MarketFormatUtils.resolveThemeColor(context, R.attr.positiveGreen)), 0, titleSize, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                span.setSpan(new StyleSpan(Typeface.BOLD), 0, titleSize, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                int typeSize = titleSize;

                                if (!typeShortLabel.isEmpty()) {
                                    typeSize = context.getString(R.string.trading_bot_buystop_title).length();
                                    int finalTypeSize = typeSize + typeShortLabel.length();
                                    span.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorPrimary)), typeSize, finalTypeSize, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                }

                                initialPosition = span.length();
                                finalPosition = initialPosition + new String("\n" + buy_price_initial + ": ").length();
                                initialPosition = finalPosition;
                                finalPosition = initialPosition + ask_label.length();

                                double stopLoss = operationItem.getMultiplier();
                                span.append("\n" + buy_price_initial + ": " + ask_label + " * " + stopLoss + " = " + formattedBidValue);
                                span.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorPrimary)), initialPosition, finalPosition, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                initialPosition = finalPosition;
                                finalPosition = initialPosition + new String(" * ").length();
                                initialPosition = finalPosition;
                                finalPosition = initialPosition + String.valueOf(operationItem.getMultiplier()).length();
                                span.setSpan(new StyleSpan(Typeface.BOLD), initialPosition, finalPosition, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                initialPosition = finalPosition;
                                finalPosition = initialPosition + new String(" = ").length();
                                initialPosition = finalPosition;
                                finalPosition = initialPosition + String.valueOf(formattedBidValue).length();
                                span.setSpan(new StyleSpan(Typeface.BOLD), initialPosition, finalPosition, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            } else {
                                int titleSize = context.getString(R.string.trading_bot_buystop_title).length();
                                span.setSpan(new ForegroundColorSpan(MarketFormatUtils.resolveThemeColor(context, R.attr.positiveGreen)), 0, titleSize, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                span.setSpan(new StyleSpan(Typeface.BOLD), 0, titleSize, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                int typeSize = titleSize;

                                if (!typeShortLabel.isEmpty()) {
                                    typeSize = context.getString(R.string.trading_bot_buystop_title).length();
                                    int finalTypeSize = typeSize + typeShortLabel.length();
                                    span.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorPrimary)), typeSize, finalTypeSize, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                }

                                initialPosition = span.length();
                                finalPosition = initialPosition + new String("\n" + buy_price_initial + ": ").length();
                                initialPosition = finalPosition;
                                finalPosition = initialPosition + ask_label.length();

                                span.append("\n" + buy_price_initial + ": " + ask_label + " * " + operationItem.getMultiplier());
                                span.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorPrimary)), initialPosition, finalPosition, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                initialPosition = finalPosition;
                                finalPosition = initialPosition + new String(" * ").length();
                                initialPosition = finalPosition;
                                finalPosition = initialPosition + String.valueOf(operationItem.getMultiplier()).length();
                                span.setSpan(new StyleSpan(Typeface.BOLD), initialPosition, finalPosition, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            }

                        } else if (operationItem.getType() == 4) {

                            // A trailing sell discards the generic text and rebuilds it. The first
                            // lines hold heading, condition and reference, then comes the sell
                            // price line, then a line with a down arrow, the trailing percentage
                            // and the units. With early stop-limit orders the price line shows the
                            // stop price once known, or the pending label before that. Without
                            // them it shows the bid-times-multiplier formula.
                            span.clear();

                            span.append(opTitleWhole + " " + operationItem.getCondition() + " " + formattedReferenceValue);
                            int titleSize = context.getString(R.string.trading_bot_trailing_sell_short_title).length();
                            span.setSpan(new ForegroundColorSpan(MarketFormatUtils.resolveThemeColor(context, R.attr.negativeRed)), 0, titleSize, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            span.setSpan(new StyleSpan(Typeface.BOLD), 0, titleSize, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            int typeSize = titleSize;

                            // typeSize advances past each suffix present, so the early-orders
                            // suffix is recoloured at the right place whether or not the close
                            // suffix precedes it.
                            if (!typeShortLabel.isEmpty()) {
                                int finalTypeSize = typeSize + typeShortLabel.length();
                                span.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorPrimary)), typeSize, finalTypeSize, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                typeSize = finalTypeSize;
                            }

                            if (operationItem.isEarlyStopLimitOrders()) {
                                int finalTypeSize = typeSize + orderOption.length();
                                span.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorPrimary)), typeSize, finalTypeSize, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                typeSize = finalTypeSize;
                            }

                            // The reference value starts after heading, space, condition and
                            // space, and its end is also the end of the text built so far.
                            initialPosition = new String(opTitleWhole + " " + operationItem.getCondition() + " ").length();
                            finalPosition = initialPosition + formattedReferenceValue.length();
                            span.setSpan(new StyleSpan(Typeface.BOLD), initialPosition, finalPosition, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            // A stop price above zero means the stop price is known and can be
                            // printed. A stop price of zero gives either the pending label or the
                            // formula without its result.
                            if (operationItem.getStopPrice() > 0) {
                                if (operationItem.isEarlyStopLimitOrders()) {
                                    initialPosition = finalPosition + new String("\n" + sell_price_initial + ": ").length();
                                    finalPosition = initialPosition + formattedBidValue.length();
                                    span.append("\n" + sell_price_initial + ": " + formattedBidValue);
                                    span.setSpan(new StyleSpan(Typeface.BOLD), initialPosition, finalPosition, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                } else {
                                    initialPosition = span.length();
                                    finalPosition = initialPosition + new String("\n" + sell_price_initial + ": ").length();
                                    initialPosition = finalPosition;
                                    finalPosition = initialPosition + bid_label.length();
                                    span.append("\n" + sell_price_initial + ": " + bid_label + " * " + operationItem.getMultiplier() + " = " + formattedBidValue);
                                    span.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorPrimary)), initialPosition, finalPosition, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    initialPosition = finalPosition;
                                    finalPosition = initialPosition + new String(" * ").length();
                                    initialPosition = finalPosition;
                                    finalPosition = initialPosition + String.valueOf(operationItem.getMultiplier()).length();
                                    span.setSpan(new StyleSpan(Typeface.BOLD), initialPosition, finalPosition, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    initialPosition = finalPosition;
                                    finalPosition = initialPosition + new String(" = ").length();
                                    initialPosition = finalPosition;
                                    finalPosition = initialPosition + String.valueOf(formattedBidValue).length();
                                    span.setSpan(new StyleSpan(Typeface.BOLD), initialPosition, finalPosition, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                }
                            } else {
                                // Early stop-limit orders without a known stop price show only the
                                // pending label, in the primary colour.
                                if (operationItem.isEarlyStopLimitOrders()) {
                                    initialPosition = span.length();
                                    finalPosition = initialPosition + new String("\n" + sell_price_initial + ": ").length();
                                    initialPosition = finalPosition;
                                    finalPosition = initialPosition + pending_label.length();
                                    span.append("\n" + sell_price_initial + ": " + pending_label);
                                    span.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorPrimary)), initialPosition, finalPosition, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                } else {
                                    initialPosition = span.length();
                                    finalPosition = initialPosition + new String("\n" + sell_price_initial + ":\n").length();
                                    initialPosition = finalPosition;
                                    finalPosition = initialPosition + new String(bid_label).length();

                                    span.append("\n" + sell_price_initial + ": " + bid_label + " * " + operationItem.getMultiplier());
                                    span.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorPrimary)), initialPosition, finalPosition, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    initialPosition = finalPosition;
                                    finalPosition = initialPosition + new String(" * ").length();
                                    initialPosition = finalPosition;
                                    finalPosition = initialPosition + String.valueOf(operationItem.getMultiplier()).length();
                                    span.setSpan(new StyleSpan(Typeface.BOLD), initialPosition, finalPosition, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                }
                            }

                            // Last line: the trailing percentage and the unit amount are bold.
                            // With labels STOP and UNITS, "▼STOP: 1.5% / UNITS: 2.00" makes "1.5%"
                            // and "2.00" bold.
                            initialPosition = span.length();
                            finalPosition = initialPosition + new String("\n\u25BC" + stop_label + ": ").length();
                            initialPosition = finalPosition;
                            finalPosition = initialPosition + new String(operationItem.getTrailingPercentage() + "%").length();

                            span.append("\n\u25BC" + stop_label + ": " + operationItem.getTrailingPercentage() + "% / " + unit_label + ": " + formattedAmountItem);
                            span.setSpan(new StyleSpan(Typeface.BOLD), initialPosition, finalPosition, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            initialPosition = finalPosition;
                            finalPosition = initialPosition + new String(" / " + unit_label + ": ").length();
                            initialPosition = finalPosition;
                            finalPosition = initialPosition + formattedAmountItem.length();
                            span.setSpan(new StyleSpan(Typeface.BOLD), initialPosition, finalPosition, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                        } else if (operationItem.getType() == 5) {

                            // A trailing buy mirrors the trailing sell with buy labels, the ask
                            // and an up arrow. Its last line shows the total amount instead of
                            // units when the amount type is "FT".
                            span.clear();

                            span.append(opTitleWhole + " " + operationItem.getCondition() + " " + formattedReferenceValue);
                            int titleSize = context.getString(R.string.trading_bot_trailing_buy_short_title).length();
                            span.setSpan(new ForegroundColorSpan(MarketFormatUtils.resolveThemeColor(context, R.attr.positiveGreen)), 0, titleSize, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            span.setSpan(new StyleSpan(Typeface.BOLD), 0, titleSize, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            int typeSize = titleSize;

                            if (!typeShortLabel.isEmpty()) {
                                int finalTypeSize = typeSize + typeShortLabel.length();
                                span.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorPrimary)), typeSize, finalTypeSize, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                typeSize = finalTypeSize;
                            }

                            if (operationItem.isEarlyStopLimitOrders()) {
                                int finalTypeSize = typeSize + orderOption.length();
                                span.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorPrimary)), typeSize, finalTypeSize, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                typeSize = finalTypeSize;
                            }

                            initialPosition = new String(opTitleWhole + " " + operationItem.getCondition() + " ").length();
                            finalPosition = initialPosition + formattedReferenceValue.length();
                            span.setSpan(new StyleSpan(Typeface.BOLD), initialPosition, finalPosition, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            if (operationItem.getStopPrice() > 0) {
                                if (operationItem.isEarlyStopLimitOrders()) {
                                    initialPosition = finalPosition + new String("\n" + buy_price_initial + ": ").length();
                                    finalPosition = initialPosition + formattedBidValue.length();
                                    span.append("\n" + buy_price_initial + ": " + formattedBidValue);
                                    span.setSpan(new StyleSpan(Typeface.BOLD), initialPosition, finalPosition, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                } else {
                                    initialPosition = span.length();
                                    finalPosition = initialPosition + new String("\n" + buy_price_initial + ": ").length();
                                    initialPosition = finalPosition;
                                    finalPosition = initialPosition + ask_label.length();
                                    span.append("\n" + buy_price_initial + ": " + ask_label + " * " + operationItem.getMultiplier() + " = " + formattedBidValue);
                                    span.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorPrimary)), initialPosition, finalPosition, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    initialPosition = finalPosition;
                                    finalPosition = initialPosition + new String(" * ").length();
                                    initialPosition = finalPosition;
                                    finalPosition = initialPosition + String.valueOf(operationItem.getMultiplier()).length();
                                    span.setSpan(new StyleSpan(Typeface.BOLD), initialPosition, finalPosition, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    initialPosition = finalPosition;
                                    finalPosition = initialPosition + new String(" = ").length();
                                    initialPosition = finalPosition;
                                    finalPosition = initialPosition + String.valueOf(formattedBidValue).length();
                                    span.setSpan(new StyleSpan(Typeface.BOLD), initialPosition, finalPosition, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                }
                            } else {
                                if (operationItem.isEarlyStopLimitOrders()) {
                                    initialPosition = span.length();
                                    finalPosition = initialPosition + new String("\n" + buy_price_initial + ": ").length();
                                    initialPosition = finalPosition;
                                    finalPosition = initialPosition + pending_label.length();
                                    span.append("\n" + buy_price_initial + ": " + pending_label);
                                    span.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorPrimary)), initialPosition, finalPosition, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                } else {
                                    initialPosition = span.length();
                                    finalPosition = initialPosition + new String("\n" + buy_price_initial + ":\n").length();
                                    initialPosition = finalPosition;
                                    finalPosition = initialPosition + new String(ask_label).length();

                                    span.append("\n" + buy_price_initial + ": " + ask_label + " * " + operationItem.getMultiplier());
                                    span.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorPrimary)), initialPosition, finalPosition, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    initialPosition = finalPosition;
                                    finalPosition = initialPosition + new String(" * ").length();
                                    initialPosition = finalPosition;
                                    finalPosition = initialPosition + String.valueOf(operationItem.getMultiplier()).length();
                                    span.setSpan(new StyleSpan(Typeface.BOLD), initialPosition, finalPosition, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                }
                            }
                            // Either form makes only the percentage and the final amount bold,
                            // measured the same way as in the trailing sell.
                            if (operationItem.getAmountType().equalsIgnoreCase("FT")) {
                                initialPosition = span.length();
                                finalPosition = initialPosition + new String("\n\u25B2" + stop_label + ": ").length();
                                initialPosition = finalPosition;
                                finalPosition = initialPosition + new String(operationItem.getTrailingPercentage() + "%").length();

                                span.append("\n\u25B2" + stop_label + ": " + operationItem.getTrailingPercentage() + "% / " + total_label + ": " + formattedTotalAmount);
                                span.setSpan(new StyleSpan(Typeface.BOLD), initialPosition, finalPosition, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                initialPosition = finalPosition;
                                finalPosition = initialPosition + new String(" / " + total_label + ": ").length();
                                initialPosition = finalPosition;
                                finalPosition = initialPosition + formattedTotalAmount.length();
                                span.setSpan(new StyleSpan(Typeface.BOLD), initialPosition, finalPosition, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            } else {
                                initialPosition = span.length();
                                finalPosition = initialPosition + new String("\n\u25B2" + stop_label + ": ").length();
                                initialPosition = finalPosition;
                                finalPosition = initialPosition + new String(operationItem.getTrailingPercentage() + "%").length();

                                span.append("\n\u25B2" + stop_label + ": " + operationItem.getTrailingPercentage() + "% / " + unit_label + ": " + formattedAmountItem);
                                span.setSpan(new StyleSpan(Typeface.BOLD), initialPosition, finalPosition, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                initialPosition = finalPosition;
                                finalPosition = initialPosition + new String(" / " + unit_label + ": ").length();
                                initialPosition = finalPosition;
                                finalPosition = initialPosition + formattedAmountItem.length();
                                span.setSpan(new StyleSpan(Typeface.BOLD), initialPosition, finalPosition, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            }
                        }
                    }
                }

                opTitle.setText(span);

                // Leverage appears only when the string parses to a number above zero. Null,
                // empty, "0", non-numeric and negative values hide the badge. The original string
                // is shown, not the parsed number, so "10.0" stays "10.0". Layouts without a
                // leverage view skip this block.
                if (leverageView != null) {
                    String leverageString = operationItem.getLeverage();
                    if (leverageString != null && !leverageString.isEmpty() && !leverageString.equalsIgnoreCase("0")) {
                        try {
                            double leverage = Double.valueOf(leverageString);
                            if (leverage > 0.0) {
                                leverageView.setVisibility(View.VISIBLE);
                                leverageValue.setText(leverageString);
                            } else {
                                leverageView.setVisibility(View.GONE);
                            }
                        } catch (Exception e) {
                            leverageView.setVisibility(View.GONE);
                        }
                    } else {
                        leverageView.setVisibility(View.GONE);
                    }
                }

                // The trailing price falls back to the bot-level trailing reference price when the
                // operation's own price is zero.
                double opAmount = operationItem.getTrailingPrice();
                if (opAmount == 0) {
                    opAmount = item.getTrailingReferencePrice();
                }

                String computedText = "";
                String computedText2 = "";
                // A null status is treated as empty so the chain below cannot throw. An empty or
                // unrecognised code leaves the status text blank.
                String opStatusCode = operationItem.getStatus();
                if (opStatusCode == null) {
                    opStatusCode = "";
                }

                // Status text by code: a bot status of -1 overrides everything with initializing.
                // Otherwise W is waiting, F filled, P placed but not filled, D discarded, E error
                // with the bot's error message appended, C canceled and T trailing. For types 4
                // and 5, codes F, P and T also fill the second line with the top bid (type 4) or
                // the low ask (type 5) and the trailing price.
                if (item.getStatus() == -1) {
                    computedText2 = context.getString(R.string.trading_bot_status_initializing);
                } else {
                    if (!opStatusCode.equalsIgnoreCase("W")) {
                        if (opStatusCode.equalsIgnoreCase("F")) {
                            if (operationItem.getType() == 4) {
                                String formattedTopBid = MarketFormatUtils.formatFullAmount(opAmount);
                                computedText = top_bid + ": " + formattedTopBid;
                                computedText2 += context.getString(R.string.trading_bot_status_filled);
                            } else if (operationItem.getType() == 5) {
                                String formattedTopBid = MarketFormatUtils.formatFullAmount(opAmount);
                                computedText = low_ask + ": " + formattedTopBid;
                                computedText2 += context.getString(R.string.trading_bot_status_filled);
                            } else {
                                computedText2 = context.getString(R.string.trading_bot_status_filled);
                            }
                        } else {
                            if (opStatusCode.equalsIgnoreCase("P")) {
                                if (operationItem.getType() == 4) {
                                    String formattedOpAmount = MarketFormatUtils.formatFullAmount(opAmount);
                                    computedText += top_bid + ": " + formattedOpAmount;

                                    computedText2 = context.getString(R.string.trading_bot_status_stop_sell_placed_not_filled);
                                } else if (operationItem.getType() == 5) {
                                    String formattedOpAmount = MarketFormatUtils.formatFullAmount(opAmount);
                                    computedText += low_ask + ": " + formattedOpAmount;

                                    computedText2 = context.getString(R.string.trading_bot_status_stop_buy_placed_not_filled);
                                } else {
                                    computedText2 = context.getString(R.string.trading_bot_status_placed_not_filled);
                                }
                            } else {
                                if (opStatusCode.equalsIgnoreCase("D")) {
                                    computedText2 = context.getString(R.string.trading_bot_status_discarded);
                                } else {
                                    if (opStatusCode.equalsIgnoreCase("E")) {
                                        computedText2 = context.getString(R.string.trading_bot_status_error) + ": " + item.getErrorMessage();
                                    } else {
                                        if (!opStatusCode.equalsIgnoreCase("C")) {
                                            if (opStatusCode.equalsIgnoreCase("T")) {
                                                if (operationItem.getType() == 4) {

                                                    String formattedOpAmount = MarketFormatUtils.formatFullAmount(opAmount);

                                                    double topBid = item.getBid();

                                                    double offset = 0;

                                                    if (topBid < opAmount && opAmount > 0 && topBid > 0) {
                                                        offset = -(1 - (topBid / opAmount)) * 100;
                                                    }

                                                    DecimalFormat numberFormat = (DecimalFormat) NumberFormat.getNumberInstance(TradingConstants.LocaleConstants.US_LOCALE);
                                                    numberFormat.setRoundingMode(RoundingMode.DOWN);
                                                    numberFormat.applyPattern("0.00");

                                                    String value = numberFormat.format(offset);

                                                    value = value.replace("-", "");

                                                    computedText = top_bid + ": " + formattedOpAmount;

                                                    computedText2 = context.getString(R.string.trading_bot_status_trailing);

                                                } else {
                                                    if (operationItem.getType() == 5) {

                                                        String formattedOpAmount = MarketFormatUtils.formatFullAmount(opAmount);

                                                        double askValue = item.getAsk();

                                                        double offset = 0;

                                                        if (askValue > opAmount && opAmount > 0 && askValue > 0) {
                                                            offset = -(1 - (askValue / opAmount)) * 100;
                                                        }

                                                        DecimalFormat numberFormat = (DecimalFormat) NumberFormat.getNumberInstance(TradingConstants.LocaleConstants.US_LOCALE);
                                                        numberFormat.setRoundingMode(RoundingMode.DOWN);
                                                        numberFormat.applyPattern("0.00");

                                                        String value = numberFormat.format(offset);

                                                        value = value.replace("-", "");

                                                        computedText = low_ask + ": " + formattedOpAmount;

                                                        computedText2 = context.getString(R.string.trading_bot_status_trailing);

                                                    }
                                                }
                                            }
                                        } else {
                                            computedText2 = context.getString(R.string.trading_bot_status_canceled);
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        computedText2 = context.getString(R.string.trading_bot_status_waiting);
                    }
                }

                opStatus.setText(computedText2);

                // The extra line is GONE when empty, so non-trailing operations give it no space.
                if (computedText != null && !computedText.isEmpty()) {
                    trailingOpStatus.setText(computedText);
                    trailingOpStatus.setVisibility(View.VISIBLE);
                } else {
                    trailingOpStatus.setVisibility(View.GONE);
                }

                // Status icon: F gets a green tick, D, E and C get a red cross. Otherwise the
                // current operation gets an arrow in the primary text colour, and the rest are
                // INVISIBLE, keeping their space.
                if (operationItem.getStatus().equalsIgnoreCase("F")) {
                    Drawable tickIcon = ContextCompat.getDrawable(context, R.drawable.green_tick2);
                    statusIcon.setImageDrawable(tickIcon);
                    ImageViewCompat.setImageTintList(statusIcon, ColorStateList.valueOf(MarketFormatUtils.resolveThemeColor(context, R.attr.positiveGreen)));
                    statusIcon.setVisibility(View.VISIBLE);
                } else {
                    if (operationItem.getStatus().equalsIgnoreCase("D") || operationItem.getStatus().equalsIgnoreCase("E") || operationItem.getStatus().equalsIgnoreCase("C")) {
                        Drawable tickIcon = ContextCompat.getDrawable(context, R.drawable.red_cross2);
                        statusIcon.setImageDrawable(tickIcon);
                        ImageViewCompat.setImageTintList(statusIcon, ColorStateList.valueOf(MarketFormatUtils.resolveThemeColor(context, R.attr.negativeRed)));
                        statusIcon.setVisibility(View.VISIBLE);
                    } else {
                        int currentOp = item.getCurrentOperationIndex();
                        if (i == currentOp) {
                            Drawable currentOpIcon = ContextCompat.getDrawable(context, com.caldroid.R.drawable.right_arrow);
                            statusIcon.setImageDrawable(currentOpIcon);
                            ImageViewCompat.setImageTintList(statusIcon, ColorStateList.valueOf(MarketFormatUtils.resolveThemeColor(context, R.attr.textPrimaryColor)));
                            statusIcon.setVisibility(View.VISIBLE);
                        } else {
                            statusIcon.setVisibility(View.INVISIBLE);
                        }
                    }
                }

                // A filled operation gets a result line "<bought|sold> <amount> <at> <filled
                // price>", with the verb coloured by side and amount and price in bold. Other
                // statuses hide the result container.
                if (operationItem.getStatus().equalsIgnoreCase("F")) {

                    String formattedAmount = quantityFormat.format(operationItem.getAmount());

                    SpannableStringBuilder auxSpan = new SpannableStringBuilder("");
                    String bought_or_sold_text = "";
                    if (isBuy) {
                        bought_or_sold_text = context.getString(R.string.trading_bot_bought_title);
                    } else {
                        bought_or_sold_text = context.getString(R.string.trading_bot_sold_title);
                    }
                    auxSpan.append(bought_or_sold_text + " " + formattedAmount + " " + at_label + " " + formattedAskValue);


                    //Initial title color
                    if (isBuy) {
                        int auxInitialSize = bought_or_sold_text.length();
                        auxSpan.setSpan(new ForegroundColorSpan(MarketFormatUtils.resolveThemeColor(context, R.attr.positiveGreen)), 0, auxInitialSize, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    } else {
                        int auxInitialSize = bought_or_sold_text.length();
                        auxSpan.setSpan(new ForegroundColorSpan(MarketFormatUtils.resolveThemeColor(context, R.attr.negativeRed)), 0, auxInitialSize, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }

                    //Filled amount
                    initialPosition = new String(bought_or_sold_text + " ").length();
                    finalPosition = initialPosition + formattedAmount.length();
                    auxSpan.setSpan(new StyleSpan(Typeface.BOLD), initialPosition, finalPosition, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    //Price
                    initialPosition = new String(bought_or_sold_text + " " + formattedAmount + " " + at_label + " ").length();
                    finalPosition = initialPosition + formattedAskValue.length();
                    auxSpan.setSpan(new StyleSpan(Typeface.BOLD), initialPosition, finalPosition, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    opResult.setText(auxSpan);

                    opResultContainer.setVisibility(View.VISIBLE);
                } else {
                    opResultContainer.setVisibility(View.GONE);
                }

                double completedTime = operationItem.getFilledTime();

                // The completion time is in seconds, like the creation date, and shown as HH:mm
                // dd/MM. It appears only when the operation is filled and its time is positive.
                if (completedTime > 0 && operationItem.getStatus().equalsIgnoreCase("F")) {
                    Calendar c = Calendar.getInstance(Locale.ENGLISH);
                    long millis = ((long) completedTime) * 1000;
                    c.setTimeInMillis(millis);
                    finishedDate.setText(DateFormat.format("HH:mm", c).toString() + " " + DateFormat.format("dd/MM", c).toString());
                    finishedDateView.setVisibility(View.VISIBLE);
                } else {
                    finishedDateView.setVisibility(View.GONE);
                }


                // Expanded bots, and bots of a single operation, list every operation. Collapsed
                // bots show only the current operation in full, plus a row of small type circles,
                // one per operation.
                if (item.isExpanded() || operations.size() == 1) {
                    botHolder.opView.addView(v);
                } else {
                    if (i == item.getCurrentOp()) {
                        botHolder.currentOpView.addView(v);
                    }
                }

                // Collapsed bots also get a row of circles, one per operation. Each circle uses
                // the same letter and background rules as the badge in the operation row.
                if (!item.isExpanded()) {
                    LayoutInflater inflater2 = LayoutInflater.from(context);
                    View v2 = inflater2.inflate(R.layout.layout_circle_op_type_v2, null);

                    TextView circleTypeLabel = (TextView) v2.findViewById(R.id.typeLabel);

                    if (operationItem.getType() == 0) {
                        circleTypeLabel.setText(context.getString(R.string.buy_title_initial));
                        if (i == item.getCurrentOp()) {
                            circleTypeLabel.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_op_type_buy_current_background));
                        } else if (operationItem.getStatus().equalsIgnoreCase("F")) {
                            circleTypeLabel.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_op_type_buy_filled_background));
                        } else if (operationItem.getStatus().equalsIgnoreCase("D")) {
                            circleTypeLabel.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_op_type_buy_discarded_background));
                        } else {
                            circleTypeLabel.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_op_type_buy_background));
                        }
                    } else if (operationItem.getType() == 3) {
                        circleTypeLabel.setText(context.getString(R.string.buy_stop_title_initial));
                        if (i == item.getCurrentOp()) {
                            circleTypeLabel.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_op_type_buy_current_background));
                        } else if (operationItem.getStatus().equalsIgnoreCase("F")) {
                            circleTypeLabel.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_op_type_buy_filled_background));
                        } else if (operationItem.getStatus().equalsIgnoreCase("D")) {
                            circleTypeLabel.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_op_type_buy_discarded_background));
                        } else {
                            circleTypeLabel.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_op_type_buy_background));
                        }
                    } else if (operationItem.getType() == 5) {
                        circleTypeLabel.setText(context.getString(R.string.trailing_buy_title_initial));
                        if (i == item.getCurrentOp()) {
                            circleTypeLabel.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_op_type_buy_current_background));
                        } else if (operationItem.getStatus().equalsIgnoreCase("F")) {
                            circleTypeLabel.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_op_type_buy_filled_background));
                        } else if (operationItem.getStatus().equalsIgnoreCase("D")) {
                            circleTypeLabel.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_op_type_buy_discarded_background));
                        } else {
                            circleTypeLabel.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_op_type_buy_background));
                        }
                    } else if (operationItem.getType() == 1) {
                        circleTypeLabel.setText(context.getString(R.string.sell_title_initial));
                        if (i == item.getCurrentOp()) {
                            circleTypeLabel.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_op_type_sell_current_background));
                        } else if (operationItem.getStatus().equalsIgnoreCase("F")) {
                            circleTypeLabel.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_op_type_sell_filled_background));
                        } else if (operationItem.getStatus().equalsIgnoreCase("D")) {
                            circleTypeLabel.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_op_type_sell_discarded_background));
                        } else {
                            circleTypeLabel.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_op_type_sell_background));
                        }
                    } else if (operationItem.getType() == 2) {
                        circleTypeLabel.setText(context.getString(R.string.stop_loss_title_initial));
                        if (i == item.getCurrentOp()) {
                            circleTypeLabel.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_op_type_sell_current_background));
                        } else if (operationItem.getStatus().equalsIgnoreCase("F")) {
                            circleTypeLabel.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_op_type_sell_filled_background));
                        } else if (operationItem.getStatus().equalsIgnoreCase("D")) {
                            circleTypeLabel.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_op_type_sell_discarded_background));
                        } else {
                            circleTypeLabel.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_op_type_sell_background));
                        }
                    } else if (operationItem.getType() == 4) {
                        circleTypeLabel.setText(context.getString(R.string.trailing_sell_title_initial));
                        if (i == item.getCurrentOp()) {
                            circleTypeLabel.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_op_type_sell_current_background));
                        } else if (operationItem.getStatus().equalsIgnoreCase("F")) {
                            circleTypeLabel.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_op_type_sell_filled_background));
                        } else if (operationItem.getStatus().equalsIgnoreCase("D")) {
                            circleTypeLabel.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_op_type_sell_discarded_background));
                        } else {
                            circleTypeLabel.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_op_type_sell_background));
                        }
                    } else {
                        circleTypeLabel.setText("");
                        circleTypeLabel.setVisibility(View.GONE);
                    }

                    botHolder.currentOpResumeView.addView(v2);
                }

                i++;
            }

            // span carries the status summary and resultSpan the net result. resultSpan stays
            // empty for statuses -1, 0 and 5 and for any unknown value, which hides the result row
            // below.
            SpannableStringBuilder span = new SpannableStringBuilder("");

            SpannableStringBuilder resultSpan = new SpannableStringBuilder("");

            // Bot status codes: -1 and 0 are waiting at operation op, 1 error at op, 2 canceled at
            // op, 3 completed with a stop order, 4 completed successfully, 5 finished by the user.
            // Error, canceled, stop and finished texts are red, success is green, waiting has no
            // colour.
            switch (item.getStatus()) {
                case -1: {
                    span.append(context.getString(R.string.waiting_at_op) + " " + op);
                    break;
                }
                case 0: {
                    span.append(context.getString(R.string.waiting_at_op) + " " + op);
                    break;
                }
                case 1: {
                    span.append(context.getString(R.string.error_at_op) + " " + op);
                    int statusLen = span.toString().length();
                    span.setSpan(new ForegroundColorSpan(MarketFormatUtils.resolveThemeColor(context, R.attr.negativeRed)), 0, statusLen, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    // Net result in the quote currency over filled operations: buys (0, 3, 5)
                    // subtract price times amount and sells (1, 2, 4) add it. Buying 2 at 100 and
                    // selling 2 at 110 gives -200 + 220 = 20. For FUT_COIN_M accounts each fill
                    // counts amount times contract size divided by price, and fills at price 0 are
                    // skipped: 10 contracts of size 100 bought at 20000 give -0.05.
                    double totalAmount = 0;
                    for (RenteNixOperationItem operationItem : operations) {
                        if (operationItem.getStatus().equalsIgnoreCase("F")) {

                            double amount = operationItem.getFilledPrice();
                            double opAmount = operationItem.getAmount();

                            if (item.getAccountType().equalsIgnoreCase("FUT_COIN_M")) {
                                if (amount > 0) {
                                    if (operationItem.getType() == 0 || operationItem.getType() == 3 || operationItem.getType() == 5) {
                                        totalAmount -= (opAmount * item.getContractSize()) / amount;
                                    } else {
                                        if (operationItem.getType() == 1 || operationItem.getType() == 2 || operationItem.getType() == 4) {
                                            totalAmount += (opAmount * item.getContractSize()) / amount;
                                        }
                                    }
                                }
                            } else {
                                if (operationItem.getType() == 0 || operationItem.getType() == 3 || operationItem.getType() == 5) {
                                    totalAmount -= amount * opAmount;
                                } else {
                                    if (operationItem.getType() == 1 || operationItem.getType() == 2 || operationItem.getType() == 4) {
                                        totalAmount += amount * opAmount;
                                    }
                                }
                            }

                        }
                    }

                    // The result reads "<amount> <quote symbol>", all of it bold.
                    String textResult = MarketFormatUtils.formatFullAmount(totalAmount) + " " + quoteSymbol;

                    resultSpan.append(textResult);
                    statusLen = textResult.length();
                    resultSpan.setSpan(new StyleSpan(Typeface.BOLD), 0, statusLen, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    break;
                }
                case 2: {
                    span.append(context.getString(R.string.canceled_at_op) + " " + op);
                    int statusLen = span.toString().length();
                    span.setSpan(new ForegroundColorSpan(MarketFormatUtils.resolveThemeColor(context, R.attr.negativeRed)), 0, statusLen, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    // The same sum as the error case, except that every type not in 0, 3, 5 counts
                    // as a sell, and a zero price skips the fill for every account type, not only
                    // FUT_COIN_M.
                    double totalAmount = 0;
                    for (RenteNixOperationItem operationItem : operations) {
                        if (operationItem.getStatus().equalsIgnoreCase("F")) {
                            boolean isBuy = false;
                            if (operationItem.getType() == 0 || operationItem.getType() == 3 || operationItem.getType() == 5) {
                                isBuy = true;
                            }
                            double amount = operationItem.getFilledPrice();
                            double opAmount = operationItem.getAmount();

                            if (amount > 0) {
                                if (item.getAccountType().equalsIgnoreCase("FUT_COIN_M")) {
                                    if (isBuy) {
                                        totalAmount -= (opAmount * item.getContractSize()) / amount;
                                    } else {
                                        totalAmount += (opAmount * item.getContractSize()) / amount;
                                    }
                                } else {
                                    if (isBuy) {
                                        totalAmount -= amount * opAmount;
                                    } else {
                                        totalAmount += amount * opAmount;
                                    }
                                }
                            }

                        }
                    }

                    String textResult = MarketFormatUtils.formatFullAmount(totalAmount) + " " + quoteSymbol;

                    resultSpan.append(textResult);
                    statusLen = textResult.length();
                    resultSpan.setSpan(new StyleSpan(Typeface.BOLD), 0, statusLen, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    break;
                }
                case 3: {
                    span.append(context.getString(R.string.completed_with_stop_order));
                    int statusLen = span.toString().length();
                    span.setSpan(new ForegroundColorSpan(MarketFormatUtils.resolveThemeColor(context, R.attr.negativeRed)), 0, statusLen, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // The same sum and formatting as the error case, and status 4 below repeats it
                    // with a green heading.
                    double totalAmount = 0;
                    for (RenteNixOperationItem operationItem : operations) {
                        if (operationItem.getStatus().equalsIgnoreCase("F")) {

                            double amount = operationItem.getFilledPrice();
                            double opAmount = operationItem.getAmount();

                            if (item.getAccountType().equalsIgnoreCase("FUT_COIN_M")) {
                                if (amount > 0) {
                                    if (operationItem.getType() == 0 || operationItem.getType() == 3 || operationItem.getType() == 5) {
                                        totalAmount -= (opAmount * item.getContractSize()) / amount;
                                    } else {
                                        if (operationItem.getType() == 1 || operationItem.getType() == 2 || operationItem.getType() == 4) {
                                            totalAmount += (opAmount * item.getContractSize()) / amount;
                                        }
                                    }
                                }
                            } else {
                                if (operationItem.getType() == 0 || operationItem.getType() == 3 || operationItem.getType() == 5) {
                                    totalAmount -= amount * opAmount;
                                } else {
                                    if (operationItem.getType() == 1 || operationItem.getType() == 2 || operationItem.getType() == 4) {
                                        totalAmount += amount * opAmount;
                                    }
                                }
                            }
                        }
                    }

                    String textResult = MarketFormatUtils.formatFullAmount(totalAmount) + " " + quoteSymbol;

                    resultSpan.append(textResult);
                    statusLen = textResult.length();
                    resultSpan.setSpan(new StyleSpan(Typeface.BOLD), 0, statusLen, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    break;
                }
                case 4: {
                    span.append(context.getString(R.string.completed_successfully));
                    int statusLen = span.toString().length();
                    span.setSpan(new ForegroundColorSpan(MarketFormatUtils.resolveThemeColor(context, R.attr.positiveGreen)), 0, statusLen, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    double totalAmount = 0;
                    for (RenteNixOperationItem operationItem : operations) {
                        if (operationItem.getStatus().equalsIgnoreCase("F")) {

                            double amount = operationItem.getFilledPrice();
                            double opAmount = operationItem.getAmount();

                            if (item.getAccountType().equalsIgnoreCase("FUT_COIN_M")) {
                                if (amount > 0) {
                                    if (operationItem.getType() == 0 || operationItem.getType() == 3 || operationItem.getType() == 5) {
                                        totalAmount -= (opAmount * item.getContractSize()) / amount;
                                    } else {
                                        if (operationItem.getType() == 1 || operationItem.getType() == 2 || operationItem.getType() == 4) {
                                            totalAmount += (opAmount * item.getContractSize()) / amount;
                                        }
                                    }
                                }
                            } else {
                                if (operationItem.getType() == 0 || operationItem.getType() == 3 || operationItem.getType() == 5) {
                                    totalAmount -= amount * opAmount;
                                } else {
                                    if (operationItem.getType() == 1 || operationItem.getType() == 2 || operationItem.getType() == 4) {
                                        totalAmount += amount * opAmount;
                                    }
                                }
                            }

                        }
                    }

                    String textResult = MarketFormatUtils.formatFullAmount(totalAmount) + " " + quoteSymbol;

                    resultSpan.append(textResult);
                    statusLen = textResult.length();
                    resultSpan.setSpan(new StyleSpan(Typeface.BOLD), 0, statusLen, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    break;
                }
                case 5: {
                    // Finished by the user shows no net result, so the result row is hidden.
                    span.append(context.getString(R.string.finished_by_user));
                    int statusLen = span.toString().length();
                    span.setSpan(new ForegroundColorSpan(MarketFormatUtils.resolveThemeColor(context, R.attr.negativeRed)), 0, statusLen, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    break;
                }
                default:
                    break;
            }

            // A paused bot replaces the summary with an uncoloured paused text but keeps any net
            // result computed above.
            if (item.isPaused()) {
                span.clear();
                span.append(context.getString(R.string.paused_by_user));
            }

            // The result row is set in both branches, so a recycled row does not keep the previous
            // bot's result.
            if (!resultSpan.toString().isEmpty()) {
                botHolder.resultStatusText.setText(resultSpan);
                botHolder.resultStatusView.setVisibility(View.VISIBLE);
            } else {
                botHolder.resultStatusView.setVisibility(View.GONE);
            }

            // Set after the pause override, so a paused bot shows the paused text whatever its
            // status code.
            botHolder.resumeStatusText.setText(span);

            // A zero ask or bid clears the label rather than printing 0.
            if (item.getAsk() != 0) {
                botHolder.askValueLabel.setText(MarketFormatUtils.formatFullAmount(item.getAsk()));
            } else {
                botHolder.askValueLabel.setText("");
            }
            if (item.getBid() != 0) {
                botHolder.bidValueLabel.setText(MarketFormatUtils.formatFullAmount(item.getBid()));
            } else {
                botHolder.bidValueLabel.setText("");
            }

            // Both the currency area and the whole card open the bot through onItemClicked. The
            // handlers capture this item, and each bind replaces them, so a recycled row always
            // reports its current bot.
            botHolder.currencyView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemClicked(item);
                    }
                }
            });

            botHolder.containerView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemClicked(item);
                    }
                }
            });

            // Finished bots hide the menu icon; all other bots show it again on a recycled row.
            if (item.isFinished()) {
                botHolder.optionsIcon.setVisibility(View.GONE);
            } else {
                botHolder.optionsIcon.setVisibility(View.VISIBLE);
            }

            // The menu is built on every tap, so its items reflect the item's finished, paused and
            // recreate state at that moment. Finished bots hide pause, continue, edit and finish.
            // Paused bots show continue instead of pause, and running bots show pause. When
            // recreate is disabled, recreate is hidden and edit is shown, even for a finished bot.
            botHolder.optionsIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // The theme wrapper applies the popup menu style without changing the
                        // adapter's context.
                        ContextThemeWrapper wrapper = new ContextThemeWrapper(context, R.style.PopupMenuStyle);
                        final PopupMenu popup = new PopupMenu(wrapper, botHolder.optionsIcon);
                        popup.inflate(R.menu.trading_bot_running_item_menu);
                        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                            @Override
                            public boolean onMenuItemClick(MenuItem item1) {
                                switch (item1.getItemId()) {
                                    case R.id.edit:
                                        if (listener != null) {
                                            listener.onEditClicked(item);
                                        }
                                        break;
                                    case R.id.finish:
                                        if (listener != null) {
                                            listener.onFinishClicked(item);
                                        }
                                        break;
                                    case R.id.pause:
                                        if (listener != null) {
                                            listener.onPauseClicked(item);
                                        }
                                        break;
                                    case R.id.cont:
                                        if (listener != null) {
                                            listener.onContinueClicked(item);
                                        }
                                        break;
                                    case R.id.recreate:
                                        if (listener != null) {
                                            listener.onRecreateClicked(item);
                                        }
                                        break;
                                }
                                // Returning true marks the click as handled for every item id,
                                // unknown ones included.
                                return true;
                            }
                        });
                        // The visibility calls assume the menu resource contains pause, cont,
                        // edit, finish and recreate. A missing id makes findItem return null and
                        // the call throw.
                        Menu menu = popup.getMenu();
                        if (menu != null) {
                            if (item.isFinished()) {
                                menu.findItem(R.id.pause).setVisible(false);
                                menu.findItem(R.id.cont).setVisible(false);
                                menu.findItem(R.id.edit).setVisible(false);
                                menu.findItem(R.id.finish).setVisible(false);
                            } else {
                                if (item.isPaused()) {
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
                            }
                            // Applied after the state rules, so it takes precedence over them for
                            // edit.
                            if (item.isRecreateDisabled()) {
                                menu.findItem(R.id.edit).setVisible(true);
                                menu.findItem(R.id.recreate).setVisible(false);
                            }
                            popup.show();
                        }
                    }
                }
            });

            // Repeat, notification and previous-runs views appear only with showRepeatOptions. In
            // that mode finished bots hide repeat, loss cycles and notifications but can still
            // show previous runs.
            if (showRepeatOptions) {
                if (!item.isFinished()) {

                    botHolder.repeatIcon.setVisibility(View.VISIBLE);


                    // The icon reflects the item's stored flag. A tap below flips the flag and
                    // redraws the icon without waiting for a new bind.
                    if (item.isRepeatEnabled()) {
                        botHolder.repeatIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_repeat_on));
                    } else {
                        botHolder.repeatIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_repeat_off));
                    }


                    // Bottom padding is derived from the top padding: equal to it normally, or 1.4
                    // times it when the loss-cycle counter is shown, truncated by the compound
                    // assignment. A top padding of 7 gives 9 (9.8 truncated) and 3 gives 4. Since
                    // it is recomputed from the top on every bind, it does not grow across binds.
                    int yPadding = botHolder.repeatIcon.getPaddingTop();
                    if (item.isRepeatEnabled() && item.hasMaxLossCycles() && !item.isRecreateDisabled()) {
                        botHolder.repeatLossCycles.setVisibility(View.VISIBLE);
                        // The counter reads lossCycles/maxLossCycles, so 2 of 5 reads "2/5". It
                        // needs repeat on, a maximum set and recreate not disabled.
                        String repeatLossCyclesString = item.getLossCycles() + "/" + item.getMaxLossCycles();
                        botHolder.repeatLossCycles.setText(repeatLossCyclesString);

                        yPadding *= 1.4;
                    } else {
                        botHolder.repeatLossCycles.setVisibility(View.GONE);
                    }

                    botHolder.repeatIcon.setPadding(botHolder.repeatIcon.getPaddingLeft(), botHolder.repeatIcon.getPaddingTop(), botHolder.repeatIcon.getPaddingRight(), yPadding);

                    // A long press opens the repeat-options editor only for a bot with repeat on
                    // and only when the adapter allows editing. Otherwise it returns false, so the
                    // press is not consumed.
                    botHolder.repeatIcon.setOnLongClickListener(new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View v) {
                            if (item.isRepeatEnabled() && canEditRepeat) {
                                // Keep the layout unchanged while the popup's soft input is shown
                                ((Activity) context).getWindow().setSoftInputMode(
                                        WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);

                                // Set content width and height
                                popup = new PopupWindow(context);
                                // The new popup is stored in the field, replacing any earlier one,
                                // so clearSelection closes this one.
                                LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                                View popupLayout = inflater.inflate(R.layout.trading_bot_repeat_popup_options, null);
                                popup.setContentView(popupLayout);
                                popup.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
                                popup.setWidth(LinearLayout.LayoutParams.WRAP_CONTENT);

                                popup.setOutsideTouchable(true);
                                popup.setFocusable(true);

                                final TextView closeButton = (TextView) popupLayout.findViewById(R.id.closeButton);
                                final TextView saveButton = (TextView) popupLayout.findViewById(R.id.saveButton);
                                final EditText maxLossCyclesEdit = (EditText) popupLayout.findViewById(R.id.tbRepeatMaxLossCyclesEditText);
                                final SwitchCompat repeatSwitch = (SwitchCompat) popupLayout.findViewById(R.id.tbRepeatWithLossSwitch);
                                final AppCompatCheckBox maxLossCyclesConsecutive = (AppCompatCheckBox) popupLayout.findViewById(R.id.tbRepeatMaxLossCyclesConsecutiveCheckBox);

                                // The editor starts from the item's current values: max loss
                                // cycles as text, the repeat-with-loss switch and the consecutive
                                // check box.
                                maxLossCyclesEdit.setText(String.valueOf(item.getMaxLossCycles()));

                                if (item.isRepeatWithLoss()) {
                                    repeatSwitch.setChecked(true);
                                } else {
                                    repeatSwitch.setChecked(false);
                                }

                                if (item.isMaxLossCyclesConsecutive()) {
                                    maxLossCyclesConsecutive.setChecked(true);
                                } else {
                                    maxLossCyclesConsecutive.setChecked(false);
                                }

                                // Close goes through clearSelection, which dismisses the popup
                                // held in the field and also restores ADJUST_PAN.
                                closeButton.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        clearSelection();
                                    }
                                });

                                // Save passes the max loss cycles as raw text, unparsed and
                                // possibly empty, with both toggles. It neither closes the popup
                                // nor changes the item itself.
                                saveButton.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        if (listener != null) {
                                            boolean repeatWithLoss = repeatSwitch.isChecked();
                                            String maxLossCycles = maxLossCyclesEdit.getText().toString();
                                            boolean maxLossCyclesWithConsecutive = maxLossCyclesConsecutive.isChecked();
                                            listener.onRepeatOptionsSaved(item, repeatWithLoss, maxLossCycles, maxLossCyclesWithConsecutive);
                                        }
                                    }
                                });

                                // A background drawable is set so that outside touches can dismiss
                                // the popup, because older platform versions ignore
                                // setOutsideTouchable without one.
                                popup.setBackgroundDrawable(new BitmapDrawable());

                                // Show anchored to button
                                popup.showAsDropDown(botHolder.repeatIcon, 0, -200);
                                return true;
                            }
                            return false;
                        }
                    });

                    // A tap flips repeat on the item object itself, redraws icon, counter and
                    // padding at once, and then tells the listener. Unlike the long press, it does
                    // not check canEditRepeat.
                    botHolder.repeatIcon.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            boolean currentStatus = item.isRepeatEnabled();
                            currentStatus = !currentStatus;
                            item.setRepeatEnabled(currentStatus);

                            if (currentStatus) {
                                botHolder.repeatIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_repeat_on));
                            } else {
                                botHolder.repeatIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_repeat_off));
                            }

                            int yPadding = botHolder.repeatIcon.getPaddingTop();
                            // This check applies the same conditions as the bind-time check.
                            if (item.isRepeatEnabled() && item.hasMaxLossCycles() && !item.isRecreateDisabled()) {
                                botHolder.repeatLossCycles.setVisibility(View.VISIBLE);
                                String repeatLossCyclesString = item.getLossCycles() + "/" + item.getMaxLossCycles();
                                botHolder.repeatLossCycles.setText(repeatLossCyclesString);

                                yPadding *= 1.4;
                            } else {
                                botHolder.repeatLossCycles.setVisibility(View.GONE);
                            }

                            botHolder.repeatIcon.setPadding(botHolder.repeatIcon.getPaddingLeft(), botHolder.repeatIcon.getPaddingTop(), botHolder.repeatIcon.getPaddingRight(), yPadding);

                            if (listener != null) {
                                listener.onRepeatChanged(item);
                            }
                        }
                    });

                    // Notifications follow the same pattern: the item is changed in place, the
                    // icon swapped at once, and the listener told afterwards.
                    botHolder.notifIcon.setVisibility(View.VISIBLE);

                    if (item.isNotificationsEnabled()) {
                        botHolder.notifIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.icn_notifications_on));
                    } else {
                        botHolder.notifIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.icn_notifications_off));
                    }

                    botHolder.notifIcon.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            boolean currentStatus = item.isNotificationsEnabled();
                            currentStatus = !currentStatus;
                            item.setNotificationsEnabled(currentStatus);

                            if (currentStatus) {
                                botHolder.notifIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.icn_notifications_on));
                            } else {
                                botHolder.notifIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.icn_notifications_off));
                            }

                            if (listener != null) {
                                listener.onNotificationsChanged(item);
                            }
                        }
                    });
                } else {
                    // For finished bots the repeat icon, its counter and the notification icon are
                    // all hidden, but previous runs below can still appear.
                    botHolder.repeatIcon.setVisibility(View.GONE);
                    botHolder.repeatLossCycles.setVisibility(View.GONE);
                    botHolder.notifIcon.setVisibility(View.GONE);
                }

                // Previous runs are counted by splitting the aggregate string on "#": "a#b#c"
                // gives 3. split drops trailing empty fields, so "a#b#" gives 2.
                if (item.getOperationsAggregate() != null && !item.getOperationsAggregate().isEmpty()) {
                    int times = item.getOperationsAggregate().split("#").length;
                    double totalProfit = item.getAggregateProfit();

                    boolean isFutures = MarketFormatUtils.isFuturesMarket(item.getAccountType());

                    botHolder.resumeAggregateView.setVisibility(View.VISIBLE);

                    SpannableStringBuilder countSpan = new SpannableStringBuilder("");

                    // Only the count is coloured. For "<prefix> 3 times", start is the length of
                    // the prefix plus its space, and end adds the single digit of 3.
                    countSpan.append(context.getString(R.string.previously_completed) + " " + times + " " + context.getString(R.string.times).toLowerCase());
                    int end = new String(context.getString(R.string.previously_completed) + " ").length() + String.valueOf(times).length();
                    int start = end - String.valueOf(times).length();
                    countSpan.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorPrimary)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    botHolder.aggregateCountText.setText(countSpan);

                    SpannableStringBuilder profitSpan = new SpannableStringBuilder("");

                    String string;

                    // The previous total profit is shown in bold, in the quote currency.
                    string = MarketFormatUtils.formatFullAmount(totalProfit) + " " + quoteSymbol;

                    profitSpan.append(context.getString(R.string.previously_total_profit) + " " + string);
                    int start2 = new String(context.getString(R.string.previously_total_profit) + " ").length();
                    int end2 = start2 + string.length();
                    profitSpan.setSpan(new StyleSpan(Typeface.BOLD), start2, end2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    botHolder.aggregateProfitText.setText(profitSpan);

                    // The info icon passes the whole item to onPreviousRunsInfoClicked, so the
                    // listener can read its aggregate data.
                    botHolder.aggregateInfoIcon.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (listener != null) {
                                listener.onPreviousRunsInfoClicked(item);
                            }
                        }
                    });
                } else {
                    botHolder.resumeAggregateView.setVisibility(View.GONE);
                }
            } else {
                // Without repeat options the previous-runs block is hidden as well as both icons.
                botHolder.repeatIcon.setVisibility(View.GONE);
                botHolder.notifIcon.setVisibility(View.GONE);
                botHolder.resumeAggregateView.setVisibility(View.GONE);
            }

            // A single-operation bot has nothing to expand: the icon is hidden and the full list
            // shown. Otherwise the expanded flag picks between the full list and the collapsed
            // container with the current operation and the circles.
            if (item.getOperationItems().size() == 1) {
                botHolder.expandIcon.setVisibility(View.GONE);
                botHolder.opView.setVisibility(View.VISIBLE);
                botHolder.currentOpViewContainer.setVisibility(View.GONE);
            } else {
                botHolder.expandIcon.setVisibility(View.VISIBLE);

                if (item.isExpanded()) {
                    botHolder.expandIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_contract));
                    botHolder.opView.setVisibility(View.VISIBLE);
                    botHolder.currentOpViewContainer.setVisibility(View.GONE);
                } else {
                    botHolder.expandIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_expand));
                    botHolder.opView.setVisibility(View.GONE);
                    botHolder.currentOpViewContainer.setVisibility(View.VISIBLE);
                }

                // A tap flips the flag on the item and swaps only the icon. opView, the collapsed
                // container and their contents are set in bindBotItem, so they change on the next
                // bind, and the listener is told of the change.
                botHolder.expandIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        boolean isExpanded = item.isExpanded();
                        isExpanded = !isExpanded;
                        item.setExpanded(isExpanded);

                        if (isExpanded) {
                            botHolder.expandIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_contract));
                        } else {
                            botHolder.expandIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_expand));
                        }

                        if (listener != null) {
                            listener.onExpandChanged(item);
                        }
                    }
                });
            }

            //Broker stuff
            if (item.isBroker()) {
                // Broker bots show a section whose button forwards the item to
                // onSeeBrokerBotsClicked. Other bots hide the whole section.
                botHolder.brokerView.setVisibility(View.VISIBLE);

                botHolder.seeBrokerBots.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onSeeBrokerBotsClicked(item);
                        }
                    }
                });
            } else {
                botHolder.brokerView.setVisibility(View.GONE);
            }
            //End broker stuff
        }
    }

    /**
     * Holder for the paging spinner row. It keeps a reference to the progress bar, which no shown
     * code changes.
     */
    public static class LoadingViewHolder extends RecyclerView.ViewHolder {
        ProgressBar loadingBar;

        public LoadingViewHolder(View itemView) {
            super(itemView);
            this.loadingBar = (ProgressBar) itemView.findViewById(R.id.loadingView);
        }
    }

    /**
     * Looks up every view of a bot row once, at creation, so a bind never searches the row itself.
     * The fields are reused across binds for whichever bot the row shows next. A field whose id is
     * not in the layout stays null.
     */
    public static class BotItemViewHolder extends RecyclerView.ViewHolder {
        public TextView statusIndicator;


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
        public View subaccountView;
        public TextView subaccountLabel;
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
        LineChart priceChart;
        public TextView chartLoadingText;
        public TextView dateText;

        public View profitChartView;
        public TextRoundCornerProgressBar lossProgressBarAux;
        public TextRoundCornerProgressBar lossProgressBar;
        public TextView profitLossLabel;
        public TextRoundCornerProgressBar profitProgressBar;
        public TextRoundCornerProgressBar profitProgressBarAux;

        public View containerView;
        public View colorView;
        public View currencyView;
        public ImageView currencySettleIcon;
        public ImageView currencyIcon;
        public TextView currencySymbol;
        public TextView currencySeparator;
        public TextView tradingMarket;
        public ImageView expandIcon;
        public ImageView repeatIcon;
        public TextView repeatLossCycles;
        public ImageView notifIcon;
        public TextView optionsIcon;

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

        //Broker stuff
        public ViewGroup brokerView;
        public TextView seeBrokerBots;
        //End broker stuff


        public BotItemViewHolder(View itemView) {
            // Each field is looked up in the inflated row, so ids must match the bot row layout
            // inflated in onCreateViewHolder.
            super(itemView);
            this.statusIndicator = (TextView) itemView.findViewById(R.id.statusIndicator);
            this.currentOpOffsetView = itemView.findViewById(R.id.currentOpOffsetView);
            this.currentOpOffsetLabel = (TextView) itemView.findViewById(R.id.currentOpOffsetLabel);
            this.currentOpOffsetValue = (TextView) itemView.findViewById(R.id.currentOpOffsetValue);
            this.currentOpOffsetWarning = (TextView) itemView.findViewById(R.id.currentOpOffsetWarning);
            this.currentOpStopOffsetView = itemView.findViewById(R.id.currentOpStopOffsetView);
            this.currentOpStopOffsetLabel = (TextView) itemView.findViewById(R.id.currentOpStopOffsetLabel);
            this.currentOpStopOffsetValue = (TextView) itemView.findViewById(R.id.currentOpStopOffsetValue);
            this.currentOpStopOffsetWarning = (TextView) itemView.findViewById(R.id.currentOpStopOffsetWarning);
            this.accountView = itemView.findViewById(R.id.accountView);
            this.accountLabel = (TextView) itemView.findViewById(R.id.accountLabel);
            this.subaccountView = itemView.findViewById(R.id.subaccountView);
            this.subaccountLabel = (TextView) itemView.findViewById(R.id.subaccountLabel);
            this.spotView = itemView.findViewById(R.id.spotView);
            this.marginView = itemView.findViewById(R.id.marginView);
            this.marginLabel = (TextView) itemView.findViewById(R.id.marginLabel);
            this.futuresView = itemView.findViewById(R.id.futuresView);
            this.futuresLabel = (TextView) itemView.findViewById(R.id.futuresLabel);
            this.virtualView = itemView.findViewById(R.id.virtualView);
            this.linkGroupView = itemView.findViewById(R.id.linkGroupView);
            this.linkGroupImage = (ImageView) itemView.findViewById(R.id.linkGroupImage);
            this.askView = itemView.findViewById(R.id.askView);
            this.askValueLabel = (TextView) itemView.findViewById(R.id.askValueLabel);
            this.bidView = itemView.findViewById(R.id.bidView);
            this.bidValueLabel = (TextView) itemView.findViewById(R.id.bidValueLabel);
            this.lastView = itemView.findViewById(R.id.lastView);
            this.lastValueLabel = (TextView) itemView.findViewById(R.id.lastValueLabel);
            this.priceChart = (LineChart) itemView.findViewById(R.id.priceChart);
            this.chartLoadingText = (TextView) itemView.findViewById(R.id.chartLoadingText);
            this.dateText = (TextView) itemView.findViewById(github.nisrulz.qreader.R.id.date);

            this.profitChartView = itemView.findViewById(R.id.profitChartView);
            this.lossProgressBarAux = (TextRoundCornerProgressBar) itemView.findViewById(R.id.lossProgressBarAux);
            this.lossProgressBar = (TextRoundCornerProgressBar) itemView.findViewById(R.id.lossProgressBar);
            this.profitLossLabel = (TextView) itemView.findViewById(R.id.profitLossLabel);
            this.profitProgressBar = (TextRoundCornerProgressBar) itemView.findViewById(R.id.profitProgressBar);
            this.profitProgressBarAux = (TextRoundCornerProgressBar) itemView.findViewById(R.id.profitProgressBarAux);

            this.containerView = itemView.findViewById(R.id.containerView);
            this.colorView = itemView.findViewById(R.id.colorView);
            this.currencyView = itemView.findViewById(R.id.currency_view);
            this.currencySettleIcon = (ImageView) itemView.findViewById(R.id.currency_settle_icon);
            this.currencyIcon = (ImageView) itemView.findViewById(R.id.currency_icon);
            this.currencySymbol = (TextView) itemView.findViewById(R.id.currencySymbol);
            this.currencySeparator = (TextView) itemView.findViewById(R.id.currencySeparator);
            this.tradingMarket = (TextView) itemView.findViewById(R.id.tradingMarket);
            this.expandIcon = (ImageView) itemView.findViewById(R.id.expandIcon);
            this.repeatIcon = (ImageView) itemView.findViewById(R.id.repeatIcon);
            this.repeatLossCycles = (TextView) itemView.findViewById(R.id.repeatLossCycles);
            this.notifIcon = (ImageView) itemView.findViewById(R.id.notifIcon);
            this.optionsIcon = (TextView) itemView.findViewById(R.id.optionsIcon);

            this.opView = (LinearLayout) itemView.findViewById(R.id.op_view);
            this.currentOpViewContainer = (RelativeLayout) itemView.findViewById(R.id.current_op_view_container);
            this.currentOpView = (RelativeLayout) itemView.findViewById(R.id.current_op_view);
            this.currentOpResumeView = (LinearLayout) itemView.findViewById(R.id.current_op_resume_view);
            this.resumeView = itemView.findViewById(R.id.resumeView);
            this.resumeStatusText = (TextView) itemView.findViewById(R.id.resumeStatusText);

            this.resultStatusView = itemView.findViewById(R.id.resultStatusView);
            this.resultStatusText = (TextView) itemView.findViewById(R.id.resultStatusText);

            this.resumeAggregateView = itemView.findViewById(R.id.resumeAggregateView);
            this.aggregateCountText = (TextView) itemView.findViewById(R.id.aggregateCountText);
            this.aggregateProfitText = (TextView) itemView.findViewById(R.id.aggregateProfitText);
            this.aggregateInfoIcon = (ImageView) itemView.findViewById(R.id.aggregateInfoIcon);


            //Broker stuff
            this.brokerView = (ViewGroup) itemView.findViewById(R.id.brokerView);
            this.seeBrokerBots = (TextView) itemView.findViewById(R.id.seeBrokerBots);
            //End broker stuff

        }
    }
}
