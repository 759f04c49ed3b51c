/*
 * Declares the full callback surface for bot screens. Most of it consists of per-operation actions
 * that carry a RenteNixOperationItem, and of list updates that pass a raw ArrayList with a total
 * count. Further methods report bot creation results, exchange choice, limits, sorting and a large
 * filter call. isEmpty is the only method that returns a value. Every method is abstract, so an
 * implementer must provide all of them.
 */
package app.bots.view;

import com.zalvelio.forbittrex.modules.bots.domain.model.RenteNixItem;
import com.zalvelio.forbittrex.modules.bots.domain.model.RenteNixOperationItem;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.BrokerCreateRenteNixResult;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.ExchangeInfoItem;

import java.util.ArrayList;

/**
 * Callback contract for trading bot UI interactions.
 */
public interface RenteNixCallbacks {

    void onSaveDraft();
    void onNameChanged(String name);
    void onSymbolChanged(String symbol);
    void onStatusChanged(String status, int position);
    void onShowChart();
    void onCancel();
    void onPause();
    void onOperationCancel(RenteNixOperationItem operation);
    /**
     * Shares its (ArrayList, int totalCount) shape with onItemsUpdated2, onListUpdated and
     * onListChanged. A caller picks the event by which of these methods it calls, not by the
     * argument types.
     */
    void onItemsUpdated(ArrayList items, int totalCount);
    void onPriceChanged(double price);
    void onDelete();
    void onEdit();
    void onLoading();
    void onFilterApplied();
    /**
     * setFavorite, setLoading, setVisible and setChecked take a boolean state rather than having
     * separate on and off methods.
     */
    void setFavorite(boolean favorite);
    void onGroupExpand();
    void onGroupChanged(String group, int position);
    void onTagAdded(String tag);
    void onHeaderChanged(String header, int position);
    void onOperationOpen(RenteNixOperationItem operation);
    void onItemClick();
    void onOperationEdit(RenteNixOperationItem operation);
    void onJump();
    void onAddPair();
    void onClearAll();
    void onKeyPress();
    void onOperationRemove(RenteNixOperationItem operation);
    void onToggle(String item, boolean enabled);
    void onMarketChanged(String market);
    void onRemovePair();
    void onSearchResults(ArrayList results, String query);
    void onMore();
    void onPageChanged(int page);
    void onPrefixChanged(String prefix);
    void onTextChanged(String text);
    void onRowChanged(int rowIndex);
    void onFlagChanged(String flag, boolean value);
    void onTop();
    void onOperationSelect(RenteNixOperationItem operation);
    void onListsMerged(ArrayList mergedList, ArrayList originalList);
    void onTimeout();
    void onWait();
    void onWarning();
    void onValidate();
    void onZoom();
    void onAttach();
    void onBackPressed();
    /**
     * Pairs the operation with a new amount as a double.
     */
    void onOperationAmountChanged(RenteNixOperationItem operation, double amount);
    void onSubmit();
    void onBottomReached();
    void onBrokerChanged();
    void onOperationCopy(RenteNixOperationItem operation);
    void onDone();
    void showError(String message);
    void onPreview();
    void onRestore();
    void onOperationRun(RenteNixOperationItem operation);
    void showMessage(String message);
    void setLoading(boolean loading);
    void onHelp();
    void onFinish();
    void onIdle();
    void setVisible(boolean visible);
    void onInfo();
    /**
     * A limit is named by a type String and given a double value, and the unlimited flag travels
     * with it as a separate boolean.
     */
    void onLimitChanged(String type, double value, boolean unlimited);
    /**
     * Receives the broker's BrokerCreateRenteNixResult as a whole rather than separate fields.
     */
    void onBotCreated(BrokerCreateRenteNixResult result);
    void onBotSelected(RenteNixItem bot);
    void onListUpdated(ArrayList items, int totalCount);
    void onLoadMore();
    void onOperationDetails(RenteNixOperationItem operation);
    /**
     * Passes the exchange and symbol as Strings beside the ExchangeInfoItem, so all three arrive
     * in one call.
     */
    void onExchangeSelected(String exchange, String symbol, ExchangeInfoItem info);
    void onOpen();
    void onOperationStop(RenteNixOperationItem operation);
    void onOverflow();
    void onPlay();
    void onOperationPause(RenteNixOperationItem operation);
    void onOperationReset(RenteNixOperationItem operation);
    void onRatioChanged(double ratio);
    void onSectionChanged(String section);
    void onCancel2();
    /**
     * Takes thirteen raw lists, then four booleans, a mode String and two more booleans, all by
     * position. The argument order at each call site must match this declaration, because swapping
     * lists or flags still compiles.
     */
    void onFiltersApplied(ArrayList generats, ArrayList enumerats, ArrayList pauseds, ArrayList cancelats, ArrayList checks, ArrayList finisheds, ArrayList inits, ArrayList problems, ArrayList bussites, ArrayList pauses, ArrayList canceleds, ArrayList starts, ArrayList deletes, boolean exclud, boolean ignore, boolean discard, boolean includ, String mode, boolean capVal, boolean auto);
    void onLoadDefaults();
    /**
     * sortOrder is an int, not a boolean, so its range is set by callers and implementers.
     */
    void onSortChanged(String sortBy, int sortOrder);
    void onSelectAll();
    void onOperationLog(RenteNixOperationItem operation);
    void onShowHelp();
    void setChecked(boolean checked);
    void onOpenSettings();
    void onOperationShare(RenteNixOperationItem operation);
    void onExpandAll();
    void onItemsUpdated2(ArrayList items, int totalCount);
    void onClose();
    void onListChanged(ArrayList items, int totalCount);
    void onClearFilters();
    /**
     * The only query here: callers branch on the boolean that the implementer returns.
     */
    boolean isEmpty();
}
