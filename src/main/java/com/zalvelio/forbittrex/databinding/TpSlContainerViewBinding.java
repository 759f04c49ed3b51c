/*
 * Binds the children of one inflated layout resource to typed, non-null fields, so callers can
 * reach each view without repeated lookups. Callers either inflate the layout through one of the
 * two inflate methods, both of which end in bind, or pass an already inflated root to bind
 * directly. bind finds every child in a fixed order. Only when all are found does it call the
 * private constructor, so every instance holds a complete set of references. The root itself also
 * serves as tpSlContainerView, and the class keeps no other state and does no work after
 * construction.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvelio.forbittrex.R;

/**
 * Implements ViewBinding so generic code can get the root through getRoot. The fields are final
 * and set once, so a binding describes one fixed view tree, and a new inflation needs a new
 * binding.
 */
public final class TpSlContainerViewBinding implements ViewBinding {
  /**
   * Holds the inflated root. bind passes the same cast object here and as tpSlContainerView, so
   * the two always refer to one view.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field is the view found under the id of the same name. bind throws rather than
   * store a null, which is what makes the NonNull annotations hold.
   */
  @NonNull
  public final RelativeLayout addSlButton;

  @NonNull
  public final RelativeLayout addTpButton;

  /**
   * Typed as plain View because bind looks it up as View, so only View methods are available
   * without a cast.
   */
  @NonNull
  public final View closeOptionsSeparator;

  @NonNull
  public final RelativeLayout removeSlButton;

  @NonNull
  public final RelativeLayout removeTpButton;

  @NonNull
  public final RelativeLayout sl10Button;

  @NonNull
  public final RelativeLayout sl15Button;

  @NonNull
  public final RelativeLayout sl1Button;

  @NonNull
  public final RelativeLayout sl3Button;

  @NonNull
  public final RelativeLayout sl5Button;

  @NonNull
  public final RelativeLayout slAdderView;

  @NonNull
  public final LinearLayout slContainerView;

  @NonNull
  public final TextView slCurrencyLabel;

  @NonNull
  public final LinearLayout slHeaderView;

  @NonNull
  public final RelativeLayout slIndexPriceButton;

  @NonNull
  public final TextView slLabel;

  @NonNull
  public final RelativeLayout slLastPriceButton;

  @NonNull
  public final RelativeLayout slMarkPriceButton;

  @NonNull
  public final LinearLayout slPercView;

  @NonNull
  public final TextView slReferenceLabel;

  @NonNull
  public final TextView slSignLabel;

  @NonNull
  public final LinearLayout slTriggerTypeView;

  @NonNull
  public final EditText slValue;

  @NonNull
  public final LinearLayout slValuesView;

  @NonNull
  public final RelativeLayout slView;

  @NonNull
  public final RelativeLayout tp10Button;

  @NonNull
  public final RelativeLayout tp15Button;

  @NonNull
  public final RelativeLayout tp1Button;

  @NonNull
  public final RelativeLayout tp3Button;

  @NonNull
  public final RelativeLayout tp5Button;

  @NonNull
  public final RelativeLayout tpAdderView;

  @NonNull
  public final LinearLayout tpContainerView;

  @NonNull
  public final TextView tpCurrencyLabel;

  @NonNull
  public final LinearLayout tpHeaderView;

  @NonNull
  public final RelativeLayout tpIndexPriceButton;

  @NonNull
  public final TextView tpLabel;

  @NonNull
  public final RelativeLayout tpLastPriceButton;

  @NonNull
  public final RelativeLayout tpMarkPriceButton;

  @NonNull
  public final LinearLayout tpPercView;

  @NonNull
  public final TextView tpReferenceLabel;

  @NonNull
  public final TextView tpSignLabel;

  @NonNull
  public final ImageView tpSlCloseButton;

  /**
   * Not a child lookup: bind assigns the root view here, so acting on this field acts on the whole
   * tree returned by getRoot.
   */
  @NonNull
  public final RelativeLayout tpSlContainerView;

  @NonNull
  public final LinearLayout tpSlDataView;

  @NonNull
  public final TextView tpSlTitle;

  @NonNull
  public final LinearLayout tpTriggerTypeView;

  @NonNull
  public final EditText tpValue;

  @NonNull
  public final LinearLayout tpValuesView;

  @NonNull
  public final RelativeLayout tpView;

