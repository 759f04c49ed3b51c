package com.zalvelio.forbittrex.modules.trading.presentation.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zalvelio.forbittrex.R;
import com.zalvelio.forbittrex.modules.main.presentation.ui.activity.MainRDActivity;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.BrokerTradeResult;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.ChartHistoryTickerItem;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.ExchangeInfoItem;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.OrderBookItem;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.OrderBookResponse;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.OrderDetailResponse;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

import app.account.ui.TradingCallback;
import app.base4.InflatedFragment;
import app.trading.presenter.BuyPresenter;
import app.util.DialogHelper3;
import app.util.TimeInForceList;

/**
 * Buy-order page of the trading pager, driven by BuyPresenter: market header and prices, the order
 * form (price, stop, OCO and trailing inputs, amount, total, percentage), order options, leverage /
 * margin / position mode for futures, the chart panel and the open orders list.
 * Argument: "smallDevice" (set by the pager adapters).
 */
public class BuyRDFragment extends InflatedFragment implements TradingCallback {

  private Unbinder unbinder;
  private MainRDActivity activity;
  private BuyPresenter presenter;
  private boolean smallDevice;
  private boolean hiddenPage;
  /** A margin type touched while a leverage was being sent: it goes once that answer is in (hideLeverageProgress). */
  private Runnable afterLeverage;
  private AlertDialog orderDialog;
  private HashMap orderParams;
  private ArrayList candles;
  private ArrayList mainIndicators;
  private ArrayList lowerIndicators;
  private ArrayList secondaryIndicators;
  private int indicatorCount;
  private String chartType = "";

  @BindView(R.id.loadingView) View mLoadingView;
  @BindView(R.id.marketErrorView) View mMarketErrorView;
  @BindView(R.id.notAvailableView) View mNotAvailableView;
  @BindView(R.id.notAvailableText) TextView mNotAvailableText;
  @BindView(R.id.accountLabel) TextView mAccountLabel;
  @BindView(R.id.marketLabel) TextView mMarketLabel;
  @BindView(R.id.addToFavorites) CheckBox mFavoriteCheck;
  @BindView(R.id.lastPriceValue) TextView mLastPriceValue;
  @BindView(R.id.markPriceValue) TextView mMarkPriceValue;
  @BindView(R.id.indexPriceValue) TextView mIndexPriceValue;
  @BindView(R.id.askPrice) TextView mAskPrice;
  @BindView(R.id.bidPrice) TextView mBidPrice;
  @BindView(R.id.orderType) Spinner mOrderTypeSpinner;
  @BindView(R.id.orderTypeLabel) TextView mOrderTypeLabel;
  @BindView(R.id.orderTypeInfo) TextView mOrderTypeInfo;
  @BindView(R.id.priceView) View mPriceView;
  @BindView(R.id.priceContainer) View mPriceContainer;
  @BindView(R.id.priceContainerView) View mLimitPriceRow;
  @BindView(R.id.priceLabel) TextView mPriceLabel;
  @BindView(R.id.priceEditText) EditText mPriceEditText;
  @BindView(R.id.priceCurrency) TextView mPriceCurrency;
  @BindView(R.id.priceTip) TextView mMarketPriceHint;
  @BindView(R.id.triggerPriceContainerView) View mStopFieldsView;
  @BindView(R.id.triggerPriceView) View mStopPriceView;
  @BindView(R.id.triggerPriceSignLabel) TextView mStopConditionLabel;
  @BindView(R.id.triggerPriceValue) EditText mStopPriceEditText;
  @BindView(R.id.triggerTip) TextView mStopHint;
  @BindView(R.id.stopOCOPriceView) View mOcoView;
  @BindView(R.id.stopOCOPriceValue) EditText mOcoEditText;
  @BindView(R.id.tSTTrailingStopView) View mTrailingView;
  @BindView(R.id.tSTTrailingStopValue) EditText mTrailingEditText;
  @BindView(R.id.tSTTrailingStopInfoLabel) TextView mTrailingHint;
  @BindView(R.id.amountTextField) EditText mAmountEditText;
  @BindView(R.id.amountCoin) TextView mAmountCoin;
  @BindView(R.id.percentSelectorView) View mPercentSelector;
  @BindView(R.id.percentSeekBar) SeekBar mPercentSeekBar;
  @BindView(R.id.percentageValue) TextView mPercentageValue;
  @BindView(R.id.noPercentOptionsLabel) TextView mNoPercentOptions;
  @BindView(R.id.opTotalView) View mTotalRow;
  @BindView(R.id.opTotalValue) EditText mTotalEditText;
  @BindView(R.id.totalSymbolLabel) TextView mTotalCurrency;
  @BindView(R.id.availableValue) TextView mAvailableValue;
  @BindView(R.id.baseAvailableValue) TextView mBaseQuantity;
  @BindView(R.id.marginBalanceValueLabel) TextView mMarginBalanceValue;
  @BindView(R.id.orderMarginValueLabel) TextView mCostValue;
  @BindView(R.id.orderInfoTotalValueLabel) TextView mEstimatedTotal;
  @BindView(R.id.positionTotalValue) TextView mPositionSize;
  @BindView(R.id.borrowedValueLabel) TextView mBorrowInfo;
  @BindView(R.id.volumeLabel) TextView mVolumeLabel;
  @BindView(R.id.balanceLoadingView) View mBalanceLoadingView;
  @BindView(R.id.altOptionsView) View mOptionsRow;
  @BindView(R.id.timeInForceParam) View mTimeInForceView;
  @BindView(R.id.timeInForceValue) TextView mTimeInForceValue;
  @BindView(R.id.iocOptionsView) View mIocView;
  @BindView(R.id.spotFeeValueContainer) View mFeeView;
  @BindView(R.id.altPostOnlyView) View mPostOnlyView;
  @BindView(R.id.altPostOnlyValue) CheckBox mPostOnlyCheck;
  @BindView(R.id.altReduceOnlyView) View mReduceOnlyView;
  @BindView(R.id.altReduceOnlyValue) CheckBox mReduceOnlyCheck;
  @BindView(R.id.altHiddenValue) CheckBox mHiddenCheck;
  @BindView(R.id.altCloseOnTriggerValue) CheckBox mCloseOnTriggerCheck;
  @BindView(R.id.closeOnlyCheck) CheckBox mCloseOnlyCheck;
  @BindView(R.id.autoCloseView) View mAutoCloseView;
  @BindView(R.id.bestBidOfferView) View mBidOfferView;
  @BindView(R.id.bestBidOfferLabel) TextView mBidOfferHint;
  @BindView(R.id.limitOptionsView) View mLimitOptionsView;
  @BindView(R.id.triggerTypeView) View mTriggerOptionsView;
  @BindView(R.id.altTriggerTypeSpinner) Spinner mTriggerTypeSpinner;
  @BindView(R.id.altSideEffectTypeSpinner) Spinner mSideEffectSpinner;
  @BindView(R.id.tSTTakeProfitView) View mTakeProfitView;
  @BindView(R.id.tSTTakeProfitCheck) CheckBox mTakeProfitCheck;
  @BindView(R.id.tSTTakeProfitValue) TextView mTakeProfitValue;
  @BindView(R.id.takeProfitValue) TextView mTakeProfitPercent;
  @BindView(R.id.tpTriggerTypeValue) TextView mTpTriggerType;
  @BindView(R.id.tSTStopLossView) View mStopLossView;
  @BindView(R.id.tSTStopLossCheck) CheckBox mStopLossCheck;
  @BindView(R.id.tSTStopLossValue) TextView mStopLossValue;
  @BindView(R.id.stopLossValue) TextView mStopLossPercent;
  @BindView(R.id.slTriggerTypeValue) TextView mSlTriggerType;
  @BindView(R.id.futuresOptionsView) View mFuturesView;
  @BindView(R.id.spotEnableView) View mSpotView;
  @BindView(R.id.hedgeModeView) View mHedgeModeView;
  @BindView(R.id.leverageView) View mLeverageView;
  @BindView(R.id.leverageValue) TextView mLeverageValue;
  @BindView(R.id.leverageSpinner) Spinner mLeverageSpinner;
  @BindView(R.id.leverageTextField) EditText mLeverageTextField;
  @BindView(R.id.leverageErrorLabel) TextView mLeverageError;
  @BindView(R.id.updateLeverageLoadingView) View mLeverageProgress;
  @BindView(R.id.marginView) View mMarginView;
  @BindView(R.id.marginValueType) TextView mMarginValue;
  @BindView(R.id.marginTypesRadioGroup) ViewGroup mMarginOptions;
  @BindView(R.id.transferMarginLoadingView) View mMarginTypeProgress;
  @BindView(R.id.positionModeButton) View mPositionModeView;
  @BindView(R.id.positionModeSpinner) Spinner mPositionModeSpinner;
  @BindView(R.id.positionModeValue) TextView mPositionModeValue;
  @BindView(R.id.positionModeLoadingView) View mPositionModeProgress;
  @BindView(R.id.isolatedLoadingView) View mIsolatedProgress;
  @BindView(R.id.errorLabel) TextView mErrorLabel;
  @BindView(R.id.buyButton) TextView mBuyButton;
  @BindView(R.id.disableBuyButtonView) View mTradingDisabledView;
  @BindView(R.id.orderProgressBar) ProgressBar mOrderProgress;
  @BindView(R.id.countdownProgressBar) ProgressBar mCountdownProgress;
  @BindView(R.id.chartContainer) View mChartView;
  @BindView(R.id.chartLoadingView) View mChartLoadingView;
  @BindView(R.id.chartEmptyView) TextView mChartEmptyView;
  @BindView(R.id.chartDetailInfoCloseValue) TextView mChartInfo;
  @BindView(R.id.chartTimeLabel) TextView mChartTimeLabel;
  @BindView(R.id.mainIndicatorsChartContainer) View mMainIndicatorsView;
  @BindView(R.id.subIndicatorsChartContainer) View mSecondIndicatorView;
  @BindView(R.id.subIndicators2ChartContainer) View mThirdIndicatorView;
  @BindView(R.id.orderTabsView) View mOrderTabs;
  @BindView(R.id.ordersValueLoadingView) View mOrdersLoading;
  @BindView(R.id.buyOrdersListContainer) ListView mBuyOrdersList;
  @BindView(R.id.sellOrdersListContainer) ListView mSellOrdersList;
  @BindView(R.id.openOrdersListView) ListView mOpenOrdersList;
  @BindView(R.id.emptyView) View mEmptyView;

