/*
 * Fills NewsFragment's six view fields from its root view. It also attaches debounced click
 * listeners to the two add buttons, which call the fragment's handlers. unbind() nulls the fields
 * and detaches both listeners, and throws if it is called a second time.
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
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvelio.forbittrex.R;

public class NewsFragment_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind(), which uses it to detect a repeated call.
   */
  private NewsFragment target;

  /**
   * This view and the next one are held only so unbind() can remove their listeners.
   */
  private View addButtonView;

  private View addNewsButtonView;

  @UiThread
  public NewsFragment_ViewBinding(final NewsFragment target, View source) {
    this.target = target;

    View view;
    // A missing id or a mismatched view type throws, with the field name taken from the
    // description string.
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mNewsRecyclerView = Utils.findRequiredViewAsType(source, R.id.newsRecyclerView, "field 'mNewsRecyclerView'", RecyclerView.class);
    target.mLoadingView = Utils.findRequiredView(source, R.id.loadingView, "field 'mLoadingView'");
    target.mLoadingImage = Utils.findRequiredViewAsType(source, R.id.loadingImage, "field 'mLoadingImage'", ImageView.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'mEmptyView'", ViewGroup.class);
    target.mEmptyText = Utils.findRequiredViewAsType(source, R.id.empty_text, "field 'mEmptyText'", TextView.class);
    // Only the handler is bound for this id. No fragment field receives the button, so the view is
    // kept here instead.
    view = Utils.findRequiredView(source, R.id.addButton, "method 'onAddButtonClicked'");
    addButtonView = view;
    // Debouncing drops quick repeat taps, so settings are not opened twice from one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.addNewsButton, "method 'onAddNewsButtonClicked'");
    addNewsButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddNewsButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    NewsFragment target = this.target;
    // A second call throws before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeRefreshLayout = null;
    target.mNewsRecyclerView = null;
    target.mLoadingView = null;
    target.mLoadingImage = null;
    target.mEmptyView = null;
    target.mEmptyText = null;

    // Clearing the listeners releases the anonymous classes that reference the fragment.
    addButtonView.setOnClickListener(null);
    addButtonView = null;
    addNewsButtonView.setOnClickListener(null);
    addNewsButtonView = null;
  }
}
