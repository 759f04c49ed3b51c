/*
 * Shows a market picker. It has a row of trading-market chips, a searchable market list,
 * trading-mode tabs, sortable column headers and a top-sheet notice that can be dismissed. The
 * fragment is a passive view: header taps, tab changes, search edits, list picks and chip taps all
 * go to TradingSearchMarketPresenter. The presenter then calls back through the MarketView methods
 * to change visibility, sort icons, list contents and selection. onCreateView must run before
 * anything else, because it inflates the binding that every other method reads and it configures
 * and attaches the presenter. The adapter and the chip view list are rebuilt by
 * renderTradingMarkets and read by later callbacks.
 */
package app.trading.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.charts.ui.MarketSearchAdapter
import app.net.tls.SwipeTouchListener
import app.trading.viewdata.ExchangeListState
import app.util.MarketFormatUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.tabs.TabLayout
import com.zalvelio.forbittrex.R
import com.zalvelio.forbittrex.databinding.FragmentScalpingSearchMarketV2Binding
import com.zalvelio.forbittrex.modules.main.presentation.ui.activity.MainRDActivity
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.ExchangeInfoItem
import com.zalvelio.forbittrex.modules.trading.kt.presentation.presenter.TradingSearchMarketPresenter
import dagger.hilt.android.AndroidEntryPoint

/**
 * The optional listener is not used here directly. onCreateView hands it to the presenter, and a
 * null default means the presenter gets no SearchMarketsListener.
 */
