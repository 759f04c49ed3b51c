/*
 * Wraps one trade-row layout in an object that holds direct references to its 28 child views and
 * to the root RelativeLayout. The static inflate overloads build the view tree from
 * R.layout.sc_trade_row and pass its root to bind. bind looks up each child by ID in a fixed
 * order. If every child is found, it hands them all to the private constructor; otherwise it
 * throws, naming the first ID it could not find. After construction the object never changes, and
 * callers reach the views through the public final fields and getRoot.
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

import com.zalvelio.forbittrex.R;

/**
 * Implements ViewBinding so that generic code can reach the row's root through getRoot. There is
 * no public constructor, so every instance comes from bind and has passed all of its null checks.
 */
public final class ScTradeRowBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Each public view field is final and assigned once in the constructor, so a binding always
     * points at the views found during its own bind call. Inflating the layout again needs a new
     * binding.
     */
    @NonNull
    public final ImageView completedIcon;

    @NonNull
    public final TextView feeCurrency;

    @NonNull
    public final TextView feeLabel;

    @NonNull
    public final TextView feeValue;

    @NonNull
    public final RelativeLayout firstRow;

    @NonNull
    public final TextView orderDateLabel;

    @NonNull
    public final LinearLayout secondRow;

    @NonNull
    public final LinearLayout tradeContainer;

    @NonNull
    public final TextView typeLabel;

    @NonNull
    public final TextView valuesFirstLabel;

    @NonNull
    public final TextView valuesFirstLabelAux;

    @NonNull
    public final TextView valuesFirstValue;

    @NonNull
    public final TextView valuesFirstValueAux;

    @NonNull
    public final RelativeLayout valuesFirstView;

    @NonNull
    public final TextView valuesSecondLabel;

    @NonNull
    public final TextView valuesSecondLabelAux;

    @NonNull
    public final TextView valuesSecondLabelAux2;

    @NonNull
    public final TextView valuesSecondValue;

    @NonNull
    public final TextView valuesSecondValue2;

    @NonNull
    public final TextView valuesSecondValue2Aux;

    @NonNull
    public final TextView valuesSecondValueAux;

    @NonNull
    public final RelativeLayout valuesSecondView;

    @NonNull
    public final TextView valuesThirdLabel;

    @NonNull
    public final TextView valuesThirdLabelAux;

    @NonNull
    public final TextView valuesThirdLabelAux2;

    @NonNull
    public final TextView valuesThirdValue;

    @NonNull
    public final TextView valuesThirdValueAux;

    @NonNull
    public final RelativeLayout valuesThirdView;

    /**
     * Private so that only bind can create instances. It stores its arguments without checking
     * them and relies on bind having already rejected nulls. The parameter order must match the
     * call in bind: most parameters are TextViews, so a swap would still compile but would wire
     * the wrong views.
     */
    private ScTradeRowBinding(@NonNull RelativeLayout rootView, @NonNull ImageView completedIcon,
            @NonNull TextView feeCurrency, @NonNull TextView feeLabel, @NonNull TextView feeValue,
            @NonNull RelativeLayout firstRow, @NonNull TextView orderDateLabel,
            @NonNull LinearLayout secondRow, @NonNull LinearLayout tradeContainer,
            @NonNull TextView typeLabel, @NonNull TextView valuesFirstLabel,
            @NonNull TextView valuesFirstLabelAux, @NonNull TextView valuesFirstValue,
            @NonNull TextView valuesFirstValueAux, @NonNull RelativeLayout valuesFirstView,
            @NonNull TextView valuesSecondLabel, @NonNull TextView valuesSecondLabelAux,
            @NonNull TextView valuesSecondLabelAux2, @NonNull TextView valuesSecondValue,
            @NonNull TextView valuesSecondValue2, @NonNull TextView valuesSecondValue2Aux,
            @NonNull TextView valuesSecondValueAux, @NonNull RelativeLayout valuesSecondView,
            @NonNull TextView valuesThirdLabel, @NonNull TextView valuesThirdLabelAux,
            @NonNull TextView valuesThirdLabelAux2, @NonNull TextView valuesThirdValue,
            @NonNull TextView valuesThirdValueAux, @NonNull RelativeLayout valuesThirdView) {
        this.rootView = rootView;
        this.completedIcon = completedIcon;
        this.feeCurrency = feeCurrency;
        this.feeLabel = feeLabel;
        this.feeValue = feeValue;
        this.firstRow = firstRow;
        this.orderDateLabel = orderDateLabel;
        this.secondRow = secondRow;
        this.tradeContainer = tradeContainer;
        this.typeLabel = typeLabel;
        this.valuesFirstLabel = valuesFirstLabel;
        this.valuesFirstLabelAux = valuesFirstLabelAux;
        this.valuesFirstValue = valuesFirstValue;
        this.valuesFirstValueAux = valuesFirstValueAux;
        this.valuesFirstView = valuesFirstView;
        this.valuesSecondLabel = valuesSecondLabel;
        this.valuesSecondLabelAux = valuesSecondLabelAux;
        this.valuesSecondLabelAux2 = valuesSecondLabelAux2;
        this.valuesSecondValue = valuesSecondValue;
        this.valuesSecondValue2 = valuesSecondValue2;
        this.valuesSecondValue2Aux = valuesSecondValue2Aux;
        this.valuesSecondValueAux = valuesSecondValueAux;
        this.valuesSecondView = valuesSecondView;
        this.valuesThirdLabel = valuesThirdLabel;
        this.valuesThirdLabelAux = valuesThirdLabelAux;
        this.valuesThirdLabelAux2 = valuesThirdLabelAux2;
        this.valuesThirdValue = valuesThirdValue;
        this.valuesThirdValueAux = valuesThirdValueAux;
        this.valuesThirdView = valuesThirdView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the same RelativeLayout that bind received, not a copy, so changes made through
        // it affect the bound row.
        return rootView;
    }

    @NonNull
    public static ScTradeRowBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching. The root's layout_ attributes then have
        // no parent to be resolved against, and the caller must add the returned root to a
        // container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ScTradeRowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false as the attach flag, even when a parent is given. The inflater can
        // then build layout params that suit the parent's type without adding the view; adding
        // happens below, and only when asked.
        View root = inflater.inflate(R.layout.sc_trade_row, parent, false);
        // parent must be non-null whenever attachToParent is true, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ScTradeRowBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that its last value survives a break and
        // identifies the view that was not found.
        int id;
        // Any break leaves this block early and skips the return. Reaching the return at the end
        // means every lookup succeeded.
        missingId: {
            // The ID is assigned before each lookup, never after, so that on a null result id
            // already holds the ID of the view just searched for.
            id = R.id.completedIcon;
            // findChildViewById searches the views below rootView. Its generic result is cast to
            // the declared type on assignment, so a view with this ID but a different class fails
            // with ClassCastException rather than a null.
            ImageView completedIcon = ViewBindings.findChildViewById(rootView, id);
            if (completedIcon == null) {
                break missingId;
            }

            id = R.id.feeCurrency;
            TextView feeCurrency = ViewBindings.findChildViewById(rootView, id);
            if (feeCurrency == null) {
                break missingId;
            }

            id = R.id.feeLabel;
            TextView feeLabel = ViewBindings.findChildViewById(rootView, id);
            if (feeLabel == null) {
                break missingId;
            }

            id = R.id.feeValue;
            TextView feeValue = ViewBindings.findChildViewById(rootView, id);
            if (feeValue == null) {
                break missingId;
            }

            // Container views such as this one are looked up the same way as leaf views, so a
            // missing container also aborts the bind.
            id = R.id.firstRow;
            RelativeLayout firstRow = ViewBindings.findChildViewById(rootView, id);
            if (firstRow == null) {
                break missingId;
            }

            id = R.id.orderDateLabel;
            TextView orderDateLabel = ViewBindings.findChildViewById(rootView, id);
            if (orderDateLabel == null) {
                break missingId;
            }

            id = R.id.secondRow;
            LinearLayout secondRow = ViewBindings.findChildViewById(rootView, id);
            if (secondRow == null) {
                break missingId;
            }

            id = R.id.tradeContainer;
            LinearLayout tradeContainer = ViewBindings.findChildViewById(rootView, id);
            if (tradeContainer == null) {
                break missingId;
            }

            id = R.id.typeLabel;
            TextView typeLabel = ViewBindings.findChildViewById(rootView, id);
            if (typeLabel == null) {
                break missingId;
            }

            id = R.id.valuesFirstLabel;
            TextView valuesFirstLabel = ViewBindings.findChildViewById(rootView, id);
            if (valuesFirstLabel == null) {
                break missingId;
            }

            id = R.id.valuesFirstLabelAux;
            TextView valuesFirstLabelAux = ViewBindings.findChildViewById(rootView, id);
            if (valuesFirstLabelAux == null) {
                break missingId;
            }

            id = R.id.valuesFirstValue;
            TextView valuesFirstValue = ViewBindings.findChildViewById(rootView, id);
            if (valuesFirstValue == null) {
                break missingId;
            }

            id = R.id.valuesFirstValueAux;
            TextView valuesFirstValueAux = ViewBindings.findChildViewById(rootView, id);
            if (valuesFirstValueAux == null) {
                break missingId;
            }

            // The lookup order matters only for reporting: when several IDs are absent, the first
            // one in this sequence is the one named in the exception.
            id = R.id.valuesFirstView;
            RelativeLayout valuesFirstView = ViewBindings.findChildViewById(rootView, id);
            if (valuesFirstView == null) {
                break missingId;
            }

            id = R.id.valuesSecondLabel;
            TextView valuesSecondLabel = ViewBindings.findChildViewById(rootView, id);
            if (valuesSecondLabel == null) {
                break missingId;
            }

            id = R.id.valuesSecondLabelAux;
            TextView valuesSecondLabelAux = ViewBindings.findChildViewById(rootView, id);
            if (valuesSecondLabelAux == null) {
                break missingId;
            }

            id = R.id.valuesSecondLabelAux2;
            TextView valuesSecondLabelAux2 = ViewBindings.findChildViewById(rootView, id);
            if (valuesSecondLabelAux2 == null) {
                break missingId;
            }

            id = R.id.valuesSecondValue;
            TextView valuesSecondValue = ViewBindings.findChildViewById(rootView, id);
            if (valuesSecondValue == null) {
                break missingId;
            }

            id = R.id.valuesSecondValue2;
            TextView valuesSecondValue2 = ViewBindings.findChildViewById(rootView, id);
            if (valuesSecondValue2 == null) {
                break missingId;
            }

            id = R.id.valuesSecondValue2Aux;
            TextView valuesSecondValue2Aux = ViewBindings.findChildViewById(rootView, id);
            if (valuesSecondValue2Aux == null) {
                break missingId;
            }

            id = R.id.valuesSecondValueAux;
            TextView valuesSecondValueAux = ViewBindings.findChildViewById(rootView, id);
            if (valuesSecondValueAux == null) {
                break missingId;
            }

            id = R.id.valuesSecondView;
            RelativeLayout valuesSecondView = ViewBindings.findChildViewById(rootView, id);
            if (valuesSecondView == null) {
                break missingId;
            }

            id = R.id.valuesThirdLabel;
            TextView valuesThirdLabel = ViewBindings.findChildViewById(rootView, id);
            if (valuesThirdLabel == null) {
                break missingId;
            }

            id = R.id.valuesThirdLabelAux;
            TextView valuesThirdLabelAux = ViewBindings.findChildViewById(rootView, id);
            if (valuesThirdLabelAux == null) {
                break missingId;
            }

            id = R.id.valuesThirdLabelAux2;
            TextView valuesThirdLabelAux2 = ViewBindings.findChildViewById(rootView, id);
            if (valuesThirdLabelAux2 == null) {
                break missingId;
            }

            id = R.id.valuesThirdValue;
            TextView valuesThirdValue = ViewBindings.findChildViewById(rootView, id);
            if (valuesThirdValue == null) {
                break missingId;
            }

            id = R.id.valuesThirdValueAux;
            TextView valuesThirdValueAux = ViewBindings.findChildViewById(rootView, id);
            if (valuesThirdValueAux == null) {
                break missingId;
            }

            // This is the last lookup. Passing it means all 28 children exist with the expected
            // types.
            id = R.id.valuesThirdView;
            RelativeLayout valuesThirdView = ViewBindings.findChildViewById(rootView, id);
            if (valuesThirdView == null) {
                break missingId;
            }

            // The cast requires rootView itself to be a RelativeLayout. Any other root type throws
            // ClassCastException here, even after every child was found.
            return new ScTradeRowBinding((RelativeLayout) rootView, completedIcon, feeCurrency,
                    feeLabel, feeValue, firstRow, orderDateLabel, secondRow, tradeContainer,
                    typeLabel, valuesFirstLabel, valuesFirstLabelAux, valuesFirstValue,
                    valuesFirstValueAux, valuesFirstView, valuesSecondLabel, valuesSecondLabelAux,
                    valuesSecondLabelAux2, valuesSecondValue, valuesSecondValue2,
                    valuesSecondValue2Aux, valuesSecondValueAux, valuesSecondView, valuesThirdLabel,
                    valuesThirdLabelAux, valuesThirdLabelAux2, valuesThirdValue, valuesThirdValueAux,
                    valuesThirdView);
        }
        // Reached only through a break. getResourceName returns the form package:type/entry. For
        // example, if feeLabel is absent, id holds R.id.feeLabel and the message ends with
        // <package>:id/feeLabel.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws instead of returning null, so a caller never receives a partly bound row.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
