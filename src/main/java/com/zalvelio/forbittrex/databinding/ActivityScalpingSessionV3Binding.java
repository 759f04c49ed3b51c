/*
 * Gives typed access to the widgets of the activity_scalping_session_v3 layout, plus a nested
 * binding for its included loading view, so callers can use fields instead of repeated id lookups.
 * Control runs from either inflate overload into bind, which finds each view under the given root,
 * and then into the private constructor, which stores the results in final fields. No state
 * changes after construction, and the class shares none with other code. A failed lookup ends bind
 * at once with a NullPointerException that names the first missing id. The layout's top view must
 * be a RelativeLayout, because bind casts the root to that type.
 */
package com.zalvelio.forbittrex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.navigation.NavigationView;
import com.zalvelio.forbittrex.R;

/**
 * Immutable holder: every field is final and is set once by the private constructor. Because bind
 * checks each lookup for null before it builds an instance, any instance a caller receives has
 * every public field filled. The fields are public so activity code can read widgets such as
 * binding.marketPrice directly.
 */
public final class ActivityScalpingSessionV3Binding implements ViewBinding {
  /**
   * Top view of the inflated layout. It stays private and is reached through getRoot, so it is
   * kept apart from the public widget fields.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout chartView;

  @NonNull
  public final View chartViewSeparator;

  @NonNull
  public final TextView closePositionButton;

  @NonNull
  public final TextView closeScalpingManagerButton;

  @NonNull
  public final ScrollView containerScroll;

  @NonNull
  public final RelativeLayout containerView;

  @NonNull
  public final RelativeLayout createOrderView;

  @NonNull
  public final View createOrderViewSeparator;

  @NonNull
  public final ImageView currencyIcon;

  /**
   * Found below the root by bind, so this DrawerLayout is a descendant of the RelativeLayout root
   * rather than the root itself.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final ImageView favoriteIcon;

  @NonNull
  public final TextView filledOrders;

  @NonNull
  public final RelativeLayout headerView;

  /**
   * A nested binding object, not a View. bind finds the view with id loadingView and wraps it with
   * LoadingViewLayoutBinding.bind, so the views inside it are reached through this field's own
   * members.
   */
  @NonNull
  public final LoadingViewLayoutBinding loadingView;

  @NonNull
  public final TextView marketPercentage;

  @NonNull
  public final RelativeLayout marketPercentageContainer;

  @NonNull
  public final TextView marketPercentageSymbol;

  @NonNull
  public final TextView marketPrice;

  @NonNull
  public final TextView marketTag;

  @NonNull
  public final TextView marketTitle;

  @NonNull
  public final ImageView menuButton;

  /**
   * Typed as NavigationView, so bind's lookup fails with a ClassCastException, not the missing-id
   * error, if a view of another class carries the navView id.
   */
  @NonNull
  public final NavigationView navView;

  @NonNull
  public final TextView noOrdersEmptyText;

  @NonNull
  public final TextView openOrders;

  @NonNull
  public final LinearLayout orderBookContainerView;

  @NonNull
  public final LinearLayout orderType;

  /**
   * Declared as a TextView, not a plain View like the other separators, so the view behind this id
   * must be a TextView or one of its subclasses.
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
  public final RelativeLayout positionAverageContainer;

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
  public final TextView profitFiatCurrency;

  @NonNull
  public final TextView profitFiatValue;

  @NonNull
  public final RelativeLayout profitFiatValueContainer;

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
   * A FrameLayout, so the view with this id must be a FrameLayout or a subclass.
   */
  @NonNull
  public final FrameLayout scalpingSessionSearchMarketRootLayout;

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
  public final TextView tradingMarketTitle;

  @NonNull
  public final TextView tradingMode;

