package app.ralvovo.ui2

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ralvovo.ui.CtmePositionAdapter
import app.ralvovo.ui.UserInfoAdapter
import app.scalping.sessions.HighlightSelectorAdapter
import app.util.DialogHelper
import app.util.LoadingOverlay
import app.util.StringResolver
import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zalvelio.forbittrex.R
import com.zalvelio.forbittrex.databinding.BkUserOptionsViewBinding
import com.zalvelio.forbittrex.databinding.CtConfigureUserViewBinding
import com.zalvelio.forbittrex.databinding.FragmentRalvoVoBkUsersBinding
import com.zalvelio.forbittrex.modules.main.presentation.ui.activity.MainRDActivity
import com.zalvelio.forbittrex.modules.ralvovo.domain.model.CTBkUserInfoItem
import com.zalvelio.forbittrex.modules.ralvovo.domain.model.CTMEPositionItem
import com.zalvelio.forbittrex.modules.ralvovo.domain.model.CTUpdateUserInfoRequest
import com.zalvelio.forbittrex.modules.ralvovo.presentation.presenter.RalvoVoBkUsersPresenter
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.APICredentials
import dagger.hilt.android.AndroidEntryPoint
import ralvovo.state.ApiCredentialsState

/**
 * Broker copy (BK) users, page 0 of DisabledModeFragment: the master account and its copier
 * sub-users. A user's options sheet leads to editing (alias, email, notes, API keys), pausing,
 * resetting, deleting, and to the user's positions, orders and trading account.
 */
@AndroidEntryPoint
class RalvoVoBkUsersFragment : Hilt_RalvoVoBkUsersFragment(), RalvoVoBkUsersPresenter.RalvoVoView {

    private lateinit var binding: FragmentRalvoVoBkUsersBinding
    private val presenter: RalvoVoBkUsersPresenter by viewModels()
    private var usersAdapter: UserInfoAdapter? = null

    // The edit form and the request it edits; the text watchers mark fields on this request.
    private var userDialog: BottomSheetDialog? = null
    private var userBinding: CtConfigureUserViewBinding? = null
    private var userRequest: CTUpdateUserInfoRequest? = null

    // Stack of the bottom sheets currently shown
    private val openDialogs = ArrayList<BottomSheetDialog>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentRalvoVoBkUsersBinding.inflate(inflater, container, false)

        val adapter = UserInfoAdapter(requireContext())
        // The adapter's row buttons: onEdit is the open-positions button, onDelete the closed
        // positions one, onConfigure the row itself and its configure button.
        adapter.setListener(object : UserInfoAdapter.UserInfoListener {
            override fun onEdit(item: CTBkUserInfoItem) {
                presenter.onShowOpenPositions(item)
            }

            override fun onDelete(item: CTBkUserInfoItem) {
                presenter.onShowClosedPositions(item)
            }

            override fun onConfigure(item: CTBkUserInfoItem) {
                showUserOptions(item)
            }
        })
        usersAdapter = adapter
        binding.copiersRecyclerView.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        binding.copiersRecyclerView.adapter = adapter

        binding.addCopierButton.setOnClickListener { presenter.checkCopierLimit() }
        binding.swipeRefreshLayout.setOnRefreshListener { presenter.loadMasterUser() }
        binding.ctMasterUserView.configureUserButton.setOnClickListener { presenter.onEditMasterClicked() }

