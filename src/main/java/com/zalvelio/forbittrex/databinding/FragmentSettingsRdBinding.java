/*
 * Holds typed references to the views of the fragment_settings_rd layout, so callers reach them as
 * fields instead of searching the view tree. inflate builds the layout from
 * R.layout.fragment_settings_rd and hands its root to bind. bind looks up each child by its R.id
 * in a fixed sequence and stops at the first one it cannot find, throwing NullPointerException
 * that names that id. Otherwise it passes every view to the private constructor, which stores them
 * in public final fields, and getRoot returns the RelativeLayout the lookups started from. The
 * view under id loadingView is wrapped in its own LoadingViewLayout2Binding rather than stored as
 * a plain view.
 */
package com.zalvelio.forbittrex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvelio.forbittrex.R;
import com.zalvelio.forbittrex.modules.utils.widget.CustomSelectableSpinner;

/**
 * Declared final with a private constructor, so the static bind and the two inflate methods are
 * the only ways to get an instance. Every instance they return has passed each null check in bind.
 * Implementing ViewBinding requires only getRoot; every other member belongs to this layout and is
 * read directly as a field.
 */
public final class FragmentSettingsRdBinding implements ViewBinding {
  /**
   * The view bind started from, cast to RelativeLayout only after every child lookup has
   * succeeded. It stays private and is reached through getRoot. None of the public fields can
   * refer to this view itself, because the lookup used in bind searches only inside the root's
   * children and never compares the root's own id.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The first id that bind checks. If bind receives a view that is not a ViewGroup, the lookup has
   * no children to search and returns null here. The resulting exception then names
   * accountsRecyclerView even though the real problem is the root. Nothing in this class sets an
   * adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView accountsRecyclerView;

  /**
   * Typed as TextView although the name says button, so any TextView subclass in the layout
   * satisfies the cast in bind. A view outside that hierarchy, such as an ImageButton, would fail
   * at the lookup with ClassCastException instead of the missing-view exception, because the
   * generic lookup result is cast when it is assigned.
   */
  @NonNull
  public final TextView apiBindingCopyButton;

  @NonNull
  public final TextView apiBindingList;

  /**
   * Declared LinearLayout, so the layout element with this id must be a LinearLayout or a
   * subclass. Switching it to another ViewGroup such as FrameLayout still compiles, since the
   * lookup is generic, but bind then throws ClassCastException at this step.
   */
  @NonNull
  public final LinearLayout apiIPBindingContainerView;

  /**
   * An EditText even though the name ends in Label, so callers get editable text through getText,
   * which returns an Editable. botApiKeyAccountLabel and brokerAccountNameLabel follow the same
   * pattern, and each has an edit ImageView and a RelativeLayout of its own.
   */
  @NonNull
  public final EditText apiKeyAccountLabel;

  @NonNull
  public final RelativeLayout apiKeyAccountView;

  /**
   * The key, secret and passphrase inputs each have a separate id. bind never checks that they sit
   * inside apiKeysContainerView or passphraseView. Each lookup searches the whole tree below the
   * root, so moving one of them to another parent in the layout changes nothing here.
   */
  @NonNull
  public final EditText apiKeyEditText;

  @NonNull
  public final TextView apiKeyLabel;

  /**
   * An ImageView. The apiKey, botApiKey, brokerApiKey, brokerFuturesApiKey and futuresApiKey QR
   * fields are each found by their own id. This class attaches no listener to any of them, so
   * tapping one does nothing until the caller wires a handler.
   */
  @NonNull
  public final ImageView apiKeyQRButton;

  @NonNull
  public final LinearLayout apiKeysContainerView;

  @NonNull
  public final EditText apiSecretEditText;

  /**
   * Only located. bind writes no text, state or visibility into any view, so this shows whatever
   * the layout declares until a caller sets it.
   */
  @NonNull
  public final TextView appVersion;

  /**
   * A SwitchCompat, so the element must be that class or a subclass. SwitchCompat extends
   * CompoundButton, not the framework Switch, so a Switch tag in the layout would pass the null
   * check yet fail the cast. This class neither reads nor sets the checked state.
   */
  @NonNull
  public final SwitchCompat askTradeConfirmationSwitch;

  @NonNull
  public final TextView askTradeConfirmationTitle;

  /**
   * The Title, Switch and View fields of this trio share a prefix, but bind finds each one
   * independently. It does not check that the title and switch are children of this
   * RelativeLayout, and the same holds for every prefix group in the class.
   */
  @NonNull
  public final RelativeLayout askTradeConfirmationView;

  @NonNull
  public final TextView botAPIKeysText;

  /**
   * A LinearLayout that groups the bot inputs by name. Hiding it in the caller does not invalidate
   * the child fields: they stay valid references whether or not they are visible, because the
   * binding holds the views, not their state.
   */
  @NonNull
  public final LinearLayout botAPIKeysView;

  @NonNull
  public final EditText botApiKeyAccountLabel;

  @NonNull
  public final EditText botApiKeyEditText;

  @NonNull
  public final TextView botApiKeyLabel;

  @NonNull
  public final ImageView botApiKeyQRButton;

  /**
   * One of four numbered RelativeLayouts, each with its own id. If the layout gave two of them the
   * same id, both lookups would return the first match in depth-first child order, and two fields
   * would point at one view with no error raised.
   */
  @NonNull
  public final RelativeLayout botApiKeysAccount1Button;

  @NonNull
  public final RelativeLayout botApiKeysAccount2Button;

  @NonNull
  public final RelativeLayout botApiKeysAccount3Button;

  @NonNull
  public final RelativeLayout botApiKeysAccount4Button;

  /**
   * A LinearLayout by type. The four numbered account RelativeLayouts are bound as separate fields
   * rather than reached through this container, so the caller can address each one without
   * indexing into its children.
   */
  @NonNull
  public final LinearLayout botApiKeysSelectorView;

  @NonNull
  public final EditText botApiSecretEditText;

  @NonNull
  public final EditText botPassphraseEditText;

  @NonNull
  public final LinearLayout botPassphraseView;

  /**
   * The broker key inputs mirror the plain api and bot groups, with broker-prefixed ids. Every
   * field is bound from its own id, so an id in one group never affects another. Any id change in
   * the layout must still match the R.id name that bind looks up, or bind fails at that step.
   */
  @NonNull
  public final LinearLayout brokerAPIKeysView;

  @NonNull
  public final EditText brokerAccountNameLabel;

  @NonNull
  public final RelativeLayout brokerAccountNameView;

  @NonNull
  public final EditText brokerApiKeyEditText;

  @NonNull
  public final TextView brokerApiKeyLabel;

  @NonNull
  public final ImageView brokerApiKeyQRButton;

  @NonNull
  public final EditText brokerApiSecretEditText;

  /**
   * Declared AppCompatCheckBox. A CheckBox tag becomes an AppCompatCheckBox only when the
   * LayoutInflater carries AppCompat's view factory, as it does under an AppCompatActivity.
   * Inflating with a plain inflater yields a framework CheckBox, and this lookup then fails its
   * cast.
   */
  @NonNull
  public final AppCompatCheckBox brokerDisableCheckBox;

  @NonNull
  public final RelativeLayout brokerDisableContainer;

  @NonNull
  public final TextView brokerDisableTitle;

  /**
   * The brokerFutures fields repeat the shape of the futures group with their own ids: text, key
   * edit, label, QR image, secret edit, passphrase edit and its LinearLayout. Each is bound
   * separately, so the two groups can differ in the layout without affecting each other here.
   */
  @NonNull
  public final TextView brokerFuturesAPIKeysText;

  @NonNull
  public final EditText brokerFuturesApiKeyEditText;

  @NonNull
  public final TextView brokerFuturesApiKeyLabel;

  @NonNull
  public final ImageView brokerFuturesApiKeyQRButton;

  @NonNull
  public final EditText brokerFuturesApiSecretEditText;

  @NonNull
  public final EditText brokerFuturesPassphraseEditText;

  @NonNull
  public final LinearLayout brokerFuturesPassphraseView;

  @NonNull
  public final LinearLayout brokerFuturesSelectorValuesView;

  /**
   * The validation Image, Label and View trio is bound for both the brokerFutures and broker
   * groups. bind only locates them. The image or text they show is set elsewhere, and an ImageView
   * with no source in the layout stays blank until then.
   */
  @NonNull
  public final ImageView brokerFuturesValidationImage;

  @NonNull
  public final TextView brokerFuturesValidationLabel;

  @NonNull
  public final RelativeLayout brokerFuturesValidationView;

  @NonNull
  public final RelativeLayout brokerInfoContainer;

  @NonNull
  public final RelativeLayout brokerInfoView;

  /**
   * A RelativeLayout that its name calls a button. It receives clicks only if the layout marks it
   * clickable or the caller attaches a listener, since setting an OnClickListener makes a view
   * clickable. Nothing in this class does either.
   */
  @NonNull
  public final RelativeLayout brokerMasterAccountButton;

  @NonNull
  public final ImageView brokerMasterSelectedImage;

  @NonNull
  public final LinearLayout brokerModeConfigurationView;

  @NonNull
  public final RelativeLayout brokerModeSellUnitsFromPrevBuy;

  @NonNull
  public final TextView brokerModeSellUnitsFromPrevBuyDescr;

  @NonNull
  public final SwitchCompat brokerModeSellUnitsFromPrevBuySwitch;

  @NonNull
  public final TextView brokerModeSellUnitsFromPrevBuyTitle;

  /**
   * Like every SwitchCompat field, this one gets no listener from bind. Listeners fire on
   * programmatic setChecked calls too, so a caller that sets the checked state before attaching
   * its listener avoids triggering its own handler during setup.
   */
  @NonNull
  public final SwitchCompat brokerModeSwitch;

  @NonNull
  public final RelativeLayout brokerModeUpdateSubAccountsLeverage;

  @NonNull
  public final SwitchCompat brokerModeUpdateSubAccountsLeverageSwitch;

  @NonNull
  public final EditText brokerPassphraseEditText;

  @NonNull
  public final LinearLayout brokerPassphraseView;

  /**
   * A TextView named as a button, so any TextView subclass satisfies its cast. brokerSelectorView,
   * brokerSelectorAccountsView and brokerSelectorValuesView around it are separate lookups, so
   * their nesting is not verified.
   */
  @NonNull
  public final TextView brokerSelectAccountButton;

  @NonNull
  public final RelativeLayout brokerSelectorAccountsView;

  /**
   * Declared as plain View, the loosest type here, so any element with this id passes the cast in
   * bind. Without casting, callers get only View methods such as setVisibility.
   */
  @NonNull
  public final View brokerSelectorSeparator;

  @NonNull
  public final LinearLayout brokerSelectorValuesView;

  @NonNull
  public final RelativeLayout brokerSelectorView;

  /**
   * A HorizontalScrollView accepts at most one direct child and throws IllegalStateException on a
   * second. brokerSubAccountsView is bound separately, and bind does not verify that it is that
   * child.
   */
  @NonNull
  public final HorizontalScrollView brokerSubAccountsScrollView;

  @NonNull
  public final LinearLayout brokerSubAccountsView;

  @NonNull
  public final TextView brokerTitleText;

  /**
   * Text input only. No input type, filter or parsing is applied here, so converting its text and
   * handling an empty field are up to the caller.
   */
  @NonNull
  public final EditText brokerTradesDelayEditText;

  @NonNull
  public final TextView brokerTradesDelayTitle;

  /**
   * brokerValidationInfoButton next to this field is also an ImageView. The two differ only by id
   * here, so swapping their ids in the layout would silently swap the fields without any
   * exception.
   */
  @NonNull
  public final ImageView brokerValidationImage;

  @NonNull
  public final ImageView brokerValidationInfoButton;

  @NonNull
  public final TextView brokerValidationLabel;

  @NonNull
  public final RelativeLayout brokerValidationView;

  /**
   * chartShowTradeLinesSwitch and chartsConfigurationView are bound independently. The container
   * can be hidden while the switch keeps its state, because this class links no visibility to any
   * checked state.
   */
  @NonNull
  public final SwitchCompat chartShowTradeLinesSwitch;

  @NonNull
  public final LinearLayout chartsConfigurationView;

  @NonNull
  public final ImageView closeBrokerInfoButton;

  /**
   * Used under the name it carries. bind looks it up right after closeBrokerInfoButton and before
   * currencIPContainerView, so if both closeBrokerInfoButton and this id are absent, the exception
   * names closeBrokerInfoButton.
   */
  @NonNull
  public final LinearLayout ralvoVoParamsContainer;

  /**
   * Looked up by R.id.currencIPContainerView, spelled exactly so. Ids match only by that name, so
   * a layout using any other spelling fails bind at this step, and currentIPLabel and
   * currentIPValue are then never checked.
   */
  @NonNull
  public final RelativeLayout currencIPContainerView;

  @NonNull
  public final TextView currentIPLabel;

  @NonNull
  public final TextView currentIPValue;

  @NonNull
  public final TextView defaultBuyAmountPercDescr;

  /**
   * The buy and sell defaults each come as a Descr, EditText, Title, ValueContainer and View, plus
   * a price spinner. bind treats all of them as unrelated lookups. The two rows can therefore be
   * rearranged in the layout without changes here, as long as the ids and element types stay the
   * same.
   */
  @NonNull
  public final EditText defaultBuyAmountPercEditText;

  @NonNull
  public final TextView defaultBuyAmountPercTitle;

  @NonNull
  public final RelativeLayout defaultBuyAmountPercValueContainer;

  @NonNull
  public final RelativeLayout defaultBuyAmountPercView;

  /**
   * Declared AppCompatSpinner. A Spinner tag becomes one only when the inflater has AppCompat's
   * view factory, so binding a layout inflated by a plain LayoutInflater fails this cast. The same
   * holds for the other AppCompatSpinner fields.
   */
  @NonNull
  public final AppCompatSpinner defaultBuyPriceSpinner;

  @NonNull
  public final TextView defaultScreenLabel;

  /**
   * No adapter or selection is set here, so the spinner shows nothing until a caller supplies an
   * adapter, unless the layout gives it an entries array. While it is empty,
   * getSelectedItemPosition returns INVALID_POSITION, which is -1.
   */
  @NonNull
  public final AppCompatSpinner defaultScreenSpinner;

  @NonNull
  public final LinearLayout defaultScreenView;

  @NonNull
  public final TextView defaultSellAmountPercDescr;

  @NonNull
  public final EditText defaultSellAmountPercEditText;

  @NonNull
  public final TextView defaultSellAmountPercTitle;

  @NonNull
  public final RelativeLayout defaultSellAmountPercValueContainer;

  @NonNull
  public final RelativeLayout defaultSellAmountPercView;

  @NonNull
  public final AppCompatSpinner defaultSellPriceSpinner;

  /**
   * Three edit ImageViews pair with three EditText name fields: editApiKeyAccountButton,
   * editBotApiKeyAccountButton and editBrokerAccountNameButton. The pairing exists only in the
   * names; bind stores each one independently.
   */
  @NonNull
  public final ImageView editApiKeyAccountButton;

  @NonNull
  public final ImageView editBotApiKeyAccountButton;

  @NonNull
  public final ImageView editBrokerAccountNameButton;

