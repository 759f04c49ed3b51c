/*
 * Holds typed references to the views of the trading_bot_top_ranking_item_row_rd layout, whose
 * root is a RelativeLayout. Both inflate overloads inflate that layout and pass the result to
 * bind. bind looks up each of the 18 child views by id and calls the private constructor only
 * after all of them are found, so every public field of an existing binding is non-null. A layout
 * that lacks any of those ids makes bind throw a NullPointerException naming the first absent id,
 * instead of returning a partly filled binding.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvelio.forbittrex.R;

public final class RenteNixTopRankingItemRowRdBinding implements ViewBinding {
    /**
     * The inflated layout root, which getRoot returns. It is a different view from containerView,
     * which bind finds as a descendant of this root.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView availableValue;

    @NonNull
    public final RelativeLayout containerView;

    @NonNull
    public final ImageView exchangeLogo;

    @NonNull
    public final TextView profitLabel;

    @NonNull
    public final AppCompatTextView profitValue;

    @NonNull
    public final RelativeLayout profitValueContainer;

    @NonNull
    public final AppCompatTextView profitValueFiat;

    @NonNull
    public final TextView rankValue;

    @NonNull
    public final RelativeLayout rankView;

    @NonNull
    public final TextView seeBotsButton;

    @NonNull
    public final RelativeLayout seeBotsView;

    @NonNull
    public final TextView totalBotsLabel;

    @NonNull
    public final AppCompatTextView totalBotsValue;

    @NonNull
    public final RelativeLayout totalProfitBotsView;

    @NonNull
    public final RelativeLayout totalProfitView;

    @NonNull
    public final TextView userIdLabel;

    @NonNull
    public final TextView userIdValue;

    @NonNull
    public final RelativeLayout userIdView;

    /**
     * Private so that instances come only from bind, after every view has been found. It only
     * stores the references and checks nothing itself.
     */
    private RenteNixTopRankingItemRowRdBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView availableValue, @NonNull RelativeLayout containerView,
            @NonNull ImageView exchangeLogo, @NonNull TextView profitLabel,
            @NonNull AppCompatTextView profitValue, @NonNull RelativeLayout profitValueContainer,
            @NonNull AppCompatTextView profitValueFiat, @NonNull TextView rankValue,
            @NonNull RelativeLayout rankView, @NonNull TextView seeBotsButton,
            @NonNull RelativeLayout seeBotsView, @NonNull TextView totalBotsLabel,
            @NonNull AppCompatTextView totalBotsValue, @NonNull RelativeLayout totalProfitBotsView,
            @NonNull RelativeLayout totalProfitView, @NonNull TextView userIdLabel,
            @NonNull TextView userIdValue, @NonNull RelativeLayout userIdView) {
        this.rootView = rootView;
        this.availableValue = availableValue;
        this.containerView = containerView;
        this.exchangeLogo = exchangeLogo;
        this.profitLabel = profitLabel;
        this.profitValue = profitValue;
        this.profitValueContainer = profitValueContainer;
        this.profitValueFiat = profitValueFiat;
        this.rankValue = rankValue;
        this.rankView = rankView;
        this.seeBotsButton = seeBotsButton;
        this.seeBotsView = seeBotsView;
        this.totalBotsLabel = totalBotsLabel;
        this.totalBotsValue = totalBotsValue;
        this.totalProfitBotsView = totalProfitBotsView;
        this.totalProfitView = totalProfitView;
        this.userIdLabel = userIdLabel;
        this.userIdValue = userIdValue;
        this.userIdView = userIdView;
    }

    /**
     * Narrows ViewBinding's View return type to RelativeLayout, so callers can use RelativeLayout
     * methods on the row without a cast.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root's layout_ attributes get no parent to build layout
     * params from. This suits callers that add the view to a container themselves.
     */
    @NonNull
    public static RenteNixTopRankingItemRowRdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because addView is then called on it.
     */
    @NonNull
    public static RenteNixTopRankingItemRowRdBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false makes inflate return the layout's own root rather
        // than the parent, while passing parent still lets the root's layout params be built from
        // it. Attaching by hand below means bind always receives the row root.
        View root = inflater.inflate(R.layout.trading_bot_top_ranking_item_row_rd, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Assumes rootView is a RelativeLayout that contains all the ids below. A root of any other
     * type fails at the final cast with a ClassCastException.
     */
    @NonNull
    public static RenteNixTopRankingItemRowRdBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first child view that is not found.
        int id;
        // Each step assigns id before its lookup. When a lookup returns null and breaks out of the
        // labelled block, id still holds the id that failed, for the error message. The
        // constructor is reached only if all 18 lookups succeed. The label and the later local
        // String share the name missingId, which Java allows because labels have their own
        // namespace.
        missingId: {
            id = R.id.availableValue;
            // findChildViewById searches the root's descendants but not the root itself, so
            // containerView in this layout has to be a child view rather than the root.
            TextView availableValue = ViewBindings.findChildViewById(rootView, id);
            if (availableValue == null) {
                break missingId;
            }

            id = R.id.containerView;
            RelativeLayout containerView = ViewBindings.findChildViewById(rootView, id);
            if (containerView == null) {
                break missingId;
            }

            id = R.id.exchangeLogo;
            ImageView exchangeLogo = ViewBindings.findChildViewById(rootView, id);
            if (exchangeLogo == null) {
                break missingId;
            }

            id = R.id.profitLabel;
            TextView profitLabel = ViewBindings.findChildViewById(rootView, id);
            if (profitLabel == null) {
                break missingId;
            }

            id = R.id.profitValue;
            AppCompatTextView profitValue = ViewBindings.findChildViewById(rootView, id);
            if (profitValue == null) {
                break missingId;
            }

            id = R.id.profitValueContainer;
            RelativeLayout profitValueContainer = ViewBindings.findChildViewById(rootView, id);
            if (profitValueContainer == null) {
                break missingId;
            }

            id = R.id.profitValueFiat;
            AppCompatTextView profitValueFiat = ViewBindings.findChildViewById(rootView, id);
            if (profitValueFiat == null) {
                break missingId;
            }

            id = R.id.rankValue;
            TextView rankValue = ViewBindings.findChildViewById(rootView, id);
            if (rankValue == null) {
                break missingId;
            }

            id = R.id.rankView;
            RelativeLayout rankView = ViewBindings.findChildViewById(rootView, id);
            if (rankView == null) {
                break missingId;
            }

            id = R.id.seeBotsButton;
            TextView seeBotsButton = ViewBindings.findChildViewById(rootView, id);
            if (seeBotsButton == null) {
                break missingId;
            }

            id = R.id.seeBotsView;
            RelativeLayout seeBotsView = ViewBindings.findChildViewById(rootView, id);
            if (seeBotsView == null) {
                break missingId;
            }

            id = R.id.totalBotsLabel;
            TextView totalBotsLabel = ViewBindings.findChildViewById(rootView, id);
            if (totalBotsLabel == null) {
                break missingId;
            }

            id = R.id.totalBotsValue;
            AppCompatTextView totalBotsValue = ViewBindings.findChildViewById(rootView, id);
            if (totalBotsValue == null) {
                break missingId;
            }

            id = R.id.totalProfitBotsView;
            RelativeLayout totalProfitBotsView = ViewBindings.findChildViewById(rootView, id);
            if (totalProfitBotsView == null) {
                break missingId;
            }

            id = R.id.totalProfitView;
            RelativeLayout totalProfitView = ViewBindings.findChildViewById(rootView, id);
            if (totalProfitView == null) {
                break missingId;
            }

            id = R.id.userIdLabel;
            TextView userIdLabel = ViewBindings.findChildViewById(rootView, id);
            if (userIdLabel == null) {
                break missingId;
            }

            id = R.id.userIdValue;
            TextView userIdValue = ViewBindings.findChildViewById(rootView, id);
            if (userIdValue == null) {
                break missingId;
            }

            id = R.id.userIdView;
            RelativeLayout userIdView = ViewBindings.findChildViewById(rootView, id);
            if (userIdView == null) {
                break missingId;
            }

            return new RenteNixTopRankingItemRowRdBinding((RelativeLayout) rootView, availableValue,
                    containerView, exchangeLogo, profitLabel, profitValue, profitValueContainer,
                    profitValueFiat, rankValue, rankView, seeBotsButton, seeBotsView,
                    totalBotsLabel, totalBotsValue, totalProfitBotsView, totalProfitView,
                    userIdLabel, userIdValue, userIdView);
        }
        // getResourceName turns the int id into its full package:id/entry name; for example, the
        // name ends in id/rankValue when rankValue was the first view absent. Only that first
        // missing view is reported, even if later ones are also absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
