/*
 * Binds the views of the activity_scalping_session layout to typed, final fields, so callers reach
 * each one without calling findViewById again. Either inflate overload inflates the layout and
 * hands the root to bind. bind looks up each required id under that root, in a fixed order. It
 * wraps included layouts in their own binding classes. If every lookup succeeds, it passes the
 * results to the private constructor. If any id has no view, bind stops at the first one and
 * throws a NullPointerException that names that id. The only state is the set of references fixed
 * at construction, so one instance always belongs to exactly one inflated tree.
 */
package com.zalvelio.forbittrex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.CombinedChart;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.zalvelio.forbittrex.R;

/**
 * Implements ViewBinding, so any code written against that interface can get the root through
 * getRoot. Every field is public final and set once in the constructor, so a new tree needs a new
 * instance from bind or inflate.
 */
public final class ActivityScalpingSessionBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and reached only through getRoot. bind casts the view it
   * was given to RelativeLayout, so the layout's top element must be a RelativeLayout or a
   * subclass.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds a nested ScAmountFieldViewBinding instead of a raw view. bind built it from the view
   * with id amountField, so that view's children are reached through this object.
   */
  @NonNull
  public final ScAmountFieldViewBinding amountField;

  /**
   * Like the other plain view fields, this refers to the view that bind found under the root with
   * the matching id. It is never null once construction has finished.
   */
  @NonNull
  public final TextView baseAvailable;

  @NonNull
  public final TextView baseAvailableFiat;

  @NonNull
  public final TextView baseBalance;

  @NonNull
  public final TextView baseBalanceFiat;

  /**
   * An ImageView reference. The lookup in bind casts to this type, so a view with this id that is
   * not an ImageView makes bind fail with ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final ImageView baseCurrencyIcon;

  @NonNull
  public final TextView baseName;

  @NonNull
  public final TextView baseTitle;

  @NonNull
  public final RelativeLayout baseViewContainer;

  /**
   * A RelativeLayout reference. Any layout change that gives this id to another ViewGroup type
   * would have to change this field, the constructor parameter and the local in bind together.
   */
  @NonNull
  public final RelativeLayout chartsViewContainer;

  /**
   * Typed TextView although its name says button. bind accepts any TextView or subclass with this
   * id, so click handling must be attached to this view by the caller.
   */
  @NonNull
  public final TextView closePositionButton;

  @NonNull
  public final TextView closeScalpingManagerButton;

  /**
   * The only ScrollView in the binding. It is found by id like the others, with no check on what
   * it contains.
   */
  @NonNull
  public final ScrollView containerScroll;

  @NonNull
  public final LinearLayout containerScrollLayout;

  @NonNull
  public final RelativeLayout containerView;

  @NonNull
  public final RelativeLayout createOrderBottomView;

  /**
   * The only field typed Button. Because Button extends TextView, swapping this type for TextView
   * would still match the same view, but not the other way round.
   */
  @NonNull
  public final Button createOrderButton;

  /**
   * Typed as plain View, so any view class with this id passes the lookup. No ClassCastException
   * is possible for it.
   */
  @NonNull
  public final View createOrderHeaderSeparator;

  @NonNull
  public final RelativeLayout createOrderHeaderView;

  /**
   * A TabLayout found by id. The binding adds no tabs and no listeners, so callers must set up its
   * tabs before it shows any.
   */
  @NonNull
  public final TabLayout createOrderTabLayout;

  @NonNull
  public final RelativeLayout createOrderValueContainer;

  @NonNull
  public final RelativeLayout createOrderView;

  @NonNull
  public final ImageView currencyIcon;

  /**
   * A DrawerLayout found under the root by findChildViewById. That means it is a descendant of the
   * root RelativeLayout and not the root itself.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final LinearLayout exchangeOrdersButton;

  @NonNull
  public final TextView exchangeOrdersLabel;

  @NonNull
  public final ImageView exchangeOrdersSmallButton;

  @NonNull
  public final ImageView favoriteButton;

  @NonNull
  public final ImageView finishButton;

  @NonNull
  public final RelativeLayout headerView;

  /**
   * A CombinedChart from the MPAndroidChart library, bound like any other view. The binding gives
   * it no data, so it shows nothing until a caller supplies data.
   */
  @NonNull
  public final CombinedChart indicatorsChart;

  @NonNull
  public final LinearLayout lastOrderLabelContainer;

  @NonNull
  public final TextView lastTradesAmountTitle;

  @NonNull
  public final RelativeLayout lastTradesHeader;

  @NonNull
  public final TextView lastTradesPriceTitle;

  /**
   * RecyclerView for the trade list. The binding sets neither an adapter nor a layout manager, and
   * a RecyclerView lays out no rows until both are set by the caller.
   */
  @NonNull
  public final RecyclerView lastTradesRecyclerView;

  @NonNull
  public final TextView lastTradesTimeTitle;

  @NonNull
  public final RelativeLayout lastTradesViewContainer;

  /**
   * Nested LoadingViewLayout2Binding built from the view with id loadingView. Its own fields, not
   * this view, give access to the included layout's children.
   */
  @NonNull
  public final LoadingViewLayout2Binding loadingView;

  @NonNull
  public final RelativeLayout marketInfoViewContainer;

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

  @NonNull
  public final View middleHeaderSeparator;

  @NonNull
  public final RelativeLayout middleHeaderView;

  /**
   * Second TabLayout in the binding. Like createOrderTabLayout and ordersTabLayout, it comes with
   * no tabs from this class.
   */
  @NonNull
  public final TabLayout middleTabLayout;

  @NonNull
  public final RelativeLayout middleValueContainer;

  @NonNull
  public final RelativeLayout middleView;

  /**
   * A NavigationView found by id under the root. Its menu and listeners are not set here.
   */
  @NonNull
  public final NavigationView navView;

  @NonNull
  public final LinearLayout noOrdersContainer;

  @NonNull
  public final TextView noOrdersEmptyText;

  @NonNull
  public final LinearLayout orderAvailableContainer;

  @NonNull
  public final TextView orderAvailableLabel;

  @NonNull
  public final TextView orderAvailableValue;

  @NonNull
  public final TextView orderBookAmountTitle;

  @NonNull
  public final RelativeLayout orderBookContainerView;

  @NonNull
  public final RelativeLayout orderBookHeader;

  @NonNull
  public final TextView orderBookPriceTitle;

  @NonNull
  public final LinearLayout orderBookValuesContainerView;

  @NonNull
  public final LinearLayout orderCostContainer;

  @NonNull
  public final TextView orderCostLabel;

  @NonNull
  public final TextView orderCostValue;

  @NonNull
  public final LinearLayout orderMaxContainer;

  @NonNull
  public final TextView orderMaxLabel;

  @NonNull
  public final TextView orderMaxValue;

  @NonNull
  public final LinearLayout orderParameters;

  @NonNull
  public final LinearLayout orderSettingsContainer;

  @NonNull
  public final ImageView orderTypeArrow;

  @NonNull
  public final RelativeLayout orderTypeButton;

  @NonNull
  public final TextView orderTypeTitle;

  @NonNull
  public final View ordersHeaderSeparator;

  @NonNull
  public final RelativeLayout ordersHeaderView;

  @NonNull
  public final TextView ordersLabel;

  @NonNull
  public final View ordersLabelSeparator;

  @NonNull
  public final View ordersSeparator;

  /**
   * Third TabLayout. Each of the three is a separate reference, found by its own id.
   */
  @NonNull
  public final TabLayout ordersTabLayout;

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
  public final LinearLayout positionTotalContainer;

  @NonNull
  public final TextView positionTotalCurrency;

  @NonNull
  public final TextView positionTotalLabel;

  @NonNull
  public final TextView positionTotalValue;

  @NonNull
  public final TextView positionValue;

  @NonNull
  public final LinearLayout positionValueContainer;

  @NonNull
  public final TextView positionValueCurrency;

  @NonNull
  public final RelativeLayout positionView;

  /**
   * Nested ScOrderParameterViewBinding. bind created it from the view with id postOnlyParam, right
   * after that view was found and before priceField is looked up.
   */
  @NonNull
  public final ScOrderParameterViewBinding postOnlyParam;

  /**
   * One of two ScPriceFieldViewBinding fields. This one and stopField are separate instances, each
   * bound from its own included view, so their children never refer to the same views.
   */
  @NonNull
  public final ScPriceFieldViewBinding priceField;

  @NonNull
  public final ImageView profitArrow;

  @NonNull
  public final TextView profitCurrency;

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

  @NonNull
  public final TextView quoteAvailable;

  @NonNull
  public final TextView quoteAvailableFiat;

  @NonNull
  public final TextView quoteBalance;

  @NonNull
  public final TextView quoteBalanceFiat;

  @NonNull
  public final ImageView quoteCurrencyIcon;

  @NonNull
  public final TextView quoteName;

  @NonNull
  public final TextView quoteTitle;

  @NonNull
  public final RelativeLayout quoteViewContainer;

  /**
   * The only FrameLayout field. As with every lookup, the view must exist under the root, or bind
   * throws.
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

  /**
   * Second ScPriceFieldViewBinding, built from the view with id stopField. Because it shares a
   * type with priceField, swapping the two constructor arguments would compile and silently cross
   * the fields.
   */
  @NonNull
  public final ScPriceFieldViewBinding stopField;

  /**
   * Nested ScOrderParameterSelectorViewBinding, a different binding type from postOnlyParam even
   * though both names end in Param.
   */
  @NonNull
  public final ScOrderParameterSelectorViewBinding timeInForceParam;

  @NonNull
  public final ImageView toggleMiddleViewButton;

  @NonNull
  public final RelativeLayout topSheetContainerView;

  @NonNull
  public final TextView tradingMarketTitle;

  @NonNull
  public final TextView tradingMode;

  @NonNull
  public final TextView walletAvailableTitle;

  @NonNull
  public final RelativeLayout walletBalanceBaseTitleAnchor;

  @NonNull
  public final RelativeLayout walletBalanceQuoteTitleAnchor;

  @NonNull
  public final TextView walletBalanceTitle;

  @NonNull
  public final TextView walletCoinTitle;

  @NonNull
  public final RelativeLayout walletHeader;

  @NonNull
  public final RelativeLayout walletValueContainer;

  @NonNull
  public final RelativeLayout walletViewContainer;

  /**
   * Private, so the only way to get an instance is bind, directly or through inflate. Many
   * parameters share a type, such as TextView or RelativeLayout, so the compiler cannot catch
   * arguments passed out of order. The call in bind must list them in exactly this sequence.
   */
  private ActivityScalpingSessionBinding(@NonNull RelativeLayout rootView,
      @NonNull ScAmountFieldViewBinding amountField, @NonNull TextView baseAvailable,
      @NonNull TextView baseAvailableFiat, @NonNull TextView baseBalance,
      @NonNull TextView baseBalanceFiat, @NonNull ImageView baseCurrencyIcon,
      @NonNull TextView baseName, @NonNull TextView baseTitle,
      @NonNull RelativeLayout baseViewContainer, @NonNull RelativeLayout chartsViewContainer,
      @NonNull TextView closePositionButton, @NonNull TextView closeScalpingManagerButton,
      @NonNull ScrollView containerScroll, @NonNull LinearLayout containerScrollLayout,
      @NonNull RelativeLayout containerView, @NonNull RelativeLayout createOrderBottomView,
      @NonNull Button createOrderButton, @NonNull View createOrderHeaderSeparator,
      @NonNull RelativeLayout createOrderHeaderView, @NonNull TabLayout createOrderTabLayout,
      @NonNull RelativeLayout createOrderValueContainer, @NonNull RelativeLayout createOrderView,
      @NonNull ImageView currencyIcon, @NonNull DrawerLayout drawerLayout,
      @NonNull LinearLayout exchangeOrdersButton, @NonNull TextView exchangeOrdersLabel,
      @NonNull ImageView exchangeOrdersSmallButton, @NonNull ImageView favoriteButton,
      @NonNull ImageView finishButton, @NonNull RelativeLayout headerView,
      @NonNull CombinedChart indicatorsChart, @NonNull LinearLayout lastOrderLabelContainer,
      @NonNull TextView lastTradesAmountTitle, @NonNull RelativeLayout lastTradesHeader,
      @NonNull TextView lastTradesPriceTitle, @NonNull RecyclerView lastTradesRecyclerView,
      @NonNull TextView lastTradesTimeTitle, @NonNull RelativeLayout lastTradesViewContainer,
      @NonNull LoadingViewLayout2Binding loadingView,
      @NonNull RelativeLayout marketInfoViewContainer, @NonNull TextView marketPercentage,
      @NonNull RelativeLayout marketPercentageContainer, @NonNull TextView marketPercentageSymbol,
      @NonNull TextView marketPrice, @NonNull TextView marketTag, @NonNull TextView marketTitle,
      @NonNull ImageView menuButton, @NonNull View middleHeaderSeparator,
      @NonNull RelativeLayout middleHeaderView, @NonNull TabLayout middleTabLayout,
      @NonNull RelativeLayout middleValueContainer, @NonNull RelativeLayout middleView,
      @NonNull NavigationView navView, @NonNull LinearLayout noOrdersContainer,
      @NonNull TextView noOrdersEmptyText, @NonNull LinearLayout orderAvailableContainer,
      @NonNull TextView orderAvailableLabel, @NonNull TextView orderAvailableValue,
      @NonNull TextView orderBookAmountTitle, @NonNull RelativeLayout orderBookContainerView,
      @NonNull RelativeLayout orderBookHeader, @NonNull TextView orderBookPriceTitle,
      @NonNull LinearLayout orderBookValuesContainerView,
      @NonNull LinearLayout orderCostContainer, @NonNull TextView orderCostLabel,
      @NonNull TextView orderCostValue, @NonNull LinearLayout orderMaxContainer,
      @NonNull TextView orderMaxLabel, @NonNull TextView orderMaxValue,
      @NonNull LinearLayout orderParameters, @NonNull LinearLayout orderSettingsContainer,
      @NonNull ImageView orderTypeArrow, @NonNull RelativeLayout orderTypeButton,
      @NonNull TextView orderTypeTitle, @NonNull View ordersHeaderSeparator,
      @NonNull RelativeLayout ordersHeaderView, @NonNull TextView ordersLabel,
      @NonNull View ordersLabelSeparator, @NonNull View ordersSeparator,
      @NonNull TabLayout ordersTabLayout, @NonNull RelativeLayout ordersValueContainer,
      @NonNull RelativeLayout ordersValueContainerView, @NonNull RelativeLayout ordersView,
      @NonNull TextView positionAt, @NonNull RelativeLayout positionAverageContainer,
      @NonNull TextView positionLabel, @NonNull TextView positionPercentage,
      @NonNull TextView positionPercentageSymbol, @NonNull TextView positionPrice,
      @NonNull View positionSeparator, @NonNull TextView positionSide,
      @NonNull LinearLayout positionTotalContainer, @NonNull TextView positionTotalCurrency,
      @NonNull TextView positionTotalLabel, @NonNull TextView positionTotalValue,
      @NonNull TextView positionValue, @NonNull LinearLayout positionValueContainer,
      @NonNull TextView positionValueCurrency, @NonNull RelativeLayout positionView,
      @NonNull ScOrderParameterViewBinding postOnlyParam,
      @NonNull ScPriceFieldViewBinding priceField, @NonNull ImageView profitArrow,
      @NonNull TextView profitCurrency, @NonNull TextView profitFiatCurrency,
      @NonNull TextView profitFiatValue, @NonNull RelativeLayout profitFiatValueContainer,
      @NonNull TextView profitLabel, @NonNull RelativeLayout profitLabelContainer,
      @NonNull TextView profitValue, @NonNull RelativeLayout profitValueContainer,
      @NonNull RelativeLayout profitView, @NonNull TextView quoteAvailable,
      @NonNull TextView quoteAvailableFiat, @NonNull TextView quoteBalance,
      @NonNull TextView quoteBalanceFiat, @NonNull ImageView quoteCurrencyIcon,
      @NonNull TextView quoteName, @NonNull TextView quoteTitle,
      @NonNull RelativeLayout quoteViewContainer,
      @NonNull FrameLayout scalpingSessionSearchMarketRootLayout,
      @NonNull RelativeLayout searchMarketContainerView, @NonNull ImageView selectMarketArrow,
      @NonNull RelativeLayout selectMarketView, @NonNull ImageView showMoreOrdersArrow,
      @NonNull LinearLayout showMoreOrdersContainer, @NonNull TextView showMoreOrdersLabel,
      @NonNull ScPriceFieldViewBinding stopField,
      @NonNull ScOrderParameterSelectorViewBinding timeInForceParam,
      @NonNull ImageView toggleMiddleViewButton, @NonNull RelativeLayout topSheetContainerView,
      @NonNull TextView tradingMarketTitle, @NonNull TextView tradingMode,
      @NonNull TextView walletAvailableTitle,
      @NonNull RelativeLayout walletBalanceBaseTitleAnchor,
      @NonNull RelativeLayout walletBalanceQuoteTitleAnchor,
      @NonNull TextView walletBalanceTitle, @NonNull TextView walletCoinTitle,
      @NonNull RelativeLayout walletHeader, @NonNull RelativeLayout walletValueContainer,
      @NonNull RelativeLayout walletViewContainer) {
    // Stores each argument into the field of the same name with no checks. bind has already
    // rejected nulls, so the NonNull annotations hold as long as bind is the only caller.
    this.rootView = rootView;
    this.amountField = amountField;
    this.baseAvailable = baseAvailable;
    this.baseAvailableFiat = baseAvailableFiat;
    this.baseBalance = baseBalance;
    this.baseBalanceFiat = baseBalanceFiat;
    this.baseCurrencyIcon = baseCurrencyIcon;
    this.baseName = baseName;
    this.baseTitle = baseTitle;
    this.baseViewContainer = baseViewContainer;
    this.chartsViewContainer = chartsViewContainer;
    this.closePositionButton = closePositionButton;
    this.closeScalpingManagerButton = closeScalpingManagerButton;
    this.containerScroll = containerScroll;
    this.containerScrollLayout = containerScrollLayout;
    this.containerView = containerView;
    this.createOrderBottomView = createOrderBottomView;
    this.createOrderButton = createOrderButton;
    this.createOrderHeaderSeparator = createOrderHeaderSeparator;
    this.createOrderHeaderView = createOrderHeaderView;
    this.createOrderTabLayout = createOrderTabLayout;
    this.createOrderValueContainer = createOrderValueContainer;
    this.createOrderView = createOrderView;
    this.currencyIcon = currencyIcon;
    this.drawerLayout = drawerLayout;
    this.exchangeOrdersButton = exchangeOrdersButton;
    this.exchangeOrdersLabel = exchangeOrdersLabel;
    this.exchangeOrdersSmallButton = exchangeOrdersSmallButton;
    this.favoriteButton = favoriteButton;
    this.finishButton = finishButton;
    this.headerView = headerView;
    this.indicatorsChart = indicatorsChart;
    this.lastOrderLabelContainer = lastOrderLabelContainer;
    this.lastTradesAmountTitle = lastTradesAmountTitle;
    this.lastTradesHeader = lastTradesHeader;
    this.lastTradesPriceTitle = lastTradesPriceTitle;
    this.lastTradesRecyclerView = lastTradesRecyclerView;
    this.lastTradesTimeTitle = lastTradesTimeTitle;
    this.lastTradesViewContainer = lastTradesViewContainer;
    this.loadingView = loadingView;
    this.marketInfoViewContainer = marketInfoViewContainer;
    this.marketPercentage = marketPercentage;
    this.marketPercentageContainer = marketPercentageContainer;
    this.marketPercentageSymbol = marketPercentageSymbol;
    this.marketPrice = marketPrice;
    this.marketTag = marketTag;
    this.marketTitle = marketTitle;
    this.menuButton = menuButton;
    this.middleHeaderSeparator = middleHeaderSeparator;
    this.middleHeaderView = middleHeaderView;
    this.middleTabLayout = middleTabLayout;
    this.middleValueContainer = middleValueContainer;
    this.middleView = middleView;
    this.navView = navView;
    this.noOrdersContainer = noOrdersContainer;
    this.noOrdersEmptyText = noOrdersEmptyText;
    this.orderAvailableContainer = orderAvailableContainer;
    this.orderAvailableLabel = orderAvailableLabel;
    this.orderAvailableValue = orderAvailableValue;
    this.orderBookAmountTitle = orderBookAmountTitle;
    this.orderBookContainerView = orderBookContainerView;
    this.orderBookHeader = orderBookHeader;
    this.orderBookPriceTitle = orderBookPriceTitle;
    this.orderBookValuesContainerView = orderBookValuesContainerView;
    this.orderCostContainer = orderCostContainer;
    this.orderCostLabel = orderCostLabel;
    this.orderCostValue = orderCostValue;
    this.orderMaxContainer = orderMaxContainer;
    this.orderMaxLabel = orderMaxLabel;
    this.orderMaxValue = orderMaxValue;
    this.orderParameters = orderParameters;
    this.orderSettingsContainer = orderSettingsContainer;
    this.orderTypeArrow = orderTypeArrow;
    this.orderTypeButton = orderTypeButton;
    this.orderTypeTitle = orderTypeTitle;
    this.ordersHeaderSeparator = ordersHeaderSeparator;
    this.ordersHeaderView = ordersHeaderView;
    this.ordersLabel = ordersLabel;
    this.ordersLabelSeparator = ordersLabelSeparator;
    this.ordersSeparator = ordersSeparator;
    this.ordersTabLayout = ordersTabLayout;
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
    this.positionTotalContainer = positionTotalContainer;
    this.positionTotalCurrency = positionTotalCurrency;
    this.positionTotalLabel = positionTotalLabel;
    this.positionTotalValue = positionTotalValue;
    this.positionValue = positionValue;
    this.positionValueContainer = positionValueContainer;
    this.positionValueCurrency = positionValueCurrency;
    this.positionView = positionView;
    this.postOnlyParam = postOnlyParam;
    this.priceField = priceField;
    this.profitArrow = profitArrow;
    this.profitCurrency = profitCurrency;
    this.profitFiatCurrency = profitFiatCurrency;
    this.profitFiatValue = profitFiatValue;
    this.profitFiatValueContainer = profitFiatValueContainer;
    this.profitLabel = profitLabel;
    this.profitLabelContainer = profitLabelContainer;
    this.profitValue = profitValue;
    this.profitValueContainer = profitValueContainer;
    this.profitView = profitView;
    this.quoteAvailable = quoteAvailable;
    this.quoteAvailableFiat = quoteAvailableFiat;
    this.quoteBalance = quoteBalance;
    this.quoteBalanceFiat = quoteBalanceFiat;
    this.quoteCurrencyIcon = quoteCurrencyIcon;
    this.quoteName = quoteName;
    this.quoteTitle = quoteTitle;
    this.quoteViewContainer = quoteViewContainer;
    this.scalpingSessionSearchMarketRootLayout = scalpingSessionSearchMarketRootLayout;
    this.searchMarketContainerView = searchMarketContainerView;
    this.selectMarketArrow = selectMarketArrow;
    this.selectMarketView = selectMarketView;
    this.showMoreOrdersArrow = showMoreOrdersArrow;
    this.showMoreOrdersContainer = showMoreOrdersContainer;
    this.showMoreOrdersLabel = showMoreOrdersLabel;
    this.stopField = stopField;
    this.timeInForceParam = timeInForceParam;
    this.toggleMiddleViewButton = toggleMiddleViewButton;
    this.topSheetContainerView = topSheetContainerView;
    this.tradingMarketTitle = tradingMarketTitle;
    this.tradingMode = tradingMode;
    this.walletAvailableTitle = walletAvailableTitle;
    this.walletBalanceBaseTitleAnchor = walletBalanceBaseTitleAnchor;
    this.walletBalanceQuoteTitleAnchor = walletBalanceQuoteTitleAnchor;
    this.walletBalanceTitle = walletBalanceTitle;
    this.walletCoinTitle = walletCoinTitle;
    this.walletHeader = walletHeader;
    this.walletValueContainer = walletValueContainer;
    this.walletViewContainer = walletViewContainer;
  }

  /**
   * Satisfies ViewBinding by returning the root RelativeLayout. The return type is narrowed from
   * View to RelativeLayout, which Java allows for an overriding method.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Always the same object that bind was given, cast to RelativeLayout. Repeated calls return
    // the same reference.
    return rootView;
  }

  /**
   * Convenience form with no parent. The inflated tree is returned unattached.
   */
  @NonNull
  public static ActivityScalpingSessionBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false. Because the flag is false, the null
    // parent is never dereferenced.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout, optionally attaches it to parent, then binds it. The rule is that parent
   * must not be null when attachToParent is true, because the attach step calls parent.addView
   * directly.
   */
  @NonNull
  public static ActivityScalpingSessionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, even when the caller asked to attach. Passing the
    // parent still lets LayoutInflater build layout params from it, while the attach is deferred.
    // The result is the layout's own root, not the parent, which is what bind needs to cast to
    // RelativeLayout.
    View root = inflater.inflate(R.layout.activity_scalping_session, parent, false);
    // Attaching here rather than in the inflater keeps root pointing at the inflated tree in both
    // cases. If the inflater attached instead, it would return the parent.
    if (attachToParent) {
      // Adds the inflated root as the last child of parent, using the layout params built during
      // inflation. A null parent here throws NullPointerException before bind runs.
      parent.addView(root);
    }
    // Binding happens after the attach, so a missing-view failure leaves the root already added to
    // parent.
    return bind(root);
  }

  /**
   * Looks up every required view under rootView, wraps the included layouts, and returns a binding
   * only if all are present. rootView must be a RelativeLayout, or the final cast throws
   * ClassCastException. The lookup is by id, so it works the same whether rootView came from
   * inflate or was already on screen.
   */
  @NonNull
  public static ActivityScalpingSessionBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported after the block.
    int id;
    // The labelled block lets any failed lookup jump straight past the return with a plain break.
    // Because id is set before each lookup, it still holds the id that failed when control leaves
    // the block. Any new required view must follow the same pattern, assigning id first, or the
    // error will name the wrong view.
    missingId: {
      // Sets id before the lookup so the error path can report it if this view is absent.
      id = R.id.amountField;
      // findChildViewById searches the descendants of rootView for the id and casts the result to
      // the local's declared type. For included layouts the local is a plain View, because the
      // wrapper binding, not this method, knows the included layout's contents.
      View amountField = ViewBindings.findChildViewById(rootView, id);
      // A null result means no view with this id under the root. bind then jumps to the error
      // path, and none of the later ids are checked.
      if (amountField == null) {
        break missingId;
      }
      // Wraps the included view in its own binding at once, before the next lookup. Whatever that
      // class's bind does with its own children therefore runs before baseAvailable is looked up.
      ScAmountFieldViewBinding binding_amountField = ScAmountFieldViewBinding.bind(amountField);

      // From here on, every view follows the same three steps: record the id, find the view, and
      // leave the block if it is null. A plain view is kept as found, with no wrapping.
      id = R.id.baseAvailable;
      TextView baseAvailable = ViewBindings.findChildViewById(rootView, id);
      if (baseAvailable == null) {
        break missingId;
      }

      id = R.id.baseAvailableFiat;
      TextView baseAvailableFiat = ViewBindings.findChildViewById(rootView, id);
      if (baseAvailableFiat == null) {
        break missingId;
      }

      // Example: if the layout had no view with id baseBalance, id would hold R.id.baseBalance at
      // the break. The exception text would then be the fixed prefix followed by a resource name
      // ending in id/baseBalance.
      id = R.id.baseBalance;
      TextView baseBalance = ViewBindings.findChildViewById(rootView, id);
      if (baseBalance == null) {
        break missingId;
      }

      id = R.id.baseBalanceFiat;
      TextView baseBalanceFiat = ViewBindings.findChildViewById(rootView, id);
      if (baseBalanceFiat == null) {
        break missingId;
      }

      id = R.id.baseCurrencyIcon;
      ImageView baseCurrencyIcon = ViewBindings.findChildViewById(rootView, id);
      if (baseCurrencyIcon == null) {
        break missingId;
      }

      id = R.id.baseName;
      TextView baseName = ViewBindings.findChildViewById(rootView, id);
      if (baseName == null) {
        break missingId;
      }

      id = R.id.baseTitle;
      TextView baseTitle = ViewBindings.findChildViewById(rootView, id);
      if (baseTitle == null) {
        break missingId;
      }

      id = R.id.baseViewContainer;
      RelativeLayout baseViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (baseViewContainer == null) {
        break missingId;
      }

      id = R.id.chartsViewContainer;
      RelativeLayout chartsViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (chartsViewContainer == null) {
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

      id = R.id.containerScrollLayout;
      LinearLayout containerScrollLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerScrollLayout == null) {
        break missingId;
      }

      id = R.id.containerView;
      RelativeLayout containerView = ViewBindings.findChildViewById(rootView, id);
      if (containerView == null) {
        break missingId;
      }

      id = R.id.createOrderBottomView;
      RelativeLayout createOrderBottomView = ViewBindings.findChildViewById(rootView, id);
      if (createOrderBottomView == null) {
        break missingId;
      }

      // The local is typed Button, so the view with this id must be a Button or subclass.
      // Otherwise the cast inside the lookup fails with ClassCastException instead of reaching the
      // null check.
      id = R.id.createOrderButton;
      Button createOrderButton = ViewBindings.findChildViewById(rootView, id);
      if (createOrderButton == null) {
        break missingId;
      }

      // Typed View, so this lookup can only fail on a missing id, never on a type mismatch.
      id = R.id.createOrderHeaderSeparator;
      View createOrderHeaderSeparator = ViewBindings.findChildViewById(rootView, id);
      if (createOrderHeaderSeparator == null) {
        break missingId;
      }

      id = R.id.createOrderHeaderView;
      RelativeLayout createOrderHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (createOrderHeaderView == null) {
        break missingId;
      }

      id = R.id.createOrderTabLayout;
      TabLayout createOrderTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (createOrderTabLayout == null) {
        break missingId;
      }

      id = R.id.createOrderValueContainer;
      RelativeLayout createOrderValueContainer = ViewBindings.findChildViewById(rootView, id);
      if (createOrderValueContainer == null) {
        break missingId;
      }

      id = R.id.createOrderView;
      RelativeLayout createOrderView = ViewBindings.findChildViewById(rootView, id);
      if (createOrderView == null) {
        break missingId;
      }

      id = R.id.currencyIcon;
      ImageView currencyIcon = ViewBindings.findChildViewById(rootView, id);
      if (currencyIcon == null) {
        break missingId;
      }

      // The DrawerLayout is searched for under rootView like any other descendant.
      id = R.id.drawerLayout;
      DrawerLayout drawerLayout = ViewBindings.findChildViewById(rootView, id);
      if (drawerLayout == null) {
        break missingId;
      }

      id = R.id.exchangeOrdersButton;
      LinearLayout exchangeOrdersButton = ViewBindings.findChildViewById(rootView, id);
      if (exchangeOrdersButton == null) {
        break missingId;
      }

      id = R.id.exchangeOrdersLabel;
      TextView exchangeOrdersLabel = ViewBindings.findChildViewById(rootView, id);
      if (exchangeOrdersLabel == null) {
        break missingId;
      }

      id = R.id.exchangeOrdersSmallButton;
      ImageView exchangeOrdersSmallButton = ViewBindings.findChildViewById(rootView, id);
      if (exchangeOrdersSmallButton == null) {
        break missingId;
      }

      id = R.id.favoriteButton;
      ImageView favoriteButton = ViewBindings.findChildViewById(rootView, id);
      if (favoriteButton == null) {
        break missingId;
      }

      id = R.id.finishButton;
      ImageView finishButton = ViewBindings.findChildViewById(rootView, id);
      if (finishButton == null) {
        break missingId;
      }

      id = R.id.headerView;
      RelativeLayout headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      // The CombinedChart local carries the chart library's type, so the layout must declare that
      // class or a subclass for this id.
      id = R.id.indicatorsChart;
      CombinedChart indicatorsChart = ViewBindings.findChildViewById(rootView, id);
      if (indicatorsChart == null) {
        break missingId;
      }

      id = R.id.lastOrderLabelContainer;
      LinearLayout lastOrderLabelContainer = ViewBindings.findChildViewById(rootView, id);
      if (lastOrderLabelContainer == null) {
        break missingId;
      }

      id = R.id.lastTradesAmountTitle;
      TextView lastTradesAmountTitle = ViewBindings.findChildViewById(rootView, id);
      if (lastTradesAmountTitle == null) {
        break missingId;
      }

      id = R.id.lastTradesHeader;
      RelativeLayout lastTradesHeader = ViewBindings.findChildViewById(rootView, id);
      if (lastTradesHeader == null) {
        break missingId;
      }

      id = R.id.lastTradesPriceTitle;
      TextView lastTradesPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (lastTradesPriceTitle == null) {
        break missingId;
      }

      // Found like the other views. The RecyclerView gets no adapter or layout manager here.
      id = R.id.lastTradesRecyclerView;
      RecyclerView lastTradesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (lastTradesRecyclerView == null) {
        break missingId;
      }

      id = R.id.lastTradesTimeTitle;
      TextView lastTradesTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (lastTradesTimeTitle == null) {
        break missingId;
      }

      id = R.id.lastTradesViewContainer;
      RelativeLayout lastTradesViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (lastTradesViewContainer == null) {
        break missingId;
      }

      // Second included layout. As with amountField, the lookup is typed View and the wrapping
      // happens after the null check.
      id = R.id.loadingView;
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      // Builds the nested binding from the found view. The constructor receives this wrapper, not
      // the raw view found above.
      LoadingViewLayout2Binding binding_loadingView = LoadingViewLayout2Binding.bind(loadingView);

      id = R.id.marketInfoViewContainer;
      RelativeLayout marketInfoViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (marketInfoViewContainer == null) {
        break missingId;
      }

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

      id = R.id.middleHeaderSeparator;
      View middleHeaderSeparator = ViewBindings.findChildViewById(rootView, id);
      if (middleHeaderSeparator == null) {
        break missingId;
      }

      id = R.id.middleHeaderView;
      RelativeLayout middleHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (middleHeaderView == null) {
        break missingId;
      }

      id = R.id.middleTabLayout;
      TabLayout middleTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (middleTabLayout == null) {
        break missingId;
      }

      id = R.id.middleValueContainer;
      RelativeLayout middleValueContainer = ViewBindings.findChildViewById(rootView, id);
      if (middleValueContainer == null) {
        break missingId;
      }

      id = R.id.middleView;
      RelativeLayout middleView = ViewBindings.findChildViewById(rootView, id);
      if (middleView == null) {
        break missingId;
      }

      // The NavigationView lookup uses the same pattern. A missing one is reported like any other
      // id.
      id = R.id.navView;
      NavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      id = R.id.noOrdersContainer;
      LinearLayout noOrdersContainer = ViewBindings.findChildViewById(rootView, id);
      if (noOrdersContainer == null) {
        break missingId;
      }

      id = R.id.noOrdersEmptyText;
      TextView noOrdersEmptyText = ViewBindings.findChildViewById(rootView, id);
      if (noOrdersEmptyText == null) {
        break missingId;
      }

      id = R.id.orderAvailableContainer;
      LinearLayout orderAvailableContainer = ViewBindings.findChildViewById(rootView, id);
      if (orderAvailableContainer == null) {
        break missingId;
      }

      id = R.id.orderAvailableLabel;
      TextView orderAvailableLabel = ViewBindings.findChildViewById(rootView, id);
      if (orderAvailableLabel == null) {
        break missingId;
      }

      id = R.id.orderAvailableValue;
      TextView orderAvailableValue = ViewBindings.findChildViewById(rootView, id);
      if (orderAvailableValue == null) {
        break missingId;
      }

      id = R.id.orderBookAmountTitle;
      TextView orderBookAmountTitle = ViewBindings.findChildViewById(rootView, id);
      if (orderBookAmountTitle == null) {
        break missingId;
      }

      id = R.id.orderBookContainerView;
      RelativeLayout orderBookContainerView = ViewBindings.findChildViewById(rootView, id);
      if (orderBookContainerView == null) {
        break missingId;
      }

      id = R.id.orderBookHeader;
      RelativeLayout orderBookHeader = ViewBindings.findChildViewById(rootView, id);
      if (orderBookHeader == null) {
        break missingId;
      }

      id = R.id.orderBookPriceTitle;
      TextView orderBookPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (orderBookPriceTitle == null) {
        break missingId;
      }

      id = R.id.orderBookValuesContainerView;
      LinearLayout orderBookValuesContainerView = ViewBindings.findChildViewById(rootView, id);
      if (orderBookValuesContainerView == null) {
        break missingId;
      }

      id = R.id.orderCostContainer;
      LinearLayout orderCostContainer = ViewBindings.findChildViewById(rootView, id);
      if (orderCostContainer == null) {
        break missingId;
      }

      id = R.id.orderCostLabel;
      TextView orderCostLabel = ViewBindings.findChildViewById(rootView, id);
      if (orderCostLabel == null) {
        break missingId;
      }

      id = R.id.orderCostValue;
      TextView orderCostValue = ViewBindings.findChildViewById(rootView, id);
      if (orderCostValue == null) {
        break missingId;
      }

      id = R.id.orderMaxContainer;
      LinearLayout orderMaxContainer = ViewBindings.findChildViewById(rootView, id);
      if (orderMaxContainer == null) {
        break missingId;
      }

      id = R.id.orderMaxLabel;
      TextView orderMaxLabel = ViewBindings.findChildViewById(rootView, id);
      if (orderMaxLabel == null) {
        break missingId;
      }

      id = R.id.orderMaxValue;
      TextView orderMaxValue = ViewBindings.findChildViewById(rootView, id);
      if (orderMaxValue == null) {
        break missingId;
      }

      id = R.id.orderParameters;
      LinearLayout orderParameters = ViewBindings.findChildViewById(rootView, id);
      if (orderParameters == null) {
        break missingId;
      }

      id = R.id.orderSettingsContainer;
      LinearLayout orderSettingsContainer = ViewBindings.findChildViewById(rootView, id);
      if (orderSettingsContainer == null) {
        break missingId;
      }

      id = R.id.orderTypeArrow;
      ImageView orderTypeArrow = ViewBindings.findChildViewById(rootView, id);
      if (orderTypeArrow == null) {
        break missingId;
      }

      id = R.id.orderTypeButton;
      RelativeLayout orderTypeButton = ViewBindings.findChildViewById(rootView, id);
      if (orderTypeButton == null) {
        break missingId;
      }

      id = R.id.orderTypeTitle;
      TextView orderTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (orderTypeTitle == null) {
        break missingId;
      }

      // Several separator views are typed plain View. Any view class with these ids satisfies the
      // lookup.
      id = R.id.ordersHeaderSeparator;
      View ordersHeaderSeparator = ViewBindings.findChildViewById(rootView, id);
      if (ordersHeaderSeparator == null) {
        break missingId;
      }

      id = R.id.ordersHeaderView;
      RelativeLayout ordersHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (ordersHeaderView == null) {
        break missingId;
      }

      id = R.id.ordersLabel;
      TextView ordersLabel = ViewBindings.findChildViewById(rootView, id);
      if (ordersLabel == null) {
        break missingId;
      }

      id = R.id.ordersLabelSeparator;
      View ordersLabelSeparator = ViewBindings.findChildViewById(rootView, id);
      if (ordersLabelSeparator == null) {
        break missingId;
      }

      id = R.id.ordersSeparator;
      View ordersSeparator = ViewBindings.findChildViewById(rootView, id);
      if (ordersSeparator == null) {
        break missingId;
      }

      id = R.id.ordersTabLayout;
      TabLayout ordersTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (ordersTabLayout == null) {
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

      id = R.id.positionTotalContainer;
      LinearLayout positionTotalContainer = ViewBindings.findChildViewById(rootView, id);
      if (positionTotalContainer == null) {
        break missingId;
      }

      id = R.id.positionTotalCurrency;
      TextView positionTotalCurrency = ViewBindings.findChildViewById(rootView, id);
      if (positionTotalCurrency == null) {
        break missingId;
      }

      id = R.id.positionTotalLabel;
      TextView positionTotalLabel = ViewBindings.findChildViewById(rootView, id);
      if (positionTotalLabel == null) {
        break missingId;
      }

      id = R.id.positionTotalValue;
      TextView positionTotalValue = ViewBindings.findChildViewById(rootView, id);
      if (positionTotalValue == null) {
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

      id = R.id.positionValueCurrency;
      TextView positionValueCurrency = ViewBindings.findChildViewById(rootView, id);
      if (positionValueCurrency == null) {
        break missingId;
      }

      id = R.id.positionView;
      RelativeLayout positionView = ViewBindings.findChildViewById(rootView, id);
      if (positionView == null) {
        break missingId;
      }

      // Third included layout, wrapped in ScOrderParameterViewBinding once it is found.
      id = R.id.postOnlyParam;
      View postOnlyParam = ViewBindings.findChildViewById(rootView, id);
      if (postOnlyParam == null) {
        break missingId;
      }
      // Nested bind for postOnlyParam. It completes before priceField is looked up, so the order
      // of these wrapper calls matches the order of the ids.
      ScOrderParameterViewBinding binding_postOnlyParam = ScOrderParameterViewBinding.bind(postOnlyParam);

      // priceField and stopField both use ScPriceFieldViewBinding. Each id is looked up on its
      // own, and each gets its own wrapper instance.
      id = R.id.priceField;
      View priceField = ViewBindings.findChildViewById(rootView, id);
      if (priceField == null) {
        break missingId;
      }
      // Wraps priceField. The constructor receives binding_priceField, and binding_stopField is
      // passed separately much later in the argument list.
      ScPriceFieldViewBinding binding_priceField = ScPriceFieldViewBinding.bind(priceField);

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

      id = R.id.quoteAvailable;
      TextView quoteAvailable = ViewBindings.findChildViewById(rootView, id);
      if (quoteAvailable == null) {
        break missingId;
      }

      id = R.id.quoteAvailableFiat;
      TextView quoteAvailableFiat = ViewBindings.findChildViewById(rootView, id);
      if (quoteAvailableFiat == null) {
        break missingId;
      }

      id = R.id.quoteBalance;
      TextView quoteBalance = ViewBindings.findChildViewById(rootView, id);
      if (quoteBalance == null) {
        break missingId;
      }

      id = R.id.quoteBalanceFiat;
      TextView quoteBalanceFiat = ViewBindings.findChildViewById(rootView, id);
      if (quoteBalanceFiat == null) {
        break missingId;
      }

      id = R.id.quoteCurrencyIcon;
      ImageView quoteCurrencyIcon = ViewBindings.findChildViewById(rootView, id);
      if (quoteCurrencyIcon == null) {
        break missingId;
      }

      id = R.id.quoteName;
      TextView quoteName = ViewBindings.findChildViewById(rootView, id);
      if (quoteName == null) {
        break missingId;
      }

      id = R.id.quoteTitle;
      TextView quoteTitle = ViewBindings.findChildViewById(rootView, id);
      if (quoteTitle == null) {
        break missingId;
      }

      id = R.id.quoteViewContainer;
      RelativeLayout quoteViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (quoteViewContainer == null) {
        break missingId;
      }

      // The only FrameLayout lookup. A view of another type with this id would throw
      // ClassCastException at this assignment.
      id = R.id.scalpingSessionSearchMarketRootLayout;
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

      // Second price field, found by its own id, independent of priceField.
      id = R.id.stopField;
      View stopField = ViewBindings.findChildViewById(rootView, id);
      if (stopField == null) {
        break missingId;
      }
      // Wraps stopField in a new ScPriceFieldViewBinding, separate from binding_priceField.
      ScPriceFieldViewBinding binding_stopField = ScPriceFieldViewBinding.bind(stopField);

      // Last included layout. It is wrapped in a different binding class from postOnlyParam.
      id = R.id.timeInForceParam;
      View timeInForceParam = ViewBindings.findChildViewById(rootView, id);
      if (timeInForceParam == null) {
        break missingId;
      }
      // Creates the selector binding. The constructor receives this wrapper as the
      // timeInForceParam argument.
      ScOrderParameterSelectorViewBinding binding_timeInForceParam = ScOrderParameterSelectorViewBinding.bind(timeInForceParam);

      id = R.id.toggleMiddleViewButton;
      ImageView toggleMiddleViewButton = ViewBindings.findChildViewById(rootView, id);
      if (toggleMiddleViewButton == null) {
        break missingId;
      }

      id = R.id.topSheetContainerView;
      RelativeLayout topSheetContainerView = ViewBindings.findChildViewById(rootView, id);
      if (topSheetContainerView == null) {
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

      id = R.id.walletAvailableTitle;
      TextView walletAvailableTitle = ViewBindings.findChildViewById(rootView, id);
      if (walletAvailableTitle == null) {
        break missingId;
      }

      id = R.id.walletBalanceBaseTitleAnchor;
      RelativeLayout walletBalanceBaseTitleAnchor = ViewBindings.findChildViewById(rootView, id);
      if (walletBalanceBaseTitleAnchor == null) {
        break missingId;
      }

      id = R.id.walletBalanceQuoteTitleAnchor;
      RelativeLayout walletBalanceQuoteTitleAnchor = ViewBindings.findChildViewById(rootView, id);
      if (walletBalanceQuoteTitleAnchor == null) {
        break missingId;
      }

      id = R.id.walletBalanceTitle;
      TextView walletBalanceTitle = ViewBindings.findChildViewById(rootView, id);
      if (walletBalanceTitle == null) {
        break missingId;
      }

      id = R.id.walletCoinTitle;
      TextView walletCoinTitle = ViewBindings.findChildViewById(rootView, id);
      if (walletCoinTitle == null) {
        break missingId;
      }

      id = R.id.walletHeader;
      RelativeLayout walletHeader = ViewBindings.findChildViewById(rootView, id);
      if (walletHeader == null) {
        break missingId;
      }

      id = R.id.walletValueContainer;
      RelativeLayout walletValueContainer = ViewBindings.findChildViewById(rootView, id);
      if (walletValueContainer == null) {
        break missingId;
      }

      // Final required lookup. Reaching the return below means every earlier lookup found a view.
      id = R.id.walletViewContainer;
      RelativeLayout walletViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (walletViewContainer == null) {
        break missingId;
      }

      // Casts rootView to RelativeLayout, so a root of another type throws ClassCastException even
      // when every child was found. Arguments are passed in the constructor's order, with the
      // four-prefixed wrapper locals standing in for the raw included views. Since many arguments
      // share a type, any edit here must keep each name in the slot of the same-named parameter.
      return new ActivityScalpingSessionBinding((RelativeLayout) rootView, binding_amountField,
          baseAvailable, baseAvailableFiat, baseBalance, baseBalanceFiat, baseCurrencyIcon,
          baseName, baseTitle, baseViewContainer, chartsViewContainer, closePositionButton,
          closeScalpingManagerButton, containerScroll, containerScrollLayout, containerView,
          createOrderBottomView, createOrderButton, createOrderHeaderSeparator,
          createOrderHeaderView, createOrderTabLayout, createOrderValueContainer, createOrderView,
          currencyIcon, drawerLayout, exchangeOrdersButton, exchangeOrdersLabel,
          exchangeOrdersSmallButton, favoriteButton, finishButton, headerView, indicatorsChart,
          lastOrderLabelContainer, lastTradesAmountTitle, lastTradesHeader, lastTradesPriceTitle,
          lastTradesRecyclerView, lastTradesTimeTitle, lastTradesViewContainer, binding_loadingView,
          marketInfoViewContainer, marketPercentage, marketPercentageContainer,
          marketPercentageSymbol, marketPrice, marketTag, marketTitle, menuButton,
          middleHeaderSeparator, middleHeaderView, middleTabLayout, middleValueContainer,
          middleView, navView, noOrdersContainer, noOrdersEmptyText, orderAvailableContainer,
          orderAvailableLabel, orderAvailableValue, orderBookAmountTitle, orderBookContainerView,
          orderBookHeader, orderBookPriceTitle, orderBookValuesContainerView, orderCostContainer,
          orderCostLabel, orderCostValue, orderMaxContainer, orderMaxLabel, orderMaxValue,
          orderParameters, orderSettingsContainer, orderTypeArrow, orderTypeButton, orderTypeTitle,
          ordersHeaderSeparator, ordersHeaderView, ordersLabel, ordersLabelSeparator, ordersSeparator,
          ordersTabLayout, ordersValueContainer, ordersValueContainerView, ordersView, positionAt,
          positionAverageContainer, positionLabel, positionPercentage, positionPercentageSymbol,
          positionPrice, positionSeparator, positionSide, positionTotalContainer,
          positionTotalCurrency, positionTotalLabel, positionTotalValue, positionValue,
          positionValueContainer, positionValueCurrency, positionView, binding_postOnlyParam,
          binding_priceField, profitArrow, profitCurrency, profitFiatCurrency, profitFiatValue,
          profitFiatValueContainer, profitLabel, profitLabelContainer, profitValue,
          profitValueContainer, profitView, quoteAvailable, quoteAvailableFiat, quoteBalance,
          quoteBalanceFiat, quoteCurrencyIcon, quoteName, quoteTitle, quoteViewContainer,
          scalpingSessionSearchMarketRootLayout, searchMarketContainerView, selectMarketArrow,
          selectMarketView, showMoreOrdersArrow, showMoreOrdersContainer, showMoreOrdersLabel,
          binding_stopField, binding_timeInForceParam, toggleMiddleViewButton, topSheetContainerView,
          tradingMarketTitle, tradingMode, walletAvailableTitle, walletBalanceBaseTitleAnchor,
          walletBalanceQuoteTitleAnchor, walletBalanceTitle, walletCoinTitle, walletHeader,
          walletValueContainer, walletViewContainer);
    }
    // Reached only by a break, with id holding the first id that had no view. getResourceName
    // turns it into the package:type/entry form, which names the view readably.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports a missing layout view as a NullPointerException whose message names the id. Only the
    // first missing id appears, so fixing one may reveal the next on a later run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
