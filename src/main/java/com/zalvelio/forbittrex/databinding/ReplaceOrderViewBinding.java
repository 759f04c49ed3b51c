/*
 * Binds the replace_order_view layout to typed view references. The inflate overloads build the
 * view tree from R.layout.replace_order_view and hand its root to bind. bind looks up each
 * required child by id and passes them all to the private constructor. Every field is final and
 * set once at construction. Lookups run in a fixed order and stop at the first absent child, which
 * surfaces as a NullPointerException naming that id. The root must be a RelativeLayout, or the
 * casts in bind fail.
 */
package com.zalvelio.forbittrex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvelio.forbittrex.R;

/**
 * Holds one final reference per required view of the layout and no other state, so an instance is
 * only as current as the view tree it was built from.
 */
public final class ReplaceOrderViewBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as replaceOrderView, since bind passes the cast
   * root for both.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView closeReplaceOrderViewButton;

  @NonNull
  public final RelativeLayout replaceOrderBottomButton;

  @NonNull
  public final ImageView replaceOrderLoadingImage;

  /**
   * Together with replaceOrderLoadingImage this is just another required child to bind; this class
   * never changes its visibility or any other property.
   */
  @NonNull
  public final RelativeLayout replaceOrderLoadingView;

  /**
   * The only ScrollView here; if a lookup finds a view of another type under this id, bind fails
   * with ClassCastException at the assignment, not with the missing-view error.
   */
  @NonNull
  public final ScrollView replaceOrderValueContainerView;

  @NonNull
  public final RelativeLayout replaceOrderValueView;

  /**
   * Not looked up by id: bind fills it by casting the root view, so this field and rootView always
   * refer to the same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout replaceOrderView;

  /**
   * First of five rows with the same shape: price, stop OCO price, trailing stop, trigger price
   * and units. Each row has an add TextView, a label, a remove TextView, an EditText value and a
   * RelativeLayout container, and bind requires all of them.
   */
  @NonNull
  public final TextView replacePriceAddButton;

  @NonNull
  public final TextView replacePriceLabel;

  @NonNull
  public final TextView replacePriceRemoveButton;

  /**
   * Only the reference is fixed; the text typed by the user lives in the EditText itself and is
   * read from it, not from this binding.
   */
  @NonNull
  public final EditText replacePriceValue;

  @NonNull
  public final RelativeLayout replacePriceView;

  @NonNull
  public final TextView replaceStopOCOPriceAddButton;

  @NonNull
  public final TextView replaceStopOCOPriceLabel;

  @NonNull
  public final TextView replaceStopOCOPriceRemoveButton;

  @NonNull
  public final EditText replaceStopOCOPriceValue;

  @NonNull
  public final RelativeLayout replaceStopOCOPriceView;

  @NonNull
  public final TextView replaceTrailingStopAddButton;

  @NonNull
  public final TextView replaceTrailingStopLabel;

  @NonNull
  public final TextView replaceTrailingStopRemoveButton;

  @NonNull
  public final EditText replaceTrailingStopValue;

  @NonNull
  public final RelativeLayout replaceTrailingStopView;

  @NonNull
  public final TextView replaceTriggerPriceAddButton;

  @NonNull
  public final TextView replaceTriggerPriceLabel;

  @NonNull
  public final TextView replaceTriggerPriceRemoveButton;

  @NonNull
  public final EditText replaceTriggerPriceValue;

  @NonNull
  public final RelativeLayout replaceTriggerPriceView;

  @NonNull
  public final TextView replaceUnitsAddButton;

  @NonNull
  public final TextView replaceUnitsLabel;

  @NonNull
  public final TextView replaceUnitsRemoveButton;

  @NonNull
  public final EditText replaceUnitsValue;

  @NonNull
  public final RelativeLayout replaceUnitsView;

  @NonNull
  public final TextView saveReplaceOrderButton;

  /**
   * Private so that instances only come from bind, which makes sure every argument is non-null.
   * The argument order must match the call in bind exactly, because many neighbouring parameters
   * share a type and a swap would still compile.
   */
  private ReplaceOrderViewBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView closeReplaceOrderViewButton,
      @NonNull RelativeLayout replaceOrderBottomButton,
      @NonNull ImageView replaceOrderLoadingImage,
      @NonNull RelativeLayout replaceOrderLoadingView,
      @NonNull ScrollView replaceOrderValueContainerView,
      @NonNull RelativeLayout replaceOrderValueView, @NonNull RelativeLayout replaceOrderView,
      @NonNull TextView replacePriceAddButton, @NonNull TextView replacePriceLabel,
      @NonNull TextView replacePriceRemoveButton, @NonNull EditText replacePriceValue,
      @NonNull RelativeLayout replacePriceView, @NonNull TextView replaceStopOCOPriceAddButton,
      @NonNull TextView replaceStopOCOPriceLabel,
      @NonNull TextView replaceStopOCOPriceRemoveButton,
      @NonNull EditText replaceStopOCOPriceValue, @NonNull RelativeLayout replaceStopOCOPriceView,
      @NonNull TextView replaceTrailingStopAddButton,
      @NonNull TextView replaceTrailingStopLabel, @NonNull TextView replaceTrailingStopRemoveButton,
      @NonNull EditText replaceTrailingStopValue,
      @NonNull RelativeLayout replaceTrailingStopView,
      @NonNull TextView replaceTriggerPriceAddButton, @NonNull TextView replaceTriggerPriceLabel,
      @NonNull TextView replaceTriggerPriceRemoveButton,
      @NonNull EditText replaceTriggerPriceValue,
      @NonNull RelativeLayout replaceTriggerPriceView, @NonNull TextView replaceUnitsAddButton,
      @NonNull TextView replaceUnitsLabel, @NonNull TextView replaceUnitsRemoveButton,
      @NonNull EditText replaceUnitsValue, @NonNull RelativeLayout replaceUnitsView,
      @NonNull TextView saveReplaceOrderButton) {
    // Plain field assignments with no checks; the non-null guarantee rests entirely on bind having
    // stopped at any null lookup.
    this.rootView = rootView;
    this.closeReplaceOrderViewButton = closeReplaceOrderViewButton;
    this.replaceOrderBottomButton = replaceOrderBottomButton;
    this.replaceOrderLoadingImage = replaceOrderLoadingImage;
    this.replaceOrderLoadingView = replaceOrderLoadingView;
    this.replaceOrderValueContainerView = replaceOrderValueContainerView;
    this.replaceOrderValueView = replaceOrderValueView;
    this.replaceOrderView = replaceOrderView;
    this.replacePriceAddButton = replacePriceAddButton;
    this.replacePriceLabel = replacePriceLabel;
    this.replacePriceRemoveButton = replacePriceRemoveButton;
    this.replacePriceValue = replacePriceValue;
    this.replacePriceView = replacePriceView;
    this.replaceStopOCOPriceAddButton = replaceStopOCOPriceAddButton;
    this.replaceStopOCOPriceLabel = replaceStopOCOPriceLabel;
    this.replaceStopOCOPriceRemoveButton = replaceStopOCOPriceRemoveButton;
    this.replaceStopOCOPriceValue = replaceStopOCOPriceValue;
    this.replaceStopOCOPriceView = replaceStopOCOPriceView;
    this.replaceTrailingStopAddButton = replaceTrailingStopAddButton;
    this.replaceTrailingStopLabel = replaceTrailingStopLabel;
    this.replaceTrailingStopRemoveButton = replaceTrailingStopRemoveButton;
    this.replaceTrailingStopValue = replaceTrailingStopValue;
    this.replaceTrailingStopView = replaceTrailingStopView;
    this.replaceTriggerPriceAddButton = replaceTriggerPriceAddButton;
    this.replaceTriggerPriceLabel = replaceTriggerPriceLabel;
    this.replaceTriggerPriceRemoveButton = replaceTriggerPriceRemoveButton;
    this.replaceTriggerPriceValue = replaceTriggerPriceValue;
    this.replaceTriggerPriceView = replaceTriggerPriceView;
    this.replaceUnitsAddButton = replaceUnitsAddButton;
    this.replaceUnitsLabel = replaceUnitsLabel;
    this.replaceUnitsRemoveButton = replaceUnitsRemoveButton;
    this.replaceUnitsValue = replaceUnitsValue;
    this.replaceUnitsView = replaceUnitsView;
    this.saveReplaceOrderButton = saveReplaceOrderButton;
  }

  /**
   * Gives the top of the inflated layout, the view callers attach or display, rather than any
   * inner container such as replaceOrderValueView.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating without a parent. No container supplies LayoutParams and nothing is
   * attached, so the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static ReplaceOrderViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it. parent may be null only when attachToParent is false,
   * because a true flag leads to parent.addView.
   */
  @NonNull
  public static ReplaceOrderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so the returned view is the layout root itself, not
    // the parent. A non-null parent still lets LayoutInflater build matching LayoutParams for the
    // root.
    View root = inflater.inflate(R.layout.replace_order_view, parent, false);
    // Attaching by hand after inflation keeps root pointing at the layout's own top view, which
    // bind must be able to cast to RelativeLayout.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Walks the required children in a fixed order and returns a binding only if all 32 id lookups
   * succeed. On the first null it stops, so later lookups are never tried and only that id is
   * reported. It accepts any view already inflated from this layout, not only one that came from
   * inflate.
   */
  @NonNull
  public static ReplaceOrderViewBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error message below.
    int id;
    // The labelled block lets each null check jump straight to the error path with id still
    // holding the failing lookup. The success path returns from inside the block, so the code
    // after it runs only on failure.
    missingId: {
      // id is assigned before each search, not after, so a break always leaves it naming the view
      // that was not found.
      id = R.id.closeReplaceOrderViewButton;
      TextView closeReplaceOrderViewButton = ViewBindings.findChildViewById(rootView, id);
      if (closeReplaceOrderViewButton == null) {
        break missingId;
      }

      id = R.id.replaceOrderBottomButton;
      RelativeLayout replaceOrderBottomButton = ViewBindings.findChildViewById(rootView, id);
      if (replaceOrderBottomButton == null) {
        break missingId;
      }

      id = R.id.replaceOrderLoadingImage;
      ImageView replaceOrderLoadingImage = ViewBindings.findChildViewById(rootView, id);
      if (replaceOrderLoadingImage == null) {
        break missingId;
      }

      id = R.id.replaceOrderLoadingView;
      RelativeLayout replaceOrderLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (replaceOrderLoadingView == null) {
        break missingId;
      }

      id = R.id.replaceOrderValueContainerView;
      ScrollView replaceOrderValueContainerView = ViewBindings.findChildViewById(rootView, id);
      if (replaceOrderValueContainerView == null) {
        break missingId;
      }

      id = R.id.replaceOrderValueView;
      RelativeLayout replaceOrderValueView = ViewBindings.findChildViewById(rootView, id);
      if (replaceOrderValueView == null) {
        break missingId;
      }

      // The root needs no lookup. This cast throws ClassCastException if the view passed to bind
      // is not a RelativeLayout, and because it sits between lookups, a missing earlier child is
      // reported first.
      RelativeLayout replaceOrderView = (RelativeLayout) rootView;

      id = R.id.replacePriceAddButton;
      TextView replacePriceAddButton = ViewBindings.findChildViewById(rootView, id);
      if (replacePriceAddButton == null) {
        break missingId;
      }

      id = R.id.replacePriceLabel;
      TextView replacePriceLabel = ViewBindings.findChildViewById(rootView, id);
      if (replacePriceLabel == null) {
        break missingId;
      }

      id = R.id.replacePriceRemoveButton;
      TextView replacePriceRemoveButton = ViewBindings.findChildViewById(rootView, id);
      if (replacePriceRemoveButton == null) {
        break missingId;
      }

      id = R.id.replacePriceValue;
      EditText replacePriceValue = ViewBindings.findChildViewById(rootView, id);
      if (replacePriceValue == null) {
        break missingId;
      }

      id = R.id.replacePriceView;
      RelativeLayout replacePriceView = ViewBindings.findChildViewById(rootView, id);
      if (replacePriceView == null) {
        break missingId;
      }

      id = R.id.replaceStopOCOPriceAddButton;
      TextView replaceStopOCOPriceAddButton = ViewBindings.findChildViewById(rootView, id);
      if (replaceStopOCOPriceAddButton == null) {
        break missingId;
      }

      id = R.id.replaceStopOCOPriceLabel;
      TextView replaceStopOCOPriceLabel = ViewBindings.findChildViewById(rootView, id);
      if (replaceStopOCOPriceLabel == null) {
        break missingId;
      }

      id = R.id.replaceStopOCOPriceRemoveButton;
      TextView replaceStopOCOPriceRemoveButton = ViewBindings.findChildViewById(rootView, id);
      if (replaceStopOCOPriceRemoveButton == null) {
        break missingId;
      }

      id = R.id.replaceStopOCOPriceValue;
      EditText replaceStopOCOPriceValue = ViewBindings.findChildViewById(rootView, id);
      if (replaceStopOCOPriceValue == null) {
        break missingId;
      }

      id = R.id.replaceStopOCOPriceView;
      RelativeLayout replaceStopOCOPriceView = ViewBindings.findChildViewById(rootView, id);
      if (replaceStopOCOPriceView == null) {
        break missingId;
      }

      id = R.id.replaceTrailingStopAddButton;
      TextView replaceTrailingStopAddButton = ViewBindings.findChildViewById(rootView, id);
      if (replaceTrailingStopAddButton == null) {
        break missingId;
      }

      id = R.id.replaceTrailingStopLabel;
      TextView replaceTrailingStopLabel = ViewBindings.findChildViewById(rootView, id);
      if (replaceTrailingStopLabel == null) {
        break missingId;
      }

      id = R.id.replaceTrailingStopRemoveButton;
      TextView replaceTrailingStopRemoveButton = ViewBindings.findChildViewById(rootView, id);
      if (replaceTrailingStopRemoveButton == null) {
        break missingId;
      }

      id = R.id.replaceTrailingStopValue;
      EditText replaceTrailingStopValue = ViewBindings.findChildViewById(rootView, id);
      if (replaceTrailingStopValue == null) {
        break missingId;
      }

      id = R.id.replaceTrailingStopView;
      RelativeLayout replaceTrailingStopView = ViewBindings.findChildViewById(rootView, id);
      if (replaceTrailingStopView == null) {
        break missingId;
      }

      id = R.id.replaceTriggerPriceAddButton;
      TextView replaceTriggerPriceAddButton = ViewBindings.findChildViewById(rootView, id);
      if (replaceTriggerPriceAddButton == null) {
        break missingId;
      }

      id = R.id.replaceTriggerPriceLabel;
      TextView replaceTriggerPriceLabel = ViewBindings.findChildViewById(rootView, id);
      if (replaceTriggerPriceLabel == null) {
        break missingId;
      }

      id = R.id.replaceTriggerPriceRemoveButton;
      TextView replaceTriggerPriceRemoveButton = ViewBindings.findChildViewById(rootView, id);
      if (replaceTriggerPriceRemoveButton == null) {
        break missingId;
      }

      id = R.id.replaceTriggerPriceValue;
      EditText replaceTriggerPriceValue = ViewBindings.findChildViewById(rootView, id);
      if (replaceTriggerPriceValue == null) {
        break missingId;
      }

      id = R.id.replaceTriggerPriceView;
      RelativeLayout replaceTriggerPriceView = ViewBindings.findChildViewById(rootView, id);
      if (replaceTriggerPriceView == null) {
        break missingId;
      }

      id = R.id.replaceUnitsAddButton;
      TextView replaceUnitsAddButton = ViewBindings.findChildViewById(rootView, id);
      if (replaceUnitsAddButton == null) {
        break missingId;
      }

      id = R.id.replaceUnitsLabel;
      TextView replaceUnitsLabel = ViewBindings.findChildViewById(rootView, id);
      if (replaceUnitsLabel == null) {
        break missingId;
      }

      id = R.id.replaceUnitsRemoveButton;
      TextView replaceUnitsRemoveButton = ViewBindings.findChildViewById(rootView, id);
      if (replaceUnitsRemoveButton == null) {
        break missingId;
      }

      id = R.id.replaceUnitsValue;
      EditText replaceUnitsValue = ViewBindings.findChildViewById(rootView, id);
      if (replaceUnitsValue == null) {
        break missingId;
      }

      id = R.id.replaceUnitsView;
      RelativeLayout replaceUnitsView = ViewBindings.findChildViewById(rootView, id);
      if (replaceUnitsView == null) {
        break missingId;
      }

      // Last lookup; getting past this check means every required child was found and the
      // constructor call below runs.
      id = R.id.saveReplaceOrderButton;
      TextView saveReplaceOrderButton = ViewBindings.findChildViewById(rootView, id);
      if (saveReplaceOrderButton == null) {
        break missingId;
      }

      // The root is cast again for the rootView slot and is also passed as replaceOrderView, so
      // both fields end up as the same object.
      return new ReplaceOrderViewBinding((RelativeLayout) rootView, closeReplaceOrderViewButton,
          replaceOrderBottomButton, replaceOrderLoadingImage, replaceOrderLoadingView,
          replaceOrderValueContainerView, replaceOrderValueView, replaceOrderView,
          replacePriceAddButton, replacePriceLabel, replacePriceRemoveButton, replacePriceValue,
          replacePriceView, replaceStopOCOPriceAddButton, replaceStopOCOPriceLabel,
          replaceStopOCOPriceRemoveButton, replaceStopOCOPriceValue, replaceStopOCOPriceView,
          replaceTrailingStopAddButton, replaceTrailingStopLabel, replaceTrailingStopRemoveButton,
          replaceTrailingStopValue, replaceTrailingStopView, replaceTriggerPriceAddButton,
          replaceTriggerPriceLabel, replaceTriggerPriceRemoveButton, replaceTriggerPriceValue,
          replaceTriggerPriceView, replaceUnitsAddButton, replaceUnitsLabel,
          replaceUnitsRemoveButton, replaceUnitsValue, replaceUnitsView, saveReplaceOrderButton);
    }
    // Turns the numeric id into its resource name. For example, a missing replaceUnitsValue yields
    // a name of the form package:id/replaceUnitsValue, which reads better in a crash than the raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the absent view as a NullPointerException, the only failure bind raises for missing
    // children. A child of the wrong type surfaces as ClassCastException instead.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
