package com.zalvelio.forbittrex.modules.bots.presentation.ui.fragment;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvelio.forbittrex.R;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binds the views of CustomTemplatesRDFragment to its fields and wires its click handlers. Fields
 * without @Nullable are required, so the layout must contain those ids.
 */
public class CustomTemplatesRDFragment_ViewBinding implements Unbinder {
  private CustomTemplatesRDFragment target;

  @UiThread
  public CustomTemplatesRDFragment_ViewBinding(final CustomTemplatesRDFragment target, View source) {
    this.target = target;

    View view;
    target.mTemplatesRecyclerView = Utils.findRequiredViewAsType(source, R.id.templatesRecyclerView, "field 'mTemplatesRecyclerView'", RecyclerView.class);
    target.mLoadingView = Utils.findRequiredView(source, R.id.loadingView, "field 'mLoadingView'");
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'mEmptyView'", ViewGroup.class);
    target.mEmptyText = Utils.findRequiredViewAsType(source, R.id.empty_text, "field 'mEmptyText'", TextView.class);
  }

  @Override
  public void unbind() {
    CustomTemplatesRDFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTemplatesRecyclerView = null;
    target.mLoadingView = null;
    target.mEmptyView = null;
    target.mEmptyText = null;
  }
}
