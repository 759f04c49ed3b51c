/*
 * Wraps an inflated options layout and holds typed references to its named children so callers
 * skip repeated findViewById calls. Both inflate overloads create the view tree from
 * R.layout.ctsg_copier_options_view and hand it to bind, which looks up each required child by id
 * and stops at the first one absent. Two children are included sub-layouts and get their own
 * binding objects instead of raw views. An instance exists only when every lookup succeeded;
 * otherwise bind throws with the missing id's resource name.
 */
package com.zalvelio.forbittrex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvelio.forbittrex.R;

/**
 * Immutable after construction: every reference is fixed once by bind and never reassigned, so
 * holders of this object see the same views for its whole life.
 */
public final class CtsgCopierOptionsViewBinding implements ViewBinding {
  /**
   * The exact view passed to bind, kept as RelativeLayout because bind casts it to that type after
   * all lookups succeed; getRoot hands it back unchanged.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds a nested binding, not a View: bind wraps the included view with
   * ScBottomSheetErrorLayoutBinding.bind, so its inner children are reached through this object.
   */
  @NonNull
  public final ScBottomSheetErrorLayoutBinding bottomSheetErrorView;

  /**
   * Same pattern as the error view: the included view is wrapped by LoadingViewLayout2Binding.bind
   * and only that wrapper is kept.
   */
  @NonNull
  public final LoadingViewLayout2Binding bottomSheetLoadingView;

  @NonNull
  public final LinearLayout chClosedSignalsButton;

  @NonNull
  public final LinearLayout chOpenSignalsButton;

  @NonNull
  public final RelativeLayout channelHeaderContainerView;

  @NonNull
  public final LinearLayout channelOptionsContainer;

  @NonNull
  public final TextView channelOptionsLabel;

  @NonNull
  public final LinearLayout checkMembershipButton;

  @NonNull
  public final ImageView checkMembershipImage;

  @NonNull
  public final LinearLayout closedOrdersButton;

  @NonNull
  public final LinearLayout closedSignalsButton;

  @NonNull
  public final LinearLayout containerView;

  @NonNull
  public final LinearLayout copyOptionsContainer;

  @NonNull
  public final TextView ralvoVoOptionsLabel;

  @NonNull
  public final RelativeLayout ctmeRow1View;

  @NonNull
  public final RelativeLayout ctmeRow2View;

  @NonNull
  public final RelativeLayout ctmeRow3View;

  @NonNull
  public final RelativeLayout ctmeRowM1View;

  @NonNull
  public final RelativeLayout ctmeRowM2View;

  @NonNull
  public final LinearLayout deleteUserButton;

  @NonNull
  public final RelativeLayout excRow1View;

  @NonNull
  public final RelativeLayout excRow2View;

  @NonNull
  public final RelativeLayout excRow3View;

  @NonNull
  public final LinearLayout exchangeOptionsContainer;

  @NonNull
  public final TextView exchangeOptionsText;

  @NonNull
  public final LinearLayout openOrdersButton;

  @NonNull
  public final LinearLayout openSignalsButton;

  @NonNull
  public final LinearLayout pauseUserButton;

  @NonNull
  public final ImageView pauseUserButtonImage;

  @NonNull
  public final TextView pauseUserButtonTitle;

  @NonNull
  public final LinearLayout positionsButton;

  @NonNull
  public final LinearLayout resetUserButton;

  @NonNull
  public final LinearLayout seeChannelButton;

  @NonNull
  public final ImageView seeChannelImage;

  @NonNull
  public final RelativeLayout sgRow1View;

  @NonNull
  public final LinearLayout showWalletButton;

  @NonNull
  public final LinearLayout signalsOptionsContainer;

  @NonNull
  public final TextView signalsOptionsLabel;

  @NonNull
  public final LinearLayout tradeButton;

  @NonNull
  public final LinearLayout updateUserButton;

