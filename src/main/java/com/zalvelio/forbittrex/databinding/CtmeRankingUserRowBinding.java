/*
 * Binds the widgets of the ctme_ranking_user_row layout to typed, final fields, so callers reach
 * each part of the row without their own findViewById calls. Both inflate overloads build the view
 * tree from R.layout.ctme_ranking_user_row and pass it to bind, which is also the entry point when
 * a view tree already exists. bind looks up each required child by id in a fixed order, stops at
 * the first one that is absent and throws with that id's resource name, so a binding is only
 * constructed when every lookup succeeded. The resulting object holds no state beyond those
 * references, and getRoot returns the top-level RelativeLayout that contains them.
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
 * Instances come only from bind, since the constructor is private; every field is final, so the
 * references fixed at bind time stay the same for the life of the binding even if the view tree is
 * later rebuilt or changed.
 */
public final class CtmeRankingUserRowBinding implements ViewBinding {
    /**
     * Top-level view of the row; bind casts the view it receives to RelativeLayout, so the
     * layout's root must be a RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView alias;

    @NonNull
    public final CardView cardContainer;

    @NonNull
    public final TextView configButton;

    @NonNull
    public final View configHeaderSeparator;

    @NonNull
    public final RelativeLayout configValueContainer;

    /**
     * Holds the same object as rootView: bind passes the root, cast to RelativeLayout, for both
     * parameters instead of finding this view by id.
     */
    @NonNull
    public final RelativeLayout containerView;

    @NonNull
    public final TextView copyUserButton;

    @NonNull
    public final LinearLayout enabledContainerView;

    /**
     * Typed as plain View like configHeaderSeparator, so bind accepts any widget class under this
     * id.
     */
    @NonNull
    public final View enabledSeparator;

    @NonNull
    public final ImageView extraInfoButton;

    @NonNull
    public final RelativeLayout indicatorsContainer;

    /**
     * k5LabelContainer2, k5LabelSeparator, k5LabelValue and k5LabelValue2 are filled from ids of
     * the same names, and bind requires all four, so removing any of them from the layout makes
     * bind throw.
     */
    @NonNull
    public final LinearLayout k5LabelContainer2;

    @NonNull
    public final TextView k5LabelSeparator;

    @NonNull
    public final TextView k5LabelValue;

    @NonNull
    public final TextView k5LabelValue2;

    @NonNull
    public final ImageView masterAccountImage;

    /**
     * nProfit, nROE, numPositions, openProfit and winRate each come as a container, title and
     * value found by matching ids; bind requires all three views of each group.
     */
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

    /**
     * Required by bind like every other field, even though the row may show this view or its
     * siblings at different times.
     */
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

    @NonNull
    public final TextView premiumMasterView;

    @NonNull
    public final TextView rankingIndex;

    @NonNull
    public final RelativeLayout seeOrdersButton;

    @NonNull
    public final TextView seeOrdersLabel;

    @NonNull
    public final RelativeLayout seePositionsButton;

    @NonNull
    public final TextView seePositionsLabel;

    @NonNull
    public final ImageView userAccountImage;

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

    @NonNull
    public final TextView winRateValue;

