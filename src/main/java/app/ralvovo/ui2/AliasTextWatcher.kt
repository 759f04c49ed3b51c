/*
 * Keeps a copier's alias in step with a text view: each edit copies the view's whole text into the
 * item, flags the alias field on the update request and then lets the fragment refresh the button.
 */
package app.ralvovo.ui2

import android.text.Editable
import android.text.TextWatcher
import android.widget.Button
import android.widget.TextView
import com.zalvelio.forbittrex.modules.ralvovo.domain.model.CTMECopierInfoItem
import com.zalvelio.forbittrex.modules.ralvovo.domain.model.CTMEUpdateCopierInfoRequest
import com.zalvelio.forbittrex.modules.ralvovo.domain.model.CTMEUpdateCopierInfoType

class AliasTextWatcher(
    private val item: CTMECopierInfoItem,
    private val view: TextView,
    private val request: CTMEUpdateCopierInfoRequest,
    private val button: Button?,
    private val fragment: MyCopiesFragment
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // Sin implementación
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Sin implementación
    }

    /**
     * Reads the view rather than the editable argument, so the full current text is stored even
     * when that argument is null.
     */
    override fun afterTextChanged(editable: Editable?) {
        item.alias = view.text.toString()
        request.addUpdateField(CTMEUpdateCopierInfoType.ALIAS)
        fragment.refreshButtonStateOnClick(button)
    }
}
