/*
 * Lists markets with a coin icon, short symbol and long name, and hands the tapped MarketItem to a
 * listener. setItems replaces the backing list and refreshes every row. bindMarket builds an icon
 * resource name from the market currency, adjusting it for a leading digit and for night mode. It
 * then asks MarketFormatUtils for the icon path, which Glide loads into the row.
 */
package app.balance;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zalvelio.forbittrex.R;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.MarketItem;

import java.util.ArrayList;

import app.core.UserPrefs;
import app.util.MarketFormatUtils;

public class MarketBalanceAdapter extends RecyclerView.Adapter {
    private OnMarketSelectedListener listener;
    private Context context;
    /**
     * Starts empty; setItems may store null, which getItemCount turns into zero rows.
     */
    private ArrayList items;

    public MarketBalanceAdapter(Context context) {
        this.context = context;
        this.items = new ArrayList();
    }

    public static class MarketViewHolder extends RecyclerView.ViewHolder {
        public View containerView;
        public ImageView currencyIcon;
        public TextView currency;
        public TextView currencySymbol;
        public TextView priceBTC;
        public TextView selectButton;

        public MarketViewHolder(final View view) {
            super(view);
            containerView = view.findViewById(R.id.containerView);
            currencyIcon = (ImageView)view.findViewById(R.id.currency_icon);
            currency = (TextView)view.findViewById(R.id.currency);
            currencySymbol = (TextView)view.findViewById(R.id.currencySymbol);
            priceBTC = (TextView)view.findViewById(R.id.priceBTC);
            selectButton = (TextView)view.findViewById(R.id.selectButton);
        }
    }

    public void bindMarket(final MarketViewHolder holder, final int position) {
        final MarketItem item = (MarketItem) items.get(position);

        // The whole row and the select button report the same captured item, so either tap has the
        // same effect. The listener is read at tap time, not at bind time.
        holder.containerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null) {
                    listener.onMarketSelected(item);
                }
            }
        });

        holder.selectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null) {
                    listener.onMarketSelected(item);
                }
            }
        });

        // Stays empty when the market currency is null, and is then passed to buildCoinIconPath
        // unchanged.
        String currency = "";

        if(item.getMarketCurrency() != null) {
            currency = item.getMarketCurrency().toLowerCase();

            // The name is lowercased to match icon resource names, and a leading digit gets an
            // underscore prefix, so "1abc" becomes "_1abc".
            if(currency != null && !currency.isEmpty() && Character.isDigit(currency.charAt(0))) {
                currency = "_" + currency;
            }
        }

        // In night mode the euro and dollar icons are swapped for their "_w" variants. The
        // comparison ignores case, so the already lowercased name still matches.
        if(currency.equalsIgnoreCase("EUR") && UserPrefs.getInstanceWithContext(context).isNightModeEnabled()) {
            currency = "eur_w";
        } else if(currency.equalsIgnoreCase("USD") && UserPrefs.getInstanceWithContext(context).isNightModeEnabled()) {
            currency = "usd_w";
        }

        String iconPath = MarketFormatUtils.buildCoinIconPath(currency, context);
        // Without a usable path the icon view is hidden, so a recycled row does not keep showing
        // the previous coin's image.
        if(iconPath != null && !iconPath.isEmpty()) {
            Glide.with(context).load(iconPath).into(holder.currencyIcon);
            holder.currencyIcon.setVisibility(View.VISIBLE);
        } else {
            holder.currencyIcon.setVisibility(View.GONE);
        }


        // The symbol shows the market currency as given, not the lowercased icon name.
        holder.currencySymbol.setText(item.getMarketCurrency());
        holder.currency.setText(item.getMarketCurrencyLong());
    }

    @Override
    public MarketViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MarketViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.market_virtual_balance_item_row, null));
    }

    public void setListener(OnMarketSelectedListener listener) {
        this.listener = listener;
    }

    public void setItems(ArrayList items) {
        // The caller's list is stored as is, without a copy; passing null gives zero rows.
        this.items = items;

        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.items != null ? this.items.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
       this.bindMarket((MarketViewHolder) holder, position);
    }

    public interface OnMarketSelectedListener {
        public void onMarketSelected(MarketItem marketItem);
    }

}
