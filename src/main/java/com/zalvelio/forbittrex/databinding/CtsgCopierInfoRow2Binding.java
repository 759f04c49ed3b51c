/*
 * Holds typed references to the views of the ctsg_copier_info_row2 layout, whose root is a
 * RelativeLayout, so callers reach each child through a final field instead of searching the tree
 * by ID each time. Both inflate overloads end in bind, which is the only path to an instance: it
 * looks up every child by its R.id in a fixed order and stops at the first that is absent,
 * throwing a NullPointerException that names that ID. When all are found, it hands them to the
 * private constructor, which stores them once. Each instance wraps exactly one view hierarchy, and
 * getRoot returns the same RelativeLayout that bind received.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;
import com.zalvelio.forbittrex.R;

/**
 * Instances exist only through bind, because the constructor is private. All fields are final, so
 * a binding keeps pointing at the same views for its whole life; rebinding a different hierarchy
 * means calling bind again and using the new object.
 */
public final class CtsgCopierInfoRow2Binding implements ViewBinding {
  /**
   * The top view of the layout, returned by getRoot. It is the very object stored in
   * containerView, because bind takes both from the same root cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Like every public field below, this is never null once a binding exists, since bind throws
   * rather than construct with a missing view. The field name matches the R.id name that bind
   * searches for.
   */
  @NonNull
  public final TextView amountPerSignalValue;

  @NonNull
  public final TextView apiKeyShortValue;

  @NonNull
  public final ImageView apiKeyStatusImage;

  @NonNull
  public final TextView apiKeyTitle;

  @NonNull
  public final LinearLayout bottomRightView;

  @NonNull
  public final LinearLayout budgetContainer;

  @NonNull
  public final TextView budgetCurrency;

  @NonNull
  public final TextView budgetValue;

  /**
   * Typed as the androidx CardView, so the view carrying this ID in the layout must be a CardView
   * or a subclass, or the lookup in bind fails with a cast error.
   */
  @NonNull
  public final CardView cardContainer;

  @NonNull
  public final ImageView channelIcon;

  @NonNull
  public final ImageView channelIconVIP;

  @NonNull
  public final RelativeLayout channelIconView;

  @NonNull
  public final TextView channelShortDescription;

  @NonNull
  public final TextView channelTitle;

  @NonNull
  public final RelativeLayout chartContainer;

  @NonNull
  public final RelativeLayout chartEmptyView;

  @NonNull
  public final TextView chartLoadingText;

  @NonNull
  public final LinearLayout closedPnlContainer;

  @NonNull
  public final TextView closedProfitFiatValue;

  @NonNull
  public final TextView closedProfitFiatValueCurrency;

  @NonNull
  public final LinearLayout closedSignalsContainer;

  @NonNull
  public final TextView configButton;

  /**
   * Declared as a plain View, so bind accepts a view of any type under this ID; callers get only
   * the View methods without casting.
   */
  @NonNull
  public final View configHeaderSeparator;

  @NonNull
  public final RelativeLayout configValueContainer;

  @NonNull
  public final ImageView configureUserButton;

  /**
   * Not found by an ID lookup like its neighbours. bind fills it with the root view itself, so
   * containerView == getRoot() holds for every instance.
   */
  @NonNull
  public final RelativeLayout containerView;

  @NonNull
  public final RelativeLayout copierConfigHeaderView;

  @NonNull
  public final LinearLayout copierConfigView;

  @NonNull
  public final LinearLayout dateView;

  @NonNull
  public final RelativeLayout enabledContainerView;

  @NonNull
  public final TextView errorMessage;

  @NonNull
  public final RelativeLayout errorRow;

  @NonNull
  public final ImageView errorWarningImage;

  @NonNull
  public final LinearLayout fiatProfitContainer;

  @NonNull
  public final LinearLayout middleContainer;

  @NonNull
  public final RelativeLayout noUserConfigContainer;

  @NonNull
  public final TextView noUserConfigEmptyText;

