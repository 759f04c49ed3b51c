/*
 * Gives typed access to the views of the activity_web_rd layout: a RelativeLayout root holding a
 * header with a close button and title label, a nested loading view, and a CustomWebView. inflate
 * builds the view tree and hands its root to bind. bind looks up each child by id in a fixed order
 * and either returns a binding with every field set or throws an exception naming the first id it
 * could not find.
 */
package com.zalvelio.forbittrex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvelio.forbittrex.R;
import com.zalvelio.forbittrex.modules.utils.widget.CustomWebView;

public final class ActivityWebRdBinding implements ViewBinding {
   @NonNull
   private final RelativeLayout rootView;
   @NonNull
   public final ImageView closeButton;
   @NonNull
   public final RelativeLayout headerView;
   @NonNull
   public final LoadingViewLayout2Binding loadingView;
   @NonNull
   public final TextView titleLabel;
   @NonNull
   public final CustomWebView webView;

   private ActivityWebRdBinding(
      @NonNull RelativeLayout rootView,
      @NonNull ImageView closeButton,
      @NonNull RelativeLayout headerView,
      @NonNull LoadingViewLayout2Binding loadingView,
      @NonNull TextView titleLabel,
      @NonNull CustomWebView webView
   ) {
      this.rootView = rootView;
      this.closeButton = closeButton;
      this.headerView = headerView;
      this.loadingView = loadingView;
      this.titleLabel = titleLabel;
      this.webView = webView;
   }

   @NonNull
   public static ActivityWebRdBinding bind(@NonNull View view) {
      // id is reassigned before each lookup, so if a lookup fails and control falls through to the
      // throw, id still holds the failed id. For example, a missing titleLabel leaves id at
      // R.id.titleLabel.
      int id = R.id.closeButton;
      ImageView closeButton = (ImageView) ViewBindings.findChildViewById(view, id);
      if (closeButton != null) {
         id = R.id.headerView;
         RelativeLayout headerView = (RelativeLayout) ViewBindings.findChildViewById(view, id);
         if (headerView != null) {
            id = R.id.loadingView;
            View loadingViewRoot = ViewBindings.findChildViewById(view, id);
            if (loadingViewRoot != null) {
               // The found view becomes the root of a nested binding, so the included layout's own
               // children are resolved there rather than here.
               LoadingViewLayout2Binding loadingView = LoadingViewLayout2Binding.bind(loadingViewRoot);
               id = R.id.titleLabel;
               TextView titleLabel = (TextView) ViewBindings.findChildViewById(view, id);
               if (titleLabel != null) {
                  id = R.id.webView;
                  CustomWebView webView = (CustomWebView) ViewBindings.findChildViewById(view, id);
                  if (webView != null) {
                     return new ActivityWebRdBinding((RelativeLayout)view, closeButton, headerView, loadingView, titleLabel, webView);
                  }
               }
            }
         }
      }

      // Reached only when some lookup returned null; getResourceName turns the numeric id into its
      // resource name for the message.
      String missingId = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   @NonNull
   public static ActivityWebRdBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @Override
   @NonNull
   public RelativeLayout getRoot() {
      return this.rootView;
   }

   @NonNull
   public static ActivityWebRdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // Passing false makes inflate return the layout's own root, which bind needs, while parent
      // can still supply layout params; attaching is done separately below.
      View root = inflater.inflate(R.layout.activity_web_rd, parent, false);
      // parent must be non-null when attachToParent is true, since addView is called on it.
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }
}
