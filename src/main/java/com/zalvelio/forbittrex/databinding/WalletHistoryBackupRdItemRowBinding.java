package com.zalvelio.forbittrex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvelio.forbittrex.R;

/**
 * A view binding class for the view {@code wallet_history_backup_rd_item_row}.
 *
 * It implements {@link ViewBinding} and holds the layout's view references.
 * <p>
 * @see WalletHistoryBackupRdItemRowBinding#bind(View)
 * @see WalletHistoryBackupRdItemRowBinding#inflate(LayoutInflater)
 * @see WalletHistoryBackupRdItemRowBinding#inflate(LayoutInflater, ViewGroup, boolean)
 */
public final class WalletHistoryBackupRdItemRowBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * A generated binding view reference for the {@code R.id.backupDate} view.
     */
    @NonNull
    public final TextView backupDate;

    /**
     * A generated binding view reference for the {@code R.id.backupHeaderView} view.
     */
    @NonNull
    public final RelativeLayout backupHeaderView;

    /**
     * A generated binding view reference for the {@code R.id.backupInfoView} view.
     */
    @NonNull
    public final RelativeLayout backupInfoView;

    /**
     * A generated binding view reference for the {@code R.id.backupTitle} view.
     */
    @NonNull
    public final TextView backupTitle;

    /**
     * A generated binding view reference for the {@code R.id.container_view} view.
     */
    @NonNull
    public final RelativeLayout containerView;

    /**
     * A generated binding view reference for the {@code R.id.deviceTitle} view.
     */
    @NonNull
    public final TextView deviceTitle;

    /**
     * A generated binding view reference for the {@code R.id.restoreButton} view.
     */
    @NonNull
    public final TextView restoreButton;

    private WalletHistoryBackupRdItemRowBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView backupDate, @NonNull RelativeLayout backupHeaderView,
            @NonNull RelativeLayout backupInfoView, @NonNull TextView backupTitle,
            @NonNull RelativeLayout containerView, @NonNull TextView deviceTitle,
            @NonNull TextView restoreButton) {
        this.rootView = rootView;
        this.backupDate = backupDate;
        this.backupHeaderView = backupHeaderView;
        this.backupInfoView = backupInfoView;
        this.backupTitle = backupTitle;
        this.containerView = containerView;
        this.deviceTitle = deviceTitle;
        this.restoreButton = restoreButton;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WalletHistoryBackupRdItemRowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WalletHistoryBackupRdItemRowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so bind runs on the row itself; the parent is joined
        // afterwards only if attachToParent is true.
        View root = inflater.inflate(R.layout.wallet_history_backup_rd_item_row, parent, false);
        if (attachToParent) {
            // Throws when attachToParent is true but parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WalletHistoryBackupRdItemRowBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // The lookups run in field order and stop at the first missing view; id then names that
        // view in the exception.
        missingId: {
            id = R.id.backupDate;
            TextView backupDate = ViewBindings.findChildViewById(rootView, id);
            if (backupDate == null) {
                break missingId;
            }

            id = R.id.backupHeaderView;
            RelativeLayout backupHeaderView = ViewBindings.findChildViewById(rootView, id);
            if (backupHeaderView == null) {
                break missingId;
            }

            id = R.id.backupInfoView;
            RelativeLayout backupInfoView = ViewBindings.findChildViewById(rootView, id);
            if (backupInfoView == null) {
                break missingId;
            }

            id = R.id.backupTitle;
            TextView backupTitle = ViewBindings.findChildViewById(rootView, id);
            if (backupTitle == null) {
                break missingId;
            }

            // This layout uses the id container_view, exposed under the field name containerView.
            id = R.id.container_view;
            RelativeLayout containerView = ViewBindings.findChildViewById(rootView, id);
            if (containerView == null) {
                break missingId;
            }

            id = R.id.deviceTitle;
            TextView deviceTitle = ViewBindings.findChildViewById(rootView, id);
            if (deviceTitle == null) {
                break missingId;
            }

            id = R.id.restoreButton;
            TextView restoreButton = ViewBindings.findChildViewById(rootView, id);
            if (restoreButton == null) {
                break missingId;
            }

            // The root must be a RelativeLayout or this cast throws ClassCastException.
            return new WalletHistoryBackupRdItemRowBinding((RelativeLayout) rootView, backupDate,
                    backupHeaderView, backupInfoView, backupTitle, containerView, deviceTitle,
                    restoreButton);
        }
        // Only reached after a break, with id naming the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
