package app.ralvovo.ui2

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zalvelio.forbittrex.R
import com.zalvelio.forbittrex.databinding.FragmentRalvoVoMeMyCopiesBinding
import com.zalvelio.forbittrex.modules.ralvovo.domain.model.CTMECopierInfoItem
import com.zalvelio.forbittrex.modules.ralvovo.presentation.presenter.RalvoVoMEMyCopiesPresenter
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.APICredentials
import dagger.hilt.android.AndroidEntryPoint
import app.ralvovo.ui2.BaseFragment2
import app.scalping.sessions.HighlightSelectorAdapter
import app.ralvovo.ui.CopierInfoAdapter2
import ralvovo.state.MasterCopierSession
import app.util.LoadingOverlay
import app.util.StringResolver
import app.util.MarketFormatUtils

/*
 * Fragment that shows the user's copy-trading setup: the copier list, the API key
 * dialogs and the selector and confirmation sheets.
 */
@AndroidEntryPoint
class MyCopiesFragment : BaseFragment2(), RalvoVoMEMyCopiesPresenter.MyCopiesView {

    // Fragments Objects
    private var bottomSheetDialog2: BottomSheetDialog? = null
    private var apiDialog: BottomSheetDialog? = null
    private var searchDialog: BottomSheetDialog? = null

    // Data
    private val openDialogs = ArrayList<BottomSheetDialog>()

    // Binding
    private lateinit var binding: FragmentRalvoVoMeMyCopiesBinding

    override fun bindListeners() {
        binding.addCopierButton.setOnClickListener(this::onPrimaryButtonClick)

        binding.swipeRefreshLayout.setColorSchemeColors(
            ContextCompat.getColor(fragmentContext(), R.color.colorPrimary),
            ContextCompat.getColor(fragmentContext(), R.color.colorPrimary),
            ContextCompat.getColor(fragmentContext(), R.color.colorPrimary)
        )
        binding.swipeRefreshLayout.setProgressBackgroundColorSchemeColor(
            ContextCompat.getColor(fragmentContext(), R.color.background_a2)
        )
        binding.swipeRefreshLayout.setOnRefreshListener {
            onSwipeRefresh()
        }
    }

    /**
     * Rebuilds the list from scratch on every call: a new adapter is created, bound to the
     * presenter and attached, so no adapter state from an earlier call survives into the next one.
     */
    override fun showCopiers(item: MasterCopierSession) {
        // Initialize list values
        val copiersAdapter = CopierInfoAdapter2(fragmentContext())
        copiersAdapter.setListener(object : CopierInfoAdapter2.CopierActionListener {
            override fun onCardClick(item: CTMECopierInfoItem) {
                presenterOf()?.onCopierCardClicked(item)
            }

            override fun onEditClick(item: CTMECopierInfoItem) {
                presenterOf()?.onCopierEditClicked(item)
            }

            override fun onTradingModeClick(k5Label: String, tradingMode: String) {
                presenterOf()?.onCopierTradingModeClicked(k5Label, tradingMode)
            }

            override fun onRemoveClick(item: CTMECopierInfoItem) {
                presenterOf()?.onCopierRemoveClicked(item)
            }
        })

        // Empty and non-empty states are mutually exclusive: each branch sets the data container,
        // the empty view and the label container, so a refresh that goes from copiers to none
        // leaves no stale list visible.
        if (item.copierUser.hasCopiers()) {
            // Show data container
            binding.copiersContainerView.visibility = View.VISIBLE
            binding.copiersEmptyView.notFoundContainerView.visibility = View.GONE

            // Set display mode
            binding.copiersLabelContainer.visibility = View.VISIBLE

            // Shows the count in parentheses, e.g. 3 copiers gives "(3)".
            binding.copiersNumLabel.setText("(" + item.copierUser.copierCount() + ")")

            // Prepare the recyclerview model
            binding.copiersRecyclerView.setHasFixedSize(true)
            binding.copiersRecyclerView.adapter = copiersAdapter
            val orderLinearLayoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
            binding.copiersRecyclerView.layoutManager = orderLinearLayoutManager
            // The adapter receives the session's sorted copier list, so row order follows that
            // list rather than insertion order.
            copiersAdapter.setItems(item.sortedCopierInfos)
        } else {
            // Show empty view
            binding.copiersContainerView.visibility = View.GONE
            binding.copiersEmptyView.notFoundContainerView.visibility = View.VISIBLE
            binding.copiersEmptyView.notFoundText.text = StringResolver.getString(R.string.no_copiers_configured)

            // Set display mode
            binding.copiersLabelContainer.visibility = View.GONE

            // Clears the count so a previous "(n)" does not linger while the label container is
            // hidden.
            binding.copiersNumLabel.setText("")
        }
    }

    override fun hideLoadingView() {
        LoadingOverlay.HighlightAnimator.hide(binding.loadingView.containerView)
    }

    /**
     * Only the most recently opened sheet is touched, because openDialogs is appended in opening
     * order and last() is the top sheet; earlier sheets keep any error view they show.
     */
    override fun hideErrorView() {
        // If there was an error on any opened bottomsheet
        if (openDialogs.isNotEmpty()) {
            // Reached only when the list is non-empty, so last() cannot throw here.
            val dialog = openDialogs.last()
            // A sheet whose layout has no bottomSheetErrorView yields null and is left unchanged.
            val errorDialog = dialog.findViewById<View>(R.id.bottomSheetErrorView)
            errorDialog?.let {
                errorDialog.visibility = View.GONE
            }
        }
    }

