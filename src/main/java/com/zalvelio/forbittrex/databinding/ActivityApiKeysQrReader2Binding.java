/*
 * Wraps the QR-reading screen layout: a root RelativeLayout, also exposed as mainContent, holding
 * a CodeScannerView, a price label, an info container and an included loading layout. inflate and
 * bind follow the same flow as the other screens, checking infoView, loadingView, priceLabel and
 * scannerView in that order and throwing NullPointerException naming the first absent id.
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

import com.budiyev.android.codescanner.CodeScannerView;
import com.zalvelio.forbittrex.R;

public final class ActivityApiKeysQrReader2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout infoView;

  @NonNull
  public final LoadingViewLayoutBinding loadingView;

  /**
   * Not a looked-up child: bind assigns the root itself, so mainContent and getRoot() are the same
   * RelativeLayout.
   */
  @NonNull
  public final RelativeLayout mainContent;

  @NonNull
  public final TextView priceLabel;

  /**
   * A CodeScannerView from the code-scanner library, found like any other child.
   */
  @NonNull
  public final CodeScannerView scannerView;

  private ActivityApiKeysQrReader2Binding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout infoView, @NonNull LoadingViewLayoutBinding loadingView,
      @NonNull RelativeLayout mainContent, @NonNull TextView priceLabel,
      @NonNull CodeScannerView scannerView) {
    this.rootView = rootView;
    this.infoView = infoView;
    this.loadingView = loadingView;
    this.mainContent = mainContent;
    this.priceLabel = priceLabel;
    this.scannerView = scannerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityApiKeysQrReader2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityApiKeysQrReader2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind gets the layout root, not parent; attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_api_keys_qr_reader2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityApiKeysQrReader2Binding bind(@NonNull View rootView) {
    // On the first missing child view, breaks out with its id and throws below.
    int id;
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
      LoadingViewLayoutBinding binding_loadingView = LoadingViewLayoutBinding.bind(loadingView);

      // This cast sits after the infoView and loadingView checks, so one of those missing is
      // reported first; otherwise a root of another class throws ClassCastException here before
      // priceLabel and scannerView are checked.
      RelativeLayout mainContent = (RelativeLayout) rootView;

      id = R.id.priceLabel;
      TextView priceLabel = ViewBindings.findChildViewById(rootView, id);
      if (priceLabel == null) {
        break missingId;
      }

      id = R.id.scannerView;
      CodeScannerView scannerView = ViewBindings.findChildViewById(rootView, id);
      if (scannerView == null) {
        break missingId;
      }

      return new ActivityApiKeysQrReader2Binding((RelativeLayout) rootView, infoView,
          binding_loadingView, mainContent, priceLabel, scannerView);
    }
    // Reached only by a break; id still holds the failing lookup's id, turned into a
    // package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
