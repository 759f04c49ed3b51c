/*
 * Connects the views of the fragment_open_positions_v5_rd layout to typed, final fields so callers
 * can use them without repeated id lookups. Control always ends in bind: either inflate overload
 * creates the layout and hands its root to bind, or a caller passes an already inflated root
 * directly. bind searches the root's descendants for each required id in a fixed order and wraps
 * the three included sub-layouts in their own binding classes. It then passes everything to the
 * private constructor. The first absent id stops the process with a NullPointerException naming
 * that resource, so a returned binding never has a null field.
 */
package com.zalvelio.forbittrex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zalvelio.forbittrex.R;

/**
 * Instances are created only through bind, so every field here refers to a view found under the
 * same root; the fields are final and are never reassigned after construction.
 */
public final class FragmentOpenPositionsV5RdBinding implements ViewBinding {
  /**
   * Same object passed to bind, cast to RelativeLayout only after every child lookup has
   * succeeded; a root of another type therefore fails with ClassCastException rather than the
   * missing-view exception.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout brokerOrderInfoContainerView;

  @NonNull
  public final TextView closeUpdateLeverageViewButton;

  /**
   * Holds a nested binding rather than a View: bind finds the view with id emptyView and passes it
   * to EmptyViewLayoutBinding.bind, and errorView and loadingView are built the same way.
   */
  @NonNull
  public final EmptyViewLayoutBinding emptyView;

  @NonNull
  public final ErrorViewLayoutBinding errorView;

  /**
   * The nine leverage radio buttons are each looked up by their own id and stored as separate
   * fields; bind does not check that they sit inside leverageRadioGroup.
   */
  @NonNull
  public final AppCompatRadioButton leverageRadio0;

  @NonNull
  public final AppCompatRadioButton leverageRadio1;

  @NonNull
  public final AppCompatRadioButton leverageRadio2;

  @NonNull
  public final AppCompatRadioButton leverageRadio3;

  @NonNull
  public final AppCompatRadioButton leverageRadio4;

  @NonNull
  public final AppCompatRadioButton leverageRadio5;

  @NonNull
  public final AppCompatRadioButton leverageRadio6;

  @NonNull
  public final AppCompatRadioButton leverageRadio7;

  @NonNull
  public final AppCompatRadioButton leverageRadio8;

  @NonNull
  public final RadioGroup leverageRadioGroup;

  @NonNull
  public final TextView leverageUpdateLabel;

  @NonNull
  public final EditText leverageUpdateValue;

  @NonNull
  public final LoadingViewLayout2Binding loadingView;

  @NonNull
  public final RecyclerView openPositionsRecyclerView;

  @NonNull
  public final FloatingActionButton optionsButton;

  @NonNull
  public final TextView saveUpdateLeverageButton;

