/*
 * Binds the layout_broker_order_info_container tree, whose RelativeLayout root also appears as
 * brokerOrderInfoContainer. The tree has ten required descendants, including a
 * MaxHeightScrollView, a LinearLayout, an ImageView and a ProgressBar. The inflate overloads build
 * the tree and call bind, which resolves the descendants by ID one after another and throws on the
 * first absent one, naming its resource. The resulting instance keeps all eleven public references
 * final, so they stay tied to the views of that one inflation.
 */
package com.zalvelio.forbittrex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvelio.forbittrex.R;
import com.zalvelio.forbittrex.modules.utils.widget.MaxHeightScrollView;

public final class LayoutBrokerOrderInfoContainerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaxHeightScrollView brokerOrderContainerScrollView;

  @NonNull
  public final LinearLayout brokerOrderContainerView;

  @NonNull
  public final TextView brokerOrderDescription;

  /**
   * Same object as rootView: bind casts the root into this field instead of searching the children
   * for it.
   */
  @NonNull
  public final RelativeLayout brokerOrderInfoContainer;

  @NonNull
  public final RelativeLayout brokerOrderInfoHeaderView;

  @NonNull
  public final TextView brokerOrderInfoLabel;

  @NonNull
  public final TextView brokerOrderInfoStatus;

  @NonNull
  public final RelativeLayout brokerOrderInfoView;

  @NonNull
  public final ImageView closeBrokerOrderInfoButton;

  @NonNull
  public final ProgressBar hideBrokerTimeProgress;

  @NonNull
  public final RelativeLayout hideBrokerTimeProgressContainer;

  private LayoutBrokerOrderInfoContainerBinding(@NonNull RelativeLayout rootView,
      @NonNull MaxHeightScrollView brokerOrderContainerScrollView,
      @NonNull LinearLayout brokerOrderContainerView,
      @NonNull TextView brokerOrderDescription, @NonNull RelativeLayout brokerOrderInfoContainer,
      @NonNull RelativeLayout brokerOrderInfoHeaderView, @NonNull TextView brokerOrderInfoLabel,
      @NonNull TextView brokerOrderInfoStatus, @NonNull RelativeLayout brokerOrderInfoView,
      @NonNull ImageView closeBrokerOrderInfoButton, @NonNull ProgressBar hideBrokerTimeProgress,
      @NonNull RelativeLayout hideBrokerTimeProgressContainer) {
    this.rootView = rootView;
    this.brokerOrderContainerScrollView = brokerOrderContainerScrollView;
    this.brokerOrderContainerView = brokerOrderContainerView;
    this.brokerOrderDescription = brokerOrderDescription;
    this.brokerOrderInfoContainer = brokerOrderInfoContainer;
    this.brokerOrderInfoHeaderView = brokerOrderInfoHeaderView;
    this.brokerOrderInfoLabel = brokerOrderInfoLabel;
    this.brokerOrderInfoStatus = brokerOrderInfoStatus;
    this.brokerOrderInfoView = brokerOrderInfoView;
    this.closeBrokerOrderInfoButton = closeBrokerOrderInfoButton;
    this.hideBrokerTimeProgress = hideBrokerTimeProgress;
    this.hideBrokerTimeProgressContainer = hideBrokerTimeProgressContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBrokerOrderInfoContainerBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so the returned tree is detached and inflated without parent layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBrokerOrderInfoContainerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument defers attachment to the addView call below. If attachToParent is true
    // and parent is null, that call throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_broker_order_info_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBrokerOrderInfoContainerBinding bind(@NonNull View rootView) {
    // Declared before the labeled block so its value survives the break and identifies the view
    // that was not found.
    int id;
    // Any null lookup below breaks out to the error path. The successful path ends with the return
    // inside this block.
    missingId: {
      id = R.id.brokerOrderContainerScrollView;
      // The MaxHeightScrollView is bound by its declared type. A different view class under this
      // ID throws ClassCastException at assignment rather than being reported as missing.
      MaxHeightScrollView brokerOrderContainerScrollView = ViewBindings.findChildViewById(rootView, id);
      if (brokerOrderContainerScrollView == null) {
        break missingId;
      }

      id = R.id.brokerOrderContainerView;
      LinearLayout brokerOrderContainerView = ViewBindings.findChildViewById(rootView, id);
      if (brokerOrderContainerView == null) {
        break missingId;
      }

      id = R.id.brokerOrderDescription;
      TextView brokerOrderDescription = ViewBindings.findChildViewById(rootView, id);
      if (brokerOrderDescription == null) {
        break missingId;
      }

      // No ID is checked for the container because it is the root itself. A root of another class
      // throws ClassCastException here, not the missing-view exception.
      RelativeLayout brokerOrderInfoContainer = (RelativeLayout) rootView;

      id = R.id.brokerOrderInfoHeaderView;
      RelativeLayout brokerOrderInfoHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (brokerOrderInfoHeaderView == null) {
        break missingId;
      }

      id = R.id.brokerOrderInfoLabel;
      TextView brokerOrderInfoLabel = ViewBindings.findChildViewById(rootView, id);
      if (brokerOrderInfoLabel == null) {
        break missingId;
      }

      id = R.id.brokerOrderInfoStatus;
      TextView brokerOrderInfoStatus = ViewBindings.findChildViewById(rootView, id);
      if (brokerOrderInfoStatus == null) {
        break missingId;
      }

      id = R.id.brokerOrderInfoView;
      RelativeLayout brokerOrderInfoView = ViewBindings.findChildViewById(rootView, id);
      if (brokerOrderInfoView == null) {
        break missingId;
      }

      id = R.id.closeBrokerOrderInfoButton;
      ImageView closeBrokerOrderInfoButton = ViewBindings.findChildViewById(rootView, id);
      if (closeBrokerOrderInfoButton == null) {
        break missingId;
      }

      id = R.id.hideBrokerTimeProgress;
      ProgressBar hideBrokerTimeProgress = ViewBindings.findChildViewById(rootView, id);
      if (hideBrokerTimeProgress == null) {
        break missingId;
      }

      id = R.id.hideBrokerTimeProgressContainer;
      RelativeLayout hideBrokerTimeProgressContainer = ViewBindings.findChildViewById(rootView, id);
      if (hideBrokerTimeProgressContainer == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView argument, so rootView and
      // brokerOrderInfoContainer are one object.
      return new LayoutBrokerOrderInfoContainerBinding((RelativeLayout) rootView,
          brokerOrderContainerScrollView, brokerOrderContainerView, brokerOrderDescription,
          brokerOrderInfoContainer, brokerOrderInfoHeaderView, brokerOrderInfoLabel,
          brokerOrderInfoStatus, brokerOrderInfoView, closeBrokerOrderInfoButton,
          hideBrokerTimeProgress, hideBrokerTimeProgressContainer);
    }
    // Example: if only hideBrokerTimeProgress is absent, the eight lookups before it pass and id
    // is R.id.hideBrokerTimeProgress. The message reports that name, and
    // hideBrokerTimeProgressContainer is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
