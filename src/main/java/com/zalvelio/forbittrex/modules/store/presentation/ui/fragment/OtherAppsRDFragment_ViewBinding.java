/*
 * Assigns the seven views of the other-apps layout to the fragment's annotated fields and clears
 * them again. The constructor throws IllegalStateException if any ID is missing or holds a view of
 * the wrong type. unbind nulls the same fields and throws if it is called a second time.
 */
package com.zalvelio.forbittrex.modules.store.presentation.ui.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvelio.forbittrex.R;

public class OtherAppsRDFragment_ViewBinding implements Unbinder {
  private OtherAppsRDFragment target;

  /**
   * mLoadingView is looked up without a type check, matching its plain View field, while the
   * others are cast to their declared types. No click listeners are installed, so unbind only has
   * to null fields.
   */
  @UiThread
  public OtherAppsRDFragment_ViewBinding(OtherAppsRDFragment target, View source) {
    this.target = target;

    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mOtherAppsRecyclerView = Utils.findRequiredViewAsType(source, R.id.otherAppsRecyclerView, "field 'mOtherAppsRecyclerView'", RecyclerView.class);
    target.mLoadingView = Utils.findRequiredView(source, R.id.loadingView, "field 'mLoadingView'");
    target.mLoadingImage = Utils.findRequiredViewAsType(source, R.id.loadingImage, "field 'mLoadingImage'", ImageView.class);
    target.mErrorView = Utils.findRequiredViewAsType(source, R.id.errorView, "field 'mErrorView'", ViewGroup.class);
    target.mErrorText = Utils.findRequiredViewAsType(source, R.id.error_text, "field 'mErrorText'", TextView.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'mEmptyView'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    OtherAppsRDFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any repeated unbind hit the check above.
    this.target = null;

    target.mSwipeRefreshLayout = null;
    target.mOtherAppsRecyclerView = null;
    target.mLoadingView = null;
    target.mLoadingImage = null;
    target.mErrorView = null;
    target.mErrorText = null;
    target.mEmptyView = null;
  }
}
