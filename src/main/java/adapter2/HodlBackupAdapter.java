/*
 * Shows a list of backup entries in a RecyclerView and groups consecutive entries by device model
 * under a header. The constructor copies the given entries and works out once which positions
 * start a new device group. bindItem then shows the header only at those positions and fills in
 * the account title, the creation date and the restore button. Each restore button passes its
 * entry to the listener set through setListener, if one is set. Only a change from the previous
 * entry's model starts a header, so entries for the same device must be next to each other to
 * share one header.
 */
package adapter2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalvelio.forbittrex.R;
import com.zalvelio.forbittrex.modules.backup.domain.model.HodlBackupItem;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

public class HodlBackupAdapter extends RecyclerView.Adapter {

    // Model objects
    private ArrayList items;

    //listener
    private HodlBackupRestoreListener listener;
    /**
     * Positions in items whose entry starts a new device-model group. It is filled once in the
     * constructor and is never recomputed.
     */
    private ArrayList headerPositions;

    // Context
    private Context context;
    /**
     * One formatter shared by all rows: two-digit day, month and year, then 24-hour time.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yy HH:mm");

    public HodlBackupAdapter(Context context, ArrayList hodlBackupItems) {
        this.context = context;
        // Entries are copied into a new list, so a null argument gives an empty adapter instead of
        // failing.
        this.items = new ArrayList();
        if (hodlBackupItems != null) {
            this.items.addAll(hodlBackupItems);
        }
        this.headerPositions = new ArrayList();
        int headerIndex = 0;
        String lastDeviceModel = "";
        for (HodlBackupItem item : (ArrayList<HodlBackupItem>) this.items) {
            String deviceModel = item.getDeviceModel();
            // Null models never start a header and leave the last seen model unchanged. The
            // comparison ignores case, so models A, a, B at positions 0, 1 and 2 give headers at 0
            // and 2.
            if (deviceModel != null && !deviceModel.equalsIgnoreCase(lastDeviceModel)) {
                this.headerPositions.add(headerIndex);
                lastDeviceModel = deviceModel;
            }
            // The counter moves for every entry, including those with a null model, so it always
            // equals the entry's list position.
            headerIndex++;
        }
    }

    public void bindItem(final HodlBackupViewHolder holder, final int position) {
        final HodlBackupItem item = (HodlBackupItem) this.items.get(position);
        // The position is autoboxed, so contains matches the stored Integer by value.
        if (this.headerPositions.contains(position)) {
            holder.headerView.setVisibility(View.VISIBLE);

            String deviceModel = item.getDeviceModel();
            if (deviceModel != null) {
                // Underscores in the model name are shown as spaces.
                deviceModel = deviceModel.replace("_", " ");
            }

            holder.deviceTitleText.setText(deviceModel);
        } else {
            holder.headerView.setVisibility(View.GONE);
        }

        // The account label resource is joined directly to the id, with no separator added here.
        String backupTitle = context.getString(R.string.account) + item.getAccountId();
        holder.backupTitleText.setText(backupTitle);

        // The creation date is held in seconds and the formatter needs milliseconds. For example,
        // 60 becomes 60000.
        long creationDate = item.getCreationDate() * 1000L;
        String backupDate = dateFormat.format(creationDate);
        holder.backupDateText.setText(backupDate);

        // A new click listener is set on each bind, so a recycled holder always restores the item
        // it currently shows. The listener is looked up at click time, so calling setListener
        // after binding still takes effect.
        holder.restoreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onRestore(item);
                }
            }
        });
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Bind an item
        HodlBackupViewHolder item = (HodlBackupViewHolder) holder;
        bindItem(item, position);
    }

    @Override
    public HodlBackupAdapter.HodlBackupViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView;
        itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.hodl_item_backup_rd_item_row, null);
        return new HodlBackupViewHolder(itemView);
    }

    public void setListener(HodlBackupRestoreListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // Guards against items being null, although the constructor always creates the list.
        if (this.items != null) {
            return this.items.size();
        }
        return 0;
    }

    /**
     * Callback for a click on a row's restore button.
     */
    public interface HodlBackupRestoreListener {
        void onRestore(HodlBackupItem item);
    }

    /**
     * Caches the row's views so that binding does not repeat findViewById.
     */
    public static class HodlBackupViewHolder extends RecyclerView.ViewHolder {
        public TextView deviceTitleText, backupTitleText, backupDateText, restoreButton;
        public ViewGroup headerView;
        public View containerView;

        public HodlBackupViewHolder(View itemView) {
            super(itemView);

            // Bind views
            this.containerView = itemView.findViewById(R.id.container_view);
            this.headerView = itemView.findViewById(R.id.backupHeaderView);
            this.deviceTitleText = itemView.findViewById(R.id.deviceTitle);
            this.backupTitleText = itemView.findViewById(R.id.backupTitle);
            this.backupDateText = itemView.findViewById(R.id.backupDate);
            this.restoreButton = itemView.findViewById(R.id.restoreButton);
        }
    }
}
