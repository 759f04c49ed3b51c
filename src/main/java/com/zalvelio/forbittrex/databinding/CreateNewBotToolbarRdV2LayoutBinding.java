/*
 * Binds a second toolbar layout whose Toolbar root holds a RelativeLayout with an image view and a
 * text view, a spinner, and another RelativeLayout. inflate produces the tree and passes it to
 * bind. bind checks five child ids in a fixed order, then builds the binding with the root stored
 * both as rootView and as toolbar. Binding is all or nothing: one absent id throws a
 * NullPointerException and no binding is returned.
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
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvelio.forbittrex.R;

public final class CreateNewBotToolbarRdV2LayoutBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final RelativeLayout accountContainer;

  @NonNull
  public final ImageView accountImage;

  @NonNull
  public final TextView accountTitle;

  /**
   * Holds the root Toolbar itself rather than a child found by id.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatSpinner tradingModeSpinner;

  @NonNull
  public final RelativeLayout tradingModesToolbarView;

  private CreateNewBotToolbarRdV2LayoutBinding(@NonNull Toolbar rootView,
      @NonNull RelativeLayout accountContainer, @NonNull ImageView accountImage,
      @NonNull TextView accountTitle, @NonNull Toolbar toolbar,
      @NonNull AppCompatSpinner tradingModeSpinner,
      @NonNull RelativeLayout tradingModesToolbarView) {
    this.rootView = rootView;
    this.accountContainer = accountContainer;
    this.accountImage = accountImage;
    this.accountTitle = accountTitle;
    this.toolbar = toolbar;
    this.tradingModeSpinner = tradingModeSpinner;
    this.tradingModesToolbarView = tradingModesToolbarView;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static CreateNewBotToolbarRdV2LayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreateNewBotToolbarRdV2LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and then calling addView means root is the layout's Toolbar whichever
    // flag is passed. bind depends on this for its cast.
    View root = inflater.inflate(R.layout.create_new_bot_toolbar_rd_v2_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreateNewBotToolbarRdV2LayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in this order, so a layout lacking both accountContainer and
      // tradingModeSpinner reports accountContainer, the first one checked.
      id = R.id.accountContainer;
      RelativeLayout accountContainer = ViewBindings.findChildViewById(rootView, id);
      if (accountContainer == null) {
        break missingId;
      }

      id = R.id.accountImage;
      ImageView accountImage = ViewBindings.findChildViewById(rootView, id);
      if (accountImage == null) {
        break missingId;
      }

      id = R.id.accountTitle;
      TextView accountTitle = ViewBindings.findChildViewById(rootView, id);
      if (accountTitle == null) {
        break missingId;
      }

      // This step has no id check: the root is reused as toolbar. A root of another type fails
      // here with a ClassCastException, after the three account views were already found.
      Toolbar toolbar = (Toolbar) rootView;

      id = R.id.tradingModeSpinner;
      AppCompatSpinner tradingModeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (tradingModeSpinner == null) {
        break missingId;
      }

      id = R.id.tradingModesToolbarView;
      RelativeLayout tradingModesToolbarView = ViewBindings.findChildViewById(rootView, id);
      if (tradingModesToolbarView == null) {
        break missingId;
      }

      return new CreateNewBotToolbarRdV2LayoutBinding((Toolbar) rootView, accountContainer,
          accountImage, accountTitle, toolbar, tradingModeSpinner, tradingModesToolbarView);
    }
    // The message adds the resource name for id, which still holds the id of the lookup that
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
