/*
 * Holds typed references to the views of the fragment_trading2 layout, so callers use fields
 * instead of repeated id lookups. inflate turns the layout resource into a view tree and hands its
 * root to bind. bind finds each required child by id, wraps included sub-layouts in their own
 * binding objects, and passes everything to the private constructor, which only stores them. A
 * finished object therefore has every field non-null, and a missing id aborts bind with a
 * NullPointerException naming that id. The fields are final and set once; nothing here changes the
 * views' state, text, listeners or data.
 */
package com.zalvelio.forbittrex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.zalvelio.forbittrex.R;

/**
 * Implements ViewBinding by exposing the inflated root through getRoot. The constructor is
 * private, so instances come only from bind, and each one reflects a single inflated tree. The
 * object keeps that tree's views reachable for as long as the binding itself is referenced.
 */
public final class FragmentTrading2Binding implements ViewBinding {
  /**
   * Root of the bound tree: the view that bind received, cast to RelativeLayout. It is kept
   * private and reached through getRoot, unlike the public child references below.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView accountTitle;

  /**
   * Holds the binding object built over the view with id activateField, not the view itself. The
   * same binding type also backs limitField, slField, stopField and tpField. priceField uses the
   * separate ScPriceFieldView3Binding type instead.
   */
  @NonNull
  public final ScPriceFieldView3bBinding activateField;

  /**
   * Binding object wrapping the view found under R.id.amountField. Callers reach the inner views
   * through it, because bind discards its local reference to the raw view after wrapping it.
   */
  @NonNull
  public final ScAmountFieldView2Binding amountField;

  /**
   * Each base field from here through baseViewContainer is matched by its own id anywhere under
   * the root. This class neither requires nor records that they sit inside baseViewContainer.
   */
  @NonNull
  public final TextView baseAvailable;

  /**
   * Separate TextView from baseAvailable and baseAvailableFiatSymbol. Callers set each text
   * independently; nothing here keeps the three consistent.
   */
  @NonNull
  public final TextView baseAvailableFiat;

  @NonNull
  public final TextView baseAvailableFiatSymbol;

  /**
   * The Balance trio mirrors the Available trio above with its own ids. The two trios share no
   * view, so updating one leaves the other untouched.
   */
  @NonNull
  public final TextView baseBalance;

  @NonNull
  public final TextView baseBalanceFiat;

  @NonNull
  public final TextView baseBalanceFiatSymbol;

  /**
   * Declared as ImageView, so bind needs the view under this id to be an ImageView or a subclass.
   * A different class fails with a ClassCastException during lookup, not with the missing-view
   * exception.
   */
  @NonNull
  public final ImageView baseCurrencyIcon;

  @NonNull
  public final TextView baseName;

  @NonNull
  public final TextView baseTitle;

  /**
   * A RelativeLayout reference. bind checks only its class, not that the other base views are its
   * children.
   */
  @NonNull
  public final RelativeLayout baseViewContainer;

  /**
   * Both bestPrice and bestPrice2 are required. Removing either id from the layout makes bind
   * throw, even if a caller only ever uses the other.
   */
  @NonNull
  public final TextView bestPrice;

  @NonNull
  public final TextView bestPrice2;

  @NonNull
  public final TextView bestPrice2Title;

  /**
   * Declared RelativeLayout while bestPriceContainer2 is a LinearLayout. Changing either
   * container's class in the XML requires changing its field type here too, or the cast in bind
   * fails.
   */
  @NonNull
  public final RelativeLayout bestPriceContainer;

  @NonNull
  public final LinearLayout bestPriceContainer2;

  @NonNull
  public final TextView bestPriceTitle;

  /**
   * Typed TextView, unlike the separators typed as plain View, such as createOrderHeaderSeparator.
   * The layout must keep a TextView or subclass under this id.
   */
  @NonNull
  public final TextView bestPricesSeparator;

  /**
   * LinearLayout reference. Any children it holds in the XML are not bound through it here, only
   * through their own ids if they have fields.
   */
  @NonNull
  public final LinearLayout buttonsContainer;

  /**
   * The chartDetailInfo fields come in Label/Value pairs for ChangePer, Close, High, Low, Open and
   * Volume. DateValue stands alone with no matching Label field.
   */
  @NonNull
  public final TextView chartDetailInfoChangePerLabel;

  @NonNull
  public final TextView chartDetailInfoChangePerValue;

  @NonNull
  public final TextView chartDetailInfoCloseLabel;

  @NonNull
  public final TextView chartDetailInfoCloseValue;

  @NonNull
  public final TextView chartDetailInfoDateValue;

  @NonNull
  public final TextView chartDetailInfoHighLabel;

  @NonNull
  public final TextView chartDetailInfoHighValue;

  @NonNull
  public final TextView chartDetailInfoLowLabel;

  @NonNull
  public final TextView chartDetailInfoLowValue;

  @NonNull
  public final TextView chartDetailInfoOpenLabel;

  @NonNull
  public final TextView chartDetailInfoOpenValue;

  @NonNull
  public final TextView chartDetailInfoVolumeLabel;

  @NonNull
  public final TextView chartDetailInfoVolumeValue;

  /**
   * An ImageView, not a Button. This class attaches no click listener, so any tap handling has to
   * be set by callers.
   */
  @NonNull
  public final ImageView chartFullScreenButton;

  /**
   * The container and the ImageView inside it are separate fields. Either can receive touch
   * handling, and neither is wired here.
   */
  @NonNull
  public final RelativeLayout chartFullScreenButtonContainer;

  @NonNull
  public final LinearLayout chartIconsView;

  /**
   * Its declared class is TextView, so a Button under this id would also pass the cast, because
   * Button extends TextView.
   */
  @NonNull
  public final TextView chartIntervalButton;

  @NonNull
  public final RelativeLayout chartIntervalButtonContainer;

  @NonNull
  public final ImageView chartLoadingImage;

  /**
   * A RelativeLayout that is independent of fullScreenChartLoadingView, which is a ProgressBar.
   * Showing or hiding one does not affect the other through this class.
   */
  @NonNull
  public final RelativeLayout chartLoadingView;

  @NonNull
  public final RelativeLayout chartsViewContainer;

  /**
   * closeProfitOption1 to closeProfitOption4 each pair a LinearLayout with a Perc and a Value
   * TextView. They are four fixed fields, not a list, so a caller iterating the options must
   * gather them itself.
   */
  @NonNull
  public final RelativeLayout closeProfitContainer;

  @NonNull
  public final TextView closeProfitLabel;

  @NonNull
  public final LinearLayout closeProfitOption1;

  @NonNull
  public final TextView closeProfitOption1Perc;

  @NonNull
  public final TextView closeProfitOption1Value;

  @NonNull
  public final LinearLayout closeProfitOption2;

  @NonNull
  public final TextView closeProfitOption2Perc;

  @NonNull
  public final TextView closeProfitOption2Value;

  @NonNull
  public final LinearLayout closeProfitOption3;

  @NonNull
  public final TextView closeProfitOption3Perc;

  @NonNull
  public final TextView closeProfitOption3Value;

  /**
   * Last of the four option groups. Adding a fifth option to the layout would need new fields,
   * constructor parameters, lookups and arguments to be bound.
   */
  @NonNull
  public final LinearLayout closeProfitOption4;

  @NonNull
  public final TextView closeProfitOption4Perc;

  @NonNull
  public final TextView closeProfitOption4Value;

  /**
   * Separate RelativeLayout from closeProfitContainer. The two are found by different ids, and
   * their nesting is not checked.
   */
  @NonNull
  public final RelativeLayout closeProfitValuesContainer;

  /**
   * Plain RelativeLayout, while connectExchangeView just below is stored as a nested binding
   * object. The container and the included layout are two distinct ids.
   */
  @NonNull
  public final RelativeLayout connectExchangeContainerView;

  /**
   * Binding object for the included connect-exchange layout. Its inner views are reachable only
   * through this object's own fields.
   */
  @NonNull
  public final ConnectExchangeViewLayoutBinding connectExchangeView;

  /**
   * Must be a ScrollView or subclass. The platform lets a ScrollView host only one direct child,
   * which is relevant when adding views under it in the XML.
   */
  @NonNull
  public final ScrollView containerScroll;

  /**
   * LinearLayout found by its own id. bind does not verify that it is the child of
   * containerScroll.
   */
  @NonNull
  public final LinearLayout containerScrollLayout;

  /**
   * A RelativeLayout below the root, not the root itself. findChildViewById starts from the root's
   * children, so the root's own id is never matched.
   */
  @NonNull
  public final RelativeLayout containerView;

  /**
   * The createOrder fields from here to createOrderView are all found directly from the root, so
   * moving one between containers in the XML does not affect binding.
   */
  @NonNull
  public final RelativeLayout createOrderBottomView;

  /**
   * The only field typed Button. A MaterialButton also passes the cast, because it extends Button.
   */
  @NonNull
  public final Button createOrderButton;

  /**
   * Typed as plain View, so any widget class under this id is accepted. Only its presence is
   * required.
   */
  @NonNull
  public final View createOrderHeaderSeparator;

  @NonNull
  public final RelativeLayout createOrderHeaderView;

  /**
   * A Material TabLayout. This class adds no tabs and no selection listener; whatever tabs exist
   * come from the XML or from callers.
   */
  @NonNull
  public final TabLayout createOrderTabLayout;

  @NonNull
  public final RelativeLayout createOrderValueContainer;

  @NonNull
  public final RelativeLayout createOrderView;

  /**
   * Separate from baseCurrencyIcon and quoteCurrencyIcon. These are three ImageViews with no link
   * between them here.
   */
  @NonNull
  public final ImageView currencyIcon;

  /**
   * Both customIconButton and customOrderButton are ImageViews, not buttons. Clickability and
   * listeners are left to callers.
   */
  @NonNull
  public final ImageView customIconButton;

  @NonNull
  public final ImageView customOrderButton;

  /**
   * Uses ScPriceFieldTsView3bBinding, a type distinct from the price-field binding shared by
   * activateField, limitField, slField, stopField and tpField.
   */
  @NonNull
  public final ScPriceFieldTsView3bBinding deltaPercField;

  /**
   * A DrawerLayout found as a descendant of the RelativeLayout root, not as the root. The drawer's
   * open or closed state is not touched by this class.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final RelativeLayout enhancedChartDetailInfoContainer;

  /**
   * A ProgressBar reference. Its visibility and progress are whatever the XML sets until callers
   * change them.
   */
  @NonNull
  public final ProgressBar fullScreenChartLoadingView;

  @NonNull
  public final RelativeLayout headerView;

  /**
   * A second TabLayout, independent of createOrderTabLayout, middleTabLayout and ordersTabLayout.
   * Each has its own id and field.
   */
  @NonNull
  public final TabLayout hedgeDirectionTabLayout;

  /**
   * One of three MPAndroidChart CombinedChart fields, with subIndicatorsChart and
   * subIndicators2Chart. No data, axes or styling are applied here, so the chart shows its library
   * defaults until callers configure it.
   */
  @NonNull
  public final CombinedChart indicatorsChart;

  /**
   * Declared LinearLayout, while subIndicatorsChartContainer and subIndicators2ChartContainer are
   * RelativeLayouts. The XML class under each id must match its own field.
   */
  @NonNull
  public final LinearLayout indicatorsChartContainer;

  @NonNull
  public final RelativeLayout lastOrdersHeaderContainer;

  @NonNull
  public final TextView lastTradesAmountTitle;

  @NonNull
  public final RelativeLayout lastTradesHeader;

  @NonNull
  public final TextView lastTradesPriceTitle;

  /**
   * A RecyclerView that gets no adapter or layout manager here. It displays nothing until callers
   * supply both.
   */
  @NonNull
  public final RecyclerView lastTradesRecyclerView;

  @NonNull
  public final TextView lastTradesTimeTitle;

  @NonNull
  public final RelativeLayout lastTradesViewContainer;

  /**
   * Price-field binding of the same type as activateField. Each field wraps a different included
   * view, so their inner views are separate instances.
   */
  @NonNull
  public final ScPriceFieldView3bBinding limitField;

  /**
   * Uses LoadingViewLayout2Binding, which differs from the LoadingViewLayoutSmallBinding held by
   * ordersValueLoadingView.
   */
  @NonNull
  public final LoadingViewLayout2Binding loadingView;

  @NonNull
  public final LinearLayout mainIndicatorsChartContainer;

  /**
   * A HorizontalScrollView, which takes a single direct child. mainIndicatorsValuesView is bound
   * separately and is not checked to be that child.
   */
  @NonNull
  public final HorizontalScrollView mainIndicatorsValuesContainer;

  @NonNull
  public final LinearLayout mainIndicatorsValuesView;

  /**
   * The field name matches its id exactly, as with every field here, so renaming the id in the XML
   * means renaming this field and its lookup.
   */
  @NonNull
  public final TextView markPositionDirectionLabel;

  @NonNull
  public final RelativeLayout marketInfoViewContainer;

  @NonNull
  public final LinearLayout marketParametersContainer;

  /**
   * marketPercentage and marketPercentageSymbol are separate TextViews. Callers write the number
   * and the symbol independently.
   */
  @NonNull
  public final TextView marketPercentage;

  @NonNull
  public final LinearLayout marketPercentageContainer;

  @NonNull
  public final TextView marketPercentageSymbol;

  @NonNull
  public final LinearLayout marketPositionHeaderContainer;

  /**
   * The arrow ImageView and marketPositionLeverageTitle are separate fields, both inside the same
   * group of ids under marketPositionLeverageContainer in name only.
   */
  @NonNull
  public final ImageView marketPositionLeverageArrow;

  @NonNull
  public final LinearLayout marketPositionLeverageContainer;

  @NonNull
  public final TextView marketPositionLeverageTitle;

  /**
   * marketPrice and marketPrice2 are two distinct required TextViews. A layout variant that drops
   * either id cannot be bound by this class.
   */
  @NonNull
  public final TextView marketPrice;

  @NonNull
  public final TextView marketPrice2;

  @NonNull
  public final RelativeLayout marketPriceContainer;

