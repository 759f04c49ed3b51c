/*
 * Declares grid bot callbacks. Per-item events pass a GridBotItem with its list position, and list
 * events pass raw ArrayLists with paging or range values.
 */
package app.bots.view;

import com.zalvelio.forbittrex.modules.bots.domain.model.GridBotItem;

import java.util.ArrayList;

public interface GridBotCallbacks {

    void onGridOperationChanged(GridBotItem gridBot, int position);
    void onGridsLoaded(ArrayList grids, boolean hasMore);
    /**
     * Delivers the whole grid setup in one positional call, mixing doubles, raw lists and an int.
     */
    void onGridCreated(String symbol, String exchange, double totalQuote, ArrayList priceRanges, ArrayList gridCounts, double scale, int sensitivity);
    void onLoadGrid();
    void onGridSelected(GridBotItem gridBot, int position);
    void onGridRefresh();
    void onGridFinish();
    /**
     * Names the grid by position and rangeId together with the full list, so the two indices are
     * read against that list.
     */
    void onGridRangeChanged(ArrayList grids, int position, int rangeId);
    void onGridNameChanged(String name);
}
