/*
 * Drives a RecyclerView of trading-bot operation rows. onCreateViewHolder and onBindViewHolder
 * choose one of six holder classes and bind methods from each item's operation type. Each bind
 * method fills the fields from the item and attaches handlers that forward raw text, spinner
 * positions and checkbox states. Two position-keyed maps are shared state: viewTypes caches a
 * random view type whose last three digits carry the position, and holders records the holder last
 * bound at each position. The public refresh methods find an item by reference, take the holder
 * stored under its index and rewrite a few of its fields, so they depend on the row having been
 * bound.
 */
package app.rentenix.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.util.MarketFormatUtils;
import app.util.TradingConstants;

import com.zalvelio.forbittrex.R;
import com.zalvelio.forbittrex.modules.bots.domain.model.RenteNixOperationItem;
import com.zalvelio.forbittrex.modules.utils.widget.CustomSelectableSpinner;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.Set;

/**
 * Adapter for the editable list of trading-bot operations. Each row is one
 * RenteNixOperationItem, and its layout is picked by the item's operation type: 0 buy, 1 sell, 2
 * stop loss, 3 buy stop, 4 trailing sell, 5 trailing buy. Edits are not written into the items
 * here. Every change is passed to the OperationListener, which updates the item and then calls one
 * of the refresh methods to redraw the matching row.
 */
public class RenteNixOperationAdapter extends RecyclerView.Adapter {

    /**
     * Items in display order. Positions used as keys in holders and viewTypes index this list.
     * Every lookup by item compares references with ==, so pass the same instance given to addItem
     * to the refresh and remove methods.
     */
    private ArrayList items;
    /**
     * Labels for the units spinner on sell rows and on both trailing row types. The list is kept
     * by reference, so later changes to the caller's list show up when rows are next bound.
     */
    private ArrayList unitsOptions;
    /**
     * Labels for the total spinner on buy and trailing buy rows. Both binds give that spinner an
     * adapter and a listener and then set it GONE.
     */
    private ArrayList totalOptions;
    /**
     * Comparator labels for sell rows, and for buy rows whose item is in dynamic-price mode. Sell
     * rows select entry 0 for "<=" and entry 1 for anything else, so two entries are enough for
     * them.
     */
    private ArrayList comparatorOptions;
    /**
     * Comparator labels that buy rows use when the item is in fixed-price mode. Buy rows select
     * entry 0 for "<=", entry 1 for ">=" and entry 2 otherwise, for example "RANGE", so whichever
     * list they get needs three entries.
     */
    private ArrayList sellComparatorOptions;
    /**
     * Sign labels for dynamic buy rows. The trigger sign spinner shows only the first and last
     * entries, while the price sign spinner shows the whole list.
     */
    private ArrayList buyTriggerOptions;
    /**
     * Sign labels for dynamic sell rows, used the same way as buyTriggerOptions: the first and
     * last entry for the trigger sign, and the full list for the price sign.
     */
    private ArrayList sellTriggerOptions;
    /**
     * Labels for the trigger sign spinner on stop-loss and trailing buy rows, and for the
     * stop-offset spinner on trailing sell rows.
     */
    private ArrayList triggerSignOptions;
    /**
     * Labels for the trigger sign spinner on buy-stop and trailing sell rows, and for the
     * stop-offset spinner on trailing buy rows. The two trailing types use this list and
     * triggerSignOptions the other way round.
     */
    private ArrayList priceSignOptions;
    /**
     * Labels for the fixed-property spinner on buy and trailing buy rows. A custom modifier of
     * "FT" selects entry 0 and any other value selects entry 1.
     */
    private ArrayList fixedPropertyOptions;
    /**
     * Labels for the sell-percentage-type spinner on sell and trailing sell rows. A custom
     * modifier of "PFB" selects entry 0 and any other value selects entry 1.
     */
    private ArrayList percentageTypeOptions;

    /**
     * These are private copies, not the caller's lists. The constructor copies into new lists and
     * updateValueLists refills them in place, so the list objects themselves stay the same.
     */
    private ArrayList buyValues;
    private ArrayList sellValues;
    private ArrayList extraOptions;
    /**
     * Used to inflate popups, read strings, colors and drawables, and hide the keyboard.
     */
    private Context context;

    /**
     * Shared formatter for the prices written by refreshPrices and refreshPrice. The constructor
     * sets it up with LOW_PRICE_FORMAT and rounding down. Full binds use quantityFormat instead,
     * so the same price can read differently after a refresh than after a rebind.
     */
    DecimalFormat priceFormat =
            (DecimalFormat)NumberFormat.getNumberInstance(TradingConstants.LocaleConstants.US_LOCALE);

    /**
     * Formatter for the prices, amounts and totals written during binds. One instance serves all
     * rows, because RecyclerView binds on the main thread, one row at a time.
     */
    private DecimalFormat quantityFormat;

    /**
     * Receives every change made in a row. The anonymous handlers read this field when they fire,
     * not when they are created, so a listener set after binding still gets events from rows
     * already on screen.
     */
    private OperationListener listener;

    private boolean fixedPriceEnabled;
    /**
     * When false, bindPriceMode treats every item as fixed-price and hides the change-mode button,
     * whatever the item's own dynamic flag says.
     */
    private boolean dynamicEnabled;
    private boolean trailingEnabled;
    /**
     * Market kind, compared without regard to case against "FUTURES" and "FUT_COIN_M". Several
     * bind steps call equalsIgnoreCase on it directly, so it must be non-null before any row is
     * bound.
     */
    private String marketType;
    /**
     * Selects which balance the rows' balance label shows: quoteAmount when true, baseAmount when
     * false.
     */
    private boolean showAltBalance = false;
    /**
     * When true, rows show the close checkbox as they do on futures markets, and trigger tips are
     * hidden.
     */
    private boolean allowCloseOption = false;
    private boolean moveStopEnabled = false;

    /**
     * Balances shown in each row's balance label. The setters only store them; refreshBalanceLabel
     * or a rebind is needed to show a new value.
     */
    private double baseAmount;
    private double quoteAmount;

    /**
     * Maps each position to the holder last bound there. onBindViewHolder fills it and every
     * refresh method reads it; only removeItem and clearItems delete entries.
     */
    private HashMap holders;
    /**
     * Maps each position to its cached view type, so getItemViewType returns the same number for a
     * position on every call until removeItem or clearItems drops the entry.
     */
    private HashMap viewTypes;

    private boolean addingItem = false;
    private boolean removingItem = false;

    /**
     * Copies buyValues and sellValues into fresh lists, treating null as empty, and keeps every
     * other option list by reference. The item list and both position maps start empty, balances
     * start at zero, and there is no listener until setListener is called.
     */
    public RenteNixOperationAdapter(Context context,
                                      ArrayList unitsOptions,
                                      ArrayList totalOptions,
                                      ArrayList comparatorOptions,
                                      ArrayList sellComparatorOptions,
                                      ArrayList buyTriggerOptions,
                                      ArrayList sellTriggerOptions,
                                      ArrayList triggerSignOptions,
                                      ArrayList priceSignOptions,
                                      ArrayList fixedPropertyOptions,
                                      ArrayList percentageTypeOptions,
                                      ArrayList buyValues,
                                      ArrayList sellValues,
                                      ArrayList extraOptions,
                                      boolean fixedPriceEnabled,
                                      boolean dynamicEnabled,
                                      boolean trailingEnabled,
                                      boolean showAltBalance,
                                      String marketType,
                                      boolean allowCloseOption,
                                      boolean moveStopOption) {
        this.context = context;
        items = new ArrayList();

        NumberFormat nf = NumberFormat.getNumberInstance(TradingConstants.LocaleConstants.US_LOCALE);
        quantityFormat = (DecimalFormat)nf;
        quantityFormat.setRoundingMode(RoundingMode.DOWN);
        // Rounding down with this pattern keeps at most eight decimals and no trailing zeros:
        // 1.234567891 becomes "1.23456789" and 2.0 becomes "2".
        quantityFormat.applyPattern(QUANTITY_FORMAT);

        priceFormat.setRoundingMode(RoundingMode.DOWN);
        // This pattern forces two decimals and allows up to eight, rounding down: 0.5 becomes
        // "0.50" and 0.123456789 becomes "0.12345678".
        priceFormat.applyPattern(LOW_PRICE_FORMAT);

        this.items = new ArrayList();
        this.unitsOptions = unitsOptions;
        this.totalOptions = totalOptions;
        this.comparatorOptions = comparatorOptions;
        this.sellComparatorOptions = sellComparatorOptions;
        this.buyTriggerOptions = buyTriggerOptions;
        this.sellTriggerOptions = sellTriggerOptions;
        this.triggerSignOptions = triggerSignOptions;
        this.priceSignOptions = priceSignOptions;
        this.fixedPropertyOptions = fixedPropertyOptions;
        this.percentageTypeOptions = percentageTypeOptions;
        this.buyValues = new ArrayList();

        // A null argument leaves the copy empty here. updateValueLists, by contrast, calls addAll
        // on its arguments and so needs non-null lists.
        if (buyValues != null)  this.buyValues.addAll(buyValues);


        this.sellValues = new ArrayList();

        if (sellValues != null) this.sellValues.addAll(sellValues);

        this.extraOptions = extraOptions;
        this.fixedPriceEnabled = fixedPriceEnabled;
        this.dynamicEnabled = dynamicEnabled;
        this.trailingEnabled = trailingEnabled;
        this.showAltBalance = showAltBalance;
        this.marketType = marketType;
        this.allowCloseOption = allowCloseOption;
        this.moveStopEnabled = moveStopOption;
        this.baseAmount = 0.0;
        this.quoteAmount = 0.0;
        this.holders = new HashMap();
        this.viewTypes = new HashMap();
    }

    /**
     * Appends an item as the new last row. Only the last row offers removal, so the row that was
     * last before loses its remove button here. The new row shows its own button when it is bound.
     */
    public void addItem(RenteNixOperationItem item) {
        addingItem = true;
        removingItem = false;

        items.add(item);

        try {
            // The new item sits at size - 1, which is 0 when the list was empty.
            notifyItemInserted(items.size() - 1);

            // The former last row is at size - 2; after a third item is appended it is index 1. If
            // that row has no stored holder, bindRemoveButton receives null and the catch below
            // absorbs the exception. The row then updates when it is next bound, because each bind
            // checks whether its position is the last.
            if (items.size() > 1) {
                OperationViewHolder previousHolder = (OperationViewHolder)holders.get(items.size() - 2);
                bindRemoveButton(previousHolder, false, null);
            }
        } catch (Exception e) {

        }
    }

    /**
     * Removes an item by reference and updates the row that becomes last. The holder and view type
     * stored for the old position are dropped first, while the index is still known.
     */
    public void removeItem(RenteNixOperationItem item) {
        int index = 0;

        addingItem = false;
        removingItem = true;

        OperationViewHolder holder = null;

        if (holders != null && items != null) {
            // Compares references. An item that is only equal, not the same instance, is not
            // matched, and no holder or view type is dropped.
            for (RenteNixOperationItem opItem : (ArrayList<RenteNixOperationItem>)items) {
                if (opItem == item) {
                    holder = (OperationViewHolder)holders.get(index);
                    // Dropping the cached type gives a later item at this position a fresh type. A
                    // holder's class is fixed from the item type when it is created, so reusing
                    // the old type for an item of another operation type would give
                    // onBindViewHolder a holder it cannot cast.
                    viewTypes.remove(index);
                    break;
                }
                index++;
            }
        }

        if (holder != null) {
            // Once its entry is gone, refresh methods can no longer reach this holder through the
            // map.
            holders.remove(index);
            holder.setIsRecyclable(true);
        }

        items.remove(item);

        try {
            // With the item gone, items.size() equals the position the last row had: removing the
            // third of three items leaves size 2, which was its index. The remove button appears
            // only on the last row.
            notifyItemRemoved(items.size());
            // The new last row, at size - 1, gets a visible remove button wired to its own item.
            // If its holder is not stored, the catch absorbs the failure and the row updates when
            // it is next bound.
            if (items.size() > 0) {
                OperationViewHolder previousHolder = (OperationViewHolder)holders.get(items.size() - 1);
                bindRemoveButton(previousHolder,
                        true,
                        (RenteNixOperationItem)items.get(items.size() - 1));
            }
        } catch (Exception e) {

        }

    }

    /**
     * Empties the list and both position maps together, so holders and view types of old items
     * cannot be matched to new items at the same positions. It then asks RecyclerView to redraw
     * everything.
     */
    public void clearItems() {
        this.items.clear();
        this.holders.clear();
        this.viewTypes.clear();
        notifyDataSetChanged();
    }

    /**
     * Asks RecyclerView to rebind the row that holds this exact instance, which reruns the full
     * bind method for its type. An item not in the list triggers notifyDataSetChanged instead,
     * which rebinds every row.
     */
    public void refreshItem(RenteNixOperationItem item) {
        addingItem = false;
        removingItem = false;

        if (items != null) {
            int index = -1;
            int current = 0;

            for (RenteNixOperationItem opItem : (ArrayList<RenteNixOperationItem>)items) {
                if (opItem == item) {
                    index = current;
                    break;
                }
                current++;
            }

            try {
                if (index != -1) notifyItemChanged(index);
                else notifyDataSetChanged();
            } catch (Exception e) {

            }
        }
    }

    /**
     * Replaces the contents of the private buy and sell lists in place, keeping the same list
     * objects. The arguments must be non-null because addAll is called on them.
     */
    public void updateValueLists(ArrayList buyValues, ArrayList sellValues) {
        if (this.buyValues != null) {
            this.buyValues.clear();
            this.buyValues.addAll(buyValues);
        }

        if (this.sellValues != null) {
            this.sellValues.clear();
            this.sellValues.addAll(sellValues);
        }
    }

    /**
     * Only stores the balance. Rows show it after refreshBalanceLabel, setShowAltBalance or a
     * rebind.
     */
    public void setBaseAmount(double baseAmount) {
        this.baseAmount = baseAmount;
    }

    /**
     * Stores the balance shown while showAltBalance is true. Like setBaseAmount, it does not
     * redraw.
     */
    public void setQuoteAmount(double quoteAmount) {
        this.quoteAmount = quoteAmount;
    }

    /**
     * Switches which balance the rows show and rewrites the balance label of every stored row at
     * once.
     */
    public void setShowAltBalance(boolean showAltBalance) {
        this.showAltBalance = showAltBalance;
        refreshBalanceLabel();
    }

    /**
     * Chooses quoteAmount when showAltBalance is set and baseAmount otherwise, and passes it to
     * refreshBalanceLabels, which writes it into each stored holder.
     */
    public void refreshBalanceLabel() {
        if (showAltBalance) refreshBalanceLabels(quoteAmount);
        else refreshBalanceLabels(baseAmount);
    }

    public void setListener(OperationListener listener) {
        this.listener = listener;
    }

    /**
     * Only stores the value. Rows keep the futures-dependent layout they were bound with until
     * they are rebound; refreshMultipliers and later binds read the new value.
     */
    public void setMarketType(String marketType) {
        this.marketType = marketType;
    }

