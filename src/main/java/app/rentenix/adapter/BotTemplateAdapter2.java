/*
 * Drives a RecyclerView of bot template operations, each a BotTemplateOperationItem whose
 * operation type (0 to 5) picks one of six row layouts and holder classes. getItemViewType gives
 * every position its own cached view type ending in the position's three digits,
 * onCreateViewHolder reads the position back to pick the layout, and onBindViewHolder dispatches
 * to a per-type bind method and records the holder in the holders map under its position. The bind
 * methods fill each row's spinners and edit fields and route user edits and selections to the
 * single OperationListener as raw text or a spinner index, leaving parsing and model updates to
 * it. The public update methods find an item by reference in items, fetch its holder from holders
 * and rewrite its text, so they reach only rows that have been bound. addItem and removeItem move
 * the remove button so that it stays on the last row.
 */
package app.rentenix.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvelio.forbittrex.R;
import com.zalvelio.forbittrex.modules.bots.domain.model.BotTemplateOperationItem;
import com.zalvelio.forbittrex.modules.utils.widget.CustomSelectableSpinner;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

import app.util.MarketFormatUtils;
import app.util.TradingConstants.LocaleConstants;

public class BotTemplateAdapter2 extends RecyclerView.Adapter
{
    /**
     * Operation items in display order; a row's position is its index here, and the lookup methods
     * find an item in this list by reference, not by equals.
     */
    private ArrayList items;
    /**
     * Maps a position (boxed Integer) to the holder last bound there by onBindViewHolder; the
     * public update and save methods reach the on-screen views through it, and removeItem drops
     * the entry for the removed position.
     */
    private HashMap holders;
    /**
     * Maps a position to the view type handed out for it by getItemViewType, so repeated calls for
     * one position return the same type until removeItem deletes the entry.
     */
    private HashMap viewTypes;
    private boolean enabled;
    /**
     * Price formatter in US locale; the constructor makes it truncate and show two to eight
     * decimals, so 1.5 prints as 1.50 and 0.123456789 as 0.12345678.
     */
    DecimalFormat priceFormat = (DecimalFormat) NumberFormat.getNumberInstance(LocaleConstants.US_LOCALE);
    /**
     * Amount formatter, set in the constructor to truncate to at most eight decimals without
     * trailing zeros, so 2.0 prints as 2 and 0.123456789 as 0.12345678.
     */
    private DecimalFormat amountFormat;
    /**
     * Receiver of every row event; each callback site checks it for null, so events raised before
     * setListener is called are dropped.
     */
    private OperationListener listener;
    /**
     * addItem sets this and clears removing, removeItem does the reverse, so together they record
     * which of the two ran last.
     */
    private boolean inserting = false;
    private boolean removing = false;
    /**
     * Comparator symbol labels for the comparator spinner; bind code selects index 0 for an item
     * whose symbol is "<=" and index 1 otherwise, so index 0 must hold the "<=" entry.
     */
    private ArrayList comparatorSymbols;
    /**
     * Total labels for buy rows: the trigger spinner offers only the first and last entries, the
     * price spinner all of them; when not null it needs at least one entry, since get(0) is read.
     */
    private ArrayList buyTotals;
    /**
     * Total labels for sell rows, used the same way as buyTotals: first and last entry on the
     * trigger spinner, the full list on the price spinner, and at least one entry when not null.
     */
    private ArrayList  sellTotals;
    /**
     * Option labels for spinners; trailing sell rows put them on the stop offset spinner, while
     * trailing buy and stop loss rows put them on the trigger spinner.
     */
    private ArrayList trailingOptions;
    /**
     * Option labels for spinners; trailing sell and buy stop rows put them on the trigger spinner,
     * trailing buy rows on the stop offset spinner.
     */
    private ArrayList stopOptions;
    private ArrayList fixedOptions;
    /**
     * Used to build spinner adapters, load the popup drawable, resolve the theme colour and hide
     * the keyboard.
     */
    private Context context;

    /**
     * Stores the option lists by reference, without copying, so bind code reads whatever they hold
     * at bind time; any list may be null, which makes the bind methods skip the matching spinner
     * setup.
     */
    public BotTemplateAdapter2(Context context, ArrayList comparatorSymbols, ArrayList buyTotals, ArrayList sellTotals, ArrayList trailingOptions, ArrayList stopOptions, ArrayList fixedOptions, boolean enabled)
    {
        this.context = context;
        items = new ArrayList();
        amountFormat = (DecimalFormat) NumberFormat.getNumberInstance(LocaleConstants.US_LOCALE);
        // DOWN truncates toward zero instead of rounding, so 0.999999999 shows as 0.99999999
        // rather than 1.
        amountFormat.setRoundingMode(RoundingMode.DOWN);
        amountFormat.applyPattern("0.########");

        priceFormat.setRoundingMode(RoundingMode.DOWN);
        priceFormat.applyPattern("0.00######");

        items = new ArrayList();
        this.comparatorSymbols = comparatorSymbols;
        this.buyTotals = buyTotals;
        this.sellTotals = sellTotals;

        this.trailingOptions = trailingOptions;
        this.stopOptions = stopOptions;
        this.fixedOptions = fixedOptions;

        this.enabled = enabled;
        // Both maps start empty and fill lazily: viewTypes from getItemViewType, holders from
        // onBindViewHolder.
        holders = new HashMap();
        viewTypes = new HashMap();
    }

    /**
     * Holds the views shared by all six operation rows, looked up by id in the inflated row; a
     * layout that lacks an id leaves the field null, which is why bindPriceFields checks each of
     * its views before writing. Subclasses add the views of their own layout.
     */
    public abstract static class OperationViewHolder extends RecyclerView.ViewHolder
    {
        public View operationView;
        public View leftView;
        public TextView titleLabel;
        public TextView titleLabel2;
        public Spinner comparatorSpinner;

        public View unitsContainer;
        public ImageView unitsArrow;
        public CustomSelectableSpinner unitsSpinner;

        public View totalContainer;
        public ImageView totalArrow;
        public CustomSelectableSpinner totalSpinner;

        public TextView feeLabel;
        public EditText unitsValue;

        public View pricesView;

        public EditText triggerPriceValue;
        public View totalView;

        public EditText priceValue;
        public EditText totalValue;

        public TextView amountValue;

        public TextView marketBalanceLabel;
        public View multView;

        public EditText multValue;
        public ImageView removeButton;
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

