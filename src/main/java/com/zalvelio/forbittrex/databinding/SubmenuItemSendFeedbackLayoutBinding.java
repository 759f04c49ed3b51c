/*
 * Wraps the inflated submenu_item_send_feedback_layout in a typed holder whose root and
 * itemContainer are the same LinearLayout. Both inflate overloads end in bind, which casts the
 * root instead of searching for children by ID, so the layout's root must be a LinearLayout.
 */
package com.zalvelio.forbittrex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalvelio.forbittrex.R;

public final class SubmenuItemSendFeedbackLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout itemContainer;

  private SubmenuItemSendFeedbackLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemContainer) {
    this.rootView = rootView;
    this.itemContainer = itemContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubmenuItemSendFeedbackLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubmenuItemSendFeedbackLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so parent only supplies layout params; any attaching is
    // done by hand just below.
    View root = inflater.inflate(R.layout.submenu_item_send_feedback_layout, parent, false);
    // A true flag needs a non-null parent or addView throws NullPointerException; the one-argument
    // inflate always passes false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubmenuItemSendFeedbackLayoutBinding bind(@NonNull View rootView) {
    // Fails with the parameter name when a caller ignores the @NonNull contract, before the cast
    // is reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The container is the root itself, not a child looked up by ID, so both fields refer to one
    // view.
    LinearLayout itemContainer = (LinearLayout) rootView;

    return new SubmenuItemSendFeedbackLayoutBinding((LinearLayout) rootView, itemContainer);
  }
}
