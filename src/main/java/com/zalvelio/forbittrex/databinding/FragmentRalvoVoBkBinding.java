/*
 * Binds the views of R.layout.fragment_copy_trading_bk to typed fields. Its RelativeLayout root
 * holds a DrawerLayout, a NavigationView, a TabLayout and a ViewPager2. inflate builds the tree
 * and hands its root to bind, and bind can also be called on an existing tree. bind checks eleven
 * ids in a fixed order and throws, naming the first one absent. Otherwise it builds the binding in
 * one constructor call, wrapping the included loading layout in its own binding.
 */
package com.zalvelio.forbittrex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.zalvelio.forbittrex.R;

/**
 * The root has no named field besides rootView and is reached only through getRoot.
 */
public final class FragmentRalvoVoBkBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TabLayout ralvoVoBkMainTabLayout;
    @NonNull
    public final ImageView customIconButton;
    @NonNull
    public final DrawerLayout drawerLayout;
    /**
     * Binding built from the view found under R.id.loadingView, not that view itself.
     */
    @NonNull
    public final LoadingViewLayout2Binding loadingView;
    @NonNull
    public final ImageView menuButton;
    @NonNull
    public final NavigationView navView;
    @NonNull
    public final TextView notAvailableText;
    @NonNull
    public final RelativeLayout notAvailableView;
    @NonNull
    public final View ordersHeaderSeparator;
    @NonNull
    public final RelativeLayout topSheetContainerView;
    @NonNull
    public final ViewPager2 viewPager;

    /**
     * Private, so bind is the only source of instances. Arguments must keep this order, since
     * several share a type and a swap would compile.
     */
    private FragmentRalvoVoBkBinding(
        @NonNull RelativeLayout rootView,
        @NonNull TabLayout ralvoVoBkMainTabLayout,
        @NonNull ImageView customIconButton,
        @NonNull DrawerLayout drawerLayout,
        @NonNull LoadingViewLayout2Binding loadingView,
        @NonNull ImageView menuButton,
        @NonNull NavigationView navView,
        @NonNull TextView notAvailableText,
        @NonNull RelativeLayout notAvailableView,
        @NonNull View ordersHeaderSeparator,
        @NonNull RelativeLayout topSheetContainerView,
        @NonNull ViewPager2 viewPager
    ) {
        this.rootView = rootView;
        this.ralvoVoBkMainTabLayout = ralvoVoBkMainTabLayout;
        this.customIconButton = customIconButton;
        this.drawerLayout = drawerLayout;
        this.loadingView = loadingView;
        this.menuButton = menuButton;
        this.navView = navView;
        this.notAvailableText = notAvailableText;
        this.notAvailableView = notAvailableView;
        this.ordersHeaderSeparator = ordersHeaderSeparator;
        this.topSheetContainerView = topSheetContainerView;
        this.viewPager = viewPager;
    }

    /**
     * Returns the root that bind cast to RelativeLayout.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentRalvoVoBkBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentRalvoVoBkBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // Passing parent with false gives the root layout params for parent without attaching it,
        // so bind always receives the layout's own root.
        View view = inflater.inflate(R.layout.fragment_copy_trading_bk, parent, false);
        // attachToParent true needs a non-null parent, because addView is called on it directly.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static FragmentRalvoVoBkBinding bind(@NonNull View view) {
        int id;
        // Each lookup that fails leaves its id behind for the error message below.
        missingId: {
            // Checked in this order, and the first miss ends the block. If tab layout and icon
            // button exist but drawerLayout does not, id holds R.id.drawerLayout when the message
            // is built.
            id = R.id.ralvoVoBkMainTabLayout;
            TabLayout ralvoVoBkMainTabLayout = ViewBindings.findChildViewById(view, id);
            if (ralvoVoBkMainTabLayout == null) {
                break missingId;
            }
            id = R.id.customIconButton;
            ImageView customIconButton = ViewBindings.findChildViewById(view, id);
            if (customIconButton == null) {
                break missingId;
            }
            id = R.id.drawerLayout;
            DrawerLayout drawerLayout = ViewBindings.findChildViewById(view, id);
            if (drawerLayout == null) {
                break missingId;
            }
            // The include is first checked as a plain View, then wrapped by its binding class on
            // the next line.
            id = R.id.loadingView;
            View loadingViewRoot = ViewBindings.findChildViewById(view, id);
            if (loadingViewRoot == null) {
                break missingId;
            }
            LoadingViewLayout2Binding loadingInclude = LoadingViewLayout2Binding.bind(loadingViewRoot);
            id = R.id.menuButton;
            ImageView menuButton = ViewBindings.findChildViewById(view, id);
            if (menuButton == null) {
                break missingId;
            }
            id = R.id.navView;
            NavigationView navView = ViewBindings.findChildViewById(view, id);
            if (navView == null) {
                break missingId;
            }
            id = R.id.notAvailableText;
            TextView notAvailableText = ViewBindings.findChildViewById(view, id);
            if (notAvailableText == null) {
                break missingId;
            }
            id = R.id.notAvailableView;
            RelativeLayout notAvailableView = ViewBindings.findChildViewById(view, id);
            if (notAvailableView == null) {
                break missingId;
            }
            id = R.id.ordersHeaderSeparator;
            View ordersHeaderSeparator = ViewBindings.findChildViewById(view, id);
            if (ordersHeaderSeparator == null) {
                break missingId;
            }
            id = R.id.topSheetContainerView;
            RelativeLayout topSheetContainerView = ViewBindings.findChildViewById(view, id);
            if (topSheetContainerView == null) {
                break missingId;
            }
            id = R.id.viewPager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(view, id);
            if (viewPager == null) {
                break missingId;
            }
            // The root is cast rather than looked up, so a root that is not a RelativeLayout
            // throws ClassCastException here, after all lookups have succeeded.
            return new FragmentRalvoVoBkBinding(
                (RelativeLayout) view,
                ralvoVoBkMainTabLayout,
                customIconButton,
                drawerLayout,
                loadingInclude,
                menuButton,
                navView,
                notAvailableText,
                notAvailableView,
                ordersHeaderSeparator,
                topSheetContainerView,
                viewPager
            );
        }
        // Reached only by a break. The message names the entry via getResourceName, in the form
        // package:id/entry.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