        /**
         * Runs every lookup once when the holder is created, so each bind reuses the references
         * instead of searching the view tree again.
         */
        public OperationViewHolder(View itemView) {
            super(itemView);
            operationView = itemView.findViewById(R.id.opView);
            leftView = itemView.findViewById(R.id.opLeftView);
            titleLabel = (TextView) itemView.findViewById(R.id.opTitleLabel);
            titleLabel2 = (TextView) itemView.findViewById(R.id.opTitleLabel2);
            comparatorSpinner = (Spinner) itemView.findViewById(R.id.comparatorSignSpinner);

            unitsContainer = itemView.findViewById(R.id.opUnitsContainerView);
            unitsArrow = (ImageView) itemView.findViewById(R.id.opUnitsArrow);
            unitsSpinner = (CustomSelectableSpinner) itemView.findViewById(R.id.opUnitsSpinner);

            totalContainer = itemView.findViewById(R.id.opTotalContainerView);
            totalArrow = (ImageView) itemView.findViewById(R.id.opTotalArrow);
            totalSpinner = (CustomSelectableSpinner) itemView.findViewById(R.id.opTotalSpinner);

            feeLabel = (TextView) itemView.findViewById(R.id.opFeeLabel);
            unitsValue = (EditText) itemView.findViewById(R.id.opUnitsValue);
            pricesView = itemView.findViewById(R.id.opPricesView);

            triggerPriceValue = (EditText) itemView.findViewById(R.id.opTriggerPriceValue);
            totalView = itemView.findViewById(R.id.opTotalView);

            priceValue = (EditText) itemView.findViewById(R.id.opPriceValue);
            totalValue = (EditText) itemView.findViewById(R.id.opTotalValue);

            amountValue = (TextView) itemView.findViewById(R.id.opAmountValue);

            marketBalanceLabel = (TextView) itemView.findViewById(R.id.opCurrentMarketBalance);
            multView = itemView.findViewById(R.id.opMultView);

            multValue = (EditText) itemView.findViewById(R.id.opMultValue);
            removeButton = (ImageView) itemView.findViewById(R.id.removeOpButton);
            triggerTip = (TextView) itemView.findViewById(R.id.triggerTip);

            dynPricesView = itemView.findViewById(R.id.opDynPricesView);
            triggerSign = (TextView) itemView.findViewById(R.id.opTriggerSign);
            triggerSignSpinner = (CustomSelectableSpinner) itemView.findViewById(R.id.opTriggerSignSpinner);

            triggerOffsetValue = (EditText) itemView.findViewById(R.id.opTriggerOffsetValue);
            priceSign = (TextView) itemView.findViewById(R.id.opPriceSign);
            priceSignSpinner = (CustomSelectableSpinner) itemView.findViewById(R.id.opPriceSignSpinner);

            priceOffsetValue = (EditText) itemView.findViewById(R.id.opPriceOffsetValue);
            stopOffsetSpinner = (CustomSelectableSpinner) itemView.findViewById(R.id.opStopOffsetSpinner);
            stopOffsetSign = (TextView) itemView.findViewById(R.id.opStopOffsetSign);

            leverageView = itemView.findViewById(R.id.leverageView);
            leverageSpinner = (CustomSelectableSpinner) itemView.findViewById(R.id.leverageSpinner);
            leverageValue = (TextView) itemView.findViewById(R.id.leverageValue);

            dynInfoView = itemView.findViewById(R.id.dynInfoView);
            refPriceLabel = (TextView) itemView.findViewById(R.id.refPriceLabel);
            dynPriceInfo = (ImageView) itemView.findViewById(R.id.dynPriceInfo);

            changeDynButton = (TextView) itemView.findViewById(R.id.changeDynButton);
            infoView = itemView.findViewById(R.id.infoView);
        }
    }

    /**
     * Holder for the sell row (type 1), adding the percentage-of-units field and the percentage
     * type spinner with its info icon.
     */
    public static class SellViewHolder extends OperationViewHolder
    {
        public EditText unitsPercentageValue;
        public View percentageTypeView;
        public Spinner percentageTypeSpinner;
        public ImageView percentageTypeInfo;

        public SellViewHolder(View itemView) {
            super(itemView);
            unitsPercentageValue = (EditText) itemView.findViewById(R.id.opUnitsPercentageValue);

            percentageTypeView = itemView.findViewById(R.id.sellPercentageTypeSpinnerView);
            percentageTypeInfo = (ImageView) itemView.findViewById(R.id.sellPercentageTypeInfo);
            percentageTypeSpinner = (Spinner) itemView.findViewById(R.id.sellPercentageTypeSpinner);
        }
    }

    /**
     * Holder for the trailing buy row (type 5); multView2 and triggerTipLabel look up the same ids
     * as the base multView and triggerTip, so each pair refers to the same view.
     */
    public static class TrailingBuyViewHolder extends OperationViewHolder
    {
        public EditText stopOffsetValue;
        public Spinner fixedPropertySpinner;
        public View multView2;
        public View earlyOrdersView;
        public Spinner earlyOrdersSpinner;
        public TextView triggerTipLabel;

        public TrailingBuyViewHolder(View itemView) {
            super(itemView);

            stopOffsetValue = (EditText) itemView.findViewById(R.id.opStopOffsetValue);
            fixedPropertySpinner = (Spinner) itemView.findViewById(R.id.fixedPropertySpinner);
            multView2 = itemView.findViewById(R.id.opMultView);
            earlyOrdersView = itemView.findViewById(R.id.earlyOrdersView);
            earlyOrdersSpinner = (Spinner) itemView.findViewById(R.id.earlyOrdersSpinner);
            triggerTipLabel = (TextView) itemView.findViewById(R.id.triggerTip);
        }
    }

    /**
     * Holder for the plain buy row (type 0), which needs only the shared views.
     */
    public static class BuyViewHolder extends OperationViewHolder
    {
        public BuyViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Holder for the trailing sell row (type 4), adding the stop offset field and the sell
     * percentage views; multView2 repeats the base multView lookup and so refers to the same view.
     */
    public static class TrailingSellViewHolder extends OperationViewHolder
    {
        public EditText stopOffsetValue;
        public EditText unitsPercentageValue;
        public View  percentageTypeView;
        public Spinner percentageTypeSpinner;
        public ImageView percentageTypeInfo;
        public View multView2;
        public View earlyOrdersView;
        public Spinner earlyOrdersSpinner;

        public TrailingSellViewHolder(View itemView) {
            super(itemView);

            stopOffsetValue = (EditText) itemView.findViewById(R.id.opStopOffsetValue);
            unitsPercentageValue = (EditText) itemView.findViewById(R.id.opUnitsPercentageValue);
            percentageTypeView = itemView.findViewById(R.id.sellPercentageTypeSpinnerView);
            percentageTypeInfo = (ImageView) itemView.findViewById(R.id.sellPercentageTypeInfo);
            percentageTypeSpinner = (Spinner) itemView.findViewById(R.id.sellPercentageTypeSpinner);
            multView2 = itemView.findViewById(R.id.opMultView);
            earlyOrdersView = itemView.findViewById(R.id.earlyOrdersView);
            earlyOrdersSpinner = (Spinner) itemView.findViewById(R.id.earlyOrdersSpinner);
        }
    }

    /**
     * Holder for the stop loss row (type 2), adding a detail label and a recommended multiplier
     * label.
     */
    public static class StopLossViewHolder extends OperationViewHolder
    {
        public TextView detailLabel;
        public TextView recommendedMult;

        public StopLossViewHolder(View itemView) {
            super(itemView);

            detailLabel = (TextView) itemView.findViewById(R.id.opDetailLabel);
            recommendedMult = (TextView) itemView.findViewById(R.id.recommendedMult);
        }
    }

    /**
     * Holder for the buy stop row (type 3), with the same extra labels as the stop loss holder.
     */
    public static class BuyStopViewHolder extends OperationViewHolder
    {
        public TextView detailLabel;
        public TextView recommendedMult;

        public BuyStopViewHolder(View itemView) {
            super(itemView);

            detailLabel = (TextView) itemView.findViewById(R.id.opDetailLabel);
            recommendedMult = (TextView) itemView.findViewById(R.id.recommendedMult);
        }
    }

