/*
 * Holds typed references to the views of one layout resource: a web view, two spinners, indicator
 * lists and the panels around them, so an activity can reach each child without repeated lookups.
 * The inflate methods expand the layout and hand its root to bind, which looks up each required
 * child by id and stops at the first one that is absent. If none is absent, bind builds an
 * instance through the private constructor. The loading area is wrapped in its own nested binding
 * rather than held as a plain view, and every field is final and non-null once built.
 */
package com.zalvelio.forbittrex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zalvelio.forbittrex.R;
import com.zalvelio.forbittrex.modules.utils.widget.CustomWebView;

/**
 * Instances come only from bind, directly or through inflate, since the constructor is private;
 * each instance is tied to the single view tree it was bound from.
 */
public final class ActivityJalneBexDetailRdBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final FloatingActionButton addIndicatorButton;

    @NonNull
    public final TextView addIndicatorLabel;

    @NonNull
    public final CardView addIndicatorView;

    @NonNull
    public final RecyclerView addIndicatorsRecyclerView;

    @NonNull
    public final CustomWebView chartWebView;

    @NonNull
    public final TextView closeAddIndicatorViewButton;

    @NonNull
    public final ImageView closeIndicatorsButton;

    @NonNull
    public final TextView indicatorsButton;

    @NonNull
    public final TextView indicatorsHeaderLabel;

    @NonNull
    public final RelativeLayout indicatorsHeaderView;

    @NonNull
    public final RelativeLayout indicatorsSelectorEmptyView;

    @NonNull
    public final RecyclerView indicatorsSelectorRecyclerView;

    @NonNull
    public final RelativeLayout indicatorsView;

    @NonNull
    public final AppCompatSpinner intervalSpinner;

    /**
     * Not a raw view: bind passes the view found under R.id.loadingView to
     * LoadingViewLayoutBinding.bind and keeps the resulting binding, so the loading area's inner
     * views are reached through this field.
     */
    @NonNull
    public final LoadingViewLayoutBinding loadingView;

    @NonNull
    public final RelativeLayout optionsView;

    @NonNull
    public final AppCompatSpinner styleSpinner;

    @NonNull
    public final TextView tradingViewLabel;

    @NonNull
    public final TextView tradingViewSymbolLabel;

    @NonNull
    public final RelativeLayout tradingViewView;

    /**
     * Only stores what bind has already looked up and null-checked; it does no lookups or checks
     * of its own, so the non-null guarantee on each field rests on bind alone.
     */
    private ActivityJalneBexDetailRdBinding(@NonNull RelativeLayout rootView,
            @NonNull FloatingActionButton addIndicatorButton, @NonNull TextView addIndicatorLabel,
            @NonNull CardView addIndicatorView, @NonNull RecyclerView addIndicatorsRecyclerView,
            @NonNull CustomWebView chartWebView, @NonNull TextView closeAddIndicatorViewButton,
            @NonNull ImageView closeIndicatorsButton, @NonNull TextView indicatorsButton,
            @NonNull TextView indicatorsHeaderLabel, @NonNull RelativeLayout indicatorsHeaderView,
            @NonNull RelativeLayout indicatorsSelectorEmptyView,
            @NonNull RecyclerView indicatorsSelectorRecyclerView,
            @NonNull RelativeLayout indicatorsView, @NonNull AppCompatSpinner intervalSpinner,
            @NonNull LoadingViewLayoutBinding loadingView, @NonNull RelativeLayout optionsView,
            @NonNull AppCompatSpinner styleSpinner, @NonNull TextView tradingViewLabel,
            @NonNull TextView tradingViewSymbolLabel, @NonNull RelativeLayout tradingViewView) {
        this.rootView = rootView;
        this.addIndicatorButton = addIndicatorButton;
        this.addIndicatorLabel = addIndicatorLabel;
        this.addIndicatorView = addIndicatorView;
        this.addIndicatorsRecyclerView = addIndicatorsRecyclerView;
        this.chartWebView = chartWebView;
        this.closeAddIndicatorViewButton = closeAddIndicatorViewButton;
        this.closeIndicatorsButton = closeIndicatorsButton;
        this.indicatorsButton = indicatorsButton;
        this.indicatorsHeaderLabel = indicatorsHeaderLabel;
        this.indicatorsHeaderView = indicatorsHeaderView;
        this.indicatorsSelectorEmptyView = indicatorsSelectorEmptyView;
        this.indicatorsSelectorRecyclerView = indicatorsSelectorRecyclerView;
        this.indicatorsView = indicatorsView;
        this.intervalSpinner = intervalSpinner;
        this.loadingView = loadingView;
        this.optionsView = optionsView;
        this.styleSpinner = styleSpinner;
        this.tradingViewLabel = tradingViewLabel;
        this.tradingViewSymbolLabel = tradingViewSymbolLabel;
        this.tradingViewView = tradingViewView;
    }

    /**
     * Returns the root held since construction, the view whose subtree contains every other field
     * of this binding.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * With a null parent the inflater has no ViewGroup to generate layout params from, so the
     * root's own layout attributes take effect only once the caller adds it to a parent.
     */
    @NonNull
    public static ActivityJalneBexDetailRdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, since it is dereferenced to add the
     * root; a null parent is allowed only with false.
     */
    @NonNull
    public static ActivityJalneBexDetailRdBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is passed as false even when attaching, so the inflater returns the layout
        // root itself rather than the parent, while a non-null parent still supplies layout
        // params. Attaching is then done by hand below.
        View root = inflater.inflate(R.layout.activity_new_charts_detail_rd, parent, false);
        // The root is added to the parent before binding, so if a required child is missing the
        // exception is thrown after the root is already attached.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run in field order and the block is left at the first failure, so the error names
     * the earliest missing id in that order. A child found with the wrong class fails its cast
     * with ClassCastException instead of the missing-view error.
     */
    @NonNull
    public static ActivityJalneBexDetailRdBinding bind(@NonNull View rootView) {
        // Any missing child view breaks out of the block, leaving its id for the error below.
        int id;
        missingId: {
            id = R.id.addIndicatorButton;
            FloatingActionButton addIndicatorButton = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
            if (addIndicatorButton == null) {
                break missingId;
            }

            id = R.id.addIndicatorLabel;
            TextView addIndicatorLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (addIndicatorLabel == null) {
                break missingId;
            }

            id = R.id.addIndicatorView;
            CardView addIndicatorView = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (addIndicatorView == null) {
                break missingId;
            }

            id = R.id.addIndicatorsRecyclerView;
            RecyclerView addIndicatorsRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (addIndicatorsRecyclerView == null) {
                break missingId;
            }

            id = R.id.chartWebView;
            CustomWebView chartWebView = (CustomWebView) ViewBindings.findChildViewById(rootView, id);
            if (chartWebView == null) {
                break missingId;
            }

            id = R.id.closeAddIndicatorViewButton;
            TextView closeAddIndicatorViewButton = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (closeAddIndicatorViewButton == null) {
                break missingId;
            }

            id = R.id.closeIndicatorsButton;
            ImageView closeIndicatorsButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (closeIndicatorsButton == null) {
                break missingId;
            }

            id = R.id.indicatorsButton;
            TextView indicatorsButton = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (indicatorsButton == null) {
                break missingId;
            }

            id = R.id.indicatorsHeaderLabel;
            TextView indicatorsHeaderLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (indicatorsHeaderLabel == null) {
                break missingId;
            }

            id = R.id.indicatorsHeaderView;
            RelativeLayout indicatorsHeaderView = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (indicatorsHeaderView == null) {
                break missingId;
            }

            id = R.id.indicatorsSelectorEmptyView;
            RelativeLayout indicatorsSelectorEmptyView = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (indicatorsSelectorEmptyView == null) {
                break missingId;
            }

            id = R.id.indicatorsSelectorRecyclerView;
            RecyclerView indicatorsSelectorRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (indicatorsSelectorRecyclerView == null) {
                break missingId;
            }

            id = R.id.indicatorsView;
            RelativeLayout indicatorsView = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (indicatorsView == null) {
                break missingId;
            }

            id = R.id.intervalSpinner;
            AppCompatSpinner intervalSpinner = (AppCompatSpinner) ViewBindings.findChildViewById(rootView, id);
            if (intervalSpinner == null) {
                break missingId;
            }

            id = R.id.loadingView;
            // Fetched as a plain View because only the nested binding below needs its concrete
            // type.
            View loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }
            // Runs as soon as the loading view is found, before the remaining lookups, so any
            // failure inside the nested bind surfaces ahead of the checks for optionsView and
            // later ids.
            LoadingViewLayoutBinding binding_loadingView = LoadingViewLayoutBinding.bind(loadingView);

            id = R.id.optionsView;
            RelativeLayout optionsView = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (optionsView == null) {
                break missingId;
            }

            id = R.id.styleSpinner;
            AppCompatSpinner styleSpinner = (AppCompatSpinner) ViewBindings.findChildViewById(rootView, id);
            if (styleSpinner == null) {
                break missingId;
            }

            id = R.id.tradingViewLabel;
            TextView tradingViewLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tradingViewLabel == null) {
                break missingId;
            }

            id = R.id.tradingViewSymbolLabel;
            TextView tradingViewSymbolLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tradingViewSymbolLabel == null) {
                break missingId;
            }

            id = R.id.tradingViewView;
            RelativeLayout tradingViewView = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (tradingViewView == null) {
                break missingId;
            }

            // Reached only when all twenty lookups found a view; the root cast happens here, last,
            // so a root that is not a RelativeLayout fails with ClassCastException only after its
            // children pass.
            return new ActivityJalneBexDetailRdBinding((RelativeLayout) rootView, addIndicatorButton,
                    addIndicatorLabel, addIndicatorView, addIndicatorsRecyclerView, chartWebView,
                    closeAddIndicatorViewButton, closeIndicatorsButton, indicatorsButton,
                    indicatorsHeaderLabel, indicatorsHeaderView, indicatorsSelectorEmptyView,
                    indicatorsSelectorRecyclerView, indicatorsView, intervalSpinner,
                    binding_loadingView, optionsView, styleSpinner, tradingViewLabel,
                    tradingViewSymbolLabel, tradingViewView);
        }
        // Only reached through a break, with id still holding the lookup that came back null. For
        // example, if chartWebView is found but closeAddIndicatorViewButton is not, id is
        // R.id.closeAddIndicatorViewButton and the message ends with its full resource name in
        // package:id/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means any caller that receives a binding can rely on
        // every field being non-null without checking.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
