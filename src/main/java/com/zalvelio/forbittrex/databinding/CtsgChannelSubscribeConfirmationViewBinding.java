/*
 * Wraps an inflated subscription-confirmation layout so callers reach its twenty child views and
 * two nested bindings through typed final fields instead of repeated id lookups. Callers either
 * inflate the layout through one of the two inflate methods, which both end in bind, or pass an
 * already inflated tree straight to bind. bind resolves each required id in a fixed order and
 * stops at the first one that is absent, throwing with that id's resource name. Only when every
 * lookup succeeds does it call the private constructor, so each instance holds references into one
 * complete view tree.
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
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvelio.forbittrex.R;

/**
 * Final and built only through bind, so any instance has already passed every lookup below.
 */
public final class CtsgChannelSubscribeConfirmationViewBinding implements ViewBinding {
  /**
   * Top of the inflated tree, handed out by getRoot; bind casts the given view to this type, so a
   * layout whose root is not a RelativeLayout fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Held as a nested binding rather than a plain View, so callers reach the included layout's own
   * children through it.
   */
  @NonNull
  public final ScBottomSheetErrorLayoutBinding bottomSheetErrorView;

  @NonNull
  public final LoadingViewLayout2Binding bottomSheetLoadingView;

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
  public final AppCompatCheckBox confirmDisclaimerCheckBox;

  @NonNull
  public final LinearLayout confirmDisclaimerContainer;

  @NonNull
  public final TextView connectTelegramTip;

  @NonNull
  public final LinearLayout containerView;

  @NonNull
  public final LinearLayout leakedSignalsContainer;

  @NonNull
  public final TextView leakedSignalsMessage;

  @NonNull
  public final LinearLayout modeContainer;

  @NonNull
  public final LinearLayout optionsContainer;

  @NonNull
  public final ImageView ptaIcon;

  @NonNull
  public final RelativeLayout realButton;

  @NonNull
  public final TextView realButtonLabel;

  @NonNull
  public final Button subscribeButton;

  @NonNull
  public final TextView subscriptionTip;

  @NonNull
  public final RelativeLayout virtualButton;

  @NonNull
  public final TextView virtualButtonLabel;

