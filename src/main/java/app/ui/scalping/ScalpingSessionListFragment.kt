/*
 * Shows a list of scalping sessions with an account header, profit totals, tabs for trading mode
 * and for open or closed sessions, a filter panel and bottom-sheet dialogs. The fragment holds no
 * business logic. Each tab click, list action and dialog button is forwarded to
 * KTScalpingSessionListPresenter, and the presenter calls back the render and show methods with a
 * SessionsViewModel2 state. Session lists and profit detail rows are paged: the first page comes
 * from the state, and EndlessScrollListener asks the state for the next page as the user scrolls.
 * Bottom-sheet dialogs are tracked as a stack in bottomSheetDialogs, so the presenter can close
 * the top one or all of them.
 */
package app.ui.scalping

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.TransitionInflater

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.tabs.TabLayout
import com.zalvelio.forbittrex.R
import com.zalvelio.forbittrex.databinding.FragmentScalpingSessionListBinding
import com.zalvelio.forbittrex.modules.scalping.domain.model.SCLiteClosedSessionItem
import com.zalvelio.forbittrex.modules.scalping.domain.model.SCLiteOpenSessionItem
import com.zalvelio.forbittrex.modules.scalping.presentation.presenter.KTScalpingSessionListPresenter

import dagger.hilt.android.AndroidEntryPoint

import app.chart2.SessionsViewModel2
import app.net.tls.EndlessScrollListener
import app.net.tls.SwipeTouchListener
import app.scalping.sessions.ClosedSessionsAdapter
import app.scalping.sessions.HighlightSelectorAdapter
import app.scalping.sessions.OpenSessionsAdapter
import app.scalping.sessions.ProfitDetailAdapter
import app.util.LoadingOverlay
import app.util.MarketFormatUtils
import app.util.StringResolver

/**
 * Implements the presenter's view interface. Every override below only touches views, and user
 * input goes back to the presenter. The optional constructor listener is handed to the presenter
 * in onCreateView, and closeScreen uses it to report that the list was closed.
 */
@AndroidEntryPoint
class ScalpingSessionListFragment(private val scalpingListener: ScalpingFragment.SessionListListener? = null) : Hilt_ScalpingSessionListFragment(), KTScalpingSessionListPresenter.ScalpingSessionView {

    /**
     * Obtained through viewModels(), so the presenter is scoped to this fragment and is the same
     * instance each time onCreateView attaches a new view to it.
     */
    private val presenter: KTScalpingSessionListPresenter by viewModels()
    /**
     * Used as a stack. Each show method pushes its dialog after show(), and each dismiss listener
     * pops the last entry, whichever dialog was actually dismissed.
     */
    private val bottomSheetDialogs = ArrayList<BottomSheetDialog>()
    /**
     * Holds the filter sheet only while it is open. renderFilterMarkets looks up its views here,
     * and the sheet's dismiss listener resets it to null.
     */
    private var filterDialog: BottomSheetDialog? = null