  /**
   * The field is named in camel case, but bind looks it up with the id swipe_refresh_layout, so
   * renaming that id in the layout means changing the lookup too.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final RelativeLayout updateLeverageBottomButton;

  @NonNull
  public final ImageView updateLeverageLoadingImage;

  @NonNull
  public final RelativeLayout updateLeverageLoadingView;

  @NonNull
  public final RelativeLayout updateLeverageValueView;

  @NonNull
  public final RelativeLayout updateLeverageView;

  /**
   * Only stores the references it is given; the parameter order must match the argument order of
   * the single call in bind, since several neighbouring parameters share a type and a swap would
   * still compile.
   */
  private FragmentOpenPositionsV5RdBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout brokerOrderInfoContainerView,
      @NonNull TextView closeUpdateLeverageViewButton, @NonNull EmptyViewLayoutBinding emptyView,
      @NonNull ErrorViewLayoutBinding errorView, @NonNull AppCompatRadioButton leverageRadio0,
      @NonNull AppCompatRadioButton leverageRadio1, @NonNull AppCompatRadioButton leverageRadio2,
      @NonNull AppCompatRadioButton leverageRadio3, @NonNull AppCompatRadioButton leverageRadio4,
      @NonNull AppCompatRadioButton leverageRadio5, @NonNull AppCompatRadioButton leverageRadio6,
      @NonNull AppCompatRadioButton leverageRadio7, @NonNull AppCompatRadioButton leverageRadio8,
      @NonNull RadioGroup leverageRadioGroup, @NonNull TextView leverageUpdateLabel,
      @NonNull EditText leverageUpdateValue, @NonNull LoadingViewLayout2Binding loadingView,
      @NonNull RecyclerView openPositionsRecyclerView, @NonNull FloatingActionButton optionsButton,
      @NonNull TextView saveUpdateLeverageButton, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull RelativeLayout updateLeverageBottomButton,
      @NonNull ImageView updateLeverageLoadingImage,
      @NonNull RelativeLayout updateLeverageLoadingView,
      @NonNull RelativeLayout updateLeverageValueView,
      @NonNull RelativeLayout updateLeverageView) {
    this.rootView = rootView;
    this.brokerOrderInfoContainerView = brokerOrderInfoContainerView;
    this.closeUpdateLeverageViewButton = closeUpdateLeverageViewButton;
    this.emptyView = emptyView;
    this.errorView = errorView;
    this.leverageRadio0 = leverageRadio0;
    this.leverageRadio1 = leverageRadio1;
    this.leverageRadio2 = leverageRadio2;
    this.leverageRadio3 = leverageRadio3;
    this.leverageRadio4 = leverageRadio4;
    this.leverageRadio5 = leverageRadio5;
    this.leverageRadio6 = leverageRadio6;
    this.leverageRadio7 = leverageRadio7;
    this.leverageRadio8 = leverageRadio8;
    this.leverageRadioGroup = leverageRadioGroup;
    this.leverageUpdateLabel = leverageUpdateLabel;
    this.leverageUpdateValue = leverageUpdateValue;
    this.loadingView = loadingView;
    this.openPositionsRecyclerView = openPositionsRecyclerView;
    this.optionsButton = optionsButton;
    this.saveUpdateLeverageButton = saveUpdateLeverageButton;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.updateLeverageBottomButton = updateLeverageBottomButton;
    this.updateLeverageLoadingImage = updateLeverageLoadingImage;
    this.updateLeverageLoadingView = updateLeverageLoadingView;
    this.updateLeverageValueView = updateLeverageValueView;
    this.updateLeverageView = updateLeverageView;
  }

  /**
   * Returns the layout root that bind received, which is the view a fragment or activity should
   * display.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and attachToParent false, so the root is created detached and no
   * parent is available to generate its layout parameters.
   */
  @NonNull
  public static FragmentOpenPositionsV5RdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOpenPositionsV5RdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root rather than
    // the parent; attaching is then done by hand so bind still receives the layout root. If
    // attachToParent is true while parent is null, the addView call throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_open_positions_v5_rd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attachment, so the returned object refers to the same views that
    // now sit in parent.
    return bind(root);
  }

  /**
   * Each lookup uses ViewBindings.findChildViewById on rootView, searching its descendants for
   * that id. Lookups run in a fixed order and stop at the first failure. If several views are
   * missing, only the earliest one in this sequence is reported.
   */
  @NonNull
  public static FragmentOpenPositionsV5RdBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is assigned before every lookup, so when a break leaves this labeled block, id still
    // holds the resource that was not found. The code after the block relies on that value to
    // build the message.
    missingId: {
      id = R.id.brokerOrderInfoContainerView;
      RelativeLayout brokerOrderInfoContainerView = ViewBindings.findChildViewById(rootView, id);
      if (brokerOrderInfoContainerView == null) {
        break missingId;
      }

      id = R.id.closeUpdateLeverageViewButton;
      TextView closeUpdateLeverageViewButton = ViewBindings.findChildViewById(rootView, id);
      if (closeUpdateLeverageViewButton == null) {
        break missingId;
      }

      id = R.id.emptyView;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }
      // The included layout is wrapped immediately, so from here on the local variable handed to
      // the constructor is the nested binding, not the raw view.
      EmptyViewLayoutBinding binding_emptyView = EmptyViewLayoutBinding.bind(emptyView);

      id = R.id.errorView;
      View errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }
      ErrorViewLayoutBinding binding_errorView = ErrorViewLayoutBinding.bind(errorView);

      id = R.id.leverageRadio0;
      AppCompatRadioButton leverageRadio0 = ViewBindings.findChildViewById(rootView, id);
      if (leverageRadio0 == null) {
        break missingId;
      }

      id = R.id.leverageRadio1;
      AppCompatRadioButton leverageRadio1 = ViewBindings.findChildViewById(rootView, id);
      if (leverageRadio1 == null) {
        break missingId;
      }

      id = R.id.leverageRadio2;
      AppCompatRadioButton leverageRadio2 = ViewBindings.findChildViewById(rootView, id);
      if (leverageRadio2 == null) {
        break missingId;
      }

      id = R.id.leverageRadio3;
      AppCompatRadioButton leverageRadio3 = ViewBindings.findChildViewById(rootView, id);
      if (leverageRadio3 == null) {
        break missingId;
      }

      id = R.id.leverageRadio4;
      AppCompatRadioButton leverageRadio4 = ViewBindings.findChildViewById(rootView, id);
      if (leverageRadio4 == null) {
        break missingId;
      }

      id = R.id.leverageRadio5;
      AppCompatRadioButton leverageRadio5 = ViewBindings.findChildViewById(rootView, id);
      if (leverageRadio5 == null) {
        break missingId;
      }

      id = R.id.leverageRadio6;
      AppCompatRadioButton leverageRadio6 = ViewBindings.findChildViewById(rootView, id);
      if (leverageRadio6 == null) {
        break missingId;
      }

      id = R.id.leverageRadio7;
      AppCompatRadioButton leverageRadio7 = ViewBindings.findChildViewById(rootView, id);
      if (leverageRadio7 == null) {
        break missingId;
      }

      id = R.id.leverageRadio8;
      AppCompatRadioButton leverageRadio8 = ViewBindings.findChildViewById(rootView, id);
      if (leverageRadio8 == null) {
        break missingId;
      }

      id = R.id.leverageRadioGroup;
      RadioGroup leverageRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (leverageRadioGroup == null) {
        break missingId;
      }

      id = R.id.leverageUpdateLabel;
      TextView leverageUpdateLabel = ViewBindings.findChildViewById(rootView, id);
      if (leverageUpdateLabel == null) {
        break missingId;
      }

      id = R.id.leverageUpdateValue;
      EditText leverageUpdateValue = ViewBindings.findChildViewById(rootView, id);
      if (leverageUpdateValue == null) {
        break missingId;
      }

      id = R.id.loadingView;
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      // loadingView uses LoadingViewLayout2Binding, a different binding class from the one used
      // for emptyView and errorView, so each included layout must match its own generated class.
      LoadingViewLayout2Binding binding_loadingView = LoadingViewLayout2Binding.bind(loadingView);

      id = R.id.openPositionsRecyclerView;
      RecyclerView openPositionsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (openPositionsRecyclerView == null) {
        break missingId;
      }

      id = R.id.optionsButton;
      FloatingActionButton optionsButton = ViewBindings.findChildViewById(rootView, id);
      if (optionsButton == null) {
        break missingId;
      }

      id = R.id.saveUpdateLeverageButton;
      TextView saveUpdateLeverageButton = ViewBindings.findChildViewById(rootView, id);
      if (saveUpdateLeverageButton == null) {
        break missingId;
      }

      // The only lookup whose id is not spelled like its field name; the snake_case resource name
      // here is the one that must exist in the layout.
      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.updateLeverageBottomButton;
      RelativeLayout updateLeverageBottomButton = ViewBindings.findChildViewById(rootView, id);
      if (updateLeverageBottomButton == null) {
        break missingId;
      }

      id = R.id.updateLeverageLoadingImage;
      ImageView updateLeverageLoadingImage = ViewBindings.findChildViewById(rootView, id);
      if (updateLeverageLoadingImage == null) {
        break missingId;
      }

      id = R.id.updateLeverageLoadingView;
      RelativeLayout updateLeverageLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (updateLeverageLoadingView == null) {
        break missingId;
      }

      id = R.id.updateLeverageValueView;
      RelativeLayout updateLeverageValueView = ViewBindings.findChildViewById(rootView, id);
      if (updateLeverageValueView == null) {
        break missingId;
      }

      // Last required lookup; reaching the return below means no break was taken, so every local
      // passed to the constructor is non-null.
      id = R.id.updateLeverageView;
      RelativeLayout updateLeverageView = ViewBindings.findChildViewById(rootView, id);
      if (updateLeverageView == null) {
        break missingId;
      }

      // The cast applies to the root alone; child views were already typed by the generic
      // findChildViewById call at each lookup, so a view with the right id but the wrong class
      // fails at its own assignment.
      return new FragmentOpenPositionsV5RdBinding((RelativeLayout) rootView,
          brokerOrderInfoContainerView, closeUpdateLeverageViewButton, binding_emptyView,
          binding_errorView, leverageRadio0, leverageRadio1, leverageRadio2, leverageRadio3,
          leverageRadio4, leverageRadio5, leverageRadio6, leverageRadio7, leverageRadio8,
          leverageRadioGroup, leverageUpdateLabel, leverageUpdateValue, binding_loadingView,
          openPositionsRecyclerView, optionsButton, saveUpdateLeverageButton, swipeRefreshLayout,
          updateLeverageBottomButton, updateLeverageLoadingImage, updateLeverageLoadingView,
          updateLeverageValueView, updateLeverageView);
    }
    // getResourceName turns the numeric id into its "package:type/entry" form, so a missing
    // leverageRadio3 yields a message ending in "id/leverageRadio3" instead of an opaque integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null keeps the @NonNull contract of bind and of both inflate
    // overloads, which return bind's result unchanged.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
