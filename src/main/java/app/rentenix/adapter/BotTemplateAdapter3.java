/*
 * Shows a list of bot templates in a RecyclerView: one card per template, with a nested row for
 * each of its operations. The constructor copies the given templates into the adapter's own list.
 * onCreateViewHolder inflates the card and caches its views in a TemplateViewHolder, and
 * onBindViewHolder hands each position to bindTemplate. bindTemplate clears the card's operation
 * container and builds a new row for each operation, choosing the label, colour and visible fields
 * from the operation type. Tapping a card's select button reports that template through the
 * TemplateSelectListener given to setListener, which can be set before or after rows are bound.
 */
package app.rentenix.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvelio.forbittrex.R;
import com.zalvelio.forbittrex.modules.bots.domain.model.BotTemplateItem;
import com.zalvelio.forbittrex.modules.bots.domain.model.BotTemplateOperationItem;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;

import app.util.TradingConstants;

public class BotTemplateAdapter3 extends RecyclerView.Adapter {
    /**
     * Used to inflate operation rows and to resolve strings and drawables while binding.
     */
    private Context context;

    /**
     * Holds BotTemplateItem entries; onBindViewHolder casts each element, so any other type fails
     * at bind time.
     */
    private ArrayList items;

    private DecimalFormat priceFormat;

    /**
     * Optional; while it is null, select taps are ignored.
     */
    private TemplateSelectListener listener;

    /**
     * Templates are copied into a new list, so later changes to the caller's list do not reach the
     * adapter; a null or empty argument leaves the list empty.
     */
    public BotTemplateAdapter3(Context context, ArrayList itemTemplates) {
        super();
        this.context = context;

        items = new ArrayList();

        // US-locale format that truncates instead of rounding and keeps two to three decimals, so
        // 1.23789 becomes 1.237 and 2.5 becomes 2.50.
        priceFormat = (DecimalFormat) NumberFormat.getNumberInstance(TradingConstants.LocaleConstants.US_LOCALE);
        priceFormat.setRoundingMode(RoundingMode.DOWN);
        priceFormat.applyPattern("0.00#");

        if (itemTemplates != null && !itemTemplates.isEmpty())
            items.addAll(itemTemplates);
    }

