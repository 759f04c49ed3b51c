package com.zalvelio.forbittrex.modules.scalping.presentation.ui.activity

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.chart2.OrderEntryViewModel
import app.scalping.sessions.HighlightSelectorAdapter
import app.scalping.sessions.LastTradesAdapter
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zalvelio.forbittrex.R
import com.zalvelio.forbittrex.databinding.ActivityScalpingSessionBinding
import com.zalvelio.forbittrex.modules.scalping.presentation.presenter.ScalpingSessionPresenter
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTOrderDetailItem
import dagger.hilt.android.AndroidEntryPoint
import java.util.ArrayList
import app.util.LoadingOverlay
import app.util.OrderDetailViews
import pricing.StringResolver

@AndroidEntryPoint
class KTScalpingSessionActivity : ScalpingBaseActivity(), ScalpingSessionPresenter.ScalpingSessionView {

    private lateinit var binding: ActivityScalpingSessionBinding
    private var lastTradesAdapter: LastTradesAdapter? = null
    private var bottomSheet: BottomSheetDialog? = null

    override fun showOrderDetailList(session: OrderEntryViewModel, order: KTOrderDetailItem) {
        // A new sheet is built on every call, so two calls without a dismiss leave two sheets open
        // and both tracked.
        val bottomSheet = BottomSheetDialog(this, R.style.ModalBottomSheetDialog)
        bottomSheet.setContentView(R.layout.sc_confirm_cancel_order_view)
        bottomSheet.setOnDismissListener { di -> onCancelOrderDialogDismiss(this, di) }

        val titleLabel = bottomSheet.findViewById<TextView>(R.id.titleLabel)
        val descriptionLabel = bottomSheet.findViewById<TextView>(R.id.descriptionLabel)
        val closeButton = bottomSheet.findViewById<ImageView>(R.id.closeButton)
        val cancelButton = bottomSheet.findViewById<Button>(R.id.cancelButton)
        val confirmButton = bottomSheet.findViewById<Button>(R.id.confirmButton)
        // The checkbox reference is passed to the confirm handler as is, so it may be null if the
        // layout lacks skipCheck.
        val skipCheck = bottomSheet.findViewById<AppCompatCheckBox>(R.id.skipCheck)

        closeButton?.setOnClickListener { view -> onCancelOrderCloseClick(this, view) }
        cancelButton?.setOnClickListener { view -> onCancelOrderCancelClick(this, view) }
        // The order captured here is the one the sheet was built for, not whatever the presenter
        // selects later.
        confirmButton?.setOnClickListener { view -> onOrderCheckClick(this, order, skipCheck, view) }

        titleLabel?.text = StringResolver.getString(R.string.cancel_order)
        descriptionLabel?.text = StringResolver.getString(R.string.cancel_order_confirmation_text)

        bottomSheet.show()

        // Each shown sheet is tracked in openDialogs; the list only grows here, and nothing in
        // this class removes entries on dismiss.
        openDialogs.add(bottomSheet)
    }

    override fun showBack() {
        TODO("Not yet implemented")
    }

    override fun showEmptyList() {
        TODO("Not yet implemented")
    }

    override fun hideEmptyList() {
        TODO("Not yet implemented")
    }

    override fun hideLoadingView() {
        LoadingOverlay.hide(binding.loadingView.containerView)
    }

    override fun showExchange(session: OrderEntryViewModel) {
        TODO("Not yet implemented")
    }

    override fun showAmount(session: OrderEntryViewModel) {
        TODO("Not yet implemented")
    }

    override fun showBadge(session: OrderEntryViewModel, value: String) {
        TODO("Not yet implemented")
    }

    /**
     * Declared after the methods that use it, but as a property it is initialised with the
     * instance, so it exists before any show call.
     */
    private val openDialogs = arrayListOf<BottomSheetDialog>()

