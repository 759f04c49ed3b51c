/*
 * Binds the views of the sc_profit_detail_info_row_view layout, a row rooted in a RelativeLayout,
 * to typed, non-null fields. inflate builds the view tree, optionally attaches it, and passes the
 * root to bind, which callers may also use on a tree inflated elsewhere. bind finds each required
 * TextView and the inner infoContainer beneath the root by id, in a fixed order. It uses the root
 * itself for infoRowContainer and throws with the first missing id's name if any lookup fails.
 */
package com.zalvelio.forbittrex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvelio.forbittrex.R;

/**
 * Holds the root plus fourteen public references: thirteen found by id and one, infoRowContainer,
 * that is the root.
 */
public final class ScProfitDetailInfoRowViewBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView entryAmount;
    @NonNull
    public final TextView entryAmountCurrency;
    @NonNull
    public final TextView entryPrice;
    @NonNull
    public final TextView entryPriceCurrency;
    @NonNull
    public final TextView entryType;
    @NonNull
    public final TextView fiatCurrency;
    @NonNull
    public final TextView fiatValue;
    @NonNull
    public final TextView fiatValueCloseParth;
    @NonNull
    public final TextView fiatValueOpenParth;
    /**
     * A RelativeLayout found beneath the root, so it is a different view from infoRowContainer.
     */
    @NonNull
    public final RelativeLayout infoContainer;
    /**
     * The same object as rootView and the one getRoot returns, assigned without any id lookup.
     */
    @NonNull
    public final RelativeLayout infoRowContainer;
    @NonNull
    public final TextView positionAt;
    @NonNull
    public final TextView quoteCurrency;
    @NonNull
    public final TextView quoteValue;

    /**
     * Only bind calls this, passing the root for both rootView and infoRowContainer.
     */
    private ScProfitDetailInfoRowViewBinding(@NonNull RelativeLayout rootView,
                                             @NonNull TextView entryAmount,
                                             @NonNull TextView entryAmountCurrency,
                                             @NonNull TextView entryPrice,
                                             @NonNull TextView entryPriceCurrency,
                                             @NonNull TextView entryType,
                                             @NonNull TextView fiatCurrency,
                                             @NonNull TextView fiatValue,
                                             @NonNull TextView fiatValueCloseParth,
                                             @NonNull TextView fiatValueOpenParth,
                                             @NonNull RelativeLayout infoContainer,
                                             @NonNull RelativeLayout infoRowContainer,
                                             @NonNull TextView positionAt,
                                             @NonNull TextView quoteCurrency,
                                             @NonNull TextView quoteValue) {
        this.rootView = rootView;
        this.entryAmount = entryAmount;
        this.entryAmountCurrency = entryAmountCurrency;
        this.entryPrice = entryPrice;
        this.entryPriceCurrency = entryPriceCurrency;
        this.entryType = entryType;
        this.fiatCurrency = fiatCurrency;
        this.fiatValue = fiatValue;
        this.fiatValueCloseParth = fiatValueCloseParth;
        this.fiatValueOpenParth = fiatValueOpenParth;
        this.infoContainer = infoContainer;
        this.infoRowContainer = infoRowContainer;
        this.positionAt = positionAt;
        this.quoteCurrency = quoteCurrency;
        this.quoteValue = quoteValue;
    }

    /**
     * Returns the RelativeLayout root, identical to infoRowContainer.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * No parent, so the inflater builds no LayoutParams for the root; the container the row is
     * added to supplies them.
     */
    @NonNull
    public static ScProfitDetailInfoRowViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent set to true requires a non-null parent, because addView is called on it
     * directly.
     */
    @NonNull
    public static ScProfitDetailInfoRowViewBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent,
                                                           boolean attachToParent) {
        // Passing false makes the inflater return the row root itself; parent, if given, only
        // supplies the root's LayoutParams.
        View root = inflater.inflate(R.layout.sc_profit_detail_info_row_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a RelativeLayout, since it is cast to one for infoRowContainer. A root of
     * another class throws ClassCastException before positionAt, quoteCurrency and quoteValue are
     * looked up.
     */
    @NonNull
    public static ScProfitDetailInfoRowViewBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so the throw after the block can name the view that
        // was missing.
        int id = R.id.entryAmount;
        // Breaking out skips the return and reaches the throw; the block ends normally only by
        // returning.
        broken: {
            // Searches the descendants of rootView and returns null when no view has the id.
            TextView entryAmount = ViewBindings.findChildViewById(rootView, id);
            if (entryAmount == null) break broken;

            id = R.id.entryAmountCurrency;
            TextView entryAmountCurrency = ViewBindings.findChildViewById(rootView, id);
            if (entryAmountCurrency == null) break broken;

            id = R.id.entryPrice;
            TextView entryPrice = ViewBindings.findChildViewById(rootView, id);
            if (entryPrice == null) break broken;

            id = R.id.entryPriceCurrency;
            TextView entryPriceCurrency = ViewBindings.findChildViewById(rootView, id);
            if (entryPriceCurrency == null) break broken;

            id = R.id.entryType;
            TextView entryType = ViewBindings.findChildViewById(rootView, id);
            if (entryType == null) break broken;

            id = R.id.fiatCurrency;
            TextView fiatCurrency = ViewBindings.findChildViewById(rootView, id);
            if (fiatCurrency == null) break broken;

            id = R.id.fiatValue;
            TextView fiatValue = ViewBindings.findChildViewById(rootView, id);
            if (fiatValue == null) break broken;

            id = R.id.fiatValueCloseParth;
            TextView fiatValueCloseParth = ViewBindings.findChildViewById(rootView, id);
            if (fiatValueCloseParth == null) break broken;

            id = R.id.fiatValueOpenParth;
            TextView fiatValueOpenParth = ViewBindings.findChildViewById(rootView, id);
            if (fiatValueOpenParth == null) break broken;

            id = R.id.infoContainer;
            RelativeLayout infoContainer = ViewBindings.findChildViewById(rootView, id);
            if (infoContainer == null) break broken;

            // The root is cast rather than searched for, since findChildViewById does not match
            // rootView itself. id is left at R.id.infoContainer here, and a failed cast throws
            // ClassCastException instead of the missing-view message.
            RelativeLayout infoRowContainer = (RelativeLayout) rootView;

            id = R.id.positionAt;
            TextView positionAt = ViewBindings.findChildViewById(rootView, id);
            if (positionAt == null) break broken;

            id = R.id.quoteCurrency;
            TextView quoteCurrency = ViewBindings.findChildViewById(rootView, id);
            if (quoteCurrency == null) break broken;

            id = R.id.quoteValue;
            TextView quoteValue = ViewBindings.findChildViewById(rootView, id);
            if (quoteValue == null) break broken;

            // infoRowContainer is passed first as the root and again as its own field.
            return new ScProfitDetailInfoRowViewBinding(infoRowContainer,
                    entryAmount, entryAmountCurrency,
                    entryPrice, entryPriceCurrency,
                    entryType,
                    fiatCurrency, fiatValue,
                    fiatValueCloseParth, fiatValueOpenParth,
                    infoContainer, infoRowContainer,
                    positionAt, quoteCurrency, quoteValue);
        }

        // Reached only by a break. For example, with quoteValue absent, id equals R.id.quoteValue,
        // and the message ends with that id's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown so that a partly bound row is never returned.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
