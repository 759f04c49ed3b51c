/*
 * Binds submenu_item_transactions_layout: a LinearLayout root holding an ImageView and a TextView
 * found by ID. bind tries demoIcon then demoTitle, leaving the labeled block at the first miss so
 * the thrown message names that ID. The root itself is reused as itemContainer, and the inflate
 * overloads feed their result into bind.
 */
package com.zalvelio.forbittrex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvelio.forbittrex.R;

public final class SubmenuItemTransactionsLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView demoIcon;

  @NonNull
  public final TextView demoTitle;

  @NonNull
  public final LinearLayout itemContainer;

  private SubmenuItemTransactionsLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView demoIcon, @NonNull TextView demoTitle,
      @NonNull LinearLayout itemContainer) {
    this.rootView = rootView;
    this.demoIcon = demoIcon;
    this.demoTitle = demoTitle;
    this.itemContainer = itemContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubmenuItemTransactionsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubmenuItemTransactionsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.submenu_item_transactions_layout, parent, false);
    if (attachToParent) {
      // A null parent with a true flag fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubmenuItemTransactionsLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order matters for the error: if both children are missing, only demoIcon is reported
    // because id is not overwritten after the first break.
    missingId: {
      id = R.id.demoIcon;
      // findChildViewById searches the root's descendants and returns null instead of throwing
      // when the ID is absent.
      ImageView demoIcon = ViewBindings.findChildViewById(rootView, id);
      if (demoIcon == null) {
        break missingId;
      }

      id = R.id.demoTitle;
      TextView demoTitle = ViewBindings.findChildViewById(rootView, id);
      if (demoTitle == null) {
        break missingId;
      }

      // Done after both lookups, so a wrong root type surfaces only once the children have been
      // found.
      LinearLayout itemContainer = (LinearLayout) rootView;

      return new SubmenuItemTransactionsLayoutBinding((LinearLayout) rootView, demoIcon, demoTitle,
          itemContainer);
    }
    // Reads the ID that caused the break and throws, so this point is never passed normally.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