  @NonNull
  public final TextView numClosedLoses;

  @NonNull
  public final TextView numClosedSignals;

  @NonNull
  public final TextView numClosedWins;

  @NonNull
  public final TextView numOpenLoses;

  @NonNull
  public final TextView numOpenSignals;

  @NonNull
  public final TextView numOpenWins;

  @NonNull
  public final LinearLayout openPnlContainer;

  @NonNull
  public final TextView openProfitFiatValue;

  @NonNull
  public final TextView openProfitFiatValueCurrency;

  @NonNull
  public final LinearLayout openSignalsContainer;

  @NonNull
  public final TextView pausedLabel;

  /**
   * A LineChart from the MPAndroidChart library. The binding only holds the reference; chart data
   * and styling are up to the caller.
   */
  @NonNull
  public final LineChart performanceChart;

  @NonNull
  public final LinearLayout performanceContainer;

  @NonNull
  public final TextView performanceTimeLabel;

  @NonNull
  public final TextView performanceTimeValue;

  @NonNull
  public final LinearLayout performanceValueContainer;

  @NonNull
  public final LinearLayout pnlContainer;

  @NonNull
  public final TextView pnlLabel;

  @NonNull
  public final TextView profitFiatRate;

  @NonNull
  public final TextView profitFiatRateCurrency;

  @NonNull
  public final TextView profitValue;

  @NonNull
  public final TextView runningLabel;

  @NonNull
  public final TextView showClosedSignals;

  @NonNull
  public final TextView showOpenSignals;

  @NonNull
  public final TextView startDateLabel;

  @NonNull
  public final TextView startLabel;

  @NonNull
  public final LinearLayout tagsView;

  @NonNull
  public final TextView tradingModeFuturesLabel;

  @NonNull
  public final TextView tradingModeSpotLabel;

  @NonNull
  public final LinearLayout tradingModesView;

  @NonNull
  public final LinearLayout userApiHeader;

  @NonNull
  public final LinearLayout userConfigValueContainerView;

  @NonNull
  public final TextView virtualLabel;

