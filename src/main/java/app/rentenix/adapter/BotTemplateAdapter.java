/*
 * Shows bot templates in a RecyclerView, one row per template with its name, an optional
 * description and one inflated sub-row per operation. The adapter keeps its own list of templates
 * plus a map from adapter position to the holder last bound there. onBindViewHolder fills both
 * through bindTemplate, setTemplates replaces the list and empties the map, and swapTemplates uses
 * the map to relabel rows in place. Select, edit and delete taps go to a TemplateActionListener
 * given through setListener; the field is read at tap time, so the listener can be set after rows
 * are bound.
 */
package app.rentenix.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvelio.forbittrex.R;
import com.zalvelio.forbittrex.modules.bots.domain.model.BotTemplateItem;
import com.zalvelio.forbittrex.modules.bots.domain.model.BotTemplateOperationItem;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;

import app.util.TradingConstants;

public class BotTemplateAdapter extends RecyclerView.Adapter
{
    /**
     * Used for string and drawable lookups, and for inflating the operation sub-rows and the
     * options popup.
     */
    private Context context;
    private TemplateActionListener listener;
    /**
     * Created in the constructor and never replaced; the constructor and setTemplates copy entries
     * into it rather than keeping the caller's list.
     */
    private ArrayList templates;
    // Bound view holders by adapter position
    private HashMap holders;

    /**
     * Set up in the constructor to round toward zero with two or three decimals, so 1.23456
     * formats as "1.234" and 1.2 as "1.20".
     */
    private DecimalFormat priceFormat = (DecimalFormat) NumberFormat.getNumberInstance((TradingConstants.LocaleConstants.US_LOCALE));

    public BotTemplateAdapter(Context context, ArrayList initialTemplates)
    {
        this.context = context;
        this.templates = new ArrayList();
        this.holders = new HashMap();
        priceFormat.setRoundingMode(RoundingMode.DOWN);
        priceFormat.applyPattern("0.00#");
        // A null or empty initial list leaves the adapter empty instead of failing.
        if ((initialTemplates != null))
        {
            if(!initialTemplates.isEmpty())
            {
                this.templates.addAll(initialTemplates);
            }
        }

    }

