package app.ralvovo.ui2

import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.tabs.TabLayout
import com.zalvelio.forbittrex.R
import com.zalvelio.forbittrex.databinding.FragmentRalvoVoMeMyCopiesBinding
import com.zalvelio.forbittrex.modules.ralvovo.domain.model.CTMEUserItem
import com.zalvelio.forbittrex.modules.ralvovo.presentation.presenter.RalvoVoMEMyCopiesPresenter
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTOrderDetailItem

import dagger.hilt.android.AndroidEntryPoint

import app.util.MarketFormatUtils
import app.util.PurchaseManager
import app.util.StringResolver
import app.ralvovo.ui.OrderListAdapter2
import app.net.tls.DecimalInputFilter
import ralvovo.state.MasterCopierSession

@AndroidEntryPoint
class MyCopiesFragment : BaseFragment2(), RalvoVoMEMyCopiesPresenter.MyCopiesView {

    private lateinit var binding    : FragmentRalvoVoMeMyCopiesBinding

    private var bottomSheetDialog   : BottomSheetDialog? = null
    private var bottomSheetDialog2  : BottomSheetDialog? = null
    private var openDialogs : ArrayList<BottomSheetDialog> = ArrayList()

    private lateinit var callbacks : PurchaseManager.Callbacks.PurchaseListener

