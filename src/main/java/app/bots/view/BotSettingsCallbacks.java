package app.bots.view;

import java.util.ArrayList;

/**
 * Callbacks for the bot settings screen. It includes several numbered variants such as onCancel2
 * and onCancel3, which are distinct methods.
 */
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
     * Applies all strategy settings in one call. The many double parameters share a type, so the
     * compiler cannot catch them being passed in the wrong order.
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
    /**
     * Receives the previous value, unlike onValueSet, which receives the new one.
     */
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
    /**
     * Marks the settings as changed but not yet saved.
     */
    void setDirty(boolean dirty);
    void onPreview();
    void onRestore();
    void onFeeChanged(double fee);
    void showMessage(String message);
    void onGlobalChange();
    /**
     * The implementer reports whether the current settings pass validation.
     */
    boolean isValid();
    void onHeaderDone();
    void onFinish();
    void onIdle();
    void onIconChanged(String iconUrl);
    /**
     * Each tier list comes with its own count. The counts are passed separately, so callers must
     * keep them in step with their lists.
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
    /**
     * onCancel3 is distinct from onCancel and onCancel2.
     */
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
}