    private lateinit var binding: FragmentScalpingSessionListBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The same slide-from-bottom transition is used for both entering and leaving the screen.
        val inflater = TransitionInflater.from(requireContext())
        enterTransition = inflater.inflateTransition(R.transition.slide_bottom)
        exitTransition = inflater.inflateTransition(R.transition.slide_bottom)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The binding must exist before the presenter is attached, because the presenter can
        // immediately call back methods that read binding.
        binding = FragmentScalpingSessionListBinding.inflate(inflater, container, false)
        // Attaches to the fragment lifecycle, not the view lifecycle, and this runs again each
        // time the view is recreated.
        presenter.attach(this, lifecycle)
        presenter.setListener(scalpingListener)
        return binding.root
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // onHiddenChanged can arrive before onCreateView. At that point binding is not initialized
        // and the presenter has not been attached, so the call is dropped.
        if (::binding.isInitialized) {
            presenter.onHiddenChanged(hidden)
        }
    }

    /**
     * Requires binding to be inflated, since it only registers click and tab listeners on binding
     * views.
     */
    override fun setupListeners() {
        binding.closeButton.setOnClickListener {
            presenter.onCloseClicked()
        }
        binding.tradingModeTabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener
        {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Trading-mode tabs map by position: 0 is overview, 1 is spot, and any other
                // position, such as 2, is futures.
                if (tab.position == 0)
                {
                    presenter.selectOverviewTab()
                }
                else if (tab.position == 1)
                {
                    presenter.selectSpotTab()
                }
                else
                {
                    presenter.selectFuturesTab()
                }
            }
            override fun onTabUnselected(tab: TabLayout.Tab) {
            }
            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        })
        binding.sessionsTabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener
        {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Sessions tabs map by position: 0 is open sessions, and any other position shows
                // the closed list.
                if (tab.position == 0)
                {
                    presenter.selectOpenTab()
                }
                else
                {
                    presenter.showClosedTabInternal()
                }
            }
            override fun onTabUnselected(tab: TabLayout.Tab) {
            }
            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        })
        binding.filtersButtonContainer.setOnClickListener {
            presenter.onFiltersClicked()
        }
    }

    /**
     * With clearAll, each dialog is removed from the list before it is dismissed. The dismiss
     * listeners then find the list already shorter or empty, and their isNotEmpty guard keeps the
     * pop from throwing.
     */
    override fun dismissBottomSheets(clearAll: Boolean) {
        if (clearAll) {
            while (bottomSheetDialogs.isNotEmpty()) {
                val dialog = bottomSheetDialogs.removeAt(bottomSheetDialogs.lastIndex)
                dialog.setDismissWithAnimation(true)
                dialog.dismiss()
            }
        } else if (bottomSheetDialogs.isNotEmpty()) {
            val dialog = bottomSheetDialogs.last()
            dialog.setDismissWithAnimation(true)
            dialog.dismiss()
        }
    }

    override fun hideTopSheet() {
        // Slides the sheet up by its own height while fading it out. No duration is set, so the
        // animator's default applies.
        binding.topSheetContainerView.animate()
            .translationY(-binding.topSheetContainerView.height.toFloat())
            .alpha(0F)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    // Children are removed only after the animation ends, so the content stays
                    // visible while it slides out.
                    binding.topSheetContainerView.removeAllViews()
                    binding.topSheetContainerView.visibility = View.GONE
                }
            })
    }

    override fun showLoadingView(message: String?) {
        LoadingOverlay.HighlightAnimator
            .show(this.binding.loadingView.containerView)
    }

    override fun hideLoadingView() {
        LoadingOverlay.HighlightAnimator
            .hide(this.binding.loadingView.containerView)
    }

    override fun closeScreen() {
        // If the fragment is no longer attached to an activity, nothing is removed and the
        // listener is not notified.
        this.activity?.let { activity ->
            activity.supportFragmentManager.beginTransaction()
                .remove(this)
                .commitAllowingStateLoss()

            // The listener is called right after the remove transaction is committed, which is
            // only scheduled by commitAllowingStateLoss and need not have run yet.
            this.scalpingListener?.onSessionListClosed()
        }
    }

    override fun renderAccount(state: SessionsViewModel2) {
        // The click listener is set again on every render. Setting it replaces the previous one,
        // so repeated renders do not stack handlers.
        binding.accountContainer.setOnClickListener {
            presenter.showAccountChangeWarning()
        }
        binding.accountTitle.text = state.accountInfoItem.accountName
    }

    override fun renderProfitTotals(state: SessionsViewModel2) {
        // Set profit for total sessions
        val totalProfit = state.getTotalProfit()
        // The sign picks the color: a value above 0 is green, below 0 is red, and exactly 0 uses
        // the primary text color. For example, -12.5 turns both the value and its currency label
        // red. The same rule is repeated below for the open and closed totals.
        if (totalProfit > 0) {
            binding.profitTotalValue.setTextColor(MarketFormatUtils.resolveThemeColor(getAppContext(), R.attr.positiveGreen))
            binding.profitTotalValueCurrency.setTextColor(MarketFormatUtils.resolveThemeColor(getAppContext(), R.attr.positiveGreen))
        } else if (totalProfit < 0) {
            binding.profitTotalValue.setTextColor(MarketFormatUtils.resolveThemeColor(getAppContext(), R.attr.negativeRed))
            binding.profitTotalValueCurrency.setTextColor(MarketFormatUtils.resolveThemeColor(getAppContext(), R.attr.negativeRed))
        } else {
            binding.profitTotalValue.setTextColor(MarketFormatUtils.resolveThemeColor(getAppContext(), R.attr.textPrimaryColor))
            binding.profitTotalValueCurrency.setTextColor(MarketFormatUtils.resolveThemeColor(getAppContext(), R.attr.textPrimaryColor))
        }
        // The color comes from the numeric profit, while the text comes from the state's
        // preformatted string. All three currency labels use the same fiat currency.
        binding.profitTotalValue.text = state.getTotalProfitText()
        binding.profitTotalValueCurrency.text = state.getFiatCurrency()

        // Set profit for open sessions
        val openProfit = state.getOpenSessionsProfit()
        if (openProfit > 0) {
            binding.openProfitValue.setTextColor(MarketFormatUtils.resolveThemeColor(getAppContext(), R.attr.positiveGreen))
            binding.openProfitCurrency.setTextColor(MarketFormatUtils.resolveThemeColor(getAppContext(), R.attr.positiveGreen))
        } else if (openProfit < 0) {
            binding.openProfitValue.setTextColor(MarketFormatUtils.resolveThemeColor(getAppContext(), R.attr.negativeRed))
            binding.openProfitCurrency.setTextColor(MarketFormatUtils.resolveThemeColor(getAppContext(), R.attr.negativeRed))
        } else {
            binding.openProfitValue.setTextColor(MarketFormatUtils.resolveThemeColor(getAppContext(), R.attr.textPrimaryColor))
            binding.openProfitCurrency.setTextColor(MarketFormatUtils.resolveThemeColor(getAppContext(), R.attr.textPrimaryColor))
        }
        binding.openProfitValue.text = state.getOpenSessionsProfitText()
        binding.openProfitCurrency.text = state.getFiatCurrency()

        // Set profit for closed sessions
        val closedProfit = state.getClosedSessionsProfit()
        if (closedProfit > 0) {
            binding.closedProfitValue.setTextColor(MarketFormatUtils.resolveThemeColor(getAppContext(), R.attr.positiveGreen))
            binding.closedProfitCurrency.setTextColor(MarketFormatUtils.resolveThemeColor(getAppContext(), R.attr.positiveGreen))
        } else if (closedProfit < 0) {
            binding.closedProfitValue.setTextColor(MarketFormatUtils.resolveThemeColor(getAppContext(), R.attr.negativeRed))
            binding.closedProfitCurrency.setTextColor(MarketFormatUtils.resolveThemeColor(getAppContext(), R.attr.negativeRed))
        } else {
            binding.closedProfitValue.setTextColor(MarketFormatUtils.resolveThemeColor(getAppContext(), R.attr.textPrimaryColor))
            binding.closedProfitCurrency.setTextColor(MarketFormatUtils.resolveThemeColor(getAppContext(), R.attr.textPrimaryColor))
        }
        binding.closedProfitValue.text = state.getClosedSessionsProfitText()
        binding.closedProfitCurrency.text = state.getFiatCurrency()
    }

    override fun renderOpenSessions(state: SessionsViewModel2) {
        // A new adapter and layout manager are built on every render, so earlier pages already
        // appended to the list are thrown away and the list restarts from the first page of
        // state.getOpenSessionsPage().
        val adapter = OpenSessionsAdapter(getAppContext(), optionsVisible = true)
        // Row actions are forwarded with the tapped item: select, the close action (sent to
        // presenter.onRetry) and delete.
        adapter.setListener(object : OpenSessionsAdapter.SessionActionListener {
            override fun onSelect(item: SCLiteOpenSessionItem) {
                presenter.onOpenSessionSelected(item)
            }
            override fun onClose(item: SCLiteOpenSessionItem) {
                presenter.onRetry(item)
            }
            override fun onDelete(item: SCLiteOpenSessionItem) {
                presenter.onDeleteOpenSessionClicked(item)
            }
        })

        binding.sessionsRecyclerView.setHasFixedSize(true)
        binding.sessionsRecyclerView.adapter = adapter
        val layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        binding.sessionsRecyclerView.layoutManager = layoutManager

        // Only the page the state currently returns is shown at first. Later pages are appended by
        // the scroll listener below.
        adapter.setSessionsItem(state.getOpenSessionsPage())

        // Load further pages while scrolling
        val scrollListener: EndlessScrollListener = object : EndlessScrollListener(layoutManager) {
            // Reads the next page straight from the captured state object, so the state must keep
            // its own paging position between calls.
            override fun loadMore() {
                val nextItems = state.loadNextOpenPage()
                // The loading row is removed before appending so it does not end up between old
                // and new items. It is then re-added at the bottom only while more pages remain.
                adapter.hideLoadingRow()
                adapter.addItems(nextItems)
                // If it is not last page add loader at the bottom of the list
                if (!state.isLastPage()) {
                    adapter.showLoadingRow()
                }
            }
            override fun isLoading(): Boolean {
                return state.isLastPage()
            }
            override fun isLastPage(): Boolean {
                return false
            }
            override fun getVisibleThreshold(): Int {
                return super.getVisibleThreshold()
            }
        }
        binding.sessionsRecyclerView.addOnScrollListener(scrollListener)

        // Set not found text visibility
        if (state.hasFilteredOpenSessions()) {
            // An empty filtered result hides the list container and shows the not-found container
            // with the open-sessions message instead.
            binding.sessionsContainerView.visibility = View.VISIBLE
            binding.notFoundContainerView.visibility = View.GONE
        } else {
            binding.sessionsContainerView.visibility = View.GONE
            binding.notFoundContainerView.visibility = View.VISIBLE
            binding.notFoundView.notFoundText.text = StringResolver.getString(R.string.no_open_sessions)
        }
    }

    /**
     * Mirrors renderOpenSessions with the closed-session adapter. Tapping a row asks the presenter
     * for the detail, and delete asks it for the confirmation.
     */
    override fun renderClosedSessions(state: SessionsViewModel2) {
        val adapter = ClosedSessionsAdapter(getAppContext(), showOptions = true)
        adapter.setListener(object : ClosedSessionsAdapter.Listener {
            override fun onItemClick(item: SCLiteClosedSessionItem) {
                presenter.onClosedSessionClick(item)
            }
            override fun onItemDelete(item: SCLiteClosedSessionItem) {
                presenter.onDeleteClosedSessionClicked(item)
            }
        })

        binding.sessionsRecyclerView.setHasFixedSize(true)
        binding.sessionsRecyclerView.adapter = adapter
        val layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        binding.sessionsRecyclerView.layoutManager = layoutManager

        // The closed list starts from the state's current closed page, and loadMore then extends
        // it through state.loadNextClosedPage.
        adapter.setSessionsItem(state.getClosedSessionsPage())

        // Load further pages while scrolling
        val scrollListener: EndlessScrollListener = object : EndlessScrollListener(layoutManager) {
            // The same hide, append and re-show loader order as the open list is used, here with
            // the closed adapter's hideLoading and showLoading.
            override fun loadMore() {
                val nextItems = state.loadNextClosedPage()
                adapter.hideLoading()
                adapter.addItems(nextItems)
                // If it is not last page add loader at the bottom of the list
                if (!state.isLastPage()) {
                    adapter.showLoading()
                }
            }
            override fun isLoading(): Boolean {
                return state.isLastPage()
            }
            override fun isLastPage(): Boolean {
                return false
            }
            override fun getVisibleThreshold(): Int {
                return super.getVisibleThreshold()
            }
        }
        binding.sessionsRecyclerView.addOnScrollListener(scrollListener)

        // Set not found text visibility
        if (state.hasFilteredClosedSessions()) {
            // The not-found text switches to the closed-sessions message, so the shared not-found
            // view always names the tab being shown.
            binding.sessionsContainerView.visibility = View.VISIBLE
            binding.notFoundContainerView.visibility = View.GONE
        } else {
            binding.sessionsContainerView.visibility = View.GONE
            binding.notFoundContainerView.visibility = View.VISIBLE
            binding.notFoundView.notFoundText.text = StringResolver.getString(R.string.no_closed_sessions)
        }
    }

    /**
     * Builds a status banner in the top-sheet container and animates it in. hideTopSheet is the
     * matching exit, and the presenter's onStatusClosed is reached from both the close button and
     * an upward swipe.
     */
    override fun showTopSheet(title: String, description: String, isSuccess: Boolean) {
        binding.topSheetContainerView.visibility = View.VISIBLE
        // Any banner still shown is cleared first, so only one banner is ever inside the
        // container.
        binding.topSheetContainerView.removeAllViews()

        // Inflate view. It will be a generic top sheet view
        val inflater = getAppContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // The view is inflated without a parent and added to the container below. Layout params
        // from the root of the layout file are therefore not applied.
        val dialogContentView = inflater.inflate(R.layout.sc_top_sheet_generic_view, null)
        val sheetHeaderView: ViewGroup = dialogContentView.findViewById(R.id.sheetHeaderView)
        val titleView: TextView = dialogContentView.findViewById(R.id.titleLabel)
        val descriptionView: TextView = dialogContentView.findViewById(R.id.descriptionLabel)
        val statusIndicatorView: ViewGroup = dialogContentView.findViewById(R.id.statusIndicatorView)
        // The close button is looked up inside the header view, not on the whole sheet.
        val closeButton: ImageView = sheetHeaderView.findViewById(R.id.closeButton)

        // Set texts
        titleView.text = title
        descriptionView.text = description

        // Add listeners
        closeButton.setOnClickListener {
            presenter.onStatusClosed()
        }

        // Set color background
        if (isSuccess) {
            // isSuccess only changes the status strip color: green for success, red otherwise.
            statusIndicatorView.setBackgroundColor(MarketFormatUtils.resolveThemeColor(getAppContext(), R.attr.positiveGreen))
        } else {
            statusIndicatorView.setBackgroundColor(MarketFormatUtils.resolveThemeColor(getAppContext(), R.attr.negativeRed))
        }

        // Show view animated
        binding.topSheetContainerView.addView(dialogContentView)
        // Only an upward swipe dismisses the banner, which matches the direction hideTopSheet
        // slides it out. The other three directions are ignored.
        binding.topSheetContainerView.setOnTouchListener(object : SwipeTouchListener(getAppContext()) {
            override fun onSwipeLeft() {}

            override fun onSwipeRight() {}

            override fun onSwipeUp() {
                presenter.onStatusClosed()
            }

            override fun onSwipeDown() {}
        })
        // Starts 200 px above its resting place and fully transparent, then settles at -3 px over
        // 250 ms.
        binding.topSheetContainerView.translationY = -200F
        binding.topSheetContainerView.alpha = 0F
        binding.topSheetContainerView.visibility = View.VISIBLE
        // Clearing the listener matters because a ViewPropertyAnimator keeps its listener across
        // animations. Without it, the end listener left by hideTopSheet would run after this show
        // animation and remove the new banner.
        binding.topSheetContainerView.animate()
            .setDuration(250)
            .translationY(-3F)
            .alpha(1F)
            .setListener(null)
    }

    /**
     * The item is only passed to the presenter. The bottom sheet is built by the overload that
     * takes the state.
     */
    override fun showClosedSessionDetail(sessionItem: SCLiteClosedSessionItem) {
        // The detail is loaded first; showClosedSessionDetail(state) draws it once it is there.
        presenter.onClearClosedSession(sessionItem)
    }

    override fun showClosedSessionDetail(state: SessionsViewModel2) {
        val session = state.closedSession
        // When the state has no closed session, no dialog is built or pushed.
        if (session != null) {
            val exchangeInfoItem = session.infoItem
            val profitDetail = session.positionViewData
            // A new dialog is built on every call, so showing the detail twice stacks two sheets
            // in bottomSheetDialogs.
            val bottomSheetDialog = BottomSheetDialog(getAppContext(), R.style.ModalBottomSheetDialog)
            bottomSheetDialog.setContentView(R.layout.sc_closed_session_profit_detail_view)
            // Tells the presenter the detail is gone before popping the stack. This runs for every
            // dismissal, whether it comes from the close button flow or from dismissBottomSheets.
            bottomSheetDialog.setOnDismissListener { dialog ->
                presenter.onProfitDetailDismissed()
                if (bottomSheetDialogs.isNotEmpty()) {
                    bottomSheetDialogs.removeAt(bottomSheetDialogs.lastIndex)
                }
            }
            // All view lookups are nullable because BottomSheetDialog.findViewById returns null
            // for ids missing from the layout. Each later use goes through ?. and is skipped in
            // that case.
            val titleLabel: TextView? = bottomSheetDialog.findViewById(R.id.titleLabel)
            val orderListContainer: ViewGroup? = bottomSheetDialog.findViewById(R.id.closedEntriesContainer)
            val orderListCount: TextView? = bottomSheetDialog.findViewById(R.id.closedOrdersCountLabel)
            val ordersRecyclerView: RecyclerView? = bottomSheetDialog.findViewById(R.id.closedEntriesRecyclerView)
            val feeQuoteValueTextView: TextView? = bottomSheetDialog.findViewById(R.id.feesQuoteValue)
            val feeQuoteCurrencyTextView: TextView? = bottomSheetDialog.findViewById(R.id.feesQuoteCurrency)
            val feeFiatValueTextView: TextView? = bottomSheetDialog.findViewById(R.id.feesFiatValue)
            val feeFiatCurrencyTextView: TextView? = bottomSheetDialog.findViewById(R.id.feesFiatCurrency)
            val profitQuoteValueTextView: TextView? = bottomSheetDialog.findViewById(R.id.profitTotalQuoteValue)
            val profitQuoteCurrencyTextView: TextView? = bottomSheetDialog.findViewById(R.id.profitTotalQuoteCurrency)
            val profitFiatParTextView: TextView? = bottomSheetDialog.findViewById(R.id.profitTotalFiatOpenParth)
            val profitFiatValueTextView: TextView? = bottomSheetDialog.findViewById(R.id.profitTotalFiatValue)
            val profitFiatCurrencyTextView: TextView? = bottomSheetDialog.findViewById(R.id.profitTotalFiatCurrency)
            val profitFiat2ParTextView: TextView? = bottomSheetDialog.findViewById(R.id.profitTotalFiatCloseParth)

            // Render views
            val profit = profitDetail.getTotalProfit()
            // Only positive profit gets an explicit "+" on the fiat value. For example, 3.2 shows
            // green with "+", while -1.0 shows red and gets no prefix added here.
            var profitPrefix = ""
            if (profit > 0.0)
            {
                profitQuoteValueTextView?.setTextColor(MarketFormatUtils.resolveThemeColor(getAppContext(), R.attr.positiveGreen))
                profitQuoteCurrencyTextView?.setTextColor(MarketFormatUtils.resolveThemeColor(getAppContext(), R.attr.positiveGreen))
                profitFiatParTextView?.setTextColor(MarketFormatUtils.resolveThemeColor(getAppContext(), R.attr.positiveGreen))
                profitFiatValueTextView?.setTextColor(MarketFormatUtils.resolveThemeColor(getAppContext(), R.attr.positiveGreen))
                profitFiatCurrencyTextView?.setTextColor(MarketFormatUtils.resolveThemeColor(getAppContext(), R.attr.positiveGreen))
                profitFiat2ParTextView?.setTextColor(MarketFormatUtils.resolveThemeColor(getAppContext(), R.attr.positiveGreen))
                profitPrefix = "+"
            }
            else if (profit < 0.0)
            {
                profitQuoteValueTextView?.setTextColor(MarketFormatUtils.resolveThemeColor(getAppContext(), R.attr.negativeRed))
                profitQuoteCurrencyTextView?.setTextColor(MarketFormatUtils.resolveThemeColor(getAppContext(), R.attr.negativeRed))
                profitFiatParTextView?.setTextColor(MarketFormatUtils.resolveThemeColor(getAppContext(), R.attr.negativeRed))
                profitFiatValueTextView?.setTextColor(MarketFormatUtils.resolveThemeColor(getAppContext(), R.attr.negativeRed))
                profitFiatCurrencyTextView?.setTextColor(MarketFormatUtils.resolveThemeColor(getAppContext(), R.attr.negativeRed))
                profitFiat2ParTextView?.setTextColor(MarketFormatUtils.resolveThemeColor(getAppContext(), R.attr.negativeRed))
            }
            else
            {
                profitQuoteValueTextView?.setTextColor(MarketFormatUtils.resolveThemeColor(getAppContext(), R.attr.textPrimaryColor))
                profitQuoteCurrencyTextView?.setTextColor(MarketFormatUtils.resolveThemeColor(getAppContext(), R.attr.textPrimaryColor))
                profitFiatParTextView?.setTextColor(MarketFormatUtils.resolveThemeColor(getAppContext(), R.attr.textPrimaryColor))
                profitFiatValueTextView?.setTextColor(MarketFormatUtils.resolveThemeColor(getAppContext(), R.attr.textPrimaryColor))
                profitFiatCurrencyTextView?.setTextColor(MarketFormatUtils.resolveThemeColor(getAppContext(), R.attr.textPrimaryColor))
                profitFiat2ParTextView?.setTextColor(MarketFormatUtils.resolveThemeColor(getAppContext(), R.attr.textPrimaryColor))
            }
            profitQuoteValueTextView?.text = profitDetail.getTotalProfitText()
            profitQuoteCurrencyTextView?.text = session.infoItem.quoteCurrency

            // The fiat text is built from the user's fiat info held in the state. The quote value
            // above uses the detail's own formatted text without the prefix.
            profitFiatValueTextView?.text = "${profitPrefix}${profitDetail.getProfitFiatText(state.userFiatInfo)}"
            profitFiatCurrencyTextView?.text = state.getFiatCurrency()
            titleLabel?.text = StringResolver.getString(R.string.session_profit_detail_view)

            // Add listeners
            val closeButton: ImageView? = bottomSheetDialog.findViewById(R.id.closeButton)
            // The close button does not dismiss the dialog directly. The presenter decides,
            // normally through dismissBottomSheets.
            closeButton?.setOnClickListener {
                presenter.onDialogDismissed()
            }

            // Render data
            val feeQuoteValue = "-${profitDetail.getUnrealizedFeesText()}"
            // Fees are always shown with a leading "-", in both quote currency and fiat.
            feeQuoteValueTextView?.text = feeQuoteValue
            feeQuoteCurrencyTextView?.text = exchangeInfoItem.quoteCurrency
            val feeFiatValue = "-${profitDetail.getFeesFiatText(state.userFiatInfo)}"
            feeFiatValueTextView?.text = feeFiatValue
            feeFiatCurrencyTextView?.text = state.getFiatCurrency()

            // Render orders list
            if (state.profitDetailViewData.rows.isNotEmpty()) {
                // The trade-count label is set only when there are rows. Otherwise it keeps
                // whatever the layout defines.
                orderListCount?.text = "(${state.profitDetailViewData.tradeCount} ${StringResolver.getString(R.string.trades)})"
            }
            val adapter = ProfitDetailAdapter(getAppContext(), state.getFiatCurrency())
            val layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
            ordersRecyclerView?.let {
                it.setHasFixedSize(true)
                it.adapter = adapter
                it.layoutManager = layoutManager
            }
            // The orders list starts from the detail's current page and then pages through
            // profitDetailViewData.getNextPage.
            adapter.setItems(state.profitDetailViewData.getCurrentPage())

            // Load further pages while scrolling
            val scrollListener: EndlessScrollListener = object : EndlessScrollListener(layoutManager) {
                // Pages come from the same profitDetailViewData object, and the loader row is
                // re-added only while isLastPage is false.
                override fun loadMore() {
                    val nextItems = state.profitDetailViewData.getNextPage()
                    adapter.hideLoading()
                    adapter.addItems(nextItems)
                    // If it is not last page add loader at the bottom of the list
                    if (state.profitDetailViewData.isLastPage.not()) {
                        adapter.showLoading()
                    }
                }
                override fun isLoading(): Boolean {
                    return state.profitDetailViewData.isLastPage
                }
                override fun isLastPage(): Boolean {
                    return false
                }
                override fun getVisibleThreshold(): Int {
                    return super.getVisibleThreshold()
                }
            }
            ordersRecyclerView?.addOnScrollListener(scrollListener)

            //Show dialog
            bottomSheetDialog.show()
            // The dialog is pushed only after show(), keeping the list order equal to the stacking
            // order on screen.
            bottomSheetDialogs.add(bottomSheetDialog)
        }
    }

    /**
     * Confirmation sheet for closing an open session. The same confirm layout is reused by the two
     * delete dialogs below, with different strings and presenter calls.
     */
    override fun showCloseSessionDialog(session: SCLiteOpenSessionItem) {
        val bottomSheetDialog = BottomSheetDialog(getAppContext(), R.style.ModalBottomSheetDialog)
        bottomSheetDialog.setContentView(R.layout.sc_generic_confirm_view)
        // Pops the last entry rather than this dialog. This matches while confirmation sheets are
        // dismissed top first.
        bottomSheetDialog.setOnDismissListener { dialog ->
            if (bottomSheetDialogs.isNotEmpty()) {
                bottomSheetDialogs.removeAt(bottomSheetDialogs.lastIndex)
            }
        }
        val closeSessionTitleLabel: TextView? = bottomSheetDialog.findViewById(R.id.titleLabel)
        val closeSessionMessageLabel: TextView? = bottomSheetDialog.findViewById(R.id.descriptionLabel)
        val closeSessionCloseButtonView: ImageView? = bottomSheetDialog.findViewById(R.id.closeButton)
        val closeSessionCancelButtonView: Button? = bottomSheetDialog.findViewById(R.id.cancelButton)
        val closeSessionConfirmButtonView: Button? = bottomSheetDialog.findViewById(R.id.confirmButton)
        // The header close button and the cancel button go to different presenter methods, so the
        // presenter can treat a plain dismiss differently from a cancel.
        closeSessionCloseButtonView?.setOnClickListener {
            presenter.onDialogDismissed()
        }
        closeSessionCancelButtonView?.setOnClickListener {
            presenter.onCloseSessionCancelled()
        }
        // The session captured when the dialog was built is the one passed to the presenter, even
        // if the list has re-rendered since.
        closeSessionConfirmButtonView?.setOnClickListener {
            presenter.onCloseSession(session)
        }
        closeSessionTitleLabel?.text = StringResolver.getString(R.string.close_session)
        closeSessionMessageLabel?.text = StringResolver.getString(R.string.close_session_confirmation_text)
        bottomSheetDialog.show()
        bottomSheetDialogs.add(bottomSheetDialog)
    }

    /**
     * Same confirmation flow as closing, but confirming calls onOpenSessionDelete with the
     * captured open session.
     */
    override fun showDeleteOpenDialog(session: SCLiteOpenSessionItem) {
        val bottomSheetDialog = BottomSheetDialog(getAppContext(), R.style.ModalBottomSheetDialog)
        bottomSheetDialog.setContentView(R.layout.sc_generic_confirm_view)
        bottomSheetDialog.setOnDismissListener {
            if (bottomSheetDialogs.isNotEmpty()) {
                bottomSheetDialogs.removeAt(bottomSheetDialogs.lastIndex)
            }
        }
        val deleteSessionTitleLabel: TextView? = bottomSheetDialog.findViewById(R.id.titleLabel)
        val deleteSessionMessageLabel: TextView? = bottomSheetDialog.findViewById(R.id.descriptionLabel)
        val deleteSessionCloseButtonView: ImageView? = bottomSheetDialog.findViewById(R.id.closeButton)
        val deleteSessionCancelButtonView: Button? = bottomSheetDialog.findViewById(R.id.cancelButton)
        val deleteSessionConfirmButtonView: Button? = bottomSheetDialog.findViewById(R.id.confirmButton)
        deleteSessionCloseButtonView?.setOnClickListener {
            presenter.onDialogDismissed()
        }
        deleteSessionCancelButtonView?.setOnClickListener {
            presenter.onDeleteSessionCancelled()
        }
        // Cancel uses onDeleteSessionCancelled, the same callback the closed-session delete dialog
        // uses.
        deleteSessionConfirmButtonView?.setOnClickListener {
            presenter.onOpenSessionDelete(session)
        }
        deleteSessionTitleLabel?.text = StringResolver.getString(R.string.delete_session)
        deleteSessionMessageLabel?.text = StringResolver.getString(R.string.delete_session_confirmation_text)
        bottomSheetDialog.show()
        bottomSheetDialogs.add(bottomSheetDialog)
    }

    /**
     * Delete confirmation for a closed session. It shows the same texts as the open-session
     * delete, and only the confirm callback differs.
     */
    override fun showDeleteClosedDialog(session: SCLiteClosedSessionItem) {
        val bottomSheetDialog = BottomSheetDialog(getAppContext(), R.style.ModalBottomSheetDialog)
        bottomSheetDialog.setContentView(R.layout.sc_generic_confirm_view)
        bottomSheetDialog.setOnDismissListener {
            if (bottomSheetDialogs.isNotEmpty()) {
                bottomSheetDialogs.removeAt(bottomSheetDialogs.lastIndex)
            }
        }
        val confirmDialogTitleView: TextView? = bottomSheetDialog.findViewById(R.id.titleLabel)
        val confirmDialogDescriptionView: TextView? = bottomSheetDialog.findViewById(R.id.descriptionLabel)
        val confirmDialogHeaderCloseButtonView: ImageView? = bottomSheetDialog.findViewById(R.id.closeButton)
        val confirmDialogCancelButtonView: Button? = bottomSheetDialog.findViewById(R.id.cancelButton)
        val confirmDialogConfirmButtonView: Button? = bottomSheetDialog.findViewById(R.id.confirmButton)

        // Add listeners
        confirmDialogHeaderCloseButtonView?.setOnClickListener {
            presenter.onDialogDismissed()
        }
        confirmDialogCancelButtonView?.setOnClickListener {
            presenter.onDeleteSessionCancelled()
        }
        // Confirming hands the captured closed session to onDeleteClosedSession.
        confirmDialogConfirmButtonView?.setOnClickListener {
            presenter.onDeleteClosedSession(session)
        }

        // Set title and description
        confirmDialogTitleView?.text = StringResolver.getString(R.string.delete_session)
        confirmDialogDescriptionView?.text = StringResolver.getString(R.string.delete_session_confirmation_text)
        bottomSheetDialog.show()
        bottomSheetDialogs.add(bottomSheetDialog)
    }

    /**
     * The filter sheet is the only dialog that is also kept in filterDialog, so the presenter can
     * redraw its market list while it stays open.
     */
    override fun showFilterDialog(state: SessionsViewModel2) {
        val bottomSheetDialog = BottomSheetDialog(getAppContext(), R.style.ModalBottomSheetDialog)
        // Assigned before renderFilterMarkets runs below, since that method finds every view
        // through filterDialog.
        filterDialog = bottomSheetDialog
        bottomSheetDialog.setContentView(R.layout.sc_session_list_filter_view)
        // Clearing filterDialog first means any later renderFilterMarkets call finds no views and
        // changes nothing on screen.
        bottomSheetDialog.setOnDismissListener {
            filterDialog = null
            presenter.onCloseFilterPanel()
            if (bottomSheetDialogs.isNotEmpty()) {
                bottomSheetDialogs.removeAt(bottomSheetDialogs.lastIndex)
            }
        }
        val filterTitleLabel: TextView? = bottomSheetDialog.findViewById(R.id.titleLabel)
        val filterDescriptionLabel: TextView? = bottomSheetDialog.findViewById(R.id.descriptionLabel)
        val filterCloseButtonView: ImageView? = bottomSheetDialog.findViewById(R.id.closeButton)
        val filterAddMarketContainerView: ViewGroup? = bottomSheetDialog.findViewById(R.id.addMarketContainer)

        // Add listeners
        filterCloseButtonView?.setOnClickListener {
            presenter.onDialogDismissed()
        }
        filterAddMarketContainerView?.setOnClickListener {
            presenter.onAddMarketClick()
        }

        // Set title and description
        filterTitleLabel?.text = StringResolver.getString(R.string.sessions_filter)
        filterDescriptionLabel?.visibility = View.GONE
        // Content must already be set, because renderFilterMarkets looks views up by id on the
        // dialog.
        renderFilterMarkets(state)
        bottomSheetDialog.show()
        bottomSheetDialogs.add(bottomSheetDialog)
    }

    /**
     * When filterDialog is null, every lookup is null and all view updates are skipped. The state
     * is still read and item views are still inflated, but they are never attached.
     */
    @SuppressLint("InflateParams")
    override fun renderFilterMarkets(state: SessionsViewModel2) {
        // Copied into a local so every lookup in this pass reads the same dialog.
        val filterDialogView = filterDialog
        val filterMarketFiltersScrollView: HorizontalScrollView? =
            filterDialogView?.findViewById(R.id.marketFiltersScrollView)
        val filterSelectTradingModeContainerView: ViewGroup? =
            filterDialogView?.findViewById(R.id.selectTradingModeContainer)
        val filterSelectTradingModeTitleTextView: TextView? =
            filterDialogView?.findViewById(R.id.selectTradingModeTitle)
        val noMarketsFilterTextView: TextView? = filterDialogView?.findViewById(R.id.noMarketsFilterText)
        val filterMarketFiltersContainerView: ViewGroup? =
            filterDialogView?.findViewById(R.id.marketFiltersContainer)
        filterSelectTradingModeContainerView?.setOnClickListener {
            presenter.onTradingModeClick()
        }
        filterSelectTradingModeTitleTextView?.text = state.getFilter().getTradingModeLabel()
        // With no selected markets, the empty-text view replaces the horizontal list of market
        // chips.
        if (state.getFilter().selectedItems.isNotEmpty()) {
            noMarketsFilterTextView?.visibility = View.GONE
            filterMarketFiltersScrollView?.visibility = View.VISIBLE
            // The chip row is rebuilt from scratch on each call, so removing the old chips keeps
            // them from being duplicated.
            filterMarketFiltersContainerView?.removeAllViews()

            // Render markets list
            val filterMarketItemInflater = getAppContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            var index = 0
            for (marketFilterItem in state.getFilter().selectedItems) {
                val marketFilterItemView: View? =
                    filterMarketItemInflater.inflate(R.layout.sc_sessions_list_filter_market_item, null)
                val marketTextView: TextView? = marketFilterItemView?.findViewById(R.id.market)
                val removeButtonView: ViewGroup? =
                marketFilterItemView?.findViewById(R.id.removeButtonContainer)
                // Each chip reads as the market title, a dash, and the market-type label from
                // MarketFormatUtils.
                val market =
                "${marketFilterItem.marketTitle} - ${MarketFormatUtils.marketTypeLabel(marketFilterItem.marketType, false)}"
                marketTextView?.text = market
                // Each button removes the market at its own position
                val marketIndex = index
                removeButtonView?.setOnClickListener {
                    presenter.onFilterOptionSelected(marketIndex)
                }
                filterMarketFiltersContainerView?.addView(marketFilterItemView)
                index++
            }
        } else {
            noMarketsFilterTextView?.visibility = View.VISIBLE
            filterMarketFiltersScrollView?.visibility = View.GONE
        }
    }

    override fun updateFiltersTint(state: SessionsViewModel2) {
        // Any selected filter tints the icon with colorPrimary. Otherwise the theme's icon tint is
        // used. SRC_IN replaces the icon's color and keeps its alpha.
        if (state.getFilter().hasSelectedItems()) {
            binding.filtersViewButton.setColorFilter(
                ContextCompat.getColor(getAppContext(), R.color.colorPrimary),
                PorterDuff.Mode.SRC_IN
            )
        } else {
            binding.filtersViewButton.setColorFilter(
                MarketFormatUtils.resolveThemeColor(getAppContext(), R.attr.iconTintColor),
                PorterDuff.Mode.SRC_IN
            )
        }
    }

    /**
     * Shows a titled single-choice list with selectedIndex highlighted. Whatever the title, a
     * tapped position is always sent to presenter.onTradingModeSelected.
     */
    override fun showSelector(title: String, options: ArrayList<String>, selectedIndex: Int) {
        val bottomSheetDialog = BottomSheetDialog(getAppContext(), R.style.ModalBottomSheetDialog)
        bottomSheetDialog.setContentView(R.layout.sc_selector_detail_view)
        bottomSheetDialog.setOnDismissListener {
            if (bottomSheetDialogs.isNotEmpty()) {
                bottomSheetDialogs.removeAt(bottomSheetDialogs.lastIndex)
            }
        }

        val titleLabel: TextView? = bottomSheetDialog.findViewById(R.id.titleLabel)
        val closeButton: ImageView? = bottomSheetDialog.findViewById(R.id.closeButton)
        val selectorRecyclerView: RecyclerView? = bottomSheetDialog.findViewById(R.id.selectorRecyclerView)

        // Add listeners
        closeButton?.setOnClickListener {
            presenter.onDialogDismissed()
        }

        // Set title
        titleLabel?.text = title

        // Render options list
        val adapter = HighlightSelectorAdapter(getAppContext(), options, selectedIndex)
        // Selecting an item does not dismiss the sheet here. Closing is left to the presenter.
        adapter.setListener(object : HighlightSelectorAdapter.SelectorItemListener {
            override fun onItemSelected(position: Int) {
                presenter.onTradingModeSelected(position)
            }
        })
        val layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        selectorRecyclerView?.let {
            it.setHasFixedSize(true)
            it.adapter = adapter
            it.layoutManager = layoutManager
        }

        //Show dialog
        bottomSheetDialog.show()
        // Pushed after show() like the other sheets, so dismissBottomSheets(false) closes this
        // selector first when it sits on top of the filter sheet.
        bottomSheetDialogs.add(bottomSheetDialog)
    }
}
