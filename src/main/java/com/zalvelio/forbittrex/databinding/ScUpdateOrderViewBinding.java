/*
 * Gives typed access to the views of the sc_update_order_view layout so callers do not repeat ID
 * lookups. The inflate methods create the layout and pass its root to bind, which finds each
 * required child by ID, wraps included sub-layouts in their own binding classes and hands
 * everything to the private constructor. An instance only holds references and keeps no other
 * state; the views stay owned by the hierarchy under getRoot. If any required child is absent,
 * bind throws rather than returning a partial binding, so every field is non-null once an instance
 * exists.
 */
package com.zalvelio.forbittrex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
 * Every field is final and set once in the constructor. The child views are public so callers read
 * them directly, while the root is private and reached through getRoot.
 */
public final class ScUpdateOrderViewBinding implements ViewBinding {
  /**
   * bind casts the view it is given to RelativeLayout, so a root of any other type fails there
   * with ClassCastException instead of producing a binding.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The form is made of eight repeated groups: activate, amount, deltaPerc, limit, price, sl, stop
   * and tp. Each group has a LinearLayout container, a TextView title and a nested
   * ScPriceFieldViewBinding for its field.
   */
  @NonNull
  public final LinearLayout activateContainer;

  /**
   * This is a nested binding rather than a raw view: bind wraps the found view with
   * ScPriceFieldViewBinding.bind, so the inner views of the included layout are reached through
   * this field.
   */
  @NonNull
  public final ScPriceFieldViewBinding activateField;

  @NonNull
  public final TextView activateTitle;

  @NonNull
  public final LinearLayout amountContainer;

  @NonNull
  public final ScPriceFieldViewBinding amountField;

  @NonNull
  public final TextView amountTitle;

  /**
   * The included error layout and loading layout are held as their bindings, which bind builds
   * from the views found under these IDs.
   */
  @NonNull
  public final ScBottomSheetErrorLayoutBinding bottomSheetErrorView;

  @NonNull
  public final LoadingViewLayout2Binding bottomSheetLoadingView;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final LinearLayout containerView;

  @NonNull
  public final ImageView currencyIcon;

  @NonNull
  public final LinearLayout deltaPercContainer;

  @NonNull
  public final ScPriceFieldViewBinding deltaPercField;

  @NonNull
  public final TextView deltaPercTitle;

  @NonNull
  public final TextView descriptionLabel;

  @NonNull
  public final LinearLayout limitContainer;

  @NonNull
  public final ScPriceFieldViewBinding limitField;

  @NonNull
  public final TextView limitTitle;

  /**
   * This is a RelativeLayout, unlike the LinearLayout containers, so its lookup in bind is typed
   * to match.
   */
  @NonNull
  public final RelativeLayout marketHeaderView;

  @NonNull
  public final TextView marketTitle;

  @NonNull
  public final LinearLayout priceContainer;

  @NonNull
  public final ScPriceFieldViewBinding priceField;

  @NonNull
  public final TextView priceTitle;

  @NonNull
  public final LinearLayout slContainer;

  @NonNull
  public final ScPriceFieldViewBinding slField;

  @NonNull
  public final TextView slTitle;

  @NonNull
  public final LinearLayout stopContainer;

  @NonNull
  public final ScPriceFieldViewBinding stopField;

  @NonNull
  public final TextView stopTitle;

  @NonNull
  public final LinearLayout tpContainer;

  @NonNull
  public final ScPriceFieldViewBinding tpField;

  @NonNull
  public final TextView tpTitle;

  @NonNull
  public final TextView tradingMarketTitle;

  @NonNull
  public final TextView tradingMode;

  @NonNull
  public final TextView typeLabel;

