/*
 * Connects an OpenPositionsRDFragment to the views of its inflated layout. The constructor looks
 * up eight views by resource id under the given root and stores each one in a fragment field, and
 * unbind later sets those same fields back to null. Binding must happen on the UI thread once the
 * layout exists, and unbind works only once per binding.
 */
package com.zalvelio.forbittrex.modules.trading.presentation.ui.fragment;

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

public class OpenPositionsRDFragment_ViewBinding implements Unbinder {
  /**
   * Kept only so unbind can reach the fragment; it becomes null on the first unbind, which is how
   * a second call is detected.
   */
  private OpenPositionsRDFragment fragment;

  @UiThread
  public OpenPositionsRDFragment_ViewBinding(OpenPositionsRDFragment fragment, View source) {
    this.fragment = fragment;
    // Each required lookup throws, with the quoted field text in its message, if the id is absent
    // or the view has a different type, so a layout mismatch fails here instead of causing a later
    // null dereference.
    fragment.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    fragment.mOpenOrdersRecyclerView = Utils.findRequiredViewAsType(source, R.id.openOrdersRecyclerView, "field 'mOpenOrdersRecyclerView'", RecyclerView.class);
    // The loading view is fetched as a plain View with no type check, unlike the other seven
    // lookups.
    fragment.mLoadingView = Utils.findRequiredView(source, R.id.loadingView, "field 'mLoadingView'");
    fragment.mLoadingImage = Utils.findRequiredViewAsType(source, R.id.loadingImage, "field 'mLoadingImage'", ImageView.class);
    fragment.mErrorView = Utils.findRequiredViewAsType(source, R.id.errorView, "field 'mErrorView'", ViewGroup.class);
    fragment.mErrorText = Utils.findRequiredViewAsType(source, R.id.error_text, "field 'mErrorText'", TextView.class);
    fragment.mEmptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'mEmptyView'", ViewGroup.class);
    fragment.mEmptyText = Utils.findRequiredViewAsType(source, R.id.empty_text, "field 'mEmptyText'", TextView.class);
  }

  @Override
  public void unbind() {
    OpenPositionsRDFragment fragment = this.fragment;
    // A second unbind throws here because the first call cleared the field.
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;

    fragment.mSwipeRefreshLayout = null;
    fragment.mOpenOrdersRecyclerView = null;
    fragment.mLoadingView = null;
    fragment.mLoadingImage = null;
    fragment.mErrorView = null;
    fragment.mErrorText = null;
    fragment.mEmptyView = null;
    fragment.mEmptyText = null;
  }
}
