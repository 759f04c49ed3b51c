/*
 * Binds spinner_bot_filter_main_item, whose whole layout is one TextView; inflate builds it and
 * bind checks and casts it, and the binding exposes nothing but that root.
 */
package com.zalvelio.forbittrex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalvelio.forbittrex.R;

public final class SpinnerBotFilterMainItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private SpinnerBotFilterMainItemBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerBotFilterMainItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerBotFilterMainItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the flag below, so a null parent is allowed only when attachToParent
    // is false.
    View root = inflater.inflate(R.layout.spinner_bot_filter_main_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerBotFilterMainItemBinding bind(@NonNull View rootView) {
    // A null root fails here with a message naming the parameter rather than later in the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new SpinnerBotFilterMainItemBinding((TextView) rootView);
  }
}
