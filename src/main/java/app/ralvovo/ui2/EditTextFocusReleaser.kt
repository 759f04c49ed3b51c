/*
 * Invoking this drops focus from the EditText it was built with.
 */
package app.ralvovo.ui2

import android.widget.EditText

internal class EditTextFocusReleaser(
    private val editText: EditText
) : () -> Unit {

    override fun invoke() {
        editText.clearFocus()
    }
}
