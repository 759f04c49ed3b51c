package app.trading.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import app.trading.viewdata.TradingState
import app.util.LoadingOverlay
import app.util.MarketFormatUtils
import com.zalvelio.forbittrex.databinding.FragmentTradingBinding
import com.zalvelio.forbittrex.modules.main.presentation.ui.activity.MainRDActivity
import com.zalvelio.forbittrex.modules.trading.kt.presentation.presenter.TradingPresenter
import dagger.hilt.android.AndroidEntryPoint

/**
 * The trading tab: the selected market with its price, and the market's orders.
 */
@AndroidEntryPoint
class TradingFragment : HiltTradingFragment(), TradingPresenter.TradingView {

    private val presenter: TradingPresenter by viewModels()

    private lateinit var binding: FragmentTradingBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentTradingBinding.inflate(inflater, container, false)
        presenter.attach(this, lifecycle)
        return binding.root
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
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
        showOrders(viewData)
    }

    override fun showOrders(viewData: TradingState) {
        if (!this::binding.isInitialized) return
        binding.noOrdersEmptyText.isVisible = !viewData.openOrders.hasOpen()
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
