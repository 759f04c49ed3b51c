/*
 * Binds the sg_graphic_divider_green_view layout: inflate builds its view tree and passes it to
 * bind, which checks the root and casts it to RelativeLayout for the private constructor. No child
 * views are looked up, so the root is all the binding exposes.
 */
package com.zalvelio.forbittrex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalvelio.forbittrex.R;

/**
 * DividerGreen
 *
 *
 */
public final class SgGraphicDividerGreenViewBinding implements ViewBinding {
  /**
   * Rootview
   *
   *
   */
  @NonNull
  private final RelativeLayout rootView;

  private SgGraphicDividerGreenViewBinding(@NonNull RelativeLayout rootView
      ) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SgGraphicDividerGreenViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SgGraphicDividerGreenViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root's layout attributes be resolved against it while attachment
    // stays under the flag; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.sg_graphic_divider_green_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SgGraphicDividerGreenViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new SgGraphicDividerGreenViewBinding((RelativeLayout) rootView);
  }
}
