/*
 * Holds typed references into the inflated ctsg_channel_membership_needed_view layout. Its root is
 * a RelativeLayout holding cancel and confirm buttons, channel and Telegram icons, and two
 * included sub-layouts. inflate creates the tree, bind resolves twelve ids in a fixed order, and a
 * private constructor stores the results in final fields. A missing id stops bind at the first
 * failure and throws with that id's resource name, so no partly built instance is returned.
 */
package com.zalvelio.forbittrex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvelio.forbittrex.R;

public final class CtsgChannelMembershipNeededViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Nested binding wrapping the included error sub-layout. This field and bottomSheetLoadingView
   * are the only fields holding a binding rather than a View.
   */
  @NonNull
  public final ScBottomSheetErrorLayoutBinding bottomSheetErrorView;

  @NonNull
  public final LoadingViewLayout2Binding bottomSheetLoadingView;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final LinearLayout channelConfigView;

  @NonNull
  public final ImageView channelIcon;

  @NonNull
  public final ImageView channelIconVIP;

  @NonNull
  public final RelativeLayout channelIconView;

  @NonNull
  public final LinearLayout configValueContainer;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final TextView connectTelegramTip;

  @NonNull
  public final LinearLayout containerView;

  @NonNull
  public final ImageView telegramIcon;

  /**
   * Private, and bind is its only caller. bind passes views it has already null-checked, so no
   * checks are repeated here.
   */
  private CtsgChannelMembershipNeededViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ScBottomSheetErrorLayoutBinding bottomSheetErrorView,
      @NonNull LoadingViewLayout2Binding bottomSheetLoadingView, @NonNull Button cancelButton,
      @NonNull LinearLayout channelConfigView, @NonNull ImageView channelIcon,
      @NonNull ImageView channelIconVIP, @NonNull RelativeLayout channelIconView,
      @NonNull LinearLayout configValueContainer, @NonNull Button confirmButton,
      @NonNull TextView connectTelegramTip, @NonNull LinearLayout containerView,
      @NonNull ImageView telegramIcon) {
    this.rootView = rootView;
    this.bottomSheetErrorView = bottomSheetErrorView;
    this.bottomSheetLoadingView = bottomSheetLoadingView;
    this.cancelButton = cancelButton;
    this.channelConfigView = channelConfigView;
    this.channelIcon = channelIcon;
    this.channelIconVIP = channelIconVIP;
    this.channelIconView = channelIconView;
    this.configValueContainer = configValueContainer;
    this.confirmButton = confirmButton;
    this.connectTelegramTip = connectTelegramTip;
    this.containerView = containerView;
    this.telegramIcon = telegramIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CtsgChannelMembershipNeededViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation. With no parent, the root carries no parent-derived layout parameters
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CtsgChannelMembershipNeededViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to create layout parameters for the root. Attaching is done by the
    // explicit addView below, which throws NullPointerException if attachToParent is true while
    // parent is null.
    View root = inflater.inflate(R.layout.ctsg_channel_membership_needed_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CtsgChannelMembershipNeededViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    // Any break jumps past the return to the throw, with id left at the lookup that failed.
    missingId: {
      id = R.id.bottomSheetErrorView;
      View bottomSheetErrorView = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetErrorView == null) {
        break missingId;
      }
      // The nested binding is built right after its own null check. A missing id later in the list
      // still throws, discarding this already created sub-layout binding.
      ScBottomSheetErrorLayoutBinding bindingBottomSheetErrorView = ScBottomSheetErrorLayoutBinding.bind(bottomSheetErrorView);

      id = R.id.bottomSheetLoadingView;
      View bottomSheetLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetLoadingView == null) {
        break missingId;
      }
      LoadingViewLayout2Binding bindingBottomSheetLoadingView = LoadingViewLayout2Binding.bind(bottomSheetLoadingView);

      id = R.id.cancelButton;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.channelConfigView;
      LinearLayout channelConfigView = ViewBindings.findChildViewById(rootView, id);
      if (channelConfigView == null) {
        break missingId;
      }

      id = R.id.channelIcon;
      // The generic result is cast to ImageView on assignment. A view with this id but of another
      // type throws ClassCastException here rather than failing the null check.
      ImageView channelIcon = ViewBindings.findChildViewById(rootView, id);
      if (channelIcon == null) {
        break missingId;
      }

      id = R.id.channelIconVIP;
      ImageView channelIconVIP = ViewBindings.findChildViewById(rootView, id);
      if (channelIconVIP == null) {
        break missingId;
      }

      id = R.id.channelIconView;
      RelativeLayout channelIconView = ViewBindings.findChildViewById(rootView, id);
      if (channelIconView == null) {
        break missingId;
      }

      id = R.id.configValueContainer;
      LinearLayout configValueContainer = ViewBindings.findChildViewById(rootView, id);
      if (configValueContainer == null) {
        break missingId;
      }

      id = R.id.confirmButton;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.connectTelegramTip;
      TextView connectTelegramTip = ViewBindings.findChildViewById(rootView, id);
      if (connectTelegramTip == null) {
        break missingId;
      }

      id = R.id.containerView;
      LinearLayout containerView = ViewBindings.findChildViewById(rootView, id);
      if (containerView == null) {
        break missingId;
      }

      id = R.id.telegramIcon;
      ImageView telegramIcon = ViewBindings.findChildViewById(rootView, id);
      if (telegramIcon == null) {
        break missingId;
      }

      // The cast requires that the given root is a RelativeLayout. Otherwise ClassCastException is
      // thrown here after all twelve lookups have succeeded.
      return new CtsgChannelMembershipNeededViewBinding((RelativeLayout) rootView,
          bindingBottomSheetErrorView, bindingBottomSheetLoadingView, cancelButton,
          channelConfigView, channelIcon, channelIconVIP, channelIconView, configValueContainer,
          confirmButton, connectTelegramTip, containerView, telegramIcon);
    }
    // Example: if telegramIcon, the last lookup, is absent, every earlier lookup has succeeded. id
    // then equals R.id.telegramIcon, and the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