    /**
     * Builds the holder for one position: since the view type carries the position, the item there
     * decides the layout and holder class rather than a fixed type code.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        OperationViewHolder holder = null;

        // the last three digits of the view type hold the item position
        int realViewType = viewType % 1000;
        // For a view type of 4521007, 4521007 % 1000 is 7, so the row is built for items.get(7);
        // this recovers the position only while positions stay below 1000.
        BotTemplateOperationItem item = (BotTemplateOperationItem)items.get(realViewType);

        // Type codes: 0 buy, 1 sell, 2 stop loss, 3 buy stop, 4 trailing sell, 5 trailing buy; any
        // other code leaves holder null.
        switch (item.getOperationType())
        {
            case 0: {
                // Rows are inflated with attachToRoot false because RecyclerView attaches item
                // views itself.
                View buyView = LayoutInflater.from(parent.getContext()).inflate(R.layout.new_bot_template_buy_item_rd_row, parent, false);
                holder = new BuyViewHolder(buyView);
                break;
            }
            case 1: {
                View sellView = LayoutInflater.from(parent.getContext()).inflate(R.layout.new_bot_template_sell_item_rd_row, parent, false);
                holder = new SellViewHolder(sellView);
                break;
            }
            case 4: {
                View sellTrailingView = LayoutInflater.from(parent.getContext()).inflate(R.layout.new_bot_template_trailing_sell_item_rd_row, parent, false);
                holder = new TrailingSellViewHolder(sellTrailingView);
                break;
            }
            case 2: {
                View sellStopView = LayoutInflater.from(parent.getContext()).inflate(R.layout.new_bot_template_stoploss_item_rd_row, parent, false);
                holder = new StopLossViewHolder(sellStopView);
                break;
            }
            case 3: {
                View buyStopView = LayoutInflater.from(parent.getContext()).inflate(R.layout.new_bot_template_buystop_item_rd_row, parent, false);
                holder = new BuyStopViewHolder(buyStopView);
                break;
            }
            case 5:{
                View buyTrailingView = LayoutInflater.from(parent.getContext()).inflate(R.layout.new_bot_template_trailing_buy_item_rd_row, parent, false);
                holder = new TrailingBuyViewHolder(buyTrailingView);
            }
            default:
                break;
        }

        return holder;
    }

    /**
     * Fills a sell row: title from the 1-based position, comparator spinner, the two sign spinners
     * with their tap-through labels, the two offset fields and the remove button; every control
     * reports back through listener with this item.
     */
    private void bindSellItem(SellViewHolder holder, final BotTemplateOperationItem item, int position)
    {
        if (item != null)
        {
            // Titles are 1-based: position 0 reads OP1, position 2 reads OP3.
            String title = "OP" + (position + 1);
            holder.titleLabel.setText(title);

            if (comparatorSymbols != null)
            {
                // The adapter is rebuilt on each bind from the current comparatorSymbols list.
                ArrayAdapter adapter = new ArrayAdapter<>(context, R.layout.spinner_comparator_symbol_main_item, comparatorSymbols);
                adapter.setDropDownViewResource(R.layout.spinner_comparator_symbol_rd_layout);
                holder.comparatorSpinner.setAdapter(adapter);

                String comp = item.getComparatorSymbol();

                // Only "<=" (in any letter case) maps to index 0; every other symbol, including an
                // unknown one, selects index 1.
                if (comp.equalsIgnoreCase("<="))
                    holder.comparatorSpinner.setSelection(0);
                else
                    holder.comparatorSpinner.setSelection(1);

                // The index passed on is the position in comparatorSymbols, not the symbol text.
                holder.comparatorSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                        if (listener != null) {
                            listener.onComparatorSelected(item, i);
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {

                    }
                });

                // Tints the popup background with the theme's primary background colour; if the
                // drawable or attribute cannot be resolved the exception is swallowed and the
                // spinner keeps its default popup.
                try {
                    Drawable popupDrawable = context.getResources().getDrawable(com.flask.colorpicker.R.drawable.abc_popup_background_mtrl_mult);
                    int color = MarketFormatUtils.resolveThemeColor(context, R.attr.backgroundPrimaryColor);
                    Drawable newDrawable = popupDrawable;
                    DrawableCompat.setTint(newDrawable, color);
                    holder.comparatorSpinner.setPopupBackgroundDrawable(newDrawable);
                } catch (Exception e) {
                }
            }

            if (sellTotals != null) {
                // The trigger spinner offers just two choices, the first and last entries of
                // sellTotals: [A, B, C] shows as [A, C], and a one-entry list shows its entry
                // twice.
                ArrayList totalsArray = new ArrayList();
                totalsArray.add(sellTotals.get(0));
                totalsArray.add(sellTotals.get(sellTotals.size() - 1));

                ArrayAdapter adapter = new ArrayAdapter<>(context, R.layout.spinner_buy_total_main_item, totalsArray);
                adapter.setDropDownViewResource(R.layout.spinner_buy_total_rd_layout);

                holder.triggerSignSpinner.setAdapter(adapter);
                // Writes the item's signs and offsets after the adapter is set; it runs again
                // after each later spinner setup in this bind, writing the same values.
                bindPriceFields(holder, item);

                holder.triggerSignSpinner.setOnItemSelectedEvenIfUnchangedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                        if (listener != null) {
                            // Maps the two-entry index back to the full list: 0 gives the first
                            // total, 1 the last. The label is rewritten only while a listener is
                            // set, and onUnitsSelected receives the two-entry index, not an index
                            // into sellTotals.
                            String value = (String) sellTotals.get(0);
                            if (i > 0)
                                value = (String) sellTotals.get(sellTotals.size()-1);

                            holder.triggerSign.setText(value);
                            listener.onUnitsSelected(item, i);
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {

                    }
                });

                try {
                    Drawable popupDrawable = context.getResources().getDrawable(com.flask.colorpicker.R.drawable.abc_popup_background_mtrl_mult);
                    int color = MarketFormatUtils.resolveThemeColor(context, R.attr.backgroundPrimaryColor);
                    Drawable newDrawable = popupDrawable;
                    DrawableCompat.setTint(newDrawable, color);
                    holder.triggerSignSpinner.setPopupBackgroundDrawable(newDrawable);
                } catch (Exception e) {
                }
            }

