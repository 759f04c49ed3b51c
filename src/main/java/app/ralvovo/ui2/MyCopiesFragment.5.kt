package app.ralvovo.ui2

import android.app.Dialog
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zalvelio.forbittrex.R
import app.util.LoadingOverlay
import app.util.MarketFormatUtils
import com.zalvelio.forbittrex.app.util.StringResolver
import com.zalvelio.forbittrex.databinding.FragmentRalvoVoMeMyCopiesBinding
import com.zalvelio.forbittrex.modules.ralvovo.domain.model.CTMECopierInfoItem
import com.zalvelio.forbittrex.modules.ralvovo.domain.model.CTMELiteUserStatsItem
import com.zalvelio.forbittrex.modules.ralvovo.domain.model.CTMEPositionItem
import com.zalvelio.forbittrex.modules.ralvovo.domain.model.CTMEUserItem
import com.zalvelio.forbittrex.modules.ralvovo.presentation.presenter.RalvoVoMEMyCopiesPresenter
import ralvovo.state.MasterCopierSession
import dagger.hilt.android.AndroidEntryPoint

// Copy-trading screen with the user's copies; builds the bottom sheets for copier
// options, searched masters and the reset / ignore-position confirmations.
@AndroidEntryPoint
class MyCopiesFragment : BaseFragment2(), RalvoVoMEMyCopiesPresenter.MyCopiesView {

    private lateinit var binding: FragmentRalvoVoMeMyCopiesBinding

    private var bottomSheetDialog: BottomSheetDialog? = null
    private var searchDialog: BottomSheetDialog? = null

    private var bottomSheetDialog2: BottomSheetDialog? = null
    private val presenter: RalvoVoMEMyCopiesPresenter by viewModels()
    private var openDialogs = arrayListOf<Dialog>()

    override fun showLoadingView(loadingText: String) {
        LoadingOverlay.show(binding.loadingView.containerView)
    }


