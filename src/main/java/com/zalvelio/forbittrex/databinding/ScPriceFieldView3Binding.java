/*
 * Binds the sc_price_field_view3 layout, a LinearLayout root with a price EditText, coin and type
 * labels, a percentage tip label and two nested container bindings. The inflate overloads create
 * the view tree, optionally attach it, and pass it to bind, which finds seven required descendants
 * in order, binds both containers through ScValueAdderView2bBinding and
 * ScPricePercentageView3Binding, and throws naming the first view missing. The root is kept as
 * rootView for getRoot and again as the public viewContainer.
 */
package com.zalvelio.forbittrex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvelio.forbittrex.R;

/**
 * Only bind creates instances, so each field of a returned binding refers to a view that was
 * found.
 */
public final class ScPriceFieldView3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fieldTypeLabel;

  @NonNull
  public final TextView fieldTypeSign;

  @NonNull
  public final TextView percentageTipLabel;

  /**
   * Nested binding; its own bind checked the container's children when this object was made.
   */
  @NonNull
  public final ScValueAdderView2bBinding priceAdderContainer;

  @NonNull
  public final TextView priceCoin;

  /**
   * Nested binding giving access to the percentage container's children.
   */
  @NonNull
  public final ScPricePercentageView3Binding pricePercentageContainer;

  @NonNull
  public final EditText priceTextField;

  /**
   * Same object as the root; taken directly because the descendant search skips the root view
   * itself.
   */
  @NonNull
  public final LinearLayout viewContainer;

  /**
   * Just stores references already checked by bind.
   */
  private ScPriceFieldView3Binding(@NonNull LinearLayout rootView, @NonNull TextView fieldTypeLabel,
      @NonNull TextView fieldTypeSign, @NonNull TextView percentageTipLabel,
      @NonNull ScValueAdderView2bBinding priceAdderContainer, @NonNull TextView priceCoin,
      @NonNull ScPricePercentageView3Binding pricePercentageContainer,
      @NonNull EditText priceTextField, @NonNull LinearLayout viewContainer) {
    this.rootView = rootView;
    this.fieldTypeLabel = fieldTypeLabel;
    this.fieldTypeSign = fieldTypeSign;
    this.percentageTipLabel = percentageTipLabel;
    this.priceAdderContainer = priceAdderContainer;
    this.priceCoin = priceCoin;
    this.pricePercentageContainer = pricePercentageContainer;
    this.priceTextField = priceTextField;
    this.viewContainer = viewContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root gets no layout params until the caller attaches it.
   */
  @NonNull
  public static ScPriceFieldView3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScPriceFieldView3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params from the root's attributes; attaching is left
    // to addView.
    View root = inflater.inflate(R.layout.sc_price_field_view3, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks descendants of rootView in a fixed order and stops at the first absent one, so a layout
   * lacking priceTextField passes six lookups and reports priceTextField.
   */
  @NonNull
  public static ScPriceFieldView3Binding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    missingId: {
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

      id = R.id.percentageTipLabel;
      TextView percentageTipLabel = ViewBindings.findChildViewById(rootView, id);
      if (percentageTipLabel == null) {
        break missingId;
      }

      id = R.id.priceAdderContainer;
      View priceAdderContainer = ViewBindings.findChildViewById(rootView, id);
      if (priceAdderContainer == null) {
        break missingId;
      }
      // If the container lacks one of its own children, the nested bind throws here before
      // priceCoin is looked up.
      ScValueAdderView2bBinding binding_priceAdderContainer = ScValueAdderView2bBinding.bind(priceAdderContainer);

      id = R.id.priceCoin;
      TextView priceCoin = ViewBindings.findChildViewById(rootView, id);
      if (priceCoin == null) {
        break missingId;
      }

      id = R.id.pricePercentageContainer;
      View pricePercentageContainer = ViewBindings.findChildViewById(rootView, id);
      if (pricePercentageContainer == null) {
        break missingId;
      }
      ScPricePercentageView3Binding binding_pricePercentageContainer = ScPricePercentageView3Binding.bind(pricePercentageContainer);

      id = R.id.priceTextField;
      EditText priceTextField = ViewBindings.findChildViewById(rootView, id);
      if (priceTextField == null) {
        break missingId;
      }

      // A root of any other type fails with ClassCastException instead of the missing-view
      // message.
      LinearLayout viewContainer = (LinearLayout) rootView;

      return new ScPriceFieldView3Binding((LinearLayout) rootView, fieldTypeLabel, fieldTypeSign,
          percentageTipLabel, binding_priceAdderContainer, priceCoin, binding_pricePercentageContainer,
          priceTextField, viewContainer);
    }
    // The id still holds the failing lookup, and its package:id/name resource name goes into the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