    /**
     * Fills one card for item; a null item leaves the holder as it was, including the views and
     * click handler from an earlier bind.
     */
    private void bindTemplate(TemplateViewHolder holder, final BotTemplateItem item, int position) {
        if (item != null) {
            String name = item.getName();
            holder.nameText.setText(name);

            // A null or empty description hides the view with GONE so it takes no space; the other
            // branch must set VISIBLE again because a recycled holder may have been hidden by an
            // earlier template.
            String description = item.getDescription();
            if(description != null && !description.isEmpty()) {
                holder.descriptionText.setText(description);
                holder.descriptionText.setVisibility(View.VISIBLE);
            } else {
                holder.descriptionText.setVisibility(View.GONE);
            }

            ArrayList<BotTemplateOperationItem> opItems = item.getTemplateOperationItems();

            // Recycled holders still carry the rows of the previous template
            holder.opView.removeAllViews();

            // A null operation list leaves the container empty after the clear above.
            if (opItems != null) {

                // Starts at 1 and advances after each row is added, so three operations are
                // labelled OP1, OP2 and OP3.
                int opBotIndex = 1;

                for (BotTemplateOperationItem op : opItems) {

                    // Each row is inflated fresh with no parent, so its views start from the
                    // layout's defaults and no visibility change made below carries over between
                    // rows or binds.
                    View opItemView = LayoutInflater.from(context).inflate(R.layout.trading_bot_template_op_item_rd_row, null);

                    TextView opTitleIndex = opItemView.findViewById(R.id.opTitleIndex);
                    TextView typeLabel = opItemView.findViewById(R.id.typeLabel);
                    TextView comparatorValue = opItemView.findViewById(R.id.comparatorValue);

                    View triggerPriceView = opItemView.findViewById(R.id.triggerPriceView);
                    TextView triggerPriceValue = opItemView.findViewById(R.id.triggerPriceValue);

                    View priceView = opItemView.findViewById(R.id.priceView);
                    TextView priceValue = opItemView.findViewById(R.id.priceValue);

                    View offsetView = opItemView.findViewById(R.id.offsetView);
                    TextView offSetValue = opItemView.findViewById(R.id.offsetValue);

                    View multView  = opItemView.findViewById(R.id.multiplierView);
                    TextView multValue = opItemView.findViewById(R.id.multValue);

                    View customModifierView = opItemView.findViewById(R.id.customModifiersView);
                    TextView customModifierValue = opItemView.findViewById(R.id.customModifiersValue);

                    //Label index
                    String opTitleIndexString = "OP" + String.valueOf(opBotIndex);
                    opTitleIndex.setText(opTitleIndexString);

                    //Setup data: 0 buy, 1 sell, 2 stop loss, 3 buy stop, 4 trailing sell, 5 trailing buy
                    int type = op.getOperationType();
                    // Each case sets the label text and a buy or sell background, then picks which
                    // of the price, offset and multiplier sections show: buy and sell show only
                    // price, stop loss and buy stop only the multiplier, and both trailing types
                    // show offset plus multiplier. A type outside 0 to 5 matches no case, so the
                    // label and sections keep the layout defaults.
                    switch (type){
                        case 0:
                            String buyLabel = context.getString(R.string.buy_title_initial);
                            typeLabel.setText(buyLabel);
                            typeLabel.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_op_type_buy_background));

                            priceView.setVisibility(View.VISIBLE);
                            offsetView.setVisibility(View.GONE);
                            multView.setVisibility(View.GONE);

                            break;
                        case 1:
                            String sellLabel = context.getString(R.string.sell_title_initial);
                            typeLabel.setText(sellLabel);
                            typeLabel.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_op_type_sell_background));
                            priceView.setVisibility(View.VISIBLE);
                            offsetView.setVisibility(View.GONE);
                            multView.setVisibility(View.GONE);

                            break;
                        case 2:
                            String slLabel = context.getString(R.string.stop_loss_title_initial);
                            typeLabel.setText(slLabel);
                            typeLabel.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_op_type_sell_background));
                            priceView.setVisibility(View.GONE);
                            offsetView.setVisibility(View.GONE);
                            multView.setVisibility(View.VISIBLE);
                            break;
                        case 3:
                            String buystopLabel = context.getString(R.string.buy_stop_title_initial);
                            typeLabel.setText(buystopLabel);
                            typeLabel.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_op_type_buy_background));
                            priceView.setVisibility(View.GONE);
                            offsetView.setVisibility(View.GONE);
                            multView.setVisibility(View.VISIBLE);
                            break;
                        case 4:
                            String sellBLabel = context.getString(R.string.trailing_sell_title_initial);
                            typeLabel.setText(sellBLabel);
                            typeLabel.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_op_type_sell_background));
                            priceView.setVisibility(View.GONE);
                            offsetView.setVisibility(View.VISIBLE);
                            multView.setVisibility(View.VISIBLE);
                            break;
                        case 5:
                            String buyBLabel = context.getString(R.string.trailing_buy_title_initial);
                            typeLabel.setText(buyBLabel);
                            typeLabel.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_op_type_buy_background));
                            priceView.setVisibility(View.GONE);
                            offsetView.setVisibility(View.VISIBLE);
                            multView.setVisibility(View.VISIBLE);
                            break;
                    }

                    // The values below are written whether or not their section is visible; the
                    // trigger price section is never toggled here, so its visibility is whatever
                    // the row layout sets.
                    comparatorValue.setText(op.getComparatorSymbol());

                    // Built from the sign and offset getters with a percent sign appended; the
                    // price and stop offset texts below follow the same pattern.
                    String triggerPrice = op.getDynTriggerPriceSign() + op.getDynTriggerPriceOffset() + "%";
                    triggerPriceValue.setText(triggerPrice);

                    String price = op.getDynPriceSign() + op.getDynPriceOffset() + "%";
                    priceValue.setText(price);

                    String offSet = op.getStopOffsetSign() + op.getStopOffset() + "%";
                    offSetValue.setText(offSet);

                    String multText = String.valueOf(op.getMultiplier());
                    multValue.setText(multText);

                    // The custom modifiers section appears only for operations that have the early
                    // stop limit flag set.
                    if(op.isEarlyStopLimit()){
                        customModifierView.setVisibility(View.VISIBLE);
                    } else {
                        customModifierView.setVisibility(View.GONE);
                    }

                    holder.opView.addView(opItemView);

                    opBotIndex++;
                }
            }

            // The handler is replaced on every bind and captures this item, so a recycled card
            // reports the template it currently shows; listener is read at click time.
            holder.selectButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(listener != null)
                        listener.onTemplateSelected(item);
                }
            });
        }
    }

    public void setListener(TemplateSelectListener listener) {
        this.listener = listener;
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
        // BotTemplateItem.
        final BotTemplateItem item = (BotTemplateItem) items.get(position);
        bindTemplate((TemplateViewHolder) holder, item, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the card to the parent itself; passing
        // parent still lets the card's layout params be built against it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.trading_bot_suggested_template_item_row_rd, parent, false);
        return new TemplateViewHolder(view);
    }

    /**
     * Looks up the card's views once when the holder is created, so each bind only sets values on
     * them.
     */
    public static class TemplateViewHolder extends RecyclerView.ViewHolder {
        public View containerView;

        public LinearLayout opView;
        public TextView nameText;
        public TextView descriptionText;

        public TextView selectButton;

        public TemplateViewHolder(View view) {
            super(view);

            this.containerView = view.findViewById(R.id.containerView);

            this.opView = (LinearLayout) view.findViewById(R.id.op_view);
            this.nameText = (TextView) view.findViewById(R.id.name);
            this.descriptionText = (TextView) view.findViewById(R.id.description);
            this.selectButton = (TextView) view.findViewById(R.id.selectButton);
        }
    }

    /**
     * Receives the template whose select button was tapped.
     */
    public interface TemplateSelectListener {
        void onTemplateSelected(BotTemplateItem item);
    }
}