  /**
   * Private, so bind is the only way to build an instance. Many adjacent parameters share a type
   * (LinearLayout, RelativeLayout), so a reordering here or in the call from bind would still
   * compile while silently pointing fields at the wrong views.
   */
  private CtsgCopierOptionsViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ScBottomSheetErrorLayoutBinding bottomSheetErrorView,
      @NonNull LoadingViewLayout2Binding bottomSheetLoadingView,
      @NonNull LinearLayout chClosedSignalsButton, @NonNull LinearLayout chOpenSignalsButton,
      @NonNull RelativeLayout channelHeaderContainerView,
      @NonNull LinearLayout channelOptionsContainer, @NonNull TextView channelOptionsLabel,
      @NonNull LinearLayout checkMembershipButton, @NonNull ImageView checkMembershipImage,
      @NonNull LinearLayout closedOrdersButton, @NonNull LinearLayout closedSignalsButton,
      @NonNull LinearLayout containerView, @NonNull LinearLayout copyOptionsContainer,
      @NonNull TextView ralvoVoOptionsLabel, @NonNull RelativeLayout ctmeRow1View,
      @NonNull RelativeLayout ctmeRow2View, @NonNull RelativeLayout ctmeRow3View,
      @NonNull RelativeLayout ctmeRowM1View, @NonNull RelativeLayout ctmeRowM2View,
      @NonNull LinearLayout deleteUserButton, @NonNull RelativeLayout excRow1View,
      @NonNull RelativeLayout excRow2View, @NonNull RelativeLayout excRow3View,
      @NonNull LinearLayout exchangeOptionsContainer, @NonNull TextView exchangeOptionsText,
      @NonNull LinearLayout openOrdersButton, @NonNull LinearLayout openSignalsButton,
      @NonNull LinearLayout pauseUserButton, @NonNull ImageView pauseUserButtonImage,
      @NonNull TextView pauseUserButtonTitle, @NonNull LinearLayout positionsButton,
      @NonNull LinearLayout resetUserButton, @NonNull LinearLayout seeChannelButton,
      @NonNull ImageView seeChannelImage, @NonNull RelativeLayout sgRow1View,
      @NonNull LinearLayout showWalletButton, @NonNull LinearLayout signalsOptionsContainer,
      @NonNull TextView signalsOptionsLabel, @NonNull LinearLayout tradeButton,
      @NonNull LinearLayout updateUserButton) {
    // No null checks here; the caller, bind, has already rejected every null before reaching this
    // constructor.
    this.rootView = rootView;
    this.bottomSheetErrorView = bottomSheetErrorView;
    this.bottomSheetLoadingView = bottomSheetLoadingView;
    this.chClosedSignalsButton = chClosedSignalsButton;
    this.chOpenSignalsButton = chOpenSignalsButton;
    this.channelHeaderContainerView = channelHeaderContainerView;
    this.channelOptionsContainer = channelOptionsContainer;
    this.channelOptionsLabel = channelOptionsLabel;
    this.checkMembershipButton = checkMembershipButton;
    this.checkMembershipImage = checkMembershipImage;
    this.closedOrdersButton = closedOrdersButton;
    this.closedSignalsButton = closedSignalsButton;
    this.containerView = containerView;
    this.copyOptionsContainer = copyOptionsContainer;
    this.ralvoVoOptionsLabel = ralvoVoOptionsLabel;
    this.ctmeRow1View = ctmeRow1View;
    this.ctmeRow2View = ctmeRow2View;
    this.ctmeRow3View = ctmeRow3View;
    this.ctmeRowM1View = ctmeRowM1View;
    this.ctmeRowM2View = ctmeRowM2View;
    this.deleteUserButton = deleteUserButton;
    this.excRow1View = excRow1View;
    this.excRow2View = excRow2View;
    this.excRow3View = excRow3View;
    this.exchangeOptionsContainer = exchangeOptionsContainer;
    this.exchangeOptionsText = exchangeOptionsText;
    this.openOrdersButton = openOrdersButton;
    this.openSignalsButton = openSignalsButton;
    this.pauseUserButton = pauseUserButton;
    this.pauseUserButtonImage = pauseUserButtonImage;
    this.pauseUserButtonTitle = pauseUserButtonTitle;
    this.positionsButton = positionsButton;
    this.resetUserButton = resetUserButton;
    this.seeChannelButton = seeChannelButton;
    this.seeChannelImage = seeChannelImage;
    this.sgRow1View = sgRow1View;
    this.showWalletButton = showWalletButton;
    this.signalsOptionsContainer = signalsOptionsContainer;
    this.signalsOptionsLabel = signalsOptionsLabel;
    this.tradeButton = tradeButton;
    this.updateUserButton = updateUserButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // No lookup or inflation happens here; it is the same object that was handed to bind.
    return rootView;
  }

  @NonNull
  public static CtsgCopierOptionsViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the inflater has no parent to generate LayoutParams from, so the
    // root's layout attributes in XML are not applied until the caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CtsgCopierOptionsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, because with attachment it would return the
    // parent instead of the inflated root, and bind needs the root itself.
    View root = inflater.inflate(R.layout.ctsg_copier_options_view, parent, false);
    // Precondition: attachToParent true requires a non-null parent, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attachment, so if bind throws for a missing child, the view has
    // already been added to the parent.
    return bind(root);
  }

  @NonNull
  public static CtsgCopierOptionsViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out
    // with its id, which is reported in the exception below.
    int id;
    missingId: {
      // id is set before each lookup so that when the labelled block is left, it still holds the
      // id that failed; e.g. if bottomSheetErrorView is found but bottomSheetLoadingView is not,
      // the break leaves id equal to R.id.bottomSheetLoadingView and the message names that entry.
      id = R.id.bottomSheetErrorView;
      // ViewBindings.findChildViewById searches the children of rootView, not rootView itself, so
      // a root carrying one of these ids would not satisfy the lookup.
      View bottomSheetErrorView = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetErrorView == null) {
        break missingId;
      }
      // The nested bind runs immediately, so a child missing inside the included layout throws
      // from that nested call before the remaining lookups below are tried.
      ScBottomSheetErrorLayoutBinding bottomSheetErrorBinding = ScBottomSheetErrorLayoutBinding.bind(bottomSheetErrorView);

      id = R.id.bottomSheetLoadingView;
      View bottomSheetLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetLoadingView == null) {
        break missingId;
      }
      LoadingViewLayout2Binding bottomSheetLoadingBinding = LoadingViewLayout2Binding.bind(bottomSheetLoadingView);

      id = R.id.chClosedSignalsButton;
      // The generic lookup result is assigned straight to LinearLayout; a view that has this id
      // but another type fails here with ClassCastException rather than taking the missing-id
      // path.
      LinearLayout chClosedSignalsButton = ViewBindings.findChildViewById(rootView, id);
      if (chClosedSignalsButton == null) {
        break missingId;
      }

      id = R.id.chOpenSignalsButton;
      LinearLayout chOpenSignalsButton = ViewBindings.findChildViewById(rootView, id);
      if (chOpenSignalsButton == null) {
        break missingId;
      }

      id = R.id.channelHeaderContainerView;
      RelativeLayout channelHeaderContainerView = ViewBindings.findChildViewById(rootView, id);
      if (channelHeaderContainerView == null) {
        break missingId;
      }

      id = R.id.channelOptionsContainer;
      LinearLayout channelOptionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (channelOptionsContainer == null) {
        break missingId;
      }

      id = R.id.channelOptionsLabel;
      TextView channelOptionsLabel = ViewBindings.findChildViewById(rootView, id);
      if (channelOptionsLabel == null) {
        break missingId;
      }

      id = R.id.checkMembershipButton;
      LinearLayout checkMembershipButton = ViewBindings.findChildViewById(rootView, id);
      if (checkMembershipButton == null) {
        break missingId;
      }

      id = R.id.checkMembershipImage;
      ImageView checkMembershipImage = ViewBindings.findChildViewById(rootView, id);
      if (checkMembershipImage == null) {
        break missingId;
      }

      id = R.id.closedOrdersButton;
      LinearLayout closedOrdersButton = ViewBindings.findChildViewById(rootView, id);
      if (closedOrdersButton == null) {
        break missingId;
      }

      id = R.id.closedSignalsButton;
      LinearLayout closedSignalsButton = ViewBindings.findChildViewById(rootView, id);
      if (closedSignalsButton == null) {
        break missingId;
      }

      id = R.id.containerView;
      LinearLayout containerView = ViewBindings.findChildViewById(rootView, id);
      if (containerView == null) {
        break missingId;
      }

      id = R.id.copyOptionsContainer;
      LinearLayout copyOptionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (copyOptionsContainer == null) {
        break missingId;
      }

      id = R.id.ralvoVoOptionsLabel;
      TextView ralvoVoOptionsLabel = ViewBindings.findChildViewById(rootView, id);
      if (ralvoVoOptionsLabel == null) {
        break missingId;
      }

      id = R.id.ctmeRow1View;
      RelativeLayout ctmeRow1View = ViewBindings.findChildViewById(rootView, id);
      if (ctmeRow1View == null) {
        break missingId;
      }

      id = R.id.ctmeRow2View;
      RelativeLayout ctmeRow2View = ViewBindings.findChildViewById(rootView, id);
      if (ctmeRow2View == null) {
        break missingId;
      }

      id = R.id.ctmeRow3View;
      RelativeLayout ctmeRow3View = ViewBindings.findChildViewById(rootView, id);
      if (ctmeRow3View == null) {
        break missingId;
      }

      id = R.id.ctmeRowM1View;
      RelativeLayout ctmeRowM1View = ViewBindings.findChildViewById(rootView, id);
      if (ctmeRowM1View == null) {
        break missingId;
      }

      id = R.id.ctmeRowM2View;
      RelativeLayout ctmeRowM2View = ViewBindings.findChildViewById(rootView, id);
      if (ctmeRowM2View == null) {
        break missingId;
      }

      id = R.id.deleteUserButton;
      LinearLayout deleteUserButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteUserButton == null) {
        break missingId;
      }

      id = R.id.excRow1View;
      RelativeLayout excRow1View = ViewBindings.findChildViewById(rootView, id);
      if (excRow1View == null) {
        break missingId;
      }

      id = R.id.excRow2View;
      RelativeLayout excRow2View = ViewBindings.findChildViewById(rootView, id);
      if (excRow2View == null) {
        break missingId;
      }

      id = R.id.excRow3View;
      RelativeLayout excRow3View = ViewBindings.findChildViewById(rootView, id);
      if (excRow3View == null) {
        break missingId;
      }

      id = R.id.exchangeOptionsContainer;
      LinearLayout exchangeOptionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (exchangeOptionsContainer == null) {
        break missingId;
      }

      id = R.id.exchangeOptionsText;
      TextView exchangeOptionsText = ViewBindings.findChildViewById(rootView, id);
      if (exchangeOptionsText == null) {
        break missingId;
      }

      id = R.id.openOrdersButton;
      LinearLayout openOrdersButton = ViewBindings.findChildViewById(rootView, id);
      if (openOrdersButton == null) {
        break missingId;
      }

      id = R.id.openSignalsButton;
      LinearLayout openSignalsButton = ViewBindings.findChildViewById(rootView, id);
      if (openSignalsButton == null) {
        break missingId;
      }

      id = R.id.pauseUserButton;
      LinearLayout pauseUserButton = ViewBindings.findChildViewById(rootView, id);
      if (pauseUserButton == null) {
        break missingId;
      }

      id = R.id.pauseUserButtonImage;
      ImageView pauseUserButtonImage = ViewBindings.findChildViewById(rootView, id);
      if (pauseUserButtonImage == null) {
        break missingId;
      }

      id = R.id.pauseUserButtonTitle;
      TextView pauseUserButtonTitle = ViewBindings.findChildViewById(rootView, id);
      if (pauseUserButtonTitle == null) {
        break missingId;
      }

      id = R.id.positionsButton;
      LinearLayout positionsButton = ViewBindings.findChildViewById(rootView, id);
      if (positionsButton == null) {
        break missingId;
      }

      id = R.id.resetUserButton;
      LinearLayout resetUserButton = ViewBindings.findChildViewById(rootView, id);
      if (resetUserButton == null) {
        break missingId;
      }

      id = R.id.seeChannelButton;
      LinearLayout seeChannelButton = ViewBindings.findChildViewById(rootView, id);
      if (seeChannelButton == null) {
        break missingId;
      }

      id = R.id.seeChannelImage;
      ImageView seeChannelImage = ViewBindings.findChildViewById(rootView, id);
      if (seeChannelImage == null) {
        break missingId;
      }

      id = R.id.sgRow1View;
      RelativeLayout sgRow1View = ViewBindings.findChildViewById(rootView, id);
      if (sgRow1View == null) {
        break missingId;
      }

      id = R.id.showWalletButton;
      LinearLayout showWalletButton = ViewBindings.findChildViewById(rootView, id);
      if (showWalletButton == null) {
        break missingId;
      }

      id = R.id.signalsOptionsContainer;
      LinearLayout signalsOptionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (signalsOptionsContainer == null) {
        break missingId;
      }

      id = R.id.signalsOptionsLabel;
      TextView signalsOptionsLabel = ViewBindings.findChildViewById(rootView, id);
      if (signalsOptionsLabel == null) {
        break missingId;
      }

      id = R.id.tradeButton;
      LinearLayout tradeButton = ViewBindings.findChildViewById(rootView, id);
      if (tradeButton == null) {
        break missingId;
      }

      id = R.id.updateUserButton;
      LinearLayout updateUserButton = ViewBindings.findChildViewById(rootView, id);
      if (updateUserButton == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null. The argument order here must track
      // the constructor's parameter order exactly.
      return new CtsgCopierOptionsViewBinding((RelativeLayout) rootView, bottomSheetErrorBinding,
          bottomSheetLoadingBinding, chClosedSignalsButton, chOpenSignalsButton,
          channelHeaderContainerView, channelOptionsContainer, channelOptionsLabel,
          checkMembershipButton, checkMembershipImage, closedOrdersButton, closedSignalsButton,
          containerView, copyOptionsContainer, ralvoVoOptionsLabel, ctmeRow1View, ctmeRow2View,
          ctmeRow3View, ctmeRowM1View, ctmeRowM2View, deleteUserButton, excRow1View, excRow2View,
          excRow3View, exchangeOptionsContainer, exchangeOptionsText, openOrdersButton,
          openSignalsButton, pauseUserButton, pauseUserButtonImage, pauseUserButtonTitle,
          positionsButton, resetUserButton, seeChannelButton, seeChannelImage, sgRow1View,
          showWalletButton, signalsOptionsContainer, signalsOptionsLabel, tradeButton,
          updateUserButton);
    }
    // getResourceName turns the failing integer id into its readable resource name, so the message
    // identifies the entry instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partially filled binding;
    // the exception type is NullPointerException, so a handler for a specific resource error will
    // not catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
