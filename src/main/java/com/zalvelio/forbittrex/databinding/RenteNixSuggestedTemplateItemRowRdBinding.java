/*
 * Binds one row layout to typed references for eight child views, using the same inflate-then-bind
 * path. inflate loads the layout resource, attaches it to a parent only when asked, and hands the
 * root to bind. bind resolves every child by id before the private constructor runs. Any instance
 * therefore has all eight fields non-null and a RelativeLayout root.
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

public final class RenteNixSuggestedTemplateItemRowRdBinding implements ViewBinding {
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

  /**
   * Typed LinearLayout, unlike the RelativeLayout containers, because bind assigns the lookup
   * result to that type; the layout element under op_view must be a LinearLayout or a subclass.
   */
  @NonNull
  public final LinearLayout opView;

  @NonNull
  public final TextView selectButton;

  @NonNull
  public final RelativeLayout templateDescView;

  private RenteNixSuggestedTemplateItemRowRdBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout actionContainer, @NonNull RelativeLayout buttonsView,
      @NonNull RelativeLayout containerView, @NonNull AppCompatTextView description,
      @NonNull AppCompatTextView name, @NonNull LinearLayout opView, @NonNull TextView selectButton,
      @NonNull RelativeLayout templateDescView) {
    this.rootView = rootView;
    this.actionContainer = actionContainer;
    this.buttonsView = buttonsView;
    this.containerView = containerView;
    this.description = description;
    this.name = name;
    this.opView = opView;
    this.selectButton = selectButton;
    this.templateDescView = templateDescView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and without attaching; the caller adds the returned root where
   * needed.
   */
  @NonNull
  public static RenteNixSuggestedTemplateItemRowRdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RenteNixSuggestedTemplateItemRowRdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only for layout params; attaching happens separately below and
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.trading_bot_suggested_template_item_row_rd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RenteNixSuggestedTemplateItemRowRdBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still set to that view's id, skipping the
    // return.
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
      AppCompatTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.name;
      AppCompatTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The resource id is op_view while the field is opView, so renaming either one means editing
      // this lookup and the field separately.
      id = R.id.op_view;
      LinearLayout opView = ViewBindings.findChildViewById(rootView, id);
      if (opView == null) {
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

      // Runs only after all eight lookups succeed; the root must be a RelativeLayout or the cast
      // throws ClassCastException.
      return new RenteNixSuggestedTemplateItemRowRdBinding((RelativeLayout) rootView, actionContainer,
          buttonsView, containerView, description, name, opView, selectButton, templateDescView);
    }
    // Turns the failing numeric id into its resource name, so the exception message names the
    // absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
