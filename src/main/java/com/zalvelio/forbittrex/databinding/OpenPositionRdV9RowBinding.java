/*
 * Wraps the open_position_rd_v9_row layout in a holder whose final fields point at the row's child
 * views, so callers reach each view through a field instead of a lookup. Control runs from either
 * inflate overload, which builds the view tree, into bind. bind searches that tree for each
 * required ID, casts each result to its declared widget type, and on the first ID it cannot find
 * hands off to notfound, which throws. Only when every lookup succeeds does bind call the private
 * constructor to store the references, and getRoot then returns the same view that bind received.
 * The class keeps no state beyond these references and sets no text, listeners or visibility
 * itself.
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
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;
import com.zalvelio.forbittrex.R;

/**
 * View binding for the open_position_rd_v9_row layout.
 */
public final class OpenPositionRdV9RowBinding implements ViewBinding {
    /**
     * Root of the row, kept private and exposed only through getRoot. bind casts the view it
     * receives to RelativeLayout as its very last step, so a layout whose root is another type
     * fails there with ClassCastException, after all child lookups have already passed.
     */
    @NonNull
    private final RelativeLayout rootView;
    
    @NonNull
    public final ImageView editIcon;
    /**
     * marketTag and marketTitle are both plain TextViews, as are most fields, so the compiler
     * cannot catch two of them being swapped. Only the matching positions between the
     * constructor's parameters and bind's argument list keep each field bound to the right view.
     */
    @NonNull
    public final TextView marketTag;
    @NonNull
    public final TextView marketTitle;
    /**
     * Declared as TextView although named as a button. Because bind casts to TextView, the layout
     * may use any TextView subclass here, Button included, and the binding attaches no click
     * handling of its own.
     */
    @NonNull
    public final TextView leverageButton;
    @NonNull
    public final TextView leverageTitle;
    @NonNull
    public final TextView upnlTitle;
    @NonNull
    public final TextView upnlValue;
    
    /**
     * containerView is one of many RelativeLayout containers held alongside the widgets placed in
     * them. Both the container and its children are bound, so callers can act on a whole group or
     * on single views without further lookups.
     */
    @NonNull
    public final RelativeLayout containerView;
    @NonNull
    public final ImageView marketIcon;
    @NonNull
    public final TextView sizeTitle;
    @NonNull
    public final TextView sizeValue;
    
    /**
     * positionValueTitle, positionValueValue and positionValueFiat form a title/value/fiat triple
     * that recurs for margin, PnL and ROE. Every member is looked up on its own, so the layout
     * must give each one its own ID, even when they share a container.
     */
    @NonNull
    public final TextView positionValueTitle;
    @NonNull
    public final TextView positionValueValue;
    @NonNull
    public final TextView positionValueFiat;
    
    /**
     * A TextView, not a Button; any click behaviour for it has to be installed by whoever holds
     * the binding, since nothing in this class sets a listener.
     */
    @NonNull
    public final TextView showAddMarginButton;
    @NonNull
    public final TextView closeNowButton;
    
    /**
     * actionsView is the first ID bind looks up, so a layout lacking it is reported under this ID
     * whatever else is also missing.
     */
    @NonNull
    public final RelativeLayout actionsView;
    @NonNull
    public final TextView autoMarginLabel;
    /**
     * The only checkable widget in the binding. bind casts it to AppCompatCheckBox, so the
     * inflated object must be that class or a subclass; a plain CheckBox under this ID would fail
     * with ClassCastException rather than through notfound. The binding neither reads nor writes
     * its checked state.
     */
    @NonNull
    public final AppCompatCheckBox autoMarginValue;
    @NonNull
    public final TextView showOrdersButton;
    @NonNull
    public final TextView closeOptionsButton;
    
    // Floating point view
    @NonNull
    public final RelativeLayout floatingPointView;
    @NonNull
    public final TextView positionMarkTitle;
    @NonNull
    public final TextView positionMarkValue;
    /**
     * progressFloatColor and progressFloatPoint are cast to ImageView, which also accepts
     * subclasses such as the AppCompatImageView that an AppCompat-aware inflater creates for an
     * ImageView tag.
     */
    @NonNull
    public final ImageView progressFloatColor;
    @NonNull
    public final ImageView progressFloatPoint;
    @NonNull
    public final TextView progressFloatTitle;
    @NonNull
    public final TextView progressFloatValue;
    
    // End progress view
    @NonNull
    public final RelativeLayout progressEndView;
    @NonNull
    public final TextView progressEndTitle;
    @NonNull
    public final TextView progressEndValue;
    @NonNull
    public final ImageView progressEndColor;
    @NonNull
    public final ImageView progressEndPoint;
    
