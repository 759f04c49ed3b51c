/*
 * Binds the views of the sc_price_percentage_view layout, whose root is a LinearLayout, to typed,
 * non-null fields. Both inflate methods inflate the layout, optionally attach it to a parent, and
 * hand the root to bind; bind can also be called directly on a tree inflated elsewhere. bind looks
 * up each required id beneath the root in a fixed order and throws, naming the first one it cannot
 * find. The root itself fills both getRoot and the pricePercContainer field, so those two always
 * refer to the same view.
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
 * Holds the root and eighteen public view references, all final and assigned once by the private
 * constructor.
 */
public final class ScPricePercentageViewBinding implements ViewBinding {
    /**
     * Private; callers reach it through getRoot, typed as LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * An ImageView, distinct from pricePercCloseContainer below, which is a RelativeLayout; bind
     * requires both.
     */
    @NonNull
    public final ImageView closePricePercCloseContainer;
    /**
     * Each numbered group here uses a RelativeLayout container, where the view3 binding uses
     * LinearLayout. Code shared between the two bindings can therefore treat these containers only
     * as ViewGroup.
     */
    @NonNull
    public final RelativeLayout pricePerc1Container;
    @NonNull
    public final TextView pricePerc1Value;
    @NonNull
    public final TextView pricePerc1ValuePerc;
    @NonNull
    public final RelativeLayout pricePerc2Container;
    @NonNull
    public final TextView pricePerc2Value;
    @NonNull
    public final TextView pricePerc2ValuePerc;
    @NonNull
    public final RelativeLayout pricePerc3Container;
    @NonNull
    public final TextView pricePerc3Value;
    @NonNull
    public final TextView pricePerc3ValuePerc;
    @NonNull
    public final RelativeLayout pricePerc4Container;
    @NonNull
    public final TextView pricePerc4Value;
    @NonNull
    public final TextView pricePerc4ValuePerc;
    @NonNull
    public final RelativeLayout pricePerc5Container;
    @NonNull
    public final TextView pricePerc5Value;
    @NonNull
    public final TextView pricePerc5ValuePerc;
    @NonNull
    public final RelativeLayout pricePercCloseContainer;
    /**
     * Not looked up by id: bind fills it with the root itself. It is the same object getRoot
     * returns, so changes to it, such as visibility, apply to the whole bound tree.
     */
    @NonNull
    public final LinearLayout pricePercContainer;

    /**
     * Private, so bind is the only way in. bind passes rootView twice, once as the root and once
     * as pricePercContainer.
     */
    private ScPricePercentageViewBinding(@NonNull LinearLayout rootView,
                                         @NonNull ImageView closePricePercCloseContainer,
                                         @NonNull RelativeLayout pricePerc1Container,
                                         @NonNull TextView pricePerc1Value,
                                         @NonNull TextView pricePerc1ValuePerc,
                                         @NonNull RelativeLayout pricePerc2Container,
                                         @NonNull TextView pricePerc2Value,
                                         @NonNull TextView pricePerc2ValuePerc,
                                         @NonNull RelativeLayout pricePerc3Container,
                                         @NonNull TextView pricePerc3Value,
                                         @NonNull TextView pricePerc3ValuePerc,
                                         @NonNull RelativeLayout pricePerc4Container,
                                         @NonNull TextView pricePerc4Value,
                                         @NonNull TextView pricePerc4ValuePerc,
                                         @NonNull RelativeLayout pricePerc5Container,
                                         @NonNull TextView pricePerc5Value,
                                         @NonNull TextView pricePerc5ValuePerc,
                                         @NonNull RelativeLayout pricePercCloseContainer,
                                         @NonNull LinearLayout pricePercContainer) {
        this.rootView = rootView;
        this.closePricePercCloseContainer = closePricePercCloseContainer;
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
        this.pricePercCloseContainer = pricePercCloseContainer;
        this.pricePercContainer = pricePercContainer;
    }

