/*
 * Binds the views of the open_position_reduced_rd_v7_row layout to typed final fields so that
 * callers can reach them without repeated lookups. Callers either inflate the layout through one
 * of the two inflate methods, both of which end in bind, or pass an already inflated root straight
 * to bind. bind looks up each required id under the root in a fixed order. Only when every view is
 * present does it call the private constructor that stores them; the first absent id aborts with a
 * NullPointerException that names it. An instance holds nothing but these references, and getRoot
 * returns the outer RelativeLayout that contains them all.
 */
package com.zalvelio.forbittrex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * Holds one final reference for each required view of the row layout, plus the root. All of them
 * are set once in the private constructor and never reassigned, so a binding stays tied to the
 * single view tree it was built from. To bind another tree, call bind or inflate again and use the
 * new instance instead of reading fields from an old one.
 */
public final class OpenPositionReducedRdV7RowBinding implements ViewBinding {
  /**
   * Outer container of the layout, kept private and exposed only through getRoot. bind casts the
   * root it is given to RelativeLayout, so this is the same object the caller passed in or that
   * inflate created.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Like every public view field below, this is non-null by construction: the constructor is
   * private, and bind reaches it only after every lookup has returned a view, so callers need no
   * null checks. The declared type must match the element type in the layout, because bind assigns
   * the lookup result to a variable of this type.
   */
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
  public final TextView closeNowButton;

  @NonNull
  public final TextView closeOptionsDetailButton;

  @NonNull
  public final RelativeLayout containerView;

  /**
   * Typed as plain View, so only base View operations such as visibility, background or layout
   * parameters are available without a cast. The same holds for floatingBackgroundAuxRight,
   * floatingBackgroundLeft and openPositionsOrdersSeparator.
   */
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
  public final TextView leverageButton;

  @NonNull
  public final TextView leverageTitle;

  @NonNull
  public final RelativeLayout leverageView;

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
   * The only FrameLayout among the bound containers. If the layout element with this id is not a
   * FrameLayout or a subclass of it, bind fails with a ClassCastException rather than the
   * missing-view error.
   */
  @NonNull
  public final FrameLayout openPositionsOrdersRootLayout;

  @NonNull
  public final View openPositionsOrdersSeparator;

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
   * A LineChart from the MPAndroidChart library, bound like any other view. Setting its data and
   * appearance is left to the caller, since this class only stores the reference.
   */
  @NonNull
  public final LineChart priceChart;

  @NonNull
  public final RelativeLayout priceChartContainer;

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

  /**
   * The only LinearLayout field, while the other containers are RelativeLayout or FrameLayout.
   * Code that changes the layout parameters of its children must therefore use
   * LinearLayout.LayoutParams here.
   */
  @NonNull
  public final LinearLayout topView;

  @NonNull
  public final TextView tradingMarketTitle;

  @NonNull
  public final TextView typeLabel;

  @NonNull
  public final TextView upnlTitle;

  @NonNull
  public final TextView upnlValue;

  @NonNull
  public final TextView upnlValueFiat;

  @NonNull
  public final RelativeLayout upnlView;

