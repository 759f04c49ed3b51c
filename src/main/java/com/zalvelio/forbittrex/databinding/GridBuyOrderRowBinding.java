/*
 * Binds a small row layout whose RelativeLayout root holds a price text and an amount text,
 * following inflate → bind → private constructor. Unlike the two text views, the container is the
 * root itself, so the same object fills both rootView and containerView, and getRoot returns it.
 */
package com.zalvelio.forbittrex.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvelio.forbittrex.R;

public final class GridBuyOrderRowBinding implements ViewBinding
{
    @androidx.annotation.NonNull
    private final android.widget.RelativeLayout rootView;

    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatTextView amount;

    @androidx.annotation.NonNull
    public final android.widget.RelativeLayout containerView;

    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatTextView price;

    /**
     * bind always passes the same object for rootView and containerView, so the two fields refer
     * to one view.
     */
    private GridBuyOrderRowBinding(
            @androidx.annotation.NonNull android.widget.RelativeLayout rootView,
            @androidx.annotation.NonNull
            androidx.appcompat.widget.AppCompatTextView amount,
            @androidx.annotation.NonNull android.widget.RelativeLayout containerView,
            @androidx.annotation.NonNull
            androidx.appcompat.widget.AppCompatTextView price) {
        this.rootView = rootView;
        this.amount = amount;
        this.containerView = containerView;
        this.price = price;
    }

    @androidx.annotation.NonNull
    public static com.zalvelio.forbittrex.databinding.GridBuyOrderRowBinding bind(
            @androidx.annotation.NonNull android.view.View rootView) {
        // Holds the id of the lookup in progress so the error path can name it. Only amount and
        // price are searched for.
        int id;
        missingId:
        {
            id = R.id.amount;
            androidx.appcompat.widget.AppCompatTextView amount = ViewBindings.findChildViewById(rootView, id);
            if (amount == null) {
                break missingId;
            }
            // The container view is the layout's root itself
            android.widget.RelativeLayout containerView = (android.widget.RelativeLayout) rootView;
            // findChildViewById searches only below rootView, which is why the container above is
            // taken from rootView directly rather than looked up.
            id = R.id.price;
            androidx.appcompat.widget.AppCompatTextView price = ViewBindings.findChildViewById(rootView, id);
            if (price == null) {
                break missingId;
            }
            // containerView goes in twice, once as the root. Because the cast above runs after the
            // amount lookup, a missing amount is reported before a root that is not a
            // RelativeLayout.
            return new com.zalvelio.forbittrex.databinding.GridBuyOrderRowBinding(containerView, amount,
                    containerView, price);
        }
        // Reached only on a break, with id equal to R.id.amount or R.id.price, whichever was
        // missing first.
        var missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @androidx.annotation.NonNull
    public static com.zalvelio.forbittrex.databinding.GridBuyOrderRowBinding inflate(
            @androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static com.zalvelio.forbittrex.databinding.GridBuyOrderRowBinding inflate(
            @androidx.annotation.NonNull android.view.LayoutInflater inflater,
            @androidx.annotation.Nullable
            android.view.ViewGroup parent, boolean attachToParent) {
        var root = inflater.inflate(R.layout.grid_buy_order_row, parent, false);
        // parent must be non-null when attachToParent is true, because addView is called on it
        // after inflating with attachToRoot false.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    @Override
    public android.widget.RelativeLayout getRoot() {
        return this.rootView;
    }
}
