/*
 * Wraps one inflated row layout, R.layout.open_position_rd_v8_tr_row, in an object whose final
 * fields point straight at its named child views, so callers can read and update the row without
 * repeating id lookups. Control enters through inflate or bind. inflate turns the layout resource
 * into a view tree, adds it to a parent if asked, and hands the root to bind. bind resolves
 * sixty-nine child ids in a fixed order and, only after all are found, passes them with the root
 * to the private constructor. If any id is absent the method throws instead of returning, so a
 * returned binding never holds a null view.
 */
package com.zalvelio.forbittrex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;
import com.zalvelio.forbittrex.R;

/**
 * Implements ViewBinding by returning the RelativeLayout root from getRoot. The class is final and
 * its constructor private, so the static inflate and bind factories are the only ways to get an
 * instance.
 */
public final class OpenPositionRdV8TrRowBinding implements ViewBinding {
    /**
     * The top view of the row. bind casts the view it was given to RelativeLayout before storing
     * it here, so the layout's root element must be a RelativeLayout or bind fails with a
     * ClassCastException. It is private and reached only through getRoot.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Each public field from here on holds the descendant found under the R.id constant of the
     * same name. They are final and assigned once in the constructor, and the NonNull promise
     * rests on bind refusing to build a binding when any lookup returns null.
     */
    @NonNull
    public final RelativeLayout actionsView;

    @NonNull
    public final RelativeLayout bottomView;

    /**
     * A RelativeLayout, while every other field whose name ends in Button is a TextView. The
     * binding attaches no click listeners to any of them, so callers wire those themselves.
     */
    @NonNull
    public final RelativeLayout chartButton;

    @NonNull
    public final RelativeLayout chartContainer;

    @NonNull
    public final TextView chartLoadingText;

    @NonNull
    public final TextView chartTimeLabel;

    @NonNull
    public final TextView closeNowButton;

    @NonNull
    public final TextView closeOptionsButton;

    /**
     * Declared as LinearLayout because bind assigns the lookup result to a LinearLayout local. If
     * the layout gives this id a view of another class, the implicit cast in bind throws
     * ClassCastException instead of producing a binding, and the same holds for every typed field.
     */
    @NonNull
    public final LinearLayout containerView;

    @NonNull
    public final TextView entryCurrency;

    @NonNull
    public final TextView entryLabel;

    @NonNull
    public final TextView entryValue;

    @NonNull
    public final RelativeLayout entryView;

    @NonNull
    public final TextView fiatRateSymbol;

    @NonNull
    public final TextView fiatRateValue;

    @NonNull
    public final LinearLayout fiatRateView;

    @NonNull
    public final LinearLayout headerTitleView;

    @NonNull
    public final TextView hideCloseOptionsButton;

    @NonNull
    public final TextView lastCurrency;

    @NonNull
    public final TextView lastLabel;

    @NonNull
    public final TextView lastValue;

    /**
     * One of three ImageView fields, with marketIcon and positionMarkIncrInd. The binding adds no
     * behaviour around any view, so callers set images or visibility on these directly.
     */
    @NonNull
    public final ImageView lastValueIncrInd;

    @NonNull
    public final RelativeLayout lastView;

    @NonNull
    public final TextView leverageButton;

    @NonNull
    public final TextView leverageType;

    @NonNull
    public final TextView liquidationCurrency;

    @NonNull
    public final TextView liquidationTitle;

    @NonNull
    public final TextView liquidationValue;

    @NonNull
    public final RelativeLayout liquidationView;

    @NonNull
    public final TextView marginRatioTitle;

    @NonNull
    public final TextView marginRatioValue;

    @NonNull
    public final RelativeLayout marginRatioView;

    @NonNull
    public final ImageView marketIcon;

    @NonNull
    public final TextView marketTitle;

    @NonNull
    public final LinearLayout middleLeftView;

    @NonNull
    public final TextView noOrdersText;

    @NonNull
    public final TextView positionMarginCurrency;

    @NonNull
    public final TextView positionMarginTitle;

    @NonNull
    public final TextView positionMarginValue;

    @NonNull
    public final RelativeLayout positionMarginView;

    @NonNull
    public final TextView positionMarkCurrency;

    @NonNull
    public final ImageView positionMarkIncrInd;

    @NonNull
    public final TextView positionMarkTitle;

    @NonNull
    public final TextView positionMarkValue;

