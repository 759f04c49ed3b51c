package com.zalvelio.forbittrex.modules.bots.presentation.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.PopupMenu;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.bots.presenter.CreateRenteNixPresenter;
import app.bots.view.RenteNixCallbacks;
import app.navigation.Navigator;
import app.rentenix.adapter.RenteNixOperationAdapter;
import app.util.DialogHelper3;
import app.util.MarketFormatUtils;
import app.util.TradingViews;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zalvelio.forbittrex.R;
import com.zalvelio.forbittrex.databinding.ActivityTradingNewBotRdBinding;
import com.zalvelio.forbittrex.modules.bots.domain.model.RenteNixItem;
import com.zalvelio.forbittrex.modules.bots.domain.model.RenteNixOperationItem;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.BrokerCreateRenteNixResult;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.ExchangeInfoItem;
import com.zalvelio.forbittrex.modules.utils.widget.CustomSelectableSpinner;

import java.util.ArrayList;
import java.util.IdentityHashMap;

import com.google.gson.Gson;

/**
 * Screen to create a trading bot (new, re-created, copied, from a signal link or virtual) or to
 * edit a running one, as Navigator.openCreateRenteNixNew launches it. The market, coin, trading
 * mode, leverage and the list of operations are edited here; CreateRenteNixPresenter loads the
 * data and stores the bot. Views are bound by CreateRenteNixNewRDActivity_ViewBinding.
 */
public class CreateRenteNixNewRDActivity extends HiltBaseBotsActivity implements RenteNixCallbacks {

    private static final int TEMPLATES_REQUEST_CODE = 103;

    Toolbar mToolbar;
    ViewGroup mAccountContainer;
    ImageView mAccountImage;
    TextView mAccountTitle;
    View mNormalMarketView;
    EditText mCoinEditText;
    CustomSelectableSpinner mSelectCoinSpinner;
    ProgressBar mProgressLoadCoin;
    ViewGroup mSelectMarketView;
    TextView mMarketTitle;
    TextView mTradingMarketTitle;
    View mLoadingView;
    ImageView mLoadingImage;
    ViewGroup mEmptyView;
    ViewGroup mNoCoinView;
    View mSettingsView;
    View mRootView;
    RecyclerView mBotsRecyclerView;
    AppCompatSpinner mMarketSpinner;
    TextView mCurrentCoinLabel;
    TextView mCurrentCoinValue;
    View mDismissKeyboardView;
    FloatingActionButton mAddOperationButton;
    EditText mBuyTriggerMultEditText;
    EditText mSellTriggerMultEditText;
    ViewGroup mTradingModesToolbarView;
    Spinner mTradingModeSpinner;
    ImageView mCurrencyIcon;
    TextView mCurrency;
    TextView mWriteHintLabel;
    View mLeverageView;
    ViewGroup mLeverageValueView;
    TextView mLeverageValue;
    ViewGroup mUpdateLeverageView;
    View mUpdateLeverageLoadingView;
    ImageView mUppdateLeverageLoadingImage;
    RadioGroup mLeverageRadioGroup;
    AppCompatRadioButton mLeverageRadio0;
    AppCompatRadioButton mLeverageRadio1;
    AppCompatRadioButton mLeverageRadio2;
    AppCompatRadioButton mLeverageRadio3;
    AppCompatRadioButton mLeverageRadio4;
    AppCompatRadioButton mLeverageRadio5;
    AppCompatRadioButton mLeverageRadio6;
    AppCompatRadioButton mLeverageRadio7;
    AppCompatRadioButton mLeverageRadio8;
    EditText mLeverageUpdateValue;
    View mLeverageTypeDirectionView;
    TextView mLeverageTypeLong;
    TextView mLeverageTypeShort;
    ViewGroup mSearchMarketContainerView;
    FrameLayout mNewRenteNixSearchMarketRootLayout;
    ViewGroup mBrokerRenteNixInfoFullContainer;
    ViewGroup mBrokerRenteNixInfoContainerView;
    ViewGroup mBackgroundCoverView;
    ViewGroup mAccountInfoContainerView;

