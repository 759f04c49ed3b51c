/*
 * Fills BlogsFragment's six view fields from its root view and clears them again on unbind(). It
 * wires no click listeners, so unbinding only nulls fields.
 */
package com.zalvelio.forbittrex.modules.news.presentation.ui.fragment;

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

public class BlogsFragment_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind(). This field is what makes a second unbind() throw.
   */
  private BlogsFragment target;

  @UiThread
  public BlogsFragment_ViewBinding(BlogsFragment target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the layout or has the wrong view type. The
    // description string names the field in that error.
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mBlogsRecyclerView = Utils.findRequiredViewAsType(source, R.id.blogsRecyclerView, "field 'mBlogsRecyclerView'", RecyclerView.class);
    target.mLoadingView = Utils.findRequiredView(source, R.id.loadingView, "field 'mLoadingView'");
    target.mLoadingImage = Utils.findRequiredViewAsType(source, R.id.loadingImage, "field 'mLoadingImage'", ImageView.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'mEmptyView'", ViewGroup.class);
    target.mEmptyText = Utils.findRequiredViewAsType(source, R.id.empty_text, "field 'mEmptyText'", TextView.class);
  }

  @Override
  public void unbind() {
    BlogsFragment target = this.target;
    // Guards against double unbinding, which BlogsFragment.onDestroy would cause if it ran twice
    // on one binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeRefreshLayout = null;
    target.mBlogsRecyclerView = null;
    target.mLoadingView = null;
    target.mLoadingImage = null;
    target.mEmptyView = null;
    target.mEmptyText = null;
  }
}