    override fun showConfigureCopier(item: MasterCopierSession) {
        // Without a pending update request nothing is built or shown, and bottomSheetDialog keeps
        // its previous value.
        val request = item.updateRequest
        if (request != null) {
            val infoItem = request.infoItem

            val sheet = BottomSheetDialog(getViewContext(), R.style.ModalBottomSheetDialog)
            bottomSheetDialog = sheet

            // The checked flag picks between two layouts. Every lookup below is nullable and used
            // through safe calls, so an id missing from the chosen layout simply skips that view.
            if (item.isChecked) {
                sheet.setContentView(R.layout.ctme_configure_copier_sm_view)
            }
            else {
                sheet.setContentView(R.layout.ctme_configure_copier_view)
            }

            // Dismiss and show callbacks are set before show() so the first show is reported too.
            sheet.setOnDismissListener { dialogInterface -> this.onFilterDialogDismissed(dialogInterface) }
            sheet.setOnShowListener { dialogInterface -> this.onFilterDialogShown(dialogInterface) }
            val behavior = sheet.behavior
            // The callback gets the same behavior instance it is registered on, so it can change
            // that sheet's state.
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

            titleLabel?.text                = StringResolver.getString(R.string.configure_copier_account)
            deleteUserButton?.text          = StringResolver.getString(R.string.delete)

            // This runs after every view lookup and before any listener or input filter is
            // attached below.
            bindCopier(item)

            accountAliasTextField?.text     = infoItem.alias
            // The watcher gets the request and the save button so that editing the alias can
            // update the request and enable saving.
            accountAliasTextField?.addTextChangedListener(AliasTextWatcher(infoItem, accountAliasTextField, request, saveButton, this))

            searchContainer?.setOnClickListener {this.onSearchClicked(it)}

            // In this sheet the spot and futures buttons call the enable and disable copier
            // actions, not a trading-mode setter.
            spotButton?.setOnClickListener{ this.enableCopierAction(infoItem, request, saveButton, item, it)}
            futuresButton?.setOnClickListener{ this.disableCopierAction(infoItem, request, saveButton, item, it)}

            // An existing copier shows its trading mode as fixed text and can be reset, deleted or
            // paused. A new copier gets search and the mode picker instead.
            if (infoItem.isEditing) {
                searchContainer?.visibility             = View.GONE

                resetUserButton?.visibility             = View.VISIBLE
                deleteUserButton?.visibility            = View.VISIBLE

                pauseContainer?.visibility              = View.VISIBLE

                tradingModeContainer?.visibility        = View.GONE
                selectedTradingModeView?.visibility     = View.VISIBLE

                val exchangeTypeName = MarketFormatUtils.marketTypeLabel(infoItem.exchangeType, false)
                selectedTradingMode?.text               = exchangeTypeName

                // A copier already marked virtual shows a static image in place of the checkbox,
                // and its row is made non-clickable. A non-virtual copier hides the row entirely.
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
                searchContainer?.visibility             = View.VISIBLE

                resetUserButton?.visibility             = View.GONE
                deleteUserButton?.visibility            = View.GONE

                pauseContainer?.visibility              = View.GONE

                tradingModeContainer?.visibility        = View.VISIBLE
                selectedTradingModeView?.visibility     = View.GONE

                isVirtualContainer?.visibility          = View.VISIBLE
            }

            // Tapping the whole row toggles the checkbox. The change listener then forwards the
            // new state, so row taps and direct taps go through one path.
            pauseContainer?.setOnClickListener{ this.togglePauseCheckBox(isPauseEnabledCheckBox, it)}
            isPauseEnabledCheckBox?.setOnCheckedChangeListener {
                compoundButton, b -> this.onPausedToggled(infoItem, request, item, saveButton, compoundButton, b)}

            isVirtualContainer?.setOnClickListener{ this.toggleVirtualCheckBox(isVirtualEnabledCheckBox, it)}
            isVirtualEnabledCheckBox?.setOnCheckedChangeListener {
                compoundButton, b -> this.onVirtualToggled(isVirtualEnabledCheckBox, infoItem, request, item, saveButton, compoundButton, b)}

            balanceFixedButton?.setOnClickListener{ this.onBalanceFixedClick(request, item, it)}
            balanceCustomPercButton?.setOnClickListener{ this.onBalancePercClick(request, item, it)}
            balanceMasterPercButton?.setOnClickListener{this.onBalanceMasterClick(request, item, it)}

            // Each numeric field gets its watcher first and its input filter second. Both work on
            // the same request and save button.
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

            // Only this field has a focus listener, and it reuses the search focus handler.
            maxLossPositionFiatField?.setOnFocusChangeListener {
                view, b ->  this.onSearchFocusChanged(maxLossPositionFiatField, view, b)}
            maxLossPositionFiatField?.addTextChangedListener(MaxLossPositionFiatWatcher(maxLossPositionFiatField, request, infoItem, saveButton, this))
            maxLossPositionFiatField?.filters        = arrayOf<InputFilter>(DecimalInputFilter(4, 0))

            leverageFixedButton?.setOnClickListener{ this.onLeverageFixedClick(request, item, it)}
            leverageMasterButton?.setOnClickListener{ this.onLeverageMasterClick(request, item, it)}
            leverageCurrentButton?.setOnClickListener{ this.onLeverageCurrentClick(request, item, it)}

            fixedLeverageField?.addTextChangedListener(LeverageWatcher(fixedLeverageField, infoItem, request, saveButton, this))
            fixedLeverageField?.filters               = arrayOf<InputFilter>(DecimalInputFilter(3, 0))

            // The initial checkbox states are set before the click listeners are attached. Setting
            // isChecked in code does not fire a click listener, so this never reports a user
            // change.
            cancelUnfilledCheckBox?.isChecked   = infoItem.isCancelUnfilledAtClose
            copyOnFillCheckBox?.isChecked       = infoItem.isCopyOnFilled

            // Click listeners are used here rather than checked-change listeners, so the handlers
            // run only on user taps. The row handlers below toggle the box.
            cancelUnfilledCheckBox?.setOnClickListener {
                view -> this.onCancelUnfilledChanged(infoItem, cancelUnfilledCheckBox, request, saveButton, view)}
            copyOnFillCheckBox?.setOnClickListener {
                view -> this.onCopyOnFilledChanged(infoItem, copyOnFillCheckBox, request, saveButton, view)}

            cancelUnfilledView?.setOnClickListener{ this.toggleCancelUnfilledCheckBox(cancelUnfilledCheckBox, it)}
            copyOnFillView?.setOnClickListener{ this.toggleCopyOnFillCheckBox(copyOnFillCheckBox, it)}

            closeButton?.setOnClickListener{this.onCloseClicked(it)}
            resetUserButton?.setOnClickListener{this.onResetUserClicked(it)}
            deleteUserButton?.setOnClickListener{this.onDeleteUserClicked(it)}
            deleteApiKeysButton?.setOnClickListener{this.onDeleteApiKeysClicked(it)}
            cancelButton?.setOnClickListener{this.onCancelClicked(it)}
            setApiKeysButton?.setOnClickListener{this.onSetApiKeysClicked(it)}
            saveButton?.setOnClickListener{this.onSaveClicked(it)}

            // Save stays disabled until a field changes
            saveButton?.isClickable = false
            saveButton?.background  = ContextCompat.getDrawable(getViewContext(), R.drawable.rounded_greyed_button)
            saveButton?.setTextColor(MarketFormatUtils.resolveThemeColor(getViewContext(),
                R.attr.disabledButtonTextColor))

            // Back presses and outside taps do not close this sheet. It closes only through its
            // own buttons or dismissSheets.
            sheet.setCancelable(false)

            sheet.show()
            // Each sheet is recorded only after show() succeeds, so openDialogs lists shown sheets
            // in the order they were opened, newest last.
            openDialogs.add(sheet)
        }
    }

