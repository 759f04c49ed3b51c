/*
 * Binds the 44 required child views of the fragment_few_markets_hodl layout, plus its root, to
 * final typed fields, so code using this screen needs no findViewById calls of its own. Control
 * runs from either inflate overload, which builds the view tree, to bind, which looks up every id
 * in turn and passes the found views to the private constructor in one call. The first id that
 * cannot be found stops the walk and raises a NullPointerException naming that id, so a partly
 * filled binding is never returned. Unlike the templates binding, no field here is a nested
 * binding; each holds a plain view.
 */
package com.zalvelio.forbittrex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvelio.forbittrex.R;

public final class FragmentFewMarketsHodlBinding implements ViewBinding {
    /**
     * This is the root of the tree, returned by getRoot. bind casts the passed view to
     * RelativeLayout only after all lookups pass, so a root of another type throws
     * ClassCastException at that point.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout addHoldItemView;

    @NonNull
    public final RelativeLayout bottomView;

    @NonNull
    public final TextView btcTotalBalance;

    /**
     * Like changeCoinButton, checkButton, closeButton and saveButton, this button is typed
     * TextView, so only TextView and View methods reach it without a cast.
     */
    @NonNull
    public final TextView cancelButton;

    @NonNull
    public final TextView changeCoinButton;

    @NonNull
    public final TextView checkButton;

    @NonNull
    public final TextView closeButton;

    /**
     * coinNameView, selectCoinView, titleView and topInnerView are the four LinearLayout fields;
     * the other container fields are RelativeLayout.
     */
    @NonNull
    public final LinearLayout coinNameView;

    @NonNull
    public final TextView coinTitle;

    @NonNull
    public final RelativeLayout coinTitleView;

    @NonNull
    public final RelativeLayout coinView;

    @NonNull
    public final TextView emptyText;

    @NonNull
    public final RelativeLayout emptyView;

    @NonNull
    public final TextView errorText;

    /**
     * This is a plain RelativeLayout, while the templates binding's errorView is an
     * ErrorViewLayoutBinding; no nested binding is built here.
     */
    @NonNull
    public final RelativeLayout errorView;

    /**
     * fiatSpinner and marketSpinner are the two Spinner fields; this class sets no adapter or
     * listener on either.
     */
    @NonNull
    public final Spinner fiatSpinner;

    @NonNull
    public final TextView fiatTotalBalance;

    @NonNull
    public final TextView incrementTitle;

    @NonNull
    public final RelativeLayout incrementTitleView;

    @NonNull
    public final RelativeLayout loadingView;

    @NonNull
    public final Spinner marketSpinner;

    /**
     * marketsRecyclerView and walletRecyclerView are separate lists in the same layout, and this
     * class sets no adapter or layout manager on either.
     */
    @NonNull
    public final RecyclerView marketsRecyclerView;

    @NonNull
    public final TextView priceLabel;

    @NonNull
    public final TextView priceTitle;

    @NonNull
    public final RelativeLayout priceTitleView;

    /**
     * priceValue and unitsValue are the only fields typed EditText, so only they give getText as
     * an Editable without a cast.
     */
    @NonNull
    public final EditText priceValue;

    @NonNull
    public final RelativeLayout priceView;

    /**
     * This is the only ProgressBar field, and its visibility is not changed by this class.
     */
    @NonNull
    public final ProgressBar progressLoading;

    @NonNull
    public final TextView saveButton;

    @NonNull
    public final RelativeLayout searchContainer;

    @NonNull
    public final LinearLayout selectCoinView;

    @NonNull
    public final RelativeLayout selectValuesView;

    @NonNull
    public final TextView selectedCoin;

    /**
     * This is the only ImageView field, and nothing here sets its image.
     */
    @NonNull
    public final ImageView selectedCoinIcon;

    @NonNull
    public final TextView selectedCoinSymbol;

    /**
     * The field name is camelCase, but the id it comes from is swipe_refresh_layout. The same
     * renaming applies to emptyText, errorText, topInnerView, topTextView and topView.
     */
    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    @NonNull
    public final LinearLayout titleView;

    @NonNull
    public final LinearLayout topInnerView;

    @NonNull
    public final TextView topTextView;

    @NonNull
    public final RelativeLayout topView;

    @NonNull
    public final TextView unitsLabel;

    @NonNull
    public final EditText unitsValue;

    @NonNull
    public final RelativeLayout unitsView;

    @NonNull
    public final RecyclerView walletRecyclerView;

    private FragmentFewMarketsHodlBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout addHoldItemView, @NonNull RelativeLayout bottomView,
            @NonNull TextView btcTotalBalance, @NonNull TextView cancelButton,
            @NonNull TextView changeCoinButton, @NonNull TextView checkButton,
            @NonNull TextView closeButton, @NonNull LinearLayout coinNameView,
            @NonNull TextView coinTitle, @NonNull RelativeLayout coinTitleView,
            @NonNull RelativeLayout coinView, @NonNull TextView emptyText,
            @NonNull RelativeLayout emptyView, @NonNull TextView errorText,
            @NonNull RelativeLayout errorView, @NonNull Spinner fiatSpinner,
            @NonNull TextView fiatTotalBalance, @NonNull TextView incrementTitle,
            @NonNull RelativeLayout incrementTitleView, @NonNull RelativeLayout loadingView,
            @NonNull Spinner marketSpinner, @NonNull RecyclerView marketsRecyclerView,
            @NonNull TextView priceLabel, @NonNull TextView priceTitle,
            @NonNull RelativeLayout priceTitleView, @NonNull EditText priceValue,
            @NonNull RelativeLayout priceView, @NonNull ProgressBar progressLoading,
            @NonNull TextView saveButton, @NonNull RelativeLayout searchContainer,
            @NonNull LinearLayout selectCoinView, @NonNull RelativeLayout selectValuesView,
            @NonNull TextView selectedCoin, @NonNull ImageView selectedCoinIcon,
            @NonNull TextView selectedCoinSymbol, @NonNull SwipeRefreshLayout swipeRefreshLayout,
            @NonNull LinearLayout titleView, @NonNull LinearLayout topInnerView,
            @NonNull TextView topTextView, @NonNull RelativeLayout topView,
            @NonNull TextView unitsLabel, @NonNull EditText unitsValue,
            @NonNull RelativeLayout unitsView, @NonNull RecyclerView walletRecyclerView) {
        this.rootView = rootView;
        this.addHoldItemView = addHoldItemView;
        this.bottomView = bottomView;
        this.btcTotalBalance = btcTotalBalance;
        this.cancelButton = cancelButton;
        this.changeCoinButton = changeCoinButton;
        this.checkButton = checkButton;
        this.closeButton = closeButton;
        this.coinNameView = coinNameView;
        this.coinTitle = coinTitle;
        this.coinTitleView = coinTitleView;
        this.coinView = coinView;
        this.emptyText = emptyText;
        this.emptyView = emptyView;
        this.errorText = errorText;
        this.errorView = errorView;
        this.fiatSpinner = fiatSpinner;
        this.fiatTotalBalance = fiatTotalBalance;
        this.incrementTitle = incrementTitle;
        this.incrementTitleView = incrementTitleView;
        this.loadingView = loadingView;
        this.marketSpinner = marketSpinner;
        this.marketsRecyclerView = marketsRecyclerView;
        this.priceLabel = priceLabel;
        this.priceTitle = priceTitle;
        this.priceTitleView = priceTitleView;
        this.priceValue = priceValue;
        this.priceView = priceView;
        this.progressLoading = progressLoading;
        this.saveButton = saveButton;
        this.searchContainer = searchContainer;
        this.selectCoinView = selectCoinView;
        this.selectValuesView = selectValuesView;
        this.selectedCoin = selectedCoin;
        this.selectedCoinIcon = selectedCoinIcon;
        this.selectedCoinSymbol = selectedCoinSymbol;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.titleView = titleView;
        this.topInnerView = topInnerView;
        this.topTextView = topTextView;
        this.topView = topView;
        this.unitsLabel = unitsLabel;
        this.unitsValue = unitsValue;
        this.unitsView = unitsView;
        this.walletRecyclerView = walletRecyclerView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentFewMarketsHodlBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent there is no parent to build layout params from, so the root's layout_
        // attributes are not applied until the root is added somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFewMarketsHodlBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is passed as false even when attaching, so inflate returns the layout's own root,
        // which bind needs, rather than parent. With attachToParent true, parent must be non-null
        // because addView is called on it.
        View root = inflater.inflate(R.layout.fragment_few_markets_hodl, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFewMarketsHodlBinding bind(@NonNull View rootView) {
        // id is set before each lookup and read only on the failure path, so it names the lookup
        // that failed.
        int id;
        // In this labelled block, each null result breaks out to the throw below. The block ends
        // normally only at the return at its end, after all 44 lookups succeed.
        missingId: {
            id = R.id.addHoldItemView;
            // The generic result is cast to the declared local type at assignment, so an id found
            // on a view of another class throws ClassCastException here instead of taking the
            // missing-id path.
            RelativeLayout addHoldItemView = ViewBindings.findChildViewById(rootView, id);
            if (addHoldItemView == null) {
                break missingId;
            }

            id = R.id.bottomView;
            RelativeLayout bottomView = ViewBindings.findChildViewById(rootView, id);
            if (bottomView == null) {
                break missingId;
            }

            id = R.id.btcTotalBalance;
            TextView btcTotalBalance = ViewBindings.findChildViewById(rootView, id);
            if (btcTotalBalance == null) {
                break missingId;
            }

            id = R.id.cancelButton;
            TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }

            id = R.id.changeCoinButton;
            TextView changeCoinButton = ViewBindings.findChildViewById(rootView, id);
            if (changeCoinButton == null) {
                break missingId;
            }

            id = R.id.checkButton;
            TextView checkButton = ViewBindings.findChildViewById(rootView, id);
            if (checkButton == null) {
                break missingId;
            }

            id = R.id.closeButton;
            TextView closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.coinNameView;
            LinearLayout coinNameView = ViewBindings.findChildViewById(rootView, id);
            if (coinNameView == null) {
                break missingId;
            }

            id = R.id.coinTitle;
            TextView coinTitle = ViewBindings.findChildViewById(rootView, id);
            if (coinTitle == null) {
                break missingId;
            }

            id = R.id.coinTitleView;
            RelativeLayout coinTitleView = ViewBindings.findChildViewById(rootView, id);
            if (coinTitleView == null) {
                break missingId;
            }

            id = R.id.coinView;
            RelativeLayout coinView = ViewBindings.findChildViewById(rootView, id);
            if (coinView == null) {
                break missingId;
            }

            // The id here is empty_text while the field is emptyText; when editing the layout, the
            // snake_case id is the one that must exist.
            id = R.id.empty_text;
            TextView emptyText = ViewBindings.findChildViewById(rootView, id);
            if (emptyText == null) {
                break missingId;
            }

            id = R.id.emptyView;
            RelativeLayout emptyView = ViewBindings.findChildViewById(rootView, id);
            if (emptyView == null) {
                break missingId;
            }

            id = R.id.error_text;
            TextView errorText = ViewBindings.findChildViewById(rootView, id);
            if (errorText == null) {
                break missingId;
            }

            // This is stored as a plain RelativeLayout, and no nested binding is built for it.
            id = R.id.errorView;
            RelativeLayout errorView = ViewBindings.findChildViewById(rootView, id);
            if (errorView == null) {
                break missingId;
            }

            id = R.id.fiatSpinner;
            Spinner fiatSpinner = ViewBindings.findChildViewById(rootView, id);
            if (fiatSpinner == null) {
                break missingId;
            }

            id = R.id.fiatTotalBalance;
            TextView fiatTotalBalance = ViewBindings.findChildViewById(rootView, id);
            if (fiatTotalBalance == null) {
                break missingId;
            }

            id = R.id.incrementTitle;
            TextView incrementTitle = ViewBindings.findChildViewById(rootView, id);
            if (incrementTitle == null) {
                break missingId;
            }

            id = R.id.incrementTitleView;
            RelativeLayout incrementTitleView = ViewBindings.findChildViewById(rootView, id);
            if (incrementTitleView == null) {
                break missingId;
            }

            // This RelativeLayout container is a separate field from the progressLoading
            // ProgressBar looked up later.
            id = R.id.loadingView;
            RelativeLayout loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }

            id = R.id.marketSpinner;
            Spinner marketSpinner = ViewBindings.findChildViewById(rootView, id);
            if (marketSpinner == null) {
                break missingId;
            }

            id = R.id.marketsRecyclerView;
            RecyclerView marketsRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (marketsRecyclerView == null) {
                break missingId;
            }

            id = R.id.priceLabel;
            TextView priceLabel = ViewBindings.findChildViewById(rootView, id);
            if (priceLabel == null) {
                break missingId;
            }

            id = R.id.priceTitle;
            TextView priceTitle = ViewBindings.findChildViewById(rootView, id);
            if (priceTitle == null) {
                break missingId;
            }

            id = R.id.priceTitleView;
            RelativeLayout priceTitleView = ViewBindings.findChildViewById(rootView, id);
            if (priceTitleView == null) {
                break missingId;
            }

            // If priceValue and unitsValue were both missing, bind would stop here at priceValue,
            // and unitsValue would never be looked up.
            id = R.id.priceValue;
            EditText priceValue = ViewBindings.findChildViewById(rootView, id);
            if (priceValue == null) {
                break missingId;
            }

            id = R.id.priceView;
            RelativeLayout priceView = ViewBindings.findChildViewById(rootView, id);
            if (priceView == null) {
                break missingId;
            }

            // Lookups follow the field order, not the layout order. If both progressLoading and
            // saveButton were absent, the error would name progressLoading because its lookup
            // comes first.
            id = R.id.progressLoading;
            ProgressBar progressLoading = ViewBindings.findChildViewById(rootView, id);
            if (progressLoading == null) {
                break missingId;
            }

            id = R.id.saveButton;
            TextView saveButton = ViewBindings.findChildViewById(rootView, id);
            if (saveButton == null) {
                break missingId;
            }

            id = R.id.searchContainer;
            RelativeLayout searchContainer = ViewBindings.findChildViewById(rootView, id);
            if (searchContainer == null) {
                break missingId;
            }

            id = R.id.selectCoinView;
            LinearLayout selectCoinView = ViewBindings.findChildViewById(rootView, id);
            if (selectCoinView == null) {
                break missingId;
            }

            id = R.id.selectValuesView;
            RelativeLayout selectValuesView = ViewBindings.findChildViewById(rootView, id);
            if (selectValuesView == null) {
                break missingId;
            }

            id = R.id.selectedCoin;
            TextView selectedCoin = ViewBindings.findChildViewById(rootView, id);
            if (selectedCoin == null) {
                break missingId;
            }

            id = R.id.selectedCoinIcon;
            ImageView selectedCoinIcon = ViewBindings.findChildViewById(rootView, id);
            if (selectedCoinIcon == null) {
                break missingId;
            }

            id = R.id.selectedCoinSymbol;
            TextView selectedCoinSymbol = ViewBindings.findChildViewById(rootView, id);
            if (selectedCoinSymbol == null) {
                break missingId;
            }

            id = R.id.swipe_refresh_layout;
            SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefreshLayout == null) {
                break missingId;
            }

            id = R.id.titleView;
            LinearLayout titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            // top_inner_view, top_text_view and top_view are looked up by their snake_case ids, so
            // a layout that renames any of them to camelCase fails at that lookup.
            id = R.id.top_inner_view;
            LinearLayout topInnerView = ViewBindings.findChildViewById(rootView, id);
            if (topInnerView == null) {
                break missingId;
            }

            id = R.id.top_text_view;
            TextView topTextView = ViewBindings.findChildViewById(rootView, id);
            if (topTextView == null) {
                break missingId;
            }

            id = R.id.top_view;
            RelativeLayout topView = ViewBindings.findChildViewById(rootView, id);
            if (topView == null) {
                break missingId;
            }

            id = R.id.unitsLabel;
            TextView unitsLabel = ViewBindings.findChildViewById(rootView, id);
            if (unitsLabel == null) {
                break missingId;
            }

            id = R.id.unitsValue;
            EditText unitsValue = ViewBindings.findChildViewById(rootView, id);
            if (unitsValue == null) {
                break missingId;
            }

            id = R.id.unitsView;
            RelativeLayout unitsView = ViewBindings.findChildViewById(rootView, id);
            if (unitsView == null) {
                break missingId;
            }

            // This is the last of the 44 lookups; only after it succeeds does control reach the
            // constructor call.
            id = R.id.walletRecyclerView;
            RecyclerView walletRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (walletRecyclerView == null) {
                break missingId;
            }

            // Arguments follow the constructor's parameter order, which matches the field order.
            // Swapping two arguments of the same type, such as two RelativeLayout views, still
            // compiles but stores each view in the other's field.
            return new FragmentFewMarketsHodlBinding((RelativeLayout) rootView, addHoldItemView,
                    bottomView, btcTotalBalance, cancelButton, changeCoinButton, checkButton,
                    closeButton, coinNameView, coinTitle, coinTitleView, coinView, emptyText,
                    emptyView, errorText, errorView, fiatSpinner, fiatTotalBalance, incrementTitle,
                    incrementTitleView, loadingView, marketSpinner, marketsRecyclerView, priceLabel,
                    priceTitle, priceTitleView, priceValue, priceView, progressLoading, saveButton,
                    searchContainer, selectCoinView, selectValuesView, selectedCoin,
                    selectedCoinIcon, selectedCoinSymbol, swipeRefreshLayout, titleView,
                    topInnerView, topTextView, topView, unitsLabel, unitsValue, unitsView,
                    walletRecyclerView);
        }
        // This is reached only through a break. For example, if coinView is found but empty_text
        // is not, id holds the empty_text id, and getResourceName gives a name of the form
        // package:id/empty_text for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
