/*
 * Declares the abstract callbacks for a bot summary screen: list and summary loads with refresh
 * and loading flags, single-bot actions, renames and menu events.
 */
package app.bots.view;

import com.zalvelio.forbittrex.modules.bots.domain.model.RenteNixItem;

import java.util.ArrayList;

public interface BotSummaryCallbacks {

    void onBotsLoaded(ArrayList<RenteNixItem> bots);
    void onBotDelete(RenteNixItem bot);
    void onBotFavorite(RenteNixItem bot);
    void onClearAll();
    void onRefresh2();
    /**
     * isRefreshing and isLoading come as two separate flags, so the signature allows them to be
     * true together.
     */
    void onSummaryLoaded(ArrayList<RenteNixItem> summary, boolean isRefreshing, boolean isLoading);
    void onBotRenamed(String name);
    void onWait();
    void onAttach();
    void onSubmit();
    void onDone();
    void showError(String message);
    void onFinish();
    void showMessage(String message);
    void onInit();
    void onKeep();
    void onMenuOpen();
    void onMenuClose();
    void onClose();
}
