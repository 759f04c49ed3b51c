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

/**
 * Holds the seven required views of the sc_price_field_view2 layout plus its root; constructed
 * only by bind, after every view has been found.
 */
public final class ScPriceFieldView2Binding implements ViewBinding {
  /**
   * Returned by getRoot; the same object as viewContainer.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView fieldTypeLabel;

  @NonNull
  public final TextView fieldTypeSign;

  @NonNull
  public final TextView percentageTipLabel;

  /**
   * Binding for the nested container, so its inner views are reached through this object.
   */
  @NonNull
  public final ScValueAdderView2Binding priceAdderContainer;

  @NonNull
  public final TextView priceCoin;

  /**
   * Nested binding whose own bind has already confirmed its children exist.
   */
  @NonNull
  public final ScPricePercentageViewBinding pricePercentageContainer;

  @NonNull
  public final EditText priceTextField;

  /**
   * The root itself, since findChildViewById never matches the root view.
   */
  @NonNull
  public final RelativeLayout viewContainer;

  private ScPriceFieldView2Binding(@NonNull RelativeLayout rootView,
      @NonNull TextView fieldTypeLabel, @NonNull TextView fieldTypeSign,
      @NonNull TextView percentageTipLabel, @NonNull ScValueAdderView2Binding priceAdderContainer,
      @NonNull TextView priceCoin, @NonNull ScPricePercentageViewBinding pricePercentageContainer,
      @NonNull EditText priceTextField, @NonNull RelativeLayout viewContainer) {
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
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes produce no layout params until the caller adds
   * it.
   */
  @NonNull
  public static ScPriceFieldView2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScPriceFieldView2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params here; attaching is done by addView below.
    View root = inflater.inflate(R.layout.sc_price_field_view2, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each child below rootView in order; the id local names the first one absent, e.g. a
   * layout without priceCoin fails after four successful lookups.
   */
  @NonNull
  public static ScPriceFieldView2Binding bind(@NonNull View rootView) {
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
      // May throw from inside the nested bind if the container is missing one of its own children.
      ScValueAdderView2Binding binding_priceAdderContainer = ScValueAdderView2Binding.bind(priceAdderContainer);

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

      // Fails with ClassCastException if the root is not a RelativeLayout.
      RelativeLayout viewContainer = (RelativeLayout) rootView;

      return new ScPriceFieldView2Binding((RelativeLayout) rootView, fieldTypeLabel, fieldTypeSign,
          percentageTipLabel, binding_priceAdderContainer, priceCoin, binding_pricePercentageContainer,
          priceTextField, viewContainer);
    }
    // Converts the failing id to its package:id/name form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
