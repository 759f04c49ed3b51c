/*
 * Connects a CreateGridBotRDActivity to the views of its grid-bot form, using ButterKnife's Utils
 * helpers. The constructor looks up every required view under source and stores it in the
 * activity's fields, covering the coin input, market spinner, price, stop-loss, grid-count and
 * amount inputs, and the needed/available balance and profit labels. It also routes clicks on two
 * views to activity methods. unbind() nulls all of those fields and detaches both listeners, and
 * it must be called at most once per binding.
 */
package com.zalvelio.forbittrex.modules.bots.presentation.ui.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvelio.forbittrex.R;
import com.zalvelio.forbittrex.modules.utils.widget.CustomSelectableSpinner;

public class CreateGridBotRDActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; null after unbind(), which is how a repeated unbind() is detected.
   */
  private CreateGridBotRDActivity target;

  /**
   * Held so unbind() can remove the click listener even though target.mCurrentCoinValue is nulled
   * first.
   */
  private View currentCoinValueView;

  /**
   * The only reference to this view: the activity has no field for it, so it is bound purely for
   * its click handler.
   */
  private View selectCoinSpinnerView;

  /**
   * Any id missing from the layout, or bound to a view of the wrong class, makes the lookup throw,
   * aborting construction partway with earlier fields already assigned.
   */
  @UiThread
  public CreateGridBotRDActivity_ViewBinding(final CreateGridBotRDActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mCoinEditText = Utils.findRequiredViewAsType(source, R.id.coinEditText, "field 'mCoinEditText'", EditText.class);
    target.mSelectCoinSpinner = Utils.findRequiredViewAsType(source, R.id.selectCoinSpinner, "field 'mSelectCoinSpinner'", CustomSelectableSpinner.class);
    target.mProgressLoadCoin = Utils.findRequiredViewAsType(source, R.id.progressLoadCoin, "field 'mProgressLoadCoin'", ProgressBar.class);
    target.mLoadingView = Utils.findRequiredView(source, R.id.loadingView, "field 'mLoadingView'");
    target.mLoadingImage = Utils.findRequiredViewAsType(source, R.id.loadingImage, "field 'mLoadingImage'", ImageView.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'mEmptyView'", ViewGroup.class);
    target.mNoCoinView = Utils.findRequiredViewAsType(source, R.id.noCoinView, "field 'mNoCoinView'", ViewGroup.class);
    target.mRootView = Utils.findRequiredView(source, R.id.renteNixView, "field 'mRootView'");
    target.mMarketSpinner = Utils.findRequiredViewAsType(source, R.id.marketSpinner, "field 'mMarketSpinner'", AppCompatSpinner.class);
    // Found as a plain View first so one lookup serves both the TextView field cast and the click
    // listener.
    view = Utils.findRequiredView(source, R.id.currentCoinValue, "field 'mCurrentCoinValue' and method 'onCurrentCoinValueClicked'");
    target.mCurrentCoinValue = Utils.castView(view, R.id.currentCoinValue, "field 'mCurrentCoinValue'", TextView.class);
    currentCoinValueView = view;
    // Debounced: further clicks are ignored until the current one is handled, so a double tap
    // calls onCurrentCoinValueClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onCurrentCoinValueClicked();
      }
    });
    target.mDismissKeyboardView = Utils.findRequiredView(source, R.id.dismissKeyboardView, "field 'mDismissKeyboardView'");
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.genericToolbarTitle, "field 'mToolbarTitle'", TextView.class);
    target.mCurrencyIcon = Utils.findRequiredViewAsType(source, R.id.currency_icon, "field 'mCurrencyIcon'", ImageView.class);
    target.mCurrency = Utils.findRequiredViewAsType(source, R.id.currency, "field 'mCurrency'", TextView.class);
    target.mWriteHintLabel = Utils.findRequiredViewAsType(source, R.id.writeHintLabel, "field 'mWriteHintLabel'", TextView.class);
    target.mBotView = Utils.findRequiredView(source, R.id.botView, "field 'mBotView'");
    target.mMaxPriceValue = Utils.findRequiredViewAsType(source, R.id.maxPriceValue, "field 'mMaxPriceValue'", EditText.class);
    target.mMinPriceValue = Utils.findRequiredViewAsType(source, R.id.minPriceValue, "field 'mMinPriceValue'", EditText.class);
    target.mStopLossValue = Utils.findRequiredViewAsType(source, R.id.stopLossValue, "field 'mStopLossValue'", EditText.class);
    target.mNumGridsValue = Utils.findRequiredViewAsType(source, R.id.numGridsValue, "field 'mNumGridsValue'", EditText.class);
    target.mAmountValue = Utils.findRequiredViewAsType(source, R.id.amountValue, "field 'mAmountValue'", EditText.class);
    target.mBaseNeededLabel = Utils.findRequiredViewAsType(source, R.id.baseNeededLabel, "field 'mBaseNeededLabel'", TextView.class);
    target.mBaseNeededValue = Utils.findRequiredViewAsType(source, R.id.baseNeededValue, "field 'mBaseNeededValue'", TextView.class);
    target.mBaseAvailableValue = Utils.findRequiredViewAsType(source, R.id.baseAvailableValue, "field 'mBaseAvailableValue'", TextView.class);
    target.mQuoteNeededLabel = Utils.findRequiredViewAsType(source, R.id.quoteNeededLabel, "field 'mQuoteNeededLabel'", TextView.class);
    target.mQuoteNeededValue = Utils.findRequiredViewAsType(source, R.id.quoteNeededValue, "field 'mQuoteNeededValue'", TextView.class);
    target.mQuoteAvailableValue = Utils.findRequiredViewAsType(source, R.id.quoteAvailableValue, "field 'mQuoteAvailableValue'", TextView.class);
    target.mProfitPerGridValue = Utils.findRequiredViewAsType(source, R.id.profitPerGridValue, "field 'mProfitPerGridValue'", TextView.class);
    target.mFeeTipText = Utils.findRequiredViewAsType(source, R.id.feeTipText, "field 'mFeeTipText'", TextView.class);
    target.mGridChartLayout = Utils.findRequiredViewAsType(source, R.id.gridChartLayout, "field 'mGridChartLayout'", LinearLayout.class);
    target.mNoGridChartView = Utils.findRequiredView(source, R.id.noGridChartView, "field 'mNoGridChartView'");
    // Unlike the other lookups, this result is not stored on the activity; it only receives the
    // click listener wired below.
    view = Utils.findRequiredView(source, R.id.selectCoinSpinnerView, "method 'onSelectCoinViewClicked'");
    selectCoinSpinnerView = view;
    // The same debouncing applies here, so rapid taps on the coin selector call
    // onSelectCoinViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onSelectCoinViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // The local copy lets this.target be cleared immediately, so a second call hits the null check
    // and throws.
    CreateGridBotRDActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every view field lets the view tree be released while the activity object itself may
    // still be referenced.
    target.mToolbar = null;
    target.mCoinEditText = null;
    target.mSelectCoinSpinner = null;
    target.mProgressLoadCoin = null;
    target.mLoadingView = null;
    target.mLoadingImage = null;
    target.mEmptyView = null;
    target.mNoCoinView = null;
    target.mRootView = null;
    target.mMarketSpinner = null;
    target.mCurrentCoinValue = null;
    target.mDismissKeyboardView = null;
    target.mToolbarTitle = null;
    target.mCurrencyIcon = null;
    target.mCurrency = null;
    target.mWriteHintLabel = null;
    target.mBotView = null;
    target.mMaxPriceValue = null;
    target.mMinPriceValue = null;
    target.mStopLossValue = null;
    target.mNumGridsValue = null;
    target.mAmountValue = null;
    target.mBaseNeededLabel = null;
    target.mBaseNeededValue = null;
    target.mBaseAvailableValue = null;
    target.mQuoteNeededLabel = null;
    target.mQuoteNeededValue = null;
    target.mQuoteAvailableValue = null;
    target.mProfitPerGridValue = null;
    target.mFeeTipText = null;
    target.mGridChartLayout = null;
    target.mNoGridChartView = null;

    // Both anonymous listeners capture target, so they are removed from their views to stop those
    // views keeping the activity reachable.
    currentCoinValueView.setOnClickListener(null);
    currentCoinValueView = null;
    selectCoinSpinnerView.setOnClickListener(null);
    selectCoinSpinnerView = null;
  }
}
