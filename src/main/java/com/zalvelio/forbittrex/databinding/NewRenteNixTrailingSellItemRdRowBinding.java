/*
 * Gives typed references to the widgets of the layout new_trading_bot_trailing_sell_item_rd_row,
 * so callers reach each widget without their own findViewById calls. Both inflate methods end in
 * bind, and bind can also be called directly on a view tree that already exists. bind looks up
 * every child id in a fixed order and only when all are found passes them to the private
 * constructor, which stores them in final fields. A missing id stops the lookup at once and raises
 * an exception naming that id, so a returned binding never holds a null widget.
 */
package com.zalvelio.forbittrex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvelio.forbittrex.R;
import com.zalvelio.forbittrex.modules.utils.widget.CustomSelectableSpinner;

/**
 * View binding for {@code new_trading_bot_trailing_sell_item_rd_row.xml}.
 */
public final class NewRenteNixTrailingSellItemRdRowBinding implements ViewBinding {

    /**
     * Top view of the bound tree: the same object given to bind, cast to RelativeLayout. It is
     * private, so callers reach it only through getRoot from the ViewBinding interface.
     */
    @NonNull private final RelativeLayout rootView;

    /**
     * Each public field below holds the child found under the R.id constant of the same name,
     * except stepTitleView. All are final and set once in the constructor. bind builds a binding
     * only after every lookup succeeded, so none of them is null on a returned instance.
     */
    @NonNull public final TextView changeDynButton;
    @NonNull public final TextView closeLabel;
    /**
     * closeValue is the only check box in the binding. AppCompatCheckBox extends CheckBox, so code
     * that treats it as a plain CheckBox still works.
     */
    @NonNull public final AppCompatCheckBox closeValue;
    @NonNull public final RelativeLayout closeView;
    /**
     * earlyOrdersSpinner and sellPercentageTypeSpinner are plain Spinner fields, while six others
     * use CustomSelectableSpinner. The lookup in bind casts to the declared type, so changing a
     * widget's class in the layout needs the field type, the constructor parameter and the bind
     * local changed too, or the assignment in bind throws ClassCastException.
     */
    @NonNull public final Spinner earlyOrdersSpinner;
    @NonNull public final RelativeLayout earlyOrdersView;
    /**
     * infoButton is one of six ImageView fields, with leverageArrow, opTotalArrow, opUnitsArrow,
     * removeOpButton and sellPercentageTypeInfo. The binding attaches no listeners to any of them,
     * so all click handling is set up by whoever holds the binding.
     */
    @NonNull public final ImageView infoButton;
    @NonNull public final TextView infoLabel;
    @NonNull public final RelativeLayout infoView;
    @NonNull public final ImageView leverageArrow;
    @NonNull public final RelativeLayout leverageContainer;
    @NonNull public final TextView leverageLabel;
    /**
     * First of the six CustomSelectableSpinner fields; the others are opStopOffsetSpinner,
     * opTotalSpinner, opTriggerSignSpinner, opUnitsPercentageSpinner and opUnitsSpinner.
     */
    @NonNull public final CustomSelectableSpinner leverageSpinner;
    @NonNull public final TextView leverageValue;
    @NonNull public final RelativeLayout leverageView;
    @NonNull public final TextView opAmountValue;
    @NonNull public final RelativeLayout opContainer;
    @NonNull public final TextView opCurrentMarketBalance;
    @NonNull public final RelativeLayout opDynPricesView;
    @NonNull public final TextView opDynTriggerLabel;
    @NonNull public final RelativeLayout opDynTriggerView;
    @NonNull public final TextView opFeeLabel;
    @NonNull public final TextView opMultLabel;
    /**
     * One of seven EditText fields; the others are opStopOffsetValue, opTotalValue,
     * opTriggerOffsetValue, opTriggerPriceValue, opUnitsPercentageValue and opUnitsValue. Other
     * fields ending in Value, such as opAmountValue and leverageValue, are typed TextView, not
     * EditText, and closeValue is a check box.
     */
    @NonNull public final EditText opMultValue;
    @NonNull public final RelativeLayout opMultView;
    @NonNull public final RelativeLayout opPriceOffsetContainer;
    @NonNull public final RelativeLayout opPricesView;
    @NonNull public final RelativeLayout opStopOffsetContainerView;
    @NonNull public final TextView opStopOffsetLabel;
    @NonNull public final TextView opStopOffsetSign;
    @NonNull public final CustomSelectableSpinner opStopOffsetSpinner;
    @NonNull public final EditText opStopOffsetValue;
    @NonNull public final RelativeLayout opStopOffsetView;
    @NonNull public final TextView opTitleLabel;
    /**
     * opTitleLabel2 and opTitleLabel3 are typed AppCompatTextView while opTitleLabel is a plain
     * TextView. AppCompatTextView extends TextView, so all three accept the same text calls.
     */
    @NonNull public final AppCompatTextView opTitleLabel2;
    @NonNull public final AppCompatTextView opTitleLabel3;
    @NonNull public final ImageView opTotalArrow;
    @NonNull public final RelativeLayout opTotalContainerView;
    @NonNull public final TextView opTotalLabel;
    @NonNull public final CustomSelectableSpinner opTotalSpinner;
    @NonNull public final EditText opTotalValue;
    @NonNull public final RelativeLayout opTotalView;
    @NonNull public final TextView opTriggerLabel;
    @NonNull public final RelativeLayout opTriggerOffsetContainer;
    @NonNull public final EditText opTriggerOffsetValue;
    @NonNull public final EditText opTriggerPriceValue;
    @NonNull public final TextView opTriggerSign;
    @NonNull public final CustomSelectableSpinner opTriggerSignSpinner;
    @NonNull public final RelativeLayout opTriggerView;
    @NonNull public final TextView opType;
    @NonNull public final ImageView opUnitsArrow;
    @NonNull public final RelativeLayout opUnitsContainerView;
    @NonNull public final TextView opUnitsLabel;
    /**
     * A RelativeLayout, not an ImageView, even though the ImageView fields opTotalArrow and
     * opUnitsArrow also carry Arrow in their names.
     */
    @NonNull public final RelativeLayout opUnitsPercentageArrowView;
    @NonNull public final CustomSelectableSpinner opUnitsPercentageSpinner;
    @NonNull public final EditText opUnitsPercentageValue;
    @NonNull public final RelativeLayout opUnitsPercentageView;
    @NonNull public final CustomSelectableSpinner opUnitsSpinner;
    @NonNull public final EditText opUnitsValue;
    @NonNull public final RelativeLayout opUnitsView;
    @NonNull public final RelativeLayout opValuesView;
    /**
     * The only LinearLayout in the binding; every other container field is a RelativeLayout.
     */
    @NonNull public final LinearLayout opView;
    @NonNull public final RelativeLayout optionsView;
    @NonNull public final ImageView removeOpButton;
    @NonNull public final ImageView sellPercentageTypeInfo;
    @NonNull public final Spinner sellPercentageTypeSpinner;
    @NonNull public final RelativeLayout sellPercentageTypeSpinnerView;
    /**
     * Bound from R.id.step_title_view, the one id not spelled like its field, so a search of the
     * layout by id name must use the underscored form.
     */
    @NonNull public final RelativeLayout stepTitleView;

