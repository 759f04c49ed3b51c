/*
 * Declares the callbacks a bot detail screen receives: list loads, paging, menu and filter events,
 * and actions on a single bot. Every method here is abstract, so an implementing class must supply
 * all of them. Loaded data arrives as an ArrayList of RenteNixItem with a fromCache flag, and
 * changes to one bot carry that RenteNixItem. The interface fixes no shared state or call order;
 * both depend on the implementer and its callers.
 */
package app.bots.view;

import com.zalvelio.forbittrex.modules.bots.domain.model.RenteNixItem;

import java.util.ArrayList;

/**
 * Callback contract for trading bot detail interactions.
 */
public interface BotDetailActions {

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

    void onFilterChanged();

    void onGroupToggle();

    void onHeaderClick();

    void onFlagChanged(String filterId, boolean isActive);

    void onKeep();

    void onListChanged(ArrayList<RenteNixItem> updatedList, boolean resetLayout);

    void onMenuOpen();

    void setSelected(boolean selected);

    void onMenuClose();

    /**
     * Takes the list together with updateStart, newItems and totalCount as separate ints, so
     * whether they agree with details.size() is up to the caller, not the signature.
     */
    void onDetailsLoaded(ArrayList<RenteNixItem> details, boolean fromCache, int updateStart, int newItems, int totalCount, boolean isLoading, boolean isRefreshing);

    void onRefreshAll();

    void onTimerTick();

    void onUndo();

    void onClose();
}
