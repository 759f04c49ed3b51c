/*
 * Binds the sc_price_field_view layout to typed final fields. Its root is a RelativeLayout holding
 * a price EditText, two labels, a coin TextView and two nested sub-layouts, which are bound with
 * ScValueAdderViewBinding and ScPricePercentageViewBinding. Both inflate methods create the tree
 * and hand its root to bind. bind checks each required child in order and constructs the instance
 * only when all are present.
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

public final class ScPriceFieldViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView fieldTypeLabel;

  @NonNull
  public final TextView fieldTypeSign;

  /**
   * Nested binding over the view with id priceAdderContainer, which gives access to that
   * container's own children.
   */
  @NonNull
  public final ScValueAdderViewBinding priceAdderContainer;

  @NonNull
  public final TextView priceCoin;

  @NonNull
  public final ScPricePercentageViewBinding pricePercentageContainer;

  @NonNull
  public final EditText priceTextField;

  /**
   * Filled by casting the root, not by an id lookup, so it is the view that getRoot returns.
   */
  @NonNull
  public final RelativeLayout viewContainer;

  private ScPriceFieldViewBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView fieldTypeLabel, @NonNull TextView fieldTypeSign,
      @NonNull ScValueAdderViewBinding priceAdderContainer, @NonNull TextView priceCoin,
      @NonNull ScPricePercentageViewBinding pricePercentageContainer,
      @NonNull EditText priceTextField, @NonNull RelativeLayout viewContainer) {
    this.rootView = rootView;
    this.fieldTypeLabel = fieldTypeLabel;
    this.fieldTypeSign = fieldTypeSign;
    this.priceAdderContainer = priceAdderContainer;
    this.priceCoin = priceCoin;
    this.pricePercentageContainer = pricePercentageContainer;
    this.priceTextField = priceTextField;
    this.viewContainer = viewContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScPriceFieldViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent: the root stays unattached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScPriceFieldViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; parent only lets it build the root's layout
    // params. The addView below attaches the root and needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.sc_price_field_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScPriceFieldViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Setting id before every lookup means a break leaves id naming the first view not found.
    // Example: with no priceCoin, the two labels and the adder container are bound, id becomes
    // R.id.priceCoin, and the lookups after it are skipped.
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

      id = R.id.priceAdderContainer;
      View priceAdderContainer = ViewBindings.findChildViewById(rootView, id);
      if (priceAdderContainer == null) {
        break missingId;
      }
      // The nested binding is created as soon as its container is found, so its bind works on that
      // subtree before the lookups continue.
      ScValueAdderViewBinding binding_priceAdderContainer = ScValueAdderViewBinding.bind(priceAdderContainer);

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
      ScPricePercentageViewBinding binding_pricePercentageContainer = ScPricePercentageViewBinding.bind(pricePercentageContainer);

      id = R.id.priceTextField;
      EditText priceTextField = ViewBindings.findChildViewById(rootView, id);
      if (priceTextField == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout.
      RelativeLayout viewContainer = (RelativeLayout) rootView;

      return new ScPriceFieldViewBinding((RelativeLayout) rootView, fieldTypeLabel, fieldTypeSign,
          binding_priceAdderContainer, priceCoin, binding_pricePercentageContainer, priceTextField,
          viewContainer);
    }
    // Turns the failing numeric id into a resource name so the exception message identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
