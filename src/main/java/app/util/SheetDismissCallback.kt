/*
 * Forwards a selected position to onSelected and then dismisses the bottom sheet. With a null
 * callback a selection neither calls anything nor closes the sheet.
 */
package app.util

import app.scalping.sessions.HighlightSelectorAdapter
import com.google.android.material.bottomsheet.BottomSheetDialog

class SheetDismissCallback(
    private val onSelected: ((Int) -> Unit)?,
    private val sheet: BottomSheetDialog,
) : HighlightSelectorAdapter.SelectorItemListener {
    override fun onItemSelected(position: Int) {
        if (onSelected != null) {
            onSelected.invoke(position)
            sheet.dismiss()
        }
    }
}
