/*
 * Builds typed references to the views of the layout R.layout.activity_new_market_charts_rd2. The
 * inflate overloads create the view tree and pass its root to bind. bind looks up each required
 * child by id, wraps the view with id loadingView in a nested LoadingViewLayout2Binding, and hands
 * everything to the private constructor. A finished instance holds only final, non-null references
 * and shares no mutable state. If any child is absent, bind throws a NullPointerException naming
 * the first missing id in its lookup order.
 */
package com.zalvelio.forbittrex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.zalvelio.forbittrex.R;

/**
 * Instances can only come from bind, because the constructor is private. A caller holding one can
 * therefore rely on every public field being set, and none of them is ever reassigned.
 */
public final class ActivityNewMarketChartsRd2Binding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot. bind casts the view it receives to
   * RelativeLayout, so a root of any other type fails with a ClassCastException before any child
   * lookup.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Set from the same root cast as rootView, not from a child lookup. It and getRoot() are
   * therefore one object, and a change made through either affects the same view.
   */
  @NonNull
  public final RelativeLayout activityMain;

  @NonNull
  public final ImageView alertsButton;

  @NonNull
  public final RelativeLayout analysisButton;

  @NonNull
  public final RelativeLayout analysisView;

  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final RelativeLayout buttonsContainer;

  @NonNull
  public final ImageView chartDetailButton;

  @NonNull
  public final FrameLayout chartsSearchMarketRootLayout;

  @NonNull
  public final TextView currencyLong;

  @NonNull
  public final TextView currentValue;

  @NonNull
  public final TextView currentValueFiat;

  @NonNull
  public final TextView futuresTitle;

  @NonNull
  public final RelativeLayout headerTitleView;

  @NonNull
  public final RelativeLayout headerView;

  @NonNull
  public final RelativeLayout highPriceContainer;

  @NonNull
  public final TextView highPriceLabel;

  @NonNull
  public final TextView highPriceValue;

  @NonNull
  public final TextView increasePerc;

  @NonNull
  public final TextView increaseValue;

  @NonNull
  public final LinearLayout increaseValueContainer;

  @NonNull
  public final RelativeLayout lastTradesButton;

  @NonNull
  public final RelativeLayout lastTradesView;

  /**
   * Holds a nested binding rather than a view. bind finds the view with id loadingView and wraps
   * it through LoadingViewLayout2Binding.bind, and that wrapper is what gets stored here.
   */
  @NonNull
  public final LoadingViewLayout2Binding loadingView;

  @NonNull
  public final RelativeLayout lowPriceContainer;

  @NonNull
  public final TextView lowPriceLabel;

  @NonNull
  public final TextView lowPriceValue;

  @NonNull
  public final ImageView marketIcon;

  @NonNull
  public final TextView marketPriceLabel;

  @NonNull
  public final TextView marketTag;

  @NonNull
  public final TextView marketTitle;

  @NonNull
  public final RelativeLayout orderBookButton;

  @NonNull
  public final RelativeLayout orderBookView;

  /**
   * Declared only as View, so bind accepts any view class under this id without a cast failure.
   */
  @NonNull
  public final View ordersHeaderSeparator;

  /**
   * Distinct from rootView: this is a FrameLayout found by the id rootLayout among the root's
   * descendants, not the view returned by getRoot.
   */
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final RelativeLayout searchMarketContainerView;

  @NonNull
  public final ImageView selectMarketArrow;

  /**
   * Unlike selectorView2, this field is a LinearLayout. The layout must keep that class under this
   * id, or the lookup in bind throws a ClassCastException.
   */
  @NonNull
  public final LinearLayout selectorView;

  @NonNull
  public final RelativeLayout selectorView2;

  @NonNull
  public final RelativeLayout symbolValuesView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final RelativeLayout timechartButton;

  @NonNull
  public final RelativeLayout timechartView;

  @NonNull
  public final TextView tradingMarketTitle;

  @NonNull
  public final TextView volLabel;

  @NonNull
  public final RelativeLayout volMarketContainer;

  @NonNull
  public final TextView volMarketLabel;

  @NonNull
  public final TextView volMarketValue;

  @NonNull
  public final TextView volValue;

  @NonNull
  public final RelativeLayout volValueContainer;

  @NonNull
  public final ImageView webIcon;

  /**
   * Only stores its arguments and checks nothing itself, relying on bind to have rejected any
   * missing view. The arguments are positional and many share a type, so swapping two of the same
   * type in the call at the end of bind would still compile but wire the wrong views to the
   * fields.
   */
  private ActivityNewMarketChartsRd2Binding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityMain, @NonNull ImageView alertsButton,
      @NonNull RelativeLayout analysisButton, @NonNull RelativeLayout analysisView,
      @NonNull ImageView arrowImage, @NonNull ImageView backButton,
      @NonNull RelativeLayout buttonsContainer, @NonNull ImageView chartDetailButton,
      @NonNull FrameLayout chartsSearchMarketRootLayout, @NonNull TextView currencyLong,
      @NonNull TextView currentValue, @NonNull TextView currentValueFiat,
      @NonNull TextView futuresTitle, @NonNull RelativeLayout headerTitleView,
      @NonNull RelativeLayout headerView, @NonNull RelativeLayout highPriceContainer,
      @NonNull TextView highPriceLabel, @NonNull TextView highPriceValue,
      @NonNull TextView increasePerc, @NonNull TextView increaseValue,
      @NonNull LinearLayout increaseValueContainer, @NonNull RelativeLayout lastTradesButton,
      @NonNull RelativeLayout lastTradesView, @NonNull LoadingViewLayout2Binding loadingView,
      @NonNull RelativeLayout lowPriceContainer, @NonNull TextView lowPriceLabel,
      @NonNull TextView lowPriceValue, @NonNull ImageView marketIcon,
      @NonNull TextView marketPriceLabel, @NonNull TextView marketTag,
      @NonNull TextView marketTitle, @NonNull RelativeLayout orderBookButton,
      @NonNull RelativeLayout orderBookView, @NonNull View ordersHeaderSeparator,
      @NonNull FrameLayout rootLayout, @NonNull RelativeLayout searchMarketContainerView,
      @NonNull ImageView selectMarketArrow, @NonNull LinearLayout selectorView,
      @NonNull RelativeLayout selectorView2, @NonNull RelativeLayout symbolValuesView,
      @NonNull TabLayout tabLayout, @NonNull RelativeLayout timechartButton,
      @NonNull RelativeLayout timechartView, @NonNull TextView tradingMarketTitle,
      @NonNull TextView volLabel, @NonNull RelativeLayout volMarketContainer,
      @NonNull TextView volMarketLabel, @NonNull TextView volMarketValue,
      @NonNull TextView volValue, @NonNull RelativeLayout volValueContainer,
      @NonNull ImageView webIcon) {
    // Assignments follow field order and do no validation or wrapping, so each field references
    // the exact instance bind found.
    this.rootView = rootView;
    this.activityMain = activityMain;
    this.alertsButton = alertsButton;
    this.analysisButton = analysisButton;
    this.analysisView = analysisView;
    this.arrowImage = arrowImage;
    this.backButton = backButton;
    this.buttonsContainer = buttonsContainer;
    this.chartDetailButton = chartDetailButton;
    this.chartsSearchMarketRootLayout = chartsSearchMarketRootLayout;
    this.currencyLong = currencyLong;
    this.currentValue = currentValue;
    this.currentValueFiat = currentValueFiat;
    this.futuresTitle = futuresTitle;
    this.headerTitleView = headerTitleView;
    this.headerView = headerView;
    this.highPriceContainer = highPriceContainer;
    this.highPriceLabel = highPriceLabel;
    this.highPriceValue = highPriceValue;
    this.increasePerc = increasePerc;
    this.increaseValue = increaseValue;
    this.increaseValueContainer = increaseValueContainer;
    this.lastTradesButton = lastTradesButton;
    this.lastTradesView = lastTradesView;
    this.loadingView = loadingView;
    this.lowPriceContainer = lowPriceContainer;
    this.lowPriceLabel = lowPriceLabel;
    this.lowPriceValue = lowPriceValue;
    this.marketIcon = marketIcon;
    this.marketPriceLabel = marketPriceLabel;
    this.marketTag = marketTag;
    this.marketTitle = marketTitle;
    this.orderBookButton = orderBookButton;
    this.orderBookView = orderBookView;
    this.ordersHeaderSeparator = ordersHeaderSeparator;
    this.rootLayout = rootLayout;
    this.searchMarketContainerView = searchMarketContainerView;
    this.selectMarketArrow = selectMarketArrow;
    this.selectorView = selectorView;
    this.selectorView2 = selectorView2;
    this.symbolValuesView = symbolValuesView;
    this.tabLayout = tabLayout;
    this.timechartButton = timechartButton;
    this.timechartView = timechartView;
    this.tradingMarketTitle = tradingMarketTitle;
    this.volLabel = volLabel;
    this.volMarketContainer = volMarketContainer;
    this.volMarketLabel = volMarketLabel;
    this.volMarketValue = volMarketValue;
    this.volValue = volValue;
    this.volValueContainer = volValueContainer;
    this.webIcon = webIcon;
  }

  /**
   * Returns the RelativeLayout root that bind received, the same object as activityMain.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attachment, so the inflated root gets no layout params from a
   * parent.
   */
  @NonNull
  public static ActivityNewMarketChartsRd2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot set to false, even when attaching. The parent therefore only
   * supplies layout params during inflation, and the root is added afterwards through addView
   * before bind validates the children. attachToParent set to true requires a non-null parent,
   * because parent is dereferenced for addView.
   */
  @NonNull
  public static ActivityNewMarketChartsRd2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root as the layout's own top view. With true, the inflater would return
    // parent instead, and bind would then cast the parent and search it for the ids.
    View root = inflater.inflate(R.layout.activity_new_market_charts_rd2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so when a child is missing the exception is thrown after the
    // root has already been added to parent.
    return bind(root);
  }

  /**
   * Accepts an already inflated tree and either returns a binding or throws; it never returns
   * null. Lookups run in a fixed order, and the first null result ends the search, so a failure
   * reports only one missing id even when several are absent.
   */
  @NonNull
  public static ActivityNewMarketChartsRd2Binding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    // Labeled block used as a single failure exit. Every failed lookup breaks to the error code
    // after the block, while success returns from inside it, so code after the block runs only on
    // failure. id is reassigned before each lookup so that, on a break, it holds the id that was
    // not found.
    missingId: {
      // The root is not looked up by id; it becomes activityMain directly through this cast.
      RelativeLayout activityMain = (RelativeLayout) rootView;

      id = R.id.alertsButton;
      // findChildViewById searches the descendants of rootView and returns null when none has this
      // id. The result is converted to the declared local type, so a view of another class under
      // this id throws a ClassCastException instead of taking the missingId path.
      ImageView alertsButton = ViewBindings.findChildViewById(rootView, id);
      if (alertsButton == null) {
        break missingId;
      }

      id = R.id.analysisButton;
      RelativeLayout analysisButton = ViewBindings.findChildViewById(rootView, id);
      if (analysisButton == null) {
        break missingId;
      }

      id = R.id.analysisView;
      RelativeLayout analysisView = ViewBindings.findChildViewById(rootView, id);
      if (analysisView == null) {
        break missingId;
      }

      id = R.id.arrowImage;
      ImageView arrowImage = ViewBindings.findChildViewById(rootView, id);
      if (arrowImage == null) {
        break missingId;
      }

      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.buttonsContainer;
      RelativeLayout buttonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonsContainer == null) {
        break missingId;
      }

      id = R.id.chartDetailButton;
      ImageView chartDetailButton = ViewBindings.findChildViewById(rootView, id);
      if (chartDetailButton == null) {
        break missingId;
      }

      id = R.id.chartsSearchMarketRootLayout;
      FrameLayout chartsSearchMarketRootLayout = ViewBindings.findChildViewById(rootView, id);
      if (chartsSearchMarketRootLayout == null) {
        break missingId;
      }

      id = R.id.currencyLong;
      TextView currencyLong = ViewBindings.findChildViewById(rootView, id);
      if (currencyLong == null) {
        break missingId;
      }

      id = R.id.currentValue;
      TextView currentValue = ViewBindings.findChildViewById(rootView, id);
      if (currentValue == null) {
        break missingId;
      }

      id = R.id.currentValueFiat;
      TextView currentValueFiat = ViewBindings.findChildViewById(rootView, id);
      if (currentValueFiat == null) {
        break missingId;
      }

      id = R.id.futuresTitle;
      TextView futuresTitle = ViewBindings.findChildViewById(rootView, id);
      if (futuresTitle == null) {
        break missingId;
      }

      id = R.id.headerTitleView;
      RelativeLayout headerTitleView = ViewBindings.findChildViewById(rootView, id);
      if (headerTitleView == null) {
        break missingId;
      }

      id = R.id.headerView;
      RelativeLayout headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.highPriceContainer;
      RelativeLayout highPriceContainer = ViewBindings.findChildViewById(rootView, id);
      if (highPriceContainer == null) {
        break missingId;
      }

      id = R.id.highPriceLabel;
      TextView highPriceLabel = ViewBindings.findChildViewById(rootView, id);
      if (highPriceLabel == null) {
        break missingId;
      }

      id = R.id.highPriceValue;
      TextView highPriceValue = ViewBindings.findChildViewById(rootView, id);
      if (highPriceValue == null) {
        break missingId;
      }

      id = R.id.increasePerc;
      TextView increasePerc = ViewBindings.findChildViewById(rootView, id);
      if (increasePerc == null) {
        break missingId;
      }

      id = R.id.increaseValue;
      TextView increaseValue = ViewBindings.findChildViewById(rootView, id);
      if (increaseValue == null) {
        break missingId;
      }

      id = R.id.increaseValueContainer;
      LinearLayout increaseValueContainer = ViewBindings.findChildViewById(rootView, id);
      if (increaseValueContainer == null) {
        break missingId;
      }

      id = R.id.lastTradesButton;
      RelativeLayout lastTradesButton = ViewBindings.findChildViewById(rootView, id);
      if (lastTradesButton == null) {
        break missingId;
      }

      id = R.id.lastTradesView;
      RelativeLayout lastTradesView = ViewBindings.findChildViewById(rootView, id);
      if (lastTradesView == null) {
        break missingId;
      }

      id = R.id.loadingView;
      // Fetched as a plain View because it is handed to the nested binding rather than stored
      // directly.
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind always receives a non-null view. The
      // constructor gets this wrapper, not the raw view.
      LoadingViewLayout2Binding binding_loadingView = LoadingViewLayout2Binding.bind(loadingView);

      id = R.id.lowPriceContainer;
      RelativeLayout lowPriceContainer = ViewBindings.findChildViewById(rootView, id);
      if (lowPriceContainer == null) {
        break missingId;
      }

      id = R.id.lowPriceLabel;
      TextView lowPriceLabel = ViewBindings.findChildViewById(rootView, id);
      if (lowPriceLabel == null) {
        break missingId;
      }

      id = R.id.lowPriceValue;
      TextView lowPriceValue = ViewBindings.findChildViewById(rootView, id);
      if (lowPriceValue == null) {
        break missingId;
      }

      id = R.id.marketIcon;
      ImageView marketIcon = ViewBindings.findChildViewById(rootView, id);
      if (marketIcon == null) {
        break missingId;
      }

      id = R.id.marketPriceLabel;
      TextView marketPriceLabel = ViewBindings.findChildViewById(rootView, id);
      if (marketPriceLabel == null) {
        break missingId;
      }

      id = R.id.marketTag;
      TextView marketTag = ViewBindings.findChildViewById(rootView, id);
      if (marketTag == null) {
        break missingId;
      }

      id = R.id.marketTitle;
      TextView marketTitle = ViewBindings.findChildViewById(rootView, id);
      if (marketTitle == null) {
        break missingId;
      }

      id = R.id.orderBookButton;
      RelativeLayout orderBookButton = ViewBindings.findChildViewById(rootView, id);
      if (orderBookButton == null) {
        break missingId;
      }

      id = R.id.orderBookView;
      RelativeLayout orderBookView = ViewBindings.findChildViewById(rootView, id);
      if (orderBookView == null) {
        break missingId;
      }

      id = R.id.ordersHeaderSeparator;
      View ordersHeaderSeparator = ViewBindings.findChildViewById(rootView, id);
      if (ordersHeaderSeparator == null) {
        break missingId;
      }

      id = R.id.rootLayout;
      FrameLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.searchMarketContainerView;
      RelativeLayout searchMarketContainerView = ViewBindings.findChildViewById(rootView, id);
      if (searchMarketContainerView == null) {
        break missingId;
      }

      id = R.id.selectMarketArrow;
      ImageView selectMarketArrow = ViewBindings.findChildViewById(rootView, id);
      if (selectMarketArrow == null) {
        break missingId;
      }

      id = R.id.selectorView;
      LinearLayout selectorView = ViewBindings.findChildViewById(rootView, id);
      if (selectorView == null) {
        break missingId;
      }

      id = R.id.selectorView2;
      RelativeLayout selectorView2 = ViewBindings.findChildViewById(rootView, id);
      if (selectorView2 == null) {
        break missingId;
      }

      id = R.id.symbolValuesView;
      RelativeLayout symbolValuesView = ViewBindings.findChildViewById(rootView, id);
      if (symbolValuesView == null) {
        break missingId;
      }

      // The resource id tab_layout maps to the field tabLayout, so a search for the field name
      // will not find this id in the layout.
      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.timechartButton;
      RelativeLayout timechartButton = ViewBindings.findChildViewById(rootView, id);
      if (timechartButton == null) {
        break missingId;
      }

      id = R.id.timechartView;
      RelativeLayout timechartView = ViewBindings.findChildViewById(rootView, id);
      if (timechartView == null) {
        break missingId;
      }

      id = R.id.tradingMarketTitle;
      TextView tradingMarketTitle = ViewBindings.findChildViewById(rootView, id);
      if (tradingMarketTitle == null) {
        break missingId;
      }

      id = R.id.volLabel;
      TextView volLabel = ViewBindings.findChildViewById(rootView, id);
      if (volLabel == null) {
        break missingId;
      }

      id = R.id.volMarketContainer;
      RelativeLayout volMarketContainer = ViewBindings.findChildViewById(rootView, id);
      if (volMarketContainer == null) {
        break missingId;
      }

      id = R.id.volMarketLabel;
      TextView volMarketLabel = ViewBindings.findChildViewById(rootView, id);
      if (volMarketLabel == null) {
        break missingId;
      }

      id = R.id.volMarketValue;
      TextView volMarketValue = ViewBindings.findChildViewById(rootView, id);
      if (volMarketValue == null) {
        break missingId;
      }

      id = R.id.volValue;
      TextView volValue = ViewBindings.findChildViewById(rootView, id);
      if (volValue == null) {
        break missingId;
      }

      id = R.id.volValueContainer;
      RelativeLayout volValueContainer = ViewBindings.findChildViewById(rootView, id);
      if (volValueContainer == null) {
        break missingId;
      }

      id = R.id.webIcon;
      ImageView webIcon = ViewBindings.findChildViewById(rootView, id);
      // Last lookup: reaching the return below means every lookup before it found its view.
      if (webIcon == null) {
        break missingId;
      }

      // The root is cast again here and passed both as rootView and, through activityMain, as the
      // next argument, so both fields hold the same object. The argument order must match the
      // constructor's parameter order exactly.
      return new ActivityNewMarketChartsRd2Binding((RelativeLayout) rootView, activityMain,
          alertsButton, analysisButton, analysisView, arrowImage, backButton, buttonsContainer,
          chartDetailButton, chartsSearchMarketRootLayout, currencyLong, currentValue,
          currentValueFiat, futuresTitle, headerTitleView, headerView, highPriceContainer,
          highPriceLabel, highPriceValue, increasePerc, increaseValue, increaseValueContainer,
          lastTradesButton, lastTradesView, binding_loadingView, lowPriceContainer, lowPriceLabel,
          lowPriceValue, marketIcon, marketPriceLabel, marketTag, marketTitle, orderBookButton,
          orderBookView, ordersHeaderSeparator, rootLayout, searchMarketContainerView,
          selectMarketArrow, selectorView, selectorView2, symbolValuesView, tabLayout,
          timechartButton, timechartView, tradingMarketTitle, volLabel, volMarketContainer,
          volMarketLabel, volMarketValue, volValue, volValueContainer, webIcon);
    }
    // Reached only by a break, when id still holds the value of the failed lookup. getResourceName
    // turns it into the full resource name for the message. Example: if marketTag and webIcon are
    // both absent, the search stops at marketTag, so the message names marketTag and webIcon is
    // never checked.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers always get either a complete binding or an
    // exception. String.concat appends the resource name to the fixed prefix.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
