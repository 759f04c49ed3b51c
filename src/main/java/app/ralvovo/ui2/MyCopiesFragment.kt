package app.ralvovo.ui2

import android.content.ClipboardManager
import android.content.DialogInterface
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.core.content.ContextCompat
import app.util.ApiDialogs
import app.util.MarketFormatUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zalvelio.forbittrex.R
import com.zalvelio.forbittrex.databinding.FragmentRalvoVoMeMyCopiesBinding
import com.zalvelio.forbittrex.modules.ralvovo.domain.model.CTMECopierBalanceType
import com.zalvelio.forbittrex.modules.ralvovo.domain.model.CTMECopierInfoItem
import com.zalvelio.forbittrex.modules.ralvovo.domain.model.CTMECopierLeverageType
import com.zalvelio.forbittrex.modules.ralvovo.domain.model.CTMEPositionItem
import com.zalvelio.forbittrex.modules.ralvovo.domain.model.CTMEUpdateCopierInfoRequest
import com.zalvelio.forbittrex.modules.ralvovo.domain.model.CTMEUpdateCopierInfoType
import com.zalvelio.forbittrex.modules.ralvovo.presentation.presenter.RalvoVoMEMyCopiesPresenter
import dagger.hilt.android.AndroidEntryPoint
import viewdata.MyCopyViewData