    /**
     * The callback may be null; it is handed to the selection listener as is. The sheet is added
     * to openDialogs only after show(), so it becomes the target of hideErrorView.
     */
    override fun showSelector(title: String, options: ArrayList<String>, selectedIndex: Int, callback: ((Int) -> Unit)?) {
        val bottomSheetDialog = BottomSheetDialog(fragmentContext(), R.style.ModalBottomSheetDialog)
        bottomSheetDialog.setContentView(R.layout.sc_selector_detail_view)
        bottomSheetDialog.setOnDismissListener(this::onSpotDialogDismissed)
        val titleLabel = bottomSheetDialog.findViewById<TextView>(R.id.titleLabel)
        val closeButton = bottomSheetDialog.findViewById<ImageView>(R.id.closeButton)
        val responseRecyclerView = bottomSheetDialog.findViewById<RecyclerView>(R.id.selectorRecyclerView)
        closeButton?.setOnClickListener(this::onRetryIClicked)
        titleLabel?.let { titleLabel.text = title }
        val responseAdapter = HighlightSelectorAdapter(fragmentContext(), options, selectedIndex)
        responseAdapter.setListener(IntSelectionListener(callback))

        responseRecyclerView?.setHasFixedSize(true)
        responseRecyclerView?.adapter = responseAdapter
        val priceStepLinearLayoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        responseRecyclerView?.layoutManager = priceStepLinearLayoutManager
        bottomSheetDialog.show()

        openDialogs.add(bottomSheetDialog)
    }

    /**
     * Every lookup goes through apiDialog, so if no API dialog is open all of these are null and
     * the call changes nothing.
     */
    override fun showApiCredentials(apiCredentials: APICredentials) {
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
        // Freshly loaded credentials are always marked as not checked with a red cross, and both
        // the error and permission panels are hidden until showApiStatus reports a result.
        generalApiStatusTxt?.text = StringResolver.getString(R.string.not_checked_api_keys_message)
        generalApiStatusImage?.setImageDrawable(
            ContextCompat.getDrawable(
                fragmentContext(), R.drawable.red_cross
            )
        )
        apiErrorContainer?.visibility = View.GONE
        apiPermissionsContainer?.visibility = View.GONE
    }

    /**
     * The error branch and the permissions branch each set the status text and icon; the code
     * after the if/else runs in both cases and always disables the save button.
     */
    override fun showApiStatus(item: MasterCopierSession) {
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
        // On error only the error message is shown; the permission rows from an earlier check are
        // not removed, just hidden with their container.
        if (permissions.hasError()) {
            apiErrorContainer?.visibility = View.VISIBLE
            apiPermissionsContainer?.visibility = View.GONE
            generalApiStatusTxt?.text = StringResolver.getString(R.string.not_valid_api_keys)
            generalApiStatusImage?.setImageDrawable(
                ContextCompat.getDrawable(
                    fragmentContext(), R.drawable.red_cross
                )
            )
            errorMessageTxt?.text = permissions.getErrorText()
        } else {
            apiErrorContainer?.visibility = View.GONE
            apiPermissionsContainer?.visibility = View.VISIBLE

            // Cleanup options
            apiPermissonsValuesContainer?.removeAllViews()

            // Valid overall when trading with reading is allowed for either the EXCHANGE or the
            // FUTURES scope; one of the two is enough.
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

            // One row per required permission, each marked with a green tick or red cross on its
            // own; the overall status above can still be valid while some rows show a cross.
            for (permission in permissions.requiredPermissions) {
                val inflater = fragmentContext().getSystemService(
                    Context.LAYOUT_INFLATER_SERVICE
                ) as LayoutInflater
                // Inflated with a null parent, so layout params from the row's root are not
                // applied until addView attaches it.
                val apiRow = inflater.inflate(R.layout.sc_check_credentials_permission_view, null)
                val apiPermissionStatusImage = apiRow?.findViewById<ImageView>(R.id.apiPermissionStatusImage)
                val apiPermissionValue = apiRow?.findViewById<TextView>(R.id.apiPermissionValue)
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
        apiStatusContainer?.visibility = View.VISIBLE
        apiStatusDetailContainer?.visibility = View.VISIBLE
        generalApiStatusTxt?.visibility = View.VISIBLE
        generalApiStatusImage?.visibility = View.VISIBLE
        // The save button is made non-clickable and greyed after every status check, whatever the
        // result.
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
     * The delete confirmation is pushed onto openDialogs like the selector, so hideErrorView
     * targets it while it is the newest sheet.
     */
    override fun showDeleteConfirm(item: MasterCopierSession) {
        val bottomSheetDialog = BottomSheetDialog(fragmentContext(), R.style.ModalBottomSheetDialog)
        bottomSheetDialog.setContentView(R.layout.sc_generic_confirm_view)
        bottomSheetDialog.setOnDismissListener(this::onDialogDismissedAlt)
        val titleLabel = bottomSheetDialog.findViewById<TextView>(R.id.titleLabel)
        val descriptionLabel = bottomSheetDialog.findViewById<TextView>(R.id.descriptionLabel)
        val closeButton = bottomSheetDialog.findViewById<ImageView>(R.id.closeButton)
        val cancelButton = bottomSheetDialog.findViewById<Button>(R.id.cancelButton)
        val confirmButton = bottomSheetDialog.findViewById<Button>(R.id.confirmButton)
        closeButton?.setOnClickListener(this::onActionIClickedAlt)
        cancelButton?.setOnClickListener(this::onSecondaryButtonClick)
        // The confirm action carries the session passed to this call, so confirming acts on the
        // session shown when the sheet was opened.
        confirmButton?.setOnClickListener { view -> onItemSelected(item, view) }
        titleLabel?.text = StringResolver.getString(R.string.delete_api_keys)
        descriptionLabel?.text =
            StringResolver.getString(R.string.delete_api_confirmation_text)
        bottomSheetDialog.show()
        openDialogs.add(bottomSheetDialog)
    }

}
