/*
 * Acts as the passive view for ScalpingSearchMarketPresenter: it forwards user input (search text,
 * trading-mode tabs, market chips, market rows, session choices, close taps) to the presenter and
 * renders whatever the presenter pushes back through the SearchMarketView callbacks. onCreateView
 * must run first, because it inflates the binding that every other method touches and attaches the
 * presenter. showTradingMarkets builds the market adapter and chip row that applySortOrder,
 * highlightSortOption and onTradingMarketClicked later rely on. selectTradingMode wires the tab
 * listener that reports mode changes. The session bottom sheet and the animated top sheet are
 * shown and dismissed on presenter request.
 */
package app.ui.scalping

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
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.tabs.TabLayout
import com.zalvelio.forbittrex.R
import com.zalvelio.forbittrex.databinding.FragmentScalpingSearchMarketBinding
import com.zalvelio.forbittrex.modules.main.presentation.ui.activity.MainRDActivity
import com.zalvelio.forbittrex.modules.scalping.domain.model.SCLiteOpenSessionItem
import com.zalvelio.forbittrex.modules.scalping.domain.model.SCOpenSessionItem
import com.zalvelio.forbittrex.modules.scalping.presentation.presenter.ScalpingSearchMarketPresenter
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.MarketSummaryItem
import dagger.hilt.android.AndroidEntryPoint
import app.chart2.SearchMarketViewData
import app.scalping.sessions.OpenSessionsAdapter
import app.charts.ui.MarketSearchAdapter
import app.net.tls.SwipeTouchListener
import app.util.StringResolver
import app.util.MarketFormatUtils
import app.util.ExchangeFuturesList
import app.util.DialogHelper
import com.afollestad.materialdialogs.MaterialDialog

@AndroidEntryPoint
class ScalpingSearchMarketFragment @JvmOverloads constructor(private val listener: SearchMarketsListener? = null) : Hilt_ScalpingSearchMarketFragment(), ScalpingSearchMarketPresenter.SearchMarketView {

	/**
	 * Assigned only in onCreateView; any view callback that arrives before that throws
	 * UninitializedPropertyAccessException.
	 */
	private lateinit var binding: FragmentScalpingSearchMarketBinding
    /**
     * Holds the bottom sheet currently shown so that dismissSessionSelector can close it. Each
     * showSessionSelector call replaces it, and it is reset to null after a dismiss.
     */
    private var sessionDialog: BottomSheetDialog? = null
    private var sessionSelectorAdapter: OpenSessionsAdapter? = null
	/**
	 * highlightTradingMode casts each entry's tag to String, so every view placed here must carry
	 * a String tag.
	 */
	private val tradingModesButtons = ArrayList<View>()
	/**
	 * Filled by showTradingMarkets with one picker view per market name, each tagged with that
	 * name; highlightSortOption and onTradingMarketClicked read the tag back.
	 */
	private val tradingMarketButtons = ArrayList<View>()
    /**
     * Replaced each time showTradingMarkets runs; applySortOrder pushes items into it and does
     * nothing while it is still null.
     */
    private var marketCriteriaAdapter: MarketSearchAdapter? = null
	/**
	 * Kept so the next showTradingMarkets call can unregister the watcher it added last time.
	 */
	private var searchTextWatcher: TextWatcher? = null
	/**
	 * Kept so the next selectTradingMode call can unregister the listener it added last time.
	 */
	private var tradingModeTabListener: TabLayout.OnTabSelectedListener? = null
	/**
	 * Obtained through viewModels(), so the presenter is scoped to this fragment and outlives view
	 * recreation on configuration changes.
	 */
	private val presenter: ScalpingSearchMarketPresenter by viewModels()

	override fun setTradingMode(viewData: SearchMarketViewData) {
		selectTradingMode(viewData)
	}

