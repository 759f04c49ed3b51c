package app.ralvovo.ui2

import android.text.Editable
import android.text.TextWatcher
import android.widget.Button
import android.widget.EditText
import app.util.MarketFormatUtils
import com.zalvelio.forbittrex.modules.ralvovo.domain.model.CTMECopierInfoItem
import com.zalvelio.forbittrex.modules.ralvovo.domain.model.CTMEUpdateCopierInfoRequest
import com.zalvelio.forbittrex.modules.ralvovo.domain.model.CTMEUpdateCopierInfoType

class FiatPerTradeWatcher(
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

        // Leading zeros go only when the parsed value is at least one: "007" becomes "7", but a lone
        // "0" or "0.5" stays. setText runs this method again; the new text no longer starts with "0".
        if (value.startsWith("0") && valueDouble >= 1.0) {
            editText.setText(value.trimStart('0'))
            // setText resets the cursor, so it is moved back to the end.
            editText.setSelection(editText.text.toString().length)
        }

        request.addUpdateField(CTMEUpdateCopierInfoType.FIAT_PER_TRADE)
        // Parsed again because the text may have been trimmed above.
        item.fiatPerTrade = MarketFormatUtils.parseDouble(editText.text.toString())
        fragment.refreshButtonStateOnClick(button)
    }
}
