/*
 * Binds AnnouncementsRDFragment's container, loading and empty views by id when constructed, and
 * nulls all three on unbind.
 */
package com.zalvelio.forbittrex.modules.store.presentation.ui.fragment;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvelio.forbittrex.R;

public class AnnouncementsRDFragment_ViewBinding implements Unbinder {
  private AnnouncementsRDFragment target;

  @UiThread
  public AnnouncementsRDFragment_ViewBinding(AnnouncementsRDFragment target, View source) {
    this.target = target;

    // The container and the empty view must both be ViewGroups, or findRequiredViewAsType throws.
    target.mAnnouncementsContainer = Utils.findRequiredViewAsType(source, R.id.announcementsContainer, "field 'mAnnouncementsContainer'", ViewGroup.class);
    // The loading view is bound as a plain View, so any view type is accepted here; only a missing
    // id throws.
    target.mLoadingView = Utils.findRequiredView(source, R.id.loadingView, "field 'mLoadingView'");
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'mEmptyView'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    AnnouncementsRDFragment target = this.target;
    // Clearing the target first makes a second unbind throw instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAnnouncementsContainer = null;
    target.mLoadingView = null;
    target.mEmptyView = null;
  }
}
