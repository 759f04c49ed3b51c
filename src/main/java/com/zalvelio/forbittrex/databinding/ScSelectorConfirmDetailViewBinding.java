/*
 * Binds the sc_selector_confirm_detail_view layout: a plain anchor view, a nested loading-view
 * binding, a confirm Button, a LinearLayout container and a selector RecyclerView under a
 * RelativeLayout root. Both inflate overloads hand the inflated root to bind. bind resolves five
 * ids in order, wraps the loading view in a LoadingViewLayout2Binding along the way, and throws a
 * NullPointerException naming the first id it cannot find.
 */
package com.zalvelio.forbittrex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvelio.forbittrex.R;

public final class ScSelectorConfirmDetailViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Kept as a plain View, so no child-view type is required for it.
   */
  @NonNull
  public final View bottomAnchor;

  /**
   * A nested binding whose root is the view found under R.id.bottomSheetLoadingView.
   */
  @NonNull
  public final LoadingViewLayout2Binding bottomSheetLoadingView;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final LinearLayout containerView;

  @NonNull
  public final RecyclerView selectorRecyclerView;

  /**
   * Private; only bind constructs instances, after every lookup has returned non-null.
   */
  private ScSelectorConfirmDetailViewBinding(@NonNull RelativeLayout rootView,
      @NonNull View bottomAnchor, @NonNull LoadingViewLayout2Binding bottomSheetLoadingView,
      @NonNull Button confirmButton, @NonNull LinearLayout containerView,
      @NonNull RecyclerView selectorRecyclerView) {
    this.rootView = rootView;
    this.bottomAnchor = bottomAnchor;
    this.bottomSheetLoadingView = bottomSheetLoadingView;
    this.confirmButton = confirmButton;
    this.containerView = containerView;
    this.selectorRecyclerView = selectorRecyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScSelectorConfirmDetailViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScSelectorConfirmDetailViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only uses the parent for layout params; attachment is performed manually on the
    // next lines.
    View root = inflater.inflate(R.layout.sc_selector_confirm_detail_view, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, or this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScSelectorConfirmDetailViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.bottomAnchor;
      View bottomAnchor = ViewBindings.findChildViewById(rootView, id);
      if (bottomAnchor == null) {
        break missingId;
      }

      id = R.id.bottomSheetLoadingView;
      // Found as a plain View and then wrapped, because the field stores the nested binding rather
      // than the view itself.
      View bottomSheetLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetLoadingView == null) {
        break missingId;
      }
      // Runs before confirmButton and the later views are checked, so the nested binding exists
      // even when the call later fails on a missing id.
      LoadingViewLayout2Binding binding_bottomSheetLoadingView = LoadingViewLayout2Binding.bind(bottomSheetLoadingView);

      id = R.id.confirmButton;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.containerView;
      LinearLayout containerView = ViewBindings.findChildViewById(rootView, id);
      if (containerView == null) {
        break missingId;
      }

      id = R.id.selectorRecyclerView;
      RecyclerView selectorRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (selectorRecyclerView == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout here; a different root type throws ClassCastException.
      return new ScSelectorConfirmDetailViewBinding((RelativeLayout) rootView, bottomAnchor,
          binding_bottomSheetLoadingView, confirmButton, containerView, selectorRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
