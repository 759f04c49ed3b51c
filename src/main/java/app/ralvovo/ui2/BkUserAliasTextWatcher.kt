package app.ralvovo.ui2

import android.text.Editable
import android.text.TextWatcher
import android.widget.Button
import android.widget.TextView
import com.zalvelio.forbittrex.modules.ralvovo.domain.model.CTBkUserInfoItem
import com.zalvelio.forbittrex.modules.ralvovo.domain.model.CTUpdateUserInfoRequest
import com.zalvelio.forbittrex.modules.ralvovo.domain.model.CTUpdateUserInfoType

/**
 * When the alias field changes it syncs the text into the item, marks
 * [CTUpdateUserInfoType.ALIAS] as dirty on the shared update request, and
 * triggers the fragment's positive-button update.
 */
internal class BkUserAliasTextWatcher(
    private val item: CTBkUserInfoItem,
    private val textView: TextView,
    private val request: CTUpdateUserInfoRequest,
    private val button: Button,
    private val fragment: RalvoVoBkUsersFragment
) : TextWatcher {
    override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {}

    /**
     * The field text is read from the view rather than from editable, so the item always holds
     * what the view shows.
     */
    override fun afterTextChanged(editable: Editable?) {
        item.setAlias(textView.text.toString())
        // Marking the field may repeat on every keystroke; this relies on addUpdateField
        // tolerating the same type more than once.
        request.addUpdateField(CTUpdateUserInfoType.ALIAS)
        // Runs after the item and request are updated, so the button state sees the new value.
        applyPositiveButton(fragment, button)
    }
}