        presenter.attach(this, lifecycle)
        return binding.root
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (activity != null && !hidden) {
            (activity as MainRDActivity).hideToolbar()
        }
        if (::binding.isInitialized) {
            presenter.onHiddenChanged(hidden)
        }
    }

    // region list

    private fun renderUsers(viewData: ApiCredentialsState) {
        binding.swipeRefreshLayout.isRefreshing = false
        val master = viewData.masterUser
        val masterInfo = master.masterInfo
        val masterRow = binding.ctMasterUserView
        masterRow.alias.text = masterInfo.getAlias()
        masterRow.isPausedLabel.visibility = if (masterInfo.isPaused()) View.VISIBLE else View.GONE
        masterRow.lastCheckedValue.text = masterInfo.getLastApiCheckedText()
        masterRow.apiKeyShortValue.text = masterInfo.getApiCredentials().getDisplayKey()
        masterRow.cardContainer.setOnClickListener { showUserOptions(masterInfo) }
        masterRow.seeOpenPositionsButton.setOnClickListener { presenter.onShowOpenPositions(masterInfo) }
        masterRow.seeClosedPositionsButton.setOnClickListener { presenter.onShowClosedPositions(masterInfo) }

        val copiers = master.copiersInfo
        usersAdapter?.setItems(copiers)
        binding.copiersNumLabel.text = copiers.size.toString()
        if (copiers.isEmpty()) {
            binding.copiersEmptyView.notFoundContainerView.visibility = View.VISIBLE
            binding.copiersEmptyView.notFoundText.text = StringResolver.getString(R.string.no_copiers_configured)
            binding.copiersRecyclerView.visibility = View.GONE
        } else {
            binding.copiersEmptyView.notFoundContainerView.visibility = View.GONE
            binding.copiersRecyclerView.visibility = View.VISIBLE
        }
    }

    override fun renderViewData(viewData: ApiCredentialsState) {
        renderUsers(viewData)
    }

    override fun showViewDataNow(viewData: ApiCredentialsState) {
        renderUsers(viewData)
    }

    override fun renderSyncState(viewData: ApiCredentialsState) {
        renderUsers(viewData)
    }

    override fun renderState(viewData: ApiCredentialsState) {
        renderUsers(viewData)
    }

    override fun renderReloaded(viewData: ApiCredentialsState) {
        renderUsers(viewData)
    }

    override fun renderEnabledState(viewData: ApiCredentialsState) {
        binding.addCopierButton.isEnabled = !viewData.hasActiveRequest()
        renderUsers(viewData)
    }

    override fun clearView() {
        usersAdapter?.setItems(ArrayList())
        binding.copiersEmptyView.notFoundContainerView.visibility = View.GONE
    }

    override fun userInfoChanged(userInfo: CTBkUserInfoItem) {
        usersAdapter?.notifyDataSetChanged()
    }

    override fun showUserInfo(userInfo: CTBkUserInfoItem) {
        usersAdapter?.notifyDataSetChanged()
        userBinding?.let { bindApiKeys(it, userInfo.getApiCredentials()) }
    }

    // endregion

    // region options sheet

    private fun showUserOptions(item: CTBkUserInfoItem) {
        val dialog = BottomSheetDialog(requireContext(), R.style.ModalBottomSheetDialog)
        val sheet = BkUserOptionsViewBinding.inflate(layoutInflater)
        dialog.setContentView(sheet.root)
        dialog.setOnDismissListener { openDialogs.remove(dialog) }

        sheet.alias.text = item.getAlias()
        sheet.apiKeyShortValue.text = item.getApiCredentials().getDisplayKey()
        sheet.lastCheckedValue.text = item.getLastApiCheckedText()
        sheet.isPausedLabel.visibility = if (item.isPaused()) View.VISIBLE else View.GONE
        sheet.copyOptionsContainer.visibility = if (item.isMaster()) View.GONE else View.VISIBLE
        if (item.isPaused()) {
            sheet.pauseUserButtonTitle.text = StringResolver.getString(R.string.continue_text)
            sheet.pauseUserButtonImage.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_continue))
        } else {
            sheet.pauseUserButtonTitle.text = StringResolver.getString(R.string.pause)
            sheet.pauseUserButtonImage.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_pause))
        }

        sheet.updateUserButton.setOnClickListener { presenter.saveUserInfo(item) }
        sheet.deleteUserButton.setOnClickListener { presenter.confirmDeleteUser(item) }
        sheet.resetUserButton.setOnClickListener { presenter.confirmResetUser(item) }
        sheet.pauseUserButton.setOnClickListener {
            dialog.dismiss()
            presenter.toggleUserPaused(item)
        }
        sheet.bkOpenPositionsButton.setOnClickListener { presenter.onShowOpenPositions(item) }
        sheet.bkClosedPositionsButton.setOnClickListener { presenter.onShowClosedPositions(item) }
        sheet.openOrdersButton.setOnClickListener { presenter.onSetupUserClicked(item) }
        sheet.closedOrdersButton.setOnClickListener { presenter.onUserSettingsClicked(item) }
        sheet.positionsButton.setOnClickListener { presenter.onAccountClicked(item) }
        sheet.showWalletButton.setOnClickListener { presenter.onSelectExchangeClicked(item) }
        sheet.tradeButton.setOnClickListener { presenter.onTradeAccountClicked(item) }

        // Opened at full height, as the form: the options are taller than the screen and scroll inside the sheet
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        dialog.show()
        openDialogs.add(dialog)
    }

    // endregion

    // region edit form

    /**
     * The form edits viewData's update request: the watchers copy each field into the request's
     * item and mark it, and the save button is enabled once a field changed.
     */
    override fun renderUserInfo(viewData: ApiCredentialsState) {
        val request = viewData.userInfoRequest ?: return
        userDialog?.dismiss()

        val dialog = BottomSheetDialog(requireContext(), R.style.ModalBottomSheetDialog)
        val form = CtConfigureUserViewBinding.inflate(layoutInflater)
        dialog.setContentView(form.root)
        dialog.setOnDismissListener {
            openDialogs.remove(dialog)
            if (userDialog == dialog) {
                userDialog = null
                userBinding = null
                userRequest = null
            }
            presenter.onDialogDismissed()
        }
        userDialog = dialog
        userBinding = form
        userRequest = request

        val item = request.infoItem
        form.accountAliasTextField.setText(item.getAlias())
        form.accountEmailTextField.setText(item.getEmail())
        form.accountNotesTextField.setText(item.getNotes())
        form.accountExtraInfoContainer.visibility = if (request.isMaster) View.GONE else View.VISIBLE
        form.deleteUserButton.visibility = if (item.hasAlias()) View.VISIBLE else View.GONE
        form.resetUserButton.visibility = if (item.hasAlias()) View.VISIBLE else View.GONE
        form.isPauseEnabledCheckBox.isChecked = item.isPaused()
        bindApiKeys(form, item.getApiCredentials())
        bindApiStatus(form, viewData)

        form.accountAliasTextField.addTextChangedListener(
            BkUserAliasTextWatcher(item, form.accountAliasTextField, request, form.saveButton, this))
        form.accountEmailTextField.addTextChangedListener(
            EmailTextWatcher(item, form.accountEmailTextField, request, form.saveButton, this))
        form.accountNotesTextField.addTextChangedListener(
            NotesTextWatcher(item, form.accountNotesTextField, request, form.saveButton, this))
        form.apiPassphraseTextField.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                presenter.setApiPassword(s?.toString() ?: "")
            }
        })

        form.setApiKeysButton.setOnClickListener {
            // onResumeSync fills the picker's list of stored accounts and marks the keys step open
            presenter.onResumeSync()
            presenter.showAvailableCredentials()
        }
        form.apiKeyContainerValue.setOnClickListener { presenter.onSupportClicked() }
        form.apiSecretContainerValue.setOnClickListener { presenter.onSupportClicked() }
        form.deleteApiKeysButton.setOnClickListener { displayApiCredentials(APICredentials()) }
        form.saveButton.setOnClickListener { presenter.onUpdateClicked() }
        form.cancelButton.setOnClickListener { presenter.discardUserUpdate(request) }
        form.deleteUserButton.setOnClickListener { presenter.deleteUserFromRequest(request) }
        form.resetUserButton.setOnClickListener { presenter.resetUserFromRequest(request) }

        refreshSaveButton(form.saveButton)
        // Opened at full height: the form is taller than the screen and scrolls inside the sheet
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        dialog.show()
        openDialogs.add(dialog)
    }

    private fun bindApiKeys(form: CtConfigureUserViewBinding, credentials: APICredentials) {
        form.apiKeyText.text = credentials.getDisplayKey()
        form.apiSecretText.text = if (credentials.apiSecret.isNotEmpty()) "••••••••" else ""
        if (form.apiPassphraseTextField.text.toString() != credentials.apiPassphrase) {
            form.apiPassphraseTextField.setText(credentials.apiPassphrase)
        }
    }

    private fun bindApiStatus(form: CtConfigureUserViewBinding, viewData: ApiCredentialsState) {
        val request = viewData.userInfoRequest ?: return
        val item = request.infoItem
        form.spotStatusImage.setImageDrawable(ContextCompat.getDrawable(requireContext(),
            if (item.isSpotValid()) R.drawable.ic_continue else R.drawable.ic_pause))
        form.futuresStatusImage.setImageDrawable(ContextCompat.getDrawable(requireContext(),
            if (item.isFuturesValid()) R.drawable.ic_continue else R.drawable.ic_pause))
        form.spotEnabledCheckBox.isChecked = item.isSpotEnabled()
        form.futuresEnabledCheckBox.isChecked = item.isFuturesEnabled()
    }

    /**
     * Enabled only while the request being edited has changed fields.
     */
    fun refreshSaveButton(button: Button) {
        val enabled = userRequest?.hasUpdateFields == true
        button.isEnabled = enabled
        button.alpha = if (enabled) 1.0f else 0.5f
    }

    override fun renderUpdate(viewData: ApiCredentialsState) {
        val form = userBinding ?: return
        val request = viewData.userInfoRequest ?: return
        val item = request.infoItem
        if (form.accountAliasTextField.text.toString() != item.getAlias()) form.accountAliasTextField.setText(item.getAlias())
        if (form.accountEmailTextField.text.toString() != item.getEmail()) form.accountEmailTextField.setText(item.getEmail())
        if (form.accountNotesTextField.text.toString() != item.getNotes()) form.accountNotesTextField.setText(item.getNotes())
        bindApiKeys(form, item.getApiCredentials())
        bindApiStatus(form, viewData)
        refreshSaveButton(form.saveButton)
    }

    override fun refreshViewData(viewData: ApiCredentialsState) {
        renderUpdate(viewData)
    }

    override fun displayApiCredentials(apiCredentials: APICredentials) {
        presenter.setApiKey(apiCredentials.apiKey)
        presenter.setApiSecret(apiCredentials.apiSecret)
        presenter.setApiPassword(apiCredentials.apiPassphrase)
        userBinding?.let { bindApiKeys(it, apiCredentials) }
    }

    override fun applyCredentials(apiCredentials: APICredentials) {
        displayApiCredentials(apiCredentials)
        presenter.loadUserData()
    }

    override fun reloadView() {
        userBinding?.bottomSheetLoadingView?.containerView?.visibility = View.VISIBLE
    }

    // endregion

    override fun showSelectionDialog(title: String, options: ArrayList<String>, initSelection: Int, callback: (Int) -> Unit) {
        val dialog = BottomSheetDialog(requireContext(), R.style.ModalBottomSheetDialog)
        dialog.setContentView(R.layout.sc_selector_detail_view)
        dialog.setOnDismissListener { openDialogs.remove(dialog) }
        dialog.findViewById<TextView>(R.id.titleLabel)?.text = title
        dialog.findViewById<ImageView>(R.id.closeButton)?.setOnClickListener { dialog.dismiss() }

        val selectorAdapter = HighlightSelectorAdapter(requireContext(), options, initSelection)
        selectorAdapter.setListener(object : HighlightSelectorAdapter.SelectorItemListener {
            override fun onItemSelected(index: Int) {
                dialog.dismiss()
                callback(index)
            }
        })
        val selectorRecyclerView = dialog.findViewById<RecyclerView>(R.id.selectorRecyclerView)
        selectorRecyclerView?.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        selectorRecyclerView?.adapter = selectorAdapter
        dialog.show()
        openDialogs.add(dialog)
    }

    override fun showPositions(userInfo: CTBkUserInfoItem, openPositions: Boolean) {
        val positions = if (openPositions) userInfo.getTradePositions() else userInfo.getPositionList()
        val dialog = BottomSheetDialog(requireContext(), R.style.ModalBottomSheetDialog)
        dialog.setContentView(R.layout.ctme_positions_list_view)
        dialog.setOnDismissListener { openDialogs.remove(dialog) }
        dialog.findViewById<TextView>(R.id.titleLabel)?.text = userInfo.getAlias()
        dialog.findViewById<ImageView>(R.id.closeButton)?.setOnClickListener { dialog.dismiss() }
        dialog.findViewById<View>(R.id.positionStatusTabLayout)?.visibility = View.GONE

        val adapter = CtmePositionAdapter(requireContext(), openPositions)
        adapter.setListener(object : CtmePositionAdapter.PositionActionListener {
            override fun onPositionClicked(position: CTMEPositionItem) {
                presenter.onPositionInfoClicked(position)
            }

            override fun onPositionIgnored(position: CTMEPositionItem) {
                presenter.onPositionSelected(userInfo, position)
            }
        })
        adapter.setItems(positions)
        val recyclerView = dialog.findViewById<RecyclerView>(R.id.positionsRecyclerView)
        recyclerView?.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        recyclerView?.adapter = adapter
        val empty = positions.isEmpty()
        dialog.findViewById<View>(R.id.notFoundContainerView)?.visibility = if (empty) View.VISIBLE else View.GONE
        dialog.findViewById<View>(R.id.positionsContainerView)?.visibility = if (empty) View.GONE else View.VISIBLE
        dialog.show()
        openDialogs.add(dialog)
    }

    /**
     * Asks before the copiers stop following the position.
     */
    override fun showPositionAction(userInfo: CTBkUserInfoItem, position: CTMEPositionItem) {
        DialogHelper.showDialogWithAnyCallback(context, StringResolver.getString(R.string.ignore_position),
            StringResolver.getString(R.string.ignore_position_confirm_messsage)) { _, _ ->
            presenter.ignoreOpenPosition(userInfo, position)
        }
    }

    /**
     * Called when an action of a sheet ended: the pull-to-refresh indicator stops, and every open
     * sheet is closed when clear is set, otherwise only the top one.
     */
    override fun setRefreshing(clear: Boolean) {
        binding.swipeRefreshLayout.isRefreshing = false
        if (clear) {
            ArrayList(openDialogs).forEach { it.dismiss() }
        } else if (openDialogs.isNotEmpty()) {
            openDialogs.last().dismiss()
        }
    }

    override fun displayLoading() {
        val form = userBinding
        if (form != null) {
            form.bottomSheetLoadingView.containerView.visibility = View.VISIBLE
        } else {
            showLoadingView()
        }
    }

    override fun hideLoading() {
        userBinding?.bottomSheetLoadingView?.containerView?.visibility = View.GONE
        hideLoadingView()
    }

    override fun showProgress() {
        showLoadingView()
    }

    override fun hideProgress() {
        binding.swipeRefreshLayout.isRefreshing = false
        hideLoadingView()
    }

    override fun showInfoDialog(title: String, message: String) {
        DialogHelper.showInfoDialog(context, title, message)
    }

    override fun showAlertDialog(errorTitle: String, infoMessage: String) {
        DialogHelper.showInfoDialog(context, errorTitle, infoMessage)
    }

    override fun showLoadingView(message: String?) {
        LoadingOverlay.show(binding.loadingView.containerView)
    }

    override fun hideLoadingView() {
        LoadingOverlay.hide(binding.loadingView.containerView)
    }

    override fun showDialog(dialogTitle: String, dialogMessage: String, action: MaterialDialog.SingleButtonCallback) {
        DialogHelper.showDialogWithAnyCallback(context, dialogTitle, dialogMessage, action)
    }

    override fun showErrorMessage(errorMessage: String, takeClick: String) {
        DialogHelper.showInfoDialog(context, errorMessage, takeClick)
    }
}

/**
 * The text watchers of the user form call this after each change, so the save button follows the
 * request's changed fields.
 */
internal fun applyPositiveButton(fragment: RalvoVoBkUsersFragment, button: Button) {
    fragment.refreshSaveButton(button)
}