    /**
     * Only stores the references it is given, with no checks of its own; bind has already ensured
     * none is null. The parameter order must match the argument order in bind, and because many
     * parameters share a type, swapping two TextViews there would still compile and silently bind
     * the wrong widgets.
     */
    private CtmeRankingUserRowBinding(@NonNull RelativeLayout rootView, @NonNull TextView alias,
            @NonNull CardView cardContainer, @NonNull TextView configButton,
            @NonNull View configHeaderSeparator, @NonNull RelativeLayout configValueContainer,
            @NonNull RelativeLayout containerView, @NonNull TextView copyUserButton,
            @NonNull LinearLayout enabledContainerView, @NonNull View enabledSeparator,
            @NonNull ImageView extraInfoButton, @NonNull RelativeLayout indicatorsContainer,
            @NonNull LinearLayout k5LabelContainer2, @NonNull TextView k5LabelSeparator,
            @NonNull TextView k5LabelValue, @NonNull TextView k5LabelValue2,
            @NonNull ImageView masterAccountImage, @NonNull LinearLayout nProfitContainer,
            @NonNull TextView nProfitTitle, @NonNull TextView nProfitValue,
            @NonNull LinearLayout nROEContainer, @NonNull TextView nROETitle,
            @NonNull TextView nROEValue, @NonNull RelativeLayout noUserConfigContainer,
            @NonNull TextView noUserConfigEmptyText, @NonNull LinearLayout numPositionsContainer,
            @NonNull TextView numPositionsTitle, @NonNull TextView numPositionsValue,
            @NonNull LinearLayout openProfitContainer, @NonNull TextView openProfitTitle,
            @NonNull TextView openProfitValue, @NonNull TextView premiumMasterView,
            @NonNull TextView rankingIndex, @NonNull RelativeLayout seeOrdersButton,
            @NonNull TextView seeOrdersLabel, @NonNull RelativeLayout seePositionsButton,
            @NonNull TextView seePositionsLabel, @NonNull ImageView userAccountImage,
            @NonNull RelativeLayout userConfigHeaderView,
            @NonNull LinearLayout userConfigValueContainerView, @NonNull LinearLayout userConfigView,
            @NonNull LinearLayout winRateContainer, @NonNull TextView winRateTitle,
            @NonNull TextView winRateValue) {
        this.rootView = rootView;
        this.alias = alias;
        this.cardContainer = cardContainer;
        this.configButton = configButton;
        this.configHeaderSeparator = configHeaderSeparator;
        this.configValueContainer = configValueContainer;
        // Receives the same instance as rootView, as passed by bind.
        this.containerView = containerView;
        this.copyUserButton = copyUserButton;
        this.enabledContainerView = enabledContainerView;
        this.enabledSeparator = enabledSeparator;
        this.extraInfoButton = extraInfoButton;
        this.indicatorsContainer = indicatorsContainer;
        this.k5LabelContainer2 = k5LabelContainer2;
        this.k5LabelSeparator = k5LabelSeparator;
        this.k5LabelValue = k5LabelValue;
        this.k5LabelValue2 = k5LabelValue2;
        this.masterAccountImage = masterAccountImage;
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
        this.premiumMasterView = premiumMasterView;
        this.rankingIndex = rankingIndex;
        this.seeOrdersButton = seeOrdersButton;
        this.seeOrdersLabel = seeOrdersLabel;
        this.seePositionsButton = seePositionsButton;
        this.seePositionsLabel = seePositionsLabel;
        this.userAccountImage = userAccountImage;
        this.userConfigHeaderView = userConfigHeaderView;
        this.userConfigValueContainerView = userConfigValueContainerView;
        this.userConfigView = userConfigView;
        this.winRateContainer = winRateContainer;
        this.winRateTitle = winRateTitle;
        this.winRateValue = winRateValue;
    }