  /**
   * The parameters follow the same order as the fields, and many neighbouring parameters share a
   * type, mostly TextView. Swapping two of them in the call from bind would still compile but
   * would wire each field to the other view, so the order in bind's final call must match this
   * list exactly.
   */
  private CtsgCopierInfoRow2Binding(@NonNull RelativeLayout rootView,
      @NonNull TextView amountPerSignalValue, @NonNull TextView apiKeyShortValue,
      @NonNull ImageView apiKeyStatusImage, @NonNull TextView apiKeyTitle,
      @NonNull LinearLayout bottomRightView, @NonNull LinearLayout budgetContainer,
      @NonNull TextView budgetCurrency, @NonNull TextView budgetValue, @NonNull CardView cardContainer,
      @NonNull ImageView channelIcon, @NonNull ImageView channelIconVIP,
      @NonNull RelativeLayout channelIconView, @NonNull TextView channelShortDescription,
      @NonNull TextView channelTitle, @NonNull RelativeLayout chartContainer,
      @NonNull RelativeLayout chartEmptyView, @NonNull TextView chartLoadingText,
      @NonNull LinearLayout closedPnlContainer, @NonNull TextView closedProfitFiatValue,
      @NonNull TextView closedProfitFiatValueCurrency,
      @NonNull LinearLayout closedSignalsContainer, @NonNull TextView configButton,
      @NonNull View configHeaderSeparator, @NonNull RelativeLayout configValueContainer,
      @NonNull ImageView configureUserButton, @NonNull RelativeLayout containerView,
      @NonNull RelativeLayout copierConfigHeaderView, @NonNull LinearLayout copierConfigView,
      @NonNull LinearLayout dateView, @NonNull RelativeLayout enabledContainerView,
      @NonNull TextView errorMessage, @NonNull RelativeLayout errorRow,
      @NonNull ImageView errorWarningImage, @NonNull LinearLayout fiatProfitContainer,
      @NonNull LinearLayout middleContainer, @NonNull RelativeLayout noUserConfigContainer,
      @NonNull TextView noUserConfigEmptyText, @NonNull TextView numClosedLoses,
      @NonNull TextView numClosedSignals, @NonNull TextView numClosedWins,
      @NonNull TextView numOpenLoses, @NonNull TextView numOpenSignals,
      @NonNull TextView numOpenWins, @NonNull LinearLayout openPnlContainer,
      @NonNull TextView openProfitFiatValue, @NonNull TextView openProfitFiatValueCurrency,
      @NonNull LinearLayout openSignalsContainer, @NonNull TextView pausedLabel,
      @NonNull LineChart performanceChart, @NonNull LinearLayout performanceContainer,
      @NonNull TextView performanceTimeLabel, @NonNull TextView performanceTimeValue,
      @NonNull LinearLayout performanceValueContainer, @NonNull LinearLayout pnlContainer,
      @NonNull TextView pnlLabel, @NonNull TextView profitFiatRate,
      @NonNull TextView profitFiatRateCurrency, @NonNull TextView profitValue,
      @NonNull TextView runningLabel, @NonNull TextView showClosedSignals,
      @NonNull TextView showOpenSignals, @NonNull TextView startDateLabel,
      @NonNull TextView startLabel, @NonNull LinearLayout tagsView,
      @NonNull TextView tradingModeFuturesLabel, @NonNull TextView tradingModeSpotLabel,
      @NonNull LinearLayout tradingModesView, @NonNull LinearLayout userApiHeader,
      @NonNull LinearLayout userConfigValueContainerView, @NonNull TextView virtualLabel) {
    // Each assignment stores the reference passed in. The fields therefore point at the live views
    // in the hierarchy, and a change made through a field, such as new text, appears on screen
    // directly.
    this.rootView = rootView;
    this.amountPerSignalValue = amountPerSignalValue;
    this.apiKeyShortValue = apiKeyShortValue;
    this.apiKeyStatusImage = apiKeyStatusImage;
    this.apiKeyTitle = apiKeyTitle;
    this.bottomRightView = bottomRightView;
    this.budgetContainer = budgetContainer;
    this.budgetCurrency = budgetCurrency;
    this.budgetValue = budgetValue;
    this.cardContainer = cardContainer;
    this.channelIcon = channelIcon;
    this.channelIconVIP = channelIconVIP;
    this.channelIconView = channelIconView;
    this.channelShortDescription = channelShortDescription;
    this.channelTitle = channelTitle;
    this.chartContainer = chartContainer;
    this.chartEmptyView = chartEmptyView;
    this.chartLoadingText = chartLoadingText;
    this.closedPnlContainer = closedPnlContainer;
    this.closedProfitFiatValue = closedProfitFiatValue;
    this.closedProfitFiatValueCurrency = closedProfitFiatValueCurrency;
    this.closedSignalsContainer = closedSignalsContainer;
    this.configButton = configButton;
    this.configHeaderSeparator = configHeaderSeparator;
    this.configValueContainer = configValueContainer;
    this.configureUserButton = configureUserButton;
    this.containerView = containerView;
    this.copierConfigHeaderView = copierConfigHeaderView;
    this.copierConfigView = copierConfigView;
    this.dateView = dateView;
    this.enabledContainerView = enabledContainerView;
    this.errorMessage = errorMessage;
    this.errorRow = errorRow;
    this.errorWarningImage = errorWarningImage;
    this.fiatProfitContainer = fiatProfitContainer;
    this.middleContainer = middleContainer;
    this.noUserConfigContainer = noUserConfigContainer;
    this.noUserConfigEmptyText = noUserConfigEmptyText;
    this.numClosedLoses = numClosedLoses;
    this.numClosedSignals = numClosedSignals;
    this.numClosedWins = numClosedWins;
    this.numOpenLoses = numOpenLoses;
    this.numOpenSignals = numOpenSignals;
    this.numOpenWins = numOpenWins;
    this.openPnlContainer = openPnlContainer;
    this.openProfitFiatValue = openProfitFiatValue;
    this.openProfitFiatValueCurrency = openProfitFiatValueCurrency;
    this.openSignalsContainer = openSignalsContainer;
    this.pausedLabel = pausedLabel;
    this.performanceChart = performanceChart;
    this.performanceContainer = performanceContainer;
    this.performanceTimeLabel = performanceTimeLabel;
    this.performanceTimeValue = performanceTimeValue;
    this.performanceValueContainer = performanceValueContainer;
    this.pnlContainer = pnlContainer;
    this.pnlLabel = pnlLabel;
    this.profitFiatRate = profitFiatRate;
    this.profitFiatRateCurrency = profitFiatRateCurrency;
    this.profitValue = profitValue;
    this.runningLabel = runningLabel;
    this.showClosedSignals = showClosedSignals;
    this.showOpenSignals = showOpenSignals;
    this.startDateLabel = startDateLabel;
    this.startLabel = startLabel;
    this.tagsView = tagsView;
    this.tradingModeFuturesLabel = tradingModeFuturesLabel;
    this.tradingModeSpotLabel = tradingModeSpotLabel;
    this.tradingModesView = tradingModesView;
    this.userApiHeader = userApiHeader;
    this.userConfigValueContainerView = userConfigValueContainerView;
    this.virtualLabel = virtualLabel;
  }

