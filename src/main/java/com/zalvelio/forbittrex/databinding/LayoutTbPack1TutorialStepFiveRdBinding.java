/*
 * Binds a tutorial step page laid out as a single ScrollView. inflate loads
 * R.layout.layout_tb_pack1_tutorial_step_five_rd and passes the root to bind, which has no
 * children to look up because the only exposed view is the root.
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

public final class LayoutTbPack1TutorialStepFiveRdBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Holds the same ScrollView as rootView; bind casts the one root for both fields.
   */
  @NonNull
  public final ScrollView tbPack1TutorialPageFiveRd;

  private LayoutTbPack1TutorialStepFiveRdBinding(@NonNull ScrollView rootView,
      @NonNull ScrollView tbPack1TutorialPageFiveRd) {
    this.rootView = rootView;
    this.tbPack1TutorialPageFiveRd = tbPack1TutorialPageFiveRd;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTbPack1TutorialStepFiveRdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTbPack1TutorialStepFiveRdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation; when attachToParent is true, parent must be non-null because
    // addView is called on it.
    View root = inflater.inflate(R.layout.layout_tb_pack1_tutorial_step_five_rd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTbPack1TutorialStepFiveRdBinding bind(@NonNull View rootView) {
    // Run-time check for a null root; a root of another view type passes here and throws
    // ClassCastException at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ScrollView tbPack1TutorialPageFiveRd = (ScrollView) rootView;

    return new LayoutTbPack1TutorialStepFiveRdBinding((ScrollView) rootView,
        tbPack1TutorialPageFiveRd);
  }
}
