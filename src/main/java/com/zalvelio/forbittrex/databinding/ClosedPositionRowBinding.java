/*
 * Binds the views of the closed_position_row layout to typed fields, so callers can reach each
 * child without their own lookups. Callers either inflate the layout through one of the two
 * inflate methods, which both end in bind, or pass bind a view that is already inflated. bind
 * looks up each required child id in a fixed order inside a labeled block. On the first id that is
 * not found, it leaves the block and throws with that id's resource name. Only after every lookup
 * succeeds does it call the private constructor, which stores the references in final fields, so a
 * built instance holds no null view and never searches the tree again.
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
 * Instances come only from inflate or bind, because the constructor is private. Each field is set
 * once and keeps pointing at the same view object for the life of the binding, even if that view's
 * content is later changed.
 */
public final class ClosedPositionRowBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot. bind casts the incoming view to RelativeLayout, so
     * a root of any other type fails there with a ClassCastException before any binding exists.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Filled from the lookup of R.id.avgBuyPrice in bind, like every public field below, each from
     * the id of the same name.
     */
    @NonNull
    public final TextView avgBuyPrice;

    @NonNull
    public final TextView avgSellPrice;

    @NonNull
    public final RelativeLayout bottomView;

    @NonNull
    public final TextView bsPricesSeparator;

    @NonNull
    public final TextView bsSeparator;

    @NonNull
    public final TextView buyLabel;

    @NonNull
    public final LinearLayout containerView;

    @NonNull
    public final ImageView currencyIcon;

    @NonNull
    public final TextView filledLabel;

    @NonNull
    public final TextView filledValue;

    @NonNull
    public final TextView finishedDateValue;

    @NonNull
    public final RelativeLayout headerView;

    @NonNull
    public final TextView marketTitle;

    @NonNull
    public final TextView maxPositionAmountCurrency;

    @NonNull
    public final TextView maxPositionAmountValue;

    @NonNull
    public final ImageView optionsButton;

    @NonNull
    public final LinearLayout orderAverageContainer;

    @NonNull
    public final TextView orderAverageLabel;

    @NonNull
    public final LinearLayout ordersInfoContainer;

    @NonNull
    public final TextView positionAt;

    /**
     * This is the only field typed as a plain View rather than a TextView, ImageView or layout
     * class. bind therefore passes it to the constructor without a cast.
     */
    @NonNull
    public final View positionSeparator;

    @NonNull
    public final LinearLayout positionValueContainer;

    @NonNull
    public final RelativeLayout positionView;

    @NonNull
    public final LinearLayout positionVolumeContainer;

    @NonNull
    public final RelativeLayout selectMarketView;

    @NonNull
    public final TextView sellLabel;

    @NonNull
    public final LinearLayout sessionProfitContainer;

    @NonNull
    public final TextView sessionProfitCurrency;

    @NonNull
    public final TextView sessionProfitFiatCurrency;

    @NonNull
    public final TextView sessionProfitFiatValue;

    @NonNull
    public final LinearLayout sessionProfitFiatValueContainer;

    @NonNull
    public final TextView sessionProfitLabel;

    @NonNull
    public final TextView sessionProfitValue;

    @NonNull
    public final LinearLayout sessionProfitView;

    @NonNull
    public final LinearLayout startDateContainer;

    @NonNull
    public final TextView startDateTitle;

    @NonNull
    public final TextView startDateValue;

    @NonNull
    public final LinearLayout topRightContainer;

    @NonNull
    public final TextView tradedVolumeCurrency;

    @NonNull
    public final TextView tradedVolumeLabel;

    @NonNull
    public final TextView tradedVolumeValue;

    @NonNull
    public final TextView tradingMarketTitle;

    @NonNull
    public final TextView tradingMode;

    @NonNull
    public final LinearLayout updateDateContainer;

    @NonNull
    public final TextView updateDateTitle;

    private ClosedPositionRowBinding(@NonNull RelativeLayout rootView, @NonNull TextView avgBuyPrice,
            @NonNull TextView avgSellPrice, @NonNull RelativeLayout bottomView,
            @NonNull TextView bsPricesSeparator, @NonNull TextView bsSeparator,
            @NonNull TextView buyLabel, @NonNull LinearLayout containerView,
            @NonNull ImageView currencyIcon, @NonNull TextView filledLabel,
            @NonNull TextView filledValue, @NonNull TextView finishedDateValue,
            @NonNull RelativeLayout headerView, @NonNull TextView marketTitle,
            @NonNull TextView maxPositionAmountCurrency, @NonNull TextView maxPositionAmountValue,
            @NonNull ImageView optionsButton, @NonNull LinearLayout orderAverageContainer,
            @NonNull TextView orderAverageLabel, @NonNull LinearLayout ordersInfoContainer,
            @NonNull TextView positionAt, @NonNull View positionSeparator,
            @NonNull LinearLayout positionValueContainer, @NonNull RelativeLayout positionView,
            @NonNull LinearLayout positionVolumeContainer, @NonNull RelativeLayout selectMarketView,
            @NonNull TextView sellLabel, @NonNull LinearLayout sessionProfitContainer,
            @NonNull TextView sessionProfitCurrency, @NonNull TextView sessionProfitFiatCurrency,
            @NonNull TextView sessionProfitFiatValue,
            @NonNull LinearLayout sessionProfitFiatValueContainer,
            @NonNull TextView sessionProfitLabel, @NonNull TextView sessionProfitValue,
            @NonNull LinearLayout sessionProfitView, @NonNull LinearLayout startDateContainer,
            @NonNull TextView startDateTitle, @NonNull TextView startDateValue,
            @NonNull LinearLayout topRightContainer, @NonNull TextView tradedVolumeCurrency,
            @NonNull TextView tradedVolumeLabel, @NonNull TextView tradedVolumeValue,
            @NonNull TextView tradingMarketTitle, @NonNull TextView tradingMode,
            @NonNull LinearLayout updateDateContainer, @NonNull TextView updateDateTitle) {
        // Parameters are assigned strictly by position. Many of them share the type TextView, so
        // swapping two arguments in bind's constructor call would still compile but would bind the
        // wrong views to these fields.
        this.rootView = rootView;
        this.avgBuyPrice = avgBuyPrice;
        this.avgSellPrice = avgSellPrice;
        this.bottomView = bottomView;
        this.bsPricesSeparator = bsPricesSeparator;
        this.bsSeparator = bsSeparator;
        this.buyLabel = buyLabel;
        this.containerView = containerView;
        this.currencyIcon = currencyIcon;
        this.filledLabel = filledLabel;
        this.filledValue = filledValue;
        this.finishedDateValue = finishedDateValue;
        this.headerView = headerView;
        this.marketTitle = marketTitle;
        this.maxPositionAmountCurrency = maxPositionAmountCurrency;
        this.maxPositionAmountValue = maxPositionAmountValue;
        this.optionsButton = optionsButton;
        this.orderAverageContainer = orderAverageContainer;
        this.orderAverageLabel = orderAverageLabel;
        this.ordersInfoContainer = ordersInfoContainer;
        this.positionAt = positionAt;
        this.positionSeparator = positionSeparator;
        this.positionValueContainer = positionValueContainer;
        this.positionView = positionView;
        this.positionVolumeContainer = positionVolumeContainer;
        this.selectMarketView = selectMarketView;
        this.sellLabel = sellLabel;
        this.sessionProfitContainer = sessionProfitContainer;
        this.sessionProfitCurrency = sessionProfitCurrency;
        this.sessionProfitFiatCurrency = sessionProfitFiatCurrency;
        this.sessionProfitFiatValue = sessionProfitFiatValue;
        this.sessionProfitFiatValueContainer = sessionProfitFiatValueContainer;
        this.sessionProfitLabel = sessionProfitLabel;
        this.sessionProfitValue = sessionProfitValue;
        this.sessionProfitView = sessionProfitView;
        this.startDateContainer = startDateContainer;
        this.startDateTitle = startDateTitle;
        this.startDateValue = startDateValue;
        this.topRightContainer = topRightContainer;
        this.tradedVolumeCurrency = tradedVolumeCurrency;
        this.tradedVolumeLabel = tradedVolumeLabel;
        this.tradedVolumeValue = tradedVolumeValue;
        this.tradingMarketTitle = tradingMarketTitle;
        this.tradingMode = tradingMode;
        this.updateDateContainer = updateDateContainer;
        this.updateDateTitle = updateDateTitle;
    }

    /**
     * Satisfies the ViewBinding contract, narrowed to RelativeLayout so callers get the concrete
     * root type without a cast.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Convenience form for when no parent is known yet. It forwards a null parent and false, so
     * the root is never attached here.
     */
    @NonNull
    public static ClosedPositionRowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Both inflate forms end in bind, so the same missing-view check applies to freshly inflated
     * rows.
     */
    @NonNull
    public static ClosedPositionRowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation always passes false for attaching, even when attachToParent is true. Passing
        // the parent still lets LayoutInflater build the root's layout params from that parent's
        // type, while the attach decision is made by the next step instead.
        View root = inflater.inflate(R.layout.closed_position_row, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly. With the one-argument inflate this branch is never taken, because the flag is
        // false.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attaching. If a required child is missing, the exception is thrown
        // after the root has already been added to parent.
        return bind(root);
    }

    /**
     * Does no inflation. It only searches the given tree, so it also works on a row view that was
     * inflated earlier and is being reused, as long as that view carries the same ids.
     */
    @NonNull
    public static ClosedPositionRowBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that its value survives a break. It always holds
        // the id of the lookup that was tried last, which is the one that failed whenever control
        // leaves the block early.
        int id;
        // Any failed lookup ends with a break out of this block. The only normal exit inside it is
        // the return at the end, so falling out of the block always means a required view was
        // missing.
        missingId: {
            id = R.id.avgBuyPrice;
            // findChildViewById is generic, and its return type is inferred from the variable it
            // is assigned to. A view found under this id but of another class would fail here with
            // a ClassCastException rather than being reported as missing.
            TextView avgBuyPrice = ViewBindings.findChildViewById(rootView, id);
            if (avgBuyPrice == null) {
                break missingId;
            }

            // Worked case: if the layout has avgBuyPrice but lacks avgSellPrice, id is set to
            // R.id.avgSellPrice and the lookup returns null. The break skips all later lookups,
            // and the message names only avgSellPrice, even if later ids are missing too.
            id = R.id.avgSellPrice;
            TextView avgSellPrice = ViewBindings.findChildViewById(rootView, id);
            if (avgSellPrice == null) {
                break missingId;
            }

            id = R.id.bottomView;
            RelativeLayout bottomView = ViewBindings.findChildViewById(rootView, id);
            if (bottomView == null) {
                break missingId;
            }

            id = R.id.bsPricesSeparator;
            TextView bsPricesSeparator = ViewBindings.findChildViewById(rootView, id);
            if (bsPricesSeparator == null) {
                break missingId;
            }

            id = R.id.bsSeparator;
            TextView bsSeparator = ViewBindings.findChildViewById(rootView, id);
            if (bsSeparator == null) {
                break missingId;
            }

            id = R.id.buyLabel;
            TextView buyLabel = ViewBindings.findChildViewById(rootView, id);
            if (buyLabel == null) {
                break missingId;
            }

            id = R.id.containerView;
            LinearLayout containerView = ViewBindings.findChildViewById(rootView, id);
            if (containerView == null) {
                break missingId;
            }

            id = R.id.currencyIcon;
            // ImageView lookups follow the same pattern. Only the inferred type differs, so the
            // same class-mismatch rule applies.
            ImageView currencyIcon = ViewBindings.findChildViewById(rootView, id);
            if (currencyIcon == null) {
                break missingId;
            }

            id = R.id.filledLabel;
            TextView filledLabel = ViewBindings.findChildViewById(rootView, id);
            if (filledLabel == null) {
                break missingId;
            }

            id = R.id.filledValue;
            TextView filledValue = ViewBindings.findChildViewById(rootView, id);
            if (filledValue == null) {
                break missingId;
            }

            id = R.id.finishedDateValue;
            TextView finishedDateValue = ViewBindings.findChildViewById(rootView, id);
            if (finishedDateValue == null) {
                break missingId;
            }

            id = R.id.headerView;
            RelativeLayout headerView = ViewBindings.findChildViewById(rootView, id);
            if (headerView == null) {
                break missingId;
            }

            id = R.id.marketTitle;
            TextView marketTitle = ViewBindings.findChildViewById(rootView, id);
            if (marketTitle == null) {
                break missingId;
            }

            id = R.id.maxPositionAmountCurrency;
            TextView maxPositionAmountCurrency = ViewBindings.findChildViewById(rootView, id);
            if (maxPositionAmountCurrency == null) {
                break missingId;
            }

            id = R.id.maxPositionAmountValue;
            TextView maxPositionAmountValue = ViewBindings.findChildViewById(rootView, id);
            if (maxPositionAmountValue == null) {
                break missingId;
            }

            id = R.id.optionsButton;
            ImageView optionsButton = ViewBindings.findChildViewById(rootView, id);
            if (optionsButton == null) {
                break missingId;
            }

            id = R.id.orderAverageContainer;
            LinearLayout orderAverageContainer = ViewBindings.findChildViewById(rootView, id);
            if (orderAverageContainer == null) {
                break missingId;
            }

            id = R.id.orderAverageLabel;
            TextView orderAverageLabel = ViewBindings.findChildViewById(rootView, id);
            if (orderAverageLabel == null) {
                break missingId;
            }

            id = R.id.ordersInfoContainer;
            LinearLayout ordersInfoContainer = ViewBindings.findChildViewById(rootView, id);
            if (ordersInfoContainer == null) {
                break missingId;
            }

            id = R.id.positionAt;
            TextView positionAt = ViewBindings.findChildViewById(rootView, id);
            if (positionAt == null) {
                break missingId;
            }

            id = R.id.positionSeparator;
            // Assigned to a plain View, so any view class found under this id is accepted. Only
            // its absence can stop the bind.
            View positionSeparator = ViewBindings.findChildViewById(rootView, id);
            if (positionSeparator == null) {
                break missingId;
            }

            id = R.id.positionValueContainer;
            LinearLayout positionValueContainer = ViewBindings.findChildViewById(rootView, id);
            if (positionValueContainer == null) {
                break missingId;
            }

            id = R.id.positionView;
            RelativeLayout positionView = ViewBindings.findChildViewById(rootView, id);
            if (positionView == null) {
                break missingId;
            }

            id = R.id.positionVolumeContainer;
            LinearLayout positionVolumeContainer = ViewBindings.findChildViewById(rootView, id);
            if (positionVolumeContainer == null) {
                break missingId;
            }

            // The order of these lookups decides which id is reported when several are absent.
            // Moving a block changes the message but not whether the bind succeeds.
            id = R.id.selectMarketView;
            RelativeLayout selectMarketView = ViewBindings.findChildViewById(rootView, id);
            if (selectMarketView == null) {
                break missingId;
            }

            id = R.id.sellLabel;
            TextView sellLabel = ViewBindings.findChildViewById(rootView, id);
            if (sellLabel == null) {
                break missingId;
            }

            id = R.id.sessionProfitContainer;
            LinearLayout sessionProfitContainer = ViewBindings.findChildViewById(rootView, id);
            if (sessionProfitContainer == null) {
                break missingId;
            }

            id = R.id.sessionProfitCurrency;
            TextView sessionProfitCurrency = ViewBindings.findChildViewById(rootView, id);
            if (sessionProfitCurrency == null) {
                break missingId;
            }

            id = R.id.sessionProfitFiatCurrency;
            TextView sessionProfitFiatCurrency = ViewBindings.findChildViewById(rootView, id);
            if (sessionProfitFiatCurrency == null) {
                break missingId;
            }

            id = R.id.sessionProfitFiatValue;
            TextView sessionProfitFiatValue = ViewBindings.findChildViewById(rootView, id);
            if (sessionProfitFiatValue == null) {
                break missingId;
            }

            id = R.id.sessionProfitFiatValueContainer;
            LinearLayout sessionProfitFiatValueContainer = ViewBindings.findChildViewById(rootView, id);
            if (sessionProfitFiatValueContainer == null) {
                break missingId;
            }

            id = R.id.sessionProfitLabel;
            TextView sessionProfitLabel = ViewBindings.findChildViewById(rootView, id);
            if (sessionProfitLabel == null) {
                break missingId;
            }

            id = R.id.sessionProfitValue;
            TextView sessionProfitValue = ViewBindings.findChildViewById(rootView, id);
            if (sessionProfitValue == null) {
                break missingId;
            }

            id = R.id.sessionProfitView;
            LinearLayout sessionProfitView = ViewBindings.findChildViewById(rootView, id);
            if (sessionProfitView == null) {
                break missingId;
            }

            id = R.id.startDateContainer;
            LinearLayout startDateContainer = ViewBindings.findChildViewById(rootView, id);
            if (startDateContainer == null) {
                break missingId;
            }

            id = R.id.startDateTitle;
            TextView startDateTitle = ViewBindings.findChildViewById(rootView, id);
            if (startDateTitle == null) {
                break missingId;
            }

            id = R.id.startDateValue;
            TextView startDateValue = ViewBindings.findChildViewById(rootView, id);
            if (startDateValue == null) {
                break missingId;
            }

            id = R.id.topRightContainer;
            LinearLayout topRightContainer = ViewBindings.findChildViewById(rootView, id);
            if (topRightContainer == null) {
                break missingId;
            }

            id = R.id.tradedVolumeCurrency;
            TextView tradedVolumeCurrency = ViewBindings.findChildViewById(rootView, id);
            if (tradedVolumeCurrency == null) {
                break missingId;
            }

            id = R.id.tradedVolumeLabel;
            TextView tradedVolumeLabel = ViewBindings.findChildViewById(rootView, id);
            if (tradedVolumeLabel == null) {
                break missingId;
            }

            id = R.id.tradedVolumeValue;
            TextView tradedVolumeValue = ViewBindings.findChildViewById(rootView, id);
            if (tradedVolumeValue == null) {
                break missingId;
            }

            id = R.id.tradingMarketTitle;
            TextView tradingMarketTitle = ViewBindings.findChildViewById(rootView, id);
            if (tradingMarketTitle == null) {
                break missingId;
            }

            id = R.id.tradingMode;
            TextView tradingMode = ViewBindings.findChildViewById(rootView, id);
            if (tradingMode == null) {
                break missingId;
            }

            id = R.id.updateDateContainer;
            LinearLayout updateDateContainer = ViewBindings.findChildViewById(rootView, id);
            if (updateDateContainer == null) {
                break missingId;
            }

            // Last required lookup. If it passes, every local is non-null and the constructor call
            // below cannot receive a null.
            id = R.id.updateDateTitle;
            TextView updateDateTitle = ViewBindings.findChildViewById(rootView, id);
            if (updateDateTitle == null) {
                break missingId;
            }

            // The casts on the already-typed locals change nothing at run time. The cast of
            // rootView is the one that can throw. Arguments must stay in the constructor's
            // parameter order, with positionSeparator passed as a plain View.
            return new ClosedPositionRowBinding((RelativeLayout) rootView, avgBuyPrice,
                    (TextView) avgSellPrice, (RelativeLayout) bottomView, (TextView) bsPricesSeparator,
                    (TextView) bsSeparator, (TextView) buyLabel, (LinearLayout) containerView,
                    (ImageView) currencyIcon, (TextView) filledLabel, (TextView) filledValue,
                    (TextView) finishedDateValue, (RelativeLayout) headerView,
                    (TextView) marketTitle, (TextView) maxPositionAmountCurrency,
                    (TextView) maxPositionAmountValue, (ImageView) optionsButton,
                    (LinearLayout) orderAverageContainer, (TextView) orderAverageLabel,
                    (LinearLayout) ordersInfoContainer, (TextView) positionAt, positionSeparator,
                    (LinearLayout) positionValueContainer, (RelativeLayout) positionView,
                    (LinearLayout) positionVolumeContainer, (RelativeLayout) selectMarketView,
                    (TextView) sellLabel, (LinearLayout) sessionProfitContainer,
                    (TextView) sessionProfitCurrency, (TextView) sessionProfitFiatCurrency,
                    (TextView) sessionProfitFiatValue, (LinearLayout) sessionProfitFiatValueContainer,
                    (TextView) sessionProfitLabel, (TextView) sessionProfitValue,
                    (LinearLayout) sessionProfitView, (LinearLayout) startDateContainer,
                    (TextView) startDateTitle, (TextView) startDateValue,
                    (LinearLayout) topRightContainer, (TextView) tradedVolumeCurrency,
                    (TextView) tradedVolumeLabel, (TextView) tradedVolumeValue,
                    (TextView) tradingMarketTitle, (TextView) tradingMode,
                    (LinearLayout) updateDateContainer, (TextView) updateDateTitle);
        }
        // Reached only by a break. getResourceName returns the full name in the package:type/entry
        // form, so the message identifies the exact missing id rather than its raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException with that name is raised instead of returning a partial binding.
        // Callers therefore either get every view or get no binding at all.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
