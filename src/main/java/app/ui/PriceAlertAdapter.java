/*
 * Shows a user's price alerts in a RecyclerView. Each row has a market label and icons, the
 * trading mode, a creation or finish time, the target price with an up or down arrow, a note, and
 * a status coloured from the theme. The constructor copies the initial alerts into the adapter's
 * own list. removeItem and updateItem find an alert by reference and notify only that row. Row
 * taps go to the action listener. The options icon opens a popup menu whose entries depend on the
 * alert's status, and each chosen entry calls the matching listener method with the alert bound to
 * that row.
 */
package app.ui;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.PopupMenu;
import androidx.core.content.ContextCompat;
import androidx.core.widget.ImageViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zalvelio.forbittrex.R;
import com.zalvelio.forbittrex.modules.alerts.domain.model.PriceAlertItem;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.ExchangeInfoItem;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;

import app.util.ExchangeFuturesList;
import app.util.MarketFormatUtils;
import app.util.TradingConstants;

public class PriceAlertAdapter extends RecyclerView.Adapter {
    private Context context;
    private PriceAlertActionListener listener;
    private ArrayList items;
    /**
     * One formatter shared by every bind. The constructor sets it to round DOWN and gives it a
     * pattern with no grouping, and the US locale keeps the decimal separator as "." whatever the
     * device language.
     */
    DecimalFormat priceFormat = (DecimalFormat) NumberFormat.getNumberInstance(TradingConstants.LocaleConstants.US_LOCALE);

    /**
     * Copies the elements of initialItems into a new list, so later adds or removes on the
     * caller's list do not reach the adapter; the alert objects themselves are shared. A null or
     * empty argument leaves the adapter empty.
     */
    public PriceAlertAdapter(Context context, ArrayList initialItems) {
        this.context = context;
        this.items = new ArrayList();
        this.priceFormat.setRoundingMode(RoundingMode.DOWN);
        // The pattern keeps at least 2 and at most 8 fraction digits: 1.5 shows as "1.50", and
        // with DOWN rounding 0.123456789 shows as "0.12345678".
        this.priceFormat.applyPattern("0.00######");
        if (initialItems != null && !initialItems.isEmpty()) {
            this.items.addAll(initialItems);
        }
    }

