/*
 * Lists wallet history backups with an account title, a creation time and a restore button.
 * Consecutive backups from the same device are grouped under a device-name header. The constructor
 * copies the items and works out, once, which positions start a new group. bindBackup checks those
 * positions to show or hide the header in each row, so the grouping stays fixed for the adapter's
 * lifetime. A tap on restore hands the row's item to the listener.
 */
package app.balance;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalvelio.forbittrex.R;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.WalletHistoryBackupItem;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

public class WalletBackupAdapter extends RecyclerView.Adapter {
    private OnBackupRestoreListener listener;
    private Context context;
    private ArrayList items;
    /**
     * Positions whose row shows a device header; filled only in the constructor.
     */
    private ArrayList headerPositions;
    /**
     * Day, month and two-digit year, then 24-hour time, in the default locale and time zone.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yy HH:mm");

    public WalletBackupAdapter(Context context, ArrayList items) {
        this.context = context;

        // A copy, so the header positions computed below keep matching the rows even if the caller
        // changes its list.
        this.items = new ArrayList();

        if(items != null) {
            this.items.addAll(items);
        }

        // A header is shown at the first backup of each device model
        headerPositions = new ArrayList();
        String lastModel = "";
        int pos = 0;
        for (WalletHistoryBackupItem item : (ArrayList<WalletHistoryBackupItem>) this.items) {
            String model = item.getDeviceModel();
            // The comparison ignores case, and null models are skipped without changing lastModel.
            // A model that comes back after a different one starts a new header. For example,
            // models [A, A, B, a, null, B] give headers at 0, 2, 3 and 5.
            if(model != null && !model.equalsIgnoreCase(lastModel)) {
                headerPositions.add(pos);
                lastModel = model;
            }
            pos++;
        }
    }

    public static class BackupViewHolder extends RecyclerView.ViewHolder {
        public View containerView;
        public ViewGroup backupHeaderView;
        public TextView deviceTitle;
        public TextView backupTitle;
        public TextView backupDate;
        public TextView restoreButton;

        public BackupViewHolder(final View view) {
            super(view);
            containerView = view.findViewById(R.id.container_view);
            backupHeaderView = (ViewGroup)view.findViewById(R.id.backupHeaderView);
            deviceTitle = (TextView)view.findViewById(R.id.deviceTitle);
            backupTitle = (TextView)view.findViewById(R.id.backupTitle);
            backupDate = (TextView)view.findViewById(R.id.backupDate);
            restoreButton = (TextView)view.findViewById(R.id.restoreButton);
        }
    }

    public void bindBackup(final BackupViewHolder holder, final int position) {
        final WalletHistoryBackupItem item = (WalletHistoryBackupItem) items.get(position);

        // The int position is boxed, and contains matches it against the stored Integers by
        // equals.
        if(this.headerPositions.contains(position)) {
            holder.backupHeaderView.setVisibility(View.VISIBLE);

            String deviceName = item.getDeviceModel();
            if(deviceName != null) {
                // Header rows always have a non-null model, because null models never start a
                // group. Underscores are shown as spaces.
                deviceName = deviceName.replace("_", " ");
            }
            holder.deviceTitle.setText(deviceName);
        } else {
            // Hidden explicitly, because a recycled holder may still show the header from an
            // earlier row.
            holder.backupHeaderView.setVisibility(View.GONE);
        }

        String backupDescription = this.context.getString(R.string.account) + item.getAccountId();

        holder.backupTitle.setText(backupDescription);

        // The creation date is in seconds, and multiplying by 1000 gives the milliseconds the
        // formatter expects. For example, 1,500,000,000 s becomes 1,500,000,000,000 ms.
        // DateFormat.format accepts the boxed Long as a Number of milliseconds.
        Long backupDateLong = item.getCreationDate() * 1000L;

        String backupDate = dateFormat.format(backupDateLong);

        holder.backupDate.setText(backupDate);

        holder.restoreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at tap time, so it may be set after binding.
                if(listener != null) {
                    listener.onBackupRestore(item);
                }
            }
        });
    }

    @Override
    public BackupViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BackupViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.wallet_history_backup_rd_item_row, null));
    }

    public void setListener(OnBackupRestoreListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return this.items != null ? this.items.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
       this.bindBackup((BackupViewHolder) holder, position);
    }

    public interface OnBackupRestoreListener {
        public void onBackupRestore(WalletHistoryBackupItem item);
    }
}
