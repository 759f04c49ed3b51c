/*
 * Gives typed access to the children of the fragment_time_chart_new_rd layout: a bottom view, a
 * create-indicator panel (container, header, title, close and save buttons), an update-indicators
 * panel (container, header, title, tip and close button) and a nested loading binding. Instances
 * come only from bind, which either inflate overload reaches after inflating the layout. bind
 * looks up each child in a fixed order and stops at the first one missing, so every public field
 * of a built instance is non-null. The root is kept privately and handed out through getRoot.
 */
package com.zalvelio.forbittrex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvelio.forbittrex.R;

public final class FragmentTimeChartNewRdBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout bottomView;

  @NonNull
  public final TextView closeCreateIndicatorViewButton;

  @NonNull
  public final TextView closeUpdateIndicatorsViewButton;

  @NonNull
  public final RelativeLayout createIndicatorContainer;

  @NonNull
  public final RelativeLayout createIndicatorHeaderView;

  @NonNull
  public final TextView createIndicatorTitle;

  @NonNull
  public final RelativeLayout createIndicatorView;

  /**
   * Unlike the other fields, this holds a nested binding built from the loadingView child, so the
   * views inside it are reached through that object.
   */
  @NonNull
  public final LoadingViewLayout2Binding loadingView;

  @NonNull
  public final TextView saveCreateIndicatorViewButton;

  @NonNull
  public final RelativeLayout updateIndicatorsHeaderView;

  @NonNull
  public final TextView updateIndicatorsTip;

  @NonNull
  public final TextView updateIndicatorsTitle;

  @NonNull
  public final RelativeLayout updateIndicatorsView;

  @NonNull
  public final RelativeLayout updateIndicatorsViewContainer;

  /**
   * The constructor is private, so bind is the only way to create an instance. Its parameter order
   * must match the call at the end of bind, because several neighbouring parameters share a type
   * and would be swapped without a compile error.
   */
  private FragmentTimeChartNewRdBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bottomView, @NonNull TextView closeCreateIndicatorViewButton,
      @NonNull TextView closeUpdateIndicatorsViewButton,
      @NonNull RelativeLayout createIndicatorContainer,
      @NonNull RelativeLayout createIndicatorHeaderView, @NonNull TextView createIndicatorTitle,
      @NonNull RelativeLayout createIndicatorView, @NonNull LoadingViewLayout2Binding loadingView,
      @NonNull TextView saveCreateIndicatorViewButton,
      @NonNull RelativeLayout updateIndicatorsHeaderView, @NonNull TextView updateIndicatorsTip,
      @NonNull TextView updateIndicatorsTitle, @NonNull RelativeLayout updateIndicatorsView,
      @NonNull RelativeLayout updateIndicatorsViewContainer) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.closeCreateIndicatorViewButton = closeCreateIndicatorViewButton;
    this.closeUpdateIndicatorsViewButton = closeUpdateIndicatorsViewButton;
    this.createIndicatorContainer = createIndicatorContainer;
    this.createIndicatorHeaderView = createIndicatorHeaderView;
    this.createIndicatorTitle = createIndicatorTitle;
    this.createIndicatorView = createIndicatorView;
    this.loadingView = loadingView;
    this.saveCreateIndicatorViewButton = saveCreateIndicatorViewButton;
    this.updateIndicatorsHeaderView = updateIndicatorsHeaderView;
    this.updateIndicatorsTip = updateIndicatorsTip;
    this.updateIndicatorsTitle = updateIndicatorsTitle;
    this.updateIndicatorsView = updateIndicatorsView;
    this.updateIndicatorsViewContainer = updateIndicatorsViewContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // This is the same view passed to bind, already cast to RelativeLayout.
    return rootView;
  }

  @NonNull
  public static FragmentTimeChartNewRdBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout parameters from a parent and is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTimeChartNewRdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false even when a parent is given; the parent only supplies layout
    // parameters, and the attach decision is left to the check below.
    View root = inflater.inflate(R.layout.fragment_time_chart_new_rd, parent, false);
    // A true flag needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTimeChartNewRdBinding bind(@NonNull View rootView) {
    // Each missing child breaks out with its id, which is reported in the exception below.
    int id;
    // All fifteen locals are scoped to this block, so the code after it can see only id, which
    // holds the resource id of the lookup that failed.
    missingId: {
      id = R.id.bottomView;
      RelativeLayout bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.closeCreateIndicatorViewButton;
      TextView closeCreateIndicatorViewButton = ViewBindings.findChildViewById(rootView, id);
      if (closeCreateIndicatorViewButton == null) {
        break missingId;
      }

      id = R.id.closeUpdateIndicatorsViewButton;
      TextView closeUpdateIndicatorsViewButton = ViewBindings.findChildViewById(rootView, id);
      if (closeUpdateIndicatorsViewButton == null) {
        break missingId;
      }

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

      // The loading child is fetched as a plain View because only its id is checked here; the
      // typed access comes from the nested binding built next.
      id = R.id.loadingView;
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      // Binding the loading child here, before the remaining lookups, means a later missing child
      // throws after this nested binding has been built.
      LoadingViewLayout2Binding binding_loadingView = LoadingViewLayout2Binding.bind(loadingView);

      id = R.id.saveCreateIndicatorViewButton;
      TextView saveCreateIndicatorViewButton = ViewBindings.findChildViewById(rootView, id);
      if (saveCreateIndicatorViewButton == null) {
        break missingId;
      }

      id = R.id.updateIndicatorsHeaderView;
      RelativeLayout updateIndicatorsHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (updateIndicatorsHeaderView == null) {
        break missingId;
      }

      id = R.id.updateIndicatorsTip;
      TextView updateIndicatorsTip = ViewBindings.findChildViewById(rootView, id);
      if (updateIndicatorsTip == null) {
        break missingId;
      }

      id = R.id.updateIndicatorsTitle;
      TextView updateIndicatorsTitle = ViewBindings.findChildViewById(rootView, id);
      if (updateIndicatorsTitle == null) {
        break missingId;
      }

      id = R.id.updateIndicatorsView;
      RelativeLayout updateIndicatorsView = ViewBindings.findChildViewById(rootView, id);
      if (updateIndicatorsView == null) {
        break missingId;
      }

      id = R.id.updateIndicatorsViewContainer;
      RelativeLayout updateIndicatorsViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (updateIndicatorsViewContainer == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeed. The root must itself be a RelativeLayout,
      // or the cast throws a ClassCastException before any instance exists.
      return new FragmentTimeChartNewRdBinding((RelativeLayout) rootView, bottomView,
          closeCreateIndicatorViewButton, closeUpdateIndicatorsViewButton,
          createIndicatorContainer, createIndicatorHeaderView, createIndicatorTitle,
          createIndicatorView, binding_loadingView, saveCreateIndicatorViewButton,
          updateIndicatorsHeaderView, updateIndicatorsTip, updateIndicatorsTitle,
          updateIndicatorsView, updateIndicatorsViewContainer);
    }
    // getResourceName turns the failing id into its full resource name for the message. Because
    // the checks run in field order, a layout missing both bottomView and updateIndicatorsTip
    // reports bottomView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
