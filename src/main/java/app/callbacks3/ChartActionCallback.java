/*
 * Declares the callbacks an implementer receives for symbol, market and pair changes, streaming
 * control, orders, selection, settings, search, filtering and view lifecycle events, each taking
 * at most two arguments. Every method must be implemented except onPauseRequested,
 * onResumeRequested and onStopRequested, whose defaults do nothing.
 */
package app.callbacks3;

public interface ChartActionCallback {
    void onSymbolToggled(String symbol, boolean enabled);
    void onMarketToggled(String market, boolean enabled);
    void onPairRemoved(String symbol);
    void onPairAdded(String symbol);
    void onRefreshRequested();
    void onStartStreaming();
    void onStopStreaming();
    void onReconnect();
    void onOrderCancelled(String orderId);
    void onOrderPlaced(String orderId);
    void onClearAll();
    void onSelectAll();
    void onOpenSettings();
    void onCloseSettings();
    void onSaveState();
    void onDone();
    void onError(String message);
    default void onPauseRequested() { }
    void onRename(String oldName, String newName);
    void onSearch(String query);
    void onFilter(String filter);
    default void onResumeRequested() { }
    default void onStopRequested() { }
    void onDestroyView();
    void onInit();
    void onTick();
    void onUpdate();
    void onRetry();
    void onSelect(String symbol);
    void onBack();
    void onReset();
    void onRemove(String symbol);

    void onStop2();
    void onResume3();
    void onPause3();
    void hideStep5View();
}
