/*
 * Turns the row layout for a trailing-sell item into an object whose final fields hold its views,
 * each with its own widget type. Control runs from either inflate overload into bind, and bind
 * into the private constructor. bind looks up every required id under the root in a fixed order
 * and stops at the first one that is absent, throwing a NullPointerException that names that
 * resource. Once built, the binding only hands out references and keeps no other state, so callers
 * read the fields directly and use getRoot to get the row's top view.
 */
package com.zalvelio.forbittrex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvelio.forbittrex.R;
import com.zalvelio.forbittrex.modules.utils.widget.CustomSelectableSpinner;

public final class NewBotTemplateTrailingSellItemRdRowBinding implements ViewBinding {
  /**
   * The row's top view, kept private and exposed through getRoot; bind casts the given root to
   * RelativeLayout, so the layout's top element must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Spinner earlyOrdersSpinner;

  @NonNull
  public final RelativeLayout earlyOrdersView;

  @NonNull
  public final RelativeLayout opContainer;

  @NonNull
  public final RelativeLayout opDynPricesView;

  @NonNull
  public final TextView opDynTriggerLabel;

  @NonNull
  public final RelativeLayout opDynTriggerView;

  @NonNull
  public final TextView opMultLabel;

  @NonNull
  public final EditText opMultValue;

  @NonNull
  public final RelativeLayout opMultView;

  @NonNull
  public final RelativeLayout opPriceOffsetContainer;

  @NonNull
  public final RelativeLayout opStopOffsetContainerView;

  @NonNull
  public final TextView opStopOffsetLabel;

  @NonNull
  public final TextView opStopOffsetSign;

  /**
   * Declared as the custom spinner class rather than plain Spinner, so the layout must use that
   * class for this id or the typed lookup in bind fails with a ClassCastException.
   */
  @NonNull
  public final CustomSelectableSpinner opStopOffsetSpinner;

  @NonNull
  public final EditText opStopOffsetValue;

  @NonNull
  public final RelativeLayout opStopOffsetView;

  @NonNull
  public final TextView opTitleLabel;

  /**
   * Typed as AppCompatTextView while opTitleLabel is a plain TextView; the lookup in bind casts to
   * this exact type, so the layout element must match it.
   */
  @NonNull
  public final AppCompatTextView opTitleLabel2;

  @NonNull
  public final AppCompatTextView opTitleLabel3;

  @NonNull
  public final RelativeLayout opTriggerOffsetContainer;

  @NonNull
  public final EditText opTriggerOffsetValue;

  @NonNull
  public final TextView opTriggerSign;

  /**
   * Like opStopOffsetSpinner, this field needs the custom spinner class in the layout, while
   * earlyOrdersSpinner accepts any Spinner.
   */
  @NonNull
  public final CustomSelectableSpinner opTriggerSignSpinner;

  @NonNull
  public final TextView opType;

  @NonNull
  public final RelativeLayout opValuesView;

  @NonNull
  public final LinearLayout opView;

  @NonNull
  public final RelativeLayout optionsView;

  @NonNull
  public final ImageView removeOpButton;

  @NonNull
  public final RelativeLayout stepTitleView;

  /**
   * Only bind calls this, after every lookup has succeeded, so none of the fields can be null even
   * though the layout is searched at runtime.
   */
  private NewBotTemplateTrailingSellItemRdRowBinding(@NonNull RelativeLayout rootView,
      @NonNull Spinner earlyOrdersSpinner, @NonNull RelativeLayout earlyOrdersView,
      @NonNull RelativeLayout opContainer, @NonNull RelativeLayout opDynPricesView,
      @NonNull TextView opDynTriggerLabel, @NonNull RelativeLayout opDynTriggerView,
      @NonNull TextView opMultLabel, @NonNull EditText opMultValue,
      @NonNull RelativeLayout opMultView, @NonNull RelativeLayout opPriceOffsetContainer,
      @NonNull RelativeLayout opStopOffsetContainerView, @NonNull TextView opStopOffsetLabel,
      @NonNull TextView opStopOffsetSign, @NonNull CustomSelectableSpinner opStopOffsetSpinner,
      @NonNull EditText opStopOffsetValue, @NonNull RelativeLayout opStopOffsetView,
      @NonNull TextView opTitleLabel, @NonNull AppCompatTextView opTitleLabel2,
      @NonNull AppCompatTextView opTitleLabel3, @NonNull RelativeLayout opTriggerOffsetContainer,
      @NonNull EditText opTriggerOffsetValue, @NonNull TextView opTriggerSign,
      @NonNull CustomSelectableSpinner opTriggerSignSpinner, @NonNull TextView opType,
      @NonNull RelativeLayout opValuesView, @NonNull LinearLayout opView,
      @NonNull RelativeLayout optionsView, @NonNull ImageView removeOpButton,
      @NonNull RelativeLayout stepTitleView) {
    // Arguments are stored one to one with no checks; the non-null guarantee comes entirely from
    // the null tests in bind.
    this.rootView = rootView;
    this.earlyOrdersSpinner = earlyOrdersSpinner;
    this.earlyOrdersView = earlyOrdersView;
    this.opContainer = opContainer;
    this.opDynPricesView = opDynPricesView;
    this.opDynTriggerLabel = opDynTriggerLabel;
    this.opDynTriggerView = opDynTriggerView;
    this.opMultLabel = opMultLabel;
    this.opMultValue = opMultValue;
    this.opMultView = opMultView;
    this.opPriceOffsetContainer = opPriceOffsetContainer;
    this.opStopOffsetContainerView = opStopOffsetContainerView;
    this.opStopOffsetLabel = opStopOffsetLabel;
    this.opStopOffsetSign = opStopOffsetSign;
    this.opStopOffsetSpinner = opStopOffsetSpinner;
    this.opStopOffsetValue = opStopOffsetValue;
    this.opStopOffsetView = opStopOffsetView;
    this.opTitleLabel = opTitleLabel;
    this.opTitleLabel2 = opTitleLabel2;
    this.opTitleLabel3 = opTitleLabel3;
    this.opTriggerOffsetContainer = opTriggerOffsetContainer;
    this.opTriggerOffsetValue = opTriggerOffsetValue;
    this.opTriggerSign = opTriggerSign;
    this.opTriggerSignSpinner = opTriggerSignSpinner;
    this.opType = opType;
    this.opValuesView = opValuesView;
    this.opView = opView;
    this.optionsView = optionsView;
    this.removeOpButton = removeOpButton;
    this.stepTitleView = stepTitleView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same view that was passed to bind, so a caller that inflated without attaching
    // can add this to a parent itself.
    return rootView;
  }

