/*
 * Gives typed access to the views of the ctme_copier_info_row layout, so callers never look
 * children up by ID themselves. There are two ways in: inflate() builds the layout and hands its
 * root to bind(), or bind() is called on a view that was already inflated. bind() looks up each
 * required child by ID in a fixed sequence, and the first one it cannot find ends the search with
 * a NullPointerException naming that ID. As a result, an instance exists only when every view was
 * found. The root must be a RelativeLayout, because bind() casts it to fill both rootView and
 * containerView.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvelio.forbittrex.R;

/**
 * Holds final references to the row's views. Every reference is set once, by the private
 * constructor, which only bind() calls. A caller that already holds an instance can therefore rely
 * on each field being non-null for the life of the object.
 */
public final class CtmeCopierInfoRowBinding implements ViewBinding {
  /**
   * The inflated row root that getRoot() returns. bind() passes the very same object as
   * containerView, so the two fields are aliases and never point to different views.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Like every public field below, this is non-null once bind() returns. bind() throws rather than
   * build a partial binding, so callers need no null checks before using these views.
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
   * Declared as a CardView, so the view with this ID in the layout must be a CardView or a
   * subclass. Any other type fails with a ClassCastException inside bind(), not the missing-ID
   * exception.
   */
  @NonNull
  public final CardView cardContainer;

  @NonNull
  public final TextView configButton;

  /**
   * Typed as plain View, so bind() accepts any widget with this ID. Callers get only View methods
   * unless they cast it themselves.
   */
  @NonNull
  public final View configHeaderSeparator;

  @NonNull
  public final RelativeLayout configValueContainer;

  @NonNull
  public final ImageView configureUserButton;

  /**
   * Same object as rootView. bind() takes it by casting the root, not by an ID lookup.
   */
  @NonNull
  public final RelativeLayout containerView;

  @NonNull
  public final LinearLayout enabledContainerView;

  /**
   * Plain View, like configHeaderSeparator: any widget type with this ID satisfies bind().
   */
  @NonNull
  public final View enabledSeparator;

  @NonNull
  public final ImageView extraInfoButton;

  @NonNull
  public final RelativeLayout indicatorsContainer;

  @NonNull
  public final TextView isPausedLabel;

  @NonNull
  public final TextView isVirtualLabel;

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

  /**
   * Unlike configHeaderSeparator and enabledSeparator, this separator is typed as a TextView. The
   * layout must supply a TextView here or bind() fails with a ClassCastException.
   */
  @NonNull
  public final TextView masterK5LabelSeparator;

  @NonNull
  public final TextView masterK5LabelValue;

  @NonNull
  public final TextView masterLabel;

  @NonNull
  public final RelativeLayout masterUserValueView;

  @NonNull
  public final LinearLayout nProfitContainer;

  @NonNull
  public final TextView nProfitTitle;

  @NonNull
  public final TextView nProfitValue;

  @NonNull
  public final LinearLayout nROEContainer;

  @NonNull
  public final TextView nROETitle;

  @NonNull
  public final TextView nROEValue;

  @NonNull
  public final RelativeLayout noUserConfigContainer;

  @NonNull
  public final TextView noUserConfigEmptyText;

  @NonNull
  public final LinearLayout numPositionsContainer;

  @NonNull
  public final TextView numPositionsTitle;

  @NonNull
  public final TextView numPositionsValue;

  @NonNull
  public final LinearLayout openProfitContainer;

  @NonNull
  public final TextView openProfitTitle;

  @NonNull
  public final TextView openProfitValue;

  @NonNull
  public final TextView seeMasterDetailButton;

  @NonNull
  public final RelativeLayout seeOrdersButton;

  @NonNull
  public final TextView seeOrdersLabel;

  @NonNull
  public final RelativeLayout seePositionsButton;

  @NonNull
  public final TextView seePositionsLabel;

