/*
 * Binds share_coupon_layout, a RelativeLayout holding several text views and image views found by
 * id. inflate builds the tree and delegates to bind, which looks up twelve child ids in sequence
 * and aborts on the first missing one. The root itself doubles as sharingView. All fields are
 * final and set once, and callers reach each view through its public field.
 */
package com.zalvelio.forbittrex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvelio.forbittrex.R;

/**
 * Sharing View
 *
 *
 */
public final class ShareCouponLayoutBinding implements ViewBinding {
  /**
   * Rootview
   *
   *
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView codeValue;

  @NonNull
  public final TextView couponDescription;

  @NonNull
  public final TextView discountValue;

  @NonNull
  public final RelativeLayout discountView;

  @NonNull
  public final ImageView googlePlayBadge;

  @NonNull
  public final ImageView headerView;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final ImageView logoText;

  @NonNull
  public final ImageView qrCode;

  @NonNull
  public final TextView referralLinkValue;

  @NonNull
  public final RelativeLayout sharingView;

  /**
   * Top navigation
   *
   *
   */
  @NonNull
  public final RelativeLayout titleView;

  @NonNull
  public final TextView website;

  private ShareCouponLayoutBinding(@NonNull RelativeLayout rootView, @NonNull TextView codeValue,
      @NonNull TextView couponDescription, @NonNull TextView discountValue,
      @NonNull RelativeLayout discountView, @NonNull ImageView googlePlayBadge,
      @NonNull ImageView headerView, @NonNull ImageView logo, @NonNull ImageView logoText,
      @NonNull ImageView qrCode, @NonNull TextView referralLinkValue,
      @NonNull RelativeLayout sharingView, @NonNull RelativeLayout titleView,
      @NonNull TextView website) {
    this.rootView = rootView;
    this.codeValue = codeValue;
    this.couponDescription = couponDescription;
    this.discountValue = discountValue;
    this.discountView = discountView;
    this.googlePlayBadge = googlePlayBadge;
    this.headerView = headerView;
    this.logo = logo;
    this.logoText = logoText;
    this.qrCode = qrCode;
    this.referralLinkValue = referralLinkValue;
    this.sharingView = sharingView;
    this.titleView = titleView;
    this.website = website;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareCouponLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareCouponLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout parameters here; attaching happens in the next step, and
    // needs parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.share_coupon_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareCouponLayoutBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this labeled block, so the statements after it form the
    // single error path and the return inside is reached only when every view is found.
    missingId: {
      id = R.id.codeValue;
      // findChildViewById searches the descendants of rootView and gives null when none has the
      // id, which is what triggers the break.
      TextView codeValue = ViewBindings.findChildViewById(rootView, id);
      if (codeValue == null) {
        break missingId;
      }

      id = R.id.couponDescription;
      TextView couponDescription = ViewBindings.findChildViewById(rootView, id);
      if (couponDescription == null) {
        break missingId;
      }

      id = R.id.discountValue;
      TextView discountValue = ViewBindings.findChildViewById(rootView, id);
      if (discountValue == null) {
        break missingId;
      }

      id = R.id.discountView;
      RelativeLayout discountView = ViewBindings.findChildViewById(rootView, id);
      if (discountView == null) {
        break missingId;
      }

      id = R.id.googlePlayBadge;
      ImageView googlePlayBadge = ViewBindings.findChildViewById(rootView, id);
      if (googlePlayBadge == null) {
        break missingId;
      }

      id = R.id.headerView;
      ImageView headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.logoText;
      ImageView logoText = ViewBindings.findChildViewById(rootView, id);
      if (logoText == null) {
        break missingId;
      }

      id = R.id.qrCode;
      ImageView qrCode = ViewBindings.findChildViewById(rootView, id);
      if (qrCode == null) {
        break missingId;
      }

      id = R.id.referralLinkValue;
      TextView referralLinkValue = ViewBindings.findChildViewById(rootView, id);
      if (referralLinkValue == null) {
        break missingId;
      }

      // sharingView is the root view itself, cast rather than looked up, so it cannot be missing;
      // id is left at R.id.referralLinkValue until the titleView lookup reassigns it.
      RelativeLayout sharingView = (RelativeLayout) rootView;

      id = R.id.titleView;
      RelativeLayout titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.website;
      TextView website = ViewBindings.findChildViewById(rootView, id);
      if (website == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed; the cast of rootView throws
      // ClassCastException if the root is not a RelativeLayout, and sharingView is the same object
      // as the root field.
      return new ShareCouponLayoutBinding((RelativeLayout) rootView, codeValue, couponDescription,
          discountValue, discountView, googlePlayBadge, headerView, logo, logoText, qrCode,
          referralLinkValue, sharingView, titleView, website);
    }
    // For example, if qrCode is absent, id equals R.id.qrCode here and the titleView and website
    // lookups never run; getResourceName expands the id into its full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException rather than a null return, so a layout that lacks a required view
    // fails at bind time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