    /**
     * Fills one row from a template; a null template leaves the holder untouched, so a recycled
     * row keeps what it showed before.
     */
    private void bindTemplate(TemplateViewHolder holder, BotTemplateItem template, int position)
    {
        if (template != null)
        {
            String name = template.getName();
            holder.nameLabel.setText(name);
            String description = template.getDescription();
            // The description row is collapsed for null or empty text, so a recycled row does not
            // show an earlier template's description.
            if ((description != null) && (!description.isEmpty()))
            {
                holder.descriptionLabel.setText(description);
                holder.descriptionLabel.setVisibility(View.VISIBLE);
            }
            else
            {
                holder.descriptionLabel.setVisibility(View.GONE);
            }

            // Sub-rows are rebuilt on every bind; without this clear, a recycled holder would
            // collect the operations of every template it has shown.
            holder.operationsView.removeAllViews();
            ArrayList operations = template.getTemplateOperationItems();
            if(operations != null)
            {
                // Numbering starts at 1, so the third operation is labeled "OP3".
                int operationIndex = 1;
                Iterator iterator = operations.iterator();

                while (iterator.hasNext())
                {
                    BotTemplateOperationItem operation = (BotTemplateOperationItem) iterator.next();
                    // Each sub-row is inflated without a parent and attached to the row by addView
                    // further down.
                    View operationView = LayoutInflater.from(this.context).inflate(R.layout.trading_bot_template_op_item_rd_row, (ViewGroup) null);
                    TextView indexLabel = (TextView) operationView.findViewById(R.id.opTitleIndex);
                    TextView typeLabel = (TextView) operationView.findViewById(R.id.typeLabel);
                    TextView comparatorLabel = (TextView) operationView.findViewById(R.id.comparatorValue);
                    View triggerPriceView = operationView.findViewById(R.id.triggerPriceView);
                    TextView triggerPriceLabel = (TextView) operationView.findViewById(R.id.triggerPriceValue);
                    View priceView = operationView.findViewById(R.id.priceView);
                    TextView priceLabel = (TextView) operationView.findViewById(R.id.priceValue);
                    View offsetView = operationView.findViewById(R.id.offsetView);
                    TextView offsetLabel = (TextView) operationView.findViewById(R.id.offsetValue);
                    View multiplierView = operationView.findViewById(R.id.multiplierView);
                    TextView multiplierLabel = (TextView) operationView.findViewById(R.id.multValue);
                    View customModifiersView = operationView.findViewById(R.id.customModifiersView);
                    TextView customModifiersLabel = (TextView) operationView.findViewById(R.id.customModifiersValue);
                    indexLabel.setText("OP" + String.valueOf(operationIndex));
                    // The type picks the label text, the background and which rows show: 0 and 1
                    // show price only, 2 and 3 multiplier only, 4 and 5 offset and multiplier; 0,
                    // 3 and 5 use the buy background, the rest the sell one. Any other value keeps
                    // the inflated layout's defaults.
                    switch(operation.getOperationType())
                    {
                        case 0:
                            typeLabel.setText(this.context.getString(R.string.buy_title_initial));
                            typeLabel.setBackground(ContextCompat.getDrawable(this.context, R.drawable.rounded_op_type_buy_background));
                            priceView.setVisibility(View.VISIBLE);
                            offsetView.setVisibility(View.GONE);
                            multiplierView.setVisibility(View.GONE);
                            break;
                        case 1:
                            typeLabel.setText(this.context.getString(R.string.sell_title_initial));
                            typeLabel.setBackground(ContextCompat.getDrawable(this.context, R.drawable.rounded_op_type_sell_background));
                            priceView.setVisibility(View.VISIBLE);
                            offsetView.setVisibility(View.GONE);
                            multiplierView.setVisibility(View.GONE);
                            break;
                        case 2:
                            typeLabel.setText(this.context.getString(R.string.stop_loss_title_initial));
                            typeLabel.setBackground(ContextCompat.getDrawable(this.context, R.drawable.rounded_op_type_sell_background));
                            priceView.setVisibility(View.GONE);
                            offsetView.setVisibility(View.GONE);
                            multiplierView.setVisibility(View.VISIBLE);
                            break;
                        case 3:
                            typeLabel.setText(this.context.getString(R.string.buy_stop_title_initial));
                            typeLabel.setBackground(ContextCompat.getDrawable(this.context, R.drawable.rounded_op_type_buy_background));
                            priceView.setVisibility(View.GONE);
                            offsetView.setVisibility(View.GONE);
                            multiplierView.setVisibility(View.VISIBLE);
                            break;
                        case 4:
                            typeLabel.setText(this.context.getString(R.string.trailing_sell_title_initial));
                            typeLabel.setBackground(ContextCompat.getDrawable(this.context, R.drawable.rounded_op_type_sell_background));
                            priceView.setVisibility(View.GONE);
                            offsetView.setVisibility(View.VISIBLE);
                            multiplierView.setVisibility(View.VISIBLE);
                            break;
                        case 5:
                            typeLabel.setText(this.context.getString(R.string.trailing_buy_title_initial));
                            typeLabel.setBackground(ContextCompat.getDrawable(this.context, R.drawable.rounded_op_type_buy_background));
                            priceView.setVisibility(View.GONE);
                            offsetView.setVisibility(View.VISIBLE);
                            multiplierView.setVisibility(View.VISIBLE);
                            break;
                    }

                    comparatorLabel.setText(operation.getComparatorSymbol());
                    // Sign and offset are joined as given, so sign "+" with offset "1.5" shows as
                    // "+1.5%"; the trigger price row's visibility is not changed here.
                    triggerPriceLabel.setText(operation.getDynTriggerPriceSign() + operation.getDynTriggerPriceOffset() + "%");
                    priceLabel.setText(operation.getDynPriceSign() + operation.getDynPriceOffset() + "%");
                    offsetLabel.setText(operation.getStopOffsetSign() + operation.getStopOffset() + "%");
                    multiplierLabel.setText(String.valueOf(operation.getMultiplier()));
                    // The custom modifiers row shows only when early stop limit is set on the
                    // operation.
                    if (operation.isEarlyStopLimit())
                    {
                        customModifiersView.setVisibility(View.VISIBLE);
                    }
                    else
                    {
                        customModifiersView.setVisibility(View.GONE);
                    }

                    holder.operationsView.addView(operationView);
                    ++operationIndex;
                }
            }

            // Click handlers are set again on each bind and capture this template, so a recycled
            // holder reports the template it was last bound to.
            holder.selectButton.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    if(listener != null)
                    {
                        listener.onSelect(template);
                    }
                }
            });

            holder.optionsIcon.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    // The popup is only built when a listener exists at tap time; with none,
                    // tapping the icon does nothing.
                    if(listener != null)
                    {
                        PopupMenu optionsMenu = new PopupMenu(context, holder.optionsIcon);
                        optionsMenu.inflate(R.menu.bot_template_item_menu);
                        optionsMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener()
                        {
                            @Override
                            public boolean onMenuItemClick(MenuItem menuItem)
                            {
                                switch (menuItem.getItemId())
                                {
                                    case R.id.delete:
                                        if(listener != null)
                                        {
                                            listener.onDelete(template);
                                        }
                                        break;
                                    case R.id.edit:
                                        if(listener != null)
                                        {
                                            listener.onEdit(template);
                                        }
                                        break;
                                }
                                // Returns true for every menu item, marking the click as handled
                                // even for ids other than delete and edit.
                                return true;
                            }
                        });

                        optionsMenu.show();
                    }
                }
            });
        }
    }

    /**
     * Can be replaced, or set to null, at any time, because the click handlers read the field only
     * when tapped.
     */
    public void setListener(TemplateActionListener listener)
    {
        this.listener = listener;
    }

    // Swaps the names of two templates, then the templates and their bound holders
    public void swapTemplates(int fromPosition, int toPosition)
    {
        // Both positions must be in range and have a holder in the map, or the get calls or the
        // nameLabel access fail. Example: A named "x" at 0 and B named "y" at 1. Swapping 0 and 1
        // leaves B at 0 and A at 1, but B is now named "x" and A "y", so the names stay at their
        // positions while the templates move. Each holder moves with its template and is relabeled
        // to match. No notify call is made, so the RecyclerView does not rebind the rows.
        if(this.templates != null)
        {
            BotTemplateItem fromTemplate = (BotTemplateItem) this.templates.get(fromPosition);
            BotTemplateItem toTemplate = (BotTemplateItem) this.templates.get(toPosition);
            String fromName = fromTemplate.getName();
            String toName = toTemplate.getName();
            fromTemplate.setName(toName);
            toTemplate.setName(fromName);
            TemplateViewHolder fromHolder = (TemplateViewHolder) this.holders.get(fromPosition);
            TemplateViewHolder toHolder = (TemplateViewHolder)this.holders.get(toPosition);
            fromHolder.nameLabel.setText(toName);
            toHolder.nameLabel.setText(fromName);
            this.holders.remove(fromPosition);
            this.holders.remove(toPosition);
            this.holders.put(fromPosition, toHolder);
            this.holders.put(toPosition, fromHolder);
            Collections.swap(this.templates, fromPosition, toPosition);
        }

    }

    /**
     * newTemplates must not be null, because addAll would throw. The holder map is emptied since
     * old positions no longer match, and it refills as rows rebind after notifyDataSetChanged.
     */
    public void setTemplates(ArrayList newTemplates)
    {
        if(this.templates != null)
        {
            this.templates.clear();
            this.templates.addAll(newTemplates);
            this.holders.clear();
            this.notifyDataSetChanged();
        }
    }

    public int getItemCount()
    {
        return this.templates != null ? this.templates.size() : 0;
    }

    /**
     * Records the holder under its position after binding so swapTemplates can reach it. When a
     * holder is rebound to another position it is stored under the new key as well, and the old
     * key keeps pointing to it until it is overwritten or the map is cleared.
     */
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position)
    {
        BotTemplateItem template = (BotTemplateItem)this.templates.get(position);
        this.bindTemplate((TemplateViewHolder)viewHolder, template, position);
        if(viewHolder != null)
        {
            this.holders.put(position, viewHolder);
        }

    }

    /**
     * Every view type gets the same template row layout, which is given the parent only for its
     * layout parameters.
     */
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View itemView = inflater.inflate(R.layout.trading_bot_custom_template_item_row_rd, parent, false);
        RecyclerView.ViewHolder holder = new BotTemplateAdapter.TemplateViewHolder(itemView);
        return holder;
    }


    /**
     * Looks up the row's child views once per inflated row, so binding does not repeat the
     * findViewById calls.
     */
    public static class TemplateViewHolder extends RecyclerView.ViewHolder
    {
        public View container;
        public TextView nameLabel;
        public TextView descriptionLabel;
        public LinearLayout operationsView;
        public TextView optionsIcon;
        public TextView selectButton;

        public TemplateViewHolder(View itemView)
        {
            super(itemView);
            this.container = itemView.findViewById(R.id.containerView);
            this.operationsView = (LinearLayout)itemView.findViewById(R.id.op_view);
            this.nameLabel = (TextView)itemView.findViewById(R.id.name);
            this.descriptionLabel = (TextView)itemView.findViewById(R.id.description);
            this.optionsIcon = (TextView)itemView.findViewById(R.id.optionsIcon);
            this.selectButton = (TextView)itemView.findViewById(R.id.selectButton);
        }
    }

    /**
     * Each call receives the template that was bound to the row where the tap happened.
     */
    public interface TemplateActionListener
    {
        void onSelect(BotTemplateItem template);

        void onEdit(BotTemplateItem template);

        void onDelete(BotTemplateItem template);
    }

}
