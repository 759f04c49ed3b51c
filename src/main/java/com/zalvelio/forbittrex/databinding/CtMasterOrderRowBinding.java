/*
 * Binds the ct_master_order_row layout to typed fields, so callers reach each child view of a row
 * without their own findViewById calls. Either inflate overload inflates the layout resource and
 * hands its root to bind. bind looks up every required child id in a fixed order and stops at the
 * first one it cannot find. When all lookups succeed, bind passes the views to the private
 * constructor, which stores them in final fields; after that the binding holds only those
 * references and no other state. A missing id ends in a NullPointerException that names the
 * resource, so a layout edit that drops or renames a view fails at bind time rather than at first
 * use.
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

import com.zalvelio.forbittrex.R;

/**
 * Instances come only from bind, directly or through inflate, because the constructor is private.
 * Implementing ViewBinding lets code that works on the ViewBinding type get the root through
 * getRoot without knowing this class.
 */
public final class CtMasterOrderRowBinding implements ViewBinding {
  /**
   * The view handed to bind, cast to RelativeLayout. It is kept apart from the public fields and
   * exposed only through getRoot, so callers attach or return this view as the row itself.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field below is final and set once in the constructor, so it points at the same
   * view for the life of the binding. Changing its text, image or visibility changes what the row
   * shows, but the field cannot be swapped for another view.
   */
  @NonNull
  public final ImageView completedIcon;

  @NonNull
  public final LinearLayout copiersContainer;

  @NonNull
  public final TextView copiersValue;

  @NonNull
  public final ImageView currencyIcon;

  @NonNull
  public final TextView errorMessage;

  /**
   * A field typed RelativeLayout or LinearLayout must match the class of the view found under that
   * id. Otherwise the assignment in bind fails with a ClassCastException instead of the missing-id
   * error.
   */
  @NonNull
  public final RelativeLayout errorRow;

  @NonNull
  public final ImageView errorWarningImage;

  @NonNull
  public final TextView hedgeLabel;

  @NonNull
  public final TextView hedgeTypeLabel;

  @NonNull
  public final LinearLayout hedgeView;

  @NonNull
  public final TextView leverageValue;

  @NonNull
  public final TextView marketTitle;

  @NonNull
  public final RelativeLayout marketView;

  /**
   * orderContainer, orderContainerBorderView and orderOuterContainer are separate lookups. Nothing
   * here records how they nest, so code that needs the parent of one must ask the view itself
   * rather than infer it from these fields.
   */
  @NonNull
  public final LinearLayout orderContainer;

  @NonNull
  public final RelativeLayout orderContainerBorderView;

  @NonNull
  public final TextView orderDateLabel;

  @NonNull
  public final RelativeLayout orderOuterContainer;

  @NonNull
  public final TextView orderStatus;

  @NonNull
  public final LinearLayout secondRow;

  @NonNull
  public final RelativeLayout thirdRow;

  @NonNull
  public final LinearLayout thirdValuesRow;

  @NonNull
  public final TextView tradingMarketTitle;

  @NonNull
  public final TextView tradingMode;

  @NonNull
  public final TextView triggerTypeLabel;

  @NonNull
  public final TextView typeLabel;

  @NonNull
  public final ImageView userAccountImage;

  /**
   * The valuesFirst, valuesSecond, valuesThird and valuesFourth groups each hold label and value
   * TextViews, several with Aux or numbered companions, plus a RelativeLayout whose name ends in
   * View. Every member is required, so removing any one of these TextViews from the layout makes
   * bind throw for its id.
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

  /**
   * The fourth group has two value slots, Value and Value2, each with its own Aux view, plus a
   * second label companion, LabelAux2.
   */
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

  /**
   * The second group is the widest, with three value slots, Value, Value2 and Value3, each
   * carrying an Aux view, plus LabelAux and LabelAux2.
   */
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

  /**
   * The third group has a single value slot with its Aux view, like the first group, but adds
   * LabelAux2.
   */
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

  /**
   * Last field looked up in bind. A layout missing only this view still runs every earlier lookup
   * before the exception names valuesThirdView.
   */
  @NonNull
  public final RelativeLayout valuesThirdView;

