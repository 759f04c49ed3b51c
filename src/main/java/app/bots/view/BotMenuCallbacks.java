/*
 * Declares the callbacks for a bot menu, from list loads and filtering to renames, single-bot
 * actions and menu open and close. onBotDelete and onClearAll have empty default bodies. Every
 * other method is abstract.
 */
package app.bots.view;

import com.zalvelio.forbittrex.modules.bots.domain.model.RenteNixItem;

import java.util.ArrayList;

public interface BotMenuCallbacks {

    void onBotsLoaded(ArrayList<RenteNixItem> bots);
    void onBotsFiltered(ArrayList<RenteNixItem> filteredBots, boolean filterApplied);
    /**
     * The empty default body, shared with onClearAll, means implementers override it only when
     * they handle it.
     */
    default void onBotDelete(RenteNixItem bot) { }
    void onBotFavorite(RenteNixItem bot);
    default void onClearAll() { }
    void onBotRenamed(String botName);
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

    void onAggregateClose();
    /**
     * Receives a single RenteNixItem, not a list, unlike onBotsLoaded.
     */
    void onBotAggregateLoaded(RenteNixItem renteNixItem);
}