	/**
	 * Builds a new bottom sheet on every call. The views are looked up on the dialog, so each may
	 * be null and is used only through safe calls. Picking a row forwards the lite session to the
	 * presenter. The close icon and the create-new container only report to the presenter, which
	 * decides whether to call dismissSessionSelector.
	 */
	override fun showSessionSelector(viewData: SearchMarketViewData) {
		val dialog = BottomSheetDialog(appContext, R.style.ModalBottomSheetDialog)
		sessionDialog = dialog
		dialog.setContentView(R.layout.sc_new_session_selector_view)

        val sessions = viewData.sessions
		val label = dialog.findViewById<TextView>(R.id.titleLabel)
		val closeButton = dialog.findViewById<ImageView>(R.id.closeButton)
		val recyclerView = dialog.findViewById<RecyclerView>(R.id.selectorRecyclerView)
		val createSessionContainer = dialog.findViewById<ViewGroup>(R.id.createNewSessionContainer)
		closeButton?.setOnClickListener { onSessionSelectorCloseClicked(it) }
		createSessionContainer?.setOnClickListener { onCreateNewSessionClicked(it) }

		label?.text = StringResolver.getString(R.string.choose_or_create_session)

		val adapter = OpenSessionsAdapter(appContext)
		adapter.setListener(object : OpenSessionsAdapter.SessionActionListener {
			override fun onSelect(item: SCLiteOpenSessionItem) {
				presenter.selectLiteSession(item)
			}
			// The selector adapter is built with its row options hidden, so no delete is offered here.
			override fun onDelete(item: SCLiteOpenSessionItem) {}
		})
		sessionSelectorAdapter = adapter
		recyclerView?.setHasFixedSize(true)
		recyclerView?.adapter = sessionSelectorAdapter

		val lm = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
		recyclerView?.layoutManager = lm
		// The sessions are handed over after the adapter and layout manager are attached, so the
		// first layout already uses the full list.
		adapter.setSessionsItem(sessions)

		dialog.show()
	}

    override fun showRecentTitle() {
        binding.coinTitle.setText(R.string.recent)
    }

    override fun hideMarketsList() {
        binding.tradingMarketsScrollView.visibility = View.GONE
    }

	/**
	 * Marks as selected the view whose tag equals groupMode, ignoring case, and clears all others.
	 * For example, "futures" selects the view tagged "FUTURES". requestChildFocus lets a scrolling
	 * parent bring the match into view; with no match nothing is focused.
	 */
	override fun highlightTradingMode(viewData: SearchMarketViewData) {
		var btn: View? = null
		for (view in tradingModesButtons) {
			if ((view.getTag() as String).equals(viewData.groupMode, ignoreCase = true)) {
				view.setSelected(true)
				btn = view
			} else {
				view.setSelected(false)
			}
		}
		if (btn != null) {
			btn.parent?.requestChildFocus(btn, btn)
		}
	}

	/**
	 * Slides the sheet up by its own height while fading it out. The views are removed and the
	 * container set to GONE only when the animation ends, so the content stays visible during the
	 * slide.
	 */
	override fun hideTopSheet() {
		binding.topSheetContainerView.animate().translationY(-binding.topSheetContainerView.getHeight().toFloat()).
			alpha(0.0f).setListener(object : AnimatorListenerAdapter() {
			override fun onAnimationEnd(animation: Animator) {
				super.onAnimationEnd(animation)
				binding.topSheetContainerView.removeAllViews()
				binding.topSheetContainerView.setVisibility(View.GONE)
			}
		})
	}

	override fun showLoadingView(loadingText: String?) {
		binding.loadingView.containerView.setVisibility(View.VISIBLE)
	}

