/*
 * Connects the selection activity's view fields to views in its inflated layout and clears them
 * again on unbind.
 */
package com.zalvelio.forbittrex.modules.news.presentation.ui.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvelio.forbittrex.R;

public class NewsFeedSelectionRDActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null.
   */
  private NewsFeedSelectionRDActivity target;

  /**
   * Each lookup throws if the id is missing or the view has the wrong type, naming the field in
   * the message, so a layout change fails at bind time rather than later.
   */
  @UiThread
  public NewsFeedSelectionRDActivity_ViewBinding(NewsFeedSelectionRDActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.genericToolbarTitle, "field 'mToolbarTitle'", TextView.class);
    target.mNewsSelectorSelectedRecyclerView = Utils.findRequiredViewAsType(source, R.id.newsSelectorSelectedRecyclerView, "field 'mNewsSelectorSelectedRecyclerView'", RecyclerView.class);
    target.mNewsSelectorUnselectedRecyclerView = Utils.findRequiredViewAsType(source, R.id.newsSelectorUnselectedRecyclerView, "field 'mNewsSelectorUnselectedRecyclerView'", RecyclerView.class);
    // mLoadingView is declared as a plain View, so no type check is needed.
    target.mLoadingView = Utils.findRequiredView(source, R.id.loadingView, "field 'mLoadingView'");
    target.mLoadingImage = Utils.findRequiredViewAsType(source, R.id.loadingImage, "field 'mLoadingImage'", ImageView.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'mEmptyView'", ViewGroup.class);
    target.mEmptyText = Utils.findRequiredViewAsType(source, R.id.empty_text, "field 'mEmptyText'", TextView.class);
  }

  /**
   * Can run only once: target is cleared first, so a second call throws IllegalStateException;
   * nulling the fields afterwards is what the activity's null checks rely on.
   */
  @Override
  public void unbind() {
    NewsFeedSelectionRDActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mToolbarTitle = null;
    target.mNewsSelectorSelectedRecyclerView = null;
    target.mNewsSelectorUnselectedRecyclerView = null;
    target.mLoadingView = null;
    target.mLoadingImage = null;
    target.mEmptyView = null;
    target.mEmptyText = null;
  }
}
