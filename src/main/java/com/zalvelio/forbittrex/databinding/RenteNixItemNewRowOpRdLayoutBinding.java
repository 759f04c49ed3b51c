/*
 * Wraps one inflated row layout and exposes the fourteen views inside it as typed, non-null public
 * fields, with the root kept private, so callers skip repeated lookups. Both inflate overloads
 * inflate the row and then hand it to bind; a caller holding an already inflated row calls bind
 * directly. bind resolves every required id in a fixed order and returns a fully populated
 * instance or throws, naming the first id it could not find.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvelio.forbittrex.R;

public final class RenteNixItemNewRowOpRdLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind passes the same cast root for opView, so both fields hold one
   * object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView leverageLabel;

  @NonNull
  public final AppCompatTextView leverageValue;

  @NonNull
  public final RelativeLayout leverageView;

  @NonNull
  public final RelativeLayout opContainerView;

  @NonNull
  public final AppCompatTextView opResult;

  @NonNull
  public final RelativeLayout opResultContainer;

  @NonNull
  public final TextView opStatus;

  @NonNull
  public final RelativeLayout opStatusContainer;

  @NonNull
  public final AppCompatTextView opTitle;

  @NonNull
  public final TextView opTitleIndex;

  /**
   * Not looked up by id: bind assigns the root view here, so opView and getRoot() are the same
   * RelativeLayout.
   */
  @NonNull
  public final RelativeLayout opView;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final TextView trailingOpStatus;

  @NonNull
  public final TextView typeLabel;

  /**
   * Private so instances come only from bind, which has already checked that every argument was
   * found.
   */
  private RenteNixItemNewRowOpRdLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView leverageLabel, @NonNull AppCompatTextView leverageValue,
      @NonNull RelativeLayout leverageView, @NonNull RelativeLayout opContainerView,
      @NonNull AppCompatTextView opResult, @NonNull RelativeLayout opResultContainer,
      @NonNull TextView opStatus, @NonNull RelativeLayout opStatusContainer,
      @NonNull AppCompatTextView opTitle, @NonNull TextView opTitleIndex,
      @NonNull RelativeLayout opView, @NonNull ImageView statusIcon,
      @NonNull TextView trailingOpStatus, @NonNull TextView typeLabel) {
    this.rootView = rootView;
    this.leverageLabel = leverageLabel;
    this.leverageValue = leverageValue;
    this.leverageView = leverageView;
    this.opContainerView = opContainerView;
    this.opResult = opResult;
    this.opResultContainer = opResultContainer;
    this.opStatus = opStatus;
    this.opStatusContainer = opStatusContainer;
    this.opTitle = opTitle;
    this.opTitleIndex = opTitleIndex;
    this.opView = opView;
    this.statusIcon = statusIcon;
    this.trailingOpStatus = trailingOpStatus;
    this.typeLabel = typeLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_* attributes have no parent to resolve against
   * and the row stays detached until the caller adds it somewhere.
   */
  @NonNull
  public static RenteNixItemNewRowOpRdLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater even when not attaching, so the root gets layout params that
   * suit that parent. When attachToParent is true, parent must not be null, because addView is
   * called on it.
   */
  @NonNull
  public static RenteNixItemNewRowOpRdLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the row itself rather than the parent,
    // which is what bind needs.
    View root = inflater.inflate(R.layout.trading_bot_item_new_row_op_rd_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout, or the casts below throw ClassCastException.
   */
  @NonNull
  public static RenteNixItemNewRowOpRdLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the id that
    // failed, and the code after the block reports it.
    missingId: {
      id = R.id.leverageLabel;
      // findChildViewById searches the descendants of rootView, not rootView itself. The result is
      // cast to the assignment's type, so a view of another class with this id throws
      // ClassCastException.
      TextView leverageLabel = ViewBindings.findChildViewById(rootView, id);
      if (leverageLabel == null) {
        break missingId;
      }

      id = R.id.leverageValue;
      AppCompatTextView leverageValue = ViewBindings.findChildViewById(rootView, id);
      if (leverageValue == null) {
        break missingId;
      }

      id = R.id.leverageView;
      RelativeLayout leverageView = ViewBindings.findChildViewById(rootView, id);
      if (leverageView == null) {
        break missingId;
      }

      id = R.id.opContainerView;
      RelativeLayout opContainerView = ViewBindings.findChildViewById(rootView, id);
      if (opContainerView == null) {
        break missingId;
      }

      id = R.id.opResult;
      AppCompatTextView opResult = ViewBindings.findChildViewById(rootView, id);
      if (opResult == null) {
        break missingId;
      }

      id = R.id.opResultContainer;
      RelativeLayout opResultContainer = ViewBindings.findChildViewById(rootView, id);
      if (opResultContainer == null) {
        break missingId;
      }

      id = R.id.opStatus;
      TextView opStatus = ViewBindings.findChildViewById(rootView, id);
      if (opStatus == null) {
        break missingId;
      }

      id = R.id.opStatusContainer;
      RelativeLayout opStatusContainer = ViewBindings.findChildViewById(rootView, id);
      if (opStatusContainer == null) {
        break missingId;
      }

      id = R.id.opTitle;
      AppCompatTextView opTitle = ViewBindings.findChildViewById(rootView, id);
      if (opTitle == null) {
        break missingId;
      }

      id = R.id.opTitleIndex;
      TextView opTitleIndex = ViewBindings.findChildViewById(rootView, id);
      if (opTitleIndex == null) {
        break missingId;
      }

      // The root is itself the opView element, so it is cast instead of searched for, and id is
      // left unchanged.
      RelativeLayout opView = (RelativeLayout) rootView;

      id = R.id.statusIcon;
      ImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      id = R.id.trailingOpStatus;
      TextView trailingOpStatus = ViewBindings.findChildViewById(rootView, id);
      if (trailingOpStatus == null) {
        break missingId;
      }

      id = R.id.typeLabel;
      TextView typeLabel = ViewBindings.findChildViewById(rootView, id);
      if (typeLabel == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeed.
      return new RenteNixItemNewRowOpRdLayoutBinding((RelativeLayout) rootView, leverageLabel,
          leverageValue, leverageView, opContainerView, opResult, opResultContainer, opStatus,
          opStatusContainer, opTitle, opTitleIndex, opView, statusIcon, trailingOpStatus, typeLabel);
    }
    // Runs only after a break. getResourceName turns the stored id into its full resource name,
    // for example one ending in id/opTitle, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
