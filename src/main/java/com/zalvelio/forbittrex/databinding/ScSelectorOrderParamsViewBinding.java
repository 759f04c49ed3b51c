/*
 * Gives typed access to the sc_selector_order_params_view layout. bind resolves eight child ids in
 * field order and aborts at the first one missing. Four of the children are included layouts, two
 * for each of two nested binding types. Each included root is found by its own id and then passed
 * to the matching nested bind, so the same layout can appear twice and still be told apart.
 * inflate creates the tree and hands its root to bind.
 */
package com.zalvelio.forbittrex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvelio.forbittrex.R;

public final class ScSelectorOrderParamsViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View bottomAnchor;

  @NonNull
  public final LoadingViewLayout2Binding bottomSheetLoadingView;

  @NonNull
  public final LinearLayout containerView;

  @NonNull
  public final LinearLayout orderParameters;

  /**
   * postOnlyParam and reduceOnlyParam share one binding type. Only their separate ids in this
   * layout distinguish the two instances.
   */
  @NonNull
  public final ScOrderParameterView2Binding postOnlyParam;

  @NonNull
  public final ScOrderParameterView2Binding reduceOnlyParam;

  /**
   * stopTriggerParam and timeInForceParam likewise share a binding type and are told apart only by
   * their ids.
   */
  @NonNull
  public final ScOrderParameterSelectorView3Binding stopTriggerParam;

  @NonNull
  public final ScOrderParameterSelectorView3Binding timeInForceParam;

  private ScSelectorOrderParamsViewBinding(@NonNull RelativeLayout rootView,
      @NonNull View bottomAnchor, @NonNull LoadingViewLayout2Binding bottomSheetLoadingView,
      @NonNull LinearLayout containerView, @NonNull LinearLayout orderParameters,
      @NonNull ScOrderParameterView2Binding postOnlyParam,
      @NonNull ScOrderParameterView2Binding reduceOnlyParam,
      @NonNull ScOrderParameterSelectorView3Binding stopTriggerParam,
      @NonNull ScOrderParameterSelectorView3Binding timeInForceParam) {
    this.rootView = rootView;
    this.bottomAnchor = bottomAnchor;
    this.bottomSheetLoadingView = bottomSheetLoadingView;
    this.containerView = containerView;
    this.orderParameters = orderParameters;
    this.postOnlyParam = postOnlyParam;
    this.reduceOnlyParam = reduceOnlyParam;
    this.stopTriggerParam = stopTriggerParam;
    this.timeInForceParam = timeInForceParam;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScSelectorOrderParamsViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScSelectorOrderParamsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false in this call, and parent only sets layout parameters. addView
    // attaches the view when attachToParent is true, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.sc_selector_order_params_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScSelectorOrderParamsViewBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // Ids are tried in the order of the fields. For example, if reduceOnlyParam were missing,
      // the first four lookups and the postOnlyParam binding would already be done before the
      // break reports R.id.reduceOnlyParam.
      id = R.id.bottomAnchor;
      View bottomAnchor = ViewBindings.findChildViewById(rootView, id);
      if (bottomAnchor == null) {
        break missingId;
      }

      id = R.id.bottomSheetLoadingView;
      View bottomSheetLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetLoadingView == null) {
        break missingId;
      }
      // The nested binding is built immediately after its root view is found, so a failure inside
      // it surfaces before later ids are checked.
      LoadingViewLayout2Binding binding_bottomSheetLoadingView = LoadingViewLayout2Binding.bind(bottomSheetLoadingView);

      id = R.id.containerView;
      LinearLayout containerView = ViewBindings.findChildViewById(rootView, id);
      if (containerView == null) {
        break missingId;
      }

      id = R.id.orderParameters;
      LinearLayout orderParameters = ViewBindings.findChildViewById(rootView, id);
      if (orderParameters == null) {
        break missingId;
      }

      id = R.id.postOnlyParam;
      View postOnlyParam = ViewBindings.findChildViewById(rootView, id);
      if (postOnlyParam == null) {
        break missingId;
      }
      ScOrderParameterView2Binding binding_postOnlyParam = ScOrderParameterView2Binding.bind(postOnlyParam);

      id = R.id.reduceOnlyParam;
      View reduceOnlyParam = ViewBindings.findChildViewById(rootView, id);
      if (reduceOnlyParam == null) {
        break missingId;
      }
      ScOrderParameterView2Binding binding_reduceOnlyParam = ScOrderParameterView2Binding.bind(reduceOnlyParam);

      id = R.id.stopTriggerParam;
      View stopTriggerParam = ViewBindings.findChildViewById(rootView, id);
      if (stopTriggerParam == null) {
        break missingId;
      }
      ScOrderParameterSelectorView3Binding binding_stopTriggerParam = ScOrderParameterSelectorView3Binding.bind(stopTriggerParam);

      id = R.id.timeInForceParam;
      View timeInForceParam = ViewBindings.findChildViewById(rootView, id);
      if (timeInForceParam == null) {
        break missingId;
      }
      ScOrderParameterSelectorView3Binding binding_timeInForceParam = ScOrderParameterSelectorView3Binding.bind(timeInForceParam);

      // The root must be a RelativeLayout for this cast to succeed.
      return new ScSelectorOrderParamsViewBinding((RelativeLayout) rootView, bottomAnchor,
          binding_bottomSheetLoadingView, containerView, orderParameters, binding_postOnlyParam,
          binding_reduceOnlyParam, binding_stopTriggerParam, binding_timeInForceParam);
    }
    // Each lookup assigns id just before it runs, so id names the one that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
