package com.zalvelio.forbittrex.modules.bots.presentation.ui.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.zalvelio.forbittrex.R;
import com.zalvelio.forbittrex.databinding.FragmentPumpRdBinding;
import com.zalvelio.forbittrex.modules.main.presentation.ui.activity.MainRDActivity;

import java.util.ArrayList;

import app.base4.InflatedFragment;
import app.bots.presenter.TradingPresenter2;
import app.bots.view.BotSettingsCallbacks;
import app.util.DialogHelper3;
import app.util.MarketFormatUtils;

/**
 * Signal (pump) bot tab of the bots section: choose a coin, buy it at a multiple of the ask and
 * sell it at a multiple of the buy price, with optional stop loss and take profit, plus the
 * settings sheet and the leverage editor. TradingPresenter2 ("quick bots") drives the screen.
 */
public class PumpRDFragment extends InflatedFragment implements BotSettingsCallbacks {

    private FragmentPumpRdBinding binding;
    private TradingPresenter2 presenter;
    private boolean viewsReady = false;
    private boolean filling = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = getOrCreateView(inflater, container, savedInstanceState, R.layout.fragment_pump_rd);
        binding = FragmentPumpRdBinding.bind(v);
        return v;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        MainRDActivity mainActivity = getActivity() instanceof MainRDActivity ? (MainRDActivity) getActivity() : null;
        presenter = new TradingPresenter2(this, context, mainActivity, this);
        presenter.onLoadDone();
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
        if (presenter != null) {
            presenter.onViewPaused();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.onScreenClosed();
        }
    }

    // <editor-fold desc="Calls from the bots section">

    /** Opens the settings sheet (checks the API keys first), or closes it when it is open. */
    public void onSettingsRequested() {
        if (presenter == null) {
            return;
        }
        if (isSettingsDialogVisible()) {
            presenter.onDataRefresh();
        } else {
            presenter.onStartBot();
        }
    }

    /** Another tab was selected: close the settings sheet and the keyboard. */
    public void onTabDeselected() {
        if (presenter != null && isSettingsDialogVisible()) {
            presenter.onDataRefresh();
        }
        hideKeyboard();
    }

    // </editor-fold>

    private void hideKeyboard() {
        if (context != null && binding != null) {
            MarketFormatUtils.hideKeyboard(context, binding.btcAmountEditText);
        }
    }

    private void message(int title, String text) {
        if (context != null) {
            DialogHelper3.showMessageDialog(context, context.getString(title), text, false);
        }
    }

    /** Shows a stored value; the field's edit listener does not take it for the user's input (filling). */
    private void setIfChanged(EditText field, String text) {
        if (!field.getText().toString().equals(text)) {
            filling = true;
            field.setText(text);
            filling = false;
        }
    }

    private static String plain(double value) {
        return MarketFormatUtils.formatFullAmount(value);
    }

    /** Sends each edit of a field to the presenter. */
    private void onEdit(EditText field, final ValueSink sink) {
        field.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!filling) sink.accept(s.toString());
            }
        });
    }

    private interface ValueSink {
        void accept(String value);
    }

    private void onChoice(Spinner spinner, final ChoiceSink sink) {
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                sink.accept(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    private interface ChoiceSink {
        void accept(int position);
    }

    private void fillSpinner(Spinner spinner, ArrayList items, int selected) {
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, (ArrayList<String>) items);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
        if (selected >= 0 && selected < items.size()) {
            spinner.setSelection(selected, false);
        }
    }

    // <editor-fold desc="BotSettingsCallbacks used by TradingPresenter2">

    /** Wires the controls once; the presenter calls this when the saved pair is loaded. */
    @Override
    public void initViews() {
        if (viewsReady || binding == null) {
            return;
        }
        viewsReady = true;
        binding.buyButton.setOnClickListener(v -> presenter.onBuyClicked());
        binding.sellButton.setOnClickListener(v -> presenter.onSellClicked());
        binding.cancelBuyButton.setOnClickListener(v -> presenter.cancelBuyOrderNow());
        binding.cancelSellButton.setOnClickListener(v -> presenter.cancelSellOrderNow());
        binding.resetButton.setOnClickListener(v -> presenter.confirmReset());
        binding.configGuide.setOnClickListener(v -> presenter.openPumpGuide());
        binding.chartIcon.setOnClickListener(v -> presenter.onMarketClicked());
        binding.closeSettingsButton.setOnClickListener(v -> presenter.onDataRefresh());
        binding.dismissKeyboardView.setOnClickListener(v -> hideKeyboard());
        binding.editLeverageIcon.setOnClickListener(v -> {
            presenter.loadLeverageOptions();
            binding.updateLeverageView.setVisibility(View.VISIBLE);
        });
        binding.closeUpdateLeverageViewButton.setOnClickListener(v -> presenter.closeLeverageDialog());
        binding.saveUpdateLeverageButton.setOnClickListener(v -> presenter.applyLeverage(binding.leverageUpdateValue.getText().toString()));
        binding.leverageRadioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            int index = group.indexOfChild(group.findViewById(checkedId));
            if (index >= 0) {
                presenter.onLeverageSelected(index);
            }
        });
        binding.coinEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_SEARCH) {
                    presenter.onMarketChanged(v.getText().toString().trim().toUpperCase());
                    hideKeyboard();
                    return true;
                }
                return false;
            }
        });
        onEdit(binding.btcAmountEditText, value -> presenter.onAmountChanged(value));
        onEdit(binding.buyMultiplierEditText, value -> presenter.onBuyMultiplierChanged(value));
        onEdit(binding.sellMultiplierEditText, value -> presenter.onSellMultiplierChanged(value));
        onEdit(binding.settingsUnitsValue, value -> presenter.onSellUnitsPercChanged(value));
        onEdit(binding.stopLossValue, value -> presenter.onStopLossPercChanged(value));
        onEdit(binding.takeProfitValue, value -> presenter.onTakeProfitPercChanged(value));
        onEdit(binding.leverageUpdateValue, value -> presenter.onLeverageChanged(value));
    }

    @Override
    public void showSettings(double askMultiplier, double balance, double bidMultiplier, double sellUnitsPercent, int stopLossEnabled, double stopLossPercent, int takeProfitEnabled, double takeProfitPercent, boolean marginEnabled, boolean autoSellEnabled) {
        setIfChanged(binding.buyMultiplierEditText, plain(askMultiplier));
        setIfChanged(binding.btcAmountEditText, plain(balance));
        setIfChanged(binding.sellMultiplierEditText, plain(bidMultiplier));
        setIfChanged(binding.settingsUnitsValue, plain(sellUnitsPercent));
        binding.stopLossEnabledSpinner.setSelection(stopLossEnabled, false);
        setIfChanged(binding.stopLossValue, plain(stopLossPercent));
        binding.takeProfitEnabledSpinner.setSelection(takeProfitEnabled, false);
        setIfChanged(binding.takeProfitValue, plain(takeProfitPercent));
        binding.leverageView.setVisibility(marginEnabled ? View.VISIBLE : View.GONE);
        binding.sellAutoView.setVisibility(autoSellEnabled ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showAvailableBalance(String symbol, double marketMaxPrice) {
        binding.btcAvailableBalance.setText(plain(marketMaxPrice) + " " + symbol);
    }

    @Override
    public boolean isSettingsDialogVisible() {
        return binding != null && binding.settingsView.getVisibility() == View.VISIBLE;
    }

    @Override
    public void setSpinners(ArrayList pairs, int selectedPair, ArrayList stopLossOptions, int selectedStopLoss, ArrayList takeProfitOptions, int selectedTakeProfit) {
        fillSpinner(binding.selectedMarketSpinner, pairs, selectedPair);
        fillSpinner(binding.stopLossEnabledSpinner, stopLossOptions, selectedStopLoss);
        fillSpinner(binding.takeProfitEnabledSpinner, takeProfitOptions, selectedTakeProfit);
        onChoice(binding.selectedMarketSpinner, position -> presenter.onPairSelected(position));
        onChoice(binding.stopLossEnabledSpinner, position -> presenter.onStopLossToggled(position));
        onChoice(binding.takeProfitEnabledSpinner, position -> presenter.onTakeProfitToggled(position));
    }

    /** The quote coin the bot buys with. */
    @Override
    public void showSymbol(String symbol) {
        binding.amountTradingMarketLabel.setText(symbol);
        binding.tradingMarketLabel.setText(symbol);
    }

    @Override
    public void showStopLossOff() {
        binding.stopLossValue.setEnabled(false);
        binding.stopLossSign.setVisibility(View.GONE);
    }

    @Override
    public void showStopLossOn() {
        binding.stopLossValue.setEnabled(true);
        binding.stopLossSign.setVisibility(View.VISIBLE);
    }

    @Override
    public void showTakeProfitOff() {
        binding.takeProfitValue.setEnabled(false);
        binding.takeProfitSign.setVisibility(View.GONE);
    }

    @Override
    public void showTakeProfitOn() {
        binding.takeProfitValue.setEnabled(true);
        binding.takeProfitSign.setVisibility(View.VISIBLE);
    }

    /** Trading is locked while a session of the account is running elsewhere. */
    @Override
    public void showSessionLocked() {
        binding.disableView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showBuyMessage(String buyWaitMsg, boolean highlighted) {
        binding.buyInfoLabel.setText(buyWaitMsg);
        binding.buyInfoLabel.setSelected(highlighted);
        binding.buyInfoView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showApiPermissionsError() {
        message(R.string.attention, context.getString(R.string.api_keys_missing_permissions));
    }

    @Override
    public void showApiKeysRequired() {
        message(R.string.attention, context.getString(R.string.api_key_not_set));
    }

    @Override
    public void showSellMessage(String sellWaitMsg, boolean highlighted) {
        binding.sellInfoLabel.setText(sellWaitMsg);
        binding.sellInfoLabel.setSelected(highlighted);
        binding.sellInfoView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideBuyOrderStatus() {
        binding.buyInfoView.setVisibility(View.GONE);
    }

    /** A cancel failed: the cancel buttons stay available to try again. */
    @Override
    public void showCancelRetry() {
        binding.cancelBuyButton.setVisibility(View.VISIBLE);
        binding.cancelSellButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void showSelectMarketFirst() {
        message(R.string.info, context.getString(R.string.select_a_market));
    }

    @Override
    public void showSettingsDialog() {
        binding.settingsView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showTickerLoading() {
        binding.progressLoadCoin.setVisibility(View.VISIBLE);
    }

    @Override
    public void onTickerStarted() {
        binding.progressLoadCoin.setVisibility(View.GONE);
        binding.tickerView.setVisibility(View.VISIBLE);
    }

    @Override
    public void selectLeverageOption(int i) {
        View option = binding.leverageRadioGroup.getChildAt(i);
        if (option instanceof RadioButton) {
            ((RadioButton) option).setChecked(true);
        }
    }

    @Override
    public void showLeverageValue(String value) {
        setIfChanged(binding.leverageUpdateValue, value);
    }

    @Override
    public void clearLeverageError() {
        binding.leverageUpdateLabel.setError(null);
    }

    @Override
    public void showLeverageError(String message) {
        binding.leverageUpdateLabel.setError(message);
    }

    @Override
    public void showSettingsError(String sellMultiplierErrorMsg) {
        message(R.string.attention, sellMultiplierErrorMsg);
    }

    @Override
    public void showSellMultiplier(double bidMultiplier) {
        binding.sellPriceMultiplierLabel.setText("x" + plain(bidMultiplier));
    }

    @Override
    public void showSellUnitsPercent(double sellUnitsPercent) {
        binding.sellUnitsPerc.setText(plain(sellUnitsPercent) + "%");
    }

    @Override
    public void showStopLossPercent(double stopLossPercent) {
        binding.stopLossLabel.setText(plain(stopLossPercent) + "%");
    }

    @Override
    public void showTakeProfitPercent(double takeProfitPercent) {
        binding.takeProfitLabel.setText(plain(takeProfitPercent) + "%");
    }

    @Override
    public void showStopLossTakeProfit(double stopLossPercent, double takeProfitPercent) {
        showStopLossPercent(stopLossPercent);
        showTakeProfitPercent(takeProfitPercent);
    }

    /** No coin chosen yet, or a reset is pending: buying and selling are off. */
    @Override
    public void disableActions() {
        binding.disableBuyButtonView.setVisibility(View.VISIBLE);
        binding.disableSellButtonView.setVisibility(View.VISIBLE);
    }

    @Override
    public void clearPriceWarning() {
        binding.incrementPercLabel.setText("");
    }

    @Override
    public void resetBuyOrderInfo() {
        binding.buyPriceValue.setText("-");
        binding.buyInfoView.setVisibility(View.GONE);
    }

    @Override
    public void resetSellOrderInfo() {
        binding.sellPriceValue.setText("-");
        binding.sellInfoView.setVisibility(View.GONE);
    }

    @Override
    public void hideSellOrderStatus() {
        binding.sellInfoView.setVisibility(View.GONE);
    }

    /** The coin's market is known: the trade panel replaces the picker. */
    @Override
    public void onMarketReady() {
        binding.selectMarketView.setVisibility(View.GONE);
        binding.tradeView.setVisibility(View.VISIBLE);
        binding.disableBuyButtonView.setVisibility(View.GONE);
        binding.disableSellButtonView.setVisibility(View.GONE);
    }

    @Override
    public void clearMarketInput() {
        binding.coinEditText.setText("");
    }

    @Override
    public void showMarketError() {
        message(R.string.attention, context.getString(R.string.generic_data_error));
    }

    @Override
    public void showBuyIdle() {
        binding.buyButton.setEnabled(true);
        binding.disableBuyButtonView.setVisibility(View.GONE);
        binding.cancelBuyButton.setVisibility(View.GONE);
    }

    @Override
    public void showBuyFilled() {
        binding.buyButton.setEnabled(false);
        binding.disableBuyButtonView.setVisibility(View.VISIBLE);
        binding.cancelBuyButton.setVisibility(View.GONE);
    }

    @Override
    public void showProfitPercent(double value) {
        binding.incrementPercLabel.setText((value >= 0 ? "+" : "") + plain(value) + "%");
        binding.incrementPercLabel.setVisibility(View.VISIBLE);
    }

    @Override
    public void showSellProgress() {
        binding.sellButton.setEnabled(false);
    }

    @Override
    public void showAccount(String selectedPairDisplay) {
        binding.configTitle.setText(selectedPairDisplay);
        binding.disableView.setVisibility(View.GONE);
    }

    /** Without an exchange account the panel stays locked. */
    @Override
    public void showNoAccount() {
        binding.configTitle.setText(context.getString(R.string.api_key_not_set));
        binding.disableView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showAmount(double balance) {
        setIfChanged(binding.btcAmountEditText, plain(balance));
        binding.btcValue.setText(plain(balance));
    }

    @Override
    public void showBuyMultiplier(double askMultiplier) {
        binding.buyPriceMultiplierLabel.setText("x" + plain(askMultiplier));
    }

    @Override
    public void showBuyProgress() {
        binding.buyButton.setEnabled(false);
    }

    @Override
    public void showBuyWaiting() {
        binding.buyButton.setEnabled(false);
        binding.cancelBuyButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void showSellWaiting() {
        binding.sellButton.setEnabled(false);
        binding.cancelSellButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void showSellIdle() {
        binding.sellButton.setEnabled(true);
        binding.disableSellButtonView.setVisibility(View.GONE);
        binding.cancelSellButton.setVisibility(View.GONE);
    }

    @Override
    public void showMarketLoading() {
        binding.progressLoadCoin.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideMarketPicker() {
        binding.selectMarketView.setVisibility(View.GONE);
        hideKeyboard();
    }

    /** The header shows the coin panel once a coin is set. */
    @Override
    public void updateToolbar() {
        binding.currencyInfoView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showCurrency(String currency) {
        binding.currency.setText(currency);
        binding.selectedMarket.setText(currency);
    }

    @Override
    public void hideSettingsDialog() {
        binding.settingsView.setVisibility(View.GONE);
        hideKeyboard();
    }

    @Override
    public void showSummary() {
        binding.tradeView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showBalance(String result) {
        binding.btcValue.setText(result);
    }

    @Override
    public void showMarketName(String currency, String displayName) {
        binding.currency.setText(currency);
        binding.selectedMarketTitle.setText(displayName);
    }

    @Override
    public void showPriceUnavailable(String text) {
        binding.tickerValue.setText(text);
    }

    @Override
    public void showCurrentPrice(String watchString, boolean priceUp, boolean priceChanged) {
        binding.tickerValue.setText(watchString);
        if (priceChanged) {
            setTrendUp(priceUp);
            showTrendArrow();
        }
    }

    @Override
    public void hideProfitPercent() {
        binding.incrementPercLabel.setVisibility(View.GONE);
    }

    @Override
    public void showBuyPrice(String entryString) {
        binding.buyPriceValue.setText(entryString);
    }

    @Override
    public void showSellPrice(String askString) {
        binding.sellPriceValue.setText(askString);
    }

    @Override
    public void showLeverageProgress() {
        binding.updateLeverageLoadingView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLeverageProgress() {
        binding.updateLeverageLoadingView.setVisibility(View.GONE);
    }

    @Override
    public void closeLeverageDialog() {
        binding.updateLeverageView.setVisibility(View.GONE);
        hideKeyboard();
    }

    @Override
    public void showLeverage(String label) {
        binding.leverageValue.setText(label);
    }

    @Override
    public void showAskLabel(String askLabel) {
        binding.buyPriceLabel.setText(askLabel);
    }

    @Override
    public void showBidLabel(String bidLabel) {
        binding.sellPriceLabel.setText(bidLabel);
    }

    @Override
    public void showResetConfirmation(String askBeforeCancelingMsg) {
        DialogHelper3.showAcceptDialog(context, context.getString(R.string.attention), askBeforeCancelingMsg, new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                presenter.onResetRequested();
            }
        });
    }

    @Override
    public void stopLoading() {
        binding.progressLoadCoin.setVisibility(View.GONE);
        binding.buyButton.setEnabled(true);
        binding.sellButton.setEnabled(true);
    }

    @Override
    public void resetSellPanel() {
        binding.sellPriceValue.setText("-");
        binding.sellUnitsValue.setText("-");
        binding.cancelSellButton.setVisibility(View.GONE);
    }

    @Override
    public void showSellAmount(String sellQuantityText) {
        binding.sellUnitsValue.setText(sellQuantityText);
    }

    @Override
    public void showSellUnits(double percent, double baseAmount) {
        binding.sellUnitsPerc.setText(plain(percent) + "%");
        binding.sellUnitsValue.setText(plain(baseAmount));
    }

    @Override
    public void resetBuyPanel() {
        binding.buyPriceValue.setText("-");
        binding.cancelBuyButton.setVisibility(View.GONE);
    }

    /** The saved pair is shown: the coin input can be used. */
    @Override
    public void onSymbolLoaded() {
        binding.coinView.setVisibility(View.VISIBLE);
        binding.selectMarketView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideTrendArrow() {
        binding.tickerIncrementImage.setVisibility(View.GONE);
    }

    @Override
    public void setTrendUp(boolean up) {
        binding.tickerIncrementImage.setRotation(up ? 0f : 180f);
        binding.tickerViewIndicator.setSelected(up);
    }

    @Override
    public void showTrendArrow() {
        binding.tickerIncrementImage.setVisibility(View.VISIBLE);
    }

    /** Which price the bot follows (ask or bid). */
    @Override
    public void setPriceMode(String mode) {
        binding.bidAskLabel.setText(mode);
    }

    @Override
    public void showLeverageOptions(ArrayList leverageOptions, String formatted) {
        for (int i = 0; i < binding.leverageRadioGroup.getChildCount(); i++) {
            View option = binding.leverageRadioGroup.getChildAt(i);
            if (i < leverageOptions.size()) {
                option.setVisibility(View.VISIBLE);
                if (option instanceof RadioButton) {
                    ((RadioButton) option).setText(String.valueOf(leverageOptions.get(i)));
                }
            } else {
                option.setVisibility(View.GONE);
            }
        }
        binding.leverageValue.setText(formatted);
    }

    // </editor-fold>

    // <editor-fold desc="BotSettingsCallbacks members TradingPresenter2 does not call">

    @Override public void onNameChanged(String name) { }
    @Override public void onCancel() { }
    @Override public void onDefaultsApplied() { }
    @Override public void onEdit() { }
    @Override public void onOptionChanged(String optionId, boolean enabled, boolean selected) { }
    @Override public void onInfoShown() { }
    @Override public void onJump() { }
    @Override public void onJumpGroup() { }
    @Override public void onLockChanged(String itemId, boolean locked) { }
    @Override public void onLimitToggled(String itemId, boolean enabled) { }
    @Override public void onLoadDone() { }
    @Override public void onMarketChanged(String market) { }
    @Override public void onSymbolChanged(String symbol) { }
    @Override public void onRemovePair() { }
    @Override public void onMoreDetails() { }
    @Override public void onNameAdded(String name) { }
    @Override public void onSearchResults(ArrayList results, String query) { }
    @Override public void onPageChanged(int page) { }
    @Override public void onSettingsApplied(double takeProfitPercent, double stopLossPercent, double trailingPercent, double buyOrderPercent, int maxDcaCount, double dcaMultiplier, int dcaSteps, double dcaDeviation, boolean maxLimitEnabled, boolean autoAdjust) { }
    @Override public void onRemove(String itemId) { }
    @Override public void onReset() { }
    @Override public void onSave() { }
    @Override public void onSaveAll() { }
    @Override public void onTop() { }
    @Override public void onTitleClick() { }
    @Override public void onToggleGroup() { }
    @Override public void onTojump() { }
    @Override public void onValueChanged(String oldValue) { }
    @Override public void onValueSet(String value) { }
    @Override public void onRangeChanged(double minValue, double maxValue) { }
    @Override public void onWebOpen() { }
    @Override public void onWeightChanged(double weight) { }
    @Override public void onGridReset() { }
    @Override public void onValidate() { }
    @Override public void onZoomIn() { }
    @Override public void onZoomInfo() { }
    @Override public void onZoomLabel(String label) { }
    @Override public void onBackPressed() { }
    @Override public void onAbout() { }
    @Override public void onAddedEntry(String entry) { }
    @Override public void onAlignChanged(double x, double y) { }
    @Override public void onBottomReached() { }
    @Override public void onBoundChanged(String boundId, double value) { }
    @Override public void onCancel2() { }
    @Override public void onCodeChanged(String code) { }
    @Override public void setDirty(boolean dirty) { }
    @Override public void onPreview() { }
    @Override public void onRestore() { }
    @Override public void onFeeChanged(double fee) { }
    @Override public void showMessage(String message) { }
    @Override public void onGlobalChange() { }
    @Override public boolean isValid() { return true; }
    @Override public void onHeaderDone() { }
    @Override public void onFinish() { }
    @Override public void onIdle() { }
    @Override public void onIconChanged(String iconUrl) { }
    @Override public void onTiersUpdated(ArrayList buyTiers, int buyTierCount, ArrayList sellTiers, int sellTierCount, ArrayList stopTiers, int stopTierCount) { }
    @Override public void onJoin() { }
    @Override public void onJoinEnd() { }
    @Override public void onJoinAll() { }
    @Override public void onKeyAdded() { }
    @Override public void onKeyChanged(String key, String value) { }
    @Override public void onKeyValueChanged(double value) { }
    @Override public void onMarginChanged(double margin) { }
    @Override public void onOptionSelected(String optionId) { }
    @Override public void onPlay() { }
    @Override public void onPriceBoundChanged(double priceBound) { }
    @Override public void onQuit() { }
    @Override public void onQuantityChanged(double quantity) { }
    @Override public void onSectionChanged(String section) { }
    @Override public void onCancel3() { }
    @Override public void onTabChanged() { }
    @Override public void onLoadDefaults() { }
    @Override public void onValueAdded(String value) { }
    @Override public void onVolumeChanged(double volume) { }
    @Override public void onWindowClose() { }
    @Override public void onShowHelp() { }
    @Override public void onOpenSettings() { }
    @Override public void onXChanged(String x) { }
    @Override public void onExit() { }
    @Override public void onYChanged() { }
    @Override public void onZChanged() { }

    // </editor-fold>
}