	/**
	 * Resets the chip row and the coin sort icon to "down" and creates a fresh adapter, which
	 * drops any items shown before.
	 */
	override fun showTradingMarkets(tradingMarkets: ArrayList<String>) {
		tradingMarketButtons.clear()
		binding.tradingMarketsContainer.removeAllViews()
		binding.coinSortIcon.setImageDrawable(ContextCompat.getDrawable(appContext, R.drawable.sort_down))
		val adapter = MarketSearchAdapter(activity)
		marketCriteriaAdapter = adapter
		adapter.setListener { item ->
			onMarketSelected(item)
		}
		val lm = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
		binding.marketsRecyclerView.setLayoutManager(lm)
		lm.isItemPrefetchEnabled = true
		binding.marketsRecyclerView.setHasFixedSize(true)
		binding.marketsRecyclerView.adapter = marketCriteriaAdapter
		// The previous TextWatcher is removed before a new one is added, so each edit reaches the
		// presenter once. afterTextChanged reads the whole field rather than
		// the delta, so every call sends the full current query.
		searchTextWatcher?.let { binding.searchFilter.removeTextChangedListener(it) }
		binding.searchFilter.addTextChangedListener(object : TextWatcher {
			override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

			override fun afterTextChanged(s: Editable) {
				presenter.onSearchTagChanged(binding.searchFilter.getText().toString())
			}

			override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
		}.also { searchTextWatcher = it })
		// Returns true only for IME_ACTION_DONE, consuming it; every other action falls through to
		// the default handling.
		binding.searchFilter.setOnEditorActionListener { v, actionId, event ->
			onSearchEditorAction(actionId)
		}

		// One chip per string. For example, ["BTC", "USDT"] yields two chips tagged "BTC" and
		// "USDT"; tapping one sends its tag to onTradingMarketSelected.
		for (tradingMarket in tradingMarkets) {
			val inflater = appContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
			val container = inflater.inflate(R.layout.time_picker_item_layout, null)
			val pickerView = container.findViewById<View>(R.id.pickerView)
			val textButton = container.findViewById<View>(R.id.textPicker) as TextView
			textButton.text = tradingMarket
			pickerView.setOnClickListener { onTradingMarketClicked(it) }
			pickerView.setTag(tradingMarket)
			tradingMarketButtons.add(pickerView)
			binding.tradingMarketsContainer.addView(container)
		}
	}

	override fun hideEmptyText() {
		binding.emptyText.setVisibility(View.GONE)
	}

	/**
	 * Clears the previous content first, so only one sheet is shown at a time. The status strip is
	 * the theme's positive green on success and negative red otherwise.
	 */
	override fun showTopSheet(title: String, description: String, showSuccess: Boolean) {
		binding.topSheetContainerView.visibility = View.VISIBLE
		binding.topSheetContainerView.removeAllViews()

		val inflater = appContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
		val container = inflater.inflate(R.layout.sc_top_sheet_generic_view, null)
		val headerView = container.findViewById<View>(R.id.sheetHeaderView) as ViewGroup
		val titleLabel = container.findViewById<View>(R.id.titleLabel) as TextView
		val descriptionLabel = container.findViewById<View>(R.id.descriptionLabel) as TextView
		val statusView = container.findViewById<View>(R.id.statusIndicatorView) as ViewGroup
		val closeButton = headerView.findViewById<View>(R.id.closeButton) as ImageView

		titleLabel.text = title
		descriptionLabel.text = description
		closeButton.setOnClickListener { onTopSheetCloseClicked(it) }
		if (showSuccess) {
			statusView.setBackgroundColor(MarketFormatUtils.resolveThemeColor(appContext, R.attr.positiveGreen))
		} else {
			statusView.setBackgroundColor(MarketFormatUtils.resolveThemeColor(appContext, R.attr.negativeRed))
		}

		binding.topSheetContainerView.addView(container)
		// Only an upward swipe reacts; it asks the presenter to hide the sheet, the same as the
		// close button.
		binding.topSheetContainerView.setOnTouchListener(object : SwipeTouchListener(appContext) {
			override fun onSwipeDown() {}
			override fun onSwipeUp() {
				presenter.onTopSheetHidden()
			}
			override fun onSwipeLeft() {}
			override fun onSwipeRight() {}
		})
		//animate
		binding.topSheetContainerView.translationY = (-200).toFloat()
		binding.topSheetContainerView.alpha = 0.0f
		binding.topSheetContainerView.visibility = View.VISIBLE
		// setListener(null) drops the end listener left by hideTopSheet, since a
		// ViewPropertyAnimator keeps its listener between animations. Without it, the end of this
		// show animation would remove the new views and hide the container.
		binding.topSheetContainerView.animate().setDuration(250).translationY(-3.0f).alpha(1.0f).setListener(null)
	}

	override fun hideLoadingView() {
		binding.loadingView.containerView.setVisibility(View.GONE)
	}

	override fun showDialog(dialogTitle: String, dialogMessage: String, action: MaterialDialog.SingleButtonCallback) {
		DialogHelper.showDialogWithAnyCallback(context, dialogTitle, dialogMessage, action)
	}

