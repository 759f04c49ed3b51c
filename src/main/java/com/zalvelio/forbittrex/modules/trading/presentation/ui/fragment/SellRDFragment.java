package com.zalvelio.forbittrex.modules.trading.presentation.ui.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.github.mikephil.charting.components.ChartTradeOrder;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.CandleData;
import com.github.mikephil.charting.data.CandleDataSet;
import com.github.mikephil.charting.data.CandleEntry;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.zalvelio.forbittrex.R;
import com.zalvelio.forbittrex.databinding.ChartIndicatorsContainerLayoutSellBinding;
import com.zalvelio.forbittrex.modules.main.presentation.ui.activity.MainRDActivity;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.BrokerTradeResult;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.ChartHistoryTickerItem;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.ExchangeInfoItem;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.OrderBookItem;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.OrderBookResponse;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.OrderDetailResponse;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import app.base4.InflatedFragment;
import app.trading.presenter.OrderFormPresenter;
import app.trading.presenter.OrderFormView;
import app.util.DialogHelper3;
import app.util.SelectionListener;

/**
 * SELL page of the trading pager. It shows the sell order form (price, trigger, stop, trailing,
 * amount, total, take profit / stop loss, leverage and margin), the chart block and the order
 * book, and is driven by OrderFormPresenter through the OrderFormView callbacks.
 */
public class SellRDFragment extends InflatedFragment implements OrderFormView {

    // Header
    TextView mSymbolLabel;
    TextView mCustomNameLabel;
    ImageView mFavoriteButton;
    TextView mLastPriceValue;
    TextView mBidPrice;
    TextView mAskPrice;
    TextView mErrorText;
    ProgressBar mLoadingView;

    // Order type
    Spinner mOrderTypeSpinner;
    TextView mOrderTypeLabel;
    View mMarketPriceContainer;
    TextView mMarketPrice;

    // Price
    View mPriceView;
    TextView mPriceLabel;
    EditText mPriceEditText;
    View mPriceSteppersView;
    TextView mPriceDecreaseButton;
    View mPriceShortcutsView;

    // Trigger / stop / oco / trailing
    View mTriggerPriceView;
    EditText mTriggerPriceValue;
    Spinner mTriggerTypeSpinner;
    TextView mOperatorLabel;
    View mStopContainer;
    EditText mStopPriceValue;
    View mStopShortcutsView;
    View mOcoView;
    EditText mOcoPriceValue;
    View mTrailingView;
    EditText mTrailingValue;
    TextView mTrailingHint;
    TextView mTrailingAmountsLabel;

    // Amount / total / cost
    View mAmountView;
    EditText mAmountValue;
    TextView mOrderMaxValue;
    SeekBar mSeekBar;
    TextView mPercentageValue;
    LinearLayout mPercentShortcutsView;
    View mTotalView;
    EditText mTotalValue;
    TextView mTotalSymbolLabel;
    View mOrderCostContainer;
    TextView mOrderCostLabel;
    TextView mOrderCostValue;
    TextView mAvailableLabel;
    TextView mAvailableValue;
    View mFeesResumeContainer;
    TextView mFeeValue;

    // Take profit / stop loss
    View mTakeProfitView;
    EditText mTakeProfitPriceValue;
    TextView mTakeProfitValue;
    TextView mTakeProfitTypeButton;
    View mTakeProfitShortcutsView;
    View mStopLossView;
    EditText mStopLossPriceValue;
    TextView mStopLossValue;
    TextView mStopLossTypeButton;
    TextView mStopLossLabelValue;
    View mStopLossShortcutsView;

    // Futures settings
    View mFuturesView;
    TextView mFuturesPricesValue;
    View mSpotView;
    View mLeverageView;
    TextView mLeverageValue;
    Spinner mLeverageSpinner;
    TextView mLeverageErrorLabel;
    View mMarginView;
    TextView mMarginValue;
    TextView mOrderMarginValueLabel;
    View mHedgeView;
    TextView mPositionModeValue;
    ProgressBar mTradeSettingsLoadingView;

    // Order options
    View mOrderParameters;
    View mOrderSettingsContainer;
    CheckBox mPostOnlyParam;
    CheckBox mReduceOnlyParam;
    CheckBox mCloseValue;
    View mHiddenView;
    CheckBox mHiddenValue;
    View mBestBidOfferView;
    CheckBox mBestBidOfferValue;
    View mTimeInForceParam;
    Spinner mTimeInForceSpinner;
    Spinner mAlertsSpinner;
    View mLimitContainer;
    View mOrderDetailParamsContainer;

    // Order state
    TextView mOrderStatus;
    ProgressBar mProgressView;
    ProgressBar mProgressLoader;
    TextView mOrderInfoDescriptionView;
    TextView mSellButton;
    LinearLayout mSellOrdersListContainer;
    Spinner mIntervalSpinner;

    private ChartIndicatorsContainerLayoutSellBinding chartBinding;

    private OrderFormPresenter presenter;

    private TextRowsAdapter tradesAdapter;

    /**
     * Stays true until onActivityCreated has built the presenter, so onResume and the pager
     * callbacks never reach a null presenter.
     */
    private boolean hidden = true;

    /**
     * Set while the presenter writes into the inputs, so the text watchers do not send the same
     * value back to it.
     */
    private boolean settingInputs = false;

    private boolean markersVisible = true;
    private boolean smaOneVisible = true;
    private boolean smaTwoVisible = false;

    private int orderTypeIndex = -1;
    private int timeInForceIndex = -1;
    private int triggerTypeIndex = -1;
    private int leverageIndex = -1;
    private int alertIndex = -1;
    private int intervalIndex = -1;

    private String quoteCurrency = "";
    private String chartType = "candle_stick";
    private HashMap orderParams = new HashMap();

    private final ArrayList<Entry> volumeEntries = new ArrayList<>();
    private final ArrayList<CandleEntry> candleEntries = new ArrayList<>();
    private final ArrayList<Entry> lineEntries = new ArrayList<>();
    private final ArrayList primaryIndicators = new ArrayList();
    private final ArrayList secondaryIndicators = new ArrayList();

    private final DecimalFormat numberFormat = new DecimalFormat("0.########", DecimalFormatSymbols.getInstance(Locale.US));

    public SellRDFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        boolean smallDevice = getArguments() != null && getArguments().getBoolean("smallDevice", false);
        View view = getOrCreateView(inflater, parent, savedInstanceState,
                smallDevice ? R.layout.fragment_sell_sm_dev_rd : R.layout.fragment_sell_rd);

        mSymbolLabel = view.findViewById(R.id.symbolLabel);
        mCustomNameLabel = view.findViewById(R.id.symbolValueLabel);
        mFavoriteButton = view.findViewById(R.id.favoriteButton);
        mLastPriceValue = view.findViewById(R.id.lastPriceValue);
        mBidPrice = view.findViewById(R.id.bidPrice);
        mAskPrice = view.findViewById(R.id.askPrice);
        mErrorText = view.findViewById(R.id.error_text);
        mLoadingView = view.findViewById(R.id.loadingView);

        mOrderTypeSpinner = view.findViewById(R.id.orderTypeSpinner);
        mOrderTypeLabel = view.findViewById(R.id.orderTypeLabel);
        mMarketPriceContainer = view.findViewById(R.id.marketPriceContainer);
        mMarketPrice = view.findViewById(R.id.marketPrice);

        mPriceView = view.findViewById(R.id.priceView);
        mPriceLabel = view.findViewById(R.id.sellPriceLabel);
        mPriceEditText = view.findViewById(R.id.priceEditText);
        mPriceSteppersView = view.findViewById(R.id.priceSteppersView);
        mPriceDecreaseButton = view.findViewById(R.id.priceDecreaseButton);
        mPriceShortcutsView = view.findViewById(R.id.sellPriceIncrPercContainer);

        mTriggerPriceView = view.findViewById(R.id.triggerPriceView);
        mTriggerPriceValue = view.findViewById(R.id.triggerPriceValue);
        mTriggerTypeSpinner = view.findViewById(R.id.triggerTypeSpinner);
        mOperatorLabel = view.findViewById(R.id.operatorLabel);
        mStopContainer = view.findViewById(R.id.stopContainer);
        mStopPriceValue = view.findViewById(R.id.stopPriceValue);
        mStopShortcutsView = view.findViewById(R.id.sellStopPriceIncrPercContainer);
        mOcoView = view.findViewById(R.id.ocoView);
        mOcoPriceValue = view.findViewById(R.id.ocoPriceValue);
        mTrailingView = view.findViewById(R.id.trailingView);
        mTrailingValue = view.findViewById(R.id.trailingValue);
        mTrailingHint = view.findViewById(R.id.trailingHint);
        mTrailingAmountsLabel = view.findViewById(R.id.trailingAmountsLabel);

        mAmountView = view.findViewById(R.id.amountView);
        mAmountValue = view.findViewById(R.id.amountValue);
        mOrderMaxValue = view.findViewById(R.id.orderMaxValue);
        mSeekBar = view.findViewById(R.id.seekBar);
        mPercentageValue = view.findViewById(R.id.percentageValue);
        mPercentShortcutsView = view.findViewById(R.id.percentShortcutsView);
        mTotalView = view.findViewById(R.id.totalView);
        mTotalValue = view.findViewById(R.id.totalValue);
        mTotalSymbolLabel = view.findViewById(R.id.totalSymbolLabel);
        mOrderCostContainer = view.findViewById(R.id.orderCostContainer);
        mOrderCostLabel = view.findViewById(R.id.orderCostLabel);
        mOrderCostValue = view.findViewById(R.id.orderCostValue);
        mAvailableLabel = view.findViewById(R.id.availableLabel);
        mAvailableValue = view.findViewById(R.id.availableValue);
        mFeesResumeContainer = view.findViewById(R.id.feesResumeContainer);
        mFeeValue = view.findViewById(R.id.feeValue);

