/*
 * Wraps one inflated list-row layout holding a title, a description, an image, a toggle switch, a
 * divider view and an inner container. inflate creates the view and hands it to bind; bind finds
 * each child by id and builds the binding only when all are present, otherwise it throws naming
 * the first missing id.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvelio.forbittrex.R;

/**
 * Every field is set once in the private constructor, so an instance always holds all child views.
 */
public final class NewsFeedSelectionItemRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A plain View, so the lookup cannot fail on class, only on absence.
   */
  @NonNull
  public final View bottomLine;

  /**
   * Typed as the AppCompat switch; a framework Switch under this id would throw ClassCastException
   * in bind.
   */
  @NonNull
  public final SwitchCompat enableSwitch;

  @NonNull
  public final TextView groupDescription;

  @NonNull
  public final ImageView groupImage;

  @NonNull
  public final TextView groupTitle;

  @NonNull
  public final RelativeLayout mainContainer;

  private NewsFeedSelectionItemRowBinding(@NonNull RelativeLayout rootView,
      @NonNull View bottomLine, @NonNull SwitchCompat enableSwitch,
      @NonNull TextView groupDescription, @NonNull ImageView groupImage,
      @NonNull TextView groupTitle, @NonNull RelativeLayout mainContainer) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.enableSwitch = enableSwitch;
    this.groupDescription = groupDescription;
    this.groupImage = groupImage;
    this.groupTitle = groupTitle;
    this.mainContainer = mainContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsFeedSelectionItemRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, since it is then used to add the view.
   */
  @NonNull
  public static NewsFeedSelectionItemRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent for LayoutParams but false for attaching, so the inflated row root, not the
    // parent, goes to bind.
    View root = inflater.inflate(R.layout.news_feed_selection_item_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsFeedSelectionItemRowBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Breaking out of this block skips the return and reports the id of the first lookup that came
    // back null; for example, with no groupImage the message ends in id/groupImage.
    missingId: {
      id = R.id.bottomLine;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.enableSwitch;
      SwitchCompat enableSwitch = ViewBindings.findChildViewById(rootView, id);
      if (enableSwitch == null) {
        break missingId;
      }

      id = R.id.groupDescription;
      TextView groupDescription = ViewBindings.findChildViewById(rootView, id);
      if (groupDescription == null) {
        break missingId;
      }

      id = R.id.groupImage;
      ImageView groupImage = ViewBindings.findChildViewById(rootView, id);
      if (groupImage == null) {
        break missingId;
      }

      id = R.id.groupTitle;
      TextView groupTitle = ViewBindings.findChildViewById(rootView, id);
      if (groupTitle == null) {
        break missingId;
      }

      id = R.id.mainContainer;
      RelativeLayout mainContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }

      // The root is cast only after all six children are found.
      return new NewsFeedSelectionItemRowBinding((RelativeLayout) rootView, bottomLine,
          enableSwitch, groupDescription, groupImage, groupTitle, mainContainer);
    }
    // Builds the message from the full resource name of the failed id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