    /**
     * When clear is true, every recorded sheet is dismissed, newest first. Each one is removed
     * from the list before it is dismissed, so the loop always ends.
     */
    override fun dismissSheets(clear: Boolean) {
        try {
            if (clear) {
                while (openDialogs.isNotEmpty()) {
                    val dialog = openDialogs.removeAt(openDialogs.lastIndex)

                    dialog.setDismissWithAnimation(true)
                    dialog.dismiss()
                }
            } else {
                // When clear is false, only the newest sheet is dismissed, and it stays in
                // openDialogs.
                if (openDialogs.isNotEmpty()) {
                    val dialog = openDialogs.last()
                    dialog.setDismissWithAnimation(true)
                    dialog.dismiss()
                }
            }
        }
        catch (ignored: Exception) {}
    }

    /**
     * The presenter calls this to redraw the copier views without building a new sheet.
     */
    override fun refreshCopierItem(item: MasterCopierSession) {
        bindCopier(item)
    }

    /**
     * This sheet is recorded in openDialogs like the others, so dismissSheets can close it. It is
     * not assigned to either dialog field.
     */
    override fun showDeleteCopierConfirm(item: MasterCopierSession) {
        val sheet = BottomSheetDialog(getViewContext(), R.style.ModalBottomSheetDialog)

        sheet.setContentView(R.layout.sc_generic_confirm_view)

        sheet.setOnDismissListener { dialogInterface -> this.onDeleteConfirmDismissed(dialogInterface) }

        val titleLabel          = sheet.findViewById<TextView>(R.id.titleLabel)
        val descriptionLabel    = sheet.findViewById<TextView>(R.id.descriptionLabel)
        val closeButton         = sheet.findViewById<ImageView>(R.id.closeButton)
        val cancelButton        = sheet.findViewById<Button>(R.id.cancelButton)
        val confirmButton       = sheet.findViewById<Button>(R.id.confirmButton)

        closeButton?.setOnClickListener {this.onDeleteConfirmCloseClicked(it)}
        cancelButton?.setOnClickListener {this.onDeleteConfirmCancelClicked(it)}
        // The item is captured here, so the confirm action acts on the copier given when the sheet
        // opened.
        confirmButton?.setOnClickListener {this.onDeleteConfirmed(item, it)}

        titleLabel?.text        = StringResolver.getString(R.string.delete_copier)
        descriptionLabel?.text  = StringResolver.getString(R.string.delete_copier_confirmation_text)

        sheet.show()
        openDialogs.add(sheet)
    }

