/*
 * Gives typed access to the views of the QR reader screen layout, so callers avoid repeated
 * findViewById calls. Both inflate overloads inflate the layout and pass its root to bind. Callers
 * that already hold a root can call bind directly. bind looks up each required child and stops at
 * the first one absent, reporting its resource name.
 */
package com.zalvelio.forbittrex.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvelio.forbittrex.R;

public final class ActivityApiKeysQrReaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout infoView;

  /**
   * Holds the binding of the included loading layout rather than its raw root view, so that
   * layout's own children are reached through it.
   */
  @NonNull
  public final LoadingViewLayoutBinding loadingView;

  /**
   * Refers to the same object as rootView, since bind casts the root into this field and does not
   * look it up.
   */
  @NonNull
  public final RelativeLayout mainContent;

  @NonNull
  public final TextView priceLabel;

  @NonNull
  public final SurfaceView surfaceView;

  private ActivityApiKeysQrReaderBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout infoView, @NonNull LoadingViewLayoutBinding loadingView,
      @NonNull RelativeLayout mainContent, @NonNull TextView priceLabel,
      @NonNull SurfaceView surfaceView) {
    this.rootView = rootView;
    this.infoView = infoView;
    this.loadingView = loadingView;
    this.mainContent = mainContent;
    this.priceLabel = priceLabel;
    this.surfaceView = surfaceView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityApiKeysQrReaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityApiKeysQrReaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build the root's layout params from it, while false keeps
    // the root detached until the explicit addView below.
    View root = inflater.inflate(R.layout.activity_api_keys_qr_reader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityApiKeysQrReaderBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its id into id before searching, so breaking out leaves id at the first
    // view not found. For example, a layout lacking surfaceView reaches the throw with id equal to
    // R.id.surfaceView.
    missingId: {
      id = R.id.infoView;
      RelativeLayout infoView = ViewBindings.findChildViewById(rootView, id);
      if (infoView == null) {
        break missingId;
      }

      id = R.id.loadingView;
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      // Hands the found child to the included layout's binding as its root; this runs before the
      // remaining lookups.
      LoadingViewLayoutBinding binding_loadingView = LoadingViewLayoutBinding.bind(loadingView);

      // Throws ClassCastException here, before priceLabel and surfaceView are looked up, if the
      // layout's root element is not a RelativeLayout.
      RelativeLayout mainContent = (RelativeLayout) rootView;

      id = R.id.priceLabel;
      TextView priceLabel = ViewBindings.findChildViewById(rootView, id);
      if (priceLabel == null) {
        break missingId;
      }

      id = R.id.surfaceView;
      SurfaceView surfaceView = ViewBindings.findChildViewById(rootView, id);
      if (surfaceView == null) {
        break missingId;
      }

      return new ActivityApiKeysQrReaderBinding((RelativeLayout) rootView, infoView,
          binding_loadingView, mainContent, priceLabel, surfaceView);
    }
    // getResourceName turns the numeric id into its readable package:type/entry form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
