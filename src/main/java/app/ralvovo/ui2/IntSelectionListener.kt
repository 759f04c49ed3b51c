/*
 * Adapts a nullable Int callback to the selector listener. With a null callback, each selection
 * does nothing.
 */
package app.ralvovo.ui2

import app.scalping.sessions.HighlightSelectorAdapter

class IntSelectionListener internal constructor(
    private val function: ((Int) -> Unit)?
) : HighlightSelectorAdapter.SelectorItemListener {

    override fun onItemSelected(position: Int) {
        function?.invoke(position)
    }
}
