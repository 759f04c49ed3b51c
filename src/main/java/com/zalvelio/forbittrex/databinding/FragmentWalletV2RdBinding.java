/*
 * Gives typed access to every view the wallet screen needs, either by inflating the
 * fragment_wallet_v2_rd layout or by wrapping a view tree that is already inflated. Both inflate
 * overloads end in bind, which checks each required id one at a time and passes all the results to
 * the private constructor. If a lookup fails, bind stops at once and throws. The error names the
 * id that failed. Five of the ids point at views that are wrapped in their own binding objects and
 * are not exposed as plain views. The finished object only holds references to these views. It
 * sets no listeners and changes no view state, so the caller decides what the views show.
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
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.zalvelio.forbittrex.R;

/**
 * Immutable holder of view references for one inflated layout. The constructor is private, so an
 * instance can only come from inflate or bind. Those methods build it only when every required
 * view was found. All references are final and point into the tree rooted at rootView. A
 * maintainer who renames, removes or retypes an id in the layout must update the matching field,
 * constructor parameter and bind step together, or the lookup fails at runtime.
 */
public final class FragmentWalletV2RdBinding implements ViewBinding {
  /**
   * Top of the bound tree, typed RelativeLayout because bind casts the supplied root to that
   * class. It is kept private and reached through getRoot. Callers therefore get the container as
   * a whole, while single children come through the public fields.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The four accountEquity fields hold separate views found under their own ids. Nothing here
   * links them, so any grouping or visibility rule among them is up to the code that uses this
   * binding.
   */
  @NonNull
  public final TextView accountEquityFiatValueLabel;

  @NonNull
  public final TextView accountEquityLabel;

  /**
   * Declared as AppCompatTextView rather than TextView, so the view under this id must be that
   * class or a subclass. A plain TextView placed there in the layout would make the assignment in
   * bind fail with a ClassCastException, not the missing-view error.
   */
  @NonNull
  public final AppCompatTextView accountEquityValueLabel;

  /**
   * Like the other RelativeLayout and LinearLayout fields, this holds a container, not a leaf.
   * Hiding it in code hides everything the layout placed inside it, including views that also have
   * fields of their own.
   */
  @NonNull
  public final RelativeLayout accountEquityView;

  @NonNull
  public final TextView accountTitle;

  @NonNull
  public final TextView aliasLabel;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView backupLoadingImage;

  /**
   * The backup fields are found one by one in the same single pass as the rest. Nothing keeps them
   * in step, so showing backupLoadingView and backupView together or apart is the caller's choice.
   */
  @NonNull
  public final RelativeLayout backupLoadingView;

  @NonNull
  public final RelativeLayout backupView;

  @NonNull
  public final RelativeLayout backupsHeaderView;

  /**
   * One of two RecyclerView fields, the other being walletRecyclerView. Each one needs its own
   * adapter and layout manager set by the caller, since this binding only stores the reference.
   */
  @NonNull
  public final RecyclerView backupsRecyclerView;

  @NonNull
  public final TextView backupsTip;

  @NonNull
  public final TextView backupsTitle;

  /**
   * The btc fields are plain views like the rest. Their text and images come from outside this
   * class, and bind requires only that each id exists with a matching type.
   */
  @NonNull
  public final TextView btcBalance;

  @NonNull
  public final TextView btcBalanceIncrement;

  @NonNull
  public final RelativeLayout btcIncrementView;

  @NonNull
  public final TextView btcSymbol;

  @NonNull
  public final ImageView btcSymbolIncrement;

  @NonNull
  public final RelativeLayout btcView;

  @NonNull
  public final LinearLayout buttonsContainer;

  @NonNull
  public final ImageView closeBackupViewButton;

  @NonNull
  public final ImageView coinSortIcon;

  @NonNull
  public final TextView coinTitleRD;

  @NonNull
  public final RelativeLayout coinTitleView;

  /**
   * Holds a nested binding, not a View. bind found the view under connectExchangeView and passed
   * it to ConnectExchangeViewLayoutBinding.bind. The views inside it are reached through this
   * object's own fields.
   */
  @NonNull
  public final ConnectExchangeViewLayoutBinding connectExchangeView;

  @NonNull
  public final ImageView customIconButton;

  /**
   * A DrawerLayout found as a descendant of rootView. It is not the root: the root stays the
   * RelativeLayout returned by getRoot, and the drawer sits somewhere beneath it.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final RelativeLayout emptyBackupsContainer;

  @NonNull
  public final TextView emptyBackupsText;

  /**
   * Nested binding built from the view under the emptyView id. It follows the same pattern as
   * errorView and loadingView below.
   */
  @NonNull
  public final EmptyViewLayout3Binding emptyView;

  /**
   * Nested binding made by ErrorViewLayout3Binding.bind from the view found under errorView.
   */
  @NonNull
  public final ErrorViewLayout3Binding errorView;

  @NonNull
  public final TextView estimatedLabel;

  @NonNull
  public final TextView fiatBalance;

  @NonNull
  public final TextView fiatBalanceSymbol;

  @NonNull
  public final ImageView fullScreenIcon;

  /**
   * The three futuresHeader fields are bound independently. Because futuresHeaderView is a
   * container, hiding it likely hides the top and bottom views too if the layout nests them there.
   * This binding does not check that nesting.
   */
  @NonNull
  public final LinearLayout futuresHeaderBottomView;

  @NonNull
  public final LinearLayout futuresHeaderTopView;

  @NonNull
  public final RelativeLayout futuresHeaderView;

  @NonNull
  public final RelativeLayout headerView;

  @NonNull
  public final ImageView holdingsSortIcon;

  @NonNull
  public final TextView holdingsTitleRD;

  @NonNull
  public final RelativeLayout holdingsTitleView;

  /**
   * Nested binding for the view under the loadingView id. Its inner views are reached through
   * LoadingViewLayout2Binding, not through this class.
   */
  @NonNull
  public final LoadingViewLayout2Binding loadingView;

  @NonNull
  public final LinearLayout logoView;

  @NonNull
  public final RelativeLayout mainContainerView;

  /**
   * The maintenanceMargin fields, and the marginUsed, riskLabel and unrealizedPNL groups below,
   * each pair a container with text views. They are found one at a time, so a missing member in
   * any group stops bind with that member's id.
   */
  @NonNull
  public final TextView maintenanceMarginFiatValueLabel;

  @NonNull
  public final TextView maintenanceMarginLabel;

  @NonNull
  public final TextView maintenanceMarginValueLabel;

  @NonNull
  public final RelativeLayout maintenanceMarginView;

  @NonNull
  public final LinearLayout marginHeaderView;

  @NonNull
  public final TextView marginUsedFiatValueLabel;

  @NonNull
  public final TextView marginUsedLabel;

  @NonNull
  public final TextView marginUsedValueLabel;

  @NonNull
  public final RelativeLayout marginUsedView;

  @NonNull
  public final ImageView menuButton;

  /**
   * Typed as plain View, so any view class under middleSeparator passes the lookup. Only View
   * methods are open on it without a cast.
   */
  @NonNull
  public final View middleSeparator;

  /**
   * Material NavigationView found under navView. This binding does not wire it to drawerLayout;
   * any such link is made by whatever code uses it.
   */
  @NonNull
  public final NavigationView navView;

  /**
   * Material FloatingActionButton. The lookup requires that exact class or a subclass under
   * optionsButton.
   */
  @NonNull
  public final FloatingActionButton optionsButton;

  @NonNull
  public final ImageView priceSortIcon;

  @NonNull
  public final TextView priceTitleRD;

  @NonNull
  public final RelativeLayout priceTitleView;

  /**
   * The risk fields are separate TextViews plus their RelativeLayout. Colouring or text for
   * riskStatusLabel is set by the caller.
   */
  @NonNull
  public final TextView riskLabel;

  @NonNull
  public final TextView riskStatusLabel;

  @NonNull
  public final TextView riskValueLabel;

  @NonNull
  public final RelativeLayout riskView;

