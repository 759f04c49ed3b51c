/*
 * Binds a margin transfer panel layout to twenty-five typed public fields: radio buttons, labels,
 * values, an amount input, a loading image and several containers. The inflate methods create the
 * layout and pass its root to bind, and callers that already hold an inflated root call bind
 * directly. bind runs twenty-four id lookups in a fixed order. It takes the remaining field,
 * transferMarginView, from the root itself. Construction happens only when all lookups succeed;
 * otherwise bind throws, naming the first id not found.
 */
package com.zalvelio.forbittrex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvelio.forbittrex.R;

public final class TransferMarginLayoutBinding implements ViewBinding {
  /**
   * The top of the inflated hierarchy, returned by getRoot; the same object is also published as
   * transferMarginView.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RadioButton addMarginButton;

  @NonNull
  public final TextView addMarginViewButton;

  @NonNull
  public final TextView assignedMarginLabel;

  @NonNull
  public final TextView assignedMarginValue;

  @NonNull
  public final RelativeLayout assignedMarginView;

  @NonNull
  public final TextView availableMarginLabel;

  @NonNull
  public final TextView availableMarginValue;

  @NonNull
  public final RelativeLayout availableMarginView;

  @NonNull
  public final TextView closeTransferMarginViewButton;

  /**
   * The only EditText among the bound views, and so the one field here that accepts typed input.
   */
  @NonNull
  public final EditText marginAmount;

  /**
   * Exposed as a RadioGroup, so callers can read the checked button id or register a change
   * listener on the group itself instead of on each button.
   */
  @NonNull
  public final RadioGroup marginTypesRadioGroup;

  @NonNull
  public final TextView marginValueCoin;

  @NonNull
  public final TextView maxRemovableLabel;

  @NonNull
  public final TextView maxRemovableValue;

  @NonNull
  public final RelativeLayout maxRemovableView;

  @NonNull
  public final RadioButton removeMarginButton;

  @NonNull
  public final TextView removeMarginViewButton;

  @NonNull
  public final TextView saveMarginViewButton;

  @NonNull
  public final RelativeLayout transferMarginBottomView;

  @NonNull
  public final ImageView transferMarginLoadingImage;

  @NonNull
  public final RelativeLayout transferMarginLoadingView;

  @NonNull
  public final RelativeLayout transferMarginTopView;

  @NonNull
  public final RelativeLayout transferMarginTypeView;

  /**
   * Not found by lookup but assigned from the root in bind, so it and getRoot() return the same
   * instance.
   */
  @NonNull
  public final RelativeLayout transferMarginView;

  @NonNull
  public final RelativeLayout valuesMarginTopView;

