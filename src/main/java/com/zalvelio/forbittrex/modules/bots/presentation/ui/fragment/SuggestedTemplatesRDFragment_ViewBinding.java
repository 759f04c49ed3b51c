/*
 * Looks up the seven views of a SuggestedTemplatesRDFragment in the inflated layout and stores
 * them in the fragment's fields, with no click bindings. Every id must exist with the expected
 * type or the constructor throws. unbind nulls the same seven fields, and the fragment's null
 * checks depend on that.
 */
package com.zalvelio.forbittrex.modules.bots.presentation.ui.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvelio.forbittrex.R;

public class SuggestedTemplatesRDFragment_ViewBinding implements Unbinder {

  private SuggestedTemplatesRDFragment target;

  @UiThread
  public SuggestedTemplatesRDFragment_ViewBinding(SuggestedTemplatesRDFragment target, View source) {
    this.target = target;

    target.mTemplatesRecyclerView = Utils.findRequiredViewAsType(source, R.id.templatesRecyclerView, "field 'mTemplatesRecyclerView'", RecyclerView.class);
    // This is a plain lookup without a cast, because mLoadingView is declared as View.
    target.mLoadingView = Utils.findRequiredView(source, R.id.loadingView, "field 'mLoadingView'");
    target.mLoadingImage = Utils.findRequiredViewAsType(source, R.id.loadingImage, "field 'mLoadingImage'", ImageView.class);
    target.mErrorView = Utils.findRequiredViewAsType(source, R.id.errorView, "field 'mErrorView'", ViewGroup.class);
    target.mErrorText = Utils.findRequiredViewAsType(source, R.id.error_text, "field 'mErrorText'", TextView.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'mEmptyView'", ViewGroup.class);
    target.mEmptyText = Utils.findRequiredViewAsType(source, R.id.empty_text, "field 'mEmptyText'", TextView.class);
  }

  @Override
  public void unbind() {
    SuggestedTemplatesRDFragment target = this.target;
    // A second unbind throws, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTemplatesRecyclerView = null;
    target.mLoadingView = null;
    target.mLoadingImage = null;
    target.mErrorView = null;
    target.mErrorText = null;
    target.mEmptyView = null;
    target.mEmptyText = null;
  }
}
