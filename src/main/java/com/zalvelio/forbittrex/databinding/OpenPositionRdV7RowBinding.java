/*
 * Turns one inflated row layout into an object that holds a typed reference to each of its named
 * child views, so callers can use fields instead of repeated findViewById calls. The two inflate
 * methods build the view tree from R.layout.open_position_rd_v7_row and pass it to bind, and bind
 * can also be called directly on a tree inflated elsewhere. bind looks up every id in a fixed
 * order beneath the root and stops at the first one that is absent, throwing a
 * NullPointerException that names that id's resource. Only when every lookup succeeds does it call
 * the private constructor. Every field is final and set once, so an instance stays tied to the
 * single tree it was bound to.
 */
package com.zalvelio.forbittrex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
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
 * Implementing ViewBinding lets code that only knows the interface get the row's root through
 * getRoot without knowing any of the fields below.
 */
public final class OpenPositionRdV7RowBinding implements ViewBinding {
  /**
   * Kept private and handed out through getRoot. bind casts the view it was given to
   * RelativeLayout when it constructs the binding, so the layout's top element must be a
   * RelativeLayout. If it is not, bind fails with ClassCastException, and it does so only after
   * all child lookups have passed.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout actionsView;

  @NonNull
  public final RelativeLayout bottomView;

  @NonNull
  public final RelativeLayout chartButton;

  @NonNull
  public final RelativeLayout chartContainer;

  @NonNull
  public final TextView chartLoadingText;

  @NonNull
  public final TextView chartTimeLabel;

  @NonNull
  public final TextView closeButton;

  @NonNull
  public final TextView closeNowButton;

  @NonNull
  public final TextView closeOptionsButton;

  /**
   * One of five fields typed as plain View, along with the three floatingBackground fields and
   * openPositionsOrdersSeparator. Only View methods apply to them without a cast, and any element
   * class with this id satisfies the lookup.
   */
  @NonNull
  public final View closeOptionsSeparator;

  @NonNull
  public final RelativeLayout closeOptionsView;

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
  public final TextView hideCloseOptionsButton;

  @NonNull
  public final TextView leverageButton;

  @NonNull
  public final TextView leverageTitle;

  @NonNull
  public final RelativeLayout leverageView;

  @NonNull
  public final RelativeLayout limitButton;

  @NonNull
  public final RelativeLayout marketButton;

  /**
   * One of seven ImageView fields, along with the progress Color and Point fields. The binding
   * assigns no images itself, so whatever the layout or calling code sets is what shows.
   */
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
  public final TextView noOrdersText;

  /**
   * The only FrameLayout in the binding. If the layout element with this id is a different
   * ViewGroup, the typed lookup in bind throws ClassCastException.
   */
  @NonNull
  public final FrameLayout openPositionsOrdersRootLayout;

  @NonNull
  public final View openPositionsOrdersSeparator;

  @NonNull
  public final TextView orderTypeLabel;

  /**
   * One of six LinearLayout fields, with priceHeaderView, priceValuesView, topView, unitsPercView
   * and unitsValuesView. LinearLayout-specific calls such as setOrientation work on these without
   * a cast.
   */
  @NonNull
  public final LinearLayout orderTypeView;

  @NonNull
  public final RelativeLayout ordersContainer;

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
   * A LineChart from the MPAndroidChart library. The element with this id must be that class or a
   * subclass, or binding fails.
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
   * An EditText, so its content can change through user input after binding. The binding does no
   * parsing or validation, and readers of getText get whatever text is present at that moment,
   * including an empty one.
   */
  @NonNull
  public final EditText priceValue;

  @NonNull
  public final LinearLayout priceValuesView;

  @NonNull
  public final RelativeLayout priceView;

  @NonNull
  public final RelativeLayout progressBottomValues;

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
  public final TextView roeTitle;

  @NonNull
  public final TextView roeValue;

  @NonNull
  public final RelativeLayout roeView;

  @NonNull
  public final TextView showOrdersButton;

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
   * The four unitsNNButton fields are typed as RelativeLayout, not as a Button class. Any click or
   * state handling on them goes through View and RelativeLayout methods.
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

  /**
   * The second of the two EditText fields, alongside priceValue, with the same rule that its text
   * is read raw and unvalidated.
   */
  @NonNull
  public final EditText unitsValue;

  @NonNull
  public final LinearLayout unitsValuesView;

  @NonNull
  public final RelativeLayout unitsView;

  @NonNull
  public final TextView upnlTitle;

  @NonNull
  public final TextView upnlValue;

