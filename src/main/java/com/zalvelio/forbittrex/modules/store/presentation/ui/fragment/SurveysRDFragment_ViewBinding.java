/*
 * Fills the web view, loading view and empty view fields of SurveysRDFragment from its layout, and
 * clears them on unbind.
 */
package com.zalvelio.forbittrex.modules.store.presentation.ui.fragment;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvelio.forbittrex.R;
import com.zalvelio.forbittrex.modules.utils.widget.CustomWebView;

public class SurveysRDFragment_ViewBinding implements Unbinder {
  private SurveysRDFragment target;

  /**
   * A missing id or wrong view type throws, and the error message names the field.
   */
  @UiThread
  public SurveysRDFragment_ViewBinding(SurveysRDFragment target, View source) {
    this.target = target;

    target.mSurveyWebView = Utils.findRequiredViewAsType(source, R.id.surveyWebView, "field 'mSurveyWebView'", CustomWebView.class);
    target.mLoadingView = Utils.findRequiredView(source, R.id.loadingView, "field 'mLoadingView'");
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'mEmptyView'", ViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is cleared before the fields, so a second unbind throws IllegalStateException.
    SurveysRDFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSurveyWebView = null;
    target.mLoadingView = null;
    target.mEmptyView = null;
  }
}
