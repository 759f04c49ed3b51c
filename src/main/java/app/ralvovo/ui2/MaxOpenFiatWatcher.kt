package app.ralvovo.ui2

import android.text.Editable
import android.text.TextWatcher
import android.widget.Button
import android.widget.EditText
import app.util.MarketFormatUtils
import com.zalvelio.forbittrex.modules.ralvovo.domain.model.CTMECopierInfoItem
import com.zalvelio.forbittrex.modules.ralvovo.domain.model.CTMEUpdateCopierInfoRequest
import com.zalvelio.forbittrex.modules.ralvovo.domain.model.CTMEUpdateCopierInfoType

class MaxOpenFiatWatcher(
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

        // A positive value loses its leading zeros, e.g. "0100" to "100"; a plain "0" and zeros before the decimal separator are kept.
        // setText triggers this method again, but the trimmed text no longer starts with "0".
        if (value.startsWith("0") && valueDouble > 0 && value.trimStart('0').firstOrNull()?.isDigit() == true) {
            editText.setText(value.trimStart('0'))
            // Keeps the cursor at the end after setText.
            editText.setSelection(editText.text.toString().length)
        }
        request.addUpdateField(CTMEUpdateCopierInfoType.MAX_OPEN_FIAT)
        // Parsed from the field again, not from value, in case it was trimmed.
        item.maxOpenFiat = MarketFormatUtils.parseDouble(editText.text.toString())
        fragment.refreshButtonStateOnClick(button)
    }
}