@AndroidEntryPoint
class MyCopiesFragment(
    private val onPurchaseListener: ApiDialogs.Callbacks.PurchaseListener? = null
) : BaseFragment3(), RalvoVoMEMyCopiesPresenter.MyCopiesView {

    /**
     * Created on first use and then cached by lazy, so if the fragment has no context at that
     * moment the presenter stays null for the fragment's lifetime and every presenter call becomes
     * a no-op.
     */
    private val presenter: RalvoVoMEMyCopiesPresenter? by lazy {
        context?.let { RalvoVoMEMyCopiesPresenter(this, it) }
    }
    private lateinit var binding: FragmentRalvoVoMeMyCopiesBinding
    private var bottomSheetDialog: BottomSheetDialog? = null
    private var apiDialog: BottomSheetDialog? = null
    private var searchDialog: BottomSheetDialog? = null
    private var optionsDialog: BottomSheetDialog? = null
    /**
     * Used as a stack of open dialogs: most dismiss handlers pop the last entry, so they assume
     * dialogs close in reverse order of opening.
     */
    private var openDialogs = ArrayList<Any>()

    private fun onButtonClick(v: View) {
        presenter?.onAddClicked()
    }

    private fun onButtonClick2(v: View) {
        presenter?.onCloseClicked()
    }

    private fun onButtonClick3(v: View) {
        presenter?.onConfirmClicked()
    }

    private fun onSwipeRefresh() {
        // The spinner is hidden at once, so it does not reflect whether the refresh is still
        // running.
        binding.swipeRefreshLayout.isRefreshing = false
        presenter?.refresh()
    }

    private fun onItemOptionsClick(item: MyCopyViewData, v: View) {
        presenter?.onItemOptionsClicked(item.copierInfo)
    }

    private fun onDialogDismissed(dialog: DialogInterface) {
        // The empty check keeps a repeated dismiss, or one after the list was cleared, from
        // throwing IndexOutOfBoundsException. It pops the newest entry whichever dialog actually
        // closed.
        if (!openDialogs.isEmpty()) {
            openDialogs.removeAt(openDialogs.lastIndex)
        }
    }

    private fun onButtonClick4(v: View) {
        presenter?.onCloseClicked()
    }

    private fun onEditorAction(callback: () -> Unit, actionId: Int, event: KeyEvent?): Boolean {
        // Returning false leaves the IME's default handling in place after the callback, such as
        // hiding the keyboard.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            callback()
        }
        return false
    }

    private fun onButtonClick10(v: View) {
        presenter?.onCloseClicked()
    }

    private fun onItemDetailsClick(item: MyCopyViewData, v: View) {
        presenter?.onItemDetailsClicked(item.copierInfo)
    }

    private fun enableApiSaveButton(button: Button?) {
        button?.isClickable = true
        button?.background = ContextCompat.getDrawable(getSafeContext(), R.drawable.rounded_positive_button)
        button?.setTextColor(MarketFormatUtils.getAttrColor(getSafeContext(), R.attr.textPrimaryColor))
    }

    private fun onDialogDismissed2(dialog: DialogInterface) {
        if (!openDialogs.isEmpty()) {
            openDialogs.removeAt(openDialogs.lastIndex)
        }
    }

    private fun getClipboardText(): String {
        // primaryClip is null on an empty clipboard, and an item without text yields null text.
        // Both end as an empty string, which callers treat as nothing to paste.
        val manager = context?.getSystemService("clipboard") as ClipboardManager?
        // Non-text clips (e.g. URIs) have no text
        return manager?.primaryClip?.getItemAt(0)?.text?.toString() ?: ""
    }

    private fun onButtonClick15(v: View) {
        presenter?.onCloseClicked()
    }

    private fun onDialogDismissed4(dialog: DialogInterface) {
        if (!openDialogs.isEmpty()) {
            openDialogs.removeAt(openDialogs.lastIndex)
        }
        // Cleared before the presenter is told, so anything the presenter triggers sees no API
        // dialog open.
        apiDialog = null
        presenter?.onApiDialogDismissed()
    }

    private fun onButtonClick16(v: View) {
        presenter?.onCloseClicked()
    }

    /**
     * Opens the sheet fully expanded rather than half collapsed. If the sheet view is not found,
     * the dialog keeps its default state.
     */
    private fun expandSheetOnShow(dialog: DialogInterface) {
        val layout = (dialog as BottomSheetDialog)
            .findViewById<FrameLayout>(com.profittrading.forbybit.R.id.design_bottom_sheet)
        if (layout != null) {
            BottomSheetBehavior.from(layout).state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    private fun onPositionClick(position: CTMEPositionItem, v: View) {
        presenter?.onPositionClicked(position)
    }

    private fun onButtonClick17(v: View) {
        presenter?.onCloseClicked()
    }

    private fun onDialogDismissed3(dialog: DialogInterface) {
        if (!openDialogs.isEmpty()) {
            openDialogs.removeAt(openDialogs.lastIndex)
        }
    }

    private fun onButtonClick5(v: View) {
        presenter?.onApiKeyHelpClicked()
    }

    private fun onButtonClick18(v: View) {
        presenter?.onCloseClicked()
    }

    private fun onButtonClick6(v: View) {
        presenter?.onApiSaveClicked()
    }

    private fun onButtonClick19(v: View) {
        presenter?.onCloseClicked()
    }

    private fun onButtonClick8(v: View) {
        presenter?.onApiSecretHelpClicked()
    }

    private fun onItemRemoveClick(item: MyCopyViewData, v: View) {
        presenter?.onItemRemoveClicked(item.copierInfo)
    }

    private fun onButtonClick9(v: View) {
        presenter?.onApiPassphraseHelpClicked()
    }

    private fun onSheetDialogDismissed(sheetDialog: BottomSheetDialog, dialog: DialogInterface) {
        // Removes this exact sheet rather than the newest entry, so it stays correct when sheets
        // close out of order.
        if (!openDialogs.isEmpty() && openDialogs.contains(sheetDialog)) {
            openDialogs.remove(sheetDialog)
        }
    }

    private fun onButtonClick11(v: View) {
        presenter?.onApiTutorialClicked()
    }

    private fun onEditCopyClick(infoItem: CTMECopierInfoItem, v: View) {
        presenter?.onEditCopyClicked(infoItem)
    }

    private fun onPasteApiKeyClick(editText: EditText?, v: View) {
        val text: CharSequence = getClipboardText()
        // An empty clipboard leaves the field as it is instead of clearing what was typed.
        if (text.isNotEmpty() && editText != null) {
            editText.setText(text)
        }
    }

    private fun onButtonClick20(v: View) {
        presenter?.onCloseClicked()
    }

    private fun onPasteApiSecretClick(editText: EditText?, v: View) {
        val text: CharSequence = getClipboardText()
        if (text.isNotEmpty() && editText != null) {
            editText.setText(text)
        }
    }

    private fun onSaveCopyClick(infoItem: CTMECopierInfoItem, v: View) {
        presenter?.onSaveCopyClicked(infoItem)
    }

    private fun onPastePassphraseClick(editText: EditText?, v: View) {
        val text: CharSequence = getClipboardText()
        if (text.isNotEmpty() && editText != null) {
            editText.setText(text)
        }
    }

    private fun onCopyInfoClick(infoItem: CTMECopierInfoItem, v: View) {
        presenter?.onCopyInfoClicked(infoItem)
    }

    private fun onButtonClick12(v: View) {
        presenter?.onExchangeClicked()
    }

    private fun onLeverageTypeClick(infoItem: CTMECopierInfoItem, v: View) {
        presenter?.onLeverageTypeClicked(infoItem)
    }

    private fun onButtonClick7(v: View) {
        presenter?.onAccountClicked()
    }

    private fun onEditCopyRowClick(infoItem: CTMECopierInfoItem, v: View) {
        presenter?.onEditCopyClicked(infoItem)
    }

    private fun onButtonClick13(v: View) {
        presenter?.onConnectClicked()
    }

    private fun onLeverageValueClick(infoItem: CTMECopierInfoItem, v: View) {
        presenter?.onLeverageValueClicked(infoItem)
    }

    private fun enableCopySaveButton(button: Button?) {
        button?.isClickable = true
        button?.background = ContextCompat.getDrawable(getSafeContext(), R.drawable.rounded_positive_button)
        button?.setTextColor(MarketFormatUtils.getAttrColor(getSafeContext(), R.attr.textPrimaryColor))
    }

    private fun onBalanceTypeClick(infoItem: CTMECopierInfoItem, v: View) {
        presenter?.onBalanceTypeClicked(infoItem)
    }

    private fun onButtonClick14(v: View) {
        presenter?.onDisconnectClicked()
    }

    private fun onBalancePercentageClick(infoItem: CTMECopierInfoItem, v: View) {
        presenter?.onBalancePercentageClicked(infoItem)
    }

    private fun onCopySpotSelected(
        infoItem: CTMECopierInfoItem,
        request: CTMEUpdateCopierInfoRequest,
        button: Button?,
        item: MyCopyViewData,
        v: View
    ) {
        // Spot and futures copying are mutually exclusive. Both flags are marked as updated so the
        // saved request always carries the pair together.
        infoItem.copySpotEnabled = true
        infoItem.copyFuturesEnabled = false
        request.addUpdateType(CTMEUpdateCopierInfoType.COPY_SPOT_ENABLED)
        request.addUpdateType(CTMEUpdateCopierInfoType.COPY_FUTURES_ENABLED)
        enableCopySaveButton(button)
        updateCopyItem(item)
    }

    private fun onFiatPerTradeClick(infoItem: CTMECopierInfoItem, v: View) {
        presenter?.onFiatPerTradeClicked(infoItem)
    }

    private fun onCopyFuturesSelected(
        infoItem: CTMECopierInfoItem,
        request: CTMEUpdateCopierInfoRequest,
        button: Button?,
        item: MyCopyViewData,
        v: View
    ) {
        // Mirror of the spot case: both flags change, so both update types are recorded.
        infoItem.copySpotEnabled = false
        infoItem.copyFuturesEnabled = true
        request.addUpdateType(CTMEUpdateCopierInfoType.COPY_SPOT_ENABLED)
        request.addUpdateType(CTMEUpdateCopierInfoType.COPY_FUTURES_ENABLED)
        enableCopySaveButton(button)
        updateCopyItem(item)
    }

    private fun onMaxPositionsClick(infoItem: CTMECopierInfoItem, v: View) {
        presenter?.onMaxPositionsClicked(infoItem)
    }

    /**
     * Forwarding to the checkbox runs the toggle and its change listener exactly as a tap on the
     * box would.
     */
    private fun onPausedRowClick(box: AppCompatCheckBox?, v: View) {
        box?.performClick()
    }

    private fun onStopLossClick(infoItem: CTMECopierInfoItem, v: View) {
        presenter?.onStopLossClicked(infoItem)
    }

    private fun onPausedChanged(
        infoItem: CTMECopierInfoItem,
        request: CTMEUpdateCopierInfoRequest,
        item: MyCopyViewData,
        button: Button?,
        buttonView: CompoundButton,
        isChecked: Boolean
    ) {
        infoItem.isPaused = isChecked
        // Only the flag is recorded here; the new value lives on infoItem and is read from there
        // when saving.
        request.addUpdateType(CTMEUpdateCopierInfoType.PAUSED)
        updateCopyItem(item)
        enableCopySaveButton(button)
    }

    private fun onTakeProfitClick(infoItem: CTMECopierInfoItem, v: View) {
        presenter?.onTakeProfitClicked(infoItem)
    }

    /**
     * Same forwarding as the paused row, so the virtual guard above also runs for row taps.
     */
    private fun onVirtualRowClick(box: AppCompatCheckBox?, v: View) {
        box?.performClick()
    }

    private fun onSlippageClick(infoItem: CTMECopierInfoItem, v: View) {
        presenter?.onSlippageClicked(infoItem)
    }

    private fun onVirtualChanged(
        box: AppCompatCheckBox?,
        infoItem: CTMECopierInfoItem,
        request: CTMEUpdateCopierInfoRequest,
        item: MyCopyViewData,
        button: Button?,
        buttonView: CompoundButton,
        isChecked: Boolean
    ) {
        // Turning virtual mode on is only possible when the presenter allows it
        if (isChecked && presenter?.canUseVirtual() != true) {
            // Puts the box back so the UI matches the refused change. The return skips every
            // update below, so nothing is queued for saving.
            box?.isChecked = false
            return
        }
        infoItem.isVirtual = isChecked
        if (infoItem.isVirtual) {
            // Virtual copies fall back to fixed leverage and a fixed balance
            request.leverageType = CTMECopierLeverageType.LEVERAGE_FIXED
            // Leverage and balance types go on the request, but the values go on the item.
            // Example: after enabling virtual, the item shows leverage 1.0 and 10.0 per trade.
            infoItem.leverageValue = 1.0
            request.balanceType = CTMECopierBalanceType.BALANCE_FIXED
            infoItem.fiatPerTrade = 10.0
            request.addUpdateType(CTMEUpdateCopierInfoType.UPDATE_LEVERAGE)
            request.addUpdateType(CTMEUpdateCopierInfoType.LEVERAGE_VALUE)
            // BALANCE_PERCENTAGE is flagged because switching to a fixed balance replaces any
            // percentage setting, even though no percentage value is written.
            request.addUpdateType(CTMEUpdateCopierInfoType.BALANCE_PERCENTAGE)
            request.addUpdateType(CTMEUpdateCopierInfoType.FIAT_PER_TRADE)
        }
        // Recorded on both enabling and disabling. Turning virtual off keeps the fixed leverage
        // and balance that were set when it was turned on.
        request.addUpdateType(CTMEUpdateCopierInfoType.IS_VIRTUAL)
        updateCopyItem(item)
        enableCopySaveButton(button)
    }

}
