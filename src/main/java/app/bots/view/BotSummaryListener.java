/*
 * Declares the summary callbacks using raw ArrayList parameters. onClearAll is the only one with a
 * default body, and it does nothing. The interface also adds hideAggregateView.
 */
package app.bots.view;

import com.zalvelio.forbittrex.modules.bots.domain.model.RenteNixItem;

import java.util.ArrayList;

public interface BotSummaryListener {

    void onBotsLoaded(ArrayList bots);
    void onBotDelete(RenteNixItem bot);
    void onBotFavorite(RenteNixItem bot);
    /**
     * The empty default body means an implementer may omit this method, and a call then has no
     * effect.
     */
    default void onClearAll() { }
    void onRefresh3();
    void onSummaryLoaded(ArrayList summary, boolean isRefreshing, boolean isLoading);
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

    void hideAggregateView();
}
