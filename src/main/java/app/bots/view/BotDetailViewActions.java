/*
 * Declares the view-side contract for bot detail interactions. It pairs single-bot actions that
 * carry a RenteNixItem with list loads that carry an ArrayList and cache and loading flags.
 * onFilterChanged is the only method with a default body. Every other method is abstract and must
 * be implemented.
 */
package app.bots.view;

import com.zalvelio.forbittrex.modules.bots.domain.model.RenteNixItem;

import java.util.ArrayList;

/**
 * Callback contract for trading bot detail view interactions.
 */
public interface BotDetailViewActions {

    void onAlertClick();
    void onBotDelete(RenteNixItem bot);
    void onDetailsOpen();
    void onBotFavorite(RenteNixItem bot);
    void onItemsLoaded(ArrayList<RenteNixItem> items, boolean fromCache);
    void onBotStatusChanged(RenteNixItem bot, int status);
    void onHeaderToggle();
    void onItemClick();
    void onItemMenu();
    void onAddPair();
    void onClearAll();
    void onMoreActions();
    void onNavigate();
    void onViewChanged();
    void onZoomReset();
    void onAttach();
    void onSubmit();
    void onBottomReached();
    void onBotChanged(RenteNixItem bot, int updateStart, boolean isLoading);
    void onDone();
    void showError(String message);
    void onFinish();
    /**
     * The default body does nothing. Implementers may leave it out, and a call does work only
     * where a class overrides it.
     */
    default void onFilterChanged() { }
    void onGroupToggle();
    void onHeaderClick();
    void onInit();
    void onFlagChanged(String filterId, boolean isActive);
    void onKeep();
    void onListChanged(ArrayList<RenteNixItem> updatedList, boolean resetLayout);
    void onMenuOpen();
    void setSelected(boolean selected);
    void onMenuClose();
    /**
     * Seven-parameter form whose last flag is isRefreshing. The counts travel beside the list
     * rather than being read from it.
     */
    void onDetailsLoaded(ArrayList<RenteNixItem> details, boolean fromCache, int updateStart, int newItems, int totalCount, boolean isLoading, boolean isRefreshing);
    void onRefreshAll();
    void onTimerTick();
    void onWarningShown();
    void onClose();

    /**
     * Declared apart from the shared detail callbacks above; these three cover the options button,
     * the one-time stop notice and the panel request.
     */
    void onBotsOptionsFabClosed();
    /** Shown once, the first time the user stops a bot. */
    void showBotStopNotice();
    /** The bots options panel was asked for. */
    void onPanelRequested();
}
