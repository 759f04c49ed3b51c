/*
 * Holds typed references to the views of the activity_grid_bot_detail_rd layout, so callers reach
 * them as fields instead of by repeated ID lookups. The inflate overloads build the view tree from
 * that layout and pass its root to bind. bind finds each required child by resource ID and stops
 * at the first one that is absent; otherwise it hands every reference to the private constructor
 * in a fixed order. The loadingView child is wrapped in its own LoadingViewLayoutBinding rather
 * than kept as a bare view. All fields are final, so a binding reflects the one view tree it was
 * built from for its whole life.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.zalvelio.forbittrex.R;

/**
 * Instances come only from bind, directly or through inflate, because the constructor is private.
 * getRoot meets the ViewBinding contract by returning the top RelativeLayout of the bound tree.
 */
public final class ActivityGridBotDetailRdBinding implements ViewBinding {
  /**
   * The top of the bound tree. bind casts the view it was given to RelativeLayout, so the root
   * element of the layout must be one or bind throws ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView amountPerGridLabel;

  @NonNull
  public final AppCompatTextView amountPerGridValue;

  @NonNull
  public final TextView annualizedText;

  @NonNull
  public final AppCompatTextView annualizedValue;

  @NonNull
  public final AppBarLayout appbar;

  /**
   * A LinearLayout, so it has no adapter; any rows it shows are added and removed as child views
   * by whoever holds the binding. The same holds for sellOrdersListContainer.
   */
  @NonNull
  public final LinearLayout buyOrdersListContainer;

  @NonNull
  public final RelativeLayout closedDetailContainer;

  @NonNull
  public final RelativeLayout closedOrdersButton;

  @NonNull
  public final TextView closedOrdersEmptyText;

  @NonNull
  public final RelativeLayout closedOrdersEmptyView;

  /**
   * The only RecyclerView in this binding. The binding only exposes it, so its layout manager and
   * adapter are not set here and must be supplied by the code that uses the binding.
   */
  @NonNull
  public final RecyclerView closedOrdersRecyclerView;

  @NonNull
  public final RelativeLayout closedOrdersView;

  @NonNull
  public final RelativeLayout completeView;

  @NonNull
  public final TextView completedLabel;

  @NonNull
  public final AppCompatTextView completedValue;

  @NonNull
  public final RelativeLayout configView;

  /**
   * Bound from R.id.configView, while the field configView is bound from R.id.config_view. The two
   * IDs differ only in spelling, and the fields differ in type: this one is a LinearLayout, the
   * other a RelativeLayout.
   */
  @NonNull
  public final LinearLayout configView1;

  /**
   * containerView, detailContainer and renteNixDetailView are separate views. Each needs its own
   * ID in the layout, and all three are required.
   */
  @NonNull
  public final RelativeLayout containerView;

  /**
   * Bound from R.id.currency_icon, and the only ImageView in this binding.
   */
  @NonNull
  public final ImageView currencyIcon;

  @NonNull
  public final AppCompatTextView currencySymbol;

  @NonNull
  public final RelativeLayout currencyView;

  @NonNull
  public final LinearLayout currentValuesView;

  @NonNull
  public final AppCompatTextView date;

  @NonNull
  public final RelativeLayout dateView;

  @NonNull
  public final RelativeLayout detailContainer;

  /**
   * Bound from R.id.gridChartContainer as a NestedScrollView. gridChartLayout is a separate
   * required LinearLayout, and bind does not check that one sits inside the other; it only checks
   * that both exist under the root.
   */
  @NonNull
  public final NestedScrollView gridChartContainer;

  @NonNull
  public final LinearLayout gridChartLayout;

  @NonNull
  public final LinearLayout highlightValuesView;

  @NonNull
  public final RelativeLayout highlightsView;

  @NonNull
  public final TextView inChannelLabel;

  @NonNull
  public final AppCompatTextView inChannelValueLabel;

  @NonNull
  public final RelativeLayout inChannelView;

  @NonNull
  public final TextView investLabel;