	override fun showErrorMessage(errorMessage: String, takeClick: String) {
		DialogHelper.showInfoDialog(context, takeClick, errorMessage)
	}

	override fun bindCloseButton() {
		binding.closeButton.setOnClickListener { onCloseClicked(it) }
	}

	/**
	 * Uses the same matching as highlightTradingMode but compares against searchText, so the chip
	 * whose name equals the current search text, ignoring case, is selected. If none matches,
	 * every chip is deselected and nothing is focused.
	 */
	override fun highlightSortOption(viewData: SearchMarketViewData) {
		var tabBtn: View? = null
		for (view in tradingMarketButtons) {
			val isSelected = (view.getTag() as String).equals(viewData.searchText, ignoreCase = true)
			if (isSelected) {
				view.setSelected(true)
				tabBtn = view
			} else {
				view.setSelected(false)
			}
		}
		if (tabBtn != null) {
			tabBtn.parent?.requestChildFocus(tabBtn, tabBtn)
		}
	}

	/**
	 * sortOrder only picks the three header icons. "_down_top" orders show sort_up and "_top_down"
	 * orders show sort_down on their column. Recent orders use the coin icon, and the volume
	 * orders turn all three icons off. An unknown order leaves the icons unchanged, but the items
	 * are still set.
	 */
	override fun applySortOrder(viewData: SearchMarketViewData) {
		val marketItems = viewData.visibleItems

		when (viewData.sortOrder) {
			"name_down_top" -> {
                binding.coinSortIcon.setImageDrawable(ContextCompat.getDrawable(appContext, R.drawable.sort_up))
                binding.priceSortIcon.setImageDrawable(ContextCompat.getDrawable(appContext, R.drawable.sort_off))
                binding.incrementSortIcon.setImageDrawable(ContextCompat.getDrawable(appContext, R.drawable.sort_off))
            }
            "name_top_down" -> {
                binding.coinSortIcon.setImageDrawable(ContextCompat.getDrawable(appContext, R.drawable.sort_down))
                binding.priceSortIcon.setImageDrawable(ContextCompat.getDrawable(appContext, R.drawable.sort_off))
                binding.incrementSortIcon.setImageDrawable(ContextCompat.getDrawable(appContext, R.drawable.sort_off))
            }
            "name_volume_top" -> {
                binding.coinSortIcon.setImageDrawable(ContextCompat.getDrawable(appContext, R.drawable.sort_off))
                binding.priceSortIcon.setImageDrawable(ContextCompat.getDrawable(appContext, R.drawable.sort_off))
                binding.incrementSortIcon.setImageDrawable(ContextCompat.getDrawable(appContext, R.drawable.sort_off))
            }
            "name_volume_down" -> {
                binding.coinSortIcon.setImageDrawable(ContextCompat.getDrawable(appContext, R.drawable.sort_off))
                binding.priceSortIcon.setImageDrawable(ContextCompat.getDrawable(appContext, R.drawable.sort_off))
                binding.incrementSortIcon.setImageDrawable(ContextCompat.getDrawable(appContext, R.drawable.sort_off))
            }
            "increment_down_top" -> {
                binding.coinSortIcon.setImageDrawable(ContextCompat.getDrawable(appContext, R.drawable.sort_off))
                binding.priceSortIcon.setImageDrawable(ContextCompat.getDrawable(appContext, R.drawable.sort_off))
                binding.incrementSortIcon.setImageDrawable(ContextCompat.getDrawable(appContext, R.drawable.sort_up))
            }
            "increment_top_down" -> {
                binding.coinSortIcon.setImageDrawable(ContextCompat.getDrawable(appContext, R.drawable.sort_off))
                binding.priceSortIcon.setImageDrawable(ContextCompat.getDrawable(appContext, R.drawable.sort_off))
                binding.incrementSortIcon.setImageDrawable(ContextCompat.getDrawable(appContext, R.drawable.sort_down))
            }
            "price_down_top" -> {
                binding.coinSortIcon.setImageDrawable(ContextCompat.getDrawable(appContext, R.drawable.sort_off))
                binding.priceSortIcon.setImageDrawable(ContextCompat.getDrawable(appContext, R.drawable.sort_up))
                binding.incrementSortIcon.setImageDrawable(ContextCompat.getDrawable(appContext, R.drawable.sort_off))
            }
            "price_top_down" -> {
                binding.coinSortIcon.setImageDrawable(ContextCompat.getDrawable(appContext, R.drawable.sort_off))
                binding.priceSortIcon.setImageDrawable(ContextCompat.getDrawable(appContext, R.drawable.sort_down))
                binding.incrementSortIcon.setImageDrawable(ContextCompat.getDrawable(appContext, R.drawable.sort_off))
            }
            "recent_top_down" -> {
                binding.coinSortIcon.setImageDrawable(ContextCompat.getDrawable(appContext, R.drawable.sort_down))
                binding.priceSortIcon.setImageDrawable(ContextCompat.getDrawable(appContext, R.drawable.sort_off))
                binding.incrementSortIcon.setImageDrawable(ContextCompat.getDrawable(appContext, R.drawable.sort_off))
            }
            "recent_down_top" -> {
                binding.coinSortIcon.setImageDrawable(ContextCompat.getDrawable(appContext, R.drawable.sort_up))
                binding.priceSortIcon.setImageDrawable(ContextCompat.getDrawable(appContext, R.drawable.sort_off))
                binding.incrementSortIcon.setImageDrawable(ContextCompat.getDrawable(appContext, R.drawable.sort_off))
            }
        }

        // visibleItems is shown in the order it arrives; no sorting happens here.
        marketCriteriaAdapter?.setItems(marketItems)
	}

