/*
 * Gives typed, direct access to the views of the activity_scalping_session_v1 layout, so callers
 * do not repeat id lookups. Control enters through either inflate overload, which inflates the
 * layout and passes its root to bind, or through bind alone when the view tree already exists.
 * bind searches for each required child by id in a fixed order and stops at the first one that is
 * absent, throwing an exception that names that id. When every child is found, bind hands all of
 * them to the private constructor, which stores them in final fields. The nested loading view is
 * wrapped in its own LoadingViewLayoutBinding rather than kept as a raw view.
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

/**
 * Instances exist only through the static inflate and bind methods, because the constructor is
 * private. Every field is final and set once, so a binding keeps pointing at the same view objects
 * for its whole life; a new view tree needs a new binding.
 */
public final class ActivityScalpingSessionV1Binding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. It holds the view passed to bind, cast to
   * RelativeLayout, so the layout's root element must be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout accountContainer;

  @NonNull
  public final ImageView accountImage;

  @NonNull
  public final TextView accountTitle;

  @NonNull
  public final RelativeLayout chartView;

  /**
   * Typed as plain View, so any view class in the layout satisfies the lookup, and only View
   * methods are available without a cast.
   */
  @NonNull
  public final View chartViewSeparator;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView closePositionButton;

  @NonNull
  public final RelativeLayout containerView;

  @NonNull
  public final RelativeLayout createOrderView;

  @NonNull
  public final View createOrderViewSeparator;

  @NonNull
  public final TextView currency;

  @NonNull
  public final ImageView currencyIcon;

  @NonNull
  public final RelativeLayout currencyInfoView;

  @NonNull
  public final ImageView currencySettleIcon;

  @NonNull
  public final TextView filledOrders;

  @NonNull
  public final TextView finishSessionButton;

  @NonNull
  public final RelativeLayout headerView;

  /**
   * A nested binding, not a view: bind finds the child with id loadingView and builds this object
   * from it, so the loading layout's own children are reached through this object's fields.
   */
  @NonNull
  public final LoadingViewLayoutBinding loadingView;

  @NonNull
  public final TextView marketTag;

  @NonNull
  public final TextView marketTitle;

  @NonNull
  public final TextView noOrdersEmptyText;

  @NonNull
  public final TextView openOrders;

  @NonNull
  public final LinearLayout orderBookContainerView;

  @NonNull
  public final LinearLayout orderType;

  /**
   * Declared as a TextView even though the name suggests a separator; the lookup in bind requires
   * the view with this id to be a TextView.
   */
  @NonNull
  public final TextView orderTypeSeparator;

  @NonNull
  public final TextView ordersLabel;

  @NonNull
  public final View ordersSeparator;

  @NonNull
  public final RelativeLayout ordersValueContainer;

  @NonNull
  public final RelativeLayout ordersValueContainerView;

  @NonNull
  public final RelativeLayout ordersView;

  @NonNull
  public final TextView positionAt;

  @NonNull
  public final TextView positionCoin;

  @NonNull
  public final TextView positionLabel;

  @NonNull
  public final TextView positionPercentage;

  @NonNull
  public final TextView positionPercentageSymbol;

  @NonNull
  public final TextView positionPrice;

  @NonNull
  public final View positionSeparator;

  @NonNull
  public final TextView positionSide;

  @NonNull
  public final TextView positionValue;

  @NonNull
  public final LinearLayout positionValueContainer;

  @NonNull
  public final RelativeLayout positionView;

  @NonNull
  public final ImageView profitArrow;

  @NonNull
  public final TextView profitCurrency;

  @NonNull
  public final RelativeLayout profitDetailContainerView;

  @NonNull
  public final TextView profitLabel;

  @NonNull
  public final RelativeLayout profitLabelContainer;

  @NonNull
  public final TextView profitValue;

  @NonNull
  public final RelativeLayout profitValueContainer;

  @NonNull
  public final RelativeLayout profitView;

  /**
   * The only FrameLayout field; bind fails with a ClassCastException if the view with this id has
   * another class.
   */
  @NonNull
  public final FrameLayout scalpingSessionSearchMarketRootLayout;

  @NonNull
  public final TextView scalpingTitle;

  @NonNull
  public final RelativeLayout searchMarketContainerView;

  @NonNull
  public final ImageView selectMarketArrow;

  @NonNull
  public final RelativeLayout selectMarketView;

  @NonNull
  public final ImageView showMoreOrdersArrow;

  @NonNull
  public final LinearLayout showMoreOrdersContainer;

  @NonNull
  public final TextView showMoreOrdersLabel;

  @NonNull
  public final TextView testValue;

  @NonNull
  public final TextView testValue2;

  @NonNull
  public final RelativeLayout topView;

  @NonNull
  public final TextView tradingMarketTitle;

  @NonNull
  public final TextView tradingMode;

  /**
   * Receives views only from bind, whose lookups have already rejected nulls, so the constructor
   * itself does no checking. Many parameters share a type, such as TextView, RelativeLayout or
   * View. If the argument order in bind's return statement drifts from this parameter list, the
   * code still compiles but fields point at the wrong views.
   */
  private ActivityScalpingSessionV1Binding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout accountContainer, @NonNull ImageView accountImage,
      @NonNull TextView accountTitle, @NonNull RelativeLayout chartView,
      @NonNull View chartViewSeparator, @NonNull ImageView closeButton,
      @NonNull TextView closePositionButton, @NonNull RelativeLayout containerView,
      @NonNull RelativeLayout createOrderView, @NonNull View createOrderViewSeparator,
      @NonNull TextView currency, @NonNull ImageView currencyIcon,
      @NonNull RelativeLayout currencyInfoView, @NonNull ImageView currencySettleIcon,
      @NonNull TextView filledOrders, @NonNull TextView finishSessionButton,
      @NonNull RelativeLayout headerView, @NonNull LoadingViewLayoutBinding loadingView,
      @NonNull TextView marketTag, @NonNull TextView marketTitle,
      @NonNull TextView noOrdersEmptyText, @NonNull TextView openOrders,
      @NonNull LinearLayout orderBookContainerView, @NonNull LinearLayout orderType,
      @NonNull TextView orderTypeSeparator, @NonNull TextView ordersLabel,
      @NonNull View ordersSeparator, @NonNull RelativeLayout ordersValueContainer,
      @NonNull RelativeLayout ordersValueContainerView, @NonNull RelativeLayout ordersView,
      @NonNull TextView positionAt, @NonNull TextView positionCoin, @NonNull TextView positionLabel,
      @NonNull TextView positionPercentage, @NonNull TextView positionPercentageSymbol,
      @NonNull TextView positionPrice, @NonNull View positionSeparator,
      @NonNull TextView positionSide, @NonNull TextView positionValue,
      @NonNull LinearLayout positionValueContainer, @NonNull RelativeLayout positionView,
      @NonNull ImageView profitArrow, @NonNull TextView profitCurrency,
      @NonNull RelativeLayout profitDetailContainerView, @NonNull TextView profitLabel,
      @NonNull RelativeLayout profitLabelContainer, @NonNull TextView profitValue,
      @NonNull RelativeLayout profitValueContainer, @NonNull RelativeLayout profitView,
      @NonNull FrameLayout scalpingSessionSearchMarketRootLayout,
      @NonNull TextView scalpingTitle, @NonNull RelativeLayout searchMarketContainerView,
      @NonNull ImageView selectMarketArrow, @NonNull RelativeLayout selectMarketView,
      @NonNull ImageView showMoreOrdersArrow, @NonNull LinearLayout showMoreOrdersContainer,
      @NonNull TextView showMoreOrdersLabel, @NonNull TextView testValue,
      @NonNull TextView testValue2, @NonNull RelativeLayout topView,
      @NonNull TextView tradingMarketTitle, @NonNull TextView tradingMode) {
    // Stores the reference as given; nothing here copies or inspects the view.
    this.rootView = rootView;
    this.accountContainer = accountContainer;
    this.accountImage = accountImage;
    this.accountTitle = accountTitle;
    this.chartView = chartView;
    this.chartViewSeparator = chartViewSeparator;
    this.closeButton = closeButton;
    this.closePositionButton = closePositionButton;
    this.containerView = containerView;
    this.createOrderView = createOrderView;
    this.createOrderViewSeparator = createOrderViewSeparator;
    this.currency = currency;
    this.currencyIcon = currencyIcon;
    this.currencyInfoView = currencyInfoView;
    this.currencySettleIcon = currencySettleIcon;
    this.filledOrders = filledOrders;
    this.finishSessionButton = finishSessionButton;
    this.headerView = headerView;
    // Assigned the nested binding built in bind, not the raw child view found under that id.
    this.loadingView = loadingView;
    this.marketTag = marketTag;
    this.marketTitle = marketTitle;
    this.noOrdersEmptyText = noOrdersEmptyText;
    this.openOrders = openOrders;
    this.orderBookContainerView = orderBookContainerView;
    this.orderType = orderType;
    this.orderTypeSeparator = orderTypeSeparator;
    this.ordersLabel = ordersLabel;
    this.ordersSeparator = ordersSeparator;
    this.ordersValueContainer = ordersValueContainer;
    this.ordersValueContainerView = ordersValueContainerView;
    this.ordersView = ordersView;
    this.positionAt = positionAt;
    this.positionCoin = positionCoin;
    this.positionLabel = positionLabel;
    this.positionPercentage = positionPercentage;
    this.positionPercentageSymbol = positionPercentageSymbol;
    this.positionPrice = positionPrice;
    this.positionSeparator = positionSeparator;
    this.positionSide = positionSide;
    this.positionValue = positionValue;
    this.positionValueContainer = positionValueContainer;
    this.positionView = positionView;
    this.profitArrow = profitArrow;
    this.profitCurrency = profitCurrency;
    this.profitDetailContainerView = profitDetailContainerView;
    this.profitLabel = profitLabel;
    this.profitLabelContainer = profitLabelContainer;
    this.profitValue = profitValue;
    this.profitValueContainer = profitValueContainer;
    this.profitView = profitView;
    this.scalpingSessionSearchMarketRootLayout = scalpingSessionSearchMarketRootLayout;
    this.scalpingTitle = scalpingTitle;
    this.searchMarketContainerView = searchMarketContainerView;
    this.selectMarketArrow = selectMarketArrow;
    this.selectMarketView = selectMarketView;
    this.showMoreOrdersArrow = showMoreOrdersArrow;
    this.showMoreOrdersContainer = showMoreOrdersContainer;
    this.showMoreOrdersLabel = showMoreOrdersLabel;
    this.testValue = testValue;
    this.testValue2 = testValue2;
    this.topView = topView;
    this.tradingMarketTitle = tradingMarketTitle;
    this.tradingMode = tradingMode;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same RelativeLayout instance on every call, the top of the view tree that all
    // the other fields live under.
    return rootView;
  }

  /**
   * Passes a null parent and false, so the inflated tree is not attached to anything and the
   * caller decides where to put getRoot().
   */
  @NonNull
  public static ActivityScalpingSessionV1Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout parameters on the XML root that need a parent to be resolved are not
    // applied.
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used when building the root's layout parameters even when attachToParent is
   * false; it is added to the parent only when attachToParent is true.
   */
  @NonNull
  public static ActivityScalpingSessionV1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to LayoutInflater.inflate, so the call returns the layout's own root
    // rather than the parent. Passing attachToParent here would make inflate return the parent,
    // and bind would then search under the parent and try to cast it to RelativeLayout.
    View root = inflater.inflate(R.layout.activity_scalping_session_v1, parent, false);
    // A true attachToParent with a null parent fails with a NullPointerException at addView, so
    // callers that ask for attachment must supply a parent.
    if (attachToParent) {
      // The view is attached before bind runs; if bind then throws, the partly bound tree stays in
      // the parent.
      parent.addView(root);
    }
    // bind does all lookups on the fresh root; its exception, if any, propagates to the caller of
    // inflate.
    return bind(root);
  }

  /**
   * Expects the root of this layout. Lookups go through ViewBindings.findChildViewById, which
   * searches the children of rootView, so rootView's own id is never matched. A rootView that is
   * not a RelativeLayout fails at the cast in the return statement, after all lookups succeed.
   */
  @NonNull
  public static ActivityScalpingSessionV1Binding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first view that is missing.
    int id;
    // A labeled block lets any failed lookup jump straight past the return to the throw below. For
    // example, if accountContainer is found but accountImage is not, the break runs while id
    // equals R.id.accountImage, and that id's resource name ends up in the exception message.
    missingId: {
      // Setting id before each lookup is what lets the throw report the right view; moving the
      // assignment after the lookup would report the previous id.
      id = R.id.accountContainer;
      // The result type comes from the variable being assigned. If a view with this id exists but
      // is not a LinearLayout, the cast inserted for this assignment throws ClassCastException
      // here instead of taking the missing-id path.
      LinearLayout accountContainer = ViewBindings.findChildViewById(rootView, id);
      if (accountContainer == null) {
        break missingId;
      }

      id = R.id.accountImage;
      ImageView accountImage = ViewBindings.findChildViewById(rootView, id);
      if (accountImage == null) {
        break missingId;
      }

      id = R.id.accountTitle;
      TextView accountTitle = ViewBindings.findChildViewById(rootView, id);
      if (accountTitle == null) {
        break missingId;
      }

      id = R.id.chartView;
      RelativeLayout chartView = ViewBindings.findChildViewById(rootView, id);
      if (chartView == null) {
        break missingId;
      }

      id = R.id.chartViewSeparator;
      // Declared as View, so this lookup fails only when no child has the id, never because of the
      // view's class.
      View chartViewSeparator = ViewBindings.findChildViewById(rootView, id);
      if (chartViewSeparator == null) {
        break missingId;
      }

      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.closePositionButton;
      TextView closePositionButton = ViewBindings.findChildViewById(rootView, id);
      if (closePositionButton == null) {
        break missingId;
      }

      id = R.id.containerView;
      // Declared as RelativeLayout, so a view with this id that has another class makes the cast
      // inserted here throw ClassCastException rather than break out of the block.
      RelativeLayout containerView = ViewBindings.findChildViewById(rootView, id);
      if (containerView == null) {
        break missingId;
      }

      id = R.id.createOrderView;
      RelativeLayout createOrderView = ViewBindings.findChildViewById(rootView, id);
      if (createOrderView == null) {
        break missingId;
      }

      id = R.id.createOrderViewSeparator;
      View createOrderViewSeparator = ViewBindings.findChildViewById(rootView, id);
      if (createOrderViewSeparator == null) {
        break missingId;
      }

      id = R.id.currency;
      TextView currency = ViewBindings.findChildViewById(rootView, id);
      if (currency == null) {
        break missingId;
      }

      id = R.id.currencyIcon;
      ImageView currencyIcon = ViewBindings.findChildViewById(rootView, id);
      if (currencyIcon == null) {
        break missingId;
      }

      id = R.id.currencyInfoView;
      RelativeLayout currencyInfoView = ViewBindings.findChildViewById(rootView, id);
      if (currencyInfoView == null) {
        break missingId;
      }

      id = R.id.currencySettleIcon;
      ImageView currencySettleIcon = ViewBindings.findChildViewById(rootView, id);
      if (currencySettleIcon == null) {
        break missingId;
      }

      id = R.id.filledOrders;
      TextView filledOrders = ViewBindings.findChildViewById(rootView, id);
      if (filledOrders == null) {
        break missingId;
      }

      id = R.id.finishSessionButton;
      TextView finishSessionButton = ViewBindings.findChildViewById(rootView, id);
      if (finishSessionButton == null) {
        break missingId;
      }

      id = R.id.headerView;
      RelativeLayout headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.loadingView;
      // Looked up as a plain View because only its presence is checked here; its inner structure
      // is checked by the nested bind on the next step.
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      // Runs in the middle of the sequence, so anything LoadingViewLayoutBinding.bind throws
      // escapes before the later lookups, starting with marketTag, are tried.
      LoadingViewLayoutBinding binding_loadingView = LoadingViewLayoutBinding.bind(loadingView);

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

      id = R.id.noOrdersEmptyText;
      TextView noOrdersEmptyText = ViewBindings.findChildViewById(rootView, id);
      if (noOrdersEmptyText == null) {
        break missingId;
      }

      id = R.id.openOrders;
      TextView openOrders = ViewBindings.findChildViewById(rootView, id);
      if (openOrders == null) {
        break missingId;
      }

      id = R.id.orderBookContainerView;
      LinearLayout orderBookContainerView = ViewBindings.findChildViewById(rootView, id);
      if (orderBookContainerView == null) {
        break missingId;
      }

      id = R.id.orderType;
      LinearLayout orderType = ViewBindings.findChildViewById(rootView, id);
      if (orderType == null) {
        break missingId;
      }

      id = R.id.orderTypeSeparator;
      // Must be a TextView; this id gets the same treatment as every other lookup, with a missing
      // view breaking out and a wrong class throwing ClassCastException.
      TextView orderTypeSeparator = ViewBindings.findChildViewById(rootView, id);
      if (orderTypeSeparator == null) {
        break missingId;
      }

      id = R.id.ordersLabel;
      TextView ordersLabel = ViewBindings.findChildViewById(rootView, id);
      if (ordersLabel == null) {
        break missingId;
      }

      id = R.id.ordersSeparator;
      View ordersSeparator = ViewBindings.findChildViewById(rootView, id);
      if (ordersSeparator == null) {
        break missingId;
      }

      id = R.id.ordersValueContainer;
      RelativeLayout ordersValueContainer = ViewBindings.findChildViewById(rootView, id);
      if (ordersValueContainer == null) {
        break missingId;
      }

      id = R.id.ordersValueContainerView;
      RelativeLayout ordersValueContainerView = ViewBindings.findChildViewById(rootView, id);
      if (ordersValueContainerView == null) {
        break missingId;
      }

      id = R.id.ordersView;
      RelativeLayout ordersView = ViewBindings.findChildViewById(rootView, id);
      if (ordersView == null) {
        break missingId;
      }

      id = R.id.positionAt;
      TextView positionAt = ViewBindings.findChildViewById(rootView, id);
      if (positionAt == null) {
        break missingId;
      }

      id = R.id.positionCoin;
      TextView positionCoin = ViewBindings.findChildViewById(rootView, id);
      if (positionCoin == null) {
        break missingId;
      }

      id = R.id.positionLabel;
      TextView positionLabel = ViewBindings.findChildViewById(rootView, id);
      if (positionLabel == null) {
        break missingId;
      }

      id = R.id.positionPercentage;
      TextView positionPercentage = ViewBindings.findChildViewById(rootView, id);
      if (positionPercentage == null) {
        break missingId;
      }

      id = R.id.positionPercentageSymbol;
      TextView positionPercentageSymbol = ViewBindings.findChildViewById(rootView, id);
      if (positionPercentageSymbol == null) {
        break missingId;
      }

      id = R.id.positionPrice;
      TextView positionPrice = ViewBindings.findChildViewById(rootView, id);
      if (positionPrice == null) {
        break missingId;
      }

      id = R.id.positionSeparator;
      View positionSeparator = ViewBindings.findChildViewById(rootView, id);
      if (positionSeparator == null) {
        break missingId;
      }

      id = R.id.positionSide;
      TextView positionSide = ViewBindings.findChildViewById(rootView, id);
      if (positionSide == null) {
        break missingId;
      }

      id = R.id.positionValue;
      TextView positionValue = ViewBindings.findChildViewById(rootView, id);
      if (positionValue == null) {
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

      id = R.id.profitArrow;
      ImageView profitArrow = ViewBindings.findChildViewById(rootView, id);
      if (profitArrow == null) {
        break missingId;
      }

      id = R.id.profitCurrency;
      TextView profitCurrency = ViewBindings.findChildViewById(rootView, id);
      if (profitCurrency == null) {
        break missingId;
      }

      id = R.id.profitDetailContainerView;
      RelativeLayout profitDetailContainerView = ViewBindings.findChildViewById(rootView, id);
      if (profitDetailContainerView == null) {
        break missingId;
      }

      id = R.id.profitLabel;
      TextView profitLabel = ViewBindings.findChildViewById(rootView, id);
      if (profitLabel == null) {
        break missingId;
      }

      id = R.id.profitLabelContainer;
      RelativeLayout profitLabelContainer = ViewBindings.findChildViewById(rootView, id);
      if (profitLabelContainer == null) {
        break missingId;
      }

      id = R.id.profitValue;
      TextView profitValue = ViewBindings.findChildViewById(rootView, id);
      if (profitValue == null) {
        break missingId;
      }

      id = R.id.profitValueContainer;
      RelativeLayout profitValueContainer = ViewBindings.findChildViewById(rootView, id);
      if (profitValueContainer == null) {
        break missingId;
      }

      id = R.id.profitView;
      RelativeLayout profitView = ViewBindings.findChildViewById(rootView, id);
      if (profitView == null) {
        break missingId;
      }

      id = R.id.scalpingSessionSearchMarketRootLayout;
      // The only lookup typed as FrameLayout; the layout must declare this id on a FrameLayout or
      // one of its subclasses.
      FrameLayout scalpingSessionSearchMarketRootLayout = ViewBindings.findChildViewById(rootView, id);
      if (scalpingSessionSearchMarketRootLayout == null) {
        break missingId;
      }

      id = R.id.scalpingTitle;
      TextView scalpingTitle = ViewBindings.findChildViewById(rootView, id);
      if (scalpingTitle == null) {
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

      id = R.id.selectMarketView;
      RelativeLayout selectMarketView = ViewBindings.findChildViewById(rootView, id);
      if (selectMarketView == null) {
        break missingId;
      }

      id = R.id.showMoreOrdersArrow;
      ImageView showMoreOrdersArrow = ViewBindings.findChildViewById(rootView, id);
      if (showMoreOrdersArrow == null) {
        break missingId;
      }

      id = R.id.showMoreOrdersContainer;
      LinearLayout showMoreOrdersContainer = ViewBindings.findChildViewById(rootView, id);
      if (showMoreOrdersContainer == null) {
        break missingId;
      }

      id = R.id.showMoreOrdersLabel;
      TextView showMoreOrdersLabel = ViewBindings.findChildViewById(rootView, id);
      if (showMoreOrdersLabel == null) {
        break missingId;
      }

      id = R.id.testValue;
      // The name with its trailing digit is used as it stands; like every other lookup, it is
      // required, and its absence aborts the whole bind.
      TextView testValue = ViewBindings.findChildViewById(rootView, id);
      if (testValue == null) {
        break missingId;
      }

      id = R.id.testValue2;
      TextView testValue2 = ViewBindings.findChildViewById(rootView, id);
      if (testValue2 == null) {
        break missingId;
      }

      id = R.id.topView;
      RelativeLayout topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.tradingMarketTitle;
      TextView tradingMarketTitle = ViewBindings.findChildViewById(rootView, id);
      if (tradingMarketTitle == null) {
        break missingId;
      }

      id = R.id.tradingMode;
      // The last required lookup; reaching the return means every field's view was found with a
      // compatible class.
      TextView tradingMode = ViewBindings.findChildViewById(rootView, id);
      if (tradingMode == null) {
        break missingId;
      }

      // The argument list follows the constructor's parameter order exactly, passing
      // binding_loadingView where the constructor expects the nested binding. The cast of rootView
      // happens only here, so a wrong root class is reported after all children are found.
      return new ActivityScalpingSessionV1Binding((RelativeLayout) rootView, accountContainer,
          accountImage, accountTitle, chartView, chartViewSeparator, closeButton,
          closePositionButton, containerView, createOrderView, createOrderViewSeparator, currency,
          currencyIcon, currencyInfoView, currencySettleIcon, filledOrders, finishSessionButton,
          headerView, binding_loadingView, marketTag, marketTitle, noOrdersEmptyText, openOrders,
          orderBookContainerView, orderType, orderTypeSeparator, ordersLabel, ordersSeparator,
          ordersValueContainer, ordersValueContainerView, ordersView, positionAt, positionCoin,
          positionLabel, positionPercentage, positionPercentageSymbol, positionPrice,
          positionSeparator, positionSide, positionValue, positionValueContainer, positionView,
          profitArrow, profitCurrency, profitDetailContainerView, profitLabel, profitLabelContainer,
          profitValue, profitValueContainer, profitView, scalpingSessionSearchMarketRootLayout,
          scalpingTitle, searchMarketContainerView, selectMarketArrow, selectMarketView,
          showMoreOrdersArrow, showMoreOrdersContainer, showMoreOrdersLabel, testValue, testValue2,
          topView, tradingMarketTitle, tradingMode);
    }
    // Reached only through a break, with id still holding the id of the first missing view.
    // getResourceName turns it into a package:type/entry string, for example a
    // package:id/accountImage form when accountImage is missing. An id unknown to the root's
    // resources would make this call throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is the exception thrown, so callers can tell this failure apart from
    // other null-pointer failures only by the message text, which always starts with the same
    // fixed prefix followed by the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
