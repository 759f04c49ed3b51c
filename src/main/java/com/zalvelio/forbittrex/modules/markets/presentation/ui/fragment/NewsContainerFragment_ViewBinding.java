/*
 * Connects a NewsContainerFragment to its inflated layout. It stores the three tab buttons and the
 * frame that holds the tab content in the fragment's fields, and routes each button's clicks to
 * its press handler. Every lookup is required, so a layout missing one of these ids fails at bind
 * time. unbind clears those fields, detaches the three listeners and may run only once.
 */
package com.zalvelio.forbittrex.modules.markets.presentation.ui.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvelio.forbittrex.R;

public class NewsContainerFragment_ViewBinding implements Unbinder {
  private NewsContainerFragment target;

  private View blogsButtonClick;

  private View newsButtonClick;

  private View videosButtonClick;

  @UiThread
  public NewsContainerFragment_ViewBinding(final NewsContainerFragment target, View source) {
    this.target = target;

    View view;
    // Each button is looked up once and used twice: as the field value, after castView checks that
    // it is a ViewGroup, and as the click target.
    view = Utils.findRequiredView(source, R.id.blogsButton, "field 'mBlogsButton' and method 'onBlogsButtonPressed'");
    target.mBlogsButton = Utils.castView(view, R.id.blogsButton, "field 'mBlogsButton'", ViewGroup.class);
    blogsButtonClick = view;
    // The listener is debounced, so a rapid double tap on a tab button leads to a single press
    // handler call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBlogsButtonPressed();
      }
    });
    view = Utils.findRequiredView(source, R.id.newsButton, "field 'mNewsButton' and method 'onNewsButtonPressed'");
    target.mNewsButton = Utils.castView(view, R.id.newsButton, "field 'mNewsButton'", ViewGroup.class);
    newsButtonClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNewsButtonPressed();
      }
    });
    view = Utils.findRequiredView(source, R.id.videosButton, "field 'mVideosButton' and method 'onVideosButtonPressed'");
    target.mVideosButton = Utils.castView(view, R.id.videosButton, "field 'mVideosButton'", ViewGroup.class);
    videosButtonClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVideosButtonPressed();
      }
    });
    // The content frame gets no listener and is bound only as a field.
    target.mNewsRootLayout = Utils.findRequiredViewAsType(source, R.id.newsRootLayout, "field 'mNewsRootLayout'", FrameLayout.class);
  }

  /**
   * A second call throws, because target is already null by then.
   */
  @Override
  public void unbind() {
    NewsContainerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBlogsButton = null;
    target.mNewsButton = null;
    target.mVideosButton = null;
    target.mNewsRootLayout = null;

    // Listeners are removed before the references are dropped, so the buttons stop holding the
    // fragment through them.
    blogsButtonClick.setOnClickListener(null);
    blogsButtonClick = null;
    newsButtonClick.setOnClickListener(null);
    newsButtonClick = null;
    videosButtonClick.setOnClickListener(null);
    videosButtonClick = null;
  }
}
