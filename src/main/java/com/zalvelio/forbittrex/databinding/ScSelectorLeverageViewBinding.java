/*
 * Gives typed access to the sc_selector_leverage_view layout. bind resolves eight child ids in
 * field order and stops at the first one that is missing. Two of those children are included
 * layouts: their root views are found by id and then passed to the nested binding's own bind, so
 * bottomSheetLoadingView and seekBarContainer hold bindings rather than plain views. inflate and
 * the static factories are the only way to build an instance, and all fields are final once built.
 */
package com.zalvelio.forbittrex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvelio.forbittrex.R;

public final class ScSelectorLeverageViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView addSeekBarValue;

  @NonNull
  public final View bottomAnchor;

  /**
   * Holds the nested binding built from the included view with this id, not the view itself. Its
   * children are reached through this object.
   */
  @NonNull
  public final LoadingViewLayout2Binding bottomSheetLoadingView;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final LinearLayout containerView;

  @NonNull
  public final EditText leverageTextField;

  @NonNull
  public final TextView removeSeekBarValue;

  /**
   * Typed as the nested seek bar binding. The included view found under seekBarContainer is
   * wrapped by that binding's bind method.
   */
  @NonNull
  public final ScSeekbarSixViewBinding seekBarContainer;

  private ScSelectorLeverageViewBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView addSeekBarValue, @NonNull View bottomAnchor,
      @NonNull LoadingViewLayout2Binding bottomSheetLoadingView,
      @NonNull Button confirmButton, @NonNull LinearLayout containerView,
      @NonNull EditText leverageTextField, @NonNull TextView removeSeekBarValue,
      @NonNull ScSeekbarSixViewBinding seekBarContainer) {
    this.rootView = rootView;
    this.addSeekBarValue = addSeekBarValue;
    this.bottomAnchor = bottomAnchor;
    this.bottomSheetLoadingView = bottomSheetLoadingView;
    this.confirmButton = confirmButton;
    this.containerView = containerView;
    this.leverageTextField = leverageTextField;
    this.removeSeekBarValue = removeSeekBarValue;
    this.seekBarContainer = seekBarContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScSelectorLeverageViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScSelectorLeverageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view directly, and parent only provides layout parameters.
    // addView attaches it afterwards when requested, which requires a non-null parent.
    View root = inflater.inflate(R.layout.sc_selector_leverage_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScSelectorLeverageViewBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // Lookups follow declaration order. If both confirmButton and leverageTextField were absent,
      // confirmButton would be reported because it is checked first.
      id = R.id.addSeekBarValue;
      TextView addSeekBarValue = ViewBindings.findChildViewById(rootView, id);
      if (addSeekBarValue == null) {
        break missingId;
      }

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
      // The nested binding is created as soon as its root is found, before the remaining ids are
      // checked. Only the wrapper is passed on.
      LoadingViewLayout2Binding binding_bottomSheetLoadingView = LoadingViewLayout2Binding.bind(bottomSheetLoadingView);

      id = R.id.confirmButton;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.containerView;
      LinearLayout containerView = ViewBindings.findChildViewById(rootView, id);
      if (containerView == null) {
        break missingId;
      }

      id = R.id.leverageTextField;
      EditText leverageTextField = ViewBindings.findChildViewById(rootView, id);
      if (leverageTextField == null) {
        break missingId;
      }

      id = R.id.removeSeekBarValue;
      TextView removeSeekBarValue = ViewBindings.findChildViewById(rootView, id);
      if (removeSeekBarValue == null) {
        break missingId;
      }

      id = R.id.seekBarContainer;
      View seekBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (seekBarContainer == null) {
        break missingId;
      }
      ScSeekbarSixViewBinding binding_seekBarContainer = ScSeekbarSixViewBinding.bind(seekBarContainer);

      // Casting to RelativeLayout requires the layout's root element to be that type.
      return new ScSelectorLeverageViewBinding((RelativeLayout) rootView, addSeekBarValue,
          bottomAnchor, binding_bottomSheetLoadingView, confirmButton, containerView,
          leverageTextField, removeSeekBarValue, binding_seekBarContainer);
    }
    // id still holds the id of the lookup that failed, because each lookup assigns id just before
    // it runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
