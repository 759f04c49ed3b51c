/*
 * Connects DemoRDActivity's annotated fields and click handlers to the views under a given root,
 * and undoes this on unbind. The constructor looks up each required view by id and casts it where
 * the field is narrower than View. For clickable ids it keeps the view in a field of its own and
 * attaches a DebouncingOnClickListener that calls the matching activity method. unbind can succeed
 * only once: it clears target, sets every bound field on the activity to null, then removes each
 * stored click listener and drops the stored view.
 */
package com.zalvelio.forbittrex.modules.demo.presentation.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvelio.forbittrex.R;

public class DemoRDActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. A null value marks the bindings as already
   * cleared.
   */
  private DemoRDActivity target;

  /**
   * The views that have click listeners are held here only so that unbind can remove those
   * listeners.
   */
  private View view2131296948;

  private View view2131300380;

  private View view2131297767;

  private View view2131297355;

  private View view2131297356;

  private View view2131296950;

  private View view2131297357;

  private View view2131297358;

  private View view2131297359;

  /**
   * Must run on the UI thread because it reads views and sets listeners on them.
   */
  @UiThread
  public DemoRDActivity_ViewBinding(final DemoRDActivity target, View source) {
    this.target = target;

    // Reused for each clickable view, which is first looked up as a plain View and then stored.
    View view;
    // The quoted description names the field in the error raised when the layout lacks the id.
    target.mWriteHintLabel = Utils.findRequiredViewAsType(source, R.id.writeHintLabel, "field 'mWriteHintLabel'", TextView.class);
    target.mCoinEditText = Utils.findRequiredViewAsType(source, R.id.coinEditText, "field 'mCoinEditText'", EditText.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.genericToolbarTitle, "field 'mToolbarTitle'", TextView.class);
    target.mBtcValue = Utils.findRequiredViewAsType(source, R.id.btcValue, "field 'mBtcValue'", TextView.class);
    target.mBuyPriceValue = Utils.findRequiredViewAsType(source, R.id.buyPriceValue, "field 'mBuyPriceValue'", TextView.class);
    target.mBuyPriceMultiplierLabel = Utils.findRequiredViewAsType(source, R.id.buyPriceMultiplierLabel, "field 'mBuyPriceMultiplierLabel'", TextView.class);
    // Found once and used twice: cast for the mBuyButton field and given the click listener.
    view = Utils.findRequiredView(source, R.id.buyButton, "field 'mBuyButton' and method 'onBuyButtonClicked'");
    target.mBuyButton = Utils.castView(view, R.id.buyButton, "field 'mBuyButton'", Button.class);
    view2131296948 = view;
    // A debouncing listener, so a burst of repeated taps on buy triggers onBuyButtonClicked only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBuyButtonClicked();
      }
    });
    target.mBuyInfoLabel = Utils.findRequiredViewAsType(source, R.id.buyInfoLabel, "field 'mBuyInfoLabel'", TextView.class);
    target.mTickerIncrementImage = Utils.findRequiredViewAsType(source, R.id.tickerIncrementImage, "field 'mTickerIncrementImage'", ImageView.class);
    target.mBidAskLabel = Utils.findRequiredViewAsType(source, R.id.bidAskLabel, "field 'mBidAskLabel'", TextView.class);
    target.mTickerValue = Utils.findRequiredViewAsType(source, R.id.tickerValue, "field 'mTickerValue'", TextView.class);
    target.mSellUnitsValue = Utils.findRequiredViewAsType(source, R.id.sellUnitsValue, "field 'mSellUnitsValue'", TextView.class);
    target.mSellPriceValue = Utils.findRequiredViewAsType(source, R.id.sellPriceValue, "field 'mSellPriceValue'", TextView.class);
    target.mSellPriceMultiplierLabel = Utils.findRequiredViewAsType(source, R.id.sellPriceMultiplierLabel, "field 'mSellPriceMultiplierLabel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sellButton, "field 'mSellButton' and method 'onSellButtonClicked'");
    target.mSellButton = Utils.castView(view, R.id.sellButton, "field 'mSellButton'", Button.class);
    view2131300380 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSellButtonClicked();
      }
    });
    target.mSellInfoLabel = Utils.findRequiredViewAsType(source, R.id.sellInfoLabel, "field 'mSellInfoLabel'", TextView.class);
    // Kept as a plain View, so no cast is needed.
    target.mDisableView = Utils.findRequiredView(source, R.id.disableView, "field 'mDisableView'");
    // One view fills the field and also forwards its clicks to onDismissKeyboardView.
    view = Utils.findRequiredView(source, R.id.dismissKeyboardView, "field 'mDismissKeyboardView' and method 'onDismissKeyboardView'");
    target.mDismissKeyboardView = view;
    view2131297767 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDismissKeyboardView();
      }
    });
    target.mStep1View = Utils.findRequiredView(source, R.id.step1View, "field 'mStep1View'");
    target.mStep2View = Utils.findRequiredView(source, R.id.step2View, "field 'mStep2View'");
    target.mStep3View = Utils.findRequiredView(source, R.id.step3View, "field 'mStep3View'");
    target.mStep4View = Utils.findRequiredView(source, R.id.step4View, "field 'mStep4View'");
    target.mStep5View = Utils.findRequiredView(source, R.id.step5View, "field 'mStep5View'");
    target.mStep6View = Utils.findRequiredView(source, R.id.step6View, "field 'mStep6View'");
    target.mStep6Text = Utils.findRequiredViewAsType(source, R.id.step6Text, "field 'mStep6Text'", TextView.class);
    // The continue buttons have no field on the activity. This listener and the stored view are
    // the only reference kept.
    view = Utils.findRequiredView(source, R.id.continueStep1Button, "method 'onContinueStep1ButtonClicked'");
    view2131297355 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onContinueStep1ButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.continueStep2Button, "method 'onContinueStep2ButtonClicked'");
    view2131297356 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onContinueStep2ButtonClicked();
      }
    });
    // The buyButtonDemo id is wired to the step-3 continue handler.
    view = Utils.findRequiredView(source, R.id.buyButtonDemo, "method 'onContinueStep3ButtonClicked'");
    view2131296950 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onContinueStep3ButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.continueStep4Button, "method 'onContinueStep4ButtonClicked'");
    view2131297357 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onContinueStep4ButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.continueStep5Button, "method 'onContinueStep5ButtonClicked'");
    view2131297358 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onContinueStep5ButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.continueStep6Button, "method 'onContinueStep6ButtonClicked'");
    view2131297359 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onContinueStep6ButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    DemoRDActivity target = this.target;
    // A second unbind fails here instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so the activity is released even though the listeners
    // below are still being detached.
    this.target = null;

    // Every view field that the constructor set is returned to null. Activity callbacks check for
    // this null before touching their views.
    target.mWriteHintLabel = null;
    target.mCoinEditText = null;
    target.mToolbar = null;
    target.mToolbarTitle = null;
    target.mBtcValue = null;
    target.mBuyPriceValue = null;
    target.mBuyPriceMultiplierLabel = null;
    target.mBuyButton = null;
    target.mBuyInfoLabel = null;
    target.mTickerIncrementImage = null;
    target.mBidAskLabel = null;
    target.mTickerValue = null;
    target.mSellUnitsValue = null;
    target.mSellPriceValue = null;
    target.mSellPriceMultiplierLabel = null;
    target.mSellButton = null;
    target.mSellInfoLabel = null;
    target.mDisableView = null;
    target.mDismissKeyboardView = null;
    target.mStep1View = null;
    target.mStep2View = null;
    target.mStep3View = null;
    target.mStep4View = null;
    target.mStep5View = null;
    target.mStep6View = null;
    target.mStep6Text = null;

    // Removing the listeners stops these views from calling back into the activity after unbind.
    view2131296948.setOnClickListener(null);
    view2131296948 = null;
    view2131300380.setOnClickListener(null);
    view2131300380 = null;
    view2131297767.setOnClickListener(null);
    view2131297767 = null;
    view2131297355.setOnClickListener(null);
    view2131297355 = null;
    view2131297356.setOnClickListener(null);
    view2131297356 = null;
    view2131296950.setOnClickListener(null);
    view2131296950 = null;
    view2131297357.setOnClickListener(null);
    view2131297357 = null;
    view2131297358.setOnClickListener(null);
    view2131297358 = null;
    view2131297359.setOnClickListener(null);
    view2131297359 = null;
  }
}