	/**
	 * This is a no-op when no dialog is shown. Nulling the field afterwards makes a second call do
	 * nothing.
	 */
	override fun dismissSessionSelector() {
		sessionDialog?.setDismissWithAnimation(true)
		sessionDialog?.dismiss()
		sessionDialog = null
	}

    override fun showMarketsTitle() {
        binding.coinTitle.setText(R.string.markets)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		binding = FragmentScalpingSearchMarketBinding.inflate(inflater, container, false)
		val root = binding.getRoot()
		// attach runs before the listener is assigned and before the root is returned, so the
		// presenter is bound to this view before the fragment's view exists.
		presenter.attach(this, lifecycle)
		presenter.listener = listener
		return root
	}

	/**
	 * Hides the activity toolbar each time the fragment becomes visible again. The cast requires
	 * the host to be MainRDActivity; any other host throws ClassCastException.
	 */
	override fun onHiddenChanged(hidden: Boolean) {
		super.onHiddenChanged(hidden)
		if (activity != null && !hidden) {
			(requireActivity() as MainRDActivity).hideToolbar()
		}
	}

	override fun showMarketsList() {
		binding.tradingMarketsScrollView.visibility = View.VISIBLE
	}

	override fun showEmptyText() {
		binding.emptyText.setVisibility(View.VISIBLE)
	}

