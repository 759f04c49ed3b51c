/*
 * Wraps the second trailing-stop price field layout, a RelativeLayout whose root is also exposed
 * as viewContainer, holding type buttons and labels, a price EditText, type containers and a
 * separator, plus two included sub-layouts bound through their own binding classes. inflate
 * creates the view and calls bind; bind resolves ten children in turn and converts the two
 * included roots into nested bindings as soon as each is found. The first missing child stops bind
 * with an exception naming it, so a returned binding has every field set.
 */
package com.zalvelio.forbittrex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvelio.forbittrex.R;

public final class ScPriceFieldTsView2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView deltaTypeButton;

  @NonNull
  public final TextView fieldTypeLabel;

  @NonNull
  public final TextView fieldTypeSign;

  @NonNull
  public final TextView percTypeButton;

  @NonNull
  public final ScValueAdderView3Binding priceAdderContainer;

  @NonNull
  public final ScPricePercentageViewBinding pricePercentageContainer;

  @NonNull
  public final EditText priceTextField;

  @NonNull
  public final RelativeLayout typeContainer;

  @NonNull
  public final RelativeLayout typeInnerContainer;

  @NonNull
  public final View typeSeparator;

  @NonNull
  public final RelativeLayout viewContainer;

  private ScPriceFieldTsView2Binding(@NonNull RelativeLayout rootView,
      @NonNull TextView deltaTypeButton, @NonNull TextView fieldTypeLabel,
      @NonNull TextView fieldTypeSign, @NonNull TextView percTypeButton,
      @NonNull ScValueAdderView3Binding priceAdderContainer,
      @NonNull ScPricePercentageViewBinding pricePercentageContainer,
      @NonNull EditText priceTextField, @NonNull RelativeLayout typeContainer,
      @NonNull RelativeLayout typeInnerContainer, @NonNull View typeSeparator,
      @NonNull RelativeLayout viewContainer) {
    this.rootView = rootView;
    this.deltaTypeButton = deltaTypeButton;
    this.fieldTypeLabel = fieldTypeLabel;
    this.fieldTypeSign = fieldTypeSign;
    this.percTypeButton = percTypeButton;
    this.priceAdderContainer = priceAdderContainer;
    this.pricePercentageContainer = pricePercentageContainer;
    this.priceTextField = priceTextField;
    this.typeContainer = typeContainer;
    this.typeInnerContainer = typeInnerContainer;
    this.typeSeparator = typeSeparator;
    this.viewContainer = viewContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScPriceFieldTsView2Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root gets no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScPriceFieldTsView2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the parent only supplies layout parameters, and the addView
    // below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.sc_price_field_ts_view2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScPriceFieldTsView2Binding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its ID.
    int id;
    // id is reassigned before each lookup, so a break leaves it naming the first child that was
    // not found; if all four text views are found but priceAdderContainer is not, the exception
    // names priceAdderContainer.
    missingId: {
      id = R.id.deltaTypeButton;
      TextView deltaTypeButton = ViewBindings.findChildViewById(rootView, id);
      if (deltaTypeButton == null) {
        break missingId;
      }

      id = R.id.fieldTypeLabel;
      TextView fieldTypeLabel = ViewBindings.findChildViewById(rootView, id);
      if (fieldTypeLabel == null) {
        break missingId;
      }

      id = R.id.fieldTypeSign;
      TextView fieldTypeSign = ViewBindings.findChildViewById(rootView, id);
      if (fieldTypeSign == null) {
        break missingId;
      }

      id = R.id.percTypeButton;
      TextView percTypeButton = ViewBindings.findChildViewById(rootView, id);
      if (percTypeButton == null) {
        break missingId;
      }

      id = R.id.priceAdderContainer;
      // Looked up as a plain View, because only its nested binding is kept, not the view itself.
      View priceAdderContainer = ViewBindings.findChildViewById(rootView, id);
      if (priceAdderContainer == null) {
        break missingId;
      }
      // The nested bind runs here, before any later children are looked up, so any error it raises
      // surfaces ahead of a missing pricePercentageContainer or priceTextField.
      ScValueAdderView3Binding binding_priceAdderContainer = ScValueAdderView3Binding.bind(priceAdderContainer);

      id = R.id.pricePercentageContainer;
      View pricePercentageContainer = ViewBindings.findChildViewById(rootView, id);
      if (pricePercentageContainer == null) {
        break missingId;
      }
      // Same order rule: this nested bind runs before priceTextField and the type views are
      // checked.
      ScPricePercentageViewBinding binding_pricePercentageContainer = ScPricePercentageViewBinding.bind(pricePercentageContainer);

      id = R.id.priceTextField;
      EditText priceTextField = ViewBindings.findChildViewById(rootView, id);
      if (priceTextField == null) {
        break missingId;
      }

      id = R.id.typeContainer;
      RelativeLayout typeContainer = ViewBindings.findChildViewById(rootView, id);
      if (typeContainer == null) {
        break missingId;
      }

      id = R.id.typeInnerContainer;
      RelativeLayout typeInnerContainer = ViewBindings.findChildViewById(rootView, id);
      if (typeInnerContainer == null) {
        break missingId;
      }

      id = R.id.typeSeparator;
      View typeSeparator = ViewBindings.findChildViewById(rootView, id);
      if (typeSeparator == null) {
        break missingId;
      }

      // Reuses the root instead of looking it up, so viewContainer needs no ID check; the cast
      // throws ClassCastException if the root is not a RelativeLayout.
      RelativeLayout viewContainer = (RelativeLayout) rootView;

      return new ScPriceFieldTsView2Binding((RelativeLayout) rootView, deltaTypeButton,
          fieldTypeLabel, fieldTypeSign, percTypeButton, binding_priceAdderContainer,
          binding_pricePercentageContainer, priceTextField, typeContainer, typeInnerContainer,
          typeSeparator, viewContainer);
    }
    // Reached only through a break; getResourceName throws Resources.NotFoundException if the ID
    // is unknown to the view's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