  /**
   * A TextView, not a plain View, so text can be set on it directly, the same as on
   * masterK5LabelSeparator.
   */
  @NonNull
  public final TextView tradingModeSeparator;

  @NonNull
  public final TextView tradingModeValue;

  @NonNull
  public final ImageView userAccountImage;

  @NonNull
  public final LinearLayout userApiHeader;

  @NonNull
  public final RelativeLayout userConfigHeaderView;

  @NonNull
  public final LinearLayout userConfigValueContainerView;

  @NonNull
  public final LinearLayout userConfigView;

  @NonNull
  public final LinearLayout userParamsContainer;

  @NonNull
  public final LinearLayout winRateContainer;

  @NonNull
  public final TextView winRateTitle;

  @NonNull
  public final TextView winRateValue;

  /**
   * Stores each argument as given, with no checks of its own; it depends on bind() having rejected
   * nulls first. Several parameters share the type TextView, so arguments in the wrong order would
   * still compile but would wire fields to the wrong views.
   */
  private CtmeCopierInfoRowBinding(@NonNull RelativeLayout rootView, @NonNull TextView alias,
      @NonNull TextView apiKeyShortValue, @NonNull ImageView apiKeyStatusImage,
      @NonNull TextView apiKeyTitle, @NonNull LinearLayout balanceParamView,
      @NonNull TextView balancePerTradeParamTitle, @NonNull TextView balancePerTradeParamValue,
      @NonNull CardView cardContainer, @NonNull TextView configButton,
      @NonNull View configHeaderSeparator, @NonNull RelativeLayout configValueContainer,
      @NonNull ImageView configureUserButton, @NonNull RelativeLayout containerView,
      @NonNull LinearLayout enabledContainerView, @NonNull View enabledSeparator,
      @NonNull ImageView extraInfoButton, @NonNull RelativeLayout indicatorsContainer,
      @NonNull TextView isPausedLabel, @NonNull TextView isVirtualLabel,
      @NonNull TextView leverageParamTitle, @NonNull TextView leverageParamValue,
      @NonNull LinearLayout leverageParamView, @NonNull ImageView masterAccountImage,
      @NonNull TextView masterAlias, @NonNull TextView masterK5LabelSeparator,
      @NonNull TextView masterK5LabelValue, @NonNull TextView masterLabel,
      @NonNull RelativeLayout masterUserValueView, @NonNull LinearLayout nProfitContainer,
      @NonNull TextView nProfitTitle, @NonNull TextView nProfitValue,
      @NonNull LinearLayout nROEContainer, @NonNull TextView nROETitle,
      @NonNull TextView nROEValue, @NonNull RelativeLayout noUserConfigContainer,
      @NonNull TextView noUserConfigEmptyText, @NonNull LinearLayout numPositionsContainer,
      @NonNull TextView numPositionsTitle, @NonNull TextView numPositionsValue,
      @NonNull LinearLayout openProfitContainer, @NonNull TextView openProfitTitle,
      @NonNull TextView openProfitValue, @NonNull TextView seeMasterDetailButton,
      @NonNull RelativeLayout seeOrdersButton, @NonNull TextView seeOrdersLabel,
      @NonNull RelativeLayout seePositionsButton, @NonNull TextView seePositionsLabel,
      @NonNull TextView tradingModeSeparator, @NonNull TextView tradingModeValue,
      @NonNull ImageView userAccountImage, @NonNull LinearLayout userApiHeader,
      @NonNull RelativeLayout userConfigHeaderView,
      @NonNull LinearLayout userConfigValueContainerView, @NonNull LinearLayout userConfigView,
      @NonNull LinearLayout userParamsContainer, @NonNull LinearLayout winRateContainer,
      @NonNull TextView winRateTitle, @NonNull TextView winRateValue) {
    // bind() passes the cast root here and again as containerView, so this and the containerView
    // assignment receive the same reference.
    this.rootView = rootView;
    this.alias = alias;
    this.apiKeyShortValue = apiKeyShortValue;
    this.apiKeyStatusImage = apiKeyStatusImage;
    this.apiKeyTitle = apiKeyTitle;
    this.balanceParamView = balanceParamView;
    this.balancePerTradeParamTitle = balancePerTradeParamTitle;
    this.balancePerTradeParamValue = balancePerTradeParamValue;
    this.cardContainer = cardContainer;
    this.configButton = configButton;
    this.configHeaderSeparator = configHeaderSeparator;
    this.configValueContainer = configValueContainer;
    this.configureUserButton = configureUserButton;
    // This is the same reference stored in rootView.
    this.containerView = containerView;
    this.enabledContainerView = enabledContainerView;
    this.enabledSeparator = enabledSeparator;
    this.extraInfoButton = extraInfoButton;
    this.indicatorsContainer = indicatorsContainer;
    this.isPausedLabel = isPausedLabel;
    this.isVirtualLabel = isVirtualLabel;
    this.leverageParamTitle = leverageParamTitle;
    this.leverageParamValue = leverageParamValue;
    this.leverageParamView = leverageParamView;
    this.masterAccountImage = masterAccountImage;
    this.masterAlias = masterAlias;
    this.masterK5LabelSeparator = masterK5LabelSeparator;
    this.masterK5LabelValue = masterK5LabelValue;
    this.masterLabel = masterLabel;
    this.masterUserValueView = masterUserValueView;
    this.nProfitContainer = nProfitContainer;
    this.nProfitTitle = nProfitTitle;
    this.nProfitValue = nProfitValue;
    this.nROEContainer = nROEContainer;
    this.nROETitle = nROETitle;
    this.nROEValue = nROEValue;
    this.noUserConfigContainer = noUserConfigContainer;
    this.noUserConfigEmptyText = noUserConfigEmptyText;
    this.numPositionsContainer = numPositionsContainer;
    this.numPositionsTitle = numPositionsTitle;
    this.numPositionsValue = numPositionsValue;
    this.openProfitContainer = openProfitContainer;
    this.openProfitTitle = openProfitTitle;
    this.openProfitValue = openProfitValue;
    this.seeMasterDetailButton = seeMasterDetailButton;
    this.seeOrdersButton = seeOrdersButton;
    this.seeOrdersLabel = seeOrdersLabel;
    this.seePositionsButton = seePositionsButton;
    this.seePositionsLabel = seePositionsLabel;
    this.tradingModeSeparator = tradingModeSeparator;
    this.tradingModeValue = tradingModeValue;
    this.userAccountImage = userAccountImage;
    this.userApiHeader = userApiHeader;
    this.userConfigHeaderView = userConfigHeaderView;
    this.userConfigValueContainerView = userConfigValueContainerView;
    this.userConfigView = userConfigView;
    this.userParamsContainer = userParamsContainer;
    this.winRateContainer = winRateContainer;
    this.winRateTitle = winRateTitle;
    this.winRateValue = winRateValue;
  }