  public BuyRDFragment() {
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Both pager adapters pass "smallDevice"; the one buy layout serves either size.
    smallDevice = getArguments() != null && getArguments().getBoolean("smallDevice");
    View view = inflater.inflate(R.layout.fragment_buy_rd, container, false);
    unbinder = ButterKnife.bind(this, view);
    return view;
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    activity = (MainRDActivity) getActivity();
    if (smallDevice) {
      mChartView.setVisibility(View.GONE);
    }
    mBuyButton.setOnClickListener(v -> {
      leaveField();
      presenter.validateOrder();
    });
    getView().findViewById(R.id.favorites).setOnClickListener(v -> presenter.openFavoriteMenu());
    mFavoriteCheck.setOnClickListener(v -> presenter.toggleFavorite());
    mPostOnlyCheck.setOnCheckedChangeListener((b, checked) -> presenter.setPostOnlyEnabled(checked));
    mReduceOnlyCheck.setOnCheckedChangeListener((b, checked) -> presenter.setReduceOnly(checked));
    mHiddenCheck.setOnCheckedChangeListener((b, checked) -> presenter.setHidden(checked));
    mCloseOnTriggerCheck.setOnCheckedChangeListener((b, checked) -> presenter.setCloseOnTrigger(checked));
    mTakeProfitCheck.setOnCheckedChangeListener((b, checked) -> presenter.setTakeProfitEnabled(checked));
    mStopLossCheck.setOnCheckedChangeListener((b, checked) -> presenter.setStopLossEnabled(checked));
    mPercentSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
      @Override
      public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        mPercentageValue.setText(progress + "%");
      }

      @Override
      public void onStartTrackingTouch(SeekBar seekBar) {
      }

