/*
 * Gives typed, non-null references to the views of the activity_new_market_charts_rd layout, so
 * callers can reach every view without their own lookups. Data moves one way: either inflate
 * overload inflates the layout and passes the root to bind. bind looks up each required child by
 * id, wraps the included loading layout in its own binding object and hands everything to the
 * private constructor. bind either returns a fully populated instance or throws, so no instance
 * exists with a view left out, and every field is final and set once.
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

import com.zalvelio.forbittrex.R;

public final class ActivityNewMarketChartsRdBinding implements ViewBinding {
  /**
   * Returned by getRoot(); bind stores the same root object here and in activityMain.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Not looked up by id: bind passes the root view itself, so this is the same RelativeLayout that
   * getRoot() returns.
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
  public final RelativeLayout lastTradesButton;

  @NonNull
  public final RelativeLayout lastTradesView;

  /**
   * A nested binding object rather than a view. The included layout's own views are reached
   * through it, and its root is the view with id loadingView.
   */
  @NonNull
  public final LoadingViewLayoutBinding loadingView;

  @NonNull
  public final RelativeLayout lowPriceContainer;

  @NonNull
  public final TextView lowPriceLabel;

  @NonNull
  public final TextView lowPriceValue;

  @NonNull
  public final ImageView marketIcon;

  @NonNull
  public final TextView marketTag;

  @NonNull
  public final TextView marketTitle;

  @NonNull
  public final RelativeLayout orderBookButton;

  @NonNull
  public final RelativeLayout orderBookView;

  /**
   * A FrameLayout child found by the rootLayout id. It is a different object from the
   * RelativeLayout returned by getRoot().
   */
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final RelativeLayout searchMarketContainerView;

  @NonNull
  public final ImageView selectMarketArrow;

  @NonNull
  public final LinearLayout selectorView;

  @NonNull
  public final RelativeLayout symbolValuesView;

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

  private ActivityNewMarketChartsRdBinding(@NonNull RelativeLayout rootView,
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
      @NonNull RelativeLayout lastTradesButton, @NonNull RelativeLayout lastTradesView,
      @NonNull LoadingViewLayoutBinding loadingView, @NonNull RelativeLayout lowPriceContainer,
      @NonNull TextView lowPriceLabel, @NonNull TextView lowPriceValue,
      @NonNull ImageView marketIcon, @NonNull TextView marketTag, @NonNull TextView marketTitle,
      @NonNull RelativeLayout orderBookButton, @NonNull RelativeLayout orderBookView,
      @NonNull FrameLayout rootLayout, @NonNull RelativeLayout searchMarketContainerView,
      @NonNull ImageView selectMarketArrow, @NonNull LinearLayout selectorView,
      @NonNull RelativeLayout symbolValuesView, @NonNull RelativeLayout timechartButton,
      @NonNull RelativeLayout timechartView, @NonNull TextView tradingMarketTitle,
      @NonNull TextView volLabel, @NonNull RelativeLayout volMarketContainer,
      @NonNull TextView volMarketLabel, @NonNull TextView volMarketValue,
      @NonNull TextView volValue, @NonNull RelativeLayout volValueContainer,
      @NonNull ImageView webIcon) {
    // Plain assignments with no checks; the views are stored as given, so the binding and the view
    // hierarchy share the same objects.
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
    this.lastTradesButton = lastTradesButton;
    this.lastTradesView = lastTradesView;
    this.loadingView = loadingView;
    this.lowPriceContainer = lowPriceContainer;
    this.lowPriceLabel = lowPriceLabel;
    this.lowPriceValue = lowPriceValue;
    this.marketIcon = marketIcon;
    this.marketTag = marketTag;
    this.marketTitle = marketTitle;
    this.orderBookButton = orderBookButton;
    this.orderBookView = orderBookView;
    this.rootLayout = rootLayout;
    this.searchMarketContainerView = searchMarketContainerView;
    this.selectMarketArrow = selectMarketArrow;
    this.selectorView = selectorView;
    this.symbolValuesView = symbolValuesView;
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
   * The return type is narrowed from View to RelativeLayout, so callers get the layout type
   * without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, nothing is attached, and the root's layout_ attributes have no parent from
   * which to build LayoutParams.
   */
  @NonNull
  public static ActivityNewMarketChartsRdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewMarketChartsRdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build LayoutParams of the parent's type, but
    // attachToRoot is false so the call returns the layout's root rather than the parent.
    // Attaching is done by hand on the next lines. When attachToParent is true, parent must not be
    // null, or addView is called on null.
    View root = inflater.inflate(R.layout.activity_new_market_charts_rd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional attach, so if a required view is missing the exception is
    // thrown with the root already added to the parent.
    return bind(root);
  }

  /**
   * Checks each required id in a fixed order. Before each lookup the id is stored in the shared
   * local `id`, so when a lookup returns null, the break leaves the block with `id` naming the
   * missing view. For example, if both alertsButton and webIcon are absent, only alertsButton is
   * reported, because it is checked first. Passing a root that is not a RelativeLayout fails at
   * the cast instead.
   */
  @NonNull
  public static ActivityNewMarketChartsRdBinding bind(@NonNull View rootView) {
    int id;
    // On success the return inside this labeled block is reached, so the code after the block runs
    // only when a break found a missing view.
    missingId: {
      id = R.id.alertsButton;
      // findChildViewById searches the views below rootView and skips rootView itself. That is why
      // the root's own id is not looked up here.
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
      // The included layout is fetched as a plain View, because its binding class, not this one,
      // knows its inner structure.
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      // The nested bind runs right away, before the remaining ids are checked. A problem inside
      // the included layout therefore surfaces from that class before any later missing view here,
      // such as lowPriceContainer, is reported.
      LoadingViewLayoutBinding binding_loadingView = LoadingViewLayoutBinding.bind(loadingView);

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

      // This lookup is by the rootLayout id among the descendants. It does not return the root
      // RelativeLayout.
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

      id = R.id.symbolValuesView;
      RelativeLayout symbolValuesView = ViewBindings.findChildViewById(rootView, id);
      if (symbolValuesView == null) {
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

      // The last check; only after it passes is the instance built.
      id = R.id.webIcon;
      ImageView webIcon = ViewBindings.findChildViewById(rootView, id);
      if (webIcon == null) {
        break missingId;
      }

      // rootView is cast twice to fill both the rootView and activityMain parameters, so a root of
      // any other type throws ClassCastException here. The argument order must track the
      // constructor's parameter list exactly.
      return new ActivityNewMarketChartsRdBinding((RelativeLayout) rootView, (RelativeLayout) rootView,
          alertsButton, analysisButton, analysisView, arrowImage, backButton, buttonsContainer,
          chartDetailButton, chartsSearchMarketRootLayout, currencyLong, currentValue,
          currentValueFiat, futuresTitle, headerTitleView, headerView, highPriceContainer,
          highPriceLabel, highPriceValue, increasePerc, increaseValue, lastTradesButton,
          lastTradesView, binding_loadingView, lowPriceContainer, lowPriceLabel, lowPriceValue,
          marketIcon, marketTag, marketTitle, orderBookButton, orderBookView, rootLayout,
          searchMarketContainerView, selectMarketArrow, selectorView, symbolValuesView,
          timechartButton, timechartView, tradingMarketTitle, volLabel, volMarketContainer,
          volMarketLabel, volMarketValue, volValue, volValueContainer, webIcon);
    }
    // Reached only through a break. getResourceName turns the numeric id in `id` into its full
    // package:type/entry name, so the message names the missing view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as a NullPointerException. Callers that want to catch a missing-view
    // failure must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
