/*
 * Binds the views of the sc_price_percentage_view3 layout to typed, non-null fields so callers can
 * reach them without repeated lookups. Callers either inflate the layout through one of the two
 * inflate methods, which both end in bind, or pass an already inflated root straight to bind. bind
 * searches beneath the root for each required id in a fixed order. It builds the instance only
 * when every view is found; otherwise it throws, naming the first missing id. The instance holds
 * no state beyond the view references, and the root must be a RelativeLayout.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvelio.forbittrex.R;

/**
 * Holds the root plus seventeen public view references. All fields are final and set once by the
 * private constructor, so a binding always describes the single view tree it was bound from.
 */
public final class ScPricePercentageView3Binding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, which returns it as a RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Declared as a plain View, so bind accepts whatever widget class carries this id in the
     * layout.
     */
    @NonNull
    public final View disablePercContainer;
    /**
     * The five numbered groups share one shape: a LinearLayout container plus a value TextView and
     * a ValuePerc TextView. Code that walks them must keep the index in each name aligned across
     * all three fields.
     */
    @NonNull
    public final LinearLayout pricePerc1Container;
    @NonNull
    public final TextView pricePerc1Value;
    @NonNull
    public final TextView pricePerc1ValuePerc;
    @NonNull
    public final LinearLayout pricePerc2Container;
    @NonNull
    public final TextView pricePerc2Value;
    @NonNull
    public final TextView pricePerc2ValuePerc;
    @NonNull
    public final LinearLayout pricePerc3Container;
    @NonNull
    public final TextView pricePerc3Value;
    @NonNull
    public final TextView pricePerc3ValuePerc;
    @NonNull
    public final LinearLayout pricePerc4Container;
    @NonNull
    public final TextView pricePerc4Value;
    @NonNull
    public final TextView pricePerc4ValuePerc;
    @NonNull
    public final LinearLayout pricePerc5Container;
    @NonNull
    public final TextView pricePerc5Value;
    @NonNull
    public final TextView pricePerc5ValuePerc;
    /**
     * Unlike the root, this container is found by id beneath the root, so it is a separate view
     * from the one getRoot returns.
     */
    @NonNull
    public final LinearLayout pricePercContainer;

    private ScPricePercentageView3Binding(@NonNull RelativeLayout rootView,
                                          @NonNull View disablePercContainer,
                                          @NonNull LinearLayout pricePerc1Container,
                                          @NonNull TextView pricePerc1Value,
                                          @NonNull TextView pricePerc1ValuePerc,
                                          @NonNull LinearLayout pricePerc2Container,
                                          @NonNull TextView pricePerc2Value,
                                          @NonNull TextView pricePerc2ValuePerc,
                                          @NonNull LinearLayout pricePerc3Container,
                                          @NonNull TextView pricePerc3Value,
                                          @NonNull TextView pricePerc3ValuePerc,
                                          @NonNull LinearLayout pricePerc4Container,
                                          @NonNull TextView pricePerc4Value,
                                          @NonNull TextView pricePerc4ValuePerc,
                                          @NonNull LinearLayout pricePerc5Container,
                                          @NonNull TextView pricePerc5Value,
                                          @NonNull TextView pricePerc5ValuePerc,
                                          @NonNull LinearLayout pricePercContainer) {
        this.rootView = rootView;
        this.disablePercContainer = disablePercContainer;
        this.pricePerc1Container = pricePerc1Container;
        this.pricePerc1Value = pricePerc1Value;
        this.pricePerc1ValuePerc = pricePerc1ValuePerc;
        this.pricePerc2Container = pricePerc2Container;
        this.pricePerc2Value = pricePerc2Value;
        this.pricePerc2ValuePerc = pricePerc2ValuePerc;
        this.pricePerc3Container = pricePerc3Container;
        this.pricePerc3Value = pricePerc3Value;
        this.pricePerc3ValuePerc = pricePerc3ValuePerc;
        this.pricePerc4Container = pricePerc4Container;
        this.pricePerc4Value = pricePerc4Value;
        this.pricePerc4ValuePerc = pricePerc4ValuePerc;
        this.pricePerc5Container = pricePerc5Container;
        this.pricePerc5Value = pricePerc5Value;
        this.pricePerc5ValuePerc = pricePerc5ValuePerc;
        this.pricePercContainer = pricePercContainer;
    }

    /**
     * Narrows the ViewBinding return type from View to RelativeLayout, so callers get
     * layout-specific methods without a cast.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and without attaching, so the inflater builds no LayoutParams for
     * the root. Whatever container the root is added to later supplies them.
     */
    @NonNull
    public static ScPricePercentageView3Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout, optionally attaches it, then binds. When attachToParent is true, parent
     * must be non-null, because addView is called on it directly and a null parent throws
     * NullPointerException.
     */
    @NonNull
    public static ScPricePercentageView3Binding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent,
                                                        boolean attachToParent) {
        // Always passes false to the inflater, so the return value is the inflated root rather
        // than the parent. parent is still used to build LayoutParams for the root, and attaching
        // is then done by hand below.
        View root = inflater.inflate(R.layout.sc_price_percentage_view3, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding happens after attaching, so if a required id is missing, the exception is thrown
        // with the view already added to parent.
        return bind(root);
    }

    /**
     * Looks up each required child of rootView and returns a binding only if all seventeen are
     * present. rootView must be a RelativeLayout, or the cast at the return throws
     * ClassCastException.
     */
    @NonNull
    public static ScPricePercentageView3Binding bind(@NonNull View rootView) {
        // id always holds the id currently being looked up, so after a failed lookup it still
        // names the failed view for the error message below the block.
        int id = R.id.disablePercContainer;
        // Any break out of this labeled block skips the return and falls through to the throw
        // below. The block can only finish normally through the return.
        broken: {
            // ViewBindings.findChildViewById searches the descendants of rootView, not rootView
            // itself, and returns null if no view carries the id. Assigning the result to a typed
            // local casts it, so a view of the wrong class under this id fails here with
            // ClassCastException.
            View disablePercContainer = ViewBindings.findChildViewById(rootView, id);
            if (disablePercContainer == null) break broken;

            // Lookups run in a fixed order, so only the first missing id is reported even if
            // several views are absent.
            id = R.id.pricePerc1Container;
            LinearLayout pricePerc1Container = ViewBindings.findChildViewById(rootView, id);
            if (pricePerc1Container == null) break broken;

            id = R.id.pricePerc1Value;
            TextView pricePerc1Value = ViewBindings.findChildViewById(rootView, id);
            if (pricePerc1Value == null) break broken;

            id = R.id.pricePerc1ValuePerc;
            TextView pricePerc1ValuePerc = ViewBindings.findChildViewById(rootView, id);
            if (pricePerc1ValuePerc == null) break broken;

            id = R.id.pricePerc2Container;
            LinearLayout pricePerc2Container = ViewBindings.findChildViewById(rootView, id);
            if (pricePerc2Container == null) break broken;

            id = R.id.pricePerc2Value;
            TextView pricePerc2Value = ViewBindings.findChildViewById(rootView, id);
            if (pricePerc2Value == null) break broken;

            id = R.id.pricePerc2ValuePerc;
            TextView pricePerc2ValuePerc = ViewBindings.findChildViewById(rootView, id);
            if (pricePerc2ValuePerc == null) break broken;

            id = R.id.pricePerc3Container;
            LinearLayout pricePerc3Container = ViewBindings.findChildViewById(rootView, id);
            if (pricePerc3Container == null) break broken;

            id = R.id.pricePerc3Value;
            TextView pricePerc3Value = ViewBindings.findChildViewById(rootView, id);
            if (pricePerc3Value == null) break broken;

            id = R.id.pricePerc3ValuePerc;
            TextView pricePerc3ValuePerc = ViewBindings.findChildViewById(rootView, id);
            if (pricePerc3ValuePerc == null) break broken;

            id = R.id.pricePerc4Container;
            LinearLayout pricePerc4Container = ViewBindings.findChildViewById(rootView, id);
            if (pricePerc4Container == null) break broken;

            id = R.id.pricePerc4Value;
            TextView pricePerc4Value = ViewBindings.findChildViewById(rootView, id);
            if (pricePerc4Value == null) break broken;

            id = R.id.pricePerc4ValuePerc;
            TextView pricePerc4ValuePerc = ViewBindings.findChildViewById(rootView, id);
            if (pricePerc4ValuePerc == null) break broken;

            id = R.id.pricePerc5Container;
            LinearLayout pricePerc5Container = ViewBindings.findChildViewById(rootView, id);
            if (pricePerc5Container == null) break broken;

            id = R.id.pricePerc5Value;
            TextView pricePerc5Value = ViewBindings.findChildViewById(rootView, id);
            if (pricePerc5Value == null) break broken;

            id = R.id.pricePerc5ValuePerc;
            TextView pricePerc5ValuePerc = ViewBindings.findChildViewById(rootView, id);
            if (pricePerc5ValuePerc == null) break broken;

            id = R.id.pricePercContainer;
            LinearLayout pricePercContainer = ViewBindings.findChildViewById(rootView, id);
            if (pricePercContainer == null) break broken;

            // Every local is non-null at this point, and the cast to RelativeLayout is the only
            // place the root's type is checked.
            return new ScPricePercentageView3Binding((RelativeLayout) rootView,
                    disablePercContainer,
                    pricePerc1Container, pricePerc1Value, pricePerc1ValuePerc,
                    pricePerc2Container, pricePerc2Value, pricePerc2ValuePerc,
                    pricePerc3Container, pricePerc3Value, pricePerc3ValuePerc,
                    pricePerc4Container, pricePerc4Value, pricePerc4ValuePerc,
                    pricePerc5Container, pricePerc5Value, pricePerc5ValuePerc,
                    pricePercContainer);
        }

        // Reached only through a break. For example, if pricePerc3Value is absent, id was last set
        // to R.id.pricePerc3Value. getResourceName then yields its full name in package:type/entry
        // form, and the message reads "Missing required view with ID: " followed by that name.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown rather than returned, so callers never receive a partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
