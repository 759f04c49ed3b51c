package app.ralvovo.ui2

import android.text.Editable
import android.text.TextWatcher
import android.widget.Button
import android.widget.EditText
import app.util.MarketFormatUtils
import com.zalvelio.forbittrex.modules.ralvovo.domain.model.CTMECopierInfoItem
import com.zalvelio.forbittrex.modules.ralvovo.domain.model.CTMEUpdateCopierInfoRequest
import com.zalvelio.forbittrex.modules.ralvovo.domain.model.CTMEUpdateCopierInfoType

class BalancePercentageWatcher(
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

        // Trims leading zeros only for a value of at least one, so "050" turns into "50" while "0"
        // and "0.5" are left alone. setText runs this method again, and the trimmed text does not
        // start with "0".
        if (value.startsWith("0") && valueDouble >= 1.0) {
            editText.setText(value.trimStart('0'))
            // Cursor goes to the end, since setText moves it.
            editText.setSelection(editText.text.toString().length)
        }

        request.addUpdateField(CTMEUpdateCopierInfoType.BALANCE_PERCENTAGE)
        // Reads the field again because the trim may have changed it.
        item.balancePercentage = MarketFormatUtils.parseDouble(editText.text.toString())
        fragment.refreshButtonStateOnClick(button)
    }
}