  @NonNull
  public static NewBotTemplateTrailingSellItemRdRowBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passing a null parent means the inflated root gets no layout parameters from a container,
    // and nothing is attached; the caller must add getRoot to a parent and supply parameters as
    // needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewBotTemplateTrailingSellItemRdRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, because LayoutInflater returns the
    // parent instead of the new view when it attaches; passing the parent still lets it build
    // layout parameters for the root.
    View root = inflater.inflate(R.layout.new_bot_template_trailing_sell_item_rd_row, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly; the view is added before bind runs, so it is already in the hierarchy if a lookup
    // then fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewBotTemplateTrailingSellItemRdRowBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id of the
    // lookup that failed and the error message can name it.
    int id;
    // Each lookup below assigns id first and then breaks out of this block if the view is absent,
    // so control reaches the throw at the end only on a missing view, and the return inside the
    // block is the only successful exit.
    missingId: {
      id = R.id.earlyOrdersSpinner;
      // ViewBindings.findChildViewById searches the views beneath rootView and returns the result
      // cast to the variable's type, so a missing id gives null here while a view of the wrong
      // class throws at this assignment.
      Spinner earlyOrdersSpinner = ViewBindings.findChildViewById(rootView, id);
      if (earlyOrdersSpinner == null) {
        break missingId;
      }

      id = R.id.earlyOrdersView;
      RelativeLayout earlyOrdersView = ViewBindings.findChildViewById(rootView, id);
      if (earlyOrdersView == null) {
        break missingId;
      }

      id = R.id.opContainer;
      RelativeLayout opContainer = ViewBindings.findChildViewById(rootView, id);
      if (opContainer == null) {
        break missingId;
      }

      id = R.id.opDynPricesView;
      RelativeLayout opDynPricesView = ViewBindings.findChildViewById(rootView, id);
      if (opDynPricesView == null) {
        break missingId;
      }

      id = R.id.opDynTriggerLabel;
      TextView opDynTriggerLabel = ViewBindings.findChildViewById(rootView, id);
      if (opDynTriggerLabel == null) {
        break missingId;
      }

      id = R.id.opDynTriggerView;
      RelativeLayout opDynTriggerView = ViewBindings.findChildViewById(rootView, id);
      if (opDynTriggerView == null) {
        break missingId;
      }

      id = R.id.opMultLabel;
      TextView opMultLabel = ViewBindings.findChildViewById(rootView, id);
      if (opMultLabel == null) {
        break missingId;
      }

      id = R.id.opMultValue;
      EditText opMultValue = ViewBindings.findChildViewById(rootView, id);
      if (opMultValue == null) {
        break missingId;
      }

      id = R.id.opMultView;
      RelativeLayout opMultView = ViewBindings.findChildViewById(rootView, id);
      if (opMultView == null) {
        break missingId;
      }

      // Lookups run in the same order as the constructor parameters; the first missing id wins, so
      // if both opPriceOffsetContainer and opType were absent the message would name
      // opPriceOffsetContainer.
      id = R.id.opPriceOffsetContainer;
      RelativeLayout opPriceOffsetContainer = ViewBindings.findChildViewById(rootView, id);
      if (opPriceOffsetContainer == null) {
        break missingId;
      }

      id = R.id.opStopOffsetContainerView;
      RelativeLayout opStopOffsetContainerView = ViewBindings.findChildViewById(rootView, id);
      if (opStopOffsetContainerView == null) {
        break missingId;
      }

      id = R.id.opStopOffsetLabel;
      TextView opStopOffsetLabel = ViewBindings.findChildViewById(rootView, id);
      if (opStopOffsetLabel == null) {
        break missingId;
      }

      id = R.id.opStopOffsetSign;
      TextView opStopOffsetSign = ViewBindings.findChildViewById(rootView, id);
      if (opStopOffsetSign == null) {
        break missingId;
      }

      id = R.id.opStopOffsetSpinner;
      CustomSelectableSpinner opStopOffsetSpinner = ViewBindings.findChildViewById(rootView, id);
      if (opStopOffsetSpinner == null) {
        break missingId;
      }

      id = R.id.opStopOffsetValue;
      EditText opStopOffsetValue = ViewBindings.findChildViewById(rootView, id);
      if (opStopOffsetValue == null) {
        break missingId;
      }

      id = R.id.opStopOffsetView;
      RelativeLayout opStopOffsetView = ViewBindings.findChildViewById(rootView, id);
      if (opStopOffsetView == null) {
        break missingId;
      }

      id = R.id.opTitleLabel;
      TextView opTitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (opTitleLabel == null) {
        break missingId;
      }

      id = R.id.opTitleLabel2;
      AppCompatTextView opTitleLabel2 = ViewBindings.findChildViewById(rootView, id);
      if (opTitleLabel2 == null) {
        break missingId;
      }

      id = R.id.opTitleLabel3;
      AppCompatTextView opTitleLabel3 = ViewBindings.findChildViewById(rootView, id);
      if (opTitleLabel3 == null) {
        break missingId;
      }

      id = R.id.opTriggerOffsetContainer;
      RelativeLayout opTriggerOffsetContainer = ViewBindings.findChildViewById(rootView, id);
      if (opTriggerOffsetContainer == null) {
        break missingId;
      }

      id = R.id.opTriggerOffsetValue;
      EditText opTriggerOffsetValue = ViewBindings.findChildViewById(rootView, id);
      if (opTriggerOffsetValue == null) {
        break missingId;
      }

      id = R.id.opTriggerSign;
      TextView opTriggerSign = ViewBindings.findChildViewById(rootView, id);
      if (opTriggerSign == null) {
        break missingId;
      }

      id = R.id.opTriggerSignSpinner;
      CustomSelectableSpinner opTriggerSignSpinner = ViewBindings.findChildViewById(rootView, id);
      if (opTriggerSignSpinner == null) {
        break missingId;
      }

      id = R.id.opType;
      TextView opType = ViewBindings.findChildViewById(rootView, id);
      if (opType == null) {
        break missingId;
      }

      id = R.id.opValuesView;
      RelativeLayout opValuesView = ViewBindings.findChildViewById(rootView, id);
      if (opValuesView == null) {
        break missingId;
      }

      id = R.id.opView;
      LinearLayout opView = ViewBindings.findChildViewById(rootView, id);
      if (opView == null) {
        break missingId;
      }

      id = R.id.optionsView;
      RelativeLayout optionsView = ViewBindings.findChildViewById(rootView, id);
      if (optionsView == null) {
        break missingId;
      }

      id = R.id.removeOpButton;
      ImageView removeOpButton = ViewBindings.findChildViewById(rootView, id);
      if (removeOpButton == null) {
        break missingId;
      }

      // This lookup uses the layout id step_title_view while the field is stepTitleView; renaming
      // either one in the layout or here must keep this id reference in step.
      id = R.id.step_title_view;
      RelativeLayout stepTitleView = ViewBindings.findChildViewById(rootView, id);
      if (stepTitleView == null) {
        break missingId;
      }

      // The cast to RelativeLayout throws ClassCastException if bind is given a root of another
      // type, even when all thirty child lookups succeeded.
      return new NewBotTemplateTrailingSellItemRdRowBinding((RelativeLayout) rootView,
          earlyOrdersSpinner, earlyOrdersView, opContainer, opDynPricesView, opDynTriggerLabel,
          opDynTriggerView, opMultLabel, opMultValue, opMultView, opPriceOffsetContainer,
          opStopOffsetContainerView, opStopOffsetLabel, opStopOffsetSign, opStopOffsetSpinner,
          opStopOffsetValue, opStopOffsetView, opTitleLabel, opTitleLabel2, opTitleLabel3,
          opTriggerOffsetContainer, opTriggerOffsetValue, opTriggerSign, opTriggerSignSpinner,
          opType, opValuesView, opView, optionsView, removeOpButton, stepTitleView);
    }
    // getResourceName gives the full resource name in package:type/entry form, so a missing opType
    // view yields a message ending in com.zalvelio.forbittrex:id/opType; if the id itself were
    // unknown to the resources, this call would throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is raised on purpose, so a row layout that lacks any required view
    // fails at bind time rather than later when a field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
