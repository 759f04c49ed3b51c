/*
 * Holds typed references to every view the open-positions layout needs and builds them in one
 * pass. Callers use inflate, which inflates R.layout.fragment_open_positions_v7_rd and hands the
 * new tree to bind, or they call bind directly on a tree inflated elsewhere. bind finds each child
 * id under the root and wraps the three included sub-layouts in their own binding objects. It then
 * passes everything to the private constructor, so a finished instance has no null fields. If any
 * required view is absent, no instance is created and a NullPointerException naming the first
 * missing id is thrown instead.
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

public final class FragmentOpenPositionsV7RdBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and reachable only through getRoot; it is the same
   * view object that bind received.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout brokerOrderInfoContainerView;

  @NonNull
  public final TextView closeUpdateLeverageViewButton;

  /**
   * Sub-layout binding: bind finds the included view by its id and wraps it with
   * EmptyViewLayoutBinding.bind, so callers reach the include's children through this object
   * rather than through a bare View.
   */
  @NonNull
  public final EmptyViewLayoutBinding emptyView;

  @NonNull
  public final ErrorViewLayoutBinding errorView;

  /**
   * First of nine radio buttons, leverageRadio0 through leverageRadio8; each is looked up
   * separately by its own id rather than read from leverageRadioGroup's children, so every one of
   * the nine ids must exist in the layout.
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

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final RelativeLayout transferMarginContainerView;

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
   * Only bind calls this constructor, and only after every lookup succeeded, so each argument is
   * non-null; it stores the references as given without checking them.
   */
  private FragmentOpenPositionsV7RdBinding(@NonNull RelativeLayout rootView,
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
      @NonNull RelativeLayout transferMarginContainerView,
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
    this.transferMarginContainerView = transferMarginContainerView;
    this.updateLeverageBottomButton = updateLeverageBottomButton;
    this.updateLeverageLoadingImage = updateLeverageLoadingImage;
    this.updateLeverageLoadingView = updateLeverageLoadingView;
    this.updateLeverageValueView = updateLeverageValueView;
    this.updateLeverageView = updateLeverageView;
  }

  /**
   * Returns the root passed to bind, typed as RelativeLayout instead of the plain View that the
   * ViewBinding interface declares.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes get no container to build layout
   * params from; use the three-argument form when the future parent is known.
   */
  @NonNull
  public static FragmentOpenPositionsV7RdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOpenPositionsV7RdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are generated from it; attaching is
    // always false in this call and is done below by addView, so the value handed to bind is the
    // inflated layout itself and not the parent. When attachToParent is true, parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_open_positions_v7_rd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a layout missing a required view throws only after its root
    // has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentOpenPositionsV7RdBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // Labelled block: each failed lookup breaks out with id still holding the view that was not
    // found, and only a complete pass reaches the return inside. Lookups run in field order, so if
    // leverageRadio3 were missing, id would hold R.id.leverageRadio3 at the break, leverageRadio4
    // onward would never be searched, and the message would name leverageRadio3.
    missingId: {
      id = R.id.brokerOrderInfoContainerView;
      // ViewBindings.findChildViewById searches below rootView, not rootView itself, and returns
      // null when nothing matches. Its generic result is assigned straight to the declared type,
      // so a view of another class under this id fails with a ClassCastException rather than a
      // null.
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
      // Included layouts are fetched as plain View because only the id matters for finding them;
      // the nested binding is built from that view on the next step.
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }
      // Built before the remaining lookups, so a later missing view throws and discards this
      // nested binding along with everything else found so far.
      EmptyViewLayoutBinding bindingEmptyView = EmptyViewLayoutBinding.bind(emptyView);

      id = R.id.errorView;
      View errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }
      ErrorViewLayoutBinding bindingErrorView = ErrorViewLayoutBinding.bind(errorView);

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
      LoadingViewLayout2Binding bindingLoadingView = LoadingViewLayout2Binding.bind(loadingView);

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

      // This is the one id whose spelling, swipe_refresh_layout, differs from its field name
      // swipeRefreshLayout. Renaming the id in the layout requires changing this lookup too.
      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.transferMarginContainerView;
      RelativeLayout transferMarginContainerView = ViewBindings.findChildViewById(rootView, id);
      if (transferMarginContainerView == null) {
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

      id = R.id.updateLeverageView;
      RelativeLayout updateLeverageView = ViewBindings.findChildViewById(rootView, id);
      if (updateLeverageView == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. The root is cast here and not checked earlier, so
      // a layout whose top element is not a RelativeLayout passes every lookup and fails only at
      // this cast with a ClassCastException.
      return new FragmentOpenPositionsV7RdBinding((RelativeLayout) rootView,
          brokerOrderInfoContainerView, closeUpdateLeverageViewButton, bindingEmptyView,
          bindingErrorView, leverageRadio0, leverageRadio1, leverageRadio2, leverageRadio3,
          leverageRadio4, leverageRadio5, leverageRadio6, leverageRadio7, leverageRadio8,
          leverageRadioGroup, leverageUpdateLabel, leverageUpdateValue, bindingLoadingView,
          openPositionsRecyclerView, optionsButton, saveUpdateLeverageButton, swipeRefreshLayout,
          transferMarginContainerView, updateLeverageBottomButton, updateLeverageLoadingImage,
          updateLeverageLoadingView, updateLeverageValueView, updateLeverageView);
    }
    // Converts the numeric id left by the break into its resource name for the message;
    // getResourceName itself throws Resources.NotFoundException if that id cannot be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked NullPointerException, so callers of inflate and bind need no throws clause but
    // get a runtime failure whenever the layout and this class disagree.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