  /**
   * Private, so bind is the only way to get an instance, and every argument has already passed its
   * null check. The parameter order must match the argument order in bind. Many parameters share a
   * type, so a swap would still compile but would wire the wrong views.
   */
  private TpSlContainerViewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout addSlButton, @NonNull RelativeLayout addTpButton,
      @NonNull View closeOptionsSeparator, @NonNull RelativeLayout removeSlButton,
      @NonNull RelativeLayout removeTpButton, @NonNull RelativeLayout sl10Button,
      @NonNull RelativeLayout sl15Button, @NonNull RelativeLayout sl1Button,
      @NonNull RelativeLayout sl3Button, @NonNull RelativeLayout sl5Button,
      @NonNull RelativeLayout slAdderView, @NonNull LinearLayout slContainerView,
      @NonNull TextView slCurrencyLabel, @NonNull LinearLayout slHeaderView,
      @NonNull RelativeLayout slIndexPriceButton, @NonNull TextView slLabel,
      @NonNull RelativeLayout slLastPriceButton, @NonNull RelativeLayout slMarkPriceButton,
      @NonNull LinearLayout slPercView, @NonNull TextView slReferenceLabel,
      @NonNull TextView slSignLabel, @NonNull LinearLayout slTriggerTypeView,
      @NonNull EditText slValue, @NonNull LinearLayout slValuesView,
      @NonNull RelativeLayout slView, @NonNull RelativeLayout tp10Button,
      @NonNull RelativeLayout tp15Button, @NonNull RelativeLayout tp1Button,
      @NonNull RelativeLayout tp3Button, @NonNull RelativeLayout tp5Button,
      @NonNull RelativeLayout tpAdderView, @NonNull LinearLayout tpContainerView,
      @NonNull TextView tpCurrencyLabel, @NonNull LinearLayout tpHeaderView,
      @NonNull RelativeLayout tpIndexPriceButton, @NonNull TextView tpLabel,
      @NonNull RelativeLayout tpLastPriceButton, @NonNull RelativeLayout tpMarkPriceButton,
      @NonNull LinearLayout tpPercView, @NonNull TextView tpReferenceLabel,
      @NonNull TextView tpSignLabel, @NonNull ImageView tpSlCloseButton,
      @NonNull RelativeLayout tpSlContainerView, @NonNull LinearLayout tpSlDataView,
      @NonNull TextView tpSlTitle, @NonNull LinearLayout tpTriggerTypeView, @NonNull EditText tpValue,
      @NonNull LinearLayout tpValuesView, @NonNull RelativeLayout tpView) {
    // Assignments only. No view is touched or changed here, so building a binding has no effect on
    // the layout.
    this.rootView = rootView;
    this.addSlButton = addSlButton;
    this.addTpButton = addTpButton;
    this.closeOptionsSeparator = closeOptionsSeparator;
    this.removeSlButton = removeSlButton;
    this.removeTpButton = removeTpButton;
    this.sl10Button = sl10Button;
    this.sl15Button = sl15Button;
    this.sl1Button = sl1Button;
    this.sl3Button = sl3Button;
    this.sl5Button = sl5Button;
    this.slAdderView = slAdderView;
    this.slContainerView = slContainerView;
    this.slCurrencyLabel = slCurrencyLabel;
    this.slHeaderView = slHeaderView;
    this.slIndexPriceButton = slIndexPriceButton;
    this.slLabel = slLabel;
    this.slLastPriceButton = slLastPriceButton;
    this.slMarkPriceButton = slMarkPriceButton;
    this.slPercView = slPercView;
    this.slReferenceLabel = slReferenceLabel;
    this.slSignLabel = slSignLabel;
    this.slTriggerTypeView = slTriggerTypeView;
    this.slValue = slValue;
    this.slValuesView = slValuesView;
    this.slView = slView;
    this.tp10Button = tp10Button;
    this.tp15Button = tp15Button;
    this.tp1Button = tp1Button;
    this.tp3Button = tp3Button;
    this.tp5Button = tp5Button;
    this.tpAdderView = tpAdderView;
    this.tpContainerView = tpContainerView;
    this.tpCurrencyLabel = tpCurrencyLabel;
    this.tpHeaderView = tpHeaderView;
    this.tpIndexPriceButton = tpIndexPriceButton;
    this.tpLabel = tpLabel;
    this.tpLastPriceButton = tpLastPriceButton;
    this.tpMarkPriceButton = tpMarkPriceButton;
    this.tpPercView = tpPercView;
    this.tpReferenceLabel = tpReferenceLabel;
    this.tpSignLabel = tpSignLabel;
    this.tpSlCloseButton = tpSlCloseButton;
    this.tpSlContainerView = tpSlContainerView;
    this.tpSlDataView = tpSlDataView;
    this.tpSlTitle = tpSlTitle;
    this.tpTriggerTypeView = tpTriggerTypeView;
    this.tpValue = tpValue;
    this.tpValuesView = tpValuesView;
    this.tpView = tpView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same RelativeLayout stored in tpSlContainerView. When the binding came from
    // inflate(inflater), this view still has to be added to a hierarchy or set as content by the
    // caller.
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. With no parent, LayoutInflater does not apply
   * the root's layout_ attributes from the XML, so the caller supplies layout parameters when
   * adding the root.
   */
  @NonNull
  public static TpSlContainerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TpSlContainerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false. With true, LayoutInflater returns the parent
    // instead of the inflated root, and bind would then search and cast the wrong view. Passing
    // parent still lets the root receive layout parameters generated by that parent.
    View root = inflater.inflate(R.layout.tp_sl_container_view, parent, false);
    // Attaching here, after inflation, gives the attach behaviour while keeping the real root in
    // hand. A caller passing true must also pass a non-null parent, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so if a child is missing, the exception is thrown after
    // the root has already been added to parent.
    return bind(root);
  }

  /**
   * Accepts any view, but it must be a RelativeLayout with every required id among its
   * descendants. Otherwise a ClassCastException or NullPointerException is thrown.
   */
  @NonNull
  public static TpSlContainerViewBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported in the exception below.
    int id;
    // Labeled block used as a forward jump. Each failed lookup breaks out with id still holding
    // the id just tried, which skips the constructor call and falls through to the throw. Lookups
    // run in a fixed order, so when several children are missing, only the first one in that order
    // is reported. For example, if both addTpButton and slValue are absent, the message names
    // addTpButton.
    missingId: {
      id = R.id.addSlButton;
      // findChildViewById is generic, and the cast to the declared type happens at this
      // assignment. A view of the wrong class under this id throws ClassCastException instead of
      // yielding null, so the null check below catches only a missing id.
      RelativeLayout addSlButton = ViewBindings.findChildViewById(rootView, id);
      if (addSlButton == null) {
        break missingId;
      }

      id = R.id.addTpButton;
      RelativeLayout addTpButton = ViewBindings.findChildViewById(rootView, id);
      if (addTpButton == null) {
        break missingId;
      }

      // Looked up as plain View, so any view class under this id is accepted.
      id = R.id.closeOptionsSeparator;
      View closeOptionsSeparator = ViewBindings.findChildViewById(rootView, id);
      if (closeOptionsSeparator == null) {
        break missingId;
      }

      id = R.id.removeSlButton;
      RelativeLayout removeSlButton = ViewBindings.findChildViewById(rootView, id);
      if (removeSlButton == null) {
        break missingId;
      }

      id = R.id.removeTpButton;
      RelativeLayout removeTpButton = ViewBindings.findChildViewById(rootView, id);
      if (removeTpButton == null) {
        break missingId;
      }

      // The sl lookups here and the tp lookups after slView cover the same suffixes in the same
      // order. Adding an id to either side means adding its lookup, field, constructor parameter
      // and constructor argument, all four kept in the same order.
      id = R.id.sl10Button;
      RelativeLayout sl10Button = ViewBindings.findChildViewById(rootView, id);
      if (sl10Button == null) {
        break missingId;
      }

      id = R.id.sl15Button;
      RelativeLayout sl15Button = ViewBindings.findChildViewById(rootView, id);
      if (sl15Button == null) {
        break missingId;
      }

      id = R.id.sl1Button;
      RelativeLayout sl1Button = ViewBindings.findChildViewById(rootView, id);
      if (sl1Button == null) {
        break missingId;
      }

      id = R.id.sl3Button;
      RelativeLayout sl3Button = ViewBindings.findChildViewById(rootView, id);
      if (sl3Button == null) {
        break missingId;
      }

      id = R.id.sl5Button;
      RelativeLayout sl5Button = ViewBindings.findChildViewById(rootView, id);
      if (sl5Button == null) {
        break missingId;
      }

      id = R.id.slAdderView;
      RelativeLayout slAdderView = ViewBindings.findChildViewById(rootView, id);
      if (slAdderView == null) {
        break missingId;
      }

      id = R.id.slContainerView;
      LinearLayout slContainerView = ViewBindings.findChildViewById(rootView, id);
      if (slContainerView == null) {
        break missingId;
      }

      id = R.id.slCurrencyLabel;
      TextView slCurrencyLabel = ViewBindings.findChildViewById(rootView, id);
      if (slCurrencyLabel == null) {
        break missingId;
      }

      id = R.id.slHeaderView;
      LinearLayout slHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (slHeaderView == null) {
        break missingId;
      }

      id = R.id.slIndexPriceButton;
      RelativeLayout slIndexPriceButton = ViewBindings.findChildViewById(rootView, id);
      if (slIndexPriceButton == null) {
        break missingId;
      }

      id = R.id.slLabel;
      TextView slLabel = ViewBindings.findChildViewById(rootView, id);
      if (slLabel == null) {
        break missingId;
      }

      id = R.id.slLastPriceButton;
      RelativeLayout slLastPriceButton = ViewBindings.findChildViewById(rootView, id);
      if (slLastPriceButton == null) {
        break missingId;
      }

      id = R.id.slMarkPriceButton;
      RelativeLayout slMarkPriceButton = ViewBindings.findChildViewById(rootView, id);
      if (slMarkPriceButton == null) {
        break missingId;
      }

      id = R.id.slPercView;
      LinearLayout slPercView = ViewBindings.findChildViewById(rootView, id);
      if (slPercView == null) {
        break missingId;
      }

      id = R.id.slReferenceLabel;
      TextView slReferenceLabel = ViewBindings.findChildViewById(rootView, id);
      if (slReferenceLabel == null) {
        break missingId;
      }

      id = R.id.slSignLabel;
      TextView slSignLabel = ViewBindings.findChildViewById(rootView, id);
      if (slSignLabel == null) {
        break missingId;
      }

      id = R.id.slTriggerTypeView;
      LinearLayout slTriggerTypeView = ViewBindings.findChildViewById(rootView, id);
      if (slTriggerTypeView == null) {
        break missingId;
      }

      // Looked up as EditText, so callers can read and change the entered value through the field.
      // A plain TextView under this id would fail the cast at this assignment.
      id = R.id.slValue;
      EditText slValue = ViewBindings.findChildViewById(rootView, id);
      if (slValue == null) {
        break missingId;
      }

      id = R.id.slValuesView;
      LinearLayout slValuesView = ViewBindings.findChildViewById(rootView, id);
      if (slValuesView == null) {
        break missingId;
      }

      id = R.id.slView;
      RelativeLayout slView = ViewBindings.findChildViewById(rootView, id);
      if (slView == null) {
        break missingId;
      }

      // Start of the tp group, which repeats the sl pattern. Its buttons and labels follow the
      // same order as their sl counterparts above.
      id = R.id.tp10Button;
      RelativeLayout tp10Button = ViewBindings.findChildViewById(rootView, id);
      if (tp10Button == null) {
        break missingId;
      }

      id = R.id.tp15Button;
      RelativeLayout tp15Button = ViewBindings.findChildViewById(rootView, id);
      if (tp15Button == null) {
        break missingId;
      }

      id = R.id.tp1Button;
      RelativeLayout tp1Button = ViewBindings.findChildViewById(rootView, id);
      if (tp1Button == null) {
        break missingId;
      }

      id = R.id.tp3Button;
      RelativeLayout tp3Button = ViewBindings.findChildViewById(rootView, id);
      if (tp3Button == null) {
        break missingId;
      }

      id = R.id.tp5Button;
      RelativeLayout tp5Button = ViewBindings.findChildViewById(rootView, id);
      if (tp5Button == null) {
        break missingId;
      }

      id = R.id.tpAdderView;
      RelativeLayout tpAdderView = ViewBindings.findChildViewById(rootView, id);
      if (tpAdderView == null) {
        break missingId;
      }

      id = R.id.tpContainerView;
      LinearLayout tpContainerView = ViewBindings.findChildViewById(rootView, id);
      if (tpContainerView == null) {
        break missingId;
      }

      id = R.id.tpCurrencyLabel;
      TextView tpCurrencyLabel = ViewBindings.findChildViewById(rootView, id);
      if (tpCurrencyLabel == null) {
        break missingId;
      }

      id = R.id.tpHeaderView;
      LinearLayout tpHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (tpHeaderView == null) {
        break missingId;
      }

      id = R.id.tpIndexPriceButton;
      RelativeLayout tpIndexPriceButton = ViewBindings.findChildViewById(rootView, id);
      if (tpIndexPriceButton == null) {
        break missingId;
      }

      id = R.id.tpLabel;
      TextView tpLabel = ViewBindings.findChildViewById(rootView, id);
      if (tpLabel == null) {
        break missingId;
      }

      id = R.id.tpLastPriceButton;
      RelativeLayout tpLastPriceButton = ViewBindings.findChildViewById(rootView, id);
      if (tpLastPriceButton == null) {
        break missingId;
      }

      id = R.id.tpMarkPriceButton;
      RelativeLayout tpMarkPriceButton = ViewBindings.findChildViewById(rootView, id);
      if (tpMarkPriceButton == null) {
        break missingId;
      }

      id = R.id.tpPercView;
      LinearLayout tpPercView = ViewBindings.findChildViewById(rootView, id);
      if (tpPercView == null) {
        break missingId;
      }

      id = R.id.tpReferenceLabel;
      TextView tpReferenceLabel = ViewBindings.findChildViewById(rootView, id);
      if (tpReferenceLabel == null) {
        break missingId;
      }

      id = R.id.tpSignLabel;
      TextView tpSignLabel = ViewBindings.findChildViewById(rootView, id);
      if (tpSignLabel == null) {
        break missingId;
      }

      // The only ImageView in the binding. Like every other child it is required, so a layout
      // variant without it cannot be bound here.
      id = R.id.tpSlCloseButton;
      ImageView tpSlCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (tpSlCloseButton == null) {
        break missingId;
      }

      // No lookup or null check here: the root is cast directly. A root that is not a
      // RelativeLayout throws ClassCastException at this point, but only if every earlier lookup
      // succeeded; otherwise the NullPointerException for the missing child comes first.
      RelativeLayout tpSlContainerView = (RelativeLayout) rootView;

      // Lookups resume after the root assignment, so tpSlDataView and the ids after it are checked
      // only once the cast above has passed.
      id = R.id.tpSlDataView;
      LinearLayout tpSlDataView = ViewBindings.findChildViewById(rootView, id);
      if (tpSlDataView == null) {
        break missingId;
      }

      id = R.id.tpSlTitle;
      TextView tpSlTitle = ViewBindings.findChildViewById(rootView, id);
      if (tpSlTitle == null) {
        break missingId;
      }

      id = R.id.tpTriggerTypeView;
      LinearLayout tpTriggerTypeView = ViewBindings.findChildViewById(rootView, id);
      if (tpTriggerTypeView == null) {
        break missingId;
      }

      id = R.id.tpValue;
      EditText tpValue = ViewBindings.findChildViewById(rootView, id);
      if (tpValue == null) {
        break missingId;
      }

      id = R.id.tpValuesView;
      LinearLayout tpValuesView = ViewBindings.findChildViewById(rootView, id);
      if (tpValuesView == null) {
        break missingId;
      }

      // Last required child. Reaching the next statement means every lookup above found its view.
      id = R.id.tpView;
      RelativeLayout tpView = ViewBindings.findChildViewById(rootView, id);
      if (tpView == null) {
        break missingId;
      }

      // The root is cast again here and passed both as rootView and as tpSlContainerView, so the
      // binding holds the root under two names. The argument order mirrors the constructor
      // parameters exactly.
      return new TpSlContainerViewBinding((RelativeLayout) rootView, addSlButton, addTpButton,
          closeOptionsSeparator, removeSlButton, removeTpButton, sl10Button, sl15Button, sl1Button,
          sl3Button, sl5Button, slAdderView, slContainerView, slCurrencyLabel, slHeaderView,
          slIndexPriceButton, slLabel, slLastPriceButton, slMarkPriceButton, slPercView,
          slReferenceLabel, slSignLabel, slTriggerTypeView, slValue, slValuesView, slView,
          tp10Button, tp15Button, tp1Button, tp3Button, tp5Button, tpAdderView, tpContainerView,
          tpCurrencyLabel, tpHeaderView, tpIndexPriceButton, tpLabel, tpLastPriceButton,
          tpMarkPriceButton, tpPercView, tpReferenceLabel, tpSignLabel, tpSlCloseButton,
          tpSlContainerView, tpSlDataView, tpSlTitle, tpTriggerTypeView, tpValue, tpValuesView, tpView);
    }
    // Reached only through a break, with id naming the child that was not found. getResourceName
    // turns it into the form package:id/name, so a missing slValue gives a name ending in
    // id/slValue.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks a required view fails here, at bind time, rather than leaving a null
    // field to fail at first use. The message is the fixed prefix followed by that resource name,
    // for example "Missing required view with ID: <package>:id/slValue".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
