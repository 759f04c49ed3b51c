/*
 * Wraps an inflated fragment_open_positions_rd view tree in one object whose final fields hold the
 * child views that screen code reads, so each view is looked up once rather than through repeated
 * findViewById calls. Instances come only from the static factories. inflate builds the tree with
 * a LayoutInflater and hands its root to bind. bind searches that root for each required id in a
 * fixed order and passes every result to the private constructor. The first id that is not found
 * ends binding with a NullPointerException naming that resource, so an instance exists only when
 * every listed view was found.
 */
package com.zalvelio.forbittrex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvelio.forbittrex.R;
import com.zalvelio.forbittrex.modules.utils.widget.CustomSelectableSpinner;

/**
 * Holds references to views inside one tree. It does not hold copies, and it creates no views of
 * its own. Every field is final and set once in the constructor, so a binding stays tied to the
 * tree it was built from. A re-inflated tree needs a fresh call to inflate or bind rather than
 * reuse of an old instance.
 */
public final class FragmentOpenPositionsRdBinding implements ViewBinding {
    // ── Root ──────────────────────────────────────────────────────────────────
    @NonNull private final RelativeLayout rootView;

    // ── Accessible bindings ───────────────────────────────────────────────────
    @NonNull public final RadioButton addMarginButton;
    /**
     * Named as a button but typed TextView, like the other ...ViewButton fields. Only TextView
     * methods are available through it, so switching it to another widget class means changing the
     * layout element and this declared type together.
     */
    @NonNull public final TextView addMarginViewButton;
    /**
     * Label, Value and View fields come in triplets for assignedMargin, availableMargin,
     * currentPosition, maxRemovable and updateTSTLast: two TextViews and a RelativeLayout each.
     * This class sets no text on any of them. It only exposes the views, so all content is written
     * by callers after bind returns.
     */
    @NonNull public final TextView assignedMarginLabel;
    @NonNull public final TextView assignedMarginValue;
    @NonNull public final RelativeLayout assignedMarginView;
    @NonNull public final TextView availableMarginLabel;
    @NonNull public final TextView availableMarginValue;
    @NonNull public final RelativeLayout availableMarginView;
    @NonNull public final RelativeLayout brokerOrderInfoContainerView;
    /**
     * The only FrameLayout field. The exact container class matters because bind assigns the
     * looked-up view to this declared type.
     */
    @NonNull public final FrameLayout closePositionRootLayout;
    @NonNull public final RelativeLayout closePositionView;
    @NonNull public final TextView closeTSTViewButton;
    @NonNull public final TextView closeTransferMarginViewButton;
    @NonNull public final TextView currentPositionLabel;
    @NonNull public final TextView currentPositionValue;
    @NonNull public final RelativeLayout currentPositionView;
    /**
     * Holds a nested binding object rather than a View. bind checks only that a child with the
     * emptyView id exists, then passes that child to EmptyViewLayoutBinding.bind and stores
     * whatever that returns.
     */
    @NonNull public final EmptyViewLayoutBinding emptyView;
    /**
     * Built the same way as emptyView, from the child carrying the errorView id, through
     * ErrorViewLayoutBinding.bind.
     */
    @NonNull public final ErrorViewLayoutBinding errorView;
    /**
     * Wrapped by LoadingViewLayout2Binding, a different binding class from the one behind the
     * other loading-related fields here, which are plain RelativeLayout and ImageView references.
     */
    @NonNull public final LoadingViewLayout2Binding loadingView;
    /**
     * Stored separately from addMarginButton and removeMarginButton. This class does not link the
     * group to those buttons, so any check-change handling must be attached by the caller.
     */
    @NonNull public final RadioGroup marginTypesRadioGroup;
    /**
     * One of four editable fields in this binding, with tSTStopLossValue, tSTTakeProfitValue and
     * tSTTrailingStopValue. All other text holders are plain TextViews, so user input can only be
     * read from these four.
     */
    @NonNull public final EditText marginValue;
    @NonNull public final TextView marginValueCoin;
    @NonNull public final TextView maxRemovableLabel;
    @NonNull public final TextView maxRemovableValue;
    @NonNull public final RelativeLayout maxRemovableView;
    /**
     * Located only. No adapter or layout manager is set here, so whatever fills this list must
     * configure both after bind returns.
     */
    @NonNull public final RecyclerView openOrdersRecyclerView;
    @NonNull public final RadioButton removeMarginButton;
    @NonNull public final TextView removeMarginViewButton;
    @NonNull public final TextView saveMarginViewButton;
    @NonNull public final TextView saveTSTViewButton;
    /**
     * The Index, Last and Mark "buttons" are declared as RelativeLayout. Through these fields they
     * expose ViewGroup and View methods such as click listeners, not Button or CompoundButton API.
     */
    @NonNull public final RelativeLayout stopLossIndexButton;
    @NonNull public final RelativeLayout stopLossLastButton;
    @NonNull public final RelativeLayout stopLossMarkButton;
    /**
     * Each of the three trigger-type choices has both a ...Button and a ...TriggerType...View
     * field. They are bound from different ids, so they are distinct views, and code toggling one
     * does not affect the other.
     */
    @NonNull public final RelativeLayout stopLossTriggerTypeIndexView;
    @NonNull public final RelativeLayout stopLossTriggerTypeLastView;
    @NonNull public final RelativeLayout stopLossTriggerTypeMarkView;
    /**
     * The field name differs from its resource id: bind finds it through swipe_refresh_layout.
     * Renaming this field therefore changes nothing in the lookup, while renaming the id in the
     * layout also requires editing that lookup.
     */
    @NonNull public final SwipeRefreshLayout swipeRefreshLayout;
    /**
     * A separate ImageView from transferMarginLoadingImage. The two loading images are independent
     * views, so showing or hiding one leaves the other as it was.
     */
    @NonNull public final ImageView tSTLoadingImage;
    @NonNull public final TextView tSTStopLossAddButton;
    @NonNull public final ImageView tSTStopLossArrow;
    /**
     * The tSTStopLossCheck, tSTTakeProfitCheck and tSTTrailingStopCheck fields are typed
     * AppCompatCheckBox. The view at each of those ids must be that class or a subclass, or the
     * typed assignment in bind fails with ClassCastException.
     */
    @NonNull public final AppCompatCheckBox tSTStopLossCheck;
    @NonNull public final TextView tSTStopLossInfoLabel;
    @NonNull public final RelativeLayout tSTStopLossInfoView;
    @NonNull public final TextView tSTStopLossLabel;
    @NonNull public final RelativeLayout tSTStopLossLabelContainer;
    @NonNull public final TextView tSTStopLossRemoveButton;
    /**
     * Typed as the app's CustomSelectableSpinner. The layout must declare this class, or a
     * subclass, at this id for the assignment in bind to succeed.
     */
    @NonNull public final CustomSelectableSpinner tSTStopLossSpinner;
    /**
     * A LinearLayout, unlike the RelativeLayout trigger-type entries bound next to it, so its
     * children are arranged by linear order and weights rather than by relative rules.
     */
    @NonNull public final LinearLayout tSTStopLossTriggerTypesView;
    @NonNull public final EditText tSTStopLossValue;
    @NonNull public final RelativeLayout tSTStopLossValuesView;
    @NonNull public final RelativeLayout tSTStopLossView;
    @NonNull public final TextView tSTTakeProfitAddButton;
    @NonNull public final ImageView tSTTakeProfitArrow;
    @NonNull public final AppCompatCheckBox tSTTakeProfitCheck;
    @NonNull public final TextView tSTTakeProfitInfoLabel;
    @NonNull public final RelativeLayout tSTTakeProfitInfoView;
    @NonNull public final TextView tSTTakeProfitLabel;
    @NonNull public final RelativeLayout tSTTakeProfitLabelContainer;
    @NonNull public final TextView tSTTakeProfitRemoveButton;
    @NonNull public final CustomSelectableSpinner tSTTakeProfitSpinner;
    @NonNull public final LinearLayout tSTTakeProfitTriggerTypesView;
    @NonNull public final EditText tSTTakeProfitValue;
    @NonNull public final RelativeLayout tSTTakeProfitValuesView;
    @NonNull public final RelativeLayout tSTTakeProfitView;
    /**
     * The trailing-stop group has nine fields, against thirteen for stop loss and take profit. It
     * has no Arrow, Spinner, TriggerTypesView or ValuesView, so code shared across the three
     * groups cannot reach those members for this one.
     */
    @NonNull public final TextView tSTTrailingStopAddButton;
    @NonNull public final AppCompatCheckBox tSTTrailingStopCheck;
    @NonNull public final TextView tSTTrailingStopInfoLabel;
    @NonNull public final RelativeLayout tSTTrailingStopInfoView;
    @NonNull public final TextView tSTTrailingStopLabel;
    @NonNull public final RelativeLayout tSTTrailingStopLabelContainer;
    @NonNull public final TextView tSTTrailingStopRemoveButton;
    @NonNull public final EditText tSTTrailingStopValue;
    @NonNull public final RelativeLayout tSTTrailingStopView;
    /**
     * These six takeProfit trigger-type fields mirror the six stopLoss ones one for one, in the
     * same Index, Last, Mark order and with the same RelativeLayout type.
     */
    @NonNull public final RelativeLayout takeProfitIndexButton;
    @NonNull public final RelativeLayout takeProfitLastButton;
    @NonNull public final RelativeLayout takeProfitMarkButton;
    @NonNull public final RelativeLayout takeProfitTriggerTypeIndexView;
    @NonNull public final RelativeLayout takeProfitTriggerTypeLastView;
    @NonNull public final RelativeLayout takeProfitTriggerTypeMarkView;
    /**
     * The transferMargin fields cover bottom, loading, top, type and outer containers plus a
     * loading image. They are all RelativeLayout except the ImageView.
     */
    @NonNull public final RelativeLayout transferMarginBottomView;
    @NonNull public final ImageView transferMarginLoadingImage;
    @NonNull public final RelativeLayout transferMarginLoadingView;
    @NonNull public final RelativeLayout transferMarginTopView;
    @NonNull public final RelativeLayout transferMarginTypeView;
    @NonNull public final RelativeLayout transferMarginView;
    @NonNull public final TextView updateTSTLastLabel;
    @NonNull public final TextView updateTSTLastValue;
    @NonNull public final RelativeLayout updateTSTLastView;
    /**
     * A RelativeLayout container, not an image. The loading image for this area is
     * tSTLoadingImage, held in its own field.
     */
    @NonNull public final RelativeLayout updateTSTLoadingView;
    @NonNull public final RelativeLayout updateTakeStopTrailView;
    /**
     * Fields, constructor parameters, lookups in bind and the arguments of the final constructor
     * call all follow this same sequence. The call passes values by position, so the order must
     * stay aligned across all four.
     */
    @NonNull public final RelativeLayout valuesMarginTopView;

