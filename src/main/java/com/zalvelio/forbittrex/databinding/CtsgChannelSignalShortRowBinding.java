/*
 * Binds the row layout R.layout.ctsg_channel_signal_short_row to typed references, one final field
 * per view ID that the layout must contain. Callers either use an inflate overload, which inflates
 * the layout and passes the new root to bind, or call bind directly on a view tree they already
 * hold. bind looks up every ID beneath the root in a fixed order and stops at the first one it
 * cannot find, throwing a NullPointerException named after that ID. Only when every lookup
 * succeeds does it call the private constructor, and no field is reassigned after that, so a
 * binding stays tied to the one view tree it was built from.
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
 * Instances can only be made through bind, because the constructor is private; both inflate
 * overloads just produce a root view first and then delegate to bind. Implementing ViewBinding
 * lets code that only knows that interface still reach the row's top view through getRoot.
 */
public final class CtsgChannelSignalShortRowBinding implements ViewBinding {
  /**
   * The top view of the layout, kept private and exposed only through getRoot. bind casts the view
   * it receives to RelativeLayout before storing it here, so the layout's outermost element must
   * be a RelativeLayout or a subclass of it.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every public field from here on holds a view found by ID beneath rootView. Each is final and
   * set once in the constructor, and none is null because bind throws before construction if any
   * lookup fails. The declared types match the ones used in bind, so a layout element of a
   * different class for the same ID makes bind throw a ClassCastException.
   */
  @NonNull
  public final TextView amount;

  @NonNull
  public final LinearLayout amountContainer;

  @NonNull
  public final TextView amountFiat;

  /**
   * Declared as the androidx CardView, so the layout must use that class or a subclass for this
   * ID; a plain FrameLayout with the same ID would fail the cast in bind.
   */
  @NonNull
  public final CardView cardContainer;

  @NonNull
  public final ImageView completedIcon;

  @NonNull
  public final ImageView currencyIcon;

  @NonNull
  public final LinearLayout dateView;

  @NonNull
  public final TextView elapsedTimeLabel;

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
   * This field and the other floatingLine background fields are typed as plain View, so only View
   * methods such as visibility, background and layout params are available on them without a cast,
   * and the layout may use any View class for these IDs.
   */
  @NonNull
  public final View floatingLineBackground;

  @NonNull
  public final View floatingLineBaseBackground;

  @NonNull
  public final View floatingLineCompletedBackBackground;

  @NonNull
  public final View floatingLineCompletedBackground;

  @NonNull
  public final RelativeLayout floatingLineContainer;

  @NonNull
  public final View floatingLineLossBackground;

  @NonNull
  public final RelativeLayout floatingPointView;

  /**
   * The numbered graphStatusIcon fields run from 1 to 10, with separate Start and End icons. They
   * are declared in string order, which is why 10 sits between 1 and 2; code that wants them in
   * numeric order has to arrange them itself.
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

  @NonNull
  public final ImageView graphStatusIconEnd;

  @NonNull
  public final ImageView graphStatusIconStart;

  @NonNull
  public final ImageView graphicStatusArrowLeftIndicator;

  @NonNull
  public final ImageView graphicStatusArrowRightIndicator;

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

  /**
   * Bound to R.id.laitingLabel exactly as spelled. waitingLabel further down is a different field
   * with its own ID, so setting one never affects the other.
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

  /**
   * profit, profitValue, profitFiat and profitLabel are four separate TextViews with four separate
   * IDs; updating one leaves the others unchanged.
   */
  @NonNull
  public final TextView profit;

  @NonNull
  public final LinearLayout profitContainer;

  @NonNull
  public final TextView profitFiat;

  @NonNull
  public final ImageView profitFinishedIcon;

  @NonNull
  public final TextView profitLabel;

  @NonNull
  public final TextView profitValue;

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

  @NonNull
  public final LinearLayout signalResume;

  @NonNull
  public final TextView signalResumeE;

  @NonNull
  public final TextView signalResumeSL;