  /**
   * Private so that instances come only from bind after all views were found; it stores the
   * references and checks nothing itself.
   */
  private CtsgChannelSubscribeConfirmationViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ScBottomSheetErrorLayoutBinding bottomSheetErrorView,
      @NonNull LoadingViewLayout2Binding bottomSheetLoadingView,
      @NonNull LinearLayout channelConfigView, @NonNull ImageView channelIcon,
      @NonNull ImageView channelIconVIP, @NonNull RelativeLayout channelIconView,
      @NonNull LinearLayout configValueContainer,
      @NonNull AppCompatCheckBox confirmDisclaimerCheckBox,
      @NonNull LinearLayout confirmDisclaimerContainer, @NonNull TextView connectTelegramTip,
      @NonNull LinearLayout containerView, @NonNull LinearLayout leakedSignalsContainer,
      @NonNull TextView leakedSignalsMessage, @NonNull LinearLayout modeContainer,
      @NonNull LinearLayout optionsContainer, @NonNull ImageView ptaIcon,
      @NonNull RelativeLayout realButton, @NonNull TextView realButtonLabel,
      @NonNull Button subscribeButton, @NonNull TextView subscriptionTip,
      @NonNull RelativeLayout virtualButton, @NonNull TextView virtualButtonLabel) {
    this.rootView = rootView;
    this.bottomSheetErrorView = bottomSheetErrorView;
    this.bottomSheetLoadingView = bottomSheetLoadingView;
    this.channelConfigView = channelConfigView;
    this.channelIcon = channelIcon;
    this.channelIconVIP = channelIconVIP;
    this.channelIconView = channelIconView;
    this.configValueContainer = configValueContainer;
    this.confirmDisclaimerCheckBox = confirmDisclaimerCheckBox;
    this.confirmDisclaimerContainer = confirmDisclaimerContainer;
    this.connectTelegramTip = connectTelegramTip;
    this.containerView = containerView;
    this.leakedSignalsContainer = leakedSignalsContainer;
    this.leakedSignalsMessage = leakedSignalsMessage;
    this.modeContainer = modeContainer;
    this.optionsContainer = optionsContainer;
    this.ptaIcon = ptaIcon;
    this.realButton = realButton;
    this.realButtonLabel = realButtonLabel;
    this.subscribeButton = subscribeButton;
    this.subscriptionTip = subscriptionTip;
    this.virtualButton = virtualButton;
    this.virtualButtonLabel = virtualButtonLabel;
  }

  /**
   * Returns the same RelativeLayout on every call, the one bind received.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CtsgChannelSubscribeConfirmationViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params derived from a parent, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CtsgChannelSubscribeConfirmationViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while never attaching here lets LayoutInflater build layout params suited to
    // parent's type; attaching is done separately below.
    View root = inflater.inflate(R.layout.ctsg_channel_subscribe_confirmation_view, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so a freshly inflated layout goes through the same checks as a
    // view handed to bind directly.
    return bind(root);
  }

  @NonNull
  public static CtsgChannelSubscribeConfirmationViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // A break from anywhere in this block skips the constructor call and lands on the throw below,
    // with id still holding the id that failed.
    missingId: {
      id = R.id.bottomSheetErrorView;
      // findChildViewById searches the views inside rootView; for the included layouts the result
      // stays a plain View because it is only passed on to a nested bind.
      View bottomSheetErrorView = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetErrorView == null) {
        break missingId;
      }
      // Built before the next lookup runs, so this nested binding exists even when a later view is
      // missing and the whole call ends in a throw.
      ScBottomSheetErrorLayoutBinding bindingBottomSheetErrorView = ScBottomSheetErrorLayoutBinding.bind(bottomSheetErrorView);

      id = R.id.bottomSheetLoadingView;
      View bottomSheetLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetLoadingView == null) {
        break missingId;
      }
      LoadingViewLayout2Binding bindingBottomSheetLoadingView = LoadingViewLayout2Binding.bind(bottomSheetLoadingView);

      id = R.id.channelConfigView;
      // The found view is cast to the declared type on assignment, so a view with this id but a
      // different class throws ClassCastException here instead of breaking out.
      LinearLayout channelConfigView = ViewBindings.findChildViewById(rootView, id);
      if (channelConfigView == null) {
        break missingId;
      }

      // Order only decides which id gets reported: if channelIcon and ptaIcon were both absent,
      // the message names channelIcon, since the break happens at the first gap.
      id = R.id.channelIcon;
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

      id = R.id.confirmDisclaimerCheckBox;
      AppCompatCheckBox confirmDisclaimerCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (confirmDisclaimerCheckBox == null) {
        break missingId;
      }

      id = R.id.confirmDisclaimerContainer;
      LinearLayout confirmDisclaimerContainer = ViewBindings.findChildViewById(rootView, id);
      if (confirmDisclaimerContainer == null) {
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

      id = R.id.leakedSignalsContainer;
      LinearLayout leakedSignalsContainer = ViewBindings.findChildViewById(rootView, id);
      if (leakedSignalsContainer == null) {
        break missingId;
      }

      id = R.id.leakedSignalsMessage;
      TextView leakedSignalsMessage = ViewBindings.findChildViewById(rootView, id);
      if (leakedSignalsMessage == null) {
        break missingId;
      }

      id = R.id.modeContainer;
      LinearLayout modeContainer = ViewBindings.findChildViewById(rootView, id);
      if (modeContainer == null) {
        break missingId;
      }

      id = R.id.optionsContainer;
      LinearLayout optionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (optionsContainer == null) {
        break missingId;
      }

      id = R.id.ptaIcon;
      ImageView ptaIcon = ViewBindings.findChildViewById(rootView, id);
      if (ptaIcon == null) {
        break missingId;
      }

      id = R.id.realButton;
      RelativeLayout realButton = ViewBindings.findChildViewById(rootView, id);
      if (realButton == null) {
        break missingId;
      }

      id = R.id.realButtonLabel;
      TextView realButtonLabel = ViewBindings.findChildViewById(rootView, id);
      if (realButtonLabel == null) {
        break missingId;
      }

      id = R.id.subscribeButton;
      Button subscribeButton = ViewBindings.findChildViewById(rootView, id);
      if (subscribeButton == null) {
        break missingId;
      }

      id = R.id.subscriptionTip;
      TextView subscriptionTip = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionTip == null) {
        break missingId;
      }

      id = R.id.virtualButton;
      RelativeLayout virtualButton = ViewBindings.findChildViewById(rootView, id);
      if (virtualButton == null) {
        break missingId;
      }

      id = R.id.virtualButtonLabel;
      TextView virtualButtonLabel = ViewBindings.findChildViewById(rootView, id);
      if (virtualButtonLabel == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups returned non-null.
      return new CtsgChannelSubscribeConfirmationViewBinding((RelativeLayout) rootView,
          bindingBottomSheetErrorView, bindingBottomSheetLoadingView, channelConfigView,
          channelIcon, channelIconVIP, channelIconView, configValueContainer,
          confirmDisclaimerCheckBox, confirmDisclaimerContainer, connectTelegramTip, containerView,
          leakedSignalsContainer, leakedSignalsMessage, modeContainer, optionsContainer, ptaIcon,
          realButton, realButtonLabel, subscribeButton, subscriptionTip, virtualButton,
          virtualButtonLabel);
    }
    // getResourceName returns the qualified form package:type/entry, so an absent subscribeButton
    // yields a name ending in id/subscribeButton.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is signalled only by this NullPointerException; callers that expect a view to be
    // missing must catch that type, as no partial binding is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
