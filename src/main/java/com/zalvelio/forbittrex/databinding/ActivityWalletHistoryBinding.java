/*
 * Holds typed references to every view in the wallet history screen layout, so callers can reach
 * them without repeated id lookups. A caller gets an instance from inflate, which inflates the
 * layout resource and passes its root to bind, or calls bind directly on a root view that is
 * already inflated. bind resolves each required child by id in a fixed order, wraps the three
 * sub-layouts for the empty, error and loading states in their own binding classes, and passes
 * everything to the private constructor. If any id is absent, bind throws instead of returning a
 * partly filled object, so each field of a returned instance refers to a found view.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.appbar.AppBarLayout;
import com.zalvelio.forbittrex.R;

/**
 * Implements ViewBinding, so code that only knows that interface can still reach the root through
 * getRoot. The constructor is private, so bind is the only way to build an instance, and each
 * instance is immutable because every field is final.
 */
public final class ActivityWalletHistoryBinding implements ViewBinding {
  /**
   * The exact view passed to bind, cast to RelativeLayout. It stays private and is exposed only
   * through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The same object as rootView, because bind casts the root and passes it into both constructor
   * slots. No separate child lookup is made for it.
   */
  @NonNull
  public final RelativeLayout activityMain;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final TextView btcBalance;

  @NonNull
  public final ImageView btcHistorySymbol;

  @NonNull
  public final RelativeLayout btcHistoryView;

  @NonNull
  public final ImageView btcSymbol;

  @NonNull
  public final RelativeLayout btcView;

  @NonNull
  public final FrameLayout calendarFrameLayout;

  @NonNull
  public final ImageView calendarLoadingImage;

  @NonNull
  public final RelativeLayout calendarLoadingView;

  @NonNull
  public final ImageView coinSortIcon;

  @NonNull
  public final TextView coinTitleRD;

  @NonNull
  public final RelativeLayout coinTitleView;

  @NonNull
  public final TextView currentLabel;

  @NonNull
  public final RelativeLayout detailHeaderView;

  /**
   * A nested binding rather than a bare View: the view found under the emptyView id is wrapped by
   * EmptyViewLayoutBinding.bind, so its children are reached through this object.
   */
  @NonNull
  public final EmptyViewLayoutBinding emptyView;

  /**
   * Wrapped the same way as emptyView, using ErrorViewLayoutBinding.bind on the view found under
   * the errorView id.
   */
  @NonNull
  public final ErrorViewLayoutBinding errorView;

  @NonNull
  public final TextView fiatBalance;

  @NonNull
  public final TextView fiatHistoryBalance;

  @NonNull
  public final LinearLayout futuresHeaderTopView;

  @NonNull
  public final RelativeLayout futuresHeaderView;

  @NonNull
  public final RelativeLayout historyCalendarContainer;

  @NonNull
  public final RelativeLayout historyChartContainer;

  @NonNull
  public final TextView historyDateLabel;

  @NonNull
  public final RelativeLayout historyTotalBalanceView;

  @NonNull
  public final ImageView holdingsSortIcon;

  @NonNull
  public final TextView holdingsTitleRD;

  @NonNull
  public final RelativeLayout holdingsTitleView;

  @NonNull
  public final TextView legendBTCLabel;

  @NonNull
  public final RelativeLayout legendChart;

  @NonNull
  public final TextView legendFiatLabel;

  /**
   * Wrapped the same way as emptyView, using LoadingViewLayoutBinding.bind on the view found under
   * the loadingView id.
   */
  @NonNull
  public final LoadingViewLayoutBinding loadingView;

  @NonNull
  public final RelativeLayout noDetailDataView;

  @NonNull
  public final RelativeLayout noMinChartEntriesView;

  /**
   * Typed as the chart library's LineChart, so the layout element with this id must be that class
   * or a subclass. Otherwise the assignment in bind fails with a ClassCastException rather than
   * the missing-view exception.
   */
  @NonNull
  public final LineChart priceChart;

  @NonNull
  public final ImageView priceSortIcon;

  @NonNull
  public final TextView priceTitleRD;

  @NonNull
  public final RelativeLayout priceTitleView;

  @NonNull
  public final TextView selectedMonthLabel;

  @NonNull
  public final TextView selectedMonthLabelFirstLetter;

  @NonNull
  public final RelativeLayout selectedMonthView;

  @NonNull
  public final LinearLayout titleViewRD;

  @NonNull
  public final RelativeLayout totalBalanceView;

  @NonNull
  public final TextView totalHistoryBalance;

  @NonNull
  public final TextView unrealizedPNLLabel;