	/**
	 * Tab indices map to fixed modes, 0 EXCHANGE through 4 MARGIN_ISO. An unknown groupMode
	 * selects no tab. The listener below uses the inverse mapping, so the two must stay in step.
	 */
	private fun selectTradingMode(viewData: SearchMarketViewData) {
		when (viewData.groupMode) {
			"EXCHANGE" -> {
				binding.selectTradingModeViewContainer.tradingModeTabLayout.getTabAt(0)?.select()
			}
			"FUTURES" -> {
				binding.selectTradingModeViewContainer.tradingModeTabLayout.getTabAt(1)?.select()
			}
			"FUT_COIN_M" -> {
				binding.selectTradingModeViewContainer.tradingModeTabLayout.getTabAt(2)?.select()
			}
			"MARGIN" -> {
				binding.selectTradingModeViewContainer.tradingModeTabLayout.getTabAt(3)?.select()
			}
			"MARGIN_ISO" -> {
				binding.selectTradingModeViewContainer.tradingModeTabLayout.getTabAt(4)?.select()
			}
		}
		// The listener is added after the initial select, so the programmatic selection above does
		// not report the mode back to the presenter. The previous listener is removed before a
		// new one is added, so a tab tap notifies the presenter once.
		tradingModeTabListener?.let { binding.selectTradingModeViewContainer.tradingModeTabLayout.removeOnTabSelectedListener(it) }
		binding.selectTradingModeViewContainer.tradingModeTabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
			override fun onTabSelected(tab: TabLayout.Tab) {
				if (tab.position == 0) {
					presenter.onTradingModeSelected("EXCHANGE")
				} else if (tab.position == 1) {
					presenter.onTradingModeSelected("FUTURES")
				} else if (tab.position == 2) {
					presenter.onTradingModeSelected("FUT_COIN_M")
				} else if (tab.position == 3) {
					presenter.onTradingModeSelected("MARGIN")
				} else if (tab.position == 4) {
					presenter.onTradingModeSelected("MARGIN_ISO")
				}
			}

			override fun onTabUnselected(tab: TabLayout.Tab) {}
			override fun onTabReselected(tab: TabLayout.Tab) {}
		}.also { tradingModeTabListener = it })

        // hide the tabs of trading modes that are not available
        val tradingExchangeTypes = ExchangeFuturesList.AVAILABLE_TRADING_V2_MODES
		if (!tradingExchangeTypes.contains("EXCHANGE")) {
			val tabStrip = binding.selectTradingModeViewContainer.tradingModeTabLayout.getChildAt(0) as ViewGroup
			tabStrip.getChildAt(0).visibility = View.GONE
		}
		if (!tradingExchangeTypes.contains("FUTURES")) {
			val tabStrip = binding.selectTradingModeViewContainer.tradingModeTabLayout.getChildAt(0) as ViewGroup
			tabStrip.getChildAt(1).visibility = View.GONE
		}
		if (!tradingExchangeTypes.contains("FUT_COIN_M")) {
			val tabStrip = binding.selectTradingModeViewContainer.tradingModeTabLayout.getChildAt(0) as ViewGroup
			tabStrip.getChildAt(2).visibility = View.GONE
		}
		if (!tradingExchangeTypes.contains("MARGIN")) {
			val tabStrip = binding.selectTradingModeViewContainer.tradingModeTabLayout.getChildAt(0) as ViewGroup
			tabStrip.getChildAt(3).visibility = View.GONE
		}
		if (!tradingExchangeTypes.contains("MARGIN_ISO")) {
			val tabStrip = binding.selectTradingModeViewContainer.tradingModeTabLayout.getChildAt(0) as ViewGroup
			tabStrip.getChildAt(4).visibility = View.GONE
		}
	}

	private fun onCloseClicked(v: View) {
		presenter.onSearchCleared()
	}

	/**
	 * The keyboard is hidden after the selection is forwarded, so the search field does not keep
	 * the keyboard up over the next screen.
	 */
	private fun onMarketSelected(item: MarketSummaryItem) {
        presenter.onMarketSelected(item)
        MarketFormatUtils.hideKeyboard(activity, binding.searchFilter)
    }

	private fun onSearchEditorAction(actionId: Int): Boolean {
		if (actionId == EditorInfo.IME_ACTION_DONE) {
			hideKeyboardAndClearFocus()
			return true
		}
		return false
	}

	private fun onTradingMarketClicked(v: View) {
		// The tag was set to the market name in showTradingMarkets.
		val marketFlag = (v.getTag() as String)
		presenter.onTradingMarketSelected(marketFlag)
	}

	private fun onSessionSelectorCloseClicked(v: View) {
		presenter.onSessionSelectorDismissed()
	}

	private fun onCreateNewSessionClicked(v: View) {
		presenter.onOpenSessionClicked()
	}

	private fun onTopSheetCloseClicked(v: View) {
		presenter.onTopSheetHidden()
	}

	private fun hideKeyboardAndClearFocus() {
		// Focus is cleared before the keyboard is hidden, so the field does not keep the cursor
		// after DONE.
		binding.searchFilter.clearFocus()
		MarketFormatUtils.hideKeyboard(activity, binding.searchFilter)
	}

	/**
	 * An instance is handed to the presenter in onCreateView; nothing in this class calls these
	 * methods directly.
	 */
	interface SearchMarketsListener {
		fun onSessionChosen(item: SCOpenSessionItem?)
		fun onSearchCleared()
	}
}
