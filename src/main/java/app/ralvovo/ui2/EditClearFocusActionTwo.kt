package app.ralvovo.ui2

import android.widget.EditText

/**
 * Clears focus on the given [EditText] when invoked; same behaviour as [EditClearFocusActionOne].
 */
internal class EditClearFocusActionTwo(private val editText: EditText) : () -> Unit {
    /**
     * Clearing focus on every invocation is harmless if the field is not focused.
     */
    override fun invoke() {
        editText.clearFocus()
    }
}
