/*
 * Holds typed references to the views of the generic_purchase_view layout, so callers reach each
 * view through a field instead of repeated id lookups. Instances come only from bind: either
 * directly on an existing view tree, or through inflate, which builds the layout first and then
 * binds it. bind looks up each required view by id in a fixed order. If any id is absent it throws
 * a NullPointerException naming the first one, so a binding that exists has every field set. The
 * root RelativeLayout doubles as containerView and is what getRoot returns.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.zalvelio.forbittrex.R;

/**
 * Every public field is final and assigned once by the private constructor, and the class keeps no
 * other state. A binding therefore keeps pointing at the same view objects for as long as it
 * lives, even if those views are later detached or replaced in the hierarchy.
 */
public final class GenericPurchaseViewBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot. It is the same object as containerView, which bind
   * obtains by casting the root it was given.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as plain View, so bind accepts a widget of any class under this id without a cast
   * failure.
   */
  @NonNull
  public final View bottomSeparator;

  /**
   * Holds a nested binding built on the view found under this id, not the view itself. Reach that
   * view's own children through this object.
   */
  @NonNull
  public final LoadingViewLayout2Binding bottomSheetLoadingView;

  @NonNull
  public final TextView bottomTip;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final RelativeLayout cancelContainer;

  @NonNull
  public final CardView cardContainer;

  @NonNull
  public final ImageView closeButton;

  /**
   * Not looked up by id: bind fills it with the root view itself, so it is identical to getRoot().
   */
  @NonNull
  public final RelativeLayout containerView;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView newDiscountValue1;

  @NonNull
  public final TextView newDiscountValue2;

  @NonNull
  public final LinearLayout newDiscountValueContainer;

  /**
   * The unsuffixed, 2a and 2b names form three parallel sets of price, currency, symbol, period
   * and container views. Each set has the same field types, so a change to one set usually needs
   * matching changes in the other two.
   */
  @NonNull
  public final TextView periodTime;

  @NonNull
  public final TextView periodTime2a;

  @NonNull
  public final TextView periodTime2b;

  @NonNull
  public final RelativeLayout priceContainer2a;

  @NonNull
  public final RelativeLayout priceContainer2b;

  @NonNull
  public final TextView priceCurrency;

  @NonNull
  public final TextView priceCurrency2a;

  @NonNull
  public final TextView priceCurrency2b;

  @NonNull
  public final RelativeLayout priceCurrencyContainer;

  @NonNull
  public final RelativeLayout priceCurrencyContainer2a;

  @NonNull
  public final RelativeLayout priceCurrencyContainer2b;

  @NonNull
  public final TextView priceCurrencySymbol;

  @NonNull
  public final TextView priceCurrencySymbol2a;

  @NonNull
  public final TextView priceCurrencySymbol2b;

  @NonNull
  public final TextView priceTip;

  @NonNull
  public final TextView priceValue;

  @NonNull
  public final TextView priceValue2a;

  @NonNull
  public final TextView priceValue2b;

  @NonNull
  public final RelativeLayout priceValueContainer;

  @NonNull
  public final RelativeLayout priceValueContainer2a;

  @NonNull
  public final RelativeLayout priceValueContainer2b;

  @NonNull
  public final TextView priceValueDecimals;

  @NonNull
  public final TextView priceValueDecimals2a;

  @NonNull
  public final TextView priceValueDecimals2b;

  @NonNull
  public final LinearLayout priceValueView;

  @NonNull
  public final LinearLayout priceValueView2;

  @NonNull
  public final LinearLayout priceView;

  /**
   * A Material library type. The view under progressLoader must be this class or a subclass, or
   * bind fails with a ClassCastException when it assigns the lookup result.
   */
  @NonNull
  public final CircularProgressIndicator progressLoader;

  /**
   * Only this one of the four fields named like buttons is typed Button. cancelButton,
   * seeVideoButton and startManualTrialButton are TextView, so the layout may use any TextView
   * subclass for them.
   */
  @NonNull
  public final Button purchaseButton;

  @NonNull
  public final TextView seeVideoButton;

  @NonNull
  public final RelativeLayout seeVideoContainer;

  @NonNull
  public final TextView startManualTrialButton;

  @NonNull
  public final RelativeLayout startManualTrialContainer;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView subtitle2;

  @NonNull
  public final TextView title;

  /**
   * Private, so bind is the only way to build an instance, which keeps the all-views-present rule.
   * The parameter list mirrors the field list in order. Many neighbours share the type TextView,
   * so swapping two arguments would compile silently. Adding a view means editing the field, the
   * parameter, the assignment and the call in bind together.
   */
  private GenericPurchaseViewBinding(@NonNull RelativeLayout rootView, @NonNull View bottomSeparator,
      @NonNull LoadingViewLayout2Binding bottomSheetLoadingView, @NonNull TextView bottomTip,
      @NonNull TextView cancelButton, @NonNull RelativeLayout cancelContainer,
      @NonNull CardView cardContainer, @NonNull ImageView closeButton,
      @NonNull RelativeLayout containerView, @NonNull TextView description,
      @NonNull TextView newDiscountValue1, @NonNull TextView newDiscountValue2,
      @NonNull LinearLayout newDiscountValueContainer, @NonNull TextView periodTime,
      @NonNull TextView periodTime2a, @NonNull TextView periodTime2b,
      @NonNull RelativeLayout priceContainer2a, @NonNull RelativeLayout priceContainer2b,
      @NonNull TextView priceCurrency, @NonNull TextView priceCurrency2a,
      @NonNull TextView priceCurrency2b, @NonNull RelativeLayout priceCurrencyContainer,
      @NonNull RelativeLayout priceCurrencyContainer2a,
      @NonNull RelativeLayout priceCurrencyContainer2b, @NonNull TextView priceCurrencySymbol,
      @NonNull TextView priceCurrencySymbol2a, @NonNull TextView priceCurrencySymbol2b,
      @NonNull TextView priceTip, @NonNull TextView priceValue, @NonNull TextView priceValue2a,
      @NonNull TextView priceValue2b, @NonNull RelativeLayout priceValueContainer,
      @NonNull RelativeLayout priceValueContainer2a, @NonNull RelativeLayout priceValueContainer2b,
      @NonNull TextView priceValueDecimals, @NonNull TextView priceValueDecimals2a,
      @NonNull TextView priceValueDecimals2b, @NonNull LinearLayout priceValueView,
      @NonNull LinearLayout priceValueView2, @NonNull LinearLayout priceView,
      @NonNull CircularProgressIndicator progressLoader, @NonNull Button purchaseButton,
      @NonNull TextView seeVideoButton, @NonNull RelativeLayout seeVideoContainer,
      @NonNull TextView startManualTrialButton, @NonNull RelativeLayout startManualTrialContainer,
      @NonNull TextView subtitle, @NonNull TextView subtitle2, @NonNull TextView title) {
    this.rootView = rootView;
    this.bottomSeparator = bottomSeparator;
    this.bottomSheetLoadingView = bottomSheetLoadingView;
    this.bottomTip = bottomTip;
    this.cancelButton = cancelButton;
    this.cancelContainer = cancelContainer;
    this.cardContainer = cardContainer;
    this.closeButton = closeButton;
    this.containerView = containerView;
    this.description = description;
    this.newDiscountValue1 = newDiscountValue1;
    this.newDiscountValue2 = newDiscountValue2;
    this.newDiscountValueContainer = newDiscountValueContainer;
    this.periodTime = periodTime;
    this.periodTime2a = periodTime2a;
    this.periodTime2b = periodTime2b;
    this.priceContainer2a = priceContainer2a;
    this.priceContainer2b = priceContainer2b;
    this.priceCurrency = priceCurrency;
    this.priceCurrency2a = priceCurrency2a;
    this.priceCurrency2b = priceCurrency2b;
    this.priceCurrencyContainer = priceCurrencyContainer;
    this.priceCurrencyContainer2a = priceCurrencyContainer2a;
    this.priceCurrencyContainer2b = priceCurrencyContainer2b;
    this.priceCurrencySymbol = priceCurrencySymbol;
    this.priceCurrencySymbol2a = priceCurrencySymbol2a;
    this.priceCurrencySymbol2b = priceCurrencySymbol2b;
    this.priceTip = priceTip;
    this.priceValue = priceValue;
    this.priceValue2a = priceValue2a;
    this.priceValue2b = priceValue2b;
    this.priceValueContainer = priceValueContainer;
    this.priceValueContainer2a = priceValueContainer2a;
    this.priceValueContainer2b = priceValueContainer2b;
    this.priceValueDecimals = priceValueDecimals;
    this.priceValueDecimals2a = priceValueDecimals2a;
    this.priceValueDecimals2b = priceValueDecimals2b;
    this.priceValueView = priceValueView;
    this.priceValueView2 = priceValueView2;
    this.priceView = priceView;
    this.progressLoader = progressLoader;
    this.purchaseButton = purchaseButton;
    this.seeVideoButton = seeVideoButton;
    this.seeVideoContainer = seeVideoContainer;
    this.startManualTrialButton = startManualTrialButton;
    this.startManualTrialContainer = startManualTrialContainer;
    this.subtitle = subtitle;
    this.subtitle2 = subtitle2;
    this.title = title;
  }

  /**
   * Returns the same object that was passed to bind, typed as RelativeLayout because bind casts it
   * to that class.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. Layout attributes on the root that need a parent to
   * build LayoutParams are therefore not applied until something adds the view to a container.
   */
  @NonNull
  public static GenericPurchaseViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly.
   */
  @NonNull
  public static GenericPurchaseViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. A non-null parent still lets the inflater turn the root's
    // layout attributes into fitting LayoutParams. Attaching separately below means root, not
    // parent, is what gets bound, whereas inflating with attachment would return the parent
    // instead.
    View root = inflater.inflate(R.layout.generic_purchase_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The view is bound after it has been added, so a missing id throws only after root is already
    // a child of parent.
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout holding all the ids below. A root of another class throws
   * ClassCastException at the containerView cast, but only once the first seven lookups have
   * passed.
   */
  @NonNull
  public static GenericPurchaseViewBinding bind(@NonNull View rootView) {
    // Looks up every required child view; on the first missing one, leaves the block
    // with its id so the exception below can name it.
    int id;
    // The labelled block has two exits. It either returns a finished binding, or a break jumps
    // past the return to the error code below. No path finishes the block any other way.
    missingId: {
      // Lookups run in alphabetical order of id. When several views are missing, only the first in
      // this order is named in the exception.
      id = R.id.bottomSeparator;
      // findChildViewById searches the views below rootView and returns null when none carries the
      // id. Its generic result is cast to the declared local type on assignment, so a view of the
      // wrong class throws ClassCastException here rather than producing the missing-id message.
      View bottomSeparator = ViewBindings.findChildViewById(rootView, id);
      if (bottomSeparator == null) {
        break missingId;
      }

      id = R.id.bottomSheetLoadingView;
      View bottomSheetLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetLoadingView == null) {
        break missingId;
      }
      // The nested bind runs only after a non-null view has been found, so it never receives null
      // from this method.
      LoadingViewLayout2Binding bottomSheetLoadingView2 = LoadingViewLayout2Binding.bind(bottomSheetLoadingView);

      id = R.id.bottomTip;
      TextView bottomTip = ViewBindings.findChildViewById(rootView, id);
      if (bottomTip == null) {
        break missingId;
      }

      id = R.id.cancelButton;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.cancelContainer;
      RelativeLayout cancelContainer = ViewBindings.findChildViewById(rootView, id);
      if (cancelContainer == null) {
        break missingId;
      }

      id = R.id.cardContainer;
      CardView cardContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardContainer == null) {
        break missingId;
      }

      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // Needs no lookup because the root serves as this container. Example: if the root were a
      // LinearLayout missing no ids, the first seven checks pass and this cast then throws
      // ClassCastException.
      RelativeLayout containerView = (RelativeLayout) rootView;

      // The lookups resume here, so id again tracks the next view being searched for.
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.newDiscountValue1;
      TextView newDiscountValue1 = ViewBindings.findChildViewById(rootView, id);
      if (newDiscountValue1 == null) {
        break missingId;
      }

      id = R.id.newDiscountValue2;
      TextView newDiscountValue2 = ViewBindings.findChildViewById(rootView, id);
      if (newDiscountValue2 == null) {
        break missingId;
      }

      id = R.id.newDiscountValueContainer;
      LinearLayout newDiscountValueContainer = ViewBindings.findChildViewById(rootView, id);
      if (newDiscountValueContainer == null) {
        break missingId;
      }

      id = R.id.periodTime;
      TextView periodTime = ViewBindings.findChildViewById(rootView, id);
      if (periodTime == null) {
        break missingId;
      }

      id = R.id.periodTime2a;
      TextView periodTime2a = ViewBindings.findChildViewById(rootView, id);
      if (periodTime2a == null) {
        break missingId;
      }

      id = R.id.periodTime2b;
      TextView periodTime2b = ViewBindings.findChildViewById(rootView, id);
      if (periodTime2b == null) {
        break missingId;
      }

      id = R.id.priceContainer2a;
      RelativeLayout priceContainer2a = ViewBindings.findChildViewById(rootView, id);
      if (priceContainer2a == null) {
        break missingId;
      }

      id = R.id.priceContainer2b;
      RelativeLayout priceContainer2b = ViewBindings.findChildViewById(rootView, id);
      if (priceContainer2b == null) {
        break missingId;
      }

      id = R.id.priceCurrency;
      TextView priceCurrency = ViewBindings.findChildViewById(rootView, id);
      if (priceCurrency == null) {
        break missingId;
      }

      id = R.id.priceCurrency2a;
      TextView priceCurrency2a = ViewBindings.findChildViewById(rootView, id);
      if (priceCurrency2a == null) {
        break missingId;
      }

      id = R.id.priceCurrency2b;
      TextView priceCurrency2b = ViewBindings.findChildViewById(rootView, id);
      if (priceCurrency2b == null) {
        break missingId;
      }

      id = R.id.priceCurrencyContainer;
      RelativeLayout priceCurrencyContainer = ViewBindings.findChildViewById(rootView, id);
      if (priceCurrencyContainer == null) {
        break missingId;
      }

      id = R.id.priceCurrencyContainer2a;
      RelativeLayout priceCurrencyContainer2a = ViewBindings.findChildViewById(rootView, id);
      if (priceCurrencyContainer2a == null) {
        break missingId;
      }

      id = R.id.priceCurrencyContainer2b;
      RelativeLayout priceCurrencyContainer2b = ViewBindings.findChildViewById(rootView, id);
      if (priceCurrencyContainer2b == null) {
        break missingId;
      }

      id = R.id.priceCurrencySymbol;
      TextView priceCurrencySymbol = ViewBindings.findChildViewById(rootView, id);
      if (priceCurrencySymbol == null) {
        break missingId;
      }

      id = R.id.priceCurrencySymbol2a;
      TextView priceCurrencySymbol2a = ViewBindings.findChildViewById(rootView, id);
      if (priceCurrencySymbol2a == null) {
        break missingId;
      }

      id = R.id.priceCurrencySymbol2b;
      TextView priceCurrencySymbol2b = ViewBindings.findChildViewById(rootView, id);
      if (priceCurrencySymbol2b == null) {
        break missingId;
      }

      id = R.id.priceTip;
      TextView priceTip = ViewBindings.findChildViewById(rootView, id);
      if (priceTip == null) {
        break missingId;
      }

      id = R.id.priceValue;
      TextView priceValue = ViewBindings.findChildViewById(rootView, id);
      if (priceValue == null) {
        break missingId;
      }

      id = R.id.priceValue2a;
      TextView priceValue2a = ViewBindings.findChildViewById(rootView, id);
      if (priceValue2a == null) {
        break missingId;
      }

      id = R.id.priceValue2b;
      TextView priceValue2b = ViewBindings.findChildViewById(rootView, id);
      if (priceValue2b == null) {
        break missingId;
      }

      id = R.id.priceValueContainer;
      RelativeLayout priceValueContainer = ViewBindings.findChildViewById(rootView, id);
      if (priceValueContainer == null) {
        break missingId;
      }

      id = R.id.priceValueContainer2a;
      RelativeLayout priceValueContainer2a = ViewBindings.findChildViewById(rootView, id);
      if (priceValueContainer2a == null) {
        break missingId;
      }

      id = R.id.priceValueContainer2b;
      RelativeLayout priceValueContainer2b = ViewBindings.findChildViewById(rootView, id);
      if (priceValueContainer2b == null) {
        break missingId;
      }

      id = R.id.priceValueDecimals;
      TextView priceValueDecimals = ViewBindings.findChildViewById(rootView, id);
      if (priceValueDecimals == null) {
        break missingId;
      }

      id = R.id.priceValueDecimals2a;
      TextView priceValueDecimals2a = ViewBindings.findChildViewById(rootView, id);
      if (priceValueDecimals2a == null) {
        break missingId;
      }

      id = R.id.priceValueDecimals2b;
      TextView priceValueDecimals2b = ViewBindings.findChildViewById(rootView, id);
      if (priceValueDecimals2b == null) {
        break missingId;
      }

      id = R.id.priceValueView;
      LinearLayout priceValueView = ViewBindings.findChildViewById(rootView, id);
      if (priceValueView == null) {
        break missingId;
      }

      id = R.id.priceValueView2;
      LinearLayout priceValueView2 = ViewBindings.findChildViewById(rootView, id);
      if (priceValueView2 == null) {
        break missingId;
      }

      id = R.id.priceView;
      LinearLayout priceView = ViewBindings.findChildViewById(rootView, id);
      if (priceView == null) {
        break missingId;
      }

      id = R.id.progressLoader;
      CircularProgressIndicator progressLoader = ViewBindings.findChildViewById(rootView, id);
      if (progressLoader == null) {
        break missingId;
      }

      id = R.id.purchaseButton;
      Button purchaseButton = ViewBindings.findChildViewById(rootView, id);
      if (purchaseButton == null) {
        break missingId;
      }

      id = R.id.seeVideoButton;
      TextView seeVideoButton = ViewBindings.findChildViewById(rootView, id);
      if (seeVideoButton == null) {
        break missingId;
      }

      id = R.id.seeVideoContainer;
      RelativeLayout seeVideoContainer = ViewBindings.findChildViewById(rootView, id);
      if (seeVideoContainer == null) {
        break missingId;
      }

      id = R.id.startManualTrialButton;
      TextView startManualTrialButton = ViewBindings.findChildViewById(rootView, id);
      if (startManualTrialButton == null) {
        break missingId;
      }

      id = R.id.startManualTrialContainer;
      RelativeLayout startManualTrialContainer = ViewBindings.findChildViewById(rootView, id);
      if (startManualTrialContainer == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.subtitle2;
      TextView subtitle2 = ViewBindings.findChildViewById(rootView, id);
      if (subtitle2 == null) {
        break missingId;
      }

      // The last check. Passing it means every lookup in the block returned a non-null view.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast again for the rootView parameter. This cannot fail, because the same cast
      // already succeeded at containerView above.
      return new GenericPurchaseViewBinding((RelativeLayout) rootView, bottomSeparator,
          bottomSheetLoadingView2, bottomTip, cancelButton, cancelContainer, cardContainer,
          closeButton, containerView, description, newDiscountValue1, newDiscountValue2,
          newDiscountValueContainer, periodTime, periodTime2a, periodTime2b, priceContainer2a,
          priceContainer2b, priceCurrency, priceCurrency2a, priceCurrency2b, priceCurrencyContainer,
          priceCurrencyContainer2a, priceCurrencyContainer2b, priceCurrencySymbol, priceCurrencySymbol2a,
          priceCurrencySymbol2b, priceTip, priceValue, priceValue2a, priceValue2b,
          priceValueContainer, priceValueContainer2a, priceValueContainer2b, priceValueDecimals,
          priceValueDecimals2a, priceValueDecimals2b, priceValueView, priceValueView2, priceView,
          progressLoader, purchaseButton, seeVideoButton, seeVideoContainer, startManualTrialButton,
          startManualTrialContainer, subtitle, subtitle2, title);
    }
    // Only reached through a break, and each id assignment comes just before its lookup, so id
    // still holds the id that came back null. getResourceName turns it into the package:type/entry
    // form. Example: a missing title gives com.zalvelio.forbittrex:id/title, and the message reads
    // Missing required view with ID: com.zalvelio.forbittrex:id/title.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so inflate and bind declare no throws clause and callers
    // are not forced to catch it. A layout missing any listed id fails here at bind time instead
    // of later when a field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
