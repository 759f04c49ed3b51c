/*
 * Holds typed references to the five child views of the update_new_chart_indicator_item_row
 * layout. Either inflate overload inflates the layout and passes its root to bind, which checks
 * each child id in turn. bind throws a NullPointerException naming the first missing child and
 * otherwise passes all five to the private constructor. getRoot returns the RelativeLayout root.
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

public final class UpdateNewChartIndicatorItemRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView editIcon;

  @NonNull
  public final RelativeLayout headerContainer;

  @NonNull
  public final TextView indicatorsHeader;

  @NonNull
  public final TextView indicatorsTitle;

  @NonNull
  public final RelativeLayout mainContainer;

  /**
   * Private, so the only caller is bind; the two TextView and two RelativeLayout parameters are
   * told apart only by position, so their order must match bind's call.
   */
  private UpdateNewChartIndicatorItemRowBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView editIcon, @NonNull RelativeLayout headerContainer,
      @NonNull TextView indicatorsHeader, @NonNull TextView indicatorsTitle,
      @NonNull RelativeLayout mainContainer) {
    this.rootView = rootView;
    this.editIcon = editIcon;
    this.headerContainer = headerContainer;
    this.indicatorsHeader = indicatorsHeader;
    this.indicatorsTitle = indicatorsTitle;
    this.mainContainer = mainContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpdateNewChartIndicatorItemRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpdateNewChartIndicatorItemRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attaching is left to addView, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.update_new_chart_indicator_item_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpdateNewChartIndicatorItemRowBinding bind(@NonNull View rootView) {
    int id;
    // The first null lookup breaks out with id still naming that view; the checks run in the same
    // order as the constructor parameters.
    missingId: {
      id = R.id.editIcon;
      ImageView editIcon = ViewBindings.findChildViewById(rootView, id);
      if (editIcon == null) {
        break missingId;
      }

      id = R.id.headerContainer;
      RelativeLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.indicatorsHeader;
      TextView indicatorsHeader = ViewBindings.findChildViewById(rootView, id);
      if (indicatorsHeader == null) {
        break missingId;
      }

      id = R.id.indicatorsTitle;
      TextView indicatorsTitle = ViewBindings.findChildViewById(rootView, id);
      if (indicatorsTitle == null) {
        break missingId;
      }

      id = R.id.mainContainer;
      RelativeLayout mainContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }

      // The cast requires rootView to be a RelativeLayout and throws a ClassCastException
      // otherwise.
      return new UpdateNewChartIndicatorItemRowBinding((RelativeLayout) rootView, editIcon,
          headerContainer, indicatorsHeader, indicatorsTitle, mainContainer);
    }
    // Reports the full resource name of the first missing child, such as
    // com.zalvelio.forbittrex:id/editIcon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