        mTakeProfitView = view.findViewById(R.id.takeProfitView);
        mTakeProfitPriceValue = view.findViewById(R.id.takeProfitPriceValue);
        mTakeProfitValue = view.findViewById(R.id.takeProfitValue);
        mTakeProfitTypeButton = view.findViewById(R.id.takeProfitTypeButton);
        mTakeProfitShortcutsView = view.findViewById(R.id.takeProfitShortcutsView);
        mStopLossView = view.findViewById(R.id.stopLossView);
        mStopLossPriceValue = view.findViewById(R.id.stopLossPriceValue);
        mStopLossValue = view.findViewById(R.id.stopLossValue);
        mStopLossTypeButton = view.findViewById(R.id.stopLossTypeButton);
        mStopLossLabelValue = view.findViewById(R.id.stopLossLabelValue);
        mStopLossShortcutsView = view.findViewById(R.id.stopLossShortcutsView);

        mFuturesView = view.findViewById(R.id.futuresView);
        mFuturesPricesValue = view.findViewById(R.id.futuresPricesValue);
        mSpotView = view.findViewById(R.id.spotView);
        mLeverageView = view.findViewById(R.id.leverageView);
        mLeverageValue = view.findViewById(R.id.leverageValue);
        mLeverageSpinner = view.findViewById(R.id.leverageSpinner);
        mLeverageErrorLabel = view.findViewById(R.id.leverageErrorLabel);
        mMarginView = view.findViewById(R.id.marginView);
        mMarginValue = view.findViewById(R.id.marginValue);
        mOrderMarginValueLabel = view.findViewById(R.id.orderMarginValueLabel);
        mHedgeView = view.findViewById(R.id.hedgeView);
        mPositionModeValue = view.findViewById(R.id.positionModeValue);
        mTradeSettingsLoadingView = view.findViewById(R.id.tradeSettingsLoadingView);

        mOrderParameters = view.findViewById(R.id.orderParameters);
        mOrderSettingsContainer = view.findViewById(R.id.orderSettingsContainer);
        mPostOnlyParam = view.findViewById(R.id.postOnlyParam);
        mReduceOnlyParam = view.findViewById(R.id.reduceOnlyParam);
        mCloseValue = view.findViewById(R.id.closeValue);
        mHiddenView = view.findViewById(R.id.hiddenView);
        mHiddenValue = view.findViewById(R.id.hiddenValue);
        mBestBidOfferView = view.findViewById(R.id.bestBidOfferView);
        mBestBidOfferValue = view.findViewById(R.id.bestBidOfferValue);
        mTimeInForceParam = view.findViewById(R.id.timeInForceParam);
        mTimeInForceSpinner = view.findViewById(R.id.timeInForceSpinner);
        mAlertsSpinner = view.findViewById(R.id.alertsSpinner);
        mLimitContainer = view.findViewById(R.id.limitContainer);
        mOrderDetailParamsContainer = view.findViewById(R.id.orderDetailParamsContainer);

        mOrderStatus = view.findViewById(R.id.orderStatus);
        mProgressView = view.findViewById(R.id.progressView);
        mProgressLoader = view.findViewById(R.id.progressLoader);
        mOrderInfoDescriptionView = view.findViewById(R.id.orderInfoDescriptionView);
        mSellButton = view.findViewById(R.id.sellButton);
        mSellOrdersListContainer = view.findViewById(R.id.sellOrdersListContainer);
        mIntervalSpinner = view.findViewById(R.id.intervalSpinner);

        chartBinding = ChartIndicatorsContainerLayoutSellBinding.bind(view.findViewById(R.id.rootLayout));

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        tradesAdapter = new TextRowsAdapter();
        chartBinding.openTradesRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        chartBinding.openTradesRecyclerView.setAdapter(tradesAdapter);

        presenter = new OrderFormPresenter(this, context, (MainRDActivity) getActivity(), this);

        setupListeners();

        presenter.reset();

