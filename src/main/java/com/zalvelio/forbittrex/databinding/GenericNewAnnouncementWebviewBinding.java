/*
 * Binds the generic_new_announcement_webview layout, an announcement card whose body is a
 * CustomWebView with its own loading overlay, to typed fields. Either inflate overload builds the
 * view tree and passes its root to bind, which checks each required child by id in a fixed order
 * and throws a NullPointerException naming the first missing one. The loading overlay is an
 * included layout, so it is exposed as a nested LoadingViewLayoutBinding built from its root view,
 * not as a plain View. All fields are final and assigned once in the private constructor.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.zalvelio.forbittrex.R;
import com.zalvelio.forbittrex.modules.utils.widget.CustomWebView;

public final class GenericNewAnnouncementWebviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final TextView bottomTip;

  @NonNull
  public final LinearLayout buttonsContainer;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final RelativeLayout cancelContainer;

  @NonNull
  public final CardView cardContainer;

  @NonNull
  public final ImageView closeButton;

  /**
   * Is the very same object as the root, since bind casts the root view instead of searching for a
   * child.
   */
  @NonNull
  public final RelativeLayout containerView;

  @NonNull
  public final CircularProgressIndicator progressLoader;

  @NonNull
  public final TextView seeVideoButton;

  @NonNull
  public final RelativeLayout seeVideoContainer;

  @NonNull
  public final RelativeLayout webContentContainer;

  /**
   * Holds a nested binding, so callers reach the loading overlay's inner views through this object
   * instead of looking them up again.
   */
  @NonNull
  public final LoadingViewLayoutBinding webLoadingView;

  @NonNull
  public final CustomWebView webView;

  /**
   * Only bind calls this, after every argument has passed its null check, which is why the fields
   * can be declared non-null.
   */
  private GenericNewAnnouncementWebviewBinding(@NonNull RelativeLayout rootView,
      @NonNull Button actionButton, @NonNull TextView bottomTip,
      @NonNull LinearLayout buttonsContainer, @NonNull TextView cancelButton,
      @NonNull RelativeLayout cancelContainer, @NonNull CardView cardContainer,
      @NonNull ImageView closeButton, @NonNull RelativeLayout containerView,
      @NonNull CircularProgressIndicator progressLoader, @NonNull TextView seeVideoButton,
      @NonNull RelativeLayout seeVideoContainer, @NonNull RelativeLayout webContentContainer,
      @NonNull LoadingViewLayoutBinding webLoadingView, @NonNull CustomWebView webView) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.bottomTip = bottomTip;
    this.buttonsContainer = buttonsContainer;
    this.cancelButton = cancelButton;
    this.cancelContainer = cancelContainer;
    this.cardContainer = cardContainer;
    this.closeButton = closeButton;
    this.containerView = containerView;
    this.progressLoader = progressLoader;
    this.seeVideoButton = seeVideoButton;
    this.seeVideoContainer = seeVideoContainer;
    this.webContentContainer = webContentContainer;
    this.webLoadingView = webLoadingView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent, no container layout params are applied and the returned root is left
   * unattached.
   */
  @NonNull
  public static GenericNewAnnouncementWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GenericNewAnnouncementWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is given the parent only so it can generate layout params; attaching is done by
    // hand below. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.generic_new_announcement_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in declaration order and the first null ends the block, so only the earliest
   * missing id is reported. For example, with both cancelButton and webView absent, the message
   * names cancelButton.
   */
  @NonNull
  public static GenericNewAnnouncementWebviewBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.actionButton;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.bottomTip;
      TextView bottomTip = ViewBindings.findChildViewById(rootView, id);
      if (bottomTip == null) {
        break missingId;
      }

      id = R.id.buttonsContainer;
      LinearLayout buttonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonsContainer == null) {
        break missingId;
      }

      id = R.id.cancelButton;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.cancelContainer;
      RelativeLayout cancelContainer = ViewBindings.findChildViewById(rootView, id);
      if (cancelContainer == null) {
        break missingId;
      }

      id = R.id.cardContainer;
      CardView cardContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardContainer == null) {
        break missingId;
      }

      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // Casting the root here throws ClassCastException for a non-RelativeLayout root, before
      // progressLoader and the later ids are checked.
      RelativeLayout containerView = (RelativeLayout) rootView;

      id = R.id.progressLoader;
      CircularProgressIndicator progressLoader = ViewBindings.findChildViewById(rootView, id);
      if (progressLoader == null) {
        break missingId;
      }

      id = R.id.seeVideoButton;
      TextView seeVideoButton = ViewBindings.findChildViewById(rootView, id);
      if (seeVideoButton == null) {
        break missingId;
      }

      id = R.id.seeVideoContainer;
      RelativeLayout seeVideoContainer = ViewBindings.findChildViewById(rootView, id);
      if (seeVideoContainer == null) {
        break missingId;
      }

      id = R.id.webContentContainer;
      RelativeLayout webContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (webContentContainer == null) {
        break missingId;
      }

      id = R.id.webLoadingView;
      // Found as a plain View because the included layout's root is wrapped just below instead of
      // being stored directly.
      View webLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (webLoadingView == null) {
        break missingId;
      }
      // Wrapping only happens after the null check above, so bind on the nested binding always
      // receives a real view.
      LoadingViewLayoutBinding binding_webLoadingView = LoadingViewLayoutBinding.bind(webLoadingView);

      id = R.id.webView;
      CustomWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Reached only when all thirteen child lookups succeeded; the root fills both rootView and
      // containerView.
      return new GenericNewAnnouncementWebviewBinding((RelativeLayout) rootView, actionButton,
          bottomTip, buttonsContainer, cancelButton, cancelContainer, cardContainer, closeButton,
          containerView, progressLoader, seeVideoButton, seeVideoContainer, webContentContainer,
          binding_webLoadingView, webView);
    }
    // On a break, id holds the failed lookup, and its resource name becomes part of the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
