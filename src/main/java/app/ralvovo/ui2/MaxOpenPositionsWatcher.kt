/*
 * Feeds an integer text field into the item's maxOpenPositions. An entry that parses to a positive
 * integer drops its leading zeros, and the count is stored. The field is then flagged on the
 * update request and the fragment refreshes the button.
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

class MaxOpenPositionsWatcher(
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
        // The text is parsed as an integer, so the trimming rule depends on a whole-number value.
        val valueInt = MarketFormatUtils.parseInt(value)

        // "0012" parses to 12, which is positive, so the text becomes "12" and the cursor moves to
        // the end. setText then runs this method again, and it finds no leading zero.
        if (value.startsWith("0") && valueInt > 0) {
            editText.setText(value.trimStart('0'))
            editText.setSelection(editText.text.toString().length)
        }

        request.addUpdateField(CTMEUpdateCopierInfoType.MAX_OPEN_POSITIONS)
        item.maxOpenPositions = MarketFormatUtils.parseInt(editText.text.toString())
        fragment.refreshButtonStateOnClick(button)
    }
}
