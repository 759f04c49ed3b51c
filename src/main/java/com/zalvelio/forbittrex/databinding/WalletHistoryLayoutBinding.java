package com.zalvelio.forbittrex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvelio.forbittrex.R;

/**
 * A view binding class for the view {@code wallet_history_layout}.
 *
 * It implements {@link ViewBinding} and holds the layout's view references.
 * <p>
 * @see WalletHistoryLayoutBinding#bind(View)
 * @see WalletHistoryLayoutBinding#inflate(LayoutInflater)
 * @see WalletHistoryLayoutBinding#inflate(LayoutInflater, ViewGroup, boolean)
 */
public final class WalletHistoryLayoutBinding implements ViewBinding {
    @NonNull
    private final Toolbar rootView;

    /**
     * A generated binding view reference for the {@code R.id.genericToolbarTitle} view.
     */
    @NonNull
    public final TextView genericToolbarTitle;

    /**
     * The root {@link Toolbar} of this layout.
     */
    @NonNull
    public final Toolbar toolbar;

    /**
     * A generated binding view reference for the {@code R.id.tradingMode} view.
     */
    @NonNull
    public final TextView tradingMode;

    /**
     * A generated binding view reference for the {@code R.id.tradingModesToolbarView} view.
     */
    @NonNull
    public final RelativeLayout tradingModesToolbarView;

    private WalletHistoryLayoutBinding(@NonNull Toolbar rootView,
            @NonNull TextView genericToolbarTitle, @NonNull Toolbar toolbar,
            @NonNull TextView tradingMode, @NonNull RelativeLayout tradingModesToolbarView) {
        this.rootView = rootView;
        this.genericToolbarTitle = genericToolbarTitle;
        this.toolbar = toolbar;
        this.tradingMode = tradingMode;
        this.tradingModesToolbarView = tradingModesToolbarView;
    }

    @Override
    @NonNull
    public Toolbar getRoot() {
        return rootView;
    }

    @NonNull
    public static WalletHistoryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WalletHistoryLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached; attaching is done below only on request.
        View root = inflater.inflate(R.layout.wallet_history_layout, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WalletHistoryLayoutBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Lookups stop at the first missing child view.
        missingId: {
            id = R.id.genericToolbarTitle;
            TextView genericToolbarTitle = ViewBindings.findChildViewById(rootView, id);
            if (genericToolbarTitle == null) {
                break missingId;
            }

            // The toolbar field is the root itself, so no lookup can fail here and id keeps the
            // previous value.
            Toolbar toolbar = (Toolbar) rootView;

            id = R.id.tradingMode;
            TextView tradingMode = ViewBindings.findChildViewById(rootView, id);
            if (tradingMode == null) {
                break missingId;
            }

            id = R.id.tradingModesToolbarView;
            RelativeLayout tradingModesToolbarView = ViewBindings.findChildViewById(rootView, id);
            if (tradingModesToolbarView == null) {
                break missingId;
            }

            // toolbar and the root are the same object; the root must be a Toolbar or the earlier
            // cast throws ClassCastException.
            return new WalletHistoryLayoutBinding((Toolbar) rootView, genericToolbarTitle, toolbar,
                    tradingMode, tradingModesToolbarView);
        }
        // id names whichever of the three looked-up views was missing first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
