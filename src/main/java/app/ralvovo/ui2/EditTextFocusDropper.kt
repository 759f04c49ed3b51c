/*
 * A callable that clears the wrapped EditText's focus each time it runs.
 */
package app.ralvovo.ui2

import android.widget.EditText

internal class EditTextFocusDropper(
    private val editText: EditText
) : () -> Unit {

    override fun invoke() {
        editText.clearFocus()
    }
}