    /**
     * Returns the LinearLayout root, the same instance as pricePercContainer.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and without attaching, so no LayoutParams are built for the root.
     * Whatever container the root is added to supplies them.
     */
    @NonNull
    public static ScPricePercentageViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Same steps as the one-argument form, but parent, when given, lets the inflater build
     * LayoutParams for the root. attachToParent set to true with a null parent throws
     * NullPointerException at addView.
     */
    @NonNull
    public static ScPricePercentageViewBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent,
                                                       boolean attachToParent) {
        // false is passed so the inflater returns the layout root rather than parent; attaching is
        // done separately just below.
        View root = inflater.inflate(R.layout.sc_price_percentage_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after addView, so a missing view throws with the root already attached to
        // parent.
        return bind(root);
    }

    /**
     * Looks up seventeen children by id and uses rootView itself for the eighteenth field.
     * rootView must be a LinearLayout, or the casts at the return throw ClassCastException.
     */
    @NonNull
    public static ScPricePercentageViewBinding bind(@NonNull View rootView) {
        // id tracks the lookup in progress, so the error path can name the view that failed.
        int id = R.id.closePricePercCloseContainer;
        // A break leaves the block and jumps to the throw; the only normal exit is the return at
        // its end.
        broken: {
            // findChildViewById searches below rootView, not rootView itself, and returns null
            // when the id is absent. A view of another class under this id fails the implicit cast
            // to ImageView with ClassCastException.
            ImageView closePricePercCloseContainer = ViewBindings.findChildViewById(rootView, id);
            if (closePricePercCloseContainer == null) break broken;

            // The order of lookups fixes which id is reported. If both pricePerc1Container and
            // pricePerc4Value are missing, only pricePerc1Container is named, because its break
            // comes first.
            id = R.id.pricePerc1Container;
            RelativeLayout pricePerc1Container = ViewBindings.findChildViewById(rootView, id);
            if (pricePerc1Container == null) break broken;

            id = R.id.pricePerc1Value;
            TextView pricePerc1Value = ViewBindings.findChildViewById(rootView, id);
            if (pricePerc1Value == null) break broken;

            id = R.id.pricePerc1ValuePerc;
            TextView pricePerc1ValuePerc = ViewBindings.findChildViewById(rootView, id);
            if (pricePerc1ValuePerc == null) break broken;

            id = R.id.pricePerc2Container;
            RelativeLayout pricePerc2Container = ViewBindings.findChildViewById(rootView, id);
            if (pricePerc2Container == null) break broken;

            id = R.id.pricePerc2Value;
            TextView pricePerc2Value = ViewBindings.findChildViewById(rootView, id);
            if (pricePerc2Value == null) break broken;

            id = R.id.pricePerc2ValuePerc;
            TextView pricePerc2ValuePerc = ViewBindings.findChildViewById(rootView, id);
            if (pricePerc2ValuePerc == null) break broken;

            id = R.id.pricePerc3Container;
            RelativeLayout pricePerc3Container = ViewBindings.findChildViewById(rootView, id);
            if (pricePerc3Container == null) break broken;

            id = R.id.pricePerc3Value;
            TextView pricePerc3Value = ViewBindings.findChildViewById(rootView, id);
            if (pricePerc3Value == null) break broken;

            id = R.id.pricePerc3ValuePerc;
            TextView pricePerc3ValuePerc = ViewBindings.findChildViewById(rootView, id);
            if (pricePerc3ValuePerc == null) break broken;

            id = R.id.pricePerc4Container;
            RelativeLayout pricePerc4Container = ViewBindings.findChildViewById(rootView, id);
            if (pricePerc4Container == null) break broken;

            id = R.id.pricePerc4Value;
            TextView pricePerc4Value = ViewBindings.findChildViewById(rootView, id);
            if (pricePerc4Value == null) break broken;

            id = R.id.pricePerc4ValuePerc;
            TextView pricePerc4ValuePerc = ViewBindings.findChildViewById(rootView, id);
            if (pricePerc4ValuePerc == null) break broken;

            id = R.id.pricePerc5Container;
            RelativeLayout pricePerc5Container = ViewBindings.findChildViewById(rootView, id);
            if (pricePerc5Container == null) break broken;

            id = R.id.pricePerc5Value;
            TextView pricePerc5Value = ViewBindings.findChildViewById(rootView, id);
            if (pricePerc5Value == null) break broken;

            id = R.id.pricePerc5ValuePerc;
            TextView pricePerc5ValuePerc = ViewBindings.findChildViewById(rootView, id);
            if (pricePerc5ValuePerc == null) break broken;

            // The last lookup. There is none for pricePercContainer, which is taken from the root
            // instead.
            id = R.id.pricePercCloseContainer;
            RelativeLayout pricePercCloseContainer = ViewBindings.findChildViewById(rootView, id);
            if (pricePercCloseContainer == null) break broken;

            // rootView is cast to LinearLayout twice, for the root field and for
            // pricePercContainer, so both fields point at one view.
            return new ScPricePercentageViewBinding((LinearLayout) rootView,
                    closePricePercCloseContainer,
                    pricePerc1Container, pricePerc1Value, pricePerc1ValuePerc,
                    pricePerc2Container, pricePerc2Value, pricePerc2ValuePerc,
                    pricePerc3Container, pricePerc3Value, pricePerc3ValuePerc,
                    pricePerc4Container, pricePerc4Value, pricePerc4ValuePerc,
                    pricePerc5Container, pricePerc5Value, pricePerc5ValuePerc,
                    pricePercCloseContainer, (LinearLayout) rootView);
        }

        // Reached only by a break, with id still holding the failed lookup. For example, if
        // pricePercCloseContainer is missing, id is R.id.pricePercCloseContainer, and
        // getResourceName turns it into its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws rather than returning a partial binding, so every binding instance has all its
        // fields set.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
