package app.ralvovo.ui2

import android.content.DialogInterface
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.core.content.ContextCompat
import app.util.StringResolver
import app.util.UiUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zalvelio.forbittrex.R
import com.zalvelio.forbittrex.modules.ralvovo.domain.model.CTMECopierBalanceType
import com.zalvelio.forbittrex.modules.ralvovo.domain.model.CTMECopierInfoItem
import com.zalvelio.forbittrex.modules.ralvovo.domain.model.CTMECopierLeverageType
import com.zalvelio.forbittrex.modules.ralvovo.domain.model.CTMEUpdateCopierInfoRequest
import com.zalvelio.forbittrex.modules.ralvovo.domain.model.CTMEUpdateCopierInfoType
import com.zalvelio.forbittrex.modules.ralvovo.presentation.presenter.RalvoVoMEMyCopiesPresenter.MyCopiesView
import ralvovo.state.MasterCopierSession
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MyCopiesFragment : BaseFragment2(), MyCopiesView {
	private var bottomSheetDialog: BottomSheetDialog? = null
	private var searchDialog: BottomSheetDialog? = null
	private var bottomSheetDialog2: BottomSheetDialog? = null

	// Stack of the bottom sheets currently shown; the last one is removed on each dismiss
	private var openDialogs = ArrayList<BottomSheetDialog>()

	/**
	 * Builds a new search sheet each time; the previous searchDialog reference is replaced, not
	 * closed.
	 */
	override fun showSearchUserDialog(viewData: MasterCopierSession) {
		val dialog = BottomSheetDialog(getAppContext(), R.style.ModalBottomSheetDialog)
		searchDialog = dialog
		dialog.setContentView(R.layout.ctme_search_user_view)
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

		closeButton?.setOnClickListener { v -> onSearchCloseClicked(this, v) }
		searchButton?.setOnClickListener { v -> onSearchButtonClicked(this, searchFilter, v) }
		if (searchFilter != null) {
			searchFilter.setOnEditorActionListener { v, actionId, event ->
				onSearchEditorAction(searchFilter, this, v, actionId, event)
			}
		}
		clearIcon?.setOnClickListener { v -> onClearSearchClicked(searchFilter, v) }

		titleLabel?.text = StringResolver.instance.getString(R.string.search_master_user)
		notFoundText?.text = StringResolver.instance.getString(R.string.user_not_found)

		// The search field is only hidden, never shown here, so it keeps the layout's default
		// visibility when search is allowed.
		if (!viewData.isSearchVisible() && searchContainer != null) {
			searchContainer.visibility = View.GONE
		}

		// The initial toggle styling must match what onSpotButtonClicked and
		// onFuturesButtonClicked apply, or the first tap would change the look unexpectedly.
		if (viewData.isSpotMarket()) {
			spotButton?.background = ContextCompat.getDrawable(getAppContext(), R.drawable.rounded_selected_left_section_button_2)
			spotButtonLabel?.setTextColor(UiUtils.getColorFromAttr(getAppContext(), R.attr.textPrimaryColor))
			futuresButton?.background = null
			futuresButtonLabel?.setTextColor(UiUtils.getColorFromAttr(getAppContext(), R.attr.textSecondaryColor))
		} else {
			spotButton?.background = null
			spotButtonLabel?.setTextColor(UiUtils.getColorFromAttr(getAppContext(), R.attr.textSecondaryColor))
			futuresButton?.background = ContextCompat.getDrawable(getAppContext(), R.drawable.rounded_selected_right_section_button_2)
			futuresButtonLabel?.setTextColor(UiUtils.getColorFromAttr(getAppContext(), R.attr.textPrimaryColor))
		}

		spotButton?.setOnClickListener { v ->
			onSpotButtonClicked(spotButton, this, spotButtonLabel, futuresButton, futuresButtonLabel, viewData, v)
		}
		futuresButton?.setOnClickListener { v ->
			onFuturesButtonClicked(spotButton, spotButtonLabel, this, futuresButton, futuresButtonLabel, viewData, v)
		}

		// Starts in the not-found state; the user row appears only after a search result updates
		// the view.
		userContainerView?.visibility = View.GONE
		notFoundContainerView?.visibility = View.VISIBLE
		dialog.show()
		// Pushed only after show(), so the stack holds sheets that actually reached the screen;
		// the dismiss listener pops this entry again.
		openDialogs.add(dialog)
	}

	companion object {
		private fun onInfoItemPrimaryClick(fragment: MyCopiesFragment, infoItem: CTMECopierInfoItem, view: View?) {
			fragment.getMyCopiesPresenter()?.onInfoItemPrimaryAction(infoItem)
		}

		/**
		 * The three balance handlers differ only in the balance type; each marks both
		 * BALANCE_PERCENTAGE and FIAT_PER_TRADE for update so the switch carries both amounts,
		 * then redraws the settings from item.
		 */
		private fun onBalanceFixedClick(request: CTMEUpdateCopierInfoRequest, fragment: MyCopiesFragment,
				item: MasterCopierSession, view: View?) {
			request.setBalanceType(CTMECopierBalanceType.BALANCE_FIXED)
			request.addUpdateField(CTMEUpdateCopierInfoType.BALANCE_PERCENTAGE)
			request.addUpdateField(CTMEUpdateCopierInfoType.FIAT_PER_TRADE)
			fragment.refreshCopierSettings(item)
		}

		private fun onInfoItemSecondaryClick(fragment: MyCopiesFragment, infoItem: CTMECopierInfoItem, view: View?) {
			fragment.getMyCopiesPresenter()?.onInfoItemSecondaryAction(infoItem)
		}

		private fun onBalancePercClick(request: CTMEUpdateCopierInfoRequest, fragment: MyCopiesFragment,
				item: MasterCopierSession, view: View?) {
			request.setBalanceType(CTMECopierBalanceType.BALANCE_PERC)
			request.addUpdateField(CTMEUpdateCopierInfoType.BALANCE_PERCENTAGE)
			request.addUpdateField(CTMEUpdateCopierInfoType.FIAT_PER_TRADE)
			fragment.refreshCopierSettings(item)
		}

		private fun onFilterDialogDismissed(fragment: MyCopiesFragment, di: DialogInterface?) {
			// Each dismiss pops the top entry regardless of which sheet closed, so this assumes
			// sheets close in the reverse order they opened; the emptiness check makes an extra
			// dismiss a no-op instead of an IndexOutOfBoundsException.
			if (fragment.openDialogs.isNotEmpty()) {
				val dialogs = fragment.openDialogs
				dialogs.removeAt(dialogs.lastIndex)
			}
		}

		private fun onBalanceMasterClick(request: CTMEUpdateCopierInfoRequest, fragment: MyCopiesFragment,
				item: MasterCopierSession, view: View?) {
			request.setBalanceType(CTMECopierBalanceType.BALANCE_MASTER)
			request.addUpdateField(CTMEUpdateCopierInfoType.BALANCE_PERCENTAGE)
			request.addUpdateField(CTMEUpdateCopierInfoType.FIAT_PER_TRADE)
			fragment.refreshCopierSettings(item)
		}

		private fun onInfoCloseClicked(fragment: MyCopiesFragment, view: View?) {
			fragment.getMyCopiesPresenter()?.onCloseClicked()
		}

		/**
		 * Only acts on gaining focus. When editing is off, or no presenter is available, focus is
		 * dropped and the cursor hidden so the field can be focused but not typed into.
		 */
		private fun onValueFocusChanged(fragment: MyCopiesFragment, valueInput: EditText?, view: View?, hasFocus: Boolean) {
			if (hasFocus) {
				val presenter = fragment.getMyCopiesPresenter()
				if (presenter != null && presenter.isEditionEnabled()) {
					valueInput?.isCursorVisible = true
				} else {
					valueInput?.clearFocus()
					valueInput?.setSelection(0)
					valueInput?.isCursorVisible = false
				}
			}
		}

		private fun onClearValueClicked(valueInput: EditText?, view: View?) {
			valueInput?.setText("")
		}

		/**
		 * The leverage handlers all mark UPDATE_LEVERAGE and LEVERAGE_VALUE, so picking any mode
		 * sends the mode and its value together.
		 */
		private fun onLeverageFixedClick(request: CTMEUpdateCopierInfoRequest, fragment: MyCopiesFragment,
				item: MasterCopierSession, view: View?) {
			request.setLeverageType(CTMECopierLeverageType.LEVERAGE_FIXED)
			request.addUpdateField(CTMEUpdateCopierInfoType.UPDATE_LEVERAGE)
			request.addUpdateField(CTMEUpdateCopierInfoType.LEVERAGE_VALUE)
			fragment.refreshCopierSettings(item)
		}

		private fun onLeverageSaveClicked(fragment: MyCopiesFragment, view: View?) {
			fragment.getMyCopiesPresenter()?.onSaveChangesClicked()
		}

		private fun onLeverageMasterClick(request: CTMEUpdateCopierInfoRequest, fragment: MyCopiesFragment,
				item: MasterCopierSession, view: View?) {
			request.setLeverageType(CTMECopierLeverageType.LEVERAGE_MASTER)
			request.addUpdateField(CTMEUpdateCopierInfoType.UPDATE_LEVERAGE)
			request.addUpdateField(CTMEUpdateCopierInfoType.LEVERAGE_VALUE)
			fragment.refreshCopierSettings(item)
		}

		private fun onDiscardClicked(fragment: MyCopiesFragment, view: View?) {
			fragment.getMyCopiesPresenter()?.onDiscardChangesClicked()
		}

		private fun onLeverageCurrentClick(request: CTMEUpdateCopierInfoRequest, fragment: MyCopiesFragment,
				item: MasterCopierSession, view: View?) {
			request.setLeverageType(CTMECopierLeverageType.LEVERAGE_CURRENT)
			request.addUpdateField(CTMEUpdateCopierInfoType.UPDATE_LEVERAGE)
			request.addUpdateField(CTMEUpdateCopierInfoType.LEVERAGE_VALUE)
			fragment.refreshCopierSettings(item)
		}

		/**
		 * Clears the field before popping so a later showSearchUserDialog call sees no stale
		 * reference to a closed sheet.
		 */
		private fun onSearchDialogDismissed(fragment: MyCopiesFragment, di: DialogInterface?) {
			fragment.searchDialog = null
			if (fragment.openDialogs.isNotEmpty()) {
				val dialogs = fragment.openDialogs
				dialogs.removeAt(dialogs.lastIndex)
			}
		}

		/**
		 * The item is updated at once, and the field is queued for the save request; the save
		 * button state is then recomputed from these pending changes.
		 */
		private fun onCancelUnfilledChanged(infoItem: CTMECopierInfoItem, checkBox: AppCompatCheckBox,
				request: CTMEUpdateCopierInfoRequest, saveButton: Button?, fragment: MyCopiesFragment, view: View?) {
			infoItem.setCancelUnfilledAtClose(checkBox.isChecked)
			request.addUpdateField(CTMEUpdateCopierInfoType.CANCEL_UNFILLED_AT_CLOSE)
			updateSaveButtonState(fragment, saveButton)
		}

		private fun onSearchCloseClicked(fragment: MyCopiesFragment, view: View?) {
			fragment.getMyCopiesPresenter()?.onCloseClicked()
		}

		/**
		 * Same pattern as the cancel-unfilled checkbox: the item is changed, COPY_ON_FILLED is
		 * queued, then the save button is refreshed.
		 */
		private fun onCopyOnFilledChanged(infoItem: CTMECopierInfoItem, checkBox: AppCompatCheckBox,
				request: CTMEUpdateCopierInfoRequest, saveButton: Button?, fragment: MyCopiesFragment, view: View?) {
			infoItem.setCopyOnFilled(checkBox.isChecked)
			request.addUpdateField(CTMEUpdateCopierInfoType.COPY_ON_FILLED)
			updateSaveButtonState(fragment, saveButton)
		}

		/**
		 * text.toString() on a null filter yields the string "null", which is then searched for.
		 */
		private fun onSearchButtonClicked(fragment: MyCopiesFragment, searchFilter: EditText?, view: View?) {
			fragment.getMyCopiesPresenter()?.searchMasterUser(searchFilter?.text.toString())
			searchFilter?.clearFocus()
			UiUtils.hideKeyboard(fragment.getAppContext(), searchFilter)
		}

		/**
		 * Tapping the whole row goes through performClick so the checkbox's own change handler
		 * runs exactly as for a direct tap.
		 */
		private fun onCancelUnfilledRowClicked(checkBox: AppCompatCheckBox?, view: View?) {
			checkBox?.performClick()
		}

		/**
		 * Only the Done action triggers a search and consumes the event; any other action returns
		 * false so default handling still happens.
		 */
		private fun onSearchEditorAction(searchFilter: EditText, fragment: MyCopiesFragment, view: TextView?,
				actionId: Int, event: KeyEvent?): Boolean {
			if (actionId == EditorInfo.IME_ACTION_DONE) {
				searchFilter.clearFocus()
				UiUtils.hideKeyboard(fragment.getAppContext(), searchFilter)
				fragment.getMyCopiesPresenter()?.searchMasterUser(searchFilter.text.toString())
				return true
			}
			return false
		}

		private fun onCopyOnFilledRowClicked(checkBox: AppCompatCheckBox?, view: View?) {
			checkBox?.performClick()
		}

		private fun onClearSearchClicked(searchFilter: EditText?, view: View?) {
			searchFilter?.setText("")
		}

		private fun onOptionsBackClicked(fragment: MyCopiesFragment, view: View?) {
			fragment.getMyCopiesPresenter()?.onBackClicked()
		}

		/**
		 * Restyles the toggle the same way showSearchUserDialog does for a spot market, then sets
		 * the market type and redraws the search view.
		 */
		private fun onSpotButtonClicked(spotButton: View?, fragment: MyCopiesFragment, spotButtonLabel: TextView?,
				futuresButton: View?, futuresButtonLabel: TextView?, viewData: MasterCopierSession, view: View?) {
			spotButton?.background = ContextCompat.getDrawable(fragment.getAppContext(), R.drawable.rounded_selected_left_section_button_2)
			spotButtonLabel?.setTextColor(UiUtils.getColorFromAttr(fragment.getAppContext(), R.attr.textPrimaryColor))
			futuresButton?.background = null
			futuresButtonLabel?.setTextColor(UiUtils.getColorFromAttr(fragment.getAppContext(), R.attr.textSecondaryColor))
			viewData.setMarketType("EXCHANGE")
			fragment.updateSearchUserView(viewData)
		}

		private fun onResumeCopyOptionClicked(fragment: MyCopiesFragment, view: View?) {
			fragment.getMyCopiesPresenter()?.onResumeCopyClicked()
		}

		/**
		 * Mirror of the spot handler: highlights futures, sets the market type and redraws the
		 * search view.
		 */
		private fun onFuturesButtonClicked(spotButton: View?, spotButtonLabel: TextView?, fragment: MyCopiesFragment,
				futuresButton: View?, futuresButtonLabel: TextView?, viewData: MasterCopierSession, view: View?) {
			spotButton?.background = null
			spotButtonLabel?.setTextColor(UiUtils.getColorFromAttr(fragment.getAppContext(), R.attr.textSecondaryColor))
			futuresButton?.background = ContextCompat.getDrawable(fragment.getAppContext(),
				R.drawable.rounded_selected_right_section_button_2)
			futuresButtonLabel?.setTextColor(UiUtils.getColorFromAttr(fragment.getAppContext(), R.attr.textPrimaryColor))
			viewData.setMarketType("FUTURES")
			fragment.updateSearchUserView(viewData)
		}

		private fun onPauseCopyOptionClicked(fragment: MyCopiesFragment, view: View?) {
			fragment.getMyCopiesPresenter()?.onPauseCopyClicked()
		}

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
			fragment.getMyCopiesPresenter()?.onBackClicked()
		}

		private fun onCopyDetailsOptionClicked(fragment: MyCopiesFragment, view: View?) {
			fragment.getMyCopiesPresenter()?.onCopyDetailsClicked()
		}

		/**
		 * bottomSheetDialog2 is shared by the leverage and balance sheets, so whichever is
		 * dismissed clears the single field.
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
			fragment.getMyCopiesPresenter()?.onCloseClicked()
		}

		private fun onStopCopyOptionClicked(fragment: MyCopiesFragment, view: View?) {
			fragment.getMyCopiesPresenter()?.onStopCopyClicked()
		}

		/**
		 * Same cleanup as the leverage sheet: both use bottomSheetDialog2, and dismissing either
		 * leaves it null.
		 */
		private fun onBalanceDialogDismissed(fragment: MyCopiesFragment, di: DialogInterface?) {
			fragment.bottomSheetDialog2 = null
			if (fragment.openDialogs.isNotEmpty()) {
				val dialogs = fragment.openDialogs
				dialogs.removeAt(dialogs.lastIndex)
			}
		}

		/**
		 * The stack is popped before the presenter is told, so the presenter's onOptionsDismissed
		 * runs with this sheet already gone from openDialogs.
		 */
		private fun onOptionsDialogDismissed(fragment: MyCopiesFragment, di: DialogInterface?) {
			if (fragment.openDialogs.isNotEmpty()) {
				val dialogs = fragment.openDialogs
				dialogs.removeAt(dialogs.lastIndex)
			}
			fragment.bottomSheetDialog = null
			fragment.getMyCopiesPresenter()?.onOptionsDismissed()
		}

		private fun onBalanceCloseClicked(fragment: MyCopiesFragment, view: View?) {
			fragment.getMyCopiesPresenter()?.onCloseClicked()
		}

		/**
		 * Forces the sheet fully open instead of the default peek height; if design_bottom_sheet
		 * is absent the state is left unchanged. The cast throws if the interface is not a
		 * BottomSheetDialog.
		 */
		private fun expandBottomSheet(di: DialogInterface?) {
			val layout = (di as BottomSheetDialog)
				.findViewById<FrameLayout>(com.profittrading.forbybit.R.id.design_bottom_sheet)
			if (layout != null) {
				BottomSheetBehavior.from(layout).state = BottomSheetBehavior.STATE_EXPANDED
			}
		}

		private fun onRetryClicked(fragment: MyCopiesFragment, view: View?) {
			fragment.getMyCopiesPresenter()?.onRetryClicked()
		}

		private fun onDialogDismissedAlt(fragment: MyCopiesFragment, di: DialogInterface?) {
			if (fragment.openDialogs.isNotEmpty()) {
				val dialogs = fragment.openDialogs
				dialogs.removeAt(dialogs.lastIndex)
			}
		}

		private fun onRetryButtonClicked(fragment: MyCopiesFragment, view: View?) {
			fragment.getMyCopiesPresenter()?.onRetryClicked()
		}

		private fun onSettingsBackClicked(fragment: MyCopiesFragment, view: View?) {
			fragment.getMyCopiesPresenter()?.onBackClicked()
		}

		private fun onBalanceSaveClicked(fragment: MyCopiesFragment, view: View?) {
			fragment.getMyCopiesPresenter()?.onSaveChangesClicked()
		}
	}
}
