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
 * Only bind can build an instance, and it does so only after every required view is found, so no
 * field is ever null.
 */
public final class ScPriceFieldTsViewBinding implements ViewBinding {
  /**
   * Returned by getRoot and the same object as viewContainer.
   */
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

  /**
   * A nested binding over the container view, giving access to that container's own children.
   */
  @NonNull
  public final ScValueAdderViewBinding priceAdderContainer;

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

  /**
   * Taken directly from the root in bind, because the descendant search never matches the root
   * view itself.
   */
  @NonNull
  public final RelativeLayout viewContainer;

  /**
   * Stores the references that bind has already checked.
   */
  private ScPriceFieldTsViewBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView deltaTypeButton, @NonNull TextView fieldTypeLabel,
      @NonNull TextView fieldTypeSign, @NonNull TextView percTypeButton,
      @NonNull ScValueAdderViewBinding priceAdderContainer,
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

  /**
   * Inflates with no parent, so the root gets no layout params until the caller attaches it.
   */
  @NonNull
  public static ScPriceFieldTsViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScPriceFieldTsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent while passing false lets it supply layout params from the root's layout
    // attributes; attaching happens in the addView below.
    View root = inflater.inflate(R.layout.sc_price_field_ts_view, parent, false);
    // attachToParent set to true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookups happen after the optional attach, so a failure leaves the root already added to the
    // parent.
    return bind(root);
  }

  /**
   * Searches only the descendants of rootView, in declaration order, and stops at the first absent
   * one; for example, a layout missing typeContainer passes the first seven checks and reports
   * typeContainer.
   */
  @NonNull
  public static ScPriceFieldTsViewBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    // Success returns from inside this block; only a break falls through to the throw below it.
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
      View priceAdderContainer = ViewBindings.findChildViewById(rootView, id);
      if (priceAdderContainer == null) {
        break missingId;
      }
      // This inner bind throws its own error if the container lacks one of its required children,
      // before the remaining lookups run.
      ScValueAdderViewBinding binding_priceAdderContainer = ScValueAdderViewBinding.bind(priceAdderContainer);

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

      // A root that is not a RelativeLayout fails here with ClassCastException rather than with
      // the missing-view message.
      RelativeLayout viewContainer = (RelativeLayout) rootView;

      return new ScPriceFieldTsViewBinding((RelativeLayout) rootView, deltaTypeButton,
          fieldTypeLabel, fieldTypeSign, percTypeButton, binding_priceAdderContainer,
          binding_pricePercentageContainer, priceTextField, typeContainer, typeInnerContainer,
          typeSeparator, viewContainer);
    }
    // Looks up the resource name for the last id tried, which is the first one not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