  /**
   * Narrows the ViewBinding return type from View to RelativeLayout. Callers can use
   * RelativeLayout methods on the root without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the stored root and does no lookup. The result is the same object that bind()
    // received.
    return rootView;
  }

  /**
   * Builds a row that has no parent and is not attached to anything. The caller must add getRoot()
   * to a container before the row is shown.
   */
  @NonNull
  public static CtmeCopierInfoRowBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflater has no parent to build layout params from, so the root's
    // own layout_ attributes in the XML are not applied until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null. Otherwise the addView call below
   * dereferences null and throws a NullPointerException before bind() runs.
   */
  @NonNull
  public static CtmeCopierInfoRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachment, even when the caller asked to attach. LayoutInflater
    // returns the parent rather than the new root when it attaches, and bind() needs the root
    // itself. Passing parent still lets the inflater create layout params suited to that parent.
    View root = inflater.inflate(R.layout.ctme_copier_info_row, parent, false);
    // The attachment the inflater was told to skip happens here instead, as a separate addView.
    // That way the returned binding still wraps the row root and not the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind() runs after any attachment, so a row that fails the ID checks has already been added
    // to parent when the exception is thrown.
    return bind(root);
  }

  /**
   * Checks every required child in a single pass and builds the binding only if all are found. The
   * view passed in must be the root of this layout, a RelativeLayout, or the cast for
   * containerView throws a ClassCastException.
   */
  @NonNull
  public static CtmeCopierInfoRowBinding bind(@NonNull View rootView) {
    // Always holds the ID of the lookup currently being tried. When a break leaves the block, this
    // is exactly the ID that was missing, and the code after the block uses it for the error
    // message.
    int id;
    // Labeled block used as a forward jump. Any failed lookup breaks out past the return and lands
    // on the throw. A lookup that is found and has the wrong type fails at its assignment with a
    // ClassCastException instead.
    missingId: {
      id = R.id.alias;
      // findChildViewById searches the root's children and their descendants, not the root itself.
      // Its result is cast to the declared type of the variable it is assigned to.
      TextView alias = ViewBindings.findChildViewById(rootView, id);
      // Every lookup is followed by this check. The order of the lookups decides which ID is
      // reported when more than one is missing, since only the first miss in this sequence is
      // named.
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

      id = R.id.cardContainer;
      // The CardView cast happens here. A view with this ID but of another type throws a
      // ClassCastException at this line rather than breaking to the missing-ID path.
      CardView cardContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardContainer == null) {
        break missingId;
      }

      id = R.id.configButton;
      TextView configButton = ViewBindings.findChildViewById(rootView, id);
      if (configButton == null) {
        break missingId;
      }

      id = R.id.configHeaderSeparator;
      // Accepts any View subclass, so only a missing ID can fail this lookup.
      View configHeaderSeparator = ViewBindings.findChildViewById(rootView, id);
      if (configHeaderSeparator == null) {
        break missingId;
      }

      id = R.id.configValueContainer;
      RelativeLayout configValueContainer = ViewBindings.findChildViewById(rootView, id);
      if (configValueContainer == null) {
        break missingId;
      }

      id = R.id.configureUserButton;
      ImageView configureUserButton = ViewBindings.findChildViewById(rootView, id);
      if (configureUserButton == null) {
        break missingId;
      }

      // The root is taken by a cast, not a lookup, because findChildViewById does not match the
      // root. No null check follows: rootView is non-null by contract, and a root that is not a
      // RelativeLayout throws a ClassCastException here.
      RelativeLayout containerView = (RelativeLayout) rootView;

      // Lookups continue after the cast. If the root cast has already failed, none of the IDs from
      // here on are checked.
      id = R.id.enabledContainerView;
      LinearLayout enabledContainerView = ViewBindings.findChildViewById(rootView, id);
      if (enabledContainerView == null) {
        break missingId;
      }

      id = R.id.enabledSeparator;
      View enabledSeparator = ViewBindings.findChildViewById(rootView, id);
      if (enabledSeparator == null) {
        break missingId;
      }

      id = R.id.extraInfoButton;
      ImageView extraInfoButton = ViewBindings.findChildViewById(rootView, id);
      if (extraInfoButton == null) {
        break missingId;
      }

      id = R.id.indicatorsContainer;
      RelativeLayout indicatorsContainer = ViewBindings.findChildViewById(rootView, id);
      if (indicatorsContainer == null) {
        break missingId;
      }

      id = R.id.isPausedLabel;
      TextView isPausedLabel = ViewBindings.findChildViewById(rootView, id);
      if (isPausedLabel == null) {
        break missingId;
      }

      id = R.id.isVirtualLabel;
      TextView isVirtualLabel = ViewBindings.findChildViewById(rootView, id);
      if (isVirtualLabel == null) {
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

      // Example: if the layout had no view with the masterAlias ID, every lookup before this one
      // would succeed. id would then be R.id.masterAlias, the break would skip the return, and the
      // message would end with the resource name for that ID, in the package:id/masterAlias form.
      id = R.id.masterAlias;
      TextView masterAlias = ViewBindings.findChildViewById(rootView, id);
      if (masterAlias == null) {
        break missingId;
      }

      id = R.id.masterK5LabelSeparator;
      // Must be a TextView. A plain View with this ID would throw a ClassCastException here.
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

      id = R.id.masterUserValueView;
      RelativeLayout masterUserValueView = ViewBindings.findChildViewById(rootView, id);
      if (masterUserValueView == null) {
        break missingId;
      }

      id = R.id.nProfitContainer;
      LinearLayout nProfitContainer = ViewBindings.findChildViewById(rootView, id);
      if (nProfitContainer == null) {
        break missingId;
      }

      id = R.id.nProfitTitle;
      TextView nProfitTitle = ViewBindings.findChildViewById(rootView, id);
      if (nProfitTitle == null) {
        break missingId;
      }

      id = R.id.nProfitValue;
      TextView nProfitValue = ViewBindings.findChildViewById(rootView, id);
      if (nProfitValue == null) {
        break missingId;
      }

      id = R.id.nROEContainer;
      LinearLayout nROEContainer = ViewBindings.findChildViewById(rootView, id);
      if (nROEContainer == null) {
        break missingId;
      }

      id = R.id.nROETitle;
      TextView nROETitle = ViewBindings.findChildViewById(rootView, id);
      if (nROETitle == null) {
        break missingId;
      }

      id = R.id.nROEValue;
      TextView nROEValue = ViewBindings.findChildViewById(rootView, id);
      if (nROEValue == null) {
        break missingId;
      }

      id = R.id.noUserConfigContainer;
      RelativeLayout noUserConfigContainer = ViewBindings.findChildViewById(rootView, id);
      if (noUserConfigContainer == null) {
        break missingId;
      }

      id = R.id.noUserConfigEmptyText;
      TextView noUserConfigEmptyText = ViewBindings.findChildViewById(rootView, id);
      if (noUserConfigEmptyText == null) {
        break missingId;
      }

      id = R.id.numPositionsContainer;
      LinearLayout numPositionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (numPositionsContainer == null) {
        break missingId;
      }

      id = R.id.numPositionsTitle;
      TextView numPositionsTitle = ViewBindings.findChildViewById(rootView, id);
      if (numPositionsTitle == null) {
        break missingId;
      }

      id = R.id.numPositionsValue;
      TextView numPositionsValue = ViewBindings.findChildViewById(rootView, id);
      if (numPositionsValue == null) {
        break missingId;
      }

      id = R.id.openProfitContainer;
      LinearLayout openProfitContainer = ViewBindings.findChildViewById(rootView, id);
      if (openProfitContainer == null) {
        break missingId;
      }

      id = R.id.openProfitTitle;
      TextView openProfitTitle = ViewBindings.findChildViewById(rootView, id);
      if (openProfitTitle == null) {
        break missingId;
      }

      id = R.id.openProfitValue;
      TextView openProfitValue = ViewBindings.findChildViewById(rootView, id);
      if (openProfitValue == null) {
        break missingId;
      }

      id = R.id.seeMasterDetailButton;
      TextView seeMasterDetailButton = ViewBindings.findChildViewById(rootView, id);
      if (seeMasterDetailButton == null) {
        break missingId;
      }

      id = R.id.seeOrdersButton;
      RelativeLayout seeOrdersButton = ViewBindings.findChildViewById(rootView, id);
      if (seeOrdersButton == null) {
        break missingId;
      }

      id = R.id.seeOrdersLabel;
      TextView seeOrdersLabel = ViewBindings.findChildViewById(rootView, id);
      if (seeOrdersLabel == null) {
        break missingId;
      }

      id = R.id.seePositionsButton;
      RelativeLayout seePositionsButton = ViewBindings.findChildViewById(rootView, id);
      if (seePositionsButton == null) {
        break missingId;
      }

      id = R.id.seePositionsLabel;
      TextView seePositionsLabel = ViewBindings.findChildViewById(rootView, id);
      if (seePositionsLabel == null) {
        break missingId;
      }

      id = R.id.tradingModeSeparator;
      // Same rule as masterK5LabelSeparator: a plain View here would fail the cast.
      TextView tradingModeSeparator = ViewBindings.findChildViewById(rootView, id);
      if (tradingModeSeparator == null) {
        break missingId;
      }

      id = R.id.tradingModeValue;
      TextView tradingModeValue = ViewBindings.findChildViewById(rootView, id);
      if (tradingModeValue == null) {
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

      id = R.id.userConfigHeaderView;
      RelativeLayout userConfigHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (userConfigHeaderView == null) {
        break missingId;
      }

      id = R.id.userConfigValueContainerView;
      LinearLayout userConfigValueContainerView = ViewBindings.findChildViewById(rootView, id);
      if (userConfigValueContainerView == null) {
        break missingId;
      }

      id = R.id.userConfigView;
      LinearLayout userConfigView = ViewBindings.findChildViewById(rootView, id);
      if (userConfigView == null) {
        break missingId;
      }

      id = R.id.userParamsContainer;
      LinearLayout userParamsContainer = ViewBindings.findChildViewById(rootView, id);
      if (userParamsContainer == null) {
        break missingId;
      }

      id = R.id.winRateContainer;
      LinearLayout winRateContainer = ViewBindings.findChildViewById(rootView, id);
      if (winRateContainer == null) {
        break missingId;
      }

      id = R.id.winRateTitle;
      TextView winRateTitle = ViewBindings.findChildViewById(rootView, id);
      if (winRateTitle == null) {
        break missingId;
      }

      id = R.id.winRateValue;
      // The last check in the sequence. Getting past it means every required child was found with
      // a compatible type.
      TextView winRateValue = ViewBindings.findChildViewById(rootView, id);
      if (winRateValue == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order exactly. The root is cast to
      // RelativeLayout again, and that cannot fail here because the same cast already succeeded
      // for containerView.
      return new CtmeCopierInfoRowBinding((RelativeLayout) rootView, alias, apiKeyShortValue,
          apiKeyStatusImage, apiKeyTitle, balanceParamView, balancePerTradeParamTitle,
          balancePerTradeParamValue, cardContainer, configButton, configHeaderSeparator,
          configValueContainer, configureUserButton, containerView, enabledContainerView,
          enabledSeparator, extraInfoButton, indicatorsContainer, isPausedLabel, isVirtualLabel,
          leverageParamTitle, leverageParamValue, leverageParamView, masterAccountImage, masterAlias,
          masterK5LabelSeparator, masterK5LabelValue, masterLabel, masterUserValueView,
          nProfitContainer, nProfitTitle, nProfitValue, nROEContainer, nROETitle, nROEValue,
          noUserConfigContainer, noUserConfigEmptyText, numPositionsContainer, numPositionsTitle,
          numPositionsValue, openProfitContainer, openProfitTitle, openProfitValue,
          seeMasterDetailButton, seeOrdersButton, seeOrdersLabel, seePositionsButton,
          seePositionsLabel, tradingModeSeparator, tradingModeValue, userAccountImage,
          userApiHeader, userConfigHeaderView, userConfigValueContainerView, userConfigView,
          userParamsContainer, winRateContainer, winRateTitle, winRateValue);
    }
    // Reached only through a break, so id is the first required ID that was not found.
    // getResourceName turns it into the readable package:type/entry form so the message names the
    // view and not a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws NullPointerException and not a checked exception. Callers are not forced to handle
    // it, and any layout that lacks a required view fails at binding time instead of later at
    // first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