  @NonNull
  public final TextView marketPriceLabel;

  @NonNull
  public final TextView marketPriceTitle;

  @NonNull
  public final TextView marketTag;

  @NonNull
  public final TextView marketTitle;

  /**
   * An ImageView with no listener attached here. Opening the drawer from it, if done at all,
   * happens in caller code.
   */
  @NonNull
  public final ImageView menuButton;

  @NonNull
  public final LinearLayout middleHeaderButtonsView;

  /**
   * Typed as plain View like the other separators, so only the id's presence matters, not its
   * class.
   */
  @NonNull
  public final View middleHeaderSeparator;

  @NonNull
  public final RelativeLayout middleHeaderView;

  /**
   * TabLayout bound without tabs or listeners. Any switching between views under
   * middleValueContainer is left to callers.
   */
  @NonNull
  public final TabLayout middleTabLayout;

  @NonNull
  public final RelativeLayout middleValueContainer;

  @NonNull
  public final RelativeLayout middleView;

  /**
   * A Material NavigationView. Its menu and item listener are not configured here.
   */
  @NonNull
  public final NavigationView navView;

  /**
   * noOrdersContainer and noOrdersEmptyText are independent references. Toggling the container's
   * visibility does not change the text field's content.
   */
  @NonNull
  public final LinearLayout noOrdersContainer;

  @NonNull
  public final TextView noOrdersEmptyText;

  /**
   * Nested binding for an included layout. Its own bind runs inside this class's bind, so a
   * problem inside the include surfaces here.
   */
  @NonNull
  public final NoSessionEmptyViewLayoutBinding noSessionView;

  /**
   * notFoundImage1 and notFoundImage2 are two separate ImageViews. Both must exist for bind to
   * succeed.
   */
  @NonNull
  public final ImageView notFoundImage1;

  @NonNull
  public final ImageView notFoundImage2;

  @NonNull
  public final RelativeLayout notFoundView;

  /**
   * Container for the Available, Cost and Max rows that follow, by id only. Each row has its own
   * Container, Label, Value and Coin fields.
   */
  @NonNull
  public final LinearLayout orderAvailParamsContainer;

  @NonNull
  public final TextView orderAvailableCoin;

  @NonNull
  public final LinearLayout orderAvailableContainer;

  @NonNull
  public final TextView orderAvailableLabel;

  @NonNull
  public final TextView orderAvailableValue;

  @NonNull
  public final TextView orderBookAmountTitle;

  /**
   * orderBookBestPriceTitle and its Center, Left and Right variants are four separate required
   * TextViews. None is derived from another.
   */
  @NonNull
  public final TextView orderBookBestPriceTitle;

  @NonNull
  public final TextView orderBookBestPriceTitleCenter;

  @NonNull
  public final RelativeLayout orderBookBestPriceTitleContainer;

  @NonNull
  public final TextView orderBookBestPriceTitleLeft;

  @NonNull
  public final TextView orderBookBestPriceTitleRight;

  /**
   * LinearLayout that is distinct from orderBookValuesContainerView and orderBookHeader. All three
   * are located directly from the root.
   */
  @NonNull
  public final LinearLayout orderBookContainerView;

  @NonNull
  public final RelativeLayout orderBookHeader;

  @NonNull
  public final TextView orderBookPriceTitle;

  @NonNull
  public final LinearLayout orderBookValuesContainerView;

  /**
   * Cost row fields: Coin, Container, Label and Value. Like the Max row below, they mirror the
   * Available row's shape with their own ids.
   */
  @NonNull
  public final TextView orderCostCoin;

  @NonNull
  public final LinearLayout orderCostContainer;

  @NonNull
  public final TextView orderCostLabel;

  @NonNull
  public final TextView orderCostValue;

  @NonNull
  public final TextView orderMaxCoin;

  @NonNull
  public final LinearLayout orderMaxContainer;

  @NonNull
  public final TextView orderMaxLabel;

  @NonNull
  public final TextView orderMaxValue;

  /**
   * A LinearLayout distinct from orderSettingsContainer and orderAvailParamsContainer, despite the
   * similar role suggested by the names.
   */
  @NonNull
  public final LinearLayout orderParameters;

  /**
   * A RelativeLayout used as the tappable area, with its image as a separate ImageView field. No
   * click handling is set here.
   */
  @NonNull
  public final RelativeLayout orderParamsButton;

  @NonNull
  public final ImageView orderParamsButtonImage;

  @NonNull
  public final LinearLayout orderSettingsContainer;

  /**
   * Uses ScOrderParameterSelectorView2Binding, not the ScOrderParameterSelectorViewBinding shared
   * by stopTriggerParam and timeInForceParam.
   */
  @NonNull
  public final ScOrderParameterSelectorView2Binding orderSubTypeButton;

  @NonNull
  public final ImageView orderTypeArrow;

  /**
   * The type selector is a RelativeLayout plus orderTypeTitle and orderTypeArrow. All three are
   * found by separate ids.
   */
  @NonNull
  public final RelativeLayout orderTypeButton;

  @NonNull
  public final TextView orderTypeTitle;

  /**
   * The only LineChart field, from MPAndroidChart. It is configured entirely by callers.
   */
  @NonNull
  public final LineChart orderbookChart;

  @NonNull
  public final RelativeLayout orderbookChartContainer;

  /**
   * A plain View separator. Any view class under this id passes.
   */
  @NonNull
  public final View ordersHeaderSeparator;

  @NonNull
  public final RelativeLayout ordersHeaderView;

  /**
   * Second RecyclerView, independent of lastTradesRecyclerView. It also receives no adapter or
   * layout manager here.
   */
  @NonNull
  public final RecyclerView ordersRecyclerView;

  /**
   * TabLayout for the orders section, with no tabs or listener added by this class.
   */
  @NonNull
  public final TabLayout ordersTabLayout;

  @NonNull
  public final RelativeLayout ordersValueContainer;

  @NonNull
  public final RelativeLayout ordersValueContainerView;

  /**
   * Nested binding of the small loading layout. It is separate from loadingView, so each can be
   * shown or hidden on its own.
   */
  @NonNull
  public final LoadingViewLayoutSmallBinding ordersValueLoadingView;

  @NonNull
  public final RelativeLayout ordersView;

  /**
   * positionActionArrow, positionActionButton and positionActionTitle form one control by name
   * only. bind checks each id on its own.
   */
  @NonNull
  public final ImageView positionActionArrow;

  @NonNull
  public final RelativeLayout positionActionButton;

  @NonNull
  public final TextView positionActionTitle;

  /**
   * Plain View separator; only the id's presence is checked.
   */
  @NonNull
  public final View positionSeparator;

  @NonNull
  public final RelativeLayout positionsValueContainerView;

  /**
   * Shares the ScOrderParameterViewBinding type with reduceOnlyParam. Each wraps its own included
   * view.
   */
  @NonNull
  public final ScOrderParameterViewBinding postOnlyParam;

  /**
   * The only field of type ScPriceFieldView3Binding. The other price fields use the 3b variant.
   */
  @NonNull
  public final ScPriceFieldView3Binding priceField;

  /**
   * The quote fields from here through quoteViewContainer mirror the base fields one for one:
   * Available, AvailableFiat, AvailableFiatSymbol, Balance, BalanceFiat, BalanceFiatSymbol,
   * CurrencyIcon, Name, Title and ViewContainer.
   */
  @NonNull
  public final TextView quoteAvailable;

  @NonNull
  public final TextView quoteAvailableFiat;

  @NonNull
  public final TextView quoteAvailableFiatSymbol;

  @NonNull
  public final TextView quoteBalance;

  @NonNull
  public final TextView quoteBalanceFiat;

  @NonNull
  public final TextView quoteBalanceFiatSymbol;

  @NonNull
  public final ImageView quoteCurrencyIcon;

  @NonNull
  public final TextView quoteName;

  @NonNull
  public final TextView quoteTitle;

  @NonNull
  public final RelativeLayout quoteViewContainer;

  /**
   * rebatePayoutTitle and rebateValue are separate TextViews grouped by name with
   * tradingRebateContainer.
   */
  @NonNull
  public final TextView rebatePayoutTitle;

  @NonNull
  public final TextView rebateValue;

  /**
   * Second ScOrderParameterViewBinding, alongside postOnlyParam.
   */
  @NonNull
  public final ScOrderParameterViewBinding reduceOnlyParam;

  /**
   * The only FrameLayout field. The XML must keep a FrameLayout or subclass under this id.
   */
  @NonNull
  public final FrameLayout scalpingSessionSearchMarketRootLayout;

  @NonNull
  public final RelativeLayout searchMarketContainerView;

  /**
   * Declared TextView, so any clickable behaviour comes from XML attributes or caller code, not
   * from its type.
   */
  @NonNull
  public final TextView seeAllOrdersButton;

  @NonNull
  public final RelativeLayout seeAllOrdersContainer;

  @NonNull
  public final TextView seeFullWalletButton;

  /**
   * selectMarketArrow and selectMarketView are separate references. The arrow's rotation or image
   * is not managed here.
   */
  @NonNull
  public final ImageView selectMarketArrow;

  @NonNull
  public final RelativeLayout selectMarketView;

  /**
   * Arrow, container and label for showing all positions are three ids checked independently by
   * bind.
   */
  @NonNull
  public final ImageView showAllPositionsArrow;

  @NonNull
  public final LinearLayout showAllPositionsContainer;

  @NonNull
  public final TextView showAllPositionsLabel;

  /**
   * ImageView inside its own RelativeLayout container field. Both are required.
   */
  @NonNull
  public final ImageView showChooseIndicatorsViewButton;

  @NonNull
  public final RelativeLayout showChooseIndicatorsViewButtonContainer;

  /**
   * The show-more controls follow the same arrow, container and label pattern as the
   * show-all-positions controls.
   */
  @NonNull
  public final ImageView showMoreOrdersArrow;

  @NonNull
  public final LinearLayout showMoreOrdersContainer;

  @NonNull
  public final TextView showMoreOrdersLabel;

  /**
   * A RelativeLayout paired with the ImageView showOrderBookImageButton. Either may carry a
   * listener set elsewhere.
   */
  @NonNull
  public final RelativeLayout showOrderBookButton;

  @NonNull
  public final ImageView showOrderBookImageButton;

  /**
   * Price-field binding of the 3b type, like stopField and tpField.
   */
  @NonNull
  public final ScPriceFieldView3bBinding slField;

  @NonNull
  public final ScPriceFieldView3bBinding stopField;

  /**
   * ScOrderParameterSelectorViewBinding, shared with timeInForceParam.
   */
  @NonNull
  public final ScOrderParameterSelectorViewBinding stopTriggerParam;

  /**
   * A single TextView, while the indicator value rows use container views such as
   * mainIndicatorsValuesView and subIndicators2ValuesView.
   */
  @NonNull
  public final TextView subIndicatorValue;

  /**
   * The second CombinedChart for indicators, bound independently of subIndicatorsChart.
   */
  @NonNull
  public final CombinedChart subIndicators2Chart;

  @NonNull
  public final RelativeLayout subIndicators2ChartContainer;

  /**
   * A HorizontalScrollView, while subIndicatorsValuesContainer is a RelativeLayout. The two value
   * containers are not interchangeable in the XML.
   */
  @NonNull
  public final HorizontalScrollView subIndicators2ValuesContainer;

  @NonNull
  public final LinearLayout subIndicators2ValuesView;

  /**
   * Third CombinedChart. Chart setup is left entirely to callers.
   */
  @NonNull
  public final CombinedChart subIndicatorsChart;

  @NonNull
  public final RelativeLayout subIndicatorsChartContainer;

  @NonNull
  public final RelativeLayout subIndicatorsValuesContainer;

  /**
   * A TextView whose text and visibility are not set here.
   */
  @NonNull
  public final TextView testnetLabel;

  /**
   * Second selector binding of the shared selector type.
   */
  @NonNull
  public final ScOrderParameterSelectorViewBinding timeInForceParam;

  /**
   * An ImageView with no listener. Toggling middleView is left to callers.
   */
  @NonNull
  public final ImageView toggleMiddleViewButton;

  @NonNull
  public final RelativeLayout topSheetContainerView;

  /**
   * Last of the 3b price-field bindings.
   */
  @NonNull
  public final ScPriceFieldView3bBinding tpField;

  @NonNull
  public final TextView tradingMarketTitle;

  /**
   * A TextView holding whatever text callers put in it; this class sets none.
   */
  @NonNull
  public final TextView tradingMode;

  @NonNull
  public final LinearLayout tradingRebateContainer;

  /**
   * Wallet header titles and anchors. walletBalanceBaseTitleAnchor and
   * walletBalanceQuoteTitleAnchor are RelativeLayouts, not TextViews.
   */
  @NonNull
  public final TextView walletAvailableTitle;

  @NonNull
  public final RelativeLayout walletBalanceBaseTitleAnchor;

  @NonNull
  public final RelativeLayout walletBalanceQuoteTitleAnchor;

  @NonNull
  public final TextView walletBalanceTitle;

  @NonNull
  public final TextView walletCoinTitle;

  /**
   * A TextView separate from the wallet value views. Showing an error does not hide the others
   * through this class.
   */
  @NonNull
  public final TextView walletErrorText;

  @NonNull
  public final RelativeLayout walletHeader;

  @NonNull
  public final RelativeLayout walletValueContainer;

  /**
   * Last field in name order. It matches the last lookup in bind and the last constructor
   * parameter.
   */
  @NonNull
  public final LinearLayout walletViewContainer;