            // Tapping the sign label forwards the click to its spinner, so the spinner's choices
            // open from the label.
            holder.triggerSign.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    holder.triggerSignSpinner.performClick();
                }
            });

            holder.priceSign.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    holder.priceSignSpinner.performClick();
                }
            });

            if (sellTotals != null) {
                // The price spinner lists all of sellTotals, so onTotalSelected gets an index into
                // the full list.
                ArrayAdapter adapter = new ArrayAdapter<>(context, R.layout.spinner_buy_total_main_item, sellTotals);
                adapter.setDropDownViewResource(R.layout.spinner_buy_total_rd_layout);

                holder.priceSignSpinner.setAdapter(adapter);
                bindPriceFields(holder, item);

                holder.priceSignSpinner.setOnItemSelectedEvenIfUnchangedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                        if (listener != null) {
                            listener.onTotalSelected(item, i);
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {

                    }
                });

                try {
                    Drawable popupDrawable = context.getResources().getDrawable(com.flask.colorpicker.R.drawable.abc_popup_background_mtrl_mult);
                    int color = MarketFormatUtils.resolveThemeColor(context, R.attr.backgroundPrimaryColor);
                    Drawable newDrawable = popupDrawable;
                    DrawableCompat.setTint(newDrawable, color);
                    holder.priceSignSpinner.setPopupBackgroundDrawable(newDrawable);
                } catch (Exception e) {
                }
            }

            // The trigger offset is committed on the IME Done action and again whenever the field
            // loses focus, each time as unparsed text; returning true consumes Done, while false
            // leaves other actions to default handling.
            holder.triggerOffsetValue.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                    if (i == EditorInfo.IME_ACTION_DONE) {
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

            // Focus loss covers edits left without pressing Done, for example by moving to another
            // field.
            holder.triggerOffsetValue.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean b) {
                    if (!b) {
                        String value = holder.triggerOffsetValue.getText().toString();
                        if (listener != null) {
                            listener.onTriggerOffsetChanged(item, value);
                        }
                    }
                }
            });

            // Same commit rules as the trigger offset field, reported through
            // onPriceOffsetChanged.
            holder.priceOffsetValue.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                    if (i == EditorInfo.IME_ACTION_DONE) {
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
                public void onFocusChange(View view, boolean b) {
                    if (!b) {
                        String value = holder.priceOffsetValue.getText().toString();
                        if (listener != null) {
                            listener.onPriceOffsetChanged(item, value);
                        }
                    }
                }
            });

            SellViewHolder sellHolder = holder;

            // Only the row at the last index shows a remove button, so the UI removes operations
            // from the end only; addItem and removeItem move the button when the last row changes.
            if (position == items.size() - 1) {
                sellHolder.removeButton.setVisibility(View.VISIBLE);

                sellHolder.removeButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (listener != null)
                        {
                            listener.onRemoveClicked(item);
                        }
                    }
                });
            }
            else {
                // GONE must be set explicitly because this holder may earlier have been bound
                // while its position was the last one.
                sellHolder.removeButton.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Fills a trailing sell row: multiplier and stop offset fields, a stop offset spinner fed by
     * trailingOptions, a trigger spinner fed by stopOptions, the trigger offset field and the
     * remove button. Multiplier edits are reported through onUnitsChanged.
     */
    private void bindTrailingSellItem(TrailingSellViewHolder holder, final BotTemplateOperationItem item, int position)
    {
        if (item != null)
        {
            double stopOffset = item.getStopOffset();
            String title = "OP" + (position + 1);
            holder.titleLabel.setText(title);

            // String.valueOf writes the raw double, so 1.5 shows as 1.5 and 2 as 2.0;
            // updateStopOffsetText later rewrites the field with at most two decimals, where 2
            // shows as 2.
            holder.stopOffsetValue.setText(String.valueOf(stopOffset));
            holder.multValue.setText(String.valueOf(item.getMultiplier()));

            // The multiplier is committed on Done and on focus loss like the offset fields, but
            // through onUnitsChanged.
            holder.multValue.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                    if (i == EditorInfo.IME_ACTION_DONE) {
                        String value = holder.multValue.getText().toString();
                        if (listener != null) {
                            listener.onUnitsChanged(item, value);
                        }

                        MarketFormatUtils.hideKeyboard(context, holder.multValue);
                        return true;
                    }

                    return false;
                }
            });

            holder.multValue.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean b) {
                    if (!b) {
                        String value = holder.multValue.getText().toString();
                        if (listener != null) {
                            listener.onUnitsChanged(item, value);
                        }
                    }
                }
            });

            holder.stopOffsetSign.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    holder.stopOffsetSpinner.performClick();
                }
            });

            if (trailingOptions != null)
            {
                ArrayAdapter adapter = new ArrayAdapter<>(context, R.layout.spinner_buy_total_main_item, trailingOptions);
                adapter.setDropDownViewResource(R.layout.spinner_buy_total_rd_layout);

                // A choice on the stop offset spinner is reported as an index through
                // onStopOffsetSelected, while typed stop offsets go through onStopOffsetChanged.
                holder.stopOffsetSpinner.setAdapter(adapter);
                bindPriceFields(holder, item);

                holder.stopOffsetSpinner.setOnItemSelectedEvenIfUnchangedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                        if (listener != null) {
                            listener.onStopOffsetSelected(item, i);
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {

                    }
                });

                try {
                    Drawable popupDrawable = context.getResources().getDrawable(com.flask.colorpicker.R.drawable.abc_popup_background_mtrl_mult);
                    int color = MarketFormatUtils.resolveThemeColor(context, R.attr.backgroundPrimaryColor);
                    Drawable newDrawable = popupDrawable;
                    DrawableCompat.setTint(newDrawable, color);
                    holder.stopOffsetSpinner.setPopupBackgroundDrawable(newDrawable);
                } catch (Exception e) {
                }
            }

            holder.stopOffsetValue.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                    if (i == EditorInfo.IME_ACTION_DONE) {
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
                public void onFocusChange(View view, boolean b) {
                    if (!b) {
                        String value = holder.stopOffsetValue.getText().toString();
                        if (listener != null) {
                            listener.onStopOffsetChanged(item, value);
                        }
                    }
                }
            });

            holder.triggerSign.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    holder.triggerSignSpinner.performClick();
                }
            });

            if (stopOptions != null)
            {
                ArrayAdapter adapter = new ArrayAdapter<>(context, R.layout.spinner_buy_total_main_item, stopOptions);
                adapter.setDropDownViewResource(R.layout.spinner_buy_total_rd_layout);

                // Here the trigger spinner takes the whole stopOptions list and passes the raw
                // index to onUnitsSelected; unlike the sell row, the sign label is not rewritten
                // on selection.
                holder.triggerSignSpinner.setAdapter(adapter);
                bindPriceFields(holder, item);

                holder.triggerSignSpinner.setOnItemSelectedEvenIfUnchangedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                        if (listener != null) {
                            listener.onUnitsSelected(item, i);
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {

                    }
                });

                try {
                    Drawable popupDrawable = context.getResources().getDrawable(com.flask.colorpicker.R.drawable.abc_popup_background_mtrl_mult);
                    int color = MarketFormatUtils.resolveThemeColor(context, R.attr.backgroundPrimaryColor);
                    Drawable newDrawable = popupDrawable;
                    DrawableCompat.setTint(newDrawable, color);
                    holder.triggerSignSpinner.setPopupBackgroundDrawable(newDrawable);
                } catch (Exception e) {
                }
            }

            holder.triggerOffsetValue.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                    if (i == EditorInfo.IME_ACTION_DONE) {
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
                public void onFocusChange(View view, boolean b) {
                    if (!b) {
                        String value = holder.triggerOffsetValue.getText().toString();
                        if (listener != null) {
                            listener.onTriggerOffsetChanged(item, value);
                        }
                    }
                }
            });

            // The early orders block is hidden on every bind of this row.
            holder.earlyOrdersView.setVisibility(View.GONE);

            if (position == items.size() - 1) {
                holder.removeButton.setVisibility(View.VISIBLE);

                holder.removeButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (listener != null)
                        {
                            listener.onRemoveClicked(item);
                        }
                    }
                });
            }
            else {
                holder.removeButton.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Follows the same steps as bindTrailingSellItem with the two option lists swapped:
     * stopOptions feed the stop offset spinner and trailingOptions the trigger spinner.
     */
    private void bindTrailingBuyItem(TrailingBuyViewHolder holder, final BotTemplateOperationItem item, int position)
    {
        if (item != null)
        {
            double stopOffset = item.getStopOffset();
            String title = "OP" + (position + 1);
            holder.titleLabel.setText(title);

            holder.stopOffsetValue.setText(String.valueOf(stopOffset));
            holder.multValue.setText(String.valueOf(item.getMultiplier()));

            holder.multValue.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                    if (i == EditorInfo.IME_ACTION_DONE) {
                        String value = holder.multValue.getText().toString();
                        if (listener != null) {
                            listener.onUnitsChanged(item, value);
                        }

                        MarketFormatUtils.hideKeyboard(context, holder.multValue);
                        return true;
                    }

                    return false;
                }
            });

            holder.multValue.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean b) {
                    if (!b) {
                        String value = holder.multValue.getText().toString();
                        if (listener != null) {
                            listener.onUnitsChanged(item, value);
                        }
                    }
                }
            });

            holder.stopOffsetSign.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    holder.stopOffsetSpinner.performClick();
                }
            });

            if (stopOptions != null)
            {
                ArrayAdapter adapter = new ArrayAdapter<>(context, R.layout.spinner_buy_total_main_item, stopOptions);
                adapter.setDropDownViewResource(R.layout.spinner_buy_total_rd_layout);

                holder.stopOffsetSpinner.setAdapter(adapter);
                bindPriceFields(holder, item);

                holder.stopOffsetSpinner.setOnItemSelectedEvenIfUnchangedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                        if (listener != null) {
                            listener.onStopOffsetSelected(item, i);
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {

                    }
                });

                try {
                    Drawable popupDrawable = context.getResources().getDrawable(com.flask.colorpicker.R.drawable.abc_popup_background_mtrl_mult);
                    int color = MarketFormatUtils.resolveThemeColor(context, R.attr.backgroundPrimaryColor);
                    Drawable newDrawable = popupDrawable;
                    DrawableCompat.setTint(newDrawable, color);
                    holder.stopOffsetSpinner.setPopupBackgroundDrawable(newDrawable);
                } catch (Exception e) {
                }
            }

            holder.stopOffsetValue.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                    if (i == EditorInfo.IME_ACTION_DONE) {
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
                public void onFocusChange(View view, boolean b) {
                    if (!b) {
                        String value = holder.stopOffsetValue.getText().toString();
                        if (listener != null) {
                            listener.onStopOffsetChanged(item, value);
                        }
                    }
                }
            });

            holder.triggerSign.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    holder.triggerSignSpinner.performClick();
                }
            });

            if (trailingOptions != null)
            {
                ArrayAdapter adapter = new ArrayAdapter<>(context, R.layout.spinner_buy_total_main_item, trailingOptions);
                adapter.setDropDownViewResource(R.layout.spinner_buy_total_rd_layout);

                holder.triggerSignSpinner.setAdapter(adapter);
                bindPriceFields(holder, item);

                holder.triggerSignSpinner.setOnItemSelectedEvenIfUnchangedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                        if (listener != null) {
                            listener.onUnitsSelected(item, i);
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {

                    }
                });

                try {
                    Drawable popupDrawable = context.getResources().getDrawable(com.flask.colorpicker.R.drawable.abc_popup_background_mtrl_mult);
                    int color = MarketFormatUtils.resolveThemeColor(context, R.attr.backgroundPrimaryColor);
                    Drawable newDrawable = popupDrawable;
                    DrawableCompat.setTint(newDrawable, color);
                    holder.triggerSignSpinner.setPopupBackgroundDrawable(newDrawable);
                } catch (Exception e) {
                }
            }

            holder.triggerOffsetValue.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                    if (i == EditorInfo.IME_ACTION_DONE) {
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
                public void onFocusChange(View view, boolean b) {
                    if (!b) {
                        String value = holder.triggerOffsetValue.getText().toString();
                        if (listener != null) {
                            listener.onTriggerOffsetChanged(item, value);
                        }
                    }
                }
            });

            // As in the trailing sell row, the early orders block stays hidden.
            holder.earlyOrdersView.setVisibility(View.GONE);

            if (position == items.size() - 1) {
                holder.removeButton.setVisibility(View.VISIBLE);

                holder.removeButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (listener != null)
                        {
                            listener.onRemoveClicked(item);
                        }
                    }
                });
            }
            else {
                holder.removeButton.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Same steps as bindSellItem, with both sign spinners fed from buyTotals and buy totals shown
     * on the trigger label.
     */
    private void bindBuyItem(BuyViewHolder holder, final BotTemplateOperationItem item, int position)
    {
        if (item != null)
        {
            String title = "OP" + (position + 1);
            holder.titleLabel.setText(title);

            if (comparatorSymbols != null)
            {
                ArrayAdapter adapter = new ArrayAdapter<>(context, R.layout.spinner_comparator_symbol_main_item, comparatorSymbols);
                adapter.setDropDownViewResource(R.layout.spinner_comparator_symbol_rd_layout);
                holder.comparatorSpinner.setAdapter(adapter);

                String comp = item.getComparatorSymbol();

                if (comp.equalsIgnoreCase("<="))
                    holder.comparatorSpinner.setSelection(0);
                else
                    holder.comparatorSpinner.setSelection(1);

                holder.comparatorSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                        if (listener != null) {
                            listener.onComparatorSelected(item, i);
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {

                    }
                });

                try {
                    Drawable popupDrawable = context.getResources().getDrawable(com.flask.colorpicker.R.drawable.abc_popup_background_mtrl_mult);
                    int color = MarketFormatUtils.resolveThemeColor(context, R.attr.backgroundPrimaryColor);
                    Drawable newDrawable = popupDrawable;
                    DrawableCompat.setTint(newDrawable, color);
                    holder.comparatorSpinner.setPopupBackgroundDrawable(newDrawable);
                } catch (Exception e) {
                }
            }

            holder.triggerSign.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    holder.triggerSignSpinner.performClick();
                }
            });

            if (buyTotals != null) {
                // Two-entry choice again: buyTotals [A, B] shows as [A, B], while [A, B, C] shows
                // as [A, C].
                ArrayList totalsArray = new ArrayList();
                totalsArray.add(buyTotals.get(0));
                totalsArray.add(buyTotals.get(buyTotals.size() - 1));

                ArrayAdapter adapter = new ArrayAdapter<>(context, R.layout.spinner_buy_total_main_item, totalsArray);
                adapter.setDropDownViewResource(R.layout.spinner_buy_total_rd_layout);

                holder.triggerSignSpinner.setAdapter(adapter);
                bindPriceFields(holder, item);

                holder.triggerSignSpinner.setOnItemSelectedEvenIfUnchangedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                        if (listener != null) {
                            // Index 0 shows the first buy total and any higher index the last one,
                            // before the two-entry index is passed on.
                            String value = (String) buyTotals.get(0);
                            if (i > 0)
                                value = (String) buyTotals.get(buyTotals.size()-1);

                            holder.triggerSign.setText(value);
                            listener.onUnitsSelected(item, i);
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {

                    }
                });

                try {
                    Drawable popupDrawable = context.getResources().getDrawable(com.flask.colorpicker.R.drawable.abc_popup_background_mtrl_mult);
                    int color = MarketFormatUtils.resolveThemeColor(context, R.attr.backgroundPrimaryColor);
                    Drawable newDrawable = popupDrawable;
                    DrawableCompat.setTint(newDrawable, color);
                    holder.triggerSignSpinner.setPopupBackgroundDrawable(newDrawable);
                } catch (Exception e) {
                }
            }

            holder.priceSign.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    holder.priceSignSpinner.performClick();
                }
            });

            if (buyTotals != null) {
                // All buy totals are offered here, so the index sent to onTotalSelected addresses
                // buyTotals directly.
                ArrayAdapter adapter = new ArrayAdapter<>(context, R.layout.spinner_buy_total_main_item, buyTotals);
                adapter.setDropDownViewResource(R.layout.spinner_buy_total_rd_layout);

                holder.priceSignSpinner.setAdapter(adapter);
                bindPriceFields(holder, item);

                holder.priceSignSpinner.setOnItemSelectedEvenIfUnchangedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                        if (listener != null) {
                            listener.onTotalSelected(item, i);
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {

                    }
                });

                try {
                    Drawable popupDrawable = context.getResources().getDrawable(com.flask.colorpicker.R.drawable.abc_popup_background_mtrl_mult);
                    int color = MarketFormatUtils.resolveThemeColor(context, R.attr.backgroundPrimaryColor);
                    Drawable newDrawable = popupDrawable;
                    DrawableCompat.setTint(newDrawable, color);
                    holder.priceSignSpinner.setPopupBackgroundDrawable(newDrawable);
                } catch (Exception e) {
                }
            }

            holder.triggerOffsetValue.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                    if (i == EditorInfo.IME_ACTION_DONE) {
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
                public void onFocusChange(View view, boolean b) {
                    if (!b) {
                        String value = holder.triggerOffsetValue.getText().toString();
                        if (listener != null) {
                            listener.onTriggerOffsetChanged(item, value);
                        }
                    }
                }
            });

            holder.priceOffsetValue.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                    if (i == EditorInfo.IME_ACTION_DONE) {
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
                public void onFocusChange(View view, boolean b) {
                    if (!b) {
                        String value = holder.priceOffsetValue.getText().toString();
                        if (listener != null) {
                            listener.onPriceOffsetChanged(item, value);
                        }
                    }
                }
            });

            if (position == items.size() - 1) {
                holder.removeButton.setVisibility(View.VISIBLE);

                holder.removeButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (listener != null)
                        {
                            listener.onRemoveClicked(item);
                        }
                    }
                });
            }
            else {
                holder.removeButton.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Fills a stop loss row with a multiplier field, a trigger spinner fed by trailingOptions, the
     * trigger offset field and the remove button; no price spinner or price offset listener is
     * wired, so those views, when present, are only written by bindPriceFields.
     */
    private void bindStopLossItem(StopLossViewHolder holder, final BotTemplateOperationItem item, int position)
    {
        if (item != null)
        {
            String title = "OP" + (position + 1);
            holder.titleLabel.setText(title);

            // The multiplier is shown as a raw double, so 3 appears as 3.0.
            holder.multValue.setText(String.valueOf(item.getMultiplier()));

            holder.multValue.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                    if (i == EditorInfo.IME_ACTION_DONE) {
                        String value = holder.multValue.getText().toString();
                        if (listener != null) {
                            listener.onUnitsChanged(item, value);
                        }

                        MarketFormatUtils.hideKeyboard(context, holder.multValue);
                        return true;
                    }

                    return false;
                }
            });

            holder.multValue.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean b) {
                    if (!b) {
                        String value = holder.multValue.getText().toString();
                        if (listener != null) {
                            listener.onUnitsChanged(item, value);
                        }
                    }
                }
            });

            holder.triggerSign.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    holder.triggerSignSpinner.performClick();
                }
            });

            if (trailingOptions != null)
            {
                ArrayAdapter adapter = new ArrayAdapter<>(context, R.layout.spinner_buy_total_main_item, trailingOptions);
                adapter.setDropDownViewResource(R.layout.spinner_buy_total_rd_layout);

                holder.triggerSignSpinner.setAdapter(adapter);
                bindPriceFields(holder, item);

                holder.triggerSignSpinner.setOnItemSelectedEvenIfUnchangedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                        if (listener != null) {
                            // The index refers to trailingOptions here and to stopOptions in the
                            // buy stop row, though both go to onUnitsSelected.
                            listener.onUnitsSelected(item, i);
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {

                    }
                });

                try {
                    Drawable popupDrawable = context.getResources().getDrawable(com.flask.colorpicker.R.drawable.abc_popup_background_mtrl_mult);
                    int color = MarketFormatUtils.resolveThemeColor(context, R.attr.backgroundPrimaryColor);
                    Drawable newDrawable = popupDrawable;
                    DrawableCompat.setTint(newDrawable, color);
                    holder.triggerSignSpinner.setPopupBackgroundDrawable(newDrawable);
                } catch (Exception e) {
                }
            }

            holder.triggerOffsetValue.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                    if (i == EditorInfo.IME_ACTION_DONE) {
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
                public void onFocusChange(View view, boolean b) {
                    if (!b) {
                        String value = holder.triggerOffsetValue.getText().toString();
                        if (listener != null) {
                            listener.onTriggerOffsetChanged(item, value);
                        }
                    }
                }
            });

            if (position == items.size() - 1) {
                holder.removeButton.setVisibility(View.VISIBLE);

                holder.removeButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (listener != null)
                        {
                            listener.onRemoveClicked(item);
                        }
                    }
                });
            }
            else {
                holder.removeButton.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Same steps as bindStopLossItem except that the trigger spinner is fed by stopOptions.
     */
    private void bindBuyStopItem(BuyStopViewHolder holder, final BotTemplateOperationItem item, int position)
    {
        if (item != null) {
            String title = "OP" + (position + 1);
            holder.titleLabel.setText(title);

            holder.multValue.setText(String.valueOf(item.getMultiplier()));

            holder.multValue.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                    if (i == EditorInfo.IME_ACTION_DONE) {
                        String value = holder.multValue.getText().toString();
                        if (listener != null) {
                            listener.onUnitsChanged(item, value);
                        }

                        MarketFormatUtils.hideKeyboard(context, holder.multValue);
                        return true;
                    }

                    return false;
                }
            });

            holder.multValue.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean b) {
                    if (!b) {
                        String value = holder.multValue.getText().toString();
                        if (listener != null) {
                            listener.onUnitsChanged(item, value);
                        }
                    }
                }
            });

            holder.triggerSign.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    holder.triggerSignSpinner.performClick();
                }
            });

            if (stopOptions != null)
            {
                ArrayAdapter adapter = new ArrayAdapter<>(context, R.layout.spinner_buy_total_main_item, stopOptions);
                adapter.setDropDownViewResource(R.layout.spinner_buy_total_rd_layout);

                holder.triggerSignSpinner.setAdapter(adapter);
                bindPriceFields(holder, item);

                holder.triggerSignSpinner.setOnItemSelectedEvenIfUnchangedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                        if (listener != null) {
                            listener.onUnitsSelected(item, i);
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {

                    }
                });

                try {
                    Drawable popupDrawable = context.getResources().getDrawable(com.flask.colorpicker.R.drawable.abc_popup_background_mtrl_mult);
                    int color = MarketFormatUtils.resolveThemeColor(context, R.attr.backgroundPrimaryColor);
                    Drawable newDrawable = popupDrawable;
                    DrawableCompat.setTint(newDrawable, color);
                    holder.triggerSignSpinner.setPopupBackgroundDrawable(newDrawable);
                } catch (Exception e) {
                }
            }

            holder.triggerOffsetValue.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                    if (i == EditorInfo.IME_ACTION_DONE) {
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
                public void onFocusChange(View view, boolean b) {
                    if (!b) {
                        String value = holder.triggerOffsetValue.getText().toString();
                        if (listener != null) {
                            listener.onTriggerOffsetChanged(item, value);
                        }
                    }
                }
            });

            if (position == items.size() - 1) {
                holder.removeButton.setVisibility(View.VISIBLE);

                holder.removeButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (listener != null)
                        {
                            listener.onRemoveClicked(item);
                        }
                    }
                });
            }
            else {
                holder.removeButton.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Copies the item's dynamic signs and offsets into whichever of the four views the layout has,
     * each null-checked. Offsets use String.valueOf, so 0.5 shows as 0.5 and 1 as 1.0, unlike the
     * two-decimal text written by the update methods.
     */
    private void bindPriceFields(OperationViewHolder holder, BotTemplateOperationItem item)
    {
        if (holder.triggerSign != null)
            holder.triggerSign.setText(item.getDynTriggerPriceSign());

        if (holder.priceSign != null)
            holder.priceSign.setText(item.getDynPriceSign());

        if (holder.triggerOffsetValue != null)
            holder.triggerOffsetValue.setText(String.valueOf(item.getDynTriggerPriceOffset()));

        if (holder.priceOffsetValue != null)
            holder.priceOffsetValue.setText(String.valueOf(item.getDynPriceOffset()));
    }

    /**
     * Shows or hides the remove button outside a full bind; when shown, a click reports opItem, so
     * the caller must pass the item now at the holder's position. When hidden, any earlier click
     * listener stays attached but a GONE view cannot be tapped.
     */
    private void bindRemoveButton(final OperationViewHolder holder, boolean visible, final BotTemplateOperationItem opItem)
    {
        if (visible) {
            holder.removeButton.setVisibility(View.VISIBLE);

            holder.removeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onRemoveClicked(opItem);
                    }
                }
            });
        }
        else {
            holder.removeButton.setVisibility(View.GONE);
        }
    }

    /**
     * Appends an item, reports the new last index to RecyclerView and hides the remove button of
     * the row that was last before; with two items already, the new item lands at index 2 and the
     * holder stored under 1 loses its button.
     */
    public void addItem(BotTemplateOperationItem item)
    {
        inserting = true;
        removing = false;
        items.add(item);

        // An exception from the notify call, or from a previous last position that has no stored
        // holder, is swallowed and the item stays added.
        try {
            notifyItemInserted(items.size() - 1);

            // With a single item there is no earlier last row to update.
            if (items.size() > 1)
            {
                // holders is keyed by position, so size - 2 is the row that was last before the
                // append.
                OperationViewHolder lastHolder = (OperationViewHolder) holders.get(items.size() - 2);
                bindRemoveButton(lastHolder, false, null);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Drops an item found by reference: clears its cached view type and stored holder, removes it
     * from items and moves the remove button to the new last row.
     */
    public void removeItem(BotTemplateOperationItem item)
    {
        inserting = false;
        removing = true;
        // position counts up to the match, so after the loop it holds the matched index; with no
        // match deletingHolder stays null and the maps are left as they were.
        int position = 0;
        OperationViewHolder deletingHolder = null;

        if (holders != null && items != null)
        {
            position = 0;
            for (BotTemplateOperationItem currItem : (ArrayList<BotTemplateOperationItem>) items) {
                // Reference match; the first item that is this same object gives the position
                // whose map entries are cleared.
                if (currItem == item) {
                    deletingHolder = (OperationViewHolder) holders.get(position);
                    // Dropping the cached type makes getItemViewType hand out a new one when a
                    // later item occupies this position.
                    viewTypes.remove(position);
                    break;
                }

                position++;
            }
        }

        if (deletingHolder != null) {
            holders.remove(position);
            // setIsRecyclable(true) lets RecyclerView return the holder to its pool.
            deletingHolder.setIsRecyclable(true);
        }

        // ArrayList.remove(Object) matches by equals, while the map cleanup above matched by
        // reference.
        items.remove(item);

        try {
            // When the removed row was last, items.size() after removal equals its index: removing
            // from three items leaves size 2, and index 2 is reported removed.
            notifyItemRemoved(items.size());

            if (items.size() > 0)
            {
                // The holder stored under the new last index gets the remove button back, bound to
                // the item now at that index; an exception here, such as from a missing holder, is
                // swallowed.
                OperationViewHolder lastHolder = (OperationViewHolder) holders.get(items.size() - 1);

                bindRemoveButton(lastHolder, true, (BotTemplateOperationItem)items.get(items.size() - 1));
            }
        } catch (Exception e) {
        }
    }

    /**
     * Replaces the single listener; the bind closures read the field when an event fires, so a
     * listener set after binding still receives events from rows already on screen.
     */
    public void setListener(OperationListener listener)
    {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    /**
     * Flushes whichever of an item's multiplier or stop offset fields has focus to the listener
     * and hides the keyboard, so a typed value is reported even if focus never leaves the field.
     * Nothing is reported or hidden without a listener, and the other fields are not checked.
     */
    public void saveFocusedInput(BotTemplateOperationItem opItem)
    {
        if (holders != null && items != null)
        {
            int position = 0;
            for ( BotTemplateOperationItem currItem : (ArrayList<BotTemplateOperationItem>)items )
            {
                if (currItem == opItem) {
                    OperationViewHolder holder = (OperationViewHolder) holders.get(position);

                    if (holder != null)
                    {
                        if (holder.multValue != null && holder.multValue.hasFocus())
                        {
                            String textValue = holder.multValue.getText().toString();
                            if (listener != null) {
                                listener.onUnitsChanged(opItem, textValue);
                                MarketFormatUtils.hideKeyboard(context, holder.multValue);
                            }
                        }

                        // Only trailing rows have a stop offset field, and each of the two holder
                        // classes declares its own, hence the two instanceof branches.
                        if (holder instanceof TrailingSellViewHolder) {
                            TrailingSellViewHolder sellHolder = (TrailingSellViewHolder) holder;
                            if (sellHolder.stopOffsetValue.hasFocus()) {
                                String textValue = sellHolder.stopOffsetValue.getText().toString();
                                if (listener != null) {
                                    listener.onStopOffsetChanged(opItem, textValue);
                                    MarketFormatUtils.hideKeyboard(context, sellHolder.stopOffsetValue);
                                }
                            }
                        }

                        if (holder instanceof TrailingBuyViewHolder) {
                            TrailingBuyViewHolder sellHolder = (TrailingBuyViewHolder) holder;
                            if (sellHolder.stopOffsetValue.hasFocus()) {
                                String textValue = sellHolder.stopOffsetValue.getText().toString();
                                if (listener != null) {
                                    listener.onStopOffsetChanged(opItem, textValue);
                                    MarketFormatUtils.hideKeyboard(context, sellHolder.stopOffsetValue);
                                }
                            }
                        }
                    }

                    // Stops at the first matching item whether or not a holder was stored for it.
                    break;
                }
                position++;
            }
        }
    }

    /**
     * Rewrites the signs and offsets of an item's row from the model through bindPriceFields; if
     * no holder is stored for the matching position, the loop runs on and nothing is updated.
     */
    public void refreshItemText(BotTemplateOperationItem opItem)
    {
        if (holders != null && items != null)
        {
            int position = 0;

            for (BotTemplateOperationItem currItem : (ArrayList<BotTemplateOperationItem>) items) {
                if (currItem == opItem) {
                    OperationViewHolder holder = (OperationViewHolder) holders.get(position);

                    if (holder != null)
                    {
                        bindPriceFields(holder, opItem);
                        break;
                    }
                }
                position++;
            }
        }
    }

    /**
     * Rewrites the price offset field with at most two truncated decimals: 1.239 shows as 1.23,
     * -1.239 as -1.23 and 2.0 as 2. The holder for the item's position must already be stored in
     * holders.
     */
    public void updatePriceOffsetText(BotTemplateOperationItem opItem)
    {
        if (holders != null && items != null) {
            int position = 0;

            for (BotTemplateOperationItem currItem : (ArrayList<BotTemplateOperationItem>) items) {
                if (currItem == opItem) {
                    OperationViewHolder holder = (OperationViewHolder) holders.get(position);

                    if (holder.priceOffsetValue != null) {
                        // A fresh formatter is built on each call, separate from priceFormat and
                        // amountFormat.
                        DecimalFormat format = (DecimalFormat) NumberFormat.getNumberInstance(LocaleConstants.US_LOCALE);
                        format.setRoundingMode(RoundingMode.DOWN);
                        format.applyPattern("0.##");

                        holder.priceOffsetValue.setText(format.format(opItem.getDynPriceOffset()));
                    }

                    break;
                }
                position++;
            }
        }
    }

    /**
     * Same as updatePriceOffsetText for the trigger offset field; for example 0.009 truncates to
     * 0.
     */
    public void updateTriggerOffsetText(BotTemplateOperationItem opItem)
    {
        if (holders != null && items != null)
        {
            int position = 0;

            for (BotTemplateOperationItem currItem : (ArrayList<BotTemplateOperationItem>) items) {
                if (currItem == opItem) {
                    OperationViewHolder holder = (OperationViewHolder) holders.get(position);

                    if (holder.triggerOffsetValue != null) {
                        DecimalFormat format = (DecimalFormat) NumberFormat.getNumberInstance(LocaleConstants.US_LOCALE);
                        format.setRoundingMode(RoundingMode.DOWN);
                        format.applyPattern("0.##");

                        holder.triggerOffsetValue.setText(format.format(opItem.getDynTriggerPriceOffset()));
                    }
                    break;
                }

                position++;
            }
        }
    }

    /**
     * Rewrites the stop offset field of a trailing row with at most two truncated decimals, for
     * example 0.756 as 0.75; other row types have no stop offset field and are left unchanged.
     */
    public void updateStopOffsetText(BotTemplateOperationItem opItem)
    {
        if (holders != null && items != null)
        {
            int position = 0;

            for (BotTemplateOperationItem currItem : (ArrayList<BotTemplateOperationItem>) items) {
                if (currItem == opItem) {
                    OperationViewHolder holder = (OperationViewHolder) holders.get(position);

                    if (holder instanceof TrailingSellViewHolder) {
                        TrailingSellViewHolder sellHolder = (TrailingSellViewHolder)holder;
                        DecimalFormat format = (DecimalFormat) NumberFormat.getNumberInstance(LocaleConstants.US_LOCALE);
                        format.setRoundingMode(RoundingMode.DOWN);
                        format.applyPattern("0.##");

                        sellHolder.stopOffsetValue.setText(format.format(opItem.getStopOffset()));
                    }
                    else if (holder instanceof TrailingBuyViewHolder) {
                        TrailingBuyViewHolder sellHolder = (TrailingBuyViewHolder)holder;
                        DecimalFormat format = (DecimalFormat) NumberFormat.getNumberInstance(LocaleConstants.US_LOCALE);
                        format.setRoundingMode(RoundingMode.DOWN);
                        format.applyPattern("0.##");

                        sellHolder.stopOffsetValue.setText(format.format(opItem.getStopOffset()));
                    }

                    break;
                }
                position++;
            }
        }
    }

    /**
     * Dispatches to the bind method for the item's type and then stores the holder under its
     * position, replacing any earlier entry; the cast matches as long as the item still has the
     * type it had when its holder was created.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        BotTemplateOperationItem item = (BotTemplateOperationItem)items.get(position);

        // Type codes match those in onCreateViewHolder; an unknown code binds nothing.
        switch (item.getOperationType())
        {
            case 0: {
                bindBuyItem((BuyViewHolder)holder, item, position);
                break;
            }
            case 1: {
                bindSellItem((SellViewHolder)holder, item, position);
                break;
            }
            case 4: {
                bindTrailingSellItem ((TrailingSellViewHolder)holder, item, position);
                break;
            }
            case 2: {
                bindStopLossItem((StopLossViewHolder)holder, item, position);
                break;
            }
            case 3: {
                bindBuyStopItem((BuyStopViewHolder)holder, item, position);
                break;
            }
            case 5: {
                bindTrailingBuyItem((TrailingBuyViewHolder) holder, item, position);
                break;
            }
            default:
                break;
        }

        // The stored holder is how addItem, removeItem and the update methods reach this row
        // later.
        if (holder != null)
            holders.put(position, holder);
    }

    /**
     * Returns a view type unique to the position, so RecyclerView keeps a separate pool per row
     * and does not rebind one row's holder at another position.
     */
    @Override
    public int getItemViewType(int position) {
        if (viewTypes.containsKey(position))
            return (Integer)viewTypes.get(position);
        else {
            // Joins a random number below 999999 with the position padded to three digits: prefix
            // 4521 and position 7 give 4521007, prefix 0 gives 7, and the largest result,
            // 999998999, still fits an int.
            String uniqueViewTypeAsString = String.format("%d%03d", new Random().nextInt(999999), position);
            Integer uniqueViewType = Integer.valueOf(uniqueViewTypeAsString);

            // Caching the type keeps it stable for this position across layout passes.
            viewTypes.put(position, uniqueViewType);

            return uniqueViewType;
        }
    }

    /**
     * Callbacks for row events; each carries the item itself, spinner callbacks pass the selected
     * index and text callbacks pass the field's unparsed text, which may be empty.
     */
    public interface OperationListener
    {
        /**
         * Raised from the remove button, which is shown on the last row.
         */
        void onRemoveClicked(BotTemplateOperationItem opItem);
        /**
         * Raised with the multiplier field's text on Done, on focus loss or from saveFocusedInput.
         */
        void onUnitsChanged(BotTemplateOperationItem opItem, String units);
        /**
         * Index on the trigger spinner; for buy and sell rows it is the index in the two-entry
         * list of first and last totals.
         */
        void onUnitsSelected(BotTemplateOperationItem opItem, int position);
        /**
         * Index into the full buyTotals or sellTotals list, from the price spinner.
         */
        void onTotalSelected(BotTemplateOperationItem opItem, int position);
        /**
         * Index into comparatorSymbols, from the comparator spinner.
         */
        void onComparatorSelected(BotTemplateOperationItem opItem, int position);
        /**
         * Price offset text from the price offset field, on Done or on focus loss.
         */
        void onPriceOffsetChanged(BotTemplateOperationItem opItem, String offset);
        /**
         * Trigger offset text from the trigger offset field, on Done or on focus loss.
         */
        void onTriggerOffsetChanged(BotTemplateOperationItem opItem, String offset);
        /**
         * Index into the list fed to the row's stop offset spinner: trailingOptions for trailing
         * sell rows, stopOptions for trailing buy rows.
         */
        void onStopOffsetSelected(BotTemplateOperationItem opItem, int position);
        /**
         * Typed stop offset text from a trailing row, on Done, on focus loss or from
         * saveFocusedInput.
         */
        void onStopOffsetChanged(BotTemplateOperationItem opItem, String offset);
    }
}
