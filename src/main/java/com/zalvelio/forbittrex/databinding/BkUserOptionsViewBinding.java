/*
 * Exposes the views of the bk_user_options_view layout as typed fields, so callers can reach each
 * one without looking it up again. A binding is built only through the static methods. inflate
 * creates the view tree from the layout resource and hands its root to bind. bind takes an
 * already-inflated tree, looks up every required child by resource ID, wraps two included
 * sub-layouts in their own binding objects, and passes the results to the private constructor. If
 * any looked-up child is absent, bind throws instead of returning a partial binding, and getRoot
 * exposes the outer RelativeLayout.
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
 * Holds the layout root plus one reference per required child. Every field is final, so an
 * instance stays tied to the single view tree it was built from and cannot be pointed at another
 * one later.
 */
public final class BkUserOptionsViewBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot; its declared type is RelativeLayout because bind
   * casts the tree root to that class before construction.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView alias;

  @NonNull
  public final TextView apiKeyShortValue;

  @NonNull
  public final TextView apiKeyStatusTitle;

  @NonNull
  public final TextView apiKeyTitle;

  @NonNull
  public final LinearLayout bkClosedPositionsButton;

  @NonNull
  public final LinearLayout bkOpenPositionsButton;

  @NonNull
  public final RelativeLayout bkRow1View;

  @NonNull
  public final RelativeLayout bkRow2View;

  @NonNull
  public final RelativeLayout bkRow3View;

  /**
   * This is a binding for an included sub-layout rather than a raw view: bind finds the include's
   * root by ID and wraps it with ScBottomSheetErrorLayoutBinding.bind, so that sub-layout's own
   * children are reached through this object.
   */
  @NonNull
  public final ScBottomSheetErrorLayoutBinding bottomSheetErrorView;

  /**
   * Same arrangement as bottomSheetErrorView: this holds the LoadingViewLayout2Binding wrapper
   * built from the include's root, not the root view itself.
   */
  @NonNull
  public final LoadingViewLayout2Binding bottomSheetLoadingView;

  @NonNull
  public final TextView brokerOptionsLabel;

  @NonNull
  public final LinearLayout closedOrdersButton;

  @NonNull
  public final LinearLayout containerView;

  @NonNull
  public final LinearLayout copyOptionsContainer;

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
  public final ImageView extraInfoButton;

  @NonNull
  public final ImageView futuresStatusImage;

  @NonNull
  public final TextView futuresTitle;

  @NonNull
  public final TextView isPausedLabel;

  @NonNull
  public final TextView lastCheckedTitle;

  @NonNull
  public final TextView lastCheckedValue;

  @NonNull
  public final LinearLayout lastCheckedView;

  @NonNull
  public final LinearLayout openOrdersButton;

  /**
   * The container, its image and its title are three separate fields, so changing the button's
   * look means updating pauseUserButtonImage and pauseUserButtonTitle directly; this LinearLayout
   * field gives no typed access to them.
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
  public final LinearLayout showWalletButton;

  @NonNull
  public final ImageView spotStatusImage;

  @NonNull
  public final TextView spotTitle;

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
  public final RelativeLayout userApiContainer;

  @NonNull
  public final LinearLayout userApiHeader;

  @NonNull
  public final LinearLayout userApiStatus;

  @NonNull
  public final RelativeLayout userInfo;

  @NonNull
  public final LinearLayout userStatusContainer;

  @NonNull
  public final TextView userStatusLabel;

  /**
   * Private, so instances come only from bind, which has already null-checked every looked-up
   * child; this constructor only stores references and does no lookups or checks of its own. Many
   * parameters share a type, so a reordering here or in bind's call would still compile but would
   * wire the wrong view to a field.
   */
  private BkUserOptionsViewBinding(@NonNull RelativeLayout rootView, @NonNull TextView alias,
      @NonNull TextView apiKeyShortValue, @NonNull TextView apiKeyStatusTitle,
      @NonNull TextView apiKeyTitle, @NonNull LinearLayout bkClosedPositionsButton,
      @NonNull LinearLayout bkOpenPositionsButton, @NonNull RelativeLayout bkRow1View,
      @NonNull RelativeLayout bkRow2View, @NonNull RelativeLayout bkRow3View,
      @NonNull ScBottomSheetErrorLayoutBinding bottomSheetErrorView,
      @NonNull LoadingViewLayout2Binding bottomSheetLoadingView,
      @NonNull TextView brokerOptionsLabel, @NonNull LinearLayout closedOrdersButton,
      @NonNull LinearLayout containerView, @NonNull LinearLayout copyOptionsContainer,
      @NonNull LinearLayout deleteUserButton, @NonNull RelativeLayout excRow1View,
      @NonNull RelativeLayout excRow2View, @NonNull RelativeLayout excRow3View,
      @NonNull LinearLayout exchangeOptionsContainer, @NonNull TextView exchangeOptionsText,
      @NonNull ImageView extraInfoButton, @NonNull ImageView futuresStatusImage,
      @NonNull TextView futuresTitle, @NonNull TextView isPausedLabel,
      @NonNull TextView lastCheckedTitle, @NonNull TextView lastCheckedValue,
      @NonNull LinearLayout lastCheckedView, @NonNull LinearLayout openOrdersButton,
      @NonNull LinearLayout pauseUserButton, @NonNull ImageView pauseUserButtonImage,
      @NonNull TextView pauseUserButtonTitle, @NonNull LinearLayout positionsButton,
      @NonNull LinearLayout resetUserButton, @NonNull LinearLayout showWalletButton,
      @NonNull ImageView spotStatusImage, @NonNull TextView spotTitle,
      @NonNull LinearLayout tradeButton, @NonNull TextView tradingModeDisabledLabel,
      @NonNull TextView tradingModeFuturesLabel, @NonNull TextView tradingModeSpotLabel,
      @NonNull LinearLayout updateUserButton, @NonNull ImageView userAccountImage,
      @NonNull RelativeLayout userApiContainer, @NonNull LinearLayout userApiHeader,
      @NonNull LinearLayout userApiStatus, @NonNull RelativeLayout userInfo,
      @NonNull LinearLayout userStatusContainer, @NonNull TextView userStatusLabel) {
    this.rootView = rootView;
    this.alias = alias;
    this.apiKeyShortValue = apiKeyShortValue;
    this.apiKeyStatusTitle = apiKeyStatusTitle;
    this.apiKeyTitle = apiKeyTitle;
    this.bkClosedPositionsButton = bkClosedPositionsButton;
    this.bkOpenPositionsButton = bkOpenPositionsButton;
    this.bkRow1View = bkRow1View;
    this.bkRow2View = bkRow2View;
    this.bkRow3View = bkRow3View;
    this.bottomSheetErrorView = bottomSheetErrorView;
    this.bottomSheetLoadingView = bottomSheetLoadingView;
    this.brokerOptionsLabel = brokerOptionsLabel;
    this.closedOrdersButton = closedOrdersButton;
    this.containerView = containerView;
    this.copyOptionsContainer = copyOptionsContainer;
    this.deleteUserButton = deleteUserButton;
    this.excRow1View = excRow1View;
    this.excRow2View = excRow2View;
    this.excRow3View = excRow3View;
    this.exchangeOptionsContainer = exchangeOptionsContainer;
    this.exchangeOptionsText = exchangeOptionsText;
    this.extraInfoButton = extraInfoButton;
    this.futuresStatusImage = futuresStatusImage;
    this.futuresTitle = futuresTitle;
    this.isPausedLabel = isPausedLabel;
    this.lastCheckedTitle = lastCheckedTitle;
    this.lastCheckedValue = lastCheckedValue;
    this.lastCheckedView = lastCheckedView;
    this.openOrdersButton = openOrdersButton;
    this.pauseUserButton = pauseUserButton;
    this.pauseUserButtonImage = pauseUserButtonImage;
    this.pauseUserButtonTitle = pauseUserButtonTitle;
    this.positionsButton = positionsButton;
    this.resetUserButton = resetUserButton;
    this.showWalletButton = showWalletButton;
    this.spotStatusImage = spotStatusImage;
    this.spotTitle = spotTitle;
    this.tradeButton = tradeButton;
    this.tradingModeDisabledLabel = tradingModeDisabledLabel;
    this.tradingModeFuturesLabel = tradingModeFuturesLabel;
    this.tradingModeSpotLabel = tradingModeSpotLabel;
    this.updateUserButton = updateUserButton;
    this.userAccountImage = userAccountImage;
    this.userApiContainer = userApiContainer;
    this.userApiHeader = userApiHeader;
    this.userApiStatus = userApiStatus;
    this.userInfo = userInfo;
    this.userStatusContainer = userStatusContainer;
    this.userStatusLabel = userStatusLabel;
  }

  /**
   * Satisfies ViewBinding with a return type narrowed to RelativeLayout, a legal covariant
   * override that holds because bind casts the root to that class.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so LayoutInflater ignores the layout params of
   * the XML root; the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static BkUserOptionsViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent with attachToParent false means the branch that calls parent.addView
    // is not taken on this path.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates and binds in one step. The parent is given to LayoutInflater only so it can build
   * matching layout params, while attaching is done separately afterwards.
   */
  @NonNull
  public static BkUserOptionsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout's own root instead of the parent;
    // bind needs that root to find the children and to cast it to RelativeLayout.
    View root = inflater.inflate(R.layout.bk_user_options_view, parent, false);
    // The view is added before bind runs, so if bind then throws for a missing child, the root has
    // already been placed in the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child under rootView in a fixed order, storing the current resource ID
   * in id before each lookup so the code after the labeled block can report which view was absent.
   * The first missing child stops the scan and later IDs are not checked, so restoring one missing
   * view may expose the next. rootView must be a RelativeLayout, or the cast in the final return
   * throws ClassCastException.
   */
  @NonNull
  public static BkUserOptionsViewBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the exception naming its ID.
    int id;
    // The labeled block does the failure routing: each failed check jumps past the return with
    // break, leaving id set to the ID that failed. For example, if alias is found but
    // apiKeyShortValue is not, id equals R.id.apiKeyShortValue when control reaches the throw.
    missingId: {
      // ViewBindings.findChildViewById searches the descendants of rootView and returns null when
      // no view has this ID; its generic result is assigned to the typed local, so a view of a
      // different class under this ID would fail with ClassCastException rather than reach the
      // null check.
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

      id = R.id.apiKeyStatusTitle;
      TextView apiKeyStatusTitle = ViewBindings.findChildViewById(rootView, id);
      if (apiKeyStatusTitle == null) {
        break missingId;
      }

      id = R.id.apiKeyTitle;
      TextView apiKeyTitle = ViewBindings.findChildViewById(rootView, id);
      if (apiKeyTitle == null) {
        break missingId;
      }

      id = R.id.bkClosedPositionsButton;
      LinearLayout bkClosedPositionsButton = ViewBindings.findChildViewById(rootView, id);
      if (bkClosedPositionsButton == null) {
        break missingId;
      }

      id = R.id.bkOpenPositionsButton;
      LinearLayout bkOpenPositionsButton = ViewBindings.findChildViewById(rootView, id);
      if (bkOpenPositionsButton == null) {
        break missingId;
      }

      id = R.id.bkRow1View;
      RelativeLayout bkRow1View = ViewBindings.findChildViewById(rootView, id);
      if (bkRow1View == null) {
        break missingId;
      }

      id = R.id.bkRow2View;
      RelativeLayout bkRow2View = ViewBindings.findChildViewById(rootView, id);
      if (bkRow2View == null) {
        break missingId;
      }

      id = R.id.bkRow3View;
      RelativeLayout bkRow3View = ViewBindings.findChildViewById(rootView, id);
      if (bkRow3View == null) {
        break missingId;
      }

      id = R.id.bottomSheetErrorView;
      // The include's root is fetched as a plain View because its concrete class belongs to the
      // sub-layout. The null check comes before wrapping, so a missing include is reported by its
      // own ID through missingId.
      View bottomSheetErrorView = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetErrorView == null) {
        break missingId;
      }
      // Any exception thrown inside this call is not caught here and propagates out of bind
      // directly, bypassing the missingId message built below.
      ScBottomSheetErrorLayoutBinding binding_bottomSheetErrorView = ScBottomSheetErrorLayoutBinding.bind(bottomSheetErrorView);

      id = R.id.bottomSheetLoadingView;
      View bottomSheetLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetLoadingView == null) {
        break missingId;
      }
      // Same two-step pattern as the error include: the raw view is checked, then wrapped, and
      // only the wrapper is passed on to the constructor.
      LoadingViewLayout2Binding binding_bottomSheetLoadingView = LoadingViewLayout2Binding.bind(bottomSheetLoadingView);

      id = R.id.brokerOptionsLabel;
      TextView brokerOptionsLabel = ViewBindings.findChildViewById(rootView, id);
      if (brokerOptionsLabel == null) {
        break missingId;
      }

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

      id = R.id.extraInfoButton;
      ImageView extraInfoButton = ViewBindings.findChildViewById(rootView, id);
      if (extraInfoButton == null) {
        break missingId;
      }

      id = R.id.futuresStatusImage;
      ImageView futuresStatusImage = ViewBindings.findChildViewById(rootView, id);
      if (futuresStatusImage == null) {
        break missingId;
      }

      id = R.id.futuresTitle;
      TextView futuresTitle = ViewBindings.findChildViewById(rootView, id);
      if (futuresTitle == null) {
        break missingId;
      }

      id = R.id.isPausedLabel;
      TextView isPausedLabel = ViewBindings.findChildViewById(rootView, id);
      if (isPausedLabel == null) {
        break missingId;
      }

      id = R.id.lastCheckedTitle;
      TextView lastCheckedTitle = ViewBindings.findChildViewById(rootView, id);
      if (lastCheckedTitle == null) {
        break missingId;
      }

      id = R.id.lastCheckedValue;
      TextView lastCheckedValue = ViewBindings.findChildViewById(rootView, id);
      if (lastCheckedValue == null) {
        break missingId;
      }

      id = R.id.lastCheckedView;
      LinearLayout lastCheckedView = ViewBindings.findChildViewById(rootView, id);
      if (lastCheckedView == null) {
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

      // Looked up by its own ID even though it belongs to the pause button; the descendant search
      // finds it at any nesting depth beneath rootView.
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

      id = R.id.showWalletButton;
      LinearLayout showWalletButton = ViewBindings.findChildViewById(rootView, id);
      if (showWalletButton == null) {
        break missingId;
      }

      id = R.id.spotStatusImage;
      ImageView spotStatusImage = ViewBindings.findChildViewById(rootView, id);
      if (spotStatusImage == null) {
        break missingId;
      }

      id = R.id.spotTitle;
      TextView spotTitle = ViewBindings.findChildViewById(rootView, id);
      if (spotTitle == null) {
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

      id = R.id.userApiContainer;
      RelativeLayout userApiContainer = ViewBindings.findChildViewById(rootView, id);
      if (userApiContainer == null) {
        break missingId;
      }

      id = R.id.userApiHeader;
      LinearLayout userApiHeader = ViewBindings.findChildViewById(rootView, id);
      if (userApiHeader == null) {
        break missingId;
      }

      id = R.id.userApiStatus;
      LinearLayout userApiStatus = ViewBindings.findChildViewById(rootView, id);
      if (userApiStatus == null) {
        break missingId;
      }

      id = R.id.userInfo;
      RelativeLayout userInfo = ViewBindings.findChildViewById(rootView, id);
      if (userInfo == null) {
        break missingId;
      }

      id = R.id.userStatusContainer;
      LinearLayout userStatusContainer = ViewBindings.findChildViewById(rootView, id);
      if (userStatusContainer == null) {
        break missingId;
      }

      id = R.id.userStatusLabel;
      TextView userStatusLabel = ViewBindings.findChildViewById(rootView, id);
      if (userStatusLabel == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded. The argument order must line up with the
      // constructor's parameters, and the two include arguments are the wrapper bindings rather
      // than the raw views found for them.
      return new BkUserOptionsViewBinding((RelativeLayout) rootView, alias, apiKeyShortValue,
          apiKeyStatusTitle, apiKeyTitle, bkClosedPositionsButton, bkOpenPositionsButton,
          bkRow1View, bkRow2View, bkRow3View, binding_bottomSheetErrorView,
          binding_bottomSheetLoadingView, brokerOptionsLabel, closedOrdersButton, containerView,
          copyOptionsContainer, deleteUserButton, excRow1View, excRow2View, excRow3View,
          exchangeOptionsContainer, exchangeOptionsText, extraInfoButton, futuresStatusImage,
          futuresTitle, isPausedLabel, lastCheckedTitle, lastCheckedValue, lastCheckedView,
          openOrdersButton, pauseUserButton, pauseUserButtonImage, pauseUserButtonTitle,
          positionsButton, resetUserButton, showWalletButton, spotStatusImage, spotTitle,
          tradeButton, tradingModeDisabledLabel, tradingModeFuturesLabel, tradingModeSpotLabel,
          updateUserButton, userAccountImage, userApiContainer, userApiHeader, userApiStatus,
          userInfo, userStatusContainer, userStatusLabel);
    }
    // getResourceName turns the numeric ID held in id into its full package:type/entry name for
    // the message. This runs only on the failure path, so a successful bind does no resource-name
    // lookup.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a caller never receives a binding with absent views; the message ends
    // with the resource name of the first child that could not be found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
