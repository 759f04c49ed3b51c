/*
 * Holds typed references to every view of one marketplace row layout whose root is a
 * RelativeLayout, so callers reach each child through a field instead of searching by id. Both
 * inflate overloads build the view tree and then hand its root to bind, which looks up each
 * required child beneath the root and passes them all to the private constructor. The lookup stops
 * at the first absent child and throws a NullPointerException naming its id, so a binding object
 * exists only when every view was found. All fields are final and set once, so a binding stays
 * tied to the one view tree it was built from.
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

import com.github.mikephil.charting.charts.LineChart;
import com.zalvelio.forbittrex.R;

/**
 * Instances come only from bind, directly or through inflate, because the constructor is private;
 * it implements ViewBinding so generic code can ask any binding for its root via getRoot.
 */
public final class CtsgMarketplaceItemRowBinding implements ViewBinding {
  /**
   * The root of the inflated row; bind passes the same RelativeLayout object here and as
   * containerView, so the two fields always refer to one view.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Pairs with averageSignalsValue below; bind requires both, so removing either id from the
   * layout makes bind throw instead of leaving a null field.
   */
  @NonNull
  public final LinearLayout averageSignalsContainer;

  @NonNull
  public final TextView averageSignalsValue;

  /**
   * Typed as the androidx CardView, so the view at this id must be that class or a subclass, or
   * the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final CardView cardContainer;

  @NonNull
  public final RelativeLayout channelConfigHeaderView;

  @NonNull
  public final LinearLayout channelConfigView;

  /**
   * channelIcon and channelIconVIP are two separate ImageViews with separate ids; the fields
   * reference different views, and bind requires both.
   */
  @NonNull
  public final ImageView channelIcon;

  @NonNull
  public final ImageView channelIconVIP;

  @NonNull
  public final RelativeLayout channelIconView;

  @NonNull
  public final RelativeLayout chartContainer;

  @NonNull
  public final TextView chartLoadingText;

  @NonNull
  public final TextView configButton;

  /**
   * Declared as a plain View, so any view class carrying this id satisfies the binding; only its
   * presence is checked.
   */
  @NonNull
  public final View configHeaderSeparator;

  @NonNull
  public final RelativeLayout configValueContainer;

  /**
   * Not found by id lookup: bind obtains it by casting the root itself, so it is the same object
   * as rootView.
   */
  @NonNull
  public final RelativeLayout containerView;

  /**
   * The two custom tag labels are independent TextViews; each must exist or bind throws with that
   * label's id.
   */
  @NonNull
  public final TextView customTagLabel1;

  @NonNull
  public final TextView customTagLabel2;

  @NonNull
  public final RelativeLayout enabledContainerView;

  /**
   * This and the following label TextViews are all required views; none is optional, so whether a
   * label shows has to be handled through its visibility, not by leaving it out of the layout.
   */
  @NonNull
  public final TextView featuredLabel;

  @NonNull
  public final TextView freePlanLabel;

  @NonNull
  public final TextView freeTrialLabel;

  @NonNull
  public final TextView freemiumLabel;

  @NonNull
  public final RelativeLayout headerRightView;

  @NonNull
  public final TextView leaksLabel;

  @NonNull
  public final TextView newLabel;

  @NonNull
  public final RelativeLayout noUserConfigContainer;

  @NonNull
  public final TextView noUserConfigEmptyText;

  @NonNull
  public final TextView notAvailableLabel;

  /**
   * A LineChart from the MPAndroidChart library; the generic lookup in bind casts the found view
   * to this type, so the layout must place a LineChart at this id.
   */
  @NonNull
  public final LineChart performanceChart;

  @NonNull
  public final LinearLayout performanceContainer;

  @NonNull
  public final TextView performanceTimeLabel;

  @NonNull
  public final TextView performanceTimeValue;

  @NonNull
  public final LinearLayout performanceValueContainer;

  /**
   * First of three parallel groups (1M, 3M, 6M) that each hold a container plus four TextViews: a
   * signal count, an opening and a closing part around it, and a value; every member of every
   * group is required.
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

  /**
   * Same five-view shape as the 1M group, with its own ids, so changes to one group's layout do
   * not touch the fields of another.
   */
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

  /**
   * Third group of the same shape; bind looks up its five views right after the 3M group and
   * before pnlContainer.
   */
  @NonNull
  public final LinearLayout pnl6MContainer;