    // Every position gets its own random view type; the position is kept in the last three digits.
    @Override
    public int getItemViewType(int position) {
        int itemViewType;

        // Returning the cached number keeps one type per position for the life of the adapter, so
        // RecyclerView can keep reusing the holder built for that position.
        if (viewTypes.containsKey(position)) itemViewType = (int)viewTypes.get(position);
        else {
            // Example: a random 4821 at position 7 formats as "4821007", which parses to 4821007,
            // and onCreateViewHolder's % 1000 gives back 7. The largest possible value, 999998
            // followed by 999, is 999998999 and fits in an int. The last three digits hold the
            // whole position only for positions below 1000.
            itemViewType = Integer.valueOf(String.format("%d%03d", new Random().nextInt(999999), position));
            // The last three digits differ between positions, so no two positions share a type.
            // RecyclerView then reuses a holder only at the position it was created for, which
            // keeps each holders entry and each holder's class matched to one row.
            viewTypes.put(position, itemViewType);
        }

        return itemViewType;
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh = null;
        // Drops the random prefix: 4821007 % 1000 is 7.
        viewType = (viewType % 1000);
        // The holder class is chosen from the item's type at creation, but onBindViewHolder casts
        // by the item's type at bind time. An item must therefore keep its operation type while
        // its row exists.
        int operationType = ((RenteNixOperationItem)items.get(viewType)).getOperationType();


        // Each subclass constructor first runs OperationViewHolder's lookups, so any view a layout
        // lacks stays null in the holder.
        switch (operationType) {
            case 0:
                // attachToRoot is false because RecyclerView attaches the row itself. Passing the
                // parent still lets the layout's own layout params apply.
                vh = new BuyViewHolder(
                        LayoutInflater.from(parent.getContext())
                                .inflate(R.layout.new_trading_bot_buy_item_rd_row, parent, false));
                break;
            case 1:
                vh = new SellViewHolder(
                        LayoutInflater.from(parent.getContext())
                                .inflate(R.layout.new_trading_bot_sell_item_rd_row, parent, false));
                break;
            case 2:
                vh = new StopLossViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.new_trading_bot_stoploss_item_rd_row, parent, false));
                break;
            case 3:
                vh = new BuyStopViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.new_trading_bot_buystop_item_rd_row, parent, false));
                break;
            case 4:
                vh = new TrailingSellViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.new_trading_bot_trailing_sell_item_rd_row, parent, false));
                break;
            case 5:
                vh = new TrailingBuyViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.new_trading_bot_trailing_buy_item_rd_row, parent, false));
                break;
        }

        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        RenteNixOperationItem item = (RenteNixOperationItem)items.get(position);

        int operationType = item.getOperationType();


        // The cast in each case assumes the holder was created for the same operation type, which
        // the per-position view types arrange.
        switch (operationType) {
            case 0:
                bindBuyItem((BuyViewHolder)viewHolder, item, position);
                break;
            case 1:
                bindSellItem((SellViewHolder)viewHolder, item, position);
                break;
            case 2:
                bindStopLossItem((StopLossViewHolder)viewHolder, item, position);
                break;
            case 3:
                bindBuyStopItem((BuyStopViewHolder)viewHolder, item, position);
                break;
            case 4:
                bindTrailingSellItem((TrailingSellViewHolder)viewHolder, item, position);
                break;
            case 5:
                bindTrailingBuyItem((TrailingBuyViewHolder)viewHolder, item, position);
                break;
        }

        if (viewHolder != null) {
            // Each bind overwrites the entry, so the map holds the holder most recently bound at
            // each position.
            holders.put(position, viewHolder);
        }
    }

    /**
     * Writes the sign labels and offset values for an item in dynamic-price mode and leaves these
     * views untouched for fixed-price items. Each view is checked first because only some layouts
     * have them.
     */
    private void bindSummary(final OperationViewHolder holder,
                             final RenteNixOperationItem item) {
        if (item.isDynamicPrices()) {
            if (holder.triggerSign != null) holder.triggerSign.setText(item.getDynTriggerPriceSign());
            if (holder.priceSign != null) holder.priceSign.setText(item.getDynPriceSign());
            // String.valueOf writes offsets as plain doubles, so 1.5 shows as "1.5" and 2.0 as
            // "2.0". refreshQuantity and refreshAmountLabel later write them with the 0.##
            // pattern, as "1.5" and "2".
            if (holder.triggerOffsetValue != null) holder.triggerOffsetValue.setText(String.valueOf(item.getDynTriggerPriceOffset()));
            if (holder.priceOffsetValue != null) holder.priceOffsetValue.setText(String.valueOf(item.getDynPriceOffset()));
        }
    }

    /**
     * Switches a row between its fixed-price and dynamic-price panels and labels the change button
     * with the mode it would switch to. The dynamic layout is used only when the adapter allows it
     * and the item is dynamic. It runs during binds and again after each change-button click, so
     * it sets every view it touches in both branches.
     */
    private void bindPriceMode(final OperationViewHolder holder,
                               final RenteNixOperationItem item) {
        if (dynamicEnabled && item.isDynamicPrices()) {
            // INVISIBLE, unlike GONE, keeps the hidden fixed-price panel's space in the layout.
            if (holder.pricesView != null) holder.pricesView.setVisibility(View.INVISIBLE);
            if (holder.dynPricesView != null) holder.dynPricesView.setVisibility(View.VISIBLE);
            if (holder.changeDynButton != null) {
                // In dynamic mode the button offers the fixed-price label, and in fixed mode the
                // dynamic one.
                String defaultLabel = context.getString(R.string.fixed_price_long);
                holder.changeDynButton.setText(defaultLabel);
            }
            if (holder.dynInfoView != null) holder.dynInfoView.setVisibility(View.VISIBLE);
            if (holder.totalView != null) {
                // In dynamic mode the total stays visible only when the item reports it as
                // available; fixed mode shows it in every case.
                if (item.isTotalAvailable()) holder.totalView.setVisibility(View.VISIBLE);
                else holder.totalView.setVisibility(View.INVISIBLE);
            }
            if (holder.triggerTip != null) {
                // Trailing sell rows hide the trigger tip entirely on futures markets or when the
                // close option is allowed, and show it otherwise. Other row types keep it
                // invisible but laid out in dynamic mode.
                if (holder instanceof TrailingSellViewHolder) {
                    if (allowCloseOption || isFuturesMarket(marketType)) holder.triggerTip.setVisibility(View.GONE);
                    else holder.triggerTip.setVisibility(View.VISIBLE);
                }
                else holder.triggerTip.setVisibility(View.INVISIBLE);
            }
        }
        else {
            if (holder.pricesView != null) holder.pricesView.setVisibility(View.VISIBLE);
            if (holder.dynPricesView != null) holder.dynPricesView.setVisibility(View.INVISIBLE);
            if (holder.changeDynButton != null) {
                String defaultLabel = context.getString(R.string.dynamic_price_long);
                holder.changeDynButton.setText(defaultLabel);
            }
            if (holder.dynInfoView != null) holder.dynInfoView.setVisibility(View.GONE);
            if (holder.totalView != null) holder.totalView.setVisibility(View.VISIBLE);
            if (holder.triggerTip != null) {
                // In fixed mode every row type follows the same futures-or-close rule for the tip.
                if (allowCloseOption || isFuturesMarket(marketType)) holder.triggerTip.setVisibility(View.GONE);
                else holder.triggerTip.setVisibility(View.VISIBLE);
            }

            // Writes the total through the holders map. On the first bind of a position the holder
            // is not stored yet, so nothing is written. On later binds, sell and buy rows
            // overwrite this text when they set the total afterwards, while trailing rows have
            // already set theirs, so this text stays.
            refreshFee(item);
        }

        // changeDynButton is used without a null check, so every layout bound here must contain
        // it.
        if (dynamicEnabled) {
            holder.changeDynButton.setVisibility(View.VISIBLE);
        }
        else {
            holder.changeDynButton.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the remove button wired to the given item, or hides it. When hiding, the item is not
     * used, which is why addItem passes null. The holder itself must be non-null, and both callers
     * wrap the call in try/catch.
     */
    private void bindRemoveButton(final OperationViewHolder holder,
                                  boolean visible,
                                  final RenteNixOperationItem item) {
        if (visible) {
            holder.removeOpButton.setVisibility(View.VISIBLE);

            // The handler captures the item, not a position, so a click reports the right item
            // even if positions have shifted since binding.
            holder.removeOpButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onRemoveClicked(item);
                    }
                }
            });
        }
        else {
            holder.removeOpButton.setVisibility(View.GONE);
        }
    }

    /**
     * Binds a sell row: comparator, dynamic-price controls for dynamic items, the trigger, limit
     * price, units and total fields, multiplier, amount and balance labels, units and
     * percentage-type spinners, remove button and close checkbox. Each edit field sends its raw
     * text both on the keyboard's Done action and when it loses focus, so the listener can receive
     * the same value twice.
     */
    private void bindSellItem(final SellViewHolder holder, final RenteNixOperationItem item, int position) {
        if (item != null) {
            double triggerPrice = item.getTriggerPrice();
            double price = item.getPrice();
            double units = item.getUnits();
            double total = item.getTotal();
            String symbol = item.getMarketSymbol();

            // Rows are numbered from 1, so position 0 is titled "OP1"; the number follows the
            // position at bind time.
            holder.titleLabel.setText("OP" + String.valueOf(position + 1));

            if (comparatorOptions != null) {

                // A new ArrayAdapter is built on every bind from the current comparatorOptions
                // list.
                ArrayAdapter<String> aa = new ArrayAdapter<>(
                        context,
                        R.layout.spinner_comparator_symbol_main_item,
                        comparatorOptions);

                aa.setDropDownViewResource(R.layout.spinner_comparator_symbol_rd_layout);

                holder.comparatorSignSpinner.setAdapter(aa);

                // Sell rows use two entries: "<=" in any case selects 0 and any other symbol
                // selects 1. getComparatorSymbol must not return null here.
                if (item.getComparatorSymbol().equalsIgnoreCase("<=")) {
                    holder.comparatorSignSpinner.setSelection(0);
                }
                else {
                    holder.comparatorSignSpinner.setSelection(1);
                }

                // Spinner reports its selection to this listener after layout even without a user
                // tap, so onComparatorSelected also receives the position just restored from the
                // item.
                holder.comparatorSignSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        if (listener != null) {
                            listener.onComparatorSelected(item, position);
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });

                // Tints the popup background with the theme's backgroundPrimaryColor. If the
                // drawable or the color cannot be resolved, the catch leaves the spinner's default
                // popup background.
                try {
                    Drawable backgroundCentroid = context
                            .getResources()
                            .getDrawable(com.flask.colorpicker.R.drawable.abc_popup_background_mtrl_mult);
                    DrawableCompat.setTint(
                            backgroundCentroid,
                            MarketFormatUtils.resolveThemeColor(context, R.attr.backgroundPrimaryColor));

                    holder.comparatorSignSpinner.setPopupBackgroundDrawable(backgroundCentroid);
                } catch (Exception e) {
                }
            }

            // Sets panel visibility and the change-button label before the dynamic fields are
            // filled in below.
            bindPriceMode(holder, item);

            // Focus is cleared first, so each focused field's focus-lost handler sends its pending
            // text before the mode changes. bindPriceMode then redraws the panels from the item
            // the listener has just updated. Without a listener the click does nothing.
            holder.changeDynButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        clearHolderFocus(holder);
                        listener.onChangeDynClicked(item);
                        bindPriceMode(holder, item);
                    }
                }
            });

            // Handlers and labels for the sign spinners, offsets and info icon are set only for
            // dynamic items; fixed items leave these views as they were.
            if (item.isDynamicPrices()) {

                // The sign label acts as the spinner's face: a tap opens the spinner's list
                // through performClick.
                holder.triggerSign.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        holder.triggerSignSpinner.performClick();
                    }
                });

                if (sellTriggerOptions != null) {

                    // The trigger sign spinner offers two choices, the first and last sell labels;
                    // for a three-entry list it shows entries 0 and 2. The list must not be empty.
                    ArrayList values = new ArrayList();
                    values.add((String) sellTriggerOptions.get(0));
                    values.add((String) sellTriggerOptions.get(sellTriggerOptions.size() - 1));

                    ArrayAdapter<String> aa = new ArrayAdapter<>(
                            context,
                            R.layout.spinner_buy_total_main_item,
                            values);

                    aa.setDropDownViewResource(R.layout.spinner_buy_total_rd_layout);

                    holder.triggerSignSpinner.setAdapter(aa);

                    // Runs after the adapter is set so the sign labels and offset fields show the
                    // item's stored values.
                    bindSummary(holder, item);

                    holder.triggerSignSpinner.setOnItemSelectedEvenIfUnchangedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                            if (listener != null) {
                                String defaultLabel = (String) sellTriggerOptions.get(0);
                                String dynamicLabel = defaultLabel;

                                // Position 0 maps back to the first label and position 1 to the
                                // last, matching the two-entry list. The label text is updated
                                // before the listener is told.
                                if (position > 0) {
                                    dynamicLabel = (String) sellTriggerOptions.get(sellTriggerOptions.size() - 1);
                                }

                                holder.triggerSign.setText(dynamicLabel);
                                listener.onTriggerSignSelected(item, position);
                            }
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> parent) {

                        }
                    });

                    try {
                        Drawable backgroundCentroid = context
                                .getResources()
                                .getDrawable(com.flask.colorpicker.R.drawable.abc_popup_background_mtrl_mult);
                        DrawableCompat.setTint(
                                backgroundCentroid,
                                MarketFormatUtils.resolveThemeColor(context, R.attr.backgroundPrimaryColor));

                        holder.triggerSignSpinner.setPopupBackgroundDrawable(backgroundCentroid);
                    } catch (Exception e) {
                    }
                }

                holder.priceSign.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        holder.priceSignSpinner.performClick();
                    }
                });

                if (sellTriggerOptions != null) {

                    // The price sign spinner shows the full sellTriggerOptions list, so the
                    // position passed to onPriceSignSelected indexes that full list, unlike the
                    // trigger spinner's two-entry list.
                    ArrayAdapter<String> aa = new ArrayAdapter<>(
                            context,
                            R.layout.spinner_buy_total_main_item,
                            sellTriggerOptions);

                    aa.setDropDownViewResource(R.layout.spinner_buy_total_rd_layout);

                    holder.priceSignSpinner.setAdapter(aa);

                    // bindSummary runs again after the second adapter is set. It writes only
                    // labels and text fields, so repeating it gives the same result.
                    bindSummary(holder, item);

                    holder.priceSignSpinner.setOnItemSelectedEvenIfUnchangedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                            if (listener != null) {
                                listener.onPriceSignSelected(item, position);
                            }
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> parent) {

                        }
                    });

                    try {
                        Drawable backgroundCentroid = context
                                .getResources()
                                .getDrawable(com.flask.colorpicker.R.drawable.abc_popup_background_mtrl_mult);
                        DrawableCompat.setTint(
                                backgroundCentroid,
                                MarketFormatUtils.resolveThemeColor(context, R.attr.backgroundPrimaryColor));

                        holder.priceSignSpinner.setPopupBackgroundDrawable(backgroundCentroid);
                    } catch (Exception e) {

                    }
                }

                // Returning true consumes the Done action so the keyboard's default handling does
                // not also run. Other actions return false and keep their default behavior.
                holder.triggerOffsetValue.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                    @Override
                    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                        if (actionId == EditorInfo.IME_ACTION_DONE) {
                            String value = holder.triggerOffsetValue.getText().toString();
                            if (listener != null) {
                                listener.onTriggerOffsetChanged(item, value);
                            }

                            MarketFormatUtils.hideKeyboard(context, holder.triggerOffsetValue);
                            return true;
                        }
                        return false;
                    }
                });

                // The focus-lost check covers edits left without pressing Done. After Done, the
                // same text can arrive again when the field later loses focus.
                holder.triggerOffsetValue.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                        if (!hasFocus) {
                            String value = holder.triggerOffsetValue.getText().toString();
                            if (listener != null) {
                                listener.onTriggerOffsetChanged(item, value);
                            }
                        }
                    }
                });

                holder.priceOffsetValue.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                    @Override
                    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                        if (actionId == EditorInfo.IME_ACTION_DONE) {
                            String value = holder.priceOffsetValue.getText().toString();
                            if (listener != null) {
                                listener.onPriceOffsetChanged(item, value);
                            }

                            MarketFormatUtils.hideKeyboard(context, holder.priceOffsetValue);
                            return true;
                        }
                        return false;
                    }
                });

                holder.priceOffsetValue.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                        if (!hasFocus) {
                            String value = holder.priceOffsetValue.getText().toString();
                            if (listener != null) {
                                listener.onPriceOffsetChanged(item, value);
                            }
                        }
                    }
                });

                // The reference label shows the item's text as given, without formatting.
                holder.refPriceLabel.setText(item.getDynPriceReference());

                // The info icon opens a popup explaining dynamic buy or sell pricing for this
                // row's operation type.
                holder.dynPriceInfo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showTypeInfo(holder, item);
                    }
                });
            }

            // A zero trigger price leaves the field empty rather than showing "0".
            if (triggerPrice == 0.0) holder.triggerPriceValue.setText("");
            else {
                // The exact BigDecimal of the double is set to 10 decimals with HALF_DOWN before
                // quantityFormat rounds down to eight. For 0.29, whose double is
                // 0.28999999999999998..., this gives 0.2900000000 and then "0.29". Without the
                // scale step, rounding down would print "0.28999999".
                holder.triggerPriceValue.setText(
                        quantityFormat.format(new BigDecimal(triggerPrice).setScale(10, RoundingMode.HALF_DOWN)));
            }

            if (price == 0.0) holder.priceValue.setText("");
            else {
                holder.priceValue.setText(
                        quantityFormat.format(new BigDecimal(price).setScale(10, RoundingMode.HALF_DOWN)));
            }

            if (units == 0.0) holder.unitsValue.setText("");
            else {
                // Units are formatted by MarketFormatUtils.formatByMagnitude with the limit price
                // passed alongside; the trailing binds pass the trigger price instead.
                String formattedAmount = MarketFormatUtils.formatByMagnitude(units, price, false, 8);
                holder.unitsValue.setText(formattedAmount);
            }

            if (total == 0.0) holder.totalValue.setText("");
            else {
                // NaN or infinite totals are written as 0 because the BigDecimal constructor
                // rejects them; after formatting they show as "0".
                if (Double.isNaN(total) || Double.isInfinite(total)) {
                    total = 0.0;
                }
                holder.totalValue.setText(
                        quantityFormat.format(new BigDecimal(total).setScale(10, RoundingMode.HALF_DOWN)));
            }

            // The multiplier is shown with String.valueOf, so 0.98 appears as "0.98" and 1.0 as
            // "1.0".
            holder.multValue.setText(String.valueOf(item.getMultiplier()));

            // Multiplier text goes to onMultChanged unparsed, so empty or malformed input reaches
            // the listener as typed.
            holder.multValue.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        String value = holder.multValue.getText().toString();
                        if (listener != null) {
                            listener.onMultChanged(item, value);
                        }
                        MarketFormatUtils.hideKeyboard(context, holder.multValue);
                        return true;
                    }
                    return false;
                }
            });

            holder.multValue.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (!hasFocus) {
                        String value = holder.multValue.getText().toString();
                        if (listener != null) {
                            listener.onMultChanged(item, value);
                        }
                    }
                }
            });

            // A ">=" comparator hides the multiplier block but keeps its space; any other
            // comparator shows it.
            if (item.getComparatorSymbol().equalsIgnoreCase(">=")) holder.multView.setVisibility(View.INVISIBLE);
            else holder.multView.setVisibility(View.VISIBLE);

            // One formatter serves three labels in turn (amount, balance, sell percentage), and
            // its pattern is replaced before each use, so the order of these steps matters.
            DecimalFormat formatter = (DecimalFormat)NumberFormat
                    .getNumberInstance(TradingConstants.LocaleConstants.US_LOCALE);

            formatter.setRoundingMode(RoundingMode.DOWN);
            // 0.00### keeps two to five decimals, rounding down: 1.5 gives "1.50" and 0.1234567
            // gives "0.12345".
            formatter.applyPattern("0.00###");

            if (holder.amountValue != null) {
                // The amount label shows the currency amount alone, or followed by the added
                // amount with its sign written as " + " or " - ". An amount of 10 with an added
                // amount of -2.5 gives "(10.00 - 2.50)".
                if (item.getCurrencyAddedAmount() == 0.0) {
                    holder.amountValue.setText("(" + formatter.format(item.getCurrencyAmount()) + ")");
                }
                else if (item.getCurrencyAddedAmount() > 0.0) {
                    holder.amountValue.setText("(" + formatter.format(item.getCurrencyAmount()) + " + " +
                            formatter.format(item.getCurrencyAddedAmount()) + ")");
                }
                else if (item.getCurrencyAddedAmount() < 0.0) {
                    holder.amountValue.setText("(" + formatter.format(item.getCurrencyAmount()) + " - " +
                            formatter.format(Math.abs(item.getCurrencyAddedAmount())) + ")");
                }
            }

            // Coin-margined markets replace the amount text with the upper-cased contracts label,
            // and plain FUTURES hides the label; other markets keep the text set above.
            if (isCoinMarginMarket(marketType)) holder.amountValue.setText("(" + context.getString(R.string.contracts_short).toUpperCase() + ")");
            else if (marketType.equalsIgnoreCase("FUTURES")) holder.amountValue.setVisibility(View.GONE);

            // The "$" symbol gets exactly two decimals and any other symbol two to six, both
            // rounding down.
            if (symbol != null && symbol.equalsIgnoreCase("$")) formatter.applyPattern("0.00");
            else formatter.applyPattern("0.00####");

            // Example: a baseAmount of 12.3456789 with the "$" symbol shows "(12.34$)". With
            // showAltBalance set, the quote balance is used instead.
            if (showAltBalance) holder.currentMarketBalance.setText("(" + formatter.format(quoteAmount) + symbol + ")");
            else holder.currentMarketBalance.setText("(" + formatter.format(baseAmount) + symbol + ")");

            // Sets up the units spinner. Its position goes to onUnitsSelected and indexes
            // unitsOptions.
            if (unitsOptions != null) {

                ArrayAdapter<String> aa = new ArrayAdapter<>(
                        context,
                        R.layout.spinner_buy_total_main_item,
                        unitsOptions);

                aa.setDropDownViewResource(R.layout.spinner_buy_total_rd_layout);

                holder.unitsSpinner.setAdapter(aa);

                holder.unitsSpinner.setOnItemSelectedEvenIfUnchangedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        if (listener != null) {
                            listener.onUnitsSelected(item, position);
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });

                try {
                    Drawable backgroundCentroid = context
                            .getResources()
                            .getDrawable(com.flask.colorpicker.R.drawable.abc_popup_background_mtrl_mult);
                    DrawableCompat.setTint(
                            backgroundCentroid,
                            MarketFormatUtils.resolveThemeColor(context, R.attr.backgroundPrimaryColor));

                    holder.unitsSpinner.setPopupBackgroundDrawable(backgroundCentroid);
                } catch (Exception e) {

                }
            }

            // When the item does not ask for the percentage-type spinner, sell rows hide it with
            // INVISIBLE, which keeps its space.
            if (item.shouldShowSellPercSpinner()) {
                if (percentageTypeOptions != null) {
                    ArrayAdapter<String> aaPercentageOptions = new ArrayAdapter<>(
                            context,
                            R.layout.spinner_sell_percentage_property_main_item_rd,
                            percentageTypeOptions);

                    aaPercentageOptions.setDropDownViewResource(R.layout.spinner_fixed_property_rd_layout);

                    holder.sellPercentageTypeSpinner.setAdapter(aaPercentageOptions);

                    // A modifier of "PFB" in any case selects entry 0 and every other value
                    // selects entry 1. getCustomModifier must not return null here.
                    if (item.getCustomModifier().equalsIgnoreCase("PFB")) {
                        holder.sellPercentageTypeSpinner.setSelection(0);
                    } else {
                        holder.sellPercentageTypeSpinner.setSelection(1);
                    }

                    holder.sellPercentageTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                            if (listener != null) {
                                listener.onSellPercentageTypeSelected(item, position);
                            }
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> parent) {
                        }
                    });

                    try {
                        Drawable backgroundCentroid = context
                                .getResources()
                                .getDrawable(com.flask.colorpicker.R.drawable.abc_popup_background_mtrl_mult);
                        DrawableCompat.setTint(
                                backgroundCentroid,
                                MarketFormatUtils.resolveThemeColor(context, R.attr.backgroundPrimaryColor));

                        holder.sellPercentageTypeSpinner.setPopupBackgroundDrawable(backgroundCentroid);
                    } catch (Exception e) {
                    }
                }

                holder.sellPercentageTypeSpinner.setVisibility(View.VISIBLE);
            }
            else {
                holder.sellPercentageTypeSpinner.setVisibility(View.INVISIBLE);
            }

            formatter.setRoundingMode(RoundingMode.DOWN);
            formatter.applyPattern("0.##");
            // The formatter now uses 0.## with rounding down: 33.3333 shows as "33.33" and 50.0 as
            // "50".
            holder.unitsPercentageValue.setText(formatter.format(item.getSellPercentage()));

            holder.unitsPercentageValue.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        String value = holder.unitsPercentageValue.getText().toString();
                        if (listener != null) {
                            listener.onUnitsPercentageChanged(item, value);
                        }

                        MarketFormatUtils.hideKeyboard(context, holder.unitsPercentageValue);
                        return true;
                    }
                    return false;
                }
            });

            holder.unitsPercentageValue.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (!hasFocus) {
                        String value = holder.unitsPercentageValue.getText().toString();
                        if (listener != null) {
                            listener.onUnitsPercentageChanged(item, value);
                        }
                    }
                }
            });

            // Sell rows have no total spinner. The arrow is hidden, the container does not react
            // to clicks and the spinner itself is set GONE further down, while the total field
            // stays editable.
            holder.totalArrow.setVisibility(View.GONE);
            holder.totalContainerView.setClickable(false);

            holder.feeLabel.setVisibility(View.GONE);

            holder.triggerPriceValue.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        String value = holder.triggerPriceValue.getText().toString();
                        if (listener != null) {
                            listener.onTriggerPriceChanged(item, value);
                        }
                        MarketFormatUtils.hideKeyboard(context, holder.triggerPriceValue);
                        return true;
                    }
                    return false;
                }
            });

            holder.triggerPriceValue.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (!hasFocus) {
                        String value = holder.triggerPriceValue.getText().toString();
                        if (listener != null) {
                            listener.onTriggerPriceChanged(item, value);
                        }
                    }
                }
            });

            holder.priceValue.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        String value = holder.priceValue.getText().toString();
                        if (listener != null) {
                            listener.onPriceValueChanged(item, value);
                        }
                        MarketFormatUtils.hideKeyboard(context, holder.priceValue);
                        return true;
                    }
                    return false;
                }
            });

            holder.priceValue.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (!hasFocus) {
                        String value = holder.priceValue.getText().toString();
                        if (listener != null) {
                            listener.onPriceValueChanged(item, value);
                        }
                    }
                }
            });

            holder.unitsValue.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        String value = holder.unitsValue.getText().toString();
                        if (listener != null) {
                            listener.onUnitsChanged(item, value);
                        }
                        MarketFormatUtils.hideKeyboard(context, holder.unitsValue);
                        return true;
                    }
                    return false;
                }
            });

            holder.unitsValue.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (!hasFocus) {
                        String value = holder.unitsValue.getText().toString();
                        if (listener != null) {
                            listener.onUnitsChanged(item, value);
                        }
                    }
                }
            });

            // A tap anywhere in the units container opens the units spinner's list.
            holder.unitsContainerView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    holder.unitsSpinner.performClick();
                }
            });

            holder.totalValue.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        String value = holder.totalValue.getText().toString();
                        if (listener != null) {
                            listener.onTotalChanged(item, value);
                        }
                        MarketFormatUtils.hideKeyboard(context, holder.totalValue);
                        return true;
                    }
                    return false;
                }
            });

            holder.totalValue.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (!hasFocus) {
                        String value = holder.totalValue.getText().toString();
                        if (listener != null) {
                            listener.onTotalChanged(item, value);
                        }
                    }
                }
            });

            holder.totalSpinner.setVisibility(View.GONE);

            // The popup text is chosen at click time from shouldShowSellPercSpinner, so it follows
            // the item's state at that moment rather than at bind time.
            holder.sellPercentageTypeInfo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View anchorView) {
                    PopupWindow popUp = new PopupWindow(context);
                    LayoutInflater layoutInflater = (LayoutInflater) context
                            .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    View popUpView = layoutInflater.inflate(R.layout.popup_content_rd, null);
                    popUp.setContentView(popUpView);
                    popUp.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
                    popUp.setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
                    popUp.setOutsideTouchable(true);
                    popUp.setFocusable(true);

                    String message;

                    if (item.shouldShowSellPercSpinner()) {
                        message = context.getString(R.string.percentage_units_info_with_selector_text);
                    }
                    else {
                        message = context.getString(R.string.percentage_units_info_text);
                    }

                    TextView infoText = (TextView) popUpView.findViewById(butterknife.R.id.info);
                    infoText.setText(message);

                    popUp.setBackgroundDrawable(new BitmapDrawable());
                    popUp.showAsDropDown(holder.sellPercentageTypeInfo);

                }
            });

            holder.sellPercentageTypeInfo.setVisibility(View.GONE);

            // Only the last row shows the remove button. addItem and removeItem apply the same
            // rule when they update the neighboring row.
            if (position == items.size() - 1) {
                holder.removeOpButton.setVisibility(View.VISIBLE);

                holder.removeOpButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (listener != null) {
                            listener.onRemoveClicked(item);
                        }
                    }
                });
            }
            else {
                holder.removeOpButton.setVisibility(View.GONE);
            }

            if (holder.leverageView != null) holder.leverageView.setVisibility(View.GONE);

            // The close checkbox appears when the adapter allows closing or the market is futures.
            // A tap on its container toggles the checkbox.
            if (allowCloseOption || isFuturesMarket(marketType)) {
                if (holder.closeView != null) {
                    holder.closeView.setVisibility(View.VISIBLE);

                    holder.closeView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            holder.closeValue.performClick();
                        }
                    });

                    boolean isChecked = item.isClose();
                    // The state is restored before this bind's listener is attached, so restoring
                    // it does not report through the new listener. setChecked would still call a
                    // listener left from an earlier bind of this holder.
                    holder.closeValue.setChecked(isChecked);

                    holder.closeValue.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            if (listener != null) {
                                listener.onCloseChecked(item, isChecked);
                            }
                        }
                    });

                    // On sell rows the close option also hides the dynamic-price info icon and the
                    // trigger tip, overriding what bindPriceMode set.
                    if (holder.dynPriceInfo != null) holder.dynPriceInfo.setVisibility(View.GONE);
                    if (holder.triggerTip != null) holder.triggerTip.setVisibility(View.GONE);
                }
            }
            else {
                if (holder.closeView != null) holder.closeView.setVisibility(View.GONE);
            }

            // Sell rows hide the move-stop block whenever their layout has one.
            if (holder.moveStopView != null) {
                holder.moveStopView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Binds a buy row. Unlike sell rows, it adds a "RANGE" comparator with low and high trigger
     * fields, a fixed-property spinner, and a three-way comparator whose list depends on the
     * item's dynamic flag. The total is display-only.
     */
    private void bindBuyItem(final BuyViewHolder holder, final RenteNixOperationItem item, int position) {
        if (item != null) {
            double triggerPrice = item.getTriggerPrice();
            double price = item.getPrice();
            double units = item.getUnits();
            double total = item.getTotal();
            double triggerPrice2 = item.getTopRangePrice();
            String symbol = item.getMarketSymbol();

            holder.titleLabel.setText("OP" + String.valueOf(position + 1));

            // Dynamic items use comparatorOptions and fixed-price items use sellComparatorOptions;
            // either list is indexed up to entry 2 below.
            ArrayList options = comparatorOptions;

            if (!item.isDynamicPrices()) {
                options = sellComparatorOptions;
            }

            if (options != null) {

                ArrayAdapter<String> aa = new ArrayAdapter<>(
                        context,
                        R.layout.spinner_comparator_symbol_buy_main_item,
                        options);

                aa.setDropDownViewResource(R.layout.spinner_comparator_symbol_rd_layout);

                holder.comparatorSignSpinner.setAdapter(aa);

                // "<=" selects entry 0, ">=" entry 1, and any other symbol, such as "RANGE", entry
                // 2, all compared without regard to case.
                if (item.getComparatorSymbol().equalsIgnoreCase("<=")) {
                    holder.comparatorSignSpinner.setSelection(0);
                }
                else if (item.getComparatorSymbol().equalsIgnoreCase(">=")) {
                    holder.comparatorSignSpinner.setSelection(1);
                }
                else {
                    holder.comparatorSignSpinner.setSelection(2);
                }

                holder.comparatorSignSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        if (listener != null) {
                            listener.onComparatorSelected(item, position);
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });

                try {
                    Drawable backgroundCentroid = context
                            .getResources()
                            .getDrawable(com.flask.colorpicker.R.drawable.abc_popup_background_mtrl_mult);
                    DrawableCompat.setTint(
                            backgroundCentroid,
                            MarketFormatUtils.resolveThemeColor(context, R.attr.backgroundPrimaryColor));

                    holder.comparatorSignSpinner.setPopupBackgroundDrawable(backgroundCentroid);
                } catch (Exception e) {

                }
            }

            bindPriceMode(holder, item);

            holder.changeDynButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        clearHolderFocus(holder);
                        listener.onChangeDynClicked(item);
                        bindPriceMode(holder, item);
                    }
                }
            });

            if (item.isDynamicPrices()) {

                // As on sell rows, the trigger sign label opens its spinner when tapped.
                holder.triggerSign.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        holder.triggerSignSpinner.performClick();
                    }
                });

                if (buyTriggerOptions != null) {

                    ArrayList values = new ArrayList();
                    // As on sell rows, the trigger sign spinner lists only the first and last buy
                    // labels.
                    values.add((String) buyTriggerOptions.get(0));
                    values.add((String) buyTriggerOptions.get(buyTriggerOptions.size() - 1));

                    ArrayAdapter<String> aa = new ArrayAdapter<>(
                            context,
                            R.layout.spinner_buy_total_main_item,
                            values);

                    aa.setDropDownViewResource(R.layout.spinner_buy_total_rd_layout);

                    holder.triggerSignSpinner.setAdapter(aa);

                    bindSummary(holder, item);

                    holder.triggerSignSpinner.setOnItemSelectedEvenIfUnchangedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                            if (listener != null) {

                                String defaultLabel = (String) buyTriggerOptions.get(0);
                                String dynamicLabel = defaultLabel;

                                if (position > 0) {
                                    dynamicLabel = (String) buyTriggerOptions.get(buyTriggerOptions.size() - 1);
                                }

                                // The label is written before the listener call, so the row shows
                                // the new sign even if the listener does not rebind.
                                holder.triggerSign.setText(dynamicLabel);
                                listener.onTriggerSignSelected(item, position);
                            }
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> parent) {

                        }
                    });

                    try {
                        Drawable backgroundCentroid = context
                                .getResources()
                                .getDrawable(com.flask.colorpicker.R.drawable.abc_popup_background_mtrl_mult);
                        DrawableCompat.setTint(
                                backgroundCentroid,
                                MarketFormatUtils.resolveThemeColor(context, R.attr.backgroundPrimaryColor));

                        holder.triggerSignSpinner.setPopupBackgroundDrawable(backgroundCentroid);
                    } catch (Exception e) {

                    }
                }

                holder.priceSign.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        holder.priceSignSpinner.performClick();
                    }
                });

                if (buyTriggerOptions != null) {

                    // The price sign spinner gets the full buyTriggerOptions list.
                    ArrayAdapter<String> aa = new ArrayAdapter<>(
                            context,
                            R.layout.spinner_buy_total_main_item,
                            buyTriggerOptions);

                    aa.setDropDownViewResource(R.layout.spinner_buy_total_rd_layout);

                    holder.priceSignSpinner.setAdapter(aa);

                    bindSummary(holder, item);

                    holder.priceSignSpinner.setOnItemSelectedEvenIfUnchangedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                            if (listener != null) {
                                listener.onPriceSignSelected(item, position);
                            }
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> parent) {

                        }
                    });

                    try {
                        Drawable backgroundCentroid = context
                                .getResources()
                                .getDrawable(com.flask.colorpicker.R.drawable.abc_popup_background_mtrl_mult);
                        DrawableCompat.setTint(
                                backgroundCentroid,
                                MarketFormatUtils.resolveThemeColor(context, R.attr.backgroundPrimaryColor));

                        holder.priceSignSpinner.setPopupBackgroundDrawable(backgroundCentroid);
                    } catch (Exception e) {

                    }
                }

                // Offset edits reach the listener as raw text. refreshQuantity is the method that
                // writes this field back in 0.## form.
                holder.triggerOffsetValue.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                    @Override
                    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                        if (actionId == EditorInfo.IME_ACTION_DONE) {
                            String value = holder.triggerOffsetValue.getText().toString();
                            if (listener != null) {
                                listener.onTriggerOffsetChanged(item, value);
                            }

                            MarketFormatUtils.hideKeyboard(context, holder.triggerOffsetValue);
                            return true;
                        }
                        return false;
                    }
                });

                holder.triggerOffsetValue.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                        if (!hasFocus) {
                            String value = holder.triggerOffsetValue.getText().toString();
                            if (listener != null) {
                                listener.onTriggerOffsetChanged(item, value);
                            }
                        }
                    }
                });

                // refreshAmountLabel is the method that writes this price offset back in 0.##
                // form.
                holder.priceOffsetValue.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                    @Override
                    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                        if (actionId == EditorInfo.IME_ACTION_DONE) {
                            String value = holder.priceOffsetValue.getText().toString();
                            if (listener != null) {
                                listener.onPriceOffsetChanged(item, value);
                            }

                            MarketFormatUtils.hideKeyboard(context, holder.priceOffsetValue);
                            return true;
                        }
                        return false;
                    }
                });

                holder.priceOffsetValue.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                        if (!hasFocus) {
                            String value = holder.priceOffsetValue.getText().toString();
                            if (listener != null) {
                                listener.onPriceOffsetChanged(item, value);
                            }
                        }
                    }
                });

                // Only dynamic items set the reference label; the info icon handler below is
                // attached in both modes.
                holder.refPriceLabel.setText(item.getDynPriceReference());
            }

            holder.dynPriceInfo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showTypeInfo(holder, item);
                }
            });

            // "RANGE" in any case shows the range panel, with the trigger price in the low field
            // and the top-range price in the high field. Any other comparator writes the single
            // trigger field and removes the range panel from the layout.
            if (item.getComparatorSymbol().equalsIgnoreCase("RANGE")) {
                if (triggerPrice == 0.0) holder.lowRangeTriggerPriceValue.setText("");
                else {
                    // Buy rows and the rows bound after them scale through
                    // MarketFormatUtils.toScaledBigDecimal before quantityFormat, instead of the
                    // inline 10-decimal step used in sell rows.
                    holder.lowRangeTriggerPriceValue.setText(
                            quantityFormat.format(MarketFormatUtils.toScaledBigDecimal(triggerPrice)));
                }

                if (triggerPrice2 == 0.0) holder.highRangeTriggerPriceValue.setText("");
                else {
                    holder.highRangeTriggerPriceValue.setText(
                            quantityFormat.format(MarketFormatUtils.toScaledBigDecimal(triggerPrice2)));
                }

                holder.rangeTriggerPricesView.setVisibility(View.VISIBLE);
            }
            else {
                if (triggerPrice == 0.0) holder.triggerPriceValue.setText("");
                else {
                    holder.triggerPriceValue.setText(
                            quantityFormat.format(MarketFormatUtils.toScaledBigDecimal(triggerPrice)));
                }

                holder.rangeTriggerPricesView.setVisibility(View.GONE);
            }

            if (price == 0.0) holder.priceValue.setText("");
            else {
                holder.priceValue.setText(
                        quantityFormat.format(MarketFormatUtils.toScaledBigDecimal(price)));
            }

            if (units == 0.0) holder.unitsValue.setText("");
            else {
                String formattedAmount = MarketFormatUtils.formatByMagnitude(units, price, false, 8);
                holder.unitsValue.setText(formattedAmount);
            }

            if (total == 0.0) holder.totalValue.setText("");
            else {
                if (Double.isNaN(total) || Double.isInfinite(total)) {
                    total = 0.0;
                }
                holder.totalValue.setText(
                        quantityFormat.format(MarketFormatUtils.toScaledBigDecimal(total)));
            }

            // The whole block is skipped when the options list or the spinner view is absent.
            if ((fixedPropertyOptions != null) && (holder.fixedPropertySpinner != null)) {

                ArrayAdapter<String> aa = new ArrayAdapter<>(
                        context,
                        R.layout.spinner_fixed_property_main_item_rd,
                        fixedPropertyOptions);

                aa.setDropDownViewResource(R.layout.spinner_fixed_property_rd_layout);

                holder.fixedPropertySpinner.setAdapter(aa);

                // "FT" in any case selects entry 0 and every other modifier selects entry 1.
                if (item.getCustomModifier().equalsIgnoreCase("FT")) {
                    holder.fixedPropertySpinner.setSelection(0);
                }
                else {
                    holder.fixedPropertySpinner.setSelection(1);
                }

                holder.fixedPropertySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        if (listener != null) {
                            listener.onFixedPropertySelected(item, position);
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });

                try {
                    Drawable backgroundCentroid = context
                            .getResources()
                            .getDrawable(com.flask.colorpicker.R.drawable.abc_popup_background_mtrl_mult);
                    DrawableCompat.setTint(
                            backgroundCentroid,
                            MarketFormatUtils.resolveThemeColor(context, R.attr.backgroundPrimaryColor));

                    holder.fixedPropertySpinner.setPopupBackgroundDrawable(backgroundCentroid);
                } catch (Exception e) {

                }

                // Writing "T" first lets a null lock flag compare as false instead of throwing. A
                // locked spinner is disabled and its tints are made transparent.
                if ("T".equalsIgnoreCase(item.getLockFlag())) {
                    holder.fixedPropertySpinner.setEnabled(false);
                    holder.fixedPropertySpinner.setForegroundTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.full_transparent)));
                    holder.fixedPropertySpinner.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.full_transparent)));
                }

                // Coin-margined markets hide the fixed-property spinner. The info icon is hidden
                // whenever this block runs.
                if (isCoinMarginMarket(marketType)) holder.fixedPropertySpinner.setVisibility(View.GONE);

                if (holder.dynPriceInfo != null) {
                    holder.dynPriceInfo.setVisibility(View.GONE);
                }
            }

            // Buy rows show the multiplier for every comparator; only sell rows hide it for ">=".
            holder.multValue.setText(String.valueOf(item.getMultiplier()));

            holder.multValue.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        String value = holder.multValue.getText().toString();
                        if (listener != null) {
                            listener.onMultChanged(item, value);
                        }
                        MarketFormatUtils.hideKeyboard(context, holder.multValue);
                        return true;
                    }
                    return false;
                }
            });

            holder.multValue.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (!hasFocus) {
                        String value = holder.multValue.getText().toString();
                        if (listener != null) {
                            listener.onMultChanged(item, value);
                        }
                    }
                }
            });

            DecimalFormat formatter = (DecimalFormat)NumberFormat
                    .getNumberInstance(TradingConstants.LocaleConstants.US_LOCALE);

            formatter.setRoundingMode(RoundingMode.DOWN);
            formatter.applyPattern("0.00###");

            // The amount label is built as on sell rows: an amount of 5 with an added amount of
            // 0.25 gives "(5.00 + 0.25)".
            if (holder.amountValue != null) {
                if (item.getCurrencyAddedAmount() == 0.0) {
                    holder.amountValue.setText("(" + formatter.format(item.getCurrencyAmount()) + ")");
                }
                else if (item.getCurrencyAddedAmount() > 0.0) {
                    holder.amountValue.setText("(" + formatter.format(item.getCurrencyAmount()) + " + " +
                            formatter.format(item.getCurrencyAddedAmount()) + ")");
                }
                else if (item.getCurrencyAddedAmount() < 0.0) {
                    holder.amountValue.setText("(" + formatter.format(item.getCurrencyAmount()) + " - " +
                            formatter.format(Math.abs(item.getCurrencyAddedAmount())) + ")");
                }
            }

            // Coin-margined markets show the contracts label in place of the amount. This line
            // does not null-check amountValue, so the view must exist in the layout.
            if (isCoinMarginMarket(marketType)) holder.amountValue.setText("(" + context.getString(R.string.contracts_short).toUpperCase() + ")");
            else if (marketType.equalsIgnoreCase("FUTURES")) holder.amountValue.setVisibility(View.GONE);

            if (symbol != null && symbol.equalsIgnoreCase("$")) formatter.applyPattern("0.00");
            else formatter.applyPattern("0.00####");

            // The balance label uses the adapter's balance, not a per-item value, so every row
            // shows the same number next to its own symbol.
            if (showAltBalance) holder.currentMarketBalance.setText("(" + formatter.format(quoteAmount) + symbol + ")");
            else holder.currentMarketBalance.setText("(" + formatter.format(baseAmount) + symbol + ")");

            holder.unitsArrow.setVisibility(View.GONE);
            holder.unitsContainerView.setClickable(false);

            // The total spinner is configured here and set GONE later in this bind.
            if (totalOptions != null) {

                ArrayAdapter<String> aa = new ArrayAdapter<>(
                        context,
                        R.layout.spinner_buy_total_main_item,
                        totalOptions);

                aa.setDropDownViewResource(R.layout.spinner_buy_total_rd_layout);

                holder.totalSpinner.setAdapter(aa);

                holder.totalSpinner.setOnItemSelectedEvenIfUnchangedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        if (listener != null) {
                            listener.onTotalSelected(item, position);
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });

                try {
                    Drawable backgroundCentroid = context
                            .getResources()
                            .getDrawable(com.flask.colorpicker.R.drawable.abc_popup_background_mtrl_mult);
                    DrawableCompat.setTint(
                            backgroundCentroid,
                            MarketFormatUtils.resolveThemeColor(context, R.attr.backgroundPrimaryColor));

                    holder.totalSpinner.setPopupBackgroundDrawable(backgroundCentroid);
                } catch (Exception e) {

                }
            }

            holder.feeLabel.setVisibility(View.GONE);

            holder.triggerPriceValue.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        String value = holder.triggerPriceValue.getText().toString();
                        if (listener != null) {
                            listener.onTriggerPriceChanged(item, value);
                        }
                        MarketFormatUtils.hideKeyboard(context, holder.triggerPriceValue);
                        return true;
                    }
                    return false;
                }
            });

            holder.triggerPriceValue.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (!hasFocus) {
                        String value = holder.triggerPriceValue.getText().toString();
                        if (listener != null) {
                            listener.onTriggerPriceChanged(item, value);
                        }
                    }
                }
            });

            // The low range field reports through onTriggerPriceChanged, the same callback as the
            // single trigger field; the high field has its own onHighRangeChanged.
            holder.lowRangeTriggerPriceValue.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        String value = holder.lowRangeTriggerPriceValue.getText().toString();
                        if (listener != null) {
                            listener.onTriggerPriceChanged(item, value);
                        }
                        MarketFormatUtils.hideKeyboard(context, holder.lowRangeTriggerPriceValue);
                        return true;
                    }
                    return false;
                }
            });

            holder.lowRangeTriggerPriceValue.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (!hasFocus) {
                        String value = holder.lowRangeTriggerPriceValue.getText().toString();
                        if (listener != null) {
                            listener.onTriggerPriceChanged(item, value);
                        }
                    }
                }
            });

            holder.highRangeTriggerPriceValue.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        String value = holder.highRangeTriggerPriceValue.getText().toString();
                        if (listener != null) {
                            listener.onHighRangeChanged(item, value);
                        }
                        MarketFormatUtils.hideKeyboard(context, holder.highRangeTriggerPriceValue);
                        return true;
                    }
                    return false;
                }
            });

            holder.highRangeTriggerPriceValue.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (!hasFocus) {
                        String value = holder.highRangeTriggerPriceValue.getText().toString();
                        if (listener != null) {
                            listener.onHighRangeChanged(item, value);
                        }
                    }
                }
            });

            // Limit price edits go to onPriceValueChanged; refreshPrice writes the formatted value
            // back.
            holder.priceValue.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        String value = holder.priceValue.getText().toString();
                        if (listener != null) {
                            listener.onPriceValueChanged(item, value);
                        }
                        MarketFormatUtils.hideKeyboard(context, holder.priceValue);
                        return true;
                    }
                    return false;
                }
            });

            holder.priceValue.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (!hasFocus) {
                        String value = holder.priceValue.getText().toString();
                        if (listener != null) {
                            listener.onPriceValueChanged(item, value);
                        }
                    }
                }
            });

            // Units edits go to onUnitsChanged; refreshAmount writes the formatted units back.
            holder.unitsValue.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        String value = holder.unitsValue.getText().toString();
                        if (listener != null) {
                            listener.onUnitsChanged(item, value);
                        }
                        MarketFormatUtils.hideKeyboard(context, holder.unitsValue);
                        return true;
                    }
                    return false;
                }
            });

            holder.unitsValue.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (!hasFocus) {
                        String value = holder.unitsValue.getText().toString();
                        if (listener != null) {
                            listener.onUnitsChanged(item, value);
                        }
                    }
                }
            });

            // A tap on the units container opens the units spinner's list.
            holder.unitsContainerView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    holder.unitsSpinner.performClick();
                }
            });

            holder.totalValue.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        String value = holder.totalValue.getText().toString();
                        if (listener != null) {
                            listener.onTotalChanged(item, value);
                        }
                        MarketFormatUtils.hideKeyboard(context, holder.totalValue);
                        return true;
                    }
                    return false;
                }
            });

            holder.totalValue.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (!hasFocus) {
                        String value = holder.totalValue.getText().toString();
                        if (listener != null) {
                            listener.onTotalChanged(item, value);
                        }
                    }
                }
            });

            // The total is display-only on buy rows: the spinner is hidden, the container is not
            // clickable and the field is not focusable, so typing cannot reach its text handlers.
            holder.totalArrow.setVisibility(View.GONE);
            holder.totalSpinner.setVisibility(View.GONE);

            holder.totalContainerView.setClickable(false);
            holder.totalValue.setFocusable(false);

            // Only the last row gets a visible remove button wired to its item.
            if (position == items.size() - 1) {
                holder.removeOpButton.setVisibility(View.VISIBLE);

                holder.removeOpButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (listener != null) {
                            listener.onRemoveClicked(item);
                        }
                    }
                });
            }
            else {
                holder.removeOpButton.setVisibility(View.GONE);
            }

            if (holder.leverageView != null) holder.leverageView.setVisibility(View.GONE);

            // The close checkbox follows the same futures-or-close rule and restore-then-listen
            // order as on sell rows.
            if (allowCloseOption || isFuturesMarket(marketType)) {
                if (holder.closeView != null) {
                    holder.closeView.setVisibility(View.VISIBLE);

                    holder.closeView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            holder.closeValue.performClick();
                        }
                    });

                    boolean isChecked = item.isClose();
                    holder.closeValue.setChecked(isChecked);

                    holder.closeValue.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            if (listener != null) {
                                listener.onCloseChecked(item, isChecked);
                            }
                        }
                    });
                }
            }
            else {
                if (holder.closeView != null) holder.closeView.setVisibility(View.GONE);
            }

            if (holder.moveStopView != null) {
                holder.moveStopView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Binds a stop-loss row: trigger price, multiplier, trigger sign and offset, close and
     * move-stop checkboxes, and two explanatory labels. The detail label is built from the sell
     * and bid labels and the current multiplier.
     */
    private void bindStopLossItem(final StopLossViewHolder holder, final RenteNixOperationItem item, int position) {
        if (item != null) {
            holder.titleLabel.setText("OP" + String.valueOf(position + 1));

            // Editor-action and focus handlers are attached before the value is written. setText
            // fires neither, so writing the stored price sends nothing to the listener.
            holder.triggerPriceValue.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        String value = holder.triggerPriceValue.getText().toString();
                        if (listener != null) {
                            listener.onTriggerPriceChanged(item, value);
                        }
                        MarketFormatUtils.hideKeyboard(context, holder.triggerPriceValue);
                        return true;
                    }
                    return false;
                }
            });

            holder.triggerPriceValue.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (!hasFocus) {
                        String value = holder.triggerPriceValue.getText().toString();
                        if (listener != null) {
                            listener.onTriggerPriceChanged(item, value);
                        }
                    }
                }
            });

            double triggerPrice = item.getTriggerPrice();

            // The trigger field shows the item's trigger price, or stays empty when it is zero.
            if (triggerPrice == 0.0) holder.triggerPriceValue.setText("");
            else {
                holder.triggerPriceValue.setText(
                        quantityFormat.format(MarketFormatUtils.toScaledBigDecimal(triggerPrice)));
            }

            // The multiplier also appears in the detail title below. Editing it changes that title
            // only on a rebind or through refreshStopLossLabel.
            holder.multValue.setText(String.valueOf(item.getMultiplier()));

            holder.multValue.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        String value = holder.multValue.getText().toString();
                        if (listener != null) {
                            listener.onMultChanged(item, value);
                        }
                        MarketFormatUtils.hideKeyboard(context, holder.multValue);
                        return true;
                    }
                    return false;
                }
            });

            holder.multValue.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (!hasFocus) {
                        String value = holder.multValue.getText().toString();
                        if (listener != null) {
                            listener.onMultChanged(item, value);
                        }
                    }
                }
            });

            // The remove button follows the same last-row rule as the other row types.
            if (position == items.size() - 1) {
                holder.removeOpButton.setVisibility(View.VISIBLE);

                holder.removeOpButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (listener != null) {
                            listener.onRemoveClicked(item);
                        }
                    }
                });
            }
            else {
                holder.removeOpButton.setVisibility(View.GONE);
            }

            // Here price mode is bound after the remove button rather than before the fields. The
            // two steps touch different views, so the order does not change the result.
            bindPriceMode(holder, item);

            holder.changeDynButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        clearHolderFocus(holder);
                        listener.onChangeDynClicked(item);
                        bindPriceMode(holder, item);
                    }
                }
            });

            // The trigger sign label on stop-loss rows opens its spinner on tap, whatever the
            // price mode.
            holder.triggerSign.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    holder.triggerSignSpinner.performClick();
                }
            });

            // The stop-loss trigger sign spinner uses the full triggerSignOptions list, not a
            // two-entry subset.
            if (triggerSignOptions != null) {

                ArrayAdapter<String> aa = new ArrayAdapter<>(
                        context,
                        R.layout.spinner_buy_total_main_item,
                        triggerSignOptions);

                aa.setDropDownViewResource(R.layout.spinner_buy_total_rd_layout);

                holder.triggerSignSpinner.setAdapter(aa);

                bindSummary(holder, item);

                holder.triggerSignSpinner.setOnItemSelectedEvenIfUnchangedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        if (listener != null) {
                            listener.onTriggerSignSelected(item, position);
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });

                try {
                    Drawable backgroundCentroid = context
                            .getResources()
                            .getDrawable(com.flask.colorpicker.R.drawable.abc_popup_background_mtrl_mult);
                    DrawableCompat.setTint(
                            backgroundCentroid,
                            MarketFormatUtils.resolveThemeColor(context, R.attr.backgroundPrimaryColor));

                    holder.triggerSignSpinner.setPopupBackgroundDrawable(backgroundCentroid);
                } catch (Exception e) {

                }
            }

            // Trigger offset handlers are attached in both price modes here, unlike sell and buy
            // rows, which wire them only for dynamic items.
            holder.triggerOffsetValue.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        String value = holder.triggerOffsetValue.getText().toString();
                        if (listener != null) {
                            listener.onTriggerOffsetChanged(item, value);
                        }

                        MarketFormatUtils.hideKeyboard(context, holder.triggerOffsetValue);
                        return true;
                    }
                    return false;
                }
            });

            holder.triggerOffsetValue.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (!hasFocus) {
                        String value = holder.triggerOffsetValue.getText().toString();
                        if (listener != null) {
                            listener.onTriggerOffsetChanged(item, value);
                        }
                    }
                }
            });

            if (holder.leverageView != null) holder.leverageView.setVisibility(View.GONE);

            // The close checkbox follows the same futures-or-close rule as on the other rows.
            if (allowCloseOption || isFuturesMarket(marketType)) {
                if (holder.closeView != null) {
                    holder.closeView.setVisibility(View.VISIBLE);

                    holder.closeView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            holder.closeValue.performClick();
                        }
                    });

                    boolean isChecked = item.isClose();
                    holder.closeValue.setChecked(isChecked);

                    holder.closeValue.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            if (listener != null) {
                                listener.onCloseChecked(item, isChecked);
                            }
                        }
                    });
                }
            }
            else {
                if (holder.closeView != null) holder.closeView.setVisibility(View.GONE);
            }

            // The move-stop checkbox is shown only when the item asks for it. As with the close
            // checkbox, its state is restored before the new listener is attached.
            if (item.shouldShowMoveStopSpinner()) {
                if (holder.moveStopView != null) {
                    holder.moveStopView.setVisibility(View.VISIBLE);

                    holder.moveStopView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            holder.moveStopValue.performClick();
                        }
                    });

                    boolean isChecked = item.isMoveStop();
                    holder.moveStopValue.setChecked(isChecked);

                    holder.moveStopValue.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            if (listener != null) {
                                listener.onMoveStopChecked(item, isChecked);
                            }
                        }
                    });
                }
            }
            else {
                if (holder.moveStopView != null) {
                    holder.moveStopView.setVisibility(View.GONE);
                }
            }

            // The detail title is filled with the upper-cased sell and bid labels and the
            // multiplier, so a multiplier of 0.98 appears as "0.98". refreshStopLossLabel later
            // writes a stop price into the same slot.
            holder.detailLabel.setText(String.format(context.getString(R.string.trading_bot_stop_loss_detail_title),
                    context.getString(R.string.sell).toUpperCase(),
                    context.getString(R.string.bid).toUpperCase(),
                    String.valueOf(item.getMultiplier())));

            // On stop-loss rows the recommended-value text uses the fixed value 0.98 with the sell
            // label.
            holder.recommendedMultLabel.setText(String.format(context.getString(R.string.trading_bot_stop_loss_recommended_values),
                    String.valueOf(0.98),
                    context.getString(R.string.sell).toUpperCase()));
        }
    }

    /**
     * Binds a buy-stop row the same way as a stop-loss row, but with the buy and ask labels, a
     * recommended value of 1.02, and priceSignOptions feeding the trigger sign spinner.
     */
    private void bindBuyStopItem(final BuyStopViewHolder holder, final RenteNixOperationItem item, int position) {
        if (item != null) {
            holder.titleLabel.setText("OP" + String.valueOf(position + 1));

            holder.triggerPriceValue.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        String value = holder.triggerPriceValue.getText().toString();
                        if (listener != null) {
                            listener.onTriggerPriceChanged(item, value);
                        }
                        MarketFormatUtils.hideKeyboard(context, holder.triggerPriceValue);
                        return true;
                    }
                    return false;
                }
            });

            holder.triggerPriceValue.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (!hasFocus) {
                        String value = holder.triggerPriceValue.getText().toString();
                        if (listener != null) {
                            listener.onTriggerPriceChanged(item, value);
                        }
                    }
                }
            });

            // The trigger price is written after the handlers are attached, in the same way as on
            // stop-loss rows.
            double triggerPrice = item.getTriggerPrice();

            if (triggerPrice == 0.0) holder.triggerPriceValue.setText("");
            else {
                holder.triggerPriceValue.setText(
                        quantityFormat.format(MarketFormatUtils.toScaledBigDecimal(triggerPrice)));
            }

            holder.multValue.setText(String.valueOf(item.getMultiplier()));

            holder.multValue.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        String value = holder.multValue.getText().toString();
                        if (listener != null) {
                            listener.onMultChanged(item, value);
                        }
                        MarketFormatUtils.hideKeyboard(context, holder.multValue);
                        return true;
                    }
                    return false;
                }
            });

            holder.multValue.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (!hasFocus) {
                        String value = holder.multValue.getText().toString();
                        if (listener != null) {
                            listener.onMultChanged(item, value);
                        }
                    }
                }
            });

            if (position == items.size() - 1) {
                holder.removeOpButton.setVisibility(View.VISIBLE);

                holder.removeOpButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (listener != null) {
                            listener.onRemoveClicked(item);
                        }
                    }
                });
            }
            else {
                holder.removeOpButton.setVisibility(View.GONE);
            }

            bindPriceMode(holder, item);

            // Same change-mode sequence as on the other rows: clear focus, notify the listener,
            // redraw the panels.
            holder.changeDynButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        clearHolderFocus(holder);
                        listener.onChangeDynClicked(item);
                        bindPriceMode(holder, item);
                    }
                }
            });

            holder.triggerSign.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    holder.triggerSignSpinner.performClick();
                }
            });

            // Buy-stop rows take their trigger sign labels from priceSignOptions.
            if (priceSignOptions != null) {

                ArrayAdapter<String> aa = new ArrayAdapter<>(
                        context,
                        R.layout.spinner_buy_total_main_item,
                        priceSignOptions);

                aa.setDropDownViewResource(R.layout.spinner_buy_total_rd_layout);

                holder.triggerSignSpinner.setAdapter(aa);

                bindSummary(holder, item);

                holder.triggerSignSpinner.setOnItemSelectedEvenIfUnchangedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        if (listener != null) {
                            listener.onTriggerSignSelected(item, position);
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });

                try {
                    Drawable backgroundCentroid = context
                            .getResources()
                            .getDrawable(com.flask.colorpicker.R.drawable.abc_popup_background_mtrl_mult);
                    DrawableCompat.setTint(
                            backgroundCentroid,
                            MarketFormatUtils.resolveThemeColor(context, R.attr.backgroundPrimaryColor));

                    holder.triggerSignSpinner.setPopupBackgroundDrawable(backgroundCentroid);
                } catch (Exception e) {

                }
            }

            // As on stop-loss rows, the trigger offset is wired in both price modes.
            holder.triggerOffsetValue.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        String value = holder.triggerOffsetValue.getText().toString();
                        if (listener != null) {
                            listener.onTriggerOffsetChanged(item, value);
                        }

                        MarketFormatUtils.hideKeyboard(context, holder.triggerOffsetValue);
                        return true;
                    }
                    return false;
                }
            });

            holder.triggerOffsetValue.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (!hasFocus) {
                        String value = holder.triggerOffsetValue.getText().toString();
                        if (listener != null) {
                            listener.onTriggerOffsetChanged(item, value);
                        }
                    }
                }
            });

            if (holder.leverageView != null) holder.leverageView.setVisibility(View.GONE);

            if (allowCloseOption || isFuturesMarket(marketType)) {
                if (holder.closeView != null) {
                    holder.closeView.setVisibility(View.VISIBLE);

                    holder.closeView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            holder.closeValue.performClick();
                        }
                    });

                    boolean isChecked = item.isClose();
                    holder.closeValue.setChecked(isChecked);

                    holder.closeValue.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            if (listener != null) {
                                listener.onCloseChecked(item, isChecked);
                            }
                        }
                    });
                }
            }
            else {
                if (holder.closeView != null) holder.closeView.setVisibility(View.GONE);
            }

            // Move-stop appears on buy-stop rows under the same item condition as on stop-loss
            // rows.
            if (item.shouldShowMoveStopSpinner()) {
                if (holder.moveStopView != null) {
                    holder.moveStopView.setVisibility(View.VISIBLE);

                    holder.moveStopView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            holder.moveStopValue.performClick();
                        }
                    });

                    boolean isChecked = item.isMoveStop();
                    holder.moveStopValue.setChecked(isChecked);

                    holder.moveStopValue.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            if (listener != null) {
                                listener.onMoveStopChecked(item, isChecked);
                            }
                        }
                    });
                }
            }
            else {
                if (holder.moveStopView != null) {
                    holder.moveStopView.setVisibility(View.GONE);
                }
            }

            // Same detail title as on stop-loss rows, filled with the buy and ask labels and the
            // multiplier.
            holder.detailLabel.setText(String.format(context.getString(R.string.trading_bot_stop_loss_detail_title),
                    context.getString(R.string.buy).toUpperCase(),
                    context.getString(R.string.ask).toUpperCase(),
                    String.valueOf(item.getMultiplier())));

            holder.recommendedMultLabel.setText(String.format(context.getString(R.string.trading_bot_stop_loss_recommended_values),
                    String.valueOf(1.02),
                    context.getString(R.string.buy).toUpperCase()));
        }
    }

    /**
     * Binds a trailing sell row. There is no limit price field, so units are formatted against the
     * trigger price. The stop offset has its own sign spinner fed from triggerSignOptions, while
     * the trigger sign spinner uses priceSignOptions. The total is display-only, and the
     * sell-percentage controls match those of sell rows except in how they are hidden.
     */
    private void bindTrailingSellItem(final TrailingSellViewHolder holder, final RenteNixOperationItem item, int position) {
        if (item != null) {
            double triggerPrice = item.getTriggerPrice();
            double stopOffset = item.getStopOffset();
            double units = item.getUnits();
            double total = item.getTotal();
            String symbol = item.getMarketSymbol();

            holder.titleLabel.setText("OP" + String.valueOf(position + 1));

            // The stop offset is written with String.valueOf, so 2.0 shows as "2.0";
            // refreshTrailingUnits later writes it with 0.##, giving "2".
            holder.stopOffsetValue.setText(String.valueOf(stopOffset));

            if (triggerPrice == 0.0) holder.triggerPriceValue.setText("");
            else {
                holder.triggerPriceValue.setText(
                        quantityFormat.format(MarketFormatUtils.toScaledBigDecimal(triggerPrice)));
            }

            if (units == 0.0) holder.unitsValue.setText("");
            else {
                // This row has no limit price, so the trigger price goes to formatByMagnitude
                // alongside the units.
                String formattedAmount = MarketFormatUtils.formatByMagnitude(units, triggerPrice, false, 8);
                holder.unitsValue.setText(formattedAmount);
            }

            if (total == 0.0) holder.totalValue.setText("");
            else {
                if (Double.isNaN(total) || Double.isInfinite(total)) {
                    total = 0.0;
                }
                holder.totalValue.setText(
                        quantityFormat.format(MarketFormatUtils.toScaledBigDecimal(total)));
            }

            // Formatter for the amount and balance labels; it is switched to 0.## further down for
            // the sell percentage.
            DecimalFormat formatter = (DecimalFormat)NumberFormat
                    .getNumberInstance(TradingConstants.LocaleConstants.US_LOCALE);

            formatter.setRoundingMode(RoundingMode.DOWN);
            formatter.applyPattern("0.00###");

            if (holder.amountValue != null) {
                if (item.getCurrencyAddedAmount() == 0.0) {
                    holder.amountValue.setText("(" + formatter.format(item.getCurrencyAmount()) + ")");
                }
                else if (item.getCurrencyAddedAmount() > 0.0) {
                    holder.amountValue.setText("(" + formatter.format(item.getCurrencyAmount()) + " + " +
                            formatter.format(item.getCurrencyAddedAmount()) + ")");
                }
                else if (item.getCurrencyAddedAmount() < 0.0) {
                    holder.amountValue.setText("(" + formatter.format(item.getCurrencyAmount()) + " - " +
                            formatter.format(Math.abs(item.getCurrencyAddedAmount())) + ")");
                }
            }

            // As on the other rows, coin-margined markets show the contracts label and plain
            // FUTURES hides the amount.
            if (isCoinMarginMarket(marketType)) holder.amountValue.setText("(" + context.getString(R.string.contracts_short).toUpperCase() + ")");
            else if (marketType.equalsIgnoreCase("FUTURES")) holder.amountValue.setVisibility(View.GONE);

            if (symbol != null && symbol.equalsIgnoreCase("$")) formatter.applyPattern("0.00");
            else formatter.applyPattern("0.00####");

            if (showAltBalance) holder.currentMarketBalance.setText("(" + formatter.format(quoteAmount) + symbol + ")");
            else holder.currentMarketBalance.setText("(" + formatter.format(baseAmount) + symbol + ")");

            if (unitsOptions != null) {

                ArrayAdapter<String> aa = new ArrayAdapter<>(
                        context,
                        R.layout.spinner_buy_total_main_item,
                        unitsOptions);

                aa.setDropDownViewResource(R.layout.spinner_buy_total_rd_layout);

                holder.unitsSpinner.setAdapter(aa);

                holder.unitsSpinner.setOnItemSelectedEvenIfUnchangedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        if (listener != null) {
                            listener.onUnitsSelected(item, position);
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });

                try {
                    Drawable backgroundCentroid = context
                            .getResources()
                            .getDrawable(com.flask.colorpicker.R.drawable.abc_popup_background_mtrl_mult);
                    DrawableCompat.setTint(
                            backgroundCentroid,
                            MarketFormatUtils.resolveThemeColor(context, R.attr.backgroundPrimaryColor));

                    holder.unitsSpinner.setPopupBackgroundDrawable(backgroundCentroid);
                } catch (Exception e) {

                }
            }

            // The total is display-only here: no arrow, no clicks on its container and no focus
            // for the field. The spinner is set GONE further down.
            holder.totalArrow.setVisibility(View.GONE);
            holder.totalContainerView.setClickable(false);

            holder.totalValue.setFocusable(false);

            holder.feeLabel.setVisibility(View.GONE);

            // On trailing rows, trigger edits go through onTriggerPriceChanged, and refreshPrice
            // writes the trigger price back with String.valueOf.
            holder.triggerPriceValue.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        String value = holder.triggerPriceValue.getText().toString();
                        if (listener != null) {
                            listener.onTriggerPriceChanged(item, value);
                        }
                        MarketFormatUtils.hideKeyboard(context, holder.triggerPriceValue);
                        return true;
                    }
                    return false;
                }
            });

            holder.triggerPriceValue.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (!hasFocus) {
                        String value = holder.triggerPriceValue.getText().toString();
                        if (listener != null) {
                            listener.onTriggerPriceChanged(item, value);
                        }
                    }
                }
            });

            holder.multValue.setText(String.valueOf(item.getMultiplier()));

            holder.multValue.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        String value = holder.multValue.getText().toString();
                        if (listener != null) {
                            listener.onMultChanged(item, value);
                        }
                        MarketFormatUtils.hideKeyboard(context, holder.multValue);
                        return true;
                    }
                    return false;
                }
            });

            holder.multValue.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (!hasFocus) {
                        String value = holder.multValue.getText().toString();
                        if (listener != null) {
                            listener.onMultChanged(item, value);
                        }
                    }
                }
            });

            // A tap on the stop-offset sign label opens the stop-offset spinner.
            holder.stopOffsetSign.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    holder.stopOffsetSpinner.performClick();
                }
            });

            // Trailing sell rows fill the stop-offset spinner from triggerSignOptions; its
            // position goes to onStopOffsetSpinnerSelected.
            if (triggerSignOptions != null) {

                ArrayAdapter<String> aa = new ArrayAdapter<>(
                        context,
                        R.layout.spinner_buy_total_main_item,
                        triggerSignOptions);

                aa.setDropDownViewResource(R.layout.spinner_buy_total_rd_layout);

                holder.stopOffsetSpinner.setAdapter(aa);

                // bindSummary here can write the dynamic trigger and price signs before
                // bindPriceMode has run for this row.
                bindSummary(holder, item);

                holder.stopOffsetSpinner.setOnItemSelectedEvenIfUnchangedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        if (listener != null) {
                            listener.onStopOffsetSpinnerSelected(item, position);
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });

                try {
                    Drawable backgroundCentroid = context
                            .getResources()
                            .getDrawable(com.flask.colorpicker.R.drawable.abc_popup_background_mtrl_mult);
                    DrawableCompat.setTint(
                            backgroundCentroid,
                            MarketFormatUtils.resolveThemeColor(context, R.attr.backgroundPrimaryColor));

                    holder.stopOffsetSpinner.setPopupBackgroundDrawable(backgroundCentroid);
                } catch (Exception e) {

                }
            }

            // Stop offset edits go to onStopOffsetChanged; refreshTrailingUnits is the method that
            // writes the value back.
            holder.stopOffsetValue.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        String value = holder.stopOffsetValue.getText().toString();
                        if (listener != null) {
                            listener.onStopOffsetChanged(item, value);
                        }

                        MarketFormatUtils.hideKeyboard(context, holder.stopOffsetValue);
                        return true;
                    }
                    return false;
                }
            });

            holder.stopOffsetValue.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (!hasFocus) {
                        String value = holder.stopOffsetValue.getText().toString();
                        if (listener != null) {
                            listener.onStopOffsetChanged(item, value);
                        }
                    }
                }
            });

            holder.unitsValue.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        String value = holder.unitsValue.getText().toString();
                        if (listener != null) {
                            listener.onUnitsChanged(item, value);
                        }
                        MarketFormatUtils.hideKeyboard(context, holder.unitsValue);
                        return true;
                    }
                    return false;
                }
            });

            holder.unitsValue.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (!hasFocus) {
                        String value = holder.unitsValue.getText().toString();
                        if (listener != null) {
                            listener.onUnitsChanged(item, value);
                        }
                    }
                }
            });

            // A tap on the units container opens the units spinner's list, as on sell rows.
            holder.unitsContainerView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    holder.unitsSpinner.performClick();
                }
            });

            holder.totalValue.setFocusable(false);

            holder.totalSpinner.setVisibility(View.GONE);

            if (position == items.size() - 1) {
                holder.removeOpButton.setVisibility(View.VISIBLE);

                holder.removeOpButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (listener != null) {
                            listener.onRemoveClicked(item);
                        }
                    }
                });
            }
            else {
                holder.removeOpButton.setVisibility(View.GONE);
            }

            // Price mode is bound after the total has been written, so when the holder is already
            // stored, the refreshFee call inside bindPriceMode writes the final total text.
            bindPriceMode(holder, item);

            holder.changeDynButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        clearHolderFocus(holder);
                        listener.onChangeDynClicked(item);
                        bindPriceMode(holder, item);
                    }
                }
            });

            holder.triggerSign.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    holder.triggerSignSpinner.performClick();
                }
            });

            // The trigger sign spinner on trailing sell rows uses priceSignOptions, the reverse of
            // the stop-offset spinner above.
            if (priceSignOptions != null) {

                ArrayAdapter<String> aa = new ArrayAdapter<>(
                        context,
                        R.layout.spinner_buy_total_main_item,
                        priceSignOptions);

                aa.setDropDownViewResource(R.layout.spinner_buy_total_rd_layout);

                holder.triggerSignSpinner.setAdapter(aa);

                bindSummary(holder, item);

                holder.triggerSignSpinner.setOnItemSelectedEvenIfUnchangedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        if (listener != null) {
                            listener.onTriggerSignSelected(item, position);
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });

                try {
                    Drawable backgroundCentroid = context
                            .getResources()
                            .getDrawable(com.flask.colorpicker.R.drawable.abc_popup_background_mtrl_mult);
                    DrawableCompat.setTint(
                            backgroundCentroid,
                            MarketFormatUtils.resolveThemeColor(context, R.attr.backgroundPrimaryColor));

                    holder.triggerSignSpinner.setPopupBackgroundDrawable(backgroundCentroid);
                } catch (Exception e) {

                }
            }

            // The trigger offset is wired in both price modes on trailing rows.
            holder.triggerOffsetValue.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        String value = holder.triggerOffsetValue.getText().toString();
                        if (listener != null) {
                            listener.onTriggerOffsetChanged(item, value);
                        }

                        MarketFormatUtils.hideKeyboard(context, holder.triggerOffsetValue);
                        return true;
                    }
                    return false;
                }
            });

            holder.triggerOffsetValue.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (!hasFocus) {
                        String value = holder.triggerOffsetValue.getText().toString();
                        if (listener != null) {
                            listener.onTriggerOffsetChanged(item, value);
                        }
                    }
                }
            });

            // The percentage-type block appears only when the item asks for it, and the lock flag
            // is checked only inside this branch.
            if (item.shouldShowSellPercSpinner()) {
                if (percentageTypeOptions != null) {
                    ArrayAdapter<String> aaPercentageOptions = new ArrayAdapter<>(
                            context,
                            R.layout.spinner_sell_percentage_property_main_item_rd,
                            percentageTypeOptions);

                    aaPercentageOptions.setDropDownViewResource(R.layout.spinner_fixed_property_rd_layout);

                    holder.sellPercentageTypeSpinner.setAdapter(aaPercentageOptions);

                    if (item.getCustomModifier().equalsIgnoreCase("PFB")) {
                        holder.sellPercentageTypeSpinner.setSelection(0);
                    } else {
                        holder.sellPercentageTypeSpinner.setSelection(1);
                    }

                    holder.sellPercentageTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                            if (listener != null) {
                                listener.onSellPercentageTypeSelected(item, position);
                            }
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> parent) {
                        }
                    });

                    try {
                        Drawable backgroundCentroid = context
                                .getResources()
                                .getDrawable(com.flask.colorpicker.R.drawable.abc_popup_background_mtrl_mult);
                        DrawableCompat.setTint(
                                backgroundCentroid,
                                MarketFormatUtils.resolveThemeColor(context, R.attr.backgroundPrimaryColor));

                        holder.sellPercentageTypeSpinner.setPopupBackgroundDrawable(backgroundCentroid);
                    } catch (Exception e) {
                    }
                }

                // A lock flag of "T" disables the percentage-type spinner and makes its tints
                // transparent. The literal-first comparison treats a null flag as unlocked.
                if ("T".equalsIgnoreCase(item.getLockFlag())) {
                    holder.sellPercentageTypeSpinner.setEnabled(false);
                    holder.sellPercentageTypeSpinner.setForegroundTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.full_transparent)));
                    holder.sellPercentageTypeSpinner.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.full_transparent)));
                }

                // Trailing sell rows toggle the whole spinner container with GONE, whereas sell
                // rows toggle only the spinner with INVISIBLE.
                holder.sellPercentageTypeSpinnerView.setVisibility(View.VISIBLE);
            }
            else {
                holder.sellPercentageTypeSpinnerView.setVisibility(View.GONE);
            }

            // 0.## with rounding down for the sell percentage: 66.666 shows as "66.66".
            formatter.setRoundingMode(RoundingMode.DOWN);
            formatter.applyPattern("0.##");
            holder.unitsPercentageValue.setText(formatter.format(item.getSellPercentage()));

            holder.unitsPercentageValue.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        String value = holder.unitsPercentageValue.getText().toString();
                        if (listener != null) {
                            listener.onUnitsPercentageChanged(item, value);
                        }

                        MarketFormatUtils.hideKeyboard(context, holder.unitsPercentageValue);
                        return true;
                    }
                    return false;
                }
            });

            holder.unitsPercentageValue.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (!hasFocus) {
                        String value = holder.unitsPercentageValue.getText().toString();
                        if (listener != null) {
                            listener.onUnitsPercentageChanged(item, value);
                        }
                    }
                }
            });

            holder.sellPercentageTypeInfo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View anchorView) {
                    PopupWindow popUp = new PopupWindow(context);
                    LayoutInflater layoutInflater = (LayoutInflater) context
                            .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    View popUpView = layoutInflater.inflate(R.layout.popup_content_rd, null);
                    popUp.setContentView(popUpView);
                    popUp.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
                    popUp.setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
                    popUp.setOutsideTouchable(true);
                    popUp.setFocusable(true);

                    String message;

                    if (item.shouldShowSellPercSpinner()) {
                        message = context.getString(R.string.percentage_units_info_with_selector_text);
                    }
                    else {
                        message = context.getString(R.string.percentage_units_info_text);
                    }

                    TextView infoText = (TextView) popUpView.findViewById(butterknife.R.id.info);
                    infoText.setText(message);

                    popUp.setBackgroundDrawable(new BitmapDrawable());
                    popUp.showAsDropDown(holder.sellPercentageTypeInfo);

                }
            });

            holder.sellPercentageTypeInfo.setVisibility(View.GONE);

            if (holder.leverageView != null) holder.leverageView.setVisibility(View.GONE);

            item.getLockFlag();
            // The early-orders block stays hidden on trailing sell rows.
            holder.earlyOrdersView.setVisibility(View.GONE);

            // The tip is formatted at bind time with the value 0.98 and captured by the click
            // handler below.
            String sellTipInfo = "" + String
                    .format(context.getString(R.string.trading_bot_trailing_sell_tip), Double.valueOf(0.98));

            // A tap on the info view opens the tip through showPopupTip.
            holder.infoView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showPopupTip(holder.infoView, sellTipInfo);
                }
            });

            if (allowCloseOption || isFuturesMarket(marketType)) {
                if (holder.closeView != null) {
                    holder.closeView.setVisibility(View.VISIBLE);

                    holder.closeView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            holder.closeValue.performClick();
                        }
                    });

                    boolean isChecked = item.isClose();
                    holder.closeValue.setChecked(isChecked);

                    holder.closeValue.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            if (listener != null) {
                                listener.onCloseChecked(item, isChecked);
                            }
                        }
                    });
                }
            }
            else {
                if (holder.closeView != null) holder.closeView.setVisibility(View.GONE);
            }

            if (holder.moveStopView != null) {
                holder.moveStopView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Binds a trailing buy row. The trigger, units and stop offset work as on trailing sell rows,
     * and the row adds the units, total and fixed-property spinners. The sign lists are swapped
     * relative to trailing sell, with priceSignOptions for the stop offset and triggerSignOptions
     * for the trigger sign. There are no sell-percentage controls.
     */
    private void bindTrailingBuyItem(final TrailingBuyViewHolder holder, final RenteNixOperationItem item, int position) {
        if (item != null) {
            double triggerPrice = item.getTriggerPrice();
            double stopOffset = item.getStopOffset();
            double units = item.getUnits();
            double total = item.getTotal();
            String symbol = item.getMarketSymbol();

            holder.titleLabel.setText("OP" + String.valueOf(position + 1));

            // Written with String.valueOf at bind time; refreshTrailingUnits rewrites it in 0.##
            // form.
            holder.stopOffsetValue.setText(String.valueOf(stopOffset));

            if (triggerPrice == 0.0) holder.triggerPriceValue.setText("");
            else {
                holder.triggerPriceValue.setText(
                        quantityFormat.format(MarketFormatUtils.toScaledBigDecimal(triggerPrice)));
            }

            if (units == 0.0) holder.unitsValue.setText("");
            else {
                // As on trailing sell rows, the units are formatted against the trigger price.
                String formattedAmount = MarketFormatUtils.formatByMagnitude(units, triggerPrice, false, 8);
                holder.unitsValue.setText(formattedAmount);
            }

            DecimalFormat formatter = (DecimalFormat)NumberFormat
                    .getNumberInstance(TradingConstants.LocaleConstants.US_LOCALE);

            formatter.setRoundingMode(RoundingMode.DOWN);
            formatter.applyPattern("0.00###");

            if (holder.amountValue != null) {
                if (item.getCurrencyAddedAmount() == 0.0) {
                    holder.amountValue.setText("(" + formatter.format(item.getCurrencyAmount()) + ")");
                }
                else if (item.getCurrencyAddedAmount() > 0.0) {
                    holder.amountValue.setText("(" + formatter.format(item.getCurrencyAmount()) + " + " +
                            formatter.format(item.getCurrencyAddedAmount()) + ")");
                }
                else if (item.getCurrencyAddedAmount() < 0.0) {
                    holder.amountValue.setText("(" + formatter.format(item.getCurrencyAmount()) + " - " +
                            formatter.format(Math.abs(item.getCurrencyAddedAmount())) + ")");
                }
            }

            if (isCoinMarginMarket(marketType)) holder.amountValue.setText("(" + context.getString(R.string.contracts_short).toUpperCase() + ")");
            else if (marketType.equalsIgnoreCase("FUTURES")) holder.amountValue.setVisibility(View.GONE);

            if (symbol != null && symbol.equalsIgnoreCase("$")) formatter.applyPattern("0.00");
            else formatter.applyPattern("0.00####");

            if (showAltBalance) holder.currentMarketBalance.setText("(" + formatter.format(quoteAmount) + symbol + ")");
            else holder.currentMarketBalance.setText("(" + formatter.format(baseAmount) + symbol + ")");

            if (unitsOptions != null) {

                ArrayAdapter<String> aa = new ArrayAdapter<>(
                        context,
                        R.layout.spinner_buy_total_main_item,
                        unitsOptions);

                aa.setDropDownViewResource(R.layout.spinner_buy_total_rd_layout);

                holder.unitsSpinner.setAdapter(aa);

                holder.unitsSpinner.setOnItemSelectedEvenIfUnchangedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        if (listener != null) {
                            listener.onUnitsSelected(item, position);
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });

                try {
                    Drawable backgroundCentroid = context
                            .getResources()
                            .getDrawable(com.flask.colorpicker.R.drawable.abc_popup_background_mtrl_mult);
                    DrawableCompat.setTint(
                            backgroundCentroid,
                            MarketFormatUtils.resolveThemeColor(context, R.attr.backgroundPrimaryColor));

                    holder.unitsSpinner.setPopupBackgroundDrawable(backgroundCentroid);
                } catch (Exception e) {

                }

                try {
                    Drawable backgroundCentroid = context
                            .getResources()
                            .getDrawable(com.flask.colorpicker.R.drawable.abc_popup_background_mtrl_mult);
                    DrawableCompat.setTint(
                            backgroundCentroid,
                            MarketFormatUtils.resolveThemeColor(context, R.attr.backgroundPrimaryColor));

                    holder.unitsSpinner.setPopupBackgroundDrawable(backgroundCentroid);
                } catch (Exception e) {

                }
            }

            // The total spinner is configured here and set GONE later in this bind.
            if (totalOptions != null) {

                ArrayAdapter<String> aa = new ArrayAdapter<>(
                        context,
                        R.layout.spinner_buy_total_main_item,
                        totalOptions);

                aa.setDropDownViewResource(R.layout.spinner_buy_total_rd_layout);

                holder.totalSpinner.setAdapter(aa);

                holder.totalSpinner.setOnItemSelectedEvenIfUnchangedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        if (listener != null) {
                            listener.onTotalSelected(item, position);
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });

                try {
                    Drawable backgroundCentroid = context
                            .getResources()
                            .getDrawable(com.flask.colorpicker.R.drawable.abc_popup_background_mtrl_mult);
                    DrawableCompat.setTint(
                            backgroundCentroid,
                            MarketFormatUtils.resolveThemeColor(context, R.attr.backgroundPrimaryColor));

                    holder.totalSpinner.setPopupBackgroundDrawable(backgroundCentroid);
                } catch (Exception e) {

                }
            }

            // Trailing buy rows select "FT" as entry 0 and any other modifier as entry 1, as buy
            // rows do.
            if (fixedPropertyOptions != null) {

                ArrayAdapter<String> aa = new ArrayAdapter<>(
                        context,
                        R.layout.spinner_fixed_property_main_item_rd,
                        fixedPropertyOptions);

                aa.setDropDownViewResource(R.layout.spinner_fixed_property_rd_layout);

                holder.fixedPropertySpinner.setAdapter(aa);

                if (item.getCustomModifier().equalsIgnoreCase("FT")) {
                    holder.fixedPropertySpinner.setSelection(0);
                }
                else {
                    holder.fixedPropertySpinner.setSelection(1);
                }

                holder.fixedPropertySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        if (listener != null) {
                            listener.onFixedPropertySelected(item, position);
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });

                try {
                    Drawable backgroundCentroid = context
                            .getResources()
                            .getDrawable(com.flask.colorpicker.R.drawable.abc_popup_background_mtrl_mult);
                    DrawableCompat.setTint(
                            backgroundCentroid,
                            MarketFormatUtils.resolveThemeColor(context, R.attr.backgroundPrimaryColor));

                    holder.fixedPropertySpinner.setPopupBackgroundDrawable(backgroundCentroid);
                } catch (Exception e) {

                }
            }

            // The lock and coin-margin checks below run even when no fixed-property options were
            // given, acting on whatever state the spinner already has.
            if ("T".equalsIgnoreCase(item.getLockFlag())) {
                holder.fixedPropertySpinner.setEnabled(false);
                holder.fixedPropertySpinner.setForegroundTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.full_transparent)));
                holder.fixedPropertySpinner.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.full_transparent)));
            }

            // Coin-margined markets hide the fixed-property spinner, as on buy rows.
            if (isCoinMarginMarket(marketType)) holder.fixedPropertySpinner.setVisibility(View.GONE);

            holder.feeLabel.setVisibility(View.GONE);

            holder.triggerPriceValue.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        String value = holder.triggerPriceValue.getText().toString();
                        if (listener != null) {
                            listener.onTriggerPriceChanged(item, value);
                        }
                        MarketFormatUtils.hideKeyboard(context, holder.triggerPriceValue);
                        return true;
                    }
                    return false;
                }
            });

            holder.triggerPriceValue.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (!hasFocus) {
                        String value = holder.triggerPriceValue.getText().toString();
                        if (listener != null) {
                            listener.onTriggerPriceChanged(item, value);
                        }
                    }
                }
            });

            holder.multValue.setText(String.valueOf(item.getMultiplier()));

            holder.multValue.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        String value = holder.multValue.getText().toString();
                        if (listener != null) {
                            listener.onMultChanged(item, value);
                        }
                        MarketFormatUtils.hideKeyboard(context, holder.multValue);
                        return true;
                    }
                    return false;
                }
            });

            holder.multValue.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (!hasFocus) {
                        String value = holder.multValue.getText().toString();
                        if (listener != null) {
                            listener.onMultChanged(item, value);
                        }
                    }
                }
            });

            // The stop-offset sign label opens its spinner, which on trailing buy rows lists
            // priceSignOptions.
            holder.stopOffsetSign.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    holder.stopOffsetSpinner.performClick();
                }
            });

            if (priceSignOptions != null) {

                ArrayAdapter<String> aa = new ArrayAdapter<>(
                        context,
                        R.layout.spinner_buy_total_main_item,
                        priceSignOptions);

                aa.setDropDownViewResource(R.layout.spinner_buy_total_rd_layout);

                holder.stopOffsetSpinner.setAdapter(aa);

                bindSummary(holder, item);

                holder.stopOffsetSpinner.setOnItemSelectedEvenIfUnchangedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        if (listener != null) {
                            listener.onStopOffsetSpinnerSelected(item, position);
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });

                try {
                    Drawable backgroundCentroid = context
                            .getResources()
                            .getDrawable(com.flask.colorpicker.R.drawable.abc_popup_background_mtrl_mult);
                    DrawableCompat.setTint(
                            backgroundCentroid,
                            MarketFormatUtils.resolveThemeColor(context, R.attr.backgroundPrimaryColor));

                    holder.stopOffsetSpinner.setPopupBackgroundDrawable(backgroundCentroid);
                } catch (Exception e) {

                }
            }

            // Stop offset edits are sent raw to onStopOffsetChanged on Done or on focus loss.
            holder.stopOffsetValue.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        String value = holder.stopOffsetValue.getText().toString();
                        if (listener != null) {
                            listener.onStopOffsetChanged(item, value);
                        }
                        MarketFormatUtils.hideKeyboard(context, holder.stopOffsetValue);
                        return true;
                    }
                    return false;
                }
            });

            holder.stopOffsetValue.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (!hasFocus) {
                        String value = holder.stopOffsetValue.getText().toString();
                        if (listener != null) {
                            listener.onStopOffsetChanged(item, value);
                        }
                    }
                }
            });

            holder.unitsValue.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        String value = holder.unitsValue.getText().toString();
                        if (listener != null) {
                            listener.onUnitsChanged(item, value);
                        }
                        MarketFormatUtils.hideKeyboard(context, holder.unitsValue);
                        return true;
                    }
                    return false;
                }
            });

            holder.unitsValue.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (!hasFocus) {
                        String value = holder.unitsValue.getText().toString();
                        if (listener != null) {
                            listener.onUnitsChanged(item, value);
                        }
                    }
                }
            });

            holder.unitsContainerView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    holder.unitsSpinner.performClick();
                }
            });

            // The total is written here, before bindPriceMode, so the refreshFee run from that
            // call replaces it when the holder is already stored.
            if (total == 0.0) holder.totalValue.setText("");
            else {
                if (Double.isNaN(total) || Double.isInfinite(total)) {
                    total = 0.0;
                }
                holder.totalValue.setText(
                        quantityFormat.format(MarketFormatUtils.toScaledBigDecimal(total)));
            }

            holder.totalValue.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        String value = holder.totalValue.getText().toString();
                        if (listener != null) {
                            listener.onTotalChanged(item, value);
                        }
                        MarketFormatUtils.hideKeyboard(context, holder.totalValue);
                        return true;
                    }
                    return false;
                }
            });

            holder.totalValue.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (!hasFocus) {
                        String value = holder.totalValue.getText().toString();
                        if (listener != null) {
                            listener.onTotalChanged(item, value);
                        }
                    }
                }
            });

            // As on buy rows, the total is display-only: the spinner is GONE, the container is not
            // clickable and the field is not focusable.
            holder.totalArrow.setVisibility(View.GONE);
            holder.totalSpinner.setVisibility(View.GONE);
            holder.totalContainerView.setClickable(false);
            holder.totalValue.setFocusable(false);

            if (position == items.size() - 1) {
                holder.removeOpButton.setVisibility(View.VISIBLE);

                holder.removeOpButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (listener != null) {
                            listener.onRemoveClicked(item);
                        }
                    }
                });
            }
            else {
                holder.removeOpButton.setVisibility(View.GONE);
            }

            bindPriceMode(holder, item);

            holder.changeDynButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        clearHolderFocus(holder);
                        listener.onChangeDynClicked(item);
                        bindPriceMode(holder, item);
                    }
                }
            });

            holder.triggerSign.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    holder.triggerSignSpinner.performClick();
                }
            });

            // The trigger sign spinner on trailing buy rows uses the full triggerSignOptions list.
            if (triggerSignOptions != null) {

                ArrayAdapter<String> aa = new ArrayAdapter<>(
                        context,
                        R.layout.spinner_buy_total_main_item,
                        triggerSignOptions);

                aa.setDropDownViewResource(R.layout.spinner_buy_total_rd_layout);

                holder.triggerSignSpinner.setAdapter(aa);

                bindSummary(holder, item);

                holder.triggerSignSpinner.setOnItemSelectedEvenIfUnchangedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        if (listener != null) {
                            listener.onTriggerSignSelected(item, position);
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });

                try {
                    Drawable backgroundCentroid = context
                            .getResources()
                            .getDrawable(com.flask.colorpicker.R.drawable.abc_popup_background_mtrl_mult);
                    DrawableCompat.setTint(
                            backgroundCentroid,
                            MarketFormatUtils.resolveThemeColor(context, R.attr.backgroundPrimaryColor));

                    holder.triggerSignSpinner.setPopupBackgroundDrawable(backgroundCentroid);
                } catch (Exception e) {

                }
            }

            // The trigger offset is wired in both price modes, as on trailing sell rows.
            holder.triggerOffsetValue.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        String value = holder.triggerOffsetValue.getText().toString();
                        if (listener != null) {
                            listener.onTriggerOffsetChanged(item, value);
                        }

                        MarketFormatUtils.hideKeyboard(context, holder.triggerOffsetValue);
                        return true;
                    }
                    return false;
                }
            });

            holder.triggerOffsetValue.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (!hasFocus) {
                        String value = holder.triggerOffsetValue.getText().toString();
                        if (listener != null) {
                            listener.onTriggerOffsetChanged(item, value);
                        }
                    }
                }
            });

            // Trailing buy rows hide the leverage and early-orders blocks.
            if (holder.leverageView != null) holder.leverageView.setVisibility(View.GONE);

            holder.earlyOrdersView.setVisibility(View.GONE);

            // The buy tip is formatted with 1.02 and joined with the fixed-units and total tip,
            // both at bind time, and the result is captured by the click handler.
            String buyTipInfo = "" + String
                    .format(context.getString(R.string.trading_bot_trailing_buy_tip), Double.valueOf(1.02));

            String fullTipInfo = buyTipInfo + context.getString(R.string.trading_bot_trailing_buy_fixed_units_total_tip);

            holder.infoView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showPopupTip(holder.infoView, fullTipInfo);
                }
            });

            if (allowCloseOption || isFuturesMarket(marketType)) {
                if (holder.closeView != null) {
                    holder.closeView.setVisibility(View.VISIBLE);

                    holder.closeView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            holder.closeValue.performClick();
                        }
                    });

                    boolean isChecked = item.isClose();
                    holder.closeValue.setChecked(isChecked);

                    holder.closeValue.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            if (listener != null) {
                                listener.onCloseChecked(item, isChecked);
                            }
                        }
                    });
                }
            }
            else {
                if (holder.closeView != null) holder.closeView.setVisibility(View.GONE);
            }

            if (holder.moveStopView != null) {
                holder.moveStopView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * True only for "FUT_COIN_M" in any case; every other value, including "FUTURES", gives false.
     * It calls equalsIgnoreCase on the argument, so unlike isFuturesMarket it needs a non-null
     * marketType.
     */
    private boolean isCoinMarginMarket(String marketType) {
        boolean result = false;

        if (marketType.equalsIgnoreCase("FUT_COIN_M"))
            result = true;
        else if (isFuturesMarket(marketType))
            result = false;

        return result;
    }

    /**
     * True for "FUTURES" or "FUT_COIN_M" in any case; null and every other value give false.
     */
    private boolean isFuturesMarket(String marketType) {
        boolean result = false;

        if ((marketType != null) &&
                (marketType.equalsIgnoreCase("FUTURES") ||
                 marketType.equalsIgnoreCase("FUT_COIN_M")))
            result = true;

        return result;
    }

    /**
     * Inflates the shared popup layout, puts the text into its info view and shows the window at
     * the anchor. A null anchor shows nothing. The popup is focusable and closes on outside
     * touches.
     */
    private void showPopupTip(View anchorView, String text) {
        if (anchorView != null) {
            PopupWindow popUp = new PopupWindow(context);
            LayoutInflater layoutInflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View popUpView = layoutInflater.inflate(R.layout.popup_content_rd, null);
            popUp.setContentView(popUpView);
            popUp.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
            popUp.setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
            popUp.setOutsideTouchable(true);
            popUp.setFocusable(true);

            TextView infoText = (TextView) popUpView.findViewById(butterknife.R.id.info);
            infoText.setText(text);

            popUp.setBackgroundDrawable(new BitmapDrawable());

            popUp.showAtLocation(anchorView, Gravity.CENTER, 0, POPUP_LOCATION_Y_OFFSET);

            popUp.showAsDropDown(anchorView);
        }
    }

    /**
     * Re-runs bindSummary on the holder stored for this item's position. The loop stops at the
     * first match that has a holder, and the index advances on every element so it stays equal to
     * the list position.
     */
    public void refreshSummary(RenteNixOperationItem item) {
        if (holders == null || items == null) return;

        int index = 0;

        for (RenteNixOperationItem opItem : (ArrayList<RenteNixOperationItem>)items) {
            if (opItem == item) {
                // If the matching position has no stored holder, the loop goes on; a later element
                // matches the same reference only if the item was added twice.
                OperationViewHolder holder = (OperationViewHolder)holders.get(index);

                if (holder != null) {
                    bindSummary(holder, item);
                    break;
                }
            }
            index ++;
        }
    }

    /**
     * Rewrites the detail title of a stop-loss or buy-stop row, putting the given stop price in
     * the slot the binds fill with the multiplier; 0.95 appears as "0.95". Other row types are
     * left unchanged, and the loop ends at the first reference match even when no holder is
     * stored.
     */
    public void refreshStopLossLabel(final RenteNixOperationItem item, double dynStopLossPrice) {
        if (holders == null || items == null) return;

        int index = 0;

        for (RenteNixOperationItem opItem : (ArrayList<RenteNixOperationItem>)items) {
            if (opItem == item) {

                OperationViewHolder holder = (OperationViewHolder)holders.get(index);

                if (holder instanceof StopLossViewHolder) {
                    StopLossViewHolder stopLossHolder = (StopLossViewHolder)holder;

                    stopLossHolder.detailLabel.setText(String.format(context.getString(R.string.trading_bot_stop_loss_detail_title),
                            context.getString(R.string.sell).toUpperCase(),
                            context.getString(R.string.bid).toUpperCase(), String.valueOf(dynStopLossPrice)));
                }
                else if (holder instanceof BuyStopViewHolder) {
                    BuyStopViewHolder buyStopHolder = (BuyStopViewHolder)holder;

                    buyStopHolder.detailLabel.setText(String.format(context.getString(R.string.trading_bot_stop_loss_detail_title),
                            context.getString(R.string.buy).toUpperCase(),
                            context.getString(R.string.ask).toUpperCase(), String.valueOf(dynStopLossPrice)));
                }
                break;
            }

            index ++;
        }
    }

    /**
     * Despite its name, rewrites the dynamic trigger offset field with the 0.## pattern, rounding
     * down, so a value of 1.257 reaching the formatter shows as "1.25". The stored holder is used
     * without a null check, so the row must have been bound.
     */
    public void refreshQuantity(final RenteNixOperationItem item) {
        if (holders == null || items == null) return;

        int index = 0;

        for (RenteNixOperationItem opItem : (ArrayList<RenteNixOperationItem>)items) {
            if (opItem == item) {

                OperationViewHolder holder = (OperationViewHolder)holders.get(index);

                // Only layouts that have a trigger offset field are written.
                if (holder.triggerOffsetValue != null) {
                    DecimalFormat formatter = (DecimalFormat)NumberFormat
                            .getNumberInstance(TradingConstants.LocaleConstants.US_LOCALE);

                    formatter.setRoundingMode(RoundingMode.DOWN);
                    formatter.applyPattern("0.##");

                    holder.triggerOffsetValue.setText(
                            formatter.format(MarketFormatUtils.toScaledBigDecimal(item.getDynTriggerPriceOffset())));
                }

                break;
            }

            index ++;
        }
    }

    /**
     * Despite its name, rewrites the dynamic price offset field with the same 0.## rounding down
     * as refreshQuantity. The row must have been bound, because the holder is not null-checked.
     */
    public void refreshAmountLabel(final RenteNixOperationItem item) {
        if (holders == null || items == null) return;

        int index = 0;

        for (RenteNixOperationItem opItem : (ArrayList<RenteNixOperationItem>)items) {
            if (opItem == item) {

                OperationViewHolder holder = (OperationViewHolder)holders.get(index);

                if (holder.priceOffsetValue != null) {
                    DecimalFormat formatter = (DecimalFormat)NumberFormat
                            .getNumberInstance(TradingConstants.LocaleConstants.US_LOCALE);

                    formatter.setRoundingMode(RoundingMode.DOWN);
                    formatter.applyPattern("0.##");

                    holder.priceOffsetValue.setText(
                            formatter.format(MarketFormatUtils.toScaledBigDecimal(item.getDynPriceOffset())));
                }

                break;
            }

            index ++;
        }
    }

    /**
     * Rewrites the total field from the item's total with MarketFormatUtils.formatFullAmount, or
     * clears it when the total is zero. bindPriceMode calls it for fixed-price rows.
     */
    public void refreshFee(final RenteNixOperationItem item) {
        if (holders == null || items == null) return;

        int index = 0;

        for (RenteNixOperationItem opItem : (ArrayList<RenteNixOperationItem>)items) {
            if (opItem == item) {
                OperationViewHolder holder = (OperationViewHolder)holders.get(index);

                // Stops at the first match whose holder has a total field; otherwise the loop goes
                // on without effect.
                if (holder != null && holder.totalValue != null) {
                    if (item.getTotal() == 0.0) holder.totalValue.setText("");
                    else {
                        String text = MarketFormatUtils.formatFullAmount(opItem.getTotal());
                        holder.totalValue.setText(text);
                    }
                    break;
                }
            }

            index ++;
        }
    }

    /**
     * Rewrites the units field as the sell and buy binds do, with formatByMagnitude against the
     * limit price, and clears it for zero units. Trailing rows are bound against the trigger
     * price, so for them this call passes a different second argument than their bind does.
     */
    public void refreshAmount(final RenteNixOperationItem item) {
        if (holders == null || items == null) return;

        int index = 0;

        for (RenteNixOperationItem opItem : (ArrayList<RenteNixOperationItem>)items) {
            if (opItem == item) {
                OperationViewHolder holder = (OperationViewHolder)holders.get(index);

                if (holder != null && holder.unitsValue != null) {
                    if (item.getUnits() == 0.0) holder.unitsValue.setText("");
                    else {
                        String formattedAmount = MarketFormatUtils.formatByMagnitude(opItem.getUnits(), opItem.getPrice(), false, 8);
                        holder.unitsValue.setText(formattedAmount);
                    }
                    break;
                }
            }

            index ++;
        }
    }

    /**
     * Rewrites the single trigger field and both range fields with priceFormat. The single and low
     * fields get the trigger price and the high field gets the top-range price. priceFormat forces
     * two decimals, so a trigger of 0.5 shows as "0.50" here but "0.5" after a full bind.
     */
    public void refreshPrices(final RenteNixOperationItem item) {
        if (holders == null || items == null) return;

        int index = 0;

        for (RenteNixOperationItem opItem : (ArrayList<RenteNixOperationItem>)items) {
            if (opItem == item) {
                OperationViewHolder holder = (OperationViewHolder)holders.get(index);

                if (holder != null) {
                    if (holder.triggerPriceValue != null) {
                        if (item.getPrice() == 0.0) holder.triggerPriceValue.setText("");
                        else {
                            holder.triggerPriceValue.setText(
                                    priceFormat.format(MarketFormatUtils.toScaledBigDecimal(opItem.getTriggerPrice())));
                        }
                    }

                    // Each of the three fields is written only when the holder has it.
                    if (holder.lowRangeTriggerPriceValue != null) {
                        if (item.getPrice() == 0.0) holder.lowRangeTriggerPriceValue.setText("");
                        else {
                            holder.lowRangeTriggerPriceValue.setText(
                                    priceFormat.format(MarketFormatUtils.toScaledBigDecimal(opItem.getTriggerPrice())));
                        }
                    }

                    if (holder.highRangeTriggerPriceValue != null) {
                        if (item.getPrice() == 0.0) holder.highRangeTriggerPriceValue.setText("");
                        else {
                            holder.highRangeTriggerPriceValue.setText(
                                    priceFormat.format(MarketFormatUtils.toScaledBigDecimal(opItem.getTopRangePrice())));
                        }
                    }
                    break;
                }
            }

            index ++;
        }
    }

    /**
     * Rewrites the sell percentage on sell and trailing sell rows with 0.## rounding down, so
     * 12.345 shows as "12.34". Other row types are left alone.
     */
    public void refreshPercentage(final RenteNixOperationItem item) {
        if (holders == null || items == null) return;

        int index = 0;

        for (RenteNixOperationItem opItem : (ArrayList<RenteNixOperationItem>)items) {
            if (opItem == item) {

                OperationViewHolder operationHolder = (OperationViewHolder)holders.get(index);

                // Sell holders are handled first, then trailing sell holders; the two classes are
                // checked separately because neither extends the other.
                if (operationHolder instanceof SellViewHolder) {
                    SellViewHolder holder = (SellViewHolder)operationHolder;

                    if (holder.unitsPercentageValue != null) {
                        DecimalFormat formatter = (DecimalFormat)NumberFormat
                                .getNumberInstance(TradingConstants.LocaleConstants.US_LOCALE);

                        formatter.setRoundingMode(RoundingMode.DOWN);
                        formatter.applyPattern("0.##");

                        double sellPercentage = item.getSellPercentage();

                        // A NaN percentage clears the field instead of showing the formatter's NaN
                        // text.
                        if (!Double.isNaN(sellPercentage)) {
                            holder.unitsPercentageValue.setText(formatter.format(sellPercentage));
                        }
                        else {
                            holder.unitsPercentageValue.setText("");
                        }
                    }
                }
                else if (operationHolder instanceof TrailingSellViewHolder) {
                    // The holder was already checked as a TrailingSellViewHolder, so this second
                    // lookup returns the same object.
                    TrailingSellViewHolder holder = (TrailingSellViewHolder)holders.get(index);

                    if (holder != null) {
                        if (holder.unitsPercentageValue != null) {
                            DecimalFormat formatter = (DecimalFormat)NumberFormat
                                    .getNumberInstance(TradingConstants.LocaleConstants.US_LOCALE);

                            formatter.setRoundingMode(RoundingMode.DOWN);
                            formatter.applyPattern("0.##");
                            holder.unitsPercentageValue.setText(formatter.format(MarketFormatUtils.toScaledBigDecimal(item.getSellPercentage())));
                        }
                    }
                }
                break;
            }

            index ++;
        }
    }

    /**
     * Despite its name, rewrites the stop offset field of trailing sell and trailing buy rows with
     * the 0.## pattern; 0.756 shows as "0.75". Other row types are left alone.
     */
    public void refreshTrailingUnits(final RenteNixOperationItem item) {
        if (holders == null || items == null) return;

        int index = 0;

        for (RenteNixOperationItem opItem : (ArrayList<RenteNixOperationItem>)items) {
            if (opItem == item) {

                OperationViewHolder holder = (OperationViewHolder)holders.get(index);

                if (holder instanceof TrailingSellViewHolder) {
                    DecimalFormat formatter = (DecimalFormat)NumberFormat
                            .getNumberInstance(TradingConstants.LocaleConstants.US_LOCALE);

                    formatter.setRoundingMode(RoundingMode.DOWN);
                    formatter.applyPattern("0.##");

                    ((TrailingSellViewHolder)holder).stopOffsetValue.setText(
                            formatter.format(MarketFormatUtils.toScaledBigDecimal(item.getStopOffset())));
                }
                else if (holder instanceof TrailingBuyViewHolder) {
                    DecimalFormat formatter = (DecimalFormat)NumberFormat
                            .getNumberInstance(TradingConstants.LocaleConstants.US_LOCALE);

                    formatter.setRoundingMode(RoundingMode.DOWN);
                    formatter.applyPattern("0.##");

                    ((TrailingBuyViewHolder)holder).stopOffsetValue.setText(
                            formatter.format(MarketFormatUtils.toScaledBigDecimal(item.getStopOffset())));
                }
                break;
            }

            index ++;
        }
    }

    /**
     * Despite its name, rewrites the amount label of every stored holder with the 0.00# pattern,
     * which keeps two or three decimals: 0.12345 shows as "0.123" here but "0.12345" after a bind,
     * which uses 0.00###. The row at position 0 shows the currency amount alone, and holders whose
     * position is past the end of the list are ignored.
     */
    public void refreshMultipliers() {
        if (holders != null && items != null) {

            // Returning before the loop leaves the contracts label that the coin-margined binds
            // set.
            if (isCoinMarginMarket(marketType)) return;

            DecimalFormat formatter = (DecimalFormat)NumberFormat
                    .getNumberInstance(TradingConstants.LocaleConstants.US_LOCALE);

            formatter.setRoundingMode(RoundingMode.DOWN);
            formatter.applyPattern("0.00#");

            // Iterates the stored holders rather than the items, so rows never bound are not
            // touched, and each key gives the position of that holder's item.
            for (Map.Entry<Integer, OperationViewHolder> entry : (Set<Map.Entry<Integer, OperationViewHolder>>)holders.entrySet()) {
                OperationViewHolder holder = entry.getValue();
                int index = (int)entry.getKey();

                if (!items.isEmpty()) {
                    if (index > 0 && index < items.size()) {
                        RenteNixOperationItem operationItem = (RenteNixOperationItem)items.get(index);

                        if (holder.amountValue != null) {
                            if (operationItem.getCurrencyAddedAmount() == 0.0) {
                                holder.amountValue.setText("(" + formatter.format(operationItem.getCurrencyAmount()) + ")");
                            }
                            else if (operationItem.getCurrencyAddedAmount() > 0.0) {
                                holder.amountValue.setText("(" + formatter.format(operationItem.getCurrencyAmount()) + " + " +
                                        formatter.format(operationItem.getCurrencyAddedAmount()) + ")");
                            }
                            else if (operationItem.getCurrencyAddedAmount() < 0.0) {
                                holder.amountValue.setText("(" + formatter.format(operationItem.getCurrencyAmount()) + " - " +
                                        formatter.format(Math.abs(operationItem.getCurrencyAddedAmount())) + ")");
                            }
                        }
                    }
                    else if (index == 0) {
                        RenteNixOperationItem operationItem = (RenteNixOperationItem)items.get(index);
                        holder.amountValue.setText("(" + formatter.format(operationItem.getCurrencyAmount()) + ")");
                    }
                }
            }
        }
    }

    /**
     * Sends the text of the focused field in this item's row to the listener, for callers that act
     * on the item while an edit is still open. The shared fields are tried first, then the
     * subclass-only ones. At most one view in a window has focus, so normally at most one callback
     * fires.
     */
    public void commitFocusedEdits(final RenteNixOperationItem item) {
        if (holders == null || items == null) return;

        int index = 0;

        for (RenteNixOperationItem opItem : (ArrayList<RenteNixOperationItem>)items) {
            if (opItem == item) {
                OperationViewHolder holder = (OperationViewHolder)holders.get(index);

                if (holder != null) {
                    // Each lambda runs only after commitIfFocused has confirmed that the listener
                    // is set.
                    commitIfFocused(holder.totalValue, value -> listener.onTotalChanged(item, value));
                    commitIfFocused(holder.multValue, value -> listener.onMultChanged(item, value));
                    commitIfFocused(holder.triggerPriceValue, value -> listener.onTriggerPriceChanged(item, value));
                    commitIfFocused(holder.unitsValue, value -> listener.onUnitsChanged(item, value));
                    commitIfFocused(holder.priceValue, value -> listener.onPriceValueChanged(item, value));
                    commitIfFocused(holder.lowRangeTriggerPriceValue, value -> listener.onTriggerPriceChanged(item, value));
                    commitIfFocused(holder.highRangeTriggerPriceValue, value -> listener.onHighRangeChanged(item, value));
                    commitIfFocused(holder.triggerOffsetValue, value -> listener.onTriggerOffsetChanged(item, value));
                    commitIfFocused(holder.priceOffsetValue, value -> listener.onPriceOffsetChanged(item, value));

                    // The units percentage exists only on sell holders and the stop offset only on
                    // trailing holders, so they are checked through the holder's class.
                    if (holder instanceof SellViewHolder) {
                        commitIfFocused(((SellViewHolder) holder).unitsPercentageValue, value -> listener.onUnitsPercentageChanged(item, value));
                    }
                    if (holder instanceof TrailingSellViewHolder) {
                        commitIfFocused(((TrailingSellViewHolder) holder).unitsPercentageValue, value -> listener.onUnitsPercentageChanged(item, value));
                        commitIfFocused(((TrailingSellViewHolder) holder).stopOffsetValue, value -> listener.onStopOffsetChanged(item, value));
                    }
                    if (holder instanceof TrailingBuyViewHolder) {
                        commitIfFocused(((TrailingBuyViewHolder) holder).stopOffsetValue, value -> listener.onStopOffsetChanged(item, value));
                    }
                }
                break;
            }

            index ++;
        }
    }

    /**
     * Sends a focused field's text to the listener and closes the keyboard.
     */
    private void commitIfFocused(EditText editText, java.util.function.Consumer<String> send) {
        // Views a layout lacks are null and skipped. Focus stays on the field, so when it later
        // loses focus its own handler can send the same text again.
        if (editText != null && editText.hasFocus() && listener != null) {
            send.accept(editText.getText().toString());
            MarketFormatUtils.hideKeyboard(context, editText);
        }
    }

    /**
     * Writes one balance into the balance label of every stored holder whose position is still in
     * the list. Fiat markets, as MarketFormatUtils.isFiatCurrency decides, get exactly two
     * decimals and others two to six; the binds test the "$" symbol instead. A non-fiat 3.14159
     * shows as "(3.14159", then the symbol, then ")".
     */
    public void refreshBalanceLabels(final double amount) {
        if (holders == null || items == null) return;

        DecimalFormat formatter = (DecimalFormat)NumberFormat
                .getNumberInstance(TradingConstants.LocaleConstants.US_LOCALE);

        formatter.setRoundingMode(RoundingMode.DOWN);

        for (Map.Entry<Integer, OperationViewHolder> entry : (Set<Map.Entry<Integer, OperationViewHolder>>)holders.entrySet()) {
            OperationViewHolder holder = entry.getValue();
            int index = (int)entry.getKey();

            if (index >= 0 && index < items.size()) {
                RenteNixOperationItem operationItem = (RenteNixOperationItem)items.get(index);

                if (holder.currentMarketBalance != null) {
                    // A null trading market falls back to the two-to-six-decimal pattern.
                    if ((operationItem.getTradingMarket() != null) && MarketFormatUtils.isFiatCurrency(operationItem.getTradingMarket())) formatter.applyPattern("0.00");
                    else formatter.applyPattern("0.00####");

                    String symbol = operationItem.getMarketSymbol();
                    holder.currentMarketBalance.setText("(" + formatter.format(amount) + symbol + ")");
                }
            }
        }
    }

    /**
     * Clears focus from the shared edit fields. Each one that had focus fires its focus-lost
     * handler and so sends its text to the listener. Fields that exist only on subclasses, such as
     * the stop offset and units percentage, are not cleared here.
     */
    public void clearHolderFocus(OperationViewHolder holder) {
        if (holder.triggerPriceValue != null) holder.triggerPriceValue.clearFocus();
        if (holder.priceValue != null) holder.priceValue.clearFocus();
        if (holder.unitsValue != null) holder.unitsValue.clearFocus();
        if (holder.totalValue != null) holder.totalValue.clearFocus();
        if (holder.multValue != null) holder.multValue.clearFocus();
        if (holder.triggerOffsetValue != null) holder.triggerOffsetValue.clearFocus();
        if (holder.priceOffsetValue != null) holder.priceOffsetValue.clearFocus();
    }

    /**
     * Rewrites the row's main price field. Stop-loss and buy-stop rows show the limit price in
     * their trigger field, and other rows update the limit price field with priceFormat. Trailing
     * rows show the trigger price with plain String.valueOf, so 2.0 appears as "2.0". Only the
     * non-trailing branches clear the field for a zero limit price.
     */
    public void refreshPrice(final RenteNixOperationItem item) {
        if (holders == null || items == null) return;

        int index = 0;

        for (RenteNixOperationItem opItem : (ArrayList<RenteNixOperationItem>)items) {
            if (opItem == item) {

                OperationViewHolder holder = (OperationViewHolder)holders.get(index);

                if (holder != null) {
                    // The stop and trailing holder classes are matched first; only other holders
                    // reach the generic limit-price field.
                    if (holder instanceof StopLossViewHolder) {
                        StopLossViewHolder stopLossHolder = (StopLossViewHolder) holder;

                        if (item.getPrice() == 0.0) stopLossHolder.triggerPriceValue.setText("");
                        else {
                            stopLossHolder.triggerPriceValue.setText(
                                    priceFormat.format(MarketFormatUtils.toScaledBigDecimal(opItem.getPrice())));
                        }
                    }
                    else if (holder instanceof BuyStopViewHolder) {
                        BuyStopViewHolder buyStopHolder = (BuyStopViewHolder)holder;
                        if (item.getPrice() == 0.0) buyStopHolder.triggerPriceValue.setText("");
                        else {
                            buyStopHolder.triggerPriceValue.setText(
                                    priceFormat.format(MarketFormatUtils.toScaledBigDecimal(opItem.getPrice())));
                        }
                    }
                    else if (holder instanceof TrailingSellViewHolder) {
                        TrailingSellViewHolder trailingSellHolder = (TrailingSellViewHolder)holder;
                        trailingSellHolder.triggerPriceValue.setText(String.valueOf(item.getTriggerPrice()));
                    }
                    else if (holder instanceof TrailingBuyViewHolder) {
                        TrailingBuyViewHolder trailingBuyHolder = (TrailingBuyViewHolder)holder;
                        trailingBuyHolder.triggerPriceValue.setText(String.valueOf(item.getTriggerPrice()));
                    }
                    else if (holder.priceValue != null) {
                        if (item.getPrice() == 0.0) holder.priceValue.setText("");
                        else {
                            holder.priceValue.setText(
                                    priceFormat.format(MarketFormatUtils.toScaledBigDecimal(item.getPrice())));
                        }
                    }
                    break;
                }
            }

            index ++;
        }
    }

    /**
     * Shows a popup below the row's dynamic-price info icon, with buy text for operation type 0,
     * sell text for type 1 and an empty message for any other type.
     */
    public void showTypeInfo(OperationViewHolder holder,
                             RenteNixOperationItem item) {
        if (holder != null) {
            String message;

            switch (item.getOperationType()) {
                case 0:
                    message = context.getString(R.string.dyn_op_type_buy_info);
                    break;
                case 1:
                    message = context.getString(R.string.dyn_op_type_sell_info);
                    break;
                default:
                    message = "";
                    break;
            }

            PopupWindow popUp = new PopupWindow(context);
            LayoutInflater layoutInflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View popUpView = layoutInflater.inflate(R.layout.popup_content_rd, null);
            popUp.setContentView(popUpView);
            popUp.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
            popUp.setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
            popUp.setOutsideTouchable(true);
            popUp.setFocusable(true);

            TextView infoText = (TextView) popUpView.findViewById(butterknife.R.id.info);
            infoText.setText(message);

            popUp.setBackgroundDrawable(new BitmapDrawable());
            popUp.showAsDropDown(holder.dynPriceInfo);
        }
    }

    /**
     * Holds every view any operation layout may contain. Each view is looked up by id once, in the
     * constructor, and stays null when a layout lacks it, which is why most bind and refresh code
     * checks for null first.
     */
    public static abstract class OperationViewHolder extends RecyclerView.ViewHolder {
        public View operationView;
        public View leftView;
        public TextView titleLabel;
        public TextView titleLabel2;
        public Spinner comparatorSignSpinner;
        public View unitsContainerView;
        public ImageView unitsArrow;
        public CustomSelectableSpinner unitsSpinner;
        public View totalContainerView;
        public ImageView totalArrow;
        public CustomSelectableSpinner totalSpinner;
        public TextView feeLabel;
        public EditText unitsValue;
        public View pricesView;
        public EditText triggerPriceValue;
        public View totalView;
        public EditText priceValue;
        public EditText totalValue;
        public View rangeTriggerPricesView;
        public EditText lowRangeTriggerPriceValue;
        public EditText highRangeTriggerPriceValue;
        public TextView amountValue;
        public TextView currentMarketBalance;
        public View multView;
        public EditText multValue;
        public ImageView removeOpButton;
        public TextView triggerTip;
        public View dynPricesView;
        public TextView triggerSign;
        public CustomSelectableSpinner triggerSignSpinner;
        public EditText triggerOffsetValue;
        public TextView priceSign;
        public CustomSelectableSpinner priceSignSpinner;
        public EditText priceOffsetValue;
        public CustomSelectableSpinner stopOffsetSpinner;
        public TextView stopOffsetSign;
        public View leverageView;
        public CustomSelectableSpinner leverageSpinner;
        public TextView leverageValue;
        public View dynInfoView;
        public TextView refPriceLabel;
        public ImageView dynPriceInfo;
        public TextView changeDynButton;
        public View infoView;
        public View closeView;
        public AppCompatCheckBox closeValue;
        public View moveStopView;
        public AppCompatCheckBox moveStopValue;

        /**
         * Runs findViewById once per view for every holder type, so each layout needs only the ids
         * it uses.
         */
        public OperationViewHolder(View view) {
            super(view);

            operationView = view.findViewById(R.id.opView);
            leftView = view.findViewById(R.id.opLeftView);
            titleLabel = (TextView)view.findViewById(R.id.opTitleLabel);
            titleLabel2 = (TextView)view.findViewById(R.id.opTitleLabel2);
            comparatorSignSpinner = (Spinner)view.findViewById(R.id.comparatorSignSpinner);
            unitsContainerView = view.findViewById(R.id.opUnitsContainerView);
            unitsArrow = (ImageView)view.findViewById(R.id.opUnitsArrow);
            unitsSpinner = (CustomSelectableSpinner)view.findViewById(R.id.opUnitsSpinner);
            totalContainerView = view.findViewById(R.id.opTotalContainerView);
            totalArrow = (ImageView)view.findViewById(R.id.opTotalArrow);
            totalSpinner = (CustomSelectableSpinner)view.findViewById(R.id.opTotalSpinner);
            feeLabel = (TextView)view.findViewById(R.id.opFeeLabel);
            unitsValue = (EditText)view.findViewById(R.id.opUnitsValue);
            pricesView = view.findViewById(R.id.opPricesView);
            triggerPriceValue = (EditText)view.findViewById(R.id.opTriggerPriceValue);
            totalView = view.findViewById(R.id.opTotalView);
            priceValue = (EditText)view.findViewById(R.id.opPriceValue);
            totalValue = (EditText)view.findViewById(R.id.opTotalValue);
            rangeTriggerPricesView = view.findViewById(R.id.opRangeTriggerPricesView);
            lowRangeTriggerPriceValue = (EditText)view.findViewById(R.id.opLowRangeTriggerPriceValue);
            highRangeTriggerPriceValue = (EditText)view.findViewById(R.id.opHighRangeTriggerPriceValue);
            amountValue = (TextView)view.findViewById(R.id.opAmountValue);
            currentMarketBalance = (TextView)view.findViewById(R.id.opCurrentMarketBalance);
            multView = view.findViewById(R.id.opMultView);
            multValue = (EditText)view.findViewById(R.id.opMultValue);
            removeOpButton = (ImageView)view.findViewById(R.id.removeOpButton);
            triggerTip = (TextView)view.findViewById(R.id.triggerTip);
            dynPricesView = view.findViewById(R.id.opDynPricesView);
            triggerSign = (TextView)view.findViewById(R.id.opTriggerSign);
            triggerSignSpinner = (CustomSelectableSpinner)view.findViewById(R.id.opTriggerSignSpinner);
            triggerOffsetValue = (EditText)view.findViewById(R.id.opTriggerOffsetValue);
            priceSign = (TextView)view.findViewById(R.id.opPriceSign);
            priceSignSpinner = (CustomSelectableSpinner)view.findViewById(R.id.opPriceSignSpinner);
            priceOffsetValue = (EditText)view.findViewById(R.id.opPriceOffsetValue);
            stopOffsetSpinner = (CustomSelectableSpinner)view.findViewById(R.id.opStopOffsetSpinner);
            stopOffsetSign = (TextView)view.findViewById(R.id.opStopOffsetSign);
            leverageView = view.findViewById(R.id.leverageView);
            leverageSpinner = (CustomSelectableSpinner)view.findViewById(R.id.leverageSpinner);
            leverageValue = (TextView)view.findViewById(R.id.leverageValue);
            dynInfoView = view.findViewById(R.id.dynInfoView);
            refPriceLabel = (TextView)view.findViewById(R.id.refPriceLabel);
            dynPriceInfo = (ImageView)view.findViewById(R.id.dynPriceInfo);
            changeDynButton = (TextView)view.findViewById(R.id.changeDynButton);
            infoView = view.findViewById(R.id.infoView);
            closeView = view.findViewById(R.id.closeView);
            closeValue = (AppCompatCheckBox)view.findViewById(R.id.closeValue);
            moveStopView = view.findViewById(R.id.moveStopView);
            moveStopValue = (AppCompatCheckBox)view.findViewById(R.id.moveStopValue);
        }
    }

    /**
     * Adds the fixed-property spinner of buy rows; the buy bind checks it for null before use.
     */
    public static class BuyViewHolder extends OperationViewHolder {

        public Spinner fixedPropertySpinner;

        public BuyViewHolder(View view) {
            super(view);

            fixedPropertySpinner = (Spinner)view.findViewById(R.id.fixedPropertySpinner);
        }

    }

    /**
     * Adds the detail and recommended-value labels that bindStopLossItem fills and
     * refreshStopLossLabel rewrites.
     */
    public static class StopLossViewHolder extends OperationViewHolder {

        public TextView detailLabel;
        public TextView recommendedMultLabel;

        public StopLossViewHolder(View view) {
            super(view);

            detailLabel = (TextView)view.findViewById(R.id.opDetailLabel);
            recommendedMultLabel = (TextView)view.findViewById(R.id.recommendedMult);
        }
    }

    /**
     * Same fields as StopLossViewHolder, kept as a separate class so instanceof checks can pick
     * the buy and ask wording.
     */
    public static class BuyStopViewHolder extends OperationViewHolder {

        public TextView detailLabel;
        public TextView recommendedMultLabel;

        public BuyStopViewHolder(View view) {
            super(view);

            detailLabel = (TextView)view.findViewById(R.id.opDetailLabel);
            recommendedMultLabel = (TextView)view.findViewById(R.id.recommendedMult);
        }
    }

    /**
     * Adds the stop offset field and the sell-percentage controls. trailingMultView is looked up
     * with the same id as the base multView, so both point to the same view.
     */
    public static class TrailingSellViewHolder extends OperationViewHolder {

        public EditText stopOffsetValue;
        public ViewGroup unitsPercentageView;
        public EditText unitsPercentageValue;
        public View sellPercentageTypeSpinnerView;
        public ImageView sellPercentageTypeInfo;
        public Spinner sellPercentageTypeSpinner;
        public View trailingMultView;
        public View earlyOrdersView;
        public Spinner earlyOrdersSpinner;

        public TrailingSellViewHolder(View view) {
            super(view);

            stopOffsetValue = (EditText)view.findViewById(R.id.opStopOffsetValue);
            unitsPercentageView = (ViewGroup)view.findViewById(R.id.opUnitsPercentageView);
            unitsPercentageValue = (EditText)view.findViewById(R.id.opUnitsPercentageValue);
            sellPercentageTypeSpinnerView = view.findViewById(R.id.sellPercentageTypeSpinnerView);
            sellPercentageTypeInfo = (ImageView)view.findViewById(R.id.sellPercentageTypeInfo);
            sellPercentageTypeSpinner = (Spinner)view.findViewById(R.id.sellPercentageTypeSpinner);
            trailingMultView = view.findViewById(R.id.opMultView);
            earlyOrdersView = view.findViewById(R.id.earlyOrdersView);
            earlyOrdersSpinner = (Spinner)view.findViewById(R.id.earlyOrdersSpinner);
        }
    }

    /**
     * Adds the stop offset field, fixed-property spinner and early-orders views.
     * trailingTriggerTip uses the same id as the base triggerTip.
     */
    public static class TrailingBuyViewHolder extends OperationViewHolder {

        public EditText stopOffsetValue;
        public Spinner fixedPropertySpinner;
        public View trailingMultView;
        public View earlyOrdersView;
        public Spinner earlyOrdersSpinner;
        public TextView trailingTriggerTip;

        public TrailingBuyViewHolder(View view) {
            super(view);

            stopOffsetValue = (EditText)view.findViewById(R.id.opStopOffsetValue);
            fixedPropertySpinner = (Spinner)view.findViewById(R.id.fixedPropertySpinner);
            trailingMultView = view.findViewById(R.id.opMultView);
            earlyOrdersView = view.findViewById(R.id.earlyOrdersView);
            earlyOrdersSpinner = (Spinner)view.findViewById(R.id.earlyOrdersSpinner);
            trailingTriggerTip = (TextView)view.findViewById(R.id.triggerTip);
        }
    }

    /**
     * Adds the units percentage field and the percentage-type controls that trailing sell rows
     * also have. The two classes share no parent below OperationViewHolder, so code serving both
     * checks each type.
     */
    public static class SellViewHolder extends OperationViewHolder {

        public ViewGroup unitsPercentageView;
        public EditText unitsPercentageValue;
        public View sellPercentageTypeSpinnerView;
        public ImageView sellPercentageTypeInfo;
        public Spinner sellPercentageTypeSpinner;

        public SellViewHolder(View view) {
            super(view);

            unitsPercentageView = (ViewGroup)view.findViewById(R.id.opUnitsPercentageView);
            unitsPercentageValue = (EditText)view.findViewById(R.id.opUnitsPercentageValue);
            sellPercentageTypeSpinnerView = view.findViewById(R.id.sellPercentageTypeSpinnerView);
            sellPercentageTypeInfo = (ImageView)view.findViewById(R.id.sellPercentageTypeInfo);
            sellPercentageTypeSpinner = (Spinner)view.findViewById(R.id.sellPercentageTypeSpinner);
        }
    }

    /**
     * Callbacks for every change made in a row. Text callbacks receive the field's raw text,
     * unparsed and possibly empty. Selection callbacks receive the spinner position, which indexes
     * the option list that spinner shows.
     */
    public interface OperationListener {
        void onComparatorSelected(RenteNixOperationItem item, int position);
        void onSellPercentageTypeSelected(RenteNixOperationItem item, int position);
        void onTriggerOffsetChanged(RenteNixOperationItem item, String value);
        void onTotalSelected(RenteNixOperationItem item, int position);
        void onPriceOffsetChanged(RenteNixOperationItem item, String value);
        void onFixedPropertySelected(RenteNixOperationItem item, int position);
        /**
         * Reports only the high RANGE field; the low field reports through onTriggerPriceChanged.
         */
        void onHighRangeChanged(RenteNixOperationItem item, String value);
        void onUnitsChanged(RenteNixOperationItem item, String value);
        void onStopOffsetChanged(RenteNixOperationItem item, String value);
        void onMultChanged(RenteNixOperationItem item, String value);
        /**
         * Sent from the last row's remove button. The adapter does not drop the item on click;
         * removal happens through removeItem.
         */
        void onRemoveClicked(RenteNixOperationItem item);
        void onTriggerPriceChanged(RenteNixOperationItem item, String value);
        void onTotalChanged(RenteNixOperationItem item, String value);
        void onCloseChecked(RenteNixOperationItem item, boolean isChecked);
        void onPriceSignSelected(RenteNixOperationItem item, int position);
        void onMoveStopChecked(RenteNixOperationItem item, boolean isChecked);
        void onUnitsPercentageChanged(RenteNixOperationItem item, String value);
        /**
         * For sell and buy rows the position indexes a two-entry list, 0 for the first label and 1
         * for the last. Other rows pass a position in their full list.
         */
        void onTriggerSignSelected(RenteNixOperationItem item, int position);
        void onStopOffsetSpinnerSelected(RenteNixOperationItem item, int position);
        /**
         * Called after the row's fields have lost focus and before bindPriceMode redraws the row
         * from the item. The panels switch only if the item's mode has changed by the time this
         * returns.
         */
        void onChangeDynClicked(RenteNixOperationItem item);
        void onUnitsSelected(RenteNixOperationItem item, int position);
        void onPriceValueChanged(RenteNixOperationItem item, String value);
    }

    /**
     * At most eight decimals, with no forced zeros.
     */
    private static final String QUANTITY_FORMAT = "0.########";
    /**
     * Two forced decimals, and up to eight in all.
     */
    private static final String LOW_PRICE_FORMAT = "0.00######";
    /**
     * Vertical offset, in pixels, that showPopupTip passes to showAtLocation.
     */
    private static final int POPUP_LOCATION_Y_OFFSET = 200;
}