    @NonNull
    public final RelativeLayout positionMarkView;

    @NonNull
    public final TextView positionValueCurrency;

    @NonNull
    public final TextView positionValueTitle;

    @NonNull
    public final TextView positionValueValue;

    @NonNull
    public final RelativeLayout positionValueView;

    /**
     * A LineChart from the MPAndroidChart library, the only field whose type is not a platform
     * widget. It is found and cast like the others, so its entry in the layout must be that chart
     * class or a subclass.
     */
    @NonNull
    public final LineChart priceChart;

    @NonNull
    public final RelativeLayout priceChartContainer;

    @NonNull
    public final TextView roeTitle;

    @NonNull
    public final TextView roeValue;

    @NonNull
    public final RelativeLayout roeView;

    @NonNull
    public final TextView showAddMarginButton;

    @NonNull
    public final TextView showOrdersButton;

    @NonNull
    public final TextView sizeCurrency;

    @NonNull
    public final TextView sizeLabel;

    @NonNull
    public final TextView sizeValue;

    @NonNull
    public final RelativeLayout sizeView;

    @NonNull
    public final RelativeLayout topLeftView;

    @NonNull
    public final LinearLayout topRightView;

    @NonNull
    public final LinearLayout topView;

    @NonNull
    public final TextView tradingMarketTitle;

    @NonNull
    public final TextView typeLabel;

    @NonNull
    public final TextView upnlCurrency;

    @NonNull
    public final TextView upnlTitle;

    @NonNull
    public final TextView upnlValue;

    /**
     * The last of the sixty-nine public fields and the last id bind checks, so it is the final
     * lookup that can trigger the missing-view exception.
     */
    @NonNull
    public final RelativeLayout upnlView;

