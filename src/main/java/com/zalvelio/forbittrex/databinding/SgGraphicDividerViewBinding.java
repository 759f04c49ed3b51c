/*
 * Binds the sg_graphic_divider_view layout: inflate inflates it and delegates to bind, which
 * rejects a null root and casts it to RelativeLayout. The single public field graphicStatusSep1
 * names the root view rather than a child.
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
 * Divider
 *
 *
 */
public final class SgGraphicDividerViewBinding implements ViewBinding {
  /**
   * Rootview
   *
   *
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout graphicStatusSep1;

  private SgGraphicDividerViewBinding(@NonNull RelativeLayout rootView,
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
  public static SgGraphicDividerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SgGraphicDividerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout parameters for the root during inflation; it is joined to the parent
    // only in the next step, so attachToParent true with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.sg_graphic_divider_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SgGraphicDividerViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Same reference as rootView; no child search happens, so this bind cannot fail on a missing
    // id.
    RelativeLayout graphicStatusSep1 = (RelativeLayout) rootView;

    return new SgGraphicDividerViewBinding((RelativeLayout) rootView, graphicStatusSep1);
  }
}
