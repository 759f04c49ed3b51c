/*
 * Shows a screen where the user enters an API key, secret and passphrase for an exchange account
 * and sees the result of a credentials check. The activity is a passive view. onCreate passes the
 * account index to AddAccountPresenter and attaches it to the lifecycle, and after that the
 * presenter drives the screen through the AddAccountView callbacks. Edits in the three text fields
 * are written straight into the checkCredentialsRequest of the state given to displayViewData, and
 * each edit enables the save button. A rendered check result disables the button again. The open
 * name-edit bottom sheet is kept in bottomSheetDialog, so that errors can be shown inside it and
 * it can be dismissed after a successful update.
 */
package com.zalvelio.forbittrex.modules.settings.kt.presentation.ui.activity

import accountinfo.state.AccountCheckState
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zalvelio.forbittrex.R
import com.zalvelio.forbittrex.databinding.ActivityAddAccountBinding
import com.zalvelio.forbittrex.modules.scalping.presentation.presenter.AddAccountPresenter
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.InfoAccountItem
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.requests.KTUpdateAccountNameRequest
import dagger.hilt.android.AndroidEntryPoint
import pricing.AccountDialogs
import app.util.LoadingOverlay
import app.util.MarketFormatUtils
import app.util.OrderDetailViews
import app.util.StringResolver

/**
 * Hilt entry point, so the viewModels delegate below can supply the presenter to this activity.
 */
@AndroidEntryPoint
class KTAddAccountActivity : KTAddAccountActivityBase(), AddAccountPresenter.AddAccountView {
    /**
     * Assigned in onCreate before the presenter is attached; any view callback that arrives before
     * that would throw on this lateinit.
     */
    private lateinit var binding: ActivityAddAccountBinding

    /**
     * Read from the intent; when true, showLoading hides the switch-account row.
     */
    private var fromSelectAccounts = false

    /**
     * A ViewModel, so the same presenter survives configuration changes while the activity is
     * recreated.
     */
    private val presenter by viewModels<AddAccountPresenter>()

    /**
     * The binding and content view are set up before attach, so any callback the presenter makes
     * while attaching finds the views ready.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAddAccountBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The callbacks below get their context through requireAppContext, so the context is set
        // before the presenter is attached.
        this.setAppContext(this)

        // Falls back to -1 when the extra is absent, and that value is passed on to the presenter
        // unchanged.
        val accountIndex = intent.getIntExtra("ADD_ACCOUNT_INDEX_EXTRA", -1)
        fromSelectAccounts = intent.getBooleanExtra("FROM_SELECT_ACCOUNTS_EXTRA", false)

        // The index is given before attach, so the presenter already knows it when it starts
        // calling back into the view.
        presenter?.setAccountIndex(accountIndex)
        presenter?.attach(this, lifecycle)

        // The slide-in enter animation here pairs with the slide-out in finish.
        overridePendingTransition(R.anim.slide_from_bottom_anim, R.anim.stay_anim)
    }

    /**
     * Non-null only while the name-edit sheet is open: the listener in submitData sets and clears
     * it, onAccountUpdated dismisses it, and showErrorMessage targets it.
     */
    private var bottomSheetDialog: BottomSheetDialog? = null

    /**
     * Opens the edit sheet for the state's account. A submitted name goes to the presenter's
     * updateAccountInfo, and success comes back through onAccountUpdated.
     */
    override fun submitData(item: AccountCheckState) {
        AccountDialogs.showEditDialog(
            item.accountInfoItem,
            this.requireAppContext(),
            object : AccountDialogs.Helper.Listener {
                override fun onDialogOpened(dialog: BottomSheetDialog) {
                    bottomSheetDialog = dialog
                }

                override fun onDialogClosed() {
                    bottomSheetDialog = null
                }

                override fun onAccountNameSubmitted(request: KTUpdateAccountNameRequest) {
                    presenter?.updateAccountInfo(request)
                }
            }
        )
    }

