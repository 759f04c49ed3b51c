/*
 * Gives typed access to the views of the marketplace filters layout: a RelativeLayout root holding
 * three radio groups and their buttons, several LinearLayout containers, a save button and two
 * included sub-layouts for an error view and a loading view. Either inflate overload creates the
 * layout and hands its root to bind, or a caller with an already inflated root calls bind
 * directly. bind looks up each required child by id in a fixed order and binds the two included
 * sub-layouts through their own binding classes. Only when every lookup succeeds does it build the
 * instance through the private constructor; a missing view ends binding with a
 * NullPointerException naming the first absent id.
 */
package com.zalvelio.forbittrex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvelio.forbittrex.R;

public final class CtsgMarketplaceFiltersViewBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts the view it receives to RelativeLayout, so the layout root must
   * be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout availabilityContainer;

  @NonNull
  public final RadioGroup availabilityRadioGroup;

  /**
   * A nested binding, not a view: it is built by ScBottomSheetErrorLayoutBinding.bind on the child
   * found under this id, and the error layout's own views are reached through it.
   */
  @NonNull
  public final ScBottomSheetErrorLayoutBinding bottomSheetErrorView;

  /**
   * Nested binding for the included loading layout, built the same way through
   * LoadingViewLayout2Binding.bind.
   */
  @NonNull
  public final LoadingViewLayout2Binding bottomSheetLoadingView;

  @NonNull
  public final LinearLayout channelConfigView;

  @NonNull
  public final LinearLayout configValueContainer;

  @NonNull
  public final LinearLayout containerView;

  @NonNull
  public final LinearLayout freeContainer;

  @NonNull
  public final AppCompatRadioButton radioAvailabilityAll;

  @NonNull
  public final AppCompatRadioButton radioAvailabilityFree;

  @NonNull
  public final AppCompatRadioButton radioAvailabilityPrivate;

  @NonNull
  public final AppCompatRadioButton radioTradingModeAll;

  @NonNull
  public final AppCompatRadioButton radioTradingModeFutures;

  @NonNull
  public final AppCompatRadioButton radioTradingModeSpot;

  @NonNull
  public final AppCompatRadioButton radioTrialAll;

  @NonNull
  public final AppCompatRadioButton radioTrialFreePlan;

  @NonNull
  public final AppCompatRadioButton radioTrialFreeTrial;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final LinearLayout tradingModeContainer;

  @NonNull
  public final RadioGroup tradingModeRadioGroup;

  @NonNull
  public final RadioGroup trialRadioGroup;

  /**
   * Private so that instances come only from bind, after every argument has been found non-null;
   * each argument is stored unchanged in the matching final field.
   */
  private CtsgMarketplaceFiltersViewBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout availabilityContainer, @NonNull RadioGroup availabilityRadioGroup,
      @NonNull ScBottomSheetErrorLayoutBinding bottomSheetErrorView,
      @NonNull LoadingViewLayout2Binding bottomSheetLoadingView,
      @NonNull LinearLayout channelConfigView, @NonNull LinearLayout configValueContainer,
      @NonNull LinearLayout containerView, @NonNull LinearLayout freeContainer,
      @NonNull AppCompatRadioButton radioAvailabilityAll,
      @NonNull AppCompatRadioButton radioAvailabilityFree,
      @NonNull AppCompatRadioButton radioAvailabilityPrivate,
      @NonNull AppCompatRadioButton radioTradingModeAll,
      @NonNull AppCompatRadioButton radioTradingModeFutures,
      @NonNull AppCompatRadioButton radioTradingModeSpot,
      @NonNull AppCompatRadioButton radioTrialAll,
      @NonNull AppCompatRadioButton radioTrialFreePlan,
      @NonNull AppCompatRadioButton radioTrialFreeTrial, @NonNull Button saveButton,
      @NonNull LinearLayout tradingModeContainer, @NonNull RadioGroup tradingModeRadioGroup,
      @NonNull RadioGroup trialRadioGroup) {
    this.rootView = rootView;
    this.availabilityContainer = availabilityContainer;
    this.availabilityRadioGroup = availabilityRadioGroup;
    this.bottomSheetErrorView = bottomSheetErrorView;
    this.bottomSheetLoadingView = bottomSheetLoadingView;
    this.channelConfigView = channelConfigView;
    this.configValueContainer = configValueContainer;
    this.containerView = containerView;
    this.freeContainer = freeContainer;
    this.radioAvailabilityAll = radioAvailabilityAll;
    this.radioAvailabilityFree = radioAvailabilityFree;
    this.radioAvailabilityPrivate = radioAvailabilityPrivate;
    this.radioTradingModeAll = radioTradingModeAll;
    this.radioTradingModeFutures = radioTradingModeFutures;
    this.radioTradingModeSpot = radioTradingModeSpot;
    this.radioTrialAll = radioTrialAll;
    this.radioTrialFreePlan = radioTrialFreePlan;
    this.radioTrialFreeTrial = radioTrialFreeTrial;
    this.saveButton = saveButton;
    this.tradingModeContainer = tradingModeContainer;
    this.tradingModeRadioGroup = tradingModeRadioGroup;
    this.trialRadioGroup = trialRadioGroup;
  }

  /**
   * Returns the same view that inflate created or that bind received, which is what a caller
   * places into a window or parent.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is not attached and its XML layout params get no parent
   * to be resolved against; the caller must add getRoot() itself.
   */
  @NonNull
  public static CtsgMarketplaceFiltersViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CtsgMarketplaceFiltersViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout root rather than the
    // parent; parent is still passed so the root's layout params are generated for that parent
    // type.
    View root = inflater.inflate(R.layout.ctsg_marketplace_filters_view, parent, false);
    // Attaching is done afterwards through addView, so a true flag requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs even after the root was added, so a missing id throws while the root is already
    // inside parent.
    return bind(root);
  }

  @NonNull
  public static CtsgMarketplaceFiltersViewBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    // The labeled block lets any failed lookup jump past the return, and id always holds the id of
    // the lookup that just failed. Example: if availabilityContainer is found but
    // availabilityRadioGroup is not, id equals R.id.availabilityRadioGroup at the break, so the
    // error names that view and the later ids are never checked.
    missingId: {
      id = R.id.availabilityContainer;
      LinearLayout availabilityContainer = ViewBindings.findChildViewById(rootView, id);
      if (availabilityContainer == null) {
        break missingId;
      }

      id = R.id.availabilityRadioGroup;
      RadioGroup availabilityRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (availabilityRadioGroup == null) {
        break missingId;
      }

      // The included error layout is first found as a plain View and then wrapped by its own
      // binding, whose bind can throw for views missing inside that sub-layout before the
      // remaining ids here are checked.
      id = R.id.bottomSheetErrorView;
      View bottomSheetErrorView = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetErrorView == null) {
        break missingId;
      }
      ScBottomSheetErrorLayoutBinding binding_bottomSheetErrorView = ScBottomSheetErrorLayoutBinding.bind(bottomSheetErrorView);

      // Same two steps for the included loading layout; views missing inside it are reported by
      // LoadingViewLayout2Binding.bind rather than by this method.
      id = R.id.bottomSheetLoadingView;
      View bottomSheetLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetLoadingView == null) {
        break missingId;
      }
      LoadingViewLayout2Binding binding_bottomSheetLoadingView = LoadingViewLayout2Binding.bind(bottomSheetLoadingView);

      id = R.id.channelConfigView;
      LinearLayout channelConfigView = ViewBindings.findChildViewById(rootView, id);
      if (channelConfigView == null) {
        break missingId;
      }

      id = R.id.configValueContainer;
      LinearLayout configValueContainer = ViewBindings.findChildViewById(rootView, id);
      if (configValueContainer == null) {
        break missingId;
      }

      id = R.id.containerView;
      LinearLayout containerView = ViewBindings.findChildViewById(rootView, id);
      if (containerView == null) {
        break missingId;
      }

      id = R.id.freeContainer;
      LinearLayout freeContainer = ViewBindings.findChildViewById(rootView, id);
      if (freeContainer == null) {
        break missingId;
      }

      id = R.id.radioAvailabilityAll;
      AppCompatRadioButton radioAvailabilityAll = ViewBindings.findChildViewById(rootView, id);
      if (radioAvailabilityAll == null) {
        break missingId;
      }

      id = R.id.radioAvailabilityFree;
      AppCompatRadioButton radioAvailabilityFree = ViewBindings.findChildViewById(rootView, id);
      if (radioAvailabilityFree == null) {
        break missingId;
      }

      id = R.id.radioAvailabilityPrivate;
      AppCompatRadioButton radioAvailabilityPrivate = ViewBindings.findChildViewById(rootView, id);
      if (radioAvailabilityPrivate == null) {
        break missingId;
      }

      id = R.id.radioTradingModeAll;
      AppCompatRadioButton radioTradingModeAll = ViewBindings.findChildViewById(rootView, id);
      if (radioTradingModeAll == null) {
        break missingId;
      }

      id = R.id.radioTradingModeFutures;
      AppCompatRadioButton radioTradingModeFutures = ViewBindings.findChildViewById(rootView, id);
      if (radioTradingModeFutures == null) {
        break missingId;
      }

      id = R.id.radioTradingModeSpot;
      AppCompatRadioButton radioTradingModeSpot = ViewBindings.findChildViewById(rootView, id);
      if (radioTradingModeSpot == null) {
        break missingId;
      }

      id = R.id.radioTrialAll;
      AppCompatRadioButton radioTrialAll = ViewBindings.findChildViewById(rootView, id);
      if (radioTrialAll == null) {
        break missingId;
      }

      id = R.id.radioTrialFreePlan;
      AppCompatRadioButton radioTrialFreePlan = ViewBindings.findChildViewById(rootView, id);
      if (radioTrialFreePlan == null) {
        break missingId;
      }

      id = R.id.radioTrialFreeTrial;
      AppCompatRadioButton radioTrialFreeTrial = ViewBindings.findChildViewById(rootView, id);
      if (radioTrialFreeTrial == null) {
        break missingId;
      }

      id = R.id.saveButton;
      Button saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.tradingModeContainer;
      LinearLayout tradingModeContainer = ViewBindings.findChildViewById(rootView, id);
      if (tradingModeContainer == null) {
        break missingId;
      }

      id = R.id.tradingModeRadioGroup;
      RadioGroup tradingModeRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (tradingModeRadioGroup == null) {
        break missingId;
      }

      id = R.id.trialRadioGroup;
      RadioGroup trialRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (trialRadioGroup == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups succeeded; the cast throws ClassCastException if
      // the view passed to bind is not a RelativeLayout.
      return new CtsgMarketplaceFiltersViewBinding((RelativeLayout) rootView, availabilityContainer,
          availabilityRadioGroup, binding_bottomSheetErrorView, binding_bottomSheetLoadingView,
          channelConfigView, configValueContainer, containerView, freeContainer,
          radioAvailabilityAll, radioAvailabilityFree, radioAvailabilityPrivate,
          radioTradingModeAll, radioTradingModeFutures, radioTradingModeSpot, radioTrialAll,
          radioTrialFreePlan, radioTrialFreeTrial, saveButton, tradingModeContainer,
          tradingModeRadioGroup, trialRadioGroup);
    }
    // getResourceName turns the numeric id into its full resource name in package:type/entry form,
    // so the message names the view instead of a raw number; it runs only on the failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