    private Context context;
    private Unbinder unbinder;
    private CreateRenteNixPresenter presenter;
    private RenteNixOperationAdapter adapter;
    private ArrayList coinResults = new ArrayList();
    private double quoteAmount = 0.0;
    private double baseAmount = 0.0;
    private boolean updatingCoinText = false;
    private boolean ignoreCoinSelection = false;
    private boolean fillingLeverageLevels = false;
    private final IdentityHashMap<RenteNixOperationItem, String> shownOperations = new IdentityHashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityTradingNewBotRdBinding binding = ActivityTradingNewBotRdBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        this.unbinder = ButterKnife.bind(this);
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        this.context = this;

        setSupportActionBar(mToolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle("");
        }
        mToolbar.setNavigationIcon(R.drawable.ic_action_navigation_arrow_back);

        mBotsRecyclerView.setItemViewCacheSize(0);
        // A changed row is bound again in place: a second view kept apart for a change animation, if focused, is
        // no descendant of the form's scroll view when that view is resized (the keyboard going) and looks for it.
        mBotsRecyclerView.setItemAnimator(null);
        mBotsRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mUpdateLeverageView.setVisibility(View.GONE);
        mBackgroundCoverView.setVisibility(View.GONE);
        mBrokerRenteNixInfoContainerView.setVisibility(View.GONE);
        mSettingsView.setVisibility(View.GONE);
        mLoadingView.setVisibility(View.GONE);

        mCoinEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!updatingCoinText && presenter != null) {
                    presenter.searchCoin(s.toString());
                }
            }
        });
        mSelectCoinSpinner.setOnItemSelectedEvenIfUnchangedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The selection the spinner makes by itself for a new list is not a pick.
                if (ignoreCoinSelection) {
                    ignoreCoinSelection = false;
                    return;
                }
                if (position >= 0 && position < coinResults.size()) {
                    presenter.selectCoin((String) coinResults.get(position));
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        mMarketSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                presenter.onMarketPicked(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        mTradingModeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                presenter.onTradingModePicked(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        mLeverageRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                View radio = group.findViewById(checkedId);
                if (radio instanceof TextView && !fillingLeverageLevels) {
                    mLeverageUpdateValue.setText(((TextView) radio).getText());
                }
            }
        });
        mEmptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.openTemplates();
            }
        });

        Intent intent = getIntent();
        this.presenter = new CreateRenteNixPresenter(this, this.context, this);
        this.presenter.setLaunchFlags(
                intent.getBooleanExtra("UPDATE_TRADING_BOT", false),
                intent.getBooleanExtra("RECREATE_TRADING_BOT", false),
                intent.getBooleanExtra("COPY_USER_BOT", false),
                intent.getBooleanExtra("FROM_SIGNAL_BOT", false),
                intent.getBooleanExtra("VIRTUAL_BOT", false));
        this.presenter.initialize();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.clear();
        getMenuInflater().inflate(R.menu.create_bot_template_rd_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        } else if (id == R.id.save_new_bot) {
            hideKeyboard();
            // A touch on Save takes no focus: the field still focused is left first, which hands its text on.
            View focused = getWindow().getDecorView().findFocus();
            if (focused != null) {
                focused.clearFocus();
            }
            presenter.save();
            return true;
        } else if (id == R.id.help) {
            presenter.openTutorial();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == TEMPLATES_REQUEST_CODE && resultCode == Activity.RESULT_OK && data != null) {
            presenter.applyTemplate(data.getStringExtra("templateId"), data.getBooleanExtra("customTemplate", false));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (presenter != null) {
            presenter.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        hideKeyboard();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.onDestroy();
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        View focused = getCurrentFocus();
        if (imm != null && focused != null) {
            imm.hideSoftInputFromWindow(focused.getWindowToken(), 0);
        }
    }

    private AppCompatRadioButton[] leverageRadios() {
        return new AppCompatRadioButton[]{mLeverageRadio0, mLeverageRadio1, mLeverageRadio2, mLeverageRadio3,
                mLeverageRadio4, mLeverageRadio5, mLeverageRadio6, mLeverageRadio7, mLeverageRadio8};
    }

    private void showLeveragePanel(boolean show) {
        mUpdateLeverageView.setVisibility(show ? View.VISIBLE : View.GONE);
        mBackgroundCoverView.setVisibility(show ? View.VISIBLE : View.GONE);
        mUpdateLeverageLoadingView.setVisibility(View.GONE);
        if (!show) {
            hideKeyboard();
        }
    }

    private void updateEmptyView() {
        boolean empty = isEmpty();
        mEmptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
        mBotsRecyclerView.setVisibility(empty ? View.GONE : View.VISIBLE);
    }

    // --- Clicks (wired by CreateRenteNixNewRDActivity_ViewBinding)

    public void onAccountContainerButtonClicked() {
        Navigator.openChooseKtAccount(this);
    }

    public void onSelectMarketViewButtonClicked() {
        mMarketSpinner.performClick();
    }

    public void onCurrentCoinValueClicked() {
        presenter.fetchTicker();
    }

    public void onAddOperationButtonClicked() {
        ContextThemeWrapper contextThemeWrapper = new ContextThemeWrapper(this.context, R.style.PopupMenuStyle);
        PopupMenu popup = new PopupMenu(contextThemeWrapper, this.mAddOperationButton);
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            public boolean onMenuItemClick(MenuItem item) {
                // Menu entries map to operation types: buy 0, sell 1, stop loss 2, buy stop 3,
                // trailing sell 4, trailing buy 5.
                switch (item.getItemId()) {
                    case R.id.buy:
                        presenter.addOperation(0);
                        return true;
                    case R.id.sell:
                        presenter.addOperation(1);
                        return true;
                    case R.id.stoploss:
                        presenter.addOperation(2);
                        return true;
                    case R.id.buystop:
                        presenter.addOperation(3);
                        return true;
                    case R.id.trailingsell:
                        presenter.addOperation(4);
                        return true;
                    case R.id.trailingbuy:
                        presenter.addOperation(5);
                        return true;
                    default:
                        return false;
                }
            }
        });
        popup.inflate(R.menu.bot_template_add_item_menu);
        popup.show();
    }

    public void onLeverageValueViewButtonClicked() {
        presenter.openLeverageLevels();
    }

    public void onLeverageTypeLongButtonClicked() {
        presenter.setLeverageDirection(false);
    }

    public void onLeverageTypeShortButtonClicked() {
        presenter.setLeverageDirection(true);
    }

    public void onBackgroundCoverViewClicked() {
        showLeveragePanel(false);
    }

    public void onSelectCoinViewClicked() {
        mSelectCoinSpinner.performClick();
    }

    public void onCloseSettingsButton() {
        mSettingsView.setVisibility(View.GONE);
    }

    public void onCloseUpdateLeverageViewButtonClicked() {
        showLeveragePanel(false);
    }

    public void onSaveUpdateLeverageViewButtonClicked() {
        presenter.updateLeverage(mLeverageUpdateValue.getText().toString());
    }

    // --- RenteNixCallbacks used by CreateRenteNixPresenter

    /** The trading markets (USDT, BTC ...) and the selected one. */
    @Override
    public void onItemsUpdated(ArrayList items, int totalCount) {
        ArrayAdapter<String> marketsAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, items);
        marketsAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mMarketSpinner.setAdapter(marketsAdapter);
        if (totalCount >= 0 && totalCount < items.size()) {
            mMarketSpinner.setSelection(totalCount, false);
        }
    }

    /** The trading modes (spot, futures) and the selected one. */
    @Override
    public void onListUpdated(ArrayList items, int totalCount) {
        ArrayAdapter<String> modesAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, items);
        modesAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mTradingModeSpinner.setAdapter(modesAdapter);
        if (totalCount >= 0 && totalCount < items.size()) {
            mTradingModeSpinner.setSelection(totalCount, false);
        }
        mTradingModesToolbarView.setVisibility(items.size() > 1 ? View.VISIBLE : View.GONE);
    }

    /** The coins matching the text written (or all coins of the market). */
    @Override
    public void onSearchResults(ArrayList results, String query) {
        coinResults = results != null ? results : new ArrayList();
        mProgressLoadCoin.setVisibility(View.GONE);
        ArrayAdapter<String> coinsAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, coinResults);
        coinsAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        ignoreCoinSelection = !coinResults.isEmpty();
        mSelectCoinSpinner.setAdapter(coinsAdapter);
        mNoCoinView.setVisibility(coinResults.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onMarketChanged(String market) {
        mTradingMarketTitle.setText(market);
        mCurrency.setText(market);
        mMarketTitle.setText("");
        mCurrentCoinValue.setText("");
        mProgressLoadCoin.setVisibility(View.VISIBLE);
    }

    @Override
    public void onSymbolChanged(String symbol) {
        mMarketTitle.setText(symbol);
        mCurrentCoinLabel.setText(symbol);
        updatingCoinText = true;
        mCoinEditText.setText(symbol);
        updatingCoinText = false;
        mWriteHintLabel.setVisibility(symbol == null || symbol.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onExchangeSelected(String exchange, String symbol, ExchangeInfoItem info) {
        mNoCoinView.setVisibility(info == null ? View.VISIBLE : View.GONE);
        mNormalMarketView.setVisibility(View.VISIBLE);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(symbol + "/" + exchange);
        }
    }

    @Override
    public void onPriceChanged(double price) {
        mCurrentCoinValue.setText(MarketFormatUtils.formatFullAmount(price));
    }

    /**
     * "leverage": the market's maximum leverage (unlimited when unknown); "balance": the futures
     * balance; "quoteBalance" / "baseBalance": what buys can spend / sells can sell.
     */
    @Override
    public void onLimitChanged(String type, double value, boolean unlimited) {
        if ("leverage".equals(type)) {
            boolean futures = presenter.getTradingMode().toUpperCase().startsWith("FUT");
            mLeverageView.setVisibility(futures ? View.VISIBLE : View.GONE);
            mLeverageUpdateValue.setHint(unlimited ? "" : "1 - " + MarketFormatUtils.formatFullAmount(value));
        } else if ("balance".equals(type) || "quoteBalance".equals(type)) {
            quoteAmount = value;
            if (adapter != null) {
                adapter.setQuoteAmount(value);
                adapter.refreshBalanceLabel();
            }
        } else if ("baseBalance".equals(type)) {
            baseAmount = value;
            if (adapter != null) {
                adapter.setBaseAmount(value);
                adapter.refreshBalanceLabel();
            }
        }
    }

    /** The bot to edit: its operations fill the list. */
    @Override
    public void onBotSelected(RenteNixItem bot) {
        if (bot == null) return;
        String mode = presenter.getTradingMode();
        boolean futures = mode.toUpperCase().startsWith("FUT");
        adapter = new RenteNixOperationAdapter(this,
                presenter.getUnitsOptions(),
                presenter.getTotalOptions(),
                presenter.getComparatorOptions(),
                presenter.getSellComparatorOptions(),
                presenter.getBuyTriggerOptions(),
                presenter.getSellTriggerOptions(),
                presenter.getTriggerSignOptions(),
                presenter.getPriceSignOptions(),
                presenter.getFixedPropertyOptions(),
                presenter.getPercentageTypeOptions(),
                presenter.getPercentValues(),
                presenter.getPercentValues(),
                presenter.getExtraOptions(),
                true,
                true,
                true,
                futures,
                mode,
                futures,
                true);
        adapter.setBaseAmount(baseAmount);
        adapter.setQuoteAmount(quoteAmount);
        adapter.setListener(new OperationEditListener());
        for (RenteNixOperationItem operation : bot.getOperationItems()) {
            adapter.addItem(operation);
        }
        mBotsRecyclerView.setAdapter(adapter);
        updateEmptyView();
        mLeverageView.setVisibility(futures ? View.VISIBLE : View.GONE);
        mLeverageValue.setText(MarketFormatUtils.formatFullAmount(bot.getUpdateLeverage()) + "x");
    }

    @Override
    public void onOperationOpen(RenteNixOperationItem operation) {
        if (adapter == null) return;
        adapter.addItem(operation);
        mBotsRecyclerView.scrollToPosition(adapter.getItemCount() - 1);
        updateEmptyView();
    }

    @Override
    public void onOperationRemove(RenteNixOperationItem operation) {
        if (adapter == null) return;
        adapter.removeItem(operation);
        mBotsRecyclerView.getRecycledViewPool().clear();
        updateEmptyView();
    }

    @Override
    public void onOperationEdit(RenteNixOperationItem operation) {
        // A row is drawn again only when its values changed: drawing it re-reports its spinners'
        // selections, which would otherwise redraw it again without end.
        String shown = new Gson().toJson(operation);
        if (adapter != null && !shown.equals(shownOperations.put(operation, shown))) {
            adapter.refreshItem(operation);
        }
    }

    @Override
    public void onSectionChanged(String section) {
        boolean futures = section != null && section.toUpperCase().startsWith("FUT");
        mLeverageView.setVisibility(futures ? View.VISIBLE : View.GONE);
        if (adapter != null) {
            adapter.setMarketType(section);
            adapter.setShowAltBalance(futures);
            adapter.notifyDataSetChanged();
        }
    }

    /** The leverage levels for the radio buttons and the selected one (-1 for none). */
    @Override
    public void onListChanged(ArrayList items, int totalCount) {
        AppCompatRadioButton[] radios = leverageRadios();
        fillingLeverageLevels = true;
        mLeverageRadioGroup.clearCheck();
        for (int i = 0; i < radios.length; i++) {
            if (i < items.size()) {
                radios[i].setVisibility(View.VISIBLE);
                radios[i].setText((String) items.get(i));
                if (i == totalCount) {
                    radios[i].setChecked(true);
                }
            } else {
                radios[i].setVisibility(View.GONE);
            }
        }
        fillingLeverageLevels = false;
        mLeverageUpdateValue.setText(totalCount >= 0 && totalCount < items.size() ? (String) items.get(totalCount) : "");
        showLeveragePanel(true);
    }

    /** The leverage set on the bot. */
    @Override
    public void onRatioChanged(double ratio) {
        mLeverageValue.setText(MarketFormatUtils.formatFullAmount(ratio) + "x");
        showLeveragePanel(false);
    }

    @Override
    public void onFlagChanged(String flag, boolean value) {
        if ("short".equals(flag)) {
            mLeverageTypeShort.setSelected(value);
            mLeverageTypeLong.setSelected(!value);
        }
    }

    @Override
    public void setLoading(boolean loading) {
        mLoadingView.setVisibility(loading ? View.VISIBLE : View.GONE);
        mAddOperationButton.setEnabled(!loading);
    }

    @Override
    public void showError(String message) {
        DialogHelper3.showMessageDialog(this.context, this.context.getString(R.string.attention), message, false);
    }

    @Override
    public void showMessage(String message) {
        DialogHelper3.showMessageDialog(this.context, this.context.getString(R.string.attention), message, false);
    }

    /**
     * A created bot: a broker result lists the accounts it was created on (the panel closes the
     * screen); without one the screen closes right away.
     */
    @Override
    public void onBotCreated(BrokerCreateRenteNixResult result) {
        if (result == null || result.getAccountResults() == null || result.getAccountResults().isEmpty()) {
            onFinish();
            return;
        }
        mBrokerRenteNixInfoContainerView.setVisibility(View.VISIBLE);
        TradingViews.bindBrokerBotView(result, mBrokerRenteNixInfoFullContainer, null, this, new TradingViews.BrokerBotListener() {
            @Override
            public void onCloseClicked() {
                onFinish();
            }

            @Override
            public void onContentClicked() {
            }
        });
    }

    @Override
    public void onFinish() {
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public boolean isEmpty() {
        return adapter == null || adapter.getItemCount() == 0;
    }

    @Override
    public void setVisible(boolean visible) {
        super.setVisible(visible);
    }

    @Override
    public void onBackPressed() {
        if (mUpdateLeverageView.getVisibility() == View.VISIBLE) {
            showLeveragePanel(false);
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onLoading() {
        setLoading(true);
    }

    @Override
    public void onDone() {
        setLoading(false);
    }

    @Override
    public void onClose() {
        finish();
    }

    @Override
    public void onShowHelp() {
        presenter.openTutorial();
    }

    @Override
    public void onOpenSettings() {
        mSettingsView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onCancel() {
        mSettingsView.setVisibility(View.GONE);
    }

    @Override
    public void onNameChanged(String name) {
        mAccountTitle.setText(name);
    }

    // --- RenteNixCallbacks this screen's presenter does not send (the contract is shared by the
    // bot screens); nothing to show for them here.

    @Override public void onSaveDraft() {}
    @Override public void onStatusChanged(String status, int position) {}
    @Override public void onShowChart() {}
    @Override public void onOperationCancel(RenteNixOperationItem operation) {}
    @Override public void onDelete() {}
    @Override public void onEdit() {}
    @Override public void onFilterApplied() {}
    @Override public void setFavorite(boolean favorite) {}
    @Override public void onGroupExpand() {}
    @Override public void onGroupChanged(String group, int position) {}
    @Override public void onTagAdded(String tag) {}
    @Override public void onHeaderChanged(String header, int position) {}
    @Override public void onItemClick() {}
    @Override public void onJump() {}
    @Override public void onAddPair() {}
    @Override public void onClearAll() {}
    @Override public void onKeyPress() {}
    @Override public void onToggle(String item, boolean enabled) {}
    @Override public void onRemovePair() {}
    @Override public void onMore() {}
    @Override public void onPageChanged(int page) {}
    @Override public void onPrefixChanged(String prefix) {}
    @Override public void onTextChanged(String text) {}
    @Override public void onRowChanged(int rowIndex) {}
    @Override public void onTop() {}
    @Override public void onOperationSelect(RenteNixOperationItem operation) {}
    @Override public void onListsMerged(ArrayList mergedList, ArrayList originalList) {}
    @Override public void onTimeout() {}
    @Override public void onWait() {}
    @Override public void onWarning() {}
    @Override public void onValidate() {}
    @Override public void onZoom() {}
    @Override public void onAttach() {}
    @Override public void onOperationAmountChanged(RenteNixOperationItem operation, double amount) {}
    @Override public void onSubmit() {}
    @Override public void onBottomReached() {}
    @Override public void onBrokerChanged() {}
    @Override public void onOperationCopy(RenteNixOperationItem operation) {}
    @Override public void onPreview() {}
    @Override public void onRestore() {}
    @Override public void onOperationRun(RenteNixOperationItem operation) {}
    @Override public void onHelp() {}
    @Override public void onIdle() {}
    @Override public void onInfo() {}
    @Override public void onLoadMore() {}
    @Override public void onOperationDetails(RenteNixOperationItem operation) {}
    @Override public void onOpen() {}
    @Override public void onOperationStop(RenteNixOperationItem operation) {}
    @Override public void onOverflow() {}
    @Override public void onPlay() {}
    @Override public void onOperationPause(RenteNixOperationItem operation) {}
    @Override public void onOperationReset(RenteNixOperationItem operation) {}
    @Override public void onCancel2() {}
    @Override public void onFiltersApplied(ArrayList generats, ArrayList enumerats, ArrayList pauseds, ArrayList cancelats, ArrayList checks, ArrayList finisheds, ArrayList inits, ArrayList problems, ArrayList bussites, ArrayList pauses, ArrayList canceleds, ArrayList starts, ArrayList deletes, boolean exclud, boolean ignore, boolean discard, boolean includ, String mode, boolean capVal, boolean auto) {}
    @Override public void onLoadDefaults() {}
    @Override public void onSortChanged(String sortBy, int sortOrder) {}
    @Override public void onSelectAll() {}
    @Override public void onOperationLog(RenteNixOperationItem operation) {}
    @Override public void setChecked(boolean checked) {}
    @Override public void onOperationShare(RenteNixOperationItem operation) {}
    @Override public void onExpandAll() {}
    @Override public void onItemsUpdated2(ArrayList items, int totalCount) {}
    @Override public void onClearFilters() {}

    /** Hands every edit of an operation row to the presenter, which updates the item. */
    private class OperationEditListener implements RenteNixOperationAdapter.OperationListener {
        @Override
        public void onComparatorSelected(RenteNixOperationItem item, int position) {
            presenter.selectComparator(item, position);
        }

        @Override
        public void onSellPercentageTypeSelected(RenteNixOperationItem item, int position) {
            presenter.selectSellPercentageType(item, position);
        }

        @Override
        public void onTriggerOffsetChanged(RenteNixOperationItem item, String value) {
            presenter.setTriggerOffset(item, value);
        }

        @Override
        public void onTotalSelected(RenteNixOperationItem item, int position) {
            presenter.selectTotalPercentage(item, position);
        }

        @Override
        public void onPriceOffsetChanged(RenteNixOperationItem item, String value) {
            presenter.setPriceOffset(item, value);
        }

        @Override
        public void onFixedPropertySelected(RenteNixOperationItem item, int position) {
            presenter.selectFixedProperty(item, position);
        }

        @Override
        public void onHighRangeChanged(RenteNixOperationItem item, String value) {
            presenter.setTopRangePrice(item, value);
        }

        @Override
        public void onUnitsChanged(RenteNixOperationItem item, String value) {
            presenter.setUnits(item, value);
        }

        @Override
        public void onStopOffsetChanged(RenteNixOperationItem item, String value) {
            presenter.setStopOffset(item, value);
        }

        @Override
        public void onMultChanged(RenteNixOperationItem item, String value) {
            presenter.setMultiplier(item, value);
        }

        @Override
        public void onRemoveClicked(RenteNixOperationItem item) {
            presenter.removeOperation(item);
        }

        @Override
        public void onTriggerPriceChanged(RenteNixOperationItem item, String value) {
            presenter.setTriggerPrice(item, value);
        }

        @Override
        public void onTotalChanged(RenteNixOperationItem item, String value) {
            presenter.setTotal(item, value);
        }

        @Override
        public void onCloseChecked(RenteNixOperationItem item, boolean isChecked) {
            presenter.setClose(item, isChecked);
        }

        @Override
        public void onPriceSignSelected(RenteNixOperationItem item, int position) {
            presenter.selectPriceSign(item, position);
        }

        @Override
        public void onMoveStopChecked(RenteNixOperationItem item, boolean isChecked) {
            presenter.setMoveStop(item, isChecked);
        }

        @Override
        public void onUnitsPercentageChanged(RenteNixOperationItem item, String value) {
            presenter.setUnitsPercentage(item, value);
        }

        @Override
        public void onTriggerSignSelected(RenteNixOperationItem item, int position) {
            presenter.selectTriggerSign(item, position);
        }

        @Override
        public void onStopOffsetSpinnerSelected(RenteNixOperationItem item, int position) {
            presenter.selectStopOffset(item, position);
        }

        @Override
        public void onChangeDynClicked(RenteNixOperationItem item) {
            presenter.toggleDynamicPrices(item);
        }

        @Override
        public void onUnitsSelected(RenteNixOperationItem item, int position) {
            presenter.selectUnitsPercentage(item, position);
        }

        @Override
        public void onPriceValueChanged(RenteNixOperationItem item, String value) {
            presenter.setPrice(item, value);
        }
    }
}
