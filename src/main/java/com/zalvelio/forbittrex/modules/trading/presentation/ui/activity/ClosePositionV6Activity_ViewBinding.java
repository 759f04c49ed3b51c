/*
 * Finds the close-position screen's views in a layout, stores them in the activity's fields and
 * attaches click listeners that call the activity's handler methods. unbind later undoes both
 * steps. The constructor looks up each view by id in the source view and fails at once if an id is
 * missing or a view has the wrong type. Eight clickable views are also kept in this object's own
 * fields, so unbind can still detach their listeners after it has cleared the target's fields. The
 * constructor must run before unbind, and unbind can run only once.
 */
package com.zalvelio.forbittrex.modules.trading.presentation.ui.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.zalvelio.forbittrex.R;

public class ClosePositionV6Activity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in. unbind sets this to null, and that is how it detects
   * a second call.
   */
  private ClosePositionV6Activity target;

  /**
   * These are separate references to the clickable views. They are needed because the back button
   * has no field on the target, and because unbind nulls the target's fields before it removes the
   * listeners.
   */
  private View limitButtonView;
  private View marketButtonView;
  private View units25ButtonView;
  private View units50ButtonView;
  private View units75ButtonView;
  private View units100ButtonView;
  private View closeButtonView;
  private View backButtonView;

  /**
   * Each required lookup throws an IllegalStateException whose message names the field when the id
   * is not in source. A layout without one of these ids therefore fails here, at bind time,
   * instead of with a null later.
   */
  @UiThread
  public ClosePositionV6Activity_ViewBinding(ClosePositionV6Activity target, View source) {
    this.target = target;

    // findRequiredView returns a plain View. The AsType variant also casts the result and throws
    // if the view is not of the given class, for example if the priceChart id refers to something
    // other than a LineChart.
    target.mLoadingView = Utils.findRequiredView(source, R.id.loadingView, "field 'mLoadingView'");
    target.mLoadingImage = Utils.findRequiredViewAsType(source, R.id.loadingImage, "field 'mLoadingImage'", ImageView.class);
    target.mContainerView = Utils.findRequiredView(source, R.id.containerView, "field 'mContainerView'");
    target.mTypeLabel = Utils.findRequiredViewAsType(source, R.id.typeLabel, "field 'mTypeLabel'", TextView.class);
    target.mMarketTitle = Utils.findRequiredViewAsType(source, R.id.marketTitle, "field 'mMarketTitle'", TextView.class);
    target.mTradingMarket = Utils.findRequiredViewAsType(source, R.id.tradingMarketTitle, "field 'mTradingMarket'", TextView.class);
    target.mCurrencyIcon = Utils.findRequiredViewAsType(source, R.id.marketIcon, "field 'mCurrencyIcon'", ImageView.class);
    target.mMarketTag = Utils.findRequiredViewAsType(source, R.id.marketTag, "field 'mMarketTag'", TextView.class);

    // The chart group is bound as three views: the outer container, the LineChart itself and a
    // loading text.
    target.mPriceChartContainer = Utils.findRequiredView(source, R.id.priceChartContainer, "field 'mPriceChartContainer'");
    target.mPriceChart = Utils.findRequiredViewAsType(source, R.id.priceChart, "field 'mPriceChart'", LineChart.class);
    target.mChartLoadingText = Utils.findRequiredViewAsType(source, R.id.chartLoadingText, "field 'mChartLoadingText'", TextView.class);

    // These are the position summary TextViews, most of them in value/fiat pairs. The add-margin
    // and leverage controls are bound here only as TextViews and get no click listener in this
    // class.
    target.mSizeValue = Utils.findRequiredViewAsType(source, R.id.sizeValue, "field 'mSizeValue'", TextView.class);
    target.mLeverageButton = Utils.findRequiredViewAsType(source, R.id.leverageButton, "field 'mLeverageButton'", TextView.class);
    target.mRoeValue = Utils.findRequiredViewAsType(source, R.id.roeValue, "field 'mRoeValue'", TextView.class);
    target.mRoeFiat = Utils.findRequiredViewAsType(source, R.id.roeFiat, "field 'mRoeFiat'", TextView.class);
    target.mUpnlValue = Utils.findRequiredViewAsType(source, R.id.upnlValue, "field 'mUpnlValue'", TextView.class);
    target.mPositionMarginValue = Utils.findRequiredViewAsType(source, R.id.positionMarginValue, "field 'mPositionMarginValue'", TextView.class);
    target.mPositionMarginFiat = Utils.findRequiredViewAsType(source, R.id.positionMarginFiat, "field 'mPositionMarginFiat'", TextView.class);
    target.mPositionValueValue = Utils.findRequiredViewAsType(source, R.id.positionValueValue, "field 'mPositionValueValue'", TextView.class);
    target.mPositionValueFiat = Utils.findRequiredViewAsType(source, R.id.positionValueFiat, "field 'mPositionValueFiat'", TextView.class);
    target.mMarginRatioValue = Utils.findRequiredViewAsType(source, R.id.marginRatioValue, "field 'mMarginRatioValue'", TextView.class);
    target.mShowAddMarginButton = Utils.findRequiredViewAsType(source, R.id.showAddMarginButton, "field 'mShowAddMarginButton'", TextView.class);

    // The progress indicator has three stops: start, float and end. Each stop has the same four
    // views (title, value, colour image and point image), so twelve fields are bound here.
    target.mProgressStartTitle = Utils.findRequiredViewAsType(source, R.id.progressStartTitle, "field 'mProgressStartTitle'", TextView.class);
    target.mProgressStartValue = Utils.findRequiredViewAsType(source, R.id.progressStartValue, "field 'mProgressStartValue'", TextView.class);
    target.mProgressStartColor = Utils.findRequiredViewAsType(source, R.id.progressStartColor, "field 'mProgressStartColor'", ImageView.class);
    target.mProgressStartPoint = Utils.findRequiredViewAsType(source, R.id.progressStartPoint, "field 'mProgressStartPoint'", ImageView.class);
    target.mProgressFloatTitle = Utils.findRequiredViewAsType(source, R.id.progressFloatTitle, "field 'mProgressFloatTitle'", TextView.class);
    target.mProgressFloatValue = Utils.findRequiredViewAsType(source, R.id.progressFloatValue, "field 'mProgressFloatValue'", TextView.class);
    target.mProgressFloatColor = Utils.findRequiredViewAsType(source, R.id.progressFloatColor, "field 'mProgressFloatColor'", ImageView.class);
    target.mProgressFloatPoint = Utils.findRequiredViewAsType(source, R.id.progressFloatPoint, "field 'mProgressFloatPoint'", ImageView.class);
    target.mProgressEndTitle = Utils.findRequiredViewAsType(source, R.id.progressEndTitle, "field 'mProgressEndTitle'", TextView.class);
    target.mProgressEndValue = Utils.findRequiredViewAsType(source, R.id.progressEndValue, "field 'mProgressEndValue'", TextView.class);
    target.mProgressEndColor = Utils.findRequiredViewAsType(source, R.id.progressEndColor, "field 'mProgressEndColor'", ImageView.class);
    target.mProgressEndPoint = Utils.findRequiredViewAsType(source, R.id.progressEndPoint, "field 'mProgressEndPoint'", ImageView.class);

    // The three floating backgrounds are plain Views. The two floating point containers are typed
    // as RelativeLayout, so the activity can use layout-specific calls on them.
    target.mFloatingBackgroundLeft = Utils.findRequiredView(source, R.id.floatingBackgroundLeft, "field 'mFloatingBackgroundLeft'");
    target.mFloatingBackgroundAuxLeft = Utils.findRequiredView(source, R.id.floatingBackgroundAuxLeft, "field 'mFloatingBackgroundAuxLeft'");
    target.mFloatingBackgroundAuxRight = Utils.findRequiredView(source, R.id.floatingBackgroundAuxRight, "field 'mFloatingBackgroundAuxRight'");
    target.mFloatingPointView = Utils.findRequiredViewAsType(source, R.id.floatingPointView, "field 'mFloatingPointView'", RelativeLayout.class);
    target.mFloatingPointAuxView = Utils.findRequiredViewAsType(source, R.id.floatingPointAuxView, "field 'mFloatingPointAuxView'", RelativeLayout.class);

    target.mUpdateValuesView = Utils.findRequiredViewAsType(source, R.id.updateValuesView, "field 'mUpdateValuesView'", RelativeLayout.class);
    // Price and units are EditText, so the activity can read what the user types; the labels next
    // to them are plain TextViews.
    target.mPriceValue = Utils.findRequiredViewAsType(source, R.id.priceValue, "field 'mPriceValue'", EditText.class);
    target.mPriceCurrencyLabel = Utils.findRequiredViewAsType(source, R.id.priceCurrencyLabel, "field 'mPriceCurrencyLabel'", TextView.class);
    target.mUnitsContainerView = Utils.findRequiredViewAsType(source, R.id.unitsContainerView, "field 'mUnitsContainerView'", ViewGroup.class);
    target.mUnitsSign = Utils.findRequiredViewAsType(source, R.id.unitsSign, "field 'mUnitsSign'", TextView.class);
    target.mUnitsValue = Utils.findRequiredViewAsType(source, R.id.unitsValue, "field 'mUnitsValue'", EditText.class);
    target.mUnitsCurrencyLabel = Utils.findRequiredViewAsType(source, R.id.unitsCurrencyLabel, "field 'mUnitsCurrencyLabel'", TextView.class);

    // The description names both the field and the handler method, so an error about a missing id
    // points to both of them.
    target.mLimitButton = Utils.findRequiredView(source, R.id.limitButton, "field 'mLimitButton' and method 'onLimitButtonClicked'");
    limitButtonView = target.mLimitButton;
    // The anonymous listener captures the target activity directly, not this binding.
    // ButterKnife's DebouncingOnClickListener drops repeated taps that arrive before clicks are
    // re-enabled on the main thread, so a fast double tap does not run the handler twice.
    limitButtonView.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) { target.onLimitButtonClicked(); }
    });
    target.mMarketButton = Utils.findRequiredView(source, R.id.marketButton, "field 'mMarketButton' and method 'onMarketButtonClicked'");
    marketButtonView = target.mMarketButton;
    marketButtonView.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) { target.onMarketButtonClicked(); }
    });
    // Each of the four quick-size buttons (25, 50, 75, 100) has its own listener and its own
    // handler method on the target.
    target.mUnits25Button = Utils.findRequiredView(source, R.id.units25Button, "field 'mUnits25Button' and method 'onUnits25ButtonClicked'");
    units25ButtonView = target.mUnits25Button;
    units25ButtonView.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) { target.onUnits25ButtonClicked(); }
    });
    target.mUnits50Button = Utils.findRequiredView(source, R.id.units50Button, "field 'mUnits50Button' and method 'onUnits50ButtonClicked'");
    units50ButtonView = target.mUnits50Button;
    units50ButtonView.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) { target.onUnits50ButtonClicked(); }
    });
    target.mUnits75Button = Utils.findRequiredView(source, R.id.units75Button, "field 'mUnits75Button' and method 'onUnits75ButtonClicked'");
    units75ButtonView = target.mUnits75Button;
    units75ButtonView.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) { target.onUnits75ButtonClicked(); }
    });
    target.mUnits100Button = Utils.findRequiredView(source, R.id.units100Button, "field 'mUnits100Button' and method 'onUnits100ButtonClicked'");
    units100ButtonView = target.mUnits100Button;
    units100ButtonView.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) { target.onUnits100ButtonClicked(); }
    });
    // The close button is first found as a View and then cast to TextView by castView, which
    // throws if the view has another type. The listener is set on that same view instance.
    target.mCloseButton = Utils.castView(Utils.findRequiredView(source, R.id.closeButton, "field 'mCloseButton' and method 'onCloseButtonClicked'"), R.id.closeButton, "field 'mCloseButton'", TextView.class);
    closeButtonView = target.mCloseButton;
    closeButtonView.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) { target.onCloseButtonClicked(); }
    });

    target.mBrokerOrderInfoContainerView = Utils.findRequiredViewAsType(source, R.id.brokerOrderInfoContainerView, "field 'mBrokerOrderInfoContainerView'", ViewGroup.class);

    // The back button is not stored on the target; it is kept only in backButtonView, so that
    // unbind can remove its listener.
    backButtonView = Utils.findRequiredView(source, R.id.backButton, "method 'onBackButtonPressed'");
    backButtonView.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) { target.onBackButtonPressed(); }
    });
  }

  /**
   * Copying target to a local and nulling the field before any other work means a second call
   * throws "Bindings already cleared." and does not run the clearing twice.
   */
  @Override public void unbind() {
    ClosePositionV6Activity t = this.target;
    if (t == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting these fields to null drops the activity's references to the views of this layout.
    t.mLoadingView = null;
    t.mLoadingImage = null;
    t.mContainerView = null;
    t.mTypeLabel = null;
    t.mMarketTitle = null;
    t.mTradingMarket = null;
    t.mCurrencyIcon = null;
    t.mMarketTag = null;
    t.mPriceChartContainer = null;
    t.mPriceChart = null;
    t.mChartLoadingText = null;
    t.mSizeValue = null;
    t.mLeverageButton = null;
    t.mRoeValue = null;
    t.mRoeFiat = null;
    t.mUpnlValue = null;
    t.mPositionMarginValue = null;
    t.mPositionMarginFiat = null;
    t.mPositionValueValue = null;
    t.mPositionValueFiat = null;
    t.mMarginRatioValue = null;
    t.mShowAddMarginButton = null;
    t.mProgressStartTitle = null;
    t.mProgressStartValue = null;
    t.mProgressStartColor = null;
    t.mProgressStartPoint = null;
    t.mProgressFloatTitle = null;
    t.mProgressFloatValue = null;
    t.mProgressFloatColor = null;
    t.mProgressFloatPoint = null;
    t.mProgressEndTitle = null;
    t.mProgressEndValue = null;
    t.mProgressEndColor = null;
    t.mProgressEndPoint = null;
    t.mFloatingBackgroundLeft = null;
    t.mFloatingBackgroundAuxLeft = null;
    t.mFloatingBackgroundAuxRight = null;
    t.mFloatingPointView = null;
    t.mFloatingPointAuxView = null;
    t.mUpdateValuesView = null;
    t.mPriceValue = null;
    t.mPriceCurrencyLabel = null;
    t.mUnitsContainerView = null;
    t.mUnitsSign = null;
    t.mUnitsValue = null;
    t.mUnitsCurrencyLabel = null;
    t.mLimitButton = null;
    t.mMarketButton = null;
    t.mUnits25Button = null;
    t.mUnits50Button = null;
    t.mUnits75Button = null;
    t.mUnits100Button = null;
    t.mCloseButton = null;
    t.mBrokerOrderInfoContainerView = null;

    // Removing each listener also drops the anonymous listener, and with it the captured activity,
    // from the view. This still works after this.target is null, because the view references are
    // held here.
    limitButtonView.setOnClickListener(null);
    limitButtonView = null;
    marketButtonView.setOnClickListener(null);
    marketButtonView = null;
    units25ButtonView.setOnClickListener(null);
    units25ButtonView = null;
    units50ButtonView.setOnClickListener(null);
    units50ButtonView = null;
    units75ButtonView.setOnClickListener(null);
    units75ButtonView = null;
    units100ButtonView.setOnClickListener(null);
    units100ButtonView = null;
    closeButtonView.setOnClickListener(null);
    closeButtonView = null;
    backButtonView.setOnClickListener(null);
    backButtonView = null;
  }
}
