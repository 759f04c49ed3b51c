package app.ralvovo.ui2

import android.widget.EditText

/**
 * Clears focus on the given [EditText] when invoked; same behaviour as
 * [EditClearFocusActionOne] and [EditClearFocusActionTwo].
 */
internal class EditClearFocusActionThree(private val editText: EditText) : () -> Unit {
    /**
     * Same focus-clearing step as the other two actions, with no extra state kept between calls.
     */
    override fun invoke() {
        editText.clearFocus()
    }
}
