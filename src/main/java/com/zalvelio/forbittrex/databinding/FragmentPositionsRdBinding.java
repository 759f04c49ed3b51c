/*
 * Gives typed access to the views of R.layout.fragment_positions_rd: a RelativeLayout root plus
 * ten required children, among them two AppCompatSpinners, open and closed position buttons and
 * views, and a FrameLayout. inflate builds the tree and hands it to bind. bind looks each child up
 * by id and constructs the instance only when every lookup succeeds, so callers never see a partly
 * filled binding. getRoot returns the same root that the children were found under.
 */
package com.zalvelio.forbittrex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvelio.forbittrex.R;

public final class FragmentPositionsRdBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Found by id below the root, like every public field, so it can be anywhere in the tree
     * rather than only a direct child.
     */
    @NonNull
    public final RelativeLayout brokerOrderInfoContainerView;

    @NonNull
    public final RelativeLayout closedPositionsButton;

    @NonNull
    public final RelativeLayout closedPositionsView;

    /**
     * Typed as AppCompatSpinner. If the view under R.id.coinSpinner is a different class, the
     * assignment in bind throws ClassCastException rather than returning null.
     */
    @NonNull
    public final AppCompatSpinner coinSpinner;

    @NonNull
    public final AppCompatSpinner marketSpinner;

    @NonNull
    public final RelativeLayout openPositionsButton;

    @NonNull
    public final RelativeLayout openPositionsView;

    /**
     * A FrameLayout child found under R.id.positionsRootLayout, separate from the RelativeLayout
     * root returned by getRoot.
     */
    @NonNull
    public final FrameLayout positionsRootLayout;

    /**
     * Filled from the snake_case id R.id.select_coin_view, so the field name and the id differ.
     */
    @NonNull
    public final RelativeLayout selectCoinView;

    @NonNull
    public final LinearLayout selectorView;

    /**
     * Reachable only through bind, which guarantees that none of the eleven arguments is null.
     */
    private FragmentPositionsRdBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout brokerOrderInfoContainerView,
            @NonNull RelativeLayout closedPositionsButton,
            @NonNull RelativeLayout closedPositionsView, @NonNull AppCompatSpinner coinSpinner,
            @NonNull AppCompatSpinner marketSpinner, @NonNull RelativeLayout openPositionsButton,
            @NonNull RelativeLayout openPositionsView, @NonNull FrameLayout positionsRootLayout,
            @NonNull RelativeLayout selectCoinView, @NonNull LinearLayout selectorView) {
        this.rootView = rootView;
        this.brokerOrderInfoContainerView = brokerOrderInfoContainerView;
        this.closedPositionsButton = closedPositionsButton;
        this.closedPositionsView = closedPositionsView;
        this.coinSpinner = coinSpinner;
        this.marketSpinner = marketSpinner;
        this.openPositionsButton = openPositionsButton;
        this.openPositionsView = openPositionsView;
        this.positionsRootLayout = positionsRootLayout;
        this.selectCoinView = selectCoinView;
        this.selectorView = selectorView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPositionsRdBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so no container layout params are applied and the root is returned
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPositionsRdBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can derive layout params for the root from it.
        // Attachment is left to the check below.
        View root = inflater.inflate(R.layout.fragment_positions_rd, parent, false);
        // addView is called on parent directly, so attachToParent true requires a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPositionsRdBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing id is reported.
        int id;
        // Each null result breaks to the code after this block. Because id is assigned before
        // every lookup, it names exactly the child that failed.
        missingId: {
            // The lookup order decides which id is reported. If both this view and marketSpinner
            // are missing, only brokerOrderInfoContainerView appears in the message.
            id = R.id.brokerOrderInfoContainerView;
            RelativeLayout brokerOrderInfoContainerView = ViewBindings.findChildViewById(rootView, id);
            if (brokerOrderInfoContainerView == null) {
                break missingId;
            }

            id = R.id.closedPositionsButton;
            RelativeLayout closedPositionsButton = ViewBindings.findChildViewById(rootView, id);
            if (closedPositionsButton == null) {
                break missingId;
            }

            id = R.id.closedPositionsView;
            RelativeLayout closedPositionsView = ViewBindings.findChildViewById(rootView, id);
            if (closedPositionsView == null) {
                break missingId;
            }

            id = R.id.coinSpinner;
            AppCompatSpinner coinSpinner = ViewBindings.findChildViewById(rootView, id);
            if (coinSpinner == null) {
                break missingId;
            }

            id = R.id.marketSpinner;
            AppCompatSpinner marketSpinner = ViewBindings.findChildViewById(rootView, id);
            if (marketSpinner == null) {
                break missingId;
            }

            id = R.id.openPositionsButton;
            RelativeLayout openPositionsButton = ViewBindings.findChildViewById(rootView, id);
            if (openPositionsButton == null) {
                break missingId;
            }

            id = R.id.openPositionsView;
            RelativeLayout openPositionsView = ViewBindings.findChildViewById(rootView, id);
            if (openPositionsView == null) {
                break missingId;
            }

            id = R.id.positionsRootLayout;
            FrameLayout positionsRootLayout = ViewBindings.findChildViewById(rootView, id);
            if (positionsRootLayout == null) {
                break missingId;
            }

            id = R.id.select_coin_view;
            RelativeLayout selectCoinView = ViewBindings.findChildViewById(rootView, id);
            if (selectCoinView == null) {
                break missingId;
            }

            id = R.id.selectorView;
            LinearLayout selectorView = ViewBindings.findChildViewById(rootView, id);
            if (selectorView == null) {
                break missingId;
            }

            // rootView is cast, not searched, so the tree's root must itself be a RelativeLayout,
            // or a ClassCastException is thrown here.
            return new FragmentPositionsRdBinding((RelativeLayout) rootView,
                    brokerOrderInfoContainerView, closedPositionsButton, closedPositionsView,
                    coinSpinner, marketSpinner, openPositionsButton, openPositionsView,
                    positionsRootLayout, selectCoinView, selectorView);
        }
        // getResourceName gives the package:type/entry name. For example, a missing coin spinner
        // yields a message ending in id/coinSpinner.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
