/*
 * Holds typed references to the views of the ctme_copier_options_view layout, so callers can reach
 * those views without repeated ID lookups. Callers get an instance through one of the inflate
 * overloads, which inflate that layout resource and hand its root to bind, or by calling bind
 * directly on a root inflated elsewhere. bind looks up every required ID in a fixed order. It
 * either passes all results to the private constructor or throws on the first ID it cannot find,
 * so a constructed binding never holds a null field. Two entries are bindings of included layouts,
 * built from the views found under their IDs, and the class keeps no state beyond these final
 * references.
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
 * Implements ViewBinding so generic code can fetch the root through getRoot. Every field is final
 * and set once in the constructor, so a binding stays tied to the one view tree it was built from,
 * and inflating the layout again needs a new binding.
 */
public final class CtmeCopierOptionsViewBinding implements ViewBinding {
  /**
   * The inflated layout root, kept private and exposed through getRoot as a RelativeLayout rather
   * than a plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Public fields are read directly by callers; each holds the view found under the R.id of the
   * same name, and its declared type fixes which methods are available without a cast.
   */
  @NonNull
  public final TextView alias;

  @NonNull
  public final TextView apiKeyShortValue;

  @NonNull
  public final ImageView apiKeyStatusImage;

  @NonNull
  public final TextView apiKeyTitle;

  @NonNull
  public final LinearLayout balanceParamView;

  @NonNull
  public final TextView balancePerTradeParamTitle;

  @NonNull
  public final TextView balancePerTradeParamValue;

  /**
   * Not a view but the binding of an included layout, built in bind from the view found under
   * R.id.bottomSheetErrorView; its root is reached through its own getRoot and its children
   * through its own fields.
   */
  @NonNull
  public final ScBottomSheetErrorLayoutBinding bottomSheetErrorView;

  /**
   * Also a nested binding, created from the view under R.id.bottomSheetLoadingView only after the
   * error include was bound.
   */
  @NonNull
  public final LoadingViewLayout2Binding bottomSheetLoadingView;

  @NonNull
  public final LinearLayout closedOrdersButton;

  @NonNull
  public final LinearLayout containerView;

  @NonNull
  public final LinearLayout copyOptionsContainer;

  @NonNull
  public final TextView ralvoVoOptionsLabel;

  @NonNull
  public final LinearLayout ctmeLastOrdersButton;

  @NonNull
  public final LinearLayout ctmeMasterLastOrdersButton;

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
  public final LinearLayout ctmeShowMasterPositionsButton;

  @NonNull
  public final LinearLayout ctmeShowPositionsButton;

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

  /**
   * Declared as an ImageView, not a LinearLayout like most other entries whose names end in
   * Button, so only ImageView and View methods apply to it.
   */
  @NonNull
  public final ImageView extraInfoButton;

  @NonNull
  public final TextView isPausedLabel;

  @NonNull
  public final TextView leverageParamTitle;

  @NonNull
  public final TextView leverageParamValue;

  @NonNull
  public final LinearLayout leverageParamView;

  @NonNull
  public final ImageView masterAccountImage;

  @NonNull
  public final TextView masterAlias;

  @NonNull
  public final TextView masterK5LabelSeparator;

  @NonNull
  public final TextView masterK5LabelValue;

  @NonNull
  public final TextView masterLabel;

  @NonNull
  public final LinearLayout masterOptionsContainer;

  @NonNull
  public final TextView masterOptionsLabel;

  @NonNull
  public final RelativeLayout masterUserValueView;

  @NonNull
  public final LinearLayout openOrdersButton;

  /**
   * pauseUserButton, pauseUserButtonImage and pauseUserButtonTitle are three separate lookups, so
   * changing one reference does not touch the others; code that updates the pause control's icon
   * and text has to set both the image and the title fields.
   */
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
  public final LinearLayout seeMasterButton;

  /**
   * Typed as TextView, so the layout must define this ID as a TextView or a subclass of it, or the
   * assignment in bind fails.
   */
  @NonNull
  public final TextView seeMasterDetailButton;

  @NonNull
  public final LinearLayout showWalletButton;

  @NonNull
  public final LinearLayout tradeButton;

