/*
 * Shows the user's copier channel list and manages a set of bottom sheets for one copier: an
 * options sheet, a configuration form, an API key check view, confirmation prompts and a
 * single-choice picker. A presenter calls the View2 methods here to render data, show loading and
 * error overlays, and open or close sheets; clicks go back to presenter methods. Every sheet
 * opened here is appended to openDialogs, and the overlay methods act on its last entry, so the
 * list works as a stack. Form edits write straight into the info item of the session's pending
 * update request, mark the changed field on it, and enable save.
 */
package app.ralvovo.ui2

import app.ralvovo.ui.CopierInfoAdapter
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zalvelio.forbittrex.R
import com.zalvelio.forbittrex.databinding.FragmentRalvoVoSgMyChannelsBinding
import com.zalvelio.forbittrex.modules.ralvovo.domain.model.CTSGCopierBalanceType
import com.zalvelio.forbittrex.modules.ralvovo.domain.model.CTSGCopierInfoItem
import com.zalvelio.forbittrex.modules.ralvovo.domain.model.CTSGCopierLeverageType
import com.zalvelio.forbittrex.modules.ralvovo.domain.model.CTSGCopierSLType
import com.zalvelio.forbittrex.modules.ralvovo.domain.model.CTSGCopierTGType
import com.zalvelio.forbittrex.modules.ralvovo.domain.model.CTSGUpdateCopierInfoRequest
import com.zalvelio.forbittrex.modules.ralvovo.domain.model.CTSGUpdateCopierInfoType
import com.zalvelio.forbittrex.modules.ralvovo.presentation.presenter.RalvoVoSGMyChannelsPresenter
import com.zalvelio.forbittrex.modules.main.presentation.ui.activity.MainRDActivity
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.APICredentials
import dagger.hilt.android.AndroidEntryPoint
import app.net.tls.DecimalInputFilter
import app.scalping.sessions.HighlightSelectorAdapter
import ralvovo.state.CopierSession
import app.util.ApiDialogs
import app.util.DialogHelper
import app.util.CopierCardBinder
import app.util.LoadingOverlay
import app.util.MarketFormatUtils
import app.util.StringResolver

/**
 * Hilt-injected fragment that implements the presenter's View2 callbacks. Both constructor
 * listeners are optional. ralvoVoListener is handed to the presenter as given, even when null.
 * purchasesListener is passed to every signals sheet opened from here and is used by showToast,
 * which does nothing while it is null.
 */
