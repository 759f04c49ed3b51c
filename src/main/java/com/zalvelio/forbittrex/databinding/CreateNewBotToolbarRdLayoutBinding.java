/*
 * Binds a toolbar layout whose root is itself a Toolbar containing a title text view, a spinner
 * and a RelativeLayout. inflate builds the tree and passes it to bind. bind resolves the three
 * children by id in order and reuses the root as the toolbar field. Any missing child stops
 * binding with a NullPointerException naming the first absent id.
 */
package com.zalvelio.forbittrex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvelio.forbittrex.R;

public final class CreateNewBotToolbarRdLayoutBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final TextView genericToolbarTitle;

  /**
   * This is the same object as the root returned by getRoot; bind fills it by casting the root,
   * not through an id lookup.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatSpinner tradingModeSpinner;

  @NonNull
  public final RelativeLayout tradingModesToolbarView;

  private CreateNewBotToolbarRdLayoutBinding(@NonNull Toolbar rootView,
      @NonNull TextView genericToolbarTitle, @NonNull Toolbar toolbar,
      @NonNull AppCompatSpinner tradingModeSpinner,
      @NonNull RelativeLayout tradingModesToolbarView) {
    this.rootView = rootView;
    this.genericToolbarTitle = genericToolbarTitle;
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
  public static CreateNewBotToolbarRdLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreateNewBotToolbarRdLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params. Attaching separately keeps root
    // pointing at the Toolbar that bind casts.
    View root = inflater.inflate(R.layout.create_new_bot_toolbar_rd_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreateNewBotToolbarRdLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.genericToolbarTitle;
      TextView genericToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (genericToolbarTitle == null) {
        break missingId;
      }

      // This cast sits between lookups but needs no check. It does not touch id, so a failure in a
      // later lookup still reports that lookup's id. It throws a ClassCastException if the root is
      // not a Toolbar.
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

      // Root and toolbar are passed as the same Toolbar instance.
      return new CreateNewBotToolbarRdLayoutBinding((Toolbar) rootView, genericToolbarTitle,
          toolbar, tradingModeSpinner, tradingModesToolbarView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