    override fun showCopierOptions(infoItem: CTMECopierInfoItem) {

        //Init views
        val sheetDialog = BottomSheetDialog(appContext, R.style.ModalBottomSheetDialog)
        sheetDialog.setContentView(R.layout.ctme_copier_options_view)
        // Dismissing hands both the dialog and the interface to removeSheetOnDismiss, so this
        // sheet can be dropped from openDialogs.
        sheetDialog.setOnDismissListener { di ->
            removeSheetOnDismiss(sheetDialog, di)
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
        resetUserButton?.  setOnClickListener { v -> onFirstResetUserClick(infoItem, v) }
        closeButton?.setOnClickListener { v -> onCopierOptionsClose(v) }

        updateUserButton?.setOnClickListener { v -> onUpdateUserClick(infoItem, v) }
        deleteUserButton?.setOnClickListener { v -> onDeleteUserClick(infoItem, v) }
        pauseUserButton?.setOnClickListener { v -> onPauseUserClick(infoItem, v) }
        // This listener replaces the one set on resetUserButton above, since a view holds one
        // click listener; tapping reset calls onResetUserClick, not onFirstResetUserClick.
        resetUserButton?.setOnClickListener { v -> onResetUserClick(infoItem, v) }

        ctmeLastOrdersButton?.setOnClickListener { v -> onLastOrdersClick(infoItem, v) }
        ctmeShowPositionsButton?.setOnClickListener { v -> onShowPositionsClick(infoItem, v) }

        seeMasterButton?.setOnClickListener { v -> onSeeMasterClick(infoItem, v) }

        ctmeMasterLastOrdersButton?.setOnClickListener { v -> onMasterLastOrdersClick(infoItem, v) }
        ctmeShowMasterPositionsButton?.setOnClickListener { v -> onShowMasterPositionsClick(infoItem, v) }

        openOrdersButton?.setOnClickListener { v -> onOpenOrdersClick(infoItem, v) }
        closedOrdersButton?.setOnClickListener { v -> onClosedOrdersClick(infoItem, v) }
        showWalletButton?.setOnClickListener { v -> onShowWalletClick(infoItem, v) }
        positionsButton?.setOnClickListener { v -> onInfoItemPrimaryClick(infoItem, v) }
        tradeButton?.setOnClickListener { v -> onInfoItemSecondaryClick(infoItem, v) }


        //Update info
        titleLabel?.text = StringResolver.getString(R.string.copier_options)

        alias?.text = infoItem.alias


        apiKeyTitle?.text = StringResolver.getString(R.string.api_key) + ": "
        apiKeyStatusTitle?.text = StringResolver.getString(R.string.api_status) + ": "


        // The positions button is driven by isFuturesEnabled, while the leverage row below uses
        // hasFuturesEnabled; the two flags are read separately.
        if(!infoItem.isFuturesEnabled){
            positionsButton?.visibility = ViewGroup.GONE
        }

        // Spot takes precedence here too: when both modes are enabled only the spot label shows;
        // with neither, both labels are hidden.
        if(infoItem.isSpotEnabled){

            tradingModeSpotLabel?.visibility = ViewGroup.VISIBLE
            tradingModeFuturesLabel?.visibility = ViewGroup.GONE

        } else {

            if(infoItem.isFuturesEnabled){

                tradingModeSpotLabel?.visibility = ViewGroup.GONE
                tradingModeFuturesLabel?.visibility = ViewGroup.VISIBLE

            } else {
                tradingModeSpotLabel?.visibility = ViewGroup.GONE
                tradingModeFuturesLabel?.visibility = ViewGroup.GONE
            }

        }

        // Skipped when the fragment has no attached context, in which case exchangeOptionsText
        // keeps its layout text. The exchange name is passed as the only format argument.
        context?.let { contextual ->
            val exchangeOptionsMaskText = contextual.getString(R.string.exchange_options)
            val exchangeOptionsTextFinal = String.format(exchangeOptionsMaskText, "Bybit")
            exchangeOptionsText?.text = exchangeOptionsTextFinal
        }

        if(infoItem.isPaused){

            isPausedLabel?.visibility = ViewGroup.VISIBLE
            isPausedLabel?.text = "(" + StringResolver.getString(R.string.paused) + ")"
            pauseUserButtonTitle?.text = StringResolver.getString(R.string.continue_text)
            pauseUserButtonImage?.setImageDrawable(ContextCompat.getDrawable(appContext, R.drawable.ic_continue))

        } else {

            isPausedLabel?.visibility = ViewGroup.GONE
            pauseUserButtonTitle?.text = StringResolver.getString(R.string.pause)
            pauseUserButtonImage?.setImageDrawable(ContextCompat.getDrawable(appContext, R.drawable.ic_pause))

        }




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

            // Spot takes precedence: when hasSpotEnabled is true, the futures validity is never
            // checked. When neither flag is set, apiKeyStatusImage keeps whatever drawable the
            // layout gives it.
            if(infoItem.hasSpotEnabled){


                if(infoItem.isSpotValid){
                    apiKeyStatusImage?.setImageDrawable(ContextCompat.getDrawable(appContext, R.drawable.green_tick))
                } else {
                    apiKeyStatusImage?.setImageDrawable(ContextCompat.getDrawable(appContext, R.drawable.red_cross))
                }

            } else {

                if(infoItem.hasFuturesEnabled){

                    if(infoItem.isFuturesValid){
                        apiKeyStatusImage?.setImageDrawable(ContextCompat.getDrawable(appContext, R.drawable.green_tick))
                    } else {
                        apiKeyStatusImage?.setImageDrawable(ContextCompat.getDrawable(appContext, R.drawable.red_cross))
                    }

                }

            }

        }


        // A fixed amount per trade wins over a percentage: fiatPerTrade 50 shows "50 USDT" even if
        // balancePercentage is set. When both are zero or negative, the text falls back to the
        // master string.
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

        if(infoItem.hasFuturesEnabled){

            leverageParamView?.visibility = ViewGroup.VISIBLE


            // A leverage of zero or less means no fixed value; isUpdateLeverage then decides
            // between following the master and keeping the current leverage. For example, 10.0
            // shows "10x".
            if(infoItem.leverageValue > 0.0){

                leverageParamValue?.text =
                    MarketFormatUtils.formatFullDigits(infoItem.leverageValue.toDouble() )+ "x"

            } else {

                if(infoItem.isUpdateLeverage){

                    leverageParamValue?.text = StringResolver.getString(R.string.master)

                } else{

                    leverageParamValue?.text = StringResolver.getString(R.string.current_short)

                }

            }

        } else {
            leverageParamView?.visibility = ViewGroup.GONE
        }



        // Runs after the isVirtual branch and overwrites apiKeyShortValue on every call, so a
        // non-virtual copier with an empty k5Sh ends up showing api_key_not_set rather than
        // not_set; for a virtual copier the text lands inside the hidden userApiHeader.
        val apiKeyShortText: String

        if(infoItem.k5Sh.isEmpty()){
            apiKeyShortText = StringResolver.getString(R.string.api_key_not_set)
        } else {
            apiKeyShortText = infoItem.k5Sh + "..."
        }

        apiKeyShortValue?.text = apiKeyShortText

        masterLabel?.text = StringResolver.getString(R.string.master) + ":"
        masterAlias?.text = MarketFormatUtils.abbreviateName(infoItem.masterAlias)
        masterK5LabelValue?.text = infoItem.masterK5Label

        //Show dialog
        sheetDialog.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED)
        sheetDialog.show()
        // Each shown sheet is tracked in openDialogs; the other dialogs here use their own dismiss
        // callbacks, which receive only the interface.
        openDialogs.add(sheetDialog)
    }

    override fun showSearchedUser(infoItem: CTMEUserItem, tradingMode: String) {

        val dialog = BottomSheetDialog(appContext, R.style.ModalBottomSheetDialog)

        val layoutView = R.layout.ctme_search_user_view

        dialog.setContentView(layoutView)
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
        closeButton?.setOnClickListener { v -> onRefreshClicked(v) }
        // The !! throws if the layout has no searchFilter while clearIcon exists.
        clearIcon?.setOnClickListener { v -> clearSearchText(searchFilter!!, v) }

        //Update initial info
        titleLabel?.text = StringResolver.getString(R.string.master) + ": " + infoItem.alias.alias
        notFoundText?.text = StringResolver.getString(R.string.user_not_found)
        searchContainer?.visibility = ViewGroup.GONE
        tradingModeContainer?.visibility = ViewGroup.GONE
        premiumMasterView?.visibility = ViewGroup.GONE

        // These two visibilities are reset right after getUserStatsByMode, so the not-found
        // container shows only if that call throws before reaching them.
        userContainer?.visibility = ViewGroup.GONE
        notFoundContainer?.visibility = ViewGroup.VISIBLE

        copyUserButton?.visibility = ViewGroup.INVISIBLE
        copyMasterUserButton?.visibility = ViewGroup.GONE

        // The search sheet is first set to its not-found state, then immediately switched to the
        // user view here; every field below is filled from the per-mode stats that
        // getUserStatsByMode returns for tradingMode.
        val selectUser: CTMELiteUserStatsItem = infoItem.getUserStatsByMode(tradingMode)

        //Show user results
        userContainer?.visibility = ViewGroup.VISIBLE
        notFoundContainer?.visibility = ViewGroup.GONE


        //See orders button action
        seeOrdersButton?.setOnClickListener { v -> onSeeOrdersClick(v) }

        //See positions button action
        seePositionsButton?.setOnClickListener { v -> onSeePositionsClick(v) }


        // Premium masters get a highlight stroke on the card foreground; for free copies the
        // foreground is cleared to null, so no stroke is left over.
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

        val nORE = selectUser.netRoe

        // Only strictly positive values get an explicit "+"; negative values keep the sign from
        // formatting, and zero gets none. The same rule applies to net profit and open profit
        // below.
        val sign = if (nORE > 0.0) {
            "+"
        } else {
            ""
        }

        // The colour follows the sign: positive is green, negative red, and exactly zero uses the
        // primary text colour.
        if (nORE > 0.0) {
            nROEValue?.setTextColor(MarketFormatUtils.resolveThemeColor(appContext, R.attr.positiveGreen))
        } else if(nORE < 0.0) {
            nROEValue?.setTextColor(MarketFormatUtils.resolveThemeColor(appContext, R.attr.negativeRed))
        } else {
            nROEValue?.setTextColor(MarketFormatUtils.resolveThemeColor(appContext, R.attr.textPrimaryColor))
        }

        // netRoe is a ratio and is scaled to percent before formatting; for example, 0.125 becomes
        // "+" plus the formatted 12.5.
        val nORE_text = sign + MarketFormatUtils.formatPercentage(nORE * 100.0)

        nROEValue?.text = nORE_text

        //Update nProfit

        val nProfit = selectUser.netProfitFactor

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

        val openProfit = selectUser.grossOpenProfitFactor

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

        val totalPositions_value = selectUser.numPositions
        val totalPositions_text = totalPositions_value.toString()

        // winRate is also a ratio, so 0.6 with 20 positions gives the formatted 60 followed by "
        // (20)".
        val winRate_value = selectUser.winRate * 100.0

        val winRate_text = MarketFormatUtils.formatPercentage(winRate_value) + " (" + totalPositions_text + ")"

        winRateValue?.text = winRate_text

        //Show dialog
        dialog.show()
        openDialogs.add(dialog)

    }

    override fun showResetConfirm(item: MasterCopierSession) {
        //Init views
        val dialog = BottomSheetDialog(appContext, R.style.ModalBottomSheetDialog)
        // The reset and ignore-position confirmations share the generic confirm layout and differ
        // only in their texts and callbacks.
        dialog.setContentView(R.layout.sc_generic_confirm_view)
        dialog.setOnDismissListener { di -> onResetConfirmDismissed(di)}

        val titleLabel = dialog.findViewById<TextView>(R.id.titleLabel)
        val descriptionLabel = dialog.findViewById<TextView>(R.id.descriptionLabel)

        val closeButton = dialog.findViewById<ImageView>(R.id.closeButton)
        val cancelButton = dialog.findViewById<Button>(R.id.cancelButton)
        val confirmButton = dialog.findViewById<Button>(R.id.confirmButton)
        closeButton?.setOnClickListener { v -> onResetConfirmClose(v) }
        cancelButton?.setOnClickListener { v -> onResetConfirmCancel(v) }
        confirmButton?.setOnClickListener { v -> onResetConfirmAccept(item, v) }

        titleLabel?.text = StringResolver.getString(R.string.reset_copier)
        descriptionLabel?.text = StringResolver.getString(R.string.reset_copier_confirmation_text)

        dialog.show()
        openDialogs.add(dialog)
    }

    override fun showIgnorePositionConfirm(item: MasterCopierSession, position: CTMEPositionItem) {
        //Init views
        val dialog = BottomSheetDialog(appContext, R.style.ModalBottomSheetDialog)
        dialog.setContentView(R.layout.sc_generic_confirm_view)
        dialog.setOnDismissListener { di -> onIgnorePositionDismissed(di)}

        val titleLabel = dialog.findViewById<TextView>(R.id.titleLabel)
        val descriptionLabel = dialog.findViewById<TextView>(R.id.descriptionLabel)

        val closeButton = dialog.findViewById<ImageView>(R.id.closeButton)
        val cancelButton = dialog.findViewById<Button>(R.id.cancelButton)
        val confirmButton = dialog.findViewById<Button>(R.id.confirmButton)
        closeButton?.setOnClickListener { v -> onIgnorePositionClose(v) }
        cancelButton?.setOnClickListener { v -> onIgnorePositionCancel(v) }

        // Confirming acts only on the position; the session item is not passed on here, unlike the
        // reset confirmation, which sends its item to onResetConfirmAccept.
        confirmButton?.setOnClickListener { v -> onPositionAction(position, v) }

        titleLabel?.text = StringResolver.getString(R.string.ignore_position)
        descriptionLabel?.text = StringResolver.getString(R.string.ignore_position_confirm_messsage)

        dialog.show()
        openDialogs.add(dialog)
    }


}
