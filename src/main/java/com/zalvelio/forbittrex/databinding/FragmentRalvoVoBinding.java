/*
 * Binds the views of layout R.layout.fragment_copy_trading to typed public fields, so callers can
 * reach each view directly. Callers either call inflate, which builds the view tree and passes its
 * root to bind, or call bind on a tree they already hold. bind looks up each required id in a
 * fixed order and stops at the first one that is absent, throwing with that id's resource name. If
 * every view is found, bind hands them all to the private constructor. The included loading layout
 * is exposed as its own binding object rather than as a plain view.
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
import androidx.viewpager2.widget.ViewPager2;

import com.zalvelio.forbittrex.R;

/**
 * Holds one reference per required view. Every field is final and set only by the private
 * constructor, so an instance exists only after bind has found every view.
 */
public final class FragmentRalvoVoBinding implements ViewBinding {
    /**
     * Root of the bound tree, returned by getRoot. bind passes the same RelativeLayout both here
     * and as mainContainer, so the two fields refer to one object.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout brokerButton;
    @NonNull
    public final RelativeLayout brokerButton2;
    @NonNull
    public final ImageView brokerButtonImage;
    @NonNull
    public final TextView brokerButtonLabel;
    @NonNull
    public final LinearLayout ralvoVoButton;
    @NonNull
    public final RelativeLayout ralvoVoButton2;
    @NonNull
    public final ImageView ralvoVoButtonImage;
    @NonNull
    public final TextView ralvoVoButtonLabel;
    @NonNull
    public final RelativeLayout genericPurchaseViewContainer;
    @NonNull
    public final LinearLayout headerButtonsView;
    @NonNull
    public final RelativeLayout headerView;
    @NonNull
    public final ImageView helpButton;
    /**
     * Binding of the included loading layout, built by LoadingViewLayout2Binding.bind from the
     * view found under R.id.loadingView, not that view itself.
     */
    @NonNull
    public final LoadingViewLayout2Binding loadingView;
    /**
     * Not looked up by id: bind casts the root view itself, so this is the same object getRoot
     * returns.
     */
    @NonNull
    public final RelativeLayout mainContainer;
    @NonNull
    public final LinearLayout modeContainer;
    @NonNull
    public final TextView notAvailableText;
    @NonNull
    public final RelativeLayout notAvailableView;
    @NonNull
    public final LinearLayout signalsButton;
    @NonNull
    public final ImageView signalsButtonImage;
    @NonNull
    public final TextView signalsButtonLabel;
    @NonNull
    public final View signalsLeftButtonSeparator;
    @NonNull
    public final View signalsRightButtonSeparator;
    @NonNull
    public final RelativeLayout topSheetContainerView;
    @NonNull
    public final ImageView tutorialButton;
    @NonNull
    public final ViewPager2 viewPager;

