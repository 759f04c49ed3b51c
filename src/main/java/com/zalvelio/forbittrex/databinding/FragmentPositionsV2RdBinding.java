/*
 * Gives typed access to the views of R.layout.fragment_positions_v2_rd: a header with labels and
 * image buttons, coin and market spinners, open and closed position controls, and a trading-mode
 * selector bound as a nested layout. inflate creates the tree from the layout and then calls bind.
 * bind checks twenty ids in a fixed order and wraps one of them in a
 * SelectTradingModeLayoutV2Binding. It returns an instance only when all are present and otherwise
 * throws with the first missing id, so every field of a returned instance is non-null.
 */
package com.zalvelio.forbittrex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvelio.forbittrex.R;

public final class FragmentPositionsV2RdBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Each public field is located by id anywhere below the root, not just among direct children.
     */
    @NonNull
    public final TextView aliasLabel;

    /**
     * Typed as ImageView. A view of another class under R.id.backButton makes the assignment in
     * bind throw ClassCastException.
     */
    @NonNull
    public final ImageView backButton;

    @NonNull
    public final RelativeLayout brokerOrderInfoContainerView;

    @NonNull
    public final LinearLayout buttonsContainer;

    @NonNull
    public final RelativeLayout closedPositionsButton;

    @NonNull
    public final RelativeLayout closedPositionsView;

    @NonNull
    public final AppCompatSpinner coinSpinner;

    @NonNull
    public final ImageView customIconButton;

    @NonNull
    public final RelativeLayout headerView;

    @NonNull
    public final AppCompatSpinner marketSpinner;

    @NonNull
    public final ImageView menuButton;

    @NonNull
    public final RelativeLayout openPositionsButton;

    @NonNull
    public final RelativeLayout openPositionsView;

    /**
     * A FrameLayout found under R.id.positionsRootLayout, separate from the RelativeLayout root
     * returned by getRoot.
     */
    @NonNull
    public final FrameLayout positionsRootLayout;

    /**
     * Filled from the snake_case id R.id.select_coin_view, so the field and the id names differ.
     */
    @NonNull
    public final RelativeLayout selectCoinView;

    /**
     * A plain RelativeLayout found under R.id.selectTradingModeViewCont. It is looked up
     * separately from the nested binding below, which uses a different id.
     */
    @NonNull
    public final RelativeLayout selectTradingModeViewCont;

    /**
     * Wraps the child found under R.id.selectTradingModeViewContainer, so that sub-layout's own
     * views are reached through this binding rather than directly.
     */
    @NonNull
    public final SelectTradingModeLayoutV2Binding selectTradingModeViewContainer;

    @NonNull
    public final LinearLayout selectorView;

    @NonNull
    public final ImageView showClosedPositionsButton;

    @NonNull
    public final TextView titleLabel;

    /**
     * Private, so the only way in is bind, which has null-checked all twenty-one arguments.
     */
    private FragmentPositionsV2RdBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView aliasLabel, @NonNull ImageView backButton,
            @NonNull RelativeLayout brokerOrderInfoContainerView,
            @NonNull LinearLayout buttonsContainer,
            @NonNull RelativeLayout closedPositionsButton,
            @NonNull RelativeLayout closedPositionsView, @NonNull AppCompatSpinner coinSpinner,
            @NonNull ImageView customIconButton, @NonNull RelativeLayout headerView,
            @NonNull AppCompatSpinner marketSpinner, @NonNull ImageView menuButton,
            @NonNull RelativeLayout openPositionsButton,
            @NonNull RelativeLayout openPositionsView,
            @NonNull FrameLayout positionsRootLayout, @NonNull RelativeLayout selectCoinView,
            @NonNull RelativeLayout selectTradingModeViewCont,
            @NonNull SelectTradingModeLayoutV2Binding selectTradingModeViewContainer,
            @NonNull LinearLayout selectorView, @NonNull ImageView showClosedPositionsButton,
            @NonNull TextView titleLabel) {
        this.rootView = rootView;
        this.aliasLabel = aliasLabel;
        this.backButton = backButton;
        this.brokerOrderInfoContainerView = brokerOrderInfoContainerView;
        this.buttonsContainer = buttonsContainer;
        this.closedPositionsButton = closedPositionsButton;
        this.closedPositionsView = closedPositionsView;
        this.coinSpinner = coinSpinner;
        this.customIconButton = customIconButton;
        this.headerView = headerView;
        this.marketSpinner = marketSpinner;
        this.menuButton = menuButton;
        this.openPositionsButton = openPositionsButton;
        this.openPositionsView = openPositionsView;
        this.positionsRootLayout = positionsRootLayout;
        this.selectCoinView = selectCoinView;
        this.selectTradingModeViewCont = selectTradingModeViewCont;
        this.selectTradingModeViewContainer = selectTradingModeViewContainer;
        this.selectorView = selectorView;
        this.showClosedPositionsButton = showClosedPositionsButton;
        this.titleLabel = titleLabel;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPositionsV2RdBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, no container layout params reach the root, and it comes back detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPositionsV2RdBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is handed to the inflater only for layout params, with attach set to false.
        // Attaching happens in the branch below.
        View root = inflater.inflate(R.layout.fragment_positions_v2_rd, parent, false);
        // With attachToParent true, the parent must be non-null, since addView is invoked on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPositionsV2RdBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing id is reported.
        int id;
        // Every failed lookup breaks to the code after this block. id is set before each lookup,
        // so it always names the child that came back null.
        missingId: {
            // Checks run in field order and stop at the first failure. If only titleLabel is
            // missing, all nineteen earlier lookups and the nested bind run first, and the message
            // names titleLabel alone.
            id = R.id.aliasLabel;
            TextView aliasLabel = ViewBindings.findChildViewById(rootView, id);
            if (aliasLabel == null) {
                break missingId;
            }

            id = R.id.backButton;
            ImageView backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.brokerOrderInfoContainerView;
            RelativeLayout brokerOrderInfoContainerView = ViewBindings.findChildViewById(rootView, id);
            if (brokerOrderInfoContainerView == null) {
                break missingId;
            }

            id = R.id.buttonsContainer;
            LinearLayout buttonsContainer = ViewBindings.findChildViewById(rootView, id);
            if (buttonsContainer == null) {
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

            id = R.id.customIconButton;
            ImageView customIconButton = ViewBindings.findChildViewById(rootView, id);
            if (customIconButton == null) {
                break missingId;
            }

            id = R.id.headerView;
            RelativeLayout headerView = ViewBindings.findChildViewById(rootView, id);
            if (headerView == null) {
                break missingId;
            }

            id = R.id.marketSpinner;
            AppCompatSpinner marketSpinner = ViewBindings.findChildViewById(rootView, id);
            if (marketSpinner == null) {
                break missingId;
            }

            id = R.id.menuButton;
            ImageView menuButton = ViewBindings.findChildViewById(rootView, id);
            if (menuButton == null) {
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

            id = R.id.selectTradingModeViewCont;
            RelativeLayout selectTradingModeViewCont = ViewBindings.findChildViewById(rootView, id);
            if (selectTradingModeViewCont == null) {
                break missingId;
            }

            id = R.id.selectTradingModeViewContainer;
            // Fetched as a plain View because it is not stored directly. Only the nested binding
            // built from it is kept.
            View selectTradingModeViewContainer = ViewBindings.findChildViewById(rootView, id);
            if (selectTradingModeViewContainer == null) {
                break missingId;
            }
            // Built at this point in the sequence, so it is created before selectorView and the
            // later ids are checked. If a later lookup fails, the nested binding is simply
            // discarded.
            SelectTradingModeLayoutV2Binding binding_selectTradingModeViewContainer = SelectTradingModeLayoutV2Binding.bind(selectTradingModeViewContainer);

            id = R.id.selectorView;
            LinearLayout selectorView = ViewBindings.findChildViewById(rootView, id);
            if (selectorView == null) {
                break missingId;
            }

            id = R.id.showClosedPositionsButton;
            ImageView showClosedPositionsButton = ViewBindings.findChildViewById(rootView, id);
            if (showClosedPositionsButton == null) {
                break missingId;
            }

            id = R.id.titleLabel;
            TextView titleLabel = ViewBindings.findChildViewById(rootView, id);
            if (titleLabel == null) {
                break missingId;
            }

            // rootView is cast rather than searched, so the tree's root must itself be a
            // RelativeLayout, or a ClassCastException is thrown here.
            return new FragmentPositionsV2RdBinding((RelativeLayout) rootView, aliasLabel, backButton,
                    brokerOrderInfoContainerView, buttonsContainer, closedPositionsButton,
                    closedPositionsView, coinSpinner, customIconButton, headerView, marketSpinner,
                    menuButton, openPositionsButton, openPositionsView, positionsRootLayout,
                    selectCoinView, selectTradingModeViewCont, binding_selectTradingModeViewContainer,
                    selectorView, showClosedPositionsButton, titleLabel);
        }
        // getResourceName returns the package:type/entry name. For example, a missing menu button
        // gives a message ending in id/menuButton.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
