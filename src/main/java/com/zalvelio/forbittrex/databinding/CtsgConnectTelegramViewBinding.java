/*
 * Wraps an inflated connect-confirmation layout so callers reach its eight child views and two
 * nested bindings through typed final fields. Both inflate methods end in bind, which resolves the
 * required ids in a fixed order, throws naming the first absent one, and calls the private
 * constructor only once every lookup has succeeded.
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

public final class CtsgConnectTelegramViewBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given view to RelativeLayout, so any other root type fails
   * with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ScBottomSheetErrorLayoutBinding bottomSheetErrorView;

  @NonNull
  public final LoadingViewLayout2Binding bottomSheetLoadingView;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final LinearLayout channelConfigView;

  @NonNull
  public final LinearLayout configValueContainer;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final TextView connectTelegramTip;

  @NonNull
  public final LinearLayout containerView;

  @NonNull
  public final ImageView ptaIcon;

  @NonNull
  public final ImageView telegramIcon;

  /**
   * Private so instances come only from bind after all lookups succeed; it stores references
   * without checking them.
   */
  private CtsgConnectTelegramViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ScBottomSheetErrorLayoutBinding bottomSheetErrorView,
      @NonNull LoadingViewLayout2Binding bottomSheetLoadingView, @NonNull Button cancelButton,
      @NonNull LinearLayout channelConfigView, @NonNull LinearLayout configValueContainer,
      @NonNull Button confirmButton, @NonNull TextView connectTelegramTip,
      @NonNull LinearLayout containerView, @NonNull ImageView ptaIcon,
      @NonNull ImageView telegramIcon) {
    this.rootView = rootView;
    this.bottomSheetErrorView = bottomSheetErrorView;
    this.bottomSheetLoadingView = bottomSheetLoadingView;
    this.cancelButton = cancelButton;
    this.channelConfigView = channelConfigView;
    this.configValueContainer = configValueContainer;
    this.confirmButton = confirmButton;
    this.connectTelegramTip = connectTelegramTip;
    this.containerView = containerView;
    this.ptaIcon = ptaIcon;
    this.telegramIcon = telegramIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CtsgConnectTelegramViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent-derived layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CtsgConnectTelegramViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout params here; attaching is left to the step below.
    View root = inflater.inflate(R.layout.ctsg_connect_telegram_view, parent, false);
    // Requires a non-null parent when attachToParent is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CtsgConnectTelegramViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // Any break jumps past the return to the throw, where id names the lookup that failed.
    missingId: {
      id = R.id.bottomSheetErrorView;
      View bottomSheetErrorView = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetErrorView == null) {
        break missingId;
      }
      // Built before later lookups, so it exists even if a later view is missing and the call
      // throws.
      ScBottomSheetErrorLayoutBinding bindingBottomSheetErrorView = ScBottomSheetErrorLayoutBinding.bind(bottomSheetErrorView);

      id = R.id.bottomSheetLoadingView;
      View bottomSheetLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetLoadingView == null) {
        break missingId;
      }
      LoadingViewLayout2Binding bindingBottomSheetLoadingView = LoadingViewLayout2Binding.bind(bottomSheetLoadingView);

      id = R.id.cancelButton;
      // The inferred cast happens on assignment, so a view with this id of another class throws
      // ClassCastException rather than breaking out.
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.channelConfigView;
      LinearLayout channelConfigView = ViewBindings.findChildViewById(rootView, id);
      if (channelConfigView == null) {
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

      id = R.id.ptaIcon;
      ImageView ptaIcon = ViewBindings.findChildViewById(rootView, id);
      if (ptaIcon == null) {
        break missingId;
      }

      id = R.id.telegramIcon;
      ImageView telegramIcon = ViewBindings.findChildViewById(rootView, id);
      if (telegramIcon == null) {
        break missingId;
      }

      // Reached only after all ten lookups returned non-null.
      return new CtsgConnectTelegramViewBinding((RelativeLayout) rootView,
          bindingBottomSheetErrorView, bindingBottomSheetLoadingView, cancelButton, channelConfigView,
          configValueContainer, confirmButton, connectTelegramTip, containerView, ptaIcon,
          telegramIcon);
    }
    // For example, an absent telegramIcon gives a name ending in id/telegramIcon.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is returned; callers see only this NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
