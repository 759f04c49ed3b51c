/*
 * Binds a row layout with a RelativeLayout root to nine typed, final child references: four
 * RelativeLayout containers, two AppCompatTextView texts, one LinearLayout and two TextView
 * controls. The inflate overloads inflate the row resource and delegate to bind. bind performs
 * nine lookups in field order and returns an instance only when all nine exist, so holders of a
 * returned object never need null checks on its fields.
 */
package com.zalvelio.forbittrex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvelio.forbittrex.R;

public final class RenteNixCustomTemplateItemRowRdBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout actionContainer;

  @NonNull
  public final RelativeLayout buttonsView;

  @NonNull
  public final RelativeLayout containerView;

  @NonNull
  public final AppCompatTextView description;

  @NonNull
  public final AppCompatTextView name;

  @NonNull
  public final LinearLayout opView;

  @NonNull
  public final TextView optionsIcon;

  @NonNull
  public final TextView selectButton;

  @NonNull
  public final RelativeLayout templateDescView;

  /**
   * Reached only from bind, after every child argument has been checked for null.
   */
  private RenteNixCustomTemplateItemRowRdBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout actionContainer, @NonNull RelativeLayout buttonsView,
      @NonNull RelativeLayout containerView, @NonNull AppCompatTextView description,
      @NonNull AppCompatTextView name, @NonNull LinearLayout opView, @NonNull TextView optionsIcon,
      @NonNull TextView selectButton, @NonNull RelativeLayout templateDescView) {
    this.rootView = rootView;
    this.actionContainer = actionContainer;
    this.buttonsView = buttonsView;
    this.containerView = containerView;
    this.description = description;
    this.name = name;
    this.opView = opView;
    this.optionsIcon = optionsIcon;
    this.selectButton = selectButton;
    this.templateDescView = templateDescView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RenteNixCustomTemplateItemRowRdBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the caller must add the returned root to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RenteNixCustomTemplateItemRowRdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attachToRoot makes inflate return the row's own root, which bind needs;
    // the parent, when given, only shapes the layout params.
    View root = inflater.inflate(R.layout.trading_bot_custom_template_item_row_rd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RenteNixCustomTemplateItemRowRdBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Lookups run in the order shown and stop at the first absent view, so with nine ids only the
    // earliest missing one is ever reported; for example, a layout missing both name and
    // selectButton produces a message naming name.
    missingId: {
      id = R.id.actionContainer;
      RelativeLayout actionContainer = ViewBindings.findChildViewById(rootView, id);
      if (actionContainer == null) {
        break missingId;
      }

      id = R.id.buttonsView;
      RelativeLayout buttonsView = ViewBindings.findChildViewById(rootView, id);
      if (buttonsView == null) {
        break missingId;
      }

      id = R.id.containerView;
      RelativeLayout containerView = ViewBindings.findChildViewById(rootView, id);
      if (containerView == null) {
        break missingId;
      }

      id = R.id.description;
      // findChildViewById is generic, so a view that exists but is not an AppCompatTextView fails
      // this assignment with ClassCastException instead of reaching the missing-id message.
      AppCompatTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.name;
      AppCompatTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The resource id is op_view while the field is opView, so a missing view is reported under
      // op_view.
      id = R.id.op_view;
      LinearLayout opView = ViewBindings.findChildViewById(rootView, id);
      if (opView == null) {
        break missingId;
      }

      id = R.id.optionsIcon;
      TextView optionsIcon = ViewBindings.findChildViewById(rootView, id);
      if (optionsIcon == null) {
        break missingId;
      }

      id = R.id.selectButton;
      TextView selectButton = ViewBindings.findChildViewById(rootView, id);
      if (selectButton == null) {
        break missingId;
      }

      id = R.id.templateDescView;
      RelativeLayout templateDescView = ViewBindings.findChildViewById(rootView, id);
      if (templateDescView == null) {
        break missingId;
      }

      // The root itself is never searched for, only cast, so a root that is not a RelativeLayout
      // fails here.
      return new RenteNixCustomTemplateItemRowRdBinding((RelativeLayout) rootView, actionContainer,
          buttonsView, containerView, description, name, opView, optionsIcon, selectButton,
          templateDescView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
