/*
 * Binds the trades list layout. The inflate overloads build it from R.layout.sc_trades_list_view,
 * and bind collects two RelativeLayout containers, a RecyclerView and a nested binding for the
 * not-found section. bind throws with the ID of the first child it cannot find. The nested binding
 * is built by NotFoundViewLayoutBinding.bind, so its lookups run inside this bind call.
 */
package com.zalvelio.forbittrex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvelio.forbittrex.R;

public final class ScTradesListViewBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout notFoundContainerView;

    @NonNull
    public final NotFoundViewLayoutBinding notFoundView;

    @NonNull
    public final RelativeLayout ordersContainerView;

    @NonNull
    public final RecyclerView ordersRecyclerView;

    private ScTradesListViewBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout notFoundContainerView,
            @NonNull NotFoundViewLayoutBinding notFoundView,
            @NonNull RelativeLayout ordersContainerView, @NonNull RecyclerView ordersRecyclerView) {
        this.rootView = rootView;
        this.notFoundContainerView = notFoundContainerView;
        this.notFoundView = notFoundView;
        this.ordersContainerView = ordersContainerView;
        this.ordersRecyclerView = ordersRecyclerView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ScTradesListViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ScTradesListViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach set to false and adds the view to parent only on request; parent
        // must then be non-null.
        View root = inflater.inflate(R.layout.sc_trades_list_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ScTradesListViewBinding bind(@NonNull View rootView) {
        int id;
        // Works like the row binding: id is set before each lookup and names the missing view when
        // a break leaves the block.
        missingId: {
            id = R.id.notFoundContainerView;
            RelativeLayout notFoundContainerView = ViewBindings.findChildViewById(rootView, id);
            if (notFoundContainerView == null) {
                break missingId;
            }

            id = R.id.notFoundView;
            // Kept as a plain View because it is handed to another binding's bind rather than
            // stored directly.
            View notFoundView = ViewBindings.findChildViewById(rootView, id);
            if (notFoundView == null) {
                break missingId;
            }
            // Runs before the remaining lookups, so any exception it raises surfaces before
            // ordersContainerView and ordersRecyclerView are checked.
            NotFoundViewLayoutBinding binding_notFoundView = NotFoundViewLayoutBinding.bind(notFoundView);

            id = R.id.ordersContainerView;
            RelativeLayout ordersContainerView = ViewBindings.findChildViewById(rootView, id);
            if (ordersContainerView == null) {
                break missingId;
            }

            id = R.id.ordersRecyclerView;
            RecyclerView ordersRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (ordersRecyclerView == null) {
                break missingId;
            }

            // The cast requires the root to be a RelativeLayout, otherwise it throws
            // ClassCastException.
            return new ScTradesListViewBinding((RelativeLayout) rootView, notFoundContainerView,
                    binding_notFoundView, ordersContainerView, ordersRecyclerView);
        }
        // For example, if ordersRecyclerView is absent, the message ends with
        // <package>:id/ordersRecyclerView.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
