/*
 * Binds a TransferBalanceV2Activity to its layout with ButterKnife. Construction resolves each
 * required view by id into the activity's fields and wires seven clickable views to seven handler
 * methods through debounced listeners. This object keeps those seven views so unbind can detach
 * them. Unbind clears every field and listener it set and may run only once; a repeated call
 * throws IllegalStateException.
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

public class TransferBalanceV2Activity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; null here means the bindings are gone.
   */
  private TransferBalanceV2Activity target;

  /**
   * Kept on this binder so unbind can call setOnClickListener(null) on each clickable view.
   */
  private View coinTitleView;

  private View balanceTitleView;

  private View clearIcon;

  private View transferButton;

  private View maxButton;

  private View switchIcon;

  private View backButton;

  /**
   * Main-thread only. A missing id throws IllegalStateException whose message names the field or
   * handler, and the typed lookups throw too if the view is of another class. Construction
   * therefore either binds every field or fails.
   */
  @UiThread
  public TransferBalanceV2Activity_ViewBinding(final TransferBalanceV2Activity target,
      View source) {
    this.target = target;

    // Holds one click view at a time while it is stored and given a listener, then is overwritten
    // by the next lookup.
    View view;
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mBalancesRecyclerView = Utils.findRequiredViewAsType(source, R.id.balancesRecyclerView, "field 'mBalancesRecyclerView'", RecyclerView.class);
    // The plain findRequiredView call accepts any view type, matching fields declared as View.
    target.mLoadingView = Utils.findRequiredView(source, R.id.loadingView, "field 'mLoadingView'");
    target.mLoadingImage = Utils.findRequiredViewAsType(source, R.id.loadingImage, "field 'mLoadingImage'", ImageView.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'mEmptyView'", ViewGroup.class);
    // A required TextView: the layout must contain empty_select_coin_text, or construction throws.
    target.mEmptySelectCoinText = Utils.findRequiredViewAsType(source, R.id.empty_select_coin_text, "field 'mEmptySelectCoinText'", TextView.class);
    target.mEmptyText = Utils.findRequiredViewAsType(source, R.id.empty_text, "field 'mEmptyText'", TextView.class);
    target.mErrorView = Utils.findRequiredViewAsType(source, R.id.errorView, "field 'mErrorView'", ViewGroup.class);
    target.mErrorText = Utils.findRequiredViewAsType(source, R.id.error_text, "field 'mErrorText'", TextView.class);
    target.mTransferFromSpinner = Utils.findRequiredViewAsType(source, R.id.transferFromSpinner, "field 'mTransferFromSpinner'", AppCompatSpinner.class);
    target.mTransferToSpinner = Utils.findRequiredViewAsType(source, R.id.transferToSpinner, "field 'mTransferToSpinner'", AppCompatSpinner.class);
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
    target.mMarketFromView = Utils.findRequiredView(source, R.id.marketFromView, "field 'mMarketFromView'");
    target.mMarketFromSpinner = Utils.findRequiredViewAsType(source, R.id.marketFromSpinner, "field 'mMarketFromSpinner'", AppCompatSpinner.class);
    target.mMarketToView = Utils.findRequiredView(source, R.id.marketToView, "field 'mMarketToView'");
    target.mMarketToSpinner = Utils.findRequiredViewAsType(source, R.id.marketToSpinner, "field 'mMarketToSpinner'", AppCompatSpinner.class);
    // Listeners are attached only after every field assignment, so a click handler never runs
    // against a half-bound activity.
    view = Utils.findRequiredView(source, R.id.coinTitleView, "method 'onCoinTitleView'");
    coinTitleView = view;
    // The anonymous listener holds the constructor's final target parameter, so clearing
    // this.target alone would not stop it from calling the activity.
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
    // The debounce flag is shared by all debounced listeners and restored on the next main-thread
    // pass. A second tap within that window, on this or any other bound view, does not reach its
    // handler, so onTransferButtonPressed is not called twice.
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
   * Undoes the constructor: it nulls the target reference, the activity's view fields and each
   * click listener.
   */
  @Override
  public void unbind() {
    TransferBalanceV2Activity target = this.target;
    // Guards against a repeated call, which would otherwise dereference click view fields that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the remaining steps so the guard holds for every later call.
    this.target = null;

    // Activity code running after this point finds these fields null, not pointing at views of the
    // old layout.
    target.mSwipeRefreshLayout = null;
    target.mBalancesRecyclerView = null;
    target.mLoadingView = null;
    target.mLoadingImage = null;
    target.mEmptyView = null;
    target.mEmptySelectCoinText = null;
    target.mEmptyText = null;
    target.mErrorView = null;
    target.mErrorText = null;
    target.mTransferFromSpinner = null;
    target.mTransferToSpinner = null;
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
    target.mMarketFromView = null;
    target.mMarketFromSpinner = null;
    target.mMarketToView = null;
    target.mMarketToSpinner = null;

    // The listener is removed while the field still points at the view; nulling the field first
    // would leave the listener, and the activity it captures, attached.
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