  private CtMasterOrderRowBinding(@NonNull RelativeLayout rootView, @NonNull ImageView completedIcon,
      @NonNull LinearLayout copiersContainer, @NonNull TextView copiersValue,
      @NonNull ImageView currencyIcon, @NonNull TextView errorMessage,
      @NonNull RelativeLayout errorRow, @NonNull ImageView errorWarningImage,
      @NonNull TextView hedgeLabel, @NonNull TextView hedgeTypeLabel,
      @NonNull LinearLayout hedgeView, @NonNull TextView leverageValue,
      @NonNull TextView marketTitle, @NonNull RelativeLayout marketView,
      @NonNull LinearLayout orderContainer, @NonNull RelativeLayout orderContainerBorderView,
      @NonNull TextView orderDateLabel, @NonNull RelativeLayout orderOuterContainer,
      @NonNull TextView orderStatus, @NonNull LinearLayout secondRow,
      @NonNull RelativeLayout thirdRow, @NonNull LinearLayout thirdValuesRow,
      @NonNull TextView tradingMarketTitle, @NonNull TextView tradingMode,
      @NonNull TextView triggerTypeLabel, @NonNull TextView typeLabel,
      @NonNull ImageView userAccountImage, @NonNull TextView valuesFirstLabel,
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
    // Plain field stores with no checks or copies. The order of assignments has no effect, since
    // nothing reads a field until the constructor returns.
    this.rootView = rootView;
    this.completedIcon = completedIcon;
    this.copiersContainer = copiersContainer;
    this.copiersValue = copiersValue;
    this.currencyIcon = currencyIcon;
    this.errorMessage = errorMessage;
    this.errorRow = errorRow;
    this.errorWarningImage = errorWarningImage;
    this.hedgeLabel = hedgeLabel;
    this.hedgeTypeLabel = hedgeTypeLabel;
    this.hedgeView = hedgeView;
    this.leverageValue = leverageValue;
    this.marketTitle = marketTitle;
    this.marketView = marketView;
    this.orderContainer = orderContainer;
    this.orderContainerBorderView = orderContainerBorderView;
    this.orderDateLabel = orderDateLabel;
    this.orderOuterContainer = orderOuterContainer;
    this.orderStatus = orderStatus;
    this.secondRow = secondRow;
    this.thirdRow = thirdRow;
    this.thirdValuesRow = thirdValuesRow;
    this.tradingMarketTitle = tradingMarketTitle;
    this.tradingMode = tradingMode;
    this.triggerTypeLabel = triggerTypeLabel;
    this.typeLabel = typeLabel;
    this.userAccountImage = userAccountImage;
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
   * Narrows the ViewBinding return type from View to RelativeLayout, so callers get the row root
   * without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same instance on every call, the one bind received.
    return rootView;
  }