  /**
   * Each social entry pairs an ImageView icon with a TextView. The Url fields are plain TextViews,
   * so any link behaviour comes from the layout's text attributes or from listeners the caller
   * adds, not from this class.
   */
  @NonNull
  public final ImageView facebookIcon;

  @NonNull
  public final TextView facebookUrl;

  @NonNull
  public final SwitchCompat favoriteAtLaunchSwitch;

  @NonNull
  public final LinearLayout favoritesConfigurationView;

  /**
   * fiatSpinner is an AppCompatSpinner like the price spinners and has the same inflater
   * requirement. It is bound between favoritesConfigurationView and forceUseProxiesSwitch, which
   * decides which id is reported when several are absent.
   */
  @NonNull
  public final AppCompatSpinner fiatSpinner;

  /**
   * The proxy settings come as three Switch, Text and View trios: forceUseProxies, skipProxies and
   * skipProxyValidation. This class keeps their checked states independent, so any rule that one
   * switch excludes another must be enforced by the caller.
   */
  @NonNull
  public final SwitchCompat forceUseProxiesSwitch;

  @NonNull
  public final TextView forceUseProxiesText;

  @NonNull
  public final RelativeLayout forceUseProxiesView;

  /**
   * The field name and the id differ: bind looks this up by R.id.form_container, so a search of
   * the layout for formContainer finds nothing. Any rename of form_container in the layout must
   * match the lookup in bind.
   */
  @NonNull
  public final LinearLayout formContainer;

  @NonNull
  public final TextView futuresAPIKeysText;

  @NonNull
  public final LinearLayout futuresAPIKeysView;

  @NonNull
  public final EditText futuresApiKeyEditText;

  @NonNull
  public final TextView futuresApiKeyLabel;

  @NonNull
  public final ImageView futuresApiKeyQRButton;

  @NonNull
  public final EditText futuresApiSecretEditText;

  /**
   * futuresExtraBotsIndicator and spotExtraBotsIndicator are separate ImageViews. bind sets
   * neither the image nor the visibility, so each shows what the layout declares until a caller
   * changes it.
   */
  @NonNull
  public final ImageView futuresExtraBotsIndicator;

  @NonNull
  public final EditText futuresPassphraseEditText;

  @NonNull
  public final LinearLayout futuresPassphraseView;

  @NonNull
  public final TextView getApiKeysButton;

  /**
   * A TextView looked up by R.id.k5LabelValue. Like every field, it is final and assigned once in
   * the constructor, so rebinding after a layout change means calling bind again to get a new
   * instance.
   */
  @NonNull
  public final TextView k5LabelValue;

  /**
   * A LinearLayout that its name calls a button. languageLabel and languageValue are separate
   * TextView lookups, and bind does not confirm that they are its children.
   */
  @NonNull
  public final LinearLayout languageButton;

  @NonNull
  public final TextView languageLabel;

  @NonNull
  public final TextView languageValue;

  /**
   * Holds a LoadingViewLayout2Binding, not a View. bind first finds the view with id loadingView
   * and then wraps it with LoadingViewLayout2Binding.bind, so callers reach that section's views
   * through this object.
   */
  @NonNull
  public final LoadingViewLayout2Binding loadingView;

  /**
   * The localFilledOrdersNotifications entry has four parts: Descr, Switch, Title and View. The
   * Descr and Title TextViews are bound but get no text here.
   */
  @NonNull
  public final TextView localFilledOrdersNotificationsDescr;

  @NonNull
  public final SwitchCompat localFilledOrdersNotificationsSwitch;

  @NonNull
  public final TextView localFilledOrdersNotificationsTitle;

  @NonNull
  public final RelativeLayout localFilledOrdersNotificationsView;

  @NonNull
  public final RelativeLayout mediumContainer;

  @NonNull
  public final ImageView mediumIcon;

  @NonNull
  public final TextView mediumUrl;

  /**
   * This class does not tie nightModeSwitch's state to the current theme. Any link between the two
   * has to be made by the caller after binding.
   */
  @NonNull
  public final SwitchCompat nightModeSwitch;

  @NonNull
  public final RelativeLayout oldChartDetailsContainer;

  @NonNull
  public final SwitchCompat oldChartDetailsSwitch;

  @NonNull
  public final SwitchCompat oldTradingInterfaceSwitch;

  @NonNull
  public final TextView oldTradingInterfaceTitle;

  @NonNull
  public final RelativeLayout oldTradingInterfaceView;

  @NonNull
  public final EditText passphraseEditText;

  @NonNull
  public final LinearLayout passphraseView;

  /**
   * positionModeLabel, positionModeSpinner and positionsView are looked up in that order. If all
   * three are absent, only positionModeLabel is named in the exception.
   */
  @NonNull
  public final TextView positionModeLabel;

  @NonNull
  public final AppCompatSpinner positionModeSpinner;

  @NonNull
  public final RelativeLayout positionsView;

  @NonNull
  public final SwitchCompat priceAnimationsSwitch;

  /**
   * privacyPolicyLink, termsAndConditions and termsAndConditionsLink are TextViews. Making them
   * open anything is left to the caller or to the layout's autoLink or text attributes.
   */
  @NonNull
  public final TextView privacyPolicyLink;

  /**
   * rateButton is a RelativeLayout and rateButtonTitle a separate TextView. Both are bound, so the
   * caller can set the title's text without searching inside the container.
   */
  @NonNull
  public final RelativeLayout rateButton;

  @NonNull
  public final TextView rateButtonTitle;

  /**
   * realTimePrices comes as a Switch, Title and View, bound in that order. A layout lacking the
   * switch therefore reports the switch first, even if the title comes first in the layout.
   */
  @NonNull
  public final SwitchCompat realTimePricesSwitch;

  @NonNull
  public final TextView realTimePricesTitle;

  @NonNull
  public final RelativeLayout realTimePricesView;

  @NonNull
  public final RelativeLayout redditContainer;

  @NonNull
  public final ImageView redditIcon;

  /**
   * redditContainer and redditPremiumContainer are distinct RelativeLayouts, each with its own
   * icon and Url fields. Both sets share types, so swapping their ids in the layout would swap the
   * fields without error.
   */
  @NonNull
  public final RelativeLayout redditPremiumContainer;

  @NonNull
  public final ImageView redditPremiumIcon;

  @NonNull
  public final TextView redditPremiumUrl;

  @NonNull
  public final TextView redditUrl;

  /**
   * resetIndicatorsButton is a TextView that acts as a button by name; bind attaches nothing to
   * it.
   */
  @NonNull
  public final TextView resetIndicatorsButton;

  /**
   * A ScrollView may hold only one direct child. bind checks only that this id exists with this
   * type, not what the view contains or how far it is scrolled.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final SwitchCompat securityAccessSwitch;

  @NonNull
  public final ImageView selectSubaccountArrow;

  /**
   * Declared as CustomSelectableSpinner, so the element with this id must be that class or a
   * subclass. An AppCompatSpinner here would fail the cast even though both are spinners by name.
   * selectSubaccountArrow is bound as a separate ImageView.
   */
  @NonNull
  public final CustomSelectableSpinner selectSubaccountSpinner;

  @NonNull
  public final TextView showAPIBindingTutorialButton;

  @NonNull
  public final TextView showBrokerTutorialButton;

  /**
   * The showOldBrokerMode Switch, TitleText and View are bound independently, like the testnet and
   * useBKIPs trios. Hiding the View in the caller leaves the switch bound and still readable.
   */
  @NonNull
  public final SwitchCompat showOldBrokerModeSwitch;

  @NonNull
  public final TextView showOldBrokerModeTitleText;

  @NonNull
  public final RelativeLayout showOldBrokerModeView;

  @NonNull
  public final SwitchCompat skipProxiesSwitch;

  @NonNull
  public final TextView skipProxiesText;

  @NonNull
  public final RelativeLayout skipProxiesView;

  @NonNull
  public final SwitchCompat skipProxyValidationSwitch;

  @NonNull
  public final TextView skipProxyValidationText;

  @NonNull
  public final RelativeLayout skipProxyValidationView;

  /**
   * smallDeviceSwitch is bound with no listener and no initial state. It shows whatever checked
   * state the layout sets until a caller changes it.
   */
  @NonNull
  public final SwitchCompat smallDeviceSwitch;

  @NonNull
  public final ImageView spotExtraBotsIndicator;

  /**
   * subaccountLabel, subaccountValue and subaccountView sit alongside selectSubaccountArrow and
   * selectSubaccountSpinner. All five are separate lookups, and no relation between them is
   * checked here.
   */
  @NonNull
  public final TextView subaccountLabel;

  @NonNull
  public final TextView subaccountValue;

  @NonNull
  public final RelativeLayout subaccountView;

  /**
   * supportContainer, supportLabel and supportValue are a RelativeLayout and two TextViews. This
   * class does not fill in the value text.
   */
  @NonNull
  public final RelativeLayout supportContainer;

  @NonNull
  public final TextView supportLabel;

  @NonNull
  public final TextView supportValue;

  /**
   * tb-prefixed Switch and View pairs such as tbBotsExpanded and tbBotsOldDesign are found
   * independently. The View is a RelativeLayout wrapper by type only, and toggling its visibility
   * leaves the switch's checked state untouched.
   */
  @NonNull
  public final SwitchCompat tbBotsExpandedSwitch;

  @NonNull
  public final RelativeLayout tbBotsExpandedView;

  @NonNull
  public final SwitchCompat tbBotsOldDesignSwitch;

  @NonNull
  public final RelativeLayout tbBotsOldDesignView;

  /**
   * tbBuyDefaultMult and tbSellDefaultMult each come as an EditText, PercView and Title. The
   * EditText gets no input filter from this class, so validating the entered value is the caller's
   * job.
   */
  @NonNull
  public final EditText tbBuyDefaultMultEditText;

  @NonNull
  public final RelativeLayout tbBuyDefaultMultPercView;

  @NonNull
  public final TextView tbBuyDefaultMultTitle;

  /**
   * tbConfigurationView, tradingConfigurationView, chartsConfigurationView,
   * favoritesConfigurationView and brokerModeConfigurationView are LinearLayouts bound by id. None
   * of them gives access to its children here, except through the separate fields.
   */
  @NonNull
  public final LinearLayout tbConfigurationView;

  /**
   * tbNotifDefault, tbNotifSound and tbNotifVibration each come as a Switch and a RelativeLayout.
   * Their checked states are independent in this class, so turning the default switch off does not
   * change the other two.
   */
  @NonNull
  public final SwitchCompat tbNotifDefaultSwitch;

  @NonNull
  public final RelativeLayout tbNotifDefaultView;

  @NonNull
  public final SwitchCompat tbNotifSoundSwitch;

  @NonNull
  public final RelativeLayout tbNotifSoundView;

  @NonNull
  public final SwitchCompat tbNotifVibrationSwitch;

  @NonNull
  public final RelativeLayout tbNotifVibrationView;

  @NonNull
  public final TextView tbPayFeesDescr;

  @NonNull
  public final SwitchCompat tbPayFeesSwitch;

  @NonNull
  public final TextView tbPayFeesTitle;

  @NonNull
  public final RelativeLayout tbPayFeesView;

  /**
   * Another AppCompatCheckBox, with the same dependence on AppCompat's view factory as
   * brokerDisableCheckBox. Its Title and View companions are bound by their own ids.
   */
  @NonNull
  public final AppCompatCheckBox tbRepeatMaxLossCyclesConsecutiveCheckBox;

  @NonNull
  public final TextView tbRepeatMaxLossCyclesConsecutiveTitle;

  @NonNull
  public final RelativeLayout tbRepeatMaxLossCyclesConsecutiveView;

  @NonNull
  public final EditText tbRepeatMaxLossCyclesEditText;

  @NonNull
  public final TextView tbRepeatMaxLossCyclesTitle;

  @NonNull
  public final RelativeLayout tbRepeatMaxLossCyclesView;

  /**
   * tbRepeatWithLossEnableView and tbRepeatWithLossView are distinct RelativeLayouts with distinct
   * ids. bind looks up the Enable one first, then the switch, then the other one.
   */
  @NonNull
  public final RelativeLayout tbRepeatWithLossEnableView;

  @NonNull
  public final SwitchCompat tbRepeatWithLossSwitch;

  @NonNull
  public final RelativeLayout tbRepeatWithLossView;

  @NonNull
  public final EditText tbSellDefaultMultEditText;

  @NonNull
  public final RelativeLayout tbSellDefaultMultPercView;

  @NonNull
  public final TextView tbSellDefaultMultTitle;

  @NonNull
  public final SwitchCompat tbShowAccountsSwitch;

  @NonNull
  public final RelativeLayout tbShowAccountsView;

  /**
   * tbSignalBuyAmountPerc repeats the shape of the default buy and sell amounts: Descr, EditText,
   * Title, ValueContainer and View, each with its own id and bound in that order.
   */
  @NonNull
  public final TextView tbSignalBuyAmountPercDescr;

  @NonNull
  public final EditText tbSignalBuyAmountPercEditText;

  @NonNull
  public final TextView tbSignalBuyAmountPercTitle;

  @NonNull
  public final RelativeLayout tbSignalBuyAmountPercValueContainer;

  @NonNull
  public final RelativeLayout tbSignalBuyAmountPercView;

  @NonNull
  public final ImageView telegramIcon;

  @NonNull
  public final TextView telegramUrl;

  @NonNull
  public final TextView termsAndConditions;

  @NonNull
  public final TextView termsAndConditionsLink;

  /**
   * The testnet Switch, TitleText and View are looked up in that order near the end of bind. They
   * are checked only after every earlier id is found present.
   */
  @NonNull
  public final SwitchCompat testnetSwitch;

  @NonNull
  public final TextView testnetTitleText;

  @NonNull
  public final RelativeLayout testnetView;

  /**
   * tradingConfigurationView is looked up after testnetView and before the social icon fields. Its
   * position in the sequence matters only for which absent id is reported.
   */
  @NonNull
  public final LinearLayout tradingConfigurationView;

  @NonNull
  public final ImageView twitterIcon;

  @NonNull
  public final TextView twitterUrl;

  /**
   * The useBKIPs fields are used under the names they carry: a SwitchCompat, a TitleText and a
   * RelativeLayout, each bound by its own id.
   */
  @NonNull
  public final SwitchCompat useBKIPsSwitch;

  @NonNull
  public final TextView useBKIPsTitleText;

  @NonNull
  public final RelativeLayout useBKIPsView;

  @NonNull
  public final ImageView webIcon;

  @NonNull
  public final TextView webUrl;

  @NonNull
  public final ImageView youtubeIcon;

  /**
   * The last field and the last lookup in bind. Control reaches the constructor call only after
   * youtubeUrl is found, so a missing youtubeUrl is reported only when every earlier id is
   * present.
   */
  @NonNull
  public final TextView youtubeUrl;

