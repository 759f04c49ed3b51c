/*
 * Wraps the inflated sc_nav_drawer_header layout in typed references to its root LinearLayout and
 * eight descendant views, so callers skip repeated ID lookups. Both inflate overloads build the
 * view tree and pass it to bind. bind looks up every child by ID in a fixed order, then either
 * builds the binding or throws, naming the first ID it could not find. The private constructor is
 * reached only through bind, and every field is final once built.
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

public final class ScNavDrawerHeaderBinding implements ViewBinding {
    /**
     * The layout's top view, returned by getRoot; bind casts it to LinearLayout, so the layout's
     * root element must be one.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Each public field below is a descendant of rootView found by bind and is never null, because
     * bind throws instead of constructing with a missing view.
     */
    @NonNull
    public final LinearLayout accountContainer;

    @NonNull
    public final ImageView accountImage;

    @NonNull
    public final TextView accountTitle;

    @NonNull
    public final ImageView closeMenuButton;

    @NonNull
    public final TextView drawerSubtitle;

    @NonNull
    public final TextView drawerTitle;

    @NonNull
    public final RelativeLayout headerView;

    @NonNull
    public final TextView scalpingTitle;

    private ScNavDrawerHeaderBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout accountContainer, @NonNull ImageView accountImage,
            @NonNull TextView accountTitle, @NonNull ImageView closeMenuButton,
            @NonNull TextView drawerSubtitle, @NonNull TextView drawerTitle,
            @NonNull RelativeLayout headerView, @NonNull TextView scalpingTitle) {
        this.rootView = rootView;
        this.accountContainer = accountContainer;
        this.accountImage = accountImage;
        this.accountTitle = accountTitle;
        this.closeMenuButton = closeMenuButton;
        this.drawerSubtitle = drawerSubtitle;
        this.drawerTitle = drawerTitle;
        this.headerView = headerView;
        this.scalpingTitle = scalpingTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ScNavDrawerHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container and stays detached; the
        // caller must add getRoot() to a hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ScNavDrawerHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told never to attach, even when the caller asks. Passing parent still
        // lets it make fitting layout params, and attaching happens exactly once, through addView
        // below.
        View root = inflater.inflate(R.layout.sc_nav_drawer_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ScNavDrawerHeaderBinding bind(@NonNull View rootView) {
        // Each lookup records its ID first so a missing view can be reported by name.
        int id;
        // A null lookup breaks out of this labeled block, skipping the return, so control falls to
        // the throw with id still holding the ID that failed.
        missingId: {
            id = R.id.accountContainer;
            LinearLayout accountContainer = ViewBindings.findChildViewById(rootView, id);
            if (accountContainer == null) {
                break missingId;
            }

            id = R.id.accountImage;
            ImageView accountImage = ViewBindings.findChildViewById(rootView, id);
            if (accountImage == null) {
                break missingId;
            }

            id = R.id.accountTitle;
            TextView accountTitle = ViewBindings.findChildViewById(rootView, id);
            if (accountTitle == null) {
                break missingId;
            }

            id = R.id.closeMenuButton;
            ImageView closeMenuButton = ViewBindings.findChildViewById(rootView, id);
            if (closeMenuButton == null) {
                break missingId;
            }

            id = R.id.drawerSubtitle;
            TextView drawerSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (drawerSubtitle == null) {
                break missingId;
            }

            id = R.id.drawerTitle;
            TextView drawerTitle = ViewBindings.findChildViewById(rootView, id);
            if (drawerTitle == null) {
                break missingId;
            }

            id = R.id.headerView;
            RelativeLayout headerView = ViewBindings.findChildViewById(rootView, id);
            if (headerView == null) {
                break missingId;
            }

            id = R.id.scalpingTitle;
            TextView scalpingTitle = ViewBindings.findChildViewById(rootView, id);
            if (scalpingTitle == null) {
                break missingId;
            }

            // Reached only when all eight lookups succeeded; the cast throws ClassCastException if
            // rootView is not a LinearLayout.
            return new ScNavDrawerHeaderBinding((LinearLayout) rootView, accountContainer,
                    accountImage, accountTitle, closeMenuButton, drawerSubtitle, drawerTitle,
                    headerView, scalpingTitle);
        }
        // getResourceName gives the "package:type/entry" form, so if accountImage were absent the
        // message would end in com.zalvelio.forbittrex:id/accountImage.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