  /**
   * Private, so bind is the only way in. It copies each argument into the same-named field with no
   * checks, relying on bind having rejected nulls. Parameter order follows field order and matches
   * the argument list at the return in bind. Adding a view means editing the field, this
   * signature, the assignments, the lookup and the call in step. Many parameters share a type, so
   * two swapped arguments still compile and bind views to the wrong fields.
   */
  private FragmentTrading2Binding(@NonNull RelativeLayout rootView, @NonNull TextView accountTitle,
      @NonNull ScPriceFieldView3bBinding activateField, @NonNull ScAmountFieldView2Binding amountField,
      @NonNull TextView baseAvailable, @NonNull TextView baseAvailableFiat,
      @NonNull TextView baseAvailableFiatSymbol, @NonNull TextView baseBalance,
      @NonNull TextView baseBalanceFiat, @NonNull TextView baseBalanceFiatSymbol,
      @NonNull ImageView baseCurrencyIcon, @NonNull TextView baseName, @NonNull TextView baseTitle,
      @NonNull RelativeLayout baseViewContainer, @NonNull TextView bestPrice,
      @NonNull TextView bestPrice2, @NonNull TextView bestPrice2Title,
      @NonNull RelativeLayout bestPriceContainer, @NonNull LinearLayout bestPriceContainer2,
      @NonNull TextView bestPriceTitle, @NonNull TextView bestPricesSeparator,
      @NonNull LinearLayout buttonsContainer, @NonNull TextView chartDetailInfoChangePerLabel,
      @NonNull TextView chartDetailInfoChangePerValue, @NonNull TextView chartDetailInfoCloseLabel,
      @NonNull TextView chartDetailInfoCloseValue, @NonNull TextView chartDetailInfoDateValue,
      @NonNull TextView chartDetailInfoHighLabel, @NonNull TextView chartDetailInfoHighValue,
      @NonNull TextView chartDetailInfoLowLabel, @NonNull TextView chartDetailInfoLowValue,
      @NonNull TextView chartDetailInfoOpenLabel, @NonNull TextView chartDetailInfoOpenValue,
      @NonNull TextView chartDetailInfoVolumeLabel, @NonNull TextView chartDetailInfoVolumeValue,
      @NonNull ImageView chartFullScreenButton,
      @NonNull RelativeLayout chartFullScreenButtonContainer, @NonNull LinearLayout chartIconsView,
      @NonNull TextView chartIntervalButton,
      @NonNull RelativeLayout chartIntervalButtonContainer, @NonNull ImageView chartLoadingImage,
      @NonNull RelativeLayout chartLoadingView, @NonNull RelativeLayout chartsViewContainer,
      @NonNull RelativeLayout closeProfitContainer, @NonNull TextView closeProfitLabel,
      @NonNull LinearLayout closeProfitOption1, @NonNull TextView closeProfitOption1Perc,
      @NonNull TextView closeProfitOption1Value, @NonNull LinearLayout closeProfitOption2,
      @NonNull TextView closeProfitOption2Perc, @NonNull TextView closeProfitOption2Value,
      @NonNull LinearLayout closeProfitOption3, @NonNull TextView closeProfitOption3Perc,
      @NonNull TextView closeProfitOption3Value, @NonNull LinearLayout closeProfitOption4,
      @NonNull TextView closeProfitOption4Perc, @NonNull TextView closeProfitOption4Value,
      @NonNull RelativeLayout closeProfitValuesContainer,
      @NonNull RelativeLayout connectExchangeContainerView,
      @NonNull ConnectExchangeViewLayoutBinding connectExchangeView,
      @NonNull ScrollView containerScroll, @NonNull LinearLayout containerScrollLayout,
      @NonNull RelativeLayout containerView, @NonNull RelativeLayout createOrderBottomView,
      @NonNull Button createOrderButton, @NonNull View createOrderHeaderSeparator,
      @NonNull RelativeLayout createOrderHeaderView, @NonNull TabLayout createOrderTabLayout,
      @NonNull RelativeLayout createOrderValueContainer, @NonNull RelativeLayout createOrderView,
      @NonNull ImageView currencyIcon, @NonNull ImageView customIconButton,
      @NonNull ImageView customOrderButton, @NonNull ScPriceFieldTsView3bBinding deltaPercField,
      @NonNull DrawerLayout drawerLayout,
      @NonNull RelativeLayout enhancedChartDetailInfoContainer,
      @NonNull ProgressBar fullScreenChartLoadingView, @NonNull RelativeLayout headerView,
      @NonNull TabLayout hedgeDirectionTabLayout, @NonNull CombinedChart indicatorsChart,
      @NonNull LinearLayout indicatorsChartContainer,
      @NonNull RelativeLayout lastOrdersHeaderContainer, @NonNull TextView lastTradesAmountTitle,
      @NonNull RelativeLayout lastTradesHeader, @NonNull TextView lastTradesPriceTitle,
      @NonNull RecyclerView lastTradesRecyclerView, @NonNull TextView lastTradesTimeTitle,
      @NonNull RelativeLayout lastTradesViewContainer, @NonNull ScPriceFieldView3bBinding limitField,
      @NonNull LoadingViewLayout2Binding loadingView,
      @NonNull LinearLayout mainIndicatorsChartContainer,
      @NonNull HorizontalScrollView mainIndicatorsValuesContainer,
      @NonNull LinearLayout mainIndicatorsValuesView,
      @NonNull TextView markPositionDirectionLabel, @NonNull RelativeLayout marketInfoViewContainer,
      @NonNull LinearLayout marketParametersContainer, @NonNull TextView marketPercentage,
      @NonNull LinearLayout marketPercentageContainer, @NonNull TextView marketPercentageSymbol,
      @NonNull LinearLayout marketPositionHeaderContainer,
      @NonNull ImageView marketPositionLeverageArrow,
      @NonNull LinearLayout marketPositionLeverageContainer,
      @NonNull TextView marketPositionLeverageTitle, @NonNull TextView marketPrice,
      @NonNull TextView marketPrice2, @NonNull RelativeLayout marketPriceContainer,
      @NonNull TextView marketPriceLabel, @NonNull TextView marketPriceTitle,
      @NonNull TextView marketTag, @NonNull TextView marketTitle, @NonNull ImageView menuButton,
      @NonNull LinearLayout middleHeaderButtonsView, @NonNull View middleHeaderSeparator,
      @NonNull RelativeLayout middleHeaderView, @NonNull TabLayout middleTabLayout,
      @NonNull RelativeLayout middleValueContainer, @NonNull RelativeLayout middleView,
      @NonNull NavigationView navView, @NonNull LinearLayout noOrdersContainer,
      @NonNull TextView noOrdersEmptyText, @NonNull NoSessionEmptyViewLayoutBinding noSessionView,
      @NonNull ImageView notFoundImage1, @NonNull ImageView notFoundImage2,
      @NonNull RelativeLayout notFoundView, @NonNull LinearLayout orderAvailParamsContainer,
      @NonNull TextView orderAvailableCoin, @NonNull LinearLayout orderAvailableContainer,
      @NonNull TextView orderAvailableLabel, @NonNull TextView orderAvailableValue,
      @NonNull TextView orderBookAmountTitle, @NonNull TextView orderBookBestPriceTitle,
      @NonNull TextView orderBookBestPriceTitleCenter,
      @NonNull RelativeLayout orderBookBestPriceTitleContainer,
      @NonNull TextView orderBookBestPriceTitleLeft, @NonNull TextView orderBookBestPriceTitleRight,
      @NonNull LinearLayout orderBookContainerView, @NonNull RelativeLayout orderBookHeader,
      @NonNull TextView orderBookPriceTitle,
      @NonNull LinearLayout orderBookValuesContainerView, @NonNull TextView orderCostCoin,
      @NonNull LinearLayout orderCostContainer, @NonNull TextView orderCostLabel,
      @NonNull TextView orderCostValue, @NonNull TextView orderMaxCoin,
      @NonNull LinearLayout orderMaxContainer, @NonNull TextView orderMaxLabel,
      @NonNull TextView orderMaxValue, @NonNull LinearLayout orderParameters,
      @NonNull RelativeLayout orderParamsButton, @NonNull ImageView orderParamsButtonImage,
      @NonNull LinearLayout orderSettingsContainer,
      @NonNull ScOrderParameterSelectorView2Binding orderSubTypeButton,
      @NonNull ImageView orderTypeArrow, @NonNull RelativeLayout orderTypeButton,
      @NonNull TextView orderTypeTitle, @NonNull LineChart orderbookChart,
      @NonNull RelativeLayout orderbookChartContainer, @NonNull View ordersHeaderSeparator,
      @NonNull RelativeLayout ordersHeaderView, @NonNull RecyclerView ordersRecyclerView,
      @NonNull TabLayout ordersTabLayout, @NonNull RelativeLayout ordersValueContainer,
      @NonNull RelativeLayout ordersValueContainerView,
      @NonNull LoadingViewLayoutSmallBinding ordersValueLoadingView,
      @NonNull RelativeLayout ordersView, @NonNull ImageView positionActionArrow,
      @NonNull RelativeLayout positionActionButton, @NonNull TextView positionActionTitle,
      @NonNull View positionSeparator, @NonNull RelativeLayout positionsValueContainerView,
      @NonNull ScOrderParameterViewBinding postOnlyParam, @NonNull ScPriceFieldView3Binding priceField,
      @NonNull TextView quoteAvailable, @NonNull TextView quoteAvailableFiat,
      @NonNull TextView quoteAvailableFiatSymbol, @NonNull TextView quoteBalance,
      @NonNull TextView quoteBalanceFiat, @NonNull TextView quoteBalanceFiatSymbol,
      @NonNull ImageView quoteCurrencyIcon, @NonNull TextView quoteName,
      @NonNull TextView quoteTitle, @NonNull RelativeLayout quoteViewContainer,
      @NonNull TextView rebatePayoutTitle, @NonNull TextView rebateValue,
      @NonNull ScOrderParameterViewBinding reduceOnlyParam,
      @NonNull FrameLayout scalpingSessionSearchMarketRootLayout,
      @NonNull RelativeLayout searchMarketContainerView, @NonNull TextView seeAllOrdersButton,
      @NonNull RelativeLayout seeAllOrdersContainer, @NonNull TextView seeFullWalletButton,
      @NonNull ImageView selectMarketArrow, @NonNull RelativeLayout selectMarketView,
      @NonNull ImageView showAllPositionsArrow, @NonNull LinearLayout showAllPositionsContainer,
      @NonNull TextView showAllPositionsLabel,
      @NonNull ImageView showChooseIndicatorsViewButton,
      @NonNull RelativeLayout showChooseIndicatorsViewButtonContainer,
      @NonNull ImageView showMoreOrdersArrow, @NonNull LinearLayout showMoreOrdersContainer,
      @NonNull TextView showMoreOrdersLabel, @NonNull RelativeLayout showOrderBookButton,
      @NonNull ImageView showOrderBookImageButton, @NonNull ScPriceFieldView3bBinding slField,
      @NonNull ScPriceFieldView3bBinding stopField,
      @NonNull ScOrderParameterSelectorViewBinding stopTriggerParam,
      @NonNull TextView subIndicatorValue, @NonNull CombinedChart subIndicators2Chart,
      @NonNull RelativeLayout subIndicators2ChartContainer,
      @NonNull HorizontalScrollView subIndicators2ValuesContainer,
      @NonNull LinearLayout subIndicators2ValuesView, @NonNull CombinedChart subIndicatorsChart,
      @NonNull RelativeLayout subIndicatorsChartContainer,
      @NonNull RelativeLayout subIndicatorsValuesContainer, @NonNull TextView testnetLabel,
      @NonNull ScOrderParameterSelectorViewBinding timeInForceParam,
      @NonNull ImageView toggleMiddleViewButton, @NonNull RelativeLayout topSheetContainerView,
      @NonNull ScPriceFieldView3bBinding tpField, @NonNull TextView tradingMarketTitle,
      @NonNull TextView tradingMode, @NonNull LinearLayout tradingRebateContainer,
      @NonNull TextView walletAvailableTitle,
      @NonNull RelativeLayout walletBalanceBaseTitleAnchor,
      @NonNull RelativeLayout walletBalanceQuoteTitleAnchor,
      @NonNull TextView walletBalanceTitle, @NonNull TextView walletCoinTitle,
      @NonNull TextView walletErrorText, @NonNull RelativeLayout walletHeader,
      @NonNull RelativeLayout walletValueContainer, @NonNull LinearLayout walletViewContainer) {
    // rootView goes into the only private field. Every assignment below stores a public reference.
    this.rootView = rootView;
    this.accountTitle = accountTitle;
    // Stores the nested binding object that bind built from the found view, not the view.
    this.activateField = activateField;
    this.amountField = amountField;
    this.baseAvailable = baseAvailable;
    this.baseAvailableFiat = baseAvailableFiat;
    this.baseAvailableFiatSymbol = baseAvailableFiatSymbol;
    this.baseBalance = baseBalance;
    this.baseBalanceFiat = baseBalanceFiat;
    this.baseBalanceFiatSymbol = baseBalanceFiatSymbol;
    this.baseCurrencyIcon = baseCurrencyIcon;
    this.baseName = baseName;
    this.baseTitle = baseTitle;
    this.baseViewContainer = baseViewContainer;
    this.bestPrice = bestPrice;
    this.bestPrice2 = bestPrice2;
    this.bestPrice2Title = bestPrice2Title;
    this.bestPriceContainer = bestPriceContainer;
    this.bestPriceContainer2 = bestPriceContainer2;
    this.bestPriceTitle = bestPriceTitle;
    this.bestPricesSeparator = bestPricesSeparator;
    this.buttonsContainer = buttonsContainer;
    this.chartDetailInfoChangePerLabel = chartDetailInfoChangePerLabel;
    this.chartDetailInfoChangePerValue = chartDetailInfoChangePerValue;
    this.chartDetailInfoCloseLabel = chartDetailInfoCloseLabel;
    this.chartDetailInfoCloseValue = chartDetailInfoCloseValue;
    this.chartDetailInfoDateValue = chartDetailInfoDateValue;
    this.chartDetailInfoHighLabel = chartDetailInfoHighLabel;
    this.chartDetailInfoHighValue = chartDetailInfoHighValue;
    this.chartDetailInfoLowLabel = chartDetailInfoLowLabel;
    this.chartDetailInfoLowValue = chartDetailInfoLowValue;
    this.chartDetailInfoOpenLabel = chartDetailInfoOpenLabel;
    this.chartDetailInfoOpenValue = chartDetailInfoOpenValue;
    this.chartDetailInfoVolumeLabel = chartDetailInfoVolumeLabel;
    this.chartDetailInfoVolumeValue = chartDetailInfoVolumeValue;
    this.chartFullScreenButton = chartFullScreenButton;
    this.chartFullScreenButtonContainer = chartFullScreenButtonContainer;
    this.chartIconsView = chartIconsView;
    this.chartIntervalButton = chartIntervalButton;
    this.chartIntervalButtonContainer = chartIntervalButtonContainer;
    this.chartLoadingImage = chartLoadingImage;
    this.chartLoadingView = chartLoadingView;
    this.chartsViewContainer = chartsViewContainer;
    this.closeProfitContainer = closeProfitContainer;
    this.closeProfitLabel = closeProfitLabel;
    this.closeProfitOption1 = closeProfitOption1;
    this.closeProfitOption1Perc = closeProfitOption1Perc;
    this.closeProfitOption1Value = closeProfitOption1Value;
    this.closeProfitOption2 = closeProfitOption2;
    this.closeProfitOption2Perc = closeProfitOption2Perc;
    this.closeProfitOption2Value = closeProfitOption2Value;
    this.closeProfitOption3 = closeProfitOption3;
    this.closeProfitOption3Perc = closeProfitOption3Perc;
    this.closeProfitOption3Value = closeProfitOption3Value;
    this.closeProfitOption4 = closeProfitOption4;
    this.closeProfitOption4Perc = closeProfitOption4Perc;
    this.closeProfitOption4Value = closeProfitOption4Value;
    this.closeProfitValuesContainer = closeProfitValuesContainer;
    this.connectExchangeContainerView = connectExchangeContainerView;
    // Another nested binding, stored as given. This class never calls into it.
    this.connectExchangeView = connectExchangeView;
    this.containerScroll = containerScroll;
    this.containerScrollLayout = containerScrollLayout;
    this.containerView = containerView;
    this.createOrderBottomView = createOrderBottomView;
    this.createOrderButton = createOrderButton;
    this.createOrderHeaderSeparator = createOrderHeaderSeparator;
    this.createOrderHeaderView = createOrderHeaderView;
    this.createOrderTabLayout = createOrderTabLayout;
    this.createOrderValueContainer = createOrderValueContainer;
    this.createOrderView = createOrderView;
    this.currencyIcon = currencyIcon;
    this.customIconButton = customIconButton;
    this.customOrderButton = customOrderButton;
    this.deltaPercField = deltaPercField;
    this.drawerLayout = drawerLayout;
    this.enhancedChartDetailInfoContainer = enhancedChartDetailInfoContainer;
    this.fullScreenChartLoadingView = fullScreenChartLoadingView;
    this.headerView = headerView;
    this.hedgeDirectionTabLayout = hedgeDirectionTabLayout;
    this.indicatorsChart = indicatorsChart;
    this.indicatorsChartContainer = indicatorsChartContainer;
    this.lastOrdersHeaderContainer = lastOrdersHeaderContainer;
    this.lastTradesAmountTitle = lastTradesAmountTitle;
    this.lastTradesHeader = lastTradesHeader;
    this.lastTradesPriceTitle = lastTradesPriceTitle;
    this.lastTradesRecyclerView = lastTradesRecyclerView;
    this.lastTradesTimeTitle = lastTradesTimeTitle;
    this.lastTradesViewContainer = lastTradesViewContainer;
    this.limitField = limitField;
    this.loadingView = loadingView;
    this.mainIndicatorsChartContainer = mainIndicatorsChartContainer;
    this.mainIndicatorsValuesContainer = mainIndicatorsValuesContainer;
    this.mainIndicatorsValuesView = mainIndicatorsValuesView;
    this.markPositionDirectionLabel = markPositionDirectionLabel;
    this.marketInfoViewContainer = marketInfoViewContainer;
    this.marketParametersContainer = marketParametersContainer;
    this.marketPercentage = marketPercentage;
    this.marketPercentageContainer = marketPercentageContainer;
    this.marketPercentageSymbol = marketPercentageSymbol;
    this.marketPositionHeaderContainer = marketPositionHeaderContainer;
    this.marketPositionLeverageArrow = marketPositionLeverageArrow;
    this.marketPositionLeverageContainer = marketPositionLeverageContainer;
    this.marketPositionLeverageTitle = marketPositionLeverageTitle;
    this.marketPrice = marketPrice;
    this.marketPrice2 = marketPrice2;
    this.marketPriceContainer = marketPriceContainer;
    this.marketPriceLabel = marketPriceLabel;
    this.marketPriceTitle = marketPriceTitle;
    this.marketTag = marketTag;
    this.marketTitle = marketTitle;
    this.menuButton = menuButton;
    this.middleHeaderButtonsView = middleHeaderButtonsView;
    this.middleHeaderSeparator = middleHeaderSeparator;
    this.middleHeaderView = middleHeaderView;
    this.middleTabLayout = middleTabLayout;
    this.middleValueContainer = middleValueContainer;
    this.middleView = middleView;
    this.navView = navView;
    this.noOrdersContainer = noOrdersContainer;
    this.noOrdersEmptyText = noOrdersEmptyText;
    this.noSessionView = noSessionView;
    this.notFoundImage1 = notFoundImage1;
    this.notFoundImage2 = notFoundImage2;
    this.notFoundView = notFoundView;
    this.orderAvailParamsContainer = orderAvailParamsContainer;
    this.orderAvailableCoin = orderAvailableCoin;
    this.orderAvailableContainer = orderAvailableContainer;
    this.orderAvailableLabel = orderAvailableLabel;
    this.orderAvailableValue = orderAvailableValue;
    this.orderBookAmountTitle = orderBookAmountTitle;
    this.orderBookBestPriceTitle = orderBookBestPriceTitle;
    this.orderBookBestPriceTitleCenter = orderBookBestPriceTitleCenter;
    this.orderBookBestPriceTitleContainer = orderBookBestPriceTitleContainer;
    this.orderBookBestPriceTitleLeft = orderBookBestPriceTitleLeft;
    this.orderBookBestPriceTitleRight = orderBookBestPriceTitleRight;
    this.orderBookContainerView = orderBookContainerView;
    this.orderBookHeader = orderBookHeader;
    this.orderBookPriceTitle = orderBookPriceTitle;
    this.orderBookValuesContainerView = orderBookValuesContainerView;
    this.orderCostCoin = orderCostCoin;
    this.orderCostContainer = orderCostContainer;
    this.orderCostLabel = orderCostLabel;
    this.orderCostValue = orderCostValue;
    this.orderMaxCoin = orderMaxCoin;
    this.orderMaxContainer = orderMaxContainer;
    this.orderMaxLabel = orderMaxLabel;
    this.orderMaxValue = orderMaxValue;
    this.orderParameters = orderParameters;
    this.orderParamsButton = orderParamsButton;
    this.orderParamsButtonImage = orderParamsButtonImage;
    this.orderSettingsContainer = orderSettingsContainer;
    // The selector binding variant 2 goes into its own field, distinct from the other selector
    // bindings.
    this.orderSubTypeButton = orderSubTypeButton;
    this.orderTypeArrow = orderTypeArrow;
    this.orderTypeButton = orderTypeButton;
    this.orderTypeTitle = orderTypeTitle;
    this.orderbookChart = orderbookChart;
    this.orderbookChartContainer = orderbookChartContainer;
    this.ordersHeaderSeparator = ordersHeaderSeparator;
    this.ordersHeaderView = ordersHeaderView;
    this.ordersRecyclerView = ordersRecyclerView;
    this.ordersTabLayout = ordersTabLayout;
    this.ordersValueContainer = ordersValueContainer;
    this.ordersValueContainerView = ordersValueContainerView;
    this.ordersValueLoadingView = ordersValueLoadingView;
    this.ordersView = ordersView;
    this.positionActionArrow = positionActionArrow;
    this.positionActionButton = positionActionButton;
    this.positionActionTitle = positionActionTitle;
    this.positionSeparator = positionSeparator;
    this.positionsValueContainerView = positionsValueContainerView;
    this.postOnlyParam = postOnlyParam;
    this.priceField = priceField;
    this.quoteAvailable = quoteAvailable;
    this.quoteAvailableFiat = quoteAvailableFiat;
    this.quoteAvailableFiatSymbol = quoteAvailableFiatSymbol;
    this.quoteBalance = quoteBalance;
    this.quoteBalanceFiat = quoteBalanceFiat;
    this.quoteBalanceFiatSymbol = quoteBalanceFiatSymbol;
    this.quoteCurrencyIcon = quoteCurrencyIcon;
    this.quoteName = quoteName;
    this.quoteTitle = quoteTitle;
    this.quoteViewContainer = quoteViewContainer;
    this.rebatePayoutTitle = rebatePayoutTitle;
    this.rebateValue = rebateValue;
    this.reduceOnlyParam = reduceOnlyParam;
    this.scalpingSessionSearchMarketRootLayout = scalpingSessionSearchMarketRootLayout;
    this.searchMarketContainerView = searchMarketContainerView;
    this.seeAllOrdersButton = seeAllOrdersButton;
    this.seeAllOrdersContainer = seeAllOrdersContainer;
    this.seeFullWalletButton = seeFullWalletButton;
    this.selectMarketArrow = selectMarketArrow;
    this.selectMarketView = selectMarketView;
    this.showAllPositionsArrow = showAllPositionsArrow;
    this.showAllPositionsContainer = showAllPositionsContainer;
    this.showAllPositionsLabel = showAllPositionsLabel;
    this.showChooseIndicatorsViewButton = showChooseIndicatorsViewButton;
    this.showChooseIndicatorsViewButtonContainer = showChooseIndicatorsViewButtonContainer;
    this.showMoreOrdersArrow = showMoreOrdersArrow;
    this.showMoreOrdersContainer = showMoreOrdersContainer;
    this.showMoreOrdersLabel = showMoreOrdersLabel;
    this.showOrderBookButton = showOrderBookButton;
    this.showOrderBookImageButton = showOrderBookImageButton;
    this.slField = slField;
    this.stopField = stopField;
    this.stopTriggerParam = stopTriggerParam;
    this.subIndicatorValue = subIndicatorValue;
    this.subIndicators2Chart = subIndicators2Chart;
    this.subIndicators2ChartContainer = subIndicators2ChartContainer;
    this.subIndicators2ValuesContainer = subIndicators2ValuesContainer;
    this.subIndicators2ValuesView = subIndicators2ValuesView;
    this.subIndicatorsChart = subIndicatorsChart;
    this.subIndicatorsChartContainer = subIndicatorsChartContainer;
    this.subIndicatorsValuesContainer = subIndicatorsValuesContainer;
    this.testnetLabel = testnetLabel;
    this.timeInForceParam = timeInForceParam;
    this.toggleMiddleViewButton = toggleMiddleViewButton;
    this.topSheetContainerView = topSheetContainerView;
    this.tpField = tpField;
    this.tradingMarketTitle = tradingMarketTitle;
    this.tradingMode = tradingMode;
    this.tradingRebateContainer = tradingRebateContainer;
    this.walletAvailableTitle = walletAvailableTitle;
    this.walletBalanceBaseTitleAnchor = walletBalanceBaseTitleAnchor;
    this.walletBalanceQuoteTitleAnchor = walletBalanceQuoteTitleAnchor;
    this.walletBalanceTitle = walletBalanceTitle;
    this.walletCoinTitle = walletCoinTitle;
    this.walletErrorText = walletErrorText;
    this.walletHeader = walletHeader;
    this.walletValueContainer = walletValueContainer;
    // Last assignment. Once the constructor returns every field is set, and since all are final,
    // none can be reassigned.
    this.walletViewContainer = walletViewContainer;
  }

