package app.ralvovo.ui2

import app.scalping.sessions.HighlightSelectorAdapter

/**
 * Bridges [HighlightSelectorAdapter]'s `SelectorItemListener` callback to a plain
 * Kotlin function, invoked with the index of the newly selected item.
 * The callback is optional; a null callback ignores the selection.
 */
internal class SelectionCallbackAdapter(
    private val callback: ((Int) -> Unit)?
) : HighlightSelectorAdapter.SelectorItemListener {
    /**
     * The index is passed through unchanged, and a missing callback drops it silently.
     */
    override fun onItemSelected(index: Int) {
        callback?.invoke(index)
    }
}