        // Cleared last so onResume only reaches the presenter once it and the listeners exist.
        hidden = false;
    }

    private void setupListeners() {
        mSellButton.setOnClickListener(v -> presenter.validateSellOrder());
        mFavoriteButton.setOnClickListener(v -> presenter.toggleWatchlist());
        getView().findViewById(R.id.favorites).setOnClickListener(v -> presenter.openFavorites());
        mPriceDecreaseButton.setOnClickListener(v -> presenter.decreaseSellPrice());
        mLeverageValue.setOnClickListener(v -> presenter.showLeverageOptions());
        mTakeProfitTypeButton.setOnClickListener(v -> presenter.pickTakeProfitTriggerType());
        mStopLossTypeButton.setOnClickListener(v -> presenter.pickStopLossTriggerType());
        mOrderTypeLabel.setOnClickListener(v -> presenter.showHelp());
        chartBinding.chartCandleButton.setOnClickListener(v -> presenter.selectChartTab("candle_stick", ""));
        chartBinding.chartLineButton.setOnClickListener(v -> presenter.selectChartTab("line", ""));
        chartBinding.chartDepthButton.setOnClickListener(v -> presenter.openOrderBookDepth());
        chartBinding.chartOrderBookButton.setOnClickListener(v -> presenter.openOrderBook());
        chartBinding.chartOpenTradesButton.setOnClickListener(v -> presenter.openOpenTrades());
        chartBinding.chartOrdersButton.setOnClickListener(v -> presenter.openOrders());
        chartBinding.chartPositionsButton.setOnClickListener(v -> presenter.openPositions());
        chartBinding.chartFullScreenButton.setOnClickListener(v -> presenter.openChart());

        mHiddenValue.setOnClickListener(v -> presenter.setHidden(mHiddenValue.isChecked()));
        mBestBidOfferValue.setOnClickListener(v -> presenter.setBestBidOffer(mBestBidOfferValue.isChecked()));
        mPostOnlyParam.setOnClickListener(v -> presenter.setPostOnly(mPostOnlyParam.isChecked()));
        mReduceOnlyParam.setOnClickListener(v -> presenter.setReduceOnlyOption(mReduceOnlyParam.isChecked()));
        mCloseValue.setOnClickListener(v -> presenter.setCloseOrder(mCloseValue.isChecked()));

        // The presenter keeps the limit price through setOrderQuantity (callPrice) and the units
        // through setStopPrice (currentPrice), the two values validateSellOrder checks.
        mPriceEditText.addTextChangedListener(new InputWatcher() {
            @Override
            void onInput(String text) {
                try {
                    presenter.setOrderQuantity(Double.parseDouble(text));
                } catch (NumberFormatException e) {
                    presenter.setOrderQuantity(0);
                    presenter.clearTotal();
                }
            }
        });
        mTriggerPriceValue.addTextChangedListener(new InputWatcher() {
            @Override
            void onInput(String text) {
                presenter.applyStopPriceText(text);
            }
        });
        mStopPriceValue.addTextChangedListener(new InputWatcher() {
            @Override
            void onInput(String text) {
                presenter.setStopPriceText(text);
            }
        });
        mOcoPriceValue.addTextChangedListener(new InputWatcher() {
            @Override
            void onInput(String text) {
                presenter.setStopOcoPriceText(text);
            }
        });
        mAmountValue.addTextChangedListener(new InputWatcher() {
            @Override
            void onInput(String text) {
                try {
                    presenter.setStopPrice(Double.parseDouble(text), true);
                } catch (NumberFormatException e) {
                    presenter.setStopPrice(0, true);
                    presenter.clearTotal();
                }
            }
        });
        // A typed total gives the amount at the price (setLastPriceFromText).
        mTotalValue.addTextChangedListener(new InputWatcher() {
            @Override
            void onInput(String text) {
                presenter.setLastPriceFromText(text);
            }
        });

        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                mPercentageValue.setText(progress + "%");
                if (fromUser) {
                    presenter.onSliderChanged(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        mOrderTypeSpinner.setOnItemSelectedListener(new SpinnerListener() {
            @Override
            void onSelected(int position) {
                if (position != orderTypeIndex) {
                    orderTypeIndex = position;
                    presenter.selectOrderType(position);
                }
            }
        });
        mTimeInForceSpinner.setOnItemSelectedListener(new SpinnerListener() {
            @Override
            void onSelected(int position) {
                if (position != timeInForceIndex) {
                    timeInForceIndex = position;
                    presenter.selectTimeInForce(position);
                }
            }
        });
        mTriggerTypeSpinner.setOnItemSelectedListener(new SpinnerListener() {
            @Override
            void onSelected(int position) {
                if (position != triggerTypeIndex) {
                    triggerTypeIndex = position;
                    presenter.selectTriggerType(position);
                }
            }
        });
        mLeverageSpinner.setOnItemSelectedListener(new SpinnerListener() {
            @Override
            void onSelected(int position) {
                if (position != leverageIndex) {
                    leverageIndex = position;
                    presenter.selectLeverageMultiplier(position);
                }
            }
        });
        mAlertsSpinner.setOnItemSelectedListener(new SpinnerListener() {
            @Override
            void onSelected(int position) {
                if (position != alertIndex) {
                    alertIndex = position;
                    presenter.selectAlertRow(position);
                }
            }
        });
        mIntervalSpinner.setOnItemSelectedListener(new SpinnerListener() {
            @Override
            void onSelected(int position) {
                if (position != intervalIndex) {
                    intervalIndex = position;
                    presenter.selectChartInterval(position);
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!hidden && presenter != null) {
            presenter.resumeUpdates();
            presenter.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (presenter != null) {
            presenter.pauseUpdates();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.pauseUpdates();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        this.hidden = hidden;

        // Can be called by the pager before onActivityCreated, when presenter is still null.
        if (presenter == null) {
            return;
        }
        if (hidden) {
            presenter.pauseUpdates();
        } else {
            presenter.resumeUpdates();
            presenter.onResume();
        }
    }

    // region Calls from the trading screen

    public void refresh() {
        if (presenter != null) {
            presenter.reloadAll();
        }
    }

    public void refreshTabData() {
        if (presenter != null) {
            presenter.reloadData();
        }
    }

    public void refreshView() {
        if (presenter != null) {
            presenter.refreshInputs();
        }
    }

    public void refreshBalances() {
        if (presenter != null) {
            presenter.refreshInputs();
        }
    }

    public void onRefreshOrderBook() {
        if (presenter != null) {
            presenter.loadOrderBook(true);
        }
    }

    public void filterByMarket(String market, String coin) {
        if (presenter != null) {
            presenter.selectMarket(market, coin);
        }
    }

    /**
     * Opens the form on the coin and fills the price and quantity, as a sell of that coin.
     */
    public void setOrderFields(String coin, String price, String quantity) {
        if (presenter == null) {
            return;
        }
        if (coin != null && !coin.isEmpty()) {
            presenter.selectPair(coin, "");
        }
        if (price != null) {
            presenter.setSellPrice(price);
        }
        if (quantity != null) {
            try {
                presenter.setOrderQuantity(Double.parseDouble(quantity));
            } catch (NumberFormatException e) {
                presenter.clearTotal();
            }
        }
    }

    /**
     * A new order was added: the presenter ends the page's order with it (progress hidden, result
     * shown). The caller does not use the result.
     */
    public boolean applyCurrentDetail(OrderDetailResponse detail) {
        return presenter != null && presenter.handleOrderDetailUpdate(detail);
    }

    /**
     * An order was executed: the presenter ends the page's order with it (progress hidden, result
     * shown) and reports it as handled when it is of this page's market.
     */
    public boolean applyOrderDetail(OrderDetailResponse detail) {
        return presenter != null && presenter.handleClosedOrderUpdate(detail);
    }

    /**
     * An order was cancelled: while the page is visible it reloads its orders and reports the
     * order as handled.
     */
    public boolean applyPositionDetail(OrderDetailResponse detail) {
        if (presenter != null && !hidden) {
            presenter.reloadData();
            return true;
        }
        return false;
    }

    // endregion

    // region Helpers

    private static void setVisible(View view, boolean visible) {
        if (view != null) {
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    private String format(double value) {
        return numberFormat.format(value);
    }

    /** A price with its USD value in brackets, when there is one. */
    private String withUsd(double price, String usd) {
        return format(price) + (usd != null && !usd.isEmpty() ? " (" + usd + ")" : "");
    }

    private String format(double value, int decimals) {
        if (decimals < 0) {
            return format(value);
        }
        return String.format(Locale.US, "%." + decimals + "f", value);
    }

    private void setInput(EditText input, String text) {
        settingInputs = true;
        input.setText(text);
        settingInputs = false;
    }

    private void setSpinnerItems(Spinner spinner, List items, int selected) {
        ArrayList<String> labels = new ArrayList<>();
        if (items != null) {
            for (Object item : items) {
                labels.add(String.valueOf(item));
            }
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item, labels);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
        if (selected >= 0 && selected < labels.size()) {
            spinner.setSelection(selected);
        }
    }

    private void addTextRows(ViewGroup container, List rows) {
        container.removeAllViews();
        if (rows == null) {
            return;
        }
        for (Object row : rows) {
            TextView rowView = new TextView(context);
            rowView.setText(rowText(row));
            container.addView(rowView);
        }
    }

    private String rowText(Object row) {
        if (row instanceof OrderDetailResponse) {
            OrderDetailResponse order = (OrderDetailResponse) row;
            return order.getSymbol() + "  " + order.getSide() + " " + order.getType() + "  "
                    + format(order.getQuantity()) + " @ " + format(order.getPrice() > 0 ? order.getPrice() : order.getLimit());
        }
        if (row instanceof OrderBookItem) {
            OrderBookItem item = (OrderBookItem) row;
            return format(item.getPrice()) + "  " + format(item.getQuantity());
        }
        return String.valueOf(row);
    }

    private void showChartContent(ArrayList entries, String type) {
        chartType = type;
        candleEntries.clear();
        lineEntries.clear();
        volumeEntries.clear();
        if (entries != null) {
            for (int i = 0; i < entries.size(); i++) {
                Object entry = entries.get(i);
                if (entry instanceof ChartHistoryTickerItem) {
                    ChartHistoryTickerItem item = (ChartHistoryTickerItem) entry;
                    candleEntries.add(new CandleEntry(i, (float) item.getHigh(), (float) item.getLow(),
                            (float) item.getOpen(), (float) item.getClose(), item));
                    lineEntries.add(new Entry(i, (float) item.getClose(), item));
                    volumeEntries.add(new BarEntry(i, (float) item.getVolume(), item));
                } else if (entry instanceof CandleEntry) {
                    CandleEntry candle = (CandleEntry) entry;
                    candleEntries.add(candle);
                    lineEntries.add(new Entry(candle.getX(), candle.getClose()));
                } else if (entry instanceof Entry) {
                    lineEntries.add((Entry) entry);
                }
            }
        }
        redrawMainChart();
    }

    private void redrawMainChart() {
        CombinedData data = new CombinedData();
        if ("candle_stick".equalsIgnoreCase(chartType) && !candleEntries.isEmpty()) {
            data.setData(new CandleData(new CandleDataSet(new ArrayList<>(candleEntries), "price")));
        }
        ArrayList<ILineDataSet> lines = new ArrayList<>();
        if (!"candle_stick".equalsIgnoreCase(chartType) && !lineEntries.isEmpty()) {
            lines.add(new LineDataSet(new ArrayList<>(lineEntries), "price"));
        }
        ArrayList<IBarDataSet> bars = new ArrayList<>();
        if (smaOneVisible) {
            collectDataSets(primaryIndicators, lines, bars);
        }
        if (smaTwoVisible) {
            collectDataSets(secondaryIndicators, lines, bars);
        }
        if (!lines.isEmpty()) {
            data.setData(new LineData(lines));
        }
        if (!bars.isEmpty()) {
            data.setData(new BarData(bars));
        }
        chartBinding.indicatorsChart.setData(data);
        chartBinding.indicatorsChart.invalidate();
    }

    private static void collectDataSets(List items, List<ILineDataSet> lines, List<IBarDataSet> bars) {
        for (Object item : items) {
            if (item instanceof ILineDataSet) {
                lines.add((ILineDataSet) item);
            } else if (item instanceof IBarDataSet) {
                bars.add((IBarDataSet) item);
            }
        }
    }

    private void showSubIndicators(ArrayList indicators) {
        ArrayList<ILineDataSet> lines = new ArrayList<>();
        ArrayList<IBarDataSet> bars = new ArrayList<>();
        if (indicators != null) {
            collectDataSets(indicators, lines, bars);
        }
        CombinedData data = new CombinedData();
        if (!lines.isEmpty()) {
            data.setData(new LineData(lines));
        }
        if (!bars.isEmpty()) {
            data.setData(new BarData(bars));
        }
        chartBinding.subIndicatorsChart.setData(data);
        chartBinding.subIndicatorsChart.invalidate();
    }

    private void showVolume(ArrayList entries) {
        ArrayList<BarEntry> bars = new ArrayList<>();
        if (entries != null) {
            for (int i = 0; i < entries.size(); i++) {
                Object entry = entries.get(i);
                if (entry instanceof ChartHistoryTickerItem) {
                    bars.add(new BarEntry(i, (float) ((ChartHistoryTickerItem) entry).getVolume()));
                } else if (entry instanceof BarEntry) {
                    bars.add((BarEntry) entry);
                }
            }
        }
        CombinedData data = new CombinedData();
        data.setData(new BarData(new BarDataSet(bars, "volume")));
        chartBinding.subIndicators2Chart.setData(data);
        chartBinding.subIndicators2Chart.invalidate();
    }

    private void showMessage(String message) {
        if (context != null) {
            DialogHelper3.showMessageDialog(context, context.getString(R.string.attention), message, true);
        }
    }

    // endregion

    // region OrderFormView: messages and progress

    @Override
    public void showErrorMessage(String errorText) {
        mErrorText.setText(errorText);
        setVisible(mErrorText, true);
        bringIntoView(mErrorText, mSellButton); // the message and Sell below it
    }

    @Override
    public void showError(String errorText, boolean boolean2, boolean boolean3) {
        showErrorMessage(errorText);
    }

    @Override
    public void showError(String message) {
        showErrorMessage(message);
    }

    @Override
    public void showErrorDialog(String message) {
        showMessage(message);
    }

    @Override
    public void showNotLoggedInMessage(String message) {
        showErrorMessage(message);
    }

    @Override
    public void showInvalidMarket() {
        showErrorMessage(context.getString(R.string.error));
    }

    @Override
    public void showTradingDisabledMessage() {
        showErrorMessage(context.getString(R.string.error));
        mSellButton.setEnabled(false);
    }

    @Override
    public void showNoChartMessage() {
        chartBinding.indicatorsChart.clear();
        chartBinding.indicatorsChart.setNoDataText(context.getString(R.string.error));
    }

    @Override
    public void showProgress() {
        setVisible(mLoadingView, true);
    }

    @Override
    public void hideProgress() {
        setVisible(mLoadingView, false);
    }

    @Override
    public void showSubmitting() {
        mSellButton.setEnabled(false);
        setVisible(mLoadingView, true);
    }

    @Override
    public void prepareOrderSubmit() {
        setVisible(mErrorText, false);
        mSellButton.setEnabled(false);
    }

    @Override
    public void enableOrderButtons() {
        mSellButton.setEnabled(true);
    }

    @Override
    public void updateOrderButtons() {
        mSellButton.setEnabled(!isViewBusy());
    }

    @Override
    public void showOrderProgress(String statusText, boolean boolean2, boolean boolean3) {
        mOrderStatus.setText(statusText);
        setVisible(mOrderStatus, true);
        setVisible(mProgressView, true);
    }

    @Override
    public void showOrderStatusMessage(String message, boolean boolean2, boolean boolean3) {
        mOrderStatus.setText(message);
        setVisible(mOrderStatus, true);
    }

    @Override
    public void showOrderMessage(String notice, boolean boolean2, boolean boolean3) {
        showOrderStatusMessage(notice, boolean2, boolean3);
    }

    @Override
    public void hideOrderStatus() {
        setVisible(mOrderStatus, false);
    }

    @Override
    public void setOrderStatusProgress(int progress) {
        mProgressView.setProgress(progress);
        setVisible(mProgressView, true);
    }

    @Override
    public void hideOrderStatusProgress() {
        setVisible(mProgressView, false);
    }

    @Override
    public void setCancelProgress(int progress) {
        mProgressLoader.setProgress(progress);
        setVisible(mProgressLoader, true);
    }

    @Override
    public void hideCancelProgress() {
        setVisible(mProgressLoader, false);
    }

    @Override
    public void showSummary(String summary) {
        mOrderInfoDescriptionView.setText(summary);
        setVisible(mOrderInfoDescriptionView, true);
    }

    @Override
    public void updateOrderSummary() {
        String summary = mAmountValue.getText() + " @ " + mPriceEditText.getText() + "  = " + mTotalValue.getText()
                + " " + quoteCurrency;
        mOrderInfoDescriptionView.setText(summary);
    }

    @Override
    public void showOrderConfirmation(String s) {
        DialogHelper3.showConfirmDialog(context, context.getString(R.string.sell), s,
                new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        presenter.placeOrder();
                    }
                },
                new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        enableOrderButtons();
                    }
                });
    }

    @Override
    public void showConfirmation() {
        presenter.validateSellOrder();
    }

    @Override
    public void showBrokerTradeResult(BrokerTradeResult result) {
        if (result == null) {
            return;
        }
        if (result.isError() || result.hasErrors()) {
            String message = result.getGenericError() != null ? result.getGenericError().getMessage() : context.getString(R.string.error);
            showErrorMessage(message);
        } else {
            showOrderStatusMessage(String.valueOf(result.getStatus()), false, false);
        }
    }

    @Override
    public void showOrderResult(OrderDetailResponse response, boolean boolean2) {
        if (response != null) {
            showOrderStatusMessage(rowText(response), boolean2, false);
        }
        enableOrderButtons();
    }

    @Override
    public void showHintDialog(String errorMessage) {
        showMessage(errorMessage);
    }

    @Override
    public void showInfoDialog(String apiKeyHint) {
        DialogHelper3.showMessageDialog(context, context.getString(R.string.info), apiKeyHint, true);
    }

    @Override
    public void showHelpDialog() {
        DialogHelper3.showMessageDialog(context, context.getString(R.string.info), mOrderTypeLabel.getText().toString(), true);
    }

    @Override
    public void showOrderTypeInfo(String info) {
        mOrderTypeLabel.setText(info);
    }

    @Override
    public void showBtcHint() {
        showMessage(context.getString(R.string.attention));
    }

    @Override
    public void showCancelOrderDialog(OrderDetailResponse orderItem, String message) {
        DialogHelper3.showConfirmDialog(context, context.getString(R.string.cancel_order), message,
                new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        presenter.cancelOrder(orderItem);
                    }
                },
                new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                    }
                });
    }

    @Override
    public void hideOrderDialog() {
        setVisible(mOrderDetailParamsContainer, false);
    }

    @Override
    public void closeOrderDialog() {
        setVisible(mOrderDetailParamsContainer, false);
    }

    @Override
    public void showLeverageDialog(ArrayList leverageOptions, String leverageText) {
        DialogHelper3.showSelectorSheet(getActivity(), leverageText, leverageOptions, Math.max(leverageIndex, 0),
                new SelectionListener() {
                    @Override
                    public void onItemSelected(int selectedIndex) {
                        leverageIndex = selectedIndex;
                        presenter.setLeverage(String.valueOf(leverageOptions.get(selectedIndex)).replace("x", ""));
                    }
                });
    }

    @Override
    public void closeScreen() {
        if (getActivity() != null) {
            getActivity().onBackPressed();
        }
    }

    @Override
    public void dismiss() {
        setVisible(mOrderDetailParamsContainer, false);
        setVisible(mOrderStatus, false);
        setVisible(mProgressView, false);
    }

    @Override
    public boolean isViewBusy() {
        return mLoadingView.getVisibility() == View.VISIBLE;
    }

    // endregion

    // region OrderFormView: market header

    @Override
    public void setSymbolName(String display) {
        mSymbolLabel.setText(display);
    }

    @Override
    public void setQuoteCurrency(String quoteCurrency) {
        this.quoteCurrency = quoteCurrency;
        mTotalSymbolLabel.setText(quoteCurrency);
    }

    @Override
    public void setPairInfo(String customName, String quoteCurrency, String symbol) {
        setQuoteCurrency(quoteCurrency);
        mSymbolLabel.setText(symbol + "/" + quoteCurrency);
        mCustomNameLabel.setText(customName);
    }

    @Override
    public void setHeaderInfo(String pairName, String marketLabel, ExchangeInfoItem exchangeInfo) {
        if (exchangeInfo != null) {
            mSymbolLabel.setText(exchangeInfo.getPairName());
        } else {
            mSymbolLabel.setText(pairName);
        }
        mOrderTypeLabel.setText(marketLabel);
    }

    @Override
    public void showMarket(String fiatCurrency, String symbol, ExchangeInfoItem exchangeInfo) {
        setQuoteCurrency(fiatCurrency);
        mSymbolLabel.setText(exchangeInfo != null ? exchangeInfo.getPairName() : symbol + "/" + fiatCurrency);
    }

    @Override
    public void showCoinInfo(ExchangeInfoItem exchangeInfo, String cSymbolX, String cAlertsView) {
        mCustomNameLabel.setText(cAlertsView);
        setVisible(mCustomNameLabel, true);
    }

    @Override
    public void showCustomName(String customName) {
        mCustomNameLabel.setText(customName);
        setVisible(mCustomNameLabel, true);
    }

    @Override
    public void hideCustomName() {
        setVisible(mCustomNameLabel, false);
    }

    @Override
    public void showFavorite(boolean favorite) {
        setFavoriteChecked(favorite);
    }

    @Override
    public void setFavoriteChecked(boolean isFavorite) {
        mFavoriteButton.setSelected(isFavorite);
        mFavoriteButton.setImageResource(isFavorite ? android.R.drawable.btn_star_big_on : android.R.drawable.btn_star_big_off);
    }

    @Override
    public void updatePrice(double lastPrice) {
        mLastPriceValue.setText(format(lastPrice));
    }

    @Override
    public void showValue(double currentPrice) {
        if (!mAmountValue.hasFocus()) setInput(mAmountValue, format(currentPrice));
    }

    @Override
    public void setMarketPrice(double basePrice) {
        mMarketPrice.setText(format(basePrice));
    }

    @Override
    public void showMarketPriceRow() {
        setVisible(mMarketPriceContainer, true);
    }

    @Override
    public void showBidPrice(double bidPrice, int orderTypeIndex, boolean hasPosition2, String bidUsd) {
        mBidPrice.setText(withUsd(bidPrice, bidUsd));
    }

    @Override
    public void showAskPrice(double askPrice, int orderTypeIndex, boolean hasPosition2, String askUsd) {
        mAskPrice.setText(withUsd(askPrice, askUsd));
    }

    @Override
    public void setBestBid(int bestBid) {
        mBidPrice.setText(String.valueOf(bestBid));
    }

    @Override
    public void showBalance(double value, String stripped) {
        mAvailableValue.setText(format(value) + " " + stripped);
    }

    @Override
    public void setAvailableAmount(double amount, String currency) {
        mAvailableValue.setText(format(amount) + " " + currency);
    }

    @Override
    public void setFiatCurrencyLabel(String availableBalance) {
        mAvailableLabel.setText(availableBalance);
    }

    @Override
    public void refreshAvailableAmount() {
        mAvailableValue.invalidate();
    }

    @Override
    public void refreshBalanceView() {
        mAvailableValue.invalidate();
    }

    @Override
    public void refreshBalanceViews() {
        mAvailableValue.invalidate();
        mOrderCostValue.invalidate();
    }

    @Override
    public void refreshBalance() {
        mAvailableValue.invalidate();
    }

    @Override
    public void refreshPositionView() {
        mHedgeView.invalidate();
    }

    @Override
    public void onMarketLoaded() {
        setVisible(mLoadingView, false);
        setVisible(mErrorText, false);
    }

    @Override
    public void prepareMarketView() {
        setVisible(mErrorText, false);
        setVisible(mLoadingView, true);
    }

    @Override
    public void refreshMarketData() {
        mLastPriceValue.invalidate();
        mBidPrice.invalidate();
        mAskPrice.invalidate();
    }

    @Override
    public void setAlertOptions(ArrayList alertRows, int selected) {
        alertIndex = selected;
        setSpinnerItems(mAlertsSpinner, alertRows, selected);
    }

    // endregion

    // region OrderFormView: order type and option rows

    @Override
    public void setOrderTypes(ArrayList orderTypeLabels, int selected) {
        orderTypeIndex = selected;
        setSpinnerItems(mOrderTypeSpinner, orderTypeLabels, selected);
    }

    @Override
    public void setOrderTypeOptions(ArrayList orderTypeLabels, int selected) {
        setOrderTypes(orderTypeLabels, selected);
    }

    @Override
    public void refreshOrderTypes() {
        if (mOrderTypeSpinner.getAdapter() instanceof ArrayAdapter) {
            ((ArrayAdapter) mOrderTypeSpinner.getAdapter()).notifyDataSetChanged();
        }
    }

    @Override
    public void setTriggerTypeOptions(ArrayList pendingList, int arrayIndex) {
        triggerTypeIndex = arrayIndex;
        setSpinnerItems(mTriggerTypeSpinner, pendingList, arrayIndex);
    }

    @Override
    public void setOrderParams(HashMap orderParams) {
        this.orderParams = orderParams;
        mPostOnlyParam.setChecked("true".equals(String.valueOf(orderParams.get("POST_ONLY"))));
        mReduceOnlyParam.setChecked("true".equals(String.valueOf(orderParams.get("REDUCE_ONLY"))));
        mCloseValue.setChecked("true".equals(String.valueOf(orderParams.get("CLOSE"))));
    }

    @Override
    public void updateOrderForm() {
        mOrderParameters.requestLayout();
    }

    @Override
    public void refreshLayout() {
        if (getView() != null) {
            getView().requestLayout();
        }
    }

    @Override
    public void refreshContent() {
        if (getView() != null) {
            getView().invalidate();
        }
    }

    @Override
    public void showOrderOptionsPanel() {
        setVisible(mOrderParameters, true);
    }

    @Override
    public void hideOrderOptionsPanel() {
        setVisible(mOrderParameters, false);
    }

    @Override
    public void showOptions() {
        setVisible(mOrderParameters, true);
    }

    @Override
    public void hideOrderOptions() {
        setVisible(mOrderParameters, false);
    }

    @Override
    public void setOrderPanelVisible(boolean visible) {
        setVisible(mOrderParameters, visible);
    }

    @Override
    public void showOrderFlagsSection() {
        setVisible(mOrderSettingsContainer, true);
    }

    @Override
    public void hideOrderFlagsSection() {
        setVisible(mOrderSettingsContainer, false);
    }

    @Override
    public void setPostOnlyChecked(boolean checked) {
        mPostOnlyParam.setChecked(checked);
    }

    @Override
    public void showPostOnlyEnabled() {
        mPostOnlyParam.setEnabled(true);
    }

    @Override
    public void showPostOnlyDisabled() {
        mPostOnlyParam.setChecked(false);
    }

    @Override
    public void setReduceOnlyChecked(boolean checked) {
        mReduceOnlyParam.setChecked(checked);
    }

    @Override
    public void showReduceOnlyControls() {
        setVisible(mReduceOnlyParam, true);
    }

    @Override
    public void setCloseChecked(boolean checked) {
        mCloseValue.setChecked(checked);
    }

    @Override
    public void setBestBidOfferEnabled(boolean checked) {
        mBestBidOfferValue.setChecked(checked);
    }

    @Override
    public void showHidden() {
        setVisible(mHiddenView, true);
    }

    @Override
    public void hideHidden() {
        setVisible(mHiddenView, false);
    }

    @Override
    public void selectTimeInForce(int iTimeWeight) {
        timeInForceIndex = iTimeWeight;
        if (mTimeInForceSpinner.getAdapter() != null && iTimeWeight < mTimeInForceSpinner.getAdapter().getCount()) {
            mTimeInForceSpinner.setSelection(iTimeWeight);
        }
    }

    @Override
    public void showTimeInForce() {
        setVisible(mTimeInForceParam, true);
    }

    @Override
    public void hideTimeInForce() {
        setVisible(mTimeInForceParam, false);
    }

    @Override
    public void showGtcOptions() {
        setVisible(mTimeInForceSpinner, true);
    }

    @Override
    public void hideGtcOptions() {
        setVisible(mTimeInForceSpinner, false);
    }

    @Override
    public void showLimitOptions() {
        setVisible(mTimeInForceParam, true);
        setVisible(mPostOnlyParam, true);
    }

    @Override
    public void hideLimitOptions() {
        setVisible(mTimeInForceParam, false);
        setVisible(mPostOnlyParam, false);
    }

    @Override
    public void showLimitPanel() {
        setVisible(mLimitContainer, true);
    }

    @Override
    public void hideLimitPanel() {
        setVisible(mLimitContainer, false);
    }

    @Override
    public void showEditPanel() {
        setVisible(mOrderDetailParamsContainer, true);
    }

    @Override
    public void hideEditPanel() {
        setVisible(mOrderDetailParamsContainer, false);
    }

    @Override
    public void showFuturesOptions() {
        setVisible(mFuturesView, true);
    }

    @Override
    public void hideFuturesOptions() {
        setVisible(mFuturesView, false);
    }

    @Override
    public void showFuturesPanel() {
        setVisible(mFuturesView, true);
        setVisible(mSpotView, false);
    }

    @Override
    public void showSpotPanel() {
        setVisible(mFuturesView, false);
        setVisible(mSpotView, true);
    }

    @Override
    public void showFuturesFields() {
        setVisible(mLeverageView, true);
        setVisible(mMarginView, true);
        setVisible(mReduceOnlyParam, true);
    }

    @Override
    public void showSpotFields() {
        setVisible(mLeverageView, false);
        setVisible(mMarginView, false);
        setVisible(mReduceOnlyParam, false);
    }

    @Override
    public void showSpotControls() {
        showSpotFields();
    }

    @Override
    public void hideFuturesControls() {
        setVisible(mLeverageView, false);
        setVisible(mMarginView, false);
        setVisible(mHedgeView, false);
    }

    @Override
    public void showFuturesPrices(double feeRate, double executedAmount) {
        mFuturesPricesValue.setText(format(feeRate) + " / " + format(executedAmount));
        setVisible(mFuturesPricesValue, true);
    }

    @Override
    public void hideFuturesPrices() {
        setVisible(mFuturesPricesValue, false);
    }

    @Override
    public void updateFuturesLimits(double feeRate, double executedAmount) {
        mFeeValue.setText(format(feeRate));
        mOrderMaxValue.setText(format(executedAmount));
    }

    @Override
    public void updateSpotLimits() {
        mFeeValue.setText("");
    }

    @Override
    public void setRangeFilter(double feeRate, double executedAmount, String operatorText, String string4, String takeProfitType, String stopLossType, String string7, boolean takeProfitVisible, boolean stopLossVisible) {
        mTakeProfitTypeButton.setText(takeProfitType);
        mStopLossTypeButton.setText(stopLossType);
        mOperatorLabel.setText(operatorText);
        mTakeProfitValue.setText(format(feeRate));
        mStopLossValue.setText(format(executedAmount));
        setVisible(mTakeProfitView, takeProfitVisible);
        setVisible(mStopLossView, stopLossVisible);
    }

    // A filter of the filled orders: the sell page has none (the Close box is an order flag, set by its touch).
    @Override
    public void setFilledFilterEnabled(boolean value1) {
    }

    @Override
    public void setMarginVisible(boolean visible) {
        setVisible(mMarginView, visible);
    }

    @Override
    public void setSecondaryVisible(boolean visible) {
        setVisible(mOrderSettingsContainer, visible);
    }

    @Override
    public void setStopVisible(boolean visible) {
        setVisible(mStopContainer, visible);
    }

    @Override
    public void setTrailingVisible(boolean visible) {
        setVisible(mTrailingView, visible);
    }

    @Override
    public void setHedgeVisible(boolean visible) {
        setVisible(mHedgeView, visible);
    }

    // endregion

    // region OrderFormView: form rows

    @Override
    public void showLimitInputs() {
        setVisible(mPriceView, true);
        setVisible(mAmountView, true);
        setVisible(mTotalView, true);
        setVisible(mMarketPriceContainer, false);
    }

    @Override
    public void showMarketInputs() {
        setVisible(mPriceView, false);
        setVisible(mAmountView, true);
        setVisible(mMarketPriceContainer, true);
    }

    @Override
    public void hideLimitRow() {
        setVisible(mPriceView, false);
    }

    @Override
    public void showPriceInput() {
        setVisible(mPriceView, true);
    }

    @Override
    public void hidePriceInput() {
        setVisible(mPriceView, false);
    }

    @Override
    public void enablePriceInput() {
        mPriceEditText.setEnabled(true);
    }

    @Override
    public void disablePriceInput() {
        mPriceEditText.setEnabled(false);
    }

    @Override
    public void showPriceSteppers() {
        setVisible(mPriceSteppersView, true);
    }

    @Override
    public void hidePriceSteppers() {
        setVisible(mPriceSteppersView, false);
    }

    @Override
    public void setPriceHint(String hint) {
        mPriceEditText.setHint(hint);
        mPriceLabel.setText(hint);
    }

    @Override
    public void showPrice(double newPrice, int orderTypeIndex, boolean hasPosition2, String newPriceUsd) {
        mLastPriceValue.setText(withUsd(newPrice, newPriceUsd));
    }

    @Override
    public void setPriceDisplay(int price, String availableBalance) {
        setInput(mPriceEditText, price == 0 ? "" : String.valueOf(price));
        mPriceLabel.setText(availableBalance);
    }

    @Override
    public void setPriceValue(double price) {
        setInput(mPriceEditText, format(price));
    }

    @Override
    public void showLeverage(String price0) {
        setInput(mPriceEditText, price0);
    }

    @Override
    public void clearPriceInput() {
        setInput(mPriceEditText, "");
    }

    @Override
    public void resetPriceInputs() {
        setInput(mPriceEditText, "");
        setInput(mTriggerPriceValue, "");
        setInput(mStopPriceValue, "");
        setInput(mOcoPriceValue, "");
    }

    @Override
    public void onPriceChanged() {
        mPriceEditText.setSelection(mPriceEditText.getText().length());
    }

    @Override
    public void onSellPriceChanged() {
        mPriceEditText.setSelection(mPriceEditText.getText().length());
    }

    @Override
    public void showPriceShortcuts() {
        setVisible(mPriceShortcutsView, true);
    }

    @Override
    public void hidePriceShortcuts() {
        setVisible(mPriceShortcutsView, false);
    }

    @Override
    public void showTriggerRow() {
        setVisible(mTriggerPriceView, true);
    }

    @Override
    public void hideTriggerRow() {
        setVisible(mTriggerPriceView, false);
    }

    @Override
    public void showTriggerPriceSection() {
        setVisible(mTriggerPriceView, true);
    }

    @Override
    public void hideTriggerPriceSection() {
        setVisible(mTriggerPriceView, false);
    }

    @Override
    public void showConditionRow() {
        setVisible(mTriggerPriceView, true);
        setVisible(mOperatorLabel, true);
    }

    @Override
    public void hideConditionalInput() {
        setVisible(mTriggerPriceView, false);
    }

    @Override
    public void setOperator(String operator) {
        mOperatorLabel.setText(operator);
    }

    @Override
    public void showTriggerPrice(double triggerPrice) {
        setInput(mTriggerPriceValue, format(triggerPrice));
    }

    @Override
    public void clearTriggerInput() {
        setInput(mTriggerPriceValue, "");
    }

    @Override
    public void onTriggerPriceChanged() {
        mTriggerPriceValue.setSelection(mTriggerPriceValue.getText().length());
    }

    @Override
    public void showStopRow() {
        setVisible(mStopContainer, true);
    }

    @Override
    public void hideStopRow() {
        setVisible(mStopContainer, false);
    }

    @Override
    public void hideStopPriceInput() {
        setVisible(mStopContainer, false);
    }

    @Override
    public void onStopPriceChanged() {
        mStopPriceValue.setSelection(mStopPriceValue.getText().length());
    }

    @Override
    public void onStopPriceTextChanged() {
        mStopPriceValue.setSelection(mStopPriceValue.getText().length());
    }

    @Override
    public void showStopShortcuts() {
        setVisible(mStopShortcutsView, true);
    }

    @Override
    public void hideStopShortcuts() {
        setVisible(mStopShortcutsView, false);
    }

    @Override
    public void showOcoRow() {
        setVisible(mOcoView, true);
    }

    @Override
    public void setOcoPriceDisplay(double bidPrice2) {
        setInput(mOcoPriceValue, format(bidPrice2));
    }

    @Override
    public void onStopOcoPriceChanged() {
        mOcoPriceValue.setSelection(mOcoPriceValue.getText().length());
    }

    @Override
    public void showTrailingRow() {
        setVisible(mTrailingView, true);
    }

    @Override
    public void showTrailing() {
        setVisible(mTrailingView, true);
    }

    @Override
    public void hideTrailing() {
        setVisible(mTrailingView, false);
    }

    @Override
    public void hideTrailingInput() {
        setVisible(mTrailingValue, false);
    }

    @Override
    public void hideTrailingDetails() {
        setVisible(mTrailingHint, false);
        setVisible(mTrailingAmountsLabel, false);
    }

    @Override
    public void showTrailingHint() {
        setVisible(mTrailingHint, true);
    }

    @Override
    public void showTrailingAmounts() {
        setVisible(mTrailingAmountsLabel, true);
    }

    @Override
    public void setTrailingOffset(double trailingOffsetPrice) {
        setInput(mTrailingValue, format(trailingOffsetPrice));
    }

    @Override
    public void showTrailingOffsetPrice(double trailingOffsetPrice) {
        mTrailingAmountsLabel.setText(format(trailingOffsetPrice));
        setVisible(mTrailingAmountsLabel, true);
    }

    @Override
    public void clearTrailingInput() {
        setInput(mTrailingValue, "");
    }

    // The price pushes' mark and index prices: the sell page has no row for them, and the amount and total fields
    // hold what the user types.
    @Override
    public void showAmount(double amount, int orderTypeIndex, boolean hasPosition2) {
    }

    @Override
    public void showAmount(double amount) {
        if (!mTotalValue.hasFocus()) setInput(mTotalValue, format(amount));
    }

    @Override
    public void setAmountValue(int value) {
        setInput(mTotalValue, value == 0 ? "" : String.valueOf(value));
    }

    @Override
    public void clearAmountInput() {
        setInput(mAmountValue, "");
    }

    @Override
    public void resetAmountInputs() {
        setInput(mAmountValue, "");
        mSeekBar.setProgress(0);
    }

    @Override
    public void updateAmountFields() {
        mAmountValue.setSelection(mAmountValue.getText().length());
    }

    @Override
    public void showMaxQuantity(double maxQuantity) {
        mOrderMaxValue.setText(format(maxQuantity));
    }

    @Override
    public void setAmountPercent(float percent) {
        mSeekBar.setProgress(Math.round(percent));
    }

    @Override
    public void setPercentBar(float pctValue) {
        mSeekBar.setProgress(Math.round(pctValue));
    }

    @Override
    public void setPercentSlider(float percentage) {
        mSeekBar.setProgress(Math.round(percentage));
    }

    @Override
    public void showSellPricePercent(String percent) {
        mPercentageValue.setText(percent);
    }

    @Override
    public void setPercentShortcuts(ArrayList leverageOptions, ArrayList historyRows, ArrayList balanceRows, ArrayList priceOptions) {
        mPercentShortcutsView.removeAllViews();
        if (balanceRows == null) {
            return;
        }
        for (int i = 0; i < balanceRows.size(); i++) {
            final int index = i;
            TextView shortcut = new TextView(context);
            shortcut.setText(String.valueOf(balanceRows.get(i)));
            shortcut.setGravity(Gravity.CENTER);
            shortcut.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            shortcut.setOnClickListener(v -> presenter.applySellPercent(index));
            mPercentShortcutsView.addView(shortcut);
        }
    }

    @Override
    public void showTotal(double total, int orderTypeIndex, boolean hasPosition2) {
    }

    @Override
    public void showTotal(double amountLeft, String availableBalance) {
        if (!mTotalValue.hasFocus()) setInput(mTotalValue, format(amountLeft));
        mTotalSymbolLabel.setText(availableBalance);
    }

    @Override
    public void setTotalValue(double total, String quoteCurrency) {
        setInput(mTotalValue, format(total));
        mTotalSymbolLabel.setText(quoteCurrency);
    }

    @Override
    public void setTotalCurrencyLabel(String availableBalance) {
        mTotalSymbolLabel.setText(availableBalance);
    }

    @Override
    public void resetTotalInput() {
        setInput(mTotalValue, "");
    }

    @Override
    public void hideTotalRow() {
        setVisible(mTotalView, false);
    }

    @Override
    public void refreshTotals() {
        mTotalValue.invalidate();
        mOrderCostValue.invalidate();
    }

    @Override
    public void showCost(double cost, String currency) {
        mOrderCostValue.setText(format(cost) + " " + currency);
        setVisible(mOrderCostContainer, true);
    }

    @Override
    public void setCostLabel(String label) {
        mOrderCostLabel.setText(label);
    }

    @Override
    public void showNotionalValue(double estimatedCost, String displayCurrency) {
        showCost(estimatedCost, displayCurrency);
    }

    @Override
    public void hideFeeRow() {
        setVisible(mFeesResumeContainer, false);
    }

    @Override
    public void refreshFeeTotal() {
        mFeeValue.invalidate();
    }

    @Override
    public void refreshExecutedDisplay() {
        mOrderMaxValue.invalidate();
    }

    @Override
    public void refreshPnlDisplay() {
        mTakeProfitValue.invalidate();
        mStopLossValue.invalidate();
    }

    @Override
    public void refreshUnrealizedPnl() {
        mPositionModeValue.invalidate();
    }

    @Override
    public void hideExecutionRows() {
        setVisible(mFeesResumeContainer, false);
        setVisible(mOrderCostContainer, false);
    }

    @Override
    public void hideMarginRow() {
        setVisible(mMarginView, false);
    }

    @Override
    public void hideLeverageRow() {
        setVisible(mLeverageView, false);
    }

    @Override
    public void notifyInputChanged() {
        updateOrderSummary();
    }

    @Override
    public void onDataChanged() {
        updateOrderSummary();
    }

    @Override
    public void clearOrderInputs() {
        resetPriceInputs();
        resetAmountInputs();
        resetTotalInput();
    }

    @Override
    public void clearForm() {
        clearOrderInputs();
        clearTrailingInput();
        setInput(mTakeProfitPriceValue, "");
        setInput(mStopLossPriceValue, "");
    }

    @Override
    public void resetInputs() {
        clearForm();
    }

    @Override
    public void resetForm() {
        clearForm();
        hideOrderStatus();
    }

    @Override
    public void resetFields() {
        clearForm();
        setVisible(mErrorText, false);
    }

    @Override
    public void resetDisplay() {
        mLastPriceValue.setText("");
        mBidPrice.setText("");
        mAskPrice.setText("");
    }

    @Override
    public void clearViews() {
        resetDisplay();
        mSellOrdersListContainer.removeAllViews();
        chartBinding.chartOrdersRootLayoutSell.removeAllViews();
        chartBinding.chartPositionsRootLayoutSell.removeAllViews();
        tradesAdapter.setRows(null);
    }

    // endregion

    // region OrderFormView: take profit / stop loss

    @Override
    public void showTakeProfitPanel() {
        setVisible(mTakeProfitView, true);
    }

    @Override
    public void hideTakeProfitPanel() {
        setVisible(mTakeProfitView, false);
    }

    @Override
    public void hideTakeProfitRow() {
        setVisible(mTakeProfitView, false);
    }

    @Override
    public void setTakeProfitPrice(double price, int decimals) {
        setInput(mTakeProfitPriceValue, format(price, decimals));
    }

    @Override
    public void showTakeProfitPrice(double feeRate, int requestLen0) {
        setInput(mTakeProfitPriceValue, format(feeRate, requestLen0));
    }

    @Override
    public void updateTakeProfitPrice(double feeRate) {
        setInput(mTakeProfitPriceValue, format(feeRate));
    }

    @Override
    public void setTpPriceDisplay(double askPrice2) {
        setInput(mTakeProfitPriceValue, format(askPrice2));
    }

    @Override
    public void showTakeProfitPercent(String percent) {
        mTakeProfitValue.setText(percent);
    }

    @Override
    public void showTpTriggerType(String priceSource) {
        mTakeProfitTypeButton.setText(priceSource);
    }

    @Override
    public void onTakeProfitChanged() {
        mTakeProfitPriceValue.setSelection(mTakeProfitPriceValue.getText().length());
    }

    @Override
    public void showTakeProfitShortcuts() {
        setVisible(mTakeProfitShortcutsView, true);
    }

    @Override
    public void hideTakeProfitShortcuts() {
        setVisible(mTakeProfitShortcutsView, false);
    }

    @Override
    public void setStopLossPrice(double price, int decimals) {
        setInput(mStopLossPriceValue, format(price, decimals));
    }

    @Override
    public void setSlPriceDisplay(double executedAmount) {
        setInput(mStopLossPriceValue, format(executedAmount));
    }

    @Override
    public void setSlTriggerValue(double executedAmount, int countDecimals) {
        mStopLossLabelValue.setText(format(executedAmount, countDecimals));
    }

    @Override
    public void setSlPercentText(String percentText) {
        mStopLossValue.setText(percentText);
    }

    @Override
    public void showSlTriggerType(String amountSource) {
        mStopLossTypeButton.setText(amountSource);
    }

    @Override
    public void showStopLossShortcuts() {
        setVisible(mStopLossShortcutsView, true);
    }

    @Override
    public void hideStopLossShortcuts() {
        setVisible(mStopLossShortcutsView, false);
    }

    // endregion

    // region OrderFormView: leverage, margin and position mode

    @Override
    public void showLeverageControls() {
        setVisible(mLeverageView, true);
    }

    @Override
    public void selectLeverageOption(int i) {
        leverageIndex = i;
        if (mLeverageSpinner.getAdapter() != null && i < mLeverageSpinner.getAdapter().getCount()) {
            mLeverageSpinner.setSelection(i);
        }
    }

    @Override
    public void setLeverageText(String shownLeverage) {
        mLeverageValue.setText(shownLeverage);
    }

    @Override
    public void showLeverageValue(String displayLeverage) {
        mLeverageValue.setText(displayLeverage);
        setVisible(mLeverageErrorLabel, false);
    }

    @Override
    public void setLeverageDisplay(String leverageValue) {
        mLeverageValue.setText(leverageValue);
    }

    @Override
    public void showLeverageLoading() {
        setVisible(mTradeSettingsLoadingView, true);
    }

    @Override
    public void hideLeverageLoading() {
        setVisible(mTradeSettingsLoadingView, false);
    }

    @Override
    public void showLeverageError(String errorMsg) {
        mLeverageErrorLabel.setText(errorMsg);
        setVisible(mLeverageErrorLabel, true);
    }

    @Override
    public void clearLeverageError() {
        mLeverageErrorLabel.setText("");
        setVisible(mLeverageErrorLabel, false);
    }

    @Override
    public void onLeverageSaved() {
        setVisible(mTradeSettingsLoadingView, false);
        setVisible(mLeverageErrorLabel, false);
    }

    @Override
    public void showMarginControls() {
        setVisible(mMarginView, true);
    }

    @Override
    public void showMarginModeControls() {
        setVisible(mMarginView, true);
    }

    @Override
    public void showMargin(double allocatedMargin, String name) {
        mOrderMarginValueLabel.setText(format(allocatedMargin) + " " + name);
    }

    @Override
    public void setMarginInfo(String marginMode, String marginAsset, String marginPair) {
        mMarginValue.setText(marginMode);
        mOrderMarginValueLabel.setText(marginAsset + " " + marginPair);
    }

    @Override
    public void showMarginDetails(String marginMode, String fiatCurrency, String pair) {
        mMarginValue.setText(marginMode);
        mOrderMarginValueLabel.setText(pair + "/" + fiatCurrency);
    }

    @Override
    public void showMarginEnabled() {
        setVisible(mMarginView, true);
        mMarginValue.setEnabled(true);
    }

    @Override
    public void showMarginDisabled() {
        mMarginValue.setEnabled(false);
    }

    @Override
    public void showMarginLoading() {
        setVisible(mTradeSettingsLoadingView, true);
    }

    @Override
    public void hideMarginLoading() {
        setVisible(mTradeSettingsLoadingView, false);
    }

    @Override
    public void showMarginTypeLoading() {
        setVisible(mTradeSettingsLoadingView, true);
    }

    @Override
    public void hideMarginTypeLoading() {
        setVisible(mTradeSettingsLoadingView, false);
    }

    @Override
    public void showMarginTypeError(String errorMsg) {
        setVisible(mTradeSettingsLoadingView, false);
        showErrorMessage(errorMsg);
    }

    @Override
    public void hideMarginMessage() {
        setVisible(mErrorText, false);
    }

    @Override
    public void onMarginAccountCreated() {
        showMarginEnabled();
        setVisible(mTradeSettingsLoadingView, false);
    }

    @Override
    public void showPositionControls() {
        setVisible(mHedgeView, true);
    }

    @Override
    public void showPositionModeLoading() {
        setVisible(mTradeSettingsLoadingView, true);
    }

    @Override
    public void hidePositionModeLoading() {
        setVisible(mTradeSettingsLoadingView, false);
    }

    @Override
    public void showPositionModeError(String errorMsg) {
        setVisible(mTradeSettingsLoadingView, false);
        showErrorMessage(errorMsg);
    }

    @Override
    public void showPositionModeValue(String displayMode) {
        mPositionModeValue.setText(displayMode);
    }

    @Override
    public void hidePositionModeMessage() {
        setVisible(mErrorText, false);
    }

    @Override
    public void setSellButtonLabel(String label, String labelPrice) {
        mSellButton.setText(labelPrice == null || labelPrice.isEmpty() ? label : label + " " + labelPrice);
    }

    // endregion

    // region OrderFormView: chart, book, trades, orders and positions

    @Override
    public void setupChart(String chartType, String activeSubTab, int chartDepth, boolean reduceOnly, boolean isFutures) {
        this.chartType = chartType;
        this.smaOneVisible = reduceOnly;
        intervalIndex = chartDepth;
        if (mIntervalSpinner.getAdapter() != null && chartDepth < mIntervalSpinner.getAdapter().getCount()) {
            mIntervalSpinner.setSelection(chartDepth);
        }
        setVisible(chartBinding.chartPositionsTitleContainer, isFutures);
    }

    @Override
    public void selectChartTab(String chartType, String activeSubTab) {
        this.chartType = chartType;
        boolean chart = chartType.equalsIgnoreCase("candle_stick") || chartType.equalsIgnoreCase("line");
        setVisible(chartBinding.enhancedChartViewContainer, chart);
        setVisible(chartBinding.depthContainer, chartType.equalsIgnoreCase("depth"));
        setVisible(chartBinding.orderbookContainer, chartType.equalsIgnoreCase("orderbook"));
        setVisible(chartBinding.openTradesContainer, chartType.equalsIgnoreCase("open_trades"));
        setVisible(chartBinding.ordersContainer, chartType.equalsIgnoreCase("orders"));
        setVisible(chartBinding.positionsContainer, chartType.equalsIgnoreCase("positions"));
        chartBinding.chartCandleButton.setSelected(chartType.equalsIgnoreCase("candle_stick"));
        chartBinding.chartLineButton.setSelected(chartType.equalsIgnoreCase("line"));
        chartBinding.chartOrdersButton.setSelected(chartType.equalsIgnoreCase("orders"));
        chartBinding.chartPositionsButton.setSelected(chartType.equalsIgnoreCase("positions"));
    }

    @Override
    public void setChartIntervals(int chartDepth, String[] labels) {
        ArrayList<String> items = new ArrayList<>();
        if (labels != null) {
            for (String label : labels) {
                items.add(label);
            }
        }
        intervalIndex = chartDepth;
        setSpinnerItems(mIntervalSpinner, items, chartDepth);
        if (chartDepth >= 0 && chartDepth < items.size()) {
            chartBinding.chartIntervalButton.setText(items.get(chartDepth));
        }
    }

    @Override
    public void onIntervalChanged() {
        if (mIntervalSpinner.getSelectedItem() != null) {
            chartBinding.chartIntervalButton.setText(String.valueOf(mIntervalSpinner.getSelectedItem()));
        }
    }

    @Override
    public void showTimeSelector() {
        setVisible(chartBinding.chartIntervalButtonContainer, true);
        setVisible(mIntervalSpinner, true);
    }

    @Override
    public void hideTimeSelector() {
        setVisible(chartBinding.chartIntervalButtonContainer, false);
        setVisible(mIntervalSpinner, false);
    }

    @Override
    public void showChartLoading(boolean visible) {
        setVisible(chartBinding.chartLoadingView, visible);
    }

    @Override
    public void setChartData(ArrayList chartSourceEntries, String chartType, boolean boolean3) {
        showChartContent(chartSourceEntries, chartType);
    }

    @Override
    public void showChartData(ArrayList output, String chartType, boolean boolean3) {
        showChartContent(output, chartType);
    }

    @Override
    public void setIndicatorData(ArrayList<Object> entries, String chartType) {
        showChartContent(entries, chartType);
    }

    @Override
    public void setVolumeData(ArrayList chartSourceEntries, boolean boolean2) {
        showVolume(chartSourceEntries);
    }

    @Override
    public void showVolumeData(ArrayList output, boolean boolean2) {
        showVolume(output);
    }

    @Override
    public void setVolumeLabel(String volumeText) {
        chartBinding.subIndicatorValue.setText(volumeText);
    }

    @Override
    public void refreshVolumeIndicator() {
        chartBinding.subIndicators2Chart.invalidate();
    }

    @Override
    public void onChartReady() {
        setVisible(chartBinding.chartLoadingView, false);
        chartBinding.indicatorsChart.notifyDataSetChanged();
    }

    @Override
    public void invalidateChart() {
        chartBinding.indicatorsChart.invalidate();
    }

    @Override
    public void refreshChart() {
        redrawMainChart();
    }

    @Override
    public void stopChartUpdates() {
        setVisible(chartBinding.chartLoadingView, false);
    }

    @Override
    public void startRefresh() {
        setVisible(chartBinding.chartLoadingView, true);
    }

    @Override
    public void showSmaOne() {
        smaOneVisible = true;
        redrawMainChart();
    }

    @Override
    public void hideSmaOne() {
        smaOneVisible = false;
        redrawMainChart();
    }

    @Override
    public void showSmaTwo() {
        smaTwoVisible = true;
        setVisible(chartBinding.subIndicatorsChartContainer, true);
    }

    @Override
    public void hideSmaTwo() {
        smaTwoVisible = false;
        setVisible(chartBinding.subIndicatorsChartContainer, false);
    }

    @Override
    public void setCandleSmas(String candleSmaOne, String amountText, String candleSmaThree) {
        chartBinding.subIndicatorValue.setText(candleSmaOne + " " + amountText + " " + candleSmaThree);
    }

    @Override
    public void setFirstIndicator(ArrayList indicators, String chartType, boolean animate) {
        showPrimaryIndicator(indicators, chartType, animate);
    }

    @Override
    public void showPrimaryIndicator(ArrayList indicators, String chartType, boolean animate) {
        primaryIndicators.clear();
        if (indicators != null) {
            primaryIndicators.addAll(indicators);
        }
        this.chartType = chartType;
        redrawMainChart();
    }

    @Override
    public void setSecondIndicator(ArrayList chartHistory, ArrayList indicators, boolean animate) {
        showSecondaryIndicator(chartHistory, indicators, animate);
    }

    @Override
    public void showSecondaryIndicator(ArrayList chartHistory, ArrayList indicators, boolean animate) {
        secondaryIndicators.clear();
        if (indicators != null) {
            secondaryIndicators.addAll(indicators);
        }
        showSubIndicators(indicators);
    }

    @Override
    public void clearPrimaryIndicator() {
        primaryIndicators.clear();
        redrawMainChart();
    }

    @Override
    public void clearIndicators() {
        primaryIndicators.clear();
        secondaryIndicators.clear();
        redrawMainChart();
        showSubIndicators(null);
    }

    @Override
    public void refreshIndicators() {
        redrawMainChart();
        showSubIndicators(secondaryIndicators);
    }

    @Override
    public int getVisibleItemCount() {
        return primaryIndicators.size() + secondaryIndicators.size();
    }

    @Override
    public void showChartPoints(ArrayList chartPoints, int index) {
        showSubIndicators(chartPoints);
        if (chartPoints != null && index >= 0 && index < chartPoints.size()) {
            chartBinding.subIndicatorValue.setText(String.valueOf(chartPoints.get(index)));
        }
    }

    @Override
    public void showChartItem(int index, ChartHistoryTickerItem pos, ChartHistoryTickerItem month0) {
        if (pos == null) {
            setVisible(chartBinding.enhancedChartDetailInfoContainer, false);
            return;
        }
        setVisible(chartBinding.enhancedChartDetailInfoContainer, true);
        chartBinding.chartDetailInfoDateValue.setText(String.valueOf(pos.getTime()));
        chartBinding.chartDetailInfoOpenValue.setText(format(pos.getOpen()));
        chartBinding.chartDetailInfoHighValue.setText(format(pos.getHigh()));
        chartBinding.chartDetailInfoLowValue.setText(format(pos.getLow()));
        chartBinding.chartDetailInfoCloseValue.setText(format(pos.getClose()));
        chartBinding.chartDetailInfoVolumeValue.setText(format(pos.getVolume()));
        if (month0 != null && month0.getClose() != 0) {
            double change = (pos.getClose() - month0.getClose()) / month0.getClose() * 100.0;
            chartBinding.chartDetailInfoChangePerValue.setText(format(change, 2) + "%");
        } else {
            chartBinding.chartDetailInfoChangePerValue.setText("");
        }
    }

    @Override
    public void showMarkers() {
        markersVisible = true;
        chartBinding.indicatorsChart.invalidate();
    }

    @Override
    public void hideMarkers() {
        markersVisible = false;
        chartBinding.indicatorsChart.clearTradeOrders();
        chartBinding.indicatorsChart.invalidate();
    }

    @Override
    public void setOrderMarkers(Object object) {
        showOpenOrderMarkers(object instanceof List ? new ArrayList((List) object) : null);
    }

    @Override
    public void showOpenOrderMarkers(ArrayList orders) {
        chartBinding.indicatorsChart.clearTradeOrders();
        if (orders != null && markersVisible) {
            for (Object order : orders) {
                if (order instanceof ChartTradeOrder) {
                    chartBinding.indicatorsChart.addTradeOrder((ChartTradeOrder) order);
                }
            }
        }
        chartBinding.indicatorsChart.invalidate();
    }

    @Override
    public void showOrderBook(OrderBookResponse response) {
        setVisible(chartBinding.orderbookContainer, true);
        ArrayList rows = new ArrayList();
        ArrayList<Entry> depth = new ArrayList<>();
        if (response != null) {
            if (response.getAsks() != null) {
                rows.addAll(response.getAsks());
            }
            if (response.getBids() != null) {
                rows.addAll(response.getBids());
            }
            for (Object row : rows) {
                OrderBookItem item = (OrderBookItem) row;
                depth.add(new Entry((float) item.getPrice(), (float) item.getQuantityAggregate()));
            }
        }
        addTextRows(mSellOrdersListContainer, rows);
        chartBinding.orderbookChart.setData(new LineData(new LineDataSet(depth, "depth")));
        chartBinding.orderbookChart.invalidate();
    }

    @Override
    public void setOrderBookItems(ArrayList orderBook) {
        addTextRows(mSellOrdersListContainer, orderBook);
    }

    @Override
    public void hideOrderBook() {
        setVisible(chartBinding.orderbookContainer, false);
    }

    @Override
    public void hideDepthChart() {
        setVisible(chartBinding.depthContainer, false);
    }

    @Override
    public void showTrades(ArrayList trades) {
        setVisible(chartBinding.openTradesContainer, true);
        tradesAdapter.setRows(trades);
    }

    @Override
    public void showOpenTrades(ArrayList bids, ArrayList asks, String fiatCurrency, String pair, int orderTypeIndex, int amountPrecision) {
        ArrayList<String> rows = new ArrayList<>();
        int count = Math.max(bids != null ? bids.size() : 0, asks != null ? asks.size() : 0);
        for (int i = 0; i < count; i++) {
            String bid = bids != null && i < bids.size() ? rowText(bids.get(i)) : "";
            String ask = asks != null && i < asks.size() ? rowText(asks.get(i)) : "";
            rows.add(bid + "    " + ask);
        }
        setVisible(chartBinding.openTradesContainer, true);
        tradesAdapter.setRows(rows);
    }

    @Override
    public void hideTrades() {
        setVisible(chartBinding.openTradesContainer, false);
    }

    @Override
    public void showOrderList(ArrayList rows, int i) {
        tradesAdapter.setRows(rows);
        if (i >= 0 && i < tradesAdapter.getItemCount()) {
            chartBinding.openTradesRecyclerView.scrollToPosition(i);
        }
    }

    @Override
    public void showOrders(ArrayList openOrders, int ordersPage, String activeSubTab, String quoteCurrency, String symbol) {
        setVisible(chartBinding.ordersContainer, true);
        addTextRows(chartBinding.chartOrdersRootLayoutSell, openOrders);
    }

    @Override
    public void setOrdersFor(String exchangeName, ArrayList orders) {
        addTextRows(chartBinding.chartOrdersRootLayoutSell, orders);
    }

    @Override
    public void showOrdersLoading() {
        chartBinding.chartOrdersRootLayoutSell.removeAllViews();
        setVisible(chartBinding.chartLoadingView, true);
    }

    @Override
    public void hideOpenOrders() {
        setVisible(chartBinding.ordersContainer, false);
    }

    @Override
    public void showPositions(ArrayList openPositions, int positionsPage, String activeSubTab, String quoteCurrency, String symbol) {
        setVisible(chartBinding.positionsContainer, true);
        addTextRows(chartBinding.chartPositionsRootLayoutSell, openPositions);
    }

    @Override
    public void showPositions() {
        setVisible(chartBinding.positionsContainer, true);
    }

    @Override
    public void hidePositions() {
        setVisible(chartBinding.positionsContainer, false);
    }

    // endregion

    /**
     * Sends what the user types to the presenter, but not the values the presenter writes itself.
     */
    private abstract class InputWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (!settingInputs && presenter != null) {
                onInput(s.toString());
            }
        }

        abstract void onInput(String text);
    }

    private abstract static class SpinnerListener implements AdapterView.OnItemSelectedListener {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            onSelected(position);
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }

        abstract void onSelected(int position);
    }

    /**
     * One text line per row, for the trades and order rows of the chart block.
     */
    private class TextRowsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final ArrayList rows = new ArrayList();

        void setRows(List newRows) {
            rows.clear();
            if (newRows != null) {
                rows.addAll(newRows);
            }
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(new TextView(parent.getContext())) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ((TextView) holder.itemView).setText(rowText(rows.get(position)));
        }

        @Override
        public int getItemCount() {
            return rows.size();
        }
    }
}