    // ── Private constructor ───────────────────────────────────────────────────
    private FragmentOpenPositionsRdBinding(
            @NonNull RelativeLayout rootView,
            @NonNull RadioButton addMarginButton,
            @NonNull TextView addMarginViewButton,
            @NonNull TextView assignedMarginLabel,
            @NonNull TextView assignedMarginValue,
            @NonNull RelativeLayout assignedMarginView,
            @NonNull TextView availableMarginLabel,
            @NonNull TextView availableMarginValue,
            @NonNull RelativeLayout availableMarginView,
            @NonNull RelativeLayout brokerOrderInfoContainerView,
            @NonNull FrameLayout closePositionRootLayout,
            @NonNull RelativeLayout closePositionView,
            @NonNull TextView closeTSTViewButton,
            @NonNull TextView closeTransferMarginViewButton,
            @NonNull TextView currentPositionLabel,
            @NonNull TextView currentPositionValue,
            @NonNull RelativeLayout currentPositionView,
            @NonNull EmptyViewLayoutBinding emptyView,
            @NonNull ErrorViewLayoutBinding errorView,
            @NonNull LoadingViewLayout2Binding loadingView,
            @NonNull RadioGroup marginTypesRadioGroup,
            @NonNull EditText marginValue,
            @NonNull TextView marginValueCoin,
            @NonNull TextView maxRemovableLabel,
            @NonNull TextView maxRemovableValue,
            @NonNull RelativeLayout maxRemovableView,
            @NonNull RecyclerView openOrdersRecyclerView,
            @NonNull RadioButton removeMarginButton,
            @NonNull TextView removeMarginViewButton,
            @NonNull TextView saveMarginViewButton,
            @NonNull TextView saveTSTViewButton,
            @NonNull RelativeLayout stopLossIndexButton,
            @NonNull RelativeLayout stopLossLastButton,
            @NonNull RelativeLayout stopLossMarkButton,
            @NonNull RelativeLayout stopLossTriggerTypeIndexView,
            @NonNull RelativeLayout stopLossTriggerTypeLastView,
            @NonNull RelativeLayout stopLossTriggerTypeMarkView,
            @NonNull SwipeRefreshLayout swipeRefreshLayout,
            @NonNull ImageView tSTLoadingImage,
            @NonNull TextView tSTStopLossAddButton,
            @NonNull ImageView tSTStopLossArrow,
            @NonNull AppCompatCheckBox tSTStopLossCheck,
            @NonNull TextView tSTStopLossInfoLabel,
            @NonNull RelativeLayout tSTStopLossInfoView,
            @NonNull TextView tSTStopLossLabel,
            @NonNull RelativeLayout tSTStopLossLabelContainer,
            @NonNull TextView tSTStopLossRemoveButton,
            @NonNull CustomSelectableSpinner tSTStopLossSpinner,
            @NonNull LinearLayout tSTStopLossTriggerTypesView,
            @NonNull EditText tSTStopLossValue,
            @NonNull RelativeLayout tSTStopLossValuesView,
            @NonNull RelativeLayout tSTStopLossView,
            @NonNull TextView tSTTakeProfitAddButton,
            @NonNull ImageView tSTTakeProfitArrow,
            @NonNull AppCompatCheckBox tSTTakeProfitCheck,
            @NonNull TextView tSTTakeProfitInfoLabel,
            @NonNull RelativeLayout tSTTakeProfitInfoView,
            @NonNull TextView tSTTakeProfitLabel,
            @NonNull RelativeLayout tSTTakeProfitLabelContainer,
            @NonNull TextView tSTTakeProfitRemoveButton,
            @NonNull CustomSelectableSpinner tSTTakeProfitSpinner,
            @NonNull LinearLayout tSTTakeProfitTriggerTypesView,
            @NonNull EditText tSTTakeProfitValue,
            @NonNull RelativeLayout tSTTakeProfitValuesView,
            @NonNull RelativeLayout tSTTakeProfitView,
            @NonNull TextView tSTTrailingStopAddButton,
            @NonNull AppCompatCheckBox tSTTrailingStopCheck,
            @NonNull TextView tSTTrailingStopInfoLabel,
            @NonNull RelativeLayout tSTTrailingStopInfoView,
            @NonNull TextView tSTTrailingStopLabel,
            @NonNull RelativeLayout tSTTrailingStopLabelContainer,
            @NonNull TextView tSTTrailingStopRemoveButton,
            @NonNull EditText tSTTrailingStopValue,
            @NonNull RelativeLayout tSTTrailingStopView,
            @NonNull RelativeLayout takeProfitIndexButton,
            @NonNull RelativeLayout takeProfitLastButton,
            @NonNull RelativeLayout takeProfitMarkButton,
            @NonNull RelativeLayout takeProfitTriggerTypeIndexView,
            @NonNull RelativeLayout takeProfitTriggerTypeLastView,
            @NonNull RelativeLayout takeProfitTriggerTypeMarkView,
            @NonNull RelativeLayout transferMarginBottomView,
            @NonNull ImageView transferMarginLoadingImage,
            @NonNull RelativeLayout transferMarginLoadingView,
            @NonNull RelativeLayout transferMarginTopView,
            @NonNull RelativeLayout transferMarginTypeView,
            @NonNull RelativeLayout transferMarginView,
            @NonNull TextView updateTSTLastLabel,
            @NonNull TextView updateTSTLastValue,
            @NonNull RelativeLayout updateTSTLastView,
            @NonNull RelativeLayout updateTSTLoadingView,
            @NonNull RelativeLayout updateTakeStopTrailView,
            @NonNull RelativeLayout valuesMarginTopView) {
        // Assigns each argument to the field of the same name, with no checks. The @NonNull
        // annotations are not enforced at run time, so a null argument would simply be stored.
        // bind is the only caller shown, and it has already rejected every null before calling.
        this.rootView                   = rootView;
        this.addMarginButton            = addMarginButton;
        this.addMarginViewButton        = addMarginViewButton;
        this.assignedMarginLabel        = assignedMarginLabel;
        this.assignedMarginValue        = assignedMarginValue;
        this.assignedMarginView         = assignedMarginView;
        this.availableMarginLabel       = availableMarginLabel;
        this.availableMarginValue       = availableMarginValue;
        this.availableMarginView        = availableMarginView;
        this.brokerOrderInfoContainerView = brokerOrderInfoContainerView;
        this.closePositionRootLayout    = closePositionRootLayout;
        this.closePositionView          = closePositionView;
        this.closeTSTViewButton         = closeTSTViewButton;
        this.closeTransferMarginViewButton = closeTransferMarginViewButton;
        this.currentPositionLabel       = currentPositionLabel;
        this.currentPositionValue       = currentPositionValue;
        this.currentPositionView        = currentPositionView;
        // These three receive binding objects that bind has already built around the found
        // children, not raw views.
        this.emptyView                  = emptyView;
        this.errorView                  = errorView;
        this.loadingView                = loadingView;
        this.marginTypesRadioGroup      = marginTypesRadioGroup;
        this.marginValue                = marginValue;
        this.marginValueCoin            = marginValueCoin;
        this.maxRemovableLabel          = maxRemovableLabel;
        this.maxRemovableValue          = maxRemovableValue;
        this.maxRemovableView           = maxRemovableView;
        this.openOrdersRecyclerView     = openOrdersRecyclerView;
        this.removeMarginButton         = removeMarginButton;
        this.removeMarginViewButton     = removeMarginViewButton;
        this.saveMarginViewButton       = saveMarginViewButton;
        this.saveTSTViewButton          = saveTSTViewButton;
        this.stopLossIndexButton        = stopLossIndexButton;
        this.stopLossLastButton         = stopLossLastButton;
        this.stopLossMarkButton         = stopLossMarkButton;
        this.stopLossTriggerTypeIndexView = stopLossTriggerTypeIndexView;
        this.stopLossTriggerTypeLastView  = stopLossTriggerTypeLastView;
        this.stopLossTriggerTypeMarkView  = stopLossTriggerTypeMarkView;
        // Named swipeRefreshLayout here even though bind looks it up under the
        // swipe_refresh_layout id.
        this.swipeRefreshLayout         = swipeRefreshLayout;
        this.tSTLoadingImage            = tSTLoadingImage;
        this.tSTStopLossAddButton       = tSTStopLossAddButton;
        this.tSTStopLossArrow           = tSTStopLossArrow;
        this.tSTStopLossCheck           = tSTStopLossCheck;
        this.tSTStopLossInfoLabel       = tSTStopLossInfoLabel;
        this.tSTStopLossInfoView        = tSTStopLossInfoView;
        this.tSTStopLossLabel           = tSTStopLossLabel;
        this.tSTStopLossLabelContainer  = tSTStopLossLabelContainer;
        this.tSTStopLossRemoveButton    = tSTStopLossRemoveButton;
        this.tSTStopLossSpinner         = tSTStopLossSpinner;
        this.tSTStopLossTriggerTypesView = tSTStopLossTriggerTypesView;
        this.tSTStopLossValue           = tSTStopLossValue;
        this.tSTStopLossValuesView      = tSTStopLossValuesView;
        this.tSTStopLossView            = tSTStopLossView;
        this.tSTTakeProfitAddButton     = tSTTakeProfitAddButton;
        this.tSTTakeProfitArrow         = tSTTakeProfitArrow;
        this.tSTTakeProfitCheck         = tSTTakeProfitCheck;
        this.tSTTakeProfitInfoLabel     = tSTTakeProfitInfoLabel;
        this.tSTTakeProfitInfoView      = tSTTakeProfitInfoView;
        this.tSTTakeProfitLabel         = tSTTakeProfitLabel;
        this.tSTTakeProfitLabelContainer = tSTTakeProfitLabelContainer;
        this.tSTTakeProfitRemoveButton  = tSTTakeProfitRemoveButton;
        this.tSTTakeProfitSpinner       = tSTTakeProfitSpinner;
        this.tSTTakeProfitTriggerTypesView = tSTTakeProfitTriggerTypesView;
        this.tSTTakeProfitValue         = tSTTakeProfitValue;
        this.tSTTakeProfitValuesView    = tSTTakeProfitValuesView;
        this.tSTTakeProfitView          = tSTTakeProfitView;
        this.tSTTrailingStopAddButton   = tSTTrailingStopAddButton;
        this.tSTTrailingStopCheck       = tSTTrailingStopCheck;
        this.tSTTrailingStopInfoLabel   = tSTTrailingStopInfoLabel;
        this.tSTTrailingStopInfoView    = tSTTrailingStopInfoView;
        this.tSTTrailingStopLabel       = tSTTrailingStopLabel;
        this.tSTTrailingStopLabelContainer = tSTTrailingStopLabelContainer;
        this.tSTTrailingStopRemoveButton = tSTTrailingStopRemoveButton;
        this.tSTTrailingStopValue       = tSTTrailingStopValue;
        this.tSTTrailingStopView        = tSTTrailingStopView;
        this.takeProfitIndexButton      = takeProfitIndexButton;
        this.takeProfitLastButton       = takeProfitLastButton;
        this.takeProfitMarkButton       = takeProfitMarkButton;
        this.takeProfitTriggerTypeIndexView = takeProfitTriggerTypeIndexView;
        this.takeProfitTriggerTypeLastView  = takeProfitTriggerTypeLastView;
        this.takeProfitTriggerTypeMarkView  = takeProfitTriggerTypeMarkView;
        this.transferMarginBottomView   = transferMarginBottomView;
        this.transferMarginLoadingImage = transferMarginLoadingImage;
        this.transferMarginLoadingView  = transferMarginLoadingView;
        this.transferMarginTopView      = transferMarginTopView;
        this.transferMarginTypeView     = transferMarginTypeView;
        this.transferMarginView         = transferMarginView;
        this.updateTSTLastLabel         = updateTSTLastLabel;
        this.updateTSTLastValue         = updateTSTLastValue;
        this.updateTSTLastView          = updateTSTLastView;
        this.updateTSTLoadingView       = updateTSTLoadingView;
        this.updateTakeStopTrailView    = updateTakeStopTrailView;
        // Last assignment. With it, every field is set, and the object has no later mutation path
        // since all fields are final.
        this.valuesMarginTopView        = valuesMarginTopView;
    }

