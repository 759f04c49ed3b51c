/*
 * Gives typed, ready-found references to the views of the close-position screen layout, so callers
 * do not need their own findViewById calls. A caller gets an instance from inflate, which builds
 * the tree from R.layout.activity_close_position_v5 and hands its root to bind, or calls bind
 * directly on a tree that already exists. bind looks up each child ID under the root in a fixed
 * order, stops at the first one that is absent and throws, and otherwise passes every view to the
 * private constructor. The constructor stores them in final fields. The loading section is kept as
 * its own LoadingOpaqueViewLayout2Binding rather than as a plain view, and no field is ever
 * reassigned after construction.
 */
package com.zalvelio.forbittrex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
 * Implements ViewBinding, so code that handles bindings generically can reach the root through
 * getRoot. All fields are final and set once, so one instance stays tied to the one tree it was
 * bound to, and a newly inflated tree needs a new bind call. No listener or value is set on any
 * view here; all behaviour comes from code that holds the binding.
 */
public final class ActivityClosePositionV5Binding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot. It is private, but bind also passes the same
   * object as activityMain, so the root is reachable through that public field as well.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout actionsView;

  /**
   * Same object as rootView, because bind fills it by casting the root instead of by an ID lookup.
   * It is the only field whose view is not a descendant of the root.
   */
  @NonNull
  public final RelativeLayout activityMain;

  /**
   * An ImageView rather than a Button widget, so any click listener is attached through the plain
   * View API by the code that uses the binding.
   */
  @NonNull
  public final ImageView backButton;

  /**
   * Typed as plain View, as are the three floatingBackground fields, so only View methods are
   * available on them without a further cast. In bind, any view class under these IDs is accepted.
   */
  @NonNull
  public final View bottomSeparator;

  @NonNull
  public final RelativeLayout brokerOrderInfoContainerView;

  @NonNull
  public final RelativeLayout chartButton;

  @NonNull
  public final RelativeLayout chartContainer;

  @NonNull
  public final TextView chartLoadingText;

  @NonNull
  public final TextView chartTimeLabel;

  /**
   * A TextView, as is leverageButton, while chartButton, limitButton, marketButton and the units
   * buttons are RelativeLayouts. All of them take clicks through View.setOnClickListener rather
   * than through a Button subclass.
   */
  @NonNull
  public final TextView closeButton;

  @NonNull
  public final RelativeLayout containerView;

  @NonNull
  public final View floatingBackgroundAuxLeft;

  @NonNull
  public final View floatingBackgroundAuxRight;

  @NonNull
  public final View floatingBackgroundLeft;

  @NonNull
  public final RelativeLayout floatingPointAuxView;

  @NonNull
  public final RelativeLayout floatingPointView;

  @NonNull
  public final RelativeLayout headerTitleView;

  @NonNull
  public final RelativeLayout headerView;

  @NonNull
  public final TextView leverageButton;

  @NonNull
  public final TextView leverageTitle;

  @NonNull
  public final RelativeLayout leverageView;

  @NonNull
  public final RelativeLayout limitButton;

  /**
   * Holds a nested binding, not a view. bind finds the view under R.id.loadingView and passes it
   * to LoadingOpaqueViewLayout2Binding.bind, so the loading section's own views are reached
   * through this object's fields.
   */
  @NonNull
  public final LoadingOpaqueViewLayout2Binding loadingView;

  @NonNull
  public final RelativeLayout marketButton;

  @NonNull
  public final ImageView marketIcon;

  @NonNull
  public final TextView marketTag;

  @NonNull
  public final TextView marketTitle;

  @NonNull
  public final RelativeLayout middleLeftView;

  @NonNull
  public final RelativeLayout middleView;

  @NonNull
  public final TextView orderTypeLabel;

  /**
   * One of six LinearLayout fields, together with priceHeaderView, priceValuesView, topView,
   * unitsPercView and unitsValuesView. Every other container field is a RelativeLayout, which
   * matters when a caller builds LayoutParams for children it adds to one of them.
   */
  @NonNull
  public final LinearLayout orderTypeView;

  /**
   * pnlValue, positionMargin, positionValue and roe each have a Fiat, a Title and a Value TextView
   * plus a RelativeLayout ending in View. upnl and size follow the same shape without a Fiat
   * field.
   */
  @NonNull
  public final TextView pnlValueFiat;

  @NonNull
  public final TextView pnlValueTitle;

  @NonNull
  public final TextView pnlValueValue;

  @NonNull
  public final RelativeLayout pnlView;

  @NonNull
  public final TextView positionMarginFiat;

  @NonNull
  public final TextView positionMarginTitle;

  @NonNull
  public final TextView positionMarginValue;

  @NonNull
  public final RelativeLayout positionMarginView;

  @NonNull
  public final TextView positionValueFiat;

  @NonNull
  public final TextView positionValueTitle;

  @NonNull
  public final TextView positionValueValue;

  @NonNull
  public final RelativeLayout positionValueView;

  /**
   * A LineChart from the MPAndroidChart library, so data, axes and styling go through that
   * library's API. bind's cast fails if the layout places a different view class under
   * R.id.priceChart.
   */
  @NonNull
  public final LineChart priceChart;

  @NonNull
  public final RelativeLayout priceChartContainer;

  @NonNull
  public final RelativeLayout priceContainerView;

  @NonNull
  public final TextView priceCurrencyLabel;

  @NonNull
  public final LinearLayout priceHeaderView;

  @NonNull
  public final TextView priceLabel;

  /**
   * An EditText, so it accepts typed input; unitsValue is the only other editable field. Both are
   * stored as the exact type bind cast them to.
   */
  @NonNull
  public final EditText priceValue;

  @NonNull
  public final LinearLayout priceValuesView;

  @NonNull
  public final RelativeLayout priceView;

  @NonNull
  public final RelativeLayout progressBottomValues;

  /**
   * The progressStart, progressFloat and progressEnd groups each expose the same five fields: a
   * Color and a Point ImageView, a Title and a Value TextView, and a RelativeLayout ending in
   * View. A change to one group's shape needs matching changes in its field, constructor
   * parameter, lookup and constructor argument.
   */
  @NonNull
  public final ImageView progressEndColor;

  @NonNull
  public final ImageView progressEndPoint;

  @NonNull
  public final TextView progressEndTitle;

  @NonNull
  public final TextView progressEndValue;

  @NonNull
  public final RelativeLayout progressEndView;

  @NonNull
  public final ImageView progressFloatColor;

  @NonNull
  public final ImageView progressFloatPoint;

  @NonNull
  public final TextView progressFloatTitle;

  @NonNull
  public final TextView progressFloatValue;

  @NonNull
  public final RelativeLayout progressFloatView;

  @NonNull
  public final ImageView progressStartColor;

  @NonNull
  public final ImageView progressStartPoint;

  @NonNull
  public final TextView progressStartTitle;

  @NonNull
  public final TextView progressStartValue;

  @NonNull
  public final RelativeLayout progressStartView;

  @NonNull
  public final RelativeLayout progressTopValues;

  @NonNull
  public final RelativeLayout progressView;

  @NonNull
  public final TextView roeFiat;

  @NonNull
  public final TextView roeTitle;

  @NonNull
  public final TextView roeValue;

  @NonNull
  public final RelativeLayout roeView;

  @NonNull
  public final TextView sectionTitle;

  @NonNull
  public final TextView sizeTitle;

  @NonNull
  public final TextView sizeValue;

  @NonNull
  public final RelativeLayout sizeView;

  @NonNull
  public final RelativeLayout topLeftView;

  @NonNull
  public final RelativeLayout topRightView;

  @NonNull
  public final LinearLayout topView;

  @NonNull
  public final TextView tradingMarketTitle;

  @NonNull
  public final TextView typeLabel;

  /**
   * The four unitsNNButton fields are RelativeLayouts named for the steps 100, 25, 50 and 75. This
   * class ties none of them to unitsValue or to any value; they are only references to views.
   */
  @NonNull
  public final RelativeLayout units100Button;

  @NonNull
  public final RelativeLayout units25Button;

  @NonNull
  public final RelativeLayout units50Button;

  @NonNull
  public final RelativeLayout units75Button;

  @NonNull
  public final RelativeLayout unitsContainerView;

  @NonNull
  public final TextView unitsCurrencyLabel;

  @NonNull
  public final RelativeLayout unitsHeaderView;

  @NonNull
  public final TextView unitsLabel;

  @NonNull
  public final LinearLayout unitsPercView;

  @NonNull
  public final TextView unitsSign;

  @NonNull
  public final EditText unitsValue;

  @NonNull
  public final LinearLayout unitsValuesView;

  @NonNull
  public final RelativeLayout unitsView;

  @NonNull
  public final RelativeLayout updateValuesView;

  @NonNull
  public final TextView upnlTitle;

  @NonNull
  public final TextView upnlValue;

  @NonNull
  public final RelativeLayout upnlView;

  /**
   * Private, so instances come only from bind. Each argument is stored exactly as given, with no
   * checks. The parameters are positional and many share a type, so swapping two RelativeLayout or
   * TextView arguments in bind still compiles but binds fields to the wrong views. The argument
   * list in bind must follow this parameter order exactly.
   */
  private ActivityClosePositionV5Binding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout actionsView, @NonNull RelativeLayout activityMain,
      @NonNull ImageView backButton, @NonNull View bottomSeparator,
      @NonNull RelativeLayout brokerOrderInfoContainerView, @NonNull RelativeLayout chartButton,
      @NonNull RelativeLayout chartContainer, @NonNull TextView chartLoadingText,
      @NonNull TextView chartTimeLabel, @NonNull TextView closeButton,
      @NonNull RelativeLayout containerView, @NonNull View floatingBackgroundAuxLeft,
      @NonNull View floatingBackgroundAuxRight, @NonNull View floatingBackgroundLeft,
      @NonNull RelativeLayout floatingPointAuxView, @NonNull RelativeLayout floatingPointView,
      @NonNull RelativeLayout headerTitleView, @NonNull RelativeLayout headerView,
      @NonNull TextView leverageButton, @NonNull TextView leverageTitle,
      @NonNull RelativeLayout leverageView, @NonNull RelativeLayout limitButton,
      @NonNull LoadingOpaqueViewLayout2Binding loadingView, @NonNull RelativeLayout marketButton,
      @NonNull ImageView marketIcon, @NonNull TextView marketTag, @NonNull TextView marketTitle,
      @NonNull RelativeLayout middleLeftView, @NonNull RelativeLayout middleView,
      @NonNull TextView orderTypeLabel, @NonNull LinearLayout orderTypeView,
      @NonNull TextView pnlValueFiat, @NonNull TextView pnlValueTitle,
      @NonNull TextView pnlValueValue, @NonNull RelativeLayout pnlView,
      @NonNull TextView positionMarginFiat, @NonNull TextView positionMarginTitle,
      @NonNull TextView positionMarginValue, @NonNull RelativeLayout positionMarginView,
      @NonNull TextView positionValueFiat, @NonNull TextView positionValueTitle,
      @NonNull TextView positionValueValue, @NonNull RelativeLayout positionValueView,
      @NonNull LineChart priceChart, @NonNull RelativeLayout priceChartContainer,
      @NonNull RelativeLayout priceContainerView, @NonNull TextView priceCurrencyLabel,
      @NonNull LinearLayout priceHeaderView, @NonNull TextView priceLabel,
      @NonNull EditText priceValue, @NonNull LinearLayout priceValuesView,
      @NonNull RelativeLayout priceView, @NonNull RelativeLayout progressBottomValues,
      @NonNull ImageView progressEndColor, @NonNull ImageView progressEndPoint,
      @NonNull TextView progressEndTitle, @NonNull TextView progressEndValue,
      @NonNull RelativeLayout progressEndView, @NonNull ImageView progressFloatColor,
      @NonNull ImageView progressFloatPoint, @NonNull TextView progressFloatTitle,
      @NonNull TextView progressFloatValue, @NonNull RelativeLayout progressFloatView,
      @NonNull ImageView progressStartColor, @NonNull ImageView progressStartPoint,
      @NonNull TextView progressStartTitle, @NonNull TextView progressStartValue,
      @NonNull RelativeLayout progressStartView, @NonNull RelativeLayout progressTopValues,
      @NonNull RelativeLayout progressView, @NonNull TextView roeFiat, @NonNull TextView roeTitle,
      @NonNull TextView roeValue, @NonNull RelativeLayout roeView,
      @NonNull TextView sectionTitle, @NonNull TextView sizeTitle, @NonNull TextView sizeValue,
      @NonNull RelativeLayout sizeView, @NonNull RelativeLayout topLeftView,
      @NonNull RelativeLayout topRightView, @NonNull LinearLayout topView,
      @NonNull TextView tradingMarketTitle, @NonNull TextView typeLabel,
      @NonNull RelativeLayout units100Button, @NonNull RelativeLayout units25Button,
      @NonNull RelativeLayout units50Button, @NonNull RelativeLayout units75Button,
      @NonNull RelativeLayout unitsContainerView, @NonNull TextView unitsCurrencyLabel,
      @NonNull RelativeLayout unitsHeaderView, @NonNull TextView unitsLabel,
      @NonNull LinearLayout unitsPercView, @NonNull TextView unitsSign,
      @NonNull EditText unitsValue, @NonNull LinearLayout unitsValuesView,
      @NonNull RelativeLayout unitsView, @NonNull RelativeLayout updateValuesView,
      @NonNull TextView upnlTitle, @NonNull TextView upnlValue, @NonNull RelativeLayout upnlView) {
    // bind passes the root here and again as activityMain on the next line, so both fields refer
    // to one object.
    this.rootView = rootView;
    this.actionsView = actionsView;
    this.activityMain = activityMain;
    this.backButton = backButton;
    this.bottomSeparator = bottomSeparator;
    this.brokerOrderInfoContainerView = brokerOrderInfoContainerView;
    this.chartButton = chartButton;
    this.chartContainer = chartContainer;
    this.chartLoadingText = chartLoadingText;
    this.chartTimeLabel = chartTimeLabel;
    this.closeButton = closeButton;
    this.containerView = containerView;
    this.floatingBackgroundAuxLeft = floatingBackgroundAuxLeft;
    this.floatingBackgroundAuxRight = floatingBackgroundAuxRight;
    this.floatingBackgroundLeft = floatingBackgroundLeft;
    this.floatingPointAuxView = floatingPointAuxView;
    this.floatingPointView = floatingPointView;
    this.headerTitleView = headerTitleView;
    this.headerView = headerView;
    this.leverageButton = leverageButton;
    this.leverageTitle = leverageTitle;
    this.leverageView = leverageView;
    this.limitButton = limitButton;
    // Receives the nested binding that bind built, not the loading view found by its ID.
    this.loadingView = loadingView;
    this.marketButton = marketButton;
    this.marketIcon = marketIcon;
    this.marketTag = marketTag;
    this.marketTitle = marketTitle;
    this.middleLeftView = middleLeftView;
    this.middleView = middleView;
    this.orderTypeLabel = orderTypeLabel;
    this.orderTypeView = orderTypeView;
    this.pnlValueFiat = pnlValueFiat;
    this.pnlValueTitle = pnlValueTitle;
    this.pnlValueValue = pnlValueValue;
    this.pnlView = pnlView;
    this.positionMarginFiat = positionMarginFiat;
    this.positionMarginTitle = positionMarginTitle;
    this.positionMarginValue = positionMarginValue;
    this.positionMarginView = positionMarginView;
    this.positionValueFiat = positionValueFiat;
    this.positionValueTitle = positionValueTitle;
    this.positionValueValue = positionValueValue;
    this.positionValueView = positionValueView;
    this.priceChart = priceChart;
    this.priceChartContainer = priceChartContainer;
    this.priceContainerView = priceContainerView;
    this.priceCurrencyLabel = priceCurrencyLabel;
    this.priceHeaderView = priceHeaderView;
    this.priceLabel = priceLabel;
    this.priceValue = priceValue;
    this.priceValuesView = priceValuesView;
    this.priceView = priceView;
    this.progressBottomValues = progressBottomValues;
    this.progressEndColor = progressEndColor;
    this.progressEndPoint = progressEndPoint;
    this.progressEndTitle = progressEndTitle;
    this.progressEndValue = progressEndValue;
    this.progressEndView = progressEndView;
    this.progressFloatColor = progressFloatColor;
    this.progressFloatPoint = progressFloatPoint;
    this.progressFloatTitle = progressFloatTitle;
    this.progressFloatValue = progressFloatValue;
    this.progressFloatView = progressFloatView;
    this.progressStartColor = progressStartColor;
    this.progressStartPoint = progressStartPoint;
    this.progressStartTitle = progressStartTitle;
    this.progressStartValue = progressStartValue;
    this.progressStartView = progressStartView;
    this.progressTopValues = progressTopValues;
    this.progressView = progressView;
    this.roeFiat = roeFiat;
    this.roeTitle = roeTitle;
    this.roeValue = roeValue;
    this.roeView = roeView;
    this.sectionTitle = sectionTitle;
    this.sizeTitle = sizeTitle;
    this.sizeValue = sizeValue;
    this.sizeView = sizeView;
    this.topLeftView = topLeftView;
    this.topRightView = topRightView;
    this.topView = topView;
    this.tradingMarketTitle = tradingMarketTitle;
    this.typeLabel = typeLabel;
    this.units100Button = units100Button;
    this.units25Button = units25Button;
    this.units50Button = units50Button;
    this.units75Button = units75Button;
    this.unitsContainerView = unitsContainerView;
    this.unitsCurrencyLabel = unitsCurrencyLabel;
    this.unitsHeaderView = unitsHeaderView;
    this.unitsLabel = unitsLabel;
    this.unitsPercView = unitsPercView;
    this.unitsSign = unitsSign;
    this.unitsValue = unitsValue;
    this.unitsValuesView = unitsValuesView;
    this.unitsView = unitsView;
    this.updateValuesView = updateValuesView;
    this.upnlTitle = upnlTitle;
    this.upnlValue = upnlValue;
    this.upnlView = upnlView;
  }

  /**
   * Narrows ViewBinding.getRoot's View return type to RelativeLayout, which Java allows as a
   * covariant return. The value is the root bind received, the same object as activityMain.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes get no LayoutParams from a parent
   * and nothing is attached. The caller must put getRoot() into a hierarchy, for example as an
   * activity's content view.
   */
  @NonNull
  public static ActivityClosePositionV5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used only for layout parameters and optional attachment. Passing attachToParent
   * true requires a non-null parent, because parent.addView is then called on it.
   */
  @NonNull
  public static ActivityClosePositionV5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachToRoot. LayoutInflater.inflate with true would return the
    // parent instead of the layout's own root, and bind needs the layout's root. A non-null parent
    // still supplies LayoutParams for the root.
    View root = inflater.inflate(R.layout.activity_close_position_v5, parent, false);
    // Attachment is done by hand after inflating, and addView appends the root after any children
    // the parent already has.
    if (attachToParent) {
      parent.addView(root);
    }
    // When attaching, bind runs after addView, so a missing ID throws with the root already added
    // to the parent.
    return bind(root);
  }

  /**
   * Accepts any View, but the root must be a RelativeLayout and must contain every required ID
   * among its descendants. The result is either a fully filled binding or an exception; it is
   * never null and never partly filled.
   */
  @NonNull
  public static ActivityClosePositionV5Binding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress. It is declared outside the labeled block so the code
    // after the block can still read which ID failed once a break has left it.
    int id;
    // Labeled block that gives every failed lookup one exit. Each break skips the return and
    // reaches the throw, so the constructor runs only when all lookups succeed. Lookups run in
    // this fixed order and stop at the first missing view. When several IDs are absent, for
    // example backButton and closeButton, only the earlier one, backButton, is reported.
    missingId: {
      id = R.id.actionsView;
      // findChildViewById searches the root's descendants for the ID and returns null when none
      // matches. Its generic result is cast to the declared local type, so a view of another class
      // under this ID throws ClassCastException here instead of breaking out.
      RelativeLayout actionsView = ViewBindings.findChildViewById(rootView, id);
      if (actionsView == null) {
        break missingId;
      }

      // The root is cast, not looked up, because activityMain is the root itself. A root that is a
      // ViewGroup of some other class gets past the actionsView lookup and then fails here with
      // ClassCastException.
      RelativeLayout activityMain = (RelativeLayout) rootView;

      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.bottomSeparator;
      // Declared as plain View, so any view class under this ID passes and only a missing ID
      // breaks out.
      View bottomSeparator = ViewBindings.findChildViewById(rootView, id);
      if (bottomSeparator == null) {
        break missingId;
      }

      id = R.id.brokerOrderInfoContainerView;
      RelativeLayout brokerOrderInfoContainerView = ViewBindings.findChildViewById(rootView, id);
      if (brokerOrderInfoContainerView == null) {
        break missingId;
      }

      id = R.id.chartButton;
      RelativeLayout chartButton = ViewBindings.findChildViewById(rootView, id);
      if (chartButton == null) {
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

      id = R.id.chartTimeLabel;
      TextView chartTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (chartTimeLabel == null) {
        break missingId;
      }

      id = R.id.closeButton;
      TextView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.containerView;
      RelativeLayout containerView = ViewBindings.findChildViewById(rootView, id);
      if (containerView == null) {
        break missingId;
      }

      id = R.id.floatingBackgroundAuxLeft;
      View floatingBackgroundAuxLeft = ViewBindings.findChildViewById(rootView, id);
      if (floatingBackgroundAuxLeft == null) {
        break missingId;
      }

      id = R.id.floatingBackgroundAuxRight;
      View floatingBackgroundAuxRight = ViewBindings.findChildViewById(rootView, id);
      if (floatingBackgroundAuxRight == null) {
        break missingId;
      }

      id = R.id.floatingBackgroundLeft;
      View floatingBackgroundLeft = ViewBindings.findChildViewById(rootView, id);
      if (floatingBackgroundLeft == null) {
        break missingId;
      }

      id = R.id.floatingPointAuxView;
      RelativeLayout floatingPointAuxView = ViewBindings.findChildViewById(rootView, id);
      if (floatingPointAuxView == null) {
        break missingId;
      }

      id = R.id.floatingPointView;
      RelativeLayout floatingPointView = ViewBindings.findChildViewById(rootView, id);
      if (floatingPointView == null) {
        break missingId;
      }

      id = R.id.headerTitleView;
      RelativeLayout headerTitleView = ViewBindings.findChildViewById(rootView, id);
      if (headerTitleView == null) {
        break missingId;
      }

      id = R.id.headerView;
      RelativeLayout headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.leverageButton;
      TextView leverageButton = ViewBindings.findChildViewById(rootView, id);
      if (leverageButton == null) {
        break missingId;
      }

      id = R.id.leverageTitle;
      TextView leverageTitle = ViewBindings.findChildViewById(rootView, id);
      if (leverageTitle == null) {
        break missingId;
      }

      id = R.id.leverageView;
      RelativeLayout leverageView = ViewBindings.findChildViewById(rootView, id);
      if (leverageView == null) {
        break missingId;
      }

      id = R.id.limitButton;
      RelativeLayout limitButton = ViewBindings.findChildViewById(rootView, id);
      if (limitButton == null) {
        break missingId;
      }

      id = R.id.loadingView;
      // Fetched as a plain View because what is kept is the binding built from it on the following
      // lines.
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      // Runs only after the null check above, so the nested bind always gets a real view. It runs
      // in the middle of the sequence, so anything it throws surfaces before marketButton and
      // every later ID is checked.
      LoadingOpaqueViewLayout2Binding loadingViewBinding = LoadingOpaqueViewLayout2Binding.bind(loadingView);

      id = R.id.marketButton;
      RelativeLayout marketButton = ViewBindings.findChildViewById(rootView, id);
      if (marketButton == null) {
        break missingId;
      }

      id = R.id.marketIcon;
      ImageView marketIcon = ViewBindings.findChildViewById(rootView, id);
      if (marketIcon == null) {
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

      id = R.id.middleLeftView;
      RelativeLayout middleLeftView = ViewBindings.findChildViewById(rootView, id);
      if (middleLeftView == null) {
        break missingId;
      }

      id = R.id.middleView;
      RelativeLayout middleView = ViewBindings.findChildViewById(rootView, id);
      if (middleView == null) {
        break missingId;
      }

      id = R.id.orderTypeLabel;
      TextView orderTypeLabel = ViewBindings.findChildViewById(rootView, id);
      if (orderTypeLabel == null) {
        break missingId;
      }

      id = R.id.orderTypeView;
      LinearLayout orderTypeView = ViewBindings.findChildViewById(rootView, id);
      if (orderTypeView == null) {
        break missingId;
      }

      id = R.id.pnlValueFiat;
      TextView pnlValueFiat = ViewBindings.findChildViewById(rootView, id);
      if (pnlValueFiat == null) {
        break missingId;
      }

      id = R.id.pnlValueTitle;
      TextView pnlValueTitle = ViewBindings.findChildViewById(rootView, id);
      if (pnlValueTitle == null) {
        break missingId;
      }

      id = R.id.pnlValueValue;
      TextView pnlValueValue = ViewBindings.findChildViewById(rootView, id);
      if (pnlValueValue == null) {
        break missingId;
      }

      id = R.id.pnlView;
      RelativeLayout pnlView = ViewBindings.findChildViewById(rootView, id);
      if (pnlView == null) {
        break missingId;
      }

      id = R.id.positionMarginFiat;
      TextView positionMarginFiat = ViewBindings.findChildViewById(rootView, id);
      if (positionMarginFiat == null) {
        break missingId;
      }

      id = R.id.positionMarginTitle;
      TextView positionMarginTitle = ViewBindings.findChildViewById(rootView, id);
      if (positionMarginTitle == null) {
        break missingId;
      }

      id = R.id.positionMarginValue;
      TextView positionMarginValue = ViewBindings.findChildViewById(rootView, id);
      if (positionMarginValue == null) {
        break missingId;
      }

      id = R.id.positionMarginView;
      RelativeLayout positionMarginView = ViewBindings.findChildViewById(rootView, id);
      if (positionMarginView == null) {
        break missingId;
      }

      id = R.id.positionValueFiat;
      TextView positionValueFiat = ViewBindings.findChildViewById(rootView, id);
      if (positionValueFiat == null) {
        break missingId;
      }

      id = R.id.positionValueTitle;
      TextView positionValueTitle = ViewBindings.findChildViewById(rootView, id);
      if (positionValueTitle == null) {
        break missingId;
      }

      id = R.id.positionValueValue;
      TextView positionValueValue = ViewBindings.findChildViewById(rootView, id);
      if (positionValueValue == null) {
        break missingId;
      }

      id = R.id.positionValueView;
      RelativeLayout positionValueView = ViewBindings.findChildViewById(rootView, id);
      if (positionValueView == null) {
        break missingId;
      }

      id = R.id.priceChart;
      // The generic lookup is cast to LineChart at this assignment, so this ID must hold that
      // chart class or a subclass of it.
      LineChart priceChart = ViewBindings.findChildViewById(rootView, id);
      if (priceChart == null) {
        break missingId;
      }

      id = R.id.priceChartContainer;
      RelativeLayout priceChartContainer = ViewBindings.findChildViewById(rootView, id);
      if (priceChartContainer == null) {
        break missingId;
      }

      id = R.id.priceContainerView;
      RelativeLayout priceContainerView = ViewBindings.findChildViewById(rootView, id);
      if (priceContainerView == null) {
        break missingId;
      }

      id = R.id.priceCurrencyLabel;
      TextView priceCurrencyLabel = ViewBindings.findChildViewById(rootView, id);
      if (priceCurrencyLabel == null) {
        break missingId;
      }

      id = R.id.priceHeaderView;
      LinearLayout priceHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (priceHeaderView == null) {
        break missingId;
      }

      id = R.id.priceLabel;
      TextView priceLabel = ViewBindings.findChildViewById(rootView, id);
      if (priceLabel == null) {
        break missingId;
      }

      id = R.id.priceValue;
      // The cast to EditText fails if the layout has a plain TextView here, since EditText extends
      // TextView and not the reverse; the same holds for unitsValue below.
      EditText priceValue = ViewBindings.findChildViewById(rootView, id);
      if (priceValue == null) {
        break missingId;
      }

      id = R.id.priceValuesView;
      LinearLayout priceValuesView = ViewBindings.findChildViewById(rootView, id);
      if (priceValuesView == null) {
        break missingId;
      }

      id = R.id.priceView;
      RelativeLayout priceView = ViewBindings.findChildViewById(rootView, id);
      if (priceView == null) {
        break missingId;
      }

      id = R.id.progressBottomValues;
      RelativeLayout progressBottomValues = ViewBindings.findChildViewById(rootView, id);
      if (progressBottomValues == null) {
        break missingId;
      }

      id = R.id.progressEndColor;
      ImageView progressEndColor = ViewBindings.findChildViewById(rootView, id);
      if (progressEndColor == null) {
        break missingId;
      }

      id = R.id.progressEndPoint;
      ImageView progressEndPoint = ViewBindings.findChildViewById(rootView, id);
      if (progressEndPoint == null) {
        break missingId;
      }

      id = R.id.progressEndTitle;
      TextView progressEndTitle = ViewBindings.findChildViewById(rootView, id);
      if (progressEndTitle == null) {
        break missingId;
      }

      id = R.id.progressEndValue;
      TextView progressEndValue = ViewBindings.findChildViewById(rootView, id);
      if (progressEndValue == null) {
        break missingId;
      }

      id = R.id.progressEndView;
      RelativeLayout progressEndView = ViewBindings.findChildViewById(rootView, id);
      if (progressEndView == null) {
        break missingId;
      }

      id = R.id.progressFloatColor;
      ImageView progressFloatColor = ViewBindings.findChildViewById(rootView, id);
      if (progressFloatColor == null) {
        break missingId;
      }

      id = R.id.progressFloatPoint;
      ImageView progressFloatPoint = ViewBindings.findChildViewById(rootView, id);
      if (progressFloatPoint == null) {
        break missingId;
      }

      id = R.id.progressFloatTitle;
      TextView progressFloatTitle = ViewBindings.findChildViewById(rootView, id);
      if (progressFloatTitle == null) {
        break missingId;
      }

      id = R.id.progressFloatValue;
      TextView progressFloatValue = ViewBindings.findChildViewById(rootView, id);
      if (progressFloatValue == null) {
        break missingId;
      }

      id = R.id.progressFloatView;
      RelativeLayout progressFloatView = ViewBindings.findChildViewById(rootView, id);
      if (progressFloatView == null) {
        break missingId;
      }

      id = R.id.progressStartColor;
      ImageView progressStartColor = ViewBindings.findChildViewById(rootView, id);
      if (progressStartColor == null) {
        break missingId;
      }

      id = R.id.progressStartPoint;
      ImageView progressStartPoint = ViewBindings.findChildViewById(rootView, id);
      if (progressStartPoint == null) {
        break missingId;
      }

      id = R.id.progressStartTitle;
      TextView progressStartTitle = ViewBindings.findChildViewById(rootView, id);
      if (progressStartTitle == null) {
        break missingId;
      }

      id = R.id.progressStartValue;
      TextView progressStartValue = ViewBindings.findChildViewById(rootView, id);
      if (progressStartValue == null) {
        break missingId;
      }

      id = R.id.progressStartView;
      RelativeLayout progressStartView = ViewBindings.findChildViewById(rootView, id);
      if (progressStartView == null) {
        break missingId;
      }

      id = R.id.progressTopValues;
      RelativeLayout progressTopValues = ViewBindings.findChildViewById(rootView, id);
      if (progressTopValues == null) {
        break missingId;
      }

      id = R.id.progressView;
      RelativeLayout progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.roeFiat;
      TextView roeFiat = ViewBindings.findChildViewById(rootView, id);
      if (roeFiat == null) {
        break missingId;
      }

      id = R.id.roeTitle;
      TextView roeTitle = ViewBindings.findChildViewById(rootView, id);
      if (roeTitle == null) {
        break missingId;
      }

      id = R.id.roeValue;
      TextView roeValue = ViewBindings.findChildViewById(rootView, id);
      if (roeValue == null) {
        break missingId;
      }

      id = R.id.roeView;
      RelativeLayout roeView = ViewBindings.findChildViewById(rootView, id);
      if (roeView == null) {
        break missingId;
      }

      id = R.id.sectionTitle;
      TextView sectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (sectionTitle == null) {
        break missingId;
      }

      id = R.id.sizeTitle;
      TextView sizeTitle = ViewBindings.findChildViewById(rootView, id);
      if (sizeTitle == null) {
        break missingId;
      }

      id = R.id.sizeValue;
      TextView sizeValue = ViewBindings.findChildViewById(rootView, id);
      if (sizeValue == null) {
        break missingId;
      }

      id = R.id.sizeView;
      RelativeLayout sizeView = ViewBindings.findChildViewById(rootView, id);
      if (sizeView == null) {
        break missingId;
      }

      id = R.id.topLeftView;
      RelativeLayout topLeftView = ViewBindings.findChildViewById(rootView, id);
      if (topLeftView == null) {
        break missingId;
      }

      id = R.id.topRightView;
      RelativeLayout topRightView = ViewBindings.findChildViewById(rootView, id);
      if (topRightView == null) {
        break missingId;
      }

      id = R.id.topView;
      LinearLayout topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.tradingMarketTitle;
      TextView tradingMarketTitle = ViewBindings.findChildViewById(rootView, id);
      if (tradingMarketTitle == null) {
        break missingId;
      }

      id = R.id.typeLabel;
      TextView typeLabel = ViewBindings.findChildViewById(rootView, id);
      if (typeLabel == null) {
        break missingId;
      }

      // Lookups follow the names' text order, so units100Button is checked before units25Button.
      // That order only decides which ID is named when several are missing.
      id = R.id.units100Button;
      RelativeLayout units100Button = ViewBindings.findChildViewById(rootView, id);
      if (units100Button == null) {
        break missingId;
      }

      id = R.id.units25Button;
      RelativeLayout units25Button = ViewBindings.findChildViewById(rootView, id);
      if (units25Button == null) {
        break missingId;
      }

      id = R.id.units50Button;
      RelativeLayout units50Button = ViewBindings.findChildViewById(rootView, id);
      if (units50Button == null) {
        break missingId;
      }

      id = R.id.units75Button;
      RelativeLayout units75Button = ViewBindings.findChildViewById(rootView, id);
      if (units75Button == null) {
        break missingId;
      }

      id = R.id.unitsContainerView;
      RelativeLayout unitsContainerView = ViewBindings.findChildViewById(rootView, id);
      if (unitsContainerView == null) {
        break missingId;
      }

      id = R.id.unitsCurrencyLabel;
      TextView unitsCurrencyLabel = ViewBindings.findChildViewById(rootView, id);
      if (unitsCurrencyLabel == null) {
        break missingId;
      }

      id = R.id.unitsHeaderView;
      RelativeLayout unitsHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (unitsHeaderView == null) {
        break missingId;
      }

      id = R.id.unitsLabel;
      TextView unitsLabel = ViewBindings.findChildViewById(rootView, id);
      if (unitsLabel == null) {
        break missingId;
      }

      id = R.id.unitsPercView;
      LinearLayout unitsPercView = ViewBindings.findChildViewById(rootView, id);
      if (unitsPercView == null) {
        break missingId;
      }

      id = R.id.unitsSign;
      TextView unitsSign = ViewBindings.findChildViewById(rootView, id);
      if (unitsSign == null) {
        break missingId;
      }

      id = R.id.unitsValue;
      EditText unitsValue = ViewBindings.findChildViewById(rootView, id);
      if (unitsValue == null) {
        break missingId;
      }

      id = R.id.unitsValuesView;
      LinearLayout unitsValuesView = ViewBindings.findChildViewById(rootView, id);
      if (unitsValuesView == null) {
        break missingId;
      }

      id = R.id.unitsView;
      RelativeLayout unitsView = ViewBindings.findChildViewById(rootView, id);
      if (unitsView == null) {
        break missingId;
      }

      id = R.id.updateValuesView;
      RelativeLayout updateValuesView = ViewBindings.findChildViewById(rootView, id);
      if (updateValuesView == null) {
        break missingId;
      }

      id = R.id.upnlTitle;
      TextView upnlTitle = ViewBindings.findChildViewById(rootView, id);
      if (upnlTitle == null) {
        break missingId;
      }

      id = R.id.upnlValue;
      TextView upnlValue = ViewBindings.findChildViewById(rootView, id);
      if (upnlValue == null) {
        break missingId;
      }

      id = R.id.upnlView;
      RelativeLayout upnlView = ViewBindings.findChildViewById(rootView, id);
      if (upnlView == null) {
        break missingId;
      }

      // Reached only when no break happened, so every argument is non-null. The root is cast again
      // for the rootView parameter, and loadingViewBinding, not the found loading view, fills the
      // loadingView slot.
      return new ActivityClosePositionV5Binding((RelativeLayout) rootView, actionsView,
          activityMain, backButton, bottomSeparator, brokerOrderInfoContainerView, chartButton,
          chartContainer, chartLoadingText, chartTimeLabel, closeButton, containerView,
          floatingBackgroundAuxLeft, floatingBackgroundAuxRight, floatingBackgroundLeft,
          floatingPointAuxView, floatingPointView, headerTitleView, headerView, leverageButton,
          leverageTitle, leverageView, limitButton, loadingViewBinding, marketButton, marketIcon,
          marketTag, marketTitle, middleLeftView, middleView, orderTypeLabel, orderTypeView,
          pnlValueFiat, pnlValueTitle, pnlValueValue, pnlView, positionMarginFiat,
          positionMarginTitle, positionMarginValue, positionMarginView, positionValueFiat,
          positionValueTitle, positionValueValue, positionValueView, priceChart,
          priceChartContainer, priceContainerView, priceCurrencyLabel, priceHeaderView, priceLabel,
          priceValue, priceValuesView, priceView, progressBottomValues, progressEndColor,
          progressEndPoint, progressEndTitle, progressEndValue, progressEndView, progressFloatColor,
          progressFloatPoint, progressFloatTitle, progressFloatValue, progressFloatView,
          progressStartColor, progressStartPoint, progressStartTitle, progressStartValue,
          progressStartView, progressTopValues, progressView, roeFiat, roeTitle, roeValue, roeView,
          sectionTitle, sizeTitle, sizeValue, sizeView, topLeftView, topRightView, topView,
          tradingMarketTitle, typeLabel, units100Button, units25Button, units50Button,
          units75Button, unitsContainerView, unitsCurrencyLabel, unitsHeaderView, unitsLabel,
          unitsPercView, unitsSign, unitsValue, unitsValuesView, unitsView, updateValuesView,
          upnlTitle, upnlValue, upnlView);
    }
    // Runs only after a break. id still holds the failed lookup's ID, and getResourceName turns it
    // into the full package:type/entry form, which ends in id/backButton when that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException instead of a null return, so callers
    // never get a binding with absent views. concat appends the resource name after the fixed
    // message prefix.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
