package com.zalvelio.forbittrex.modules.bots.presentation.ui.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zalvelio.forbittrex.R;
import com.zalvelio.forbittrex.databinding.GridBuyOrderRowBinding;
import com.zalvelio.forbittrex.databinding.GridLastOrderRowBinding;
import com.zalvelio.forbittrex.databinding.GridSellOrderRowBinding;
import com.zalvelio.forbittrex.modules.utils.widget.CustomSelectableSpinner;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;

import app.base3.ThemedActivity;
import app.bots.presenter.GridBotPresenter;
import app.bots.view.BotEditCallbacks;
import app.util.DialogHelper3;
import app.util.MarketFormatUtils;

/**
 * Creates a grid bot: market and coin pickers, the grid form (max and min price, stop loss,
 * number of grids, amount per grid), the funds it needs and a preview of the grid around the last
 * price. Views are bound by CreateGridBotRDActivity_ViewBinding; GridBotPresenter drives the form
 * through the BotEditCallbacks of {@link FormView}.
 */
public class CreateGridBotRDActivity extends ThemedActivity {

    Toolbar mToolbar;
    EditText mCoinEditText;
    CustomSelectableSpinner mSelectCoinSpinner;
    ProgressBar mProgressLoadCoin;
    View mLoadingView;
    ImageView mLoadingImage;
    ViewGroup mEmptyView;
    ViewGroup mNoCoinView;
    View mRootView;
    AppCompatSpinner mMarketSpinner;
    TextView mCurrentCoinValue;
    View mDismissKeyboardView;
    TextView mToolbarTitle;
    ImageView mCurrencyIcon;
    TextView mCurrency;
    TextView mWriteHintLabel;
    View mBotView;
    EditText mMaxPriceValue;
    EditText mMinPriceValue;
    EditText mStopLossValue;
    EditText mNumGridsValue;
    EditText mAmountValue;
    TextView mBaseNeededLabel;
    TextView mBaseNeededValue;
    TextView mBaseAvailableValue;
    TextView mQuoteNeededLabel;
    TextView mQuoteNeededValue;
    TextView mQuoteAvailableValue;
    TextView mProfitPerGridValue;
    TextView mFeeTipText;
    LinearLayout mGridChartLayout;
    View mNoGridChartView;

