/*
 * Holds typed references to the views of one hodl_item_backup_rd_item_row layout: three text
 * fields, a restore control and three nested RelativeLayouts. inflate builds the tree and passes
 * it to bind. bind fetches the seven children one by one in a fixed order and only then wraps
 * them, with the root, in a new instance. Unlike the grid row binding, containerView here is a
 * child found by R.id.container_view, not the root itself.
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

import com.zalvelio.forbittrex.R;

public final class HodlItemBackupRdItemRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView backupDate;

  @NonNull
  public final RelativeLayout backupHeaderView;

  @NonNull
  public final RelativeLayout backupInfoView;

  @NonNull
  public final TextView backupTitle;

  @NonNull
  public final RelativeLayout containerView;

  @NonNull
  public final TextView deviceTitle;

  @NonNull
  public final TextView restoreButton;

  private HodlItemBackupRdItemRowBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView backupDate, @NonNull RelativeLayout backupHeaderView,
      @NonNull RelativeLayout backupInfoView, @NonNull TextView backupTitle,
      @NonNull RelativeLayout containerView, @NonNull TextView deviceTitle,
      @NonNull TextView restoreButton) {
    this.rootView = rootView;
    this.backupDate = backupDate;
    this.backupHeaderView = backupHeaderView;
    this.backupInfoView = backupInfoView;
    this.backupTitle = backupTitle;
    this.containerView = containerView;
    this.deviceTitle = deviceTitle;
    this.restoreButton = restoreButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HodlItemBackupRdItemRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HodlItemBackupRdItemRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached. When attachToParent is true it is added with
    // parent.addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.hodl_item_backup_rd_item_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HodlItemBackupRdItemRowBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so the exception names the view that is missing.
    int id;
    missingId: {
      id = R.id.backupDate;
      // findChildViewById returns a generic type. If the layout declares a view with this id that
      // is not a TextView, this assignment throws ClassCastException rather than reaching the null
      // check.
      TextView backupDate = ViewBindings.findChildViewById(rootView, id);
      if (backupDate == null) {
        break missingId;
      }

      id = R.id.backupHeaderView;
      RelativeLayout backupHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (backupHeaderView == null) {
        break missingId;
      }

      id = R.id.backupInfoView;
      RelativeLayout backupInfoView = ViewBindings.findChildViewById(rootView, id);
      if (backupInfoView == null) {
        break missingId;
      }

      id = R.id.backupTitle;
      TextView backupTitle = ViewBindings.findChildViewById(rootView, id);
      if (backupTitle == null) {
        break missingId;
      }

      // The id resource is spelled container_view while the field is containerView, so the layout
      // must keep this exact spelling for the lookup to succeed.
      id = R.id.container_view;
      RelativeLayout containerView = ViewBindings.findChildViewById(rootView, id);
      if (containerView == null) {
        break missingId;
      }

      id = R.id.deviceTitle;
      TextView deviceTitle = ViewBindings.findChildViewById(rootView, id);
      if (deviceTitle == null) {
        break missingId;
      }

      id = R.id.restoreButton;
      TextView restoreButton = ViewBindings.findChildViewById(rootView, id);
      if (restoreButton == null) {
        break missingId;
      }

      // The root cast runs only after all seven lookups succeed, so a missing child is reported
      // before a wrong root type would be.
      return new HodlItemBackupRdItemRowBinding((RelativeLayout) rootView, backupDate,
          backupHeaderView, backupInfoView, backupTitle, containerView, deviceTitle, restoreButton);
    }
    // Example: if backupTitle is missing, id still holds R.id.backupTitle here, and the message
    // ends with the resource name in the package:id/backupTitle form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
