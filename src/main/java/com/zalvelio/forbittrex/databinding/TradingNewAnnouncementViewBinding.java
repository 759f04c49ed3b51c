/*
 * Holds typed references to the views of the trading_new_announcement_view layout, whose root is a
 * RelativeLayout. inflate builds the layout and passes it to bind. bind looks up 15 child views by
 * id and uses the root itself as containerView. Only then does it create the binding through the
 * private constructor. Any absent id makes bind throw a NullPointerException naming the first one
 * missing, so an existing binding has every field set.
 */
package com.zalvelio.forbittrex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvelio.forbittrex.R;

public final class TradingNewAnnouncementViewBinding implements ViewBinding {
    /**
     * The same object as containerView, because bind passes the one root view into both
     * constructor slots.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button actionButton;

    /**
     * Typed as plain View, so a view of any class with this id binds here, and only View methods
     * are available without a cast.
     */
    @NonNull
    public final View bottomSeparator;

    @NonNull
    public final TextView bottomTip;

    @NonNull
    public final CardView cardContainer;

    @NonNull
    public final ImageView closeButton;

    @NonNull
    public final RelativeLayout containerView;

    @NonNull
    public final TextView seeVideoButton;

    @NonNull
    public final RelativeLayout seeVideoContainer;

    @NonNull
    public final TextView setNowButton;

    @NonNull
    public final TextView skipButton;

    @NonNull
    public final RelativeLayout skipContainer;

    @NonNull
    public final LinearLayout step1Container;

    @NonNull
    public final TextView step1Title1;

    @NonNull
    public final TextView step1Title2;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final TextView title;

    /**
     * Private, so bindings are created only by bind once every lookup has succeeded. It stores
     * references without checking them.
     */
    private TradingNewAnnouncementViewBinding(@NonNull RelativeLayout rootView,
            @NonNull Button actionButton, @NonNull View bottomSeparator,
            @NonNull TextView bottomTip, @NonNull CardView cardContainer,
            @NonNull ImageView closeButton, @NonNull RelativeLayout containerView,
            @NonNull TextView seeVideoButton, @NonNull RelativeLayout seeVideoContainer,
            @NonNull TextView setNowButton, @NonNull TextView skipButton,
            @NonNull RelativeLayout skipContainer, @NonNull LinearLayout step1Container,
            @NonNull TextView step1Title1, @NonNull TextView step1Title2, @NonNull TextView subtitle,
            @NonNull TextView title) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.bottomSeparator = bottomSeparator;
        this.bottomTip = bottomTip;
        this.cardContainer = cardContainer;
        this.closeButton = closeButton;
        this.containerView = containerView;
        this.seeVideoButton = seeVideoButton;
        this.seeVideoContainer = seeVideoContainer;
        this.setNowButton = setNowButton;
        this.skipButton = skipButton;
        this.skipContainer = skipContainer;
        this.step1Container = step1Container;
        this.step1Title1 = step1Title1;
        this.step1Title2 = step1Title2;
        this.subtitle = subtitle;
        this.title = title;
    }

    /**
     * Returns the RelativeLayout root, so callers need no cast to use RelativeLayout methods.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the root's layout_ attributes have no parent to build layout params from.
     * This overload suits callers that attach the view later.
     */
    @NonNull
    public static TradingNewAnnouncementViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A true attachToParent needs a non-null parent, because addView is then called on it.
     */
    @NonNull
    public static TradingNewAnnouncementViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes inflate return the layout root rather than parent, while parent
        // still supplies layout params. The manual addView below lets bind receive the root in
        // both cases.
        View root = inflater.inflate(R.layout.trading_new_announcement_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Assumes rootView is a RelativeLayout holding every id below. Any other root type throws a
     * ClassCastException at the cast.
     */
    @NonNull
    public static TradingNewAnnouncementViewBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first child view that is not found.
        int id;
        // Setting id before each lookup means a break leaves id equal to the failed id, for the
        // message after the block. All 15 lookups must succeed for the return inside the block to
        // run.
        missingId: {
            id = R.id.actionButton;
            Button actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.bottomSeparator;
            View bottomSeparator = ViewBindings.findChildViewById(rootView, id);
            if (bottomSeparator == null) {
                break missingId;
            }

            id = R.id.bottomTip;
            TextView bottomTip = ViewBindings.findChildViewById(rootView, id);
            if (bottomTip == null) {
                break missingId;
            }

            id = R.id.cardContainer;
            CardView cardContainer = ViewBindings.findChildViewById(rootView, id);
            if (cardContainer == null) {
                break missingId;
            }

            id = R.id.closeButton;
            ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            // The root serves as containerView. findChildViewById searches only the root's
            // descendants and would not find the root, so the root is cast instead of looked up.
            // id is not updated here, so the error message never names this view.
            RelativeLayout containerView = (RelativeLayout) rootView;

            id = R.id.seeVideoButton;
            TextView seeVideoButton = ViewBindings.findChildViewById(rootView, id);
            if (seeVideoButton == null) {
                break missingId;
            }

            id = R.id.seeVideoContainer;
            RelativeLayout seeVideoContainer = ViewBindings.findChildViewById(rootView, id);
            if (seeVideoContainer == null) {
                break missingId;
            }

            id = R.id.setNowButton;
            TextView setNowButton = ViewBindings.findChildViewById(rootView, id);
            if (setNowButton == null) {
                break missingId;
            }

            id = R.id.skipButton;
            TextView skipButton = ViewBindings.findChildViewById(rootView, id);
            if (skipButton == null) {
                break missingId;
            }

            id = R.id.skipContainer;
            RelativeLayout skipContainer = ViewBindings.findChildViewById(rootView, id);
            if (skipContainer == null) {
                break missingId;
            }

            id = R.id.step1Container;
            LinearLayout step1Container = ViewBindings.findChildViewById(rootView, id);
            if (step1Container == null) {
                break missingId;
            }

            id = R.id.step1Title1;
            TextView step1Title1 = ViewBindings.findChildViewById(rootView, id);
            if (step1Title1 == null) {
                break missingId;
            }

            id = R.id.step1Title2;
            TextView step1Title2 = ViewBindings.findChildViewById(rootView, id);
            if (step1Title2 == null) {
                break missingId;
            }

            id = R.id.subtitle;
            TextView subtitle = ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            return new TradingNewAnnouncementViewBinding((RelativeLayout) rootView, actionButton,
                    bottomSeparator, bottomTip, cardContainer, closeButton, containerView,
                    seeVideoButton, seeVideoContainer, setNowButton, skipButton, skipContainer,
                    step1Container, step1Title1, step1Title2, subtitle, title);
        }
        // getResourceName gives the full package:id/entry form of the id, for example a name
        // ending in id/skipButton if skipButton was the first view absent. Later missing views go
        // unreported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