      @Override
      public void onStopTrackingTouch(SeekBar seekBar) {
        presenter.applyPercentText(String.valueOf(seekBar.getProgress()));
      }
    });
    mOrderTypeSpinner.setOnItemSelectedListener(selection(index -> presenter.selectOrderType(index)));
    mTriggerTypeSpinner.setOnItemSelectedListener(selection(index -> presenter.selectTriggerType(index)));
    // This spinner holds the percent options of setMarketTypes, which applyTakeProfitPercent reads by position.
    mSideEffectSpinner.setOnItemSelectedListener(selection(index -> presenter.applyTakeProfitPercent(index)));
    mLeverageSpinner.setOnItemSelectedListener(selection(index -> presenter.selectLeverage(index)));
    // Typed values reach the presenter when the field loses focus.
    // The presenter takes the price and the amount as typed text, and the total as a number.
    onEdited(mPriceEditText, text -> presenter.setPriceText(text));
    onEdited(mAmountEditText, text -> presenter.setAmountFromText(text));
    onEdited(mTotalEditText, text -> presenter.applyOrderPrice(parse(mTotalEditText), true, true));
    onEdited(mStopPriceEditText, text -> presenter.applyStopPrice(text));
    onEdited(mOcoEditText, text -> presenter.applyStopOcoPrice(text));
    onEdited(mTrailingEditText, text -> presenter.setTrailingOffsetPrice(text));
    onEdited(mLeverageTextField, text -> presenter.applyLeverage(text));
    // The keyboard's Done keeps the focus: it leaves the leverage field, which hands the text on (the keyboard still closes).
    mLeverageTextField.setOnEditorActionListener((v, action, event) -> {
      leaveField();
      return false;
    });
    // The margin group holds CROSS then ISOLATED.
    mMarginOptions.getChildAt(0).setOnClickListener(v -> afterLeaving(() -> presenter.setMarginType("CROSS")));
    mMarginOptions.getChildAt(1).setOnClickListener(v -> afterLeaving(() -> presenter.setMarginType("ISOLATED")));
    // The position modes, ONE_SIDED then HEDGE: a pick switches the account and shows or hides the hedge options.
    ArrayList<String> positionModes = new ArrayList<>();
    positionModes.add(getString(R.string.one_sided));
    positionModes.add(getString(R.string.hedge));
    fill(mPositionModeSpinner, positionModes, 0);
    mPositionModeSpinner.setOnItemSelectedListener(selection(index -> {
      leaveField();
      presenter.setPositionMode(index == 1 ? "HEDGE" : "ONE_SIDED");
      presenter.setHedgeMode(index == 1);
    }));
    mPositionModeView.setOnClickListener(v -> mPositionModeSpinner.performClick());

    presenter = new BuyPresenter(this, context, activity, this);
    presenter.loadMarket();
    // The spinner's first report is not passed on: the presenter takes the type it preselected (the last used).
    presenter.selectOrderType(mOrderTypeSpinner.getSelectedItemPosition());
  }

  private interface TextListener {
    void onText(String text);
  }

  /** A touch on a button or option takes no focus: the field still focused is left first, which hands its text on (onEdited). */
  private void leaveField() {
    View focused = getView().findFocus();
    if (focused != null) {
      focused.clearFocus();
    }
  }

  /**
   * Leaves the focused field, then runs the action; while a leverage is being sent (also one leaving the field just
   * handed on) the action waits for its answer, as the margin switch resends the leverage the app holds.
   */
  private void afterLeaving(Runnable action) {
    leaveField();
    if (mLeverageProgress.getVisibility() == View.VISIBLE) {
      afterLeverage = action;
    } else {
      action.run();
    }
  }

  private void onEdited(EditText field, TextListener listener) {
    field.setOnFocusChangeListener((v, hasFocus) -> {
      if (!hasFocus && presenter != null) {
        listener.onText(field.getText().toString().trim());
      }
    });
  }

  private interface IndexListener {
    void onIndex(int index);
  }

  /** Spinner listener that forwards only the user's changes, not the first programmatic layout pass. */
  private AdapterView.OnItemSelectedListener selection(IndexListener listener) {
    return new AdapterView.OnItemSelectedListener() {
      private boolean first = true;
      // The position last seen: a list filled again re-reports its selection, which is no change of the user's.
      private int last = -1;

      @Override
      public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if (first || position == last) {
          first = false;
          last = position;
          return;
        }
        last = position;
        if (presenter != null) {
          listener.onIndex(position);
        }
      }

      @Override
      public void onNothingSelected(AdapterView<?> parent) {
      }
    };
  }

  @Override
  public void onResume() {
    super.onResume();
    if (presenter != null && !hiddenPage) {
      presenter.onResume();
    }
  }

  /** Pausing releases the presenter's order subscription and refresh timer (see BuyPresenter.startRefresh). */
  @Override
  public void onPause() {
    super.onPause();
    if (presenter != null) {
      presenter.startRefresh();
    }
  }

  @Override
  public void onHiddenChanged(boolean hidden) {
    super.onHiddenChanged(hidden);
    hiddenPage = hidden;
    if (presenter == null) {
      return;
    }
    if (hidden) {
      presenter.startRefresh();
    } else {
      presenter.resumeUpdates();
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    if (orderDialog != null) {
      orderDialog.dismiss();
      orderDialog = null;
    }
    if (unbinder != null) {
      unbinder.unbind();
      unbinder = null;
    }
    presenter = null;
  }

  // ---- members the trading screens call ----

  public void refresh() {
    if (presenter != null) {
      presenter.refreshAll();
    }
  }

  public void refreshTabData() {
    if (presenter != null) {
      presenter.reloadOrderData();
    }
  }

  public void refreshView() {
    if (presenter != null) {
      presenter.refreshOrderForm();
    }
  }

  public void refreshBalances() {
    if (presenter != null) {
      presenter.reloadBalance();
    }
  }

  public void onRefreshOrderBook() {
    if (presenter != null) {
      presenter.showOrderbook();
    }
  }

  public void filterByMarket(String market, String coin) {
    if (presenter != null) {
      presenter.changeSymbol(market, coin);
    }
  }

  /** Pre-fills the form: the coin selects the pair, then price and quantity go into their inputs. */
  public void setOrderFields(String coin, String price, String quantity) {
    if (presenter == null) {
      return;
    }
    if (coin != null && !coin.isEmpty()) {
      presenter.selectPairAndMarket(coin, "", false);
    }
    if (price != null && !price.isEmpty()) {
      mPriceEditText.setText(price);
      presenter.setPriceText(price);
    }
    if (quantity != null && !quantity.isEmpty()) {
      mAmountEditText.setText(quantity);
      presenter.applyAmountText(quantity);
    }
  }

  public boolean applyCurrentDetail(OrderDetailResponse detail) {
    return presenter != null && presenter.checkOrderMatch(detail);
  }

  public boolean applyOrderDetail(OrderDetailResponse detail) {
    return presenter != null && presenter.applyOrderDetail(detail);
  }

  public boolean applyPositionDetail(OrderDetailResponse detail) {
    return presenter != null && presenter.applyPositionDetail(detail);
  }

  // ---- helpers ----

  private static void show(View v, boolean visible) {
    if (v != null) {
      v.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
  }

  private static void text(TextView v, String value) {
    if (v != null) {
      v.setText(value != null ? value : "");
    }
  }

  private static String format(double value, int decimals) {
    return BigDecimal.valueOf(value).setScale(Math.max(0, decimals), RoundingMode.DOWN).stripTrailingZeros().toPlainString();
  }

  private static String format(double value) {
    return format(value, 8);
  }

  private static String withUnit(double value, String unit) {
    return unit == null || unit.isEmpty() ? format(value) : format(value) + " " + unit;
  }

  private void fill(Spinner spinner, ArrayList items, int selection) {
    if (spinner == null || getActivity() == null) {
      return;
    }
    ArrayAdapter<Object> adapter = new ArrayAdapter<Object>(getActivity(), android.R.layout.simple_spinner_item, items);
    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    spinner.setAdapter(adapter);
    if (selection >= 0 && selection < items.size()) {
      spinner.setSelection(selection);
    }
  }

  private void fill(ListView list, ArrayList items) {
    if (list == null || getActivity() == null) {
      return;
    }
    list.setAdapter(new ArrayAdapter<Object>(getActivity(), android.R.layout.simple_list_item_1, items));
  }

  private void toast(String message) {
    if (getActivity() != null && message != null) {
      Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }
  }

  private void dialog(String message, boolean cancelable) {
    if (getActivity() == null) {
      return;
    }
    if (orderDialog != null) {
      orderDialog.dismiss();
    }
    orderDialog = new AlertDialog.Builder(getActivity()).setMessage(message).setCancelable(cancelable)
        .setPositiveButton(android.R.string.ok, null).create();
    orderDialog.show();
  }

  private void dismissDialog() {
    if (orderDialog != null) {
      orderDialog.dismiss();
      orderDialog = null;
    }
  }

  private static double parse(EditText field) {
    try {
      return Double.parseDouble(field.getText().toString().trim());
    } catch (Exception e) {
      return 0;
    }
  }

  private void enableForm(boolean enabled) {
    mPriceEditText.setEnabled(enabled);
    mStopPriceEditText.setEnabled(enabled);
    mOcoEditText.setEnabled(enabled);
    mTrailingEditText.setEnabled(enabled);
    mAmountEditText.setEnabled(enabled);
    mTotalEditText.setEnabled(enabled);
    mPercentSeekBar.setEnabled(enabled);
    mOrderTypeSpinner.setEnabled(enabled);
  }

  private void showChartEntries(ArrayList entries, String type) {
    candles = entries;
    if (type != null) {
      chartType = type;
    }
    show(mChartLoadingView, false);
    boolean empty = entries == null || entries.isEmpty();
    show(mChartEmptyView, empty);
    show(mChartView, !empty);
    if (!empty && entries.get(entries.size() - 1) instanceof ChartHistoryTickerItem) {
      ChartHistoryTickerItem last = (ChartHistoryTickerItem) entries.get(entries.size() - 1);
      text(mChartInfo, format(last.getClose()));
    }
  }

  // ---- TradingCallback ----

  @Override public void awake() { show(mLoadingView, false); enableForm(true); }
  @Override public void clearAmount() { mAmountEditText.setText(""); }
  @Override public void clearBidOfferHint() { text(mBidOfferHint, ""); show(mBidOfferHint, false); }
  // The presenter takes the cleared amount as 0 (as the amount field hands it a typed 0), so neither the total nor a next Buy reuses the last one.
  @Override public void clearForm() { if (presenter != null) presenter.setAmountFromText("0"); clearOrderInputs(); clearTotals(); clearPercentSelection(); }
  @Override public void clearInputErrors() { mPriceEditText.setError(null); mAmountEditText.setError(null); mTotalEditText.setError(null); mStopPriceEditText.setError(null); }
  @Override public void clearLeverageError() { text(mLeverageError, ""); show(mLeverageError, false); }
  @Override public void clearMainIndicators() { mainIndicators = null; show(mMainIndicatorsView, false); }
  @Override public void clearOrderInputs() { mPriceEditText.setText(""); mStopPriceEditText.setText(""); mOcoEditText.setText(""); mTrailingEditText.setText(""); mAmountEditText.setText(""); }
  @Override public void clearPercentItems() { mPercentSeekBar.setProgress(0); show(mPercentSelector, false); }
  @Override public void clearPercentSelection() { mPercentSeekBar.setProgress(0); text(mPercentageValue, ""); }
  @Override public void clearPrice() { mPriceEditText.setText(""); }
  @Override public void clearTotals() { mTotalEditText.setText(""); text(mEstimatedTotal, ""); text(mCostValue, ""); }
  @Override public void close() { if (getActivity() != null) getActivity().onBackPressed(); }
  @Override public void disableMarginOptions() { for (int i = 0; i < mMarginOptions.getChildCount(); i++) mMarginOptions.getChildAt(i).setEnabled(false); }
  @Override public void disableTotalInput() { mTotalEditText.setEnabled(false); }
  @Override public void disableTrading() { mBuyButton.setEnabled(false); show(mTradingDisabledView, true); }
  @Override public void dismissLeverageDialog() { show(mLeverageProgress, false); dismissDialog(); }
  @Override public void dismissLoading() { show(mLoadingView, false); }
  @Override public void dismissMarginTypeDialog() { show(mMarginTypeProgress, false); dismissDialog(); }
  @Override public void dismissPositionModeDialog() { show(mPositionModeProgress, false); dismissDialog(); }
  @Override public void enableMarginOptions() { for (int i = 0; i < mMarginOptions.getChildCount(); i++) mMarginOptions.getChildAt(i).setEnabled(true); }
  @Override public void enableTrading() { mBuyButton.setEnabled(true); show(mTradingDisabledView, false); }
  @Override public int getIndicatorCount() { return indicatorCount; }
  @Override public void hideAccountLabel() { show(mAccountLabel, false); }
  @Override public void hideAutoCloseOptions() { show(mAutoCloseView, false); }
  @Override public void hideBidOfferEnabled() { show(mBidOfferView, false); }
  @Override public void hideChartLoading() { show(mChartLoadingView, false); }
  @Override public void hideEditor() { if (getActivity() != null && getView() != null) { android.view.inputmethod.InputMethodManager imm = (android.view.inputmethod.InputMethodManager) getActivity().getSystemService(android.content.Context.INPUT_METHOD_SERVICE); if (imm != null) imm.hideSoftInputFromWindow(getView().getWindowToken(), 0); } }
  @Override public void hideFeeOptions() { show(mFeeView, false); }
  @Override public void hideFuturesControls() { show(mLeverageView, false); show(mMarginView, false); show(mPositionModeView, false); }
  @Override public void hideFuturesOptions() { show(mFuturesView, false); }
  @Override public void hideGtcOptions() { show(mTimeInForceView, false); }
  @Override public void hideHedgeModeOptions() { show(mHedgeModeView, false); }
  @Override public void hideIocOptions() { show(mIocView, false); }
  @Override public void hideIsolatedProgress() { show(mIsolatedProgress, false); }
  @Override public void hideLeverageProgress() {
    show(mLeverageProgress, false);
    Runnable action = afterLeverage;
    afterLeverage = null;
    if (action != null && presenter != null) {
      action.run();
    }
  }
  @Override public void hideLimitOptions() { show(mLimitOptionsView, false); }
  @Override public void hideLimitPriceRow() { show(mLimitPriceRow, false); }
  @Override public void hideMarginOptions() { show(mMarginOptions, false); }
  @Override public void hideMarginTypeProgress() { show(mMarginTypeProgress, false); }
  @Override public void hideMarketError() { show(mMarketErrorView, false); }
  @Override public void hideOcoInputs() { show(mOcoView, false); }
  @Override public void hideOptionsRow() { show(mOptionsRow, false); }
  @Override public void hidePercentSelector() { show(mPercentSelector, false); }
  @Override public void hidePositionModeProgress() { show(mPositionModeProgress, false); }
  @Override public void hidePostOnlyOption() { show(mPostOnlyCheck, false); }
  @Override public void hidePostOnlyOptions() { show(mPostOnlyView, false); }
  @Override public void hidePriceField() { show(mPriceContainer, false); }
  @Override public void hidePriceInput() { show(mPriceView, false); }
  @Override public void hideProgress() { show(mOrderProgress, false); }
  @Override public void hideReduceOnlyOption() { show(mReduceOnlyCheck, false); }
  @Override public void hideReduceOnlyOptions() { show(mReduceOnlyView, false); }
  @Override public void hideSecondIndicator() { show(mSecondIndicatorView, false); }
  @Override public void hideStopFields() { show(mStopFieldsView, false); }
  @Override public void hideStopHint() { show(mStopHint, false); }
  @Override public void hideStopPriceInput() { show(mStopPriceView, false); }
  @Override public void hideTakeProfitOptions() { show(mTakeProfitView, false); show(mStopLossView, false); }
  @Override public void hideThirdIndicator() { show(mThirdIndicatorView, false); }
  @Override public void hideTotalRow() { show(mTotalRow, false); }
  @Override public void hideTpSlPrices() { show(mTakeProfitValue, false); show(mStopLossValue, false); }
  @Override public void hideTrailingInputs() { show(mTrailingView, false); }
  @Override public void hideTriggerOptions() { show(mTriggerOptionsView, false); }
  @Override public void hideTriggerTypeSelector() { show(mTriggerTypeSpinner, false); }
  @Override public void loadOrdersView(ArrayList options, int state, String subTab, String quoteCurrency, String pair) { show(mOrderTabs, true); show(mOrdersLoading, false); fill(mOpenOrdersList, options); show(mEmptyView, options == null || options.isEmpty()); }
  @Override public void loadPositionsView(ArrayList items, int state, String subTab, String quoteCurrency, String pair) { show(mOrderTabs, true); show(mOrdersLoading, false); fill(mOpenOrdersList, items); show(mEmptyView, items == null || items.isEmpty()); }
  @Override public void navigateBack() { if (getActivity() != null) getActivity().getSupportFragmentManager().popBackStack(); }
  @Override public void notifyAttached() { show(mMarketErrorView, false); show(mNotAvailableView, false); }
  @Override public void notifyOrderChanged() { mAmountEditText.setError(null); mAmountEditText.setSelection(mAmountEditText.getText().length()); }
  @Override public void onAmountStepped() { mAmountEditText.setSelection(mAmountEditText.getText().length()); }
  @Override public void onAskPriceStepped() { mPriceEditText.setSelection(mPriceEditText.getText().length()); }
  @Override public void onBack() { if (getActivity() != null) getActivity().onBackPressed(); }
  @Override public void onBidPriceStepped() { mPriceEditText.setSelection(mPriceEditText.getText().length()); }
  @Override public void onCountdownFinished() { show(mCountdownProgress, false); mCountdownProgress.setProgress(0); }
  @Override public void onIndicatorsApplied() { show(mMainIndicatorsView, mainIndicators != null); show(mSecondIndicatorView, secondaryIndicators != null); }
  @Override public void onIsolatedCreated() { show(mIsolatedProgress, false); text(mMarginValue, getString(R.string.isolated_reduced_upper)); }
  @Override public void onMarketReady() { show(mLoadingView, false); show(mMarketErrorView, false); enableForm(true); }
  @Override public void onOcoPriceStepped() { mOcoEditText.setSelection(mOcoEditText.getText().length()); }
  @Override public void onOrderCountdownFinished() { show(mOrderProgress, false); mOrderProgress.setProgress(0); }
  @Override public void onOrderTypeChanged() { clearInputErrors(); mTotalEditText.setText(""); }
  @Override public void onPresenterPaused() { show(mLoadingView, false); show(mChartLoadingView, false); }
  @Override public void onPresenterResumed() { show(mMarketErrorView, false); }
  @Override public void onPriceStepped() { mPriceEditText.setSelection(mPriceEditText.getText().length()); }
  @Override public void onStopLossPriceChanged(double price) { text(mStopLossValue, format(price)); }
  @Override public void onStopPriceStepped() { mStopPriceEditText.setSelection(mStopPriceEditText.getText().length()); }
  @Override public void onTakeProfitPriceChanged(double price) { text(mTakeProfitValue, format(price)); }
  @Override public void onTakeProfitPriceStepped() { show(mTakeProfitValue, true); }
  @Override public void openOrderBook() { onRefreshOrderBook(); }

  /** Asks go into the sell list and bids into the buy list. */
  @Override public void showOrderBook(OrderBookResponse response) {
    if (response == null) {
      return;
    }
    fill(mSellOrdersList, bookRows(response.getAsks(), 8, 8));
    fill(mBuyOrdersList, bookRows(response.getBids(), 8, 8));
    show(mOrdersLoading, false);
  }

  @Override public void showOrderBookRows(ArrayList asks, ArrayList bids, String quoteCurrency, String market, int priceDecimals, int amountDecimals) {
    fill(mSellOrdersList, bookRows(asks, priceDecimals, amountDecimals));
    fill(mBuyOrdersList, bookRows(bids, priceDecimals, amountDecimals));
    show(mOrdersLoading, false);
  }

  /** One "price  quantity" line per order book entry. */
  private static ArrayList<String> bookRows(ArrayList items, int priceDecimals, int amountDecimals) {
    ArrayList<String> rows = new ArrayList<>();
    if (items != null) {
      for (Object row : items) {
        OrderBookItem item = (OrderBookItem) row;
        rows.add(format(item.getPrice(), priceDecimals) + "  " + format(item.getQuantity(), amountDecimals));
      }
    }
    return rows;
  }
  @Override public void prepareIndicators() { indicatorCount = 0; show(mMainIndicatorsView, false); show(mSecondIndicatorView, false); show(mThirdIndicatorView, false); }
  @Override public void refreshAmountInput() { mAmountEditText.setError(null); mAmountEditText.setSelection(mAmountEditText.getText().length()); }
  @Override public void refreshBalanceDisplay() { show(mBalanceLoadingView, false); show(mAvailableValue, true); }
  @Override public void refreshBalanceView() { show(mBalanceLoadingView, false); mAvailableValue.invalidate(); }
  @Override public void refreshBidOffer() { show(mBidOfferView, true); }
  @Override public void refreshChart() { showChartEntries(candles, chartType); }
  @Override public void refreshChartInterval() { show(mChartLoadingView, true); }
  @Override public void refreshHeader() { mMarketLabel.invalidate(); mLastPriceValue.invalidate(); }
  @Override public void refreshLowerIndicators() { show(mThirdIndicatorView, lowerIndicators != null && !lowerIndicators.isEmpty()); }
  @Override public void refreshOrderList() { if (mOpenOrdersList.getAdapter() instanceof ArrayAdapter) ((ArrayAdapter) mOpenOrdersList.getAdapter()).notifyDataSetChanged(); }
  @Override public void refreshOrderTypes() { if (mOrderTypeSpinner.getAdapter() instanceof ArrayAdapter) ((ArrayAdapter) mOrderTypeSpinner.getAdapter()).notifyDataSetChanged(); }
  @Override public void refreshPercentItems() { show(mPercentSelector, true); mPercentSeekBar.setProgress(0); }
  @Override public void refreshPriceSection() { show(mPriceView, true); mPriceEditText.setError(null); }
  @Override public void refreshSecondaryIndicators() { show(mSecondIndicatorView, secondaryIndicators != null && !secondaryIndicators.isEmpty()); }
  @Override public void refreshStopLossView() { show(mStopLossValue, mStopLossCheck.isChecked()); show(mStopLossPercent, mStopLossCheck.isChecked()); }
  @Override public void refreshTakeProfitView() { show(mTakeProfitValue, mTakeProfitCheck.isChecked()); show(mTakeProfitPercent, mTakeProfitCheck.isChecked()); }
  @Override public void refreshTotalDisplay() { text(mEstimatedTotal, mTotalEditText.getText().toString()); }
  @Override public void refreshTotalInput() { mTotalEditText.setEnabled(true); mTotalEditText.setError(null); }
  @Override public void refreshTotalView() { show(mTotalRow, true); }
  @Override public void refreshVisibleQuantityView() { show(mHiddenCheck, true); }
  @Override public void reloadPositions() { if (presenter != null) presenter.reloadOrderData(); }
  @Override public void requestRefresh() { refresh(); }
  @Override public void resetBuyForm() { clearForm(); mBuyButton.setEnabled(true); }
  @Override public void resetCharts() { candles = null; mainIndicators = null; lowerIndicators = null; secondaryIndicators = null; show(mChartEmptyView, true); text(mChartInfo, ""); }
  @Override public void resetForm() { clearForm(); clearInputErrors(); }
  @Override public void resetFormFields() { clearOrderInputs(); mTotalEditText.setText(""); }
  @Override public void resetInputs() { clearOrderInputs(); }
  @Override public void resetOrderSummary() { text(mEstimatedTotal, ""); text(mCostValue, ""); text(mPositionSize, ""); }
  @Override public void resetPercentSelection() { clearPercentSelection(); }
  @Override public void resetSellForm() { mStopPriceEditText.setText(""); mOcoEditText.setText(""); }
  @Override public void resetSideEffectSelector() { if (mSideEffectSpinner.getCount() > 0) mSideEffectSpinner.setSelection(0); }
  @Override public void resetStopForm() { mStopPriceEditText.setText(""); mOcoEditText.setText(""); mTrailingEditText.setText(""); }
  @Override public void resetTotal(String currency) { mTotalEditText.setText(""); text(mTotalCurrency, currency); }
  @Override public void selectLeverage(int index) { if (index >= 0 && index < mLeverageSpinner.getCount()) mLeverageSpinner.setSelection(index); }
  @Override public void selectTimeInForce(int position) { if (position >= 0 && position < TimeInForceList.TIF_CODES.length) text(mTimeInForceValue, TimeInForceList.TIF_CODES[position]); }
  @Override public void setAmountUnit(String unit) { text(mAmountCoin, unit); }
  @Override public void setAmountValue(double amount) { mAmountEditText.setText(format(amount)); }
  @Override public void setAmountWithUnit(double amount, String unit) { text(mCostValue, withUnit(amount, unit)); }
  @Override public void setAvailableBalanceText(String text) { text(mAvailableValue, text); }
  @Override public void setBalanceLoading(boolean loading) { show(mBalanceLoadingView, loading); }
  @Override public void setBalancePercent(float percent) { mPercentSeekBar.setProgress(Math.round(percent)); }
  @Override public void setBorrowInfo(String text, String quoteCurrency, String pair) { text(mBorrowInfo, text); show(mBorrowInfo, text != null && !text.isEmpty()); }
  @Override public void setBusyState(boolean busy) { mBuyButton.setEnabled(!busy); show(mOrderProgress, busy); }
  @Override public void setCandleData(ArrayList candles) { showChartEntries(candles, chartType); }
  @Override public void setChartSelection(String chartType, String activeSubTab) { this.chartType = chartType; show(mChartView, "candle_stick".equalsIgnoreCase(chartType) || "depth".equalsIgnoreCase(chartType)); show(mOrderTabs, "orders".equalsIgnoreCase(chartType) || "positions".equalsIgnoreCase(chartType)); }
  @Override public void setCloseOnTriggerChecked(boolean enabled) { mCloseOnTriggerCheck.setChecked(enabled); }
  @Override public void setCloseOnly(boolean enabled) { mCloseOnlyCheck.setChecked(enabled); }
  @Override public void setClosedOrders(ArrayList items, int position) { fill(mOpenOrdersList, items); if (position >= 0 && position < items.size()) mOpenOrdersList.setSelection(position); }
  @Override public void setCountdownProgress(int progress) { show(mCountdownProgress, true); mCountdownProgress.setProgress(progress); }
  @Override public void setEstimatedTotal(double total, String currency) { text(mEstimatedTotal, withUnit(total, currency)); }
  @Override public void setFavoriteChecked(boolean favorite) { mFavoriteCheck.setChecked(favorite); }
  @Override public void setFavoriteState(boolean favorite) { mFavoriteCheck.setChecked(favorite); }
  @Override public void setFiatLabel(String currency) { text(mTotalCurrency, currency); }
  @Override public void setHiddenChecked(boolean enabled) { mHiddenCheck.setChecked(enabled); }
  @Override public void setLeverageInput(String leverage) { mLeverageTextField.setText(leverage); }
  @Override public void setLeverageLabel(String leverage) { text(mLeverageValue, leverage); }
  @Override public void setLeverageOptions(ArrayList leverageOptions, int position) { fill(mLeverageSpinner, new ArrayList(leverageOptions), position); } // a copy: the presenter clears its list when the market changes
  @Override public void setLeverageText(String leverage) { text(mLeverageValue, leverage); }
  @Override public void setMarginCost(double cost, String currency) { text(mCostValue, withUnit(cost, currency)); }
  @Override public void setMarginModeInfo(String marginMode, String quoteCurrency, String pair) { text(mMarginValue, marginMode); show(mMarginView, true); }
  @Override public void setMarkItemsSelection(ArrayList markItems, int selectedIndex) { fill(mTriggerTypeSpinner, markItems, selectedIndex); }
  @Override public void setMarketTypes(ArrayList marketTypes) { fill(mSideEffectSpinner, marketTypes, 0); }
  @Override public void setOptionLists(ArrayList amountItems, ArrayList historyItems, ArrayList distanceOptions, ArrayList feeItems) { show(mPercentSelector, amountItems != null && !amountItems.isEmpty()); show(mFeeView, feeItems != null && !feeItems.isEmpty()); show(mTrailingHint, distanceOptions != null && !distanceOptions.isEmpty()); }
  @Override public void setOrderCountdownProgress(int progress) { show(mOrderProgress, true); mOrderProgress.setProgress(progress); }
  // The fields only some order types take (trigger, OCO, trailing), which applyOrderType then hides or shows; not the user's price and amount.
  @Override public void setOrderFieldsEnabled(boolean enabled) { mStopPriceEditText.setEnabled(enabled); mOcoEditText.setEnabled(enabled); mTrailingEditText.setEnabled(enabled); }
  @Override public void setOrderParams(HashMap orderParams) { this.orderParams = orderParams; mPostOnlyCheck.setChecked(orderParams != null && "true".equals(String.valueOf(orderParams.get("POST_ONLY")))); }
  @Override public void setPercentSlider(float percent) { mPercentSeekBar.setProgress(Math.round(percent)); }
  @Override public void setPercentSliderValue(float value) { mPercentSeekBar.setProgress(Math.round(value)); text(mPercentageValue, Math.round(value) + "%"); }
  @Override public void setPositionModeText(String mode) { text(mPositionModeValue, mode); }
  @Override public void setPositionSize(double size) { text(mPositionSize, format(size)); }
  @Override public void setPositionValues(double takeProfit, double stopLoss) { text(mTakeProfitValue, format(takeProfit)); text(mStopLossValue, format(stopLoss)); }
  @Override public void setPostOnly(boolean enabled) { mPostOnlyCheck.setChecked(enabled); }
  @Override public void setPostOnlyChecked(boolean enabled) { mPostOnlyCheck.setChecked(enabled); }
  @Override public void setPostOnlyOff() { mPostOnlyCheck.setChecked(false); }
  @Override public void setPostOnlyOn() { mPostOnlyCheck.setChecked(true); }
  @Override public void setPriceConditionText(String text) { text(mPriceLabel, text); }
  @Override public void setPriceValue(double price) { mPriceEditText.setText(format(price)); }
  @Override public void setQuantityValue(double value, String unit) { text(mEstimatedTotal, format(value)); }
  @Override public void setQuoteUnit(String currency) { text(mPriceCurrency, currency); text(mTotalCurrency, currency); }
  @Override public void setReduceOnly(boolean enabled) { mReduceOnlyCheck.setChecked(enabled); }
  @Override public void setReduceOnlyChecked(boolean enabled) { mReduceOnlyCheck.setChecked(enabled); }
  @Override public void setSlTriggerType(String triggerType) { text(mSlTriggerType, triggerType); }
  @Override public void setStopConditionText(String text) { text(mStopConditionLabel, text); }
  @Override public void setStopLossChecked(boolean enabled) { mStopLossCheck.setChecked(enabled); }
  @Override public void setStopLossPercent(String percent) { text(mStopLossPercent, percent); }
  @Override public void setStopLossPrice(double price, int decimals) { text(mStopLossValue, format(price, decimals)); }
  @Override public void setStopOcoPrice(double price) { mOcoEditText.setText(format(price)); }
  @Override public void setStopPrice(double price) { mStopPriceEditText.setText(format(price)); }
  @Override public void setTakeProfitChecked(boolean enabled) { mTakeProfitCheck.setChecked(enabled); }
  @Override public void setTakeProfitValue(double value) { text(mTakeProfitValue, format(value)); }
  @Override public void setTotalValue(double total) { mTotalEditText.setText(format(total)); }
  @Override public void setTpTriggerType(String triggerType) { text(mTpTriggerType, triggerType); }
  @Override public void setTrailingOffset(double offset) { mTrailingEditText.setText(format(offset)); }
  @Override public void setTriggerOptions(ArrayList triggerOptions, int position) { fill(mTriggerTypeSpinner, triggerOptions, position); }
  @Override public void setTriggerPriceValue(double price) { mStopPriceEditText.setText(format(price)); }
  @Override public void setTriggerVisible(boolean visible) { show(mStopPriceView, visible); }
  @Override public void setVolumeText(String text) { text(mVolumeLabel, text); }
  @Override public void showAccountLabel(String label) { text(mAccountLabel, label); show(mAccountLabel, true); }
  @Override public void showAskPrice(double ask, int priceDecimals, boolean compact, String askFiat) { text(mAskPrice, compact || askFiat == null || askFiat.isEmpty() ? format(ask, priceDecimals) : format(ask, priceDecimals) + " (" + askFiat + ")"); }
  @Override public void showAssetInfo(ExchangeInfoItem exchangeInfo, String baseAsset, String assetName) { text(mAmountCoin, baseAsset); text(mMarketLabel, exchangeInfo != null ? exchangeInfo.getPairName() : assetName); }
  @Override public void showAutoCloseOptions() { show(mAutoCloseView, true); }
  @Override public void showAvailable(double available, String currency) { text(mAvailableValue, withUnit(available, currency)); show(mBalanceLoadingView, false); }
  @Override public void showBaseQuantity(double quantity) { text(mBaseQuantity, format(quantity)); }
  @Override public void showBidOfferEnabled() { show(mBidOfferView, true); }
  @Override public void showBidPrice(double bid, int priceDecimals, boolean compact, String bidFiat) { text(mBidPrice, compact || bidFiat == null || bidFiat.isEmpty() ? format(bid, priceDecimals) : format(bid, priceDecimals) + " (" + bidFiat + ")"); }
  @Override public void showBuyOrders(ArrayList list, int selection) { fill(mBuyOrdersList, list); if (selection >= 0 && selection < list.size()) mBuyOrdersList.setSelection(selection); }
  @Override public void showCancelDialog(String cancelSymbol) { dialog(getString(R.string.cancel_order_confirmation_text) + " " + cancelSymbol, true); }
  @Override public void showCancelOrderId(String cancelOrderId) { toast(cancelOrderId); }
  @Override public void showCandles(ArrayList candles, String chartType, boolean animate) { showChartEntries(candles, chartType); }
  @Override public void showChart(ArrayList candles, String chartType, boolean animate) { showChartEntries(candles, chartType); }
  @Override public void showChartData(ArrayList indicators, String label, boolean animate) { mainIndicators = indicators; show(mMainIndicatorsView, indicators != null && !indicators.isEmpty()); }
  @Override public void showChartHistoryItem(int position, ChartHistoryTickerItem current, ChartHistoryTickerItem prev) { if (current == null) return; text(mChartInfo, format(current.getClose())); text(mChartTimeLabel, current.getTime() != null ? current.getTime().toString() : ""); if (prev != null && prev.getClose() != 0) text(mVolumeLabel, String.format(Locale.US, "%.2f%%", (current.getClose() - prev.getClose()) * 100 / prev.getClose())); }
  @Override public void showChartLoading() { show(mChartLoadingView, true); }
  @Override public void showChartUnavailable() { show(mChartLoadingView, false); show(mChartView, false); show(mChartEmptyView, true); }
  @Override public void showConfirmationMessage(String message) { DialogHelper3.showConfirmDialog(context, getString(R.string.buy), message, (d, w) -> presenter.placeBuyOrder(), null); }
  @Override public void showCost(double cost, String currency) { text(mCostValue, withUnit(cost, currency)); }
  // The message and Buy below it are brought into view.
  @Override public void showError(String message) { text(mErrorLabel, message); show(mErrorLabel, true); bringIntoView(mErrorLabel, (View) mBuyButton.getParent()); }
  @Override public void showFuturesOptions() { show(mFuturesView, true); show(mSpotView, false); }
  @Override public void showGtcOptions() { show(mTimeInForceView, true); }
  @Override public void showHedgeModeOptions() { show(mHedgeModeView, true); }
  @Override public void showIndexPrice(double index, int priceDecimals, boolean compact) { text(mIndexPriceValue, format(index, priceDecimals)); }
  @Override public void showIocOptions() { show(mIocView, true); }
  @Override public void showIsolatedError(String errorMessage) { show(mIsolatedProgress, false); showError(errorMessage); }
  @Override public void showIsolatedProgress() { show(mIsolatedProgress, true); }
  @Override public void showLastPrice(double last, int priceDecimals, boolean compact, String lastFiat) { text(mLastPriceValue, compact || lastFiat == null || lastFiat.isEmpty() ? format(last, priceDecimals) : format(last, priceDecimals) + " (" + lastFiat + ")"); }
  @Override public void showLeverage(String leverage) { text(mLeverageValue, leverage); show(mLeverageView, true); }
  @Override public void showLeverageError(String errorMsg) { show(mLeverageProgress, false); text(mLeverageError, errorMsg); show(mLeverageError, true); }
  @Override public void showLeverageOptions() { show(mLeverageSpinner, true); mLeverageSpinner.performClick(); }
  @Override public void showLeverageOptions(ArrayList leverageItems, String amountStr) { fill(mLeverageSpinner, leverageItems, leverageItems.indexOf(amountStr)); show(mLeverageSpinner, true); }
  @Override public void showLeverageProgress() { show(mLeverageProgress, true); }
  @Override public void showLeverageSelector() { show(mLeverageView, true); }
  @Override public void showLimitOptions() { show(mLimitOptionsView, true); }
  @Override public void showLimitPriceRow() { show(mLimitPriceRow, true); }
  @Override public void showLoading() { show(mLoadingView, true); }
  @Override public void showLowerIndicators(ArrayList indicators, boolean animate) { lowerIndicators = indicators; show(mThirdIndicatorView, indicators != null && !indicators.isEmpty()); }
  @Override public void showMainIndicators(ArrayList indicators, String label, boolean animate) { mainIndicators = indicators; indicatorCount = indicators != null ? indicators.size() : 0; show(mMainIndicatorsView, indicatorCount > 0); }
  @Override public void showMarginBalance(double balance, String currency) { text(mMarginBalanceValue, withUnit(balance, currency)); }
  @Override public void showMarginLoading() { show(mMarginTypeProgress, true); }
  @Override public void hideMarginLoading() { show(mMarginTypeProgress, false); }
  @Override public void showMarginMode(String marginMode, String leverage, String currency) { text(mMarginValue, marginMode); text(mLeverageValue, leverage); show(mMarginView, true); }
  @Override public void showMarginModeSelector() { show(mMarginView, true); show(mMarginOptions, true); }
  @Override public void showMarginOptions() { show(mMarginOptions, true); }
  @Override public void showMarginTypeError(String errorMsg) { show(mMarginTypeProgress, false); showError(errorMsg); }
  @Override public void showMarginTypeProgress() { show(mMarginTypeProgress, true); }
  @Override public void showMarkPrice(double mark, int priceDecimals, boolean compact) { text(mMarkPriceValue, format(mark, priceDecimals)); }
  @Override public void showMarket(String quoteCurrency, String pair, ExchangeInfoItem exchangeInfo) { text(mMarketLabel, exchangeInfo != null ? exchangeInfo.getPairName() : pair); text(mPriceCurrency, quoteCurrency); show(mMarketErrorView, false); }
  @Override public void showMarketMarginHint() { text(mMarketPriceHint, getString(R.string.order_type_market_title)); show(mMarketPriceHint, true); }
  @Override public void showMarketPriceHint() { show(mMarketPriceHint, true); }
  @Override public void showMarketUnavailable() { show(mMarketErrorView, true); show(mNotAvailableView, true); mBuyButton.setEnabled(false); }
  @Override public void showMessage(String message) { toast(message); }
  @Override public void showMessage(String message, boolean cancelable, boolean success) { show(mOrderProgress, false); dialog(message, cancelable || success); }
  @Override public void showNoPercentOptions() { show(mPercentSelector, false); show(mNoPercentOptions, true); }
  @Override public void showOcoInputs() { show(mOcoView, true); }
  @Override public void showOpenOrders(ArrayList orders, boolean showLines) { fill(mOpenOrdersList, orders); show(mEmptyView, orders == null || orders.isEmpty()); }
  @Override public void showOpenTradesView() { show(mOrderTabs, true); show(mChartView, false); }
  @Override public void showOptionsRow() { show(mOptionsRow, true); }
  @Override public void showOrderDetail(OrderDetailResponse response, String text) { dialog(text + (response != null ? " " + response.getMarket() : ""), true); }
  @Override public void showOrderDetail(OrderDetailResponse detail, boolean ignoreTradeHistory) { if (detail != null) { text(mMarketLabel, detail.getMarket()); mPriceEditText.setText(format(detail.getPrice())); } }
  @Override public void showOrderDialog(String message, boolean cancelable, boolean success) { show(mOrderProgress, true); dialog(message, cancelable); }
  @Override public void showOrderForm() { show(mPriceView, true); show(mTotalRow, true); show(mBuyButton, true); }
  @Override public void showOrderList(ArrayList orders, ArrayList indicators, boolean animate) { fill(mOpenOrdersList, orders); mainIndicators = indicators; }
  @Override public void showOrderMessage(String message, boolean cancelable, boolean success) { show(mOrderProgress, false); dialog(message, cancelable || success); }
  @Override public void showOrderProgress() { show(mOrderProgress, true); }
  @Override public void showOrderTabs() { show(mOrderTabs, true); }
  @Override public void showOrderTypeInfo(String infoText) { text(mOrderTypeInfo, infoText); show(mOrderTypeInfo, true); }
  @Override public void showOrderTypeText(String defaultMessage, String selectedText) { text(mOrderTypeLabel, selectedText != null && !selectedText.isEmpty() ? selectedText : defaultMessage); }
  @Override public void showOrderTypes(ArrayList orderTypeValues, int posType) { fill(mOrderTypeSpinner, orderTypeValues, posType); }
  @Override public void showOrders(ArrayList currentOrderList) { fill(mOpenOrdersList, currentOrderList); show(mOrdersLoading, false); show(mEmptyView, currentOrderList == null || currentOrderList.isEmpty()); }
  @Override public void showOrdersLoading() { show(mOrdersLoading, true); }
  @Override public void showPercentOptions() { show(mPercentSelector, true); show(mNoPercentOptions, false); }
  @Override public void showPercentSelector() { show(mPercentSelector, true); }
  @Override public void showPercentage(float percent) { text(mPercentageValue, Math.round(percent) + "%"); }
  @Override public void showPositionModeError(String errorMsg) { show(mPositionModeProgress, false); showError(errorMsg); }
  @Override public void showPositionModeOptions() { show(mPositionModeSpinner, true); }
  @Override public void showPositionModeProgress() { show(mPositionModeProgress, true); }
  @Override public void showPositionModeSelector() { show(mPositionModeView, true); }
  @Override public void showPostOnlyOption() { show(mPostOnlyCheck, true); }
  @Override public void showPostOnlyOptions() { show(mPostOnlyView, true); }
  @Override public void showPrice(double price, String symbol) { mPriceEditText.setText(format(price)); text(mPriceCurrency, symbol); }
  @Override public void showPriceField() { show(mPriceContainer, true); }
  @Override public void showPriceInput() { show(mPriceView, true); }
  @Override public void showProgress() { show(mOrderProgress, true); }
  @Override public void showReduceOnlyOption() { show(mReduceOnlyCheck, true); }
  @Override public void showReduceOnlyOptions() { show(mReduceOnlyView, true); }
  @Override public void showRefreshing() { show(mLoadingView, true); }
  @Override public void showSameCurrencyError() { showError(getString(R.string.same_currency_error)); }
  @Override public void showSecondIndicator() { show(mSecondIndicatorView, true); }
  @Override public void showSecondaryIndicators(ArrayList entries, ArrayList indicators, boolean animate) { secondaryIndicators = indicators; indicatorCount = indicators != null ? indicators.size() : 0; show(mSecondIndicatorView, indicatorCount > 0); }
  @Override public void showSellOrders(ArrayList list, int selection) { fill(mSellOrdersList, list); if (selection >= 0 && selection < list.size()) mSellOrdersList.setSelection(selection); }
  @Override public void showSpotMode() { show(mSpotView, true); show(mFuturesView, false); }
  @Override public void showSpotOptions() { show(mSpotView, true); }
  @Override public void showStopHint() { show(mStopHint, true); }
  @Override public void showStopLoss(double price, int decimals) { text(mStopLossValue, format(price, decimals)); show(mStopLossValue, true); }
  @Override public void showStopPriceInput() { show(mStopPriceView, true); }
  @Override public void showStopTriggerView() { show(mStopFieldsView, true); }
  @Override public void showSubIndicators(ArrayList orders, ArrayList indicators, boolean animate) { lowerIndicators = indicators; show(mThirdIndicatorView, indicators != null && !indicators.isEmpty()); }
  @Override public void showSymbolResults(String query, ArrayList results) { fill(mOpenOrdersList, results); show(mEmptyView, results == null || results.isEmpty()); }
  @Override public void showTakeProfit(double price, int decimals) { text(mTakeProfitValue, format(price, decimals)); show(mTakeProfitValue, true); }
  @Override public void showTakeProfitOptions() { show(mTakeProfitView, true); show(mStopLossView, true); }
  @Override public void showTakeProfitPercent(String percent) { text(mTakeProfitPercent, percent); }
  @Override public void showTakeProfitPrice(double price, int decimals) { text(mTakeProfitValue, format(price, decimals)); }
  @Override public void showThirdIndicator() { show(mThirdIndicatorView, true); }
  @Override public void showTimeInForceOptions(int position, String[] options) { if (options != null && position >= 0 && position < options.length) text(mTimeInForceValue, options[position]); show(mTimeInForceView, true); }
  @Override public void showToast(String message) { toast(message); }
  @Override public void showTotalRow() { show(mTotalRow, true); }
  @Override public void showTpSlDialog(double takeProfit, double stopLoss, String tpSign, String slSign, String tpTrigger, String slTrigger, String currency, boolean futures, boolean editable) { text(mTakeProfitValue, tpSign + " " + withUnit(takeProfit, currency)); text(mStopLossValue, slSign + " " + withUnit(stopLoss, currency)); text(mTpTriggerType, tpTrigger); text(mSlTriggerType, slTrigger); show(mTakeProfitView, true); show(mStopLossView, true); mTakeProfitCheck.setEnabled(editable); mStopLossCheck.setEnabled(editable); }
  @Override public void showTpSlPrices(double takeProfit, double stopLoss) { text(mTakeProfitValue, format(takeProfit)); text(mStopLossValue, format(stopLoss)); show(mTakeProfitValue, true); show(mStopLossValue, true); }
  @Override public void showTradeDetails(String indicator, String historyFilter, String closedOrdersFilter) { show(mOrderTabs, true); text(mOrderTypeInfo, indicator); }
  @Override public void showTradeResult(BrokerTradeResult tradeResult) { show(mOrderProgress, false); if (tradeResult != null && tradeResult.isError() && tradeResult.getGenericError() != null) showError(tradeResult.getGenericError().getErrorMessage()); else if (tradeResult != null && tradeResult.getAccountResults() != null) toast(getString(R.string.order_created_by_broker_account, String.valueOf(tradeResult.getAccountResults().size()))); }
  @Override public void showTradingDisabled() { disableTrading(); }
  @Override public void showTrailingHint() { show(mTrailingHint, true); }
  @Override public void showTrailingInputs() { show(mTrailingView, true); }
  @Override public void showTrailingOffsetPrice(double offset) { text(mTrailingHint, format(offset)); show(mTrailingHint, true); }
  @Override public void showTriggerOptions() { show(mTriggerOptionsView, true); }
  @Override public void showTriggerTypeSelector() { show(mTriggerTypeSpinner, true); }
  @Override public void showVolume(ArrayList candles, boolean animate) { if (candles != null && !candles.isEmpty() && candles.get(candles.size() - 1) instanceof ChartHistoryTickerItem) text(mVolumeLabel, format(((ChartHistoryTickerItem) candles.get(candles.size() - 1)).getVolume(), 2)); }
  @Override public void updateAmountSection() { mAmountEditText.setError(null); show(mPercentSelector, true); }
  @Override public void updateBidOfferHint() { show(mBidOfferHint, true); }
  @Override public void updateIndicatorList(ArrayList items, String chartType) { this.chartType = chartType; mainIndicators = items; indicatorCount = items != null ? items.size() : 0; show(mMainIndicatorsView, indicatorCount > 0); }
  @Override public void updateOrderTypeViews() { clearInputErrors(); if (presenter != null) presenter.updateOrderTypeInfo(); }
  @Override public void updateTabs(String chartType, String activeSubTab, int intervalIndex, boolean chartEnabled, boolean isBalance) { setChartSelection(chartType, activeSubTab); show(mChartView, chartEnabled && !smallDevice); }
  @Override public void updateTotalSection() { show(mTotalRow, true); refreshTotalDisplay(); }
  @Override public void updateTypeSelector() { refreshOrderTypes(); }
}
