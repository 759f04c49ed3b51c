/*
 * Holds direct references to the views of the R.layout.ct_user_info_row layout, so callers can
 * reach each one without searching the view tree again. An instance comes either from inflate,
 * which inflates the layout and hands the root to bind, or from bind alone for a view that already
 * exists. bind resolves every required child id in a fixed order inside a labeled block. If a
 * lookup returns null, it leaves the block with that id still recorded and throws
 * NullPointerException naming it. Only a fully resolved set of views reaches the private
 * constructor, so every public field is non-null for the life of the instance, and the root must
 * be a RelativeLayout.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvelio.forbittrex.R;

/**
 * The binding only stores references and never changes what the views show. Code holding an
 * instance reads and updates the views directly through the final public fields, which are set
 * once in the constructor.
 */
public final class CtUserInfoRowBinding implements ViewBinding {
    /**
     * The layout root, which is the very view passed to bind, stored after a cast to
     * RelativeLayout. It is private and reached only through getRoot, which meets the ViewBinding
     * contract.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Resolved from R.id.alias, the first id bind checks. If alias is absent, the exception names
     * alias even when later ids are also missing.
     */
    @NonNull
    public final TextView alias;

    /**
     * Must be a TextView or a subclass in the layout. A view of another class under this id makes
     * the typed assignment in bind fail with ClassCastException, not with the missing-id
     * NullPointerException.
     */
    @NonNull
    public final TextView apiKeyShortValue;

    @NonNull
    public final TextView apiKeyStatusTitle;

    @NonNull
    public final TextView apiKeyTitle;

    /**
     * Uses the androidx CardView class, so the layout must declare that class or a subclass for
     * this id, or the assignment in bind fails.
     */
    @NonNull
    public final CardView cardContainer;

    /**
     * Typed TextView despite its name, so bind needs a TextView or a subclass such as Button under
     * this id.
     */
    @NonNull
    public final TextView configButton;

    /**
     * Typed as plain View, so bind accepts any view class under this id and fails only if the id
     * is absent.
     */
    @NonNull
    public final View configHeaderSeparator;

    @NonNull
    public final RelativeLayout configValueContainer;

    @NonNull
    public final ImageView configureUserButton;

    /**
     * Not looked up by id. bind casts the root itself, so this field and the private rootView
     * refer to the same RelativeLayout object, and changes made through either show on the other.
     */
    @NonNull
    public final RelativeLayout containerView;

    @NonNull
    public final LinearLayout enabledContainerView;

    /**
     * Held as a plain View, like configHeaderSeparator, so only absence under the root can make
     * bind fail for it.
     */
    @NonNull
    public final View enabledSeparator;

    @NonNull
    public final ImageView extraInfoButton;

    @NonNull
    public final ImageView futuresStatusImage;

    @NonNull
    public final TextView futuresTitle;

    @NonNull
    public final RelativeLayout indicatorsContainer;

    @NonNull
    public final TextView isPausedLabel;

    @NonNull
    public final TextView lastCheckedTitle;

    @NonNull
    public final TextView lastCheckedValue;

    @NonNull
    public final LinearLayout lastCheckedView;

    @NonNull
    public final LinearLayout nProfitContainer;

    @NonNull
    public final TextView nProfitTitle;

    @NonNull
    public final TextView nProfitValue;

    @NonNull
    public final LinearLayout nROEContainer;

    @NonNull
    public final TextView nROETitle;

    @NonNull
    public final TextView nROEValue;

    @NonNull
    public final RelativeLayout noUserConfigContainer;

    @NonNull
    public final TextView noUserConfigEmptyText;

    @NonNull
    public final LinearLayout numPositionsContainer;

    @NonNull
    public final TextView numPositionsTitle;

    @NonNull
    public final TextView numPositionsValue;

    @NonNull
    public final LinearLayout openProfitContainer;

    @NonNull
    public final TextView openProfitTitle;

    @NonNull
    public final TextView openProfitValue;

    /**
     * Named as a button but typed RelativeLayout, so the layout must use a RelativeLayout or a
     * subclass for this id.
     */
    @NonNull
    public final RelativeLayout seeClosedPositionsButton;

    @NonNull
    public final TextView seeClosedPositionsLabel;

    @NonNull
    public final RelativeLayout seeOpenPositionsButton;

    @NonNull
    public final TextView seeOpenPositionsLabel;