  /**
   * Private and called only from bind, which passes the views by position. Many parameters share a
   * type, such as the long runs of TextView and RelativeLayout, so swapping two same-typed
   * arguments in bind still compiles but wires fields to the wrong views. The parameter order here
   * and the argument order in bind must stay aligned.
   */
  private FragmentSettingsRdBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView accountsRecyclerView, @NonNull TextView apiBindingCopyButton,
      @NonNull TextView apiBindingList, @NonNull LinearLayout apiIPBindingContainerView,
      @NonNull EditText apiKeyAccountLabel, @NonNull RelativeLayout apiKeyAccountView,
      @NonNull EditText apiKeyEditText, @NonNull TextView apiKeyLabel,
      @NonNull ImageView apiKeyQRButton, @NonNull LinearLayout apiKeysContainerView,
      @NonNull EditText apiSecretEditText, @NonNull TextView appVersion,
      @NonNull SwitchCompat askTradeConfirmationSwitch,
      @NonNull TextView askTradeConfirmationTitle, @NonNull RelativeLayout askTradeConfirmationView,
      @NonNull TextView botAPIKeysText, @NonNull LinearLayout botAPIKeysView,
      @NonNull EditText botApiKeyAccountLabel, @NonNull EditText botApiKeyEditText,
      @NonNull TextView botApiKeyLabel, @NonNull ImageView botApiKeyQRButton,
      @NonNull RelativeLayout botApiKeysAccount1Button,
      @NonNull RelativeLayout botApiKeysAccount2Button,
      @NonNull RelativeLayout botApiKeysAccount3Button,
      @NonNull RelativeLayout botApiKeysAccount4Button,
      @NonNull LinearLayout botApiKeysSelectorView, @NonNull EditText botApiSecretEditText,
      @NonNull EditText botPassphraseEditText, @NonNull LinearLayout botPassphraseView,
      @NonNull LinearLayout brokerAPIKeysView, @NonNull EditText brokerAccountNameLabel,
      @NonNull RelativeLayout brokerAccountNameView, @NonNull EditText brokerApiKeyEditText,
      @NonNull TextView brokerApiKeyLabel, @NonNull ImageView brokerApiKeyQRButton,
      @NonNull EditText brokerApiSecretEditText, @NonNull AppCompatCheckBox brokerDisableCheckBox,
      @NonNull RelativeLayout brokerDisableContainer, @NonNull TextView brokerDisableTitle,
      @NonNull TextView brokerFuturesAPIKeysText, @NonNull EditText brokerFuturesApiKeyEditText,
      @NonNull TextView brokerFuturesApiKeyLabel, @NonNull ImageView brokerFuturesApiKeyQRButton,
      @NonNull EditText brokerFuturesApiSecretEditText,
      @NonNull EditText brokerFuturesPassphraseEditText,
      @NonNull LinearLayout brokerFuturesPassphraseView,
      @NonNull LinearLayout brokerFuturesSelectorValuesView,
      @NonNull ImageView brokerFuturesValidationImage,
      @NonNull TextView brokerFuturesValidationLabel,
      @NonNull RelativeLayout brokerFuturesValidationView,
      @NonNull RelativeLayout brokerInfoContainer, @NonNull RelativeLayout brokerInfoView,
      @NonNull RelativeLayout brokerMasterAccountButton,
      @NonNull ImageView brokerMasterSelectedImage,
      @NonNull LinearLayout brokerModeConfigurationView,
      @NonNull RelativeLayout brokerModeSellUnitsFromPrevBuy,
      @NonNull TextView brokerModeSellUnitsFromPrevBuyDescr,
      @NonNull SwitchCompat brokerModeSellUnitsFromPrevBuySwitch,
      @NonNull TextView brokerModeSellUnitsFromPrevBuyTitle, @NonNull SwitchCompat brokerModeSwitch,
      @NonNull RelativeLayout brokerModeUpdateSubAccountsLeverage,
      @NonNull SwitchCompat brokerModeUpdateSubAccountsLeverageSwitch,
      @NonNull EditText brokerPassphraseEditText, @NonNull LinearLayout brokerPassphraseView,
      @NonNull TextView brokerSelectAccountButton,
      @NonNull RelativeLayout brokerSelectorAccountsView, @NonNull View brokerSelectorSeparator,
      @NonNull LinearLayout brokerSelectorValuesView, @NonNull RelativeLayout brokerSelectorView,
      @NonNull HorizontalScrollView brokerSubAccountsScrollView,
      @NonNull LinearLayout brokerSubAccountsView, @NonNull TextView brokerTitleText,
      @NonNull EditText brokerTradesDelayEditText, @NonNull TextView brokerTradesDelayTitle,
      @NonNull ImageView brokerValidationImage, @NonNull ImageView brokerValidationInfoButton,
      @NonNull TextView brokerValidationLabel, @NonNull RelativeLayout brokerValidationView,
      @NonNull SwitchCompat chartShowTradeLinesSwitch,
      @NonNull LinearLayout chartsConfigurationView, @NonNull ImageView closeBrokerInfoButton,
      @NonNull LinearLayout ralvoVoParamsContainer,
      @NonNull RelativeLayout currencIPContainerView, @NonNull TextView currentIPLabel,
      @NonNull TextView currentIPValue, @NonNull TextView defaultBuyAmountPercDescr,
      @NonNull EditText defaultBuyAmountPercEditText, @NonNull TextView defaultBuyAmountPercTitle,
      @NonNull RelativeLayout defaultBuyAmountPercValueContainer,
      @NonNull RelativeLayout defaultBuyAmountPercView,
      @NonNull AppCompatSpinner defaultBuyPriceSpinner, @NonNull TextView defaultScreenLabel,
      @NonNull AppCompatSpinner defaultScreenSpinner, @NonNull LinearLayout defaultScreenView,
      @NonNull TextView defaultSellAmountPercDescr,
      @NonNull EditText defaultSellAmountPercEditText, @NonNull TextView defaultSellAmountPercTitle,
      @NonNull RelativeLayout defaultSellAmountPercValueContainer,
      @NonNull RelativeLayout defaultSellAmountPercView,
      @NonNull AppCompatSpinner defaultSellPriceSpinner,
      @NonNull ImageView editApiKeyAccountButton, @NonNull ImageView editBotApiKeyAccountButton,
      @NonNull ImageView editBrokerAccountNameButton, @NonNull ImageView facebookIcon,
      @NonNull TextView facebookUrl, @NonNull SwitchCompat favoriteAtLaunchSwitch,
      @NonNull LinearLayout favoritesConfigurationView, @NonNull AppCompatSpinner fiatSpinner,
      @NonNull SwitchCompat forceUseProxiesSwitch, @NonNull TextView forceUseProxiesText,
      @NonNull RelativeLayout forceUseProxiesView, @NonNull LinearLayout formContainer,
      @NonNull TextView futuresAPIKeysText, @NonNull LinearLayout futuresAPIKeysView,
      @NonNull EditText futuresApiKeyEditText, @NonNull TextView futuresApiKeyLabel,
      @NonNull ImageView futuresApiKeyQRButton, @NonNull EditText futuresApiSecretEditText,
      @NonNull ImageView futuresExtraBotsIndicator, @NonNull EditText futuresPassphraseEditText,
      @NonNull LinearLayout futuresPassphraseView, @NonNull TextView getApiKeysButton,
      @NonNull TextView k5LabelValue, @NonNull LinearLayout languageButton,
      @NonNull TextView languageLabel, @NonNull TextView languageValue,
      @NonNull LoadingViewLayout2Binding loadingView,
      @NonNull TextView localFilledOrdersNotificationsDescr,
      @NonNull SwitchCompat localFilledOrdersNotificationsSwitch,
      @NonNull TextView localFilledOrdersNotificationsTitle,
      @NonNull RelativeLayout localFilledOrdersNotificationsView,
      @NonNull RelativeLayout mediumContainer, @NonNull ImageView mediumIcon,
      @NonNull TextView mediumUrl, @NonNull SwitchCompat nightModeSwitch,
      @NonNull RelativeLayout oldChartDetailsContainer,
      @NonNull SwitchCompat oldChartDetailsSwitch, @NonNull SwitchCompat oldTradingInterfaceSwitch,
      @NonNull TextView oldTradingInterfaceTitle, @NonNull RelativeLayout oldTradingInterfaceView,
      @NonNull EditText passphraseEditText, @NonNull LinearLayout passphraseView,
      @NonNull TextView positionModeLabel, @NonNull AppCompatSpinner positionModeSpinner,
      @NonNull RelativeLayout positionsView, @NonNull SwitchCompat priceAnimationsSwitch,
      @NonNull TextView privacyPolicyLink, @NonNull RelativeLayout rateButton,
      @NonNull TextView rateButtonTitle, @NonNull SwitchCompat realTimePricesSwitch,
      @NonNull TextView realTimePricesTitle, @NonNull RelativeLayout realTimePricesView,
      @NonNull RelativeLayout redditContainer, @NonNull ImageView redditIcon,
      @NonNull RelativeLayout redditPremiumContainer, @NonNull ImageView redditPremiumIcon,
      @NonNull TextView redditPremiumUrl, @NonNull TextView redditUrl,
      @NonNull TextView resetIndicatorsButton, @NonNull ScrollView scrollView,
      @NonNull SwitchCompat securityAccessSwitch, @NonNull ImageView selectSubaccountArrow,
      @NonNull CustomSelectableSpinner selectSubaccountSpinner,
      @NonNull TextView showAPIBindingTutorialButton, @NonNull TextView showBrokerTutorialButton,
      @NonNull SwitchCompat showOldBrokerModeSwitch, @NonNull TextView showOldBrokerModeTitleText,
      @NonNull RelativeLayout showOldBrokerModeView, @NonNull SwitchCompat skipProxiesSwitch,
      @NonNull TextView skipProxiesText, @NonNull RelativeLayout skipProxiesView,
      @NonNull SwitchCompat skipProxyValidationSwitch,
      @NonNull TextView skipProxyValidationText, @NonNull RelativeLayout skipProxyValidationView,
      @NonNull SwitchCompat smallDeviceSwitch, @NonNull ImageView spotExtraBotsIndicator,
      @NonNull TextView subaccountLabel, @NonNull TextView subaccountValue,
      @NonNull RelativeLayout subaccountView, @NonNull RelativeLayout supportContainer,
      @NonNull TextView supportLabel, @NonNull TextView supportValue,
      @NonNull SwitchCompat tbBotsExpandedSwitch, @NonNull RelativeLayout tbBotsExpandedView,
      @NonNull SwitchCompat tbBotsOldDesignSwitch, @NonNull RelativeLayout tbBotsOldDesignView,
      @NonNull EditText tbBuyDefaultMultEditText, @NonNull RelativeLayout tbBuyDefaultMultPercView,
      @NonNull TextView tbBuyDefaultMultTitle, @NonNull LinearLayout tbConfigurationView,
      @NonNull SwitchCompat tbNotifDefaultSwitch, @NonNull RelativeLayout tbNotifDefaultView,
      @NonNull SwitchCompat tbNotifSoundSwitch, @NonNull RelativeLayout tbNotifSoundView,
      @NonNull SwitchCompat tbNotifVibrationSwitch, @NonNull RelativeLayout tbNotifVibrationView,
      @NonNull TextView tbPayFeesDescr, @NonNull SwitchCompat tbPayFeesSwitch,
      @NonNull TextView tbPayFeesTitle, @NonNull RelativeLayout tbPayFeesView,
      @NonNull AppCompatCheckBox tbRepeatMaxLossCyclesConsecutiveCheckBox,
      @NonNull TextView tbRepeatMaxLossCyclesConsecutiveTitle,
      @NonNull RelativeLayout tbRepeatMaxLossCyclesConsecutiveView,
      @NonNull EditText tbRepeatMaxLossCyclesEditText, @NonNull TextView tbRepeatMaxLossCyclesTitle,
      @NonNull RelativeLayout tbRepeatMaxLossCyclesView,
      @NonNull RelativeLayout tbRepeatWithLossEnableView,
      @NonNull SwitchCompat tbRepeatWithLossSwitch, @NonNull RelativeLayout tbRepeatWithLossView,
      @NonNull EditText tbSellDefaultMultEditText, @NonNull RelativeLayout tbSellDefaultMultPercView,
      @NonNull TextView tbSellDefaultMultTitle, @NonNull SwitchCompat tbShowAccountsSwitch,
      @NonNull RelativeLayout tbShowAccountsView,
      @NonNull TextView tbSignalBuyAmountPercDescr,
      @NonNull EditText tbSignalBuyAmountPercEditText,
      @NonNull TextView tbSignalBuyAmountPercTitle,
      @NonNull RelativeLayout tbSignalBuyAmountPercValueContainer,
      @NonNull RelativeLayout tbSignalBuyAmountPercView, @NonNull ImageView telegramIcon,
      @NonNull TextView telegramUrl, @NonNull TextView termsAndConditions,
      @NonNull TextView termsAndConditionsLink, @NonNull SwitchCompat testnetSwitch,
      @NonNull TextView testnetTitleText, @NonNull RelativeLayout testnetView,
      @NonNull LinearLayout tradingConfigurationView, @NonNull ImageView twitterIcon,
      @NonNull TextView twitterUrl, @NonNull SwitchCompat useBKIPsSwitch,
      @NonNull TextView useBKIPsTitleText, @NonNull RelativeLayout useBKIPsView,
      @NonNull ImageView webIcon, @NonNull TextView webUrl, @NonNull ImageView youtubeIcon,
      @NonNull TextView youtubeUrl) {
    // Plain stores with no checks. The @NonNull annotations are not enforced at run time, so the
    // non-null guarantee on every field rests on bind, the only caller, having tested each view
    // first.
    this.rootView = rootView;
    this.accountsRecyclerView = accountsRecyclerView;
    this.apiBindingCopyButton = apiBindingCopyButton;
    this.apiBindingList = apiBindingList;
    this.apiIPBindingContainerView = apiIPBindingContainerView;
    this.apiKeyAccountLabel = apiKeyAccountLabel;
    this.apiKeyAccountView = apiKeyAccountView;
    this.apiKeyEditText = apiKeyEditText;
    this.apiKeyLabel = apiKeyLabel;
    this.apiKeyQRButton = apiKeyQRButton;
    this.apiKeysContainerView = apiKeysContainerView;
    this.apiSecretEditText = apiSecretEditText;
    this.appVersion = appVersion;
    this.askTradeConfirmationSwitch = askTradeConfirmationSwitch;
    this.askTradeConfirmationTitle = askTradeConfirmationTitle;
    this.askTradeConfirmationView = askTradeConfirmationView;
    this.botAPIKeysText = botAPIKeysText;
    this.botAPIKeysView = botAPIKeysView;
    this.botApiKeyAccountLabel = botApiKeyAccountLabel;
    this.botApiKeyEditText = botApiKeyEditText;
    this.botApiKeyLabel = botApiKeyLabel;
    this.botApiKeyQRButton = botApiKeyQRButton;
    this.botApiKeysAccount1Button = botApiKeysAccount1Button;
    this.botApiKeysAccount2Button = botApiKeysAccount2Button;
    this.botApiKeysAccount3Button = botApiKeysAccount3Button;
    this.botApiKeysAccount4Button = botApiKeysAccount4Button;
    this.botApiKeysSelectorView = botApiKeysSelectorView;
    this.botApiSecretEditText = botApiSecretEditText;
    this.botPassphraseEditText = botPassphraseEditText;
    this.botPassphraseView = botPassphraseView;
    this.brokerAPIKeysView = brokerAPIKeysView;
    this.brokerAccountNameLabel = brokerAccountNameLabel;
    this.brokerAccountNameView = brokerAccountNameView;
    this.brokerApiKeyEditText = brokerApiKeyEditText;
    this.brokerApiKeyLabel = brokerApiKeyLabel;
    this.brokerApiKeyQRButton = brokerApiKeyQRButton;
    this.brokerApiSecretEditText = brokerApiSecretEditText;
    this.brokerDisableCheckBox = brokerDisableCheckBox;
    this.brokerDisableContainer = brokerDisableContainer;
    this.brokerDisableTitle = brokerDisableTitle;
    this.brokerFuturesAPIKeysText = brokerFuturesAPIKeysText;
    this.brokerFuturesApiKeyEditText = brokerFuturesApiKeyEditText;
    this.brokerFuturesApiKeyLabel = brokerFuturesApiKeyLabel;
    this.brokerFuturesApiKeyQRButton = brokerFuturesApiKeyQRButton;
    this.brokerFuturesApiSecretEditText = brokerFuturesApiSecretEditText;
    this.brokerFuturesPassphraseEditText = brokerFuturesPassphraseEditText;
    this.brokerFuturesPassphraseView = brokerFuturesPassphraseView;
    this.brokerFuturesSelectorValuesView = brokerFuturesSelectorValuesView;
    this.brokerFuturesValidationImage = brokerFuturesValidationImage;
    this.brokerFuturesValidationLabel = brokerFuturesValidationLabel;
    this.brokerFuturesValidationView = brokerFuturesValidationView;
    this.brokerInfoContainer = brokerInfoContainer;
    this.brokerInfoView = brokerInfoView;
    this.brokerMasterAccountButton = brokerMasterAccountButton;
    this.brokerMasterSelectedImage = brokerMasterSelectedImage;
    this.brokerModeConfigurationView = brokerModeConfigurationView;
    this.brokerModeSellUnitsFromPrevBuy = brokerModeSellUnitsFromPrevBuy;
    this.brokerModeSellUnitsFromPrevBuyDescr = brokerModeSellUnitsFromPrevBuyDescr;
    this.brokerModeSellUnitsFromPrevBuySwitch = brokerModeSellUnitsFromPrevBuySwitch;
    this.brokerModeSellUnitsFromPrevBuyTitle = brokerModeSellUnitsFromPrevBuyTitle;
    this.brokerModeSwitch = brokerModeSwitch;
    this.brokerModeUpdateSubAccountsLeverage = brokerModeUpdateSubAccountsLeverage;
    this.brokerModeUpdateSubAccountsLeverageSwitch = brokerModeUpdateSubAccountsLeverageSwitch;
    this.brokerPassphraseEditText = brokerPassphraseEditText;
    this.brokerPassphraseView = brokerPassphraseView;
    this.brokerSelectAccountButton = brokerSelectAccountButton;
    this.brokerSelectorAccountsView = brokerSelectorAccountsView;
    this.brokerSelectorSeparator = brokerSelectorSeparator;
    this.brokerSelectorValuesView = brokerSelectorValuesView;
    this.brokerSelectorView = brokerSelectorView;
    this.brokerSubAccountsScrollView = brokerSubAccountsScrollView;
    this.brokerSubAccountsView = brokerSubAccountsView;
    this.brokerTitleText = brokerTitleText;
    this.brokerTradesDelayEditText = brokerTradesDelayEditText;
    this.brokerTradesDelayTitle = brokerTradesDelayTitle;
    this.brokerValidationImage = brokerValidationImage;
    this.brokerValidationInfoButton = brokerValidationInfoButton;
    this.brokerValidationLabel = brokerValidationLabel;
    this.brokerValidationView = brokerValidationView;
    this.chartShowTradeLinesSwitch = chartShowTradeLinesSwitch;
    this.chartsConfigurationView = chartsConfigurationView;
    this.closeBrokerInfoButton = closeBrokerInfoButton;
    this.ralvoVoParamsContainer = ralvoVoParamsContainer;
    this.currencIPContainerView = currencIPContainerView;
    this.currentIPLabel = currentIPLabel;
    this.currentIPValue = currentIPValue;
    this.defaultBuyAmountPercDescr = defaultBuyAmountPercDescr;
    this.defaultBuyAmountPercEditText = defaultBuyAmountPercEditText;
    this.defaultBuyAmountPercTitle = defaultBuyAmountPercTitle;
    this.defaultBuyAmountPercValueContainer = defaultBuyAmountPercValueContainer;
    this.defaultBuyAmountPercView = defaultBuyAmountPercView;
    this.defaultBuyPriceSpinner = defaultBuyPriceSpinner;
    this.defaultScreenLabel = defaultScreenLabel;
    this.defaultScreenSpinner = defaultScreenSpinner;
    this.defaultScreenView = defaultScreenView;
    this.defaultSellAmountPercDescr = defaultSellAmountPercDescr;
    this.defaultSellAmountPercEditText = defaultSellAmountPercEditText;
    this.defaultSellAmountPercTitle = defaultSellAmountPercTitle;
    this.defaultSellAmountPercValueContainer = defaultSellAmountPercValueContainer;
    this.defaultSellAmountPercView = defaultSellAmountPercView;
    this.defaultSellPriceSpinner = defaultSellPriceSpinner;
    this.editApiKeyAccountButton = editApiKeyAccountButton;
    this.editBotApiKeyAccountButton = editBotApiKeyAccountButton;
    this.editBrokerAccountNameButton = editBrokerAccountNameButton;
    this.facebookIcon = facebookIcon;
    this.facebookUrl = facebookUrl;
    this.favoriteAtLaunchSwitch = favoriteAtLaunchSwitch;
    this.favoritesConfigurationView = favoritesConfigurationView;
    this.fiatSpinner = fiatSpinner;
    this.forceUseProxiesSwitch = forceUseProxiesSwitch;
    this.forceUseProxiesText = forceUseProxiesText;
    this.forceUseProxiesView = forceUseProxiesView;
    this.formContainer = formContainer;
    this.futuresAPIKeysText = futuresAPIKeysText;
    this.futuresAPIKeysView = futuresAPIKeysView;
    this.futuresApiKeyEditText = futuresApiKeyEditText;
    this.futuresApiKeyLabel = futuresApiKeyLabel;
    this.futuresApiKeyQRButton = futuresApiKeyQRButton;
    this.futuresApiSecretEditText = futuresApiSecretEditText;
    this.futuresExtraBotsIndicator = futuresExtraBotsIndicator;
    this.futuresPassphraseEditText = futuresPassphraseEditText;
    this.futuresPassphraseView = futuresPassphraseView;
    this.getApiKeysButton = getApiKeysButton;
    this.k5LabelValue = k5LabelValue;
    this.languageButton = languageButton;
    this.languageLabel = languageLabel;
    this.languageValue = languageValue;
    // Stores the nested binding object that bind built from the view with id loadingView, not that
    // view itself.
    this.loadingView = loadingView;
    this.localFilledOrdersNotificationsDescr = localFilledOrdersNotificationsDescr;
    this.localFilledOrdersNotificationsSwitch = localFilledOrdersNotificationsSwitch;
    this.localFilledOrdersNotificationsTitle = localFilledOrdersNotificationsTitle;
    this.localFilledOrdersNotificationsView = localFilledOrdersNotificationsView;
    this.mediumContainer = mediumContainer;
    this.mediumIcon = mediumIcon;
    this.mediumUrl = mediumUrl;
    this.nightModeSwitch = nightModeSwitch;
    this.oldChartDetailsContainer = oldChartDetailsContainer;
    this.oldChartDetailsSwitch = oldChartDetailsSwitch;
    this.oldTradingInterfaceSwitch = oldTradingInterfaceSwitch;
    this.oldTradingInterfaceTitle = oldTradingInterfaceTitle;
    this.oldTradingInterfaceView = oldTradingInterfaceView;
    this.passphraseEditText = passphraseEditText;
    this.passphraseView = passphraseView;
    this.positionModeLabel = positionModeLabel;
    this.positionModeSpinner = positionModeSpinner;
    this.positionsView = positionsView;
    this.priceAnimationsSwitch = priceAnimationsSwitch;
    this.privacyPolicyLink = privacyPolicyLink;
    this.rateButton = rateButton;
    this.rateButtonTitle = rateButtonTitle;
    this.realTimePricesSwitch = realTimePricesSwitch;
    this.realTimePricesTitle = realTimePricesTitle;
    this.realTimePricesView = realTimePricesView;
    this.redditContainer = redditContainer;
    this.redditIcon = redditIcon;
    this.redditPremiumContainer = redditPremiumContainer;
    this.redditPremiumIcon = redditPremiumIcon;
    this.redditPremiumUrl = redditPremiumUrl;
    this.redditUrl = redditUrl;
    this.resetIndicatorsButton = resetIndicatorsButton;
    this.scrollView = scrollView;
    this.securityAccessSwitch = securityAccessSwitch;
    this.selectSubaccountArrow = selectSubaccountArrow;
    this.selectSubaccountSpinner = selectSubaccountSpinner;
    this.showAPIBindingTutorialButton = showAPIBindingTutorialButton;
    this.showBrokerTutorialButton = showBrokerTutorialButton;
    this.showOldBrokerModeSwitch = showOldBrokerModeSwitch;
    this.showOldBrokerModeTitleText = showOldBrokerModeTitleText;
    this.showOldBrokerModeView = showOldBrokerModeView;
    this.skipProxiesSwitch = skipProxiesSwitch;
    this.skipProxiesText = skipProxiesText;
    this.skipProxiesView = skipProxiesView;
    this.skipProxyValidationSwitch = skipProxyValidationSwitch;
    this.skipProxyValidationText = skipProxyValidationText;
    this.skipProxyValidationView = skipProxyValidationView;
    this.smallDeviceSwitch = smallDeviceSwitch;
    this.spotExtraBotsIndicator = spotExtraBotsIndicator;
    this.subaccountLabel = subaccountLabel;
    this.subaccountValue = subaccountValue;
    this.subaccountView = subaccountView;
    this.supportContainer = supportContainer;
    this.supportLabel = supportLabel;
    this.supportValue = supportValue;
    this.tbBotsExpandedSwitch = tbBotsExpandedSwitch;
    this.tbBotsExpandedView = tbBotsExpandedView;
    this.tbBotsOldDesignSwitch = tbBotsOldDesignSwitch;
    this.tbBotsOldDesignView = tbBotsOldDesignView;
    this.tbBuyDefaultMultEditText = tbBuyDefaultMultEditText;
    this.tbBuyDefaultMultPercView = tbBuyDefaultMultPercView;
    this.tbBuyDefaultMultTitle = tbBuyDefaultMultTitle;
    this.tbConfigurationView = tbConfigurationView;
    this.tbNotifDefaultSwitch = tbNotifDefaultSwitch;
    this.tbNotifDefaultView = tbNotifDefaultView;
    this.tbNotifSoundSwitch = tbNotifSoundSwitch;
    this.tbNotifSoundView = tbNotifSoundView;
    this.tbNotifVibrationSwitch = tbNotifVibrationSwitch;
    this.tbNotifVibrationView = tbNotifVibrationView;
    this.tbPayFeesDescr = tbPayFeesDescr;
    this.tbPayFeesSwitch = tbPayFeesSwitch;
    this.tbPayFeesTitle = tbPayFeesTitle;
    this.tbPayFeesView = tbPayFeesView;
    this.tbRepeatMaxLossCyclesConsecutiveCheckBox = tbRepeatMaxLossCyclesConsecutiveCheckBox;
    this.tbRepeatMaxLossCyclesConsecutiveTitle = tbRepeatMaxLossCyclesConsecutiveTitle;
    this.tbRepeatMaxLossCyclesConsecutiveView = tbRepeatMaxLossCyclesConsecutiveView;
    this.tbRepeatMaxLossCyclesEditText = tbRepeatMaxLossCyclesEditText;
    this.tbRepeatMaxLossCyclesTitle = tbRepeatMaxLossCyclesTitle;
    this.tbRepeatMaxLossCyclesView = tbRepeatMaxLossCyclesView;
    this.tbRepeatWithLossEnableView = tbRepeatWithLossEnableView;
    this.tbRepeatWithLossSwitch = tbRepeatWithLossSwitch;
    this.tbRepeatWithLossView = tbRepeatWithLossView;
    this.tbSellDefaultMultEditText = tbSellDefaultMultEditText;
    this.tbSellDefaultMultPercView = tbSellDefaultMultPercView;
    this.tbSellDefaultMultTitle = tbSellDefaultMultTitle;
    this.tbShowAccountsSwitch = tbShowAccountsSwitch;
    this.tbShowAccountsView = tbShowAccountsView;
    this.tbSignalBuyAmountPercDescr = tbSignalBuyAmountPercDescr;
    this.tbSignalBuyAmountPercEditText = tbSignalBuyAmountPercEditText;
    this.tbSignalBuyAmountPercTitle = tbSignalBuyAmountPercTitle;
    this.tbSignalBuyAmountPercValueContainer = tbSignalBuyAmountPercValueContainer;
    this.tbSignalBuyAmountPercView = tbSignalBuyAmountPercView;
    this.telegramIcon = telegramIcon;
    this.telegramUrl = telegramUrl;
    this.termsAndConditions = termsAndConditions;
    this.termsAndConditionsLink = termsAndConditionsLink;
    this.testnetSwitch = testnetSwitch;
    this.testnetTitleText = testnetTitleText;
    this.testnetView = testnetView;
    this.tradingConfigurationView = tradingConfigurationView;
    this.twitterIcon = twitterIcon;
    this.twitterUrl = twitterUrl;
    this.useBKIPsSwitch = useBKIPsSwitch;
    this.useBKIPsTitleText = useBKIPsTitleText;
    this.useBKIPsView = useBKIPsView;
    this.webIcon = webIcon;
    this.webUrl = webUrl;
    this.youtubeIcon = youtubeIcon;
    // The last store. After it, the instance's references are complete and never change, although
    // the views themselves stay mutable and shared with the view tree.
    this.youtubeUrl = youtubeUrl;
  }

  /**
   * Returns the same object that bind received, narrowed to RelativeLayout. The covariant return
   * lets callers use RelativeLayout methods without a cast, while still satisfying ViewBinding,
   * whose getRoot returns View.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and attachToParent false, so the inflater has no parent to build
   * LayoutParams from. layout_width and layout_height on the root element are then ignored by the
   * inflater.
   */
  @NonNull
  public static FragmentSettingsRdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent requires a non-null parent, because addView is called on it directly.
   * With parent null and attachToParent true, the call fails with NullPointerException before bind
   * runs.
   */
  @NonNull
  public static FragmentSettingsRdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching: with attachToRoot true, the inflater would return the
    // parent instead of the layout root, and bind needs the root. The parent still lets the
    // inflater build LayoutParams for the root from its layout attributes.
    View root = inflater.inflate(R.layout.fragment_settings_rd, parent, false);
    if (attachToParent) {
      // Adding the view by hand does what attachToRoot true would have done, while keeping the
      // root in hand. This happens before bind, so if bind throws, the root is already a child of
      // parent.
      parent.addView(root);
    }
    // bind runs on the freshly inflated root, and any exception from it propagates to the caller
    // of inflate.
    return bind(root);
  }

  /**
   * Works on any view, not only one from inflate, as long as its subtree holds every id below with
   * the declared types and the view itself is a RelativeLayout. A failing check throws before any
   * instance is created, so a partly filled binding is never returned.
   */
  @NonNull
  public static FragmentSettingsRdBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that it stays in scope after a break, when it holds
    // the id being looked up at the moment of failure. It is assigned before every use.
    int id;
    // A labelled block that serves as the single exit for every failed lookup. The block ends in a
    // return, so the statements after it run only when a check breaks out. The variable named
    // missingId after the block is separate from this label, since Java keeps labels and variables
    // in separate namespaces.
    missingId: {
      // Setting id before each lookup is what makes the error precise. For example, if
      // accountsRecyclerView is found but apiBindingCopyButton is not, id holds
      // R.id.apiBindingCopyButton at the break, so the message names apiBindingCopyButton and the
      // later lookups never run.
      id = R.id.accountsRecyclerView;
      // findChildViewById goes through the root's children in order and calls findViewById on
      // each, returning the first non-null match. The result is generic, so the cast to
      // RecyclerView happens on assignment, and a wrong element type throws ClassCastException
      // here rather than reaching the null check.
      RecyclerView accountsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (accountsRecyclerView == null) {
        // Breaking jumps past every remaining lookup and the constructor call. Only the first
        // absent id is reported: with both apiKeyLabel and youtubeUrl missing, the message names
        // apiKeyLabel.
        break missingId;
      }

      id = R.id.apiBindingCopyButton;
      TextView apiBindingCopyButton = ViewBindings.findChildViewById(rootView, id);
      if (apiBindingCopyButton == null) {
        break missingId;
      }

      id = R.id.apiBindingList;
      TextView apiBindingList = ViewBindings.findChildViewById(rootView, id);
      if (apiBindingList == null) {
        break missingId;
      }

      id = R.id.apiIPBindingContainerView;
      LinearLayout apiIPBindingContainerView = ViewBindings.findChildViewById(rootView, id);
      if (apiIPBindingContainerView == null) {
        break missingId;
      }

      id = R.id.apiKeyAccountLabel;
      EditText apiKeyAccountLabel = ViewBindings.findChildViewById(rootView, id);
      if (apiKeyAccountLabel == null) {
        break missingId;
      }

      id = R.id.apiKeyAccountView;
      RelativeLayout apiKeyAccountView = ViewBindings.findChildViewById(rootView, id);
      if (apiKeyAccountView == null) {
        break missingId;
      }

      id = R.id.apiKeyEditText;
      EditText apiKeyEditText = ViewBindings.findChildViewById(rootView, id);
      if (apiKeyEditText == null) {
        break missingId;
      }

      id = R.id.apiKeyLabel;
      TextView apiKeyLabel = ViewBindings.findChildViewById(rootView, id);
      if (apiKeyLabel == null) {
        break missingId;
      }

      id = R.id.apiKeyQRButton;
      ImageView apiKeyQRButton = ViewBindings.findChildViewById(rootView, id);
      if (apiKeyQRButton == null) {
        break missingId;
      }

      id = R.id.apiKeysContainerView;
      LinearLayout apiKeysContainerView = ViewBindings.findChildViewById(rootView, id);
      if (apiKeysContainerView == null) {
        break missingId;
      }

      id = R.id.apiSecretEditText;
      EditText apiSecretEditText = ViewBindings.findChildViewById(rootView, id);
      if (apiSecretEditText == null) {
        break missingId;
      }

      id = R.id.appVersion;
      TextView appVersion = ViewBindings.findChildViewById(rootView, id);
      if (appVersion == null) {
        break missingId;
      }

      // This step and every later SwitchCompat step cast the lookup result to androidx's
      // SwitchCompat. The layout element must be SwitchCompat or a subclass for the cast to hold.
      id = R.id.askTradeConfirmationSwitch;
      SwitchCompat askTradeConfirmationSwitch = ViewBindings.findChildViewById(rootView, id);
      if (askTradeConfirmationSwitch == null) {
        break missingId;
      }

      id = R.id.askTradeConfirmationTitle;
      TextView askTradeConfirmationTitle = ViewBindings.findChildViewById(rootView, id);
      if (askTradeConfirmationTitle == null) {
        break missingId;
      }

      id = R.id.askTradeConfirmationView;
      RelativeLayout askTradeConfirmationView = ViewBindings.findChildViewById(rootView, id);
      if (askTradeConfirmationView == null) {
        break missingId;
      }

      id = R.id.botAPIKeysText;
      TextView botAPIKeysText = ViewBindings.findChildViewById(rootView, id);
      if (botAPIKeysText == null) {
        break missingId;
      }

      id = R.id.botAPIKeysView;
      LinearLayout botAPIKeysView = ViewBindings.findChildViewById(rootView, id);
      if (botAPIKeysView == null) {
        break missingId;
      }

      id = R.id.botApiKeyAccountLabel;
      EditText botApiKeyAccountLabel = ViewBindings.findChildViewById(rootView, id);
      if (botApiKeyAccountLabel == null) {
        break missingId;
      }

      id = R.id.botApiKeyEditText;
      EditText botApiKeyEditText = ViewBindings.findChildViewById(rootView, id);
      if (botApiKeyEditText == null) {
        break missingId;
      }

      id = R.id.botApiKeyLabel;
      TextView botApiKeyLabel = ViewBindings.findChildViewById(rootView, id);
      if (botApiKeyLabel == null) {
        break missingId;
      }

      id = R.id.botApiKeyQRButton;
      ImageView botApiKeyQRButton = ViewBindings.findChildViewById(rootView, id);
      if (botApiKeyQRButton == null) {
        break missingId;
      }

      // Four near-identical steps, one per numbered account RelativeLayout. Their order decides
      // what is reported: with account 2 and account 4 both absent, only account 2 is named.
      id = R.id.botApiKeysAccount1Button;
      RelativeLayout botApiKeysAccount1Button = ViewBindings.findChildViewById(rootView, id);
      if (botApiKeysAccount1Button == null) {
        break missingId;
      }

      id = R.id.botApiKeysAccount2Button;
      RelativeLayout botApiKeysAccount2Button = ViewBindings.findChildViewById(rootView, id);
      if (botApiKeysAccount2Button == null) {
        break missingId;
      }

      id = R.id.botApiKeysAccount3Button;
      RelativeLayout botApiKeysAccount3Button = ViewBindings.findChildViewById(rootView, id);
      if (botApiKeysAccount3Button == null) {
        break missingId;
      }

      id = R.id.botApiKeysAccount4Button;
      RelativeLayout botApiKeysAccount4Button = ViewBindings.findChildViewById(rootView, id);
      if (botApiKeysAccount4Button == null) {
        break missingId;
      }

      id = R.id.botApiKeysSelectorView;
      LinearLayout botApiKeysSelectorView = ViewBindings.findChildViewById(rootView, id);
      if (botApiKeysSelectorView == null) {
        break missingId;
      }

      id = R.id.botApiSecretEditText;
      EditText botApiSecretEditText = ViewBindings.findChildViewById(rootView, id);
      if (botApiSecretEditText == null) {
        break missingId;
      }

      id = R.id.botPassphraseEditText;
      EditText botPassphraseEditText = ViewBindings.findChildViewById(rootView, id);
      if (botPassphraseEditText == null) {
        break missingId;
      }

      id = R.id.botPassphraseView;
      LinearLayout botPassphraseView = ViewBindings.findChildViewById(rootView, id);
      if (botPassphraseView == null) {
        break missingId;
      }

      id = R.id.brokerAPIKeysView;
      LinearLayout brokerAPIKeysView = ViewBindings.findChildViewById(rootView, id);
      if (brokerAPIKeysView == null) {
        break missingId;
      }

      id = R.id.brokerAccountNameLabel;
      EditText brokerAccountNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (brokerAccountNameLabel == null) {
        break missingId;
      }

      id = R.id.brokerAccountNameView;
      RelativeLayout brokerAccountNameView = ViewBindings.findChildViewById(rootView, id);
      if (brokerAccountNameView == null) {
        break missingId;
      }

      id = R.id.brokerApiKeyEditText;
      EditText brokerApiKeyEditText = ViewBindings.findChildViewById(rootView, id);
      if (brokerApiKeyEditText == null) {
        break missingId;
      }

      id = R.id.brokerApiKeyLabel;
      TextView brokerApiKeyLabel = ViewBindings.findChildViewById(rootView, id);
      if (brokerApiKeyLabel == null) {
        break missingId;
      }

      id = R.id.brokerApiKeyQRButton;
      ImageView brokerApiKeyQRButton = ViewBindings.findChildViewById(rootView, id);
      if (brokerApiKeyQRButton == null) {
        break missingId;
      }

      id = R.id.brokerApiSecretEditText;
      EditText brokerApiSecretEditText = ViewBindings.findChildViewById(rootView, id);
      if (brokerApiSecretEditText == null) {
        break missingId;
      }

      // This cast to AppCompatCheckBox is where an inflater without AppCompat's view factory
      // fails. The lookup returns a framework CheckBox, which is not an AppCompatCheckBox, so
      // ClassCastException is thrown here.
      id = R.id.brokerDisableCheckBox;
      AppCompatCheckBox brokerDisableCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (brokerDisableCheckBox == null) {
        break missingId;
      }

      id = R.id.brokerDisableContainer;
      RelativeLayout brokerDisableContainer = ViewBindings.findChildViewById(rootView, id);
      if (brokerDisableContainer == null) {
        break missingId;
      }

      id = R.id.brokerDisableTitle;
      TextView brokerDisableTitle = ViewBindings.findChildViewById(rootView, id);
      if (brokerDisableTitle == null) {
        break missingId;
      }

      id = R.id.brokerFuturesAPIKeysText;
      TextView brokerFuturesAPIKeysText = ViewBindings.findChildViewById(rootView, id);
      if (brokerFuturesAPIKeysText == null) {
        break missingId;
      }

      id = R.id.brokerFuturesApiKeyEditText;
      EditText brokerFuturesApiKeyEditText = ViewBindings.findChildViewById(rootView, id);
      if (brokerFuturesApiKeyEditText == null) {
        break missingId;
      }

      id = R.id.brokerFuturesApiKeyLabel;
      TextView brokerFuturesApiKeyLabel = ViewBindings.findChildViewById(rootView, id);
      if (brokerFuturesApiKeyLabel == null) {
        break missingId;
      }

      id = R.id.brokerFuturesApiKeyQRButton;
      ImageView brokerFuturesApiKeyQRButton = ViewBindings.findChildViewById(rootView, id);
      if (brokerFuturesApiKeyQRButton == null) {
        break missingId;
      }

      id = R.id.brokerFuturesApiSecretEditText;
      EditText brokerFuturesApiSecretEditText = ViewBindings.findChildViewById(rootView, id);
      if (brokerFuturesApiSecretEditText == null) {
        break missingId;
      }

      id = R.id.brokerFuturesPassphraseEditText;
      EditText brokerFuturesPassphraseEditText = ViewBindings.findChildViewById(rootView, id);
      if (brokerFuturesPassphraseEditText == null) {
        break missingId;
      }

      id = R.id.brokerFuturesPassphraseView;
      LinearLayout brokerFuturesPassphraseView = ViewBindings.findChildViewById(rootView, id);
      if (brokerFuturesPassphraseView == null) {
        break missingId;
      }

      id = R.id.brokerFuturesSelectorValuesView;
      LinearLayout brokerFuturesSelectorValuesView = ViewBindings.findChildViewById(rootView, id);
      if (brokerFuturesSelectorValuesView == null) {
        break missingId;
      }

      id = R.id.brokerFuturesValidationImage;
      ImageView brokerFuturesValidationImage = ViewBindings.findChildViewById(rootView, id);
      if (brokerFuturesValidationImage == null) {
        break missingId;
      }

      id = R.id.brokerFuturesValidationLabel;
      TextView brokerFuturesValidationLabel = ViewBindings.findChildViewById(rootView, id);
      if (brokerFuturesValidationLabel == null) {
        break missingId;
      }

      id = R.id.brokerFuturesValidationView;
      RelativeLayout brokerFuturesValidationView = ViewBindings.findChildViewById(rootView, id);
      if (brokerFuturesValidationView == null) {
        break missingId;
      }

      id = R.id.brokerInfoContainer;
      RelativeLayout brokerInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (brokerInfoContainer == null) {
        break missingId;
      }

      id = R.id.brokerInfoView;
      RelativeLayout brokerInfoView = ViewBindings.findChildViewById(rootView, id);
      if (brokerInfoView == null) {
        break missingId;
      }

      id = R.id.brokerMasterAccountButton;
      RelativeLayout brokerMasterAccountButton = ViewBindings.findChildViewById(rootView, id);
      if (brokerMasterAccountButton == null) {
        break missingId;
      }

      id = R.id.brokerMasterSelectedImage;
      ImageView brokerMasterSelectedImage = ViewBindings.findChildViewById(rootView, id);
      if (brokerMasterSelectedImage == null) {
        break missingId;
      }

      id = R.id.brokerModeConfigurationView;
      LinearLayout brokerModeConfigurationView = ViewBindings.findChildViewById(rootView, id);
      if (brokerModeConfigurationView == null) {
        break missingId;
      }

      id = R.id.brokerModeSellUnitsFromPrevBuy;
      RelativeLayout brokerModeSellUnitsFromPrevBuy = ViewBindings.findChildViewById(rootView, id);
      if (brokerModeSellUnitsFromPrevBuy == null) {
        break missingId;
      }

      id = R.id.brokerModeSellUnitsFromPrevBuyDescr;
      TextView brokerModeSellUnitsFromPrevBuyDescr = ViewBindings.findChildViewById(rootView, id);
      if (brokerModeSellUnitsFromPrevBuyDescr == null) {
        break missingId;
      }

      id = R.id.brokerModeSellUnitsFromPrevBuySwitch;
      SwitchCompat brokerModeSellUnitsFromPrevBuySwitch = ViewBindings.findChildViewById(rootView, id);
      if (brokerModeSellUnitsFromPrevBuySwitch == null) {
        break missingId;
      }

      id = R.id.brokerModeSellUnitsFromPrevBuyTitle;
      TextView brokerModeSellUnitsFromPrevBuyTitle = ViewBindings.findChildViewById(rootView, id);
      if (brokerModeSellUnitsFromPrevBuyTitle == null) {
        break missingId;
      }

      id = R.id.brokerModeSwitch;
      SwitchCompat brokerModeSwitch = ViewBindings.findChildViewById(rootView, id);
      if (brokerModeSwitch == null) {
        break missingId;
      }

      id = R.id.brokerModeUpdateSubAccountsLeverage;
      RelativeLayout brokerModeUpdateSubAccountsLeverage = ViewBindings.findChildViewById(rootView, id);
      if (brokerModeUpdateSubAccountsLeverage == null) {
        break missingId;
      }

      id = R.id.brokerModeUpdateSubAccountsLeverageSwitch;
      SwitchCompat brokerModeUpdateSubAccountsLeverageSwitch = ViewBindings.findChildViewById(rootView, id);
      if (brokerModeUpdateSubAccountsLeverageSwitch == null) {
        break missingId;
      }

      id = R.id.brokerPassphraseEditText;
      EditText brokerPassphraseEditText = ViewBindings.findChildViewById(rootView, id);
      if (brokerPassphraseEditText == null) {
        break missingId;
      }

      id = R.id.brokerPassphraseView;
      LinearLayout brokerPassphraseView = ViewBindings.findChildViewById(rootView, id);
      if (brokerPassphraseView == null) {
        break missingId;
      }

      id = R.id.brokerSelectAccountButton;
      TextView brokerSelectAccountButton = ViewBindings.findChildViewById(rootView, id);
      if (brokerSelectAccountButton == null) {
        break missingId;
      }

      id = R.id.brokerSelectorAccountsView;
      RelativeLayout brokerSelectorAccountsView = ViewBindings.findChildViewById(rootView, id);
      if (brokerSelectorAccountsView == null) {
        break missingId;
      }

      // Typed View, so this step can fail only through a null result; no element type in the
      // layout can make this cast throw.
      id = R.id.brokerSelectorSeparator;
      View brokerSelectorSeparator = ViewBindings.findChildViewById(rootView, id);
      if (brokerSelectorSeparator == null) {
        break missingId;
      }

      id = R.id.brokerSelectorValuesView;
      LinearLayout brokerSelectorValuesView = ViewBindings.findChildViewById(rootView, id);
      if (brokerSelectorValuesView == null) {
        break missingId;
      }

      id = R.id.brokerSelectorView;
      RelativeLayout brokerSelectorView = ViewBindings.findChildViewById(rootView, id);
      if (brokerSelectorView == null) {
        break missingId;
      }

      // Any element with this id that is not a HorizontalScrollView, including a vertical
      // ScrollView, fails the cast here, since neither class extends the other.
      id = R.id.brokerSubAccountsScrollView;
      HorizontalScrollView brokerSubAccountsScrollView = ViewBindings.findChildViewById(rootView, id);
      if (brokerSubAccountsScrollView == null) {
        break missingId;
      }

      id = R.id.brokerSubAccountsView;
      LinearLayout brokerSubAccountsView = ViewBindings.findChildViewById(rootView, id);
      if (brokerSubAccountsView == null) {
        break missingId;
      }

      id = R.id.brokerTitleText;
      TextView brokerTitleText = ViewBindings.findChildViewById(rootView, id);
      if (brokerTitleText == null) {
        break missingId;
      }

      id = R.id.brokerTradesDelayEditText;
      EditText brokerTradesDelayEditText = ViewBindings.findChildViewById(rootView, id);
      if (brokerTradesDelayEditText == null) {
        break missingId;
      }

      id = R.id.brokerTradesDelayTitle;
      TextView brokerTradesDelayTitle = ViewBindings.findChildViewById(rootView, id);
      if (brokerTradesDelayTitle == null) {
        break missingId;
      }

      id = R.id.brokerValidationImage;
      ImageView brokerValidationImage = ViewBindings.findChildViewById(rootView, id);
      if (brokerValidationImage == null) {
        break missingId;
      }

      id = R.id.brokerValidationInfoButton;
      ImageView brokerValidationInfoButton = ViewBindings.findChildViewById(rootView, id);
      if (brokerValidationInfoButton == null) {
        break missingId;
      }

      id = R.id.brokerValidationLabel;
      TextView brokerValidationLabel = ViewBindings.findChildViewById(rootView, id);
      if (brokerValidationLabel == null) {
        break missingId;
      }

      id = R.id.brokerValidationView;
      RelativeLayout brokerValidationView = ViewBindings.findChildViewById(rootView, id);
      if (brokerValidationView == null) {
        break missingId;
      }

      id = R.id.chartShowTradeLinesSwitch;
      SwitchCompat chartShowTradeLinesSwitch = ViewBindings.findChildViewById(rootView, id);
      if (chartShowTradeLinesSwitch == null) {
        break missingId;
      }

      id = R.id.chartsConfigurationView;
      LinearLayout chartsConfigurationView = ViewBindings.findChildViewById(rootView, id);
      if (chartsConfigurationView == null) {
        break missingId;
      }

      id = R.id.closeBrokerInfoButton;
      ImageView closeBrokerInfoButton = ViewBindings.findChildViewById(rootView, id);
      if (closeBrokerInfoButton == null) {
        break missingId;
      }

      // This step sits between closeBrokerInfoButton and currencIPContainerView. Only the order of
      // the steps, not the field names, decides which absent id is reported.
      id = R.id.ralvoVoParamsContainer;
      LinearLayout ralvoVoParamsContainer = ViewBindings.findChildViewById(rootView, id);
      if (ralvoVoParamsContainer == null) {
        break missingId;
      }

      id = R.id.currencIPContainerView;
      RelativeLayout currencIPContainerView = ViewBindings.findChildViewById(rootView, id);
      if (currencIPContainerView == null) {
        break missingId;
      }

      id = R.id.currentIPLabel;
      TextView currentIPLabel = ViewBindings.findChildViewById(rootView, id);
      if (currentIPLabel == null) {
        break missingId;
      }

      id = R.id.currentIPValue;
      TextView currentIPValue = ViewBindings.findChildViewById(rootView, id);
      if (currentIPValue == null) {
        break missingId;
      }

      id = R.id.defaultBuyAmountPercDescr;
      TextView defaultBuyAmountPercDescr = ViewBindings.findChildViewById(rootView, id);
      if (defaultBuyAmountPercDescr == null) {
        break missingId;
      }

      id = R.id.defaultBuyAmountPercEditText;
      EditText defaultBuyAmountPercEditText = ViewBindings.findChildViewById(rootView, id);
      if (defaultBuyAmountPercEditText == null) {
        break missingId;
      }

      id = R.id.defaultBuyAmountPercTitle;
      TextView defaultBuyAmountPercTitle = ViewBindings.findChildViewById(rootView, id);
      if (defaultBuyAmountPercTitle == null) {
        break missingId;
      }

      id = R.id.defaultBuyAmountPercValueContainer;
      RelativeLayout defaultBuyAmountPercValueContainer = ViewBindings.findChildViewById(rootView, id);
      if (defaultBuyAmountPercValueContainer == null) {
        break missingId;
      }

      id = R.id.defaultBuyAmountPercView;
      RelativeLayout defaultBuyAmountPercView = ViewBindings.findChildViewById(rootView, id);
      if (defaultBuyAmountPercView == null) {
        break missingId;
      }

      // The first of the AppCompatSpinner casts. Like the checkbox casts, it holds for a Spinner
      // tag only when AppCompat's view factory did the inflating.
      id = R.id.defaultBuyPriceSpinner;
      AppCompatSpinner defaultBuyPriceSpinner = ViewBindings.findChildViewById(rootView, id);
      if (defaultBuyPriceSpinner == null) {
        break missingId;
      }

      id = R.id.defaultScreenLabel;
      TextView defaultScreenLabel = ViewBindings.findChildViewById(rootView, id);
      if (defaultScreenLabel == null) {
        break missingId;
      }

      id = R.id.defaultScreenSpinner;
      AppCompatSpinner defaultScreenSpinner = ViewBindings.findChildViewById(rootView, id);
      if (defaultScreenSpinner == null) {
        break missingId;
      }

      id = R.id.defaultScreenView;
      LinearLayout defaultScreenView = ViewBindings.findChildViewById(rootView, id);
      if (defaultScreenView == null) {
        break missingId;
      }

      id = R.id.defaultSellAmountPercDescr;
      TextView defaultSellAmountPercDescr = ViewBindings.findChildViewById(rootView, id);
      if (defaultSellAmountPercDescr == null) {
        break missingId;
      }

      id = R.id.defaultSellAmountPercEditText;
      EditText defaultSellAmountPercEditText = ViewBindings.findChildViewById(rootView, id);
      if (defaultSellAmountPercEditText == null) {
        break missingId;
      }

      id = R.id.defaultSellAmountPercTitle;
      TextView defaultSellAmountPercTitle = ViewBindings.findChildViewById(rootView, id);
      if (defaultSellAmountPercTitle == null) {
        break missingId;
      }

      id = R.id.defaultSellAmountPercValueContainer;
      RelativeLayout defaultSellAmountPercValueContainer = ViewBindings.findChildViewById(rootView, id);
      if (defaultSellAmountPercValueContainer == null) {
        break missingId;
      }

      id = R.id.defaultSellAmountPercView;
      RelativeLayout defaultSellAmountPercView = ViewBindings.findChildViewById(rootView, id);
      if (defaultSellAmountPercView == null) {
        break missingId;
      }

      id = R.id.defaultSellPriceSpinner;
      AppCompatSpinner defaultSellPriceSpinner = ViewBindings.findChildViewById(rootView, id);
      if (defaultSellPriceSpinner == null) {
        break missingId;
      }

      id = R.id.editApiKeyAccountButton;
      ImageView editApiKeyAccountButton = ViewBindings.findChildViewById(rootView, id);
      if (editApiKeyAccountButton == null) {
        break missingId;
      }

      id = R.id.editBotApiKeyAccountButton;
      ImageView editBotApiKeyAccountButton = ViewBindings.findChildViewById(rootView, id);
      if (editBotApiKeyAccountButton == null) {
        break missingId;
      }

      id = R.id.editBrokerAccountNameButton;
      ImageView editBrokerAccountNameButton = ViewBindings.findChildViewById(rootView, id);
      if (editBrokerAccountNameButton == null) {
        break missingId;
      }

      id = R.id.facebookIcon;
      ImageView facebookIcon = ViewBindings.findChildViewById(rootView, id);
      if (facebookIcon == null) {
        break missingId;
      }

      id = R.id.facebookUrl;
      TextView facebookUrl = ViewBindings.findChildViewById(rootView, id);
      if (facebookUrl == null) {
        break missingId;
      }

      id = R.id.favoriteAtLaunchSwitch;
      SwitchCompat favoriteAtLaunchSwitch = ViewBindings.findChildViewById(rootView, id);
      if (favoriteAtLaunchSwitch == null) {
        break missingId;
      }

      id = R.id.favoritesConfigurationView;
      LinearLayout favoritesConfigurationView = ViewBindings.findChildViewById(rootView, id);
      if (favoritesConfigurationView == null) {
        break missingId;
      }

      id = R.id.fiatSpinner;
      AppCompatSpinner fiatSpinner = ViewBindings.findChildViewById(rootView, id);
      if (fiatSpinner == null) {
        break missingId;
      }

      id = R.id.forceUseProxiesSwitch;
      SwitchCompat forceUseProxiesSwitch = ViewBindings.findChildViewById(rootView, id);
      if (forceUseProxiesSwitch == null) {
        break missingId;
      }

      id = R.id.forceUseProxiesText;
      TextView forceUseProxiesText = ViewBindings.findChildViewById(rootView, id);
      if (forceUseProxiesText == null) {
        break missingId;
      }

      id = R.id.forceUseProxiesView;
      RelativeLayout forceUseProxiesView = ViewBindings.findChildViewById(rootView, id);
      if (forceUseProxiesView == null) {
        break missingId;
      }

      // Here the R.id name differs from the field name: the layout id is form_container, while the
      // field and the local are formContainer. An error for this step therefore names
      // form_container.
      id = R.id.form_container;
      LinearLayout formContainer = ViewBindings.findChildViewById(rootView, id);
      if (formContainer == null) {
        break missingId;
      }

      id = R.id.futuresAPIKeysText;
      TextView futuresAPIKeysText = ViewBindings.findChildViewById(rootView, id);
      if (futuresAPIKeysText == null) {
        break missingId;
      }

      id = R.id.futuresAPIKeysView;
      LinearLayout futuresAPIKeysView = ViewBindings.findChildViewById(rootView, id);
      if (futuresAPIKeysView == null) {
        break missingId;
      }

      id = R.id.futuresApiKeyEditText;
      EditText futuresApiKeyEditText = ViewBindings.findChildViewById(rootView, id);
      if (futuresApiKeyEditText == null) {
        break missingId;
      }

      id = R.id.futuresApiKeyLabel;
      TextView futuresApiKeyLabel = ViewBindings.findChildViewById(rootView, id);
      if (futuresApiKeyLabel == null) {
        break missingId;
      }

      id = R.id.futuresApiKeyQRButton;
      ImageView futuresApiKeyQRButton = ViewBindings.findChildViewById(rootView, id);
      if (futuresApiKeyQRButton == null) {
        break missingId;
      }

      id = R.id.futuresApiSecretEditText;
      EditText futuresApiSecretEditText = ViewBindings.findChildViewById(rootView, id);
      if (futuresApiSecretEditText == null) {
        break missingId;
      }

      id = R.id.futuresExtraBotsIndicator;
      ImageView futuresExtraBotsIndicator = ViewBindings.findChildViewById(rootView, id);
      if (futuresExtraBotsIndicator == null) {
        break missingId;
      }

      id = R.id.futuresPassphraseEditText;
      EditText futuresPassphraseEditText = ViewBindings.findChildViewById(rootView, id);
      if (futuresPassphraseEditText == null) {
        break missingId;
      }

      id = R.id.futuresPassphraseView;
      LinearLayout futuresPassphraseView = ViewBindings.findChildViewById(rootView, id);
      if (futuresPassphraseView == null) {
        break missingId;
      }

      id = R.id.getApiKeysButton;
      TextView getApiKeysButton = ViewBindings.findChildViewById(rootView, id);
      if (getApiKeysButton == null) {
        break missingId;
      }

      id = R.id.k5LabelValue;
      TextView k5LabelValue = ViewBindings.findChildViewById(rootView, id);
      if (k5LabelValue == null) {
        break missingId;
      }

      id = R.id.languageButton;
      LinearLayout languageButton = ViewBindings.findChildViewById(rootView, id);
      if (languageButton == null) {
        break missingId;
      }

      id = R.id.languageLabel;
      TextView languageLabel = ViewBindings.findChildViewById(rootView, id);
      if (languageLabel == null) {
        break missingId;
      }

      id = R.id.languageValue;
      TextView languageValue = ViewBindings.findChildViewById(rootView, id);
      if (languageValue == null) {
        break missingId;
      }

      // Found as a plain View, because the stored field is a binding. No cast beyond View is
      // applied, and a missing loadingView fails through the usual break like any other id.
      id = R.id.loadingView;
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      // Wraps the found view in its own binding. Any exception thrown by
      // LoadingViewLayout2Binding.bind propagates directly out of this method and skips the
      // missingId handling, so its message comes from that class, not from the throw at the end of
      // this one.
      LoadingViewLayout2Binding binding_loadingView = LoadingViewLayout2Binding.bind(loadingView);

      id = R.id.localFilledOrdersNotificationsDescr;
      TextView localFilledOrdersNotificationsDescr = ViewBindings.findChildViewById(rootView, id);
      if (localFilledOrdersNotificationsDescr == null) {
        break missingId;
      }

      id = R.id.localFilledOrdersNotificationsSwitch;
      SwitchCompat localFilledOrdersNotificationsSwitch = ViewBindings.findChildViewById(rootView, id);
      if (localFilledOrdersNotificationsSwitch == null) {
        break missingId;
      }

      id = R.id.localFilledOrdersNotificationsTitle;
      TextView localFilledOrdersNotificationsTitle = ViewBindings.findChildViewById(rootView, id);
      if (localFilledOrdersNotificationsTitle == null) {
        break missingId;
      }

      id = R.id.localFilledOrdersNotificationsView;
      RelativeLayout localFilledOrdersNotificationsView = ViewBindings.findChildViewById(rootView, id);
      if (localFilledOrdersNotificationsView == null) {
        break missingId;
      }

      id = R.id.mediumContainer;
      RelativeLayout mediumContainer = ViewBindings.findChildViewById(rootView, id);
      if (mediumContainer == null) {
        break missingId;
      }

      id = R.id.mediumIcon;
      ImageView mediumIcon = ViewBindings.findChildViewById(rootView, id);
      if (mediumIcon == null) {
        break missingId;
      }

      id = R.id.mediumUrl;
      TextView mediumUrl = ViewBindings.findChildViewById(rootView, id);
      if (mediumUrl == null) {
        break missingId;
      }

      id = R.id.nightModeSwitch;
      SwitchCompat nightModeSwitch = ViewBindings.findChildViewById(rootView, id);
      if (nightModeSwitch == null) {
        break missingId;
      }

      id = R.id.oldChartDetailsContainer;
      RelativeLayout oldChartDetailsContainer = ViewBindings.findChildViewById(rootView, id);
      if (oldChartDetailsContainer == null) {
        break missingId;
      }

      id = R.id.oldChartDetailsSwitch;
      SwitchCompat oldChartDetailsSwitch = ViewBindings.findChildViewById(rootView, id);
      if (oldChartDetailsSwitch == null) {
        break missingId;
      }

      id = R.id.oldTradingInterfaceSwitch;
      SwitchCompat oldTradingInterfaceSwitch = ViewBindings.findChildViewById(rootView, id);
      if (oldTradingInterfaceSwitch == null) {
        break missingId;
      }

      id = R.id.oldTradingInterfaceTitle;
      TextView oldTradingInterfaceTitle = ViewBindings.findChildViewById(rootView, id);
      if (oldTradingInterfaceTitle == null) {
        break missingId;
      }

      id = R.id.oldTradingInterfaceView;
      RelativeLayout oldTradingInterfaceView = ViewBindings.findChildViewById(rootView, id);
      if (oldTradingInterfaceView == null) {
        break missingId;
      }

      id = R.id.passphraseEditText;
      EditText passphraseEditText = ViewBindings.findChildViewById(rootView, id);
      if (passphraseEditText == null) {
        break missingId;
      }

      id = R.id.passphraseView;
      LinearLayout passphraseView = ViewBindings.findChildViewById(rootView, id);
      if (passphraseView == null) {
        break missingId;
      }

      id = R.id.positionModeLabel;
      TextView positionModeLabel = ViewBindings.findChildViewById(rootView, id);
      if (positionModeLabel == null) {
        break missingId;
      }

      id = R.id.positionModeSpinner;
      AppCompatSpinner positionModeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (positionModeSpinner == null) {
        break missingId;
      }

      id = R.id.positionsView;
      RelativeLayout positionsView = ViewBindings.findChildViewById(rootView, id);
      if (positionsView == null) {
        break missingId;
      }

      id = R.id.priceAnimationsSwitch;
      SwitchCompat priceAnimationsSwitch = ViewBindings.findChildViewById(rootView, id);
      if (priceAnimationsSwitch == null) {
        break missingId;
      }

      id = R.id.privacyPolicyLink;
      TextView privacyPolicyLink = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyLink == null) {
        break missingId;
      }

      id = R.id.rateButton;
      RelativeLayout rateButton = ViewBindings.findChildViewById(rootView, id);
      if (rateButton == null) {
        break missingId;
      }

      id = R.id.rateButtonTitle;
      TextView rateButtonTitle = ViewBindings.findChildViewById(rootView, id);
      if (rateButtonTitle == null) {
        break missingId;
      }

      id = R.id.realTimePricesSwitch;
      SwitchCompat realTimePricesSwitch = ViewBindings.findChildViewById(rootView, id);
      if (realTimePricesSwitch == null) {
        break missingId;
      }

      id = R.id.realTimePricesTitle;
      TextView realTimePricesTitle = ViewBindings.findChildViewById(rootView, id);
      if (realTimePricesTitle == null) {
        break missingId;
      }

      id = R.id.realTimePricesView;
      RelativeLayout realTimePricesView = ViewBindings.findChildViewById(rootView, id);
      if (realTimePricesView == null) {
        break missingId;
      }

      id = R.id.redditContainer;
      RelativeLayout redditContainer = ViewBindings.findChildViewById(rootView, id);
      if (redditContainer == null) {
        break missingId;
      }

      id = R.id.redditIcon;
      ImageView redditIcon = ViewBindings.findChildViewById(rootView, id);
      if (redditIcon == null) {
        break missingId;
      }

      id = R.id.redditPremiumContainer;
      RelativeLayout redditPremiumContainer = ViewBindings.findChildViewById(rootView, id);
      if (redditPremiumContainer == null) {
        break missingId;
      }

      id = R.id.redditPremiumIcon;
      ImageView redditPremiumIcon = ViewBindings.findChildViewById(rootView, id);
      if (redditPremiumIcon == null) {
        break missingId;
      }

      id = R.id.redditPremiumUrl;
      TextView redditPremiumUrl = ViewBindings.findChildViewById(rootView, id);
      if (redditPremiumUrl == null) {
        break missingId;
      }

      id = R.id.redditUrl;
      TextView redditUrl = ViewBindings.findChildViewById(rootView, id);
      if (redditUrl == null) {
        break missingId;
      }

      id = R.id.resetIndicatorsButton;
      TextView resetIndicatorsButton = ViewBindings.findChildViewById(rootView, id);
      if (resetIndicatorsButton == null) {
        break missingId;
      }

      // A ScrollView. An element with id scrollView that is a HorizontalScrollView or a
      // NestedScrollView fails this cast, because NestedScrollView extends FrameLayout rather than
      // ScrollView.
      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.securityAccessSwitch;
      SwitchCompat securityAccessSwitch = ViewBindings.findChildViewById(rootView, id);
      if (securityAccessSwitch == null) {
        break missingId;
      }

      id = R.id.selectSubaccountArrow;
      ImageView selectSubaccountArrow = ViewBindings.findChildViewById(rootView, id);
      if (selectSubaccountArrow == null) {
        break missingId;
      }

      // The cast targets CustomSelectableSpinner, so the element in the layout must be that class
      // or a subclass. An ordinary Spinner or AppCompatSpinner tag here fails with
      // ClassCastException at this step.
      id = R.id.selectSubaccountSpinner;
      CustomSelectableSpinner selectSubaccountSpinner = ViewBindings.findChildViewById(rootView, id);
      if (selectSubaccountSpinner == null) {
        break missingId;
      }

      id = R.id.showAPIBindingTutorialButton;
      TextView showAPIBindingTutorialButton = ViewBindings.findChildViewById(rootView, id);
      if (showAPIBindingTutorialButton == null) {
        break missingId;
      }

      id = R.id.showBrokerTutorialButton;
      TextView showBrokerTutorialButton = ViewBindings.findChildViewById(rootView, id);
      if (showBrokerTutorialButton == null) {
        break missingId;
      }

      id = R.id.showOldBrokerModeSwitch;
      SwitchCompat showOldBrokerModeSwitch = ViewBindings.findChildViewById(rootView, id);
      if (showOldBrokerModeSwitch == null) {
        break missingId;
      }

      id = R.id.showOldBrokerModeTitleText;
      TextView showOldBrokerModeTitleText = ViewBindings.findChildViewById(rootView, id);
      if (showOldBrokerModeTitleText == null) {
        break missingId;
      }

      id = R.id.showOldBrokerModeView;
      RelativeLayout showOldBrokerModeView = ViewBindings.findChildViewById(rootView, id);
      if (showOldBrokerModeView == null) {
        break missingId;
      }

      id = R.id.skipProxiesSwitch;
      SwitchCompat skipProxiesSwitch = ViewBindings.findChildViewById(rootView, id);
      if (skipProxiesSwitch == null) {
        break missingId;
      }

      id = R.id.skipProxiesText;
      TextView skipProxiesText = ViewBindings.findChildViewById(rootView, id);
      if (skipProxiesText == null) {
        break missingId;
      }

      id = R.id.skipProxiesView;
      RelativeLayout skipProxiesView = ViewBindings.findChildViewById(rootView, id);
      if (skipProxiesView == null) {
        break missingId;
      }

      id = R.id.skipProxyValidationSwitch;
      SwitchCompat skipProxyValidationSwitch = ViewBindings.findChildViewById(rootView, id);
      if (skipProxyValidationSwitch == null) {
        break missingId;
      }

      id = R.id.skipProxyValidationText;
      TextView skipProxyValidationText = ViewBindings.findChildViewById(rootView, id);
      if (skipProxyValidationText == null) {
        break missingId;
      }

      id = R.id.skipProxyValidationView;
      RelativeLayout skipProxyValidationView = ViewBindings.findChildViewById(rootView, id);
      if (skipProxyValidationView == null) {
        break missingId;
      }

      id = R.id.smallDeviceSwitch;
      SwitchCompat smallDeviceSwitch = ViewBindings.findChildViewById(rootView, id);
      if (smallDeviceSwitch == null) {
        break missingId;
      }

      id = R.id.spotExtraBotsIndicator;
      ImageView spotExtraBotsIndicator = ViewBindings.findChildViewById(rootView, id);
      if (spotExtraBotsIndicator == null) {
        break missingId;
      }

      id = R.id.subaccountLabel;
      TextView subaccountLabel = ViewBindings.findChildViewById(rootView, id);
      if (subaccountLabel == null) {
        break missingId;
      }

      id = R.id.subaccountValue;
      TextView subaccountValue = ViewBindings.findChildViewById(rootView, id);
      if (subaccountValue == null) {
        break missingId;
      }

      id = R.id.subaccountView;
      RelativeLayout subaccountView = ViewBindings.findChildViewById(rootView, id);
      if (subaccountView == null) {
        break missingId;
      }

      id = R.id.supportContainer;
      RelativeLayout supportContainer = ViewBindings.findChildViewById(rootView, id);
      if (supportContainer == null) {
        break missingId;
      }

      id = R.id.supportLabel;
      TextView supportLabel = ViewBindings.findChildViewById(rootView, id);
      if (supportLabel == null) {
        break missingId;
      }

      id = R.id.supportValue;
      TextView supportValue = ViewBindings.findChildViewById(rootView, id);
      if (supportValue == null) {
        break missingId;
      }

      id = R.id.tbBotsExpandedSwitch;
      SwitchCompat tbBotsExpandedSwitch = ViewBindings.findChildViewById(rootView, id);
      if (tbBotsExpandedSwitch == null) {
        break missingId;
      }

      id = R.id.tbBotsExpandedView;
      RelativeLayout tbBotsExpandedView = ViewBindings.findChildViewById(rootView, id);
      if (tbBotsExpandedView == null) {
        break missingId;
      }

      id = R.id.tbBotsOldDesignSwitch;
      SwitchCompat tbBotsOldDesignSwitch = ViewBindings.findChildViewById(rootView, id);
      if (tbBotsOldDesignSwitch == null) {
        break missingId;
      }

      id = R.id.tbBotsOldDesignView;
      RelativeLayout tbBotsOldDesignView = ViewBindings.findChildViewById(rootView, id);
      if (tbBotsOldDesignView == null) {
        break missingId;
      }

      id = R.id.tbBuyDefaultMultEditText;
      EditText tbBuyDefaultMultEditText = ViewBindings.findChildViewById(rootView, id);
      if (tbBuyDefaultMultEditText == null) {
        break missingId;
      }

      id = R.id.tbBuyDefaultMultPercView;
      RelativeLayout tbBuyDefaultMultPercView = ViewBindings.findChildViewById(rootView, id);
      if (tbBuyDefaultMultPercView == null) {
        break missingId;
      }

      id = R.id.tbBuyDefaultMultTitle;
      TextView tbBuyDefaultMultTitle = ViewBindings.findChildViewById(rootView, id);
      if (tbBuyDefaultMultTitle == null) {
        break missingId;
      }

      id = R.id.tbConfigurationView;
      LinearLayout tbConfigurationView = ViewBindings.findChildViewById(rootView, id);
      if (tbConfigurationView == null) {
        break missingId;
      }

      id = R.id.tbNotifDefaultSwitch;
      SwitchCompat tbNotifDefaultSwitch = ViewBindings.findChildViewById(rootView, id);
      if (tbNotifDefaultSwitch == null) {
        break missingId;
      }

      id = R.id.tbNotifDefaultView;
      RelativeLayout tbNotifDefaultView = ViewBindings.findChildViewById(rootView, id);
      if (tbNotifDefaultView == null) {
        break missingId;
      }

      id = R.id.tbNotifSoundSwitch;
      SwitchCompat tbNotifSoundSwitch = ViewBindings.findChildViewById(rootView, id);
      if (tbNotifSoundSwitch == null) {
        break missingId;
      }

      id = R.id.tbNotifSoundView;
      RelativeLayout tbNotifSoundView = ViewBindings.findChildViewById(rootView, id);
      if (tbNotifSoundView == null) {
        break missingId;
      }

      id = R.id.tbNotifVibrationSwitch;
      SwitchCompat tbNotifVibrationSwitch = ViewBindings.findChildViewById(rootView, id);
      if (tbNotifVibrationSwitch == null) {
        break missingId;
      }

      id = R.id.tbNotifVibrationView;
      RelativeLayout tbNotifVibrationView = ViewBindings.findChildViewById(rootView, id);
      if (tbNotifVibrationView == null) {
        break missingId;
      }

      id = R.id.tbPayFeesDescr;
      TextView tbPayFeesDescr = ViewBindings.findChildViewById(rootView, id);
      if (tbPayFeesDescr == null) {
        break missingId;
      }

      id = R.id.tbPayFeesSwitch;
      SwitchCompat tbPayFeesSwitch = ViewBindings.findChildViewById(rootView, id);
      if (tbPayFeesSwitch == null) {
        break missingId;
      }

      id = R.id.tbPayFeesTitle;
      TextView tbPayFeesTitle = ViewBindings.findChildViewById(rootView, id);
      if (tbPayFeesTitle == null) {
        break missingId;
      }

      id = R.id.tbPayFeesView;
      RelativeLayout tbPayFeesView = ViewBindings.findChildViewById(rootView, id);
      if (tbPayFeesView == null) {
        break missingId;
      }

      // Another AppCompatCheckBox cast, with the same dependence on AppCompat's view factory as
      // brokerDisableCheckBox.
      id = R.id.tbRepeatMaxLossCyclesConsecutiveCheckBox;
      AppCompatCheckBox tbRepeatMaxLossCyclesConsecutiveCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (tbRepeatMaxLossCyclesConsecutiveCheckBox == null) {
        break missingId;
      }

      id = R.id.tbRepeatMaxLossCyclesConsecutiveTitle;
      TextView tbRepeatMaxLossCyclesConsecutiveTitle = ViewBindings.findChildViewById(rootView, id);
      if (tbRepeatMaxLossCyclesConsecutiveTitle == null) {
        break missingId;
      }

      id = R.id.tbRepeatMaxLossCyclesConsecutiveView;
      RelativeLayout tbRepeatMaxLossCyclesConsecutiveView = ViewBindings.findChildViewById(rootView, id);
      if (tbRepeatMaxLossCyclesConsecutiveView == null) {
        break missingId;
      }

      id = R.id.tbRepeatMaxLossCyclesEditText;
      EditText tbRepeatMaxLossCyclesEditText = ViewBindings.findChildViewById(rootView, id);
      if (tbRepeatMaxLossCyclesEditText == null) {
        break missingId;
      }

      id = R.id.tbRepeatMaxLossCyclesTitle;
      TextView tbRepeatMaxLossCyclesTitle = ViewBindings.findChildViewById(rootView, id);
      if (tbRepeatMaxLossCyclesTitle == null) {
        break missingId;
      }

      id = R.id.tbRepeatMaxLossCyclesView;
      RelativeLayout tbRepeatMaxLossCyclesView = ViewBindings.findChildViewById(rootView, id);
      if (tbRepeatMaxLossCyclesView == null) {
        break missingId;
      }

      id = R.id.tbRepeatWithLossEnableView;
      RelativeLayout tbRepeatWithLossEnableView = ViewBindings.findChildViewById(rootView, id);
      if (tbRepeatWithLossEnableView == null) {
        break missingId;
      }

      id = R.id.tbRepeatWithLossSwitch;
      SwitchCompat tbRepeatWithLossSwitch = ViewBindings.findChildViewById(rootView, id);
      if (tbRepeatWithLossSwitch == null) {
        break missingId;
      }

      id = R.id.tbRepeatWithLossView;
      RelativeLayout tbRepeatWithLossView = ViewBindings.findChildViewById(rootView, id);
      if (tbRepeatWithLossView == null) {
        break missingId;
      }

      id = R.id.tbSellDefaultMultEditText;
      EditText tbSellDefaultMultEditText = ViewBindings.findChildViewById(rootView, id);
      if (tbSellDefaultMultEditText == null) {
        break missingId;
      }

      id = R.id.tbSellDefaultMultPercView;
      RelativeLayout tbSellDefaultMultPercView = ViewBindings.findChildViewById(rootView, id);
      if (tbSellDefaultMultPercView == null) {
        break missingId;
      }

      id = R.id.tbSellDefaultMultTitle;
      TextView tbSellDefaultMultTitle = ViewBindings.findChildViewById(rootView, id);
      if (tbSellDefaultMultTitle == null) {
        break missingId;
      }

      id = R.id.tbShowAccountsSwitch;
      SwitchCompat tbShowAccountsSwitch = ViewBindings.findChildViewById(rootView, id);
      if (tbShowAccountsSwitch == null) {
        break missingId;
      }

      id = R.id.tbShowAccountsView;
      RelativeLayout tbShowAccountsView = ViewBindings.findChildViewById(rootView, id);
      if (tbShowAccountsView == null) {
        break missingId;
      }

      id = R.id.tbSignalBuyAmountPercDescr;
      TextView tbSignalBuyAmountPercDescr = ViewBindings.findChildViewById(rootView, id);
      if (tbSignalBuyAmountPercDescr == null) {
        break missingId;
      }

      id = R.id.tbSignalBuyAmountPercEditText;
      EditText tbSignalBuyAmountPercEditText = ViewBindings.findChildViewById(rootView, id);
      if (tbSignalBuyAmountPercEditText == null) {
        break missingId;
      }

      id = R.id.tbSignalBuyAmountPercTitle;
      TextView tbSignalBuyAmountPercTitle = ViewBindings.findChildViewById(rootView, id);
      if (tbSignalBuyAmountPercTitle == null) {
        break missingId;
      }

      id = R.id.tbSignalBuyAmountPercValueContainer;
      RelativeLayout tbSignalBuyAmountPercValueContainer = ViewBindings.findChildViewById(rootView, id);
      if (tbSignalBuyAmountPercValueContainer == null) {
        break missingId;
      }

      id = R.id.tbSignalBuyAmountPercView;
      RelativeLayout tbSignalBuyAmountPercView = ViewBindings.findChildViewById(rootView, id);
      if (tbSignalBuyAmountPercView == null) {
        break missingId;
      }

      id = R.id.telegramIcon;
      ImageView telegramIcon = ViewBindings.findChildViewById(rootView, id);
      if (telegramIcon == null) {
        break missingId;
      }

      id = R.id.telegramUrl;
      TextView telegramUrl = ViewBindings.findChildViewById(rootView, id);
      if (telegramUrl == null) {
        break missingId;
      }

      id = R.id.termsAndConditions;
      TextView termsAndConditions = ViewBindings.findChildViewById(rootView, id);
      if (termsAndConditions == null) {
        break missingId;
      }

      id = R.id.termsAndConditionsLink;
      TextView termsAndConditionsLink = ViewBindings.findChildViewById(rootView, id);
      if (termsAndConditionsLink == null) {
        break missingId;
      }

      id = R.id.testnetSwitch;
      SwitchCompat testnetSwitch = ViewBindings.findChildViewById(rootView, id);
      if (testnetSwitch == null) {
        break missingId;
      }

      id = R.id.testnetTitleText;
      TextView testnetTitleText = ViewBindings.findChildViewById(rootView, id);
      if (testnetTitleText == null) {
        break missingId;
      }

      id = R.id.testnetView;
      RelativeLayout testnetView = ViewBindings.findChildViewById(rootView, id);
      if (testnetView == null) {
        break missingId;
      }

      id = R.id.tradingConfigurationView;
      LinearLayout tradingConfigurationView = ViewBindings.findChildViewById(rootView, id);
      if (tradingConfigurationView == null) {
        break missingId;
      }

      id = R.id.twitterIcon;
      ImageView twitterIcon = ViewBindings.findChildViewById(rootView, id);
      if (twitterIcon == null) {
        break missingId;
      }

      id = R.id.twitterUrl;
      TextView twitterUrl = ViewBindings.findChildViewById(rootView, id);
      if (twitterUrl == null) {
        break missingId;
      }

      id = R.id.useBKIPsSwitch;
      SwitchCompat useBKIPsSwitch = ViewBindings.findChildViewById(rootView, id);
      if (useBKIPsSwitch == null) {
        break missingId;
      }

      id = R.id.useBKIPsTitleText;
      TextView useBKIPsTitleText = ViewBindings.findChildViewById(rootView, id);
      if (useBKIPsTitleText == null) {
        break missingId;
      }

      id = R.id.useBKIPsView;
      RelativeLayout useBKIPsView = ViewBindings.findChildViewById(rootView, id);
      if (useBKIPsView == null) {
        break missingId;
      }

      id = R.id.webIcon;
      ImageView webIcon = ViewBindings.findChildViewById(rootView, id);
      if (webIcon == null) {
        break missingId;
      }

      id = R.id.webUrl;
      TextView webUrl = ViewBindings.findChildViewById(rootView, id);
      if (webUrl == null) {
        break missingId;
      }

      id = R.id.youtubeIcon;
      ImageView youtubeIcon = ViewBindings.findChildViewById(rootView, id);
      if (youtubeIcon == null) {
        break missingId;
      }

      // The last lookup. Once it passes, every local holds a non-null view of its declared type.
      id = R.id.youtubeUrl;
      TextView youtubeUrl = ViewBindings.findChildViewById(rootView, id);
      if (youtubeUrl == null) {
        break missingId;
      }

      // The RelativeLayout cast on rootView comes only after all children are confirmed. A root of
      // another type with every child present therefore throws ClassCastException here, not the
      // missing-view exception. The binding_loadingView argument passes the nested binding, not
      // the raw view.
      return new FragmentSettingsRdBinding((RelativeLayout) rootView, accountsRecyclerView,
          apiBindingCopyButton, apiBindingList, apiIPBindingContainerView, apiKeyAccountLabel,
          apiKeyAccountView, apiKeyEditText, apiKeyLabel, apiKeyQRButton, apiKeysContainerView,
          apiSecretEditText, appVersion, askTradeConfirmationSwitch, askTradeConfirmationTitle,
          askTradeConfirmationView, botAPIKeysText, botAPIKeysView, botApiKeyAccountLabel,
          botApiKeyEditText, botApiKeyLabel, botApiKeyQRButton, botApiKeysAccount1Button,
          botApiKeysAccount2Button, botApiKeysAccount3Button, botApiKeysAccount4Button,
          botApiKeysSelectorView, botApiSecretEditText, botPassphraseEditText, botPassphraseView,
          brokerAPIKeysView, brokerAccountNameLabel, brokerAccountNameView, brokerApiKeyEditText,
          brokerApiKeyLabel, brokerApiKeyQRButton, brokerApiSecretEditText, brokerDisableCheckBox,
          brokerDisableContainer, brokerDisableTitle, brokerFuturesAPIKeysText,
          brokerFuturesApiKeyEditText, brokerFuturesApiKeyLabel, brokerFuturesApiKeyQRButton,
          brokerFuturesApiSecretEditText, brokerFuturesPassphraseEditText,
          brokerFuturesPassphraseView, brokerFuturesSelectorValuesView,
          brokerFuturesValidationImage, brokerFuturesValidationLabel, brokerFuturesValidationView,
          brokerInfoContainer, brokerInfoView, brokerMasterAccountButton, brokerMasterSelectedImage,
          brokerModeConfigurationView, brokerModeSellUnitsFromPrevBuy,
          brokerModeSellUnitsFromPrevBuyDescr, brokerModeSellUnitsFromPrevBuySwitch,
          brokerModeSellUnitsFromPrevBuyTitle, brokerModeSwitch, brokerModeUpdateSubAccountsLeverage,
          brokerModeUpdateSubAccountsLeverageSwitch, brokerPassphraseEditText, brokerPassphraseView,
          brokerSelectAccountButton, brokerSelectorAccountsView, brokerSelectorSeparator,
          brokerSelectorValuesView, brokerSelectorView, brokerSubAccountsScrollView,
          brokerSubAccountsView, brokerTitleText, brokerTradesDelayEditText, brokerTradesDelayTitle,
          brokerValidationImage, brokerValidationInfoButton, brokerValidationLabel,
          brokerValidationView, chartShowTradeLinesSwitch, chartsConfigurationView,
          closeBrokerInfoButton, ralvoVoParamsContainer, currencIPContainerView, currentIPLabel,
          currentIPValue, defaultBuyAmountPercDescr, defaultBuyAmountPercEditText,
          defaultBuyAmountPercTitle, defaultBuyAmountPercValueContainer, defaultBuyAmountPercView,
          defaultBuyPriceSpinner, defaultScreenLabel, defaultScreenSpinner, defaultScreenView,
          defaultSellAmountPercDescr, defaultSellAmountPercEditText, defaultSellAmountPercTitle,
          defaultSellAmountPercValueContainer, defaultSellAmountPercView, defaultSellPriceSpinner,
          editApiKeyAccountButton, editBotApiKeyAccountButton, editBrokerAccountNameButton,
          facebookIcon, facebookUrl, favoriteAtLaunchSwitch, favoritesConfigurationView,
          fiatSpinner, forceUseProxiesSwitch, forceUseProxiesText, forceUseProxiesView, formContainer,
          futuresAPIKeysText, futuresAPIKeysView, futuresApiKeyEditText, futuresApiKeyLabel,
          futuresApiKeyQRButton, futuresApiSecretEditText, futuresExtraBotsIndicator,
          futuresPassphraseEditText, futuresPassphraseView, getApiKeysButton, k5LabelValue,
          languageButton, languageLabel, languageValue, binding_loadingView,
          localFilledOrdersNotificationsDescr, localFilledOrdersNotificationsSwitch,
          localFilledOrdersNotificationsTitle, localFilledOrdersNotificationsView, mediumContainer,
          mediumIcon, mediumUrl, nightModeSwitch, oldChartDetailsContainer, oldChartDetailsSwitch,
          oldTradingInterfaceSwitch, oldTradingInterfaceTitle, oldTradingInterfaceView,
          passphraseEditText, passphraseView, positionModeLabel, positionModeSpinner,
          positionsView, priceAnimationsSwitch, privacyPolicyLink, rateButton, rateButtonTitle,
          realTimePricesSwitch, realTimePricesTitle, realTimePricesView, redditContainer, redditIcon,
          redditPremiumContainer, redditPremiumIcon, redditPremiumUrl, redditUrl,
          resetIndicatorsButton, scrollView, securityAccessSwitch, selectSubaccountArrow,
          selectSubaccountSpinner, showAPIBindingTutorialButton, showBrokerTutorialButton,
          showOldBrokerModeSwitch, showOldBrokerModeTitleText, showOldBrokerModeView,
          skipProxiesSwitch, skipProxiesText, skipProxiesView, skipProxyValidationSwitch,
          skipProxyValidationText, skipProxyValidationView, smallDeviceSwitch,
          spotExtraBotsIndicator, subaccountLabel, subaccountValue, subaccountView,
          supportContainer, supportLabel, supportValue, tbBotsExpandedSwitch, tbBotsExpandedView,
          tbBotsOldDesignSwitch, tbBotsOldDesignView, tbBuyDefaultMultEditText,
          tbBuyDefaultMultPercView, tbBuyDefaultMultTitle, tbConfigurationView, tbNotifDefaultSwitch,
          tbNotifDefaultView, tbNotifSoundSwitch, tbNotifSoundView, tbNotifVibrationSwitch,
          tbNotifVibrationView, tbPayFeesDescr, tbPayFeesSwitch, tbPayFeesTitle, tbPayFeesView,
          tbRepeatMaxLossCyclesConsecutiveCheckBox, tbRepeatMaxLossCyclesConsecutiveTitle,
          tbRepeatMaxLossCyclesConsecutiveView, tbRepeatMaxLossCyclesEditText,
          tbRepeatMaxLossCyclesTitle, tbRepeatMaxLossCyclesView, tbRepeatWithLossEnableView,
          tbRepeatWithLossSwitch, tbRepeatWithLossView, tbSellDefaultMultEditText,
          tbSellDefaultMultPercView, tbSellDefaultMultTitle, tbShowAccountsSwitch,
          tbShowAccountsView, tbSignalBuyAmountPercDescr, tbSignalBuyAmountPercEditText,
          tbSignalBuyAmountPercTitle, tbSignalBuyAmountPercValueContainer,
          tbSignalBuyAmountPercView, telegramIcon, telegramUrl, termsAndConditions,
          termsAndConditionsLink, testnetSwitch, testnetTitleText, testnetView,
          tradingConfigurationView, twitterIcon, twitterUrl, useBKIPsSwitch, useBKIPsTitleText,
          useBKIPsView, webIcon, webUrl, youtubeIcon, youtubeUrl);
    }
    // Turns the numeric id into its full resource name in the form package:type/entry. For
    // example, a missing apiKeyLabel gives "com.zalvelio.forbittrex:id/apiKeyLabel". The
    // resources come from rootView's context, so the name is resolved against the resources of the
    // caller's view.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only after a break from the block above. The message is the fixed prefix followed by
    // the resource name, and no binding instance has been created, so nothing partly bound is left
    // behind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
