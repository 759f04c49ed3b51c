/*
 * Declares a large two-way contract between bot settings logic and its view. Callers either report
 * user edits as typed values, mostly doubles and Strings keyed by an id, or drive the view through
 * show, hide and reset methods for the buy panel, the sell panel, the market, leverage and the
 * settings dialog. Two methods, isValid and isSettingsDialogVisible, return booleans, so callers
 * can query view state instead of only pushing to it. All methods are abstract, so an implementer
 * must supply every one of them, including the many single-event hooks.
 */
package app.bots.view;

import java.util.ArrayList;

public interface BotSettingsCallbacks {

    void onNameChanged(String name);
    void onCancel();
    void onDefaultsApplied();
    void onEdit();
    void onOptionChanged(String optionId, boolean enabled, boolean selected);
    void onInfoShown();
    void onJump();
    void onJumpGroup();
    void onLockChanged(String itemId, boolean locked);
    void onLimitToggled(String itemId, boolean enabled);
    void onLoadDone();
    void onMarketChanged(String market);
    void onSymbolChanged(String symbol);
    void onRemovePair();
    void onMoreDetails();
    void onNameAdded(String name);
    void onSearchResults(ArrayList results, String query);
    void onPageChanged(int page);
    /**
     * Hands over the whole settings form in one call, as ordered positional values. Several
     * neighbouring parameters are doubles, so swapping two of them at a call site still compiles.
     */
    void onSettingsApplied(double takeProfitPercent, double stopLossPercent, double trailingPercent, double buyOrderPercent, int maxDcaCount, double dcaMultiplier, int dcaSteps, double dcaDeviation, boolean maxLimitEnabled, boolean autoAdjust);
    void onRemove(String itemId);
    void onReset();
    void onSave();
    void onSaveAll();
    void onTop();
    void onTitleClick();
    void onToggleGroup();
    void onTojump();
    void onValueChanged(String oldValue);
    void onValueSet(String value);
    void onRangeChanged(double minValue, double maxValue);
    void onWebOpen();
    void onWeightChanged(double weight);
    void onGridReset();
    void onValidate();
    void onZoomIn();
    void onZoomInfo();
    void onZoomLabel(String label);
    void onBackPressed();
    void onAbout();
    void onAddedEntry(String entry);
    void onAlignChanged(double x, double y);
    void onBottomReached();
    void onBoundChanged(String boundId, double value);
    void onCancel2();
    void onCodeChanged(String code);
    void setDirty(boolean dirty);
    void onPreview();
    void onRestore();
    void onFeeChanged(double fee);
    void showMessage(String message);
    void onGlobalChange();
    /**
     * One of the two methods here that return a value. Callers read its boolean result, so an
     * implementation must return an answer rather than only react.
     */
    boolean isValid();
    void onHeaderDone();
    void onFinish();
    void onIdle();
    void onIconChanged(String iconUrl);
    /**
     * Passes three tier lists, each followed by its own count. The counts are separate ints, so
     * the signature does not tie them to each list's size.
     */
    void onTiersUpdated(ArrayList buyTiers, int buyTierCount, ArrayList sellTiers, int sellTierCount, ArrayList stopTiers, int stopTierCount);
    void onJoin();
    void onJoinEnd();
    void onJoinAll();
    void onKeyAdded();
    void onKeyChanged(String key, String value);
    void onKeyValueChanged(double value);
    void onMarginChanged(double margin);
    void onOptionSelected(String optionId);
    void onPlay();
    void onPriceBoundChanged(double priceBound);
    void onQuit();
    void onQuantityChanged(double quantity);
    void onSectionChanged(String section);
    void onCancel3();
    void onTabChanged();
    void onLoadDefaults();
    void onValueAdded(String value);
    void onVolumeChanged(double volume);
    void onWindowClose();
    void onShowHelp();
    void onOpenSettings();
    void onXChanged(String x);
    void onExit();
    void onYChanged();
    void onZChanged();

