/*
 * Wraps the sc_price_field_ts_view3b layout in an object whose public fields hold its views, so
 * callers reach the price EditText, its labels, the type buttons and two nested container bindings
 * without repeated lookups. Both inflate overloads end in bind, which looks up thirteen required
 * descendants in a fixed order, binds the two containers through their own binding classes, and
 * fails on the first one it cannot find. The root LinearLayout is stored twice, as the private
 * rootView behind getRoot and as the public viewContainer. Every field is final and set once in
 * the private constructor, so a binding never changes which views it points at.
 */
package com.zalvelio.forbittrex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvelio.forbittrex.R;

/**
 * Instances come only from bind, because the constructor is private, so every field of a returned
 * binding is non-null.
 */
public final class ScPriceFieldTsView3bBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView deltaTypeButton;

  @NonNull
  public final TextView fieldTypeLabel;

  @NonNull
  public final TextView fieldTypeSign;

  @NonNull
  public final TextView percTypeButton;

  @NonNull
  public final TextView percTypeLabel;

  @NonNull
  public final TextView percentageTipLabel;

  /**
   * Holds a binding rather than a view, so the container's own child views are reached through
   * this object.
   */
  @NonNull
  public final ScValueAdderView2bBinding priceAdderContainer;

  @NonNull
  public final TextView priceCoin;

  @NonNull
  public final ScPricePercentageView3Binding pricePercentageContainer;

  @NonNull
  public final EditText priceTextField;

  @NonNull
  public final RelativeLayout typeContainer;

  @NonNull
  public final RelativeLayout typeInnerContainer;

  @NonNull
  public final View typeSeparator;

  /**
   * Same object as rootView; bind takes it straight from the root because findChildViewById
   * searches only below the root and would never return the root itself.
   */
  @NonNull
  public final LinearLayout viewContainer;

  /**
   * Only stores references; all presence and type checks have already passed in bind before this
   * runs.
   */
  private ScPriceFieldTsView3bBinding(@NonNull LinearLayout rootView, @NonNull TextView deltaTypeButton,
      @NonNull TextView fieldTypeLabel, @NonNull TextView fieldTypeSign,
      @NonNull TextView percTypeButton, @NonNull TextView percTypeLabel,
      @NonNull TextView percentageTipLabel, @NonNull ScValueAdderView2bBinding priceAdderContainer,
      @NonNull TextView priceCoin, @NonNull ScPricePercentageView3Binding pricePercentageContainer,
      @NonNull EditText priceTextField, @NonNull RelativeLayout typeContainer,
      @NonNull RelativeLayout typeInnerContainer, @NonNull View typeSeparator,
      @NonNull LinearLayout viewContainer) {
    this.rootView = rootView;
    this.deltaTypeButton = deltaTypeButton;
    this.fieldTypeLabel = fieldTypeLabel;
    this.fieldTypeSign = fieldTypeSign;
    this.percTypeButton = percTypeButton;
    this.percTypeLabel = percTypeLabel;
    this.percentageTipLabel = percentageTipLabel;
    this.priceAdderContainer = priceAdderContainer;
    this.priceCoin = priceCoin;
    this.pricePercentageContainer = pricePercentageContainer;
    this.priceTextField = priceTextField;
    this.typeContainer = typeContainer;
    this.typeInnerContainer = typeInnerContainer;
    this.typeSeparator = typeSeparator;
    this.viewContainer = viewContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes get no layout params from a container until the
   * caller adds the view somewhere.
   */
  @NonNull
  public static ScPriceFieldTsView3bBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScPriceFieldTsView3bBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the parent build layout params from the
    // root's layout attributes, while attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.sc_price_field_ts_view3b, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws while the root is already inside the
    // parent.
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds every required id. The id local always holds the id being
   * checked, so the message names exactly the first missing view: if priceCoin is absent, the
   * seven lookups before it succeed and the error names priceCoin.
   */
  @NonNull
  public static ScPriceFieldTsView3bBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    // The labelled block returns from inside on success, so only a break reaches the throw after
    // it.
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
      // The nested bind can throw on its own for a view missing inside the container, naming that
      // inner id before any later lookup here runs.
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

      // Throws ClassCastException if the given root is not a LinearLayout; the constructor call
      // repeats the same cast.
      LinearLayout viewContainer = (LinearLayout) rootView;

      return new ScPriceFieldTsView3bBinding((LinearLayout) rootView, deltaTypeButton, fieldTypeLabel,
          fieldTypeSign, percTypeButton, percTypeLabel, percentageTipLabel,
          binding_priceAdderContainer, priceCoin, binding_pricePercentageContainer, priceTextField,
          typeContainer, typeInnerContainer, typeSeparator, viewContainer);
    }
    // Turns the numeric id into its full package:id/name resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