    // ── ViewBinding ───────────────────────────────────────────────────────────
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the RelativeLayout given as rootView. The narrower return type is a legal
        // covariant override of ViewBinding.getRoot, so callers get a RelativeLayout without
        // casting.
        return rootView;
    }

    // ── Inflate / bind statics ────────────────────────────────────────────────
    @NonNull
    public static FragmentOpenPositionsRdBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and no attach. With a null parent, the inflater applies no layout_*
        // attributes from the layout's root element, so the returned root has no layout params
        // until it is added somewhere.
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null. The call reaches parent.addView, which
     * throws NullPointerException on null after inflation has already run. With attachToParent
     * false, parent may be null.
     */
    @NonNull
    public static FragmentOpenPositionsRdBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup     parent,
            boolean                 attachToParent) {
        // Always inflates with attach set to false. The returned value is therefore the layout's
        // own root, and when parent is non-null it only supplies layout params for that root.
        View root = inflater.inflate(R.layout.fragment_open_positions_rd, parent, false);
        // attachToParent controls only this manual addView. The inflater itself is never asked to
        // attach.
        if (attachToParent) {
            // Runs before bind. If a required view is missing, the root is already a child of
            // parent when the NullPointerException is thrown.
            parent.addView(root);
        }
        // Routes inflated trees through the same checks as trees passed straight to bind.
        return bind(root);
    }

    /**
     * rootView must be a RelativeLayout, because the final constructor call casts it. A different
     * root type throws ClassCastException only after every lookup has succeeded.
     * ViewBindings.findChildViewById searches rootView's descendants and skips rootView itself, so
     * an id set on the root element is not found here.
     */
    @NonNull
    public static FragmentOpenPositionsRdBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block. After a break, it still holds the last id tried,
        // which is the one that was not found.
        int id;
        // Leaves the block with the id of the first child view that is missing.
        missingId:
        {
            // Each lookup sets id first and tests the result immediately after. That order is what
            // leaves id naming the missing view when the block is left. Lookups run in the fixed
            // order below, so if several views are missing, only the first in this sequence is
            // reported.
            id = R.id.addMarginButton;
            RadioButton addMarginButton = ViewBindings.findChildViewById(rootView, id);
            // break missingId leaves the whole labeled block. All later lookups and the
            // constructor call are skipped, and control continues at the error path after the
            // block.
            if (addMarginButton == null) break missingId;

            id = R.id.addMarginViewButton;
            TextView addMarginViewButton = ViewBindings.findChildViewById(rootView, id);
            if (addMarginViewButton == null) break missingId;

            id = R.id.assignedMarginLabel;
            TextView assignedMarginLabel = ViewBindings.findChildViewById(rootView, id);
            if (assignedMarginLabel == null) break missingId;

            id = R.id.assignedMarginValue;
            TextView assignedMarginValue = ViewBindings.findChildViewById(rootView, id);
            if (assignedMarginValue == null) break missingId;

            id = R.id.assignedMarginView;
            RelativeLayout assignedMarginView = ViewBindings.findChildViewById(rootView, id);
            if (assignedMarginView == null) break missingId;

            id = R.id.availableMarginLabel;
            TextView availableMarginLabel = ViewBindings.findChildViewById(rootView, id);
            if (availableMarginLabel == null) break missingId;

            id = R.id.availableMarginValue;
            TextView availableMarginValue = ViewBindings.findChildViewById(rootView, id);
            if (availableMarginValue == null) break missingId;

            id = R.id.availableMarginView;
            RelativeLayout availableMarginView = ViewBindings.findChildViewById(rootView, id);
            if (availableMarginView == null) break missingId;

            id = R.id.brokerOrderInfoContainerView;
            RelativeLayout brokerOrderInfoContainerView = ViewBindings.findChildViewById(rootView, id);
            if (brokerOrderInfoContainerView == null) break missingId;

            id = R.id.closePositionRootLayout;
            // Typed assignment: the inferred cast to FrameLayout happens here, so a view of
            // another class at this id throws ClassCastException from this line rather than
            // reaching the null check.
            FrameLayout closePositionRootLayout = ViewBindings.findChildViewById(rootView, id);
            if (closePositionRootLayout == null) break missingId;

            id = R.id.closePositionView;
            RelativeLayout closePositionView = ViewBindings.findChildViewById(rootView, id);
            if (closePositionView == null) break missingId;

            id = R.id.closeTSTViewButton;
            TextView closeTSTViewButton = ViewBindings.findChildViewById(rootView, id);
            if (closeTSTViewButton == null) break missingId;

            id = R.id.closeTransferMarginViewButton;
            TextView closeTransferMarginViewButton = ViewBindings.findChildViewById(rootView, id);
            if (closeTransferMarginViewButton == null) break missingId;

            id = R.id.currentPositionLabel;
            TextView currentPositionLabel = ViewBindings.findChildViewById(rootView, id);
            if (currentPositionLabel == null) break missingId;

            id = R.id.currentPositionValue;
            TextView currentPositionValue = ViewBindings.findChildViewById(rootView, id);
            if (currentPositionValue == null) break missingId;

            id = R.id.currentPositionView;
            RelativeLayout currentPositionView = ViewBindings.findChildViewById(rootView, id);
            if (currentPositionView == null) break missingId;

            id = R.id.emptyView;
            // Held as a plain View, so only presence is checked at this step, with no class
            // requirement.
            View emptyViewView = ViewBindings.findChildViewById(rootView, id);
            if (emptyViewView == null) break missingId;
            // Runs only after the null check passed, so the nested bind never receives null.
            // Anything that nested call throws propagates out of this method unchanged and does
            // not go through the missingId path.
            EmptyViewLayoutBinding emptyView = EmptyViewLayoutBinding.bind(emptyViewView);

            id = R.id.errorView;
            View errorViewView = ViewBindings.findChildViewById(rootView, id);
            if (errorViewView == null) break missingId;
            // Same pattern as emptyView: a presence check on the included root, then delegation to
            // ErrorViewLayoutBinding.bind.
            ErrorViewLayoutBinding errorView = ErrorViewLayoutBinding.bind(errorViewView);

            id = R.id.loadingView;
            View loadingViewView = ViewBindings.findChildViewById(rootView, id);
            if (loadingViewView == null) break missingId;
            // Same pattern again, delegating to LoadingViewLayout2Binding.bind.
            LoadingViewLayout2Binding loadingView = LoadingViewLayout2Binding.bind(loadingViewView);

            id = R.id.marginTypesRadioGroup;
            // The RadioGroup is found on its own id and is not searched for inside the add or
            // remove RadioButton lookups, so its position in the tree is independent of theirs as
            // far as this lookup goes.
            RadioGroup marginTypesRadioGroup = ViewBindings.findChildViewById(rootView, id);
            if (marginTypesRadioGroup == null) break missingId;

            id = R.id.marginValue;
            EditText marginValue = ViewBindings.findChildViewById(rootView, id);
            if (marginValue == null) break missingId;

            id = R.id.marginValueCoin;
            TextView marginValueCoin = ViewBindings.findChildViewById(rootView, id);
            if (marginValueCoin == null) break missingId;

            id = R.id.maxRemovableLabel;
            TextView maxRemovableLabel = ViewBindings.findChildViewById(rootView, id);
            if (maxRemovableLabel == null) break missingId;

            id = R.id.maxRemovableValue;
            TextView maxRemovableValue = ViewBindings.findChildViewById(rootView, id);
            if (maxRemovableValue == null) break missingId;

            id = R.id.maxRemovableView;
            RelativeLayout maxRemovableView = ViewBindings.findChildViewById(rootView, id);
            if (maxRemovableView == null) break missingId;

            id = R.id.openOrdersRecyclerView;
            // Only the view is located. Nothing about its items is checked, so an empty list still
            // binds.
            RecyclerView openOrdersRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (openOrdersRecyclerView == null) break missingId;

            id = R.id.removeMarginButton;
            RadioButton removeMarginButton = ViewBindings.findChildViewById(rootView, id);
            if (removeMarginButton == null) break missingId;

            id = R.id.removeMarginViewButton;
            TextView removeMarginViewButton = ViewBindings.findChildViewById(rootView, id);
            if (removeMarginViewButton == null) break missingId;

            id = R.id.saveMarginViewButton;
            TextView saveMarginViewButton = ViewBindings.findChildViewById(rootView, id);
            if (saveMarginViewButton == null) break missingId;

            id = R.id.saveTSTViewButton;
            TextView saveTSTViewButton = ViewBindings.findChildViewById(rootView, id);
            if (saveTSTViewButton == null) break missingId;

            id = R.id.stopLossIndexButton;
            RelativeLayout stopLossIndexButton = ViewBindings.findChildViewById(rootView, id);
            if (stopLossIndexButton == null) break missingId;

            id = R.id.stopLossLastButton;
            RelativeLayout stopLossLastButton = ViewBindings.findChildViewById(rootView, id);
            if (stopLossLastButton == null) break missingId;

            id = R.id.stopLossMarkButton;
            RelativeLayout stopLossMarkButton = ViewBindings.findChildViewById(rootView, id);
            if (stopLossMarkButton == null) break missingId;

            id = R.id.stopLossTriggerTypeIndexView;
            RelativeLayout stopLossTriggerTypeIndexView = ViewBindings.findChildViewById(rootView, id);
            if (stopLossTriggerTypeIndexView == null) break missingId;

            id = R.id.stopLossTriggerTypeLastView;
            RelativeLayout stopLossTriggerTypeLastView = ViewBindings.findChildViewById(rootView, id);
            if (stopLossTriggerTypeLastView == null) break missingId;

            id = R.id.stopLossTriggerTypeMarkView;
            RelativeLayout stopLossTriggerTypeMarkView = ViewBindings.findChildViewById(rootView, id);
            if (stopLossTriggerTypeMarkView == null) break missingId;

            // The one lookup whose id constant differs from the local and field name. Search for
            // swipe_refresh_layout, not swipeRefreshLayout, when tracing this view in the layout.
            id = R.id.swipe_refresh_layout;
            SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefreshLayout == null) break missingId;

            id = R.id.tSTLoadingImage;
            ImageView tSTLoadingImage = ViewBindings.findChildViewById(rootView, id);
            if (tSTLoadingImage == null) break missingId;

            id = R.id.tSTStopLossAddButton;
            TextView tSTStopLossAddButton = ViewBindings.findChildViewById(rootView, id);
            if (tSTStopLossAddButton == null) break missingId;

            id = R.id.tSTStopLossArrow;
            ImageView tSTStopLossArrow = ViewBindings.findChildViewById(rootView, id);
            if (tSTStopLossArrow == null) break missingId;

            id = R.id.tSTStopLossCheck;
            // The declared type is AppCompatCheckBox, so the view inflated at this id must be that
            // class or a subclass for the assignment to succeed.
            AppCompatCheckBox tSTStopLossCheck = ViewBindings.findChildViewById(rootView, id);
            if (tSTStopLossCheck == null) break missingId;

            id = R.id.tSTStopLossInfoLabel;
            TextView tSTStopLossInfoLabel = ViewBindings.findChildViewById(rootView, id);
            if (tSTStopLossInfoLabel == null) break missingId;

            id = R.id.tSTStopLossInfoView;
            RelativeLayout tSTStopLossInfoView = ViewBindings.findChildViewById(rootView, id);
            if (tSTStopLossInfoView == null) break missingId;

            id = R.id.tSTStopLossLabel;
            TextView tSTStopLossLabel = ViewBindings.findChildViewById(rootView, id);
            if (tSTStopLossLabel == null) break missingId;

            id = R.id.tSTStopLossLabelContainer;
            RelativeLayout tSTStopLossLabelContainer = ViewBindings.findChildViewById(rootView, id);
            if (tSTStopLossLabelContainer == null) break missingId;

            id = R.id.tSTStopLossRemoveButton;
            TextView tSTStopLossRemoveButton = ViewBindings.findChildViewById(rootView, id);
            if (tSTStopLossRemoveButton == null) break missingId;

            id = R.id.tSTStopLossSpinner;
            // Requires the app's CustomSelectableSpinner class at this id. A stock Spinner there
            // would fail the typed assignment.
            CustomSelectableSpinner tSTStopLossSpinner = ViewBindings.findChildViewById(rootView, id);
            if (tSTStopLossSpinner == null) break missingId;

            id = R.id.tSTStopLossTriggerTypesView;
            // Expected to be a LinearLayout. Changing the container class in the layout without
            // changing this type throws ClassCastException here.
            LinearLayout tSTStopLossTriggerTypesView = ViewBindings.findChildViewById(rootView, id);
            if (tSTStopLossTriggerTypesView == null) break missingId;

            id = R.id.tSTStopLossValue;
            EditText tSTStopLossValue = ViewBindings.findChildViewById(rootView, id);
            if (tSTStopLossValue == null) break missingId;

            id = R.id.tSTStopLossValuesView;
            RelativeLayout tSTStopLossValuesView = ViewBindings.findChildViewById(rootView, id);
            if (tSTStopLossValuesView == null) break missingId;

            id = R.id.tSTStopLossView;
            RelativeLayout tSTStopLossView = ViewBindings.findChildViewById(rootView, id);
            if (tSTStopLossView == null) break missingId;

            id = R.id.tSTTakeProfitAddButton;
            TextView tSTTakeProfitAddButton = ViewBindings.findChildViewById(rootView, id);
            if (tSTTakeProfitAddButton == null) break missingId;

            id = R.id.tSTTakeProfitArrow;
            ImageView tSTTakeProfitArrow = ViewBindings.findChildViewById(rootView, id);
            if (tSTTakeProfitArrow == null) break missingId;

            id = R.id.tSTTakeProfitCheck;
            AppCompatCheckBox tSTTakeProfitCheck = ViewBindings.findChildViewById(rootView, id);
            if (tSTTakeProfitCheck == null) break missingId;

            id = R.id.tSTTakeProfitInfoLabel;
            TextView tSTTakeProfitInfoLabel = ViewBindings.findChildViewById(rootView, id);
            if (tSTTakeProfitInfoLabel == null) break missingId;

            id = R.id.tSTTakeProfitInfoView;
            RelativeLayout tSTTakeProfitInfoView = ViewBindings.findChildViewById(rootView, id);
            if (tSTTakeProfitInfoView == null) break missingId;

            id = R.id.tSTTakeProfitLabel;
            TextView tSTTakeProfitLabel = ViewBindings.findChildViewById(rootView, id);
            if (tSTTakeProfitLabel == null) break missingId;

            id = R.id.tSTTakeProfitLabelContainer;
            RelativeLayout tSTTakeProfitLabelContainer = ViewBindings.findChildViewById(rootView, id);
            if (tSTTakeProfitLabelContainer == null) break missingId;

            id = R.id.tSTTakeProfitRemoveButton;
            TextView tSTTakeProfitRemoveButton = ViewBindings.findChildViewById(rootView, id);
            if (tSTTakeProfitRemoveButton == null) break missingId;

            id = R.id.tSTTakeProfitSpinner;
            CustomSelectableSpinner tSTTakeProfitSpinner = ViewBindings.findChildViewById(rootView, id);
            if (tSTTakeProfitSpinner == null) break missingId;

            id = R.id.tSTTakeProfitTriggerTypesView;
            LinearLayout tSTTakeProfitTriggerTypesView = ViewBindings.findChildViewById(rootView, id);
            if (tSTTakeProfitTriggerTypesView == null) break missingId;

            id = R.id.tSTTakeProfitValue;
            EditText tSTTakeProfitValue = ViewBindings.findChildViewById(rootView, id);
            if (tSTTakeProfitValue == null) break missingId;

            id = R.id.tSTTakeProfitValuesView;
            RelativeLayout tSTTakeProfitValuesView = ViewBindings.findChildViewById(rootView, id);
            if (tSTTakeProfitValuesView == null) break missingId;

            id = R.id.tSTTakeProfitView;
            RelativeLayout tSTTakeProfitView = ViewBindings.findChildViewById(rootView, id);
            if (tSTTakeProfitView == null) break missingId;

            // The trailing-stop lookups cover nine ids, fewer than the stop-loss and take-profit
            // blocks. A layout without the omitted counterparts for this group still binds.
            id = R.id.tSTTrailingStopAddButton;
            TextView tSTTrailingStopAddButton = ViewBindings.findChildViewById(rootView, id);
            if (tSTTrailingStopAddButton == null) break missingId;

            id = R.id.tSTTrailingStopCheck;
            AppCompatCheckBox tSTTrailingStopCheck = ViewBindings.findChildViewById(rootView, id);
            if (tSTTrailingStopCheck == null) break missingId;

            id = R.id.tSTTrailingStopInfoLabel;
            TextView tSTTrailingStopInfoLabel = ViewBindings.findChildViewById(rootView, id);
            if (tSTTrailingStopInfoLabel == null) break missingId;

            id = R.id.tSTTrailingStopInfoView;
            RelativeLayout tSTTrailingStopInfoView = ViewBindings.findChildViewById(rootView, id);
            if (tSTTrailingStopInfoView == null) break missingId;

            id = R.id.tSTTrailingStopLabel;
            TextView tSTTrailingStopLabel = ViewBindings.findChildViewById(rootView, id);
            if (tSTTrailingStopLabel == null) break missingId;

            id = R.id.tSTTrailingStopLabelContainer;
            RelativeLayout tSTTrailingStopLabelContainer = ViewBindings.findChildViewById(rootView, id);
            if (tSTTrailingStopLabelContainer == null) break missingId;

            id = R.id.tSTTrailingStopRemoveButton;
            TextView tSTTrailingStopRemoveButton = ViewBindings.findChildViewById(rootView, id);
            if (tSTTrailingStopRemoveButton == null) break missingId;

            id = R.id.tSTTrailingStopValue;
            EditText tSTTrailingStopValue = ViewBindings.findChildViewById(rootView, id);
            if (tSTTrailingStopValue == null) break missingId;

            id = R.id.tSTTrailingStopView;
            RelativeLayout tSTTrailingStopView = ViewBindings.findChildViewById(rootView, id);
            if (tSTTrailingStopView == null) break missingId;

            // These six lookups use the same three trigger names as the stopLoss block, so the
            // layout must provide both families of ids for binding to succeed.
            id = R.id.takeProfitIndexButton;
            RelativeLayout takeProfitIndexButton = ViewBindings.findChildViewById(rootView, id);
            if (takeProfitIndexButton == null) break missingId;

            id = R.id.takeProfitLastButton;
            RelativeLayout takeProfitLastButton = ViewBindings.findChildViewById(rootView, id);
            if (takeProfitLastButton == null) break missingId;

            id = R.id.takeProfitMarkButton;
            RelativeLayout takeProfitMarkButton = ViewBindings.findChildViewById(rootView, id);
            if (takeProfitMarkButton == null) break missingId;

            id = R.id.takeProfitTriggerTypeIndexView;
            RelativeLayout takeProfitTriggerTypeIndexView = ViewBindings.findChildViewById(rootView, id);
            if (takeProfitTriggerTypeIndexView == null) break missingId;

            id = R.id.takeProfitTriggerTypeLastView;
            RelativeLayout takeProfitTriggerTypeLastView = ViewBindings.findChildViewById(rootView, id);
            if (takeProfitTriggerTypeLastView == null) break missingId;

            id = R.id.takeProfitTriggerTypeMarkView;
            RelativeLayout takeProfitTriggerTypeMarkView = ViewBindings.findChildViewById(rootView, id);
            if (takeProfitTriggerTypeMarkView == null) break missingId;

            // Transfer-margin ids follow. Every one is required, so hiding that area in the layout
            // must keep the views present, since removing them makes binding fail.
            id = R.id.transferMarginBottomView;
            RelativeLayout transferMarginBottomView = ViewBindings.findChildViewById(rootView, id);
            if (transferMarginBottomView == null) break missingId;

            id = R.id.transferMarginLoadingImage;
            ImageView transferMarginLoadingImage = ViewBindings.findChildViewById(rootView, id);
            if (transferMarginLoadingImage == null) break missingId;

            id = R.id.transferMarginLoadingView;
            RelativeLayout transferMarginLoadingView = ViewBindings.findChildViewById(rootView, id);
            if (transferMarginLoadingView == null) break missingId;

            id = R.id.transferMarginTopView;
            RelativeLayout transferMarginTopView = ViewBindings.findChildViewById(rootView, id);
            if (transferMarginTopView == null) break missingId;

            id = R.id.transferMarginTypeView;
            RelativeLayout transferMarginTypeView = ViewBindings.findChildViewById(rootView, id);
            if (transferMarginTypeView == null) break missingId;

            id = R.id.transferMarginView;
            RelativeLayout transferMarginView = ViewBindings.findChildViewById(rootView, id);
            if (transferMarginView == null) break missingId;

            id = R.id.updateTSTLastLabel;
            TextView updateTSTLastLabel = ViewBindings.findChildViewById(rootView, id);
            if (updateTSTLastLabel == null) break missingId;

            id = R.id.updateTSTLastValue;
            TextView updateTSTLastValue = ViewBindings.findChildViewById(rootView, id);
            if (updateTSTLastValue == null) break missingId;

            id = R.id.updateTSTLastView;
            RelativeLayout updateTSTLastView = ViewBindings.findChildViewById(rootView, id);
            if (updateTSTLastView == null) break missingId;

            id = R.id.updateTSTLoadingView;
            RelativeLayout updateTSTLoadingView = ViewBindings.findChildViewById(rootView, id);
            if (updateTSTLoadingView == null) break missingId;

            id = R.id.updateTakeStopTrailView;
            RelativeLayout updateTakeStopTrailView = ViewBindings.findChildViewById(rootView, id);
            if (updateTakeStopTrailView == null) break missingId;

            // The last required lookup. Passing this check means every id above was found.
            id = R.id.valuesMarginTopView;
            RelativeLayout valuesMarginTopView = ViewBindings.findChildViewById(rootView, id);
            if (valuesMarginTopView == null) break missingId;

            // Arguments are positional, and many share TextView or RelativeLayout types. A swapped
            // pair still compiles but binds views to the wrong fields. The cast of rootView
            // happens here, after all lookups.
            return new FragmentOpenPositionsRdBinding(
                    (RelativeLayout) rootView,
                    addMarginButton, addMarginViewButton, assignedMarginLabel,
                    assignedMarginValue, assignedMarginView, availableMarginLabel,
                    availableMarginValue, availableMarginView, brokerOrderInfoContainerView,
                    closePositionRootLayout, closePositionView, closeTSTViewButton,
                    closeTransferMarginViewButton, currentPositionLabel, currentPositionValue,
                    currentPositionView, emptyView, errorView, loadingView,
                    marginTypesRadioGroup, marginValue, marginValueCoin,
                    maxRemovableLabel, maxRemovableValue, maxRemovableView,
                    openOrdersRecyclerView, removeMarginButton, removeMarginViewButton,
                    saveMarginViewButton, saveTSTViewButton, stopLossIndexButton,
                    stopLossLastButton, stopLossMarkButton, stopLossTriggerTypeIndexView,
                    stopLossTriggerTypeLastView, stopLossTriggerTypeMarkView,
                    swipeRefreshLayout, tSTLoadingImage, tSTStopLossAddButton,
                    tSTStopLossArrow, tSTStopLossCheck, tSTStopLossInfoLabel,
                    tSTStopLossInfoView, tSTStopLossLabel, tSTStopLossLabelContainer,
                    tSTStopLossRemoveButton, tSTStopLossSpinner, tSTStopLossTriggerTypesView,
                    tSTStopLossValue, tSTStopLossValuesView, tSTStopLossView,
                    tSTTakeProfitAddButton, tSTTakeProfitArrow, tSTTakeProfitCheck,
                    tSTTakeProfitInfoLabel, tSTTakeProfitInfoView, tSTTakeProfitLabel,
                    tSTTakeProfitLabelContainer, tSTTakeProfitRemoveButton, tSTTakeProfitSpinner,
                    tSTTakeProfitTriggerTypesView, tSTTakeProfitValue, tSTTakeProfitValuesView,
                    tSTTakeProfitView, tSTTrailingStopAddButton, tSTTrailingStopCheck,
                    tSTTrailingStopInfoLabel, tSTTrailingStopInfoView, tSTTrailingStopLabel,
                    tSTTrailingStopLabelContainer, tSTTrailingStopRemoveButton, tSTTrailingStopValue,
                    tSTTrailingStopView, takeProfitIndexButton, takeProfitLastButton,
                    takeProfitMarkButton, takeProfitTriggerTypeIndexView, takeProfitTriggerTypeLastView,
                    takeProfitTriggerTypeMarkView, transferMarginBottomView, transferMarginLoadingImage,
                    transferMarginLoadingView, transferMarginTopView, transferMarginTypeView,
                    transferMarginView, updateTSTLastLabel, updateTSTLastValue,
                    updateTSTLastView, updateTSTLoadingView, updateTakeStopTrailView,
                    valuesMarginTopView);
        }
        // Reached only through a break. getResourceName turns the numeric id into its
        // package:type/entry name. For example, if the addMarginViewButton lookup returned null,
        // id holds that id and this name ends with :id/addMarginViewButton. The local String
        // shares its name with the block label, which Java allows because labels have their own
        // namespace.
        String missingId = rootView.getResources().getResourceName(id);
        // The message is the fixed prefix followed by that resource name. This path never returns
        // a binding, so callers see either a complete instance or this exception.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
