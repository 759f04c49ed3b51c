/*
 * Declares the callbacks for a bot creation and edit form. Most methods report one changed field
 * as a String or double. Others mark form steps: validate, preview, submit, reset, restore and
 * cancel. All methods are abstract.
 */
package app.bots.view;

import java.util.ArrayList;

public interface BotEditCallbacks {

    void onSaveDraft();
    void onNameChanged(String name);
    void onLoading();
    /**
     * Delivers the whole new-bot form in one call. ranges and counts are raw ArrayLists, so their
     * element types are set by caller and implementer, not by this signature.
     */
    void onBotCreated(String name, String template, double budget, ArrayList ranges, ArrayList counts, double step, int leverage);
    void onAddPair();
    void onClearAll();
    void onSymbolChanged(String symbol);
    void onRemovePair();
    void onShowAdvanced();
    void onHideAdvanced();
    void onInvestmentChanged(double investment);
    void onExchangeChanged(String exchange);
    void onShowSummary();
    void onResetForm();
    void onStopLossChanged(double stopLoss);
    void onValidate();
    void onTakeProfitChanged(double takeProfit);
    void onLeverageChanged(double leverage);
    void onBackPressed();
    void onSubmit();
    void onDone();
    void onNoteChanged(String note);
    void showError(String message);
    void onPreview();
    void onRestore();
    void onAmountChanged(double amount);
    void onFinish();
    void onLabelChanged(String label);
    void onCurrencyChanged(String currency);
    void onRefreshPrices();
    void onRangeChanged(String from, String to);
    void onCancel();
    void onLoadDefaults();
    void onPairChanged(String baseSymbol, String quoteSymbol);
    void onShowHelp();
    void onOpenSettings();
    /**
     * Shares its parameter shape with onListUpdated below; selectedIndex travels beside the list
     * rather than being stored in it.
     */
    void onItemsUpdated(ArrayList items, int selectedIndex);
    void onClose();
    void onCountChanged(int count);
    void onListUpdated(ArrayList items, int selectedIndex);
}
