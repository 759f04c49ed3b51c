/*
 * Gives typed access to the views of layout R.layout.ctme_configure_copier_sm_view, so callers
 * read fields instead of calling findViewById again and again. Control enters through one of the
 * two inflate overloads, which build the view tree and hand its root to bind, or directly through
 * bind with a tree that already exists. bind looks up every required id under that root in
 * alphabetical order of the id names and stops at the first one that is absent. It then throws a
 * NullPointerException that names that id, so any binding it returns has every field set. Two
 * fields hold bindings of other layout classes, built from the view found at their id, and getRoot
 * returns the RelativeLayout at the top of the tree.
 */
package com.zalvelio.forbittrex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvelio.forbittrex.R;

public final class CtmeConfigureCopierSmViewBinding implements ViewBinding {
/**
 * Kept private and reached only through getRoot. It is the same object that was passed to bind,
 * cast to RelativeLayout there, so it is never a wrapper or a copy.
 */
@NonNull
private final RelativeLayout rootView;
/**
 * Filled in bind from R.id.accountAliasTextField. Because the lookup's generic return type is
 * assigned to an EditText, a view of an unrelated class at that id fails with a ClassCastException
 * inside bind rather than later, at the caller.
 */
@NonNull
public final EditText accountAliasTextField;
/**
 * The header container, header layout, image and alias title are four separate lookups in bind.
 * Nothing in this class checks that one is nested inside another, because each id is searched
 * across the whole tree under the root.
 */
@NonNull
public final LinearLayout accountHeaderTitleView;
@NonNull
public final RelativeLayout accountHeaderView;
@NonNull
public final ImageView accountImage;
@NonNull
public final TextView aliasTitle;
/**
 * Six views share the apiKey prefix: two RelativeLayouts, a LinearLayout, a plain View separator
 * and three TextViews. Each is bound from the R.id with its own name, and each has to be present
 * for bind to succeed.
 */
@NonNull
public final LinearLayout apiKeyContainer;
@NonNull
public final RelativeLayout apiKeyContainerValue;
@NonNull
public final RelativeLayout apiKeyContainerView;
/**
 * Typed as plain View, so any view class placed at this id in the layout binds without a cast
 * failure.
 */
@NonNull
public final View apiKeySeparatorView;
@NonNull
public final TextView apiKeyStatusTitle;
@NonNull
public final TextView apiKeyText;
@NonNull
public final TextView apiKeyTitle;
/**
 * The passphrase views: a LinearLayout container, a RelativeLayout holder, a TextView paste
 * control, an EditText input and a title TextView. The paste control is a TextView, not a Button,
 * so callers attach click handling to a TextView here.
 */
@NonNull
public final LinearLayout apiPassphraseContainer;
@NonNull
public final RelativeLayout apiPassphraseContainerValue;
@NonNull
public final TextView apiPassphrasePasteButton;
@NonNull
public final EditText apiPassphraseTextField;
@NonNull
public final TextView apiPassphraseTitle;
/**
 * The secret group mirrors the key group in shape: a container, a value holder, a text and a
 * title, bound from four ids of the same names.
 */
@NonNull
public final LinearLayout apiSecretContainer;
@NonNull
public final RelativeLayout apiSecretContainerValue;
@NonNull
public final TextView apiSecretText;
@NonNull
public final TextView apiSecretTitle;
/**
 * Three balance choices, each a RelativeLayout with its own TextView label field. Button and label
 * are separate fields, so changing a label's text does not go through the button field.
 */
@NonNull
public final RelativeLayout balanceCustomPercButton;
@NonNull
public final TextView balanceCustomPercButtonLabel;
@NonNull
public final RelativeLayout balanceFixedButton;
@NonNull
public final TextView balanceFixedButtonLabel;
@NonNull
public final RelativeLayout balanceMasterPercButton;
@NonNull
public final TextView balanceMasterPercButtonLabel;
/**
 * The balance selector, its type text and container, the outer view and the values holder are five
 * independent lookups. A layout that drops any one of them makes bind throw.
 */
@NonNull
public final RelativeLayout balanceToUseSelector;
@NonNull
public final TextView balanceToUseType;
@NonNull
public final LinearLayout balanceToUseTypeContainer;
@NonNull
public final RelativeLayout balanceToUseView;
@NonNull
public final RelativeLayout balanceToValues;
/**
 * Plain View, so bind accepts any view class at R.id.bottomAnchor.
 */
@NonNull
public final View bottomAnchor;
/**
 * Holds a ScBottomSheetErrorLayoutBinding instead of a View. bind builds it by passing the view
 * found at R.id.bottomSheetErrorView to that class's bind, and callers reach that subtree's views
 * through this object.
 */
@NonNull
public final ScBottomSheetErrorLayoutBinding bottomSheetErrorView;
/**
 * Built the same way as the error field, from the view at R.id.bottomSheetLoadingView, but wrapped
 * in LoadingViewLayout2Binding.
 */
@NonNull
public final LoadingViewLayout2Binding bottomSheetLoadingView;
/**
 * One of only two fields declared as Button. A subclass of Button at this id still binds, while a
 * plain TextView would fail the cast in bind.
 */
@NonNull
public final Button cancelButton;
/**
 * AppCompatCheckBox, so the layout has to place that class or a subclass at this id. The label and
 * the enclosing LinearLayout come from separate ids.
 */
@NonNull
public final AppCompatCheckBox cancelUnfilledCheckBox;
@NonNull
public final TextView cancelUnfilledLabel;
@NonNull
public final LinearLayout cancelUnfilledView;
/**
 * A LinearLayout bound from R.id.containerView, which is distinct from the root, and the root is
 * never one of the views searched.
 */
@NonNull
public final LinearLayout containerView;
/**
 * A checkbox, label and row with the same three-part shape as the cancelUnfilled group. Each is
 * bound independently.
 */
@NonNull
public final AppCompatCheckBox copyOnFillCheckBox;
@NonNull
public final TextView copyOnFillLabel;
@NonNull
public final LinearLayout copyOnFillView;
/**
 * The copyParameters container, header, title and outer view. A LinearLayout and two
 * RelativeLayouts, each looked up under the root by its own id.
 */
@NonNull
public final LinearLayout copyParametersContainer;
@NonNull
public final RelativeLayout copyParametersHeader;
@NonNull
public final TextView copyParametersTitle;
@NonNull
public final RelativeLayout copyParametersView;
/**
 * A title TextView and a LinearLayout value holder. Callers reach them only through these fields,
 * since neither is exposed any other way here.
 */
@NonNull
public final TextView currentLeverageTitle;
@NonNull
public final LinearLayout currentLeverageValueContainer;
/**
 * An EditText input, a TextView beside it and a LinearLayout holder, all required by bind.
 */
@NonNull
public final EditText customBalanceField;
@NonNull
public final TextView customBalancePercentage;
@NonNull
public final LinearLayout customBalanceValueContainer;
/**
 * Both delete controls are TextViews, not Buttons, and both must exist in the layout for bind to
 * return.
 */
@NonNull
public final TextView deleteApiKeysButton;
@NonNull
public final TextView deleteUserButton;
/**
 * Two plain Views, so bind accepts any view class at either id.
 */
@NonNull
public final View disableBalanceToUseView;
@NonNull
public final View disableLeverageToUseView;
/**
 * The fixed balance group is a currency TextView, an EditText and a LinearLayout. The fixed
 * leverage group that follows has the same three-part shape, with a symbol TextView.
 */
@NonNull
public final TextView fixedBalanceCurrency;
@NonNull
public final EditText fixedBalanceField;
@NonNull
public final LinearLayout fixedBalanceValueContainer;
@NonNull
public final EditText fixedLeverageField;
@NonNull
public final TextView fixedLeverageSymbol;
@NonNull
public final LinearLayout fixedLeverageValueContainer;
/**
 * Three RelativeLayouts bound from three distinct ids. The numeric suffixes are part of the id
 * names, and bind treats the three as unrelated views.
 */
@NonNull
public final RelativeLayout futuresButton;
@NonNull
public final RelativeLayout futuresButton2;
@NonNull
public final RelativeLayout futuresButton3;
/**
 * Labels paired by suffix with the three futures buttons. Pairing is only by name; bind does not
 * check that a label sits inside its button.
 */
@NonNull
public final TextView futuresButtonLabel;
@NonNull
public final TextView futuresButtonLabel2;
@NonNull
public final TextView futuresButtonLabel3;
/**
 * An ImageView and a title TextView. Both are required lookups.
 */
@NonNull
public final ImageView futuresStatusImage;
@NonNull
public final TextView futuresTitle;
/**
 * The pause checkbox is an AppCompatCheckBox and its label a TextView. The LinearLayout named
 * pauseContainer is bound much later in bind, because the lookups run in alphabetical order.
 */
@NonNull
public final AppCompatCheckBox isPauseEnabledCheckBox;
@NonNull
public final TextView isPauseLabel;
/**
 * A container, a checkbox, an ImageView and a label, with four ids that must all exist in the
 * layout.
 */
@NonNull
public final LinearLayout isVirtualContainer;
@NonNull
public final AppCompatCheckBox isVirtualEnabledCheckBox;
@NonNull
public final ImageView isVirtualEnabledImage;
@NonNull
public final TextView isVirtualLabel;
/**
 * Three leverage choices, each a RelativeLayout with a TextView label, in the same shape as the
 * three balance choices.
 */
@NonNull
public final RelativeLayout leverageCurrentButton;
@NonNull
public final TextView leverageCurrentButtonLabel;
@NonNull
public final RelativeLayout leverageFixedButton;
@NonNull
public final TextView leverageFixedButtonLabel;
@NonNull
public final RelativeLayout leverageMasterButton;
@NonNull
public final TextView leverageMasterButtonLabel;
/**
 * The leverage selector group: selector, type text, type container, outer view and values holder.
 * It matches the balanceToUse group one for one, plus the leverageValues holder.
 */
@NonNull
public final RelativeLayout leverageToUseSelector;
@NonNull
public final TextView leverageToUseType;
@NonNull
public final LinearLayout leverageToUseTypeContainer;
@NonNull
public final RelativeLayout leverageToUseView;
@NonNull
public final RelativeLayout leverageValues;
/**
 * Fourteen fields start with master, and all are bound from ids of the same names. The two K5
 * TextViews are used as they stand, with no meaning assigned here.
 */
@NonNull
public final ImageView masterAccountImage;
@NonNull
public final TextView masterAlias;
@NonNull
public final RelativeLayout masterApiContainer;
@NonNull
public final LinearLayout masterApiStatus;
@NonNull
public final TextView masterBalanceTitle;
@NonNull
public final LinearLayout masterBalanceValueContainer;
@NonNull
public final RelativeLayout masterContainerView;
@NonNull
public final TextView masterK5LabelSeparator;
@NonNull
public final TextView masterK5LabelValue;
@NonNull
public final TextView masterLeverageTitle;
@NonNull
public final LinearLayout masterLeverageValueContainer;
/**
 * An empty-state TextView and its RelativeLayout. These sit beside the master header, title and
 * value view, and each is a separate required lookup.
 */
@NonNull
public final TextView masterUserEmptyText;
@NonNull
public final RelativeLayout masterUserEmptyView;
@NonNull
public final RelativeLayout masterUserHeader;
@NonNull
public final TextView masterUserTitle;
@NonNull
public final RelativeLayout masterUserValueView;
/**
 * Each of the four max groups is five fields of the same shape: an EditText, a symbol TextView, a
 * title TextView, a LinearLayout holder and a RelativeLayout outer view.
 */
@NonNull
public final EditText maxLossFiatField;
@NonNull
public final TextView maxLossFiatSymbol;
@NonNull
public final TextView maxLossFiatTitle;
@NonNull
public final LinearLayout maxLossFiatValueContainer;
@NonNull
public final RelativeLayout maxLossFiatView;
/**
 * Second five-field group, bound from ids that carry the maxLossPositionFiat prefix.
 */
@NonNull
public final EditText maxLossPositionFiatField;
@NonNull
public final TextView maxLossPositionFiatSymbol;
@NonNull
public final TextView maxLossPositionFiatTitle;
@NonNull
public final LinearLayout maxLossPositionFiatValueContainer;
@NonNull
public final RelativeLayout maxLossPositionFiatView;
/**
 * Third five-field group, with the maxOpenFiat prefix.
 */
@NonNull
public final EditText maxOpenFiatField;
@NonNull
public final TextView maxOpenFiatSymbol;
@NonNull
public final TextView maxOpenFiatTitle;
@NonNull
public final LinearLayout maxOpenFiatValueContainer;
@NonNull
public final RelativeLayout maxOpenFiatView;
/**
 * Fourth group. Its input is an EditText like the others; this class does not limit the text to
 * numbers.
 */
@NonNull
public final EditText maxOpenPositionsField;
@NonNull
public final TextView maxOpenPositionsSymbol;
@NonNull
public final TextView maxOpenPositionsTitle;
@NonNull
public final LinearLayout maxOpenPositionsValueContainer;
@NonNull
public final RelativeLayout maxOpenPositionsView;
/**
 * The LinearLayout with id pauseContainer. This class does not check whether it encloses
 * isPauseEnabledCheckBox.
 */
@NonNull
public final LinearLayout pauseContainer;
/**
 * A TextView, not a Button.
 */
@NonNull
public final TextView resetUserButton;
/**
 * The second Button-typed field, together with cancelButton.
 */
@NonNull
public final Button saveButton;
/**
 * A RelativeLayout and an ImageView. Both are required, like every other id in this class.
 */
@NonNull
public final RelativeLayout searchContainer;
@NonNull
public final ImageView searchIcon;
/**
 * A TextView and its LinearLayout holder, bound from two ids.
 */
@NonNull
public final TextView selectedTradingMode;
@NonNull
public final LinearLayout selectedTradingModeView;
/**
 * A TextView used where a button might be expected, like the delete and reset controls.
 */
@NonNull
public final TextView setApiKeysButton;
/**
 * Three spot buttons and their labels, matching the futures buttons by suffix. Six independent
 * lookups in bind.
 */
@NonNull
public final RelativeLayout spotButton;
@NonNull
public final RelativeLayout spotButton2;
@NonNull
public final RelativeLayout spotButton3;
@NonNull
public final TextView spotButtonLabel;
@NonNull
public final TextView spotButtonLabel2;
@NonNull
public final TextView spotButtonLabel3;
/**
 * An ImageView and a title TextView, like the futures pair.
 */
@NonNull
public final ImageView spotStatusImage;
@NonNull
public final TextView spotTitle;
/**
 * Three LinearLayouts bound by suffix. Nothing here links container N to spot or futures button N
 * beyond the shared numbers in the names.
 */
@NonNull
public final LinearLayout tradingModeContainer;
@NonNull
public final LinearLayout tradingModeContainer2;
@NonNull
public final LinearLayout tradingModeContainer3;
/**
 * The last two fields. tradingModeView is also the last id bind looks up, so a layout that has
 * everything except this one still runs through every earlier lookup before failing.
 */
@NonNull
public final TextView tradingModeType;
@NonNull
public final RelativeLayout tradingModeView;

/**
 * Private, so bind is the only way to get an instance. Many parameters share a type, such as
 * dozens of TextViews, so the argument order in bind's return has to match this list exactly.
 * Swapping two same-typed arguments still compiles but binds each field to the other's view.
 */
private CtmeConfigureCopierSmViewBinding(@NonNull RelativeLayout rootView,
        @NonNull EditText accountAliasTextField, @NonNull LinearLayout accountHeaderTitleView,
        @NonNull RelativeLayout accountHeaderView, @NonNull ImageView accountImage,
        @NonNull TextView aliasTitle, @NonNull LinearLayout apiKeyContainer,
        @NonNull RelativeLayout apiKeyContainerValue, @NonNull RelativeLayout apiKeyContainerView,
        @NonNull View apiKeySeparatorView, @NonNull TextView apiKeyStatusTitle,
        @NonNull TextView apiKeyText, @NonNull TextView apiKeyTitle,
        @NonNull LinearLayout apiPassphraseContainer,
        @NonNull RelativeLayout apiPassphraseContainerValue,
        @NonNull TextView apiPassphrasePasteButton, @NonNull EditText apiPassphraseTextField,
        @NonNull TextView apiPassphraseTitle, @NonNull LinearLayout apiSecretContainer,
        @NonNull RelativeLayout apiSecretContainerValue, @NonNull TextView apiSecretText,
        @NonNull TextView apiSecretTitle, @NonNull RelativeLayout balanceCustomPercButton,
        @NonNull TextView balanceCustomPercButtonLabel,
        @NonNull RelativeLayout balanceFixedButton, @NonNull TextView balanceFixedButtonLabel,
        @NonNull RelativeLayout balanceMasterPercButton,
        @NonNull TextView balanceMasterPercButtonLabel,
        @NonNull RelativeLayout balanceToUseSelector, @NonNull TextView balanceToUseType,
        @NonNull LinearLayout balanceToUseTypeContainer, @NonNull RelativeLayout balanceToUseView,
        @NonNull RelativeLayout balanceToValues, @NonNull View bottomAnchor,
        @NonNull ScBottomSheetErrorLayoutBinding bottomSheetErrorView,
        @NonNull LoadingViewLayout2Binding bottomSheetLoadingView, @NonNull Button cancelButton,
        @NonNull AppCompatCheckBox cancelUnfilledCheckBox,
        @NonNull TextView cancelUnfilledLabel, @NonNull LinearLayout cancelUnfilledView,
        @NonNull LinearLayout containerView, @NonNull AppCompatCheckBox copyOnFillCheckBox,
        @NonNull TextView copyOnFillLabel, @NonNull LinearLayout copyOnFillView,
        @NonNull LinearLayout copyParametersContainer,
        @NonNull RelativeLayout copyParametersHeader, @NonNull TextView copyParametersTitle,
        @NonNull RelativeLayout copyParametersView, @NonNull TextView currentLeverageTitle,
        @NonNull LinearLayout currentLeverageValueContainer, @NonNull EditText customBalanceField,
        @NonNull TextView customBalancePercentage,
        @NonNull LinearLayout customBalanceValueContainer,
        @NonNull TextView deleteApiKeysButton, @NonNull TextView deleteUserButton,
        @NonNull View disableBalanceToUseView, @NonNull View disableLeverageToUseView,
        @NonNull TextView fixedBalanceCurrency, @NonNull EditText fixedBalanceField,
        @NonNull LinearLayout fixedBalanceValueContainer, @NonNull EditText fixedLeverageField,
        @NonNull TextView fixedLeverageSymbol,
        @NonNull LinearLayout fixedLeverageValueContainer, @NonNull RelativeLayout futuresButton,
        @NonNull RelativeLayout futuresButton2, @NonNull RelativeLayout futuresButton3,
        @NonNull TextView futuresButtonLabel, @NonNull TextView futuresButtonLabel2,
        @NonNull TextView futuresButtonLabel3, @NonNull ImageView futuresStatusImage,
        @NonNull TextView futuresTitle, @NonNull AppCompatCheckBox isPauseEnabledCheckBox,
        @NonNull TextView isPauseLabel, @NonNull LinearLayout isVirtualContainer,
        @NonNull AppCompatCheckBox isVirtualEnabledCheckBox,
        @NonNull ImageView isVirtualEnabledImage, @NonNull TextView isVirtualLabel,
        @NonNull RelativeLayout leverageCurrentButton,
        @NonNull TextView leverageCurrentButtonLabel,
        @NonNull RelativeLayout leverageFixedButton,
        @NonNull TextView leverageFixedButtonLabel,
        @NonNull RelativeLayout leverageMasterButton,
        @NonNull TextView leverageMasterButtonLabel,
        @NonNull RelativeLayout leverageToUseSelector, @NonNull TextView leverageToUseType,
        @NonNull LinearLayout leverageToUseTypeContainer,
        @NonNull RelativeLayout leverageToUseView, @NonNull RelativeLayout leverageValues,
        @NonNull ImageView masterAccountImage, @NonNull TextView masterAlias,
        @NonNull RelativeLayout masterApiContainer, @NonNull LinearLayout masterApiStatus,
        @NonNull TextView masterBalanceTitle,
        @NonNull LinearLayout masterBalanceValueContainer,
        @NonNull RelativeLayout masterContainerView,
        @NonNull TextView masterK5LabelSeparator, @NonNull TextView masterK5LabelValue,
        @NonNull TextView masterLeverageTitle,
        @NonNull LinearLayout masterLeverageValueContainer,
        @NonNull TextView masterUserEmptyText,
        @NonNull RelativeLayout masterUserEmptyView, @NonNull RelativeLayout masterUserHeader,
        @NonNull TextView masterUserTitle, @NonNull RelativeLayout masterUserValueView,
        @NonNull EditText maxLossFiatField, @NonNull TextView maxLossFiatSymbol,
        @NonNull TextView maxLossFiatTitle, @NonNull LinearLayout maxLossFiatValueContainer,
        @NonNull RelativeLayout maxLossFiatView,
        @NonNull EditText maxLossPositionFiatField,
        @NonNull TextView maxLossPositionFiatSymbol,
        @NonNull TextView maxLossPositionFiatTitle,
        @NonNull LinearLayout maxLossPositionFiatValueContainer,
        @NonNull RelativeLayout maxLossPositionFiatView,
        @NonNull EditText maxOpenFiatField, @NonNull TextView maxOpenFiatSymbol,
        @NonNull TextView maxOpenFiatTitle, @NonNull LinearLayout maxOpenFiatValueContainer,
        @NonNull RelativeLayout maxOpenFiatView, @NonNull EditText maxOpenPositionsField,
        @NonNull TextView maxOpenPositionsSymbol, @NonNull TextView maxOpenPositionsTitle,
        @NonNull LinearLayout maxOpenPositionsValueContainer,
        @NonNull RelativeLayout maxOpenPositionsView,
        @NonNull LinearLayout pauseContainer, @NonNull TextView resetUserButton,
        @NonNull Button saveButton, @NonNull RelativeLayout searchContainer,
        @NonNull ImageView searchIcon, @NonNull TextView selectedTradingMode,
        @NonNull LinearLayout selectedTradingModeView, @NonNull TextView setApiKeysButton,
        @NonNull RelativeLayout spotButton, @NonNull RelativeLayout spotButton2,
        @NonNull RelativeLayout spotButton3, @NonNull TextView spotButtonLabel,
        @NonNull TextView spotButtonLabel2, @NonNull TextView spotButtonLabel3,
        @NonNull ImageView spotStatusImage, @NonNull TextView spotTitle,
        @NonNull LinearLayout tradingModeContainer, @NonNull LinearLayout tradingModeContainer2,
        @NonNull LinearLayout tradingModeContainer3, @NonNull TextView tradingModeType,
        @NonNull RelativeLayout tradingModeView) {
  // Each assignment copies one parameter to its field. No view is looked up or checked here; bind
  // has already done that.
  this.rootView = rootView;
  this.accountAliasTextField = accountAliasTextField;
  this.accountHeaderTitleView = accountHeaderTitleView;
  this.accountHeaderView = accountHeaderView;
  this.accountImage = accountImage;
  this.aliasTitle = aliasTitle;
  this.apiKeyContainer = apiKeyContainer;
  this.apiKeyContainerValue = apiKeyContainerValue;
  this.apiKeyContainerView = apiKeyContainerView;
  this.apiKeySeparatorView = apiKeySeparatorView;
  this.apiKeyStatusTitle = apiKeyStatusTitle;
  this.apiKeyText = apiKeyText;
  this.apiKeyTitle = apiKeyTitle;
  this.apiPassphraseContainer = apiPassphraseContainer;
  this.apiPassphraseContainerValue = apiPassphraseContainerValue;
  this.apiPassphrasePasteButton = apiPassphrasePasteButton;
  this.apiPassphraseTextField = apiPassphraseTextField;
  this.apiPassphraseTitle = apiPassphraseTitle;
  this.apiSecretContainer = apiSecretContainer;
  this.apiSecretContainerValue = apiSecretContainerValue;
  this.apiSecretText = apiSecretText;
  this.apiSecretTitle = apiSecretTitle;
  this.balanceCustomPercButton = balanceCustomPercButton;
  this.balanceCustomPercButtonLabel = balanceCustomPercButtonLabel;
  this.balanceFixedButton = balanceFixedButton;
  this.balanceFixedButtonLabel = balanceFixedButtonLabel;
  this.balanceMasterPercButton = balanceMasterPercButton;
  this.balanceMasterPercButtonLabel = balanceMasterPercButtonLabel;
  this.balanceToUseSelector = balanceToUseSelector;
  this.balanceToUseType = balanceToUseType;
  this.balanceToUseTypeContainer = balanceToUseTypeContainer;
  this.balanceToUseView = balanceToUseView;
  this.balanceToValues = balanceToValues;
  this.bottomAnchor = bottomAnchor;
  // These two fields receive binding objects, not views, matching the two nested binding
  // parameters.
  this.bottomSheetErrorView = bottomSheetErrorView;
  this.bottomSheetLoadingView = bottomSheetLoadingView;
  this.cancelButton = cancelButton;
  this.cancelUnfilledCheckBox = cancelUnfilledCheckBox;
  this.cancelUnfilledLabel = cancelUnfilledLabel;
  this.cancelUnfilledView = cancelUnfilledView;
  this.containerView = containerView;
  this.copyOnFillCheckBox = copyOnFillCheckBox;
  this.copyOnFillLabel = copyOnFillLabel;
  this.copyOnFillView = copyOnFillView;
  this.copyParametersContainer = copyParametersContainer;
  this.copyParametersHeader = copyParametersHeader;
  this.copyParametersTitle = copyParametersTitle;
  this.copyParametersView = copyParametersView;
  this.currentLeverageTitle = currentLeverageTitle;
  this.currentLeverageValueContainer = currentLeverageValueContainer;
  this.customBalanceField = customBalanceField;
  this.customBalancePercentage = customBalancePercentage;
  this.customBalanceValueContainer = customBalanceValueContainer;
  this.deleteApiKeysButton = deleteApiKeysButton;
  this.deleteUserButton = deleteUserButton;
  this.disableBalanceToUseView = disableBalanceToUseView;
  this.disableLeverageToUseView = disableLeverageToUseView;
  this.fixedBalanceCurrency = fixedBalanceCurrency;
  this.fixedBalanceField = fixedBalanceField;
  this.fixedBalanceValueContainer = fixedBalanceValueContainer;
  this.fixedLeverageField = fixedLeverageField;
  this.fixedLeverageSymbol = fixedLeverageSymbol;
  this.fixedLeverageValueContainer = fixedLeverageValueContainer;
  this.futuresButton = futuresButton;
  this.futuresButton2 = futuresButton2;
  this.futuresButton3 = futuresButton3;
  this.futuresButtonLabel = futuresButtonLabel;
  this.futuresButtonLabel2 = futuresButtonLabel2;
  this.futuresButtonLabel3 = futuresButtonLabel3;
  this.futuresStatusImage = futuresStatusImage;
  this.futuresTitle = futuresTitle;
  this.isPauseEnabledCheckBox = isPauseEnabledCheckBox;
  this.isPauseLabel = isPauseLabel;
  this.isVirtualContainer = isVirtualContainer;
  this.isVirtualEnabledCheckBox = isVirtualEnabledCheckBox;
  this.isVirtualEnabledImage = isVirtualEnabledImage;
  this.isVirtualLabel = isVirtualLabel;
  this.leverageCurrentButton = leverageCurrentButton;
  this.leverageCurrentButtonLabel = leverageCurrentButtonLabel;
  this.leverageFixedButton = leverageFixedButton;
  this.leverageFixedButtonLabel = leverageFixedButtonLabel;
  this.leverageMasterButton = leverageMasterButton;
  this.leverageMasterButtonLabel = leverageMasterButtonLabel;
  this.leverageToUseSelector = leverageToUseSelector;
  this.leverageToUseType = leverageToUseType;
  this.leverageToUseTypeContainer = leverageToUseTypeContainer;
  this.leverageToUseView = leverageToUseView;
  this.leverageValues = leverageValues;
  this.masterAccountImage = masterAccountImage;
  this.masterAlias = masterAlias;
  this.masterApiContainer = masterApiContainer;
  this.masterApiStatus = masterApiStatus;
  this.masterBalanceTitle = masterBalanceTitle;
  this.masterBalanceValueContainer = masterBalanceValueContainer;
  this.masterContainerView = masterContainerView;
  this.masterK5LabelSeparator = masterK5LabelSeparator;
  this.masterK5LabelValue = masterK5LabelValue;
  this.masterLeverageTitle = masterLeverageTitle;
  this.masterLeverageValueContainer = masterLeverageValueContainer;
  this.masterUserEmptyText = masterUserEmptyText;
  this.masterUserEmptyView = masterUserEmptyView;
  this.masterUserHeader = masterUserHeader;
  this.masterUserTitle = masterUserTitle;
  this.masterUserValueView = masterUserValueView;
  this.maxLossFiatField = maxLossFiatField;
  this.maxLossFiatSymbol = maxLossFiatSymbol;
  this.maxLossFiatTitle = maxLossFiatTitle;
  this.maxLossFiatValueContainer = maxLossFiatValueContainer;
  this.maxLossFiatView = maxLossFiatView;
  this.maxLossPositionFiatField = maxLossPositionFiatField;
  this.maxLossPositionFiatSymbol = maxLossPositionFiatSymbol;
  this.maxLossPositionFiatTitle = maxLossPositionFiatTitle;
  this.maxLossPositionFiatValueContainer = maxLossPositionFiatValueContainer;
  this.maxLossPositionFiatView = maxLossPositionFiatView;
  this.maxOpenFiatField = maxOpenFiatField;
  this.maxOpenFiatSymbol = maxOpenFiatSymbol;
  this.maxOpenFiatTitle = maxOpenFiatTitle;
  this.maxOpenFiatValueContainer = maxOpenFiatValueContainer;
  this.maxOpenFiatView = maxOpenFiatView;
  this.maxOpenPositionsField = maxOpenPositionsField;
  this.maxOpenPositionsSymbol = maxOpenPositionsSymbol;
  this.maxOpenPositionsTitle = maxOpenPositionsTitle;
  this.maxOpenPositionsValueContainer = maxOpenPositionsValueContainer;
  this.maxOpenPositionsView = maxOpenPositionsView;
  this.pauseContainer = pauseContainer;
  this.resetUserButton = resetUserButton;
  this.saveButton = saveButton;
  this.searchContainer = searchContainer;
  this.searchIcon = searchIcon;
  this.selectedTradingMode = selectedTradingMode;
  this.selectedTradingModeView = selectedTradingModeView;
  this.setApiKeysButton = setApiKeysButton;
  this.spotButton = spotButton;
  this.spotButton2 = spotButton2;
  this.spotButton3 = spotButton3;
  this.spotButtonLabel = spotButtonLabel;
  this.spotButtonLabel2 = spotButtonLabel2;
  this.spotButtonLabel3 = spotButtonLabel3;
  this.spotStatusImage = spotStatusImage;
  this.spotTitle = spotTitle;
  this.tradingModeContainer = tradingModeContainer;
  this.tradingModeContainer2 = tradingModeContainer2;
  this.tradingModeContainer3 = tradingModeContainer3;
  this.tradingModeType = tradingModeType;
  this.tradingModeView = tradingModeView;
}

/**
 * Narrows ViewBinding's View return type to RelativeLayout. That is valid only because bind casts
 * the root to RelativeLayout before calling the constructor.
 */
@Override
@NonNull
public RelativeLayout getRoot() {
  // Returns the stored root. The same instance comes back on every call.
  return rootView;
}

/**
 * Inflates without a parent and without attaching, so the returned tree is detached until the
 * caller adds it somewhere.
 */
@NonNull
public static CtmeConfigureCopierSmViewBinding inflate(
    @NonNull LayoutInflater inflater) {
  // With a null parent, LayoutInflater cannot build LayoutParams for the root, so the root
  // element's layout_ attributes are not applied until the view is added to a parent.
  return inflate(inflater, null, false);
}

/**
 * The parent, when given, supplies LayoutParams for the root. attachToParent decides only whether
 * the root is also added to it.
 */
@NonNull
public static CtmeConfigureCopierSmViewBinding inflate(
    @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
  // attachToRoot is always false here, so inflate returns the layout's own root and not the
  // parent. Passing true would return the parent, and bind would then search the parent and cast
  // it to RelativeLayout.
  View root = inflater.inflate(R.layout.ctme_configure_copier_sm_view, parent, false);
  // attachToParent set to true requires a non-null parent, because the next line calls addView on
  // it directly.
  if (attachToParent) {
    // Adds the root at the end of parent's children, using the LayoutParams made from parent
    // during inflation.
    parent.addView(root);
  }
  // The binding is built after any attach. If bind throws, a root added on the line above stays in
  // parent.
  return bind(root);
}

/**
 * Looks up each required id among rootView's descendants with ViewBindings.findChildViewById,
 * which does not match rootView itself. If rootView is not a ViewGroup, the first lookup already
 * returns null, and the exception names accountAliasTextField. On success it casts rootView to
 * RelativeLayout, so a different root class ends in a ClassCastException rather than the
 * missing-view error.
 */
@NonNull
public static CtmeConfigureCopierSmViewBinding bind(@NonNull View rootView) {
  // Declared outside the labeled block so the failure path after the block can still read the id
  // of the lookup that broke out.
  int id;
  // Every failed lookup leaves through break missingId, and the only way out otherwise is the
  // return at the end of the block. Reaching the code after the block therefore always means a
  // lookup returned null.
  missingId: {
    // Each lookup first stores its id, then searches. For example, if R.id.accountAliasTextField
    // is absent, id still holds that value when the break jumps past the block, and the error
    // names it.
    id = R.id.accountAliasTextField;
    // The generic lookup is assigned to EditText, so a view of a different class at this id throws
    // ClassCastException here rather than being treated as missing.
    EditText accountAliasTextField = ViewBindings.findChildViewById(rootView, id);
    if (accountAliasTextField == null) {
      break missingId;
    }

    // Lookups run in alphabetical order of id names. If both accountHeaderTitleView and saveButton
    // are absent, only accountHeaderTitleView is reported, because the block exits before
    // saveButton is searched.
    id = R.id.accountHeaderTitleView;
    LinearLayout accountHeaderTitleView = ViewBindings.findChildViewById(rootView, id);
    if (accountHeaderTitleView == null) {
      break missingId;
    }

    id = R.id.accountHeaderView;
    RelativeLayout accountHeaderView = ViewBindings.findChildViewById(rootView, id);
    if (accountHeaderView == null) {
      break missingId;
    }

    id = R.id.accountImage;
    ImageView accountImage = ViewBindings.findChildViewById(rootView, id);
    if (accountImage == null) {
      break missingId;
    }

    id = R.id.aliasTitle;
    TextView aliasTitle = ViewBindings.findChildViewById(rootView, id);
    if (aliasTitle == null) {
      break missingId;
    }

    id = R.id.apiKeyContainer;
    LinearLayout apiKeyContainer = ViewBindings.findChildViewById(rootView, id);
    if (apiKeyContainer == null) {
      break missingId;
    }

    id = R.id.apiKeyContainerValue;
    RelativeLayout apiKeyContainerValue = ViewBindings.findChildViewById(rootView, id);
    if (apiKeyContainerValue == null) {
      break missingId;
    }

    id = R.id.apiKeyContainerView;
    RelativeLayout apiKeyContainerView = ViewBindings.findChildViewById(rootView, id);
    if (apiKeyContainerView == null) {
      break missingId;
    }

    id = R.id.apiKeySeparatorView;
    // The local is a plain View, so whatever class sits at this id passes. Only its absence can
    // fail this step.
    View apiKeySeparatorView = ViewBindings.findChildViewById(rootView, id);
    if (apiKeySeparatorView == null) {
      break missingId;
    }

    id = R.id.apiKeyStatusTitle;
    TextView apiKeyStatusTitle = ViewBindings.findChildViewById(rootView, id);
    if (apiKeyStatusTitle == null) {
      break missingId;
    }

    id = R.id.apiKeyText;
    TextView apiKeyText = ViewBindings.findChildViewById(rootView, id);
    if (apiKeyText == null) {
      break missingId;
    }

    id = R.id.apiKeyTitle;
    TextView apiKeyTitle = ViewBindings.findChildViewById(rootView, id);
    if (apiKeyTitle == null) {
      break missingId;
    }

    id = R.id.apiPassphraseContainer;
    LinearLayout apiPassphraseContainer = ViewBindings.findChildViewById(rootView, id);
    if (apiPassphraseContainer == null) {
      break missingId;
    }

    id = R.id.apiPassphraseContainerValue;
    RelativeLayout apiPassphraseContainerValue = ViewBindings.findChildViewById(rootView, id);
    if (apiPassphraseContainerValue == null) {
      break missingId;
    }

    id = R.id.apiPassphrasePasteButton;
    TextView apiPassphrasePasteButton = ViewBindings.findChildViewById(rootView, id);
    if (apiPassphrasePasteButton == null) {
      break missingId;
    }

    id = R.id.apiPassphraseTextField;
    EditText apiPassphraseTextField = ViewBindings.findChildViewById(rootView, id);
    if (apiPassphraseTextField == null) {
      break missingId;
    }

    id = R.id.apiPassphraseTitle;
    TextView apiPassphraseTitle = ViewBindings.findChildViewById(rootView, id);
    if (apiPassphraseTitle == null) {
      break missingId;
    }

    id = R.id.apiSecretContainer;
    LinearLayout apiSecretContainer = ViewBindings.findChildViewById(rootView, id);
    if (apiSecretContainer == null) {
      break missingId;
    }

    id = R.id.apiSecretContainerValue;
    RelativeLayout apiSecretContainerValue = ViewBindings.findChildViewById(rootView, id);
    if (apiSecretContainerValue == null) {
      break missingId;
    }

    id = R.id.apiSecretText;
    TextView apiSecretText = ViewBindings.findChildViewById(rootView, id);
    if (apiSecretText == null) {
      break missingId;
    }

    id = R.id.apiSecretTitle;
    TextView apiSecretTitle = ViewBindings.findChildViewById(rootView, id);
    if (apiSecretTitle == null) {
      break missingId;
    }

    // Each balance button and its label are found by separate whole-tree searches. A label that
    // sits outside its button still binds.
    id = R.id.balanceCustomPercButton;
    RelativeLayout balanceCustomPercButton = ViewBindings.findChildViewById(rootView, id);
    if (balanceCustomPercButton == null) {
      break missingId;
    }

    id = R.id.balanceCustomPercButtonLabel;
    TextView balanceCustomPercButtonLabel = ViewBindings.findChildViewById(rootView, id);
    if (balanceCustomPercButtonLabel == null) {
      break missingId;
    }

    id = R.id.balanceFixedButton;
    RelativeLayout balanceFixedButton = ViewBindings.findChildViewById(rootView, id);
    if (balanceFixedButton == null) {
      break missingId;
    }

    id = R.id.balanceFixedButtonLabel;
    TextView balanceFixedButtonLabel = ViewBindings.findChildViewById(rootView, id);
    if (balanceFixedButtonLabel == null) {
      break missingId;
    }

    id = R.id.balanceMasterPercButton;
    RelativeLayout balanceMasterPercButton = ViewBindings.findChildViewById(rootView, id);
    if (balanceMasterPercButton == null) {
      break missingId;
    }

    id = R.id.balanceMasterPercButtonLabel;
    TextView balanceMasterPercButtonLabel = ViewBindings.findChildViewById(rootView, id);
    if (balanceMasterPercButtonLabel == null) {
      break missingId;
    }

    id = R.id.balanceToUseSelector;
    RelativeLayout balanceToUseSelector = ViewBindings.findChildViewById(rootView, id);
    if (balanceToUseSelector == null) {
      break missingId;
    }

    id = R.id.balanceToUseType;
    TextView balanceToUseType = ViewBindings.findChildViewById(rootView, id);
    if (balanceToUseType == null) {
      break missingId;
    }

    id = R.id.balanceToUseTypeContainer;
    LinearLayout balanceToUseTypeContainer = ViewBindings.findChildViewById(rootView, id);
    if (balanceToUseTypeContainer == null) {
      break missingId;
    }

    id = R.id.balanceToUseView;
    RelativeLayout balanceToUseView = ViewBindings.findChildViewById(rootView, id);
    if (balanceToUseView == null) {
      break missingId;
    }

    id = R.id.balanceToValues;
    RelativeLayout balanceToValues = ViewBindings.findChildViewById(rootView, id);
    if (balanceToValues == null) {
      break missingId;
    }

    id = R.id.bottomAnchor;
    View bottomAnchor = ViewBindings.findChildViewById(rootView, id);
    if (bottomAnchor == null) {
      break missingId;
    }

    // Found as a bare View first, because the null check has to come before it is wrapped.
    id = R.id.bottomSheetErrorView;
    View bottomSheetErrorView = ViewBindings.findChildViewById(rootView, id);
    if (bottomSheetErrorView == null) {
      break missingId;
    }
    // Hands the found view to ScBottomSheetErrorLayoutBinding.bind. Any exception raised in that
    // call passes straight out of this method, since nothing here catches it.
    ScBottomSheetErrorLayoutBinding bottomSheetErrorViewBinding = ScBottomSheetErrorLayoutBinding.bind(bottomSheetErrorView);

    id = R.id.bottomSheetLoadingView;
    View bottomSheetLoadingView = ViewBindings.findChildViewById(rootView, id);
    if (bottomSheetLoadingView == null) {
      break missingId;
    }
    // Same wrapping for the loading view. The nested binding, not the View, is what goes to the
    // constructor.
    LoadingViewLayout2Binding bottomSheetLoadingViewBinding = LoadingViewLayout2Binding.bind(bottomSheetLoadingView);

    // The Button type means the layout must put Button or a subclass here. A TextView at this id
    // would fail the cast.
    id = R.id.cancelButton;
    Button cancelButton = ViewBindings.findChildViewById(rootView, id);
    if (cancelButton == null) {
      break missingId;
    }

    id = R.id.cancelUnfilledCheckBox;
    AppCompatCheckBox cancelUnfilledCheckBox = ViewBindings.findChildViewById(rootView, id);
    if (cancelUnfilledCheckBox == null) {
      break missingId;
    }

    id = R.id.cancelUnfilledLabel;
    TextView cancelUnfilledLabel = ViewBindings.findChildViewById(rootView, id);
    if (cancelUnfilledLabel == null) {
      break missingId;
    }

    id = R.id.cancelUnfilledView;
    LinearLayout cancelUnfilledView = ViewBindings.findChildViewById(rootView, id);
    if (cancelUnfilledView == null) {
      break missingId;
    }

    // containerView is only searched for among the descendants of rootView, so giving the root
    // element this id would make the lookup return null.
    id = R.id.containerView;
    LinearLayout containerView = ViewBindings.findChildViewById(rootView, id);
    if (containerView == null) {
      break missingId;
    }

    id = R.id.copyOnFillCheckBox;
    AppCompatCheckBox copyOnFillCheckBox = ViewBindings.findChildViewById(rootView, id);
    if (copyOnFillCheckBox == null) {
      break missingId;
    }

    id = R.id.copyOnFillLabel;
    TextView copyOnFillLabel = ViewBindings.findChildViewById(rootView, id);
    if (copyOnFillLabel == null) {
      break missingId;
    }

    id = R.id.copyOnFillView;
    LinearLayout copyOnFillView = ViewBindings.findChildViewById(rootView, id);
    if (copyOnFillView == null) {
      break missingId;
    }

    id = R.id.copyParametersContainer;
    LinearLayout copyParametersContainer = ViewBindings.findChildViewById(rootView, id);
    if (copyParametersContainer == null) {
      break missingId;
    }

    id = R.id.copyParametersHeader;
    RelativeLayout copyParametersHeader = ViewBindings.findChildViewById(rootView, id);
    if (copyParametersHeader == null) {
      break missingId;
    }

    id = R.id.copyParametersTitle;
    TextView copyParametersTitle = ViewBindings.findChildViewById(rootView, id);
    if (copyParametersTitle == null) {
      break missingId;
    }

    id = R.id.copyParametersView;
    RelativeLayout copyParametersView = ViewBindings.findChildViewById(rootView, id);
    if (copyParametersView == null) {
      break missingId;
    }

    id = R.id.currentLeverageTitle;
    TextView currentLeverageTitle = ViewBindings.findChildViewById(rootView, id);
    if (currentLeverageTitle == null) {
      break missingId;
    }

    id = R.id.currentLeverageValueContainer;
    LinearLayout currentLeverageValueContainer = ViewBindings.findChildViewById(rootView, id);
    if (currentLeverageValueContainer == null) {
      break missingId;
    }

    id = R.id.customBalanceField;
    EditText customBalanceField = ViewBindings.findChildViewById(rootView, id);
    if (customBalanceField == null) {
      break missingId;
    }

    id = R.id.customBalancePercentage;
    TextView customBalancePercentage = ViewBindings.findChildViewById(rootView, id);
    if (customBalancePercentage == null) {
      break missingId;
    }

    id = R.id.customBalanceValueContainer;
    LinearLayout customBalanceValueContainer = ViewBindings.findChildViewById(rootView, id);
    if (customBalanceValueContainer == null) {
      break missingId;
    }

    id = R.id.deleteApiKeysButton;
    TextView deleteApiKeysButton = ViewBindings.findChildViewById(rootView, id);
    if (deleteApiKeysButton == null) {
      break missingId;
    }

    id = R.id.deleteUserButton;
    TextView deleteUserButton = ViewBindings.findChildViewById(rootView, id);
    if (deleteUserButton == null) {
      break missingId;
    }

    // Both disable views are typed View, so like the separator and the anchor they can only fail
    // by being absent.
    id = R.id.disableBalanceToUseView;
    View disableBalanceToUseView = ViewBindings.findChildViewById(rootView, id);
    if (disableBalanceToUseView == null) {
      break missingId;
    }

    id = R.id.disableLeverageToUseView;
    View disableLeverageToUseView = ViewBindings.findChildViewById(rootView, id);
    if (disableLeverageToUseView == null) {
      break missingId;
    }

    id = R.id.fixedBalanceCurrency;
    TextView fixedBalanceCurrency = ViewBindings.findChildViewById(rootView, id);
    if (fixedBalanceCurrency == null) {
      break missingId;
    }

    id = R.id.fixedBalanceField;
    EditText fixedBalanceField = ViewBindings.findChildViewById(rootView, id);
    if (fixedBalanceField == null) {
      break missingId;
    }

    id = R.id.fixedBalanceValueContainer;
    LinearLayout fixedBalanceValueContainer = ViewBindings.findChildViewById(rootView, id);
    if (fixedBalanceValueContainer == null) {
      break missingId;
    }

    id = R.id.fixedLeverageField;
    EditText fixedLeverageField = ViewBindings.findChildViewById(rootView, id);
    if (fixedLeverageField == null) {
      break missingId;
    }

    id = R.id.fixedLeverageSymbol;
    TextView fixedLeverageSymbol = ViewBindings.findChildViewById(rootView, id);
    if (fixedLeverageSymbol == null) {
      break missingId;
    }

    id = R.id.fixedLeverageValueContainer;
    LinearLayout fixedLeverageValueContainer = ViewBindings.findChildViewById(rootView, id);
    if (fixedLeverageValueContainer == null) {
      break missingId;
    }

    // The three futures buttons are separate ids, searched one after another. A layout missing
    // only futuresButton3 still gets through the first two before breaking.
    id = R.id.futuresButton;
    RelativeLayout futuresButton = ViewBindings.findChildViewById(rootView, id);
    if (futuresButton == null) {
      break missingId;
    }

    id = R.id.futuresButton2;
    RelativeLayout futuresButton2 = ViewBindings.findChildViewById(rootView, id);
    if (futuresButton2 == null) {
      break missingId;
    }

    id = R.id.futuresButton3;
    RelativeLayout futuresButton3 = ViewBindings.findChildViewById(rootView, id);
    if (futuresButton3 == null) {
      break missingId;
    }

    id = R.id.futuresButtonLabel;
    TextView futuresButtonLabel = ViewBindings.findChildViewById(rootView, id);
    if (futuresButtonLabel == null) {
      break missingId;
    }

    id = R.id.futuresButtonLabel2;
    TextView futuresButtonLabel2 = ViewBindings.findChildViewById(rootView, id);
    if (futuresButtonLabel2 == null) {
      break missingId;
    }

    id = R.id.futuresButtonLabel3;
    TextView futuresButtonLabel3 = ViewBindings.findChildViewById(rootView, id);
    if (futuresButtonLabel3 == null) {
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

    // pauseContainer is searched much later, under p, even though it belongs with these pause
    // views by name, because of the alphabetical order.
    id = R.id.isPauseEnabledCheckBox;
    AppCompatCheckBox isPauseEnabledCheckBox = ViewBindings.findChildViewById(rootView, id);
    if (isPauseEnabledCheckBox == null) {
      break missingId;
    }

    id = R.id.isPauseLabel;
    TextView isPauseLabel = ViewBindings.findChildViewById(rootView, id);
    if (isPauseLabel == null) {
      break missingId;
    }

    id = R.id.isVirtualContainer;
    LinearLayout isVirtualContainer = ViewBindings.findChildViewById(rootView, id);
    if (isVirtualContainer == null) {
      break missingId;
    }

    id = R.id.isVirtualEnabledCheckBox;
    AppCompatCheckBox isVirtualEnabledCheckBox = ViewBindings.findChildViewById(rootView, id);
    if (isVirtualEnabledCheckBox == null) {
      break missingId;
    }

    id = R.id.isVirtualEnabledImage;
    ImageView isVirtualEnabledImage = ViewBindings.findChildViewById(rootView, id);
    if (isVirtualEnabledImage == null) {
      break missingId;
    }

    id = R.id.isVirtualLabel;
    TextView isVirtualLabel = ViewBindings.findChildViewById(rootView, id);
    if (isVirtualLabel == null) {
      break missingId;
    }

    id = R.id.leverageCurrentButton;
    RelativeLayout leverageCurrentButton = ViewBindings.findChildViewById(rootView, id);
    if (leverageCurrentButton == null) {
      break missingId;
    }

    id = R.id.leverageCurrentButtonLabel;
    TextView leverageCurrentButtonLabel = ViewBindings.findChildViewById(rootView, id);
    if (leverageCurrentButtonLabel == null) {
      break missingId;
    }

    id = R.id.leverageFixedButton;
    RelativeLayout leverageFixedButton = ViewBindings.findChildViewById(rootView, id);
    if (leverageFixedButton == null) {
      break missingId;
    }

    id = R.id.leverageFixedButtonLabel;
    TextView leverageFixedButtonLabel = ViewBindings.findChildViewById(rootView, id);
    if (leverageFixedButtonLabel == null) {
      break missingId;
    }

    id = R.id.leverageMasterButton;
    RelativeLayout leverageMasterButton = ViewBindings.findChildViewById(rootView, id);
    if (leverageMasterButton == null) {
      break missingId;
    }

    id = R.id.leverageMasterButtonLabel;
    TextView leverageMasterButtonLabel = ViewBindings.findChildViewById(rootView, id);
    if (leverageMasterButtonLabel == null) {
      break missingId;
    }

    id = R.id.leverageToUseSelector;
    RelativeLayout leverageToUseSelector = ViewBindings.findChildViewById(rootView, id);
    if (leverageToUseSelector == null) {
      break missingId;
    }

    id = R.id.leverageToUseType;
    TextView leverageToUseType = ViewBindings.findChildViewById(rootView, id);
    if (leverageToUseType == null) {
      break missingId;
    }

    id = R.id.leverageToUseTypeContainer;
    LinearLayout leverageToUseTypeContainer = ViewBindings.findChildViewById(rootView, id);
    if (leverageToUseTypeContainer == null) {
      break missingId;
    }

    id = R.id.leverageToUseView;
    RelativeLayout leverageToUseView = ViewBindings.findChildViewById(rootView, id);
    if (leverageToUseView == null) {
      break missingId;
    }

    id = R.id.leverageValues;
    RelativeLayout leverageValues = ViewBindings.findChildViewById(rootView, id);
    if (leverageValues == null) {
      break missingId;
    }

    // The master lookups come next, fourteen in a row. The first absent one alphabetically among
    // them is the one reported.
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

    id = R.id.masterApiContainer;
    RelativeLayout masterApiContainer = ViewBindings.findChildViewById(rootView, id);
    if (masterApiContainer == null) {
      break missingId;
    }

    id = R.id.masterApiStatus;
    LinearLayout masterApiStatus = ViewBindings.findChildViewById(rootView, id);
    if (masterApiStatus == null) {
      break missingId;
    }

    id = R.id.masterBalanceTitle;
    TextView masterBalanceTitle = ViewBindings.findChildViewById(rootView, id);
    if (masterBalanceTitle == null) {
      break missingId;
    }

    id = R.id.masterBalanceValueContainer;
    LinearLayout masterBalanceValueContainer = ViewBindings.findChildViewById(rootView, id);
    if (masterBalanceValueContainer == null) {
      break missingId;
    }

    id = R.id.masterContainerView;
    RelativeLayout masterContainerView = ViewBindings.findChildViewById(rootView, id);
    if (masterContainerView == null) {
      break missingId;
    }

    // The two K5 ids are looked up as they are named, separator before value, in alphabetical
    // order.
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

    id = R.id.masterLeverageTitle;
    TextView masterLeverageTitle = ViewBindings.findChildViewById(rootView, id);
    if (masterLeverageTitle == null) {
      break missingId;
    }

    id = R.id.masterLeverageValueContainer;
    LinearLayout masterLeverageValueContainer = ViewBindings.findChildViewById(rootView, id);
    if (masterLeverageValueContainer == null) {
      break missingId;
    }

    id = R.id.masterUserEmptyText;
    TextView masterUserEmptyText = ViewBindings.findChildViewById(rootView, id);
    if (masterUserEmptyText == null) {
      break missingId;
    }

    id = R.id.masterUserEmptyView;
    RelativeLayout masterUserEmptyView = ViewBindings.findChildViewById(rootView, id);
    if (masterUserEmptyView == null) {
      break missingId;
    }

    id = R.id.masterUserHeader;
    RelativeLayout masterUserHeader = ViewBindings.findChildViewById(rootView, id);
    if (masterUserHeader == null) {
      break missingId;
    }

    id = R.id.masterUserTitle;
    TextView masterUserTitle = ViewBindings.findChildViewById(rootView, id);
    if (masterUserTitle == null) {
      break missingId;
    }

    id = R.id.masterUserValueView;
    RelativeLayout masterUserValueView = ViewBindings.findChildViewById(rootView, id);
    if (masterUserValueView == null) {
      break missingId;
    }

    // The next twenty lookups are the four max groups of five. A layout variant that leaves out
    // one whole group fails on that group's Field id, since Field sorts first in each group.
    id = R.id.maxLossFiatField;
    EditText maxLossFiatField = ViewBindings.findChildViewById(rootView, id);
    if (maxLossFiatField == null) {
      break missingId;
    }

    id = R.id.maxLossFiatSymbol;
    TextView maxLossFiatSymbol = ViewBindings.findChildViewById(rootView, id);
    if (maxLossFiatSymbol == null) {
      break missingId;
    }

    id = R.id.maxLossFiatTitle;
    TextView maxLossFiatTitle = ViewBindings.findChildViewById(rootView, id);
    if (maxLossFiatTitle == null) {
      break missingId;
    }

    id = R.id.maxLossFiatValueContainer;
    LinearLayout maxLossFiatValueContainer = ViewBindings.findChildViewById(rootView, id);
    if (maxLossFiatValueContainer == null) {
      break missingId;
    }

    id = R.id.maxLossFiatView;
    RelativeLayout maxLossFiatView = ViewBindings.findChildViewById(rootView, id);
    if (maxLossFiatView == null) {
      break missingId;
    }

    id = R.id.maxLossPositionFiatField;
    EditText maxLossPositionFiatField = ViewBindings.findChildViewById(rootView, id);
    if (maxLossPositionFiatField == null) {
      break missingId;
    }

    id = R.id.maxLossPositionFiatSymbol;
    TextView maxLossPositionFiatSymbol = ViewBindings.findChildViewById(rootView, id);
    if (maxLossPositionFiatSymbol == null) {
      break missingId;
    }

    id = R.id.maxLossPositionFiatTitle;
    TextView maxLossPositionFiatTitle = ViewBindings.findChildViewById(rootView, id);
    if (maxLossPositionFiatTitle == null) {
      break missingId;
    }

    id = R.id.maxLossPositionFiatValueContainer;
    LinearLayout maxLossPositionFiatValueContainer = ViewBindings.findChildViewById(rootView, id);
    if (maxLossPositionFiatValueContainer == null) {
      break missingId;
    }

    id = R.id.maxLossPositionFiatView;
    RelativeLayout maxLossPositionFiatView = ViewBindings.findChildViewById(rootView, id);
    if (maxLossPositionFiatView == null) {
      break missingId;
    }

    id = R.id.maxOpenFiatField;
    EditText maxOpenFiatField = ViewBindings.findChildViewById(rootView, id);
    if (maxOpenFiatField == null) {
      break missingId;
    }

    id = R.id.maxOpenFiatSymbol;
    TextView maxOpenFiatSymbol = ViewBindings.findChildViewById(rootView, id);
    if (maxOpenFiatSymbol == null) {
      break missingId;
    }

    id = R.id.maxOpenFiatTitle;
    TextView maxOpenFiatTitle = ViewBindings.findChildViewById(rootView, id);
    if (maxOpenFiatTitle == null) {
      break missingId;
    }

    id = R.id.maxOpenFiatValueContainer;
    LinearLayout maxOpenFiatValueContainer = ViewBindings.findChildViewById(rootView, id);
    if (maxOpenFiatValueContainer == null) {
      break missingId;
    }

    id = R.id.maxOpenFiatView;
    RelativeLayout maxOpenFiatView = ViewBindings.findChildViewById(rootView, id);
    if (maxOpenFiatView == null) {
      break missingId;
    }

    // Last of the four max groups. After it come the remaining p, r, s and t ids.
    id = R.id.maxOpenPositionsField;
    EditText maxOpenPositionsField = ViewBindings.findChildViewById(rootView, id);
    if (maxOpenPositionsField == null) {
      break missingId;
    }

    id = R.id.maxOpenPositionsSymbol;
    TextView maxOpenPositionsSymbol = ViewBindings.findChildViewById(rootView, id);
    if (maxOpenPositionsSymbol == null) {
      break missingId;
    }

    id = R.id.maxOpenPositionsTitle;
    TextView maxOpenPositionsTitle = ViewBindings.findChildViewById(rootView, id);
    if (maxOpenPositionsTitle == null) {
      break missingId;
    }

    id = R.id.maxOpenPositionsValueContainer;
    LinearLayout maxOpenPositionsValueContainer = ViewBindings.findChildViewById(rootView, id);
    if (maxOpenPositionsValueContainer == null) {
      break missingId;
    }

    id = R.id.maxOpenPositionsView;
    RelativeLayout maxOpenPositionsView = ViewBindings.findChildViewById(rootView, id);
    if (maxOpenPositionsView == null) {
      break missingId;
    }

    id = R.id.pauseContainer;
    LinearLayout pauseContainer = ViewBindings.findChildViewById(rootView, id);
    if (pauseContainer == null) {
      break missingId;
    }

    id = R.id.resetUserButton;
    TextView resetUserButton = ViewBindings.findChildViewById(rootView, id);
    if (resetUserButton == null) {
      break missingId;
    }

    // A Button local again, so the same subclass rule as cancelButton applies here.
    id = R.id.saveButton;
    Button saveButton = ViewBindings.findChildViewById(rootView, id);
    if (saveButton == null) {
      break missingId;
    }

    id = R.id.searchContainer;
    RelativeLayout searchContainer = ViewBindings.findChildViewById(rootView, id);
    if (searchContainer == null) {
      break missingId;
    }

    id = R.id.searchIcon;
    ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
    if (searchIcon == null) {
      break missingId;
    }

    id = R.id.selectedTradingMode;
    TextView selectedTradingMode = ViewBindings.findChildViewById(rootView, id);
    if (selectedTradingMode == null) {
      break missingId;
    }

    id = R.id.selectedTradingModeView;
    LinearLayout selectedTradingModeView = ViewBindings.findChildViewById(rootView, id);
    if (selectedTradingModeView == null) {
      break missingId;
    }

    id = R.id.setApiKeysButton;
    TextView setApiKeysButton = ViewBindings.findChildViewById(rootView, id);
    if (setApiKeysButton == null) {
      break missingId;
    }

    // The spot buttons and their labels are searched in the same order as the futures ones:
    // buttons 1 to 3, then labels 1 to 3.
    id = R.id.spotButton;
    RelativeLayout spotButton = ViewBindings.findChildViewById(rootView, id);
    if (spotButton == null) {
      break missingId;
    }

    id = R.id.spotButton2;
    RelativeLayout spotButton2 = ViewBindings.findChildViewById(rootView, id);
    if (spotButton2 == null) {
      break missingId;
    }

    id = R.id.spotButton3;
    RelativeLayout spotButton3 = ViewBindings.findChildViewById(rootView, id);
    if (spotButton3 == null) {
      break missingId;
    }

    id = R.id.spotButtonLabel;
    TextView spotButtonLabel = ViewBindings.findChildViewById(rootView, id);
    if (spotButtonLabel == null) {
      break missingId;
    }

    id = R.id.spotButtonLabel2;
    TextView spotButtonLabel2 = ViewBindings.findChildViewById(rootView, id);
    if (spotButtonLabel2 == null) {
      break missingId;
    }

    id = R.id.spotButtonLabel3;
    TextView spotButtonLabel3 = ViewBindings.findChildViewById(rootView, id);
    if (spotButtonLabel3 == null) {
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

    // The three trading mode containers are bound last but for two, and none of them is checked
    // against the spot or futures views.
    id = R.id.tradingModeContainer;
    LinearLayout tradingModeContainer = ViewBindings.findChildViewById(rootView, id);
    if (tradingModeContainer == null) {
      break missingId;
    }

    id = R.id.tradingModeContainer2;
    LinearLayout tradingModeContainer2 = ViewBindings.findChildViewById(rootView, id);
    if (tradingModeContainer2 == null) {
      break missingId;
    }

    id = R.id.tradingModeContainer3;
    LinearLayout tradingModeContainer3 = ViewBindings.findChildViewById(rootView, id);
    if (tradingModeContainer3 == null) {
      break missingId;
    }

    id = R.id.tradingModeType;
    TextView tradingModeType = ViewBindings.findChildViewById(rootView, id);
    if (tradingModeType == null) {
      break missingId;
    }

    // The final lookup. Passing it means every required id was found, so the cast and the
    // constructor call below are the only steps left.
    id = R.id.tradingModeView;
    RelativeLayout tradingModeView = ViewBindings.findChildViewById(rootView, id);
    if (tradingModeView == null) {
      break missingId;
    }

    // Reached only when no lookup failed. The cast of rootView happens here, so a
    // non-RelativeLayout root passes every lookup and then throws ClassCastException. The
    // arguments follow the constructor's parameter order one for one.
    return new CtmeConfigureCopierSmViewBinding((RelativeLayout) rootView, accountAliasTextField,
        accountHeaderTitleView, accountHeaderView, accountImage, aliasTitle, apiKeyContainer,
        apiKeyContainerValue, apiKeyContainerView, apiKeySeparatorView, apiKeyStatusTitle,
        apiKeyText, apiKeyTitle, apiPassphraseContainer, apiPassphraseContainerValue,
        apiPassphrasePasteButton, apiPassphraseTextField, apiPassphraseTitle, apiSecretContainer,
        apiSecretContainerValue, apiSecretText, apiSecretTitle, balanceCustomPercButton,
        balanceCustomPercButtonLabel, balanceFixedButton, balanceFixedButtonLabel,
        balanceMasterPercButton, balanceMasterPercButtonLabel, balanceToUseSelector,
        balanceToUseType, balanceToUseTypeContainer, balanceToUseView, balanceToValues, bottomAnchor,
        bottomSheetErrorViewBinding, bottomSheetLoadingViewBinding, cancelButton,
        cancelUnfilledCheckBox, cancelUnfilledLabel, cancelUnfilledView, containerView,
        copyOnFillCheckBox, copyOnFillLabel, copyOnFillView, copyParametersContainer,
        copyParametersHeader, copyParametersTitle, copyParametersView, currentLeverageTitle,
        currentLeverageValueContainer, customBalanceField, customBalancePercentage,
        customBalanceValueContainer, deleteApiKeysButton, deleteUserButton, disableBalanceToUseView,
        disableLeverageToUseView, fixedBalanceCurrency, fixedBalanceField,
        fixedBalanceValueContainer, fixedLeverageField, fixedLeverageSymbol,
        fixedLeverageValueContainer, futuresButton, futuresButton2, futuresButton3,
        futuresButtonLabel, futuresButtonLabel2, futuresButtonLabel3, futuresStatusImage,
        futuresTitle, isPauseEnabledCheckBox, isPauseLabel, isVirtualContainer,
        isVirtualEnabledCheckBox, isVirtualEnabledImage, isVirtualLabel, leverageCurrentButton,
        leverageCurrentButtonLabel, leverageFixedButton, leverageFixedButtonLabel,
        leverageMasterButton, leverageMasterButtonLabel, leverageToUseSelector, leverageToUseType,
        leverageToUseTypeContainer, leverageToUseView, leverageValues, masterAccountImage,
        masterAlias, masterApiContainer, masterApiStatus, masterBalanceTitle,
        masterBalanceValueContainer, masterContainerView, masterK5LabelSeparator,
        masterK5LabelValue, masterLeverageTitle, masterLeverageValueContainer,
        masterUserEmptyText, masterUserEmptyView, masterUserHeader, masterUserTitle,
        masterUserValueView,
        maxLossFiatField, maxLossFiatSymbol, maxLossFiatTitle, maxLossFiatValueContainer,
        maxLossFiatView, maxLossPositionFiatField, maxLossPositionFiatSymbol,
        maxLossPositionFiatTitle, maxLossPositionFiatValueContainer, maxLossPositionFiatView,
        maxOpenFiatField, maxOpenFiatSymbol, maxOpenFiatTitle, maxOpenFiatValueContainer,
        maxOpenFiatView, maxOpenPositionsField, maxOpenPositionsSymbol, maxOpenPositionsTitle,
        maxOpenPositionsValueContainer, maxOpenPositionsView, pauseContainer, resetUserButton,
        saveButton, searchContainer, searchIcon, selectedTradingMode, selectedTradingModeView,
        setApiKeysButton, spotButton, spotButton2, spotButton3, spotButtonLabel, spotButtonLabel2,
        spotButtonLabel3, spotStatusImage, spotTitle, tradingModeContainer, tradingModeContainer2,
        tradingModeContainer3, tradingModeType, tradingModeView);
  }
  // Reached only through a break, with id holding the failed lookup's value. getResourceName
  // returns the form package:id/name, for example ending in id/saveButton when that lookup failed.
  String missingId = rootView.getResources().getResourceName(id);
  // The exception is unchecked, so both inflate overloads pass it on to their callers unchanged.
  // The message is the fixed prefix joined with the resource name.
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
