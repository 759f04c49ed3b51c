/*
 * Binds the views of the sc_bottom_sheet_header_layout layout to typed fields: two image buttons
 * and a title and a subtitle label. The inflate overloads create the layout and pass its root to
 * bind, which looks up the children by id and builds the immutable binding. The RelativeLayout
 * root also serves as sheetHeaderView. A missing child makes bind throw a NullPointerException
 * that names its id.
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

/**
 * A view binding class for the view {@code sc_bottom_sheet_header_layout.xml}.
 */
public final class ScBottomSheetHeaderLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView auxButton;

  @NonNull
  public final ImageView closeButton;

  /**
   * Same object as rootView; bind fills it by casting the root.
   */
  @NonNull
  public final RelativeLayout sheetHeaderView;

  @NonNull
  public final TextView subTitleLabel;

  @NonNull
  public final TextView titleLabel;

  /**
   * Private; bind calls it only after auxButton, closeButton, subTitleLabel and titleLabel were
   * all found.
   */
  private ScBottomSheetHeaderLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView auxButton, @NonNull ImageView closeButton,
      @NonNull RelativeLayout sheetHeaderView, @NonNull TextView subTitleLabel,
      @NonNull TextView titleLabel) {
    this.rootView = rootView;
    this.auxButton = auxButton;
    this.closeButton = closeButton;
    this.sheetHeaderView = sheetHeaderView;
    this.subTitleLabel = subTitleLabel;
    this.titleLabel = titleLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScBottomSheetHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, or parent.addView throws NullPointerException.
   */
  @NonNull
  public static ScBottomSheetHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout root is returned and bound; a non-null parent still
    // gives layout params.
    View root = inflater.inflate(R.layout.sc_bottom_sheet_header_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Stops at the first missing child; for example, without subTitleLabel the search never reaches
   * titleLabel.
   */
  @NonNull
  public static ScBottomSheetHeaderLayoutBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.auxButton;
      ImageView auxButton = ViewBindings.findChildViewById(rootView, id);
      if (auxButton == null) {
        break missingId;
      }

      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // The root is cast rather than searched, since findChildViewById looks only beneath it; a
      // root of another type throws ClassCastException.
      RelativeLayout sheetHeaderView = (RelativeLayout) rootView;

      id = R.id.subTitleLabel;
      TextView subTitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (subTitleLabel == null) {
        break missingId;
      }

      id = R.id.titleLabel;
      TextView titleLabel = ViewBindings.findChildViewById(rootView, id);
      if (titleLabel == null) {
        break missingId;
      }

      return new ScBottomSheetHeaderLayoutBinding((RelativeLayout) rootView, auxButton, closeButton,
          sheetHeaderView, subTitleLabel, titleLabel);
    }
    // Resolves the failed id to its full resource name, for example package:id/subTitleLabel, for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