  @NonNull
  public final TextView pnl6MNumSignals;

  @NonNull
  public final TextView pnl6MNumSignalsClosePar;

  @NonNull
  public final TextView pnl6MNumSignalsOpenPar;

  @NonNull
  public final TextView pnl6MValue;

  /**
   * A separate LinearLayout from the three group containers; bind looks it up by its own id and
   * does not check how the groups are nested inside it.
   */
  @NonNull
  public final LinearLayout pnlContainer;

  @NonNull
  public final TextView premiumMasterView;

  /**
   * price and priceOld each have their own currency TextView, so the four price texts are set
   * independently of each other.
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
   * The pricing container is required even though its children are also bound directly, so code
   * can hide the whole pricing block through this one field.
   */
  @NonNull
  public final RelativeLayout pricingView;

  @NonNull
  public final LinearLayout privateChannelContainer;

  @NonNull
  public final TextView privateChannelValue;

  @NonNull
  public final TextView privateLabel;

  @NonNull
  public final TextView publicLabel;

  @NonNull
  public final RelativeLayout readReviewContainer;

  @NonNull
  public final TextView readReviewLabel;

  @NonNull
  public final TextView shortDescription;

  @NonNull
  public final RelativeLayout shortDescriptionContainer;

  @NonNull
  public final TextView signalsTypeLabel;

  @NonNull
  public final RelativeLayout signalsTypeView;

  /**
   * subscribers and subscribersValue are distinct TextViews with distinct ids, next to
   * subscribersIcon in the same group of fields.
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
  public final LinearLayout tagsView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tradingModeFuturesLabel;

  @NonNull
  public final TextView tradingModeSpotLabel;

  /**
   * Last field in the binding and also the last view bind looks up, so it is the id reported only
   * when every earlier lookup succeeded.
   */
  @NonNull
  public final LinearLayout userConfigValueContainerView;

