package app.ralvovo.ui2

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.core.content.ContextCompat
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zalvelio.forbittrex.R
import com.zalvelio.forbittrex.modules.ralvovo.domain.model.CTMECopierBalanceType
import com.zalvelio.forbittrex.modules.ralvovo.domain.model.CTMECopierLeverageType
import com.zalvelio.forbittrex.modules.ralvovo.presentation.presenter.RalvoVoMEMyCopiesPresenter
import ralvovo.state.MasterCopierSession
import dagger.hilt.android.AndroidEntryPoint
import app.util.MarketFormatUtils
import app.util.StringResolver

/**
 * Fragment that shows a copier's settings in a bottom sheet and fills its controls from a
 * MasterCopierSession.
 */
@AndroidEntryPoint
class MyCopiesFragment : BaseFragment3(), RalvoVoMEMyCopiesPresenter.MyCopiesView {
    private var bottomSheetDialog: BottomSheetDialog? = null

    /**
     * Redraws every control in the sheet from the session's update request. It also writes back
     * into copierInfo, zeroing the value fields the chosen balance and leverage modes don't use
     * and setting updateLeverage. Calling it twice with the same session gives the same view,
     * because the second pass only zeroes fields that are already zero.
     */
    fun bindCopier(sessionItem: MasterCopierSession) {
        // Returns with no effect when no sheet is showing, so a caller can bind before the dialog
        // exists without a crash.
        val bottomSheetDialog = bottomSheetDialog ?: return
        // A session with no update request, or one with no info item, leaves the sheet as it was
        // drawn last time.
        val updateRequest = sessionItem.updateRequest ?: return
        // data extraction
        val copierInfo = updateRequest.infoItem ?: return
        // This is the same object as updateRequest. The later safe calls on it never see null,
        // since the method has already returned when it is null.
        val currentRequest = sessionItem.updateRequest
        // declarations
        val accountAliasTextField = bottomSheetDialog.findViewById<TextView>(R.id.accountAliasTextField)
        val spotButton = bottomSheetDialog.findViewById<ViewGroup>(R.id.spotButton)
        val spotButtonLabel = bottomSheetDialog.findViewById<TextView>(R.id.spotButtonLabel)
        val futuresButton = bottomSheetDialog.findViewById<ViewGroup>(R.id.futuresButton)
        val futuresButtonLabel = bottomSheetDialog.findViewById<TextView>(R.id.futuresButtonLabel)
        val masterUserValueView = bottomSheetDialog.findViewById<ViewGroup>(R.id.masterUserValueView)
        val masterAlias = bottomSheetDialog.findViewById<TextView>(R.id.masterAlias)
        val masterK5LabelValue = bottomSheetDialog.findViewById<TextView>(R.id.masterK5LabelValue)
        val masterUserEmptyView = bottomSheetDialog.findViewById<ViewGroup>(R.id.masterUserEmptyView)
        // Both check boxes are typed as CompoundButton, so only isChecked is used on them. Setting
        // it from code may fire any listener that has been attached to them.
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
        // An empty k5Sh shows the "not set" string. A non-empty one shows its value with "..."
        // appended, for example "ab12" becomes "ab12...".
        apiKeyText?.text = keyDisplay
        if (copierInfo.isSpotValid) {
            spotStatusImage?.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.green_tick))
        } else {
            spotStatusImage?.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.red_cross))
        }
        if (copierInfo.isFuturesValid) {
            futuresStatusImage?.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.green_tick))
        } else {
            futuresStatusImage?.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.red_cross))
        }
        // The delete button follows the same emptiness test as the key text, so keys can only be
        // deleted when some are shown.
        if (copierInfo.k5Sh.isNotEmpty()) {
            deleteApiKeysButton?.visibility = View.VISIBLE
        } else {
            deleteApiKeysButton?.visibility = View.GONE
        }
        // The save button is always reset to clickable with the positive style, in case an earlier
        // state left it looking disabled.
        saveButton?.isClickable = true
        saveButton?.background = ContextCompat.getDrawable(requireContext(), R.drawable.rounded_positive_button)

        saveButton?.setTextColor(MarketFormatUtils.resolveThemeColor(requireContext(), R.attr.textPrimaryColor))
        // The master user is read from the session again rather than from the local updateRequest.
        // It resolves to the same object here.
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
        isPauseEnabledCheckBox?.isChecked = copierInfo.isPaused
        // Spot and futures are drawn as a two-segment toggle. When hasSpotEnabled is false the
        // futures segment is highlighted, even if hasFuturesEnabled is also false.
        if (copierInfo.hasSpotEnabled) {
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
        isVirtualEnabledCheckBox?.isChecked = copierInfo.isVirtual
        // A virtual copier covers the balance and leverage sections with blocking views. It hides
        // the API key areas with INVISIBLE rather than GONE, so the layout keeps its height.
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
        // Exactly one balance segment is highlighted and only its value container is shown. The
        // left, center and right drawables match each segment's position.
        when (currentRequest?.balanceType) {
            CTMECopierBalanceType.FIXED -> {
                balanceFixedButton?.background = ContextCompat.getDrawable(requireContext(), R.drawable.rounded_selected_left_section_button_2)
                balanceFixedButtonLabel?.setTextColor(MarketFormatUtils.resolveThemeColor(requireContext(), R.attr.textPrimaryColor))
                balanceCustomPercButton?.background = null
                balanceCustomPercButtonLabel?.setTextColor(MarketFormatUtils.resolveThemeColor(requireContext(), R.attr.textSecondaryColor))
                balanceMasterPercButton?.background = null
                balanceMasterPercButtonLabel?.setTextColor(MarketFormatUtils.resolveThemeColor(requireContext(), R.attr.textSecondaryColor))
                fixedBalanceValueContainer?.visibility = View.VISIBLE
                customBalanceValueContainer?.visibility = View.GONE
                masterBalanceValueContainer?.visibility = View.GONE
                // In FIXED mode only fiatPerTrade is kept. balancePercentage is zeroed so that a
                // value left from another mode is not carried into the request.
                copierInfo.balancePercentage = 0.0
                fixedBalanceField?.setText(MarketFormatUtils.formatFullDigits(copierInfo.fiatPerTrade))
            }
            CTMECopierBalanceType.CUSTOM_PERC -> {
                balanceFixedButton?.background = null
                balanceFixedButtonLabel?.setTextColor(MarketFormatUtils.resolveThemeColor(requireContext(), R.attr.textSecondaryColor))
                balanceCustomPercButton?.background = ContextCompat.getDrawable(requireContext(), R.drawable.rounded_selected_center_section_button_2)
                balanceCustomPercButtonLabel?.setTextColor(MarketFormatUtils.resolveThemeColor(requireContext(), R.attr.textPrimaryColor))
                balanceMasterPercButton?.background = null
                balanceMasterPercButtonLabel?.setTextColor(MarketFormatUtils.resolveThemeColor(requireContext(), R.attr.textSecondaryColor))
                fixedBalanceValueContainer?.visibility = View.GONE
                customBalanceValueContainer?.visibility = View.VISIBLE
                masterBalanceValueContainer?.visibility = View.GONE
                // In CUSTOM_PERC mode only balancePercentage is kept, so fiatPerTrade is cleared.
                copierInfo.fiatPerTrade = 0.0
                customBalanceField?.setText(MarketFormatUtils.formatFullDigits(copierInfo.balancePercentage))
            }
            CTMECopierBalanceType.MASTER_PERC -> {
                balanceFixedButton?.background = null
                balanceFixedButtonLabel?.setTextColor(MarketFormatUtils.resolveThemeColor(requireContext(), R.attr.textSecondaryColor))
                balanceCustomPercButton?.background = null
                balanceCustomPercButtonLabel?.setTextColor(MarketFormatUtils.resolveThemeColor(requireContext(), R.attr.textSecondaryColor))
                balanceMasterPercButton?.background = ContextCompat.getDrawable(requireContext(), R.drawable.rounded_selected_right_section_button_2)
                balanceMasterPercButtonLabel?.setTextColor(MarketFormatUtils.resolveThemeColor(requireContext(), R.attr.textPrimaryColor))
                fixedBalanceValueContainer?.visibility = View.GONE
                customBalanceValueContainer?.visibility = View.GONE
                masterBalanceValueContainer?.visibility = View.VISIBLE
                // In MASTER_PERC mode the amount comes from the master, so both the fixed amount
                // and the custom percentage are cleared.
                copierInfo.balancePercentage = 0.0
                copierInfo.fiatPerTrade = 0.0
            }
            else -> {}
        }
        // The limit fields are filled in every balance mode. maxOpenPositions goes through the
        // integer formatter and the other three through the full-digit formatter.
        maxOpenFiatField?.setText(MarketFormatUtils.formatFullDigits(copierInfo.maxOpenFiat))
        maxOpenPositionsField?.setText(MarketFormatUtils.formatIntValue(copierInfo.maxOpenPositions))
        maxLossFiatField?.setText(MarketFormatUtils.formatFullDigits(copierInfo.maxLossFiat))
        maxLossPositionFiatField?.setText(MarketFormatUtils.formatFullDigits(copierInfo.maxLossPositionFiat))
        // Leverage uses the same one-selected-segment pattern as balance. FIXED and MASTER set
        // updateLeverage to true, while CURRENT sets it to false so the existing leverage is left
        // alone.
        when (currentRequest?.leverageType) {
            CTMECopierLeverageType.FIXED -> {
                leverageFixedButton?.background = ContextCompat.getDrawable(requireContext(), R.drawable.rounded_selected_left_section_button_2)
                leverageFixedButtonLabel?.setTextColor(MarketFormatUtils.resolveThemeColor(requireContext(), R.attr.textPrimaryColor))
                leverageMasterButton?.background = null
                leverageMasterButtonLabel?.setTextColor(MarketFormatUtils.resolveThemeColor(requireContext(), R.attr.textSecondaryColor))
                leverageCurrentButton?.background = null
                leverageCurrentButtonLabel?.setTextColor(MarketFormatUtils.resolveThemeColor(requireContext(), R.attr.textSecondaryColor))
                fixedLeverageValueContainer?.visibility = View.VISIBLE
                masterLeverageValueContainer?.visibility = View.GONE
                currentLeverageValueContainer?.visibility = View.GONE
                fixedLeverageField?.setText(MarketFormatUtils.formatFullDigits(copierInfo.leverageValue))
                copierInfo.updateLeverage = true
            }
            CTMECopierLeverageType.MASTER -> {
                leverageFixedButton?.background = null
                leverageFixedButtonLabel?.setTextColor(MarketFormatUtils.resolveThemeColor(requireContext(), R.attr.textSecondaryColor))
                // The master segment takes the right-end shape when the current segment is not
                // visible, and the center shape when it is. This test reads whatever visibility
                // the current button already has, because nothing in this method changes it.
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
                // Master leverage carries no value of its own, so leverageValue is reset to 0.0.
                copierInfo.leverageValue = 0.0
                copierInfo.updateLeverage = true
            }
            // The current segment always takes the right-end shape, since it is the last one in
            // the row.
            CTMECopierLeverageType.CURRENT -> {
                leverageFixedButton?.background = null
                leverageFixedButtonLabel?.setTextColor(MarketFormatUtils.resolveThemeColor(requireContext(), R.attr.textSecondaryColor))
                leverageMasterButton?.background = null
                leverageMasterButtonLabel?.setTextColor(MarketFormatUtils.resolveThemeColor(requireContext(), R.attr.textSecondaryColor))
                leverageCurrentButton?.background = ContextCompat.getDrawable(requireContext(), R.drawable.rounded_selected_right_section_button_2)
                leverageCurrentButtonLabel?.setTextColor(MarketFormatUtils.resolveThemeColor(requireContext(), R.attr.textPrimaryColor))
                fixedLeverageValueContainer?.visibility = View.GONE
                masterLeverageValueContainer?.visibility = View.GONE
                currentLeverageValueContainer?.visibility = View.VISIBLE
                // CURRENT keeps whatever leverage is already set, so no value is sent, and
                // updateLeverage is turned off.
                copierInfo.leverageValue = 0.0
                copierInfo.updateLeverage = false
            }
            else -> {}
        }
        // The whole leverage block is hidden when futures are off, after it has been filled. Its
        // fields still hold the values that were bound.
        if (copierInfo.hasFuturesEnabled) {
            leverageToUseView?.visibility = View.VISIBLE
        } else {
            leverageToUseView?.visibility = View.GONE
        }
    }

}