    // Start progress view
    @NonNull
    public final RelativeLayout progressStartView;
    @NonNull
    public final TextView progressStartTitle;
    @NonNull
    public final TextView progressStartValue;
    @NonNull
    public final ImageView progressStartColor;
    @NonNull
    public final ImageView progressStartPoint;
    
    // Progress values
    @NonNull
    public final RelativeLayout progressView;
    /**
     * progressTopValues and progressBottomValues are plain containers; the binding exposes them
     * only as references, and any positioning of their children is left to the caller.
     */
    @NonNull
    public final RelativeLayout progressTopValues;
    @NonNull
    public final RelativeLayout progressBottomValues;
    @NonNull
    public final RelativeLayout topLeftView;
    @NonNull
    public final RelativeLayout topRightView;
    
    // Stop loss + Take profit + Trading market
    @NonNull
    public final RelativeLayout takeStopView;
    /**
     * Typed as AppCompatTextView, unlike the plain TextView fields. The cast in bind succeeds only
     * if the inflated object really is an AppCompatTextView or a subclass. That depends on how the
     * layout declares it, or on an AppCompat-aware inflater turning a TextView tag into one.
     */
    @NonNull
    public final AppCompatTextView stopLossPriceValue;
    @NonNull
    public final AppCompatTextView takeProfitPriceValue;
    @NonNull
    public final TextView tradingMarketTitle;
    /**
     * tpSLPriceLabel and tpSeparatorLabel are bound like any other TextView. In bind's name-sorted
     * sequence tpSLPriceLabel comes first, because capital letters sort before lowercase ones.
     */
    @NonNull
    public final TextView tpSLPriceLabel;
    @NonNull
    public final TextView tpSeparatorLabel;
    
    // Bottom containers
    @NonNull
    public final RelativeLayout middleView;
    @NonNull
    public final RelativeLayout bottomView;
    
    // UPNL / PNL section
    @NonNull
    public final RelativeLayout upnlView;
    @NonNull
    public final RelativeLayout pnlView;
    @NonNull
    public final TextView pnlFiat;
    @NonNull
    public final TextView pnlTitle;
    @NonNull
    public final TextView pnlValue;
    
    // Size section
    @NonNull
    public final RelativeLayout sizeView;
    
    @NonNull
    public final TextView typeLabel;
    
    // Floating point aux views
    @NonNull
    public final RelativeLayout floatingPointAuxView;
    /**
     * Typed as plain View, so bind applies no cast here. Any widget class under this ID is
     * accepted, and only a missing ID makes it fail.
     */
    @NonNull
    public final View floatingBackgroundAuxLeft;
    @NonNull
    public final View floatingBackgroundAuxRight;
    @NonNull
    public final View floatingBackgroundLeft;
    
    /**
     * progressFloatView, floatingPointView and floatingPointAuxView are three separate lookups. If
     * the layout repeats an ID, the binding holds whichever match the search reaches first, and
     * the other copies cannot be reached through this object.
     */
    @NonNull
    public final RelativeLayout progressFloatView;
    
    // Header
    @NonNull
    public final RelativeLayout headerTitleView;
    
    // Leverage section
    @NonNull
    public final RelativeLayout leverageView;
    
    // Position margin section
    @NonNull
    public final RelativeLayout positionMarginView;
    @NonNull
    public final TextView positionMarginTitle;
    @NonNull
    public final TextView positionMarginValue;
    @NonNull
    public final TextView positionMarginFiat;
    
    // Auto margin
    @NonNull
    public final RelativeLayout autoMarginView;
    
    // Position mark
    @NonNull
    public final RelativeLayout positionMarkView;
    
    // Position value
    @NonNull
    public final RelativeLayout positionValueView;
    
    // ROE section
    @NonNull
    public final RelativeLayout roeView;
    @NonNull
    public final TextView roeTitle;
    @NonNull
    public final TextView roeValue;
    @NonNull
    public final TextView roeFiat;
    
    // Chart
    @NonNull
    public final LineChart priceChart;
    /**
     * chartContainer and priceChartContainer are distinct IDs, each required. The binding records
     * no parent-child relation between them or with priceChart; each is simply the first match for
     * its own ID.
     */
    @NonNull
    public final RelativeLayout chartContainer;
    @NonNull
    public final RelativeLayout priceChartContainer;
    /**
     * A RelativeLayout rather than a button widget. Any View can take click listeners, so callers
     * treat the whole container as the touch target, with chartTimeLabel bound separately for its
     * text.
     */
    @NonNull
    public final RelativeLayout chartButton;
    @NonNull
    public final TextView chartTimeLabel;
    @NonNull
    public final TextView chartLoadingText;
    