    /**
     * Binds one alert. A null item leaves the holder untouched, so it keeps whatever a previous
     * row put into it.
     */
    private void bindItem(PriceViewHolder holder, PriceAlertItem item, int position) {
        if (item != null) {
            ExchangeInfoItem infoItem = item.getInfoItem();
            String baseCurrency = item.getTradingMarket();
            String enabledMarket = item.getMarket();
            String topLabel = null;
            // The label rules are the same as in the market list: the symbol or "base / quote"
            // from the exchange info, and otherwise market "/" trading market, or just the market
            // when the trading market is empty.
            if (infoItem != null) {
                if (infoItem.isTitleIsSymbol()) {
                    topLabel = infoItem.getSymbol();
                } else {
                    String quoteSymbol = infoItem.getQuoteCurrency();
                    topLabel = infoItem.getBaseCurrency() + " / " + quoteSymbol;
                }
                String tag = infoItem.getMarketTag();
                if (tag != null && !tag.isEmpty()) {
                    holder.marketTag.setText(tag);
                    holder.marketTag.setVisibility(android.view.View.VISIBLE);
                } else {
                    holder.marketTag.setVisibility(android.view.View.GONE);
                }
            } else {
                if (baseCurrency != null && !baseCurrency.isEmpty()) {
                    topLabel = enabledMarket + "/" + baseCurrency;
                } else {
                    topLabel = enabledMarket;
                }
                holder.marketTag.setVisibility(android.view.View.GONE);
            }
            holder.symbol.setText(topLabel);
            // The settle-currency icon appears only when the info has a settle currency and a
            // non-empty icon path can be built for it.
            if (infoItem != null && infoItem.hasSettleCurrency()) {
                String iconUrl = MarketFormatUtils.buildCoinIconPath(infoItem.getSettleCurrency(), this.context);
                if (iconUrl != null && !iconUrl.isEmpty()) {
                    Glide.with(this.context).load(iconUrl).into(holder.currencySettleIcon);
                    holder.currencySettleIcon.setVisibility(android.view.View.VISIBLE);
                } else {
                    holder.currencySettleIcon.setVisibility(android.view.View.GONE);
                }
            } else {
                holder.currencySettleIcon.setVisibility(android.view.View.GONE);
            }
            // The coin icon name comes from the lowercased alert name, or from the info icon name
            // when one exists. A fallback name that begins with a digit gets a "_" prefix. In
            // night mode, EUR and USD map to their "_w" variants, and names with parentheses are
            // stripped before the path is built.
            if (topLabel != null) {
                String imageUrl = item.getName().toLowerCase();
                if (infoItem != null && infoItem.getIconName() != null) {
                    imageUrl = infoItem.getIconName();
                } else if (imageUrl != null && !imageUrl.isEmpty() && Character.isDigit(imageUrl.charAt(0))) {
                    imageUrl = "_" + imageUrl;
                }
                if (imageUrl.equalsIgnoreCase("EUR") && app.core.UserPrefs.getInstanceWithContext(this.context).isNightModeEnabled()) {
                    imageUrl = "eur_w";
                } else if (imageUrl.equalsIgnoreCase("USD") && app.core.UserPrefs.getInstanceWithContext(this.context).isNightModeEnabled()) {
                    imageUrl = "usd_w";
                }
                if (imageUrl.contains("(") && imageUrl.contains(")")) {
                    imageUrl = MarketFormatUtils.stripParenthetical(imageUrl);
                }
                String path = MarketFormatUtils.buildCoinIconPath(imageUrl, this.context);
                if (path != null && !path.isEmpty()) {
                    Glide.with(this.context).load(path).into(holder.currencyIcon);
                    holder.currencyIcon.setVisibility(android.view.View.VISIBLE);
                } else {
                    holder.currencyIcon.setVisibility(android.view.View.GONE);
                }
            } else {
                holder.currencyIcon.setVisibility(android.view.View.GONE);
            }
            String nameLong = item.getNameLong();
            holder.currencyName.setText(nameLong);
            String mode = item.getTradingMode();
            String modeLabel = "";
            // A mode label is added only when more than one account type exists. With a single
            // type, or with a null or unknown mode, the label is empty, and setting it to "" also
            // clears text left from a recycled row.
            if (mode != null && ExchangeFuturesList.ACCOUNT_TYPES.length > 1) {
                if (mode.equalsIgnoreCase("EXCHANGE")) {
                    modeLabel = "(" + this.context.getString(R.string.spot) + ")";
                } else if (mode.equalsIgnoreCase("MARGIN")) {
                    modeLabel = "(" + this.context.getString(R.string.margin) + ")";
                } else if (mode.equalsIgnoreCase("MARGIN_ISO")) {
                    modeLabel = "(" + this.context.getString(R.string.margin_iso) + ")";
                } else if (mode.equalsIgnoreCase("FUTURES")) {
                    modeLabel = "(" + this.context.getString(R.string.futures) + ")";
                } else if (mode.equalsIgnoreCase("FUT_USDC")) {
                    modeLabel = "(" + this.context.getString(R.string.futures_usdc_short) + ")";
                } else if (mode.equalsIgnoreCase("FUT_COIN_M")) {
                    modeLabel = "(" + this.context.getString(R.string.futures_coin_m_short) + ")";
                }
            }
            holder.tradingMode.setText(modeLabel);
            // finished alerts (status 4) show their finish time instead of the creation time
            if (item.getStatus() != 4) {
                // Timestamps are in seconds. A value of 0 or less means no time is known.
                double date = item.getCreationDateTS();
                if (date > 0.0) {
                    Calendar calendar = Calendar.getInstance(java.util.Locale.ENGLISH);
                    // The cast applies to the double before the multiplication, so fractional
                    // seconds are dropped: 1.7 becomes 1 and then 1000 ms.
                    calendar.setTimeInMillis((long) date * 1000L);
                    String formattedDate = android.text.format.DateFormat.format("HH:mm dd/MM/yyyy", calendar).toString();
                    holder.date.setText(formattedDate);
                    holder.date.setVisibility(android.view.View.VISIBLE);
                } else {
                    // INVISIBLE rather than GONE keeps the date's space in the row, so the layout
                    // does not shift between rows that have a time and rows that do not.
                    holder.date.setVisibility(android.view.View.INVISIBLE);
                }
            } else {
                double finishedDate = item.getFinishedDateTS();
                if (finishedDate > 0.0) {
                    Calendar calendar = Calendar.getInstance(java.util.Locale.ENGLISH);
                    calendar.setTimeInMillis((long) finishedDate * 1000L);
                    String formattedDate = android.text.format.DateFormat.format("HH:mm dd/MM/yyyy", calendar).toString();
                    holder.date.setText(formattedDate);
                    holder.date.setVisibility(android.view.View.VISIBLE);
                } else {
                    holder.date.setVisibility(android.view.View.INVISIBLE);
                }
            }
            double priceValue = item.getPrice();
            // new BigDecimal(double) keeps the exact binary value, so 0.1 becomes
            // 0.1000000000000000055…. Scaling to 10 places first gives 0.1000000000, which the
            // formatter prints as "0.10", so hidden binary digits never reach the eight shown
            // places.
            BigDecimal bd = new BigDecimal(priceValue).setScale(10, RoundingMode.HALF_DOWN);
            String formattedPrice = priceFormat.format(bd);
            holder.price.setText(formattedPrice);
            // Above alerts get an up arrow tinted with the theme's positive green, and the others
            // get a down arrow tinted negative red; the tint is reapplied every time because
            // holders are reused.
            if (item.isAbove()) {
                holder.arrowImage.setImageDrawable(ContextCompat.getDrawable(this.context, R.drawable.arrow_up));
                ImageViewCompat.setImageTintList(holder.arrowImage, ColorStateList.valueOf(MarketFormatUtils.resolveThemeColor(this.context, R.attr.positiveGreen)));
            } else {
                holder.arrowImage.setImageDrawable(ContextCompat.getDrawable(this.context, R.drawable.arrow_down));
                ImageViewCompat.setImageTintList(holder.arrowImage, ColorStateList.valueOf(MarketFormatUtils.resolveThemeColor(this.context, R.attr.negativeRed)));
            }
            String note = item.getNote();
            // A null note is shown as empty text instead of keeping the note of the alert
            // previously bound to this holder.
            if (note != null) {
                holder.note.setText(note);
            } else {
                holder.note.setText("");
            }
            // status: -1 error, 0 active, 1 paused, 4 finished
            int status = item.getStatus();
            String statusText = "";
            // Any status outside -1, 0, 1 and 4 gets empty status text with the primary text
            // colour.
            if (status != -1) {
                if (status != 0) {
                    if (status != 1) {
                        if (status != 4) {
                            holder.status.setTextColor(MarketFormatUtils.resolveThemeColor(this.context, R.attr.textPrimaryColor));
                        } else {
                            statusText = this.context.getString(R.string.price_alert_status_finished);
                            holder.status.setTextColor(MarketFormatUtils.resolveThemeColor(this.context, R.attr.positiveGreen));
                        }
                    } else {
                        statusText = this.context.getString(R.string.price_alert_status_paused);
                        holder.status.setTextColor(MarketFormatUtils.resolveThemeColor(this.context, R.attr.textSecondaryColor));
                    }
                } else {
                    statusText = this.context.getString(R.string.price_alert_status_active);
                    holder.status.setTextColor(MarketFormatUtils.resolveThemeColor(this.context, R.attr.textPrimaryColor));
                }
            } else {
                statusText = this.context.getString(R.string.price_alert_status_error);
                holder.status.setTextColor(MarketFormatUtils.resolveThemeColor(this.context, R.attr.negativeRed));
            }
            holder.status.setText(statusText);
            // The row tap reads the listener when it happens and passes the alert captured at bind
            // time.
            holder.container.setOnClickListener(new android.view.View.OnClickListener() {
                public void onClick(android.view.View v) {
                    if (PriceAlertAdapter.this.listener != null) {
                        PriceAlertAdapter.this.listener.onItemClick(item);
                    }
                }
            });
            // The popup is built on each tap, and only while a listener is set, so with no
            // listener the options icon does nothing.
            holder.optionsIcon.setOnClickListener(new android.view.View.OnClickListener() {
                public void onClick(android.view.View v) {
                    if (PriceAlertAdapter.this.listener != null) {
                        // Wrapping the context with PopupMenuStyle gives the popup that style
                        // instead of the screen's default.
                        ContextThemeWrapper wrapper = new ContextThemeWrapper(PriceAlertAdapter.this.context, R.style.PopupMenuStyle);
                        PopupMenu popup = new PopupMenu(wrapper, holder.optionsIcon);
                        popup.inflate(R.menu.price_alerts_options_item_menu);
                        // Every branch returns true, including ids with no case, so the popup
                        // treats every selection as handled.
                        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                            public boolean onMenuItemClick(MenuItem menuItem) {
                                switch (menuItem.getItemId()) {
                                    case R.id.cont:
                                        if (PriceAlertAdapter.this.listener != null) {
                                            PriceAlertAdapter.this.listener.onContinue(item);
                                        }
                                        return true;
                                    case R.id.delete:
                                        if (PriceAlertAdapter.this.listener != null) {
                                            PriceAlertAdapter.this.listener.onDelete(item);
                                        }
                                        return true;
                                    case R.id.edit:
                                        if (PriceAlertAdapter.this.listener != null) {
                                            PriceAlertAdapter.this.listener.onEdit(item);
                                        }
                                        return true;
                                    case R.id.pause:
                                        if (PriceAlertAdapter.this.listener != null) {
                                            PriceAlertAdapter.this.listener.onPause(item);
                                        }
                                        return true;
                                    case R.id.restart:
                                        if (PriceAlertAdapter.this.listener != null) {
                                            PriceAlertAdapter.this.listener.onRestart(item);
                                        }
                                        return true;
                                    default:
                                        break;
                                }
                                return true;
                            }
                        });
                        // Entry visibility by status: error shows only delete; active shows edit,
                        // pause and delete; paused shows edit, continue and delete; finished shows
                        // restart and delete. Any other status keeps the visibility set in the
                        // inflated menu resource.
                        Menu menu = popup.getMenu();
                        if (menu != null) {
                            int itemStatus = item.getStatus();
                            if (itemStatus != -1) {
                                if (itemStatus != 0) {
                                    if (itemStatus != 1) {
                                        if (itemStatus == 4) {
                                            menu.findItem(R.id.edit).setVisible(false);
                                            menu.findItem(R.id.pause).setVisible(false);
                                            menu.findItem(R.id.cont).setVisible(false);
                                            menu.findItem(R.id.restart).setVisible(true);
                                            menu.findItem(R.id.delete).setVisible(true);
                                        }
                                    } else {
                                        menu.findItem(R.id.edit).setVisible(true);
                                        menu.findItem(R.id.pause).setVisible(false);
                                        menu.findItem(R.id.cont).setVisible(true);
                                        menu.findItem(R.id.restart).setVisible(false);
                                        menu.findItem(R.id.delete).setVisible(true);
                                    }
                                } else {
                                    menu.findItem(R.id.edit).setVisible(true);
                                    menu.findItem(R.id.pause).setVisible(true);
                                    menu.findItem(R.id.cont).setVisible(false);
                                    menu.findItem(R.id.restart).setVisible(false);
                                    menu.findItem(R.id.delete).setVisible(true);
                                }
                            } else {
                                menu.findItem(R.id.edit).setVisible(false);
                                menu.findItem(R.id.pause).setVisible(false);
                                menu.findItem(R.id.cont).setVisible(false);
                                menu.findItem(R.id.restart).setVisible(false);
                                menu.findItem(R.id.delete).setVisible(true);
                            }
                            popup.show();
                        }
                    }
                }
            });
        }
    }

