/*
 * Binds the sg_graphic_divider_disabled_view resource, whose only field, graphicStatusSep1, is the
 * RelativeLayout root itself, so bind looks up no children and fails only on a null root or one
 * that is not a RelativeLayout.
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

public final class SgGraphicDividerDisabledViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout graphicStatusSep1;

  private SgGraphicDividerDisabledViewBinding(@NonNull RelativeLayout rootView,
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
  public static SgGraphicDividerDisabledViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SgGraphicDividerDisabledViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout root, taking layout params from the
    // parent if one is given.
    View root = inflater.inflate(R.layout.sg_graphic_divider_disabled_view, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SgGraphicDividerDisabledViewBinding bind(@NonNull View rootView) {
    // With no lookups to fail, this check alone turns a null root into a NullPointerException with
    // the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Both graphicStatusSep1 and getRoot() return this same object; a root of any other class
    // throws ClassCastException here.
    RelativeLayout graphicStatusSep1 = (RelativeLayout) rootView;
    return new SgGraphicDividerDisabledViewBinding((RelativeLayout) rootView, graphicStatusSep1);
  }
}
