/*
 * Holds typed, non-null references to the views of the activity_grid_bot_rd layout, so callers can
 * use them without their own lookups or casts. The two static inflate methods turn the layout
 * resource into a view tree and pass its root to bind. bind finds each required view by id in a
 * fixed order and builds one immutable instance through the private constructor. bind either
 * returns a fully populated object or throws, naming the first id it could not find, so no partly
 * filled instance ever leaves this class. getRoot exposes the top RelativeLayout, and the
 * loadingView field holds a nested LoadingViewLayoutBinding instead of a raw view.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.zalvelio.forbittrex.R;
import com.zalvelio.forbittrex.modules.utils.widget.CustomSelectableSpinner;

/**
 * Every field is final and set once in the private constructor, so an instance is a fixed snapshot
 * of one inflated tree. Binding the same root again gives a second object that refers to the same
 * views. Inflating again gives a separate tree with its own views.
 */
public final class ActivityGridBotRdBinding implements ViewBinding {
  /**
   * The top of the inflated tree, kept private and read through getRoot. bind casts the passed
   * root to RelativeLayout only after every child lookup has succeeded, so a root of another type
   * throws ClassCastException at that point.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The amount, maxPrice, minPrice, numGrids and stopLoss groups all follow the same pattern: a
   * TextView label, an EditText value and a RelativeLayout container, each found by its own id.
   */
  @NonNull
  public final TextView amountLabel;

  @NonNull
  public final EditText amountValue;

  @NonNull
  public final RelativeLayout amountView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final TextView baseAvailableValue;

  @NonNull
  public final TextView baseNeededLabel;

  @NonNull
  public final TextView baseNeededValue;

  @NonNull
  public final RelativeLayout baseNeededView;

  @NonNull
  public final RelativeLayout botView;

  @NonNull
  public final EditText coinEditText;

  @NonNull
  public final RelativeLayout coinView;

  @NonNull
  public final CardView configContainer;

  @NonNull
  public final RelativeLayout configValuesView;

  @NonNull
  public final TextView currency;

  /**
   * Found under R.id.currency_icon. The underscored id is turned into the camel-case field name,
   * as with emptyText, noCoinText, normalMarketView and selectMarketView.
   */
  @NonNull
  public final ImageView currencyIcon;

  @NonNull
  public final RelativeLayout currencyInfoView;

  @NonNull
  public final RelativeLayout currencyNeededView;

  @NonNull
  public final TextView currentCoinLabel;

  /**
   * Declared as AppCompatTextView rather than TextView, so the view with this id must be an
   * AppCompatTextView instance or its lookup in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatTextView currentCoinValue;

  /**
   * Typed only as View, so only View methods are available on it without a cast; any view type
   * with this id satisfies the lookup.
   */
  @NonNull
  public final View dismissKeyboardView;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final RelativeLayout emptyView;

  @NonNull
  public final TextView feeTipText;

  @NonNull
  public final NestedScrollView gridChartContainer;

  @NonNull
  public final LinearLayout gridChartLayout;

  /**
   * Not a raw view: bind finds the view with id loadingView and wraps it in
   * LoadingViewLayoutBinding, so its children are reached through this nested object.
   */
  @NonNull
  public final LoadingViewLayoutBinding loadingView;

  @NonNull
  public final AppCompatSpinner marketSpinner;

  @NonNull
  public final TextView maxPriceLabel;

  @NonNull
  public final EditText maxPriceValue;

  @NonNull
  public final RelativeLayout maxPriceView;

  @NonNull
  public final TextView minPriceLabel;

  @NonNull
  public final EditText minPriceValue;

  @NonNull
  public final RelativeLayout minPriceView;

  @NonNull
  public final TextView noCoinText;

  @NonNull
  public final RelativeLayout noCoinView;

  @NonNull
  public final RelativeLayout noGridChartView;

  @NonNull
  public final LinearLayout normalMarketView;

  @NonNull
  public final TextView numGridsLabel;

  @NonNull
  public final EditText numGridsValue;

  @NonNull
  public final RelativeLayout numGridsView;

  @NonNull
  public final TextView profitPerGridLabel;

  /**
   * A plain TextView, unlike the EditText value fields of the other label/value/container groups.
   */
  @NonNull
  public final TextView profitPerGridValue;

