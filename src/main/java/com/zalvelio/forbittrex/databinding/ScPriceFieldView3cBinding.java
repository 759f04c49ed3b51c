/*
 * Binds the sc_price_field_view3c layout, a LinearLayout with a price EditText, TextView labels
 * and two nested sub-layouts, to typed final fields. It has the same lookups as
 * ScPriceFieldView3bBinding except that it has no percTypeLabel. Both inflate methods create the
 * tree and pass its root to bind. bind checks each required child in a fixed order, wraps the
 * included containers in their own bindings, and constructs the instance only when every lookup
 * succeeds.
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

public final class ScPriceFieldView3cBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fieldTypeLabel;

  @NonNull
  public final TextView fieldTypeSign;

  @NonNull
  public final TextView percentageTipLabel;

  /**
   * Nested binding over the view with id priceAdderContainer; that container's children are
   * reached through it.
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
   * Holds the root cast to LinearLayout, not a separate child, so it is the same view that getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout viewContainer;

  private ScPriceFieldView3cBinding(@NonNull LinearLayout rootView,
      @NonNull TextView fieldTypeLabel, @NonNull TextView fieldTypeSign,
      @NonNull TextView percentageTipLabel, @NonNull ScValueAdderView2bBinding priceAdderContainer,
      @NonNull TextView priceCoin, @NonNull ScPricePercentageView3Binding pricePercentageContainer,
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

  @NonNull
  public static ScPriceFieldView3cBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is left unattached and gets no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScPriceFieldView3cBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater's own attach flag is always false; parent is passed only so it can build the
    // root's layout params. The explicit addView below does the attaching and dereferences parent,
    // so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.sc_price_field_view3c, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScPriceFieldView3cBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is assigned before each lookup, so breaking out leaves it holding the first missing
    // view's id, and the remaining lookups never run. For example, a layout lacking
    // percentageTipLabel passes the first two checks and then fails with that id.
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
      // Built immediately after its container is found, so the nested bind runs on that
      // container's subtree before the next lookup.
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

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      LinearLayout viewContainer = (LinearLayout) rootView;

      return new ScPriceFieldView3cBinding((LinearLayout) rootView, fieldTypeLabel, fieldTypeSign,
          percentageTipLabel, binding_priceAdderContainer, priceCoin, binding_pricePercentageContainer,
          priceTextField, viewContainer);
    }
    // Resolves the id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
