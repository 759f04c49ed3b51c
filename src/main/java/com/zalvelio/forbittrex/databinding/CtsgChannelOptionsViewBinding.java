/*
 * Holds direct, typed references to the views of the ctsg_channel_options_view layout, so the code
 * that drives that layout can reach each one without its own lookups. Instances come only from
 * bind, which both inflate overloads call once the layout is inflated. bind looks up every
 * required id below the given root and throws at the first one that is absent; otherwise it hands
 * all the views to the private constructor, which stores them in final public fields. Two entries
 * are bindings of child layouts rather than plain views. The object only holds references and adds
 * no behaviour beyond getRoot.
 */
package com.zalvelio.forbittrex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;
import com.zalvelio.forbittrex.R;

/**
 * Implements ViewBinding, whose one required method is getRoot. The class is final and its
 * constructor private, so every instance comes out of bind with all of its fields filled and none
 * of them null.
 */
public final class CtsgChannelOptionsViewBinding implements ViewBinding {
  /**
   * Kept private and typed RelativeLayout. bind casts the view it receives to this type, so the
   * layout's top element must be a RelativeLayout or binding fails with ClassCastException.
   * getRoot is the only way to read it.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every public field below is final and is set once by the constructor. Each is non-null,
   * because bind throws before it constructs anything if a lookup fails. Code holding a binding
   * therefore needs no null checks on these fields; it only has to keep the layout and the field
   * types in step.
   */
  @NonNull
  public final TextView aboutLabel;

  /**
   * The container and the value are separate lookups. bind checks only that each id exists
   * somewhere below the root, not that averageSignalsValue sits inside averageSignalsContainer.
   * Any parent-child relation between them is defined by the layout resource alone.
   */
  @NonNull
  public final LinearLayout averageSignalsContainer;

  @NonNull
  public final TextView averageSignalsValue;

  /**
   * Holds a binding object rather than a view. bind finds the view with id bottomSheetErrorView
   * and wraps it with ScBottomSheetErrorLayoutBinding.bind. The wrapper is stored here, so the
   * child layout's own views are reached through it, and the found view itself is not kept as a
   * field of this class.
   */
  @NonNull
  public final ScBottomSheetErrorLayoutBinding bottomSheetErrorView;

  /**
   * Same pattern as bottomSheetErrorView, using LoadingViewLayout2Binding. Changing the id or
   * removing that child layout breaks bind at this step, before any id later in the lookup order
   * is checked.
   */
  @NonNull
  public final LoadingViewLayout2Binding bottomSheetLoadingView;

  @NonNull
  public final TextView chDiscountLabel;

  @NonNull
  public final LinearLayout channelAboutContainer;

  @NonNull
  public final TextView channelAboutLabel;

  /**
   * The header is a RelativeLayout while channelConfigView below is a LinearLayout. If the
   * layout's element class changes without the field type, the assignment in bind throws
   * ClassCastException rather than producing the missing-view error.
   */
  @NonNull
  public final RelativeLayout channelConfigHeaderView;

  @NonNull
  public final LinearLayout channelConfigView;

  /**
   * channelIcon, channelIconVIP and channelIconView share a stem but are three independent ids:
   * two ImageViews and one RelativeLayout. Nothing here records which of them contains the others,
   * so showing or hiding one of them does not affect the rest unless the layout nests them.
   */
  @NonNull
  public final ImageView channelIcon;

  @NonNull
  public final ImageView channelIconVIP;

  @NonNull
  public final RelativeLayout channelIconView;

  /**
   * The channel sections (options, performance, stats, support, about) each come as a separate
   * container and label pair. All of them are required ids, so a layout variant that leaves a
   * section out breaks bind. Sections meant to be absent at runtime have to stay in the layout and
   * be hidden instead.
   */
  @NonNull
  public final LinearLayout channelOptionsContainer;

  @NonNull
  public final LinearLayout channelPerformanceContainer;

  @NonNull
  public final RelativeLayout channelPerformanceHeader;

  @NonNull
  public final TextView channelPerformanceLabel;

  @NonNull
  public final TextView channelPricingLabel;

  @NonNull
  public final LinearLayout channelStatsContainer;

  @NonNull
  public final TextView channelStatsLabel;

  @NonNull
  public final LinearLayout channelSupportContainer;

  @NonNull
  public final TextView channelSupportLabel;

  /**
   * chartContainer and performanceChartEmptyView are both RelativeLayouts, held apart from
   * performanceChart. Switching between the chart and its empty state means setting visibility on
   * these fields one by one, because this class keeps no state about which is shown.
   */
  @NonNull
  public final RelativeLayout chartContainer;

  /**
   * The four choose...SelectorView fields are plain RelativeLayouts, not buttons or a RadioGroup.
   * Neither they nor this class keep any selection state, so an exclusive choice among them has to
   * be tracked by whatever code sets their click listeners.
   */
  @NonNull
  public final RelativeLayout choose15DSelectorView;

  @NonNull
  public final RelativeLayout choose1MSelectorView;

  @NonNull
  public final RelativeLayout choose3MSelectorView;

  @NonNull
  public final RelativeLayout choose6MSelectorView;

  /**
   * An ImageView under a button name. Like any View it accepts click listeners, but it has no
   * text, so it cannot be relabelled through this field.
   */
  @NonNull
  public final ImageView closeButton;

  /**
   * Like openSignalsButton, pauseUserButton, resetUserButton, seeMasterButton and the two ctme
   * buttons, this one is a LinearLayout, not a Button. Any text or icon inside it is either a
   * separate field, as with the pause button, or an unnamed child.
   */
  @NonNull
  public final LinearLayout closedSignalsButton;

  /**
   * configButton is a TextView, and so is reportChannelButton. Code that needs Button-specific API
   * has to change the layout and the field types together, or the cast in bind fails.
   */
  @NonNull
  public final TextView configButton;

  /**
   * Typed as plain View, so any view class in the layout satisfies this lookup. It is the only
   * field here that gives no narrower type to code using it.
   */
  @NonNull
  public final View configHeaderSeparator;

  /**
   * configValueContainer is a RelativeLayout, while userConfigValueContainerView further down is a
   * LinearLayout. The two have distinct ids and are looked up independently.
   */
  @NonNull
  public final RelativeLayout configValueContainer;

  @NonNull
  public final LinearLayout containerView;

  /**
   * Looked up under R.id.ralvoVoOptionsLabel. In bind it is checked between containerView and the
   * ctme views, which fixes where it falls in the first-missing order of errors.
   */
  @NonNull
  public final TextView ralvoVoOptionsLabel;

  @NonNull
  public final LinearLayout ctmeMasterLastOrdersButton;

  /**
   * ctmeRowM1View and ctmeRowM2View, like ctsgRow1View to ctsgRow3View, are separate
   * RelativeLayout fields. The digits in their names are not used by any code here; there is no
   * array or loop over them, so each row is addressed by its own field.
   */
  @NonNull
  public final RelativeLayout ctmeRowM1View;

  @NonNull
  public final RelativeLayout ctmeRowM2View;

  @NonNull
  public final LinearLayout ctmeShowMasterPositionsButton;

  @NonNull
  public final RelativeLayout ctsgRow1View;

  @NonNull
  public final RelativeLayout ctsgRow2View;

  @NonNull
  public final RelativeLayout ctsgRow3View;

  /**
   * Exactly two custom tag labels exist as fields, next to the separate tagsView container. Any
   * tag beyond these two would have to be a view added at runtime, which this binding would not
   * hold.
   */
  @NonNull
  public final TextView customTagLabel1;

  @NonNull
  public final TextView customTagLabel2;

  /**
   * Each social or contact entry (discord, email, instagram, telegram, twitter, web, youtube,
   * review, support) is an ImageView plus a RelativeLayout whose name adds View. Both ids of every
   * pair are required by bind, and nesting between the two is not recorded here.
   */
  @NonNull
  public final ImageView discordIcon;

  @NonNull
  public final RelativeLayout discordIconView;

  @NonNull
  public final ImageView emailIcon;

  @NonNull
  public final RelativeLayout emailIconView;

  /**
   * The field is emptyText, but bind looks it up under R.id.empty_text. Renaming the field does
   * not move the lookup, and a layout that used the id emptyText would fail bind.
   */
  @NonNull
  public final TextView emptyText;

  @NonNull
  public final RelativeLayout enabledContainerView;

