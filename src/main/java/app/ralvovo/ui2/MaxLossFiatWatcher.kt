/*
 * Keeps the item's maxLossFiat in step with its text field. Positive entries lose their leading
 * zeros, the parsed value is stored and the field is flagged on the update request. Finally the
 * fragment refreshes the button.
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

class MaxLossFiatWatcher(
    private val editText: EditText,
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
        val value = editText.text.toString()
        val valueDouble = MarketFormatUtils.parseDouble(value)

        // "0250" parses as positive, so it is rewritten to "250". The setText call runs this
        // method once more on text that no longer starts with "0".
        if (value.startsWith("0") && valueDouble > 0.0) {
            editText.setText(value.trimStart('0'))
            editText.setSelection(editText.text.toString().length)
        }
        request.addUpdateField(CTMEUpdateCopierInfoType.MAX_LOSS_FIAT)
        // The value is parsed from the current text, after any trimming.
        item.maxLossFiat = MarketFormatUtils.parseDouble(editText.text.toString())
        fragment.refreshButtonStateOnClick(button)
    }
}
