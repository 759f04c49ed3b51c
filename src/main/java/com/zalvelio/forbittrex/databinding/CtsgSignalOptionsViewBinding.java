/*
 * Collects the views of layout ctsg_signal_options_view into final typed fields, so callers reach
 * each one without their own id lookups. An instance comes only from inflate or bind. inflate
 * builds the hierarchy and hands its root to bind. bind looks up eighteen children in a fixed
 * order, wraps two of them in their own binding objects, then passes them all with the root to the
 * private constructor. If any child is absent, bind throws a NullPointerException naming the first
 * missing id, so no half-filled object is ever returned. getRoot gives back the RelativeLayout the
 * hierarchy hangs from.
 */
package com.zalvelio.forbittrex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvelio.forbittrex.R;

public final class CtsgSignalOptionsViewBinding implements ViewBinding {
    /**
     * The same object bind received, narrowed to RelativeLayout; it is private and reached only
     * through getRoot.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Holds the binding built from the bottomSheetErrorView child, not the raw child view.
     */
    @NonNull
    public final ScBottomSheetErrorLayoutBinding bottomSheetErrorView;

    /**
     * Like bottomSheetErrorView, a nested binding object wrapping the loading child rather than
     * the view itself.
     */
    @NonNull
    public final LoadingViewLayout2Binding bottomSheetLoadingView;

    @NonNull
    public final LinearLayout cancelSignalButton;

    @NonNull
    public final TextView channelStatsLabel;

    @NonNull
    public final LinearLayout closeSignalButton;

    @NonNull
    public final LinearLayout containerView;

    @NonNull
    public final RelativeLayout ctsgRowM1View;

    @NonNull
    public final RelativeLayout ctsgRowM2View;

    @NonNull
    public final LinearLayout deleteSignalButton;

    @NonNull
    public final LinearLayout opContainer;

    @NonNull
    public final LinearLayout operationsContainer;

    @NonNull
    public final TextView operationsLabel;

    @NonNull
    public final LinearLayout optionsContainer;

    @NonNull
    public final LinearLayout signalIdContainer;

    @NonNull
    public final TextView signalIdValue;

    @NonNull
    public final RelativeLayout signalsDetailContainerView;

    @NonNull
    public final RecyclerView signalsRecyclerView;

    @NonNull
    public final LinearLayout tradeButton;

    private CtsgSignalOptionsViewBinding(@NonNull RelativeLayout rootView,
            @NonNull ScBottomSheetErrorLayoutBinding bottomSheetErrorView,
            @NonNull LoadingViewLayout2Binding bottomSheetLoadingView,
            @NonNull LinearLayout cancelSignalButton, @NonNull TextView channelStatsLabel,
            @NonNull LinearLayout closeSignalButton, @NonNull LinearLayout containerView,
            @NonNull RelativeLayout ctsgRowM1View, @NonNull RelativeLayout ctsgRowM2View,
            @NonNull LinearLayout deleteSignalButton, @NonNull LinearLayout opContainer,
            @NonNull LinearLayout operationsContainer, @NonNull TextView operationsLabel,
            @NonNull LinearLayout optionsContainer, @NonNull LinearLayout signalIdContainer,
            @NonNull TextView signalIdValue, @NonNull RelativeLayout signalsDetailContainerView,
            @NonNull RecyclerView signalsRecyclerView, @NonNull LinearLayout tradeButton) {
        this.rootView = rootView;
        this.bottomSheetErrorView = bottomSheetErrorView;
        this.bottomSheetLoadingView = bottomSheetLoadingView;
        this.cancelSignalButton = cancelSignalButton;
        this.channelStatsLabel = channelStatsLabel;
        this.closeSignalButton = closeSignalButton;
        this.containerView = containerView;
        this.ctsgRowM1View = ctsgRowM1View;
        this.ctsgRowM2View = ctsgRowM2View;
        this.deleteSignalButton = deleteSignalButton;
        this.opContainer = opContainer;
        this.operationsContainer = operationsContainer;
        this.operationsLabel = operationsLabel;
        this.optionsContainer = optionsContainer;
        this.signalIdContainer = signalIdContainer;
        this.signalIdValue = signalIdValue;
        this.signalsDetailContainerView = signalsDetailContainerView;
        this.signalsRecyclerView = signalsRecyclerView;
        this.tradeButton = tradeButton;
    }

    /**
     * Declared to return RelativeLayout rather than View, so callers can use layout-specific
     * methods on the root without a cast.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the inflater has nothing to build layout params from, so the root's layout_
     * attributes in XML are dropped until the view is added somewhere.
     */
    @NonNull
    public static CtsgSignalOptionsViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because it is used directly in
     * addView.
     */
    @NonNull
    public static CtsgSignalOptionsViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // False is always passed here and attaching is done by hand below. With true, the inflater
        // would return parent instead of the inflated root, and bind needs the layout's own root.
        // Passing parent still lets the inflater make layout params that suit that parent.
        View root = inflater.inflate(R.layout.ctsg_signal_options_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after addView, so if a child is missing, the exception comes when the root is
        // already inside parent.
        return bind(root);
    }