    /**
     * Satisfies ViewBinding with the narrower RelativeLayout return type, so callers can use
     * RelativeLayout methods on the root without a cast.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Same as passing a null parent and no attachment: with no parent, the inflater does not turn
     * the layout root's layout attributes into LayoutParams, and the caller must add the returned
     * root to a hierarchy itself.
     */
    @NonNull
    public static CtmeRankingUserRowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because it is dereferenced to add the
     * root.
     */
    @NonNull
    public static CtmeRankingUserRowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToParent false so the call returns the layout's own root
        // rather than the parent; passing parent still lets the inflater build LayoutParams for
        // the root from it. Attaching is done by hand below.
        View root = inflater.inflate(R.layout.ctme_ranking_user_row, parent, false);
        if (attachToParent) {
            // addView keeps the LayoutParams made during inflation, so the root's sizes from the
            // layout apply inside parent.
            parent.addView(root);
        }
        // Binding runs after attaching, so if bind throws for a missing id, the root has already
        // been added to parent.
        return bind(root);
    }

    /**
     * Accepts any view, but it must be a RelativeLayout containing every listed id; otherwise it
     * throws NullPointerException for the first missing id, or ClassCastException at the cast if
     * all ids are found but the root is not a RelativeLayout.
     */
    @NonNull
    public static CtmeRankingUserRowBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // Labeled block: each failed lookup breaks out to the error path after it, while full
        // success returns from inside it, so the code after the block runs only on failure.
        missingId: {
            // Lookups run in the order written, so when several ids are missing the error names
            // only the first; alias is checked first.
            id = R.id.alias;
            TextView alias = ViewBindings.findChildViewById(rootView, id);
            if (alias == null) {
                break missingId;
            }

            // The declared type on the left fixes the cast of findChildViewById's generic result;
            // if the view with this id is of another class, a ClassCastException is thrown here
            // instead of the missing-view error.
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
            // Declared as plain View, so any widget class with this id passes.
            View configHeaderSeparator = ViewBindings.findChildViewById(rootView, id);
            if (configHeaderSeparator == null) {
                break missingId;
            }

            id = R.id.configValueContainer;
            RelativeLayout configValueContainer = ViewBindings.findChildViewById(rootView, id);
            if (configValueContainer == null) {
                break missingId;
            }

            id = R.id.copyUserButton;
            TextView copyUserButton = ViewBindings.findChildViewById(rootView, id);
            if (copyUserButton == null) {
                break missingId;
            }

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

            id = R.id.indicatorsContainer;
            RelativeLayout indicatorsContainer = ViewBindings.findChildViewById(rootView, id);
            if (indicatorsContainer == null) {
                break missingId;
            }

            // The four k5 lookups run back to back; a missing k5LabelContainer2 stops bind before
            // the separator and value views are checked.
            id = R.id.k5LabelContainer2;
            LinearLayout k5LabelContainer2 = ViewBindings.findChildViewById(rootView, id);
            if (k5LabelContainer2 == null) {
                break missingId;
            }

            id = R.id.k5LabelSeparator;
            TextView k5LabelSeparator = ViewBindings.findChildViewById(rootView, id);
            if (k5LabelSeparator == null) {
                break missingId;
            }

            id = R.id.k5LabelValue;
            TextView k5LabelValue = ViewBindings.findChildViewById(rootView, id);
            if (k5LabelValue == null) {
                break missingId;
            }

            id = R.id.k5LabelValue2;
            TextView k5LabelValue2 = ViewBindings.findChildViewById(rootView, id);
            if (k5LabelValue2 == null) {
                break missingId;
            }

            id = R.id.masterAccountImage;
            ImageView masterAccountImage = ViewBindings.findChildViewById(rootView, id);
            if (masterAccountImage == null) {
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

            // From here on, each failure still discards every view found so far, since the locals
            // only reach the constructor when all lookups pass.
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

            // Each container, title and value group is checked container first, so a layout
            // missing the whole group reports the container's id.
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

            id = R.id.premiumMasterView;
            TextView premiumMasterView = ViewBindings.findChildViewById(rootView, id);
            if (premiumMasterView == null) {
                break missingId;
            }

            // rankingIndex is required like the rest, so a layout variant without it cannot be
            // bound by this class.
            id = R.id.rankingIndex;
            TextView rankingIndex = ViewBindings.findChildViewById(rootView, id);
            if (rankingIndex == null) {
                break missingId;
            }

            id = R.id.seeOrdersButton;
            RelativeLayout seeOrdersButton = ViewBindings.findChildViewById(rootView, id);
            if (seeOrdersButton == null) {
                break missingId;
            }

            id = R.id.seeOrdersLabel;
            TextView seeOrdersLabel = ViewBindings.findChildViewById(rootView, id);
            if (seeOrdersLabel == null) {
                break missingId;
            }

            id = R.id.seePositionsButton;
            RelativeLayout seePositionsButton = ViewBindings.findChildViewById(rootView, id);
            if (seePositionsButton == null) {
                break missingId;
            }

            id = R.id.seePositionsLabel;
            TextView seePositionsLabel = ViewBindings.findChildViewById(rootView, id);
            if (seePositionsLabel == null) {
                break missingId;
            }

            // Declared as ImageView, so a different view class under this id fails at the cast,
            // not with the missing-view message.
            id = R.id.userAccountImage;
            ImageView userAccountImage = ViewBindings.findChildViewById(rootView, id);
            if (userAccountImage == null) {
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

            // Last required id; once it passes, none of the locals handed to the constructor is
            // null.
            id = R.id.winRateValue;
            TextView winRateValue = ViewBindings.findChildViewById(rootView, id);
            if (winRateValue == null) {
                break missingId;
            }

            // containerView is not looked up; the root itself fills both the first and the seventh
            // argument. The RelativeLayout casts run only here, after every lookup has passed.
            return new CtmeRankingUserRowBinding((RelativeLayout) rootView, alias, cardContainer,
                    configButton, configHeaderSeparator, configValueContainer,
                    (RelativeLayout) rootView, copyUserButton, enabledContainerView,
                    enabledSeparator, extraInfoButton, indicatorsContainer, k5LabelContainer2,
                    k5LabelSeparator, k5LabelValue, k5LabelValue2, masterAccountImage,
                    nProfitContainer, nProfitTitle, nProfitValue, nROEContainer, nROETitle,
                    nROEValue, noUserConfigContainer, noUserConfigEmptyText, numPositionsContainer,
                    numPositionsTitle, numPositionsValue, openProfitContainer, openProfitTitle,
                    openProfitValue, premiumMasterView, rankingIndex, seeOrdersButton,
                    seeOrdersLabel, seePositionsButton, seePositionsLabel, userAccountImage,
                    userConfigHeaderView, userConfigValueContainerView, userConfigView,
                    winRateContainer, winRateTitle, winRateValue);
        }
        // Reached only through a break, so id holds the one whose lookup returned null;
        // getResourceName turns it into a package:type/entry name. For example, if alias and
        // cardContainer are found but configButton is absent, id equals R.id.configButton and the
        // message ends with that resource's name.
        String missingId = rootView.getResources().getResourceName(id);
        // The absent view is reported as a NullPointerException instead of returning null, so
        // callers never receive a partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
