/*
 * Declares the bot menu callbacks as fully abstract methods, so onBotDelete and onClearAll must
 * also be implemented here. Filter results come with a flag that tells whether a filter was
 * applied.
 */
package app.bots.view;

import com.zalvelio.forbittrex.modules.bots.domain.model.RenteNixItem;

import java.util.ArrayList;

public interface BotMenuListener {

    void onBotsLoaded(ArrayList<RenteNixItem> bots);
    void onBotsFiltered(ArrayList<RenteNixItem> filtered, boolean filterApplied);
    void onBotDelete(RenteNixItem bot);
    void onBotFavorite(RenteNixItem bot);
    void onClearAll();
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