    @NonNull
    public final ImageView spotStatusImage;

    @NonNull
    public final TextView spotTitle;

    @NonNull
    public final TextView tradingModeDisabledLabel;

    @NonNull
    public final TextView tradingModeFuturesLabel;

    /**
     * Unlike the two View-typed separators, this one is typed TextView, so bind requires a
     * TextView or a subclass under its id.
     */
    @NonNull
    public final TextView tradingModeSeparator;

    @NonNull
    public final TextView tradingModeSpotLabel;

    @NonNull
    public final ImageView userAccountImage;

    @NonNull
    public final RelativeLayout userApiContainer;

    @NonNull
    public final LinearLayout userApiHeader;

    @NonNull
    public final LinearLayout userApiStatus;

    @NonNull
    public final RelativeLayout userConfigHeaderView;

    @NonNull
    public final LinearLayout userConfigValueContainerView;

    @NonNull
    public final LinearLayout userConfigView;

    @NonNull
    public final LinearLayout winRateContainer;

    @NonNull
    public final TextView winRateTitle;

    /**
     * The last id bind resolves, so it is reported as missing only when every earlier lookup
     * succeeded.
     */
    @NonNull
    public final TextView winRateValue;

    private CtUserInfoRowBinding(@NonNull RelativeLayout rootView, @NonNull TextView alias,
            @NonNull TextView apiKeyShortValue, @NonNull TextView apiKeyStatusTitle,
            @NonNull TextView apiKeyTitle, @NonNull CardView cardContainer,
            @NonNull TextView configButton, @NonNull View configHeaderSeparator,
            @NonNull RelativeLayout configValueContainer, @NonNull ImageView configureUserButton,
            @NonNull RelativeLayout containerView, @NonNull LinearLayout enabledContainerView,
            @NonNull View enabledSeparator, @NonNull ImageView extraInfoButton,
            @NonNull ImageView futuresStatusImage, @NonNull TextView futuresTitle,
            @NonNull RelativeLayout indicatorsContainer, @NonNull TextView isPausedLabel,
            @NonNull TextView lastCheckedTitle, @NonNull TextView lastCheckedValue,
            @NonNull LinearLayout lastCheckedView, @NonNull LinearLayout nProfitContainer,
            @NonNull TextView nProfitTitle, @NonNull TextView nProfitValue,
            @NonNull LinearLayout nROEContainer, @NonNull TextView nROETitle,
            @NonNull TextView nROEValue, @NonNull RelativeLayout noUserConfigContainer,
            @NonNull TextView noUserConfigEmptyText, @NonNull LinearLayout numPositionsContainer,
            @NonNull TextView numPositionsTitle, @NonNull TextView numPositionsValue,
            @NonNull LinearLayout openProfitContainer, @NonNull TextView openProfitTitle,
            @NonNull TextView openProfitValue, @NonNull RelativeLayout seeClosedPositionsButton,
            @NonNull TextView seeClosedPositionsLabel,
            @NonNull RelativeLayout seeOpenPositionsButton,
            @NonNull TextView seeOpenPositionsLabel, @NonNull ImageView spotStatusImage,
            @NonNull TextView spotTitle, @NonNull TextView tradingModeDisabledLabel,
            @NonNull TextView tradingModeFuturesLabel, @NonNull TextView tradingModeSeparator,
            @NonNull TextView tradingModeSpotLabel, @NonNull ImageView userAccountImage,
            @NonNull RelativeLayout userApiContainer, @NonNull LinearLayout userApiHeader,
            @NonNull LinearLayout userApiStatus, @NonNull RelativeLayout userConfigHeaderView,
            @NonNull LinearLayout userConfigValueContainerView,
            @NonNull LinearLayout userConfigView, @NonNull LinearLayout winRateContainer,
            @NonNull TextView winRateTitle, @NonNull TextView winRateValue) {
        // Argument order must match the call at the end of bind exactly. Many parameters share a
        // type, so swapping two TextViews there would still compile and silently attach the wrong
        // views to the fields.
        this.rootView = rootView;
        this.alias = alias;
        this.apiKeyShortValue = apiKeyShortValue;
        this.apiKeyStatusTitle = apiKeyStatusTitle;
        this.apiKeyTitle = apiKeyTitle;
        this.cardContainer = cardContainer;
        this.configButton = configButton;
        this.configHeaderSeparator = configHeaderSeparator;
        this.configValueContainer = configValueContainer;
        this.configureUserButton = configureUserButton;
        this.containerView = containerView;
        this.enabledContainerView = enabledContainerView;
        this.enabledSeparator = enabledSeparator;
        this.extraInfoButton = extraInfoButton;
        this.futuresStatusImage = futuresStatusImage;
        this.futuresTitle = futuresTitle;
        this.indicatorsContainer = indicatorsContainer;
        this.isPausedLabel = isPausedLabel;
        this.lastCheckedTitle = lastCheckedTitle;
        this.lastCheckedValue = lastCheckedValue;
        this.lastCheckedView = lastCheckedView;
        this.nProfitContainer = nProfitContainer;
        this.nProfitTitle = nProfitTitle;
        this.nProfitValue = nProfitValue;
        this.nROEContainer = nROEContainer;
        this.nROETitle = nROETitle;
        this.nROEValue = nROEValue;
        this.noUserConfigContainer = noUserConfigContainer;
        this.noUserConfigEmptyText = noUserConfigEmptyText;
        this.numPositionsContainer = numPositionsContainer;
        this.numPositionsTitle = numPositionsTitle;
        this.numPositionsValue = numPositionsValue;
        this.openProfitContainer = openProfitContainer;
        this.openProfitTitle = openProfitTitle;
        this.openProfitValue = openProfitValue;
        this.seeClosedPositionsButton = seeClosedPositionsButton;
        this.seeClosedPositionsLabel = seeClosedPositionsLabel;
        this.seeOpenPositionsButton = seeOpenPositionsButton;
        this.seeOpenPositionsLabel = seeOpenPositionsLabel;
        this.spotStatusImage = spotStatusImage;
        this.spotTitle = spotTitle;
        this.tradingModeDisabledLabel = tradingModeDisabledLabel;
        this.tradingModeFuturesLabel = tradingModeFuturesLabel;
        this.tradingModeSeparator = tradingModeSeparator;
        this.tradingModeSpotLabel = tradingModeSpotLabel;
        this.userAccountImage = userAccountImage;
        this.userApiContainer = userApiContainer;
        this.userApiHeader = userApiHeader;
        this.userApiStatus = userApiStatus;
        this.userConfigHeaderView = userConfigHeaderView;
        this.userConfigValueContainerView = userConfigValueContainerView;
        this.userConfigView = userConfigView;
        this.winRateContainer = winRateContainer;
        this.winRateTitle = winRateTitle;
        this.winRateValue = winRateValue;
    }

