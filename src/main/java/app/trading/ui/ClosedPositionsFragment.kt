/*
 * Shows a list of closed trading positions: it reads credentials, trading mode, symbol and header
 * flags from the fragment arguments and hands them to ClosedPositionsPresenter before registering
 * itself as the presenter's view. The presenter then drives the screen through the View2
 * callbacks. renderData builds the trading-mode tabs and the alias label, showItem switches
 * between the positions list and a not-found message, and the loading callbacks toggle an overlay
 * or close the screen. Tab selection, search text and the back button all report back to the
 * presenter. binding is assigned only in onCreateView, so every callback that touches it depends
 * on that having run first.
 */
package app.trading.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapters.ClosedPositionAdapter
import app.trading.viewdata.PositionListState
import app.util.LoadingOverlay
import app.util.MarketFormatUtils
import app.util.StringResolver
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.tabs.TabLayout
import com.zalvelio.forbittrex.R
import com.zalvelio.forbittrex.databinding.FragmentClosedPositionsBinding
import com.zalvelio.forbittrex.modules.main.presentation.ui.activity.MainRDActivity
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.APICredentials
import com.zalvelio.forbittrex.modules.trading.kt.presentation.presenter.ClosedPositionsPresenter
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ClosedPositionsFragment : HiltClosedPositionsFragment(), ClosedPositionsPresenter.View2 {
    /**
     * Obtained through the viewModels delegate, so the presenter is scoped to this fragment rather
     * than created anew on each call.
     */
    private val presenter by viewModels<ClosedPositionsPresenter>()

    private lateinit var binding: FragmentClosedPositionsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentClosedPositionsBinding.inflate(inflater, container, false)
        val view = binding.root
        val arguments = arguments
        var credentials: APICredentials? = null
        // These defaults apply when there are no arguments or a key is absent: futures mode, no
        // symbol, and both flags false.
        var tradingMode = "FUTURES"
        var symbol = ""
        var symbolOnly = false
        var hideHeader = false

        if (arguments != null) {
            if (arguments.containsKey("API_CREDENTIALS_EXTRA")) {
                credentials = arguments.getParcelable("API_CREDENTIALS_EXTRA")
            }
            if (arguments.containsKey("TRADING_MODE")) {
                tradingMode = arguments.getString("TRADING_MODE", "FUTURES")
            }
            if (arguments.containsKey("SYMBOL_EXTRA")) {
                symbol = arguments.getString("SYMBOL_EXTRA", "")
            }
            // No containsKey check is needed here, because getBoolean already returns false when
            // the key is missing.
            symbolOnly = arguments.getBoolean("ONLY_SYMBOL_ORDERS", false)
            if (arguments.containsKey("HIDE_HEADER_EXTRA")) {
                hideHeader = arguments.getBoolean("HIDE_HEADER_EXTRA", false)
            }
        }

        // This has to come after binding is assigned above, since hideHeader writes to
        // binding.headerView.
        if (hideHeader) {
            hideHeader()
        }

        // configure runs before attach, so the mode, symbol, filter flag and credentials are
        // already set when the fragment is registered as the view.
        presenter.configure(tradingMode, symbol, symbolOnly, credentials)
        presenter.attach(this, lifecycle)

        return view
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        try {
            // The toolbar is hidden each time the fragment becomes visible again. Any exception
            // thrown in this block, including one from the activity cast, is caught and ignored.
            if (activity != null && !hidden) {
                (activity as MainRDActivity).hideToolbar()
            }
            // The view may not have been created yet
            if (::binding.isInitialized) presenter.setHidden(hidden)
        } catch (e: Exception) {}
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * This has an effect only when the hosting dialog is a BottomSheetDialog. It opens fully
     * expanded and cannot be dragged closed.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (dialog as? BottomSheetDialog)?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
        (dialog as? BottomSheetDialog)?.behavior?.isDraggable = false
    }

    private fun onBackClicked(view: View) {
        presenter.stopLoading()
    }

    @SuppressLint("SetTextI18n")
    override fun renderData(viewData: PositionListState) {
        showTradingModes(viewData)
        // The label is written only when the alias has text; for example, alias "main" becomes
        // "(main)". Otherwise whatever the label already shows is left unchanged.
        if (MarketFormatUtils.hasText(viewData.credentials?.alias)) {
            binding.aliasLabel.setText("(${viewData.credentials?.alias})")
        }
    }

    fun hideHeader() {
        binding.headerView.isVisible = false
    }

    override fun showEmptyState() {
        binding.searchView.isVisible = false
    }

    override fun showContentState() {
        binding.searchView.isVisible = true
    }

    fun showTradingModes(viewData: PositionListState) {
        // The mode selector appears only when there are two or more trading modes. With zero or
        // one mode it is hidden.
        if (viewData.tradingModes.size > 1) {
            binding.selectTradingModeViewCont.visibility = View.VISIBLE
            // Each call replaces the tabs and listener with one tab per mode.
            binding.selectTradingModeViewContainer.tradingModeTabLayout.clearOnTabSelectedListeners()
            binding.selectTradingModeViewContainer.tradingModeTabLayout.removeAllTabs()
            for (mt in viewData.tradingModes) {
                val tab: TabLayout.Tab = binding.selectTradingModeViewContainer.tradingModeTabLayout
                    .newTab().setText(MarketFormatUtils.marketTypeLabel(mt, false))
                binding.selectTradingModeViewContainer.tradingModeTabLayout.addTab(tab)
            }
            try {
                // If marketType is not in the list, indexOf gives -1 and getTabAt returns null. In
                // that case no tab is selected explicitly.
                val marketTypeIndex: Int = viewData.tradingModes.indexOf(viewData.marketType)
                val tabSelected = binding.selectTradingModeViewContainer.tradingModeTabLayout.getTabAt(marketTypeIndex)
                tabSelected?.select()
                // The listener is added only after the tabs are built and selected. That way,
                // adding the first tab and calling select() do not trigger setTradingMode.
                binding.selectTradingModeViewContainer.tradingModeTabLayout.addOnTabSelectedListener(object :
                    TabLayout.OnTabSelectedListener {
                    override fun onTabSelected(tab: TabLayout.Tab) {
                        // Tab positions line up with list indices because the tabs were added in
                        // the same order as tradingModes.
                        presenter.setTradingMode(viewData.tradingModes[tab.position])
                    }
                    override fun onTabUnselected(tab: TabLayout.Tab) {

                    }
                    override fun onTabReselected(tab: TabLayout.Tab) {

                    }
                })
            } catch (e: Exception) {
            }
        } else {
            binding.selectTradingModeViewCont.visibility = View.GONE;
        }
    }

    override fun showLoadingView(loadingText: String?) {
        // Show and hide run only when the overlay's visibility actually changes, so repeated calls
        // do not restart the animation.
        if(binding.loadingView.containerView.visibility != View.VISIBLE) {
            LoadingOverlay.HighlightAnimator.show(binding.loadingView.containerView)
        }
    }

    override fun hideLoadingView() {
        if(binding.loadingView.containerView.visibility == View.VISIBLE) {
            LoadingOverlay.HighlightAnimator.hide(binding.loadingView.containerView)
        }
    }

    override fun showViewData(viewData: PositionListState) {
    }

    override fun showItem(item: PositionListState) {
        // The checks run in order: search text first, then filtered positions, then the
        // no-closed-positions message. A state with search text shows the not-found view even if
        // it also has positions.
        if (item.hasSearchText()) {
            binding.notFoundView.emptyText.setText(item.searchText)
            binding.notFoundContainerView.isVisible = true
            binding.positionsContainerView.isVisible = false
        } else if (item.hasFilteredPositions()) {
            // Every call builds a new adapter and layout manager and attaches them to the
            // RecyclerView.
            val adapter = ClosedPositionAdapter(hostContext(), item.quoteFilter)
            binding.positionsRecyclerView.setHasFixedSize(true)
            binding.positionsRecyclerView.adapter = adapter
            val linearLayoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
            binding.positionsRecyclerView.layoutManager = linearLayoutManager
            adapter.setViewData(item)
            // INVISIBLE rather than GONE, so the not-found container keeps its layout space while
            // hidden.
            binding.notFoundContainerView.visibility = View.INVISIBLE
            binding.positionsContainerView.isVisible = true
        } else {
            binding.notFoundView.emptyText.setText(StringResolver.getString(R.string.no_closed_positions_text))
            binding.notFoundContainerView.isVisible = true
            binding.positionsContainerView.isVisible = false
        }
    }

    override fun showLoading() {
        // Connects the back button and the search field. After every edit, the full current text
        // of the field is passed to applySearchFilter.
        binding.backButton.setOnClickListener{ v -> onBackClicked(v) }
        binding.searchFilter.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) {
            }

            override fun onTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) {
            }

            override fun afterTextChanged(editable: Editable?) {
                presenter.applySearchFilter(binding.searchFilter.text.toString())
            }
        })
    }

    override fun hideLoading() {
        // For this view, hideLoading closes the whole screen instead of only hiding an indicator.
        dismiss()
    }

    /**
     * If reading isMenuVisible throws, the view is treated as showing.
     */
    override fun isViewShowing(): Boolean =
        try {
            isMenuVisible
        } catch (e: Exception) {
            true
        }
}