  @NonNull
  public final RelativeLayout profitPerGridView;

  @NonNull
  public final ProgressBar progressLoadCoin;

  @NonNull
  public final TextView quoteAvailableValue;

  @NonNull
  public final TextView quoteNeededLabel;

  @NonNull
  public final TextView quoteNeededValue;

  @NonNull
  public final RelativeLayout quoteNeededView;

  @NonNull
  public final ImageView selectCoinBuyArrow;

  /**
   * The lookup in bind assigns straight to CustomSelectableSpinner, so a view with this id of any
   * other type throws ClassCastException instead of taking the missing-view path.
   */
  @NonNull
  public final CustomSelectableSpinner selectCoinSpinner;

  @NonNull
  public final RelativeLayout selectCoinSpinnerView;

  @NonNull
  public final RelativeLayout selectCoinView;

  @NonNull
  public final RelativeLayout selectMarketView;

  @NonNull
  public final TextView stopLossLabel;

  @NonNull
  public final EditText stopLossValue;

  @NonNull
  public final RelativeLayout stopLossView;

  /**
   * Found under R.id.renteNixView, one of the last required lookups in bind; the field name is
   * used exactly as the id spells it.
   */
  @NonNull
  public final RelativeLayout renteNixView;

  @NonNull
  public final TextView writeHintLabel;