    /**
     * Takes rootView first, then the 68 children in the order the fields are declared. Many
     * parameters share a type, so a swapped pair of RelativeLayout or TextView arguments in bind
     * still compiles and binds the wrong widget; keep the call in bind aligned with this list. The
     * constructor is private, so instances come only from bind, which has checked every argument
     * for null.
     */
    private NewRenteNixTrailingSellItemRdRowBinding(
            @NonNull RelativeLayout rootView,
            @NonNull TextView changeDynButton,
            @NonNull TextView closeLabel,
            @NonNull AppCompatCheckBox closeValue,
            @NonNull RelativeLayout closeView,
            @NonNull Spinner earlyOrdersSpinner,
            @NonNull RelativeLayout earlyOrdersView,
            @NonNull ImageView infoButton,
            @NonNull TextView infoLabel,
            @NonNull RelativeLayout infoView,
            @NonNull ImageView leverageArrow,
            @NonNull RelativeLayout leverageContainer,
            @NonNull TextView leverageLabel,
            @NonNull CustomSelectableSpinner leverageSpinner,
            @NonNull TextView leverageValue,
            @NonNull RelativeLayout leverageView,
            @NonNull TextView opAmountValue,
            @NonNull RelativeLayout opContainer,
            @NonNull TextView opCurrentMarketBalance,
            @NonNull RelativeLayout opDynPricesView,
            @NonNull TextView opDynTriggerLabel,
            @NonNull RelativeLayout opDynTriggerView,
            @NonNull TextView opFeeLabel,
            @NonNull TextView opMultLabel,
            @NonNull EditText opMultValue,
            @NonNull RelativeLayout opMultView,
            @NonNull RelativeLayout opPriceOffsetContainer,
            @NonNull RelativeLayout opPricesView,
            @NonNull RelativeLayout opStopOffsetContainerView,
            @NonNull TextView opStopOffsetLabel,
            @NonNull TextView opStopOffsetSign,
            @NonNull CustomSelectableSpinner opStopOffsetSpinner,
            @NonNull EditText opStopOffsetValue,
            @NonNull RelativeLayout opStopOffsetView,
            @NonNull TextView opTitleLabel,
            @NonNull AppCompatTextView opTitleLabel2,
            @NonNull AppCompatTextView opTitleLabel3,
            @NonNull ImageView opTotalArrow,
            @NonNull RelativeLayout opTotalContainerView,
            @NonNull TextView opTotalLabel,
            @NonNull CustomSelectableSpinner opTotalSpinner,
            @NonNull EditText opTotalValue,
            @NonNull RelativeLayout opTotalView,
            @NonNull TextView opTriggerLabel,
            @NonNull RelativeLayout opTriggerOffsetContainer,
            @NonNull EditText opTriggerOffsetValue,
            @NonNull EditText opTriggerPriceValue,
            @NonNull TextView opTriggerSign,
            @NonNull CustomSelectableSpinner opTriggerSignSpinner,
            @NonNull RelativeLayout opTriggerView,
            @NonNull TextView opType,
            @NonNull ImageView opUnitsArrow,
            @NonNull RelativeLayout opUnitsContainerView,
            @NonNull TextView opUnitsLabel,
            @NonNull RelativeLayout opUnitsPercentageArrowView,
            @NonNull CustomSelectableSpinner opUnitsPercentageSpinner,
            @NonNull EditText opUnitsPercentageValue,
            @NonNull RelativeLayout opUnitsPercentageView,
            @NonNull CustomSelectableSpinner opUnitsSpinner,
            @NonNull EditText opUnitsValue,
            @NonNull RelativeLayout opUnitsView,
            @NonNull RelativeLayout opValuesView,
            @NonNull LinearLayout opView,
            @NonNull RelativeLayout optionsView,
            @NonNull ImageView removeOpButton,
            @NonNull ImageView sellPercentageTypeInfo,
            @NonNull Spinner sellPercentageTypeSpinner,
            @NonNull RelativeLayout sellPercentageTypeSpinnerView,
            @NonNull RelativeLayout stepTitleView) {
        // Plain assignments with no checks, so the non-null promise of the fields rests entirely
        // on bind.
        this.rootView = rootView;
        this.changeDynButton = changeDynButton;
        this.closeLabel = closeLabel;
        this.closeValue = closeValue;
        this.closeView = closeView;
        this.earlyOrdersSpinner = earlyOrdersSpinner;
        this.earlyOrdersView = earlyOrdersView;
        this.infoButton = infoButton;
        this.infoLabel = infoLabel;
        this.infoView = infoView;
        this.leverageArrow = leverageArrow;
        this.leverageContainer = leverageContainer;
        this.leverageLabel = leverageLabel;
        this.leverageSpinner = leverageSpinner;
        this.leverageValue = leverageValue;
        this.leverageView = leverageView;
        this.opAmountValue = opAmountValue;
        this.opContainer = opContainer;
        this.opCurrentMarketBalance = opCurrentMarketBalance;
        this.opDynPricesView = opDynPricesView;
        this.opDynTriggerLabel = opDynTriggerLabel;
        this.opDynTriggerView = opDynTriggerView;
        this.opFeeLabel = opFeeLabel;
        this.opMultLabel = opMultLabel;
        this.opMultValue = opMultValue;
        this.opMultView = opMultView;
        this.opPriceOffsetContainer = opPriceOffsetContainer;
        this.opPricesView = opPricesView;
        this.opStopOffsetContainerView = opStopOffsetContainerView;
        this.opStopOffsetLabel = opStopOffsetLabel;
        this.opStopOffsetSign = opStopOffsetSign;
        this.opStopOffsetSpinner = opStopOffsetSpinner;
        this.opStopOffsetValue = opStopOffsetValue;
        this.opStopOffsetView = opStopOffsetView;
        this.opTitleLabel = opTitleLabel;
        this.opTitleLabel2 = opTitleLabel2;
        this.opTitleLabel3 = opTitleLabel3;
        this.opTotalArrow = opTotalArrow;
        this.opTotalContainerView = opTotalContainerView;
        this.opTotalLabel = opTotalLabel;
        this.opTotalSpinner = opTotalSpinner;
        this.opTotalValue = opTotalValue;
        this.opTotalView = opTotalView;
        this.opTriggerLabel = opTriggerLabel;
        this.opTriggerOffsetContainer = opTriggerOffsetContainer;
        this.opTriggerOffsetValue = opTriggerOffsetValue;
        this.opTriggerPriceValue = opTriggerPriceValue;
        this.opTriggerSign = opTriggerSign;
        this.opTriggerSignSpinner = opTriggerSignSpinner;
        this.opTriggerView = opTriggerView;
        this.opType = opType;
        this.opUnitsArrow = opUnitsArrow;
        this.opUnitsContainerView = opUnitsContainerView;
        this.opUnitsLabel = opUnitsLabel;
        this.opUnitsPercentageArrowView = opUnitsPercentageArrowView;
        this.opUnitsPercentageSpinner = opUnitsPercentageSpinner;
        this.opUnitsPercentageValue = opUnitsPercentageValue;
        this.opUnitsPercentageView = opUnitsPercentageView;
        this.opUnitsSpinner = opUnitsSpinner;
        this.opUnitsValue = opUnitsValue;
        this.opUnitsView = opUnitsView;
        this.opValuesView = opValuesView;
        this.opView = opView;
        this.optionsView = optionsView;
        this.removeOpButton = removeOpButton;
        this.sellPercentageTypeInfo = sellPercentageTypeInfo;
        this.sellPercentageTypeSpinner = sellPercentageTypeSpinner;
        this.sellPercentageTypeSpinnerView = sellPercentageTypeSpinnerView;
        // Assignments mirror the parameter list from rootView to stepTitleView. Adding a widget
        // means adding a field, a parameter, an assignment, a lookup in bind and an argument, each
        // in the same position.
        this.stepTitleView = stepTitleView;
    }

