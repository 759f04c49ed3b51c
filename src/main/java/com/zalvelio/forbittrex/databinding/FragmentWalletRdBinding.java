/*
 * Holds typed references to every view that the fragment_wallet_rd layout must contain, so callers
 * read fields instead of calling findViewById. The static inflate methods build the view tree from
 * R.layout.fragment_wallet_rd and pass its root to bind. bind looks up each required ID under that
 * root, wraps three included sub-layouts in their own binding classes and hands all results to the
 * private constructor. bind aborts on the first ID it cannot find and throws a
 * NullPointerException naming that ID, so a returned binding has no null fields. The object keeps
 * no other state, and getRoot returns the RelativeLayout the lookups started from.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zalvelio.forbittrex.R;

/**
 * Implements ViewBinding, whose single method getRoot lets generic code reach the root view.
 * Instances come only from the static bind and inflate methods because the constructor is private.
 * Every reference field is final and set once, so a binding stays tied to the one view tree it was
 * built from; inflating again yields a new binding over new view objects.
 */
public final class FragmentWalletRdBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed through getRoot. It is the same object passed
   * to bind, cast to RelativeLayout, and the lookups for every other view field search beneath it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView accountEquityFiatValueLabel;

  @NonNull
  public final TextView accountEquityLabel;

  @NonNull
  public final AppCompatTextView accountEquityValueLabel;

  @NonNull
  public final RelativeLayout accountEquityView;

  /**
   * The backup references mix ImageView, RelativeLayout, RecyclerView and TextView types. The
   * binding only stores them and configures none; for example backupsRecyclerView gets no adapter
   * from this class, so anything it shows must be set up by the caller.
   */
  @NonNull
  public final ImageView backupLoadingImage;

  @NonNull
  public final RelativeLayout backupLoadingView;

  @NonNull
  public final RelativeLayout backupView;

  @NonNull
  public final RelativeLayout backupsHeaderView;

  @NonNull
  public final RecyclerView backupsRecyclerView;

  @NonNull
  public final TextView backupsTip;

  @NonNull
  public final TextView backupsTitle;

  /**
   * Two TextViews, two ImageViews and two RelativeLayouts whose names begin with btc. bind looks
   * them up in the same order in which the fields are declared here.
   */
  @NonNull
  public final TextView btcBalance;

  @NonNull
  public final TextView btcBalanceIncrement;

  @NonNull
  public final RelativeLayout btcIncrementView;

  @NonNull
  public final ImageView btcSymbol;

  @NonNull
  public final ImageView btcSymbolIncrement;

  @NonNull
  public final RelativeLayout btcView;

  /**
   * Typed as ImageView, not Button, so the binding offers no button API; any click handling is a
   * listener the caller sets on it.
   */
  @NonNull
  public final ImageView closeBackupViewButton;

  /**
   * The coin, holdings and price fields each form the same triple of an ImageView, a TextView and
   * a RelativeLayout; the TextView names in all three end in RD, used here as it stands.
   */
  @NonNull
  public final ImageView coinSortIcon;

  @NonNull
  public final TextView coinTitleRD;

  @NonNull
  public final RelativeLayout coinTitleView;

  /**
   * A RelativeLayout and a TextView looked up by their own IDs, separate from the nested emptyView
   * binding below.
   */
  @NonNull
  public final RelativeLayout emptyBackupsContainer;

  @NonNull
  public final TextView emptyBackupsText;

  /**
   * Unlike the plain view fields, this holds an EmptyViewLayoutBinding, built in bind by calling
   * EmptyViewLayoutBinding.bind on the view found under R.id.emptyView. Reach the views inside
   * that included layout through this object.
   */
  @NonNull
  public final EmptyViewLayoutBinding emptyView;

  /**
   * A nested ErrorViewLayoutBinding, built the same way as emptyView from the view found under
   * R.id.errorView.
   */
  @NonNull
  public final ErrorViewLayoutBinding errorView;

  @NonNull
  public final TextView estimatedLabel;

  @NonNull
  public final TextView fiatBalance;

  @NonNull
  public final ImageView fullScreenIcon;

  /**
   * The futures header references use two container types: two LinearLayouts and one
   * RelativeLayout. Code that casts their layout params or adds children must use the matching
   * type.
   */
  @NonNull
  public final LinearLayout futuresHeaderBottomView;

  @NonNull
  public final LinearLayout futuresHeaderTopView;

  @NonNull
  public final RelativeLayout futuresHeaderView;

  @NonNull
  public final ImageView holdingsSortIcon;

  @NonNull
  public final TextView holdingsTitleRD;

  @NonNull
  public final RelativeLayout holdingsTitleView;

  /**
   * The third nested binding, a LoadingViewLayout2Binding built from the view found under
   * R.id.loadingView.
   */
  @NonNull
  public final LoadingViewLayout2Binding loadingView;

  @NonNull
  public final RelativeLayout mainContainerView;

  /**
   * Same four-part shape as the account-equity fields: two TextViews, an AppCompatTextView and a
   * RelativeLayout.
   */
  @NonNull
  public final TextView maintenanceMarginFiatValueLabel;

  @NonNull
  public final TextView maintenanceMarginLabel;

  @NonNull
  public final AppCompatTextView maintenanceMarginValueLabel;

  @NonNull
  public final RelativeLayout maintenanceMarginView;

  /**
   * A LinearLayout, while most other view-suffixed fields in this class are RelativeLayouts.
   */
  @NonNull
  public final LinearLayout marginHeaderView;

  /**
   * Another four-part set with the same types as the account-equity and maintenance-margin groups.
   */
  @NonNull
  public final TextView marginUsedFiatValueLabel;

  @NonNull
  public final TextView marginUsedLabel;

  @NonNull
  public final AppCompatTextView marginUsedValueLabel;

  @NonNull
  public final RelativeLayout marginUsedView;

  /**
   * The single FloatingActionButton reference; bind fails if no view carries R.id.optionsButton.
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
   * A different mix from the four-part sets: one TextView, two AppCompatTextViews and a
   * RelativeLayout.
   */
  @NonNull
  public final TextView riskLabel;

  @NonNull
  public final AppCompatTextView riskStatusLabel;

  @NonNull
  public final AppCompatTextView riskValueLabel;

  @NonNull
  public final RelativeLayout riskView;

  /**
   * Two TextViews, an ImageView and a RelativeLayout whose names start with selectedPie; the
   * binding sets no content on them.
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
   * The only field whose name does not match its ID spelling: bind finds it under
   * R.id.swipe_refresh_layout, so search for that snake-case ID when tracing it in the layout XML.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final LinearLayout titleViewRD;

  /**
   * These two share a prefix but not a type: totalBalanceContainer is a RelativeLayout and
   * totalBalanceView a LinearLayout.
   */
  @NonNull
  public final RelativeLayout totalBalanceContainer;

  @NonNull
  public final LinearLayout totalBalanceView;

  /**
   * Four-part set again: two TextViews, an AppCompatTextView value label and a RelativeLayout.
   */
  @NonNull
  public final TextView totalDebtFiatValueLabel;

  @NonNull
  public final TextView totalDebtLabel;

  @NonNull
  public final AppCompatTextView totalDebtValueLabel;

  @NonNull
  public final RelativeLayout totalDebtView;

  /**
   * Same four-part types as totalDebt, bound from the unrealizedPNL IDs.
   */
  @NonNull
  public final TextView unrealizedPNLFiatValueLabel;

  @NonNull
  public final TextView unrealizedPNLLabel;

  @NonNull
  public final AppCompatTextView unrealizedPNLValueLabel;

  @NonNull
  public final RelativeLayout unrealizedPNLView;

  /**
   * Typed as TextView, whereas btcSymbol above is an ImageView, so the two cannot be handled by
   * the same code without a type check.
   */
  @NonNull
  public final TextView usdtSymbol;

  @NonNull
  public final TextView virtualWalletLabel;

  /**
   * Last of the four-part sets, with the same types as accountEquity.
   */
  @NonNull
  public final TextView walletBalanceFiatValueLabel;

  @NonNull
  public final TextView walletBalanceLabel;

  @NonNull
  public final AppCompatTextView walletBalanceValueLabel;

  @NonNull
  public final RelativeLayout walletBalanceView;

  /**
   * Three TextViews and one RelativeLayout; the separator is a TextView too, not a divider view
   * type.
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
   * First of sixteen fields whose names begin with walletHistory, mixing TextViews,
   * RelativeLayouts and one LineChart. walletHistoryButton is a RelativeLayout, not a Button.
   */
  @NonNull
  public final TextView walletHistoryAllTimeIncrementLabel;

  @NonNull
  public final TextView walletHistoryAllTimeIncrementValue;

  @NonNull
  public final RelativeLayout walletHistoryAllTimeIncrementView;

  @NonNull
  public final RelativeLayout walletHistoryButton;

  @NonNull
  public final RelativeLayout walletHistoryContainer;

  @NonNull
  public final TextView walletHistoryErrorLabel;

  @NonNull
  public final RelativeLayout walletHistoryErrorView;

  @NonNull
  public final RelativeLayout walletHistoryIncrementView;

  @NonNull
  public final TextView walletHistoryLastIncrementLabel;

  @NonNull
  public final TextView walletHistoryLastIncrementValue;

  @NonNull
  public final RelativeLayout walletHistoryLastIncrementView;

  @NonNull
  public final TextView walletHistoryNotEnabledLabel;

  @NonNull
  public final RelativeLayout walletHistoryNotEnabledView;

  @NonNull
  public final RelativeLayout walletHistoryNotEnoughDataView;

  /**
   * A LineChart from the MPAndroidChart library; the binding supplies no data, axes or styling to
   * it.
   */
  @NonNull
  public final LineChart walletHistoryReducedChart;

  @NonNull
  public final RelativeLayout walletHistoryReducedChartView;

  /**
   * A PieChart from the same charting library, also left unconfigured by this class.
   */
  @NonNull
  public final PieChart walletPieChart;

  @NonNull
  public final RelativeLayout walletPieContainer;

  /**
   * A second RecyclerView besides backupsRecyclerView; each is a separate reference that the
   * caller sets up independently.
   */
  @NonNull
  public final RecyclerView walletRecyclerView;

  /**
   * Three TextViews and a RelativeLayout named walletType, mirroring the shape of the
   * walletFuturesMode fields.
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
   * Last field declared, last ID looked up in bind, and last constructor argument.
   */
  @NonNull
  public final RelativeLayout walletValuesContainer;

  /**
   * Takes one argument per field in declaration order, rootView first, and only bind calls it
   * after every lookup has succeeded. Most parameters share a type, with dozens of TextView and
   * RelativeLayout among them, so swapping two same-typed arguments would compile yet wire the
   * wrong views. The argument list in bind must therefore match this parameter order exactly.
   */
  private FragmentWalletRdBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView accountEquityFiatValueLabel, @NonNull TextView accountEquityLabel,
      @NonNull AppCompatTextView accountEquityValueLabel, @NonNull RelativeLayout accountEquityView,
      @NonNull ImageView backupLoadingImage, @NonNull RelativeLayout backupLoadingView,
      @NonNull RelativeLayout backupView, @NonNull RelativeLayout backupsHeaderView,
      @NonNull RecyclerView backupsRecyclerView, @NonNull TextView backupsTip,
      @NonNull TextView backupsTitle, @NonNull TextView btcBalance,
      @NonNull TextView btcBalanceIncrement, @NonNull RelativeLayout btcIncrementView,
      @NonNull ImageView btcSymbol, @NonNull ImageView btcSymbolIncrement,
      @NonNull RelativeLayout btcView, @NonNull ImageView closeBackupViewButton,
      @NonNull ImageView coinSortIcon, @NonNull TextView coinTitleRD,
      @NonNull RelativeLayout coinTitleView, @NonNull RelativeLayout emptyBackupsContainer,
      @NonNull TextView emptyBackupsText, @NonNull EmptyViewLayoutBinding emptyView,
      @NonNull ErrorViewLayoutBinding errorView, @NonNull TextView estimatedLabel,
      @NonNull TextView fiatBalance, @NonNull ImageView fullScreenIcon,
      @NonNull LinearLayout futuresHeaderBottomView,
      @NonNull LinearLayout futuresHeaderTopView, @NonNull RelativeLayout futuresHeaderView,
      @NonNull ImageView holdingsSortIcon, @NonNull TextView holdingsTitleRD,
      @NonNull RelativeLayout holdingsTitleView, @NonNull LoadingViewLayout2Binding loadingView,
      @NonNull RelativeLayout mainContainerView,
      @NonNull TextView maintenanceMarginFiatValueLabel,
      @NonNull TextView maintenanceMarginLabel,
      @NonNull AppCompatTextView maintenanceMarginValueLabel,
      @NonNull RelativeLayout maintenanceMarginView, @NonNull LinearLayout marginHeaderView,
      @NonNull TextView marginUsedFiatValueLabel, @NonNull TextView marginUsedLabel,
      @NonNull AppCompatTextView marginUsedValueLabel, @NonNull RelativeLayout marginUsedView,
      @NonNull FloatingActionButton optionsButton, @NonNull ImageView priceSortIcon,
      @NonNull TextView priceTitleRD, @NonNull RelativeLayout priceTitleView,
      @NonNull TextView riskLabel, @NonNull AppCompatTextView riskStatusLabel,
      @NonNull AppCompatTextView riskValueLabel, @NonNull RelativeLayout riskView,
      @NonNull TextView selectedPieAmountValue, @NonNull RelativeLayout selectedPieContainer,
      @NonNull ImageView selectedPieCurrencyIcon, @NonNull TextView selectedPieFiatValue,
      @NonNull TextView sinceBTCIncrement, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull LinearLayout titleViewRD, @NonNull RelativeLayout totalBalanceContainer,
      @NonNull LinearLayout totalBalanceView, @NonNull TextView totalDebtFiatValueLabel,
      @NonNull TextView totalDebtLabel, @NonNull AppCompatTextView totalDebtValueLabel,
      @NonNull RelativeLayout totalDebtView, @NonNull TextView unrealizedPNLFiatValueLabel,
      @NonNull TextView unrealizedPNLLabel, @NonNull AppCompatTextView unrealizedPNLValueLabel,
      @NonNull RelativeLayout unrealizedPNLView, @NonNull TextView usdtSymbol,
      @NonNull TextView virtualWalletLabel, @NonNull TextView walletBalanceFiatValueLabel,
      @NonNull TextView walletBalanceLabel, @NonNull AppCompatTextView walletBalanceValueLabel,
      @NonNull RelativeLayout walletBalanceView, @NonNull TextView walletFuturesModeCoinM,
      @NonNull RelativeLayout walletFuturesModeContainer,
      @NonNull TextView walletFuturesModeSeparator, @NonNull TextView walletFuturesModeUsdtM,
      @NonNull TextView walletHistoryAllTimeIncrementLabel,
      @NonNull TextView walletHistoryAllTimeIncrementValue,
      @NonNull RelativeLayout walletHistoryAllTimeIncrementView,
      @NonNull RelativeLayout walletHistoryButton, @NonNull RelativeLayout walletHistoryContainer,
      @NonNull TextView walletHistoryErrorLabel, @NonNull RelativeLayout walletHistoryErrorView,
      @NonNull RelativeLayout walletHistoryIncrementView,
      @NonNull TextView walletHistoryLastIncrementLabel,
      @NonNull TextView walletHistoryLastIncrementValue,
      @NonNull RelativeLayout walletHistoryLastIncrementView,
      @NonNull TextView walletHistoryNotEnabledLabel,
      @NonNull RelativeLayout walletHistoryNotEnabledView,
      @NonNull RelativeLayout walletHistoryNotEnoughDataView,
      @NonNull LineChart walletHistoryReducedChart,
      @NonNull RelativeLayout walletHistoryReducedChartView, @NonNull PieChart walletPieChart,
      @NonNull RelativeLayout walletPieContainer, @NonNull RecyclerView walletRecyclerView,
      @NonNull TextView walletTypeAll, @NonNull RelativeLayout walletTypeContainer,
      @NonNull TextView walletTypeSeparator, @NonNull TextView walletTypeSplit,
      @NonNull RelativeLayout walletValuesContainer) {
    // Each assignment stores a reference only; the views stay in their tree, and this binding
    // neither detaches nor clears them.
    this.rootView = rootView;
    this.accountEquityFiatValueLabel = accountEquityFiatValueLabel;
    this.accountEquityLabel = accountEquityLabel;
    this.accountEquityValueLabel = accountEquityValueLabel;
    this.accountEquityView = accountEquityView;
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
    this.closeBackupViewButton = closeBackupViewButton;
    this.coinSortIcon = coinSortIcon;
    this.coinTitleRD = coinTitleRD;
    this.coinTitleView = coinTitleView;
    this.emptyBackupsContainer = emptyBackupsContainer;
    this.emptyBackupsText = emptyBackupsText;
    // emptyView, errorView and loadingView receive nested binding objects rather than raw views,
    // because bind has already wrapped the views it found.
    this.emptyView = emptyView;
    this.errorView = errorView;
    this.estimatedLabel = estimatedLabel;
    this.fiatBalance = fiatBalance;
    this.fullScreenIcon = fullScreenIcon;
    this.futuresHeaderBottomView = futuresHeaderBottomView;
    this.futuresHeaderTopView = futuresHeaderTopView;
    this.futuresHeaderView = futuresHeaderView;
    this.holdingsSortIcon = holdingsSortIcon;
    this.holdingsTitleRD = holdingsTitleRD;
    this.holdingsTitleView = holdingsTitleView;
    this.loadingView = loadingView;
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
    this.optionsButton = optionsButton;
    this.priceSortIcon = priceSortIcon;
    this.priceTitleRD = priceTitleRD;
    this.priceTitleView = priceTitleView;
    this.riskLabel = riskLabel;
    this.riskStatusLabel = riskStatusLabel;
    this.riskValueLabel = riskValueLabel;
    this.riskView = riskView;
    this.selectedPieAmountValue = selectedPieAmountValue;
    this.selectedPieContainer = selectedPieContainer;
    this.selectedPieCurrencyIcon = selectedPieCurrencyIcon;
    this.selectedPieFiatValue = selectedPieFiatValue;
    this.sinceBTCIncrement = sinceBTCIncrement;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.titleViewRD = titleViewRD;
    this.totalBalanceContainer = totalBalanceContainer;
    this.totalBalanceView = totalBalanceView;
    this.totalDebtFiatValueLabel = totalDebtFiatValueLabel;
    this.totalDebtLabel = totalDebtLabel;
    this.totalDebtValueLabel = totalDebtValueLabel;
    this.totalDebtView = totalDebtView;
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
    this.walletHistoryAllTimeIncrementLabel = walletHistoryAllTimeIncrementLabel;
    this.walletHistoryAllTimeIncrementValue = walletHistoryAllTimeIncrementValue;
    this.walletHistoryAllTimeIncrementView = walletHistoryAllTimeIncrementView;
    this.walletHistoryButton = walletHistoryButton;
    this.walletHistoryContainer = walletHistoryContainer;
    this.walletHistoryErrorLabel = walletHistoryErrorLabel;
    this.walletHistoryErrorView = walletHistoryErrorView;
    this.walletHistoryIncrementView = walletHistoryIncrementView;
    this.walletHistoryLastIncrementLabel = walletHistoryLastIncrementLabel;
    this.walletHistoryLastIncrementValue = walletHistoryLastIncrementValue;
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
    // With this assignment every field is set, and none can be changed afterwards because all are
    // final.
    this.walletValuesContainer = walletValuesContainer;
  }

  /**
   * Returns the same RelativeLayout that bind received, so a fragment can hand it back as its
   * content view. The return type narrows the View declared by ViewBinding to RelativeLayout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for the three-argument inflate with a null parent and no attaching. The caller must
   * add getRoot to a container itself.
   */
  @NonNull
  public static FragmentWalletRdBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater has no parent from which to build layout params, so the
    // layout_ attributes on the XML root are not applied to the returned view.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout, optionally adds it to parent, then binds it. When attachToParent is true,
   * parent has to be non-null, because addView is called on it directly.
   */
  @NonNull
  public static FragmentWalletRdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching is requested. Passing parent still lets
    // the inflater build layout params for the root from it. Inflating this way also returns the
    // layout's own root rather than parent, which bind needs as its starting point.
    View root = inflater.inflate(R.layout.fragment_wallet_rd, parent, false);
    // Attaching by hand after inflation keeps root pointing at the layout's RelativeLayout, and
    // addView then uses the layout params made during inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so if a required ID is missing the exception is thrown
    // with the tree already added to parent.
    return bind(root);
  }

  /**
   * Looks up every required view under rootView and stops at the first one that is absent. On
   * success it returns a binding over the existing views, inflating nothing, so it also works on a
   * tree inflated elsewhere. On failure it throws NullPointerException. rootView must be a
   * RelativeLayout, since the constructor call casts it.
   */
  @NonNull
  public static FragmentWalletRdBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the ID of the lookup
    // that failed, which the error message then names.
    int id;
    // Labeled block: each failed lookup breaks out of it, skipping every later lookup and the
    // return, and control lands on the message-building lines after the block. Only the success
    // path leaves through the return inside. The label shares its name with the String local
    // declared after the block; Java keeps labels and variables in separate namespaces, so both
    // compile.
    missingId: {
      // Each step sets id before its lookup, so id names the view being searched whenever a break
      // happens. For example, if accountEquityFiatValueLabel is found but accountEquityLabel is
      // not, id equals R.id.accountEquityLabel at the break, and the message names that ID.
      id = R.id.accountEquityFiatValueLabel;
      // findChildViewById is generic, so its result is cast to the local's declared type at this
      // assignment. If the layout put a different view class under this ID, a ClassCastException
      // is thrown here instead of the missing-ID error. The search covers the descendants of
      // rootView, not rootView itself.
      TextView accountEquityFiatValueLabel = ViewBindings.findChildViewById(rootView, id);
      // A null result means no descendant carries this ID. The code breaks rather than throwing
      // here so that one shared path after the block builds the message for every lookup.
      if (accountEquityFiatValueLabel == null) {
        break missingId;
      }

      id = R.id.accountEquityLabel;
      TextView accountEquityLabel = ViewBindings.findChildViewById(rootView, id);
      if (accountEquityLabel == null) {
        break missingId;
      }

      // The object found must be an AppCompatTextView or a subclass, or the cast on this
      // assignment throws; the same holds for every AppCompatTextView lookup below.
      id = R.id.accountEquityValueLabel;
      AppCompatTextView accountEquityValueLabel = ViewBindings.findChildViewById(rootView, id);
      if (accountEquityValueLabel == null) {
        break missingId;
      }

      id = R.id.accountEquityView;
      RelativeLayout accountEquityView = ViewBindings.findChildViewById(rootView, id);
      if (accountEquityView == null) {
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

      // A RecyclerView lookup follows the same find-then-check pattern, with no extra setup done
      // here.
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
      ImageView btcSymbol = ViewBindings.findChildViewById(rootView, id);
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

      // For the included sub-layouts the lookup is typed as plain View, because the object found
      // is only handed to the nested binding's bind method.
      id = R.id.emptyView;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }
      // Built only after the null check, so the nested bind never receives null; its result goes
      // to the constructor in place of the raw view.
      EmptyViewLayoutBinding binding_emptyView = EmptyViewLayoutBinding.bind(emptyView);

      id = R.id.errorView;
      View errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }
      // Same pattern for errorView: find it, null-check it, then wrap it in
      // ErrorViewLayoutBinding.
      ErrorViewLayoutBinding binding_errorView = ErrorViewLayoutBinding.bind(errorView);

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

      id = R.id.loadingView;
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      // loadingView is wrapped in LoadingViewLayout2Binding, the last of the three nested
      // bindings. Like every lookup here it sits in the same alphabetical order as the fields,
      // among the ordinary views.
      LoadingViewLayout2Binding binding_loadingView = LoadingViewLayout2Binding.bind(loadingView);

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
      AppCompatTextView maintenanceMarginValueLabel = ViewBindings.findChildViewById(rootView, id);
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
      AppCompatTextView marginUsedValueLabel = ViewBindings.findChildViewById(rootView, id);
      if (marginUsedValueLabel == null) {
        break missingId;
      }

      id = R.id.marginUsedView;
      RelativeLayout marginUsedView = ViewBindings.findChildViewById(rootView, id);
      if (marginUsedView == null) {
        break missingId;
      }

      // Cast to FloatingActionButton on assignment, so the view under this ID must be that class
      // or a subclass.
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
      AppCompatTextView riskStatusLabel = ViewBindings.findChildViewById(rootView, id);
      if (riskStatusLabel == null) {
        break missingId;
      }

      id = R.id.riskValueLabel;
      AppCompatTextView riskValueLabel = ViewBindings.findChildViewById(rootView, id);
      if (riskValueLabel == null) {
        break missingId;
      }

      id = R.id.riskView;
      RelativeLayout riskView = ViewBindings.findChildViewById(rootView, id);
      if (riskView == null) {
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

      // R.id.swipe_refresh_layout feeds the swipeRefreshLayout local, so a failure at this step
      // reports swipe_refresh_layout in the message rather than the field name.
      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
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
      AppCompatTextView unrealizedPNLValueLabel = ViewBindings.findChildViewById(rootView, id);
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
      AppCompatTextView walletBalanceValueLabel = ViewBindings.findChildViewById(rootView, id);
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

      // Cast to the charting library's LineChart; a different chart class under this ID would fail
      // the cast here.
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

      // Cast to PieChart, the second chart type looked up; like the LineChart it is only found,
      // not configured.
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

      // Final lookup. Reaching the line after this check means every required ID was present.
      id = R.id.walletValuesContainer;
      RelativeLayout walletValuesContainer = ViewBindings.findChildViewById(rootView, id);
      if (walletValuesContainer == null) {
        break missingId;
      }

      // Reached only when all lookups have succeeded. The cast makes RelativeLayout a precondition
      // of bind: any other root type throws ClassCastException here, after all the lookups have
      // already run. Arguments follow the constructor's parameter order, with the three nested
      // bindings in place of their raw views.
      return new FragmentWalletRdBinding((RelativeLayout) rootView, accountEquityFiatValueLabel,
          accountEquityLabel, accountEquityValueLabel, accountEquityView, backupLoadingImage,
          backupLoadingView, backupView, backupsHeaderView, backupsRecyclerView, backupsTip,
          backupsTitle, btcBalance, btcBalanceIncrement, btcIncrementView, btcSymbol,
          btcSymbolIncrement, btcView, closeBackupViewButton, coinSortIcon, coinTitleRD,
          coinTitleView, emptyBackupsContainer, emptyBackupsText, binding_emptyView,
          binding_errorView, estimatedLabel, fiatBalance, fullScreenIcon, futuresHeaderBottomView,
          futuresHeaderTopView, futuresHeaderView, holdingsSortIcon, holdingsTitleRD,
          holdingsTitleView, binding_loadingView, mainContainerView, maintenanceMarginFiatValueLabel,
          maintenanceMarginLabel, maintenanceMarginValueLabel, maintenanceMarginView,
          marginHeaderView, marginUsedFiatValueLabel, marginUsedLabel, marginUsedValueLabel,
          marginUsedView, optionsButton, priceSortIcon, priceTitleRD, priceTitleView, riskLabel,
          riskStatusLabel, riskValueLabel, riskView, selectedPieAmountValue, selectedPieContainer,
          selectedPieCurrencyIcon, selectedPieFiatValue, sinceBTCIncrement, swipeRefreshLayout,
          titleViewRD, totalBalanceContainer, totalBalanceView, totalDebtFiatValueLabel,
          totalDebtLabel, totalDebtValueLabel, totalDebtView, unrealizedPNLFiatValueLabel,
          unrealizedPNLLabel, unrealizedPNLValueLabel, unrealizedPNLView, usdtSymbol,
          virtualWalletLabel, walletBalanceFiatValueLabel, walletBalanceLabel,
          walletBalanceValueLabel, walletBalanceView, walletFuturesModeCoinM,
          walletFuturesModeContainer, walletFuturesModeSeparator, walletFuturesModeUsdtM,
          walletHistoryAllTimeIncrementLabel, walletHistoryAllTimeIncrementValue,
          walletHistoryAllTimeIncrementView, walletHistoryButton, walletHistoryContainer,
          walletHistoryErrorLabel, walletHistoryErrorView, walletHistoryIncrementView,
          walletHistoryLastIncrementLabel, walletHistoryLastIncrementValue,
          walletHistoryLastIncrementView, walletHistoryNotEnabledLabel,
          walletHistoryNotEnabledView, walletHistoryNotEnoughDataView, walletHistoryReducedChart,
          walletHistoryReducedChartView, walletPieChart, walletPieContainer, walletRecyclerView,
          walletTypeAll, walletTypeContainer, walletTypeSeparator, walletTypeSplit,
          walletValuesContainer);
    }
    // Runs only after a break. getResourceName turns the numeric ID into a name of the form
    // package:id/entry. For example, a failed riskView lookup yields a name ending in id/riskView,
    // which is easier to match against the layout XML than the raw int.
    String missingId = rootView.getResources().getResourceName(id);
    // Because this throws, no constructor call happens and no binding exists for a tree that lacks
    // a required view. Callers therefore never see a partly filled object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
