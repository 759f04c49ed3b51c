/*
 * Mirrors a leverage text field into a copier item. Each edit trims leading zeros from a positive
 * entry and stores the parsed number as the leverage value. It then flags both leverage fields on
 * the update request before the fragment refreshes the button.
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

class LeverageWatcher(
    private val editText: EditText,
    private val item: CTMECopierInfoItem,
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

    override fun afterTextChanged(editable: Editable?) {
        val value = editText.text.toString()
        val valueDouble = MarketFormatUtils.parseDouble(value)

        // For example, "007" becomes "7" with the cursor at the end. setText runs this method
        // again, and the nesting stops there because the trimmed text no longer starts with "0".
        if (value.startsWith("0") && valueDouble > 0.0) {
            editText.setText(value.trimStart('0'))
            editText.setSelection(editText.text.toString().length)
        }
        // The text is read again because the trimming above may have replaced it.
        item.leverageValue = MarketFormatUtils.parseDouble(editText.text.toString())
        request.addUpdateField(CTMEUpdateCopierInfoType.UPDATE_LEVERAGE)
        request.addUpdateField(CTMEUpdateCopierInfoType.LEVERAGE_VALUE)
        fragment.refreshButtonStateOnClick(button)
    }
}
