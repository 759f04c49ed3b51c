/*
 * Connects the settings screen's layout to typed references, with one final field for each view id
 * that the screen's code reads. A caller either inflates the layout through one of the two inflate
 * methods, which both end in bind, or passes an already inflated root straight to bind. bind looks
 * up every id in a fixed sequence under that root. It stops at the first id that is absent and
 * throws a NullPointerException naming it; otherwise it passes all the views it found to the
 * private constructor. Every field is assigned once, and getRoot returns the same RelativeLayout
 * that bind received.
 */
package com.zalvelio.forbittrex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvelio.forbittrex.R;

/**
 * Holds the root RelativeLayout, one public final reference per looked-up view, and one nested
 * binding for the view under R.id.loadingView. Every field is non-null once an instance exists,
 * because bind will not construct one while any lookup returns null, so callers can use the fields
 * without checks. Instances come only from bind: the constructor is private, and bind is the only
 * place in this class that calls it.
 */
public final class FragmentSettingsV2RdBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed through getRoot. bind casts the root
   * View it receives to RelativeLayout, so a layout whose top element is another class fails there
   * with a ClassCastException before any instance is built.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This field, like every view field below, is set once in the constructor from the view bind
   * found under the id of the same name. There are two exceptions: formContainer is found under
   * R.id.form_container, and loadingView holds a binding rather than a view.
   */
  @NonNull
  public final TextView appVersion;

  /**
   * Each field's declared class has to match the widget the layout uses for that id. bind assigns
   * each lookup result to a local of the same class, and a mismatch makes that assignment throw a
   * ClassCastException.
   */
  @NonNull
  public final SwitchCompat askTradeConfirmationSwitch;

  @NonNull
  public final TextView askTradeConfirmationTitle;

  /**
   * The askTradeConfirmation switch, title and container are three separate fields. bind fetches
   * them one after another in switch, title, view order, which is also their order in the
   * constructor.
   */
  @NonNull
  public final RelativeLayout askTradeConfirmationView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final SwitchCompat chartShowTradeLinesSwitch;

  @NonNull
  public final LinearLayout chartsConfigurationView;

  /**
   * This field sits between chartsConfigurationView and currencIPContainerView in the
   * declarations, the lookups and the constructor parameters, where it is the eighth view argument
   * after rootView. Moving it means moving it in all three places, together with bind's final
   * constructor call.
   */
  @NonNull
  public final LinearLayout ralvoVoParamsContainer;

  @NonNull
  public final RelativeLayout currencIPContainerView;

  @NonNull
  public final TextView currentIPLabel;

  @NonNull
  public final TextView currentIPValue;

  @NonNull
  public final TextView defaultBuyAmountPercDescr;

  /**
   * The EditText fields are bound like the other views. bind only finds them and sets no text,
   * input type or listener, so any starting content comes from the layout or from code that runs
   * after binding.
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
   * Held as a LinearLayout container, not a Button. bind attaches no click listener, so any click
   * handling has to be added to this container by the code that uses the binding.
   */
  @NonNull
  public final LinearLayout defaultBuyPriceButton;

  @NonNull
  public final TextView defaultBuyPriceValue;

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
  public final LinearLayout defaultSellPriceButton;

  @NonNull
  public final TextView defaultSellPriceValue;

  @NonNull
  public final ImageView facebookIcon;

  @NonNull
  public final TextView facebookUrl;

  @NonNull
  public final SwitchCompat favoriteAtLaunchSwitch;

  @NonNull
  public final LinearLayout favoritesConfigurationView;

  @NonNull
  public final LinearLayout fiatButton;

  @NonNull
  public final TextView fiatValue;

  /**
   * The forceUseProxies group is a switch, a TextView and a RelativeLayout. The skipProxies group
   * further down uses a LinearLayout for its container, and each field's class has to follow the
   * layout for its own id.
   */
  @NonNull
  public final SwitchCompat forceUseProxiesSwitch;

  @NonNull
  public final TextView forceUseProxiesText;

  @NonNull
  public final RelativeLayout forceUseProxiesView;

  /**
   * Named formContainer, but bind finds it under R.id.form_container. It is the one field whose id
   * is spelled differently from its name, so renaming either side means updating that lookup as
   * well.
   */
  @NonNull
  public final LinearLayout formContainer;

  @NonNull
  public final RelativeLayout headerView;

  @NonNull
  public final TextView k5LabelValue;

  @NonNull
  public final LinearLayout languageButton;

  @NonNull
  public final TextView languageLabel;

  @NonNull
  public final TextView languageValue;

  /**
   * Unlike the other fields, this is a LoadingViewLayout2Binding, not a View. bind builds it by
   * passing the View found under R.id.loadingView to LoadingViewLayout2Binding.bind, and the views
   * inside that subtree are reached through this object.
   */
  @NonNull
  public final LoadingViewLayout2Binding loadingView;

  @NonNull
  public final TextView localFilledOrdersNotificationsDescr;

  @NonNull
  public final SwitchCompat localFilledOrdersNotificationsSwitch;

  @NonNull
  public final TextView localFilledOrdersNotificationsTitle;

  @NonNull
  public final RelativeLayout localFilledOrdersNotificationsView;

  @NonNull
  public final LinearLayout mediumContainer;

  @NonNull
  public final ImageView mediumIcon;

  @NonNull
  public final TextView mediumUrl;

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
  public final SwitchCompat ordersPushNotificationsSwitch;

  @NonNull
  public final RelativeLayout ordersPushNotificationsView;

  @NonNull
  public final TextView ordersPushsNotificationsTitle;

  @NonNull
  public final TextView ordersePushNotificationsDescr;

  @NonNull
  public final LinearLayout positionModeButton;

  @NonNull
  public final TextView positionModeLabel;

  @NonNull
  public final TextView positionModeValue;

  @NonNull
  public final RelativeLayout positionsView;

  @NonNull
  public final SwitchCompat priceAnimationsSwitch;

  @NonNull
  public final TextView privacyPolicyLink;

  @NonNull
  public final LinearLayout rateButton;

  @NonNull
  public final TextView rateButtonTitle;

  @NonNull
  public final SwitchCompat realTimePricesSwitch;

  @NonNull
  public final TextView realTimePricesTitle;

  @NonNull
  public final RelativeLayout realTimePricesView;

  @NonNull
  public final TextView resetIndicatorsButton;

  @NonNull
  public final RelativeLayout restrictedIPContainer;

  @NonNull
  public final TextView restrictedIPListValue;

  @NonNull
  public final TextView restrictedIPTitle;

  @NonNull
  public final TextView restrictedIPsCopyButton;

  @NonNull
  public final TextView restrictedIPsResetButton;

  /**
   * A ScrollView found under R.id.scrollView like any other descendant. bind only records it and
   * neither scrolls it nor reads its position.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final SwitchCompat securityAccessSwitch;

  @NonNull
  public final SwitchCompat skipProxiesSwitch;

  @NonNull
  public final TextView skipProxiesText;

  @NonNull
  public final LinearLayout skipProxiesView;

  @NonNull
  public final SwitchCompat skipProxyValidationSwitch;

  @NonNull
  public final TextView skipProxyValidationText;

  @NonNull
  public final RelativeLayout skipProxyValidationView;

  @NonNull
  public final SwitchCompat smallDeviceSwitch;

  @NonNull
  public final LinearLayout supportContainer;

  @NonNull
  public final TextView supportLabel;

  @NonNull
  public final TextView supportValue;

  /**
   * The fields with the tb prefix, from tbBotsExpandedSwitch through tbSignalBuyAmountPercView,
   * are looked up as one consecutive block in bind and passed to the constructor in the same
   * order.
   */
  @NonNull
  public final SwitchCompat tbBotsExpandedSwitch;

  @NonNull
  public final RelativeLayout tbBotsExpandedView;

  @NonNull
  public final SwitchCompat tbBotsOldDesignSwitch;

  @NonNull
  public final RelativeLayout tbBotsOldDesignView;

  @NonNull
  public final EditText tbBuyDefaultMultEditText;

  @NonNull
  public final RelativeLayout tbBuyDefaultMultPercView;

  @NonNull
  public final TextView tbBuyDefaultMultTitle;

  @NonNull
  public final LinearLayout tbConfigurationView;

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
   * The only AppCompatCheckBox among the fields; every other on/off control here is a
   * SwitchCompat. It therefore has its own local type in bind and its own parameter type in the
   * constructor.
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

  @NonNull
  public final SwitchCompat testnetSwitch;

  @NonNull
  public final TextView testnetTitleText;

  @NonNull
  public final RelativeLayout testnetView;

  @NonNull
  public final TextView titleLabel;

  @NonNull
  public final LinearLayout tradingConfigurationView;

  @NonNull
  public final ImageView twitterIcon;

  @NonNull
  public final TextView twitterUrl;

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

  @NonNull
  public final TextView youtubeUrl;

  /**
   * Stores the root and each found view as given; being private, it can only be reached from bind
   * after every lookup has succeeded. Many parameters share a class, with a long run of TextView
   * and SwitchCompat arguments, so the compiler cannot catch two swapped neighbours. The parameter
   * order, the assignments and bind's final call must therefore stay aligned by name.
   */
  private FragmentSettingsV2RdBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView appVersion, @NonNull SwitchCompat askTradeConfirmationSwitch,
      @NonNull TextView askTradeConfirmationTitle, @NonNull RelativeLayout askTradeConfirmationView,
      @NonNull ImageView backButton, @NonNull SwitchCompat chartShowTradeLinesSwitch,
      @NonNull LinearLayout chartsConfigurationView,
      @NonNull LinearLayout ralvoVoParamsContainer,
      @NonNull RelativeLayout currencIPContainerView, @NonNull TextView currentIPLabel,
      @NonNull TextView currentIPValue, @NonNull TextView defaultBuyAmountPercDescr,
      @NonNull EditText defaultBuyAmountPercEditText, @NonNull TextView defaultBuyAmountPercTitle,
      @NonNull RelativeLayout defaultBuyAmountPercValueContainer,
      @NonNull RelativeLayout defaultBuyAmountPercView,
      @NonNull LinearLayout defaultBuyPriceButton, @NonNull TextView defaultBuyPriceValue,
      @NonNull TextView defaultSellAmountPercDescr,
      @NonNull EditText defaultSellAmountPercEditText, @NonNull TextView defaultSellAmountPercTitle,
      @NonNull RelativeLayout defaultSellAmountPercValueContainer,
      @NonNull RelativeLayout defaultSellAmountPercView,
      @NonNull LinearLayout defaultSellPriceButton, @NonNull TextView defaultSellPriceValue,
      @NonNull ImageView facebookIcon, @NonNull TextView facebookUrl,
      @NonNull SwitchCompat favoriteAtLaunchSwitch,
      @NonNull LinearLayout favoritesConfigurationView, @NonNull LinearLayout fiatButton,
      @NonNull TextView fiatValue, @NonNull SwitchCompat forceUseProxiesSwitch,
      @NonNull TextView forceUseProxiesText, @NonNull RelativeLayout forceUseProxiesView,
      @NonNull LinearLayout formContainer, @NonNull RelativeLayout headerView,
      @NonNull TextView k5LabelValue, @NonNull LinearLayout languageButton,
      @NonNull TextView languageLabel, @NonNull TextView languageValue,
      @NonNull LoadingViewLayout2Binding loadingView,
      @NonNull TextView localFilledOrdersNotificationsDescr,
      @NonNull SwitchCompat localFilledOrdersNotificationsSwitch,
      @NonNull TextView localFilledOrdersNotificationsTitle,
      @NonNull RelativeLayout localFilledOrdersNotificationsView,
      @NonNull LinearLayout mediumContainer, @NonNull ImageView mediumIcon,
      @NonNull TextView mediumUrl, @NonNull SwitchCompat nightModeSwitch,
      @NonNull RelativeLayout oldChartDetailsContainer,
      @NonNull SwitchCompat oldChartDetailsSwitch,
      @NonNull SwitchCompat oldTradingInterfaceSwitch,
      @NonNull TextView oldTradingInterfaceTitle,
      @NonNull RelativeLayout oldTradingInterfaceView,
      @NonNull SwitchCompat ordersPushNotificationsSwitch,
      @NonNull RelativeLayout ordersPushNotificationsView,
      @NonNull TextView ordersPushsNotificationsTitle,
      @NonNull TextView ordersePushNotificationsDescr,
      @NonNull LinearLayout positionModeButton, @NonNull TextView positionModeLabel,
      @NonNull TextView positionModeValue, @NonNull RelativeLayout positionsView,
      @NonNull SwitchCompat priceAnimationsSwitch, @NonNull TextView privacyPolicyLink,
      @NonNull LinearLayout rateButton, @NonNull TextView rateButtonTitle,
      @NonNull SwitchCompat realTimePricesSwitch, @NonNull TextView realTimePricesTitle,
      @NonNull RelativeLayout realTimePricesView, @NonNull TextView resetIndicatorsButton,
      @NonNull RelativeLayout restrictedIPContainer, @NonNull TextView restrictedIPListValue,
      @NonNull TextView restrictedIPTitle, @NonNull TextView restrictedIPsCopyButton,
      @NonNull TextView restrictedIPsResetButton, @NonNull ScrollView scrollView,
      @NonNull SwitchCompat securityAccessSwitch, @NonNull SwitchCompat skipProxiesSwitch,
      @NonNull TextView skipProxiesText, @NonNull LinearLayout skipProxiesView,
      @NonNull SwitchCompat skipProxyValidationSwitch, @NonNull TextView skipProxyValidationText,
      @NonNull RelativeLayout skipProxyValidationView, @NonNull SwitchCompat smallDeviceSwitch,
      @NonNull LinearLayout supportContainer, @NonNull TextView supportLabel,
      @NonNull TextView supportValue, @NonNull SwitchCompat tbBotsExpandedSwitch,
      @NonNull RelativeLayout tbBotsExpandedView, @NonNull SwitchCompat tbBotsOldDesignSwitch,
      @NonNull RelativeLayout tbBotsOldDesignView, @NonNull EditText tbBuyDefaultMultEditText,
      @NonNull RelativeLayout tbBuyDefaultMultPercView, @NonNull TextView tbBuyDefaultMultTitle,
      @NonNull LinearLayout tbConfigurationView, @NonNull SwitchCompat tbNotifDefaultSwitch,
      @NonNull RelativeLayout tbNotifDefaultView, @NonNull SwitchCompat tbNotifSoundSwitch,
      @NonNull RelativeLayout tbNotifSoundView, @NonNull SwitchCompat tbNotifVibrationSwitch,
      @NonNull RelativeLayout tbNotifVibrationView, @NonNull TextView tbPayFeesDescr,
      @NonNull SwitchCompat tbPayFeesSwitch, @NonNull TextView tbPayFeesTitle,
      @NonNull RelativeLayout tbPayFeesView,
      @NonNull AppCompatCheckBox tbRepeatMaxLossCyclesConsecutiveCheckBox,
      @NonNull TextView tbRepeatMaxLossCyclesConsecutiveTitle,
      @NonNull RelativeLayout tbRepeatMaxLossCyclesConsecutiveView,
      @NonNull EditText tbRepeatMaxLossCyclesEditText, @NonNull TextView tbRepeatMaxLossCyclesTitle,
      @NonNull RelativeLayout tbRepeatMaxLossCyclesView,
      @NonNull RelativeLayout tbRepeatWithLossEnableView,
      @NonNull SwitchCompat tbRepeatWithLossSwitch, @NonNull RelativeLayout tbRepeatWithLossView,
      @NonNull EditText tbSellDefaultMultEditText,
      @NonNull RelativeLayout tbSellDefaultMultPercView, @NonNull TextView tbSellDefaultMultTitle,
      @NonNull SwitchCompat tbShowAccountsSwitch, @NonNull RelativeLayout tbShowAccountsView,
      @NonNull TextView tbSignalBuyAmountPercDescr,
      @NonNull EditText tbSignalBuyAmountPercEditText, @NonNull TextView tbSignalBuyAmountPercTitle,
      @NonNull RelativeLayout tbSignalBuyAmountPercValueContainer,
      @NonNull RelativeLayout tbSignalBuyAmountPercView, @NonNull ImageView telegramIcon,
      @NonNull TextView telegramUrl, @NonNull TextView termsAndConditions,
      @NonNull TextView termsAndConditionsLink, @NonNull SwitchCompat testnetSwitch,
      @NonNull TextView testnetTitleText, @NonNull RelativeLayout testnetView,
      @NonNull TextView titleLabel, @NonNull LinearLayout tradingConfigurationView,
      @NonNull ImageView twitterIcon, @NonNull TextView twitterUrl,
      @NonNull SwitchCompat useBKIPsSwitch, @NonNull TextView useBKIPsTitleText,
      @NonNull RelativeLayout useBKIPsView, @NonNull ImageView webIcon, @NonNull TextView webUrl,
      @NonNull ImageView youtubeIcon, @NonNull TextView youtubeUrl) {
    // These are plain reference copies with no null checks. The @NonNull promise on each field
    // rests on bind having rejected every null before it calls here.
    this.rootView = rootView;
    this.appVersion = appVersion;
    this.askTradeConfirmationSwitch = askTradeConfirmationSwitch;
    this.askTradeConfirmationTitle = askTradeConfirmationTitle;
    this.askTradeConfirmationView = askTradeConfirmationView;
    this.backButton = backButton;
    this.chartShowTradeLinesSwitch = chartShowTradeLinesSwitch;
    this.chartsConfigurationView = chartsConfigurationView;
    this.ralvoVoParamsContainer = ralvoVoParamsContainer;
    this.currencIPContainerView = currencIPContainerView;
    this.currentIPLabel = currentIPLabel;
    this.currentIPValue = currentIPValue;
    this.defaultBuyAmountPercDescr = defaultBuyAmountPercDescr;
    this.defaultBuyAmountPercEditText = defaultBuyAmountPercEditText;
    this.defaultBuyAmountPercTitle = defaultBuyAmountPercTitle;
    this.defaultBuyAmountPercValueContainer = defaultBuyAmountPercValueContainer;
    this.defaultBuyAmountPercView = defaultBuyAmountPercView;
    this.defaultBuyPriceButton = defaultBuyPriceButton;
    this.defaultBuyPriceValue = defaultBuyPriceValue;
    this.defaultSellAmountPercDescr = defaultSellAmountPercDescr;
    this.defaultSellAmountPercEditText = defaultSellAmountPercEditText;
    this.defaultSellAmountPercTitle = defaultSellAmountPercTitle;
    this.defaultSellAmountPercValueContainer = defaultSellAmountPercValueContainer;
    this.defaultSellAmountPercView = defaultSellAmountPercView;
    this.defaultSellPriceButton = defaultSellPriceButton;
    this.defaultSellPriceValue = defaultSellPriceValue;
    this.facebookIcon = facebookIcon;
    this.facebookUrl = facebookUrl;
    this.favoriteAtLaunchSwitch = favoriteAtLaunchSwitch;
    this.favoritesConfigurationView = favoritesConfigurationView;
    this.fiatButton = fiatButton;
    this.fiatValue = fiatValue;
    this.forceUseProxiesSwitch = forceUseProxiesSwitch;
    this.forceUseProxiesText = forceUseProxiesText;
    this.forceUseProxiesView = forceUseProxiesView;
    this.formContainer = formContainer;
    this.headerView = headerView;
    this.k5LabelValue = k5LabelValue;
    this.languageButton = languageButton;
    this.languageLabel = languageLabel;
    this.languageValue = languageValue;
    // Receives the nested binding that bind created, not the raw View that bind found under
    // R.id.loadingView.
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
    this.ordersPushNotificationsSwitch = ordersPushNotificationsSwitch;
    this.ordersPushNotificationsView = ordersPushNotificationsView;
    this.ordersPushsNotificationsTitle = ordersPushsNotificationsTitle;
    this.ordersePushNotificationsDescr = ordersePushNotificationsDescr;
    this.positionModeButton = positionModeButton;
    this.positionModeLabel = positionModeLabel;
    this.positionModeValue = positionModeValue;
    this.positionsView = positionsView;
    this.priceAnimationsSwitch = priceAnimationsSwitch;
    this.privacyPolicyLink = privacyPolicyLink;
    this.rateButton = rateButton;
    this.rateButtonTitle = rateButtonTitle;
    this.realTimePricesSwitch = realTimePricesSwitch;
    this.realTimePricesTitle = realTimePricesTitle;
    this.realTimePricesView = realTimePricesView;
    this.resetIndicatorsButton = resetIndicatorsButton;
    this.restrictedIPContainer = restrictedIPContainer;
    this.restrictedIPListValue = restrictedIPListValue;
    this.restrictedIPTitle = restrictedIPTitle;
    this.restrictedIPsCopyButton = restrictedIPsCopyButton;
    this.restrictedIPsResetButton = restrictedIPsResetButton;
    this.scrollView = scrollView;
    this.securityAccessSwitch = securityAccessSwitch;
    this.skipProxiesSwitch = skipProxiesSwitch;
    this.skipProxiesText = skipProxiesText;
    this.skipProxiesView = skipProxiesView;
    this.skipProxyValidationSwitch = skipProxyValidationSwitch;
    this.skipProxyValidationText = skipProxyValidationText;
    this.skipProxyValidationView = skipProxyValidationView;
    this.smallDeviceSwitch = smallDeviceSwitch;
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
    this.titleLabel = titleLabel;
    this.tradingConfigurationView = tradingConfigurationView;
    this.twitterIcon = twitterIcon;
    this.twitterUrl = twitterUrl;
    this.useBKIPsSwitch = useBKIPsSwitch;
    this.useBKIPsTitleText = useBKIPsTitleText;
    this.useBKIPsView = useBKIPsView;
    this.webIcon = webIcon;
    this.webUrl = webUrl;
    this.youtubeIcon = youtubeIcon;
    this.youtubeUrl = youtubeUrl;
  }

  /**
   * Returns the RelativeLayout that bind received. It narrows the View return type declared by
   * ViewBinding, so callers need no cast to use RelativeLayout methods on the root.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflate(inflater, null, false). With no parent, the inflater builds no
   * LayoutParams from the root's layout_ attributes, and the new root is not attached to anything.
   * The caller must therefore add getRoot() to a view hierarchy itself.
   */
  @NonNull
  public static FragmentSettingsV2RdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates R.layout.fragment_settings_v2_rd and binds the result. parent may be null only when
   * attachToParent is false, because attaching calls parent.addView directly. For example,
   * inflate(inflater, null, true) calls addView on null and throws a NullPointerException before
   * bind runs.
   */
  @NonNull
  public static FragmentSettingsV2RdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to LayoutInflater, so the inflater uses parent, when it is non-null,
    // only to build LayoutParams for the new root; attaching is left to the lines below. With true
    // here, LayoutInflater would return parent instead of the new root, and bind would search ids
    // and cast starting from the wrong view.
    View root = inflater.inflate(R.layout.fragment_settings_v2_rd, parent, false);
    if (attachToParent) {
      // addView appends root as the last child of parent and keeps the LayoutParams the inflater
      // generated from parent.
      parent.addView(root);
    }
    // bind runs after any attaching. If an id is missing, the exception is thrown while root is
    // already a child of parent, so with attachToParent true a failed call still leaves parent
    // changed.
    return bind(root);
  }

  /**
   * Builds a binding from an already inflated root, whether it came from the inflate methods above
   * or from elsewhere. rootView must be this layout's RelativeLayout root: every id is searched
   * among its descendants, and the final cast requires RelativeLayout. The method either returns a
   * fully filled instance or throws; it never returns null or a partly filled binding.
   */
  @NonNull
  public static FragmentSettingsV2RdBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it below.
    int id;
    // The labeled block lets any failed lookup jump with break to the error report after the
    // block. The block's last statement is a return, so control cannot fall off its end; the code
    // after the block runs only when a view is missing.
    missingId: {
      // id is set just before each lookup and then left alone. Whichever lookup breaks out
      // therefore leaves its own id behind for the message built after the block.
      id = R.id.appVersion;
      // findChildViewById searches the root's descendants and returns null when no view has this
      // id. The result is cast to the local's declared class, so a view of another class under
      // this id throws ClassCastException here instead of taking the break.
      TextView appVersion = ViewBindings.findChildViewById(rootView, id);
      if (appVersion == null) {
        // Leaves the block with id still holding R.id.appVersion, so none of the later lookups
        // run.
        break missingId;
      }

      // The order of the lookups decides which id gets reported when several are absent, because
      // only the first missing one in this sequence is named. For example, if appVersion and
      // youtubeUrl were both missing, the message would name appVersion and the lookup for
      // youtubeUrl would never run.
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

      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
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

      // Fetched between chartsConfigurationView and currencIPContainerView, the same place it
      // holds in the constructor's parameter list.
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

      // Five views sharing the defaultBuyAmountPerc prefix come next: a TextView, the EditText,
      // another TextView, then two RelativeLayouts. The defaultSellAmountPerc block starting below
      // repeats the same classes in the same order.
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

      // The Button-named views in this sequence, such as defaultBuyPriceButton,
      // defaultSellPriceButton, fiatButton, languageButton, positionModeButton and rateButton, are
      // looked up as LinearLayout. A layout using another widget for one of these ids would fail
      // at its assignment.
      id = R.id.defaultBuyPriceButton;
      LinearLayout defaultBuyPriceButton = ViewBindings.findChildViewById(rootView, id);
      if (defaultBuyPriceButton == null) {
        break missingId;
      }

      id = R.id.defaultBuyPriceValue;
      TextView defaultBuyPriceValue = ViewBindings.findChildViewById(rootView, id);
      if (defaultBuyPriceValue == null) {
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

      id = R.id.defaultSellPriceButton;
      LinearLayout defaultSellPriceButton = ViewBindings.findChildViewById(rootView, id);
      if (defaultSellPriceButton == null) {
        break missingId;
      }

      id = R.id.defaultSellPriceValue;
      TextView defaultSellPriceValue = ViewBindings.findChildViewById(rootView, id);
      if (defaultSellPriceValue == null) {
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

      id = R.id.fiatButton;
      LinearLayout fiatButton = ViewBindings.findChildViewById(rootView, id);
      if (fiatButton == null) {
        break missingId;
      }

      id = R.id.fiatValue;
      TextView fiatValue = ViewBindings.findChildViewById(rootView, id);
      if (fiatValue == null) {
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

      // The id is R.id.form_container while the local and field are formContainer. This is the
      // only lookup whose id spelling differs from its variable name.
      id = R.id.form_container;
      LinearLayout formContainer = ViewBindings.findChildViewById(rootView, id);
      if (formContainer == null) {
        break missingId;
      }

      id = R.id.headerView;
      RelativeLayout headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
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

      // Fetched as a plain View because it is not stored as it is. Here only its presence is
      // checked before it is wrapped on the next lines.
      id = R.id.loadingView;
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      // The nested binding is built at once, before the lookups that follow. Any exception raised
      // by LoadingViewLayout2Binding.bind therefore stops this method before the later ids are
      // checked, and the error reported is that one, not a missing-id message from this method.
      LoadingViewLayout2Binding binding_loadingView = LoadingViewLayout2Binding.bind(loadingView);

      // Lookups go back to searching from rootView, not from the loading view, so each following
      // id is searched across the whole tree again.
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
      LinearLayout mediumContainer = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.ordersPushNotificationsSwitch;
      SwitchCompat ordersPushNotificationsSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ordersPushNotificationsSwitch == null) {
        break missingId;
      }

      id = R.id.ordersPushNotificationsView;
      RelativeLayout ordersPushNotificationsView = ViewBindings.findChildViewById(rootView, id);
      if (ordersPushNotificationsView == null) {
        break missingId;
      }

      id = R.id.ordersPushsNotificationsTitle;
      TextView ordersPushsNotificationsTitle = ViewBindings.findChildViewById(rootView, id);
      if (ordersPushsNotificationsTitle == null) {
        break missingId;
      }

      id = R.id.ordersePushNotificationsDescr;
      TextView ordersePushNotificationsDescr = ViewBindings.findChildViewById(rootView, id);
      if (ordersePushNotificationsDescr == null) {
        break missingId;
      }

      id = R.id.positionModeButton;
      LinearLayout positionModeButton = ViewBindings.findChildViewById(rootView, id);
      if (positionModeButton == null) {
        break missingId;
      }

      id = R.id.positionModeLabel;
      TextView positionModeLabel = ViewBindings.findChildViewById(rootView, id);
      if (positionModeLabel == null) {
        break missingId;
      }

      id = R.id.positionModeValue;
      TextView positionModeValue = ViewBindings.findChildViewById(rootView, id);
      if (positionModeValue == null) {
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
      LinearLayout rateButton = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.resetIndicatorsButton;
      TextView resetIndicatorsButton = ViewBindings.findChildViewById(rootView, id);
      if (resetIndicatorsButton == null) {
        break missingId;
      }

      // The restrictedIP group is a RelativeLayout container followed by four TextViews. Two of
      // those TextViews carry Button in their names but are bound and stored as TextView.
      id = R.id.restrictedIPContainer;
      RelativeLayout restrictedIPContainer = ViewBindings.findChildViewById(rootView, id);
      if (restrictedIPContainer == null) {
        break missingId;
      }

      id = R.id.restrictedIPListValue;
      TextView restrictedIPListValue = ViewBindings.findChildViewById(rootView, id);
      if (restrictedIPListValue == null) {
        break missingId;
      }

      id = R.id.restrictedIPTitle;
      TextView restrictedIPTitle = ViewBindings.findChildViewById(rootView, id);
      if (restrictedIPTitle == null) {
        break missingId;
      }

      id = R.id.restrictedIPsCopyButton;
      TextView restrictedIPsCopyButton = ViewBindings.findChildViewById(rootView, id);
      if (restrictedIPsCopyButton == null) {
        break missingId;
      }

      id = R.id.restrictedIPsResetButton;
      TextView restrictedIPsResetButton = ViewBindings.findChildViewById(rootView, id);
      if (restrictedIPsResetButton == null) {
        break missingId;
      }

      // Looked up under the root like any other id. Because findChildViewById searches
      // descendants, views nested inside this ScrollView need no separate search starting from it.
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

      // skipProxiesView is a LinearLayout, while skipProxyValidationView below is a
      // RelativeLayout. Each local's class has to match the widget used for its own id, whatever
      // its neighbours use.
      id = R.id.skipProxiesView;
      LinearLayout skipProxiesView = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.supportContainer;
      LinearLayout supportContainer = ViewBindings.findChildViewById(rootView, id);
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

      // Start of the consecutive tb-prefixed lookups, which run through tbSignalBuyAmountPercView.
      // Several of them pair a control with a RelativeLayout that is fetched right after it.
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

      // The one lookup typed as AppCompatCheckBox. If the layout put a SwitchCompat or a plain
      // CheckBox under this id, the assignment would throw ClassCastException.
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

      // Two separate RelativeLayouts surround tbRepeatWithLossSwitch: tbRepeatWithLossEnableView
      // is fetched before it and tbRepeatWithLossView after it, and each is kept in its own field.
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

      // The tbSignalBuyAmountPerc group uses the same five classes in the same order as the
      // defaultBuyAmountPerc group: a TextView, the EditText, a TextView, then two
      // RelativeLayouts.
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

      // telegramIcon and telegramUrl are an ImageView and TextView pair, as are the other Icon and
      // Url fields in this sequence. bind gives none of them a click listener or link handling.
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

      // The testnet group is switch, title text and container, fetched in that order. The useBKIPs
      // group below follows the same three-part shape.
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

      id = R.id.titleLabel;
      TextView titleLabel = ViewBindings.findChildViewById(rootView, id);
      if (titleLabel == null) {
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

      // Last lookup in the sequence. Getting past this check means every id resolved, including
      // the loading view's nested binding.
      id = R.id.youtubeUrl;
      TextView youtubeUrl = ViewBindings.findChildViewById(rootView, id);
      if (youtubeUrl == null) {
        break missingId;
      }

      // Reached only when every lookup has succeeded. rootView is cast to RelativeLayout here, so
      // a root of another class throws ClassCastException only after all the lookups have passed.
      // binding_loadingView goes into the loadingView slot instead of the raw View.
      return new FragmentSettingsV2RdBinding((RelativeLayout) rootView, appVersion,
          askTradeConfirmationSwitch, askTradeConfirmationTitle, askTradeConfirmationView,
          backButton, chartShowTradeLinesSwitch, chartsConfigurationView, ralvoVoParamsContainer,
          currencIPContainerView, currentIPLabel, currentIPValue, defaultBuyAmountPercDescr,
          defaultBuyAmountPercEditText, defaultBuyAmountPercTitle, defaultBuyAmountPercValueContainer,
          defaultBuyAmountPercView, defaultBuyPriceButton, defaultBuyPriceValue,
          defaultSellAmountPercDescr, defaultSellAmountPercEditText, defaultSellAmountPercTitle,
          defaultSellAmountPercValueContainer, defaultSellAmountPercView, defaultSellPriceButton,
          defaultSellPriceValue, facebookIcon, facebookUrl, favoriteAtLaunchSwitch,
          favoritesConfigurationView, fiatButton, fiatValue, forceUseProxiesSwitch,
          forceUseProxiesText, forceUseProxiesView, formContainer, headerView, k5LabelValue,
          languageButton, languageLabel, languageValue, binding_loadingView,
          localFilledOrdersNotificationsDescr, localFilledOrdersNotificationsSwitch,
          localFilledOrdersNotificationsTitle, localFilledOrdersNotificationsView,
          mediumContainer, mediumIcon, mediumUrl, nightModeSwitch, oldChartDetailsContainer,
          oldChartDetailsSwitch, oldTradingInterfaceSwitch, oldTradingInterfaceTitle,
          oldTradingInterfaceView, ordersPushNotificationsSwitch, ordersPushNotificationsView,
          ordersPushsNotificationsTitle, ordersePushNotificationsDescr, positionModeButton,
          positionModeLabel, positionModeValue, positionsView, priceAnimationsSwitch,
          privacyPolicyLink, rateButton, rateButtonTitle, realTimePricesSwitch, realTimePricesTitle,
          realTimePricesView, resetIndicatorsButton, restrictedIPContainer, restrictedIPListValue,
          restrictedIPTitle, restrictedIPsCopyButton, restrictedIPsResetButton, scrollView,
          securityAccessSwitch, skipProxiesSwitch, skipProxiesText, skipProxiesView,
          skipProxyValidationSwitch, skipProxyValidationText, skipProxyValidationView,
          smallDeviceSwitch, supportContainer, supportLabel, supportValue, tbBotsExpandedSwitch,
          tbBotsExpandedView, tbBotsOldDesignSwitch, tbBotsOldDesignView, tbBuyDefaultMultEditText,
          tbBuyDefaultMultPercView, tbBuyDefaultMultTitle, tbConfigurationView, tbNotifDefaultSwitch,
          tbNotifDefaultView, tbNotifSoundSwitch, tbNotifSoundView, tbNotifVibrationSwitch,
          tbNotifVibrationView, tbPayFeesDescr, tbPayFeesSwitch, tbPayFeesTitle, tbPayFeesView,
          tbRepeatMaxLossCyclesConsecutiveCheckBox, tbRepeatMaxLossCyclesConsecutiveTitle,
          tbRepeatMaxLossCyclesConsecutiveView, tbRepeatMaxLossCyclesEditText,
          tbRepeatMaxLossCyclesTitle, tbRepeatMaxLossCyclesView, tbRepeatWithLossEnableView,
          tbRepeatWithLossSwitch, tbRepeatWithLossView, tbSellDefaultMultEditText,
          tbSellDefaultMultPercView, tbSellDefaultMultTitle, tbShowAccountsSwitch,
          tbShowAccountsView, tbSignalBuyAmountPercDescr, tbSignalBuyAmountPercEditText,
          tbSignalBuyAmountPercTitle, tbSignalBuyAmountPercValueContainer, tbSignalBuyAmountPercView,
          telegramIcon, telegramUrl, termsAndConditions, termsAndConditionsLink, testnetSwitch,
          testnetTitleText, testnetView, titleLabel, tradingConfigurationView, twitterIcon,
          twitterUrl, useBKIPsSwitch, useBKIPsTitleText, useBKIPsView, webIcon, webUrl, youtubeIcon,
          youtubeUrl);
    }
    // Reached only through a break, with id holding the first absent id. getResourceName turns it
    // into the full resource name made of package, type and entry; for example, a failed
    // backButton lookup gives a name ending in backButton. An id the resources cannot resolve
    // would raise Resources.NotFoundException here instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the failure as a NullPointerException with the resolved name appended, so the caller
    // can see which view the layout lacks. No instance is returned, and nothing is partly bound.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
