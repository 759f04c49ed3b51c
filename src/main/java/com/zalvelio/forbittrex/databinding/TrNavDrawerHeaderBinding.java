/*
 * Turns the tr_nav_drawer_header layout into one object holding typed references to its
 * LinearLayout root and to 23 views inside it, so callers never look those ids up themselves. Both
 * inflate overloads build the view tree and pass it to bind, which can also be called on a tree
 * that already exists. bind looks up every required id, stops with an error at the first absent
 * one, and only then calls the private constructor. Every field is final and set once, so a
 * returned binding never changes which views it points to.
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

import com.zalvelio.forbittrex.R;

/**
 * Implements ViewBinding so code written against any binding can reach this header through
 * getRoot.
 */
public final class TrNavDrawerHeaderBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the declared return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout affiliateContainer;

  @NonNull
  public final ImageView affiliateExchImage;

  @NonNull
  public final ImageView affiliateImage;

  @NonNull
  public final ImageView affiliateLevelImage;

  @NonNull
  public final TextView affiliateLevelValue;

  @NonNull
  public final LinearLayout affiliateLevelView;

  @NonNull
  public final TextView affiliatePointsValue;

  @NonNull
  public final TextView affiliateTitle;

  @NonNull
  public final LinearLayout affiliateTitleView;

  @NonNull
  public final ImageView closeMenuButton;

  /**
   * demoContainer and headerView are RelativeLayouts. If their type changes in the layout, the
   * field, the constructor parameter and the local in bind must change together, or bind fails
   * with ClassCastException.
   */
  @NonNull
  public final RelativeLayout demoContainer;

  @NonNull
  public final TextView drawerSubtitle;

  @NonNull
  public final TextView drawerTitle;

  @NonNull
  public final RelativeLayout headerView;

  @NonNull
  public final LinearLayout logoView;

  @NonNull
  public final LinearLayout tradingPointsContainer;

  @NonNull
  public final ImageView tradingPointsImage;

  @NonNull
  public final TextView tradingPointsLevelValue;

  @NonNull
  public final LinearLayout tradingPointsLevelView;

  @NonNull
  public final TextView tradingPointsMonthValue;

  @NonNull
  public final TextView tradingPointsTitle;

  @NonNull
  public final LinearLayout tradingPointsTitleView;

  @NonNull
  public final TextView tradingPointsTotalValue;

  /**
   * Private so that only bind creates instances, after it has checked every argument; the
   * constructor itself does no checks.
   */
  private TrNavDrawerHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout affiliateContainer, @NonNull ImageView affiliateExchImage,
      @NonNull ImageView affiliateImage, @NonNull ImageView affiliateLevelImage,
      @NonNull TextView affiliateLevelValue, @NonNull LinearLayout affiliateLevelView,
      @NonNull TextView affiliatePointsValue, @NonNull TextView affiliateTitle,
      @NonNull LinearLayout affiliateTitleView, @NonNull ImageView closeMenuButton,
      @NonNull RelativeLayout demoContainer, @NonNull TextView drawerSubtitle,
      @NonNull TextView drawerTitle, @NonNull RelativeLayout headerView,
      @NonNull LinearLayout logoView, @NonNull LinearLayout tradingPointsContainer,
      @NonNull ImageView tradingPointsImage, @NonNull TextView tradingPointsLevelValue,
      @NonNull LinearLayout tradingPointsLevelView, @NonNull TextView tradingPointsMonthValue,
      @NonNull TextView tradingPointsTitle, @NonNull LinearLayout tradingPointsTitleView,
      @NonNull TextView tradingPointsTotalValue) {
    this.rootView = rootView;
    this.affiliateContainer = affiliateContainer;
    this.affiliateExchImage = affiliateExchImage;
    this.affiliateImage = affiliateImage;
    this.affiliateLevelImage = affiliateLevelImage;
    this.affiliateLevelValue = affiliateLevelValue;
    this.affiliateLevelView = affiliateLevelView;
    this.affiliatePointsValue = affiliatePointsValue;
    this.affiliateTitle = affiliateTitle;
    this.affiliateTitleView = affiliateTitleView;
    this.closeMenuButton = closeMenuButton;
    this.demoContainer = demoContainer;
    this.drawerSubtitle = drawerSubtitle;
    this.drawerTitle = drawerTitle;
    this.headerView = headerView;
    this.logoView = logoView;
    this.tradingPointsContainer = tradingPointsContainer;
    this.tradingPointsImage = tradingPointsImage;
    this.tradingPointsLevelValue = tradingPointsLevelValue;
    this.tradingPointsLevelView = tradingPointsLevelView;
    this.tradingPointsMonthValue = tradingPointsMonthValue;
    this.tradingPointsTitle = tradingPointsTitle;
    this.tradingPointsTitleView = tradingPointsTitleView;
    this.tradingPointsTotalValue = tradingPointsTotalValue;
  }

  /**
   * Returns the same view that bind received, already cast to LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the layout_* attributes of the header's root are not applied, and the caller
   * must add the returned root to a hierarchy itself.
   */
  @NonNull
  public static TrNavDrawerHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrNavDrawerHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, because LayoutInflater returns the parent instead of
    // the inflated view when attachToRoot is true, and bind needs the layout's own root. The
    // parent is still passed so that the root's layout attributes are resolved against it.
    View root = inflater.inflate(R.layout.tr_nav_drawer_header, parent, false);
    // Attaching is done here, after inflation, by adding root as the last child of parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Throws if the inflated layout lacks any of the required ids.
    return bind(root);
  }

  /**
   * rootView must be the LinearLayout root of this layout, because the constructor call at the end
   * casts it.
   */
  @NonNull
  public static TrNavDrawerHeaderBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by resource name.
    int id;
    // The labelled block lets any failed lookup jump straight to the error path below while id
    // still holds the failing id. The block ends only through a break, because the success path
    // returns from inside it.
    missingId: {
      // Lookups run in a fixed order and stop at the first absent view, so only that view is
      // reported. For example, if affiliateImage and logoView were both missing, the message would
      // name affiliateImage only.
      id = R.id.affiliateContainer;
      LinearLayout affiliateContainer = ViewBindings.findChildViewById(rootView, id);
      if (affiliateContainer == null) {
        break missingId;
      }

      id = R.id.affiliateExchImage;
      ImageView affiliateExchImage = ViewBindings.findChildViewById(rootView, id);
      if (affiliateExchImage == null) {
        break missingId;
      }

      id = R.id.affiliateImage;
      ImageView affiliateImage = ViewBindings.findChildViewById(rootView, id);
      if (affiliateImage == null) {
        break missingId;
      }

      id = R.id.affiliateLevelImage;
      ImageView affiliateLevelImage = ViewBindings.findChildViewById(rootView, id);
      if (affiliateLevelImage == null) {
        break missingId;
      }

      id = R.id.affiliateLevelValue;
      TextView affiliateLevelValue = ViewBindings.findChildViewById(rootView, id);
      if (affiliateLevelValue == null) {
        break missingId;
      }

      id = R.id.affiliateLevelView;
      LinearLayout affiliateLevelView = ViewBindings.findChildViewById(rootView, id);
      if (affiliateLevelView == null) {
        break missingId;
      }

      id = R.id.affiliatePointsValue;
      TextView affiliatePointsValue = ViewBindings.findChildViewById(rootView, id);
      if (affiliatePointsValue == null) {
        break missingId;
      }

      id = R.id.affiliateTitle;
      TextView affiliateTitle = ViewBindings.findChildViewById(rootView, id);
      if (affiliateTitle == null) {
        break missingId;
      }

      id = R.id.affiliateTitleView;
      LinearLayout affiliateTitleView = ViewBindings.findChildViewById(rootView, id);
      if (affiliateTitleView == null) {
        break missingId;
      }

      id = R.id.closeMenuButton;
      ImageView closeMenuButton = ViewBindings.findChildViewById(rootView, id);
      if (closeMenuButton == null) {
        break missingId;
      }

      id = R.id.demoContainer;
      // A view found under this id but of another class causes a ClassCastException on this
      // assignment instead of the missing-view error.
      RelativeLayout demoContainer = ViewBindings.findChildViewById(rootView, id);
      if (demoContainer == null) {
        break missingId;
      }

      id = R.id.drawerSubtitle;
      TextView drawerSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (drawerSubtitle == null) {
        break missingId;
      }

      id = R.id.drawerTitle;
      TextView drawerTitle = ViewBindings.findChildViewById(rootView, id);
      if (drawerTitle == null) {
        break missingId;
      }

      id = R.id.headerView;
      RelativeLayout headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.logoView;
      LinearLayout logoView = ViewBindings.findChildViewById(rootView, id);
      if (logoView == null) {
        break missingId;
      }

      id = R.id.tradingPointsContainer;
      LinearLayout tradingPointsContainer = ViewBindings.findChildViewById(rootView, id);
      if (tradingPointsContainer == null) {
        break missingId;
      }

      id = R.id.tradingPointsImage;
      ImageView tradingPointsImage = ViewBindings.findChildViewById(rootView, id);
      if (tradingPointsImage == null) {
        break missingId;
      }

      id = R.id.tradingPointsLevelValue;
      TextView tradingPointsLevelValue = ViewBindings.findChildViewById(rootView, id);
      if (tradingPointsLevelValue == null) {
        break missingId;
      }

      id = R.id.tradingPointsLevelView;
      LinearLayout tradingPointsLevelView = ViewBindings.findChildViewById(rootView, id);
      if (tradingPointsLevelView == null) {
        break missingId;
      }

      id = R.id.tradingPointsMonthValue;
      TextView tradingPointsMonthValue = ViewBindings.findChildViewById(rootView, id);
      if (tradingPointsMonthValue == null) {
        break missingId;
      }

      id = R.id.tradingPointsTitle;
      TextView tradingPointsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tradingPointsTitle == null) {
        break missingId;
      }

      id = R.id.tradingPointsTitleView;
      LinearLayout tradingPointsTitleView = ViewBindings.findChildViewById(rootView, id);
      if (tradingPointsTitleView == null) {
        break missingId;
      }

      id = R.id.tradingPointsTotalValue;
      TextView tradingPointsTotalValue = ViewBindings.findChildViewById(rootView, id);
      if (tradingPointsTotalValue == null) {
        break missingId;
      }

      // Reached only when all 23 lookups found their views.
      return new TrNavDrawerHeaderBinding((LinearLayout) rootView, affiliateContainer,
          affiliateExchImage, affiliateImage, affiliateLevelImage, affiliateLevelValue,
          affiliateLevelView, affiliatePointsValue, affiliateTitle, affiliateTitleView,
          closeMenuButton, demoContainer, drawerSubtitle, drawerTitle, headerView, logoView,
          tradingPointsContainer, tradingPointsImage, tradingPointsLevelValue, tradingPointsLevelView,
          tradingPointsMonthValue, tradingPointsTitle, tradingPointsTitleView,
          tradingPointsTotalValue);
    }
    // Turns the numeric id into its full resource name, of the form package:id/entry, for example
    // com.zalvelio.forbittrex:id/logoView when logoView was the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here means the problem shows up when binding, not later when a field is used, so
    // every field of a returned binding is non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
