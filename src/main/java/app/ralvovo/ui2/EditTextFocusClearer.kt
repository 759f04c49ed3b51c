/*
 * A function object that removes focus from its EditText when invoked.
 */
package app.ralvovo.ui2

import android.widget.EditText

internal class EditTextFocusClearer(
    private val editText: EditText
) : () -> Unit {

    override fun invoke() {
        editText.clearFocus()
    }
}