  @NonNull
  public final AppCompatTextView investValue;

  @NonNull
  public final TextView lastLabel;

  @NonNull
  public final TextView lastResumeLabel;

  @NonNull
  public final AppCompatTextView lastResumeValueLabel;

  @NonNull
  public final RelativeLayout lastResumeView;

  @NonNull
  public final RelativeLayout lastValueIndicatorView;

  @NonNull
  public final AppCompatTextView lastValueLabel;

  @NonNull
  public final RelativeLayout lastView;

  /**
   * Unlike the other fields, this holds a nested binding rather than a view. bind finds the view
   * with R.id.loadingView and passes it to LoadingViewLayoutBinding.bind, so the children of that
   * view are reached through this object.
   */
  @NonNull
  public final LoadingViewLayoutBinding loadingView;

  @NonNull
  public final TextView maxBuyPrice;

  @NonNull
  public final TextView maxPriceLabel;

  @NonNull
  public final AppCompatTextView maxPriceValue;

  @NonNull
  public final RelativeLayout middleView;

  @NonNull
  public final TextView minPriceLabel;

  @NonNull
  public final AppCompatTextView minPriceValue;

  @NonNull
  public final TextView minSellPrice;

  @NonNull
  public final TextView nGridsLabel;

  @NonNull
  public final AppCompatTextView nGridsValue;

  @NonNull
  public final RelativeLayout openDetailContainer;

  @NonNull
  public final RelativeLayout openOrdersButton;

  /**
   * A LinearLayout, so unlike closedOrdersRecyclerView it recycles nothing, and every child it
   * shows stays in the tree.
   */
  @NonNull
  public final LinearLayout openOrdersListView;

  @NonNull
  public final RelativeLayout openOrdersView;

  @NonNull
  public final TextView profitLabel;

  @NonNull
  public final AppCompatTextView profitValue;

  @NonNull
  public final AppCompatTextView profitValuePerc;

  @NonNull
  public final RelativeLayout resumeContainer;

  @NonNull
  public final TextView resumeStatusText;

  @NonNull
  public final AppCompatTextView resumeStatusValue;

  @NonNull
  public final LinearLayout resumeTopContainer;

  @NonNull
  public final RelativeLayout resumeView;

  @NonNull
  public final LinearLayout selectorView;

  @NonNull
  public final LinearLayout sellOrdersListContainer;

  @NonNull
  public final TextView stopLossLabel;

  @NonNull
  public final AppCompatTextView stopLossValue;

  @NonNull
  public final LinearLayout titleView;

  @NonNull
  public final TextView totalFeesText;

  @NonNull
  public final AppCompatTextView totalFeesValue;

  @NonNull
  public final TextView totalProfitLabel;

  @NonNull
  public final AppCompatTextView totalProfitLabelValue;

  /**
   * Placed after totalProfitLabelValue and before tradingMarket. It holds the same place in the
   * constructor's parameter list and in bind's lookup order, and all three must stay aligned.
   */
  @NonNull
  public final RelativeLayout renteNixDetailView;

  @NonNull
  public final AppCompatTextView tradingMarket;

