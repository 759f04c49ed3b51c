/*
 * Connects a SignalGroupsRDFragment to its inflated layout by looking up six required views and
 * storing them in the fragment's fields. A missing id or a wrong view type fails at bind time. No
 * click listeners are added, so unbind only clears the fields and marks the binding as used, and a
 * second call throws.
 */
package com.zalvelio.forbittrex.modules.markets.presentation.ui.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvelio.forbittrex.R;

public class SignalGroupsRDFragment_ViewBinding implements Unbinder {
  private SignalGroupsRDFragment target;

  @UiThread
  public SignalGroupsRDFragment_ViewBinding(SignalGroupsRDFragment target, View source) {
    this.target = target;

    target.mGroupsRecyclerView = Utils.findRequiredViewAsType(source, R.id.groupsRecyclerView, "field 'mGroupsRecyclerView'", RecyclerView.class);
    // Bound as a plain View with no cast.
    target.mLoadingView = Utils.findRequiredView(source, R.id.loadingView, "field 'mLoadingView'");
    target.mLoadingImage = Utils.findRequiredViewAsType(source, R.id.loadingImage, "field 'mLoadingImage'", ImageView.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'mEmptyView'", ViewGroup.class);
    target.mEmptyText = Utils.findRequiredViewAsType(source, R.id.empty_text, "field 'mEmptyText'", TextView.class);
    target.mTextTip = Utils.findRequiredViewAsType(source, R.id.text_tip, "field 'mTextTip'", TextView.class);
  }

  @Override
  public void unbind() {
    // Clearing target first makes a repeated unbind fail instead of running twice.
    SignalGroupsRDFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGroupsRecyclerView = null;
    target.mLoadingView = null;
    target.mLoadingImage = null;
    target.mEmptyView = null;
    target.mEmptyText = null;
    target.mTextTip = null;
  }
}
