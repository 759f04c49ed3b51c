/*
 * Gives typed access to the activity_web_tutorials_rd layout: a RelativeLayout root with a nested
 * loading view and a CustomWebView. bind resolves the loading view first, then the web view. It
 * returns a binding only when both are found, and otherwise throws an exception naming the id that
 * failed.
 */
package com.zalvelio.forbittrex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvelio.forbittrex.R;
import com.zalvelio.forbittrex.modules.utils.widget.CustomWebView;

public final class ActivityWebTutorialsRdBinding implements ViewBinding {
   @NonNull
   private final RelativeLayout rootView;
   @NonNull
   public final LoadingViewLayout2Binding loadingView;
   @NonNull
   public final CustomWebView webView;

   private ActivityWebTutorialsRdBinding(@NonNull RelativeLayout rootView, @NonNull LoadingViewLayout2Binding loadingView, @NonNull CustomWebView webView) {
      this.rootView = rootView;
      this.loadingView = loadingView;
      this.webView = webView;
   }

   @NonNull
   public static ActivityWebTutorialsRdBinding bind(@NonNull View view) {
      int id = R.id.loadingView;
      // The loading view is found as a plain View and then wrapped in its own binding, so a
      // missing id is caught here before that nested bind runs.
      View loadingViewRoot = ViewBindings.findChildViewById(view, id);
      if (loadingViewRoot != null) {
         LoadingViewLayout2Binding loadingView = LoadingViewLayout2Binding.bind(loadingViewRoot);
         id = R.id.webView;
         CustomWebView webView = (CustomWebView)ViewBindings.findChildViewById(view, id);
         if (webView != null) {
            // The cast requires the bound view itself to be a RelativeLayout; any other root type
            // fails with ClassCastException.
            return new ActivityWebTutorialsRdBinding((RelativeLayout)view, loadingView, webView);
         }
      }

      // id holds R.id.webView if only the web view was missing, and R.id.loadingView otherwise.
      String missingId = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   @NonNull
   public static ActivityWebTutorialsRdBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @Override
   @NonNull
   public RelativeLayout getRoot() {
      return this.rootView;
   }

   @NonNull
   public static ActivityWebTutorialsRdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // With false, the returned view is the layout root that bind expects rather than parent.
      View root = inflater.inflate(R.layout.activity_web_tutorials_rd, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }
}
