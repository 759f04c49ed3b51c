/*
 * Collects the views of the fragment_open_orders_rd layout into typed final fields so callers
 * reach each child without repeated lookups. Control runs from inflate(inflater) to
 * inflate(inflater, parent, attachToParent) to bind(root) and finally to the private constructor.
 * bind looks up every required child by id and either builds the object or throws an exception
 * naming the first id it could not find. Five included layouts are wrapped in their own binding
 * objects, so their children are reached through those nested fields. Every field is assigned once
 * in the constructor and never changed afterwards.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zalvelio.forbittrex.R;

public final class FragmentOpenOrdersRdBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the root it is given to RelativeLayout, so the layout's top
   * element must be a RelativeLayout or binding fails with a ClassCastException before any child
   * lookup.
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
  public final RelativeLayout brokerOrderInfoContainerView;

  @NonNull
  public final TextView closeTransferMarginViewButton;

  /**
   * Holds a binding object rather than a plain View. The included layout's own children are
   * reached through it, and the included view itself is that binding's root.
   */
  @NonNull
  public final EmptyViewLayoutBinding emptyView;

  @NonNull
  public final ErrorViewLayoutBinding errorView;

  @NonNull
  public final LoadingViewLayout2Binding loadingView;

  /**
   * Refers to the same object as rootView, because bind casts the root for both instead of
   * searching for a separate child. Changing this view changes the root returned by getRoot.
   */
  @NonNull
  public final RelativeLayout mainContainer;

  @NonNull
  public final EditText marginAmount;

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
  public final RecyclerView openOrdersRecyclerView;

  @NonNull
  public final FloatingActionButton optionsButton;

  @NonNull
  public final RadioButton removeMarginButton;

  @NonNull
  public final TextView removeMarginViewButton;

  /**
   * Nested binding for an included layout, built from the view found under the replaceOrderView
   * id. The included view must be present in the layout for bind to succeed.
   */
  @NonNull
  public final ReplaceOrderViewBinding replaceOrderView;

  @NonNull
  public final ReplaceTpSlViewBinding replaceTpSlView;

  @NonNull
  public final TextView saveMarginViewButton;

  /**
   * Filled from the id swipe_refresh_layout, not from an id named swipeRefreshLayout. A search of
   * the layout by the field's spelling finds nothing.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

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

  @NonNull
  public final RelativeLayout transferMarginView;

  @NonNull
  public final RelativeLayout valuesMarginTopView;

  @NonNull
  public final TextView virtualOrdersLabel;

  private FragmentOpenOrdersRdBinding(@NonNull RelativeLayout rootView,
      @NonNull RadioButton addMarginButton, @NonNull TextView addMarginViewButton,
      @NonNull TextView assignedMarginLabel, @NonNull TextView assignedMarginValue,
      @NonNull RelativeLayout assignedMarginView, @NonNull TextView availableMarginLabel,
      @NonNull TextView availableMarginValue, @NonNull RelativeLayout availableMarginView,
      @NonNull RelativeLayout brokerOrderInfoContainerView,
      @NonNull TextView closeTransferMarginViewButton, @NonNull EmptyViewLayoutBinding emptyView,
      @NonNull ErrorViewLayoutBinding errorView, @NonNull LoadingViewLayout2Binding loadingView,
      @NonNull RelativeLayout mainContainer, @NonNull EditText marginAmount,
      @NonNull RadioGroup marginTypesRadioGroup, @NonNull TextView marginValueCoin,
      @NonNull TextView maxRemovableLabel, @NonNull TextView maxRemovableValue,
      @NonNull RelativeLayout maxRemovableView, @NonNull RecyclerView openOrdersRecyclerView,
      @NonNull FloatingActionButton optionsButton, @NonNull RadioButton removeMarginButton,
      @NonNull TextView removeMarginViewButton, @NonNull ReplaceOrderViewBinding replaceOrderView,
      @NonNull ReplaceTpSlViewBinding replaceTpSlView, @NonNull TextView saveMarginViewButton,
      @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull RelativeLayout transferMarginBottomView,
      @NonNull ImageView transferMarginLoadingImage,
      @NonNull RelativeLayout transferMarginLoadingView,
      @NonNull RelativeLayout transferMarginTopView,
      @NonNull RelativeLayout transferMarginTypeView, @NonNull RelativeLayout transferMarginView,
      @NonNull RelativeLayout valuesMarginTopView, @NonNull TextView virtualOrdersLabel) {
    this.rootView = rootView;
    this.addMarginButton = addMarginButton;
    this.addMarginViewButton = addMarginViewButton;
    this.assignedMarginLabel = assignedMarginLabel;
    this.assignedMarginValue = assignedMarginValue;
    this.assignedMarginView = assignedMarginView;
    this.availableMarginLabel = availableMarginLabel;
    this.availableMarginValue = availableMarginValue;
    this.availableMarginView = availableMarginView;
    this.brokerOrderInfoContainerView = brokerOrderInfoContainerView;
    this.closeTransferMarginViewButton = closeTransferMarginViewButton;
    this.emptyView = emptyView;
    this.errorView = errorView;
    this.loadingView = loadingView;
    this.mainContainer = mainContainer;
    this.marginAmount = marginAmount;
    this.marginTypesRadioGroup = marginTypesRadioGroup;
    this.marginValueCoin = marginValueCoin;
    this.maxRemovableLabel = maxRemovableLabel;
    this.maxRemovableValue = maxRemovableValue;
    this.maxRemovableView = maxRemovableView;
    this.openOrdersRecyclerView = openOrdersRecyclerView;
    this.optionsButton = optionsButton;
    this.removeMarginButton = removeMarginButton;
    this.removeMarginViewButton = removeMarginViewButton;
    this.replaceOrderView = replaceOrderView;
    this.replaceTpSlView = replaceTpSlView;
    this.saveMarginViewButton = saveMarginViewButton;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.transferMarginBottomView = transferMarginBottomView;
    this.transferMarginLoadingImage = transferMarginLoadingImage;
    this.transferMarginLoadingView = transferMarginLoadingView;
    this.transferMarginTopView = transferMarginTopView;
    this.transferMarginTypeView = transferMarginTypeView;
    this.transferMarginView = transferMarginView;
    this.valuesMarginTopView = valuesMarginTopView;
    this.virtualOrdersLabel = virtualOrdersLabel;
  }

  /**
   * Gives the RelativeLayout root, for example as the view a fragment returns from onCreateView.
   * The same object is also exposed as mainContainer.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and attachToParent false. The root is inflated without a parent, so
   * layout parameters that depend on a parent are not resolved, and the caller must attach it.
   */
  @NonNull
  public static FragmentOpenOrdersRdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOpenOrdersRdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, even when attaching is requested. The inflater
    // then returns the layout's own root instead of the parent, and bind needs that root.
    View root = inflater.inflate(R.layout.fragment_open_orders_rd, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any attach. The lookups search only the descendants of root, so attaching does
    // not change what is found.
    return bind(root);
  }

  /**
   * Also usable on a view already inflated from this layout elsewhere, such as the view given to a
   * fragment's onViewCreated. It either returns a fully populated binding or throws a
   * NullPointerException naming the first missing id.
   */
  @NonNull
  public static FragmentOpenOrdersRdBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. After a break it still names the view that was
    // absent, and the error message below reads it.
    int id;
    // Labeled block: any failed lookup breaks to the code after it, which builds the error. The
    // only normal exit is the return at the end of the block, reached once every check has passed.
    missingId: {
      id = R.id.addMarginButton;
      // findChildViewById searches the descendants of rootView. Its generic result is cast to the
      // declared type on assignment, so a view of another class under this id raises a
      // ClassCastException rather than the missing-id error.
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

      id = R.id.brokerOrderInfoContainerView;
      RelativeLayout brokerOrderInfoContainerView = ViewBindings.findChildViewById(rootView, id);
      if (brokerOrderInfoContainerView == null) {
        break missingId;
      }

      id = R.id.closeTransferMarginViewButton;
      TextView closeTransferMarginViewButton = ViewBindings.findChildViewById(rootView, id);
      if (closeTransferMarginViewButton == null) {
        break missingId;
      }

      id = R.id.emptyView;
      // Only the root of the included layout is checked here, as a plain View. Its own children
      // are checked by the nested bind on the line that follows this check.
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }
      // Any exception thrown by the nested bind is not handled by the labeled block. It leaves
      // this method unchanged, so a failure inside the included layout reports that layout's
      // message, not this one's.
      EmptyViewLayoutBinding binding_emptyView = EmptyViewLayoutBinding.bind(emptyView);

      id = R.id.errorView;
      View errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }
      ErrorViewLayoutBinding binding_errorView = ErrorViewLayoutBinding.bind(errorView);

      id = R.id.loadingView;
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      LoadingViewLayout2Binding binding_loadingView = LoadingViewLayout2Binding.bind(loadingView);

      // No id lookup happens here, so this step can never break to the error path. It only reuses
      // the root under a second name.
      RelativeLayout mainContainer = (RelativeLayout) rootView;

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

      id = R.id.openOrdersRecyclerView;
      RecyclerView openOrdersRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (openOrdersRecyclerView == null) {
        break missingId;
      }

      id = R.id.optionsButton;
      FloatingActionButton optionsButton = ViewBindings.findChildViewById(rootView, id);
      if (optionsButton == null) {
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

      id = R.id.replaceOrderView;
      View replaceOrderView = ViewBindings.findChildViewById(rootView, id);
      if (replaceOrderView == null) {
        break missingId;
      }
      // The replace-order include must exist before its binding is built. Its children are then
      // exposed only through this nested object.
      ReplaceOrderViewBinding binding_replaceOrderView = ReplaceOrderViewBinding.bind(replaceOrderView);

      id = R.id.replaceTpSlView;
      View replaceTpSlView = ViewBindings.findChildViewById(rootView, id);
      if (replaceTpSlView == null) {
        break missingId;
      }
      ReplaceTpSlViewBinding binding_replaceTpSlView = ReplaceTpSlViewBinding.bind(replaceTpSlView);

      id = R.id.saveMarginViewButton;
      TextView saveMarginViewButton = ViewBindings.findChildViewById(rootView, id);
      if (saveMarginViewButton == null) {
        break missingId;
      }

      // The id spelling differs from the field name. Renaming either side in the layout without
      // changing this constant makes the lookup return null and bind throw.
      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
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

      id = R.id.transferMarginView;
      RelativeLayout transferMarginView = ViewBindings.findChildViewById(rootView, id);
      if (transferMarginView == null) {
        break missingId;
      }

      id = R.id.valuesMarginTopView;
      RelativeLayout valuesMarginTopView = ViewBindings.findChildViewById(rootView, id);
      if (valuesMarginTopView == null) {
        break missingId;
      }

      // Last required lookup. Reaching the line after this check means every field about to be
      // passed to the constructor is non-null.
      id = R.id.virtualOrdersLabel;
      TextView virtualOrdersLabel = ViewBindings.findChildViewById(rootView, id);
      if (virtualOrdersLabel == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order, which is alphabetical by field
      // name. Inserting a view means adding it in the same position here, in the constructor, and
      // as a field.
      return new FragmentOpenOrdersRdBinding((RelativeLayout) rootView, addMarginButton,
          addMarginViewButton, assignedMarginLabel, assignedMarginValue, assignedMarginView,
          availableMarginLabel, availableMarginValue, availableMarginView,
          brokerOrderInfoContainerView, closeTransferMarginViewButton, binding_emptyView,
          binding_errorView, binding_loadingView, mainContainer, marginAmount, marginTypesRadioGroup,
          marginValueCoin, maxRemovableLabel, maxRemovableValue, maxRemovableView,
          openOrdersRecyclerView, optionsButton, removeMarginButton, removeMarginViewButton,
          binding_replaceOrderView, binding_replaceTpSlView, saveMarginViewButton, swipeRefreshLayout,
          transferMarginBottomView, transferMarginLoadingImage, transferMarginLoadingView,
          transferMarginTopView, transferMarginTypeView, transferMarginView, valuesMarginTopView,
          virtualOrdersLabel);
    }
    // Converts the numeric id that failed into its resource name. For example, if the marginAmount
    // lookup returned null, id still equals R.id.marginAmount and the name ends in
    // "id/marginAmount".
    String missingId = rootView.getResources().getResourceName(id);
    // Reports a missing view as a NullPointerException. Callers that inflate or bind this layout
    // get that exception type rather than a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
