/*
 * Declares the abstract callbacks for a bot detail screen: single-bot actions, list and detail
 * loads, menu open and close, and error display. An implementer must provide every one of them.
 */
package app.bots.view;

import com.zalvelio.forbittrex.modules.bots.domain.model.RenteNixItem;

import java.util.ArrayList;

public interface BotDetailCallbacks {

    void onAlertClick();

    void onBotDelete(RenteNixItem bot);

    void onBotFavorite(RenteNixItem bot);

    void onItemsLoaded(ArrayList<RenteNixItem> items, boolean fromCache);

    void onBotStatusChanged(RenteNixItem bot, int status);

    void onItemClick();

    void onAddPair();

    void onJumpTop();

    void onClearAll();

    void onAttach();

    void onSubmit();

    void onBottomReached();

    void onDone();

    void showError(String message);

    void onFinish();

    void onFilterChanged();

    void onHeaderClick();

    void onInit();

    void onFlagChanged(String filterId, boolean isActive);

    void onKeep();

    void onListChanged(ArrayList<RenteNixItem> updatedList, boolean resetLayout);

    /**
     * This form has six parameters and no isRefreshing flag, so an implementation must match this
     * exact list to override it.
     */
    void onDetailsLoaded(ArrayList<RenteNixItem> details, boolean fromCache, int updateStart, int newItems, int totalCount, boolean isLoading);

    void onMenuOpen();

    void setSelected(boolean selected);

    void onMenuClose();

    void onWarningShown();

    void onClose();
}
