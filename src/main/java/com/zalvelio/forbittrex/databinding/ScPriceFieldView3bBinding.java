/*
 * Binds the sc_price_field_view3b layout to typed final fields. That layout is a LinearLayout
 * holding a price EditText, several TextView labels and two nested sub-layouts. Both inflate
 * methods create the view tree and pass its root to bind. bind looks up every required child by
 * id, wraps the two included containers in their own bindings, and builds the instance only when
 * all of them are found. Callers then use the public fields for the children and getRoot for the
 * top view.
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

public final class ScPriceFieldView3bBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fieldTypeLabel;

  @NonNull
  public final TextView fieldTypeSign;

  @NonNull
  public final TextView percTypeLabel;

  @NonNull
  public final TextView percentageTipLabel;

  /**
   * Binding over the view found at priceAdderContainer, so that container's children are reached
   * through this nested binding and not through fields of this class.
   */
  @NonNull
  public final ScValueAdderView2bBinding priceAdderContainer;

  @NonNull
  public final TextView priceCoin;

  @NonNull
  public final ScPricePercentageView3Binding pricePercentageContainer;

  @NonNull
  public final EditText priceTextField;

  /**
   * Not a separate child: bind casts the root itself to LinearLayout and stores it here, so this
   * field and getRoot return the same view.
   */
  @NonNull
  public final LinearLayout viewContainer;

  private ScPriceFieldView3bBinding(@NonNull LinearLayout rootView,
      @NonNull TextView fieldTypeLabel, @NonNull TextView fieldTypeSign,
      @NonNull TextView percTypeLabel, @NonNull TextView percentageTipLabel,
      @NonNull ScValueAdderView2bBinding priceAdderContainer, @NonNull TextView priceCoin,
      @NonNull ScPricePercentageView3Binding pricePercentageContainer,
      @NonNull EditText priceTextField, @NonNull LinearLayout viewContainer) {
    this.rootView = rootView;
    this.fieldTypeLabel = fieldTypeLabel;
    this.fieldTypeSign = fieldTypeSign;
    this.percTypeLabel = percTypeLabel;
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

  @NonNull
  public static ScPriceFieldView3bBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and is not attached
    // to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScPriceFieldView3bBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; passing parent only lets it build the root's layout
    // params for that parent. Attaching is left to addView below, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.sc_price_field_view3b, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScPriceFieldView3bBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the first view not found
    // and skips the lookups after it. Example: if percTypeLabel is absent, fieldTypeLabel and
    // fieldTypeSign are found, id becomes R.id.percTypeLabel, and the exception reports that name.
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

      id = R.id.percTypeLabel;
      TextView percTypeLabel = ViewBindings.findChildViewById(rootView, id);
      if (percTypeLabel == null) {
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
      // The nested binding is built as soon as its container is found and before the next lookup,
      // so its own bind works on that container's subtree.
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

      // The cast throws ClassCastException unless the root is a LinearLayout, so bind only accepts
      // a root of that type.
      LinearLayout viewContainer = (LinearLayout) rootView;

      return new ScPriceFieldView3bBinding((LinearLayout) rootView, fieldTypeLabel, fieldTypeSign,
          percTypeLabel, percentageTipLabel, binding_priceAdderContainer, priceCoin,
          binding_pricePercentageContainer, priceTextField, viewContainer);
    }
    // Converts the numeric id into its resource name so the message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
