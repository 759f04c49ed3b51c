/*
 * Binds one inflated balance row layout to typed references for each of its 29 required child
 * views, so callers reach text fields, the icon and nested containers without repeated id lookups.
 * Callers either inflate through one of the two inflate overloads, which both end in bind, or call
 * bind directly on a view they already hold. bind resolves every child once, in a fixed order, and
 * either returns a fully populated instance or throws naming the first absent id, so no partially
 * filled binding is ever returned. All references are final and fixed for the life of the
 * instance, so a freshly inflated row needs a new binding.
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

public final class BalanceItemFuturesV4RowBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot; it is the same view object that was passed to
     * bind, cast to RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Each public child field below is non-null once constructed, because bind throws before
     * calling the constructor if any lookup fails, so callers can use them without null checks.
     */
    @NonNull
    public final TextView availableLabel;

    @NonNull
    public final TextView availableValueLabel;

    @NonNull
    public final RelativeLayout availableView;

    @NonNull
    public final TextView balance;

    @NonNull
    public final TextView balanceFiat;

    @NonNull
    public final TextView balanceIncrement;

    @NonNull
    public final LinearLayout containerView;

    @NonNull
    public final TextView currency;

    @NonNull
    public final ImageView currencyIcon;

    @NonNull
    public final TextView currencySymbol;

    @NonNull
    public final LinearLayout currencyView;

    /**
     * Although named like a button, this is looked up and typed as a TextView, so any click
     * handling is attached to a TextView.
     */
    @NonNull
    public final TextView expandMarginButton;

    @NonNull
    public final TextView fiatIncrement;

    @NonNull
    public final TextView fiatPrice;

    @NonNull
    public final LinearLayout leftView;

    @NonNull
    public final LinearLayout marginBottomView;

    @NonNull
    public final RelativeLayout marginContainer;

    @NonNull
    public final RelativeLayout marginDetailView;

    @NonNull
    public final TextView marginLabel;

    @NonNull
    public final LinearLayout marginTopView;

    @NonNull
    public final TextView marginValueLabel;

    @NonNull
    public final RelativeLayout marginView;

    @NonNull
    public final TextView orderMarginLabel;

    @NonNull
    public final TextView orderMarginValueLabel;

    @NonNull
    public final RelativeLayout orderMarginView;

    @NonNull
    public final LinearLayout rightView;

    @NonNull
    public final TextView unrPnlLabel;

    @NonNull
    public final TextView unrPnlValueLabel;

    @NonNull
    public final RelativeLayout unrPnlView;

    /**
     * Only bind calls this, passing views it has already checked for null. The argument order must
     * match the call in bind exactly, because many parameters share a type and a swapped pair
     * would still compile but wire the wrong view to a field.
     */
    private BalanceItemFuturesV4RowBinding(@NonNull RelativeLayout rootView, @NonNull TextView availableLabel,
                                           @NonNull TextView availableValueLabel, @NonNull RelativeLayout availableView,
                                           @NonNull TextView balance, @NonNull TextView balanceFiat,
                                           @NonNull TextView balanceIncrement, @NonNull LinearLayout containerView,
                                           @NonNull TextView currency, @NonNull ImageView currencyIcon,
                                           @NonNull TextView currencySymbol, @NonNull LinearLayout currencyView,
                                           @NonNull TextView expandMarginButton, @NonNull TextView fiatIncrement,
                                           @NonNull TextView fiatPrice, @NonNull LinearLayout leftView,
                                           @NonNull LinearLayout marginBottomView,
                                           @NonNull RelativeLayout marginContainer,
                                           @NonNull RelativeLayout marginDetailView,
                                           @NonNull TextView marginLabel, @NonNull LinearLayout marginTopView,
                                           @NonNull TextView marginValueLabel, @NonNull RelativeLayout marginView,
                                           @NonNull TextView orderMarginLabel,
                                           @NonNull TextView orderMarginValueLabel,
                                           @NonNull RelativeLayout orderMarginView,
                                           @NonNull LinearLayout rightView, @NonNull TextView unrPnlLabel,
                                           @NonNull TextView unrPnlValueLabel, @NonNull RelativeLayout unrPnlView) {
        this.rootView = rootView;
        this.availableLabel = availableLabel;
        this.availableValueLabel = availableValueLabel;
        this.availableView = availableView;
        this.balance = balance;
        this.balanceFiat = balanceFiat;
        this.balanceIncrement = balanceIncrement;
        this.containerView = containerView;
        this.currency = currency;
        this.currencyIcon = currencyIcon;
        this.currencySymbol = currencySymbol;
        this.currencyView = currencyView;
        this.expandMarginButton = expandMarginButton;
        this.fiatIncrement = fiatIncrement;
        this.fiatPrice = fiatPrice;
        this.leftView = leftView;
        this.marginBottomView = marginBottomView;
        this.marginContainer = marginContainer;
        this.marginDetailView = marginDetailView;
        this.marginLabel = marginLabel;
        this.marginTopView = marginTopView;
        this.marginValueLabel = marginValueLabel;
        this.marginView = marginView;
        this.orderMarginLabel = orderMarginLabel;
        this.orderMarginValueLabel = orderMarginValueLabel;
        this.orderMarginView = orderMarginView;
        this.rightView = rightView;
        this.unrPnlLabel = unrPnlLabel;
        this.unrPnlValueLabel = unrPnlValueLabel;
        this.unrPnlView = unrPnlView;
    }

    /**
     * Returns the RelativeLayout that bind received, which is the view a caller should attach or
     * display for this row.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and never attaches. With a null parent, LayoutInflater drops the
     * root element's layout_ attributes, and the root takes default params from whatever container
     * it is later added to.
     */
    @NonNull
    public static BalanceItemFuturesV4RowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing a parent lets LayoutInflater build layout params for the root from the parent's
     * type, even when attachToParent is false.
     */
    @NonNull
    public static BalanceItemFuturesV4RowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach set to false, so the returned view is the row's own root
        // rather than the parent, which is what bind expects; attaching is then done by hand
        // below.
        View root = inflater.inflate(R.layout.balance_item_futures_v4_row, parent, false);
        // If attachToParent is true while parent is null, addView is called on null and throws a
        // NullPointerException, so callers asking to attach must supply a parent.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after any attach, so a missing child is only reported once the row is
        // already inside the parent.
        return bind(root);
    }

    /**
     * Accepts any view whose subtree holds the expected ids; it does no inflating, so it also
     * works on a view built elsewhere. The root itself must be a RelativeLayout, or the cast at
     * the end throws ClassCastException after every lookup has passed.
     */
    @NonNull
    public static BalanceItemFuturesV4RowBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first one missing is reported by its id.
        int id;
        // The labeled block gives a single exit for every failed lookup: each break skips the
        // return and lands on the throw, with id still holding the constant of the view that was
        // not found.
        missingId: {
            // ViewBindings.findChildViewById searches the children of rootView, not rootView
            // itself, and returns null when no descendant carries the id.
            id = R.id.availableLabel;
            TextView availableLabel = ViewBindings.findChildViewById(rootView, id);
            if (availableLabel == null) {
                break missingId;
            }

            id = R.id.availableValueLabel;
            TextView availableValueLabel = ViewBindings.findChildViewById(rootView, id);
            if (availableValueLabel == null) {
                break missingId;
            }

            id = R.id.availableView;
            RelativeLayout availableView = ViewBindings.findChildViewById(rootView, id);
            if (availableView == null) {
                break missingId;
            }

            id = R.id.balance;
            TextView balance = ViewBindings.findChildViewById(rootView, id);
            if (balance == null) {
                break missingId;
            }

            id = R.id.balanceFiat;
            TextView balanceFiat = ViewBindings.findChildViewById(rootView, id);
            if (balanceFiat == null) {
                break missingId;
            }

            id = R.id.balanceIncrement;
            TextView balanceIncrement = ViewBindings.findChildViewById(rootView, id);
            if (balanceIncrement == null) {
                break missingId;
            }

            id = R.id.containerView;
            LinearLayout containerView = ViewBindings.findChildViewById(rootView, id);
            if (containerView == null) {
                break missingId;
            }

            id = R.id.currency;
            TextView currency = ViewBindings.findChildViewById(rootView, id);
            if (currency == null) {
                break missingId;
            }

            // The layout id uses underscores while the field is camelCase; the same split applies
            // to currency_view, left_view and right_view, so renaming one of these ids in the
            // layout means changing the constant here, not the field.
            id = R.id.currency_icon;
            ImageView currencyIcon = ViewBindings.findChildViewById(rootView, id);
            if (currencyIcon == null) {
                break missingId;
            }

            id = R.id.currencySymbol;
            TextView currencySymbol = ViewBindings.findChildViewById(rootView, id);
            if (currencySymbol == null) {
                break missingId;
            }

            id = R.id.currency_view;
            LinearLayout currencyView = ViewBindings.findChildViewById(rootView, id);
            if (currencyView == null) {
                break missingId;
            }

            id = R.id.expandMarginButton;
            TextView expandMarginButton = ViewBindings.findChildViewById(rootView, id);
            if (expandMarginButton == null) {
                break missingId;
            }

            id = R.id.fiatIncrement;
            TextView fiatIncrement = ViewBindings.findChildViewById(rootView, id);
            if (fiatIncrement == null) {
                break missingId;
            }

            id = R.id.fiatPrice;
            TextView fiatPrice = ViewBindings.findChildViewById(rootView, id);
            if (fiatPrice == null) {
                break missingId;
            }

            id = R.id.left_view;
            LinearLayout leftView = ViewBindings.findChildViewById(rootView, id);
            if (leftView == null) {
                break missingId;
            }

            id = R.id.marginBottomView;
            LinearLayout marginBottomView = ViewBindings.findChildViewById(rootView, id);
            if (marginBottomView == null) {
                break missingId;
            }

            id = R.id.marginContainer;
            RelativeLayout marginContainer = ViewBindings.findChildViewById(rootView, id);
            if (marginContainer == null) {
                break missingId;
            }

            id = R.id.marginDetailView;
            RelativeLayout marginDetailView = ViewBindings.findChildViewById(rootView, id);
            if (marginDetailView == null) {
                break missingId;
            }

            id = R.id.marginLabel;
            TextView marginLabel = ViewBindings.findChildViewById(rootView, id);
            if (marginLabel == null) {
                break missingId;
            }

            id = R.id.marginTopView;
            LinearLayout marginTopView = ViewBindings.findChildViewById(rootView, id);
            if (marginTopView == null) {
                break missingId;
            }

            id = R.id.marginValueLabel;
            TextView marginValueLabel = ViewBindings.findChildViewById(rootView, id);
            if (marginValueLabel == null) {
                break missingId;
            }

            id = R.id.marginView;
            RelativeLayout marginView = ViewBindings.findChildViewById(rootView, id);
            if (marginView == null) {
                break missingId;
            }

            id = R.id.orderMarginLabel;
            TextView orderMarginLabel = ViewBindings.findChildViewById(rootView, id);
            if (orderMarginLabel == null) {
                break missingId;
            }

            id = R.id.orderMarginValueLabel;
            TextView orderMarginValueLabel = ViewBindings.findChildViewById(rootView, id);
            if (orderMarginValueLabel == null) {
                break missingId;
            }

            id = R.id.orderMarginView;
            RelativeLayout orderMarginView = ViewBindings.findChildViewById(rootView, id);
            if (orderMarginView == null) {
                break missingId;
            }

            id = R.id.right_view;
            LinearLayout rightView = ViewBindings.findChildViewById(rootView, id);
            if (rightView == null) {
                break missingId;
            }

            id = R.id.unrPnlLabel;
            TextView unrPnlLabel = ViewBindings.findChildViewById(rootView, id);
            if (unrPnlLabel == null) {
                break missingId;
            }

            id = R.id.unrPnlValueLabel;
            TextView unrPnlValueLabel = ViewBindings.findChildViewById(rootView, id);
            if (unrPnlValueLabel == null) {
                break missingId;
            }

            id = R.id.unrPnlView;
            RelativeLayout unrPnlView = ViewBindings.findChildViewById(rootView, id);
            if (unrPnlView == null) {
                break missingId;
            }

            // Reached only when all 29 lookups returned non-null. The root's type is not checked
            // until this cast, so a root of another layout type fails here rather than earlier.
            return new BalanceItemFuturesV4RowBinding((RelativeLayout) rootView, availableLabel,
                    availableValueLabel, availableView, balance, balanceFiat, balanceIncrement,
                    containerView, currency, currencyIcon, currencySymbol, currencyView,
                    expandMarginButton, fiatIncrement, fiatPrice, leftView, marginBottomView,
                    marginContainer, marginDetailView, marginLabel, marginTopView, marginValueLabel,
                    marginView, orderMarginLabel, orderMarginValueLabel, orderMarginView, rightView,
                    unrPnlLabel, unrPnlValueLabel, unrPnlView);
        }
        // getResourceName turns the numeric id into its full package:type/entry name for the
        // message. For example, if the layout lacked currency_icon, the eight lookups before it
        // succeed, the ninth returns null, and the break fires with id equal to
        // R.id.currency_icon, so the message ends with id/currency_icon.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as an unchecked NullPointerException, so callers are not forced to catch it; it
        // signals a layout that does not match this binding, not bad runtime data.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