  /**
   * Private, so instances come only from bind, and each argument there has already passed a null
   * check.
   */
  private TransferMarginLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RadioButton addMarginButton, @NonNull TextView addMarginViewButton,
      @NonNull TextView assignedMarginLabel, @NonNull TextView assignedMarginValue,
      @NonNull RelativeLayout assignedMarginView, @NonNull TextView availableMarginLabel,
      @NonNull TextView availableMarginValue, @NonNull RelativeLayout availableMarginView,
      @NonNull TextView closeTransferMarginViewButton, @NonNull EditText marginAmount,
      @NonNull RadioGroup marginTypesRadioGroup, @NonNull TextView marginValueCoin,
      @NonNull TextView maxRemovableLabel, @NonNull TextView maxRemovableValue,
      @NonNull RelativeLayout maxRemovableView, @NonNull RadioButton removeMarginButton,
      @NonNull TextView removeMarginViewButton, @NonNull TextView saveMarginViewButton,
      @NonNull RelativeLayout transferMarginBottomView, @NonNull ImageView transferMarginLoadingImage,
      @NonNull RelativeLayout transferMarginLoadingView,
      @NonNull RelativeLayout transferMarginTopView,
      @NonNull RelativeLayout transferMarginTypeView, @NonNull RelativeLayout transferMarginView,
      @NonNull RelativeLayout valuesMarginTopView) {
    this.rootView = rootView;
    this.addMarginButton = addMarginButton;
    this.addMarginViewButton = addMarginViewButton;
    this.assignedMarginLabel = assignedMarginLabel;
    this.assignedMarginValue = assignedMarginValue;
    this.assignedMarginView = assignedMarginView;
    this.availableMarginLabel = availableMarginLabel;
    this.availableMarginValue = availableMarginValue;
    this.availableMarginView = availableMarginView;
    this.closeTransferMarginViewButton = closeTransferMarginViewButton;
    this.marginAmount = marginAmount;
    this.marginTypesRadioGroup = marginTypesRadioGroup;
    this.marginValueCoin = marginValueCoin;
    this.maxRemovableLabel = maxRemovableLabel;
    this.maxRemovableValue = maxRemovableValue;
    this.maxRemovableView = maxRemovableView;
    this.removeMarginButton = removeMarginButton;
    this.removeMarginViewButton = removeMarginViewButton;
    this.saveMarginViewButton = saveMarginViewButton;
    this.transferMarginBottomView = transferMarginBottomView;
    this.transferMarginLoadingImage = transferMarginLoadingImage;
    this.transferMarginLoadingView = transferMarginLoadingView;
    this.transferMarginTopView = transferMarginTopView;
    this.transferMarginTypeView = transferMarginTypeView;
    this.transferMarginView = transferMarginView;
    this.valuesMarginTopView = valuesMarginTopView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TransferMarginLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root's layout params unresolved, and the panel is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransferMarginLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot always false and attaches afterwards with addView; when
    // attachToParent is true, parent must be non-null or that call fails.
    View root = inflater.inflate(R.layout.transfer_margin_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end in bind, so a layout missing any required child throws here rather
    // than returning a partly filled binding.
    return bind(root);
  }

  @NonNull
  public static TransferMarginLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // A break jumps past the return to the throw after this block, with id left holding the lookup
    // that failed; lookups after that one are never tried.
    missingId: {
      id = R.id.addMarginButton;
      RadioButton addMarginButton = ViewBindings.findChildViewById(rootView, id);
      if (addMarginButton == null) {
        break missingId;
      }

      id = R.id.addMarginViewButton;
      TextView addMarginViewButton = ViewBindings.findChildViewById(rootView, id);
      if (addMarginViewButton == null) {
        break missingId;
      }

      id = R.id.assignedMarginLabel;
      TextView assignedMarginLabel = ViewBindings.findChildViewById(rootView, id);
      if (assignedMarginLabel == null) {
        break missingId;
      }

      id = R.id.assignedMarginValue;
      TextView assignedMarginValue = ViewBindings.findChildViewById(rootView, id);
      if (assignedMarginValue == null) {
        break missingId;
      }

      id = R.id.assignedMarginView;
      RelativeLayout assignedMarginView = ViewBindings.findChildViewById(rootView, id);
      if (assignedMarginView == null) {
        break missingId;
      }

      id = R.id.availableMarginLabel;
      TextView availableMarginLabel = ViewBindings.findChildViewById(rootView, id);
      if (availableMarginLabel == null) {
        break missingId;
      }

      id = R.id.availableMarginValue;
      TextView availableMarginValue = ViewBindings.findChildViewById(rootView, id);
      if (availableMarginValue == null) {
        break missingId;
      }

      id = R.id.availableMarginView;
      RelativeLayout availableMarginView = ViewBindings.findChildViewById(rootView, id);
      if (availableMarginView == null) {
        break missingId;
      }

      id = R.id.closeTransferMarginViewButton;
      TextView closeTransferMarginViewButton = ViewBindings.findChildViewById(rootView, id);
      if (closeTransferMarginViewButton == null) {
        break missingId;
      }

      id = R.id.marginAmount;
      EditText marginAmount = ViewBindings.findChildViewById(rootView, id);
      if (marginAmount == null) {
        break missingId;
      }

      id = R.id.marginTypesRadioGroup;
      RadioGroup marginTypesRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (marginTypesRadioGroup == null) {
        break missingId;
      }

      id = R.id.marginValueCoin;
      TextView marginValueCoin = ViewBindings.findChildViewById(rootView, id);
      if (marginValueCoin == null) {
        break missingId;
      }

      id = R.id.maxRemovableLabel;
      TextView maxRemovableLabel = ViewBindings.findChildViewById(rootView, id);
      if (maxRemovableLabel == null) {
        break missingId;
      }

      id = R.id.maxRemovableValue;
      TextView maxRemovableValue = ViewBindings.findChildViewById(rootView, id);
      if (maxRemovableValue == null) {
        break missingId;
      }

      id = R.id.maxRemovableView;
      RelativeLayout maxRemovableView = ViewBindings.findChildViewById(rootView, id);
      if (maxRemovableView == null) {
        break missingId;
      }

      id = R.id.removeMarginButton;
      RadioButton removeMarginButton = ViewBindings.findChildViewById(rootView, id);
      if (removeMarginButton == null) {
        break missingId;
      }

      id = R.id.removeMarginViewButton;
      TextView removeMarginViewButton = ViewBindings.findChildViewById(rootView, id);
      if (removeMarginViewButton == null) {
        break missingId;
      }

      id = R.id.saveMarginViewButton;
      TextView saveMarginViewButton = ViewBindings.findChildViewById(rootView, id);
      if (saveMarginViewButton == null) {
        break missingId;
      }

      id = R.id.transferMarginBottomView;
      RelativeLayout transferMarginBottomView = ViewBindings.findChildViewById(rootView, id);
      if (transferMarginBottomView == null) {
        break missingId;
      }

      id = R.id.transferMarginLoadingImage;
      ImageView transferMarginLoadingImage = ViewBindings.findChildViewById(rootView, id);
      if (transferMarginLoadingImage == null) {
        break missingId;
      }

      id = R.id.transferMarginLoadingView;
      RelativeLayout transferMarginLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (transferMarginLoadingView == null) {
        break missingId;
      }

      id = R.id.transferMarginTopView;
      RelativeLayout transferMarginTopView = ViewBindings.findChildViewById(rootView, id);
      if (transferMarginTopView == null) {
        break missingId;
      }

      id = R.id.transferMarginTypeView;
      RelativeLayout transferMarginTypeView = ViewBindings.findChildViewById(rootView, id);
      if (transferMarginTypeView == null) {
        break missingId;
      }

      // The root is used directly because findChildViewById searches only the views beneath the
      // root, not the root itself. This cast also makes a non-RelativeLayout root fail here with a
      // ClassCastException, before the final lookup below is reached.
      RelativeLayout transferMarginView = (RelativeLayout) rootView;

      // Checked after the cast above, so with a root of the wrong type this id is never looked up
      // and no missing-view message mentions it.
      id = R.id.valuesMarginTopView;
      RelativeLayout valuesMarginTopView = ViewBindings.findChildViewById(rootView, id);
      if (valuesMarginTopView == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order exactly; because every parameter
      // is a View subtype, swapping two of the same type, such as two TextViews, would still
      // compile but bind the wrong view. rootView and transferMarginView are passed as the same
      // object.
      return new TransferMarginLayoutBinding((RelativeLayout) rootView, addMarginButton,
          addMarginViewButton, assignedMarginLabel, assignedMarginValue, assignedMarginView,
          availableMarginLabel, availableMarginValue, availableMarginView,
          closeTransferMarginViewButton, marginAmount, marginTypesRadioGroup, marginValueCoin,
          maxRemovableLabel, maxRemovableValue, maxRemovableView, removeMarginButton,
          removeMarginViewButton, saveMarginViewButton, transferMarginBottomView,
          transferMarginLoadingImage, transferMarginLoadingView, transferMarginTopView,
          transferMarginTypeView, transferMarginView, valuesMarginTopView);
    }
    // Converts the numeric id of the failed lookup into its resource name, so a missing
    // marginAmount gives a message ending in id/marginAmount.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id in lookup order is reported; if several views are absent, each one
    // shows up only after the earlier ones are present.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
