/*
 * Binds the fragment_scalping layout: a RelativeLayout root with one required FrameLayout, which
 * bind finds by id before building the binding, or else throws naming that id.
 */
package com.zalvelio.forbittrex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvelio.forbittrex.R;

public final class FragmentScalpingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Only located here; the binding never adds children to it.
   */
  @NonNull
  public final FrameLayout scalpingFragmentLayout;

  private FragmentScalpingBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout scalpingFragmentLayout) {
    this.rootView = rootView;
    this.scalpingFragmentLayout = scalpingFragmentLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScalpingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScalpingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching happens on the next line, so a true flag
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_scalping, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScalpingBinding bind(@NonNull View rootView) {
    // The lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.scalpingFragmentLayout;
      FrameLayout scalpingFragmentLayout = ViewBindings.findChildViewById(rootView, id);
      if (scalpingFragmentLayout == null) {
        break missingId;
      }

      // The root cast runs only after the lookup succeeds, so a non-RelativeLayout root fails here
      // with ClassCastException.
      return new FragmentScalpingBinding((RelativeLayout) rootView, scalpingFragmentLayout);
    }
    // Reached only when the FrameLayout lookup broke out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
