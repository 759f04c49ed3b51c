package app.ralvovo.ui2

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.tabs.TabLayout
import com.zalvelio.forbittrex.R
import com.zalvelio.forbittrex.databinding.FragmentRalvoVoMeMyCopiesBinding
import com.zalvelio.forbittrex.modules.ralvovo.domain.model.CTMEPositionItem
import com.zalvelio.forbittrex.modules.ralvovo.domain.model.CTMEUserItem
import com.zalvelio.forbittrex.modules.ralvovo.presentation.presenter.RalvoVoMEMyCopiesPresenter
import com.zalvelio.forbittrex.modules.ralvovo.presentation.presenter.RalvoVoMEMyCopiesPresenter.MyCopiesView
import models.CopyTradingMEViewData
import app.ralvovo.ui.CtmePositionAdapter
import app.ralvovo.ui.PositionAdapter
import app.util.MarketFormatUtils
import util.PurchaseHelper.Callbacks.PurchaseListener
import util.StringResolver
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MyCopiesFragment : BaseFragment2(), MyCopiesView {

    private lateinit var binding: FragmentRalvoVoMeMyCopiesBinding
    private val presenter: RalvoVoMEMyCopiesPresenter? by lazy {
        presenterOf(this)
    }

    private var bottomSheetDialog: BottomSheetDialog? = null
    private var apiDialog: BottomSheetDialog? = null
    private var searchDialog: BottomSheetDialog? = null
    private var bottomSheetDialog2: BottomSheetDialog? = null
    private val purchaseListener: PurchaseListener
    private var openDialogs: ArrayList<BottomSheetDialog> = arrayListOf()

    override fun showError(title: String, description: String) {
        // Errors are drawn into the most recently shown bottom sheet, because it is the one on
        // top. When no dialog has been recorded, the error is dropped silently and nothing appears
        // on screen.
        if (openDialogs.isNotEmpty()) {
            val lastDialog = openDialogs.last()
            // The lookup can return null when the top dialog's layout lacks these views, so every
            // assignment below uses safe calls and skips views that are absent.
            val bottomSheetErrorView = lastDialog.findViewById<View>(R.id.bottomSheetErrorView)
            val errorTitleLabel = lastDialog.findViewById<TextView>(R.id.errorTitleLabel)
            val errorDescriptionLabel =
                lastDialog.findViewById<TextView>(R.id.errorDescriptionLabel)

            bottomSheetErrorView?.visibility = View.VISIBLE
            errorTitleLabel?.text = title
            errorDescriptionLabel?.text = description
        }

    }

    override fun showCredentialsDialog(item: CopyTradingMEViewData) {
        // A new sheet is inflated on every call, so listeners and field values never carry over
        // from an earlier credentials dialog.
        apiDialog = BottomSheetDialog(appContext, R.style.ModalBottomSheetDialog)
        apiDialog!!.setContentView(R.layout.sc_check_credentials_view)
        apiDialog!!.setOnDismissListener {
            onCredentialsDialogDismissed(it)
        }
        // The sheet is expanded once it is shown, so the whole form is visible immediately and not
        // cut off at peek height.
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
        accountTitle?.text = item.getUpdateRequest()?.getInfoItem()?.getAlias()
        apiKeyTextField?.setText(item.getCredentialsRequest().getApiCredentials().getApiKey())
        apiSecretTextField?.setText(item.getCredentialsRequest().getApiCredentials().getApiSecret())
        apiPassphraseTextField?.setText(item.getCredentialsRequest().getApiCredentials().getPassphrase())
        closeButton?.setOnClickListener {
            onCredentialsCloseClicked(it)
        }
        tutorialButton?.setOnClickListener {
            onTutorialClicked(it)
        }
        restrictedIPTutorialButton?.setOnClickListener {
            onRestrictedIpTutorialClicked(it)
        }
        scanQrContainer?.setOnClickListener {
            onScanQrClicked(it)
        }
        cancelButton?.setOnClickListener {
            onCredentialsCancelClicked(it)
        }
        saveButton?.setOnClickListener {
            onCredentialsSaveClicked(it)
        }


        // Each edit sends the full current text to the presenter and then re-evaluates the save
        // button, so the button's state follows the latest value after every keystroke or paste.
        apiKeyTextField?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
            override fun afterTextChanged(editable: Editable?) {
                presenter?.onApiKeyChanged(apiKeyTextField.text.toString())
                refreshButtonState(saveButton)
            }
        })
        apiKeyTextField?.setOnDoneAction(EditTextFocusClearer(apiKeyTextField))
        apiKeyPasteButton?.setOnClickListener {
            pasteApiKey(apiKeyTextField, it)
        }


        apiSecretTextField?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
            override fun afterTextChanged(editable: Editable?) {
                presenter?.onApiSecretChanged(apiSecretTextField.text.toString())
                refreshButtonState(saveButton)
            }
        })
        apiSecretTextField?.setOnDoneAction(EditTextFocusReleaser(apiSecretTextField))
        apiSecretPasteButton?.setOnClickListener {
            pasteApiSecret(apiSecretTextField, it)
        }


        apiPassphraseTextField?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
            override fun afterTextChanged(editable: Editable?) {
                presenter?.onApiPassphraseChanged(apiPassphraseTextField.text.toString())
                refreshButtonState(saveButton)
            }
        })
        apiPassphraseTextField?.setOnDoneAction(EditTextFocusDropper(apiPassphraseTextField))
        apiPassphrasePasteButton?.setOnClickListener {
            pastePassphrase(apiPassphraseTextField, it)
        }


        // The restricted-IP section is shown only when the credentials report restricted IPs. In
        // every other case it is GONE and its buttons keep whatever listeners were set earlier.
        if (item.getCredentialsRequest().getApiCredentials().isHasRestrictedIps()) {
            restrictedIPContainer?.visibility = View.VISIBLE
            restrictedIPListValue?.text = item.getCredentialsRequest().getApiCredentials().getRestrictedIpList()
            // Replaces the tutorial listener set above while restricted IPs are shown
            restrictedIPTutorialButton?.setOnClickListener {
                onRestrictedIpHelpClicked(it)
            }
            restrictedIPsCopyButton?.setOnClickListener {
                onCopyRestrictedIpsClicked(it)
            }
        } else {
            restrictedIPContainer?.visibility = View.GONE
        }


        // The status views begin hidden every time the dialog opens, so no status from an earlier
        // dialog is displayed.
        apiStatusContainer?.visibility = View.GONE
        apiStatusDetailContainer?.visibility = View.GONE
        apiKeyGeneralStatus?.visibility = View.GONE
        apiKeyGeneralStatusImage?.visibility = View.GONE


        // The API chooser appears only when the item has copiers. Without copiers, the chooser's
        // click listener is never attached.
        if (item.hasCopiers()) {
            chooseAPIContainer?.visibility = View.VISIBLE
            chooseAPIButton?.setOnClickListener {
                onChooseApiClicked(it)
            }
        } else {
            chooseAPIContainer?.visibility = View.GONE
        }


        // The dialog is added to openDialogs only after show(). This keeps showError targeting the
        // newest sheet. Each call builds a new dialog and overwrites apiDialog, so a dialog that
        // was open before stays in openDialogs but is no longer referenced by the field.
        apiDialog!!.show()
        openDialogs.add(apiDialog!!)
    }

    override fun showPositionsDialog(viewData: CopyTradingMEViewData, tradingMode: String, userItem: CTMEUserItem) {
        bottomSheetDialog2 =
            BottomSheetDialog(appContext, R.style.ModalBottomSheetDialog).apply {
                setContentView(R.layout.ctme_positions_list_view)
                setOnDismissListener {
                    onSecondMarginDialogDismissed(it)
                }
            }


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


        // The close button in this dialog triggers onRefreshAltClicked.
        closeButton?.setOnClickListener {
            onRefreshAltClicked(it)
        }
        titleLabel?.text = "${StringResolver.getString(R.string.position)} (${
            MarketFormatUtils.marketTypeLabel(
                tradingMode,
                false
            )
        })"
        subTitleLabel?.visibility = View.VISIBLE
        subTitleLabel?.text = userItem.getData()?.getAlias()
        notFoundText?.text = StringResolver.getString(R.string.no_positions)


        val positionAdapter =
            PositionAdapter(appContext).apply {
                setListener(object : PositionAdapter.PositionActionListener {
                    override fun onItemClicked(item: CTMEPositionItem) {
                        presenter?.onPositionSelected(item)
                    }
                })
            }


        // When the user is not the master, the position adapter receives true, so the boolean flag
        // depends on the user's role. This adapter is the one bound to the list. The plain
        // PositionAdapter is built only to be passed to the tab listener.
        val positionAdapterV = CtmePositionAdapter(appContext, !userItem.isMaster()).apply {
            setListener(object : CtmePositionAdapter.PositionActionListener {
                override fun onPositionClicked(position: CTMEPositionItem) {
                    presenter?.onPositionSelected(position)
                }

                override fun onPositionIgnored(position: CTMEPositionItem) {
                    presenter?.onPositionIgnored(position)
                }
            })
        }


        // Only the active open positions for the given trading mode are loaded at first, so the
        // first tab always shows open positions in that mode.
        val userPositions = userItem.getActiveOpenPositionsByMode(tradingMode)
        // setHasFixedSize(true) assumes that changing the content does not change the
        // RecyclerView's own size.
        positionsRecyclerView?.setHasFixedSize(true)
        positionsRecyclerView?.setAdapter(positionAdapterV)
        val mGridLayoutManager: LinearLayoutManager =
            LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        positionsRecyclerView?.setLayoutManager(mGridLayoutManager)
        positionAdapterV.setItems(userPositions)


        // An empty position list hides the list and shows the "no positions" text, so only one of
        // the two is ever visible.
        if (userPositions.isNotEmpty()) {
            positionsContainerView?.visibility = View.VISIBLE
            notFoundContainerView?.visibility = View.GONE
        } else {
            positionsContainerView?.visibility = View.GONE
            notFoundContainerView?.visibility = View.VISIBLE
        }


        // The listener gets both adapters together with the container and empty views, so it can
        // swap the list and toggle the empty state when the tab changes. Its registration must
        // come before the programmatic tab selection below, or that selection would not reach it.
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


        if (viewData.isClosedPositions() && positionStatusTabLayout != null) {
            // Index 1 is taken as the second tab, which this code treats as the closed-positions
            // view. The tab listener is registered before this select, so selecting it runs the
            // listener and swaps the list away from the open positions loaded above. If no second
            // tab exists, getTabAt returns null and the dialog stays on open positions.
            positionStatusTabLayout.getTabAt(1)?.select()
        }


        bottomSheetDialog2!!.show()
        openDialogs.add(bottomSheetDialog2!!)
    }

    /**
     * The callback runs only for IME_ACTION_DONE, and returning true consumes that event. Other
     * editor actions return false so their default handling still happens.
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

    fun notifyPresenterRefresh() {
        presenter?.refresh()
    }


    /**
     * searchDialog is read but never created here, so when no search sheet exists every lookup
     * resolves to null and nothing is updated.
     */
    override fun showUserStats(viewData: CopyTradingMEViewData) {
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
        val masterUser = viewData.getMasterStats()


        // A null master result shows the not-found view in place of the stats.
        if (masterUser != null) {
            statsContainerView?.visibility = View.VISIBLE
            userNotFoundView?.visibility = View.GONE
            // The copy buttons appear only when isAutoSelect is set. Their click listeners are
            // attached either way, which has no effect while they are hidden.
            if (viewData.isAutoSelect) {
                copyButton?.visibility = View.VISIBLE
                copyNowButton?.visibility = View.VISIBLE
            } else {
                copyButton?.visibility = View.GONE
                copyNowButton?.visibility = View.GONE
            }


            copyButton?.setOnClickListener {
                onCopyUserClicked(it)
            }
            copyNowButton?.setOnClickListener {
                onCopyMasterUserClicked(it)
            }
            seeOrdersButton?.setOnClickListener {
                onSeeOrdersClicked(it)
            }
            seePositionsButton?.setOnClickListener {
                onTertiaryButtonClick(it)
            }


            // Premium masters get the yellow badge and a stroked card foreground. Free masters
            // have the foreground cleared to null so a premium outline left over from an earlier
            // result disappears.
            if (masterUser.isPremium()) {
                premiumLabel?.background = ContextCompat.getDrawable(appContext, R.drawable.rounded_yellow_midlight_button)
                premiumLabel?.text = StringResolver.getString(R.string.premium)
                statsCardContainer?.foreground = ContextCompat.getDrawable(appContext, R.drawable.rounded_stroke_background_9)
            } else {
                premiumLabel?.background = ContextCompat.getDrawable(appContext, R.drawable.rounded_positive_midlight_button)
                premiumLabel?.text = StringResolver.getString(R.string.free_copy)
                statsCardContainer?.foreground = null
            }
            rankingIndexLabel?.visibility = View.GONE
            aliasLabel?.text = masterUser.getAlias()
            k5Label?.text = masterUser.getK5Label()


            // Values are treated as fractions and multiplied by 100 before formatting, so 0.125 is
            // passed as 12.5. Positive values get a "+" and green text, negative values get red
            // text, and zero gets the primary colour with no sign. Negative values receive no
            // added "-" here, so their sign comes from the formatter.
            val netRoe = masterUser.getNetRoe()
            var netRoeSign = ""
            val netRoeText: String
            if (netRoe > 0) {
                netRoeSign = "+"
                roeLabelValue?.setTextColor(MarketFormatUtils.resolveThemeColor(appContext, R.attr.positiveGreen))
            } else if (netRoe < 0) {
                roeLabelValue?.setTextColor(MarketFormatUtils.resolveThemeColor(appContext, R.attr.negativeRed))
            } else {
                roeLabelValue?.setTextColor(MarketFormatUtils.resolveThemeColor(appContext, R.attr.textPrimaryColor))
            }
            netRoeText = netRoeSign + MarketFormatUtils.formatPercentage(netRoe * 100)
            roeLabelValue?.text = netRoeText


            val netProfit = masterUser.getNetProfitFactor()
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
            // Profit is formatted with formatSmallValue and suffixed with " USDT". With a positive
            // value of 12.5, the result is "+" followed by the formatted number and then " USDT".
            netProfitText = netProfitSign + MarketFormatUtils.formatSmallValue(netProfit) + " USDT"
            netProfitLabelValue?.text = netProfitText


            val openProfit = masterUser.getGrossOpenProfitFactor()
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


            val numPositions = masterUser.getNumPositions().toString()
            val winRateText = masterUser.getWinRate()
            // The win rate is a fraction times 100, followed by the position count in parentheses.
            // A rate of 0.6 with 15 positions formats 60.0 and appends " (15)".
            val winRateFormatted =
                MarketFormatUtils.formatPercentage(winRateText * 100) + " (" + numPositions + ")"
            winRateLabelValue?.text = winRateFormatted
        } else {
            statsContainerView?.visibility = View.GONE
            userNotFoundView?.visibility = View.VISIBLE
        }
    }


}