    /**
     * Does nothing when no sheet is open, because the reference was already cleared on close.
     */
    override fun onAccountUpdated() {
        bottomSheetDialog?.dismiss()
    }

    /**
     * Has three outcomes for the check result: with empty credentials both panels are hidden, with
     * an error a red cross and the error text are shown, and otherwise the permission grid is
     * rebuilt.
     */
    override fun renderViewData(viewData: AccountCheckState) {
        val apiAccessInfo = viewData.apiPermissions

        if (viewData.checkCredentialsRequest.isCredentialsEmpty()) {
            binding.apiErrorContainer.visibility = View.GONE
            binding.apiPermissionsContainer.visibility = View.GONE
        } else  {
            if (apiAccessInfo.hasError()) {
                binding.apiErrorContainer.visibility = View.VISIBLE
                binding.apiPermissionsContainer.visibility = View.GONE

                binding.apiKeyGeneralStatus.text = StringResolver.getString(R.string.not_valid_api_keys)
                binding.apiKeyGeneralStatusImage.setImageDrawable(ContextCompat.getDrawable(this.requireAppContext(), R.drawable.red_cross))

                binding.apiErrorMessage.text = apiAccessInfo.errorText
            } else {
                binding.apiErrorContainer.visibility = View.GONE
                binding.apiPermissionsContainer.visibility = View.VISIBLE
                // Clears the grid first, so a second render replaces the rows instead of appending
                // to them.
                binding.apiPermissionsValuesContainer.removeAllViews()

                var layout: LinearLayout? = null
                // Counts the permissions placed so far; an even count starts a row. For example,
                // five permissions start rows at 0, 2 and 4, which gives three rows.
                var index = 0

                // Permissions are laid out two per row
                apiAccessInfo.requiredPermissions.forEach { apiPermission ->
                    if (index % 2 == 0) {
                        // The new row is attached at once and kept in layout, so the next
                        // odd-indexed permission lands in the same row.
                        layout = LinearLayout(this.requireAppContext())
                        layout?.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                        layout?.orientation = LinearLayout.HORIZONTAL
                        binding.apiPermissionsValuesContainer.addView(layout)
                    }

                    // Inflated without a parent, which is why layout params are assigned
                    // explicitly below.
                    val permissionLayoutView =
                        (this.requireAppContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
                            .inflate(R.layout.sc_check_credentials_permission_view, null)

                    val permissionStatusImage = permissionLayoutView?.findViewById<ImageView>(R.id.apiPermissionStatusImage)
                    val permissionValue = permissionLayoutView?.findViewById<TextView>(R.id.apiPermissionValue)

                    // Shows a green tick for an enabled permission and a red cross otherwise; the
                    // label comes from the permission info.
                    if (apiAccessInfo.isPermissionEnabled(apiPermission)) {
                        permissionStatusImage?.setImageDrawable(ContextCompat.getDrawable(this.requireAppContext(), R.drawable.green_tick))
                    } else {
                        permissionStatusImage?.setImageDrawable(ContextCompat.getDrawable(this.requireAppContext(), R.drawable.red_cross))
                    }
                    permissionValue?.text = apiAccessInfo.getPermissionLabel(apiPermission)

                    // Zero width with weight 1 splits a row evenly between two cells. A lone last
                    // cell, such as the fifth of five, takes the full row.
                    permissionLayoutView.layoutParams = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f)
                    layout?.addView(permissionLayoutView)

                    index++
                }

                // For legacy keys, shows the IP-binding warning, formatted with the exchange name,
                // and makes it open the tutorial through the presenter; otherwise the warning is
                // hidden.
                if (apiAccessInfo.isLegacy()) {
                    binding.apiPermissionsIPErrorContainer.visibility = View.VISIBLE
                    binding.apiPermissionsIPErrorContainer.setOnClickListener { presenter?.onTutorialClicked() }
                    binding.apiPermissionsIPError.text = StringResolver.formatString(R.string.bind_api_ip_needed, "Bybit")
                } else {
                    binding.apiPermissionsIPErrorContainer.visibility = View.GONE
                }
            }
        }

        // The rebate row appears only when the flag is set, the credentials are non-empty and the
        // check has no error; every other combination hides it.
        if (apiAccessInfo.showRebateIndicators) {
            if (!viewData.checkCredentialsRequest.isCredentialsEmpty()) {
                if (!apiAccessInfo.hasError()) {
                    binding.apiRebateContainer.visibility = View.VISIBLE

                    // Picks the text by priority: full rebate first, then spot, then futures. The
                    // futures text is the fallback whenever hasAnyRebate is true but the other two
                    // are false.
                    if (apiAccessInfo.hasAnyRebate) {
                        binding.apiRebateStatusImage.setImageDrawable(ContextCompat.getDrawable(this.requireAppContext(), R.drawable.green_tick))

                        if (apiAccessInfo.hasFullRebate) {
                            binding.apiRebateValue.text = StringResolver.getString(R.string.account_eligible_for_rebate)
                        } else {
                            if (apiAccessInfo.spotRebate) {
                                binding.apiRebateValue.text = StringResolver.getString(R.string.account_eligible_for_spot_rebate)
                            } else {
                                binding.apiRebateValue.text = StringResolver.getString(R.string.account_eligible_for_futures_rebate)
                            }
                        }
                    } else {
                        binding.apiRebateStatusImage.setImageDrawable(ContextCompat.getDrawable(this.requireAppContext(), R.drawable.red_cross))
                        binding.apiRebateValue.text = StringResolver.getString(R.string.account_not_eligible_for_rebate)
                    }
                } else {
                    binding.apiRebateContainer.visibility = View.GONE
                }
            } else {
                binding.apiRebateContainer.visibility = View.GONE
            }
        } else {
            binding.apiRebateContainer.visibility = View.GONE
        }

        // The general status is made visible after every render, whatever branch ran;
        // displayViewData hides it again.
        binding.apiKeyGeneralStatus.visibility = View.VISIBLE
        binding.apiKeyGeneralStatusImage.visibility = View.VISIBLE

        // After a check, saving stays disabled until a field edit or a broker toggle enables it
        // again.
        disableSaveButton()
    }