  /**
   * Both selectTradingModeViewCont and selectTradingModeViewContainer exist under different ids.
   * This one is a plain RelativeLayout. The next field is the nested binding built from the other
   * id, so they must not be mixed up when editing.
   */
  @NonNull
  public final RelativeLayout selectTradingModeViewCont;

  /**
   * Nested binding built by SelectTradingModeLayoutV2Binding.bind from the view under
   * selectTradingModeViewContainer. This is a different id from the RelativeLayout field just
   * above.
   */
  @NonNull
  public final SelectTradingModeLayoutV2Binding selectTradingModeViewContainer;

  @NonNull
  public final RelativeLayout selectWalletTypeViewCont;

  /**
   * The selectedPie fields are plain views looked up in the same pass as walletPieChart. Filling
   * them from a chart selection is left to the caller.
   */
  @NonNull
  public final TextView selectedPieAmountValue;

  @NonNull
  public final RelativeLayout selectedPieContainer;

  @NonNull
  public final ImageView selectedPieCurrencyIcon;

  @NonNull
  public final TextView selectedPieFiatValue;

  @NonNull
  public final TextView sinceBTCIncrement;

  /**
   * This field name does not match its id. bind looks it up under R.id.swipe_refresh_layout, so
   * renaming that id in the layout breaks this lookup, not one named swipeRefreshLayout.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView testnetLabel;

  @NonNull
  public final TextView titleLabel;

  @NonNull
  public final LinearLayout titleViewRD;

  /**
   * totalBalanceContainer and totalBalanceView are distinct ids of different types, RelativeLayout
   * and LinearLayout. bind checks each one separately.
   */
  @NonNull
  public final RelativeLayout totalBalanceContainer;

  @NonNull
  public final LinearLayout totalBalanceView;

  @NonNull
  public final TextView totalDebtFiatValueLabel;

  @NonNull
  public final TextView totalDebtLabel;

  /**
   * Second AppCompatTextView field. Like accountEquityValueLabel, it needs that class under its id
   * or bind throws a ClassCastException when assigning it.
   */
  @NonNull
  public final AppCompatTextView totalDebtValueLabel;

  @NonNull
  public final RelativeLayout totalDebtView;

  @NonNull
  public final ImageView totalSymbolArrow;

  @NonNull
  public final TextView totalSymbolLabel;

  @NonNull
  public final LinearLayout totalSymbolSelector;

  @NonNull
  public final ImageView transferButton;

  /**
   * The unrealizedPNL group follows the same container-plus-labels pattern as the margin groups.
   * Each of the four ids is required.
   */
  @NonNull
  public final TextView unrealizedPNLFiatValueLabel;

  @NonNull
  public final TextView unrealizedPNLLabel;

  @NonNull
  public final TextView unrealizedPNLValueLabel;

  @NonNull
  public final RelativeLayout unrealizedPNLView;

  @NonNull
  public final TextView usdtSymbol;

  @NonNull
  public final TextView virtualWalletLabel;

  @NonNull
  public final TextView walletBalanceFiatValueLabel;

  @NonNull
  public final TextView walletBalanceLabel;

  @NonNull
  public final TextView walletBalanceValueLabel;

  @NonNull
  public final RelativeLayout walletBalanceView;

  /**
   * The walletFuturesMode text views and their container are separate required ids. Which of CoinM
   * or UsdtM looks selected is not tracked here.
   */
  @NonNull
  public final TextView walletFuturesModeCoinM;

  @NonNull
  public final RelativeLayout walletFuturesModeContainer;

  @NonNull
  public final TextView walletFuturesModeSeparator;

  @NonNull
  public final TextView walletFuturesModeUsdtM;

  /**
   * The walletHistory fields cover many required ids. A layout change that drops any one of them,
   * even a label, makes bind throw before a binding object exists.
   */
  @NonNull
  public final LinearLayout walletHistoryAllTimeIncrementContainer;

  @NonNull
  public final TextView walletHistoryAllTimeIncrementLabel;

  @NonNull
  public final TextView walletHistoryAllTimeIncrementValue;

  @NonNull
  public final TextView walletHistoryAllTimeIncrementValueFiat;

  @NonNull
  public final RelativeLayout walletHistoryAllTimeIncrementView;

  @NonNull
  public final RelativeLayout walletHistoryButton;

  /**
   * walletHistoryContainer and walletHistoryButton are both RelativeLayouts under their own ids.
   * Click handling on the button is set up outside this class.
   */
  @NonNull
  public final RelativeLayout walletHistoryContainer;

  @NonNull
  public final TextView walletHistoryErrorLabel;

  @NonNull
  public final RelativeLayout walletHistoryErrorView;

  @NonNull
  public final RelativeLayout walletHistoryIncrementView;

  @NonNull
  public final LinearLayout walletHistoryLastIncrementContainer;

  @NonNull
  public final TextView walletHistoryLastIncrementLabel;

  @NonNull
  public final TextView walletHistoryLastIncrementValue;

  @NonNull
  public final TextView walletHistoryLastIncrementValueFiat;

  @NonNull
  public final RelativeLayout walletHistoryLastIncrementView;

  /**
   * The NotEnabled and NotEnoughData views are separate containers. This binding does not choose
   * between them, so their visibility is set by the caller.
   */
  @NonNull
  public final TextView walletHistoryNotEnabledLabel;

  @NonNull
  public final RelativeLayout walletHistoryNotEnabledView;

  @NonNull
  public final RelativeLayout walletHistoryNotEnoughDataView;

  /**
   * MPAndroidChart LineChart. The lookup demands that class under walletHistoryReducedChart, and
   * the chart is empty until the caller supplies data.
   */
  @NonNull
  public final LineChart walletHistoryReducedChart;

  @NonNull
  public final RelativeLayout walletHistoryReducedChartView;

  /**
   * MPAndroidChart PieChart found under walletPieChart. Its slices and their selection are set up
   * elsewhere.
   */
  @NonNull
  public final PieChart walletPieChart;

  @NonNull
  public final RelativeLayout walletPieContainer;

  /**
   * Second RecyclerView, separate from backupsRecyclerView. Each needs its own adapter set by the
   * caller.
   */
  @NonNull
  public final RecyclerView walletRecyclerView;

  /**
   * walletTypeAll, walletTypeSplit and their separator are TextViews. walletTypeTabLayout is a
   * separate required Material TabLayout.
   */
  @NonNull
  public final TextView walletTypeAll;

  @NonNull
  public final RelativeLayout walletTypeContainer;

  @NonNull
  public final TextView walletTypeSeparator;

  @NonNull
  public final TextView walletTypeSplit;

  /**
   * Material TabLayout. Its tabs are added by the caller, since the binding only keeps the
   * reference.
   */
  @NonNull
  public final TabLayout walletTypeTabLayout;

  @NonNull
  public final RelativeLayout walletValuesContainer;

