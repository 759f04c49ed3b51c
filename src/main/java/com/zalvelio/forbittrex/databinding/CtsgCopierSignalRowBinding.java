/*
 * Binds the views of the R.layout.ctsg_copier_signal_row layout to typed, final fields, so callers
 * can reach each child without calling findViewById themselves. Control enters through inflate,
 * which builds the view tree from the layout and can attach it to a parent, or through bind when
 * the tree already exists; both inflate paths end in bind. bind looks up each child id in a fixed
 * lexicographic order and stops at the first lookup that returns null, throwing a
 * NullPointerException that names that id. Otherwise it passes every found view, in the same
 * order, to the private constructor. The resulting object only holds the references, and the root
 * is exposed through getRoot.
 */
package com.zalvelio.forbittrex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvelio.forbittrex.R;

/**
 * Implements the androidx ViewBinding contract, whose one method is getRoot. The class is final
 * and its constructor is private, so an instance can only come from the static bind or inflate
 * methods, and these never build one with a null view. The binding keeps no state of its own
 * beyond the view references. It does not inflate lazily, track visibility or listen for changes,
 * so every update to the row is made by callers writing to the exposed views directly.
 */
public final class CtsgCopierSignalRowBinding implements ViewBinding {
  /**
   * Root of the row, kept private and returned by getRoot. Its static type is RelativeLayout
   * because bind casts the passed view to that class. A root of any other class makes bind throw
   * ClassCastException after all child lookups have succeeded, not the NullPointerException used
   * for missing children.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Public fields are declared in lexicographic order of their view ids. The constructor's
   * parameters, its assignments, the lookups in bind and the argument list of the final
   * constructor call all repeat that same order. A view added to this binding therefore has to be
   * inserted at the matching position in all five places. Otherwise, arguments of the same class
   * shift onto the wrong fields without any compile error.
   */
  @NonNull
  public final LinearLayout amountContainer;

  /**
   * amountFiat and amountFiatCurrency are two separate TextViews, so a value and its currency text
   * are set with two calls. This class does no formatting and keeps no currency of its own.
   */
  @NonNull
  public final TextView amountFiat;

  @NonNull
  public final TextView amountFiatCurrency;

  @NonNull
  public final TextView amountUSDT;

  /**
   * The only androidx widget among the bound views. Its lookup in bind is typed as CardView, so if
   * the view carrying R.id.cardContainer is any other class, the assignment there throws
   * ClassCastException instead of reaching the constructor.
   */
  @NonNull
  public final CardView cardContainer;

  @NonNull
  public final ImageView channelIcon;

  @NonNull
  public final ImageView channelIconVIP;

  /**
   * Unlike channelIcon and channelIconVIP, which are ImageViews, this field is a RelativeLayout.
   * Each field's declared class is exactly the class that bind's lookup expects, so callers can
   * use layout methods such as addView here without casting.
   */
  @NonNull
  public final RelativeLayout channelIconView;

  @NonNull
  public final TextView channelName;

  @NonNull
  public final LinearLayout closeAllContainer;

  @NonNull
  public final TextView closeAllLabel;

  @NonNull
  public final TextView closeAllLabelValue;

  @NonNull
  public final LinearLayout closePriceContainer;

  @NonNull
  public final TextView closePriceLabel;

  @NonNull
  public final TextView closePriceValue;

  @NonNull
  public final TextView closingLabel;

  @NonNull
  public final ImageView completedIcon;

  @NonNull
  public final TextView costUSDT;

  @NonNull
  public final LinearLayout costUSDTContainer;

  @NonNull
  public final ImageView currencyIcon;

  @NonNull
  public final LinearLayout dateView;

  @NonNull
  public final TextView elapsedTimeLabel;

  @NonNull
  public final TextView entryAmount;

  @NonNull
  public final LinearLayout entryContainer;

  @NonNull
  public final ImageView entryImage;

  @NonNull
  public final TextView entryLabel;

  @NonNull
  public final TextView entryValue;

  @NonNull
  public final TextView errorMessage;

  /**
   * errorRow, errorMessage and errorWarningImage are separate fields, and nothing in this class
   * ties their visibility or content together. Showing the row and filling its message are
   * independent calls made by whoever uses the binding.
   */
  @NonNull
  public final RelativeLayout errorRow;

  @NonNull
  public final ImageView errorWarningImage;

  @NonNull
  public final TextView failureLabel;

  @NonNull
  public final RelativeLayout failureTagsContainer;

  @NonNull
  public final LinearLayout fiatProfitContainer;

  @NonNull
  public final TextView finishDateLabel;

  @NonNull
  public final LinearLayout finishStatusContainer;

  @NonNull
  public final ImageView finishedStatusImage;

  @NonNull
  public final TextView finishedStatusLabel;

  @NonNull
  public final RelativeLayout firstRow;

  /**
   * Declared with the fully qualified android.view.View although View is imported; both names
   * denote the same class. This field and the other floatingLine backgrounds, but not
   * floatingLineContainer, are plain Views. Only View methods such as setVisibility,
   * setBackgroundColor or getLayoutParams are available on them without a cast.
   */
  @NonNull
  public final android.view.View floatingLineBackground;

  @NonNull
  public final android.view.View floatingLineBaseBackground;

  @NonNull
  public final android.view.View floatingLineCompletedBackBackground;

  @NonNull
  public final android.view.View floatingLineCompletedBackground;

  @NonNull
  public final RelativeLayout floatingLineContainer;

  @NonNull
  public final android.view.View floatingLineLossBackground;

  @NonNull
  public final RelativeLayout floatingPointView;

  /**
   * The numbered icons sort as strings, so graphStatusIcon10 sits between graphStatusIcon1 and
   * graphStatusIcon2 here, in the constructor and in bind. Each icon is a separate named field
   * rather than an array element, so code that steps through them by number must map each number
   * to its field by hand.
   */
  @NonNull
  public final ImageView graphStatusIcon1;

  @NonNull
  public final ImageView graphStatusIcon10;

  @NonNull
  public final ImageView graphStatusIcon2;

  @NonNull
  public final ImageView graphStatusIcon3;

  @NonNull
  public final ImageView graphStatusIcon4;

  @NonNull
  public final ImageView graphStatusIcon5;

  @NonNull
  public final ImageView graphStatusIcon6;

  @NonNull
  public final ImageView graphStatusIcon7;

  @NonNull
  public final ImageView graphStatusIcon8;

  @NonNull
  public final ImageView graphStatusIcon9;

  /**
   * graphStatusIconClose, graphStatusIconEnd and graphStatusIconStart follow the numbered icons
   * because uppercase letters sort after digits. All graphStatus fields sort before the
   * graphicStatus fields because an uppercase S sorts before a lowercase i.
   */
  @NonNull
  public final ImageView graphStatusIconClose;

  @NonNull
  public final ImageView graphStatusIconEnd;

  @NonNull
  public final ImageView graphStatusIconStart;

  @NonNull
  public final ImageView graphicStatusArrowLeftIndicator;

  @NonNull
  public final ImageView graphicStatusArrowRightIndicator;