  /**
   * Declared as AppCompatTextView rather than TextView. The same type rule as priceChart applies
   * when bind assigns it.
   */
  @NonNull
  public final AppCompatTextView unrealizedPNLValueLabel;

  @NonNull
  public final RelativeLayout unrealizedPNLView;

  @NonNull
  public final TextView usdtHistorySymbol;

  @NonNull
  public final TextView usdtSymbol;

  @NonNull
  public final TextView walletBalanceLabel;

  /**
   * Also declared as AppCompatTextView, unlike the plain TextView label fields beside it.
   */
  @NonNull
  public final AppCompatTextView walletBalanceValueLabel;

  @NonNull
  public final RelativeLayout walletBalanceView;

  /**
   * Only the reference is held here; bind sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView walletRecyclerView;

  @NonNull
  public final RelativeLayout walletValuesContainer;

  /**
   * Does no lookups or checks of its own and relies on bind having rejected every missing view
   * first. Many parameters share a type (TextView, RelativeLayout, ImageView), so swapping two in
   * the call from bind would still compile but attach fields to the wrong views. The argument
   * order there must match this parameter list exactly.
   */
  private ActivityWalletHistoryBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityMain, @NonNull AppBarLayout appbar,
      @NonNull TextView btcBalance, @NonNull ImageView btcHistorySymbol,
      @NonNull RelativeLayout btcHistoryView, @NonNull ImageView btcSymbol,
      @NonNull RelativeLayout btcView, @NonNull FrameLayout calendarFrameLayout,
      @NonNull ImageView calendarLoadingImage, @NonNull RelativeLayout calendarLoadingView,
      @NonNull ImageView coinSortIcon, @NonNull TextView coinTitleRD,
      @NonNull RelativeLayout coinTitleView, @NonNull TextView currentLabel,
      @NonNull RelativeLayout detailHeaderView, @NonNull EmptyViewLayoutBinding emptyView,
      @NonNull ErrorViewLayoutBinding errorView, @NonNull TextView fiatBalance,
      @NonNull TextView fiatHistoryBalance, @NonNull LinearLayout futuresHeaderTopView,
      @NonNull RelativeLayout futuresHeaderView, @NonNull RelativeLayout historyCalendarContainer,
      @NonNull RelativeLayout historyChartContainer, @NonNull TextView historyDateLabel,
      @NonNull RelativeLayout historyTotalBalanceView, @NonNull ImageView holdingsSortIcon,
      @NonNull TextView holdingsTitleRD, @NonNull RelativeLayout holdingsTitleView,
      @NonNull TextView legendBTCLabel, @NonNull RelativeLayout legendChart,
      @NonNull TextView legendFiatLabel, @NonNull LoadingViewLayoutBinding loadingView,
      @NonNull RelativeLayout noDetailDataView, @NonNull RelativeLayout noMinChartEntriesView,
      @NonNull LineChart priceChart, @NonNull ImageView priceSortIcon,
      @NonNull TextView priceTitleRD, @NonNull RelativeLayout priceTitleView,
      @NonNull TextView selectedMonthLabel, @NonNull TextView selectedMonthLabelFirstLetter,
      @NonNull RelativeLayout selectedMonthView, @NonNull LinearLayout titleViewRD,
      @NonNull RelativeLayout totalBalanceView, @NonNull TextView totalHistoryBalance,
      @NonNull TextView unrealizedPNLLabel, @NonNull AppCompatTextView unrealizedPNLValueLabel,
      @NonNull RelativeLayout unrealizedPNLView, @NonNull TextView usdtHistorySymbol,
      @NonNull TextView usdtSymbol, @NonNull TextView walletBalanceLabel,
      @NonNull AppCompatTextView walletBalanceValueLabel, @NonNull RelativeLayout walletBalanceView,
      @NonNull RecyclerView walletRecyclerView, @NonNull RelativeLayout walletValuesContainer) {
    // Plain one-to-one assignments. Each field keeps the reference it is given, with no copying or
    // wrapping beyond what bind already did.
    this.rootView = rootView;
    this.activityMain = activityMain;
    this.appbar = appbar;
    this.btcBalance = btcBalance;
    this.btcHistorySymbol = btcHistorySymbol;
    this.btcHistoryView = btcHistoryView;
    this.btcSymbol = btcSymbol;
    this.btcView = btcView;
    this.calendarFrameLayout = calendarFrameLayout;
    this.calendarLoadingImage = calendarLoadingImage;
    this.calendarLoadingView = calendarLoadingView;
    this.coinSortIcon = coinSortIcon;
    this.coinTitleRD = coinTitleRD;
    this.coinTitleView = coinTitleView;
    this.currentLabel = currentLabel;
    this.detailHeaderView = detailHeaderView;
    this.emptyView = emptyView;
    this.errorView = errorView;
    this.fiatBalance = fiatBalance;
    this.fiatHistoryBalance = fiatHistoryBalance;
    this.futuresHeaderTopView = futuresHeaderTopView;
    this.futuresHeaderView = futuresHeaderView;
    this.historyCalendarContainer = historyCalendarContainer;
    this.historyChartContainer = historyChartContainer;
    this.historyDateLabel = historyDateLabel;
    this.historyTotalBalanceView = historyTotalBalanceView;
    this.holdingsSortIcon = holdingsSortIcon;
    this.holdingsTitleRD = holdingsTitleRD;
    this.holdingsTitleView = holdingsTitleView;
    this.legendBTCLabel = legendBTCLabel;
    this.legendChart = legendChart;
    this.legendFiatLabel = legendFiatLabel;
    this.loadingView = loadingView;
    this.noDetailDataView = noDetailDataView;
    this.noMinChartEntriesView = noMinChartEntriesView;
    this.priceChart = priceChart;
    this.priceSortIcon = priceSortIcon;
    this.priceTitleRD = priceTitleRD;
    this.priceTitleView = priceTitleView;
    this.selectedMonthLabel = selectedMonthLabel;
    this.selectedMonthLabelFirstLetter = selectedMonthLabelFirstLetter;
    this.selectedMonthView = selectedMonthView;
    this.titleViewRD = titleViewRD;
    this.totalBalanceView = totalBalanceView;
    this.totalHistoryBalance = totalHistoryBalance;
    this.unrealizedPNLLabel = unrealizedPNLLabel;
    this.unrealizedPNLValueLabel = unrealizedPNLValueLabel;
    this.unrealizedPNLView = unrealizedPNLView;
    this.usdtHistorySymbol = usdtHistorySymbol;
    this.usdtSymbol = usdtSymbol;
    this.walletBalanceLabel = walletBalanceLabel;
    this.walletBalanceValueLabel = walletBalanceValueLabel;
    this.walletBalanceView = walletBalanceView;
    this.walletRecyclerView = walletRecyclerView;
    this.walletValuesContainer = walletValuesContainer;
  }

  /**
   * Returns the view given to bind, which is also the object held in activityMain.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument form with a null parent and no attaching. The returned root
   * belongs to no hierarchy until the caller adds getRoot() somewhere.
   */
  @NonNull
  public static ActivityWalletHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout resource and then binds it. When attachToParent is true, parent must be
   * non-null, because the root is then added to it directly.
   */
  @NonNull
  public static ActivityWalletHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attaching, even when the caller asked to attach. Because of that,
    // LayoutInflater returns the layout root itself instead of the parent, which is what bind
    // needs. The parent, when given, still lets the inflater build layout params suited to it.
    View root = inflater.inflate(R.layout.activity_wallet_history, parent, false);
    // The attach happens here by hand after inflation, so the root joins the parent as one more
    // child with the layout params made for it above.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binds the layout root whether or not it was attached, so the result is the same in both
    // cases.
    return bind(root);
  }

  /**
   * Precondition: rootView must be a RelativeLayout, or the cast just below throws a
   * ClassCastException before any lookup runs. Each call searches afresh and returns a new
   * instance; nothing is cached between calls.
   */
  @NonNull
  public static ActivityWalletHistoryBinding bind(@NonNull View rootView) {
    // The root layout itself is the activityMain view
    RelativeLayout activityMain = (RelativeLayout) rootView;
    // Always holds the id most recently requested. After a break it therefore names exactly the
    // first view that was not found, and the code after the block uses it to build the error
    // message.
    int id;
    // A labelled block used as an early exit: any failed check breaks out past the return
    // statement at the end of the block and falls through to the throw. Control can leave the
    // block normally only by that return, so reaching the code after it always means a view was
    // missing.
    missingId: {
      id = R.id.appbar;
      // findChildViewById searches the descendants of rootView for the id. The result is typed by
      // the variable it is assigned to, so a view of the wrong class fails with a cast error here,
      // not with a null.
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      // The remaining lookups follow the same pattern in alphabetical order of id. The first miss
      // stops the search, so later ids are never looked up once one is absent.
      id = R.id.btcBalance;
      TextView btcBalance = ViewBindings.findChildViewById(rootView, id);
      if (btcBalance == null) {
        break missingId;
      }

      id = R.id.btcHistorySymbol;
      ImageView btcHistorySymbol = ViewBindings.findChildViewById(rootView, id);
      if (btcHistorySymbol == null) {
        break missingId;
      }

      id = R.id.btcHistoryView;
      RelativeLayout btcHistoryView = ViewBindings.findChildViewById(rootView, id);
      if (btcHistoryView == null) {
        break missingId;
      }

      id = R.id.btcSymbol;
      ImageView btcSymbol = ViewBindings.findChildViewById(rootView, id);
      if (btcSymbol == null) {
        break missingId;
      }

      id = R.id.btcView;
      RelativeLayout btcView = ViewBindings.findChildViewById(rootView, id);
      if (btcView == null) {
        break missingId;
      }

      id = R.id.calendarFrameLayout;
      FrameLayout calendarFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (calendarFrameLayout == null) {
        break missingId;
      }

      id = R.id.calendarLoadingImage;
      ImageView calendarLoadingImage = ViewBindings.findChildViewById(rootView, id);
      if (calendarLoadingImage == null) {
        break missingId;
      }

      id = R.id.calendarLoadingView;
      RelativeLayout calendarLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (calendarLoadingView == null) {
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

      id = R.id.currentLabel;
      TextView currentLabel = ViewBindings.findChildViewById(rootView, id);
      if (currentLabel == null) {
        break missingId;
      }

      id = R.id.detailHeaderView;
      RelativeLayout detailHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (detailHeaderView == null) {
        break missingId;
      }

      // Only the existence of the view under this id is checked here. Its own children are
      // resolved by the nested binding on the next line.
      id = R.id.emptyView;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }
      // Wraps the found view so the emptyView field exposes the sub-layout's children. This runs
      // only after the null check, so the nested bind is never given null.
      EmptyViewLayoutBinding binding_emptyView = EmptyViewLayoutBinding.bind(emptyView);

      id = R.id.errorView;
      View errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }
      // Same wrapping for the error sub-layout, again only after its null check has passed.
      ErrorViewLayoutBinding binding_errorView = ErrorViewLayoutBinding.bind(errorView);

      id = R.id.fiatBalance;
      TextView fiatBalance = ViewBindings.findChildViewById(rootView, id);
      if (fiatBalance == null) {
        break missingId;
      }

      id = R.id.fiatHistoryBalance;
      TextView fiatHistoryBalance = ViewBindings.findChildViewById(rootView, id);
      if (fiatHistoryBalance == null) {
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

      id = R.id.historyCalendarContainer;
      RelativeLayout historyCalendarContainer = ViewBindings.findChildViewById(rootView, id);
      if (historyCalendarContainer == null) {
        break missingId;
      }

      id = R.id.historyChartContainer;
      RelativeLayout historyChartContainer = ViewBindings.findChildViewById(rootView, id);
      if (historyChartContainer == null) {
        break missingId;
      }

      id = R.id.historyDateLabel;
      TextView historyDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (historyDateLabel == null) {
        break missingId;
      }

      id = R.id.historyTotalBalanceView;
      RelativeLayout historyTotalBalanceView = ViewBindings.findChildViewById(rootView, id);
      if (historyTotalBalanceView == null) {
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

      id = R.id.legendBTCLabel;
      TextView legendBTCLabel = ViewBindings.findChildViewById(rootView, id);
      if (legendBTCLabel == null) {
        break missingId;
      }

      id = R.id.legendChart;
      RelativeLayout legendChart = ViewBindings.findChildViewById(rootView, id);
      if (legendChart == null) {
        break missingId;
      }

      id = R.id.legendFiatLabel;
      TextView legendFiatLabel = ViewBindings.findChildViewById(rootView, id);
      if (legendFiatLabel == null) {
        break missingId;
      }

      // Another sub-layout root, found with the same null check before it is wrapped below.
      id = R.id.loadingView;
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      // Wraps the loading sub-layout the same way as the empty and error views.
      LoadingViewLayoutBinding binding_loadingView = LoadingViewLayoutBinding.bind(loadingView);

      id = R.id.noDetailDataView;
      RelativeLayout noDetailDataView = ViewBindings.findChildViewById(rootView, id);
      if (noDetailDataView == null) {
        break missingId;
      }

      id = R.id.noMinChartEntriesView;
      RelativeLayout noMinChartEntriesView = ViewBindings.findChildViewById(rootView, id);
      if (noMinChartEntriesView == null) {
        break missingId;
      }

      // The lookup itself does not check the view's class. If the view under this id is not a
      // LineChart, the assignment throws a ClassCastException instead of reaching the missing-view
      // path.
      id = R.id.priceChart;
      LineChart priceChart = ViewBindings.findChildViewById(rootView, id);
      if (priceChart == null) {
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

      id = R.id.selectedMonthLabel;
      TextView selectedMonthLabel = ViewBindings.findChildViewById(rootView, id);
      if (selectedMonthLabel == null) {
        break missingId;
      }

      id = R.id.selectedMonthLabelFirstLetter;
      TextView selectedMonthLabelFirstLetter = ViewBindings.findChildViewById(rootView, id);
      if (selectedMonthLabelFirstLetter == null) {
        break missingId;
      }

      id = R.id.selectedMonthView;
      RelativeLayout selectedMonthView = ViewBindings.findChildViewById(rootView, id);
      if (selectedMonthView == null) {
        break missingId;
      }

      id = R.id.titleViewRD;
      LinearLayout titleViewRD = ViewBindings.findChildViewById(rootView, id);
      if (titleViewRD == null) {
        break missingId;
      }

      id = R.id.totalBalanceView;
      RelativeLayout totalBalanceView = ViewBindings.findChildViewById(rootView, id);
      if (totalBalanceView == null) {
        break missingId;
      }

      id = R.id.totalHistoryBalance;
      TextView totalHistoryBalance = ViewBindings.findChildViewById(rootView, id);
      if (totalHistoryBalance == null) {
        break missingId;
      }

      id = R.id.unrealizedPNLLabel;
      TextView unrealizedPNLLabel = ViewBindings.findChildViewById(rootView, id);
      if (unrealizedPNLLabel == null) {
        break missingId;
      }

      // Same class rule as priceChart: the view under this id must be an AppCompatTextView.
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

      id = R.id.usdtHistorySymbol;
      TextView usdtHistorySymbol = ViewBindings.findChildViewById(rootView, id);
      if (usdtHistorySymbol == null) {
        break missingId;
      }

      id = R.id.usdtSymbol;
      TextView usdtSymbol = ViewBindings.findChildViewById(rootView, id);
      if (usdtSymbol == null) {
        break missingId;
      }

      id = R.id.walletBalanceLabel;
      TextView walletBalanceLabel = ViewBindings.findChildViewById(rootView, id);
      if (walletBalanceLabel == null) {
        break missingId;
      }

      // Same class rule again, for the second AppCompatTextView field.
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

      // Found and stored as a RecyclerView, with nothing configured on it here.
      id = R.id.walletRecyclerView;
      RecyclerView walletRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (walletRecyclerView == null) {
        break missingId;
      }

      // The last lookup. For example, if every earlier view is found but this one is not, id still
      // holds R.id.walletValuesContainer when the break runs, and the exception names that entry.
      id = R.id.walletValuesContainer;
      RelativeLayout walletValuesContainer = ViewBindings.findChildViewById(rootView, id);
      if (walletValuesContainer == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded. The root is cast again for the private rootView
      // slot, so the first two arguments are the same object. The three sub-layouts are passed as
      // their binding objects rather than as raw views.
      return new ActivityWalletHistoryBinding((RelativeLayout) rootView, activityMain, appbar,
          btcBalance, btcHistorySymbol, btcHistoryView, btcSymbol, btcView, calendarFrameLayout,
          calendarLoadingImage, calendarLoadingView, coinSortIcon, coinTitleRD, coinTitleView,
          currentLabel, detailHeaderView, binding_emptyView, binding_errorView, fiatBalance,
          fiatHistoryBalance, futuresHeaderTopView, futuresHeaderView, historyCalendarContainer,
          historyChartContainer, historyDateLabel, historyTotalBalanceView, holdingsSortIcon,
          holdingsTitleRD, holdingsTitleView, legendBTCLabel, legendChart, legendFiatLabel,
          binding_loadingView, noDetailDataView, noMinChartEntriesView, priceChart, priceSortIcon,
          priceTitleRD, priceTitleView, selectedMonthLabel, selectedMonthLabelFirstLetter,
          selectedMonthView, titleViewRD, totalBalanceView, totalHistoryBalance, unrealizedPNLLabel,
          unrealizedPNLValueLabel, unrealizedPNLView, usdtHistorySymbol, usdtSymbol,
          walletBalanceLabel, walletBalanceValueLabel, walletBalanceView, walletRecyclerView,
          walletValuesContainer);
    }
    // Runs only after a break. getResourceName turns the numeric id into a name of the form
    // package:type/entry; for a missing appbar the entry part is id/appbar.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here, instead of returning null or a partial binding, means a caller either gets an
    // instance whose fields all refer to found views or gets this exception naming the first
    // missing id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
