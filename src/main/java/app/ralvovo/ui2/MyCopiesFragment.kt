/*
 * Acts as the view half of a presenter: it draws the user's list of copy-trading copiers and opens
 * a set of bottom sheets. The sheets are the copier configuration form, the API-key form, the
 * per-copier options menu, the master search card, position and order lists, a generic selector
 * and several yes/no confirmations. The presenter comes from viewModels and is attached to this
 * view and the fragment lifecycle in onCreateView. Most taps only forward to a presenter call, and
 * the presenter answers through the MyCopiesView overrides. Every sheet built here is pushed onto
 * openDialogs right after show() and popped by its dismiss listener. showMessage,
 * showCheckingCredentials, showLoading, hideLoading and closeDialogs all act on the last entry, so
 * the stack order must match what is on screen. Edits in the configuration sheet change the
 * CTMECopierInfoItem in place, record field ids on the CTMEUpdateCopierInfoRequest, and then call
 * bindCopier to redraw the sheet from the same session.
 */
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
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.util.StringResolver
import com.zalvelio.forbittrex.modules.ralvovo.presentation.presenter.RalvoVoMEMyCopiesPresenter.MyCopiesView
import ralvovo.state.MasterCopierSession
import android.text.Editable
import android.text.TextWatcher
import android.widget.RelativeLayout
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.zalvelio.forbittrex.modules.ralvovo.domain.model.CTMEUserItem
import app.ralvovo.ui.CtmePositionAdapter
import app.ralvovo.ui.PositionAdapter
import android.app.Dialog
import androidx.fragment.app.viewModels
import app.util.LoadingOverlay
import com.zalvelio.forbittrex.modules.ralvovo.domain.model.CTMELiteUserStatsItem
import android.content.Context
import android.view.LayoutInflater
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.APICredentials
import app.base4.BaseFragment2
import app.scalping.sessions.HighlightSelectorAdapter
import app.ralvovo.ui.CopierInfoAdapter2
import android.os.Bundle
import android.text.InputFilter
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTOrderDetailItem
import app.core.PurchaseManager
import app.ralvovo.ui.OrderListAdapter2
import app.net.tls.DecimalInputFilter
import com.zalvelio.forbittrex.modules.main.presentation.ui.activity.MainRDActivity

// Copy-trading screen with the user's copies; builds the bottom sheets for copier
// options, searched masters and the reset / ignore-position confirmations.
/**
 * Fragment that shows a copier's settings in a bottom sheet and fills its controls from a
 * MasterCopierSession.
 *
 * Fragment that shows the user's copy-trading setup: the copier list, the API key
 * dialogs and the selector and confirmation sheets.
 */