// --- Classes Internas ---

    public static class PriceViewHolder extends RecyclerView.ViewHolder {
        public ImageView arrowImage;
        public View container;
        public TextView currencyName;
        public ImageView currencyIcon;
        public ImageView currencySettleIcon;
        public View currencyView;
        public TextView date;
        public TextView marketTag;
        public TextView note;
        public TextView optionsIcon;
        public TextView price;
        public TextView status;
        public TextView symbol;
        public TextView tradingMode;

        public PriceViewHolder(android.view.View itemView) {
            super(itemView);
            this.container = itemView.findViewById(R.id.containerView);
            this.tradingMode = itemView.findViewById(R.id.tradingMode);
            this.date = itemView.findViewById(github.nisrulz.qreader.R.id.date);
            this.currencyView = itemView.findViewById(R.id.currencyView);
            this.symbol = itemView.findViewById(R.id.symbol);
            this.marketTag = itemView.findViewById(R.id.marketTag);
            this.currencyName = itemView.findViewById(R.id.currencyName);
            this.currencySettleIcon = itemView.findViewById(R.id.currencySettleIcon);
            this.currencyIcon = itemView.findViewById(R.id.currencyIcon);
            this.note = itemView.findViewById(R.id.note);
            this.arrowImage = itemView.findViewById(R.id.arrowImage);
            this.price = itemView.findViewById(R.id.price);
            this.status = itemView.findViewById(R.id.status);
            this.optionsIcon = itemView.findViewById(R.id.optionsIcon);
        }
    }

    /**
     * One callback per popup action, plus onItemClick for row taps. None of them is called while
     * the listener is null.
     */
    public interface PriceAlertActionListener {
        void onContinue(PriceAlertItem item);

        void onDelete(PriceAlertItem item);

        void onEdit(PriceAlertItem item);

        void onItemClick(PriceAlertItem item);

        void onPause(PriceAlertItem item);

        void onRestart(PriceAlertItem item);
    }

