/*
 * Gives typed access to the sc_selector_update_indicator_type_view layout. bind locates five
 * required children in field order and wraps them with the root. Unlike the other selector
 * bindings here, the root is a LinearLayout, so getRoot returns that type. None of the children is
 * an included layout, so every field holds a plain view.
 */
package com.zalvelio.forbittrex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvelio.forbittrex.R;

public final class ScSelectorUpdateIndicatorTypeViewBinding implements ViewBinding {
  /**
   * The root's declared type must match the layout's top element, which here is a LinearLayout
   * rather than a RelativeLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout createIndicatorContainer;

  @NonNull
  public final RelativeLayout createIndicatorHeaderView;

  @NonNull
  public final TextView createIndicatorTitle;

  @NonNull
  public final RelativeLayout createIndicatorView;

  @NonNull
  public final Button saveButton;

  private ScSelectorUpdateIndicatorTypeViewBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout createIndicatorContainer,
      @NonNull RelativeLayout createIndicatorHeaderView, @NonNull TextView createIndicatorTitle,
      @NonNull RelativeLayout createIndicatorView, @NonNull Button saveButton) {
    this.rootView = rootView;
    this.createIndicatorContainer = createIndicatorContainer;
    this.createIndicatorHeaderView = createIndicatorHeaderView;
    this.createIndicatorTitle = createIndicatorTitle;
    this.createIndicatorView = createIndicatorView;
    this.saveButton = saveButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScSelectorUpdateIndicatorTypeViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScSelectorUpdateIndicatorTypeViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached, and parent only provides layout parameters. addView
    // attaches it when requested, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.sc_selector_update_indicator_type_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScSelectorUpdateIndicatorTypeViewBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // Lookups run in field order. If createIndicatorTitle and saveButton were both missing,
      // createIndicatorTitle would be named, since the walk stops at the first null.
      id = R.id.createIndicatorContainer;
      RelativeLayout createIndicatorContainer = ViewBindings.findChildViewById(rootView, id);
      if (createIndicatorContainer == null) {
        break missingId;
      }

      id = R.id.createIndicatorHeaderView;
      RelativeLayout createIndicatorHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (createIndicatorHeaderView == null) {
        break missingId;
      }

      id = R.id.createIndicatorTitle;
      TextView createIndicatorTitle = ViewBindings.findChildViewById(rootView, id);
      if (createIndicatorTitle == null) {
        break missingId;
      }

      id = R.id.createIndicatorView;
      RelativeLayout createIndicatorView = ViewBindings.findChildViewById(rootView, id);
      if (createIndicatorView == null) {
        break missingId;
      }

      id = R.id.saveButton;
      Button saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      // Casting to LinearLayout fails with a ClassCastException if the root element is of another
      // type.
      return new ScSelectorUpdateIndicatorTypeViewBinding((LinearLayout) rootView,
          createIndicatorContainer, createIndicatorHeaderView, createIndicatorTitle,
          createIndicatorView, saveButton);
    }
    // id is assigned before each lookup, so it names exactly the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
