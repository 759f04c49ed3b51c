/*
 * Wraps a tutorial step page whose root is a ScrollView. inflate loads
 * R.layout.layout_tb_pack1_tutorial_step_ten_rd and hands the root to bind, which does no ID
 * lookups since the root is the only exposed view.
 */
package com.zalvelio.forbittrex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalvelio.forbittrex.R;

public final class LayoutTbPack1TutorialStepTenRdBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Refers to the root view, so it is identical to what getRoot returns.
   */
  @NonNull
  public final ScrollView tbPack1TutorialPageTenRd;

  private LayoutTbPack1TutorialStepTenRdBinding(@NonNull ScrollView rootView,
      @NonNull ScrollView tbPack1TutorialPageTenRd) {
    this.rootView = rootView;
    this.tbPack1TutorialPageTenRd = tbPack1TutorialPageTenRd;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTbPack1TutorialStepTenRdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTbPack1TutorialStepTenRdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false; when attachToParent is true, parent must be non-null because addView
    // attaches the root.
    View root = inflater.inflate(R.layout.layout_tb_pack1_tutorial_step_ten_rd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTbPack1TutorialStepTenRdBinding bind(@NonNull View rootView) {
    // Enforces non-null at run time; a root of the wrong type passes and throws ClassCastException
    // at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ScrollView tbPack1TutorialPageTenRd = (ScrollView) rootView;

    return new LayoutTbPack1TutorialStepTenRdBinding((ScrollView) rootView,
        tbPack1TutorialPageTenRd);
  }
}