  @NonNull
  public final TextView upnlValueFiat;

  @NonNull
  public final RelativeLayout upnlView;

  /**
   * Private, so the only way to obtain an instance is through bind, which has already checked
   * every view. The parameters are positional and many share a type, so swapping two TextView
   * arguments would still compile and silently bind the wrong views. Keep this parameter list and
   * the call at the end of bind in the same order.
   */
  private OpenPositionRdV7RowBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout actionsView, @NonNull RelativeLayout bottomView,
      @NonNull RelativeLayout chartButton, @NonNull RelativeLayout chartContainer,
      @NonNull TextView chartLoadingText, @NonNull TextView chartTimeLabel,
      @NonNull TextView closeButton, @NonNull TextView closeNowButton,
      @NonNull TextView closeOptionsButton, @NonNull View closeOptionsSeparator,
      @NonNull RelativeLayout closeOptionsView, @NonNull RelativeLayout containerView,
      @NonNull View floatingBackgroundAuxLeft, @NonNull View floatingBackgroundAuxRight,
      @NonNull View floatingBackgroundLeft, @NonNull RelativeLayout floatingPointAuxView,
      @NonNull RelativeLayout floatingPointView, @NonNull RelativeLayout headerTitleView,
      @NonNull TextView hideCloseOptionsButton, @NonNull TextView leverageButton,
      @NonNull TextView leverageTitle, @NonNull RelativeLayout leverageView,
      @NonNull RelativeLayout limitButton, @NonNull RelativeLayout marketButton,
      @NonNull ImageView marketIcon, @NonNull TextView marketTag, @NonNull TextView marketTitle,
      @NonNull RelativeLayout middleLeftView, @NonNull RelativeLayout middleView,
      @NonNull TextView noOrdersText, @NonNull FrameLayout openPositionsOrdersRootLayout,
      @NonNull View openPositionsOrdersSeparator, @NonNull TextView orderTypeLabel,
      @NonNull LinearLayout orderTypeView, @NonNull RelativeLayout ordersContainer,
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
      @NonNull RelativeLayout progressView, @NonNull TextView roeTitle, @NonNull TextView roeValue,
      @NonNull RelativeLayout roeView, @NonNull TextView showOrdersButton,
      @NonNull TextView sizeTitle, @NonNull TextView sizeValue, @NonNull RelativeLayout sizeView,
      @NonNull RelativeLayout topLeftView, @NonNull RelativeLayout topRightView,
      @NonNull LinearLayout topView, @NonNull TextView tradingMarketTitle,
      @NonNull TextView typeLabel, @NonNull RelativeLayout units100Button,
      @NonNull RelativeLayout units25Button, @NonNull RelativeLayout units50Button,
      @NonNull RelativeLayout units75Button, @NonNull RelativeLayout unitsContainerView,
      @NonNull TextView unitsCurrencyLabel, @NonNull RelativeLayout unitsHeaderView,
      @NonNull TextView unitsLabel, @NonNull LinearLayout unitsPercView,
      @NonNull TextView unitsSign, @NonNull EditText unitsValue,
      @NonNull LinearLayout unitsValuesView, @NonNull RelativeLayout unitsView,
      @NonNull TextView upnlTitle, @NonNull TextView upnlValue, @NonNull TextView upnlValueFiat,
      @NonNull RelativeLayout upnlView) {
    // Each assignment stores a reference to a view that already exists in the tree. Changes made
    // through a field therefore act on the displayed views, not on copies.
    this.rootView = rootView;
    this.actionsView = actionsView;
    this.bottomView = bottomView;
    this.chartButton = chartButton;
    this.chartContainer = chartContainer;
    this.chartLoadingText = chartLoadingText;
    this.chartTimeLabel = chartTimeLabel;
    this.closeButton = closeButton;
    this.closeNowButton = closeNowButton;
    this.closeOptionsButton = closeOptionsButton;
    this.closeOptionsSeparator = closeOptionsSeparator;
    this.closeOptionsView = closeOptionsView;
    this.containerView = containerView;
    this.floatingBackgroundAuxLeft = floatingBackgroundAuxLeft;
    this.floatingBackgroundAuxRight = floatingBackgroundAuxRight;
    this.floatingBackgroundLeft = floatingBackgroundLeft;
    this.floatingPointAuxView = floatingPointAuxView;
    this.floatingPointView = floatingPointView;
    this.headerTitleView = headerTitleView;
    this.hideCloseOptionsButton = hideCloseOptionsButton;
    this.leverageButton = leverageButton;
    this.leverageTitle = leverageTitle;
    this.leverageView = leverageView;
    this.limitButton = limitButton;
    this.marketButton = marketButton;
    this.marketIcon = marketIcon;
    this.marketTag = marketTag;
    this.marketTitle = marketTitle;
    this.middleLeftView = middleLeftView;
    this.middleView = middleView;
    this.noOrdersText = noOrdersText;
    this.openPositionsOrdersRootLayout = openPositionsOrdersRootLayout;
    this.openPositionsOrdersSeparator = openPositionsOrdersSeparator;
    this.orderTypeLabel = orderTypeLabel;
    this.orderTypeView = orderTypeView;
    this.ordersContainer = ordersContainer;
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
    this.roeTitle = roeTitle;
    this.roeValue = roeValue;
    this.roeView = roeView;
    this.showOrdersButton = showOrdersButton;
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
    this.upnlTitle = upnlTitle;
    this.upnlValue = upnlValue;
    this.upnlValueFiat = upnlValueFiat;
    this.upnlView = upnlView;
  }

  /**
   * Returns the same view object that bind received, now typed as RelativeLayout, so callers can
   * add it to a hierarchy or inspect it without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating without a parent. With no ViewGroup available, LayoutInflater cannot
   * build layout params for the root, so the root's own layout_ attributes in the XML are not
   * applied until it is added somewhere that supplies params.
   */
  @NonNull
  public static OpenPositionRdV7RowBinding inflate(@NonNull LayoutInflater inflater) {
    // Because the parent is null and attachment is false, the attach branch of the overload below
    // never runs on this path.
    return inflate(inflater, null, false);
  }

  /**
   * Lets a parent provide layout params for the root while leaving the decision to attach with the
   * caller.
   */
  @NonNull
  public static OpenPositionRdV7RowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to LayoutInflater so that the returned view is the row's own root. With
    // true, inflate would return the parent instead, and bind would then search and cast the wrong
    // view.
    View root = inflater.inflate(R.layout.open_position_rd_v7_row, parent, false);
    // Adding the root by hand after inflation has the same result as inflating with attachment,
    // while root still refers to the row itself. Passing attachToParent as true requires a
    // non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end in bind, so the missing-view check runs however the tree was created.
    return bind(root);
  }

  /**
   * Accepts any view tree, including one inflated elsewhere. It checks ids and view classes, not
   * which layout resource was used, so a tree from another layout passes only if it contains all
   * these ids with compatible types. Each call creates a new binding, and binding the same tree
   * twice yields two objects that share the same views.
   */
  @NonNull
  public static OpenPositionRdV7RowBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // The labeled block serves as a single failure exit. Any break skips past the constructor call
    // straight to the error code below, with id still holding the id that failed. The label and
    // the String declared later share a name but live in separate Java namespaces, so they do not
    // clash.
    missingId: {
      id = R.id.actionsView;
      // findChildViewById searches only the descendants of rootView, never rootView itself, and
      // returns null when no descendant carries the id. Its generic return type is taken from this
      // local's declared type, so a view of an incompatible class throws ClassCastException on
      // this assignment rather than coming back as null.
      RelativeLayout actionsView = ViewBindings.findChildViewById(rootView, id);
      if (actionsView == null) {
        break missingId;
      }

      id = R.id.bottomView;
      RelativeLayout bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      // Checks run in alphabetical order of id name. When several views are absent, the exception
      // names the alphabetically first one, and the others surface only after that one exists
      // again.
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

      id = R.id.closeNowButton;
      TextView closeNowButton = ViewBindings.findChildViewById(rootView, id);
      if (closeNowButton == null) {
        break missingId;
      }

      id = R.id.closeOptionsButton;
      TextView closeOptionsButton = ViewBindings.findChildViewById(rootView, id);
      if (closeOptionsButton == null) {
        break missingId;
      }

      id = R.id.closeOptionsSeparator;
      // Declared as View, so any element class with this id is accepted and only the null check
      // can fail here.
      View closeOptionsSeparator = ViewBindings.findChildViewById(rootView, id);
      if (closeOptionsSeparator == null) {
        break missingId;
      }

      id = R.id.closeOptionsView;
      RelativeLayout closeOptionsView = ViewBindings.findChildViewById(rootView, id);
      if (closeOptionsView == null) {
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

      id = R.id.hideCloseOptionsButton;
      TextView hideCloseOptionsButton = ViewBindings.findChildViewById(rootView, id);
      if (hideCloseOptionsButton == null) {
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

      id = R.id.noOrdersText;
      TextView noOrdersText = ViewBindings.findChildViewById(rootView, id);
      if (noOrdersText == null) {
        break missingId;
      }

      id = R.id.openPositionsOrdersRootLayout;
      // If several descendants share this id, the first match in child order is returned and no
      // duplicate check is made.
      FrameLayout openPositionsOrdersRootLayout = ViewBindings.findChildViewById(rootView, id);
      if (openPositionsOrdersRootLayout == null) {
        break missingId;
      }

      id = R.id.openPositionsOrdersSeparator;
      View openPositionsOrdersSeparator = ViewBindings.findChildViewById(rootView, id);
      if (openPositionsOrdersSeparator == null) {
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

      id = R.id.ordersContainer;
      RelativeLayout ordersContainer = ViewBindings.findChildViewById(rootView, id);
      if (ordersContainer == null) {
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
      // Besides being present, the element must be a LineChart or subclass. Otherwise the implicit
      // cast on this assignment throws ClassCastException, and the labeled block's missing-id
      // report is never reached.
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
      // EditText extends TextView, so an element declared as plain TextView in the layout fails
      // this cast, even though a TextView-typed lookup of the same id would succeed.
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

      id = R.id.showOrdersButton;
      TextView showOrdersButton = ViewBindings.findChildViewById(rootView, id);
      if (showOrdersButton == null) {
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
      // If this element becomes another ViewGroup in the layout, the field, the constructor
      // parameter and this local must all change together, or binding throws ClassCastException
      // here.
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

      id = R.id.units100Button;
      // Ordering compares names as text, not as numbers: units100Button is checked before
      // units25Button because '1' sorts before '2' after the shared "units" prefix.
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

      id = R.id.upnlValueFiat;
      TextView upnlValueFiat = ViewBindings.findChildViewById(rootView, id);
      if (upnlValueFiat == null) {
        break missingId;
      }

      id = R.id.upnlView;
      // This is the last lookup, so reaching the end of the block without a break means every id
      // was found with a compatible type.
      RelativeLayout upnlView = ViewBindings.findChildViewById(rootView, id);
      if (upnlView == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order exactly. The cast of rootView to
      // RelativeLayout happens only here, after every child lookup has passed.
      return new OpenPositionRdV7RowBinding((RelativeLayout) rootView, actionsView, bottomView,
          chartButton, chartContainer, chartLoadingText, chartTimeLabel, closeButton,
          closeNowButton, closeOptionsButton, closeOptionsSeparator, closeOptionsView, containerView,
          floatingBackgroundAuxLeft, floatingBackgroundAuxRight, floatingBackgroundLeft,
          floatingPointAuxView, floatingPointView, headerTitleView, hideCloseOptionsButton,
          leverageButton, leverageTitle, leverageView, limitButton, marketButton, marketIcon,
          marketTag, marketTitle, middleLeftView, middleView, noOrdersText,
          openPositionsOrdersRootLayout, openPositionsOrdersSeparator, orderTypeLabel, orderTypeView,
          ordersContainer, pnlValueFiat, pnlValueTitle, pnlValueValue, pnlView, positionMarginFiat,
          positionMarginTitle, positionMarginValue, positionMarginView, positionValueFiat,
          positionValueTitle, positionValueValue, positionValueView, priceChart, priceChartContainer,
          priceContainerView, priceCurrencyLabel, priceHeaderView, priceLabel, priceValue,
          priceValuesView, priceView, progressBottomValues, progressEndColor, progressEndPoint,
          progressEndTitle, progressEndValue, progressEndView, progressFloatColor, progressFloatPoint,
          progressFloatTitle, progressFloatValue, progressFloatView, progressStartColor,
          progressStartPoint, progressStartTitle, progressStartValue, progressStartView,
          progressTopValues, progressView, roeTitle, roeValue, roeView, showOrdersButton, sizeTitle,
          sizeValue, sizeView, topLeftView, topRightView, topView, tradingMarketTitle, typeLabel,
          units100Button, units25Button, units50Button, units75Button, unitsContainerView,
          unitsCurrencyLabel, unitsHeaderView, unitsLabel, unitsPercView, unitsSign, unitsValue,
          unitsValuesView, unitsView, upnlTitle, upnlValue, upnlValueFiat, upnlView);
    }
    // This line is reached only through a break, so id holds the first id whose view was null.
    // getResourceName turns the int into its package:type/entry form, and it throws
    // Resources.NotFoundException instead if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means callers never receive a binding with absent fields. If actionsView were
    // missing, for example, the first check breaks and the message ends in id/actionsView.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
