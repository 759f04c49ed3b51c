/*
 * Holds typed references to the views of the ctsg_copier_info_row layout, so callers can reach
 * each child without their own findViewById calls and casts. The inflate methods build the layout
 * from R.layout.ctsg_copier_info_row and hand the resulting root to bind. bind looks up every
 * required child by id in a fixed order. It builds an instance only when all of them are found;
 * otherwise it throws a NullPointerException that names the first id it could not find. After
 * construction every field is final and non-null, and getRoot returns the RelativeLayout at the
 * top of the row.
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
 * Instances can only be made through bind, because the constructor is private, so every binding a
 * caller holds has passed all the lookups in bind. The class keeps no state beyond the view
 * references it stores.
 */
public final class CtsgCopierInfoRowBinding implements ViewBinding {
  /**
   * The same object that bind receives, cast to RelativeLayout, so the layout's top element must
   * be a RelativeLayout. getRoot returns it.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found by the first lookup in bind, so a layout without this id makes the exception name
   * R.id.cardContainer, even if later ids are also absent.
   */
  @NonNull
  public final CardView cardContainer;

  @NonNull
  public final ImageView channelIcon;

  @NonNull
  public final RelativeLayout channelIconView;

  @NonNull
  public final TextView channelShortDescription;

  @NonNull
  public final TextView channelTitle;

  @NonNull
  public final RelativeLayout chartContainer;

  @NonNull
  public final TextView chartLoadingText;

  @NonNull
  public final LinearLayout closedSignalsContainer;

  @NonNull
  public final TextView configButton;

  /**
   * Declared as a plain View rather than a subclass, so bind checks only that some view carries
   * this id, whatever its concrete class. Callers get only View methods unless they cast.
   */
  @NonNull
  public final View configHeaderSeparator;

  @NonNull
  public final RelativeLayout configValueContainer;

  /**
   * Not looked up by id: bind assigns the root view itself here, so this field and the value
   * returned by getRoot are the same object.
   */
  @NonNull
  public final RelativeLayout containerView;

  @NonNull
  public final RelativeLayout copierConfigHeaderView;

  @NonNull
  public final LinearLayout copierConfigView;

  @NonNull
  public final LinearLayout copySettingsContainer;

  @NonNull
  public final TextView copySettingsTitle;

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
  public final TextView lossShortLabel;

  @NonNull
  public final LinearLayout middleContainer;

  @NonNull
  public final RelativeLayout noUserConfigContainer;

  @NonNull
  public final TextView noUserConfigEmptyText;

  @NonNull
  public final TextView numClosedSignals;

  @NonNull
  public final TextView numLossSignals;

  @NonNull
  public final TextView numOpenSignals;

  @NonNull
  public final TextView numProfitSignals;

  @NonNull
  public final LinearLayout openSignalsContainer;

  @NonNull
  public final TextView pausedLabel;

  /**
   * A LineChart from the MPAndroidChart library (com.github.mikephil.charting). The layout must
   * declare that chart class under this id, or the typed assignment in bind fails.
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
  public final TextView profitShortLabel;

  @NonNull
  public final TextView profitValue;

  @NonNull
  public final TextView quoteProfitValue;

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
  public final LinearLayout userConfigValueContainerView;

  /**
   * Found by the last lookup in bind. It is only checked once every earlier id has been found.
   */
  @NonNull
  public final TextView virtualLabel;

