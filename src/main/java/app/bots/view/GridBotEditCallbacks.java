/*
 * Declares the callbacks for editing a grid bot. Edit and delete carry a GridBotItem, and level
 * updates carry a raw list with an active count. The rest are flow and message hooks, and all of
 * them are abstract.
 */
package app.bots.view;

import com.zalvelio.forbittrex.modules.bots.domain.model.GridBotItem;

import java.util.ArrayList;

public interface GridBotEditCallbacks {

    void onGridEdit(GridBotItem gridBot);
    void onHeaderClick();
    void onSymbolChanged(String symbol);
    void onGridReset();
    void onAttach();
    void onSubmit();
    void onDone();
    void showError(String message);
    void onFinish();
    void onLevelsUpdated(ArrayList levels, int activeCount);
    void showMessage(String message);
    void onInit();
    void onKeep();
    void onGridDelete(GridBotItem gridBot);
    void onUpdateFields();
    void onClose();
}