    override fun showLastOrders(viewData: MasterCopierSession, tradingMode: String, userItem: CTMEUserItem) {
        val sheet = BottomSheetDialog(getViewContext(), R.style.ModalBottomSheetDialog)
        // Only the order-list sheet is held in bottomSheetDialog2. The configure sheet uses
        // bottomSheetDialog.
        bottomSheetDialog2 = sheet

        sheet.setContentView(R.layout.sc_segmented_order_list_view)

        sheet.setOnDismissListener { dialogInterface -> this.onMarginDialogDismissed(dialogInterface) }

        val titleLabel              = sheet.findViewById<TextView>(R.id.titleLabel)
        val subTitleLabel           = sheet.findViewById<TextView>(R.id.subTitleLabel)

        val auxButton               = sheet.findViewById<ImageView>(R.id.auxButton)
        val closeButton             = sheet.findViewById<ImageView>(R.id.closeButton)

        val ordersContainerView     = sheet.findViewById<View>(R.id.ordersContainerView)
        val ordersRecyclerView      = sheet.findViewById<RecyclerView>(R.id.ordersRecyclerView)
        val notFoundContainerView   = sheet.findViewById<View>(R.id.notFoundContainerView)
        val notFoundText            = sheet.findViewById<TextView>(R.id.notFoundText)
        val orderStatusTabLayout    = sheet.findViewById<TabLayout>(R.id.orderStatusTabLayout)

        // In this sheet the close button calls the retry-refresh handler.
        closeButton?.setOnClickListener{ this.onRetryRefreshClicked(it)}

        // The title joins the translated label with the trading-mode label in parentheses. For
        // example, a label "Last orders" and a mode label "Futures" give "Last orders (Futures)".
        titleLabel?.text         = StringResolver.getString(R.string.last_orders) + " (" + MarketFormatUtils.marketTypeLabel(tradingMode, false) + ")"
        subTitleLabel?.visibility= View.VISIBLE
        // If the user data is null, the subtitle becomes null text but stays visible.
        subTitleLabel?.text      = userItem.data?.alias
        notFoundText?.text       = StringResolver.getString(R.string.no_orders_found)

        var orderListAdapter2 = OrderListAdapter2(
            getViewContext(), userItem.isMaster)

        orderListAdapter2.setOrderClickListener(object : OrderListAdapter2.OnOrderClickListener {
            override fun onOrderClick(item: KTOrderDetailItem) {
                getPresenter()?.onOrderClicked(item)
            }
        })

        // A fixed size is set before the adapter and layout manager are attached.
        ordersRecyclerView?.setHasFixedSize(true)
        ordersRecyclerView?.setAdapter(orderListAdapter2)

        val adapterLayout = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        ordersRecyclerView?.setLayoutManager(adapterLayout)

        // The first view lists only filled orders. Unfilled ones appear only through the tab
        // listener below.
        var filteredList = ArrayList<KTOrderDetailItem>()

        val lastOrders = userItem.getLastOrdersByMode(tradingMode)
        for (item in lastOrders) {
            if (item.isFilled) {
                filteredList.add(item)
            }
        }

        orderListAdapter2.setItems(filteredList)

        // Exactly one of the list and the not-found message is visible. An empty filtered list
        // shows the message even when unfilled orders exist.
        if (filteredList.isNotEmpty()) {
            ordersContainerView?.visibility         = View.VISIBLE
            notFoundContainerView?.visibility       = View.GONE
        }
        else {
            ordersContainerView?.visibility         = View.GONE
            notFoundContainerView?.visibility       = View.VISIBLE
        }

        // The tab listener is given the full unfiltered list, so switching tabs can show orders
        // left out above.
        orderStatusTabLayout?.addOnTabSelectedListener(
            OrderFilterTabListener(
                getOrdersResponse  = lastOrders,
                orderListAdapter2  = orderListAdapter2,
                ordersContainerView= ordersContainerView,
                notFoundContainerView    = notFoundContainerView,
            )
        )

        sheet.show()
        openDialogs.add(sheet)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentRalvoVoMeMyCopiesBinding.inflate(inflater, container, false)
        val view = binding.root

        // The presenter is attached with the fragment lifecycle when the view is created. The
        // binding is set first, so the presenter can use it right away.
        getPresenter()?.attach(this, lifecycle)

        return view
    }
}