  private FragmentWalletV2RdBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView accountEquityFiatValueLabel, @NonNull TextView accountEquityLabel,
      @NonNull AppCompatTextView accountEquityValueLabel, @NonNull RelativeLayout accountEquityView,
      @NonNull TextView accountTitle, @NonNull TextView aliasLabel, @NonNull ImageView backButton,
      @NonNull ImageView backupLoadingImage, @NonNull RelativeLayout backupLoadingView,
      @NonNull RelativeLayout backupView, @NonNull RelativeLayout backupsHeaderView,
      @NonNull RecyclerView backupsRecyclerView, @NonNull TextView backupsTip,
      @NonNull TextView backupsTitle, @NonNull TextView btcBalance,
      @NonNull TextView btcBalanceIncrement, @NonNull RelativeLayout btcIncrementView,
      @NonNull TextView btcSymbol, @NonNull ImageView btcSymbolIncrement,
      @NonNull RelativeLayout btcView, @NonNull LinearLayout buttonsContainer,
      @NonNull ImageView closeBackupViewButton, @NonNull ImageView coinSortIcon,
      @NonNull TextView coinTitleRD, @NonNull RelativeLayout coinTitleView,
      @NonNull ConnectExchangeViewLayoutBinding connectExchangeView,
      @NonNull ImageView customIconButton, @NonNull DrawerLayout drawerLayout,
      @NonNull RelativeLayout emptyBackupsContainer, @NonNull TextView emptyBackupsText,
      @NonNull EmptyViewLayout3Binding emptyView, @NonNull ErrorViewLayout3Binding errorView,
      @NonNull TextView estimatedLabel, @NonNull TextView fiatBalance,
      @NonNull TextView fiatBalanceSymbol, @NonNull ImageView fullScreenIcon,
      @NonNull LinearLayout futuresHeaderBottomView, @NonNull LinearLayout futuresHeaderTopView,
      @NonNull RelativeLayout futuresHeaderView, @NonNull RelativeLayout headerView,
      @NonNull ImageView holdingsSortIcon, @NonNull TextView holdingsTitleRD,
      @NonNull RelativeLayout holdingsTitleView, @NonNull LoadingViewLayout2Binding loadingView,
      @NonNull LinearLayout logoView, @NonNull RelativeLayout mainContainerView,
      @NonNull TextView maintenanceMarginFiatValueLabel, @NonNull TextView maintenanceMarginLabel,
      @NonNull TextView maintenanceMarginValueLabel, @NonNull RelativeLayout maintenanceMarginView,
      @NonNull LinearLayout marginHeaderView, @NonNull TextView marginUsedFiatValueLabel,
      @NonNull TextView marginUsedLabel, @NonNull TextView marginUsedValueLabel,
      @NonNull RelativeLayout marginUsedView, @NonNull ImageView menuButton,
      @NonNull View middleSeparator, @NonNull NavigationView navView,
      @NonNull FloatingActionButton optionsButton, @NonNull ImageView priceSortIcon,
      @NonNull TextView priceTitleRD, @NonNull RelativeLayout priceTitleView,
      @NonNull TextView riskLabel, @NonNull TextView riskStatusLabel,
      @NonNull TextView riskValueLabel, @NonNull RelativeLayout riskView,
      @NonNull RelativeLayout selectTradingModeViewCont,
      @NonNull SelectTradingModeLayoutV2Binding selectTradingModeViewContainer,
      @NonNull RelativeLayout selectWalletTypeViewCont, @NonNull TextView selectedPieAmountValue,
      @NonNull RelativeLayout selectedPieContainer, @NonNull ImageView selectedPieCurrencyIcon,
      @NonNull TextView selectedPieFiatValue, @NonNull TextView sinceBTCIncrement,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView testnetLabel,
      @NonNull TextView titleLabel, @NonNull LinearLayout titleViewRD,
      @NonNull RelativeLayout totalBalanceContainer, @NonNull LinearLayout totalBalanceView,
      @NonNull TextView totalDebtFiatValueLabel, @NonNull TextView totalDebtLabel,
      @NonNull AppCompatTextView totalDebtValueLabel, @NonNull RelativeLayout totalDebtView,
      @NonNull ImageView totalSymbolArrow, @NonNull TextView totalSymbolLabel,
      @NonNull LinearLayout totalSymbolSelector, @NonNull ImageView transferButton,
      @NonNull TextView unrealizedPNLFiatValueLabel, @NonNull TextView unrealizedPNLLabel,
      @NonNull TextView unrealizedPNLValueLabel, @NonNull RelativeLayout unrealizedPNLView,
      @NonNull TextView usdtSymbol, @NonNull TextView virtualWalletLabel,
      @NonNull TextView walletBalanceFiatValueLabel, @NonNull TextView walletBalanceLabel,
      @NonNull TextView walletBalanceValueLabel, @NonNull RelativeLayout walletBalanceView,
      @NonNull TextView walletFuturesModeCoinM, @NonNull RelativeLayout walletFuturesModeContainer,
      @NonNull TextView walletFuturesModeSeparator, @NonNull TextView walletFuturesModeUsdtM,
      @NonNull LinearLayout walletHistoryAllTimeIncrementContainer,
      @NonNull TextView walletHistoryAllTimeIncrementLabel,
      @NonNull TextView walletHistoryAllTimeIncrementValue,
      @NonNull TextView walletHistoryAllTimeIncrementValueFiat,
      @NonNull RelativeLayout walletHistoryAllTimeIncrementView,
      @NonNull RelativeLayout walletHistoryButton, @NonNull RelativeLayout walletHistoryContainer,
      @NonNull TextView walletHistoryErrorLabel, @NonNull RelativeLayout walletHistoryErrorView,
      @NonNull RelativeLayout walletHistoryIncrementView,
      @NonNull LinearLayout walletHistoryLastIncrementContainer,
      @NonNull TextView walletHistoryLastIncrementLabel,
      @NonNull TextView walletHistoryLastIncrementValue,
      @NonNull TextView walletHistoryLastIncrementValueFiat,
      @NonNull RelativeLayout walletHistoryLastIncrementView,
      @NonNull TextView walletHistoryNotEnabledLabel,
      @NonNull RelativeLayout walletHistoryNotEnabledView,
      @NonNull RelativeLayout walletHistoryNotEnoughDataView,
      @NonNull LineChart walletHistoryReducedChart,
      @NonNull RelativeLayout walletHistoryReducedChartView, @NonNull PieChart walletPieChart,
      @NonNull RelativeLayout walletPieContainer, @NonNull RecyclerView walletRecyclerView,
      @NonNull TextView walletTypeAll, @NonNull RelativeLayout walletTypeContainer,
      @NonNull TextView walletTypeSeparator, @NonNull TextView walletTypeSplit,
      @NonNull TabLayout walletTypeTabLayout, @NonNull RelativeLayout walletValuesContainer) {
    // Plain field assignments in parameter order. The fields are final, so each must be set
    // exactly once here, and the object never changes after construction.
    this.rootView = rootView;
    this.accountEquityFiatValueLabel = accountEquityFiatValueLabel;
    this.accountEquityLabel = accountEquityLabel;
    this.accountEquityValueLabel = accountEquityValueLabel;
    this.accountEquityView = accountEquityView;
    this.accountTitle = accountTitle;
    this.aliasLabel = aliasLabel;
    this.backButton = backButton;
    this.backupLoadingImage = backupLoadingImage;
    this.backupLoadingView = backupLoadingView;
    this.backupView = backupView;
    this.backupsHeaderView = backupsHeaderView;
    this.backupsRecyclerView = backupsRecyclerView;
    this.backupsTip = backupsTip;
    this.backupsTitle = backupsTitle;
    this.btcBalance = btcBalance;
    this.btcBalanceIncrement = btcBalanceIncrement;
    this.btcIncrementView = btcIncrementView;
    this.btcSymbol = btcSymbol;
    this.btcSymbolIncrement = btcSymbolIncrement;
    this.btcView = btcView;
    this.buttonsContainer = buttonsContainer;
    this.closeBackupViewButton = closeBackupViewButton;
    this.coinSortIcon = coinSortIcon;
    this.coinTitleRD = coinTitleRD;
    this.coinTitleView = coinTitleView;
    // Stores the nested binding object, not the raw View found under connectExchangeView. The same
    // holds for emptyView, errorView, loadingView and selectTradingModeViewContainer below.
    this.connectExchangeView = connectExchangeView;
    this.customIconButton = customIconButton;
    this.drawerLayout = drawerLayout;
    this.emptyBackupsContainer = emptyBackupsContainer;
    this.emptyBackupsText = emptyBackupsText;
    this.emptyView = emptyView;
    this.errorView = errorView;
    this.estimatedLabel = estimatedLabel;
    this.fiatBalance = fiatBalance;
    this.fiatBalanceSymbol = fiatBalanceSymbol;
    this.fullScreenIcon = fullScreenIcon;
    this.futuresHeaderBottomView = futuresHeaderBottomView;
    this.futuresHeaderTopView = futuresHeaderTopView;
    this.futuresHeaderView = futuresHeaderView;
    this.headerView = headerView;
    this.holdingsSortIcon = holdingsSortIcon;
    this.holdingsTitleRD = holdingsTitleRD;
    this.holdingsTitleView = holdingsTitleView;
    this.loadingView = loadingView;
    this.logoView = logoView;
    this.mainContainerView = mainContainerView;
    this.maintenanceMarginFiatValueLabel = maintenanceMarginFiatValueLabel;
    this.maintenanceMarginLabel = maintenanceMarginLabel;
    this.maintenanceMarginValueLabel = maintenanceMarginValueLabel;
    this.maintenanceMarginView = maintenanceMarginView;
    this.marginHeaderView = marginHeaderView;
    this.marginUsedFiatValueLabel = marginUsedFiatValueLabel;
    this.marginUsedLabel = marginUsedLabel;
    this.marginUsedValueLabel = marginUsedValueLabel;
    this.marginUsedView = marginUsedView;
    this.menuButton = menuButton;
    this.middleSeparator = middleSeparator;
    this.navView = navView;
    this.optionsButton = optionsButton;
    this.priceSortIcon = priceSortIcon;
    this.priceTitleRD = priceTitleRD;
    this.priceTitleView = priceTitleView;
    this.riskLabel = riskLabel;
    this.riskStatusLabel = riskStatusLabel;
    this.riskValueLabel = riskValueLabel;
    this.riskView = riskView;
    this.selectTradingModeViewCont = selectTradingModeViewCont;
    this.selectTradingModeViewContainer = selectTradingModeViewContainer;
    this.selectWalletTypeViewCont = selectWalletTypeViewCont;
    this.selectedPieAmountValue = selectedPieAmountValue;
    this.selectedPieContainer = selectedPieContainer;
    this.selectedPieCurrencyIcon = selectedPieCurrencyIcon;
    this.selectedPieFiatValue = selectedPieFiatValue;
    this.sinceBTCIncrement = sinceBTCIncrement;
    // The value stored here came from the lookup under R.id.swipe_refresh_layout, even though the
    // field is called swipeRefreshLayout.
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.testnetLabel = testnetLabel;
    this.titleLabel = titleLabel;
    this.titleViewRD = titleViewRD;
    this.totalBalanceContainer = totalBalanceContainer;
    this.totalBalanceView = totalBalanceView;
    this.totalDebtFiatValueLabel = totalDebtFiatValueLabel;
    this.totalDebtLabel = totalDebtLabel;
    this.totalDebtValueLabel = totalDebtValueLabel;
    this.totalDebtView = totalDebtView;
    this.totalSymbolArrow = totalSymbolArrow;
    this.totalSymbolLabel = totalSymbolLabel;
    this.totalSymbolSelector = totalSymbolSelector;
    this.transferButton = transferButton;
    this.unrealizedPNLFiatValueLabel = unrealizedPNLFiatValueLabel;
    this.unrealizedPNLLabel = unrealizedPNLLabel;
    this.unrealizedPNLValueLabel = unrealizedPNLValueLabel;
    this.unrealizedPNLView = unrealizedPNLView;
    this.usdtSymbol = usdtSymbol;
    this.virtualWalletLabel = virtualWalletLabel;
    this.walletBalanceFiatValueLabel = walletBalanceFiatValueLabel;
    this.walletBalanceLabel = walletBalanceLabel;
    this.walletBalanceValueLabel = walletBalanceValueLabel;
    this.walletBalanceView = walletBalanceView;
    this.walletFuturesModeCoinM = walletFuturesModeCoinM;
    this.walletFuturesModeContainer = walletFuturesModeContainer;
    this.walletFuturesModeSeparator = walletFuturesModeSeparator;
    this.walletFuturesModeUsdtM = walletFuturesModeUsdtM;
    this.walletHistoryAllTimeIncrementContainer = walletHistoryAllTimeIncrementContainer;
    this.walletHistoryAllTimeIncrementLabel = walletHistoryAllTimeIncrementLabel;
    this.walletHistoryAllTimeIncrementValue = walletHistoryAllTimeIncrementValue;
    this.walletHistoryAllTimeIncrementValueFiat = walletHistoryAllTimeIncrementValueFiat;
    this.walletHistoryAllTimeIncrementView = walletHistoryAllTimeIncrementView;
    this.walletHistoryButton = walletHistoryButton;
    this.walletHistoryContainer = walletHistoryContainer;
    this.walletHistoryErrorLabel = walletHistoryErrorLabel;
    this.walletHistoryErrorView = walletHistoryErrorView;
    this.walletHistoryIncrementView = walletHistoryIncrementView;
    this.walletHistoryLastIncrementContainer = walletHistoryLastIncrementContainer;
    this.walletHistoryLastIncrementLabel = walletHistoryLastIncrementLabel;
    this.walletHistoryLastIncrementValue = walletHistoryLastIncrementValue;
    this.walletHistoryLastIncrementValueFiat = walletHistoryLastIncrementValueFiat;
    this.walletHistoryLastIncrementView = walletHistoryLastIncrementView;
    this.walletHistoryNotEnabledLabel = walletHistoryNotEnabledLabel;
    this.walletHistoryNotEnabledView = walletHistoryNotEnabledView;
    this.walletHistoryNotEnoughDataView = walletHistoryNotEnoughDataView;
    this.walletHistoryReducedChart = walletHistoryReducedChart;
    this.walletHistoryReducedChartView = walletHistoryReducedChartView;
    this.walletPieChart = walletPieChart;
    this.walletPieContainer = walletPieContainer;
    this.walletRecyclerView = walletRecyclerView;
    this.walletTypeAll = walletTypeAll;
    this.walletTypeContainer = walletTypeContainer;
    this.walletTypeSeparator = walletTypeSeparator;
    this.walletTypeSplit = walletTypeSplit;
    this.walletTypeTabLayout = walletTypeTabLayout;
    this.walletValuesContainer = walletValuesContainer;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower return type RelativeLayout. Callers get the
   * concrete container without a cast and can still use it anywhere a View is expected.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same root object that bind was given. It is not a copy, so changes to it change
    // the live tree.
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent and no attaching, for example when a fragment returns
   * the root from its view creation.
   */
  @NonNull
  public static FragmentWalletV2RdBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so layout parameters from the layout's root tag are not resolved
    // against any parent. attachToParent is false, so the null parent is never dereferenced.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout, optionally adds it to parent, then binds it. When attachToParent is true,
   * parent must not be null, because parent.addView would then be called on null and throw a
   * NullPointerException before any binding is made.
   */
  @NonNull
  public static FragmentWalletV2RdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when the caller asked to attach. This keeps the
    // inflated layout's own root as the return value, so bind receives the RelativeLayout rather
    // than parent. If parent is non-null, it is still used to build the root's layout parameters.
    View root = inflater.inflate(R.layout.fragment_wallet_v2_rd, parent, false);
    // Attaching is done by hand after inflation so that root stays the inflated view. For example,
    // with attachToParent true and a non-null parent, parent gains root as its last child and bind
    // still receives root.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any failure to find a required view is raised inside bind. If attachToParent was true, root
    // has by then already been added to parent.
    return bind(root);
  }

  /**
   * Wraps an existing view tree. Each required id is looked up in a fixed order, and the binding
   * is built only if all are found. On the first missing id it throws NullPointerException with
   * that id's resource name. rootView must end up being a RelativeLayout, or the cast at
   * construction throws ClassCastException after every lookup has already succeeded. Each call
   * makes a new binding object, so binding the same tree twice gives two objects that share the
   * same views.
   */
  @NonNull
  public static FragmentWalletV2RdBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out to the error below.
    int id;
    // A labeled block, not a loop. Each break missingId jumps straight past the return to the
    // error code after the block, so the code after the block runs only on failure. The variable
    // id is set before every lookup and is never reset, so after a break it still holds the id
    // that failed.
    missingId: {
      // Setting id before the lookup is what lets the error path report it. If this first lookup
      // fails, the message names accountEquityFiatValueLabel.
      id = R.id.accountEquityFiatValueLabel;
      // ViewBindings.findChildViewById searches the tree below rootView for the id and returns
      // null when nothing matches. The generic return is cast to the declared local type. If a
      // view of another class sits under this id, the result is a ClassCastException, not a null.
      TextView accountEquityFiatValueLabel = ViewBindings.findChildViewById(rootView, id);
      // A null here means the id is absent from the tree. For example, if the layout lacked
      // backupsTip, all lookups before it would pass, id would hold R.id.backupsTip, and this kind
      // of check would break out so the error names backupsTip.
      if (accountEquityFiatValueLabel == null) {
        break missingId;
      }

      id = R.id.accountEquityLabel;
      TextView accountEquityLabel = ViewBindings.findChildViewById(rootView, id);
      if (accountEquityLabel == null) {
        break missingId;
      }

      id = R.id.accountEquityValueLabel;
      // The local type AppCompatTextView decides the checked cast on the returned view. A plain
      // TextView under accountEquityValueLabel would fail here with a ClassCastException instead
      // of taking the missing-id path.
      AppCompatTextView accountEquityValueLabel = ViewBindings.findChildViewById(rootView, id);
      if (accountEquityValueLabel == null) {
        break missingId;
      }

      id = R.id.accountEquityView;
      RelativeLayout accountEquityView = ViewBindings.findChildViewById(rootView, id);
      if (accountEquityView == null) {
        break missingId;
      }

      id = R.id.accountTitle;
      TextView accountTitle = ViewBindings.findChildViewById(rootView, id);
      if (accountTitle == null) {
        break missingId;
      }

      id = R.id.aliasLabel;
      TextView aliasLabel = ViewBindings.findChildViewById(rootView, id);
      if (aliasLabel == null) {
        break missingId;
      }

      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.backupLoadingImage;
      ImageView backupLoadingImage = ViewBindings.findChildViewById(rootView, id);
      if (backupLoadingImage == null) {
        break missingId;
      }

      id = R.id.backupLoadingView;
      RelativeLayout backupLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (backupLoadingView == null) {
        break missingId;
      }

      id = R.id.backupView;
      RelativeLayout backupView = ViewBindings.findChildViewById(rootView, id);
      if (backupView == null) {
        break missingId;
      }

      id = R.id.backupsHeaderView;
      RelativeLayout backupsHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (backupsHeaderView == null) {
        break missingId;
      }

      id = R.id.backupsRecyclerView;
      RecyclerView backupsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (backupsRecyclerView == null) {
        break missingId;
      }

      id = R.id.backupsTip;
      TextView backupsTip = ViewBindings.findChildViewById(rootView, id);
      if (backupsTip == null) {
        break missingId;
      }

      id = R.id.backupsTitle;
      TextView backupsTitle = ViewBindings.findChildViewById(rootView, id);
      if (backupsTitle == null) {
        break missingId;
      }

      id = R.id.btcBalance;
      TextView btcBalance = ViewBindings.findChildViewById(rootView, id);
      if (btcBalance == null) {
        break missingId;
      }

      id = R.id.btcBalanceIncrement;
      TextView btcBalanceIncrement = ViewBindings.findChildViewById(rootView, id);
      if (btcBalanceIncrement == null) {
        break missingId;
      }

      id = R.id.btcIncrementView;
      RelativeLayout btcIncrementView = ViewBindings.findChildViewById(rootView, id);
      if (btcIncrementView == null) {
        break missingId;
      }

      id = R.id.btcSymbol;
      TextView btcSymbol = ViewBindings.findChildViewById(rootView, id);
      if (btcSymbol == null) {
        break missingId;
      }

      id = R.id.btcSymbolIncrement;
      ImageView btcSymbolIncrement = ViewBindings.findChildViewById(rootView, id);
      if (btcSymbolIncrement == null) {
        break missingId;
      }

      id = R.id.btcView;
      RelativeLayout btcView = ViewBindings.findChildViewById(rootView, id);
      if (btcView == null) {
        break missingId;
      }

      id = R.id.buttonsContainer;
      LinearLayout buttonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonsContainer == null) {
        break missingId;
      }

      id = R.id.closeBackupViewButton;
      ImageView closeBackupViewButton = ViewBindings.findChildViewById(rootView, id);
      if (closeBackupViewButton == null) {
        break missingId;
      }

      id = R.id.coinSortIcon;
      ImageView coinSortIcon = ViewBindings.findChildViewById(rootView, id);
      if (coinSortIcon == null) {
        break missingId;
      }

      id = R.id.coinTitleRD;
      TextView coinTitleRD = ViewBindings.findChildViewById(rootView, id);
      if (coinTitleRD == null) {
        break missingId;
      }

      id = R.id.coinTitleView;
      RelativeLayout coinTitleView = ViewBindings.findChildViewById(rootView, id);
      if (coinTitleView == null) {
        break missingId;
      }

      // Found as plain View because its content is wrapped by a nested binding rather than exposed
      // directly. Only the presence of the id is checked at this point.
      id = R.id.connectExchangeView;
      View connectExchangeView = ViewBindings.findChildViewById(rootView, id);
      if (connectExchangeView == null) {
        break missingId;
      }
      // Passes the found view to the nested binding's own bind. Nothing here catches an exception
      // from that call, so anything it throws leaves this method unchanged, and the missing-id
      // message below is then not produced.
      ConnectExchangeViewLayoutBinding binding_connectExchangeView = ConnectExchangeViewLayoutBinding.bind(connectExchangeView);

      id = R.id.customIconButton;
      ImageView customIconButton = ViewBindings.findChildViewById(rootView, id);
      if (customIconButton == null) {
        break missingId;
      }

      id = R.id.drawerLayout;
      DrawerLayout drawerLayout = ViewBindings.findChildViewById(rootView, id);
      if (drawerLayout == null) {
        break missingId;
      }

      id = R.id.emptyBackupsContainer;
      RelativeLayout emptyBackupsContainer = ViewBindings.findChildViewById(rootView, id);
      if (emptyBackupsContainer == null) {
        break missingId;
      }

      id = R.id.emptyBackupsText;
      TextView emptyBackupsText = ViewBindings.findChildViewById(rootView, id);
      if (emptyBackupsText == null) {
        break missingId;
      }

      // The id is checked for presence first, and then the view is handed to
      // EmptyViewLayout3Binding.
      id = R.id.emptyView;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }
      // Nested bind for emptyView. It runs only after the outer null check, so it never receives
      // null.
      EmptyViewLayout3Binding binding_emptyView = EmptyViewLayout3Binding.bind(emptyView);

      // Same pattern as emptyView: a presence check, then a nested bind.
      id = R.id.errorView;
      View errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }
      // Builds the nested ErrorViewLayout3Binding from the view found under errorView.
      ErrorViewLayout3Binding binding_errorView = ErrorViewLayout3Binding.bind(errorView);

      id = R.id.estimatedLabel;
      TextView estimatedLabel = ViewBindings.findChildViewById(rootView, id);
      if (estimatedLabel == null) {
        break missingId;
      }

      id = R.id.fiatBalance;
      TextView fiatBalance = ViewBindings.findChildViewById(rootView, id);
      if (fiatBalance == null) {
        break missingId;
      }

      id = R.id.fiatBalanceSymbol;
      TextView fiatBalanceSymbol = ViewBindings.findChildViewById(rootView, id);
      if (fiatBalanceSymbol == null) {
        break missingId;
      }

      id = R.id.fullScreenIcon;
      ImageView fullScreenIcon = ViewBindings.findChildViewById(rootView, id);
      if (fullScreenIcon == null) {
        break missingId;
      }

      id = R.id.futuresHeaderBottomView;
      LinearLayout futuresHeaderBottomView = ViewBindings.findChildViewById(rootView, id);
      if (futuresHeaderBottomView == null) {
        break missingId;
      }

      id = R.id.futuresHeaderTopView;
      LinearLayout futuresHeaderTopView = ViewBindings.findChildViewById(rootView, id);
      if (futuresHeaderTopView == null) {
        break missingId;
      }

      id = R.id.futuresHeaderView;
      RelativeLayout futuresHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (futuresHeaderView == null) {
        break missingId;
      }

      id = R.id.headerView;
      RelativeLayout headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.holdingsSortIcon;
      ImageView holdingsSortIcon = ViewBindings.findChildViewById(rootView, id);
      if (holdingsSortIcon == null) {
        break missingId;
      }

      id = R.id.holdingsTitleRD;
      TextView holdingsTitleRD = ViewBindings.findChildViewById(rootView, id);
      if (holdingsTitleRD == null) {
        break missingId;
      }

      id = R.id.holdingsTitleView;
      RelativeLayout holdingsTitleView = ViewBindings.findChildViewById(rootView, id);
      if (holdingsTitleView == null) {
        break missingId;
      }

      // Found as plain View so that LoadingViewLayout2Binding can wrap it next.
      id = R.id.loadingView;
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      // Nested bind for loadingView. Its result, not the raw view, goes to the constructor.
      LoadingViewLayout2Binding binding_loadingView = LoadingViewLayout2Binding.bind(loadingView);

      id = R.id.logoView;
      LinearLayout logoView = ViewBindings.findChildViewById(rootView, id);
      if (logoView == null) {
        break missingId;
      }

      id = R.id.mainContainerView;
      RelativeLayout mainContainerView = ViewBindings.findChildViewById(rootView, id);
      if (mainContainerView == null) {
        break missingId;
      }

      id = R.id.maintenanceMarginFiatValueLabel;
      TextView maintenanceMarginFiatValueLabel = ViewBindings.findChildViewById(rootView, id);
      if (maintenanceMarginFiatValueLabel == null) {
        break missingId;
      }

      id = R.id.maintenanceMarginLabel;
      TextView maintenanceMarginLabel = ViewBindings.findChildViewById(rootView, id);
      if (maintenanceMarginLabel == null) {
        break missingId;
      }

      id = R.id.maintenanceMarginValueLabel;
      TextView maintenanceMarginValueLabel = ViewBindings.findChildViewById(rootView, id);
      if (maintenanceMarginValueLabel == null) {
        break missingId;
      }

      id = R.id.maintenanceMarginView;
      RelativeLayout maintenanceMarginView = ViewBindings.findChildViewById(rootView, id);
      if (maintenanceMarginView == null) {
        break missingId;
      }

      id = R.id.marginHeaderView;
      LinearLayout marginHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (marginHeaderView == null) {
        break missingId;
      }

      id = R.id.marginUsedFiatValueLabel;
      TextView marginUsedFiatValueLabel = ViewBindings.findChildViewById(rootView, id);
      if (marginUsedFiatValueLabel == null) {
        break missingId;
      }

      id = R.id.marginUsedLabel;
      TextView marginUsedLabel = ViewBindings.findChildViewById(rootView, id);
      if (marginUsedLabel == null) {
        break missingId;
      }

      id = R.id.marginUsedValueLabel;
      TextView marginUsedValueLabel = ViewBindings.findChildViewById(rootView, id);
      if (marginUsedValueLabel == null) {
        break missingId;
      }

      id = R.id.marginUsedView;
      RelativeLayout marginUsedView = ViewBindings.findChildViewById(rootView, id);
      if (marginUsedView == null) {
        break missingId;
      }

      id = R.id.menuButton;
      ImageView menuButton = ViewBindings.findChildViewById(rootView, id);
      if (menuButton == null) {
        break missingId;
      }

      // Declared as plain View, so this lookup accepts any view class under middleSeparator and
      // can only fail through absence.
      id = R.id.middleSeparator;
      View middleSeparator = ViewBindings.findChildViewById(rootView, id);
      if (middleSeparator == null) {
        break missingId;
      }

      id = R.id.navView;
      NavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      id = R.id.optionsButton;
      FloatingActionButton optionsButton = ViewBindings.findChildViewById(rootView, id);
      if (optionsButton == null) {
        break missingId;
      }

      id = R.id.priceSortIcon;
      ImageView priceSortIcon = ViewBindings.findChildViewById(rootView, id);
      if (priceSortIcon == null) {
        break missingId;
      }

      id = R.id.priceTitleRD;
      TextView priceTitleRD = ViewBindings.findChildViewById(rootView, id);
      if (priceTitleRD == null) {
        break missingId;
      }

      id = R.id.priceTitleView;
      RelativeLayout priceTitleView = ViewBindings.findChildViewById(rootView, id);
      if (priceTitleView == null) {
        break missingId;
      }

      id = R.id.riskLabel;
      TextView riskLabel = ViewBindings.findChildViewById(rootView, id);
      if (riskLabel == null) {
        break missingId;
      }

      id = R.id.riskStatusLabel;
      TextView riskStatusLabel = ViewBindings.findChildViewById(rootView, id);
      if (riskStatusLabel == null) {
        break missingId;
      }

      id = R.id.riskValueLabel;
      TextView riskValueLabel = ViewBindings.findChildViewById(rootView, id);
      if (riskValueLabel == null) {
        break missingId;
      }

      id = R.id.riskView;
      RelativeLayout riskView = ViewBindings.findChildViewById(rootView, id);
      if (riskView == null) {
        break missingId;
      }

      // This id is distinct from selectTradingModeViewContainer looked up next. This one must be a
      // RelativeLayout, while the next only needs to exist before it is wrapped.
      id = R.id.selectTradingModeViewCont;
      RelativeLayout selectTradingModeViewCont = ViewBindings.findChildViewById(rootView, id);
      if (selectTradingModeViewCont == null) {
        break missingId;
      }

      // Presence check before the nested SelectTradingModeLayoutV2Binding is built.
      id = R.id.selectTradingModeViewContainer;
      View selectTradingModeViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (selectTradingModeViewContainer == null) {
        break missingId;
      }
      // Nested bind for selectTradingModeViewContainer. Any exception it throws propagates out of
      // this method unchanged.
      SelectTradingModeLayoutV2Binding binding_selectTradingModeViewContainer = SelectTradingModeLayoutV2Binding.bind(selectTradingModeViewContainer);

      id = R.id.selectWalletTypeViewCont;
      RelativeLayout selectWalletTypeViewCont = ViewBindings.findChildViewById(rootView, id);
      if (selectWalletTypeViewCont == null) {
        break missingId;
      }

      id = R.id.selectedPieAmountValue;
      TextView selectedPieAmountValue = ViewBindings.findChildViewById(rootView, id);
      if (selectedPieAmountValue == null) {
        break missingId;
      }

      id = R.id.selectedPieContainer;
      RelativeLayout selectedPieContainer = ViewBindings.findChildViewById(rootView, id);
      if (selectedPieContainer == null) {
        break missingId;
      }

      id = R.id.selectedPieCurrencyIcon;
      ImageView selectedPieCurrencyIcon = ViewBindings.findChildViewById(rootView, id);
      if (selectedPieCurrencyIcon == null) {
        break missingId;
      }

      id = R.id.selectedPieFiatValue;
      TextView selectedPieFiatValue = ViewBindings.findChildViewById(rootView, id);
      if (selectedPieFiatValue == null) {
        break missingId;
      }

      id = R.id.sinceBTCIncrement;
      TextView sinceBTCIncrement = ViewBindings.findChildViewById(rootView, id);
      if (sinceBTCIncrement == null) {
        break missingId;
      }

      // The id name differs from the field name. If it is absent, the error message names
      // swipe_refresh_layout, not swipeRefreshLayout.
      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.testnetLabel;
      TextView testnetLabel = ViewBindings.findChildViewById(rootView, id);
      if (testnetLabel == null) {
        break missingId;
      }

      id = R.id.titleLabel;
      TextView titleLabel = ViewBindings.findChildViewById(rootView, id);
      if (titleLabel == null) {
        break missingId;
      }

      id = R.id.titleViewRD;
      LinearLayout titleViewRD = ViewBindings.findChildViewById(rootView, id);
      if (titleViewRD == null) {
        break missingId;
      }

      id = R.id.totalBalanceContainer;
      RelativeLayout totalBalanceContainer = ViewBindings.findChildViewById(rootView, id);
      if (totalBalanceContainer == null) {
        break missingId;
      }

      id = R.id.totalBalanceView;
      LinearLayout totalBalanceView = ViewBindings.findChildViewById(rootView, id);
      if (totalBalanceView == null) {
        break missingId;
      }

      id = R.id.totalDebtFiatValueLabel;
      TextView totalDebtFiatValueLabel = ViewBindings.findChildViewById(rootView, id);
      if (totalDebtFiatValueLabel == null) {
        break missingId;
      }

      id = R.id.totalDebtLabel;
      TextView totalDebtLabel = ViewBindings.findChildViewById(rootView, id);
      if (totalDebtLabel == null) {
        break missingId;
      }

      id = R.id.totalDebtValueLabel;
      AppCompatTextView totalDebtValueLabel = ViewBindings.findChildViewById(rootView, id);
      if (totalDebtValueLabel == null) {
        break missingId;
      }

      id = R.id.totalDebtView;
      RelativeLayout totalDebtView = ViewBindings.findChildViewById(rootView, id);
      if (totalDebtView == null) {
        break missingId;
      }

      id = R.id.totalSymbolArrow;
      ImageView totalSymbolArrow = ViewBindings.findChildViewById(rootView, id);
      if (totalSymbolArrow == null) {
        break missingId;
      }

      id = R.id.totalSymbolLabel;
      TextView totalSymbolLabel = ViewBindings.findChildViewById(rootView, id);
      if (totalSymbolLabel == null) {
        break missingId;
      }

      id = R.id.totalSymbolSelector;
      LinearLayout totalSymbolSelector = ViewBindings.findChildViewById(rootView, id);
      if (totalSymbolSelector == null) {
        break missingId;
      }

      id = R.id.transferButton;
      ImageView transferButton = ViewBindings.findChildViewById(rootView, id);
      if (transferButton == null) {
        break missingId;
      }

      id = R.id.unrealizedPNLFiatValueLabel;
      TextView unrealizedPNLFiatValueLabel = ViewBindings.findChildViewById(rootView, id);
      if (unrealizedPNLFiatValueLabel == null) {
        break missingId;
      }

      id = R.id.unrealizedPNLLabel;
      TextView unrealizedPNLLabel = ViewBindings.findChildViewById(rootView, id);
      if (unrealizedPNLLabel == null) {
        break missingId;
      }

      id = R.id.unrealizedPNLValueLabel;
      TextView unrealizedPNLValueLabel = ViewBindings.findChildViewById(rootView, id);
      if (unrealizedPNLValueLabel == null) {
        break missingId;
      }

      id = R.id.unrealizedPNLView;
      RelativeLayout unrealizedPNLView = ViewBindings.findChildViewById(rootView, id);
      if (unrealizedPNLView == null) {
        break missingId;
      }

      id = R.id.usdtSymbol;
      TextView usdtSymbol = ViewBindings.findChildViewById(rootView, id);
      if (usdtSymbol == null) {
        break missingId;
      }

      id = R.id.virtualWalletLabel;
      TextView virtualWalletLabel = ViewBindings.findChildViewById(rootView, id);
      if (virtualWalletLabel == null) {
        break missingId;
      }

      id = R.id.walletBalanceFiatValueLabel;
      TextView walletBalanceFiatValueLabel = ViewBindings.findChildViewById(rootView, id);
      if (walletBalanceFiatValueLabel == null) {
        break missingId;
      }

      id = R.id.walletBalanceLabel;
      TextView walletBalanceLabel = ViewBindings.findChildViewById(rootView, id);
      if (walletBalanceLabel == null) {
        break missingId;
      }

      id = R.id.walletBalanceValueLabel;
      TextView walletBalanceValueLabel = ViewBindings.findChildViewById(rootView, id);
      if (walletBalanceValueLabel == null) {
        break missingId;
      }

      id = R.id.walletBalanceView;
      RelativeLayout walletBalanceView = ViewBindings.findChildViewById(rootView, id);
      if (walletBalanceView == null) {
        break missingId;
      }

      id = R.id.walletFuturesModeCoinM;
      TextView walletFuturesModeCoinM = ViewBindings.findChildViewById(rootView, id);
      if (walletFuturesModeCoinM == null) {
        break missingId;
      }

      id = R.id.walletFuturesModeContainer;
      RelativeLayout walletFuturesModeContainer = ViewBindings.findChildViewById(rootView, id);
      if (walletFuturesModeContainer == null) {
        break missingId;
      }

      id = R.id.walletFuturesModeSeparator;
      TextView walletFuturesModeSeparator = ViewBindings.findChildViewById(rootView, id);
      if (walletFuturesModeSeparator == null) {
        break missingId;
      }

      id = R.id.walletFuturesModeUsdtM;
      TextView walletFuturesModeUsdtM = ViewBindings.findChildViewById(rootView, id);
      if (walletFuturesModeUsdtM == null) {
        break missingId;
      }

      id = R.id.walletHistoryAllTimeIncrementContainer;
      LinearLayout walletHistoryAllTimeIncrementContainer = ViewBindings.findChildViewById(rootView, id);
      if (walletHistoryAllTimeIncrementContainer == null) {
        break missingId;
      }

      id = R.id.walletHistoryAllTimeIncrementLabel;
      TextView walletHistoryAllTimeIncrementLabel = ViewBindings.findChildViewById(rootView, id);
      if (walletHistoryAllTimeIncrementLabel == null) {
        break missingId;
      }

      id = R.id.walletHistoryAllTimeIncrementValue;
      TextView walletHistoryAllTimeIncrementValue = ViewBindings.findChildViewById(rootView, id);
      if (walletHistoryAllTimeIncrementValue == null) {
        break missingId;
      }

      id = R.id.walletHistoryAllTimeIncrementValueFiat;
      TextView walletHistoryAllTimeIncrementValueFiat = ViewBindings.findChildViewById(rootView, id);
      if (walletHistoryAllTimeIncrementValueFiat == null) {
        break missingId;
      }

      id = R.id.walletHistoryAllTimeIncrementView;
      RelativeLayout walletHistoryAllTimeIncrementView = ViewBindings.findChildViewById(rootView, id);
      if (walletHistoryAllTimeIncrementView == null) {
        break missingId;
      }

      id = R.id.walletHistoryButton;
      RelativeLayout walletHistoryButton = ViewBindings.findChildViewById(rootView, id);
      if (walletHistoryButton == null) {
        break missingId;
      }

      id = R.id.walletHistoryContainer;
      RelativeLayout walletHistoryContainer = ViewBindings.findChildViewById(rootView, id);
      if (walletHistoryContainer == null) {
        break missingId;
      }

      id = R.id.walletHistoryErrorLabel;
      TextView walletHistoryErrorLabel = ViewBindings.findChildViewById(rootView, id);
      if (walletHistoryErrorLabel == null) {
        break missingId;
      }

      id = R.id.walletHistoryErrorView;
      RelativeLayout walletHistoryErrorView = ViewBindings.findChildViewById(rootView, id);
      if (walletHistoryErrorView == null) {
        break missingId;
      }

      id = R.id.walletHistoryIncrementView;
      RelativeLayout walletHistoryIncrementView = ViewBindings.findChildViewById(rootView, id);
      if (walletHistoryIncrementView == null) {
        break missingId;
      }

      id = R.id.walletHistoryLastIncrementContainer;
      LinearLayout walletHistoryLastIncrementContainer = ViewBindings.findChildViewById(rootView, id);
      if (walletHistoryLastIncrementContainer == null) {
        break missingId;
      }

      id = R.id.walletHistoryLastIncrementLabel;
      TextView walletHistoryLastIncrementLabel = ViewBindings.findChildViewById(rootView, id);
      if (walletHistoryLastIncrementLabel == null) {
        break missingId;
      }

      id = R.id.walletHistoryLastIncrementValue;
      TextView walletHistoryLastIncrementValue = ViewBindings.findChildViewById(rootView, id);
      if (walletHistoryLastIncrementValue == null) {
        break missingId;
      }

      id = R.id.walletHistoryLastIncrementValueFiat;
      TextView walletHistoryLastIncrementValueFiat = ViewBindings.findChildViewById(rootView, id);
      if (walletHistoryLastIncrementValueFiat == null) {
        break missingId;
      }

      id = R.id.walletHistoryLastIncrementView;
      RelativeLayout walletHistoryLastIncrementView = ViewBindings.findChildViewById(rootView, id);
      if (walletHistoryLastIncrementView == null) {
        break missingId;
      }

      id = R.id.walletHistoryNotEnabledLabel;
      TextView walletHistoryNotEnabledLabel = ViewBindings.findChildViewById(rootView, id);
      if (walletHistoryNotEnabledLabel == null) {
        break missingId;
      }

      id = R.id.walletHistoryNotEnabledView;
      RelativeLayout walletHistoryNotEnabledView = ViewBindings.findChildViewById(rootView, id);
      if (walletHistoryNotEnabledView == null) {
        break missingId;
      }

      id = R.id.walletHistoryNotEnoughDataView;
      RelativeLayout walletHistoryNotEnoughDataView = ViewBindings.findChildViewById(rootView, id);
      if (walletHistoryNotEnoughDataView == null) {
        break missingId;
      }

      id = R.id.walletHistoryReducedChart;
      LineChart walletHistoryReducedChart = ViewBindings.findChildViewById(rootView, id);
      if (walletHistoryReducedChart == null) {
        break missingId;
      }

      id = R.id.walletHistoryReducedChartView;
      RelativeLayout walletHistoryReducedChartView = ViewBindings.findChildViewById(rootView, id);
      if (walletHistoryReducedChartView == null) {
        break missingId;
      }

      id = R.id.walletPieChart;
      PieChart walletPieChart = ViewBindings.findChildViewById(rootView, id);
      if (walletPieChart == null) {
        break missingId;
      }

      id = R.id.walletPieContainer;
      RelativeLayout walletPieContainer = ViewBindings.findChildViewById(rootView, id);
      if (walletPieContainer == null) {
        break missingId;
      }

      id = R.id.walletRecyclerView;
      RecyclerView walletRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (walletRecyclerView == null) {
        break missingId;
      }

      id = R.id.walletTypeAll;
      TextView walletTypeAll = ViewBindings.findChildViewById(rootView, id);
      if (walletTypeAll == null) {
        break missingId;
      }

      id = R.id.walletTypeContainer;
      RelativeLayout walletTypeContainer = ViewBindings.findChildViewById(rootView, id);
      if (walletTypeContainer == null) {
        break missingId;
      }

      id = R.id.walletTypeSeparator;
      TextView walletTypeSeparator = ViewBindings.findChildViewById(rootView, id);
      if (walletTypeSeparator == null) {
        break missingId;
      }

      id = R.id.walletTypeSplit;
      TextView walletTypeSplit = ViewBindings.findChildViewById(rootView, id);
      if (walletTypeSplit == null) {
        break missingId;
      }

      id = R.id.walletTypeTabLayout;
      TabLayout walletTypeTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (walletTypeTabLayout == null) {
        break missingId;
      }

      // Last lookup. Reaching the return below means every earlier check passed and every local is
      // non-null.
      id = R.id.walletValuesContainer;
      RelativeLayout walletValuesContainer = ViewBindings.findChildViewById(rootView, id);
      if (walletValuesContainer == null) {
        break missingId;
      }

      // Casts rootView to RelativeLayout only after all lookups. A root of another class therefore
      // fails here with a ClassCastException, not the missing-view error. The arguments follow the
      // constructor's parameter order, and the nested binding locals take the place of the raw
      // views for the five included ids.
      return new FragmentWalletV2RdBinding((RelativeLayout) rootView, accountEquityFiatValueLabel,
          accountEquityLabel, accountEquityValueLabel, accountEquityView, accountTitle, aliasLabel,
          backButton, backupLoadingImage, backupLoadingView, backupView, backupsHeaderView,
          backupsRecyclerView, backupsTip, backupsTitle, btcBalance, btcBalanceIncrement,
          btcIncrementView, btcSymbol, btcSymbolIncrement, btcView, buttonsContainer,
          closeBackupViewButton, coinSortIcon, coinTitleRD, coinTitleView, binding_connectExchangeView,
          customIconButton, drawerLayout, emptyBackupsContainer, emptyBackupsText,
          binding_emptyView, binding_errorView, estimatedLabel, fiatBalance, fiatBalanceSymbol,
          fullScreenIcon, futuresHeaderBottomView, futuresHeaderTopView, futuresHeaderView,
          headerView, holdingsSortIcon, holdingsTitleRD, holdingsTitleView, binding_loadingView,
          logoView, mainContainerView, maintenanceMarginFiatValueLabel, maintenanceMarginLabel,
          maintenanceMarginValueLabel, maintenanceMarginView, marginHeaderView,
          marginUsedFiatValueLabel, marginUsedLabel, marginUsedValueLabel, marginUsedView,
          menuButton, middleSeparator, navView, optionsButton, priceSortIcon, priceTitleRD,
          priceTitleView, riskLabel, riskStatusLabel, riskValueLabel, riskView,
          selectTradingModeViewCont, binding_selectTradingModeViewContainer, selectWalletTypeViewCont,
          selectedPieAmountValue, selectedPieContainer, selectedPieCurrencyIcon, selectedPieFiatValue,
          sinceBTCIncrement, swipeRefreshLayout, testnetLabel, titleLabel, titleViewRD,
          totalBalanceContainer, totalBalanceView, totalDebtFiatValueLabel, totalDebtLabel,
          totalDebtValueLabel, totalDebtView, totalSymbolArrow, totalSymbolLabel,
          totalSymbolSelector, transferButton, unrealizedPNLFiatValueLabel, unrealizedPNLLabel,
          unrealizedPNLValueLabel, unrealizedPNLView, usdtSymbol, virtualWalletLabel,
          walletBalanceFiatValueLabel, walletBalanceLabel, walletBalanceValueLabel, walletBalanceView,
          walletFuturesModeCoinM, walletFuturesModeContainer, walletFuturesModeSeparator,
          walletFuturesModeUsdtM, walletHistoryAllTimeIncrementContainer,
          walletHistoryAllTimeIncrementLabel, walletHistoryAllTimeIncrementValue,
          walletHistoryAllTimeIncrementValueFiat, walletHistoryAllTimeIncrementView,
          walletHistoryButton, walletHistoryContainer, walletHistoryErrorLabel, walletHistoryErrorView,
          walletHistoryIncrementView, walletHistoryLastIncrementContainer,
          walletHistoryLastIncrementLabel, walletHistoryLastIncrementValue,
          walletHistoryLastIncrementValueFiat, walletHistoryLastIncrementView,
          walletHistoryNotEnabledLabel, walletHistoryNotEnabledView, walletHistoryNotEnoughDataView,
          walletHistoryReducedChart, walletHistoryReducedChartView, walletPieChart,
          walletPieContainer, walletRecyclerView, walletTypeAll, walletTypeContainer,
          walletTypeSeparator, walletTypeSplit, walletTypeTabLayout, walletValuesContainer);
    }
    // Runs only after a break out of the block, so id holds the first required id whose lookup
    // returned null. getResourceName turns it into a string of the form package:id/entry, for
    // example ending in id/backupsTip, using the resources of rootView's context.
    String missingId = rootView.getResources().getResourceName(id);
    // Each failure is reported as a NullPointerException whose message has the fixed prefix
    // followed by the resource name. Only the first missing id is named, even if later ones are
    // also absent, because the lookups stop at the first null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