  @NonNull
  public final TextView tradingModeDisabledLabel;

  @NonNull
  public final TextView tradingModeFuturesLabel;

  @NonNull
  public final TextView tradingModeSpotLabel;

  @NonNull
  public final LinearLayout updateUserButton;

  @NonNull
  public final ImageView userAccountImage;

  @NonNull
  public final LinearLayout userApiHeader;

  @NonNull
  public final LinearLayout userParamsContainer;

  @NonNull
  public final LinearLayout userStatusContainer;

  @NonNull
  public final TextView userStatusLabel;

  /**
   * Private, so bind is the only way to build an instance; it stores each argument as given
   * without checking it and relies on bind having already rejected nulls. The parameter order must
   * match the argument list at the end of bind exactly, because many parameters share a type and a
   * swap would still compile but wire the wrong view to a field.
   */
  private CtmeCopierOptionsViewBinding(@NonNull RelativeLayout rootView, @NonNull TextView alias,
      @NonNull TextView apiKeyShortValue, @NonNull ImageView apiKeyStatusImage,
      @NonNull TextView apiKeyTitle, @NonNull LinearLayout balanceParamView,
      @NonNull TextView balancePerTradeParamTitle, @NonNull TextView balancePerTradeParamValue,
      @NonNull ScBottomSheetErrorLayoutBinding bottomSheetErrorView,
      @NonNull LoadingViewLayout2Binding bottomSheetLoadingView,
      @NonNull LinearLayout closedOrdersButton, @NonNull LinearLayout containerView,
      @NonNull LinearLayout copyOptionsContainer, @NonNull TextView ralvoVoOptionsLabel,
      @NonNull LinearLayout ctmeLastOrdersButton, @NonNull LinearLayout ctmeMasterLastOrdersButton,
      @NonNull RelativeLayout ctmeRow1View, @NonNull RelativeLayout ctmeRow2View,
      @NonNull RelativeLayout ctmeRow3View, @NonNull RelativeLayout ctmeRowM1View,
      @NonNull RelativeLayout ctmeRowM2View, @NonNull LinearLayout ctmeShowMasterPositionsButton,
      @NonNull LinearLayout ctmeShowPositionsButton, @NonNull LinearLayout deleteUserButton,
      @NonNull RelativeLayout excRow1View, @NonNull RelativeLayout excRow2View,
      @NonNull RelativeLayout excRow3View, @NonNull LinearLayout exchangeOptionsContainer,
      @NonNull TextView exchangeOptionsText, @NonNull ImageView extraInfoButton,
      @NonNull TextView isPausedLabel, @NonNull TextView leverageParamTitle,
      @NonNull TextView leverageParamValue, @NonNull LinearLayout leverageParamView,
      @NonNull ImageView masterAccountImage, @NonNull TextView masterAlias,
      @NonNull TextView masterK5LabelSeparator, @NonNull TextView masterK5LabelValue,
      @NonNull TextView masterLabel, @NonNull LinearLayout masterOptionsContainer,
      @NonNull TextView masterOptionsLabel, @NonNull RelativeLayout masterUserValueView,
      @NonNull LinearLayout openOrdersButton, @NonNull LinearLayout pauseUserButton,
      @NonNull ImageView pauseUserButtonImage, @NonNull TextView pauseUserButtonTitle,
      @NonNull LinearLayout positionsButton, @NonNull LinearLayout resetUserButton,
      @NonNull LinearLayout seeMasterButton, @NonNull TextView seeMasterDetailButton,
      @NonNull LinearLayout showWalletButton, @NonNull LinearLayout tradeButton,
      @NonNull TextView tradingModeDisabledLabel, @NonNull TextView tradingModeFuturesLabel,
      @NonNull TextView tradingModeSpotLabel, @NonNull LinearLayout updateUserButton,
      @NonNull ImageView userAccountImage, @NonNull LinearLayout userApiHeader,
      @NonNull LinearLayout userParamsContainer, @NonNull LinearLayout userStatusContainer,
      @NonNull TextView userStatusLabel) {
    this.rootView = rootView;
    this.alias = alias;
    this.apiKeyShortValue = apiKeyShortValue;
    this.apiKeyStatusImage = apiKeyStatusImage;
    this.apiKeyTitle = apiKeyTitle;
    this.balanceParamView = balanceParamView;
    this.balancePerTradeParamTitle = balancePerTradeParamTitle;
    this.balancePerTradeParamValue = balancePerTradeParamValue;
    // Nested bindings are stored as received; their inner views were already resolved when bind
    // created them.
    this.bottomSheetErrorView = bottomSheetErrorView;
    this.bottomSheetLoadingView = bottomSheetLoadingView;
    this.closedOrdersButton = closedOrdersButton;
    this.containerView = containerView;
    this.copyOptionsContainer = copyOptionsContainer;
    this.ralvoVoOptionsLabel = ralvoVoOptionsLabel;
    this.ctmeLastOrdersButton = ctmeLastOrdersButton;
    this.ctmeMasterLastOrdersButton = ctmeMasterLastOrdersButton;
    this.ctmeRow1View = ctmeRow1View;
    this.ctmeRow2View = ctmeRow2View;
    this.ctmeRow3View = ctmeRow3View;
    this.ctmeRowM1View = ctmeRowM1View;
    this.ctmeRowM2View = ctmeRowM2View;
    this.ctmeShowMasterPositionsButton = ctmeShowMasterPositionsButton;
    this.ctmeShowPositionsButton = ctmeShowPositionsButton;
    this.deleteUserButton = deleteUserButton;
    this.excRow1View = excRow1View;
    this.excRow2View = excRow2View;
    this.excRow3View = excRow3View;
    this.exchangeOptionsContainer = exchangeOptionsContainer;
    this.exchangeOptionsText = exchangeOptionsText;
    this.extraInfoButton = extraInfoButton;
    this.isPausedLabel = isPausedLabel;
    this.leverageParamTitle = leverageParamTitle;
    this.leverageParamValue = leverageParamValue;
    this.leverageParamView = leverageParamView;
    this.masterAccountImage = masterAccountImage;
    this.masterAlias = masterAlias;
    this.masterK5LabelSeparator = masterK5LabelSeparator;
    this.masterK5LabelValue = masterK5LabelValue;
    this.masterLabel = masterLabel;
    this.masterOptionsContainer = masterOptionsContainer;
    this.masterOptionsLabel = masterOptionsLabel;
    this.masterUserValueView = masterUserValueView;
    this.openOrdersButton = openOrdersButton;
    this.pauseUserButton = pauseUserButton;
    this.pauseUserButtonImage = pauseUserButtonImage;
    this.pauseUserButtonTitle = pauseUserButtonTitle;
    this.positionsButton = positionsButton;
    this.resetUserButton = resetUserButton;
    this.seeMasterButton = seeMasterButton;
    this.seeMasterDetailButton = seeMasterDetailButton;
    this.showWalletButton = showWalletButton;
    this.tradeButton = tradeButton;
    this.tradingModeDisabledLabel = tradingModeDisabledLabel;
    this.tradingModeFuturesLabel = tradingModeFuturesLabel;
    this.tradingModeSpotLabel = tradingModeSpotLabel;
    this.updateUserButton = updateUserButton;
    this.userAccountImage = userAccountImage;
    this.userApiHeader = userApiHeader;
    this.userParamsContainer = userParamsContainer;
    this.userStatusContainer = userStatusContainer;
    this.userStatusLabel = userStatusLabel;
  }