    /**
     * With no parent, the root's layout_ attributes from the XML have no parent to build
     * LayoutParams from; whoever later adds the view sets them.
     */
    @NonNull
    public static NewRenteNixTrailingSellItemRdRowBinding inflate(@NonNull LayoutInflater inflater) {
        // With attachToParent false, the null parent is never dereferenced.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates against parent so the root gets LayoutParams built by that parent, then attaches it
     * only if asked. A true attachToParent needs a non-null parent, because parent.addView is
     * called on it directly.
     */
    @NonNull
    public static NewRenteNixTrailingSellItemRdRowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is passed as false even when attaching, so inflate returns the layout's own
        // root rather than parent. bind needs that root, because it casts it to RelativeLayout and
        // searches its children.
        View root = inflater.inflate(R.layout.new_trading_bot_trailing_sell_item_rd_row, parent, false);
        if (attachToParent) {
            // Adding after inflation gives the same tree as inflating with attachToRoot true,
            // while the local root still refers to the layout's own top view.
            parent.addView(root);
        }
        // bind runs after any attachment, so when an id is missing the exception is thrown with
        // root already added to parent.
        return bind(root);
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        // Returns the exact view bind received. For a binding from inflate, getRoot().getParent()
        // is parent when attachToParent was true and null otherwise.
        return rootView;
    }

