/*
 * Binds an options pop-up layout to typed references for thirteen of its child views. inflate
 * loads the layout resource, attaches it to a parent only when asked, and passes the root to bind.
 * bind looks up each child by id and throws before any instance exists if one is absent. A caller
 * holding an instance can therefore use every field without null checks. Fields are set once in
 * the private constructor and never reassigned.
 */
package com.zalvelio.forbittrex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvelio.forbittrex.R;

public final class RenteNixRepeatPopupOptionsBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it with its concrete
   * RelativeLayout type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView closeButton;

  @NonNull
  public final RelativeLayout repeatConditionsHeaderView;

  @NonNull
  public final TextView repeatConditionsTitle;

  @NonNull
  public final TextView saveButton;

  /**
   * This checkbox, the edit text and the switch are the input widgets here; the TextView and
   * RelativeLayout fields are the surrounding text and containers.
   */
  @NonNull
  public final AppCompatCheckBox tbRepeatMaxLossCyclesConsecutiveCheckBox;

  @NonNull
  public final TextView tbRepeatMaxLossCyclesConsecutiveTitle;

  @NonNull
  public final RelativeLayout tbRepeatMaxLossCyclesConsecutiveView;

  @NonNull
  public final EditText tbRepeatMaxLossCyclesEditText;

  @NonNull
  public final TextView tbRepeatMaxLossCyclesTitle;

  @NonNull
  public final RelativeLayout tbRepeatMaxLossCyclesView;

  @NonNull
  public final RelativeLayout tbRepeatWithLossEnableView;

  @NonNull
  public final SwitchCompat tbRepeatWithLossSwitch;

  @NonNull
  public final RelativeLayout tbRepeatWithLossView;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * the parameter order must match the argument order in bind's call.
   */
  private RenteNixRepeatPopupOptionsBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView closeButton, @NonNull RelativeLayout repeatConditionsHeaderView,
      @NonNull TextView repeatConditionsTitle, @NonNull TextView saveButton,
      @NonNull AppCompatCheckBox tbRepeatMaxLossCyclesConsecutiveCheckBox,
      @NonNull TextView tbRepeatMaxLossCyclesConsecutiveTitle,
      @NonNull RelativeLayout tbRepeatMaxLossCyclesConsecutiveView,
      @NonNull EditText tbRepeatMaxLossCyclesEditText, @NonNull TextView tbRepeatMaxLossCyclesTitle,
      @NonNull RelativeLayout tbRepeatMaxLossCyclesView,
      @NonNull RelativeLayout tbRepeatWithLossEnableView, @NonNull SwitchCompat tbRepeatWithLossSwitch,
      @NonNull RelativeLayout tbRepeatWithLossView) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.repeatConditionsHeaderView = repeatConditionsHeaderView;
    this.repeatConditionsTitle = repeatConditionsTitle;
    this.saveButton = saveButton;
    this.tbRepeatMaxLossCyclesConsecutiveCheckBox = tbRepeatMaxLossCyclesConsecutiveCheckBox;
    this.tbRepeatMaxLossCyclesConsecutiveTitle = tbRepeatMaxLossCyclesConsecutiveTitle;
    this.tbRepeatMaxLossCyclesConsecutiveView = tbRepeatMaxLossCyclesConsecutiveView;
    this.tbRepeatMaxLossCyclesEditText = tbRepeatMaxLossCyclesEditText;
    this.tbRepeatMaxLossCyclesTitle = tbRepeatMaxLossCyclesTitle;
    this.tbRepeatMaxLossCyclesView = tbRepeatMaxLossCyclesView;
    this.tbRepeatWithLossEnableView = tbRepeatWithLossEnableView;
    this.tbRepeatWithLossSwitch = tbRepeatWithLossSwitch;
    this.tbRepeatWithLossView = tbRepeatWithLossView;
  }

  /**
   * Returns the same view that bind received, cast once to RelativeLayout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a parent and is not attached;
   * the caller must add it to a view hierarchy itself.
   */
  @NonNull
  public static RenteNixRepeatPopupOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RenteNixRepeatPopupOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, because LayoutInflater returns the parent instead of the
    // layout root when attaching. A non-null parent still supplies layout params for the root.
    View root = inflater.inflate(R.layout.trading_bot_repeat_popup_options, parent, false);
    // A true attachToParent needs a non-null parent, or the addView call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookups run on the inflated tree itself, so the result is the same whether or not it was
    // attached.
    return bind(root);
  }

  @NonNull
  public static RenteNixRepeatPopupOptionsBinding bind(@NonNull View rootView) {
    // Declared outside the block so that after a break it still holds the id whose lookup failed.
    int id;
    // Each break skips the return and falls to the error path below. Lookups run in field order
    // and stop at the first absent view, so only that one is reported. For example, if closeButton
    // is found but repeatConditionsHeaderView is not, the error names repeatConditionsHeaderView.
    missingId: {
      id = R.id.closeButton;
      // findChildViewById searches rootView's descendants and returns null when none has this id.
      // The result is assigned to the declared type, so a view of another type under this id fails
      // with ClassCastException.
      TextView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.repeatConditionsHeaderView;
      RelativeLayout repeatConditionsHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (repeatConditionsHeaderView == null) {
        break missingId;
      }

      id = R.id.repeatConditionsTitle;
      TextView repeatConditionsTitle = ViewBindings.findChildViewById(rootView, id);
      if (repeatConditionsTitle == null) {
        break missingId;
      }

      id = R.id.saveButton;
      TextView saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.tbRepeatMaxLossCyclesConsecutiveCheckBox;
      AppCompatCheckBox tbRepeatMaxLossCyclesConsecutiveCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (tbRepeatMaxLossCyclesConsecutiveCheckBox == null) {
        break missingId;
      }

      id = R.id.tbRepeatMaxLossCyclesConsecutiveTitle;
      TextView tbRepeatMaxLossCyclesConsecutiveTitle = ViewBindings.findChildViewById(rootView, id);
      if (tbRepeatMaxLossCyclesConsecutiveTitle == null) {
        break missingId;
      }

      id = R.id.tbRepeatMaxLossCyclesConsecutiveView;
      RelativeLayout tbRepeatMaxLossCyclesConsecutiveView = ViewBindings.findChildViewById(rootView, id);
      if (tbRepeatMaxLossCyclesConsecutiveView == null) {
        break missingId;
      }

      id = R.id.tbRepeatMaxLossCyclesEditText;
      EditText tbRepeatMaxLossCyclesEditText = ViewBindings.findChildViewById(rootView, id);
      if (tbRepeatMaxLossCyclesEditText == null) {
        break missingId;
      }

      id = R.id.tbRepeatMaxLossCyclesTitle;
      TextView tbRepeatMaxLossCyclesTitle = ViewBindings.findChildViewById(rootView, id);
      if (tbRepeatMaxLossCyclesTitle == null) {
        break missingId;
      }

      id = R.id.tbRepeatMaxLossCyclesView;
      RelativeLayout tbRepeatMaxLossCyclesView = ViewBindings.findChildViewById(rootView, id);
      if (tbRepeatMaxLossCyclesView == null) {
        break missingId;
      }

      id = R.id.tbRepeatWithLossEnableView;
      RelativeLayout tbRepeatWithLossEnableView = ViewBindings.findChildViewById(rootView, id);
      if (tbRepeatWithLossEnableView == null) {
        break missingId;
      }

      id = R.id.tbRepeatWithLossSwitch;
      SwitchCompat tbRepeatWithLossSwitch = ViewBindings.findChildViewById(rootView, id);
      if (tbRepeatWithLossSwitch == null) {
        break missingId;
      }

      id = R.id.tbRepeatWithLossView;
      RelativeLayout tbRepeatWithLossView = ViewBindings.findChildViewById(rootView, id);
      if (tbRepeatWithLossView == null) {
        break missingId;
      }

      // The cast requires the bound root to be a RelativeLayout, otherwise ClassCastException is
      // thrown here after all lookups succeed.
      return new RenteNixRepeatPopupOptionsBinding((RelativeLayout) rootView, closeButton,
          repeatConditionsHeaderView, repeatConditionsTitle, saveButton,
          tbRepeatMaxLossCyclesConsecutiveCheckBox, tbRepeatMaxLossCyclesConsecutiveTitle,
          tbRepeatMaxLossCyclesConsecutiveView, tbRepeatMaxLossCyclesEditText,
          tbRepeatMaxLossCyclesTitle, tbRepeatMaxLossCyclesView, tbRepeatWithLossEnableView,
          tbRepeatWithLossSwitch, tbRepeatWithLossView);
    }
    // getResourceName converts the numeric id into its full package:type/name form, so the message
    // identifies the view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    // No partially filled binding is ever returned; a layout lacking any required view fails here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