    /**
     * noOrdersText and chartLoadingText are bound with whatever visibility the layout gives them;
     * bind changes nothing about them.
     */
    @NonNull
    public final TextView noOrdersText;
    /**
     * hideCloseOptionsButton and closeOptionsButton are independent TextViews with separate IDs;
     * the binding does not link their states.
     */
    @NonNull
    public final TextView hideCloseOptionsButton;
    
    // Middle/top views
    @NonNull
    public final android.widget.LinearLayout topView;
    /**
     * middleLeftView and topView are the only LinearLayout containers here. bind casts them to
     * LinearLayout, so changing either in the layout to another container type requires changing
     * the field type, the constructor parameter and the cast together.
     */
    @NonNull
    public final android.widget.LinearLayout middleLeftView;

    /**
     * Private, so instances come only from bind, which has already checked every argument for
     * null. The parameter order here must match the argument order in bind's final call exactly,
     * because many adjacent parameters share a type and a mismatch would compile but bind the
     * wrong views.
     */
    private OpenPositionRdV9RowBinding(
            @NonNull RelativeLayout rootView,
            @NonNull ImageView editIcon,
            @NonNull TextView marketTag,
            @NonNull TextView marketTitle,
            @NonNull TextView leverageButton,
            @NonNull TextView leverageTitle,
            @NonNull TextView upnlTitle,
            @NonNull TextView upnlValue,
            @NonNull RelativeLayout containerView,
            @NonNull ImageView marketIcon,
            @NonNull TextView sizeTitle,
            @NonNull TextView sizeValue,
            @NonNull TextView positionValueTitle,
            @NonNull TextView positionValueValue,
            @NonNull TextView positionValueFiat,
            @NonNull TextView showAddMarginButton,
            @NonNull TextView closeNowButton,
            @NonNull RelativeLayout actionsView,
            @NonNull TextView autoMarginLabel,
            @NonNull AppCompatCheckBox autoMarginValue,
            @NonNull TextView showOrdersButton,
            @NonNull TextView closeOptionsButton,
            @NonNull RelativeLayout floatingPointView,
            @NonNull TextView positionMarkTitle,
            @NonNull TextView positionMarkValue,
            @NonNull ImageView progressFloatColor,
            @NonNull ImageView progressFloatPoint,
            @NonNull TextView progressFloatTitle,
            @NonNull TextView progressFloatValue,
            @NonNull RelativeLayout progressEndView,
            @NonNull TextView progressEndTitle,
            @NonNull TextView progressEndValue,
            @NonNull ImageView progressEndColor,
            @NonNull ImageView progressEndPoint,
            @NonNull RelativeLayout progressStartView,
            @NonNull TextView progressStartTitle,
            @NonNull TextView progressStartValue,
            @NonNull ImageView progressStartColor,
            @NonNull ImageView progressStartPoint,
            @NonNull RelativeLayout progressView,
            @NonNull RelativeLayout progressTopValues,
            @NonNull RelativeLayout progressBottomValues,
            @NonNull RelativeLayout topLeftView,
            @NonNull RelativeLayout topRightView,
            @NonNull RelativeLayout takeStopView,
            @NonNull AppCompatTextView stopLossPriceValue,
            @NonNull AppCompatTextView takeProfitPriceValue,
            @NonNull TextView tradingMarketTitle,
            @NonNull TextView tpSLPriceLabel,
            @NonNull TextView tpSeparatorLabel,
            @NonNull RelativeLayout middleView,
            @NonNull RelativeLayout bottomView,
            @NonNull RelativeLayout upnlView,
            @NonNull RelativeLayout pnlView,
            @NonNull TextView pnlFiat,
            @NonNull TextView pnlTitle,
            @NonNull TextView pnlValue,
            @NonNull RelativeLayout sizeView,
            @NonNull TextView typeLabel,
            @NonNull RelativeLayout floatingPointAuxView,
            @NonNull View floatingBackgroundAuxLeft,
            @NonNull View floatingBackgroundAuxRight,
            @NonNull View floatingBackgroundLeft,
            @NonNull RelativeLayout progressFloatView,
            @NonNull RelativeLayout headerTitleView,
            @NonNull RelativeLayout leverageView,
            @NonNull RelativeLayout positionMarginView,
            @NonNull TextView positionMarginTitle,
            @NonNull TextView positionMarginValue,
            @NonNull TextView positionMarginFiat,
            @NonNull RelativeLayout autoMarginView,
            @NonNull RelativeLayout positionMarkView,
            @NonNull RelativeLayout positionValueView,
            @NonNull RelativeLayout roeView,
            @NonNull TextView roeTitle,
            @NonNull TextView roeValue,
            @NonNull TextView roeFiat,
            @NonNull LineChart priceChart,
            @NonNull RelativeLayout chartContainer,
            @NonNull RelativeLayout priceChartContainer,
            @NonNull RelativeLayout chartButton,
            @NonNull TextView chartTimeLabel,
            @NonNull TextView chartLoadingText,
            @NonNull TextView noOrdersText,
            @NonNull TextView hideCloseOptionsButton,
            @NonNull android.widget.LinearLayout topView,
            @NonNull android.widget.LinearLayout middleLeftView) {
        // Straight field assignments with no checks or copies. Each field refers to the very view
        // object found in bind, so later changes made through a field show up in the live row.
        this.rootView = rootView;
        this.editIcon = editIcon;
        this.marketTag = marketTag;
        this.marketTitle = marketTitle;
        this.leverageButton = leverageButton;
        this.leverageTitle = leverageTitle;
        this.upnlTitle = upnlTitle;
        this.upnlValue = upnlValue;
        this.containerView = containerView;
        this.marketIcon = marketIcon;
        this.sizeTitle = sizeTitle;
        this.sizeValue = sizeValue;
        this.positionValueTitle = positionValueTitle;
        this.positionValueValue = positionValueValue;
        this.positionValueFiat = positionValueFiat;
        this.showAddMarginButton = showAddMarginButton;
        this.closeNowButton = closeNowButton;
        this.actionsView = actionsView;
        this.autoMarginLabel = autoMarginLabel;
        this.autoMarginValue = autoMarginValue;
        this.showOrdersButton = showOrdersButton;
        this.closeOptionsButton = closeOptionsButton;
        this.floatingPointView = floatingPointView;
        this.positionMarkTitle = positionMarkTitle;
        this.positionMarkValue = positionMarkValue;
        this.progressFloatColor = progressFloatColor;
        this.progressFloatPoint = progressFloatPoint;
        this.progressFloatTitle = progressFloatTitle;
        this.progressFloatValue = progressFloatValue;
        this.progressEndView = progressEndView;
        this.progressEndTitle = progressEndTitle;
        this.progressEndValue = progressEndValue;
        this.progressEndColor = progressEndColor;
        this.progressEndPoint = progressEndPoint;
        this.progressStartView = progressStartView;
        this.progressStartTitle = progressStartTitle;
        this.progressStartValue = progressStartValue;
        this.progressStartColor = progressStartColor;
        this.progressStartPoint = progressStartPoint;
        this.progressView = progressView;
        this.progressTopValues = progressTopValues;
        this.progressBottomValues = progressBottomValues;
        this.topLeftView = topLeftView;
        this.topRightView = topRightView;
        this.takeStopView = takeStopView;
        this.stopLossPriceValue = stopLossPriceValue;
        this.takeProfitPriceValue = takeProfitPriceValue;
        this.tradingMarketTitle = tradingMarketTitle;
        this.tpSLPriceLabel = tpSLPriceLabel;
        this.tpSeparatorLabel = tpSeparatorLabel;
        this.middleView = middleView;
        this.bottomView = bottomView;
        this.upnlView = upnlView;
        this.pnlView = pnlView;
        this.pnlFiat = pnlFiat;
        this.pnlTitle = pnlTitle;
        this.pnlValue = pnlValue;
        this.sizeView = sizeView;
        this.typeLabel = typeLabel;
        this.floatingPointAuxView = floatingPointAuxView;
        this.floatingBackgroundAuxLeft = floatingBackgroundAuxLeft;
        this.floatingBackgroundAuxRight = floatingBackgroundAuxRight;
        this.floatingBackgroundLeft = floatingBackgroundLeft;
        this.progressFloatView = progressFloatView;
        this.headerTitleView = headerTitleView;
        this.leverageView = leverageView;
        this.positionMarginView = positionMarginView;
        this.positionMarginTitle = positionMarginTitle;
        this.positionMarginValue = positionMarginValue;
        this.positionMarginFiat = positionMarginFiat;
        this.autoMarginView = autoMarginView;
        this.positionMarkView = positionMarkView;
        this.positionValueView = positionValueView;
        this.roeView = roeView;
        this.roeTitle = roeTitle;
        this.roeValue = roeValue;
        this.roeFiat = roeFiat;
        this.priceChart = priceChart;
        this.chartContainer = chartContainer;
        this.priceChartContainer = priceChartContainer;
        this.chartButton = chartButton;
        this.chartTimeLabel = chartTimeLabel;
        this.chartLoadingText = chartLoadingText;
        this.noOrdersText = noOrdersText;
        this.hideCloseOptionsButton = hideCloseOptionsButton;
        this.topView = topView;
        this.middleLeftView = middleLeftView;
    }

