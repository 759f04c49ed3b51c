/*
 * Binds the sg_graphic_divider_red_view layout, whose root RelativeLayout is also exposed as
 * graphicStatusSep1. inflate builds the tree and calls bind, which null-checks and casts the root
 * before constructing the binding.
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
 * DividerRed
 *
 *
 */
public final class SgGraphicDividerRedViewBinding implements ViewBinding {
  /**
   * Rootview
   *
   *
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout graphicStatusSep1;

  private SgGraphicDividerRedViewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout graphicStatusSep1) {
    this.rootView = rootView;
    this.graphicStatusSep1 = graphicStatusSep1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SgGraphicDividerRedViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SgGraphicDividerRedViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding by hand means parent may be null only when
    // attachToParent is false.
    View root = inflater.inflate(R.layout.sg_graphic_divider_red_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SgGraphicDividerRedViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself carries this field, so no lookup is made: graphicStatusSep1 and rootView end
    // up as the same object, and a root of another view type fails here with ClassCastException.
    RelativeLayout graphicStatusSep1 = (RelativeLayout) rootView;

    return new SgGraphicDividerRedViewBinding((RelativeLayout) rootView, graphicStatusSep1);
  }
}