  /**
   * featuredLabel, newLabel, freePlanLabel, freeTrialLabel and the other ...Label TextViews are
   * all required. A layout variant that drops one for some configuration breaks bind for every
   * screen using this class, so such labels need to stay in the layout and be hidden at runtime.
   */
  @NonNull
  public final TextView featuredLabel;

  @NonNull
  public final TextView freePlanLabel;

  @NonNull
  public final TextView freeTrialLabel;

  @NonNull
  public final TextView freemiumAlsoFreeAvailableLabel;

  @NonNull
  public final TextView freemiumAlsoPremAvailableLabel;

  /**
   * The Free-side fields (sub container, channel detail container, channel detail label) mirror
   * the Prem-side ones, and all six ids are required. Only the Prem side has an extra NotAvailable
   * label. How these views nest is defined by the layout alone.
   */
  @NonNull
  public final LinearLayout freemiumContainer;

  @NonNull
  public final LinearLayout freemiumFreeChannelDetailContainer;

  @NonNull
  public final TextView freemiumFreeChannelDetailLabel;

  @NonNull
  public final LinearLayout freemiumFreeSubContainer;

  @NonNull
  public final TextView freemiumLabel;

  @NonNull
  public final LinearLayout freemiumPremChannelDetailContainer;

  @NonNull
  public final TextView freemiumPremChannelDetailLabel;

  @NonNull
  public final TextView freemiumPremChannelNotAvailableLabel;

  @NonNull
  public final LinearLayout freemiumPremSubContainer;

  @NonNull
  public final RelativeLayout headerRightView;

  @NonNull
  public final ImageView instagramIcon;

  @NonNull
  public final RelativeLayout instagramIconView;

  /**
   * leaksContainer holds no references to its three labels; leaksChannelLabel, leaksLabel and
   * leaksWarningLabel are fetched by their own ids and have to be updated one by one.
   */
  @NonNull
  public final TextView leaksChannelLabel;

  @NonNull
  public final LinearLayout leaksContainer;

  @NonNull
  public final TextView leaksLabel;

  @NonNull
  public final TextView leaksWarningLabel;

  @NonNull
  public final TextView newLabel;

  /**
   * noUserConfigEmptyText and emptyText are two distinct TextViews with distinct ids. Setting text
   * on one leaves the other untouched.
   */
  @NonNull
  public final RelativeLayout noUserConfigContainer;

  @NonNull
  public final TextView noUserConfigEmptyText;

  /**
   * notFoundImage1, notFoundImage2 and notFoundView are three separate lookups. This class gives
   * no order or grouping to the two images beyond their field names.
   */
  @NonNull
  public final ImageView notFoundImage1;

  @NonNull
  public final ImageView notFoundImage2;

  @NonNull
  public final RelativeLayout notFoundView;

  @NonNull
  public final LinearLayout openSignalsButton;

  /**
   * The pause control's image and title have their own fields, so its icon and text can be changed
   * directly instead of by walking the LinearLayout's children.
   */
  @NonNull
  public final LinearLayout pauseUserButton;

  @NonNull
  public final ImageView pauseUserButtonImage;

  @NonNull
  public final TextView pauseUserButtonTitle;

  /**
   * LineChart comes from the MPAndroidChart library. The layout element with this id must be that
   * class or a subclass, otherwise the typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LineChart performanceChart;

  @NonNull
  public final RelativeLayout performanceChartEmptyView;

  @NonNull
  public final TextView performanceTimeLabel;

  @NonNull
  public final TextView performanceTimeValue;

  @NonNull
  public final LinearLayout performanceValueContainer;

  /**
   * The 1M and 3M groups each have a container, a value, a signal count and two Par labels. The 6M
   * group has the four TextViews but no container field of its own, and pnl36Container and
   * pnlContainer are further LinearLayouts. Hiding a whole period therefore goes through whichever
   * container the layout provides for it, or through each view.
   */
  @NonNull
  public final LinearLayout pnl1MContainer;

  @NonNull
  public final TextView pnl1MNumSignals;

  @NonNull
  public final TextView pnl1MNumSignalsClosePar;

  @NonNull
  public final TextView pnl1MNumSignalsOpenPar;

  @NonNull
  public final TextView pnl1MValue;

  @NonNull
  public final LinearLayout pnl36Container;

  @NonNull
  public final LinearLayout pnl3MContainer;

  @NonNull
  public final TextView pnl3MNumSignals;

  @NonNull
  public final TextView pnl3MNumSignalsClosePar;

  @NonNull
  public final TextView pnl3MNumSignalsOpenPar;

  @NonNull
  public final TextView pnl3MValue;

  @NonNull
  public final TextView pnl6MNumSignals;

  @NonNull
  public final TextView pnl6MNumSignalsClosePar;

  @NonNull
  public final TextView pnl6MNumSignalsOpenPar;

  @NonNull
  public final TextView pnl6MValue;

  @NonNull
  public final LinearLayout pnlContainer;

  /**
   * A TextView despite the View suffix in its name, so text can be set on it directly.
   */
  @NonNull
  public final TextView premiumMasterView;

  /**
   * price and priceOld each have a separate currency TextView, and pricePeriod and
   * priceDiscountValue are further separate views. Nothing here formats or joins them, so each
   * must be filled on its own and kept consistent by the caller.
   */
  @NonNull
  public final TextView price;

  @NonNull
  public final TextView priceCurrency;

  @NonNull
  public final TextView priceDiscountValue;

  @NonNull
  public final TextView priceOld;

  @NonNull
  public final TextView priceOldCurrency;

  @NonNull
  public final TextView pricePeriod;

  @NonNull
  public final LinearLayout priceValueContainer;

  /**
   * The pricing area has several required TextViews (channel-not-available, contact-admin,
   * pricingLabel, channelPricingLabel) plus the pricingContainer and pricingView wrappers.
   * Choosing which of them is visible is left wholly to the code using the binding.
   */
  @NonNull
  public final TextView pricingChannelNotAvailableLabel;

  @NonNull
  public final TextView pricingContactAdminLabel;

  @NonNull
  public final LinearLayout pricingContainer;

  @NonNull
  public final TextView pricingLabel;

  @NonNull
  public final RelativeLayout pricingView;

  /**
   * privateLabel and publicLabel are both required fields. If one channel shows only one of them,
   * the other still has to exist in the layout and be hidden.
   */
  @NonNull
  public final LinearLayout privateChannelContainer;

  @NonNull
  public final TextView privateChannelValue;

  @NonNull
  public final TextView privateLabel;

  /**
   * ptaDiscountContainer and ptaDiscountLabel are kept apart from chDiscountLabel and
   * priceDiscountValue; they are four unrelated lookups as far as this class is concerned.
   */
  @NonNull
  public final LinearLayout ptaDiscountContainer;

  @NonNull
  public final TextView ptaDiscountLabel;

  @NonNull
  public final TextView publicLabel;

  @NonNull
  public final RelativeLayout readReviewContainer;

  @NonNull
  public final TextView readReviewLabel;

  /**
   * reportChannelButton is a TextView and reportLabel another TextView; both ids must be present.
   */
  @NonNull
  public final TextView reportChannelButton;

  @NonNull
  public final TextView reportLabel;

  @NonNull
  public final LinearLayout resetUserButton;

  @NonNull
  public final ImageView reviewIcon;

  @NonNull
  public final RelativeLayout reviewIconView;

  @NonNull
  public final LinearLayout seeMasterButton;

  @NonNull
  public final TextView shortDescription;

  @NonNull
  public final RelativeLayout shortDescriptionContainer;

  @NonNull
  public final TextView signalsTypeLabel;

  @NonNull
  public final RelativeLayout signalsTypeView;

  /**
   * The only field typed Button. Button extends TextView, so the layout element must be a Button
   * or a subclass of it; a plain TextView with this id makes the assignment in bind throw
   * ClassCastException.
   */
  @NonNull
  public final Button subscribeButton;

  /**
   * subscribers, subscribersValue and subscribersIcon are three lookups, with subscribersContainer
   * as a fourth; this class does not say which of them sits inside the container.
   */
  @NonNull
  public final TextView subscribers;

  @NonNull
  public final LinearLayout subscribersContainer;

  @NonNull
  public final ImageView subscribersIcon;

  @NonNull
  public final TextView subscribersValue;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final ImageView supportIcon;

  @NonNull
  public final RelativeLayout supportIconView;

  @NonNull
  public final LinearLayout tagsView;

  @NonNull
  public final ImageView telegramIcon;

  @NonNull
  public final RelativeLayout telegramIconView;

