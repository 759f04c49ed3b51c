/*
 * Keeps a user-info item's email in step with an edit field: after each text change the watcher
 * copies the field's whole text into the item, records EMAIL on the update request passed in, and
 * then calls applyPositiveButton with the fragment and button.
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
 * Syncs the email field into the item, marks [CTUpdateUserInfoType.EMAIL] as dirty
 * on the shared update request, and triggers the fragment's positive-button update.
 */
internal class EmailTextWatcher(
    private val item: CTBkUserInfoItem,
    private val textView: TextView,
    private val request: CTUpdateUserInfoRequest,
    private val button: Button,
    private val fragment: RalvoVoBkUsersFragment
) : TextWatcher {
    /**
     * The before and during callbacks do nothing; all work waits until the edit has been applied.
     */
    override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun afterTextChanged(editable: Editable?) {
        // Reads textView's text, not the editable argument, so a null editable still gives the
        // field's current text.
        item.setEmail(textView.text.toString())
        request.addUpdateField(CTUpdateUserInfoType.EMAIL)
        applyPositiveButton(fragment, button)
    }
}