  /**
   * Arguments are positional, and many share a type (TextView, AppCompatTextView, RelativeLayout).
   * Passing two of the same type in swapped order still compiles but binds each field to the wrong
   * view. When adding a view, insert the parameter, the field assignment and the argument in bind
   * at the same position.
   */
  private ActivityGridBotDetailRdBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView amountPerGridLabel, @NonNull AppCompatTextView amountPerGridValue,
      @NonNull TextView annualizedText, @NonNull AppCompatTextView annualizedValue,
      @NonNull AppBarLayout appbar, @NonNull LinearLayout buyOrdersListContainer,
      @NonNull RelativeLayout closedDetailContainer, @NonNull RelativeLayout closedOrdersButton,
      @NonNull TextView closedOrdersEmptyText, @NonNull RelativeLayout closedOrdersEmptyView,
      @NonNull RecyclerView closedOrdersRecyclerView, @NonNull RelativeLayout closedOrdersView,
      @NonNull RelativeLayout completeView, @NonNull TextView completedLabel,
      @NonNull AppCompatTextView completedValue, @NonNull RelativeLayout configView,
      @NonNull LinearLayout configView1, @NonNull RelativeLayout containerView,
      @NonNull ImageView currencyIcon, @NonNull AppCompatTextView currencySymbol,
      @NonNull RelativeLayout currencyView, @NonNull LinearLayout currentValuesView,
      @NonNull AppCompatTextView date, @NonNull RelativeLayout dateView,
      @NonNull RelativeLayout detailContainer, @NonNull NestedScrollView gridChartContainer,
      @NonNull LinearLayout gridChartLayout, @NonNull LinearLayout highlightValuesView,
      @NonNull RelativeLayout highlightsView, @NonNull TextView inChannelLabel,
      @NonNull AppCompatTextView inChannelValueLabel, @NonNull RelativeLayout inChannelView,
      @NonNull TextView investLabel, @NonNull AppCompatTextView investValue,
      @NonNull TextView lastLabel, @NonNull TextView lastResumeLabel,
      @NonNull AppCompatTextView lastResumeValueLabel, @NonNull RelativeLayout lastResumeView,
      @NonNull RelativeLayout lastValueIndicatorView, @NonNull AppCompatTextView lastValueLabel,
      @NonNull RelativeLayout lastView, @NonNull LoadingViewLayoutBinding loadingView,
      @NonNull TextView maxBuyPrice, @NonNull TextView maxPriceLabel,
      @NonNull AppCompatTextView maxPriceValue, @NonNull RelativeLayout middleView,
      @NonNull TextView minPriceLabel, @NonNull AppCompatTextView minPriceValue,
      @NonNull TextView minSellPrice, @NonNull TextView nGridsLabel,
      @NonNull AppCompatTextView nGridsValue, @NonNull RelativeLayout openDetailContainer,
      @NonNull RelativeLayout openOrdersButton, @NonNull LinearLayout openOrdersListView,
      @NonNull RelativeLayout openOrdersView, @NonNull TextView profitLabel,
      @NonNull AppCompatTextView profitValue, @NonNull AppCompatTextView profitValuePerc,
      @NonNull RelativeLayout resumeContainer, @NonNull TextView resumeStatusText,
      @NonNull AppCompatTextView resumeStatusValue, @NonNull LinearLayout resumeTopContainer,
      @NonNull RelativeLayout resumeView, @NonNull LinearLayout selectorView,
      @NonNull LinearLayout sellOrdersListContainer, @NonNull TextView stopLossLabel,
      @NonNull AppCompatTextView stopLossValue, @NonNull LinearLayout titleView,
      @NonNull TextView totalFeesText, @NonNull AppCompatTextView totalFeesValue,
      @NonNull TextView totalProfitLabel, @NonNull AppCompatTextView totalProfitLabelValue,
      @NonNull RelativeLayout renteNixDetailView, @NonNull AppCompatTextView tradingMarket) {
    // Only stores references; no view is read or changed. Construction therefore has no effect on
    // the tree, and every check has already happened in bind before this runs.
    this.rootView = rootView;
    this.amountPerGridLabel = amountPerGridLabel;
    this.amountPerGridValue = amountPerGridValue;
    this.annualizedText = annualizedText;
    this.annualizedValue = annualizedValue;
    this.appbar = appbar;
    this.buyOrdersListContainer = buyOrdersListContainer;
    this.closedDetailContainer = closedDetailContainer;
    this.closedOrdersButton = closedOrdersButton;
    this.closedOrdersEmptyText = closedOrdersEmptyText;
    this.closedOrdersEmptyView = closedOrdersEmptyView;
    this.closedOrdersRecyclerView = closedOrdersRecyclerView;
    this.closedOrdersView = closedOrdersView;
    this.completeView = completeView;
    this.completedLabel = completedLabel;
    this.completedValue = completedValue;
    this.configView = configView;
    this.configView1 = configView1;
    this.containerView = containerView;
    this.currencyIcon = currencyIcon;
    this.currencySymbol = currencySymbol;
    this.currencyView = currencyView;
    this.currentValuesView = currentValuesView;
    this.date = date;
    this.dateView = dateView;
    this.detailContainer = detailContainer;
    this.gridChartContainer = gridChartContainer;
    this.gridChartLayout = gridChartLayout;
    this.highlightValuesView = highlightValuesView;
    this.highlightsView = highlightsView;
    this.inChannelLabel = inChannelLabel;
    this.inChannelValueLabel = inChannelValueLabel;
    this.inChannelView = inChannelView;
    this.investLabel = investLabel;
    this.investValue = investValue;
    this.lastLabel = lastLabel;
    this.lastResumeLabel = lastResumeLabel;
    this.lastResumeValueLabel = lastResumeValueLabel;
    this.lastResumeView = lastResumeView;
    this.lastValueIndicatorView = lastValueIndicatorView;
    this.lastValueLabel = lastValueLabel;
    this.lastView = lastView;
    this.loadingView = loadingView;
    this.maxBuyPrice = maxBuyPrice;
    this.maxPriceLabel = maxPriceLabel;
    this.maxPriceValue = maxPriceValue;
    this.middleView = middleView;
    this.minPriceLabel = minPriceLabel;
    this.minPriceValue = minPriceValue;
    this.minSellPrice = minSellPrice;
    this.nGridsLabel = nGridsLabel;
    this.nGridsValue = nGridsValue;
    this.openDetailContainer = openDetailContainer;
    this.openOrdersButton = openOrdersButton;
    this.openOrdersListView = openOrdersListView;
    this.openOrdersView = openOrdersView;
    this.profitLabel = profitLabel;
    this.profitValue = profitValue;
    this.profitValuePerc = profitValuePerc;
    this.resumeContainer = resumeContainer;
    this.resumeStatusText = resumeStatusText;
    this.resumeStatusValue = resumeStatusValue;
    this.resumeTopContainer = resumeTopContainer;
    this.resumeView = resumeView;
    this.selectorView = selectorView;
    this.sellOrdersListContainer = sellOrdersListContainer;
    this.stopLossLabel = stopLossLabel;
    this.stopLossValue = stopLossValue;
    this.titleView = titleView;
    this.totalFeesText = totalFeesText;
    this.totalFeesValue = totalFeesValue;
    this.totalProfitLabel = totalProfitLabel;
    this.totalProfitLabelValue = totalProfitLabelValue;
    this.renteNixDetailView = renteNixDetailView;
    this.tradingMarket = tradingMarket;
  }

  /**
   * Returns the same RelativeLayout that bind received, so changes made through it show in the
   * live tree.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument inflate with no parent and no attaching.
   */
  @NonNull
  public static ActivityGridBotDetailRdBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater has no parent to build layout params for the root. The
    // root's layout_ attributes from the layout file then take effect only once the caller adds it
    // to a parent that supplies params.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent is dereferenced, so it must be non-null in that case. A
   * null parent with attachToParent false is accepted.
   */
  @NonNull
  public static ActivityGridBotDetailRdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot fixed at false even when attaching, because with true
    // LayoutInflater returns the parent rather than the inflated root, and bind needs the root.
    // Passing parent here still lets the inflater create layout params that suit it.
    View root = inflater.inflate(R.layout.activity_grid_bot_detail_rd, parent, false);
    if (attachToParent) {
      // Attaches after inflation, using the params the inflater built from parent.
      parent.addView(root);
    }
    // Runs even after attaching. A layout lacking a required ID therefore throws after the root
    // has already been added to parent, and that view stays in parent.
    return bind(root);
  }

  /**
   * Does no inflation; it only looks inside an existing tree. For example, a RelativeLayout root
   * holding every required ID yields a binding, while the same tree without R.id.date throws, with
   * the resource name of that ID in the message.
   */
  @NonNull
  public static ActivityGridBotDetailRdBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one leaves the block
    // with its ID in "id" so it can be reported below.
    int id;
    // The labelled block lets any failed lookup jump straight to the error path after it with one
    // break, with no nesting per view. The return at the block's end is reached only when no
    // lookup broke out.
    missingId: {
      // Each step sets id before its lookup, so on a break id names the view just searched for.
      // Lookups run in this fixed order, so when several views are missing the error reports the
      // earliest. For example, if both appbar and date are absent, the message names appbar.
      id = R.id.amountPerGridLabel;
      // findChildViewById is generic and takes its type from the variable it is assigned to. A
      // view that has this ID but another class makes the assignment throw ClassCastException
      // instead of returning null, so the missingId path does not report it.
      TextView amountPerGridLabel = ViewBindings.findChildViewById(rootView, id);
      if (amountPerGridLabel == null) {
        break missingId;
      }

      id = R.id.amountPerGridValue;
      AppCompatTextView amountPerGridValue = ViewBindings.findChildViewById(rootView, id);
      if (amountPerGridValue == null) {
        break missingId;
      }

      id = R.id.annualizedText;
      TextView annualizedText = ViewBindings.findChildViewById(rootView, id);
      if (annualizedText == null) {
        break missingId;
      }

      id = R.id.annualizedValue;
      AppCompatTextView annualizedValue = ViewBindings.findChildViewById(rootView, id);
      if (annualizedValue == null) {
        break missingId;
      }

      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.buyOrdersListContainer;
      LinearLayout buyOrdersListContainer = ViewBindings.findChildViewById(rootView, id);
      if (buyOrdersListContainer == null) {
        break missingId;
      }

      id = R.id.closedDetailContainer;
      RelativeLayout closedDetailContainer = ViewBindings.findChildViewById(rootView, id);
      if (closedDetailContainer == null) {
        break missingId;
      }

      id = R.id.closedOrdersButton;
      RelativeLayout closedOrdersButton = ViewBindings.findChildViewById(rootView, id);
      if (closedOrdersButton == null) {
        break missingId;
      }

      // The ID uses underscores while the local and the field drop them and capitalise the next
      // letter. The same mapping applies to config_view, currency_icon, currency_view,
      // highlight_values_view and highlights_view below, so searching the layout for the field
      // name will not find these.
      id = R.id.closed_orders_empty_text;
      TextView closedOrdersEmptyText = ViewBindings.findChildViewById(rootView, id);
      if (closedOrdersEmptyText == null) {
        break missingId;
      }

      id = R.id.closedOrdersEmptyView;
      RelativeLayout closedOrdersEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (closedOrdersEmptyView == null) {
        break missingId;
      }

      id = R.id.closedOrdersRecyclerView;
      RecyclerView closedOrdersRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (closedOrdersRecyclerView == null) {
        break missingId;
      }

      id = R.id.closedOrdersView;
      RelativeLayout closedOrdersView = ViewBindings.findChildViewById(rootView, id);
      if (closedOrdersView == null) {
        break missingId;
      }

      id = R.id.completeView;
      RelativeLayout completeView = ViewBindings.findChildViewById(rootView, id);
      if (completeView == null) {
        break missingId;
      }

      id = R.id.completedLabel;
      TextView completedLabel = ViewBindings.findChildViewById(rootView, id);
      if (completedLabel == null) {
        break missingId;
      }

      id = R.id.completedValue;
      AppCompatTextView completedValue = ViewBindings.findChildViewById(rootView, id);
      if (completedValue == null) {
        break missingId;
      }

      // Reads R.id.config_view as a RelativeLayout. The next step reads the differently spelled
      // R.id.configView as a LinearLayout and stores it as configView1.
      id = R.id.config_view;
      RelativeLayout configView = ViewBindings.findChildViewById(rootView, id);
      if (configView == null) {
        break missingId;
      }

      id = R.id.configView;
      LinearLayout configView1 = ViewBindings.findChildViewById(rootView, id);
      if (configView1 == null) {
        break missingId;
      }

      id = R.id.containerView;
      RelativeLayout containerView = ViewBindings.findChildViewById(rootView, id);
      if (containerView == null) {
        break missingId;
      }

      id = R.id.currency_icon;
      ImageView currencyIcon = ViewBindings.findChildViewById(rootView, id);
      if (currencyIcon == null) {
        break missingId;
      }

      id = R.id.currencySymbol;
      AppCompatTextView currencySymbol = ViewBindings.findChildViewById(rootView, id);
      if (currencySymbol == null) {
        break missingId;
      }

      id = R.id.currency_view;
      RelativeLayout currencyView = ViewBindings.findChildViewById(rootView, id);
      if (currencyView == null) {
        break missingId;
      }

      id = R.id.currentValuesView;
      LinearLayout currentValuesView = ViewBindings.findChildViewById(rootView, id);
      if (currentValuesView == null) {
        break missingId;
      }

      id = R.id.date;
      AppCompatTextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.dateView;
      RelativeLayout dateView = ViewBindings.findChildViewById(rootView, id);
      if (dateView == null) {
        break missingId;
      }

      id = R.id.detailContainer;
      RelativeLayout detailContainer = ViewBindings.findChildViewById(rootView, id);
      if (detailContainer == null) {
        break missingId;
      }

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

      id = R.id.highlight_values_view;
      LinearLayout highlightValuesView = ViewBindings.findChildViewById(rootView, id);
      if (highlightValuesView == null) {
        break missingId;
      }

      id = R.id.highlights_view;
      RelativeLayout highlightsView = ViewBindings.findChildViewById(rootView, id);
      if (highlightsView == null) {
        break missingId;
      }

      id = R.id.inChannelLabel;
      TextView inChannelLabel = ViewBindings.findChildViewById(rootView, id);
      if (inChannelLabel == null) {
        break missingId;
      }

      id = R.id.inChannelValueLabel;
      AppCompatTextView inChannelValueLabel = ViewBindings.findChildViewById(rootView, id);
      if (inChannelValueLabel == null) {
        break missingId;
      }

      id = R.id.inChannelView;
      RelativeLayout inChannelView = ViewBindings.findChildViewById(rootView, id);
      if (inChannelView == null) {
        break missingId;
      }

      id = R.id.investLabel;
      TextView investLabel = ViewBindings.findChildViewById(rootView, id);
      if (investLabel == null) {
        break missingId;
      }

      id = R.id.investValue;
      AppCompatTextView investValue = ViewBindings.findChildViewById(rootView, id);
      if (investValue == null) {
        break missingId;
      }

      id = R.id.lastLabel;
      TextView lastLabel = ViewBindings.findChildViewById(rootView, id);
      if (lastLabel == null) {
        break missingId;
      }

      id = R.id.lastResumeLabel;
      TextView lastResumeLabel = ViewBindings.findChildViewById(rootView, id);
      if (lastResumeLabel == null) {
        break missingId;
      }

      id = R.id.lastResumeValueLabel;
      AppCompatTextView lastResumeValueLabel = ViewBindings.findChildViewById(rootView, id);
      if (lastResumeValueLabel == null) {
        break missingId;
      }

      id = R.id.lastResumeView;
      RelativeLayout lastResumeView = ViewBindings.findChildViewById(rootView, id);
      if (lastResumeView == null) {
        break missingId;
      }

      id = R.id.lastValueIndicatorView;
      RelativeLayout lastValueIndicatorView = ViewBindings.findChildViewById(rootView, id);
      if (lastValueIndicatorView == null) {
        break missingId;
      }

      id = R.id.lastValueLabel;
      AppCompatTextView lastValueLabel = ViewBindings.findChildViewById(rootView, id);
      if (lastValueLabel == null) {
        break missingId;
      }

      id = R.id.lastView;
      RelativeLayout lastView = ViewBindings.findChildViewById(rootView, id);
      if (lastView == null) {
        break missingId;
      }

      // Typed as a plain View because the field stores the nested binding, not this view. The null
      // check still happens here, so a missing loadingView is reported with this ID like any
      // other.
      id = R.id.loadingView;
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      // Runs only after the null check above, so this call never passes null. Anything the nested
      // bind throws for its own children leaves this method unchanged, because nothing here
      // catches it.
      LoadingViewLayoutBinding binding_loadingView = LoadingViewLayoutBinding.bind(loadingView);

      id = R.id.maxBuyPrice;
      TextView maxBuyPrice = ViewBindings.findChildViewById(rootView, id);
      if (maxBuyPrice == null) {
        break missingId;
      }

      id = R.id.maxPriceLabel;
      TextView maxPriceLabel = ViewBindings.findChildViewById(rootView, id);
      if (maxPriceLabel == null) {
        break missingId;
      }

      id = R.id.maxPriceValue;
      AppCompatTextView maxPriceValue = ViewBindings.findChildViewById(rootView, id);
      if (maxPriceValue == null) {
        break missingId;
      }

      id = R.id.middleView;
      RelativeLayout middleView = ViewBindings.findChildViewById(rootView, id);
      if (middleView == null) {
        break missingId;
      }

      id = R.id.minPriceLabel;
      TextView minPriceLabel = ViewBindings.findChildViewById(rootView, id);
      if (minPriceLabel == null) {
        break missingId;
      }

      id = R.id.minPriceValue;
      AppCompatTextView minPriceValue = ViewBindings.findChildViewById(rootView, id);
      if (minPriceValue == null) {
        break missingId;
      }

      id = R.id.minSellPrice;
      TextView minSellPrice = ViewBindings.findChildViewById(rootView, id);
      if (minSellPrice == null) {
        break missingId;
      }

      id = R.id.nGridsLabel;
      TextView nGridsLabel = ViewBindings.findChildViewById(rootView, id);
      if (nGridsLabel == null) {
        break missingId;
      }

      id = R.id.nGridsValue;
      AppCompatTextView nGridsValue = ViewBindings.findChildViewById(rootView, id);
      if (nGridsValue == null) {
        break missingId;
      }

      id = R.id.openDetailContainer;
      RelativeLayout openDetailContainer = ViewBindings.findChildViewById(rootView, id);
      if (openDetailContainer == null) {
        break missingId;
      }

      id = R.id.openOrdersButton;
      RelativeLayout openOrdersButton = ViewBindings.findChildViewById(rootView, id);
      if (openOrdersButton == null) {
        break missingId;
      }

      id = R.id.openOrdersListView;
      LinearLayout openOrdersListView = ViewBindings.findChildViewById(rootView, id);
      if (openOrdersListView == null) {
        break missingId;
      }

      id = R.id.openOrdersView;
      RelativeLayout openOrdersView = ViewBindings.findChildViewById(rootView, id);
      if (openOrdersView == null) {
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

      id = R.id.profitValuePerc;
      AppCompatTextView profitValuePerc = ViewBindings.findChildViewById(rootView, id);
      if (profitValuePerc == null) {
        break missingId;
      }

      id = R.id.resumeContainer;
      RelativeLayout resumeContainer = ViewBindings.findChildViewById(rootView, id);
      if (resumeContainer == null) {
        break missingId;
      }

      id = R.id.resumeStatusText;
      TextView resumeStatusText = ViewBindings.findChildViewById(rootView, id);
      if (resumeStatusText == null) {
        break missingId;
      }

      id = R.id.resumeStatusValue;
      AppCompatTextView resumeStatusValue = ViewBindings.findChildViewById(rootView, id);
      if (resumeStatusValue == null) {
        break missingId;
      }

      id = R.id.resumeTopContainer;
      LinearLayout resumeTopContainer = ViewBindings.findChildViewById(rootView, id);
      if (resumeTopContainer == null) {
        break missingId;
      }

      id = R.id.resumeView;
      RelativeLayout resumeView = ViewBindings.findChildViewById(rootView, id);
      if (resumeView == null) {
        break missingId;
      }

      id = R.id.selectorView;
      LinearLayout selectorView = ViewBindings.findChildViewById(rootView, id);
      if (selectorView == null) {
        break missingId;
      }

      id = R.id.sellOrdersListContainer;
      LinearLayout sellOrdersListContainer = ViewBindings.findChildViewById(rootView, id);
      if (sellOrdersListContainer == null) {
        break missingId;
      }

      id = R.id.stopLossLabel;
      TextView stopLossLabel = ViewBindings.findChildViewById(rootView, id);
      if (stopLossLabel == null) {
        break missingId;
      }

      id = R.id.stopLossValue;
      AppCompatTextView stopLossValue = ViewBindings.findChildViewById(rootView, id);
      if (stopLossValue == null) {
        break missingId;
      }

      id = R.id.titleView;
      LinearLayout titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.totalFeesText;
      TextView totalFeesText = ViewBindings.findChildViewById(rootView, id);
      if (totalFeesText == null) {
        break missingId;
      }

      id = R.id.totalFeesValue;
      AppCompatTextView totalFeesValue = ViewBindings.findChildViewById(rootView, id);
      if (totalFeesValue == null) {
        break missingId;
      }

      id = R.id.totalProfitLabel;
      TextView totalProfitLabel = ViewBindings.findChildViewById(rootView, id);
      if (totalProfitLabel == null) {
        break missingId;
      }

      id = R.id.totalProfitLabelValue;
      AppCompatTextView totalProfitLabelValue = ViewBindings.findChildViewById(rootView, id);
      if (totalProfitLabelValue == null) {
        break missingId;
      }

      // Looked up after totalProfitLabelValue and before tradingMarket, the same place it takes
      // among the constructor's parameters.
      id = R.id.renteNixDetailView;
      RelativeLayout renteNixDetailView = ViewBindings.findChildViewById(rootView, id);
      if (renteNixDetailView == null) {
        break missingId;
      }

      // The last lookup. Getting past it means every required view was found with the expected
      // type.
      id = R.id.tradingMarket;
      AppCompatTextView tradingMarket = ViewBindings.findChildViewById(rootView, id);
      if (tradingMarket == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups. A root that is not a RelativeLayout
      // therefore fails with ClassCastException only once every child has been found.
      // binding_loadingView passes the nested binding, not the raw loadingView.
      return new ActivityGridBotDetailRdBinding((RelativeLayout) rootView, amountPerGridLabel,
          amountPerGridValue, annualizedText, annualizedValue, appbar, buyOrdersListContainer,
          closedDetailContainer, closedOrdersButton, closedOrdersEmptyText, closedOrdersEmptyView,
          closedOrdersRecyclerView, closedOrdersView, completeView, completedLabel, completedValue,
          configView, configView1, containerView, currencyIcon, currencySymbol, currencyView,
          currentValuesView, date, dateView, detailContainer, gridChartContainer, gridChartLayout,
          highlightValuesView, highlightsView, inChannelLabel, inChannelValueLabel, inChannelView,
          investLabel, investValue, lastLabel, lastResumeLabel, lastResumeValueLabel,
          lastResumeView, lastValueIndicatorView, lastValueLabel, lastView, binding_loadingView,
          maxBuyPrice, maxPriceLabel, maxPriceValue, middleView, minPriceLabel, minPriceValue,
          minSellPrice, nGridsLabel, nGridsValue, openDetailContainer, openOrdersButton,
          openOrdersListView, openOrdersView, profitLabel, profitValue, profitValuePerc,
          resumeContainer, resumeStatusText, resumeStatusValue, resumeTopContainer, resumeView,
          selectorView, sellOrdersListContainer, stopLossLabel, stopLossValue, titleView,
          totalFeesText, totalFeesValue, totalProfitLabel, totalProfitLabelValue,
          renteNixDetailView, tradingMarket);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full
    // package:type/entry name, so the message names the view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout mismatch surfaces as NullPointerException at bind time rather than as a null field
    // later. Callers that want to recover must catch this type, and for a failure from inflate
    // with attaching they must also remove the root from parent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
