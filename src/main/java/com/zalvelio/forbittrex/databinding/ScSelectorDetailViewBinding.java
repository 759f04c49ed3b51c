/*
 * Binds the sc_selector_detail_view layout, which has a RelativeLayout root and one required
 * RecyclerView. The inflate overloads create the view tree and pass it to bind, which looks up the
 * RecyclerView and either builds the binding or throws a NullPointerException that names the
 * missing id.
 */
package com.zalvelio.forbittrex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvelio.forbittrex.R;

public final class ScSelectorDetailViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView selectorRecyclerView;

  /**
   * Private; bind is the only path that creates an instance, and only once the RecyclerView has
   * been found.
   */
  private ScSelectorDetailViewBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView selectorRecyclerView) {
    this.rootView = rootView;
    this.selectorRecyclerView = selectorRecyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScSelectorDetailViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScSelectorDetailViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs the layout params; attachToParent is applied by hand below instead
    // of by the inflater.
    View root = inflater.inflate(R.layout.sc_selector_detail_view, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScSelectorDetailViewBinding bind(@NonNull View rootView) {
    // A single required child needs no labelled block: the missing-view error is thrown directly
    // from the check below.
    int id = R.id.selectorRecyclerView;
    RecyclerView selectorRecyclerView = ViewBindings.findChildViewById(rootView, id);
    if (selectorRecyclerView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    // Casting requires the layout root to be a RelativeLayout; any other root type throws
    // ClassCastException.
    return new ScSelectorDetailViewBinding((RelativeLayout) rootView, selectorRecyclerView);
  }
}
