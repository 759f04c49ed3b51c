/*
 * Applies the same pattern to a RelativeLayout root holding a text view and an image view. inflate
 * builds the view tree, and bind resolves both children by id in a fixed order. The resulting
 * binding keeps them as final fields next to the root that getRoot returns.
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

public final class ConnectExchangeViewLayout2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView connectText;

  @NonNull
  public final ImageView notFoundImage1;

  private ConnectExchangeViewLayout2Binding(@NonNull RelativeLayout rootView,
      @NonNull TextView connectText, @NonNull ImageView notFoundImage1) {
    this.rootView = rootView;
    this.connectText = connectText;
    this.notFoundImage1 = notFoundImage1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConnectExchangeViewLayout2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConnectExchangeViewLayout2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching with addView instead of through the inflater means the returned view is always the
    // inflated root, never the parent.
    View root = inflater.inflate(R.layout.connect_exchange_view_layout2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConnectExchangeViewLayout2Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.connectText;
      TextView connectText = ViewBindings.findChildViewById(rootView, id);
      if (connectText == null) {
        break missingId;
      }

      // This point is reached only when connectText was found. A layout missing both views reports
      // connectText, the first id checked.
      id = R.id.notFoundImage1;
      ImageView notFoundImage1 = ViewBindings.findChildViewById(rootView, id);
      if (notFoundImage1 == null) {
        break missingId;
      }

      return new ConnectExchangeViewLayout2Binding((RelativeLayout) rootView, connectText,
          notFoundImage1);
    }
    // id still holds the last value assigned before the break. getResourceName turns it into the
    // readable resource name placed in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