  /**
   * Only bind calls this constructor, so each field's non-null guarantee rests on bind's checks
   * and not on the annotations alone. The parameter order must match both the field list and the
   * argument list at the end of bind. Many parameters share a type (TextView, RelativeLayout,
   * View), so swapping two of them still compiles but silently wires a field to the wrong widget.
   */
  private ActivityScalpingSessionV3Binding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout chartView, @NonNull View chartViewSeparator,
      @NonNull TextView closePositionButton, @NonNull TextView closeScalpingManagerButton,
      @NonNull ScrollView containerScroll, @NonNull RelativeLayout containerView,
      @NonNull RelativeLayout createOrderView, @NonNull View createOrderViewSeparator,
      @NonNull ImageView currencyIcon, @NonNull DrawerLayout drawerLayout,
      @NonNull ImageView favoriteIcon, @NonNull TextView filledOrders,
      @NonNull RelativeLayout headerView, @NonNull LoadingViewLayoutBinding loadingView,
      @NonNull TextView marketPercentage, @NonNull RelativeLayout marketPercentageContainer,
      @NonNull TextView marketPercentageSymbol, @NonNull TextView marketPrice,
      @NonNull TextView marketTag, @NonNull TextView marketTitle, @NonNull ImageView menuButton,
      @NonNull NavigationView navView, @NonNull TextView noOrdersEmptyText,
      @NonNull TextView openOrders, @NonNull LinearLayout orderBookContainerView,
      @NonNull LinearLayout orderType, @NonNull TextView orderTypeSeparator,
      @NonNull TextView ordersLabel, @NonNull View ordersSeparator,
      @NonNull RelativeLayout ordersValueContainer,
      @NonNull RelativeLayout ordersValueContainerView, @NonNull RelativeLayout ordersView,
      @NonNull TextView positionAt, @NonNull RelativeLayout positionAverageContainer,
      @NonNull TextView positionLabel, @NonNull TextView positionPercentage,
      @NonNull TextView positionPercentageSymbol, @NonNull TextView positionPrice,
      @NonNull View positionSeparator, @NonNull TextView positionSide,
      @NonNull TextView positionValue, @NonNull LinearLayout positionValueContainer,
      @NonNull RelativeLayout positionView, @NonNull ImageView profitArrow,
      @NonNull TextView profitCurrency, @NonNull RelativeLayout profitDetailContainerView,
      @NonNull TextView profitFiatCurrency, @NonNull TextView profitFiatValue,
      @NonNull RelativeLayout profitFiatValueContainer, @NonNull TextView profitLabel,
      @NonNull RelativeLayout profitLabelContainer, @NonNull TextView profitValue,
      @NonNull RelativeLayout profitValueContainer, @NonNull RelativeLayout profitView,
      @NonNull FrameLayout scalpingSessionSearchMarketRootLayout,
      @NonNull RelativeLayout searchMarketContainerView, @NonNull ImageView selectMarketArrow,
      @NonNull RelativeLayout selectMarketView, @NonNull ImageView showMoreOrdersArrow,
      @NonNull LinearLayout showMoreOrdersContainer, @NonNull TextView showMoreOrdersLabel,
      @NonNull TextView testValue, @NonNull TextView testValue2,
      @NonNull TextView tradingMarketTitle, @NonNull TextView tradingMode) {
    // Plain field assignments with no checks or copies. The objects stored are the same view
    // instances that live in the inflated hierarchy, so changes made through these fields show on
    // screen.
    this.rootView = rootView;
    this.chartView = chartView;
    this.chartViewSeparator = chartViewSeparator;
    this.closePositionButton = closePositionButton;
    this.closeScalpingManagerButton = closeScalpingManagerButton;
    this.containerScroll = containerScroll;
    this.containerView = containerView;
    this.createOrderView = createOrderView;
    this.createOrderViewSeparator = createOrderViewSeparator;
    this.currencyIcon = currencyIcon;
    this.drawerLayout = drawerLayout;
    this.favoriteIcon = favoriteIcon;
    this.filledOrders = filledOrders;
    this.headerView = headerView;
    this.loadingView = loadingView;
    this.marketPercentage = marketPercentage;
    this.marketPercentageContainer = marketPercentageContainer;
    this.marketPercentageSymbol = marketPercentageSymbol;
    this.marketPrice = marketPrice;
    this.marketTag = marketTag;
    this.marketTitle = marketTitle;
    this.menuButton = menuButton;
    this.navView = navView;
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
    this.positionAverageContainer = positionAverageContainer;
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
    this.profitFiatCurrency = profitFiatCurrency;
    this.profitFiatValue = profitFiatValue;
    this.profitFiatValueContainer = profitFiatValueContainer;
    this.profitLabel = profitLabel;
    this.profitLabelContainer = profitLabelContainer;
    this.profitValue = profitValue;
    this.profitValueContainer = profitValueContainer;
    this.profitView = profitView;
    this.scalpingSessionSearchMarketRootLayout = scalpingSessionSearchMarketRootLayout;
    this.searchMarketContainerView = searchMarketContainerView;
    this.selectMarketArrow = selectMarketArrow;
    this.selectMarketView = selectMarketView;
    this.showMoreOrdersArrow = showMoreOrdersArrow;
    this.showMoreOrdersContainer = showMoreOrdersContainer;
    this.showMoreOrdersLabel = showMoreOrdersLabel;
    this.testValue = testValue;
    this.testValue2 = testValue2;
    this.tradingMarketTitle = tradingMarketTitle;
    this.tradingMode = tradingMode;
  }

  /**
   * Implements ViewBinding.getRoot with a narrowed return type, so callers get a RelativeLayout
   * without casting, for example when passing it to setContentView.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form: it passes a null parent and attachToParent false. With no parent,
   * LayoutInflater has nothing to build LayoutParams from, so layout_* attributes on the layout's
   * root element are not applied until the view is added somewhere.
   */
  @NonNull
  public static ActivityScalpingSessionV3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScalpingSessionV3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching, even when attachToParent is true.
    // LayoutInflater.inflate returns the parent itself when asked to attach, but this call needs
    // the layout's own root to hand to bind. The parent is still passed so the root gets
    // LayoutParams suited to that parent.
    View root = inflater.inflate(R.layout.activity_scalping_session_v3, parent, false);
    // Precondition: when attachToParent is true, parent must be non-null, or the addView call
    // below throws a NullPointerException. The @Nullable annotation covers only the false case.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after the optional addView. The lookups search only under root, so attaching
    // to the parent does not change which views are found.
    return bind(root);
  }

  /**
   * Builds a binding from a view tree that already exists, for example one inflated elsewhere.
   * Every lookup must succeed and rootView must be a RelativeLayout. The cast at the end throws a
   * ClassCastException only after all lookups have passed, so a tree that lacks an id reports the
   * missing id even when its root has the wrong type.
   */
  @NonNull
  public static ActivityScalpingSessionV3Binding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Labeled block: every break missingId jumps past the return to the error path after the
    // block. The block's only normal exit is that return, so reaching the code after it means a
    // lookup failed, and id then holds the id that failed.
    missingId: {
      id = R.id.chartView;
      // ViewBindings.findChildViewById searches the views under rootView and returns null when
      // nothing has the id. Its generic result is cast to the declared type at this assignment. A
      // view that has the right id but the wrong class therefore throws a ClassCastException here,
      // which bypasses the missingId message.
      RelativeLayout chartView = ViewBindings.findChildViewById(rootView, id);
      if (chartView == null) {
        break missingId;
      }

      // The lookups run in a fixed order, roughly alphabetical by id name, and the first null
      // stops the search. If chartView and tradingMode were both absent, the error would name only
      // chartView, because its lookup comes first.
      id = R.id.chartViewSeparator;
      View chartViewSeparator = ViewBindings.findChildViewById(rootView, id);
      if (chartViewSeparator == null) {
        break missingId;
      }

      id = R.id.closePositionButton;
      TextView closePositionButton = ViewBindings.findChildViewById(rootView, id);
      if (closePositionButton == null) {
        break missingId;
      }

      id = R.id.closeScalpingManagerButton;
      TextView closeScalpingManagerButton = ViewBindings.findChildViewById(rootView, id);
      if (closeScalpingManagerButton == null) {
        break missingId;
      }

      id = R.id.containerScroll;
      ScrollView containerScroll = ViewBindings.findChildViewById(rootView, id);
      if (containerScroll == null) {
        break missingId;
      }

      id = R.id.containerView;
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

      id = R.id.currencyIcon;
      ImageView currencyIcon = ViewBindings.findChildViewById(rootView, id);
      if (currencyIcon == null) {
        break missingId;
      }

      // Same null check as the others: the drawer must be present below the root for the binding
      // to exist.
      id = R.id.drawerLayout;
      DrawerLayout drawerLayout = ViewBindings.findChildViewById(rootView, id);
      if (drawerLayout == null) {
        break missingId;
      }

      id = R.id.favoriteIcon;
      ImageView favoriteIcon = ViewBindings.findChildViewById(rootView, id);
      if (favoriteIcon == null) {
        break missingId;
      }

      id = R.id.filledOrders;
      TextView filledOrders = ViewBindings.findChildViewById(rootView, id);
      if (filledOrders == null) {
        break missingId;
      }

      id = R.id.headerView;
      RelativeLayout headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.loadingView;
      // The included loading layout is first found as a plain View so that the missing-id check
      // applies to it like any other view. Only after that check passes is it given to the nested
      // binding.
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      // The nested binding is built right away, before the remaining lookups run. Any checks on
      // the views inside the included layout are decided by LoadingViewLayoutBinding.bind and are
      // not reported through this method's missingId path.
      LoadingViewLayoutBinding binding_loadingView = LoadingViewLayoutBinding.bind(loadingView);

      id = R.id.marketPercentage;
      TextView marketPercentage = ViewBindings.findChildViewById(rootView, id);
      if (marketPercentage == null) {
        break missingId;
      }

      id = R.id.marketPercentageContainer;
      RelativeLayout marketPercentageContainer = ViewBindings.findChildViewById(rootView, id);
      if (marketPercentageContainer == null) {
        break missingId;
      }

      id = R.id.marketPercentageSymbol;
      TextView marketPercentageSymbol = ViewBindings.findChildViewById(rootView, id);
      if (marketPercentageSymbol == null) {
        break missingId;
      }

      id = R.id.marketPrice;
      TextView marketPrice = ViewBindings.findChildViewById(rootView, id);
      if (marketPrice == null) {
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

      id = R.id.menuButton;
      ImageView menuButton = ViewBindings.findChildViewById(rootView, id);
      if (menuButton == null) {
        break missingId;
      }

      id = R.id.navView;
      // A NavigationView lookup. If the id exists on a view of another class, the cast at this
      // assignment fails before the null check is reached.
      NavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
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

      id = R.id.positionAverageContainer;
      RelativeLayout positionAverageContainer = ViewBindings.findChildViewById(rootView, id);
      if (positionAverageContainer == null) {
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

      id = R.id.profitFiatCurrency;
      TextView profitFiatCurrency = ViewBindings.findChildViewById(rootView, id);
      if (profitFiatCurrency == null) {
        break missingId;
      }

      id = R.id.profitFiatValue;
      TextView profitFiatValue = ViewBindings.findChildViewById(rootView, id);
      if (profitFiatValue == null) {
        break missingId;
      }

      id = R.id.profitFiatValueContainer;
      RelativeLayout profitFiatValueContainer = ViewBindings.findChildViewById(rootView, id);
      if (profitFiatValueContainer == null) {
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
      // The lookup result is cast to FrameLayout. Both id and type must match what the layout
      // declares under this id.
      FrameLayout scalpingSessionSearchMarketRootLayout = ViewBindings.findChildViewById(rootView, id);
      if (scalpingSessionSearchMarketRootLayout == null) {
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
      // testValue and testValue2 are required like every other view: removing either id from the
      // layout makes bind throw, even though nothing else in this file reads them.
      TextView testValue = ViewBindings.findChildViewById(rootView, id);
      if (testValue == null) {
        break missingId;
      }

      id = R.id.testValue2;
      TextView testValue2 = ViewBindings.findChildViewById(rootView, id);
      if (testValue2 == null) {
        break missingId;
      }

      id = R.id.tradingMarketTitle;
      TextView tradingMarketTitle = ViewBindings.findChildViewById(rootView, id);
      if (tradingMarketTitle == null) {
        break missingId;
      }

      id = R.id.tradingMode;
      // Last lookup. Passing this check means every public field has a non-null view, so the
      // constructor call below receives no nulls.
      TextView tradingMode = ViewBindings.findChildViewById(rootView, id);
      if (tradingMode == null) {
        break missingId;
      }

      // rootView is cast to RelativeLayout here. A root of any other class throws a
      // ClassCastException at this point. The arguments follow the constructor's parameter order
      // exactly, and loadingView goes in as the nested binding_loadingView, not as the raw view.
      return new ActivityScalpingSessionV3Binding((RelativeLayout) rootView, chartView,
          chartViewSeparator, closePositionButton, closeScalpingManagerButton, containerScroll,
          containerView, createOrderView, createOrderViewSeparator, currencyIcon, drawerLayout,
          favoriteIcon, filledOrders, headerView, binding_loadingView, marketPercentage,
          marketPercentageContainer, marketPercentageSymbol, marketPrice, marketTag, marketTitle,
          menuButton, navView, noOrdersEmptyText, openOrders, orderBookContainerView, orderType,
          orderTypeSeparator, ordersLabel, ordersSeparator, ordersValueContainer,
          ordersValueContainerView, ordersView, positionAt, positionAverageContainer, positionLabel,
          positionPercentage, positionPercentageSymbol, positionPrice, positionSeparator,
          positionSide, positionValue, positionValueContainer, positionView, profitArrow,
          profitCurrency, profitDetailContainerView, profitFiatCurrency, profitFiatValue,
          profitFiatValueContainer, profitLabel, profitLabelContainer, profitValue,
          profitValueContainer, profitView, scalpingSessionSearchMarketRootLayout,
          searchMarketContainerView, selectMarketArrow, selectMarketView, showMoreOrdersArrow,
          showMoreOrdersContainer, showMoreOrdersLabel, testValue, testValue2, tradingMarketTitle,
          tradingMode);
    }
    // Reached only through a break, with id set to the first lookup that returned null.
    // Resources.getResourceName turns that integer into its full "package:type/entry" name, such
    // as a string ending in ":id/chartView", so the message is readable without looking up the raw
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    // The method throws instead of returning null or a partly filled object, so callers either get
    // a complete binding or none. The exception type is NullPointerException, which matters to any
    // code that tries to catch this failure.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