    private Unbinder unbinder;
    private GridBotPresenter presenter;
    private final FormView formView = new FormView();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_grid_bot_rd);
        unbinder = ButterKnife.bind(this);

        setSupportActionBar(mToolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
        mToolbarTitle.setText(getString(R.string.grid_bot_tab_title));

        presenter = new GridBotPresenter(formView, this, this);

        // Each field is normalized by the presenter when the user leaves it.
        watchField(mMaxPriceValue);
        watchField(mMinPriceValue);
        watchField(mStopLossValue);
        watchField(mNumGridsValue);
        watchField(mAmountValue);

        mDismissKeyboardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MarketFormatUtils.hideKeyboard(CreateGridBotRDActivity.this, mAmountValue);
            }
        });

        presenter.refreshLabels();
        presenter.onCreate();
    }

    private void watchField(final EditText field) {
        field.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (!hasFocus) {
                    applyField(field);
                }
            }
        });
    }

    private void applyField(EditText field) {
        String text = field.getText().toString();
        if (field == mMaxPriceValue) {
            presenter.setMaxPrice(text);
        } else if (field == mMinPriceValue) {
            presenter.setMinPrice(text);
        } else if (field == mStopLossValue) {
            presenter.setStopLoss(text);
        } else if (field == mNumGridsValue) {
            presenter.setGridCount(text);
        } else if (field == mAmountValue) {
            presenter.setMinTrade(text);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.create_bot_template_rd_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
            return true;
        } else if (id == R.id.save_new_bot) {
            presenter.onFormChanged(mMaxPriceValue.getText().toString(), mMinPriceValue.getText().toString(),
                    mStopLossValue.getText().toString(), mNumGridsValue.getText().toString(), mAmountValue.getText().toString());
            return true;
        } else if (id == R.id.help) {
            presenter.openHelp();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();
        presenter.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        presenter.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
        // GridBotPresenter.onResume disposes its interactors (release on leaving the screen).
        presenter.onResume();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    /** The current price: its chart opens for the selected coin. */
    public void onCurrentCoinValueClicked() {
        presenter.onShareClicked();
    }

    /** Opens the coin picker. */
    public void onSelectCoinViewClicked() {
        mSelectCoinSpinner.performClick();
    }

    /** Errors of the exchange (rate limit, service) that concern the whole screen. */
    public void showErrorMessage(String message) {
        DialogHelper3.showMessageDialog(this, getString(R.string.attention), message, false);
    }

    private static void setIfChanged(EditText field, String text) {
        if (field != null && !field.getText().toString().equals(text)) {
            field.setText(text);
        }
    }

    private static String plain(double value) {
        return new BigDecimal(value).setScale(8, RoundingMode.DOWN).stripTrailingZeros().toPlainString();
    }

    /** Adds one row of the grid preview: a sell level, a buy level or the last price. */
    private void addGridRow(int kind, double price, String amount, int priceDecimals) {
        LayoutInflater inflater = getLayoutInflater();
        String priceText = new BigDecimal(price).setScale(Math.max(priceDecimals, 0), RoundingMode.DOWN).toPlainString();
        if (kind == 0) {
            GridSellOrderRowBinding row = GridSellOrderRowBinding.inflate(inflater, mGridChartLayout, false);
            row.price.setText(priceText);
            row.amount.setText(amount);
            mGridChartLayout.addView(row.getRoot());
        } else if (kind == 1) {
            GridBuyOrderRowBinding row = GridBuyOrderRowBinding.inflate(inflater, mGridChartLayout, false);
            row.price.setText(priceText);
            row.amount.setText(amount);
            mGridChartLayout.addView(row.getRoot());
        } else {
            GridLastOrderRowBinding row = GridLastOrderRowBinding.inflate(inflater, mGridChartLayout, false);
            row.price.setText(priceText);
            row.amount.setText(amount);
            mGridChartLayout.addView(row.getRoot());
        }
    }

    /** The form as GridBotPresenter sees it. */
    private class FormView implements BotEditCallbacks {

        /** Clears the hidden form state after a reset. */
        @Override
        public void onSaveDraft() {
            MarketFormatUtils.hideKeyboard(CreateGridBotRDActivity.this, mAmountValue);
        }

        /** The coin chosen in the picker. */
        @Override
        public void onNameChanged(String name) {
            mCoinEditText.setText(name);
            if (name == null || name.isEmpty()) {
                mCurrentCoinValue.setText("-");
            }
        }

        /** Computed values cleared. */
        @Override
        public void onLoading() {
            mProfitPerGridValue.setText("-");
        }

        /** The grid preview around the last price. */
        @Override
        public void onBotCreated(String market, String coin, double amountPerGrid, ArrayList upPrices, ArrayList downPrices, double lastPrice, int priceDecimals) {
            mGridChartLayout.removeAllViews();
            String amount = plain(amountPerGrid) + " " + coin;
            if (upPrices != null) {
                for (Object price : upPrices) {
                    addGridRow(0, ((Number) price).doubleValue(), amount, priceDecimals);
                }
            }
            addGridRow(2, lastPrice, market, priceDecimals);
            if (downPrices != null) {
                for (Object price : downPrices) {
                    addGridRow(1, ((Number) price).doubleValue(), amount, priceDecimals);
                }
            }
        }

        /** The coin's ticker loaded: the "no coin" notice goes. */
        @Override
        public void onAddPair() {
            mNoCoinView.setVisibility(View.GONE);
        }

        @Override
        public void onClearAll() {
            mGridChartLayout.removeAllViews();
            mNoGridChartView.setVisibility(View.VISIBLE);
        }

        @Override
        public void onSymbolChanged(String symbol) {
            mCoinEditText.setText(symbol);
        }

        @Override
        public void onRemovePair() {
            mEmptyView.setVisibility(View.GONE);
        }

        @Override
        public void onShowAdvanced() {
            mBotView.setVisibility(View.VISIBLE);
        }

        @Override
        public void onHideAdvanced() {
            mGridChartLayout.setVisibility(View.GONE);
            mNoGridChartView.setVisibility(View.VISIBLE);
        }

        /** Amount per grid after the market's rounding. */
        @Override
        public void onInvestmentChanged(double investment) {
            setIfChanged(mMaxPriceValue, plain(investment));
        }

        /** The fee tip under the profit per grid. */
        @Override
        public void onExchangeChanged(String exchange) {
            mFeeTipText.setText(exchange);
        }

        @Override
        public void onShowSummary() {
            mGridChartLayout.setVisibility(View.VISIBLE);
            mNoGridChartView.setVisibility(View.GONE);
        }

        /** Computed funds cleared. */
        @Override
        public void onResetForm() {
            mBaseNeededValue.setText("-");
            mQuoteNeededValue.setText("-");
            mGridChartLayout.removeAllViews();
        }

        @Override
        public void onStopLossChanged(double stopLoss) {
            setIfChanged(mMinPriceValue, plain(stopLoss));
        }

        /** Loading of the coin finished. */
        @Override
        public void onValidate() {
            mProgressLoadCoin.setVisibility(View.GONE);
            mLoadingView.setVisibility(View.GONE);
        }

        @Override
        public void onTakeProfitChanged(double takeProfit) {
            setIfChanged(mAmountValue, plain(takeProfit));
        }

        /** The last price of the coin. */
        @Override
        public void onLeverageChanged(double lastPrice) {
            mCurrentCoinValue.setText(MarketFormatUtils.formatFullAmount(lastPrice));
        }

        /** A coin starts loading. */
        @Override
        public void onBackPressed() {
            mProgressLoadCoin.setVisibility(View.VISIBLE);
            mLoadingView.setVisibility(View.VISIBLE);
        }

        /** The bot was created; the screen closes shortly after. */
        @Override
        public void onSubmit() {
            mLoadingView.setVisibility(View.VISIBLE);
            mWriteHintLabel.setText(getString(R.string.creating_order_ellipsis));
        }

        @Override
        public void onDone() {
            mBotView.setVisibility(View.VISIBLE);
        }

        /** Profit per grid, as a percentage text. */
        @Override
        public void onNoteChanged(String note) {
            mProfitPerGridValue.setText(note);
        }

        @Override
        public void showError(String message) {
            DialogHelper3.showMessageDialog(CreateGridBotRDActivity.this, getString(R.string.attention), message, false);
        }

        /** No ticker for the coin: the "no coin" notice. */
        @Override
        public void onPreview() {
            mNoCoinView.setVisibility(View.VISIBLE);
        }

        /** The form fields emptied. */
        @Override
        public void onRestore() {
            mMaxPriceValue.setText("");
            mMinPriceValue.setText("");
            mStopLossValue.setText("");
            mNumGridsValue.setText("");
            mAmountValue.setText("");
        }

        @Override
        public void onAmountChanged(double amount) {
            setIfChanged(mStopLossValue, plain(amount));
        }

        /** The user is not signed in with an exchange account. */
        @Override
        public void onFinish() {
            DialogHelper3.showMessageDialog(CreateGridBotRDActivity.this, getString(R.string.attention), getString(R.string.user_not_logged_error_message), false);
        }

        /** A message for the user. */
        @Override
        public void onLabelChanged(String label) {
            DialogHelper3.showMessageDialog(CreateGridBotRDActivity.this, getString(R.string.info), label, false);
        }

        /** The quote currency the amounts are in. */
        @Override
        public void onCurrencyChanged(String currency) {
            mCurrency.setText(currency);
        }

        @Override
        public void onRefreshPrices() {
            mBaseNeededValue.setText("-");
            mQuoteNeededValue.setText("-");
        }

        /** Labels of the funds needed, per coin and market. */
        @Override
        public void onRangeChanged(String coin, String market) {
            mBaseNeededLabel.setText(coin);
            mQuoteNeededLabel.setText(market);
        }

        /** Coin loading hidden. */
        @Override
        public void onCancel() {
            mEmptyView.setVisibility(View.GONE);
        }

        /** The form back to its start: the hint to choose a coin. */
        @Override
        public void onLoadDefaults() {
            MarketFormatUtils.hideKeyboard(CreateGridBotRDActivity.this, mAmountValue);
            mWriteHintLabel.setVisibility(View.VISIBLE);
        }

        /** Funds needed: the coin and the market amounts. */
        @Override
        public void onPairChanged(String baseSymbol, String quoteSymbol) {
            mBaseNeededValue.setText(baseSymbol);
            mQuoteNeededValue.setText(quoteSymbol);
        }

        @Override
        public void onShowHelp() {
            MarketFormatUtils.hideKeyboard(CreateGridBotRDActivity.this, mCoinEditText);
        }

        /** The coin selection cleared. */
        @Override
        public void onOpenSettings() {
            mCoinEditText.setText("");
            mCurrentCoinValue.setText("-");
        }

        /** The markets of the market picker. */
        @Override
        public void onItemsUpdated(ArrayList items, int selectedIndex) {
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(CreateGridBotRDActivity.this, android.R.layout.simple_spinner_item, (ArrayList<String>) items);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            mMarketSpinner.setAdapter(adapter);
            // Listening before the selection is set, so the spinner reports the market it shows
            // and the presenter trades on it (not on its start value).
            mMarketSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    presenter.onMarketPicked(position);
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });
            mMarketSpinner.setSelection(selectedIndex, false);
        }

        /** Leaving the screen. */
        @Override
        public void onClose() {
            mBaseAvailableValue.setText("-");
            mQuoteAvailableValue.setText("-");
        }

        @Override
        public void onCountChanged(int count) {
            setIfChanged(mNumGridsValue, String.valueOf(count));
        }

        /** The coins of the selected market. */
        @Override
        public void onListUpdated(ArrayList items, int selectedIndex) {
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(CreateGridBotRDActivity.this, android.R.layout.simple_spinner_item, (ArrayList<String>) items);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            mSelectCoinSpinner.setAdapter(adapter);
            if (selectedIndex >= 0 && selectedIndex < items.size()) {
                mSelectCoinSpinner.setSelection(selectedIndex, false);
            }
            mSelectCoinSpinner.setOnItemSelectedEvenIfUnchangedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    presenter.onCoinPicked(position);
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });
        }
    }
}