  /**
   * graphicStatusChart, graphicStatusHeader, graphicStatusDivContainer and graphicStatusIconsView
   * are RelativeLayouts, while graphicStatusContainer is a LinearLayout. Callers that add or
   * reposition children in these containers work with LayoutParams of the matching class for each
   * one.
   */
  @NonNull
  public final RelativeLayout graphicStatusChart;

  @NonNull
  public final LinearLayout graphicStatusContainer;

  @NonNull
  public final RelativeLayout graphicStatusDivContainer;

  @NonNull
  public final RelativeLayout graphicStatusHeader;

  @NonNull
  public final RelativeLayout graphicStatusIconsView;

  @NonNull
  public final ImageView graphicStatusLastIndicator;

  @NonNull
  public final ImageView graphicStatusPriceGoBackIndicator;

  @NonNull
  public final ImageView icMoney;

  /**
   * The field keeps the same spelling as its id, as every field here does. Its lookup in bind
   * refers to R.id.laitingLabel by name, so that id has to exist in R for this class to compile.
   */
  @NonNull
  public final TextView laitingLabel;

  @NonNull
  public final LinearLayout lastPriceContainer;

  @NonNull
  public final TextView lastPriceLabel;

  @NonNull
  public final TextView lastPriceValue;

  @NonNull
  public final LinearLayout lastTargetContainer;

  @NonNull
  public final TextView lastTargetLabel;

  @NonNull
  public final TextView lastTargetValue;

  /**
   * A TextView with no numeric type behind it. Any number shown here is text formatted by the
   * caller, and reading it back yields that text, not a number.
   */
  @NonNull
  public final TextView leverageValue;

  @NonNull
  public final TextView marketTitle;

  @NonNull
  public final RelativeLayout marketView;

  @NonNull
  public final LinearLayout maxProfitContainer;

  @NonNull
  public final TextView maxProfitLabel;

  @NonNull
  public final TextView maxProfitValue;

  @NonNull
  public final LinearLayout openStatusContainer;

  @NonNull
  public final TextView openStatusOp;

  @NonNull
  public final TextView orderStatus;

  @NonNull
  public final LinearLayout profitContainer;

  @NonNull
  public final TextView profitFiatRate;

  @NonNull
  public final TextView profitFiatRateCurrency;

  @NonNull
  public final ImageView profitFinishedIcon;

  @NonNull
  public final TextView profitLabel;

  @NonNull
  public final TextView profitValue;

  @NonNull
  public final TextView quoteProfitValue;

  @NonNull
  public final ImageView reportIcon;

  @NonNull
  public final LinearLayout secondRow;

  @NonNull
  public final ImageView sideArrow;

  @NonNull
  public final TextView sideLabel;

  @NonNull
  public final LinearLayout signalContainer;

  @NonNull
  public final RelativeLayout signalContainerBorderView;

  @NonNull
  public final TextView signalDurationLabel;

  @NonNull
  public final LinearLayout signalDurationView;

  @NonNull
  public final RelativeLayout signalOuterContainer;

  /**
   * signalResume is a LinearLayout, while the signalResume fields that follow are TextViews found
   * independently in bind. Nothing here checks that they sit inside it, because each lookup
   * searches under the root rather than under signalResume.
   */
  @NonNull
  public final LinearLayout signalResume;

  @NonNull
  public final TextView signalResumeCA;

  @NonNull
  public final TextView signalResumeE;

  @NonNull
  public final TextView signalResumeSL;

  /**
   * T10 falls between T1 and T2 by the same string ordering as the graph icons. This matters when
   * matching constructor parameters and arguments by position.
   */
  @NonNull
  public final TextView signalResumeT1;

  @NonNull
  public final TextView signalResumeT10;

  @NonNull
  public final TextView signalResumeT2;

  @NonNull
  public final TextView signalResumeT3;

  @NonNull
  public final TextView signalResumeT4;

  @NonNull
  public final TextView signalResumeT5;

  @NonNull
  public final TextView signalResumeT6;

  @NonNull
  public final TextView signalResumeT7;

  @NonNull
  public final TextView signalResumeT8;

  @NonNull
  public final TextView signalResumeT9;

  /**
   * startDateLabel, finishDateLabel and elapsedTimeLabel are plain TextViews. Dates and durations
   * reach them only as text set by the caller, and the binding never refreshes any of them by
   * itself.
   */
  @NonNull
  public final TextView startDateLabel;

  @NonNull
  public final LinearLayout stopLossContainer;

  @NonNull
  public final TextView stopLossLabel;

  /**
   * stopLossLabelBreakEven is a TextView separate from stopLossLabel and stopLossLabelValue. All
   * three are required by bind, so a layout without any one of them fails there rather than
   * leaving a null field.
   */
  @NonNull
  public final TextView stopLossLabelBreakEven;

  @NonNull
  public final TextView stopLossLabelValue;

  @NonNull
  public final LinearLayout targetsContainer;

  @NonNull
  public final ImageView targetsImage;

  /**
   * The only EditText among the bound views. EditText extends TextView, so setText works as it
   * does on the other value fields. However, getText returns an Editable and the view can take
   * focus and input, so code reading it back gets whatever is in the field at that moment, not
   * necessarily what was last set.
   */
  @NonNull
  public final EditText targetsValue;

  @NonNull
  public final RelativeLayout thirdRow;

  @NonNull
  public final RelativeLayout thirdValuesRow;

  @NonNull
  public final TextView tradingMarketTitle;

  @NonNull
  public final TextView tradingMode;

  @NonNull
  public final TextView triggerTypeLabel;

  @NonNull
  public final TextView virtualLabel;

  /**
   * Like every field here, waitingContainer is non-null in any binding that exists. Callers may
   * use it without a null check, whatever state the row is displaying.
   */
  @NonNull
  public final LinearLayout waitingContainer;

  @NonNull
  public final ImageView waitingImage;

  @NonNull
  public final TextView waitingLabel;

  @NonNull
  public final TextView waitingLabelValue;

  @NonNull
  public final LinearLayout waitingLastContainer;

  @NonNull
  public final TextView waitingLastLabel;

  @NonNull
  public final TextView waitingLastValue;

  @NonNull
  public final LinearLayout waitingOpStatusContainer;

  @NonNull
  public final LinearLayout waitingStatusContainer;

  /**
   * Last field in the ordering and the last lookup in bind. A layout missing only this view is
   * detected after every other lookup has already run.
   */
  @NonNull
  public final RelativeLayout waitingStatusHeader;

  private CtsgCopierSignalRowBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout amountContainer, @NonNull TextView amountFiat,
      @NonNull TextView amountFiatCurrency, @NonNull TextView amountUSDT,
      @NonNull CardView cardContainer, @NonNull ImageView channelIcon,
      @NonNull ImageView channelIconVIP, @NonNull RelativeLayout channelIconView,
      @NonNull TextView channelName, @NonNull LinearLayout closeAllContainer,
      @NonNull TextView closeAllLabel, @NonNull TextView closeAllLabelValue,
      @NonNull LinearLayout closePriceContainer, @NonNull TextView closePriceLabel,
      @NonNull TextView closePriceValue, @NonNull TextView closingLabel,
      @NonNull ImageView completedIcon, @NonNull TextView costUSDT,
      @NonNull LinearLayout costUSDTContainer, @NonNull ImageView currencyIcon,
      @NonNull LinearLayout dateView, @NonNull TextView elapsedTimeLabel,
      @NonNull TextView entryAmount, @NonNull LinearLayout entryContainer,
      @NonNull ImageView entryImage, @NonNull TextView entryLabel, @NonNull TextView entryValue,
      @NonNull TextView errorMessage, @NonNull RelativeLayout errorRow,
      @NonNull ImageView errorWarningImage, @NonNull TextView failureLabel,
      @NonNull RelativeLayout failureTagsContainer, @NonNull LinearLayout fiatProfitContainer,
      @NonNull TextView finishDateLabel, @NonNull LinearLayout finishStatusContainer,
      @NonNull ImageView finishedStatusImage, @NonNull TextView finishedStatusLabel,
      @NonNull RelativeLayout firstRow, @NonNull android.view.View floatingLineBackground,
      @NonNull android.view.View floatingLineBaseBackground,
      @NonNull android.view.View floatingLineCompletedBackBackground,
      @NonNull android.view.View floatingLineCompletedBackground,
      @NonNull RelativeLayout floatingLineContainer,
      @NonNull android.view.View floatingLineLossBackground,
      @NonNull RelativeLayout floatingPointView, @NonNull ImageView graphStatusIcon1,
      @NonNull ImageView graphStatusIcon10, @NonNull ImageView graphStatusIcon2,
      @NonNull ImageView graphStatusIcon3, @NonNull ImageView graphStatusIcon4,
      @NonNull ImageView graphStatusIcon5, @NonNull ImageView graphStatusIcon6,
      @NonNull ImageView graphStatusIcon7, @NonNull ImageView graphStatusIcon8,
      @NonNull ImageView graphStatusIcon9, @NonNull ImageView graphStatusIconClose,
      @NonNull ImageView graphStatusIconEnd, @NonNull ImageView graphStatusIconStart,
      @NonNull ImageView graphicStatusArrowLeftIndicator,
      @NonNull ImageView graphicStatusArrowRightIndicator,
      @NonNull RelativeLayout graphicStatusChart, @NonNull LinearLayout graphicStatusContainer,
      @NonNull RelativeLayout graphicStatusDivContainer,
      @NonNull RelativeLayout graphicStatusHeader, @NonNull RelativeLayout graphicStatusIconsView,
      @NonNull ImageView graphicStatusLastIndicator,
      @NonNull ImageView graphicStatusPriceGoBackIndicator, @NonNull ImageView icMoney,
      @NonNull TextView laitingLabel, @NonNull LinearLayout lastPriceContainer,
      @NonNull TextView lastPriceLabel, @NonNull TextView lastPriceValue,
      @NonNull LinearLayout lastTargetContainer, @NonNull TextView lastTargetLabel,
      @NonNull TextView lastTargetValue, @NonNull TextView leverageValue,
      @NonNull TextView marketTitle, @NonNull RelativeLayout marketView,
      @NonNull LinearLayout maxProfitContainer, @NonNull TextView maxProfitLabel,
      @NonNull TextView maxProfitValue, @NonNull LinearLayout openStatusContainer,
      @NonNull TextView openStatusOp, @NonNull TextView orderStatus,
      @NonNull LinearLayout profitContainer, @NonNull TextView profitFiatRate,
      @NonNull TextView profitFiatRateCurrency, @NonNull ImageView profitFinishedIcon,
      @NonNull TextView profitLabel, @NonNull TextView profitValue,
      @NonNull TextView quoteProfitValue, @NonNull ImageView reportIcon,
      @NonNull LinearLayout secondRow, @NonNull ImageView sideArrow, @NonNull TextView sideLabel,
      @NonNull LinearLayout signalContainer,
      @NonNull RelativeLayout signalContainerBorderView,
      @NonNull TextView signalDurationLabel, @NonNull LinearLayout signalDurationView,
      @NonNull RelativeLayout signalOuterContainer, @NonNull LinearLayout signalResume,
      @NonNull TextView signalResumeCA, @NonNull TextView signalResumeE,
      @NonNull TextView signalResumeSL, @NonNull TextView signalResumeT1,
      @NonNull TextView signalResumeT10, @NonNull TextView signalResumeT2,
      @NonNull TextView signalResumeT3, @NonNull TextView signalResumeT4,
      @NonNull TextView signalResumeT5, @NonNull TextView signalResumeT6,
      @NonNull TextView signalResumeT7, @NonNull TextView signalResumeT8,
      @NonNull TextView signalResumeT9, @NonNull TextView startDateLabel,
      @NonNull LinearLayout stopLossContainer, @NonNull TextView stopLossLabel,
      @NonNull TextView stopLossLabelBreakEven, @NonNull TextView stopLossLabelValue,
      @NonNull LinearLayout targetsContainer, @NonNull ImageView targetsImage,
      @NonNull EditText targetsValue, @NonNull RelativeLayout thirdRow,
      @NonNull RelativeLayout thirdValuesRow, @NonNull TextView tradingMarketTitle,
      @NonNull TextView tradingMode, @NonNull TextView triggerTypeLabel,
      @NonNull TextView virtualLabel, @NonNull LinearLayout waitingContainer,
      @NonNull ImageView waitingImage, @NonNull TextView waitingLabel,
      @NonNull TextView waitingLabelValue, @NonNull LinearLayout waitingLastContainer,
      @NonNull TextView waitingLastLabel, @NonNull TextView waitingLastValue,
      @NonNull LinearLayout waitingOpStatusContainer, @NonNull LinearLayout waitingStatusContainer,
      @NonNull RelativeLayout waitingStatusHeader) {
    // Assignments only: no view is modified, re-parented or given listeners, so creating a binding
    // has no visible effect on the row.
    this.rootView = rootView;
    this.amountContainer = amountContainer;
    this.amountFiat = amountFiat;
    this.amountFiatCurrency = amountFiatCurrency;
    this.amountUSDT = amountUSDT;
    this.cardContainer = cardContainer;
    this.channelIcon = channelIcon;
    this.channelIconVIP = channelIconVIP;
    this.channelIconView = channelIconView;
    this.channelName = channelName;
    this.closeAllContainer = closeAllContainer;
    this.closeAllLabel = closeAllLabel;
    this.closeAllLabelValue = closeAllLabelValue;
    this.closePriceContainer = closePriceContainer;
    this.closePriceLabel = closePriceLabel;
    this.closePriceValue = closePriceValue;
    this.closingLabel = closingLabel;
    this.completedIcon = completedIcon;
    this.costUSDT = costUSDT;
    this.costUSDTContainer = costUSDTContainer;
    this.currencyIcon = currencyIcon;
    this.dateView = dateView;
    this.elapsedTimeLabel = elapsedTimeLabel;
    this.entryAmount = entryAmount;
    this.entryContainer = entryContainer;
    this.entryImage = entryImage;
    this.entryLabel = entryLabel;
    this.entryValue = entryValue;
    this.errorMessage = errorMessage;
    this.errorRow = errorRow;
    this.errorWarningImage = errorWarningImage;
    this.failureLabel = failureLabel;
    this.failureTagsContainer = failureTagsContainer;
    this.fiatProfitContainer = fiatProfitContainer;
    this.finishDateLabel = finishDateLabel;
    this.finishStatusContainer = finishStatusContainer;
    this.finishedStatusImage = finishedStatusImage;
    this.finishedStatusLabel = finishedStatusLabel;
    this.firstRow = firstRow;
    this.floatingLineBackground = floatingLineBackground;
    this.floatingLineBaseBackground = floatingLineBaseBackground;
    this.floatingLineCompletedBackBackground = floatingLineCompletedBackBackground;
    this.floatingLineCompletedBackground = floatingLineCompletedBackground;
    this.floatingLineContainer = floatingLineContainer;
    this.floatingLineLossBackground = floatingLineLossBackground;
    this.floatingPointView = floatingPointView;
    this.graphStatusIcon1 = graphStatusIcon1;
    this.graphStatusIcon10 = graphStatusIcon10;
    this.graphStatusIcon2 = graphStatusIcon2;
    this.graphStatusIcon3 = graphStatusIcon3;
    this.graphStatusIcon4 = graphStatusIcon4;
    this.graphStatusIcon5 = graphStatusIcon5;
    this.graphStatusIcon6 = graphStatusIcon6;
    this.graphStatusIcon7 = graphStatusIcon7;
    this.graphStatusIcon8 = graphStatusIcon8;
    this.graphStatusIcon9 = graphStatusIcon9;
    this.graphStatusIconClose = graphStatusIconClose;
    this.graphStatusIconEnd = graphStatusIconEnd;
    this.graphStatusIconStart = graphStatusIconStart;
    this.graphicStatusArrowLeftIndicator = graphicStatusArrowLeftIndicator;
    this.graphicStatusArrowRightIndicator = graphicStatusArrowRightIndicator;
    this.graphicStatusChart = graphicStatusChart;
    this.graphicStatusContainer = graphicStatusContainer;
    this.graphicStatusDivContainer = graphicStatusDivContainer;
    this.graphicStatusHeader = graphicStatusHeader;
    this.graphicStatusIconsView = graphicStatusIconsView;
    this.graphicStatusLastIndicator = graphicStatusLastIndicator;
    this.graphicStatusPriceGoBackIndicator = graphicStatusPriceGoBackIndicator;
    this.icMoney = icMoney;
    this.laitingLabel = laitingLabel;
    this.lastPriceContainer = lastPriceContainer;
    this.lastPriceLabel = lastPriceLabel;
    this.lastPriceValue = lastPriceValue;
    this.lastTargetContainer = lastTargetContainer;
    this.lastTargetLabel = lastTargetLabel;
    this.lastTargetValue = lastTargetValue;
    this.leverageValue = leverageValue;
    this.marketTitle = marketTitle;
    this.marketView = marketView;
    this.maxProfitContainer = maxProfitContainer;
    this.maxProfitLabel = maxProfitLabel;
    this.maxProfitValue = maxProfitValue;
    this.openStatusContainer = openStatusContainer;
    this.openStatusOp = openStatusOp;
    this.orderStatus = orderStatus;
    this.profitContainer = profitContainer;
    this.profitFiatRate = profitFiatRate;
    this.profitFiatRateCurrency = profitFiatRateCurrency;
    this.profitFinishedIcon = profitFinishedIcon;
    this.profitLabel = profitLabel;
    this.profitValue = profitValue;
    this.quoteProfitValue = quoteProfitValue;
    this.reportIcon = reportIcon;
    this.secondRow = secondRow;
    this.sideArrow = sideArrow;
    this.sideLabel = sideLabel;
    this.signalContainer = signalContainer;
    this.signalContainerBorderView = signalContainerBorderView;
    this.signalDurationLabel = signalDurationLabel;
    this.signalDurationView = signalDurationView;
    this.signalOuterContainer = signalOuterContainer;
    this.signalResume = signalResume;
    this.signalResumeCA = signalResumeCA;
    this.signalResumeE = signalResumeE;
    this.signalResumeSL = signalResumeSL;
    this.signalResumeT1 = signalResumeT1;
    this.signalResumeT10 = signalResumeT10;
    this.signalResumeT2 = signalResumeT2;
    this.signalResumeT3 = signalResumeT3;
    this.signalResumeT4 = signalResumeT4;
    this.signalResumeT5 = signalResumeT5;
    this.signalResumeT6 = signalResumeT6;
    this.signalResumeT7 = signalResumeT7;
    this.signalResumeT8 = signalResumeT8;
    this.signalResumeT9 = signalResumeT9;
    this.startDateLabel = startDateLabel;
    this.stopLossContainer = stopLossContainer;
    this.stopLossLabel = stopLossLabel;
    this.stopLossLabelBreakEven = stopLossLabelBreakEven;
    this.stopLossLabelValue = stopLossLabelValue;
    this.targetsContainer = targetsContainer;
    this.targetsImage = targetsImage;
    this.targetsValue = targetsValue;
    this.thirdRow = thirdRow;
    this.thirdValuesRow = thirdValuesRow;
    this.tradingMarketTitle = tradingMarketTitle;
    this.tradingMode = tradingMode;
    this.triggerTypeLabel = triggerTypeLabel;
    this.virtualLabel = virtualLabel;
    this.waitingContainer = waitingContainer;
    this.waitingImage = waitingImage;
    this.waitingLabel = waitingLabel;
    this.waitingLabelValue = waitingLabelValue;
    this.waitingLastContainer = waitingLastContainer;
    this.waitingLastLabel = waitingLastLabel;
    this.waitingLastValue = waitingLastValue;
    this.waitingOpStatusContainer = waitingOpStatusContainer;
    this.waitingStatusContainer = waitingStatusContainer;
    // After this line every final field is set. Java rejects a constructor that leaves a final
    // field unassigned, so a field added without a matching assignment here cannot compile.
    this.waitingStatusHeader = waitingStatusHeader;
  }

  /**
   * Satisfies ViewBinding.getRoot with a covariant return type, so callers get the RelativeLayout
   * without casting. The same object is returned on every call.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent. With a null parent, LayoutInflater cannot build LayoutParams for
   * the root, so the layout_ attributes on the row's root element are not applied to it.
   */
  @NonNull
  public static CtsgCopierSignalRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the row and binds it. parent may be null only when attachToParent is false. With a
   * null parent and true, the addView call dereferences null and throws NullPointerException after
   * the tree has already been inflated.
   */
  @NonNull
  public static CtsgCopierSignalRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to LayoutInflater, even when attachToParent is true. Passing the parent
    // still lets the inflater create LayoutParams of the parent's type from the root's layout_
    // attributes. Passing false makes inflate return the inflated root rather than the parent, and
    // the root is the view bind needs as its argument.
    View root = inflater.inflate(R.layout.ctsg_copier_signal_row, parent, false);
    // Attaching happens here instead, after inflation and before bind. So if bind throws for a
    // missing view, the row has already been added to parent by then.
    if (attachToParent) {
      // addView without explicit params keeps the LayoutParams the inflater created from parent in
      // the call above, so the root's layout_ attributes take effect.
      parent.addView(root);
    }
    // Both inflate overloads end here, so they throw the same NullPointerException as bind when
    // the layout lacks a required id.
    return bind(root);
  }

  /**
   * Works on a view tree built elsewhere, for example one inflated by a list adapter. The argument
   * must be the row's root: every id is searched for beneath it, and the view itself is cast to
   * RelativeLayout at the end. Passing some other view can make a lookup or that final cast fail.
   */
  @NonNull
  public static CtsgCopierSignalRowBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out; its id is reported below.
    int id;
    // A labeled block, not a loop. break missingId jumps to the statement after the block, so the
    // code after it runs only when some lookup failed, while the success path leaves through the
    // return inside.
    missingId: {
      // id is assigned before each lookup rather than after, so at the moment of a break it holds
      // the id that was just searched for and not found. For example, if amountContainer is
      // present and amountFiat is absent, the break leaves id equal to R.id.amountFiat.
      id = R.id.amountContainer;
      // findChildViewById is generic in its return type, so the view's class is checked by the
      // implicit cast at this assignment. A view of the wrong class raises ClassCastException
      // here. That exception is not caught and is not turned into the missing-id message.
      LinearLayout amountContainer = ViewBindings.findChildViewById(rootView, id);
      if (amountContainer == null) {
        // Leaving at the first null means later ids are never searched. A layout missing several
        // views reports only the earliest one in this order, and the next one is reported only
        // after the earlier one is restored.
        break missingId;
      }

      id = R.id.amountFiat;
      TextView amountFiat = ViewBindings.findChildViewById(rootView, id);
      if (amountFiat == null) {
        break missingId;
      }

      id = R.id.amountFiatCurrency;
      TextView amountFiatCurrency = ViewBindings.findChildViewById(rootView, id);
      if (amountFiatCurrency == null) {
        break missingId;
      }

      id = R.id.amountUSDT;
      TextView amountUSDT = ViewBindings.findChildViewById(rootView, id);
      if (amountUSDT == null) {
        break missingId;
      }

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

      id = R.id.channelName;
      TextView channelName = ViewBindings.findChildViewById(rootView, id);
      if (channelName == null) {
        break missingId;
      }

      id = R.id.closeAllContainer;
      LinearLayout closeAllContainer = ViewBindings.findChildViewById(rootView, id);
      if (closeAllContainer == null) {
        break missingId;
      }

      id = R.id.closeAllLabel;
      TextView closeAllLabel = ViewBindings.findChildViewById(rootView, id);
      if (closeAllLabel == null) {
        break missingId;
      }

      id = R.id.closeAllLabelValue;
      TextView closeAllLabelValue = ViewBindings.findChildViewById(rootView, id);
      if (closeAllLabelValue == null) {
        break missingId;
      }

      id = R.id.closePriceContainer;
      LinearLayout closePriceContainer = ViewBindings.findChildViewById(rootView, id);
      if (closePriceContainer == null) {
        break missingId;
      }

      id = R.id.closePriceLabel;
      TextView closePriceLabel = ViewBindings.findChildViewById(rootView, id);
      if (closePriceLabel == null) {
        break missingId;
      }

      id = R.id.closePriceValue;
      TextView closePriceValue = ViewBindings.findChildViewById(rootView, id);
      if (closePriceValue == null) {
        break missingId;
      }

      id = R.id.closingLabel;
      TextView closingLabel = ViewBindings.findChildViewById(rootView, id);
      if (closingLabel == null) {
        break missingId;
      }

      id = R.id.completedIcon;
      ImageView completedIcon = ViewBindings.findChildViewById(rootView, id);
      if (completedIcon == null) {
        break missingId;
      }

      id = R.id.costUSDT;
      TextView costUSDT = ViewBindings.findChildViewById(rootView, id);
      if (costUSDT == null) {
        break missingId;
      }

      id = R.id.costUSDTContainer;
      LinearLayout costUSDTContainer = ViewBindings.findChildViewById(rootView, id);
      if (costUSDTContainer == null) {
        break missingId;
      }

      id = R.id.currencyIcon;
      ImageView currencyIcon = ViewBindings.findChildViewById(rootView, id);
      if (currencyIcon == null) {
        break missingId;
      }

      id = R.id.dateView;
      LinearLayout dateView = ViewBindings.findChildViewById(rootView, id);
      if (dateView == null) {
        break missingId;
      }

      id = R.id.elapsedTimeLabel;
      TextView elapsedTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (elapsedTimeLabel == null) {
        break missingId;
      }

      id = R.id.entryAmount;
      TextView entryAmount = ViewBindings.findChildViewById(rootView, id);
      if (entryAmount == null) {
        break missingId;
      }

      id = R.id.entryContainer;
      LinearLayout entryContainer = ViewBindings.findChildViewById(rootView, id);
      if (entryContainer == null) {
        break missingId;
      }

      id = R.id.entryImage;
      ImageView entryImage = ViewBindings.findChildViewById(rootView, id);
      if (entryImage == null) {
        break missingId;
      }

      id = R.id.entryLabel;
      TextView entryLabel = ViewBindings.findChildViewById(rootView, id);
      if (entryLabel == null) {
        break missingId;
      }

      id = R.id.entryValue;
      TextView entryValue = ViewBindings.findChildViewById(rootView, id);
      if (entryValue == null) {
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

      id = R.id.failureLabel;
      TextView failureLabel = ViewBindings.findChildViewById(rootView, id);
      if (failureLabel == null) {
        break missingId;
      }

      id = R.id.failureTagsContainer;
      RelativeLayout failureTagsContainer = ViewBindings.findChildViewById(rootView, id);
      if (failureTagsContainer == null) {
        break missingId;
      }

      id = R.id.fiatProfitContainer;
      LinearLayout fiatProfitContainer = ViewBindings.findChildViewById(rootView, id);
      if (fiatProfitContainer == null) {
        break missingId;
      }

      id = R.id.finishDateLabel;
      TextView finishDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (finishDateLabel == null) {
        break missingId;
      }

      id = R.id.finishStatusContainer;
      LinearLayout finishStatusContainer = ViewBindings.findChildViewById(rootView, id);
      if (finishStatusContainer == null) {
        break missingId;
      }

      id = R.id.finishedStatusImage;
      ImageView finishedStatusImage = ViewBindings.findChildViewById(rootView, id);
      if (finishedStatusImage == null) {
        break missingId;
      }

      id = R.id.finishedStatusLabel;
      TextView finishedStatusLabel = ViewBindings.findChildViewById(rootView, id);
      if (finishedStatusLabel == null) {
        break missingId;
      }

      id = R.id.firstRow;
      RelativeLayout firstRow = ViewBindings.findChildViewById(rootView, id);
      if (firstRow == null) {
        break missingId;
      }

      // The floating line backgrounds are looked up as plain View, so no cast can fail for them.
      // Any view class carrying this id is accepted.
      id = R.id.floatingLineBackground;
      View floatingLineBackground = ViewBindings.findChildViewById(rootView, id);
      if (floatingLineBackground == null) {
        break missingId;
      }

      id = R.id.floatingLineBaseBackground;
      View floatingLineBaseBackground = ViewBindings.findChildViewById(rootView, id);
      if (floatingLineBaseBackground == null) {
        break missingId;
      }

      id = R.id.floatingLineCompletedBackBackground;
      View floatingLineCompletedBackBackground = ViewBindings.findChildViewById(rootView, id);
      if (floatingLineCompletedBackBackground == null) {
        break missingId;
      }

      id = R.id.floatingLineCompletedBackground;
      View floatingLineCompletedBackground = ViewBindings.findChildViewById(rootView, id);
      if (floatingLineCompletedBackground == null) {
        break missingId;
      }

      id = R.id.floatingLineContainer;
      RelativeLayout floatingLineContainer = ViewBindings.findChildViewById(rootView, id);
      if (floatingLineContainer == null) {
        break missingId;
      }

      id = R.id.floatingLineLossBackground;
      View floatingLineLossBackground = ViewBindings.findChildViewById(rootView, id);
      if (floatingLineLossBackground == null) {
        break missingId;
      }

      id = R.id.floatingPointView;
      RelativeLayout floatingPointView = ViewBindings.findChildViewById(rootView, id);
      if (floatingPointView == null) {
        break missingId;
      }

      // Lookups follow string order: graphStatusIcon1 is followed by graphStatusIcon10 and then
      // graphStatusIcon2. With icons 2 and 10 both absent, the break happens at icon 10, so the
      // message names graphStatusIcon10.
      id = R.id.graphStatusIcon1;
      ImageView graphStatusIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (graphStatusIcon1 == null) {
        break missingId;
      }

      id = R.id.graphStatusIcon10;
      ImageView graphStatusIcon10 = ViewBindings.findChildViewById(rootView, id);
      if (graphStatusIcon10 == null) {
        break missingId;
      }

      id = R.id.graphStatusIcon2;
      ImageView graphStatusIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (graphStatusIcon2 == null) {
        break missingId;
      }

      id = R.id.graphStatusIcon3;
      ImageView graphStatusIcon3 = ViewBindings.findChildViewById(rootView, id);
      if (graphStatusIcon3 == null) {
        break missingId;
      }

      id = R.id.graphStatusIcon4;
      ImageView graphStatusIcon4 = ViewBindings.findChildViewById(rootView, id);
      if (graphStatusIcon4 == null) {
        break missingId;
      }

      id = R.id.graphStatusIcon5;
      ImageView graphStatusIcon5 = ViewBindings.findChildViewById(rootView, id);
      if (graphStatusIcon5 == null) {
        break missingId;
      }

      id = R.id.graphStatusIcon6;
      ImageView graphStatusIcon6 = ViewBindings.findChildViewById(rootView, id);
      if (graphStatusIcon6 == null) {
        break missingId;
      }

      id = R.id.graphStatusIcon7;
      ImageView graphStatusIcon7 = ViewBindings.findChildViewById(rootView, id);
      if (graphStatusIcon7 == null) {
        break missingId;
      }

      id = R.id.graphStatusIcon8;
      ImageView graphStatusIcon8 = ViewBindings.findChildViewById(rootView, id);
      if (graphStatusIcon8 == null) {
        break missingId;
      }

      id = R.id.graphStatusIcon9;
      ImageView graphStatusIcon9 = ViewBindings.findChildViewById(rootView, id);
      if (graphStatusIcon9 == null) {
        break missingId;
      }

      id = R.id.graphStatusIconClose;
      ImageView graphStatusIconClose = ViewBindings.findChildViewById(rootView, id);
      if (graphStatusIconClose == null) {
        break missingId;
      }

      id = R.id.graphStatusIconEnd;
      ImageView graphStatusIconEnd = ViewBindings.findChildViewById(rootView, id);
      if (graphStatusIconEnd == null) {
        break missingId;
      }

      id = R.id.graphStatusIconStart;
      ImageView graphStatusIconStart = ViewBindings.findChildViewById(rootView, id);
      if (graphStatusIconStart == null) {
        break missingId;
      }

      id = R.id.graphicStatusArrowLeftIndicator;
      ImageView graphicStatusArrowLeftIndicator = ViewBindings.findChildViewById(rootView, id);
      if (graphicStatusArrowLeftIndicator == null) {
        break missingId;
      }

      id = R.id.graphicStatusArrowRightIndicator;
      ImageView graphicStatusArrowRightIndicator = ViewBindings.findChildViewById(rootView, id);
      if (graphicStatusArrowRightIndicator == null) {
        break missingId;
      }

      id = R.id.graphicStatusChart;
      RelativeLayout graphicStatusChart = ViewBindings.findChildViewById(rootView, id);
      if (graphicStatusChart == null) {
        break missingId;
      }

      id = R.id.graphicStatusContainer;
      LinearLayout graphicStatusContainer = ViewBindings.findChildViewById(rootView, id);
      if (graphicStatusContainer == null) {
        break missingId;
      }

      id = R.id.graphicStatusDivContainer;
      RelativeLayout graphicStatusDivContainer = ViewBindings.findChildViewById(rootView, id);
      if (graphicStatusDivContainer == null) {
        break missingId;
      }

      id = R.id.graphicStatusHeader;
      RelativeLayout graphicStatusHeader = ViewBindings.findChildViewById(rootView, id);
      if (graphicStatusHeader == null) {
        break missingId;
      }

      id = R.id.graphicStatusIconsView;
      RelativeLayout graphicStatusIconsView = ViewBindings.findChildViewById(rootView, id);
      if (graphicStatusIconsView == null) {
        break missingId;
      }

      id = R.id.graphicStatusLastIndicator;
      ImageView graphicStatusLastIndicator = ViewBindings.findChildViewById(rootView, id);
      if (graphicStatusLastIndicator == null) {
        break missingId;
      }

      id = R.id.graphicStatusPriceGoBackIndicator;
      ImageView graphicStatusPriceGoBackIndicator = ViewBindings.findChildViewById(rootView, id);
      if (graphicStatusPriceGoBackIndicator == null) {
        break missingId;
      }

      id = R.id.icMoney;
      ImageView icMoney = ViewBindings.findChildViewById(rootView, id);
      if (icMoney == null) {
        break missingId;
      }

      id = R.id.laitingLabel;
      TextView laitingLabel = ViewBindings.findChildViewById(rootView, id);
      if (laitingLabel == null) {
        break missingId;
      }

      id = R.id.lastPriceContainer;
      LinearLayout lastPriceContainer = ViewBindings.findChildViewById(rootView, id);
      if (lastPriceContainer == null) {
        break missingId;
      }

      id = R.id.lastPriceLabel;
      TextView lastPriceLabel = ViewBindings.findChildViewById(rootView, id);
      if (lastPriceLabel == null) {
        break missingId;
      }

      id = R.id.lastPriceValue;
      TextView lastPriceValue = ViewBindings.findChildViewById(rootView, id);
      if (lastPriceValue == null) {
        break missingId;
      }

      id = R.id.lastTargetContainer;
      LinearLayout lastTargetContainer = ViewBindings.findChildViewById(rootView, id);
      if (lastTargetContainer == null) {
        break missingId;
      }

      id = R.id.lastTargetLabel;
      TextView lastTargetLabel = ViewBindings.findChildViewById(rootView, id);
      if (lastTargetLabel == null) {
        break missingId;
      }

      id = R.id.lastTargetValue;
      TextView lastTargetValue = ViewBindings.findChildViewById(rootView, id);
      if (lastTargetValue == null) {
        break missingId;
      }

      id = R.id.leverageValue;
      TextView leverageValue = ViewBindings.findChildViewById(rootView, id);
      if (leverageValue == null) {
        break missingId;
      }

      id = R.id.marketTitle;
      TextView marketTitle = ViewBindings.findChildViewById(rootView, id);
      if (marketTitle == null) {
        break missingId;
      }

      id = R.id.marketView;
      RelativeLayout marketView = ViewBindings.findChildViewById(rootView, id);
      if (marketView == null) {
        break missingId;
      }

      id = R.id.maxProfitContainer;
      LinearLayout maxProfitContainer = ViewBindings.findChildViewById(rootView, id);
      if (maxProfitContainer == null) {
        break missingId;
      }

      id = R.id.maxProfitLabel;
      TextView maxProfitLabel = ViewBindings.findChildViewById(rootView, id);
      if (maxProfitLabel == null) {
        break missingId;
      }

      id = R.id.maxProfitValue;
      TextView maxProfitValue = ViewBindings.findChildViewById(rootView, id);
      if (maxProfitValue == null) {
        break missingId;
      }

      id = R.id.openStatusContainer;
      LinearLayout openStatusContainer = ViewBindings.findChildViewById(rootView, id);
      if (openStatusContainer == null) {
        break missingId;
      }

      id = R.id.openStatusOp;
      TextView openStatusOp = ViewBindings.findChildViewById(rootView, id);
      if (openStatusOp == null) {
        break missingId;
      }

      id = R.id.orderStatus;
      TextView orderStatus = ViewBindings.findChildViewById(rootView, id);
      if (orderStatus == null) {
        break missingId;
      }

      id = R.id.profitContainer;
      LinearLayout profitContainer = ViewBindings.findChildViewById(rootView, id);
      if (profitContainer == null) {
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

      id = R.id.profitFinishedIcon;
      ImageView profitFinishedIcon = ViewBindings.findChildViewById(rootView, id);
      if (profitFinishedIcon == null) {
        break missingId;
      }

      id = R.id.profitLabel;
      TextView profitLabel = ViewBindings.findChildViewById(rootView, id);
      if (profitLabel == null) {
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

      id = R.id.reportIcon;
      ImageView reportIcon = ViewBindings.findChildViewById(rootView, id);
      if (reportIcon == null) {
        break missingId;
      }

      id = R.id.secondRow;
      LinearLayout secondRow = ViewBindings.findChildViewById(rootView, id);
      if (secondRow == null) {
        break missingId;
      }

      id = R.id.sideArrow;
      ImageView sideArrow = ViewBindings.findChildViewById(rootView, id);
      if (sideArrow == null) {
        break missingId;
      }

      id = R.id.sideLabel;
      TextView sideLabel = ViewBindings.findChildViewById(rootView, id);
      if (sideLabel == null) {
        break missingId;
      }

      id = R.id.signalContainer;
      LinearLayout signalContainer = ViewBindings.findChildViewById(rootView, id);
      if (signalContainer == null) {
        break missingId;
      }

      id = R.id.signalContainerBorderView;
      RelativeLayout signalContainerBorderView = ViewBindings.findChildViewById(rootView, id);
      if (signalContainerBorderView == null) {
        break missingId;
      }

      id = R.id.signalDurationLabel;
      TextView signalDurationLabel = ViewBindings.findChildViewById(rootView, id);
      if (signalDurationLabel == null) {
        break missingId;
      }

      id = R.id.signalDurationView;
      LinearLayout signalDurationView = ViewBindings.findChildViewById(rootView, id);
      if (signalDurationView == null) {
        break missingId;
      }

      id = R.id.signalOuterContainer;
      RelativeLayout signalOuterContainer = ViewBindings.findChildViewById(rootView, id);
      if (signalOuterContainer == null) {
        break missingId;
      }

      id = R.id.signalResume;
      LinearLayout signalResume = ViewBindings.findChildViewById(rootView, id);
      if (signalResume == null) {
        break missingId;
      }

      id = R.id.signalResumeCA;
      TextView signalResumeCA = ViewBindings.findChildViewById(rootView, id);
      if (signalResumeCA == null) {
        break missingId;
      }

      id = R.id.signalResumeE;
      TextView signalResumeE = ViewBindings.findChildViewById(rootView, id);
      if (signalResumeE == null) {
        break missingId;
      }

      id = R.id.signalResumeSL;
      TextView signalResumeSL = ViewBindings.findChildViewById(rootView, id);
      if (signalResumeSL == null) {
        break missingId;
      }

      id = R.id.signalResumeT1;
      TextView signalResumeT1 = ViewBindings.findChildViewById(rootView, id);
      if (signalResumeT1 == null) {
        break missingId;
      }

      id = R.id.signalResumeT10;
      TextView signalResumeT10 = ViewBindings.findChildViewById(rootView, id);
      if (signalResumeT10 == null) {
        break missingId;
      }

      id = R.id.signalResumeT2;
      TextView signalResumeT2 = ViewBindings.findChildViewById(rootView, id);
      if (signalResumeT2 == null) {
        break missingId;
      }

      id = R.id.signalResumeT3;
      TextView signalResumeT3 = ViewBindings.findChildViewById(rootView, id);
      if (signalResumeT3 == null) {
        break missingId;
      }

      id = R.id.signalResumeT4;
      TextView signalResumeT4 = ViewBindings.findChildViewById(rootView, id);
      if (signalResumeT4 == null) {
        break missingId;
      }

      id = R.id.signalResumeT5;
      TextView signalResumeT5 = ViewBindings.findChildViewById(rootView, id);
      if (signalResumeT5 == null) {
        break missingId;
      }

      id = R.id.signalResumeT6;
      TextView signalResumeT6 = ViewBindings.findChildViewById(rootView, id);
      if (signalResumeT6 == null) {
        break missingId;
      }

      id = R.id.signalResumeT7;
      TextView signalResumeT7 = ViewBindings.findChildViewById(rootView, id);
      if (signalResumeT7 == null) {
        break missingId;
      }

      id = R.id.signalResumeT8;
      TextView signalResumeT8 = ViewBindings.findChildViewById(rootView, id);
      if (signalResumeT8 == null) {
        break missingId;
      }

      id = R.id.signalResumeT9;
      TextView signalResumeT9 = ViewBindings.findChildViewById(rootView, id);
      if (signalResumeT9 == null) {
        break missingId;
      }

      id = R.id.startDateLabel;
      TextView startDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (startDateLabel == null) {
        break missingId;
      }

      id = R.id.stopLossContainer;
      LinearLayout stopLossContainer = ViewBindings.findChildViewById(rootView, id);
      if (stopLossContainer == null) {
        break missingId;
      }

      id = R.id.stopLossLabel;
      TextView stopLossLabel = ViewBindings.findChildViewById(rootView, id);
      if (stopLossLabel == null) {
        break missingId;
      }

      id = R.id.stopLossLabelBreakEven;
      TextView stopLossLabelBreakEven = ViewBindings.findChildViewById(rootView, id);
      if (stopLossLabelBreakEven == null) {
        break missingId;
      }

      id = R.id.stopLossLabelValue;
      TextView stopLossLabelValue = ViewBindings.findChildViewById(rootView, id);
      if (stopLossLabelValue == null) {
        break missingId;
      }

      id = R.id.targetsContainer;
      LinearLayout targetsContainer = ViewBindings.findChildViewById(rootView, id);
      if (targetsContainer == null) {
        break missingId;
      }

      id = R.id.targetsImage;
      ImageView targetsImage = ViewBindings.findChildViewById(rootView, id);
      if (targetsImage == null) {
        break missingId;
      }

      // Typed as EditText, so a plain TextView carrying this id is rejected by a
      // ClassCastException at this assignment, even though the other value fields accept a
      // TextView.
      id = R.id.targetsValue;
      EditText targetsValue = ViewBindings.findChildViewById(rootView, id);
      if (targetsValue == null) {
        break missingId;
      }

      id = R.id.thirdRow;
      RelativeLayout thirdRow = ViewBindings.findChildViewById(rootView, id);
      if (thirdRow == null) {
        break missingId;
      }

      id = R.id.thirdValuesRow;
      RelativeLayout thirdValuesRow = ViewBindings.findChildViewById(rootView, id);
      if (thirdValuesRow == null) {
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

      id = R.id.triggerTypeLabel;
      TextView triggerTypeLabel = ViewBindings.findChildViewById(rootView, id);
      if (triggerTypeLabel == null) {
        break missingId;
      }

      id = R.id.virtualLabel;
      TextView virtualLabel = ViewBindings.findChildViewById(rootView, id);
      if (virtualLabel == null) {
        break missingId;
      }

      id = R.id.waitingContainer;
      LinearLayout waitingContainer = ViewBindings.findChildViewById(rootView, id);
      if (waitingContainer == null) {
        break missingId;
      }

      id = R.id.waitingImage;
      ImageView waitingImage = ViewBindings.findChildViewById(rootView, id);
      if (waitingImage == null) {
        break missingId;
      }

      id = R.id.waitingLabel;
      TextView waitingLabel = ViewBindings.findChildViewById(rootView, id);
      if (waitingLabel == null) {
        break missingId;
      }

      id = R.id.waitingLabelValue;
      TextView waitingLabelValue = ViewBindings.findChildViewById(rootView, id);
      if (waitingLabelValue == null) {
        break missingId;
      }

      id = R.id.waitingLastContainer;
      LinearLayout waitingLastContainer = ViewBindings.findChildViewById(rootView, id);
      if (waitingLastContainer == null) {
        break missingId;
      }

      id = R.id.waitingLastLabel;
      TextView waitingLastLabel = ViewBindings.findChildViewById(rootView, id);
      if (waitingLastLabel == null) {
        break missingId;
      }

      id = R.id.waitingLastValue;
      TextView waitingLastValue = ViewBindings.findChildViewById(rootView, id);
      if (waitingLastValue == null) {
        break missingId;
      }

      id = R.id.waitingOpStatusContainer;
      LinearLayout waitingOpStatusContainer = ViewBindings.findChildViewById(rootView, id);
      if (waitingOpStatusContainer == null) {
        break missingId;
      }

      id = R.id.waitingStatusContainer;
      LinearLayout waitingStatusContainer = ViewBindings.findChildViewById(rootView, id);
      if (waitingStatusContainer == null) {
        break missingId;
      }

      // Last check. Passing it means every field's view was found, so the constructor below
      // receives no null.
      id = R.id.waitingStatusHeader;
      RelativeLayout waitingStatusHeader = ViewBindings.findChildViewById(rootView, id);
      if (waitingStatusHeader == null) {
        break missingId;
      }

      // Reached only when no lookup broke out. The cast on rootView is checked here, after all
      // lookups, so a root of the wrong class is reported as ClassCastException rather than as a
      // missing id. Arguments repeat the field order exactly. Because many are TextViews or
      // ImageViews, an argument moved by one position still compiles and silently swaps two
      // fields.
      return new CtsgCopierSignalRowBinding((RelativeLayout) rootView, amountContainer, amountFiat,
          amountFiatCurrency, amountUSDT, cardContainer, channelIcon, channelIconVIP,
          channelIconView, channelName, closeAllContainer, closeAllLabel, closeAllLabelValue,
          closePriceContainer, closePriceLabel, closePriceValue, closingLabel, completedIcon,
          costUSDT, costUSDTContainer, currencyIcon, dateView, elapsedTimeLabel, entryAmount,
          entryContainer, entryImage, entryLabel, entryValue, errorMessage, errorRow,
          errorWarningImage, failureLabel, failureTagsContainer, fiatProfitContainer,
          finishDateLabel, finishStatusContainer, finishedStatusImage, finishedStatusLabel,
          firstRow, floatingLineBackground, floatingLineBaseBackground,
          floatingLineCompletedBackBackground, floatingLineCompletedBackground,
          floatingLineContainer, floatingLineLossBackground, floatingPointView, graphStatusIcon1,
          graphStatusIcon10, graphStatusIcon2, graphStatusIcon3, graphStatusIcon4,
          graphStatusIcon5, graphStatusIcon6, graphStatusIcon7, graphStatusIcon8,
          graphStatusIcon9, graphStatusIconClose, graphStatusIconEnd, graphStatusIconStart,
          graphicStatusArrowLeftIndicator, graphicStatusArrowRightIndicator,
          graphicStatusChart, graphicStatusContainer, graphicStatusDivContainer,
          graphicStatusHeader, graphicStatusIconsView, graphicStatusLastIndicator,
          graphicStatusPriceGoBackIndicator, icMoney, laitingLabel, lastPriceContainer,
          lastPriceLabel, lastPriceValue, lastTargetContainer, lastTargetLabel, lastTargetValue,
          leverageValue, marketTitle, marketView, maxProfitContainer, maxProfitLabel,
          maxProfitValue, openStatusContainer, openStatusOp, orderStatus, profitContainer,
          profitFiatRate, profitFiatRateCurrency, profitFinishedIcon, profitLabel, profitValue,
          quoteProfitValue, reportIcon, secondRow, sideArrow, sideLabel, signalContainer,
          signalContainerBorderView, signalDurationLabel, signalDurationView, signalOuterContainer,
          signalResume, signalResumeCA, signalResumeE, signalResumeSL, signalResumeT1,
          signalResumeT10, signalResumeT2, signalResumeT3, signalResumeT4, signalResumeT5,
          signalResumeT6, signalResumeT7, signalResumeT8, signalResumeT9, startDateLabel,
          stopLossContainer, stopLossLabel, stopLossLabelBreakEven, stopLossLabelValue,
          targetsContainer, targetsImage, targetsValue, thirdRow, thirdValuesRow, tradingMarketTitle,
          tradingMode, triggerTypeLabel, virtualLabel, waitingContainer, waitingImage, waitingLabel,
          waitingLabelValue, waitingLastContainer, waitingLastLabel, waitingLastValue,
          waitingOpStatusContainer, waitingStatusContainer, waitingStatusHeader);
    }
    // Converts the numeric id held since the failed lookup into its full resource name, in the
    // package:type/entry form that getResourceName returns. For example, the name ends in
    // id/amountFiat when that view was the first one absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing here catches this exception, so it propagates out of bind and out of both inflate
    // overloads alike. No binding object is created for the row, and none of the views found
    // before the failure are kept.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
