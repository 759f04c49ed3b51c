/*
 * Binds submenu_dynamic_register_exchange_item_layout, a LinearLayout root holding an image view
 * and a text view. The inflate overloads create the view tree and hand it to bind, which looks up
 * both children by id and reuses the root as itemContainer. If a child is absent, bind throws with
 * the resource name of the first one not found.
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

public final class SubmenuDynamicRegisterExchangeItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView dynamicImage;

  @NonNull
  public final TextView dynamicText;

  @NonNull
  public final LinearLayout itemContainer;

  private SubmenuDynamicRegisterExchangeItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView dynamicImage, @NonNull TextView dynamicText,
      @NonNull LinearLayout itemContainer) {
    this.rootView = rootView;
    this.dynamicImage = dynamicImage;
    this.dynamicText = dynamicText;
    this.itemContainer = itemContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubmenuDynamicRegisterExchangeItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubmenuDynamicRegisterExchangeItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for the root;
    // attaching happens below, so passing true for attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.submenu_dynamic_register_exchange_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubmenuDynamicRegisterExchangeItemLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // Lookups run in a fixed order, so when both children are absent the error names
      // dynamicImage, because it is checked before dynamicText.
      id = R.id.dynamicImage;
      ImageView dynamicImage = ViewBindings.findChildViewById(rootView, id);
      if (dynamicImage == null) {
        break missingId;
      }

      id = R.id.dynamicText;
      TextView dynamicText = ViewBindings.findChildViewById(rootView, id);
      if (dynamicText == null) {
        break missingId;
      }

      // itemContainer is the root itself, so it and getRoot return the same LinearLayout; a root
      // of any other type throws ClassCastException here.
      LinearLayout itemContainer = (LinearLayout) rootView;

      return new SubmenuDynamicRegisterExchangeItemLayoutBinding((LinearLayout) rootView,
          dynamicImage, dynamicText, itemContainer);
    }
    // getResourceName gives the package:type/entry form of whichever id was last assigned before
    // the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
