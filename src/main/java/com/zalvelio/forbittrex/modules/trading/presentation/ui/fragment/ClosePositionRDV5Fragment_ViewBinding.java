/*
 * Binds the close-position screen's views, including a price chart, progress markers, price and
 * units inputs, and order-type and percentage buttons, onto a ClosePositionRDV5Fragment. It wires
 * six buttons to the fragment's click handlers. Construction looks up every view by id in the
 * inflated layout and assigns it to the fragment. The six clickable views are also kept in private
 * fields. unbind, called once, nulls the fragment's fields and detaches those listeners in the
 * reverse role. Unlike the borrow screen, these clickable buttons are also exposed on the fragment
 * as fields, so the fragment can change their look as well as react to them.
 */
package com.zalvelio.forbittrex.modules.trading.presentation.ui.fragment;

import android.view.View;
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

public class ClosePositionRDV5Fragment_ViewBinding implements Unbinder {
  /**
   * Holds the bound fragment until unbind; null afterwards marks the bindings as cleared.
   */
  private ClosePositionRDV5Fragment target;

  /**
   * These six private copies exist only so unbind can reach the buttons to remove their listeners,
   * even though the fragment fields are nulled first.
   */
  private View limitButtonView;

  private View marketButtonView;

  private View units25ButtonView;

  private View units50ButtonView;

  private View units75ButtonView;

  private View units100ButtonView;

  /**
   * Runs on the main thread against the fragment's inflated layout; each lookup throws
   * IllegalStateException naming the field if its id is absent, and the AsType variants also throw
   * when the view's class does not match.
   */
  @UiThread
  public ClosePositionRDV5Fragment_ViewBinding(final ClosePositionRDV5Fragment target, View source) {
    this.target = target;

    View view;
    // Plain-View lookups carry no type check, so these fields accept whatever view type the layout
    // uses for that id.
    target.mLoadingView = Utils.findRequiredView(source, R.id.loadingView, "field 'mLoadingView'");
    target.mLoadingImage = Utils.findRequiredViewAsType(source, R.id.loadingImage, "field 'mLoadingImage'", ImageView.class);
    target.mContainerView = Utils.findRequiredView(source, R.id.containerView, "field 'mContainerView'");
    target.mTypeLabel = Utils.findRequiredViewAsType(source, R.id.typeLabel, "field 'mTypeLabel'", TextView.class);
    target.mMarketTitle = Utils.findRequiredViewAsType(source, R.id.marketTitle, "field 'mMarketTitle'", TextView.class);
    // The field name and the layout id differ here and on the next line; the binding goes only by
    // the id, so renaming the field does not change which view is found.
    target.mTradingMarket = Utils.findRequiredViewAsType(source, R.id.tradingMarketTitle, "field 'mTradingMarket'", TextView.class);
    target.mCurrencyIcon = Utils.findRequiredViewAsType(source, R.id.marketIcon, "field 'mCurrencyIcon'", ImageView.class);
    target.mMarketTag = Utils.findRequiredViewAsType(source, R.id.marketTag, "field 'mMarketTag'", TextView.class);
    target.mPriceChartContainer = Utils.findRequiredView(source, R.id.priceChartContainer, "field 'mPriceChartContainer'");
    // The chart must be an MPAndroidChart LineChart in the layout, or the cast check here throws.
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
    // The floating background pieces are untyped Views, while the two floating point containers
    // below must be RelativeLayouts.
    target.mFloatingBackgroundLeft = Utils.findRequiredView(source, R.id.floatingBackgroundLeft, "field 'mFloatingBackgroundLeft'");
    target.mFloatingBackgroundAuxLeft = Utils.findRequiredView(source, R.id.floatingBackgroundAuxLeft, "field 'mFloatingBackgroundAuxLeft'");
    target.mFloatingBackgroundAuxRight = Utils.findRequiredView(source, R.id.floatingBackgroundAuxRight, "field 'mFloatingBackgroundAuxRight'");
    target.mFloatingPointView = Utils.findRequiredViewAsType(source, R.id.floatingPointView, "field 'mFloatingPointView'", RelativeLayout.class);
    target.mFloatingPointAuxView = Utils.findRequiredViewAsType(source, R.id.floatingPointAuxView, "field 'mFloatingPointAuxView'", RelativeLayout.class);
    target.mPriceValue = Utils.findRequiredViewAsType(source, R.id.priceValue, "field 'mPriceValue'", EditText.class);
    target.mPriceCurrencyLabel = Utils.findRequiredViewAsType(source, R.id.priceCurrencyLabel, "field 'mPriceCurrencyLabel'", TextView.class);
    target.mUnitsValue = Utils.findRequiredViewAsType(source, R.id.unitsValue, "field 'mUnitsValue'", EditText.class);
    target.mUnitsCurrencyLabel = Utils.findRequiredViewAsType(source, R.id.unitsCurrencyLabel, "field 'mUnitsCurrencyLabel'", TextView.class);
    // This description names both the field and the method, because the view is stored on the
    // fragment and also wired to its handler.
    view = Utils.findRequiredView(source, R.id.limitButton, "field 'mLimitButton' and method 'onLimitButtonClicked'");
    // The same view goes to the fragment field and to the private copy; the fragment's copy is
    // nulled in unbind before this one is used to detach the listener.
    target.mLimitButton = view;
    limitButtonView = view;
    // DebouncingOnClickListener drops further clicks on any debounced view until the main thread's
    // next message pass, so rapid taps across these buttons reach the fragment once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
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
    // Each percentage button gets its own listener calling its own handler; they share no state
    // here, so any split of the units amount is up to the fragment.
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
    // The close button is bound as a field only and gets no listener from this class, so its click
    // handling, if any, is set up by the fragment.
    target.mCloseButton = Utils.findRequiredViewAsType(source, R.id.closeButton, "field 'mCloseButton'", TextView.class);
  }

  @Override
  public void unbind() {
    // Read into a local so this.target can be cleared before the fields are nulled, making any
    // repeat call hit the check below.
    ClosePositionRDV5Fragment target = this.target;
    // Calling unbind twice throws here, before any of the already-nulled button fields could be
    // dereferenced.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field stops the fragment from keeping the view hierarchy alive after its
    // views are gone; code that still reads these fields afterwards will get null.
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
    target.mPriceValue = null;
    target.mPriceCurrencyLabel = null;
    target.mUnitsValue = null;
    target.mUnitsCurrencyLabel = null;
    // The six button fields are nulled on the fragment here, but the private copies still hold the
    // views for the listener removal below.
    target.mLimitButton = null;
    target.mMarketButton = null;
    target.mUnits25Button = null;
    target.mUnits50Button = null;
    target.mUnits75Button = null;
    target.mUnits100Button = null;
    target.mCloseButton = null;

    // Detaching each listener drops the captured fragment reference, since the anonymous listeners
    // keep the target alive for as long as the view holds them.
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
  }
}
