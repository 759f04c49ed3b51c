/*
 * Binds the views of an inflated layout into the fields of a ClosePositionV5Activity, routes taps
 * on eight buttons to its handler methods, and undoes both on unbind. The constructor looks up
 * every view by resource id through Butter Knife's Utils and assigns it straight into the
 * activity's fields. Clickable views are also kept in private fields here, so their listeners can
 * be removed later without going back through the activity. The expected call order is construct
 * once, then unbind once; a second unbind throws.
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

/**
 * Implements Unbinder so the activity can hold this object and release every binding with a single
 * unbind call.
 */
public class ClosePositionV5Activity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind sets it to null and then tests it on a later
   * call to detect that bindings were already cleared.
   */
  private ClosePositionV5Activity target;

  /**
   * These eight fields keep the views that received click listeners, so unbind can detach them
   * after the activity's own fields have been nulled. The back button has no field on the
   * activity, so its entry here is its only reference.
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
   * Must run on the main thread, since it touches views and installs listeners. source is the root
   * view that every id below is searched under.
   */
  @UiThread
  public ClosePositionV5Activity_ViewBinding(ClosePositionV5Activity target, View source) {
    this.target = target;

    // findRequiredView throws IllegalStateException if the id is absent, and the quoted
    // description names the field in that message. A failure partway through leaves earlier fields
    // assigned and later ones untouched.
    target.mLoadingView = Utils.findRequiredView(source, R.id.loadingView, "field 'mLoadingView'");
    // findRequiredViewAsType also checks the view's class and throws if it is not the stated type,
    // so a layout change from ImageView to another widget fails here rather than at first use.
    target.mLoadingImage = Utils.findRequiredViewAsType(source, R.id.loadingImage, "field 'mLoadingImage'", ImageView.class);
    target.mContainerView = Utils.findRequiredView(source, R.id.containerView, "field 'mContainerView'");
    target.mTypeLabel = Utils.findRequiredViewAsType(source, R.id.typeLabel, "field 'mTypeLabel'", TextView.class);
    target.mMarketTitle = Utils.findRequiredViewAsType(source, R.id.marketTitle, "field 'mMarketTitle'", TextView.class);
    target.mTradingMarket = Utils.findRequiredViewAsType(source, R.id.tradingMarketTitle, "field 'mTradingMarket'", TextView.class);
    target.mCurrencyIcon = Utils.findRequiredViewAsType(source, R.id.marketIcon, "field 'mCurrencyIcon'", ImageView.class);
    target.mMarketTag = Utils.findRequiredViewAsType(source, R.id.marketTag, "field 'mMarketTag'", TextView.class);
    target.mPriceChartContainer = Utils.findRequiredView(source, R.id.priceChartContainer, "field 'mPriceChartContainer'");
    // The chart comes from the MPAndroidChart library and must be a LineChart in the layout, not
    // merely some View.
    target.mPriceChart = Utils.findRequiredViewAsType(source, R.id.priceChart, "field 'mPriceChart'", LineChart.class);
    target.mChartLoadingText = Utils.findRequiredViewAsType(source, R.id.chartLoadingText, "field 'mChartLoadingText'", TextView.class);
    target.mSizeValue = Utils.findRequiredViewAsType(source, R.id.sizeValue, "field 'mSizeValue'", TextView.class);
    target.mLeverageButton = Utils.findRequiredViewAsType(source, R.id.leverageButton, "field 'mLeverageButton'", TextView.class);
    target.mRoeValue = Utils.findRequiredViewAsType(source, R.id.roeValue, "field 'mRoeValue'", TextView.class);
    target.mRoeFiat = Utils.findRequiredViewAsType(source, R.id.roeFiat, "field 'mRoeFiat'", TextView.class);
    target.mUpnlValue = Utils.findRequiredViewAsType(source, R.id.upnlValue, "field 'mUpnlValue'", TextView.class);
    target.mPositionMarginValue = Utils.findRequiredViewAsType(source, R.id.positionMarginValue, "field 'mPositionMarginValue'", TextView.class);
    target.mPositionMarginFiat = Utils.findRequiredViewAsType(source, R.id.positionMarginFiat, "field 'mPositionMarginFiat'", TextView.class);
    target.mPositionValueValue = Utils.findRequiredViewAsType(source, R.id.positionValueValue, "field 'mPositionValueValue'", TextView.class);
    target.mPositionValueFiat = Utils.findRequiredViewAsType(source, R.id.positionValueFiat, "field 'mPositionValueFiat'", TextView.class);
    target.mPnlValueValue = Utils.findRequiredViewAsType(source, R.id.pnlValueValue, "field 'mPnlValueValue'", TextView.class);
    target.mPnlValueFiat = Utils.findRequiredViewAsType(source, R.id.pnlValueFiat, "field 'mPnlValueFiat'", TextView.class);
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
    target.mFloatingBackgroundLeft = Utils.findRequiredView(source, R.id.floatingBackgroundLeft, "field 'mFloatingBackgroundLeft'");
    target.mFloatingBackgroundAuxLeft = Utils.findRequiredView(source, R.id.floatingBackgroundAuxLeft, "field 'mFloatingBackgroundAuxLeft'");
    target.mFloatingBackgroundAuxRight = Utils.findRequiredView(source, R.id.floatingBackgroundAuxRight, "field 'mFloatingBackgroundAuxRight'");
    target.mFloatingPointView = Utils.findRequiredViewAsType(source, R.id.floatingPointView, "field 'mFloatingPointView'", RelativeLayout.class);
    target.mFloatingPointAuxView = Utils.findRequiredViewAsType(source, R.id.floatingPointAuxView, "field 'mFloatingPointAuxView'", RelativeLayout.class);
    target.mUpdateValuesView = Utils.findRequiredViewAsType(source, R.id.updateValuesView, "field 'mUpdateValuesView'", RelativeLayout.class);
    // The price field is an EditText rather than a TextView, so the activity can both read and
    // write it.
    target.mPriceValue = Utils.findRequiredViewAsType(source, R.id.priceValue, "field 'mPriceValue'", EditText.class);
    target.mPriceCurrencyLabel = Utils.findRequiredViewAsType(source, R.id.priceCurrencyLabel, "field 'mPriceCurrencyLabel'", TextView.class);
    target.mUnitsSign = Utils.findRequiredViewAsType(source, R.id.unitsSign, "field 'mUnitsSign'", TextView.class);
    // The units entry field is also an EditText; the sign and currency labels around it are plain
    // TextViews.
    target.mUnitsValue = Utils.findRequiredViewAsType(source, R.id.unitsValue, "field 'mUnitsValue'", EditText.class);
    target.mUnitsCurrencyLabel = Utils.findRequiredViewAsType(source, R.id.unitsCurrencyLabel, "field 'mUnitsCurrencyLabel'", TextView.class);
    // The description names both the field and the click method, so a missing limitButton id
    // reports both bindings in one error. One local view variable is reused for each clickable
    // lookup that follows.
    View view = Utils.findRequiredView(source, R.id.limitButton, "field 'mLimitButton' and method 'onLimitButtonClicked'");
    target.mLimitButton = view;
    limitButtonView = view;
    // DebouncingOnClickListener shares one enabled flag across all instances. A second tap on any
    // bound button is ignored until the main thread has run the re-enable it posts after the
    // first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls the target passed to the constructor, which the anonymous class captures, not
        // this.target. The call still reaches the activity after unbind nulls that field, which is
        // why unbind removes the listener.
        target.onLimitButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.marketButton, "field 'mMarketButton' and method 'onMarketButtonClicked'");
    target.mMarketButton = view;
    marketButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMarketButtonClicked();
      }
    });
    // The four units buttons repeat the same pattern: a field on the activity, a field here, and a
    // debounced call to the matching handler.
    view = Utils.findRequiredView(source, R.id.units25Button, "field 'mUnits25Button' and method 'onUnits25ButtonClicked'");
    target.mUnits25Button = view;
    units25ButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUnits25ButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.units50Button, "field 'mUnits50Button' and method 'onUnits50ButtonClicked'");
    target.mUnits50Button = view;
    units50ButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUnits50ButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.units75Button, "field 'mUnits75Button' and method 'onUnits75ButtonClicked'");
    target.mUnits75Button = view;
    units75ButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUnits75ButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.units100Button, "field 'mUnits100Button' and method 'onUnits100ButtonClicked'");
    target.mUnits100Button = view;
    units100ButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUnits100ButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.closeButton, "field 'mCloseButton' and method 'onCloseButtonClicked'");
    // The close button is first found as a plain View, then cast to TextView with castView, which
    // throws if the type differs. The listener is attached to the uncast view, and that view is
    // the one stored for unbind.
    target.mCloseButton = Utils.castView(view, R.id.closeButton, "field 'mCloseButton'", TextView.class);
    closeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseButtonClicked();
      }
    });
    // A container with no click handler, bound the same way as the fields above.
    target.mBrokerOrderInfoContainerView = Utils.findRequiredViewAsType(source, R.id.brokerOrderInfoContainerView, "field 'mBrokerOrderInfoContainerView'", ViewGroup.class);
    // Bound only for its click; the description mentions just the method because the activity has
    // no field for this view.
    view = Utils.findRequiredView(source, R.id.backButton, "method 'onBackButtonPressed'");
    backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackButtonPressed();
      }
    });
  }

  @Override
  public void unbind() {
    // Copies the field to a local, then clears it before doing any work. A repeated or concurrent
    // second call therefore sees null and throws instead of nulling fields twice.
    ClosePositionV5Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's references to the views. Code in the activity that
    // reads these fields after unbind gets null and must not dereference them.
    target.mLoadingView = null;
    target.mLoadingImage = null;
    target.mContainerView = null;
    target.mTypeLabel = null;
    target.mMarketTitle = null;
    target.mTradingMarket = null;
    target.mCurrencyIcon = null;
    target.mMarketTag = null;
    target.mPriceChartContainer = null;
    target.mPriceChart = null;
    target.mChartLoadingText = null;
    target.mSizeValue = null;
    target.mLeverageButton = null;
    target.mRoeValue = null;
    target.mRoeFiat = null;
    target.mUpnlValue = null;
    target.mPositionMarginValue = null;
    target.mPositionMarginFiat = null;
    target.mPositionValueValue = null;
    target.mPositionValueFiat = null;
    target.mPnlValueValue = null;
    target.mPnlValueFiat = null;
    target.mProgressStartTitle = null;
    target.mProgressStartValue = null;
    target.mProgressStartColor = null;
    target.mProgressStartPoint = null;
    target.mProgressFloatTitle = null;
    target.mProgressFloatValue = null;
    target.mProgressFloatColor = null;
    target.mProgressFloatPoint = null;
    target.mProgressEndTitle = null;
    target.mProgressEndValue = null;
    target.mProgressEndColor = null;
    target.mProgressEndPoint = null;
    target.mFloatingBackgroundLeft = null;
    target.mFloatingBackgroundAuxLeft = null;
    target.mFloatingBackgroundAuxRight = null;
    target.mFloatingPointView = null;
    target.mFloatingPointAuxView = null;
    target.mUpdateValuesView = null;
    target.mPriceValue = null;
    target.mPriceCurrencyLabel = null;
    target.mUnitsSign = null;
    target.mUnitsValue = null;
    target.mUnitsCurrencyLabel = null;
    target.mLimitButton = null;
    target.mMarketButton = null;
    target.mUnits25Button = null;
    target.mUnits50Button = null;
    target.mUnits75Button = null;
    target.mUnits100Button = null;
    target.mCloseButton = null;
    target.mBrokerOrderInfoContainerView = null;

    // Listeners are removed through the views saved in this class, because the matching activity
    // fields were already nulled above. Leaving a listener in place would let a late tap call the
    // handler on a torn-down activity.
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
    // The back button's listener can only be removed here, since no other reference to this view
    // exists once backButtonView is cleared.
    backButtonView.setOnClickListener(null);
    backButtonView = null;
  }
}