@AndroidEntryPoint
class TradingSearchMarketFragment(
    private val searchMarketsListener: SearchMarketsListener? = null,
) : HiltTradingSearchMarketFragment(),
    TradingSearchMarketPresenter.MarketView {

    /**
     * Assigned in onCreateView. Any MarketView callback or click handler that runs before then
     * fails with an uninitialized-property error.
     */
    private lateinit var binding: FragmentScalpingSearchMarketV2Binding

    /**
     * viewModels scopes the presenter to this fragment, so it outlives view recreation while the
     * binding does not.
     */
    private val presenter by viewModels<TradingSearchMarketPresenter>()

    /**
     * Null until renderTradingMarkets creates it, so updateSortIcons pushes no items before the
     * first render. Each render replaces it with a new adapter.
     */
    private var marketAdapter: MarketSearchAdapter? = null

    private val tradingModeViews = ArrayList<View>()
    /**
     * Holds the clickable picker views made by renderTradingMarkets, each tagged with its market
     * name, so highlightMarket can find the match without walking the layout.
     */
    private val marketViews = ArrayList<View>()

    /**
     * Called on the IME done action so the search box loses focus and the soft keyboard closes
     * together.
     */
    private fun clearSearchFocus() {
        binding.searchFilter.clearFocus()
        MarketFormatUtils.hideKeyboard(activity, binding.searchFilter)
    }

    /**
     * Header taps only ask the presenter to toggle its sort. The icons and rows change later, when
     * the presenter calls updateSortIcons with the new state.
     */
    override fun bindClickListeners() {
        binding.apply {
            closeButton.setOnClickListener {
                presenter.onBackClicked()
            }

            coinTitleView.setOnClickListener {
                presenter.toggleNameSort()
            }

            priceTitleView.setOnClickListener {
                presenter.togglePriceSort()
            }

            incrementTitleView.setOnClickListener {
                presenter.toggleIncrementSort()
            }
        }
    }

    /**
     * Tabs are added in tradingModes order, so a tab's position is also its index in that list.
     * The selection listener relies on this to map a tab back to its mode.
     */
    private fun setupTradingModeTabs(viewData: ExchangeListState) {
        viewData.tradingModes.forEach {
            binding.selectTradingModeViewContainer.tradingModeTabLayout.addTab(
                binding.selectTradingModeViewContainer.tradingModeTabLayout.newTab().setText(MarketFormatUtils.marketTypeLabel(it, false)),
            )
        }

        // Any exception in this block is swallowed, so a failure here leaves the tabs shown
        // without a selection listener.
        try {
            // indexOf gives -1 when displayType is not in tradingModes. TabLayout.getTabAt returns
            // null for that index, and the safe call then selects nothing.
            val index = viewData.tradingModes.indexOf(viewData.displayType)
            val tab = binding.selectTradingModeViewContainer.tradingModeTabLayout.getTabAt(index)
            tab?.select()

            // The listener is attached only after the initial select, so restoring the current
            // mode does not call setTradingMode again. Only later user taps reach the presenter.
            binding.selectTradingModeViewContainer.tradingModeTabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    presenter.setTradingMode(viewData.tradingModes[tab.position])
                }

                override fun onTabUnselected(tab: TabLayout.Tab) {}

                override fun onTabReselected(tab: TabLayout.Tab) {}
            })
        } catch (ignored: Exception) {}
    }

    override fun showTradingModes(viewData: ExchangeListState) {
        setupTradingModeTabs(viewData)
    }

    override fun showLoadingView(loadingText: String?) {
        binding.loadingView.containerView.visibility = View.VISIBLE
    }

    override fun hideLoadingView() {
        binding.loadingView.containerView.visibility = View.GONE
    }

    /**
     * The sortMode string picks which header shows an arrow: "top_down" modes show sort_down and
     * "down_top" modes show sort_up. For example, "price_down_top" gives the price icon sort_up
     * and turns the coin and increment icons off. A string matching no branch leaves all icons as
     * they were.
     */
    override fun updateSortIcons(viewData: ExchangeListState) {
        val itemList = viewData.selectedItems

        when (viewData.sortMode) {
            "name_top_down" -> {
                binding.coinSortIcon.setImageDrawable(ContextCompat.getDrawable(requireSafeContext(), R.drawable.sort_down))
                binding.priceSortIcon.setImageDrawable(ContextCompat.getDrawable(requireSafeContext(), R.drawable.sort_off))
                binding.incrementSortIcon.setImageDrawable(ContextCompat.getDrawable(requireSafeContext(), R.drawable.sort_off))
            }
            "name_down_top" -> {
                binding.coinSortIcon.setImageDrawable(ContextCompat.getDrawable(requireSafeContext(), R.drawable.sort_up))
                binding.priceSortIcon.setImageDrawable(ContextCompat.getDrawable(requireSafeContext(), R.drawable.sort_off))
                binding.incrementSortIcon.setImageDrawable(ContextCompat.getDrawable(requireSafeContext(), R.drawable.sort_off))
            }
            "increment_top_down" -> {
                binding.coinSortIcon.setImageDrawable(ContextCompat.getDrawable(requireSafeContext(), R.drawable.sort_off))
                binding.priceSortIcon.setImageDrawable(ContextCompat.getDrawable(requireSafeContext(), R.drawable.sort_off))
                binding.incrementSortIcon.setImageDrawable(ContextCompat.getDrawable(requireSafeContext(), R.drawable.sort_down))
            }
            "increment_down_top" -> {
                binding.coinSortIcon.setImageDrawable(ContextCompat.getDrawable(requireSafeContext(), R.drawable.sort_off))
                binding.priceSortIcon.setImageDrawable(ContextCompat.getDrawable(requireSafeContext(), R.drawable.sort_off))
                binding.incrementSortIcon.setImageDrawable(ContextCompat.getDrawable(requireSafeContext(), R.drawable.sort_up))
            }
            "price_top_down" -> {
                binding.coinSortIcon.setImageDrawable(ContextCompat.getDrawable(requireSafeContext(), R.drawable.sort_off))
                binding.priceSortIcon.setImageDrawable(ContextCompat.getDrawable(requireSafeContext(), R.drawable.sort_down))
                binding.incrementSortIcon.setImageDrawable(ContextCompat.getDrawable(requireSafeContext(), R.drawable.sort_off))
            }
            "price_down_top" -> {
                binding.coinSortIcon.setImageDrawable(ContextCompat.getDrawable(requireSafeContext(), R.drawable.sort_off))
                binding.priceSortIcon.setImageDrawable(ContextCompat.getDrawable(requireSafeContext(), R.drawable.sort_up))
                binding.incrementSortIcon.setImageDrawable(ContextCompat.getDrawable(requireSafeContext(), R.drawable.sort_off))
            }
            "recent_top_down" -> {
                binding.coinSortIcon.setImageDrawable(ContextCompat.getDrawable(requireSafeContext(), R.drawable.sort_down))
                binding.priceSortIcon.setImageDrawable(ContextCompat.getDrawable(requireSafeContext(), R.drawable.sort_off))
                binding.incrementSortIcon.setImageDrawable(ContextCompat.getDrawable(requireSafeContext(), R.drawable.sort_off))
            }
            "recent_down_top" -> {
                binding.coinSortIcon.setImageDrawable(ContextCompat.getDrawable(requireSafeContext(), R.drawable.sort_up))
                binding.priceSortIcon.setImageDrawable(ContextCompat.getDrawable(requireSafeContext(), R.drawable.sort_off))
                binding.incrementSortIcon.setImageDrawable(ContextCompat.getDrawable(requireSafeContext(), R.drawable.sort_off))
            }
            "name_volume_top" -> {
                binding.coinSortIcon.setImageDrawable(ContextCompat.getDrawable(requireSafeContext(), R.drawable.sort_off))
                binding.priceSortIcon.setImageDrawable(ContextCompat.getDrawable(requireSafeContext(), R.drawable.sort_off))
                binding.incrementSortIcon.setImageDrawable(ContextCompat.getDrawable(requireSafeContext(), R.drawable.sort_off))
            }
            "name_volume_down" -> {
                binding.coinSortIcon.setImageDrawable(ContextCompat.getDrawable(requireSafeContext(), R.drawable.sort_off))
                binding.priceSortIcon.setImageDrawable(ContextCompat.getDrawable(requireSafeContext(), R.drawable.sort_off))
                binding.incrementSortIcon.setImageDrawable(ContextCompat.getDrawable(requireSafeContext(), R.drawable.sort_off))
            }
        }

        // The list is refreshed here as well, so each sort or filter change reaches the adapter
        // through this callback.
        marketAdapter?.setItems(itemList)
    }

    override fun showMarketsScrollView() {
        binding.tradingMarketsScrollView.visibility = View.VISIBLE
    }

    override fun hideMarketsScrollView() {
        binding.tradingMarketsScrollView.visibility = View.GONE
    }

    override fun showSearchView() {
        binding.searchView.visibility = View.VISIBLE
    }

    override fun hideSearchView() {
        binding.searchView.visibility = View.GONE
    }

    override fun showEmptyText() {
        binding.emptyText.visibility = View.VISIBLE
    }

    override fun hideEmptyText() {
        binding.emptyText.visibility = View.GONE
    }

    /**
     * Marks the view whose String tag equals displayType, ignoring case, as selected and clears
     * all the others. A tag that is null or not a String makes the cast throw.
     */
    override fun highlightTradingMode(viewData: ExchangeListState) {
        var selectedView: View? = null
        for (item in tradingModeViews) {
            val tName = item.tag as String
            if (tName.equals(viewData.displayType, true)) {
                item.isSelected = true
                selectedView = item
            } else {
                item.isSelected = false
            }
        }
        // requestChildFocus asks the parent to bring the matched view into view. When nothing
        // matches, the scroll position stays unchanged.
        if (selectedView != null) {
            val parentLayout = selectedView.parent
            parentLayout?.requestChildFocus(selectedView, selectedView)
        }
    }

    /**
     * Only one notice is shown at a time, because the container is emptied before the new sheet is
     * inflated into it. The status strip is green for success and red otherwise.
     */
    override fun showTopSheet(title: String, description: String, success: Boolean) {
        binding.topSheetContainerView.visibility = View.VISIBLE
        binding.topSheetContainerView.removeAllViews()

        val inflater = requireSafeContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Inflating with a null parent means layout params declared on the sheet layout's root are
        // not applied when it is added to the container.
        val topSheetView = inflater.inflate(R.layout.sc_top_sheet_generic_view, null)

        val sheetHeaderView = topSheetView.findViewById<ViewGroup>(R.id.sheetHeaderView)
        val titleLabel = topSheetView.findViewById<TextView>(R.id.titleLabel)
        val descriptionLabel = topSheetView.findViewById<TextView>(R.id.descriptionLabel)
        val statusIndicatorView = topSheetView.findViewById<ViewGroup>(R.id.statusIndicatorView)

        val closeButton = sheetHeaderView.findViewById<ImageView>(R.id.closeButton)

        titleLabel.text = title
        descriptionLabel.text = description

        closeButton.setOnClickListener {
            presenter.onTopSheetDismissed()
        }

        if (success) {
            statusIndicatorView.setBackgroundColor(MarketFormatUtils.resolveThemeColor(requireSafeContext(), R.attr.positiveGreen))
        } else {
            statusIndicatorView.setBackgroundColor(MarketFormatUtils.resolveThemeColor(requireSafeContext(), R.attr.negativeRed))
        }

        binding.topSheetContainerView.addView(topSheetView)
        // Swiping the sheet up closes it
        binding.topSheetContainerView.setOnTouchListener (object : SwipeTouchListener(requireSafeContext()) {
            override fun onSwipeLeft() {}

            override fun onSwipeRight() {}

            override fun onSwipeUp() {
                presenter.onTopSheetDismissed()
            }

            override fun onSwipeDown() {}
        })

        // The sheet starts 200 px above its place and fully transparent, then slides to -3 px and
        // fades in over 250 ms.
        binding.topSheetContainerView.translationY = -200f
        binding.topSheetContainerView.alpha = 0f
        binding.topSheetContainerView.visibility = View.VISIBLE

        binding.topSheetContainerView.animate()
            .setDuration(250)
            .translationY(-3f)
            .alpha(1f)
            .setListener(null)
    }

    /**
     * Slides the sheet up by its own height while fading it out. Only when the animation ends are
     * its children removed and the container set to GONE, so the content stays visible during the
     * exit.
     */
    override fun hideTopSheet() {
        binding.topSheetContainerView.animate()
            .translationY(-binding.topSheetContainerView.height.toFloat())
            .alpha(0f)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)

                    binding.topSheetContainerView.removeAllViews()
                    binding.topSheetContainerView.visibility = View.GONE
                }
            })
    }

    /**
     * Rebuilds the chip row from scratch and resets the coin icon to sort_down as the default
     * look. It also creates a new adapter, in which picking a row closes the keyboard before the
     * presenter gets the chosen market.
     */
    override fun renderTradingMarkets(tradingMarkets: ArrayList<String>) {
        marketViews.clear()
        binding.tradingMarketsContainer.removeAllViews()
        binding.coinSortIcon.setImageDrawable(ContextCompat.getDrawable(requireSafeContext(), R.drawable.sort_down))

        marketAdapter = MarketSearchAdapter(activity)
        marketAdapter?.setListener { marketSummary ->
            MarketFormatUtils.hideKeyboard(activity, binding.searchFilter)
            presenter.selectMarket(marketSummary)
        }

        val layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        binding.marketsRecyclerView.layoutManager = layoutManager
        layoutManager.isItemPrefetchEnabled = true
        // setHasFixedSize(true) tells the RecyclerView that changes to its items do not change its
        // own size, so it can skip a relayout when the items change.
        binding.marketsRecyclerView.setHasFixedSize(true)

        binding.marketsRecyclerView.adapter = marketAdapter

        binding.searchFilter.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {}

            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}

            // The full current text is sent on every edit, including an empty string after
            // clearing, so the presenter always filters against the whole query.
            override fun afterTextChanged(editable: Editable) {
                val newValue = binding.searchFilter.text.toString()
                presenter.onSearchTextChanged(newValue)
            }
        })

        // Returning true consumes the done action after hiding the keyboard. Any other action
        // returns false, so default editor handling still applies.
        binding.searchFilter.setOnEditorActionListener { _, actionId, _ ->
            when (actionId) {
                EditorInfo.IME_ACTION_DONE -> {
                    clearSearchFocus()
                    return@setOnEditorActionListener true
                }
                else -> return@setOnEditorActionListener false
            }
        }

        // Each market gets its own inflated picker item. The market name is stored as the click
        // target's tag, and the click handler reads that tag back, so the tag must stay a String.
        for (tradingMarket in tradingMarkets) {
            val inflater = requireSafeContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val tradingMarketTitleView = inflater.inflate(R.layout.time_picker_item_layout, null)
            val pickerView = tradingMarketTitleView.findViewById<View>(R.id.pickerView)
            tradingMarketTitleView.findViewById<TextView>(R.id.textPicker).text = tradingMarket
            pickerView.setOnClickListener { v ->
                presenter.onTradingMarketSelected(v.tag as String)
            }
            pickerView.tag = tradingMarket
            marketViews.add(pickerView)
            binding.tradingMarketsContainer.addView(tradingMarketTitleView)
        }
    }

    /**
     * Compares the tags with nameFilter, ignoring case. For example, a filter of "btc" selects the
     * chip tagged "BTC", and an empty filter selects no chip.
     */
    override fun highlightMarket(viewData: ExchangeListState) {
        var selectedView: View? = null
        for (item in marketViews) {
            val tName = item.tag as String
            if (tName.equals(viewData.nameFilter, true)) {
                item.isSelected = true
                selectedView = item
            } else {
                item.isSelected = false
            }
        }
        if (selectedView != null) {
            val parentLayout = selectedView.parent
            parentLayout?.requestChildFocus(selectedView, selectedView)
        }
    }

    override fun showMarketsTitle() {
        binding.coinTitle.setText(R.string.markets)
    }

    override fun showRecentTitle() {
        binding.coinTitle.setText(R.string.recent)
    }

    /**
     * The presenter ends the screen through this call; dismiss() closes this fragment as a dialog.
     */
    override fun close() {
        dismiss()
    }

    /**
     * The presenter holds this reference and reports picks and the end of loading through it, not
     * through the fragment.
     */
    interface SearchMarketsListener {
        fun onExchangeInfoSelected(item: ExchangeInfoItem)

        fun hideLoading()
    }

    /**
     * Without arguments, the defaults apply: all markets and an empty trading mode. The mode
     * string is read only when its key is present.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentScalpingSearchMarketV2Binding.inflate(inflater, container, false)
        val view = binding.root

        val args = arguments

        var onlyTradingMarkets = false
        var selectedTradingMode  = ""
        args?.let {
            onlyTradingMarkets = it.getBoolean("ONLY_TRADING_MARKETS_EXTRA", false)
            if (it.containsKey("SELECTED_TRADING_MODE_EXTRA")) {
                selectedTradingMode = it.getString("SELECTED_TRADING_MODE_EXTRA", "")
            }
        }

        // The flags are passed before attach, so they are in place by the time the presenter is
        // bound to this view and lifecycle.
        presenter.configure(onlyTradingMarkets, selectedTradingMode)
        presenter.attach(this, lifecycle)
        presenter.listener = searchMarketsListener

        return view
    }

    /**
     * When the fragment becomes visible again, the host toolbar is hidden. This assumes the host
     * activity is a MainRDActivity, since the cast throws for any other activity.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)

        if (activity != null) {
            if (!hidden) {
                (activity as MainRDActivity).hideToolbar()
            }
        }
    }

    /**
     * Opens the sheet fully expanded and turns off dragging, so it cannot be dragged down to
     * collapse or dismiss. If the dialog is not a BottomSheetDialog, the safe calls skip both
     * steps.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val bottomSheetDialog = dialog as? BottomSheetDialog
        val behavior = bottomSheetDialog?.behavior
        behavior?.setState(BottomSheetBehavior.STATE_EXPANDED)
        behavior?.setDraggable(false)
    }
}
