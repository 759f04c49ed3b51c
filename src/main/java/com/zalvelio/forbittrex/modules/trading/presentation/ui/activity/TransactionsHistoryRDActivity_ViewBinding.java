/*
 * Finds the four toolbar and loading views of the transactions history activity, stores them in
 * its fields and clears those fields in unbind. Each lookup throws if its id is missing or the
 * view has the wrong type.
 */
package com.zalvelio.forbittrex.modules.trading.presentation.ui.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvelio.forbittrex.R;

public class TransactionsHistoryRDActivity_ViewBinding implements Unbinder {
  private TransactionsHistoryRDActivity target;

  @UiThread
  public TransactionsHistoryRDActivity_ViewBinding(TransactionsHistoryRDActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.genericToolbarTitle, "field 'mToolbarTitle'", TextView.class);
    target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'mLoadingView'", ViewGroup.class);
    target.mLoadingImage = Utils.findRequiredViewAsType(source, R.id.loadingImage, "field 'mLoadingImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    // The target is nulled first, so a second call throws instead of clearing the fields again.
    TransactionsHistoryRDActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mToolbarTitle = null;
    target.mLoadingView = null;
    target.mLoadingImage = null;
  }
}