    /**
     * Narrowed from View to RelativeLayout, which Java allows as a covariant return type. It
     * returns the same object that was stored at construction.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Same as inflate(inflater, null, false). With no parent, the layout_ attributes on the
     * layout's root cannot become LayoutParams, and nothing is attached, so the caller must add
     * getRoot to a hierarchy itself.
     */
    @NonNull
    public static CtUserInfoRowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false. When attachToParent is true, addView
     * is called on parent directly.
     */
    @NonNull
    public static CtUserInfoRowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false to the inflater, even when attaching, so the inflater returns the
        // layout root itself rather than the parent. A non-null parent still supplies LayoutParams
        // for that root.
        View root = inflater.inflate(R.layout.ct_user_info_row, parent, false);
        // Attaching by hand keeps root pointing at the row and not at the parent, which is the
        // view bind must receive.
        if (attachToParent) {
            // addView with no index appends the row as the parent's last child.
            parent.addView(root);
        }
        // A missing id surfaces here as the exception from bind, by which point the row has
        // already been added to parent when attachToParent was true.
        return bind(root);
    }

    /**
     * Accepts any existing view, not only one produced by inflate. rootView must be a
     * RelativeLayout whose subtree holds every required id.
     */
    @NonNull
    public static CtUserInfoRowBinding bind(@NonNull View rootView) {
        // Assigned just before each lookup, so after a break it still holds the id that failed.
        // The code after the block relies on that value to name the missing view.
        int id;
        // A labeled block used as a forward jump: each failed lookup breaks out of it and skips
        // the constructor call. The label shares the name missingId with the String below, which
        // Java allows because labels have their own namespace.
        missingId: {
            // id is written before this first lookup too, because the failure message reads it
            // after the block.
            id = R.id.alias;
            // findChildViewById searches under rootView and returns null when no view has the id.
            // Its generic return type is fixed by the variable, so any type mismatch is raised at
            // this assignment.
            TextView alias = ViewBindings.findChildViewById(rootView, id);
            if (alias == null) {
                // Leaving the block abandons the remaining lookups, so no partly built binding
                // escapes.
                break missingId;
            }

            id = R.id.apiKeyShortValue;
            TextView apiKeyShortValue = ViewBindings.findChildViewById(rootView, id);
            if (apiKeyShortValue == null) {
                break missingId;
            }

            id = R.id.apiKeyStatusTitle;
            TextView apiKeyStatusTitle = ViewBindings.findChildViewById(rootView, id);
            if (apiKeyStatusTitle == null) {
                break missingId;
            }

            id = R.id.apiKeyTitle;
            TextView apiKeyTitle = ViewBindings.findChildViewById(rootView, id);
            if (apiKeyTitle == null) {
                break missingId;
            }

            id = R.id.cardContainer;
            CardView cardContainer = ViewBindings.findChildViewById(rootView, id);
            if (cardContainer == null) {
                break missingId;
            }

            id = R.id.configButton;
            TextView configButton = ViewBindings.findChildViewById(rootView, id);
            if (configButton == null) {
                break missingId;
            }

            id = R.id.configHeaderSeparator;
            // Because the variable is a plain View, any view class found under this id passes.
            // Only a null result stops bind here.
            View configHeaderSeparator = ViewBindings.findChildViewById(rootView, id);
            if (configHeaderSeparator == null) {
                break missingId;
            }

            id = R.id.configValueContainer;
            RelativeLayout configValueContainer = ViewBindings.findChildViewById(rootView, id);
            if (configValueContainer == null) {
                break missingId;
            }

            id = R.id.configureUserButton;
            ImageView configureUserButton = ViewBindings.findChildViewById(rootView, id);
            if (configureUserButton == null) {
                break missingId;
            }

            // No lookup or null check is needed, since the container is the root itself. A
            // RelativeLayout is required: a root of another ViewGroup type that passed the nine
            // earlier lookups fails with ClassCastException here, outside the missing-id path.
            RelativeLayout containerView = (RelativeLayout) rootView;

            id = R.id.enabledContainerView;
            LinearLayout enabledContainerView = ViewBindings.findChildViewById(rootView, id);
            if (enabledContainerView == null) {
                break missingId;
            }

            id = R.id.enabledSeparator;
            View enabledSeparator = ViewBindings.findChildViewById(rootView, id);
            if (enabledSeparator == null) {
                break missingId;
            }

            id = R.id.extraInfoButton;
            ImageView extraInfoButton = ViewBindings.findChildViewById(rootView, id);
            if (extraInfoButton == null) {
                break missingId;
            }

            id = R.id.futuresStatusImage;
            // The spot and futures status images are checked separately, and each must exist under
            // the root for bind to continue.
            ImageView futuresStatusImage = ViewBindings.findChildViewById(rootView, id);
            if (futuresStatusImage == null) {
                break missingId;
            }

            id = R.id.futuresTitle;
            TextView futuresTitle = ViewBindings.findChildViewById(rootView, id);
            if (futuresTitle == null) {
                break missingId;
            }

            id = R.id.indicatorsContainer;
            RelativeLayout indicatorsContainer = ViewBindings.findChildViewById(rootView, id);
            if (indicatorsContainer == null) {
                break missingId;
            }

            id = R.id.isPausedLabel;
            TextView isPausedLabel = ViewBindings.findChildViewById(rootView, id);
            if (isPausedLabel == null) {
                break missingId;
            }

            id = R.id.lastCheckedTitle;
            TextView lastCheckedTitle = ViewBindings.findChildViewById(rootView, id);
            if (lastCheckedTitle == null) {
                break missingId;
            }

            id = R.id.lastCheckedValue;
            TextView lastCheckedValue = ViewBindings.findChildViewById(rootView, id);
            if (lastCheckedValue == null) {
                break missingId;
            }

            id = R.id.lastCheckedView;
            LinearLayout lastCheckedView = ViewBindings.findChildViewById(rootView, id);
            if (lastCheckedView == null) {
                break missingId;
            }

            id = R.id.nProfitContainer;
            LinearLayout nProfitContainer = ViewBindings.findChildViewById(rootView, id);
            if (nProfitContainer == null) {
                break missingId;
            }

            id = R.id.nProfitTitle;
            TextView nProfitTitle = ViewBindings.findChildViewById(rootView, id);
            if (nProfitTitle == null) {
                break missingId;
            }

            id = R.id.nProfitValue;
            TextView nProfitValue = ViewBindings.findChildViewById(rootView, id);
            if (nProfitValue == null) {
                break missingId;
            }

            id = R.id.nROEContainer;
            LinearLayout nROEContainer = ViewBindings.findChildViewById(rootView, id);
            if (nROEContainer == null) {
                break missingId;
            }

            id = R.id.nROETitle;
            TextView nROETitle = ViewBindings.findChildViewById(rootView, id);
            if (nROETitle == null) {
                break missingId;
            }

            id = R.id.nROEValue;
            TextView nROEValue = ViewBindings.findChildViewById(rootView, id);
            if (nROEValue == null) {
                break missingId;
            }

            // Ids are checked in character-code order of their names, with uppercase before
            // lowercase. That is why nROEValue comes before noUserConfigContainer: R sorts before
            // o. When several views are missing, the one reported is the first in this order, not
            // the first in the layout.
            id = R.id.noUserConfigContainer;
            RelativeLayout noUserConfigContainer = ViewBindings.findChildViewById(rootView, id);
            if (noUserConfigContainer == null) {
                break missingId;
            }

            id = R.id.noUserConfigEmptyText;
            TextView noUserConfigEmptyText = ViewBindings.findChildViewById(rootView, id);
            if (noUserConfigEmptyText == null) {
                break missingId;
            }

            id = R.id.numPositionsContainer;
            LinearLayout numPositionsContainer = ViewBindings.findChildViewById(rootView, id);
            if (numPositionsContainer == null) {
                break missingId;
            }

            id = R.id.numPositionsTitle;
            TextView numPositionsTitle = ViewBindings.findChildViewById(rootView, id);
            if (numPositionsTitle == null) {
                break missingId;
            }

            id = R.id.numPositionsValue;
            TextView numPositionsValue = ViewBindings.findChildViewById(rootView, id);
            if (numPositionsValue == null) {
                break missingId;
            }

            id = R.id.openProfitContainer;
            LinearLayout openProfitContainer = ViewBindings.findChildViewById(rootView, id);
            if (openProfitContainer == null) {
                break missingId;
            }

            id = R.id.openProfitTitle;
            TextView openProfitTitle = ViewBindings.findChildViewById(rootView, id);
            if (openProfitTitle == null) {
                break missingId;
            }

            id = R.id.openProfitValue;
            TextView openProfitValue = ViewBindings.findChildViewById(rootView, id);
            if (openProfitValue == null) {
                break missingId;
            }

            id = R.id.seeClosedPositionsButton;
            // Requires a RelativeLayout under this id. Finding a view is not enough if its class
            // differs.
            RelativeLayout seeClosedPositionsButton = ViewBindings.findChildViewById(rootView, id);
            if (seeClosedPositionsButton == null) {
                break missingId;
            }

            id = R.id.seeClosedPositionsLabel;
            TextView seeClosedPositionsLabel = ViewBindings.findChildViewById(rootView, id);
            if (seeClosedPositionsLabel == null) {
                break missingId;
            }

            id = R.id.seeOpenPositionsButton;
            RelativeLayout seeOpenPositionsButton = ViewBindings.findChildViewById(rootView, id);
            if (seeOpenPositionsButton == null) {
                break missingId;
            }

            id = R.id.seeOpenPositionsLabel;
            TextView seeOpenPositionsLabel = ViewBindings.findChildViewById(rootView, id);
            if (seeOpenPositionsLabel == null) {
                break missingId;
            }

            id = R.id.spotStatusImage;
            ImageView spotStatusImage = ViewBindings.findChildViewById(rootView, id);
            if (spotStatusImage == null) {
                break missingId;
            }

            id = R.id.spotTitle;
            TextView spotTitle = ViewBindings.findChildViewById(rootView, id);
            if (spotTitle == null) {
                break missingId;
            }

            id = R.id.tradingModeDisabledLabel;
            TextView tradingModeDisabledLabel = ViewBindings.findChildViewById(rootView, id);
            if (tradingModeDisabledLabel == null) {
                break missingId;
            }

            id = R.id.tradingModeFuturesLabel;
            TextView tradingModeFuturesLabel = ViewBindings.findChildViewById(rootView, id);
            if (tradingModeFuturesLabel == null) {
                break missingId;
            }

            id = R.id.tradingModeSeparator;
            // Must resolve to a TextView even though the other two separators accept any View.
            TextView tradingModeSeparator = ViewBindings.findChildViewById(rootView, id);
            if (tradingModeSeparator == null) {
                break missingId;
            }

            id = R.id.tradingModeSpotLabel;
            TextView tradingModeSpotLabel = ViewBindings.findChildViewById(rootView, id);
            if (tradingModeSpotLabel == null) {
                break missingId;
            }

            id = R.id.userAccountImage;
            ImageView userAccountImage = ViewBindings.findChildViewById(rootView, id);
            if (userAccountImage == null) {
                break missingId;
            }

            id = R.id.userApiContainer;
            RelativeLayout userApiContainer = ViewBindings.findChildViewById(rootView, id);
            if (userApiContainer == null) {
                break missingId;
            }

            id = R.id.userApiHeader;
            LinearLayout userApiHeader = ViewBindings.findChildViewById(rootView, id);
            if (userApiHeader == null) {
                break missingId;
            }

            id = R.id.userApiStatus;
            LinearLayout userApiStatus = ViewBindings.findChildViewById(rootView, id);
            if (userApiStatus == null) {
                break missingId;
            }

            id = R.id.userConfigHeaderView;
            RelativeLayout userConfigHeaderView = ViewBindings.findChildViewById(rootView, id);
            if (userConfigHeaderView == null) {
                break missingId;
            }

            id = R.id.userConfigValueContainerView;
            LinearLayout userConfigValueContainerView = ViewBindings.findChildViewById(rootView, id);
            if (userConfigValueContainerView == null) {
                break missingId;
            }

            id = R.id.userConfigView;
            LinearLayout userConfigView = ViewBindings.findChildViewById(rootView, id);
            if (userConfigView == null) {
                break missingId;
            }

            id = R.id.winRateContainer;
            LinearLayout winRateContainer = ViewBindings.findChildViewById(rootView, id);
            if (winRateContainer == null) {
                break missingId;
            }

            id = R.id.winRateTitle;
            TextView winRateTitle = ViewBindings.findChildViewById(rootView, id);
            if (winRateTitle == null) {
                break missingId;
            }

            id = R.id.winRateValue;
            // Once this last lookup succeeds, every required view has been found and control falls
            // through to the constructor call.
            TextView winRateValue = ViewBindings.findChildViewById(rootView, id);
            if (winRateValue == null) {
                break missingId;
            }

            // rootView is cast again here for the private field. The same cast already succeeded
            // for containerView, so it cannot fail at this point.
            return new CtUserInfoRowBinding((RelativeLayout) rootView, alias, apiKeyShortValue,
                    apiKeyStatusTitle, apiKeyTitle, cardContainer, configButton,
                    configHeaderSeparator, configValueContainer, configureUserButton, containerView,
                    enabledContainerView, enabledSeparator, extraInfoButton, futuresStatusImage,
                    futuresTitle, indicatorsContainer, isPausedLabel, lastCheckedTitle,
                    lastCheckedValue, lastCheckedView, nProfitContainer, nProfitTitle, nProfitValue,
                    nROEContainer, nROETitle, nROEValue, noUserConfigContainer, noUserConfigEmptyText,
                    numPositionsContainer, numPositionsTitle, numPositionsValue, openProfitContainer,
                    openProfitTitle, openProfitValue, seeClosedPositionsButton, seeClosedPositionsLabel,
                    seeOpenPositionsButton, seeOpenPositionsLabel, spotStatusImage, spotTitle,
                    tradingModeDisabledLabel, tradingModeFuturesLabel, tradingModeSeparator,
                    tradingModeSpotLabel, userAccountImage, userApiContainer, userApiHeader,
                    userApiStatus, userConfigHeaderView, userConfigValueContainerView, userConfigView,
                    winRateContainer, winRateTitle, winRateValue);
        }
        // Reached only by a break out of the block. getResourceName turns the numeric id back into
        // its full package:type/entry name, so a missing alias gives a message ending in id/alias.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as NullPointerException even though nothing was dereferenced, so a caller that
        // wants to handle a missing view must catch that type. The message comes from
        // concatenating the fixed prefix with the resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