    /**
     * Works on any view tree that carries this layout's ids, not only one made by inflate. The
     * root must also be a RelativeLayout, which only the cast at the end checks.
     */
    @NonNull
    public static CtsgSignalOptionsViewBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing child view; id then holds its resource id.
        int id;
        missingId: {
            View bottomSheetErrorView;
            id = R.id.bottomSheetErrorView;
            // Searches below rootView for the id; null means this child is not in the tree.
            bottomSheetErrorView = ViewBindings.findChildViewById(rootView, id);
            if (bottomSheetErrorView == null) {
                break missingId;
            }
            ScBottomSheetErrorLayoutBinding bindingBottomSheetErrorView = ScBottomSheetErrorLayoutBinding.bind(bottomSheetErrorView);

            // The loading child gets the same treatment as the error child: it is found as a plain
            // View, then wrapped after the null check.
            id = R.id.bottomSheetLoadingView;
            View bottomSheetLoadingView = ViewBindings.findChildViewById(rootView, id);
            if (bottomSheetLoadingView == null) {
                break missingId;
            }
            LoadingViewLayout2Binding bindingBottomSheetLoadingView = LoadingViewLayout2Binding.bind(bottomSheetLoadingView);

            // From here on, each child is stored as the view itself. findChildViewById is generic,
            // so the local's declared type decides the cast, and a view of another class under
            // this id would throw ClassCastException.
            id = R.id.cancelSignalButton;
            LinearLayout cancelSignalButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelSignalButton == null) {
                break missingId;
            }

            id = R.id.channelStatsLabel;
            TextView channelStatsLabel = ViewBindings.findChildViewById(rootView, id);
            if (channelStatsLabel == null) {
                break missingId;
            }

            id = R.id.closeSignalButton;
            LinearLayout closeSignalButton = ViewBindings.findChildViewById(rootView, id);
            if (closeSignalButton == null) {
                break missingId;
            }

            id = R.id.containerView;
            LinearLayout containerView = ViewBindings.findChildViewById(rootView, id);
            if (containerView == null) {
                break missingId;
            }

            id = R.id.ctsgRowM1View;
            RelativeLayout ctsgRowM1View = ViewBindings.findChildViewById(rootView, id);
            if (ctsgRowM1View == null) {
                break missingId;
            }

            id = R.id.ctsgRowM2View;
            RelativeLayout ctsgRowM2View = ViewBindings.findChildViewById(rootView, id);
            if (ctsgRowM2View == null) {
                break missingId;
            }

            id = R.id.deleteSignalButton;
            LinearLayout deleteSignalButton = ViewBindings.findChildViewById(rootView, id);
            if (deleteSignalButton == null) {
                break missingId;
            }

            id = R.id.opContainer;
            LinearLayout opContainer = ViewBindings.findChildViewById(rootView, id);
            if (opContainer == null) {
                break missingId;
            }

            id = R.id.operationsContainer;
            LinearLayout operationsContainer = ViewBindings.findChildViewById(rootView, id);
            if (operationsContainer == null) {
                break missingId;
            }

            id = R.id.operationsLabel;
            TextView operationsLabel = ViewBindings.findChildViewById(rootView, id);
            if (operationsLabel == null) {
                break missingId;
            }

            id = R.id.optionsContainer;
            LinearLayout optionsContainer = ViewBindings.findChildViewById(rootView, id);
            if (optionsContainer == null) {
                break missingId;
            }

            id = R.id.signalIdContainer;
            LinearLayout signalIdContainer = ViewBindings.findChildViewById(rootView, id);
            if (signalIdContainer == null) {
                break missingId;
            }

            id = R.id.signalIdValue;
            TextView signalIdValue = ViewBindings.findChildViewById(rootView, id);
            if (signalIdValue == null) {
                break missingId;
            }

            id = R.id.signalsDetailContainerView;
            RelativeLayout signalsDetailContainerView = ViewBindings.findChildViewById(rootView, id);
            if (signalsDetailContainerView == null) {
                break missingId;
            }

            id = R.id.signalsRecyclerView;
            // Nothing here sets an adapter or layout manager on the list; that is left to whoever
            // uses the binding.
            RecyclerView signalsRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (signalsRecyclerView == null) {
                break missingId;
            }

            id = R.id.tradeButton;
            LinearLayout tradeButton = ViewBindings.findChildViewById(rootView, id);
            if (tradeButton == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded. The RelativeLayout cast comes last, so a
            // wrong root type shows up as ClassCastException only when all children were present.
            return new CtsgSignalOptionsViewBinding((RelativeLayout) rootView, bindingBottomSheetErrorView, bindingBottomSheetLoadingView, cancelSignalButton, channelStatsLabel, closeSignalButton, containerView, ctsgRowM1View, ctsgRowM2View, deleteSignalButton, opContainer, operationsContainer, operationsLabel, optionsContainer, signalIdContainer, signalIdValue, signalsDetailContainerView, signalsRecyclerView, tradeButton);
        }
        // getResourceName gives the full package:type/entry form, so a missing trade button yields
        // a name ending in id/tradeButton.
        String missingId = rootView.getResources().getResourceName(id);
        // Only the first missing child in lookup order is reported. With both cancelSignalButton
        // and tradeButton absent, the message names cancelSignalButton and the later lookups never
        // run.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