    /**
     * Private, so instances come only from bind, which supplies every argument already checked for
     * null. Many neighbouring parameters share a type, so the argument order at the call in bind
     * must match this list exactly; a swap would still compile.
     */
    private FragmentRalvoVoBinding(
        @NonNull RelativeLayout rootView,
        @NonNull LinearLayout brokerButton,
        @NonNull RelativeLayout brokerButton2,
        @NonNull ImageView brokerButtonImage,
        @NonNull TextView brokerButtonLabel,
        @NonNull LinearLayout ralvoVoButton,
        @NonNull RelativeLayout ralvoVoButton2,
        @NonNull ImageView ralvoVoButtonImage,
        @NonNull TextView ralvoVoButtonLabel,
        @NonNull RelativeLayout genericPurchaseViewContainer,
        @NonNull LinearLayout headerButtonsView,
        @NonNull RelativeLayout headerView,
        @NonNull ImageView helpButton,
        @NonNull LoadingViewLayout2Binding loadingView,
        @NonNull RelativeLayout mainContainer,
        @NonNull LinearLayout modeContainer,
        @NonNull TextView notAvailableText,
        @NonNull RelativeLayout notAvailableView,
        @NonNull LinearLayout signalsButton,
        @NonNull ImageView signalsButtonImage,
        @NonNull TextView signalsButtonLabel,
        @NonNull View signalsLeftButtonSeparator,
        @NonNull View signalsRightButtonSeparator,
        @NonNull RelativeLayout topSheetContainerView,
        @NonNull ImageView tutorialButton,
        @NonNull ViewPager2 viewPager
    ) {
        this.rootView = rootView;
        this.brokerButton = brokerButton;
        this.brokerButton2 = brokerButton2;
        this.brokerButtonImage = brokerButtonImage;
        this.brokerButtonLabel = brokerButtonLabel;
        this.ralvoVoButton = ralvoVoButton;
        this.ralvoVoButton2 = ralvoVoButton2;
        this.ralvoVoButtonImage = ralvoVoButtonImage;
        this.ralvoVoButtonLabel = ralvoVoButtonLabel;
        this.genericPurchaseViewContainer = genericPurchaseViewContainer;
        this.headerButtonsView = headerButtonsView;
        this.headerView = headerView;
        this.helpButton = helpButton;
        this.loadingView = loadingView;
        this.mainContainer = mainContainer;
        this.modeContainer = modeContainer;
        this.notAvailableText = notAvailableText;
        this.notAvailableView = notAvailableView;
        this.signalsButton = signalsButton;
        this.signalsButtonImage = signalsButtonImage;
        this.signalsButtonLabel = signalsButtonLabel;
        this.signalsLeftButtonSeparator = signalsLeftButtonSeparator;
        this.signalsRightButtonSeparator = signalsRightButtonSeparator;
        this.topSheetContainerView = topSheetContainerView;
        this.tutorialButton = tutorialButton;
        this.viewPager = viewPager;
    }

