/*
 * Pairs a sort order with a display label made from a localized string plus an up or down arrow.
 * For example, NAME_UP becomes the name string followed by " ▲".
 */
package ralvovo.state

import com.zalvelio.forbittrex.R
import com.zalvelio.forbittrex.modules.main.presentation.Application

class SortOptionLabel(type: RalvoVoSortOrder) {
    val sortType: RalvoVoSortOrder = type
    /**
     * Computed once at construction from the stored application context, so a later locale change
     * needs a new instance. Outside code cannot reassign it.
     */
    var label: String = buildLabel(type)
        private set
    private val description: String = type.toString()

    /**
     * The when is exhaustive over the enum, so any new sort order needs a branch here before the
     * code compiles.
     */
    fun buildLabel(item: RalvoVoSortOrder): String = when (item) {
        RalvoVoSortOrder.DEFAULT ->
            Application.getStoredContext().getString(R.string.default_label)
        RalvoVoSortOrder.NAME_UP ->
            Application.getStoredContext().getString(R.string.name) + " ▲"
        RalvoVoSortOrder.NAME_DOWN ->
            Application.getStoredContext().getString(R.string.name) + " ▼"
        RalvoVoSortOrder.PNL_UP ->
            Application.getStoredContext().getString(R.string.pnl) + " ▲"
        RalvoVoSortOrder.PNL_DOWN ->
            Application.getStoredContext().getString(R.string.pnl) + " ▼"
        RalvoVoSortOrder.ADDED_DATE_UP ->
            Application.getStoredContext().getString(R.string.join_date) + " ▲"
        RalvoVoSortOrder.ADDED_DATE_DOWN ->
            Application.getStoredContext().getString(R.string.join_date) + " ▼"
    }
}