    /**
     * Private so the null checks in bind cannot be bypassed. After the root it takes the
     * sixty-nine views in the fields' alphabetical order, which the argument list in bind repeats.
     * Many neighbouring parameters share a type, so swapping two would still compile but would
     * wire the wrong view to a field.
     */
    private OpenPositionRdV8TrRowBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout actionsView, @NonNull RelativeLayout bottomView,
            @NonNull RelativeLayout chartButton, @NonNull RelativeLayout chartContainer,
            @NonNull TextView chartLoadingText, @NonNull TextView chartTimeLabel,
            @NonNull TextView closeNowButton, @NonNull TextView closeOptionsButton,
            @NonNull LinearLayout containerView, @NonNull TextView entryCurrency,
            @NonNull TextView entryLabel, @NonNull TextView entryValue,
            @NonNull RelativeLayout entryView, @NonNull TextView fiatRateSymbol,
            @NonNull TextView fiatRateValue, @NonNull LinearLayout fiatRateView,
            @NonNull LinearLayout headerTitleView, @NonNull TextView hideCloseOptionsButton,
            @NonNull TextView lastCurrency, @NonNull TextView lastLabel, @NonNull TextView lastValue,
            @NonNull ImageView lastValueIncrInd, @NonNull RelativeLayout lastView,
            @NonNull TextView leverageButton, @NonNull TextView leverageType,
            @NonNull TextView liquidationCurrency, @NonNull TextView liquidationTitle,
            @NonNull TextView liquidationValue, @NonNull RelativeLayout liquidationView,
            @NonNull TextView marginRatioTitle, @NonNull TextView marginRatioValue,
            @NonNull RelativeLayout marginRatioView, @NonNull ImageView marketIcon,
            @NonNull TextView marketTitle, @NonNull LinearLayout middleLeftView,
            @NonNull TextView noOrdersText, @NonNull TextView positionMarginCurrency,
            @NonNull TextView positionMarginTitle, @NonNull TextView positionMarginValue,
            @NonNull RelativeLayout positionMarginView, @NonNull TextView positionMarkCurrency,
            @NonNull ImageView positionMarkIncrInd, @NonNull TextView positionMarkTitle,
            @NonNull TextView positionMarkValue, @NonNull RelativeLayout positionMarkView,
            @NonNull TextView positionValueCurrency, @NonNull TextView positionValueTitle,
            @NonNull TextView positionValueValue, @NonNull RelativeLayout positionValueView,
            @NonNull LineChart priceChart, @NonNull RelativeLayout priceChartContainer,
            @NonNull TextView roeTitle, @NonNull TextView roeValue, @NonNull RelativeLayout roeView,
            @NonNull TextView showAddMarginButton, @NonNull TextView showOrdersButton,
            @NonNull TextView sizeCurrency, @NonNull TextView sizeLabel,
            @NonNull TextView sizeValue, @NonNull RelativeLayout sizeView,
            @NonNull RelativeLayout topLeftView, @NonNull LinearLayout topRightView,
            @NonNull LinearLayout topView, @NonNull TextView tradingMarketTitle,
            @NonNull TextView typeLabel, @NonNull TextView upnlCurrency,
            @NonNull TextView upnlTitle, @NonNull TextView upnlValue,
            @NonNull RelativeLayout upnlView) {
        // Plain reference assignments. The constructor makes no checks of its own and relies on
        // bind for every non-null guarantee.
        this.rootView = rootView;
        this.actionsView = actionsView;
        this.bottomView = bottomView;
        this.chartButton = chartButton;
        this.chartContainer = chartContainer;
        this.chartLoadingText = chartLoadingText;
        this.chartTimeLabel = chartTimeLabel;
        this.closeNowButton = closeNowButton;
        this.closeOptionsButton = closeOptionsButton;
        this.containerView = containerView;
        this.entryCurrency = entryCurrency;
        this.entryLabel = entryLabel;
        this.entryValue = entryValue;
        this.entryView = entryView;
        this.fiatRateSymbol = fiatRateSymbol;
        this.fiatRateValue = fiatRateValue;
        this.fiatRateView = fiatRateView;
        this.headerTitleView = headerTitleView;
        this.hideCloseOptionsButton = hideCloseOptionsButton;
        this.lastCurrency = lastCurrency;
        this.lastLabel = lastLabel;
        this.lastValue = lastValue;
        this.lastValueIncrInd = lastValueIncrInd;
        this.lastView = lastView;
        this.leverageButton = leverageButton;
        this.leverageType = leverageType;
        this.liquidationCurrency = liquidationCurrency;
        this.liquidationTitle = liquidationTitle;
        this.liquidationValue = liquidationValue;
        this.liquidationView = liquidationView;
        this.marginRatioTitle = marginRatioTitle;
        this.marginRatioValue = marginRatioValue;
        this.marginRatioView = marginRatioView;
        this.marketIcon = marketIcon;
        this.marketTitle = marketTitle;
        this.middleLeftView = middleLeftView;
        this.noOrdersText = noOrdersText;
        this.positionMarginCurrency = positionMarginCurrency;
        this.positionMarginTitle = positionMarginTitle;
        this.positionMarginValue = positionMarginValue;
        this.positionMarginView = positionMarginView;
        this.positionMarkCurrency = positionMarkCurrency;
        this.positionMarkIncrInd = positionMarkIncrInd;
        this.positionMarkTitle = positionMarkTitle;
        this.positionMarkValue = positionMarkValue;
        this.positionMarkView = positionMarkView;
        this.positionValueCurrency = positionValueCurrency;
        this.positionValueTitle = positionValueTitle;
        this.positionValueValue = positionValueValue;
        this.positionValueView = positionValueView;
        this.priceChart = priceChart;
        this.priceChartContainer = priceChartContainer;
        this.roeTitle = roeTitle;
        this.roeValue = roeValue;
        this.roeView = roeView;
        this.showAddMarginButton = showAddMarginButton;
        this.showOrdersButton = showOrdersButton;
        this.sizeCurrency = sizeCurrency;
        this.sizeLabel = sizeLabel;
        this.sizeValue = sizeValue;
        this.sizeView = sizeView;
        this.topLeftView = topLeftView;
        this.topRightView = topRightView;
        this.topView = topView;
        this.tradingMarketTitle = tradingMarketTitle;
        this.typeLabel = typeLabel;
        this.upnlCurrency = upnlCurrency;
        this.upnlTitle = upnlTitle;
        this.upnlValue = upnlValue;
        this.upnlView = upnlView;
    }

    /**
     * Meets ViewBinding.getRoot with a covariant RelativeLayout return type, so callers get the
     * root without casting. It returns the same reference that bind received.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the root is not attached anywhere and its layout_ attributes
     * have no parent to be resolved against. The caller must add getRoot() to a container itself.
     */
    @NonNull
    public static OpenPositionRdV8TrRowBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with parent null and attachToParent false, which keeps the three-argument path
        // from reaching parent.addView.
        return inflate(inflater, null, false);
    }

    /**
     * Precondition: when attachToParent is true, parent must be non-null, because the method calls
     * parent.addView without checking. When attachToParent is false, parent may be null, or a
     * container used only while inflating.
     */
    @NonNull
    public static OpenPositionRdV8TrRowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes parent with attachToRoot false. LayoutInflater then uses the parent to build
        // layout parameters of the right type for the root but does not attach it, leaving
        // attachment to the explicit step below.
        View root = inflater.inflate(R.layout.open_position_rd_v8_tr_row, parent, false);
        // Attachment happens after inflation and before bind, so the root is already inside the
        // parent when bind runs. If bind then throws for a missing view, the root stays added to
        // the parent.
        if (attachToParent) {
            parent.addView(root);
        }
        // Both inflate overloads go through bind, so the missing-view check applies to freshly
        // inflated rows as well as to views supplied from elsewhere.
        return bind(root);
    }

    /**
     * Accepts a view that must be a RelativeLayout with every listed id among its descendants. The
     * root itself is not matched, because findChildViewById searches the children and their
     * subtrees. Nothing is cached between calls, so each call repeats all sixty-nine lookups.
     */
    @NonNull
    public static OpenPositionRdV8TrRowBinding bind(@NonNull View rootView) {
        // Looks up every required child in order; the first missing one breaks out
        // and its resource name is reported.
        int id;
        // The labelled block lets each failed lookup jump, through break missingId, to the code
        // after the block. Success leaves by the return inside the block, so the throw below runs
        // only after a break. The label and the later String variable share the name missingId
        // without conflict, because Java keeps labels and variables in separate namespaces.
        missingId: {
            // id is overwritten before every lookup, so at any break it holds exactly the resource
            // id that was not found. It is the only state carried out of the block.
            id = R.id.actionsView;
            // findChildViewById returns the matching descendant or null. Its generic result is
            // cast to the declared local type at this assignment, so a view of the wrong class
            // throws ClassCastException here instead of reaching the break.
            RelativeLayout actionsView = ViewBindings.findChildViewById(rootView, id);
            // A null result ends the chain at once, and later ids are never looked up. The
            // exception therefore reports only the first missing id in this order, even when
            // several are absent.
            if (actionsView == null) {
                break missingId;
            }

            id = R.id.bottomView;
            RelativeLayout bottomView = ViewBindings.findChildViewById(rootView, id);
            if (bottomView == null) {
                break missingId;
            }

            id = R.id.chartButton;
            RelativeLayout chartButton = ViewBindings.findChildViewById(rootView, id);
            if (chartButton == null) {
                break missingId;
            }

            id = R.id.chartContainer;
            RelativeLayout chartContainer = ViewBindings.findChildViewById(rootView, id);
            if (chartContainer == null) {
                break missingId;
            }

            // Example: with chartLoadingText and roeView both absent, the first four lookups
            // succeed and this one returns null. id still equals R.id.chartLoadingText, so the
            // exception names only that resource, and roeView is never searched for.
            id = R.id.chartLoadingText;
            TextView chartLoadingText = ViewBindings.findChildViewById(rootView, id);
            if (chartLoadingText == null) {
                break missingId;
            }

            id = R.id.chartTimeLabel;
            TextView chartTimeLabel = ViewBindings.findChildViewById(rootView, id);
            if (chartTimeLabel == null) {
                break missingId;
            }

            id = R.id.closeNowButton;
            TextView closeNowButton = ViewBindings.findChildViewById(rootView, id);
            if (closeNowButton == null) {
                break missingId;
            }

            id = R.id.closeOptionsButton;
            TextView closeOptionsButton = ViewBindings.findChildViewById(rootView, id);
            if (closeOptionsButton == null) {
                break missingId;
            }

            id = R.id.containerView;
            LinearLayout containerView = ViewBindings.findChildViewById(rootView, id);
            if (containerView == null) {
                break missingId;
            }

            id = R.id.entryCurrency;
            TextView entryCurrency = ViewBindings.findChildViewById(rootView, id);
            if (entryCurrency == null) {
                break missingId;
            }

            id = R.id.entryLabel;
            TextView entryLabel = ViewBindings.findChildViewById(rootView, id);
            if (entryLabel == null) {
                break missingId;
            }

            id = R.id.entryValue;
            TextView entryValue = ViewBindings.findChildViewById(rootView, id);
            if (entryValue == null) {
                break missingId;
            }

            id = R.id.entryView;
            RelativeLayout entryView = ViewBindings.findChildViewById(rootView, id);
            if (entryView == null) {
                break missingId;
            }

            id = R.id.fiatRateSymbol;
            TextView fiatRateSymbol = ViewBindings.findChildViewById(rootView, id);
            if (fiatRateSymbol == null) {
                break missingId;
            }

            id = R.id.fiatRateValue;
            TextView fiatRateValue = ViewBindings.findChildViewById(rootView, id);
            if (fiatRateValue == null) {
                break missingId;
            }

            id = R.id.fiatRateView;
            LinearLayout fiatRateView = ViewBindings.findChildViewById(rootView, id);
            if (fiatRateView == null) {
                break missingId;
            }

            id = R.id.headerTitleView;
            LinearLayout headerTitleView = ViewBindings.findChildViewById(rootView, id);
            if (headerTitleView == null) {
                break missingId;
            }

            id = R.id.hideCloseOptionsButton;
            TextView hideCloseOptionsButton = ViewBindings.findChildViewById(rootView, id);
            if (hideCloseOptionsButton == null) {
                break missingId;
            }

            id = R.id.lastCurrency;
            TextView lastCurrency = ViewBindings.findChildViewById(rootView, id);
            if (lastCurrency == null) {
                break missingId;
            }

            id = R.id.lastLabel;
            TextView lastLabel = ViewBindings.findChildViewById(rootView, id);
            if (lastLabel == null) {
                break missingId;
            }

            id = R.id.lastValue;
            TextView lastValue = ViewBindings.findChildViewById(rootView, id);
            if (lastValue == null) {
                break missingId;
            }

            // Same pattern for an ImageView. Beyond the declared type, the lookup checks nothing
            // about the view's state, so an empty image or a hidden view still counts as present.
            id = R.id.lastValueIncrInd;
            ImageView lastValueIncrInd = ViewBindings.findChildViewById(rootView, id);
            if (lastValueIncrInd == null) {
                break missingId;
            }

            id = R.id.lastView;
            RelativeLayout lastView = ViewBindings.findChildViewById(rootView, id);
            if (lastView == null) {
                break missingId;
            }

            id = R.id.leverageButton;
            TextView leverageButton = ViewBindings.findChildViewById(rootView, id);
            if (leverageButton == null) {
                break missingId;
            }

            id = R.id.leverageType;
            TextView leverageType = ViewBindings.findChildViewById(rootView, id);
            if (leverageType == null) {
                break missingId;
            }

            id = R.id.liquidationCurrency;
            TextView liquidationCurrency = ViewBindings.findChildViewById(rootView, id);
            if (liquidationCurrency == null) {
                break missingId;
            }

            id = R.id.liquidationTitle;
            TextView liquidationTitle = ViewBindings.findChildViewById(rootView, id);
            if (liquidationTitle == null) {
                break missingId;
            }

            id = R.id.liquidationValue;
            TextView liquidationValue = ViewBindings.findChildViewById(rootView, id);
            if (liquidationValue == null) {
                break missingId;
            }

            id = R.id.liquidationView;
            RelativeLayout liquidationView = ViewBindings.findChildViewById(rootView, id);
            if (liquidationView == null) {
                break missingId;
            }

            id = R.id.marginRatioTitle;
            TextView marginRatioTitle = ViewBindings.findChildViewById(rootView, id);
            if (marginRatioTitle == null) {
                break missingId;
            }

            id = R.id.marginRatioValue;
            TextView marginRatioValue = ViewBindings.findChildViewById(rootView, id);
            if (marginRatioValue == null) {
                break missingId;
            }

            id = R.id.marginRatioView;
            RelativeLayout marginRatioView = ViewBindings.findChildViewById(rootView, id);
            if (marginRatioView == null) {
                break missingId;
            }

            id = R.id.marketIcon;
            ImageView marketIcon = ViewBindings.findChildViewById(rootView, id);
            if (marketIcon == null) {
                break missingId;
            }

            id = R.id.marketTitle;
            TextView marketTitle = ViewBindings.findChildViewById(rootView, id);
            if (marketTitle == null) {
                break missingId;
            }

            id = R.id.middleLeftView;
            LinearLayout middleLeftView = ViewBindings.findChildViewById(rootView, id);
            if (middleLeftView == null) {
                break missingId;
            }

            id = R.id.noOrdersText;
            TextView noOrdersText = ViewBindings.findChildViewById(rootView, id);
            if (noOrdersText == null) {
                break missingId;
            }

            id = R.id.positionMarginCurrency;
            TextView positionMarginCurrency = ViewBindings.findChildViewById(rootView, id);
            if (positionMarginCurrency == null) {
                break missingId;
            }

            id = R.id.positionMarginTitle;
            TextView positionMarginTitle = ViewBindings.findChildViewById(rootView, id);
            if (positionMarginTitle == null) {
                break missingId;
            }

            id = R.id.positionMarginValue;
            TextView positionMarginValue = ViewBindings.findChildViewById(rootView, id);
            if (positionMarginValue == null) {
                break missingId;
            }

            id = R.id.positionMarginView;
            RelativeLayout positionMarginView = ViewBindings.findChildViewById(rootView, id);
            if (positionMarginView == null) {
                break missingId;
            }

            id = R.id.positionMarkCurrency;
            TextView positionMarkCurrency = ViewBindings.findChildViewById(rootView, id);
            if (positionMarkCurrency == null) {
                break missingId;
            }

            id = R.id.positionMarkIncrInd;
            ImageView positionMarkIncrInd = ViewBindings.findChildViewById(rootView, id);
            if (positionMarkIncrInd == null) {
                break missingId;
            }

            id = R.id.positionMarkTitle;
            TextView positionMarkTitle = ViewBindings.findChildViewById(rootView, id);
            if (positionMarkTitle == null) {
                break missingId;
            }

            id = R.id.positionMarkValue;
            TextView positionMarkValue = ViewBindings.findChildViewById(rootView, id);
            if (positionMarkValue == null) {
                break missingId;
            }

            id = R.id.positionMarkView;
            RelativeLayout positionMarkView = ViewBindings.findChildViewById(rootView, id);
            if (positionMarkView == null) {
                break missingId;
            }

            id = R.id.positionValueCurrency;
            TextView positionValueCurrency = ViewBindings.findChildViewById(rootView, id);
            if (positionValueCurrency == null) {
                break missingId;
            }

            id = R.id.positionValueTitle;
            TextView positionValueTitle = ViewBindings.findChildViewById(rootView, id);
            if (positionValueTitle == null) {
                break missingId;
            }

            id = R.id.positionValueValue;
            TextView positionValueValue = ViewBindings.findChildViewById(rootView, id);
            if (positionValueValue == null) {
                break missingId;
            }

            id = R.id.positionValueView;
            RelativeLayout positionValueView = ViewBindings.findChildViewById(rootView, id);
            if (positionValueView == null) {
                break missingId;
            }

            // Finding the chart does not configure it. Axes, data and styling are left to whoever
            // uses the binding, and chartLoadingText and chartTimeLabel likewise keep whatever
            // text the layout declares.
            id = R.id.priceChart;
            LineChart priceChart = ViewBindings.findChildViewById(rootView, id);
            if (priceChart == null) {
                break missingId;
            }

            id = R.id.priceChartContainer;
            RelativeLayout priceChartContainer = ViewBindings.findChildViewById(rootView, id);
            if (priceChartContainer == null) {
                break missingId;
            }

            id = R.id.roeTitle;
            TextView roeTitle = ViewBindings.findChildViewById(rootView, id);
            if (roeTitle == null) {
                break missingId;
            }

            id = R.id.roeValue;
            TextView roeValue = ViewBindings.findChildViewById(rootView, id);
            if (roeValue == null) {
                break missingId;
            }

            id = R.id.roeView;
            RelativeLayout roeView = ViewBindings.findChildViewById(rootView, id);
            if (roeView == null) {
                break missingId;
            }

            id = R.id.showAddMarginButton;
            TextView showAddMarginButton = ViewBindings.findChildViewById(rootView, id);
            if (showAddMarginButton == null) {
                break missingId;
            }

            id = R.id.showOrdersButton;
            TextView showOrdersButton = ViewBindings.findChildViewById(rootView, id);
            if (showOrdersButton == null) {
                break missingId;
            }

            id = R.id.sizeCurrency;
            TextView sizeCurrency = ViewBindings.findChildViewById(rootView, id);
            if (sizeCurrency == null) {
                break missingId;
            }

            id = R.id.sizeLabel;
            TextView sizeLabel = ViewBindings.findChildViewById(rootView, id);
            if (sizeLabel == null) {
                break missingId;
            }

            id = R.id.sizeValue;
            TextView sizeValue = ViewBindings.findChildViewById(rootView, id);
            if (sizeValue == null) {
                break missingId;
            }

            id = R.id.sizeView;
            RelativeLayout sizeView = ViewBindings.findChildViewById(rootView, id);
            if (sizeView == null) {
                break missingId;
            }

            id = R.id.topLeftView;
            RelativeLayout topLeftView = ViewBindings.findChildViewById(rootView, id);
            if (topLeftView == null) {
                break missingId;
            }

            id = R.id.topRightView;
            LinearLayout topRightView = ViewBindings.findChildViewById(rootView, id);
            if (topRightView == null) {
                break missingId;
            }

            id = R.id.topView;
            LinearLayout topView = ViewBindings.findChildViewById(rootView, id);
            if (topView == null) {
                break missingId;
            }

            id = R.id.tradingMarketTitle;
            TextView tradingMarketTitle = ViewBindings.findChildViewById(rootView, id);
            if (tradingMarketTitle == null) {
                break missingId;
            }

            id = R.id.typeLabel;
            TextView typeLabel = ViewBindings.findChildViewById(rootView, id);
            if (typeLabel == null) {
                break missingId;
            }

            id = R.id.upnlCurrency;
            TextView upnlCurrency = ViewBindings.findChildViewById(rootView, id);
            if (upnlCurrency == null) {
                break missingId;
            }

            id = R.id.upnlTitle;
            TextView upnlTitle = ViewBindings.findChildViewById(rootView, id);
            if (upnlTitle == null) {
                break missingId;
            }

            id = R.id.upnlValue;
            TextView upnlValue = ViewBindings.findChildViewById(rootView, id);
            if (upnlValue == null) {
                break missingId;
            }

            // The last lookup. Reaching the next statement means all sixty-nine ids resolved to
            // views of the declared types.
            id = R.id.upnlView;
            RelativeLayout upnlView = ViewBindings.findChildViewById(rootView, id);
            if (upnlView == null) {
                break missingId;
            }

            // The root is cast only here, after all child lookups. A layout whose children are all
            // present but whose root is not a RelativeLayout therefore gets a ClassCastException
            // rather than the missing-view exception.
            return new OpenPositionRdV8TrRowBinding((RelativeLayout) rootView, actionsView,
                    bottomView, chartButton, chartContainer, chartLoadingText, chartTimeLabel,
                    closeNowButton, closeOptionsButton, containerView, entryCurrency, entryLabel,
                    entryValue, entryView, fiatRateSymbol, fiatRateValue, fiatRateView,
                    headerTitleView, hideCloseOptionsButton, lastCurrency, lastLabel, lastValue,
                    lastValueIncrInd, lastView, leverageButton, leverageType, liquidationCurrency,
                    liquidationTitle, liquidationValue, liquidationView, marginRatioTitle,
                    marginRatioValue, marginRatioView, marketIcon, marketTitle, middleLeftView,
                    noOrdersText, positionMarginCurrency, positionMarginTitle, positionMarginValue,
                    positionMarginView, positionMarkCurrency, positionMarkIncrInd, positionMarkTitle,
                    positionMarkValue, positionMarkView, positionValueCurrency, positionValueTitle,
                    positionValueValue, positionValueView, priceChart, priceChartContainer, roeTitle,
                    roeValue, roeView, showAddMarginButton, showOrdersButton, sizeCurrency,
                    sizeLabel, sizeValue, sizeView, topLeftView, topRightView, topView,
                    tradingMarketTitle, typeLabel, upnlCurrency, upnlTitle, upnlValue, upnlView);
        }
        // Converts the numeric id into its full resource name, in package:type/entry form, so the
        // message names the view. getResourceName is called only on this failure path, so
        // successful binds never pay for resource-name lookups.
        String missingId = rootView.getResources().getResourceName(id);
        // NullPointerException is thrown instead of returning null, so callers can rely on the
        // NonNull return. With actionsView missing, for instance, the message is the fixed prefix
        // followed by the name getResourceName gives for R.id.actionsView.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