@AndroidEntryPoint
class RalvoVoMyChannelsFragment(
    private val ralvoVoListener: FuturesModeFragment.RalvoVoListener? = null,
    private val purchasesListener: ApiDialogs.Callbacks.PurchaseListener? = null,
) : HiltFragmentHost(), RalvoVoSGMyChannelsPresenter.View2 {

    /**
     * Assigned in onCreateView. onHiddenChanged checks isInitialized because it may run before the
     * view exists. The other methods that read binding assume onCreateView has already run.
     */
    private lateinit var binding: FragmentRalvoVoSgMyChannelsBinding
    /**
     * Scoped to this fragment through viewModels and connected to this view in onCreateView. The
     * companion helpers can reach it through their fragment argument because they sit inside the
     * class.
     */
    private val presenter: RalvoVoSGMyChannelsPresenter by viewModels()
    /**
     * The configuration sheet while it is open. showChannelData sets it and that sheet's dismiss
     * listener clears it. refreshConfigureDialog and showCopiersList return at once while it is
     * null, so late presenter callbacks after the form closes draw nothing.
     */
    private var configureDialog: BottomSheetDialog? = null
    /**
     * Source of every view that showCredentials and showDetails touch. While it is null, all their
     * lookups yield null and the safe calls leave the screen unchanged.
     */
    private var apiDialog: BottomSheetDialog? = null
    /**
     * Sheets in the order they were opened. showDialog, showLoading, showProgressView,
     * hideProgressView and setRefreshingView act on the last entry as the topmost sheet. Most
     * dismiss listeners pop the last entry rather than their own sheet, so the list matches the
     * screen only while sheets close from the top down.
     */
    private var openDialogs: MutableList<BottomSheetDialog> = mutableListOf()

    /**
     * Inflates the layout without attaching it to the container, since the fragment manager adds
     * the returned root itself. The presenter is connected before the view is returned, so binding
     * is ready for its first callbacks.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentRalvoVoSgMyChannelsBinding.inflate(inflater, container, false)
        val view = binding.root

        // Passes this fragment's lifecycle along with the view. The ralvoVoListener given at
        // construction is forwarded right after, possibly null.
        presenter.attach(this, lifecycle)
        presenter.setRalvoVoListener(ralvoVoListener)

        return view
    }

    /**
     * On becoming visible, asks the host activity to hide its toolbar. The cast assumes the host
     * is a MainRDActivity. The presenter learns the new hidden state in both directions, but only
     * once the binding exists.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (activity != null) {
            if (!hidden) {
                (activity as MainRDActivity).hideToolbar()
            }
        }
        if (::binding.isInitialized) {
            presenter.setHidden(hidden)
        }
    }

    /**
     * Shows the shared loading overlay in the binding's loading container. hideLoadingView takes
     * the same container, so the two calls pair up.
     */
    override fun showLoadingView(loadingText: String?) {
        LoadingOverlay.helper.show(binding.loadingView.containerView)
    }

    override fun hideLoadingView() {
        LoadingOverlay.helper.hide(binding.loadingView.containerView)
    }

    /**
     * Builds the options sheet for one copier: a header card, the pause state, an optional
     * membership check, and a set of actions. Each action either calls the presenter with the
     * infoItem captured here or opens the signals sheet. After show, the sheet joins openDialogs.
     * Unlike the other sheets, its dismiss listener removes this exact sheet, so it leaves the
     * list correctly even when it is not on top.
     */
    override fun showCopierInfo(infoItem: CTSGCopierInfoItem) {
        val bottomSheetDialog = BottomSheetDialog(appContext, R.style.ModalBottomSheetDialog)
        bottomSheetDialog.setContentView(R.layout.ctsg_copier_options_view)
        // Removes by identity. If setRefreshingView has already taken the sheet off the list,
        // contains is false and nothing else is removed.
        bottomSheetDialog.setOnDismissListener { di ->
            if (openDialogs.isNotEmpty() && openDialogs.contains(bottomSheetDialog)) {
                openDialogs.remove(bottomSheetDialog)
            }
        }

        // Lookups on the inflated content. An id missing from ctsg_copier_options_view yields
        // null, and the safe calls below then skip that view.
        val channelHeaderContainerView = bottomSheetDialog.findViewById<ViewGroup>(R.id.channelHeaderContainerView)
        val titleLabel = bottomSheetDialog.findViewById<TextView>(R.id.titleLabel)
        val userAccountImage = bottomSheetDialog.findViewById<ImageView>(R.id.userAccountImage)
        val alias = bottomSheetDialog.findViewById<TextView>(R.id.alias)
        val userApiHeader = bottomSheetDialog.findViewById<ViewGroup>(R.id.userApiHeader)
        val apiKeyTitle = bottomSheetDialog.findViewById<TextView>(R.id.apiKeyTitle)
        val apiKeyStatusTitle = bottomSheetDialog.findViewById<TextView>(R.id.apiKeyStatusTitle)
        val apiKeyShortValue = bottomSheetDialog.findViewById<TextView>(R.id.apiKeyShortValue)
        val apiKeyStatusImage = bottomSheetDialog.findViewById<ImageView>(R.id.apiKeyStatusImage)
        val masterLabel = bottomSheetDialog.findViewById<TextView>(R.id.masterLabel)
        val masterAlias = bottomSheetDialog.findViewById<TextView>(R.id.masterAlias)
        val masterK5LabelValue = bottomSheetDialog.findViewById<TextView>(R.id.masterK5LabelValue)
        val tradingModeSpotLabel = bottomSheetDialog.findViewById<TextView>(R.id.tradingModeSpotLabel)
        val tradingModeFuturesLabel = bottomSheetDialog.findViewById<TextView>(R.id.tradingModeFuturesLabel)
        val exchangeOptionsText = bottomSheetDialog.findViewById<TextView>(R.id.exchangeOptionsText)
        val isPausedLabel = bottomSheetDialog.findViewById<TextView>(R.id.isPausedLabel)
        val balancePerTradeParamValue = bottomSheetDialog.findViewById<TextView>(R.id.balancePerTradeParamValue)
        val leverageParamView = bottomSheetDialog.findViewById<ViewGroup>(R.id.leverageParamView)
        val leverageParamValue = bottomSheetDialog.findViewById<TextView>(R.id.leverageParamValue)
        val closeButton = bottomSheetDialog.findViewById<ImageView>(R.id.closeButton)
        val updateUserButton = bottomSheetDialog.findViewById<ViewGroup>(R.id.updateUserButton)
        val deleteUserButton = bottomSheetDialog.findViewById<ViewGroup>(R.id.deleteUserButton)
        val pauseUserButton = bottomSheetDialog.findViewById<ViewGroup>(R.id.pauseUserButton)
        val pauseUserButtonTitle = bottomSheetDialog.findViewById<TextView>(R.id.pauseUserButtonTitle)
        val pauseUserButtonImage = bottomSheetDialog.findViewById<ImageView>(R.id.pauseUserButtonImage)
        val resetUserButton = bottomSheetDialog.findViewById<ViewGroup>(R.id.resetUserButton)
        val openSignalsButton = bottomSheetDialog.findViewById<ViewGroup>(R.id.openSignalsButton)
        val closedSignalsButton = bottomSheetDialog.findViewById<ViewGroup>(R.id.closedSignalsButton)
        val seeChannelButton = bottomSheetDialog.findViewById<ViewGroup>(R.id.seeChannelButton)
        val checkMembershipButton = bottomSheetDialog.findViewById<ViewGroup>(R.id.checkMembershipButton)
        val checkMembershipImage = bottomSheetDialog.findViewById<ImageView>(R.id.checkMembershipImage)
        val chOpenSignalsButton = bottomSheetDialog.findViewById<ViewGroup>(R.id.chOpenSignalsButton)
        val chClosedSignalsButton = bottomSheetDialog.findViewById<ViewGroup>(R.id.chClosedSignalsButton)
        val exchangeOptionsContainer = bottomSheetDialog.findViewById<ViewGroup>(R.id.exchangeOptionsContainer)
        val openOrdersButton = bottomSheetDialog.findViewById<ViewGroup>(R.id.openOrdersButton)
        val closedOrdersButton = bottomSheetDialog.findViewById<ViewGroup>(R.id.closedOrdersButton)
        val showWalletButton = bottomSheetDialog.findViewById<ViewGroup>(R.id.showWalletButton)
        val positionsButton = bottomSheetDialog.findViewById<ViewGroup>(R.id.positionsButton)
        val tradeButton = bottomSheetDialog.findViewById<ViewGroup>(R.id.tradeButton)

        // The open and closed signal buttons of both sections, and the card tap, all route to
        // openCopierSignals: false selects the open tab and true the closed one. Presenter actions
        // receive the item as it was when the sheet was built, not a refreshed copy.
        resetUserButton?.setOnClickListener { presenter.confirmResetUser(infoItem) }
        closeButton?.setOnClickListener { presenter.onCloseClicked() }
        updateUserButton?.setOnClickListener { presenter.openCopierSettings(infoItem) }
        deleteUserButton?.setOnClickListener { presenter.confirmDeleteCopier(infoItem) }
        pauseUserButton?.setOnClickListener {  presenter.checkCopierState(infoItem) }
        resetUserButton?.setOnClickListener { presenter.confirmResetUser(infoItem) }
        openSignalsButton?.setOnClickListener { openCopierSignals(infoItem, false) }
        closedSignalsButton?.setOnClickListener { openCopierSignals(infoItem, true) }
        seeChannelButton?.setOnClickListener { openCopierSignals(infoItem, false) }
        checkMembershipButton?.setOnClickListener { presenter.updateCopierUser(infoItem) }
        chOpenSignalsButton?.setOnClickListener { openCopierSignals(infoItem, false) }
        chClosedSignalsButton?.setOnClickListener { openCopierSignals(infoItem, true) }
        openOrdersButton?.setOnClickListener { presenter.openOrders(infoItem) }
        closedOrdersButton?.setOnClickListener { presenter.openOrdersWithCallback(infoItem) }
        showWalletButton?.setOnClickListener { presenter.openWallet(infoItem) }
        positionsButton?.setOnClickListener { presenter.openPositions(infoItem) }
        tradeButton?.setOnClickListener { presenter.openCopierTrading(infoItem) }

        // The title comes from StringResolver. The exchange text is formatted with a fixed
        // exchange name through the fragment context; after detach that context is null and the
        // label keeps its layout text.
        titleLabel?.setText(StringResolver.getString(R.string.copier_options))
        context?.let { context -> exchangeOptionsText?.setText(String.format(context.getString(R.string.exchange_options), "Bybit")) }

        // INVISIBLE rather than GONE keeps the exchange block's space. The sheet keeps the same
        // height for virtual copiers, whose exchange actions are hidden.
        if (infoItem.isVirtual) {
            exchangeOptionsContainer?.visibility = View.INVISIBLE
        } else {
            exchangeOptionsContainer?.visibility = View.VISIBLE
        }

        // One check drives three views. A paused or invalid copier shows the paused label in
        // parentheses and a continue button; any other copier shows a pause button. Either way the
        // button calls presenter.checkCopierState, which decides what the toggle does.
        if (infoItem.isPausedOrInvalid()) {
            isPausedLabel?.visibility = View.VISIBLE
            isPausedLabel?.text = "(" + StringResolver.getString(R.string.paused) + ")"
            pauseUserButtonTitle?.text = StringResolver.getString(R.string.continue_text)
            pauseUserButtonImage?.setImageDrawable(ContextCompat.getDrawable(appContext, R.drawable.ic_continue))
        } else {
            isPausedLabel?.visibility = View.GONE
            pauseUserButtonTitle?.text = StringResolver.getString(R.string.pause)
            pauseUserButtonImage?.setImageDrawable(ContextCompat.getDrawable(appContext, R.drawable.ic_pause))
        }

        // The membership button appears only for channels the user is not a member of. Its image
        // loads only when the channel has an icon URL, with Glide rounding the corners to a 6
        // pixel radius; otherwise the image keeps what the layout gives it.
        if (infoItem.isNoMemberChannel()) {
            checkMembershipButton?.visibility = View.VISIBLE
            if (infoItem.liteChannelItem.hasIconUrl()) {
                checkMembershipImage?.let {
                    Glide.with(appContext)
                        .load(MarketFormatUtils.buildImageUrl(infoItem.liteChannelItem.decodedIconUrl))
                        .apply(RequestOptions.bitmapTransform(RoundedCorners(6)))
                        .into(it)
                }
            }
        } else {
            checkMembershipButton?.visibility = View.GONE
        }

        // The header row is inflated with no parent, so layout_ attributes on the row's root are
        // dropped and the header container sizes it. CopierCardBinder fills the row from infoItem
        // and reports back through the listener object.
        val channelItemView = appContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE).let { it as LayoutInflater }.inflate(R.layout.ctsg_copier_info_row2, null)
        CopierCardBinder.bind(channelItemView, appContext, infoItem, true, object : CopierCardBinder.Companion.CopierCardListener {
            override fun onItemBound(containerView: View) {
                // The row is added to the header only when the binder reports it bound.
                // runOnUiThread runs the add directly on the main thread and posts it from any
                // other thread. Nothing is added once the fragment has no activity.
                activity?.runOnUiThread { channelHeaderContainerView?.addView(containerView) }
            }
            override fun onCardClicked(item: CTSGCopierInfoItem) {
                openCopierSignals(item, false)
            }
            override fun onConfigClicked(item: CTSGCopierInfoItem) {
                // The card's configure action asks the presenter to refresh that copier instead of
                // opening the form directly.
                presenter.refreshCopierInfo(item)
            }
        })

        // The sheet joins openDialogs only after show. It is then forced to the expanded state so
        // all actions are visible without dragging.
        bottomSheetDialog.show()
        openDialogs.add(bottomSheetDialog)
        (bottomSheetDialog.behavior).state = BottomSheetBehavior.STATE_EXPANDED
    }

    /**
     * Creates a new adapter on every call, so each render replaces both the items and the
     * listener. A non-empty copier list shows the recycler filled from getSortedCopierInfos. An
     * empty list hides the recycler and shows the shared not-found view with the no-channels text.
     */
    override fun renderViewDataView(item: CopierSession) {
        val adapter = CopierInfoAdapter(appContext)

        // Edit opens the tapped copier's open signals, and delete asks the presenter to refresh
        // that copier. Both act on the tapped item, not on the session passed in.
        adapter.setListener(object : CopierInfoAdapter.CopierInfoListener {
            override fun onEdit(item: CTSGCopierInfoItem) {
                openCopierSignals(item, false)
            }

            override fun onDelete(item: CTSGCopierInfoItem) {
                presenter.refreshCopierInfo(item)
            }
        })

        if (item.copierUser.copiersInfo.isNotEmpty()) {
            binding.channelsContainerView.visibility = View.VISIBLE
            binding.channelsEmptyView.notFoundContainerView.visibility = View.GONE
            // Fixed size, the adapter and a vertical layout manager are set again on each render.
            // setItems then fills the adapter that was just attached.
            binding.channelsRecyclerView.setHasFixedSize(true)
            binding.channelsRecyclerView.adapter = adapter
            val llm = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
            binding.channelsRecyclerView.layoutManager = llm
            adapter.setItems(item.getSortedCopierInfos())

        } else {
            binding.channelsContainerView.visibility = View.GONE
            binding.channelsEmptyView.notFoundContainerView.visibility = View.VISIBLE
            binding.channelsEmptyView.notFoundText.text = StringResolver.getString(R.string.no_channels_configured)
        }
    }

    /**
     * This presenter callback and the next one render the same way, whatever state each one
     * reports.
     */
    override fun showChannelList(data: CopierSession) {
        renderViewDataView(data)
    }

    override fun showViewDataView(data: CopierSession) {
        renderViewDataView(data)
    }

    /**
     * Options of the copier the session's pending request edits; without a request nothing opens.
     */
    override fun showCopierOptions(data: CopierSession) {
        data.updateRequest?.let { showCopierInfo(it.infoItem) }
    }

    /**
     * Passes the fragment context, which is null once the fragment is detached, along with title
     * and message to the shared info dialog helper.
     */
    override fun showMessageDialog(title: String, message: String) {
        DialogHelper.showInfoDialog(context, title, message)
    }

    /**
     * The copied signals of one copier, in the signals sheet with its channel header; closed
     * selects the closed tab.
     */
    private fun openCopierSignals(infoItem: CTSGCopierInfoItem, closed: Boolean) {
        // Creates a new sheet on each call. Its only arguments are the copier's k5Label and the
        // closed flag, under the keys the signals fragment defines. Showing it through
        // childFragmentManager ties the sheet to this fragment, under a fixed tag.
        val sheet = RalvoVoMySignalsFragment(purchasesListener)
        val args = Bundle()
        args.putString(RalvoVoMySignalsFragment.K5_LABEL_EXTRA, infoItem.k5Label)
        args.putBoolean(RalvoVoMySignalsFragment.SHOW_CLOSED_EXTRA, closed)
        sheet.arguments = args
        sheet.show(childFragmentManager, "CTSG_COPIER_SIGNALS")
    }

    /**
     * Account updates only redraw the configuration form, and only while that form is open.
     */
    override fun showAccount(item: CopierSession) { refreshConfigureDialog(item) }

    /**
     * Fills the API form in apiDialog with the given key, secret and passphrase. It resets the
     * overall status to the not-checked message with a red cross and hides both the error block
     * and the permissions block until showDetails reports a check result.
     */
    override fun showCredentials(apiCredentials: APICredentials) {
        val apiKeyTextField = apiDialog?.findViewById<EditText>(R.id.apiKeyTextField)
        val apiSecretTextField = apiDialog?.findViewById<EditText>(R.id.apiSecretTextField)
        val apiPassphraseTextField = apiDialog?.findViewById<EditText>(R.id.apiPassphraseTextField)
        val apiKeyGeneralStatus = apiDialog?.findViewById<TextView>(R.id.apiKeyGeneralStatus)
        val apiKeyGeneralStatusImage = apiDialog?.findViewById<ImageView>(R.id.apiKeyGeneralStatusImage)
        val apiErrorContainer = apiDialog?.findViewById<View>(R.id.apiErrorContainer)
        val apiPermissionsContainer = apiDialog?.findViewById<View>(R.id.apiPermissionsContainer)

        apiKeyTextField?.setText(apiCredentials.apiKey)
        apiSecretTextField?.setText(apiCredentials.apiSecret)
        apiPassphraseTextField?.setText(apiCredentials.apiPassphrase)
        apiKeyGeneralStatus?.text = StringResolver.getString(R.string.not_checked_api_keys_message)
        apiKeyGeneralStatusImage?.setImageDrawable(ContextCompat.getDrawable(appContext, R.drawable.red_cross))
        apiErrorContainer?.visibility = View.GONE
        apiPermissionsContainer?.visibility = View.GONE
    }

    /**
     * Shows the result of an API key check in apiDialog. On error, the message from errorText is
     * shown and permissions stay hidden. Otherwise the overall status and one row per required
     * permission are drawn. The status views become visible in both cases, and the save button is
     * greyed afterwards.
     */
    override fun showDetails(item: CopierSession) {
        val permissions = item.permissions
        val apiStatusContainer = apiDialog?.findViewById<ViewGroup>(R.id.apiStatusContainer)
        val apiStatusDetailContainer = apiDialog?.findViewById<ViewGroup>(R.id.apiStatusDetailContainer)
        val apiKeyGeneralStatus = apiDialog?.findViewById<TextView>(R.id.apiKeyGeneralStatus)
        val apiKeyGeneralStatusImage = apiDialog?.findViewById<ImageView>(R.id.apiKeyGeneralStatusImage)
        val apiErrorContainer = apiDialog?.findViewById<View>(R.id.apiErrorContainer)
        val apiPermissionsContainer = apiDialog?.findViewById<View>(R.id.apiPermissionsContainer)
        val apiPermissionsValuesContainer = apiDialog?.findViewById<ViewGroup>(R.id.apiPermissionsValuesContainer)
        val apiErrorMessage = apiDialog?.findViewById<TextView>(R.id.apiErrorMessage)
        val saveButton = apiDialog?.findViewById<TextView>(R.id.saveButton)

        // Error branch: a red cross and the not-valid text. The permissions block stays hidden, so
        // rows from an earlier successful check are no longer shown.
        if (permissions.hasError()) {
            apiErrorContainer?.visibility = View.VISIBLE
            apiPermissionsContainer?.visibility = View.GONE
            apiKeyGeneralStatus?.text = StringResolver.getString(R.string.not_valid_api_keys)
            apiKeyGeneralStatusImage?.setImageDrawable(ContextCompat.getDrawable(appContext, R.drawable.red_cross))
            apiErrorMessage?.text = permissions.errorText
        } else {
            apiErrorContainer?.visibility = View.GONE
            apiPermissionsContainer?.visibility = View.VISIBLE
            // Existing rows are cleared first, so a second check does not stack a second set of
            // permission rows under the first.
            apiPermissionsValuesContainer?.removeAllViews()
            // Either scope is enough for the green status. For example, a key that can trade with
            // reading on FUTURES but not on EXCHANGE still counts as valid, while its rows below
            // still show each required permission that is off.
            if (permissions.canTradeWithReading("EXCHANGE") || permissions.canTradeWithReading("FUTURES")) {
                apiKeyGeneralStatus?.text = StringResolver.getString(R.string.valid_api_keys)
                apiKeyGeneralStatusImage?.setImageDrawable(ContextCompat.getDrawable(appContext, R.drawable.green_tick))
            } else {
                apiKeyGeneralStatus?.text = StringResolver.getString(R.string.not_valid_permissions)
                apiKeyGeneralStatusImage?.setImageDrawable(ContextCompat.getDrawable(appContext, R.drawable.red_cross))
            }

            // One row per required key, added in the order requiredPermissions gives. Each row is
            // inflated without a parent and then added to the values container, and shows a tick
            // or a cross and the permission's label.
            for (key in permissions.requiredPermissions) {
                val checkValueView = appContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE).let {
                    it as LayoutInflater }.inflate(R.layout.sc_check_credentials_permission_view, null)
                val apiPermissionStatusImage = checkValueView?.findViewById<ImageView>(R.id.apiPermissionStatusImage)
                val apiPermissionValue = checkValueView?.findViewById<TextView>(R.id.apiPermissionValue)

                if (permissions.isPermissionEnabled(key)) {
                    apiPermissionStatusImage?.setImageDrawable(ContextCompat.getDrawable(appContext, R.drawable.green_tick))
                } else {
                    apiPermissionStatusImage?.setImageDrawable(ContextCompat.getDrawable(appContext, R.drawable.red_cross))
                }
                apiPermissionValue?.text = permissions.getPermissionLabel(key)
                apiPermissionsValuesContainer?.addView(checkValueView)
            }
        }

        apiStatusContainer?.visibility = View.VISIBLE
        apiStatusDetailContainer?.visibility = View.VISIBLE
        apiKeyGeneralStatus?.visibility = View.VISIBLE
        apiKeyGeneralStatusImage?.visibility = View.VISIBLE

        // Save is greyed and made unclickable here whether or not the check passed.
        saveButton?.isClickable = false
        saveButton?.background = ContextCompat.getDrawable(appContext, R.drawable.rounded_greyed_button)
        saveButton?.setTextColor(MarketFormatUtils.resolveThemeColor(appContext, R.attr.disabledButtonTextColor))
    }

    /**
     * Shows an error banner with title and description inside the topmost sheet. With no open
     * sheet the message is dropped. A topmost sheet whose layout lacks these ids shows nothing,
     * because the lookups yield null.
     */
    override fun showDialog(title: String, description: String) {
        if (openDialogs.isNotEmpty()) {
            val bottomSheet = openDialogs.last()
            val bottomSheetErrorView = bottomSheet.findViewById<View>(R.id.bottomSheetErrorView)
            val errorTitleLabel = bottomSheet.findViewById<TextView>(R.id.errorTitleLabel)
            val errorDescriptionLabel = bottomSheet.findViewById<TextView>(R.id.errorDescriptionLabel)
            bottomSheetErrorView?.visibility = View.VISIBLE
            errorTitleLabel?.text = title
            errorDescriptionLabel?.text = description
        }
    }

    /**
     * Hides the topmost sheet's error banner so a new attempt starts without the old message. It
     * shows no indicator of its own.
     */
    override fun showLoading() {
        if (openDialogs.isNotEmpty()) {
            openDialogs.last().findViewById<View>(R.id.bottomSheetErrorView)?.visibility = View.GONE
        }
    }

    /**
     * When clear is true, every open sheet is dismissed, topmost first, and each is taken off the
     * list before its dismiss call. When clear is false, only the topmost sheet is dismissed, and
     * its own dismiss listener removes it from the list. Both paths animate, and an exception
     * anywhere in the block ends it without reaching the caller.
     */
    override fun setRefreshingView(clear: Boolean) {
        try {
            if (clear) {
                while (openDialogs.isNotEmpty()) {
                    openDialogs.removeAt(openDialogs.lastIndex)?.let {
                        it.setDismissWithAnimation(true)
                        it.dismiss()
                    }
                }
            } else {
                if (openDialogs.isNotEmpty()) {
                    openDialogs.last()?.let {
                        it.setDismissWithAnimation(true)
                        it.dismiss()
                    }
                }
            }
        } catch (_: Exception) {
        }
    }

    /**
     * Covers the topmost sheet with its loading view, sized to the height that sheet's
     * containerView has at this moment. If containerView is missing, the height becomes 0. The
     * cast expects the loading view's parent to be a RelativeLayout.
     */
    override fun showProgressView() {
        if (openDialogs.isNotEmpty()) {
            val bottomSheet = openDialogs.last()
            val bottomSheetLoadingView = bottomSheet.findViewById<View>(R.id.bottomSheetLoadingView)
            val containerView = bottomSheet.findViewById<View>(R.id.containerView)
            val layoutParams = bottomSheetLoadingView?.layoutParams as RelativeLayout.LayoutParams
            layoutParams.height = containerView?.height ?: 0
            bottomSheetLoadingView!!.layoutParams = layoutParams
            bottomSheetLoadingView.visibility = View.VISIBLE
        }
    }

    /**
     * Hides the loading view of the topmost sheet only. Sheets lower in the list keep whatever
     * overlay they had.
     */
    override fun hideProgressView() {
        if (openDialogs.isNotEmpty()) {
            val bottomSheet = openDialogs.last()
            bottomSheet.findViewById<View>(R.id.bottomSheetLoadingView)?.visibility = View.GONE
        }
    }

    /**
     * Opens the configuration form for the session's pending update request and returns at once
     * without one. The form is kept in configureDialog and drawn by refreshConfigureDialog. Each
     * edit writes into the request's info item, marks the changed field on the request, and
     * enables save. Back press and outside taps cannot close it, so it ends through programmatic
     * dismissal.
     */
    override fun showChannelData(item: CopierSession) {
        val request = item.updateRequest ?: return
        val copierInfoItem = request.infoItem
        val bottomSheetDialog = BottomSheetDialog(appContext, R.style.ModalBottomSheetDialog)
        // Set before any lookup, so the refreshConfigureDialog call further down, and those made
        // by later taps, can find this sheet.
        configureDialog = bottomSheetDialog

        if (item.ready) {
            bottomSheetDialog.setContentView(R.layout.ctsg_configure_copier_view)
        } else {
            bottomSheetDialog.setContentView(R.layout.ctsg_configure_copier_view)
        }

        // Pops the last entry of openDialogs, which is this sheet only while it is topmost. It
        // then clears configureDialog so later presenter callbacks stop drawing into a closed
        // form.
        bottomSheetDialog.setOnDismissListener { di ->
            if (openDialogs.isNotEmpty()) {
                openDialogs.removeAt(openDialogs.lastIndex)
            }
            configureDialog = null
            // The session's update request goes with the sheet, so the next pending channel
            // opens a sheet of its own.
            presenter.clearViewData()
        }

        // When shown, finds the Material bottom sheet frame and expands it, so the tall form opens
        // fully instead of at its peek height.
        bottomSheetDialog.setOnShowListener { di ->
            (di as BottomSheetDialog).findViewById<FrameLayout>(com.profittrading.forbybit.R.id.design_bottom_sheet)?.let {
                BottomSheetBehavior.from(it).state = BottomSheetBehavior.STATE_EXPANDED
            }
        }

        val behavior = bottomSheetDialog.behavior
        // A drag that settles in the collapsed state is pushed back to expanded, so the form is
        // only ever fully open or closed.
        behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    behavior.state = BottomSheetBehavior.STATE_EXPANDED
                }
            }
            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
        })

        // Lookups on the form's layout. Ids missing from ctsg_configure_copier_view yield null,
        // and every later safe call skips those views.
        val titleLabel = bottomSheetDialog.findViewById<TextView>(R.id.titleLabel)
        val closeButton = bottomSheetDialog.findViewById<ImageView>(R.id.closeButton)
        val channelIconView = bottomSheetDialog.findViewById<ViewGroup>(R.id.channelIconView)
        val channelIcon = bottomSheetDialog.findViewById<ImageView>(R.id.channelIcon)
        val channelIconVIP = bottomSheetDialog.findViewById<ImageView>(R.id.channelIconVIP)
        val channelTitle = bottomSheetDialog.findViewById<TextView>(R.id.channelTitle)
        val setApiKeysButton = bottomSheetDialog.findViewById<TextView>(R.id.setApiKeysButton)
        val resetUserButton = bottomSheetDialog.findViewById<TextView>(R.id.resetUserButton)
        val deleteUserButton = bottomSheetDialog.findViewById<TextView>(R.id.deleteUserButton)
        val deleteApiKeysButton = bottomSheetDialog.findViewById<TextView>(R.id.deleteApiKeysButton)
        val cancelButton = bottomSheetDialog.findViewById<Button>(R.id.cancelButton)
        val saveButton = bottomSheetDialog.findViewById<Button>(R.id.saveButton)
        val tradingModeContainer = bottomSheetDialog.findViewById<ViewGroup>(R.id.tradingModeContainer)
        val selectedTradingModeView = bottomSheetDialog.findViewById<ViewGroup>(R.id.selectedTradingModeView)
        val selectedTradingMode = bottomSheetDialog.findViewById<TextView>(R.id.selectedTradingMode)
        val balanceFixedButton = bottomSheetDialog.findViewById<ViewGroup>(R.id.balanceFixedButton)
        val balanceCustomPercButton = bottomSheetDialog.findViewById<ViewGroup>(R.id.balanceCustomPercButton)
        val fixedBalanceValueContainer = bottomSheetDialog.findViewById<ViewGroup>(R.id.fixedBalanceValueContainer)
        val fixedBalanceField = bottomSheetDialog.findViewById<EditText>(R.id.fixedBalanceField)
        val customBalanceValueContainer = bottomSheetDialog.findViewById<ViewGroup>(R.id.customBalanceValueContainer)
        val customBalanceField = bottomSheetDialog.findViewById<EditText>(R.id.customBalanceField)
        val maxOpenFiatField = bottomSheetDialog.findViewById<EditText>(R.id.maxOpenFiatField)
        val maxTargetsView = bottomSheetDialog.findViewById<ViewGroup>(R.id.maxTargetsView)
        val maxTargetsField = bottomSheetDialog.findViewById<EditText>(R.id.maxTargetsField)
        val maxOpenPositionsField = bottomSheetDialog.findViewById<EditText>(R.id.maxOpenPositionsField)
        val maxOpenPositionsView = bottomSheetDialog.findViewById<ViewGroup>(R.id.maxOpenPositionsView)
        val maxDailyPositionsField = bottomSheetDialog.findViewById<EditText>(R.id.maxDailyPositionsField)
        val maxDailyPositionsView = bottomSheetDialog.findViewById<ViewGroup>(R.id.maxDailyPositionsView)
        val maxLossFiatField = bottomSheetDialog.findViewById<EditText>(R.id.maxLossFiatField)
        val maxLossPositionFiatField = bottomSheetDialog.findViewById<EditText>(R.id.maxLossPositionFiatField)
        val maxDailyInvestField = bottomSheetDialog.findViewById<EditText>(R.id.maxDailyInvestField)
        val slBreakEvenView = bottomSheetDialog.findViewById<ViewGroup>(R.id.slBreakEvenView)
        val slBreakEvenCheckBox = bottomSheetDialog.findViewById<AppCompatCheckBox>(R.id.slBreakEvenCheckBox)
        val increaseToMinTradeView = bottomSheetDialog.findViewById<ViewGroup>(R.id.increaseToMinTradeView)
        val increaseToMinTradeCheckBox = bottomSheetDialog.findViewById<AppCompatCheckBox>(R.id.increaseToMinTradeCheckBox)
        val closeOppositeSignalView = bottomSheetDialog.findViewById<ViewGroup>(R.id.closeOppositeSignalView)
        val closeOppositeSignalCheckBox = bottomSheetDialog.findViewById<AppCompatCheckBox>(R.id.closeOppositeSignalCheckBox)
        val slChannelButton = bottomSheetDialog.findViewById<ViewGroup>(R.id.slChannelButton)
        val slCustomButton = bottomSheetDialog.findViewById<ViewGroup>(R.id.slCustomButton)
        val customSlField = bottomSheetDialog.findViewById<EditText>(R.id.customSLField)
        val tgChannelButton = bottomSheetDialog.findViewById<ViewGroup>(R.id.tgChannelButton)
        val tgCustomButton = bottomSheetDialog.findViewById<ViewGroup>(R.id.tgCustomButton)
        val customTgField = bottomSheetDialog.findViewById<EditText>(R.id.customTGField)
        val customTgAdd = bottomSheetDialog.findViewById<TextView>(R.id.customTGAdd)
        val customTgRemove = bottomSheetDialog.findViewById<TextView>(R.id.customTGRemove)
        val customTg1Field = bottomSheetDialog.findViewById<EditText>(R.id.customTG1Field)
        val customTg2Field = bottomSheetDialog.findViewById<EditText>(R.id.customTG2Field)
        val customTg3Field = bottomSheetDialog.findViewById<EditText>(R.id.customTG3Field)
        val customTg4Field = bottomSheetDialog.findViewById<EditText>(R.id.customTG4Field)
        val customTg5Field = bottomSheetDialog.findViewById<EditText>(R.id.customTG5Field)
        val customTg6Field = bottomSheetDialog.findViewById<EditText>(R.id.customTG6Field)
        val customTg7Field = bottomSheetDialog.findViewById<EditText>(R.id.customTG7Field)
        val customTg8Field = bottomSheetDialog.findViewById<EditText>(R.id.customTG8Field)
        val customTg9Field = bottomSheetDialog.findViewById<EditText>(R.id.customTG9Field)
        val customTgValue1Container = bottomSheetDialog.findViewById<ViewGroup>(R.id.customTGValue1Container)
        val customTgValue2Container = bottomSheetDialog.findViewById<ViewGroup>(R.id.customTGValue2Container)
        val customTgValue3Container = bottomSheetDialog.findViewById<ViewGroup>(R.id.customTGValue3Container)
        val tgToUseTgValuesRow2 = bottomSheetDialog.findViewById<ViewGroup>(R.id.tgToUseTGValuesRow2)
        val customTgValue4Container = bottomSheetDialog.findViewById<ViewGroup>(R.id.customTGValue4Container)
        val customTgValue5Container = bottomSheetDialog.findViewById<ViewGroup>(R.id.customTGValue5Container)
        val customTgValue6Container = bottomSheetDialog.findViewById<ViewGroup>(R.id.customTGValue6Container)
        val tgToUseTgValuesRow3 = bottomSheetDialog.findViewById<ViewGroup>(R.id.tgToUseTGValuesRow3)
        val customTgValue7Container = bottomSheetDialog.findViewById<ViewGroup>(R.id.customTGValue7Container)
        val customTgValue8Container = bottomSheetDialog.findViewById<ViewGroup>(R.id.customTGValue8Container)
        val customTgValue9Container = bottomSheetDialog.findViewById<ViewGroup>(R.id.customTGValue9Container)
        val leverageToUseView = bottomSheetDialog.findViewById<ViewGroup>(R.id.leverageToUseView)
        val leverageToUseTypeContainer = bottomSheetDialog.findViewById<ViewGroup>(R.id.leverageToUseTypeContainer)
        val leverageFixedButton = bottomSheetDialog.findViewById<ViewGroup>(R.id.leverageFixedButton)
        val leverageCurrentButton = bottomSheetDialog.findViewById<ViewGroup>(R.id.leverageCurrentButton)
        val fixedLeverageField = bottomSheetDialog.findViewById<EditText>(R.id.fixedLeverageField)
        val tradingModeSpotView = bottomSheetDialog.findViewById<ViewGroup>(R.id.tradingModeSpotView)
        val tradingModeSpotCheckBox = bottomSheetDialog.findViewById<AppCompatCheckBox>(R.id.tradingModeSpotCheckBox)
        val tradingModeFuturesView = bottomSheetDialog.findViewById<ViewGroup>(R.id.tradingModeFuturesView)
        val tradingModeFuturesCheckBox = bottomSheetDialog.findViewById<AppCompatCheckBox>(R.id.tradingModeFuturesCheckBox)

        titleLabel?.text = StringResolver.getString(R.string.configure_copier_account)
        deleteUserButton?.text = StringResolver.getString(R.string.delete)

        val channelItem = copierInfoItem.liteChannelItem

        // The channel icon loads only when the view exists and the channel has an icon URL, with
        // the same 6 pixel corner rounding as the options sheet.
        channelIcon?.let {
            if (channelItem.hasIconUrl()) {
                Glide.with(appContext)
                    .load(MarketFormatUtils.buildImageUrl(channelItem.decodedIconUrl))
                    .apply(RequestOptions.bitmapTransform(RoundedCorners(6)))
                    .into(it)
            }
        }
        channelTitle?.text = channelItem.name

        // Private channels get the VIP badge and the first stroke background; others hide the
        // badge and get the second background.
        if (channelItem.isPrivateChannel) {
            channelIconVIP?.visibility = View.VISIBLE
            channelIconView?.background = ContextCompat.getDrawable(appContext, R.drawable.rounded_stroke_background_16_2)
        } else {
            channelIconVIP?.visibility = View.GONE
            channelIconView?.background = ContextCompat.getDrawable(appContext, R.drawable.rounded_stroke_background_16_3)
        }

        // The first refresh runs before any text watcher below is attached, so filling the fields
        // here marks nothing as changed. Every later refresh runs with the watchers in place, and
        // each setText then fires them: the parsed text is written back into the info item and the
        // field is marked on the request.
        refreshConfigureDialog(item)

        // Shows as many target fields as the count field holds after the refresh, parsed with
        // parseIntOrZero. For the channel target type the refresh does not set that field, so its
        // layout text decides.
        updateTargetRowVisibility(MarketFormatUtils.parseIntOrZero(customTgField?.text.toString()),
            customTgValue1Container, customTgValue2Container, customTgValue3Container,
            customTgValue4Container, customTgValue5Container, customTgValue6Container,
            customTgValue7Container, customTgValue8Container, customTgValue9Container,
            tgToUseTgValuesRow2, tgToUseTgValuesRow3)

        // A copier with an error message gets reset and delete buttons and a fixed trading-mode
        // label built from its market type, in place of the mode checkboxes. Any other copier
        // hides those buttons and shows the checkboxes.
        if (copierInfoItem.hasErrorMessage()) {
            resetUserButton?.visibility = View.VISIBLE
            deleteUserButton?.visibility = View.VISIBLE
            tradingModeContainer?.visibility = View.GONE
            selectedTradingModeView?.visibility = View.VISIBLE
            val marketTypeLabel = MarketFormatUtils.marketTypeLabel(copierInfoItem.marketType, false)
            selectedTradingMode?.text = marketTypeLabel
        } else {
            resetUserButton?.visibility = View.GONE
            deleteUserButton?.visibility = View.GONE
            tradingModeContainer?.visibility = View.VISIBLE
            selectedTradingModeView?.visibility = View.GONE
        }

        // Balance segment taps only change the request's balance type, mark fields, and redraw
        // through refreshConfigureDialog. The redraw picks the matching field and zeroes the other
        // value.
        balanceFixedButton?.setOnClickListener { onFixedBalanceSelected(request, this, item, it) }
        balanceCustomPercButton?.setOnClickListener { onPercentBalanceSelected(request, this, item, it) }
        // Leading zeros are dropped once the value is positive: "007" becomes "7", while "0" alone
        // stays because it parses to zero. Rewriting the text fires this watcher again; the second
        // pass finds no leading zero and stops, storing the value and marking the field on both
        // passes. The cursor then moves to the end of the new text.
        fixedBalanceField?.addTextChangedListener(object: TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
                val value = fixedBalanceField.text.toString()
                if (value.startsWith("0") && MarketFormatUtils.parseDoubleOrZero(value) > 0) {
                    fixedBalanceField.setText(value.trimStart('0'))
                    fixedBalanceField.setSelection(fixedBalanceField.text.toString().length)
                }

                // The parsed text becomes fiatPerTrade, FIAT_PER_TRADE is marked, and save is
                // enabled, even when the text did not change.
                copierInfoItem.fiatPerTrade = MarketFormatUtils.parseDoubleOrZero(fixedBalanceField.text.toString())
                request.addUpdateField(CTSGUpdateCopierInfoType.FIAT_PER_TRADE)
                styleSaveButton(saveButton)
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
        })
        fixedBalanceField?.filters = arrayOf(DecimalInputFilter(6, 0))
        // Keeps a leading zero that belongs to a decimal: "0.5" is left as it is, "05" becomes
        // "5", and "00.5" is trimmed to ".5" and then given one zero back, ending as "0.5". The
        // parsed result becomes balancePercentage and BALANCE_PERCENTAGE is marked.
        customBalanceField?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
                val value = customBalanceField.text.toString()
                if (value.startsWith("0") && !value.startsWith("0.") && MarketFormatUtils.parseDoubleOrZero(value) > 0) {
                    val trimmed = value.trimStart('0')
                    customBalanceField.setText(if (trimmed.startsWith(".")) "0$trimmed" else trimmed)
                    customBalanceField.setSelection(customBalanceField.text.toString().length)
                }
                copierInfoItem.balancePercentage = MarketFormatUtils.parseDoubleOrZero(customBalanceField.text.toString())
                request.addUpdateField(CTSGUpdateCopierInfoType.BALANCE_PERCENTAGE)
                styleSaveButton(saveButton)
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
        })
        customBalanceField?.filters = arrayOf(DecimalInputFilter(6, 1))
        // Same leading-zero rule as the fixed amount. The parsed value becomes maxOpenFiat and
        // MAX_OPEN_FIAT is marked.
        maxOpenFiatField?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
                val value = maxOpenFiatField.text.toString()
                if (value.startsWith("0") && MarketFormatUtils.parseDoubleOrZero(value) > 0) {
                    maxOpenFiatField.setText(value.trimStart('0'))
                    maxOpenFiatField.setSelection(maxOpenFiatField.text.toString().length)
                }
                copierInfoItem.maxOpenFiat = MarketFormatUtils.parseDoubleOrZero(maxOpenFiatField.text.toString())
                request.addUpdateField(CTSGUpdateCopierInfoType.MAX_OPEN_FIAT)
                styleSaveButton(saveButton)
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
        })
        maxOpenFiatField?.filters = arrayOf(DecimalInputFilter(6, 0))
        // Parsed as a double and then truncated to an integer, so "3" stores 3. MAX_TARGETS is
        // marked and save is enabled.
        maxTargetsField?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
                val value = maxTargetsField.text.toString()
                if (value.startsWith("0") && MarketFormatUtils.parseDoubleOrZero(value) > 0) {
                    maxTargetsField.setText(value.trimStart('0'))
                    maxTargetsField.setSelection(maxTargetsField.text.toString().length)
                }
                copierInfoItem.maxTargets = MarketFormatUtils.parseDoubleOrZero(maxTargetsField.text.toString()).toInt()
                request.addUpdateField(CTSGUpdateCopierInfoType.MAX_TARGETS)
                styleSaveButton(saveButton)
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
        })
        maxTargetsField?.filters = arrayOf(DecimalInputFilter(2, 0))
        // Same trimming. The truncated value becomes maxOpenPositions and MAX_OPEN_POSITIONS is
        // marked.
        maxOpenPositionsField?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
                val value = maxOpenPositionsField.text.toString()
                if (value.startsWith("0") && MarketFormatUtils.parseDoubleOrZero(value) > 0) {
                    maxOpenPositionsField.setText(value.trimStart('0'))
                    maxOpenPositionsField.setSelection(maxOpenPositionsField.text.toString().length)
                }
                copierInfoItem.maxOpenPositions = MarketFormatUtils.parseDoubleOrZero(maxOpenPositionsField.text.toString()).toInt()
                request.addUpdateField(CTSGUpdateCopierInfoType.MAX_OPEN_POSITIONS)
                styleSaveButton(saveButton)
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
        })
        maxOpenPositionsField?.filters = arrayOf(DecimalInputFilter(3, 0))
        // Same trimming. The truncated value becomes maxDailyPositions and MAX_DAILY_POSITIONS is
        // marked.
        maxDailyPositionsField?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
                val value = maxDailyPositionsField.text.toString()
                if (value.startsWith("0") && MarketFormatUtils.parseDoubleOrZero(value) > 0) {
                    maxDailyPositionsField.setText(value.trimStart('0'))
                    maxDailyPositionsField.setSelection(maxDailyPositionsField.text.toString().length)
                }
                copierInfoItem.maxDailyPositions = MarketFormatUtils.parseDoubleOrZero(maxDailyPositionsField.text.toString()).toInt()
                request.addUpdateField(CTSGUpdateCopierInfoType.MAX_DAILY_POSITIONS)
                styleSaveButton(saveButton)
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
        })
        maxDailyPositionsField?.filters = arrayOf(DecimalInputFilter(3, 0))
        // Same trimming. The parsed value becomes maxLossFiat and MAX_LOSS_FIAT is marked.
        maxLossFiatField?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
                val value = maxLossFiatField.text.toString()
                if (value.startsWith("0") && MarketFormatUtils.parseDoubleOrZero(value) > 0) {
                    maxLossFiatField.setText(value.trimStart('0'))
                    maxLossFiatField.setSelection(maxLossFiatField.text.toString().length)
                }
                copierInfoItem.maxLossFiat = MarketFormatUtils.parseDoubleOrZero(maxLossFiatField.text.toString())
                request.addUpdateField(CTSGUpdateCopierInfoType.MAX_LOSS_FIAT)
                styleSaveButton(saveButton)
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
        })
        maxLossFiatField?.filters = arrayOf(DecimalInputFilter(6, 0))
        // Focus on the per-position loss field goes through onAmountFocusChanged. That helper
        // takes focus away again whenever the presenter reports editing as disabled.
        maxLossPositionFiatField?.setOnFocusChangeListener { view, hasFocus -> onAmountFocusChanged(this, maxLossPositionFiatField, view, hasFocus) }
        maxLossPositionFiatField?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
                val value = maxLossPositionFiatField.text.toString()
                if (value.startsWith("0") && MarketFormatUtils.parseDoubleOrZero(value) > 0) {
                    maxLossPositionFiatField.setText(value.trimStart('0'))
                    maxLossPositionFiatField.setSelection(maxLossPositionFiatField.text.toString().length)
                }
                copierInfoItem.maxLossPositionFiat = MarketFormatUtils.parseDoubleOrZero(maxLossPositionFiatField.text.toString())
                request.addUpdateField(CTSGUpdateCopierInfoType.MAX_LOSS_POSITION_FIAT)
                styleSaveButton(saveButton)
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
        })
        maxLossPositionFiatField?.filters = arrayOf(DecimalInputFilter(6, 0))
        // Same trimming. The parsed value becomes maxDailyInvestFiat and MAX_DAILY_INVEST_FIAT is
        // marked.
        maxDailyInvestField?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
                val value = maxDailyInvestField.text.toString()
                if (value.startsWith("0") && MarketFormatUtils.parseDoubleOrZero(value) > 0) {
                    maxDailyInvestField.setText(value.trimStart('0'))
                    maxDailyInvestField.setSelection(maxDailyInvestField.text.toString().length)
                }
                copierInfoItem.maxDailyInvestFiat = MarketFormatUtils.parseDoubleOrZero(maxDailyInvestField.text.toString())
                request.addUpdateField(CTSGUpdateCopierInfoType.MAX_DAILY_INVEST_FIAT)
                styleSaveButton(saveButton)
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
        })
        maxDailyInvestField?.filters = arrayOf(DecimalInputFilter(6, 0))
        // Stop-loss segment taps set the request's type and redraw. The redraw zeroes slDefault
        // for the channel choice and shows the custom field for the other.
        slChannelButton?.setOnClickListener {  onChannelStopLossSelected(request, this, item, it) }
        slCustomButton?.setOnClickListener { onCustomStopLossSelected(request, this, item, it) }
        // Same decimal-aware trimming as the percentage field: "0.5" stays and "02" becomes "2".
        // The value becomes slDefault and DEFAULT_STOP_LOSS is marked.
        customSlField?.addTextChangedListener(object: TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
                val value = customSlField.text.toString()
                if (value.startsWith("0") && !value.startsWith("0.") && MarketFormatUtils.parseDoubleOrZero(value) > 0) {
                    val trimmed = value.trimStart('0')
                    customSlField.setText(if (trimmed.startsWith(".")) "0$trimmed" else trimmed)
                    customSlField.setSelection(customSlField.text.toString().length)
                }
                copierInfoItem.slDefault = MarketFormatUtils.parseDoubleOrZero(customSlField.text.toString())
                request.addUpdateField(CTSGUpdateCopierInfoType.DEFAULT_STOP_LOSS)
                styleSaveButton(saveButton)
            }
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
        })
        customSlField?.filters = arrayOf(DecimalInputFilter(2, 2))
        // Target segment taps. The custom handler also receives the nine value containers and the
        // two row groups, because it resizes the visible fields after its redraw.
        tgChannelButton?.setOnClickListener { onChannelTgSelected(request, copierInfoItem, this, item, it) }
        tgCustomButton?.setOnClickListener { onCustomTgSelected(request, copierInfoItem, this, item,
            customTgValue1Container, customTgValue2Container, customTgValue3Container,
            customTgValue4Container, customTgValue5Container, customTgValue6Container,
            customTgValue7Container, customTgValue8Container, customTgValue9Container,
            tgToUseTgValuesRow2, tgToUseTgValuesRow3, it) }
        customTgField?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
        })
        customTgField?.filters = arrayOf(DecimalInputFilter(1, 0))
        // Raises the target count by one, up to 9. From 3, the count becomes 4: the info item is
        // resized to four targets, field four and the second row appear, the form is redrawn from
        // the resized item, and save is enabled. At 9 the tap does nothing.
        customTgAdd?.setOnClickListener {
            val currentValue = MarketFormatUtils.parseIntOrZero(customTgField?.text.toString())
            if (currentValue < 9) {
                val newValue = currentValue + 1
                copierInfoItem.resizeCustomTargets(newValue)
                customTgField?.setText(MarketFormatUtils.formatIntValue(newValue))
                updateTargetRowVisibility(newValue,
                    customTgValue1Container, customTgValue2Container, customTgValue3Container,
                    customTgValue4Container, customTgValue5Container, customTgValue6Container,
                    customTgValue7Container, customTgValue8Container, customTgValue9Container,
                    tgToUseTgValuesRow2, tgToUseTgValuesRow3)
                refreshConfigureDialog(item)
                styleSaveButton(saveButton)
            }
        }
        // Lowers the count by one, down to 1, so the custom list always keeps one field. From 4,
        // the count becomes 3 and field four and the second row hide. At 1 the tap does nothing.
        customTgRemove?.setOnClickListener {
            val currentValue = MarketFormatUtils.parseIntOrZero(customTgField?.text.toString())
            if (currentValue > 1) {
                val newValue = currentValue - 1
                copierInfoItem.resizeCustomTargets(newValue)
                customTgField?.setText(MarketFormatUtils.formatIntValue(newValue))
                updateTargetRowVisibility(newValue,
                    customTgValue1Container, customTgValue2Container, customTgValue3Container,
                    customTgValue4Container, customTgValue5Container, customTgValue6Container,
                    customTgValue7Container, customTgValue8Container, customTgValue9Container,
                    tgToUseTgValuesRow2, tgToUseTgValuesRow3)
                refreshConfigureDialog(item)
                styleSaveButton(saveButton)
            }
        }
        // Binds each of the nine target fields to the matching target slot, numbered from 1, of
        // the request's info item.
        bindCopierTextField(this, customTg1Field, 1, request, saveButton)
        bindCopierTextField(this, customTg2Field, 2, request, saveButton)
        bindCopierTextField(this, customTg3Field, 3, request, saveButton)
        bindCopierTextField(this, customTg4Field, 4, request, saveButton)
        bindCopierTextField(this, customTg5Field, 5, request, saveButton)
        bindCopierTextField(this, customTg6Field, 6, request, saveButton)
        bindCopierTextField(this, customTg7Field, 7, request, saveButton)
        bindCopierTextField(this, customTg8Field, 8, request, saveButton)
        bindCopierTextField(this, customTg9Field, 9, request, saveButton)
        // Fixed and current leverage segment taps set the request's leverage type, mark both
        // leverage fields, and redraw.
        leverageFixedButton?.setOnClickListener {  onLeverageFixedSelected(request, this, item, it) }
        leverageCurrentButton?.setOnClickListener { onLeverageCurrentSelected(request, this, item, it) }
        // Same leading-zero rule as the fixed amount. Every edit also sets updateLeverage, so a
        // typed value always turns leverage updating on and marks LEVERAGE_VALUE.
        fixedLeverageField?.addTextChangedListener(object: TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
                val value = fixedLeverageField.text.toString()
                if (value.startsWith("0") && MarketFormatUtils.parseDoubleOrZero(value) > 0) {
                    fixedLeverageField.setText(value.trimStart('0'))
                    fixedLeverageField.setSelection(fixedLeverageField.text.toString().length)
                }
                copierInfoItem.leverageValue = MarketFormatUtils.parseDoubleOrZero(fixedLeverageField.text.toString())
                copierInfoItem.updateLeverage = true
                request.addUpdateField(CTSGUpdateCopierInfoType.LEVERAGE_VALUE)
                styleSaveButton(saveButton)
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
        })
        fixedLeverageField?.filters = arrayOf(DecimalInputFilter(3, 0))
        // Each checkbox starts from the info item. Tapping its row forwards the tap to the
        // checkbox through performClick, so the row and the box run the same change handler.
        tradingModeSpotCheckBox?.setChecked(copierInfoItem.spotEnabled)
        tradingModeSpotCheckBox?.setOnClickListener { onSpotEnabledChanged(copierInfoItem, tradingModeSpotCheckBox, request, saveButton, this, it) }
        tradingModeSpotView?.setOnClickListener { onSpotRowClick(tradingModeSpotCheckBox, it) }
        tradingModeFuturesCheckBox?.setChecked(copierInfoItem.isFuturesEnabled())
        tradingModeFuturesCheckBox?.setOnClickListener { onFuturesEnabledChanged(copierInfoItem, tradingModeFuturesCheckBox, request, saveButton, leverageToUseView, this, it) }
        tradingModeFuturesView?.setOnClickListener { onFuturesRowClick(tradingModeFuturesCheckBox, it) }

        // The leverage section shows only while isFuturesEnabled holds. onFuturesEnabledChanged
        // and each refresh update it again.
        setGroupVisible(leverageToUseView, copierInfoItem.isFuturesEnabled())

        slBreakEvenCheckBox?.setChecked(copierInfoItem.slToBreakEven)
        slBreakEvenCheckBox?.setOnClickListener {  onSlBreakEvenChanged(copierInfoItem, slBreakEvenCheckBox, request, saveButton, this, it) }
        slBreakEvenView?.setOnClickListener { onSlBreakEvenRowClick(slBreakEvenCheckBox, it) }
        increaseToMinTradeCheckBox?.setChecked(copierInfoItem.forceMinTrade)
        increaseToMinTradeCheckBox?.setOnClickListener { onForceMinTradeChanged(copierInfoItem, increaseToMinTradeCheckBox, request, saveButton, this, it) }
        increaseToMinTradeView?.setOnClickListener { onForceMinTradeRowClick(increaseToMinTradeCheckBox, it)}
        closeOppositeSignalCheckBox?.setChecked(copierInfoItem.closeOppositeSignal)
        closeOppositeSignalCheckBox?.setOnClickListener { onCloseOppositeChanged(copierInfoItem, closeOppositeSignalCheckBox, request, saveButton, this, it) }
        closeOppositeSignalView?.setOnClickListener { onCloseOppositeRowClick(closeOppositeSignalCheckBox, it) }
        // Close and cancel only notify the presenter; nothing here dismisses the sheet. Closing
        // depends on what the presenter calls back.
        closeButton?.setOnClickListener { presenter.onCloseClicked() }
        // Reset and delete open confirmation sheets on top of the form. Their confirm buttons hand
        // the session's update request to the presenter.
        resetUserButton?.setOnClickListener { showResetCopierDialog(item) }
        deleteUserButton?.setOnClickListener { showDeleteCopierDialog(item) }
        deleteApiKeysButton?.setOnClickListener { showDeleteApiKeysDialog(item) }
        cancelButton?.setOnClickListener { presenter.onCancelClicked() }
        // The API keys button opens the credentials picker through the presenter. Save submits the
        // pending request through the presenter.
        setApiKeysButton?.setOnClickListener { onApiPermissionsClick(this, it) }
        saveButton?.setOnClickListener { onSaveCopierClick(this, it) }

        // Greys save after the earlier refresh had enabled it, so the form opens with save off
        // until an edit calls styleSaveButton. A virtual copier without an error message gets save
        // enabled right away.
        saveButton?.isClickable = false
        saveButton?.background = ContextCompat.getDrawable(appContext, R.drawable.rounded_greyed_button)
        saveButton?.setTextColor(MarketFormatUtils.resolveThemeColor(appContext, R.attr.disabledButtonTextColor))

        if (!copierInfoItem.hasErrorMessage()) {
            if (copierInfoItem.isVirtual) {
                styleSaveButton(saveButton)
            }
        }

        // Non-cancelable, so back press and outside taps leave the form open. It joins openDialogs
        // only after show.
        bottomSheetDialog.setCancelable(false)
        bottomSheetDialog.show()
        openDialogs.add(bottomSheetDialog)
    }

    /**
     * Redraws the open form from the session's update request. It draws the API key summary and
     * validity icons, master label, pause box, spot or futures highlight, virtual-copier locks,
     * the balance, stop-loss, target and leverage segments with their fields, and the futures-only
     * leverage section. It also changes the info item: the unselected balance, stop-loss, target
     * and leverage values are reset, and several fields are marked for update. It returns without
     * effect when the form is closed or there is no request.
     */
    fun refreshConfigureDialog(item: CopierSession) {
        val dialog = configureDialog ?: return
        val request = item.updateRequest ?: return
        val infoItem = request.infoItem ?: return

        val updateRequest = item.updateRequest
        val accountAliasTextField = dialog.findViewById<TextView>(R.id.accountAliasTextField)
        val spotButton = dialog.findViewById<ViewGroup>(R.id.spotButton)
        val spotButtonLabel = dialog.findViewById<TextView>(R.id.spotButtonLabel)
        val futuresButton = dialog.findViewById<ViewGroup>(R.id.futuresButton)
        val futuresButtonLabel = dialog.findViewById<TextView>(R.id.futuresButtonLabel)
        val masterUserValueView = dialog.findViewById<ViewGroup>(R.id.masterUserValueView)
        val masterAlias = dialog.findViewById<TextView>(R.id.masterAlias)
        val masterK5LabelValue = dialog.findViewById<TextView>(R.id.masterK5LabelValue)
        val masterUserEmptyView = dialog.findViewById<ViewGroup>(R.id.masterUserEmptyView)
        val isPauseEnabledCheckBox = dialog.findViewById<AppCompatCheckBox>(R.id.isPauseEnabledCheckBox)
        val virtualLabel = dialog.findViewById<TextView>(R.id.virtualLabel)
        val virtualCopyDislaimerContainer = dialog.findViewById<ViewGroup>(R.id.virtualCopyDislaimerContainer)
        val balanceFixedButton = dialog.findViewById<ViewGroup>(R.id.balanceFixedButton)
        val balanceFixedButtonLabel = dialog.findViewById<TextView>(R.id.balanceFixedButtonLabel)
        val balanceCustomPercButton = dialog.findViewById<ViewGroup>(R.id.balanceCustomPercButton)
        val balanceCustomPercButtonLabel = dialog.findViewById<TextView>(R.id.balanceCustomPercButtonLabel)
        val fixedBalanceValueContainer = dialog.findViewById<ViewGroup>(R.id.fixedBalanceValueContainer)
        val fixedBalanceField = dialog.findViewById<EditText>(R.id.fixedBalanceField)
        val customBalanceValueContainer = dialog.findViewById<ViewGroup>(R.id.customBalanceValueContainer)
        val customBalanceField = dialog.findViewById<EditText>(R.id.customBalanceField)
        val disableBalanceToUseView = dialog.findViewById<View>(R.id.disableBalanceToUseView)
        val defaultSLView = dialog.findViewById<ViewGroup>(R.id.defaultSLView)
        val disableSLToUseView = dialog.findViewById<View>(R.id.disableSLToUseView)
        val disableSlToBreakEven = dialog.findViewById<View>(R.id.disableSlToBreakEvenView)
        val disableIncreaseToMinTrade = dialog.findViewById<View>(R.id.disableIncreaseToMinTradeView)
        val disableCloseOppositeSignalView = dialog.findViewById<View>(R.id.disableCloseOppositeSignalView)
        val customTgView = dialog.findViewById<ViewGroup>(R.id.customTgView)
        val disableTgToUseView = dialog.findViewById<View>(R.id.disableTGToUseView)
        val slChannelButton = dialog.findViewById<ViewGroup>(R.id.slChannelButton)
        val slChannelButtonLabel = dialog.findViewById<TextView>(R.id.slChannelButtonLabel)
        val slCustomButton = dialog.findViewById<ViewGroup>(R.id.slCustomButton)
        val slCustomButtonLabel = dialog.findViewById<TextView>(R.id.slCustomButtonLabel)
        val channelSLValueContainer = dialog.findViewById<ViewGroup>(R.id.channelSLValueContainer)
        val customSLValueContainer = dialog.findViewById<ViewGroup>(R.id.customSLValueContainer)
        val customSlField = dialog.findViewById<EditText>(R.id.customSLField)
        val tgChannelButton = dialog.findViewById<ViewGroup>(R.id.tgChannelButton)
        val tgChannelButtonLabel = dialog.findViewById<TextView>(R.id.tgChannelButtonLabel)
        val tgCustomButton = dialog.findViewById<ViewGroup>(R.id.tgCustomButton)
        val tgCustomButtonLabel = dialog.findViewById<TextView>(R.id.tgCustomButtonLabel)
        val channelTGValueContainer = dialog.findViewById<ViewGroup>(R.id.channelTGValueContainer)
        val customTgValueContainer = dialog.findViewById<ViewGroup>(R.id.customTGValueContainer)
        val customTgField = dialog.findViewById<EditText>(R.id.customTGField)
        val tgToUseTgValuesContainer = dialog.findViewById<ViewGroup>(R.id.tgToUseTGValuesContainer)
        val customTg1Field = dialog.findViewById<EditText>(R.id.customTG1Field)
        val customTg2Field = dialog.findViewById<EditText>(R.id.customTG2Field)
        val customTg3Field = dialog.findViewById<EditText>(R.id.customTG3Field)
        val customTg4Field = dialog.findViewById<EditText>(R.id.customTG4Field)
        val customTg5Field = dialog.findViewById<EditText>(R.id.customTG5Field)
        val customTg6Field = dialog.findViewById<EditText>(R.id.customTG6Field)
        val customTg7Field = dialog.findViewById<EditText>(R.id.customTG7Field)
        val customTg8Field = dialog.findViewById<EditText>(R.id.customTG8Field)
        val customTg9Field = dialog.findViewById<EditText>(R.id.customTG9Field)
        val disableMaxOpenView = dialog.findViewById<View>(R.id.disableMaxOpenView)
        val maxOpenFiatField = dialog.findViewById<EditText>(R.id.maxOpenFiatField)
        val maxTargetsView = dialog.findViewById<ViewGroup>(R.id.maxTargetsView)
        val maxTargetsField = dialog.findViewById<EditText>(R.id.maxTargetsField)
        val maxOpenPositionsView = dialog.findViewById<ViewGroup>(R.id.maxOpenPositionsView)
        val maxOpenPositionsField = dialog.findViewById<EditText>(R.id.maxOpenPositionsField)
        val maxDailyPositionsView = dialog.findViewById<ViewGroup>(R.id.maxDailyPositionsView)
        val maxDailyPositionsField = dialog.findViewById<EditText>(R.id.maxDailyPositionsField)
        val maxLossFiatView = dialog.findViewById<ViewGroup>(R.id.maxLossFiatView)
        val maxLossFiatField = dialog.findViewById<EditText>(R.id.maxLossFiatField)
        val maxLossPositionFiatField = dialog.findViewById<EditText>(R.id.maxLossPositionFiatField)
        val maxDailyInvestView = dialog.findViewById<ViewGroup>(R.id.maxDailyInvestView)
        val maxDailyInvestField = dialog.findViewById<EditText>(R.id.maxDailyInvestField)
        val slBreakEvenView = dialog.findViewById<ViewGroup>(R.id.slBreakEvenView)
        val slBreakEvenCheckBox = dialog.findViewById<AppCompatCheckBox>(R.id.slBreakEvenCheckBox)
        val leverageToUseView = dialog.findViewById<ViewGroup>(R.id.leverageToUseView)
        val leverageFixedButton = dialog.findViewById<ViewGroup>(R.id.leverageFixedButton)
        val leverageFixedButtonLabel = dialog.findViewById<TextView>(R.id.leverageFixedButtonLabel)
        val leverageMasterButton = dialog.findViewById<ViewGroup>(R.id.leverageMasterButton)
        val leverageMasterButtonLabel = dialog.findViewById<TextView>(R.id.leverageMasterButtonLabel)
        val leverageCurrentButton = dialog.findViewById<ViewGroup>(R.id.leverageCurrentButton)
        val leverageCurrentButtonLabel = dialog.findViewById<TextView>(R.id.leverageCurrentButtonLabel)
        val disableLeverageToUseView = dialog.findViewById<View>(R.id.disableLeverageToUseView)
        val fixedLeverageValueContainer = dialog.findViewById<ViewGroup>(R.id.fixedLeverageValueContainer)
        val fixedLeverageField = dialog.findViewById<EditText>(R.id.fixedLeverageField)
        val currentLeverageValueContainer = dialog.findViewById<ViewGroup>(R.id.currentLeverageValueContainer)
        val increaseToMinTradeView = dialog.findViewById<ViewGroup>(R.id.increaseToMinTradeView)
        val increaseToMinTradeCheckBox = dialog.findViewById<AppCompatCheckBox>(R.id.increaseToMinTradeCheckBox)
        val closeOppositeSignalView = dialog.findViewById<ViewGroup>(R.id.closeOppositeSignalView)
        val closeOppositeSignalCheckBox = dialog.findViewById<AppCompatCheckBox>(R.id.closeOppositeSignalCheckBox)
        val showAdvancedParamsButton = dialog.findViewById<ViewGroup>(R.id.showAdvancedParamsButton)
        val apiKeyContainerView = dialog.findViewById<ViewGroup>(R.id.apiKeyContainerView)
        val masterApiContainer = dialog.findViewById<ViewGroup>(R.id.masterApiContainer)
        val apiKeySeparatorView = dialog.findViewById<View>(R.id.apiKeySeparatorView)
        val apiKeyText = dialog.findViewById<TextView>(R.id.apiKeyText)
        val spotStatusImage = dialog.findViewById<ImageView>(R.id.spotStatusImage)
        val futuresStatusImage = dialog.findViewById<ImageView>(R.id.futuresStatusImage)
        val deleteApiKeysButton = dialog.findViewById<TextView>(R.id.deleteApiKeysButton)
        val saveButton = dialog.findViewById<Button>(R.id.saveButton)

        // Sets the advanced-parameters toggle again on every refresh, replacing the previous
        // listener with one that holds the current lookups.
        showAdvancedParamsButton?.setOnClickListener {
            toggleAdvancedParams(maxOpenPositionsView, defaultSLView, customTgView,
                maxTargetsView, maxDailyPositionsView, maxDailyInvestView, slBreakEvenView, increaseToMinTradeView,
                closeOppositeSignalView, it)
        }

        // An empty k5Sh shows the not-set text. Otherwise it is shown with an ellipsis appended,
        // so "abc" appears as "abc...".
        val k5Short = if (infoItem.k5Sh.isEmpty()) StringResolver.getString(R.string.api_key_not_set) else infoItem.k5Sh + "..."
        apiKeyText?.text = k5Short
        if (infoItem.spotValid) {
            spotStatusImage?.setImageDrawable(ContextCompat.getDrawable(appContext, R.drawable.green_tick))
        } else {
            spotStatusImage?.setImageDrawable(ContextCompat.getDrawable(appContext, R.drawable.red_cross))
        }

        if (infoItem.futuresValid) {
            futuresStatusImage?.setImageDrawable(ContextCompat.getDrawable(appContext, R.drawable.green_tick))
        } else {
            futuresStatusImage?.setImageDrawable(ContextCompat.getDrawable(appContext, R.drawable.red_cross))
        }

        // The delete-keys action shows only while a key summary exists, matching the not-set text
        // above.
        if (infoItem.k5Sh.isNotEmpty()) {
            deleteApiKeysButton?.visibility = View.VISIBLE
        } else {
            deleteApiKeysButton?.visibility = View.GONE
        }

        // Every refresh enables save, whatever the form holds.
        saveButton?.isClickable = true
        saveButton?.background = ContextCompat.getDrawable(appContext, R.drawable.rounded_positive_button)
        saveButton?.setTextColor(MarketFormatUtils.resolveThemeColor(appContext, R.attr.textPrimaryColor))

        val channelItem = infoItem.liteChannelItem
        // The master block always shows here, with the channel's k5Label, and its empty view
        // always hides.
        masterUserValueView?.visibility = View.VISIBLE
        masterUserEmptyView?.visibility = View.GONE
        masterK5LabelValue?.text = channelItem.k5Label

        // Mirrors isPausedOrInvalid, so an invalid copier also shows as paused.
        isPauseEnabledCheckBox?.setChecked(infoItem.isPausedOrInvalid())

        // Only one side is highlighted. When spotEnabled is true, spot is highlighted even if
        // futures is also on; otherwise futures is.
        if (infoItem.spotEnabled) {
            spotButton?.background = ContextCompat.getDrawable(appContext, R.drawable.rounded_selected_left_section_button_2)
            spotButtonLabel?.setTextColor(MarketFormatUtils.resolveThemeColor(appContext, R.attr.textPrimaryColor))
            futuresButton?.background = null
            futuresButtonLabel?.setTextColor(MarketFormatUtils.resolveThemeColor(appContext, R.attr.textSecondaryColor))
        } else {
            spotButton?.background = null
            spotButtonLabel?.setTextColor(MarketFormatUtils.resolveThemeColor(appContext, R.attr.textSecondaryColor))
            futuresButton?.background = ContextCompat.getDrawable(appContext, R.drawable.rounded_selected_right_section_button_2)
            futuresButtonLabel?.setTextColor(MarketFormatUtils.resolveThemeColor(appContext, R.attr.textPrimaryColor))
        }

        // Virtual copiers get lock overlays over the budget, balance, stop-loss, target and
        // leverage sections and the three option rows. The API blocks are hidden while keeping
        // their space.
        if (infoItem.isVirtual) {
            virtualLabel?.visibility = View.VISIBLE
            virtualCopyDislaimerContainer?.visibility = View.VISIBLE
            disableMaxOpenView?.visibility = View.VISIBLE
            disableBalanceToUseView?.visibility = View.VISIBLE
            disableSLToUseView?.visibility = View.VISIBLE
            disableTgToUseView?.visibility = View.VISIBLE
            disableLeverageToUseView?.visibility = View.VISIBLE
            disableSlToBreakEven?.visibility = View.VISIBLE
            disableIncreaseToMinTrade?.visibility = View.VISIBLE
            disableCloseOppositeSignalView?.visibility = View.VISIBLE
            apiKeyContainerView?.visibility = View.INVISIBLE
            masterApiContainer?.visibility = View.INVISIBLE
            apiKeySeparatorView?.visibility = View.INVISIBLE

            // Taps on the locks ask the presenter to explain: max-open, stop-loss and targets use
            // the budget message, balance the amount message, and leverage the leverage message.
            disableMaxOpenView?.setOnClickListener { onDisabledMaxOpenClick(this, it) }
            disableBalanceToUseView?.setOnClickListener {  onDisabledTradingClick(this, it) }
            disableSLToUseView?.setOnClickListener {  onDisabledGroupClick(this, it) }
            disableTgToUseView?.setOnClickListener {  onDisabledTgClick(this, it) }
            disableLeverageToUseView?.setOnClickListener { onDisabledLeverageClick(this, it) }
        } else {
            // Non-virtual copiers hide every lock. Listeners set by an earlier virtual refresh
            // stay attached, but GONE views receive no taps.
            virtualLabel?.visibility = View.GONE
            virtualCopyDislaimerContainer?.visibility = View.GONE
            disableMaxOpenView?.visibility = View.GONE
            disableBalanceToUseView?.visibility = View.GONE
            disableSLToUseView?.visibility = View.GONE
            disableTgToUseView?.visibility = View.GONE
            disableLeverageToUseView?.visibility = View.GONE
            disableSlToBreakEven?.visibility = View.GONE
            disableIncreaseToMinTrade?.visibility = View.GONE
            disableCloseOppositeSignalView?.visibility = View.GONE
            apiKeyContainerView?.visibility = View.VISIBLE
            masterApiContainer?.visibility = View.VISIBLE
            apiKeySeparatorView?.visibility = View.VISIBLE
        }

        // The fixed choice zeroes balancePercentage and shows fiatPerTrade. The percent choice
        // zeroes fiatPerTrade and shows balancePercentage. After a refresh, at most one of the two
        // is nonzero. A null or other type leaves segments and values as they were.
        when (updateRequest?.balanceType) {
            CTSGCopierBalanceType.BALANCE_FIXED -> {
                balanceFixedButton?.background = ContextCompat.getDrawable(appContext, R.drawable.rounded_selected_left_section_button_2)
                balanceFixedButtonLabel?.setTextColor(MarketFormatUtils.resolveThemeColor(appContext, R.attr.textPrimaryColor))
                balanceCustomPercButton?.background = null
                balanceCustomPercButtonLabel?.setTextColor(MarketFormatUtils.resolveThemeColor(appContext, R.attr.textSecondaryColor))
                fixedBalanceValueContainer?.visibility = View.VISIBLE
                customBalanceValueContainer?.visibility = View.GONE
                infoItem.balancePercentage = 0.0
                // Once the watchers are attached, this setText fires the fixed amount watcher,
                // which parses the text back into fiatPerTrade and marks FIAT_PER_TRADE.
                fixedBalanceField?.setText(MarketFormatUtils.formatFullDigits(infoItem.fiatPerTrade))
            }
            CTSGCopierBalanceType.BALANCE_PERC -> {
                balanceFixedButton?.background = null
                balanceFixedButtonLabel?.setTextColor(MarketFormatUtils.resolveThemeColor(appContext, R.attr.textSecondaryColor))
                balanceCustomPercButton?.background = ContextCompat.getDrawable(appContext, R.drawable.rounded_selected_right_section_button_2)
                balanceCustomPercButtonLabel?.setTextColor(MarketFormatUtils.resolveThemeColor(appContext, R.attr.textPrimaryColor))
                fixedBalanceValueContainer?.visibility = View.GONE
                customBalanceValueContainer?.visibility = View.VISIBLE
                infoItem.fiatPerTrade = 0.0
                customBalanceField?.setText(MarketFormatUtils.formatFullDigits(infoItem.balancePercentage))
            }
            else -> {}
        }

        // Amounts are formatted with formatFullDigits and counts with formatIntValue. After the
        // first refresh, each of these setText calls fires its watcher, so every redraw marks all
        // seven limits as updated.
        maxOpenFiatField?.setText(MarketFormatUtils.formatFullDigits(infoItem.maxOpenFiat))
        maxTargetsField?.setText(MarketFormatUtils.formatIntValue(infoItem.maxTargets))
        maxOpenPositionsField?.setText(MarketFormatUtils.formatIntValue(infoItem.maxOpenPositions))
        maxDailyPositionsField?.setText(MarketFormatUtils.formatIntValue(infoItem.maxDailyPositions))
        maxLossFiatField?.setText(MarketFormatUtils.formatFullDigits(infoItem.maxLossFiat))
        maxLossPositionFiatField?.setText(MarketFormatUtils.formatFullDigits(infoItem.maxLossPositionFiat))
        maxDailyInvestField?.setText(MarketFormatUtils.formatFullDigits(infoItem.maxDailyInvestFiat))

        // The channel choice zeroes slDefault; the custom choice shows slDefault in its field.
        // Both mark DEFAULT_STOP_LOSS on every refresh, even when the type did not change.
        when (updateRequest?.slType) {
            CTSGCopierSLType.CHANNEL -> {
                slChannelButton?.background = ContextCompat.getDrawable(appContext, R.drawable.rounded_selected_left_section_button_2)
                slChannelButtonLabel?.setTextColor(MarketFormatUtils.resolveThemeColor(appContext, R.attr.textPrimaryColor))
                slCustomButton?.background = null
                slCustomButtonLabel?.setTextColor(MarketFormatUtils.resolveThemeColor(appContext, R.attr.textSecondaryColor))
                channelSLValueContainer?.visibility = View.VISIBLE
                customSLValueContainer?.visibility = View.GONE
                infoItem.slDefault = 0.0
                item.updateRequest?.addUpdateField(CTSGUpdateCopierInfoType.DEFAULT_STOP_LOSS)
            }
            CTSGCopierSLType.CUSTOM -> {
                slChannelButton?.background = null
                slChannelButtonLabel?.setTextColor(MarketFormatUtils.resolveThemeColor(appContext, R.attr.textSecondaryColor))
                slCustomButton?.background = ContextCompat.getDrawable(appContext, R.drawable.rounded_selected_right_section_button_2)
                slCustomButtonLabel?.setTextColor(MarketFormatUtils.resolveThemeColor(appContext, R.attr.textPrimaryColor))
                channelSLValueContainer?.visibility = View.GONE
                customSLValueContainer?.visibility = View.VISIBLE
                customSlField?.setText(MarketFormatUtils.formatFullDigits(infoItem.slDefault))
                item.updateRequest?.addUpdateField(CTSGUpdateCopierInfoType.DEFAULT_STOP_LOSS)
            }
            else -> {}
        }

        // The channel choice empties customTargets and hides the count and value blocks. The
        // custom choice fills the count and all nine fields from getCustomTarget, whatever the
        // count is, so hidden fields still hold values. Both mark CUSTOM_TARGETS.
        when (updateRequest?.tgType) {
            CTSGCopierTGType.CHANNEL -> {
                tgChannelButton?.background = ContextCompat.getDrawable(appContext, R.drawable.rounded_selected_left_section_button_2)
                tgChannelButtonLabel?.setTextColor(MarketFormatUtils.resolveThemeColor(appContext, R.attr.textPrimaryColor))
                tgCustomButton?.background = null
                tgCustomButtonLabel?.setTextColor(MarketFormatUtils.resolveThemeColor(appContext, R.attr.textSecondaryColor))
                channelTGValueContainer?.visibility = View.VISIBLE
                customTgValueContainer?.visibility = View.GONE
                tgToUseTgValuesContainer?.visibility = View.GONE
                infoItem.customTargets = ""
                item.updateRequest?.addUpdateField(CTSGUpdateCopierInfoType.CUSTOM_TARGETS)
            }
            CTSGCopierTGType.CUSTOM -> {
                tgChannelButton?.background = null
                tgChannelButtonLabel?.setTextColor(MarketFormatUtils.resolveThemeColor(appContext, R.attr.textSecondaryColor))
                tgCustomButton?.background = ContextCompat.getDrawable(appContext, R.drawable.rounded_selected_right_section_button_2)
                tgCustomButtonLabel?.setTextColor(MarketFormatUtils.resolveThemeColor(appContext, R.attr.textPrimaryColor))
                channelTGValueContainer?.visibility = View.GONE
                customTgValueContainer?.visibility = View.VISIBLE
                tgToUseTgValuesContainer?.visibility = View.VISIBLE
                customTgField?.setText(MarketFormatUtils.formatIntValue(infoItem.getCustomTargetCount()))
                customTg1Field?.setText(MarketFormatUtils.formatFullDigits(infoItem.getCustomTarget(1)))
                customTg2Field?.setText(MarketFormatUtils.formatFullDigits(infoItem.getCustomTarget(2)))
                customTg3Field?.setText(MarketFormatUtils.formatFullDigits(infoItem.getCustomTarget(3)))
                customTg4Field?.setText(MarketFormatUtils.formatFullDigits(infoItem.getCustomTarget(4)))
                customTg5Field?.setText(MarketFormatUtils.formatFullDigits(infoItem.getCustomTarget(5)))
                customTg6Field?.setText(MarketFormatUtils.formatFullDigits(infoItem.getCustomTarget(6)))
                customTg7Field?.setText(MarketFormatUtils.formatFullDigits(infoItem.getCustomTarget(7)))
                customTg8Field?.setText(MarketFormatUtils.formatFullDigits(infoItem.getCustomTarget(8)))
                // With watchers attached, these nine setText calls fire bindCopierTextField's
                // watchers, which write each slot back from its text.
                customTg9Field?.setText(MarketFormatUtils.formatFullDigits(infoItem.getCustomTarget(9)))
                item.updateRequest?.addUpdateField(CTSGUpdateCopierInfoType.CUSTOM_TARGETS)
            }
            else -> {}
        }

        // Fixed keeps leverageValue and sets updateLeverage. Master zeroes leverageValue but still
        // sets updateLeverage. Current zeroes it and clears updateLeverage, so current is the only
        // choice that turns the flag off.
        when (updateRequest?.leverageType) {
            CTSGCopierLeverageType.LEVERAGE_FIXED -> {
                leverageFixedButton?.background = ContextCompat.getDrawable(appContext, R.drawable.rounded_selected_left_section_button_2)
                leverageFixedButtonLabel?.setTextColor(MarketFormatUtils.resolveThemeColor(appContext, R.attr.textPrimaryColor))
                leverageMasterButton?.background = null
                leverageMasterButtonLabel?.setTextColor(MarketFormatUtils.resolveThemeColor(appContext, R.attr.textSecondaryColor))
                leverageCurrentButton?.background = null
                leverageCurrentButtonLabel?.setTextColor(MarketFormatUtils.resolveThemeColor(appContext, R.attr.textSecondaryColor))
                fixedLeverageValueContainer?.visibility = View.VISIBLE
                currentLeverageValueContainer?.visibility = View.GONE
                // Filling the fixed field fires its watcher, which also sets updateLeverage and
                // marks LEVERAGE_VALUE.
                fixedLeverageField?.setText(MarketFormatUtils.formatFullDigits(infoItem.leverageValue))
                infoItem.updateLeverage = true
            }
            CTSGCopierLeverageType.LEVERAGE_MASTER -> {
                leverageFixedButton?.background = null
                leverageFixedButtonLabel?.setTextColor(MarketFormatUtils.resolveThemeColor(appContext, R.attr.textSecondaryColor))
                // The master button is the middle segment only while the "current" segment is shown
                if (leverageCurrentButton != null && leverageCurrentButton.visibility == View.VISIBLE) {
                    leverageMasterButton?.background = ContextCompat.getDrawable(appContext, R.drawable.rounded_selected_center_section_button_2)
                } else {
                    leverageMasterButton?.background = ContextCompat.getDrawable(appContext, R.drawable.rounded_selected_right_section_button_2)
                }
                leverageMasterButtonLabel?.setTextColor(MarketFormatUtils.resolveThemeColor(appContext, R.attr.textPrimaryColor))
                leverageCurrentButton?.background = null
                leverageCurrentButtonLabel?.setTextColor(MarketFormatUtils.resolveThemeColor(appContext, R.attr.textSecondaryColor))
                fixedLeverageValueContainer?.visibility = View.GONE
                currentLeverageValueContainer?.visibility = View.GONE
                infoItem.leverageValue = 0.0
                infoItem.updateLeverage = true
            }
            CTSGCopierLeverageType.LEVERAGE_CURRENT -> {
                leverageFixedButton?.background = null
                leverageFixedButtonLabel?.setTextColor(MarketFormatUtils.resolveThemeColor(appContext, R.attr.textSecondaryColor))
                leverageMasterButton?.background = null
                leverageMasterButtonLabel?.setTextColor(MarketFormatUtils.resolveThemeColor(appContext, R.attr.textSecondaryColor))
                leverageCurrentButton?.background = ContextCompat.getDrawable(appContext, R.drawable.rounded_selected_right_section_button_2)
                leverageCurrentButtonLabel?.setTextColor(MarketFormatUtils.resolveThemeColor(appContext, R.attr.textPrimaryColor))
                fixedLeverageValueContainer?.visibility = View.GONE
                currentLeverageValueContainer?.visibility = View.VISIBLE
                infoItem.leverageValue = 0.0
                infoItem.updateLeverage = false
            }
            else -> {}
        }

        // The leverage section ends the refresh shown only while isFuturesEnabled holds, whichever
        // leverage type is selected.
        if (infoItem.isFuturesEnabled()) {
            leverageToUseView?.visibility = View.VISIBLE
        } else {
            leverageToUseView?.visibility = View.GONE
        }
    }

    /**
     * Opens a picker sheet with the given options and preselected index. A tap passes the index to
     * callback through SelectorListener. Picking does not close the sheet here, and its close
     * button only notifies the presenter. Its dismiss listener pops the last entry of openDialogs.
     */
    override fun showSingleChoiceDialog(title: String, options: ArrayList<String>, selectedIndex: Int, callback: (Int) -> Unit) {
        val dialog = BottomSheetDialog(appContext, R.style.ModalBottomSheetDialog)
        dialog.setContentView(R.layout.sc_selector_detail_view)
        dialog.setOnDismissListener { di ->
            if (openDialogs.isNotEmpty()) {
                openDialogs.removeAt(openDialogs.lastIndex)
            }
        }

        val titleLabel = dialog.findViewById<TextView>(R.id.titleLabel)
        val closeButton = dialog.findViewById<ImageView>(R.id.closeButton)
        val selectorRecyclerView = dialog.findViewById<RecyclerView>(R.id.selectorRecyclerView)

        closeButton?.setOnClickListener { presenter.onCloseClicked() }
        titleLabel?.text = title

        // The adapter receives the options and the highlighted index, and reports taps through
        // SelectorListener.
        val adapter = HighlightSelectorAdapter(appContext, options, selectedIndex)
        adapter.setListener(SelectorListener(callback))

        selectorRecyclerView?.setHasFixedSize(true)
        selectorRecyclerView?.adapter = adapter
        val llm = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        selectorRecyclerView?.layoutManager = llm
        dialog.show()

        openDialogs.add(dialog)
    }

    /**
     * Confirmation sheet opened over the form. Confirm passes the session's update request, which
     * may be null, to deleteCopierAfterUpdate. Close and cancel only notify the presenter.
     * Dismissal pops the last entry of openDialogs.
     */
    fun showDeleteCopierDialog(item: CopierSession) {
        val bottomSheetDialog = BottomSheetDialog(appContext, R.style.ModalBottomSheetDialog)
        bottomSheetDialog.setContentView(R.layout.sc_generic_confirm_view)
        bottomSheetDialog.setOnDismissListener {
            if (openDialogs.isNotEmpty()) {
                openDialogs.removeAt(openDialogs.lastIndex)
            }
        }

        val titleLabel = bottomSheetDialog.findViewById<TextView>(R.id.titleLabel)
        val descriptionLabel = bottomSheetDialog.findViewById<TextView>(R.id.descriptionLabel)
        val closeButton = bottomSheetDialog.findViewById<ImageView>(R.id.closeButton)
        val cancelButton = bottomSheetDialog.findViewById<Button>(R.id.cancelButton)
        val confirmButton = bottomSheetDialog.findViewById<Button>(R.id.confirmButton)

        closeButton?.setOnClickListener { presenter.onCloseClicked() }
        cancelButton?.setOnClickListener { presenter.onCloseClicked() }
        confirmButton?.setOnClickListener { presenter.deleteCopierAfterUpdate(item.updateRequest) }

        titleLabel?.text = StringResolver.getString(R.string.delete_copier)
        descriptionLabel?.text = StringResolver.getString(R.string.delete_copier_confirmation_text)

        bottomSheetDialog.show()
        openDialogs.add(bottomSheetDialog)
    }

    /**
     * Same confirmation shape as the delete prompt, with reset texts; confirm passes the update
     * request to resetCopierAfterUpdate.
     */
    fun showResetCopierDialog(item: CopierSession) {
        val bottomSheetDialog = BottomSheetDialog(appContext, R.style.ModalBottomSheetDialog)
        bottomSheetDialog.setContentView(R.layout.sc_generic_confirm_view)
        bottomSheetDialog.setOnDismissListener {
            if (openDialogs.isNotEmpty()) {
                openDialogs.removeAt(openDialogs.lastIndex)
            }
        }

        val titleLabel = bottomSheetDialog.findViewById<TextView>(R.id.titleLabel)
        val descriptionLabel = bottomSheetDialog.findViewById<TextView>(R.id.descriptionLabel)
        val closeButton = bottomSheetDialog.findViewById<ImageView>(R.id.closeButton)
        val cancelButton = bottomSheetDialog.findViewById<Button>(R.id.cancelButton)
        val confirmButton = bottomSheetDialog.findViewById<Button>(R.id.confirmButton)

        closeButton?.setOnClickListener { presenter.onCloseClicked() }
        cancelButton?.setOnClickListener { presenter.onCloseClicked() }
        confirmButton?.setOnClickListener { presenter.resetCopierAfterUpdate(item.updateRequest) }

        titleLabel?.text = StringResolver.getString(R.string.reset_copier)
        descriptionLabel?.text = StringResolver.getString(R.string.reset_copier_confirmation_text)

        bottomSheetDialog.show()
        openDialogs.add(bottomSheetDialog)
    }

    /**
     * Same confirmation shape with the API key texts; confirm passes the update request to
     * presenter.onUpdateSuccess.
     */
    fun showDeleteApiKeysDialog(item: CopierSession) {
        val bottomSheetDialog = BottomSheetDialog(appContext, R.style.ModalBottomSheetDialog)
        bottomSheetDialog.setContentView(R.layout.sc_generic_confirm_view)
        bottomSheetDialog.setOnDismissListener {
            if (openDialogs.isNotEmpty()) {
                openDialogs.removeAt(openDialogs.lastIndex)
            }
        }

        val titleLabel = bottomSheetDialog.findViewById<TextView>(R.id.titleLabel)
        val descriptionLabel = bottomSheetDialog.findViewById<TextView>(R.id.descriptionLabel)
        val closeButton = bottomSheetDialog.findViewById<ImageView>(R.id.closeButton)
        val cancelButton = bottomSheetDialog.findViewById<Button>(R.id.cancelButton)
        val confirmButton = bottomSheetDialog.findViewById<Button>(R.id.confirmButton)

        closeButton?.setOnClickListener { presenter.onCloseClicked() }
        cancelButton?.setOnClickListener { presenter.onCloseClicked() }
        confirmButton?.setOnClickListener { presenter.onUpdateSuccess(item.updateRequest) }

        titleLabel?.text = StringResolver.getString(R.string.delete_api_keys)
        descriptionLabel?.text = StringResolver.getString(R.string.delete_api_confirmation_text)

        bottomSheetDialog.show()
        openDialogs.add(bottomSheetDialog)
    }

    /**
     * Partial redraw of the open form: only the key summary, the validity icons and the save
     * button change. It avoids the setText calls of a full refresh, so field values stay as typed
     * and nothing else is marked. It does nothing without the form or a request.
     */
    override fun showCopiersList(item: CopierSession) {
        val dialog = configureDialog ?: return
        val request = item.updateRequest ?: return
        val infoItem = request.infoItem ?: return

        val apiKeyText = dialog.findViewById<TextView>(R.id.apiKeyText)
        val spotStatusImage = dialog.findViewById<ImageView>(R.id.spotStatusImage)
        val futuresStatusImage = dialog.findViewById<ImageView>(R.id.futuresStatusImage)
        val saveButton = dialog.findViewById<Button>(R.id.saveButton)

        val k5Short = if (infoItem.k5Sh.isEmpty()) StringResolver.getString(R.string.api_key_not_set) else infoItem.k5Sh + "..."
        apiKeyText?.text = k5Short
        if (infoItem.spotValid) {
            spotStatusImage?.setImageDrawable(ContextCompat.getDrawable(appContext, R.drawable.green_tick))
        } else {
            spotStatusImage?.setImageDrawable(ContextCompat.getDrawable(appContext, R.drawable.red_cross))
        }

        if (infoItem.futuresValid) {
            futuresStatusImage?.setImageDrawable(ContextCompat.getDrawable(appContext, R.drawable.green_tick))
        } else {
            futuresStatusImage?.setImageDrawable(ContextCompat.getDrawable(appContext, R.drawable.red_cross))
        }

        saveButton?.isClickable = true
        saveButton?.background = ContextCompat.getDrawable(appContext, R.drawable.rounded_positive_button)
        saveButton?.setTextColor(MarketFormatUtils.resolveThemeColor(appContext, R.attr.textPrimaryColor))
    }

    /**
     * Forwards the product id and reason to purchasesListener as a purchase request; this method
     * shows no toast itself.
     */
    override fun showToast(productId: String, showReason: String) {
        purchasesListener?.onPurchaseRequested(productId, showReason)
    }

    /**
     * Styles the pull-to-refresh spinner in the primary color on a background_a2 backdrop. A pull
     * stops the spinner at once and asks the presenter to reload, so any progress shown during the
     * reload comes from the presenter's loading calls.
     */
    override fun initViewState() {
        binding.swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(appContext, R.color.colorPrimary),
            ContextCompat.getColor(appContext, R.color.colorPrimary), ContextCompat.getColor(appContext, R.color.colorPrimary))
        binding.swipeRefreshLayout.setProgressBackgroundColorSchemeColor(ContextCompat.getColor(appContext, R.color.background_a2))
        binding.swipeRefreshLayout.setOnRefreshListener {
            binding.swipeRefreshLayout.isRefreshing = false
            presenter.loadCopierData()
        }
    }

    /**
     * Enables save: clickable, positive background and primary text color. Every edit handler
     * calls it. Only showDetails and showChannelData grey the button again.
     */
    private fun styleSaveButton(button: Button?) {
        button?.isClickable = true
        button?.background = ContextCompat.getDrawable(appContext, R.drawable.rounded_positive_button)
        button?.setTextColor(MarketFormatUtils.resolveThemeColor(appContext, R.attr.textPrimaryColor))
    }

    /**
     * Helpers that are not tied to an instance, so each one takes the fragment as an argument when
     * it needs the presenter or styleSaveButton.
     */
    companion object {

        /**
         * Wraps the picker callback. Because of type erasure, the cast to Function1<Int, Unit>
         * cannot be checked at runtime, so any non-null callback is invoked with the index, and a
         * null callback makes selection do nothing.
         */
        @Suppress("UNCHECKED_CAST")
        private class SelectorListener(
            private val selectionCallback: Function1<*, Unit>?,
        ) : HighlightSelectorAdapter.SelectorItemListener {
            override fun onItemSelected(index: Int) {
                (selectionCallback as? Function1<Int, Unit>)?.invoke(index)
            }
        }

        /**
         * Opens the credentials picker. The tapped view is not needed, because the presenter
         * decides what to show.
         */
        private fun onApiPermissionsClick(fragment: RalvoVoMyChannelsFragment, view: View) {
            fragment.presenter.showCredentialsPicker()
        }

        /**
         * Save hands the pending update request to the presenter through submitCopierUpdate; the
         * fields have already been written into its info item by the watchers.
         */
        private fun onSaveCopierClick(fragment: RalvoVoMyChannelsFragment, view: View) {
            fragment.presenter.submitCopierUpdate()
        }

        /**
         * Wires one custom target field. Leading zeros are trimmed with the decimal-aware rule, so
         * "03" becomes "3" and "0.5" stays. The text is stored into slot targetIndex of the
         * request's info item, CUSTOM_TARGETS is marked, and save is enabled.
         */
        private fun bindCopierTextField(
            fragment: RalvoVoMyChannelsFragment,
            textField: EditText?,
            targetIndex: Int,
            request: CTSGUpdateCopierInfoRequest,
            saveButton: Button?,
        ) {
            textField?.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    val value = textField.text.toString()
                    if (value.startsWith("0") && !value.startsWith("0.") && MarketFormatUtils.parseDoubleOrZero(value) > 0) {
                        val trimmed = value.trimStart('0')
                        textField.setText(if (trimmed.startsWith(".")) "0$trimmed" else trimmed)
                        textField.setSelection(textField.text.toString().length)
                    }
                    // Stores the field text as a string without parsing it. An empty field is
                    // passed on as empty text.
                    request.infoItem.setCustomTarget(textField.text.toString(), targetIndex)
                    request.addUpdateField(CTSGUpdateCopierInfoType.CUSTOM_TARGETS)
                    fragment.styleSaveButton(saveButton)
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            })
            textField?.filters = arrayOf(DecimalInputFilter(2, 2))
        }

        // One field per configured target; rows 2 and 3 appear together with the 4th and 7th fields.
        private fun updateTargetRowVisibility(
            count: Int,
            customTgValue1Container: ViewGroup?,
            customTgValue2Container: ViewGroup?,
            customTgValue3Container: ViewGroup?,
            customTgValue4Container: ViewGroup?,
            customTgValue5Container: ViewGroup?,
            customTgValue6Container: ViewGroup?,
            customTgValue7Container: ViewGroup?,
            customTgValue8Container: ViewGroup?,
            customTgValue9Container: ViewGroup?,
            tgToUseTgValuesRow2: ViewGroup?,
            tgToUseTgValuesRow3: ViewGroup?,
        ) {
            // Hides everything first, then each threshold shows one more field. A count of 5 shows
            // containers 1 to 5 and row 2 but not row 3. A count of 0 or less leaves all hidden,
            // and any count of 9 or more shows all nine with both rows.
            customTgValue1Container?.visibility = View.GONE
            customTgValue2Container?.visibility = View.GONE
            customTgValue3Container?.visibility = View.GONE
            customTgValue4Container?.visibility = View.GONE
            customTgValue5Container?.visibility = View.GONE
            customTgValue6Container?.visibility = View.GONE
            customTgValue7Container?.visibility = View.GONE
            customTgValue8Container?.visibility = View.GONE
            customTgValue9Container?.visibility = View.GONE
            tgToUseTgValuesRow2?.visibility = View.GONE
            tgToUseTgValuesRow3?.visibility = View.GONE
            if (count > 0) {
                customTgValue1Container?.visibility = View.VISIBLE
            }
            if (count > 1) {
                customTgValue2Container?.visibility = View.VISIBLE
            }
            if (count > 2) {
                customTgValue3Container?.visibility = View.VISIBLE
            }
            if (count > 3) {
                customTgValue4Container?.visibility = View.VISIBLE
                tgToUseTgValuesRow2?.visibility = View.VISIBLE
            }
            if (count > 4) {
                customTgValue5Container?.visibility = View.VISIBLE
            }
            if (count > 5) {
                customTgValue6Container?.visibility = View.VISIBLE
            }
            if (count > 6) {
                customTgValue7Container?.visibility = View.VISIBLE
                tgToUseTgValuesRow3?.visibility = View.VISIBLE
            }
            if (count > 7) {
                customTgValue8Container?.visibility = View.VISIBLE
            }
            if (count > 8) {
                customTgValue9Container?.visibility = View.VISIBLE
            }
        }

        /**
         * Uses GONE rather than INVISIBLE, so a hidden group gives up its space in the layout.
         */
        private fun setGroupVisible(group: ViewGroup?, visible: Boolean) {
            if (visible) {
                group?.visibility = View.VISIBLE
            } else {
                group?.visibility = View.GONE
            }
        }

        /**
         * Both balance choices mark both balance fields, because the refresh that follows zeroes
         * whichever value is not selected.
         */
        private fun onFixedBalanceSelected(request: CTSGUpdateCopierInfoRequest, fragment: RalvoVoMyChannelsFragment, item: CopierSession, view: View) {
            request.balanceType = CTSGCopierBalanceType.BALANCE_FIXED
            request.addUpdateField(CTSGUpdateCopierInfoType.BALANCE_PERCENTAGE)
            request.addUpdateField(CTSGUpdateCopierInfoType.FIAT_PER_TRADE)
            fragment.refreshConfigureDialog(item)
        }

        private fun onPercentBalanceSelected(request: CTSGUpdateCopierInfoRequest, fragment: RalvoVoMyChannelsFragment, item: CopierSession, view: View) {
            request.balanceType = CTSGCopierBalanceType.BALANCE_PERC
            request.addUpdateField(CTSGUpdateCopierInfoType.BALANCE_PERCENTAGE)
            request.addUpdateField(CTSGUpdateCopierInfoType.FIAT_PER_TRADE)
            fragment.refreshConfigureDialog(item)
        }

        /**
         * Acts only when the field gains focus. If presenter.isEnabled is false, focus is removed
         * at once, the selection moves to the start, and the cursor is hidden.
         */
        private fun onAmountFocusChanged(fragment: RalvoVoMyChannelsFragment, text: EditText?, view: View, hasFocus: Boolean) {
            if (hasFocus) {
                if (fragment.presenter.isEnabled()) {
                    text?.isCursorVisible = true
                } else {
                    text?.clearFocus()
                    text?.setSelection(0)
                    text?.isCursorVisible = false
                }
            }
        }

        /**
         * Stop-loss choice: sets the type, marks DEFAULT_STOP_LOSS, and redraws. For the channel
         * type, the redraw then zeroes slDefault.
         */
        private fun onChannelStopLossSelected(request: CTSGUpdateCopierInfoRequest, fragment: RalvoVoMyChannelsFragment, item: CopierSession, view: View) {
            request.slType = CTSGCopierSLType.CHANNEL
            request.addUpdateField(CTSGUpdateCopierInfoType.DEFAULT_STOP_LOSS)
            fragment.refreshConfigureDialog(item)
        }

        private fun onCustomStopLossSelected(request: CTSGUpdateCopierInfoRequest, fragment: RalvoVoMyChannelsFragment, item: CopierSession, view: View) {
            request.slType = CTSGCopierSLType.CUSTOM
            request.addUpdateField(CTSGUpdateCopierInfoType.DEFAULT_STOP_LOSS)
            fragment.refreshConfigureDialog(item)
        }

        /**
         * Channel targets: clears the info item's custom targets before the redraw, and the redraw
         * then also empties customTargets and hides the value fields.
         */
        private fun onChannelTgSelected(
            request: CTSGUpdateCopierInfoRequest,
            infoItem: CTSGCopierInfoItem,
            fragment: RalvoVoMyChannelsFragment,
            item: CopierSession,
            view: View,
        ) {
            request.tgType = CTSGCopierTGType.CHANNEL
            request.addUpdateField(CTSGUpdateCopierInfoType.CUSTOM_TARGETS)
            infoItem.clearCustomTargets()
            fragment.refreshConfigureDialog(item)
        }

        /**
         * Custom targets: seeds default targets on the info item and redraws, so the count and
         * value fields show them. It then sizes the visible fields to the resulting
         * getCustomTargetCount.
         */
        private fun onCustomTgSelected(
            request: CTSGUpdateCopierInfoRequest,
            infoItem: CTSGCopierInfoItem,
            fragment: RalvoVoMyChannelsFragment,
            item: CopierSession,
            customTgValue1Container: ViewGroup?,
            customTgValue2Container: ViewGroup?,
            customTgValue3Container: ViewGroup?,
            customTgValue4Container: ViewGroup?,
            customTgValue5Container: ViewGroup?,
            customTgValue6Container: ViewGroup?,
            customTgValue7Container: ViewGroup?,
            customTgValue8Container: ViewGroup?,
            customTgValue9Container: ViewGroup?,
            tgToUseTgValuesRow2: ViewGroup?,
            tgToUseTgValuesRow3: ViewGroup?,
            view: View,
        ) {
            request.tgType = CTSGCopierTGType.CUSTOM
            request.addUpdateField(CTSGUpdateCopierInfoType.CUSTOM_TARGETS)
            infoItem.setDefaultCustomTargets()
            fragment.refreshConfigureDialog(item)
            updateTargetRowVisibility(infoItem.getCustomTargetCount(), customTgValue1Container,
                customTgValue2Container, customTgValue3Container, customTgValue4Container,
                customTgValue5Container, customTgValue6Container, customTgValue7Container,
                customTgValue8Container, customTgValue9Container, tgToUseTgValuesRow2, tgToUseTgValuesRow3)
        }

        /**
         * Both leverage handlers mark UPDATE_LEVERAGE and LEVERAGE_VALUE. The redraw then sets
         * updateLeverage and leverageValue to match the chosen type.
         */
        private fun onLeverageFixedSelected(request: CTSGUpdateCopierInfoRequest, fragment: RalvoVoMyChannelsFragment, item: CopierSession, view: View) {
            request.leverageType = CTSGCopierLeverageType.LEVERAGE_FIXED
            request.addUpdateField(CTSGUpdateCopierInfoType.UPDATE_LEVERAGE)
            request.addUpdateField(CTSGUpdateCopierInfoType.LEVERAGE_VALUE)
            fragment.refreshConfigureDialog(item)
        }

        private fun onLeverageCurrentSelected(request: CTSGUpdateCopierInfoRequest, fragment: RalvoVoMyChannelsFragment, item: CopierSession, view: View) {
            request.leverageType = CTSGCopierLeverageType.LEVERAGE_CURRENT
            request.addUpdateField(CTSGUpdateCopierInfoType.UPDATE_LEVERAGE)
            request.addUpdateField(CTSGUpdateCopierInfoType.LEVERAGE_VALUE)
            fragment.refreshConfigureDialog(item)
        }

        /**
         * Reads the checkbox state after the click has toggled it, stores it on the info item,
         * marks SPOT_ENABLED, and enables save. The other checkbox handlers below follow the same
         * steps.
         */
        private fun onSpotEnabledChanged(
            infoItem: CTSGCopierInfoItem,
            box: AppCompatCheckBox,
            request: CTSGUpdateCopierInfoRequest,
            saveButton: Button?,
            fragment: RalvoVoMyChannelsFragment,
            view: View,
        ) {
            infoItem.spotEnabled = box.isChecked
            request.addUpdateField(CTSGUpdateCopierInfoType.SPOT_ENABLED)
            fragment.styleSaveButton(saveButton)
        }

        /**
         * Row tap: performClick toggles the box and runs its click listener, the same as tapping
         * the box itself.
         */
        private fun onSpotRowClick(box: AppCompatCheckBox?, view: View) {
            box?.performClick()
        }

        /**
         * After storing futuresEnabled, the leverage section is shown or hidden from
         * isFuturesEnabled, which is read only after the new value is set.
         */
        private fun onFuturesEnabledChanged(
            infoItem: CTSGCopierInfoItem,
            box: AppCompatCheckBox,
            request: CTSGUpdateCopierInfoRequest,
            saveButton: Button?,
            leverageToUseView: ViewGroup?,
            fragment: RalvoVoMyChannelsFragment,
            view: View,
        ) {
            infoItem.futuresEnabled = box.isChecked
            request.addUpdateField(CTSGUpdateCopierInfoType.FUTURES_ENABLED)
            fragment.styleSaveButton(saveButton)
            setGroupVisible(leverageToUseView, infoItem.isFuturesEnabled())
        }

        private fun onFuturesRowClick(box: AppCompatCheckBox?, view: View) {
            box?.performClick()
        }

        /**
         * Stores slToBreakEven from the checkbox, marks SL_TO_BREAK_EVEN, and enables save.
         */
        private fun onSlBreakEvenChanged(
            infoItem: CTSGCopierInfoItem,
            box: AppCompatCheckBox,
            request: CTSGUpdateCopierInfoRequest,
            saveButton: Button?,
            fragment: RalvoVoMyChannelsFragment,
            view: View,
        ) {
            infoItem.slToBreakEven = box.isChecked
            request.addUpdateField(CTSGUpdateCopierInfoType.SL_TO_BREAK_EVEN)
            fragment.styleSaveButton(saveButton)
        }

        private fun onSlBreakEvenRowClick(box: AppCompatCheckBox?, view: View) {
            box?.performClick()
        }

        /**
         * Stores forceMinTrade from the checkbox, marks FORCE_MIN_TRADE, and enables save.
         */
        private fun onForceMinTradeChanged(
            infoItem: CTSGCopierInfoItem,
            box: AppCompatCheckBox,
            request: CTSGUpdateCopierInfoRequest,
            saveButton: Button?,
            fragment: RalvoVoMyChannelsFragment,
            view: View,
        ) {
            infoItem.forceMinTrade = box.isChecked
            request.addUpdateField(CTSGUpdateCopierInfoType.FORCE_MIN_TRADE)
            fragment.styleSaveButton(saveButton)
        }

        private fun onForceMinTradeRowClick(box: AppCompatCheckBox?, view: View) {
            box?.performClick()
        }

        /**
         * Stores closeOppositeSignal from the checkbox, marks CLOSE_OPPOSITE_SIGNAL, and enables
         * save.
         */
        private fun onCloseOppositeChanged(
            infoItem: CTSGCopierInfoItem,
            box: AppCompatCheckBox,
            request: CTSGUpdateCopierInfoRequest,
            saveButton: Button?,
            fragment: RalvoVoMyChannelsFragment,
            view: View,
        ) {
            infoItem.closeOppositeSignal = box.isChecked
            request.addUpdateField(CTSGUpdateCopierInfoType.CLOSE_OPPOSITE_SIGNAL)
            fragment.styleSaveButton(saveButton)
        }

        private fun onCloseOppositeRowClick(box: AppCompatCheckBox?, view: View) {
            box?.performClick()
        }

        // Shows or hides all advanced parameter rows, depending on whether the first one is shown.
        private fun toggleAdvancedParams(
            maxOpenPositionsView: ViewGroup?,
            defaultSLView: ViewGroup?,
            customTgView: ViewGroup?,
            maxTargetsView: ViewGroup?,
            maxDailyPositionsView: ViewGroup?,
            maxDailyInvestView: ViewGroup?,
            slBreakEvenView: ViewGroup?,
            increaseToMinTradeView: ViewGroup?,
            closeOppositeSignalView: ViewGroup?,
            view: View,
        ) {
            // A missing max-open-positions view counts as hidden, so the tap then shows all the
            // other rows.
            if (maxOpenPositionsView != null && maxOpenPositionsView.visibility == View.VISIBLE) {
                defaultSLView?.visibility = View.GONE
                customTgView?.visibility = View.GONE
                maxTargetsView?.visibility = View.GONE
                maxOpenPositionsView.visibility = View.GONE
                maxDailyPositionsView?.visibility = View.GONE
                maxDailyInvestView?.visibility = View.GONE
                slBreakEvenView?.visibility = View.GONE
                increaseToMinTradeView?.visibility = View.GONE
                closeOppositeSignalView?.visibility = View.GONE
            } else {
                defaultSLView?.visibility = View.VISIBLE
                customTgView?.visibility = View.VISIBLE
                maxTargetsView?.visibility = View.VISIBLE
                maxOpenPositionsView?.visibility = View.VISIBLE
                maxDailyPositionsView?.visibility = View.VISIBLE
                maxDailyInvestView?.visibility = View.VISIBLE
                slBreakEvenView?.visibility = View.VISIBLE
                increaseToMinTradeView?.visibility = View.VISIBLE
                closeOppositeSignalView?.visibility = View.VISIBLE
            }
        }

        /**
         * Lock overlay taps on virtual copiers only ask the presenter for an explanation and
         * change no value. The max-open, stop-loss and target locks share the budget message.
         */
        private fun onDisabledMaxOpenClick(fragment: RalvoVoMyChannelsFragment, view: View) {
            fragment.presenter.showBudgetError()
        }

        /**
         * The balance lock asks for the amount message instead of the budget one.
         */
        private fun onDisabledTradingClick(fragment: RalvoVoMyChannelsFragment, view: View) {
            fragment.presenter.showAmountError()
        }

        private fun onDisabledGroupClick(fragment: RalvoVoMyChannelsFragment, view: View) {
            fragment.presenter.showBudgetError()
        }

        private fun onDisabledTgClick(fragment: RalvoVoMyChannelsFragment, view: View) {
            fragment.presenter.showBudgetError()
        }

        /**
         * The leverage lock asks the presenter for the leverage message.
         */
        private fun onDisabledLeverageClick(fragment: RalvoVoMyChannelsFragment, view: View) {
            fragment.presenter.showLeverageError()
        }
    }
}
