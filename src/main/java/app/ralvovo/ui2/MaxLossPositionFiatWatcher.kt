/*
 * Copies the edits of a nullable text field into the item's maxLossPositionFiat. Positive entries
 * lose their leading zeros, the field is flagged on the update request and the fragment refreshes
 * the button.
 */
package app.ralvovo.ui2

import android.text.Editable
import android.text.TextWatcher
import android.widget.Button
import android.widget.EditText
import app.util.MarketFormatUtils
import com.zalvelio.forbittrex.modules.ralvovo.domain.model.CTMECopierInfoItem
import com.zalvelio.forbittrex.modules.ralvovo.domain.model.CTMEUpdateCopierInfoRequest
import com.zalvelio.forbittrex.modules.ralvovo.domain.model.CTMEUpdateCopierInfoType

class MaxLossPositionFiatWatcher(
    private val editText: EditText?,
    private val request: CTMEUpdateCopierInfoRequest,
    private val item: CTMECopierInfoItem,
    private val button: Button?,
    private val fragment: MyCopiesFragment
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // Sin implementación
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Sin implementación
    }

    override fun afterTextChanged(editable: Editable?) {
        // The !! assertions below expect editText to be set whenever the text changes.
        val value = editText?.text.toString()
        val valueDouble = MarketFormatUtils.parseDouble(value)

        // For example, "05" becomes "5". setText runs this method again with text that no longer
        // starts with "0".
        if (value.startsWith("0") && valueDouble > 0.0) {
            editText!!.setText(value.trimStart('0'))
            editText.setSelection(editText.text.toString().length)
        }
        request.addUpdateField(CTMEUpdateCopierInfoType.MAX_LOSS_POSITION_FIAT)
        // The value is parsed after any trimming, from the field's current text.
        item.maxLossPositionFiat = MarketFormatUtils.parseDouble(editText!!.text.toString())
        fragment.refreshButtonStateOnClick(button)
    }
}