    /**
     * Fills the fields from the state, then registers the watchers, done handlers and paste
     * buttons. Each watcher writes into this state's checkCredentialsRequest.
     */
    override fun displayViewData(viewData: AccountCheckState) {
        val checkCredentialsRequest = viewData.checkCredentialsRequest
        val accountInfoItem = viewData.accountInfoItem

        binding.accountTitle.text = accountInfoItem.accountName

        binding.isBrokerEnabledCheckBox.isChecked = viewData.checkCredentialsRequest.credentials.isBroker

        // These setText calls run before the watchers are added, so prefilled values neither
        // rewrite the request nor enable save.
        binding.apiKeyTextField.setText(checkCredentialsRequest.credentials.apiKey)
        binding.apiSecretTextField.setText(checkCredentialsRequest.credentials.apiSecret)
        binding.apiPassphraseTextField.setText(checkCredentialsRequest.credentials.apiPassphrase)

        // Prefilled test credentials; empty in this build
        if ("".length > 0) {
            binding.apiKeyTextField.setText("")
            checkCredentialsRequest.setApiKey(binding.apiKeyTextField.text.toString())
            binding.apiSecretTextField.setText("")
            checkCredentialsRequest.setApiSecret(binding.apiSecretTextField.text.toString())
            binding.apiPassphraseTextField.setText("")
            checkCredentialsRequest.setApiPassphrase(binding.apiPassphraseTextField.text.toString())
        }

        // Every change copies the whole current field text into the request and enables save.
        binding.apiKeyTextField.addTextChangedListener(
            object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    checkCredentialsRequest.setApiKey(binding.apiKeyTextField.text.toString())
                    enableSaveButton()
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, counts: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, befores: Int, counts: Int) {}
            }
        )
        // The done action only clears focus; it does not start a check.
        AccountDialogs.setClearFocusOnDone(binding.apiKeyTextField) {
            binding.apiKeyTextField.clearFocus()
        }

        // Empty clipboard text is ignored. A non-empty paste goes through setText, so the watcher
        // above updates the request and enables save.
        binding.apiKeyPasteButton.setOnClickListener {
            val text = OrderDetailViews.readClipboardText(this.requireAppContext())
            if (text.isNotEmpty()) {
                binding.apiKeyTextField.setText(text)
            }
        }

        // Same pattern as the key field, applied to the secret.
        binding.apiSecretTextField.addTextChangedListener(
            object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    checkCredentialsRequest.setApiSecret(binding.apiSecretTextField.text.toString())
                    enableSaveButton()
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, counts: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, befores: Int, counts: Int) {}
            }
        )
        AccountDialogs.setClearFocusOnDone(binding.apiSecretTextField) {
            binding.apiSecretTextField.clearFocus()
        }

        binding.apiSecretPasteButton.setOnClickListener {
            val text = OrderDetailViews.readClipboardText(this.requireAppContext())
            if (text.isNotEmpty()) {
                binding.apiSecretTextField.setText(text)
            }
        }

        // Same pattern again, for the passphrase.
        binding.apiPassphraseTextField.addTextChangedListener(
            object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    checkCredentialsRequest.setApiPassphrase(binding.apiPassphraseTextField.text.toString())
                    enableSaveButton()
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, counts: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, befores: Int, counts: Int) {}
            }
        )
        AccountDialogs.setClearFocusOnDone(binding.apiPassphraseTextField) {
            binding.apiPassphraseTextField.clearFocus()
        }

        binding.apiPassphrasePasteButton.setOnClickListener {
            val text = OrderDetailViews.readClipboardText(this.requireAppContext())
            if (text.isNotEmpty()) {
                binding.apiPassphraseTextField.setText(text)
            }
        }

        // Shows the assigned-IP section, then hides the general status and the permission grid
        // until a check result is rendered.
        updateViewData(viewData)

        binding.apiKeyGeneralStatus.visibility = View.GONE
        binding.apiKeyGeneralStatusImage.visibility = View.GONE

        binding.apiPermissionsContainer.visibility = View.GONE
    }

    /**
     * Shows the assigned-IP list only when the credentials say one is available, with its copy and
     * tutorial actions going to the presenter.
     */
    override fun updateViewData(viewData: AccountCheckState) {
        val checkCredentialsRequest = viewData.checkCredentialsRequest

        if (checkCredentialsRequest.credentials.assignedIPAvailable) {
            binding.restrictedIPContainer.visibility = View.VISIBLE

            // Replaces commas with spaces for display; for example, "a,b,c" becomes "a b c".
            binding.restrictedIPListValue.text = checkCredentialsRequest.credentials.assignedIPAddresses.replace(Regex(","), " ")
            binding.restrictedIPTutorialButton.setOnClickListener { presenter?.onDefaultTutorialClicked() }
            binding.restrictedIPsCopyButton.setOnClickListener { presenter?.copyIpList() }
        } else {
            binding.restrictedIPContainer.visibility = View.GONE
        }
    }

    /**
     * Swaps the URL view for the video view; both the video view and the credentials tip open the
     * link through the presenter.
     */
    override fun showTutorial() {
        binding.tutorialUrlView.visibility = View.GONE
        binding.tutorialVideoView.visibility = View.VISIBLE

        binding.tutorialVideoView.setOnClickListener { presenter?.onLinkClicked() }
        binding.updateCredentialsTip.setOnClickListener { presenter?.onLinkClicked() }
    }

    /**
     * Sets the title, formatted with the exchange name, and wires each button to its presenter
     * handler; the cancel and close buttons share onCloseClicked.
     */
    override fun showLoading() {
        binding.titleLabel.text = StringResolver.formatString(R.string.connect_exchange_account, "Bybit")

        binding.closeButton.setOnClickListener { presenter?.onCloseClicked() }
        binding.editAccountNameButton.setOnClickListener { presenter?.onPreviewClicked() }
        binding.tutorialButton.setOnClickListener { presenter?.onHelpClicked() }
        binding.switchAccountContainer.setOnClickListener { presenter?.onApiGuideClicked() }
        binding.scanQRContainer.setOnClickListener { presenter?.onVideoClicked() }
        binding.cancelButton.setOnClickListener { presenter?.onCloseClicked() }
        binding.saveButton.setOnClickListener { presenter?.onSaveClicked() }
        binding.supportButton.setOnClickListener { presenter?.onShareAffiliateClicked() }

        // When opened from account selection, the switch-account row is hidden, so that action is
        // not offered.
        if (fromSelectAccounts) {
            binding.switchAccountContainer.visibility = View.GONE
        }

        // Tapping anywhere on the row toggles the checkbox, which runs the change listener below.
        binding.isBrokerContainer.setOnClickListener {
            binding.isBrokerEnabledCheckBox.performClick()
        }

        // Reports the new broker state to the presenter and enables save, because the stored
        // credentials now differ.
        binding.isBrokerEnabledCheckBox.setOnCheckedChangeListener { _, isChecked ->
            presenter?.onSwitchChanged(isChecked)
            enableSaveButton()
        }

        binding.updateCredentialsTip.text = StringResolver.formatString(R.string.set_your_api_keys_connect, "Bybit")
    }

    override fun showAccountItem(accountItem: InfoAccountItem) {
        binding.accountTitle.text = accountItem.accountName
    }

    /**
     * Shows the error inside the open sheet; bottomSheetDialog is null when no sheet is open.
     */
    override fun showErrorMessage(error: String) {
        AccountDialogs.showError(bottomSheetDialog, this.requireAppContext(), error)
    }

    /**
     * Shows the inline error panel with the given texts; hideProgress hides it again.
     */
    override fun showDialog(title: String, description: String) {
        binding.bottomSheetErrorView.errorContainerView.visibility = View.VISIBLE
        binding.bottomSheetErrorView.errorTitleLabel.text = title
        binding.bottomSheetErrorView.errorDescriptionLabel.text = description
    }

    /**
     * loadingText is not used; only the overlay animation is shown.
     */
    override fun showLoadingView(loadingText: String?) {
        LoadingOverlay.HighlightAnimator.showOverlay(binding.loadingView.containerView)
    }

    override fun hideProgress() {
        binding.bottomSheetErrorView.errorContainerView.visibility = View.GONE
    }

    override fun hideLoadingView() {
        LoadingOverlay.HighlightAnimator.hideOverlay(binding.loadingView.containerView)
    }

    /**
     * The credentials check is starting; the overlay stays up until the presenter calls
     * hideLoadingView when the check is done.
     */
    override fun onViewChanged() {
        showLoadingView(null)
    }

    /**
     * Runs the slide-out exit animation, which pairs with the enter animation set in onCreate.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.stay_anim, R.anim.slide_from_top_anim)
    }

    /**
     * Marks save as available in three ways: the button is made clickable and given the positive
     * background and the primary theme text color.
     */
    fun enableSaveButton() {
        binding.saveButton.isClickable = true
        binding.saveButton.background = ContextCompat.getDrawable(this.requireAppContext(), R.drawable.rounded_positive_button)
        binding.saveButton.setTextColor(MarketFormatUtils.resolveThemeColor(this.requireAppContext(), R.attr.textPrimaryColor))
    }

    /**
     * Undoes enableSaveButton: the button is made non-clickable and given the greyed background
     * and the disabled text color.
     */
    fun disableSaveButton() {
        binding.saveButton.isClickable = false
        binding.saveButton.background = ContextCompat.getDrawable(this.requireAppContext(), R.drawable.rounded_greyed_button)
        binding.saveButton.setTextColor(MarketFormatUtils.resolveThemeColor(this.requireAppContext(), R.attr.disabledButtonTextColor))
    }
}
