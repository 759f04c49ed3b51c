package app.ui.scalping

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.chart2.OrderEntryViewModel
import app.chart2.SessionStatus
import app.util.DialogHelper
import app.util.LoadingOverlay
import app.util.MarketFormatUtils
import app.util.NavDrawerHelper
import com.afollestad.materialdialogs.MaterialDialog
import com.zalvelio.forbittrex.R
import com.zalvelio.forbittrex.databinding.FragmentScalpingSessionBinding
import com.zalvelio.forbittrex.modules.scalping.domain.model.SCLiteOpenSessionItem
import com.zalvelio.forbittrex.modules.scalping.domain.model.SCOpenSessionItem
import com.zalvelio.forbittrex.modules.scalping.presentation.presenter.ScalpingSessionPresenter
import com.zalvelio.forbittrex.modules.scalping.presentation.ui.activity.KTScalpingSessionActivity
import app.util.StringResolver
import dagger.hilt.android.AndroidEntryPoint

/**
 * The session screen of the scalping section: shows the session picked in the session list (its
 * market, position and profit, and how many orders it holds), or the empty view while none is
 * open. The session list is reached through the listener given by ScalpingFragment.
 */
@AndroidEntryPoint
class SessionFragment(private val sessionListener: ScalpingFragment.SessionListListener? = null) :
    Hilt_SessionFragment(), ScalpingFragment.SessionFragmentListener, ScalpingSessionPresenter.ScalpingSessionView {

    private val presenter: ScalpingSessionPresenter by viewModels()

    private lateinit var binding: FragmentScalpingSessionBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentScalpingSessionBinding.inflate(inflater, container, false)

        // The list button asks the parent to show the session list again.
        binding.sessionsListButton.setOnClickListener { sessionListener?.refreshSessions() }
        binding.finishSessionButton.setOnClickListener { confirmCloseSession() }
        // The market header and the empty view open the market search; a market chosen there
        // opens its session on the session screen.
        binding.selectMarketView.setOnClickListener { showMarketSearch() }
        binding.noSessionView.containerView.setOnClickListener { showMarketSearch() }
        binding.menuButton.setOnClickListener { binding.drawerLayout.openDrawer(Gravity.RIGHT) }

        presenter.attach(this, lifecycle)
        // The drawer's scalping rows do what the section's own controls do.
        presenter.mViewData.navDrawerInfo.showScalpingManagerParams = true
        NavDrawerHelper.bindNavigationMenuWithScalping(binding.navView, binding.drawerLayout,
            presenter.mViewData.navDrawerInfo, requireContext(), requireActivity(),
            object : NavDrawerHelper.Companion.ScalpingSessionListener {
                override fun onNewSession() = showMarketSearch()
                override fun onCloseSession() = confirmCloseSession()
                override fun onSessionsList() { sessionListener?.refreshSessions() }
            })
        return binding.root
    }

    // region SessionFragmentListener

    override fun onLiteSessionSelected(session: SCLiteOpenSessionItem) {
        presenter.selectLiteSession(session)
    }

    override fun onSessionSelected(session: SCOpenSessionItem) {
        presenter.selectSession(session)
    }

    override fun onLiteSessionStopped(session: SCLiteOpenSessionItem) {
        presenter.onLiteSessionStopped(session)
    }

    override fun onSessionListClosed() {
        // The list may have opened or closed sessions meanwhile; the current one is shown again.
        presenter.reloadSession()
        if (presenter.mViewData.hasSession()) {
            presenter.applyViewData(presenter.mViewData)
        } else {
            presenter.hideViewData(presenter.mViewData)
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        presenter.onHiddenChanged(hidden)
    }

    // endregion

    private fun showMarketSearch() {
        val search = ScalpingSearchMarketFragment(object : ScalpingSearchMarketFragment.SearchMarketsListener {
            override fun onSessionChosen(item: SCOpenSessionItem?) {
                closeMarketSearch()
                onSessionListClosed()
                startActivity(Intent(requireActivity(), KTScalpingSessionActivity::class.java))
            }

            override fun onSearchCleared() {
                closeMarketSearch()
            }
        })
        // Added over the section as ScalpingFragment adds its session and list fragments.
        requireActivity().supportFragmentManager.beginTransaction()
            .add(R.id.scalpingFragmentLayout, search, "scalpingSearchMarketFragment")
            .commitAllowingStateLoss()
    }

    private fun closeMarketSearch() {
        val manager = activity?.supportFragmentManager ?: return
        manager.findFragmentByTag("scalpingSearchMarketFragment")?.let {
            manager.beginTransaction().remove(it).commitAllowingStateLoss()
        }
    }

    private fun confirmCloseSession() {
        if (!presenter.mViewData.hasSession()) return
        showDialog(
            StringResolver.getString(R.string.close_session),
            StringResolver.getString(R.string.close_session_confirmation_text)
        ) { _, _ -> presenter.closeCurrentSession() }
    }

    // region ScalpingSessionView

    // The presenter draws the session part by part; this screen shows its whole summary with the
    // market header. A redraw without a session (one that lands after Finish) keeps the empty view.
    override fun showMarketPrice(item: OrderEntryViewModel) {
        if (!this::binding.isInitialized || !item.hasSession()) return
        val session = item.session.item
        val info = item.exchangeInfo
        binding.noSessionView.containerView.visibility = View.GONE
        binding.containerScroll.visibility = View.VISIBLE

        binding.marketTitle.text = info.marketTitle
        binding.marketPrice.text = MarketFormatUtils.formatPlainDecimals(item.ticker.lastPrice, info.pricePrecision)
        binding.tradingMode.text = MarketFormatUtils.marketTypeLabel(info.marketType, false)
        val quoteMarket = info.tradingMarketTitle
        binding.tradingMarketTitle.text = if (!quoteMarket.isNullOrBlank()) " / $quoteMarket" else ""

        val position = session.positionViewData
        binding.sessionProfitValue.text = position.getSessionProfitFormatted()
        binding.sessionProfitFiatValue.text = MarketFormatUtils.rndS(MarketFormatUtils.rmult(position.getTotalValueFiat(), session.userFiatInfo.fiatRate))
        binding.sessionProfitFiatCurrency.text = session.userFiatInfo.fiatSymbol()
        binding.positionProfit.text = position.getTotalProfitText()
        binding.positionProfitCurrency.text = info.quoteCurrency

        binding.ordersLabel.text = StringResolver.getString(R.string.session_open_orders) +
            " ( " + session.openOrders.size + " )"
        binding.exchangeOrdersLabel.text = StringResolver.getString(R.string.exchange_open_orders) +
            " ( " + item.ordersOf(SessionStatus.EXCHANGE_OPEN).size + " )"
    }

    override fun showHeight(item: OrderEntryViewModel) {
        if (!this::binding.isInitialized) return
        binding.containerScroll.visibility = View.GONE
        binding.noSessionView.containerView.visibility = View.VISIBLE
    }

    override fun showLoadingView(message: String?) {
        if (this::binding.isInitialized) LoadingOverlay.show(binding.loadingView.containerView)
    }

    override fun hideLoadingView() {
        if (this::binding.isInitialized) LoadingOverlay.hide(binding.loadingView.containerView)
    }

    override fun showErrorDialog(title: String, description: String) {
        DialogHelper.showInfoDialog(context, title, description)
    }

    override fun showAlert(title: String, description: String, success: Boolean) {
        DialogHelper.showInfoDialog(context, title, description)
    }

    override fun showDialog(dialogTitle: String, dialogMessage: String, action: MaterialDialog.SingleButtonCallback) {
        DialogHelper.showDialogWithAnyCallback(context, dialogTitle, dialogMessage, action)
    }

    override fun showErrorMessage(errorMessage: String, takeClick: String) {
        DialogHelper.showInfoDialog(context, takeClick, errorMessage)
    }

    // endregion
}
