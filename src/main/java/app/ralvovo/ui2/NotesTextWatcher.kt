/*
 * Keeps a user-info item's notes in step with an edit field: once any edit lands, the watcher
 * writes the field's full text into the item, adds NOTES to the update request given to it, and
 * finally calls applyPositiveButton with the fragment and button.
 */
package app.ralvovo.ui2

import android.text.Editable
import android.text.TextWatcher
import android.widget.Button
import android.widget.TextView
import com.zalvelio.forbittrex.modules.ralvovo.domain.model.CTBkUserInfoItem
import com.zalvelio.forbittrex.modules.ralvovo.domain.model.CTUpdateUserInfoRequest
import com.zalvelio.forbittrex.modules.ralvovo.domain.model.CTUpdateUserInfoType

/**
 * Syncs the notes field into the item, marks [CTUpdateUserInfoType.NOTES] as dirty
 * on the shared update request, and triggers the fragment's positive-button update.
 */
internal class NotesTextWatcher(
    private val item: CTBkUserInfoItem,
    private val textView: TextView,
    private val request: CTUpdateUserInfoRequest,
    private val button: Button,
    private val fragment: RalvoVoBkUsersFragment
) : TextWatcher {
    /**
     * Both pre-change hooks stay empty; nothing is done until the edited text is in place.
     */
    override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun afterTextChanged(editable: Editable?) {
        // The text comes from textView rather than the editable parameter, so a null editable
        // still yields the current notes.
        item.setNotes(textView.text.toString())
        request.addUpdateField(CTUpdateUserInfoType.NOTES)
        applyPositiveButton(fragment, button)
    }
}
