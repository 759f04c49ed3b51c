/*
 * Binds the toolbar, the toolbar title and three clickable view groups from a NewsRDActivity's
 * root view into the activity's fields. Each of the three groups also gets a click listener that
 * calls the matching handler on the activity. The constructor does all of this at once, and
 * unbind() reverses it. unbind() nulls the fields and detaches the listeners, and may run only
 * once per binding.
 */
package com.zalvelio.forbittrex.modules.news.presentation.ui.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvelio.forbittrex.R;

public class NewsRDActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from the constructor until unbind(). unbind() uses it as its "already cleared" guard.
   */
  private NewsRDActivity target;

  /**
   * Kept only so unbind() can remove the listener attached here. The same holds for the two view
   * fields below.
   */
  private View blogsButtonView;

  private View newsButtonView;

  private View videosButtonView;

  @UiThread
  public NewsRDActivity_ViewBinding(final NewsRDActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    // findRequiredView throws if the id is absent from the layout. The description string names
    // both the field and the handler so that the error message points at them.
    view = Utils.findRequiredView(source, R.id.blogsButton, "field 'mBlogsButton' and method 'onBlogsButtonPressed'");
    target.mBlogsButton = Utils.castView(view, R.id.blogsButton, "field 'mBlogsButton'", ViewGroup.class);
    blogsButtonView = view;
    // The debouncing listener drops rapid repeat taps, so a double tap does not run
    // onBlogsButtonPressed twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBlogsButtonPressed();
      }
    });
    view = Utils.findRequiredView(source, R.id.newsButton, "field 'mNewsButton' and method 'onNewsButtonPressed'");
    target.mNewsButton = Utils.castView(view, R.id.newsButton, "field 'mNewsButton'", ViewGroup.class);
    newsButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNewsButtonPressed();
      }
    });
    view = Utils.findRequiredView(source, R.id.videosButton, "field 'mVideosButton' and method 'onVideosButtonPressed'");
    target.mVideosButton = Utils.castView(view, R.id.videosButton, "field 'mVideosButton'", ViewGroup.class);
    videosButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVideosButtonPressed();
      }
    });
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.genericToolbarTitle, "field 'mToolbarTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    NewsRDActivity target = this.target;
    // A second unbind() call fails here rather than silently nulling fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mBlogsButton = null;
    target.mNewsButton = null;
    target.mVideosButton = null;
    target.mToolbarTitle = null;

    // Removing the listeners stops the views from holding the activity through the anonymous
    // classes after unbinding.
    blogsButtonView.setOnClickListener(null);
    blogsButtonView = null;
    newsButtonView.setOnClickListener(null);
    newsButtonView = null;
    videosButtonView.setOnClickListener(null);
    videosButtonView = null;
  }
}