  /**
   * The constructor is private so instances come only from bind, after every argument has been
   * found. Many parameters share a type, so a swapped argument would still compile; the order here
   * must match the call at the end of bind.
   */
  private ScUpdateOrderViewBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout activateContainer, @NonNull ScPriceFieldViewBinding activateField,
      @NonNull TextView activateTitle, @NonNull LinearLayout amountContainer,
      @NonNull ScPriceFieldViewBinding amountField, @NonNull TextView amountTitle,
      @NonNull ScBottomSheetErrorLayoutBinding bottomSheetErrorView,
      @NonNull LoadingViewLayout2Binding bottomSheetLoadingView, @NonNull Button cancelButton,
      @NonNull Button confirmButton, @NonNull LinearLayout containerView,
      @NonNull ImageView currencyIcon, @NonNull LinearLayout deltaPercContainer,
      @NonNull ScPriceFieldViewBinding deltaPercField, @NonNull TextView deltaPercTitle,
      @NonNull TextView descriptionLabel, @NonNull LinearLayout limitContainer,
      @NonNull ScPriceFieldViewBinding limitField, @NonNull TextView limitTitle,
      @NonNull RelativeLayout marketHeaderView, @NonNull TextView marketTitle,
      @NonNull LinearLayout priceContainer, @NonNull ScPriceFieldViewBinding priceField,
      @NonNull TextView priceTitle, @NonNull LinearLayout slContainer,
      @NonNull ScPriceFieldViewBinding slField, @NonNull TextView slTitle,
      @NonNull LinearLayout stopContainer, @NonNull ScPriceFieldViewBinding stopField,
      @NonNull TextView stopTitle, @NonNull LinearLayout tpContainer,
      @NonNull ScPriceFieldViewBinding tpField, @NonNull TextView tpTitle,
      @NonNull TextView tradingMarketTitle, @NonNull TextView tradingMode,
      @NonNull TextView typeLabel) {
    this.rootView = rootView;
    this.activateContainer = activateContainer;
    this.activateField = activateField;
    this.activateTitle = activateTitle;
    this.amountContainer = amountContainer;
    this.amountField = amountField;
    this.amountTitle = amountTitle;
    this.bottomSheetErrorView = bottomSheetErrorView;
    this.bottomSheetLoadingView = bottomSheetLoadingView;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.containerView = containerView;
    this.currencyIcon = currencyIcon;
    this.deltaPercContainer = deltaPercContainer;
    this.deltaPercField = deltaPercField;
    this.deltaPercTitle = deltaPercTitle;
    this.descriptionLabel = descriptionLabel;
    this.limitContainer = limitContainer;
    this.limitField = limitField;
    this.limitTitle = limitTitle;
    this.marketHeaderView = marketHeaderView;
    this.marketTitle = marketTitle;
    this.priceContainer = priceContainer;
    this.priceField = priceField;
    this.priceTitle = priceTitle;
    this.slContainer = slContainer;
    this.slField = slField;
    this.slTitle = slTitle;
    this.stopContainer = stopContainer;
    this.stopField = stopField;
    this.stopTitle = stopTitle;
    this.tpContainer = tpContainer;
    this.tpField = tpField;
    this.tpTitle = tpTitle;
    this.tradingMarketTitle = tradingMarketTitle;
    this.tradingMode = tradingMode;
    this.typeLabel = typeLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same RelativeLayout that bind received, so callers attach or show this view
    // rather than any child.
    return rootView;
  }

  @NonNull
  public static ScUpdateOrderViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout_ attributes of the root get no parent to build layout
    // params from and the view is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScUpdateOrderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, so the parent only supplies layout params and the
    // returned view is the layout's own root rather than the parent. Attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.sc_update_order_view, parent, false);
    // When attachToParent is true, parent must be non-null because it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind can throw if the inflated layout lacks a required child, so inflate either returns a
    // complete binding or fails.
    return bind(root);
  }

  @NonNull
  public static ScUpdateOrderViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID for the error below.
    int id;
    // The checks run in field order, so when several views are absent only the first missing ID is
    // reported. At the moment of a break, id holds the ID of the lookup that failed.
    missingId: {
      id = R.id.activateContainer;
      // findChildViewById searches the descendants of the root, not the root itself, and returns
      // null when no view has the ID. The target type comes from the assignment, so a view of
      // another type raises ClassCastException rather than returning null.
      LinearLayout activateContainer = ViewBindings.findChildViewById(rootView, id);
      if (activateContainer == null) {
        break missingId;
      }

      id = R.id.activateField;
      // The view is looked up as a plain View because only the nested binding needs its type. The
      // null check must come before wrapping it.
      View activateField = ViewBindings.findChildViewById(rootView, id);
      if (activateField == null) {
        break missingId;
      }
      // Wraps the root of the included layout so callers reach its inner views through
      // binding_activateField. The same pattern repeats for every price field.
      ScPriceFieldViewBinding binding_activateField = ScPriceFieldViewBinding.bind(activateField);

      id = R.id.activateTitle;
      TextView activateTitle = ViewBindings.findChildViewById(rootView, id);
      if (activateTitle == null) {
        break missingId;
      }

      id = R.id.amountContainer;
      LinearLayout amountContainer = ViewBindings.findChildViewById(rootView, id);
      if (amountContainer == null) {
        break missingId;
      }

      id = R.id.amountField;
      View amountField = ViewBindings.findChildViewById(rootView, id);
      if (amountField == null) {
        break missingId;
      }
      ScPriceFieldViewBinding binding_amountField = ScPriceFieldViewBinding.bind(amountField);

      id = R.id.amountTitle;
      TextView amountTitle = ViewBindings.findChildViewById(rootView, id);
      if (amountTitle == null) {
        break missingId;
      }

      id = R.id.bottomSheetErrorView;
      View bottomSheetErrorView = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetErrorView == null) {
        break missingId;
      }
      // The error sub-layout is wrapped in its binding class the same way as the price fields.
      ScBottomSheetErrorLayoutBinding binding_bottomSheetErrorView = ScBottomSheetErrorLayoutBinding.bind(bottomSheetErrorView);

      id = R.id.bottomSheetLoadingView;
      View bottomSheetLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetLoadingView == null) {
        break missingId;
      }
      // The loading sub-layout is wrapped the same way, and its binding class is distinct from the
      // error one.
      LoadingViewLayout2Binding binding_bottomSheetLoadingView = LoadingViewLayout2Binding.bind(bottomSheetLoadingView);

      id = R.id.cancelButton;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.confirmButton;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.containerView;
      LinearLayout containerView = ViewBindings.findChildViewById(rootView, id);
      if (containerView == null) {
        break missingId;
      }

      id = R.id.currencyIcon;
      ImageView currencyIcon = ViewBindings.findChildViewById(rootView, id);
      if (currencyIcon == null) {
        break missingId;
      }

      id = R.id.deltaPercContainer;
      LinearLayout deltaPercContainer = ViewBindings.findChildViewById(rootView, id);
      if (deltaPercContainer == null) {
        break missingId;
      }

      id = R.id.deltaPercField;
      View deltaPercField = ViewBindings.findChildViewById(rootView, id);
      if (deltaPercField == null) {
        break missingId;
      }
      ScPriceFieldViewBinding binding_deltaPercField = ScPriceFieldViewBinding.bind(deltaPercField);

      id = R.id.deltaPercTitle;
      TextView deltaPercTitle = ViewBindings.findChildViewById(rootView, id);
      if (deltaPercTitle == null) {
        break missingId;
      }

      id = R.id.descriptionLabel;
      TextView descriptionLabel = ViewBindings.findChildViewById(rootView, id);
      if (descriptionLabel == null) {
        break missingId;
      }

      id = R.id.limitContainer;
      LinearLayout limitContainer = ViewBindings.findChildViewById(rootView, id);
      if (limitContainer == null) {
        break missingId;
      }

      id = R.id.limitField;
      View limitField = ViewBindings.findChildViewById(rootView, id);
      if (limitField == null) {
        break missingId;
      }
      ScPriceFieldViewBinding binding_limitField = ScPriceFieldViewBinding.bind(limitField);

      id = R.id.limitTitle;
      TextView limitTitle = ViewBindings.findChildViewById(rootView, id);
      if (limitTitle == null) {
        break missingId;
      }

      id = R.id.marketHeaderView;
      // A lookup typed as RelativeLayout, so the view with this ID must be a RelativeLayout or the
      // assignment fails with ClassCastException.
      RelativeLayout marketHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (marketHeaderView == null) {
        break missingId;
      }

      id = R.id.marketTitle;
      TextView marketTitle = ViewBindings.findChildViewById(rootView, id);
      if (marketTitle == null) {
        break missingId;
      }

      id = R.id.priceContainer;
      LinearLayout priceContainer = ViewBindings.findChildViewById(rootView, id);
      if (priceContainer == null) {
        break missingId;
      }

      id = R.id.priceField;
      View priceField = ViewBindings.findChildViewById(rootView, id);
      if (priceField == null) {
        break missingId;
      }
      ScPriceFieldViewBinding binding_priceField = ScPriceFieldViewBinding.bind(priceField);

      id = R.id.priceTitle;
      TextView priceTitle = ViewBindings.findChildViewById(rootView, id);
      if (priceTitle == null) {
        break missingId;
      }

      id = R.id.slContainer;
      LinearLayout slContainer = ViewBindings.findChildViewById(rootView, id);
      if (slContainer == null) {
        break missingId;
      }

      id = R.id.slField;
      View slField = ViewBindings.findChildViewById(rootView, id);
      if (slField == null) {
        break missingId;
      }
      ScPriceFieldViewBinding binding_slField = ScPriceFieldViewBinding.bind(slField);

      id = R.id.slTitle;
      TextView slTitle = ViewBindings.findChildViewById(rootView, id);
      if (slTitle == null) {
        break missingId;
      }

      id = R.id.stopContainer;
      LinearLayout stopContainer = ViewBindings.findChildViewById(rootView, id);
      if (stopContainer == null) {
        break missingId;
      }

      id = R.id.stopField;
      View stopField = ViewBindings.findChildViewById(rootView, id);
      if (stopField == null) {
        break missingId;
      }
      ScPriceFieldViewBinding binding_stopField = ScPriceFieldViewBinding.bind(stopField);

      id = R.id.stopTitle;
      TextView stopTitle = ViewBindings.findChildViewById(rootView, id);
      if (stopTitle == null) {
        break missingId;
      }

      id = R.id.tpContainer;
      LinearLayout tpContainer = ViewBindings.findChildViewById(rootView, id);
      if (tpContainer == null) {
        break missingId;
      }

      id = R.id.tpField;
      View tpField = ViewBindings.findChildViewById(rootView, id);
      if (tpField == null) {
        break missingId;
      }
      ScPriceFieldViewBinding binding_tpField = ScPriceFieldViewBinding.bind(tpField);

      id = R.id.tpTitle;
      TextView tpTitle = ViewBindings.findChildViewById(rootView, id);
      if (tpTitle == null) {
        break missingId;
      }

      id = R.id.tradingMarketTitle;
      TextView tradingMarketTitle = ViewBindings.findChildViewById(rootView, id);
      if (tradingMarketTitle == null) {
        break missingId;
      }

      id = R.id.tradingMode;
      TextView tradingMode = ViewBindings.findChildViewById(rootView, id);
      if (tradingMode == null) {
        break missingId;
      }

      id = R.id.typeLabel;
      TextView typeLabel = ViewBindings.findChildViewById(rootView, id);
      if (typeLabel == null) {
        break missingId;
      }

      // This line is reached only when every lookup succeeded. The cast of rootView to
      // RelativeLayout here is the only place the type of the root is enforced.
      return new ScUpdateOrderViewBinding((RelativeLayout) rootView, activateContainer,
          binding_activateField, activateTitle, amountContainer, binding_amountField, amountTitle,
          binding_bottomSheetErrorView, binding_bottomSheetLoadingView, cancelButton,
          confirmButton, containerView, currencyIcon, deltaPercContainer, binding_deltaPercField,
          deltaPercTitle, descriptionLabel, limitContainer, binding_limitField, limitTitle,
          marketHeaderView, marketTitle, priceContainer, binding_priceField, priceTitle,
          slContainer, binding_slField, slTitle, stopContainer, binding_stopField, stopTitle,
          tpContainer, binding_tpField, tpTitle, tradingMarketTitle, tradingMode, typeLabel);
    }
    // This line is reached only through a break. getResourceName turns the numeric ID into a name
    // of the form package:type/entry, so the message names the missing view and not a bare
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A mismatch between the layout and this binding surfaces at bind time as
    // NullPointerException, rather than later as a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