    /**
     * Expects view to be the top RelativeLayout of this layout: children are searched beneath it,
     * and the final cast throws ClassCastException for any other class. The first id not found
     * ends the search even if later ids are also missing, so the error reports one id at a time.
     */
    @NonNull
    public static NewRenteNixTrailingSellItemRdRowBinding bind(@NonNull View view) {
        // Declared outside the labeled block so that after a break it still holds the last id
        // tried, which the error code below reads.
        int id;
        // Every failed lookup uses break missingId to jump past the return straight to the error
        // code, with no nested ifs or flag.
        missingId:
        {
            id = R.id.changeDynButton;
            // ViewBindings.findChildViewById calls findViewById on each direct child of view, so
            // it matches descendants at any depth but never view itself. It returns null when no
            // child subtree has the id, and when two carry it, the one under the earliest child
            // wins.
            TextView changeDynButton = ViewBindings.findChildViewById(view, id);
            // Example: if this first lookup fails, id stays R.id.changeDynButton and control jumps
            // to the lines after the block, which throw with that id's resource name.
            if (changeDynButton == null) break missingId;

            id = R.id.closeLabel;
            TextView closeLabel = ViewBindings.findChildViewById(view, id);
            if (closeLabel == null) break missingId;

            id = R.id.closeValue;
            // The generic result is cast at this assignment, so a layout element with this id that
            // is not an AppCompatCheckBox throws ClassCastException here instead of reaching the
            // null check.
            AppCompatCheckBox closeValue = ViewBindings.findChildViewById(view, id);
            if (closeValue == null) break missingId;

            id = R.id.closeView;
            RelativeLayout closeView = ViewBindings.findChildViewById(view, id);
            if (closeView == null) break missingId;

            id = R.id.earlyOrdersSpinner;
            Spinner earlyOrdersSpinner = ViewBindings.findChildViewById(view, id);
            if (earlyOrdersSpinner == null) break missingId;

            id = R.id.earlyOrdersView;
            RelativeLayout earlyOrdersView = ViewBindings.findChildViewById(view, id);
            if (earlyOrdersView == null) break missingId;

            id = R.id.infoButton;
            ImageView infoButton = ViewBindings.findChildViewById(view, id);
            if (infoButton == null) break missingId;

            id = R.id.infoLabel;
            TextView infoLabel = ViewBindings.findChildViewById(view, id);
            if (infoLabel == null) break missingId;

            id = R.id.infoView;
            RelativeLayout infoView = ViewBindings.findChildViewById(view, id);
            if (infoView == null) break missingId;

            id = R.id.leverageArrow;
            ImageView leverageArrow = ViewBindings.findChildViewById(view, id);
            if (leverageArrow == null) break missingId;

            id = R.id.leverageContainer;
            RelativeLayout leverageContainer = ViewBindings.findChildViewById(view, id);
            if (leverageContainer == null) break missingId;

            id = R.id.leverageLabel;
            TextView leverageLabel = ViewBindings.findChildViewById(view, id);
            if (leverageLabel == null) break missingId;

            id = R.id.leverageSpinner;
            CustomSelectableSpinner leverageSpinner = ViewBindings.findChildViewById(view, id);
            if (leverageSpinner == null) break missingId;

            id = R.id.leverageValue;
            TextView leverageValue = ViewBindings.findChildViewById(view, id);
            if (leverageValue == null) break missingId;

            id = R.id.leverageView;
            RelativeLayout leverageView = ViewBindings.findChildViewById(view, id);
            if (leverageView == null) break missingId;

            // Lookups run in the order of the field names sorted by character code, not in layout
            // order, so the id reported is the first missing one in that sort.
            id = R.id.opAmountValue;
            TextView opAmountValue = ViewBindings.findChildViewById(view, id);
            if (opAmountValue == null) break missingId;

            id = R.id.opContainer;
            RelativeLayout opContainer = ViewBindings.findChildViewById(view, id);
            if (opContainer == null) break missingId;

            id = R.id.opCurrentMarketBalance;
            TextView opCurrentMarketBalance = ViewBindings.findChildViewById(view, id);
            if (opCurrentMarketBalance == null) break missingId;

            id = R.id.opDynPricesView;
            RelativeLayout opDynPricesView = ViewBindings.findChildViewById(view, id);
            if (opDynPricesView == null) break missingId;

            id = R.id.opDynTriggerLabel;
            TextView opDynTriggerLabel = ViewBindings.findChildViewById(view, id);
            if (opDynTriggerLabel == null) break missingId;

            id = R.id.opDynTriggerView;
            RelativeLayout opDynTriggerView = ViewBindings.findChildViewById(view, id);
            if (opDynTriggerView == null) break missingId;

            id = R.id.opFeeLabel;
            TextView opFeeLabel = ViewBindings.findChildViewById(view, id);
            if (opFeeLabel == null) break missingId;

            id = R.id.opMultLabel;
            TextView opMultLabel = ViewBindings.findChildViewById(view, id);
            if (opMultLabel == null) break missingId;

            id = R.id.opMultValue;
            EditText opMultValue = ViewBindings.findChildViewById(view, id);
            if (opMultValue == null) break missingId;

            id = R.id.opMultView;
            RelativeLayout opMultView = ViewBindings.findChildViewById(view, id);
            if (opMultView == null) break missingId;

            id = R.id.opPriceOffsetContainer;
            RelativeLayout opPriceOffsetContainer = ViewBindings.findChildViewById(view, id);
            if (opPriceOffsetContainer == null) break missingId;

            id = R.id.opPricesView;
            RelativeLayout opPricesView = ViewBindings.findChildViewById(view, id);
            if (opPricesView == null) break missingId;

            id = R.id.opStopOffsetContainerView;
            RelativeLayout opStopOffsetContainerView = ViewBindings.findChildViewById(view, id);
            if (opStopOffsetContainerView == null) break missingId;

            id = R.id.opStopOffsetLabel;
            TextView opStopOffsetLabel = ViewBindings.findChildViewById(view, id);
            if (opStopOffsetLabel == null) break missingId;

            id = R.id.opStopOffsetSign;
            TextView opStopOffsetSign = ViewBindings.findChildViewById(view, id);
            if (opStopOffsetSign == null) break missingId;

            id = R.id.opStopOffsetSpinner;
            CustomSelectableSpinner opStopOffsetSpinner = ViewBindings.findChildViewById(view, id);
            if (opStopOffsetSpinner == null) break missingId;

            id = R.id.opStopOffsetValue;
            EditText opStopOffsetValue = ViewBindings.findChildViewById(view, id);
            if (opStopOffsetValue == null) break missingId;

            id = R.id.opStopOffsetView;
            RelativeLayout opStopOffsetView = ViewBindings.findChildViewById(view, id);
            if (opStopOffsetView == null) break missingId;

            id = R.id.opTitleLabel;
            TextView opTitleLabel = ViewBindings.findChildViewById(view, id);
            if (opTitleLabel == null) break missingId;

            id = R.id.opTitleLabel2;
            AppCompatTextView opTitleLabel2 = ViewBindings.findChildViewById(view, id);
            if (opTitleLabel2 == null) break missingId;

            id = R.id.opTitleLabel3;
            AppCompatTextView opTitleLabel3 = ViewBindings.findChildViewById(view, id);
            if (opTitleLabel3 == null) break missingId;

            id = R.id.opTotalArrow;
            ImageView opTotalArrow = ViewBindings.findChildViewById(view, id);
            if (opTotalArrow == null) break missingId;

            id = R.id.opTotalContainerView;
            RelativeLayout opTotalContainerView = ViewBindings.findChildViewById(view, id);
            if (opTotalContainerView == null) break missingId;

            id = R.id.opTotalLabel;
            TextView opTotalLabel = ViewBindings.findChildViewById(view, id);
            if (opTotalLabel == null) break missingId;

            id = R.id.opTotalSpinner;
            CustomSelectableSpinner opTotalSpinner = ViewBindings.findChildViewById(view, id);
            if (opTotalSpinner == null) break missingId;

            id = R.id.opTotalValue;
            EditText opTotalValue = ViewBindings.findChildViewById(view, id);
            if (opTotalValue == null) break missingId;

            id = R.id.opTotalView;
            RelativeLayout opTotalView = ViewBindings.findChildViewById(view, id);
            if (opTotalView == null) break missingId;

            id = R.id.opTriggerLabel;
            TextView opTriggerLabel = ViewBindings.findChildViewById(view, id);
            if (opTriggerLabel == null) break missingId;

            id = R.id.opTriggerOffsetContainer;
            RelativeLayout opTriggerOffsetContainer = ViewBindings.findChildViewById(view, id);
            if (opTriggerOffsetContainer == null) break missingId;

            id = R.id.opTriggerOffsetValue;
            EditText opTriggerOffsetValue = ViewBindings.findChildViewById(view, id);
            if (opTriggerOffsetValue == null) break missingId;

            id = R.id.opTriggerPriceValue;
            EditText opTriggerPriceValue = ViewBindings.findChildViewById(view, id);
            if (opTriggerPriceValue == null) break missingId;

            id = R.id.opTriggerSign;
            TextView opTriggerSign = ViewBindings.findChildViewById(view, id);
            if (opTriggerSign == null) break missingId;

            id = R.id.opTriggerSignSpinner;
            CustomSelectableSpinner opTriggerSignSpinner = ViewBindings.findChildViewById(view, id);
            if (opTriggerSignSpinner == null) break missingId;

            id = R.id.opTriggerView;
            RelativeLayout opTriggerView = ViewBindings.findChildViewById(view, id);
            if (opTriggerView == null) break missingId;

            id = R.id.opType;
            TextView opType = ViewBindings.findChildViewById(view, id);
            if (opType == null) break missingId;

            id = R.id.opUnitsArrow;
            ImageView opUnitsArrow = ViewBindings.findChildViewById(view, id);
            if (opUnitsArrow == null) break missingId;

            id = R.id.opUnitsContainerView;
            RelativeLayout opUnitsContainerView = ViewBindings.findChildViewById(view, id);
            if (opUnitsContainerView == null) break missingId;

            id = R.id.opUnitsLabel;
            TextView opUnitsLabel = ViewBindings.findChildViewById(view, id);
            if (opUnitsLabel == null) break missingId;

            id = R.id.opUnitsPercentageArrowView;
            RelativeLayout opUnitsPercentageArrowView = ViewBindings.findChildViewById(view, id);
            if (opUnitsPercentageArrowView == null) break missingId;

            id = R.id.opUnitsPercentageSpinner;
            CustomSelectableSpinner opUnitsPercentageSpinner = ViewBindings.findChildViewById(view, id);
            if (opUnitsPercentageSpinner == null) break missingId;

            id = R.id.opUnitsPercentageValue;
            EditText opUnitsPercentageValue = ViewBindings.findChildViewById(view, id);
            if (opUnitsPercentageValue == null) break missingId;

            id = R.id.opUnitsPercentageView;
            RelativeLayout opUnitsPercentageView = ViewBindings.findChildViewById(view, id);
            if (opUnitsPercentageView == null) break missingId;

            id = R.id.opUnitsSpinner;
            CustomSelectableSpinner opUnitsSpinner = ViewBindings.findChildViewById(view, id);
            if (opUnitsSpinner == null) break missingId;

            id = R.id.opUnitsValue;
            EditText opUnitsValue = ViewBindings.findChildViewById(view, id);
            if (opUnitsValue == null) break missingId;

            id = R.id.opUnitsView;
            RelativeLayout opUnitsView = ViewBindings.findChildViewById(view, id);
            if (opUnitsView == null) break missingId;

            id = R.id.opValuesView;
            RelativeLayout opValuesView = ViewBindings.findChildViewById(view, id);
            if (opValuesView == null) break missingId;

            id = R.id.opView;
            LinearLayout opView = ViewBindings.findChildViewById(view, id);
            if (opView == null) break missingId;

            // optionsView comes after opView because, by character code, the capital V of opView
            // sorts before the lowercase t of optionsView.
            id = R.id.optionsView;
            RelativeLayout optionsView = ViewBindings.findChildViewById(view, id);
            if (optionsView == null) break missingId;

            id = R.id.removeOpButton;
            ImageView removeOpButton = ViewBindings.findChildViewById(view, id);
            if (removeOpButton == null) break missingId;

            id = R.id.sellPercentageTypeInfo;
            ImageView sellPercentageTypeInfo = ViewBindings.findChildViewById(view, id);
            if (sellPercentageTypeInfo == null) break missingId;

            id = R.id.sellPercentageTypeSpinner;
            Spinner sellPercentageTypeSpinner = ViewBindings.findChildViewById(view, id);
            if (sellPercentageTypeSpinner == null) break missingId;

            id = R.id.sellPercentageTypeSpinnerView;
            RelativeLayout sellPercentageTypeSpinnerView = ViewBindings.findChildViewById(view, id);
            if (sellPercentageTypeSpinnerView == null) break missingId;

            // The only lookup whose id differs from its local name, so a missing stepTitleView is
            // reported as step_title_view.
            id = R.id.step_title_view;
            RelativeLayout stepTitleView = ViewBindings.findChildViewById(view, id);
            if (stepTitleView == null) break missingId;

            // Reached only when all 68 lookups returned non-null. The cast of view to
            // RelativeLayout is the only check on the root's class and comes last, so a wrong root
            // type surfaces only after every child was found. Arguments must follow the
            // constructor's parameter order exactly.
            return new NewRenteNixTrailingSellItemRdRowBinding((RelativeLayout) view,
                    changeDynButton, closeLabel, closeValue, closeView, earlyOrdersSpinner,
                    earlyOrdersView, infoButton, infoLabel, infoView, leverageArrow,
                    leverageContainer, leverageLabel, leverageSpinner, leverageValue, leverageView,
                    opAmountValue, opContainer, opCurrentMarketBalance, opDynPricesView,
                    opDynTriggerLabel, opDynTriggerView, opFeeLabel, opMultLabel, opMultValue,
                    opMultView, opPriceOffsetContainer, opPricesView, opStopOffsetContainerView,
                    opStopOffsetLabel, opStopOffsetSign, opStopOffsetSpinner, opStopOffsetValue,
                    opStopOffsetView, opTitleLabel, opTitleLabel2, opTitleLabel3, opTotalArrow,
                    opTotalContainerView, opTotalLabel, opTotalSpinner, opTotalValue, opTotalView,
                    opTriggerLabel, opTriggerOffsetContainer, opTriggerOffsetValue,
                    opTriggerPriceValue, opTriggerSign, opTriggerSignSpinner, opTriggerView,
                    opType, opUnitsArrow, opUnitsContainerView, opUnitsLabel,
                    opUnitsPercentageArrowView, opUnitsPercentageSpinner, opUnitsPercentageValue,
                    opUnitsPercentageView, opUnitsSpinner, opUnitsValue, opUnitsView,
                    opValuesView, opView, optionsView, removeOpButton, sellPercentageTypeInfo,
                    sellPercentageTypeSpinner, sellPercentageTypeSpinnerView, stepTitleView);
        }
        // Runs only after a break, with id holding the failed id. getResourceName gives the
        // package:type/entry form, so a missing closeLabel is reported with an entry of
        // id/closeLabel rather than a raw integer.
        String missingId = view.getResources().getResourceName(id);
        // Throwing instead of returning null keeps bind's @NonNull return true. Any caller binding
        // a view from a different layout must expect this exception.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