    /**
     * Satisfies the ViewBinding contract. The return type is narrowed to RelativeLayout, so
     * callers get the concrete root type without casting.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the exact view passed into bind; for bindings built by inflate, this is the
        // freshly inflated row.
        return rootView;
    }

    /**
     * Convenience form with no parent and no attachment. Because the parent is null,
     * LayoutInflater does not apply the root element's layout_ attributes, and the caller must
     * supply layout params when adding the row to a container.
     */
    @NonNull
    public static OpenPositionRdV9RowBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing false here keeps the three-argument path from touching a parent, which would be
        // null.
        return inflate(inflater, null, false);
    }

    /**
     * Main entry for list or adapter rows. parent may be null only when attachToParent is false;
     * with attachToParent true and a null parent, the addView call below throws
     * NullPointerException.
     */
    @NonNull
    public static OpenPositionRdV9RowBinding inflate(@NonNull LayoutInflater inflater, 
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always called with attachToRoot false, even when the caller asks to
        // attach. That way inflate returns the new row itself rather than the parent, which is
        // what bind needs. Giving parent still lets the inflater build layout params matching the
        // parent's type.
        View root = inflater.inflate(R.layout.open_position_rd_v9_row, parent, false);
        // Attachment happens only after inflation and before binding, so the binding sees the row
        // already inside its parent when attachToParent is true.
        if (attachToParent) {
            // Adds the row as the parent's last child, using the layout params the inflater
            // created from parent.
            parent.addView(root);
        }
        // Every binding built by inflate goes through the same checks as one built from an
        // existing view, so a missing ID fails the same way on both paths.
        return bind(root);
    }

    /**
     * Accepts a root that was inflated elsewhere, for example a recycled row view. No caching is
     * involved: calling bind twice on one root yields two binding objects that refer to the same
     * child views.
     */
    @NonNull
    public static OpenPositionRdV9RowBinding bind(@NonNull View rootView) {
        // One variable holds the ID currently being looked up, so whichever lookup fails, notfound
        // receives exactly that ID.
        int id;

        // Views are looked up in ID order; the first missing one is reported.
        id = R.id.actionsView;
        // findChildViewById searches the subtrees of rootView's children, so the root itself never
        // matches, and a root that is not a ViewGroup makes every lookup return null. The first
        // lookup would then fail at actionsView.
        RelativeLayout actionsView = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
        // Returning the result of notfound lets the compiler accept this branch, but notfound
        // always throws, so control never continues past a missing view. For example, if only
        // chartButton and upnlView were absent, the lookups from actionsView through bottomView
        // would pass, chartButton would trigger the throw, and upnlView would never be checked.
        if (actionsView == null) {
            return notfound(rootView, id);
        }
        id = R.id.autoMarginLabel;
        TextView autoMarginLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (autoMarginLabel == null) {
            return notfound(rootView, id);
        }
        id = R.id.autoMarginValue;
        // A cast failure here or in any other lookup surfaces as ClassCastException, not through
        // notfound, so an ID that exists with the wrong widget type is reported differently from a
        // missing one.
        AppCompatCheckBox autoMarginValue = (AppCompatCheckBox) ViewBindings.findChildViewById(rootView, id);
        if (autoMarginValue == null) {
            return notfound(rootView, id);
        }
        id = R.id.autoMarginView;
        RelativeLayout autoMarginView = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
        if (autoMarginView == null) {
            return notfound(rootView, id);
        }
        id = R.id.bottomView;
        RelativeLayout bottomView = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
        if (bottomView == null) {
            return notfound(rootView, id);
        }
        id = R.id.chartButton;
        RelativeLayout chartButton = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
        if (chartButton == null) {
            return notfound(rootView, id);
        }
        id = R.id.chartContainer;
        RelativeLayout chartContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
        if (chartContainer == null) {
            return notfound(rootView, id);
        }
        id = R.id.chartLoadingText;
        TextView chartLoadingText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (chartLoadingText == null) {
            return notfound(rootView, id);
        }
        id = R.id.chartTimeLabel;
        TextView chartTimeLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (chartTimeLabel == null) {
            return notfound(rootView, id);
        }
        id = R.id.closeNowButton;
        TextView closeNowButton = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (closeNowButton == null) {
            return notfound(rootView, id);
        }
        id = R.id.closeOptionsButton;
        TextView closeOptionsButton = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (closeOptionsButton == null) {
            return notfound(rootView, id);
        }
        id = R.id.containerView;
        RelativeLayout containerView = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
        if (containerView == null) {
            return notfound(rootView, id);
        }
        id = R.id.editIcon;
        ImageView editIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (editIcon == null) {
            return notfound(rootView, id);
        }
        id = R.id.floatingBackgroundAuxLeft;
        // Stored as a plain View with no cast, matching the field type, so this lookup and the
        // next two can fail only when the ID is absent.
        View floatingBackgroundAuxLeft = ViewBindings.findChildViewById(rootView, id);
        if (floatingBackgroundAuxLeft == null) {
            return notfound(rootView, id);
        }
        id = R.id.floatingBackgroundAuxRight;
        View floatingBackgroundAuxRight = ViewBindings.findChildViewById(rootView, id);
        if (floatingBackgroundAuxRight == null) {
            return notfound(rootView, id);
        }
        id = R.id.floatingBackgroundLeft;
        View floatingBackgroundLeft = ViewBindings.findChildViewById(rootView, id);
        if (floatingBackgroundLeft == null) {
            return notfound(rootView, id);
        }
        id = R.id.floatingPointAuxView;
        RelativeLayout floatingPointAuxView = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
        if (floatingPointAuxView == null) {
            return notfound(rootView, id);
        }
        id = R.id.floatingPointView;
        RelativeLayout floatingPointView = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
        if (floatingPointView == null) {
            return notfound(rootView, id);
        }
        id = R.id.headerTitleView;
        RelativeLayout headerTitleView = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
        if (headerTitleView == null) {
            return notfound(rootView, id);
        }
        id = R.id.hideCloseOptionsButton;
        TextView hideCloseOptionsButton = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (hideCloseOptionsButton == null) {
            return notfound(rootView, id);
        }
        id = R.id.leverageButton;
        TextView leverageButton = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (leverageButton == null) {
            return notfound(rootView, id);
        }
        id = R.id.leverageTitle;
        TextView leverageTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (leverageTitle == null) {
            return notfound(rootView, id);
        }
        id = R.id.leverageView;
        RelativeLayout leverageView = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
        if (leverageView == null) {
            return notfound(rootView, id);
        }
        id = R.id.marketIcon;
        ImageView marketIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (marketIcon == null) {
            return notfound(rootView, id);
        }
        id = R.id.marketTag;
        TextView marketTag = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (marketTag == null) {
            return notfound(rootView, id);
        }
        id = R.id.marketTitle;
        TextView marketTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (marketTitle == null) {
            return notfound(rootView, id);
        }
        id = R.id.middleLeftView;
        // Cast to the imported LinearLayout, which is the same class as the fully qualified
        // android.widget.LinearLayout used in the field and parameter declarations.
        LinearLayout middleLeftView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (middleLeftView == null) {
            return notfound(rootView, id);
        }
        id = R.id.middleView;
        RelativeLayout middleView = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
        if (middleView == null) {
            return notfound(rootView, id);
        }
        id = R.id.noOrdersText;
        TextView noOrdersText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (noOrdersText == null) {
            return notfound(rootView, id);
        }
        id = R.id.pnlFiat;
        TextView pnlFiat = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (pnlFiat == null) {
            return notfound(rootView, id);
        }
        id = R.id.pnlTitle;
        TextView pnlTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (pnlTitle == null) {
            return notfound(rootView, id);
        }
        id = R.id.pnlValue;
        TextView pnlValue = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (pnlValue == null) {
            return notfound(rootView, id);
        }
        id = R.id.pnlView;
        RelativeLayout pnlView = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
        if (pnlView == null) {
            return notfound(rootView, id);
        }
        id = R.id.positionMarginFiat;
        TextView positionMarginFiat = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (positionMarginFiat == null) {
            return notfound(rootView, id);
        }
        id = R.id.positionMarginTitle;
        TextView positionMarginTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (positionMarginTitle == null) {
            return notfound(rootView, id);
        }
        id = R.id.positionMarginValue;
        TextView positionMarginValue = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (positionMarginValue == null) {
            return notfound(rootView, id);
        }
        id = R.id.positionMarginView;
        RelativeLayout positionMarginView = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
        if (positionMarginView == null) {
            return notfound(rootView, id);
        }
        id = R.id.positionMarkTitle;
        TextView positionMarkTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (positionMarkTitle == null) {
            return notfound(rootView, id);
        }
        id = R.id.positionMarkValue;
        TextView positionMarkValue = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (positionMarkValue == null) {
            return notfound(rootView, id);
        }
        id = R.id.positionMarkView;
        RelativeLayout positionMarkView = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
        if (positionMarkView == null) {
            return notfound(rootView, id);
        }
        id = R.id.positionValueFiat;
        TextView positionValueFiat = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (positionValueFiat == null) {
            return notfound(rootView, id);
        }
        id = R.id.positionValueTitle;
        TextView positionValueTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (positionValueTitle == null) {
            return notfound(rootView, id);
        }
        id = R.id.positionValueValue;
        TextView positionValueValue = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (positionValueValue == null) {
            return notfound(rootView, id);
        }
        id = R.id.positionValueView;
        RelativeLayout positionValueView = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
        if (positionValueView == null) {
            return notfound(rootView, id);
        }
        id = R.id.priceChart;
        // Casts to the chart library's LineChart. The layout must declare that class or a subclass
        // under this ID, since an AppCompat-aware inflater has no substitute for it.
        LineChart priceChart = (LineChart) ViewBindings.findChildViewById(rootView, id);
        if (priceChart == null) {
            return notfound(rootView, id);
        }
        id = R.id.priceChartContainer;
        RelativeLayout priceChartContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
        if (priceChartContainer == null) {
            return notfound(rootView, id);
        }
        id = R.id.progressBottomValues;
        RelativeLayout progressBottomValues = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
        if (progressBottomValues == null) {
            return notfound(rootView, id);
        }
        id = R.id.progressEndColor;
        ImageView progressEndColor = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (progressEndColor == null) {
            return notfound(rootView, id);
        }
        id = R.id.progressEndPoint;
        ImageView progressEndPoint = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (progressEndPoint == null) {
            return notfound(rootView, id);
        }
        id = R.id.progressEndTitle;
        TextView progressEndTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (progressEndTitle == null) {
            return notfound(rootView, id);
        }
        id = R.id.progressEndValue;
        TextView progressEndValue = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (progressEndValue == null) {
            return notfound(rootView, id);
        }
        id = R.id.progressEndView;
        RelativeLayout progressEndView = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
        if (progressEndView == null) {
            return notfound(rootView, id);
        }
        id = R.id.progressFloatColor;
        ImageView progressFloatColor = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (progressFloatColor == null) {
            return notfound(rootView, id);
        }
        id = R.id.progressFloatPoint;
        ImageView progressFloatPoint = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (progressFloatPoint == null) {
            return notfound(rootView, id);
        }
        id = R.id.progressFloatTitle;
        TextView progressFloatTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (progressFloatTitle == null) {
            return notfound(rootView, id);
        }
        id = R.id.progressFloatValue;
        TextView progressFloatValue = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (progressFloatValue == null) {
            return notfound(rootView, id);
        }
        id = R.id.progressFloatView;
        RelativeLayout progressFloatView = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
        if (progressFloatView == null) {
            return notfound(rootView, id);
        }
        id = R.id.progressStartColor;
        ImageView progressStartColor = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (progressStartColor == null) {
            return notfound(rootView, id);
        }
        id = R.id.progressStartPoint;
        ImageView progressStartPoint = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (progressStartPoint == null) {
            return notfound(rootView, id);
        }
        id = R.id.progressStartTitle;
        TextView progressStartTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (progressStartTitle == null) {
            return notfound(rootView, id);
        }
        id = R.id.progressStartValue;
        TextView progressStartValue = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (progressStartValue == null) {
            return notfound(rootView, id);
        }
        id = R.id.progressStartView;
        RelativeLayout progressStartView = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
        if (progressStartView == null) {
            return notfound(rootView, id);
        }
        id = R.id.progressTopValues;
        RelativeLayout progressTopValues = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
        if (progressTopValues == null) {
            return notfound(rootView, id);
        }
        id = R.id.progressView;
        RelativeLayout progressView = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
        if (progressView == null) {
            return notfound(rootView, id);
        }
        id = R.id.roeFiat;
        TextView roeFiat = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (roeFiat == null) {
            return notfound(rootView, id);
        }
        id = R.id.roeTitle;
        TextView roeTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (roeTitle == null) {
            return notfound(rootView, id);
        }
        id = R.id.roeValue;
        TextView roeValue = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (roeValue == null) {
            return notfound(rootView, id);
        }
        id = R.id.roeView;
        RelativeLayout roeView = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
        if (roeView == null) {
            return notfound(rootView, id);
        }
        id = R.id.showAddMarginButton;
        TextView showAddMarginButton = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (showAddMarginButton == null) {
            return notfound(rootView, id);
        }
        id = R.id.showOrdersButton;
        TextView showOrdersButton = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (showOrdersButton == null) {
            return notfound(rootView, id);
        }
        id = R.id.sizeTitle;
        TextView sizeTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (sizeTitle == null) {
            return notfound(rootView, id);
        }
        id = R.id.sizeValue;
        TextView sizeValue = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (sizeValue == null) {
            return notfound(rootView, id);
        }
        id = R.id.sizeView;
        RelativeLayout sizeView = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
        if (sizeView == null) {
            return notfound(rootView, id);
        }
        id = R.id.stopLossPriceValue;
        // Requires an AppCompatTextView at runtime, as noted on the field, and the same holds for
        // takeProfitPriceValue just below.
        AppCompatTextView stopLossPriceValue = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
        if (stopLossPriceValue == null) {
            return notfound(rootView, id);
        }
        id = R.id.takeProfitPriceValue;
        AppCompatTextView takeProfitPriceValue = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
        if (takeProfitPriceValue == null) {
            return notfound(rootView, id);
        }
        id = R.id.takeStopView;
        RelativeLayout takeStopView = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
        if (takeStopView == null) {
            return notfound(rootView, id);
        }
        id = R.id.topLeftView;
        RelativeLayout topLeftView = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
        if (topLeftView == null) {
            return notfound(rootView, id);
        }
        id = R.id.topRightView;
        RelativeLayout topRightView = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
        if (topRightView == null) {
            return notfound(rootView, id);
        }
        id = R.id.topView;
        // The lookups run in alphabetical order of field name, which differs from the
        // constructor's parameter order. A new view therefore needs a lookup block here and,
        // separately, a slot in the constructor call at the matching parameter position.
        LinearLayout topView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (topView == null) {
            return notfound(rootView, id);
        }
        id = R.id.tpSLPriceLabel;
        TextView tpSLPriceLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (tpSLPriceLabel == null) {
            return notfound(rootView, id);
        }
        id = R.id.tpSeparatorLabel;
        TextView tpSeparatorLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (tpSeparatorLabel == null) {
            return notfound(rootView, id);
        }
        id = R.id.tradingMarketTitle;
        TextView tradingMarketTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (tradingMarketTitle == null) {
            return notfound(rootView, id);
        }
        id = R.id.typeLabel;
        TextView typeLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (typeLabel == null) {
            return notfound(rootView, id);
        }
        id = R.id.upnlTitle;
        TextView upnlTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (upnlTitle == null) {
            return notfound(rootView, id);
        }
        id = R.id.upnlValue;
        TextView upnlValue = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (upnlValue == null) {
            return notfound(rootView, id);
        }
        id = R.id.upnlView;
        // upnlView is the last lookup. Reaching the constructor call below means every required ID
        // was found with a compatible type.
        RelativeLayout upnlView = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
        if (upnlView == null) {
            return notfound(rootView, id);
        }

        // rootView is cast only now, after all child lookups. The remaining arguments must follow
        // the constructor's parameter order rather than the lookup order above.
        return new OpenPositionRdV9RowBinding(
                (RelativeLayout) rootView,
                editIcon,
                marketTag,
                marketTitle,
                leverageButton,
                leverageTitle,
                upnlTitle,
                upnlValue,
                containerView,
                marketIcon,
                sizeTitle,
                sizeValue,
                positionValueTitle,
                positionValueValue,
                positionValueFiat,
                showAddMarginButton,
                closeNowButton,
                actionsView,
                autoMarginLabel,
                autoMarginValue,
                showOrdersButton,
                closeOptionsButton,
                floatingPointView,
                positionMarkTitle,
                positionMarkValue,
                progressFloatColor,
                progressFloatPoint,
                progressFloatTitle,
                progressFloatValue,
                progressEndView,
                progressEndTitle,
                progressEndValue,
                progressEndColor,
                progressEndPoint,
                progressStartView,
                progressStartTitle,
                progressStartValue,
                progressStartColor,
                progressStartPoint,
                progressView,
                progressTopValues,
                progressBottomValues,
                topLeftView,
                topRightView,
                takeStopView,
                stopLossPriceValue,
                takeProfitPriceValue,
                tradingMarketTitle,
                tpSLPriceLabel,
                tpSeparatorLabel,
                middleView,
                bottomView,
                upnlView,
                pnlView,
                pnlFiat,
                pnlTitle,
                pnlValue,
                sizeView,
                typeLabel,
                floatingPointAuxView,
                floatingBackgroundAuxLeft,
                floatingBackgroundAuxRight,
                floatingBackgroundLeft,
                progressFloatView,
                headerTitleView,
                leverageView,
                positionMarginView,
                positionMarginTitle,
                positionMarginValue,
                positionMarginFiat,
                autoMarginView,
                positionMarkView,
                positionValueView,
                roeView,
                roeTitle,
                roeValue,
                roeFiat,
                priceChart,
                chartContainer,
                priceChartContainer,
                chartButton,
                chartTimeLabel,
                chartLoadingText,
                noOrdersText,
                hideCloseOptionsButton,
                topView,
                middleLeftView
        );
    }

    /**
     * Declared to return the binding type only so that callers can write return notfound(...). It
     * never returns normally.
     */
    @NonNull
    private static OpenPositionRdV9RowBinding notfound(@NonNull View rootView, int id) {
        // getResourceName gives a name of the form package:id/entryName, for example ending in
        // id/chartButton, which is more useful in a crash log than the raw integer. If the ID is
        // not known to these resources, this call itself throws Resources.NotFoundException before
        // the message is built.
        String missingId = rootView.getResources().getResourceName(id);
        // NullPointerException is thrown rather than a checked exception, so a layout that lost a
        // required view crashes at bind time instead of producing a binding with null fields.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