  /**
   * Satisfies ViewBinding.getRoot with a narrower RelativeLayout return type, so code that knows
   * this class can call RelativeLayout methods without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. With no parent the inflater cannot build layout
   * params for the root, so the root's layout_ attributes from the XML are not applied, and a
   * container that adds it later supplies its own default params.
   */
  @NonNull
  public static CtmeCopierOptionsViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always passes false to the inflater and adds the root itself, so the binding wraps the layout
   * root and not the parent, which the inflater would return if asked to attach. Passing parent
   * still lets the inflater create layout params suited to that parent's type. When attachToParent
   * is true, parent must be non-null, since addView is then called on it directly.
   */
  @NonNull
  public static CtmeCopierOptionsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ctme_copier_options_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so if bind throws, the root has already been added to
    // parent.
    return bind(root);
  }

  /**
   * Works on a root that was inflated elsewhere. rootView must be a RelativeLayout and must hold
   * every ID listed below. Lookups run in the written order and stop at the first miss, so only
   * the first missing ID is reported even if several are absent.
   */
  @NonNull
  public static CtmeCopierOptionsViewBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so a missing view can be reported by resource name.
    int id;
    // Labeled block used as a forward jump: each break missingId skips the remaining lookups and
    // the return and lands on the exception code after the block, with id still holding the ID
    // that failed. Control cannot fall off the end normally, because the block ends in a return.
    missingId: {
      // Example: if the layout lacks alias, id equals R.id.alias when the break runs, and the
      // method throws with a message ending in id/alias.
      id = R.id.alias;
      TextView alias = ViewBindings.findChildViewById(rootView, id);
      if (alias == null) {
        break missingId;
      }

      id = R.id.apiKeyShortValue;
      TextView apiKeyShortValue = ViewBindings.findChildViewById(rootView, id);
      if (apiKeyShortValue == null) {
        break missingId;
      }

      id = R.id.apiKeyStatusImage;
      ImageView apiKeyStatusImage = ViewBindings.findChildViewById(rootView, id);
      if (apiKeyStatusImage == null) {
        break missingId;
      }

      id = R.id.apiKeyTitle;
      TextView apiKeyTitle = ViewBindings.findChildViewById(rootView, id);
      if (apiKeyTitle == null) {
        break missingId;
      }

      id = R.id.balanceParamView;
      LinearLayout balanceParamView = ViewBindings.findChildViewById(rootView, id);
      if (balanceParamView == null) {
        break missingId;
      }

      id = R.id.balancePerTradeParamTitle;
      TextView balancePerTradeParamTitle = ViewBindings.findChildViewById(rootView, id);
      if (balancePerTradeParamTitle == null) {
        break missingId;
      }

      id = R.id.balancePerTradeParamValue;
      TextView balancePerTradeParamValue = ViewBindings.findChildViewById(rootView, id);
      if (balancePerTradeParamValue == null) {
        break missingId;
      }

      id = R.id.bottomSheetErrorView;
      // The included layout is looked up as a plain View, because its field holds a binding class
      // rather than a view; the view found here is then wrapped separately.
      View bottomSheetErrorView = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetErrorView == null) {
        break missingId;
      }
      // Reached only when the include root exists. Any exception from this nested bind propagates
      // directly instead of going through the missingId path below.
      ScBottomSheetErrorLayoutBinding binding_bottomSheetErrorView = ScBottomSheetErrorLayoutBinding.bind(bottomSheetErrorView);

      id = R.id.bottomSheetLoadingView;
      View bottomSheetLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetLoadingView == null) {
        break missingId;
      }
      // Same two-step pattern for the loading include. It runs only after every earlier lookup and
      // the error include's bind have succeeded.
      LoadingViewLayout2Binding binding_bottomSheetLoadingView = LoadingViewLayout2Binding.bind(bottomSheetLoadingView);

      id = R.id.closedOrdersButton;
      LinearLayout closedOrdersButton = ViewBindings.findChildViewById(rootView, id);
      if (closedOrdersButton == null) {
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

      id = R.id.ctmeLastOrdersButton;
      LinearLayout ctmeLastOrdersButton = ViewBindings.findChildViewById(rootView, id);
      if (ctmeLastOrdersButton == null) {
        break missingId;
      }

      id = R.id.ctmeMasterLastOrdersButton;
      LinearLayout ctmeMasterLastOrdersButton = ViewBindings.findChildViewById(rootView, id);
      if (ctmeMasterLastOrdersButton == null) {
        break missingId;
      }

      // The row views are separate IDs looked up one by one. A row added to the layout needs a
      // field, a constructor parameter, a lookup here and an argument in the final call, or it is
      // not reachable through this binding.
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

      id = R.id.ctmeShowMasterPositionsButton;
      LinearLayout ctmeShowMasterPositionsButton = ViewBindings.findChildViewById(rootView, id);
      if (ctmeShowMasterPositionsButton == null) {
        break missingId;
      }

      id = R.id.ctmeShowPositionsButton;
      LinearLayout ctmeShowPositionsButton = ViewBindings.findChildViewById(rootView, id);
      if (ctmeShowPositionsButton == null) {
        break missingId;
      }

      id = R.id.deleteUserButton;
      LinearLayout deleteUserButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteUserButton == null) {
        break missingId;
      }

      id = R.id.excRow1View;
      // The local's declared type sets the cast applied to the result of findChildViewById. If the
      // layout defines this ID as another class, the assignment throws ClassCastException instead
      // of taking the missing-view path.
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

      id = R.id.extraInfoButton;
      ImageView extraInfoButton = ViewBindings.findChildViewById(rootView, id);
      if (extraInfoButton == null) {
        break missingId;
      }

      id = R.id.isPausedLabel;
      TextView isPausedLabel = ViewBindings.findChildViewById(rootView, id);
      if (isPausedLabel == null) {
        break missingId;
      }

      id = R.id.leverageParamTitle;
      TextView leverageParamTitle = ViewBindings.findChildViewById(rootView, id);
      if (leverageParamTitle == null) {
        break missingId;
      }

      id = R.id.leverageParamValue;
      TextView leverageParamValue = ViewBindings.findChildViewById(rootView, id);
      if (leverageParamValue == null) {
        break missingId;
      }

      id = R.id.leverageParamView;
      LinearLayout leverageParamView = ViewBindings.findChildViewById(rootView, id);
      if (leverageParamView == null) {
        break missingId;
      }

      id = R.id.masterAccountImage;
      ImageView masterAccountImage = ViewBindings.findChildViewById(rootView, id);
      if (masterAccountImage == null) {
        break missingId;
      }

      id = R.id.masterAlias;
      TextView masterAlias = ViewBindings.findChildViewById(rootView, id);
      if (masterAlias == null) {
        break missingId;
      }

      id = R.id.masterK5LabelSeparator;
      TextView masterK5LabelSeparator = ViewBindings.findChildViewById(rootView, id);
      if (masterK5LabelSeparator == null) {
        break missingId;
      }

      id = R.id.masterK5LabelValue;
      TextView masterK5LabelValue = ViewBindings.findChildViewById(rootView, id);
      if (masterK5LabelValue == null) {
        break missingId;
      }

      id = R.id.masterLabel;
      TextView masterLabel = ViewBindings.findChildViewById(rootView, id);
      if (masterLabel == null) {
        break missingId;
      }

      id = R.id.masterOptionsContainer;
      // Containers are checked like any other view. A missing container stops binding even if
      // every view inside it would have been found.
      LinearLayout masterOptionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (masterOptionsContainer == null) {
        break missingId;
      }

      id = R.id.masterOptionsLabel;
      TextView masterOptionsLabel = ViewBindings.findChildViewById(rootView, id);
      if (masterOptionsLabel == null) {
        break missingId;
      }

      id = R.id.masterUserValueView;
      RelativeLayout masterUserValueView = ViewBindings.findChildViewById(rootView, id);
      if (masterUserValueView == null) {
        break missingId;
      }

      id = R.id.openOrdersButton;
      LinearLayout openOrdersButton = ViewBindings.findChildViewById(rootView, id);
      if (openOrdersButton == null) {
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

      id = R.id.seeMasterButton;
      LinearLayout seeMasterButton = ViewBindings.findChildViewById(rootView, id);
      if (seeMasterButton == null) {
        break missingId;
      }

      id = R.id.seeMasterDetailButton;
      // Cast to TextView here; the other lookups whose names end in Button yield a LinearLayout or
      // an ImageView.
      TextView seeMasterDetailButton = ViewBindings.findChildViewById(rootView, id);
      if (seeMasterDetailButton == null) {
        break missingId;
      }

      id = R.id.showWalletButton;
      LinearLayout showWalletButton = ViewBindings.findChildViewById(rootView, id);
      if (showWalletButton == null) {
        break missingId;
      }

      id = R.id.tradeButton;
      LinearLayout tradeButton = ViewBindings.findChildViewById(rootView, id);
      if (tradeButton == null) {
        break missingId;
      }

      id = R.id.tradingModeDisabledLabel;
      TextView tradingModeDisabledLabel = ViewBindings.findChildViewById(rootView, id);
      if (tradingModeDisabledLabel == null) {
        break missingId;
      }

      id = R.id.tradingModeFuturesLabel;
      TextView tradingModeFuturesLabel = ViewBindings.findChildViewById(rootView, id);
      if (tradingModeFuturesLabel == null) {
        break missingId;
      }

      id = R.id.tradingModeSpotLabel;
      TextView tradingModeSpotLabel = ViewBindings.findChildViewById(rootView, id);
      if (tradingModeSpotLabel == null) {
        break missingId;
      }

      id = R.id.updateUserButton;
      LinearLayout updateUserButton = ViewBindings.findChildViewById(rootView, id);
      if (updateUserButton == null) {
        break missingId;
      }

      id = R.id.userAccountImage;
      ImageView userAccountImage = ViewBindings.findChildViewById(rootView, id);
      if (userAccountImage == null) {
        break missingId;
      }

      id = R.id.userApiHeader;
      LinearLayout userApiHeader = ViewBindings.findChildViewById(rootView, id);
      if (userApiHeader == null) {
        break missingId;
      }

      id = R.id.userParamsContainer;
      LinearLayout userParamsContainer = ViewBindings.findChildViewById(rootView, id);
      if (userParamsContainer == null) {
        break missingId;
      }

      id = R.id.userStatusContainer;
      LinearLayout userStatusContainer = ViewBindings.findChildViewById(rootView, id);
      if (userStatusContainer == null) {
        break missingId;
      }

      id = R.id.userStatusLabel;
      // Last required lookup. Once it succeeds, every local above is non-null and the constructor
      // call below is reached.
      TextView userStatusLabel = ViewBindings.findChildViewById(rootView, id);
      if (userStatusLabel == null) {
        break missingId;
      }

      // The cast to RelativeLayout happens only after all lookups pass, so a root of another class
      // fails here with ClassCastException rather than earlier. The argument list must follow the
      // constructor's parameter order exactly.
      return new CtmeCopierOptionsViewBinding((RelativeLayout) rootView, alias, apiKeyShortValue,
          apiKeyStatusImage, apiKeyTitle, balanceParamView, balancePerTradeParamTitle,
          balancePerTradeParamValue, binding_bottomSheetErrorView, binding_bottomSheetLoadingView,
          closedOrdersButton, containerView, copyOptionsContainer, ralvoVoOptionsLabel,
          ctmeLastOrdersButton, ctmeMasterLastOrdersButton, ctmeRow1View, ctmeRow2View, ctmeRow3View,
          ctmeRowM1View, ctmeRowM2View, ctmeShowMasterPositionsButton, ctmeShowPositionsButton,
          deleteUserButton, excRow1View, excRow2View, excRow3View, exchangeOptionsContainer,
          exchangeOptionsText, extraInfoButton, isPausedLabel, leverageParamTitle,
          leverageParamValue, leverageParamView, masterAccountImage, masterAlias,
          masterK5LabelSeparator, masterK5LabelValue, masterLabel, masterOptionsContainer,
          masterOptionsLabel, masterUserValueView, openOrdersButton, pauseUserButton,
          pauseUserButtonImage, pauseUserButtonTitle, positionsButton, resetUserButton,
          seeMasterButton, seeMasterDetailButton, showWalletButton, tradeButton,
          tradingModeDisabledLabel, tradingModeFuturesLabel, tradingModeSpotLabel, updateUserButton,
          userAccountImage, userApiHeader, userParamsContainer, userStatusContainer,
          userStatusLabel);
    }
    // Reached only through a break. getResourceName turns the numeric ID into a name of the
    // package:type/entry form, which reads better in a crash log than the raw int. It uses the
    // root's resources, so if the ID is absent from them it throws Resources.NotFoundException
    // instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown rather than returning null, so each caller gets either a complete binding or none.
    // The message joins the fixed prefix with the resource name from the previous step.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
