/*
 * Declares the callbacks for bot templates. Most of them act on one BotTemplateOperationItem:
 * edit, delete, select, copy, open, share or run. The rest cover loading and messages. All methods
 * are abstract.
 */
package app.bots.view;

import com.zalvelio.forbittrex.modules.bots.domain.model.BotTemplateOperationItem;

import java.util.ArrayList;

public interface BotTemplateCallbacks {

    void onLoading();
    void onTemplateEdit(BotTemplateOperationItem operation);
    void onTemplateDelete(BotTemplateOperationItem operation);
    void onClearAll();
    void onTemplateSelect(BotTemplateOperationItem operation);
    void onTemplateCopy(BotTemplateOperationItem operation);
    void onTemplateOpen(BotTemplateOperationItem operation);
    /**
     * Delivers six template lists and a loaded flag in one call, as positional raw ArrayLists. A
     * call site that passes two lists in the wrong order still compiles.
     */
    void onTemplatesLoaded(ArrayList allTemplates, ArrayList customTemplates, ArrayList templateSegments, ArrayList marketTemplates, ArrayList secondaryTemplates, ArrayList favoriteTemplates, boolean loaded);
    void onCancel();
    void onTemplateShare(BotTemplateOperationItem operation);
    void onDone();
    void showError(String message);
    void showMessage(String message);
    void onOpen();
    void onTemplateRun(BotTemplateOperationItem operation);
}