  /**
   * Private, so that only bind can create an instance, which is what guarantees that every
   * argument was found. The parameters follow the alphabetical order of the ids, with rootView
   * first. bind must pass its arguments in exactly this order, because many share a type and a
   * swapped pair would still compile.
   */
  private OpenPositionReducedRdV7RowBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout actionsView, @NonNull RelativeLayout bottomView,
      @NonNull RelativeLayout chartButton, @NonNull RelativeLayout chartContainer,
      @NonNull TextView chartLoadingText, @NonNull TextView chartTimeLabel,
      @NonNull TextView closeNowButton, @NonNull TextView closeOptionsDetailButton,
      @NonNull RelativeLayout containerView, @NonNull View floatingBackgroundAuxLeft,
      @NonNull View floatingBackgroundAuxRight, @NonNull View floatingBackgroundLeft,
      @NonNull RelativeLayout floatingPointAuxView, @NonNull RelativeLayout floatingPointView,
      @NonNull RelativeLayout headerTitleView, @NonNull TextView leverageButton,
      @NonNull TextView leverageTitle, @NonNull RelativeLayout leverageView,
      @NonNull ImageView marketIcon, @NonNull TextView marketTag, @NonNull TextView marketTitle,
      @NonNull RelativeLayout middleLeftView, @NonNull RelativeLayout middleView,
      @NonNull TextView noOrdersText, @NonNull FrameLayout openPositionsOrdersRootLayout,
      @NonNull View openPositionsOrdersSeparator, @NonNull RelativeLayout ordersContainer,
      @NonNull TextView pnlValueFiat, @NonNull TextView pnlValueTitle,
      @NonNull TextView pnlValueValue, @NonNull RelativeLayout pnlView,
      @NonNull TextView positionMarginFiat, @NonNull TextView positionMarginTitle,
      @NonNull TextView positionMarginValue, @NonNull RelativeLayout positionMarginView,
      @NonNull TextView positionValueFiat, @NonNull TextView positionValueTitle,
      @NonNull TextView positionValueValue, @NonNull RelativeLayout positionValueView,
      @NonNull LineChart priceChart, @NonNull RelativeLayout priceChartContainer,
      @NonNull RelativeLayout progressBottomValues, @NonNull ImageView progressEndColor,
      @NonNull ImageView progressEndPoint, @NonNull TextView progressEndTitle,
      @NonNull TextView progressEndValue, @NonNull RelativeLayout progressEndView,
      @NonNull ImageView progressFloatColor, @NonNull ImageView progressFloatPoint,
      @NonNull TextView progressFloatTitle, @NonNull TextView progressFloatValue,
      @NonNull RelativeLayout progressFloatView, @NonNull ImageView progressStartColor,
      @NonNull ImageView progressStartPoint, @NonNull TextView progressStartTitle,
      @NonNull TextView progressStartValue, @NonNull RelativeLayout progressStartView,
      @NonNull RelativeLayout progressTopValues, @NonNull RelativeLayout progressView,
      @NonNull TextView roeTitle, @NonNull TextView roeValue, @NonNull RelativeLayout roeView,
      @NonNull TextView showOrdersButton, @NonNull TextView sizeTitle,
      @NonNull TextView sizeValue, @NonNull RelativeLayout sizeView,
      @NonNull RelativeLayout topLeftView, @NonNull RelativeLayout topRightView,
      @NonNull LinearLayout topView, @NonNull TextView tradingMarketTitle,
      @NonNull TextView typeLabel, @NonNull TextView upnlTitle, @NonNull TextView upnlValue,
      @NonNull TextView upnlValueFiat, @NonNull RelativeLayout upnlView) {
    // Plain reference assignments with no copying or checks. The @NonNull markers on the
    // parameters are annotations for tools and are not enforced at run time, so the non-null
    // guarantee comes from bind alone.
    this.rootView = rootView;
    this.actionsView = actionsView;
    this.bottomView = bottomView;
    this.chartButton = chartButton;
    this.chartContainer = chartContainer;
    this.chartLoadingText = chartLoadingText;
    this.chartTimeLabel = chartTimeLabel;
    this.closeNowButton = closeNowButton;
    this.closeOptionsDetailButton = closeOptionsDetailButton;
    this.containerView = containerView;
    this.floatingBackgroundAuxLeft = floatingBackgroundAuxLeft;
    this.floatingBackgroundAuxRight = floatingBackgroundAuxRight;
    this.floatingBackgroundLeft = floatingBackgroundLeft;
    this.floatingPointAuxView = floatingPointAuxView;
    this.floatingPointView = floatingPointView;
    this.headerTitleView = headerTitleView;
    this.leverageButton = leverageButton;
    this.leverageTitle = leverageTitle;
    this.leverageView = leverageView;
    this.marketIcon = marketIcon;
    this.marketTag = marketTag;
    this.marketTitle = marketTitle;
    this.middleLeftView = middleLeftView;
    this.middleView = middleView;
    this.noOrdersText = noOrdersText;
    this.openPositionsOrdersRootLayout = openPositionsOrdersRootLayout;
    this.openPositionsOrdersSeparator = openPositionsOrdersSeparator;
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
    this.upnlTitle = upnlTitle;
    this.upnlValue = upnlValue;
    this.upnlValueFiat = upnlValueFiat;
    this.upnlView = upnlView;
  }

  /**
   * Satisfies ViewBinding by returning the layout's outer RelativeLayout, the view a caller
   * attaches to a window, a parent or a list row. The narrower return type lets callers use
   * RelativeLayout methods without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, exactly as the three-argument form does when
   * given null and false.
   */
  @NonNull
  public static OpenPositionReducedRdV7RowBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent type from which to build layout parameters for
    // the root. The layout_ attributes on the root element are therefore not applied, and the
    // caller must supply parameters when adding the root elsewhere.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the row and optionally attaches it. parent must be non-null whenever attachToParent
   * is true, since it is then used directly to add the view.
   */
  @NonNull
  public static OpenPositionReducedRdV7RowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attachToRoot to false lets the inflater build layout parameters
    // of the parent's type for the root without adding it yet. The root's layout_ attributes are
    // thus kept even when the caller attaches later, as a list adapter does.
    View root = inflater.inflate(R.layout.open_position_reduced_rd_v7_row, parent, false);
    // Attaching here, after inflation, rather than inside inflate means the inflater returns the
    // layout's own root in both cases instead of the parent. That root is what bind needs for its
    // cast.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so a missing view throws only once the row has already been
    // added to the parent.
    return bind(root);
  }

  /**
   * Looks up each required view under rootView by id and builds the binding. rootView must be the
   * outer RelativeLayout of this layout, for example the root returned by inflation or a recycled
   * row view. It throws a NullPointerException naming the first id not found, and a
   * ClassCastException if rootView or a found view is not of the expected class.
   */
  @NonNull
  public static OpenPositionReducedRdV7RowBinding bind(@NonNull View rootView) {
    // Any required view that is not found breaks out to the error below.
    int id;
    // In this labeled block, each failed lookup breaks to the statement after the block, while the
    // success path returns from inside it. The code after the block therefore runs only when a
    // view was missing, and id still holds the id that failed.
    missingId: {
      // id is set before each lookup so that it always names the lookup in progress. If
      // actionsView is found but bottomView is not, the break at the bottomView check leaves id
      // equal to R.id.bottomView, and the message reports that id rather than actionsView.
      id = R.id.actionsView;
      // findChildViewById is generic in its return type, so assigning its result to a
      // RelativeLayout variable inserts a cast here. An element of a different class with this id
      // throws a ClassCastException at this line instead of reaching the missing-view error.
      RelativeLayout actionsView = ViewBindings.findChildViewById(rootView, id);
      if (actionsView == null) {
        break missingId;
      }

      // Lookups run one after another in alphabetical order of id, and the first missing one stops
      // the search. When several views are absent, only the first in this order is reported; the
      // later ones surface on later runs once the first is restored.
      id = R.id.bottomView;
      RelativeLayout bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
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

      id = R.id.closeNowButton;
      TextView closeNowButton = ViewBindings.findChildViewById(rootView, id);
      if (closeNowButton == null) {
        break missingId;
      }

      id = R.id.closeOptionsDetailButton;
      TextView closeOptionsDetailButton = ViewBindings.findChildViewById(rootView, id);
      if (closeOptionsDetailButton == null) {
        break missingId;
      }

      id = R.id.containerView;
      RelativeLayout containerView = ViewBindings.findChildViewById(rootView, id);
      if (containerView == null) {
        break missingId;
      }

      // Declared as View, so an element of any class with this id is accepted. This lookup can
      // fail only because the view is absent, never because of a cast.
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
      FrameLayout openPositionsOrdersRootLayout = ViewBindings.findChildViewById(rootView, id);
      if (openPositionsOrdersRootLayout == null) {
        break missingId;
      }

      id = R.id.openPositionsOrdersSeparator;
      View openPositionsOrdersSeparator = ViewBindings.findChildViewById(rootView, id);
      if (openPositionsOrdersSeparator == null) {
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

      // LineChart is a custom view class, so the layout must use an element of that class or a
      // subclass for this id; otherwise the assignment throws a ClassCastException.
      id = R.id.priceChart;
      LineChart priceChart = ViewBindings.findChildViewById(rootView, id);
      if (priceChart == null) {
        break missingId;
      }

      id = R.id.priceChartContainer;
      RelativeLayout priceChartContainer = ViewBindings.findChildViewById(rootView, id);
      if (priceChartContainer == null) {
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

      // If the element with this id becomes another kind of container, this line fails with a
      // ClassCastException rather than the missing-view error, so this field's type has to change
      // along with the layout.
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

      // Last required lookup. Once it passes, every local above is non-null and the constructor
      // can be called.
      id = R.id.upnlView;
      RelativeLayout upnlView = ViewBindings.findChildViewById(rootView, id);
      if (upnlView == null) {
        break missingId;
      }

      // The cast of rootView to RelativeLayout happens only after all lookups succeed. A root of
      // another class that still contains every id therefore throws a ClassCastException here. The
      // argument order must match the constructor's parameter list.
      return new OpenPositionReducedRdV7RowBinding((RelativeLayout) rootView, actionsView,
          bottomView, chartButton, chartContainer, chartLoadingText, chartTimeLabel,
          closeNowButton, closeOptionsDetailButton, containerView, floatingBackgroundAuxLeft,
          floatingBackgroundAuxRight, floatingBackgroundLeft, floatingPointAuxView,
          floatingPointView, headerTitleView, leverageButton, leverageTitle, leverageView,
          marketIcon, marketTag, marketTitle, middleLeftView, middleView, noOrdersText,
          openPositionsOrdersRootLayout, openPositionsOrdersSeparator, ordersContainer,
          pnlValueFiat, pnlValueTitle, pnlValueValue, pnlView, positionMarginFiat,
          positionMarginTitle, positionMarginValue, positionMarginView, positionValueFiat,
          positionValueTitle, positionValueValue, positionValueView, priceChart,
          priceChartContainer, progressBottomValues, progressEndColor, progressEndPoint,
          progressEndTitle, progressEndValue, progressEndView, progressFloatColor,
          progressFloatPoint, progressFloatTitle, progressFloatValue, progressFloatView,
          progressStartColor, progressStartPoint, progressStartTitle, progressStartValue,
          progressStartView, progressTopValues, progressView, roeTitle, roeValue, roeView,
          showOrdersButton, sizeTitle, sizeValue, sizeView, topLeftView, topRightView, topView,
          tradingMarketTitle, typeLabel, upnlTitle, upnlValue, upnlValueFiat, upnlView);
    }
    // Reached only through a break, with id holding the first id not found. getResourceName turns
    // it into its full resource name of the form package:id/entry, for example one ending in
    // id/bottomView in the earlier case, which is easier to trace in a crash log than the raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing, rather than returning null, means callers never receive a partly filled binding,
    // and the method's @NonNull result relies on this.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
