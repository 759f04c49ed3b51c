/*
 * Shows one row per account and reports taps as a 1-based account number. The constructor copies
 * the given items into its own list. Each row is labelled and checked by comparing position+1 with
 * selectedPosition, so the callback value and the selection both count from 1. setSelectedPosition
 * rebinds every row so that only the new choice shows the selected image.
 */
package app.balance;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalvelio.forbittrex.R;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.InfoAccountItem;

import java.util.ArrayList;

public class AccountSelectAdapter extends RecyclerView.Adapter {
    private OnAccountSelectedListener listener;
    private Context context;
    private ArrayList items;
    /**
     * 1-based account number of the checked row; 0, or any value above the item count, leaves
     * every row unchecked.
     */
    private int selectedPosition;

    public AccountSelectAdapter(Context context, ArrayList items, int selectedPosition) {
        this.context = context;

        // Copying means later changes to the caller's list do not reach the adapter, and a null
        // list gives zero rows. Every element must be an InfoAccountItem, or the cast in the loop
        // throws ClassCastException.
        this.items = new ArrayList();
        this.selectedPosition = selectedPosition;

        if(items != null) {
            for (InfoAccountItem item : (ArrayList<InfoAccountItem>) items) {
                this.items.add(item);
            }
        }
    }

    public static class AccountViewHolder extends RecyclerView.ViewHolder {
        public View containerView;
        public ViewGroup accountButton;
        public TextView accountButtonText;
        public TextView accountLabel;
        public ImageView selectedImage;

        public AccountViewHolder(final View view) {
            super(view);
            containerView = view.findViewById(R.id.apiKeysAccountContainer);
            accountButton = (ViewGroup)view.findViewById(R.id.apiKeysAccountButton);
            accountButtonText = (TextView)view.findViewById(R.id.apiKeysAccountButtonText);
            accountLabel = (TextView)view.findViewById(R.id.accountLabel);
            selectedImage = (ImageView)view.findViewById(R.id.apiKeysAccountSelectedImage);
        }
    }

    public void bindAccount(final AccountViewHolder holder, final int position) {
        final InfoAccountItem item = (InfoAccountItem) items.get(position);

        // The listener is read when the tap happens, so setListener may be called after rows are
        // bound. The callback gets the captured position plus one.
        holder.accountButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null) {
                    listener.onAccountSelected(position+1);
                }
            }
        });

        // Position 0 gives the account_short string followed by "1".
        String accountName = this.context.getString(R.string.account_short) + String.valueOf(position+1);

        holder.accountButtonText.setText(accountName);
        holder.accountLabel.setText(item.getAccountName());
        holder.accountLabel.setVisibility(View.VISIBLE);

        // Both branches set the selected state and the image, because a recycled holder keeps the
        // look of the row it showed before.
        if (position + 1 == selectedPosition) {
            holder.accountButton.setSelected(true);
            holder.selectedImage.setVisibility(View.VISIBLE);
        } else {
            holder.accountButton.setSelected(false);
            holder.selectedImage.setVisibility(View.GONE);
        }
    }

    @Override
    public AccountViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AccountViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.account_short_item_layout, null));
    }

    public void setListener(OnAccountSelectedListener listener) {
        this.listener = listener;
    }

    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
        // Rebinds all rows, since the old checked row is not tracked separately.
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.items != null ? this.items.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
       this.bindAccount((AccountViewHolder) holder, position);
    }

    public interface OnAccountSelectedListener {
        public void onAccountSelected(int accountNumber);
    }
}