  /**
   * Stores the references it is given and does nothing else. Its parameters must be passed in
   * exactly the order of the call at the end of bind. Many neighbouring parameters share the type
   * TextView or LinearLayout, so a swapped pair would still compile but would wire fields to the
   * wrong views.
   */
  private CtsgCopierInfoRowBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cardContainer, @NonNull ImageView channelIcon,
      @NonNull RelativeLayout channelIconView, @NonNull TextView channelShortDescription,
      @NonNull TextView channelTitle, @NonNull RelativeLayout chartContainer,
      @NonNull TextView chartLoadingText, @NonNull LinearLayout closedSignalsContainer,
      @NonNull TextView configButton, @NonNull View configHeaderSeparator,
      @NonNull RelativeLayout configValueContainer, @NonNull RelativeLayout containerView,
      @NonNull RelativeLayout copierConfigHeaderView, @NonNull LinearLayout copierConfigView,
      @NonNull LinearLayout copySettingsContainer, @NonNull TextView copySettingsTitle,
      @NonNull LinearLayout dateView, @NonNull RelativeLayout enabledContainerView,
      @NonNull TextView errorMessage, @NonNull RelativeLayout errorRow,
      @NonNull ImageView errorWarningImage, @NonNull LinearLayout fiatProfitContainer,
      @NonNull TextView lossShortLabel, @NonNull LinearLayout middleContainer,
      @NonNull RelativeLayout noUserConfigContainer, @NonNull TextView noUserConfigEmptyText,
      @NonNull TextView numClosedSignals, @NonNull TextView numLossSignals,
      @NonNull TextView numOpenSignals, @NonNull TextView numProfitSignals,
      @NonNull LinearLayout openSignalsContainer, @NonNull TextView pausedLabel,
      @NonNull LineChart performanceChart, @NonNull LinearLayout performanceContainer,
      @NonNull TextView performanceTimeLabel, @NonNull TextView performanceTimeValue,
      @NonNull LinearLayout performanceValueContainer, @NonNull LinearLayout pnlContainer,
      @NonNull TextView pnlLabel, @NonNull TextView profitFiatRate,
      @NonNull TextView profitFiatRateCurrency, @NonNull TextView profitShortLabel,
      @NonNull TextView profitValue, @NonNull TextView quoteProfitValue,
      @NonNull TextView runningLabel, @NonNull TextView showClosedSignals,
      @NonNull TextView showOpenSignals, @NonNull TextView startDateLabel,
      @NonNull TextView startLabel, @NonNull LinearLayout tagsView,
      @NonNull TextView tradingModeFuturesLabel, @NonNull TextView tradingModeSpotLabel,
      @NonNull LinearLayout tradingModesView, @NonNull LinearLayout userConfigValueContainerView,
      @NonNull TextView virtualLabel) {
    // Each assignment copies one parameter into the field of the same name. Nothing here checks
    // for null, so the non-null guarantee rests entirely on the checks in bind.
    this.rootView = rootView;
    this.cardContainer = cardContainer;
    this.channelIcon = channelIcon;
    this.channelIconView = channelIconView;
    this.channelShortDescription = channelShortDescription;
    this.channelTitle = channelTitle;
    this.chartContainer = chartContainer;
    this.chartLoadingText = chartLoadingText;
    this.closedSignalsContainer = closedSignalsContainer;
    this.configButton = configButton;
    this.configHeaderSeparator = configHeaderSeparator;
    this.configValueContainer = configValueContainer;
    this.containerView = containerView;
    this.copierConfigHeaderView = copierConfigHeaderView;
    this.copierConfigView = copierConfigView;
    this.copySettingsContainer = copySettingsContainer;
    this.copySettingsTitle = copySettingsTitle;
    this.dateView = dateView;
    this.enabledContainerView = enabledContainerView;
    this.errorMessage = errorMessage;
    this.errorRow = errorRow;
    this.errorWarningImage = errorWarningImage;
    this.fiatProfitContainer = fiatProfitContainer;
    this.lossShortLabel = lossShortLabel;
    this.middleContainer = middleContainer;
    this.noUserConfigContainer = noUserConfigContainer;
    this.noUserConfigEmptyText = noUserConfigEmptyText;
    this.numClosedSignals = numClosedSignals;
    this.numLossSignals = numLossSignals;
    this.numOpenSignals = numOpenSignals;
    this.numProfitSignals = numProfitSignals;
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
    this.profitShortLabel = profitShortLabel;
    this.profitValue = profitValue;
    this.quoteProfitValue = quoteProfitValue;
    this.runningLabel = runningLabel;
    this.showClosedSignals = showClosedSignals;
    this.showOpenSignals = showOpenSignals;
    this.startDateLabel = startDateLabel;
    this.startLabel = startLabel;
    this.tagsView = tagsView;
    this.tradingModeFuturesLabel = tradingModeFuturesLabel;
    this.tradingModeSpotLabel = tradingModeSpotLabel;
    this.tradingModesView = tradingModesView;
    this.userConfigValueContainerView = userConfigValueContainerView;
    this.virtualLabel = virtualLabel;
  }

  /**
   * Satisfies ViewBinding.getRoot. The return type is narrowed to RelativeLayout, so callers can
   * use RelativeLayout methods on the root without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates the row with no parent and does not attach it. The root's layout_* attributes
   * therefore get no parent to turn them into LayoutParams, and the caller must supply params when
   * adding the view somewhere.
   */
  @NonNull
  public static CtsgCopierInfoRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, which keeps the parent.addView branch
    // in the longer overload from running.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the row, attaches it to parent when asked, and binds it. A caller that passes
   * attachToParent true must also pass a non-null parent, because parent.addView is then called on
   * it directly.
   */
  @NonNull
  public static CtsgCopierInfoRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag given to LayoutInflater is always false, so inflate returns the row's own
    // root rather than the parent, which is the view bind needs. A non-null parent is still used
    // to build LayoutParams for the root.
    View root = inflater.inflate(R.layout.ctsg_copier_info_row, parent, false);
    // Attaching is done here, by hand and after inflation, so that the root has been inflated and
    // given its LayoutParams before it joins the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing child makes bind throw here. When attachToParent was true, the root has already
    // been added to parent by then.
    return bind(root);
  }

  /**
   * Looks up each required child under rootView in the order of the field declarations, except for
   * containerView, which is the root itself. The first null result ends the search. The method
   * never returns null: it either returns a complete binding or throws.
   */
  @NonNull
  public static CtsgCopierInfoRowBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up. After a break it still holds the id that failed, and
    // the error message after the block reads it from here.
    int id;
    // A labelled block. Each break jumps past the return at the end of the block to the code that
    // builds the exception, so every lookup can share one failure path.
    missingId: {
      id = R.id.cardContainer;
      // ViewBindings.findChildViewById searches the descendants of rootView and returns null when
      // no view has the id. Its generic result is cast to the declared type on assignment, so a
      // view of the wrong class makes a ClassCastException rather than the missing-id exception.
      CardView cardContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardContainer == null) {
        break missingId;
      }

      id = R.id.channelIcon;
      ImageView channelIcon = ViewBindings.findChildViewById(rootView, id);
      if (channelIcon == null) {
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

      id = R.id.chartLoadingText;
      TextView chartLoadingText = ViewBindings.findChildViewById(rootView, id);
      if (chartLoadingText == null) {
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

      // Typed as plain View, so any view class with this id is accepted here.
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

      // The root fills containerView without any lookup or null check. A root that is not a
      // RelativeLayout fails this cast with a ClassCastException, after the eleven lookups above
      // have already succeeded.
      RelativeLayout containerView = (RelativeLayout) rootView;

      // The lookups resume after the root cast. A missing id from here on is only detected once
      // every earlier view has been found.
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

      id = R.id.copySettingsContainer;
      LinearLayout copySettingsContainer = ViewBindings.findChildViewById(rootView, id);
      if (copySettingsContainer == null) {
        break missingId;
      }

      id = R.id.copySettingsTitle;
      TextView copySettingsTitle = ViewBindings.findChildViewById(rootView, id);
      if (copySettingsTitle == null) {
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

      id = R.id.lossShortLabel;
      TextView lossShortLabel = ViewBindings.findChildViewById(rootView, id);
      if (lossShortLabel == null) {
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

      id = R.id.numClosedSignals;
      TextView numClosedSignals = ViewBindings.findChildViewById(rootView, id);
      if (numClosedSignals == null) {
        break missingId;
      }

      id = R.id.numLossSignals;
      TextView numLossSignals = ViewBindings.findChildViewById(rootView, id);
      if (numLossSignals == null) {
        break missingId;
      }

      id = R.id.numOpenSignals;
      TextView numOpenSignals = ViewBindings.findChildViewById(rootView, id);
      if (numOpenSignals == null) {
        break missingId;
      }

      id = R.id.numProfitSignals;
      TextView numProfitSignals = ViewBindings.findChildViewById(rootView, id);
      if (numProfitSignals == null) {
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

      // The declared type is the chart class, so a view with this id must be a LineChart or a
      // subclass of it.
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

      id = R.id.profitShortLabel;
      TextView profitShortLabel = ViewBindings.findChildViewById(rootView, id);
      if (profitShortLabel == null) {
        break missingId;
      }

      id = R.id.profitValue;
      TextView profitValue = ViewBindings.findChildViewById(rootView, id);
      if (profitValue == null) {
        break missingId;
      }

      id = R.id.quoteProfitValue;
      TextView quoteProfitValue = ViewBindings.findChildViewById(rootView, id);
      if (quoteProfitValue == null) {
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

      id = R.id.userConfigValueContainerView;
      LinearLayout userConfigValueContainerView = ViewBindings.findChildViewById(rootView, id);
      if (userConfigValueContainerView == null) {
        break missingId;
      }

      // The last check. Once it passes, every local passed to the constructor below is known to be
      // non-null.
      id = R.id.virtualLabel;
      TextView virtualLabel = ViewBindings.findChildViewById(rootView, id);
      if (virtualLabel == null) {
        break missingId;
      }

      // rootView is cast to RelativeLayout again for the root field. It is the same object already
      // held in containerView, so the two fields alias one view.
      return new CtsgCopierInfoRowBinding((RelativeLayout) rootView, cardContainer, channelIcon,
          channelIconView, channelShortDescription, channelTitle, chartContainer, chartLoadingText,
          closedSignalsContainer, configButton, configHeaderSeparator, configValueContainer,
          containerView, copierConfigHeaderView, copierConfigView, copySettingsContainer,
          copySettingsTitle, dateView, enabledContainerView, errorMessage, errorRow,
          errorWarningImage, fiatProfitContainer, lossShortLabel, middleContainer,
          noUserConfigContainer, noUserConfigEmptyText, numClosedSignals, numLossSignals,
          numOpenSignals, numProfitSignals, openSignalsContainer, pausedLabel, performanceChart,
          performanceContainer, performanceTimeLabel, performanceTimeValue,
          performanceValueContainer, pnlContainer, pnlLabel, profitFiatRate, profitFiatRateCurrency,
          profitShortLabel, profitValue, quoteProfitValue, runningLabel, showClosedSignals,
          showOpenSignals, startDateLabel, startLabel, tagsView, tradingModeFuturesLabel,
          tradingModeSpotLabel, tradingModesView, userConfigValueContainerView, virtualLabel);
    }
    // getResourceName turns the failed numeric id into its full resource name, in the form
    // package:type/entry. The message therefore names the view by its layout id rather than by a
    // raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown at the first missing id only. Later ids are never tried, so fixing one absent view in
    // the layout can reveal the next one on the following run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