  /**
   * Narrows the View return type of the ViewBinding interface to RelativeLayout, so callers can
   * use RelativeLayout methods on the root without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. With a null parent, LayoutInflater has no
   * container to build layout params from, so the root's layout_ attributes take effect only once
   * some parent adds the view with its own params.
   */
  @NonNull
  public static CtsgCopierInfoRow2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the code calls addView on it
   * directly. When it is false, parent may be null and is used only to build layout params for the
   * root.
   */
  @NonNull
  public static CtsgCopierInfoRow2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed here on purpose, whatever the caller asked for. With true, LayoutInflater
    // returns the parent rather than the inflated root, and bind would then search and cast the
    // wrong view. Passing parent still lets the root receive layout params that match that
    // parent's type.
    View root = inflater.inflate(R.layout.ctsg_copier_info_row2, parent, false);
    // Attaching is done by hand after inflation, so the returned root is always the layout's own
    // RelativeLayout. A caller asking for attachment still gets a binding whose getRoot is the
    // child, not the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any failure in bind, a missing ID or a root that is not a RelativeLayout, surfaces from
    // inflate as well, after the view may already have been added to parent.
    return bind(root);
  }

  /**
   * rootView must be the root of this layout, a RelativeLayout containing every ID looked up
   * below. On success it returns a fully wired binding. If an ID is absent, it throws a
   * NullPointerException naming the first absent ID in lookup order. For example, if both
   * chartEmptyView and virtualLabel were missing, only chartEmptyView would be reported, because
   * it is checked first.
   */
  @NonNull
  public static CtsgCopierInfoRow2Binding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that the ID of the lookup that failed is still held
    // here after the break, for use in the error message.
    int id;
    // The labeled block gives a single exit for every failed lookup: each break jumps past the
    // return to the error code after the block. Because a successful run returns from inside the
    // block, the code after it runs only when some view is missing.
    missingId: {
      // id is set before each lookup, not after. That way, at any break, it holds exactly the ID
      // whose lookup returned null.
      id = R.id.amountPerSignalValue;
      // ViewBindings.findChildViewById searches the descendants of rootView and returns a generic
      // type. The assignment to TextView adds a checked cast, so a view of another type under this
      // ID throws ClassCastException here instead of returning null.
      TextView amountPerSignalValue = ViewBindings.findChildViewById(rootView, id);
      // A null result means no descendant carries this ID. The break skips every later lookup, so
      // no more views are searched once one is missing.
      if (amountPerSignalValue == null) {
        break missingId;
      }

      id = R.id.apiKeyShortValue;
      TextView apiKeyShortValue = ViewBindings.findChildViewById(rootView, id);
      if (apiKeyShortValue == null) {
        break missingId;
      }

      id = R.id.apiKeyStatusImage;
      ImageView apiKeyStatusImage = ViewBindings.findChildViewById(rootView, id);
      if (apiKeyStatusImage == null) {
        break missingId;
      }

      id = R.id.apiKeyTitle;
      TextView apiKeyTitle = ViewBindings.findChildViewById(rootView, id);
      if (apiKeyTitle == null) {
        break missingId;
      }

      id = R.id.bottomRightView;
      LinearLayout bottomRightView = ViewBindings.findChildViewById(rootView, id);
      if (bottomRightView == null) {
        break missingId;
      }

      id = R.id.budgetContainer;
      LinearLayout budgetContainer = ViewBindings.findChildViewById(rootView, id);
      if (budgetContainer == null) {
        break missingId;
      }

      id = R.id.budgetCurrency;
      TextView budgetCurrency = ViewBindings.findChildViewById(rootView, id);
      if (budgetCurrency == null) {
        break missingId;
      }

      id = R.id.budgetValue;
      TextView budgetValue = ViewBindings.findChildViewById(rootView, id);
      if (budgetValue == null) {
        break missingId;
      }

      // The declared type here must agree with the field's CardView type. A plain FrameLayout with
      // this ID would pass the null check only to fail the cast the assignment implies.
      id = R.id.cardContainer;
      CardView cardContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardContainer == null) {
        break missingId;
      }

      id = R.id.channelIcon;
      ImageView channelIcon = ViewBindings.findChildViewById(rootView, id);
      if (channelIcon == null) {
        break missingId;
      }

      id = R.id.channelIconVIP;
      ImageView channelIconVIP = ViewBindings.findChildViewById(rootView, id);
      if (channelIconVIP == null) {
        break missingId;
      }

      id = R.id.channelIconView;
      RelativeLayout channelIconView = ViewBindings.findChildViewById(rootView, id);
      if (channelIconView == null) {
        break missingId;
      }

      id = R.id.channelShortDescription;
      TextView channelShortDescription = ViewBindings.findChildViewById(rootView, id);
      if (channelShortDescription == null) {
        break missingId;
      }

      id = R.id.channelTitle;
      TextView channelTitle = ViewBindings.findChildViewById(rootView, id);
      if (channelTitle == null) {
        break missingId;
      }

      id = R.id.chartContainer;
      RelativeLayout chartContainer = ViewBindings.findChildViewById(rootView, id);
      if (chartContainer == null) {
        break missingId;
      }

      id = R.id.chartEmptyView;
      RelativeLayout chartEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (chartEmptyView == null) {
        break missingId;
      }

      id = R.id.chartLoadingText;
      TextView chartLoadingText = ViewBindings.findChildViewById(rootView, id);
      if (chartLoadingText == null) {
        break missingId;
      }

      id = R.id.closedPnlContainer;
      LinearLayout closedPnlContainer = ViewBindings.findChildViewById(rootView, id);
      if (closedPnlContainer == null) {
        break missingId;
      }

      id = R.id.closedProfitFiatValue;
      TextView closedProfitFiatValue = ViewBindings.findChildViewById(rootView, id);
      if (closedProfitFiatValue == null) {
        break missingId;
      }

      id = R.id.closedProfitFiatValueCurrency;
      TextView closedProfitFiatValueCurrency = ViewBindings.findChildViewById(rootView, id);
      if (closedProfitFiatValueCurrency == null) {
        break missingId;
      }

      id = R.id.closedSignalsContainer;
      LinearLayout closedSignalsContainer = ViewBindings.findChildViewById(rootView, id);
      if (closedSignalsContainer == null) {
        break missingId;
      }

      id = R.id.configButton;
      TextView configButton = ViewBindings.findChildViewById(rootView, id);
      if (configButton == null) {
        break missingId;
      }

      // Because the target type is View, any view with this ID passes; only its absence can stop
      // the binding here.
      id = R.id.configHeaderSeparator;
      View configHeaderSeparator = ViewBindings.findChildViewById(rootView, id);
      if (configHeaderSeparator == null) {
        break missingId;
      }

      id = R.id.configValueContainer;
      RelativeLayout configValueContainer = ViewBindings.findChildViewById(rootView, id);
      if (configValueContainer == null) {
        break missingId;
      }

      // The last lookup before the root cast. The checks run strictly in the order written, so
      // reordering these steps changes which ID a failure reports.
      id = R.id.configureUserButton;
      ImageView configureUserButton = ViewBindings.findChildViewById(rootView, id);
      if (configureUserButton == null) {
        break missingId;
      }

      // The root is taken directly instead of looked up, because findChildViewById only searches
      // among descendants and so would not return rootView itself. This cast throws
      // ClassCastException if the root is not a RelativeLayout. It runs only after every earlier
      // lookup has succeeded, so a layout missing one of those IDs reports the missing ID first.
      RelativeLayout containerView = (RelativeLayout) rootView;

      // Lookups resume in the same pattern: set id, search, and break on null.
      id = R.id.copierConfigHeaderView;
      RelativeLayout copierConfigHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (copierConfigHeaderView == null) {
        break missingId;
      }

      id = R.id.copierConfigView;
      LinearLayout copierConfigView = ViewBindings.findChildViewById(rootView, id);
      if (copierConfigView == null) {
        break missingId;
      }

      id = R.id.dateView;
      LinearLayout dateView = ViewBindings.findChildViewById(rootView, id);
      if (dateView == null) {
        break missingId;
      }

      id = R.id.enabledContainerView;
      RelativeLayout enabledContainerView = ViewBindings.findChildViewById(rootView, id);
      if (enabledContainerView == null) {
        break missingId;
      }

      id = R.id.errorMessage;
      TextView errorMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorMessage == null) {
        break missingId;
      }

      id = R.id.errorRow;
      RelativeLayout errorRow = ViewBindings.findChildViewById(rootView, id);
      if (errorRow == null) {
        break missingId;
      }

      id = R.id.errorWarningImage;
      ImageView errorWarningImage = ViewBindings.findChildViewById(rootView, id);
      if (errorWarningImage == null) {
        break missingId;
      }

      id = R.id.fiatProfitContainer;
      LinearLayout fiatProfitContainer = ViewBindings.findChildViewById(rootView, id);
      if (fiatProfitContainer == null) {
        break missingId;
      }

      id = R.id.middleContainer;
      LinearLayout middleContainer = ViewBindings.findChildViewById(rootView, id);
      if (middleContainer == null) {
        break missingId;
      }

      id = R.id.noUserConfigContainer;
      RelativeLayout noUserConfigContainer = ViewBindings.findChildViewById(rootView, id);
      if (noUserConfigContainer == null) {
        break missingId;
      }

      id = R.id.noUserConfigEmptyText;
      TextView noUserConfigEmptyText = ViewBindings.findChildViewById(rootView, id);
      if (noUserConfigEmptyText == null) {
        break missingId;
      }

      id = R.id.numClosedLoses;
      TextView numClosedLoses = ViewBindings.findChildViewById(rootView, id);
      if (numClosedLoses == null) {
        break missingId;
      }

      id = R.id.numClosedSignals;
      TextView numClosedSignals = ViewBindings.findChildViewById(rootView, id);
      if (numClosedSignals == null) {
        break missingId;
      }

      id = R.id.numClosedWins;
      TextView numClosedWins = ViewBindings.findChildViewById(rootView, id);
      if (numClosedWins == null) {
        break missingId;
      }

      id = R.id.numOpenLoses;
      TextView numOpenLoses = ViewBindings.findChildViewById(rootView, id);
      if (numOpenLoses == null) {
        break missingId;
      }

      id = R.id.numOpenSignals;
      TextView numOpenSignals = ViewBindings.findChildViewById(rootView, id);
      if (numOpenSignals == null) {
        break missingId;
      }

      id = R.id.numOpenWins;
      TextView numOpenWins = ViewBindings.findChildViewById(rootView, id);
      if (numOpenWins == null) {
        break missingId;
      }

      id = R.id.openPnlContainer;
      LinearLayout openPnlContainer = ViewBindings.findChildViewById(rootView, id);
      if (openPnlContainer == null) {
        break missingId;
      }

      id = R.id.openProfitFiatValue;
      TextView openProfitFiatValue = ViewBindings.findChildViewById(rootView, id);
      if (openProfitFiatValue == null) {
        break missingId;
      }

      id = R.id.openProfitFiatValueCurrency;
      TextView openProfitFiatValueCurrency = ViewBindings.findChildViewById(rootView, id);
      if (openProfitFiatValueCurrency == null) {
        break missingId;
      }

      id = R.id.openSignalsContainer;
      LinearLayout openSignalsContainer = ViewBindings.findChildViewById(rootView, id);
      if (openSignalsContainer == null) {
        break missingId;
      }

      id = R.id.pausedLabel;
      TextView pausedLabel = ViewBindings.findChildViewById(rootView, id);
      if (pausedLabel == null) {
        break missingId;
      }

      // The view under this ID must be a LineChart or a subclass. Any other View type fails the
      // implied cast with ClassCastException, not with the missing-ID message.
      id = R.id.performanceChart;
      LineChart performanceChart = ViewBindings.findChildViewById(rootView, id);
      if (performanceChart == null) {
        break missingId;
      }

      id = R.id.performanceContainer;
      LinearLayout performanceContainer = ViewBindings.findChildViewById(rootView, id);
      if (performanceContainer == null) {
        break missingId;
      }

      id = R.id.performanceTimeLabel;
      TextView performanceTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (performanceTimeLabel == null) {
        break missingId;
      }

      id = R.id.performanceTimeValue;
      TextView performanceTimeValue = ViewBindings.findChildViewById(rootView, id);
      if (performanceTimeValue == null) {
        break missingId;
      }

      id = R.id.performanceValueContainer;
      LinearLayout performanceValueContainer = ViewBindings.findChildViewById(rootView, id);
      if (performanceValueContainer == null) {
        break missingId;
      }

      id = R.id.pnlContainer;
      LinearLayout pnlContainer = ViewBindings.findChildViewById(rootView, id);
      if (pnlContainer == null) {
        break missingId;
      }

      id = R.id.pnlLabel;
      TextView pnlLabel = ViewBindings.findChildViewById(rootView, id);
      if (pnlLabel == null) {
        break missingId;
      }

      id = R.id.profitFiatRate;
      TextView profitFiatRate = ViewBindings.findChildViewById(rootView, id);
      if (profitFiatRate == null) {
        break missingId;
      }

      id = R.id.profitFiatRateCurrency;
      TextView profitFiatRateCurrency = ViewBindings.findChildViewById(rootView, id);
      if (profitFiatRateCurrency == null) {
        break missingId;
      }

      id = R.id.profitValue;
      TextView profitValue = ViewBindings.findChildViewById(rootView, id);
      if (profitValue == null) {
        break missingId;
      }

      id = R.id.runningLabel;
      TextView runningLabel = ViewBindings.findChildViewById(rootView, id);
      if (runningLabel == null) {
        break missingId;
      }

      id = R.id.showClosedSignals;
      TextView showClosedSignals = ViewBindings.findChildViewById(rootView, id);
      if (showClosedSignals == null) {
        break missingId;
      }

      id = R.id.showOpenSignals;
      TextView showOpenSignals = ViewBindings.findChildViewById(rootView, id);
      if (showOpenSignals == null) {
        break missingId;
      }

      id = R.id.startDateLabel;
      TextView startDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (startDateLabel == null) {
        break missingId;
      }

      id = R.id.startLabel;
      TextView startLabel = ViewBindings.findChildViewById(rootView, id);
      if (startLabel == null) {
        break missingId;
      }

      // Typed LinearLayout, so the view under this ID must be a LinearLayout or a subclass for the
      // implied cast to succeed.
      id = R.id.tagsView;
      LinearLayout tagsView = ViewBindings.findChildViewById(rootView, id);
      if (tagsView == null) {
        break missingId;
      }

      id = R.id.tradingModeFuturesLabel;
      TextView tradingModeFuturesLabel = ViewBindings.findChildViewById(rootView, id);
      if (tradingModeFuturesLabel == null) {
        break missingId;
      }

      id = R.id.tradingModeSpotLabel;
      TextView tradingModeSpotLabel = ViewBindings.findChildViewById(rootView, id);
      if (tradingModeSpotLabel == null) {
        break missingId;
      }

      id = R.id.tradingModesView;
      LinearLayout tradingModesView = ViewBindings.findChildViewById(rootView, id);
      if (tradingModesView == null) {
        break missingId;
      }

      id = R.id.userApiHeader;
      LinearLayout userApiHeader = ViewBindings.findChildViewById(rootView, id);
      if (userApiHeader == null) {
        break missingId;
      }

      id = R.id.userConfigValueContainerView;
      LinearLayout userConfigValueContainerView = ViewBindings.findChildViewById(rootView, id);
      if (userConfigValueContainerView == null) {
        break missingId;
      }

      // The final required lookup. Getting past its null check means every ID in the list was
      // found, so the constructor below receives no nulls.
      id = R.id.virtualLabel;
      TextView virtualLabel = ViewBindings.findChildViewById(rootView, id);
      if (virtualLabel == null) {
        break missingId;
      }

      // Repeats the RelativeLayout cast already made at the containerView step. That cast has
      // succeeded by this point, so this one cannot fail. The argument list must keep the
      // constructor's parameter order, because many neighbouring arguments share a type.
      return new CtsgCopierInfoRow2Binding((RelativeLayout) rootView, amountPerSignalValue,
          apiKeyShortValue, apiKeyStatusImage, apiKeyTitle, bottomRightView, budgetContainer,
          budgetCurrency, budgetValue, cardContainer, channelIcon, channelIconVIP, channelIconView,
          channelShortDescription, channelTitle, chartContainer, chartEmptyView, chartLoadingText,
          closedPnlContainer, closedProfitFiatValue, closedProfitFiatValueCurrency,
          closedSignalsContainer, configButton, configHeaderSeparator, configValueContainer,
          configureUserButton, containerView, copierConfigHeaderView, copierConfigView, dateView,
          enabledContainerView, errorMessage, errorRow, errorWarningImage, fiatProfitContainer,
          middleContainer, noUserConfigContainer, noUserConfigEmptyText, numClosedLoses,
          numClosedSignals, numClosedWins, numOpenLoses, numOpenSignals, numOpenWins,
          openPnlContainer, openProfitFiatValue, openProfitFiatValueCurrency, openSignalsContainer,
          pausedLabel, performanceChart, performanceContainer, performanceTimeLabel,
          performanceTimeValue, performanceValueContainer, pnlContainer, pnlLabel, profitFiatRate,
          profitFiatRateCurrency, profitValue, runningLabel, showClosedSignals, showOpenSignals,
          startDateLabel, startLabel, tagsView, tradingModeFuturesLabel, tradingModeSpotLabel,
          tradingModesView, userApiHeader, userConfigValueContainerView, virtualLabel);
    }
    // Runs only after a break. getResourceName turns the numeric id into its full resource name,
    // in the form package:id/entryName, so the message names the view instead of an opaque
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException, not a checked exception, so callers of bind and inflate are not made
    // to catch it. The message is the fixed prefix followed by the resource name, for example
    // "Missing required view with ID: " plus the name of the first ID not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
