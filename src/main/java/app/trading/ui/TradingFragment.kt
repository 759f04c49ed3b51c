package app.trading.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapters.OrderListAdapter
import app.trading.viewdata.OrderFormState
import app.trading.viewdata.TradingState
import app.util.LoadingOverlay
import app.util.MarketFormatUtils
import app.util.TradingConstants
import com.google.android.material.tabs.TabLayout
import com.zalvelio.forbittrex.R
import com.zalvelio.forbittrex.databinding.FragmentTradingBinding
import com.zalvelio.forbittrex.modules.main.presentation.ui.activity.MainRDActivity
import com.zalvelio.forbittrex.modules.trading.kt.presentation.presenter.TradingPresenter
import dagger.hilt.android.AndroidEntryPoint

/**
 * The trading tab: the selected market with its price, the order form, and the market's open orders.
 */
@AndroidEntryPoint
class TradingFragment : HiltTradingFragment(), TradingPresenter.TradingView {

    private val presenter: TradingPresenter by viewModels()

    private lateinit var binding: FragmentTradingBinding

    private lateinit var ordersAdapter: OrderListAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentTradingBinding.inflate(inflater, container, false)
        setupOrderForm()
        presenter.attach(this, lifecycle)
        // first shown (new after a mode switch): the toolbar and its mode spinner, as onHiddenChanged shows them again
        (activity as? MainRDActivity)?.run { showToolbar(); showTradingModesToolbar() }
        return binding.root
    }

    /** The order form (buy and sell tabs, order type, price, amount, its button) and the open orders list. */
    private fun setupOrderForm() {
        val tabs = binding.createOrderTabLayout
        tabs.addTab(tabs.newTab().setText(R.string.buy))
        tabs.addTab(tabs.newTab().setText(R.string.sell))
        tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                presenter.selectOrderSide(tab.position == 0)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
        binding.priceField.fieldTypeLabel.setText(R.string.price)
        binding.amountField.fieldTypeLabel.setText(R.string.amount)
        binding.orderTypeButton.setOnClickListener { presenter.toggleOrderType() }
        binding.menuButton.setOnClickListener { (activity as? MainRDActivity)?.openDrawer() }
        binding.createOrderButton.setOnClickListener {
            presenter.placeOrder(binding.priceField.priceTextField.text.toString(), binding.amountField.amountTextField.text.toString())
        }
        ordersAdapter = OrderListAdapter(requireContext(), true, false)
        ordersAdapter.setViewData(OrderFormState())
        binding.ordersRecyclerView.layoutManager = LinearLayoutManager(context)
        binding.ordersRecyclerView.adapter = ordersAdapter
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // shown again: the toolbar and its mode spinner, which other sections hide (MainRDActivity re-shows the toolbar in futures mode only)
        if (!hidden) (activity as? MainRDActivity)?.run { showToolbar(); showTradingModesToolbar() }
        presenter.onHiddenChanged(hidden)
    }

    override fun showLoadingView(message: String?) {
        LoadingOverlay.show(binding.loadingView.containerView)
    }

    override fun hideLoadingView() {
        LoadingOverlay.hide(binding.loadingView.containerView)
        // MainRDActivity.showLoading fades the main loading overlay out.
        (activity as? MainRDActivity)?.showLoading()
    }

    override fun showViewData(viewData: TradingState) {
        if (!this::binding.isInitialized) return
        hideLoadingView()
        val infoItem = viewData.exchangeInfo
        binding.marketTitle.text = infoItem.symbol
        binding.baseName.text = infoItem.baseCurrency
        binding.quoteName.text = infoItem.quoteCurrency
        if (infoItem.lastPrice > 0) {
            binding.marketPrice.text = MarketFormatUtils.formatFullDigits(infoItem.lastPrice)
        }
        showOrderForm(viewData)
        showOrders(viewData)
    }

    override fun showOrderForm(viewData: TradingState) {
        if (!this::binding.isInitialized) return
        binding.orderTypeTitle.text = viewData.orderType.label
        binding.priceField.priceTextField.isEnabled = viewData.orderType.type != TradingConstants.OrderType.MARKET
    }

    override fun showOrders(viewData: TradingState) {
        if (!this::binding.isInitialized) return
        binding.noOrdersEmptyText.isVisible = !viewData.openOrders.hasOpen()
        val orders = OrderFormState()
        orders.orders.addOpenOrders(viewData.openOrders.getOpen())
        ordersAdapter.setViewData(orders)
    }

    override fun showConnectionStatus(viewData: TradingState) {
        if (!this::binding.isInitialized) return
        binding.connectExchangeContainerView.isVisible = !viewData.isConnected
    }

    override fun showText(text: String) {
        if (!this::binding.isInitialized) return
        binding.noOrdersEmptyText.text = text
    }
}
