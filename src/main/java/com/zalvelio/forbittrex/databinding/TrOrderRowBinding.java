/*
 * Connects an inflated row layout to typed fields so that callers can reach its child views
 * without calling findViewById themselves. Calls flow from either inflate overload to
 * LayoutInflater, which builds the layout, then optionally attach the new root to a parent, then
 * pass it to bind. bind looks up every required child by id, stops at the first one that is
 * absent, and otherwise passes all of them to the private constructor, which stores them in final
 * fields. The resulting object only holds references: it sets no text, visibility or listeners, so
 * all row content is applied afterwards by whatever code owns the binding.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.zalvelio.forbittrex.R;

/**
 * Instances come only from inflate or bind, because the constructor is private, so every binding
 * has passed bind's checks for each required child. The fields are final and are assigned once, so
 * a binding stays tied to one view tree for its whole life, and a recycled row must reuse it
 * rather than bind again.
 */
public final class TrOrderRowBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type narrows the View of the
   * ViewBinding interface to RelativeLayout. It is the same object that bind received, after a
   * cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as a TextView rather than a Button, so any click behaviour has to be attached by the
   * caller to this field. The binding itself installs none.
   */
  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final ImageView completedIcon;

  @NonNull
  public final ImageView currencyIcon;

  @NonNull
  public final TextView editButton;

  /**
   * Typed as the Material CircularProgressIndicator, so the layout must declare that class or a
   * subclass under this id. A plain ProgressBar there would make bind fail with a
   * ClassCastException instead of reporting a missing view.
   */
  @NonNull
  public final CircularProgressIndicator filledProgressIndicator;

  @NonNull
  public final TextView filledProgressValue;

  @NonNull
  public final RelativeLayout filledProgressView;

  /**
   * Unlike secondRow and thirdRow, which are LinearLayouts, this row is a RelativeLayout. Code
   * that adds children or changes layout params on these rows must use the params class that
   * matches each container.
   */
  @NonNull
  public final RelativeLayout firstRow;

  @NonNull
  public final TextView leverageValue;

  @NonNull
  public final TextView marketTitle;

  @NonNull
  public final LinearLayout orderContainer;

  @NonNull
  public final RelativeLayout orderContainerBorderView;

  @NonNull
  public final RelativeLayout orderContainerHighlightView;

  @NonNull
  public final TextView orderDateLabel;

  @NonNull
  public final RelativeLayout orderOuterContainer;

  @NonNull
  public final TextView orderStatus;

  @NonNull
  public final LinearLayout secondRow;

  @NonNull
  public final LinearLayout thirdRow;

  @NonNull
  public final TextView tradesButton;

  @NonNull
  public final TextView tradingMarketTitle;

  @NonNull
  public final TextView tradingMode;

  @NonNull
  public final TextView triggerTypeLabel;

  @NonNull
  public final TextView typeLabel;

  /**
   * The values groups share one naming pattern: Label and Value views, some with Aux or Aux2
   * companions, and a containing RelativeLayout per group. Each of these is a separate TextView,
   * and bind requires every one of them to be present.
   */
  @NonNull
  public final TextView valuesFirstLabel;

  @NonNull
  public final TextView valuesFirstLabelAux;

  @NonNull
  public final TextView valuesFirstValue;

  @NonNull
  public final TextView valuesFirstValueAux;

  @NonNull
  public final RelativeLayout valuesFirstView;

  @NonNull
  public final TextView valuesFourthLabel;

  @NonNull
  public final TextView valuesFourthLabelAux;

  @NonNull
  public final TextView valuesFourthLabelAux2;

  @NonNull
  public final TextView valuesFourthValue;

  @NonNull
  public final TextView valuesFourthValue2;

  @NonNull
  public final TextView valuesFourthValue2Aux;

  @NonNull
  public final TextView valuesFourthValueAux;

  @NonNull
  public final RelativeLayout valuesFourthView;

  @NonNull
  public final TextView valuesSecondLabel;

  @NonNull
  public final TextView valuesSecondLabelAux;

  @NonNull
  public final TextView valuesSecondLabelAux2;

  @NonNull
  public final TextView valuesSecondValue;

  @NonNull
  public final TextView valuesSecondValue2;

  @NonNull
  public final TextView valuesSecondValue2Aux;

  @NonNull
  public final TextView valuesSecondValue3;

  @NonNull
  public final TextView valuesSecondValue3Aux;

  @NonNull
  public final TextView valuesSecondValueAux;

  @NonNull
  public final RelativeLayout valuesSecondView;

  @NonNull
  public final TextView valuesThirdLabel;

  @NonNull
  public final TextView valuesThirdLabelAux;

  @NonNull
  public final TextView valuesThirdLabelAux2;

  @NonNull
  public final TextView valuesThirdValue;

  @NonNull
  public final TextView valuesThirdValueAux;

  @NonNull
  public final RelativeLayout valuesThirdView;

  private TrOrderRowBinding(@NonNull RelativeLayout rootView, @NonNull TextView cancelButton,
      @NonNull ImageView completedIcon, @NonNull ImageView currencyIcon,
      @NonNull TextView editButton, @NonNull CircularProgressIndicator filledProgressIndicator,
      @NonNull TextView filledProgressValue, @NonNull RelativeLayout filledProgressView,
      @NonNull RelativeLayout firstRow, @NonNull TextView leverageValue,
      @NonNull TextView marketTitle, @NonNull LinearLayout orderContainer,
      @NonNull RelativeLayout orderContainerBorderView,
      @NonNull RelativeLayout orderContainerHighlightView, @NonNull TextView orderDateLabel,
      @NonNull RelativeLayout orderOuterContainer, @NonNull TextView orderStatus,
      @NonNull LinearLayout secondRow, @NonNull LinearLayout thirdRow,
      @NonNull TextView tradesButton, @NonNull TextView tradingMarketTitle,
      @NonNull TextView tradingMode, @NonNull TextView triggerTypeLabel,
      @NonNull TextView typeLabel, @NonNull TextView valuesFirstLabel,
      @NonNull TextView valuesFirstLabelAux, @NonNull TextView valuesFirstValue,
      @NonNull TextView valuesFirstValueAux, @NonNull RelativeLayout valuesFirstView,
      @NonNull TextView valuesFourthLabel, @NonNull TextView valuesFourthLabelAux,
      @NonNull TextView valuesFourthLabelAux2, @NonNull TextView valuesFourthValue,
      @NonNull TextView valuesFourthValue2, @NonNull TextView valuesFourthValue2Aux,
      @NonNull TextView valuesFourthValueAux, @NonNull RelativeLayout valuesFourthView,
      @NonNull TextView valuesSecondLabel, @NonNull TextView valuesSecondLabelAux,
      @NonNull TextView valuesSecondLabelAux2, @NonNull TextView valuesSecondValue,
      @NonNull TextView valuesSecondValue2, @NonNull TextView valuesSecondValue2Aux,
      @NonNull TextView valuesSecondValue3, @NonNull TextView valuesSecondValue3Aux,
      @NonNull TextView valuesSecondValueAux, @NonNull RelativeLayout valuesSecondView,
      @NonNull TextView valuesThirdLabel, @NonNull TextView valuesThirdLabelAux,
      @NonNull TextView valuesThirdLabelAux2, @NonNull TextView valuesThirdValue,
      @NonNull TextView valuesThirdValueAux, @NonNull RelativeLayout valuesThirdView) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.completedIcon = completedIcon;
    this.currencyIcon = currencyIcon;
    this.editButton = editButton;
    this.filledProgressIndicator = filledProgressIndicator;
    this.filledProgressValue = filledProgressValue;
    this.filledProgressView = filledProgressView;
    this.firstRow = firstRow;
    this.leverageValue = leverageValue;
    this.marketTitle = marketTitle;
    this.orderContainer = orderContainer;
    this.orderContainerBorderView = orderContainerBorderView;
    this.orderContainerHighlightView = orderContainerHighlightView;
    this.orderDateLabel = orderDateLabel;
    this.orderOuterContainer = orderOuterContainer;
    this.orderStatus = orderStatus;
    this.secondRow = secondRow;
    this.thirdRow = thirdRow;
    this.tradesButton = tradesButton;
    this.tradingMarketTitle = tradingMarketTitle;
    this.tradingMode = tradingMode;
    this.triggerTypeLabel = triggerTypeLabel;
    this.typeLabel = typeLabel;
    this.valuesFirstLabel = valuesFirstLabel;
    this.valuesFirstLabelAux = valuesFirstLabelAux;
    this.valuesFirstValue = valuesFirstValue;
    this.valuesFirstValueAux = valuesFirstValueAux;
    this.valuesFirstView = valuesFirstView;
    this.valuesFourthLabel = valuesFourthLabel;
    this.valuesFourthLabelAux = valuesFourthLabelAux;
    this.valuesFourthLabelAux2 = valuesFourthLabelAux2;
    this.valuesFourthValue = valuesFourthValue;
    this.valuesFourthValue2 = valuesFourthValue2;
    this.valuesFourthValue2Aux = valuesFourthValue2Aux;
    this.valuesFourthValueAux = valuesFourthValueAux;
    this.valuesFourthView = valuesFourthView;
    this.valuesSecondLabel = valuesSecondLabel;
    this.valuesSecondLabelAux = valuesSecondLabelAux;
    this.valuesSecondLabelAux2 = valuesSecondLabelAux2;
    this.valuesSecondValue = valuesSecondValue;
    this.valuesSecondValue2 = valuesSecondValue2;
    this.valuesSecondValue2Aux = valuesSecondValue2Aux;
    this.valuesSecondValue3 = valuesSecondValue3;
    this.valuesSecondValue3Aux = valuesSecondValue3Aux;
    this.valuesSecondValueAux = valuesSecondValueAux;
    this.valuesSecondView = valuesSecondView;
    this.valuesThirdLabel = valuesThirdLabel;
    this.valuesThirdLabelAux = valuesThirdLabelAux;
    this.valuesThirdLabelAux2 = valuesThirdLabelAux2;
    this.valuesThirdValue = valuesThirdValue;
    this.valuesThirdValueAux = valuesThirdValueAux;
    this.valuesThirdView = valuesThirdView;
  }

  /**
   * Returns the same stored root on every call, which is what a caller adds to a container or
   * hands to a list holder. No lookup happens here.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so LayoutInflater has no container from which to build LayoutParams. The
   * root's layout_ attributes from the XML are therefore not applied until the view is added
   * somewhere that supplies its own params.
   */
  @NonNull
  public static TrOrderRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent is used to build suitable LayoutParams even when attachToParent is false, so
   * a list adapter typically passes its parent with false and lets the list attach the row later.
   */
  @NonNull
  public static TrOrderRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, even when the caller asks to attach. With true,
    // LayoutInflater returns the parent instead of the inflated layout, and bind would then
    // receive the wrong view, so attaching is done explicitly on the next lines.
    View root = inflater.inflate(R.layout.tr_order_row, parent, false);
    // Precondition: attachToParent may be true only with a non-null parent. For example,
    // inflate(inflater, null, true) reaches parent.addView on a null reference and throws
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binds the freshly inflated root, not the parent, so the root of the returned binding is the
    // row itself whether or not it was attached.
    return bind(root);
  }

  /**
   * Also works on a view that was inflated elsewhere, for example a row already in the hierarchy.
   * The view must be a RelativeLayout that contains every required id, or bind throws. A missing
   * child gives NullPointerException, while a wrong root or child type gives ClassCastException.
   */
  @NonNull
  public static TrOrderRowBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing breaks out
    // with its id, which is reported in the exception below.
    int id;
    // Breaking out of this labelled block skips the return and lands on the lookup of the id's
    // resource name below. Reaching that point therefore always means a required child was absent,
    // and id still holds the one that failed.
    missingId: {
      // id is set before each lookup so that it names the failing view when the block is left.
      // Example: if both cancelButton and editButton are absent, the block is left at this first
      // check and only cancelButton appears in the message.
      id = R.id.cancelButton;
      // The lookup is generic and returns whatever view carries this id, cast to the declared
      // type. Only absence yields null; a view of an unrelated type under the id throws
      // ClassCastException on assignment.
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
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

      id = R.id.editButton;
      TextView editButton = ViewBindings.findChildViewById(rootView, id);
      if (editButton == null) {
        break missingId;
      }

      id = R.id.filledProgressIndicator;
      // The assignment casts the result to CircularProgressIndicator, so a different progress
      // widget under this id fails here with ClassCastException rather than through the
      // missing-view path.
      CircularProgressIndicator filledProgressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (filledProgressIndicator == null) {
        break missingId;
      }

      id = R.id.filledProgressValue;
      TextView filledProgressValue = ViewBindings.findChildViewById(rootView, id);
      if (filledProgressValue == null) {
        break missingId;
      }

      id = R.id.filledProgressView;
      RelativeLayout filledProgressView = ViewBindings.findChildViewById(rootView, id);
      if (filledProgressView == null) {
        break missingId;
      }

      id = R.id.firstRow;
      RelativeLayout firstRow = ViewBindings.findChildViewById(rootView, id);
      if (firstRow == null) {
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

      // orderContainer, secondRow and thirdRow are the only LinearLayout lookups; the other
      // containers are expected to be RelativeLayouts, and each assignment checks the type.
      id = R.id.orderContainer;
      LinearLayout orderContainer = ViewBindings.findChildViewById(rootView, id);
      if (orderContainer == null) {
        break missingId;
      }

      id = R.id.orderContainerBorderView;
      RelativeLayout orderContainerBorderView = ViewBindings.findChildViewById(rootView, id);
      if (orderContainerBorderView == null) {
        break missingId;
      }

      id = R.id.orderContainerHighlightView;
      RelativeLayout orderContainerHighlightView = ViewBindings.findChildViewById(rootView, id);
      if (orderContainerHighlightView == null) {
        break missingId;
      }

      id = R.id.orderDateLabel;
      TextView orderDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (orderDateLabel == null) {
        break missingId;
      }

      id = R.id.orderOuterContainer;
      RelativeLayout orderOuterContainer = ViewBindings.findChildViewById(rootView, id);
      if (orderOuterContainer == null) {
        break missingId;
      }

      id = R.id.orderStatus;
      TextView orderStatus = ViewBindings.findChildViewById(rootView, id);
      if (orderStatus == null) {
        break missingId;
      }

      id = R.id.secondRow;
      LinearLayout secondRow = ViewBindings.findChildViewById(rootView, id);
      if (secondRow == null) {
        break missingId;
      }

      id = R.id.thirdRow;
      LinearLayout thirdRow = ViewBindings.findChildViewById(rootView, id);
      if (thirdRow == null) {
        break missingId;
      }

      id = R.id.tradesButton;
      TextView tradesButton = ViewBindings.findChildViewById(rootView, id);
      if (tradesButton == null) {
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

      id = R.id.typeLabel;
      TextView typeLabel = ViewBindings.findChildViewById(rootView, id);
      if (typeLabel == null) {
        break missingId;
      }

      id = R.id.valuesFirstLabel;
      TextView valuesFirstLabel = ViewBindings.findChildViewById(rootView, id);
      if (valuesFirstLabel == null) {
        break missingId;
      }

      id = R.id.valuesFirstLabelAux;
      TextView valuesFirstLabelAux = ViewBindings.findChildViewById(rootView, id);
      if (valuesFirstLabelAux == null) {
        break missingId;
      }

      id = R.id.valuesFirstValue;
      TextView valuesFirstValue = ViewBindings.findChildViewById(rootView, id);
      if (valuesFirstValue == null) {
        break missingId;
      }

      id = R.id.valuesFirstValueAux;
      TextView valuesFirstValueAux = ViewBindings.findChildViewById(rootView, id);
      if (valuesFirstValueAux == null) {
        break missingId;
      }

      id = R.id.valuesFirstView;
      RelativeLayout valuesFirstView = ViewBindings.findChildViewById(rootView, id);
      if (valuesFirstView == null) {
        break missingId;
      }

      // The lookups run in alphabetical order of their ids rather than in layout order. This order
      // decides which id is reported when several are absent, not which ones are required, because
      // every lookup must succeed.
      id = R.id.valuesFourthLabel;
      TextView valuesFourthLabel = ViewBindings.findChildViewById(rootView, id);
      if (valuesFourthLabel == null) {
        break missingId;
      }

      id = R.id.valuesFourthLabelAux;
      TextView valuesFourthLabelAux = ViewBindings.findChildViewById(rootView, id);
      if (valuesFourthLabelAux == null) {
        break missingId;
      }

      id = R.id.valuesFourthLabelAux2;
      TextView valuesFourthLabelAux2 = ViewBindings.findChildViewById(rootView, id);
      if (valuesFourthLabelAux2 == null) {
        break missingId;
      }

      id = R.id.valuesFourthValue;
      TextView valuesFourthValue = ViewBindings.findChildViewById(rootView, id);
      if (valuesFourthValue == null) {
        break missingId;
      }

      id = R.id.valuesFourthValue2;
      TextView valuesFourthValue2 = ViewBindings.findChildViewById(rootView, id);
      if (valuesFourthValue2 == null) {
        break missingId;
      }

      id = R.id.valuesFourthValue2Aux;
      TextView valuesFourthValue2Aux = ViewBindings.findChildViewById(rootView, id);
      if (valuesFourthValue2Aux == null) {
        break missingId;
      }

      id = R.id.valuesFourthValueAux;
      TextView valuesFourthValueAux = ViewBindings.findChildViewById(rootView, id);
      if (valuesFourthValueAux == null) {
        break missingId;
      }

      id = R.id.valuesFourthView;
      RelativeLayout valuesFourthView = ViewBindings.findChildViewById(rootView, id);
      if (valuesFourthView == null) {
        break missingId;
      }

      // Each check leaves the block at once, so a missing view in this group means none of the
      // later lookups run.
      id = R.id.valuesSecondLabel;
      TextView valuesSecondLabel = ViewBindings.findChildViewById(rootView, id);
      if (valuesSecondLabel == null) {
        break missingId;
      }

      id = R.id.valuesSecondLabelAux;
      TextView valuesSecondLabelAux = ViewBindings.findChildViewById(rootView, id);
      if (valuesSecondLabelAux == null) {
        break missingId;
      }

      id = R.id.valuesSecondLabelAux2;
      TextView valuesSecondLabelAux2 = ViewBindings.findChildViewById(rootView, id);
      if (valuesSecondLabelAux2 == null) {
        break missingId;
      }

      id = R.id.valuesSecondValue;
      TextView valuesSecondValue = ViewBindings.findChildViewById(rootView, id);
      if (valuesSecondValue == null) {
        break missingId;
      }

      id = R.id.valuesSecondValue2;
      TextView valuesSecondValue2 = ViewBindings.findChildViewById(rootView, id);
      if (valuesSecondValue2 == null) {
        break missingId;
      }

      id = R.id.valuesSecondValue2Aux;
      TextView valuesSecondValue2Aux = ViewBindings.findChildViewById(rootView, id);
      if (valuesSecondValue2Aux == null) {
        break missingId;
      }

      id = R.id.valuesSecondValue3;
      TextView valuesSecondValue3 = ViewBindings.findChildViewById(rootView, id);
      if (valuesSecondValue3 == null) {
        break missingId;
      }

      id = R.id.valuesSecondValue3Aux;
      TextView valuesSecondValue3Aux = ViewBindings.findChildViewById(rootView, id);
      if (valuesSecondValue3Aux == null) {
        break missingId;
      }

      id = R.id.valuesSecondValueAux;
      TextView valuesSecondValueAux = ViewBindings.findChildViewById(rootView, id);
      if (valuesSecondValueAux == null) {
        break missingId;
      }

      id = R.id.valuesSecondView;
      RelativeLayout valuesSecondView = ViewBindings.findChildViewById(rootView, id);
      if (valuesSecondView == null) {
        break missingId;
      }

      // Any missing child in this group is reported only after all the earlier ids have been
      // found.
      id = R.id.valuesThirdLabel;
      TextView valuesThirdLabel = ViewBindings.findChildViewById(rootView, id);
      if (valuesThirdLabel == null) {
        break missingId;
      }

      id = R.id.valuesThirdLabelAux;
      TextView valuesThirdLabelAux = ViewBindings.findChildViewById(rootView, id);
      if (valuesThirdLabelAux == null) {
        break missingId;
      }

      id = R.id.valuesThirdLabelAux2;
      TextView valuesThirdLabelAux2 = ViewBindings.findChildViewById(rootView, id);
      if (valuesThirdLabelAux2 == null) {
        break missingId;
      }

      id = R.id.valuesThirdValue;
      TextView valuesThirdValue = ViewBindings.findChildViewById(rootView, id);
      if (valuesThirdValue == null) {
        break missingId;
      }

      id = R.id.valuesThirdValueAux;
      TextView valuesThirdValueAux = ViewBindings.findChildViewById(rootView, id);
      if (valuesThirdValueAux == null) {
        break missingId;
      }

      // Last required child. Once it is found, every local that the constructor needs is
      // definitely assigned and non-null.
      id = R.id.valuesThirdView;
      RelativeLayout valuesThirdView = ViewBindings.findChildViewById(rootView, id);
      if (valuesThirdView == null) {
        break missingId;
      }

      // The cast of rootView happens only after all lookups succeed. A root that is not a
      // RelativeLayout but does contain all the ids therefore fails here with ClassCastException
      // instead of being reported as a missing view.
      return new TrOrderRowBinding((RelativeLayout) rootView, cancelButton, completedIcon,
          currencyIcon, editButton, filledProgressIndicator, filledProgressValue,
          filledProgressView, firstRow, leverageValue, marketTitle, orderContainer,
          orderContainerBorderView, orderContainerHighlightView, orderDateLabel,
          orderOuterContainer, orderStatus, secondRow, thirdRow, tradesButton, tradingMarketTitle,
          tradingMode, triggerTypeLabel, typeLabel, valuesFirstLabel, valuesFirstLabelAux,
          valuesFirstValue, valuesFirstValueAux, valuesFirstView, valuesFourthLabel,
          valuesFourthLabelAux, valuesFourthLabelAux2, valuesFourthValue, valuesFourthValue2,
          valuesFourthValue2Aux, valuesFourthValueAux, valuesFourthView, valuesSecondLabel,
          valuesSecondLabelAux, valuesSecondLabelAux2, valuesSecondValue, valuesSecondValue2,
          valuesSecondValue2Aux, valuesSecondValue3, valuesSecondValue3Aux, valuesSecondValueAux,
          valuesSecondView, valuesThirdLabel, valuesThirdLabelAux, valuesThirdLabelAux2,
          valuesThirdValue, valuesThirdValueAux, valuesThirdView);
    }
    // Turns the numeric id into its resource name, so the error names the view rather than showing
    // a raw integer. id is always one of the R.id values assigned above.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown only when a required child is absent, never for a type mismatch. The message is the
    // fixed prefix followed by the resource name from the previous step.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
