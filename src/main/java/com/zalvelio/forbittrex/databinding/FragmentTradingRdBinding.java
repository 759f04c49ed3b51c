/*
 * Connects the layout R.layout.fragment_trading_rd to a binding that exposes its tab_layout and
 * viewpager children as typed final fields. inflate builds the view tree and passes it to bind.
 * bind checks both children in that order before constructing the instance, and throws a
 * NullPointerException naming the first one that is missing.
 */
package com.zalvelio.forbittrex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.zalvelio.forbittrex.R;
import com.zalvelio.forbittrex.modules.utils.widget.NoSwipeViewPager;

/**
 * Built only by bind, because the constructor is private.
 */
public final class FragmentTradingRdBinding implements ViewBinding {
  /**
   * Returned through getRoot. bind casts the root to LinearLayout, so the layout's root element
   * must be of that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final NoSwipeViewPager viewpager;

  private FragmentTradingRdBinding(@NonNull LinearLayout rootView, @NonNull TabLayout tabLayout,
      @NonNull NoSwipeViewPager viewpager) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTradingRdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null. The inflater is always called with
   * false, so the parent only shapes layout parameters and attaching is done here by addView.
   */
  @NonNull
  public static FragmentTradingRdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_trading_rd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTradingRdBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // If both children are missing, only tab_layout is reported, because its check comes first and
    // the break leaves id at its value.
    missingId: {
      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewpager;
      NoSwipeViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new FragmentTradingRdBinding((LinearLayout) rootView, tabLayout, viewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name of the missing view, not its numeric id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
