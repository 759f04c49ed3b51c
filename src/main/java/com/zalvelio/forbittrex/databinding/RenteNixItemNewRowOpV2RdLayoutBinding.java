/*
 * Wraps a second row layout and exposes its seventeen inner views as typed, non-null public
 * fields, with the root kept private. Compared with the other row binding, it adds finishedDate,
 * finishedDateView, opError and statusView, drops opStatusContainer, and types leverageValue,
 * opResult and opTitle as plain TextView. Both inflate overloads inflate the row and then call
 * bind, which finds every required id in order. bind either returns a complete instance or throws,
 * naming the first missing id.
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

public final class RenteNixItemNewRowOpV2RdLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind passes the same cast root for opView, so both fields reference one
   * object.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as TextView, so bind accepts a TextView or any subclass under this id.
   */
  @NonNull
  public final TextView finishedDate;

  @NonNull
  public final RelativeLayout finishedDateView;

  @NonNull
  public final TextView leverageLabel;

  @NonNull
  public final TextView leverageValue;

  @NonNull
  public final RelativeLayout leverageView;

  @NonNull
  public final RelativeLayout opContainerView;

  @NonNull
  public final TextView opError;

  @NonNull
  public final TextView opResult;

  @NonNull
  public final RelativeLayout opResultContainer;

  @NonNull
  public final TextView opStatus;

  @NonNull
  public final TextView opTitle;

  @NonNull
  public final TextView opTitleIndex;

  /**
   * Not found by id: bind assigns the root view itself, so opView and getRoot() are the same
   * RelativeLayout.
   */
  @NonNull
  public final RelativeLayout opView;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final RelativeLayout statusView;

  @NonNull
  public final TextView trailingOpStatus;

  @NonNull
  public final TextView typeLabel;

  /**
   * Private so instances come only from bind, after every required view has been found.
   */
  private RenteNixItemNewRowOpV2RdLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView finishedDate, @NonNull RelativeLayout finishedDateView,
      @NonNull TextView leverageLabel, @NonNull TextView leverageValue,
      @NonNull RelativeLayout leverageView, @NonNull RelativeLayout opContainerView,
      @NonNull TextView opError, @NonNull TextView opResult,
      @NonNull RelativeLayout opResultContainer, @NonNull TextView opStatus,
      @NonNull TextView opTitle, @NonNull TextView opTitleIndex, @NonNull RelativeLayout opView,
      @NonNull ImageView statusIcon, @NonNull RelativeLayout statusView,
      @NonNull TextView trailingOpStatus, @NonNull TextView typeLabel) {
    this.rootView = rootView;
    this.finishedDate = finishedDate;
    this.finishedDateView = finishedDateView;
    this.leverageLabel = leverageLabel;
    this.leverageValue = leverageValue;
    this.leverageView = leverageView;
    this.opContainerView = opContainerView;
    this.opError = opError;
    this.opResult = opResult;
    this.opResultContainer = opResultContainer;
    this.opStatus = opStatus;
    this.opTitle = opTitle;
    this.opTitleIndex = opTitleIndex;
    this.opView = opView;
    this.statusIcon = statusIcon;
    this.statusView = statusView;
    this.trailingOpStatus = trailingOpStatus;
    this.typeLabel = typeLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_* attributes are not resolved against a
   * container and the row is returned detached.
   */
  @NonNull
  public static RenteNixItemNewRowOpV2RdLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is given to the inflater even without attaching, so the root's layout params match
   * that parent. addView then attaches it only when requested, and it needs a non-null parent in
   * that case.
   */
  @NonNull
  public static RenteNixItemNewRowOpV2RdLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater returning the row rather than the parent, so bind always
    // receives the row's root.
    View root = inflater.inflate(R.layout.trading_bot_item_new_row_op_v2_rd_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout, because it is cast for both the root field and opView.
   */
  @NonNull
  public static RenteNixItemNewRowOpV2RdLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A null lookup breaks out of this labeled block with id left holding the failing id, which
    // the code after the block reports.
    missingId: {
      id = R.id.finishedDate;
      // findChildViewById looks only below rootView, so the root's own id is never matched here. A
      // view of an unexpected class with this id throws ClassCastException at the assignment.
      TextView finishedDate = ViewBindings.findChildViewById(rootView, id);
      if (finishedDate == null) {
        break missingId;
      }

      id = R.id.finishedDateView;
      RelativeLayout finishedDateView = ViewBindings.findChildViewById(rootView, id);
      if (finishedDateView == null) {
        break missingId;
      }

      id = R.id.leverageLabel;
      TextView leverageLabel = ViewBindings.findChildViewById(rootView, id);
      if (leverageLabel == null) {
        break missingId;
      }

      id = R.id.leverageValue;
      TextView leverageValue = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.opError;
      TextView opError = ViewBindings.findChildViewById(rootView, id);
      if (opError == null) {
        break missingId;
      }

      id = R.id.opResult;
      TextView opResult = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.opTitle;
      TextView opTitle = ViewBindings.findChildViewById(rootView, id);
      if (opTitle == null) {
        break missingId;
      }

      id = R.id.opTitleIndex;
      TextView opTitleIndex = ViewBindings.findChildViewById(rootView, id);
      if (opTitleIndex == null) {
        break missingId;
      }

      // The root stands for opView, so it is cast instead of searched for, and id keeps the value
      // from the previous lookup.
      RelativeLayout opView = (RelativeLayout) rootView;

      id = R.id.statusIcon;
      ImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      // Required: if this id is absent, bind throws even though finishedDate and the other earlier
      // views were found.
      id = R.id.statusView;
      RelativeLayout statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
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

      // Reached only when all sixteen lookups have returned views, so every field of the new
      // binding is non-null.
      return new RenteNixItemNewRowOpV2RdLayoutBinding((RelativeLayout) rootView, finishedDate,
          finishedDateView, leverageLabel, leverageValue, leverageView, opContainerView, opError,
          opResult, opResultContainer, opStatus, opTitle, opTitleIndex, opView, statusIcon,
          statusView, trailingOpStatus, typeLabel);
    }
    // Reached only through a break. getResourceName converts the stored id into its full resource
    // name, for example one ending in id/finishedDate, for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