  /**
   * Private, so instances come only from bind. The argument order here must match the call in bind
   * one for one. Many neighbouring parameters share a type, so swapping two of them would still
   * compile but would bind the wrong view to a field.
   */
  private ActivityGridBotRdBinding(@NonNull RelativeLayout rootView, @NonNull TextView amountLabel,
      @NonNull EditText amountValue, @NonNull RelativeLayout amountView,
      @NonNull AppBarLayout appbar, @NonNull TextView baseAvailableValue,
      @NonNull TextView baseNeededLabel, @NonNull TextView baseNeededValue,
      @NonNull RelativeLayout baseNeededView, @NonNull RelativeLayout botView,
      @NonNull EditText coinEditText, @NonNull RelativeLayout coinView,
      @NonNull CardView configContainer, @NonNull RelativeLayout configValuesView,
      @NonNull TextView currency, @NonNull ImageView currencyIcon,
      @NonNull RelativeLayout currencyInfoView, @NonNull RelativeLayout currencyNeededView,
      @NonNull TextView currentCoinLabel, @NonNull AppCompatTextView currentCoinValue,
      @NonNull View dismissKeyboardView, @NonNull TextView emptyText,
      @NonNull RelativeLayout emptyView, @NonNull TextView feeTipText,
      @NonNull NestedScrollView gridChartContainer, @NonNull LinearLayout gridChartLayout,
      @NonNull LoadingViewLayoutBinding loadingView, @NonNull AppCompatSpinner marketSpinner,
      @NonNull TextView maxPriceLabel, @NonNull EditText maxPriceValue,
      @NonNull RelativeLayout maxPriceView, @NonNull TextView minPriceLabel,
      @NonNull EditText minPriceValue, @NonNull RelativeLayout minPriceView,
      @NonNull TextView noCoinText, @NonNull RelativeLayout noCoinView,
      @NonNull RelativeLayout noGridChartView, @NonNull LinearLayout normalMarketView,
      @NonNull TextView numGridsLabel, @NonNull EditText numGridsValue,
      @NonNull RelativeLayout numGridsView, @NonNull TextView profitPerGridLabel,
      @NonNull TextView profitPerGridValue, @NonNull RelativeLayout profitPerGridView,
      @NonNull ProgressBar progressLoadCoin, @NonNull TextView quoteAvailableValue,
      @NonNull TextView quoteNeededLabel, @NonNull TextView quoteNeededValue,
      @NonNull RelativeLayout quoteNeededView, @NonNull ImageView selectCoinBuyArrow,
      @NonNull CustomSelectableSpinner selectCoinSpinner,
      @NonNull RelativeLayout selectCoinSpinnerView, @NonNull RelativeLayout selectCoinView,
      @NonNull RelativeLayout selectMarketView, @NonNull TextView stopLossLabel,
      @NonNull EditText stopLossValue, @NonNull RelativeLayout stopLossView,
      @NonNull RelativeLayout renteNixView, @NonNull TextView writeHintLabel) {
    this.rootView = rootView;
    this.amountLabel = amountLabel;
    this.amountValue = amountValue;
    this.amountView = amountView;
    this.appbar = appbar;
    this.baseAvailableValue = baseAvailableValue;
    this.baseNeededLabel = baseNeededLabel;
    this.baseNeededValue = baseNeededValue;
    this.baseNeededView = baseNeededView;
    this.botView = botView;
    this.coinEditText = coinEditText;
    this.coinView = coinView;
    this.configContainer = configContainer;
    this.configValuesView = configValuesView;
    this.currency = currency;
    this.currencyIcon = currencyIcon;
    this.currencyInfoView = currencyInfoView;
    this.currencyNeededView = currencyNeededView;
    this.currentCoinLabel = currentCoinLabel;
    this.currentCoinValue = currentCoinValue;
    this.dismissKeyboardView = dismissKeyboardView;
    this.emptyText = emptyText;
    this.emptyView = emptyView;
    this.feeTipText = feeTipText;
    this.gridChartContainer = gridChartContainer;
    this.gridChartLayout = gridChartLayout;
    // Stores the wrapper object built in bind, not the found View itself.
    this.loadingView = loadingView;
    this.marketSpinner = marketSpinner;
    this.maxPriceLabel = maxPriceLabel;
    this.maxPriceValue = maxPriceValue;
    this.maxPriceView = maxPriceView;
    this.minPriceLabel = minPriceLabel;
    this.minPriceValue = minPriceValue;
    this.minPriceView = minPriceView;
    this.noCoinText = noCoinText;
    this.noCoinView = noCoinView;
    this.noGridChartView = noGridChartView;
    this.normalMarketView = normalMarketView;
    this.numGridsLabel = numGridsLabel;
    this.numGridsValue = numGridsValue;
    this.numGridsView = numGridsView;
    this.profitPerGridLabel = profitPerGridLabel;
    this.profitPerGridValue = profitPerGridValue;
    this.profitPerGridView = profitPerGridView;
    this.progressLoadCoin = progressLoadCoin;
    this.quoteAvailableValue = quoteAvailableValue;
    this.quoteNeededLabel = quoteNeededLabel;
    this.quoteNeededValue = quoteNeededValue;
    this.quoteNeededView = quoteNeededView;
    this.selectCoinBuyArrow = selectCoinBuyArrow;
    this.selectCoinSpinner = selectCoinSpinner;
    this.selectCoinSpinnerView = selectCoinSpinnerView;
    this.selectCoinView = selectCoinView;
    this.selectMarketView = selectMarketView;
    this.stopLossLabel = stopLossLabel;
    this.stopLossValue = stopLossValue;
    this.stopLossView = stopLossView;
    this.renteNixView = renteNixView;
    this.writeHintLabel = writeHintLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGridBotRdBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root's own layout attributes are not resolved against any
    // container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGridBotRdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when the caller asks to attach. In that case the
    // parent still supplies layout parameters for the new root. The view is then added by hand
    // below, so the root that inflate returns is always the layout's own root and never the
    // parent.
    View root = inflater.inflate(R.layout.activity_grid_bot_rd, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly. With a null parent and true, this line throws NullPointerException after the
    // layout has already been inflated.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a lookup failure throws while the half-used root is already in
    // the parent's hierarchy.
    return bind(root);
  }

  /**
   * Builds a binding from an existing tree: each required id is looked up in order, and the first
   * miss stops all later lookups. There is no partial result and no null field. Success needs
   * every listed view present and of the declared type, and the root itself must be a
   * RelativeLayout.
   */
  @NonNull
  public static ActivityGridBotRdBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The labeled block lets every failed lookup jump to the same error code with break. The
    // block's last statement returns, so code after the block runs only after a break.
    missingId: {
      // id is set before each lookup so that, after a break, it still holds the id that was
      // missing. The error message depends on this order.
      id = R.id.amountLabel;
      // findChildViewById returns null when no view under rootView has this id. A null result
      // breaks out of the block. A view that has this id but another type throws
      // ClassCastException here, which does not go through the missing-view message.
      TextView amountLabel = ViewBindings.findChildViewById(rootView, id);
      if (amountLabel == null) {
        break missingId;
      }

      id = R.id.amountValue;
      EditText amountValue = ViewBindings.findChildViewById(rootView, id);
      if (amountValue == null) {
        break missingId;
      }

      id = R.id.amountView;
      RelativeLayout amountView = ViewBindings.findChildViewById(rootView, id);
      if (amountView == null) {
        break missingId;
      }

      // Worked case: if the layout lacks the appbar id, the three amount lookups succeed, id
      // becomes R.id.appbar, this lookup returns null, and the break sends control to the throw
      // with the appbar resource name. No later id is checked.
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.baseAvailableValue;
      TextView baseAvailableValue = ViewBindings.findChildViewById(rootView, id);
      if (baseAvailableValue == null) {
        break missingId;
      }

      id = R.id.baseNeededLabel;
      TextView baseNeededLabel = ViewBindings.findChildViewById(rootView, id);
      if (baseNeededLabel == null) {
        break missingId;
      }

      id = R.id.baseNeededValue;
      TextView baseNeededValue = ViewBindings.findChildViewById(rootView, id);
      if (baseNeededValue == null) {
        break missingId;
      }

      id = R.id.baseNeededView;
      RelativeLayout baseNeededView = ViewBindings.findChildViewById(rootView, id);
      if (baseNeededView == null) {
        break missingId;
      }

      id = R.id.botView;
      RelativeLayout botView = ViewBindings.findChildViewById(rootView, id);
      if (botView == null) {
        break missingId;
      }

      id = R.id.coinEditText;
      EditText coinEditText = ViewBindings.findChildViewById(rootView, id);
      if (coinEditText == null) {
        break missingId;
      }

      id = R.id.coinView;
      RelativeLayout coinView = ViewBindings.findChildViewById(rootView, id);
      if (coinView == null) {
        break missingId;
      }

      id = R.id.configContainer;
      CardView configContainer = ViewBindings.findChildViewById(rootView, id);
      if (configContainer == null) {
        break missingId;
      }

      id = R.id.configValuesView;
      RelativeLayout configValuesView = ViewBindings.findChildViewById(rootView, id);
      if (configValuesView == null) {
        break missingId;
      }

      // Ids in this layout mix camel case and underscores. Each constant here must name the exact
      // id in the layout file, or the lookup returns null and bind throws.
      id = R.id.currency;
      TextView currency = ViewBindings.findChildViewById(rootView, id);
      if (currency == null) {
        break missingId;
      }

      id = R.id.currency_icon;
      ImageView currencyIcon = ViewBindings.findChildViewById(rootView, id);
      if (currencyIcon == null) {
        break missingId;
      }

      id = R.id.currencyInfoView;
      RelativeLayout currencyInfoView = ViewBindings.findChildViewById(rootView, id);
      if (currencyInfoView == null) {
        break missingId;
      }

      id = R.id.currencyNeededView;
      RelativeLayout currencyNeededView = ViewBindings.findChildViewById(rootView, id);
      if (currencyNeededView == null) {
        break missingId;
      }

      id = R.id.currentCoinLabel;
      TextView currentCoinLabel = ViewBindings.findChildViewById(rootView, id);
      if (currentCoinLabel == null) {
        break missingId;
      }

      id = R.id.currentCoinValue;
      AppCompatTextView currentCoinValue = ViewBindings.findChildViewById(rootView, id);
      if (currentCoinValue == null) {
        break missingId;
      }

      id = R.id.dismissKeyboardView;
      View dismissKeyboardView = ViewBindings.findChildViewById(rootView, id);
      if (dismissKeyboardView == null) {
        break missingId;
      }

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

      id = R.id.feeTipText;
      TextView feeTipText = ViewBindings.findChildViewById(rootView, id);
      if (feeTipText == null) {
        break missingId;
      }

      // Typed as NestedScrollView, so the view with this id must be that class or a subclass for
      // the assignment to succeed.
      id = R.id.gridChartContainer;
      NestedScrollView gridChartContainer = ViewBindings.findChildViewById(rootView, id);
      if (gridChartContainer == null) {
        break missingId;
      }

      id = R.id.gridChartLayout;
      LinearLayout gridChartLayout = ViewBindings.findChildViewById(rootView, id);
      if (gridChartLayout == null) {
        break missingId;
      }

      // Found first as a plain View, because it is only a parent to wrap. Its own children are
      // bound by the nested binding on the next line.
      id = R.id.loadingView;
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      // Runs in the middle of the lookups. Anything the nested bind throws propagates out of this
      // method before the remaining ids, from marketSpinner on, are checked.
      LoadingViewLayoutBinding loadingView_ = LoadingViewLayoutBinding.bind(loadingView);

      id = R.id.marketSpinner;
      AppCompatSpinner marketSpinner = ViewBindings.findChildViewById(rootView, id);
      if (marketSpinner == null) {
        break missingId;
      }

      id = R.id.maxPriceLabel;
      TextView maxPriceLabel = ViewBindings.findChildViewById(rootView, id);
      if (maxPriceLabel == null) {
        break missingId;
      }

      id = R.id.maxPriceValue;
      EditText maxPriceValue = ViewBindings.findChildViewById(rootView, id);
      if (maxPriceValue == null) {
        break missingId;
      }

      id = R.id.maxPriceView;
      RelativeLayout maxPriceView = ViewBindings.findChildViewById(rootView, id);
      if (maxPriceView == null) {
        break missingId;
      }

      id = R.id.minPriceLabel;
      TextView minPriceLabel = ViewBindings.findChildViewById(rootView, id);
      if (minPriceLabel == null) {
        break missingId;
      }

      id = R.id.minPriceValue;
      EditText minPriceValue = ViewBindings.findChildViewById(rootView, id);
      if (minPriceValue == null) {
        break missingId;
      }

      id = R.id.minPriceView;
      RelativeLayout minPriceView = ViewBindings.findChildViewById(rootView, id);
      if (minPriceView == null) {
        break missingId;
      }

      id = R.id.no_coin_text;
      TextView noCoinText = ViewBindings.findChildViewById(rootView, id);
      if (noCoinText == null) {
        break missingId;
      }

      id = R.id.noCoinView;
      RelativeLayout noCoinView = ViewBindings.findChildViewById(rootView, id);
      if (noCoinView == null) {
        break missingId;
      }

      id = R.id.noGridChartView;
      RelativeLayout noGridChartView = ViewBindings.findChildViewById(rootView, id);
      if (noGridChartView == null) {
        break missingId;
      }

      // The underscored id normal_market_view is read into the camel-case local normalMarketView,
      // which becomes the public field of the same name.
      id = R.id.normal_market_view;
      LinearLayout normalMarketView = ViewBindings.findChildViewById(rootView, id);
      if (normalMarketView == null) {
        break missingId;
      }

      id = R.id.numGridsLabel;
      TextView numGridsLabel = ViewBindings.findChildViewById(rootView, id);
      if (numGridsLabel == null) {
        break missingId;
      }

      id = R.id.numGridsValue;
      EditText numGridsValue = ViewBindings.findChildViewById(rootView, id);
      if (numGridsValue == null) {
        break missingId;
      }

      id = R.id.numGridsView;
      RelativeLayout numGridsView = ViewBindings.findChildViewById(rootView, id);
      if (numGridsView == null) {
        break missingId;
      }

      id = R.id.profitPerGridLabel;
      TextView profitPerGridLabel = ViewBindings.findChildViewById(rootView, id);
      if (profitPerGridLabel == null) {
        break missingId;
      }

      id = R.id.profitPerGridValue;
      TextView profitPerGridValue = ViewBindings.findChildViewById(rootView, id);
      if (profitPerGridValue == null) {
        break missingId;
      }

      id = R.id.profitPerGridView;
      RelativeLayout profitPerGridView = ViewBindings.findChildViewById(rootView, id);
      if (profitPerGridView == null) {
        break missingId;
      }

      id = R.id.progressLoadCoin;
      ProgressBar progressLoadCoin = ViewBindings.findChildViewById(rootView, id);
      if (progressLoadCoin == null) {
        break missingId;
      }

      id = R.id.quoteAvailableValue;
      TextView quoteAvailableValue = ViewBindings.findChildViewById(rootView, id);
      if (quoteAvailableValue == null) {
        break missingId;
      }

      id = R.id.quoteNeededLabel;
      TextView quoteNeededLabel = ViewBindings.findChildViewById(rootView, id);
      if (quoteNeededLabel == null) {
        break missingId;
      }

      id = R.id.quoteNeededValue;
      TextView quoteNeededValue = ViewBindings.findChildViewById(rootView, id);
      if (quoteNeededValue == null) {
        break missingId;
      }

      id = R.id.quoteNeededView;
      RelativeLayout quoteNeededView = ViewBindings.findChildViewById(rootView, id);
      if (quoteNeededView == null) {
        break missingId;
      }

      id = R.id.selectCoinBuyArrow;
      ImageView selectCoinBuyArrow = ViewBindings.findChildViewById(rootView, id);
      if (selectCoinBuyArrow == null) {
        break missingId;
      }

      // The lookup result is assigned straight to the custom spinner type, so this id must belong
      // to that class or a subclass of it.
      id = R.id.selectCoinSpinner;
      CustomSelectableSpinner selectCoinSpinner = ViewBindings.findChildViewById(rootView, id);
      if (selectCoinSpinner == null) {
        break missingId;
      }

      id = R.id.selectCoinSpinnerView;
      RelativeLayout selectCoinSpinnerView = ViewBindings.findChildViewById(rootView, id);
      if (selectCoinSpinnerView == null) {
        break missingId;
      }

      id = R.id.selectCoinView;
      RelativeLayout selectCoinView = ViewBindings.findChildViewById(rootView, id);
      if (selectCoinView == null) {
        break missingId;
      }

      id = R.id.select_market_view;
      RelativeLayout selectMarketView = ViewBindings.findChildViewById(rootView, id);
      if (selectMarketView == null) {
        break missingId;
      }

      id = R.id.stopLossLabel;
      TextView stopLossLabel = ViewBindings.findChildViewById(rootView, id);
      if (stopLossLabel == null) {
        break missingId;
      }

      id = R.id.stopLossValue;
      EditText stopLossValue = ViewBindings.findChildViewById(rootView, id);
      if (stopLossValue == null) {
        break missingId;
      }

      id = R.id.stopLossView;
      RelativeLayout stopLossView = ViewBindings.findChildViewById(rootView, id);
      if (stopLossView == null) {
        break missingId;
      }

      id = R.id.renteNixView;
      RelativeLayout renteNixView = ViewBindings.findChildViewById(rootView, id);
      if (renteNixView == null) {
        break missingId;
      }

      // Last required lookup, so a missing writeHintLabel is reported only after every other view,
      // including the nested loading binding, has resolved.
      id = R.id.writeHintLabel;
      TextView writeHintLabel = ViewBindings.findChildViewById(rootView, id);
      if (writeHintLabel == null) {
        break missingId;
      }

      // Reached only when every lookup found its view. The cast of rootView is the final check,
      // and it is the only point where the root's own type is tested.
      return new ActivityGridBotRdBinding((RelativeLayout) rootView, amountLabel, amountValue,
          amountView, appbar, baseAvailableValue, baseNeededLabel, baseNeededValue, baseNeededView,
          botView, coinEditText, coinView, configContainer, configValuesView, currency,
          currencyIcon, currencyInfoView, currencyNeededView, currentCoinLabel, currentCoinValue,
          dismissKeyboardView, emptyText, emptyView, feeTipText, gridChartContainer,
          gridChartLayout, loadingView_, marketSpinner, maxPriceLabel, maxPriceValue, maxPriceView,
          minPriceLabel, minPriceValue, minPriceView, noCoinText, noCoinView, noGridChartView,
          normalMarketView, numGridsLabel, numGridsValue, numGridsView, profitPerGridLabel,
          profitPerGridValue, profitPerGridView, progressLoadCoin, quoteAvailableValue,
          quoteNeededLabel, quoteNeededValue, quoteNeededView, selectCoinBuyArrow, selectCoinSpinner,
          selectCoinSpinnerView, selectCoinView, selectMarketView, stopLossLabel, stopLossValue,
          stopLossView, renteNixView, writeHintLabel);
    }
    // Runs only after a break. getResourceName turns the numeric id into a readable
    // package:type/entry name, so the exception text names the view instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view fails fast with the resource name, such as
    // "com.zalvelio.forbittrex:id/amountLabel". This avoids leaving a null in a @NonNull field
    // that would fail later and far from the cause.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
