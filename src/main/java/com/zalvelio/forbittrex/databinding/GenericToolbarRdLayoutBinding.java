/*
 * Binds the views of the generic_toolbar_rd_layout resource, whose root must be a Toolbar, to
 * typed final fields so callers can reach its account, rebate, affiliate and trading-mode widgets
 * without looking them up again. Either inflate overload builds the view tree and hands it to
 * bind. bind resolves each child by ID and calls the private constructor only when every lookup
 * succeeds. The resulting object only holds view references and keeps no other state.
 */
package com.zalvelio.forbittrex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvelio.forbittrex.R;

public final class GenericToolbarRdLayoutBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final LinearLayout accountContainer;

  @NonNull
  public final ImageView accountImage;

  @NonNull
  public final TextView accountTitle;

  @NonNull
  public final TextView genericToolbarTitle;

  @NonNull
  public final TextView rebatePayoutTitle;

  @NonNull
  public final TextView rebateValue;

  @NonNull
  public final TextView showAffiliateButton;

  /**
   * This is the same Toolbar instance as rootView, because bind passes the cast root for both
   * arguments.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatSpinner tradingModeSpinner;

  @NonNull
  public final RelativeLayout tradingModesToolbarView;

  @NonNull
  public final LinearLayout tradingRebateContainer;

  private GenericToolbarRdLayoutBinding(@NonNull Toolbar rootView,
      @NonNull LinearLayout accountContainer, @NonNull ImageView accountImage,
      @NonNull TextView accountTitle, @NonNull TextView genericToolbarTitle,
      @NonNull TextView rebatePayoutTitle, @NonNull TextView rebateValue,
      @NonNull TextView showAffiliateButton, @NonNull Toolbar toolbar,
      @NonNull AppCompatSpinner tradingModeSpinner,
      @NonNull RelativeLayout tradingModesToolbarView,
      @NonNull LinearLayout tradingRebateContainer) {
    this.rootView = rootView;
    this.accountContainer = accountContainer;
    this.accountImage = accountImage;
    this.accountTitle = accountTitle;
    this.genericToolbarTitle = genericToolbarTitle;
    this.rebatePayoutTitle = rebatePayoutTitle;
    this.rebateValue = rebateValue;
    this.showAffiliateButton = showAffiliateButton;
    this.toolbar = toolbar;
    this.tradingModeSpinner = tradingModeSpinner;
    this.tradingModesToolbarView = tradingModesToolbarView;
    this.tradingRebateContainer = tradingRebateContainer;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static GenericToolbarRdLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no LayoutParams from a container and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GenericToolbarRdLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false even when attachToParent is true lets the inflater still use parent to build
    // the root's LayoutParams. Attachment is done separately below, so root is always the layout's
    // own Toolbar and never the parent.
    View root = inflater.inflate(R.layout.generic_toolbar_rd_layout, parent, false);
    // A null parent combined with attachToParent true throws a NullPointerException here, so
    // callers that attach must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GenericToolbarRdLayoutBinding bind(@NonNull View rootView) {
    // id always holds the ID of the lookup in progress, so after a break it names the first
    // required view not found, in the order listed below.
    int id;
    // Breaking out of this labelled block skips the constructor and falls through to the error
    // path. Reaching the return means all ten child lookups found a view.
    missingId: {
      id = R.id.accountContainer;
      LinearLayout accountContainer = ViewBindings.findChildViewById(rootView, id);
      if (accountContainer == null) {
        break missingId;
      }
      id = R.id.accountImage;
      ImageView accountImage = ViewBindings.findChildViewById(rootView, id);
      if (accountImage == null) {
        break missingId;
      }
      id = R.id.accountTitle;
      TextView accountTitle = ViewBindings.findChildViewById(rootView, id);
      if (accountTitle == null) {
        break missingId;
      }
      id = R.id.genericToolbarTitle;
      TextView genericToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (genericToolbarTitle == null) {
        break missingId;
      }
      id = R.id.rebatePayoutTitle;
      TextView rebatePayoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (rebatePayoutTitle == null) {
        break missingId;
      }
      id = R.id.rebateValue;
      TextView rebateValue = ViewBindings.findChildViewById(rootView, id);
      if (rebateValue == null) {
        break missingId;
      }
      id = R.id.showAffiliateButton;
      TextView showAffiliateButton = ViewBindings.findChildViewById(rootView, id);
      if (showAffiliateButton == null) {
        break missingId;
      }
      // The root itself serves as the toolbar field. This cast runs only after the first seven
      // lookups succeed, and a root that is not a Toolbar fails here with ClassCastException
      // rather than the missing-view error.
      Toolbar toolbar = (Toolbar) rootView;
      id = R.id.tradingModeSpinner;
      AppCompatSpinner tradingModeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (tradingModeSpinner == null) {
        break missingId;
      }
      id = R.id.tradingModesToolbarView;
      RelativeLayout tradingModesToolbarView = ViewBindings.findChildViewById(rootView, id);
      if (tradingModesToolbarView == null) {
        break missingId;
      }
      id = R.id.tradingRebateContainer;
      LinearLayout tradingRebateContainer = ViewBindings.findChildViewById(rootView, id);
      if (tradingRebateContainer == null) {
        break missingId;
      }

      return new GenericToolbarRdLayoutBinding((Toolbar) rootView, accountContainer, accountImage,
          accountTitle, genericToolbarTitle, rebatePayoutTitle, rebateValue, showAffiliateButton,
          toolbar, tradingModeSpinner, tradingModesToolbarView, tradingRebateContainer);
    }
    // Example: if accountContainer exists but accountImage does not, id is R.id.accountImage and
    // the message ends with the package-qualified name ending in :id/accountImage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