  /**
   * Takes every view in the same order as the call in bind; many parameters share the TextView
   * type, so swapping two arguments would still compile yet bind a field to the wrong view.
   */
  private CtsgMarketplaceItemRowBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout averageSignalsContainer, @NonNull TextView averageSignalsValue,
      @NonNull CardView cardContainer, @NonNull RelativeLayout channelConfigHeaderView,
      @NonNull LinearLayout channelConfigView, @NonNull ImageView channelIcon,
      @NonNull ImageView channelIconVIP, @NonNull RelativeLayout channelIconView,
      @NonNull RelativeLayout chartContainer, @NonNull TextView chartLoadingText,
      @NonNull TextView configButton, @NonNull View configHeaderSeparator,
      @NonNull RelativeLayout configValueContainer, @NonNull RelativeLayout containerView,
      @NonNull TextView customTagLabel1, @NonNull TextView customTagLabel2,
      @NonNull RelativeLayout enabledContainerView, @NonNull TextView featuredLabel,
      @NonNull TextView freePlanLabel, @NonNull TextView freeTrialLabel,
      @NonNull TextView freemiumLabel, @NonNull RelativeLayout headerRightView,
      @NonNull TextView leaksLabel, @NonNull TextView newLabel,
      @NonNull RelativeLayout noUserConfigContainer, @NonNull TextView noUserConfigEmptyText,
      @NonNull TextView notAvailableLabel, @NonNull LineChart performanceChart,
      @NonNull LinearLayout performanceContainer, @NonNull TextView performanceTimeLabel,
      @NonNull TextView performanceTimeValue, @NonNull LinearLayout performanceValueContainer,
      @NonNull LinearLayout pnl1MContainer, @NonNull TextView pnl1MNumSignals,
      @NonNull TextView pnl1MNumSignalsClosePar, @NonNull TextView pnl1MNumSignalsOpenPar,
      @NonNull TextView pnl1MValue, @NonNull LinearLayout pnl3MContainer,
      @NonNull TextView pnl3MNumSignals, @NonNull TextView pnl3MNumSignalsClosePar,
      @NonNull TextView pnl3MNumSignalsOpenPar, @NonNull TextView pnl3MValue,
      @NonNull LinearLayout pnl6MContainer, @NonNull TextView pnl6MNumSignals,
      @NonNull TextView pnl6MNumSignalsClosePar, @NonNull TextView pnl6MNumSignalsOpenPar,
      @NonNull TextView pnl6MValue, @NonNull LinearLayout pnlContainer,
      @NonNull TextView premiumMasterView, @NonNull TextView price, @NonNull TextView priceCurrency,
      @NonNull TextView priceDiscountValue, @NonNull TextView priceOld,
      @NonNull TextView priceOldCurrency, @NonNull TextView pricePeriod,
      @NonNull LinearLayout priceValueContainer, @NonNull RelativeLayout pricingView,
      @NonNull LinearLayout privateChannelContainer, @NonNull TextView privateChannelValue,
      @NonNull TextView privateLabel, @NonNull TextView publicLabel,
      @NonNull RelativeLayout readReviewContainer, @NonNull TextView readReviewLabel,
      @NonNull TextView shortDescription, @NonNull RelativeLayout shortDescriptionContainer,
      @NonNull TextView signalsTypeLabel, @NonNull RelativeLayout signalsTypeView,
      @NonNull TextView subscribers, @NonNull LinearLayout subscribersContainer,
      @NonNull ImageView subscribersIcon, @NonNull TextView subscribersValue,
      @NonNull TextView subtitle, @NonNull LinearLayout tagsView, @NonNull TextView title,
      @NonNull TextView tradingModeFuturesLabel, @NonNull TextView tradingModeSpotLabel,
      @NonNull LinearLayout userConfigValueContainerView) {
    // Stores the root twice in effect: bind passes the same RelativeLayout for rootView and
    // containerView.
    this.rootView = rootView;
    this.averageSignalsContainer = averageSignalsContainer;
    this.averageSignalsValue = averageSignalsValue;
    this.cardContainer = cardContainer;
    this.channelConfigHeaderView = channelConfigHeaderView;
    this.channelConfigView = channelConfigView;
    this.channelIcon = channelIcon;
    this.channelIconVIP = channelIconVIP;
    this.channelIconView = channelIconView;
    this.chartContainer = chartContainer;
    this.chartLoadingText = chartLoadingText;
    this.configButton = configButton;
    this.configHeaderSeparator = configHeaderSeparator;
    this.configValueContainer = configValueContainer;
    this.containerView = containerView;
    this.customTagLabel1 = customTagLabel1;
    this.customTagLabel2 = customTagLabel2;
    this.enabledContainerView = enabledContainerView;
    this.featuredLabel = featuredLabel;
    this.freePlanLabel = freePlanLabel;
    this.freeTrialLabel = freeTrialLabel;
    this.freemiumLabel = freemiumLabel;
    this.headerRightView = headerRightView;
    this.leaksLabel = leaksLabel;
    this.newLabel = newLabel;
    this.noUserConfigContainer = noUserConfigContainer;
    this.noUserConfigEmptyText = noUserConfigEmptyText;
    this.notAvailableLabel = notAvailableLabel;
    this.performanceChart = performanceChart;
    this.performanceContainer = performanceContainer;
    this.performanceTimeLabel = performanceTimeLabel;
    this.performanceTimeValue = performanceTimeValue;
    this.performanceValueContainer = performanceValueContainer;
    this.pnl1MContainer = pnl1MContainer;
    this.pnl1MNumSignals = pnl1MNumSignals;
    this.pnl1MNumSignalsClosePar = pnl1MNumSignalsClosePar;
    this.pnl1MNumSignalsOpenPar = pnl1MNumSignalsOpenPar;
    this.pnl1MValue = pnl1MValue;
    this.pnl3MContainer = pnl3MContainer;
    this.pnl3MNumSignals = pnl3MNumSignals;
    this.pnl3MNumSignalsClosePar = pnl3MNumSignalsClosePar;
    this.pnl3MNumSignalsOpenPar = pnl3MNumSignalsOpenPar;
    this.pnl3MValue = pnl3MValue;
    this.pnl6MContainer = pnl6MContainer;
    this.pnl6MNumSignals = pnl6MNumSignals;
    this.pnl6MNumSignalsClosePar = pnl6MNumSignalsClosePar;
    this.pnl6MNumSignalsOpenPar = pnl6MNumSignalsOpenPar;
    this.pnl6MValue = pnl6MValue;
    // Assignments are one to one with the parameters; no view is checked here again, since bind
    // has already rejected any missing one.
    this.pnlContainer = pnlContainer;
    this.premiumMasterView = premiumMasterView;
    this.price = price;
    this.priceCurrency = priceCurrency;
    this.priceDiscountValue = priceDiscountValue;
    this.priceOld = priceOld;
    this.priceOldCurrency = priceOldCurrency;
    this.pricePeriod = pricePeriod;
    this.priceValueContainer = priceValueContainer;
    this.pricingView = pricingView;
    this.privateChannelContainer = privateChannelContainer;
    this.privateChannelValue = privateChannelValue;
    this.privateLabel = privateLabel;
    this.publicLabel = publicLabel;
    this.readReviewContainer = readReviewContainer;
    this.readReviewLabel = readReviewLabel;
    this.shortDescription = shortDescription;
    this.shortDescriptionContainer = shortDescriptionContainer;
    this.signalsTypeLabel = signalsTypeLabel;
    this.signalsTypeView = signalsTypeView;
    this.subscribers = subscribers;
    this.subscribersContainer = subscribersContainer;
    this.subscribersIcon = subscribersIcon;
    this.subscribersValue = subscribersValue;
    this.subtitle = subtitle;
    this.tagsView = tagsView;
    this.title = title;
    this.tradingModeFuturesLabel = tradingModeFuturesLabel;
    this.tradingModeSpotLabel = tradingModeSpotLabel;
    this.userConfigValueContainerView = userConfigValueContainerView;
  }

  /**
   * Returns RelativeLayout rather than View, a narrower return type than the ViewBinding interface
   * declares, so callers need no cast to use layout-specific methods.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching; the caller must add getRoot() to a container
   * itself.
   */
  @NonNull
  public static CtsgMarketplaceItemRowBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params from, so the root's
    // layout width and height attributes are not turned into params until the root is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the row layout and returns a binding for it; when attachToParent is true the parent
   * must be non-null, because parent.addView is called on it.
   */
  @NonNull
  public static CtsgMarketplaceItemRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the inflater returns the row root itself rather than the parent; the
    // parent is still given so layout params fitting that parent are produced.
    View root = inflater.inflate(R.layout.ctsg_marketplace_item_row, parent, false);
    // Attaching is done here by hand after inflation, so the returned binding's root is the new
    // row whatever the flag is.
    if (attachToParent) {
      // Adds the row as the parent's last child, using the layout params set during inflation.
      parent.addView(root);
    }
    // All id lookups and the missing-view check happen in bind; inflate adds nothing beyond
    // building and optionally attaching the tree.
    return bind(root);
  }

  /**
   * Binds an existing row view tree, for example a recycled row or a view inflated elsewhere; the
   * root must be a RelativeLayout or the cast inside throws a ClassCastException before the
   * constructor is reached.
   */
  @NonNull
  public static CtsgMarketplaceItemRowBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its id so the error can name it.
    int id;
    // Labeled block: the normal path returns from inside it, and any break jumps past the return
    // to the error code, with id still holding the id that was not found.
    missingId: {
      // The lookup searches beneath rootView for the id; a null result means that view is absent,
      // and the id is set before each lookup so the error can name it.
      id = R.id.averageSignalsContainer;
      LinearLayout averageSignalsContainer = ViewBindings.findChildViewById(rootView, id);
      if (averageSignalsContainer == null) {
        break missingId;
      }

      // Lookups run in a fixed order, so when several views are missing only the first one in this
      // order is reported; fixing it can reveal the next.
      id = R.id.averageSignalsValue;
      TextView averageSignalsValue = ViewBindings.findChildViewById(rootView, id);
      if (averageSignalsValue == null) {
        break missingId;
      }

      id = R.id.cardContainer;
      CardView cardContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardContainer == null) {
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

      id = R.id.chartContainer;
      RelativeLayout chartContainer = ViewBindings.findChildViewById(rootView, id);
      if (chartContainer == null) {
        break missingId;
      }

      id = R.id.chartLoadingText;
      TextView chartLoadingText = ViewBindings.findChildViewById(rootView, id);
      if (chartLoadingText == null) {
        break missingId;
      }

      id = R.id.configButton;
      TextView configButton = ViewBindings.findChildViewById(rootView, id);
      if (configButton == null) {
        break missingId;
      }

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

      // The root is used as containerView without a search, since the lookup does not return the
      // root itself; this cast is also where a non-RelativeLayout root fails.
      RelativeLayout containerView = (RelativeLayout) rootView;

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

      id = R.id.freemiumLabel;
      TextView freemiumLabel = ViewBindings.findChildViewById(rootView, id);
      if (freemiumLabel == null) {
        break missingId;
      }

      id = R.id.headerRightView;
      RelativeLayout headerRightView = ViewBindings.findChildViewById(rootView, id);
      if (headerRightView == null) {
        break missingId;
      }

      id = R.id.leaksLabel;
      TextView leaksLabel = ViewBindings.findChildViewById(rootView, id);
      if (leaksLabel == null) {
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

      id = R.id.notAvailableLabel;
      TextView notAvailableLabel = ViewBindings.findChildViewById(rootView, id);
      if (notAvailableLabel == null) {
        break missingId;
      }

      id = R.id.performanceChart;
      // The found view is cast to LineChart on assignment, so a different view class at this id
      // throws a ClassCastException, not the missing-view error.
      LineChart performanceChart = ViewBindings.findChildViewById(rootView, id);
      if (performanceChart == null) {
        break missingId;
      }

      id = R.id.performanceContainer;
      LinearLayout performanceContainer = ViewBindings.findChildViewById(rootView, id);
      if (performanceContainer == null) {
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

      // The 1M group's five lookups run back to back, followed by the same five for 3M and then
      // 6M, each with its own id.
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

      id = R.id.pnl6MContainer;
      LinearLayout pnl6MContainer = ViewBindings.findChildViewById(rootView, id);
      if (pnl6MContainer == null) {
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

      // Price views are looked up one by one like every other view; a layout that drops priceOld,
      // for example, fails here even if the screen never shows an old price.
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

      id = R.id.tagsView;
      LinearLayout tagsView = ViewBindings.findChildViewById(rootView, id);
      if (tagsView == null) {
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

      // Last required lookup; getting past it means all 76 searched views and the cast root are
      // present.
      id = R.id.userConfigValueContainerView;
      LinearLayout userConfigValueContainerView = ViewBindings.findChildViewById(rootView, id);
      if (userConfigValueContainerView == null) {
        break missingId;
      }

      // Passes containerView as the first argument, so rootView and containerView end up as the
      // same object; the order of the remaining arguments must match the constructor's parameters
      // one for one.
      return new CtsgMarketplaceItemRowBinding(containerView, averageSignalsContainer,
          averageSignalsValue, cardContainer, channelConfigHeaderView, channelConfigView,
          channelIcon, channelIconVIP, channelIconView, chartContainer, chartLoadingText,
          configButton, configHeaderSeparator, configValueContainer, containerView, customTagLabel1,
          customTagLabel2, enabledContainerView, featuredLabel, freePlanLabel, freeTrialLabel,
          freemiumLabel, headerRightView, leaksLabel, newLabel, noUserConfigContainer,
          noUserConfigEmptyText, notAvailableLabel, performanceChart, performanceContainer,
          performanceTimeLabel, performanceTimeValue, performanceValueContainer, pnl1MContainer,
          pnl1MNumSignals, pnl1MNumSignalsClosePar, pnl1MNumSignalsOpenPar, pnl1MValue,
          pnl3MContainer, pnl3MNumSignals, pnl3MNumSignalsClosePar, pnl3MNumSignalsOpenPar,
          pnl3MValue, pnl6MContainer, pnl6MNumSignals, pnl6MNumSignalsClosePar,
          pnl6MNumSignalsOpenPar, pnl6MValue, pnlContainer, premiumMasterView, price, priceCurrency,
          priceDiscountValue, priceOld, priceOldCurrency, pricePeriod, priceValueContainer,
          pricingView, privateChannelContainer, privateChannelValue, privateLabel, publicLabel,
          readReviewContainer, readReviewLabel, shortDescription, shortDescriptionContainer,
          signalsTypeLabel, signalsTypeView, subscribers, subscribersContainer, subscribersIcon,
          subscribersValue, subtitle, tagsView, title, tradingModeFuturesLabel,
          tradingModeSpotLabel, userConfigValueContainerView);
    }
    // Reached only through a break, so id holds the id of the one view that was missing; for
    // example, if every view up to title was found and title was not, id is the title id and this
    // yields that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by the resource name, such as a name ending in
    // id/title for the case above; it is thrown as a NullPointerException, so callers catching
    // other exception types will not see it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