  /**
   * title and subtitle are plain TextViews found by the short ids title and subtitle. If the
   * layout reused either id, the lookup in bind would return whichever match the search reached
   * first.
   */
  @NonNull
  public final TextView title;

  /**
   * Both trading-mode labels are required, whichever mode applies; the caller decides which one to
   * show.
   */
  @NonNull
  public final TextView tradingModeFuturesLabel;

  @NonNull
  public final TextView tradingModeSpotLabel;

  @NonNull
  public final ImageView twitterIcon;

  @NonNull
  public final RelativeLayout twitterIconView;

  @NonNull
  public final LinearLayout userConfigValueContainerView;

  @NonNull
  public final ImageView webIcon;

  @NonNull
  public final RelativeLayout webIconView;

  @NonNull
  public final ImageView youtubeIcon;

  @NonNull
  public final RelativeLayout youtubeIconView;

  /**
   * Only bind calls this constructor, passing views in exactly the order of this parameter list.
   * Many neighbouring parameters share a type, such as runs of TextViews, so an argument list that
   * drifted out of step would still compile yet wire the wrong views into the fields. The call at
   * the end of bind must match this signature position for position.
   */
  private CtsgChannelOptionsViewBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView aboutLabel, @NonNull LinearLayout averageSignalsContainer,
      @NonNull TextView averageSignalsValue,
      @NonNull ScBottomSheetErrorLayoutBinding bottomSheetErrorView,
      @NonNull LoadingViewLayout2Binding bottomSheetLoadingView,
      @NonNull TextView chDiscountLabel, @NonNull LinearLayout channelAboutContainer,
      @NonNull TextView channelAboutLabel, @NonNull RelativeLayout channelConfigHeaderView,
      @NonNull LinearLayout channelConfigView, @NonNull ImageView channelIcon,
      @NonNull ImageView channelIconVIP, @NonNull RelativeLayout channelIconView,
      @NonNull LinearLayout channelOptionsContainer,
      @NonNull LinearLayout channelPerformanceContainer,
      @NonNull RelativeLayout channelPerformanceHeader,
      @NonNull TextView channelPerformanceLabel, @NonNull TextView channelPricingLabel,
      @NonNull LinearLayout channelStatsContainer, @NonNull TextView channelStatsLabel,
      @NonNull LinearLayout channelSupportContainer, @NonNull TextView channelSupportLabel,
      @NonNull RelativeLayout chartContainer, @NonNull RelativeLayout choose15DSelectorView,
      @NonNull RelativeLayout choose1MSelectorView,
      @NonNull RelativeLayout choose3MSelectorView,
      @NonNull RelativeLayout choose6MSelectorView, @NonNull ImageView closeButton,
      @NonNull LinearLayout closedSignalsButton, @NonNull TextView configButton,
      @NonNull View configHeaderSeparator, @NonNull RelativeLayout configValueContainer,
      @NonNull LinearLayout containerView, @NonNull TextView ralvoVoOptionsLabel,
      @NonNull LinearLayout ctmeMasterLastOrdersButton,
      @NonNull RelativeLayout ctmeRowM1View, @NonNull RelativeLayout ctmeRowM2View,
      @NonNull LinearLayout ctmeShowMasterPositionsButton,
      @NonNull RelativeLayout ctsgRow1View, @NonNull RelativeLayout ctsgRow2View,
      @NonNull RelativeLayout ctsgRow3View, @NonNull TextView customTagLabel1,
      @NonNull TextView customTagLabel2, @NonNull ImageView discordIcon,
      @NonNull RelativeLayout discordIconView, @NonNull ImageView emailIcon,
      @NonNull RelativeLayout emailIconView, @NonNull TextView emptyText,
      @NonNull RelativeLayout enabledContainerView, @NonNull TextView featuredLabel,
      @NonNull TextView freePlanLabel, @NonNull TextView freeTrialLabel,
      @NonNull TextView freemiumAlsoFreeAvailableLabel,
      @NonNull TextView freemiumAlsoPremAvailableLabel,
      @NonNull LinearLayout freemiumContainer,
      @NonNull LinearLayout freemiumFreeChannelDetailContainer,
      @NonNull TextView freemiumFreeChannelDetailLabel,
      @NonNull LinearLayout freemiumFreeSubContainer, @NonNull TextView freemiumLabel,
      @NonNull LinearLayout freemiumPremChannelDetailContainer,
      @NonNull TextView freemiumPremChannelDetailLabel,
      @NonNull TextView freemiumPremChannelNotAvailableLabel,
      @NonNull LinearLayout freemiumPremSubContainer,
      @NonNull RelativeLayout headerRightView, @NonNull ImageView instagramIcon,
      @NonNull RelativeLayout instagramIconView, @NonNull TextView leaksChannelLabel,
      @NonNull LinearLayout leaksContainer, @NonNull TextView leaksLabel,
      @NonNull TextView leaksWarningLabel, @NonNull TextView newLabel,
      @NonNull RelativeLayout noUserConfigContainer, @NonNull TextView noUserConfigEmptyText,
      @NonNull ImageView notFoundImage1, @NonNull ImageView notFoundImage2,
      @NonNull RelativeLayout notFoundView, @NonNull LinearLayout openSignalsButton,
      @NonNull LinearLayout pauseUserButton, @NonNull ImageView pauseUserButtonImage,
      @NonNull TextView pauseUserButtonTitle, @NonNull LineChart performanceChart,
      @NonNull RelativeLayout performanceChartEmptyView,
      @NonNull TextView performanceTimeLabel, @NonNull TextView performanceTimeValue,
      @NonNull LinearLayout performanceValueContainer,
      @NonNull LinearLayout pnl1MContainer, @NonNull TextView pnl1MNumSignals,
      @NonNull TextView pnl1MNumSignalsClosePar, @NonNull TextView pnl1MNumSignalsOpenPar,
      @NonNull TextView pnl1MValue, @NonNull LinearLayout pnl36Container,
      @NonNull LinearLayout pnl3MContainer, @NonNull TextView pnl3MNumSignals,
      @NonNull TextView pnl3MNumSignalsClosePar, @NonNull TextView pnl3MNumSignalsOpenPar,
      @NonNull TextView pnl3MValue, @NonNull TextView pnl6MNumSignals,
      @NonNull TextView pnl6MNumSignalsClosePar, @NonNull TextView pnl6MNumSignalsOpenPar,
      @NonNull TextView pnl6MValue, @NonNull LinearLayout pnlContainer,
      @NonNull TextView premiumMasterView, @NonNull TextView price,
      @NonNull TextView priceCurrency, @NonNull TextView priceDiscountValue,
      @NonNull TextView priceOld, @NonNull TextView priceOldCurrency,
      @NonNull TextView pricePeriod, @NonNull LinearLayout priceValueContainer,
      @NonNull TextView pricingChannelNotAvailableLabel,
      @NonNull TextView pricingContactAdminLabel, @NonNull LinearLayout pricingContainer,
      @NonNull TextView pricingLabel, @NonNull RelativeLayout pricingView,
      @NonNull LinearLayout privateChannelContainer,
      @NonNull TextView privateChannelValue, @NonNull TextView privateLabel,
      @NonNull LinearLayout ptaDiscountContainer, @NonNull TextView ptaDiscountLabel,
      @NonNull TextView publicLabel, @NonNull RelativeLayout readReviewContainer,
      @NonNull TextView readReviewLabel, @NonNull TextView reportChannelButton,
      @NonNull TextView reportLabel, @NonNull LinearLayout resetUserButton,
      @NonNull ImageView reviewIcon, @NonNull RelativeLayout reviewIconView,
      @NonNull LinearLayout seeMasterButton, @NonNull TextView shortDescription,
      @NonNull RelativeLayout shortDescriptionContainer,
      @NonNull TextView signalsTypeLabel, @NonNull RelativeLayout signalsTypeView,
      @NonNull Button subscribeButton, @NonNull TextView subscribers,
      @NonNull LinearLayout subscribersContainer, @NonNull ImageView subscribersIcon,
      @NonNull TextView subscribersValue, @NonNull TextView subtitle,
      @NonNull ImageView supportIcon, @NonNull RelativeLayout supportIconView,
      @NonNull LinearLayout tagsView, @NonNull ImageView telegramIcon,
      @NonNull RelativeLayout telegramIconView, @NonNull TextView title,
      @NonNull TextView tradingModeFuturesLabel, @NonNull TextView tradingModeSpotLabel,
      @NonNull ImageView twitterIcon, @NonNull RelativeLayout twitterIconView,
      @NonNull LinearLayout userConfigValueContainerView, @NonNull ImageView webIcon,
      @NonNull RelativeLayout webIconView, @NonNull ImageView youtubeIcon,
      @NonNull RelativeLayout youtubeIconView) {
    // Plain reference assignments in parameter order. No view is copied, configured or checked
    // here, so the @NonNull annotations are kept by the null checks in bind, not by any check at
    // this point.
    this.rootView = rootView;
    this.aboutLabel = aboutLabel;
    this.averageSignalsContainer = averageSignalsContainer;
    this.averageSignalsValue = averageSignalsValue;
    // Stores the two binding objects, not their root views; callers reach those child layouts
    // through these fields.
    this.bottomSheetErrorView = bottomSheetErrorView;
    this.bottomSheetLoadingView = bottomSheetLoadingView;
    this.chDiscountLabel = chDiscountLabel;
    this.channelAboutContainer = channelAboutContainer;
    this.channelAboutLabel = channelAboutLabel;
    this.channelConfigHeaderView = channelConfigHeaderView;
    this.channelConfigView = channelConfigView;
    this.channelIcon = channelIcon;
    this.channelIconVIP = channelIconVIP;
    this.channelIconView = channelIconView;
    this.channelOptionsContainer = channelOptionsContainer;
    this.channelPerformanceContainer = channelPerformanceContainer;
    this.channelPerformanceHeader = channelPerformanceHeader;
    this.channelPerformanceLabel = channelPerformanceLabel;
    this.channelPricingLabel = channelPricingLabel;
    this.channelStatsContainer = channelStatsContainer;
    this.channelStatsLabel = channelStatsLabel;
    this.channelSupportContainer = channelSupportContainer;
    this.channelSupportLabel = channelSupportLabel;
    this.chartContainer = chartContainer;
    this.choose15DSelectorView = choose15DSelectorView;
    this.choose1MSelectorView = choose1MSelectorView;
    this.choose3MSelectorView = choose3MSelectorView;
    this.choose6MSelectorView = choose6MSelectorView;
    this.closeButton = closeButton;
    this.closedSignalsButton = closedSignalsButton;
    this.configButton = configButton;
    this.configHeaderSeparator = configHeaderSeparator;
    this.configValueContainer = configValueContainer;
    this.containerView = containerView;
    this.ralvoVoOptionsLabel = ralvoVoOptionsLabel;
    this.ctmeMasterLastOrdersButton = ctmeMasterLastOrdersButton;
    this.ctmeRowM1View = ctmeRowM1View;
    this.ctmeRowM2View = ctmeRowM2View;
    this.ctmeShowMasterPositionsButton = ctmeShowMasterPositionsButton;
    this.ctsgRow1View = ctsgRow1View;
    this.ctsgRow2View = ctsgRow2View;
    this.ctsgRow3View = ctsgRow3View;
    this.customTagLabel1 = customTagLabel1;
    this.customTagLabel2 = customTagLabel2;
    this.discordIcon = discordIcon;
    this.discordIconView = discordIconView;
    this.emailIcon = emailIcon;
    this.emailIconView = emailIconView;
    this.emptyText = emptyText;
    this.enabledContainerView = enabledContainerView;
    this.featuredLabel = featuredLabel;
    this.freePlanLabel = freePlanLabel;
    this.freeTrialLabel = freeTrialLabel;
    this.freemiumAlsoFreeAvailableLabel = freemiumAlsoFreeAvailableLabel;
    this.freemiumAlsoPremAvailableLabel = freemiumAlsoPremAvailableLabel;
    this.freemiumContainer = freemiumContainer;
    this.freemiumFreeChannelDetailContainer = freemiumFreeChannelDetailContainer;
    this.freemiumFreeChannelDetailLabel = freemiumFreeChannelDetailLabel;
    this.freemiumFreeSubContainer = freemiumFreeSubContainer;
    this.freemiumLabel = freemiumLabel;
    this.freemiumPremChannelDetailContainer = freemiumPremChannelDetailContainer;
    this.freemiumPremChannelDetailLabel = freemiumPremChannelDetailLabel;
    this.freemiumPremChannelNotAvailableLabel = freemiumPremChannelNotAvailableLabel;
    this.freemiumPremSubContainer = freemiumPremSubContainer;
    this.headerRightView = headerRightView;
    this.instagramIcon = instagramIcon;
    this.instagramIconView = instagramIconView;
    this.leaksChannelLabel = leaksChannelLabel;
    this.leaksContainer = leaksContainer;
    this.leaksLabel = leaksLabel;
    this.leaksWarningLabel = leaksWarningLabel;
    this.newLabel = newLabel;
    this.noUserConfigContainer = noUserConfigContainer;
    this.noUserConfigEmptyText = noUserConfigEmptyText;
    this.notFoundImage1 = notFoundImage1;
    this.notFoundImage2 = notFoundImage2;
    this.notFoundView = notFoundView;
    this.openSignalsButton = openSignalsButton;
    this.pauseUserButton = pauseUserButton;
    this.pauseUserButtonImage = pauseUserButtonImage;
    this.pauseUserButtonTitle = pauseUserButtonTitle;
    this.performanceChart = performanceChart;
    this.performanceChartEmptyView = performanceChartEmptyView;
    this.performanceTimeLabel = performanceTimeLabel;
    this.performanceTimeValue = performanceTimeValue;
    this.performanceValueContainer = performanceValueContainer;
    this.pnl1MContainer = pnl1MContainer;
    this.pnl1MNumSignals = pnl1MNumSignals;
    this.pnl1MNumSignalsClosePar = pnl1MNumSignalsClosePar;
    this.pnl1MNumSignalsOpenPar = pnl1MNumSignalsOpenPar;
    this.pnl1MValue = pnl1MValue;
    this.pnl36Container = pnl36Container;
    this.pnl3MContainer = pnl3MContainer;
    this.pnl3MNumSignals = pnl3MNumSignals;
    this.pnl3MNumSignalsClosePar = pnl3MNumSignalsClosePar;
    this.pnl3MNumSignalsOpenPar = pnl3MNumSignalsOpenPar;
    this.pnl3MValue = pnl3MValue;
    this.pnl6MNumSignals = pnl6MNumSignals;
    this.pnl6MNumSignalsClosePar = pnl6MNumSignalsClosePar;
    this.pnl6MNumSignalsOpenPar = pnl6MNumSignalsOpenPar;
    this.pnl6MValue = pnl6MValue;
    this.pnlContainer = pnlContainer;
    this.premiumMasterView = premiumMasterView;
    this.price = price;
    this.priceCurrency = priceCurrency;
    this.priceDiscountValue = priceDiscountValue;
    this.priceOld = priceOld;
    this.priceOldCurrency = priceOldCurrency;
    this.pricePeriod = pricePeriod;
    this.priceValueContainer = priceValueContainer;
    this.pricingChannelNotAvailableLabel = pricingChannelNotAvailableLabel;
    this.pricingContactAdminLabel = pricingContactAdminLabel;
    this.pricingContainer = pricingContainer;
    this.pricingLabel = pricingLabel;
    this.pricingView = pricingView;
    this.privateChannelContainer = privateChannelContainer;
    this.privateChannelValue = privateChannelValue;
    this.privateLabel = privateLabel;
    this.ptaDiscountContainer = ptaDiscountContainer;
    this.ptaDiscountLabel = ptaDiscountLabel;
    this.publicLabel = publicLabel;
    this.readReviewContainer = readReviewContainer;
    this.readReviewLabel = readReviewLabel;
    this.reportChannelButton = reportChannelButton;
    this.reportLabel = reportLabel;
    this.resetUserButton = resetUserButton;
    this.reviewIcon = reviewIcon;
    this.reviewIconView = reviewIconView;
    this.seeMasterButton = seeMasterButton;
    this.shortDescription = shortDescription;
    this.shortDescriptionContainer = shortDescriptionContainer;
    this.signalsTypeLabel = signalsTypeLabel;
    this.signalsTypeView = signalsTypeView;
    this.subscribeButton = subscribeButton;
    this.subscribers = subscribers;
    this.subscribersContainer = subscribersContainer;
    this.subscribersIcon = subscribersIcon;
    this.subscribersValue = subscribersValue;
    this.subtitle = subtitle;
    this.supportIcon = supportIcon;
    this.supportIconView = supportIconView;
    this.tagsView = tagsView;
    this.telegramIcon = telegramIcon;
    this.telegramIconView = telegramIconView;
    this.title = title;
    this.tradingModeFuturesLabel = tradingModeFuturesLabel;
    this.tradingModeSpotLabel = tradingModeSpotLabel;
    this.twitterIcon = twitterIcon;
    this.twitterIconView = twitterIconView;
    this.userConfigValueContainerView = userConfigValueContainerView;
    this.webIcon = webIcon;
    this.webIconView = webIconView;
    this.youtubeIcon = youtubeIcon;
    this.youtubeIconView = youtubeIconView;
  }

  /**
   * Satisfies ViewBinding.getRoot with the narrower RelativeLayout return type.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the exact view passed to bind. After either inflate overload, that is the freshly
    // inflated layout root, and with attachToParent true it is already a child of parent.
    return rootView;
  }

  /**
   * Delegates with no parent and no attaching. LayoutInflater then has no parent to build
   * LayoutParams from, so the root's own layout attributes are not turned into LayoutParams until
   * the caller adds it to a parent.
   */
  @NonNull
  public static CtsgChannelOptionsViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. A null parent with attachToParent true
   * fails with NullPointerException at the addView call.
   */
  @NonNull
  public static CtsgChannelOptionsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false as LayoutInflater's attach flag even when attachToParent is true. parent, if
    // given, then only supplies LayoutParams, and inflate returns the layout's own root instead of
    // parent. bind needs that root, since it casts it to RelativeLayout and searches below it.
    View root = inflater.inflate(R.layout.ctsg_channel_options_view, parent, false);
    // Attaching is done here by hand instead of by the inflater, for the reason given at the
    // inflate call above. addView appends root as the last child of parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching. If a required view is missing, the exception comes after root has
    // already been added to parent, and it propagates unchanged to the caller of inflate.
    return bind(root);
  }

  /**
   * rootView must be the root of this layout, because it is cast to RelativeLayout and kept as the
   * binding's root, while every lookup searches only the views below it. It can come from the
   * inflate overloads or from a view the caller inflated itself.
   */
  @NonNull
  public static CtsgChannelOptionsViewBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one breaks out
    // with its id so the error below can name it.
    int id;
    // A labeled block. Every break missingId lands on the error code after the block, while a
    // complete pass returns from inside it. The label can share its name with the String declared
    // after the block because Java keeps labels in a namespace of their own.
    missingId: {
      // id is reassigned before each lookup, so at any break it holds the resource id that was
      // just not found. Lookups stop at the first miss, so the error names only one id even when
      // several are absent; fixing it can reveal the next one.
      id = R.id.aboutLabel;
      // findChildViewById is generic, so the cast to the target type happens at this assignment. A
      // view with this id but of an unrelated class throws ClassCastException here instead of the
      // missing-view error, and null from the search means no view below rootView carries the id.
      TextView aboutLabel = ViewBindings.findChildViewById(rootView, id);
      if (aboutLabel == null) {
        break missingId;
      }

      id = R.id.averageSignalsContainer;
      LinearLayout averageSignalsContainer = ViewBindings.findChildViewById(rootView, id);
      if (averageSignalsContainer == null) {
        break missingId;
      }

      id = R.id.averageSignalsValue;
      TextView averageSignalsValue = ViewBindings.findChildViewById(rootView, id);
      if (averageSignalsValue == null) {
        break missingId;
      }

      id = R.id.bottomSheetErrorView;
      // Looked up as plain View because only ScBottomSheetErrorLayoutBinding.bind, on the next
      // step, needs the concrete structure.
      View bottomSheetErrorView = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetErrorView == null) {
        break missingId;
      }
      // The child layout is bound as soon as its view is found. Any exception from
      // ScBottomSheetErrorLayoutBinding.bind leaves this method before the ids after it are
      // checked, and the resulting binding is what the constructor stores.
      ScBottomSheetErrorLayoutBinding binding_bottomSheetErrorView = ScBottomSheetErrorLayoutBinding.bind(bottomSheetErrorView);

      id = R.id.bottomSheetLoadingView;
      View bottomSheetLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetLoadingView == null) {
        break missingId;
      }
      // Same as the error view above: LoadingViewLayout2Binding.bind runs at this point in the
      // sequence, and its result, not the found View, is passed to the constructor.
      LoadingViewLayout2Binding binding_bottomSheetLoadingView = LoadingViewLayout2Binding.bind(bottomSheetLoadingView);

      id = R.id.chDiscountLabel;
      TextView chDiscountLabel = ViewBindings.findChildViewById(rootView, id);
      if (chDiscountLabel == null) {
        break missingId;
      }

      id = R.id.channelAboutContainer;
      LinearLayout channelAboutContainer = ViewBindings.findChildViewById(rootView, id);
      if (channelAboutContainer == null) {
        break missingId;
      }

      id = R.id.channelAboutLabel;
      TextView channelAboutLabel = ViewBindings.findChildViewById(rootView, id);
      if (channelAboutLabel == null) {
        break missingId;
      }

      id = R.id.channelConfigHeaderView;
      RelativeLayout channelConfigHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (channelConfigHeaderView == null) {
        break missingId;
      }

      id = R.id.channelConfigView;
      LinearLayout channelConfigView = ViewBindings.findChildViewById(rootView, id);
      if (channelConfigView == null) {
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

      id = R.id.channelOptionsContainer;
      LinearLayout channelOptionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (channelOptionsContainer == null) {
        break missingId;
      }

      id = R.id.channelPerformanceContainer;
      LinearLayout channelPerformanceContainer = ViewBindings.findChildViewById(rootView, id);
      if (channelPerformanceContainer == null) {
        break missingId;
      }

      id = R.id.channelPerformanceHeader;
      RelativeLayout channelPerformanceHeader = ViewBindings.findChildViewById(rootView, id);
      if (channelPerformanceHeader == null) {
        break missingId;
      }

      id = R.id.channelPerformanceLabel;
      TextView channelPerformanceLabel = ViewBindings.findChildViewById(rootView, id);
      if (channelPerformanceLabel == null) {
        break missingId;
      }

      id = R.id.channelPricingLabel;
      TextView channelPricingLabel = ViewBindings.findChildViewById(rootView, id);
      if (channelPricingLabel == null) {
        break missingId;
      }

      id = R.id.channelStatsContainer;
      LinearLayout channelStatsContainer = ViewBindings.findChildViewById(rootView, id);
      if (channelStatsContainer == null) {
        break missingId;
      }

      id = R.id.channelStatsLabel;
      TextView channelStatsLabel = ViewBindings.findChildViewById(rootView, id);
      if (channelStatsLabel == null) {
        break missingId;
      }

      id = R.id.channelSupportContainer;
      LinearLayout channelSupportContainer = ViewBindings.findChildViewById(rootView, id);
      if (channelSupportContainer == null) {
        break missingId;
      }

      id = R.id.channelSupportLabel;
      TextView channelSupportLabel = ViewBindings.findChildViewById(rootView, id);
      if (channelSupportLabel == null) {
        break missingId;
      }

      id = R.id.chartContainer;
      RelativeLayout chartContainer = ViewBindings.findChildViewById(rootView, id);
      if (chartContainer == null) {
        break missingId;
      }

      id = R.id.choose15DSelectorView;
      RelativeLayout choose15DSelectorView = ViewBindings.findChildViewById(rootView, id);
      if (choose15DSelectorView == null) {
        break missingId;
      }

      id = R.id.choose1MSelectorView;
      RelativeLayout choose1MSelectorView = ViewBindings.findChildViewById(rootView, id);
      if (choose1MSelectorView == null) {
        break missingId;
      }

      id = R.id.choose3MSelectorView;
      RelativeLayout choose3MSelectorView = ViewBindings.findChildViewById(rootView, id);
      if (choose3MSelectorView == null) {
        break missingId;
      }

      id = R.id.choose6MSelectorView;
      RelativeLayout choose6MSelectorView = ViewBindings.findChildViewById(rootView, id);
      if (choose6MSelectorView == null) {
        break missingId;
      }

      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.closedSignalsButton;
      LinearLayout closedSignalsButton = ViewBindings.findChildViewById(rootView, id);
      if (closedSignalsButton == null) {
        break missingId;
      }

      id = R.id.configButton;
      TextView configButton = ViewBindings.findChildViewById(rootView, id);
      if (configButton == null) {
        break missingId;
      }

      // Typed as View, so this lookup can fail only by absence, never by ClassCastException.
      id = R.id.configHeaderSeparator;
      View configHeaderSeparator = ViewBindings.findChildViewById(rootView, id);
      if (configHeaderSeparator == null) {
        break missingId;
      }

      id = R.id.configValueContainer;
      RelativeLayout configValueContainer = ViewBindings.findChildViewById(rootView, id);
      if (configValueContainer == null) {
        break missingId;
      }

      id = R.id.containerView;
      LinearLayout containerView = ViewBindings.findChildViewById(rootView, id);
      if (containerView == null) {
        break missingId;
      }

      id = R.id.ralvoVoOptionsLabel;
      TextView ralvoVoOptionsLabel = ViewBindings.findChildViewById(rootView, id);
      if (ralvoVoOptionsLabel == null) {
        break missingId;
      }

      id = R.id.ctmeMasterLastOrdersButton;
      LinearLayout ctmeMasterLastOrdersButton = ViewBindings.findChildViewById(rootView, id);
      if (ctmeMasterLastOrdersButton == null) {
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

      id = R.id.ctsgRow1View;
      RelativeLayout ctsgRow1View = ViewBindings.findChildViewById(rootView, id);
      if (ctsgRow1View == null) {
        break missingId;
      }

      id = R.id.ctsgRow2View;
      RelativeLayout ctsgRow2View = ViewBindings.findChildViewById(rootView, id);
      if (ctsgRow2View == null) {
        break missingId;
      }

      id = R.id.ctsgRow3View;
      RelativeLayout ctsgRow3View = ViewBindings.findChildViewById(rootView, id);
      if (ctsgRow3View == null) {
        break missingId;
      }

      id = R.id.customTagLabel1;
      TextView customTagLabel1 = ViewBindings.findChildViewById(rootView, id);
      if (customTagLabel1 == null) {
        break missingId;
      }

      id = R.id.customTagLabel2;
      TextView customTagLabel2 = ViewBindings.findChildViewById(rootView, id);
      if (customTagLabel2 == null) {
        break missingId;
      }

      id = R.id.discordIcon;
      ImageView discordIcon = ViewBindings.findChildViewById(rootView, id);
      if (discordIcon == null) {
        break missingId;
      }

      id = R.id.discordIconView;
      RelativeLayout discordIconView = ViewBindings.findChildViewById(rootView, id);
      if (discordIconView == null) {
        break missingId;
      }

      id = R.id.emailIcon;
      ImageView emailIcon = ViewBindings.findChildViewById(rootView, id);
      if (emailIcon == null) {
        break missingId;
      }

      id = R.id.emailIconView;
      RelativeLayout emailIconView = ViewBindings.findChildViewById(rootView, id);
      if (emailIconView == null) {
        break missingId;
      }

      // The only lookup whose resource id differs in spelling from its local and field name; the
      // layout must carry the id empty_text.
      id = R.id.empty_text;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.enabledContainerView;
      RelativeLayout enabledContainerView = ViewBindings.findChildViewById(rootView, id);
      if (enabledContainerView == null) {
        break missingId;
      }

      id = R.id.featuredLabel;
      TextView featuredLabel = ViewBindings.findChildViewById(rootView, id);
      if (featuredLabel == null) {
        break missingId;
      }

      id = R.id.freePlanLabel;
      TextView freePlanLabel = ViewBindings.findChildViewById(rootView, id);
      if (freePlanLabel == null) {
        break missingId;
      }

      id = R.id.freeTrialLabel;
      TextView freeTrialLabel = ViewBindings.findChildViewById(rootView, id);
      if (freeTrialLabel == null) {
        break missingId;
      }

      id = R.id.freemiumAlsoFreeAvailableLabel;
      TextView freemiumAlsoFreeAvailableLabel = ViewBindings.findChildViewById(rootView, id);
      if (freemiumAlsoFreeAvailableLabel == null) {
        break missingId;
      }

      id = R.id.freemiumAlsoPremAvailableLabel;
      TextView freemiumAlsoPremAvailableLabel = ViewBindings.findChildViewById(rootView, id);
      if (freemiumAlsoPremAvailableLabel == null) {
        break missingId;
      }

      id = R.id.freemiumContainer;
      LinearLayout freemiumContainer = ViewBindings.findChildViewById(rootView, id);
      if (freemiumContainer == null) {
        break missingId;
      }

      id = R.id.freemiumFreeChannelDetailContainer;
      LinearLayout freemiumFreeChannelDetailContainer = ViewBindings.findChildViewById(rootView, id);
      if (freemiumFreeChannelDetailContainer == null) {
        break missingId;
      }

      id = R.id.freemiumFreeChannelDetailLabel;
      TextView freemiumFreeChannelDetailLabel = ViewBindings.findChildViewById(rootView, id);
      if (freemiumFreeChannelDetailLabel == null) {
        break missingId;
      }

      id = R.id.freemiumFreeSubContainer;
      LinearLayout freemiumFreeSubContainer = ViewBindings.findChildViewById(rootView, id);
      if (freemiumFreeSubContainer == null) {
        break missingId;
      }

      id = R.id.freemiumLabel;
      TextView freemiumLabel = ViewBindings.findChildViewById(rootView, id);
      if (freemiumLabel == null) {
        break missingId;
      }

      id = R.id.freemiumPremChannelDetailContainer;
      LinearLayout freemiumPremChannelDetailContainer = ViewBindings.findChildViewById(rootView, id);
      if (freemiumPremChannelDetailContainer == null) {
        break missingId;
      }

      id = R.id.freemiumPremChannelDetailLabel;
      TextView freemiumPremChannelDetailLabel = ViewBindings.findChildViewById(rootView, id);
      if (freemiumPremChannelDetailLabel == null) {
        break missingId;
      }

      id = R.id.freemiumPremChannelNotAvailableLabel;
      TextView freemiumPremChannelNotAvailableLabel = ViewBindings.findChildViewById(rootView, id);
      if (freemiumPremChannelNotAvailableLabel == null) {
        break missingId;
      }

      id = R.id.freemiumPremSubContainer;
      LinearLayout freemiumPremSubContainer = ViewBindings.findChildViewById(rootView, id);
      if (freemiumPremSubContainer == null) {
        break missingId;
      }

      id = R.id.headerRightView;
      RelativeLayout headerRightView = ViewBindings.findChildViewById(rootView, id);
      if (headerRightView == null) {
        break missingId;
      }

      id = R.id.instagramIcon;
      ImageView instagramIcon = ViewBindings.findChildViewById(rootView, id);
      if (instagramIcon == null) {
        break missingId;
      }

      id = R.id.instagramIconView;
      RelativeLayout instagramIconView = ViewBindings.findChildViewById(rootView, id);
      if (instagramIconView == null) {
        break missingId;
      }

      id = R.id.leaksChannelLabel;
      TextView leaksChannelLabel = ViewBindings.findChildViewById(rootView, id);
      if (leaksChannelLabel == null) {
        break missingId;
      }

      id = R.id.leaksContainer;
      LinearLayout leaksContainer = ViewBindings.findChildViewById(rootView, id);
      if (leaksContainer == null) {
        break missingId;
      }

      id = R.id.leaksLabel;
      TextView leaksLabel = ViewBindings.findChildViewById(rootView, id);
      if (leaksLabel == null) {
        break missingId;
      }

      id = R.id.leaksWarningLabel;
      TextView leaksWarningLabel = ViewBindings.findChildViewById(rootView, id);
      if (leaksWarningLabel == null) {
        break missingId;
      }

      id = R.id.newLabel;
      TextView newLabel = ViewBindings.findChildViewById(rootView, id);
      if (newLabel == null) {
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

      id = R.id.notFoundImage1;
      ImageView notFoundImage1 = ViewBindings.findChildViewById(rootView, id);
      if (notFoundImage1 == null) {
        break missingId;
      }

      id = R.id.notFoundImage2;
      ImageView notFoundImage2 = ViewBindings.findChildViewById(rootView, id);
      if (notFoundImage2 == null) {
        break missingId;
      }

      id = R.id.notFoundView;
      RelativeLayout notFoundView = ViewBindings.findChildViewById(rootView, id);
      if (notFoundView == null) {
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

      // The target type is LineChart, so the layout element must be that chart class. Any other
      // view with this id fails at this assignment rather than at a break.
      id = R.id.performanceChart;
      LineChart performanceChart = ViewBindings.findChildViewById(rootView, id);
      if (performanceChart == null) {
        break missingId;
      }

      id = R.id.performanceChartEmptyView;
      RelativeLayout performanceChartEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (performanceChartEmptyView == null) {
        break missingId;
      }

      id = R.id.performanceTimeLabel;
      TextView performanceTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (performanceTimeLabel == null) {
        break missingId;
      }

      id = R.id.performanceTimeValue;
      TextView performanceTimeValue = ViewBindings.findChildViewById(rootView, id);
      if (performanceTimeValue == null) {
        break missingId;
      }

      id = R.id.performanceValueContainer;
      LinearLayout performanceValueContainer = ViewBindings.findChildViewById(rootView, id);
      if (performanceValueContainer == null) {
        break missingId;
      }

      id = R.id.pnl1MContainer;
      LinearLayout pnl1MContainer = ViewBindings.findChildViewById(rootView, id);
      if (pnl1MContainer == null) {
        break missingId;
      }

      id = R.id.pnl1MNumSignals;
      TextView pnl1MNumSignals = ViewBindings.findChildViewById(rootView, id);
      if (pnl1MNumSignals == null) {
        break missingId;
      }

      id = R.id.pnl1MNumSignalsClosePar;
      TextView pnl1MNumSignalsClosePar = ViewBindings.findChildViewById(rootView, id);
      if (pnl1MNumSignalsClosePar == null) {
        break missingId;
      }

      id = R.id.pnl1MNumSignalsOpenPar;
      TextView pnl1MNumSignalsOpenPar = ViewBindings.findChildViewById(rootView, id);
      if (pnl1MNumSignalsOpenPar == null) {
        break missingId;
      }

      id = R.id.pnl1MValue;
      TextView pnl1MValue = ViewBindings.findChildViewById(rootView, id);
      if (pnl1MValue == null) {
        break missingId;
      }

      id = R.id.pnl36Container;
      LinearLayout pnl36Container = ViewBindings.findChildViewById(rootView, id);
      if (pnl36Container == null) {
        break missingId;
      }

      id = R.id.pnl3MContainer;
      LinearLayout pnl3MContainer = ViewBindings.findChildViewById(rootView, id);
      if (pnl3MContainer == null) {
        break missingId;
      }

      id = R.id.pnl3MNumSignals;
      TextView pnl3MNumSignals = ViewBindings.findChildViewById(rootView, id);
      if (pnl3MNumSignals == null) {
        break missingId;
      }

      id = R.id.pnl3MNumSignalsClosePar;
      TextView pnl3MNumSignalsClosePar = ViewBindings.findChildViewById(rootView, id);
      if (pnl3MNumSignalsClosePar == null) {
        break missingId;
      }

      id = R.id.pnl3MNumSignalsOpenPar;
      TextView pnl3MNumSignalsOpenPar = ViewBindings.findChildViewById(rootView, id);
      if (pnl3MNumSignalsOpenPar == null) {
        break missingId;
      }

      id = R.id.pnl3MValue;
      TextView pnl3MValue = ViewBindings.findChildViewById(rootView, id);
      if (pnl3MValue == null) {
        break missingId;
      }

      id = R.id.pnl6MNumSignals;
      TextView pnl6MNumSignals = ViewBindings.findChildViewById(rootView, id);
      if (pnl6MNumSignals == null) {
        break missingId;
      }

      id = R.id.pnl6MNumSignalsClosePar;
      TextView pnl6MNumSignalsClosePar = ViewBindings.findChildViewById(rootView, id);
      if (pnl6MNumSignalsClosePar == null) {
        break missingId;
      }

      id = R.id.pnl6MNumSignalsOpenPar;
      TextView pnl6MNumSignalsOpenPar = ViewBindings.findChildViewById(rootView, id);
      if (pnl6MNumSignalsOpenPar == null) {
        break missingId;
      }

      id = R.id.pnl6MValue;
      TextView pnl6MValue = ViewBindings.findChildViewById(rootView, id);
      if (pnl6MValue == null) {
        break missingId;
      }

      id = R.id.pnlContainer;
      LinearLayout pnlContainer = ViewBindings.findChildViewById(rootView, id);
      if (pnlContainer == null) {
        break missingId;
      }

      id = R.id.premiumMasterView;
      TextView premiumMasterView = ViewBindings.findChildViewById(rootView, id);
      if (premiumMasterView == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.priceCurrency;
      TextView priceCurrency = ViewBindings.findChildViewById(rootView, id);
      if (priceCurrency == null) {
        break missingId;
      }

      id = R.id.priceDiscountValue;
      TextView priceDiscountValue = ViewBindings.findChildViewById(rootView, id);
      if (priceDiscountValue == null) {
        break missingId;
      }

      id = R.id.priceOld;
      TextView priceOld = ViewBindings.findChildViewById(rootView, id);
      if (priceOld == null) {
        break missingId;
      }

      id = R.id.priceOldCurrency;
      TextView priceOldCurrency = ViewBindings.findChildViewById(rootView, id);
      if (priceOldCurrency == null) {
        break missingId;
      }

      id = R.id.pricePeriod;
      TextView pricePeriod = ViewBindings.findChildViewById(rootView, id);
      if (pricePeriod == null) {
        break missingId;
      }

      id = R.id.priceValueContainer;
      LinearLayout priceValueContainer = ViewBindings.findChildViewById(rootView, id);
      if (priceValueContainer == null) {
        break missingId;
      }

      id = R.id.pricingChannelNotAvailableLabel;
      TextView pricingChannelNotAvailableLabel = ViewBindings.findChildViewById(rootView, id);
      if (pricingChannelNotAvailableLabel == null) {
        break missingId;
      }

      id = R.id.pricingContactAdminLabel;
      TextView pricingContactAdminLabel = ViewBindings.findChildViewById(rootView, id);
      if (pricingContactAdminLabel == null) {
        break missingId;
      }

      id = R.id.pricingContainer;
      LinearLayout pricingContainer = ViewBindings.findChildViewById(rootView, id);
      if (pricingContainer == null) {
        break missingId;
      }

      id = R.id.pricingLabel;
      TextView pricingLabel = ViewBindings.findChildViewById(rootView, id);
      if (pricingLabel == null) {
        break missingId;
      }

      id = R.id.pricingView;
      RelativeLayout pricingView = ViewBindings.findChildViewById(rootView, id);
      if (pricingView == null) {
        break missingId;
      }

      id = R.id.privateChannelContainer;
      LinearLayout privateChannelContainer = ViewBindings.findChildViewById(rootView, id);
      if (privateChannelContainer == null) {
        break missingId;
      }

      id = R.id.privateChannelValue;
      TextView privateChannelValue = ViewBindings.findChildViewById(rootView, id);
      if (privateChannelValue == null) {
        break missingId;
      }

      id = R.id.privateLabel;
      TextView privateLabel = ViewBindings.findChildViewById(rootView, id);
      if (privateLabel == null) {
        break missingId;
      }

      id = R.id.ptaDiscountContainer;
      LinearLayout ptaDiscountContainer = ViewBindings.findChildViewById(rootView, id);
      if (ptaDiscountContainer == null) {
        break missingId;
      }

      id = R.id.ptaDiscountLabel;
      TextView ptaDiscountLabel = ViewBindings.findChildViewById(rootView, id);
      if (ptaDiscountLabel == null) {
        break missingId;
      }

      id = R.id.publicLabel;
      TextView publicLabel = ViewBindings.findChildViewById(rootView, id);
      if (publicLabel == null) {
        break missingId;
      }

      id = R.id.readReviewContainer;
      RelativeLayout readReviewContainer = ViewBindings.findChildViewById(rootView, id);
      if (readReviewContainer == null) {
        break missingId;
      }

      id = R.id.readReviewLabel;
      TextView readReviewLabel = ViewBindings.findChildViewById(rootView, id);
      if (readReviewLabel == null) {
        break missingId;
      }

      id = R.id.reportChannelButton;
      TextView reportChannelButton = ViewBindings.findChildViewById(rootView, id);
      if (reportChannelButton == null) {
        break missingId;
      }

      id = R.id.reportLabel;
      TextView reportLabel = ViewBindings.findChildViewById(rootView, id);
      if (reportLabel == null) {
        break missingId;
      }

      id = R.id.resetUserButton;
      LinearLayout resetUserButton = ViewBindings.findChildViewById(rootView, id);
      if (resetUserButton == null) {
        break missingId;
      }

      id = R.id.reviewIcon;
      ImageView reviewIcon = ViewBindings.findChildViewById(rootView, id);
      if (reviewIcon == null) {
        break missingId;
      }

      id = R.id.reviewIconView;
      RelativeLayout reviewIconView = ViewBindings.findChildViewById(rootView, id);
      if (reviewIconView == null) {
        break missingId;
      }

      id = R.id.seeMasterButton;
      LinearLayout seeMasterButton = ViewBindings.findChildViewById(rootView, id);
      if (seeMasterButton == null) {
        break missingId;
      }

      id = R.id.shortDescription;
      TextView shortDescription = ViewBindings.findChildViewById(rootView, id);
      if (shortDescription == null) {
        break missingId;
      }

      id = R.id.shortDescriptionContainer;
      RelativeLayout shortDescriptionContainer = ViewBindings.findChildViewById(rootView, id);
      if (shortDescriptionContainer == null) {
        break missingId;
      }

      id = R.id.signalsTypeLabel;
      TextView signalsTypeLabel = ViewBindings.findChildViewById(rootView, id);
      if (signalsTypeLabel == null) {
        break missingId;
      }

      id = R.id.signalsTypeView;
      RelativeLayout signalsTypeView = ViewBindings.findChildViewById(rootView, id);
      if (signalsTypeView == null) {
        break missingId;
      }

      // The assignment casts to Button; this is the one required view that must be a Button rather
      // than a TextView or a container.
      id = R.id.subscribeButton;
      Button subscribeButton = ViewBindings.findChildViewById(rootView, id);
      if (subscribeButton == null) {
        break missingId;
      }

      id = R.id.subscribers;
      TextView subscribers = ViewBindings.findChildViewById(rootView, id);
      if (subscribers == null) {
        break missingId;
      }

      id = R.id.subscribersContainer;
      LinearLayout subscribersContainer = ViewBindings.findChildViewById(rootView, id);
      if (subscribersContainer == null) {
        break missingId;
      }

      id = R.id.subscribersIcon;
      ImageView subscribersIcon = ViewBindings.findChildViewById(rootView, id);
      if (subscribersIcon == null) {
        break missingId;
      }

      id = R.id.subscribersValue;
      TextView subscribersValue = ViewBindings.findChildViewById(rootView, id);
      if (subscribersValue == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.supportIcon;
      ImageView supportIcon = ViewBindings.findChildViewById(rootView, id);
      if (supportIcon == null) {
        break missingId;
      }

      id = R.id.supportIconView;
      RelativeLayout supportIconView = ViewBindings.findChildViewById(rootView, id);
      if (supportIconView == null) {
        break missingId;
      }

      id = R.id.tagsView;
      LinearLayout tagsView = ViewBindings.findChildViewById(rootView, id);
      if (tagsView == null) {
        break missingId;
      }

      id = R.id.telegramIcon;
      ImageView telegramIcon = ViewBindings.findChildViewById(rootView, id);
      if (telegramIcon == null) {
        break missingId;
      }

      id = R.id.telegramIconView;
      RelativeLayout telegramIconView = ViewBindings.findChildViewById(rootView, id);
      if (telegramIconView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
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

      id = R.id.twitterIcon;
      ImageView twitterIcon = ViewBindings.findChildViewById(rootView, id);
      if (twitterIcon == null) {
        break missingId;
      }

      id = R.id.twitterIconView;
      RelativeLayout twitterIconView = ViewBindings.findChildViewById(rootView, id);
      if (twitterIconView == null) {
        break missingId;
      }

      id = R.id.userConfigValueContainerView;
      LinearLayout userConfigValueContainerView = ViewBindings.findChildViewById(rootView, id);
      if (userConfigValueContainerView == null) {
        break missingId;
      }

      id = R.id.webIcon;
      ImageView webIcon = ViewBindings.findChildViewById(rootView, id);
      if (webIcon == null) {
        break missingId;
      }

      id = R.id.webIconView;
      RelativeLayout webIconView = ViewBindings.findChildViewById(rootView, id);
      if (webIconView == null) {
        break missingId;
      }

      id = R.id.youtubeIcon;
      ImageView youtubeIcon = ViewBindings.findChildViewById(rootView, id);
      if (youtubeIcon == null) {
        break missingId;
      }

      id = R.id.youtubeIconView;
      RelativeLayout youtubeIconView = ViewBindings.findChildViewById(rootView, id);
      if (youtubeIconView == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded, so all arguments are non-null. The cast on
      // rootView is the last check and throws ClassCastException if the layout root is not a
      // RelativeLayout. The argument order must match the constructor's parameter list exactly.
      return new CtsgChannelOptionsViewBinding((RelativeLayout) rootView, aboutLabel,
          averageSignalsContainer, averageSignalsValue, binding_bottomSheetErrorView,
          binding_bottomSheetLoadingView, chDiscountLabel, channelAboutContainer, channelAboutLabel,
          channelConfigHeaderView, channelConfigView, channelIcon, channelIconVIP, channelIconView,
          channelOptionsContainer, channelPerformanceContainer, channelPerformanceHeader,
          channelPerformanceLabel, channelPricingLabel, channelStatsContainer, channelStatsLabel,
          channelSupportContainer, channelSupportLabel, chartContainer, choose15DSelectorView,
          choose1MSelectorView, choose3MSelectorView, choose6MSelectorView, closeButton,
          closedSignalsButton, configButton, configHeaderSeparator, configValueContainer,
          containerView, ralvoVoOptionsLabel, ctmeMasterLastOrdersButton, ctmeRowM1View,
          ctmeRowM2View, ctmeShowMasterPositionsButton, ctsgRow1View, ctsgRow2View, ctsgRow3View,
          customTagLabel1, customTagLabel2, discordIcon, discordIconView, emailIcon, emailIconView,
          emptyText, enabledContainerView, featuredLabel, freePlanLabel, freeTrialLabel,
          freemiumAlsoFreeAvailableLabel, freemiumAlsoPremAvailableLabel, freemiumContainer,
          freemiumFreeChannelDetailContainer, freemiumFreeChannelDetailLabel,
          freemiumFreeSubContainer, freemiumLabel, freemiumPremChannelDetailContainer,
          freemiumPremChannelDetailLabel, freemiumPremChannelNotAvailableLabel,
          freemiumPremSubContainer, headerRightView, instagramIcon, instagramIconView,
          leaksChannelLabel, leaksContainer, leaksLabel, leaksWarningLabel, newLabel,
          noUserConfigContainer, noUserConfigEmptyText, notFoundImage1, notFoundImage2, notFoundView,
          openSignalsButton, pauseUserButton, pauseUserButtonImage, pauseUserButtonTitle,
          performanceChart, performanceChartEmptyView, performanceTimeLabel, performanceTimeValue,
          performanceValueContainer, pnl1MContainer, pnl1MNumSignals, pnl1MNumSignalsClosePar,
          pnl1MNumSignalsOpenPar, pnl1MValue, pnl36Container, pnl3MContainer, pnl3MNumSignals,
          pnl3MNumSignalsClosePar, pnl3MNumSignalsOpenPar, pnl3MValue, pnl6MNumSignals,
          pnl6MNumSignalsClosePar, pnl6MNumSignalsOpenPar, pnl6MValue, pnlContainer,
          premiumMasterView, price, priceCurrency, priceDiscountValue, priceOld, priceOldCurrency,
          pricePeriod, priceValueContainer, pricingChannelNotAvailableLabel,
          pricingContactAdminLabel, pricingContainer, pricingLabel, pricingView,
          privateChannelContainer, privateChannelValue, privateLabel, ptaDiscountContainer,
          ptaDiscountLabel, publicLabel, readReviewContainer, readReviewLabel, reportChannelButton,
          reportLabel, resetUserButton, reviewIcon, reviewIconView, seeMasterButton, shortDescription,
          shortDescriptionContainer, signalsTypeLabel, signalsTypeView, subscribeButton, subscribers,
          subscribersContainer, subscribersIcon, subscribersValue, subtitle, supportIcon,
          supportIconView, tagsView, telegramIcon, telegramIconView, title, tradingModeFuturesLabel,
          tradingModeSpotLabel, twitterIcon, twitterIconView, userConfigValueContainerView, webIcon,
          webIconView, youtubeIcon, youtubeIconView);
    }
    // Reached only through a break, with id holding the first absent resource id. getResourceName
    // turns that number into its package:type/entry form, so a missing aboutLabel yields a name
    // ending in id/aboutLabel.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so neither bind nor the inflate overloads declare it. It
    // carries the resource name of the missing view in its message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