  /**
   * With a null parent, LayoutInflater does not build layout params from the root's layout_
   * attributes. Callers that later add the root to a container must supply params then.
   */
  @NonNull
  public static CtMasterOrderRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with parent null and attachToParent false. Passing true here would reach
    // parent.addView on null.
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. With true and a null parent, the addView
   * call throws a NullPointerException after inflation has already run.
   */
  @NonNull
  public static CtMasterOrderRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, so the inflater uses parent only to build layout params for the root.
    // Attaching is done separately below, which keeps root as the returned view in both cases;
    // inflating with attach true would return parent instead.
    View root = inflater.inflate(R.layout.ct_master_order_row, parent, false);
    // Appends root as the last child of parent. Pass false when the container attaches its
    // children itself, because adding the same view twice gives it a second parent and addView
    // throws IllegalStateException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a missing id throws only after root has already been added
    // to parent.
    return bind(root);
  }

  /**
   * Works on any view whose descendants carry the required ids, not only on a freshly inflated
   * one, for example a row being reused. rootView itself must still be a RelativeLayout, or the
   * cast in the final return throws.
   */
  @NonNull
  public static CtMasterOrderRowBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up. It is declared outside the labeled block so that
    // after a break it still names the view that was not found.
    int id;
    // The labeled block lets every failed lookup jump to the single error path below with one
    // break, instead of repeating the throw. Control leaves the block only by break, since the
    // success path returns.
    missingId: {
      // Each step sets id before its lookup. If the assignment came after, a failed lookup would
      // report the previous view's name.
      id = R.id.completedIcon;
      // ViewBindings.findChildViewById searches the children of rootView and their descendants,
      // not rootView itself. It returns null when nothing matches or when rootView is not a
      // ViewGroup.
      ImageView completedIcon = ViewBindings.findChildViewById(rootView, id);
      // A null result stops the lookups here and later ids are not checked. Only the first missing
      // view in this order is reported, even if several are absent.
      if (completedIcon == null) {
        break missingId;
      }

      // The same pattern repeats for each id in alphabetical order. If two views share an id, the
      // match under the earliest child of rootView is returned.
      id = R.id.copiersContainer;
      LinearLayout copiersContainer = ViewBindings.findChildViewById(rootView, id);
      if (copiersContainer == null) {
        break missingId;
      }

      id = R.id.copiersValue;
      TextView copiersValue = ViewBindings.findChildViewById(rootView, id);
      if (copiersValue == null) {
        break missingId;
      }

      id = R.id.currencyIcon;
      ImageView currencyIcon = ViewBindings.findChildViewById(rootView, id);
      if (currencyIcon == null) {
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

      id = R.id.hedgeLabel;
      TextView hedgeLabel = ViewBindings.findChildViewById(rootView, id);
      if (hedgeLabel == null) {
        break missingId;
      }

      id = R.id.hedgeTypeLabel;
      TextView hedgeTypeLabel = ViewBindings.findChildViewById(rootView, id);
      if (hedgeTypeLabel == null) {
        break missingId;
      }

      id = R.id.hedgeView;
      LinearLayout hedgeView = ViewBindings.findChildViewById(rootView, id);
      if (hedgeView == null) {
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
      RelativeLayout thirdRow = ViewBindings.findChildViewById(rootView, id);
      if (thirdRow == null) {
        break missingId;
      }

      id = R.id.thirdValuesRow;
      LinearLayout thirdValuesRow = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.typeLabel;
      TextView typeLabel = ViewBindings.findChildViewById(rootView, id);
      if (typeLabel == null) {
        break missingId;
      }

      id = R.id.userAccountImage;
      ImageView userAccountImage = ViewBindings.findChildViewById(rootView, id);
      if (userAccountImage == null) {
        break missingId;
      }

      // Example: if a layout edit removed valuesFirstLabel, every lookup through userAccountImage
      // succeeds and this one returns null. The break leaves id equal to R.id.valuesFirstLabel,
      // and the message becomes "Missing required view with ID: " followed by that id's full
      // resource name.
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

      // Final lookup. Reaching the return below proves all required views were present.
      id = R.id.valuesThirdView;
      RelativeLayout valuesThirdView = ViewBindings.findChildViewById(rootView, id);
      if (valuesThirdView == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null. The cast of rootView happens here,
      // after all lookups, so a wrong root type shows as ClassCastException rather than as a
      // missing-id error.
      return new CtMasterOrderRowBinding((RelativeLayout) rootView, completedIcon, copiersContainer,
          copiersValue, currencyIcon, errorMessage, errorRow, errorWarningImage, hedgeLabel,
          hedgeTypeLabel, hedgeView, leverageValue, marketTitle, marketView, orderContainer,
          orderContainerBorderView, orderDateLabel, orderOuterContainer, orderStatus, secondRow,
          thirdRow, thirdValuesRow, tradingMarketTitle, tradingMode, triggerTypeLabel, typeLabel,
          userAccountImage, valuesFirstLabel, valuesFirstLabelAux, valuesFirstValue,
          valuesFirstValueAux, valuesFirstView, valuesFourthLabel, valuesFourthLabelAux,
          valuesFourthLabelAux2, valuesFourthValue, valuesFourthValue2, valuesFourthValue2Aux,
          valuesFourthValueAux, valuesFourthView, valuesSecondLabel, valuesSecondLabelAux,
          valuesSecondLabelAux2, valuesSecondValue, valuesSecondValue2, valuesSecondValue2Aux,
          valuesSecondValue3, valuesSecondValue3Aux, valuesSecondValueAux, valuesSecondView,
          valuesThirdLabel, valuesThirdLabelAux, valuesThirdLabelAux2, valuesThirdValue,
          valuesThirdValueAux, valuesThirdView);
    }
    // getResourceName gives the full package:type/entry form of the id, so the failing view can be
    // identified in a crash log. This line runs only after a break.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers of bind and inflate never receive a partly
    // built binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
