/*
 * Gives typed, direct access to the views of the ctsg_configure_copier_view layout, so callers use
 * public fields instead of searching the view tree themselves. The inflate overloads turn the
 * layout resource into a view tree and hand its root to bind. bind looks up each required id in
 * turn, wraps the two views under bottomSheetErrorView and bottomSheetLoadingView in their own
 * binding types, and passes everything to the private constructor. bind is the only path to an
 * instance: it either returns an object with every field filled or throws a NullPointerException
 * naming the first id it could not find. The fields are final, so the same view objects are
 * returned for as long as the binding is held.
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

/**
 * Implements ViewBinding so that getRoot can be called through the interface. The class is final
 * and its constructor is private, so the only way to get an instance is bind, called directly or
 * through one of the inflate overloads.
 */
public final class CtsgConfigureCopierViewBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. bind stores the exact view it was given, cast to
   * RelativeLayout, so a layout whose top element is another class fails with ClassCastException
   * at that cast and not here.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every public field is assigned once, in the constructor, from a view that bind has already
   * checked is non-null. Callers can therefore read any field without a null check for as long as
   * the binding exists.
   */
  @NonNull
  public final RelativeLayout accountHeaderView;

  /**
   * The NonNull annotation is a contract for tools and callers and is not checked at runtime. The
   * non-null guarantee comes from bind refusing to build the object when the matching id is
   * absent.
   */
  @NonNull
  public final TextView advancedParamsTitle;

  @NonNull
  public final ImageView advancedParamsTitleArrow;

  /**
   * The api key, passphrase and secret groups each pair a LinearLayout container with a
   * RelativeLayout value view. These Java types must match the element classes in the layout,
   * because bind assigns each lookup result to exactly these types.
   */
  @NonNull
  public final LinearLayout apiKeyContainer;

  @NonNull
  public final RelativeLayout apiKeyContainerValue;

  @NonNull
  public final RelativeLayout apiKeyContainerView;

  /**
   * Declared as plain View, so only View methods are available through it. Any View subclass at
   * this id in the layout still binds, because both the lookup and the field accept View.
   */
  @NonNull
  public final View apiKeySeparatorView;

  /**
   * This title, masterApiStatus and the spot and futures status images each get their own
   * reference. The binding holds no state of its own about what any of them shows.
   */
  @NonNull
  public final TextView apiKeyStatusTitle;

  @NonNull
  public final TextView apiKeyText;

  @NonNull
  public final TextView apiKeyTitle;

  @NonNull
  public final LinearLayout apiPassphraseContainer;

  @NonNull
  public final RelativeLayout apiPassphraseContainerValue;

  /**
   * Declared as a TextView despite its name. Any click behaviour must be attached through View's
   * listener methods, and this class sets no listener on it or on any other view.
   */
  @NonNull
  public final TextView apiPassphrasePasteButton;

  /**
   * apiKeyText and apiSecretText are TextViews, but this is an EditText. That makes it the only
   * field in the api block typed for user input.
   */
  @NonNull
  public final EditText apiPassphraseTextField;

  @NonNull
  public final TextView apiPassphraseTitle;

  @NonNull
  public final LinearLayout apiSecretContainer;

  @NonNull
  public final RelativeLayout apiSecretContainerValue;

  @NonNull
  public final TextView apiSecretText;

  @NonNull
  public final TextView apiSecretTitle;

  /**
   * The balance, leverage, sl and tg selectors share one shape: two RelativeLayout buttons, each
   * with its own TextView label, plus a selector view and a type TextView. The binding only
   * exposes these views; tracking which button is active is left to the code that holds the
   * binding.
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
  public final RelativeLayout balanceToUseSelector;

  /**
   * The type TextView is paired with balanceToUseTypeContainer. The leverage and tg groups repeat
   * this pairing of a type TextView with a type container, and sl and sg differ from it, as noted
   * at sgToUseTypeContainer.
   */
  @NonNull
  public final TextView balanceToUseType;

  @NonNull
  public final LinearLayout balanceToUseTypeContainer;

  @NonNull
  public final RelativeLayout balanceToUseView;

  @NonNull
  public final RelativeLayout balanceToValues;

  /**
   * A plain View with no content type. It is still bound, so it must be present in the layout like
   * every other id here.
   */
  @NonNull
  public final View bottomAnchor;

  @NonNull
  public final LinearLayout bottomButtonsContainer;

  /**
   * Unlike the other fields, this holds a binding object rather than a view. bind finds the view
   * under this id and passes it to ScBottomSheetErrorLayoutBinding.bind, so the views inside it
   * are reached through that object.
   */
  @NonNull
  public final ScBottomSheetErrorLayoutBinding bottomSheetErrorView;

  /**
   * Built the same way as bottomSheetErrorView: bind takes the view found under the
   * bottomSheetLoadingView id and wraps it with LoadingViewLayout2Binding.bind.
   */
  @NonNull
  public final LoadingViewLayout2Binding bottomSheetLoadingView;

  /**
   * cancelButton and saveButton are the only fields typed as Button. Every other view with Button
   * in its name is a TextView, a RelativeLayout or, for showAdvancedParamsButton, a LinearLayout.
   */
  @NonNull
  public final Button cancelButton;

  @NonNull
  public final ImageView channelIcon;

  @NonNull
  public final ImageView channelIconVIP;

  @NonNull
  public final RelativeLayout channelIconView;

  /**
   * Only the title and the container are bound for the channel SL and TG values. Anything placed
   * inside channelSLValueContainer or channelTGValueContainer has to be found or added by the
   * caller.
   */
  @NonNull
  public final TextView channelSLTitle;

  @NonNull
  public final LinearLayout channelSLValueContainer;

  @NonNull
  public final TextView channelTGTitle;

  @NonNull
  public final LinearLayout channelTGValueContainer;

  @NonNull
  public final TextView channelTitle;

  /**
   * Every check box in this class is typed AppCompatCheckBox. The layout must declare that class
   * or a subclass at each such id, or bind's assignment throws ClassCastException.
   */
  @NonNull
  public final AppCompatCheckBox closeOppositeSignalCheckBox;

  @NonNull
  public final TextView closeOppositeSignalLabel;

  @NonNull
  public final RelativeLayout closeOppositeSignalView;

  @NonNull
  public final LinearLayout containerView;

  @NonNull
  public final AppCompatCheckBox copyOnFillCheckBox;

  @NonNull
  public final TextView copyOnFillLabel;

  @NonNull
  public final LinearLayout copyOnFillView;

  @NonNull
  public final LinearLayout copyParametersContainer;

  @NonNull
  public final RelativeLayout copyParametersHeader;

  @NonNull
  public final TextView copyParametersTitle;

  @NonNull
  public final RelativeLayout copyParametersView;

  /**
   * The current-leverage block has only a title and a container. Unlike the fixed-leverage block,
   * it has no EditText, so the binding offers no input view for it.
   */
  @NonNull
  public final TextView currentLeverageTitle;

  @NonNull
  public final LinearLayout currentLeverageValueContainer;

  /**
   * The fixed and custom value blocks each group an EditText with a TextView beside it inside a
   * LinearLayout container. The TextView is the percentage here, the currency for fixedBalance,
   * and the symbol for customSL and fixedLeverage.
   */
  @NonNull
  public final EditText customBalanceField;

  @NonNull
  public final TextView customBalancePercentage;

  @NonNull
  public final LinearLayout customBalanceValueContainer;

  @NonNull
  public final EditText customSLField;

  @NonNull
  public final TextView customSLSymbol;

  @NonNull
  public final LinearLayout customSLValueContainer;

  /**
   * customTG1Field through customTG9Field, together with the unnumbered customTGField, make ten
   * separate EditText fields with no array behind them. Code that walks them must name each one,
   * and another numbered field would need a new field, constructor parameter, assignment and
   * lookup.
   */
  @NonNull
  public final EditText customTG1Field;

  @NonNull
  public final EditText customTG2Field;

  @NonNull
  public final EditText customTG3Field;

  @NonNull
  public final EditText customTG4Field;

  @NonNull
  public final EditText customTG5Field;

  @NonNull
  public final EditText customTG6Field;

  @NonNull
  public final EditText customTG7Field;

  @NonNull
  public final EditText customTG8Field;

  @NonNull
  public final EditText customTG9Field;

  /**
   * customTGAdd and customTGRemove are TextViews. Nothing in this class limits or tracks how many
   * of the numbered containers are shown; that is left to the caller.
   */
  @NonNull
  public final TextView customTGAdd;

  @NonNull
  public final EditText customTGField;

  @NonNull
  public final TextView customTGRemove;

  /**
   * There is one LinearLayout per numbered field, from 1 to 9, plus customTGValueContainer for the
   * unnumbered one. Each is a separate required lookup, so a layout lacking only
   * customTGValue5Container still fails bind.
   */
  @NonNull
  public final LinearLayout customTGValue1Container;

  @NonNull
  public final LinearLayout customTGValue2Container;

  @NonNull
  public final LinearLayout customTGValue3Container;

  @NonNull
  public final LinearLayout customTGValue4Container;

  @NonNull
  public final LinearLayout customTGValue5Container;

  @NonNull
  public final LinearLayout customTGValue6Container;

  @NonNull
  public final LinearLayout customTGValue7Container;

  @NonNull
  public final LinearLayout customTGValue8Container;

  @NonNull
  public final LinearLayout customTGValue9Container;

  @NonNull
  public final LinearLayout customTGValueContainer;

  @NonNull
  public final LinearLayout customTgView;

  @NonNull
  public final RelativeLayout defaultSLView;

  /**
   * deleteApiKeysButton, deleteUserButton, resetUserButton and setApiKeysButton are all TextViews.
   * This class attaches nothing to them, so their click handling depends entirely on the caller.
   */
  @NonNull
  public final TextView deleteApiKeysButton;

  @NonNull
  public final TextView deleteUserButton;

  /**
   * The eight disable…View fields are plain Views with no behaviour defined here. Each is bound
   * like any other id, so each must exist in the layout even when it is hidden.
   */
  @NonNull
  public final View disableBalanceToUseView;

  @NonNull
  public final View disableCloseOppositeSignalView;

  @NonNull
  public final View disableIncreaseToMinTradeView;

  @NonNull
  public final View disableLeverageToUseView;

  @NonNull
  public final View disableMaxOpenView;

  @NonNull
  public final View disableSLToUseView;

  @NonNull
  public final View disableSlToBreakEvenView;

  @NonNull
  public final View disableTGToUseView;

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
   * futuresStatusImage and spotStatusImage are ImageViews with matching futuresTitle and spotTitle
   * TextViews. This class sets no image or text on any of them.
   */
  @NonNull
  public final ImageView futuresStatusImage;

  @NonNull
  public final TextView futuresTitle;

  @NonNull
  public final AppCompatCheckBox increaseToMinTradeCheckBox;

  @NonNull
  public final TextView increaseToMinTradeLabel;

  @NonNull
  public final RelativeLayout increaseToMinTradeView;

  @NonNull
  public final RelativeLayout leverageCurrentButton;

  @NonNull
  public final TextView leverageCurrentButtonLabel;

  @NonNull
  public final RelativeLayout leverageFixedButton;

  @NonNull
  public final TextView leverageFixedButtonLabel;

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

  @NonNull
  public final RelativeLayout masterApiContainer;

  @NonNull
  public final LinearLayout masterApiStatus;

  /**
   * The max limit blocks share a field, title and view, and most also add a symbol TextView and a
   * value container. maxDailyPositions and maxTargets have only the field, title and view, so code
   * that treats all blocks alike must not expect a symbol for those two.
   */
  @NonNull
  public final EditText maxDailyInvestField;

  @NonNull
  public final TextView maxDailyInvestSymbol;

  @NonNull
  public final TextView maxDailyInvestTitle;

  @NonNull
  public final LinearLayout maxDailyInvestValueContainer;

  @NonNull
  public final RelativeLayout maxDailyInvestView;

  @NonNull
  public final EditText maxDailyPositionsField;

  @NonNull
  public final TextView maxDailyPositionsTitle;

  @NonNull
  public final RelativeLayout maxDailyPositionsView;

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
   * Like maxDailyPositions, this limit has no symbol and no value container field. Only the
   * EditText, its title and the surrounding RelativeLayout are bound.
   */
  @NonNull
  public final EditText maxTargetsField;

  @NonNull
  public final TextView maxTargetsTitle;

  @NonNull
  public final RelativeLayout maxTargetsView;

  @NonNull
  public final TextView resetUserButton;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final TextView setApiKeysButton;

  /**
   * This is the only type container with no type TextView of the same prefix, while slToUseType
   * has no slToUseTypeContainer. Code that pairs types with containers must handle these two names
   * explicitly, because bind reaches each only through its own exact R.id name.
   */
  @NonNull
  public final LinearLayout sgToUseTypeContainer;

  @NonNull
  public final LinearLayout showAdvancedParamsButton;

  /**
   * slBreakEvenLabel and slBreakEvenLabelFutures are both bound. Both must therefore be in the
   * layout, whichever of them is visible at a given time.
   */
  @NonNull
  public final AppCompatCheckBox slBreakEvenCheckBox;

  @NonNull
  public final TextView slBreakEvenLabel;

  @NonNull
  public final TextView slBreakEvenLabelFutures;

  @NonNull
  public final RelativeLayout slBreakEvenView;

  @NonNull
  public final RelativeLayout slChannelButton;

  @NonNull
  public final TextView slChannelButtonLabel;

  @NonNull
  public final RelativeLayout slCustomButton;

  @NonNull
  public final TextView slCustomButtonLabel;

  @NonNull
  public final RelativeLayout slToUseSelector;

  @NonNull
  public final TextView slToUseType;

  @NonNull
  public final RelativeLayout slValues;

  @NonNull
  public final ImageView spotStatusImage;

  @NonNull
  public final TextView spotTitle;

  @NonNull
  public final RelativeLayout tgChannelButton;

  @NonNull
  public final TextView tgChannelButtonLabel;

  @NonNull
  public final RelativeLayout tgCustomButton;

  @NonNull
  public final TextView tgCustomButtonLabel;

  @NonNull
  public final RelativeLayout tgToUseSelector;

  /**
   * Bound alongside three row fields, tgToUseTGValuesRow1 to tgToUseTGValuesRow3, each of which is
   * a separate LinearLayout lookup. The binding does not record which row contains which view.
   */
  @NonNull
  public final LinearLayout tgToUseTGValuesContainer;

  @NonNull
  public final LinearLayout tgToUseTGValuesRow1;

  @NonNull
  public final LinearLayout tgToUseTGValuesRow2;

  @NonNull
  public final LinearLayout tgToUseTGValuesRow3;

  @NonNull
  public final TextView tgToUseType;

  @NonNull
  public final LinearLayout tgToUseTypeContainer;

  @NonNull
  public final RelativeLayout tgValues;

  @NonNull
  public final TextView tradingFutures;

  /**
   * The futures and spot modes each have their own AppCompatCheckBox inside their own
   * LinearLayout. The binding keeps no link between the two, so any rule tying their checked
   * states together lives in the caller.
   */
  @NonNull
  public final AppCompatCheckBox tradingModeFuturesCheckBox;

  @NonNull
  public final LinearLayout tradingModeFuturesView;

  @NonNull
  public final TextView tradingModeLabel;

  @NonNull
  public final AppCompatCheckBox tradingModeSpotCheckBox;

  @NonNull
  public final LinearLayout tradingModeSpotView;

  @NonNull
  public final LinearLayout tradingModeValuesView;

  @NonNull
  public final RelativeLayout tradingModeView;

  @NonNull
  public final TextView tradingSpot;

  /**
   * The field name matches the layout id character for character. Renaming one without the other
   * breaks either the R.id reference in bind or the field accesses in callers.
   */
  @NonNull
  public final TextView virtualCopyDislaimer;

  @NonNull
  public final RelativeLayout virtualCopyDislaimerContainer;

  @NonNull
  public final TextView virtualLabel;

  /**
   * Private, and called only from bind, with parameters in the same order as the fields are
   * declared. Many neighbouring parameters share a type, so swapping two of them still compiles
   * but binds the wrong view; keep the order exact when editing.
   */
  private CtsgConfigureCopierViewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout accountHeaderView, @NonNull TextView advancedParamsTitle,
      @NonNull ImageView advancedParamsTitleArrow, @NonNull LinearLayout apiKeyContainer,
      @NonNull RelativeLayout apiKeyContainerValue, @NonNull RelativeLayout apiKeyContainerView,
      @NonNull View apiKeySeparatorView, @NonNull TextView apiKeyStatusTitle,
      @NonNull TextView apiKeyText, @NonNull TextView apiKeyTitle,
      @NonNull LinearLayout apiPassphraseContainer,
      @NonNull RelativeLayout apiPassphraseContainerValue,
      @NonNull TextView apiPassphrasePasteButton, @NonNull EditText apiPassphraseTextField,
      @NonNull TextView apiPassphraseTitle, @NonNull LinearLayout apiSecretContainer,
      @NonNull RelativeLayout apiSecretContainerValue, @NonNull TextView apiSecretText,
      @NonNull TextView apiSecretTitle, @NonNull RelativeLayout balanceCustomPercButton,
      @NonNull TextView balanceCustomPercButtonLabel, @NonNull RelativeLayout balanceFixedButton,
      @NonNull TextView balanceFixedButtonLabel, @NonNull RelativeLayout balanceToUseSelector,
      @NonNull TextView balanceToUseType, @NonNull LinearLayout balanceToUseTypeContainer,
      @NonNull RelativeLayout balanceToUseView, @NonNull RelativeLayout balanceToValues,
      @NonNull View bottomAnchor, @NonNull LinearLayout bottomButtonsContainer,
      @NonNull ScBottomSheetErrorLayoutBinding bottomSheetErrorView,
      @NonNull LoadingViewLayout2Binding bottomSheetLoadingView, @NonNull Button cancelButton,
      @NonNull ImageView channelIcon, @NonNull ImageView channelIconVIP,
      @NonNull RelativeLayout channelIconView, @NonNull TextView channelSLTitle,
      @NonNull LinearLayout channelSLValueContainer, @NonNull TextView channelTGTitle,
      @NonNull LinearLayout channelTGValueContainer, @NonNull TextView channelTitle,
      @NonNull AppCompatCheckBox closeOppositeSignalCheckBox,
      @NonNull TextView closeOppositeSignalLabel, @NonNull RelativeLayout closeOppositeSignalView,
      @NonNull LinearLayout containerView, @NonNull AppCompatCheckBox copyOnFillCheckBox,
      @NonNull TextView copyOnFillLabel, @NonNull LinearLayout copyOnFillView,
      @NonNull LinearLayout copyParametersContainer, @NonNull RelativeLayout copyParametersHeader,
      @NonNull TextView copyParametersTitle, @NonNull RelativeLayout copyParametersView,
      @NonNull TextView currentLeverageTitle, @NonNull LinearLayout currentLeverageValueContainer,
      @NonNull EditText customBalanceField, @NonNull TextView customBalancePercentage,
      @NonNull LinearLayout customBalanceValueContainer, @NonNull EditText customSLField,
      @NonNull TextView customSLSymbol, @NonNull LinearLayout customSLValueContainer,
      @NonNull EditText customTG1Field, @NonNull EditText customTG2Field,
      @NonNull EditText customTG3Field, @NonNull EditText customTG4Field,
      @NonNull EditText customTG5Field, @NonNull EditText customTG6Field,
      @NonNull EditText customTG7Field, @NonNull EditText customTG8Field,
      @NonNull EditText customTG9Field, @NonNull TextView customTGAdd,
      @NonNull EditText customTGField, @NonNull TextView customTGRemove,
      @NonNull LinearLayout customTGValue1Container, @NonNull LinearLayout customTGValue2Container,
      @NonNull LinearLayout customTGValue3Container, @NonNull LinearLayout customTGValue4Container,
      @NonNull LinearLayout customTGValue5Container, @NonNull LinearLayout customTGValue6Container,
      @NonNull LinearLayout customTGValue7Container, @NonNull LinearLayout customTGValue8Container,
      @NonNull LinearLayout customTGValue9Container, @NonNull LinearLayout customTGValueContainer,
      @NonNull LinearLayout customTgView, @NonNull RelativeLayout defaultSLView,
      @NonNull TextView deleteApiKeysButton, @NonNull TextView deleteUserButton,
      @NonNull View disableBalanceToUseView, @NonNull View disableCloseOppositeSignalView,
      @NonNull View disableIncreaseToMinTradeView, @NonNull View disableLeverageToUseView,
      @NonNull View disableMaxOpenView, @NonNull View disableSLToUseView,
      @NonNull View disableSlToBreakEvenView, @NonNull View disableTGToUseView,
      @NonNull TextView fixedBalanceCurrency, @NonNull EditText fixedBalanceField,
      @NonNull LinearLayout fixedBalanceValueContainer, @NonNull EditText fixedLeverageField,
      @NonNull TextView fixedLeverageSymbol, @NonNull LinearLayout fixedLeverageValueContainer,
      @NonNull ImageView futuresStatusImage, @NonNull TextView futuresTitle,
      @NonNull AppCompatCheckBox increaseToMinTradeCheckBox,
      @NonNull TextView increaseToMinTradeLabel, @NonNull RelativeLayout increaseToMinTradeView,
      @NonNull RelativeLayout leverageCurrentButton, @NonNull TextView leverageCurrentButtonLabel,
      @NonNull RelativeLayout leverageFixedButton, @NonNull TextView leverageFixedButtonLabel,
      @NonNull RelativeLayout leverageToUseSelector, @NonNull TextView leverageToUseType,
      @NonNull LinearLayout leverageToUseTypeContainer, @NonNull RelativeLayout leverageToUseView,
      @NonNull RelativeLayout leverageValues, @NonNull RelativeLayout masterApiContainer,
      @NonNull LinearLayout masterApiStatus, @NonNull EditText maxDailyInvestField,
      @NonNull TextView maxDailyInvestSymbol, @NonNull TextView maxDailyInvestTitle,
      @NonNull LinearLayout maxDailyInvestValueContainer, @NonNull RelativeLayout maxDailyInvestView,
      @NonNull EditText maxDailyPositionsField, @NonNull TextView maxDailyPositionsTitle,
      @NonNull RelativeLayout maxDailyPositionsView, @NonNull EditText maxLossFiatField,
      @NonNull TextView maxLossFiatSymbol, @NonNull TextView maxLossFiatTitle,
      @NonNull LinearLayout maxLossFiatValueContainer, @NonNull RelativeLayout maxLossFiatView,
      @NonNull EditText maxLossPositionFiatField, @NonNull TextView maxLossPositionFiatSymbol,
      @NonNull TextView maxLossPositionFiatTitle,
      @NonNull LinearLayout maxLossPositionFiatValueContainer,
      @NonNull RelativeLayout maxLossPositionFiatView, @NonNull EditText maxOpenFiatField,
      @NonNull TextView maxOpenFiatSymbol, @NonNull TextView maxOpenFiatTitle,
      @NonNull LinearLayout maxOpenFiatValueContainer, @NonNull RelativeLayout maxOpenFiatView,
      @NonNull EditText maxOpenPositionsField, @NonNull TextView maxOpenPositionsSymbol,
      @NonNull TextView maxOpenPositionsTitle, @NonNull LinearLayout maxOpenPositionsValueContainer,
      @NonNull RelativeLayout maxOpenPositionsView, @NonNull EditText maxTargetsField,
      @NonNull TextView maxTargetsTitle, @NonNull RelativeLayout maxTargetsView,
      @NonNull TextView resetUserButton, @NonNull Button saveButton,
      @NonNull TextView setApiKeysButton, @NonNull LinearLayout sgToUseTypeContainer,
      @NonNull LinearLayout showAdvancedParamsButton, @NonNull AppCompatCheckBox slBreakEvenCheckBox,
      @NonNull TextView slBreakEvenLabel, @NonNull TextView slBreakEvenLabelFutures,
      @NonNull RelativeLayout slBreakEvenView, @NonNull RelativeLayout slChannelButton,
      @NonNull TextView slChannelButtonLabel, @NonNull RelativeLayout slCustomButton,
      @NonNull TextView slCustomButtonLabel, @NonNull RelativeLayout slToUseSelector,
      @NonNull TextView slToUseType, @NonNull RelativeLayout slValues,
      @NonNull ImageView spotStatusImage, @NonNull TextView spotTitle,
      @NonNull RelativeLayout tgChannelButton, @NonNull TextView tgChannelButtonLabel,
      @NonNull RelativeLayout tgCustomButton, @NonNull TextView tgCustomButtonLabel,
      @NonNull RelativeLayout tgToUseSelector, @NonNull LinearLayout tgToUseTGValuesContainer,
      @NonNull LinearLayout tgToUseTGValuesRow1, @NonNull LinearLayout tgToUseTGValuesRow2,
      @NonNull LinearLayout tgToUseTGValuesRow3, @NonNull TextView tgToUseType,
      @NonNull LinearLayout tgToUseTypeContainer, @NonNull RelativeLayout tgValues,
      @NonNull TextView tradingFutures, @NonNull AppCompatCheckBox tradingModeFuturesCheckBox,
      @NonNull LinearLayout tradingModeFuturesView, @NonNull TextView tradingModeLabel,
      @NonNull AppCompatCheckBox tradingModeSpotCheckBox,
      @NonNull LinearLayout tradingModeSpotView, @NonNull LinearLayout tradingModeValuesView,
      @NonNull RelativeLayout tradingModeView, @NonNull TextView tradingSpot,
      @NonNull TextView virtualCopyDislaimer,
      @NonNull RelativeLayout virtualCopyDislaimerContainer, @NonNull TextView virtualLabel) {
    // These are plain assignments with no lookup or validation. Every argument is relied on to be
    // non-null because bind has already checked it.
    this.rootView = rootView;
    this.accountHeaderView = accountHeaderView;
    this.advancedParamsTitle = advancedParamsTitle;
    this.advancedParamsTitleArrow = advancedParamsTitleArrow;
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
    this.balanceToUseSelector = balanceToUseSelector;
    this.balanceToUseType = balanceToUseType;
    this.balanceToUseTypeContainer = balanceToUseTypeContainer;
    this.balanceToUseView = balanceToUseView;
    this.balanceToValues = balanceToValues;
    this.bottomAnchor = bottomAnchor;
    this.bottomButtonsContainer = bottomButtonsContainer;
    // Stores the binding object that bind built for this id, not the View found under it.
    this.bottomSheetErrorView = bottomSheetErrorView;
    this.bottomSheetLoadingView = bottomSheetLoadingView;
    this.cancelButton = cancelButton;
    this.channelIcon = channelIcon;
    this.channelIconVIP = channelIconVIP;
    this.channelIconView = channelIconView;
    this.channelSLTitle = channelSLTitle;
    this.channelSLValueContainer = channelSLValueContainer;
    this.channelTGTitle = channelTGTitle;
    this.channelTGValueContainer = channelTGValueContainer;
    this.channelTitle = channelTitle;
    this.closeOppositeSignalCheckBox = closeOppositeSignalCheckBox;
    this.closeOppositeSignalLabel = closeOppositeSignalLabel;
    this.closeOppositeSignalView = closeOppositeSignalView;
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
    this.customSLField = customSLField;
    this.customSLSymbol = customSLSymbol;
    this.customSLValueContainer = customSLValueContainer;
    // The numbered fields come first, in order 1 to 9, followed by customTGAdd, customTGField and
    // customTGRemove. This is alphabetical order, since digits sort before letters, and the
    // constructor follows the field order rather than grouping by number.
    this.customTG1Field = customTG1Field;
    this.customTG2Field = customTG2Field;
    this.customTG3Field = customTG3Field;
    this.customTG4Field = customTG4Field;
    this.customTG5Field = customTG5Field;
    this.customTG6Field = customTG6Field;
    this.customTG7Field = customTG7Field;
    this.customTG8Field = customTG8Field;
    this.customTG9Field = customTG9Field;
    this.customTGAdd = customTGAdd;
    this.customTGField = customTGField;
    this.customTGRemove = customTGRemove;
    this.customTGValue1Container = customTGValue1Container;
    this.customTGValue2Container = customTGValue2Container;
    this.customTGValue3Container = customTGValue3Container;
    this.customTGValue4Container = customTGValue4Container;
    this.customTGValue5Container = customTGValue5Container;
    this.customTGValue6Container = customTGValue6Container;
    this.customTGValue7Container = customTGValue7Container;
    this.customTGValue8Container = customTGValue8Container;
    this.customTGValue9Container = customTGValue9Container;
    this.customTGValueContainer = customTGValueContainer;
    this.customTgView = customTgView;
    this.defaultSLView = defaultSLView;
    this.deleteApiKeysButton = deleteApiKeysButton;
    this.deleteUserButton = deleteUserButton;
    // The eight disable views are assigned in a row here, in the same alphabetical order as their
    // declarations and lookups.
    this.disableBalanceToUseView = disableBalanceToUseView;
    this.disableCloseOppositeSignalView = disableCloseOppositeSignalView;
    this.disableIncreaseToMinTradeView = disableIncreaseToMinTradeView;
    this.disableLeverageToUseView = disableLeverageToUseView;
    this.disableMaxOpenView = disableMaxOpenView;
    this.disableSLToUseView = disableSLToUseView;
    this.disableSlToBreakEvenView = disableSlToBreakEvenView;
    this.disableTGToUseView = disableTGToUseView;
    this.fixedBalanceCurrency = fixedBalanceCurrency;
    this.fixedBalanceField = fixedBalanceField;
    this.fixedBalanceValueContainer = fixedBalanceValueContainer;
    this.fixedLeverageField = fixedLeverageField;
    this.fixedLeverageSymbol = fixedLeverageSymbol;
    this.fixedLeverageValueContainer = fixedLeverageValueContainer;
    this.futuresStatusImage = futuresStatusImage;
    this.futuresTitle = futuresTitle;
    this.increaseToMinTradeCheckBox = increaseToMinTradeCheckBox;
    this.increaseToMinTradeLabel = increaseToMinTradeLabel;
    this.increaseToMinTradeView = increaseToMinTradeView;
    this.leverageCurrentButton = leverageCurrentButton;
    this.leverageCurrentButtonLabel = leverageCurrentButtonLabel;
    this.leverageFixedButton = leverageFixedButton;
    this.leverageFixedButtonLabel = leverageFixedButtonLabel;
    this.leverageToUseSelector = leverageToUseSelector;
    this.leverageToUseType = leverageToUseType;
    this.leverageToUseTypeContainer = leverageToUseTypeContainer;
    this.leverageToUseView = leverageToUseView;
    this.leverageValues = leverageValues;
    this.masterApiContainer = masterApiContainer;
    this.masterApiStatus = masterApiStatus;
    this.maxDailyInvestField = maxDailyInvestField;
    this.maxDailyInvestSymbol = maxDailyInvestSymbol;
    this.maxDailyInvestTitle = maxDailyInvestTitle;
    this.maxDailyInvestValueContainer = maxDailyInvestValueContainer;
    this.maxDailyInvestView = maxDailyInvestView;
    this.maxDailyPositionsField = maxDailyPositionsField;
    this.maxDailyPositionsTitle = maxDailyPositionsTitle;
    this.maxDailyPositionsView = maxDailyPositionsView;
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
    this.maxTargetsField = maxTargetsField;
    this.maxTargetsTitle = maxTargetsTitle;
    this.maxTargetsView = maxTargetsView;
    this.resetUserButton = resetUserButton;
    this.saveButton = saveButton;
    this.setApiKeysButton = setApiKeysButton;
    this.sgToUseTypeContainer = sgToUseTypeContainer;
    this.showAdvancedParamsButton = showAdvancedParamsButton;
    this.slBreakEvenCheckBox = slBreakEvenCheckBox;
    this.slBreakEvenLabel = slBreakEvenLabel;
    this.slBreakEvenLabelFutures = slBreakEvenLabelFutures;
    this.slBreakEvenView = slBreakEvenView;
    this.slChannelButton = slChannelButton;
    this.slChannelButtonLabel = slChannelButtonLabel;
    this.slCustomButton = slCustomButton;
    this.slCustomButtonLabel = slCustomButtonLabel;
    this.slToUseSelector = slToUseSelector;
    this.slToUseType = slToUseType;
    this.slValues = slValues;
    this.spotStatusImage = spotStatusImage;
    this.spotTitle = spotTitle;
    this.tgChannelButton = tgChannelButton;
    this.tgChannelButtonLabel = tgChannelButtonLabel;
    this.tgCustomButton = tgCustomButton;
    this.tgCustomButtonLabel = tgCustomButtonLabel;
    this.tgToUseSelector = tgToUseSelector;
    this.tgToUseTGValuesContainer = tgToUseTGValuesContainer;
    this.tgToUseTGValuesRow1 = tgToUseTGValuesRow1;
    this.tgToUseTGValuesRow2 = tgToUseTGValuesRow2;
    this.tgToUseTGValuesRow3 = tgToUseTGValuesRow3;
    this.tgToUseType = tgToUseType;
    this.tgToUseTypeContainer = tgToUseTypeContainer;
    this.tgValues = tgValues;
    this.tradingFutures = tradingFutures;
    this.tradingModeFuturesCheckBox = tradingModeFuturesCheckBox;
    this.tradingModeFuturesView = tradingModeFuturesView;
    this.tradingModeLabel = tradingModeLabel;
    this.tradingModeSpotCheckBox = tradingModeSpotCheckBox;
    this.tradingModeSpotView = tradingModeSpotView;
    this.tradingModeValuesView = tradingModeValuesView;
    this.tradingModeView = tradingModeView;
    this.tradingSpot = tradingSpot;
    this.virtualCopyDislaimer = virtualCopyDislaimer;
    this.virtualCopyDislaimerContainer = virtualCopyDislaimerContainer;
    this.virtualLabel = virtualLabel;
  }

  /**
   * Returns the RelativeLayout that was given to bind. Narrowing ViewBinding's View return type
   * lets callers use RelativeLayout methods without a cast, and every call returns the same
   * object.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attachToParent false. With no parent, LayoutInflater cannot
   * build layout parameters for the layout's top element, and the returned root is left detached
   * for the caller to place.
   */
  @NonNull
  public static CtsgConfigureCopierViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent lets the inflater build layout parameters for the root from the layout's top
   * element. Whether the root is attached depends only on attachToParent.
   */
  @NonNull
  public static CtsgConfigureCopierViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own top view rather
    // than parent. Passing true would return parent, and bind would then search and cast the wrong
    // view.
    View root = inflater.inflate(R.layout.ctsg_configure_copier_view, parent, false);
    // If attachToParent is true and parent is null, addView is called on null and throws
    // NullPointerException. The Nullable on parent only holds when attachToParent is false.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, but it only searches below root, so the result is the same
    // whether or not root was added to parent. A missing id surfaces from this call as bind's
    // NullPointerException.
    return bind(root);
  }

  /**
   * Works on any view already inflated from this layout and inflates nothing itself. Each required
   * id is looked up in declaration order, and the first one that is missing stops the search.
   */
  @NonNull
  public static CtsgConfigureCopierViewBinding bind(@NonNull View rootView) {
    // Set before each lookup, so that after a break it holds the id of the exact view that was
    // missing. The error message after the block reads it from here.
    int id;
    // A labelled block used as an early exit. Every failed lookup breaks out to the throw below
    // it, and success returns from inside the block, so code after the block runs only on failure.
    missingId: {
      id = R.id.accountHeaderView;
      // findChildViewById searches the views beneath rootView and returns null when none has the
      // id. Assigning the result to the declared type inserts a cast, which throws
      // ClassCastException if the layout uses an incompatible class at that id.
      RelativeLayout accountHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (accountHeaderView == null) {
        break missingId;
      }

      // Lookups follow the fields' alphabetical order. When several ids are absent, the error
      // reports the alphabetically first of them, not the one that comes first in the layout.
      id = R.id.advancedParamsTitle;
      TextView advancedParamsTitle = ViewBindings.findChildViewById(rootView, id);
      if (advancedParamsTitle == null) {
        break missingId;
      }

      id = R.id.advancedParamsTitleArrow;
      ImageView advancedParamsTitleArrow = ViewBindings.findChildViewById(rootView, id);
      if (advancedParamsTitleArrow == null) {
        break missingId;
      }

      // For example, in a layout without apiKeyContainer the break happens here with id holding
      // R.id.apiKeyContainer. None of the lookups after it are attempted.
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
      // Looked up as View, the same type as the field, so any view class at this id is accepted.
      // Only an absent id can fail this step.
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
      // An EditText lookup accepts EditText or any subclass of it. A plain TextView at this id
      // passes the null check but fails the cast.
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

      id = R.id.balanceCustomPercButton;
      // A RelativeLayout lookup requires that class or a subclass. Changing the element at this id
      // to a LinearLayout in the layout would pass the null check and then fail the cast.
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

      id = R.id.bottomButtonsContainer;
      LinearLayout bottomButtonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomButtonsContainer == null) {
        break missingId;
      }

      id = R.id.bottomSheetErrorView;
      // Found as plain View because the view is handed to another binding class rather than stored
      // directly. Only its presence is checked here.
      View bottomSheetErrorView = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetErrorView == null) {
        break missingId;
      }
      // Wrapping happens here, between lookups. Anything ScBottomSheetErrorLayoutBinding.bind
      // throws therefore leaves this method before bottomSheetLoadingView is even checked.
      ScBottomSheetErrorLayoutBinding bottomSheetErrorBinding = 
          ScBottomSheetErrorLayoutBinding.bind(bottomSheetErrorView);

      id = R.id.bottomSheetLoadingView;
      View bottomSheetLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetLoadingView == null) {
        break missingId;
      }
      // Wrapped straight after its null check, just like the error view. The constructor receives
      // this binding object, not the View located under bottomSheetLoadingView.
      LoadingViewLayout2Binding bottomSheetLoadingBinding = 
          LoadingViewLayout2Binding.bind(bottomSheetLoadingView);

      id = R.id.cancelButton;
      // The element at cancelButton must be a Button or a subclass of it. A plain TextView there
      // would pass the null check and then fail the cast.
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.channelIcon;
      ImageView channelIcon = ViewBindings.findChildViewById(rootView, id);
      if (channelIcon == null) {
        break missingId;
      }

      id = R.id.channelIconVIP;
      ImageView channelIconVIP = ViewBindings.findChildViewById(rootView, id);
      if (channelIconVIP == null) {
        break missingId;
      }

      id = R.id.channelIconView;
      RelativeLayout channelIconView = ViewBindings.findChildViewById(rootView, id);
      if (channelIconView == null) {
        break missingId;
      }

      id = R.id.channelSLTitle;
      TextView channelSLTitle = ViewBindings.findChildViewById(rootView, id);
      if (channelSLTitle == null) {
        break missingId;
      }

      id = R.id.channelSLValueContainer;
      LinearLayout channelSLValueContainer = ViewBindings.findChildViewById(rootView, id);
      if (channelSLValueContainer == null) {
        break missingId;
      }

      id = R.id.channelTGTitle;
      TextView channelTGTitle = ViewBindings.findChildViewById(rootView, id);
      if (channelTGTitle == null) {
        break missingId;
      }

      id = R.id.channelTGValueContainer;
      LinearLayout channelTGValueContainer = ViewBindings.findChildViewById(rootView, id);
      if (channelTGValueContainer == null) {
        break missingId;
      }

      id = R.id.channelTitle;
      TextView channelTitle = ViewBindings.findChildViewById(rootView, id);
      if (channelTitle == null) {
        break missingId;
      }

      id = R.id.closeOppositeSignalCheckBox;
      // Assigned to AppCompatCheckBox rather than CheckBox. A layout element that is a plain
      // CheckBox fails the cast, because AppCompatCheckBox is the subclass and not the other way
      // round.
      AppCompatCheckBox closeOppositeSignalCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (closeOppositeSignalCheckBox == null) {
        break missingId;
      }

      id = R.id.closeOppositeSignalLabel;
      TextView closeOppositeSignalLabel = ViewBindings.findChildViewById(rootView, id);
      if (closeOppositeSignalLabel == null) {
        break missingId;
      }

      id = R.id.closeOppositeSignalView;
      RelativeLayout closeOppositeSignalView = ViewBindings.findChildViewById(rootView, id);
      if (closeOppositeSignalView == null) {
        break missingId;
      }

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

      id = R.id.customSLField;
      EditText customSLField = ViewBindings.findChildViewById(rootView, id);
      if (customSLField == null) {
        break missingId;
      }

      id = R.id.customSLSymbol;
      TextView customSLSymbol = ViewBindings.findChildViewById(rootView, id);
      if (customSLSymbol == null) {
        break missingId;
      }

      id = R.id.customSLValueContainer;
      LinearLayout customSLValueContainer = ViewBindings.findChildViewById(rootView, id);
      if (customSLValueContainer == null) {
        break missingId;
      }

      id = R.id.customTG1Field;
      // The nine numbered lookups run from 1 to 9, which is also alphabetical order because each
      // number is a single digit. The unnumbered customTGField is checked after customTGAdd.
      EditText customTG1Field = ViewBindings.findChildViewById(rootView, id);
      if (customTG1Field == null) {
        break missingId;
      }

      id = R.id.customTG2Field;
      EditText customTG2Field = ViewBindings.findChildViewById(rootView, id);
      if (customTG2Field == null) {
        break missingId;
      }

      id = R.id.customTG3Field;
      EditText customTG3Field = ViewBindings.findChildViewById(rootView, id);
      if (customTG3Field == null) {
        break missingId;
      }

      id = R.id.customTG4Field;
      EditText customTG4Field = ViewBindings.findChildViewById(rootView, id);
      if (customTG4Field == null) {
        break missingId;
      }

      id = R.id.customTG5Field;
      EditText customTG5Field = ViewBindings.findChildViewById(rootView, id);
      if (customTG5Field == null) {
        break missingId;
      }

      id = R.id.customTG6Field;
      EditText customTG6Field = ViewBindings.findChildViewById(rootView, id);
      if (customTG6Field == null) {
        break missingId;
      }

      id = R.id.customTG7Field;
      EditText customTG7Field = ViewBindings.findChildViewById(rootView, id);
      if (customTG7Field == null) {
        break missingId;
      }

      id = R.id.customTG8Field;
      EditText customTG8Field = ViewBindings.findChildViewById(rootView, id);
      if (customTG8Field == null) {
        break missingId;
      }

      id = R.id.customTG9Field;
      EditText customTG9Field = ViewBindings.findChildViewById(rootView, id);
      if (customTG9Field == null) {
        break missingId;
      }

      id = R.id.customTGAdd;
      TextView customTGAdd = ViewBindings.findChildViewById(rootView, id);
      if (customTGAdd == null) {
        break missingId;
      }

      id = R.id.customTGField;
      EditText customTGField = ViewBindings.findChildViewById(rootView, id);
      if (customTGField == null) {
        break missingId;
      }

      id = R.id.customTGRemove;
      TextView customTGRemove = ViewBindings.findChildViewById(rootView, id);
      if (customTGRemove == null) {
        break missingId;
      }

      id = R.id.customTGValue1Container;
      // For example, a layout with only five numbered containers passes 1 to 5 and breaks at
      // customTGValue6Container. The error names that id even though 7 to 9 are also absent.
      LinearLayout customTGValue1Container = ViewBindings.findChildViewById(rootView, id);
      if (customTGValue1Container == null) {
        break missingId;
      }

      id = R.id.customTGValue2Container;
      LinearLayout customTGValue2Container = ViewBindings.findChildViewById(rootView, id);
      if (customTGValue2Container == null) {
        break missingId;
      }

      id = R.id.customTGValue3Container;
      LinearLayout customTGValue3Container = ViewBindings.findChildViewById(rootView, id);
      if (customTGValue3Container == null) {
        break missingId;
      }

      id = R.id.customTGValue4Container;
      LinearLayout customTGValue4Container = ViewBindings.findChildViewById(rootView, id);
      if (customTGValue4Container == null) {
        break missingId;
      }

      id = R.id.customTGValue5Container;
      LinearLayout customTGValue5Container = ViewBindings.findChildViewById(rootView, id);
      if (customTGValue5Container == null) {
        break missingId;
      }

      id = R.id.customTGValue6Container;
      LinearLayout customTGValue6Container = ViewBindings.findChildViewById(rootView, id);
      if (customTGValue6Container == null) {
        break missingId;
      }

      id = R.id.customTGValue7Container;
      LinearLayout customTGValue7Container = ViewBindings.findChildViewById(rootView, id);
      if (customTGValue7Container == null) {
        break missingId;
      }

      id = R.id.customTGValue8Container;
      LinearLayout customTGValue8Container = ViewBindings.findChildViewById(rootView, id);
      if (customTGValue8Container == null) {
        break missingId;
      }

      id = R.id.customTGValue9Container;
      LinearLayout customTGValue9Container = ViewBindings.findChildViewById(rootView, id);
      if (customTGValue9Container == null) {
        break missingId;
      }

      id = R.id.customTGValueContainer;
      LinearLayout customTGValueContainer = ViewBindings.findChildViewById(rootView, id);
      if (customTGValueContainer == null) {
        break missingId;
      }

      id = R.id.customTgView;
      LinearLayout customTgView = ViewBindings.findChildViewById(rootView, id);
      if (customTgView == null) {
        break missingId;
      }

      id = R.id.defaultSLView;
      RelativeLayout defaultSLView = ViewBindings.findChildViewById(rootView, id);
      if (defaultSLView == null) {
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

      id = R.id.disableBalanceToUseView;
      // These eight lookups use plain View, so an absent id is their only failure case. Visibility
      // in the layout does not matter, because lookup by id also finds hidden views.
      View disableBalanceToUseView = ViewBindings.findChildViewById(rootView, id);
      if (disableBalanceToUseView == null) {
        break missingId;
      }

      id = R.id.disableCloseOppositeSignalView;
      View disableCloseOppositeSignalView = ViewBindings.findChildViewById(rootView, id);
      if (disableCloseOppositeSignalView == null) {
        break missingId;
      }

      id = R.id.disableIncreaseToMinTradeView;
      View disableIncreaseToMinTradeView = ViewBindings.findChildViewById(rootView, id);
      if (disableIncreaseToMinTradeView == null) {
        break missingId;
      }

      id = R.id.disableLeverageToUseView;
      View disableLeverageToUseView = ViewBindings.findChildViewById(rootView, id);
      if (disableLeverageToUseView == null) {
        break missingId;
      }

      id = R.id.disableMaxOpenView;
      View disableMaxOpenView = ViewBindings.findChildViewById(rootView, id);
      if (disableMaxOpenView == null) {
        break missingId;
      }

      id = R.id.disableSLToUseView;
      View disableSLToUseView = ViewBindings.findChildViewById(rootView, id);
      if (disableSLToUseView == null) {
        break missingId;
      }

      id = R.id.disableSlToBreakEvenView;
      View disableSlToBreakEvenView = ViewBindings.findChildViewById(rootView, id);
      if (disableSlToBreakEvenView == null) {
        break missingId;
      }

      id = R.id.disableTGToUseView;
      View disableTGToUseView = ViewBindings.findChildViewById(rootView, id);
      if (disableTGToUseView == null) {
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

      id = R.id.increaseToMinTradeCheckBox;
      AppCompatCheckBox increaseToMinTradeCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (increaseToMinTradeCheckBox == null) {
        break missingId;
      }

      id = R.id.increaseToMinTradeLabel;
      TextView increaseToMinTradeLabel = ViewBindings.findChildViewById(rootView, id);
      if (increaseToMinTradeLabel == null) {
        break missingId;
      }

      id = R.id.increaseToMinTradeView;
      RelativeLayout increaseToMinTradeView = ViewBindings.findChildViewById(rootView, id);
      if (increaseToMinTradeView == null) {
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

      id = R.id.maxDailyInvestField;
      // Each five-part max block is looked up in the order field, symbol, title, container, view.
      // The three-part blocks, maxDailyPositions and maxTargets, skip the symbol and container
      // lookups.
      EditText maxDailyInvestField = ViewBindings.findChildViewById(rootView, id);
      if (maxDailyInvestField == null) {
        break missingId;
      }

      id = R.id.maxDailyInvestSymbol;
      TextView maxDailyInvestSymbol = ViewBindings.findChildViewById(rootView, id);
      if (maxDailyInvestSymbol == null) {
        break missingId;
      }

      id = R.id.maxDailyInvestTitle;
      TextView maxDailyInvestTitle = ViewBindings.findChildViewById(rootView, id);
      if (maxDailyInvestTitle == null) {
        break missingId;
      }

      id = R.id.maxDailyInvestValueContainer;
      LinearLayout maxDailyInvestValueContainer = ViewBindings.findChildViewById(rootView, id);
      if (maxDailyInvestValueContainer == null) {
        break missingId;
      }

      id = R.id.maxDailyInvestView;
      RelativeLayout maxDailyInvestView = ViewBindings.findChildViewById(rootView, id);
      if (maxDailyInvestView == null) {
        break missingId;
      }

      id = R.id.maxDailyPositionsField;
      EditText maxDailyPositionsField = ViewBindings.findChildViewById(rootView, id);
      if (maxDailyPositionsField == null) {
        break missingId;
      }

      id = R.id.maxDailyPositionsTitle;
      TextView maxDailyPositionsTitle = ViewBindings.findChildViewById(rootView, id);
      if (maxDailyPositionsTitle == null) {
        break missingId;
      }

      id = R.id.maxDailyPositionsView;
      RelativeLayout maxDailyPositionsView = ViewBindings.findChildViewById(rootView, id);
      if (maxDailyPositionsView == null) {
        break missingId;
      }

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

      id = R.id.maxTargetsField;
      EditText maxTargetsField = ViewBindings.findChildViewById(rootView, id);
      if (maxTargetsField == null) {
        break missingId;
      }

      id = R.id.maxTargetsTitle;
      TextView maxTargetsTitle = ViewBindings.findChildViewById(rootView, id);
      if (maxTargetsTitle == null) {
        break missingId;
      }

      id = R.id.maxTargetsView;
      RelativeLayout maxTargetsView = ViewBindings.findChildViewById(rootView, id);
      if (maxTargetsView == null) {
        break missingId;
      }

      id = R.id.resetUserButton;
      // This is a TextView lookup, so a Button would also pass here, because Button extends
      // TextView. The reverse does not hold for cancelButton and saveButton.
      TextView resetUserButton = ViewBindings.findChildViewById(rootView, id);
      if (resetUserButton == null) {
        break missingId;
      }

      id = R.id.saveButton;
      // This is the second of only two Button lookups. The element at saveButton must be a Button
      // or a subclass, or the cast fails after the null check.
      Button saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.setApiKeysButton;
      TextView setApiKeysButton = ViewBindings.findChildViewById(rootView, id);
      if (setApiKeysButton == null) {
        break missingId;
      }

      id = R.id.sgToUseTypeContainer;
      LinearLayout sgToUseTypeContainer = ViewBindings.findChildViewById(rootView, id);
      if (sgToUseTypeContainer == null) {
        break missingId;
      }

      id = R.id.showAdvancedParamsButton;
      LinearLayout showAdvancedParamsButton = ViewBindings.findChildViewById(rootView, id);
      if (showAdvancedParamsButton == null) {
        break missingId;
      }

      id = R.id.slBreakEvenCheckBox;
      AppCompatCheckBox slBreakEvenCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (slBreakEvenCheckBox == null) {
        break missingId;
      }

      id = R.id.slBreakEvenLabel;
      TextView slBreakEvenLabel = ViewBindings.findChildViewById(rootView, id);
      if (slBreakEvenLabel == null) {
        break missingId;
      }

      id = R.id.slBreakEvenLabelFutures;
      TextView slBreakEvenLabelFutures = ViewBindings.findChildViewById(rootView, id);
      if (slBreakEvenLabelFutures == null) {
        break missingId;
      }

      id = R.id.slBreakEvenView;
      RelativeLayout slBreakEvenView = ViewBindings.findChildViewById(rootView, id);
      if (slBreakEvenView == null) {
        break missingId;
      }

      id = R.id.slChannelButton;
      RelativeLayout slChannelButton = ViewBindings.findChildViewById(rootView, id);
      if (slChannelButton == null) {
        break missingId;
      }

      id = R.id.slChannelButtonLabel;
      TextView slChannelButtonLabel = ViewBindings.findChildViewById(rootView, id);
      if (slChannelButtonLabel == null) {
        break missingId;
      }

      id = R.id.slCustomButton;
      RelativeLayout slCustomButton = ViewBindings.findChildViewById(rootView, id);
      if (slCustomButton == null) {
        break missingId;
      }

      id = R.id.slCustomButtonLabel;
      TextView slCustomButtonLabel = ViewBindings.findChildViewById(rootView, id);
      if (slCustomButtonLabel == null) {
        break missingId;
      }

      id = R.id.slToUseSelector;
      RelativeLayout slToUseSelector = ViewBindings.findChildViewById(rootView, id);
      if (slToUseSelector == null) {
        break missingId;
      }

      id = R.id.slToUseType;
      TextView slToUseType = ViewBindings.findChildViewById(rootView, id);
      if (slToUseType == null) {
        break missingId;
      }

      id = R.id.slValues;
      RelativeLayout slValues = ViewBindings.findChildViewById(rootView, id);
      if (slValues == null) {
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

      id = R.id.tgChannelButton;
      RelativeLayout tgChannelButton = ViewBindings.findChildViewById(rootView, id);
      if (tgChannelButton == null) {
        break missingId;
      }

      id = R.id.tgChannelButtonLabel;
      TextView tgChannelButtonLabel = ViewBindings.findChildViewById(rootView, id);
      if (tgChannelButtonLabel == null) {
        break missingId;
      }

      id = R.id.tgCustomButton;
      RelativeLayout tgCustomButton = ViewBindings.findChildViewById(rootView, id);
      if (tgCustomButton == null) {
        break missingId;
      }

      id = R.id.tgCustomButtonLabel;
      TextView tgCustomButtonLabel = ViewBindings.findChildViewById(rootView, id);
      if (tgCustomButtonLabel == null) {
        break missingId;
      }

      id = R.id.tgToUseSelector;
      RelativeLayout tgToUseSelector = ViewBindings.findChildViewById(rootView, id);
      if (tgToUseSelector == null) {
        break missingId;
      }

      id = R.id.tgToUseTGValuesContainer;
      LinearLayout tgToUseTGValuesContainer = ViewBindings.findChildViewById(rootView, id);
      if (tgToUseTGValuesContainer == null) {
        break missingId;
      }

      id = R.id.tgToUseTGValuesRow1;
      // The three rows are each required. A layout that merges them into fewer rows fails bind at
      // the first row number it lacks.
      LinearLayout tgToUseTGValuesRow1 = ViewBindings.findChildViewById(rootView, id);
      if (tgToUseTGValuesRow1 == null) {
        break missingId;
      }

      id = R.id.tgToUseTGValuesRow2;
      LinearLayout tgToUseTGValuesRow2 = ViewBindings.findChildViewById(rootView, id);
      if (tgToUseTGValuesRow2 == null) {
        break missingId;
      }

      id = R.id.tgToUseTGValuesRow3;
      LinearLayout tgToUseTGValuesRow3 = ViewBindings.findChildViewById(rootView, id);
      if (tgToUseTGValuesRow3 == null) {
        break missingId;
      }

      id = R.id.tgToUseType;
      TextView tgToUseType = ViewBindings.findChildViewById(rootView, id);
      if (tgToUseType == null) {
        break missingId;
      }

      id = R.id.tgToUseTypeContainer;
      LinearLayout tgToUseTypeContainer = ViewBindings.findChildViewById(rootView, id);
      if (tgToUseTypeContainer == null) {
        break missingId;
      }

      id = R.id.tgValues;
      RelativeLayout tgValues = ViewBindings.findChildViewById(rootView, id);
      if (tgValues == null) {
        break missingId;
      }

      id = R.id.tradingFutures;
      TextView tradingFutures = ViewBindings.findChildViewById(rootView, id);
      if (tradingFutures == null) {
        break missingId;
      }

      id = R.id.tradingModeFuturesCheckBox;
      AppCompatCheckBox tradingModeFuturesCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (tradingModeFuturesCheckBox == null) {
        break missingId;
      }

      id = R.id.tradingModeFuturesView;
      LinearLayout tradingModeFuturesView = ViewBindings.findChildViewById(rootView, id);
      if (tradingModeFuturesView == null) {
        break missingId;
      }

      id = R.id.tradingModeLabel;
      TextView tradingModeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tradingModeLabel == null) {
        break missingId;
      }

      id = R.id.tradingModeSpotCheckBox;
      AppCompatCheckBox tradingModeSpotCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (tradingModeSpotCheckBox == null) {
        break missingId;
      }

      id = R.id.tradingModeSpotView;
      LinearLayout tradingModeSpotView = ViewBindings.findChildViewById(rootView, id);
      if (tradingModeSpotView == null) {
        break missingId;
      }

      id = R.id.tradingModeValuesView;
      LinearLayout tradingModeValuesView = ViewBindings.findChildViewById(rootView, id);
      if (tradingModeValuesView == null) {
        break missingId;
      }

      id = R.id.tradingModeView;
      RelativeLayout tradingModeView = ViewBindings.findChildViewById(rootView, id);
      if (tradingModeView == null) {
        break missingId;
      }

      id = R.id.tradingSpot;
      TextView tradingSpot = ViewBindings.findChildViewById(rootView, id);
      if (tradingSpot == null) {
        break missingId;
      }

      id = R.id.virtualCopyDislaimer;
      TextView virtualCopyDislaimer = ViewBindings.findChildViewById(rootView, id);
      if (virtualCopyDislaimer == null) {
        break missingId;
      }

      id = R.id.virtualCopyDislaimerContainer;
      RelativeLayout virtualCopyDislaimerContainer = ViewBindings.findChildViewById(rootView, id);
      if (virtualCopyDislaimerContainer == null) {
        break missingId;
      }

      id = R.id.virtualLabel;
      // This is the final check. Reaching the return below means every lookup in the block found
      // its view.
      TextView virtualLabel = ViewBindings.findChildViewById(rootView, id);
      if (virtualLabel == null) {
        break missingId;
      }

      // The cast to RelativeLayout happens only after every id has been found. A root of another
      // class is therefore reported as ClassCastException, not as a missing id, and only after the
      // whole tree has been searched. The two wrapped views are passed in as their binding
      // objects.
      return new CtsgConfigureCopierViewBinding((RelativeLayout) rootView, accountHeaderView,
          advancedParamsTitle, advancedParamsTitleArrow, apiKeyContainer, apiKeyContainerValue,
          apiKeyContainerView, apiKeySeparatorView, apiKeyStatusTitle, apiKeyText, apiKeyTitle,
          apiPassphraseContainer, apiPassphraseContainerValue, apiPassphrasePasteButton,
          apiPassphraseTextField, apiPassphraseTitle, apiSecretContainer, apiSecretContainerValue,
          apiSecretText, apiSecretTitle, balanceCustomPercButton, balanceCustomPercButtonLabel,
          balanceFixedButton, balanceFixedButtonLabel, balanceToUseSelector, balanceToUseType,
          balanceToUseTypeContainer, balanceToUseView, balanceToValues, bottomAnchor,
          bottomButtonsContainer, bottomSheetErrorBinding, bottomSheetLoadingBinding, cancelButton,
          channelIcon, channelIconVIP, channelIconView, channelSLTitle, channelSLValueContainer,
          channelTGTitle, channelTGValueContainer, channelTitle, closeOppositeSignalCheckBox,
          closeOppositeSignalLabel, closeOppositeSignalView, containerView, copyOnFillCheckBox,
          copyOnFillLabel, copyOnFillView, copyParametersContainer, copyParametersHeader,
          copyParametersTitle, copyParametersView, currentLeverageTitle,
          currentLeverageValueContainer, customBalanceField, customBalancePercentage,
          customBalanceValueContainer, customSLField, customSLSymbol, customSLValueContainer,
          customTG1Field, customTG2Field, customTG3Field, customTG4Field, customTG5Field,
          customTG6Field, customTG7Field, customTG8Field, customTG9Field, customTGAdd,
          customTGField, customTGRemove, customTGValue1Container, customTGValue2Container,
          customTGValue3Container, customTGValue4Container, customTGValue5Container,
          customTGValue6Container, customTGValue7Container, customTGValue8Container,
          customTGValue9Container, customTGValueContainer, customTgView, defaultSLView,
          deleteApiKeysButton, deleteUserButton, disableBalanceToUseView,
          disableCloseOppositeSignalView, disableIncreaseToMinTradeView, disableLeverageToUseView,
          disableMaxOpenView, disableSLToUseView, disableSlToBreakEvenView, disableTGToUseView,
          fixedBalanceCurrency, fixedBalanceField, fixedBalanceValueContainer, fixedLeverageField,
          fixedLeverageSymbol, fixedLeverageValueContainer, futuresStatusImage, futuresTitle,
          increaseToMinTradeCheckBox, increaseToMinTradeLabel, increaseToMinTradeView,
          leverageCurrentButton, leverageCurrentButtonLabel, leverageFixedButton,
          leverageFixedButtonLabel, leverageToUseSelector, leverageToUseType,
          leverageToUseTypeContainer, leverageToUseView, leverageValues, masterApiContainer,
          masterApiStatus, maxDailyInvestField, maxDailyInvestSymbol, maxDailyInvestTitle,
          maxDailyInvestValueContainer, maxDailyInvestView, maxDailyPositionsField,
          maxDailyPositionsTitle, maxDailyPositionsView, maxLossFiatField, maxLossFiatSymbol,
          maxLossFiatTitle, maxLossFiatValueContainer, maxLossFiatView, maxLossPositionFiatField,
          maxLossPositionFiatSymbol, maxLossPositionFiatTitle, maxLossPositionFiatValueContainer,
          maxLossPositionFiatView, maxOpenFiatField, maxOpenFiatSymbol, maxOpenFiatTitle,
          maxOpenFiatValueContainer, maxOpenFiatView, maxOpenPositionsField, maxOpenPositionsSymbol,
          maxOpenPositionsTitle, maxOpenPositionsValueContainer, maxOpenPositionsView,
          maxTargetsField, maxTargetsTitle, maxTargetsView, resetUserButton, saveButton,
          setApiKeysButton, sgToUseTypeContainer, showAdvancedParamsButton, slBreakEvenCheckBox,
          slBreakEvenLabel, slBreakEvenLabelFutures, slBreakEvenView, slChannelButton,
          slChannelButtonLabel, slCustomButton, slCustomButtonLabel, slToUseSelector, slToUseType,
          slValues, spotStatusImage, spotTitle, tgChannelButton, tgChannelButtonLabel,
          tgCustomButton, tgCustomButtonLabel, tgToUseSelector, tgToUseTGValuesContainer,
          tgToUseTGValuesRow1, tgToUseTGValuesRow2, tgToUseTGValuesRow3, tgToUseType,
          tgToUseTypeContainer, tgValues, tradingFutures, tradingModeFuturesCheckBox,
          tradingModeFuturesView, tradingModeLabel, tradingModeSpotCheckBox, tradingModeSpotView,
          tradingModeValuesView, tradingModeView, tradingSpot, virtualCopyDislaimer,
          virtualCopyDislaimerContainer, virtualLabel);
    }
    // This is reached only through a break, so id is the first missing view's id. getResourceName
    // returns it as package:type/entry, so a missing customTG5Field yields a name whose entry part
    // is customTG5Field; if the id has no name, getResourceName throws
    // Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here means a missing view stops bind with the view's name, instead of producing a
    // binding with a null field. Callers can recognise this case by the message prefix "Missing
    // required view with ID: ".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