@AndroidEntryPoint
class MyCopiesFragment(
    purchasesListener: ApiDialogs.Callbacks.PurchaseListener? = null
) : BaseFragment3(), RalvoVoMEMyCopiesPresenter.MyCopiesView {
    /**
     * View binding inflated in onCreateView. It is lateinit, so setupViews, showViewData, the
     * swipe handler and the full-screen loading calls throw if they run before onCreateView has
     * assigned it.
     */
    private lateinit var binding: FragmentRalvoVoMeMyCopiesBinding
    /**
     * The open configuration sheet built by refreshData. bindCopier looks up every view through
     * this reference and returns at once while it is null, so refreshData must assign it before
     * its own bindCopier call.
     */
    private var bottomSheetDialog: BottomSheetDialog? = null
    /**
     * The API-key sheet from showApiKeysForm. applyApiCredentials and showPermissions find their
     * views through it with safe calls, and onDialogDismissed4 sets it back to null, so those
     * presenter callbacks change nothing once the form is closed.
     */
    private var apiDialog: BottomSheetDialog? = null
    /**
     * The master search sheet. showUserData reads all its views from here. onSearchDialogDismissed
     * clears it, so results that arrive after the sheet is closed find only nulls and draw
     * nothing.
     */
    private var searchDialog: BottomSheetDialog? = null
    private var optionsDialog: BottomSheetDialog? = null

    /**
     * Target of the add-copier button wired in setupViews. The presenter checks the copier limits
     * first, and any sheet that follows comes back through a view callback.
     */
    private fun onButtonClick(v: View) {
        presenter?.checkCopierLimits()
    }

    /**
     * Close and cancel on both the delete-API-keys and delete-copier confirmations use this. It
     * hands the close to the presenter instead of dismissing the sheet here, so stack cleanup
     * happens wherever the presenter closes dialogs.
     */
    private fun onButtonClick2(v: View) {
        presenter?.onCloseDialog()
    }

    private fun onButtonClick3(v: View) {
        presenter?.onSubmitCopierInfo()
    }

    /**
     * Called by the SwipeRefreshLayout listener from setupViews.
     */
    private fun onSwipeRefresh() {
        // The pull spinner is stopped before the reload starts, so it never stays on screen while
        // the presenter fetches the copier user again.
        binding.swipeRefreshLayout.isRefreshing = false
        // The presenter does the refresh. The list is redrawn when it later calls renderAll,
        // showMainState or showRefreshedData.
        presenter?.refreshCopierUser()
    }

    /**
     * Handlers that take a list row as a MasterCopierSession act only when that session carries a
     * copierInfo. A session without one makes the tap do nothing.
     */
    private fun onItemOptionsClick(item: MasterCopierSession, v: View) {
        item.copierInfo?.let { presenter?.openCopierInfo(it) }
    }

    /**
     * Dismiss listener for the master stats sheet from showTradesFor and for the ignore-position
     * confirmation. It pops the last stack entry rather than searching for the dismissed dialog,
     * so it relies on that sheet being on top when it closes. An empty stack is left alone.
     */
    private fun onDialogDismissed(dialog: DialogInterface) {
        if (!openDialogs.isEmpty()) {
            openDialogs.removeAt(openDialogs.lastIndex)
        }
    }

    /**
     * Close button of the master stats sheet from showTradesFor.
     */
    private fun onButtonClick4(v: View) {
        presenter?.onCloseDialog()
    }

    /**
     * Runs the callback only for the DONE IME action. It always returns false, so the event is
     * never consumed and the keyboard still applies its own default handling for DONE.
     */
    private fun onEditorAction(callback: () -> Unit, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            callback()
        }
        // Returning false, unlike setOnDoneAction and onSearchSearchEditorAction which return true
        // for DONE, leaves the action to the system.
        return false
    }

    /**
     * Cancel button of the ignore-position confirmation from showPositionDetail. Like the other
     * close handlers, it leaves dismissal to the presenter.
     */
    private fun onButtonClick10(v: View) {
        presenter?.onCloseDialog()
    }

    private fun onItemDetailsClick(item: MasterCopierSession, v: View) {
        item.copierInfo?.let { presenter?.showTradesForCopier(it) }
    }

    /**
     * Makes a save button look and act active: clickable, with the positive background and the
     * primary text colour taken from the theme attribute. It is the inverse of the greyed state
     * set at the end of refreshData and showPermissions. A null button is skipped.
     */
    private fun enableApiSaveButton(button: Button?) {
        button?.isClickable = true
        button?.background = ContextCompat.getDrawable(getSafeContext(), R.drawable.rounded_positive_button)
        button?.setTextColor(MarketFormatUtils.getAttrColor(getSafeContext(), R.attr.textPrimaryColor))
    }

    /**
     * Called by the configure-copier text watchers after each edit, so the save button of the
     * sheet becomes clickable once something changed.
     */
    fun refreshButtonStateOnClick(button: Button?) {
        // This only ever enables. Once any field changes, the button stays clickable until
        // refreshData builds a new sheet or showPermissions greys it again.
        enableApiSaveButton(button)
    }

    /**
     * Dismiss listener of the reset-copier confirmation. It pops the top entry on the assumption
     * that the confirmation is the topmost sheet when it closes.
     */
    private fun onDialogDismissed2(dialog: DialogInterface) {
        if (!openDialogs.isEmpty()) {
            openDialogs.removeAt(openDialogs.lastIndex)
        }
    }

    private fun getClipboardText(): String {
        // "clipboard" is the system service name behind Context.CLIPBOARD_SERVICE. When the
        // fragment is detached, context is null and the method returns an empty string, which the
        // paste handlers treat as nothing to paste.
        val manager = context?.getSystemService("clipboard") as ClipboardManager?
        // Non-text clips (e.g. URIs) have no text
        return manager?.primaryClip?.getItemAt(0)?.text?.toString() ?: ""
    }

    /**
     * Close icon of the API-key sheet. Cancel uses onButtonClick16 in the same way.
     */
    private fun onButtonClick15(v: View) {
        presenter?.onCloseDialog()
    }

    /**
     * Dismiss listener of the API-key sheet. Besides popping the stack, it drops apiDialog so
     * later credential or permission callbacks skip their drawing. It also tells the presenter to
     * clear its update flags, so leaving the form by any route resets that state.
     */
    private fun onDialogDismissed4(dialog: DialogInterface) {
        if (!openDialogs.isEmpty()) {
            openDialogs.removeAt(openDialogs.lastIndex)
        }
        // After this, applyApiCredentials and showPermissions resolve every view to null and leave
        // the screen unchanged.
        apiDialog = null
        presenter?.clearUpdateFlags()
    }

    /**
     * Cancel button of the API-key sheet.
     */
    private fun onButtonClick16(v: View) {
        presenter?.onCloseDialog()
    }

    /**
     * Show listener of the configuration sheet. design_bottom_sheet is the Material library's
     * frame that hosts the sheet content. Setting its behavior to STATE_EXPANDED opens a tall form
     * fully instead of at the peek height.
     */
    private fun expandSheetOnShow(dialog: DialogInterface) {
        val layout = (dialog as BottomSheetDialog)
            .findViewById<FrameLayout>(com.profittrading.forbybit.R.id.design_bottom_sheet)
        // If the layout lacks that frame, the sheet simply opens in its default state.
        if (layout != null) {
            BottomSheetBehavior.from(layout).state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    private fun onPositionClick(position: CTMEPositionItem, v: View) {
        presenter?.onPositionClicked(position)
    }

    /**
     * Close icon of the selector sheet from showSelector.
     */
    private fun onButtonClick17(v: View) {
        presenter?.onCloseDialog()
    }

    /**
     * Dismiss listener of the selector sheet. It pops the last entry, so the selector must be the
     * top sheet when it closes.
     */
    private fun onDialogDismissed3(dialog: DialogInterface) {
        if (!openDialogs.isEmpty()) {
            openDialogs.removeAt(openDialogs.lastIndex)
        }
    }

    /**
     * The restricted-IP tutorial button starts with this handler. showApiKeysForm replaces it with
     * onButtonClick8 when the credentials report assigned IPs.
     */
    private fun onButtonClick5(v: View) {
        presenter?.onOpenApiKeys()
    }

    private fun onButtonClick18(v: View) {
        presenter?.onCloseDialog()
    }

    /**
     * Save on the API-key sheet. It calls onLoadInitial rather than a credentials-specific method,
     * so the presenter's initial load is what checks and stores the keys typed into the form.
     */
    private fun onButtonClick6(v: View) {
        presenter?.onLoadInitial()
    }

    private fun onButtonClick19(v: View) {
        presenter?.onCloseDialog()
    }

    /**
     * Restricted-IP tutorial handler used while the IP list is shown. It makes the same presenter
     * call as onButtonClick5.
     */
    private fun onButtonClick8(v: View) {
        presenter?.onOpenApiKeys()
    }

    /**
     * Remove action for a list row. Like the other row handlers, it does nothing when the session
     * has no copierInfo.
     */
    private fun onItemRemoveClick(item: MasterCopierSession, v: View) {
        item.copierInfo?.let { presenter?.onDeleteCopier(it) }
    }

    private fun onButtonClick9(v: View) {
        presenter?.onOpenApiKeys()
    }

    /**
     * Used by the options sheet and the delete-copier confirmation. Unlike the other dismiss
     * listeners, it removes this exact dialog by identity. A sheet closed while another sits above
     * it therefore takes itself off the stack and leaves the top entry in place.
     */
    private fun onSheetDialogDismissed(sheetDialog: BottomSheetDialog, dialog: DialogInterface) {
        // A sheet that closeDialogs has already popped is no longer in the list, so nothing more
        // is removed here.
        if (!openDialogs.isEmpty() && openDialogs.contains(sheetDialog)) {
            openDialogs.remove(sheetDialog)
        }
    }

    /**
     * Tutorial link in the API-key sheet.
     */
    private fun onButtonClick11(v: View) {
        presenter?.onOpenTutorial()
    }

    private fun onEditCopyClick(infoItem: CTMECopierInfoItem, v: View) {
        presenter?.startEditCopier(infoItem)
    }

    /**
     * Paste for the API key field. setText fires the field's TextWatcher, so a pasted value
     * reaches presenter.setApiKey and enables save, just like typed text.
     */
    private fun onPasteApiKeyClick(editText: EditText?, v: View) {
        val text: CharSequence = getClipboardText()
        // An empty clipboard, a non-text clip or a missing field keeps the current text unchanged.
        if (text.isNotEmpty() && editText != null) {
            editText.setText(text)
        }
    }

    /**
     * Close icon of the ignore-position confirmation.
     */
    private fun onButtonClick20(v: View) {
        presenter?.onCloseDialog()
    }

    /**
     * Paste for the API secret. It follows the same path as the key paste, and the secret's
     * watcher forwards the result to presenter.setApiSecret.
     */
    private fun onPasteApiSecretClick(editText: EditText?, v: View) {
        val text: CharSequence = getClipboardText()
        if (text.isNotEmpty() && editText != null) {
            editText.setText(text)
        }
    }

    private fun onSaveCopyClick(infoItem: CTMECopierInfoItem, v: View) {
        presenter?.onSubmitCopierInfo()
    }

    /**
     * Paste for the passphrase. Its watcher forwards the result to presenter.setApiPassphrase.
     */
    private fun onPastePassphraseClick(editText: EditText?, v: View) {
        val text: CharSequence = getClipboardText()
        if (text.isNotEmpty() && editText != null) {
            editText.setText(text)
        }
    }

    private fun onCopyInfoClick(infoItem: CTMECopierInfoItem, v: View) {
        presenter?.openCopierInfo(infoItem)
    }

    private fun onButtonClick12(v: View) {
        presenter?.onOpenApiKeys()
    }

    private fun onLeverageTypeClick(infoItem: CTMECopierInfoItem, v: View) {
        presenter?.startEditCopier(infoItem)
    }

    private fun onButtonClick7(v: View) {
        presenter?.onShowApiKeys()
    }

    private fun onEditCopyRowClick(infoItem: CTMECopierInfoItem, v: View) {
        presenter?.startEditCopier(infoItem)
    }

    /**
     * Scan-QR area of the API-key sheet. It hands over to the presenter, which may fill the form
     * later through applyApiCredentials.
     */
    private fun onButtonClick13(v: View) {
        presenter?.onOpenQr()
    }

    private fun onLeverageValueClick(infoItem: CTMECopierInfoItem, v: View) {
        presenter?.startEditCopier(infoItem)
    }

    /**
     * Save-button enabler for the configuration sheet. It does the same as enableApiSaveButton;
     * the segment and checkbox handlers call it after changing the item.
     */
    private fun enableCopySaveButton(button: Button?) {
        button?.isClickable = true
        button?.background = ContextCompat.getDrawable(getSafeContext(), R.drawable.rounded_positive_button)
        button?.setTextColor(MarketFormatUtils.getAttrColor(getSafeContext(), R.attr.textPrimaryColor))
    }

    private fun onBalanceTypeClick(infoItem: CTMECopierInfoItem, v: View) {
        presenter?.startEditCopier(infoItem)
    }

    private fun onButtonClick14(v: View) {
        presenter?.onDisconnectClicked()
    }

    private fun onBalancePercentageClick(infoItem: CTMECopierInfoItem, v: View) {
        presenter?.startEditCopier(infoItem)
    }

    /**
     * Spot segment of a new copier in the configuration sheet. Spot and futures are exclusive
     * here: choosing spot turns futures off.
     */
    private fun onCopySpotSelected(
        infoItem: CTMECopierInfoItem,
        request: CTMEUpdateCopierInfoRequest,
        button: Button?,
        item: MasterCopierSession,
        v: View
    ) {
        // Both flags are written, so that after the bind hasSpotEnabled and hasFuturesEnabled
        // agree with the chosen segment.
        infoItem.spotEnabled = true
        infoItem.futuresEnabled = false
        // Both field ids are recorded, so the request sends the pair together even though only one
        // segment was tapped.
        request.addUpdateField(CTMEUpdateCopierInfoType.COPY_SPOT_ENABLED)
        request.addUpdateField(CTMEUpdateCopierInfoType.COPY_FUTURES_ENABLED)
        // Redundant with the bind that follows, since bindCopier also enables save, but it keeps
        // the button right even when bindCopier returns early.
        enableCopySaveButton(button)
        // The redraw moves the segment highlight and, through hasFuturesEnabled, shows or hides
        // the leverage section. For example, choosing spot hides leverageToUseView.
        refreshCopierItem(item)
    }

    private fun onFiatPerTradeClick(infoItem: CTMECopierInfoItem, v: View) {
        presenter?.startEditCopier(infoItem)
    }

    /**
     * Futures segment of a new copier. It mirrors onCopySpotSelected with the flags swapped, so
     * after the bind the leverage section becomes visible.
     */
    private fun onCopyFuturesSelected(
        infoItem: CTMECopierInfoItem,
        request: CTMEUpdateCopierInfoRequest,
        button: Button?,
        item: MasterCopierSession,
        v: View
    ) {
        infoItem.spotEnabled = false
        infoItem.futuresEnabled = true
        request.addUpdateField(CTMEUpdateCopierInfoType.COPY_SPOT_ENABLED)
        request.addUpdateField(CTMEUpdateCopierInfoType.COPY_FUTURES_ENABLED)
        enableCopySaveButton(button)
        refreshCopierItem(item)
    }

    private fun onMaxPositionsClick(infoItem: CTMECopierInfoItem, v: View) {
        presenter?.startEditCopier(infoItem)
    }

    /**
     * Tapping the whole pause row calls performClick on the checkbox. That toggles it and fires
     * its checked-change listener, so the row and the box share one path into onPausedChanged.
     */
    private fun onPausedRowClick(box: AppCompatCheckBox?, v: View) {
        box?.performClick()
    }

    private fun onStopLossClick(infoItem: CTMECopierInfoItem, v: View) {
        presenter?.startEditCopier(infoItem)
    }

    /**
     * Checked-change listener of the pause box in the configuration sheet. It also fires when
     * bindCopier assigns a different isChecked value. That cannot happen after this handler runs,
     * because infoItem.paused already equals isChecked when the redraw writes it back.
     */
    private fun onPausedChanged(
        infoItem: CTMECopierInfoItem,
        request: CTMEUpdateCopierInfoRequest,
        item: MasterCopierSession,
        button: Button?,
        buttonView: CompoundButton,
        isChecked: Boolean
    ) {
        // The item is updated before the redraw, so bindCopier's isPauseEnabledCheckBox.isChecked
        // = paused sets the value it already has and does not call this listener again.
        infoItem.paused = isChecked
        // Only the PAUSED field id is recorded, so only that field is marked for the update
        // request.
        request.addUpdateField(CTMEUpdateCopierInfoType.PAUSED)
        refreshCopierItem(item)
        enableCopySaveButton(button)
    }

    private fun onTakeProfitClick(infoItem: CTMECopierInfoItem, v: View) {
        presenter?.startEditCopier(infoItem)
    }

    private fun onVirtualRowClick(box: AppCompatCheckBox?, v: View) {
        box?.performClick()
    }

    private fun onSlippageClick(infoItem: CTMECopierInfoItem, v: View) {
        presenter?.startEditCopier(infoItem)
    }

    /**
     * Checked-change listener of the virtual box. Turning it on switches the copier to fixed
     * sizing with preset numbers. Turning it off keeps whatever sizing and values are current.
     */
    private fun onVirtualChanged(
        box: AppCompatCheckBox?,
        infoItem: CTMECopierInfoItem,
        request: CTMEUpdateCopierInfoRequest,
        item: MasterCopierSession,
        button: Button?,
        buttonView: CompoundButton,
        isChecked: Boolean
    ) {
        // Turning virtual mode on is only possible when the presenter allows it
        if (isChecked && presenter?.canUseVirtual() != true) {
            // Unchecking here fires this listener again with isChecked false. That nested call
            // sets isVirtual to false, records IS_VIRTUAL, redraws and enables save, so a refused
            // toggle still ends with the field id recorded.
            box?.isChecked = false
            return
        }
        // Assigned before the redraw, so bindCopier writes back the same isChecked value and does
        // not call this listener again.
        infoItem.isVirtual = isChecked
        if (infoItem.isVirtual) {
            // Virtual copies fall back to fixed leverage and a fixed balance
            request.leverageType = CTMECopierLeverageType.LEVERAGE_FIXED
            // Worked through bindCopier: LEVERAGE_FIXED puts 1 into the fixed leverage field and
            // sets updateLeverage to true. BALANCE_FIXED puts 10 into the fixed balance field and
            // zeroes balancePercentage.
            infoItem.leverageValue = 1.0
            request.balanceType = CTMECopierBalanceType.BALANCE_FIXED
            // These presets stay on the item if virtual is later turned off, because that path
            // only flips isVirtual.
            infoItem.fiatPerTrade = 10.0
            request.addUpdateField(CTMEUpdateCopierInfoType.UPDATE_LEVERAGE)
            request.addUpdateField(CTMEUpdateCopierInfoType.LEVERAGE_VALUE)
            request.addUpdateField(CTMEUpdateCopierInfoType.BALANCE_PERCENTAGE)
            request.addUpdateField(CTMEUpdateCopierInfoType.FIAT_PER_TRADE)
        }
        // IS_VIRTUAL is recorded in both directions, while the four sizing fields are recorded
        // only when virtual mode is turned on.
        request.addUpdateField(CTMEUpdateCopierInfoType.IS_VIRTUAL)
        refreshCopierItem(item)
        enableCopySaveButton(button)
    }
	/**
	 * Holds the latest positions or orders sheet from showTradesList or showOrdersTrades.
	 * showPositionsFor refreshes the positions adapter found in it. onLeverageDialogDismissed
	 * clears it when the positions sheet closes.
	 */
	private var bottomSheetDialog2: BottomSheetDialog? = null

	// Stack of the bottom sheets currently shown; the last one is removed on each dismiss
	private var openDialogs = ArrayList<BottomSheetDialog>()

	/**
	 * Opens the master search card on top of the configuration sheet. A search goes through
	 * presenter.onSearch, and results come back through showUserData, which finds its views
	 * through searchDialog. The trading-mode segment changes the session's mode and redraws the
	 * card at once without a new search.
	 */
	fun showSearchUserDialog(viewData: MasterCopierSession) {
		// The sheet is built on the application context and themed with the modal style.
		val dialog = BottomSheetDialog(getAppContext(), R.style.ModalBottomSheetDialog)
		searchDialog = dialog
		dialog.setContentView(R.layout.ctme_search_user_view)
		// The dismiss handler clears searchDialog and pops the stack, so late search results draw
		// nothing.
		dialog.setOnDismissListener { di -> onSearchDialogDismissed(this, di) }
		val titleLabel: TextView? = dialog.findViewById(R.id.titleLabel)
		val auxButton: ImageView? = dialog.findViewById(R.id.auxButton)
		val closeButton: View? = dialog.findViewById<ImageView>(R.id.closeButton)
		val searchContainer: View? = dialog.findViewById<ViewGroup>(R.id.searchContainer)
		val searchFilter: EditText? = dialog.findViewById(R.id.searchFilter)
		val searchButton: View? = dialog.findViewById<ViewGroup>(R.id.searchButton)
		val clearIcon: View? = dialog.findViewById<ImageView>(R.id.clearIcon)
		val userContainerView: View? = dialog.findViewById(R.id.userContainerView)
		val spotButton: View? = dialog.findViewById(R.id.spotButton)
		val spotButtonLabel: TextView? = dialog.findViewById(R.id.spotButtonLabel)
		val futuresButton: View? = dialog.findViewById(R.id.futuresButton)
		val futuresButtonLabel: TextView? = dialog.findViewById(R.id.futuresButtonLabel)
		val notFoundContainerView: View? = dialog.findViewById(R.id.notFoundContainerView)
		val notFoundText: TextView? = dialog.findViewById(R.id.notFoundText)

		// Closing goes through the presenter; the search button and the keyboard's DONE both run
		// the search.
		closeButton?.setOnClickListener { v -> onSearchCloseClicked(this, v) }
		searchButton?.setOnClickListener { v -> onSearchButtonClicked(this, searchFilter, v) }
		// The editor listener is set only when the layout has the field, because the handler needs
		// a non-null EditText.
		if (searchFilter != null) {
			searchFilter.setOnEditorActionListener { v, actionId, event ->
				onSearchEditorAction(searchFilter, this, v, actionId, event)
			}
		}
		clearIcon?.setOnClickListener { v -> onClearSearchClicked(searchFilter, v) }

		// Title and not-found text come from the string resolver, not from the layout.
		titleLabel?.text = StringResolver.instance.getString(R.string.search_master_user)
		notFoundText?.text = StringResolver.instance.getString(R.string.user_not_found)

		// The search box is shown only when viewData.autoSelect is true. Otherwise the card works
		// as a read-only view of the current master.
		if (!viewData.autoSelect && searchContainer != null) {
			searchContainer.visibility = View.GONE
		}

		// The starting segment follows isExchangeMode: exchange highlights the left (spot) piece,
		// and anything else highlights the right (futures) piece.
		if (viewData.isExchangeMode()) {
			spotButton?.background = ContextCompat.getDrawable(getAppContext(), R.drawable.rounded_selected_left_section_button_2)
			spotButtonLabel?.setTextColor(MarketFormatUtils.getColorFromAttr(getAppContext(), R.attr.textPrimaryColor))
			futuresButton?.background = null
			futuresButtonLabel?.setTextColor(MarketFormatUtils.getColorFromAttr(getAppContext(), R.attr.textSecondaryColor))
		} else {
			spotButton?.background = null
			spotButtonLabel?.setTextColor(MarketFormatUtils.getColorFromAttr(getAppContext(), R.attr.textSecondaryColor))
			futuresButton?.background = ContextCompat.getDrawable(getAppContext(), R.drawable.rounded_selected_right_section_button_2)
			futuresButtonLabel?.setTextColor(MarketFormatUtils.getColorFromAttr(getAppContext(), R.attr.textPrimaryColor))
		}

		// The segment handlers repeat this styling, then change the session's trading mode and
		// call showUserData.
		spotButton?.setOnClickListener { v ->
			onSpotButtonClicked(spotButton, this, spotButtonLabel, futuresButton, futuresButtonLabel, viewData, v)
		}
		futuresButton?.setOnClickListener { v ->
			onFuturesButtonClicked(spotButton, spotButtonLabel, this, futuresButton, futuresButtonLabel, viewData, v)
		}

		// The sheet opens in the not-found state, and showUserData flips it once the presenter has
		// master stats.
		userContainerView?.visibility = View.GONE
		notFoundContainerView?.visibility = View.VISIBLE
		// The sheet is pushed only after show(), so the stack holds only sheets that are visible.
		dialog.show()
		// From here on, showMessage and the loading calls target this search sheet until it
		// closes.
		openDialogs.add(dialog)
	}

	/**
	 * Handlers that receive the fragment as an argument. As companion members they can read the
	 * fragment's private fields (openDialogs, searchDialog, bottomSheetDialog2), and they reach
	 * the presenter through getMyCopiesPresenter.
	 */
	companion object {
		/**
		 * Positions button of the options sheet. It opens the copier's credentials view through
		 * the presenter.
		 */
		private fun onInfoItemPrimaryClick(fragment: MyCopiesFragment, infoItem: CTMECopierInfoItem, view: View?) {
			fragment.getMyCopiesPresenter()?.onShowCredentials(infoItem)
		}

		/**
		 * Fixed-amount segment of the balance choice. Both balance fields are recorded because
		 * bindCopier keeps only the chosen mode's value: under BALANCE_FIXED it sets
		 * balancePercentage to 0.0 and shows fiatPerTrade.
		 */
		private fun onBalanceFixedClick(request: CTMEUpdateCopierInfoRequest, fragment: MyCopiesFragment,
				item: MasterCopierSession, view: View?) {
			request.balanceType = CTMECopierBalanceType.BALANCE_FIXED
			request.addUpdateField(CTMEUpdateCopierInfoType.BALANCE_PERCENTAGE)
			request.addUpdateField(CTMEUpdateCopierInfoType.FIAT_PER_TRADE)
			// The rebind also makes the save button clickable, so no separate enabling call is
			// needed here.
			fragment.bindCopier(item)
		}

		private fun onInfoItemSecondaryClick(fragment: MyCopiesFragment, infoItem: CTMECopierInfoItem, view: View?) {
			fragment.getMyCopiesPresenter()?.onShowAccount(infoItem)
		}

		/**
		 * Percentage segment. bindCopier then sets fiatPerTrade to 0.0 and shows balancePercentage
		 * in the custom field. For example, 25 per trade with 5% becomes 0 per trade with 5%.
		 */
		private fun onBalancePercClick(request: CTMEUpdateCopierInfoRequest, fragment: MyCopiesFragment,
				item: MasterCopierSession, view: View?) {
			request.balanceType = CTMECopierBalanceType.BALANCE_PERC
			request.addUpdateField(CTMEUpdateCopierInfoType.BALANCE_PERCENTAGE)
			request.addUpdateField(CTMEUpdateCopierInfoType.FIAT_PER_TRADE)
			fragment.bindCopier(item)
		}

		/**
		 * Dismiss listener of the configuration sheet set in refreshData. It pops the last entry
		 * and does not clear bottomSheetDialog.
		 */
		private fun onFilterDialogDismissed(fragment: MyCopiesFragment, di: DialogInterface?) {
			if (fragment.openDialogs.isNotEmpty()) {
				val dialogs = fragment.openDialogs
				dialogs.removeAt(dialogs.lastIndex)
			}
		}

		/**
		 * Master segment. bindCopier zeroes both fiatPerTrade and balancePercentage, which
		 * showCopierInfo later reads as the master label.
		 */
		private fun onBalanceMasterClick(request: CTMEUpdateCopierInfoRequest, fragment: MyCopiesFragment,
				item: MasterCopierSession, view: View?) {
			request.balanceType = CTMECopierBalanceType.BALANCE_MASTER
			request.addUpdateField(CTMEUpdateCopierInfoType.BALANCE_PERCENTAGE)
			request.addUpdateField(CTMEUpdateCopierInfoType.FIAT_PER_TRADE)
			fragment.bindCopier(item)
		}

		/**
		 * Close icon of the configuration sheet. It cancels through the presenter, the same as the
		 * discard button.
		 */
		private fun onInfoCloseClicked(fragment: MyCopiesFragment, view: View?) {
			fragment.getMyCopiesPresenter()?.onCancel()
		}

		/**
		 * Focus listener used for the per-position loss field. It runs only when the field gains
		 * focus: while presenter.isEditionEnabled() is true it shows the cursor; otherwise it
		 * drops focus at once, so taps cannot put the field into an editable state.
		 */
		private fun onValueFocusChanged(fragment: MyCopiesFragment, valueInput: EditText?, view: View?, hasFocus: Boolean) {
			if (hasFocus) {
				val presenter = fragment.getMyCopiesPresenter()
				// A null presenter counts as not editable, so the field is locked.
				if (presenter != null && presenter.isEditionEnabled()) {
					valueInput?.isCursorVisible = true
				} else {
					// The focus is cleared first, then the selection is moved to the start and the
					// cursor hidden, so no caret is left inside the text.
					valueInput?.clearFocus()
					valueInput?.setSelection(0)
					valueInput?.isCursorVisible = false
				}
			}
		}

		/**
		 * Clearing with setText fires the field's TextWatcher, if one is attached, in the same way
		 * as deleting by hand.
		 */
		private fun onClearValueClicked(valueInput: EditText?, view: View?) {
			valueInput?.setText("")
		}

		/**
		 * Fixed leverage segment. bindCopier then shows leverageValue in the fixed field and sets
		 * updateLeverage to true.
		 */
		private fun onLeverageFixedClick(request: CTMEUpdateCopierInfoRequest, fragment: MyCopiesFragment,
				item: MasterCopierSession, view: View?) {
			request.leverageType = CTMECopierLeverageType.LEVERAGE_FIXED
			request.addUpdateField(CTMEUpdateCopierInfoType.UPDATE_LEVERAGE)
			request.addUpdateField(CTMEUpdateCopierInfoType.LEVERAGE_VALUE)
			fragment.bindCopier(item)
		}

		/**
		 * Save of the configuration sheet. It submits through the presenter, which reads the
		 * request built up by the handlers above.
		 */
		private fun onLeverageSaveClicked(fragment: MyCopiesFragment, view: View?) {
			fragment.getMyCopiesPresenter()?.onSubmitCopierInfo()
		}

		/**
		 * Master leverage segment. bindCopier sets leverageValue to 0.0 and updateLeverage to
		 * true, which showCopierInfo reads as the master label.
		 */
		private fun onLeverageMasterClick(request: CTMEUpdateCopierInfoRequest, fragment: MyCopiesFragment,
				item: MasterCopierSession, view: View?) {
			request.leverageType = CTMECopierLeverageType.LEVERAGE_MASTER
			request.addUpdateField(CTMEUpdateCopierInfoType.UPDATE_LEVERAGE)
			request.addUpdateField(CTMEUpdateCopierInfoType.LEVERAGE_VALUE)
			fragment.bindCopier(item)
		}

		private fun onDiscardClicked(fragment: MyCopiesFragment, view: View?) {
			fragment.getMyCopiesPresenter()?.onCancel()
		}

		/**
		 * Current leverage segment. bindCopier sets leverageValue to 0.0 and updateLeverage to
		 * false, the only combination showCopierInfo shows as the current label.
		 */
		private fun onLeverageCurrentClick(request: CTMEUpdateCopierInfoRequest, fragment: MyCopiesFragment,
				item: MasterCopierSession, view: View?) {
			request.leverageType = CTMECopierLeverageType.LEVERAGE_CURRENT
			request.addUpdateField(CTMEUpdateCopierInfoType.UPDATE_LEVERAGE)
			request.addUpdateField(CTMEUpdateCopierInfoType.LEVERAGE_VALUE)
			fragment.bindCopier(item)
		}

		/**
		 * Dismiss listener of the search sheet.
		 */
		private fun onSearchDialogDismissed(fragment: MyCopiesFragment, di: DialogInterface?) {
			// Cleared before the stack pop, so any showUserData call after this finds no views.
			fragment.searchDialog = null
			if (fragment.openDialogs.isNotEmpty()) {
				val dialogs = fragment.openDialogs
				dialogs.removeAt(dialogs.lastIndex)
			}
		}

		/**
		 * Registered as a click listener, not a checked-change listener. Reading isChecked after
		 * the click gives the new state, and setting isChecked in code never calls it.
		 */
		private fun onCancelUnfilledChanged(infoItem: CTMECopierInfoItem, checkBox: AppCompatCheckBox,
				request: CTMEUpdateCopierInfoRequest, saveButton: Button?, fragment: MyCopiesFragment, view: View?) {
			// The item takes the box state directly, so it always matches what the user sees.
			infoItem.cancelUnfilledAtClose = checkBox.isChecked
			request.addUpdateField(CTMEUpdateCopierInfoType.CANCEL_UNFILLED_AT_CLOSE)
			// Enables save for the sheet this box belongs to. No redraw is needed because nothing
			// else depends on this flag.
			fragment.refreshButtonStateOnClick(saveButton)
		}

		private fun onSearchCloseClicked(fragment: MyCopiesFragment, view: View?) {
			fragment.getMyCopiesPresenter()?.onCloseDialog()
		}

		/**
		 * Same pattern as onCancelUnfilledChanged for the copy-on-filled box.
		 */
		private fun onCopyOnFilledChanged(infoItem: CTMECopierInfoItem, checkBox: AppCompatCheckBox,
				request: CTMEUpdateCopierInfoRequest, saveButton: Button?, fragment: MyCopiesFragment, view: View?) {
			infoItem.copyOnFilled = checkBox.isChecked
			request.addUpdateField(CTMEUpdateCopierInfoType.COPY_ON_FILLED)
			fragment.refreshButtonStateOnClick(saveButton)
		}

		/**
		 * Search button of the search sheet. It sends the current text to the presenter, then
		 * drops focus and hides the keyboard.
		 */
		private fun onSearchButtonClicked(fragment: MyCopiesFragment, searchFilter: EditText?, view: View?) {
			// The presenter receives the raw text; any trimming or empty-query handling is left to
			// it.
			fragment.getMyCopiesPresenter()?.onSearch(searchFilter?.text.toString())
			searchFilter?.clearFocus()
			MarketFormatUtils.hideKeyboard(fragment.getAppContext(), searchFilter)
		}

		/**
		 * Row taps click the checkbox, which toggles it and runs the click handler above.
		 */
		private fun onCancelUnfilledRowClicked(checkBox: AppCompatCheckBox?, view: View?) {
			checkBox?.performClick()
		}

		/**
		 * Editor listener of the search field. For DONE it drops focus, hides the keyboard, runs
		 * the search and returns true to consume the action. Other actions return false and keep
		 * the default handling.
		 */
		private fun onSearchEditorAction(searchFilter: EditText, fragment: MyCopiesFragment, view: TextView?,
				actionId: Int, event: KeyEvent?): Boolean {
			if (actionId == EditorInfo.IME_ACTION_DONE) {
				searchFilter.clearFocus()
				MarketFormatUtils.hideKeyboard(fragment.getAppContext(), searchFilter)
				fragment.getMyCopiesPresenter()?.onSearch(searchFilter.text.toString())
				return true
			}
			// Non-DONE actions, such as a hardware Enter that arrives with another action id, are
			// not consumed.
			return false
		}

		private fun onCopyOnFilledRowClicked(checkBox: AppCompatCheckBox?, view: View?) {
			checkBox?.performClick()
		}

		/**
		 * Clear icon. It empties the field without searching again.
		 */
		private fun onClearSearchClicked(searchFilter: EditText?, view: View?) {
			searchFilter?.setText("")
		}

		private fun onOptionsBackClicked(fragment: MyCopiesFragment, view: View?) {
			fragment.getMyCopiesPresenter()?.onCloseDialog()
		}

		@JvmStatic
		fun onSpotButtonClicked(spotButton: View?, fragment: MyCopiesFragment, spotButtonLabel: TextView?,
				futuresButton: View?, futuresButtonLabel: TextView?, viewData: MasterCopierSession, view: View?) {
			spotButton?.background = ContextCompat.getDrawable(fragment.getAppContext(), R.drawable.rounded_selected_left_section_button_2)
			spotButtonLabel?.setTextColor(MarketFormatUtils.getColorFromAttr(fragment.getAppContext(), R.attr.textPrimaryColor))
			futuresButton?.background = null
			futuresButtonLabel?.setTextColor(MarketFormatUtils.getColorFromAttr(fragment.getAppContext(), R.attr.textSecondaryColor))
			// The mode strings "EXCHANGE" and "FUTURES" used here are the same ones
			// showPermissions passes to canTradeWithReading.
			viewData.changeTradingMode("EXCHANGE")
			// Redraws from the stats already held by the session; no new search is started.
			fragment.showUserData(viewData)
		}

		private fun onResumeCopyOptionClicked(fragment: MyCopiesFragment, view: View?) {
			fragment.getMyCopiesPresenter()?.onResumeCopyClicked()
		}

		/**
		 * Futures segment of the search sheet. It mirrors onSpotButtonClicked with "FUTURES" and
		 * the right-hand piece highlighted.
		 */
		private fun onFuturesButtonClicked(spotButton: View?, spotButtonLabel: TextView?, fragment: MyCopiesFragment,
				futuresButton: View?, futuresButtonLabel: TextView?, viewData: MasterCopierSession, view: View?) {
			spotButton?.background = null
			spotButtonLabel?.setTextColor(MarketFormatUtils.getColorFromAttr(fragment.getAppContext(), R.attr.textSecondaryColor))
			futuresButton?.background = ContextCompat.getDrawable(fragment.getAppContext(),
				R.drawable.rounded_selected_right_section_button_2)
			futuresButtonLabel?.setTextColor(MarketFormatUtils.getColorFromAttr(fragment.getAppContext(), R.attr.textPrimaryColor))
			viewData.changeTradingMode("FUTURES")
			fragment.showUserData(viewData)
		}

		private fun onPauseCopyOptionClicked(fragment: MyCopiesFragment, view: View?) {
			fragment.getMyCopiesPresenter()?.onPauseCopyClicked()
		}

		/**
		 * Dismiss listener of the orders sheet from showOrdersTrades. It only pops the top entry
		 * and leaves bottomSheetDialog2 pointing at that sheet.
		 */
		private fun onMarginDialogDismissed(fragment: MyCopiesFragment, di: DialogInterface?) {
			if (fragment.openDialogs.isNotEmpty()) {
				val dialogs = fragment.openDialogs
				dialogs.removeAt(dialogs.lastIndex)
			}
		}

		private fun onEditCopyOptionClicked(fragment: MyCopiesFragment, view: View?) {
			fragment.getMyCopiesPresenter()?.onEditCopyClicked()
		}

		private fun onDetailsBackClicked(fragment: MyCopiesFragment, view: View?) {
			fragment.getMyCopiesPresenter()?.onCloseDialog()
		}

		private fun onCopyDetailsOptionClicked(fragment: MyCopiesFragment, view: View?) {
			fragment.getMyCopiesPresenter()?.onCopyDetailsClicked()
		}

		/**
		 * Dismiss listener of the positions sheet from showTradesList. It clears
		 * bottomSheetDialog2 first, so showPositionsFor does nothing once the list is gone.
		 */
		private fun onLeverageDialogDismissed(fragment: MyCopiesFragment, di: DialogInterface?) {
			fragment.bottomSheetDialog2 = null
			if (fragment.openDialogs.isNotEmpty()) {
				val dialogs = fragment.openDialogs
				dialogs.removeAt(dialogs.lastIndex)
			}
		}

		private fun onClosePositionsOptionClicked(fragment: MyCopiesFragment, view: View?) {
			fragment.getMyCopiesPresenter()?.onClosePositionsClicked()
		}

		private fun onLeverageCloseClicked(fragment: MyCopiesFragment, view: View?) {
			fragment.getMyCopiesPresenter()?.onCloseDialog()
		}

		private fun onStopCopyOptionClicked(fragment: MyCopiesFragment, view: View?) {
			fragment.getMyCopiesPresenter()?.onStopCopyClicked()
		}

		/**
		 * Same steps as onLeverageDialogDismissed: it clears bottomSheetDialog2 and pops the top
		 * entry.
		 */
		private fun onBalanceDialogDismissed(fragment: MyCopiesFragment, di: DialogInterface?) {
			fragment.bottomSheetDialog2 = null
			if (fragment.openDialogs.isNotEmpty()) {
				val dialogs = fragment.openDialogs
				dialogs.removeAt(dialogs.lastIndex)
			}
		}

		/**
		 * Pops the top sheet, clears bottomSheetDialog so bindCopier stops drawing, and tells the
		 * presenter through onDismiss.
		 */
		private fun onOptionsDialogDismissed(fragment: MyCopiesFragment, di: DialogInterface?) {
			if (fragment.openDialogs.isNotEmpty()) {
				val dialogs = fragment.openDialogs
				dialogs.removeAt(dialogs.lastIndex)
			}
			fragment.bottomSheetDialog = null
			fragment.getMyCopiesPresenter()?.onDismiss()
		}

		private fun onBalanceCloseClicked(fragment: MyCopiesFragment, view: View?) {
			fragment.getMyCopiesPresenter()?.onCloseDialog()
		}

		/**
		 * Show listener of the API-key sheet. It expands the Material sheet frame at once. The
		 * cast expects a BottomSheetDialog; any other DialogInterface would fail with a
		 * ClassCastException.
		 */
		private fun expandBottomSheet(di: DialogInterface?) {
			val layout = (di as BottomSheetDialog)
				.findViewById<FrameLayout>(com.profittrading.forbybit.R.id.design_bottom_sheet)
			// Without the Material frame in the layout, the sheet keeps its default state.
			if (layout != null) {
				BottomSheetBehavior.from(layout).state = BottomSheetBehavior.STATE_EXPANDED
			}
		}

		/**
		 * Retry handler. It reloads the copier user in the same way as a swipe refresh, but does
		 * not touch the swipe spinner.
		 */
		private fun onRetryClicked(fragment: MyCopiesFragment, view: View?) {
			fragment.getMyCopiesPresenter()?.refreshCopierUser()
		}

		private fun onDialogDismissedAlt(fragment: MyCopiesFragment, di: DialogInterface?) {
			if (fragment.openDialogs.isNotEmpty()) {
				val dialogs = fragment.openDialogs
				dialogs.removeAt(dialogs.lastIndex)
			}
		}

		private fun onRetryButtonClicked(fragment: MyCopiesFragment, view: View?) {
			fragment.getMyCopiesPresenter()?.refreshCopierUser()
		}

		private fun onSettingsBackClicked(fragment: MyCopiesFragment, view: View?) {
			fragment.getMyCopiesPresenter()?.onCloseDialog()
		}

		private fun onBalanceSaveClicked(fragment: MyCopiesFragment, view: View?) {
			fragment.getMyCopiesPresenter()?.onSubmitCopierInfo()
		}
	}

    /**
     * Redraws the configuration sheet from the session's update request and its infoItem: key
     * status, master row, mode segment, virtual state, balance and leverage segments and the limit
     * fields. It also writes back into the item, zeroing the value of each mode not chosen and
     * setting updateLeverage, so every handler that changes a type calls it to keep the item
     * consistent. It makes the save button clickable on every call.
     */
    fun bindCopier(sessionItem: MasterCopierSession) {
        // No configuration sheet, no update request or no infoItem means nothing is drawn and the
        // item is not changed.
        val bottomSheetDialog = bottomSheetDialog ?: return
        // updateRequest is read once into a non-null local; the same object is read again below as
        // currentRequest.
        val updateRequest = sessionItem.updateRequest ?: return
        // data extraction
        val copierInfo = updateRequest.infoItem ?: return
        // Refers to the same request; its balanceType and leverageType choose the branches below.
        val currentRequest = sessionItem.updateRequest
        // declarations
        val accountAliasTextField = bottomSheetDialog.findViewById<TextView>(R.id.accountAliasTextField)
        // Every view is looked up by id on the current sheet. An id missing from the inflated
        // layout, compact or full, yields null, and each write to it is skipped through a safe
        // call.
        val spotButton = bottomSheetDialog.findViewById<ViewGroup>(R.id.spotButton)
        val spotButtonLabel = bottomSheetDialog.findViewById<TextView>(R.id.spotButtonLabel)
        val futuresButton = bottomSheetDialog.findViewById<ViewGroup>(R.id.futuresButton)
        val futuresButtonLabel = bottomSheetDialog.findViewById<TextView>(R.id.futuresButtonLabel)
        val masterUserValueView = bottomSheetDialog.findViewById<ViewGroup>(R.id.masterUserValueView)
        val masterAlias = bottomSheetDialog.findViewById<TextView>(R.id.masterAlias)
        val masterK5LabelValue = bottomSheetDialog.findViewById<TextView>(R.id.masterK5LabelValue)
        val masterUserEmptyView = bottomSheetDialog.findViewById<ViewGroup>(R.id.masterUserEmptyView)
        val isPauseEnabledCheckBox: CompoundButton? = bottomSheetDialog.findViewById<AppCompatCheckBox>(R.id.isPauseEnabledCheckBox)
        val isVirtualContainer = bottomSheetDialog.findViewById<ViewGroup>(R.id.isVirtualContainer)
        val isVirtualEnabledCheckBox: CompoundButton? = bottomSheetDialog.findViewById<AppCompatCheckBox>(R.id.isVirtualEnabledCheckBox)
        val balanceFixedButton = bottomSheetDialog.findViewById<ViewGroup>(R.id.balanceFixedButton)
        val balanceFixedButtonLabel = bottomSheetDialog.findViewById<TextView>(R.id.balanceFixedButtonLabel)
        val balanceCustomPercButton = bottomSheetDialog.findViewById<ViewGroup>(R.id.balanceCustomPercButton)
        val balanceCustomPercButtonLabel = bottomSheetDialog.findViewById<TextView>(R.id.balanceCustomPercButtonLabel)
        val balanceMasterPercButton = bottomSheetDialog.findViewById<ViewGroup>(R.id.balanceMasterPercButton)
        val balanceMasterPercButtonLabel = bottomSheetDialog.findViewById<TextView>(R.id.balanceMasterPercButtonLabel)
        val fixedBalanceValueContainer = bottomSheetDialog.findViewById<ViewGroup>(R.id.fixedBalanceValueContainer)
        val fixedBalanceField = bottomSheetDialog.findViewById<EditText>(R.id.fixedBalanceField)
        val customBalanceValueContainer = bottomSheetDialog.findViewById<ViewGroup>(R.id.customBalanceValueContainer)
        val customBalanceField = bottomSheetDialog.findViewById<EditText>(R.id.customBalanceField)
        val masterBalanceValueContainer = bottomSheetDialog.findViewById<ViewGroup>(R.id.masterBalanceValueContainer)
        val disableBalanceToUseView = bottomSheetDialog.findViewById<View>(R.id.disableBalanceToUseView)
        val maxOpenFiatField = bottomSheetDialog.findViewById<EditText>(R.id.maxOpenFiatField)
        val maxOpenPositionsField = bottomSheetDialog.findViewById<EditText>(R.id.maxOpenPositionsField)
        val maxLossFiatField = bottomSheetDialog.findViewById<EditText>(R.id.maxLossFiatField)
        val maxLossPositionFiatField = bottomSheetDialog.findViewById<EditText>(R.id.maxLossPositionFiatField)
        val leverageToUseView = bottomSheetDialog.findViewById<ViewGroup>(R.id.leverageToUseView)
        val leverageFixedButton = bottomSheetDialog.findViewById<ViewGroup>(R.id.leverageFixedButton)
        val leverageFixedButtonLabel = bottomSheetDialog.findViewById<TextView>(R.id.leverageFixedButtonLabel)
        val leverageMasterButton = bottomSheetDialog.findViewById<ViewGroup>(R.id.leverageMasterButton)
        val leverageMasterButtonLabel = bottomSheetDialog.findViewById<TextView>(R.id.leverageMasterButtonLabel)
        val leverageCurrentButton = bottomSheetDialog.findViewById<ViewGroup>(R.id.leverageCurrentButton)
        val leverageCurrentButtonLabel = bottomSheetDialog.findViewById<TextView>(R.id.leverageCurrentButtonLabel)
        val disableLeverageToUseView = bottomSheetDialog.findViewById<View>(R.id.disableLeverageToUseView)
        val fixedLeverageValueContainer = bottomSheetDialog.findViewById<ViewGroup>(R.id.fixedLeverageValueContainer)
        val fixedLeverageField = bottomSheetDialog.findViewById<EditText>(R.id.fixedLeverageField)
        val masterLeverageValueContainer = bottomSheetDialog.findViewById<ViewGroup>(R.id.masterLeverageValueContainer)
        val currentLeverageValueContainer = bottomSheetDialog.findViewById<ViewGroup>(R.id.currentLeverageValueContainer)
        val apiKeyContainerView = bottomSheetDialog.findViewById<ViewGroup>(R.id.apiKeyContainerView)
        val masterApiContainer = bottomSheetDialog.findViewById<ViewGroup>(R.id.masterApiContainer)
        val apiKeySeparatorView = bottomSheetDialog.findViewById<View>(R.id.apiKeySeparatorView)
        val apiKeyText = bottomSheetDialog.findViewById<TextView>(R.id.apiKeyText)
        val spotStatusImage = bottomSheetDialog.findViewById<ImageView>(R.id.spotStatusImage)
        val futuresStatusImage = bottomSheetDialog.findViewById<ImageView>(R.id.futuresStatusImage)
        val deleteApiKeysButton = bottomSheetDialog.findViewById<TextView>(R.id.deleteApiKeysButton)
        val saveButton = bottomSheetDialog.findViewById<Button>(R.id.saveButton)
        // view logic
        val keyDisplay =
            if (copierInfo.k5Sh.isEmpty()) StringResolver.instance.getString(R.string.api_key_not_set)
            else copierInfo.k5Sh + "..."
        // For example, a k5Sh of "a1b2" shows as "a1b2...". An empty value shows the
        // api_key_not_set string.
        apiKeyText?.text = keyDisplay
        // Spot and futures validity are drawn separately as a tick or a cross, whatever mode is
        // selected.
        if (copierInfo.spotValid) {
            spotStatusImage?.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.green_tick))
        } else {
            spotStatusImage?.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.red_cross))
        }
        if (copierInfo.futuresValid) {
            futuresStatusImage?.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.green_tick))
        } else {
            futuresStatusImage?.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.red_cross))
        }
        // Deleting keys is offered only when there is a key to show.
        if (copierInfo.k5Sh.isNotEmpty()) {
            deleteApiKeysButton?.visibility = View.VISIBLE
        } else {
            deleteApiKeysButton?.visibility = View.GONE
        }
        // Every bind enables save. refreshData greys the button again after its first bind, so a
        // freshly opened sheet starts disabled, and any later rebind caused by an edit enables it.
        saveButton?.isClickable = true
        saveButton?.background = ContextCompat.getDrawable(requireContext(), R.drawable.rounded_positive_button)

        saveButton?.setTextColor(MarketFormatUtils.resolveThemeColor(requireContext(), R.attr.textPrimaryColor))
        // The master chosen for this request, if any. Without one, the empty master view is shown
        // instead of the alias and k5Label.
        val masterUser = sessionItem.updateRequest?.masterUser
        if (masterUser != null) {
            masterUserValueView?.visibility = View.VISIBLE
            masterUserEmptyView?.visibility = View.GONE
            masterAlias?.text = masterUser.data.alias
            masterK5LabelValue?.text = masterUser.data.k5Label
        } else {
            masterUserValueView?.visibility = View.GONE
            masterUserEmptyView?.visibility = View.VISIBLE
        }
        // Syncing the pause box fires its listener only when the value changes. The handlers
        // always update paused first, so this assignment never changes it.
        isPauseEnabledCheckBox?.isChecked = copierInfo.paused
        // If hasSpotEnabled is false, futures is drawn as selected, even when the item has neither
        // mode on.
        if (copierInfo.hasSpotEnabled()) {
            spotButton?.background = ContextCompat.getDrawable(requireContext(), R.drawable.rounded_selected_left_section_button_2)
            spotButtonLabel?.setTextColor(MarketFormatUtils.resolveThemeColor(requireContext(), R.attr.textPrimaryColor))
            futuresButton?.background = null
            futuresButtonLabel?.setTextColor(MarketFormatUtils.resolveThemeColor(requireContext(), R.attr.textSecondaryColor))
        } else {
            spotButton?.background = null
            spotButtonLabel?.setTextColor(MarketFormatUtils.resolveThemeColor(requireContext(), R.attr.textSecondaryColor))
            futuresButton?.background = ContextCompat.getDrawable(requireContext(), R.drawable.rounded_selected_right_section_button_2)
            futuresButtonLabel?.setTextColor(MarketFormatUtils.resolveThemeColor(requireContext(), R.attr.textPrimaryColor))
        }
        // As with pause, onVirtualChanged sets isVirtual before rebinding, so this assignment does
        // not call it again.
        isVirtualEnabledCheckBox?.isChecked = copierInfo.isVirtual
        // For a virtual copier, overlays cover the balance and leverage sections and the API rows
        // are made INVISIBLE. INVISIBLE keeps their space, so the sheet height does not jump when
        // the box is toggled.
        if (copierInfo.isVirtual) {
            disableBalanceToUseView?.visibility = View.VISIBLE
            disableLeverageToUseView?.visibility = View.VISIBLE
            apiKeyContainerView?.visibility = View.INVISIBLE
            masterApiContainer?.visibility = View.INVISIBLE
            apiKeySeparatorView?.visibility = View.INVISIBLE
        } else {
            disableBalanceToUseView?.visibility = View.GONE
            disableLeverageToUseView?.visibility = View.GONE
            apiKeyContainerView?.visibility = View.VISIBLE
            masterApiContainer?.visibility = View.VISIBLE
            apiKeySeparatorView?.visibility = View.VISIBLE
        }
        // A null balance type matches the empty else branch and leaves the segment styling and
        // item values as they are.
        when (currentRequest?.balanceType) {
            CTMECopierBalanceType.BALANCE_FIXED -> {
                balanceFixedButton?.background = ContextCompat.getDrawable(requireContext(), R.drawable.rounded_selected_left_section_button_2)
                balanceFixedButtonLabel?.setTextColor(MarketFormatUtils.resolveThemeColor(requireContext(), R.attr.textPrimaryColor))
                balanceCustomPercButton?.background = null
                balanceCustomPercButtonLabel?.setTextColor(MarketFormatUtils.resolveThemeColor(requireContext(), R.attr.textSecondaryColor))
                balanceMasterPercButton?.background = null
                balanceMasterPercButtonLabel?.setTextColor(MarketFormatUtils.resolveThemeColor(requireContext(), R.attr.textSecondaryColor))
                fixedBalanceValueContainer?.visibility = View.VISIBLE
                customBalanceValueContainer?.visibility = View.GONE
                masterBalanceValueContainer?.visibility = View.GONE
                // Only the chosen mode's value is kept. showCopierInfo checks fiatPerTrade before
                // balancePercentage, so a stale non-zero amount in another mode would change what
                // the options sheet shows.
                copierInfo.balancePercentage = 0.0
                // On rebinds after refreshData, this setText runs with the balance watchers
                // attached, so the watcher sees the value being written back.
                fixedBalanceField?.setText(MarketFormatUtils.formatFullDigits(copierInfo.fiatPerTrade))
            }
            CTMECopierBalanceType.BALANCE_PERC -> {
                balanceFixedButton?.background = null
                balanceFixedButtonLabel?.setTextColor(MarketFormatUtils.resolveThemeColor(requireContext(), R.attr.textSecondaryColor))
                balanceCustomPercButton?.background = ContextCompat.getDrawable(requireContext(), R.drawable.rounded_selected_center_section_button_2)
                balanceCustomPercButtonLabel?.setTextColor(MarketFormatUtils.resolveThemeColor(requireContext(), R.attr.textPrimaryColor))
                balanceMasterPercButton?.background = null
                balanceMasterPercButtonLabel?.setTextColor(MarketFormatUtils.resolveThemeColor(requireContext(), R.attr.textSecondaryColor))
                fixedBalanceValueContainer?.visibility = View.GONE
                customBalanceValueContainer?.visibility = View.VISIBLE
                masterBalanceValueContainer?.visibility = View.GONE
                // Mirror of the fixed branch: the percentage mode drops the amount, and the custom
                // field shows the percentage.
                copierInfo.fiatPerTrade = 0.0
                customBalanceField?.setText(MarketFormatUtils.formatFullDigits(copierInfo.balancePercentage))
            }
            CTMECopierBalanceType.BALANCE_MASTER -> {
                balanceFixedButton?.background = null
                balanceFixedButtonLabel?.setTextColor(MarketFormatUtils.resolveThemeColor(requireContext(), R.attr.textSecondaryColor))
                balanceCustomPercButton?.background = null
                balanceCustomPercButtonLabel?.setTextColor(MarketFormatUtils.resolveThemeColor(requireContext(), R.attr.textSecondaryColor))
                balanceMasterPercButton?.background = ContextCompat.getDrawable(requireContext(), R.drawable.rounded_selected_right_section_button_2)
                balanceMasterPercButtonLabel?.setTextColor(MarketFormatUtils.resolveThemeColor(requireContext(), R.attr.textPrimaryColor))
                fixedBalanceValueContainer?.visibility = View.GONE
                customBalanceValueContainer?.visibility = View.GONE
                masterBalanceValueContainer?.visibility = View.VISIBLE
                // The master mode keeps neither value, so showCopierInfo falls through to the
                // master label.
                copierInfo.balancePercentage = 0.0
                copierInfo.fiatPerTrade = 0.0
            }
            else -> {}
        }
        // The limit fields are rewritten from the item on every bind. The positions count goes
        // through formatIntValue, the amounts through formatFullDigits.
        maxOpenFiatField?.setText(MarketFormatUtils.formatFullDigits(copierInfo.maxOpenFiat))
        maxOpenPositionsField?.setText(MarketFormatUtils.formatIntValue(copierInfo.maxOpenPositions))
        maxLossFiatField?.setText(MarketFormatUtils.formatFullDigits(copierInfo.maxLossFiat))
        maxLossPositionFiatField?.setText(MarketFormatUtils.formatFullDigits(copierInfo.maxLossPositionFiat))
        // A null leverage type matches the empty else branch and changes nothing.
        when (currentRequest?.leverageType) {
            CTMECopierLeverageType.LEVERAGE_FIXED -> {
                leverageFixedButton?.background = ContextCompat.getDrawable(requireContext(), R.drawable.rounded_selected_left_section_button_2)
                leverageFixedButtonLabel?.setTextColor(MarketFormatUtils.resolveThemeColor(requireContext(), R.attr.textPrimaryColor))
                leverageMasterButton?.background = null
                leverageMasterButtonLabel?.setTextColor(MarketFormatUtils.resolveThemeColor(requireContext(), R.attr.textSecondaryColor))
                leverageCurrentButton?.background = null
                leverageCurrentButtonLabel?.setTextColor(MarketFormatUtils.resolveThemeColor(requireContext(), R.attr.textSecondaryColor))
                fixedLeverageValueContainer?.visibility = View.VISIBLE
                masterLeverageValueContainer?.visibility = View.GONE
                currentLeverageValueContainer?.visibility = View.GONE
                // The fixed field shows the stored value, for example 5.0 as a virtual copier's
                // 1.0 does, through formatFullDigits.
                fixedLeverageField?.setText(MarketFormatUtils.formatFullDigits(copierInfo.leverageValue))
                // updateLeverage is true for both fixed and master, and false only for current.
                copierInfo.updateLeverage = true
            }
            CTMECopierLeverageType.LEVERAGE_MASTER -> {
                leverageFixedButton?.background = null
                leverageFixedButtonLabel?.setTextColor(MarketFormatUtils.resolveThemeColor(requireContext(), R.attr.textSecondaryColor))
                // The master button is the middle piece when the current button is visible and the
                // right end when it is not. The current button's visibility comes from the layout,
                // not from this method.
                if (leverageCurrentButton?.visibility != View.VISIBLE) {
                    leverageMasterButton?.background = ContextCompat.getDrawable(requireContext(), R.drawable.rounded_selected_right_section_button_2)
                } else {
                    leverageMasterButton?.background = ContextCompat.getDrawable(requireContext(), R.drawable.rounded_selected_center_section_button_2)
                }
                leverageMasterButtonLabel?.setTextColor(MarketFormatUtils.resolveThemeColor(requireContext(), R.attr.textPrimaryColor))
                leverageCurrentButton?.background = null
                leverageCurrentButtonLabel?.setTextColor(MarketFormatUtils.resolveThemeColor(requireContext(), R.attr.textSecondaryColor))
                fixedLeverageValueContainer?.visibility = View.GONE
                masterLeverageValueContainer?.visibility = View.VISIBLE
                currentLeverageValueContainer?.visibility = View.GONE
                // Master and current both drop the stored leverage. showCopierInfo then shows
                // master or current, choosing by updateLeverage, instead of an "Nx" value.
                copierInfo.leverageValue = 0.0
                copierInfo.updateLeverage = true
            }
            CTMECopierLeverageType.LEVERAGE_CURRENT -> {
                leverageFixedButton?.background = null
                leverageFixedButtonLabel?.setTextColor(MarketFormatUtils.resolveThemeColor(requireContext(), R.attr.textSecondaryColor))
                leverageMasterButton?.background = null
                leverageMasterButtonLabel?.setTextColor(MarketFormatUtils.resolveThemeColor(requireContext(), R.attr.textSecondaryColor))
                leverageCurrentButton?.background = ContextCompat.getDrawable(requireContext(), R.drawable.rounded_selected_right_section_button_2)
                leverageCurrentButtonLabel?.setTextColor(MarketFormatUtils.resolveThemeColor(requireContext(), R.attr.textPrimaryColor))
                fixedLeverageValueContainer?.visibility = View.GONE
                masterLeverageValueContainer?.visibility = View.GONE
                currentLeverageValueContainer?.visibility = View.VISIBLE
                // Zero value together with updateLeverage false is what the options sheet shows as
                // current.
                copierInfo.leverageValue = 0.0
                copierInfo.updateLeverage = false
            }
            else -> {}
        }
        // The leverage section appears only when futures is enabled, so switching to spot hides it
        // even if a leverage type is set on the request.
        if (copierInfo.hasFuturesEnabled()) {
            leverageToUseView?.visibility = View.VISIBLE
        } else {
            leverageToUseView?.visibility = View.GONE
        }
    }

    /**
     * Shows the presenter's error inside the topmost sheet, using that sheet's own error view.
     * With no open sheet, the message is dropped. showCheckingCredentials hides the same view
     * again.
     */
    override fun showMessage(title: String, description: String) {
        // Only the last stack entry is used, so the error lands on whichever sheet was pushed most
        // recently.
        if (openDialogs.isNotEmpty()) {
            val lastDialog = openDialogs.last()
            val bottomSheetErrorView = lastDialog.findViewById<View>(R.id.bottomSheetErrorView)
            val errorTitleLabel = lastDialog.findViewById<TextView>(R.id.errorTitleLabel)
            val errorDescriptionLabel =
                lastDialog.findViewById<TextView>(R.id.errorDescriptionLabel)

            // A layout without bottomSheetErrorView shows nothing, because each lookup is
            // null-guarded.
            bottomSheetErrorView?.visibility = View.VISIBLE
            errorTitleLabel?.text = title
            errorDescriptionLabel?.text = description
        }

    }

    /**
     * Builds the API-key form for the session's copier. The fields are prefilled before the
     * TextWatchers are attached, then each edit is pushed to the presenter's setters. The status
     * rows stay hidden until showPermissions reports the result of a check. The sheet is kept in
     * apiDialog so applyApiCredentials and showPermissions can update it later.
     */
    override fun showApiKeysForm(item: MasterCopierSession) {
        // The previous apiDialog reference, if any, is simply replaced.
        apiDialog = BottomSheetDialog(appContext, R.style.ModalBottomSheetDialog)
        apiDialog!!.setContentView(R.layout.sc_check_credentials_view)
        // Dismissal clears apiDialog, pops the stack and resets the presenter's update flags.
        apiDialog!!.setOnDismissListener {
            onDialogDismissed4(it)
        }
        // Expanded on show so the whole form, including the status area, is reachable without
        // dragging.
        apiDialog!!.setOnShowListener {
            expandBottomSheet(it)
        }

        val accountTitle = apiDialog!!.findViewById<TextView>(R.id.accountTitle)
        val titleLabel: TextView? = apiDialog!!.findViewById(R.id.titleLabel)
        val tutorialButton: TextView? = apiDialog!!.findViewById(R.id.tutorialButton)
        val closeButton: ImageView? = apiDialog!!.findViewById(R.id.closeButton)
        val scanQrContainer: ViewGroup? = apiDialog!!.findViewById(R.id.scanQRContainer)
        val apiKeyTextField: EditText? = apiDialog!!.findViewById(R.id.apiKeyTextField)
        val apiSecretTextField: EditText? = apiDialog!!.findViewById(R.id.apiSecretTextField)
        val apiPassphraseContainer: ViewGroup? = apiDialog!!.findViewById(R.id.apiPassphraseContainer)
        val apiPassphraseTextField: EditText? = apiDialog!!.findViewById(R.id.apiPassphraseTextField)
        val cancelButton: Button? = apiDialog!!.findViewById(R.id.cancelButton)
        val saveButton: Button? = apiDialog!!.findViewById(R.id.saveButton)
        val restrictedIPContainer: ViewGroup? = apiDialog!!.findViewById(R.id.restrictedIPContainer)
        val restrictedIPListValue: TextView? = apiDialog!!.findViewById(R.id.restrictedIPListValue)
        val restrictedIPTutorialButton: TextView? = apiDialog!!.findViewById(R.id.restrictedIPTutorialButton)
        val restrictedIPsCopyButton: TextView? = apiDialog!!.findViewById(R.id.restrictedIPsCopyButton)
        val updateCredentialsTip: TextView? = apiDialog!!.findViewById(R.id.updateCredentialsTip)
        val apiPassphrasePasteButton: TextView? = apiDialog!!.findViewById(R.id.apiPassphrasePasteButton)
        val apiKeyPasteButton: TextView? = apiDialog!!.findViewById(R.id.apiKeyPasteButton)
        val apiSecretPasteButton: TextView? = apiDialog!!.findViewById(R.id.apiSecretPasteButton)
        val apiStatusContainer: ViewGroup? = apiDialog!!.findViewById(R.id.apiStatusContainer)
        val apiStatusDetailContainer: ViewGroup? = apiDialog!!.findViewById(R.id.apiStatusDetailContainer)
        val apiKeyGeneralStatus: TextView? = apiDialog!!.findViewById(R.id.apiKeyGeneralStatus)
        val apiKeyGeneralStatusImage: ImageView? = apiDialog!!.findViewById(R.id.apiKeyGeneralStatusImage)
        val chooseAPIContainer: ViewGroup? = apiDialog!!.findViewById(R.id.chooseAPIContainer)
        val chooseAPIButton: TextView? = apiDialog!!.findViewById(R.id.chooseAPIButton)

        updateCredentialsTip?.text = StringResolver.getString(R.string.set_your_api_keys_connect, "Bybit")
        titleLabel?.text = StringResolver.getString(R.string.configure_api_keys)
        // The account title comes from the update request's infoItem; without one it is set to
        // null and shows nothing.
        accountTitle?.text = item.updateRequest?.infoItem?.alias
        // The prefill runs before the watchers below exist, so opening the form does not call
        // setApiKey, setApiSecret or setApiPassphrase or enable save.
        apiKeyTextField?.setText(item.credentialsRequest.credentials.apiKey)
        apiSecretTextField?.setText(item.credentialsRequest.credentials.apiSecret)
        apiPassphraseTextField?.setText(item.credentialsRequest.credentials.apiPassphrase)
        // Close and cancel both go through presenter.onCloseDialog; save goes through
        // onLoadInitial.
        closeButton?.setOnClickListener {
            onButtonClick15(it)
        }
        tutorialButton?.setOnClickListener {
            onButtonClick11(it)
        }
        // The default tutorial handler. It may be replaced further down when restricted IPs are
        // shown.
        restrictedIPTutorialButton?.setOnClickListener {
            onButtonClick5(it)
        }
        // The QR area forwards to the presenter. Scanned values arrive through applyApiCredentials
        // and pass through these watchers.
        scanQrContainer?.setOnClickListener {
            onButtonClick13(it)
        }
        cancelButton?.setOnClickListener {
            onButtonClick16(it)
        }
        saveButton?.setOnClickListener {
            onButtonClick6(it)
        }


        // Each edit, including a paste or a setText from applyApiCredentials, sends the whole
        // current key to the presenter and enables save.
        apiKeyTextField?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
            override fun afterTextChanged(editable: Editable?) {
                // The text is read from the field rather than from the editable argument; both
                // hold the same content here.
                presenter?.setApiKey(apiKeyTextField.text.toString())
                refreshButtonStateOnClick(saveButton)
            }
        })
        // setOnDoneAction replaces any earlier editor-action listener on the field and consumes
        // DONE.
        apiKeyTextField?.setOnDoneAction(EditTextFocusClearer(apiKeyTextField))
        apiKeyPasteButton?.setOnClickListener {
            onPasteApiKeyClick(apiKeyTextField, it)
        }


        apiSecretTextField?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
            override fun afterTextChanged(editable: Editable?) {
                presenter?.setApiSecret(apiSecretTextField.text.toString())
                refreshButtonStateOnClick(saveButton)
            }
        })
        apiSecretTextField?.setOnDoneAction(EditTextFocusReleaser(apiSecretTextField))
        apiSecretPasteButton?.setOnClickListener {
            onPasteApiSecretClick(apiSecretTextField, it)
        }


        apiPassphraseTextField?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
            override fun afterTextChanged(editable: Editable?) {
                presenter?.setApiPassphrase(apiPassphraseTextField.text.toString())
                refreshButtonStateOnClick(saveButton)
            }
        })
        apiPassphraseTextField?.setOnDoneAction(EditTextFocusDropper(apiPassphraseTextField))
        apiPassphrasePasteButton?.setOnClickListener {
            onPastePassphraseClick(apiPassphraseTextField, it)
        }


        // When the credentials report assigned IPs, the list is shown with a copy action that goes
        // through the presenter. Otherwise the whole container is removed from the layout.
        if (item.credentialsRequest.credentials.assignedIPAvailable) {
            restrictedIPContainer?.visibility = View.VISIBLE
            restrictedIPListValue?.text = item.credentialsRequest.credentials.assignedIPAddresses
            // Replaces the tutorial listener set above while restricted IPs are shown
            restrictedIPTutorialButton?.setOnClickListener {
                onButtonClick8(it)
            }
            // Copying is done by the presenter, not by the clipboard code in this fragment.
            restrictedIPsCopyButton?.setOnClickListener {
                presenter?.copyIpList()
            }
        } else {
            restrictedIPContainer?.visibility = View.GONE
        }


        // All status rows start hidden; showPermissions makes them visible after a check.
        apiStatusContainer?.visibility = View.GONE
        apiStatusDetailContainer?.visibility = View.GONE
        apiKeyGeneralStatus?.visibility = View.GONE
        apiKeyGeneralStatusImage?.visibility = View.GONE


        // The choose-API row appears only when the session already has copiers, and it opens the
        // presenter's credentials selector.
        if (item.hasCopiers()) {
            chooseAPIContainer?.visibility = View.VISIBLE
            chooseAPIButton?.setOnClickListener {
                presenter?.showCredentialsSelector()
            }
        } else {
            chooseAPIContainer?.visibility = View.GONE
        }


        // Shown before being pushed, matching every other sheet in the stack.
        apiDialog!!.show()
        // This form is now the target of showMessage, showLoading and hideLoading.
        openDialogs.add(apiDialog!!)
    }

    /**
     * Builds the positions list sheet for a user and trading mode. The active open positions are
     * shown at first, and a tab listener takes over when the tab changes. The sheet is stored in
     * bottomSheetDialog2 so showPositionsFor can refresh its adapter.
     */
    override fun showTradesList(viewData: MasterCopierSession, tradingMode: String, userItem: CTMEUserItem) {
        // Any previous bottomSheetDialog2 reference is replaced.
        bottomSheetDialog2 =
            BottomSheetDialog(appContext, R.style.ModalBottomSheetDialog).apply {
                setContentView(R.layout.ctme_positions_list_view)
                // Dismissal clears bottomSheetDialog2 and pops the stack.
                setOnDismissListener {
                    onLeverageDialogDismissed(this@MyCopiesFragment, it)
                }
            }


        // View lookups go through the non-null assertion on bottomSheetDialog2, which is safe to
        // rely on only because it was assigned just above.
        val titleLabel: TextView? = bottomSheetDialog2!!.findViewById(R.id.titleLabel)
        val subTitleLabel: TextView? = bottomSheetDialog2!!.findViewById(R.id.subTitleLabel)
        val auxButton: ImageView? = bottomSheetDialog2!!.findViewById(R.id.auxButton)
        val closeButton: ImageView? = bottomSheetDialog2!!.findViewById(R.id.closeButton)
        val positionsContainerView: View? = bottomSheetDialog2!!.findViewById(R.id.positionsContainerView)
        val positionsRecyclerView: RecyclerView? = bottomSheetDialog2!!.findViewById(R.id.positionsRecyclerView)
        val notFoundContainerView: View? = bottomSheetDialog2!!.findViewById(R.id.notFoundContainerView)
        val notFoundText: TextView? = bottomSheetDialog2!!.findViewById(R.id.notFoundText)
        val positionStatusTabLayout: TabLayout? =
            bottomSheetDialog2!!.findViewById(R.id.positionStatusTabLayout)


        closeButton?.setOnClickListener {
            onLeverageCloseClicked(this, it)
        }
        // The title is the position label followed by the mode label in parentheses, for example
        // "Position (Futures)" if those are the resolved strings.
        titleLabel?.text = "${StringResolver.getString(R.string.position)} (${
            MarketFormatUtils.marketTypeLabel(
                tradingMode,
                false
            )
        })"
        subTitleLabel?.visibility = View.VISIBLE
        subTitleLabel?.text = userItem.data.alias
        notFoundText?.text = StringResolver.getString(R.string.no_positions)


        // Both adapters send clicks to presenter.onPositionSelected. Only CtmePositionAdapter is
        // attached to the list here; both are passed to CopyTabListener.
        val positionAdapter =
            PositionAdapter(appContext).apply {
                setListener(object : PositionAdapter.PositionActionListener {
                    override fun onItemClicked(item: CTMEPositionItem) {
                        presenter?.onPositionSelected(item)
                    }

                    override fun onOptionsClicked(position: CTMEPositionItem) {
                        presenter?.onPositionSelected(position)
                    }
                })
            }


        // CtmePositionAdapter receives the negation of isMaster. Its ignore action goes straight
        // to presenter.ignorePosition, without the confirmation from showPositionDetail.
        val positionAdapterV = CtmePositionAdapter(appContext, !userItem.isMaster).apply {
            setListener(object : CtmePositionAdapter.PositionActionListener {
                override fun onPositionClicked(position: CTMEPositionItem) {
                    presenter?.onPositionSelected(position)
                }

                override fun onPositionIgnored(position: CTMEPositionItem) {
                    presenter?.ignorePosition(position)
                }
            })
        }


        // The initial list is the active open positions for the given mode.
        val userPositions = userItem.getActiveOpenPositionsByMode(tradingMode)
        positionsRecyclerView?.setHasFixedSize(true)
        // The adapter is attached before the layout manager; both are set before the items.
        positionsRecyclerView?.setAdapter(positionAdapterV)
        val mGridLayoutManager: LinearLayoutManager =
            LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        positionsRecyclerView?.setLayoutManager(mGridLayoutManager)
        // The rows are filled before the sheet is shown, so it opens with data.
        positionAdapterV.setItems(userPositions)


        // An empty list shows the not-positions text instead of the list.
        if (userPositions.isNotEmpty()) {
            positionsContainerView?.visibility = View.VISIBLE
            notFoundContainerView?.visibility = View.GONE
        } else {
            positionsContainerView?.visibility = View.GONE
            notFoundContainerView?.visibility = View.VISIBLE
        }


        // Tab changes are handled by CopyTabListener, which receives the user, mode, list, both
        // adapters and both containers.
        positionStatusTabLayout?.addOnTabSelectedListener(
            CopyTabListener(
                userItem,
                tradingMode,
                positionsRecyclerView,
                positionAdapterV,
                this,
                positionAdapter,
                positionsContainerView,
                notFoundContainerView
            )
        )


        // When the session asks for closed positions, the second tab is selected after the
        // listener is attached. Selecting a tab that is not yet selected fires onTabSelected, so
        // the listener switches the content.
        if (viewData.isClosedPositions() && positionStatusTabLayout != null) {
            // Index 1 is the second tab. getTabAt returns null when the layout has fewer tabs, and
            // then nothing is selected.
            positionStatusTabLayout.getTabAt(1)?.select()
        }


        // Shown, then pushed on the stack.
        bottomSheetDialog2!!.show()
        openDialogs.add(bottomSheetDialog2!!)
    }

    /**
     * An extension for this fragment: DONE runs the callback and is consumed (true), while other
     * actions return false. Setting it replaces any editor-action listener already on the field.
     */
    fun EditText.setOnDoneAction(callback: () -> Unit) {
        setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                callback()
                true
            } else {
                false
            }
        }
    }

    /**
     * Public entry that starts the same reload as a swipe refresh.
     */
    fun notifyPresenterRefresh() {
        presenter?.refreshCopierUser()
    }


    /**
     * Fills the search sheet's master card from viewData.getMasterStats(). With no open search
     * sheet, every lookup yields null and nothing changes. Null stats show the not-found view.
     * Otherwise the premium badge, alias and k5Label are set, nROE, nPF and gOPF are drawn with
     * sign and colour, and wR is shown with the position count.
     */
    override fun showUserData(viewData: MasterCopierSession) {
        // Reads from the search sheet only; other sheets that use the same layout are not
        // affected.
        val statsContainerView = searchDialog?.findViewById<ViewGroup>(R.id.userContainerView)
        val userNotFoundView = searchDialog?.findViewById<ViewGroup>(R.id.notFoundContainerView)
        val searchContainer = searchDialog?.findViewById<ViewGroup>(R.id.searchContainer)
        val statsCardContainer = searchDialog?.findViewById<CardView>(R.id.cardContainer)
        val rankingIndexLabel = searchDialog?.findViewById<TextView>(R.id.rankingIndex)
        val aliasLabel = searchDialog?.findViewById<TextView>(R.id.alias)
        val k5Label = searchDialog?.findViewById<TextView>(R.id.k5LabelValue)
        val premiumLabel = searchDialog?.findViewById<TextView>(R.id.premiumMasterView)
        val copyButton = searchDialog?.findViewById<TextView>(R.id.copyUserButton)
        val copyNowButton = searchDialog?.findViewById<Button>(R.id.copyMasterUserButton)
        val roeLabelValue = searchDialog?.findViewById<TextView>(R.id.nROEValue)
        val netProfitLabelValue = searchDialog?.findViewById<TextView>(R.id.nProfitValue)
        val openProfitLabelValue = searchDialog?.findViewById<TextView>(R.id.openProfitValue)
        val winRateLabelValue = searchDialog?.findViewById<TextView>(R.id.winRateValue)
        val seeOrdersButton = searchDialog?.findViewById<RelativeLayout>(R.id.seeOrdersButton)
        val seePositionsButton = searchDialog?.findViewById<RelativeLayout>(R.id.seePositionsButton)
        // The stats follow the session's current trading mode, which the segment handlers change
        // before calling this method.
        val masterUser = viewData.getMasterStats()


        // Null stats hide the card and show the not-found view.
        if (masterUser != null) {
            statsContainerView?.visibility = View.VISIBLE
            userNotFoundView?.visibility = View.GONE
            // Copy buttons appear only when the session is choosing a master (autoSelect).
            // Otherwise the card is informational.
            if (viewData.autoSelect) {
                copyButton?.visibility = View.VISIBLE
                copyNowButton?.visibility = View.VISIBLE
            } else {
                copyButton?.visibility = View.GONE
                copyNowButton?.visibility = View.GONE
            }


            // Both copy buttons do the same thing. Listeners are set again on every call,
            // replacing those from the previous result.
            copyButton?.setOnClickListener {
                presenter?.fetchCopierUser()
            }
            copyNowButton?.setOnClickListener {
                presenter?.fetchCopierUser()
            }
            seeOrdersButton?.setOnClickListener {
                presenter?.loadOrdersForMaster()
            }
            seePositionsButton?.setOnClickListener {
                presenter?.loadTradesForMaster()
            }


            // Premium masters get the yellow badge and an outline foreground on the card. Others
            // get the positive badge, the free-copy text and no foreground.
            if (masterUser.isPremium) {
                premiumLabel?.background = ContextCompat.getDrawable(appContext, R.drawable.rounded_yellow_midlight_button)
                premiumLabel?.text = StringResolver.getString(R.string.premium)
                statsCardContainer?.foreground = ContextCompat.getDrawable(appContext, R.drawable.rounded_stroke_background_9)
            } else {
                premiumLabel?.background = ContextCompat.getDrawable(appContext, R.drawable.rounded_positive_midlight_button)
                premiumLabel?.text = StringResolver.getString(R.string.free_copy)
                statsCardContainer?.foreground = null
            }
            // The ranking index in this layout is always hidden here.
            rankingIndexLabel?.visibility = View.GONE
            aliasLabel?.text = masterUser.alias
            k5Label?.text = masterUser.k5Label


            // Sign and colour rule shared by the three numeric rows: greater than zero gets "+"
            // and positiveGreen, less than zero gets negativeRed, and exactly zero gets the
            // primary text colour with no prefix.
            val netRoe = masterUser.nROE
            var netRoeSign = ""
            val netRoeText: String
            // For example, nROE 0.125 gives "+" and formatPercentage(12.5).
            if (netRoe > 0) {
                netRoeSign = "+"
                roeLabelValue?.setTextColor(MarketFormatUtils.resolveThemeColor(appContext, R.attr.positiveGreen))
            } else if (netRoe < 0) {
                roeLabelValue?.setTextColor(MarketFormatUtils.resolveThemeColor(appContext, R.attr.negativeRed))
            } else {
                roeLabelValue?.setTextColor(MarketFormatUtils.resolveThemeColor(appContext, R.attr.textPrimaryColor))
            }
            // The ratio is multiplied by 100 before formatting; the minus sign for negative values
            // is whatever formatPercentage produces.
            netRoeText = netRoeSign + MarketFormatUtils.formatPercentage(netRoe * 100)
            roeLabelValue?.text = netRoeText


            val netProfit = masterUser.nPF
            var netProfitSign = ""
            val netProfitText: String
            if (netProfit > 0) {
                netProfitSign = "+"
                netProfitLabelValue?.setTextColor(MarketFormatUtils.resolveThemeColor(appContext, R.attr.positiveGreen))
            } else if (netProfit < 0) {
                netProfitLabelValue?.setTextColor(MarketFormatUtils.resolveThemeColor(appContext, R.attr.negativeRed))
            } else {
                netProfitLabelValue?.setTextColor(MarketFormatUtils.resolveThemeColor(appContext, R.attr.textPrimaryColor))
            }
            // The amount goes through formatSmallValue and gets " USDT" appended, for example "+"
            // + formatSmallValue(42.5) + " USDT".
            netProfitText = netProfitSign + MarketFormatUtils.formatSmallValue(netProfit) + " USDT"
            netProfitLabelValue?.text = netProfitText


            val openProfit = masterUser.gOPF
            var openProfitSign = ""
            val openProfitText: String
            if (openProfit > 0) {
                openProfitSign = "+"
                openProfitLabelValue?.setTextColor(MarketFormatUtils.resolveThemeColor(appContext, R.attr.positiveGreen))
            } else if (openProfit < 0) {
                openProfitLabelValue?.setTextColor(MarketFormatUtils.resolveThemeColor(appContext, R.attr.negativeRed))
            } else {
                openProfitLabelValue?.setTextColor(MarketFormatUtils.resolveThemeColor(appContext, R.attr.textPrimaryColor))
            }
            openProfitText = openProfitSign + MarketFormatUtils.formatSmallValue(openProfit) + " USDT"
            openProfitLabelValue?.text = openProfitText


            // For example, wR 0.6 with nPos 15 gives formatPercentage(60.0) followed by " (15)".
            val numPositions = masterUser.nPos.toString()
            val winRateText = masterUser.wR
            val winRateFormatted =
                MarketFormatUtils.formatPercentage(winRateText * 100) + " (" + numPositions + ")"
            winRateLabelValue?.text = winRateFormatted
        } else {
            // No stats: the card is hidden and the not-found text is shown.
            statsContainerView?.visibility = View.GONE
            userNotFoundView?.visibility = View.VISIBLE
        }
    }
    /**
     * A fragment-scoped ViewModel that viewModels() creates on first access and keeps across
     * configuration changes. Reading it before the fragment is attached throws, which is why
     * onCreateView is the first place that touches it.
     */
    private val presenter: RalvoVoMEMyCopiesPresenter by viewModels()

    /**
     * The presenter for the companion handlers and the tab listeners, which only hold the fragment.
     */
    fun getMyCopiesPresenter(): RalvoVoMEMyCopiesPresenter? = presenter

    /**
     * Full-screen loading on the fragment's own overlay, separate from showLoading, which covers
     * only the top sheet.
     */
    override fun showLoadingView() {
        showLoadingView(null)
    }

    /**
     * The main list is drawn from the session in one place; the presenter's render, main-state and
     * refreshed-data calls all redraw it.
     */
    override fun renderAll(viewData: MasterCopierSession) {
        showViewData(viewData)
    }

    override fun showMainState(viewData: MasterCopierSession) {
        showViewData(viewData)
    }

    override fun showRefreshedData(viewData: MasterCopierSession) {
        showViewData(viewData)
    }

    /**
     * Setup and key changes redraw the open configure sheet from the session.
     */
    override fun notifyUpdate(viewData: MasterCopierSession) {
        refreshCopierItem(viewData)
    }

    override fun showCopierSetup(viewData: MasterCopierSession) {
        refreshCopierItem(viewData)
    }

    override fun showLoadingView(loadingText: String?) {
        // The overlay lives in the binding, so this requires onCreateView to have run.
        LoadingOverlay.show(binding.loadingView.containerView)
    }


    /**
     * Builds the options menu sheet for one copier. Each button forwards the infoItem to a
     * presenter action, and the header shows a summary of mode, pause state, key status, sizing
     * and leverage read straight from the item. Its dismiss listener removes this exact sheet from
     * the stack rather than the top entry.
     */
    override fun showCopierInfo(infoItem: CTMECopierInfoItem) {

        //Init views
        val sheetDialog = BottomSheetDialog(appContext, R.style.ModalBottomSheetDialog)
        // The sheet is created on the application context with the modal style.
        sheetDialog.setContentView(R.layout.ctme_copier_options_view)
        // Removal by identity lets this sheet close correctly even when a sheet opened from it is
        // still on top.
        sheetDialog.setOnDismissListener { di ->
            onSheetDialogDismissed(sheetDialog, di)
        }

        val titleLabel = sheetDialog.findViewById<TextView>(R.id.titleLabel)

        //User section
        val userAccountImage = sheetDialog.findViewById<ImageView>(R.id.userAccountImage)
        val alias = sheetDialog.findViewById<TextView>(R.id.alias)

        val userApiHeader = sheetDialog.findViewById<ViewGroup>(R.id.userApiHeader)
        val apiKeyTitle = sheetDialog.findViewById<TextView>(R.id.apiKeyTitle)
        val apiKeyStatusTitle = sheetDialog.findViewById<TextView>(R.id.apiKeyStatusTitle)
        val apiKeyShortValue = sheetDialog.findViewById<TextView>(R.id.apiKeyShortValue)
        val apiKeyStatusImage = sheetDialog.findViewById<ImageView>(R.id.apiKeyStatusImage)

        //Master user section
        val masterLabel = sheetDialog.findViewById<TextView>(R.id.masterLabel)
        val masterAlias = sheetDialog.findViewById<TextView>(R.id.masterAlias)
        val masterK5LabelValue = sheetDialog.findViewById<TextView>(R.id.masterK5LabelValue)

        //Trading settings section
        val tradingModeSpotLabel = sheetDialog.findViewById<TextView>(R.id.tradingModeSpotLabel)
        val tradingModeFuturesLabel = sheetDialog.findViewById<TextView>(R.id.tradingModeFuturesLabel)
        val exchangeOptionsText = sheetDialog.findViewById<TextView>(R.id.exchangeOptionsText)
        val isPausedLabel = sheetDialog.findViewById<TextView>(R.id.isPausedLabel)

        val balancePerTradeParamValue = sheetDialog.findViewById<TextView>(R.id.balancePerTradeParamValue)

        val leverageParamView = sheetDialog.findViewById<ViewGroup>(R.id.leverageParamView)
        val leverageParamValue = sheetDialog.findViewById<TextView>(R.id.leverageParamValue)

        //Buttons
        val closeButton = sheetDialog.findViewById<ImageView>(R.id.closeButton)

        val updateUserButton = sheetDialog.findViewById<ViewGroup>(R.id.updateUserButton)
        val deleteUserButton = sheetDialog.findViewById<ViewGroup>(R.id.deleteUserButton)
        val pauseUserButton = sheetDialog.findViewById<ViewGroup>(R.id.pauseUserButton)
        val pauseUserButtonTitle = sheetDialog.findViewById<TextView>(R.id.pauseUserButtonTitle)
        val pauseUserButtonImage = sheetDialog.findViewById<ImageView>(R.id.pauseUserButtonImage)
        val resetUserButton = sheetDialog.findViewById<ViewGroup>(R.id.resetUserButton)

        val ctmeLastOrdersButton = sheetDialog.findViewById<ViewGroup>(R.id.ctmeLastOrdersButton)
        val ctmeShowPositionsButton = sheetDialog.findViewById<ViewGroup>(R.id.ctmeShowPositionsButton)

        val seeMasterButton = sheetDialog.findViewById<ViewGroup>(R.id.seeMasterButton)

        val ctmeMasterLastOrdersButton = sheetDialog.findViewById<ViewGroup>(R.id.ctmeMasterLastOrdersButton)
        val ctmeShowMasterPositionsButton = sheetDialog.findViewById<ViewGroup>(R.id.ctmeShowMasterPositionsButton)

        val openOrdersButton = sheetDialog.findViewById<ViewGroup>(R.id.openOrdersButton)
        val closedOrdersButton = sheetDialog.findViewById<ViewGroup>(R.id.closedOrdersButton)
        val showWalletButton = sheetDialog.findViewById<ViewGroup>(R.id.showWalletButton)
        val positionsButton = sheetDialog.findViewById<ViewGroup>(R.id.positionsButton)
        val tradeButton = sheetDialog.findViewById<ViewGroup>(R.id.tradeButton)

        //Button actions
        resetUserButton?.  setOnClickListener { presenter?.onResetCopier(infoItem) }
        closeButton?.setOnClickListener { presenter?.onCloseDialog() }

        // Edit, delete, pause and reset all forward the same infoItem. Any confirmation or further
        // sheet comes back through the presenter.
        updateUserButton?.setOnClickListener { presenter?.startEditCopier(infoItem) }
        deleteUserButton?.setOnClickListener { presenter?.onDeleteCopier(infoItem) }
        pauseUserButton?.setOnClickListener { presenter?.togglePaused(infoItem) }
        resetUserButton?.setOnClickListener { presenter?.onResetCopier(infoItem) }

        ctmeLastOrdersButton?.setOnClickListener { presenter?.loadCopierOrders(infoItem) }
        ctmeShowPositionsButton?.setOnClickListener { presenter?.loadCopierTrades(infoItem) }

        seeMasterButton?.setOnClickListener { presenter?.showTradesForCopier(infoItem) }

        ctmeMasterLastOrdersButton?.setOnClickListener { presenter?.loadOrdersFor(infoItem) }
        ctmeShowMasterPositionsButton?.setOnClickListener { presenter?.loadTradesFor(infoItem) }

        openOrdersButton?.setOnClickListener { presenter?.onShowOrders(infoItem) }
        closedOrdersButton?.setOnClickListener { presenter?.onShowSignals(infoItem) }
        showWalletButton?.setOnClickListener { presenter?.onOpenWallet(infoItem) }
        // The positions and trade buttons go through companion handlers, which call
        // onShowCredentials and onShowAccount.
        positionsButton?.setOnClickListener { v -> onInfoItemPrimaryClick(this, infoItem, v) }
        tradeButton?.setOnClickListener { v -> onInfoItemSecondaryClick(this, infoItem, v) }


        //Update info
        titleLabel?.text = StringResolver.getString(R.string.copier_options)

        alias?.text = infoItem.alias


        apiKeyTitle?.text = StringResolver.getString(R.string.api_key) + ": "
        apiKeyStatusTitle?.text = StringResolver.getString(R.string.api_status) + ": "


        // The positions button is hidden when futures is off. It is never turned visible here, so
        // the layout's default applies otherwise.
        if(!infoItem.futuresEnabled){
            positionsButton?.visibility = ViewGroup.GONE
        }

        // Spot takes precedence: with both flags set, only the spot label shows. With neither flag
        // set, both labels are hidden.
        if(infoItem.spotEnabled){

            tradingModeSpotLabel?.visibility = ViewGroup.VISIBLE
            tradingModeFuturesLabel?.visibility = ViewGroup.GONE

        } else {

            if(infoItem.futuresEnabled){

                tradingModeSpotLabel?.visibility = ViewGroup.GONE
                tradingModeFuturesLabel?.visibility = ViewGroup.VISIBLE

            } else {
                tradingModeSpotLabel?.visibility = ViewGroup.GONE
                tradingModeFuturesLabel?.visibility = ViewGroup.GONE
            }

        }

        // The exchange-options text is formatted only while the fragment has a context. When it is
        // detached, the layout's text stays.
        context?.let { contextual ->
            val exchangeOptionsMaskText = contextual.getString(R.string.exchange_options)
            val exchangeOptionsTextFinal = String.format(exchangeOptionsMaskText, "Bybit")
            exchangeOptionsText?.text = exchangeOptionsTextFinal
        }

        // A paused copier shows "(paused)" and offers continue with its icon. A running one hides
        // the label and offers pause.
        if(infoItem.paused){

            isPausedLabel?.visibility = ViewGroup.VISIBLE
            isPausedLabel?.text = "(" + StringResolver.getString(R.string.paused) + ")"
            pauseUserButtonTitle?.text = StringResolver.getString(R.string.continue_text)
            pauseUserButtonImage?.setImageDrawable(ContextCompat.getDrawable(appContext, R.drawable.ic_continue))

        } else {

            isPausedLabel?.visibility = ViewGroup.GONE
            pauseUserButtonTitle?.text = StringResolver.getString(R.string.pause)
            pauseUserButtonImage?.setImageDrawable(ContextCompat.getDrawable(appContext, R.drawable.ic_pause))

        }




        // Virtual copiers have no API header at all.
        if(infoItem.isVirtual){
            userApiHeader?.visibility = ViewGroup.GONE
        } else{

            userApiHeader?.visibility = ViewGroup.VISIBLE
            apiKeyTitle?.text = StringResolver.getString(R.string.api_key) + ": "


            var apiKeyShortText: String

            if(infoItem.k5Sh.isEmpty()) {
                apiKeyShortText = StringResolver.getString(R.string.not_set)
            } else{
                apiKeyShortText = infoItem.k5Sh + "..."
            }

            apiKeyShortValue?.text = apiKeyShortText

            // The status icon reflects spot validity when spot is on, otherwise futures validity
            // when futures is on. With neither mode on, the icon keeps its layout default.
            if(infoItem.hasSpotEnabled()){


                if(infoItem.spotValid){
                    apiKeyStatusImage?.setImageDrawable(ContextCompat.getDrawable(appContext, R.drawable.green_tick))
                } else {
                    apiKeyStatusImage?.setImageDrawable(ContextCompat.getDrawable(appContext, R.drawable.red_cross))
                }

            } else {

                if(infoItem.hasFuturesEnabled()){

                    if(infoItem.futuresValid){
                        apiKeyStatusImage?.setImageDrawable(ContextCompat.getDrawable(appContext, R.drawable.green_tick))
                    } else {
                        apiKeyStatusImage?.setImageDrawable(ContextCompat.getDrawable(appContext, R.drawable.red_cross))
                    }

                }

            }

        }


        // Sizing text in priority order: a positive fiatPerTrade shows as "N USDT", otherwise a
        // positive balancePercentage shows as "N%", otherwise the master label. For example, 0 and
        // 5 give "5%". bindCopier's zeroing keeps only one of these values non-zero.
        if(infoItem.fiatPerTrade > 0.0){

            balancePerTradeParamValue?.text =
                MarketFormatUtils.formatFullDigits(infoItem.fiatPerTrade.toDouble() )+ " USDT"

        } else {

            if(infoItem.balancePercentage > 0.0){

                balancePerTradeParamValue?.text =
                    MarketFormatUtils.formatFullDigits(infoItem.balancePercentage.toDouble() )+ "%"

            } else{

                balancePerTradeParamValue?.text = StringResolver.getString(R.string.master)

            }

        }

        // The leverage row exists only for futures copiers.
        if(infoItem.hasFuturesEnabled()){

            leverageParamView?.visibility = ViewGroup.VISIBLE


            // A positive leverageValue shows as "Nx", for example 3.0 formatted plus "x". Zero
            // falls through to master or current, chosen by updateLeverage.
            if(infoItem.leverageValue > 0.0){

                leverageParamValue?.text =
                    MarketFormatUtils.formatFullDigits(infoItem.leverageValue.toDouble() )+ "x"

            } else {

                // updateLeverage true with zero value means master; false means current. This
                // matches what bindCopier writes for those two segments.
                if(infoItem.updateLeverage){

                    leverageParamValue?.text = StringResolver.getString(R.string.master)

                } else{

                    leverageParamValue?.text = StringResolver.getString(R.string.current_short)

                }

            }

        } else {
            leverageParamView?.visibility = ViewGroup.GONE
        }



        // This runs for every copier, virtual or not, after the block above, so the short key text
        // ends as this value. An empty key shows api_key_not_set here instead of the not_set
        // string chosen earlier.
        val apiKeyShortText: String

        if(infoItem.k5Sh.isEmpty()){
            apiKeyShortText = StringResolver.getString(R.string.api_key_not_set)
        } else {
            apiKeyShortText = infoItem.k5Sh + "..."
        }

        apiKeyShortValue?.text = apiKeyShortText

        masterLabel?.text = StringResolver.getString(R.string.master) + ":"
        // The master alias is passed through abbreviateName before display; the k5Label is shown
        // as is.
        masterAlias?.text = MarketFormatUtils.abbreviateName(infoItem.masterAlias)
        masterK5LabelValue?.text = infoItem.masterK5Label

        //Show dialog
        sheetDialog.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED)
        // The behavior was set to expanded just before show, so the menu opens fully.
        sheetDialog.show()
        // Pushed on the stack; its dismiss listener removes it by identity.
        openDialogs.add(sheetDialog)
    }

    /**
     * Shows a given user's stats for one trading mode in the search-card layout, without the
     * search box or the mode segment. The stats come from infoItem.getUserStatsByMode, and the
     * order and position buttons load the master's data through the presenter.
     */
    override fun showTradesFor(infoItem: CTMEUserItem, tradingMode: String) {

        val dialog = BottomSheetDialog(appContext, R.style.ModalBottomSheetDialog)

        // The same layout as the search sheet, but this sheet is not stored in searchDialog, so
        // showUserData never draws into it.
        val layoutView = R.layout.ctme_search_user_view

        dialog.setContentView(layoutView)
        // Dismissal pops the top entry through onDialogDismissed.
        dialog.setOnDismissListener { di -> onDialogDismissed(di)}

        val cardContainer = dialog.findViewById<CardView>(R.id.cardContainer)

        //Master account section

        val rankingIndex = dialog.findViewById<TextView>(R.id.rankingIndex)
        val masterAccountImage = dialog.findViewById<ImageView>(R.id.masterAccountImage)
        val alias = dialog.findViewById<TextView>(R.id.alias)


        val k5LabelValue = dialog.findViewById<TextView>(R.id.k5LabelValue)
        val titleLabel = dialog.findViewById<TextView>(R.id.titleLabel)

        val auxButton = dialog.findViewById<ImageView>(R.id.auxButton)
        val closeButton = dialog.findViewById<ImageView>(R.id.closeButton)

        val searchContainer = dialog.findViewById<ViewGroup>(R.id.searchContainer)
        val searchFilter = dialog.findViewById<EditText>(R.id.searchFilter)
        val searchButton = dialog.findViewById<ViewGroup>(R.id.searchButton)
        val clearIcon = dialog.findViewById<ImageView>(R.id.clearIcon)

        //User information
        val userContainer = dialog.findViewById<View>(R.id.userContainerView)


        val tradingModeContainer = dialog.findViewById<View>(R.id.tradingModeContainer)
        val premiumMasterView = dialog.findViewById<TextView>(R.id.premiumMasterView)

        //Ranking result
        val nROEValue = dialog.findViewById<TextView>(R.id.nROEValue)
        val nProfitValue = dialog.findViewById<TextView>(R.id.nProfitValue)
        val openProfitValue = dialog.findViewById<TextView>(R.id.openProfitValue)
        val winRateValue = dialog.findViewById<TextView>(R.id.winRateValue)


        //Buttons
        val seeOrdersButton = dialog.findViewById<RelativeLayout>(R.id.seeOrdersButton)
        val seePositionsButton = dialog.findViewById<RelativeLayout>(R.id.seePositionsButton)
        val copyUserButton = dialog.findViewById<TextView>(R.id.copyUserButton)
        val copyMasterUserButton = dialog.findViewById<Button>(R.id.copyMasterUserButton)


        //Not found container
        val notFoundContainer = dialog.findViewById<View>(R.id.notFoundContainerView)
        val notFoundText = dialog.findViewById<TextView>(R.id.notFoundText)

        //Actions
        closeButton?.setOnClickListener { v -> onButtonClick4(v) }
        // The clear icon empties the hidden search field.
        clearIcon?.setOnClickListener { v -> onClearSearchClicked(searchFilter, v) }

        //Update initial info
        titleLabel?.text = StringResolver.getString(R.string.master) + ": " + infoItem.data.alias
        // The title is the master label, a colon and the user's alias, so the sheet shows whose
        // stats these are.
        notFoundText?.text = StringResolver.getString(R.string.user_not_found)
        // The search box, the mode segment and the premium badge are hidden, because the mode
        // comes from the caller.
        searchContainer?.visibility = ViewGroup.GONE
        tradingModeContainer?.visibility = ViewGroup.GONE
        premiumMasterView?.visibility = ViewGroup.GONE

        userContainer?.visibility = ViewGroup.GONE
        notFoundContainer?.visibility = ViewGroup.VISIBLE

        // INVISIBLE keeps the copy link's space in the layout, while the full copy button is
        // removed with GONE.
        copyUserButton?.visibility = ViewGroup.INVISIBLE
        copyMasterUserButton?.visibility = ViewGroup.GONE

        // Stats for the requested mode only. The type is non-null, so the card is always filled.
        val selectUser: CTMELiteUserStatsItem = infoItem.getUserStatsByMode(tradingMode)

        //Show user results
        userContainer?.visibility = ViewGroup.VISIBLE
        notFoundContainer?.visibility = ViewGroup.GONE


        //See orders button action
        seeOrdersButton?.setOnClickListener { presenter?.loadOrdersForMaster() }

        //See positions button action
        seePositionsButton?.setOnClickListener { presenter?.loadTradesForMaster() }


        // The badge and card outline follow the same premium rule as showUserData.
        if (selectUser.isPremium) {

            premiumMasterView?.background = ContextCompat.getDrawable(appContext, R.drawable.rounded_yellow_midlight_button)
            premiumMasterView?.text = StringResolver.getString(R.string.premium)
            cardContainer?.foreground = ContextCompat.getDrawable(appContext, R.drawable.rounded_stroke_background_9)

        } else {

            premiumMasterView?.background = ContextCompat.getDrawable(appContext, R.drawable.rounded_positive_midlight_button)
            premiumMasterView?.text = StringResolver.getString(R.string.free_copy)
            cardContainer?.foreground = null

        }



        rankingIndex?.visibility = ViewGroup.GONE


        masterAccountImage?.visibility = ViewGroup.VISIBLE
        alias?.text = selectUser.alias


        k5LabelValue?.text = selectUser.k5Label




        //Update nROE

        val nORE = selectUser.nROE

        // Same sign rule as showUserData: only values above zero get "+". Zero and negatives get
        // no prefix here.
        val sign = if (nORE > 0.0) {
            "+"
        } else {
            ""
        }

        if (nORE > 0.0) {
            nROEValue?.setTextColor(MarketFormatUtils.resolveThemeColor(appContext, R.attr.positiveGreen))
        } else if(nORE < 0.0) {
            nROEValue?.setTextColor(MarketFormatUtils.resolveThemeColor(appContext, R.attr.negativeRed))
        } else {
            nROEValue?.setTextColor(MarketFormatUtils.resolveThemeColor(appContext, R.attr.textPrimaryColor))
        }

        // For example, nROE -0.05 gives formatPercentage(-5.0) with the negativeRed colour.
        val nORE_text = sign + MarketFormatUtils.formatPercentage(nORE * 100.0)

        nROEValue?.text = nORE_text

        //Update nProfit

        val nProfit = selectUser.nPF

        val profitSign = if (nProfit > 0.0) {
            "+"
        } else {
            ""
        }

        if (nProfit > 0.0) {
            nProfitValue?.setTextColor(MarketFormatUtils.resolveThemeColor(appContext, R.attr.positiveGreen))
        } else if(nProfit < 0.0) {
            nProfitValue?.setTextColor(MarketFormatUtils.resolveThemeColor(appContext, R.attr.negativeRed))
        } else {
            nProfitValue?.setTextColor(MarketFormatUtils.resolveThemeColor(appContext, R.attr.textPrimaryColor))
        }

        val nProfit_text = profitSign + MarketFormatUtils.formatSmallValue(nProfit) + " USDT"

        nProfitValue?.text = nProfit_text

        //Update Open profit

        val openProfit = selectUser.gOPF

        val openProfitSign = if (openProfit > 0.0) {
            "+"
        } else {
            ""
        }

        if (openProfit > 0.0) {
            openProfitValue?.setTextColor(MarketFormatUtils.resolveThemeColor(appContext, R.attr.positiveGreen))
        } else if(openProfit < 0.0) {
            openProfitValue?.setTextColor(MarketFormatUtils.resolveThemeColor(appContext, R.attr.negativeRed))
        } else {
            openProfitValue?.setTextColor(MarketFormatUtils.resolveThemeColor(appContext, R.attr.textPrimaryColor))
        }

        val openProfit_text = openProfitSign + MarketFormatUtils.formatSmallValue(openProfit) + " USDT"

        openProfitValue?.text = openProfit_text


        //Update winRate

        val totalPositions_value = selectUser.nPos
        val totalPositions_text = totalPositions_value.toString()

        // wR is scaled by 100 before formatting, for example 0.45 becomes 45.0.
        val winRate_value = selectUser.wR * 100.0

        // The position count in parentheses follows the percentage, for example
        // formatPercentage(45.0) + " (20)".
        val winRate_text = MarketFormatUtils.formatPercentage(winRate_value) + " (" + totalPositions_text + ")"

        winRateValue?.text = winRate_text

        //Show dialog
        dialog.show()
        // The stats sheet becomes the top stack entry.
        openDialogs.add(dialog)

    }

    /**
     * Yes/no sheet for resetting a copier. Confirm sends the session's update request to
     * presenter.onResetRequest. Close and cancel go through presenter.onCloseDialog, and dismissal
     * pops the top entry.
     */
    fun showResetConfirm(item: MasterCopierSession) {
        //Init views
        val dialog = BottomSheetDialog(appContext, R.style.ModalBottomSheetDialog)
        dialog.setContentView(R.layout.sc_generic_confirm_view)
        dialog.setOnDismissListener { di -> onDialogDismissed2(di)}

        val titleLabel = dialog.findViewById<TextView>(R.id.titleLabel)
        val descriptionLabel = dialog.findViewById<TextView>(R.id.descriptionLabel)

        val closeButton = dialog.findViewById<ImageView>(R.id.closeButton)
        val cancelButton = dialog.findViewById<Button>(R.id.cancelButton)
        val confirmButton = dialog.findViewById<Button>(R.id.confirmButton)
        closeButton?.setOnClickListener { v -> onButtonClick18(v) }
        cancelButton?.setOnClickListener { v -> onButtonClick19(v) }
        // item.updateRequest may be null; it is passed on as is for the presenter to handle.
        confirmButton?.setOnClickListener { presenter?.onResetRequest(item.updateRequest) }

        titleLabel?.text = StringResolver.getString(R.string.reset_copier)
        descriptionLabel?.text = StringResolver.getString(R.string.reset_copier_confirmation_text)

        dialog.show()
        openDialogs.add(dialog)
    }

    /**
     * Confirmation for ignoring a copied position. Confirm calls presenter.ignorePosition for that
     * position, and dismissal pops the top entry. The item parameter is not read here.
     */
    override fun showPositionDetail(item: MasterCopierSession, position: CTMEPositionItem) {
        //Init views
        val dialog = BottomSheetDialog(appContext, R.style.ModalBottomSheetDialog)
        dialog.setContentView(R.layout.sc_generic_confirm_view)
        dialog.setOnDismissListener { di -> onDialogDismissed(di)}

        val titleLabel = dialog.findViewById<TextView>(R.id.titleLabel)
        val descriptionLabel = dialog.findViewById<TextView>(R.id.descriptionLabel)

        val closeButton = dialog.findViewById<ImageView>(R.id.closeButton)
        val cancelButton = dialog.findViewById<Button>(R.id.cancelButton)
        val confirmButton = dialog.findViewById<Button>(R.id.confirmButton)
        closeButton?.setOnClickListener { v -> onButtonClick20(v) }
        cancelButton?.setOnClickListener { v -> onButtonClick10(v) }

        // The ignore call itself; closing the sheet afterwards is left to the presenter.
        confirmButton?.setOnClickListener { presenter?.ignorePosition(position) }

        titleLabel?.text = StringResolver.getString(R.string.ignore_position)
        descriptionLabel?.text = StringResolver.getString(R.string.ignore_position_confirm_messsage)

        dialog.show()
        openDialogs.add(dialog)
    }

    /**
     * One-time wiring of the fragment's main layout: the add-copier button and the
     * swipe-to-refresh colours and handler.
     */
    override fun setupViews() {
        // A bound method reference to onButtonClick, which starts the limit check.
        binding.addCopierButton.setOnClickListener(this::onButtonClick)

        // The same primary colour is passed three times, so the spinner arrow does not cycle
        // colours.
        binding.swipeRefreshLayout.setColorSchemeColors(
            ContextCompat.getColor(fragmentContext(), R.color.colorPrimary),
            ContextCompat.getColor(fragmentContext(), R.color.colorPrimary),
            ContextCompat.getColor(fragmentContext(), R.color.colorPrimary)
        )
        binding.swipeRefreshLayout.setProgressBackgroundColorSchemeColor(
            ContextCompat.getColor(fragmentContext(), R.color.background_a2)
        )
        // The refresh handler stops the spinner at once and asks for a reload.
        binding.swipeRefreshLayout.setOnRefreshListener {
            onSwipeRefresh()
        }
    }

    /**
     * Redraws the main copier list from the session. A new adapter is created on every call. When
     * the user has copiers, it is attached with the sorted copier infos and the count label;
     * otherwise the list container is hidden and the empty view shows no_copiers_configured.
     */
    override fun showViewData(item: MasterCopierSession) {
        // Initialize list values
        val copiersAdapter = CopierInfoAdapter2(fragmentContext())
        // Row actions map to presenter calls as follows: card to openCopierInfo, edit to
        // loadCopierOrders, trading mode to switchTradingMode, and remove to loadCopierTrades.
        copiersAdapter.setListener(object : CopierInfoAdapter2.CopierActionListener {
            override fun onCardClick(item: CTMECopierInfoItem) {
                presenter?.openCopierInfo(item)
            }

            override fun onEditClick(item: CTMECopierInfoItem) {
                presenter?.loadCopierOrders(item)
            }

            override fun onTradingModeClick(k5Label: String, tradingMode: String) {
                presenter?.switchTradingMode(k5Label, tradingMode)
            }

            override fun onRemoveClick(item: CTMECopierInfoItem) {
                presenter?.loadCopierTrades(item)
            }
        })

        // The empty case is decided by hasCopiers on the copier user, not by the size of the
        // sorted list.
        if (item.copierUser.hasCopiers()) {
            // Show data container
            binding.copiersContainerView.visibility = View.VISIBLE
            binding.copiersEmptyView.notFoundContainerView.visibility = View.GONE

            // Set display mode
            binding.copiersLabelContainer.visibility = View.VISIBLE

            // For example, copiersCount 3 shows "(3)".
            binding.copiersNumLabel.setText("(" + item.copierUser.copiersCount + ")")

            // Prepare the recyclerview model
            binding.copiersRecyclerView.setHasFixedSize(true)
            // The adapter is attached only when there are copiers. In the empty case the list
            // keeps its previous adapter, but its container is hidden.
            binding.copiersRecyclerView.adapter = copiersAdapter
            val orderLinearLayoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
            binding.copiersRecyclerView.layoutManager = orderLinearLayoutManager
            // Rows come from getSortedCopierInfos, so the display order is set by the session, not
            // by the adapter.
            copiersAdapter.setItems(item.getSortedCopierInfos())
        } else {
            // Show empty view
            binding.copiersContainerView.visibility = View.GONE
            // The empty view reuses the shared not-found layout and its text is set here.
            binding.copiersEmptyView.notFoundContainerView.visibility = View.VISIBLE
            binding.copiersEmptyView.notFoundText.text = StringResolver.getString(R.string.no_copiers_configured)

            // Set display mode
            binding.copiersLabelContainer.visibility = View.GONE

            // The count is cleared so a later non-empty redraw does not start from a stale number.
            binding.copiersNumLabel.setText("")
        }
    }

    /**
     * Hides the full-screen overlay that showLoadingView turned on.
     */
    override fun hideLoadingView() {
        LoadingOverlay.HighlightAnimator.hide(binding.loadingView.containerView)
    }

    /**
     * Hides the error view of the top sheet when a credential check starts, so a message from a
     * previous attempt does not stay visible.
     */
    override fun showCheckingCredentials() {
        // If there was an error on any opened bottomsheet
        if (openDialogs.isNotEmpty()) {
            // Only the most recent sheet is cleared, the same one showMessage writes to.
            val dialog = openDialogs.last()
            val errorDialog = dialog.findViewById<View>(R.id.bottomSheetErrorView)
            errorDialog?.let {
                errorDialog.visibility = View.GONE
            }
        }
    }

    /**
     * Generic list picker. Options are shown with selectedIndex highlighted, and the chosen index
     * is passed to the callback through IntSelectionListener. The sheet is pushed like every other
     * and popped on dismiss.
     */
    override fun showSelector(title: String, options: ArrayList<String>, selectedIndex: Int, callback: (Int) -> Unit) {
        val bottomSheetDialog = BottomSheetDialog(fragmentContext(), R.style.ModalBottomSheetDialog)
        bottomSheetDialog.setContentView(R.layout.sc_selector_detail_view)
        // A bound reference to onDialogDismissed3, which pops the top entry.
        bottomSheetDialog.setOnDismissListener(this::onDialogDismissed3)
        val titleLabel = bottomSheetDialog.findViewById<TextView>(R.id.titleLabel)
        val closeButton = bottomSheetDialog.findViewById<ImageView>(R.id.closeButton)
        val responseRecyclerView = bottomSheetDialog.findViewById<RecyclerView>(R.id.selectorRecyclerView)
        closeButton?.setOnClickListener(this::onButtonClick17)
        titleLabel?.let { titleLabel.text = title }
        // The adapter receives the options list and index as given; this method does not check
        // that the index is in range.
        val responseAdapter = HighlightSelectorAdapter(fragmentContext(), options, selectedIndex)
        // Tapping an item calls the callback through IntSelectionListener; this method does not
        // close the sheet itself.
        responseAdapter.setListener(IntSelectionListener(callback))

        responseRecyclerView?.setHasFixedSize(true)
        responseRecyclerView?.adapter = responseAdapter
        val priceStepLinearLayoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        responseRecyclerView?.layoutManager = priceStepLinearLayoutManager
        bottomSheetDialog.show()

        // Pushed after show(), like all other sheets.
        openDialogs.add(bottomSheetDialog)
    }

    /**
     * Fills the open API-key form with credentials from the presenter and resets its status to not
     * checked. Each setText fires that field's TextWatcher, which sends the value back through the
     * presenter's setter and enables save. With no open form, nothing happens.
     */
    override fun applyApiCredentials(apiCredentials: APICredentials) {
        val copierApiKeyTxt = apiDialog?.findViewById<EditText>(R.id.apiKeyTextField)
        val copierApiSecretTxt = apiDialog?.findViewById<EditText>(R.id.apiSecretTextField)
        val copierApiPassPhraseTxt = apiDialog?.findViewById<EditText>(R.id.apiPassphraseTextField)
        val generalApiStatusTxt = apiDialog?.findViewById<TextView>(R.id.apiKeyGeneralStatus)
        val generalApiStatusImage = apiDialog?.findViewById<ImageView>(R.id.apiKeyGeneralStatusImage)
        val apiErrorContainer = apiDialog?.findViewById<View>(R.id.apiErrorContainer)
        val apiPermissionsContainer = apiDialog?.findViewById<View>(R.id.apiPermissionsContainer)

        // Load all the current values
        copierApiKeyTxt?.setText(apiCredentials.apiKey)
        copierApiSecretTxt?.setText(apiCredentials.apiSecret)
        copierApiPassPhraseTxt?.setText(apiCredentials.apiPassphrase)
        // The status text and red cross mark the keys as not yet checked, whatever they were
        // before.
        generalApiStatusTxt?.text = StringResolver.getString(R.string.not_checked_api_keys_message)
        generalApiStatusImage?.setImageDrawable(
            ContextCompat.getDrawable(
                fragmentContext(), R.drawable.red_cross
            )
        )
        // Error and permission details from an earlier check are hidden until showPermissions runs
        // again.
        apiErrorContainer?.visibility = View.GONE
        apiPermissionsContainer?.visibility = View.GONE
    }

    /**
     * Shows the result of a credential check in the API-key form. An error shows its text.
     * Otherwise the general status is valid if trading with reading is allowed in either mode, and
     * one row per required permission is rebuilt. Save is greyed afterwards in both cases, so a
     * new edit is needed before saving again.
     */
    override fun showPermissions(item: MasterCopierSession) {
        val permissions = item.permissions
        val apiStatusContainer = apiDialog?.findViewById<ViewGroup>(R.id.apiStatusContainer)
        val apiStatusDetailContainer =
            apiDialog?.findViewById<ViewGroup>(R.id.apiStatusDetailContainer)
        val generalApiStatusTxt = apiDialog?.findViewById<TextView>(R.id.apiKeyGeneralStatus)
        val generalApiStatusImage =
            apiDialog?.findViewById<ImageView>(R.id.apiKeyGeneralStatusImage)
        val apiErrorContainer = apiDialog?.findViewById<View>(R.id.apiErrorContainer)
        val apiPermissionsContainer = apiDialog?.findViewById<View>(R.id.apiPermissionsContainer)
        val apiPermissonsValuesContainer =
            apiDialog?.findViewById<ViewGroup>(R.id.apiPermissionsValuesContainer)
        val errorMessageTxt = apiDialog?.findViewById<TextView>(R.id.apiErrorMessage)
        val saveButton = apiDialog?.findViewById<TextView>(R.id.saveButton)
        // On error, the permission list is hidden and only the error text is shown.
        if (permissions.hasError()) {
            apiErrorContainer?.visibility = View.VISIBLE
            apiPermissionsContainer?.visibility = View.GONE
            generalApiStatusTxt?.text = StringResolver.getString(R.string.not_valid_api_keys)
            generalApiStatusImage?.setImageDrawable(
                ContextCompat.getDrawable(
                    fragmentContext(), R.drawable.red_cross
                )
            )
            errorMessageTxt?.text = permissions.errorText
        } else {
            apiErrorContainer?.visibility = View.GONE
            apiPermissionsContainer?.visibility = View.VISIBLE

            // Cleanup options
            apiPermissonsValuesContainer?.removeAllViews()

            // Either "EXCHANGE" or "FUTURES" is enough for the valid status. For example,
            // futures-only keys still show valid_api_keys.
            if (permissions.canTradeWithReading("EXCHANGE") || permissions.canTradeWithReading(
                    "FUTURES"
                )
            ) {
                generalApiStatusTxt?.text = StringResolver.getString(R.string.valid_api_keys)
                generalApiStatusImage?.setImageDrawable(
                    ContextCompat.getDrawable(
                        fragmentContext(), R.drawable.green_tick
                    )
                )
            } else {
                generalApiStatusTxt?.text = StringResolver.getString(R.string.not_valid_permissions)
                generalApiStatusImage?.setImageDrawable(
                    ContextCompat.getDrawable(
                        fragmentContext(), R.drawable.red_cross
                    )
                )
            }

            // The container was emptied first, so repeated checks do not stack rows.
            for (permission in permissions.requiredPermissions) {
                // The inflater is fetched once for each required permission.
                val inflater = fragmentContext().getSystemService(
                    Context.LAYOUT_INFLATER_SERVICE
                ) as LayoutInflater
                // Inflating with a null parent drops the layout parameters of the row's root, so
                // addView gives the row the container's default parameters.
                val apiRow = inflater.inflate(R.layout.sc_check_credentials_permission_view, null)
                val apiPermissionStatusImage = apiRow?.findViewById<ImageView>(R.id.apiPermissionStatusImage)
                val apiPermissionValue = apiRow?.findViewById<TextView>(R.id.apiPermissionValue)
                // Each row shows a tick or a cross and the permission's label from the permissions
                // object.
                val hasTradePermission = permissions.isPermissionEnabled(permission)
                if (hasTradePermission) {
                    apiPermissionStatusImage?.setImageDrawable(
                        ContextCompat.getDrawable(
                            fragmentContext(),
                            R.drawable.green_tick
                        )
                    )
                } else {
                    apiPermissionStatusImage?.setImageDrawable(
                        ContextCompat.getDrawable(
                            fragmentContext(), R.drawable.red_cross
                        )
                    )
                }
                apiPermissionValue?.text = permissions.getPermissionLabel(permission)
                apiPermissonsValuesContainer?.addView(apiRow)
            }
        }
        // The status area becomes visible in both the error and success cases.
        apiStatusContainer?.visibility = View.VISIBLE
        apiStatusDetailContainer?.visibility = View.VISIBLE
        generalApiStatusTxt?.visibility = View.VISIBLE
        generalApiStatusImage?.visibility = View.VISIBLE
        // Only the watchers' next call to refreshButtonStateOnClick makes save clickable again.
        saveButton?.isClickable = false
        saveButton?.background =
            ContextCompat.getDrawable(fragmentContext(), R.drawable.rounded_greyed_button)
        saveButton?.setTextColor(
            MarketFormatUtils.resolveThemeColor(
                fragmentContext(), R.attr.disabledButtonTextColor
            )
        )
    }

    /**
     * Confirmation for deleting the stored API keys, opened from the configuration sheet's
     * delete-keys button. Confirm passes the session's update request to
     * presenter.onApiKeysCleared. Close and cancel go through onCloseDialog, and dismissal pops
     * the top entry.
     */
    fun showDeleteConfirm(item: MasterCopierSession) {
        val bottomSheetDialog = BottomSheetDialog(fragmentContext(), R.style.ModalBottomSheetDialog)
        bottomSheetDialog.setContentView(R.layout.sc_generic_confirm_view)
        bottomSheetDialog.setOnDismissListener { di -> onDialogDismissedAlt(this, di) }
        val titleLabel = bottomSheetDialog.findViewById<TextView>(R.id.titleLabel)
        val descriptionLabel = bottomSheetDialog.findViewById<TextView>(R.id.descriptionLabel)
        val closeButton = bottomSheetDialog.findViewById<ImageView>(R.id.closeButton)
        val cancelButton = bottomSheetDialog.findViewById<Button>(R.id.cancelButton)
        val confirmButton = bottomSheetDialog.findViewById<Button>(R.id.confirmButton)
        closeButton?.setOnClickListener(this::onButtonClick2)
        cancelButton?.setOnClickListener(this::onButtonClick2)
        // The request is taken from the session when the button is tapped, not when the sheet is
        // built.
        confirmButton?.setOnClickListener { presenter?.onApiKeysCleared(item.updateRequest) }
        titleLabel?.text = StringResolver.getString(R.string.delete_api_keys)
        descriptionLabel?.text =
            StringResolver.getString(R.string.delete_api_confirmation_text)
        bottomSheetDialog.show()
        openDialogs.add(bottomSheetDialog)
    }

    /**
     * Builds and shows the configuration sheet for the session's update request, stores it in
     * bottomSheetDialog, draws it with bindCopier and then wires every control. Order matters:
     * bindCopier runs before any listener is attached, so its setText and isChecked writes do not
     * reach the watchers or checkbox listeners. The save button is greyed last.
     */
    override fun refreshData(item: MasterCopierSession) {
        val request = item.updateRequest
        // Without an update request, no sheet is created.
        if (request != null) {
            val infoItem = request.infoItem

            // The sheet is created on the fragment context.
            val sheet = BottomSheetDialog(fragmentContext(), R.style.ModalBottomSheetDialog)
            // Must come before bindCopier below, which finds its views only through this field.
            bottomSheetDialog = sheet

            // A checked session gets the compact layout; the others get the full form. Views
            // missing from the compact layout are skipped by the null-guarded code below.
            if (item.checked) {
                sheet.setContentView(R.layout.ctme_configure_copier_sm_view)
            }
            else {
                sheet.setContentView(R.layout.ctme_configure_copier_view)
            }

            // Dismissal pops the top entry only; bottomSheetDialog keeps pointing at this sheet.
            sheet.setOnDismissListener { dialogInterface -> onFilterDialogDismissed(this, dialogInterface) }
            // Expanded on show, the same as the API-key sheet.
            sheet.setOnShowListener { dialogInterface -> expandSheetOnShow(dialogInterface) }
            // ExpandOnDragCallback is given the same behavior instance it is registered on.
            val behavior = sheet.behavior
            behavior.addBottomSheetCallback(ExpandOnDragCallback(behavior))

            val accountImage                = sheet.findViewById<ImageView>(R.id.accountImage)
            val titleLabel                  = sheet.findViewById<TextView>(R.id.titleLabel)
            val accountAliasTextField       = sheet.findViewById<TextView>(R.id.accountAliasTextField)
            val closeButton                 = sheet.findViewById<ImageView>(R.id.closeButton)

            val searchContainer             = sheet.findViewById<ViewGroup>(R.id.searchContainer)

            val pauseContainer              = sheet.findViewById<ViewGroup>(R.id.pauseContainer)
            val isPauseEnabledCheckBox      = sheet.findViewById<AppCompatCheckBox>(R.id.isPauseEnabledCheckBox)

            val isVirtualContainer          = sheet.findViewById<ViewGroup>(R.id.isVirtualContainer)
            val isVirtualEnabledCheckBox    = sheet.findViewById<AppCompatCheckBox>(R.id.isVirtualEnabledCheckBox)
            val isVirtualEnabledImage       = sheet.findViewById<ImageView>(R.id.isVirtualEnabledImage)

            val setApiKeysButton            = sheet.findViewById<TextView>(R.id.setApiKeysButton)
            val resetUserButton             = sheet.findViewById<TextView>(R.id.resetUserButton)
            val deleteUserButton            = sheet.findViewById<TextView>(R.id.deleteUserButton)
            val deleteApiKeysButton         = sheet.findViewById<TextView>(R.id.deleteApiKeysButton)

            val cancelButton                = sheet.findViewById<Button>(R.id.cancelButton)
            val saveButton                  = sheet.findViewById<Button>(R.id.saveButton)

            val tradingModeContainer        = sheet.findViewById<ViewGroup>(R.id.tradingModeContainer)
            val spotButton                  = sheet.findViewById<ViewGroup>(R.id.spotButton)
            val futuresButton               = sheet.findViewById<ViewGroup>(R.id.futuresButton)

            val selectedTradingModeView     = sheet.findViewById<ViewGroup>(R.id.selectedTradingModeView)
            val selectedTradingMode          = sheet.findViewById<TextView>(R.id.selectedTradingMode)

            val balanceFixedButton          = sheet.findViewById<ViewGroup>(R.id.balanceFixedButton)
            val balanceCustomPercButton     = sheet.findViewById<ViewGroup>(R.id.balanceCustomPercButton)
            val balanceMasterPercButton     = sheet.findViewById<ViewGroup>(R.id.balanceMasterPercButton)

            val fixedBalanceValueContainer  = sheet.findViewById<ViewGroup>(R.id.fixedBalanceValueContainer)
            val fixedBalanceField           = sheet.findViewById<EditText>(R.id.fixedBalanceField)

            val customBalanceValueContainer = sheet.findViewById<ViewGroup>(R.id.customBalanceValueContainer)
            val customBalanceField          = sheet.findViewById<EditText>(R.id.customBalanceField)

            val masterBalanceValueContainer = sheet.findViewById<ViewGroup>(R.id.masterBalanceValueContainer)

            val maxOpenFiatField            = sheet.findViewById<EditText>(R.id.maxOpenFiatField)
            val maxOpenPositionsField       = sheet.findViewById<EditText>(R.id.maxOpenPositionsField)
            val maxLossFiatField            = sheet.findViewById<EditText>(R.id.maxLossFiatField)
            val maxLossPositionFiatField    = sheet.findViewById<EditText>(R.id.maxLossPositionFiatField)

            val leverageFixedButton         = sheet.findViewById<ViewGroup>(R.id.leverageFixedButton)
            val leverageMasterButton        = sheet.findViewById<ViewGroup>(R.id.leverageMasterButton)
            val leverageCurrentButton       = sheet.findViewById<ViewGroup>(R.id.leverageCurrentButton)
            val fixedLeverageField          = sheet.findViewById<EditText>(R.id.fixedLeverageField)

            val cancelUnfilledView          = sheet.findViewById<ViewGroup>(R.id.cancelUnfilledView)
            val cancelUnfilledCheckBox      = sheet.findViewById<AppCompatCheckBox>(R.id.cancelUnfilledCheckBox)

            val copyOnFillView              = sheet.findViewById<ViewGroup>(R.id.copyOnFillView)
            val copyOnFillCheckBox          = sheet.findViewById<AppCompatCheckBox>(R.id.copyOnFillCheckBox)

            // The title and delete label come from the string resolver, not from the layout.
            titleLabel?.text                = StringResolver.getString(R.string.configure_copier_account)
            deleteUserButton?.text          = StringResolver.getString(R.string.delete)

            // The first draw, before any listener exists, so it changes the item's zeroed fields
            // without recording anything on the request.
            bindCopier(item)

            // Set before its watcher is attached, so showing the current alias does not count as
            // an edit.
            accountAliasTextField?.text     = infoItem.alias
            // AliasTextWatcher receives the item, field, request, save button and fragment.
            accountAliasTextField?.addTextChangedListener(AliasTextWatcher(infoItem, accountAliasTextField, request, saveButton, this))

            // The search row opens the master search sheet on top of this one.
            searchContainer?.setOnClickListener { showSearchUserDialog(item) }

            // The mode segments change both spot and futures flags and redraw. They are only
            // visible for a new copier, because editing hides tradingModeContainer.
            spotButton?.setOnClickListener{ this.onCopySpotSelected(infoItem, request, saveButton, item, it)}
            futuresButton?.setOnClickListener{ this.onCopyFuturesSelected(infoItem, request, saveButton, item, it)}

            // Editing an existing copier hides master search and the mode segment, shows the
            // chosen mode as text, and offers reset, delete and pause. A new copier shows the
            // opposite set.
            if (infoItem.isEditing) {
                searchContainer?.visibility             = View.GONE

                resetUserButton?.visibility             = View.VISIBLE
                deleteUserButton?.visibility            = View.VISIBLE

                pauseContainer?.visibility              = View.VISIBLE

                tradingModeContainer?.visibility        = View.GONE
                selectedTradingModeView?.visibility     = View.VISIBLE

                val exchangeTypeName = MarketFormatUtils.marketTypeLabel(infoItem.exchangeType, false)
                selectedTradingMode?.text               = exchangeTypeName

                // An existing virtual copier shows its state as an image in place of the checkbox.
                // A non-virtual one loses the virtual row entirely, so virtual mode cannot be
                // turned on while editing.
                if (infoItem.isVirtual) {
                    isVirtualContainer?.isClickable     = false
                    isVirtualEnabledCheckBox?.visibility= View.GONE
                    isVirtualEnabledImage?.visibility   = View.VISIBLE
                }
                else {
                    isVirtualContainer?.visibility      = View.GONE
                }

            }
            else {
                // New copier: a master has to be picked and a mode chosen; reset, delete and pause
                // are not offered.
                searchContainer?.visibility             = View.VISIBLE

                resetUserButton?.visibility             = View.GONE
                deleteUserButton?.visibility            = View.GONE

                pauseContainer?.visibility              = View.GONE

                tradingModeContainer?.visibility        = View.VISIBLE
                selectedTradingModeView?.visibility     = View.GONE

                // The virtual row is offered only for new copiers.
                isVirtualContainer?.visibility          = View.VISIBLE
            }

            // The pause row clicks the box, whose checked-change listener records PAUSED.
            pauseContainer?.setOnClickListener{ this.onPausedRowClick(isPauseEnabledCheckBox, it)}
            // Attached after bindCopier set the box, so the initial state fires nothing.
            isPauseEnabledCheckBox?.setOnCheckedChangeListener {
                compoundButton, b -> this.onPausedChanged(infoItem, request, item, saveButton, compoundButton, b)}

            // Same row-to-box pattern for the virtual toggle.
            isVirtualContainer?.setOnClickListener{ this.onVirtualRowClick(isVirtualEnabledCheckBox, it)}
            // onVirtualChanged may uncheck the box itself when the presenter refuses virtual mode;
            // that call runs through this same listener.
            isVirtualEnabledCheckBox?.setOnCheckedChangeListener {
                compoundButton, b -> this.onVirtualChanged(isVirtualEnabledCheckBox, infoItem, request, item, saveButton, compoundButton, b)}

            // The three balance segments set the request's balanceType and rebind.
            balanceFixedButton?.setOnClickListener{ onBalanceFixedClick(request, this, item, it)}
            balanceCustomPercButton?.setOnClickListener{ onBalancePercClick(request, this, item, it)}
            balanceMasterPercButton?.setOnClickListener{onBalanceMasterClick(request, this, item, it)}

            // Every numeric field gets its own watcher with the same request, item and save
            // button. Each field's DecimalInputFilter is set after its watcher and applies to
            // later input.
            fixedBalanceField?.addTextChangedListener(FiatPerTradeWatcher(fixedBalanceField, request, infoItem, saveButton, this))
            fixedBalanceField?.filters               = arrayOf<InputFilter>(DecimalInputFilter(4, 0))

            customBalanceField?.addTextChangedListener(BalancePercentageWatcher(customBalanceField, request, infoItem, saveButton, this))
            customBalanceField?.filters              = arrayOf<InputFilter>(DecimalInputFilter(3, 1))

            maxOpenFiatField?.addTextChangedListener(MaxOpenFiatWatcher(maxOpenFiatField, request, infoItem, saveButton, this))
            maxOpenFiatField?.filters                = arrayOf<InputFilter>(DecimalInputFilter(4, 0))

            maxOpenPositionsField?.addTextChangedListener(MaxOpenPositionsWatcher(maxOpenPositionsField, request, infoItem, saveButton, this))
            maxOpenPositionsField?.filters         = arrayOf<InputFilter>(DecimalInputFilter(4, 0))

            maxLossFiatField?.addTextChangedListener(MaxLossFiatWatcher(maxLossFiatField, request, infoItem, saveButton, this))
            maxLossFiatField?.filters                = arrayOf<InputFilter>(DecimalInputFilter(4, 0))

            // Only the per-position loss field gets the focus check that locks it when the
            // presenter reports editing is off.
            maxLossPositionFiatField?.setOnFocusChangeListener {
                view, b ->  onValueFocusChanged(this, maxLossPositionFiatField, view, b)}
            maxLossPositionFiatField?.addTextChangedListener(MaxLossPositionFiatWatcher(maxLossPositionFiatField, request, infoItem, saveButton, this))
            maxLossPositionFiatField?.filters        = arrayOf<InputFilter>(DecimalInputFilter(4, 0))

            leverageFixedButton?.setOnClickListener{ onLeverageFixedClick(request, this, item, it)}
            leverageMasterButton?.setOnClickListener{ onLeverageMasterClick(request, this, item, it)}
            leverageCurrentButton?.setOnClickListener{ onLeverageCurrentClick(request, this, item, it)}

            // The leverage watcher's arguments come in a different order from the others: field,
            // item, then request.
            fixedLeverageField?.addTextChangedListener(LeverageWatcher(fixedLeverageField, infoItem, request, saveButton, this))
            fixedLeverageField?.filters               = arrayOf<InputFilter>(DecimalInputFilter(3, 0))

            // Set before the click listeners, which in any case do not fire for changes made in
            // code.
            cancelUnfilledCheckBox?.isChecked   = infoItem.cancelUnfilledAtClose
            copyOnFillCheckBox?.isChecked       = infoItem.copyOnFilled

            // Click listeners read the new checked state after the toggle.
            cancelUnfilledCheckBox?.setOnClickListener {
                view -> onCancelUnfilledChanged(infoItem, cancelUnfilledCheckBox, request, saveButton, this, view)}
            copyOnFillCheckBox?.setOnClickListener {
                view -> onCopyOnFilledChanged(infoItem, copyOnFillCheckBox, request, saveButton, this, view)}

            // Row taps call performClick on the boxes, which toggles them and runs the click
            // listeners above.
            cancelUnfilledView?.setOnClickListener{ onCancelUnfilledRowClicked(cancelUnfilledCheckBox, it)}
            copyOnFillView?.setOnClickListener{ onCopyOnFilledRowClicked(copyOnFillCheckBox, it)}

            // Close and cancel both cancel through the presenter.
            closeButton?.setOnClickListener{ onInfoCloseClicked(this, it) }
            // Reset and delete here go straight to the presenter's request methods, without the
            // confirmation sheets built by showResetConfirm and showDeleteCopierConfirm.
            resetUserButton?.setOnClickListener{ presenter?.onResetRequest(request) }
            deleteUserButton?.setOnClickListener{ presenter?.onDeleteRequest(request) }
            // Deleting the keys asks first, through showDeleteConfirm.
            deleteApiKeysButton?.setOnClickListener{ showDeleteConfirm(item) }
            cancelButton?.setOnClickListener{ onDiscardClicked(this, it) }
            // Opens the API-key flow through the presenter, which answers with showApiKeysForm.
            setApiKeysButton?.setOnClickListener{ presenter?.onShowApiKeys() }
            // Saving submits through the presenter.
            saveButton?.setOnClickListener{ onLeverageSaveClicked(this, it) }

            // Save stays disabled until a field changes
            saveButton?.isClickable = false
            // These lines run after bindCopier, which had just made the button positive. The sheet
            // therefore opens greyed, and any later rebind or watcher enables it again.
            saveButton?.background  = ContextCompat.getDrawable(fragmentContext(), R.drawable.rounded_greyed_button)
            saveButton?.setTextColor(MarketFormatUtils.resolveThemeColor(fragmentContext(),
                R.attr.disabledButtonTextColor))

            // Not cancelable: back presses and outside taps do not close the sheet, so it closes
            // only through the explicit close, cancel and presenter paths.
            sheet.setCancelable(false)

            // Shown and pushed; from here the sheet is the target of messages and loaders.
            sheet.show()
            // Later sheets opened from this one, such as search, keys or confirmations, stack
            // above it.
            openDialogs.add(sheet)
        }
    }

    /**
     * Closes sheets on the presenter's request. With clear set, the stack is emptied and every
     * sheet dismissed from the top down. Without it, only the top sheet is dismissed, and its own
     * dismiss listener removes it from the stack. Any exception during dismissal is swallowed, and
     * the loop stops at that point.
     */
    override fun closeDialogs(clear: Boolean) {
        // An exception from a dismiss, for example with a window already gone, ends the loop, and
        // the remaining entries stay on the stack.
        try {
            if (clear) {
                while (openDialogs.isNotEmpty()) {
                    // The entry is removed before dismiss, so this loop's own count always goes
                    // down even though the dismiss listeners also touch the stack.
                    val dialog = openDialogs.removeAt(openDialogs.lastIndex)

                    // setDismissWithAnimation lets the sheet slide down before it is dismissed.
                    dialog.setDismissWithAnimation(true)
                    dialog.dismiss()
                }
            } else {
                // In this branch nothing is removed directly; the dismiss listener pops the entry.
                if (openDialogs.isNotEmpty()) {
                    val dialog = openDialogs.last()
                    dialog.setDismissWithAnimation(true)
                    dialog.dismiss()
                }
            }
        }
        catch (ignored: Exception) {}
    }

    fun refreshCopierItem(item: MasterCopierSession) {
        // A named entry point for redrawing the configuration sheet. The handlers call it after
        // each change.
        bindCopier(item)
    }

    /**
     * Confirmation for deleting the copier. Confirm passes the session's update request to
     * presenter.onDeleteRequest. Close and cancel share onButtonClick2. Dismissal removes this
     * exact sheet from the stack.
     */
    fun showDeleteCopierConfirm(item: MasterCopierSession) {
        val sheet = BottomSheetDialog(fragmentContext(), R.style.ModalBottomSheetDialog)

        sheet.setContentView(R.layout.sc_generic_confirm_view)

        // Removal by identity, the same as the options sheet, so it is correct even if this sheet
        // is not on top when it closes.
        sheet.setOnDismissListener { dialogInterface -> onSheetDialogDismissed(sheet, dialogInterface) }

        val titleLabel          = sheet.findViewById<TextView>(R.id.titleLabel)
        val descriptionLabel    = sheet.findViewById<TextView>(R.id.descriptionLabel)
        val closeButton         = sheet.findViewById<ImageView>(R.id.closeButton)
        val cancelButton        = sheet.findViewById<Button>(R.id.cancelButton)
        val confirmButton       = sheet.findViewById<Button>(R.id.confirmButton)

        closeButton?.setOnClickListener { onButtonClick2(it) }
        cancelButton?.setOnClickListener { onButtonClick2(it) }
        // The request is read from the session when confirm is tapped.
        confirmButton?.setOnClickListener { presenter?.onDeleteRequest(item.updateRequest) }

        titleLabel?.text        = StringResolver.getString(R.string.delete_copier)
        descriptionLabel?.text  = StringResolver.getString(R.string.delete_copier_confirmation_text)

        sheet.show()
        openDialogs.add(sheet)
    }

    /**
     * Builds the last-orders sheet for a user and mode. At first only filled orders are listed.
     * The tab listener receives the full unfiltered list and switches the content when the tab
     * changes. The sheet is also stored in bottomSheetDialog2.
     */
    override fun showOrdersTrades(viewData: MasterCopierSession, tradingMode: String, userItem: CTMEUserItem) {
        val sheet = BottomSheetDialog(fragmentContext(), R.style.ModalBottomSheetDialog)
        // Replaces any positions sheet reference. This sheet's dismiss listener does not clear the
        // field.
        bottomSheetDialog2 = sheet

        sheet.setContentView(R.layout.sc_segmented_order_list_view)

        // Dismissal pops the top entry.
        sheet.setOnDismissListener { dialogInterface -> onMarginDialogDismissed(this, dialogInterface) }

        val titleLabel              = sheet.findViewById<TextView>(R.id.titleLabel)
        val subTitleLabel           = sheet.findViewById<TextView>(R.id.subTitleLabel)

        val auxButton               = sheet.findViewById<ImageView>(R.id.auxButton)
        val closeButton             = sheet.findViewById<ImageView>(R.id.closeButton)

        val ordersContainerView     = sheet.findViewById<View>(R.id.ordersContainerView)
        val ordersRecyclerView      = sheet.findViewById<RecyclerView>(R.id.ordersRecyclerView)
        val notFoundContainerView   = sheet.findViewById<View>(R.id.notFoundContainerView)
        val notFoundText            = sheet.findViewById<TextView>(R.id.notFoundText)
        val orderStatusTabLayout    = sheet.findViewById<TabLayout>(R.id.orderStatusTabLayout)

        closeButton?.setOnClickListener{ onBalanceCloseClicked(this, it) }

        titleLabel?.text         = StringResolver.getString(R.string.last_orders) + " (" + MarketFormatUtils.marketTypeLabel(tradingMode, false) + ")"
        subTitleLabel?.visibility= View.VISIBLE
        subTitleLabel?.text      = userItem.data.alias
        notFoundText?.text       = StringResolver.getString(R.string.no_orders_found)

        // OrderListAdapter2 receives the isMaster flag; tapping an order asks the presenter to
        // open its market.
        var orderListAdapter2 = OrderListAdapter2(
            fragmentContext(), userItem.isMaster)

        // Uses presenter directly, without a safe call; the property type is non-null.
        orderListAdapter2.setOrderClickListener(object : OrderListAdapter2.OnOrderClickListener {
            override fun onOrderClick(item: KTOrderDetailItem) {
                presenter.openOrderMarket(item)
            }
        })

        ordersRecyclerView?.setHasFixedSize(true)
        ordersRecyclerView?.setAdapter(orderListAdapter2)

        val adapterLayout = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        ordersRecyclerView?.setLayoutManager(adapterLayout)

        // Initial contents: only the orders whose isFilled is true.
        var filteredList = ArrayList<KTOrderDetailItem>()

        // The full list for the mode, kept for the tab listener below.
        val lastOrders = userItem.getLastOrdersByMode(tradingMode)
        // For example, 5 orders of which 2 are filled start with 2 rows; with none filled, the
        // not-found text appears.
        for (item in lastOrders) {
            if (item.isFilled) {
                filteredList.add(item)
            }
        }

        // The adapter gets the filtered copy; lastOrders itself is not changed.
        orderListAdapter2.setItems(filteredList)

        if (filteredList.isNotEmpty()) {
            ordersContainerView?.visibility         = View.VISIBLE
            notFoundContainerView?.visibility       = View.GONE
        }
        else {
            ordersContainerView?.visibility         = View.GONE
            notFoundContainerView?.visibility       = View.VISIBLE
        }

        // OrderFilterTabListener uses the full list, so switching tabs can show orders the initial
        // filter left out.
        orderStatusTabLayout?.addOnTabSelectedListener(
            OrderFilterTabListener(
                orders = lastOrders,
                adapter = orderListAdapter2,
                contentView = ordersContainerView,
                emptyView = notFoundContainerView,
            )
        )

        sheet.show()
        openDialogs.add(sheet)
    }

    /**
     * Inflates the binding, then attaches this fragment as the presenter's view together with the
     * fragment lifecycle.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToParent is false; the fragment manager adds the returned root view itself.
        binding = FragmentRalvoVoMeMyCopiesBinding.inflate(inflater, container, false)
        val view = binding.root

        // The first access to presenter creates the ViewModel.
        presenter.attach(this, lifecycle)

        return view
    }
    /**
     * The purchase listener from the constructor. It is null when the default argument is used,
     * and then showPurchaseReason does nothing.
     */
    private val callbacks = purchasesListener

    /**
     * When the fragment becomes visible, the host activity's toolbar is hidden, and the presenter
     * is told the new hidden state in either direction.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // The cast requires the host to be a MainRDActivity; any other activity would fail with a
        // ClassCastException.
        if (activity != null && !hidden) {
            (activity as MainRDActivity).hideToolbar()
        }
        // binding is lateinit, so reading it here before onCreateView would throw instead of
        // skipping the block.
        binding?.let {
            presenter.setHidden(hidden)
        }
    }

    /**
     * Shows the loader of the top sheet only; with no sheet open, nothing is shown.
     */
    override fun showLoading() {
        // An empty stack means no sheet-level loader is shown.
        if (openDialogs.isEmpty()) return
        val bindingIn = openDialogs.last()
        val loader = bindingIn.findViewById<View?>(R.id.bottomSheetLoadingView)
        val rootView = bindingIn.findViewById<View?>(R.id.containerView)
        // Stretch the loading overlay over the sheet's content before showing it.
        val layoutParams = loader?.layoutParams as RelativeLayout.LayoutParams
        // The loader's height is set to the current height of the sheet's containerView, or 0 if
        // the sheet has none. The cast above requires the loader to exist and to use
        // RelativeLayout parameters.
        layoutParams.height = rootView?.height ?: 0
        loader.layoutParams = layoutParams
        loader.visibility = View.VISIBLE
    }

    /**
     * Refreshes the open positions sheet after a presenter update. Whichever adapter is attached
     * is refreshed, and the list or the not-found view is shown depending on
     * hasOpenPositionsByMode. Without a positions sheet, nothing happens.
     */
    override fun showPositionsFor(userItem: CTMEUserItem, tradingMode: String) {
        // bottomSheetDialog2 is null once the positions sheet's dismiss listener has run.
        bottomSheetDialog2?.apply {
            val recyclerView = findViewById<RecyclerView>(R.id.positionsRecyclerView)
            val section = findViewById<View>(R.id.positionsContainerView)
            val notFoundSection = findViewById<View>(R.id.notFoundContainerView)

            recyclerView?.let { recycler ->
                when (val adapter = recycler.adapter) {
                    is CtmePositionAdapter -> {
                        // CtmePositionAdapter is the one showTradesList attaches; PositionAdapter
                        // is handled the same way in case it is set on the list.
                        adapter.refresh()
                        // Emptiness comes from the user item for the mode, not from the adapter's
                        // row count.
                        if (userItem.hasOpenPositionsByMode(tradingMode)) {
                            section?.visibility = View.VISIBLE
                            notFoundSection?.visibility = View.GONE
                        } else {
                            section?.visibility = View.GONE
                            notFoundSection?.visibility = View.VISIBLE
                        }
                    }
                    is PositionAdapter -> {
                        adapter.refresh()
                        if (userItem.hasOpenPositionsByMode(tradingMode)) {
                            section?.visibility = View.VISIBLE
                            notFoundSection?.visibility = View.GONE
                        } else {
                            section?.visibility = View.GONE
                            notFoundSection?.visibility = View.VISIBLE
                        }
                    }
                }
            }
        }
    }

    /**
     * Forwards the product id and reason to the constructor's purchase listener; it is skipped
     * when that listener is null.
     */
    override fun showPurchaseReason(productId: String, showReason: String) {
        this.callbacks?.onPurchaseRequested(productId, showReason)
    }

    /**
     * Hides the loader on the top sheet; with no sheet open, or no loader in the layout, nothing
     * happens.
     */
    override fun hideLoading() {
        if (openDialogs.isEmpty()) return
        val bindingIn = openDialogs.last()
        val loader = bindingIn.findViewById<View?>(R.id.bottomSheetLoadingView)
        loader?.visibility = View.GONE
    }
}
