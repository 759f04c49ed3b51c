/*
 * Maps the children of R.layout.fragment_trading_bot_v2_rd onto typed final fields. inflate builds
 * the view tree and then calls bind, and bind can also be called on any root that was inflated
 * elsewhere. bind finds eight required views in a fixed order before running the private
 * constructor, so every field of an instance is non-null. If any view is absent, bind throws a
 * NullPointerException carrying that view's resource name.
 */
package com.zalvelio.forbittrex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.zalvelio.forbittrex.R;

/**
 * Only bind can create instances, because the constructor is private. All fields are final once
 * set.
 */
public final class FragmentRenteNixV2RdBinding implements ViewBinding {
  /**
   * Returned by getRoot for the ViewBinding contract. It is a RelativeLayout because bind casts
   * the root to that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatSpinner botsFilterSpinner;

  @NonNull
  public final RelativeLayout botsFilterView;

  @NonNull
  public final FrameLayout botsRootLayout;

  @NonNull
  public final LinearLayout createBotButton;

  @NonNull
  public final ImageView createBotImage;

  @NonNull
  public final TextView createBotTitle;

  @NonNull
  public final RelativeLayout selectorView;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Stores the references bind has already checked for null, without checking them again.
   */
  private FragmentRenteNixV2RdBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatSpinner botsFilterSpinner, @NonNull RelativeLayout botsFilterView,
      @NonNull FrameLayout botsRootLayout, @NonNull LinearLayout createBotButton,
      @NonNull ImageView createBotImage, @NonNull TextView createBotTitle,
      @NonNull RelativeLayout selectorView, @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.botsFilterSpinner = botsFilterSpinner;
    this.botsFilterView = botsFilterView;
    this.botsRootLayout = botsRootLayout;
    this.createBotButton = createBotButton;
    this.createBotImage = createBotImage;
    this.createBotTitle = createBotTitle;
    this.selectorView = selectorView;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the caller must attach getRoot() to a container itself.
   */
  @NonNull
  public static FragmentRenteNixV2RdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must not be null, since addView is then called on it.
   */
  @NonNull
  public static FragmentRenteNixV2RdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so that a given parent only supplies layout parameters and the
    // returned view is the layout root. Attaching is done separately just below.
    View root = inflater.inflate(R.layout.fragment_trading_bot_v2_rd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a RelativeLayout, otherwise the cast when constructing the binding throws
   * ClassCastException.
   */
  @NonNull
  public static FragmentRenteNixV2RdBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is updated before every lookup, so a break leaves it pointing at the first view that was
    // not found.
    missingId: {
      id = R.id.botsFilterSpinner;
      // Returns null instead of throwing when no descendant of the root carries the id, and that
      // null drives the break.
      AppCompatSpinner botsFilterSpinner = ViewBindings.findChildViewById(rootView, id);
      if (botsFilterSpinner == null) {
        break missingId;
      }

      id = R.id.botsFilterView;
      RelativeLayout botsFilterView = ViewBindings.findChildViewById(rootView, id);
      if (botsFilterView == null) {
        break missingId;
      }

      id = R.id.botsRootLayout;
      FrameLayout botsRootLayout = ViewBindings.findChildViewById(rootView, id);
      if (botsRootLayout == null) {
        break missingId;
      }

      id = R.id.createBotButton;
      LinearLayout createBotButton = ViewBindings.findChildViewById(rootView, id);
      if (createBotButton == null) {
        break missingId;
      }

      id = R.id.createBotImage;
      ImageView createBotImage = ViewBindings.findChildViewById(rootView, id);
      if (createBotImage == null) {
        break missingId;
      }

      id = R.id.createBotTitle;
      TextView createBotTitle = ViewBindings.findChildViewById(rootView, id);
      if (createBotTitle == null) {
        break missingId;
      }

      id = R.id.selectorView;
      RelativeLayout selectorView = ViewBindings.findChildViewById(rootView, id);
      if (selectorView == null) {
        break missingId;
      }

      // The XML id tab_layout corresponds to the field tabLayout.
      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      return new FragmentRenteNixV2RdBinding((RelativeLayout) rootView, botsFilterSpinner,
          botsFilterView, botsRootLayout, createBotButton, createBotImage, createBotTitle,
          selectorView, tabLayout);
    }
    // Turns the failed numeric id into its package:type/entry name. A missing selectorView, for
    // example, gives a name ending in id/selectorView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
