/*
 * Binds a TransferBalanceActivity to its layout through ButterKnife. The constructor looks up each
 * required view in the source hierarchy by resource id and writes it into a field of the activity.
 * It then attaches debounced click listeners that forward taps from seven views to seven handler
 * methods on the activity, and keeps those seven views in its own fields. The calls must come in
 * order: construct once after the layout exists, then call unbind at most once. Unbind nulls every
 * activity field and listener the constructor set, and a second call throws.
 */
package com.zalvelio.forbittrex.modules.trading.presentation.ui.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvelio.forbittrex.R;

public class TransferBalanceActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind; unbind treats null as the marker that the
   * bindings were already cleared.
   */
  private TransferBalanceActivity target;

  /**
   * The seven clickable views are stored here rather than only on the activity, so unbind can
   * reach them to detach their listeners.
   */
  private View coinTitleView;

  private View balanceTitleView;

  private View clearIcon;

  private View transferButton;

  private View maxButton;

  private View switchIcon;

  private View backButton;

  /**
   * Must run on the main thread because it reads views and installs listeners. Each lookup throws
   * IllegalStateException, naming the field or method in its message, if the id is absent from
   * source. So a layout missing any of these ids fails here instead of leaving a null field to
   * fail later.
   */
  @UiThread
  public TransferBalanceActivity_ViewBinding(final TransferBalanceActivity target, View source) {
    this.target = target;

    // Reused scratch reference for the seven click lookups; each result is copied into its own
    // field before the next lookup overwrites it.
    View view;
    // The typed lookups also throw when the view found under the id is not an instance of the
    // given class, so a layout change that swaps a widget type surfaces here.
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mBalancesRecyclerView = Utils.findRequiredViewAsType(source, R.id.balancesRecyclerView, "field 'mBalancesRecyclerView'", RecyclerView.class);
    // Untyped lookup: any View subclass carrying this id is accepted, because the field is
    // declared as a plain View.
    target.mLoadingView = Utils.findRequiredView(source, R.id.loadingView, "field 'mLoadingView'");
    target.mLoadingImage = Utils.findRequiredViewAsType(source, R.id.loadingImage, "field 'mLoadingImage'", ImageView.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'mEmptyView'", ViewGroup.class);
    target.mEmptyText = Utils.findRequiredViewAsType(source, R.id.empty_text, "field 'mEmptyText'", TextView.class);
    target.mErrorView = Utils.findRequiredViewAsType(source, R.id.errorView, "field 'mErrorView'", ViewGroup.class);
    target.mErrorText = Utils.findRequiredViewAsType(source, R.id.error_text, "field 'mErrorText'", TextView.class);
    target.mTransferFromSpinner = Utils.findRequiredViewAsType(source, R.id.transferFromSpinner, "field 'mTransferFromSpinner'", AppCompatSpinner.class);
    target.mTransferFromValue = Utils.findRequiredViewAsType(source, R.id.transferFromValue, "field 'mTransferFromValue'", TextView.class);
    target.mTransferToSpinner = Utils.findRequiredViewAsType(source, R.id.transferToSpinner, "field 'mTransferToSpinner'", AppCompatSpinner.class);
    target.mTransferToValue = Utils.findRequiredViewAsType(source, R.id.transferToValue, "field 'mTransferToValue'", TextView.class);
    target.mSelectedCoinContainer = Utils.findRequiredView(source, R.id.selectedCoinContainer, "field 'mSelectedCoinContainer'");
    target.mSelectedCoinView = Utils.findRequiredView(source, R.id.selectedCoinView, "field 'mSelectedCoinView'");
    target.mUnselectedCoinView = Utils.findRequiredView(source, R.id.unselectedCoinView, "field 'mUnselectedCoinView'");
    target.mCurrencyIcon = Utils.findRequiredViewAsType(source, R.id.currency_icon, "field 'mCurrencyIcon'", ImageView.class);
    target.mCurrencySymbol = Utils.findRequiredViewAsType(source, R.id.currencySymbol, "field 'mCurrencySymbol'", TextView.class);
    target.mCurrency = Utils.findRequiredViewAsType(source, R.id.currency, "field 'mCurrency'", TextView.class);
    target.mCoinTitle = Utils.findRequiredViewAsType(source, R.id.coinTitle, "field 'mCoinTitle'", TextView.class);
    target.mCoinSortIcon = Utils.findRequiredViewAsType(source, R.id.coinSortIcon, "field 'mCoinSortIcon'", ImageView.class);
    target.mBalanceSortIcon = Utils.findRequiredViewAsType(source, R.id.balanceSortIcon, "field 'mBalanceSortIcon'", ImageView.class);
    target.mSearchFilter = Utils.findRequiredViewAsType(source, R.id.searchFilter, "field 'mSearchFilter'", EditText.class);
    target.mUnitsValue = Utils.findRequiredViewAsType(source, R.id.unitsValue, "field 'mUnitsValue'", EditText.class);
    target.mBalanceValue = Utils.findRequiredViewAsType(source, R.id.balanceValue, "field 'mBalanceValue'", TextView.class);
    target.mMarketsTransferView = Utils.findRequiredView(source, R.id.marketsTransferView, "field 'mMarketsTransferView'");
    target.mMarketFromView = Utils.findRequiredView(source, R.id.marketFromView, "field 'mMarketFromView'");
    target.mMarketFromSpinner = Utils.findRequiredViewAsType(source, R.id.marketFromSpinner, "field 'mMarketFromSpinner'", AppCompatSpinner.class);
    target.mMarketToView = Utils.findRequiredView(source, R.id.marketToView, "field 'mMarketToView'");
    target.mMarketToSpinner = Utils.findRequiredViewAsType(source, R.id.marketToSpinner, "field 'mMarketToSpinner'", AppCompatSpinner.class);
    // Click views are bound after all plain fields, so a handler that touches those fields can
    // rely on them already being set.
    view = Utils.findRequiredView(source, R.id.coinTitleView, "method 'onCoinTitleView'");
    coinTitleView = view;
    // The listener captures the final constructor parameter target, not this.target. It therefore
    // keeps calling the activity after unbind nulls this.target, which is why unbind must also
    // detach it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCoinTitleView();
      }
    });
    view = Utils.findRequiredView(source, R.id.balanceTitleView, "method 'onBalanceTitleView'");
    balanceTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBalanceTitleView();
      }
    });
    view = Utils.findRequiredView(source, R.id.clearIcon, "method 'onClearIconButtonPressed'");
    clearIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClearIconButtonPressed();
      }
    });
    // DebouncingOnClickListener shares one enabled flag across every debounced view and re-enables
    // it on the next main-thread pass. A rapid double tap on transfer therefore calls
    // onTransferButtonPressed once, and a near-simultaneous tap on another bound view is dropped
    // too.
    view = Utils.findRequiredView(source, R.id.transferButton, "method 'onTransferButtonPressed'");
    transferButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTransferButtonPressed();
      }
    });
    view = Utils.findRequiredView(source, R.id.maxButton, "method 'onMaxButtonPressed'");
    maxButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMaxButtonPressed();
      }
    });
    view = Utils.findRequiredView(source, R.id.switchIcon, "method 'onSwitchIconButtonPressed'");
    switchIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSwitchIconButtonPressed();
      }
    });
    view = Utils.findRequiredView(source, R.id.backButton, "method 'onBackButtonPressed'");
    backButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackButtonPressed();
      }
    });
  }

  /**
   * Releases everything the constructor set, so the activity and these views stop referencing each
   * other once the layout is torn down.
   */
  @Override
  public void unbind() {
    TransferBalanceActivity target = this.target;
    // Fails fast on a second call, before reaching the click view fields, which are already null
    // at that point.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that any later call trips the guard above, even if a later step in this
    // method throws.
    this.target = null;

    // After this, activity code that runs later sees null rather than views from a discarded
    // layout, so handlers invoked late must allow for null fields.
    target.mSwipeRefreshLayout = null;
    target.mBalancesRecyclerView = null;
    target.mLoadingView = null;
    target.mLoadingImage = null;
    target.mEmptyView = null;
    target.mEmptyText = null;
    target.mErrorView = null;
    target.mErrorText = null;
    target.mTransferFromSpinner = null;
    target.mTransferFromValue = null;
    target.mTransferToSpinner = null;
    target.mTransferToValue = null;
    target.mSelectedCoinContainer = null;
    target.mSelectedCoinView = null;
    target.mUnselectedCoinView = null;
    target.mCurrencyIcon = null;
    target.mCurrencySymbol = null;
    target.mCurrency = null;
    target.mCoinTitle = null;
    target.mCoinSortIcon = null;
    target.mBalanceSortIcon = null;
    target.mSearchFilter = null;
    target.mUnitsValue = null;
    target.mBalanceValue = null;
    target.mMarketsTransferView = null;
    target.mMarketFromView = null;
    target.mMarketFromSpinner = null;
    target.mMarketToView = null;
    target.mMarketToSpinner = null;

    // Each listener is detached before its field is nulled, since the field is the only way to
    // reach the view. Without this, the view would keep the listener and, through it, the
    // activity.
    coinTitleView.setOnClickListener(null);
    coinTitleView = null;
    balanceTitleView.setOnClickListener(null);
    balanceTitleView = null;
    clearIcon.setOnClickListener(null);
    clearIcon = null;
    transferButton.setOnClickListener(null);
    transferButton = null;
    maxButton.setOnClickListener(null);
    maxButton = null;
    switchIcon.setOnClickListener(null);
    switchIcon = null;
    backButton.setOnClickListener(null);
    backButton = null;
  }
}
