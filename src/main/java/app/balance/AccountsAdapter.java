/*
 * Recycler adapter that shows a fixed number of account buttons, numbered from 1, marks the one
 * equal to selectedAccount and reports taps to an optional listener with the 1-based account
 * number. The count is set only in the constructor, while setSelectedAccount rebinds every row so
 * the mark can move.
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

public class AccountsAdapter extends RecyclerView.Adapter {
    private Context context;
    private AccountClickListener listener;
    private int accountCount;
    /**
     * 1-based account number, compared with position + 1 when a row is bound.
     */
    private int selectedAccount;

    //Events
    public interface AccountClickListener {
        void onAccountClick(int accountNumber);
    }

    public AccountsAdapter(final Context context, int accountCount, int selectedAccount) {
        this.context = context;
        this.accountCount = accountCount;
        this.selectedAccount = selectedAccount;
    }

    public void setListener(AccountClickListener listener) {
        this.listener = listener;
    }

    public void setSelectedAccount(int selectedAccount) {
        this.selectedAccount = selectedAccount;
        // Rebinds all rows, because both the previously marked row and the newly selected row must
        // change.
        notifyDataSetChanged();
    }

    static public class AccountViewHolder extends RecyclerView.ViewHolder {
        public View container;
        public ViewGroup button;
        public TextView buttonText;
        public ImageView selectedImage;

        public AccountViewHolder(View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.apiKeysAccountContainer);
            button = itemView.findViewById(R.id.apiKeysAccountButton);
            buttonText = itemView.findViewById(R.id.apiKeysAccountButtonText);
            selectedImage = itemView.findViewById(R.id.apiKeysAccountSelectedImage);
        }
    }

    public void bindAccountRow(final AccountViewHolder holder, final int position) {
        holder.button.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View v) {
            if (listener!=null) {
                // Reports the 1-based number, so the row at position 0 is account 1.
                listener.onAccountClick(position+1);
            }
        } });
        // The label is the short account string followed by the number; the row at position 2 gets
        // that string plus "3".
        final String accString = context.getString(R.string.account_short) + String.valueOf(position + 1);
        holder.buttonText.setText(accString);

        // With selectedAccount 2, only the row at position 1 is marked; a value of 0 or above
        // accountCount marks no row.
        if ((position+1)==selectedAccount) {
            holder.button.setSelected(true);
            holder.selectedImage.setVisibility(View.VISIBLE);
        } else {
            holder.button.setSelected(false);
            holder.selectedImage.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return accountCount;
    }

    @Override
    public AccountViewHolder onCreateViewHolder(ViewGroup parent, int viewType) { View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.account_item_layout, null); return new AccountViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        this.bindAccountRow((AccountViewHolder) holder, position);
    }
}