    /**
     * Narrows ViewBinding's return type to RelativeLayout, the type bind casts the root to.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Overload with no parent: the root has no parent to build layout params from, and the caller
     * must attach it somewhere.
     */
    @NonNull
    public static FragmentRalvoVoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentRalvoVoBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // Passing parent with false lets the inflater build the root's layout params for that
        // parent without attaching it. Because of this, inflate returns the layout's own root
        // rather than parent, which is the view bind needs.
        View view = inflater.inflate(R.layout.fragment_copy_trading, parent, false);
        // attachToParent true requires a non-null parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(view);
        }
        // bind runs after the attach, so if a view is missing the exception is thrown while the
        // root is already added to parent.
        return bind(view);
    }

    /**
     * Also usable on a tree inflated elsewhere, such as a fragment's own view; view must be this
     * layout's RelativeLayout root.
     */
    @NonNull
    public static FragmentRalvoVoBinding bind(@NonNull View view) {
        int id;
        // Each lookup that fails leaves its id behind for the error message below.
        missingId: {
            // Lookups run in this fixed order and stop at the first miss, so when several ids are
            // absent only the earliest is reported. For example, if brokerButton is found and
            // brokerButton2 is not, id still holds R.id.brokerButton2 at the break.
            id = R.id.brokerButton;
            // The generic result is assigned to the declared type, so a view of another class
            // under this id fails here with ClassCastException instead of returning null.
            LinearLayout brokerButton = ViewBindings.findChildViewById(view, id);
            if (brokerButton == null) {
                break missingId;
            }
            id = R.id.brokerButton2;
            RelativeLayout brokerButton2 = ViewBindings.findChildViewById(view, id);
            if (brokerButton2 == null) {
                break missingId;
            }
            id = R.id.brokerButtonImage;
            ImageView brokerButtonImage = ViewBindings.findChildViewById(view, id);
            if (brokerButtonImage == null) {
                break missingId;
            }
            id = R.id.brokerButtonLabel;
            TextView brokerButtonLabel = ViewBindings.findChildViewById(view, id);
            if (brokerButtonLabel == null) {
                break missingId;
            }
            id = R.id.ralvoVoButton;
            LinearLayout ralvoVoButton = ViewBindings.findChildViewById(view, id);
            if (ralvoVoButton == null) {
                break missingId;
            }
            id = R.id.ralvoVoButton2;
            RelativeLayout ralvoVoButton2 = ViewBindings.findChildViewById(view, id);
            if (ralvoVoButton2 == null) {
                break missingId;
            }
            id = R.id.ralvoVoButtonImage;
            ImageView ralvoVoButtonImage = ViewBindings.findChildViewById(view, id);
            if (ralvoVoButtonImage == null) {
                break missingId;
            }
            id = R.id.ralvoVoButtonLabel;
            TextView ralvoVoButtonLabel = ViewBindings.findChildViewById(view, id);
            if (ralvoVoButtonLabel == null) {
                break missingId;
            }
            id = R.id.genericPurchaseViewContainer;
            RelativeLayout genericPurchaseViewContainer = ViewBindings.findChildViewById(view, id);
            if (genericPurchaseViewContainer == null) {
                break missingId;
            }
            id = R.id.headerButtonsView;
            LinearLayout headerButtonsView = ViewBindings.findChildViewById(view, id);
            if (headerButtonsView == null) {
                break missingId;
            }
            id = R.id.headerView;
            RelativeLayout headerView = ViewBindings.findChildViewById(view, id);
            if (headerView == null) {
                break missingId;
            }
            id = R.id.helpButton;
            ImageView helpButton = ViewBindings.findChildViewById(view, id);
            if (helpButton == null) {
                break missingId;
            }
            // The include's root is fetched as a plain View, so this null check covers the include
            // itself before its binding class is used.
            id = R.id.loadingView;
            View loadingViewRoot = ViewBindings.findChildViewById(view, id);
            if (loadingViewRoot == null) {
                break missingId;
            }
            // Just after this, the root is cast to RelativeLayout without any lookup. A root of
            // another class throws ClassCastException there, before the remaining ids are checked.
            LoadingViewLayout2Binding loadingBinding = LoadingViewLayout2Binding.bind(loadingViewRoot);
            // The main container is the root view itself.
            RelativeLayout mainContainer = (RelativeLayout) view;
            id = R.id.modeContainer;
            LinearLayout modeContainer = ViewBindings.findChildViewById(view, id);
            if (modeContainer == null) {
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
            id = R.id.signalsButton;
            LinearLayout signalsButton = ViewBindings.findChildViewById(view, id);
            if (signalsButton == null) {
                break missingId;
            }
            id = R.id.signalsButtonImage;
            ImageView signalsButtonImage = ViewBindings.findChildViewById(view, id);
            if (signalsButtonImage == null) {
                break missingId;
            }
            id = R.id.signalsButtonLabel;
            TextView signalsButtonLabel = ViewBindings.findChildViewById(view, id);
            if (signalsButtonLabel == null) {
                break missingId;
            }
            id = R.id.signalsLeftButtonSeparator;
            View signalsLeftButtonSeparator = ViewBindings.findChildViewById(view, id);
            if (signalsLeftButtonSeparator == null) {
                break missingId;
            }
            id = R.id.signalsRightButtonSeparator;
            View signalsRightButtonSeparator = ViewBindings.findChildViewById(view, id);
            if (signalsRightButtonSeparator == null) {
                break missingId;
            }
            id = R.id.topSheetContainerView;
            RelativeLayout topSheetContainerView = ViewBindings.findChildViewById(view, id);
            if (topSheetContainerView == null) {
                break missingId;
            }
            id = R.id.tutorialButton;
            ImageView tutorialButton = ViewBindings.findChildViewById(view, id);
            if (tutorialButton == null) {
                break missingId;
            }
            id = R.id.viewPager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(view, id);
            if (viewPager == null) {
                break missingId;
            }
            // mainContainer appears twice, first as rootView and again for the mainContainer
            // field, following the constructor's parameter order.
            return new FragmentRalvoVoBinding(
                mainContainer,
                brokerButton,
                brokerButton2,
                brokerButtonImage,
                brokerButtonLabel,
                ralvoVoButton,
                ralvoVoButton2,
                ralvoVoButtonImage,
                ralvoVoButtonLabel,
                genericPurchaseViewContainer,
                headerButtonsView,
                headerView,
                helpButton,
                loadingBinding,
                mainContainer,
                modeContainer,
                notAvailableText,
                notAvailableView,
                signalsButton,
                signalsButtonImage,
                signalsButtonLabel,
                signalsLeftButtonSeparator,
                signalsRightButtonSeparator,
                topSheetContainerView,
                tutorialButton,
                viewPager
            );
        }
        // Reached only through a break. getResourceName turns the numeric id into a name of the
        // form package:id/entry for the message.
        String resourceName = view.getResources().getResourceName(id);
        // Thrown when the layout and this binding disagree, so a partly filled binding is never
        // returned.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