// --- Data Management ---

    public void removeItem(PriceAlertItem item) {
        // Looks for the alert by reference, not equals, and counts the rows before it to get its
        // position. The loop breaks right after the list is changed so the iterator is never
        // advanced over a modified list. When the alert is not found, nothing is removed and no
        // notify is sent.
        boolean removed = false;
        int position = 0;
        if (this.items != null) {
            int i = 0;
            Iterator iterator = this.items.iterator();
            while (iterator.hasNext()) {
                if ((PriceAlertItem) iterator.next() == item) {
                    position = i;
                    this.items.remove(item);
                    removed = true;
                    break;
                }
                ++i;
            }
        }
        if (removed) {
            // Notifying only the removed position lets RecyclerView animate that one row and shift
            // the rows after it.
            notifyItemRemoved(position);
        }
    }

    public void setListener(PriceAlertActionListener listener) {
        this.listener = listener;
    }

    /**
     * Finds the alert by reference; position counts the alerts ahead of it. Only that row is
     * rebound, so the alert object must already hold its new values when this is called.
     */
    public void updateItem(PriceAlertItem item) {
        int position = 0;
        if (this.items != null) {
            Iterator iterator = this.items.iterator();
            while (iterator.hasNext()) {
                if ((PriceAlertItem) iterator.next() == item) {
                    break;
                }
                ++position;
            }
        }
        notifyItemChanged(position);
    }

    public int getItemCount() {
        return this.items != null ? this.items.size() : 0;
    }

    /**
     * Reads the alert at position and binds it. A null element reaches bindItem, which then leaves
     * the holder as it was.
     */
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PriceAlertItem currentItem = (PriceAlertItem) this.items.get(position);
        bindItem((PriceViewHolder) holder, currentItem, position);
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates the alert row layout without attaching it; RecyclerView adds the view to parent
        // itself.
        android.view.View view = android.view.LayoutInflater.from(parent.getContext()).inflate(R.layout.price_alert_item_row, parent, false);
        return new PriceViewHolder(view);
    }
}