  /**
   * signalResumeT1 through signalResumeT10, together with signalResumeE and signalResumeSL, are
   * individual fields rather than an array, so any code that fills them by index must map each
   * index to its field by hand. String order also places T10 directly after T1 here.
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

  @NonNull
  public final TextView startDateLabel;

  @NonNull
  public final LinearLayout stopLossContainer;

  @NonNull
  public final TextView stopLossLabel;

  /**
   * stopLossLabelBreakEven is its own TextView, separate from stopLossLabel and
   * stopLossLabelValue, so each of the three can be shown, hidden or restyled without touching the
   * others.
   */
  @NonNull
  public final TextView stopLossLabelBreakEven;

  @NonNull
  public final TextView stopLossLabelValue;

  @NonNull
  public final LinearLayout targetsContainer;

  @NonNull
  public final ImageView targetsImage;

  @NonNull
  public final TextView targetsLabel;

  /**
   * Unlike the other value fields, this one is an EditText, so getText returns an Editable rather
   * than a plain CharSequence. The layout must supply an EditText or a subclass for this ID.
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

  @NonNull
  public final RelativeLayout waitingStatusHeader;

  /**
   * Stores the root and every child reference exactly as given, with no checks of its own; it
   * relies on bind having passed only non-null views. The arguments are positional and many share
   * a type (TextView, ImageView), so two swapped arguments would still compile. The call in bind
   * must therefore keep the same order as this parameter list.
   */
  private CtsgChannelSignalShortRowBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView amount, @NonNull LinearLayout amountContainer, @NonNull TextView amountFiat,
      @NonNull CardView cardContainer, @NonNull ImageView completedIcon,
      @NonNull ImageView currencyIcon, @NonNull LinearLayout dateView,
      @NonNull TextView elapsedTimeLabel, @NonNull LinearLayout entryContainer,
      @NonNull ImageView entryImage, @NonNull TextView entryLabel, @NonNull TextView entryValue,
      @NonNull TextView errorMessage, @NonNull RelativeLayout errorRow,
      @NonNull ImageView errorWarningImage, @NonNull TextView failureLabel,
      @NonNull RelativeLayout failureTagsContainer, @NonNull LinearLayout fiatProfitContainer,
      @NonNull TextView finishDateLabel, @NonNull LinearLayout finishStatusContainer,
      @NonNull ImageView finishedStatusImage, @NonNull TextView finishedStatusLabel,
      @NonNull RelativeLayout firstRow, @NonNull View floatingLineBackground,
      @NonNull View floatingLineBaseBackground,
      @NonNull View floatingLineCompletedBackBackground,
      @NonNull View floatingLineCompletedBackground,
      @NonNull RelativeLayout floatingLineContainer,
      @NonNull View floatingLineLossBackground, @NonNull RelativeLayout floatingPointView,
      @NonNull ImageView graphStatusIcon1, @NonNull ImageView graphStatusIcon10,
      @NonNull ImageView graphStatusIcon2, @NonNull ImageView graphStatusIcon3,
      @NonNull ImageView graphStatusIcon4, @NonNull ImageView graphStatusIcon5,
      @NonNull ImageView graphStatusIcon6, @NonNull ImageView graphStatusIcon7,
      @NonNull ImageView graphStatusIcon8, @NonNull ImageView graphStatusIcon9,
      @NonNull ImageView graphStatusIconEnd, @NonNull ImageView graphStatusIconStart,
      @NonNull ImageView graphicStatusArrowLeftIndicator,
      @NonNull ImageView graphicStatusArrowRightIndicator,
      @NonNull RelativeLayout graphicStatusChart,
      @NonNull LinearLayout graphicStatusContainer,
      @NonNull RelativeLayout graphicStatusDivContainer,
      @NonNull RelativeLayout graphicStatusHeader,
      @NonNull RelativeLayout graphicStatusIconsView,
      @NonNull ImageView graphicStatusLastIndicator,
      @NonNull ImageView graphicStatusPriceGoBackIndicator, @NonNull TextView laitingLabel,
      @NonNull LinearLayout lastPriceContainer, @NonNull TextView lastPriceLabel,
      @NonNull TextView lastPriceValue, @NonNull LinearLayout lastTargetContainer,
      @NonNull TextView lastTargetLabel, @NonNull TextView lastTargetValue,
      @NonNull TextView leverageValue, @NonNull TextView marketTitle,
      @NonNull RelativeLayout marketView, @NonNull LinearLayout maxProfitContainer,
      @NonNull TextView maxProfitLabel, @NonNull TextView maxProfitValue,
      @NonNull LinearLayout openStatusContainer, @NonNull TextView openStatusOp,
      @NonNull TextView orderStatus, @NonNull TextView profit,
      @NonNull LinearLayout profitContainer, @NonNull TextView profitFiat,
      @NonNull ImageView profitFinishedIcon, @NonNull TextView profitLabel,
      @NonNull TextView profitValue, @NonNull ImageView reportIcon,
      @NonNull LinearLayout secondRow, @NonNull ImageView sideArrow,
      @NonNull TextView sideLabel, @NonNull LinearLayout signalContainer,
      @NonNull RelativeLayout signalContainerBorderView,
      @NonNull TextView signalDurationLabel, @NonNull LinearLayout signalDurationView,
      @NonNull RelativeLayout signalOuterContainer, @NonNull LinearLayout signalResume,
      @NonNull TextView signalResumeE, @NonNull TextView signalResumeSL,
      @NonNull TextView signalResumeT1, @NonNull TextView signalResumeT10,
      @NonNull TextView signalResumeT2, @NonNull TextView signalResumeT3,
      @NonNull TextView signalResumeT4, @NonNull TextView signalResumeT5,
      @NonNull TextView signalResumeT6, @NonNull TextView signalResumeT7,
      @NonNull TextView signalResumeT8, @NonNull TextView signalResumeT9,
      @NonNull TextView startDateLabel, @NonNull LinearLayout stopLossContainer,
      @NonNull TextView stopLossLabel, @NonNull TextView stopLossLabelBreakEven,
      @NonNull TextView stopLossLabelValue, @NonNull LinearLayout targetsContainer,
      @NonNull ImageView targetsImage, @NonNull TextView targetsLabel,
      @NonNull EditText targetsValue, @NonNull RelativeLayout thirdRow,
      @NonNull RelativeLayout thirdValuesRow, @NonNull TextView tradingMarketTitle,
      @NonNull TextView tradingMode, @NonNull TextView triggerTypeLabel,
      @NonNull LinearLayout waitingContainer, @NonNull ImageView waitingImage,
      @NonNull TextView waitingLabel, @NonNull TextView waitingLabelValue,
      @NonNull LinearLayout waitingLastContainer, @NonNull TextView waitingLastLabel,
      @NonNull TextView waitingLastValue, @NonNull LinearLayout waitingOpStatusContainer,
      @NonNull LinearLayout waitingStatusContainer, @NonNull RelativeLayout waitingStatusHeader) {
    // The assignments mirror the parameter list one to one. Since no field is written anywhere
    // else, the views that arrive here are the ones every later caller sees.
    this.rootView = rootView;
    this.amount = amount;
    this.amountContainer = amountContainer;
    this.amountFiat = amountFiat;
    this.cardContainer = cardContainer;
    this.completedIcon = completedIcon;
    this.currencyIcon = currencyIcon;
    this.dateView = dateView;
    this.elapsedTimeLabel = elapsedTimeLabel;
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
    this.profit = profit;
    this.profitContainer = profitContainer;
    this.profitFiat = profitFiat;
    this.profitFinishedIcon = profitFinishedIcon;
    this.profitLabel = profitLabel;
    this.profitValue = profitValue;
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
    this.targetsLabel = targetsLabel;
    this.targetsValue = targetsValue;
    this.thirdRow = thirdRow;
    this.thirdValuesRow = thirdValuesRow;
    this.tradingMarketTitle = tradingMarketTitle;
    this.tradingMode = tradingMode;
    this.triggerTypeLabel = triggerTypeLabel;
    this.waitingContainer = waitingContainer;
    this.waitingImage = waitingImage;
    this.waitingLabel = waitingLabel;
    this.waitingLabelValue = waitingLabelValue;
    this.waitingLastContainer = waitingLastContainer;
    this.waitingLastLabel = waitingLastLabel;
    this.waitingLastValue = waitingLastValue;
    this.waitingOpStatusContainer = waitingOpStatusContainer;
    this.waitingStatusContainer = waitingStatusContainer;
    this.waitingStatusHeader = waitingStatusHeader;
  }

  /**
   * Overrides the ViewBinding method with the narrower return type RelativeLayout, so callers get
   * the layout type without casting. The object returned is the one passed to bind, or the root
   * that inflate produced.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * For use when there is no parent: it delegates with a null parent and attachToParent false.
   * With a null parent, LayoutInflater ignores the root element's layout_ attributes, and the row
   * stays detached, so the caller must add getRoot to a hierarchy itself.
   */
  @NonNull
  public static CtsgChannelSignalShortRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing a parent lets LayoutInflater build the root's layout params from that parent's
   * LayoutParams type, even when the row is not attached during inflation.
   */
  @NonNull
  public static CtsgChannelSignalShortRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument here is always false. With false, LayoutInflater returns the layout's own
    // root view, whereas true would return parent, and bind must receive the row's RelativeLayout.
    // When attachment is wanted, it is done separately below.
    View root = inflater.inflate(R.layout.ctsg_channel_signal_short_row, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly; a null parent with true throws a NullPointerException at this line. The row is
    // added as the last child of parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView. So when attachToParent is true, the row is already a child of
    // parent by the time the lookups start.
    return bind(root);
  }

  /**
   * Accepts any view, but it must be the root of this layout or an equivalent tree: lookups only
   * search beneath rootView, and the last step casts rootView itself to RelativeLayout. It can be
   * called on a view inflated by other code, which avoids inflating the layout a second time.
   */
  @NonNull
  public static CtsgChannelSignalShortRowBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; id then holds that view's ID for the error.
    int id;
    // Every check below ends in break missingId, which skips the return and lands on the exception
    // after the block. This gives a single error path instead of one throw per view.
    missingId: {
      // The IDs are checked in the alphabetical order of their names, not in the order the views
      // appear in the layout. For example, if a layout lacked both errorRow and waitingImage, the
      // error would name errorRow, and waitingImage would never be searched.
      id = R.id.amount;
      // ViewBindings.findChildViewById returns null if rootView is not a ViewGroup, so such a root
      // fails right here on amount. Otherwise it searches each child subtree in child order and
      // returns the first match, never rootView itself. If several children share an ID, the
      // earliest child's match wins.
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      // A LinearLayout is expected for this ID. If the layout uses a different ViewGroup here, the
      // assignment throws a ClassCastException rather than reaching the null check and the
      // missing-view error.
      id = R.id.amountContainer;
      LinearLayout amountContainer = ViewBindings.findChildViewById(rootView, id);
      if (amountContainer == null) {
        break missingId;
      }

      id = R.id.amountFiat;
      TextView amountFiat = ViewBindings.findChildViewById(rootView, id);
      if (amountFiat == null) {
        break missingId;
      }

      // Requires a CardView or a subclass. A present view of another class fails at this
      // assignment with a ClassCastException, which bypasses the missing-view message entirely.
      id = R.id.cardContainer;
      CardView cardContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardContainer == null) {
        break missingId;
      }

      id = R.id.completedIcon;
      ImageView completedIcon = ViewBindings.findChildViewById(rootView, id);
      if (completedIcon == null) {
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

      // Typed as View, so this lookup accepts any element carrying the ID; only its presence is
      // checked, not its class.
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

      id = R.id.graphStatusIcon1;
      ImageView graphStatusIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (graphStatusIcon1 == null) {
        break missingId;
      }

      // graphStatusIcon10 is looked up right after graphStatusIcon1 because of string order. If
      // icons 2 and 10 were both missing, the error would name graphStatusIcon10, even though 2
      // comes first numerically.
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

      // Looks up R.id.laitingLabel exactly as spelled. A layout that defines waitingLabel but not
      // laitingLabel fails here, long before waitingLabel is checked.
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

      id = R.id.profit;
      TextView profit = ViewBindings.findChildViewById(rootView, id);
      if (profit == null) {
        break missingId;
      }

      id = R.id.profitContainer;
      LinearLayout profitContainer = ViewBindings.findChildViewById(rootView, id);
      if (profitContainer == null) {
        break missingId;
      }

      id = R.id.profitFiat;
      TextView profitFiat = ViewBindings.findChildViewById(rootView, id);
      if (profitFiat == null) {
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

      // signalContainer expects a LinearLayout and signalContainerBorderView expects a
      // RelativeLayout. If the layout swapped those two IDs, bind would fail with a
      // ClassCastException at this first lookup.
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

      // signalResume is a LinearLayout, while signalResumeE, signalResumeSL and the T fields are
      // TextViews. All of them are searched from rootView, so the binding does not require those
      // TextViews to sit inside this container.
      id = R.id.signalResume;
      LinearLayout signalResume = ViewBindings.findChildViewById(rootView, id);
      if (signalResume == null) {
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

      id = R.id.targetsLabel;
      TextView targetsLabel = ViewBindings.findChildViewById(rootView, id);
      if (targetsLabel == null) {
        break missingId;
      }

      // Requires an EditText. A plain TextView under this ID is non-null but fails the cast at
      // this assignment, so the caller sees a ClassCastException instead of the missing-view
      // error.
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

      // This is the last lookup. Reaching the return below means every ID was found, so every
      // argument passed to the constructor is non-null.
      id = R.id.waitingStatusHeader;
      RelativeLayout waitingStatusHeader = ViewBindings.findChildViewById(rootView, id);
      if (waitingStatusHeader == null) {
        break missingId;
      }

      // The cast to RelativeLayout is the only check on the root itself. A root of another
      // ViewGroup class can pass every child lookup and still fail here with a ClassCastException.
      // The arguments follow the constructor's parameter order, which is also the order the fields
      // are declared in.
      return new CtsgChannelSignalShortRowBinding((RelativeLayout) rootView, amount, amountContainer,
          amountFiat, cardContainer, completedIcon, currencyIcon, dateView, elapsedTimeLabel,
          entryContainer, entryImage, entryLabel, entryValue, errorMessage, errorRow,
          errorWarningImage, failureLabel, failureTagsContainer, fiatProfitContainer,
          finishDateLabel, finishStatusContainer, finishedStatusImage, finishedStatusLabel,
          firstRow, floatingLineBackground, floatingLineBaseBackground,
          floatingLineCompletedBackBackground, floatingLineCompletedBackground,
          floatingLineContainer, floatingLineLossBackground, floatingPointView, graphStatusIcon1,
          graphStatusIcon10, graphStatusIcon2, graphStatusIcon3, graphStatusIcon4, graphStatusIcon5,
          graphStatusIcon6, graphStatusIcon7, graphStatusIcon8, graphStatusIcon9, graphStatusIconEnd,
          graphStatusIconStart, graphicStatusArrowLeftIndicator, graphicStatusArrowRightIndicator,
          graphicStatusChart, graphicStatusContainer, graphicStatusDivContainer,
          graphicStatusHeader, graphicStatusIconsView, graphicStatusLastIndicator,
          graphicStatusPriceGoBackIndicator, laitingLabel, lastPriceContainer, lastPriceLabel,
          lastPriceValue, lastTargetContainer, lastTargetLabel, lastTargetValue, leverageValue,
          marketTitle, marketView, maxProfitContainer, maxProfitLabel, maxProfitValue,
          openStatusContainer, openStatusOp, orderStatus, profit, profitContainer, profitFiat,
          profitFinishedIcon, profitLabel, profitValue, reportIcon, secondRow, sideArrow, sideLabel,
          signalContainer, signalContainerBorderView, signalDurationLabel, signalDurationView,
          signalOuterContainer, signalResume, signalResumeE, signalResumeSL, signalResumeT1,
          signalResumeT10, signalResumeT2, signalResumeT3, signalResumeT4, signalResumeT5,
          signalResumeT6, signalResumeT7, signalResumeT8, signalResumeT9, startDateLabel,
          stopLossContainer, stopLossLabel, stopLossLabelBreakEven, stopLossLabelValue,
          targetsContainer, targetsImage, targetsLabel, targetsValue, thirdRow, thirdValuesRow,
          tradingMarketTitle, tradingMode, triggerTypeLabel, waitingContainer, waitingImage,
          waitingLabel, waitingLabelValue, waitingLastContainer, waitingLastLabel, waitingLastValue,
          waitingOpStatusContainer, waitingStatusContainer, waitingStatusHeader);
    }
    // This line is reached only through a break, so id holds the ID whose lookup returned null.
    // getResourceName returns the package:type/entry form; for example, if amountFiat was the
    // first missing view, the result is com.zalvelio.forbittrex:id/amountFiat, which is easier to
    // read in a crash log than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound row. The
    // message is the fixed prefix followed directly by the resource name from the previous line.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