    override fun showIndicatorChart(chartName: String, indicators: ArrayList<String>, indexSelected: Int) {
        val bottomSheet = BottomSheetDialog(this, R.style.ModalBottomSheetDialog)
        bottomSheet.setContentView(R.layout.sc_selector_detail_view)
        bottomSheet.setOnDismissListener { di -> onSelectorDialogDismiss(this, di) }

        val titleLabel = bottomSheet.findViewById<TextView>(R.id.titleLabel)
        val closeButton = bottomSheet.findViewById<ImageView>(R.id.closeButton)
        val selectorRecyclerView = bottomSheet.findViewById<RecyclerView>(R.id.selectorRecyclerView)
        closeButton?.setOnClickListener { view -> onSelectorCloseClick(this, view) }
        titleLabel?.text = chartName

        // The adapter receives the list and the preselected index unchanged; any range check on
        // indexSelected happens inside the adapter.
        val adapter = HighlightSelectorAdapter(getViewContext(), indicators, indexSelected)
        adapter.setListener(object : HighlightSelectorAdapter.SelectorItemListener {
            override fun onItemSelected(item: Int) {
                // The presenter is looked up on each selection, and the call is skipped if none is
                // available at that moment.
                getPresenterOf(this@KTScalpingSessionActivity)?.onPositionSelected(item)
            }
        })

        // Fixed size is set on the assumption that item changes never alter the RecyclerView's own
        // bounds.
        selectorRecyclerView?.setHasFixedSize(true)
        selectorRecyclerView?.adapter = adapter
        selectorRecyclerView?.layoutManager = LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false)

        bottomSheet.show()
        openDialogs.add(bottomSheet)
    }

    override fun showWarnings(session: OrderEntryViewModel) {
        TODO("Not yet implemented")
    }

    override fun showZone(session: OrderEntryViewModel) {
        TODO("Not yet implemented")
    }

    override fun showYield(session: OrderEntryViewModel) {
        TODO("Not yet implemented")
    }

    override fun showHistory(session: OrderEntryViewModel) {
        TODO("Not yet implemented")
    }

    override fun showToast(message: String) {
        TODO("Not yet implemented")
    }

    override fun showRetry() {
        TODO("Not yet implemented")
    }


    /**
     * This holds only the latest row; reading it before setActive has inflated one throws.
     */
    private lateinit var orderView: View

    override fun setActive(session: OrderEntryViewModel, active: Boolean) {
        // Returns early when there is no last order, so every container shown below stays in
        // whatever visibility state it already had.
        val orders = session.orderEntry.lastOrder ?: return

        val ordersCount= session.orderEntry.orders.size

        binding.showMoreOrdersContainer.visibility = View.VISIBLE
        // The label shows the full order count next to the single last order row, for example "( 3
        // )" when the entry holds three orders.
        binding.showMoreOrdersLabel.text = StringResolver.getString(R.string.session_orders) + " ( $ordersCount )"
        binding.exchangeOrdersSmallButton.visibility = View.VISIBLE
        binding.exchangeOrdersSmallButton.setOnClickListener { view -> onExchangeClosedClick(this, view) }

        binding.lastOrderLabelContainer.visibility = View.VISIBLE
        binding.ordersValueContainerView.visibility = View.VISIBLE
        // Clearing first keeps repeated calls from stacking one order row on top of another; the
        // container only ever holds the single row added below.
        binding.ordersValueContainerView.removeAllViews()

        val inflater = getViewContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        // Inflating with a null parent means the row's root layout parameters are not resolved
        // against the container before addView attaches it.
        orderView = inflater.inflate(R.layout.sc_order_row, null)
        // Only the cancel action is handled here; the other callbacks keep their default behaviour
        OrderDetailViews.bind2(orderView, getViewContext(), orders, session, object : OrderDetailViews.Companion.OrderActionListener {
            override fun onCancelClick(order: KTOrderDetailItem) {
                getPresenterOf(this@KTScalpingSessionActivity)?.onOrderSelected(order)
            }
        })

        binding.ordersValueContainerView.addView(orderView)
    }

}
