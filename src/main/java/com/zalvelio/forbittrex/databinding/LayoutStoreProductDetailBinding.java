/*
 * Holds typed references to the views of the store product detail layout, whose root is a
 * RelativeLayout. Callers get an instance from inflate, which loads
 * R.layout.layout_store_product_detail and hands the root to bind, or they call bind directly on a
 * view that is already inflated. bind looks up each required child by ID and throws as soon as one
 * is absent, so any binding it returns has every field non-null.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.zalvelio.forbittrex.R;

import me.relex.circleindicator.CircleIndicator3;

public final class LayoutStoreProductDetailBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as productDetailContainer, because bind casts the
   * one root view for both.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout bottomView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView description;

  @NonNull
  public final CircleIndicator3 indicator;

  @NonNull
  public final TextView linkedEmailText;

  @NonNull
  public final ImageView mediumIcon;

  @NonNull
  public final LinearLayout middleView;

  @NonNull
  public final TextView moreInfoText;

  @NonNull
  public final RelativeLayout moreInfoView;

  @NonNull
  public final ViewPager2 pager;

  /**
   * Not looked up by ID: bind fills it with the root view itself.
   */
  @NonNull
  public final RelativeLayout productDetailContainer;

  @NonNull
  public final TextView productName;

  @NonNull
  public final RelativeLayout topView;

  @NonNull
  public final ImageView tutorialIcon;

  @NonNull
  public final ImageView webIcon;

  @NonNull
  public final TextView whatIncludeTitle;

  @NonNull
  public final ImageView youtubeIcon;

  /**
   * Private, so instances come only from bind, which checks every child for null before calling
   * it.
   */
  private LayoutStoreProductDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bottomView, @NonNull ImageView closeButton,
      @NonNull TextView description, @NonNull CircleIndicator3 indicator,
      @NonNull TextView linkedEmailText, @NonNull ImageView mediumIcon,
      @NonNull LinearLayout middleView, @NonNull TextView moreInfoText,
      @NonNull RelativeLayout moreInfoView, @NonNull ViewPager2 pager,
      @NonNull RelativeLayout productDetailContainer, @NonNull TextView productName,
      @NonNull RelativeLayout topView, @NonNull ImageView tutorialIcon, @NonNull ImageView webIcon,
      @NonNull TextView whatIncludeTitle, @NonNull ImageView youtubeIcon) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.closeButton = closeButton;
    this.description = description;
    this.indicator = indicator;
    this.linkedEmailText = linkedEmailText;
    this.mediumIcon = mediumIcon;
    this.middleView = middleView;
    this.moreInfoText = moreInfoText;
    this.moreInfoView = moreInfoView;
    this.pager = pager;
    this.productDetailContainer = productDetailContainer;
    this.productName = productName;
    this.topView = topView;
    this.tutorialIcon = tutorialIcon;
    this.webIcon = webIcon;
    this.whatIncludeTitle = whatIncludeTitle;
    this.youtubeIcon = youtubeIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no parent from which to build layout params for the root, and
   * nothing is attached.
   */
  @NonNull
  public static LayoutStoreProductDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false even when attachToParent is true; a given parent still
   * supplies layout params, and the explicit addView below does the attaching. When attachToParent
   * is true, parent must be non-null because addView is called on it.
   */
  @NonNull
  public static LayoutStoreProductDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_store_product_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so a missing child throws while the root is already added to
    // parent.
    return bind(root);
  }

  /**
   * Fails on the first missing child in the order checked below: if both topView and webIcon are
   * absent, the message names topView because it is checked first. A root that is not a
   * RelativeLayout throws ClassCastException at the productDetailContainer cast, once the lookups
   * before it have succeeded.
   */
  @NonNull
  public static LayoutStoreProductDetailBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block and reports the last looked-up ID.
    int id;
    // The labelled block lets a failed lookup jump straight to the error path, while id still
    // holds the ID that was being searched.
    missingId: {
      id = R.id.bottomView;
      RelativeLayout bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.indicator;
      CircleIndicator3 indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.linkedEmailText;
      TextView linkedEmailText = ViewBindings.findChildViewById(rootView, id);
      if (linkedEmailText == null) {
        break missingId;
      }

      id = R.id.mediumIcon;
      ImageView mediumIcon = ViewBindings.findChildViewById(rootView, id);
      if (mediumIcon == null) {
        break missingId;
      }

      id = R.id.middleView;
      LinearLayout middleView = ViewBindings.findChildViewById(rootView, id);
      if (middleView == null) {
        break missingId;
      }

      id = R.id.moreInfoText;
      TextView moreInfoText = ViewBindings.findChildViewById(rootView, id);
      if (moreInfoText == null) {
        break missingId;
      }

      id = R.id.moreInfoView;
      RelativeLayout moreInfoView = ViewBindings.findChildViewById(rootView, id);
      if (moreInfoView == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      // This cast sits between lookups, so a wrong root type is reported only after bottomView
      // through pager have been found.
      RelativeLayout productDetailContainer = (RelativeLayout) rootView;

      id = R.id.productName;
      TextView productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      id = R.id.topView;
      RelativeLayout topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.tutorialIcon;
      ImageView tutorialIcon = ViewBindings.findChildViewById(rootView, id);
      if (tutorialIcon == null) {
        break missingId;
      }

      id = R.id.webIcon;
      ImageView webIcon = ViewBindings.findChildViewById(rootView, id);
      if (webIcon == null) {
        break missingId;
      }

      id = R.id.whatIncludeTitle;
      TextView whatIncludeTitle = ViewBindings.findChildViewById(rootView, id);
      if (whatIncludeTitle == null) {
        break missingId;
      }

      id = R.id.youtubeIcon;
      ImageView youtubeIcon = ViewBindings.findChildViewById(rootView, id);
      if (youtubeIcon == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeed; the root is passed twice, as rootView and
      // as productDetailContainer.
      return new LayoutStoreProductDetailBinding((RelativeLayout) rootView, bottomView, closeButton,
          description, indicator, linkedEmailText, mediumIcon, middleView, moreInfoText,
          moreInfoView, pager, productDetailContainer, productName, topView, tutorialIcon, webIcon,
          whatIncludeTitle, youtubeIcon);
    }
    // getResourceName gives the ID in package:id/entry form, so the message names the layout entry
    // rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