    /**
     * Pushes the saved settings into the view in one call. int5, int7 and boolean2-style names are
     * kept as they stand. The order of the ten positional values must match the declaration
     * exactly.
     */
    void showSettings(double askMultiplier, double balance, double bidMultiplier, double sellUnitsPercent, int int5, double stopLossPercent, int int7, double takeProfitPercent, boolean marginEnabled, boolean autoSellEnabled);
    void showAvailableBalance(String symbol, double marketMaxPrice);
    /**
     * Returns the view's own report of whether the settings dialog is showing, so callers can
     * branch on the current UI state.
     */
    boolean isSettingsDialogVisible();
    /**
     * Fills three pickers at once. Each raw list is followed by the index to select in it, so
     * every index is meant to fall within its own list.
     */
    void setSpinners(ArrayList pairs, int selectedPair, ArrayList stopLossOptions, int selectedStopLoss, ArrayList takeProfitOptions, int selectedTakeProfit);
    void showSymbol(String symbol);
    /**
     * Stop-loss and take-profit each have an Off and an On method rather than one method with a
     * boolean, so callers pick the state by which method they call.
     */
    void showStopLossOff();
    void showStopLossOn();
    void showTakeProfitOff();
    void showTakeProfitOn();
    void showSessionLocked();
    /**
     * The wait text travels with a flag, and showSellMessage uses the same shape for the sell
     * side.
     */
    void showBuyMessage(String buyWaitMsg, boolean boolean2);
    void showApiPermissionsError();
    void showApiKeysRequired();
    void showSellMessage(String sellWaitMsg, boolean boolean2);
    void hideBuyOrderStatus();
    void showCancelRetry();
    void showSelectMarketFirst();
    void showSettingsDialog();
    void showTickerLoading();
    void onTickerStarted();
    /**
     * Selects a leverage option by integer position. showLeverageValue and showLeverage take
     * display Strings instead.
     */
    void selectLeverageOption(int i);
    void showLeverageValue(String newTradingMode);
    void clearLeverageError();
    void showLeverageError(String message);
    void showSettingsError(String sellMultiplierErrorMsg);
    void showSellMultiplier(double bidMultiplier);
    void showSellUnitsPercent(double sellUnitsPercent);
    void showStopLossPercent(double stopLossPercent);
    void showTakeProfitPercent(double takeProfitPercent);
    /**
     * Sets both percentages in one call, beside the single-value showStopLossPercent and
     * showTakeProfitPercent methods above.
     */
    void showStopLossTakeProfit(double stopLossPercent, double takeProfitPercent);
    void disableActions();
    void clearPriceWarning();
    void resetBuyOrderInfo();
    void resetSellOrderInfo();
    void hideSellOrderStatus();
    void onMarketReady();
    void clearMarketInput();
    void showMarketError();
    void showBuyIdle();
    void showBuyFilled();
    void showProfitPercent(double percent);
    void showSellProgress();
    void showAccount(String selectedPairDisplay);
    void showNoAccount();
    void showAmount(double balance);
    void showBuyMultiplier(double askMultiplier);
    void showBuyProgress();
    void showBuyWaiting();
    void showSellWaiting();
    void showSellIdle();
    void showMarketLoading();
    void hideMarketPicker();
    void updateToolbar();
    void showCurrency(String currency);
    void hideSettingsDialog();
    void showSummary();
    void showBalance(String result);
    void showMarketName(String currency, String displayName);
    void showPriceUnavailable(String string);
    /**
     * The price arrives as a preformatted String. priceUp gives the direction and priceChanged
     * whether it moved, so the view need not compare prices itself.
     */
    void showCurrentPrice(String watchString, boolean priceUp, boolean priceChanged);
    void hideProfitPercent();
    void showBuyPrice(String entryString);
    void showSellPrice(String askString);
    void showLeverageProgress();
    void hideLeverageProgress();
    void closeLeverageDialog();
    void showLeverage(String label);
    void showAskLabel(String askLabel);
    void showBidLabel(String bidLabel);
    void showResetConfirmation(String askBeforeCancelingMsg);
    void stopLoading();
    void resetSellPanel();
    void showSellAmount(String sellQuantityText);
    void showSellUnits(double percent, double baseAmount);
    void resetBuyPanel();
    void initViews();
    void onSymbolLoaded();
    void hideTrendArrow();
    /**
     * Direction is set as a boolean, while hideTrendArrow and showTrendArrow control visibility
     * separately.
     */
    void setTrendUp(boolean up);
    void showTrendArrow();
    void setPriceMode(String string);
    /**
     * Receives the option list together with an already formatted label String.
     */
    void showLeverageOptions(ArrayList leverageOptions, String formatted);
}