  /**
   * Returns the same RelativeLayout that bind cast. The return type narrows the View declared by
   * ViewBinding, so callers get a RelativeLayout without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes in the XML have no parent to build
   * LayoutParams from. They take effect only once the root is added to a container with suitable
   * params.
   */
  @NonNull
  public static FragmentTrading2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated with attachToRoot false, even when attachToParent is true.
   * Passing parent still lets the inflater build the root's LayoutParams from its XML attributes,
   * and the explicit addView then attaches it. When attachToParent is true, parent must be
   * non-null, since addView is called on it.
   */
  @NonNull
  public static FragmentTrading2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Errors in the XML, such as an unknown view class, surface here as an InflateException before
    // any binding work starts.
    View root = inflater.inflate(R.layout.fragment_trading2, parent, false);
    // Adding happens before bind, so the root is already in the parent's hierarchy even if bind
    // then throws for a missing view.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate overloads end here, so inflating and binding an existing tree share one lookup
    // path.
    return bind(root);
  }

  /**
   * Binds a view tree that is already inflated; nothing is inflated here, only rootView's
   * descendants are searched. It ends in one of three ways: a full binding, a NullPointerException
   * naming the first id not found, or an exception from a failed cast or a nested bind. A
   * ClassCastException can come from a child lookup or from the final cast of the root to
   * RelativeLayout.
   */
  @NonNull
  public static FragmentTrading2Binding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing ends the lookup.
    int id;
    // The labeled block lets any failed check jump with break past the constructor call to the
    // throw below. The block ends in return, so reaching the code after it always means a lookup
    // failed. The label shares its name with the String declared later, which Java allows because
    // labels have their own namespace.
    missingId: {
      // id is reassigned before every lookup, so after a break it still holds the id that failed.
      // Ids are tried in character-code order of their names, with uppercase before lowercase, so
      // orderTypeTitle comes before orderbookChart. The exception therefore names the earliest
      // missing id in that order, not the first in the XML.
      id = R.id.accountTitle;
      // findChildViewById searches the root's descendants, not the root itself, and returns null
      // when the id is absent. The assignment casts the result to TextView, so a view of another
      // class throws ClassCastException here instead of reaching the null check.
      TextView accountTitle = ViewBindings.findChildViewById(rootView, id);
      // A null result skips every remaining lookup. Views already found are discarded, and nothing
      // is partly bound.
      if (accountTitle == null) {
        break missingId;
      }

      // Included sub-layouts are fetched as plain View, so no class is required of the included
      // root at this step.
      id = R.id.activateField;
      View activateField = ViewBindings.findChildViewById(rootView, id);
      if (activateField == null) {
        break missingId;
      }
      // Runs only after the null check. The nested bind may throw for ids missing inside the
      // include, which propagates uncaught and skips the remaining lookups. Only the wrapper, not
      // the raw view, reaches the constructor.
      ScPriceFieldView3bBinding binding_activateField = ScPriceFieldView3bBinding.bind(activateField);

      id = R.id.amountField;
      View amountField = ViewBindings.findChildViewById(rootView, id);
      if (amountField == null) {
        break missingId;
      }
      // Same wrap-after-check pattern, but with the amount-field binding type. If the included
      // layout changes class, only the nested binding's own checks notice.
      ScAmountFieldView2Binding binding_amountField = ScAmountFieldView2Binding.bind(amountField);

      // Each base lookup is an independent call against rootView. Their placement relative to each
      // other in the layout does not matter, as long as each id occurs somewhere beneath the root.
      id = R.id.baseAvailable;
      TextView baseAvailable = ViewBindings.findChildViewById(rootView, id);
      if (baseAvailable == null) {
        break missingId;
      }

      id = R.id.baseAvailableFiat;
      TextView baseAvailableFiat = ViewBindings.findChildViewById(rootView, id);
      if (baseAvailableFiat == null) {
        break missingId;
      }

      id = R.id.baseAvailableFiatSymbol;
      TextView baseAvailableFiatSymbol = ViewBindings.findChildViewById(rootView, id);
      if (baseAvailableFiatSymbol == null) {
        break missingId;
      }

      id = R.id.baseBalance;
      TextView baseBalance = ViewBindings.findChildViewById(rootView, id);
      if (baseBalance == null) {
        break missingId;
      }

      id = R.id.baseBalanceFiat;
      TextView baseBalanceFiat = ViewBindings.findChildViewById(rootView, id);
      if (baseBalanceFiat == null) {
        break missingId;
      }

      id = R.id.baseBalanceFiatSymbol;
      TextView baseBalanceFiatSymbol = ViewBindings.findChildViewById(rootView, id);
      if (baseBalanceFiatSymbol == null) {
        break missingId;
      }

      // First ImageView lookup. A view of the wrong class fails at this assignment with
      // ClassCastException.
      id = R.id.baseCurrencyIcon;
      ImageView baseCurrencyIcon = ViewBindings.findChildViewById(rootView, id);
      if (baseCurrencyIcon == null) {
        break missingId;
      }

      id = R.id.baseName;
      TextView baseName = ViewBindings.findChildViewById(rootView, id);
      if (baseName == null) {
        break missingId;
      }

      id = R.id.baseTitle;
      TextView baseTitle = ViewBindings.findChildViewById(rootView, id);
      if (baseTitle == null) {
        break missingId;
      }

      // Only the class is checked here. bind does not confirm that baseViewContainer contains the
      // base views found above.
      id = R.id.baseViewContainer;
      RelativeLayout baseViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (baseViewContainer == null) {
        break missingId;
      }

      id = R.id.bestPrice;
      TextView bestPrice = ViewBindings.findChildViewById(rootView, id);
      if (bestPrice == null) {
        break missingId;
      }

      // Required just like bestPrice. A layout that keeps only one of the two cannot be bound.
      id = R.id.bestPrice2;
      TextView bestPrice2 = ViewBindings.findChildViewById(rootView, id);
      if (bestPrice2 == null) {
        break missingId;
      }

      id = R.id.bestPrice2Title;
      TextView bestPrice2Title = ViewBindings.findChildViewById(rootView, id);
      if (bestPrice2Title == null) {
        break missingId;
      }

      id = R.id.bestPriceContainer;
      RelativeLayout bestPriceContainer = ViewBindings.findChildViewById(rootView, id);
      if (bestPriceContainer == null) {
        break missingId;
      }

      // Requires a LinearLayout, unlike the RelativeLayout check just above for
      // bestPriceContainer.
      id = R.id.bestPriceContainer2;
      LinearLayout bestPriceContainer2 = ViewBindings.findChildViewById(rootView, id);
      if (bestPriceContainer2 == null) {
        break missingId;
      }

      id = R.id.bestPriceTitle;
      TextView bestPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (bestPriceTitle == null) {
        break missingId;
      }

      // Requires TextView even though separators elsewhere accept any View. A plain View under
      // this id would fail the cast.
      id = R.id.bestPricesSeparator;
      TextView bestPricesSeparator = ViewBindings.findChildViewById(rootView, id);
      if (bestPricesSeparator == null) {
        break missingId;
      }

      id = R.id.buttonsContainer;
      LinearLayout buttonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonsContainer == null) {
        break missingId;
      }

      // The chartDetailInfo lookups run Label then Value for each metric, because ChangePerLabel
      // sorts before ChangePerValue in name order.
      id = R.id.chartDetailInfoChangePerLabel;
      TextView chartDetailInfoChangePerLabel = ViewBindings.findChildViewById(rootView, id);
      if (chartDetailInfoChangePerLabel == null) {
        break missingId;
      }

      id = R.id.chartDetailInfoChangePerValue;
      TextView chartDetailInfoChangePerValue = ViewBindings.findChildViewById(rootView, id);
      if (chartDetailInfoChangePerValue == null) {
        break missingId;
      }

      id = R.id.chartDetailInfoCloseLabel;
      TextView chartDetailInfoCloseLabel = ViewBindings.findChildViewById(rootView, id);
      if (chartDetailInfoCloseLabel == null) {
        break missingId;
      }

      id = R.id.chartDetailInfoCloseValue;
      TextView chartDetailInfoCloseValue = ViewBindings.findChildViewById(rootView, id);
      if (chartDetailInfoCloseValue == null) {
        break missingId;
      }

      // DateValue has no Label partner, so it is the only chartDetailInfo id without a pair.
      id = R.id.chartDetailInfoDateValue;
      TextView chartDetailInfoDateValue = ViewBindings.findChildViewById(rootView, id);
      if (chartDetailInfoDateValue == null) {
        break missingId;
      }

      id = R.id.chartDetailInfoHighLabel;
      TextView chartDetailInfoHighLabel = ViewBindings.findChildViewById(rootView, id);
      if (chartDetailInfoHighLabel == null) {
        break missingId;
      }

      id = R.id.chartDetailInfoHighValue;
      TextView chartDetailInfoHighValue = ViewBindings.findChildViewById(rootView, id);
      if (chartDetailInfoHighValue == null) {
        break missingId;
      }

      id = R.id.chartDetailInfoLowLabel;
      TextView chartDetailInfoLowLabel = ViewBindings.findChildViewById(rootView, id);
      if (chartDetailInfoLowLabel == null) {
        break missingId;
      }

      id = R.id.chartDetailInfoLowValue;
      TextView chartDetailInfoLowValue = ViewBindings.findChildViewById(rootView, id);
      if (chartDetailInfoLowValue == null) {
        break missingId;
      }

      id = R.id.chartDetailInfoOpenLabel;
      TextView chartDetailInfoOpenLabel = ViewBindings.findChildViewById(rootView, id);
      if (chartDetailInfoOpenLabel == null) {
        break missingId;
      }

      id = R.id.chartDetailInfoOpenValue;
      TextView chartDetailInfoOpenValue = ViewBindings.findChildViewById(rootView, id);
      if (chartDetailInfoOpenValue == null) {
        break missingId;
      }

      id = R.id.chartDetailInfoVolumeLabel;
      TextView chartDetailInfoVolumeLabel = ViewBindings.findChildViewById(rootView, id);
      if (chartDetailInfoVolumeLabel == null) {
        break missingId;
      }

      id = R.id.chartDetailInfoVolumeValue;
      TextView chartDetailInfoVolumeValue = ViewBindings.findChildViewById(rootView, id);
      if (chartDetailInfoVolumeValue == null) {
        break missingId;
      }

      // ImageView check. If the XML changes this control to an ImageButton, the cast still passes,
      // because ImageButton extends ImageView.
      id = R.id.chartFullScreenButton;
      ImageView chartFullScreenButton = ViewBindings.findChildViewById(rootView, id);
      if (chartFullScreenButton == null) {
        break missingId;
      }

      id = R.id.chartFullScreenButtonContainer;
      RelativeLayout chartFullScreenButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (chartFullScreenButtonContainer == null) {
        break missingId;
      }

      id = R.id.chartIconsView;
      LinearLayout chartIconsView = ViewBindings.findChildViewById(rootView, id);
      if (chartIconsView == null) {
        break missingId;
      }

      id = R.id.chartIntervalButton;
      TextView chartIntervalButton = ViewBindings.findChildViewById(rootView, id);
      if (chartIntervalButton == null) {
        break missingId;
      }

      id = R.id.chartIntervalButtonContainer;
      RelativeLayout chartIntervalButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (chartIntervalButtonContainer == null) {
        break missingId;
      }

      id = R.id.chartLoadingImage;
      ImageView chartLoadingImage = ViewBindings.findChildViewById(rootView, id);
      if (chartLoadingImage == null) {
        break missingId;
      }

      // RelativeLayout check for the chart loading area. It is unrelated to the ProgressBar check
      // for fullScreenChartLoadingView.
      id = R.id.chartLoadingView;
      RelativeLayout chartLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (chartLoadingView == null) {
        break missingId;
      }

      id = R.id.chartsViewContainer;
      RelativeLayout chartsViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (chartsViewContainer == null) {
        break missingId;
      }

      // The closeProfit lookups run container, label, then each option's LinearLayout followed by
      // its Perc and Value TextViews.
      id = R.id.closeProfitContainer;
      RelativeLayout closeProfitContainer = ViewBindings.findChildViewById(rootView, id);
      if (closeProfitContainer == null) {
        break missingId;
      }

      id = R.id.closeProfitLabel;
      TextView closeProfitLabel = ViewBindings.findChildViewById(rootView, id);
      if (closeProfitLabel == null) {
        break missingId;
      }

      // Option rows must be LinearLayouts; their Perc and Value children are found from the root,
      // not from this row.
      id = R.id.closeProfitOption1;
      LinearLayout closeProfitOption1 = ViewBindings.findChildViewById(rootView, id);
      if (closeProfitOption1 == null) {
        break missingId;
      }

      id = R.id.closeProfitOption1Perc;
      TextView closeProfitOption1Perc = ViewBindings.findChildViewById(rootView, id);
      if (closeProfitOption1Perc == null) {
        break missingId;
      }

      id = R.id.closeProfitOption1Value;
      TextView closeProfitOption1Value = ViewBindings.findChildViewById(rootView, id);
      if (closeProfitOption1Value == null) {
        break missingId;
      }

      id = R.id.closeProfitOption2;
      LinearLayout closeProfitOption2 = ViewBindings.findChildViewById(rootView, id);
      if (closeProfitOption2 == null) {
        break missingId;
      }

      id = R.id.closeProfitOption2Perc;
      TextView closeProfitOption2Perc = ViewBindings.findChildViewById(rootView, id);
      if (closeProfitOption2Perc == null) {
        break missingId;
      }

      id = R.id.closeProfitOption2Value;
      TextView closeProfitOption2Value = ViewBindings.findChildViewById(rootView, id);
      if (closeProfitOption2Value == null) {
        break missingId;
      }

      id = R.id.closeProfitOption3;
      LinearLayout closeProfitOption3 = ViewBindings.findChildViewById(rootView, id);
      if (closeProfitOption3 == null) {
        break missingId;
      }

      id = R.id.closeProfitOption3Perc;
      TextView closeProfitOption3Perc = ViewBindings.findChildViewById(rootView, id);
      if (closeProfitOption3Perc == null) {
        break missingId;
      }

      id = R.id.closeProfitOption3Value;
      TextView closeProfitOption3Value = ViewBindings.findChildViewById(rootView, id);
      if (closeProfitOption3Value == null) {
        break missingId;
      }

      // The fourth and last option row. There is no loop, so each row has its own hand-written
      // lookup.
      id = R.id.closeProfitOption4;
      LinearLayout closeProfitOption4 = ViewBindings.findChildViewById(rootView, id);
      if (closeProfitOption4 == null) {
        break missingId;
      }

      id = R.id.closeProfitOption4Perc;
      TextView closeProfitOption4Perc = ViewBindings.findChildViewById(rootView, id);
      if (closeProfitOption4Perc == null) {
        break missingId;
      }

      id = R.id.closeProfitOption4Value;
      TextView closeProfitOption4Value = ViewBindings.findChildViewById(rootView, id);
      if (closeProfitOption4Value == null) {
        break missingId;
      }

      id = R.id.closeProfitValuesContainer;
      RelativeLayout closeProfitValuesContainer = ViewBindings.findChildViewById(rootView, id);
      if (closeProfitValuesContainer == null) {
        break missingId;
      }

      // The container is a RelativeLayout looked up before the included view that follows. The two
      // are separate ids.
      id = R.id.connectExchangeContainerView;
      RelativeLayout connectExchangeContainerView = ViewBindings.findChildViewById(rootView, id);
      if (connectExchangeContainerView == null) {
        break missingId;
      }

      id = R.id.connectExchangeView;
      View connectExchangeView = ViewBindings.findChildViewById(rootView, id);
      if (connectExchangeView == null) {
        break missingId;
      }
      // Wraps the included connect-exchange layout. Any ids missing inside it are reported by that
      // binding's own check, not by this method's throw.
      ConnectExchangeViewLayoutBinding binding_connectExchangeView = ConnectExchangeViewLayoutBinding.bind(connectExchangeView);

      // Must be a ScrollView or subclass; a NestedScrollView would fail this cast.
      id = R.id.containerScroll;
      ScrollView containerScroll = ViewBindings.findChildViewById(rootView, id);
      if (containerScroll == null) {
        break missingId;
      }

      id = R.id.containerScrollLayout;
      LinearLayout containerScrollLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerScrollLayout == null) {
        break missingId;
      }

      // Found among the root's descendants. Even if the root itself carried this id, it would not
      // match here.
      id = R.id.containerView;
      RelativeLayout containerView = ViewBindings.findChildViewById(rootView, id);
      if (containerView == null) {
        break missingId;
      }

      id = R.id.createOrderBottomView;
      RelativeLayout createOrderBottomView = ViewBindings.findChildViewById(rootView, id);
      if (createOrderBottomView == null) {
        break missingId;
      }

      // Button check. A MaterialButton in the XML passes, because it extends Button.
      id = R.id.createOrderButton;
      Button createOrderButton = ViewBindings.findChildViewById(rootView, id);
      if (createOrderButton == null) {
        break missingId;
      }

      // Typed View, so any widget class passes. Only a missing id can fail this lookup.
      id = R.id.createOrderHeaderSeparator;
      View createOrderHeaderSeparator = ViewBindings.findChildViewById(rootView, id);
      if (createOrderHeaderSeparator == null) {
        break missingId;
      }

      id = R.id.createOrderHeaderView;
      RelativeLayout createOrderHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (createOrderHeaderView == null) {
        break missingId;
      }

      // Must be the Material TabLayout class or a subclass, not some other tab widget.
      id = R.id.createOrderTabLayout;
      TabLayout createOrderTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (createOrderTabLayout == null) {
        break missingId;
      }

      id = R.id.createOrderValueContainer;
      RelativeLayout createOrderValueContainer = ViewBindings.findChildViewById(rootView, id);
      if (createOrderValueContainer == null) {
        break missingId;
      }

      id = R.id.createOrderView;
      RelativeLayout createOrderView = ViewBindings.findChildViewById(rootView, id);
      if (createOrderView == null) {
        break missingId;
      }

      id = R.id.currencyIcon;
      ImageView currencyIcon = ViewBindings.findChildViewById(rootView, id);
      if (currencyIcon == null) {
        break missingId;
      }

      id = R.id.customIconButton;
      ImageView customIconButton = ViewBindings.findChildViewById(rootView, id);
      if (customIconButton == null) {
        break missingId;
      }

      id = R.id.customOrderButton;
      ImageView customOrderButton = ViewBindings.findChildViewById(rootView, id);
      if (customOrderButton == null) {
        break missingId;
      }

      id = R.id.deltaPercField;
      View deltaPercField = ViewBindings.findChildViewById(rootView, id);
      if (deltaPercField == null) {
        break missingId;
      }
      // Uses its own binding type, so inner view names follow that included layout rather than the
      // 3b price fields.
      ScPriceFieldTsView3bBinding binding_deltaPercField = ScPriceFieldTsView3bBinding.bind(deltaPercField);

      // DrawerLayout from androidx. The framework's older support-library class would not satisfy
      // this cast.
      id = R.id.drawerLayout;
      DrawerLayout drawerLayout = ViewBindings.findChildViewById(rootView, id);
      if (drawerLayout == null) {
        break missingId;
      }

      id = R.id.enhancedChartDetailInfoContainer;
      RelativeLayout enhancedChartDetailInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (enhancedChartDetailInfoContainer == null) {
        break missingId;
      }

      // ProgressBar check. Indeterminate or determinate mode comes from the XML, not from here.
      id = R.id.fullScreenChartLoadingView;
      ProgressBar fullScreenChartLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (fullScreenChartLoadingView == null) {
        break missingId;
      }

      id = R.id.headerView;
      RelativeLayout headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      // Second TabLayout lookup, checked the same way and stored separately.
      id = R.id.hedgeDirectionTabLayout;
      TabLayout hedgeDirectionTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (hedgeDirectionTabLayout == null) {
        break missingId;
      }

      // Must be an MPAndroidChart CombinedChart. A LineChart or BarChart under this id fails the
      // cast.
      id = R.id.indicatorsChart;
      CombinedChart indicatorsChart = ViewBindings.findChildViewById(rootView, id);
      if (indicatorsChart == null) {
        break missingId;
      }

      id = R.id.indicatorsChartContainer;
      LinearLayout indicatorsChartContainer = ViewBindings.findChildViewById(rootView, id);
      if (indicatorsChartContainer == null) {
        break missingId;
      }

      id = R.id.lastOrdersHeaderContainer;
      RelativeLayout lastOrdersHeaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (lastOrdersHeaderContainer == null) {
        break missingId;
      }

      id = R.id.lastTradesAmountTitle;
      TextView lastTradesAmountTitle = ViewBindings.findChildViewById(rootView, id);
      if (lastTradesAmountTitle == null) {
        break missingId;
      }

      id = R.id.lastTradesHeader;
      RelativeLayout lastTradesHeader = ViewBindings.findChildViewById(rootView, id);
      if (lastTradesHeader == null) {
        break missingId;
      }

      id = R.id.lastTradesPriceTitle;
      TextView lastTradesPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (lastTradesPriceTitle == null) {
        break missingId;
      }

      // RecyclerView check only; no adapter, layout manager or decoration is attached during
      // binding.
      id = R.id.lastTradesRecyclerView;
      RecyclerView lastTradesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (lastTradesRecyclerView == null) {
        break missingId;
      }

      id = R.id.lastTradesTimeTitle;
      TextView lastTradesTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (lastTradesTimeTitle == null) {
        break missingId;
      }

      id = R.id.lastTradesViewContainer;
      RelativeLayout lastTradesViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (lastTradesViewContainer == null) {
        break missingId;
      }

      id = R.id.limitField;
      View limitField = ViewBindings.findChildViewById(rootView, id);
      if (limitField == null) {
        break missingId;
      }
      // Same binding type as activateField, applied to a different included view.
      ScPriceFieldView3bBinding binding_limitField = ScPriceFieldView3bBinding.bind(limitField);

      id = R.id.loadingView;
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      // Loading layout wrapper. Any inner view it needs is checked inside
      // LoadingViewLayout2Binding.bind.
      LoadingViewLayout2Binding binding_loadingView = LoadingViewLayout2Binding.bind(loadingView);

      id = R.id.mainIndicatorsChartContainer;
      LinearLayout mainIndicatorsChartContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainIndicatorsChartContainer == null) {
        break missingId;
      }

      // HorizontalScrollView check. A plain ScrollView under this id would fail.
      id = R.id.mainIndicatorsValuesContainer;
      HorizontalScrollView mainIndicatorsValuesContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainIndicatorsValuesContainer == null) {
        break missingId;
      }

      id = R.id.mainIndicatorsValuesView;
      LinearLayout mainIndicatorsValuesView = ViewBindings.findChildViewById(rootView, id);
      if (mainIndicatorsValuesView == null) {
        break missingId;
      }

      // Sorted before marketInfoViewContainer because uppercase P has a lower character code than
      // lowercase e.
      id = R.id.markPositionDirectionLabel;
      TextView markPositionDirectionLabel = ViewBindings.findChildViewById(rootView, id);
      if (markPositionDirectionLabel == null) {
        break missingId;
      }

      id = R.id.marketInfoViewContainer;
      RelativeLayout marketInfoViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (marketInfoViewContainer == null) {
        break missingId;
      }

      id = R.id.marketParametersContainer;
      LinearLayout marketParametersContainer = ViewBindings.findChildViewById(rootView, id);
      if (marketParametersContainer == null) {
        break missingId;
      }

      id = R.id.marketPercentage;
      TextView marketPercentage = ViewBindings.findChildViewById(rootView, id);
      if (marketPercentage == null) {
        break missingId;
      }

      id = R.id.marketPercentageContainer;
      LinearLayout marketPercentageContainer = ViewBindings.findChildViewById(rootView, id);
      if (marketPercentageContainer == null) {
        break missingId;
      }

      id = R.id.marketPercentageSymbol;
      TextView marketPercentageSymbol = ViewBindings.findChildViewById(rootView, id);
      if (marketPercentageSymbol == null) {
        break missingId;
      }

      id = R.id.marketPositionHeaderContainer;
      LinearLayout marketPositionHeaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (marketPositionHeaderContainer == null) {
        break missingId;
      }

      id = R.id.marketPositionLeverageArrow;
      ImageView marketPositionLeverageArrow = ViewBindings.findChildViewById(rootView, id);
      if (marketPositionLeverageArrow == null) {
        break missingId;
      }

      id = R.id.marketPositionLeverageContainer;
      LinearLayout marketPositionLeverageContainer = ViewBindings.findChildViewById(rootView, id);
      if (marketPositionLeverageContainer == null) {
        break missingId;
      }

      id = R.id.marketPositionLeverageTitle;
      TextView marketPositionLeverageTitle = ViewBindings.findChildViewById(rootView, id);
      if (marketPositionLeverageTitle == null) {
        break missingId;
      }

      id = R.id.marketPrice;
      TextView marketPrice = ViewBindings.findChildViewById(rootView, id);
      if (marketPrice == null) {
        break missingId;
      }

      // Second market price view, required alongside marketPrice.
      id = R.id.marketPrice2;
      TextView marketPrice2 = ViewBindings.findChildViewById(rootView, id);
      if (marketPrice2 == null) {
        break missingId;
      }

      id = R.id.marketPriceContainer;
      RelativeLayout marketPriceContainer = ViewBindings.findChildViewById(rootView, id);
      if (marketPriceContainer == null) {
        break missingId;
      }

      id = R.id.marketPriceLabel;
      TextView marketPriceLabel = ViewBindings.findChildViewById(rootView, id);
      if (marketPriceLabel == null) {
        break missingId;
      }

      id = R.id.marketPriceTitle;
      TextView marketPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (marketPriceTitle == null) {
        break missingId;
      }

      id = R.id.marketTag;
      TextView marketTag = ViewBindings.findChildViewById(rootView, id);
      if (marketTag == null) {
        break missingId;
      }

      id = R.id.marketTitle;
      TextView marketTitle = ViewBindings.findChildViewById(rootView, id);
      if (marketTitle == null) {
        break missingId;
      }

      id = R.id.menuButton;
      ImageView menuButton = ViewBindings.findChildViewById(rootView, id);
      if (menuButton == null) {
        break missingId;
      }

      id = R.id.middleHeaderButtonsView;
      LinearLayout middleHeaderButtonsView = ViewBindings.findChildViewById(rootView, id);
      if (middleHeaderButtonsView == null) {
        break missingId;
      }

      // Separator typed View, so the XML can use any class here.
      id = R.id.middleHeaderSeparator;
      View middleHeaderSeparator = ViewBindings.findChildViewById(rootView, id);
      if (middleHeaderSeparator == null) {
        break missingId;
      }

      id = R.id.middleHeaderView;
      RelativeLayout middleHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (middleHeaderView == null) {
        break missingId;
      }

      // TabLayout for the middle section, checked only for class and presence.
      id = R.id.middleTabLayout;
      TabLayout middleTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (middleTabLayout == null) {
        break missingId;
      }

      id = R.id.middleValueContainer;
      RelativeLayout middleValueContainer = ViewBindings.findChildViewById(rootView, id);
      if (middleValueContainer == null) {
        break missingId;
      }

      id = R.id.middleView;
      RelativeLayout middleView = ViewBindings.findChildViewById(rootView, id);
      if (middleView == null) {
        break missingId;
      }

      // NavigationView check. Its menu and header are not inspected.
      id = R.id.navView;
      NavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      id = R.id.noOrdersContainer;
      LinearLayout noOrdersContainer = ViewBindings.findChildViewById(rootView, id);
      if (noOrdersContainer == null) {
        break missingId;
      }

      id = R.id.noOrdersEmptyText;
      TextView noOrdersEmptyText = ViewBindings.findChildViewById(rootView, id);
      if (noOrdersEmptyText == null) {
        break missingId;
      }

      id = R.id.noSessionView;
      View noSessionView = ViewBindings.findChildViewById(rootView, id);
      if (noSessionView == null) {
        break missingId;
      }
      // The no-session layout is wrapped here, and its inner ids are validated by its own binding.
      NoSessionEmptyViewLayoutBinding binding_noSessionView = NoSessionEmptyViewLayoutBinding.bind(noSessionView);

      // notFoundImage1 and notFoundImage2 are checked one after the other. A layout with only one
      // fails at the second.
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

      id = R.id.orderAvailParamsContainer;
      LinearLayout orderAvailParamsContainer = ViewBindings.findChildViewById(rootView, id);
      if (orderAvailParamsContainer == null) {
        break missingId;
      }

      id = R.id.orderAvailableCoin;
      TextView orderAvailableCoin = ViewBindings.findChildViewById(rootView, id);
      if (orderAvailableCoin == null) {
        break missingId;
      }

      id = R.id.orderAvailableContainer;
      LinearLayout orderAvailableContainer = ViewBindings.findChildViewById(rootView, id);
      if (orderAvailableContainer == null) {
        break missingId;
      }

      id = R.id.orderAvailableLabel;
      TextView orderAvailableLabel = ViewBindings.findChildViewById(rootView, id);
      if (orderAvailableLabel == null) {
        break missingId;
      }

      id = R.id.orderAvailableValue;
      TextView orderAvailableValue = ViewBindings.findChildViewById(rootView, id);
      if (orderAvailableValue == null) {
        break missingId;
      }

      id = R.id.orderBookAmountTitle;
      TextView orderBookAmountTitle = ViewBindings.findChildViewById(rootView, id);
      if (orderBookAmountTitle == null) {
        break missingId;
      }

      id = R.id.orderBookBestPriceTitle;
      TextView orderBookBestPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (orderBookBestPriceTitle == null) {
        break missingId;
      }

      // The Center, Container, Left and Right variants are all required, in that name order.
      id = R.id.orderBookBestPriceTitleCenter;
      TextView orderBookBestPriceTitleCenter = ViewBindings.findChildViewById(rootView, id);
      if (orderBookBestPriceTitleCenter == null) {
        break missingId;
      }

      id = R.id.orderBookBestPriceTitleContainer;
      RelativeLayout orderBookBestPriceTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (orderBookBestPriceTitleContainer == null) {
        break missingId;
      }

      id = R.id.orderBookBestPriceTitleLeft;
      TextView orderBookBestPriceTitleLeft = ViewBindings.findChildViewById(rootView, id);
      if (orderBookBestPriceTitleLeft == null) {
        break missingId;
      }

      id = R.id.orderBookBestPriceTitleRight;
      TextView orderBookBestPriceTitleRight = ViewBindings.findChildViewById(rootView, id);
      if (orderBookBestPriceTitleRight == null) {
        break missingId;
      }

      id = R.id.orderBookContainerView;
      LinearLayout orderBookContainerView = ViewBindings.findChildViewById(rootView, id);
      if (orderBookContainerView == null) {
        break missingId;
      }

      id = R.id.orderBookHeader;
      RelativeLayout orderBookHeader = ViewBindings.findChildViewById(rootView, id);
      if (orderBookHeader == null) {
        break missingId;
      }

      id = R.id.orderBookPriceTitle;
      TextView orderBookPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (orderBookPriceTitle == null) {
        break missingId;
      }

      id = R.id.orderBookValuesContainerView;
      LinearLayout orderBookValuesContainerView = ViewBindings.findChildViewById(rootView, id);
      if (orderBookValuesContainerView == null) {
        break missingId;
      }

      id = R.id.orderCostCoin;
      TextView orderCostCoin = ViewBindings.findChildViewById(rootView, id);
      if (orderCostCoin == null) {
        break missingId;
      }

      id = R.id.orderCostContainer;
      LinearLayout orderCostContainer = ViewBindings.findChildViewById(rootView, id);
      if (orderCostContainer == null) {
        break missingId;
      }

      id = R.id.orderCostLabel;
      TextView orderCostLabel = ViewBindings.findChildViewById(rootView, id);
      if (orderCostLabel == null) {
        break missingId;
      }

      id = R.id.orderCostValue;
      TextView orderCostValue = ViewBindings.findChildViewById(rootView, id);
      if (orderCostValue == null) {
        break missingId;
      }

      id = R.id.orderMaxCoin;
      TextView orderMaxCoin = ViewBindings.findChildViewById(rootView, id);
      if (orderMaxCoin == null) {
        break missingId;
      }

      id = R.id.orderMaxContainer;
      LinearLayout orderMaxContainer = ViewBindings.findChildViewById(rootView, id);
      if (orderMaxContainer == null) {
        break missingId;
      }

      id = R.id.orderMaxLabel;
      TextView orderMaxLabel = ViewBindings.findChildViewById(rootView, id);
      if (orderMaxLabel == null) {
        break missingId;
      }

      id = R.id.orderMaxValue;
      TextView orderMaxValue = ViewBindings.findChildViewById(rootView, id);
      if (orderMaxValue == null) {
        break missingId;
      }

      // orderParameters sorts before orderParamsButton because e comes before s after the shared
      // prefix orderParam.
      id = R.id.orderParameters;
      LinearLayout orderParameters = ViewBindings.findChildViewById(rootView, id);
      if (orderParameters == null) {
        break missingId;
      }

      id = R.id.orderParamsButton;
      RelativeLayout orderParamsButton = ViewBindings.findChildViewById(rootView, id);
      if (orderParamsButton == null) {
        break missingId;
      }

      id = R.id.orderParamsButtonImage;
      ImageView orderParamsButtonImage = ViewBindings.findChildViewById(rootView, id);
      if (orderParamsButtonImage == null) {
        break missingId;
      }

      id = R.id.orderSettingsContainer;
      LinearLayout orderSettingsContainer = ViewBindings.findChildViewById(rootView, id);
      if (orderSettingsContainer == null) {
        break missingId;
      }

      id = R.id.orderSubTypeButton;
      View orderSubTypeButton = ViewBindings.findChildViewById(rootView, id);
      if (orderSubTypeButton == null) {
        break missingId;
      }
      // Wraps with the variant-2 selector binding. Swapping it for the other selector type would
      // change which inner fields callers see.
      ScOrderParameterSelectorView2Binding binding_orderSubTypeButton = ScOrderParameterSelectorView2Binding.bind(orderSubTypeButton);

      id = R.id.orderTypeArrow;
      ImageView orderTypeArrow = ViewBindings.findChildViewById(rootView, id);
      if (orderTypeArrow == null) {
        break missingId;
      }

      id = R.id.orderTypeButton;
      RelativeLayout orderTypeButton = ViewBindings.findChildViewById(rootView, id);
      if (orderTypeButton == null) {
        break missingId;
      }

      id = R.id.orderTypeTitle;
      TextView orderTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (orderTypeTitle == null) {
        break missingId;
      }

      // orderbookChart comes after orderTypeTitle because lowercase b sorts after uppercase T. Its
      // class must be LineChart.
      id = R.id.orderbookChart;
      LineChart orderbookChart = ViewBindings.findChildViewById(rootView, id);
      if (orderbookChart == null) {
        break missingId;
      }

      id = R.id.orderbookChartContainer;
      RelativeLayout orderbookChartContainer = ViewBindings.findChildViewById(rootView, id);
      if (orderbookChartContainer == null) {
        break missingId;
      }

      // Another plain View separator; presence is the only requirement.
      id = R.id.ordersHeaderSeparator;
      View ordersHeaderSeparator = ViewBindings.findChildViewById(rootView, id);
      if (ordersHeaderSeparator == null) {
        break missingId;
      }

      id = R.id.ordersHeaderView;
      RelativeLayout ordersHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (ordersHeaderView == null) {
        break missingId;
      }

      // Second RecyclerView lookup, independent of lastTradesRecyclerView.
      id = R.id.ordersRecyclerView;
      RecyclerView ordersRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (ordersRecyclerView == null) {
        break missingId;
      }

      // TabLayout for the orders section, found directly from the root.
      id = R.id.ordersTabLayout;
      TabLayout ordersTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (ordersTabLayout == null) {
        break missingId;
      }

      id = R.id.ordersValueContainer;
      RelativeLayout ordersValueContainer = ViewBindings.findChildViewById(rootView, id);
      if (ordersValueContainer == null) {
        break missingId;
      }

      id = R.id.ordersValueContainerView;
      RelativeLayout ordersValueContainerView = ViewBindings.findChildViewById(rootView, id);
      if (ordersValueContainerView == null) {
        break missingId;
      }

      id = R.id.ordersValueLoadingView;
      View ordersValueLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (ordersValueLoadingView == null) {
        break missingId;
      }
      // Uses the small loading-layout binding, distinct from the one wrapping loadingView.
      LoadingViewLayoutSmallBinding binding_ordersValueLoadingView = LoadingViewLayoutSmallBinding.bind(ordersValueLoadingView);

      id = R.id.ordersView;
      RelativeLayout ordersView = ViewBindings.findChildViewById(rootView, id);
      if (ordersView == null) {
        break missingId;
      }

      id = R.id.positionActionArrow;
      ImageView positionActionArrow = ViewBindings.findChildViewById(rootView, id);
      if (positionActionArrow == null) {
        break missingId;
      }

      id = R.id.positionActionButton;
      RelativeLayout positionActionButton = ViewBindings.findChildViewById(rootView, id);
      if (positionActionButton == null) {
        break missingId;
      }

      id = R.id.positionActionTitle;
      TextView positionActionTitle = ViewBindings.findChildViewById(rootView, id);
      if (positionActionTitle == null) {
        break missingId;
      }

      // positionSeparator precedes positionsValueContainerView because uppercase S sorts before
      // lowercase s.
      id = R.id.positionSeparator;
      View positionSeparator = ViewBindings.findChildViewById(rootView, id);
      if (positionSeparator == null) {
        break missingId;
      }

      id = R.id.positionsValueContainerView;
      RelativeLayout positionsValueContainerView = ViewBindings.findChildViewById(rootView, id);
      if (positionsValueContainerView == null) {
        break missingId;
      }

      id = R.id.postOnlyParam;
      View postOnlyParam = ViewBindings.findChildViewById(rootView, id);
      if (postOnlyParam == null) {
        break missingId;
      }
      // postOnlyParam and reduceOnlyParam both go through ScOrderParameterViewBinding.bind, each
      // on its own included view.
      ScOrderParameterViewBinding binding_postOnlyParam = ScOrderParameterViewBinding.bind(postOnlyParam);

      id = R.id.priceField;
      View priceField = ViewBindings.findChildViewById(rootView, id);
      if (priceField == null) {
        break missingId;
      }
      // The only lookup wrapped with ScPriceFieldView3Binding rather than the 3b variant.
      ScPriceFieldView3Binding binding_priceField = ScPriceFieldView3Binding.bind(priceField);

      // The quote lookups repeat the base pattern with their own ids. Both sides are required,
      // even if a screen shows only one.
      id = R.id.quoteAvailable;
      TextView quoteAvailable = ViewBindings.findChildViewById(rootView, id);
      if (quoteAvailable == null) {
        break missingId;
      }

      id = R.id.quoteAvailableFiat;
      TextView quoteAvailableFiat = ViewBindings.findChildViewById(rootView, id);
      if (quoteAvailableFiat == null) {
        break missingId;
      }

      id = R.id.quoteAvailableFiatSymbol;
      TextView quoteAvailableFiatSymbol = ViewBindings.findChildViewById(rootView, id);
      if (quoteAvailableFiatSymbol == null) {
        break missingId;
      }

      id = R.id.quoteBalance;
      TextView quoteBalance = ViewBindings.findChildViewById(rootView, id);
      if (quoteBalance == null) {
        break missingId;
      }

      id = R.id.quoteBalanceFiat;
      TextView quoteBalanceFiat = ViewBindings.findChildViewById(rootView, id);
      if (quoteBalanceFiat == null) {
        break missingId;
      }

      id = R.id.quoteBalanceFiatSymbol;
      TextView quoteBalanceFiatSymbol = ViewBindings.findChildViewById(rootView, id);
      if (quoteBalanceFiatSymbol == null) {
        break missingId;
      }

      id = R.id.quoteCurrencyIcon;
      ImageView quoteCurrencyIcon = ViewBindings.findChildViewById(rootView, id);
      if (quoteCurrencyIcon == null) {
        break missingId;
      }

      id = R.id.quoteName;
      TextView quoteName = ViewBindings.findChildViewById(rootView, id);
      if (quoteName == null) {
        break missingId;
      }

      id = R.id.quoteTitle;
      TextView quoteTitle = ViewBindings.findChildViewById(rootView, id);
      if (quoteTitle == null) {
        break missingId;
      }

      id = R.id.quoteViewContainer;
      RelativeLayout quoteViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (quoteViewContainer == null) {
        break missingId;
      }

      id = R.id.rebatePayoutTitle;
      TextView rebatePayoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (rebatePayoutTitle == null) {
        break missingId;
      }

      id = R.id.rebateValue;
      TextView rebateValue = ViewBindings.findChildViewById(rootView, id);
      if (rebateValue == null) {
        break missingId;
      }

      id = R.id.reduceOnlyParam;
      View reduceOnlyParam = ViewBindings.findChildViewById(rootView, id);
      if (reduceOnlyParam == null) {
        break missingId;
      }
      // Second use of ScOrderParameterViewBinding. A failure inside it stops binding before
      // scalpingSessionSearchMarketRootLayout is looked up.
      ScOrderParameterViewBinding binding_reduceOnlyParam = ScOrderParameterViewBinding.bind(reduceOnlyParam);

      // The only FrameLayout check. A RelativeLayout or LinearLayout here would fail the cast.
      id = R.id.scalpingSessionSearchMarketRootLayout;
      FrameLayout scalpingSessionSearchMarketRootLayout = ViewBindings.findChildViewById(rootView, id);
      if (scalpingSessionSearchMarketRootLayout == null) {
        break missingId;
      }

      id = R.id.searchMarketContainerView;
      RelativeLayout searchMarketContainerView = ViewBindings.findChildViewById(rootView, id);
      if (searchMarketContainerView == null) {
        break missingId;
      }

      id = R.id.seeAllOrdersButton;
      TextView seeAllOrdersButton = ViewBindings.findChildViewById(rootView, id);
      if (seeAllOrdersButton == null) {
        break missingId;
      }

      id = R.id.seeAllOrdersContainer;
      RelativeLayout seeAllOrdersContainer = ViewBindings.findChildViewById(rootView, id);
      if (seeAllOrdersContainer == null) {
        break missingId;
      }

      id = R.id.seeFullWalletButton;
      TextView seeFullWalletButton = ViewBindings.findChildViewById(rootView, id);
      if (seeFullWalletButton == null) {
        break missingId;
      }

      id = R.id.selectMarketArrow;
      ImageView selectMarketArrow = ViewBindings.findChildViewById(rootView, id);
      if (selectMarketArrow == null) {
        break missingId;
      }

      id = R.id.selectMarketView;
      RelativeLayout selectMarketView = ViewBindings.findChildViewById(rootView, id);
      if (selectMarketView == null) {
        break missingId;
      }

      id = R.id.showAllPositionsArrow;
      ImageView showAllPositionsArrow = ViewBindings.findChildViewById(rootView, id);
      if (showAllPositionsArrow == null) {
        break missingId;
      }

      id = R.id.showAllPositionsContainer;
      LinearLayout showAllPositionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (showAllPositionsContainer == null) {
        break missingId;
      }

      id = R.id.showAllPositionsLabel;
      TextView showAllPositionsLabel = ViewBindings.findChildViewById(rootView, id);
      if (showAllPositionsLabel == null) {
        break missingId;
      }

      id = R.id.showChooseIndicatorsViewButton;
      ImageView showChooseIndicatorsViewButton = ViewBindings.findChildViewById(rootView, id);
      if (showChooseIndicatorsViewButton == null) {
        break missingId;
      }

      id = R.id.showChooseIndicatorsViewButtonContainer;
      RelativeLayout showChooseIndicatorsViewButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (showChooseIndicatorsViewButtonContainer == null) {
        break missingId;
      }

      id = R.id.showMoreOrdersArrow;
      ImageView showMoreOrdersArrow = ViewBindings.findChildViewById(rootView, id);
      if (showMoreOrdersArrow == null) {
        break missingId;
      }

      id = R.id.showMoreOrdersContainer;
      LinearLayout showMoreOrdersContainer = ViewBindings.findChildViewById(rootView, id);
      if (showMoreOrdersContainer == null) {
        break missingId;
      }

      id = R.id.showMoreOrdersLabel;
      TextView showMoreOrdersLabel = ViewBindings.findChildViewById(rootView, id);
      if (showMoreOrdersLabel == null) {
        break missingId;
      }

      id = R.id.showOrderBookButton;
      RelativeLayout showOrderBookButton = ViewBindings.findChildViewById(rootView, id);
      if (showOrderBookButton == null) {
        break missingId;
      }

      id = R.id.showOrderBookImageButton;
      ImageView showOrderBookImageButton = ViewBindings.findChildViewById(rootView, id);
      if (showOrderBookImageButton == null) {
        break missingId;
      }

      id = R.id.slField;
      View slField = ViewBindings.findChildViewById(rootView, id);
      if (slField == null) {
        break missingId;
      }
      // slField, stopField and tpField all use the 3b price-field binding, the same as
      // activateField and limitField.
      ScPriceFieldView3bBinding binding_slField = ScPriceFieldView3bBinding.bind(slField);

      id = R.id.stopField;
      View stopField = ViewBindings.findChildViewById(rootView, id);
      if (stopField == null) {
        break missingId;
      }
      // Wrapped only after its own null check, like every included view.
      ScPriceFieldView3bBinding binding_stopField = ScPriceFieldView3bBinding.bind(stopField);

      id = R.id.stopTriggerParam;
      View stopTriggerParam = ViewBindings.findChildViewById(rootView, id);
      if (stopTriggerParam == null) {
        break missingId;
      }
      // stopTriggerParam and timeInForceParam share ScOrderParameterSelectorViewBinding.
      ScOrderParameterSelectorViewBinding binding_stopTriggerParam = ScOrderParameterSelectorViewBinding.bind(stopTriggerParam);

      id = R.id.subIndicatorValue;
      TextView subIndicatorValue = ViewBindings.findChildViewById(rootView, id);
      if (subIndicatorValue == null) {
        break missingId;
      }

      // subIndicators2Chart sorts before subIndicatorsChart because the digit 2 has a lower
      // character code than C.
      id = R.id.subIndicators2Chart;
      CombinedChart subIndicators2Chart = ViewBindings.findChildViewById(rootView, id);
      if (subIndicators2Chart == null) {
        break missingId;
      }

      id = R.id.subIndicators2ChartContainer;
      RelativeLayout subIndicators2ChartContainer = ViewBindings.findChildViewById(rootView, id);
      if (subIndicators2ChartContainer == null) {
        break missingId;
      }

      // HorizontalScrollView check, while the similarly named subIndicatorsValuesContainer below
      // requires RelativeLayout.
      id = R.id.subIndicators2ValuesContainer;
      HorizontalScrollView subIndicators2ValuesContainer = ViewBindings.findChildViewById(rootView, id);
      if (subIndicators2ValuesContainer == null) {
        break missingId;
      }

      id = R.id.subIndicators2ValuesView;
      LinearLayout subIndicators2ValuesView = ViewBindings.findChildViewById(rootView, id);
      if (subIndicators2ValuesView == null) {
        break missingId;
      }

      // Third CombinedChart lookup, with the same class requirement as indicatorsChart.
      id = R.id.subIndicatorsChart;
      CombinedChart subIndicatorsChart = ViewBindings.findChildViewById(rootView, id);
      if (subIndicatorsChart == null) {
        break missingId;
      }

      id = R.id.subIndicatorsChartContainer;
      RelativeLayout subIndicatorsChartContainer = ViewBindings.findChildViewById(rootView, id);
      if (subIndicatorsChartContainer == null) {
        break missingId;
      }

      // Requires RelativeLayout, not the HorizontalScrollView required for
      // subIndicators2ValuesContainer.
      id = R.id.subIndicatorsValuesContainer;
      RelativeLayout subIndicatorsValuesContainer = ViewBindings.findChildViewById(rootView, id);
      if (subIndicatorsValuesContainer == null) {
        break missingId;
      }

      id = R.id.testnetLabel;
      TextView testnetLabel = ViewBindings.findChildViewById(rootView, id);
      if (testnetLabel == null) {
        break missingId;
      }

      id = R.id.timeInForceParam;
      View timeInForceParam = ViewBindings.findChildViewById(rootView, id);
      if (timeInForceParam == null) {
        break missingId;
      }
      // Second selector binding of the shared type.
      ScOrderParameterSelectorViewBinding binding_timeInForceParam = ScOrderParameterSelectorViewBinding.bind(timeInForceParam);

      id = R.id.toggleMiddleViewButton;
      ImageView toggleMiddleViewButton = ViewBindings.findChildViewById(rootView, id);
      if (toggleMiddleViewButton == null) {
        break missingId;
      }

      id = R.id.topSheetContainerView;
      RelativeLayout topSheetContainerView = ViewBindings.findChildViewById(rootView, id);
      if (topSheetContainerView == null) {
        break missingId;
      }

      id = R.id.tpField;
      View tpField = ViewBindings.findChildViewById(rootView, id);
      if (tpField == null) {
        break missingId;
      }
      // Last included-view wrapper in lookup order.
      ScPriceFieldView3bBinding binding_tpField = ScPriceFieldView3bBinding.bind(tpField);

      id = R.id.tradingMarketTitle;
      TextView tradingMarketTitle = ViewBindings.findChildViewById(rootView, id);
      if (tradingMarketTitle == null) {
        break missingId;
      }

      id = R.id.tradingMode;
      TextView tradingMode = ViewBindings.findChildViewById(rootView, id);
      if (tradingMode == null) {
        break missingId;
      }

      id = R.id.tradingRebateContainer;
      LinearLayout tradingRebateContainer = ViewBindings.findChildViewById(rootView, id);
      if (tradingRebateContainer == null) {
        break missingId;
      }

      // The wallet lookups close the sequence. walletBalanceBaseTitleAnchor,
      // walletBalanceQuoteTitleAnchor and walletBalanceTitle are ordered by the letter after
      // walletBalance.
      id = R.id.walletAvailableTitle;
      TextView walletAvailableTitle = ViewBindings.findChildViewById(rootView, id);
      if (walletAvailableTitle == null) {
        break missingId;
      }

      id = R.id.walletBalanceBaseTitleAnchor;
      RelativeLayout walletBalanceBaseTitleAnchor = ViewBindings.findChildViewById(rootView, id);
      if (walletBalanceBaseTitleAnchor == null) {
        break missingId;
      }

      id = R.id.walletBalanceQuoteTitleAnchor;
      RelativeLayout walletBalanceQuoteTitleAnchor = ViewBindings.findChildViewById(rootView, id);
      if (walletBalanceQuoteTitleAnchor == null) {
        break missingId;
      }

      id = R.id.walletBalanceTitle;
      TextView walletBalanceTitle = ViewBindings.findChildViewById(rootView, id);
      if (walletBalanceTitle == null) {
        break missingId;
      }

      id = R.id.walletCoinTitle;
      TextView walletCoinTitle = ViewBindings.findChildViewById(rootView, id);
      if (walletCoinTitle == null) {
        break missingId;
      }

      id = R.id.walletErrorText;
      TextView walletErrorText = ViewBindings.findChildViewById(rootView, id);
      if (walletErrorText == null) {
        break missingId;
      }

      id = R.id.walletHeader;
      RelativeLayout walletHeader = ViewBindings.findChildViewById(rootView, id);
      if (walletHeader == null) {
        break missingId;
      }

      id = R.id.walletValueContainer;
      RelativeLayout walletValueContainer = ViewBindings.findChildViewById(rootView, id);
      if (walletValueContainer == null) {
        break missingId;
      }

      // Last lookup. Passing this null check means every required id was found.
      id = R.id.walletViewContainer;
      LinearLayout walletViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (walletViewContainer == null) {
        break missingId;
      }

      // Casts the root to RelativeLayout only after all children were found. A root of another
      // class throws ClassCastException here, not the missing-view exception. Argument order must
      // match the constructor's parameter order exactly.
      return new FragmentTrading2Binding((RelativeLayout) rootView, accountTitle,
          binding_activateField, binding_amountField, baseAvailable, baseAvailableFiat,
          baseAvailableFiatSymbol, baseBalance, baseBalanceFiat, baseBalanceFiatSymbol,
          baseCurrencyIcon, baseName, baseTitle, baseViewContainer, bestPrice, bestPrice2,
          bestPrice2Title, bestPriceContainer, bestPriceContainer2, bestPriceTitle, bestPricesSeparator,
          buttonsContainer, chartDetailInfoChangePerLabel, chartDetailInfoChangePerValue,
          chartDetailInfoCloseLabel, chartDetailInfoCloseValue, chartDetailInfoDateValue,
          chartDetailInfoHighLabel, chartDetailInfoHighValue, chartDetailInfoLowLabel,
          chartDetailInfoLowValue, chartDetailInfoOpenLabel, chartDetailInfoOpenValue,
          chartDetailInfoVolumeLabel, chartDetailInfoVolumeValue, chartFullScreenButton,
          chartFullScreenButtonContainer, chartIconsView, chartIntervalButton,
          chartIntervalButtonContainer, chartLoadingImage, chartLoadingView, chartsViewContainer,
          closeProfitContainer, closeProfitLabel, closeProfitOption1, closeProfitOption1Perc,
          closeProfitOption1Value, closeProfitOption2, closeProfitOption2Perc,
          closeProfitOption2Value, closeProfitOption3, closeProfitOption3Perc,
          closeProfitOption3Value, closeProfitOption4, closeProfitOption4Perc,
          closeProfitOption4Value, closeProfitValuesContainer, connectExchangeContainerView,
          binding_connectExchangeView, containerScroll, containerScrollLayout, containerView,
          createOrderBottomView, createOrderButton, createOrderHeaderSeparator,
          createOrderHeaderView, createOrderTabLayout, createOrderValueContainer, createOrderView,
          currencyIcon, customIconButton, customOrderButton, binding_deltaPercField, drawerLayout,
          enhancedChartDetailInfoContainer, fullScreenChartLoadingView, headerView,
          hedgeDirectionTabLayout, indicatorsChart, indicatorsChartContainer,
          lastOrdersHeaderContainer, lastTradesAmountTitle, lastTradesHeader, lastTradesPriceTitle,
          lastTradesRecyclerView, lastTradesTimeTitle, lastTradesViewContainer, binding_limitField,
          binding_loadingView, mainIndicatorsChartContainer, mainIndicatorsValuesContainer,
          mainIndicatorsValuesView, markPositionDirectionLabel, marketInfoViewContainer,
          marketParametersContainer, marketPercentage, marketPercentageContainer,
          marketPercentageSymbol, marketPositionHeaderContainer, marketPositionLeverageArrow,
          marketPositionLeverageContainer, marketPositionLeverageTitle, marketPrice, marketPrice2,
          marketPriceContainer, marketPriceLabel, marketPriceTitle, marketTag, marketTitle,
          menuButton, middleHeaderButtonsView, middleHeaderSeparator, middleHeaderView,
          middleTabLayout, middleValueContainer, middleView, navView, noOrdersContainer,
          noOrdersEmptyText, binding_noSessionView, notFoundImage1, notFoundImage2, notFoundView,
          orderAvailParamsContainer, orderAvailableCoin, orderAvailableContainer,
          orderAvailableLabel, orderAvailableValue, orderBookAmountTitle, orderBookBestPriceTitle,
          orderBookBestPriceTitleCenter, orderBookBestPriceTitleContainer,
          orderBookBestPriceTitleLeft, orderBookBestPriceTitleRight, orderBookContainerView,
          orderBookHeader, orderBookPriceTitle, orderBookValuesContainerView, orderCostCoin,
          orderCostContainer, orderCostLabel, orderCostValue, orderMaxCoin, orderMaxContainer,
          orderMaxLabel, orderMaxValue, orderParameters, orderParamsButton, orderParamsButtonImage,
          orderSettingsContainer, binding_orderSubTypeButton, orderTypeArrow, orderTypeButton,
          orderTypeTitle, orderbookChart, orderbookChartContainer, ordersHeaderSeparator,
          ordersHeaderView, ordersRecyclerView, ordersTabLayout, ordersValueContainer,
          ordersValueContainerView, binding_ordersValueLoadingView, ordersView, positionActionArrow,
          positionActionButton, positionActionTitle, positionSeparator, positionsValueContainerView,
          binding_postOnlyParam, binding_priceField, quoteAvailable, quoteAvailableFiat,
          quoteAvailableFiatSymbol, quoteBalance, quoteBalanceFiat, quoteBalanceFiatSymbol,
          quoteCurrencyIcon, quoteName, quoteTitle, quoteViewContainer, rebatePayoutTitle,
          rebateValue, binding_reduceOnlyParam, scalpingSessionSearchMarketRootLayout,
          searchMarketContainerView, seeAllOrdersButton, seeAllOrdersContainer, seeFullWalletButton,
          selectMarketArrow, selectMarketView, showAllPositionsArrow, showAllPositionsContainer,
          showAllPositionsLabel, showChooseIndicatorsViewButton,
          showChooseIndicatorsViewButtonContainer, showMoreOrdersArrow, showMoreOrdersContainer,
          showMoreOrdersLabel, showOrderBookButton, showOrderBookImageButton, binding_slField,
          binding_stopField, binding_stopTriggerParam, subIndicatorValue, subIndicators2Chart,
          subIndicators2ChartContainer, subIndicators2ValuesContainer, subIndicators2ValuesView,
          subIndicatorsChart, subIndicatorsChartContainer, subIndicatorsValuesContainer,
          testnetLabel, binding_timeInForceParam, toggleMiddleViewButton, topSheetContainerView,
          binding_tpField, tradingMarketTitle, tradingMode, tradingRebateContainer,
          walletAvailableTitle, walletBalanceBaseTitleAnchor, walletBalanceQuoteTitleAnchor,
          walletBalanceTitle, walletCoinTitle, walletErrorText, walletHeader, walletValueContainer,
          walletViewContainer);
    }
    // id still holds the failed lookup's id. getResourceName turns it into a string of the form
    // package:id/name, for example one ending in id/walletHeader when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so it passes out of inflate unchanged. A caller that wants to
    // survive a mismatched layout has to catch NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
